package com.bravora.modulemain.mvpdisplay.activity;

import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Color;
import android.graphics.Insets;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.View;
import android.view.WindowInsets;
import android.view.WindowManager;
import android.widget.FrameLayout;
import androidx.fragment.app.Fragment;

import com.app.jagles.video.GLRenderHelper;
import com.nordatra.base.log.JALog;
import com.nordatra.base.utils.phone.StatusBarCompatUtil;
import com.nordatra.base.utils.view.DisplayUtil;
import com.dalvafen.bussiness.player.RenderPipe;
import com.bravora.commonutils.dialog.AlertDialog;
import com.bravora.commonutils.dialog.X35BottomSheetDialog;
import com.bravora.commonutils.mvpbase.X35BaseDisplayActivity;
import com.bravora.commonutils.router.RouterUtil;
import com.bravora.commonutils.utils.FileUtil;
import com.bravora.commonutils.utils.StatusBarUtils;
import com.bravora.commonutils.utils.TimeoutManager;
import com.bravora.modulemain.R;
import com.bravora.modulemain.activity.guide.X35LiveSurfaceHelpLActivity;
import com.bravora.modulemain.databinding.MainActivityTriplecameraDeviceDisplayX35Binding;
import com.bravora.modulemain.dialog.AdjustBrightnessPopupWindow;
import com.bravora.modulemain.helper.CLOrientationDetector;
import com.bravora.modulemain.helper.display.DisplayFunctionViewHelper;
import com.bravora.modulemain.mvpdisplay.contact.FloatWidgetContact;
import com.bravora.modulemain.mvpdisplay.contact.X35SurfaceConfigContact;
import com.bravora.modulemain.mvpdisplay.fragment.X35DisplayFloatFragment;
import com.bravora.modulemain.mvpdisplay.fragment.X35DisplayFragment;
import com.bravora.modulemain.mvpdisplay.fragment.X35DualCameraDeviceEventControl4LandFragment;
import com.bravora.modulemain.mvpdisplay.fragment.X35DualCameraDeviceEventControlFragment;
import com.bravora.modulemain.mvpdisplay.fragment.X35LensLinkageDeviceLiveControl4LandFragment;
import com.bravora.modulemain.mvpdisplay.fragment.X35LensLinkageDeviceLiveControlFragment;
import com.bravora.modulemain.mvpdisplay.presenter.X35SurfaceConfigPresenter;
import java.util.ArrayList;
import java.util.List;

public class X35TripleCameraDeviceDisplayActivity extends X35BaseDisplayActivity<MainActivityTriplecameraDeviceDisplayX35Binding>
        implements X35SurfaceConfigContact.IView, TimeoutManager.TimeoutCallback {

    // 是否是回放
    private boolean mIsPlayback;

    private volatile boolean mCaptureResult = false;
    // 设备UID
    private String mUID;
    // Fragment传递数据的Bundle
    private Bundle mBundle;

    private X35DisplayFragment mLiveControlFragment;

    private X35DisplayFragment mEventControlFragment;

    private X35DisplayFragment mLiveControl4LandFragment;

    private X35DisplayFragment mEventControl4LandFragment;

    private X35DisplayFragment mFloatFragment;

    //手机方向监听器
    private CLOrientationDetector mOrientationListener;

    private AlertDialog mNotSupportDialog;
    // 是否为横屏UI
    private boolean mIsLandUI;

    // 从哪里过来的
    private int mFromType;

    // 拉起的配置等
    private final X35SurfaceConfigContact.Presenter mDisplayConfigPresenter = new X35SurfaceConfigPresenter();
    // 保存了所有显示的和隐藏的Fragment
    private final List<X35DisplayFragment> mFragments = new ArrayList<>();
    // 当前正在显示的Fragment
    private X35DisplayFragment mCurrentDisplayFragment;

    /**
     * In this class it is read only on the one-key-call / forced-demolition exit path, where it is
     * ORed into the result.
     */
    private volatile boolean shouldUpdateDeviceItem = false;

    private FloatWidgetContact.IView mFloatView;

    // 工具View
    private DisplayFunctionViewHelper mFunctionViewHelper;

    // 日历对话框
    private X35BottomSheetDialog mCalendarDialogV2;

    // 广告倒数时器
    private CountDownTimer mCloudAdTimer;
    private Runnable mFrameSizeChangeRunnable;

    private GLRenderHelper mGLRenderHelper;


    private AdjustBrightnessPopupWindow mAdjustBrightnessPopupWindow;

    // 媒体渲染管道
    private RenderPipe mRenderPipe;

    /**
     * Status bar precedence: lens linkage gives white with dark icons, then forced demolition
     * gives src_c93 with dark icons, and anything else gives black.
     */
    private void initStatusBar() {
        StatusBarUtils.setRootViewFitsSystemWindows(this, true);
        StatusBarUtils.setTranslucentStatus(this);
        if (mDisplayConfigPresenter.isLensLinkageDevice()) {
            // 镜头联动时，顶部区域需要
            StatusBarCompatUtil.setStatusBarColor(this, Color.WHITE);
            StatusBarUtils.setStatusBarDarkTheme(this, true);
        } else {
            if (mCurrentDisplayFragment != null && mCurrentDisplayFragment.isForceDemolition()) {
                //强拆时，顶部区域需要
                StatusBarCompatUtil.setStatusBarColor(this, getResources().getColor(R.color.src_c93));
                StatusBarUtils.setStatusBarDarkTheme(this, true);
            } else {
                StatusBarCompatUtil.setStatusBarColor(this, Color.BLACK);
            }
        }
    }

    /**
     * Created lazily and only once. X35DisplayFloatFragment must implement
     * FloatWidgetContact.IView or this cast throws.
     */
    private Fragment getFloatFragment() {
        if (mFloatFragment == null) {
            mFloatFragment = new X35DisplayFloatFragment();
            mFloatView = (FloatWidgetContact.IView) mFloatFragment;

            addFragment(mFloatFragment);
        }
        return mFloatFragment;
    }

    /**
     * If any fragment refuses leave(), the help page is not opened.
     */
    private void onHelpClicked(View v) {
        for (X35DisplayFragment fragment : mFragments) {
            if (!fragment.leave()) {
                return;
            }
        }

        Intent intent = new Intent(this, X35LiveSurfaceHelpLActivity.class);
        intent.putExtra("is_support_ptz", mDisplayConfigPresenter.configPTZSupport());
        intent.putExtra("live_help", mDisplayConfigPresenter.getDeviceInfo());
        intent.putExtra("uid_key", mDisplayConfigPresenter.getWrapper().getUID());
        startActivity(intent);

    }

    /**
     * 获取直播的Fragment
     *
     * @return X35LensLinkageDeviceLiveControlFragment
     */
    private Fragment getLiveFragment() {
        // Each lazy getter creates its fragment once and registers it in mFragments, so back and
        // exit handling reach it.
        if (mLiveControlFragment == null) {
            mLiveControlFragment = new X35LensLinkageDeviceLiveControlFragment();

            addFragment(mLiveControlFragment);
        }
        return mLiveControlFragment;
    }

    /**
     * 获取回放的Fragment
     *
     * @return X35DualCameraDeviceEventControlFragment
     */
    private Fragment getEventFragment() {
        if (mEventControlFragment == null) {
            mEventControlFragment = new X35DualCameraDeviceEventControlFragment();

            addFragment(mEventControlFragment);
        }
        return mEventControlFragment;
    }


    private Fragment getLiveFragment4Land() {
        if (mLiveControl4LandFragment == null) {
            mLiveControl4LandFragment = new X35LensLinkageDeviceLiveControl4LandFragment();

            addFragment(mLiveControl4LandFragment);
        }
        return mLiveControl4LandFragment;
    }

    /**
     * 获取回放的Fragment
     *
     * @return X35DualCameraDeviceEventControl4LandFragment
     */
    private Fragment getEventFragment4Land() {
        if (mEventControl4LandFragment == null) {
            mEventControl4LandFragment = new X35DualCameraDeviceEventControl4LandFragment();

            addFragment(mEventControl4LandFragment);
        }
        return mEventControl4LandFragment;
    }


    /**
     * 添加可显示的Fragment
     *
     * @param fragment 可显示的Fragment
     */
    private void addFragment(X35DisplayFragment fragment) {
        // mFragments never holds duplicates. Arguments, view helper and display view are reapplied
        // on every call.
        if (!mFragments.contains(fragment)) {
            mFragments.add(fragment);
        }
        fragment.setArguments(mBundle);
        fragment.setViewHelper(mFunctionViewHelper);
        fragment.setIDisplayView(this);
    }


    @Override
    public boolean isTalkCalling() {
        // These call-state queries return false when no fragment is current.
        return mCurrentDisplayFragment != null && mCurrentDisplayFragment.isCalling();
    }

    @Override
    public boolean isOneKeyCalling() {
        return mCurrentDisplayFragment != null && mCurrentDisplayFragment.isOneKeyCall();
    }

    @Override
    public boolean isVideoCalling() {
        return mCurrentDisplayFragment != null && mCurrentDisplayFragment.isVideoCall();
    }

    @Override
    public String getCurrentDeviceId() {
        return mUID;
    }

    @Override
    public void cancelCall(boolean withVideo, String eseeid, int type) {
        if (mCurrentDisplayFragment != null) {
            mCurrentDisplayFragment.cancelCall(withVideo, eseeid, type);
        }
    }

    @Override
    public boolean isLivePlay() {
        // Counts as live only when not in playback and not in a one-key call.
        return !mIsPlayback && !isOneKeyCalling();
    }

    @Override
    public boolean isRecording() {
        return mCurrentDisplayFragment != null && mCurrentDisplayFragment.checkRecording();
    }

    @Override
    public final void onBackPressed() {
        // The hardware back key passes back=false and the on-screen back passes true; neither
        // forces the exit.
        handleExit(false, false);
    }

    /**
     * 返回键
     */
    public final void onBackClicked(View v) {
        handleExit(true, false);
    }

    /**
     * Two exit paths. During a one-key call or forced demolition only the current fragment is
     * asked via back(); otherwise every fragment may veto unless force is set. Assumes
     * mCurrentDisplayFragment is non-null.
     */
    private void handleExit(boolean back, boolean force) {
        if (mCurrentDisplayFragment.isOneKeyCall() || mCurrentDisplayFragment.isForceDemolition()) {
            boolean doit = mCurrentDisplayFragment.back(back);
            if (!doit) {
                return;
            }
            // When opened with "is_open", leaving either switches back to live on the same device
            // (return without finishing) or routes to the main page before finishing.
            if (getIntent().getBooleanExtra("is_open", false)) {
                if (getIntent().getBooleanExtra("is_same_device", false)) {
                    change2Live();
                    return;
                } else {
                    // The result also reports shouldUpdateDeviceItem here; the normal exit path
                    // below reports only mCaptureResult.
                    RouterUtil.build("/ModuleMain/X35MainActivity")
                            .withInt("from", 10)
                            .withBoolean("result", mCaptureResult || shouldUpdateDeviceItem)
                            .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                            .navigation(this);
                }
            }
            finish();
            overridePendingTransition(R.anim.bottom_push_in, R.anim.bottom_push_out);
        } else {
            boolean doit;
            if (!force) {
                for (X35DisplayFragment fragment : mFragments) {
                    doit = fragment.back(back);
                    if (!doit) {
                        return;
                    }
                }
            }

            // Every fragment gets exit() before leaving, including the hidden ones kept in
            // mFragments.
            for (X35DisplayFragment fragment : mFragments) {
                fragment.exit(force);
            }

            final boolean returnPrePage = getIntent().getBooleanExtra("return_pre_page", false);
            if (force) {
                // A forced exit finishes at once; RESULT_OK is set only for type 11 with
                // "return_pre_page".
                if (returnPrePage && mFromType == 11) {
                    setResult(RESULT_OK);
                }
                finish();
            } else {
                // Navigation is delayed 300 ms when the render pipe's display mode is non-zero and
                // 200 ms when it is 0.
                long delay = mRenderPipe.getDisplayMode() != 0 ? 300 : 200;
                mBinding.displayViewUp.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // Callers from types 7 and 21, or type 11 with "return_pre_page", get
                        // RESULT_OK and a finish; every other caller is routed to the main page
                        // with CLEAR_TOP.
                        if (mFromType == 7 ||
                                mFromType == 21 ||
                                (returnPrePage && mFromType == 11)) {
                            setResult(RESULT_OK);
                            finish();
                        } else {
                            RouterUtil.build("/ModuleMain/X35MainActivity")
                                    .withInt("from", 10)
                                    .withBoolean("result", mCaptureResult)
                                    .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                                    .navigation(X35TripleCameraDeviceDisplayActivity.this);
                        }
                    }
                }, delay);
            }
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Request 101 initialises FileUtil only when the first result is granted
        // (PERMISSION_GRANTED is 0, denied is -1).
        if (grantResults != null && grantResults.length > 0) {
            if (requestCode == 101) {
                if (grantResults[0] >= 0) {
                    FileUtil.initialize(this);
                }
            }
        }

        // Results are forwarded to every attached fragment, skipping null entries.
        List<Fragment> records = getSupportFragmentManager().getFragments();
        if (records == null) {
            return;
        }
        for (Fragment fg : records) {
            if (null != fg) {
                fg.onRequestPermissionsResult(requestCode, permissions, grantResults);
            }
        }

    }

    @Override
    public void requestOrientation(int orientation) {
        mOrientationListener.requestOrientation(orientation);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        int oldOrientation = getResources().getConfiguration().orientation;
        super.onConfigurationChanged(newConfig);
        // Any configuration change closes the calendar dialog.
        if (mCalendarDialogV2 != null && mCalendarDialogV2.isShowing()) {
            mCalendarDialogV2.dismiss();
        }

        if (newConfig.orientation == Configuration.ORIENTATION_PORTRAIT) {
            change2PortUI();

            if (null != mFrameSizeChangeRunnable) {
                mBinding.displayViewUp.post(mFrameSizeChangeRunnable);
            }
        } else if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            change2LangUI();

            if (mCloudAdTimer != null) {
                // Going landscape runs the cloud ad timer's finish handling at once.
                mCloudAdTimer.onFinish();
            }
        }

        // The status bar is re-initialised here only when the orientation was portrait and stays
        // portrait. A switch into portrait goes through change2PortUI and its visibility listener
        // instead.
        if (oldOrientation == Configuration.ORIENTATION_PORTRAIT
                && oldOrientation == newConfig.orientation) {
            initStatusBar();
        }
    }

    protected void change2PortUI() {
        mIsLandUI = false;
        WindowManager.LayoutParams attrs = getWindow().getAttributes();
        attrs.flags &= (~WindowManager.LayoutParams.FLAG_FULLSCREEN);
        getWindow().setAttributes(attrs);
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
        final View view = getWindow().getDecorView();
        view.setOnApplyWindowInsetsListener(null);
        view.setSystemUiVisibility(0);
        // In portrait, each visibility change resets the flags and restores the status bar,
        // navigation bar mode, title and PTZ layout. Assumes mCurrentDisplayFragment is non-null.
        view.setOnSystemUiVisibilityChangeListener(new View.OnSystemUiVisibilityChangeListener() {
            @Override
            public void onSystemUiVisibilityChange(int visibility) {
                view.setSystemUiVisibility(0);
                initStatusBar();
                setNavigationBarLightMode();
                mBinding.titleLayout.getRoot().setVisibility(View.VISIBLE);
                mCurrentDisplayFragment.showOrHidePtzWhenViewChange(true);
                mCurrentDisplayFragment.updatePtzPositionAndSizeWhenViewChange();
            }
        });

        mBinding.displayScreenshotSnv.setVisibility(View.GONE);
        mBinding.titleLayout.getRoot().setVisibility(View.VISIBLE);
        mBinding.diverView.setVisibility(View.VISIBLE);
        mBinding.diverView1.setVisibility(View.VISIBLE);
        mBinding.diverView2.setVisibility(View.GONE);
        mBinding.displayAreaUpFl.setVisibility(View.VISIBLE);
        mBinding.displayAreaDownFl.setVisibility(View.VISIBLE);
        mBinding.displayAreaDownTripleFl.setVisibility(View.VISIBLE);
        if (mFloatView != null) {
            // The ball-camera tag is shown unless the device is a real triple-PTZ camera.
            mFloatView.setBallCameraTagVisibility(!mDisplayConfigPresenter.isTriplePtzRealTripleCameraDevice());
        }

        mBinding.smallScreenShowIv.setVisibility(View.GONE);
        mBinding.smallScreenHideIv.setVisibility(View.GONE);

        if (!mDisplayConfigPresenter.isFakeTripleCameraDevice()) {
            FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) mBinding.rootFl.getLayoutParams();
            // The bottom margin is 54 dp during playback and 116 dp during live, and only for
            // devices that are not fake triple-camera; landscape sets it back to 0.
            layoutParams.bottomMargin = (int) DisplayUtil.dp2px(this, mIsPlayback ? 54.0f : 116.0f);
        }

        mBinding.rootFl.setShouldChangeOrder(false);

        showBorder(false, mBinding.smallViewUpMcv);
        showBorder(false, mBinding.smallViewDownMcv);
        showBorder(false, mBinding.smallViewDownTripleMcv);
        changeScaleEnabled(true);

        // Portrait restores playback or live to match the current fragment; the help icon is
        // re-enabled only for live.
        if (mCurrentDisplayFragment.isPlayback()) {
            change2Playback(0, 0);
        } else {
            change2Live();
            mBinding.titleLayout.titleHelpIv.setAlpha(1.0f);
            mBinding.titleLayout.titleHelpIv.setEnabled(true);
        }

        // The record-status badge sits 60 dp from the top in portrait and 50 dp in landscape.
        setViewTopMargin(mBinding.displayFloatRecordStatusLl, (int) DisplayUtil.dp2px(this, 60.0f));

    }

    protected void change2LangUI() {
        mIsLandUI = true;
        WindowManager.LayoutParams attrs = getWindow().getAttributes();
        attrs.flags |= WindowManager.LayoutParams.FLAG_FULLSCREEN;
        getWindow().setAttributes(attrs);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
        final View view = getWindow().getDecorView();
        view.setOnApplyWindowInsetsListener(new View.OnApplyWindowInsetsListener() {
            @Override
            public WindowInsets onApplyWindowInsets(View v, WindowInsets insets) {
                int insetTop = insets.getSystemWindowInsetTop();
                int insetBottom = insets.getSystemWindowInsetBottom();

                int insetLeft = insets.getSystemWindowInsetLeft();
                int insetRight = insets.getSystemWindowInsetRight();
                final WindowInsets originalInsets = insets;
                JALog.d("X35TripleCameraDeviceDisplayActivity", () -> "onApplyWindowInsets: " + originalInsets.toString());
                // Insets are consumed so the landscape video can draw edge to edge. From Q on, all
                // four are zeroed. Below Q only the top is dropped, so (0, 80, 0, 48) becomes (0,
                // 0, 0, 48).
                if (insetTop > 0 || insetLeft > 0 || insetRight > 0 || insetBottom > 0) {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                        WindowInsets.Builder builder = new WindowInsets.Builder(insets)
                                .setSystemWindowInsets(Insets.of(0, 0, 0, 0));
                        insets = builder.build();
                    } else {

                        insets = insets.replaceSystemWindowInsets(insetLeft, 0, insetRight, insetBottom);
                    }
                }
                return insets;
            }
        });
        view.setSystemUiVisibility(View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);
        view.setOnSystemUiVisibilityChangeListener(new View.OnSystemUiVisibilityChangeListener() {
            @Override
            public void onSystemUiVisibilityChange(int visibility) {
                // Whenever system UI visibility changes, the immersive flags are reapplied so the
                // bars hide again.
                view.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                        | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                        | View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                        | View.SYSTEM_UI_FLAG_IMMERSIVE
                        | View.SYSTEM_UI_FLAG_FULLSCREEN //隐藏状态栏
                        | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                );
            }
        });

        StatusBarCompatUtil.setStatusBarColor(this, Color.TRANSPARENT);
        mBinding.titleLayout.getRoot().setVisibility(View.GONE);
        mBinding.displayScreenshotSnv.setVisibility(View.GONE);
        // 横屏时都隐藏 竖屏时会在change2PortUI中更新
        mBinding.diverView.setVisibility(View.GONE);
        mBinding.diverView1.setVisibility(View.GONE);

        mBinding.smallScreenHideIv.setVisibility(View.VISIBLE);
        mBinding.smallScreenShowIv.setVisibility(View.GONE);
        mBinding.displayAreaDownFl.setVisibility(View.VISIBLE);
        mBinding.displayAreaDownTripleFl.setVisibility(View.VISIBLE);

        if (!mDisplayConfigPresenter.isFakeTripleCameraDevice()) {
            FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) mBinding.rootFl.getLayoutParams();
            layoutParams.bottomMargin = 0;
        }

        // Real triple-PTZ devices show no selection border on any small view in landscape.
        if (mDisplayConfigPresenter.isTriplePtzRealTripleCameraDevice()) {
            // 暂都不显示选中样式
            showSelectBorder(false, mBinding.smallViewUpMcv);
            showSelectBorder(false, mBinding.smallViewDownMcv);
            showSelectBorder(false, mBinding.smallViewDownTripleMcv);
        }
        changeDisplayMode();


        // 改变SurfaceView的显示裁剪模式
        if (null != mGLRenderHelper) {
            mGLRenderHelper.updateScreenCutMode(false);
        }

        FrameLayout.LayoutParams frameLayoutParams = (FrameLayout.LayoutParams) mBinding.displayFloatFl.getLayoutParams();
        frameLayoutParams.topMargin = 0;
        // -1 is MATCH_PARENT, so the float and screenshot layers fill the landscape screen.
        frameLayoutParams.height = -1;
        mBinding.displayFloatFl.setLayoutParams(frameLayoutParams);

        FrameLayout.LayoutParams fll = (FrameLayout.LayoutParams) mBinding.displayScreenshotFl.getLayoutParams();
        fll.topMargin = 0;
        fll.height = -1;
        mBinding.displayScreenshotFl.setLayoutParams(fll);

        // Popups laid out for portrait are dismissed on entering landscape.
        if (null != mNotSupportDialog && mNotSupportDialog.isShowing()) {
            mNotSupportDialog.dismiss();
        }

        if (mCurrentDisplayFragment.isPlayback()) {
            change2LandPlayback();
        } else {
            change2LandLive();
        }

        if (null != mAdjustBrightnessPopupWindow) {
            mAdjustBrightnessPopupWindow.dismiss();
        }

        setViewTopMargin(mBinding.displayFloatRecordStatusLl, (int) DisplayUtil.dp2px(this, 50.0f));
    }

}
