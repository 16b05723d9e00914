package com.bravora.modulemain.mvpdisplay.fragment;

import android.content.res.Configuration;
import android.view.View;

import androidx.viewbinding.ViewBinding;

import com.bravora.commonutils.dialog.X35LoadingDialog;
import com.bravora.commonutils.mvpbase.BaseMVPFragment;
import com.bravora.modulemain.helper.display.DisplayFunctionViewHelper;
import com.bravora.modulemain.mvpdisplay.contact.X35SurfaceConfigContact;

/**
 * Base of the panels of a display screen (live and playback controls, calls, alarms, the float
 * panel). The screen hands each panel itself as display view, its function-view helper and its
 * arguments, switches panels on and off with setEnabled, forwards the render events
 * (onSingleClicked, onPageChanged, ...) to every panel, and asks each panel before it leaves
 * (leave), goes back (back) or exits (exit). Every hook does nothing by default.
 */
public abstract class X35DisplayFragment<B extends ViewBinding> extends BaseMVPFragment<B> {

    protected X35SurfaceConfigContact.IView mIDisplayView;

    protected DisplayFunctionViewHelper mViewHelper;

    private boolean mSetEnable;

    private X35LoadingDialog mX35LoadingDialog;

    public void setIDisplayView(X35SurfaceConfigContact.IView view) {
        mIDisplayView = view;
    }

    public void setViewHelper(DisplayFunctionViewHelper helper) {
        mViewHelper = helper;
    }

    /**
     * Switches the panel on (it is the screen's current panel) or off; from tells whether the
     * screen came from the other mode (live or playback).
     */
    public void setEnabled(boolean enable, boolean from) {
        mSetEnable = enable;
    }

    public boolean isSetEnable() {
        return mSetEnable;
    }

    public boolean isPlayback() {
        return false;
    }

    public boolean isBuiltinPlayback() {
        return false;
    }

    public boolean isCalling() {
        return false;
    }

    public boolean isOneKeyCall() {
        return false;
    }

    public boolean isVideoCall() {
        return false;
    }

    public boolean isForceDemolition() {
        return false;
    }

    public boolean isFireDetectAlarm() {
        return false;
    }

    public boolean isPtzGestureEnable() {
        return false;
    }

    public boolean isShouldAlwaysShowPTZ() {
        return false;
    }

    public boolean isDisplayListStyle() {
        return true;
    }

    public void setDisplayListStyle(boolean listStyle) {
    }

    /** False keeps the screen where it is (e.g. a recording or a call still runs). */
    public boolean leave() {
        return true;
    }

    /** False stops the screen from going back. */
    public boolean back(boolean isClickBack) {
        return true;
    }

    public void exit(boolean onlyForceExit) {
    }

    public void cancelCall(boolean notifyLocalHangUp, String targetEseeId, int targetType) {
    }

    /** True when nothing is being recorded (the screen may change what it shows). */
    public boolean checkRecording() {
        return true;
    }

    public void setReferModel(int referModel) {
    }

    public void handleChangeDisplayLayoutStyle(boolean listStyle) {
    }

    public void handleCloudBtnCLick() {
    }

    public void handleDownloadBtnCLick() {
    }

    public void handleTFStoreEntrance() {
    }

    public void handleWechatCallEntrance() {
    }

    public void handleUploadEnterPlaybackPageLog() {
    }

    public void showOrHidePtzWhenViewChange(boolean show) {
    }

    public void updatePtzPositionAndSizeWhenViewChange() {
    }

    public void onPipViewLayoutChange() {
    }

    public void screenSplitModeChange(int split, int oldSplit) {
    }

    public void onSurfaceCreated(int width, int height) {
    }

    public void onSingleClicked(int splitMode, int renderCount, int displayMode, int renderIndex) {
    }

    public void onScaleZoomBack(float targetZoom, float currentZoom, float centerX) {
    }

    public void onPageChanged(int pageIndex, int pageCount, int splitMode, int channel) {
    }

    public void onScroll(int direction) {
    }

    public void onFling() {
    }

    public void onScrollToEdge(int direction) {
    }

    public void onScreenVisibilityChanged(int changeType, int[] screenIndexes, int[] channels, int[] oldChannels) {
    }

    public void onSelectScreenChanged(boolean focused, int index, int channel) {
    }

    public void onSelectSubScreenChanged(boolean focused, int index, int channel) {
    }

    public void onDisableChangeScreenCallback() {
    }

    public void onFrameSizeChange(int screenIndex, int channelIndex) {
    }

    public void onCustomScaleChange(float scale, boolean isUp) {
    }

    /* ---------- what the panels ask of their screen ---------- */

    protected boolean isPlayBack() {
        return mIDisplayView != null && mIDisplayView.isPlayBack();
    }

    /** Playback from the cloud (not from the device's card or built-in storage). */
    protected boolean isCloudPlayback() {
        return isPlayBack() && getArguments() != null && getArguments().getInt("event_type", 0) == 2;
    }

    protected boolean isBuiltinPlayBack() {
        return mIDisplayView != null && mIDisplayView.isBuiltinPlayback();
    }

    protected boolean isLandscapeDisplay() {
        return getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE;
    }

    protected void showChannelDialog(View anchor) {
        if (mIDisplayView != null) {
            mIDisplayView.showChannelDialog(anchor);
        }
    }

    protected void dismissChannelDialog() {
        if (mIDisplayView != null) {
            mIDisplayView.dismissChannelDialog();
        }
    }

    protected void showX35Loading() {
        if (getContext() == null) {
            return;
        }
        if (mX35LoadingDialog == null) {
            mX35LoadingDialog = new X35LoadingDialog(getContext());
        }
        if (!mX35LoadingDialog.isShowing()) {
            mX35LoadingDialog.show();
        }
    }

    protected void dismissX35Loading() {
        if (mX35LoadingDialog != null && mX35LoadingDialog.isShowing()) {
            mX35LoadingDialog.dismiss();
        }
    }

    @Override
    public void onDestroyView() {
        dismissX35Loading();
        super.onDestroyView();
    }
}
