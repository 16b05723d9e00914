package com.bravora.modulemain.helper.display;

import com.bravora.modulemain.pojo.FunctionViewInfo;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The function buttons of a display screen, by function id (subclasses register them with
 * add2Map), and the views bound to it, which setEnable switches on or off together (e.g. while
 * the screen changes between live and playback).
 */
public class DisplayFunctionViewHelper {

    private final Map<Integer, FunctionViewInfo> mFunctions = new LinkedHashMap<>();
    private final List<ViewHelper<?>> mBoundViews = new ArrayList<>();
    private boolean mSetEnable = true;

    /** Registers the function; a later entry of the same id replaces the earlier one. */
    protected void add2Map(FunctionViewInfo info) {
        mFunctions.put(info.getId(), info);
    }

    public FunctionViewInfo getFunction(int id) {
        return mFunctions.get(id);
    }

    public void bindView(ViewHelper<?> helper) {
        if (!mBoundViews.contains(helper)) {
            mBoundViews.add(helper);
            helper.setEnabled(mSetEnable);
        }
    }

    public void setEnable(boolean enable) {
        mSetEnable = enable;
        for (ViewHelper<?> helper : mBoundViews) {
            helper.setEnabled(enable);
        }
    }

    public boolean isSetEnable() {
        return mSetEnable;
    }
}
