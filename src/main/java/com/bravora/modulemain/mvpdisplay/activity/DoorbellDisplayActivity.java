/*
 * Shows full-screen live video for one channel of a device and lets the user toggle sound and a
 * two-way talk session. init looks the device up by the "uid_key" extra and finishes at once if it
 * is unknown; otherwise it passes the uid and channel to the presenter, prepares the logger and
 * wires the buttons. The presenter reports its player through onPlayerCreated, and the player's
 * onPlayReady marks playback ready, opens the channel, starts playing and applies the current
 * sound choice. Pressing talk disables the button and asks the presenter to call; onTalkResult
 * re-enables it and records the outcome. Any play error shows a dialog and closes the screen 300
 * ms later, and most other view callbacks are empty or forward to shared default helpers.
 */
package com.bravora.modulemain.mvpdisplay.activity;

import android.graphics.Insets;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowInsets;
import android.view.WindowManager;

import androidx.annotation.NonNull;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.app.jagles.video.DisplayMode;
import com.app.jagles.view.GLTextureView;
import com.dalvafen.bussiness.player.DevicePlayer;
import com.dalvafen.bussiness.player.listener.OnPlayerStateListener;
import com.dalvafen.bussiness.player.listener.OnPlayerStateListenerDefaults;
import com.dalvafen.modulelist.manager.DeviceManager;
import com.dalvafen.modulelist.pojo.wrapper.DeviceWrapper;
import com.bravora.commonutils.dialog.ImageTipDialog;
import com.bravora.commonutils.mvpbase.BaseMVPActivity;
import com.bravora.commonutils.utils.AppSettingsUtil;
import com.bravora.commonutils.weight.GLSurfaceViewOrg;
import com.bravora.modulemain.R;
import com.bravora.modulemain.databinding.MainMvpdisplayActivityDoorbellDisplayBinding;
import com.bravora.modulemain.helper.log.DisplayLogger;
import com.bravora.modulemain.helper.log.DisplayLoggerImpl;
import com.bravora.modulemain.mvpdisplay.contact.DisplayContactView;
import com.bravora.modulemain.mvpdisplay.contact.DisplayContactViewDefaults;
import com.bravora.modulemain.mvpdisplay.presenter.DisplayPresenter;
import com.bravora.modulemain.mvpdisplay.view.DisplayViewDefaults;
import com.bravora.modulemain.widget.X35LensLinkageSensor;
import com.bravora.modulemain.widget.X35LensLinkageView;
import com.bravora.modulesrc.AppStrings;

@Route(path = "/ModuleMain/DoorbellDisplayActivity")
public class DoorbellDisplayActivity extends BaseMVPActivity<MainMvpdisplayActivityDoorbellDisplayBinding> implements DisplayContactView {

    /**
     * Created with the activity and handed to the base class through registerPresenters.
     */
    private final DisplayPresenter presenter = new DisplayPresenter();
    private DisplayLogger logger;
    /**
     * Set only inside onPlayReady; onResume uses it so playback is not resumed before it ever
     * started.
     */
    private boolean playerReady = false;
    /**
     * Becomes true only after a successful onTalkResult; onDestroy ends the talk session only
     * while this is true.
     */
    private boolean isTalking;
    /**
     * Only the first player reported by the presenter is kept; later ones are ignored by
     * onPlayerCreated.
     */
    private DevicePlayer player;
    private ImageTipDialog errorDialog;
    /**
     * Guards showErrorAndExit so repeated errors show one dialog and schedule a single finish.
     */
    private boolean finishScheduled = false;
    /**
     * Starts true, is applied to the presenter in onPlayReady, and is forced back to true when a
     * talk session starts.
     */
    private boolean soundEnabled = true;
    /**
     * Read from the "channel" extra, default 0, both in init and again in initDisplayPresenter.
     */
    private int channel;

    /**
     * Passes uid and channel to the presenter through a Bundle using the same keys as the intent
     * extras, then seeds the logger with the uid and zero reason and stream type.
     */
    private void initDisplayPresenter() {
        logger = new DisplayLoggerImpl(this);
        String uid = getIntent().getStringExtra("uid_key");
        channel = getIntent().getIntExtra("channel", 0);
        Bundle bundle = new Bundle();
        bundle.putString("uid_key", uid);
        bundle.putInt("channel", channel);
        presenter.initData(bundle);
        logger.setUid(uid);
        logger.setReportReason(0);
        logger.setStreamType(0);
    }

    private void initViews() {
        setupFullscreenWindow();
        bind.statusLayout.titleTv.setText(getResString(AppStrings.rd));
        bind.controlBar.backIv.setImageResource(R.mipmap.e2);
        // Swaps the back icon while pressed; returning false leaves the event to the view, so the
        // click listener still fires and finishes the activity.
        bind.controlBar.backIv.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if(event.getAction() == MotionEvent.ACTION_DOWN){
                    bind.controlBar.backIv.setImageResource(R.mipmap.f2);
                } else if(event.getAction() == MotionEvent.ACTION_UP){
                    bind.controlBar.backIv.setImageResource(R.mipmap.e2);
                }
                return false;
            }
        });
        bind.statusLayout.talkStateIv.setImageResource(R.mipmap.i2);
        bind.controlBar.soundIv.setImageResource(com.bravora.modulesrc.R.mipmap.h);
        bind.controlBar.backgroundView.setBackgroundColor(getResources().getColor(R.color.Q0));
        bind.controlBar.backgroundView.setVisibility(View.VISIBLE);
        bind.controlBar.soundLayout.setOnClickListener(this::onSoundClicked);
        bind.controlBar.backIv.setOnClickListener(this::onBackClicked);
        bind.controlBar.talkLayout.setOnClickListener(this::onTalkClicked);
    }

    void onBackClicked(View view) {
        finish();
    }

    /**
     * Example: the first tap disables the button, shows the pending icon and calls; onTalkResult
     * later enables it again; a tap while talking stops and releases talk and restores the idle
     * icon at once. If settings say talk is unavailable, only a tip is shown.
     */
    void onTalkClicked(View view) {
        if (!AppSettingsUtil.isTalkAvailable(this)) {
            AppSettingsUtil.showTalkUnavailableTip(this);
            return;
        }
        if (isTalking) {
            isTalking = false;
            presenter.stopTalk();
            presenter.releaseTalk();
            updateTalkButton(isTalking);
        } else {
            view.setEnabled(false);
            bind.controlBar.talkIv.setImageResource(R.mipmap.j2);
            presenter.call();
        }
    }

    private void updateTalkButton(boolean isTalking){
        if(isTalking){
            bind.controlBar.talkIv.setImageResource(R.mipmap.k2);
            bind.statusLayout.talkingLayout.setVisibility(View.VISIBLE);
        } else {
            bind.controlBar.talkIv.setImageResource(R.mipmap.i2);
            bind.statusLayout.talkingLayout.setVisibility(View.GONE);
        }
    }

    void onSoundClicked(View view) {
        // The flag is flipped first so the presenter and the icon both receive the new state.
        soundEnabled = !soundEnabled;
        presenter.switchAudio(soundEnabled, false, true);
        bind.controlBar.soundIv.setImageResource(soundEnabled ? R.mipmap.h2 : R.mipmap.g2);
    }

    @Override
    protected void init() {
        String uid = getIntent().getStringExtra("uid_key");
        channel = getIntent().getIntExtra("channel", 0);
        DeviceWrapper wrapper = DeviceManager.getInstance().getDevice(uid);
        // An unknown device ends the screen before the presenter or views are set up.
        if (wrapper == null) {
            finish();
            return;
        }
        initDisplayPresenter();
        initViews();
    }

    @Override
    protected MainMvpdisplayActivityDoorbellDisplayBinding createBinding() {
        return MainMvpdisplayActivityDoorbellDisplayBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void registerPresenters() {
        addPresenter(presenter);
    }

    @Override
    public DisplayLogger getLogger() {
        return logger;
    }

    @Override
    public GLSurfaceViewOrg getSurfaceView() {
        return bind.surfaceView;
    }

    @Override
    public boolean isMultiChannel() {
        return false;
    }

    @Override
    public void onRecordTimeout() {
    }

    @Override
    protected void onDestroy() {
        View decorView = getWindow().getDecorView();
        // Clears the insets listener installed by setupFullscreenWindow under the same API 21
        // condition.
        if (Build.VERSION.SDK_INT >= 21) {
            decorView.setOnApplyWindowInsetsListener(null);
        }
        if (logger != null) {
            logger.upload();
        }
        if (errorDialog != null) {
            errorDialog.dismiss();
        }
        // An active talk session is stopped and released before the base class tears down the
        // presenter.
        if (isTalking) {
            presenter.stopTalk();
            presenter.releaseTalk();
        }
        super.onDestroy();
    }

    @Override
    protected void onPause() {
        // Playback is paused before the base pause; onResume resumes it after the base resume, and
        // only once the player has reported ready.
        presenter.pausePlay();
        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (isPlayerReady()) {
            presenter.resumePlay();
        }
    }

    @Override
    public void onPlayerCreated(DevicePlayer player) {
        // The null check keeps the first player and its listener; onPlayReady then runs prepare,
        // sets the channel on both presenter and player, opens only that channel, starts playback
        // and applies soundEnabled, in that order.
        if (this.player == null) {
            this.player = player;
            player.setOnPlayerStateListener(new OnPlayerStateListener() {
                @Override
                public void onPlayReady(int type, int state) {
                    playerReady = true;
                    DoorbellDisplayActivity.this.player.prepare();
                    presenter.setChannel(channel);
                    player.setChannel(channel);
                    presenter.openChannels(null, new int[]{channel}, null);
                    presenter.startPlay(true, true);
                    presenter.setAudioEnabled(soundEnabled, false);
                }

                @Override
                public void onPlayTypeChanged(int oldType, int newType) {
                    OnPlayerStateListenerDefaults.onPlayTypeChanged(this, oldType, newType);
                }
            });
        }
    }

    @Override
    public void onPlayError(final int what, int extra) {
        final String message;
        switch (what) {
            case -150:
                message = getResString(AppStrings.EW);
                break;
            case -40:
                message = getResString(AppStrings.Zg);
                break;
            case -30:
                message = getResString(AppStrings.jh);
                break;
            case -20:
                message = getResString(AppStrings.e8);
                break;
            default:
                message = getResString(AppStrings.Mg);
                break;
        }
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                showErrorAndExit(message);
            }
        });
    }

    /**
     * The dialog is built once with the first message, so later errors neither replace the text
     * nor show it again; the Handler is created on the UI thread, so finish also runs there 300 ms
     * after the dialog appears.
     */
    private void showErrorAndExit(String error) {
        if (errorDialog == null) {
            errorDialog = new ImageTipDialog(this);
            errorDialog.setMessage(error);
            errorDialog.setImageResource(R.mipmap.w0);
        }

        if (finishScheduled) {
            return;
        }

        finishScheduled = true;
        errorDialog.show();
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                finish();
            }
        }, 300);
    }

    @Override
    public boolean isPlayerReady() {
        return playerReady;
    }

    @Override
    public void onDisplayModeChanged(DisplayMode mode) {
    }

    @Override
    public void onSnapshotDone() {
    }

    @Override
    public void onCaptureResult(boolean success, String path, boolean video) {
    }

    @Override
    public void onChannelSelected(int channel) {
    }

    @Override
    public void onVideoSizeChanged(int width, int height) {
    }

    @Override
    public void onRecordProgress(boolean recording, long progress) {
    }

    @Override
    public void onFullScreenChanged(boolean fullScreen) {
    }

    /**
     * Ignored while finishing. The talk button is re-enabled in both outcomes; on success audio is
     * unmuted and enabled and soundEnabled and its icon are set to on so the sound toggle matches
     * the real state.
     */
    @Override
    public void onTalkResult(boolean success, boolean autoTalk) {
        if(isFinishing()){
            return ;
        }
        bind.controlBar.talkLayout.setEnabled(true);
        if (success) {
            isTalking = true;
            showToast(getResString(AppStrings.sd));
            presenter.setTalkMuted(false);
            presenter.setAudioEnabled(true, false);
            soundEnabled = true;
            bind.controlBar.soundIv.setImageResource(R.mipmap.h2);
        } else {
            isTalking = false;
            showToast(getResString(AppStrings.nd));
        }
        updateTalkButton(isTalking);
    }

    @Override
    public void onRecordStateChanged(boolean recording) {
    }

    @Override
    public void onQualityChanged(int quality) {
    }

    @Override
    public void onMuteChanged(boolean muted) {
    }

    /**
     * These callbacks forward to the shared default helpers with this activity as the view.
     */
    @Override
    public void showNetworkTip() {
        DisplayContactViewDefaults.showNetworkTip(this);
    }

    @Override
    public void hideNetworkTip() {
        DisplayContactViewDefaults.hideNetworkTip(this);
    }

    @Override
    public void onSettingChanged() {
        DisplayContactViewDefaults.onSettingChanged(this);
    }

    @Override
    public void onDeviceChanged(@NonNull DeviceWrapper deviceWrapper, boolean isFromPush) {

    }

    @Override
    public void onDeviceInfoChanged(DeviceWrapper deviceWrapper) {
        DisplayContactViewDefaults.onDeviceInfoChanged(this, deviceWrapper);
    }

    @Override
    public void onDeviceOffline() {

    }

    @Override
    public void onSetResult(boolean suc) {
        DisplayContactViewDefaults.onSetResult(this, suc);
    }

    @Override
    public void onConnecting() {

    }

    @Override
    public GLTextureView getTextureView() {
        return DisplayViewDefaults.getTextureView(this);
    }

    @Override
    public boolean isLensLinkageSupported() {
        return DisplayViewDefaults.isLensLinkageSupported(this);
    }

    @Override
    public boolean isLensLinkageEnabled() {
        return DisplayViewDefaults.isLensLinkageEnabled(this);
    }

    @Override
    public int getSplitCount() {
        return DisplayViewDefaults.getSplitCount(this);
    }

    @Override
    public void setDisplayMode(DisplayMode displayMode) {
        DisplayViewDefaults.setDisplayMode(this, displayMode);
    }

    @Override
    public X35LensLinkageView getLensLinkageView() {
        return DisplayViewDefaults.getLensLinkageView(this);
    }

    @Override
    public GLTextureView getSubTextureView() {
        return DisplayViewDefaults.getSubTextureView(this);
    }

    @Override
    public void onDeviceUpdated() {
        DisplayContactViewDefaults.onDeviceUpdated(this);
    }

    @Override
    public void selectChannel(int channel) {
        DisplayViewDefaults.selectChannel(this, channel);
    }

    @Override
    public void onCallEnd() {

    }

    @Override
    public void onVideoStop() {

    }

    @Override
    public void onVideoStart() {

    }

    @Override
    public void refreshDisplay() {
        DisplayViewDefaults.refreshDisplay(this);
    }

    /**
     * This screen always reports portrait and a single channel, as isMultiChannel does.
     */
    @Override
    public boolean isLandscape() {
        return false;
    }

    @Override
    public void showChannelDialog(View view) {

    }

    @Override
    public void onPlaybackEnd() {
    }

    @Override
    public void onControlVisibleChanged(boolean visible) {
    }

    @Override
    public X35LensLinkageSensor getLensLinkageSensor() {
        return DisplayViewDefaults.getLensLinkageSensor(this);
    }

    @Override
    public void resetDisplay() {
        DisplayViewDefaults.resetDisplay(this);
    }

    @Override
    public void scrollToPosition(int position, boolean smooth) {
        DisplayViewDefaults.scrollToPosition(this, position, smooth);
    }

    @Override
    public void showDisplayModeWindow(View view) {
        DisplayViewDefaults.showDisplayModeWindow(this, view);
    }

    /**
     * Resolves a string resource through this activity's resources.
     */
    public String getResString(int resId) {
        return getResources().getString(resId);
    }

    /**
     * Example of the insets handling: with top 72 and bottom 126 px, API 29 and later zero all
     * system insets, while older versions keep left, right and bottom and zero only the top.
     * Insets that are all zero pass through unchanged.
     */
    protected void setupFullscreenWindow() {
        android.view.WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.flags |= android.view.WindowManager.LayoutParams.FLAG_FULLSCREEN;
        getWindow().setAttributes(lp);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
        final View decorView = getWindow().getDecorView();
        //window inset：对应的是window尺寸改变，比如虚拟导航按钮显示和隐藏时候的处理
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            decorView.setOnApplyWindowInsetsListener(new View.OnApplyWindowInsetsListener() {
                @Override
                public WindowInsets onApplyWindowInsets(View v, WindowInsets insets) {
                    int insetTop = insets.getSystemWindowInsetTop();
                    int insetBottom = insets.getSystemWindowInsetBottom();
                    int insetLeft = insets.getSystemWindowInsetLeft();
                    int insetRight = insets.getSystemWindowInsetRight();
                    if (insetTop > 0 || insetLeft > 0 || insetRight  > 0 || insetBottom > 0) {
                        if (Build.VERSION.SDK_INT >= 29) {
                            insets = new WindowInsets.Builder(insets).setSystemWindowInsets(Insets.of(0, 0, 0, 0)).build();
                        } else {
                            insets = insets.replaceSystemWindowInsets(insetLeft, 0, insetRight, insetBottom);
                        }
                    }
                    return insets;
                }
            });
        }

        // Navigation is hidden first; whenever system UI visibility changes, the listener
        // reapplies the full immersive flag set so the bars hide again.
        decorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);
        // 监听底部虚拟导航按钮的显示，
        decorView.setOnSystemUiVisibilityChangeListener(new View.OnSystemUiVisibilityChangeListener() {
            @Override
            public void onSystemUiVisibilityChange(int visibility) {
                decorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                        | View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                        | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                        | View.SYSTEM_UI_FLAG_FULLSCREEN
                        | View.SYSTEM_UI_FLAG_IMMERSIVE
                        | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);
            }
        });
    }

}
