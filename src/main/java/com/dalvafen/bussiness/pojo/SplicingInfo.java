/*
 * A mutable holder of one channel's splicing settings, the same three values
 * IRenderChannelMap.setChannelSplicingInfo takes. The types array is stored and returned as the
 * same reference, so a change made through either side is seen by both.
 */
package com.dalvafen.bussiness.pojo;

/** How one channel's picture is spliced from several lenses: direction, lens count, lens types. */
public class SplicingInfo {
    private int splicingDir;
    private int maxLens;
    private int[] types;

    public SplicingInfo(int splicingDir, int maxLens, int[] types) {
        this.splicingDir = splicingDir;
        this.maxLens = maxLens;
        this.types = types;
    }

    public int getSplicingDir() {
        return splicingDir;
    }

    public void setSplicingDir(int splicingDir) {
        this.splicingDir = splicingDir;
    }

    public int getMaxLens() {
        return maxLens;
    }

    public void setMaxLens(int maxLens) {
        this.maxLens = maxLens;
    }

    public int[] getTypes() {
        return types;
    }

    public void setTypes(int[] types) {
        this.types = types;
    }
}
