/*
 * Builds the shared screen for choosing and downloading one camera channel's recorded clips,
 * either cloud events (downloadType 0) or card storage (any other value). onCreate resolves the
 * device from the intent, then runs initBase, initView and the subclass's initData, in that order.
 * A subclass searches for records and passes the results to showSearchResult, which builds the
 * records and groups them by GMT hour on a background thread. That step also marks clips already
 * present in the two download backup folders. Taps fill the static selectedList, and the
 * subclass's download callbacks flow back through handleProgressChanged, updateDownloadedRecord
 * and updateDownloadStatus, which drive the bottom bar, a tips popup and LiveDataBus events for a
 * separate progress screen.
 */
package com.bravora.modulemain.base;

import android.animation.ValueAnimator;
import android.app.Activity;
import android.app.ActivityManager;
import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.ConnectivityManager;
import android.net.TrafficStats;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bradelor.moduleperson.activity.resource.NativeGalleryActivity;
import com.bradelor.moduleperson.decoration.StickyHeaderItemDecoration;
import com.bradelor.moduleperson.event.ResourceRefreshEvent;
import com.bradelor.moduleperson.pojo.LocalResourceInfo;
import com.nordatra.base.log.JALog;
import com.bravora.commonutils.utils.NetworkUtil;
import com.nordatra.base.utils.thread.ThreadUtils;
import com.nordatra.base.utils.view.DisplayUtil;
import com.dalvafen.bussiness.device.base.MonitorCamera;
import com.dalvafen.bussiness.device.base.MonitorDevice;
import com.dalvafen.bussiness.device.event.EventProperty;
import com.dalvafen.bussiness.device.event.Events;
import com.dalvafen.bussiness.device.event.SearchSession;
import com.dalvafen.bussiness.device.option.Options;
import com.dalvafen.http.pojo.device.CameraInfo;
import com.dalvafen.modulelist.helper.BuiltinPlaybackHelper;
import com.dalvafen.modulelist.manager.DeviceListManager;
import com.dalvafen.modulelist.manager.GroupListManager;
import com.dalvafen.modulelist.pojo.wrapper.DeviceWrapper;
import com.bravora.commonutils.databinding.CommonIncludeTitleActivityBinding;
import com.bravora.commonutils.dialog.CommonTipDialog;
import com.bravora.commonutils.dialog.LoadingDialog;
import com.bravora.commonutils.dialog.X35LoadingDialog;
import com.bravora.commonutils.mvvmbase.LiveDataBus;
import com.bravora.commonutils.odm.JAODMManager;
import com.bravora.commonutils.odm.ListConstants;
import com.bravora.commonutils.odm.round2.JAMe;
import com.bravora.commonutils.router.RouterUtil;
import com.bravora.commonutils.utils.AnimatorUtil;
import com.bravora.commonutils.utils.DateUtil;
import com.bravora.commonutils.utils.FileUtil;
import com.bravora.commonutils.utils.PermissionUtil;
import com.bravora.commonutils.utils.StatusBarUtils;
import com.bravora.commonutils.weight.JAToast;
import com.bravora.commonutils.weight.JAToast2;
import com.bravora.modulemain.R;
import com.bravora.modulemain.adapter.VideoDownloadRecyclerAdapter;
import com.bravora.modulemain.databinding.MainActivityVideoDownloadListBinding;
import com.bravora.modulemain.databinding.MainDialogVideoDownloadBinding;
import com.bravora.modulemain.dialog.DownloadedTipsDialog;
import com.bravora.modulemain.dialog.X35CalendarDialog;
import com.bravora.modulemain.event.DownloadProcessRemoveEvent;
import com.bravora.modulemain.pojo.RecordItemInfoV3;
import com.bravora.modulemain.pojo.VideoDownloadGroupInfo;
import com.dalvafen.device.widget.CircleProgressBar;
import com.bravora.modulesrc.SrcStringManager;

import java.io.File;
import java.io.FilenameFilter;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;

/**
 * Abstract screen that subclasses complete with the search, start, stop and next-clip steps; the
 * adapter reports taps through onClickGroupItem, and the gallery reports deletions through
 * onResourceRefresh once gotoNativeGallery has registered this activity.
 */
public abstract class BaseVideoDownloadActivity extends BaseActivity
        implements VideoDownloadRecyclerAdapter.OnClickGroupListener, ResourceRefreshEvent.OnResourceRefreshListener {

    /**
     * These values are also used as indexes into downloadBtnTexts and as the download result
     * stored on a failed record, so they must stay 0 to 3 in this order.
     */
    public static final int STATUS_NORMAL = 0;
    public static final int STATUS_DOWNLOADING = 1;
    public static final int STATUS_DOWNLOAD_SUCCESS = 2;
    public static final int STATUS_DOWNLOAD_FAIL = 3;

    private static final String TAG = "BaseVideoDownloadActivity";
    /**
     * LiveDataBus keys shared with the progress screen: the remove key is observed in initBase and
     * released in onDestroy, while the progress and network-closed keys are posted from this
     * class.
     */
    public static final String EVENT_NOTIFY_PROGRESS_CHANGE = "event_notify_progress_change";
    public static final String EVENT_NOTIFY_REMOVE_DOWNLOAD_LIST = "event_notify_remove_download_list";
    public static final String EVENT_NOTIFY_SPEED_CHANGE = "event_notify_speed_change";
    public static final String EVENT_NOTIFY_NETWORK_ACTIVE_CLOSED = "event_notify_network_active_closed";
    public static final String KEY_DOWNLOAD_TYPE = "key_download_type";
    public static final String KEY_SELECT_INFO_TIME = "key_select_info_time";
    public static final String KEY_SHOW_CAMOUFLAGE_STYLE = "key_show_camouflage_style";
    /**
     * Request code for the resources screen opened from the tips popup; onActivityResult rescans
     * the download folders only when this code comes back with RESULT_OK.
     */
    private static final int CODE_REQUEST_NATIVE_RESOURCES = 1;
    /**
     * Upper bound on queued clips: both tap paths refuse to add a record once selectedList already
     * holds this many and show a toast instead.
     */
    private static final int MAX_DOWNLOAD_RECORD_COUNT = 9;
    protected Dialog loadingDialog;
    /**
     * Static, so it persists across instances of this screen; updateDownloadStatus ignores a call
     * whose value equals the one already stored here.
     */
    public static int downloadState;
    /**
     * True between onPause and onResume; while it is set, the scroll-state listener skips
     * re-seeding the scroll distance.
     */
    private boolean isPause;
    protected MainActivityVideoDownloadListBinding mBinding;
    protected List<RecordItemInfoV3> videoDownloadList;
    protected List<VideoDownloadGroupInfo> videoDownloadGroupList;
    protected List<EventProperty> schedules;

    protected MonitorDevice mDevice;
    protected MonitorCamera mCamera;
    /**
     * 是否显示伪装样式
     */
    protected boolean mShowCamouflageStyle;
    protected SearchSession mSearchSession;

    protected PopupWindow downloadTipsWindow;
    protected int downloadTipsWindowHeight;
    protected ValueAnimator animDownloadTipsWindowShow;
    protected ValueAnimator animDownloadTipsWindowDismiss;

    protected DownloadTipsViewHolder downloadTipsViewHolder;
    protected VideoDownloadRecyclerAdapter adapter;
    protected Handler mainHandler;
    protected X35CalendarDialog calendarDialog;

    /**
     * Static queue of clips waiting to download, replaced with a new LinkedList in initBase; its
     * head is treated as the clip now downloading by handleProgressChanged and by the failure
     * branch of updateDownloadStatus.
     */
    public static List<RecordItemInfoV3> selectedList;
    /**
     * Lets the scroll listener seed sumDistance from the real scroll offset on the first
     * scroll-state change only.
     */
    private boolean isScroll = true;

    private CommonTipDialog mSDWriteDialog;

    protected CommonTipDialog downloadingTipDialog;
    protected DownloadedTipsDialog downloadedDialog;
    protected Context context;
    protected DeviceWrapper mWrapper;
    protected String connectKey;
    protected int downloadType;   //0:云视频下载 1:卡存视频下载
    protected int currentChannel;   // 当前通道号
    protected boolean isFromSetting;

    protected CommonTipDialog cancelDialog;
    protected CommonTipDialog checkAlertDialog;
    /**
     * mCalendarTime holds seconds and feeds the picker label and calendar selection, while
     * mLastCalendarTime holds milliseconds and is compared against new calendar picks.
     */
    protected long mCalendarTime, mLastCalendarTime;

    /**
     * Button label resources indexed by downloadState, each formatted with the selected count.
     */
    protected int[] downloadBtnTexts;
    /**
     * Clips finished in the current run; download indexes are numbered after it, and it resets to
     * 0 on the normal and success states.
     */
    protected int downloadedNum;
    /**
     * Set to true right before stopDownload when the stop comes from the cancel dialog or from
     * removing the clip being downloaded; no code in this class sets it back to false.
     */
    protected boolean isClickCancel;
    /**
     * Start time in milliseconds passed by the caller; it seeds the calendar label and picks which
     * clip is preselected in handleRecordList.
     */
    protected long enterInfoStartTime;
    protected CameraInfo cameraInfo;
    /**
     * Starts at -1; the network receiver sets 12 when connectivity drops, the failure branch of
     * updateDownloadStatus reads 12, and handleClickDownload refuses to start while it is 0.
     */
    protected int connectState = -1;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The binding must exist before initBase, which writes the date label and registers
        // listeners that touch these views.
        mBinding = MainActivityVideoDownloadListBinding.inflate(getLayoutInflater());
        mCommonIncludeBinding = CommonIncludeTitleActivityBinding.bind(mBinding.getRoot());
        setContentView(mBinding.getRoot());

        context = this;

        // Extras are required here; the device key under "uid_key" selects the device first and
        // then a group when no device matches.
        Bundle bundle = getIntent().getExtras();
        connectKey = bundle.getString("uid_key");

        mWrapper = DeviceListManager.getDefault().findDevice(connectKey);
        if (mWrapper == null) {
            mWrapper = GroupListManager.getDefault().findGroup(connectKey);
        }
        // With no device or group the screen closes and skips initBase, initView and initData
        // entirely.
        if (mWrapper == null) {
            finish();
            return;
        }
        mShowCamouflageStyle = mWrapper.isShowCamouflageStyleDevice();

        // initBase must run first because it sets downloadType, mCamera and selectedList, which
        // initView and subclasses read.
        initBase();
        initView();
        initData();
    }

    /**
     * Picks the cloud event source when downloadType is 0 and the card source otherwise; it reads
     * the cached schedule, or loads it asynchronously and stores it only if the callback's camera
     * equals mCamera. When no event source exists, schedules keeps the empty list from initBase.
     */
    protected void loadRecordSchedule() {
        boolean isCloudDownload = downloadType == 0;
        Events events = isCloudDownload ? mCamera.getCloudEvent() : mCamera.getEvents();
        if (events == null) {
            return;
        }
        if (events.isRecordScheduleLoaded()) {
            Events event = isCloudDownload ? mCamera.getCloudEvent() : mCamera.getEvents();
            schedules = event.getRecordSchedule();
        } else {
            // The callback may arrive later, so a calendar dialog that was already built keeps the
            // schedule it loaded when it was first shown.
            events.loadRecordSchedule((camera, error) -> {
                if (camera.equals(mCamera)) {
                    Events event = isCloudDownload ? mCamera.getCloudEvent() : mCamera.getEvents();
                    schedules = event.getRecordSchedule();
                }
            });
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        isPause = false;
        // Resumes Glide image requests for this activity if they were paused while the screen was
        // away.
        if (Glide.with(this).isPaused()) {
            Glide.with(this).resumeRequests();
        }
    }

    @Override
    protected void onPause() {
        isPause = true;
        // Stops any fling so scroll callbacks do not arrive while the screen is paused.
        mBinding.recyclerView.stopScroll();
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        // Releases the LiveDataBus key, the network receiver and any open dialogs, then stops the
        // active download; it also clears the static gallery list and the refresh listener that
        // gotoNativeGallery set.
        LiveDataBus.getInstance().remove(EVENT_NOTIFY_REMOVE_DOWNLOAD_LIST);
        if (networkChangeReceiver != null) {
            unregisterReceiver(networkChangeReceiver);
        }
        if (downloadTipsWindow != null && downloadTipsWindow.isShowing()) {
            downloadTipsWindow.dismiss();
            downloadTipsWindow = null;
        }
        if (mSDWriteDialog != null) {
            if (mSDWriteDialog.isShowing()) {
                mSDWriteDialog.dismiss();
            }
            mSDWriteDialog = null;
        }
        if (calendarDialog != null) {
            calendarDialog.dismiss();
            calendarDialog = null;
        }
        if (downloadingTipDialog != null) {
            downloadingTipDialog.dismiss();
            downloadingTipDialog = null;
        }
        stopDownload();
        NativeGalleryActivity.photoList = null;
        ResourceRefreshEvent.getInstance().setOnResourceRefreshListener(null);
        super.onDestroy();
    }

    protected void initBase() {
        Bundle bundle = getIntent().getExtras();
        // A missing download type defaults to 1, the card branch; only a "from" value of 2 counts
        // as opened from settings, which suppresses preselection and scrolls to the last group
        // later.
        this.downloadType = bundle.getInt(KEY_DOWNLOAD_TYPE, 1);
        this.isFromSetting = bundle.getInt("from", 0) == 2;
        this.currentChannel = bundle.getInt("channel", 0);
        this.cameraInfo = mWrapper.getCameraInfo(currentChannel);
        this.mDevice = mWrapper.getDevice();
        this.mCamera = mDevice.getCamera(currentChannel);
        this.enterInfoStartTime = bundle.getLong(KEY_SELECT_INFO_TIME, 0);
        this.videoDownloadGroupList = new ArrayList<>();
        this.videoDownloadList = new ArrayList<>();
        this.selectedList = new LinkedList<>();
        this.mainHandler = new Handler();
        this.schedules = new ArrayList<>();

        // Millisecond input becomes whole seconds and back: for example 3,600,500 ms gives
        // mCalendarTime 3600 and a label formatted from 3,600,000 ms.
        this.mCalendarTime = enterInfoStartTime / 1000;
        this.mLastCalendarTime = enterInfoStartTime;
        mBinding.timePickerTv.setText(longToYMdDate(mCalendarTime * 1000));
        registerNetworkReceiver();
        // Indexes 0 and 2 share the count label, 1 is the downloading label and 3 the continue
        // label, matching the four status constants.
        downloadBtnTexts = new int[4];
        downloadBtnTexts[0] = SrcStringManager.SRC_preview_download_number;
        downloadBtnTexts[1] = SrcStringManager.SRC_Playback_downloading;
        downloadBtnTexts[2] = SrcStringManager.SRC_preview_download_number;
        downloadBtnTexts[3] = SrcStringManager.SRC_preview_continue_download;
        // Handles removals sent from the progress screen: each removed record leaves the queue,
        // and its local file is deleted through updateDownloadedRecord with isRemove set. A
        // removed record whose result is 1, the value of STATUS_DOWNLOADING, stops the running
        // download and schedules a restart.
        LiveDataBus.getInstance().with(EVENT_NOTIFY_REMOVE_DOWNLOAD_LIST, DownloadProcessRemoveEvent.class).observeForever(event -> {
            boolean needRestartDownload = false;
            for (RecordItemInfoV3 removeInfo : event.removeList) {
                selectedList.remove(removeInfo);
                if (removeInfo.getDownloadResult() == 1) {
                    needRestartDownload = true;
                    isClickCancel = true;
                    stopDownload();
                }
                updateDownloadedRecord(removeInfo, true);
            }
            adapter.notifyDataSetChanged();
            //判断当前待下载的列表是否为空
            if (selectedList.size() == 0) {
                updateDownloadStatus(STATUS_NORMAL);
                return;
            }
            //判断是否需要重新开始下载
            if (needRestartDownload) {
                // Waits one second before restarting with the new queue head, and skips the
                // restart if the activity is finishing by then.
                mainHandler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (isFinishing()) {
                            return;
                        }
                        startDownload(false);
                    }
                }, 1000);
            }
        });
    }

    private BroadcastReceiver networkChangeReceiver = null;

    /**
     * Listens for connectivity broadcasts: a lost connection shows the no-network banner and sets
     * connectState to 12, a restored one hides the banner, and both cases report to networkChange.
     */
    private void registerNetworkReceiver() {
        networkChangeReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                boolean networkStatus = true;
                if (NetworkUtil.isNetworkConnected(context)) {
                    mBinding.listNotNetworkLl.setVisibility(View.GONE);
                } else {
                    connectState = 12;
                    mBinding.listNetworkTipTv.setText(getResources().getString(SrcStringManager.SRC_myDevice_networkAlert));
                    mBinding.listNotNetworkLl.setVisibility(View.VISIBLE);
                    networkStatus = false;
                }
                networkChange(networkStatus);
            }
        };
        IntentFilter filter = new IntentFilter();
        filter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
        registerReceiver(networkChangeReceiver, filter);
    }

    /**
     * Empty hook for subclasses, called on every connectivity broadcast with true when connected
     * and false otherwise.
     */
    protected void networkChange(boolean networkStatus) {
    }

    /**
     * Does nothing when the status bar helper reports it disabled; the camouflage style uses a
     * transparent bar with light icons, and the normal style uses a colored bar with dark icons.
     */
    private void initStatusBar() {
        if (!StatusBarUtils.isStatusBarEnable(this)) {
            return;
        }
        StatusBarUtils.setRootViewFitsSystemWindows(this, true);
        StatusBarUtils.setTranslucentStatus(this);
        StatusBarUtils.setStatusBarColor(this, getResources().getColor(mShowCamouflageStyle ? R.color.transparent : R.color.src_c56));
        StatusBarUtils.setStatusBarDarkTheme(this, !mShowCamouflageStyle);
    }

    private void initView() {

        // The camouflage style draws edge to edge under a transparent navigation bar, sets a
        // background image, and tints the text, pickers and buttons to its own palette.
        if (mShowCamouflageStyle) {
            int openFlags = getWindow().getDecorView().getSystemUiVisibility();
            //添加自适应功能, 使Activity全屏,可以填充到底部虚拟按键区域
            openFlags |= View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION;
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                getWindow().setNavigationBarContrastEnforced(false);
            }
            getWindow().setNavigationBarColor(Color.TRANSPARENT);
            //导航栏使用暗色图标
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                openFlags |= View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR;
            }
            getWindow().getDecorView().setSystemUiVisibility(openFlags);
            mBinding.getRoot().setBackgroundResource(R.mipmap.setting_camo_img_bg);
            int textColor = getResources().getColor(R.color.src_white);
            mCommonIncludeBinding.commonTitleBackIv.setImageTintList(ColorStateList.valueOf(textColor));
            mBinding.timePickerTv.setTextColor(textColor);
            mBinding.fileTypePickerTv.setTextColor(textColor);
            mBinding.emptyTv.setTextColor(textColor);

            Drawable pickerDrawable = getResources().getDrawable(R.drawable.baseline_arrow_drop_down_24);
            pickerDrawable.setColorFilter(textColor, PorterDuff.Mode.SRC_IN);
            pickerDrawable.setBounds(0, 0, pickerDrawable.getMinimumWidth(), pickerDrawable.getMinimumHeight());
            mBinding.timePickerTv.setCompoundDrawables(null, null, pickerDrawable, null);
            mBinding.fileTypePickerTv.setCompoundDrawables(null, null, pickerDrawable, null);

            mBinding.refreshLayout.setBackgroundColor(getResources().getColor(R.color.transparent));
            mBinding.toTop.setBackgroundResource(R.mipmap.setting_ic_top);
            mBinding.bottomLayout.setBackgroundColor(getResources().getColor(R.color.src_camouflage_black_80));
            mBinding.downloadProgressLayout.setBackgroundColor(getResources().getColor(R.color.src_camouflage_black_80));
            mBinding.downloadTv.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.src_camouflage)));
            mBinding.downloadTv1.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.src_camouflage)));
        }

        // Type 0 is titled as a cloud download, or as a built-in playback download when the device
        // supports it; every other type gets the card download title.
        if (downloadType == 0) {
            if (mWrapper.isSupportBuiltinPlayback()) {
                setBaseTitle(String.format(getString(R.string.built_in_playback_download), BuiltinPlaybackHelper.getInstance().getBuiltinPlaybackName()));
            } else {
                setBaseTitle(getString(SrcStringManager.SRC_playback_cloud_video_download));
            }
        } else {
            setBaseTitle(getString(SrcStringManager.SRC_playback_tf_card_download));
        }
        initStatusBar();
        mCommonIncludeBinding.commonTitleBgFl.setBackgroundColor(getResources().getColor(
                mShowCamouflageStyle ? R.color.transparent : R.color.src_c56));
        mCommonIncludeBinding.commonTitleTv.setTextColor(mShowCamouflageStyle ? 0xFFFFFFFF : 0xFF010101);
        mCommonIncludeBinding.commonTitleBackIv.setImageResource(R.mipmap.arrow_left);

        mCommonIncludeBinding.commonTitleRightFl.setVisibility(View.VISIBLE);
        mCommonIncludeBinding.commonTitleRightTv.setText(SrcStringManager.SRC_cancel);
        mCommonIncludeBinding.commonTitleRightTv.setTextColor(
                getResources().getColor(mShowCamouflageStyle ? R.color.src_camouflage_light : R.color.src_text_c19));
        mCommonIncludeBinding.commonTitleRightTv.setTextSize(TypedValue.COMPLEX_UNIT_PX, DisplayUtil.sp2px(this, 16));

        // The cancel text starts hidden and is shown or hidden only by setCancelAndDownloadEnable
        // once clips are selected.
        mCommonIncludeBinding.commonTitleRightTv.setVisibility(View.GONE);
        mBinding.downloadProgressTv.setText(SrcStringManager.SRC_preview_download_progress);
        setProgressEnable(false);
        adapter = new VideoDownloadRecyclerAdapter(this);
        adapter.setShowCamouflageStyle(mShowCamouflageStyle);
        // This layout manager supplies computeVerticalScrollOffset, which the scroll listener
        // reads to seed sumDistance.
        mBinding.recyclerView.setLayoutManager(new OffsetLinearLayoutManager(this));
        adapter.setOnClickGroupListener(this);
        mBinding.recyclerView.setAdapter(adapter);

        //取消监听
        mBinding.cancelPromptIv.setOnClickListener(view -> onCancelPromptClicked());
        mBinding.downloadProgressTv.setOnClickListener(view -> onClickProgress());
        mBinding.downloadTv.setOnClickListener(view -> OnClickDownload());
        mCommonIncludeBinding.commonTitleRightTv.setOnClickListener(view -> onClickCancel());
        mCommonIncludeBinding.commonTitleBackFl.setOnClickListener(view -> onClickBack());
        mBinding.recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // sumDistance tracks the total vertical scroll; the back-to-top button shows once
                // it reaches one list height, for example 1,200 px in a list 1,100 px tall.
                sumDistance += dy;//滑过的总距离
                //返回顶部按钮的显示与隐藏
                if (sumDistance >= recyclerView.getHeight()) {
                    mBinding.toTop.setVisibility(View.VISIBLE);
                } else {
                    mBinding.toTop.setVisibility(View.GONE);
                }
            }

            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                if (isPause) {
                    return;
                }
                // On the first scroll-state change, the distance is replaced by the layout
                // manager's computed offset, so later dy sums start from the real position.
                if (isScroll) {
                    offset = recyclerView.computeVerticalScrollOffset();
                    sumDistance = offset;
                    isScroll = false;
                }
            }
        });
        mBinding.toTop.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //返回到顶部
                mBinding.recyclerView.smoothScrollToPosition(0);
            }
        });
        // Supplies the sticky header text from the group list, returning an empty string for
        // positions past its end; the other callbacks return fixed values.
        StickyHeaderItemDecoration.Callback callback = new StickyHeaderItemDecoration.Callback() {
            @Override
            public String getDate(int position) {
                if (position >= videoDownloadGroupList.size()) {
                    return "";
                }
                String date = videoDownloadGroupList.get(position).getGroupTime();
                return date;
            }

            @Override
            public String getResourseSize(int position) {
                return null;
            }

            @Override
            public int getPosCode(int position) {
                return 0;
            }

            @Override
            public boolean isLastRow(int position) {
                return false;
            }
        };
        // Sticky headers are added only in the normal style.
        if (!mShowCamouflageStyle) {
            mBinding.recyclerView.addItemDecoration(new StickyHeaderItemDecoration(this, Color.parseColor("#F0F0F5"), 3, callback));
        }

        // Resets the bar for a fresh start, unless the static state is already normal, in which
        // case updateDownloadStatus returns without changes.
        updateDownloadStatus(STATUS_NORMAL);
        // Chooses the loading dialog style from a global flag; showSearchResult shows it and
        // setDataAndPosition dismisses it.
        loadingDialog = ListConstants.X35_STYLE_ENABLED ? new X35LoadingDialog(this) : new LoadingDialog(this);
        mBinding.bottomLayout.setVisibility(View.GONE);
        mBinding.promptRl.setVisibility(View.GONE);
    }

    protected abstract void initData();

    /**
     * Formats milliseconds as year/month/day in GMT with the default locale, so the label matches
     * the GMT grouping used elsewhere.
     */
    protected String longToYMdDate(long time) {
        Date date = new Date(time);
        SimpleDateFormat format = new SimpleDateFormat("yyyy/MM/dd", Locale.getDefault());
        format.setTimeZone(TimeZone.getTimeZone("GMT"));
        return format.format(date);
    }


    /**
     * Applies a new state once: repeated values and finishing activities are ignored. Because
     * downloadState is written before updateNumSelected, the button label already uses the new
     * state's text. Normal and downloading re-enable or lock list editing and hide the tips popup,
     * while success and failure show the popup for five seconds.
     */
    protected void updateDownloadStatus(int downloadStatus) {
        if (isFinishing() || isDestroyed()) {
            return;
        }
        if (downloadState == downloadStatus) {
            return;
        }
        downloadState = downloadStatus;
        updateNumSelected();
        switch (downloadState) {
            case STATUS_NORMAL:
                downloadedNum = 0;
                adapter.setEditMode(true);
                setProgressEnable(false);
                if (downloadTipsWindow != null)
                    dismissDownloadTipsWindow();
                break;

            case STATUS_DOWNLOADING:
                adapter.setEditMode(false);
                setProgressEnable(true);
                if (downloadTipsWindow != null)
                    dismissDownloadTipsWindow();
                break;

            // The popup must be shown first because showDownloadTipsWindow creates
            // downloadTipsViewHolder on first use.
            case STATUS_DOWNLOAD_SUCCESS:
                adapter.setEditMode(true);
                setProgressEnable(false);
                showDownloadTipsWindow(mBinding.bottomLayout);
                downloadTipsViewHolder.updateTips(downloadStatus);
                mainHandler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (isFinishing()) {
                            return;
                        }
                        dismissDownloadTipsWindow();
                    }
                }, 5000);
                downloadedNum = 0;
                break;

            // Failure marks the queue head as failed and keeps it queued; if the progress screen
            // is on top, a network loss (connectState 12) posts the network-closed event, and any
            // other failure posts progress 0 and restarts the download at once.
            case STATUS_DOWNLOAD_FAIL:
                adapter.setEditMode(true);
                setProgressEnable(false);
                showDownloadTipsWindow(mBinding.bottomLayout);
                downloadTipsViewHolder.updateTips(downloadStatus);
                mainHandler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (isFinishing()) {
                            return;
                        }
                        dismissDownloadTipsWindow();
                    }
                }, 5000);
                if (selectedList.size() > 0) {
                    RecordItemInfoV3 infoV3 = selectedList.get(0);
                    infoV3.setDownloadResult(STATUS_DOWNLOAD_FAIL);
                }
                if (isForeground(context, "VideoDownloadProgressActivity")) {
                    // 12: 网络断开
                    if (connectState == 12) {
                        JALog.d(TAG, () -> "网络断开    在前台");
                        LiveDataBus.getInstance().with(EVENT_NOTIFY_NETWORK_ACTIVE_CLOSED, Boolean.class).postValue(true);
                    } else {
                        JALog.d(TAG, () -> "下载失败    在前台");
                        LiveDataBus.getInstance().with(EVENT_NOTIFY_PROGRESS_CHANGE, Integer.class).postValue(0);
                        startDownload(false);
                    }
                }
                break;

        }
    }

    /**
     * With nothing selected the button shows the plain download text; otherwise it formats the
     * state's label with the count, for example three clips while downloading use index 1 with 3.
     * The button and title cancel are enabled only when something is selected and no download is
     * running.
     */
    protected void updateNumSelected() {
        if (selectedList.size() == 0) {
            mBinding.downloadTv.setText(SrcStringManager.SRC_deviceSetting_videoBackup_download);
        } else {
            mBinding.downloadTv.setText(String.format(getString(downloadBtnTexts[downloadState]), selectedList.size()));
        }
        if (selectedList.size() == 0 || downloadState == STATUS_DOWNLOADING) {
            setCancelAndDownloadEnable(false);
        } else {
            setCancelAndDownloadEnable(true);
        }
    }

    private static final float DISABLE_ALPHA = 0.6f;
    private static final float ENABLE_ALPHA = 1f;

    /**
     * Enabling makes the download button fully opaque and shows the title cancel; disabling dims
     * the button to 0.6 alpha and hides the cancel.
     */
    private void setCancelAndDownloadEnable(boolean enable) {
        if (enable) {
            mBinding.downloadTv.setEnabled(true);
            mBinding.downloadTv.setAlpha(ENABLE_ALPHA);
            mCommonIncludeBinding.commonTitleRightTv.setVisibility(View.VISIBLE);
        } else {
            mBinding.downloadTv.setEnabled(false);
            mBinding.downloadTv.setAlpha(DISABLE_ALPHA);
            mCommonIncludeBinding.commonTitleRightTv.setVisibility(View.GONE);
        }
    }

    /**
     * The progress entry is tappable and shows its dot only while a download runs.
     */
    private void setProgressEnable(boolean enable) {
        if (enable) {
            mBinding.downloadProgressTv.setTextColor(getResources().getColor(mShowCamouflageStyle ? R.color.src_camouflage_light : R.color.src_c1));
            mBinding.downloadProgressTv.setEnabled(true);
            mBinding.dotIv.setVisibility(View.VISIBLE);
        } else {
            mBinding.downloadProgressTv.setTextColor(getResources().getColor(R.color.src_text_c2));
            mBinding.downloadProgressTv.setEnabled(false);
            mBinding.dotIv.setVisibility(View.GONE);
        }
    }

    /**
     * Toggles between the empty prompt and the list with its bottom bar and title action area.
     */
    protected void showEmpty(boolean isEmpty) {
        if (isEmpty) {
            mBinding.promptRl.setVisibility(View.VISIBLE);
            mBinding.bottomLayout.setVisibility(View.GONE);

            mCommonIncludeBinding.commonTitleRightFl.setVisibility(View.GONE);
            mBinding.resourceLayout.setVisibility(View.GONE);
        } else {
            mBinding.promptRl.setVisibility(View.GONE);
            mBinding.bottomLayout.setVisibility(View.VISIBLE);
            mBinding.resourceLayout.setVisibility(View.VISIBLE);

            mCommonIncludeBinding.commonTitleRightFl.setVisibility(View.VISIBLE);
        }
    }


    /**
     * Stores each record's group and child index; getCurrentRecord, adapter refreshes and the
     * scroll helper all rely on these, so this must run after the groups are sorted.
     */
    protected void setRecordPosition() {
        for (int i = 0; i < videoDownloadGroupList.size(); i++) {
            List<RecordItemInfoV3> listInfos = videoDownloadGroupList.get(i).getListInfo();
            for (int j = 0; j < listInfos.size(); j++) {
                RecordItemInfoV3 recordInfo = listInfos.get(j);
                recordInfo.setRecordGroupIndex(i);
                recordInfo.setRecordPositionIndex(j);
            }
        }
    }

    /**
     * 根据RecordInfo获取当前视频所在记录在视频录像列表中的位置
     *
     * @param videoRecord 当前的录像记录信息
     * @return 录像记录在录像列表中的位置
     */
    protected RecordItemInfoV3 getCurrentRecord(RecordItemInfoV3 videoRecord) {
        // Resolves a record through its stored indices, so the result is whatever record now sits
        // in that slot; an index beyond the current list sizes gives null.
        if (videoRecord == null) {
            return null;
        }
        int groupIndex = videoRecord.getRecordGroupIndex();
        if (groupIndex >= videoDownloadGroupList.size()) {
            return null;
        }
        List<RecordItemInfoV3> recordInfoList = videoDownloadGroupList.get(groupIndex).getListInfo();
        int childIndex = videoRecord.getRecordPositionIndex();
        if (childIndex >= recordInfoList.size()) {
            return null;
        }
        return recordInfoList.get(childIndex);
    }


    /**
     * @return 是否处理成功
     */
    protected boolean updateDownloadedRecord(RecordItemInfoV3 recordInfo, boolean isRemove) {
        // Reports a finished, missing or removed clip: null lookups return false. With a local
        // path, removal deletes the file and clears selection, a missing file counts as a failed
        // download, and an existing file marks the clip downloaded. Without a local path only the
        // selection is cleared.
        RecordItemInfoV3 isCurrentVideoRecord = getCurrentRecord(recordInfo);
        if (isCurrentVideoRecord == null) {
            return false;
        }
        String localPath = recordInfo.getLocalPath();
        if (!TextUtils.isEmpty(localPath)) {
            File targetFile = new File(localPath);
            //相册移除下载
            if (isRemove) {
                try {
                    targetFile.delete();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                JALog.d(TAG, () -> "正在下载的录像移除");
                isCurrentVideoRecord.setSelected(false);
                isCurrentVideoRecord.setDownloadProcess(0);
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (isFinishing()) {
                            return;
                        }
                        adapter.notifyItemChanged(isCurrentVideoRecord.getRecordGroupIndex(),
                                isCurrentVideoRecord.getRecordPositionIndex());
                        updateNumSelected();
                    }
                });
                return true;
            }
            // A path with no file on disk means the download failed: the record goes back to the
            // queue head, the download stops, and the failure state is set on the UI thread. The
            // method returns false in that case, or true if an exception is thrown.
            if (!targetFile.exists()) {
                //下载失败 -- 当前下载文件应该存在但文件不存在
                try {
                    JALog.d(TAG, () -> "下载失败");
                    targetFile.delete();
                    selectedList.add(0, recordInfo);
                    stopDownload();
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            if (isFinishing()) {
                                return;
                            }
                            updateDownloadStatus(STATUS_DOWNLOAD_FAIL);
                        }
                    });
                    return false;
                } catch (Exception e) {
                    e.printStackTrace();
                    return true;
                }
            }
            //当前下载的录像下载成功
            isCurrentVideoRecord.setDownloaded(true);
            isCurrentVideoRecord.setSelected(false);
            mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    if (isFinishing()) {
                        return;
                    }
                    adapter.notifyItemChanged(
                            isCurrentVideoRecord.getRecordGroupIndex(),
                            isCurrentVideoRecord.getRecordPositionIndex());
                }
            });
            downloadedNum++;
            runOnUiThread(new Runnable() {

                @Override
                public void run() {
                    if (isFinishing()) {
                        return;
                    }
                    updateNumSelected();
                    // Only completions, not removals, notify the progress screen, and only when it
                    // is on top.
                    if (!isRemove) {
                        if (isForeground(context, "VideoDownloadProgressActivity")) {
                            JALog.d(TAG, () -> "下载成功消息发送");
                            LiveDataBus.getInstance().with(EVENT_NOTIFY_PROGRESS_CHANGE, Integer.class).postValue(0);
                        }
                    }
                }
            });
        } else {
            JALog.d(TAG, () -> "没在下载的录像移除");
            isCurrentVideoRecord.setSelected(false);
            // Refreshes the item directly only when the list is not in a layout pass, since
            // RecyclerView does not allow notifications during layout.
            if (!mBinding.recyclerView.isComputingLayout()) {
                JALog.d(TAG, () -> "正在下载的录像移除 + notifyItemChanged");
                adapter.notifyItemChanged(
                        isCurrentVideoRecord.getRecordGroupIndex(),
                        isCurrentVideoRecord.getRecordPositionIndex());
            }
            runOnUiThread(new Runnable() {

                @Override
                public void run() {
                    if (isFinishing()) {
                        return;
                    }
                    updateNumSelected();
                }
            });
        }
        return true;
    }

    /**
     * Builds the leave-download dialog once; confirming flags the cancel, stops the download and
     * closes the screen. Text is set only when isCanDelete is true, and only in that case is the
     * dialog shown.
     */
    public void cancelDownload(boolean isCanDelete) {
        if (cancelDialog == null) {
            cancelDialog = new CommonTipDialog(context);
            cancelDialog.setClickListener(new CommonTipDialog.ClickListener() {
                @Override
                public void confirm(View v) {
                    isClickCancel = true;
                    stopDownload();
                    if (cancelDialog != null) {
                        cancelDialog.dismiss();
                    }
                    finish();
                }

                @Override
                public void cancel(View v) {
                    if (cancelDialog != null) {
                        cancelDialog.dismiss();
                    }
                }

                @Override
                public void dismiss(boolean fromUser) {
                }
            });
        }
        if (isCanDelete) {
            cancelDialog.show();
            cancelDialog.mContentTv.setText(isShowHuntPic() ? R.string.preview_download_photo_will__interrupt : SrcStringManager.SRC_palyback_interrupt_download);
            cancelDialog.mContentTv.setTextColor(getResources().getColor(R.color.src_text_c13));
            cancelDialog.mConfirmBtn.setText(getString(SrcStringManager.SRC_playback_break_download));
            // When the ODM style flag is enabled, the wording and confirm color are replaced after
            // the default texts have been set.
            JAMe.ARCCTVStyle mArcctvStyle = JAODMManager.mJAODMManager.getJaMe().getARCCTVStyle();
            if (mArcctvStyle != null && mArcctvStyle.isEnable()) {
                cancelDialog.mContentTv.setText(getString(R.string.setting_confirm_leave_download));
                cancelDialog.mConfirmBtn.setText(getString(R.string.cloud_error_tips_drop));
                cancelDialog.mConfirmBtn.setTextColor(Color.parseColor("#EB3326"));
            }
            if (mShowCamouflageStyle) {
                cancelDialog.mConfirmBtn.setTextColor(getResources().getColor(R.color.src_c103));
            }
        }
    }

    /**
     * The listener is attached only when the dialog is first created; later calls reuse that first
     * listener and only refresh the texts.
     */
    protected void showCheckAlertDialog(CommonTipDialog.ClickListener listener) {
        if (checkAlertDialog == null) {
            checkAlertDialog = new CommonTipDialog(context);
            checkAlertDialog.setClickListener(listener);
        }
        checkAlertDialog.show();
        checkAlertDialog.mContentTv.setText(getString(SrcStringManager.SRC_playback_download_traffic));
        checkAlertDialog.mContentTv.setTextColor(getResources().getColor(R.color.src_text_c13));
        checkAlertDialog.mConfirmBtn.setText(getString(SrcStringManager.SRC_interface_continue));
        if (mShowCamouflageStyle) {
            checkAlertDialog.mConfirmBtn.setTextColor(getResources().getColor(R.color.src_camouflage));
        }
    }


    /**
     * Informational dialog with a single confirm button, used when the calendar is opened during a
     * download.
     */
    protected void showDownloadingTipDialog() {
        if (downloadingTipDialog == null) {
            downloadingTipDialog = new CommonTipDialog(context);
        }
        downloadingTipDialog.show();
        downloadingTipDialog.hideCancelBtn();
        downloadingTipDialog.mContentTv.setText(getString(SrcStringManager.SRC_devicelist_video_is_download_please_wait));
        downloadingTipDialog.mConfirmBtn.setText(getString(SrcStringManager.SRC_newbie_guide_text_1));
        if (mShowCamouflageStyle) {
            downloadingTipDialog.mConfirmBtn.setTextColor(getResources().getColor(R.color.src_camouflage));
        }
    }

    /**
     * Unlike the traffic dialog, this one takes the listener passed on each call, so each tap
     * binds the dialog to its own record.
     */
    protected void showDownloadedDialog(DownloadedTipsDialog.ClickListener listener) {
        if (downloadedDialog == null) {
            downloadedDialog = new DownloadedTipsDialog(context);
        }
        downloadedDialog.setClickListener(listener);
        downloadedDialog.show();
        downloadedDialog.mContentTv.setText(SrcStringManager.SRC_playback_download_again);
        downloadedDialog.mContinueBtn.setText(SrcStringManager.SRC_deviceSetting_videoBackup_continueLoading);
        downloadedDialog.mConfirmBtn.setText(SrcStringManager.SRC_playback_go_to_watch);
    }

    /**
     * 开始下载
     *
     * @param isContinue
     */
    protected abstract void startDownload(boolean isContinue);

    /**
     * Builds the target path in the backup directory and stores it on the record before any file
     * exists. When the target file is missing, the first existing file whose name contains the
     * record's key is deleted, and an empty target file is created.
     */
    protected String handleFile(final RecordItemInfoV3 recordInfo) {
        // Initializes the file helper when the external download directory is missing, before the
        // backup path is read.
        if (!new File(FileUtil.getExternalDownloadDir(null)).exists()) {
            FileUtil.initialize(this);
        }
        String dirPath = FileUtil.getDownloadBackup("");
        // Clips are saved as .png for picture records and .mp4 otherwise, under a name of the
        // current milliseconds plus the record key.
        String downloadPath = dirPath + getFileName(recordInfo) + (recordInfo.isRecordPic() ? ".png" : ".mp4");
        File file = new File(downloadPath);
        recordInfo.setLocalPath(downloadPath);
        if (!file.exists()) {
            try {
                File backupFile = new File(dirPath);
                if (backupFile.exists()) {
                    // Matches any existing backup file whose name contains the channel, device and
                    // time key, so an earlier copy of the same clip is replaced.
                    String[] names = backupFile.list(new FilenameFilter() {
                        @Override
                        public boolean accept(File dir, String name) {

                            if (name.contains(getFileKey(recordInfo))) {
                                return true;
                            } else {
                                return false;
                            }
                        }
                    });
                    if (names != null && names.length > 0) {
                        deleteTheFile(dirPath + "/" + names[0]);
                    }
                }
                file.createNewFile();

            } catch (IOException e) {
                e.printStackTrace();
            }

        }
        return downloadPath;
    }

    /**
     * Prefixes the key with the current milliseconds; isVideoDownloaded later matches on the key
     * alone, so the prefix does not matter for detection.
     */
    protected String getFileName(RecordItemInfoV3 recordInfo) {
        return System.currentTimeMillis() + "_" + getFileKey(recordInfo);
    }

    /**
     * Key is channel, device id and time range joined by underscores; IP/DDNS devices use media
     * key 0 instead of the connect key, so both naming and detection follow that id.
     */
    protected String getFileKey(RecordItemInfoV3 recordInfo) {
        String deviceUid = connectKey;
        if (mWrapper != null && mWrapper.isIPDDNSDev()) {
            deviceUid = mWrapper.getMediaKey(0);
        }
        return currentChannel + "_" + deviceUid + "_" + getTimeArea(recordInfo);
    }

    /**
     * Times are in seconds and formatted as GMT yyyyMMddHHmmss; pictures use only the start time,
     * clips use start and end joined by an underscore.
     */
    protected String getTimeArea(RecordItemInfoV3 recordInfo) {
        String start = format(recordInfo.getStartTime() * 1000L);
        String end = format(recordInfo.getEndTime() * 1000L);
        if (recordInfo.isRecordPic()) {
            return start;
        } else {
            return start + "_" + end;
        }
    }

    /**
     * Empty paths and missing files are skipped, and exceptions are swallowed after printing.
     */
    private void deleteTheFile(String filePath) {
        try {
            if (TextUtils.isEmpty(filePath)) {
                return;
            }
            File file = new File(filePath);
            if (file.exists()) {
                file.delete();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Only hides the no-network banner; the network state is not changed.
     */
    void onCancelPromptClicked() {
        mBinding.listNotNetworkLl.setVisibility(View.GONE);
    }

    /**
     * While downloading, back opens the leave dialog instead of closing the screen.
     */
    void onClickBack() {
        if (downloadState == STATUS_DOWNLOADING) {
            cancelDownload(true);
        } else {
            finish();
        }

    }

    @Override
    public void onBackPressed() {
        // Same rule for the system back action as for the title back button.
        if (downloadState == STATUS_DOWNLOADING) {
            cancelDownload(true);
        } else {
            super.onBackPressed();
        }
    }

    /**
     * Clears every queued selection and refreshes the whole list; after a failure the screen also
     * returns to normal, otherwise only the button is updated.
     */
    void onClickCancel() {
        if (selectedList.size() > 0) {
            for (RecordItemInfoV3 info : selectedList) {
                info.setSelected(false);
            }
            adapter.notifyDataSetChanged();
            selectedList.clear();
            if (downloadState == STATUS_DOWNLOAD_FAIL) {
                updateDownloadStatus(STATUS_NORMAL);
            } else {
                updateNumSelected();
            }
        }
    }

    /**
     * Opens the progress screen and passes on the camouflage style.
     */
    public void onClickProgress() {
        RouterUtil.build("/ModuleMain/VideoDownloadProgressActivity")
                .withBoolean(KEY_SHOW_CAMOUFLAGE_STYLE, mShowCamouflageStyle).navigation(context);
    }

    /**
     * Without storage write permission it requests it and returns; the grant result continues in
     * onRequestPermissionsResult.
     */
    public void OnClickDownload() {
        //检测当前设备的权限是否足够
        if (!PermissionUtil.isHasSDCardWritePermission(this, true)) {
            PermissionUtil.requestSDCardWrite(this, true);
            return;
        }
        handleClickDownload();
    }

    /**
     * Blocks when offline or when connectState is 0, and on mobile data asks for confirmation
     * before startDownload(false).
     */
    private void handleClickDownload() {
        if (!NetworkUtil.isNetworkConnected(this)) {
            JAToast.show(context, SrcStringManager.SRC_myDevice_networkAlert);
            return;
        }
        // 0: 连接中
        if (connectState == 0) {
            JAToast.show(context, SrcStringManager.SRC_myDevice_connection);
            return;
        }
        if (NetworkUtil.isMobile(context)) {
            showCheckAlertDialog(new CommonTipDialog.ClickListener() {

                @Override
                public void confirm(View v) {
                    startDownload(false);
                    if (checkAlertDialog != null) {
                        checkAlertDialog.dismiss();
                    }
                }

                @Override
                public void cancel(View v) {
                    if (checkAlertDialog != null) {
                        checkAlertDialog.dismiss();
                    }
                }

                @Override
                public void dismiss(boolean fromUser) {
                }
            });
        } else {
            startDownload(false);
        }
    }


    /**
     * Downloaded items open the gallery for pictures, or a dialog for clips to watch or download
     * again. Other items toggle selection: download indexes count from downloadedNum, so the first
     * pick after two finished clips gets 3.
     */
    @Override
    public void onClickGroupItem(View view, int groupIndex, int posIndex) {
        VideoDownloadGroupInfo groupInfo = adapter.getGroupData().get(groupIndex);
        RecordItemInfoV3 recordInfo = groupInfo.getListInfo().get(posIndex);

        if (recordInfo.isDownloaded()) {
            if (recordInfo.isRecordPic()) {
                gotoNativeGallery(recordInfo);
                return;
            }
            showDownloadedDialog(new DownloadedTipsDialog.ClickListener() {

                @Override
                public void confirm(View v) {
                    gotoNativeGallery(recordInfo);
                }

                @Override
                public void cancel(View v) {
                    if (downloadedDialog != null) {
                        downloadedDialog.dismiss();
                    }
                }

                @Override
                public void downloadContinue(View v) {
                    // Re-queuing a downloaded clip respects the same nine-item limit and resets
                    // its download flags before adding it.
                    if (selectedList.size() == MAX_DOWNLOAD_RECORD_COUNT) {
                        JAToast2.makeText(context, getSourceString(SrcStringManager.SRC_devicesetting_choose_download_recorded_videos)).show();
                        return;
                    }
                    recordInfo.setDownloaded(false);
                    recordInfo.setSelected(true);
                    recordInfo.setDownloadProcess(0);
                    selectedList.add(recordInfo);
                    recordInfo.setDownloadIndex(selectedList.size() + downloadedNum);
                    adapter.notifyItemChanged(groupIndex, posIndex);

                    if (downloadState == STATUS_DOWNLOAD_FAIL
                            && selectedList.size() == 0) {
                        updateDownloadStatus(STATUS_NORMAL);
                    } else {
                        updateNumSelected();
                    }
                }
            });
        } else {


            boolean isSelected = recordInfo.isSelected();
            recordInfo.setSelected(!isSelected);
            if (recordInfo.isSelected()) {
                // At the limit the selection flag is restored to its old value before the toast is
                // shown.
                if (selectedList.size() == MAX_DOWNLOAD_RECORD_COUNT) {
                    recordInfo.setSelected(isSelected);
                    JAToast2.makeText(this, getSourceString(SrcStringManager.SRC_devicesetting_choose_download_recorded_videos)).show();
                    return;
                }
                selectedList.add(recordInfo);
                recordInfo.setDownloadIndex(selectedList.size() + downloadedNum);
                adapter.notifyItemChanged(groupIndex, posIndex);
            } else {
                selectedList.remove(recordInfo);
                // removeIndex is the 1-based queue number the record held before removal.
                int removeIndex = recordInfo.getDownloadIndex();
                // If the queue is now empty or the removed record was numbered last, only its own
                // item needs a refresh; for example, removing C(3) from A(1), B(2), C(3) leaves a
                // size of 2 and 3 - 1 == 2.
                if (selectedList.size() == 0 || removeIndex - 1 == selectedList.size() + downloadedNum) {
                    adapter.notifyItemChanged(groupIndex, posIndex);
                } else {
                    Map<Integer, List<Integer>> groupMap = new HashMap<>();
                    List<Integer> itemList = new ArrayList<>();
                    itemList.add(posIndex);
                    groupMap.put(groupIndex, itemList);
                    // Renumbers every record after the removed one, working back to its old slot;
                    // removing B(2) from A, B, C with downloadedNum 0 visits i = 1 only and sets C
                    // to 2. Changed positions are collected per group so each group is refreshed
                    // once.
                    for (int i = selectedList.size() - 1; i >= removeIndex - downloadedNum - 1; i--) {
                        RecordItemInfoV3 currentRecord = selectedList.get(i);
                        int currentGroupIndex = currentRecord.getRecordGroupIndex();
                        int currentItemIndex = currentRecord.getRecordPositionIndex();
                        RecordItemInfoV3 itemInfoV3 = adapter.getGroupData().get(currentGroupIndex).getListInfo().get(currentItemIndex);
                        itemInfoV3.setDownloadIndex(downloadedNum + i + 1);
                        if (groupMap.containsKey(itemInfoV3.getRecordGroupIndex())) {
                            groupMap.get(itemInfoV3.getRecordGroupIndex()).add(itemInfoV3.getRecordPositionIndex());
                        } else {
                            List<Integer> tempList = new ArrayList<>();
                            tempList.add(itemInfoV3.getRecordPositionIndex());
                            groupMap.put(itemInfoV3.getRecordGroupIndex(), tempList);
                        }
                    }
                    for (Integer key : groupMap.keySet()) {
                        adapter.notifyItemChanged(key, groupMap.get(key));
                    }
                }
            }
            // Clearing the last selection after a failure leaves the failed state; otherwise only
            // the button is updated.
            if (downloadState == STATUS_DOWNLOAD_FAIL
                    && selectedList.size() == 0) {
                updateDownloadStatus(STATUS_NORMAL);
            } else {
                updateNumSelected();
            }
        }

    }

    /**
     * Record last opened in the gallery; onResourceRefresh deletes its file when the gallery
     * reports a change.
     */
    private RecordItemInfoV3 gotoCheckVideoInfo;

    /**
     * Hands the gallery a single-item static list, starting at index 0, and registers this
     * activity for its refresh callbacks.
     */
    private void gotoNativeGallery(RecordItemInfoV3 recordInfo) {
        ResourceRefreshEvent.getInstance().setOnResourceRefreshListener(this);
        Bundle bundle = new Bundle();
        ArrayList<LocalResourceInfo> tmpPhotoList = new ArrayList<>();
        LocalResourceInfo record = new LocalResourceInfo();
        record.setFilePath(recordInfo.getLocalPath());
        record.setImage(recordInfo.isRecordPic());
        tmpPhotoList.add(record);
        gotoCheckVideoInfo = recordInfo;
        NativeGalleryActivity.photoList = tmpPhotoList;
        bundle.putInt("INTENT_FILE_INDEX", 0);
        RouterUtil.navigation("/ModulePerson/NativeGalleryActivity", bundle);
    }


    /**
     * Finds a queued record by start time and returns its download index, or -1 when none matches.
     */
    private int getExistItemIndex(RecordItemInfoV3 recordInfo) {
        for (RecordItemInfoV3 downloadInfo : selectedList) {
            if (downloadInfo.getStartTime() == recordInfo.getStartTime()) {
                return downloadInfo.getDownloadIndex();
            }
        }
        return -1;
    }

    /**
     * 设备存储目录去重和生成分组录像列表
     *
     */
    protected void handleRecordList() {
        // Runs on a background thread: it rebuilds the groups from videoDownloadList, marks
        // downloaded records, and preselects the clip that contains the entry time.
        Map<String, List<RecordItemInfoV3>> groupMap = new HashMap<>();
        selectedList.clear();
        videoDownloadGroupList.clear();
        // 获取已经下载过的视频文件列表
        List<File> videoFileList = getDownloadedVideoFileList();
        // Files from the app download folder and from the external folder are checked separately
        // by isVideoDownloaded.
        List<File> videoFileList2 = getDownloadedVideoFileList2();

        //选中录像添加
        for (int i = 0; i < videoDownloadList.size(); i++) {
            RecordItemInfoV3 recordInfo = videoDownloadList.get(i);
            String fileName = getFileKey(recordInfo);
            boolean isVideoDownloaded = isVideoDownloaded(fileName, recordInfo, videoFileList, videoFileList2);

            // Preselects only clips that are not yet downloaded, and only when not opened from
            // settings; an entry of 3,600,500 ms becomes 3600 s and selects a record from 3590 to
            // 3630 with download index 1.
            if (!isVideoDownloaded && !isFromSetting) {
                //标记选中单个录像
                if (enterInfoStartTime / 1000 >= recordInfo.getStartTime()
                        && enterInfoStartTime / 1000 <= recordInfo.getEndTime()) {
                    recordInfo.setSelected(true);
                    selectedList.add(recordInfo);
                    recordInfo.setDownloadIndex(selectedList.size());
                }
            }

            // Every record, selected or not, is put in its hour group.
            getGroupMap(recordInfo, groupMap);
        }
        // HashMap keys come back in no fixed order, so the groups are sorted afterwards; the
        // two-digit hour labels like "07:00" sort correctly as strings.
        for (String next : groupMap.keySet()) {
            VideoDownloadGroupInfo videoDownloadGroupInfo = new VideoDownloadGroupInfo();
            videoDownloadGroupInfo.setGroupTime(next + ":00");
            videoDownloadGroupInfo.setListInfo(groupMap.get(next));
            videoDownloadGroupList.add(videoDownloadGroupInfo);
        }
        Collections.sort(videoDownloadGroupList, new Comparator<VideoDownloadGroupInfo>() {
            @Override
            public int compare(VideoDownloadGroupInfo o1, VideoDownloadGroupInfo o2) {
                return o1.getGroupTime().compareTo(o2.getGroupTime());
            }
        });
        // The button update is posted to the UI thread because this method runs off it.
        runOnUiThread(() -> {
            if (isFinishing()) {
                return;
            }
            updateNumSelected();
        });
    }


    protected void setDataAndPosition() {
        // Grouping and indexing run on a cache thread; the adapter update, dialog dismissal and
        // scrolling then return to the UI thread.
        ThreadUtils.runOnCacheThread(() -> {
            if (isFinishing()) {
                return;
            }
            handleRecordList();
            setRecordPosition();

            runOnUiThread(() -> {

                if (isFinishing()) {
                    return;
                }

                showEmpty(false);
                adapter.setData(videoDownloadGroupList);
                if (loadingDialog != null && loadingDialog.isShowing()) {
                    loadingDialog.dismiss();
                }

                // Scrolls to the first preselected clip's group, then to the clip itself once the
                // group view exists.
                if (selectedList.size() > 0) {
                    RecordItemInfoV3 currentInfo = selectedList.get(0);
                    final int tempGroupIndex = currentInfo.getRecordGroupIndex();
                    final int tempPositionIndex = currentInfo.getRecordPositionIndex();
                    mBinding.recyclerView.scrollToPosition(tempGroupIndex);
                    mBinding.recyclerView.post(() -> scrollToChildItem(tempGroupIndex, tempPositionIndex));
                } else if (isFromSetting) {
                    final int lastIndex = videoDownloadGroupList.size() - 1;
                    mBinding.recyclerView.post(() -> mBinding.recyclerView.smoothScrollToPosition(lastIndex));
                }
            });
        });
    }

    /**
     * Scrolls in two levels: it finds the group view, then the clip view inside that group's own
     * list, and centers the clip when it is not fully visible.
     */
    private void scrollToChildItem(int groupPosition, int itemPosition) {
        if (isFinishing() || isDestroyed()) {
            return;
        }

        // Step 1: 获取父ItemView
        RecyclerView.ViewHolder parentViewHolder = mBinding.recyclerView.findViewHolderForAdapterPosition(groupPosition);
        // While the group holder is not yet bound, the else branch retries every 50 ms until it
        // appears or the activity is finishing or destroyed.
        if (parentViewHolder instanceof VideoDownloadRecyclerAdapter.VideoDownloadItemHolder) {
            VideoDownloadRecyclerAdapter.VideoDownloadItemHolder itemHolder = (VideoDownloadRecyclerAdapter.VideoDownloadItemHolder) parentViewHolder;
            RecyclerView itemRecyclerView = itemHolder.getItemRecyclerView();
            if (itemRecyclerView == null) {
                return;
            }

            // Step 2: 等待子列表布局完成后，获取子ItemView
            itemRecyclerView.post(() -> {
                if (isFinishing() || isDestroyed()) {
                    return;
                }

                // Positions are read in window coordinates, so the group view, clip view and outer
                // list share one frame.
                RecyclerView.ViewHolder itemViewHolder = itemRecyclerView.findViewHolderForAdapterPosition(itemPosition);
                if (itemViewHolder != null) {
                    // 成功获取到子ItemView
                    View targetItemView = itemViewHolder.itemView;

                    // Step 3: 计算子ItemView的位置
                    int[] parentLocation = new int[2];
                    itemHolder.itemView.getLocationInWindow(parentLocation);

                    int[] targetLocation = new int[2];
                    targetItemView.getLocationInWindow(targetLocation);

                    int[] recyclerViewLocation = new int[2];
                    mBinding.recyclerView.getLocationInWindow(recyclerViewLocation);

                    // 计算子ItemView在父列表中的位置
                    int targetViewTop = targetLocation[1];
                    int recyclerViewTop = recyclerViewLocation[1];
                    int recyclerViewBottom = recyclerViewTop + mBinding.recyclerView.getHeight();

                    // Step 4: 判断子ItemView是否在父列表的可视区域中
                    boolean isInVisibleArea = targetViewTop >= recyclerViewTop &&
                            (targetViewTop + targetItemView.getHeight()) <= recyclerViewBottom;

                    // 如果子ItemView不在可视区域，滚动父列表使其尽量居中显示
                    if (!isInVisibleArea) {
                        // Centers the clip: for a top of 1500, a list top of 200, a list height of
                        // 1000 and an item height of 200, the offset is 1300 - 400 = 900, which
                        // puts the clip's center at the list's center.
                        int offset = (targetViewTop - recyclerViewTop) - (mBinding.recyclerView.getHeight() - targetItemView.getHeight()) / 2;
                        mBinding.recyclerView.smoothScrollBy(0, offset);
                    }
                } else {
                    // Step 5: 子ItemView未加载，滚动父列表使父ItemView进入可视区域
                    if (itemHolder.itemView != null) {
                        // With no clip view yet, only the whole group view is brought into the
                        // visible area, either up or down.
                        int rowIndex = itemPosition / 3;  // 计算项所在的行
                        int itemHeight = itemHolder.itemView.getHeight();  // 父ItemView的高度

                        // 计算父ItemView在父列表中的位置
                        int[] parentLocation = new int[2];
                        itemHolder.itemView.getLocationInWindow(parentLocation);
                        int[] recyclerViewLocation = new int[2];
                        mBinding.recyclerView.getLocationInWindow(recyclerViewLocation);

                        int parentViewTop = parentLocation[1];
                        int recyclerViewTop = recyclerViewLocation[1];
                        int recyclerViewHeight = mBinding.recyclerView.getHeight();

                        // 如果父ItemView超出父列表的顶部，需要向上滚动
                        if (parentViewTop < recyclerViewTop) {
                            // A negative offset scrolls up by exactly the part of the group view
                            // above the list top.
                            int offset = parentViewTop - recyclerViewTop;
                            mBinding.recyclerView.smoothScrollBy(0, offset);  // 向上滚动
                        } else if (parentViewTop + itemHeight > recyclerViewTop + recyclerViewHeight) {
                            // 如果父ItemView超出父列表的底部，需要向下滚动
                            int offset = parentViewTop + itemHeight - (recyclerViewTop + recyclerViewHeight);
                            // Scrolls down by the amount the group view's bottom exceeds the list
                            // bottom.
                            mBinding.recyclerView.smoothScrollBy(0, offset);  // 向下滚动
                        }
                    }
                }
            });
        } else {
            // 父ItemView还未加载，继续等待
            mBinding.recyclerView.postDelayed(() -> {
                if (isFinishing() || isDestroyed()) {
                    return;
                }
                scrollToChildItem(groupPosition, itemPosition);
            }, 50); // 每50ms重试一次
        }
    }


    /**
     * Keys records by their GMT start hour: a start of 25,200 s formats to "07:00:00", and its
     * first two characters give the key "07".
     */
    private void getGroupMap(RecordItemInfoV3 recordInfo, Map<String, List<RecordItemInfoV3>> groupMap) {
        String groupTime = formatTimeGMT(recordInfo.getStartTime() * 1000L).substring(0, 2);
        if (groupMap.containsKey(groupTime)) {
            groupMap.get(groupTime).add(recordInfo);
        } else {
            List<RecordItemInfoV3> list = new ArrayList<>();
            list.add(recordInfo);
            groupMap.put(groupTime, list);
        }
    }

    /**
     * 判断视频是否已经下载过
     *
     * @param fileName
     * @param recordInfo
     * @param videoFileList
     * @param videoFileList2
     * @return
     */
    private boolean isVideoDownloaded(String fileName, RecordItemInfoV3 recordInfo, List<File> videoFileList, List<File> videoFileList2) {
        // Searches the app folder list first, or the external list when the first is empty; the
        // external list is searched next only if the first had files but no match. A name match or
        // a picture match stores the file path and marks the record downloaded.
        List<File> tempList;
        boolean whichList = true;
        if (videoFileList.isEmpty()) {
            tempList = videoFileList2;
            whichList = false;
        } else {
            tempList = videoFileList;
        }

        for (File file : tempList) {
            if (file.getName().contains(fileName) || isPicDownloaded(recordInfo, file.getName())) {
                recordInfo.setLocalPath(file.getPath());
                recordInfo.setDownloaded(true);
                return true;
            }
        }
        //第二个列表已经匹配过
        if (!whichList) {
            // When the external list was already searched as the fallback, there is nothing left
            // to check.
            return false;
        }

        if (videoFileList2.isEmpty()) {
            return false;
        }

        for (File file : videoFileList2) {
            if (file.getName().contains(fileName) || isPicDownloaded(recordInfo, file.getName())) {
                recordInfo.setLocalPath(file.getPath());
                recordInfo.setDownloaded(true);
                return true;
            }
        }
        return false;
    }


    /**
     * 判断抓拍是否下载过
     *
     * @param recordInfo
     * @param downloadKey
     * @return
     */
    protected boolean isPicDownloaded(RecordItemInfoV3 recordInfo, String downloadKey) {
        // Default has no picture matching; subclasses can override it to detect saved pictures.
        return false;
    }


    /**
     * Collects only regular files of at least 1024 bytes inside the "backup" subfolder of the app
     * download directory; an empty or missing folder gives an empty list.
     */
    private List<File> getDownloadedVideoFileList() {
        List<File> result = new ArrayList<>();
        String path = FileUtil.getDownloadDir(null);
        File[] files = new File(path).listFiles();
        if (files == null || files.length == 0) {
            return result;
        }
        for (File file : files) {
            if (file.isDirectory()) {
                if (file.getName().equals("backup")) {
                    File[] videos = file.listFiles();
                    if (videos == null || videos.length <= 0) {
                        continue;
                    }
                    for (File video : videos) {
                        //非视频文件不处理
                        if (!video.isDirectory() && video.length() >= 1024) {
                            result.add(video);
                        }
                    }
                }
            }
        }
        return result;
    }

    /**
     * Same scan as the method above, but rooted at the external download directory.
     */
    private List<File> getDownloadedVideoFileList2() {
        List<File> result = new ArrayList<>();
        String path = FileUtil.getExternalDownloadDir(null);
        File[] files = new File(path).listFiles();
        if (files == null || files.length == 0) {
            return result;
        }
        for (File file : files) {
            if (file.isDirectory()) {
                if (file.getName().equals("backup")) {
                    File[] videos = file.listFiles();
                    if (videos == null || videos.length <= 0) {
                        continue;
                    }
                    for (File video : videos) {
                        if (!video.isDirectory() && video.length() >= 1024) {
                            result.add(video);
                        }
                    }
                }
            }
        }
        return result;
    }

    /**
     * Formats as GMT hours:minutes:seconds; 3,723,000 ms gives "01:02:03".
     */
    protected String formatTimeGMT(long currTimeInMillis) {
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("HH:mm:ss");
        simpleDateFormat.setTimeZone(TimeZone.getTimeZone("GMT"));
        return simpleDateFormat.format(new Date(currTimeInMillis));
    }

    /**
     * Fixed GMT pattern used in file keys, so detection does not depend on the device time zone.
     */
    protected String format(long currTimeInMillis) {
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyyMMddHHmmss");
        simpleDateFormat.setTimeZone(TimeZone.getTimeZone("GMT"));
        return simpleDateFormat.format(new Date(currTimeInMillis));
    }

    /**
     * Last device-wide received-byte total sampled by getSpeed; 0 means no sample has been taken
     * yet.
     */
    private long mTotalBytes;

    /**
     * Returns the bytes received by the whole device since the previous call; the first call only
     * stores the total and returns 0. For example, samples of 5,000,000 then 5,300,000 give
     * 300,000.
     */
    public long getSpeed() {
        long newTotalBytes = TrafficStats.getTotalRxBytes();
        long speed = newTotalBytes - mTotalBytes;
        if (mTotalBytes == 0) {
            mTotalBytes = newTotalBytes;
            return 0;
        }
        mTotalBytes = newTotalBytes;
        return speed;
    }

    /**
     * Checks whether the top activity of the newest task has a short class name containing the
     * given text; a null context or empty name gives false.
     */
    public static boolean isForeground(Context context, String className) {
        if (context == null || TextUtils.isEmpty(className)) return false;
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningTaskInfo> list = am.getRunningTasks(1);
        for (ActivityManager.RunningTaskInfo taskInfo : list) {
            if (taskInfo.topActivity.getShortClassName().contains(className)) {
                return true;
            }
        }
        return false;
    }


    /**
     * Applies progress only to the queue head and only when it rises; zero or less resets it
     * silently, and lower values are ignored, so 30 after 40 does nothing.
     */
    protected void handleProgressChanged(int progress) {
        if (selectedList.size() == 0) {
            return;
        }
        RecordItemInfoV3 recordInfo = selectedList.get(0);
        int currentProgress = recordInfo.getDownloadProcess();
        if (progress <= 0) {
            recordInfo.setDownloadProcess(0);
        } else if (progress > currentProgress) {
            // A jump from 0 straight to 100 is stored as 0, so the item does not show complete
            // before updateDownloadedRecord confirms the file.
            if (progress == 100 && currentProgress == 0) {
                progress = 0;
            }
            recordInfo.setDownloadProcess(progress);
            adapter.notifyItemChanged(recordInfo.getRecordGroupIndex(), recordInfo.getRecordPositionIndex());
            LiveDataBus.getInstance().with(EVENT_NOTIFY_PROGRESS_CHANGE, Integer.class).postValue(progress);
        }
    }


    /**
     * Scroll position state shared with the scroll listener: offset is the first seeded value, and
     * sumDistance is the running total.
     */
    private int offset;
    private int sumDistance;

    protected void showDownloadTipsWindow(View anchor) {
        if (downloadTipsWindow != null && downloadTipsWindow.isShowing()) {
            return;
        }
        if (downloadTipsWindow == null) {
            initWindow();
        }
        // 显示在底部layout上方
        int showHeight = -(downloadTipsWindowHeight + mBinding.bottomLayout.getMeasuredHeight());
        // Negative y places the popup above the bottom bar: a 120 px popup over a 160 px bar gives
        // -280.
        downloadTipsWindow.showAsDropDown(anchor, 0, showHeight);
        // Shrinks the list height by the popup's height while the popup is visible.
        animDownloadTipsWindowShow.start();
    }


    /**
     * Dismissal triggers the restore animation through the dismiss listener set in initWindow.
     */
    protected void dismissDownloadTipsWindow() {
        if (downloadTipsWindow != null && downloadTipsWindow.isShowing()) {
            downloadTipsWindow.dismiss();
        }
    }

    /**
     * Builds the popup and its holder once, measuring the content unconstrained to get its height.
     */
    private void initWindow() {
        MainDialogVideoDownloadBinding binding = MainDialogVideoDownloadBinding.inflate(LayoutInflater.from(this));
        View convertView = binding.getRoot();
        downloadTipsViewHolder = new DownloadTipsViewHolder(binding);
        int widthSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        convertView.measure(widthSpec, widthSpec);
        downloadTipsWindowHeight = convertView.getMeasuredHeight();

        // Animation bounds come from the list height at first use; initAnim never rebuilds them
        // afterwards.
        int recyclerViewHeight = mBinding.recyclerView.getHeight();
        initAnim(recyclerViewHeight, recyclerViewHeight - downloadTipsWindowHeight);

        downloadTipsWindow = new PopupWindow(convertView, ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        downloadTipsWindow.setBackgroundDrawable(new BitmapDrawable());
        downloadTipsWindow.setOutsideTouchable(true);
        downloadTipsWindow.setTouchable(true);
        downloadTipsWindow.setAnimationStyle(R.style.common_dialog_fragment_bottom_default);

        // Outside touches are consumed here and never reach the popup's own touch handling; the
        // popup closes through dismissDownloadTipsWindow.
        downloadTipsWindow.setTouchInterceptor(new View.OnTouchListener() {
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_OUTSIDE) {
                    //重要代码，点击外边区域，取消显示
                    return true;
                }
                return false;
            }
        });
        // Every dismissal runs the reverse animation, restoring the list to its full height.
        downloadTipsWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {

            @Override
            public void onDismiss() {
                animDownloadTipsWindowDismiss.start();
            }
        });
    }

    /**
     * Creates both 200 ms height animations on the list only once; later calls keep the first
     * bounds.
     */
    private void initAnim(int from, int to) {
        if (animDownloadTipsWindowShow != null) {
            return;
        }
        animDownloadTipsWindowShow = AnimatorUtil.getHeightTransactionAni(from, to, 200, mBinding.recyclerView);
        animDownloadTipsWindowDismiss = AnimatorUtil.getHeightTransactionAni(to, from, 200, mBinding.recyclerView);
    }

    /**
     * Holds the popup's views and sets them up for the success or failure state; it exists only
     * after initWindow has run.
     */
    public class DownloadTipsViewHolder {
        LinearLayout downloadTipsLayout;
        ImageView downloadTipsIv;
        TextView downloadTipsTv;
        TextView checkTv;
        public CircleProgressBar progressBar;

        /**
         * The view button opens the resources screen, and the camouflage style recolors it.
         */
        DownloadTipsViewHolder(MainDialogVideoDownloadBinding binding) {
            downloadTipsLayout = binding.downloadTipsLayout;
            downloadTipsIv = binding.downloadTipsIv;
            downloadTipsTv = binding.downloadTipsTv;
            checkTv = binding.checkTv;
            checkTv.setOnClickListener(this::onClickCheck);
            downloadTipsIv.setImageTintMode(PorterDuff.Mode.SRC_ATOP);
            if (mShowCamouflageStyle) {
                checkTv.setTextColor(getResources().getColor(R.color.src_camouflage));
                checkTv.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.src_white)));
            }
        }

        /**
         * Opens the resources screen for a result, so edits made there trigger a rescan in
         * onActivityResult.
         */
        public void onClickCheck(View view) {
            RouterUtil.build("/ModulePerson/NativeResourcesActivity02")
                    .navigation(BaseVideoDownloadActivity.this, CODE_REQUEST_NATIVE_RESOURCES);
        }


        /**
         * The normal state hides the view button and icon; success shows them, and failure shows
         * the button only if some clip finished.
         */
        public void updateTips(int reason) {
            switch (reason) {
                case STATUS_NORMAL:
                    checkTv.setVisibility(View.GONE);
                    downloadTipsIv.setVisibility(View.GONE);
                    break;
                case STATUS_DOWNLOAD_SUCCESS:
                    checkTv.setVisibility(View.VISIBLE);
                    checkTv.setText(SrcStringManager.SRC_playback_view_download);
                    downloadTipsTv.setText(SrcStringManager.SRC_playback_download_success);
                    downloadTipsLayout.setBackgroundColor(getResources().getColor(mShowCamouflageStyle ? R.color.src_camouflage : R.color.src_c52));
                    if (mShowCamouflageStyle) {
                        downloadTipsTv.setTextColor(getResources().getColor(R.color.src_white));
                    }
                    downloadTipsIv.setVisibility(View.VISIBLE);
                    if (mShowCamouflageStyle) {
                        downloadTipsIv.setImageResource(R.mipmap.setting_camo_download_complete);
                    } else {
                        downloadTipsIv.setImageResource(R.mipmap.success_icon);
                        downloadTipsIv.setImageTintList(ColorStateList.valueOf(getResources().getColor(R.color.src_c1)));
                    }
                    break;
                case STATUS_DOWNLOAD_FAIL:
                    if (downloadedNum > 0) {
                        checkTv.setVisibility(View.VISIBLE);
                        checkTv.setText(SrcStringManager.SRC_playback_view_download);
                    } else {
                        checkTv.setVisibility(View.GONE);
                    }

                    // Fills the failure text with the remaining queue size and the finished count,
                    // in that order.
                    downloadTipsTv.setText(String.format(getString(SrcStringManager.SRC_preview_download_fail),
                            "" + selectedList.size(), "" + downloadedNum));
                    downloadTipsIv.setVisibility(View.VISIBLE);
                    if (mShowCamouflageStyle) {
                        downloadTipsTv.setTextColor(getResources().getColor(R.color.src_white));
                        downloadTipsLayout.setBackgroundColor(Color.parseColor("#DB4239"));
                        downloadTipsIv.setImageResource(R.mipmap.setting_camo_download_fail);
                    } else {
                        downloadTipsLayout.setBackgroundColor(getResources().getColor(R.color.src_c53));
                        downloadTipsIv.setImageResource(R.mipmap.fail_icon);
                        downloadTipsIv.setImageTintList(ColorStateList.valueOf(Color.TRANSPARENT));
                    }
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * Linear layout manager that can report a pixel scroll offset for rows of varying height, used
     * by the back-to-top logic.
     */
    public class OffsetLinearLayoutManager extends LinearLayoutManager {
        /**
         * Heights of the children from the last layout, keyed by their index among the attached
         * children.
         */
        private Map<Integer, Integer> heightMap = new HashMap<>();

        public OffsetLinearLayoutManager(Context context) {
            super(context);
        }

        /**
         * 记录当前子项的高度
         *
         * @param state
         */
        @Override
        public void onLayoutCompleted(RecyclerView.State state) {
            // Records each attached child's height after every layout pass.
            super.onLayoutCompleted(state);
            int size = getChildCount();
            for (int i = 0; i < size; i++) {
                View view = getChildAt(i);
                int position = i;
                int height = view.getHeight();
                //保存高度
                heightMap.put(position, height);
            }

        }

        /**
         * Offset is the sum of the stored heights before the first visible row plus how far that
         * row is scrolled above the top: position 2 at y -30, with stored heights 400 and 500,
         * gives 930. Missing heights count as 0, and any exception returns 0.
         */
        @Override
        public int computeVerticalScrollOffset(RecyclerView.State state) {
            //没有子项时返回0
            if (getChildCount() == 0) {
                return 0;
            }
            try {
                //第一个可见的项目位置
                int firstPosition = findFirstVisibleItemPosition();
                //使用第一个可见的项目，计算当前顶端剥离多像素
                int firstPositionTop = -(int) findViewByPosition(firstPosition).getY();
                //累加计算当前顶端剩余像素
                for (int i = 0; i < firstPosition; i++) {
                    Integer integer = heightMap.get(i);
                    if (integer == null) {
                        integer = 0;
                    }
                    //未记录高度的item按0计算
                    firstPositionTop += integer;
                }
                return firstPositionTop;
            } catch (Exception e) {
                return 0;
            }
        }
    }

    /**
     * Picture-mode hook, false by default; when true it changes the cancel text and suppresses the
     * no-video toast.
     */
    protected boolean isShowHuntPic() {
        return false;
    }

    /**
     * 生成视频下载列表
     */
    private void generateVideoDownloadList(List<EventProperty> recordList) {
        // Rebuilds videoDownloadList from the search results; card records are split into their
        // parts when splitSelf returns more than one, and are flagged to hide duration when the
        // device reports AOV support. Cloud records are wrapped unchanged.
        videoDownloadList.clear();
        if (downloadType == 1) {
            //卡存录像拆分重叠视频片段
            List<EventProperty> newList = new ArrayList<>();
            for (EventProperty eventProperty : recordList) {
                if (eventProperty.splitSelf() != null && eventProperty.splitSelf().size() > 1) {
                    newList.addAll(eventProperty.splitSelf());
                } else {
                    newList.add(eventProperty);
                }
            }
            Options options = mDevice.getOptions();
            boolean hideDuration = options.supportAOV() != null && options.supportAOV();
            for (EventProperty eventProperty : newList) {
                RecordItemInfoV3 info = new RecordItemInfoV3(eventProperty);
                info.setRecordType(downloadType);
                info.setHideDurationInfo(hideDuration);
                videoDownloadList.add(info);
            }
        } else {
            for (EventProperty eventProperty : recordList) {
                RecordItemInfoV3 info = new RecordItemInfoV3(eventProperty);
                info.setRecordType(downloadType);
                videoDownloadList.add(info);
            }
        }
    }

    public void showSearchResult(boolean success, List<EventProperty> mRecordList) {
        if (success && mRecordList != null && !mRecordList.isEmpty()) {
            generateVideoDownloadList(mRecordList);
            setDataAndPosition();
            // Shows the loading dialog after scheduling the background work; setDataAndPosition
            // dismisses it once the list is bound.
            if (loadingDialog != null && !loadingDialog.isShowing()) {
                loadingDialog.show();
            }
        } else {
            if (loadingDialog != null && loadingDialog.isShowing()) {
                loadingDialog.dismiss();
            }
            showEmpty(true);
            // A failed or empty search shows the empty prompt, plus a toast unless picture mode is
            // active.
            if (!isShowHuntPic()) {
                JAToast.show(context, getSourceString(SrcStringManager.SRC_meDevice_playback_no_video_thisDay));
            }
        }
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a changed result from the resources screen triggers a rescan of downloaded files.
        if (requestCode == CODE_REQUEST_NATIVE_RESOURCES && resultCode == Activity.RESULT_OK) {
            //通知从resourcesActivity2返回,当前有修改
            updateDownloadedTag();
        }
    }

    @Override
    public void onResourceRefresh(int action) {
        // Deletes the file of the record last opened in the gallery, then rescans; nothing happens
        // if no record was opened.
        if (gotoCheckVideoInfo != null) {
            deleteTheFile(gotoCheckVideoInfo.getLocalPath());
            updateDownloadedTag();
        }
    }

    /**
     * Resets only records that had a local path and checks them again against the current folders,
     * so files deleted elsewhere show as not downloaded.
     */
    private void updateDownloadedTag() {
        List<File> videoFileList = getDownloadedVideoFileList();
        List<File> videoFileList2 = getDownloadedVideoFileList2();

        //重新标记已下载的录像
        for (int i = 0; i < videoDownloadList.size(); i++) {
            RecordItemInfoV3 recordInfo = videoDownloadList.get(i);
            if (!TextUtils.isEmpty(recordInfo.getLocalPath())) {
                String fileName = getFileKey(recordInfo);
                recordInfo.setDownloaded(false);
                recordInfo.setDownloadProcess(0);
                recordInfo.setLocalPath(null);
                isVideoDownloaded(fileName, recordInfo, videoFileList, videoFileList2);
            }
        }
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Handles only request code 101 with at least one result: a grant repeats the download
        // checks, and a denial shows the settings prompt.
        if (requestCode == 101 && grantResults.length > 0) {
            if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                handleClickDownload();
            } else {
                showNoSDWriteDialog();
            }
        }
    }

    /**
     * Builds the prompt once, with its confirm button opening the permission settings, and shows
     * it again only when it is not already visible.
     */
    private void showNoSDWriteDialog() {
        if (mSDWriteDialog == null) {
            mSDWriteDialog = new CommonTipDialog(this);
            mSDWriteDialog.show();
            mSDWriteDialog.mContentTv.setText(SrcStringManager.SRC_permissions_file_read_write_download);
            mSDWriteDialog.mCancelBtn.setText(SrcStringManager.SRC_cancel);
            mSDWriteDialog.mConfirmBtn.setText(SrcStringManager.SRC_devicelist_go_to_open);
            mSDWriteDialog.setClickListener(new CommonTipDialog.ClickListener() {
                @Override
                public void confirm(View v) {
                    PermissionUtil.gotoPermissionPage(BaseVideoDownloadActivity.this);
                }

                @Override
                public void cancel(View v) {

                }

                @Override
                public void dismiss(boolean fromUser) {
                }
            });
        }
        if (!mSDWriteDialog.isShowing()) {
            mSDWriteDialog.show();
        }
    }

    /**
     * Blocked while downloading; the dialog is built once and loads the schedule held at that
     * moment. A pick on the same GMT day as the last one is ignored, and any other day is searched
     * and remembered in milliseconds.
     */
    protected void showCalendarDialog() {
        if (downloadState == STATUS_DOWNLOADING) {
            showDownloadingTipDialog();
            return;
        }
        if (calendarDialog == null) {
            calendarDialog = new X35CalendarDialog(this);
            if (mShowCamouflageStyle) {
                calendarDialog.showCamouflageStyle();
            }
            calendarDialog.enableLandMode(false);
            calendarDialog.setVideoDownLoadMode(true);
            // 加载录像计划
            calendarDialog.loadRecordSchedule(schedules);
            calendarDialog.setOnCalendarTimeSelectListener((fromUser, timeInMilli) -> {
                if (DateUtil.isTheSameDay(mLastCalendarTime, timeInMilli, "GMT")) {
                    return;
                }
                searchSameDayRecord(timeInMilli);
                mLastCalendarTime = timeInMilli;
            });
        }
        // mCalendarTime holds seconds, so the selected time is passed in seconds.
        calendarDialog.setSelectedTime((int) mCalendarTime);
        if (!calendarDialog.isShowing()) {
            calendarDialog.show();
        }
    }

    /**
     * Called with the picked time in milliseconds when the calendar selects a new GMT day.
     */
    protected abstract void searchSameDayRecord(long time);

    /**
     * Called on destroy, on cancel confirmation, when the active clip is removed and when a
     * finished file is missing.
     */
    protected abstract void stopDownload();

    protected abstract void downloadNext(boolean isFromNoNext);
}
