package com.bravora.modulemain.mvpdisplay.activity;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import androidx.core.text.TextUtilsCompat;
import com.app.jagles.view.GLTextureView;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.nordatra.base.utils.view.DisplayUtil;
import com.dalvafen.bussiness.player.RenderPipe;
import com.dalvafen.http.log.stat.EventSourceDefine;
import com.dalvafen.http.log.stat.NewAliStatLog;
import com.dalvafen.http.pojo.device.SecurityLevelContentValue;
import com.bravora.commonutils.utils.LanguageUtil;
import com.dalvafen.modulelist.util.ReportSLSDeviceParamUtils;
import com.bravora.commonutils.mvpbase.X35BaseDisplayActivity;
import com.bravora.commonutils.pojo.Size;
import com.bravora.commonutils.utils.BitmapUtil;
import com.bravora.commonutils.utils.TimeoutManager;
import com.bravora.commonutils.weight.GLSurfaceViewOrg;
import com.bravora.modulemain.R;
import com.bravora.modulemain.databinding.IncludePlaybackAiAbstractViewBinding;
import com.bravora.modulemain.databinding.MainActivityTriplecameraDeviceDisplayX35Binding;
import com.bravora.modulemain.helper.SecurityLevelCache;
import com.bravora.modulemain.helper.log.DisplayLogCollector;
import com.bravora.modulemain.mvpdisplay.contact.FloatWidgetContact;
import com.bravora.modulemain.mvpdisplay.contact.X35SurfaceConfigContact;
import com.bravora.modulemain.mvpdisplay.fragment.X35DisplayFragment;
import com.bravora.modulemain.mvpdisplay.presenter.X35SurfaceConfigPresenter;
import com.bravora.modulemain.widget.X35LensLinkageSensor;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * Display screen for triple camera devices: one upper GLSurfaceViewOrg and two lower
 * GLTextureViews, with a divider between them and an animated layout switch.
 */
public class X35TripleCameraDeviceDisplayActivity extends X35BaseDisplayActivity<MainActivityTriplecameraDeviceDisplayX35Binding> implements X35SurfaceConfigContact.IView, TimeoutManager.TimeoutCallback {

    private RenderPipe mRenderPipe;

    private FloatWidgetContact.IView mFloatView;
    private X35DisplayFragment mCurrentDisplayFragment;

    private final X35SurfaceConfigContact.Presenter mDisplayConfigPresenter = new X35SurfaceConfigPresenter();
    private final List<X35DisplayFragment> mFragments = new ArrayList<>();
    private int mChannel;
    private boolean mIsPlayback;
    private boolean mRealPlaying;
    private boolean mHasSDCard;
    private boolean mHasCloudStorage;
    private Size mScreenSize;
    private DisplayLogCollector mLogger;
    private String mLevelText;
    private boolean mIsSurfaceCreated = false;
    private int mDefaultDisplayAreaHeight = 0;
    private boolean mJinMaiStyle;

    private int diverHeight;
    private boolean mIsLandUI;
    /**
     * 上下屏切换动画执行中
     */
    private boolean mInSurfaceChangeAnimation;


    @Override
    public GLSurfaceViewOrg getGLSurfaceView() {
        return mBinding.displayViewUp;
    }

    @Override
    public GLTextureView getGLTextureView() {
        return mBinding.displayViewDown;
    }

    @Override
    public GLTextureView getGLTextureView1() {
        return mBinding.displayViewDownTriple;
    }

    @Override
    public X35LensLinkageSensor getLinkageSensor() {
        return mBinding.displayLinkageSensor;
    }

    @Override
    public IncludePlaybackAiAbstractViewBinding getPlaybackAIAbstractView() {
        return mBinding.playbackAiAbstractView;
    }

    @Override
    public void showPlaybackAIAbstractView(String abstractTime, String desc, final String abstractUrl) {
        mBinding.playbackAiAbstractView.abstractTimeTv.setText(abstractTime);

        if (TextUtils.isEmpty(desc)) {
            mBinding.playbackAiAbstractView.abstractTv.setVisibility(View.GONE);
        } else {
            mBinding.playbackAiAbstractView.abstractTv.setVisibility(View.VISIBLE);
            mBinding.playbackAiAbstractView.abstractTv.setText(desc);
        }

        if (TextUtils.isEmpty(abstractUrl)) {
            mBinding.playbackAiAbstractView.abstractIv.setVisibility(View.GONE);
        } else {
            Glide.with(this)
                    .asBitmap()
                    .load(abstractUrl)
                    .placeholder(R.mipmap.playlist_img_default)
                    .listener(new RequestListener<Bitmap>() {
                        @Override
                        public boolean onLoadFailed(GlideException e, Object model, Target<Bitmap> target, boolean isFirstResource) {
                            // Returning false leaves Glide's own failure handling in place; the
                            // image view keeps its current visibility.
                            return false;
                        }

                        @Override
                        public boolean onResourceReady(Bitmap resource, Object model, Target<Bitmap> target, DataSource dataSource, boolean isFirstResource) {
                            // On a real triple camera device the thumbnail is first passed through
                            // getRealTripleBitmap with argument 1. submit() does not bind to a
                            // view, so the view update is posted rather than applied in the
                            // callback.
                            final Bitmap bitmap = mDisplayConfigPresenter.isRealTripleCameraDevice() ? BitmapUtil.getRealTripleBitmap(resource, 1) : resource;
                            mBinding.playbackAiAbstractView.abstractIv.post(() -> {
                                mBinding.playbackAiAbstractView.abstractIv.setImageBitmap(bitmap);
                                mBinding.playbackAiAbstractView.abstractIv.setVisibility(View.VISIBLE);
                            });

                            return false;
                        }
                    })
                    .submit();
        }
    }

    @Override
    public boolean isSurfaceCreated() {
        return mIsSurfaceCreated;
    }

    @Override
    public int getChannel() {
        return mDisplayConfigPresenter.getChannel();
    }

    @Override
    public DisplayLogCollector getLogger() {
        return mLogger;
    }

    @Override
    public void showPlayButton() {
        mFloatView.showPlayButton();
    }

    @Override
    public void hidePlayButton() {
        mFloatView.hidePlayButton();
    }

    @Override
    public boolean isPlayButtonShowing() {
        // This query tolerates a float view that is not set yet and reports no button.
        return mFloatView != null ? mFloatView.isPlayButtonShowing() : false;
    }

    @Override
    public void showTitle(String title) {
        // The landscape UI has no title text to update.
        if (mIsLandUI) {
            return;
        }
        mBinding.titleLayout.titleTv.setText(title);
    }

    @Override
    public void shouldShowSignalWeakTips(boolean should, boolean wifiBad) {
        if (isFinishing()) {
            return;
        }
        // This may be called off the main thread, and the binding may already be gone by the time
        // the runnable executes.
        runOnUiThread(() -> {
            if (mBinding == null) {
                return;
            }

            if (!mIsLandUI) {
                if (should) {
                    if (wifiBad) {
                        mBinding.titleLayout.titleTipsLeftIv.setImageResource(R.mipmap.preview_signal_weak_wifi);
                    } else {
                        mBinding.titleLayout.titleTipsLeftIv.setImageResource(R.mipmap.preview_signal_weak_flow);
                    }
                    mBinding.titleLayout.titleTipsLl.setVisibility(View.VISIBLE);
                    // The weak-signal tip and the security-level tip share the title area. Showing
                    // the signal tip hides the security tip, and hiding it lets
                    // updateSecurityLevel decide again.
                    if (mBinding.titleLayout.securitylevelTipsLl.getVisibility() == View.VISIBLE) {
                        updateSecurityLevelVisibility(false);
                    }
                } else {
                    mBinding.titleLayout.titleTipsLl.setVisibility(View.GONE);
                    updateSecurityLevel();
                }
            }
        });
    }

    @Override
    public void refreshDeviceSignalStatus(boolean forceHide) {
        mDisplayConfigPresenter.checkShouldShowSignalWeakTips(forceHide);
    }

    @Override
    public void updateSecurityLevel() {
        // Shown only for live, really playing, single-wrapper devices whose options are loaded,
        // and never while the weak-signal tip is visible.
        if (mBinding.titleLayout.titleTipsLl.getVisibility() == View.VISIBLE
                || mIsPlayback
                || !mRealPlaying
                || mDisplayConfigPresenter.getRealWrapper(mChannel) == null
                || mDisplayConfigPresenter.getRealWrapper(mChannel).getDevice() == null
                || mDisplayConfigPresenter.getRealWrapper(mChannel).getDevice().getOptions() == null) {
            return;
        }

        // Devices with more than one channel never show this tip.
        if (mDisplayConfigPresenter.getRealWrapper(mChannel).getChannelCount() > 1) {
            //多通道设备不显示顶部告警
            return;
        }
        // 优先级：云存储 > TF卡 > 无存储介质
        mHasCloudStorage = mDisplayConfigPresenter.getRealWrapper(mChannel).getCloud().hasBought(mChannel);
        // The flag is true exactly when the TF card status is "no_tfcard". That case picks the
        // low-level text, and any other status picks the middle one.
        mHasSDCard = "no_tfcard".equals(mDisplayConfigPresenter.getRealWrapper(mChannel).getDevice().getOptions().getTFCardStatus());

        SecurityLevelContentValue value = SecurityLevelCache.getInstance().getSecurityLevel();
        // Without cached security-level content nothing is shown, and earlier tip state is left
        // unchanged.
        if (value == null) return;

        if (mHasCloudStorage) {
            mLevelText = value.getHighLevelText(LanguageUtil.getCloudLanguage());
        } else {
            mLevelText = mHasSDCard ? value.getLowLevelText(LanguageUtil.getCloudLanguage()) : value.getMiddleLevelText(LanguageUtil.getCloudLanguage());
        }

        if (mLevelText == null) return;
        mBinding.titleLayout.securitylevelTipsContentTv.setText(mLevelText);
        mBinding.titleLayout.securitylevelTipsContentTv.setTextColor(getColor(R.color.securityleve_theme_2));
        mBinding.titleLayout.securitylevelTipsRightIv.setImageResource(R.mipmap.preview_ic_protection_more);

        GradientDrawable drawable = new GradientDrawable();
        int direction = TextUtilsCompat.getLayoutDirectionFromLocale(Locale.getDefault());
        if (direction == View.LAYOUT_DIRECTION_RTL) {
            mBinding.titleLayout.securitylevelTipsRightIv.setRotation(180f);
            drawable.setShape(GradientDrawable.RECTANGLE);
            // The corner radii are four x/y pairs starting top-left and going clockwise. Here only
            // the left corners are rounded, 9 dp, mirroring the left-to-right layout where only
            // the right corners are.
            drawable.setCornerRadii(new float[]{DisplayUtil.dp2px(this, 9), DisplayUtil.dp2px(this, 9), DisplayUtil.dp2px(this, 0), DisplayUtil.dp2px(this, 0), DisplayUtil.dp2px(this, 0), DisplayUtil.dp2px(this, 0), DisplayUtil.dp2px(this, 9), DisplayUtil.dp2px(this, 9)});
            drawable.setColor(Color.parseColor("#FFE7CB"));
        } else {
            drawable.setShape(GradientDrawable.RECTANGLE);
            drawable.setCornerRadii(new float[]{DisplayUtil.dp2px(this, 0), DisplayUtil.dp2px(this, 0), DisplayUtil.dp2px(this, 9), DisplayUtil.dp2px(this, 9), DisplayUtil.dp2px(this, 9), DisplayUtil.dp2px(this, 9), DisplayUtil.dp2px(this, 0), DisplayUtil.dp2px(this, 0)});
            drawable.setColor(Color.parseColor("#FFE7CB"));
        }
        // The security tips are made visible, and the log uploaded, only once the icon has loaded.
        // If the load fails, the tips stay as they were.
        Glide.with(this)
                .load(value.getIcon_url())
                .listener(new RequestListener<Drawable>() {
                    @Override
                    public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                        mBinding.titleLayout.securitylevelTipsTextLl.setBackground(drawable);
                        mBinding.titleLayout.securitylevelTipsLl.setVisibility(View.VISIBLE);
                        uploadSecurityLevelLog(false);
                        return false;
                    }
                })
                .into(mBinding.titleLayout.securitylevelTipsLeftIv);
    }

    @Override
    public void showSettingEntry(boolean show) {
        // In the landscape UI the settings entry is always hidden, whatever show says.
        if (mIsLandUI) {
            if (isJinMaiStyleTitle()) {
                mBinding.titleLayout.odmTitleSettingLl.setVisibility(View.GONE);
            } else {
                mBinding.titleLayout.titleSettingIv.setVisibility(View.GONE);
            }
        } else {
            if (isJinMaiStyleTitle()) {
                mBinding.titleLayout.odmTitleSettingLl.setVisibility(show ? View.VISIBLE : View.GONE);
            } else {
                mBinding.titleLayout.titleSettingIv.setVisibility(show ? View.VISIBLE : View.GONE);
            }
        }
    }

    /**
     * The JinMai title style applies only when a wrapper exists and it is not a group.
     */
    private boolean isJinMaiStyleTitle() {
        return mJinMaiStyle && mDisplayConfigPresenter.getWrapper() != null
                && !mDisplayConfigPresenter.getWrapper().isGroup();
    }

    void onSettingClicked(View view) {
        // Every fragment must agree to leave. The first refusal stops the loop, so later fragments
        // are not asked and no settings path is opened.
        for (X35DisplayFragment fragment : mFragments) {
            if (!fragment.leave()) {
                return;
            }
        }

        // The click statistic is uploaded only from playback.
        if (mIsPlayback) {
            //点击播放页设备参数
            new NewAliStatLog(EventSourceDefine.DEVICE_SETTINGS_BUTTON_CLICK, "TextView")
                    .putStatItem("BtnName", "设备设置")
                    .putStatMap(ReportSLSDeviceParamUtils.genDeviceParamMap(mDisplayConfigPresenter.getWrapper()))
                    .upload();
        }

        mDisplayConfigPresenter.configSettingPath();
    }

    void onCloudClicked(View view) {
        // As with settings, any fragment refusing to leave cancels the cloud action.
        for (X35DisplayFragment fragment : mFragments) {
            if (!fragment.leave()) {
                return;
            }
        }

        mCurrentDisplayFragment.handleCloudBtnCLick();
    }

    @Override
    public void goSettings(Intent setting) {
        startActivity(setting);
    }


    @Override
    public void markSingleScreen(boolean portrait) {
        mRenderPipe.markSingleScreen(portrait);
    }

    @Override
    public boolean isLandscapeDisplay() {
        return getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE;
    }

    @Override
    public Size getScreenSize() {
        return mScreenSize;
    }

    /**
     * 双目化样式：上下屏任一占满整个视频显示区域
     */
    private boolean isDualCameraStyle() {
        // The dual-camera style is detected when the float container's height differs from the
        // default display area height.
        int defaultScaleHeight = mDefaultDisplayAreaHeight;
        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) mBinding.displayFloatFl.getLayoutParams();
        return params.height != defaultScaleHeight;
    }

    @Override
    public void updateSurfaceHelpEnable() {
        // A PTZ support value of -1 disables the help icon and dims it to half alpha.
        boolean enable = mDisplayConfigPresenter.configPTZSupport() != -1;
        mBinding.titleLayout.titleHelpIv.setEnabled(enable);
        mBinding.titleLayout.titleHelpIv.setAlpha(enable ? 1.0f : 0.5f);
    }

    /**
     * 播放上下屏动画
     */
    private void startTranAnimation(boolean changeTopFL, boolean portrait) {
        boolean dualCameraStyle = isDualCameraStyle();

        final boolean shouldChaneBulletPosition = mDisplayConfigPresenter.shouldChaneBulletPosition();
        // The smaller top side flips when the bullet position should change, and flips again with
        // portrait. Together with the two swapped frames below, this decides which frame gets its
        // width reset.
        boolean smallerTop = shouldChaneBulletPosition != portrait;
        int top = smallerTop ? 1 : 0;
        FrameLayout widthBaseFL = shouldChaneBulletPosition ? mBinding.displayAreaDownTripleFl : mBinding.displayAreaDownFl;
        FrameLayout heightBaseFL = shouldChaneBulletPosition ? mBinding.displayAreaDownFl : mBinding.displayAreaDownTripleFl;
        FrameLayout.LayoutParams widthBaseParams = (FrameLayout.LayoutParams) widthBaseFL.getLayoutParams();
        FrameLayout.LayoutParams heightBaseParams = (FrameLayout.LayoutParams) heightBaseFL.getLayoutParams();

        boolean fakeTripleCameraDevice = mDisplayConfigPresenter.isFakeTripleCameraDevice();
        // A real triple device splits the display area between the two lower rows, so each gets
        // half. For example, an 800 px area gives 400 px each. A fake triple device keeps the full
        // height.
        int defaultDisplayHeight = !fakeTripleCameraDevice ? mDefaultDisplayAreaHeight / 2 : mDefaultDisplayAreaHeight;

        // Layout for the lower screens is fixed before animating. With a 1080 px wide screen and
        // the normal style, the chosen frame gets 540 px. The end-aligned frame starts at 540 plus
        // the divider height.
        if (!changeTopFL) {
            //非切换图层，则在动画执行前就改变参数
            if (!fakeTripleCameraDevice) {
                // 真三目的情况下，给上下屏赋默认值
                int heightValue = dualCameraStyle ? mDefaultDisplayAreaHeight : defaultDisplayHeight;
                widthBaseParams.height = heightValue;
                heightBaseParams.height = heightValue;
            }
            if (top == 1) {
                int width = mScreenSize.getWidth();
                widthBaseParams.width = dualCameraStyle ? width : width / 2;
            } else {
                int width = mScreenSize.getWidth();
                heightBaseParams.width = dualCameraStyle ? width : width / 2;
            }
            widthBaseParams.gravity = Gravity.START;
            widthBaseParams.setMarginStart(0);
            widthBaseParams.setMarginEnd(0);
            heightBaseParams.gravity = Gravity.END;
            heightBaseParams.setMarginStart(mScreenSize.getWidth() / 2 + diverHeight);
            heightBaseParams.setMarginEnd(0);

            widthBaseFL.setLayoutParams(widthBaseParams);
            heightBaseFL.setLayoutParams(heightBaseParams);
        }

        // A real triple device switching layers moves by one half-area height. Every other case
        // moves by the current height of the upper area. The divider height is added so the lower
        // screens travel across the gap as well.
        int topValue = !fakeTripleCameraDevice && changeTopFL ? defaultDisplayHeight : mBinding.displayAreaUpFl.getHeight();
        final int maxValue = topValue + diverHeight;
        // Both lower frames share one top margin, taken from whichever frame the top index
        // selects. Every frame of the animation sets both to that start plus the offset, so they
        // stay aligned.
        int maxW = top == 1 ? widthBaseParams.topMargin : heightBaseParams.topMargin;
        mBinding.diverView.setVisibility(dualCameraStyle ? View.GONE : View.VISIBLE);
        mBinding.diverView1.setVisibility(dualCameraStyle ? View.GONE : View.VISIBLE);
        FrameLayout.LayoutParams diverParams = (FrameLayout.LayoutParams) mBinding.diverView1.getLayoutParams();
        // Starting padding for the play controls, which the animator then shifts by the same
        // offset as the screens. In the non-layer-switch real-triple case, the normal style
        // subtracts one half-area height and the dual-camera style adds one. The divider height is
        // subtracted in every case.
        final int maxPad = (!changeTopFL && !fakeTripleCameraDevice && !dualCameraStyle ? mBinding.playControlFl.getPaddingTop() - defaultDisplayHeight : mBinding.playControlFl.getPaddingTop())
                + (!changeTopFL && !fakeTripleCameraDevice && dualCameraStyle ? defaultDisplayHeight : 0)
                - diverHeight;

        // A 350 ms animation from 0 to the full travel distance.
        ValueAnimator anim = ValueAnimator.ofInt(0, maxValue).setDuration(350L);
        anim.addUpdateListener(valueAnimator -> {
            int value = (int) valueAnimator.getAnimatedValue();
            // 双目化样式下屏下移还原，否则下屏上移
            int offset = dualCameraStyle ? value : -value;
            widthBaseParams.topMargin = maxW + offset;
            heightBaseParams.topMargin = maxW + offset;
            widthBaseFL.setLayoutParams(widthBaseParams);
            heightBaseFL.setLayoutParams(heightBaseParams);

            // The divider sits one divider height above the lower screens.
            diverParams.topMargin = maxW + offset - diverHeight;
            mBinding.diverView1.setLayoutParams(diverParams);

            mBinding.playControlFl.setPaddingRelative(mBinding.playControlFl.getPaddingStart(), maxPad + offset, mBinding.playControlFl.getPaddingEnd(), mBinding.playControlFl.getPaddingBottom());
        });
        anim.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animator) {
                // The flag is true only while this animator runs, and is cleared on both end and
                // cancel.
                mInSurfaceChangeAnimation = true;
            }

            @Override
            public void onAnimationEnd(Animator animator) {
                // The root draw order is restored only after a layer switch in the normal style.
                if (changeTopFL && !dualCameraStyle) {
                    mBinding.rootFl.setShouldChangeOrder(false);
                }

                if (!dualCameraStyle) {
                    changeTriangleStyle();
                }

                mInSurfaceChangeAnimation = false;
            }

            @Override
            public void onAnimationCancel(Animator animator) {
                mInSurfaceChangeAnimation = false;
            }

            @Override
            public void onAnimationRepeat(Animator animator) {
            }
        });
        anim.start();

        // This runs as soon as the animation starts, not when it ends. It uses the style measured
        // before any layout change.
        updateFloatDisplayView(!dualCameraStyle);
    }

}
