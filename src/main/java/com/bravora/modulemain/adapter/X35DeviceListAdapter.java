/*
 * Feeds a RecyclerView of device cards and companion rows (search, add and teach rows, header,
 * banner and native ads, pending payment orders, an empty placeholder) from one list, mItemInfos,
 * whose entries pick their holder through their view type. Lists arrive through updateListItems,
 * either diffed with ListDataDiffCallback or replaced outright, and single rows are inserted or
 * removed with matching notify calls so positions stay aligned with what RecyclerView knows.
 * Holders look up their item by adapter position on each click and forward it with a numeric
 * action code to the OnItemChangedListener. CommonDevViewHolder builds each device card from
 * status, LTE, cloud and AI data and layers warning overlays into one shared frame. The adapter
 * also runs account, link and QR code sharing and the deletion of shared devices, reads a
 * process-wide share view model, and needs setLifeCycle called before any device card holder is
 * created.
 */
package com.bravora.modulemain.adapter;
import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import androidx.annotation.NonNull;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;
import com.bradelor.moduleperson.activity.share.vm.MyDeviceShareViewModel;
import com.nordatra.base.log.JALog;
import com.dalvafen.modulelist.pojo.LatestOrderItemInfo;
import com.dalvafen.modulelist.pojo.list.ADInfo;
import com.dalvafen.modulelist.pojo.list.ListItemInfo;
import com.dalvafen.modulelist.pojo.wrapper.DeviceWrapper;
import com.bravora.commonutils.cache.HabitCache;
import com.bravora.commonutils.dialog.CommonCheckDialog;
import com.bravora.commonutils.dialog.X35LoadingDialog;
import com.bravora.commonutils.helper.ApplicationInstanceViewModelStoreOwner;
import com.bravora.commonutils.odm.JAODMManager;
import com.bravora.commonutils.weight.JAImageView;
import com.bravora.commonutils.weight.ScrollTextView;
import com.bravora.modulemain.R;
import com.bravora.modulemain.activity.share.ShareToUserDialogFragment;
import com.bravora.modulemain.databinding.MainItemDeviceAdLayoutBinding;
import com.bravora.modulemain.databinding.MainItemDeviceSmartDoorLockBinding;
import com.bravora.modulemain.databinding.MainItemX35BottomBannerBinding;
import com.bravora.modulemain.databinding.MainItemX35DeviceAddSingleBinding;
import com.bravora.modulemain.databinding.MainItemX35DeviceCommonBinding;
import com.bravora.modulemain.databinding.MainItemX35DeviceDvrBinding;
import com.bravora.modulemain.databinding.MainItemX35DeviceEmptyBinding;
import com.bravora.modulemain.databinding.MainItemX35DeviceTeachBinding;
import com.bravora.modulemain.databinding.MainItemX35HeaderBinding;
import com.bravora.modulemain.databinding.MainItemX35NativeAdBinding;
import com.bravora.modulemain.databinding.MainItemX35PendingPayOrderBinding;
import com.bravora.modulemain.databinding.MainItemX35SearchBinding;
import com.bravora.modulemain.helper.DeviceListHelper;
import com.bravora.modulemain.listenner.OnItemChangedListener;
import com.bravora.modulesrc.SrcStringManager;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.Gravity;
import android.widget.Toast;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import com.nordatra.base.http.error.HttpError;
import com.nordatra.base.http.inter.IHttpObserver;
import com.bravora.commonutils.utils.NetworkUtil;
import com.nordatra.base.utils.thread.ThreadUtils;
import com.nordatra.base.utils.util.JsonUtils;
import com.dalvafen.http.business.EseeShareApi;
import com.dalvafen.http.log.stat.EventSourceDefine;
import com.dalvafen.http.log.stat.NewAliStatLog;
import com.dalvafen.http.pojo.share.ShareQRCodeInfo;
import com.dalvafen.modulelist.pojo.list.NativeAdInfo;
import com.dalvafen.modulelist.util.ReportSLSDeviceParamUtils;
import com.bravora.commonutils.cache.UserCache;
import com.bravora.commonutils.dialog.AlertDialog;
import com.bravora.commonutils.dialog.CommonTipDialog;
import com.bravora.commonutils.dialog.LoadingDialog;
import com.bravora.commonutils.helper.ApplicationHelper;
import com.bravora.commonutils.mvvmbase.LiveDataBus;
import com.bravora.commonutils.odm.ListConstants;
import com.bravora.commonutils.router.RouterUtil;
import com.bravora.commonutils.utils.ServerErrorCodeToString;
import com.bravora.commonutils.weight.JAToast;
import com.bravora.commonutils.weight.JAToast2;
import com.bravora.modulemain.activity.share.constant.ShareToUserErrorMsgConstants;
import com.bravora.modulemain.activity.share.constant.ShareType;
import java.util.HashMap;
import java.util.Map;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.appcompat.widget.AppCompatImageView;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.signature.ObjectKey;
import com.nordatra.base.utils.view.DisplayUtil;
import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.annotation.SuppressLint;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Message;
import android.view.MotionEvent;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.dalvafen.http.log.collector.ADLogCollector;
import com.dalvafen.http.log.collector.ADLogger;
import com.dalvafen.http.shopline.model.ShoplineDataManager;
import com.dalvafen.modulelogin.ad.helper.RewardVideoDeductionHelper;
import com.bravora.commonutils.weight.JAViewPager;
import java.util.Timer;
import java.util.TimerTask;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.res.ResourcesCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import com.blankj.utilcode.util.FragmentUtils;
import com.dalvafen.bussiness.ad.ADService;
import com.dalvafen.bussiness.ad.ADTYPE;
import com.dalvafen.bussiness.ad.IAD;
import com.dalvafen.bussiness.ad.SimpleAdListener;
import com.dalvafen.modulelogin.ad.placement.nat.BaseNativeAD;
import com.dalvafen.modulelogin.ad.placement.nat.YrNativeAD;
import com.juanvison.module.mg.device.MGProperty;
import com.bravora.commonutils.utils.AnimatorTool;
import com.bravora.commonutils.weight.BatteryView;
import com.bravora.modulemain.mvpdisplay.fragment.X35DeviceListFragment;
import java.util.regex.Pattern;
import android.graphics.drawable.AnimationDrawable;
import com.dalvafen.bussiness.device.option.Options;
import com.dalvafen.bussiness.device.option.base.CommonOption;
import com.dalvafen.bussiness.helper.DevSettingOptionsHelper;
import java.text.SimpleDateFormat;
import java.util.Date;
import org.json.JSONObject;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.StrikethroughSpan;
import androidx.constraintlayout.widget.ConstraintLayout;
import com.dalvafen.http.api.extraService.FromSourceType;
import com.bravora.modulemain.databinding.MainItemLtePackageExpiredBinding;
import com.bravora.modulemain.databinding.MainItemLteUpcomingExpireBinding;
import com.bravora.modulemain.mvpdisplay.helper.CloudPendingPayHelper;
import java.math.BigDecimal;
import java.math.RoundingMode;
import androidx.core.text.TextUtilsCompat;
import androidx.core.view.ViewCompat;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import com.nordatra.base.utils.app.PackageUtils;
import com.bravora.commonutils.utils.DateUtil;
import android.text.format.DateUtils;
import com.blankj.utilcode.util.CollectionUtils;
import com.dalvafen.http.log.StatLog;
import com.dalvafen.modulelist.absInterface.LTEAPI;
import android.graphics.drawable.BitmapDrawable;
import com.bumptech.glide.GenericTransitionOptions;
import com.dalvafen.bussiness.player.IRenderChannelMap;
import com.dalvafen.http.manager.ThumbManager;
import com.dalvafen.http.pojo.device.ThumbInfo;
import com.dalvafen.modulelist.util.VirtualSplicingUtil;
import com.bravora.commonutils.utils.BitmapUtil;
import com.bravora.commonutils.utils.SplicingTransformation;
import android.graphics.Typeface;
import com.dalvafen.modulelist.absInterface.CloudAPI;
import com.dalvafen.modulelist.util.IOTOnTrialBeanHelper;
import com.dalvafen.modulelist.util.IOTOnTrialTipsTool;
import com.bravora.commonutils.utils.LanguageUtil;
import com.bravora.commonutils.utils.Opt;
import com.dalvafen.http.api.OpenAPIManager;
import com.dalvafen.modulelist.helper.LteDevCloudHelper;
import com.dalvafen.modulelist.helper.constant.AIPackageServiceStatus;
import com.bravora.modulemain.widget.UnreadDrawable;
import android.animation.ObjectAnimator;
import android.graphics.drawable.ColorDrawable;
import com.bradelor.moduleperson.pojo.MineDeviceAllShareInfo;
import com.bradelor.moduleperson.pojo.MineDeviceShareInfo;
import com.dalvafen.http.log.collector.DeviceListShowCloudLogger;
import com.dalvafen.bussiness.device.base.MonitorDevice;
import com.dalvafen.http.log.ans.DataLimitLogger;
import com.dalvafen.http.pojo.device.SimCardInfo;
import com.bravora.modulemain.dialog.X35LteCardWaringDialog;
import com.bravora.modulemain.helper.DevPowerSignalInfoPool;
import com.bravora.modulemain.utils.SettingUtil;
import com.dalvafen.http.pojo.cloud.GetUserContractInfo;
import com.dalvafen.http.pojo.cloud.LocalCloudServiceInfo;
import com.dalvafen.http.pojo.device.CameraInfo;
import com.bravora.commonutils.odm.ReferConstant;
import com.bravora.commonutils.weight.AutoVerticalTextSwitcher;
import com.bravora.modulemain.helper.ServicePromptHelper;
import com.bravora.modulemain.helper.UserContractHelper;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import androidx.annotation.StringRes;
import com.blankj.utilcode.util.ConvertUtils;
import com.dalvafen.http.http.response.JAResultListener;
import com.bravora.modulemain.utils.MyMovementMethod;
import java.io.IOException;

/**
 * 设备列表适配器
 * Adapter for the X35 device list: a search row, add and teach rows, and device cards whose
 * thumbnail holders differ by channel count. All holders read their item from mItemInfos by
 * adapter position and report through mListener, which may be null.
 * Binds smart door lock cards. It is passed to each status ScrollTextView as its focus callback.
 * The adapter owns mItemInfos. View holders remove rows from it directly and notify the removal at
 * the same index, keeping the list and the RecyclerView in step.
 * RecyclerView adapter for device cards. It serves as the NeedFocusCallBack for the cards'
 * scrolling text views.
 * Device list adapter whose holders load per-view thumbnails and choose status-based default
 * images for multi-lens and multi-channel devices.
 * This is the device list adapter. The rotation indexes below are static, so all instances share
 * them.
 * Adapter for device list cards. Views are mostly written only when the new value differs from
 * what they hold, so rebinding an unchanged card does little work.
 * RecyclerView adapter for the device list. It also acts as the ScrollTextView focus callback and
 * is handed to each cloud-status text switcher when that row is bound.
 */
public class X35DeviceListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements ScrollTextView.NeedFocusCallBack {

    /**
     * Header row for view types 16 and 17. With blank set (type 17), the root, which must be an
     * ImageView, shows neither image nor background, so the row keeps its layout size but shows
     * nothing.
     */
    protected class HeaderViewHolder extends RecyclerView.ViewHolder {
        public HeaderViewHolder(MainItemX35HeaderBinding binding, boolean blank) {
            super(binding.getRoot());
            // 空白头部不显示图片
            if (blank) {
                ((ImageView) itemView).setImageBitmap(null);
                ((ImageView) itemView).setBackground(null);
            }
        }
    }

    private static final String TAG = "X35DeviceListAdapter";
    private static final long ANIMATOR_DURATION = 1500;

    /**
     * Rotating texts for the cloud banner. handleTitle picks one with CLOUD_TIPS_INDEX modulo the
     * array length, so with five entries an index of 7 shows the third text (7 % 5 = 2).
     */
    private static final int[] CLOUD_TIPS_ARR = {
            SrcStringManager.SRC_devicelist_Cloud_storage_AD_1,
            SrcStringManager.SRC_devicelist_Cloud_storage_AD_2,
            SrcStringManager.SRC_devicelist_Cloud_storage_AD_3,
            SrcStringManager.SRC_devicelist_Cloud_storage_AD_4,
            SrcStringManager.SRC_devicelist_Cloud_storage_AD_5
    };
    /**
     * Texts for the AI banner when no free trial can be bought. One is chosen with AI_TIPS_INDEX
     * modulo 2, so an index of 3 picks the second entry (3 % 2 = 1).
     */
    private static final int[] AI_TIPS_ARR = {
            R.string.devicelist_banner_AI_Alerts_use_content_1,
            R.string.devicelist_banner_AI_Alerts_use_content_2_adr,
    };

    /**
     * Texts for the AI banner when canBuyExperienceAI is true. clickAIBanner recomputes the same
     * index, so its click log names the text that was on screen.
     */
    private static final int[] AI_FREE_TIPS_ARR = {
            R.string.devicelist_free_ai_banner_1,
            R.string.devicelist_free_ai_banner_2
    };
    /**
     * 轮播标识
     */
    private static long CLOUD_TIPS_INDEX = -1;
    /**
     * Like CLOUD_TIPS_INDEX, -1 means not yet read in this process. initData loads the stored
     * value once and setAiTipsIndex reloads it; both then store the value plus one, so the next
     * load moves one text further on.
     */
    private static int AI_TIPS_INDEX = -1;
    private static int AI_FREE_TIPS_INDEX = -1;

    /**
     * Taken from the application-wide store owner in initData, so every adapter instance shares
     * one view model and its cached share lists. deviceNotShareSucceed reads it,
     * refreshAllDeviceShareInfoList asks it to reload, and setLifeCycle observes it.
     */
    private MyDeviceShareViewModel deviceShareViewModelViewModel;

    /**
     * Created on the first deleteDevice call and reused afterwards, so its result callback is the
     * one fixed at that first creation.
     */
    private DeviceListHelper mListHelper;

    /** 集合数据 */
    /**
     * Indexed by adapter position. Every click and text handler looks its item up here.
     * Positions in this list are adapter positions, and every holder indexes it directly.
     * Click handlers index this list by adapter position, so it must stay in step with what the
     * adapter has reported to RecyclerView.
     */
    private final List<ListItemInfo> mItemInfos = new ArrayList<>();

    /**
     * Used for resources, dialogs and Glide. Sharing and the share loading dialog need it to be an
     * Activity; the share dialog and the online-state observer need an AppCompatActivity.
     */
    private final Context mContext;

    /**
     * Chosen by the caller. It changes the search row padding and background, makes thumbnails use
     * the device's own default image, and gives event overlays a fully opaque background.
     */
    private final boolean mODMStyle;
    /**
     * Read once from the ODM configuration. It shows the arm button on battery devices and enables
     * the set-password prompt in isShowSetPassword.
     */
    private boolean mASMTStyle;
    /**
     * Read once from the ODM configuration; only when it is set does handleLowBatteryWarnLayout
     * show the low-battery overlay.
     */
    private boolean mJingMaiStyle;

    /**
     * Created lazily by the first AdViewHolder. It maps an adapter position to the time, as text,
     * at which a banner row at that position was first bound.
     */
    private ConcurrentHashMap<Integer, String> mTopOnAdId;

    /**
     * 是否有置顶项
     */
    private boolean mHasHeaderItem;
    /**
     * The one header item, view type 16, made by initHeaderIfNull. updateListItems and
     * addHeaderView insert this same object each time; removeHeaderView drops it so a fresh one is
     * built later.
     */
    private ListItemInfo mHeaderItem;

    /**
     * Receives clicks with numeric action codes and may be null. Most handlers check it, but
     * BottomBannerViewHolder's handlers call it directly, so a listener must be set before bottom
     * banners are shown.
     */
    private OnItemChangedListener mListener;

    /**
     * The native-ad holder currently attached to the window, set in onViewAttachedToWindow and
     * cleared on its detach. performLoadNativeAd does nothing while it is null.
     */
    private NativeAdViewHolder mNativeAdHolder;

    // 用户共享界面
    private Dialog mShareLoadingDialog;
    /**
     * Device of the share or delete flow in progress. The DVR holder's share and delete icons and
     * showDeleteConfirmDialog set it; the asynchronous share callbacks, deleteDevice,
     * gotoQrShareActivity and the share log helpers read it later.
     */
    private DeviceWrapper mCurrentShareWrapper;
    /**
     * Created once and reused. The share icon shows it only when it is not already added, and it
     * is dismissed when a share finishes.
     */
    private ShareToUserDialogFragment mShareToUserDialogFragment;
    /**
     * Permission bits for the share in progress, set to 19 by the DVR share icon and sent with
     * both the invitation and the link request.
     */
    private int mCurrentSharePermission;
    /**
     * Computed once from the locale by isShareIcon. When false, shared devices show their full
     * nickname and no share badge in handleTitle.
     */
    private boolean isIconShare;
    /**
     * Set by setLifeCycle. Every CommonDevViewHolder constructor registers a lifecycle observer on
     * it, so it must be non-null before the first device card is created.
     */
    private LifecycleOwner mLifeCycleOwner;
    /**
     * Lazily created loading dialog for deletion, shown by showLoading and hidden by
     * dismissLoading.
     */
    private X35LoadingDialog mX35Loading;

    /**
     * UIDs whose LTE expiry reminder has been logged by this adapter. HashSet.add returns true
     * only on the first insertion, which is how each device is logged once.
     */
    private Set<String> mAlreadyUploadDeviceLteTipLogDeviceSet = new HashSet<>();
    /**
     * 已经上报过的设备
     */
    private Set<String> mAlreadyUploadDataLimitLogDeviceSet = new HashSet<>();
    /**
     * Set true only around the set-password call to handleCommonEventLayout so that call hides the
     * status icon; it is reset right after.
     */
    private boolean mHideStatusIv;
    /**
     * Built once by createDeleteDialog and reused for every delete confirmation.
     */
    private CommonCheckDialog mDeleteDialog;
    /**
     * Last cloud tag type logged per UID. uploadCloudShowLog skips the log when a device's tag has
     * not changed since.
     */
    private final ConcurrentHashMap<String, String> mCloudShowLogMap = new ConcurrentHashMap<>();
    /**
     * Last AI tag type logged per UID; uploadAiShowLog skips the log when a device's tag has not
     * changed.
     */
    private final ConcurrentHashMap<String, String> mAiShowLogMap = new ConcurrentHashMap<>();

    /**
     * False while the search field has focus and true otherwise; isNeed returns it to every
     * scrolling text view and text switcher bound here.
     */
    private boolean mObtainFocus = true;//是否需要获取焦点

    /**
     * Both style flags are read here once, so a change in the ODM configuration only reaches
     * adapters created afterwards.
     */
    public X35DeviceListAdapter(Context context, boolean ODMStyle) {
        mContext = context;
        mODMStyle = ODMStyle;
        mASMTStyle = JAODMManager.mJAODMManager.getJaMe().isASMTStyle();
        mJingMaiStyle = JAODMManager.mJAODMManager.getJaMe().getJingMaiStyle().isEnable();
        initData();
    }

    /**
     * Runs from the constructor. Each static index is loaded only while still negative, so the
     * first adapter in a process reads the stored value and later adapters keep it. Storing index
     * + 1 makes the next process start one text further on: a stored 4 shows cloud text 4 % 5 = 4
     * now and stores 5 for next time. The value -1 is both the default and 'nothing stored', so
     * the rotation starts at 0.
     */
    protected void initData() {
        if (CLOUD_TIPS_INDEX < 0) {
            CLOUD_TIPS_INDEX = HabitCache.getDeviceListShowCloudIndex(-1);
            if (CLOUD_TIPS_INDEX == -1) {
                CLOUD_TIPS_INDEX = 0;
            }
            HabitCache.saveDeviceListShowCloudIndex(CLOUD_TIPS_INDEX + 1);
        }
        if (AI_TIPS_INDEX < 0) {
            AI_TIPS_INDEX = HabitCache.getDeviceListShowAIIndex(-1);
            if (AI_TIPS_INDEX == -1) {
                AI_TIPS_INDEX = 0;
            }
            HabitCache.saveDeviceListShowAIIndex(AI_TIPS_INDEX + 1);
        }

        if (AI_FREE_TIPS_INDEX < 0) {
            AI_FREE_TIPS_INDEX = HabitCache.getDeviceListShowFreeAIIndex(-1);
            if (AI_FREE_TIPS_INDEX == -1) {
                AI_FREE_TIPS_INDEX = 0;
            }
            HabitCache.saveDeviceListShowFreeAIIndex(AI_FREE_TIPS_INDEX + 1);
        }

        isIconShare = isShareIcon();
        // The view model comes from the application-scoped store owner, so it outlives this
        // adapter and is the same instance for any screen using that owner.
        deviceShareViewModelViewModel = new ViewModelProvider(ApplicationInstanceViewModelStoreOwner.getInstance()).get(MyDeviceShareViewModel.class);
    }

    /**
     * Reloads the AI index from storage even when it is already set and stores the next value, so
     * a caller can move the AI banner text on without a new process. It does not rebind any row
     * itself.
     */
    public void setAiTipsIndex() {
        AI_TIPS_INDEX = HabitCache.getDeviceListShowAIIndex(-1);
        if (AI_TIPS_INDEX == -1) {
            AI_TIPS_INDEX = 0;
        }
        HabitCache.saveDeviceListShowAIIndex(AI_TIPS_INDEX + 1);
    }

    /**
     * Same as setAiTipsIndex for the free-trial AI texts.
     */
    public void setFreeAITipsIndex() {
        AI_FREE_TIPS_INDEX = HabitCache.getDeviceListShowFreeAIIndex(-1);
        if (AI_FREE_TIPS_INDEX == -1) {
            AI_FREE_TIPS_INDEX = 0;
        }
        HabitCache.saveDeviceListShowFreeAIIndex(AI_FREE_TIPS_INDEX + 1);
    }

    /**
     * True only for default locales whose language code contains zh, en, ja, de or th; every other
     * language shows shared devices without the share badge.
     */
    private boolean isShareIcon() {

        String language = Locale.getDefault().getLanguage().toLowerCase();

        if (language.contains("zh")) {
            return true;
        }
        if (language.contains("en")) {
            return true;
        }
        if (language.contains("ja")) {
            return true;
        }
        if (language.contains("de")) {
            return true;
        }
        if (language.contains("th")) {
            return true;
        }
        return false;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        switch (viewType) {
            case 0:
                return new SingleDevDevViewHolder(MainItemX35DeviceCommonBinding.inflate(inflater, parent, false));
            case 1:
                return new NVR4DevDevViewHolder(MainItemX35DeviceCommonBinding.inflate(inflater, parent, false));
            case 2:
                return new NVR6DevDevViewHolder(MainItemX35DeviceCommonBinding.inflate(inflater, parent, false));
            case 3:
                return new NVR8DevDevViewHolder(MainItemX35DeviceCommonBinding.inflate(inflater, parent, false));
            case 4:
                return new NVR9DevDevViewHolder(MainItemX35DeviceCommonBinding.inflate(inflater, parent, false));
            case 6:
                return new NVR16DevDevViewHolder(MainItemX35DeviceCommonBinding.inflate(inflater, parent, false));
            case 7:
                return new NVR12DevDevViewHolder(MainItemX35DeviceCommonBinding.inflate(inflater, parent, false));
            case 9:
                return new AddDevViewHolder(MainItemX35DeviceAddSingleBinding.inflate(inflater, parent, false));
            case 10:
                return new AdViewHolder(MainItemDeviceAdLayoutBinding.inflate(inflater, parent, false));
            case 13:
                return new NativeAdViewHolder(MainItemX35NativeAdBinding.inflate(inflater, parent, false));
            case 14:
                return new SearchViewHolder(MainItemX35SearchBinding.inflate(inflater, parent, false));
            case 15:
                return new TeachViewHolder(MainItemX35DeviceTeachBinding.inflate(inflater, parent, false));
            case 16:
                // Type 16 shows the header image; type 17 uses the same layout blanked.
                return new HeaderViewHolder(MainItemX35HeaderBinding.inflate(inflater, parent, false), false);
            case 17:
                return new HeaderViewHolder(MainItemX35HeaderBinding.inflate(inflater, parent, false), true);
            case 18:
                return new EmptyViewHolder(MainItemX35DeviceEmptyBinding.inflate(inflater, parent, false));
            case 19:
                return new LensLinkageViewHolder(MainItemX35DeviceCommonBinding.inflate(inflater, parent, false));
            case 20:
                return new TripleCamViewHolder(MainItemX35DeviceCommonBinding.inflate(inflater, parent, false));
            case 21:
                return new DvrViewHolder(MainItemX35DeviceDvrBinding.inflate(inflater, parent, false));
            case 22:
                return new DoorLockViewHolder(MainItemDeviceSmartDoorLockBinding.inflate(inflater, parent, false));
            case 23:
                return new PendingPayOrderViewHolder(MainItemX35PendingPayOrderBinding.inflate(inflater, parent, false));
            case 24:
                return new BottomBannerViewHolder(MainItemX35BottomBannerBinding.inflate(inflater, parent, false));
            case 25:
                return new QuadrupleCameraDevViewHolder(MainItemX35DeviceCommonBinding.inflate(inflater, parent, false));
            default:
                return new CommonDevViewHolder(MainItemX35DeviceCommonBinding.inflate(inflater, parent, false));
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof CommonDevViewHolder) {
            DeviceWrapper wrapper = (DeviceWrapper) mItemInfos.get(position);
            ((CommonDevViewHolder) holder).handleItemBind(wrapper);
            wrapper.recordStatusResult();

        } else if (holder instanceof AdViewHolder) {
            ((AdViewHolder) holder).handleItemBind(mItemInfos.get(position));

        } else if (holder instanceof NativeAdViewHolder) {
            ((NativeAdViewHolder) holder).handleItemBind(mItemInfos.get(position));

        } else if (holder instanceof DvrViewHolder) {
            DeviceWrapper wrapper = (DeviceWrapper) mItemInfos.get(position);
            ((DvrViewHolder) holder).handleItemBind(wrapper);

        } else if (holder instanceof DoorLockViewHolder) {
            DeviceWrapper wrapper = (DeviceWrapper) mItemInfos.get(position);
            ((DoorLockViewHolder) holder).handleItemBind(wrapper);

        } else if (holder instanceof PendingPayOrderViewHolder) {
            ((PendingPayOrderViewHolder) holder).handleItemBind((LatestOrderItemInfo) mItemInfos.get(position));

        } else if (holder instanceof BottomBannerViewHolder) {
            ((BottomBannerViewHolder) holder).handleItemBind((ADInfo) mItemInfos.get(position));
        }
    }

    @Override
    public int getItemCount() {
        return mItemInfos.size();
    }

    @Override
    public int getItemViewType(int position) {
        // The item's own view type picks the holder in onCreateViewHolder, so an item's class and
        // view type must agree with the casts in onBindViewHolder.
        return mItemInfos.get(position).getViewType();
    }

    @Override
    public void onViewAttachedToWindow(@NonNull RecyclerView.ViewHolder holder) {
        // 拦截NativeAd
        if (holder instanceof NativeAdViewHolder) {
            mNativeAdHolder = (NativeAdViewHolder) holder;
        }
        int position = holder.getAdapterPosition();
        if (position < 0) {
            return;
        }
        if (mListener != null) {
            mListener.onItemAttach(mItemInfos.get(position), position);
        }
        if (holder instanceof CommonDevViewHolder) {
            ((CommonDevViewHolder) holder).onViewAttachedToWindow();
        }
    }

    @Override
    public void onViewDetachedFromWindow(@NonNull RecyclerView.ViewHolder holder) {
        super.onViewDetachedFromWindow(holder);
        if (holder.equals(mNativeAdHolder)) {
            mNativeAdHolder = null;
        }
        if (holder instanceof CommonDevViewHolder) {
            ((CommonDevViewHolder) holder).onViewDetachedFromWindow();
        }
    }

    /**
     * Returns null instead of throwing for a position outside the list, such as the -1 a detached
     * holder reports.
     */
    public ListItemInfo getItem(int position) {
        if (position < 0 || position >= mItemInfos.size()) {
            return null;
        }

        return mItemInfos.get(position);
    }

    /**
     * The caller's list is modified: when a header is wanted and missing, the shared header item
     * is put at its front, and that same list then becomes the adapter's content. With isAddDevice
     * the change is diffed and sent as fine-grained notifications; otherwise any new device
     * triggers a share-list reload and the whole list is redrawn.
     */
    public void updateListItems(List<ListItemInfo> items, boolean isAddDevice) {
        // 需要头部时，若第一项不是头部则加入头部
        if (mHasHeaderItem) {
            if (items.isEmpty()) {
                initHeaderIfNull();
                items.add(mHeaderItem);
            } else {
                if (items.get(0).getViewType() != 16) {
                    initHeaderIfNull();
                    items.add(0, mHeaderItem);
                }
            }
        }
        if (isAddDevice) {
            // The callback keeps a reference to mItemInfos itself, not a copy, so the diff must be
            // calculated before the list is cleared and refilled below; done later, old and new
            // would be the same contents.
            ListDataDiffCallback listDataDiffCallback = new ListDataDiffCallback(mItemInfos, items);
            listDataDiffCallback.setOnItemChangedListener(mListener);
            DiffUtil.DiffResult diffResult = DiffUtil.calculateDiff(listDataDiffCallback);
            mItemInfos.clear();
            mItemInfos.addAll(items);
            // Dispatching only after the list has been replaced keeps the counts RecyclerView sees
            // in line with getItemCount.
            diffResult.dispatchUpdatesTo(this);
        } else {
            // Compares against the old content, so it has to run before mItemInfos is cleared.
            refreshAllDeviceShareInfoList(mItemInfos, items);
            mItemInfos.clear();
            mItemInfos.addAll(items);
            notifyDataSetChanged();
        }
    }

    /**
     * Asks the view model for all share lists at most once per call, and only when the new list
     * holds a device UID missing from the old one. The scan runs only if the new list is longer
     * than the number of distinct old UIDs: with 3 old devices, a new list of 5 rows (header,
     * search and 3 devices) is scanned, while a new list of 3 rows is not, even if its UIDs
     * differ.
     */
    public void refreshAllDeviceShareInfoList(List<ListItemInfo> oldList, List<ListItemInfo> listItemInfos) {
        if (deviceShareViewModelViewModel != null) {
            Set<String> deviceSet = new HashSet<>();
            for (ListItemInfo itemInfo : oldList) {
                if (itemInfo instanceof DeviceWrapper) {
                    deviceSet.add(((DeviceWrapper) itemInfo).getUID());
                }
            }

            if (listItemInfos.size() > deviceSet.size()) {
                for (ListItemInfo itemInfo : listItemInfos) {
                    if (itemInfo instanceof DeviceWrapper) {
                        String uid = ((DeviceWrapper) itemInfo).getUID();
                        if (!deviceSet.contains(uid)) {
                            deviceShareViewModelViewModel.requestAllDeviceShareInfoList(mContext);
                            break;
                        }
                    }
                }
            }
        }
    }

    /**
     * Counts the rows of one view type, for example how many native-ad rows (type 13) are present.
     */
    public int getItemCountWithViewType(int viewType) {
        int originCount = 0;
        for (ListItemInfo listItemInfo : mItemInfos) {
            if (viewType == listItemInfo.getViewType()) {
                originCount ++;
            }
        }
        return originCount;
    }

    /**
     * Returns the first row of that view type from the top, or null when there is none.
     */
    public ListItemInfo getItemWithViewType(int viewType) {
        for (ListItemInfo listItemInfo : mItemInfos) {
            if (viewType == listItemInfo.getViewType()) {
                return listItemInfo;
            }
        }
        return null;
    }

    /**
     * Appends at the end of the list; the two-argument form only moves it when the list is empty.
     */
    public void addItem(ListItemInfo item) {
        addItem(item, mItemInfos.size());
    }

    /**
     * Out-of-range positions are clamped, and position 0 is moved to 1 while a header is shown so
     * nothing is inserted above the header. For example, -2 becomes 0 and then 1 with a header,
     * and 99 on a 5-row list becomes 5.
     */
    public void addItem(ListItemInfo item, int position) {
        if (position < 0) {
            position = 0;
        } else if (position > mItemInfos.size()) {
            position = mItemInfos.size();
        }
        if (position == 0 && hasHeaderView()) {
            position = 1;
        }
        mItemInfos.add(position, item);
        notifyItemInserted(position);
    }

    /**
     * Ignores positions outside the list, so a stale index from a detached holder does nothing.
     */
    public void removeItem(int position) {
        if (position < 0 || position >= mItemInfos.size()) {
            return;
        }
        mItemInfos.remove(position);
        notifyItemRemoved(position);
    }

    /**
     * Collects matching indexes, only the first one found unless restRemove is set, scanning from
     * the bottom or from the top. Both scans leave the indexes in descending order (the top-down
     * scan puts each new index at the front), so removing them one by one never shifts an index
     * still waiting. For example, matches at 2 and 5 are removed as 5 and then 2.
     */
    public void removeItemWithViewType(int viewType, boolean fromBottom, boolean restRemove) {
        JALog.i("NativeListProxyAd", "removeItemWithViewType" + viewType);
        List<Integer> removeIndexList = new ArrayList<>();
        if (fromBottom) {
            for (int i = mItemInfos.size() - 1; i >= 0; i --) {
                ListItemInfo listItemInfo = mItemInfos.get(i);
                if (listItemInfo.getViewType() == viewType) {
                    removeIndexList.add(i);

                    if (!restRemove) {
                        break;
                    }
                }
            }
        } else {
            for (int i = 0; i < mItemInfos.size(); i ++) {
                ListItemInfo listItemInfo = mItemInfos.get(i);
                if (listItemInfo.getViewType() == viewType) {
                    removeIndexList.add(0, i);
                    if (!restRemove) {
                        break;
                    }
                }
            }
        }
        if (!removeIndexList.isEmpty()) {
            for (int index : removeIndexList) {
                mItemInfos.remove(index);
                notifyItemRemoved(index);
            }
        }
    }

    /**
     * Looks the item up with indexOf, which uses equals, and rebinds that row with an empty
     * payload. A non-null payload lets RecyclerView rebind the existing holder in place rather
     * than animating a replacement.
     */
    public void updateItem(ListItemInfo item) {
        int position = mItemInfos.indexOf(item);
        if (position >= 0) {
            notifyItemChanged(position, "");
        }
    }

    /**
     * Loads or refreshes the ad in the attached native-ad holder. fromRefresh is passed on as the
     * page-resume flag, which only matters when an ad has already been loaded.
     */
    public void performLoadNativeAd(RecyclerView container, boolean fromRefresh) {
        if(this.mNativeAdHolder != null) {
            this.mNativeAdHolder.load(container, fromRefresh);
        }
    }

    /**
     * Marks the first native-ad row for a forced reload, but only when it has an ad that is not
     * loading right now. NativeAdViewHolder.load clears the flag when it acts on it.
     */
    public void enableLoadNativeAd() {
        ListItemInfo itemInfo = getItemWithViewType(13);
        if (null != itemInfo && itemInfo instanceof NativeAdInfo) {
            NativeAdInfo adItem = (NativeAdInfo) itemInfo;
            if ((null != adItem.getAd()) && !adItem.getAd().isLoading()) {
                adItem.setForceLoad(true);
            }
        }
    }

    public void setOnItemChangedListener(OnItemChangedListener listener) {
        this.mListener = listener;
    }

    /**
     * Answers every scrolling text view and text switcher that was given this adapter as its focus
     * callback. It is false only while the search field holds focus.
     */
    @Override
    public boolean isNeed() {
        return mObtainFocus;
    }

    /**
     * 是否显示了置顶项
     */
    public boolean hasHeaderView() {
        // Checks the current first row rather than mHasHeaderItem, so it reflects what is actually
        // shown.
        return !mItemInfos.isEmpty() && (mItemInfos.get(0).getViewType() == 16);
    }

    /**
     * Sets the flag so that later updateListItems calls keep the header, and inserts it at once if
     * the first row is not already a header.
     */
    public void addHeaderView() {
        mHasHeaderItem = true;
        if (mItemInfos.isEmpty()) {
            initHeaderIfNull();
            mItemInfos.add(mHeaderItem);
            notifyItemInserted(0);
        } else {
            if (mItemInfos.get(0).getViewType() != 16) {
                initHeaderIfNull();
                mItemInfos.add(0, mHeaderItem);
                notifyItemInserted(0);
            }
        }
    }

    /**
     * Clears the flag and removes the first row only if it is a header. The stored header item is
     * dropped only when the list was non-empty, so a new one is built when the header returns.
     */
    public void removeHeaderView() {
        mHasHeaderItem = false;
        if (!mItemInfos.isEmpty()) {
            if (mItemInfos.get(0).getViewType() == 16) {
                if (mItemInfos.remove(0) != null) {
                    notifyItemRemoved(0);
                }
            }

            mHeaderItem = null;
        }
    }

    /**
     * Builds the header item lazily with view type 16, the type that hasHeaderView,
     * updateListItems and the diff callback treat as the header.
     */
    private void initHeaderIfNull() {
        if (mHeaderItem == null) {
            mHeaderItem = new ListItemInfo();
            mHeaderItem.setViewType(16);
        }
    }

    @Override
    public void onViewRecycled(RecyclerView.ViewHolder holder) {
        super.onViewRecycled(holder);
    }

    /**
     * Must be called before device cards are created, since their constructors use this owner. The
     * share-list live data is observed for as long as the owner lives; a successful non-empty
     * result redraws the whole list from the main thread, so share tips can use the fresh data.
     */
    public void setLifeCycle(LifecycleOwner viewLifecycleOwner) {
        this.mLifeCycleOwner = viewLifecycleOwner;

        if (viewLifecycleOwner != null) {
            deviceShareViewModelViewModel.getMineDeviceLiveData().observe(mLifeCycleOwner, info -> {
                // 设备列表有变化则刷新适配器
                if (info.isSuccess() && info.getData() != null) {
                    Handler mainHandler = new Handler(Looper.getMainLooper());
                    mainHandler.post(this::notifyDataSetChanged);
                }

            });
        }
    }

    /**
     * Builds and styles the dialog only once; show() comes before the styling calls, so the dialog
     * is already visible when it is first configured. Content and click handling are filled in per
     * use by showDeleteConfirmDialog.
     */
    private void createDeleteDialog() {
        if (mDeleteDialog == null) {
            mDeleteDialog = new CommonCheckDialog(mContext);
            mDeleteDialog.show();
            mDeleteDialog.mCancelBtn.setTextColor(mContext.getResources().getColor(R.color.src_text_c17));
            mDeleteDialog.mCancelBtn.setText(SrcStringManager.SRC_cancel);
            mDeleteDialog.mConfirmBtn.setTextColor(mContext.getResources().getColor(R.color.src_c85));
            mDeleteDialog.mConfirmBtn.setText(SrcStringManager.SRC_delete);
            mDeleteDialog.mContentTv.setTextColor(mContext.getResources().getColor(R.color.src_black));
            mDeleteDialog.mContentTv.setTextSize(15f);
            mDeleteDialog.setCheckMargins(15f, 15f, 26f, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT, Gravity.CENTER);
            mDeleteDialog.mCheckTv.getLayoutParams().width = ViewGroup.LayoutParams.WRAP_CONTENT;
            mDeleteDialog.mCheckTv.setText(SrcStringManager.SRC_devicelist_delete_reset);
            mDeleteDialog.mCheckTv.setTextColor(mContext.getResources().getColor(R.color.src_c83));
            mDeleteDialog.setCheckImageSize(15f, 15f);
            mDeleteDialog.setChecked(false, R.mipmap.icon_profile_elect, R.mipmap.icon_uncheck);
        }
    }

    /**
     * Records the device as the current one so deleteDevice acts on it, fills in its nickname and
     * replaces the click listener, since the one dialog object serves every device. Only confirm
     * does anything; cancel and dismiss are left empty.
     */
    private void showDeleteConfirmDialog(DeviceWrapper mCurrentListDeviceWrapper, AlertDialog.OnAlertDialogClickListener mOnAlertDialogClickListener){
        this.mCurrentShareWrapper = mCurrentListDeviceWrapper;
        createDeleteDialog();
        mDeleteDialog.setContentMargins(15f, 30f, 15f, 30f);
        mDeleteDialog.switchCheckLayout(false, false);
        mDeleteDialog.mContentTv.setText(String.format(mContext.getString(SrcStringManager.SRC_add_want_to_delete), mCurrentListDeviceWrapper.getNickname()));
        mDeleteDialog.setClickListener(new CommonTipDialog.ClickListener() {
            @Override
            public void confirm(View v) {
                if (mOnAlertDialogClickListener != null) {
                    mOnAlertDialogClickListener.onAlertDialogClick(v);
                }
            }

            @Override
            public void cancel(View v) {

            }

            @Override
            public void dismiss(boolean cancel) {

            }
        });
        if (!mDeleteDialog.isShowing()) {
            mDeleteDialog.show();
        }
    }

    /**
     * Deletes mCurrentShareWrapper through DeviceListHelper. Without a network it only shows a
     * toast. The helper and its callback are created once: on a result of 1 the callback reopens
     * the main activity with from=2 and action=2 and sends a local DEVICE_REMOVED broadcast, and
     * for any result it hides the loading dialog.
     */
    public void deleteDevice() {
        if (mCurrentShareWrapper == null) return;
        if (!NetworkUtil.isNetworkConnected(mContext)) {
            showTips(mContext.getString(SrcStringManager.SRC_deviceSetting_operation_failed_network));
            return;
        }
        showLoading();

        if (mListHelper == null) {
            mListHelper = new DeviceListHelper();
            // The helper is bound to whatever activity is current when it is first created, not to
            // mContext.
            mListHelper.init(ApplicationHelper.getInstance().getCurrentActivity(), null, command -> {
                dismissLoading();
                if (command.result == 1) {
                    Intent intent = new Intent();
                    intent.setClassName(mContext, "com.bravora.modulemain.mvpdisplay.activity.X35MainActivity")
                            .putExtra("from", 2)
                            .putExtra("action", 2);
                    mContext.startActivity(intent);

                    Intent intent1 = new Intent("DEVICE_REMOVED");
                    LocalBroadcastManager mLocalBroadcastManager = LocalBroadcastManager.getInstance(mContext);
                    mLocalBroadcastManager.sendBroadcast(intent1);

                }
            }, true);
        }
        mListHelper.deleteDevice(mCurrentShareWrapper);
    }

    private void showTips(String trim) {
        JAToast.show(mContext, trim, Gravity.CENTER, Toast.LENGTH_SHORT);
    }
    /**
     * Reuses one dialog and shows it only when not already showing, so repeated calls do not stack
     * dialogs.
     */
    public void showLoading() {
        if (mX35Loading == null) {
            mX35Loading = new X35LoadingDialog(mContext);
        }
        if (!mX35Loading.isShowing()) {
            mX35Loading.show();
        }
    }

    public void dismissLoading() {
        if (mX35Loading == null) {
            return;
        }
        if (mX35Loading.isShowing()) {
            mX35Loading.dismiss();
        }

    }

    /**
     * Called by the share dialog with the chosen way of sharing. Account or email sharing sends an
     * invitation directly; the system, QR code and copy-link ways first fetch a share link and
     * pass it to shareCommonDeviceToUser. Nothing happens without a current device, with a
     * finished or non-Activity host, or with an empty account for the account way.
     */
    private void shareWithAccount(ShareType shareType, String accountOrEmail) {
        DeviceWrapper wrapper = this.mCurrentShareWrapper;
        if (wrapper == null || isHostActivityFinish()) {
            return;
        }

        // 如果是用户名或邮箱  并且 accountOrEmail 是空的   直接返回
        if (shareType == ShareType.USER_NAME_OR_EMAIL && TextUtils.isEmpty(accountOrEmail)) {
            return;
        }
        // Shown before either request; each request's callbacks dismiss it.
        showShareLoadingDialog();
        if (shareType == ShareType.USER_NAME_OR_EMAIL) {

            int sharePermission = this.mCurrentSharePermission;
            JALog.i("device_share", "get Permission is " + Integer.toBinaryString(sharePermission) + " int is" + sharePermission);

            // The wrapper was captured at entry, so the callbacks act on this device even if
            // mCurrentShareWrapper changes before they run.
            EseeShareApi.shareDeviceWithAccount(accountOrEmail, wrapper.getUID(), sharePermission, 2147483600, -1,
                    wrapper.getInfo().getCapabilities(), new IHttpObserver<String>() {

                        @Override
                        public void onHttpSuccess(String taskId, String userId) {
                            dismissShareDialog();
                            if (isHostActivityFinish()) {
                                return;
                            }

                            LiveDataBus.getInstance().with("add_new_share", String.class).postValue(wrapper.getUID());

                            // 发送邀请成功日志
                            uploadSendInvitationsLog(true, null);
                            dismissShareLoadingDialog();
                            showToast(mContext.getString(R.string.share_Invitation_Sent_Successfully));
                            ThreadUtils.postDelayed(() -> dismissShareDialog(),1000L);
                        }

                        @Override
                        public void onHttpError(String taskId, int statusCode, HttpError error) {
                            JALog.i("device_share", "onResultBack :statusCode : " + statusCode + " error : " + error);
                            dismissShareLoadingDialog();
                            dismissShareDialog();
                            if (isHostActivityFinish()) {
                                return;
                            }
                            //如果没被服务器返回就是网络不好
                            if (statusCode > 0) {
                                // A positive status means the server answered: 311 gets the
                                // 'invitation already sent' toast and reason, 312 the 'already
                                // shared' toast and reason, and any other code is logged and shown
                                // like a network failure.
                                if (statusCode == 311) {
                                    showToast(mContext.getString(R.string.share_Invitation_has_been_sent));
                                    uploadSendInvitationsLog(false, ShareToUserErrorMsgConstants.INVITATION_ALREADY_SENT);
                                } else if (statusCode == 312){

                                    showToast(mContext.getString(R.string.share_has_been_shared));
                                    uploadSendInvitationsLog(false, ShareToUserErrorMsgConstants.DEVICE_ALREADY_SHARED);
                                } else {
                                    uploadSendInvitationsLog(false, ShareToUserErrorMsgConstants.NETWORK_EXCEPTION);
                                    showToast(mContext.getString(R.string.devicelist_Network_error));
                                }
                            } else {
                                uploadSendInvitationsLog(false, ShareToUserErrorMsgConstants.NETWORK_EXCEPTION);
                                showToast(mContext.getString(R.string.devicelist_Network_error));
                            }

                        }
                    });

        } else if (shareType == ShareType.SYSTEM
                || shareType == ShareType.QR_CODE
                || shareType == ShareType.COPY_LINK) {

            // The chosen way is logged before the link is requested, so it is recorded even if the
            // request then fails.
            uploadOtherShareTypeLog(shareType);

            // Falls back to an empty list when the device has no info or no capabilities.
            List<String> capabilities = new ArrayList<>();
            if (wrapper.getInfo() != null && wrapper.getInfo().getCapabilities() != null) {
                capabilities = wrapper.getInfo().getCapabilities();
            }
            String token = UserCache.getInstance().getAccessToken();
            EseeShareApi.getQRCode(token, wrapper.getUID(), mCurrentSharePermission,
                    1800L, 30 * 24 * 60 * 60L,
                    capabilities, new IHttpObserver<ShareQRCodeInfo>() {
                        @Override
                        public void onHttpSuccess(String taskId, ShareQRCodeInfo data) {
                            if (isHostActivityFinish()) {
                                return;
                            }
                            dismissShareLoadingDialog();
                            shareCommonDeviceToUser(shareType, data.getUrl());
                        }

                        @Override
                        public void onHttpError(String taskId, int statusCode, HttpError error) {
                            if (isHostActivityFinish()) {
                                return;
                            }
                            //如果没被服务器返回就是网络不好
                            if (statusCode > 0) {
                                dismissShareLoadingDialog();
                                showToast(ServerErrorCodeToString.getBackString(mContext, statusCode));
                            } else {
                                dismissShareLoadingDialog();
                                showToast(mContext.getString(R.string.devicelist_Network_error));
                            }
                        }
                    });
        }
    }


    /**
     * Needs an Activity host. It closes any earlier share loading dialog first so only one is
     * tracked, then picks the X35-style or plain loading dialog from ListConstants.
     */
    private void showShareLoadingDialog() {
        Activity activity = getHostActivity();
        if (null == activity || activity.isFinishing()) {
            return;
        }
        dismissShareLoadingDialog();
        Dialog dialog = null;
        if (ListConstants.X35_STYLE_ENABLED) {
            dialog = new X35LoadingDialog(activity);
        } else {
            dialog = new LoadingDialog(activity);
        }
        mShareLoadingDialog = dialog;
        mShareLoadingDialog.show();
    }

    /**
     * Can be called when nothing is showing; the field is cleared either way.
     */
    private void dismissShareLoadingDialog() {
        if (mShareLoadingDialog != null && mShareLoadingDialog.isShowing()) {
            mShareLoadingDialog.dismiss();
        }
        mShareLoadingDialog = null;
    }



    /**
     * Dismisses the share dialog only while it is attached to a fragment manager.
     */
    private void dismissShareDialog() {
        if (mShareToUserDialogFragment != null && mShareToUserDialogFragment.isAdded()) {
            mShareToUserDialogFragment.dismiss();
        }
    }



    private void showToast(String msg) {
        JAToast2.makeText(mContext, msg).show(true);
    }


    /**
     * 二维码 、复制链接、系统弹窗的操作
     */
    private void shareCommonDeviceToUser(ShareType shareType, String url) {
        // The expiry is 1800 seconds from now, matching the 30 * 60 life passed to the QR screen.
        // The link gets it and the user id appended: '…?token=t' becomes
        // '…?token=t&expiredTime=E&userId=U', with E the current epoch second plus 1800. In
        // simple-code mode every way, including copy-link and the system sheet, opens the QR code
        // screen with a small JSON instead of the link.
        long expiredTime = System.currentTimeMillis() / 1000 + 1800;
        String userId = UserCache.getInstance().getUserId();
        boolean isSimpleCode = JAODMManager.mJAODMManager.getJaAddDeviceKinds().isSimpleCode();
        String shareUrl = url + "&" + "expiredTime=" + expiredTime + "&" + "userId=" + userId;

        if (!isSimpleCode) {
            if (shareType == ShareType.QR_CODE) {
                gotoQrShareActivity(shareUrl);
            } else if (shareType == ShareType.COPY_LINK) {
                // 如果是复制链接。则可以直接拷贝到剪贴板上面
                ClipboardManager cm = (ClipboardManager)mContext.getSystemService(Context.CLIPBOARD_SERVICE);
                ClipData clip = ClipData.newPlainText("label", shareUrl);
                cm.setPrimaryClip(clip);
                showToast(mContext.getString(R.string.share_other_methods_link_copy));
            } else if (shareType == ShareType.SYSTEM) {

                Intent intent = new Intent();
                intent.setAction(Intent.ACTION_SEND);
                intent.putExtra(Intent.EXTRA_TEXT, shareUrl);
                intent.setType("text/plain");
                mContext.startActivity(Intent.createChooser(intent, "发送邀请"));
            }
        }
        else {
            try {
                // Only the token query parameter of the server link goes into the JSON, together
                // with the expiry and the user id; the rest of the link is not passed on.
                Uri uri = Uri.parse(url);
                String token = uri.getQueryParameter("token");

                HashMap<String, Object> hashMap = new HashMap<>();
                hashMap.put("es", token);
                hashMap.put("expiredTime", expiredTime);
                hashMap.put("userId", userId);
                gotoQrShareActivity(JsonUtils.toJson(hashMap));

            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Opens the QR code screen by route with the device UID, the link or JSON, and a life of 30 *
     * 60 = 1800 seconds, then closes the loading dialog and the share dialog. It reads
     * mCurrentShareWrapper, so that field must still be set when the link request returns.
     */
    private void gotoQrShareActivity(String url) {
        RouterUtil.build("/ModuleMain/DeviceShareQrcodeActivity")
                .withString("uid_key", mCurrentShareWrapper.getUID())
                .withString("qrcode_json", url)
                // 分享二维码有效期 30 * 60
                .withInt("device_share_life", 30 * 60)
                .navigation();

        dismissShareLoadingDialog();
        dismissShareDialog();
    }

    /**
     * Maps QR code, system sheet and copy link to button names "0", "1" and "2"; any other way
     * leaves the name empty and logs nothing.
     */
    private void uploadOtherShareTypeLog(ShareType shareType) {
        String buttonName = "";
        if (shareType == ShareType.QR_CODE) {
            buttonName = "0";
        } else if (shareType == ShareType.SYSTEM) {
            buttonName = "1";
        } else if (shareType == ShareType.COPY_LINK) {
            buttonName = "2";
        }

        if (!TextUtils.isEmpty(buttonName)) {
            NewAliStatLog statLog = new NewAliStatLog(EventSourceDefine.DEVICE_SHARE_CLICK_OTHER_SHARE_WAY, "SharePermissionSettingActivity");
            statLog.putStatItem("button_name", buttonName);
            statLog.putStatMap(ReportSLSDeviceParamUtils.genDeviceParamMap(mCurrentShareWrapper));
            statLog.upload();
        }
    }

    /**
     * 发送邀请远程日志
     * @param isSuccess 是否成功
     * @param failReason 失败原因
     */
    private void uploadSendInvitationsLog(boolean isSuccess, ShareToUserErrorMsgConstants failReason) {
        NewAliStatLog statLog = new NewAliStatLog(EventSourceDefine.DEVICE_SHARE_CLICK_SEND_INVITATION, "SharePermissionSettingActivity");
        statLog.putStatItem("Status", isSuccess);
        // A failure reason is sent as a one-element list holding its numeric code as text.
        // Successes, and failures without a reason, carry no Msg item.
        if (!isSuccess && failReason != null) {
            String msg = String.valueOf(failReason.getCode());
            if (!TextUtils.isEmpty(msg)) {
                List<String> msgList = new ArrayList<>();
                msgList.add(msg);
                statLog.putStatItem("Msg", msgList);
            }
        }

        statLog.putStatMap(ReportSLSDeviceParamUtils.genDeviceParamMap(mCurrentShareWrapper));
        statLog.upload();
    }

    /**
     * Returns null when the adapter was given a context that is not an Activity.
     */
    private Activity getHostActivity() {
        if (mContext instanceof Activity) {
            return (Activity) mContext;
        }
        return null;
    }

    /**
     * A missing Activity counts as finished, so the share flows stop early whenever the context is
     * not an Activity.
     */
    private boolean isHostActivityFinish() {
        Activity activity = getHostActivity();
        return activity == null || activity.isFinishing();
    }

    /**
     * Builds the operation fields shared by the banner logs. The content URL is the target alone,
     * or target + '?' + param when a param is present; for example target 'page' with param 'id=3'
     * gives 'page?id=3'.
     */
    private Map<String, Object> getBannerStatMap(ADInfo.DataBean data) {
        Map<String, Object> param = new HashMap<>();
        String opcontent = "";
        if (!TextUtils.isEmpty(data.getParam())) {
            opcontent = data.getTarget() + "?" + data.getParam();
        } else {
            opcontent = data.getTarget();
        }
        param.put("ops_id", data.getOpsId());
        param.put("ops_name",  data.getOpsName());
        param.put("ops_content_id", data.getOpsContentId());
        param.put("ops_content_name", data.getOpsContentName());
        param.put("ops_content_url", opcontent);
        return param;
    }

    /**
     * Search row. Everything is wired in the constructor, since onBindViewHolder never binds this
     * type; text changes reach the listener with action code 20 and the row's item.
     */
    protected class SearchViewHolder extends RecyclerView.ViewHolder {
        LinearLayout mSearchRootLl;
        EditText mContentEdt;
        TextView mCancelTv;
        ImageView mClearIv;

        public SearchViewHolder(MainItemX35SearchBinding binding) {
            super(binding.getRoot());
            mSearchRootLl = binding.searchRootLl;
            mContentEdt = binding.contentEdt;
            mCancelTv = binding.cancelTv;
            mClearIv = binding.clearIv;
            mClearIv.setOnClickListener(this::clickClear);
            mCancelTv.setOnClickListener(this::clickCancel);
            mContentEdt.setOnFocusChangeListener(this::inputFocusChange);
            mContentEdt.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    inputTextChange(s);
                }

                @Override
                public void afterTextChanged(Editable s) {
                }
            });
            // In ODM style the top padding becomes the start padding minus 8 dp, or the whole
            // start padding if that would not be positive, and the bottom padding copies the end
            // padding. For example, a 48 px start padding with 8 dp = 24 px gives a 24 px top
            // padding.
            if (mODMStyle) {
                int paddingStart = mSearchRootLl.getPaddingStart();
                int paddingVerticalModify = paddingStart - (int) DisplayUtil.dp2px(itemView.getContext(), 8.0F);
                if (paddingVerticalModify <= 0) {
                    paddingVerticalModify = paddingStart;
                }
                mSearchRootLl.setPadding(
                        mSearchRootLl.getPaddingStart(),
                        paddingVerticalModify,
                        mSearchRootLl.getPaddingEnd(),
                        mSearchRootLl.getPaddingEnd()
                );
                mSearchRootLl.setBackgroundColor(mSearchRootLl.getResources().getColor(R.color.src_c1));
                // The first child is the visible search box, which gets the ODM background shape.
                View bgView = mSearchRootLl.getChildAt(0);
                if (bgView != null) {
                    bgView.setBackgroundResource(R.drawable.main_item_x35_odm_search_shape);
                }
            }
        }

        /**
         * While the field has focus mObtainFocus is false, which isNeed passes on to the scrolling
         * text views. Losing focus hides the keyboard and hides Cancel only when the field is
         * empty, so a typed query keeps its Cancel button.
         */
        public void inputFocusChange(View v, boolean hasFocus) {
            mObtainFocus = !hasFocus;
            if (!hasFocus) {
                hideInputMethod(v);
                if (mContentEdt.getText().length() == 0) {
                    mCancelTv.setVisibility(View.GONE);
                }
            } else {
                mCancelTv.setVisibility(View.VISIBLE);
            }
        }

        /**
         * Shows the clear icon only while there is text, then forwards the text with action 20.
         * Clearing the text also runs this, so the listener sees the empty query too.
         */
        public void inputTextChange(CharSequence text) {
            if (text.length() > 0) {
                mClearIv.setVisibility(View.VISIBLE);
            } else {
                mClearIv.setVisibility(View.GONE);
            }

            int position = getAdapterPosition();
            if (position >= 0 && mListener != null) {
                mListener.onTextChange(mItemInfos.get(position), position, 20, text);
            }
        }

        /**
         * Focus is cleared before the text: the focus change hides the keyboard but still sees
         * text and keeps Cancel, so Cancel is hidden explicitly afterwards. Emptying the text then
         * sends an empty query to the listener.
         */
        public void clickCancel(View v) {
            mContentEdt.clearFocus();
            mContentEdt.setText("");
            v.setVisibility(View.GONE);
        }

        /**
         * Unlike Cancel, focus is requested back so the user can type again; the emptied text
         * still reaches the listener.
         */
        public void clickClear(View v) {
            mContentEdt.setText("");
            mContentEdt.requestFocus();
        }

        /**
         * Returns when the view has no window token, because there is no window to hide the
         * keyboard from; any exception is printed and swallowed.
         */
        private void hideInputMethod(View v) {
            try {
                if (mContext == null || v.getWindowToken() == null) {
                    return;
                }
                InputMethodManager manager = (InputMethodManager) mContext.getSystemService(Context.INPUT_METHOD_SERVICE);
                if (manager != null) {
                    manager.hideSoftInputFromWindow(v.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Single-lens card. It replaces the thumbnail area with a one-image layout whose image becomes
     * index 0 of mThumbnailList.
     */
    protected class SingleDevDevViewHolder extends CommonDevViewHolder {
        JAImageView mThumbnail1Iv;

        public SingleDevDevViewHolder(MainItemX35DeviceCommonBinding binding) {
            super(binding);
            mThumbnailContentLl.removeAllViews();
            View container = View.inflate(binding.getRoot().getContext(), R.layout.main_item_x35_device_thumbnail_single, mThumbnailContentLl);
            mThumbnail1Iv = container.findViewById(R.id.thumbnail_1_iv);
            mThumbnailList.add(mThumbnail1Iv);
        }
    }

    /**
     * Two-image card for lens-linkage devices; cropBitmap gives index 0 part 1 and index 1 part 2
     * of the shared snapshot.
     */
    protected class LensLinkageViewHolder extends CommonDevViewHolder {
        JAImageView mThumbnail1Iv;
        JAImageView mThumbnail2Iv;

        public LensLinkageViewHolder(MainItemX35DeviceCommonBinding binding) {
            super(binding);
            mThumbnailContentLl.removeAllViews();
            View container = View.inflate(binding.getRoot().getContext(), R.layout.main_item_x35_device_thumbnail_lens_linkage, mThumbnailContentLl);
            mThumbnail1Iv = container.findViewById(R.id.thumbnail_1_iv);
            mThumbnail2Iv = container.findViewById(R.id.thumbnail_2_iv);
            mThumbnailList.add(mThumbnail1Iv);
            mThumbnailList.add(mThumbnail2Iv);
        }

        /**
         * Only secondary images get 10 px rounded corners; the main image keeps the plain options.
         * The second argument is the placeholder resource.
         */
        @Override
        protected RequestOptions getImageShowOption(int index, int sceneType) {
            if (index == 0) {
                return super.getImageShowOption(index, sceneType);
            }
            return super.getImageShowOption(index, sceneType).transform(new RoundedCorners(10));
        }
    }

    /**
     * Three-image card. The images at index 1 and 2 are rounded by 8 dp, converted to pixels with
     * the image's context.
     */
    protected class TripleCamViewHolder extends CommonDevViewHolder {
        JAImageView mThumbnail1Iv;
        JAImageView mThumbnail2Iv;
        JAImageView mThumbnail3Iv;

        public TripleCamViewHolder(MainItemX35DeviceCommonBinding binding) {
            super(binding);
            mThumbnailContentLl.removeAllViews();
            View container = View.inflate(binding.getRoot().getContext(), R.layout.main_item_x35_device_thumbnail_triple, mThumbnailContentLl);
            mThumbnail1Iv = container.findViewById(R.id.thumbnail_1_iv);
            mThumbnail2Iv = container.findViewById(R.id.thumbnail_2_iv);
            mThumbnail3Iv = container.findViewById(R.id.thumbnail_3_iv);
            mThumbnailList.add(mThumbnail1Iv);
            mThumbnailList.add(mThumbnail2Iv);
            mThumbnailList.add(mThumbnail3Iv);
        }

        @Override
        protected RequestOptions getImageShowOption(int index, int sceneType) {
            JAImageView item = mThumbnailList.get(index);
            if (index == 0) {
                return super.getImageShowOption(index, sceneType);
            }
            return super.getImageShowOption(index, sceneType).transform(new RoundedCorners((int) DisplayUtil.dp2px(item.getContext(), 8.0F)));
        }
    }

    /**
     * Four-image card. For these devices handleThumbnail loads one snapshot at index 0 and splits
     * it into four quadrants for all four views.
     */
    protected class QuadrupleCameraDevViewHolder extends CommonDevViewHolder {
        public QuadrupleCameraDevViewHolder(MainItemX35DeviceCommonBinding binding) {
            super(binding);
            mThumbnailContentLl.removeAllViews();
            View container = View.inflate(binding.getRoot().getContext(), R.layout.main_item_x35_device_thumbnail_quadruple, mThumbnailContentLl);
            mThumbnailList.add((JAImageView) container.findViewById(R.id.thumbnail_1_iv));
            mThumbnailList.add((JAImageView) container.findViewById(R.id.thumbnail_2_iv));
            mThumbnailList.add((JAImageView) container.findViewById(R.id.thumbnail_3_iv));
            mThumbnailList.add((JAImageView) container.findViewById(R.id.thumbnail_4_iv));
        }
    }

    /**
     * Base of the multi-channel NVR cards. The constructor inflates getThumbnailLayoutId and then
     * calls findThumbnailChildView, both overridden down the chain, so each larger layout must
     * contain every thumbnail id of its ancestors. The overrides run inside this constructor,
     * before any field initializer of a subclass, so subclasses must not rely on their own fields
     * there.
     */
    protected class NVR4DevDevViewHolder extends CommonDevViewHolder {
        /**
         * Optional channel-match views: missing ids are skipped, unlike thumbnail ids, which every
         * layout must provide because they are added without a null check.
         */
        protected final List<ImageView> mChannelMatchList = new ArrayList<>();

        public NVR4DevDevViewHolder(MainItemX35DeviceCommonBinding binding) {
            super(binding);
            mThumbnailContentLl.removeAllViews();
            View container = View.inflate(binding.getRoot().getContext(), getThumbnailLayoutId(), mThumbnailContentLl);
            findThumbnailChildView(container);
        }

        protected int getThumbnailLayoutId() {
            return R.layout.main_item_x35_device_thumbnail_nvr_4;
        }

        protected void findThumbnailChildView(View container) {
            mThumbnailList.add((JAImageView) container.findViewById(R.id.thumbnail_1_iv));
            mThumbnailList.add((JAImageView) container.findViewById(R.id.thumbnail_2_iv));
            mThumbnailList.add((JAImageView) container.findViewById(R.id.thumbnail_3_iv));
            mThumbnailList.add((JAImageView) container.findViewById(R.id.thumbnail_4_iv));
            ImageView matchIv1 = container.findViewById(R.id.match_1_iv);
            if (matchIv1 != null) {
                mChannelMatchList.add(matchIv1);
            }
            ImageView matchIv2 = container.findViewById(R.id.match_2_iv);
            if (matchIv2 != null) {
                mChannelMatchList.add(matchIv2);
            }
            ImageView matchIv3 = container.findViewById(R.id.match_3_iv);
            if (matchIv3 != null) {
                mChannelMatchList.add(matchIv3);
            }
            ImageView matchIv4 = container.findViewById(R.id.match_4_iv);
            if (matchIv4 != null) {
                mChannelMatchList.add(matchIv4);
            }
        }

        private void clickMatch(View iv) {
            int position = getAdapterPosition();
            DeviceWrapper itemInfo = null;
            if (position >= 0) {
                itemInfo = (DeviceWrapper) mItemInfos.get(position);
            }
            if (itemInfo != null && itemInfo.isGateway()) {
                int matchIndex = (Integer) iv.getTag();
                if (matchIndex >= 0 && mListener != null) {
                    mListener.onChannelItemClicked(iv, itemInfo, position, matchIndex, 10);
                }
            }
        }
    }

    /**
     * Adds thumbnails 5 and 6 for a total of six; the match views stay at the parent's four.
     */
    protected class NVR6DevDevViewHolder extends NVR4DevDevViewHolder {
        public NVR6DevDevViewHolder(MainItemX35DeviceCommonBinding binding) {
            super(binding);
        }

        @Override
        protected int getThumbnailLayoutId() {
            return R.layout.main_item_x35_device_thumbnail_nvr_6;
        }

        @Override
        protected void findThumbnailChildView(View container) {
            super.findThumbnailChildView(container);
            mThumbnailList.add((JAImageView) container.findViewById(R.id.thumbnail_5_iv));
            mThumbnailList.add((JAImageView) container.findViewById(R.id.thumbnail_6_iv));
        }
    }

    /**
     * Eight thumbnails and up to eight match views.
     */
    protected class NVR8DevDevViewHolder extends NVR6DevDevViewHolder {
        public NVR8DevDevViewHolder(MainItemX35DeviceCommonBinding binding) {
            super(binding);
        }

        @Override
        protected int getThumbnailLayoutId() {
            return R.layout.main_item_x35_device_thumbnail_nvr_8;
        }

        @Override
        protected void findThumbnailChildView(View container) {
            super.findThumbnailChildView(container);
            mThumbnailList.add((JAImageView) container.findViewById(R.id.thumbnail_7_iv));
            mThumbnailList.add((JAImageView) container.findViewById(R.id.thumbnail_8_iv));
            ImageView matchIv5 = container.findViewById(R.id.match_5_iv);
            if (matchIv5 != null) {
                mChannelMatchList.add(matchIv5);
            }
            ImageView matchIv6 = container.findViewById(R.id.match_6_iv);
            if (matchIv6 != null) {
                mChannelMatchList.add(matchIv6);
            }
            ImageView matchIv7 = container.findViewById(R.id.match_7_iv);
            if (matchIv7 != null) {
                mChannelMatchList.add(matchIv7);
            }
            ImageView matchIv8 = container.findViewById(R.id.match_8_iv);
            if (matchIv8 != null) {
                mChannelMatchList.add(matchIv8);
            }
        }

        /**
         * From eight channels up, every image except index 0 gets 10 px rounded corners; the nine,
         * twelve and sixteen-channel holders inherit this.
         */
        @Override
        protected RequestOptions getImageShowOption(int index, int sceneType) {
            if (index == 0) {
                return super.getImageShowOption(index, sceneType);
            }
            return super.getImageShowOption(index, sceneType).transform(new RoundedCorners(10));
        }
    }

    /**
     * Nine thumbnails; match views stay at eight.
     */
    protected class NVR9DevDevViewHolder extends NVR8DevDevViewHolder {
        public NVR9DevDevViewHolder(MainItemX35DeviceCommonBinding binding) {
            super(binding);
        }

        @Override
        protected int getThumbnailLayoutId() {
            return R.layout.main_item_x35_device_thumbnail_nvr_9;
        }

        @Override
        protected void findThumbnailChildView(View container) {
            super.findThumbnailChildView(container);
            mThumbnailList.add((JAImageView) container.findViewById(R.id.thumbnail_9_iv));
        }
    }

    /**
     * Twelve thumbnails and up to ten match views.
     */
    protected class NVR12DevDevViewHolder extends NVR9DevDevViewHolder {
        public NVR12DevDevViewHolder(MainItemX35DeviceCommonBinding binding) {
            super(binding);
        }

        @Override
        protected int getThumbnailLayoutId() {
            return R.layout.main_item_x35_device_thumbnail_nvr_12;
        }

        @Override
        protected void findThumbnailChildView(View container) {
            super.findThumbnailChildView(container);
            mThumbnailList.add((JAImageView) container.findViewById(R.id.thumbnail_10_iv));
            mThumbnailList.add((JAImageView) container.findViewById(R.id.thumbnail_11_iv));
            mThumbnailList.add((JAImageView) container.findViewById(R.id.thumbnail_12_iv));
            ImageView matchIv9 = container.findViewById(R.id.match_9_iv);
            if (matchIv9 != null) {
                mChannelMatchList.add(matchIv9);
            }
            ImageView matchIv10 = container.findViewById(R.id.match_10_iv);
            if (matchIv10 != null) {
                mChannelMatchList.add(matchIv10);
            }
        }
    }

    /**
     * Sixteen thumbnails; match views stay at the ten added by the parents.
     */
    protected class NVR16DevDevViewHolder extends NVR12DevDevViewHolder {

        public NVR16DevDevViewHolder(MainItemX35DeviceCommonBinding binding) {
            super(binding);
        }

        @Override
        protected int getThumbnailLayoutId() {
            return R.layout.main_item_x35_device_thumbnail_nvr_16;
        }

        @Override
        protected void findThumbnailChildView(View container) {
            super.findThumbnailChildView(container);
            mThumbnailList.add((JAImageView) container.findViewById(R.id.thumbnail_13_iv));
            mThumbnailList.add((JAImageView) container.findViewById(R.id.thumbnail_14_iv));
            mThumbnailList.add((JAImageView) container.findViewById(R.id.thumbnail_15_iv));
            mThumbnailList.add((JAImageView) container.findViewById(R.id.thumbnail_16_iv));
        }
    }

    /**
     * Add-device row: the main area sends action 19 and the family-device link sends action 45.
     */
    protected class AddDevViewHolder extends RecyclerView.ViewHolder {
        LinearLayout mContentLl;
        LinearLayout mAddLl;
        TextView mAddFamilyDeviceTv;

        public AddDevViewHolder(MainItemX35DeviceAddSingleBinding binding) {
            super(binding.getRoot());
            mContentLl = binding.contentLl;
            mAddLl = binding.addLl;
            mAddFamilyDeviceTv = binding.addFamilyDeviceTv;
            mAddLl.setOnClickListener(this::clickAdd);
            mAddFamilyDeviceTv.setOnClickListener(this::clickAddFamilyDevice);
        }

        public void clickAdd(View v) {
            int position = getAdapterPosition();
            if (position >= 0 && mListener != null) {
                mListener.onItemClicked(v, mItemInfos.get(position), position, 19);
            }
        }

        public void clickAddFamilyDevice(View v) {
            int position = getAdapterPosition();
            if (position >= 0 && mListener != null) {
                mListener.onItemClicked(v, mItemInfos.get(position), position, 45);
            }
        }
    }

    /**
     * Guide row: the title, the frame and the start button all send action 18.
     */
    protected class TeachViewHolder extends RecyclerView.ViewHolder {
        FrameLayout mContentFl;
        TextView mTitleTv;

        public TeachViewHolder(MainItemX35DeviceTeachBinding binding) {
            super(binding.getRoot());
            mContentFl = binding.contentFl;
            mTitleTv = binding.titleTv;
            mTitleTv.setText(R.string.devicelist_guide_setup_fast_to_live_view);

            mTitleTv.setOnClickListener(this::clickContent);
            mContentFl.setOnClickListener(this::clickContent);
            binding.startSetupTv.setOnClickListener(this::clickContent);

            // The guide animation is loaded once here, since this row is never rebound.
            loadGifVideo(binding.videoIv);
            // Wait until the container is laid out before sizing it
            Runnable layoutTask = new Runnable() {
                @Override
                public void run() {
                    if (mContentFl.getWidth() > 0) {
                        measureContentHeight();
                    } else {
                        mContentFl.postDelayed(this, 15);
                    }
                }
            };
            // Posting defers the first check until after layout; while the width is still 0 the
            // runnable re-posts itself every 15 ms.
            mContentFl.post(layoutTask);
        }

        /**
         * A signature of the current time gives each load its own cache key, so a result cached by
         * an earlier load is never reused; the placeholder shows until the GIF decodes.
         */
        private void loadGifVideo(AppCompatImageView videoIv) {
            if (videoIv == null) {
                return;
            }
            Glide.with(mContext)
                    .asGif()
                    .load(R.drawable.devicelist_demo_center_gif)
                    .apply(new RequestOptions()
                            .format(DecodeFormat.PREFER_ARGB_8888)
                            .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                            .signature(new ObjectKey(System.currentTimeMillis()))
                    )
                    .placeholder(R.drawable.devicelist_demo_center_placeholder)
                    .into(videoIv);
        }

        /**
         * Sets the height to width / 1.755 plus 0.05, truncated. For example, a width of 1053 px
         * gives 600.05 and so 600 px. Device cards, DVR rows and the empty row use the same ratio.
         */
        private void measureContentHeight() {
            if (mContentFl == null || mContentFl.getWidth() <= 0) {
                return;
            }
            int heightSize = (int) (mContentFl.getWidth() / 1.755f + 0.05f);
            if (heightSize <= 0) {
                return;
            }
            ViewGroup.LayoutParams layoutParams = mContentFl.getLayoutParams();
            if (layoutParams != null) {
                layoutParams.height = heightSize;
                mContentFl.setLayoutParams(layoutParams);
            }
        }

        public void clickContent(View v) {
            int position = getAdapterPosition();
            if (position >= 0 && mListener != null) {
                mListener.onItemClicked(v, mItemInfos.get(position), position, 18);
            }
        }
    }

    /**
     * Carousel of top banners for view type 10. Each bind rebuilds up to ten page views from the
     * item's data and loads their images with Glide; the pager advances every 5 seconds, and each
     * page's time in front is tracked so a click can report it.
     */
    protected class AdViewHolder extends RecyclerView.ViewHolder {
        private static final int SHOW_NEXT_PAGE = 0;
        private FrameLayout mAdContainer;
        private int mAdViewWidth;
        private int mAdViewHeight;
        /**
         * 广告间隔时间(单位：毫秒)
         */
        private final long mSpaceTime = 20L;
        /**
         * Pages shown by the pager. The same list object is held by ViewPagerAdapter, so
         * refreshLoopAd and the close button change the pager's data through it.
         */
        private List<View> mViewList;
        private long mLoadTime = 0;
        /**
         * Display-time timer, alive only while the row is attached to the window.
         */
        private Timer mShowTimer;

        private ViewPagerAdapter mPagerAdapter;

        JAViewPager mViewPager;
        LinearLayout mLlDots;
        /**
         * Page views built by the latest bind, in data order; mJuanAdTime holds each page's time
         * in front, in ms, at the same index.
         */
        private final List<View> mJuanViewList;
        //广告播放的时间
        private final List<Long> mJuanAdTime;
        /**
         * Image URLs whose first successful load has been logged. It is kept across binds, so each
         * URL is logged once per holder.
         */
        private final List<String> mLoadAdSuccess;

        /**
         * Every ADInfo this holder has bound; a new one forces a fresh pager adapter.
         */
        private final List<ADInfo> mADInfoList;

        /**
         * Created on the main thread while building the holder, so its messages run there; message
         * 0 advances the carousel and is re-sent with a 5 s delay each time.
         */
        private final Handler mHandler = new Handler() {
            public void handleMessage(Message msg) {
                switch (msg.what) {
                    case 0:
                        showNextPage();
                        break;

                    default:
                        break;
                }
            }
        };

        public AdViewHolder(MainItemDeviceAdLayoutBinding binding) {
            super(binding.getRoot());

            mViewPager = binding.viewPager;
            mLlDots = binding.llDots;
            // The first ad holder creates the map, which lives on the adapter and is shared by all
            // ad holders.
            if (mTopOnAdId == null) {
                mTopOnAdId = new ConcurrentHashMap<>();
            }
            mJuanViewList = new ArrayList<>();
            mJuanAdTime = new ArrayList<>();
            mLoadAdSuccess = new ArrayList<>();

            mADInfoList = new ArrayList<>();
            // While the row is attached, a Timer posts a tick to the main thread every 20 ms that
            // adds 20 ms to the display time of whichever banner page is the pager's primary item.
            // For example, a page that stays in front for 5 s collects 250 ticks, which is 5000 ms.
            // The Timer is cancelled on detach and started again on attach.
            itemView.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
                @Override
                public void onViewAttachedToWindow(View v) {
                    startShowTimer();
                }

                @Override
                public void onViewDetachedFromWindow(View v) {
                    if (mShowTimer != null) {
                        mShowTimer.cancel();
                        mShowTimer = null;
                    }
                }
            });

        }

        /**
         * Does nothing if a timer is already running. The timer thread only posts; counting
         * happens on the main thread, where the pager and the lists are touched.
         */
        private void startShowTimer() {
            if (mShowTimer != null) {
                return;
            }
            mShowTimer = new Timer();
            mShowTimer.schedule(new TimerTask() {
                @Override
                public void run() {
                    mHandler.post(() -> {
                        // A tick queued just before detach can still arrive, so it is dropped when
                        // the row is no longer attached.
                        if (!itemView.isAttachedToWindow()) {
                            return;
                        }
                        if (mPagerAdapter != null) {
                            View primaryItem = mPagerAdapter.getPrimaryItem();
                            for (int i = 0; i < mJuanViewList.size(); i++) {
                                if (primaryItem == mJuanViewList.get(i)) {
                                    long newTime = mJuanAdTime.get(i) + mSpaceTime;
                                    mJuanAdTime.set(i, newTime);
                                }
                            }
                        }
                    });
                }
            }, 0, mSpaceTime);
        }

        /**
         * Rebuilds all pages for this item on every bind. An item not bound before clears the
         * pager adapter so loopAdPlay builds a new one; a known item refreshes the existing
         * adapter. Front times restart at 0 on every bind.
         */
        protected void handleItemBind(ListItemInfo itemInfo) {
            final int index = getAdapterPosition();
            if (mTopOnAdId.get(index) == null) {
                mTopOnAdId.put(index, System.currentTimeMillis() + "");
            }

            mViewPager.setVisibility(View.VISIBLE);
            ADInfo banmerADInfo = (ADInfo) itemInfo;
            if (!mADInfoList.contains(banmerADInfo)) {
                mADInfoList.add(banmerADInfo);
                mPagerAdapter = null;
            }
            mJuanViewList.clear();
            mJuanAdTime.clear();
            int addViewCount = 0;
            if (banmerADInfo.getData() != null && banmerADInfo.getData().size() > 0) {
                // Entries with no image URL are removed from the item's data itself and i is
                // stepped back, so the entry that moved into this index is checked next. For
                // example, data [A, B without URL, C] leaves [A, C] and builds two pages. At most
                // ten pages are built.
                for (int i = 0; i < banmerADInfo.getData().size() && addViewCount < 10; i++) {
                    final ADInfo.DataBean adInfo = banmerADInfo.getData().get(i);
                    if (TextUtils.isEmpty(adInfo.getADImageUrl())) {
                        banmerADInfo.getData().remove(i);
                        i--;
                        continue;
                    }
                    @SuppressLint("InflateParams")
                    final View view = LayoutInflater.from(mContext).inflate(R.layout.activity_top_banner, null);
                    mJuanViewList.add(view);
                    mJuanAdTime.add(0L);
                    // i is the entry's index after any removals; the logs report it plus one as
                    // the banner position.
                    loadNativeBanner(i, adInfo, view);
                    addViewCount++;
                }
            }
            banmerADInfo.isNativeBanner();
            // With no usable entry left, the whole pager is hidden.
            if (mJuanViewList.size() == 0) {
                mViewPager.setVisibility(View.GONE);
            } else {
                startShow();
            }
        }

        /**
         * Loads the image at its original size with 5 dp rounded corners. A failure hides the
         * entire pager, not only this page, and sends an error log; every success goes through
         * setAdImage, and the first success for each URL also sends a show log.
         */
        private void loadNativeBanner(int index, @NonNull final ADInfo.DataBean adInfo, @NonNull View view) {
            final ImageView imageView = view.findViewById(R.id.item_ad_iv);
            final ImageView imageCloseView = view.findViewById(R.id.iv_bottom_close);
            int radius = (int) DisplayUtil.dp2px(mContext, 5);
            final int finalIndex = index;
            Glide.with(mContext).asBitmap().load(adInfo.getADImageUrl()).apply(new RequestOptions()
                    .transform(new RoundedCorners(radius))
                    .override(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL)
                    .diskCacheStrategy(DiskCacheStrategy.ALL)).listener(new RequestListener<Bitmap>() {
                @Override
                public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Bitmap> target, boolean isFirstResource) {
                    final String msg = e != null ? e.getMessage() : "empty!!!";
                    JALog.d("onDataResult", () -> "onDataResult onException" + msg);
                    handleGlideException(view);

                    ADLogCollector collector = new ADLogger(adInfo.getPosition());
                    collector.mediaUrl(adInfo.getADImageUrl());
                    collector.skipUrl(adInfo.getADSkipUrl());
                    collector.error(false, msg);
                    collector.showBanner(finalIndex + 1);
                    collector.upload();
                    return false;
                }

                @Override
                public boolean onResourceReady(Bitmap resource, Object model, Target<Bitmap> target, DataSource dataSource, boolean isFirstResource) {
                    JALog.d("onDataResult", () -> "onDataResult onResourceReady");
                    setAdImage(resource, view, imageView, imageCloseView, adInfo);
                    if (!mLoadAdSuccess.contains(adInfo.getADImageUrl())) {
                        mLoadAdSuccess.add(adInfo.getADImageUrl());
                        ADLogCollector collector = new ADLogger(adInfo.getPosition());//广告位置
                        collector.adId(System.currentTimeMillis() + "");//广告ID
                        collector.mediaUrl(adInfo.getADImageUrl());//广告请求地址
                        collector.skipUrl(adInfo.getADSkipUrl());//广告跳转地址
                        collector.show(false);//是否为sdk成功回调
                        collector.showBanner(finalIndex + 1);
                        //广告展示时长 单位：ms
                        collector.ExDur(0);

                        collector.upload();
                    }
                    return false;
                }
            }).into(imageView);
        }


        /**
         * Reuses the pager adapter when the bound item was seen before, otherwise builds a new
         * one.
         */
        private void startShow() {
            if (mPagerAdapter != null) {
                refreshLoopAd();
            } else {
                loopAdPlay();
            }
        }

        /**
         * Builds the pager from a copy of the page views, shows dots only for more than one page,
         * and starts the 5 s auto-advance. Touching the pager cancels the pending advance and
         * lifting the finger restarts the 5 s wait; the touch listener returns false so swiping
         * still reaches the pager.
         */
        private void loopAdPlay() {
            mViewList = new ArrayList<>();
            mViewList.addAll(mJuanViewList);

            // 清空之前的小圆点，重新根据数据添加
            mLlDots.removeAllViews();
            // 默认第一个为选中
            if (mViewList.size() > 1) {
                initDot();
                changeDotAndDesc(0);
            }

            // The offscreen limit set next equals the page count, so every page stays attached to
            // the pager while swiping.
            mPagerAdapter = new ViewPagerAdapter(mViewList);
            // 设置缓存的页数
            mViewPager.setOffscreenPageLimit(mViewList.size());
            mViewPager.setAdapter(mPagerAdapter);
            mViewPager.setCurrentItem(0);

            mHandler.removeMessages(0);
            mHandler.sendEmptyMessageDelayed(0, 5000);

            // 触摸时暂停自动翻页，抬起后恢复
            mViewPager.setOnTouchListener((v, event) -> {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_UP:
                        mHandler.sendEmptyMessageDelayed(0, 5000);
                        break;
                    case MotionEvent.ACTION_DOWN:
                        mHandler.removeMessages(0);
                        break;
                }
                return false;
            });

            // 设置切换监听，切换时更新小圆点
            mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                @Override
                public void onPageSelected(int position) {
                    if (mViewList.size() > 1) {
                        changeDotAndDesc(position);
                    }
                }

                @Override
                public void onPageScrolled(int arg0, float arg1, int arg2) {
                }

                @Override
                public void onPageScrollStateChanged(int arg0) {
                }
            });
        }

        /**
         * Replaces the contents of the list shared with the existing adapter and then notifies it;
         * since getItemPosition returns POSITION_NONE, every page is recreated from the new views.
         * The carousel restarts at page 0 with a fresh 5 s wait.
         */
        private void refreshLoopAd() {
            mViewList.clear();
            mViewList.addAll(mJuanViewList);
            mLlDots.removeAllViews();
            // 默认第一个为选中
            if (mViewList.size() > 1) {
                initDot();
                changeDotAndDesc(0);
            }
            mPagerAdapter.notifyDataSetChanged();
            mViewPager.setCurrentItem(0);
            mHandler.removeMessages(0);
            mHandler.sendEmptyMessageDelayed(0, 5000);
        }

        /**
         * 初始化小圆点
         */
        private void initDot() {
            for (int i = 0; i < mViewList.size(); i++) {
                //代码创建小圆点
                int size = (int) DisplayUtil.dp2px(mContext, 5);
                // Each dot is 5 dp square with a 5 dp start gap; the selector background shows the
                // selected state set by changeDotAndDesc.
                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(size, size);
                layoutParams.leftMargin = size;
                View view = new View(mContext);
                view.setLayoutParams(layoutParams);
                //选择不同的背景图片
                view.setBackgroundResource(R.drawable.circle_selector_dot);
                mLlDots.addView(view);
            }
        }

        /**
         * 切换小圆点
         */
        private void changeDotAndDesc(int location) {

            // The modulo keeps the selection inside the dot count; for example, page 4 with 3 dots
            // selects dot 1. It is only called while there is more than one page.
            location = location % mLlDots.getChildCount();

            for (int i = 0; i < mLlDots.getChildCount(); i++) {
                mLlDots.getChildAt(i).setSelected(i == location);
            }

        }

        /**
         * Wraps from the last page back to 0 and otherwise moves one page on, then schedules the
         * next step in 5 s. For example, with 3 pages, page 2 goes to page 0.
         */
        private void showNextPage() {
            final int nextPage = mViewPager.getCurrentItem();
            if (nextPage == mViewList.size() - 1) {
                mViewPager.setCurrentItem(0, true);
                mPagerAdapter.notifyDataSetChanged();
            } else {
                mViewPager.setCurrentItem(nextPage + 1);
            }
            mHandler.removeMessages(0);
            mHandler.sendEmptyMessageDelayed(0, 5000);
        }

        /**
         * Pager adapter over ready-made views. getItemPosition always returns POSITION_NONE, so
         * any notifyDataSetChanged rebuilds every page, and setPrimaryItem records the page in
         * front for the display-time timer.
         */
        private class ViewPagerAdapter extends PagerAdapter {

            private View mCurrentView;
            private final List<View> mViewList;

            public ViewPagerAdapter(List<View> viewList) {
                mViewList = viewList;
            }

            @Override
            public void setPrimaryItem(ViewGroup container, int position,
                                       Object object) {
                mCurrentView = (View) object;
                super.setPrimaryItem(container, position, object);
            }

            public View getPrimaryItem() {
                return mCurrentView;
            }

            @Override
            public int getCount() {
                return mViewList.size();
            }

            @Override
            public int getItemPosition(Object object) {
                return POSITION_NONE;
            }

            @Override
            public void destroyItem(ViewGroup container, int position,
                                    Object object) {
                container.removeView((View) object);
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                // The stored view is added as it is, so one view object serves its page every time
                // the page is created.
                container.addView(mViewList.get(position));
                return mViewList.get(position);
            }

            @Override
            public boolean isViewFromObject(View arg0, Object arg1) {
                return arg0 == arg1;
            }

        }

        /**
         * Sizes the image after layout to the view's width and one sixth of it in height; 1080 px
         * wide gives 180 px. Advert type 1000 entries with a title also get a title tag over the
         * image. Every call sends a banner show log and sets the click handler, and may show a
         * close button.
         */
        private void setAdImage(Bitmap resource, View view, ImageView itemAdIv, ImageView closeAdIv, ADInfo.DataBean adInfo) {
            if (null == resource) {
                handleGlideException(view);
                return;
            }
            itemAdIv.post(() -> {
                int width = itemAdIv.getWidth();
                int height = width / 6;
                FrameLayout.LayoutParams para = (FrameLayout.LayoutParams) itemAdIv.getLayoutParams();
                para.height = height;
                para.width = width;
                itemAdIv.setLayoutParams(para);
                itemAdIv.setImageBitmap(resource);
            });
            String reportStr = "";
            if (adInfo.getAdvType() == 1000 && adInfo.getTitle() != null && !adInfo.getTitle().isEmpty()) {
                final AppCompatTextView shopLineStoreBannerTitleTv = view.findViewById(R.id.shopline_store_banner_title_tv);
                shopLineStoreBannerTitleTv.setText(adInfo.getTitle());
                //创建背景
                GradientDrawable drawable = new GradientDrawable();
                // 设置形状
                drawable.setShape(GradientDrawable.RECTANGLE);
                // Corner radii run top-left, top-right, bottom-right, bottom-left as x,y pairs, so
                // only the top-left and bottom-right corners are rounded by 8 dp.
                float topRadius = DisplayUtil.dp2px(mContext, 8);
                //  设置圆角半径
                drawable.setCornerRadii(new float[]{topRadius, topRadius, DisplayUtil.dp2px(mContext, 0), DisplayUtil.dp2px(mContext, 0),
                        topRadius, topRadius, DisplayUtil.dp2px(mContext, 0), DisplayUtil.dp2px(mContext, 0)});
                drawable.setColor(Color.parseColor("#000000"));
                // 255 / 4 = 63, which makes the black tag background about 25% opaque.
                drawable.setAlpha(255 / 4);
                // 绑定背景
                shopLineStoreBannerTitleTv.setBackground(drawable);
                // The tag's maximum width is half the image width, read after layout; a width of 0
                // leaves it unlimited and single-line settings unapplied.
                shopLineStoreBannerTitleTv.post(() -> {
                    int width = itemAdIv.getWidth();
                    if (width > 0) {
                        shopLineStoreBannerTitleTv.setMaxWidth(width / 2);
                        shopLineStoreBannerTitleTv.setMaxLines(1);
                        shopLineStoreBannerTitleTv.setEllipsize(TextUtils.TruncateAt.END);
                    }
                });

                shopLineStoreBannerTitleTv.setVisibility(View.VISIBLE);

                reportStr = "Shopine";
            }
            getStatLog(adInfo, reportStr).upload();

            // The click hands over the time collected for the page in front and then resets it, so
            // the next click reports only the time since this one; a page in front for 3.2 s
            // reports 3200 ms. The position is read at click time because the row may have moved.
            itemAdIv.setOnClickListener(v -> {
                final int position = getAdapterPosition();
                if (position < 0) {
                    return;
                }
                if (mListener != null) {
                    final ADInfo adInfo1 = (ADInfo) mItemInfos.get(position);

                    int finalADCount = mViewPager.getCurrentItem();
                    if (finalADCount < mJuanAdTime.size()) {
                        adInfo.setExDur(mJuanAdTime.get(finalADCount));
                        mJuanAdTime.set(finalADCount, 0L);
                    }
                    adInfo.setShowBannerIndex(finalADCount);
                    mListener.onItemClicked(v, adInfo1, position, 1, adInfo);
                }
            });
            /*是否展示Banner广告的关闭按钮*/
            if (adInfo.getAdvType() != 1002 && adInfo.getAdvType() != 1000 && JAODMManager.mJAODMManager.getJaMe().getYiShunXiangStyle().isEnableShow()) {
                // The close button appears only for advert types other than 1002 and 1000, and
                // only when the ODM configuration enables it.
                closeAdIv.setVisibility(View.VISIBLE);
                // Closing removes the current page and its dot, and drops all dots once one or
                // none is left. Only when the last page goes is the listener told, with action 22,
                // and the bottom-most banner row (type 10) removed from the adapter.
                closeAdIv.setOnClickListener(v -> {
                    final int position = getAdapterPosition();
                    if (position < 0) {
                        return;
                    }
                    int currentIndex = mViewPager.getCurrentItem();
                    mViewList.remove(currentIndex);
                    mPagerAdapter.notifyDataSetChanged();
                    if (mLlDots.getChildCount() > currentIndex) {
                        mLlDots.removeViewAt(currentIndex);
                        if (mLlDots.getChildCount() <= 1) {
                            mLlDots.removeAllViews();
                        }
                    }
                    if (!mViewList.isEmpty()) {
                        return;
                    }
                    if (mListener != null) {
                        final ADInfo adInfo1 = (ADInfo) mItemInfos.get(position);
                        mListener.onItemClicked(v, adInfo1, position, 22, adInfo);
                    }
                    removeItemWithViewType(10, true, false);
                });
            }
        }

        /**
         * Type 1002 banners log as top banners with the operation fields; all others log as
         * festival banners with a data source label, the jump URL and a shop id.
         */
        private NewAliStatLog getStatLog(ADInfo.DataBean adInfo, String reportStr) {
            NewAliStatLog adLog;
            if (adInfo.getAdvType() == 1002) {
                adLog = new NewAliStatLog(EventSourceDefine.HOMEPAGE_SHOW_TOPBANNER, "FrameLayout");
                adLog.putStatMap(getBannerStatMap(adInfo));
            } else {
                adLog = new NewAliStatLog(EventSourceDefine.HOMEPAGE_SHOW_FESTIVALBANNER, "FrameLayout");
                adLog.putStatItem("data_from", reportStr);
                adLog.putStatItem("jump_url", adInfo.getADSkipUrl());
                adLog.putStatItem("shop_id", ShoplineDataManager.getInstance().getShopId());
            }

            return adLog;

        }

        /**
         * One failed page hides the whole pager for this row until the next bind sets it visible
         * again.
         */
        private void handleGlideException(@NonNull View view) {
            mViewPager.setVisibility(View.GONE);
        }


        private void initNativeAd(View view, ListItemInfo itemInfo, int itemIndex) {

        }

        private void loadNativeAd(View view, ListItemInfo itemInfo, int itemIndex) {

        }

        private void showNativeAd(View view, ListItemInfo itemInfo, final int itemIndex) {

        }
    }

    /**
     * Row for a third-party native ad. load asks the item's ad to load and, once the ad hands over
     * its view, stores it in mNativeAdInfo and rebinds the row; handleItemBind then moves that
     * view into the container. A close destroys the ad and blocks new loads for 100 ms.
     */
    protected class NativeAdViewHolder extends RecyclerView.ViewHolder {

        ViewGroup mContainer;
        private NativeAdInfo mNativeAdInfo;//mNativeAdInfo 缓存 ad，不缓存容器

        /**
         * Window in milliseconds after a close during which load does nothing.
         */
        private int mEffectTime = 100;
        private long mClosedTime;
        /**
         * Set by a close and cleared when a new ad view attaches; while it is set, binds add
         * nothing to the container.
         */
        private boolean mIsClose;

        public NativeAdViewHolder(MainItemX35NativeAdBinding binding) {
            super(binding.getRoot());
            mContainer = binding.nativeAdContainer;
            RewardVideoDeductionHelper.getInstance().handleNativeDeductionEvent(binding.deductionCloudSl,
                    binding.deductionVideoSl, binding.deductionBottomEntryCl, mContainer);
        }

        /**
         * Adds the stored ad view to the container, skipping when it is already a child and
         * detaching it from any other parent first, since a view can have only one parent. The
         * item index is saved so clickAdClose can find the row after the holder loses its
         * position.
         */
        protected void handleItemBind(ListItemInfo itemInfo) {
            JALog.i("NativeListProxyAd", "handleItemBind");
            if (mNativeAdInfo == null || mIsClose) {
                return;
            }
            final View adView = mNativeAdInfo.getView();
            if (adView == null) {
                return;
            }
            for (int i = 0; i < mContainer.getChildCount(); i++) {
                if (adView == mContainer.getChildAt(i)) {
                    JALog.i("NativeListProxyAd", "adView is already add to container");
                    return;
                }
            }
            if (adView.getParent() != null) {
                ((ViewGroup) adView.getParent()).removeView(adView);
            }
            mNativeAdInfo.setItemIndex(getBindingAdapterPosition());
            int type = mNativeAdInfo.getAd().getType();
            // Ad types 5 to 8 replace the container's content at once. Other types fade the old
            // child out over 200 ms and then remove every child except the last, which is the view
            // added below; with old view A and new view B, two children remain and one removal
            // drops A.
            if (type >= 5 && type <= 8) {
                if (mContainer.getChildCount() > 0) {
                    mContainer.removeAllViews();
                }
            } else {
                View oldView = mContainer.getChildCount() > 0 ? mContainer.getChildAt(0) : null;
                if (oldView != null && oldView.getParent() != null) {
                    // 旧广告淡出后移除，只保留最新添加的广告
                    oldView.setAlpha(1.0f);
                    oldView.animate().alpha(0.0f).setDuration(200).setListener(new AnimatorListenerAdapter() {
                        @Override
                        public void onAnimationEnd(Animator animation) {
                            super.onAnimationEnd(animation);
                            if (mContainer != null) {
                                int removeCount = mContainer.getChildCount() - 1;
                                for (int i = 0; i < removeCount; i++) {
                                    mContainer.removeView(mContainer.getChildAt(0));
                                }
                            }
                        }
                    }).start();
                }
            }
            FrameLayout.LayoutParams layoutParams = mNativeAdInfo.getLayoutParams();
            if (layoutParams != null) {
                mContainer.addView(adView, layoutParams);
            } else {
                mContainer.addView(adView);
            }
        }

        /**
         * Skips during the 100 ms after a close. A force flag set by enableLoadNativeAd is
         * consumed here. If an ad has already attached or failed and no force is pending, it only
         * refreshes the shared native ad service on page resume and returns; otherwise it wires a
         * listener and loads the item's ad.
         */
        protected void load(RecyclerView listContainer, boolean fromPageResume) {

            if (System.currentTimeMillis() - mClosedTime < mEffectTime) {
                return;
            }

            ListItemInfo itemInfo = getItem(getBindingAdapterPosition());
            boolean forceLoad = itemInfo instanceof NativeAdInfo && ((NativeAdInfo) itemInfo).isForceLoad();
            if (forceLoad) {
                ((NativeAdInfo) itemInfo).setForceLoad(false);
            }

            // mNativeAdInfo is also set when loading fails, so a failed ad is not loaded again
            // until a force is requested.
            if (mNativeAdInfo != null && !forceLoad) {
                if (fromPageResume) {
                    IAD iad = ADService.obtain(mContext, ADTYPE.NATIVE);
                    if (iad != null) {
                        iad.onRefresh();
                    }
                }
                JALog.d("X35DeviceListAdapter", () -> "AD 已加载过，不再加载");
                return;
            }

            int i = getBindingAdapterPosition();
            if (i < 0 || i >= mItemInfos.size()) {
                return;
            }

            // The item at this position must be a NativeAdInfo, or the cast fails.
            NativeAdInfo nativeAdInfo = (NativeAdInfo) mItemInfos.get(i);

            if (nativeAdInfo == null) {
                return;
            }

            IAD ad = nativeAdInfo.getAd();

            if (ad == null) {
                return;
            }

            ad.setAdListener(new SimpleAdListener() {
                @Override
                public void onAdReady() {
                    ad.show();
                }

                @Override
                public void onAttachView(Object... args) {
                    mIsClose = false;
                    // args[0] is the ad view and args[1] its FrameLayout parameters; both are
                    // stored on the item for handleItemBind.
                    View view = (View) args[0];
                    FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) args[1];
                    if (view == null) {
                        return;
                    }

                    // flag is true when the item already had a view, so a replaced ad fades in,
                    // while the first ad shakes its install button instead.
                    boolean flag = view != null && nativeAdInfo.getView() != null;

                    nativeAdInfo.setView(view);
                    nativeAdInfo.setLayoutParams(layoutParams);

                    // RecyclerView rejects change notifications while it computes a layout, so in
                    // that case the rebind is posted to run afterwards.
                    if (listContainer.isComputingLayout()) {
                        JALog.d("NativeListProxyAd", () -> "isComputingLayout");
                        listContainer.post(() -> notifyItemChanged(getBindingAdapterPosition()));
                    } else {
                        JALog.d("NativeListProxyAd", () -> "notifyItemChanged");
                        notifyItemChanged(getBindingAdapterPosition());
                    }

                    // Assigned after notifying, which still works because the rebind happens on
                    // the next layout pass.
                    mNativeAdInfo = nativeAdInfo;


                    if (!flag) {
                        listContainer.post(new Runnable() {
                            @Override
                            public void run() {
                                isShakeAnimator(listContainer,view);
                            }
                        });
                    } else {
                        excuteAlphaAnim(listContainer,view);
                    }
                }

                // Fades the new view in over 500 ms if the row is fully visible. Otherwise a
                // scroll listener waits until it is, removes itself and fades in over 300 ms.
                private void excuteAlphaAnim(RecyclerView listContainer, View view) {
                    if (listContainer.getLayoutManager() instanceof LinearLayoutManager) {
                        LinearLayoutManager linearLayoutManager = (LinearLayoutManager) listContainer.getLayoutManager();
                        //首次加载广告时 判断是否展示到列表中，如果不是，滑动到对应位置播放一个透明度的动画
                        if (getBindingAdapterPosition() >= linearLayoutManager.findFirstCompletelyVisibleItemPosition()
                                && getBindingAdapterPosition() <= linearLayoutManager.findLastCompletelyVisibleItemPosition()) {
                            //显示到了可见范围
                            view.setAlpha(0f);
                            view.animate().alpha(1.0f).setDuration(500).start();

                        } else {
                            listContainer.addOnScrollListener(new RecyclerView.OnScrollListener() {
                                @Override
                                public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                                    if (getBindingAdapterPosition() >= linearLayoutManager.findFirstCompletelyVisibleItemPosition()
                                            && getBindingAdapterPosition() <= linearLayoutManager.findLastCompletelyVisibleItemPosition()) {
                                        //显示到了可见范围
                                        listContainer.removeOnScrollListener(this);
                                        view.setAlpha(0f);
                                        view.animate().alpha(1.0f).setDuration(300).start();
                                    }
                                }
                            });
                        }
                    }
                }

                // Same visibility rule as the fade, but shakes the install button, when the ad
                // layout has one, for 1000 ms.
                private void isShakeAnimator(RecyclerView listContainer, View view) {
                    if (listContainer.getLayoutManager() instanceof LinearLayoutManager) {
                        LinearLayoutManager linearLayoutManager = (LinearLayoutManager) listContainer.getLayoutManager();
                        TextView adInstallTv = view.findViewById(com.bravora.modulemain.R.id.native_ad_install_tv);
                        //首次加载广告时 判断是否展示到列表中，如果不是，滑动到对应位置播放抖动动画
                        if (getBindingAdapterPosition() >= linearLayoutManager.findFirstCompletelyVisibleItemPosition()
                                && getBindingAdapterPosition() <= linearLayoutManager.findLastCompletelyVisibleItemPosition()) {
                            //显示到了可见范围
                            if (adInstallTv!=null){
                                AnimatorTool.shakeAnimator(1000L,3f, adInstallTv,null);
                            }

                        } else {
                            listContainer.addOnScrollListener(new RecyclerView.OnScrollListener() {
                                @Override
                                public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                                    if (getBindingAdapterPosition() >= linearLayoutManager.findFirstCompletelyVisibleItemPosition()
                                            && getBindingAdapterPosition() <= linearLayoutManager.findLastCompletelyVisibleItemPosition()) {
                                        //显示到了可见范围
                                        listContainer.removeOnScrollListener(this);
                                        if (adInstallTv!=null){
                                            AnimatorTool.shakeAnimator(1000L,3f, adInstallTv,null);
                                        }
                                    }
                                }
                            });
                        }
                    }
                }


                @Override
                public void onAdClick(String requestId) {
                    // The click is reported with action 5 and no view.
                    if (mListener != null) {
                        mListener.onItemThirdAdClicked(null, getBindingAdapterPosition(), 5);
                    }
                }

                @Override
                public void onAdDismissed() {
                    // The ad closing itself goes through the same path as a user close.
                    clickAdClose();
                }

                @Override
                public void onAdFailed(boolean isWaterfall, String errorMessage) {
                    mNativeAdInfo = nativeAdInfo;
                }
            });

            // The ad follows the activity's lifecycle, or the device list fragment's when that
            // fragment is on top; the clear-ad bus event is observed only in this case.
            if (mContext instanceof AppCompatActivity) {
                if (ad instanceof BaseNativeAD) {
                    JALog.i("NativeListProxyAd", "setLifeCycleOwner");
                    BaseNativeAD baseAd = (BaseNativeAD) ad;
                    baseAd.setLifeCycleOwner(((LifecycleOwner) mContext));
                    FragmentManager fragmentManager = ((AppCompatActivity) mContext).getSupportFragmentManager();
                    if (fragmentManager != null) {
                        Fragment fragment = FragmentUtils.getTopShow(fragmentManager);
                        if (fragment instanceof X35DeviceListFragment) {
                            baseAd.setLifeCycleOwner(fragment);
                        }
                        registerRemoveAdObserver();
                    }
                }
            }

            JALog.d("X35DeviceListAdapter", () -> "AD load");

            // This ad kind is given the container directly before loading.
            if (ad instanceof YrNativeAD) {
                ((YrNativeAD) ad).transferContainer(mContainer);
            }

            ad.load();
        }

        /**
         * Each call adds an observer tied to the activity; the clear-ad event closes the ad.
         */
        private void registerRemoveAdObserver() {
            LiveDataBus.getInstance()
                    .with(RewardVideoDeductionHelper.CLEAR_NATIVE_AD_TAG, Void.class)
                    .observe(((LifecycleOwner) mContext), result -> clickAdClose());
        }

        /**
         * Records the close time, empties the container and lets it wrap its content, then
         * destroys the row's ad. When the holder no longer has a position, the index saved at bind
         * is used and the row is rebound so the emptied card is redrawn.
         */
        public void clickAdClose() {
            mClosedTime = System.currentTimeMillis();
            mIsClose = true;
            ViewGroup.LayoutParams layoutParams = mContainer.getLayoutParams();
            layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            mContainer.setLayoutParams(layoutParams);

            mContainer.removeAllViews();

            int position = getBindingAdapterPosition();

            int adapterPosition = position;
            JALog.d("X35DeviceListAdapter", () -> "AD position[Adapter]: " + adapterPosition);
            boolean move = false;
            if (position < 0 && mNativeAdInfo != null) {
                position = mNativeAdInfo.getItemIndex();
                int infoPosition = position;
                JALog.d("X35DeviceListAdapter", () -> "AD position[Info]: " + infoPosition);
                move = true;
            }

            if (position < 0 || mItemInfos.size() <= position) {
                return;
            }

            ListItemInfo itemInfo = mItemInfos.get(position);

            if (!(itemInfo instanceof NativeAdInfo)) {
                return;
            }

            NativeAdInfo nativeAdInfo = (NativeAdInfo) mItemInfos.get(position);

            if (nativeAdInfo == null) {
                return;
            }

            IAD ad = nativeAdInfo.getAd();

            if (ad == null) {
                return;
            }

            ad.destroy();

            if (move) {
                notifyItemChanged(position);
            }
        }
    }

    /**
     * Card for DVR devices; content, card manager and settings send actions 39, 40 and 41.
     */
    protected class DvrViewHolder extends RecyclerView.ViewHolder {
        FrameLayout mContentFl;
        ImageView mCardManagerIv;
        ImageView mShareCardIv;
        ImageView mSettingIv;
        TextView mNameTv;
        TextView mStateTv;
        TextView mShareTv;
        ImageView mDeleteIv;
        /**
         * Device whose online state the bus observer should show; null when the latest bind does
         * not qualify, so events then change nothing.
         */
        private DeviceWrapper mOnlineStateWrapper;
        /**
         * Makes the holder register its bus observer only once in its life.
         */
        private boolean mOnlineStateObserved;

        public DvrViewHolder(MainItemX35DeviceDvrBinding binding) {
            super(binding.getRoot());
            mContentFl = binding.contentFl;
            mCardManagerIv = binding.cardManagerIv;
            mShareCardIv = binding.cardShareIv;
            mSettingIv = binding.settingIv;
            mNameTv = binding.nameTv;
            mStateTv = binding.stateTv;
            mShareTv = binding.shareTv;
            mDeleteIv = binding.cardDelete;
            mContentFl.setOnClickListener(this::clickContent);
            mCardManagerIv.setOnClickListener(this::clickCardManager);
            mSettingIv.setOnClickListener(this::clickSetting);
            // Polls every 15 ms until the frame has a width, then sizes it.
            Runnable resizeRunnable = new Runnable() {
                @Override
                public void run() {
                    if (mContentFl.getWidth() > 0) {
                        measureContentHeight();
                    } else {
                        mContentFl.postDelayed(this, 15);
                    }
                }
            };
            mContentFl.post(resizeRunnable);
        }

        /**
         * Same width / 1.755 ratio as the other cards; 1053 px wide gives 600 px.
         */
        private void measureContentHeight() {
            if (mContentFl == null || mContentFl.getWidth() <= 0) {
                return;
            }

            int major = (int) ((1.0f * mContentFl.getWidth() / 1.755f) + 0.05f);
            if (major <= 0) {
                return;
            }

            ViewGroup.LayoutParams majorParams = mContentFl.getLayoutParams();
            if (majorParams != null) {
                majorParams.height = major;
                mContentFl.setLayoutParams(majorParams);
            }
        }

        public void clickContent(View view) {
            int position = getAdapterPosition();
            if (position < 0) {
                return;
            }

            if (mListener != null) {
                mListener.onItemClicked(view, mItemInfos.get(position), position, 39);
            }
        }

        public void clickCardManager(View view) {
            int position = getAdapterPosition();
            if (position < 0) {
                return;
            }

            if (mListener != null) {
                mListener.onItemClicked(view, mItemInfos.get(position), position, 40);
            }
        }

        public void clickSetting(View view) {
            int position = getAdapterPosition();
            if (position < 0) {
                return;
            }

            if (mListener != null) {
                mListener.onItemClicked(view, mItemInfos.get(position), position, 41);
            }
        }

        /**
         * Switches the state text between online and offline with a green or red dot.
         */
        private void changeDevState(boolean isOnline){
            mStateTv.setText(isOnline ? mContext.getString(SrcStringManager.SRC_myDevice_online) : mContext.getString(SrcStringManager.SRC_myDevice_offline));
            Drawable drawable = ResourcesCompat.getDrawable(mContext.getResources(), isOnline ? com.bravora.modulemain.R.drawable.circle_state_green_dot : com.bravora.modulemain.R.drawable.circle_state_red_dot, null);
            mStateTv.setCompoundDrawablesRelativeWithIntrinsicBounds(drawable, null, null, null);
        }

        /**
         * Shared devices show the name without the share prefix, a share badge and a delete
         * button, and hide the owner's tools; owned devices show the tools. For devices with an MG
         * property, the state comes from that property, the share icon opens the share dialog with
         * permission 19, and online-state events refresh the state.
         */
        protected void handleItemBind(DeviceWrapper wrapper) {
            JALog.i("X35DeviceListAdapter", "handleItemBind " + wrapper.getUID());
            mOnlineStateWrapper = null;
            String shareStr = "(" + mContext.getResources().getString(SrcStringManager.SRC_share) + ")";
            String nickName = wrapper.getNickname();
            if (wrapper.isFromShare()) {
                // 设备分享页面特殊处理
                mShareTv.setVisibility(View.VISIBLE);
                // The prefix is '(' + the share string + ')'. Pattern.quote is needed because
                // replaceFirst takes a regular expression and the brackets are special in one. For
                // example, with the prefix '(Share)' the nickname '(Share)Gate' shows as 'Gate'.
                if (nickName.startsWith(shareStr)) {
                    mNameTv.setText(nickName.replaceFirst(Pattern.quote(shareStr), ""));
                } else {
                    mNameTv.setText(nickName);
                }
                // The current device is set before the dialog, as showDeleteConfirmDialog also
                // does, so deleteDevice acts on this row's device.
                mDeleteIv.setOnClickListener(view -> {
                    mCurrentShareWrapper = wrapper;
                    // 删除共享设备
                    showDeleteConfirmDialog(wrapper, clickView -> deleteDevice());
                });
                mDeleteIv.setVisibility(View.VISIBLE);
                mShareCardIv.setVisibility(View.GONE);
                mSettingIv.setVisibility(View.GONE);
                mCardManagerIv.setVisibility(View.GONE);
            } else {
                // 正常DVR设备设置状态
                mShareTv.setVisibility(View.GONE);
                mNameTv.setText(nickName);
                mDeleteIv.setVisibility(View.GONE);
                mShareCardIv.setVisibility(View.VISIBLE);
                mSettingIv.setVisibility(View.VISIBLE);
                mCardManagerIv.setVisibility(View.VISIBLE);
            }
            if (wrapper.isMGDevice() && wrapper.getProperty() != null && wrapper.getProperty() instanceof MGProperty) {
                changeDevState(((MGProperty) wrapper.getProperty()).isDevOnline());
                if (wrapper.isFromShare()) {
                    mShareCardIv.setVisibility(View.GONE);
                }
                if (mContext instanceof AppCompatActivity) {
                    // Skips while the dialog is already added; otherwise the listener and
                    // arguments are set again for this device each time it opens.
                    mShareCardIv.setOnClickListener(view -> {
                        mCurrentShareWrapper = wrapper;
                        mCurrentSharePermission = 19;
                        if (mShareToUserDialogFragment == null) {
                            mShareToUserDialogFragment = new ShareToUserDialogFragment();
                        }
                        if (mShareToUserDialogFragment.isAdded()) return;
                        mShareToUserDialogFragment.setShareConfirmListener(X35DeviceListAdapter.this::shareWithAccount);
                        Bundle bundle = new Bundle();
                        bundle.putInt("permission", mCurrentSharePermission);
                        bundle.putString("uid_key", wrapper.getUID());
                        bundle.putBoolean("bundle_is_share_by_json", JAODMManager.mJAODMManager.getJaAddDeviceKinds().isSimpleCode());
                        mShareToUserDialogFragment.setArguments(bundle);
                        mShareToUserDialogFragment.show(((AppCompatActivity) mContext).getSupportFragmentManager(), "share_to_user");
                    });

                    // Without a third-party device id there is nothing to match events against,
                    // and mOnlineStateWrapper stays null from the start of this bind.
                    if (wrapper.getInfo() == null || wrapper.getInfo() == null || wrapper.getInfo().getThirdDeviceInfo() == null || wrapper.getInfo().getThirdDeviceInfo().getThirdDeviceId() == null) {
                        return;
                    }

                    // One observer per holder lives as long as the activity. It refreshes the state
                    // only when the posted tag equals the third-party id of the device bound last.
                    mOnlineStateWrapper = wrapper;
                    if (mOnlineStateObserved) {
                        return;
                    }
                    mOnlineStateObserved = true;
                    LiveDataBus.getInstance().with("live_key_online_state", String.class)
                            .observe((AppCompatActivity) mContext, tag -> {
                        DeviceWrapper current = mOnlineStateWrapper;
                        if (current != null && current.getInfo().getThirdDeviceInfo().getThirdDeviceId().equals(tag)) {
                            changeDevState(((MGProperty) current.getDevice().getProperty()).isDevOnline());
                        }
                    });
                }
            }
        }
    }

    /**
     * Placeholder row with no bind; its only work is sizing the frame to width / 1.755 once laid
     * out.
     */
    protected class EmptyViewHolder extends RecyclerView.ViewHolder {
        FrameLayout mMajorFl;

        public EmptyViewHolder(MainItemX35DeviceEmptyBinding binding) {
            super(binding.getRoot());
            mMajorFl = binding.majorFl;
            Runnable resizeRunnable = new Runnable() {
                @Override
                public void run() {
                    if (mMajorFl.getWidth() > 0) {
                        measureMajorHeight();
                    } else {
                        mMajorFl.postDelayed(this, 15);
                    }
                }
            };
            mMajorFl.post(resizeRunnable);
        }

        private void measureMajorHeight() {
            if (mMajorFl == null || mMajorFl.getWidth() <= 0) {
                return;
            }

            int major = (int) ((1.0f * mMajorFl.getWidth() / 1.755f) + 0.05f);
            if (major <= 0) {
                return;
            }

            ViewGroup.LayoutParams majorParams = mMajorFl.getLayoutParams();
            if (majorParams != null) {
                majorParams.height = major;
                mMajorFl.setLayoutParams(majorParams);
            }
        }
    }

    /**
     * Smart door lock card: name, battery, signal, door state, connection state and update time,
     * most views written only when their value changes. The main area, the menu and the offline
     * row send actions 1, 2 and 4.
     */
    protected class DoorLockViewHolder extends RecyclerView.ViewHolder {

        LinearLayout mContentLl;

        ImageView mDevIv;

        LinearLayout mInfoLl;

        TextView mNameTv;

        BatteryView mBatteryBv;

        ImageView mSignalIv;

        ImageView mMenuIv;

        ImageView mDoorStateIv;
        TextView mDoorStateTv;

        ScrollTextView mStateTv;

        TextView mUpdateTimeTv;

        LinearLayout mOfflineLl;
        TextView mOfflineTv;
        TextView mShareIconTv;

        public DoorLockViewHolder(MainItemDeviceSmartDoorLockBinding itemBinding) {
            super(itemBinding.getRoot());

            mContentLl = itemBinding.contentLl;

            mDevIv = itemBinding.devIv;

            mInfoLl = itemBinding.infoLl;

            mNameTv = itemBinding.nameTv;

            mBatteryBv = itemBinding.batteryBv;

            mSignalIv = itemBinding.signalIv;

            mMenuIv = itemBinding.menuIv;

            mDoorStateIv = itemBinding.doorStateIv;
            mDoorStateTv = itemBinding.doorStateTv;

            mStateTv = itemBinding.stateTv;

            mUpdateTimeTv = itemBinding.updateTimeTv;

            mOfflineLl = itemBinding.offlineLl;
            mOfflineTv = itemBinding.offlineTv;

            mShareIconTv = itemBinding.shareTv;

            mStateTv.setNeedFocusCallBack(X35DeviceListAdapter.this);

            mContentLl.setOnClickListener(this::clickMajor);
            mMenuIv.setOnClickListener(this::clickMenu);
            mOfflineLl.setOnClickListener(this::clickOffline);
        }

        public void clickMajor(View view) {
            int position = getAdapterPosition();
            if (position >= 0 && mListener != null) {
                mListener.onItemClicked(view, mItemInfos.get(position), position, 1);
            }
        }

        public void clickMenu(View view) {
            int position = getAdapterPosition();
            if (position >= 0 && mListener != null) {
                mListener.onItemClicked(view, mItemInfos.get(position), position, 2);
            }
        }

        public void clickOffline(View view) {
            int position = getAdapterPosition();
            if (position >= 0 && mListener != null) {
                mListener.onItemClicked(view, mItemInfos.get(position), position, 4);
            }
        }

        /**
         * Values come from the device options once they have been fetched. Before that, the cached
         * options JSON is swapped into the option object just long enough to read the door state,
         * signal and battery of channel 0, and a non-null previous object is put back.
         */
        protected void handleItemBind(DeviceWrapper deviceWrapper) {
            String sharePreString = "("
                    + mContext.getResources().getString(SrcStringManager.SRC_share)
                    + ")";

            String nickName = deviceWrapper.getNickname();
            if (deviceWrapper.isFromShare()) {
                deviceWrapper.getInfo().setShareNickNamePre(sharePreString);
            }
            if (deviceWrapper.isFromShare()) {
                mShareIconTv.setVisibility(View.VISIBLE);
                if (nickName.startsWith(sharePreString)) {
                    mNameTv.setText(nickName.replaceFirst(Pattern.quote(sharePreString), ""));
                } else {
                    mNameTv.setText(nickName);
                }
            } else {
                mShareIconTv.setVisibility(View.GONE);
                mNameTv.setText(nickName);
            }

            // Temporary devices use a different name colour.
            mNameTv.setTextColor(mContext.getResources().getColor(deviceWrapper.isTemporaryDev() ? R.color.src_text_c5 : R.color.src_text_c46));

            String smartLockDoor;
            Integer signal;
            Integer batteryPower;

            Options options = deviceWrapper.getDevice().getOptions();
            if (options.isGot()) {
                smartLockDoor = options.getSmartLockDoor();
                signal = options.getChannelSignal(0);
                batteryPower = options.getChannelBattery(0);
            } else {
                JSONObject oldOptionObj = null;
                synchronized (this) {
                    JSONObject cacheObj = DevSettingOptionsHelper.getInstance().getCache(deviceWrapper.getDevice().getConnectKey());
                    // 判断缓存中是否有数据
                    if (cacheObj != null) {
                        oldOptionObj = ((CommonOption) options).getGettingOptionObj();
                        // 旧的指令数据临时使用缓存数据来填充
                        ((CommonOption) options).setGettingOptionObj(cacheObj);
                    }
                }

                // 使用缓存来更新显示
                smartLockDoor = options.getSmartLockDoor();
                signal = options.getChannelSignal(0);
                batteryPower = options.getChannelBattery(0);

                if (oldOptionObj != null) {
                    // 恢复指令数据
                    ((CommonOption) options).setGettingOptionObj(oldOptionObj);
                }
            }

            handleBatteryInfo(deviceWrapper, batteryPower);

            handleSignalInfo(deviceWrapper, signal);

            handleDoorState(deviceWrapper, smartLockDoor);

            handleState(deviceWrapper);

            handleUpdateTime(deviceWrapper);
        }

        /**
         * Formats the last operation time as month/day hour:minute with Locale.US, so the digits
         * are the same in every locale; with no time the text is empty.
         */
        private void handleUpdateTime(DeviceWrapper deviceWrapper) {
            Date optTime = deviceWrapper.getOptTime();
            if (optTime == null) {
                mUpdateTimeTv.setText("");
            } else {
                SimpleDateFormat dateFormat = new SimpleDateFormat("MM/dd HH:mm", Locale.US);
                mUpdateTimeTv.setText(
                        String.format("%1$s %2$s",
                                mUpdateTimeTv.getResources().getString(R.string.devicelist_smart_status_update_time),
                                dateFormat.format(optTime)));
            }

        }

        /**
         * A device counts as connected when online or dormant, or when connecting right after
         * dormancy. Connected devices show the unlocked icon and its colour for open, half-open
         * and unlocked states; disconnected ones always get the offline icon in grey. An empty
         * door state hides both views, and an unknown value keeps the closed text.
         */
        private void handleDoorState(DeviceWrapper deviceWrapper, String smartLockDoor) {
            boolean isConnected = (deviceWrapper.getConnectDescription() == SrcStringManager.SRC_myDevice_online
                    || deviceWrapper.getConnectDescription() == SrcStringManager.SRC_devicelist_dormancy);
            if (!isConnected) {
                isConnected = ((deviceWrapper.getLastConnectDescriptionId() == SrcStringManager.SRC_devicelist_dormancy)
                        && deviceWrapper.getConnectDescription() == SrcStringManager.SRC_myDevice_connection);
            }
            int resId = R.mipmap.devicelist_card_ic_lockon;
            int colorId = R.color.src_c1;
            int doorDescription = R.string.devicelist_smart_status_door_close;
            if (!isConnected) {
                resId = R.mipmap.devicelist_card_ic_lockoffline;
                colorId = R.color.src_c83;
            }

            int doorIconState = TextUtils.isEmpty(smartLockDoor) ? View.INVISIBLE : View.VISIBLE;
            if (!TextUtils.isEmpty(smartLockDoor)) {
                switch (smartLockDoor) {
                    case "Open":
                        // 门开着未上锁
                        doorDescription = R.string.devicelist_smart_status_door_not_lock;
                        if (isConnected) {
                            resId = R.mipmap.devicelist_card_ic_lockoff;
                            colorId = R.color.src_c103;
                        }
                        break;
                    case "LockClose":
                        // 已上锁关门
                        doorDescription = R.string.devicelist_smart_status_door_close;
                        break;
                    case "HalfClose":
                        // 大门半开
                        doorDescription = R.string.devicelist_smart_status_door_half_open;
                        if (isConnected) {
                            resId = R.mipmap.devicelist_card_ic_lockoff;
                            colorId = R.color.src_text_c83;
                        }
                        break;
                    case "UnLockClose":
                        // 已开锁关门
                        doorDescription = R.string.devicelist_smart_log_door_unlocked;
                        if (isConnected) {
                            resId = R.mipmap.devicelist_card_ic_lockoff;
                            colorId = R.color.src_text_c83;
                        }
                        break;
                }
            }

            if (doorIconState != mDoorStateTv.getVisibility()) {
                mDoorStateIv.setVisibility(doorIconState);
                mDoorStateTv.setVisibility(doorIconState);
            }

            if (doorIconState == View.VISIBLE) {
                String oldTag = (String) mDoorStateTv.getTag();
                // The tag joins icon, text and colour ids, for example '12&34&56', so a rebind
                // with the same three values skips all three setters.
                String newTag = resId + "&" + doorDescription + "&" + colorId;
                if (!newTag.equals(oldTag)) {
                    mDoorStateTv.setTag(newTag);
                    mDoorStateIv.setImageResource(resId);
                    mDoorStateTv.setText(doorDescription);
                    mDoorStateTv.setTextColor(mContext.getResources().getColor(colorId));
                }
            }

        }

        /**
         * Signal above 50 is high, 31 to 50 medium and 0 to 30 low, so 42 gives medium; a negative
         * or missing value, or a disconnected device, shows the offline icon. The icon id is kept
         * in the tag to skip redundant sets.
         */
        private void handleSignalInfo(DeviceWrapper deviceWrapper, Integer signal) {
            int signalResId = R.mipmap.devicelist_card_ic_signal_high;

            boolean isConnected = (deviceWrapper.getConnectDescription() == SrcStringManager.SRC_myDevice_online
                    || deviceWrapper.getConnectDescription() == SrcStringManager.SRC_devicelist_dormancy);
            if (!isConnected) {
                isConnected = (deviceWrapper.getLastConnectDescriptionId() == SrcStringManager.SRC_devicelist_dormancy)
                        && deviceWrapper.getConnectDescription() == SrcStringManager.SRC_myDevice_connection;
            }

            if (isConnected && signal != null && signal >= 0) {
                if (signal > 50) {
                    signalResId = R.mipmap.devicelist_card_ic_signal_high;
                } else if (signal > 30) {
                    signalResId = R.mipmap.devicelist_card_ic_signal_medium;
                } else {
                    signalResId = R.mipmap.devicelist_card_ic_signal_low;
                }
            } else {
                signalResId = R.mipmap.devicelist_card_ic_signal_offline;
            }

            Integer oldTag = (Integer) mSignalIv.getTag();
            if (oldTag == null || oldTag != signalResId) {
                mSignalIv.setImageResource(signalResId);
                mSignalIv.setTag(signalResId);
            }
        }

        /**
         * A missing level reads as -1. Connected devices with a known level use the normal colour,
         * or red at 20% or less; unknown levels and disconnected devices are grey. The tag
         * 'colour#level' skips the update when nothing changed.
         */
        private void handleBatteryInfo(DeviceWrapper deviceWrapper, Integer batteryPower) {
            if (batteryPower == null) {
                batteryPower = -1;
            }
            int batteryColor = mContext.getResources().getColor(R.color.src_c1);

            boolean isConnected = (deviceWrapper.getConnectDescription() == SrcStringManager.SRC_myDevice_online
                    || deviceWrapper.getConnectDescription() == SrcStringManager.SRC_devicelist_dormancy);
            if (!isConnected) {
                isConnected = (deviceWrapper.getLastConnectDescriptionId() == SrcStringManager.SRC_devicelist_dormancy)
                        && deviceWrapper.getConnectDescription() == SrcStringManager.SRC_myDevice_connection;
            }

            if (isConnected && batteryPower >= 0) {
                if (batteryPower <= 20) {
                    // 电量不足变为红色样式
                    batteryColor = Color.parseColor("#F65050");
                }
            } else {
                batteryColor = Color.parseColor("#BBBBBB");
            }

            String oldTag = (String) mBatteryBv.getTag();
            String newTag = batteryColor + "#" + batteryPower;
            if (!newTag.equals(oldTag)) {
                mBatteryBv.setTag(newTag);
                mBatteryBv.updateBatteryInfo(new BatteryView.Builder()
                        .setPower(batteryPower)
                        .setBatteryColor(batteryColor)
                        .setPaintColor(batteryColor)
                        .build());
            }
        }

        /**
         * Offline is shown with the lock's own offline text. Everything below runs only when the
         * shown text changes: connecting, unless right after dormancy, gets a blinking orange dot;
         * offline gets a red dot and the offline row; any other state hides the state text.
         */
        private void handleState(DeviceWrapper deviceWrapper) {
            int description = deviceWrapper.getConnectDescription();
            if (description == SrcStringManager.SRC_myDevice_offline) {
                description = R.string.devicelist_smart_status_offline;
            }

            if (!mContext.getString(description).equals(mStateTv.getText().toString())) {
                mStateTv.setText(description);

                boolean isShowAnim = deviceWrapper.getConnectDescription() == SrcStringManager.SRC_myDevice_connection;
                if (isShowAnim) {
                    // 如果上一次状态是休眠设备, 则不使用动画效果
                    isShowAnim = deviceWrapper.getLastConnectDescriptionId() != SrcStringManager.SRC_devicelist_dormancy;
                }
                int showOfflineTag = View.GONE;
                int textVisibility = View.VISIBLE;
                if (isShowAnim) {
                    // 显示循环闪烁动画
                    Drawable startDrawable = ResourcesCompat.getDrawable(mContext.getResources(), R.drawable.circle_state_org_dot, null);

                    // Two 600 ms frames, the dot and a transparent copy, repeat without end to
                    // make the dot blink.
                    AnimationDrawable frameAnim = new AnimationDrawable();
                    frameAnim.addFrame(startDrawable, 600);

                    Drawable endDrawable = ResourcesCompat.getDrawable(mContext.getResources(), R.drawable.circle_state_org_dot, null);
                    endDrawable.setAlpha(0);
                    frameAnim.addFrame(endDrawable, 600);

                    frameAnim.setOneShot(false);

                    mStateTv.setCompoundDrawablesRelativeWithIntrinsicBounds(frameAnim, null, null, null);

                    // The animation is started from a post, so it runs once the drawable is set on
                    // the view.
                    mStateTv.post(frameAnim::start);

                    deviceWrapper.getDevStatusHelper();
                    if (deviceWrapper.getConnectDescription() == SrcStringManager.SRC_myDevice_offline) {
                        // 设备离线时长大于3天
                        long offlineTime = deviceWrapper.getDevStatusHelper().offlineTime;
                        if (System.currentTimeMillis() - offlineTime > 3 * 24 * 60 * 60 * 1000L) {
                            textVisibility = View.GONE;
                        }
                    } else if (deviceWrapper.getConnectDescription() == SrcStringManager.SRC_myDevice_online) {
                        textVisibility = View.GONE;
                    }
                } else {
                    if (deviceWrapper.getConnectDescription() == SrcStringManager.SRC_myDevice_offline) {
                        Drawable frameAnim = ResourcesCompat.getDrawable(mContext.getResources(), R.drawable.circle_state_red_dot, null);
                        mStateTv.setCompoundDrawablesRelativeWithIntrinsicBounds(frameAnim, null, null, null);
                        showOfflineTag = View.VISIBLE;
                    } else {
                        textVisibility = View.GONE;
                    }
                }

                if (mStateTv.getVisibility() != textVisibility) {
                    mStateTv.setVisibility(textVisibility);
                }

                if (mOfflineLl.getVisibility() != showOfflineTag) {
                    mOfflineLl.setVisibility(showOfflineTag);
                }
            }
        }
    }

    /**
     * Reminder row for the latest unpaid order, for a cloud storage or AI package. Closing or
     * paying removes the row at once and logs which button was used.
     */
    protected class PendingPayOrderViewHolder extends RecyclerView.ViewHolder {
        MainItemX35PendingPayOrderBinding mBinding;

        public PendingPayOrderViewHolder(MainItemX35PendingPayOrderBinding binding) {
            super(binding.getRoot());
            mBinding = binding;
        }

        public void handleItemBind(LatestOrderItemInfo itemInfo) {
            // Cloud orders are recognised by their source code; any other order is shown as an AI
            // order.
            boolean isCloud = itemInfo.getOrderInfo().getFrom_source() == FromSourceType.EASYVISION_CLOUD_STORAGE.getCode();
            mBinding.packageTypeIv.setImageResource(isCloud ? R.mipmap.pending_cloud_ico_logo : R.mipmap.pending_ai_ico_logo);
            mBinding.packageTypeTv.setText(isCloud ? R.string.cloud_storage : R.string.me_value_added_AI_intelligent_alert);
            mBinding.deviceTv.setText(itemInfo.getDeviceWrapper().getNickname());
            mBinding.packageTv.setText(itemInfo.getGoodInfo().getGoods_name());
            int goodsType = itemInfo.getGoodInfo().getGoods_type();
            // goods types 3 and 5 show the order type row
            boolean haveOrderType = goodsType == 3 || goodsType == 5;
            mBinding.orderTypeTitleTv.setVisibility(haveOrderType ? View.VISIBLE : View.GONE);
            mBinding.orderTypeTv.setVisibility(haveOrderType ? View.VISIBLE : View.GONE);

            // goods type 5 is a trial: no price, an auto-renewal tip instead
            boolean isFreeTryout = goodsType == 5;
            mBinding.priceTitleTv.setVisibility(isFreeTryout ? View.GONE : View.VISIBLE);
            mBinding.priceTv.setVisibility(isFreeTryout ? View.GONE : View.VISIBLE);
            mBinding.autoContractTipTv.setVisibility(isFreeTryout ? View.VISIBLE : View.GONE);
            if (isFreeTryout) {
                mBinding.priceTv.setText(""); // a trial has no price
                int duration = itemInfo.getGoodInfo().getService_length();
                if (itemInfo.getParentGoodInfo() != null) {
                    String parentGoodInfoPrice = CloudPendingPayHelper.parseCurrency(itemInfo.getParentGoodInfo().getCurrency_type()) + itemInfo.getParentGoodInfo().getPrice();
                    String renewType = CloudPendingPayHelper.parseRenewalType(mContext, itemInfo.getGoodInfo().getService_ceil(), itemInfo.getGoodInfo().getService_length());
                    mBinding.autoContractTipTv.setText(String.format(mContext.getString(R.string.devicelist_have_pending_payment_order_tips), duration, parentGoodInfoPrice + "/" + renewType));
                }
                mBinding.goPayTv.setText(String.format(mContext.getString(R.string.devicelist_have_pending_payment_order_trial), duration));
            } else {
                String price;
                String currency = CloudPendingPayHelper.parseCurrency(itemInfo.getGoodInfo().getCurrency_type());
                if (isCloud) {
                    price = currency + " " + itemInfo.getGoodInfo().getPrice();
                } else {
                    // AI packages use sale_price, divided by 100 and rounded to two decimal places
                    try {
                        // For example, a sale price of '1999' shows as 19.99 and '5' as 0.05; a
                        // value that does not parse leaves the price empty.
                        price = currency + " " +
                                BigDecimal.valueOf(Double.parseDouble(itemInfo.getGoodInfo().getSale_price()) / 100).setScale(2, RoundingMode.HALF_UP).toString();
                    } catch (Exception e) {
                        price = "";
                    }
                }
                boolean hasDiscount = itemInfo.getGoodInfo().getIs_show_origin() == 1 || itemInfo.getGoodInfo().getOrigin_price_show() == 1;
                if (hasDiscount) { // show the struck-through original price
                    if (!isCloud) {
                        try {
                            // The converted origin price is written back into the goods info
                            // before it is shown.
                            double originPrice = Double.parseDouble(itemInfo.getGoodInfo().getOrigin_price());
                            itemInfo.getGoodInfo().setOrigin_price(BigDecimal.valueOf(originPrice / 100).setScale(2, RoundingMode.HALF_UP).toString());
                        } catch (Exception ignored) {
                        }
                    }
                    String originPrice = currency + itemInfo.getGoodInfo().getOrigin_price();
                    SpannableString spannableString = new SpannableString(price + " " + originPrice);
                    // The strikethrough covers only the origin part after the price and its space.
                    // For example, price 'USD 9.99' (8 characters) and origin 'USD19.99' strike
                    // from index 9 to 17, the end of the text.
                    spannableString.setSpan(new StrikethroughSpan(), price.length() + 1, price.length() + 1 + originPrice.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    mBinding.priceTv.setText(spannableString);
                } else {
                    mBinding.priceTv.setText(price);
                }
                mBinding.goPayTv.setText(R.string.devicelist_pending_payment_order_continue_pay);
            }

            if (isCloud) {
                mBinding.goPaySl.setCornerRadius((int) DisplayUtil.dp2px(mContext, 20f))
                        .setGradientColor(0,
                                Color.parseColor("#FFE1BE"), Color.parseColor("#F2CA9C"), Color.parseColor("#FFB26D"));
                mBinding.goPayTv.setTextColor(Color.parseColor("#502100"));
            } else {
                mBinding.goPaySl.setCornerRadius((int) DisplayUtil.dp2px(mContext, 20f))
                        .setLayoutBackground(Color.parseColor("#465DD2"));
                mBinding.goPayTv.setTextColor(mContext.getResources().getColor(R.color.src_white));
            }
            mBinding.closeItemIv.setOnClickListener(v -> {
                removeItem();
                CloudPendingPayHelper.recordPendingPayAlertLogger(itemInfo, "关闭按钮");
            });
            mBinding.goPaySl.setOnClickListener(v -> {
                removeItem();
                CloudPendingPayHelper.recordPendingPayAlertLogger(itemInfo, "支付按钮");
                CloudPendingPayHelper.handlePendingPayClick(itemInfo, 1);
            });
        }

        /**
         * Removes the row from the adapter list with a matching notification and tells the helper
         * to stop showing the reminder.
         */
        private void removeItem() {
            int position = getBindingAdapterPosition();
            if (position < 0) {
                return;
            }
            mItemInfos.remove(position);
            notifyItemRemoved(position);
            CloudPendingPayHelper.hidePendingPayAlert(1);
        }
    }

    /**
     * Single bottom banner showing the first entry of its ADInfo, so that data must be non-empty.
     * Click and close call the listener without checking it.
     */
    protected class BottomBannerViewHolder extends RecyclerView.ViewHolder {
        MainItemX35BottomBannerBinding mBinding;

        public BottomBannerViewHolder(MainItemX35BottomBannerBinding binding) {
            super(binding.getRoot());
            mBinding = binding;
        }

        public void handleItemBind(final ADInfo itemInfo) {
            final ADInfo.DataBean dataBean = itemInfo.getData().get(0);

            Glide.with(mContext)
                    .asBitmap()
                    .load(dataBean.getADImageUrl())
                    .apply(new RequestOptions()
                            .override(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL)
                            .diskCacheStrategy(DiskCacheStrategy.ALL))
                    .listener(new RequestListener<Bitmap>() {
                        @Override
                        public boolean onLoadFailed(GlideException e, Object model, Target<Bitmap> target, boolean isFirstResource) {
                            // A failed load hides both the image and the close button.
                            mBinding.itemAdIv.setVisibility(View.GONE);
                            mBinding.ivBottomClose.setVisibility(View.GONE);
                            return false;
                        }

                        @Override
                        public boolean onResourceReady(Bitmap resource, Object model, Target<Bitmap> target, DataSource dataSource, boolean isFirstResource) {
                            // setting image size
                            int normalWidth = (int) (DisplayUtil.getDisplayMetrics(mContext).widthPixels - DisplayUtil.dp2px(mContext, 16));

                            // The image is fitted to the screen width minus 16 dp, with its height
                            // capped at 1.5 times that width. For example, on a 1080 px screen at
                            // density 3 the width is 1032 px, so a 750 × 300 image is scaled by
                            // 1.376 to 412 px high.
                            int maxWidthHeight = (int) (normalWidth * 1.5f);
                            int realWidth = resource.getWidth();
                            int realHeight = resource.getHeight();
                            float scale = normalWidth / (float) realWidth;

                            int dpScaleHeight = (int) (realHeight * scale);
                            if (dpScaleHeight > maxWidthHeight) {
                                dpScaleHeight = maxWidthHeight;
                            }
                            ViewGroup.LayoutParams layoutParams = mBinding.itemAdIv.getLayoutParams();
                            layoutParams.height = dpScaleHeight;
                            mBinding.itemAdIv.setLayoutParams(layoutParams);

                            mBinding.itemAdIv.setVisibility(View.VISIBLE);
                            mBinding.ivBottomClose.setVisibility(View.VISIBLE);

                            // The show log is sent on every successful load, including reloads at
                            // rebind.
                            NewAliStatLog bottomBannerStatLog = new NewAliStatLog(EventSourceDefine.HOMEPAGE_SHOW_BOTTOM_BANNER, "FrameLayout");
                            bottomBannerStatLog.putStatMap(getBannerStatMap(dataBean));
                            bottomBannerStatLog.upload();
                            return false;
                        }
                    })
                    .into(mBinding.itemAdIv);
            mBinding.itemAdIv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    NewAliStatLog bottomBannerStatLog = new NewAliStatLog(EventSourceDefine.HOMEPAGE_CLICK_BOTTOM_BANNER, "FrameLayout");
                    bottomBannerStatLog.putStatMap(getBannerStatMap(dataBean));
                    bottomBannerStatLog.upload();
                    mListener.onItemClicked(view, itemInfo, getBindingAdapterPosition(), 1, dataBean);
                }
            });
            mBinding.ivBottomClose.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Removes this row from the adapter list first, then tells the listener with
                    // action 22 and the removed position.
                    int pos = getBindingAdapterPosition();
                    if (pos < 0) {
                        return;
                    }
                    mItemInfos.remove(pos);
                    notifyItemRemoved(pos);
                    mListener.onItemClicked(mBinding.ivBottomClose, itemInfo, pos, 22, dataBean);
                }
            });
        }
    }

    /**
     * common device item type view holder
     * Holds the views of one device card and turns clicks into listener action codes for the item
     * at the holder's current position.
     * This holder binds one device row. The mIot4GUseInfo views form a single banner slot shared
     * by four banner kinds.
     * Holder whose extra warning layouts are inflated into mDynamicFl on demand and reused across
     * binds; mShowLayout lists the IDs that are currently meant to be shown.
     * Holder whose extra overlays live in mDynamicFl. Each overlay is looked up among the direct
     * children by id and inflated only once. Because holders are recycled, every visual state set
     * here must be set again or reset on each bind.
     */
    protected class CommonDevViewHolder extends RecyclerView.ViewHolder {
        /**
         * 主区域
         */
        FrameLayout mMajorFl;
        /**
         * Container whose content each subclass replaces with its own thumbnail layout.
         */
        LinearLayout mThumbnailContentLl;
        /**
         * Overlay frame for warnings. Children are looked up by id, inflated at most once, and
         * removed at the end of handlePlayOrOtherStatus unless their id is in mShowLayout for this
         * bind.
         */
        FrameLayout mDynamicFl;
        /**
         * Play icon, faded in or out over 1500 ms whenever its visibility changes.
         */
        ImageView mPlayIv;
        TextView mShareIconTv;
        TextView mNameTv;
        BatteryView mBatteryView;
        TextView mBatteryTextView;
        ImageView mApIv;
        ImageView mServiceIv;
        ScrollTextView mStateTv;
        ScrollTextView mMoreTv;
        TextView mIdTv;
        /**
         * Filled by the subclass constructors in on-screen order. handleThumbnail treats each
         * position as a channel or lens index, so list order decides which image each view shows.
         */
        protected final List<JAImageView> mThumbnailList;

        // arm
        /**
         * 布防区域
         */
        FrameLayout itemArmFl;
        /**
         * Arm button group, visible only with mASMTStyle for battery devices; its background and
         * icon follow the arm state worked out in handleTitle.
         */
        LinearLayout itemArmLl;
        ImageView itemArmIv;
        TextView itemArmTv;

        /**
         * 底部功能区
         */
        LinearLayout mMenuRootLl;

        ImageView mMenuIv;

        /**
         * 即将欠费（剩余话费）
         */
        MainItemLteUpcomingExpireBinding mainItemLteUpcomingExpireBinding;

        /**
         * 套餐已过期
         */
        MainItemLtePackageExpiredBinding mainItemLtePackageExpiredBinding;

        /**
         * 当前显示的额外布局ID
         * 4G按钮: ll_4g_and_clound
         * TF卡异常: tfcard_tv
         * 低电量: low_battery_tv
         * 视频服务: video_service_layout
         * Ids of the dynamic layouts this holder has shown.
         */
        private final List<Integer> mShowLayout;//当前已经显示的布局的id

        /**
         * 云存储按钮
         */
        ViewGroup mCloudLayout;

        /**
         * ai按钮
         */
        ViewGroup mAiLayout;

        /**
         * Cloud menu entry; its tag holds the icon resource id currently set, which getTagType
         * also reads.
         */
        ScrollTextView mCloudTv;

        /**
         * Badge on the cloud entry; its tag holds the tag type text that clicks log.
         */
        TextView mCloudTipTv;

        /**
         * Badge on the AI entry; its tag holds the tag type that clicks log and is cleared at each
         * bind.
         */
        TextView mAiTag;

        ScrollTextView mAiTv;

        /**
         * Message entry. Its plain tag caches the unread count and its alarm_toggle_status tag the
         * alarm state, so the icon is rebuilt only when either changes.
         */
        ScrollTextView mMessageTv;

        AppCompatImageView mShareIv;

        ScrollTextView mPlaybackTv;

        /**
         * lte cloud playback
         */
        ScrollTextView mLteCloudPlaybackTv;
        /**
         * Cloud playback entry for LTE devices; while it is visible, getTagType reads its badge's
         * tag.
         */
        ViewGroup mLteCloudPlaybackFl;
        TextView mLteCloudTagTv;
        ScrollTextView mCloudVideoTv;
        ScrollTextView mSettingTv;
        /**
         * Device of the latest bind; the log helpers and the long-press debug output read it after
         * the bind.
         */
        private DeviceWrapper currentItemBindDeviceWrapper;

        /**
         * LTE套餐用量信息
         */
        ConstraintLayout mIot4GUseInfoLayout;
        /**
         * Banner text; click logs send whatever it currently shows.
         */
        ScrollTextView mIot4GUseInfoContentTv;
        TextView mIot4GUseInfoTitleTv;
        ImageView mIot4GUseInfoTitleIv;
        ImageView mIot4GUseInfoActionIv;
        TextView mIot4GUseInfoActionTv;
        View mIot4GUseInfoDeView;

        /**
         * 顶部横幅类型
         * 2-云存横幅
         * 3-AI横幅
         * 4-微信通话
         * This records which banner kind the last bind showed: 0 none, 1 LTE trial, 2 cloud, 3 AI,
         * 4 call.
         */
        private int topBannerType = 0;
        /**
         * Set when a flow tip is shown during this bind; if still false at the end, the flow tip
         * is hidden.
         */
        private boolean shouldShowLTELayout = false;
        /**
         * Set when a top-right warning is shown during this bind; if still false at the end, the
         * warning text is hidden.
         */
        private boolean shouldShowLTETopRightLayout = false;
        /**
         * Share tip bubble over the share icon, hidden at the start of every bind.
         */
        TextView shareTipBubbleTv;
        /**
         * Label of the share tip shown, '无', '气泡' or '红点' for none, bubble or red dot, sent in the
         * share-tip load log.
         */
        private String shareTipStatus = "无";

        // 是否需要上报AI 体验按钮暴光的log
        private boolean shouldUploadAIExposeLog;
        /**
         * One flag per banner kind: each is set on attach and cleared after the first exposure
         * log, so a banner is logged at most once per attach.
         */
        private boolean shouldUploadCloudBannerExposeLog;
        private boolean shouldUploadWechatCallExposeLog;
        /**
         * True when at least one real snapshot was found in this bind; an event overlay then gets
         * a fully opaque background.
         */
        private boolean mHasVideoThumbnail;


        /**
         * Registers a lifecycle observer on mLifeCycleOwner, so setLifeCycle must have run first;
         * stopping the owner suspends the exposure logs like a detach and starting it re-arms them
         * like an attach. All views come from the binding, clicks are wired once, and every
         * scrolling text view reports to this adapter's isNeed.
         */
        public CommonDevViewHolder(MainItemX35DeviceCommonBinding binding) {
            super(binding.getRoot());
            mLifeCycleOwner.getLifecycle().addObserver(new LifecycleEventObserver() {
                @Override
                public void onStateChanged(LifecycleOwner source, Lifecycle.Event event) {
                    if (event == Lifecycle.Event.ON_STOP) {
                        onViewDetachedFromWindow();
                    } else if (event == Lifecycle.Event.ON_START) {
                        onViewAttachedToWindow();
                    }
                }
            });
            mNameTv = binding.commonTitle.nameTv;
            mBatteryView = binding.commonTitle.batteryView;
            mBatteryTextView = binding.commonTitle.tvBatteryInfo;
            mShareIconTv = binding.commonTitle.shareTv;
            mApIv = binding.commonTitle.apIv;
            mServiceIv = binding.commonTitle.serviceIv;
            mMoreTv = binding.commonTitle.x35ItemMoreTv;
            mMenuIv = binding.commonTitle.menuIv;
            mIdTv = binding.commonState.idTv;
            mStateTv = binding.commonState.stateTv;
            mPlayIv = binding.playIv;
            mMajorFl = binding.majorFl;
            mThumbnailContentLl = binding.thumbnailContentLl;
            mDynamicFl = binding.dynamicFl;
            mMenuRootLl = binding.commonMenu.menuRootLl;
            mCloudLayout = binding.commonMenu.cloudLayout;
            mCloudTv = binding.commonMenu.cloudTv;
            mCloudTipTv = binding.commonMenu.cloudTipTv;
            mAiLayout = binding.commonMenu.aiLayout;
            mAiTv = binding.commonMenu.aiTv;
            mAiTag = binding.commonMenu.aiTag;
            mMessageTv = binding.commonMenu.messageTv;
            mShareIv = binding.commonTitle.shareIv;
            mPlaybackTv = binding.commonMenu.playbackTv;
            mLteCloudPlaybackTv = binding.commonMenu.lteCloudPlaybackTv;
            mLteCloudPlaybackFl = binding.commonMenu.lteCloudPlaybackFl;
            mLteCloudTagTv = binding.commonMenu.lteCloudPlaybackNewTipTv;
            mCloudVideoTv = binding.commonTitle.cloudVideoTv;
            mSettingTv = binding.commonMenu.settingTv;
            mIot4GUseInfoLayout = binding.commonTitle.iot4gUseInfo;
            mIot4GUseInfoContentTv = binding.commonTitle.iot4gUseInfoContentTv;
            mIot4GUseInfoTitleTv = binding.commonTitle.iot4gUseInfoTitleTv;
            mIot4GUseInfoTitleIv = binding.commonTitle.iot4gUseInfoTitleIv;
            mIot4GUseInfoActionIv = binding.commonTitle.iot4gUseInfoActionIv;
            mIot4GUseInfoActionTv = binding.commonTitle.iot4gUseInfoActionTv;
            mIot4GUseInfoDeView = binding.commonTitle.iot4gUseInfoDeIv;
            shareTipBubbleTv = binding.commonTitle.shareTag;

            // Clips children to the frame's outline, so thumbnails follow the shape of its
            // background.
            mMajorFl.setClipToOutline(true);
            // arm
            itemArmFl = binding.commonTitle.itemArmFl;
            itemArmLl = binding.commonTitle.itemArmLl;
            itemArmIv = binding.commonTitle.itemArmIv;
            itemArmTv = binding.commonTitle.itemArmTv;

            mPlaybackTv.setOnClickListener(this::clickPlayback);
            mMajorFl.setOnClickListener(this::clickMajor);
            mCloudLayout.setOnClickListener(this::clickCloud);
            mAiLayout.setOnClickListener(this::clickAi);
            mMenuIv.setOnClickListener(this::clickMenu);
            mMoreTv.setOnClickListener(this::clickMenu);
            mMessageTv.setOnClickListener(this::clickMessage);
            mLteCloudPlaybackFl.setOnClickListener(this::clickCloudPlayback);
            mainItemLteUpcomingExpireBinding = MainItemLteUpcomingExpireBinding.bind(binding.lteUnComingView.listUpcoming);
            mainItemLtePackageExpiredBinding = MainItemLtePackageExpiredBinding.bind(binding.lteExpiredContainer.expiredContainer);
            mCloudVideoTv.setOnClickListener(this::clickCloudVideo);
            mIot4GUseInfoLayout.setOnClickListener(this::clickIotInfo);
            mServiceIv.setOnClickListener(this::clickService);
            mSettingTv.setOnClickListener(this::clickSetting);
            mShareIv.setOnClickListener(this::clickShare);
            mIot4GUseInfoActionIv.setOnClickListener(this::clickIotRe);
            mIot4GUseInfoActionTv.setOnClickListener(this::clickIotRe);
            itemArmFl.setOnClickListener(this::onArmClicked);
            mThumbnailList = new ArrayList<>();
            mShowLayout = new ArrayList<>();

            mStateTv.setNeedFocusCallBack(X35DeviceListAdapter.this);
            mCloudTv.setNeedFocusCallBack(X35DeviceListAdapter.this);
            mAiTv.setNeedFocusCallBack(X35DeviceListAdapter.this);
            mMessageTv.setNeedFocusCallBack(X35DeviceListAdapter.this);
            mPlaybackTv.setNeedFocusCallBack(X35DeviceListAdapter.this);
            mMoreTv.setNeedFocusCallBack(X35DeviceListAdapter.this);
            mCloudVideoTv.setNeedFocusCallBack(X35DeviceListAdapter.this);
            mLteCloudPlaybackTv.setNeedFocusCallBack(X35DeviceListAdapter.this);
            mSettingTv.setNeedFocusCallBack(X35DeviceListAdapter.this);
            mIot4GUseInfoContentTv.setNeedFocusCallBack(X35DeviceListAdapter.this);

            // Name and ID are right-aligned in right-to-left locales and start-aligned otherwise.
            if (TextUtilsCompat.getLayoutDirectionFromLocale(Locale.getDefault()) == ViewCompat.LAYOUT_DIRECTION_RTL) {
                mNameTv.setGravity(Gravity.RIGHT);
                mIdTv.setGravity(Gravity.RIGHT);
            } else {
                mNameTv.setGravity(Gravity.START);
                mIdTv.setGravity(Gravity.START);
            }
            // 等待布局完成后按宽度计算主画面高度
            Runnable measureTask = new Runnable() {
                @Override
                public void run() {
                    if (mMajorFl.getWidth() > 0){
                        measureMajorHeight();
                    }else{
                        // Not laid out yet, so the check runs again in 15 ms.
                        mMajorFl.postDelayed(this, 15);
                    }
                }
            };
            mMajorFl.post(measureTask);

            // Debug builds only: for devices where isVnDevice is true, a long press on the title
            // copies a line with the third-party device id and the device id to the clipboard.
            // Returning false leaves the long click unconsumed.
            if (!PackageUtils.isRelease(ApplicationHelper.getInstance().getContext())) {
                final View targetView = binding.commonTitle.linearLayout;
                targetView.setOnLongClickListener(new View.OnLongClickListener() {
                    @Override
                    public boolean onLongClick(View v) {
                        if (currentItemBindDeviceWrapper != null
                                && currentItemBindDeviceWrapper.isVnDevice()
                                && currentItemBindDeviceWrapper.getInfo().getThirdDeviceInfo() != null) {
                            String deviceInfo = "deviceSn:" + currentItemBindDeviceWrapper.getInfo().getThirdDeviceInfo().getThirdDeviceId()
                                    + "\ndeviceId:" + currentItemBindDeviceWrapper.getInfo().getEseeid();
                            JALog.i("X35DeviceListAdapter", deviceInfo);
                            JAToast2.makeText(mContext, deviceInfo + "\n " + "已复制到剪贴板").show();
                            ((ClipboardManager)mContext.getSystemService(Context.CLIPBOARD_SERVICE))
                                    .setPrimaryClip(ClipData.newPlainText("label", deviceInfo));
                        }
                        return false;
                    }
                });
            }
        }

        /**
         * Re-arms all three exposure logs and sends the one for the banner shown at the last bind,
         * so a card scrolled back into view is logged again.
         */
        public void onViewAttachedToWindow() {
            shouldUploadAIExposeLog = true;
            shouldUploadCloudBannerExposeLog = true;
            shouldUploadWechatCallExposeLog = true;
            if (topBannerType == 3) {
                uploadAiExposeLog();
            } else if (topBannerType == 2) {
                uploadCloudBannerExposeLog();
            } else if (topBannerType == 4) {
                uploadWechatCallExposeLog();
            }
        }

        public void onViewDetachedFromWindow() {
            shouldUploadAIExposeLog = false;
            shouldUploadCloudBannerExposeLog = false;
            shouldUploadWechatCallExposeLog = false;
        }

        /**
         * Height = width / 1.755 + 0.05, truncated; a width of 1053 px gives 600 px.
         */
        private void measureMajorHeight(){
            if (mMajorFl != null && mMajorFl.getWidth() > 0) {
                int h = (int) ((mMajorFl.getWidth() / 1.755f + 0.05f));
                if (h <= 0){
                    return;
                }
                ViewGroup.LayoutParams layoutParams = mMajorFl.getLayoutParams();
                if (layoutParams != null) {
                    layoutParams.height = h;
                    mMajorFl.setLayoutParams(layoutParams);
                }
            }
        }

        /**
         * Banner clicks depend on the kind stored at the last bind: 1 sends action 24, 2 logs a
         * cloud banner click and sends 26, 3 goes to clickAIBanner, and 4 sends 46 and logs the
         * call banner click. With no banner (0) nothing happens.
         */
        public void clickIotInfo(View view) {
            int position = getAdapterPosition();
            if (position >= 0 && mListener != null) {
                switch (topBannerType) {
                    case 1:
                        mListener.onItemClicked(view, mItemInfos.get(position), position, 24);
                        break;
                    case 2:
                        // 云存横幅
                        DeviceWrapper deviceWrapper = (DeviceWrapper) mItemInfos.get(position);
                        Map<String, Object> map = new HashMap<>();
                        map.put("name", FrameLayout.class.getSimpleName());
                        map.put("click_time", DateUtil.getCurrentTimeInSec());
                        // Cloud banner type 1 is logged as 1 and any other as 2, the same mapping
                        // as the exposure log.
                        map.put("banner_type", deviceWrapper.getCloud().getCloudBannerType() != 1 ? 2 : 1);
                        map.put("Msg", mIot4GUseInfoContentTv.getText());
                        deviceWrapper.getCloud().uploadBannerClickLog(map);
                        mListener.onItemClicked(view, mItemInfos.get(position), position, 26);
                        break;
                    case 3:
                        // AI横幅
                        clickAIBanner(view, position);
                        break;
                    case 4:
                        // 微信通话
                        mListener.onItemClicked(view, mItemInfos.get(position), position, 46);
                        uploadClickWechatCall();
                        break;
                }
            }
        }

        /**
         * Devices that can buy a free trial log the free-AI click with the text index the bind
         * chose and send action 49; others log the banner text and send action 37.
         */
        private void clickAIBanner(View view, int position) {
            DeviceWrapper deviceWrapper = (DeviceWrapper) mItemInfos.get(position);
            if (deviceWrapper != null && deviceWrapper.getAIHelper() != null) {
                if (deviceWrapper.getAIHelper().canBuyExperienceAI()) {
                    // 免费体验AI
                    int index = Math.max(0, AI_FREE_TIPS_INDEX % AI_FREE_TIPS_ARR.length);
                    int content = AI_FREE_TIPS_ARR[index];
                    NewAliStatLog newAliStatLog = new NewAliStatLog(EventSourceDefine.DEVICELIST_CLICK_FREEAI, FrameLayout.class.getSimpleName(), "appUseAi");
                    newAliStatLog.putStatItem("Msg", mContext.getString(content));
                    if (currentItemBindDeviceWrapper != null) {
                        newAliStatLog.putStatMap(ReportSLSDeviceParamUtils.genDeviceParamMap(currentItemBindDeviceWrapper));
                    }
                    newAliStatLog.upload();
                    mListener.onItemClicked(view, mItemInfos.get(position), position, 49);
                } else {
                    new NewAliStatLog(EventSourceDefine.AI_ALERTS_BANNER_CLICK, FrameLayout.class.getSimpleName())
                            .putStatItem("Msg", mIot4GUseInfoContentTv.getText())
                            .putStatMap(ReportSLSDeviceParamUtils.genDeviceParamMap((DeviceWrapper) mItemInfos.get(position)))
                            .upload();
                    mListener.onItemClicked(view, mItemInfos.get(position), position, 37);
                }
            }
        }

        /**
         * The action button on the banner: kinds 1, 2 and 3 send 25, 26 and 37, and the call
         * banner has no action here.
         */
        public void clickIotRe(View view) {
            int position = getAdapterPosition();
            if (position >= 0 && mListener != null) {
                switch (topBannerType) {
                    case 1:
                        mListener.onItemClicked(view, mItemInfos.get(position), position, 25);
                        break;
                    case 2:
                        // 云存横幅
                        mListener.onItemClicked(view, mItemInfos.get(position), position, 26);
                        break;
                    case 3:
                        // AI横幅
                        mListener.onItemClicked(view, mItemInfos.get(position), position, 37);
                        break;
                }
            }
        }

        /**
         * Service icon; sends action 17.
         */
        public void clickService(View view) {
            int position = getAdapterPosition();
            if (position >= 0 && mListener != null) {
                mListener.onItemClicked(view, mItemInfos.get(position), position, 17);
            }
        }

        /**
         * Cloud video tag; sends action 21.
         */
        public void clickCloudVideo(View view) {
            int position = getAdapterPosition();
            if (position >= 0 && mListener != null) {
                mListener.onItemClicked(view, mItemInfos.get(position), position, 21);
            }
        }

        /**
         * Menu icon and More text both send action 2.
         */
        public void clickMenu(View view) {
            int position = getAdapterPosition();
            if (position >= 0 && mListener != null) {
                mListener.onItemClicked(view, mItemInfos.get(position), position, 2);
            }
        }

        /**
         * Sends action 34, hides the reminder at once and stores the click time, which keeps the
         * reminder hidden for the rest of that day.
         */
        private void clickLtePaid(DeviceWrapper deviceWrapper, View view) {
            final int position = getBindingAdapterPosition();
            if (position >= 0 && mListener != null) {
                mListener.onItemClicked(view, mItemInfos.get(position),
                        position, 34);
            }
            // 点击完立即消失
            mainItemLteUpcomingExpireBinding.getRoot().setVisibility(View.GONE);
            deviceWrapper.getLTE().saveLteOptionCloseOrClickTime();
        }

        /**
         * Like clickLtePaid, but without telling the listener.
         */
        private void clickClose4GLteTips(DeviceWrapper deviceWrapper) {
            // 点击完立即消失
            mainItemLteUpcomingExpireBinding.getRoot().setVisibility(View.GONE);
            deviceWrapper.getLTE().saveLteOptionCloseOrClickTime();
        }

        /**
         * Sends action 15. When a tag type is known, it is logged and also passed on as a source
         * name ending in that tag type.
         */
        public void clickCloud(View view) {
            int position = getAdapterPosition();
            if (position >= 0 && mListener != null) {
                String tagType = getTagType();
                DeviceWrapper wrapper = (DeviceWrapper) mItemInfos.get(position);
                String filterName = null;
                if (!TextUtils.isEmpty(tagType)) {
                    uploadCloudClickLog(wrapper, tagType);
                    filterName = "设备列表_设备卡片_云存储_" + tagType;
                }
                mListener.onItemClicked(view, mItemInfos.get(position), position, 15, filterName);
            }
        }

        /**
         * A visible cloud badge wins, then a visible LTE playback badge. Otherwise the '无标签' (no
         * tag) label is used when the cloud entry shows the plain cloud icon or LTE playback is
         * visible, and null otherwise, for example when the entry shows the 4G recharge icon.
         */
        private String getTagType(){
            //获取标签：「套餐过期」、「即将过期」、普通云存标签
            String tagType = null;
            if (mCloudTipTv.getVisibility() == View.VISIBLE){
                tagType = (String) mCloudTipTv.getTag();
            }else if(mLteCloudTagTv.getVisibility() == View.VISIBLE){
                tagType = (String) mLteCloudTagTv.getTag();
            }else{
                Integer tag = (Integer) mCloudTv.getTag();
                if ((tag != null && tag == R.mipmap.card_icon_cloud_storage) || mLteCloudPlaybackFl.getVisibility() == View.VISIBLE){
                    tagType = "无标签";
                } else {
                    tagType = null;
                }
            }
            return tagType;
        }

        private void uploadCloudClickLog(DeviceWrapper wrapper, String tagType){
            new NewAliStatLog(EventSourceDefine.EQUIPMENTCARD_CLICK_CLOUDSTORAGE, FrameLayout.class.getSimpleName())
                    .putStatItem("TagType", tagType)
                    .upload();
        }

        /**
         * Uses the badge tag when the AI badge is visible, otherwise the no-tag label, logs it and
         * sends action 47 with a source name ending in it.
         */
        public void clickAi(View view) {
            int position = getAdapterPosition();
            if (position < 0 || mListener == null) {
                return;
            }
            String tagType;
            if (mAiTag.getVisibility() == View.VISIBLE) {
                tagType = (String) mAiTag.getTag();
            } else {
                tagType = "无标签";
            }

            DeviceWrapper item = (DeviceWrapper) mItemInfos.get(position);
            uploadAiClickLog(item, tagType);
            String tips = "设备列表_设备卡片_AI告警_" + tagType;
            mListener.onItemClicked(view, item, position, 47, tips);
        }

        private void uploadAiClickLog(DeviceWrapper item, String tagType) {
            NewAliStatLog statLog = new NewAliStatLog(EventSourceDefine.EQUIPMENTCARD_SHOW_AICLICK,"FrameLayout");
            statLog.putStatItem("TagType",tagType);
            statLog.upload();
        }

        /**
         * Message entry; sends action 6.
         */
        public void clickMessage(View view) {
            int position = getAdapterPosition();
            if (position < 0 || mListener == null) {
                return;
            }
            mListener.onItemClicked(view, mItemInfos.get(position), position, 6);
        }

        /**
         * Same tag logic as clickCloud, with action 38.
         */
        public void clickCloudPlayback(View view) {
            int position = getAdapterPosition();
            if (position < 0 || mListener == null) {
                return;
            }
            String tips = null;
            String tagType = getTagType();
            DeviceWrapper item = (DeviceWrapper) mItemInfos.get(position);
            if (!TextUtils.isEmpty(tagType)) {
                uploadCloudClickLog(item, tagType);
                tips = "设备列表_设备卡片_云存储_" + tagType;
            }
            mListener.onItemClicked(view, mItemInfos.get(position), position, 38, tips);
        }

        /**
         * Stores the click time, which showShareTipIfNeed uses to hold tips back for 48 hours,
         * resets the bubble, and sends action 5.
         */
        public void clickShare(View view) {
            int position = getAdapterPosition();
            if (position < 0 || mListener == null) {
                return;
            }
            HabitCache.saveShareTipLastClickTime(((DeviceWrapper) mItemInfos.get(position)).getUID(), System.currentTimeMillis());
            resetShareTipState();
            //点击分享时上传通知分享提示气泡的状态
            String tips = shareTipStatus;
            mListener.onItemClicked(view, mItemInfos.get(position), position, 5,tips);
        }

        /**
         * Playback entry; sends action 7.
         */
        public void clickPlayback(View view) {
            int position = getAdapterPosition();
            if (position < 0 || mListener == null) {
                return;
            }
            mListener.onItemClicked(view, mItemInfos.get(position), position, 7);
        }

        /**
         * Settings entry; sends action 8.
         */
        public void clickSetting(View view) {
            int position = getAdapterPosition();
            if (position < 0 || mListener == null) {
                return;
            }
            mListener.onItemClicked(view, mItemInfos.get(position), position, 8);
        }

        /**
         * Main picture area; sends action 1.
         */
        public void clickMajor(View view) {
            int position = getAdapterPosition();
            if (position < 0 || mListener == null) {
                return;
            }
            mListener.onItemClicked(view, mItemInfos.get(position), position, 1);
        }

        /**
         * Arm button; sends action 32.
         */
        void onArmClicked(View view) {
            int position = getAdapterPosition();
            if (position < 0 || mListener == null) {
                return;
            }
            mListener.onItemClicked(view, mItemInfos.get(position), position, 32);
        }

        /**
         * Order matters: mShowLayout is cleared first, the handlers that show overlays register
         * their ids, and handlePlayOrOtherStatus then removes every overlay whose id was not
         * registered. handleLowBatteryWarnLayout runs after that pass, so its overlay is removed
         * there and added again on each bind where it applies.
         */
        protected void handleItemBind(DeviceWrapper item){
            JALog.i("X35DeviceListAdapter", "handleItemBind " + item.getUID());
            currentItemBindDeviceWrapper = item;
            mShowLayout.clear();
            resetShareTipState();
            // The expired-package layout starts hidden and is shown only if
            // handleCommonEventLayout asks for it during this bind.
            mainItemLtePackageExpiredBinding.getRoot().setVisibility(View.GONE);
            handleThumbnail(item);
            handleTitle(item);
            handleIdState(item);
            handleMenu(item);
            handlerItemLteUpcomingExpire(item);
            handlePlayOrOtherStatus(item);
            handleBatteryInfo(item);

            handleLowBatteryWarnLayout(item);

            checkAIExperienceStatus(item);
        }

        /**
         * 重置分享提示气泡
         */
        private void resetShareTipState() {
            shareTipBubbleTv.setVisibility(View.GONE);
            shareTipStatus = "无";
        }

        /**
         * Only binocular and battery doorbell devices show the battery; a level of 0 or less, or
         * none, hides it. 20% or less is drawn red, so 15 shows a red bar and '15%'.
         */
        private void handleBatteryInfo(DeviceWrapper item) {
            if (item.isBinocularDevice() || item.isBatteryDualDoorBellDev()
                    || item.isBatterySingleDoorBellDev()) {
                Integer battery = item.getDevice().getOptions().getChannelBattery(0);

                if (battery == null || battery <= 0){
                    setBatteryViewIsGone();
                } else {
                    (mBatteryTextView).setVisibility(View.VISIBLE);
                    mBatteryView.setVisibility(View.VISIBLE);

                    BatteryView.Builder builder = new BatteryView.Builder();
                    builder.setPower(battery);
                    if (battery <= 20) {
                        builder.setBatteryColor(Color.parseColor("#ff4a4a"));
                    } else {
                        builder.setBatteryColor(mContext.getResources().getColor(R.color.src_c74));
                    }
                    mBatteryView.updateBatteryInfo(builder.build());
                    final String s = battery + "%";
                    mBatteryTextView.setText(s);
                }

            } else {
                setBatteryViewIsGone();
            }
        }

        private void setBatteryViewIsGone() {
            (mBatteryTextView).setVisibility(View.GONE);
            mBatteryView.setVisibility(View.GONE);
        }

        /**
         * Shows the expiry reminder only in 4G mode (getIOT4G 1) for sp channel 8 devices with a
         * paid package, no flow pack or lifetime package, 1 to 7 days left, and no close or click
         * today. For example, 3 days left and a last close yesterday shows it.
         */
        private void handlerItemLteUpcomingExpire(DeviceWrapper item) {

            LTEAPI lteapi = item.getLTE();
            if (HabitCache.getIOT4G() == 1 && lteapi.getSpChannel() == 8 && lteapi.hasPaidPackageType()) {
                if (lteapi.lifeTimePackage() || !CollectionUtils.isEmpty(lteapi.getPackList(0))) {
                    //如果有流量包或永久包则不显示
                    mainItemLteUpcomingExpireBinding.getRoot().setVisibility(View.GONE);
                    return;
                }
                int lteRemainDay = lteapi.getLteRemainDay();
                if (lteRemainDay <= 0 || lteRemainDay > 7) {
                    //只显示7天以内的套餐到期的4g设备
                    mainItemLteUpcomingExpireBinding.getRoot().setVisibility(View.GONE);
                    return;
                }
                if (DateUtils.isToday(lteapi.getLteOptionCloseOrClickTime())) {
                    //如果今天点击过了
                    mainItemLteUpcomingExpireBinding.getRoot().setVisibility(View.GONE);
                    return;
                }

                // add is true only the first time, so each device is logged once per adapter.
                if (mAlreadyUploadDeviceLteTipLogDeviceSet.add(item.getUID())) {
                    //上传4G到期的设备
                    StatLog statLog = new StatLog("RenewalRemindFloatingBar_4G");
                    statLog.putStatItem("DeviceID", item.getUID());
                    statLog.putStatItem("remaining_days", lteRemainDay);
                    statLog.upload();
                }

                mainItemLteUpcomingExpireBinding.getRoot().setVisibility(View.VISIBLE);
                mainItemLteUpcomingExpireBinding.messageTv.setText(mContext.getString(R.string.devicelist_will_be_deactivated, "" + lteRemainDay));
                mainItemLteUpcomingExpireBinding.messageTv.setSelected(true);
                mainItemLteUpcomingExpireBinding.ivClose.setOnClickListener(v -> {
                    clickClose4GLteTips(item);
                    StatLog statLog = new StatLog("Click4GRenewalRemindFloatingBar");
                    statLog.putStatItem("DeviceID", item.getUID());
                    statLog.putStatItem("Click", "关闭");
                    statLog.putStatItem("remaining_days", lteRemainDay);
                    statLog.upload();
                });

                View.OnClickListener onClickListener = new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        onLteUpcomingClick(item, v, lteRemainDay);
                    }
                };
                mainItemLteUpcomingExpireBinding.listUpcoming.setOnClickListener(onClickListener);
                mainItemLteUpcomingExpireBinding.eventView.setOnClickListener(v -> onLteUpcomingClick(item, v, lteRemainDay));
            } else {
                mainItemLteUpcomingExpireBinding.getRoot().setVisibility(View.GONE);
            }
        }

        /**
         * Pay button: same as clickLtePaid plus a click log with the days left.
         */
        private void onLteUpcomingClick(DeviceWrapper item, View v, int lteRemainDay) {
            clickLtePaid(item, v);
            StatLog statLog = new StatLog("Click4GRenewalRemindFloatingBar");
            statLog.putStatItem("DeviceID", item.getUID());
            statLog.putStatItem("Click", "马上充值");
            statLog.putStatItem("remaining_days", lteRemainDay);
            statLog.upload();
        }
        /**
         * Base options: no animation and the given default image as placeholder; multi-image
         * holders add rounded corners for secondary images.
         */
        protected RequestOptions getImageShowOption(int index, int defaultThumbbId) {
            return new RequestOptions().dontAnimate()
                    .placeholder(defaultThumbbId);
        }
        // The R.id.device_list_img_id tag of each view holds the key of the image last loaded into it,
        // so an unchanged image is not loaded again.
        protected void handleThumbnail(DeviceWrapper deviceWrapper) {
            JALog.i("thumb", "handle thumb device is is " + deviceWrapper.getInfo().getDevice_id());
            // The default image depends on status: online, dormant and other states use the online
            // default, offline or wrong password (now or before) the offline one, and ODM style
            // uses the device's own default instead. isStatus names the choice and is written to
            // the tag, so a default is reloaded only when it changes.
            int defThumbId = mODMStyle ? deviceWrapper.getDefaultThumbId() : R.mipmap.video_img_default_online;
            String isStatus = "default_online";
            if (deviceWrapper.getConnectDescription() == SrcStringManager.SRC_myDevice_online ||
                    deviceWrapper.getConnectDescription() == SrcStringManager.SRC_devicelist_dormancy) {
                defThumbId = mODMStyle ? defThumbId : R.mipmap.video_img_default_online;
                isStatus = "default_online";
            } else if (deviceWrapper.getConnectDescription() == SrcStringManager.SRC_myDevice_offline ||
                    deviceWrapper.getConnectDescription() == SrcStringManager.SRC_devicelist_wrong_user_name_password) {
                defThumbId = mODMStyle ? deviceWrapper.getDefaultThumbId() : R.mipmap.video_img_default_offline;
                isStatus = "default_offline";
            } else if (deviceWrapper.getLastConnectDescriptionId() != 0 && (deviceWrapper.getLastConnectDescriptionId() == SrcStringManager.SRC_myDevice_offline ||
                    deviceWrapper.getLastConnectDescriptionId() == SrcStringManager.SRC_devicelist_wrong_user_name_password)) {
                defThumbId = mODMStyle ? deviceWrapper.getDefaultThumbId() : R.mipmap.video_img_default_offline;
                isStatus = "default_offline";
            } else {
                defThumbId = mODMStyle ? defThumbId : R.mipmap.video_img_default_online;
                isStatus = "default_online";
            }
            mHasVideoThumbnail = false;
            for (int index = 0; index < mThumbnailList.size(); index++) {
                JAImageView imageView = mThumbnailList.get(index);
                String tag = (String)imageView.getTag(R.id.device_list_img_id);
                // IP/DDNS devices key their snapshots by device id and others by UID. Dual-camera
                // devices read every view from the channel 0 snapshot and crop it; other devices
                // read one snapshot per index.
                String macAddr = deviceWrapper.isIPDDNSDev() ? String.valueOf(deviceWrapper.getInfo().getDevice_id()) : deviceWrapper.getUID();
                ThumbInfo info = ThumbManager.getInstance().getThumb(macAddr, deviceWrapper.isDualCameraDevice() ? 0 : index);
                if (info != null) {
                    mHasVideoThumbnail = true;
                    // A multi-channel offline device that has a snapshot switches to the
                    // multi-channel default placeholder.
                    if (deviceWrapper.getChannelCount() > 1 && isStatus.equals("default_offline")) {
                        isStatus = "default_offline_multiple";
                        defThumbId = mODMStyle ? deviceWrapper.getDefaultThumbId() : R.mipmap.video_img_default_multiple;
                    }
                    final int finalDefaultImgId = defThumbId;
                    // For dual-camera devices the index is appended to the path, so each view gets
                    // its own key although they share one file; '/t/a.jpg' gives '/t/a.jpg0' and
                    // '/t/a.jpg1'.
                    String realPath = deviceWrapper.isDualCameraDevice() ? info.getPath() + index : info.getPath();
                    if (!realPath.equals(tag)) {
                        imageView.setTag(R.id.device_list_img_id, deviceWrapper.isDualCameraDevice() ? info.getPath() + index : info.getPath());
                        if (deviceWrapper.isDualCameraDevice()) {
                            JALog.i("thumb", "isDualCameraDevice");
                            if (deviceWrapper.isQuadrupleCameraDevice()) {
                                // Only index 0 loads; its result fills all four views, so the
                                // other indexes start no load.
                                if (index <= 0) {
                                    Glide.with(mContext).asBitmap().load(info.getPath()).addListener(new RequestListener<Bitmap>() {
                                        @Override
                                        public boolean onLoadFailed(GlideException e, Object model, Target<Bitmap> target, boolean isFirstResource) {
                                            // On failure every view still tagged with this key is
                                            // cleared, so the next bind tries again.
                                            for (int index = 0; index < mThumbnailList.size(); index++) {
                                                if (realPath.equals(mThumbnailList.get(index).getTag(R.id.device_list_img_id))) {
                                                    mThumbnailList.get(index).setTag(R.id.device_list_img_id, null);
                                                }
                                            }
                                            return false;
                                        }

                                        @Override
                                        public boolean onResourceReady(Bitmap resource, Object model, Target<Bitmap> target, DataSource dataSource, boolean isFirstResource) {
                                            if (resource != null && resource.getHeight() > 1) {
                                                Bitmap thumbBitmap = BitmapUtil.getQuadrupleFiledSettingThumb(resource);
                                                if (thumbBitmap != null && mThumbnailList.size() >= 4) {
                                                    // The processed snapshot is split into four equal
                                                    // quadrants in reading order; 1280 × 720 gives four
                                                    // 640 × 360 parts for views 0 to 3.
                                                    int width = thumbBitmap.getWidth() / 2;
                                                    int height = thumbBitmap.getHeight() / 2;
                                                    final Bitmap[] bitmaps = new Bitmap[4];
                                                    bitmaps[0] = Bitmap.createBitmap(thumbBitmap, 0, 0, width, height);
                                                    bitmaps[1] = Bitmap.createBitmap(thumbBitmap, width, 0, width, height);
                                                    bitmaps[2] = Bitmap.createBitmap(thumbBitmap, 0, height, width, height);
                                                    bitmaps[3] = Bitmap.createBitmap(thumbBitmap, width, height, width, height);
                                                    RequestOptions options = new RequestOptions().dontAnimate().centerCrop();
                                                    // The placeholder is the split default image when
                                                    // one can be made, or else the default resource.
                                                    Bitmap defBitmap = BitmapUtil.getQuadrupleDefaultThumbBitmap(mContext, finalDefaultImgId);
                                                    if (defBitmap != null) {
                                                        BitmapDrawable defaultThumb = BitmapUtil.bitmapToDrawable(mContext, defBitmap);
                                                        if (defaultThumb != null) {
                                                            options = options.placeholder(defaultThumb);
                                                        } else {
                                                            options = options.placeholder(finalDefaultImgId);
                                                        }
                                                    } else {
                                                        options = options.placeholder(finalDefaultImgId);
                                                    }
                                                    final RequestOptions options1 = options;
                                                    for (int i = 0; i < 4; i++) {
                                                        if (i >= mThumbnailList.size()) {
                                                            break;
                                                        }
                                                        final JAImageView jaImageView = mThumbnailList.get(i);
                                                        jaImageView.setTag(R.id.device_list_img_id, realPath);
                                                        final int index1 = i;
                                                        final Bitmap bitmap = bitmaps[i];
                                                        jaImageView.post(() -> Glide.with(mContext).load(bitmap).apply(options1)
                                                                .transition(GenericTransitionOptions.with(R.anim.alpha_anim))
                                                                .into(mThumbnailList.get(index1)));
                                                    }
                                                }
                                            }
                                            return false;
                                        }
                                    }).submit();
                                }
                            } else {
                                final int realIndex = index;
                                // The crop runs in Glide's callback. The view's tag is compared
                                // before cropping, after cropping and again in the posted load,
                                // because the holder may be rebound to another device meanwhile; a
                                // mismatch drops the result. A null crop, a 1-pixel-high result or
                                // a stale key clears or skips the tag so a later bind reloads.
                                Glide.with(mContext).asBitmap().load(info.getPath()).addListener(new RequestListener<Bitmap>() {
                                    @Override
                                    public boolean onLoadFailed(GlideException e, Object model, Target<Bitmap> target, boolean isFirstResource) {
                                        String currentKey = (String) imageView.getTag(R.id.device_list_img_id);
                                        if (realPath.equals(currentKey)) {
                                            imageView.setTag(R.id.device_list_img_id, null);
                                        }
                                        return false;
                                    }

                                    @Override
                                    public boolean onResourceReady(Bitmap resource, Object model, Target<Bitmap> target, DataSource dataSource, boolean isFirstResource) {
                                        String currentKey = (String) imageView.getTag(R.id.device_list_img_id);
                                        if (realPath.equals(currentKey) && resource.getHeight() > 1) {
                                            Bitmap bitmap = cropBitmap(resource, realIndex, deviceWrapper);
                                            currentKey = (String) imageView.getTag(R.id.device_list_img_id);
                                            if (realPath.equals(currentKey)) {
                                                if (bitmap == null) {
                                                    imageView.setTag(R.id.device_list_img_id, null);
                                                } else {
                                                    imageView.post(() -> {
                                                        String currentKey1 = (String) imageView.getTag(R.id.device_list_img_id);
                                                        if (realPath.equals(currentKey1)) {
                                                            // No load is started for a finishing or destroyed
                                                            // activity.
                                                            if (mContext instanceof Activity) {
                                                                Activity activity = (Activity) mContext;
                                                                if (activity.isFinishing() || activity.isDestroyed()) {
                                                                    return;
                                                                }
                                                            }
                                                            RequestOptions options1 = getImageShowOption(realIndex, finalDefaultImgId);
                                                            Glide.with(mContext).load(bitmap).apply(options1)
                                                                    .transition(GenericTransitionOptions.with(R.anim.alpha_anim))
                                                                    .into(imageView);
                                                        }
                                                    });
                                                }
                                            }
                                        } else {
                                            imageView.setTag(R.id.device_list_img_id, null);
                                        }
                                        return false;
                                    }
                                }).submit();
                            }
                        } else {
                            // Multi-channel devices without a render map, or whose map shows every
                            // real channel, splice the snapshot into this view as is. Otherwise
                            // each lens of this channel gets its own part of the snapshot in the
                            // view at the channel's render index plus the lens number; a channel
                            // with 2 lenses starting at render index 3 fills views 3 and 4 with
                            // parts 1 and 2.
                            if (deviceWrapper.getChannelCount() > 1) {
                                IRenderChannelMap renderChannelMap = deviceWrapper.getRenderChannelMap();
                                if (!renderChannelMap.renderMapEnable() ||
                                        renderChannelMap.getMaxRenderCount() ==
                                                renderChannelMap.getRealChannelCount()) {
                                    Glide.with(mContext)
                                            .asBitmap().override(Target.SIZE_ORIGINAL).dontAnimate()
                                            .load(info.getPath()).transform(new SplicingTransformation())
                                            .into(imageView);
                                } else {
                                    int maxRenderCount = renderChannelMap.getChannelMaxLens(index);
                                    for (int i = 0; i < maxRenderCount; i++) {
                                        int realIndex1 = renderChannelMap.getRealRenderIndex(index) + i;
                                        if (realIndex1 >= mThumbnailList.size()) {
                                            break;
                                        }
                                        Glide.with(mContext)
                                                .asBitmap().override(Target.SIZE_ORIGINAL).dontAnimate()
                                                .apply(new RequestOptions().placeholder(finalDefaultImgId))
                                                .load(info.getPath())
                                                .transform(new SplicingTransformation(maxRenderCount, i + 1))
                                                .into(mThumbnailList.get(realIndex1));
                                    }
                                }
                            } else {
                                // Single-channel devices load the snapshot as it is, with the
                                // alpha transition.
                                JALog.i("thumb", "Glide load the path is " + info.getPath() + " position is " + getBindingAdapterPosition() + " deviceID is " + deviceWrapper.getInfo().getDevice_id());
                                Glide.with(mContext).asBitmap().load(info.getPath())
                                        .transition(GenericTransitionOptions.with(R.anim.alpha_anim))
                                        .into(imageView);
                            }
                        }
                    }
                } else {
                    JALog.i("thumb", "Glide load default image id  position is " + getBindingAdapterPosition() + " deviceID is " + deviceWrapper.getInfo().getDevice_id());
                    // Without a snapshot, a default is shown when there is no render map or when
                    // this view's render index is below its own index; other views are left as
                    // they are.
                    IRenderChannelMap renderChannelMap = deviceWrapper.getRenderChannelMap();
                    if (!renderChannelMap.renderMapEnable() ||
                            renderChannelMap.getRealRenderIndex(index) < index) {
                        // Quadruple devices split one default image into the four views, each view
                        // reloading only when its status tag changes. If the split cannot be made,
                        // index 0 shows the default image or resource alone.
                        if (deviceWrapper.isQuadrupleCameraDevice() && index == 0) {
                            Bitmap defBitmap = BitmapUtil.getQuadrupleDefaultThumbBitmap(mContext, defThumbId);
                            if (defBitmap != null && mThumbnailList.size() >= 4) {
                                int width = defBitmap.getWidth() / 2;
                                int height = defBitmap.getHeight() / 2;
                                Bitmap bitmap0 = Bitmap.createBitmap(defBitmap, 0, 0, width, height);
                                Bitmap bitmap1 = Bitmap.createBitmap(defBitmap, width, 0, width, height);
                                Bitmap bitmap2 = Bitmap.createBitmap(defBitmap, 0, height, width, height);
                                Bitmap bitmap3 = Bitmap.createBitmap(defBitmap, width, height, width, height);
                                RequestOptions options1 = getImageShowOption(0, defThumbId).centerCrop();
                                String imagePath = (String) mThumbnailList.get(0).getTag(R.id.device_list_img_id);
                                if (!isStatus.equals(imagePath)) {
                                    mThumbnailList.get(0).setTag(R.id.device_list_img_id, isStatus);
                                    Glide.with(mContext).load(bitmap0).apply(options1).into(mThumbnailList.get(0));
                                }
                                imagePath = (String) mThumbnailList.get(1).getTag(R.id.device_list_img_id);
                                if (!isStatus.equals(imagePath)) {
                                    mThumbnailList.get(1).setTag(R.id.device_list_img_id, isStatus);
                                    Glide.with(mContext).load(bitmap1).apply(options1).into(mThumbnailList.get(1));
                                }
                                imagePath = (String) mThumbnailList.get(2).getTag(R.id.device_list_img_id);
                                if (!isStatus.equals(imagePath)) {
                                    mThumbnailList.get(2).setTag(R.id.device_list_img_id, isStatus);
                                    Glide.with(mContext).load(bitmap2).apply(options1).into(mThumbnailList.get(2));
                                }
                                imagePath = (String) mThumbnailList.get(3).getTag(R.id.device_list_img_id);
                                if (!isStatus.equals(imagePath)) {
                                    mThumbnailList.get(3).setTag(R.id.device_list_img_id, isStatus);
                                    Glide.with(mContext).load(bitmap3).apply(options1).into(mThumbnailList.get(3));
                                }
                            } else {
                                if (!isStatus.equals(tag)) {
                                    imageView.setTag(R.id.device_list_img_id, isStatus);
                                    RequestOptions options = getImageShowOption(index, defThumbId)
                                            .centerCrop();
                                    Glide.with(mContext).load(defBitmap == null ? defThumbId : defBitmap)
                                            .apply(options).into(imageView);
                                }
                            }
                        } else {
                            // The other indexes of quadruple devices are filled from index 0 and
                            // are skipped here.
                            if (!deviceWrapper.isQuadrupleCameraDevice() && !isStatus.equals(tag)) {
                                imageView.setTag(R.id.device_list_img_id, isStatus);
                                RequestOptions options = new RequestOptions().centerCrop().placeholder(defThumbId);
                                Glide.with(mContext).load(defThumbId).apply(options).into(imageView);
                            }
                        }
                    }
                }
            }
        }
        /**
         * Picks the part of a shared snapshot for one view. Real triple cameras take parts 1 to 3
         * by index; other triple cameras take the virtual-splicing part for index 0 and dual part
         * 1 for index 1; quadruple devices take the processed four-field image; lens-linkage
         * devices take part 1 then 2; other dual cameras take part 2 then 1. Any other index gets
         * the snapshot unchanged.
         */
        private Bitmap cropBitmap(Bitmap resrouce, int realIndex, DeviceWrapper deviceWrapper) {
            if (deviceWrapper.isTripleCameraDevice()) {
                if (deviceWrapper.isRealTripleCameraDevice()) {
                    switch (realIndex) {
                        case 0:
                            return BitmapUtil.getRealTripleBitmap(resrouce, 1);
                        case 1:
                            return BitmapUtil.getRealTripleBitmap(resrouce, 2);
                        case 2:
                            return BitmapUtil.getRealTripleBitmap(resrouce, 3);
                        default:
                            return resrouce;
                    }
                } else {
                    switch (realIndex) {
                        case 0:
                            return BitmapUtil.getFakeTripleThumbBitmap(resrouce, VirtualSplicingUtil.getVirtualSplicingParams(deviceWrapper));
                        case 1:
                            return BitmapUtil.getDualCameraBitmap(resrouce, 1);
                        default:
                            return resrouce;
                    }
                }
            } else if (deviceWrapper.isQuadrupleCameraDevice()) {
                return BitmapUtil.getQuadrupleFiledSettingThumb(resrouce);
            } else if (deviceWrapper.isLensSupportLinkageDevice()) {
                return BitmapUtil.getDualCameraBitmap(resrouce, realIndex == 0 ? 1 : 2);
            } else {
                return BitmapUtil.getDualCameraBitmap(resrouce, realIndex == 0 ? 2 : 1);
            }
        }

        /**
         * Fills the title row (name, share badge, service, AP, cloud video, menu or More, arm
         * button) and chooses at most one top banner, by priority LTE trial, cloud, AI, then call.
         * The chosen kind is stored in topBannerType for clicks and exposure logs.
         */
        protected void handleTitle(DeviceWrapper wrapper) {
            String shareTag = "(" + mContext.getResources().getString(SrcStringManager.SRC_share) + ")";

            String nickname = wrapper.getNickname();

            if (wrapper.isFromShare()) {
                wrapper.getInfo().setShareNickNamePre(shareTag);
            }

            if (wrapper.isFromShare() && isIconShare) {
                mShareIconTv.setVisibility(View.VISIBLE);
                if (nickname.startsWith(shareTag)) {
                    mNameTv.setText(nickname.replaceFirst(Pattern.quote(shareTag), ""));
                } else {
                    mNameTv.setText(nickname);
                }
            } else {
                mShareIconTv.setVisibility(View.GONE);
                mNameTv.setText(nickname);
            }
            mNameTv.setTextColor(mContext.getResources().getColor(wrapper.isTemporaryDev() ? R.color.src_text_c5 : R.color.src_text_c46));

            // The service icon needs device support and the ODM setting not hiding it.
            boolean isSupportDeviceService = wrapper.getCustomConfig().supportService();

            // 是否允许显示设备服务角标
            boolean allowShowServiceIcon = isSupportDeviceService && !JAODMManager.mJAODMManager.getJaMe().isHideOnlineServiceDeviceList();

            // Visibility is written only when it changes, as elsewhere in this holder.
            if (mServiceIv.getVisibility() != (allowShowServiceIcon ? View.VISIBLE : View.GONE)) {
                mServiceIv.setVisibility(allowShowServiceIcon ? View.VISIBLE : View.GONE);
            }

            if (mApIv.getVisibility() != (wrapper.getAp().isEnable() ? View.VISIBLE : View.GONE)) {
                mApIv.setVisibility(wrapper.getAp().isEnable() ? View.VISIBLE : View.GONE);
            }

            if (mCloudVideoTv != null) {
                // In the isLieJuStyle configuration, the cloud video tag shows for cloud-capable
                // devices that are owned or whose share allows buying cloud. Its text and frame
                // use the second colour pair once any channel has bought cloud.
                if (JAODMManager.mJAODMManager.getJaMe().isLieJuStyle()
                        && (!wrapper.isFromShare() || wrapper.shareDeviceSupportBuyCloudService())
                        && wrapper.getCloud().isSupport()) {
                    mCloudVideoTv.setVisibility(View.VISIBLE);
                    mCloudVideoTv.setText(SrcStringManager.SRC_devicelist_cloud_video);
                    mCloudVideoTv.setTextColor(mContext.getResources().getColor(wrapper.getCloud().findFirstBoughtChannel() >= 0 ? R.color.device_title_cloud_video_2 : R.color.device_title_cloud_video_1));
                    ((GradientDrawable) (mCloudVideoTv.getBackground())).setStroke(1, mContext.getResources().getColor(wrapper.getCloud().findFirstBoughtChannel() >= 0 ? R.color.device_title_cloud_video_frame_2 : R.color.device_title_cloud_video_frame_1));
                } else {
                    mCloudVideoTv.setVisibility(View.GONE);
                }
            }
            // The same configuration swaps the menu icon for a More text.
            if (JAODMManager.mJAODMManager.getJaMe().isLieJuStyle()) {
                mMoreTv.setText(SrcStringManager.SRC_more);
                mMenuIv.setVisibility(View.GONE);
                mMoreTv.setVisibility(View.VISIBLE);
            } else {
                mMenuIv.setVisibility(View.VISIBLE);
                mMoreTv.setVisibility(View.GONE);
            }

            // Holds the arm state shown by the arm button. It starts true and is worked out only
            // for single-channel devices with fetched options: the alarm V2 switch, or motion
            // detection if that is missing, then also the push switch; battery devices instead use
            // smart detection, or motion detection. For example, motion on and push off gives
            // disarmed, unless a battery device has smart detection on.
            Boolean isBuiltInBattery = true;
            if (wrapper.getChannelCount() == 1) {
                Options deviceOptions = wrapper.getDevice().getOptions();

                if (deviceOptions.isGot()) {
                    if (deviceOptions.getAlarmEnableV2() != null) {
                        isBuiltInBattery = Opt.ofNullable(deviceOptions.getAlarmEnableV2()).orElse(false);
                    } else {
                        isBuiltInBattery = Opt.ofNullable(deviceOptions.isMotionEnabled(false)).orElse(false);
                    }

                    if (isBuiltInBattery) {
                        // 移动侦测打开，检查推送开关
                        isBuiltInBattery = Opt.ofNullable(deviceOptions.isPushEnabled(false)).orElse(false);
                    }

                    if (wrapper.isBatteryDev()) {
                        // 电池机获取智能侦测状态
                        if(deviceOptions.isSmartDetectEnable() != null) {
                            isBuiltInBattery = Opt.ofNullable(deviceOptions.isSmartDetectEnable()).orElse(false);
                        } else {
                            isBuiltInBattery = Opt.ofNullable(deviceOptions.isMotionEnabled(false)).orElse(false);
                        }
                    }
                }
            }
            if (itemArmIv != null && isBuiltInBattery != null) {
                itemArmIv.setImageResource(isBuiltInBattery ? R.mipmap.icon_arm : R.mipmap.icon_disarm);
                itemArmTv.setText(mContext.getResources().getString(isBuiltInBattery ? SrcStringManager.SRC_devicesetting_manual_arming : SrcStringManager.SRC_devicelist_disarmed));
            }

            if (itemArmLl != null && isBuiltInBattery != null) {
                itemArmLl.setBackgroundResource(isBuiltInBattery ? R.drawable.circle_arm_bg : R.drawable.circle_disarm_bg);
            }

            if (itemArmFl != null) {
                // Shown only with mASMTStyle, for battery devices.
                itemArmFl.setVisibility(mASMTStyle && wrapper.isBatteryDev() && isBuiltInBattery != null ? View.VISIBLE : View.GONE);
            }

            //判断语言
            boolean isZh = Locale.getDefault().getLanguage().contains("zh");
            //是否已显示顶部横幅
            boolean isHasTimOfVis7d = false;

            // Banner kind chosen so far: 0 none, 1 LTE trial, 2 cloud, 3 AI, 4 call; copied to
            // topBannerType at the end.
            int timeOfService = 0;

            LTEAPI lte = wrapper.getLTE();

            //!isGroup -> 多窗口不显示trial详情
            if (!wrapper.isGroup() && lte.isSupport() && !lte.hasCanUsePackAfterOnTrial()
                    && JAODMManager.mJAODMManager.getJaMe().isEnableLTEOnTrialPackage()) {
                // The trial banner needs a single-window device with LTE, no usable package after
                // the trial, and the ODM trial option. The cached start and stop times are epoch
                // seconds, compared with the current time divided by 1000.
                IOTOnTrialTipsTool.OnTrialCacheBean cacheBean = IOTOnTrialBeanHelper.getCacheBean(wrapper);

                long endTime = cacheBean.getStopTime();
                long startTime = cacheBean.getStartTime();

                JALog.i("X35DeviceListAdapter", "handleTitle: " + wrapper.getUID() + ", " + lte.getPackageType() + ", " + lte.hasCanUsePackAfterOnTrial() + ", \n" + JsonUtils.toJson(cacheBean));

                if (isZh) {
                    //修改设置默认没有文案
                    mIot4GUseInfoTitleTv.setText("");
                    mIot4GUseInfoTitleIv.setVisibility(View.VISIBLE);
                    mIot4GUseInfoTitleIv.setImageResource(R.mipmap.fg_package_times_title);
                } else {
                    mIot4GUseInfoTitleTv.setTextColor(mContext.getResources().getColor(R.color.src_c8));
                    mIot4GUseInfoTitleTv.setText(SrcStringManager.SRC_devicelist_Traffic);
                    mIot4GUseInfoTitleIv.setVisibility(View.GONE);
                }

                //免费套餐和倒计时都需加右侧箭头
                mIot4GUseInfoActionIv.setImageResource(R.mipmap.fg_package_times_arrow);
                if (TextUtilsCompat.getLayoutDirectionFromLocale(Locale.getDefault()) == View.LAYOUT_DIRECTION_RTL) {
                    mIot4GUseInfoActionIv.setRotation(180f);
                    mIot4GUseInfoLayout.setBackgroundResource(R.mipmap.fg_package_times_bg_rtl);
                } else {
                    mIot4GUseInfoLayout.setBackgroundResource(R.mipmap.fg_package_times_bg);
                }
                mIot4GUseInfoActionTv.setVisibility(View.VISIBLE);

                mIot4GUseInfoContentTv.setTextColor(mContext.getResources().getColor(R.color.src_c8));
                mIot4GUseInfoDeView.setBackgroundColor(mContext.getResources().getColor(R.color.src_c8));

                // A trial that ended no more than 7 days ago shows the used-up text; a running
                // trial shows the countdown only with 1 to 3 days left. A stop 2 days ahead shows
                // the 2-day countdown, while 5 days ahead shows no trial banner.
                if (endTime > 0 && startTime > 0) {
                    long now = System.currentTimeMillis() / 1000;
                    if (now > endTime) {
                        int daysBetweenToday = Math.abs(DateUtil.getDayBetweenToDay(endTime * 1000));
                        if (daysBetweenToday <= 7) {
                            mIot4GUseInfoContentTv.setText(SrcStringManager.SRC_devicelist_Trial_days_exhausted);
                            mIot4GUseInfoLayout.setVisibility(View.VISIBLE);
                            isHasTimOfVis7d = true;
                            timeOfService = 1;
                        }
                    } else if (startTime < now) {
                        int daysBetweenToday = Math.abs(DateUtil.getDayBetweenToDay(endTime * 1000));
                        if (daysBetweenToday > 0 && daysBetweenToday <= 3) {
                            mIot4GUseInfoContentTv.setText(mContext.getString(SrcStringManager.SRC_devicelist_Trial_experience_days, "" + daysBetweenToday));
                            mIot4GUseInfoLayout.setVisibility(View.VISIBLE);
                            isHasTimOfVis7d = true;
                            timeOfService = 1;
                        }
                    }
                }
            }

            CloudAPI cloud = wrapper.getCloud();

            // The cloud banner shows only if no trial banner did.
            if (!isHasTimOfVis7d && cloud.shouldShowCloudBanner()) {
                if (isZh) {
                    //修改设置默认没有文案
                    mIot4GUseInfoTitleTv.setText("");
                    mIot4GUseInfoTitleIv.setVisibility(View.VISIBLE);
                    mIot4GUseInfoTitleIv.setImageResource(R.mipmap.cloud_package_times_title);
                } else {
                    mIot4GUseInfoTitleTv.setTextColor(mContext.getResources().getColor(R.color.src_text_c64));
                    mIot4GUseInfoTitleTv.setText(SrcStringManager.SRC_cloud_storage);
                    mIot4GUseInfoTitleIv.setVisibility(View.GONE);
                }

                mIot4GUseInfoActionIv.setImageResource(R.mipmap.cloud_package_times_arrow);
                if (TextUtilsCompat.getLayoutDirectionFromLocale(Locale.getDefault()) == View.LAYOUT_DIRECTION_RTL) {
                    mIot4GUseInfoActionIv.setRotation(180f);
                    mIot4GUseInfoLayout.setBackgroundResource(R.mipmap.cloud_package_times_bg_rtl);
                } else {
                    mIot4GUseInfoLayout.setBackgroundResource(R.mipmap.cloud_package_times_bg);
                }
                mIot4GUseInfoActionTv.setVisibility(View.GONE);

                mIot4GUseInfoContentTv.setTextColor(mContext.getResources().getColor(R.color.src_text_c64));
                mIot4GUseInfoDeView.setBackgroundColor(Color.parseColor("#4D8E5019"));

                //云存横幅类型为1时显示免费套餐文案
                if(cloud.getCloudBannerType() == 1) {
                    mIot4GUseInfoContentTv.setText(SrcStringManager.SRC_devicelist_cloud_banner_free_plan);
                } else {
                    //轮播文案算法，取模
                    int cloudFirstIndex = (int) Math.max(0, CLOUD_TIPS_INDEX % CLOUD_TIPS_ARR.length);
                    mIot4GUseInfoContentTv.setText(CLOUD_TIPS_ARR[cloudFirstIndex]);
                }

                mIot4GUseInfoLayout.setVisibility(View.VISIBLE);
                isHasTimOfVis7d = true;
                timeOfService = 2;

                // Logs only while the exposure flag is armed, so rebinding an attached card does
                // not log again.
                uploadCloudBannerExposeLog();
            }
            // The AI banner shows only when neither the trial nor the cloud banner did; devices
            // that can buy a free trial get the free texts and their own exposure log.
            if (!isHasTimOfVis7d && cloud.shouldShowAIProBanner()) {
                if (LanguageUtil.isZh(mContext)) {
                    //修改设置默认没有文案
                    mIot4GUseInfoTitleTv.setText("");
                    mIot4GUseInfoTitleIv.setVisibility(View.VISIBLE);
                    mIot4GUseInfoTitleIv.setImageResource(R.mipmap.list_ai_title);
                } else {
                    mIot4GUseInfoTitleTv.setTextColor(Color.parseColor("#465DD2"));
                    mIot4GUseInfoTitleTv.setText(mContext.getString(R.string.devicelist_AI_banner_4));
                    mIot4GUseInfoTitleTv.setTypeface(null, Typeface.BOLD);
                    mIot4GUseInfoTitleIv.setVisibility(View.GONE);
                }

                mIot4GUseInfoActionIv.setImageResource(R.mipmap.list_ai_arrow);
                mIot4GUseInfoLayout.setBackgroundResource(R.mipmap.list_ai_bg);
                mIot4GUseInfoActionTv.setVisibility(View.GONE);

                mIot4GUseInfoContentTv.setTextColor(Color.parseColor("#465DD2"));
                mIot4GUseInfoDeView.setBackgroundColor(Color.parseColor("#4D465DD2"));

                if (wrapper.getAIHelper().canBuyExperienceAI()) {
                    int firstIndex = Math.max(0, AI_FREE_TIPS_INDEX % AI_FREE_TIPS_ARR.length);

                    mIot4GUseInfoContentTv.setText(AI_FREE_TIPS_ARR[firstIndex]);

                    uploadFreeAIBannerExposeLog(AI_FREE_TIPS_ARR[firstIndex]);
                }
                else {
                    //轮播文案算法，取模
                    int firstIndex = Math.max(0, AI_TIPS_INDEX % AI_TIPS_ARR.length);
                    mIot4GUseInfoContentTv.setText(AI_TIPS_ARR[firstIndex]);
                }

                mIot4GUseInfoLayout.setVisibility(View.VISIBLE);
                isHasTimOfVis7d = true;
                timeOfService = 3;

                uploadAiExposeLog();
            }

            // The call banner is the last choice and uses a fixed text.
            if (!isHasTimOfVis7d && cloud.shouldShowWechatCallBanner(mContext)) {
                //修改设置默认没有文案
                mIot4GUseInfoTitleTv.setText("");
                mIot4GUseInfoTitleIv.setVisibility(View.VISIBLE);
                mIot4GUseInfoTitleIv.setImageResource(R.mipmap.list_wechat_title);

                mIot4GUseInfoActionIv.setImageResource(R.mipmap.list_wechat_arrow);
                mIot4GUseInfoLayout.setBackgroundResource(R.mipmap.list_wechat_bg);
                mIot4GUseInfoActionTv.setVisibility(View.GONE);

                mIot4GUseInfoContentTv.setTextColor(Color.parseColor("#049288"));
                mIot4GUseInfoDeView.setBackgroundColor(Color.parseColor("#049288"));
                mIot4GUseInfoContentTv.setText("重要消息不要错过");
                mIot4GUseInfoLayout.setVisibility(View.VISIBLE);
                isHasTimOfVis7d = true;
                timeOfService = 4;

                uploadWechatCallExposeLog();
            }

            // With no banner the layout is hidden and kind 0 stored, so banner clicks do nothing.
            if (!isHasTimOfVis7d) {
                mIot4GUseInfoLayout.setVisibility(View.GONE);
                timeOfService = 0;
            }

            topBannerType = timeOfService;

        }

        /**
         * Reads the call device type from the last bound device and logs once per attach.
         */
        private void uploadWechatCallExposeLog() {
            if (shouldUploadWechatCallExposeLog) {
                int supportWechatCallDeviceType = currentItemBindDeviceWrapper.getWechatCall().getSupportWechatCallDeviceType();
                new NewAliStatLog(EventSourceDefine.WECHAT_CALL_BANNER_SHOW, "FrameLayout")
                        .putStatItem("button_name", 1)
                        .putStatItem("DeviceType", supportWechatCallDeviceType)
                        .upload();
                shouldUploadWechatCallExposeLog = false;
            }
        }

        /**
         * Click log for the call banner, with the same device type.
         */
        private void uploadClickWechatCall() {
            int supportWechatCallDeviceType = currentItemBindDeviceWrapper.getWechatCall().getSupportWechatCallDeviceType();
            new NewAliStatLog(EventSourceDefine.WECHAT_LOAD_BANNER, "FrameLayout")
                    .putStatItem("button_name", 1)
                    .putStatItem("DeviceType", supportWechatCallDeviceType)
                    .upload();
        }

        //上传ai曝光日志
        private void uploadAiExposeLog() {
            if (shouldUploadAIExposeLog) {
                new NewAliStatLog(EventSourceDefine.AI_ALERTS_BANNER_EXPOSURE, "FrameLayout")
                        .putStatMap(ReportSLSDeviceParamUtils.genDeviceParamMap(currentItemBindDeviceWrapper)).upload();
                shouldUploadAIExposeLog = false;
            }
        }

        //上传云存横幅曝光日志
        private void uploadCloudBannerExposeLog() {
            if (shouldUploadCloudBannerExposeLog) {
                Map<String, Object> paramMap = new HashMap<>();
                paramMap.put("module","FrameLayout");
                //埋点当前时间
                paramMap.put("load_time", DateUtil.getCurrentTimeInSec());
                //当前弹框类型 (1 免费套餐，2 轮播文案)
                paramMap.put("banner_type", currentItemBindDeviceWrapper.getCloud().getCloudBannerType() != 1 ? 2 : 1);
                //当前弹框文案
                paramMap.put("Msg", mIot4GUseInfoContentTv.getText());
                //上传日志
                currentItemBindDeviceWrapper.getCloud().uploadBannerExposeLog(paramMap);
                shouldUploadCloudBannerExposeLog = false;
            }
        }

        /**
         * A UID containing a dot is shown with an IP prefix, any other with an ID prefix. The
         * state text is written only when it changes, and then the state row is hidden for every
         * status; offline and unlisted states also get a red dot, and connecting clears the
         * flow-out tip.
         */
        protected void handleIdState(DeviceWrapper wrapper) {
            String uidText = "";
            boolean showIP = wrapper.getUID().contains(".");
            if (showIP) {
                uidText = "IP:" + wrapper.getUID();
            } else {
                uidText = "ID:" + wrapper.getUID();
            }
            if (!uidText.equals(mIdTv.getText().toString())) {
                mIdTv.setText(uidText);
            }


            int stateTextResId = wrapper.getConnectDescription();
            if (stateTextResId != 0 && !mContext.getString(stateTextResId).equals(mStateTv.getText().toString())) {
                mStateTv.setText(stateTextResId);

                if (wrapper.getConnectDescription() == SrcStringManager.SRC_myDevice_online) {
                    //在线不显示提示语
                    controlStateTv(View.GONE, wrapper.getUID());
                } else if (wrapper.getConnectDescription() == SrcStringManager.SRC_myDevice_connection) {
                    //连接中不显示提示语
                    controlStateTv(View.GONE, wrapper.getUID());
                    //连接中流出提示为空
                    initFlowOutTips("", View.GONE);
                } else if (wrapper.getConnectDescription() == SrcStringManager.SRC_devicelist_dormancy) {
                    controlStateTv(View.GONE, wrapper.getUID());
                } else if (wrapper.getConnectDescription() == SrcStringManager.SRC_devicelist_wrong_user_name_password) {
                    controlStateTv(View.GONE, wrapper.getUID());
                } else {
                    Drawable drawable = ResourcesCompat.getDrawable(mContext.getResources(), R.drawable.circle_state_red_dot, null);
                    mStateTv.setCompoundDrawablesRelativeWithIntrinsicBounds(drawable, null, null, null);
                    controlStateTv(View.GONE, wrapper.getUID());
                }
            }
        }

        /**
         * Builds the bottom menu. Message and playback are always counted, while cloud, LTE cloud
         * playback, AI and settings add to menuCount, which sets the badge width at the end.
         * Badges show expired for an expiry day count of 1 to 15, or not activated during the
         * 7-day window; each shown badge is logged once per change of tag.
         */
        protected void handleMenu(DeviceWrapper wrapper) {
            boolean enableCloudForLteDev = JAODMManager.mJAODMManager.getJaMe().isDeviceListCardLteShowCloud();
            LTEAPI lte = wrapper.getLTE();

            // 展示普通的云存入口
            boolean showCloudTip;
            // True within 7 days of the stored update time; not-activated badges only show inside
            // that window.
            boolean in7Days450 = System.currentTimeMillis() - HabitCache.get450UpdateTime() < 7 * 24 * 60 * 60 * 1000L;
            // 支持云存套餐的4G设备可购买云存
            boolean lteSupportCloud = wrapper.getCloud().isSupport() &&
                    HabitCache.enableCloudStore() &&
                    LteDevCloudHelper.getInstance().isAllowBuyCloud(wrapper);
            JALog.d("X35DeviceListAdapter", () -> wrapper.getUID() + ": lteSupportCloud: " + lteSupportCloud);

            {
                boolean apSupport = lte.isSupport();
                // The cloud entry needs cloud or LTE support, cloud store or 4G mode enabled, not
                // a shared device without LTE that may not buy cloud, and none of the isTutkDev,
                // isTemporaryDev or isIPDDNSDev checks.
                if ((wrapper.getCloud().isSupport() || apSupport) &&
                    (HabitCache.enableCloudStore() || HabitCache.getIOT4G() != 0) &&
                    !(wrapper.isFromShare() && !apSupport && !wrapper.shareDeviceSupportBuyCloudService()) &&
                    !wrapper.isTutkDev() && !wrapper.isTemporaryDev() &&
                    !wrapper.isIPDDNSDev()) {
                    // 云存储
                    showCloudTip = true;
                } else {
                    showCloudTip = false;
                }
            }

            String cloudTagType = "无标签";
            String lteCloudTagType = "无标签";
            int menuCount = 2;  // 菜单项至少包括消息和播放

            boolean cloudSupportChargeByLte = false;
            int cloudVisibility = View.GONE;
            if (showCloudTip) {
                int cloudTextSRCID = SrcStringManager.SRC_preset_storage_simplify;
                int resId = R.mipmap.card_icon_cloud_storage;
                // 设备卡片上云存储菜单项的文案和云存回放一致
                if (enableCloudForLteDev) {
                    cloudTextSRCID = R.string.video_Cloud_Playback;
                }
                // In 4G mode, an LTE device's entry becomes the recharge entry with the 4G icon.
                if (lte.isSupport() &&
                        HabitCache.getIOT4G() == 1) {
                    // 4G机模式时展示4G套餐续费入口
                    cloudTextSRCID = SrcStringManager.SRC_devicelist_recharge;
                    resId = R.mipmap.list_ic_4g;
                    cloudSupportChargeByLte = true;
                }

                if (lteSupportCloud) {
                    // 埋点上报
                    uploadCloudLogger(wrapper);
                }

                // The icon's resource id is kept in the tag; the drawable is set only when it
                // changes, and getTagType reads it.
                Integer currentTag = (Integer) mCloudTv.getTag();
                if (currentTag == null || currentTag != resId) {
                    mCloudTv.setTag(resId);
                    Drawable drawable = ResourcesCompat.getDrawable(mContext.getResources(), resId, null);
                    mCloudTv.setCompoundDrawablesRelativeWithIntrinsicBounds(null, drawable, null, null);
                }

                if (!mContext.getString(cloudTextSRCID).equals(mCloudTv.getText().toString())) {
                    mCloudTv.setText(cloudTextSRCID);
                }
                // In the isLieJuStyle configuration the cloud entry is hidden unless it is the
                // recharge entry.
                cloudVisibility = JAODMManager.mJAODMManager.getJaMe().isLieJuStyle() && !cloudSupportChargeByLte
                        ? View.GONE : View.VISIBLE;
                int cloudExpireDay = wrapper.getCloud().getExpireDay(0);
                JALog.d("X35DeviceListAdapter", () -> wrapper.getUID() + ": cloudExpireDays:" + cloudExpireDay);
                // LTE devices that may buy cloud and are in recharge mode get a separate cloud
                // playback entry with its own badge: NEW for 7 days after the new-tip time until
                // this device's tip is clicked, then expired, then nothing if bought or outside
                // the window, else not activated.
                if (lteSupportCloud && cloudSupportChargeByLte) {
                    // 设备卡片上云存储菜单项的文案和云存回放一致
                    if (enableCloudForLteDev) {
                        mLteCloudPlaybackTv.setText(R.string.video_Cloud_Playback);
                    }

                    mLteCloudPlaybackFl.setVisibility(View.VISIBLE);
                    boolean showLteCloudNewTip =
                            (System.currentTimeMillis() - HabitCache.getLteCloudNewTipShowTime() < 7 * 24 * 60 * 60 * 1000L)
                            && !HabitCache.isLteCloudNewTipClicked(wrapper.getUID());

                    mLteCloudTagTv.setTag(null);
                    if (showLteCloudNewTip) {
                        mLteCloudTagTv.setText("NEW");
                        mLteCloudTagTv.setVisibility(View.VISIBLE);
                        lteCloudTagType = "NEW";
                        mLteCloudTagTv.setTag(lteCloudTagType);
                    } else if (cloudExpireDay > 0 && cloudExpireDay <= 15) {
                        mLteCloudTagTv.setText(R.string.expired);
                        mLteCloudTagTv.setVisibility(View.VISIBLE);
                        lteCloudTagType = "已过期";
                        mLteCloudTagTv.setTag(lteCloudTagType);
                    } else if (wrapper.getCloud().hasBought(0) || !in7Days450) {
                        mLteCloudTagTv.setVisibility(View.GONE);
                    } else {
                        mLteCloudTagTv.setText(R.string.Nonactivated);
                        mLteCloudTagTv.setVisibility(View.VISIBLE);
                        lteCloudTagType = "未开通";
                        mLteCloudTagTv.setTag(lteCloudTagType);
                    }

                    String finalLteCloudTagType = lteCloudTagType;
                    JALog.d("X35DeviceListAdapter", () -> wrapper.getUID() + ": cloudTagType:" + finalLteCloudTagType);
                    uploadCloudShowLog(wrapper, lteCloudTagType);

                    menuCount++;
                } else {
                    mLteCloudPlaybackFl.setVisibility(View.GONE);
                }

                // The plain cloud badge follows the same rules without NEW, and only while the
                // entry is visible and is not the recharge entry.
                if (cloudVisibility == View.VISIBLE && !cloudSupportChargeByLte) {
                    if (cloudExpireDay > 0 && cloudExpireDay <= 15) {
                        mCloudTipTv.setText(R.string.expired);
                        mCloudTipTv.setVisibility(View.VISIBLE);
                        cloudTagType = "已过期";
                        mCloudTipTv.setTag(cloudTagType);
                    } else if (wrapper.getCloud().hasBought(0) || !in7Days450) {
                        mCloudTipTv.setVisibility(View.GONE);
                    } else {
                        mCloudTipTv.setText(R.string.Nonactivated);
                        mCloudTipTv.setVisibility(View.VISIBLE);
                        cloudTagType = "未开通";
                        mCloudTipTv.setTag(cloudTagType);
                    }

                    String finalTagType = cloudTagType;
                    JALog.d("X35DeviceListAdapter", () -> wrapper.getUID() + ": tagType:" + finalTagType);

                    uploadCloudShowLog(wrapper, cloudTagType);
                } else {
                    mCloudTipTv.setVisibility(View.GONE);
                }

            }

            // AI告警相关
            // AI套餐状态
            AIPackageServiceStatus aiServiceStatus = wrapper.getAIHelper().getAISimpleState(0);
            // AI shows when the device supports buying AI, unless it has both the recharge entry
            // and the LTE cloud playback entry.
            boolean supportBuyAI = aiServiceStatus != null && aiServiceStatus != AIPackageServiceStatus.NOT_SUPPORTED;
            boolean lteSupportCharge = cloudSupportChargeByLte;
            JALog.d("X35DeviceListAdapter", () -> wrapper.getUID() + ": supportBuyAI=" + supportBuyAI + " supportCharge=" + lteSupportCharge);
            if (supportBuyAI && (!lteSupportCharge || !lteSupportCloud)) {
                mAiLayout.setVisibility(View.VISIBLE);
                menuCount++;
            } else {
                mAiLayout.setVisibility(View.GONE);
            }
            // The AI badge tag is cleared first so a click reads no stale tag. Expired wins over
            // not activated, which needs the NOT_ACTIVATED status inside the 7-day window.
            String aiTagType = "未开通";
            mAiTag.setTag(null);
            if (mAiLayout.getVisibility() == View.VISIBLE) {
                // AI
                int aiExpiredDay = wrapper.getAIHelper().getPackageExpiredDay(0);
                JALog.d("X35DeviceListAdapter", () -> wrapper.getUID() + ": aiExpiredDay:" + aiExpiredDay);
                if (aiExpiredDay > 0 && aiExpiredDay <= 15) {
                    mAiTag.setText(R.string.expired);
                    mAiTag.setVisibility(View.VISIBLE);
                    aiTagType = "已过期";
                    mAiTag.setTag(aiTagType);
                } else {
                    JALog.d("X35DeviceListAdapter", () -> wrapper.getUID() + ": aiServiceStatus=" + aiServiceStatus + ", in7Days=" + in7Days450);
                    if (aiServiceStatus == AIPackageServiceStatus.NOT_ACTIVATED && in7Days450) {
                        mAiTag.setText(R.string.Nonactivated);
                        mAiTag.setVisibility(View.VISIBLE);
                        aiTagType = "未开通";
                        mAiTag.setTag(aiTagType);
                    } else {
                        mAiTag.setVisibility(View.GONE);
                        aiTagType = "无标签";
                    }
                }

                // 上报显示情况
                uploadAiShowLog(wrapper, aiTagType);
            }

            if (cloudVisibility == View.VISIBLE) {
                menuCount++;
            }

            if (mCloudLayout.getVisibility() != cloudVisibility) {
                mCloudLayout.setVisibility(cloudVisibility);
            }

            // A visible cloud entry is always enabled and fully opaque.
            if (cloudVisibility == View.VISIBLE) {
                if (!mCloudLayout.isEnabled()) {
                    mCloudLayout.setEnabled(true);
                }
                if (mCloudLayout.getAlpha() != 1) {
                    mCloudLayout.setAlpha(1f);
                }
            }

            if (mMessageTv.getVisibility() != View.VISIBLE) {
                mMessageTv.setVisibility(View.VISIBLE);
            }
            boolean enableMessageEntrance;
            float messageAlpha = 1.0f;
            if (wrapper.isTemporaryDev() || wrapper.isIPDDNSDev() || wrapper.isTutkDev()) {
                // 临时设备、IPDDNS设备和TUTK设备不提供消息入口
                enableMessageEntrance = false;
                messageAlpha = 0.5f;
            } else {
                enableMessageEntrance = true;
            }
            // 一卡通限速的设备保持消息入口可用
            if (lte.isPreSpeedLimited()) {
                enableMessageEntrance = true;
                messageAlpha = 1.0f;
            }
            // Enabled state and alpha are each written only when they change.
            if (mMessageTv.isEnabled() != enableMessageEntrance) {
                mMessageTv.setEnabled(enableMessageEntrance);
            }
            if (mMessageTv.getAlpha() != messageAlpha) {
                mMessageTv.setAlpha(messageAlpha);
            }

            boolean alarmToggleOn = true;
            // 单通道设备根据告警开关状态来决定消息图标
            if (wrapper.getChannelCount() == 1) {
                // Same rules as the arm state in handleTitle.
                final Options options = wrapper.getDevice().getOptions();
                if (options.isGot()) {
                    if (options.getAlarmEnableV2() != null) {
                        alarmToggleOn = Opt.ofNullable(options.getAlarmEnableV2()).orElse(false);
                    } else {
                        alarmToggleOn = Opt.ofNullable(options.isMotionEnabled(false)).orElse(false);
                    }
                    if (alarmToggleOn) {
                        alarmToggleOn = Opt.ofNullable(options.isPushEnabled(false)).orElse(false);
                    }
                    if (wrapper.isBatteryDev()) {
                        // 电池设备以智能侦测开关为准，未获取到该开关时用移动侦测开关
                        if (options.isSmartDetectEnable() != null) {
                            alarmToggleOn = Opt.ofNullable(options.isSmartDetectEnable()).orElse(false);
                        } else {
                            alarmToggleOn = Opt.ofNullable(options.isMotionEnabled(false)).orElse(false);
                        }
                    }
                }
            }

            Integer messageIcon = (Integer) mMessageTv.getTag();
            Boolean saveToggle = (Boolean) mMessageTv.getTag(R.id.alarm_toggle_status);
            // 避免重复设置
            if (messageIcon == null || saveToggle == null ||
                    wrapper.getAlarm().getUnreadCount() != messageIcon || saveToggle != alarmToggleOn) {
                mMessageTv.setTag(wrapper.getAlarm().getUnreadCount());
                mMessageTv.setTag(R.id.alarm_toggle_status, alarmToggleOn);
                Drawable drawable;
                // 设置未读数
                if (wrapper.getAlarm().getUnreadCount() > 0) {
                    UnreadDrawable unreadDrawable = new UnreadDrawable(mContext,
                            alarmToggleOn ? R.mipmap.card_icon_alarm : R.mipmap.bottom_icon_news);
                    drawable = unreadDrawable;
                    unreadDrawable.setCircleColor(mContext.getResources().getColor(R.color.src_text_c56));
                    unreadDrawable.setCircleMarginLeft(DisplayUtil.dp2px(mContext, 10));
                    unreadDrawable.setCircleMarginBottom(DisplayUtil.dp2px(mContext, 10));
                } else {
                    drawable = ResourcesCompat.getDrawable(mContext.getResources(), alarmToggleOn ? R.mipmap.card_icon_alarm : R.mipmap.bottom_icon_news, null);
                }
                mMessageTv.setCompoundDrawablesRelativeWithIntrinsicBounds(null, drawable, null, null);
            }

            // 云存回放入口或其他图标显示时隐藏分享入口
            boolean replayVisible = !enableCloudForLteDev &&
                    mLteCloudPlaybackFl.getVisibility() == View.VISIBLE;
            boolean armVisible = itemArmFl != null && itemArmFl.getVisibility() == View.VISIBLE;

            int shareVisibility = View.GONE;
            // A shared or temporary device, an LTE playback entry outside the cloud-playback
            // setting, any other title icon, or the arm button hides the share icon; hiding it
            // also hides the tip bubble.
            if (wrapper.isFromShare() ||
                    wrapper.isTemporaryDev() ||
                    replayVisible ||
                    mBatteryView.getVisibility() == View.VISIBLE ||
                    mServiceIv.getVisibility() == View.VISIBLE ||
                    mCloudVideoTv.getVisibility() == View.VISIBLE ||
                    mApIv.getVisibility() == View.VISIBLE ||
                    armVisible) {
                shareVisibility = View.GONE;
            } else {
                shareVisibility = View.VISIBLE;
            }

            if (mShareIv.getVisibility() != shareVisibility) {
                mShareIv.setVisibility(shareVisibility);
                if (shareVisibility != View.VISIBLE && shareTipBubbleTv != null) {
                    shareTipBubbleTv.setVisibility(View.GONE);
                    shareTipStatus = "无";
                }
            }
            if (shareVisibility == View.VISIBLE) {
                // 本地模式、多通道设备、分享设备、TUTK设备和临时设备不可分享
                boolean enableShareEntrance;
                if (OpenAPIManager.getInstance().isLocalMode() ||
                        wrapper.getPort() >= 0 ||
                        wrapper.isFromShare() ||
                        wrapper.isTutkDev() ||
                        wrapper.isTemporaryDev()) {
                    enableShareEntrance = false;
                } else {
                    enableShareEntrance = true;
                }

                float shareAlpha;
                if (enableShareEntrance) {
                    shareAlpha = 1.0f;
                } else {
                    shareAlpha = 0.5f;
                }

                if (mShareIv.isEnabled() != enableShareEntrance) {
                    mShareIv.setEnabled(enableShareEntrance);
                }
                if (mShareIv.getAlpha() != shareAlpha) {
                    mShareIv.setAlpha(shareAlpha);
                }

                showShareTipIfNeed(wrapper);
            }

            boolean enablePlaybackEntrance = true;
            float playbackAlpha = 1.0f;
            // Without cloud support, playback is dimmed and disabled while offline or connecting;
            // with cloud it stays enabled here.
            if (!wrapper.getCloud().isSupport()) {
                if (wrapper.getConnectDescription() == SrcStringManager.SRC_myDevice_offline ||
                        wrapper.getConnectDescription() == SrcStringManager.SRC_myDevice_connection) {
                    enablePlaybackEntrance = false;
                    playbackAlpha = 0.5f;
                }
            }

            if (mPlaybackTv.isEnabled() != enablePlaybackEntrance) {
                mPlaybackTv.setEnabled(enablePlaybackEntrance);
            }
            if (mPlaybackTv.getAlpha() != playbackAlpha) {
                mPlaybackTv.setAlpha(playbackAlpha);
            }

            if (mSettingTv != null) {
                // Settings show only in the isLieJuStyle configuration and when
                // getShare().isAllow(8) holds.
                if (JAODMManager.mJAODMManager.getJaMe().isLieJuStyle() && wrapper.getShare().isAllow(8)) {
                    mSettingTv.setVisibility(View.VISIBLE);
                    menuCount++;
                } else {
                    mSettingTv.setVisibility(View.GONE);
                }
            }

            int finalMenuCount = menuCount;
            // 设备离线且4G卡受限或异常时，回放入口置灰不可点击
            if (wrapper.getConnectDescription() == SrcStringManager.SRC_myDevice_offline &&
                    (lte.isLimitByUsingOtherCard() || lte.isCardStateException())) {
                mPlaybackTv.setAlpha(0.5f);
                mPlaybackTv.setEnabled(false);
            }

            JALog.d("X35DeviceListAdapter", () -> wrapper.getUID() + ": menuCount:" + finalMenuCount);
            // 根据菜单项数量调整标签最大宽度
            int maxEmsSize = (int) DisplayUtil.dp2px(mContext, 65);
            if (finalMenuCount == 4) {
                maxEmsSize = (int) DisplayUtil.dp2px(mContext, 82);
            } else if (finalMenuCount <= 3) {
                maxEmsSize = (int) DisplayUtil.dp2px(mContext, 100);
            }

            mAiTag.setMaxWidth(maxEmsSize);
            mCloudTipTv.setMaxWidth(maxEmsSize);
            mLteCloudTagTv.setMaxWidth(maxEmsSize);
        }

        /**
         * Logs only when this UID's tag type differs from the last one logged, so scrolling does
         * not repeat it; the map lives on the adapter.
         */
        private void uploadAiShowLog(DeviceWrapper wrapper, String tagType) {
            // 对于同一个tag类型，忽略多余上报
            String previousTagType = mAiShowLogMap.get(wrapper.getUID());
            if (tagType != null && tagType.equals(previousTagType)) {
                return;
            }

            new NewAliStatLog(
                    EventSourceDefine.EQUIPMENTCARD_SHOW_AIALARM,
                    FrameLayout.class.getSimpleName())
                    .putStatItem("TagType", tagType)
                    .upload();
            // 更新map
            if (tagType != null) {
                mAiShowLogMap.put(wrapper.getUID(), tagType);
            }
        }

        private void uploadCloudShowLog(DeviceWrapper wrapper, String tagType) {
            // 对于同一个tag类型,忽略多余上报
            String previousTagType = mCloudShowLogMap.get(wrapper.getUID());
            if (tagType != null && tagType.equals(previousTagType)) {
                return;
            }

            new NewAliStatLog(
                    EventSourceDefine.EQUIPMENTCARD_SHOW_CLOUDSTORAGE,
                    FrameLayout.class.getSimpleName())
                    .putStatItem("TagType", tagType)
                    .upload();
            // 更新map
            if (tagType != null) {
                mCloudShowLogMap.put(wrapper.getUID(), tagType);
            }
        }

        /**
         * Runs only for devices whose share list is loaded with no accepted share. A click on the
         * same GMT day or within 48 hours holds the tip back. Otherwise days count from a stored
         * anchor, first set to the device's add time or now: day 0 shows the bubble, days 1 to 13
         * a red dot, later nothing. An anchor 3 days old with no recent click gives a red dot.
         */
        private void showShareTipIfNeed(DeviceWrapper wrapper) {
            // The plain icon is set first, which removes any red dot from an earlier bind.
            mShareIv.setImageResource(R.mipmap.devicelist_ic_share);
            if (deviceNotShareSucceed(wrapper)) {
                shareTipStatus = "无";
                String deviceUid = wrapper.getUID();
                long currentTime = System.currentTimeMillis();
                long lastClickTime = HabitCache.getShareTipLastClickTime(deviceUid);
                if (lastClickTime > 0) {
                    if (DateUtil.isTheSameDay(currentTime, lastClickTime, "GMT")) {
                        uploadShareTipLoadLog();
                        return;
                    }
                    if (currentTime - lastClickTime < 48 * 60 * 60 * 1000L) {
                        uploadShareTipLoadLog();
                        return;
                    }
                }
                long anchorTime = HabitCache.getShareTipAnchorTime(deviceUid);
                if (anchorTime == 0) {
                    anchorTime = HabitCache.getDeviceAddTime(deviceUid, 0L);
                    anchorTime = anchorTime > 0 ? anchorTime : currentTime;
                    HabitCache.saveShareTipAnchorTime(deviceUid, anchorTime);
                }

                int dayDiff = (int) ((currentTime - anchorTime) / (24 * 60 * 60 * 1000L));
                if (dayDiff == 0) {
                    shareTipStatus = "气泡";
                    showShareTipBubble();
                } else if (dayDiff >= 1 && dayDiff < 14) {
                    shareTipStatus = "红点";
                    showShareTipRedDot();
                }
                uploadShareTipLoadLog();
            }
        }

        private void uploadShareTipLoadLog() {
            new NewAliStatLog(EventSourceDefine.DEVICE_LIST_CARD_SHOW_SHARE, FrameLayout.class.getSimpleName())
                    .putStatItem("type", shareTipStatus)
                    .putStatMap(ReportSLSDeviceParamUtils.genDeviceParamMap(currentItemBindDeviceWrapper))
                    .upload();
        }

        /**
         * True only when the share list is known and has no entry with confirm status 1; the
         * result is also stored per UID. An unknown list returns false, so no tip shows until it
         * loads.
         */
        private boolean deviceNotShareSucceed(DeviceWrapper deviceWrapper) {
            MineDeviceAllShareInfo mineDevAllShareInfo = deviceShareViewModelViewModel.getMineDeviceInfoByDev_id(deviceWrapper.getInfo().getDevice_id());
            if (mineDevAllShareInfo != null && mineDevAllShareInfo.getDeviceShareInfoList() != null) {
                for (MineDeviceShareInfo mineDeviceInfo : mineDevAllShareInfo.getDeviceShareInfoList()) {
                    if (mineDeviceInfo.getConfirmStatus() == 1) {
                        HabitCache.setDeviceSuccessfullyShared(deviceWrapper.getUID(), true);
                        return false;
                    }
                }
                HabitCache.setDeviceSuccessfullyShared(deviceWrapper.getUID(), false);
                return true;
            }
            return false;
        }

        private void showShareTipBubble() {
            if (mShareIv != null && shareTipBubbleTv != null) {
                if (mShareIv.getVisibility() == View.VISIBLE) {
                    shareTipBubbleTv.setVisibility(View.VISIBLE);
                    if (TextUtilsCompat.getLayoutDirectionFromLocale(Locale.getDefault()) == ViewCompat.LAYOUT_DIRECTION_RTL) {
                        // 如果是从右到左
                        shareTipBubbleTv.setBackgroundResource(R.drawable.share_img_prompt_text_bg_en);
                    } else {
                        shareTipBubbleTv.setBackgroundResource(R.drawable.share_img_prompt_text_bg);
                    }
                }
            }
        }

        private void showShareTipRedDot() {
            shareTipBubbleTv.setVisibility(View.GONE);
            if (mShareIv != null && mShareIv.getVisibility() == View.VISIBLE) {
                UnreadDrawable shareDrawable = new UnreadDrawable(mContext, R.mipmap.devicelist_ic_share);
                shareDrawable.setCircleColor(mContext.getResources().getColor(R.color.src_text_c56));
                shareDrawable.setCircleMarginLeft(DisplayUtil.dp2px(mContext, 10));
                shareDrawable.setCircleMarginBottom(DisplayUtil.dp2px(mContext, 10));
                mShareIv.setImageDrawable(shareDrawable);
            }
        }

        /**
         * Sends the LTE cloud logs once per device object, using a flag stored on the wrapper.
         */
        private void uploadCloudLogger(DeviceWrapper deviceWrapper) {
            if (!deviceWrapper.hasUpLoadListCaredLteCloudLogger()) {
                DeviceListShowCloudLogger sysLogger = new DeviceListShowCloudLogger();
                sysLogger.deviceId(deviceWrapper.getUID());
                sysLogger.channelCnt(deviceWrapper.getChannelCount());
                sysLogger.deviceNetType(deviceWrapper.getLTE().isSupport() ? "4G" : "Wi-Fi");
                sysLogger.model(deviceWrapper.getModel());
                sysLogger.deviceType(deviceWrapper.getDeviceTypeName());
                sysLogger.upload();
                NewAliStatLog appLogger = new NewAliStatLog(EventSourceDefine.LOG_SOURCE_LIST_CLOUD_ICON,
                        "ImageView", "appActivation");
                appLogger.putStatItem("DeviceID", deviceWrapper.getUID())
                        .putStatItem("ChannelCnt", deviceWrapper.getChannelCount())
                        .putStatItem("DeviceNetType", deviceWrapper.getLTE().isSupport() ? "4G" : "Wi-Fi")
                        .putStatItem("Model", deviceWrapper.getModel())
                        .putStatItem("DeviceType", deviceWrapper.getDeviceTypeName())
                        .putStatMap(ReportSLSDeviceParamUtils.genDeviceParamMap(deviceWrapper));
                appLogger.upload();
                deviceWrapper.setHasUpLoadListCaredLteCloudLogger(true);
            }
        }

        /**
         * Decides the play icon, the overlays in mDynamicFl and their background. Online, dormant
         * and connecting devices show play unless binocular or a battery doorbell. Offline devices
         * get an event overlay chosen from the LTE state, wrong password gets a password overlay,
         * and online LTE devices may get flow and warning overlays and the set-password prompt. At
         * the end unused overlays are removed and the frame's background and alpha animate to
         * their targets over 1500 ms.
         */
        protected void handlePlayOrOtherStatus(DeviceWrapper deviceWrapper) {
            int statusIconId = R.mipmap.card_icon_dev_offline;

            int connectDescriptionStringId = deviceWrapper.getConnectDescription();

            LTEAPI lte = deviceWrapper.getLTE();

            int playIvShowState = View.GONE;
            shouldShowLTETopRightLayout = false;

            shouldShowLTELayout = false;
            // Non-LTE devices hide the LTE overlays up front; LTE devices hide them at the end
            // unless a handler asked to show them.
            if (!lte.isSupport()) {
                // 如果不支持4G，则尝试隐藏4G首页布局
                hideLTEFlowLayout();
                hide4GTopRightLayout();
            }
            int onTrialCode = IOTOnTrialBeanHelper.overOnTrialStatus(deviceWrapper);
            boolean isOnTrial = onTrialCode != 0;
            if (!deviceWrapper.isGroup() && lte.isSupport()) {
                IOTOnTrialTipsTool.OnTrialCacheBean bean = IOTOnTrialBeanHelper.getCacheBean(deviceWrapper);
                String networkV2 = deviceWrapper.tryGetDeviceCurNetWorkV2();
                JALog.i("X35DeviceListAdapter", "handlePlayOrOtherStatus: " + deviceWrapper.getUID()
                        + ", " + lte.isSupport() + ", " + lte.getPackageType() + ", " + isOnTrial + ", " + networkV2 + ", \n"
                        + JsonUtils.toJson(bean));
            }
            if (SrcStringManager.SRC_myDevice_online == connectDescriptionStringId
                    || SrcStringManager.SRC_devicelist_dormancy == connectDescriptionStringId
                    || SrcStringManager.SRC_myDevice_connection == connectDescriptionStringId) {
                if (!deviceWrapper.isBinocularDevice() && !deviceWrapper.isBatteryDualDoorBellDev()
                        //电池门铃界面特殊处理
                        && !deviceWrapper.isBatterySingleDoorBellDev()) {
                    playIvShowState = View.VISIBLE;
                }
            }

            // These three run for every status and register their own overlay ids.
            handleCloudStatusLayout(deviceWrapper, connectDescriptionStringId);
            handleUnKnowLteCardLayout(deviceWrapper, connectDescriptionStringId);
            handleTfCardLayout(deviceWrapper, connectDescriptionStringId);

            // A non-null result is View.GONE, whose value is 8, and hides the play icon.
            Integer videoServiceResponse = handleVideoServiceLayout(deviceWrapper, connectDescriptionStringId);
            if (videoServiceResponse != null) {
                playIvShowState = videoServiceResponse;
            }

            int bgFinalAlpha;
            if (SrcStringManager.SRC_myDevice_offline == connectDescriptionStringId) {
                int notifyTextId = SrcStringManager.SRC_devicelist_Device_offline_1;
                int notifyButtonDescId = SrcStringManager.SRC_devicesetting_see_details;
                int notifyButtonActionType = 4;

                int tipTextId = -1;
                int tipIconId = -1;
                int tipButtonDescId = -1;

                int tempIndex = -1;

                int tempFromType = -1;
                // The offline cases are checked in order and the first match wins: trial over,
                // locked card, card exception, recharged sp channel 8 waiting for a reboot, forced
                // offline by a traffic limit, expired package, and no flow. A card used elsewhere
                // replaces all of them with 'not supported'.
                if (!lte.isLimitByUsingOtherCard()) {
                    if (isOnTrial) {
                        // 试用剩余 0 天
                        controlStateTv(View.GONE, deviceWrapper.getUID());
                        if (lte.canRecharge()) {
                            statusIconId = -1;

                            notifyTextId = SrcStringManager.SRC_devicelist_4G_trial_package_exhaust;

                            notifyButtonDescId = SrcStringManager.SRC_devicelist_recharge_now;
                            notifyButtonActionType = 43;

                            // An over-trial code of 2 passes 3 as the event parameter.
                            if (2 == onTrialCode) {
                                tempIndex = 3;
                            }
                        } else {
                            statusIconId = R.mipmap.card_icon_lock_card;
                            notifyTextId = SrcStringManager.SRC_devicelist_Trial_package_exhausted;
                            notifyButtonDescId = SrcStringManager.SRC_devicesetting_see_details;
                            notifyButtonActionType = 44;
                        }
                        playIvShowState = View.GONE;
                    } else if (lte.isLockCard()) {
                        statusIconId = R.mipmap.card_icon_lock_card;
                        notifyTextId = SrcStringManager.SRC_devicesetting_lock_card;
                        controlStateTv(View.VISIBLE, deviceWrapper.getUID());
                    } else if (lte.isCardStateException()) {
                        statusIconId = R.mipmap.card_icon_lock_card;
                        notifyTextId = SrcStringManager.SRC_devicelist_Card_status_abnormal_4G;
                        controlStateTv(View.VISIBLE, deviceWrapper.getUID());
                    } else if (8 == lte.getSpChannel() && lte.hasValidPackageBoughtByTime()) {
                        statusIconId = -1;

                        notifyTextId = SrcStringManager.SRC_devicelist_4G_recharge_successful_reboot_1;
                        tipTextId = SrcStringManager.SRC_devicelist_4G_recharge_successful_reboot_2;
                        tipButtonDescId = SrcStringManager.SRC_devicesetting_refresh;
                        tipIconId = R.mipmap.devicelist_ic_card_refre;
                        // BLE-configurable devices get a reboot button (action 35), others a
                        // how-to-reboot button (36); the second button is a refresh with action
                        // 42.
                        if (deviceWrapper.isSupportBLEConfig()) {
                            notifyButtonDescId = SrcStringManager.SRC_devicesetting_reboot_device;
                            notifyButtonActionType = 35;
                        } else {
                            notifyButtonDescId = SrcStringManager.SRC_devicelist_4G_recharge_successful_how_reboot;
                            notifyButtonActionType = 36;
                        }
                        tempFromType = 42;
                    } else if (deviceWrapper.isForceOffline()
                            && lte.isLimitTraffic() != null && lte.isLimitTraffic()) {
                        statusIconId = -1;
                        notifyTextId = R.string.device_data_exhausted_recharge_active;

                        notifyButtonDescId = R.string.devicelist_keep_life_go_recharge;
                        notifyButtonActionType = 15;

                        uploadDataLimitLogger(deviceWrapper, null);
                    } else if (lte.getFlowStopTime() > 0 && lte.isExpired() && (!lte.isNoFlow() || TextUtils.isEmpty(obtainPhoneNumber(deviceWrapper)))) {
                        statusIconId = R.mipmap.card_icon_lock_card;
                        notifyTextId = SrcStringManager.SRC_devicesetting_4G_card_package_expired;
                        controlStateTv(View.VISIBLE, deviceWrapper.getUID());

                        notifyButtonActionType = 24;
                        tempIndex = 1;
                    } else if (lte.isNoFlow()) {
                        notifyTextId = SrcStringManager.SRC_devicesetting_no_traffic;
                        if (TextUtils.isEmpty(obtainPhoneNumber(deviceWrapper))) {
                            statusIconId = R.mipmap.card_icon_lock_card;
                        }
                        controlStateTv(View.VISIBLE, deviceWrapper.getUID());

                        tempIndex = 2;
                    }
                } else {
                    statusIconId = R.mipmap.card_icon_lock_card;
                    notifyTextId = SrcStringManager.SRC_devicelist_not_supported;
                }

                // The generic offline text gets the offline help button instead of the details
                // button.
                handleCommonEventLayout(deviceWrapper, statusIconId, notifyTextId, tipTextId,
                        notifyTextId == SrcStringManager.SRC_devicelist_Device_offline_1 ?
                                SrcStringManager.SRC_devicelist_Offline_help_view : notifyButtonDescId,
                        notifyButtonActionType, tempIndex, tipButtonDescId, tempFromType,
                        tipIconId, true);
                // Offline overlays get a full background.
                bgFinalAlpha = 255;
            } else if (SrcStringManager.SRC_devicelist_wrong_user_name_password == deviceWrapper.getConnectDescription()) {
                // Devices where isMonopolyDevice is true get a lock icon and a details text
                // without buttons; others get a re-enter password prompt whose button sends action
                // 1.
                int notifyIconId = deviceWrapper.isMonopolyDevice() ? R.mipmap.card_icon_lock
                        : -1;
                int notifyTextId = deviceWrapper.isMonopolyDevice() ? SrcStringManager.SRC_devicelist_wrong_user_name_password
                        : SrcStringManager.SRC_preview_password_wrong_enter_correct;

                int notifyButtonDescId = deviceWrapper.isMonopolyDevice() ? SrcStringManager.SRC_devicesetting_see_details
                        : SrcStringManager.SRC_login_wrong_password_enter_again;

                handleCommonEventLayout(deviceWrapper, notifyIconId, notifyTextId, -1, notifyButtonDescId,
                        1, -1, -1, -1, -1, !deviceWrapper.isMonopolyDevice());
                bgFinalAlpha = 255;
            } else if (SrcStringManager.SRC_myDevice_online == connectDescriptionStringId) {
                // Flow checks need known usage and a positive total. A left flow of exactly 0.01
                // with zero used and unused flow and a 0.01 total is treated as 0.
                if ((lte.getUsedFlow() >= 0) && (lte.getAllFlow() > 0)) {
                    float leftFlow = lte.getLeftFlow();
                    if (leftFlow == 0.01F && lte.getUsedFlow() == 0.0F && lte.getUnUsedFlow() == 0.0F &&
                            lte.getAllFlow() == 0.01F) {
                        leftFlow = 0F;
                    }
                    // Limited packages outside the isLYSStyle configuration show 'out of traffic'
                    // at 0 or less, plus the no-flow warning while not expired, and the
                    // low-traffic tip at 300 or less when the total is known; 250 left shows the
                    // low-traffic tip.
                    if (!lte.lifeTimePackage() && !lte.isUnlimited()
                            && !JAODMManager.mJAODMManager.getJaMe().isLYSStyle()) {
                        if (leftFlow <= 0) {
                            mShowLayout.add(R.id.flow_tv);
                            handleLTEFlowLayout(SrcStringManager.SRC_devicelist_Insufficient_traffic_out,
                                    4,
                                    0);
                            if (!lte.isExpired()) {
                                handleLteFlowLayoutWaring(deviceWrapper, connectDescriptionStringId);
                            }
                        } else if (leftFlow <= 300.0F && lte.hasKnowPackageTotalFlow()) {
                            mShowLayout.add(R.id.flow_tv);
                            handleLTEFlowLayout(SrcStringManager.SRC_devicelist_Insufficient_traffic_less_100,
                                    4,
                                    0);
                        }
                    }
                    handlerCardStateExceptionWaring(deviceWrapper, connectDescriptionStringId);
                    if (!lte.lifeTimePackage()) {
                        handlerPackageExpiredWaring(deviceWrapper, connectDescriptionStringId);
                    }
                }

                // The set-password prompt hides the status icon and the play icon and uses a
                // background target of 300.
                boolean isShowpsw = isShowSetPassword(deviceWrapper);
                if (isShowpsw) {
                    mShowLayout.add(R.id.list_common_event_layout);
                    mHideStatusIv = true;
                    handleCommonEventLayout(deviceWrapper, statusIconId,
                            SrcStringManager.SRC_devicelist_device_not_password_set, -1,
                            SrcStringManager.SRC_setting_password, 1, -1, -1, -1, -1, true);
                    mHideStatusIv = false;
                    bgFinalAlpha = 300;
                    playIvShowState = View.GONE;
                } else {
                    bgFinalAlpha = 0;
                }
            } else {
                bgFinalAlpha = 0;
            }

            if (lte.isSupport()) {
                if (!shouldShowLTELayout) {
                    hideLTEFlowLayout();
                }
            }

            if (lte.isSupport()) {
                if (!shouldShowLTETopRightLayout) {
                    hide4GTopRightLayout();
                }
            }

            // Any running fade is cancelled, a new one from the current alpha is stored in a tag
            // and started after a post, and visibility is set at once. Keeping it in the tag lets
            // the next bind cancel it.
            if (mPlayIv.getVisibility() != playIvShowState) {
                Object play_animator = mPlayIv.getTag(R.id.play_alpha_animator);
                if (play_animator instanceof ObjectAnimator) {
                    ((ObjectAnimator) play_animator).cancel();
                }
                float finalAlpha = 1.0F;
                if (playIvShowState == View.GONE) {
                    finalAlpha = 0F;
                }
                if (mPlayIv.getAlpha() != finalAlpha) {
                    ObjectAnimator animator = ObjectAnimator.ofFloat(mPlayIv, "alpha", mPlayIv.getAlpha(), finalAlpha);
                    animator.setDuration(1500L);
                    mPlayIv.setTag(R.id.play_alpha_animator, animator);
                    mPlayIv.post(() -> {
                        Object tag = mPlayIv.getTag(R.id.play_alpha_animator);
                        if (tag instanceof ObjectAnimator) {
                            ((ObjectAnimator) tag).start();
                        }
                    });
                }
                mPlayIv.setVisibility(playIvShowState);
            }

            //回收不需要显示的布局
            for (int i = 0; i < mDynamicFl.getChildCount(); i++) {
                // Removes overlays not registered in this bind; i steps back after a removal
                // because the next child moves into the same index.
                View child = mDynamicFl.getChildAt(i);
                if (!mShowLayout.contains(child.getId())) {
                    mDynamicFl.removeView(child);
                    i--;
                }
            }

            // The background is an 80% black colour drawable created once with alpha 0; its alpha
            // is animated rather than replacing the drawable.
            ColorDrawable background = (ColorDrawable) mDynamicFl.getBackground();
            if (background == null) {
                background = new ColorDrawable(mContext.getResources().getColor(R.color.trans_black_80));
                background.setAlpha(0);
                mDynamicFl.setBackground(background);
            }
            float alphaFinalAlpha = 0.0F;
            // With any overlay left, the frame fades to fully opaque. Event overlays get a full
            // background when there is a real snapshot, in ODM style, for a wrong password, or
            // when the card is used elsewhere.
            if (mDynamicFl.getChildCount() != 0) {
                if (mShowLayout.contains(R.id.list_common_event_layout)) {
                    if (mHasVideoThumbnail || mODMStyle) {
                        bgFinalAlpha = 255;
                    }
                    if (deviceWrapper.getConnectDescription() == SrcStringManager.SRC_devicelist_wrong_user_name_password
                            || deviceWrapper.getLTE().isLimitByUsingOtherCard()) {
                        bgFinalAlpha = 255;
                    }
                }
                alphaFinalAlpha = 1.0F;
            }

            Object bg_animator = mDynamicFl.getTag(R.id.dynamic_background_animator);
            if (bg_animator instanceof ObjectAnimator) {
                ((ObjectAnimator) bg_animator).cancel();
            }

            // the background colour is 80% black, so scale its alpha back to the 0-255 range
            int bgTempAlpha = (int) Math.round(background.getAlpha() / 0.8);
            // For example, a drawable alpha of 204 reads back as 255 after dividing by 0.8, and
            // 102 as 128; only a different target starts an animation.
            if (bgTempAlpha != bgFinalAlpha) {
                ObjectAnimator animator = ObjectAnimator.ofInt(background, "alpha", bgTempAlpha, bgFinalAlpha);
                animator.setDuration(1500L);
                mDynamicFl.setTag(R.id.dynamic_background_animator, animator);
                mDynamicFl.post(() -> {
                    Object tag = mDynamicFl.getTag(R.id.dynamic_background_animator);
                    if (tag instanceof ObjectAnimator) {
                        ((ObjectAnimator) tag).start();
                    }
                });
            }

            Object alpha_animator = mDynamicFl.getTag(R.id.dynamic_alpha_animator);
            if (alpha_animator instanceof ObjectAnimator) {
                ((ObjectAnimator) alpha_animator).cancel();
            }
            if (mDynamicFl.getAlpha() != alphaFinalAlpha) {
                ObjectAnimator animator = ObjectAnimator.ofFloat(mDynamicFl, "alpha", mDynamicFl.getAlpha(), alphaFinalAlpha);
                animator.setDuration(1500L);
                mDynamicFl.setTag(R.id.dynamic_alpha_animator, animator);
                mDynamicFl.post(() -> {
                    Object tag = mDynamicFl.getTag(R.id.dynamic_alpha_animator);
                    if (tag instanceof ObjectAnimator) {
                        ((ObjectAnimator) tag).start();
                    }
                });
            }
        }

        /**
         * 设备列表页面打点
         * 有按钮名称时每次都上传,没有按钮名称时每个设备只上传一次
         **/
        private void uploadDataLimitLogger(DeviceWrapper dev, String buttonName) {

            boolean hasPopWindow = !TextUtils.isEmpty(buttonName);
            if (!hasPopWindow) {
                //如果是弹窗的,则不需要限制上传不同的字段 , 非弹窗的需要限制,只上传一次
                if (mAlreadyUploadDataLimitLogDeviceSet.contains(dev.getUID())) {
                    return;
                }
                mAlreadyUploadDataLimitLogDeviceSet.add(dev.getUID());
            }
            //分为外层是否有弹窗
            final DataLimitLogger dataLimitLogger = new DataLimitLogger(hasPopWindow);
            dataLimitLogger.recordDeviceID(dev.getUID());
            dataLimitLogger.recordModel(dev.getModel());
            dataLimitLogger.recordDeviceICCID(dev.getLTE().getICCID());
            //实体按钮名称
            dataLimitLogger.recordButtonName(buttonName);
            //提示所在位置：
            dataLimitLogger.recordTipPosition("设备列表页");
            dataLimitLogger.upload();

        }

        /**
         * 4G卡动态布局处理
         *
         * @param shouldShowStringRes   显示的文本
         * @param shouldShowDraWableRes 显示的图标
         * @param typeID                点击回调的类型
         */
        private void handlerTopRightLayout(final int shouldShowStringRes, final int shouldShowDraWableRes, final int typeID) {
            // Registers the shared top-right overlay, which also holds the cloud status, and finds
            // or inflates it. Only the other-card text is shown and wired to typeID, and the
            // overlay sits 10 dp down. A later warning in the same bind overwrites the text of an
            // earlier one.
            if (!mShowLayout.contains(R.id.ll_4g_and_clound)) {
                mShowLayout.add(R.id.ll_4g_and_clound);
            }

            //循环查找当前的布局是否存在
            View targetLayout = null;
            for (int i = 0; i < mDynamicFl.getChildCount(); i++) {
                View childView = mDynamicFl.getChildAt(i);
                if (childView.getId() == R.id.ll_4g_and_clound) {
                    targetLayout = childView;
                    break;
                }
            }
            if (targetLayout == null) {
                targetLayout = View.inflate(mContext, R.layout.main_item_device_top_right, mDynamicFl).findViewById(R.id.ll_4g_and_clound);
            }
            //找到子布局需要操作的View
            shouldShowLTETopRightLayout = true;
            TextView tv = targetLayout.findViewById(R.id.using_other_card_tv);
            tv.setVisibility(View.VISIBLE);
            //修改文本
            tv.setText(shouldShowStringRes);
            tv.setCompoundDrawablesRelativeWithIntrinsicBounds(
                    ResourcesCompat.getDrawable(mContext.getResources(), shouldShowDraWableRes, null), null, null, null);
            tv.setOnClickListener(v -> {
                int adapterPosition = getAdapterPosition();
                if (adapterPosition >= 0 && mListener != null) {
                    mListener.onItemClicked(v, mItemInfos.get(adapterPosition), adapterPosition, typeID);
                }
            });
            //向下移动10
            ViewGroup.MarginLayoutParams clound4gAndDeviceWarningLayout = (ViewGroup.MarginLayoutParams) targetLayout.getLayoutParams();
            if (clound4gAndDeviceWarningLayout != null) {
                clound4gAndDeviceWarningLayout.topMargin = (int) DisplayUtil.dp2px(mContext, 10);
                targetLayout.setLayoutParams(clound4gAndDeviceWarningLayout);
            }

        }


        /**
         * 隐藏4G卡动态布局
         */
        private void hide4GTopRightLayout() {
            // Hides only the warning text; the overlay and its cloud status part stay.
            if (mDynamicFl != null && mShowLayout != null) {
                TextView mUsingOtherCardTv = mDynamicFl.findViewById(R.id.using_other_card_tv);
                if (mUsingOtherCardTv != null) {
                    mUsingOtherCardTv.setVisibility(View.GONE);
                }
            }
        }

        /**
         * 是否能够显示警告布局
         *
         * @param waringType   类型
         *                     {@link X35LteCardWaringDialog.WaringType}
         * @param deviceBinded 需要判断的设备实体类,主要提取信息
         * @return true 代表缓存中没有该类型的记录或记录为TRUE
         */
        private boolean checkTopRightLayout(X35LteCardWaringDialog.WaringType waringType, DeviceWrapper deviceBinded) {
            // The per-device cache is JSON mapping warning tags to booleans. A missing entry, or a
            // device with no UID, allows the warning; a stored false for a type's tag hides only
            // that warning.
            if (deviceBinded != null && !TextUtils.isEmpty(deviceBinded.getUID())) {
                Map<String, Boolean> warningMap;
                String device_online_waring_info = HabitCache.getDeviceOnLineWaringInfo(deviceBinded.getUID());
                if (TextUtils.isEmpty(device_online_waring_info)) {
                    warningMap = new HashMap<>(X35LteCardWaringDialog.WaringType.values().length + 1);
                } else {
                    warningMap = JsonUtils.fromJsonToMap(device_online_waring_info, String.class, Boolean.class);
                }
                //如果有这个字段的时候才需要判断是否为TRUE
                if (warningMap.containsKey(waringType.tag)) {
                    return Boolean.TRUE.equals(warningMap.get(waringType.tag));
                }
            }
            return true;
        }

        /**
         * 未识别的4G卡:设备支持4G但没有ICCID
         */
        private void handleUnKnowLteCardLayout(DeviceWrapper dev, int status) {

            // Online LTE devices with no ICCID, once the LTE options have been fetched, show the
            // unrecognised-card warning with action 28.
            if (status != SrcStringManager.SRC_myDevice_online) {
                return;
            }

            //DeviceWrapper 确保有4G功能 , 否则直接return掉
            if (dev != null && dev.getLTE() != null && dev.getLTE().isSupport()) {
                if (TextUtils.isEmpty(dev.getLTE().getICCID())) {
                    //已经获取到4G配置后才判断
                    if (dev.getDisplay().getCache().alreadyObtainOptionLte() && checkTopRightLayout(X35LteCardWaringDialog.WaringType.LTE_UN_KNOW_CARD, dev)) {
                        handlerTopRightLayout(SrcStringManager.SRC_devicelist_not_recognized_4G, R.mipmap.card_unidentified, 28);
                    }
                }
            }
        }

        /**
         * 4G卡无流量提示
         */
        private void handleLteFlowLayoutWaring(DeviceWrapper dev, int status) {

            // No-flow warning with action 29, subject to the cached switch.
            if (status != SrcStringManager.SRC_myDevice_online) {
                return;
            }
            if (dev != null && dev.getLTE() != null && dev.getLTE().isSupport()) {
                if (checkTopRightLayout(X35LteCardWaringDialog.WaringType.NO_FLOW, dev)) {
                    handlerTopRightLayout(SrcStringManager.SRC_Devicesetting_No_flow, R.mipmap.card_null, 29);
                }
            }
        }

        /**
         * 物联卡需要异常报警：卡状态异常
         */
        private void handlerCardStateExceptionWaring(DeviceWrapper dev, int status) {

            // The card-exception warning needs tips type ONLY_TIPS and card status 100; it sends
            // action 31.
            if (status != SrcStringManager.SRC_myDevice_online) {
                return;
            }

            if (dev != null && dev.getLTE() != null && dev.getLTE().isSupport()) {
                //物联卡异常: tips==ONLY_TIPS 且卡状态为100
                if (SimCardInfo.TipsType.ONLY_TIPS.equals(dev.getLTE().getTipsType()) && 100 == dev.getLTE().getCardStatus()) {
                    if (checkTopRightLayout(X35LteCardWaringDialog.WaringType.LTE_CARD_EXCEPTION, dev)) {
                        handlerTopRightLayout(SrcStringManager.SRC_devicelist_Card_status_abnormal_4G, R.mipmap.card_exceptions, 31);
                    }
                }
            }
        }

        /**
         * 设备流量卡套餐到期
         */
        private void handlerPackageExpiredWaring(DeviceWrapper dev, int status) {

            // The expired-package warning needs a known stop time; it sends action 30.
            if (status != SrcStringManager.SRC_myDevice_online) {
                return;
            }
            if (dev != null && dev.getLTE() != null && dev.getLTE().isSupport()) {
                //套餐到期警告需要 设备已经获取到LTE相关到期时间 ,并且已经过期
                if (dev.getLTE().getFlowStopTime() > 0 && dev.getLTE().isExpired()) {
                    if (checkTopRightLayout(X35LteCardWaringDialog.WaringType.PACKAGE_EXPIRED, dev)) {
                        handlerTopRightLayout(SrcStringManager.SRC_devicesetting_4G_card_package_expired, R.mipmap.card_null, 30);
                    }
                }
            }

        }

        /**
         * 设备处理TF卡布局
         *
         * @param dev    需要处理的设备数据
         * @param status DescriptionID
         */
        private void handleTfCardLayout(DeviceWrapper dev, int status) {

            //在线或休眠状态才处理
            if (status == SrcStringManager.SRC_myDevice_online || status == SrcStringManager.SRC_devicelist_dormancy) {
                //TF卡异常
                MonitorDevice monitorDevice = dev.getDevice();
                // The TF overlay shows when the device has a card slot, options are fetched and
                // the status text matches the exception text. It gets one background per layout
                // direction, remembered in its tag, sends action 14, and sits 46 dp down.
                Options option = monitorDevice.getOptions();
                String tfErrorStr = mContext.getResources().getString(SrcStringManager.SRC_alarm_tf_exception);
                if (!dev.isNoTFCardDev() && option.isGot() && option.getTFCardStatus() != null &&
                        SettingUtil.getTFStateValue(mContext, option.getTFCardStatus()).equals(tfErrorStr)) {
                    //TF卡异常时显示
                    mShowLayout.add(R.id.tfcard_tv);
                    //循环查找当前的布局是否存在
                    View targetLayout = null;
                    for (int i = 0; i < mDynamicFl.getChildCount(); i++) {
                        View childView = mDynamicFl.getChildAt(i);
                        if (childView.getId() == R.id.tfcard_tv) {
                            targetLayout = childView;
                            break;
                        }
                    }
                    if (targetLayout == null) {
                        targetLayout = View.inflate(mContext, R.layout.main_item_x35_device_tfcard, mDynamicFl).findViewById(R.id.tfcard_tv);
                    }
                    TextView tv = (TextView) targetLayout;
                    tv.setOnClickListener(v -> {
                        int adapterPosition = getAdapterPosition();
                        if (adapterPosition >= 0 && mListener != null) {
                            mListener.onItemClicked(v, mItemInfos.get(adapterPosition), adapterPosition, 14);
                        }
                    });
                    int direction = TextUtilsCompat.getLayoutDirectionFromLocale(Locale.getDefault());
                    // A layout direction of 1 is right-to-left.
                    if (1 == direction) {
                        if (!"rtl".equals((String) tv.getTag())) {
                            tv.setBackgroundResource(R.drawable.main_item_x35_cloud_rtl_shape);
                            tv.setTag("rtl");
                        }
                    } else {
                        if (!"ltr".equals((String) tv.getTag())) {
                            tv.setBackgroundResource(R.drawable.main_item_x35_cloud_ltr_shape);
                            tv.setTag("ltr");
                        }
                    }
                    //向下移动
                    ViewGroup.MarginLayoutParams targetLayoutOption = (ViewGroup.MarginLayoutParams) targetLayout.getLayoutParams();
                    if (targetLayoutOption != null) {
                        targetLayoutOption.topMargin = (int) DisplayUtil.dp2px(mContext, 46);
                        targetLayout.setLayoutParams(targetLayoutOption);
                    }
                }
            }
        }

        /**
         * Returns the channel 0 battery when a battery status other than empty or 'none' is
         * reported, read from the options or, before they are fetched, from the cached options
         * swapped in briefly. A disconnected device without a value falls back to the power pool
         * if it holds 0 to 100; otherwise -1.
         */
        private int getDisplayPower(DeviceWrapper dev) {
            MonitorDevice monitorDevice = dev.getDevice();
            Options option = monitorDevice.getOptions();
            String status = option.getChannelBatteryStatus(0);
            int displayPower = -1;
            if (option.isGot()) {
                String lowerCaseBatteryStatus = status != null ? status.toLowerCase() : null;
                if (!TextUtils.isEmpty(lowerCaseBatteryStatus) && !TextUtils.equals(lowerCaseBatteryStatus, "none") && option.getChannelBattery(0) != null) {
                    displayPower = option.getChannelBattery(0);
                }
            } else {
                JSONObject list = null;
                synchronized (this) {
                    JSONObject cache = DevSettingOptionsHelper.getInstance().getCache(dev.getDevice().getConnectKey());
                    if (cache != null) {
                        //备份原数据，防止与其他逻辑发生冲突
                        CommonOption commonOption = (CommonOption) option;
                        list = commonOption.getGettingOptionObj();
                        //根据缓存替换数据
                        commonOption.setGettingOptionObj(cache);
                    }
                }
                status = option.getChannelBatteryStatus(0);
                String lowerCaseBatteryStatus = status != null ? status.toLowerCase() : null;
                if (!TextUtils.isEmpty(lowerCaseBatteryStatus) && !TextUtils.equals(lowerCaseBatteryStatus, "none") && option.getChannelBattery(0) != null) {
                    displayPower = option.getChannelBattery(0);
                }
                //恢复原数据
                if (list != null) {
                    CommonOption commonOption = (CommonOption) option;
                    commonOption.setGettingOptionObj(list);
                }
            }
            //设备未连接且没有得到电量时，从设备电量缓存数据获取。
            if (!dev.getDevice().isConnected(0) && displayPower == -1) {
                float power = DevPowerSignalInfoPool.getDevicePower(dev.getUID());
                if (power >= 0 && power <= 100) {
                    displayPower = (int) power;
                }
            }
            return displayPower;
        }

        /**
         * 低电量提示处理
         *
         * @param dev
         */
        private void handleLowBatteryWarnLayout(DeviceWrapper dev) {
            // Only in the mJingMaiStyle configuration, for LTE battery devices below 20%: 19 shows
            // the overlay and 20 does not.
            if (!mJingMaiStyle) {
                return;
            }
            //先隐藏低电量布局
            hideLowBatteryLayout();
            //只有电池设备才提示
            if (!dev.isBatteryDev()) {
                return;
            }
            //不支持4G的,不显示
            if (!dev.getLTE().isSupport()) {
                return;
            }

            int displayPower = getDisplayPower(dev);
            if (displayPower >= 0 && displayPower < 20) {
                if (!mShowLayout.contains(R.id.low_battery_tv)) {
                    mShowLayout.add(R.id.low_battery_tv);
                }
                //循环查找当前的布局是否存在
                View targetLayout = null;
                for (int i = 0; i < mDynamicFl.getChildCount(); i++) {
                    View childView = mDynamicFl.getChildAt(i);
                    if (childView.getId() == R.id.low_battery_tv) {
                        targetLayout = childView;
                        break;
                    }
                }
                if (targetLayout == null) {
                    targetLayout = View.inflate(mContext, R.layout.main_item_x35_device_battery_less_20, mDynamicFl).findViewById(R.id.low_battery_tv);
                }
                //找到子布局需要操作的View
                TextView tv = targetLayout.findViewById(R.id.low_battery_tv);
                tv.setVisibility(View.VISIBLE);
                tv.setText(mContext.getString(R.string.message_Battery_lower_charge, "20%"));

                View lte_and_cloud = null;
                View tfcard = null;
                //另外两个按钮
                for (int i = 0; i < mDynamicFl.getChildCount(); i++) {
                    View childView = mDynamicFl.getChildAt(i);
                    if (childView.getId() == R.id.ll_4g_and_clound) {
                        lte_and_cloud = childView;
                    }
                    if (childView.getId() == R.id.tfcard_tv) {
                        tfcard = childView;
                    }
                }
                ViewGroup.MarginLayoutParams cloudAndLTELayoutParams = null;
                ViewGroup.MarginLayoutParams tfCardLayoutParams = null;
                if (lte_and_cloud != null) {
                    cloudAndLTELayoutParams = (ViewGroup.MarginLayoutParams) lte_and_cloud.getLayoutParams();
                }
                if (tfcard != null) {
                    tfCardLayoutParams = (ViewGroup.MarginLayoutParams) tfcard.getLayoutParams();
                }

                // With both other overlays present, the top-right one moves to 46 dp and the TF
                // one to 80 dp so the three stack; with only the top-right one, it moves to 46 dp.
                if (cloudAndLTELayoutParams != null && tfCardLayoutParams != null) {
                    cloudAndLTELayoutParams.topMargin = (int) DisplayUtil.dp2px(mContext, 46);
                    tfCardLayoutParams.topMargin = (int) DisplayUtil.dp2px(mContext, 80);
                    lte_and_cloud.setLayoutParams(cloudAndLTELayoutParams);
                    tfcard.setLayoutParams(tfCardLayoutParams);
                } else if (cloudAndLTELayoutParams != null) {
                    cloudAndLTELayoutParams.topMargin = (int) DisplayUtil.dp2px(mContext, 46);
                    lte_and_cloud.setLayoutParams(cloudAndLTELayoutParams);
                }

            }
        }

        /**
         * 云回放和云直播都关闭时显示视频服务布局
         */
        private Integer handleVideoServiceLayout(DeviceWrapper dev, int status) {

            // When playback and live are both reported off, every overlay registered so far is
            // dropped from mShowLayout, leaving the video service overlay. Its open button sends
            // action 9.
            if (status != SrcStringManager.SRC_myDevice_online) {
                return null;
            }
            Integer returnStatus = null;

            //isPlaybackFeatureEnabled( )和 isLiveFeatureEnabled( )都返回false，则表示没有服务
            Boolean playBackFeatureEnable = dev.getDevice().getOptions().isPlaybackFeatureEnabled(false);
            Boolean liveFeatureEnable = dev.getDevice().getOptions().isLiveFeatureEnabled(false);
            if (playBackFeatureEnable != null && liveFeatureEnable != null && !playBackFeatureEnable && !liveFeatureEnable) {

                mShowLayout.clear();
                mShowLayout.add(R.id.video_service_layout);

                returnStatus = 8;
                if (mPlayIv.getVisibility() != View.GONE) {
                    mPlayIv.setVisibility(View.GONE);
                }

                //循环查找当前的布局是否存在
                View videoServiceLayout = null;
                for (int i = 0; i < mDynamicFl.getChildCount(); i++) {
                    View childView = mDynamicFl.getChildAt(i);
                    if (childView.getId() == R.id.video_service_layout) {
                        videoServiceLayout = childView;
                        break;
                    }
                }
                if (videoServiceLayout == null) {
                    videoServiceLayout = View.inflate(mContext, R.layout.main_item_x35_device_video_service, mDynamicFl).findViewById(R.id.video_service_layout);
                }
                TextView openTV = videoServiceLayout.findViewById(R.id.open_tv);
                openTV.setOnClickListener(v -> {
                    int adapterPosition = getAdapterPosition();
                    if (adapterPosition >= 0 && mListener != null) {
                        mListener.onItemClicked(v, mItemInfos.get(adapterPosition), adapterPosition, 9);
                    }
                });
            }

            return returnStatus;
        }

        /**
         * Cloud status in the top-right overlay for single-channel cloud devices that are online
         * or dormant and owned or allowed to buy cloud. Bought and running: days left alternating
         * with 'please renew' inside the alert range without a contract, or 'in use' otherwise.
         * Expired or never bought within 7 days: 'expired' alternating with 'please renew'.
         * Otherwise the status part is hidden. Clicks send action 27.
         */
        private void handleCloudStatusLayout(DeviceWrapper deviceWrapper, int cloudTextRes) {
            if (deviceWrapper.getCloud().isSupport() && deviceWrapper.getChannelCount() == 1 &&
                    (cloudTextRes == SrcStringManager.SRC_myDevice_online || cloudTextRes == SrcStringManager.SRC_devicelist_dormancy) &&
                    (!deviceWrapper.isFromShare() || deviceWrapper.shareDeviceSupportBuyCloudService())) {

                if (!mShowLayout.contains(R.id.ll_4g_and_clound)) {
                    mShowLayout.add(R.id.ll_4g_and_clound);
                }

                View cloudView = null;
                for (int i = 0; i < mDynamicFl.getChildCount(); i++) {
                    View tempView = mDynamicFl.getChildAt(i);
                    if (tempView.getId() == R.id.ll_4g_and_clound) {
                        cloudView = tempView;
                        break;
                    }
                }

                if (cloudView == null) {
                    View inflate = View.inflate(mContext, R.layout.main_item_device_top_right, mDynamicFl);
                    cloudView = inflate.findViewById(R.id.ll_4g_and_clound);
                }
                LinearLayout llCloudBg = cloudView.findViewById(R.id.cloud_status_ll);
                llCloudBg.setVisibility(View.VISIBLE);
                llCloudBg.setBackground(!deviceWrapper.isDualCameraDevice() ? mContext.getResources().getDrawable(R.drawable.main_shape_dialog_black_50_bg) : null);

                llCloudBg.setOnClickListener(v -> {
                    int position = getAdapterPosition();
                    if (position < 0) return;
                    if (null != mListener) {
                        mListener.onItemClicked(v, mItemInfos.get(position), position, 27);
                    }
                });
                AutoVerticalTextSwitcher llCloudAndTvTl = cloudView.findViewById(R.id.cloud_status_avts);
                llCloudAndTvTl.setNeedFocusCallBack(X35DeviceListAdapter.this);
                TextView actionChannel0Tv = cloudView.findViewById(R.id.cloud_status_tv);
                ImageView actionChannel0Iv = cloudView.findViewById(R.id.cloud_status_iv);
                //已购买套餐,具体分为套餐剩余时长和已到期两种状态
                if (deviceWrapper.getCloud().findFirstBoughtChannel() >= 0) {
                    // Uses the camera entry of the first bought channel; its end time is in
                    // seconds.
                    CameraInfo boughtCameraInfo = deviceWrapper.getInfo().getCameralist().get(deviceWrapper.getCloud().findFirstBoughtChannel());
                    long expireTimeWithMillisecond = boughtCameraInfo.getEndtime() * 1000L;
                    long remainder = expireTimeWithMillisecond - System.currentTimeMillis();
                    //套餐未到期
                    if (remainder > 0L) {
                        int showDayWithoutCeil = deviceWrapper.getCloud().getShowEndTime(0);
                        String usePackageTxt = String.format(mContext.getString(SrcStringManager.SRC_devicelist_days_left), "" + showDayWithoutCeil);
                        boolean devHasCloudContract = devHasCloudContract(deviceWrapper, 0);

                        LocalCloudServiceInfo localCloudServiceInfo = deviceWrapper.getCloud().getUsingPackageInfo(0);
                        // The alert range depends on the total days of the package in use. For
                        // example, 5 days left with a range of 7 and no contract shows the
                        // alternating text.
                        int alertMinDay = ServicePromptHelper.getCloudBoundaryByUsingPackageTotalDay(null != localCloudServiceInfo ? localCloudServiceInfo.getUsingPackageTotalDay() : 0);
                        //无有效合同且剩余天数在提醒范围内
                        if (!devHasCloudContract && showDayWithoutCeil > 0 && showDayWithoutCeil <= alertMinDay) {
                            // Returns early when the switcher already shows this text, so it is
                            // not restarted.
                            if (llCloudAndTvTl.getVisibility() == View.VISIBLE && usePackageTxt.equals(llCloudAndTvTl.getTextSourceFirst())) {
                                return;
                            }
                            llCloudAndTvTl.setVisibility(View.VISIBLE);
                            actionChannel0Tv.setVisibility(View.GONE);
                            actionChannel0Iv.setImageResource(R.mipmap.devicelist_cloud_ic_expired);
                            llCloudAndTvTl.setTextSource(new String[]{usePackageTxt, mContext.getString(SrcStringManager.SRC_devicelist_please_renew)});
                            if (!llCloudAndTvTl.isSwitching()) {
                                llCloudAndTvTl.startSwitch();
                            }
                        } else if (devHasCloudContract || showDayWithoutCeil > alertMinDay) {
                            //有有效合同或剩余天数超出提醒范围
                            if (actionChannel0Tv.getVisibility() == View.VISIBLE && mContext.getString(SrcStringManager.SRC_devicesetting_4G_card_package_using).equals(actionChannel0Tv.getText().toString())) {
                                return;
                            }
                            actionChannel0Tv.setVisibility(View.VISIBLE);
                            llCloudAndTvTl.setVisibility(View.GONE);
                            actionChannel0Iv.setImageResource(R.mipmap.devicelist_cloud_ic_open);
                            actionChannel0Tv.setText(SrcStringManager.SRC_devicesetting_4G_card_package_using);
                        } else {
                            hideCloudLayout();
                        }
                    } else {
                        //套餐已到期，到期天数在7天内显示到期提醒，否则不显示到期提醒
                        if (deviceWrapper.getCloud().getExpireDay(0) <= 7) {
                            if (llCloudAndTvTl.getVisibility() == View.VISIBLE && mContext.getString(SrcStringManager.SRC_expired).equals(llCloudAndTvTl.getTextSourceFirst())) {
                                return;
                            }
                            llCloudAndTvTl.setVisibility(View.VISIBLE);
                            actionChannel0Tv.setVisibility(View.GONE);
                            actionChannel0Iv.setImageResource(R.mipmap.devicelist_cloud_ic_close);
                            llCloudAndTvTl.setTextSource(new String[]{mContext.getString(SrcStringManager.SRC_expired), mContext.getString(SrcStringManager.SRC_devicelist_please_renew)});
                            if (!llCloudAndTvTl.isSwitching()) {
                                llCloudAndTvTl.startSwitch();
                            }
                        } else {
                            hideCloudLayout();
                        }
                    }
                } else {
                    // 未购买套餐，到期天数在7天内显示到期提醒
                    if (deviceWrapper.getCloud().getExpireDay(0) <= 7) {
                        if (llCloudAndTvTl.getVisibility() == View.VISIBLE && mContext.getString(SrcStringManager.SRC_expired).equals(llCloudAndTvTl.getTextSourceFirst())) {
                            return;
                        }
                        llCloudAndTvTl.setVisibility(View.VISIBLE);
                        actionChannel0Tv.setVisibility(View.GONE);
                        actionChannel0Iv.setImageResource(R.mipmap.devicelist_cloud_ic_close);
                        llCloudAndTvTl.setTextSource(new String[]{mContext.getString(SrcStringManager.SRC_expired), mContext.getString(SrcStringManager.SRC_devicelist_please_renew)});
                        if (!llCloudAndTvTl.isSwitching()) {
                            llCloudAndTvTl.startSwitch();
                        }
                    } else {
                        hideCloudLayout();
                    }
                }
            } else {
                hideCloudLayout();
            }
        }

        private void hideCloudLayout() {
            JALog.i("X35DeviceListAdapter", "hideCloudLayout");
            View hidLayout = mDynamicFl.findViewById(R.id.ll_4g_and_clound);
            View llCloudBg = null;
            if (hidLayout != null && (llCloudBg = hidLayout.findViewById(R.id.cloud_status_ll)) != null) {
                llCloudBg.setVisibility(View.GONE);
            }
        }

        private void hideLowBatteryLayout() {
            JALog.i("X35DeviceListAdapter", "hideLowBatteryLayout");
            View lowBatteryTv = mDynamicFl.findViewById(R.id.low_battery_tv);
            if (lowBatteryTv != null) {
                lowBatteryTv.setVisibility(View.GONE);
            }
        }

        /**
         * Any cloud contract for this UID and channel counts.
         */
        private boolean devHasCloudContract(DeviceWrapper deviceWrapper, int chl) {
            List<GetUserContractInfo.UserContractItem> contracts = UserContractHelper.findCloudContractByEseeId(deviceWrapper.getUID(), chl);
            if (contracts != null && !contracts.isEmpty()) {
                return true;
            }

            return false;
        }

        /**
         * Finds or inflates the flow tip, updates its text on change, sets its end margin (15 dp
         * when 0 or less is passed), picks the direction background once per direction through its
         * tag, and sends eventId on click.
         */
        private void handleLTEFlowLayout(int textRes, int eventId, int marginRight) {
            View flowTv = null;
            for (int i = 0; i < mDynamicFl.getChildCount(); i++) {
                View tempView = mDynamicFl.getChildAt(i);
                if (tempView.getId() == R.id.flow_tv) {
                    flowTv = tempView;
                    break;
                }
            }
            if (flowTv == null) {
                View inflate = View.inflate(mContext, R.layout.main_item_x35_device_flow, mDynamicFl);
                flowTv = inflate.findViewById(R.id.flow_tv);
            }

            shouldShowLTELayout = true;

            flowTv.setVisibility(View.VISIBLE);
            if (!mContext.getString(textRes).equals(((TextView) flowTv).getText().toString())) {
                ((TextView) flowTv).setText(textRes);
            }

            if (marginRight <= 0) {
                marginRight = (int) DisplayUtil.dp2px(flowTv.getContext(), 15);
            }
            ViewGroup.MarginLayoutParams lp = (ViewGroup.MarginLayoutParams) flowTv.getLayoutParams();
            if (lp != null && lp.getMarginEnd() != marginRight) {
                lp.setMarginEnd(marginRight);
                flowTv.setLayoutParams(lp);
            }

            if (View.LAYOUT_DIRECTION_RTL == TextUtilsCompat.getLayoutDirectionFromLocale(Locale.getDefault())) {
                if (!"rtl".equals((String) flowTv.getTag())) {
                    flowTv.setBackgroundResource(R.drawable.main_item_x35_flow_rtl_selector);
                    flowTv.setTag("rtl");
                }
            } else {
                if (!"ltr".equals((String) flowTv.getTag())) {
                    flowTv.setBackgroundResource(R.drawable.main_item_x35_flow_ltr_selector);
                    flowTv.setTag("ltr");
                }
            }

            flowTv.setOnClickListener(v -> {
                int adapterPosition = getAdapterPosition();
                if (adapterPosition < 0) {
                    return;
                }
                if (null != mListener) {
                    mListener.onItemClicked(v, mItemInfos.get(adapterPosition), adapterPosition, eventId);
                }
            });
        }

        /**
         * Hides the flow tip and clears the show flag; the tip stays a child until the recycling
         * pass removes it.
         */
        private void hideLTEFlowLayout() {
            if (mDynamicFl == null || mShowLayout == null) return;
            View hidLayout = null;
            for (int i = 0; i < mDynamicFl.getChildCount(); i++) {
                View tempView = mDynamicFl.getChildAt(i);
                if (tempView.getId() == R.id.flow_tv) {
                    hidLayout = tempView;
                    break;
                }
            }

            if (hidLayout != null) {
                shouldShowLTELayout = false;
                hidLayout.setVisibility(View.GONE);
            }
        }

        /**
         * Fills the shared event overlay: icon (-1 hides it, and so does mHideStatusIv), message
         * with an optional second line, a main button with eventResId and eventType, and an
         * optional second button. No-traffic and expired messages first try the customer-service
         * text, and LTE devices that can recharge get the expired-package layout instead.
         * showBottomTv false hides both buttons.
         */
        private void handleCommonEventLayout(DeviceWrapper deviceWrapper, int tipsResId, int msgResId, int msgResIdTwo, int eventResId, int eventType, int eventParam,
                                             int eventOtherResId, int otherEventType, int otherEventIconRes, boolean showBottomTv) {

            View eventView = null;
            for (int i = 0; i < mDynamicFl.getChildCount(); i++) {
                View tempView = mDynamicFl.getChildAt(i);
                if (tempView.getId() == R.id.list_common_event_layout) {
                    eventView = tempView;
                    break;
                }
            }
            if (eventView == null) {
                View inflate = View.inflate(mContext, R.layout.main_item_x35_device_event_common, mDynamicFl);
                eventView = inflate.findViewById(R.id.list_common_event_layout);
            }

            if (null != eventView) {
                eventView.setVisibility(View.VISIBLE);
            }

            mShowLayout.add(R.id.list_common_event_layout);
            // 描述信息
            TextView messageTv = eventView.findViewById(R.id.message_tv);

            ImageView tipsIv = eventView.findViewById(R.id.tips_iv);
            if (tipsResId != -1) {
                tipsIv.setVisibility(View.VISIBLE);
                tipsIv.setImageResource(tipsResId);
            } else {
                tipsIv.setVisibility(View.GONE);
            }
            if (mHideStatusIv) {
                tipsIv.setVisibility(View.GONE);
            }

            // These three messages may wrap to four lines; all others stay on one line.
            if (SrcStringManager.SRC_devicelist_lte_recharge_remind == msgResId || SrcStringManager.SRC_devicelist_4G_recharge_successful_reboot_1 == msgResId || SrcStringManager.SRC_devicelist_4G_trial_package_exhaust == msgResId) {
                messageTv.setMaxLines(4);
                messageTv.setSingleLine(false);
                messageTv.setTextSize(14);
                messageTv.setLineSpacing(0, 1);
            } else {
                messageTv.setMaxLines(1);
                messageTv.setSingleLine(true);
                messageTv.setTextSize(14);
                messageTv.setLineSpacing(0, 1);
            }

            if (SrcStringManager.SRC_devicesetting_no_traffic == msgResId || SrcStringManager.SRC_devicesetting_4G_card_package_expired == msgResId) {
                //无流量或者使用套餐过期,显示套餐充值提醒
                boolean handled = handleLTEOutOfflineSpecialLayout(deviceWrapper, messageTv, msgResId, tipsIv);
                // When no phone number is available and recharge is possible, the overlay is
                // hidden and the recharge layout shown, and the method returns before the buttons
                // are set up.
                if (!handled && this.currentItemBindDeviceWrapper != null && this.currentItemBindDeviceWrapper.getLTE() != null && this.currentItemBindDeviceWrapper.getLTE().canRecharge()) {

                    if (eventView != null) {
                        eventView.setVisibility(View.GONE);
                    }
                    int messageResID = SrcStringManager.SRC_devicesetting_no_traffic == msgResId ? SrcStringManager.SRC_devicelist_4G_package_exhaust2 : SrcStringManager.SRC_devicelist_4G_subscription_exhaust;
                    handleLTERemindLayout(true, messageResID, eventParam);
                    return;
                }
            } else {
                String msg = mContext.getString(msgResId);
                if (msgResIdTwo != -1) {
                    msg = msg + '\n' + mContext.getString(msgResIdTwo);
                }
                if (!msg.equals(messageTv.getText().toString())) {
                    messageTv.setText(msg);
                }
            }
            // Every other path hides the recharge layout.
            handleLTERemindLayout(false, -1, -1);

            TextView bottomTv = eventView.findViewById(R.id.event_bottom_tv);
            // The data-exhausted message gets extra top padding and a refresh link that sends
            // action 48 and logs a refresh button name.
            if (msgResId == com.bravora.modulemain.R.string.device_data_exhausted_recharge_active) {
                messageTv.setPaddingRelative(0, (int) DisplayUtil.dp2px(mContext, 15), 0, 0);
                bottomTv.setVisibility(View.VISIBLE);
                bottomTv.setOnClickListener(v -> {
                    int adapterPosition = getAdapterPosition();
                    if (adapterPosition < 0) {
                        return;
                    }
                    if (null != mListener) {
                        mListener.onItemClicked(v, mItemInfos.get(adapterPosition), adapterPosition, 48);
                        uploadDataLimitLogger(deviceWrapper, "刷新");
                    }
                });
            } else {
                messageTv.setPaddingRelative(0, 0, 0, 0);
                bottomTv.setVisibility(View.GONE);
            }

            TextView eventSwipeOtherTv = eventView.findViewById(R.id.event_tv);
            TextView front4gTv = eventView.findViewById(R.id.event_other_tv);
            ImageView ivPackageBuy = eventView.findViewById(R.id.event_other_image);
            ConstraintLayout packageLayout = eventView.findViewById(R.id.event_other_layout);
            if (showBottomTv) {
                String caption = mContext.getString(eventResId);
                if (!caption.equals(eventSwipeOtherTv.getText().toString())) {
                    eventSwipeOtherTv.setText(eventResId);
                }
                eventSwipeOtherTv.setOnClickListener(v -> {
                    int adapterPosition = getAdapterPosition();
                    if (adapterPosition < 0) {
                        return;
                    }
                    if (null != mListener) {
                        // For that message the main button passes a referral tag instead of
                        // eventParam and logs the click.
                        if (msgResId == com.bravora.modulemain.R.string.device_data_exhausted_recharge_active) {
                            mListener.onItemClicked(v, mItemInfos.get(adapterPosition), adapterPosition, eventType, ReferConstant.CloudStoreV03.REFER_DATA_LIMIT_TIP.referTag);
                            uploadDataLimitLogger(deviceWrapper, "前往充值");
                        } else {
                            mListener.onItemClicked(v, mItemInfos.get(adapterPosition), adapterPosition, eventType, eventParam);
                        }
                    }
                });
                eventSwipeOtherTv.setVisibility(View.VISIBLE);
                //处理套餐购买显示
                if (front4gTv != null && ivPackageBuy != null && packageLayout != null) {
                    if (eventOtherResId != -1) {
                        front4gTv.setText(eventOtherResId);
                        if (otherEventIconRes != -1) {
                            ivPackageBuy.setImageResource(otherEventIconRes);
                        }
                        if (otherEventType != -1) {
                            front4gTv.setOnClickListener(v -> handleEventOtherClick(v, otherEventType));
                            ivPackageBuy.setOnClickListener(v -> handleEventOtherClick(v, otherEventType));
                        }
                        packageLayout.setVisibility(View.VISIBLE);
                    } else {
                        packageLayout.setVisibility(View.GONE);
                    }
                }
            } else {
                eventSwipeOtherTv.setVisibility(View.GONE);
                if (packageLayout != null) {
                    packageLayout.setVisibility(View.GONE);
                }
            }
        }

        private void handleEventOtherClick(View v, int otherEventType) {
            int position = getBindingAdapterPosition();
            if (position < 0) return;
            if (null != mListener) {
                mListener.onItemClicked(v, mItemInfos.get(position), position, otherEventType);
            }
        }

        /**
         * Shows or hides the expired-package layout; its button logs the days since expiry and
         * sends action 43 with eventParam.
         */
        private void handleLTERemindLayout(boolean show, int messageID, int eventParam) {

            JALog.i("X35DeviceListAdapter", "handleLTERemindLayout " + show);

            if (show) {
                mainItemLtePackageExpiredBinding.messageLteTip.setText(messageID);
                mainItemLtePackageExpiredBinding.rechargeNow.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (currentItemBindDeviceWrapper != null && currentItemBindDeviceWrapper.getLTE() != null) {
                            new StatLog("Click4GExpiredRemind")
                                    .putStatItem("DeviceID", currentItemBindDeviceWrapper.getUID())
                                    .putStatItem("expiration_days", currentItemBindDeviceWrapper.getLTE().getLteExpiredDay())
                                    .upload();
                        }
                        int position = getBindingAdapterPosition();
                        if (position < 0) return;
                        if (null != mListener) {
                            mListener.onItemClicked(v, mItemInfos.get(position), position, 43, eventParam);
                        }
                    }
                });
                mainItemLtePackageExpiredBinding.getRoot().setVisibility(View.VISIBLE);
            } else {
                mainItemLtePackageExpiredBinding.getRoot().setVisibility(View.GONE);
            }
        }


        /**
         * With a customer phone number, it replaces the message with the customer-service text and
         * number, makes its last 11 characters white and clickable (action 23), sizes the whole
         * text at 17 sp, shows the flow-out tip with the original message and hides the state row.
         * A 30-character text is clickable from index 19 to the end. Without a number it shows the
         * plain message with its icon and returns false.
         */
        private boolean handleLTEOutOfflineSpecialLayout(DeviceWrapper deviceWrapper, TextView outOfLineTips,
                                                     @StringRes int stringId, ImageView offlineTipIV) {
            if (null == outOfLineTips) {
                return false;
            }
            String offlineResultContent = mContext.getString(stringId);

            String phone = obtainPhoneNumber(deviceWrapper);
            if (TextUtils.isEmpty(phone)) {
                outOfLineTips.setText(offlineResultContent);
                offlineTipIV.setVisibility(View.VISIBLE);
                return false;
            }

            if (null != offlineTipIV) {
                offlineTipIV.setVisibility(View.GONE);
            }
            controlStateTv(View.GONE, deviceWrapper.getUID());
            mShowLayout.add(R.id.flow_out_tv);
            initFlowOutTips(offlineResultContent, View.VISIBLE);
            String showOfflineString = mContext.getString(SrcStringManager.SRC_devicelist_Recharge_customer_service) + " " + phone;
            if (!showOfflineString.equals(outOfLineTips.getText().toString())) {
                SpannableString offlineSpannable = new SpannableString(showOfflineString);
                ClickableSpan offlineClick = new ClickableSpan() {
                    @Override
                    public void onClick(@NonNull View widget) {
                        int pos = getAdapterPosition();
                        if (pos >= 0 && mListener != null) {
                            mListener.onItemClicked(widget, mItemInfos.get(pos), pos, 23);
                        }
                    }
                };
                AbsoluteSizeSpan textSizeSpanOut = new AbsoluteSizeSpan(ConvertUtils.sp2px(17));
                ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(0xffFFFFFF);
                int length = showOfflineString.length();
                int length1 = 11;
                int start = length - length1;
                offlineSpannable.setSpan(offlineClick,
                        start,
                        showOfflineString.length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
                offlineSpannable.setSpan(foregroundColorSpan, start, showOfflineString.length(),
                        Spanned.SPAN_INCLUSIVE_INCLUSIVE);
                offlineSpannable.setSpan(textSizeSpanOut, 0, showOfflineString.length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
                outOfLineTips.setText(offlineSpannable);
                // The clickable span only receives clicks with a movement method set.
                outOfLineTips.setMovementMethod(MyMovementMethod.getInstance());
            }
            return true;
        }

        /**
         * Only devices not yet known to be eligible ask. A result of 1 with true rebinds the row
         * with the 'aiBanner' payload, so the free AI banner can show.
         */
        private void checkAIExperienceStatus(@NonNull DeviceWrapper deviceWrapper) {
            if (deviceWrapper.getAIHelper().canBuyExperienceAI()) {
                return;
            }

            deviceWrapper.getAIHelper().checkWhetherCanBuyAIExperienceOrNot(new JAResultListener<Integer, Object>() {
                @Override
                public void onResultBack(Integer aResult, Object o, IOException e) {
                    if (1 == aResult && (Boolean) o) {
                        int pos = getBindingAdapterPosition();
                        if (pos >= 0) {
                            notifyItemChanged(pos, "aiBanner");
                        }
                    }
                }
            });
        }

        private void uploadFreeAIBannerExposeLog(@StringRes int stringId) {
            if (!shouldUploadAIExposeLog) return;

            NewAliStatLog uploadLog = new NewAliStatLog(EventSourceDefine.DEVICELIST_SHOW_FREEAI, "FrameLayout", "appUseAi");
            uploadLog.putStatItem("Msg", mContext.getString(stringId));
            if (null != currentItemBindDeviceWrapper) {
                // 上报暴光log，需要带上设备的统计参数
                uploadLog.putStatMap(ReportSLSDeviceParamUtils.genDeviceParamMap(currentItemBindDeviceWrapper));
            }
            uploadLog.upload();
        }

        /**
         * Returns the first customer phone number, or null for a device without info or with no
         * numbers.
         */
        private String obtainPhoneNumber(DeviceWrapper deviceWrapper) {
            if (null == deviceWrapper || null == deviceWrapper.getInfo()) return null;
            List<String> phones = deviceWrapper.getLTE().getTelephoneCustomer();
            if (null == phones) {
                return null;
            }
            if (phones.size() > 0) {
                return phones.get(0);
            } else {
                return null;
            }
        }


        /**
         * Finds or inflates the flow-out tip. Hiding it restores a 13 dp end padding on the state
         * row; showing it makes it visible and, when the text changes, styles it 28 dp high with
         * the no-flow icon and removes that end padding.
         */
        private void initFlowOutTips(String onlineResultContent, int visibility) {
            int index = 0;
            View flowOutRoot = null;
            while ((index < mDynamicFl.getChildCount())) {
                flowOutRoot = mDynamicFl.getChildAt(index++);
                if (flowOutRoot.getId() == R.id.flow_out_tv) {
                    break;
                } else {
                    flowOutRoot = null;
                }
            }
            TextView flowOutTips;
            if (null == flowOutRoot) {
                View rootV = View.inflate(mContext, R.layout.main_item_x35_device_flow_out, mDynamicFl);
                flowOutTips = rootV.findViewById(R.id.flow_out_tv);
            } else {
                flowOutTips = (TextView) flowOutRoot;
            }

            LinearLayout rootView = (LinearLayout) mStateTv.getParent();
            if (visibility == View.GONE) {
                flowOutTips.setVisibility(visibility);

                rootView.setPaddingRelative(rootView.getPaddingStart(), rootView.getPaddingTop(),
                        ConvertUtils.dp2px(13), rootView.getPaddingBottom());

                return;
            } else {
                controllerTopRightTips(View.VISIBLE, flowOutTips);
            }

            if (!onlineResultContent.equals(flowOutTips.getText().toString())) {
                flowOutTips.setText(onlineResultContent);

                flowOutTips.setCompoundDrawablesRelativeWithIntrinsicBounds(ResourcesCompat.getDrawable(mContext.getResources(), R.mipmap.list_icon_no_flow, null), null, null, null);
                flowOutTips.setHeight(ConvertUtils.dp2px(28));
                flowOutTips.setGravity(Gravity.CENTER_VERTICAL);
                flowOutTips.setPaddingRelative(ConvertUtils.dp2px(10), flowOutTips.getPaddingTop(),
                        ConvertUtils.dp2px(6), flowOutTips.getPaddingBottom());
                flowOutTips.setTextColor(mContext.getResources().getColor(R.color.src_text_c48));

                rootView.setPaddingRelative(rootView.getPaddingStart(), rootView.getPaddingTop(),
                        0, rootView.getPaddingBottom());
            }
        }

        private void controllerTopRightTips(int visibility, TextView tip) {
            if (null != tip && tip.getVisibility() != visibility) {
                tip.setVisibility(visibility);
            }
        }

        /**
         * 控制状态信息的可见性
         * @param visibility 可见性值
         */
        private void controlStateTv(int visibility, String uidCheckPrev) {
            if (mStateTv.getVisibility() != visibility) {
                mStateTv.setVisibility(visibility);
            }
        }

        // 目前的规则中， 仅支持支持ASMT模式，且普通单通道设备才满足条件
        private boolean isShowSetPassword(DeviceWrapper device) {
            // Only with mASMTStyle, for owned single-channel non-NVR devices with an empty stored
            // password that are not flagged by isLvDevice.
            return mASMTStyle
                    && TextUtils.isEmpty(device.getInfo().getDevice_password())
                    && !device.isNVR()
                    && device.getChannelCount() == 1
                    && !device.isFromShare()
                    && !device.isLvDevice();
        }
    }

    /**
     * Diff rules for updateListItems. Search, native ad, banner ad and header rows (types 14, 13,
     * 10, 17 and 16) match by view type alone and count as unchanged, so they keep their holders.
     * Other rows match by equals and always count as changed, so every device row is rebound.
     */
    private static class ListDataDiffCallback extends DiffUtil.Callback {

        private final List<ListItemInfo> mOlds;
        private final List<ListItemInfo> mNews;
        private OnItemChangedListener mListener;

        public ListDataDiffCallback(List<ListItemInfo> olds, List<ListItemInfo> news) {
            mOlds = olds;
            mNews = news;
        }

        public void setOnItemChangedListener(OnItemChangedListener listener) {
            mListener = listener;
        }

        @Override
        public int getOldListSize() {
            return mOlds == null ? 0 : mOlds.size();
        }

        @Override
        public int getNewListSize() {
            return mNews == null ? 0 : mNews.size();
        }

        //1、areItemsTheSame()：判断两个Item是不是表示同一个对象。注意，详细比较由下面的方法进行。
        @Override
        public boolean areItemsTheSame(int oldItemPosition, int newItemPosition) {
            ListItemInfo oldItem = mOlds.get(oldItemPosition);
            ListItemInfo newItem = mNews.get(newItemPosition);
            if (oldItem.getViewType() == 14 || oldItem.getViewType() == 13
                    || oldItem.getViewType() == 10 || oldItem.getViewType() == 17
                || oldItem.getViewType() == 16) {
                return oldItem.getViewType() == newItem.getViewType();
            }
            return newItem.equals(oldItem);
        }

        //2、areContentsTheSame()：判断两个Item的内容是否相同，设备项总是视为不同，并通知监听器。
        @Override
        public boolean areContentsTheSame(int oldItemPosition, int newItemPosition) {
            ListItemInfo oldItem = mOlds.get(oldItemPosition);
            ListItemInfo newItem = mNews.get(newItemPosition);
            if (oldItem.getViewType() != 14 && oldItem.getViewType() != 13
                    && oldItem.getViewType() != 10 && oldItem.getViewType() != 17
                && oldItem.getViewType() != 16) {
                // Devices not pre-connecting are reported to the listener as attached, from inside
                // calculateDiff and before the new list is installed.
                if (newItem instanceof DeviceWrapper && !((DeviceWrapper) newItem).isPreConnect()) {
                    if (null != mListener) {
                        mListener.onItemAttach(newItem, newItemPosition);
                    }
                }
                return false;
            } else {
                return oldItem.getViewType() == newItem.getViewType();
            }
        }

        /**
         * An empty payload for every change lets RecyclerView rebind holders in place.
         */
        @Nullable
        @Override
        public Object getChangePayload(int oldItemPosition, int newItemPosition) {
            //局部刷新
            return "";
        }
    }

}
