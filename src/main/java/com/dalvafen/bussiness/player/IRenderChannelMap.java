package com.dalvafen.bussiness.player;

/**
 * Maps device channels to render slots when a channel's picture is spliced from several lenses
 * (one slot per lens).
 */
public interface IRenderChannelMap {
    boolean renderMapEnable();

    int getRealRenderIndex(int channel);

    int getRealChannel(int renderIndex);

    int getMaxRenderCount();

    int getRealChannelCount();

    boolean setChannelSplicingInfo(int channel, int dir, int maxLens, int[] types);

    int getChannelMaxLens(int channel);

    int getChannelSplicingDir(int channel);

    int getChannelCameraType(int renderIndex);
}
