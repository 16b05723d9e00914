package com.bravora.modulemain.mvpdisplay.fragment;

import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.app.jagles.view.JAGLSurfaceView;
import com.bravora.commonutils.router.RouterUtil;
import com.bravora.modulemain.R;
import com.bravora.modulemain.databinding.MainFragmentLiveControlX35Binding;
import com.bravora.modulemain.helper.display.X35LiveCheckFirmwareHelper;
import com.bravora.modulemain.mvpdisplay.activity.X35CommonDisplayActivity;
import com.bravora.modulemain.mvpdisplay.contact.LiveControlContact;
import com.bravora.modulemain.mvpdisplay.presenter.X35LiveControlPresenter;
import com.bravora.modulesrc.SrcStringManager;
import com.dalvafen.bussiness.bus.ContactBridge;
import com.dalvafen.bussiness.player.RenderPipe;
import com.dalvafen.modulelist.manager.DeviceListManager;
import com.dalvafen.modulelist.pojo.wrapper.DeviceWrapper;

/**
 * The live-view panel of a display screen (portrait): plays the device's live stream on the
 * screen's surface and holds the capture, sound, record, talk, full-screen and playback
 * buttons. It tells the float panel ("float" bridge) when the stream plays or fails, and plays
 * again when the float panel asks (play button, reconnect, password changed). Once it plays, the
 * device's firmware is checked for a forced update.
 */
public class X35LiveControlFragment extends X35DisplayFragment<MainFragmentLiveControlX35Binding>
        implements LiveControlContact.IView, ContactBridge.Bridge {

    protected final LiveControlContact.Presenter mPresenter = new X35LiveControlPresenter();
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private boolean mFirmwareChecked;

    @Override
    protected MainFragmentLiveControlX35Binding bindView(LayoutInflater inflater, ViewGroup container, boolean attachToRoot) {
        return MainFragmentLiveControlX35Binding.inflate(inflater, container, false);
    }

    @Override
    protected void init() {
        if (getArguments() != null) {
            mPresenter.setArguments(getArguments());
        }
        mBinding.liveCaptureIv.setOnClickListener(v -> mPresenter.capture());
        mBinding.liveSoundIv.setOnClickListener(v -> {
            mPresenter.enableSound(!mPresenter.isSoundOn());
            mBinding.liveSoundIv.setImageResource(mPresenter.isSoundOn() ? R.mipmap.preview_icon_sound : R.mipmap.preview_icon_mute);
            if (mIDisplayView != null) {
                mIDisplayView.updateSoundStatus(mPresenter.isSoundOn());
            }
        });
        mBinding.liveRecordIv.setOnClickListener(v -> {
            if (mPresenter.isRecording()) {
                mPresenter.stopRecord();
            } else {
                mPresenter.startRecord();
            }
        });
        mBinding.liveTalkIv.setOnClickListener(v -> {
            mPresenter.talk(!mPresenter.isTalking());
            mBinding.liveTalkIv.setImageResource(mPresenter.isTalking() ? R.mipmap.talkback_pressed_icon : R.mipmap.talkback_no_pressed_icon);
        });
        mBinding.liveFullIv.setOnClickListener(v -> {
            if (mIDisplayView != null) {
                mIDisplayView.requestOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
            }
        });
        mBinding.livePlaybackTv.setOnClickListener(v -> {
            if (mIDisplayView != null && leave()) {
                mIDisplayView.change2Playback(0, 0);
            }
        });
        ContactBridge.register(this);
    }

    @Override
    protected void addPresenters() {
        addToPresenters(mPresenter);
    }

    @Override
    public void onResume() {
        super.onResume();
        play();
    }

    @Override
    public void setEnabled(boolean enable, boolean from) {
        super.setEnabled(enable, from);
        if (enable && isResumed()) {
            play();
        }
    }

    private void play() {
        if (mIDisplayView != null && mIDisplayView.getGLSurfaceView() instanceof JAGLSurfaceView) {
            mPresenter.startPlay((JAGLSurfaceView) mIDisplayView.getGLSurfaceView());
        }
    }

    @Override
    public boolean isPlayback() {
        return false;
    }

    /** Leaving the live view ends a recording, so it is written. */
    @Override
    public boolean leave() {
        mPresenter.stopRecord();
        return true;
    }

    @Override
    public void exit(boolean onlyForceExit) {
        mPresenter.stopPlay();
    }

    /** The title's cloud button: the device's cloud store, from the live view. */
    @Override
    public void handleCloudBtnCLick() {
        if (getArguments() != null) {
            RouterUtil.build("/ModuleDevice/CloudStoreActivity03")
                    .withString("uid_key", getArguments().getString("uid_key"))
                    .withInt("channel", getArguments().getInt("channel", 0))
                    .withInt("from", 2)
                    .navigation(getActivity());
        }
    }

    @Override
    public boolean checkRecording() {
        return !mPresenter.isRecording();
    }

    @Override
    public void onSelectScreenChanged(boolean focused, int index, int channel) {
        if (channel >= 0) {
            mPresenter.selectChannel(channel);
        }
    }

    @Override
    public void onRenderInit(RenderPipe pipe) {
        if (mIDisplayView != null) {
            mIDisplayView.onRenderInit(pipe);
        }
    }

    @Override
    public void onPlaying(int channel) {
        Bundle bundle = new Bundle();
        bundle.putString("play_error", null);
        bundle.putBoolean("play_state", true);
        ContactBridge.send(this, bundle);
        checkFirmware();
    }

    /**
     * Once the live stream first plays, the device's firmware (read from its device information)
     * is checked for a forced update, which shows the update tip.
     */
    private void checkFirmware() {
        DeviceWrapper wrapper = getArguments() == null ? null
                : DeviceListManager.getDefault().findDevice(getArguments().getString("uid_key"));
        if (mFirmwareChecked || wrapper == null) {
            return;
        }
        mFirmwareChecked = true;
        wrapper.getDevice().getOptions().newGetSession().usePassword().appendDeviceInfo()
                .addListener((device, result, error, request) -> mHandler.post(() -> {
                    if (result == 0 && isAdded()) {
                        new X35LiveCheckFirmwareHelper(requireActivity(), wrapper).checkFirmwareForceUpdate();
                    }
                }))
                .commit();
    }

    /**
     * A wrong password asks for the right one (the float panel's error has that button); a
     * device that can't be reached counts as one more reconnect of the screen.
     */
    @Override
    public void onPlayError(int code, int channel) {
        if (code != 10 && getActivity() instanceof X35CommonDisplayActivity) {
            ((X35CommonDisplayActivity) getActivity()).setReConnectTimes();
        }
        Bundle bundle = new Bundle();
        bundle.putString("play_error", getString(code == 10 ? SrcStringManager.SRC_preview_password_wrong_enter_correct
                : SrcStringManager.SRC_devicelist_Device_offline_1));
        bundle.putBoolean("play_need_connect", code != 10);
        bundle.putBoolean("play_state", false);
        ContactBridge.send(this, bundle);
    }

    @Override
    public void onCaptureResult(boolean success, String path) {
        if (mIDisplayView != null) {
            mIDisplayView.showCaptureResult(success, true, false, path);
            if (success) {
                mIDisplayView.showThumbCaptureResult();
            }
        }
    }

    @Override
    public void onRecordChanged(boolean recording, String path) {
        mBinding.liveRecordIv.setImageResource(recording ? R.mipmap.preview_icon_video_on : R.mipmap.preview_icon_video);
        if (mIDisplayView == null) {
            return;
        }
        if (recording) {
            mIDisplayView.showRecordStatus(0);
        } else {
            mIDisplayView.hideRecordStatus();
            mIDisplayView.showCaptureResult(true, false, true, path);
        }
    }

    @Override
    public String bridgeTag() {
        return "float";
    }

    /**
     * The float panel's play button (play_action: answered true, so the button flips), reconnect
     * and replay requests.
     */
    @Override
    public Object onContactAvailable(Bundle data) {
        if (data.containsKey("play_action")) {
            if (data.getBoolean("play_action")) {
                play();
            } else {
                mPresenter.stopPlay();
            }
            return Boolean.TRUE;
        } else if (data.getBoolean("bundle_replay_action") || data.getBoolean("play_prompt_conn")) {
            mPresenter.stopPlay();
            play();
        }
        return null;
    }

    /** The stream stops with the panel, so the device does not keep sending to a closed screen. */
    @Override
    public void onDestroyView() {
        ContactBridge.unregister(this);
        mPresenter.stopPlay();
        super.onDestroyView();
    }
}
