package com.dalvafen.bussiness.player.listener;

/** Gestures and layout changes on a render surface. */
public interface OnRenderChangedListener {
    void onSingleClicked(int splitMode, int renderCount, int displayMode, int renderIndex);

    void onDoubleClicked(int splitMode, int renderCount, int displayMode, int renderIndex);

    void onScaleZoomBack(float targetZoom, float currentZoom, float centerX);

    void onPageChanged(int pageIndex, int pageCount, int splitMode, int screenIndex);

    void onScroll(int direction);

    void onFling();

    void onScreenVisibilityChanged(int changeType, int[] screenIndexes, int[] channels, int[] oldChannels);

    void onSelectScreenChanged(boolean focused, int index, int channel);

    void onSelectSubScreenChanged(boolean focused, int index, int channel);

    void onDisableChangeScreenCallback();

    void onCruiseStop();

    void onFrameSizeChange(int screenIndex, int channelIndex);

    /** Returning true keeps the renderer from handling the double click itself. */
    default boolean onInterceptDoubleClick(int screenIndex) {
        return false;
    }

    /** The user pinched the view to this scale (isUp: the fingers left the screen). */
    default void onCustomScaleChange(float scale, boolean isUp) {
    }

    /** A scroll reached the edge of the view (its direction). */
    default void onScrollToEdge(int direction) {
    }

    /** The user swiped the view to the next (or previous) device. */
    default void onScrollDisplayViewChangeDevice(boolean isNext) {
    }
}
