package com.dalvafen.modulelist.absInterface;

/**
 * What a device keeps for its display: the channel map of its render, as a JSON string.
 */
public interface DisplayOption {
    String getRenderChannelMapString();

    void cacheRenderChannelMapString(String map);
}
