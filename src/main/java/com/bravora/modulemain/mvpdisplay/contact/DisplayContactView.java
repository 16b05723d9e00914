/*
 * Declares what a live display screen gives its presenter and what it hears from it. Getters hand
 * over the logger, the GL surface, the texture targets and the lens linkage widgets, and queries
 * report layout and readiness. The on... methods carry player, device, record, talk and playback
 * events back to the screen. Six of the event methods have static no-op forms in
 * DisplayContactViewDefaults for screens that ignore them.
 */
package com.bravora.modulemain.mvpdisplay.contact;

import android.view.View;

import com.app.jagles.video.DisplayMode;
import com.app.jagles.view.GLTextureView;
import com.bravora.commonutils.mvpbase.MvpView;
import com.bravora.commonutils.weight.GLSurfaceViewOrg;
import com.bravora.modulemain.helper.log.DisplayLogger;
import com.bravora.modulemain.widget.X35LensLinkageSensor;
import com.bravora.modulemain.widget.X35LensLinkageView;
import com.dalvafen.bussiness.player.DevicePlayer;
import com.dalvafen.modulelist.pojo.wrapper.DeviceWrapper;

/**
 * The view of DisplayPresenter: a screen that plays one device on its surface and hears the
 * player's, the device's and the talk's events. DisplayContactViewDefaults and
 * DisplayViewDefaults hold what a screen without the feature does.
 */
public interface DisplayContactView extends MvpView {

    DisplayLogger getLogger();

    /**
     * The contract gives three render targets: this surface and the two GLTextureView getters
     * further down.
     */
    GLSurfaceViewOrg getSurfaceView();

    boolean isMultiChannel();

    void onRecordTimeout();

    void onPlayerCreated(DevicePlayer player);

    void onPlayError(int what, int extra);

    boolean isPlayerReady();

    void onDisplayModeChanged(DisplayMode mode);

    void onSnapshotDone();

    void onCaptureResult(boolean success, String path, boolean video);

    void onChannelSelected(int channel);

    void onVideoSizeChanged(int width, int height);

    void onRecordProgress(boolean recording, long progress);

    void onFullScreenChanged(boolean fullScreen);

    void onTalkResult(boolean success, boolean autoTalk);

    void onRecordStateChanged(boolean recording);

    void onQualityChanged(int quality);

    void onMuteChanged(boolean muted);

    void showNetworkTip();

    void hideNetworkTip();

    void onSettingChanged();

    /**
     * isFromPush comes with the new device and tells whether the change came from a push.
     */
    void onDeviceChanged(DeviceWrapper deviceWrapper, boolean isFromPush);

    void onDeviceInfoChanged(DeviceWrapper deviceWrapper);

    void onDeviceOffline();

    void onSetResult(boolean suc);

    void onConnecting();

    GLTextureView getTextureView();

    /**
     * Support for lens linkage and its enabled state are asked separately, so a supported feature
     * can still be off.
     */
    boolean isLensLinkageSupported();

    boolean isLensLinkageEnabled();

    int getSplitCount();

    void setDisplayMode(DisplayMode displayMode);

    X35LensLinkageView getLensLinkageView();

    GLTextureView getSubTextureView();

    void onDeviceUpdated();

    void selectChannel(int channel);

    void onCallEnd();

    void onVideoStop();

    void onVideoStart();

    void refreshDisplay();

    boolean isLandscape();

    void showChannelDialog(View view);

    void onPlaybackEnd();

    void onControlVisibleChanged(boolean visible);

    X35LensLinkageSensor getLensLinkageSensor();

    void resetDisplay();

    void scrollToPosition(int position, boolean smooth);

    void showDisplayModeWindow(View view);
}
