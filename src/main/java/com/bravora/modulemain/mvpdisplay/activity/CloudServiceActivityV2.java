/*
 * Shows the cloud-storage state of one device channel and lets the user switch automatic cloud
 * upload on or off, change channel, renew, cancel auto-renewal, and open the order, explanation,
 * help and download pages. The activity is the view half of an MVP pair: init finds the device
 * from the "uid_key" extra, initData picks one of three presenter classes by device kind, and
 * afterPresenterInited starts checkCloudStatus, after which the presenter fills the screen through
 * the show* callbacks. A loading dialog is raised before each presenter request and hidden through
 * dismissLoading. Auto-renewal state is held in mUserContractItem, which is re-read from the
 * presenter after the contract list loads and after each cloud-info update. Returning from the
 * store with REQ_RENEW and RESULT_OK reloads the status.
 */
package com.bravora.modulemain.mvpdisplay.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.TranslateAnimation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;
import androidx.core.text.TextUtilsCompat;

import com.app.hubert.guide.NewbieGuide;
import com.app.hubert.guide.core.Controller;
import com.app.hubert.guide.listener.OnGuideChangedListener;
import com.app.hubert.guide.listener.OnLayoutInflatedListener;
import com.app.hubert.guide.model.GuidePage;
import com.app.hubert.guide.model.HighLight;
import com.app.hubert.guide.model.HighlightOptions;
import com.bradelor.moduleperson.widget.SelectListFragmentV2;
import com.nordatra.base.utils.view.DisplayUtil;
import com.dalvafen.http.http.response.JAResultListener;
import com.dalvafen.http.pojo.cloud.GetUserContractInfo;
import com.dalvafen.modulelist.manager.DeviceListManager;
import com.dalvafen.modulelist.pojo.wrapper.DeviceWrapper;
import com.bravora.commonutils.databinding.CommonIncludeTitleActivityBinding;
import com.bravora.commonutils.dialog.AlertDialog;
import com.bravora.commonutils.dialog.LoadingDialog;
import com.bravora.commonutils.mvpbase.BaseMVPActivity;
import com.bravora.commonutils.odm.JAHelp;
import com.bravora.commonutils.odm.ListConstants;
import com.bravora.commonutils.odm.ReferConstant;
import com.bravora.commonutils.router.RouterUtil;
import com.bravora.commonutils.utils.ServerErrorCodeToString;
import com.bravora.commonutils.utils.StatusBarUtils;
import com.bravora.commonutils.weight.JAToast;
import com.bravora.commonutils.weight.JAToast2;
import com.bravora.commonutils.weight.SwitchButton;
import com.bravora.modulemain.R;
import com.bravora.modulemain.databinding.MainActivityCloudServiceLayoutBinding;
import com.bravora.modulemain.dialog.CancelAutoRenewDialog;
import com.bravora.modulemain.helper.UserContractHelper;
import com.bravora.modulemain.helper.log.CloudServicesLogCollector;
import com.bravora.modulemain.helper.log.CloudServicesLogger;
import com.bravora.modulemain.mvpdisplay.contact.CloudServiceContact;
import com.bravora.modulemain.mvpdisplay.presenter.CloudServicePresenter;
import com.bravora.modulemain.mvpdisplay.presenter.LvCloudServicePresenter;
import com.bravora.modulemain.mvpdisplay.presenter.VNCloudServicePresenter;
import com.bravora.modulesrc.SrcStringManager;

import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

public class CloudServiceActivityV2 extends BaseMVPActivity<MainActivityCloudServiceLayoutBinding> implements CloudServiceContact.IView {

    /**
     * Request code for the store page, passed by onRenewClicked (through the presenter) and
     * onPastExpiredRechargeClick; onActivityResult reloads the cloud status only for this code.
     */
    private static final int REQ_RENEW = 0x4D2;

    /**
     * Set in initData to one of three presenter classes; every click handler and dialog callback
     * calls into it, so it must exist before any of them run.
     */
    private CloudServiceContact.Presenter mCloudServicePresenter;
    private DeviceWrapper mDeviceWrapper;
    /**
     * Zero-based channel index taken from the "channel" extra, default 0; the screen shows it as
     * index + 1. It changes only when the user picks a channel that already has cloud service.
     */
    private int mChannel;
    /**
     * One collector for the whole activity; the presenter reaches it through getLogger, and its
     * entries are uploaded once in onDestroy.
     */
    private final CloudServicesLogCollector mCloudServicesLogger = new CloudServicesLogger();

    /**
     * Handle of the guide overlay, cleared both when the highlight is tapped and in onRemoved, so
     * onDestroy only removes an overlay that is still up.
     */
    private Controller mGuidanceController;

    /**
     * Created on the first channel tap; showChannelConfig adds items to it, so it must already
     * exist when the presenter calls that method, which showChannelSelectDialog ensures by
     * creating it before calling configChannelOption.
     */
    private SelectListFragmentV2 mSelectChannelDialog;

    private AlertDialog mAlertDialog;
    private AlertDialog mCloseCloudDialog;
    private AlertDialog mNoCloudDialog;
    private LoadingDialog mLoadingDialog;

    private AlertDialog mMigrationDialog;

    /**
     * Time of the last finger release on the upload switch, used by the change listener to tell
     * user toggles from changes made in code.
     */
    private long mTimeOfReleaseSwitch;

    private AlertDialog mOpenChannelPIRDialog;
    private AlertDialog mOpenMotionDialog;

    /**
     * True only when the "from" extra equals 49; it shows the download entry and selects a
     * different refer tag in onRenewClicked.
     */
    private boolean isFromCloudEventDisplay = false;
    /**
     * Auto-renew contract for this device and channel, or null; when non-null the
     * cancel-auto-renewal row is shown and the total-day text is replaced by the auto-renewal
     * label.
     */
    private GetUserContractInfo.UserContractItem mUserContractItem;

    @Override
    protected MainActivityCloudServiceLayoutBinding bindView() {
        return MainActivityCloudServiceLayoutBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void addPresenters() {
        addToPresenters(mCloudServicePresenter);
    }

    @Override
    protected void init() {
        // The id is resolved against the device list; an unknown id finishes the activity before
        // initData, so no presenter is created in that case.
        String eseeId = getIntent().getStringExtra("uid_key");
        DeviceWrapper deviceWrapper = DeviceListManager.getDefault().findDevice(eseeId);
        if (deviceWrapper == null) {
            finish();
            return;
        }
        this.mDeviceWrapper = deviceWrapper;

        // initData must run first: initView reads isFromCloudEventDisplay and, through
        // refreshCancelAutoRenewItem, mUserContractItem, both set in initData.
        initData();
        initView();
    }

    @Override
    protected void afterPresenterInited() {
        // The spinner stays up until a presenter callback leads to dismissLoading.
        showLoading();
        mCloudServicePresenter.checkCloudStatus();
    }

    @Override
    protected void onDestroy() {
        //上传日志
        mCloudServicesLogger.upload();

        // Takes down a guide overlay that is still on screen before the activity goes away.
        if (mGuidanceController != null) {
            mGuidanceController.remove();
            mGuidanceController = null;
        }
        super.onDestroy();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful return carrying REQ_RENEW reloads; the order page is opened with
        // request code 0 and the explanation and help pages without a result, so their returns
        // change nothing here.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case REQ_RENEW:
                    //购买云存储完成
                    //重新刷新
                    showLoading();
                    mCloudServicePresenter.checkCloudStatus();
                    break;
            }
        }
    }

    @Override
    public void onBackPressed() {
        // Both the system back key and the title back button in bindBack report RESULT_OK with no
        // data, so the caller sees OK on any normal exit.
        setResult(RESULT_OK, null);
        super.onBackPressed();
    }

    private void initData() {
        String eseeId = getIntent().getStringExtra("uid_key");
        // A missing "channel" extra means channel 0.
        mChannel = getIntent().getIntExtra("channel", 0);

        // The same device id and channel go to the presenter through setArguments.
        Bundle bundle = new Bundle();
        bundle.putString("uid_key", eseeId);
        bundle.putInt("channel", mChannel);
        // The Lv check comes first, so a device reporting both kinds gets the Lv presenter;
        // anything else gets the default presenter.
        if (mDeviceWrapper.isLvDevice()) {
            mCloudServicePresenter = new LvCloudServicePresenter();
        } else if (mDeviceWrapper.isVnDevice()) {
            mCloudServicePresenter = new VNCloudServicePresenter();
        } else {
            mCloudServicePresenter = new CloudServicePresenter();
        }
        mCloudServicePresenter.setArguments(bundle);

        // First guess at the contract from the helper's lookup; refreshAutoRenewInfo later
        // replaces it with the presenter's answer.
        mUserContractItem = UserContractHelper.findUserCloudContractByEseeId(eseeId,mChannel);

        isFromCloudEventDisplay = getIntent().getIntExtra("from",0) == 49;
        // Loads all user contracts; the result, even an exception, is ignored, and the callback
        // only hops to the UI thread and re-reads the contract through refreshAutoRenewInfo,
        // skipping this if the activity is already finishing.
        UserContractHelper.getAllUserContract(new JAResultListener<Integer, GetUserContractInfo>() {
            @Override
            public void onResultBack(Integer result, GetUserContractInfo moreInfo, IOException exception) {
                runOnUiThread(() -> {
                    if (isFinishing()) {
                        return;
                    }
                    refreshAutoRenewInfo();
                });
            }
        });

        // VN devices hide the upload switch section and its divider; refreshAutoRenewInfo hides
        // the same views again for shared devices.
        if (mDeviceWrapper.isVnDevice()) {
            mBinding.cloudServiceLayoutVideo.setVisibility(View.GONE);
            mBinding.videoSpiltLine.setVisibility(View.GONE);
        } else {
            mBinding.cloudServiceLayoutVideo.setVisibility(View.VISIBLE);
            mBinding.videoSpiltLine.setVisibility(View.VISIBLE);
        }
    }

    private void initView() {
        // The title bar include is bound from the same root as the main layout, so both bindings
        // refer to one view tree.
        mCommonIncludeBinding = CommonIncludeTitleActivityBinding.bind(mBinding.getRoot());
        bindBack();
        // In right-to-left locales the two arrow icons are mirrored so they point the reading
        // direction.
        if (View.LAYOUT_DIRECTION_RTL == TextUtilsCompat.getLayoutDirectionFromLocale(Locale.getDefault())){
            mBinding.cloudOrderIv.setRotationY(180);
            mBinding.cloudServiceMoredesIv.setRotationY(180);
        }

        //初始化标题栏
        mCommonIncludeBinding.commonTitleTv.setText(SrcStringManager.SRC_person_cloud_storage_management);
        mCommonIncludeBinding.commonTitleRight2Fl.setVisibility(View.VISIBLE);
        mCommonIncludeBinding.commonTitleRightIv.setImageResource(R.mipmap.help_icon);

        //初始化界面
        if (mDeviceWrapper.isShowCamouflageStyleDevice()) {
            mBinding.getRoot().setBackgroundResource(R.mipmap.setting_camo_img_bg);
            mCommonIncludeBinding.commonTitleBgFl.setBackgroundResource(R.color.src_black);
            mCommonIncludeBinding.commonTitleRightIv.setColorFilter(getResources().getColor(R.color.src_white));

            mBinding.cloudServiceDesTv.setTextColor(getResources().getColor(R.color.src_white));
            mBinding.cloudServiceCrownBg.setBackgroundResource(R.mipmap.value_cloud_service_bg_camo);
            mBinding.cloudServiceTotalDay.setTextColor(getResources().getColor(R.color.src_white));
            mBinding.cloudServiceTotalHasDayTv.setTextColor(getResources().getColor(R.color.src_white));
            Drawable bg = getResources().getDrawable(R.drawable.cloud_service_channel_item_bg);
            // The SRC_IN filter repaints the card drawable in the camouflage color while keeping
            // its shape; the same drawable object is set on both the info and function-list
            // layouts.
            bg.setColorFilter(getResources().getColor(R.color.src_camouflage_black_80), PorterDuff.Mode.SRC_IN);
            mBinding.cloudServiceInfoLayout.setBackground(bg);
            mBinding.cloudServiceFunctionListLayout.setBackground(bg);

            Drawable bg2 = getResources().getDrawable(R.drawable.cloud_service_migration_confirm_btn_bg);
            bg2.setColorFilter(getResources().getColor(R.color.src_camouflage), PorterDuff.Mode.SRC_IN);
            mBinding.renewBtn.setBackground(bg2);
            mBinding.renewBtn.setTextColor(getResources().getColor(R.color.src_white));

            mBinding.cloudServiceEventCardTv.setTextColor(getResources().getColor(R.color.src_white));
            mBinding.cloudServiceDay.setTextColor(getResources().getColor(R.color.src_white));
            mBinding.cloudServiceHasdayDay.setTextColor(getResources().getColor(R.color.src_white));
            mBinding.cloudTimeDetailTv.setTextColor(getResources().getColor(R.color.src_white));
            mBinding.expireTipTv.setTextColor(getResources().getColor(R.color.src_camouflage_white_50));

            mBinding.cloudSwitchTv.setTextColor(getResources().getColor(R.color.src_white));
            mBinding.cloudSwitchTipsTv.setTextColor(getResources().getColor(R.color.src_camouflage_white_50));
            mBinding.cloudOrderTv.setTextColor(getResources().getColor(R.color.src_white));
            mBinding.cloudOrderTipTv.setTextColor(getResources().getColor(R.color.src_camouflage_white_50));
            mBinding.cloudServiceMoredesTv.setTextColor(getResources().getColor(R.color.src_white));

            mBinding.videoSpiltLine.setBackgroundColor(getResources().getColor(R.color.src_text_c1));
            mBinding.cloudOrderSpiltLine.setBackgroundColor(getResources().getColor(R.color.src_text_c1));
            mBinding.lineCancelAutoRenew.setBackgroundColor(getResources().getColor(R.color.src_text_c1));
            mBinding.cloudSwitchSbtn.updateCheckColor(getResources().getColor(R.color.src_camouflage));
            mBinding.cloudSwitchSbtn.updateBackgroundColor(getResources().getColor(R.color.src_camouflage_black_gray));
        }
        mBinding.cloudSwitchTv.setText(SrcStringManager.SRC_Cloud_storage_service_video_switch);
        mBinding.cloudSwitchTipsTv.setText(SrcStringManager.SRC_Cloud_storage_service_video_switch_prompt);
        mBinding.expireTipTv.setText(SrcStringManager.SRC_cloud_validity_descriptinon);
        mBinding.cloudServiceMoredesTv.setText(SrcStringManager.SRC_cloud_recording_service_description);
        // Visibility of the cancel row here depends on the helper's lookup from initData, before
        // the presenter has answered.
        refreshCancelAutoRenewItem();
        mBinding.cloudOrderTv.setText(SrcStringManager.SRC_Cloud_storage_service_order_record);
        // The download entry is only offered when the screen was opened from the cloud event
        // display.
        mBinding.cloudServiceVideoDownloadLl.setVisibility(isFromCloudEventDisplay?View.VISIBLE:View.GONE);
        mBinding.cloudServiceVideoDownloadLl.setOnClickListener(this::onVideoDownloadClicked);

        mCommonIncludeBinding.commonTitleRight2Fl.setOnClickListener(this::onHelpClicked);
        mBinding.cloudChannelIv.setOnClickListener(this::onChannelClicked);
        mBinding.cloudChannelTv.setOnClickListener(this::onChannelClicked);
        mBinding.cloudOrderLl.setOnClickListener(this::onOrderClicked);
        mBinding.cloudServiceMoredesLl.setOnClickListener(this::onExplanationClicked);
        mBinding.cloudServiceCancelAutoRenewLl.setOnClickListener(this::onCancelRenewClicked);
        mBinding.renewBtn.setOnClickListener(this::onRenewClicked);
        mBinding.cloudServicePastExpireRechargeTv.setOnClickListener(this::onPastExpiredRechargeClick);
        mBinding.commonNetworkError.reloadBtn.setOnClickListener(this::onReloadClicked);

        // Records the release time and returns false so the switch still handles the touch itself.
        mBinding.cloudSwitchSbtn.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    mTimeOfReleaseSwitch = System.currentTimeMillis();
                }
                return false;
            }
        });
        mBinding.cloudSwitchSbtn.setOnCheckedChangeListener(new SwitchButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(SwitchButton view, boolean isChecked, boolean isFromSetCheckedMethod) {
                // Only changes within 800 ms after a finger release count as user toggles; for
                // example release at 1,000 ms and a change at 1,300 ms gives 300, which passes,
                // while a setChecked from a presenter callback much later gives more than 800 and
                // is ignored.
                if (System.currentTimeMillis() - mTimeOfReleaseSwitch > 800) {
                    return;
                }

                // Changes reported as coming from setChecked are also dropped, covering
                // programmatic changes that fall inside the 800 ms window.
                if (isFromSetCheckedMethod) {
                    return;
                }

                // Turning on binds at once behind the spinner; turning off first asks for
                // confirmation, and that dialog puts the switch back on if the user backs out.
                if (isChecked) {
                    showLoading();
                    mCloudServicePresenter.bindCloudService();
                } else {
                    showCloseCloudDialog();
                }
            }
        });

        // When the status bar helper reports it disabled, the remaining status bar styling is
        // skipped.
        if (!StatusBarUtils.isStatusBarEnable(this)) {
            return;
        }
        StatusBarUtils.setRootViewFitsSystemWindows(this, true);
        StatusBarUtils.setTranslucentStatus(this);
        // Black status bar for camouflage devices, white otherwise, with the dark-theme flag set
        // only for the white bar.
        StatusBarUtils.setStatusBarColor(this, mDeviceWrapper.isShowCamouflageStyleDevice() ? Color.BLACK : Color.WHITE);
        StatusBarUtils.setStatusBarDarkTheme(this, !mDeviceWrapper.isShowCamouflageStyleDevice());
    }

    private void onVideoDownloadClicked(View view) {
        Bundle bundle = new Bundle();
        // The download page gets type 0, device id, channel, "from" 2 and a time shifted by the
        // default zone's raw offset; in a UTC+8 zone that adds 28,800,000 ms, and daylight saving
        // is not included in a raw offset.
        bundle.putInt("key_download_type", 0);//下载类型
        bundle.putString("uid_key", mDeviceWrapper.getUID());
        bundle.putInt("channel", mChannel);
        bundle.putLong("key_select_info_time", (System.currentTimeMillis() + TimeZone.getDefault().getRawOffset()));
        bundle.putInt("from",2);
        RouterUtil.build("/ModuleMain/CloudVideoDownloadActivity").with(bundle).navigation();
    }

    /*
    刷新自动续费选项
     */
    private void refreshCancelAutoRenewItem() {
        // The label text is set only when the row is shown; with no contract both the row and its
        // divider line are hidden.
        if (mUserContractItem!=null) {
            mBinding.cloudServiceCancelAutoRenewTv.setText(R.string.deviceSetting_cancel_auto_renewal);
            mBinding.lineCancelAutoRenew.setVisibility(View.VISIBLE);
            mBinding.cloudServiceCancelAutoRenewLl.setVisibility(View.VISIBLE);
        }else {
            mBinding.lineCancelAutoRenew.setVisibility(View.GONE);
            mBinding.cloudServiceCancelAutoRenewLl.setVisibility(View.GONE);
        }

    }

    @Override
    public CloudServicesLogCollector getLogger() {
        // The presenter writes its entries into this collector, which onDestroy uploads.
        return mCloudServicesLogger;
    }

    @Override
    public void showGuidance() {
        // Tapping the highlighted card removes the guide and clears the handle so later code does
        // not reuse a removed controller.
        HighlightOptions options = new HighlightOptions.Builder()
                .setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mGuidanceController.remove();
                        mGuidanceController = null;
                    }
                }).build();

        GuidePage guidePage = GuidePage.newInstance()
                .setLayoutRes(R.layout.main_cloud_service_guide_layout)
                .setOnLayoutInflatedListener(new OnLayoutInflatedListener() {
                    @Override
                    public void onLayoutInflated(View view, Controller controller) {
                        // The guide text is positioned from real view sizes, so the work waits for
                        // a layout pass.
                        view.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                            @Override
                            public void onGlobalLayout() {
                                // Zero height means the overlay is not laid out yet; the listener
                                // removes itself only after the first real layout, so positioning
                                // runs once, and the view is made visible only then.
                                if (view.getHeight() <= 0) {
                                    return;
                                }
                                view.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                                view.setVisibility(View.VISIBLE);

                                FrameLayout interpretation = view.findViewById(R.id.guide_fl);
                                TextView textView = view.findViewById(R.id.guide_tv);
                                textView.setText(SrcStringManager.SRC_cloud_manage_package_data);

                                textView.setTextColor(ContextCompat.getColor(CloudServiceActivityV2.this, R.color.src_text_c64));

                                // Posting lets guide_fl report its width after the new text has
                                // been measured.
                                interpretation.post(new Runnable() {
                                    @Override
                                    public void run() {
                                        int tvWidth = interpretation.getWidth();
                                        // Bottom of the info card in window pixels: title top plus
                                        // title height plus the day and info heights plus 40 dp;
                                        // for example title at 0 with height 168, heights 300 and
                                        // 200, and 40 dp at density 3 (120) gives 788.
                                        int cloudInfoBottom = mBinding.cloudServiceDayLayout.getHeight() + mBinding.cloudServiceInfoLayout.getHeight()
                                                + (int) mCommonIncludeBinding.commonTitleBgFl.getY()
                                                + mCommonIncludeBinding.commonTitleBgFl.getHeight() + (int) DisplayUtil.dp2px(CloudServiceActivityV2.this, 40);

                                        // A visible expired banner pushes the card down by its own
                                        // height.
                                        if (mBinding != null && mBinding.cloudServicePastExpireLayout.getVisibility() == View.VISIBLE) {
                                            cloudInfoBottom += mBinding.cloudServicePastExpireLayout.getHeight();
                                        }

                                        int containerWidth = mCommonIncludeBinding.commonTitleBgFl.getWidth();
                                        // Centers the text under the title bar; a 1080 px bar and
                                        // a 600 px text give a start margin of 240.
                                        int start = (containerWidth - tvWidth) / 2 ;

                                        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) interpretation.getLayoutParams();
                                        // The text sits 10 dp below the card; continuing the
                                        // example, 788 + 30 gives a top margin of 818 px at
                                        // density 3.
                                        params.topMargin = (int) (cloudInfoBottom + DisplayUtil.dp2px(CloudServiceActivityV2.this, 10));
                                        params.setMarginStart(start);
                                        interpretation.setLayoutParams(params);
                                    }
                                });

                            }
                        });
                    }
                })
                .addHighLightWithOptions(mBinding.cloudServiceInfoLayout, HighLight.Shape.RECTANGLE, 0, (int) DisplayUtil.dp2px(this, 5), options);

        // The handle is kept so the highlight tap, onRemoved and onDestroy can reach the same
        // controller.
        mGuidanceController = NewbieGuide.with(this)
                .addGuidePage(guidePage)
                .alwaysShow(true)//总是显示
                .setOnGuideChangedListener(new OnGuideChangedListener() {
                    @Override
                    public void onShowed(Controller controller) {

                    }

                    @Override
                    public void onRemoved(Controller controller) {
                        // Clearing here keeps onDestroy from removing an overlay that is already
                        // gone.
                        mGuidanceController = null;
                    }
                })
                .setLabel("NEW_GUIDE")//设置不同的label可以让同一界面多次显示引导层
                .build();

        mGuidanceController.show();
    }

    @Override
    public void showDeviceInfo(String name, int currentChannel, int channelCount) {
        mBinding.cloudServiceDesTv.setText(name);
        // The channel label and picker icon appear only for multi-channel devices, labelled
        // 1-based, so channel 0 shows as 1; onChannelClicked checks the icon's visibility to
        // decide whether the picker opens.
        if (channelCount > 1) {
            mBinding.cloudChannelTv.setVisibility(View.VISIBLE);
            mBinding.cloudChannelTv.setText(getResources().getString(SrcStringManager.SRC_channel) + (currentChannel + 1));
            mBinding.cloudChannelIv.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void showCloudInfo(String cloudName, int cloudCycleDay, int cloudDayLeft, int cloudTotalDay, int pastDay, boolean hasContact) {
        mBinding.cloudServiceEventCardTv.setText(cloudName);
        String cycDay = String.format(getString(SrcStringManager.SRC_cloud_cyclic_storage_day), "" + cloudCycleDay);
        mBinding.cloudServiceDay.setText(cycDay);

        String totalDay = String.format(getString(SrcStringManager.SRC_cloud_total_day), cloudTotalDay);
        // The first and last digit positions mark the number to enlarge; "Total 30 days" gives {6,
        // 7}, so the span covers [6, 8) at 38 dp.
        int[] totalIndex = getNumberIndex(totalDay);
        SpannableString totalSpan = new SpannableString(totalDay);
        // Skips the span when the formatted text holds no digit, since -1 cannot be a span bound.
        if (totalIndex.length == 2 && totalIndex[0] >= 0 && totalIndex[1] >= 0) {
            totalSpan.setSpan(new AbsoluteSizeSpan(38, true), totalIndex[0], totalIndex[1] + 1, SpannableString.SPAN_INCLUSIVE_EXCLUSIVE);
        }

        String remainDay = String.format(getString(SrcStringManager.SRC_cloud_days_remain), "" + cloudDayLeft);
        int[] remainIndex = getNumberIndex(remainDay);
        SpannableString remainSpan = new SpannableString(remainDay);
        // The remaining-day number is enlarged to 16 dp the same way.
        if (remainIndex.length == 2 && remainIndex[0] >= 0 && remainIndex[1] >= 0) {
            remainSpan.setSpan(new AbsoluteSizeSpan(16, true), remainIndex[0], remainIndex[1] + 1, SpannableString.SPAN_INCLUSIVE_EXCLUSIVE);
        }

        // Expired when total days do not exceed days already past. Total 0 shows the expired text,
        // opens the renew dialog and locks the switch off; otherwise a contract or no past days
        // hides the banner and shows the renew button; otherwise, with past days above zero and no
        // contract, the banner with its scan animation replaces the renew button.
        if (cloudTotalDay <= pastDay) {
            // One red color span object is applied to both numbers.
            ForegroundColorSpan redColorSpan = new ForegroundColorSpan(ContextCompat.getColor(this, R.color.src_text_c62));
            if (totalIndex.length == 2 && totalIndex[0] >= 0 && totalIndex[1] >= 0) {
                totalSpan.setSpan(redColorSpan, totalIndex[0], totalIndex[1] + 1, SpannableString.SPAN_INCLUSIVE_EXCLUSIVE);
            }
            mBinding.cloudServiceTotalDay.setText(totalSpan);

            if (remainIndex.length == 2 && remainIndex[0] >= 0 && remainIndex[1] >= 0) {
                remainSpan.setSpan(redColorSpan, remainIndex[0], remainIndex[1] + 1, SpannableString.SPAN_INCLUSIVE_EXCLUSIVE);
            }
            mBinding.cloudServiceHasdayDay.setText(remainSpan);

            if (cloudTotalDay == 0) {
                mBinding.cloudTimeDetailTv.setText(SrcStringManager.SRC_cloud_recording_expired_renew_in_time);
                mBinding.cloudTimeDetailTv.setTextColor(ContextCompat.getColor(this, R.color.src_text_c62));
                showRechargeDialog(SrcStringManager.SRC_cloud_expire_renew_pop);

                mBinding.cloudSwitchSbtn.setChecked(false);
                mBinding.cloudSwitchSbtn.setEnabled(false);
                mBinding.renewBtn.setVisibility(View.VISIBLE);
            } else if (hasContact || pastDay <= 0) {
                mBinding.cloudServicePastExpireLayout.setVisibility(View.GONE);
                mBinding.renewBtn.setVisibility(View.VISIBLE);
            } else if (pastDay > 0) {
                mBinding.cloudServicePastExpireLayout.setVisibility(View.VISIBLE);
                mBinding.renewBtn.setVisibility(View.GONE);
                startRechargeScanAnimation();
            }
        } else {
            // Not expired: the switch is re-enabled, plain text colors restored, the scan
            // animation stopped and the banner hidden, undoing what the expired branch set on an
            // earlier call.
            mBinding.cloudSwitchSbtn.setEnabled(true);
            mBinding.cloudServiceTotalDay.setTextColor(ContextCompat.getColor(this, mDeviceWrapper.isShowCamouflageStyleDevice() ? R.color.src_white : R.color.src_text_c64));
            mBinding.cloudServiceTotalDay.setText(totalSpan);

            mBinding.cloudServiceHasdayDay.setTextColor(ContextCompat.getColor(this, mDeviceWrapper.isShowCamouflageStyleDevice() ? R.color.src_white : R.color.src_text_c64));
            mBinding.cloudServiceHasdayDay.setText(remainSpan);

            mBinding.cloudServicePastExpireRechargeIv.clearAnimation();
            mBinding.cloudServicePastExpireLayout.setVisibility(View.GONE);
            mBinding.renewBtn.setVisibility(View.VISIBLE);
        }

        // Runs last so an auto-renewal or shared-device label can overwrite the total-day text
        // just written.
        refreshAutoRenewInfo();
    }

    private void refreshAutoRenewInfo() {
        if (mCloudServicePresenter != null) {
            // The presenter's answer replaces the field even when it is null, which hides the
            // cancel row and keeps the day text.
            mUserContractItem = mCloudServicePresenter.devHasCloudContract();
        }
        refreshTotalDay();
        refreshCancelAutoRenewItem();
        // For shared devices the preview label takes precedence over the auto-renewal label, and
        // the upload switch section is always hidden.
        if (mDeviceWrapper.isFromShare()){
            if (mUserContractItem != null) {
                mBinding.cloudServiceTotalDay.setText(R.string.preview_cloud_storage_service);
            }
            mBinding.cloudServiceLayoutVideo.setVisibility(View.GONE);
            mBinding.videoSpiltLine.setVisibility(View.GONE);
        }
    }

    private void refreshTotalDay() {
        if (mUserContractItem!=null) {
            mBinding.cloudServiceTotalDay.setText(R.string.deviceSetting_Auto_renewal);
        }
    }

    @Override
    public void showCloudInterval(long start, long end) {
        mBinding.cloudTimeDetailTv.setTextColor(ContextCompat.getColor(this, mDeviceWrapper.isShowCamouflageStyleDevice() ? R.color.src_white : R.color.src_text_c65));
        // Start and end are millisecond times formatted in the default time zone; the English
        // locale keeps the digits Western in every language.
        SimpleDateFormat format = new SimpleDateFormat("yyyy.MM.dd", Locale.ENGLISH);
        mBinding.cloudTimeDetailTv.setText(getString(SrcStringManager.SRC_cloud_Package_time) + ": " + format.format(start) + " - " + format.format(end));
    }

    @Override
    public void showDeviceConnecting() {
        // The switch stays hidden until showCloudUploadStatus makes it visible again.
        mBinding.cloudSwitchSbtn.setVisibility(View.GONE);
        mBinding.cloudSwitchTipsTv.setText(SrcStringManager.SRC_addDevice_connection_holdOn);
    }

    @Override
    public void showDeviceConnected() {
        mBinding.cloudSwitchTipsTv.setTextColor(getResources().getColor(R.color.src_text_c2));
        mBinding.cloudSwitchTipsTv.setText(SrcStringManager.SRC_cloud_obtain_connect);
    }

    @Override
    public void showLoadDataFailed() {
        // The error layout replaces the content and renew button; onReloadClicked reverses these
        // steps.
        mBinding.dataScroll.setVisibility(View.GONE);
        mBinding.renewBtn.setVisibility(View.GONE);
        mBinding.commonNetworkError.errorLayout.setVisibility(View.VISIBLE);
    }

    @Override
    public void showDeviceConnectFailed() {
        mBinding.cloudSwitchSbtn.setVisibility(View.GONE);
        mBinding.cloudSwitchTipsTv.setTextColor(getResources().getColor(R.color.src_text_c62));
        mBinding.cloudSwitchTipsTv.setText(SrcStringManager.SRC_cloud_connection_failed_upload_video);
    }

    @Override
    public void showDeviceAuthFailed() {
        mBinding.cloudSwitchSbtn.setVisibility(View.GONE);
        mBinding.cloudSwitchTipsTv.setTextColor(getResources().getColor(R.color.src_text_c62));
        mBinding.cloudSwitchTipsTv.setText(SrcStringManager.SRC_addDevice_connectionFail_passwordError);
    }

    @Override
    public void showCloudUploadStatus(boolean isOpen) {
        mBinding.cloudSwitchTipsTv.setText(SrcStringManager.SRC_Cloud_storage_service_video_switch_prompt);
        mBinding.cloudSwitchSbtn.setVisibility(View.VISIBLE);
        // Any listener call caused here is rejected by the release-time and isFromSetCheckedMethod
        // checks unless the user just let go of the switch.
        mBinding.cloudSwitchSbtn.setChecked(isOpen);
    }

    @Override
    public void showBindCloudResult(boolean bindResult, boolean shouldToast) {
        if (shouldToast) {
            // The toast is left to the presenter's choice, but the switch always ends up matching
            // the bind result, so a failed bind turns it back off.
            showToast(bindResult ? SrcStringManager.SRC_cloud_tips_text_8 : SrcStringManager.SRC_cloud_auto_upload_failure);
        }
        mBinding.cloudSwitchSbtn.setChecked(bindResult);
    }

    @Override
    public void showUnbindCloudResult(boolean success) {
        dismissLoading();
        showToast(success ? SrcStringManager.SRC_cloud_suspended_auto_upload_video : SrcStringManager.SRC_cloud_suspended_auto_upload_video_try_again);
        // Success leaves the switch off; failure turns it back on, since the user's tap had
        // already switched it off.
        mBinding.cloudSwitchSbtn.setChecked(!success);
    }

    void onReloadClicked(View v) {
        // Restores the content hidden by showLoadDataFailed before asking the presenter again.
        mBinding.renewBtn.setVisibility(View.VISIBLE);
        mBinding.dataScroll.setVisibility(View.VISIBLE);
        showLoading();
        mCloudServicePresenter.checkCloudStatus();
        mBinding.commonNetworkError.errorLayout.setVisibility(View.GONE);
    }

    /**
     * Builds one text cell for the help page; size is passed as a string and the text is a key
     * that the help page resolves.
     */
    private JAHelp.HelpsBean.RowsBean genTextRowBean(int size, String color, String text) {
        JAHelp.HelpsBean.RowsBean bean = new JAHelp.HelpsBean.RowsBean();
        bean.setTextSize("" + size);
        bean.setTextColor(color);
        bean.setValue(text);
        return bean;
    }

    void onHelpClicked(View v) {
        // The help page gets three rows: a title cell, a body cell and an image cell whose name
        // depends on whether the language code contains "zh".
        List<List<JAHelp.HelpsBean.RowsBean>> rows = new ArrayList<>();
        List<JAHelp.HelpsBean.RowsBean> row = new ArrayList<>();
        row.add(genTextRowBean(15, "#333333", "cloud_package_in_use_rules"));
        rows.add(row);
        List<JAHelp.HelpsBean.RowsBean> rowBeans = new ArrayList<>();
        rowBeans.add(genTextRowBean(15, "#808080", "cloud_package_use_one_by_one"));
        rows.add(rowBeans);

        JAHelp.HelpsBean.RowsBean imgRow = new JAHelp.HelpsBean.RowsBean();
        imgRow.setType(1);
        String lang = Locale.getDefault().getLanguage();
        if (lang.contains("zh")) {
            imgRow.setValue("icon_cloud_service_cn");
        } else {
            imgRow.setValue("icon_cloud_service_en");
        }
        List<JAHelp.HelpsBean.RowsBean> imgRowBeans = new ArrayList<>();
        imgRowBeans.add(imgRow);
        rows.add(imgRowBeans);

        JAHelp.HelpsBean helpsBean = new JAHelp.HelpsBean();
        helpsBean.setName("help");
        helpsBean.setRows(rows);

        RouterUtil.build("/ModulePerson/HelpPageActivity")
                .withSerializable("INTENT_HELP_INFO", helpsBean)
                .navigation(this);
    }

    void onChannelClicked(View v) {
        // Single-channel devices never show the icon, so taps on the label do nothing for them.
        if (mBinding.cloudChannelIv.getVisibility() != View.VISIBLE) {
            return;
        }

        showChannelSelectDialog();
    }

    void onOrderClicked(View v) {
        // The presenter's bundle is reused with a refer tag added; request code 0 means the return
        // is ignored by onActivityResult.
        Bundle bundle = mCloudServicePresenter.getCloudOrderBundle();
        bundle.putString(ReferConstant.REFER_FROM, ReferConstant.CloudStoreV03.REFER_COULD_SERVER_MANAGER.referTag);
        RouterUtil.build("/ModuleDevice/CloudStoreActivity03")
                .with(bundle)
                .navigation(this,0);

    }

    void onExplanationClicked(View v) {
        Bundle bundle = new Bundle();
        // Opens the same store page with "from" 18 and no request code, so nothing reloads on
        // return.
        bundle.putInt("from", 18);
        bundle.putString(ReferConstant.REFER_FROM, ReferConstant.CloudStoreV03.REFER_COULD_SERVER_MANAGER.referTag);
        RouterUtil.build("/ModuleDevice/CloudStoreActivity03").with(bundle).navigation(this);

    }

    void onCancelRenewClicked(View v) {
        // Confirming cancels the current contract behind the spinner; the answer arrives in
        // onCancelAutoRenewResult.
        CancelAutoRenewDialog dialog = new CancelAutoRenewDialog(CloudServiceActivityV2.this, mDeviceWrapper,1);
        dialog.setClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        showLoading();
                                        //调用接口
                                        mCloudServicePresenter.cancelAutoRenew(mUserContractItem);
                                    }
                                });
        dialog.show();
    }

    void onRenewClicked(View v) {
         // The refer tag depends on where the screen was opened from; REQ_RENEW makes a successful
         // purchase reload the status.
         mCloudServicePresenter.goCloudStoreWithGoodsId(isFromCloudEventDisplay ? ReferConstant.CloudStoreV03.REFER_CLOUD_DISPLAY_SERVICE_MANAGER_EXTENDED_USE_BUTTON.referTag:
                 ReferConstant.CloudStoreV03.REFER_COULD_SERVER_MANAGER.referTag, this, REQ_RENEW);

    }

    void onPastExpiredRechargeClick(View v) {
        // Uses the presenter's store bundle and REQ_RENEW so a successful recharge from the
        // expired banner reloads.
        Bundle bundle = mCloudServicePresenter.getCloudStoreBundle();
        bundle.putString(ReferConstant.REFER_FROM, ReferConstant.CloudStoreV03.REFER_COULD_SERVER_MANAGER.referTag);
        RouterUtil.build("/ModuleDevice/CloudStoreActivity03")
                .with(bundle)
                .navigation(this, REQ_RENEW);
    }

    /**
     * Shared look for the alert dialogs: no dismiss on outside touch, default purchase prompt that
     * callers may overwrite, confirm and cancel labels and colors, and 32 dp side margins. Each
     * caller calls show() on a new dialog before this.
     */
    private void setupDialog(AlertDialog dialog) {
        dialog.setCanceledOnTouchOutside(false);
        dialog.alertRootLayout.setBackgroundResource(R.drawable.cloud_service_alert_dialog_bg);

        dialog.contentTv.setText(SrcStringManager.SRC_Cloud_storage_service_channel_purchase_prompt);
        dialog.confirmBtn.setText(SrcStringManager.SRC_confirm);
        dialog.confirmBtn.setTextColor(ContextCompat.getColor(this, R.color.src_text_c63));
        dialog.cancelBtn.setText(SrcStringManager.SRC_cancel);
        dialog.cancelBtn.setTextColor(ContextCompat.getColor(this, R.color.src_text_c2));
        dialog.cancelBtn.setVisibility(View.VISIBLE);
        ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) dialog.contentTv.getLayoutParams();
        params.setMarginStart((int) DisplayUtil.dp2px(this, 32));
        params.setMarginEnd((int) DisplayUtil.dp2px(this, 32));
        dialog.contentTv.setLayoutParams(params);
    }

    /**
     * Built once and reused; later calls only swap the message and show it again.
     */
    private void showRechargeDialog(int content) {
        if (mAlertDialog == null) {
            mAlertDialog = new AlertDialog(this);
            mAlertDialog.show();

            setupDialog(mAlertDialog);

            mAlertDialog.line.setVisibility(View.VISIBLE);
            mAlertDialog.dividerLine.setVisibility(View.VISIBLE);
            mAlertDialog.confirmBtn.setText(SrcStringManager.SRC_cloud_immediately_renewal);
            mAlertDialog.cancelBtn.setText(SrcStringManager.SRC_interface_return);
            mAlertDialog.setOnAlertDialogClickListener(new AlertDialog.OnAlertDialogClickListener() {
                @Override
                public void onAlertDialogClick(View view) {
                    // Any button closes the dialog; only the confirm button goes on to the renew
                    // flow.
                    mAlertDialog.dismiss();
                    if (view.getId() == com.bradelor.moduleperson.R.id.dialog_confirm_btn) {
                        onRenewClicked(null);
                    }
                }
            });
        }
        mAlertDialog.contentTv.setText(content);
        if (!mAlertDialog.isShowing()) {
            mAlertDialog.show();
        }
    }

    @Override
    public void showChannelConfig(int currentChannel, int totalChannel, List<Integer> hasCloudChannel) {
        // One item per channel, labelled 1-based, each marked by whether its zero-based index is
        // listed as having cloud service.
        for (int i = 0; i < totalChannel; i++) {
            mSelectChannelDialog.addItem(getResources().getString(SrcStringManager.SRC_channel) + (i+1),
                    hasCloudChannel.contains(i));
        }
        mSelectChannelDialog.setPosition(currentChannel);
    }

    private void showChannelSelectDialog() {
        if (mSelectChannelDialog == null) {
            mSelectChannelDialog = new SelectListFragmentV2();
            mSelectChannelDialog.setOnItemClickListener(new SelectListFragmentV2.OnItemDialogFragmentListener() {
                @Override
                public void onItemDialogFragment(View v, SelectListFragmentV2.ItemInfo data, int position) {
                    mSelectChannelDialog.dismiss();
                    // A channel with cloud service becomes current and the screen reloads for it;
                    // for any other channel the presenter decides what follows.
                    if (data.isHasCloud()) {
                        //该通道已经开通过云服务了
                        mBinding.cloudChannelTv.setText(getResources().getString(SrcStringManager.SRC_channel) + (position + 1));
                        mChannel = position;
                        mCloudServicePresenter.selectChannel(position);
                        showLoading();
                        mCloudServicePresenter.checkCloudStatus();
                    } else {
                        //该通道还没有开通云服务
                        mCloudServicePresenter.checkCloudRebind();
                    }
                }
            });

            // Only the first opening asks the presenter to fill the list; later openings just move
            // the selection to the presenter's current channel.
            mCloudServicePresenter.configChannelOption();
        } else {
            mSelectChannelDialog.setPosition(mCloudServicePresenter.getCurrentConfigChannel());
        }

        mSelectChannelDialog.show(getSupportFragmentManager(), "SelectListFragment");
    }

    /**
     * Confirmation before stopping upload; built once, reused afterwards.
     */
    private void showCloseCloudDialog() {
        if (mCloseCloudDialog == null) {
            mCloseCloudDialog = new AlertDialog(this);
            mCloseCloudDialog.show();
            mCloseCloudDialog.line.setVisibility(View.VISIBLE);
            mCloseCloudDialog.dividerLine.setVisibility(View.VISIBLE);

            setupDialog(mCloseCloudDialog);
            mCloseCloudDialog.contentTv.setText(SrcStringManager.SRC_cloud_close_cloud_video_question);
            mCloseCloudDialog.confirmBtn.setText(SrcStringManager.SRC_person_feedback_shut_down);
            mCloseCloudDialog.cancelBtn.setText(SrcStringManager.SRC_interface_return);
            mCloseCloudDialog.cancelBtn.setOnClickListener(new android.view.View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mCloseCloudDialog.dismiss();
                    // Return or back cancels put the switch back on, since the user's tap had
                    // already turned it off.
                    mBinding.cloudSwitchSbtn.setChecked(true);
                }
            });
            mCloseCloudDialog.confirmBtn.setOnClickListener(new android.view.View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mCloseCloudDialog.dismiss();
                    showLoading();
                    mCloudServicePresenter.unbindCloudService();
                }
            });

            mCloseCloudDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
                @Override
                public void onCancel(DialogInterface dialog) {
                    mBinding.cloudSwitchSbtn.setChecked(true);
                }
            });
        }

        if (!mCloseCloudDialog.isShowing()) {
            mCloseCloudDialog.show();
        }
    }

    @Override
    public void showNoCloudDialog(int channel) {
        if (mNoCloudDialog == null) {
            mNoCloudDialog = new AlertDialog(this);
            mNoCloudDialog.show();

            setupDialog(mNoCloudDialog);
            mNoCloudDialog.contentTv.setText(SrcStringManager.SRC_Cloud_storage_service_channel_purchase_prompt);
            mNoCloudDialog.cancelBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mNoCloudDialog.dismiss();
                }
            });
        }
        // Reassigned on every call so the confirm button uses this call's channel: it selects that
        // channel in the presenter, then starts renewal.
        mNoCloudDialog.confirmBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mNoCloudDialog.dismiss();
                mCloudServicePresenter.selectChannel(channel);
                onRenewClicked(null);
            }
        });
        if (!mNoCloudDialog.isShowing()) {
            mNoCloudDialog.show();
        }
    }

    @Override
    public void showMigrationDialog(DeviceWrapper toWrapper, int channel) {
        // The dialog is reused, and setup and listeners run only when it is not already showing,
        // so repeated calls while it is visible leave it untouched.
        if (mMigrationDialog == null) {
            mMigrationDialog = new AlertDialog(CloudServiceActivityV2.this);
        }

        if (!mMigrationDialog.isShowing()) {
            mMigrationDialog.show();

            setupDialog(mMigrationDialog);
            mMigrationDialog.titleTv.setText(SrcStringManager.SRC_cloud_migration);
            mMigrationDialog.titleTv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
            mMigrationDialog.titleTv.setVisibility(View.VISIBLE);
            mMigrationDialog.cancelBtn.setText(SrcStringManager.SRC_interface_return);
            mMigrationDialog.cancelBtn.setVisibility(View.VISIBLE);
            mMigrationDialog.setCanceledOnTouchOutside(false);

            mMigrationDialog.contentTv.setText(SrcStringManager.SRC_devicelist_migrate_cloud_ask);
            mMigrationDialog.contentTv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
            mMigrationDialog.confirmBtn.setText(getString(SrcStringManager.SRC_cloud_migration_button));
            mMigrationDialog.confirmBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mMigrationDialog.dismiss();
                    // Opens the rebind page for the target device's id, not for the device on this
                    // screen.
                    RouterUtil.build("/ModulePerson/CloudRebindActivityV2").withString("uid_key", toWrapper.getInfo().getEseeid()).navigation(CloudServiceActivityV2.this);
                }
            });

            mMigrationDialog.cancelBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mMigrationDialog.dismiss();
                }
            });
        }
    }

    /*
    取消自动续费回调
     */
    @Override
    public void onCancelAutoRenewResult(boolean isSuccess,int error) {
        // Posted to the UI thread so the result can be handled from whichever thread delivers it.
        runOnUiThread(()->{
            dismissLoading();
            if(isSuccess){
                JAToast2.makeText(this,getString(R.string.deviceSetting_Auto_renewal_turned), Toast.LENGTH_LONG).show();
                // Clearing the contract and hiding the row at once keeps the cancel option from
                // showing while the status reloads.
                mUserContractItem = null;
                mBinding.lineCancelAutoRenew.setVisibility(View.GONE);
                mBinding.cloudServiceCancelAutoRenewLl.setVisibility(View.GONE);
               //这里重新拉取一次列表接口
                mCloudServicePresenter.checkCloudStatus();

            }else {
                // Failure turns the server error code into a message; the contract and row stay as
                // they were.
                JAToast.show(this, ServerErrorCodeToString.getBackString(CloudServiceActivityV2.this,error));
            }
        });

    }

    private void showLoading() {
        // No dialog is shown once the activity is finishing; otherwise a single dialog is created
        // once and shown when not already up.
        if (isFinishing()) {
            return;
        }

        if (mLoadingDialog == null) {
            mLoadingDialog = new LoadingDialog(this);
        }
        if (!mLoadingDialog.isShowing()) {
            mLoadingDialog.show();
        }
    }

    @Override
    public void dismissLoading() {
        // Safe to call when nothing is showing, so callbacks can call it unconditionally.
        if (mLoadingDialog != null && mLoadingDialog.isShowing()) {
            mLoadingDialog.dismiss();
        }
    }

    public void bindBack(){
        findViewById(com.bravora.commonutils.R.id.common_title_back_fl).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setResult(RESULT_OK, null);
                finish();
            }
        });
    }

    @Override
    public void setODMColor() {// 整体ODM监听
        // Title bar and window colors follow the camouflage flag: white text and a selector back
        // icon for camouflage, the title-bar color and arrow icon otherwise.
        boolean isODMCamouflageEnable = mDeviceWrapper.isShowCamouflageStyleDevice();
        // 初始化标题栏
        TextView tvTitle = findViewById(R.id.common_title_tv);
        ImageView ivBack = findViewById(R.id.common_title_back_iv);
        ImageView ivRight = findViewById(R.id.common_title_right_iv);
        TextView tvRight = findViewById(R.id.common_title_right_tv);

        // In right-to-left locales the back arrow is turned around to point the reading direction.
        if (View.LAYOUT_DIRECTION_RTL == TextUtilsCompat.getLayoutDirectionFromLocale(Locale.getDefault())){
            ivBack.setRotation(180);
        }

        tvTitle.setTextColor(getResources().getColor(isODMCamouflageEnable ? R.color.src_white : R.color.src_titlebar_txcolor));
        tvRight.setTextColor(getResources().getColor(isODMCamouflageEnable ? R.color.src_white : R.color.src_titlebar_txcolor));
        ivBack.setImageResource(isODMCamouflageEnable ? R.drawable.common_utils_selector_title_back : R.mipmap.arrow_left);// ODM
        // With this style flag the navigation bar is drawn white, contrast scrim disabled on API
        // 29+, and dark navigation icons requested on API 26+ by adding the light-navigation flag
        // to the existing visibility bits.
        if (ListConstants.X35_STYLE_ENABLED) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            if (Build.VERSION.SDK_INT >= 29) {
                getWindow().setNavigationBarContrastEnforced(false);
            }
            getWindow().setNavigationBarColor(Color.WHITE);
            // 导航栏颜色变为白色
            if (Build.VERSION.SDK_INT >= 26) {
                int vis = getWindow().getDecorView().getSystemUiVisibility();
                vis |= View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR;
                getWindow().getDecorView().setSystemUiVisibility(vis);
            }
        }
        // The title divider is hidden for camouflage devices only.
        findViewById(com.bravora.commonutils.R.id.common_title_bottom_line).setVisibility(isODMCamouflageEnable ? View.GONE : View.VISIBLE);

        // Same status bar styling as in initView, skipped when the helper reports it disabled.
        if (!StatusBarUtils.isStatusBarEnable(this)) {
            return;
        }
        StatusBarUtils.setRootViewFitsSystemWindows(this, true);
        StatusBarUtils.setTranslucentStatus(this);

        StatusBarUtils.setStatusBarColor(this, isODMCamouflageEnable ? Color.BLACK : Color.WHITE);
        StatusBarUtils.setStatusBarDarkTheme(this, !isODMCamouflageEnable);
    }

    /*
    传入一串字符串，返回其中数字的位置。
    有两个数字以上时，第一个表示首个数字位置，第二个表示末尾数字位置。
    只有一个数字时，两个参数一致；没有数字时，两个参数都为-1
     */
    private int[] getNumberIndex(String text) {
        // Positions are of single digit characters, not whole numbers: "1 of 12" gives {0, 6},
        // spanning both numbers.
        int[] result = new int[]{-1, -1};
        int len = text.length();
        char temp;
        boolean hasFirstNumber = false;
        for (int i = 0; i < len; i++) {
            temp = text.charAt(i);
            if (temp >= '0' && temp <= '9') {
                if (hasFirstNumber) {
                    result[1] = i;
                } else {
                    result[0] = i;
                    hasFirstNumber = true;
                }
            }
        }
        // With one digit, as in "5 days", both entries become 0.
        if (hasFirstNumber && result[1] == -1) {
            result[1] = result[0];
        }
        return result;
    }

    /*
    开启过期后续费动画
     */
    private void startRechargeScanAnimation() {
        // Sizing needs the recharge text's real width, so the work is posted until after layout
        // and dropped if the activity finishes meanwhile.
        if (mBinding == null) {
            return;
        }
        mBinding.cloudServicePastExpireRechargeTv.post(() -> {
            if (isFinishing() || mBinding == null) {
                return;
            }
            /*
            扫一扫动画的路径会根据文字动态匹配
             */
            ViewGroup.LayoutParams params = mBinding.cloudServicePastExpireRechargeAnimationLayout.getLayoutParams();
            // The animation layer is sized to match the recharge text so the scan stays over the
            // text.
            params.width = mBinding.cloudServicePastExpireRechargeTv.getWidth();
            params.height = mBinding.cloudServicePastExpireRechargeTv.getHeight();
            mBinding.cloudServicePastExpireRechargeAnimationLayout.setLayoutParams(params);
            mBinding.cloudServicePastExpireRechargeAnimationLayout.setVisibility(View.VISIBLE);

            float tvLen, scanLen;
            tvLen = mBinding.cloudServicePastExpireRechargeTv.getWidth();
            scanLen = mBinding.cloudServicePastExpireRechargeIv.getWidth();
            // A width of 1 or less means not laid out yet, so the measured width is used instead.
            if (tvLen <= 1) {
                tvLen = mBinding.cloudServicePastExpireRechargeTv.getMeasuredWidth();
            }
            if (scanLen <= 1) {
                scanLen = mBinding.cloudServicePastExpireRechargeIv.getMeasuredWidth();
            }

            ViewGroup.MarginLayoutParams scanParams = (ViewGroup.MarginLayoutParams) mBinding.cloudServicePastExpireRechargeIv.getLayoutParams();
            // The scan image starts fully left of the text; moving it by text width plus its own
            // width carries it off the right edge, e.g. text 300 px and image 60 px give margin
            // -60 and a 360 px move every 2.2 s, restarting each time.
            scanParams.leftMargin = -(int) scanLen;
            mBinding.cloudServicePastExpireRechargeIv.setLayoutParams(scanParams);

            Animation animation = new TranslateAnimation(0, tvLen + scanLen, 0, 0);
            animation.setInterpolator(new LinearInterpolator());
            animation.setDuration(2200);
            animation.setRepeatCount(Animation.INFINITE);
            animation.setRepeatMode(Animation.RESTART);
            mBinding.cloudServicePastExpireRechargeIv.setVisibility(View.VISIBLE);
            mBinding.cloudServicePastExpireRechargeIv.startAnimation(animation);
        });
    }
}
