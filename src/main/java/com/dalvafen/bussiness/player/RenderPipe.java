/*
 * Declares what a render surface offers the screens that drive it: callbacks for surface creation,
 * gestures and split changes, and control of layout (split, screen count, selection, display mode,
 * borders). It also covers per-channel loading, aspect, vertical offset and scale, and lookups
 * between device channels and render slots. Only the contract is shown, so the order of calls and
 * the meaning of the int modes belong to the implementation.
 */
package com.dalvafen.bussiness.player;

import com.bravora.commonutils.pojo.Size;
import com.dalvafen.bussiness.player.listener.OnRenderChangedListener;
import com.dalvafen.bussiness.player.listener.SurfaceCallback;

/** The render surface a player draws into, as the screens drive it (split, scale, loading, ...). */
public interface RenderPipe {

    /**
     * Receives the new split first and the previous one second.
     */
    interface OnSplitModeChangeListener {
        void onSplitModeChanged(int split, int oldSplit);
    }

    void setSurfaceCallback(SurfaceCallback callback);

    void setOnRenderChangedListener(OnRenderChangedListener listener);

    void setSplitModeChangeListener(OnSplitModeChangeListener listener);

    /**
     * The lookups declared at the end take the same arguments as this map's methods of the same
     * names.
     */
    void setRenderChannelMap(IRenderChannelMap map);

    void setSplit(int split);

    int getSplitMode();

    void setScreenCount(int count);

    void markSingleScreen(boolean single);

    boolean isWallMode();

    void setIsX35Display(boolean isX35Display);

    void selectScreen(int index);

    void setBorderColor(int color, int index);

    void showLoading(int channel);

    void dismissLoading(int channel);

    void cleanTexture(int index);

    void disableOSDTexture();

    void enableChannelMode(boolean enable);

    void enableDoubleClick(boolean enable);

    void enableScale(boolean enable);

    void enableScrollChangePageOrDevice(boolean enable);

    void enableKeepAspect(boolean enable, int channel);

    /** Whether the full-screen picture keeps its aspect (else it fills the screen). */
    void switchFullScreenEnableKeepAspect(boolean enable);

    void setTextureVerticalOffset(float offset, int channel);

    void scaleTo(float scale, int duration);

    float getCurrentScale();

    void resetScaleScreen(int channel);

    int getDisplayMode();

    void setDisplayMode(int mode);

    Size getFrameSize(int channel);

    int getChannelMaxLens(int channel);

    int getMaxRenderCount();

    int getRealChannel(int renderIndex);

    int getRealRenderIndex(int channel);
}
