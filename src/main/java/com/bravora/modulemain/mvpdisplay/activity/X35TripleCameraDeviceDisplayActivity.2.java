package com.bravora.modulemain.mvpdisplay.activity;
import android.os.Bundle;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;

import androidx.core.text.TextUtilsCompat;

import com.app.jagles.video.GLRenderHelper;
import com.google.android.material.card.MaterialCardView;
import com.nordatra.base.utils.thread.ThreadUtils;
import com.nordatra.base.utils.view.DisplayUtil;
import com.dalvafen.bussiness.bus.ContactBridge;
import com.dalvafen.bussiness.player.RenderPipe;
import com.bravora.commonutils.mvpbase.X35BaseDisplayActivity;
import com.bravora.commonutils.mvvmbase.LiveDataBus;
import com.bravora.commonutils.pojo.Size;
import com.bravora.commonutils.router.RouterUtil;
import com.bravora.commonutils.utils.ActivityUtils;
import com.bravora.commonutils.utils.TimeoutManager;
import com.bravora.modulemain.R;
import com.bravora.modulemain.databinding.MainActivityTriplecameraDeviceDisplayX35Binding;
import com.bravora.modulemain.helper.display.DisplayFunctionViewHelper;
import com.bravora.modulemain.helper.display.ViewHelper;
import com.bravora.modulemain.helper.display.X35LensLinkageDisplayFunctionViewHelper;
import com.bravora.modulemain.mvpdisplay.contact.FloatWidgetContact;
import com.bravora.modulemain.mvpdisplay.contact.X35SurfaceConfigContact;
import com.bravora.modulemain.mvpdisplay.fragment.X35DisplayFloatFragment;
import com.bravora.modulemain.mvpdisplay.fragment.X35DisplayFragment;
import com.bravora.modulemain.mvpdisplay.fragment.X35DualCameraDeviceEventControl4LandFragment;
import com.bravora.modulemain.mvpdisplay.fragment.X35DualCameraDeviceEventControlFragment;
import com.bravora.modulemain.mvpdisplay.fragment.X35LensLinkageDeviceLiveControl4LandFragment;
import com.bravora.modulemain.mvpdisplay.fragment.X35LensLinkageDeviceLiveControlFragment;
import com.bravora.modulemain.mvpdisplay.presenter.X35SurfaceConfigPresenter;
import com.bravora.modulemain.widget.OrderFrameLayout;
import com.bravora.modulemain.widget.X35LensLinkageSensor;
import com.bravora.modulemain.widget.ZoomBar;
import java.util.Locale;

/**
 * Display screen for a triple-camera device: live or playback, in portrait or landscape, with the
 * views stacked in thirds when list style is active.
 */
public class X35TripleCameraDeviceDisplayActivity extends X35BaseDisplayActivity<MainActivityTriplecameraDeviceDisplayX35Binding> implements X35SurfaceConfigContact.IView, TimeoutManager.TimeoutCallback {

    //region ================================== field ===============================================

    private boolean mIsLandUI;

    private int mFromType;

    private DisplayFunctionViewHelper mFunctionViewHelper;

    private Size mScreenSize;

    private int mDefaultDisplayAreaHeight = 0;

    private final ContactBridge.Bridge mFloatBridge;

    private RenderPipe mRenderPipe;

    private MaterialCardView mSelectBorderCardView;

    private final X35SurfaceConfigContact.Presenter mDisplayConfigPresenter = new X35SurfaceConfigPresenter();

    private GLRenderHelper mGLRenderHelper;

    private GLRenderHelper mGLRenderHelper1;

    private int diverHeight;

    private int titleHeight;

    private int bottomFunctionHeight;

    private int mChannel;

    private boolean mHasSDCard;

    private boolean mHasCloudStorage;

    private String mLevelText;

    private boolean mRealPlaying;

    private X35DisplayFragment mCurrentDisplayFragment;

    private FloatWidgetContact.IView mFloatView;

    private X35DisplayFragment mFloatFragment;

    private boolean mIsPlayback;

    private boolean mRestore;
    // endregion

    private void initView() {
        // In RTL locales the back and small-screen arrows are mirrored so they point the right
        // way.
        if (TextUtilsCompat.getLayoutDirectionFromLocale(Locale.getDefault()) == View.LAYOUT_DIRECTION_RTL) {
            mBinding.titleLayout.titleBackIv.setRotationY(180);
            mBinding.smallScreenHideIv.setRotationY(180);
            mBinding.smallScreenShowIv.setRotationY(180);
        }
        mBinding.titleLayout.titleBackIv.setOnClickListener(this::onBackClicked);
        mBinding.titleLayout.titleSettingIv.setOnClickListener(this::onSettingClicked);
        mBinding.titleLayout.titleCloudIv.setOnClickListener(this::onCloudClicked);
        mBinding.displayScreenshotSnv.setOnClickListener(this::onScreenshotClicked);
        mBinding.titleLayout.titleTipsLl.setOnClickListener(view -> onTitleSignalWeakClick());
        mBinding.titleLayout.securitylevelTipsLl.setOnClickListener(view -> onSecurityLevelClicked());
        mBinding.playbackDownloadBtn.setOnClickListener(this::onDownloadBtnClick);

        mFunctionViewHelper = new X35LensLinkageDisplayFunctionViewHelper();
        // These views are bound to the function helper so it can control them.
        ViewHelper<View> smallHideHelper = new ViewHelper<>(this, mBinding.smallScreenHideIv);
        mFunctionViewHelper.bindView(smallHideHelper);
        ViewHelper<View> smallShowHelper = new ViewHelper<>(this, mBinding.smallScreenShowIv);
        mFunctionViewHelper.bindView(smallShowHelper);
        ViewHelper<View> downloadHelper = new ViewHelper<>(this, mBinding.playbackDownloadBtn);
        mFunctionViewHelper.bindView(downloadHelper);

        mBinding.titleLayout.getRoot().setBackgroundColor(getResources().getColor(R.color.src_white));
        mBinding.titleLayout.titleTv.setTextColor(getResources().getColor(R.color.src_text_c1));
        mBinding.titleLayout.titleBackIv.setImageResource(R.mipmap.person_icon_back_black);
        mBinding.titleLayout.titleSettingIv.setColorFilter(getResources().getColor(R.color.src_text_c1));
        mBinding.titleLayout.titleHelpIv.setColorFilter(getResources().getColor(R.color.src_black));
        mBinding.titleLayout.titleHelpIv.setOnClickListener(this::onHelpClicked);

        // Help shows only for a single device opened with from type 4. It starts disabled and at
        // half alpha until real play enables it.
        mBinding.titleLayout.titleHelpIv.setVisibility(mDisplayConfigPresenter.isSingleDev() && mFromType == 4 ? View.VISIBLE : View.GONE);
        mBinding.titleLayout.titleHelpIv.setEnabled(false);
        mBinding.titleLayout.titleHelpIv.setAlpha(0.5F);

        mBinding.titleLayout.titleTipsContentTv.setTextColor(getResources().getColor(R.color.src_text_c1));

        if (isJinMaiStyleTitle()) {
            mBinding.titleLayout.odmTitleSettingTv.setTextColor(getResources().getColor(R.color.src_text_c1));
            mBinding.titleLayout.odmTitleCloudTv.setTextColor(getResources().getColor(R.color.src_text_c1));
            mBinding.titleLayout.odmTitleHelpTv.setTextColor(getResources().getColor(R.color.src_text_c1));

            mBinding.titleLayout.odmTitleSettingIv.setColorFilter(getResources().getColor(R.color.src_black));
            mBinding.titleLayout.odmTitleHelpIv.setColorFilter(getResources().getColor(R.color.src_black));

            mBinding.titleLayout.titleHelpIv.setVisibility(View.GONE);
            mBinding.titleLayout.titleSettingIv.setVisibility(View.GONE);
            mBinding.titleLayout.titleCloudIv.setVisibility(View.GONE);

            mBinding.titleLayout.odmTitleRightLl.setVisibility(View.VISIBLE);
            mBinding.titleLayout.odmTitleHelpLl.setVisibility(mFromType == 4 ? View.VISIBLE : View.GONE);

            FrameLayout.LayoutParams titleContentParams = (FrameLayout.LayoutParams) mBinding.titleLayout.titleContentLl.getLayoutParams();
            titleContentParams.gravity = Gravity.START | Gravity.CENTER_VERTICAL;
            titleContentParams.setMarginStart(DisplayUtil.sp2px(this, 50));
            mBinding.titleLayout.titleContentLl.setGravity(Gravity.START | Gravity.CENTER_VERTICAL);
            // Posted because the right-hand block has no measured width until layout. The title
            // keeps that width plus 20dp clear at its end.
            mBinding.titleLayout.odmTitleRightLl.post(() -> {
                titleContentParams.setMarginEnd((int) (mBinding.titleLayout.odmTitleRightLl.getMeasuredWidth() + DisplayUtil.dp2px(X35TripleCameraDeviceDisplayActivity.this, 20)));
                mBinding.titleLayout.titleContentLl.setLayoutParams(titleContentParams);
            });

            // Devices with more than one channel open live chat here, and single-channel ones open
            // help.
            mBinding.titleLayout.odmTitleHelpLl.setOnClickListener(view -> {
                if (mDisplayConfigPresenter.getWrapper().getChannelCount() > 1) {
                    onClickLiveChat(mDisplayConfigPresenter.getWrapper().getUID());
                } else {
                    onHelpClicked(view);
                }
            });
            mBinding.titleLayout.odmTitleSettingLl.setOnClickListener(this::onSettingClicked);
            mBinding.titleLayout.odmTitleCloudLl.setOnClickListener(this::onCloudClicked);
        }

        mBinding.smallScreenHideIv.setOnClickListener(view -> {
            updateSmallScreenVisibility(false);
        });
        mBinding.smallScreenShowIv.setOnClickListener(view -> {
            updateSmallScreenVisibility(true);
        });
        // After real play has started, a later capability event only re-enables help if it is
        // still disabled.
        LiveDataBus.getInstance().with("surface_help_has_got_capability", Boolean.class).observe(this, aBoolean -> {
            if (mRealPlaying) {
                if (!mBinding.titleLayout.titleHelpIv.isEnabled()) {
                    updateSurfaceHelpEnable();
                }
            }
        });
        // The posted value is ignored, and any event marks real play as started.
        LiveDataBus.getInstance().with("surface_help_real_playing", Boolean.class).observe(this, aBoolean -> {
            mRealPlaying = true;
            updateSurfaceHelpEnable();
            updateSecurityLevel();
            Bundle bundle = new Bundle();
            bundle.putBoolean("device_channel_signal", true);
            ContactBridge.send(mFloatBridge, bundle);
        });

        LiveDataBus.getInstance().with("surface_triple_ptz_hide_ball_tag", Boolean.class).observe(this, aBoolean -> {
            if (aBoolean) {
                mFloatView.setBallCameraTagVisibility(false);
                // A default border goes on the upper small view only when no view has been
                // selected yet.
                if (mSelectBorderCardView == null) {
                    showSelectBorder(true, mBinding.smallViewUpMcv);
                    showSelectBorder(false, mBinding.smallViewDownMcv);
                    showSelectBorder(false, mBinding.smallViewDownTripleMcv);
                }
            }
        });

        // Only the non-list dual-camera layout moves the bullet view when the frame flips.
        LiveDataBus.getInstance().with("surface_triple_camera_frame_reversal", Boolean.class).observe(this, aBoolean -> {
            if (isDisplayListStyle()) {
                return;
            }
            if (!isDualCameraStyle()) {
                return;
            }
            updateBulletPosition();
        });

        mBinding.zoomBar.setStatusChangedListener(new ZoomBar.OnStatusChangedListener() {
            @Override
            public void onStatusChanged(boolean isOpen) {
                X35LensLinkageSensor linkageSensor = getLinkageSensor();
                // The linkage sensor can be absent, and then zoom-bar state changes are ignored.
                if (linkageSensor == null) return;
                // An open zoom bar hides the linkage sensor. On close it comes back only if the
                // fragment always shows PTZ and the device is not a real triple camera.
                if (isOpen) {
                    linkageSensor.setVisibility(View.GONE);
                } else if (mCurrentDisplayFragment.isShouldAlwaysShowPTZ() &&
                        !mDisplayConfigPresenter.isRealTripleCameraDevice()) {
                    linkageSensor.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onScaleChanged(float ratio) {
                mRenderPipe.scaleTo(ratio, 500);
            }
        });
        mBinding.rootFl.setTouchEventInterceptListener(new OrderFrameLayout.OnTouchEventInterceptListener() {

            // Which third of the stacked list layout the current gesture started in, or -1
            private int mTouchIndex = -1;

            // Returning true lets the parent handle the gesture. Portrait list style is the only
            // case where it is passed down, and then only to a view that is zoomed in.
            @Override
            public boolean shouldInterceptEvent(MotionEvent ev) {
                if (mIsLandUI) {
                    return true;
                }
                if (!isDisplayListStyle()) {
                    return true;
                }
                // Multi-finger moves always go to the parent, so a pinch is never split between
                // the stacked views.
                if (MotionEvent.ACTION_MOVE == ev.getAction() && ev.getPointerCount() > 1) {
                    return true;
                }
                // Before layout the height is 0 and the thirds cannot be worked out, so nothing is
                // intercepted.
                if (mBinding.rootFl.getHeight() <= 0) {
                    return false;
                }
                // The third is only picked on ACTION_DOWN. Later events in the same gesture reuse
                // it, even if the finger leaves that third.
                if (ev.getAction() == MotionEvent.ACTION_DOWN) {
                    float innerY = ev.getY();
                    float contentY = mBinding.rootFl.getHeight() * 1.0f;
                    // With a height of 1800 the bounds are 600 and 1200, so y = 700 gives index 1.
                    // A y below 0 or above the height gives -1.
                    if (innerY >= 0 && innerY < contentY / 3) {
                        mTouchIndex = 0;
                    } else {
                        float thirdRootHei = contentY / 3;
                        if (innerY >= thirdRootHei && innerY < thirdRootHei * 2) {
                            mTouchIndex = 1;
                        } else if (innerY >= thirdRootHei * 2 && innerY <= contentY) {
                            mTouchIndex = 2;
                        } else {
                            mTouchIndex = -1;
                        }
                    }
                }
                // Each third maps to its own renderer. The gesture is only taken when that
                // renderer is scaled above 1, so unzoomed views get the touch.
                switch (mTouchIndex) {
                    case 0:
                        return mRenderPipe != null && mRenderPipe.getCurrentScale() > 1;
                    case 1:
                        return mGLRenderHelper != null && mGLRenderHelper.getCurrentScale() > 1;
                    case 2:
                        return mGLRenderHelper1 != null && mGLRenderHelper1.getCurrentScale() > 1;
                    default:
                        return false;
                }
            }
        });
        // The screen stays on while video is shown.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

        mBinding.displayViewUp.setILoadingMask(mBinding.loadingUpClv);
        mBinding.loadingUpClv.setMiddleSmallSize();
        mBinding.loadingDownClv.setMiddleSmallSize();
        mBinding.loadingDownTripleClv.setMiddleSmallSize();
        // Height of a 16:9 area spanning the screen width, e.g. a width of 1080 gives 1080 /
        // 1.777… = 607.5, cast down to 607. mScreenSize must be set before initView runs.
        mDefaultDisplayAreaHeight = (int) (mScreenSize.getWidth() / (16f / 9f));
        titleHeight = getResources().getDimensionPixelSize(R.dimen.common_utils_title_bar_height_60);
        diverHeight = (int) DisplayUtil.dp2px(this, 2);
        bottomFunctionHeight = (int) DisplayUtil.dp2px(this, 54);

        // After recreation the existing float fragment is reused. Otherwise a new one is added to
        // display_float_fl.
        mFloatFragment = findFragmentByTag(X35DisplayFloatFragment.class);
        if (mFloatFragment == null) {
            ActivityUtils.addFragmentToActivityWithTag(getSupportFragmentManager(), getFloatFragment(), R.id.display_float_fl);
        } else {
            mFloatView = (FloatWidgetContact.IView) mFloatFragment;
            addFragment(mFloatFragment);
        }

        // Delayed and null-checked because mFloatView may not be set yet when this runs.
        ThreadUtils.postDelayed(() -> {
            if (mFloatView != null) {
                mFloatView.setBallCameraTagVisibility(!mDisplayConfigPresenter.isTriplePtzRealTripleCameraDevice());
            }

        }, 100);
        // On restore, each control fragment is kept only if it matches the current
        // playback/landscape pair. Every other one is removed, so at most one stays attached.
        if (mRestore) {
            X35DisplayFragment lensFragment = findFragmentByTag(X35LensLinkageDeviceLiveControlFragment.class);
            if (lensFragment != null) {
                if (!mIsPlayback && !mIsLandUI) {
                    addFragment(lensFragment);
                } else {
                    ActivityUtils.removeFragment(getSupportFragmentManager(), lensFragment);
                }
            }
            X35DisplayFragment lens4LandFragment = findFragmentByTag(X35LensLinkageDeviceLiveControl4LandFragment.class);
            if (lens4LandFragment != null) {
                if (!mIsPlayback && mIsLandUI) {
                    addFragment(lens4LandFragment);
                } else {
                    ActivityUtils.removeFragment(getSupportFragmentManager(), lens4LandFragment);
                }
            }
            X35DisplayFragment playbackFragment = findFragmentByTag(X35DualCameraDeviceEventControlFragment.class);
            if (playbackFragment != null) {
                if (mIsPlayback && !mIsLandUI) {
                    addFragment(playbackFragment);
                } else {
                    ActivityUtils.removeFragment(getSupportFragmentManager(), playbackFragment);
                }
            }
            X35DisplayFragment playback4LandFragment = findFragmentByTag(X35DualCameraDeviceEventControl4LandFragment.class);
            if (playback4LandFragment != null) {
                if (mIsPlayback && mIsLandUI) {
                    addFragment(playback4LandFragment);
                } else {
                    ActivityUtils.removeFragment(getSupportFragmentManager(), playback4LandFragment);
                }
            }
            if (mIsPlayback) {
                change2Playback(0, 0);
            } else {
                change2Live();
            }
            if (mIsLandUI) {
                change2LangUI();
            }
            // Cleared so the restore path runs only once.
            mRestore = false;
        } else {
            // From types 5 and 6, and 7 and 21, open playback with different second arguments.
            // Types 4 and 11 open live, and any other type opens playback with (0, 0).
            switch (mFromType) {
                case 5:
                case 6:
                    change2Playback(0, 3);
                    break;
                case 7:
                case 21:
                    change2Playback(0, 2);
                    break;
                case 4:
                case 11:
                    change2Live();
                    break;
                default:
                    change2Playback(0, 0);
                    break;
            }
        }
    }

    private void onSecurityLevelClicked() {
        // Nothing happens when the current channel has no real wrapper.
        if (mDisplayConfigPresenter.getRealWrapper(mChannel) == null) {
            return;
        }

        uploadSecurityLevelLog(true);

        RouterUtil.build("/ModuleDevice/CloudStoreActivity03")
                .withInt("from", 75)
                .withBoolean("HasCloudStorage", mHasCloudStorage)
                .withBoolean("HasSDCard", !mHasSDCard)
                .withString("uid_key", mDisplayConfigPresenter.getRealWrapper(mChannel).getUID())
                .withString("security_level", mLevelText)
                .navigation();
    }

    @Override
    public void checkShowZoomBar() {
        // The zoom bar is never shown in landscape.
        mBinding.zoomBar.setVisibility(needShowZoomBarView() && !mIsLandUI ? View.VISIBLE : View.GONE);
    }

    /**
     * Only lens-linkage devices that are not close-up devices show the zoom bar, and only while
     * the current fragment exists and is enabled.
     */
    private boolean needShowZoomBarView() {
        return mDisplayConfigPresenter.isLensLinkageDevice() && !mDisplayConfigPresenter.isCloseupDevice() &&
                mCurrentDisplayFragment != null && mCurrentDisplayFragment.isSetEnable();
    }
}
