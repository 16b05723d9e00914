package com.bravora.modulemain.mvpdisplay.presenter;

import android.content.Context;
import android.os.Bundle;

import com.app.jagles.video.GLRenderHelper;
import com.bravora.commonutils.mvpbase.BasePresenter;
import com.bravora.commonutils.pojo.Size;
import com.bravora.commonutils.utils.FileUtil;
import com.bravora.modulemain.mvpdisplay.contact.EventControlContact;
import com.dalvafen.bussiness.device.base.MonitorCamera;
import com.dalvafen.bussiness.device.base.MonitorDevice;
import com.dalvafen.bussiness.player.DevicePlayer;
import com.dalvafen.bussiness.player.RenderPipe;
import com.dalvafen.bussiness.player.listener.OnRenderedFirstFrameListener;
import com.dalvafen.modulelist.manager.DeviceListManager;
import com.dalvafen.modulelist.pojo.wrapper.DeviceWrapper;

import java.io.File;

/**
 * Base of the display presenters: the device, camera and channel chosen by the arguments
 * (uid_key, channel, from, message_display_tag), the player and render pipe the subclass sets up
 * in init(), whether the presenter is the enabled one of its screen, and the capture, record and
 * sound work on the player.
 */
public abstract class BaseDisplayPresenter<V extends EventControlContact.IView> extends BasePresenter<V>
        implements OnRenderedFirstFrameListener {

    protected DeviceWrapper mWrapper;
    protected MonitorDevice mDevice;
    protected MonitorCamera mCamera;
    protected int mChannel;
    protected int mFrom;
    protected int mDisPlayTag = -1;
    protected DevicePlayer mPlayer;
    protected RenderPipe mRenderPipe;
    protected GLRenderHelper mGLRenderHelper;
    protected GLRenderHelper mGLRenderHelper1;
    protected GLRenderHelper mGLRenderHelper2;

    private boolean mEnabled;
    private int mCaptureRequest;

    /** Takes the device (uid_key), channel, from and message_display_tag of the screen. */
    public void setArguments(Bundle bundle) {
        if (bundle == null) {
            return;
        }
        mWrapper = DeviceListManager.getDefault().findDevice(bundle.getString("uid_key"));
        mDevice = mWrapper == null ? null : mWrapper.getDevice();
        mFrom = bundle.getInt("from", 0);
        mDisPlayTag = bundle.getInt("message_display_tag", -1);
        mChannel = bundle.getInt("channel", 0);
        mCamera = mDevice == null ? null : mDevice.getCamera(Math.max(mChannel, 0));
    }

    public abstract void init();

    public void release() {
        release(true);
    }

    /** Stops and lets go of the player; quit also detaches it from its view. */
    protected void release(boolean quit) {
        mEnabled = false;
        if (mPlayer != null) {
            if (isRecording(mChannel)) {
                mPlayer.stopRecording(mChannel, true);
            }
            mPlayer.setOnRenderedFirstFrameListener(null);
            mPlayer.release(quit);
        }
    }

    /** Makes this the screen's active presenter (or not); render: it owns the surface. */
    public void setEnabled(boolean enabled, boolean render) {
        mEnabled = enabled;
        if (mPlayer != null) {
            mPlayer.setOnRenderedFirstFrameListener(enabled ? this : null);
        }
    }

    public boolean isEnabled() {
        return mEnabled;
    }

    public void onResume() {
    }

    public void onPause() {
    }

    public void selectChannel(int channel) {
        mChannel = channel;
        if (mDevice != null) {
            mCamera = mDevice.getCamera(Math.max(channel, 0));
        }
    }

    public int getCurrentChannel() {
        return mChannel;
    }

    /** The device of a channel: for a group the member's own device, else the device itself. */
    protected DeviceWrapper getRealWrapper(int channel) {
        return mWrapper == null ? null : mWrapper.getRealWrapper(channel);
    }

    protected Context getContext() {
        V view = getView();
        return view == null || view.getGLSurfaceView() == null ? null : view.getGLSurfaceView().getContext();
    }

    @Override
    public void onRenderedFirstFrame(MonitorDevice device, int channel) {
        if (mRenderPipe != null) {
            mRenderPipe.dismissLoading(channel);
        }
    }

    public boolean isChannelSplicing() {
        return false;
    }

    public void enableSound(boolean enable) {
        if (mPlayer != null) {
            mPlayer.enableAudio(enable);
        }
    }

    /** Captures the playing channel into the device's download folder. */
    public void capture() {
        if (mPlayer == null) {
            return;
        }
        mPlayer.capture(downloadPath(".jpg"), ++mCaptureRequest, mChannel);
    }

    /** Records the played picture, as drawn on the surface, into the device's download folder. */
    public void startRecord() {
        if (mPlayer == null || isRecording(mChannel)) {
            return;
        }
        mPlayer.startRecording(downloadPath(".mp4"), mChannel, true, new Size(0, 0), 0, 1f, 25);
    }

    /** Stops the recording; a recording that stops reaches the screen through hideRecordStatus(). */
    public void stopRecord(boolean ui) {
        if (mPlayer != null && mPlayer.stopRecording(mChannel, !ui) && getView() != null) {
            getView().hideRecordStatus();
        }
    }

    /** A new file of the device's download folder, where the live view puts its files too. */
    private String downloadPath(String suffix) {
        return new File(FileUtil.getExternalDownloadDir(mWrapper == null ? null : mWrapper.getUID()),
                System.currentTimeMillis() + suffix).getPath();
    }

    public boolean isRecording() {
        return isRecording(mChannel);
    }

    public boolean isRecording(int channel) {
        return mPlayer != null && mPlayer.isRecording(channel);
    }

    public boolean checkRecording() {
        return checkRecording(null);
    }

    /** Whether the caller may go on: false while a recording runs (msg: why it asks). */
    public boolean checkRecording(String msg) {
        return !isRecording(mChannel);
    }

    public void checkBatterySaveStatus() {
    }

    public void updateBatterySave() {
    }
}
