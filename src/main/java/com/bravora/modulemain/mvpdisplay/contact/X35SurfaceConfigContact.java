package com.bravora.modulemain.mvpdisplay.contact;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;

import com.app.jagles.video.GLRenderHelper;
import com.app.jagles.view.GLTextureView;
import com.bravora.commonutils.mvpbase.MvpPresenter;
import com.bravora.commonutils.mvpbase.MvpView;
import com.bravora.commonutils.pojo.Size;
import com.bravora.commonutils.weight.GLSurfaceViewOrg;
import com.bravora.modulemain.databinding.IncludePlaybackAiAbstractViewBinding;
import com.bravora.modulemain.helper.log.DisplayLogCollector;
import com.bravora.modulemain.mvpdisplay.helper.lte.LteOverseaPreviewHelper;
import com.bravora.modulemain.widget.X35LensLinkageSensor;
import com.bravora.modulemain.widget.X35LensLinkageView;
import com.dalvafen.bussiness.player.RenderPipe;
import com.dalvafen.modulelist.pojo.wrapper.DeviceWrapper;

import java.util.Map;

/**
 * Contract between a device display screen (the view that owns the video surface and its
 * panels) and the presenter that configures the surface for the device shown.
 */
public interface X35SurfaceConfigContact {

    /**
     * The display screen, as its panels and presenters see it.
     */
    interface IView extends MvpView {
        void checkShowZoomBar();
        boolean isTalkCalling();
        boolean isOneKeyCalling();
        boolean isVideoCalling();
        String getCurrentDeviceId();
        void cancelCall(boolean notifyLocalHangUp, String targetEseeId, int targetType);
        boolean isLivePlay();
        void requestOrientation(int requestRotation);
        GLSurfaceViewOrg getGLSurfaceView();
        boolean isSurfaceCreated();
        int getChannel();
        DisplayLogCollector getLogger();
        void showPlayButton();
        void hidePlayButton();
        boolean isPlayButtonShowing();
        void showTitle(String title);
        void updateSurfaceHelpEnable();
        void shouldShowSignalWeakTips(boolean show, boolean isWifiAlarm);
        void refreshDeviceSignalStatus(boolean manual);
        void showSettingEntry(boolean show);
        void goSettings(Intent intent);
        void markSingleScreen(boolean isSingle);
        boolean isLandscapeDisplay();
        Size getScreenSize();
        void onRenderInit(RenderPipe pipe);
        void onGLRenderHelperInit(GLRenderHelper helper);
        void setDisplayAspect(float aspect);
        void setDisplaySplitMode(int split);
        void showThumbCaptureResult();
        void showCaptureResult(boolean success, boolean toast, boolean video, String... path);
        void showRecordStatus(int status);
        void hideRecordStatus();
        void change2Playback(int playMode, int referModel);
        void change2LandPlayback();
        void change2Live();
        void change2LandLive();
        void updateChannelDialog(int channelCount);
        void showChannelDialog(View displayView);
        void dismissChannelDialog();
        void showNotSupportDialog();
        void keepOriginAspect(boolean keepOriginAspect, int index);
        boolean isPlaybackCreated(boolean forceGet, boolean inLand);
        void showAspectDialog();
        void updateAspectDialog(Map<String, Integer> icons, int mode);
        void showCloudPromotion(String prePage, Object bgUrl);
        Dialog getCalendarDialog(boolean onlyTry);
        void updateSoundStatus(boolean open);
        boolean getSoundStatus();
        void updateKeepCallSoundOpenStatus(boolean keepOpen);
        boolean getKeepCallSoundOpenStatus();
        boolean isRecording();
        void updateDeviceItemAfterExit();
        void showAdjustPwmBrightnessDialog(boolean show);
        void setPwmBrightness(boolean isFirst, int pwm);
        void showPlayBackCardServicePopWindow(boolean show, boolean shouldShowGuide);
        void showWechatVideoCallPopWindow(boolean show, boolean isCloud);
        X35LensLinkageSensor getLinkageSensor();
        IncludePlaybackAiAbstractViewBinding getPlaybackAIAbstractView();
        void showPlaybackAIAbstractView(String time, String abstractText, String imageUrl);
        LteOverseaPreviewHelper getLtePreviewHelper();
        void updateSecurityLevel();
        void updateTitleBarRightBtnIcon(boolean isCloud, boolean hasBought);
        void onScrollChangeDevice(boolean hasNext);
        boolean isBuiltinPlayback();

        void showToast(int resId);

        void showToast(String content);

        /** A mobile-data tip of a screen that shows it outside the float panel. */
        default void showMobileDataTips(boolean show) {
        }

        /** The second and third surfaces of multi-lens screens; null where there are none. */
        default GLTextureView getGLTextureView() {
            return null;
        }

        default GLTextureView getGLTextureView1() {
            return null;
        }

        default void onGLRenderHelperInit1(GLRenderHelper helper) {
        }

        /** Whether the screen shows playback; screens that do not say show live. */
        default boolean isPlayBack() {
            return false;
        }

        /** A call of a binocular camera's channel is running; only the common screen has them. */
        default boolean isBinocularChannelCalling() {
            return false;
        }

        /** The arrangement of the lenses (0 list); single-lens screens have one. */
        default int getDisplayType() {
            return 0;
        }

        /** A recorder's free channel: the screen shows how to add a camera there. */
        default void showAddChannelTip() {
        }

        default void performAddChannel(Bundle bundle) {
        }

        /** Map fragments (a device's location) over the display, by tag. */
        default void addCustomMapFragment(int containerViewId, Fragment fragment, String tag, FrameLayout.LayoutParams params) {
        }

        default void showCustomMapFragment(String tag, FrameLayout.LayoutParams params) {
        }

        default void hideCustomMapFragment(String tag) {
        }

        /** Multi-lens screens: their layout styles, display modes and lens views. */
        default void changeDisplayLayoutStyle() {
        }

        default void changeDisplayMode() {
        }

        default void updateSmallScreenTopMargin(boolean isShow) {
        }

        /** The lens the PTZ pad turns; -1 when none is chosen. */
        default int selectTriplePtzIndex() {
            return -1;
        }

        default X35LensLinkageView getLinkageView() {
            return null;
        }
    }

    interface Presenter extends MvpPresenter<IView> {

        void setArguments(Bundle bundle);

        DeviceWrapper getWrapper();

        /** The device shown on the channel (a group's member, or the device itself). */
        DeviceWrapper getRealWrapper(int channel);

        /** The device's id, model and type, for the live-view help page. */
        String[] getDeviceInfo();

        int getChannel();

        void selectChannel(int channel);

        boolean isSingleDev();

        boolean isCloseupDevice();

        boolean isTripleCameraDevice();

        boolean isRealTripleCameraDevice();

        boolean isFakeTripleCameraDevice();

        boolean isTriplePtzRealTripleCameraDevice();

        boolean isLensLinkageDevice();

        boolean supportLinkage();

        boolean shouldChaneBulletPosition();

        boolean showCamouflageStyle();

        boolean isSupportFireDetect();

        boolean shouldShowChannelAdd(int channel);

        void configAddChannel(int channel);

        /** The number of PTZ ports of the channel; 0 when it has none. */
        int configPTZSupport();

        void configSettingPath();

        void configChannelOption();

        void configBeforeSurfaceCreate();

        void configAfterSurfaceCreate(RenderPipe pipe, float aspect);

        void updateDisplayAspect(int channel, float aspect);

        boolean isOnODMSpecialSplitMode();

        boolean supportODMSpecialSplitMode();

        boolean needShowZoomBarView();

        void checkShouldShowSignalWeakTips(boolean manual);

        Intent getDeviceSignalWeakPageIntent();

        LteOverseaPreviewHelper getLtePreviewHelper();

        boolean checkTransferCloud();

        void addCloudAdNoTips(String uid);
    }
}
