/*
 * Drives a camera detection-area settings screen: a live video preview with a grid of cells and,
 * in line mode, drawn lines over it, plus an optional PIR panel showing a still thumbnail. The
 * view model posts action 1, 2 or 3, which picks the layouts to inflate from view stubs; then
 * initPlayer binds a live player to the display view of the layout inflated last. The surface
 * callback starts playback, and the first rendered frame sizes the grid, restores the saved cells
 * and lines, and marks the grid ready 500 ms later. On save, cells become one bitmask per row and
 * lines become percentages of the grid size, which go to the view model; action 4097 closes the
 * screen with RESULT_OK.
 */
package com.bravora.modulemain.x350.view;

import android.content.SharedPreferences;
import android.content.res.ColorStateList;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.PointF;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.ArrayMap;
import android.util.DisplayMetrics;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.view.ViewTreeObserver;
import android.view.WindowManager;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProvider;

import com.app.jagles.view.JAGLSurfaceView;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.load.resource.gif.GifDrawable;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.Target;
import com.nordatra.base.encryption.MD5Utils;
import com.nordatra.base.utils.util.JsonUtils;
import com.dalvafen.bussiness.device.base.MonitorDevice;
import com.dalvafen.bussiness.player.DevicePlayer;
import com.dalvafen.bussiness.player.RenderPipe;
import com.dalvafen.bussiness.player.listener.OnPlayErrorListener;
import com.dalvafen.bussiness.player.listener.OnRenderedFirstFrameListener;
import com.dalvafen.bussiness.player.listener.SurfaceCallback;
import com.dalvafen.http.pojo.device.ThumbInfo;
import com.bravora.commonutils.base.X35CommonActivity;
import com.bravora.commonutils.dialog.CommonTipDialog;
import com.bravora.commonutils.odm.ListConstants;
import com.bravora.commonutils.pojo.RemoteInfo;
import com.bravora.commonutils.pojo.Size;
import com.bravora.commonutils.utils.FileUtil;
import com.bravora.commonutils.utils.StatusBarUtils;
import com.bravora.commonutils.utils.ViewUtil;
import com.bravora.commonutils.weight.JAGridView;
import com.bravora.modulemain.R;
import com.bravora.modulemain.databinding.X35MainDevSettingDetectAreaBinding;
import com.bravora.modulemain.databinding.X35MainDevSettingDetectAreaCordonBinding;
import com.bravora.modulemain.databinding.X35MainDevSettingDetectAreaPirBinding;
import com.bravora.modulemain.dialog.DeleteLineTipDialog;
import com.bravora.modulemain.utils.EseeidPixelChangeConfigUtil;
import com.bravora.modulemain.x350.model.X35DevSettingDetectCordonAreaVM;
import com.bravora.modulesrc.SrcStringManager;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * <p>
 * Description: [区域拦截入口页面]
 */
public class X35DevSettingDetectCordonAreaActivity extends X35CommonActivity implements SurfaceCallback, OnRenderedFirstFrameListener, OnPlayErrorListener {
    //区域
    public static final int CORDON_MODE_RECT = 1;
    //拦截线
    public static final int CORDON_MODE_LINE = 2;


    /**
     * The page's root binding and the two stub layouts; pirBinding and cordonBinding stay null
     * until their stub is inflated, and several methods treat a null cordonBinding as the PIR-only
     * page.
     */
    private X35MainDevSettingDetectAreaBinding binding;
    private X35MainDevSettingDetectAreaPirBinding pirBinding;
    private X35MainDevSettingDetectAreaCordonBinding cordonBinding;
    private X35DevSettingDetectCordonAreaVM viewModel;

    /**
     * Null until initPlayer runs, so every lifecycle callback checks it before calling into the
     * player.
     */
    private DevicePlayer mLivePlayer;
    private RenderPipe mRenderPipe;
    /**
     * Display view of whichever layout was inflated last; in mode 3 the cordon layout is inflated
     * after the PIR one, so the video renders in the cordon layout's view.
     */
    private JAGLSurfaceView mGLSurfaceView;

    /**
     * Video resolution taken from the view model; both stay 0 when it reports none, and that
     * selects the 16:9 fallback in initPlayer.
     */
    private int mVideoWidth;
    private int mVideoHeight;

    /**
     * Created on the constructing thread and used for the guide auto-hide and the delayed
     * grid-ready step; onDestroy clears all of its pending messages.
     */
    private Handler mHandler = new Handler();

    /**
     * Kept as one instance so showGuide(false) can cancel the exact callback that was posted.
     */
    private final Runnable mHideGuideRunnable = () -> showGuide(false);

    private CommonTipDialog mTipsDialog;
    private CommonTipDialog mCheckAlertDialog;
    private DeleteLineTipDialog mDeleteTipDialog;

    /**
     * Holds CORDON_MODE_RECT or CORDON_MODE_LINE once the mode observer fires; before that it is
     * 0, which updateView, clearAll and showConfirmDialog handle through their non-rect branches.
     */
    private int mCurrentMode;
    // 当前加载模式，1：仅PIR区域 2：仅区域拦截 3：PIR区域与区域拦截
    private int mLoadMode;

    /**
     * Set by the first surface callback, so onResume only restarts a player whose surface already
     * exists.
     */
    private boolean mSurfaceCreated;
    /**
     * Becomes true 500 ms after the first frame; it stops the grid setup from running again and
     * turns on the empty-selection check in onClickSave.
     */
    private boolean mInitGridView;

    private JAGridView mGridView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The view model must exist before the camouflage checks below, so bindViewModel runs
        // straight after the content view is set.
        binding = DataBindingUtil.setContentView(this, R.layout.x35_main_dev_setting_detect_area);
        bindViewModel();
        binding.includeTitle.setTitle(getString(SrcStringManager.SRC_deviceSetting_Screen_detection_area));
        binding.includeTitle.ivTitleBack.setOnClickListener(v -> onClickBack());
        ViewUtil.fixBackRtlLayout(binding.includeTitle.ivTitleBack);
        binding.includeTitle.setRightText(getString(SrcStringManager.SRC_confirm));
        binding.includeTitle.tvTitleRight.setOnClickListener(v -> onClickSave());
        // Hidden here and shown only by initCordonLayout, so the PIR-only page has no confirm
        // button and leaves through back.
        binding.includeTitle.tvTitleRight.setVisibility(View.GONE);

        // Camouflage style swaps the background, tints the title bar and, when the X35 style flag
        // is on, lets content draw behind a transparent navigation bar.
        if (viewModel.isShowCamouflageStyle()) {
            if (ListConstants.X35_STYLE_ENABLED) {
                int uiOptions = getWindow().getDecorView().getSystemUiVisibility();
                int newUiOptions = uiOptions;

                // The hide-navigation layout flag lets the layout extend under the navigation bar,
                // which is then made transparent.
                newUiOptions |= View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION;
                getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
                // From Android Q the system may add a contrast scrim behind a transparent
                // navigation bar; turning enforcement off keeps it fully transparent.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    getWindow().setNavigationBarContrastEnforced(false);
                }
                getWindow().setNavigationBarColor(Color.TRANSPARENT);
                // Light navigation-bar icons need API 26 (O); older versions get only the layout
                // flag.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    newUiOptions |= (View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION);
                }
                getWindow().getDecorView().setSystemUiVisibility(newUiOptions);
            }

            binding.getRoot().setBackgroundResource(R.mipmap.setting_camo_img_bg);
            binding.includeTitle.tvTitle.setTextColor(getResources().getColor(R.color.src_white));
            binding.includeTitle.tvTitleRight.setTextColor(getResources().getColor(R.color.src_camouflage_light));
            binding.includeTitle.ivTitleBack.setColorFilter(getResources().getColor(R.color.src_white), PorterDuff.Mode.SRC_IN);
        }
    }

    /**
     * Creates the view model, passes it the launch intent and connects every LiveData it exposes
     * to this screen; the action observer is what starts the layout and player setup.
     */
    private void bindViewModel() {
        viewModel = new ViewModelProvider(this).get(X35DevSettingDetectCordonAreaVM.class);
        viewModel.initData(getIntent());
        viewModel.getAction().observe(this, action -> {
            switch (action.getAction()) {
                case 1:
                    // A ViewStub can be inflated only once, so each case checks isInflated and a
                    // repeated action leaves the screen as it is.
                    if (!binding.viewStubPir.isInflated()) {
                        mLoadMode = action.getAction();
                        initPirLayout();
                        initPlayer();
                    }
                    break;
                case 2:
                    if (!binding.viewStubCordon.isInflated()) {
                        mLoadMode = action.getAction();
                        initCordonLayout();
                        initPlayer();
                    }
                    break;
                case 3:
                    // Mode 3 needs both stubs uninflated; the PIR layout shows a still image while
                    // the cordon layout gets the live video.
                    if (!binding.viewStubPir.isInflated() && !binding.viewStubCordon.isInflated()) {
                        mLoadMode = action.getAction();
                        initPirLayout();
                        ThumbInfo thumbInfo = viewModel.getDeviceThumb();
                        // A device thumbnail with a path is loaded into the PIR image; otherwise
                        // the PIR video view is hidden and a bundled default image is shown until
                        // a frame capture replaces it.
                        if (thumbInfo != null && thumbInfo.getPath() != null) {
                            showPirThumb(thumbInfo.getPath());
                        } else {
                            pirBinding.displayView.setVisibility(View.GONE);
                            pirBinding.thumbIv.setVisibility(View.VISIBLE);
                            pirBinding.thumbIv.setImageResource(R.mipmap.pir_default_img);
                        }

                        // Inflated after the PIR layout, so initPlayer binds to the cordon display
                        // view.
                        initCordonLayout();
                        initPlayer();
                    }
                    break;
                // Any other action code is ignored.
                case 4097:
                    setResult(RESULT_OK);
                    finish();
                    break;
                default:
                    break;
            }
        });
        viewModel.selectAll.observe(this, v -> {
            // Ignored until the grid exists and has cells, which happens only after
            // setGridNumXAndY in onRenderedFirstFrame.
            if (mGridView == null) {
                return;
            }

            List<JAGridView.GridItem> gridViewItem = mGridView.getGridItem();
            if (gridViewItem.isEmpty()) {
                return;
            }

            mGridView.selectAllRect();
        });
        // clearAll clears at once, while clearAllDialog asks first through showConfirmDialog.
        viewModel.clearAll.observe(this, v -> clearAll());
        viewModel.clearAllDialog.observe(this, v -> showConfirmDialog());
        viewModel.getLoading().observe(this, loading -> {
            if (loading.isShow()) {
                showLoading(loading.getMsg());
            } else {
                dismissLoading();
            }
        });
        viewModel.getErrorMsg().observe(this, msg -> showErrorMsg(msg));
    }

    /**
     * Back goes through the same path as the title back arrow, which finishes without saving.
     */
    @Override
    public void onBackPressed() {
        onClickBack();
    }

    private void initPirLayout() {
        // The layout resource and inflate listener are set before inflate() so the listener fires
        // for this inflation.
        binding.viewStubPir.getViewStub().setLayoutResource(R.layout.x35_main_dev_setting_detect_area_pir);
        binding.viewStubPir.setOnInflateListener(new ViewStub.OnInflateListener() {
            @Override
            public void onInflate(ViewStub stub, View inflated) {
                if (StatusBarUtils.isStatusBarEnable(X35DevSettingDetectCordonAreaActivity.this)) {
                    StatusBarUtils.setRootViewFitsSystemWindows(X35DevSettingDetectCordonAreaActivity.this, true);
                }
            }
        });
        pirBinding = DataBindingUtil.getBinding(binding.viewStubPir.getViewStub().inflate());
        pirBinding.setLifecycleOwner(this);

        // Recorded so initPlayer can bind to this view; in mode 3 initCordonLayout overwrites it
        // afterwards.
        mGLSurfaceView = pirBinding.displayView;

        if (viewModel.isShowCamouflageStyle()) {
            pirBinding.getRoot().setBackgroundResource(R.color.transparent);
            pirBinding.tvTitle.setTextColor(getResources().getColor(R.color.src_camouflage_white_50));
            pirBinding.clContent.setBackgroundResource(R.color.src_camouflage_black_80);
            pirBinding.cvContent.setCardBackgroundColor(getResources().getColor(R.color.transparent));
            pirBinding.tvDescription.setTextColor(getResources().getColor(R.color.src_white));
        }
    }

    private void initCordonLayout() {
        // Showing the confirm button here makes saving possible only when the cordon layout
        // exists.
        binding.includeTitle.tvTitleRight.setVisibility(View.VISIBLE);
        binding.viewStubCordon.setOnInflateListener(new ViewStub.OnInflateListener() {
            @Override
            public void onInflate(ViewStub stub, View inflated) {
                if (StatusBarUtils.isStatusBarEnable(X35DevSettingDetectCordonAreaActivity.this)) {
                    StatusBarUtils.setRootViewFitsSystemWindows(X35DevSettingDetectCordonAreaActivity.this, true);
                }
            }
        });
        binding.viewStubCordon.getViewStub().setLayoutResource(R.layout.x35_main_dev_setting_detect_area_cordon);
        cordonBinding = DataBindingUtil.getBinding(binding.viewStubCordon.getViewStub().inflate());
        cordonBinding.setLifecycleOwner(this);
        // The cordon layout binds directly to the view model, so its controls read and write
        // view-model state.
        cordonBinding.setVm(viewModel);

        mGLSurfaceView = cordonBinding.displayView;

        // The grid must be set up before the mode observer is registered, since the observer calls
        // mGridView at once if a value is already present.
        initGridView();
        viewModel.mode.observe(this, s -> {
            // "region" selects cell mode and hides any guide; "line" syncs the grid's cell status
            // before enabling line drawing and may show the one-time guide.
            if (TextUtils.equals(s, "region")) {
                mCurrentMode = CORDON_MODE_RECT;
                updateView();
                showGuide(false);
            } else if (TextUtils.equals(s, "line")) {
                mGridView.syncGridItemStatus();
                mCurrentMode = CORDON_MODE_LINE;
                checkGuide();
                updateView();
            }
        });

        if (viewModel.isShowCamouflageStyle()) {
            cordonBinding.getRoot().setBackgroundResource(R.color.transparent);
            cordonBinding.tvTitle.setTextColor(getResources().getColor(R.color.src_camouflage_white_50));
            cordonBinding.text1.setTextColor(getResources().getColor(R.color.src_white));
            cordonBinding.sbCustom.updateCheckColor(getResources().getColor(R.color.src_camouflage));
            cordonBinding.clContent.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.src_camouflage_black_80)));
            cordonBinding.tvArea.setTextColor(getResources().getColor(R.color.src_white));
            cordonBinding.tvCordon.setTextColor(getResources().getColor(R.color.src_white));
            cordonBinding.ivAreaSelect.setImageResource(R.mipmap.setting_camo_list_select_hig);
            cordonBinding.ivCordonSelect.setImageResource(R.mipmap.setting_camo_list_select_hig);
            cordonBinding.tvAreaDes.setTextColor(getResources().getColor(R.color.src_camouflage_white_50));
            cordonBinding.tvCordonDes.setTextColor(getResources().getColor(R.color.src_camouflage_white_50));
            cordonBinding.tvSelectAll.setTextColor(getResources().getColor(R.color.src_camouflage_light));
            cordonBinding.tvClear.setTextColor(getResources().getColor(R.color.src_camouflage_light));
        }
    }

    /**
     * Wires the grid's callback and makes the touched and untouched cell fills transparent.
     */
    private void initGridView() {
        mGridView = cordonBinding.gridView;
        mGridView.setCallback(mGridViewCallback);
        mGridView.setCordonTouchedGridColor(Color.TRANSPARENT);
        mGridView.setUnTouchedGridColor(Color.TRANSPARENT);
        mGridView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Between finger down and up the scroll view may not intercept, so drags draw on
                // the grid instead of scrolling the page.
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    cordonBinding.scrollView.requestDisallowInterceptTouchEvent(true);
                } else if (event.getAction() == MotionEvent.ACTION_UP) {
                    cordonBinding.scrollView.requestDisallowInterceptTouchEvent(false);
                }
                // Returning false leaves the grid's own touch handling in place.
                return false;
            }
        });
    }

    private void initPlayer() {
        // Needs mGLSurfaceView from a layout init, so it must run after initPirLayout or
        // initCordonLayout.
        mLivePlayer = (DevicePlayer) viewModel.getDevice().createLivePlayer(mGLSurfaceView.hashCode());
        mRenderPipe = mLivePlayer.bindSurfaceView(mGLSurfaceView);
        mRenderPipe.disableOSDTexture();
        mRenderPipe.setSurfaceCallback(this);
        mLivePlayer.setOnRenderedFirstFrameListener(this);
        mLivePlayer.setOnPlayErrorListener(this);
        // Each successful capture in mode 3 reloads the PIR image from the same cache path that
        // onRenderedFirstFrame writes to.
        mLivePlayer.addCaptureCallback((success, channel, extra) -> {
            if (success && mLoadMode == 3) {
                showPirThumb(FileUtil.getCacheThumbDir() + MD5Utils.encode("pir_battery".getBytes(StandardCharsets.UTF_8)));
            }
        });

        viewModel.adaptivePlayerCropMode(mLivePlayer);

        // Stream state and type are committed only for the current channel.
        ArrayMap<Integer, Boolean> streamState = new ArrayMap<>();
        streamState.put(viewModel.getCurrentChannel(), true);
        ArrayMap<Integer, Integer> streamType = new ArrayMap<>();
        streamType.put(viewModel.getCurrentChannel(), 0);
        mLivePlayer.getProperty()
                .put("PROP_STREAM_STATE", streamState)
                .put("PROP_STREAM_TYPE", streamType)
                .commit();
        // 屏蔽播放Surface手势
        mGLSurfaceView.setOnTouchListener((v, event) -> false);
        mRenderPipe.enableDoubleClick(false);

        Integer[] resolution = viewModel.getVideoResolution();
        if (resolution != null) {
            mVideoWidth = resolution[0];
            // The view model may adjust the reported height before it is used for the preview
            // size.
            mVideoHeight = viewModel.adaptiveVideoHeight(resolution[1]);
        }

        DisplayMetrics displayMetrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        // Preview width is the screen width minus 24 dp; at density 3 on a 1080 px screen that is
        // 1080 - 72 = 1008 px.
        int videoViewWidth = displayMetrics.widthPixels - dp(24);
        int videoViewHeight;
        if (mVideoWidth != 0 && mVideoHeight != 0) {
            // Height keeps the video ratio: 1920x1080 video gives 1008 / 1920 * 1080 = 567 px, the
            // same as the 16:9 fallback of 1008 * 0.5625.
            videoViewHeight = (int) (((float) videoViewWidth / (float) mVideoWidth) * (float) mVideoHeight);
        } else {
            // 以16:9的比例进行录像预览区域大小设置
            videoViewHeight = (int) ((float) videoViewWidth * 0.5625f);
        }

        // Only the containers of inflated layouts are resized; in mode 3 both get the same size.
        if (cordonBinding != null) {
            ViewGroup.LayoutParams layoutParams = cordonBinding.contentViewFl.getLayoutParams();
            layoutParams.width = videoViewWidth;
            layoutParams.height = videoViewHeight;
            cordonBinding.contentViewFl.setLayoutParams(layoutParams);
        }

        if (pirBinding != null) {
            ViewGroup.LayoutParams layoutParams = pirBinding.displayContainer.getLayoutParams();
            layoutParams.width = videoViewWidth;
            layoutParams.height = videoViewHeight;
            pirBinding.displayContainer.setLayoutParams(layoutParams);

            layoutParams = pirBinding.maskView.getLayoutParams();
            layoutParams.width = videoViewWidth;
            // The PIR mask covers 70% of the preview height, 396 px for a 567 px preview.
            layoutParams.height = (int) (videoViewHeight * 0.7f);
            pirBinding.maskView.setLayoutParams(layoutParams);
        }

        mGLSurfaceView.setViewAspect(1.0f);
        mRenderPipe.setSplit(0);
    }

    private boolean checkGuide() {
        // The flag is cleared on the first read, so the guide shows once for as long as the
        // cordon_setting preferences keep it.
        SharedPreferences sharedPreferences = getSharedPreferences("cordon_setting", MODE_PRIVATE);
        boolean isFirst = sharedPreferences.getBoolean("isFirst", true);
        sharedPreferences.edit().putBoolean("isFirst", false).apply();
        if (isFirst) {
            showGuide(true);
            return true;
        }
        return false;
    }

    /**
     * Hides the guide and cancels its pending auto-hide, or shows it with its tip text and
     * animated image; it does nothing on the PIR-only page.
     */
    private void showGuide(boolean show) {
        if (cordonBinding == null) {
            return;
        }
        if (!show) {
            cordonBinding.contentViewGuideRl.setVisibility(View.GONE);
            // This clears only the pending guide hide task on mHandler.
            mHandler.removeCallbacks(mHideGuideRunnable);
            return;
        }
        cordonBinding.contentViewGuideRl.setVisibility(View.VISIBLE);
        cordonBinding.cordonGuideTipIv.setText(getSourceString(SrcStringManager.SRC_devicesetting_draw_warn_line));
        Glide.with(this).load(R.mipmap.icon_warn_line_guide).listener(new RequestListener<Drawable>() {
            @Override
            public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                return false;
            }

            @Override
            public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                // Only a GIF gets three loops and a hide scheduled 9 seconds later; any other
                // drawable stays until the mode changes to region or a later hide.
                if (resource instanceof GifDrawable) {
                    ((GifDrawable) resource).setLoopCount(3);
                    mHandler.postDelayed(mHideGuideRunnable, 9000L);
                }
                return false;
            }
        }).into(cordonBinding.guideIv);
    }

    /**
     * Rebuilds cell states from the saved grid: size[0] is the row count, size[1] the column
     * count, and each row's long holds one bit per column with the leftmost column in the highest
     * used bit.
     */
    private void initMotionArea() {
        if (cordonBinding == null) {
            return;
        }

        List<JAGridView.GridItem> gridViewItem = mGridView.getGridItem();
        if (gridViewItem.size() == 0) {
            return;
        }
        Integer[] size = viewModel.getMotionAreaRect();
        List<Long> listGrid = viewModel.getMotionAreaGrid();
        int index = 0;
        for (int i = 0; i < size[0]; ++i) {
            long row = listGrid.get(i);
            for (int j = 0; j < size[1]; ++j) {
                // With 4 columns, a row value of 11 (binary 1011) gives status 11 to columns 0, 2
                // and 3 and status 10 to column 1; cells are filled row by row through one running
                // index.
                if (((row >> ((size[1]) - 1 - j)) & 0b1) == 1) {
                    gridViewItem.get(index).setStatus(11);
                } else {
                    gridViewItem.get(index).setStatus(10);
                }
                index++;
            }
        }
        mGridView.invalidate();
    }

    /**
     * Switches the grid between cell and line editing and moves the clear button: bias 0.75 in
     * rect mode, 0.5 in line mode.
     */
    private void updateView() {
        if (cordonBinding != null) {
            ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) cordonBinding.tvClear.getLayoutParams();
            if (mCurrentMode == CORDON_MODE_RECT) {
                mGridView.enableCordonMode(false);
                layoutParams.horizontalBias = 0.75f;
            } else {
                layoutParams.horizontalBias = 0.5f;
                mGridView.enableCordonMode(true);
            }
            cordonBinding.tvClear.setLayoutParams(layoutParams);
        }
    }

    /**
     * True when the grid holds at least one line; false on the PIR-only page.
     */
    private boolean isLineNotEmpty() {
        if (cordonBinding == null) {
            return false;
        }
        return mGridView.getLineItem() != null && mGridView.getLineItem().size() != 0;
    }

    /**
     * Scans cells row by row and returns on the first one with status 11, the status updateData
     * encodes as a set bit.
     */
    private boolean isRectNotEmpty() {
        if (cordonBinding == null) {
            return false;
        }
        List<JAGridView.GridItem> gridViewItem = mGridView.getGridItem();
        if (gridViewItem.size() == 0) {
            return false;
        }
        Integer[] size = viewModel.getMotionAreaRect();
        int index = 0;
        for (int i = 0; i < size[0]; ++i) {
            for (int j = 0; j < size[1]; ++j) {
                if (gridViewItem.get(index).getStatus() == 11) {
                    return true;
                }
                index++;
            }
        }
        return false;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The first start comes from onSurfaceCreated; here playback resumes only after a pause,
        // once the surface exists.
        if (mSurfaceCreated && mLivePlayer != null) {
            mLivePlayer.start();
        }
    }

    @Override
    protected void onPause() {
        // The player is stopped before the base class pauses, so no frames render while the screen
        // is in the background.
        if (mLivePlayer != null) {
            mLivePlayer.stop();
        }
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        if (mLivePlayer != null) {
            // Releases the player and drops every pending handler task, so neither the guide hide
            // nor the delayed grid-ready step runs after destruction.
            mLivePlayer.release(true);
        }
        mHandler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    @Override
    public void onSurfaceCreated(int index, int count) {
        mSurfaceCreated = true;
        mRenderPipe.setScreenCount(viewModel.getChannelCount());
        mRenderPipe.enableKeepAspect(true, viewModel.getCurrentChannel());
        mRenderPipe.showLoading(viewModel.getCurrentChannel());
        mRenderPipe.setBorderColor(Color.TRANSPARENT, 0);
        // Channel 0 is not selected explicitly.
        if (viewModel.getCurrentChannel() > 0) {
            mRenderPipe.selectScreen(viewModel.getCurrentChannel());
        }
        mLivePlayer.start();
        viewModel.onSurfaceCreated();
    }

    @Override
    public void onRenderedFirstFrame(MonitorDevice monitorDevice, int channel) {
        if (cordonBinding != null && !mInitGridView) {
            Integer[] size = viewModel.getMotionAreaRect();
            if (size == null || size.length == 0) {
                return;
            }
            // Columns are passed as X and rows as Y, matching the size[1] and size[0] order used
            // by the encode and decode loops.
            mGridView.setGridNumXAndY(size[1], size[0]);
            // Posting to the grid runs the restore after the grid has processed its new
            // dimensions, and shows the grid only then.
            mGridView.post(new Runnable() {
                @Override
                public void run() {
                    if (mCurrentMode == CORDON_MODE_LINE) {
                        checkGuide();
                    }
                    initData();
                    mGridView.setVisibility(View.VISIBLE);
                }
            });

            // The grid counts as ready only after this delay, so a save in the first 500 ms skips
            // the empty-selection dialog.
            mHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    mInitGridView = true;
                    viewModel.onRealPlay();
                }
            }, 500);

        }

        // In mode 3 a frame is captured to the fixed cache path so the PIR panel can show a
        // current still image.
        if (mLoadMode == 3) {
            Size realSize = mRenderPipe.getFrameSize(channel);
            if (realSize != null) {
                // The frame height is multiplied by the number of stacked camera images: 4, 3 or
                // 2, checked in that order.
                if (viewModel.getDeviceWrapper().isQuadrupleCameraDevice()) {
                    realSize.setHeight(realSize.getHeight() * 4);
                } else if (viewModel.getDeviceWrapper().isRealTripleCameraDevice()) {
                    realSize.setHeight(realSize.getHeight() * 3);
                } else if (viewModel.getDeviceWrapper().isDualCameraDevice()) {
                    realSize.setHeight(realSize.getHeight() * 2);
                }
            }
            // The capture size comes from the adjusted frame size through the device's
            // pixel-change settings.
            Size boxSize = EseeidPixelChangeConfigUtil.getOutputSize(viewModel.getDeviceWrapper(), realSize, false);
            mLivePlayer.capture(FileUtil.getCacheThumbDir() + MD5Utils.encode("pir_battery".getBytes(StandardCharsets.UTF_8)), 1234, channel, boxSize.getWidth(), boxSize.getHeight());
        }
    }

    @Override
    public void onPlayError(MonitorDevice monitorDevice, int error, int channel) {
        // Error code 10 removes the loading indicator on that channel and 6 shows it again; other
        // codes are ignored.
        if (error == 10) {
            mRenderPipe.dismissLoading(channel);
        } else if (error == 6) {
            mRenderPipe.showLoading(channel);
        }
    }

    /**
     * Restores cells at once, then restores lines on a later layout pass, once the grid has a
     * measured size to scale the stored percentages against.
     */
    private void initData() {
        initMotionArea();
        mGridView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // Layout passes before measurement are skipped and the listener stays attached.
                if (mGridView.getMeasuredWidth() <= 0 || mGridView.getMeasuredHeight() <= 0) {
                    return;
                }
                List<JAGridView.LineItem> lineItems = mGridView.getLineItem();
                List<RemoteInfo.LineClass> lines = JsonUtils.fromJsonToList(viewModel.getMotionAreaLine(), RemoteInfo.LineClass.class);
                if (lines != null) {
                    for (int i = 0; i < lines.size(); ++i) {
                        JAGridView.LineItem item = new JAGridView.LineItem();
                        RemoteInfo.LineClass lineClass = lines.get(i);
                        // Stored coordinates are percentages: beginX 25 on an 800 px wide grid
                        // gives 200 px.
                        item.setStartPoint(new PointF((lineClass.getBeginX() / 100f) * mGridView.getMeasuredWidth(), (lineClass.getBeginY() / 100f) * mGridView.getMeasuredHeight()));
                        item.setEndPoint(new PointF((lineClass.getEndX() / 100f) * mGridView.getMeasuredWidth(), (lineClass.getEndY() / 100f) * mGridView.getMeasuredHeight()));
                        lineItems.add(item);
                    }
                    if (mCurrentMode == CORDON_MODE_LINE) {
                        mGridView.enableCordonMode(true);
                    }
                    // The listener removes itself only when the stored JSON parsed to a list; if
                    // parsing gives null it keeps running on every layout pass.
                    mGridView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                }
            }
        });
        mGridView.invalidate();
    }

    /**
     * Encodes the grid and lines into the view model; it returns false and writes nothing while
     * the grid is unmeasured.
     */
    private boolean updateData() {
        if (mGridView.getMeasuredHeight() == 0 || mGridView.getMeasuredWidth() == 0) {
            return false;
        }
        Integer[] size = viewModel.getMotionAreaRect();
        List<Long> listGrid = new ArrayList<>();
        List<JAGridView.GridItem> gridViewItem = mGridView.getGridItem();
        int status, index = 0;
        for (int i = 0; i < size[0]; ++i) {
            long row = 0;
            for (int j = 0; j < size[1]; ++j) {
                status = gridViewItem.get(index).getStatus();
                if (status == 11) {
                    // Column j sets bit (columns - 1 - j): with 4 columns, cells set, not set,
                    // set, set give 8 + 2 + 1 = 11.
                    row += 1L << ((size[1]) - 1 - j);
                }
                index++;
            }
            listGrid.add(row);
        }
        viewModel.setAreaGrid(listGrid);

        // Lines are collected only in line mode; in rect mode an empty list is stored, so saving
        // in rect mode drops the lines.
        List<RemoteInfo.LineClass> lineClass = new ArrayList<>();
        if (mCurrentMode == CORDON_MODE_LINE) {
            List<JAGridView.LineItem> lineItems = mGridView.getLineItem();
            RemoteInfo.LineClass info;
            for (JAGridView.LineItem item : lineItems) {
                info = new RemoteInfo.LineClass();
                // Pixels become percentages of the measured size: x = 200 on an 800 px grid stores
                // 25.
                info.setBeginX(item.getStartPoint().x * 100 / mGridView.getMeasuredWidth());
                info.setBeginY(item.getStartPoint().y * 100 / mGridView.getMeasuredHeight());
                info.setEndX(item.getEndPoint().x * 100 / mGridView.getMeasuredWidth());
                info.setEndY(item.getEndPoint().y * 100 / mGridView.getMeasuredHeight());
                lineClass.add(info);
            }
        }
        viewModel.setCordonLine(lineClass);
        return true;
    }

    private void onClickBack() {
        finish();
    }

    private void onClickSave() {
        // The PIR-only page has nothing to save and just closes.
        if (cordonBinding == null) {
            onClickBack();
            return;
        }
        // Once the grid is ready, an empty selection in the current mode opens a dialog instead of
        // saving.
        if (mInitGridView && (mCurrentMode == CORDON_MODE_RECT && !isRectNotEmpty()) || (mInitGridView && mCurrentMode == CORDON_MODE_LINE && !isLineNotEmpty())) {
            showEmptyDialog();
        } else {
            // If the grid is still unmeasured nothing is saved and the screen closes.
            if (updateData()) {
                viewModel.saveCordonConfig();
            } else {
                onClickBack();
            }
        }
    }

    private void showEmptyDialog() {
        // The dialog is built and styled once; later calls reuse it and only refresh its text and
        // button listener.
        if (mTipsDialog == null) {
            mTipsDialog = new CommonTipDialog(this);
            mTipsDialog.show();
            mTipsDialog.mTitleTv.setVisibility(View.GONE);
            mTipsDialog.setTitleTopMargin(14);
            mTipsDialog.setCanceledOnTouchOutside(false);

            mTipsDialog.mContentTv.setTextColor(getResources().getColor(R.color.src_text_c1));
            mTipsDialog.mContentTv.setTextSize(16);
            mTipsDialog.setContentMargins(10, 15, 10, 15);

            mTipsDialog.mCancelBtn.setText(SrcStringManager.SRC_confirm);
            mTipsDialog.mCancelBtn.setTextColor(getResources().getColor(R.color.src_c83));
            mTipsDialog.mConfirmBtn.setText(getString(SrcStringManager.SRC_devicesetting_Continue_to_set_up));
            mTipsDialog.mConfirmBtn.setTextColor(0xff2680eb);
        }
        mTipsDialog.mContentTv.setText(getString(SrcStringManager.SRC_devicesetting_not_successfully_set_detection));
        // This button, labelled confirm, saves a full-frame area: it asks the view model for area
        // mode, selects every cell, encodes the grid and saves.
        mTipsDialog.mCancelBtn.setOnClickListener(v -> {
            if (mTipsDialog.isShowing()) {
                mTipsDialog.dismiss();
                viewModel.onClickArea();
                // Cells must be selected before updateData so every bit in each row is encoded as
                // set.
                mGridView.selectAllRect();
                updateData();
                viewModel.saveCordonConfig();
            }
        });
        if (!mTipsDialog.isShowing()) {
            mTipsDialog.show();
        }
    }

    private void showConfirmDialog() {
        // The dialog is built once; on later calls only its text is refreshed, since the current
        // mode may have changed between calls.
        if (mCheckAlertDialog == null) {
            mCheckAlertDialog = new CommonTipDialog(this);
            mCheckAlertDialog.show();
            mCheckAlertDialog.mContentTv.setText(mCurrentMode == CORDON_MODE_RECT ? getSourceString(SrcStringManager.SRC_devicesetting_clear_all_detection_area) : getSourceString(SrcStringManager.SRC_devicesetting_clear_all_cordon));
            mCheckAlertDialog.mConfirmBtn.setText(getSourceString(SrcStringManager.SRC_person_setting_preview_Clear));
            mCheckAlertDialog.mConfirmBtn.setTextColor(getResources().getColor(R.color.src_text_c34));
            mCheckAlertDialog.mCancelBtn.setText(getSourceString(SrcStringManager.SRC_cancel));
            mCheckAlertDialog.setContentMargins(-1, 40, -1, 46);
            mCheckAlertDialog.setClickListener(new CommonTipDialog.ClickListener() {
                @Override
                public void confirm(View view) {
                    // Confirm clears the data of the current mode only.
                    clearAll();
                }

                @Override
                public void cancel(View view) {
                    mCheckAlertDialog.dismiss();
                }

                @Override
                public void dismiss(boolean isCancel) {

                }
            });
        } else {
            mCheckAlertDialog.show();
            mCheckAlertDialog.mContentTv.setText(mCurrentMode == CORDON_MODE_RECT ? getSourceString(SrcStringManager.SRC_devicesetting_clear_all_detection_area) : getSourceString(SrcStringManager.SRC_devicesetting_clear_all_cordon));
        }
    }

    private void clearAll() {
        // Rect mode clears the stored grid and resets the grid view; line mode deletes all lines
        // and clears the stored lines.
        if (mCurrentMode == CORDON_MODE_RECT) {
            viewModel.setAreaGrid(Collections.emptyList());
            mGridView.reset();
        } else {
            mGridView.deleteAllLine();
            viewModel.setCordonLine(Collections.emptyList());
        }
    }

    private void showPirThumb(String path) {
        // Only mode 3 with an inflated PIR layout shows a thumbnail; other calls do nothing.
        if (mLoadMode != 3 || !binding.viewStubPir.isInflated()) {
            return;
        }
        // Swaps the PIR video view for the image view, then loads the file as a bitmap.
        pirBinding.thumbIv.post(() -> {
            pirBinding.displayView.setVisibility(View.GONE);
            pirBinding.thumbIv.setVisibility(View.VISIBLE);
            Glide.with(X35DevSettingDetectCordonAreaActivity.this)
                    .asBitmap()
                    .load(path)
                    .apply(RequestOptions.skipMemoryCacheOf(true).diskCacheStrategy(DiskCacheStrategy.NONE))
                    .override(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL)
                    .addListener(new RequestListener<Bitmap>() {
                        @Override
                        public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Bitmap> target, boolean isFirstResource) {
                            return false;
                        }

                        @Override
                        public boolean onResourceReady(Bitmap resource, Object model, Target<Bitmap> target, DataSource dataSource, boolean isFirstResource) {
                            // The bitmap is adapted by the view model and set on the image view
                            // through a post, checking isFinishing again before loading it.
                            if (!isFinishing()) {
                                Bitmap bitmap = viewModel.adaptiveBitmapThumb(resource);
                                if (bitmap != null && pirBinding != null) {
                                    pirBinding.thumbIv.post(() -> {
                                        if (isFinishing()) {
                                            return;
                                        }
                                        Glide.with(X35DevSettingDetectCordonAreaActivity.this)
                                                .load(bitmap)
                                                .into(pirBinding.thumbIv);
                                    });
                                }
                            }
                            return false;
                        }
                    })
                    .submit();
        });
    }

    private final JAGridView.JAGridViewCallback mGridViewCallback = new JAGridView.JAGridViewCallback() {
        @Override
        public void onGirdStateChange(boolean isNotEmpty) {
        }

        @Override
        public void onGridStatusChange(JAGridView.GridItem item, boolean byUser) {

        }

        @Override
        public boolean onLineWillChange(int lineCount) {
            // Adding is refused once the count reaches the view model's maximum, and the limit is
            // shown in the error message.
            if (lineCount >= viewModel.getMotionAreaMaxLine()) {
                String tips = getSourceString(SrcStringManager.SRC_devicesetting_up_to_4_warn_line);
                showErrorMsg(String.format(tips, viewModel.getMotionAreaMaxLine()));
                return false;
            }

            return true;
        }

        @Override
        public void onDeleteLine(JAGridView.LineItem line) {
            if (mDeleteTipDialog == null) {
                mDeleteTipDialog = new DeleteLineTipDialog(X35DevSettingDetectCordonAreaActivity.this);
            }
            // The listener is set again on each request so it deletes the line passed to this
            // call; only a result of -1 dismisses the dialog and deletes it.
            mDeleteTipDialog.setListener(which -> {
                if (which == -1) {
                    mDeleteTipDialog.dismiss();
                    mGridView.deleteLine(line);
                }
            });
            mDeleteTipDialog.show();
        }

        @Override
        public void onAddLine() {

        }
    };

    private Bitmap cropBitmap(Bitmap origin, boolean isUp) {
        if (origin == null) {
            return null;
        }
        if (isUp) {
            return Bitmap.createBitmap(origin, 0, 0, origin.getWidth(), origin.getHeight() / 2, new Matrix(), true);
        }

        return Bitmap.createBitmap(origin, 0, origin.getHeight() / 2, origin.getWidth(), origin.getHeight() / 2, new Matrix(), true);
    }

    @Override
    protected void initStatusBar() {
        // Reads the view model, so it depends on bindViewModel having run; camouflage style uses a
        // transparent, translucent status bar with light content.
        if (viewModel.isShowCamouflageStyle()) {
            if (!StatusBarUtils.isStatusBarEnable(this)) {
                return;
            }
            StatusBarUtils.setRootViewFitsSystemWindows(this, true);
            StatusBarUtils.setTranslucentStatus(this);
            StatusBarUtils.setStatusBarColor(this, getResources().getColor(R.color.common_utils_transparent));
            StatusBarUtils.setStatusBarDarkTheme(this, false);
        } else {
            super.initStatusBar();
        }
    }
}
