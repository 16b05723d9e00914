/*
 * Gives every abstract method of OnRenderChangedListener an empty body, so a subclass overrides
 * only the events it needs, while the interface's default methods keep their own behaviour. The
 * class is abstract yet has no abstract methods, so it is used through a subclass, even an
 * anonymous one.
 */
package com.dalvafen.bussiness.player.listener;

/** An {@link OnRenderChangedListener} that ignores every change; override the ones needed. */
public abstract class SimpleOnRenderChangedListenerAbs implements OnRenderChangedListener {

    @Override
    public void onSingleClicked(int splitMode, int renderCount, int displayMode, int renderIndex) {
    }

    /**
     * An empty body here does not stop the renderer's own handling; overriding
     * onInterceptDoubleClick to return true does that.
     */
    @Override
    public void onDoubleClicked(int splitMode, int renderCount, int displayMode, int renderIndex) {
    }

    @Override
    public void onScaleZoomBack(float targetZoom, float currentZoom, float centerX) {
    }

    @Override
    public void onPageChanged(int pageIndex, int pageCount, int splitMode, int screenIndex) {
    }

    @Override
    public void onScroll(int direction) {
    }

    @Override
    public void onFling() {
    }

    @Override
    public void onScreenVisibilityChanged(int changeType, int[] screenIndexes, int[] channels, int[] oldChannels) {
    }

    @Override
    public void onSelectScreenChanged(boolean focused, int index, int channel) {
    }

    @Override
    public void onSelectSubScreenChanged(boolean focused, int index, int channel) {
    }

    @Override
    public void onDisableChangeScreenCallback() {
    }

    @Override
    public void onCruiseStop() {
    }

    @Override
    public void onFrameSizeChange(int screenIndex, int channelIndex) {
    }
}
