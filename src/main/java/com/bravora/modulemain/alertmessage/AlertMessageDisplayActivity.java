package com.bravora.modulemain.alertmessage;

import com.alibaba.android.arouter.facade.annotation.Route;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import androidx.recyclerview.widget.LinearLayoutManager;
import com.nordatra.base.log.JALog;
import com.dalvafen.device.dialog.X35DeviceNoFlowTipsDialog;
import com.dalvafen.device.utils.LimitStringTool;
import com.dalvafen.http.log.stat.EventSourceDefine;
import com.dalvafen.http.log.stat.NewAliStatLog;
import com.dalvafen.http.pojo.message.AlertMessageInfo;
import com.dalvafen.http.pojo.message.AlertSimpleInfo;
import com.dalvafen.modulelist.helper.constant.AIPackageServiceStatus;
import com.dalvafen.modulelist.helper.wrapper.AIServiceHelper;
import com.dalvafen.modulelist.pojo.wrapper.DeviceWrapper;
import com.bravora.commonutils.odm.ReferConstant;
import com.bravora.commonutils.router.RouterUtil;
import com.bravora.modulemain.R;
import com.bravora.modulemain.adapter.AISearchMessageAdapter;
import com.bravora.modulemain.adapter.AlertMessageFilterTypeAdapter;
import com.bravora.modulemain.adapter.X35MessageItemAdapter;
import com.bravora.modulemain.databinding.ActivityAlertMessageDisplayBinding;
import com.bravora.modulemain.decoration.AlertMessageStickHeaderDecoration;
import com.bravora.modulemain.dialog.AIMessageIdentifyAccuracyFeedbackDialog;
import com.bravora.modulemain.dialog.AlertMessageFilterDevicePopupWindow;
import com.bravora.modulemain.dialog.AlertMessageFilterDialog;
import com.bravora.modulemain.dialog.AlertMessageFilterTimeMultiPopupWindow;
import com.bravora.modulemain.dialog.AlertMessageFilterTimePopupWindow;
import com.bravora.modulemain.dialog.AlertMessageListLandPopupWindow;
import com.bravora.modulemain.dialog.BuyCloudBannerPopupWindow;
import com.bravora.modulemain.dialog.CloudFloatButtonPopupWindow;
import com.bravora.modulemain.dialog.FireDetectAccuracyFeedbackDialog;
import com.bravora.modulemain.dialog.RenewCloudBannerPopupWindow;
import com.bravora.modulemain.mvpdisplay.contact.X35AlertThumbGalleryContact;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Observer;
import java.util.Set;
import android.content.IntentFilter;
import android.os.Message;
import android.view.ViewGroup;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import com.dalvafen.http.pojo.message.AlertMessageDataHolder;
import com.dalvafen.http.pojo.message.AlertMessageList;
import com.dalvafen.modulelogin.ad.helper.TriggerScenariosHelper;
import com.bravora.commonutils.utils.DateUtil;
import com.bravora.commonutils.utils.TimeoutManager;
import java.util.TimeZone;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import androidx.annotation.NonNull;
import androidx.core.text.TextUtilsCompat;
import androidx.recyclerview.widget.RecyclerView;
import com.nordatra.base.utils.phone.StatusBarCompatUtil;
import com.nordatra.base.utils.view.DisplayUtil;
import com.dalvafen.modulelist.helper.wrapper.WechatCallAPI;
import com.dalvafen.modulelist.manager.DeviceListManager;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.simple.SimpleMultiListener;
import com.bravora.commonutils.utils.StatusBarUtils;
import com.bravora.modulemain.dialog.TimezoneTipPopupWindow;
import com.bravora.modulemain.pojo.FilterTypeInfo;
import com.bravora.modulesrc.SrcStringManager;
import java.util.Locale;
import android.graphics.PorterDuff;
import android.view.ViewTreeObserver;
import com.google.android.material.appbar.AppBarLayout;
import com.bravora.commonutils.weight.InsideMessageWindow;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.widget.FrameLayout;
import com.app.jagles.util.Memory;
import com.dalvafen.http.log.ans.MessageBenefitLogger;
import com.dalvafen.modulelist.util.ReportSLSDeviceParamUtils;
import com.bravora.commonutils.dialog.MaterialTipDialog;
import com.bravora.commonutils.utils.PermissionUtil;
import java.text.ParsePosition;
import com.bravora.commonutils.utils.NetworkUtil;
import com.dalvafen.http.log.ans.MessageCenterPlotLogger;
import java.util.Calendar;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.nordatra.base.utils.util.JsonUtils;
import com.dalvafen.http.pojo.user.LoginUserInfo;
import com.bravora.commonutils.base.RequestCallback;
import com.bravora.commonutils.cache.UserCache;
import com.bravora.commonutils.log.ReportSLSUserParamUtils;
import com.bravora.commonutils.pojo.ThumbInfo;
import java.io.File;
import java.util.HashMap;
import java.util.Map;
import com.dalvafen.http.pojo.message.CloudMessageInfo;
import com.bravora.modulemain.alertmessage.model.AlertFakeMessageInfo;
import java.util.Collections;
import android.graphics.LinearGradient;
import android.graphics.Shader;
import android.text.TextPaint;
import androidx.appcompat.widget.AppCompatImageView;
import com.bravora.commonutils.utils.CountryUtil;
import android.widget.LinearLayout;
import androidx.appcompat.widget.AppCompatTextView;
import com.bravora.commonutils.weight.JAToast2;
import com.bravora.modulemain.mvpdisplay.contact.AlertMessageDisplayConfigContact;
import com.dalvafen.http.pojo.cloud.CloudAlertMessageListConfig;
import com.bravora.modulemain.dialog.CloudActionPopupWindow;
import com.bravora.modulemain.helper.CloudTransferCache;
import java.util.Observable;
import android.view.inputmethod.InputMethodManager;
import androidx.fragment.app.Fragment;
import com.bravora.modulemain.alertmessage.manager.MessageReadStatusManager;
import com.bravora.modulemain.mvpdisplay.fragment.X35AlertPlayThumbGalleryFragment;
import com.bravora.modulemain.mvpdisplay.fragment.X35AlertThumbGalleryFragment;
import com.dalvafen.http.pojo.cloud.CloudAlertMessageDisplayConfig;

/**
 * Router entry for this page. The intent extras read later are "extra" (the message to open, whose
 * day becomes the first day shown), "from" (38 marks entry from the binocular message centre),
 * "AlertMessageList" (a ready list), "FilterTypeInfo" (preselected types), and "search_text_key"
 * with "search_list_index_key" (an AI search result set handed over through
 * AlertMessageDataHolder).
 */
@Route(path = "/ModuleMain/AlertMessageDisplayActivity")
public class AlertMessageDisplayActivity extends BaseAlertMessageDisplayActivity<ActivityAlertMessageDisplayBinding> implements X35MessageItemAdapter.OnItemClickListener, Observer, X35AlertThumbGalleryContact.IActionView, AISearchMessageAdapter.OnItemClickListener {
    /**
     * Fragment tags for the two snapshot gallery fragments. The lookups further down use the same
     * literal strings, so renaming a tag means changing those literals as well.
     */
    private static final String THUMB_GALLERY_FRAGMENT_TAG = "thumb_gallery";
    private static final String PLAY_THUMB_GALLERY_FRAGMENT_TAG = "play_thumb_gallery";

    private static final String TAG = "AlertMessageDisplay";
    /**
     * Handled times of the distinct unread fire-detect messages the user opened. itemClick shows
     * the fire accuracy feedback dialog once the set holds 3 entries and then empties it. Because
     * this is a set, opening the same message twice counts only once.
     */
    private HashSet<Long> mClickFireDetectMessageCountSet = new HashSet<>();
    private static final int MAX_CLICK_FIRE_DETECT_MESSAGE_COUNT = 3;
    /**
     * Number of distinct AI-typed messages that triggers the accuracy feedback dialog. itemClick
     * compares mClickAIMessageCountSet with the literal 7, so both values must change together.
     */
    public static final int MAX_CLICK_AI_MESSAGE_COUNT = 7;

    /**
     * Handler code that asks the presenter whether today's cloud purchase or renewal tip should
     * show. It is sent 1000 ms after onResume, or after the first list result that follows a
     * filter or device change.
     */
    private static final int REMIND_CLOUD_ACTION_TIPS = 188;

    /**
     * One-shot gate for the cloud tip check. It is set back to true by filter, channel and device
     * changes and after a cloud-store button is tapped, and the next showAlertMessageListResult or
     * onResume consumes it.
     */
    private boolean mShouldCheckCloudActionTips = true;

    /**
     * True once a cloud banner or float button has sent the user to the store. onResume then
     * schedules a check that passes true for refresh, and the handler clears this flag after that
     * check has run.
     */
    private boolean shouldRefreshCloudInfo = false;
    private BroadcastReceiver mNewsReceiver;

    /**
     * Wall-clock time of the last record start in milliseconds. It is used to refuse stopping a
     * recording that has run for less than 1000 ms.
     */
    private long mStartRecordTime;

    /**
     * Created in initBase, and set to null in onDestroy after its queue is cleared. Every sender
     * tests it for null, so callbacks arriving after destruction schedule nothing.
     */
    private Handler mHandler;
    private static final int OBTAIN_PLAY_REC_SNAPSHOT = 225;
    public static final int MSG_OF_DELAYED_REQUEST_FILTER_DATE = 187;
    private static final int NEW_MESSAGE_DELAY = 5 * 1000;
    /**
     * Handler code that hides the new-message banner. The notification receiver posts it 5000 ms
     * after it shows the banner.
     */
    private static final int NEW_MESSAGE_DELAY_WHAT = 170;
    /**
     * Only one of these two adapters is attached to msgRecyclerview at a time.
     * isShowSearchMessageList is true while the AI search adapter is the attached one.
     */
    private X35MessageItemAdapter mAdapter;
    private AISearchMessageAdapter mAISearchMessageAdapter;

    /**
     * Draws the sticky day headers for both adapters. It also reports the day at the top of the
     * list through the listener registered in initView.
     */
    private AlertMessageStickHeaderDecoration alertMessageDecoration;
    private X35DeviceNoFlowTipsDialog deviceNoFlowTipsDialog;
    /**
     * Source of the sample AI cards. mFakeMessageIsShow becomes true when updateAIBuyCard shows
     * one, and onDestroy then advances every card type to its next sample.
     */
    private AlertFakeMessageManager messageManager;
    private boolean mFakeMessageIsShow;
    protected SimpleDateFormat mDateFormat;

    /**
     * Message passed in the "extra" extra. initData takes its day as the first day shown. The
     * first full list load selects the row with the same handled time and then clears this field,
     * so later reloads keep the default selection.
     */
    protected AlertMessageInfo mComingMessageInfo;
    private FireDetectAccuracyFeedbackDialog mFireDetectAccuracyFeedbackDialog;

    private AIMessageIdentifyAccuracyFeedbackDialog messageIdentifyAccuracyFeedbackDialog;

    private CloudFloatButtonPopupWindow mRenewCloudTipsFloatButton;

    private CloudFloatButtonPopupWindow mBuyCloudTipsFloatButton;

    public static final int HIDE_NO_VIDEO_TIP = 204;

    private BuyCloudBannerPopupWindow mBuyCloudTipsPopupWindow;
    private RenewCloudBannerPopupWindow mRenewCloudTipsPopupWindow;

    /**
     * Track whether the play gallery and the expanded snapshot gallery are showing.
     * thumbFragmentShow makes onBackPressed close the expanded gallery instead of leaving the
     * page.
     */
    private boolean playThumbFragmentShow;
    private boolean thumbFragmentShow;

    /**
     * Channels the list is limited to; an empty list means all channels. handleChannelSelect
     * replaces it with the dialog's list, and a device switch or a new AI search empties it.
     */
    private List<Integer> mSelectChannels = new ArrayList<>();
    /**
     * Which filter triggered the latest request: -1 none, 0 time, 1 type, 2 channel.
     * handleNoAlertMsgUI and the purchase views read it to choose their wording and cards, and
     * several paths set it back to -1.
     */
    private int filterType = FILTER_DEFAULT;
    public static final int FILTER_DEFAULT = -1;
    public static final int FILTER_TIME = 0;
    public static final int FILTER_TYPE = 1;
    public static final int FILTER_CHANNEL = 2;

    private LinearLayoutManager mLinearLayoutManager;

    /**
     * Landscape message list popup. onMessageListLandClicked creates it on first use, and
     * changePortView dismisses it when the screen turns back to portrait.
     */
    private AlertMessageListLandPopupWindow alertMessageListLandPopupWindow;

    /**
     * Handled times of the distinct human, pet or vehicle messages opened. It is cleared when the
     * device changes and when the feedback dialog appears at 7 entries.
     */
    private HashSet<Long> mClickAIMessageCountSet = new HashSet<>();

    private boolean isSearchBarAnimating = false;

    /**
     * Channel filter dialog. It is built once and toggled open or shut by handleClickFilter.
     */
    private AlertMessageFilterDialog alertMessageFilterDialog;
    private AlertMessageFilterTimePopupWindow alertMessageFilterTimePopupWindow;
    /**
     * Day being shown, as a "yyyy-MM-dd" string. afterPresenterInited also uses it as the key into
     * AlertMessageMemoryCacheTool.
     */
    private String dateStr;
    private boolean isCloseCloudTips;
    private NewAliStatLog mAITypeMessageFilterClickLog;
    private NewAliStatLog mAiAccuracyFeedbackLog;
    private AlertMessageFilterTimeMultiPopupWindow mAlertMessageFilterTimeMultiPopupWindow;
    private NewAliStatLog mClickQuestionsLog;
    /**
     * True when the page was opened with "from" equal to 38. The value is passed to the landscape
     * list popup.
     */
    private boolean mComeFromBinocularMessageCentre;
    /**
     * Together with mStartTime, bounds the list request in epoch seconds. A plain day spans
     * exactly 86399 seconds, and any other span means a time-point filter is active.
     */
    private int mEndTime;
    /**
     * Start and end wall-clock times of an AI search. upLoadSearchResultStatLog subtracts them to
     * report the load time.
     */
    private long mFetchEndTime;
    private long mFetchStartTime;
    private AlertMessageFilterDevicePopupWindow mFilterDevicePopupWindow;
    private AlertMessageFilterTypeAdapter mFilterTypeAdapter;
    /**
     * Paging cursor in epoch seconds. It is set to mEndTime on a fresh load and to the time of the
     * last loaded row after each page, and it is sent as the upper bound of the next load-more
     * request.
     */
    private int mPageTime;
    /**
     * Together with mSearchStartTime, the AI search window in epoch seconds. It runs from the
     * start of the day six days ago to the last second of today and is set once by initTimeRange.
     */
    private int mSearchEndTime;
    /**
     * Full AI search result list. applyFilters builds a new narrowed list without removing entries
     * from this one, so filters can be loosened again.
     */
    private List<AlertSimpleInfo> mSearchResultList;
    private int mSearchStartTime;
    private String mSearchText;
    /**
     * Start of the day the list shows. The day arrows, the time popup and the sticky header move
     * it, and the "today" label and arrow dimming compare it with the current day.
     */
    private Date mSelectedDate;
    /**
     * Days picked in the multi-day popup, as "yyyy-MM-dd" strings matched against each result's
     * getYMDTime(). Null or empty means no day restriction.
     */
    private Set<String> mSelectedDates;
    /**
     * True for multi-channel devices. The channel selector is shown only then, and the orientation
     * changes toggle the selector only in that case.
     */
    private boolean mShowSelectChannelView;
    private int mStartTime;

    /**
     * Sets up the search bar for the selected device. It is hidden when AI is not supported,
     * becomes a shortcut to the AI store when the device lacks AI Pro, and is a working text
     * search otherwise. The method then starts the rotating hints and wires the length limit, the
     * search key and the cancel button. It runs from initView and again from updateDevice, which
     * is why the old text watcher is removed before a new one is added.
     */
    private void initContentEdt() {
        DeviceWrapper selectDevice = mConfigPresenter.getSelectDevice();
        if (selectDevice == null) {
            return;
        }
        // The AI state of channel 0 decides whether the bar shows at all. exitSearchMode,
        // uploadSearchExposeNewAliLog and the app bar offset listener make the same check.
        AIPackageServiceStatus aiSimpleState = selectDevice.getAIHelper().getAISimpleState(0);
        if (aiSimpleState == null || aiSimpleState == AIPackageServiceStatus.NOT_SUPPORTED) {
            mBinding.searchContainerLl.setVisibility(View.GONE);
            mBinding.typeSearchFl.setVisibility(View.GONE);
            mAdapter.updateNeedFocus(false);

            // The rotating hint is taken off the queue only when it is not in the middle of a run.
            if (!isContentEdtRunning) {
                mBinding.contentEdt.removeCallbacks(contentEdtRunnable);
            }
            return;
        }
        mBinding.searchContainerLl.setVisibility(View.VISIBLE);
        // Without AI Pro, every tap on the search bar leads to the AI store
        if (!selectDevice.getAIHelper().isAIPro(mConfigPresenter.getSelectedChannel())) {
            mBinding.aiVipIv.setVisibility(View.VISIBLE);
            // An unfocusable field never opens the keyboard, so the touch and click listeners
            // below are the only reaction to a tap.
            mBinding.contentEdt.setFocusable(false);
            mBinding.contentEdt.setFocusableInTouchMode(false);
            mBinding.searchContainerLl.setOnClickListener(v -> {
                navigateToAIStore(selectDevice);
            });
            // Returning true consumes every touch, so the field never takes focus. Navigation
            // fires only on ACTION_UP, so one tap opens the store once.
            mBinding.contentEdt.setOnTouchListener((view, event) -> {
                if(event.getAction() == MotionEvent.ACTION_UP) {
                    navigateToAIStore(selectDevice);
                }
                return true;
            });
            mBinding.typeSearchFl.setOnClickListener(v -> {
                navigateToAIStore(selectDevice);
            });


        } else {
            mBinding.aiVipIv.setVisibility(View.GONE);
            mBinding.contentEdt.setFocusable(true);
            mBinding.contentEdt.setFocusableInTouchMode(true);
            mBinding.searchContainerLl.setOnClickListener(null);

            // Returning false lets the field handle the touch as usual and take focus. On
            // ACTION_UP the page also hides the cloud tips and switches into search mode.
            mBinding.contentEdt.setOnTouchListener((view, motionEvent) -> {
                if (motionEvent.getAction() == MotionEvent.ACTION_UP) {
                    mAdapter.updateNeedFocus(false);
                    hideOrShowCloudRemindTips(false);
                    enterSearchMode();
                    upLoadAISearchClickNewAliStatLog(true);
                }
                return false;
            });
            // typeSearchFl is the compact search button shown while the app bar is collapsed.
            // Tapping it hides the button, opens the keyboard and enters search mode, just as a
            // tap on the field does.
            mBinding.typeSearchFl.setOnClickListener(v -> {
                mBinding.typeSearchFl.setVisibility(View.GONE);
                showSoftInput();
                hideOrShowCloudRemindTips(false);
                upLoadAISearchClickNewAliStatLog(true);
                enterSearchMode();

            });
        }

        // The calendar stays dimmed at 0.6 alpha and unclickable until a search returns results;
        // showAISearchResult and afterPresenterInited enable it.
        mBinding.calendarIv.setOnClickListener(this::showDatePicker);
        mBinding.calendarIv.setClickable(false);
        mBinding.calendarIv.setAlpha(0.6f);

        // Start the rotating search hints from the first one
        mContentEdtIndex = 0;
        mBinding.contentEdt.setHint(getString(mContentEdtTexts.get(mContentEdtIndex)));
        // Keeps the cursor at the end of any text already in the field.
        mBinding.contentEdt.setSelection(mBinding.contentEdt.getText().length());

        // Removing before posting keeps a single copy of the rotation queued, since this method
        // runs again on each device change.
        if (!isContentEdtRunning) {
            mBinding.contentEdt.removeCallbacks(contentEdtRunnable);
            mBinding.contentEdt.post(contentEdtRunnable);
        }
        // Without this removal a second call would stack two watchers on the field.
        if (mContentTextWatcher != null) {
            mBinding.contentEdt.removeTextChangedListener(mContentTextWatcher);
        }
        mContentTextWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                mBinding.clearIv.setVisibility(s.length() > 0 ? View.VISIBLE : View.GONE);
                // Trim the input to the AI search length limit, if one is set
                if(AIServiceHelper.getInstance().getLimitText() > 0) {
                    // A non-null result means the text exceeded the limit and was cut. setText
                    // here fires this watcher again with the shorter text, and the selection comes
                    // from the tool's position so the caret stays where the user was editing.
                    LimitStringTool.LimitString limitString = LimitStringTool.limitCharCount(s.toString(), start, before, count, AIServiceHelper.getInstance().getLimitText());
                    if (limitString != null) {
                        String result = limitString.toString();
                        mBinding.contentEdt.setText(result);
                        mBinding.contentEdt.setSelection(limitString.getSelectPosition());
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        };
        mBinding.contentEdt.addTextChangedListener(mContentTextWatcher);

        mBinding.clearIv.setOnClickListener(v -> {
            mBinding.contentEdt.setText("");
        });

        // Fires for the IME Done or Search action, or for a hardware Enter key. Any other action
        // returns false so the system handles it.
        mBinding.contentEdt.setOnEditorActionListener(((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_DONE || actionId == EditorInfo.IME_ACTION_SEARCH ||
                    (event != null && KeyEvent.KEYCODE_ENTER == event.getKeyCode())) {
                mBinding.clearIv.setVisibility(View.GONE);
                hideSoftInput();
                // The previous search's error or no-result layout is cleared before a new search
                // starts.
                if (mBinding.errorLayout.getVisibility() != View.GONE) {
                    mBinding.errorLayout.setVisibility(View.GONE);
                }
                // Day choices made for the previous result set do not apply to a new query, so
                // they are cleared.
                if (mAlertMessageFilterTimeMultiPopupWindow != null) {
                    mAlertMessageFilterTimeMultiPopupWindow.clearAllSelections();
                }
                String content = mBinding.contentEdt.getText().toString().trim();
                String hint = mBinding.contentEdt.getHint().toString().trim();
                // An empty input searches for the hint currently shown
                if (!TextUtils.isEmpty(content)) {
                    if (mBinding.msgRecyclerview.getVisibility() != View.GONE) {
                        mBinding.msgRecyclerview.setVisibility(View.GONE);
                    }
                    setLimitTrafficTipVisible(false);
                    if (mBinding.noAlertMessageLl.getVisibility() != View.GONE) {
                        mBinding.noAlertMessageLl.setVisibility(View.GONE);
                    }
                    isAISearching(true);
                    // Marks the search start, which the result log uses to compute the load time.
                    mFetchStartTime = System.currentTimeMillis();
                    getAISearchResult(content);
                } else if (!TextUtils.isEmpty(hint)) {
                    if (mBinding.msgRecyclerview.getVisibility() != View.GONE) {
                        mBinding.msgRecyclerview.setVisibility(View.GONE);
                    }
                    setLimitTrafficTipVisible(false);
                    if (mBinding.noAlertMessageLl.getVisibility() != View.GONE) {
                        mBinding.noAlertMessageLl.setVisibility(View.GONE);
                    }
                    isAISearching(true);
                    mFetchStartTime = System.currentTimeMillis();
                    mBinding.contentEdt.setText(hint);
                    mBinding.clearIv.setVisibility(View.GONE);
                    getAISearchResult(hint);
                }
                // Returning true marks the action as handled, so the IME does not also run its
                // default behaviour.
                return true;
            }

            return false;
        }));


        // Restores the normal list header. The filter row returns, the calendar and cancel button
        // hide, pull refresh and load more are turned back on, and the keyboard closes.
        mBinding.cancelTv.setOnClickListener(v -> {
            mAdapter.updateNeedFocus(true);
            mBinding.contentEdt.clearFocus();
            mBinding.contentEdt.setText("");
            mBinding.clearIv.setVisibility(View.GONE);
            mBinding.calendarIv.setVisibility(View.GONE);
            mBinding.calendarIv.setAlpha(0.6f);
            mBinding.calendarIv.setClickable(false);
            mBinding.filerTypeLl.setVisibility(View.VISIBLE);
            mBinding.cancelTv.setVisibility(View.GONE);
            mBinding.msgSwipeRefresh.setEnableRefresh(true);
            mBinding.msgSwipeRefresh.setEnableLoadMore(true);
            hideSoftInput();
            // Reload the normal message list if search results were shown, otherwise resume the hint rotation
            if (mSearchText != null && isShowSearchMessageList) {
                requestAlertMessageList(false);
                mBinding.contentEdt.removeCallbacks(contentEdtRunnable);
            } else {
                if (!isContentEdtRunning) {
                    mBinding.contentEdt.removeCallbacks(contentEdtRunnable);
                    mBinding.contentEdt.post(contentEdtRunnable);
                }
            }
            mAllowHideSearchBar = true;
            // exitSearchMode restores the search bar's scroll flags and the bottom margin that
            // enterSearchMode saved.
            exitSearchMode();
            hideOrShowCloudRemindTips(true);
        });
    }

    /**
     * Uploads a search-box click event. isVip picks one of two fixed values for the purchase item,
     * and the location item always gets the same fixed value.
     */
    private void upLoadAISearchClickNewAliStatLog(boolean isVip) {
        NewAliStatLog aiSearchClickNewAliStatLog = new NewAliStatLog(EventSourceDefine.MASSAGELISTSEARCHCLICK, "LinearLayoutCompat");
        aiSearchClickNewAliStatLog.putStatItem("PurchaseAdvancedAI", isVip ? "\u662f" : "\u5426");
        aiSearchClickNewAliStatLog.putStatItem("SearchBoxLocation", "\u544a\u8b66\u6d88\u606f\u8be6\u60c5");
        aiSearchClickNewAliStatLog.upload();
    }

    /**
     * Opens the cloud store page for this device's uid with source code 58. The refer tag is the
     * free-AI search tag when a free AI package exists and the search-box tag otherwise. The click
     * is then logged through uploadSearchClickLog.
     */
    private void navigateToAIStore(DeviceWrapper selectDevice) {
        Bundle bundle = new Bundle();
        bundle.putString("uid_key", selectDevice.getUID());
        bundle.putInt("from", 58);
        bundle.putString(ReferConstant.REFER_FROM,
                 (mConfigPresenter.existFreeAIPackage() ? ReferConstant.CloudStoreV03.REFER_ALERT_MESSAGE_DETAIL_FREE_AI_SEARCH : ReferConstant.CloudStoreV03.REFER_ALERT_MESSAGE_DETAIL_SEARCH_BOX)
                        .referTag);
        RouterUtil.build("/ModuleDevice/CloudStoreActivity03").with(bundle).navigation();
        uploadSearchClickLog();
    }

    /**
     * Index of the hint currently shown, advanced modulo the list size. With ten hints, index 9
     * wraps back to 0.
     */
    private int mContentEdtIndex = 0;

    private TextWatcher mContentTextWatcher;

    /**
     * String resources the hint rotates through, in this order.
     */
    private final List<Integer> mContentEdtTexts = Arrays.asList(
            R.string.AI_search_input_1,
            R.string.AI_search_input_2,
            R.string.AI_search_input_3,
            R.string.AI_search_input_4,
            R.string.AI_search_input_5,
            R.string.AI_search_input_6,
            R.string.AI_search_input_7,
            R.string.AI_search_input_8,
            R.string.AI_search_input_9,
            R.string.AI_search_input_10
    );

    /**
     * Set while the rotation runnable is executing. Several callers skip reposting the runnable
     * while it is true.
     */
    private boolean isContentEdtRunning = false;

    /**
     * Set by stopContentEdt when a free AI package exists, and cleared by updateBuyAITips(false).
     * It is checked both before a run and inside the animation end action, so a hint swap already
     * in flight cannot overwrite the fixed free-AI hint.
     */
    private boolean mShouldStopContentEdtRunnable = false;
    // Switches the search hint every 5 seconds with a slide-up animation
    private final Runnable contentEdtRunnable = new Runnable() {
        @Override
        public void run() {
            if (mShouldStopContentEdtRunnable) {
                return;
            }
            if (isContentEdtRunning) {
                return;
            }
            isContentEdtRunning = true;
            try {
                // The runnable can still fire from the view's queue after the binding is gone, so
                // it checks first.
                if (mBinding == null) {
                    return;
                }
                // The index advances before the animation starts. The old hint slides up by the
                // field's height and fades out over 300 ms, and the end action then sets the hint
                // at the new index. Example: index 3 becomes 4, so the fifth hint appears once the
                // fade ends.
                mContentEdtIndex = (mContentEdtIndex + 1) % mContentEdtTexts.size();
                mBinding.contentEdt.animate()
                        .translationY(-mBinding.contentEdt.getHeight())
                        .alpha(0f)
                        .setDuration(300)
                        .withEndAction(() -> {
                            if (mShouldStopContentEdtRunnable) {
                                return;
                            }
                            mBinding.contentEdt.setHint(getString(mContentEdtTexts.get(mContentEdtIndex)));
                            // Slide the new hint in from below
                            mBinding.contentEdt.setTranslationY(mBinding.contentEdt.getHeight());
                            mBinding.contentEdt.animate()
                                    .translationY(0)
                                    .alpha(1f)
                                    .setDuration(300)
                                    .start();
                        })
                        .start();
                // Reschedules itself 5000 ms later. enterSearchMode, a successful search, device
                // changes and stopContentEdt remove it from the view's queue, which ends the loop.
                mBinding.contentEdt.postDelayed(this, 5000);
            } finally {
                isContentEdtRunning = false;
            }
        }
    };

    /**
     * Listens for "net_work_change" on the local broadcast bus. Any network other than "Gsm"
     * triggers a new trial-info check. On "Gsm" the decrement flag is reset, so the next first
     * frame runs the check. It is registered in initBase and unregistered in onDestroy.
     */
    private final BroadcastReceiver mDeviceNetWorkChangeReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent != null && "net_work_change".equals(intent.getAction())) {
                String currentNetWork = intent.getStringExtra("current_net_work");
                JALog.d("NetworkMode", () -> "alert onChanged: " + currentNetWork);
                if (!"Gsm".equals(currentNetWork)) {
                    mConfigPresenter.checkIOTOnTrialInfo();
                } else {
                    hasSendOnTrialDecrement = false;
                }
            }
        }
    };

    private boolean mAllowHideSearchBar = true;
    /**
     * True while msgRecyclerview holds the AI search adapter. Play status updates, reconnects,
     * channel filters and the landscape popup check it to act on the right list.
     */
    private boolean isShowSearchMessageList = false;
    /**
     * Stays -1 until enterSearchMode first saves the search bar's bottom margin. exitSearchMode
     * restores the margin only once a value has been saved.
     */
    private int mOriginalSearchContainerBottomMargin = -1;

    @Override
    protected ActivityAlertMessageDisplayBinding bindView() {
        // Inflates the view binding that the base class exposes as mBinding.
        return ActivityAlertMessageDisplayBinding.inflate(getLayoutInflater());
    }

    /**
     * Picks the first content once the presenter is ready, and the order matters. First comes the
     * purchase view when the day is outside the free window, then a search result set handed over
     * by the previous page, then a ready list from the intent or the day cache, and only then a
     * network request.
     */
    @Override
    protected void afterPresenterInited() {
        super.afterPresenterInited();

        // Without a selected device no list or search state can be built, so the page keeps its
        // initial views.
        if (mConfigPresenter.getSelectDevice() == null) {
            return;
        }

        //data source
        AlertMessageList messageList = (AlertMessageList) getIntent().getSerializableExtra("AlertMessageList");
        if (messageList == null) {
            messageList = AlertMessageMemoryCacheTool.getInstance().getCacheByDate(dateStr);
        }
        mAdapter.clearAlarmNativeAd(messageList);

        //time range check
        if (!requestTimeAllow(mStartTime)) {
            handleNoAllowRequestTimeUI();
            if (mBinding.listHolderLayout.getVisibility() != View.GONE) {
                mBinding.listHolderLayout.setVisibility(View.GONE);
            }
            return;
        }

        //search text
        String searchText = getIntent().getStringExtra("search_text_key");
        if (!TextUtils.isEmpty(searchText)) {
            mSearchText = searchText;
            mBinding.contentEdt.setText(searchText);
            mBinding.contentEdt.setHint(searchText);
            mBinding.clearIv.setVisibility(View.GONE);
            mBinding.contentEdt.setSelection(searchText.length());
            enterSearchMode();
        }

        // search_list_index_key defaults to 0 and must be a valid index into this list, because
        // get() is called with it directly.
        mSearchResultList = AlertMessageDataHolder.getInstance().getAndClearSearchResultList();
        int search_result_index = getIntent().getIntExtra("search_list_index_key", 0);

        if (mSearchResultList != null && !mSearchResultList.isEmpty() && alertMessageDecoration != null) {
            if (mBinding.listHolderLayout.getVisibility() != View.GONE) {
                mBinding.listHolderLayout.setVisibility(View.GONE);
            }
            mBinding.calendarIv.setClickable(true);
            mBinding.calendarIv.setAlpha(1.0f);

            mSearchResultInfo = mSearchResultList.get(search_result_index);

            mAISearchMessageAdapter.setMessageInfos(mSearchResultList);
            // Removing first keeps the decoration from being added twice when it is already
            // attached.
            mBinding.msgRecyclerview.removeItemDecoration(alertMessageDecoration);
            mBinding.msgRecyclerview.addItemDecoration(alertMessageDecoration);
            mBinding.msgRecyclerview.setAdapter(mAISearchMessageAdapter);

            mAISearchMessageAdapter.setSelectedIndex(search_result_index);
            mLinearLayoutManager.scrollToPosition(search_result_index);
            // The search adapter is marked live before the delayed play, so play status updates go
            // to this list.
            isShowSearchMessageList = true;

            if (mHandler != null) {
                // The delayed play waits 1000 ms and is skipped if the activity is finishing by
                // then.
                mHandler.postDelayed(() -> {
                    if (isFinishing()) {
                        return;
                    }
                    onSearchItemClick(mSearchResultInfo, search_result_index);
                }, 1000);
            }
        } else {

            // Shows the loading placeholder while the cloud operation config is fetched.
            showOnlyAnimationLoading();
            AlertMessageList finalMessageList = messageList;
            mConfigPresenter.getCloudOperationConfig(b -> {
                //main_q_b: 已有消息列表且没选中AI filter时直接显示，否则重新请求
                boolean main_q_b = finalMessageList != null && finalMessageList.getList() != null && mFilterTypeAdapter.getSelectAIItemInfoList().isEmpty();
                if (main_q_b) {
                    if (mHandler != null) {
                        // After 1000 ms the cached list goes through the same path as a network
                        // result, as a fresh load rather than a page.
                        mHandler.postDelayed(() -> {
                            if (isFinishing()) {
                                return;
                            }
                            showAlertMessageListResult(true, false, finalMessageList);
                        }, 1000);
                    }
                } else {
                    requestAlertMessageList(false);
                }
            });

        }
    }

    /**
     * Restarts the control auto-hide timer, resumes playback that onPause stopped, clears the
     * finished flag and re-checks the time zone tip. When returning from a cloud store trip it
     * also schedules the cloud tip check.
     */
    @Override
    protected void onResume() {
        super.onResume();
        if (mLoadVideoSuccess) {
            cancelAlphaAnimator();
            TimeoutManager.getInstance().doTask(mDisappearTag);
        }
        // Resumes at the sum of the message start and the playback progress; for example, 100 plus
        // 12 resumes at 112.
        if (mIsVideoPlaying && !mIsPause) {
            mEventControlPresenter.startPlay(mPlayTimeInSec + mPlayProgress);
        }
        // A recording search that succeeded while paused plays once now, from the message start.
        if (mSearchRecordSuccessAndNotPlay) {
            mSearchRecordSuccessAndNotPlay = false;
            mEventControlPresenter.startPlay(mPlayTimeInSec);
        }
        mIsFinished = false;
        checkShowTimezoneDiffTip();

        // 进入了报警消息播放页面界面
        TriggerScenariosHelper.getInstance().setScenariosPage("alarmPlaybackPage");

        // Runs only after a cloud store visit, and only once per visit, because the gate is
        // cleared here.
        if (mShouldCheckCloudActionTips && shouldRefreshCloudInfo) {
            mShouldCheckCloudActionTips = false;
            if (mHandler != null) {
                mHandler.sendEmptyMessageDelayed(REMIND_CLOUD_ACTION_TIPS, 1000);
            }
        }
    }

    /**
     * Shows the time zone tip when the device offset differs from this phone's raw offset; -1 from
     * the presenter means unknown and hides the tip. getRawOffset() is in milliseconds and ignores
     * daylight saving, and the presenter value is compared with it directly. Example: a phone at
     * offset 0 and a device reporting 28800000 differ, so the tip shows.
     */
    private void checkShowTimezoneDiffTip() {
        int timezoneOffset = mConfigPresenter.getTimezoneOffset();
        if (timezoneOffset != -1) {
            boolean showTip = timezoneOffset - TimeZone.getDefault().getRawOffset() != 0;

            mBinding.msgTimezoneDiffTip.setVisibility(showTip ? View.VISIBLE : View.GONE);
        } else {
            mBinding.msgTimezoneDiffTip.setVisibility(View.GONE);
        }
    }

    /**
     * Cancels the auto-hide timer, stops playback unless it is already paused, stops a running
     * recording and mutes the sound. The soft keyboard is closed as well.
     */
    @Override
    protected void onPause() {
        super.onPause();
        if (mLoadVideoSuccess) {
            cancelAlphaAnimator();
            TimeoutManager.getInstance().cancelTask(mDisappearTag);
        }
        if (!mIsPause) {
            mEventControlPresenter.stopPlay(true);
        }
        if (mIsVideoPlaying) {
            // checkRecording(null) is false while a recording runs (other callers show the
            // close-recording toast on false), so this branch stops the recording.
            if (!mEventControlPresenter.checkRecording(null)) {
                mEventControlPresenter.stopRecord(false);
                // Multi-channel devices also get enableScrollChangePageOrDevice(false), as the
                // record toggle does when it stops a recording.
                if (mConfigPresenter.getSelectDevice().getChannelCount() > 1) {
                    mRenderPipe.enableScrollChangePageOrDevice(false);
                }
            }

            if (mIsSoundOn) {
                mEventControlPresenter.enableSound(false, true);
            }
        }

        hideSoftInput();
    }

    /**
     * Releases everything registered in initBase and afterwards: receivers, the device observer,
     * the handler queue, dialogs and popups, fragments and the hint rotation. Logs are flushed
     * before super.onDestroy, while the presenter and binding are still usable.
     */
    @Override
    protected void onDestroy() {
        LocalBroadcastManager.getInstance(getApplication()).unregisterReceiver(mDeviceNetWorkChangeReceiver);
        if (alertMessageFilterDialog != null && alertMessageFilterDialog.isShowing()) {
            alertMessageFilterDialog.dismiss();
        }

        if (deviceNoFlowTipsDialog != null && deviceNoFlowTipsDialog.isShowing()) {
            deviceNoFlowTipsDialog.dismiss();
        }
        if (messageIdentifyAccuracyFeedbackDialog != null && messageIdentifyAccuracyFeedbackDialog.isShowing()) {
            messageIdentifyAccuracyFeedbackDialog.dismiss();
        }
        if (mFireDetectAccuracyFeedbackDialog != null && mFireDetectAccuracyFeedbackDialog.isShowing()) {
            mFireDetectAccuracyFeedbackDialog.dismiss();
        }
        dismissCloudFloatButtonTips();
        dismissBuyCloudBannerTips();
        dismissRenewCloudBannerTips();

        // Leaving the observer registered would let the device wrapper call update on a destroyed
        // page.
        DeviceWrapper selectDevice = mConfigPresenter.getSelectDevice();
        if (selectDevice != null) {
            selectDevice.removeObserver(this);
        }
        mEventControlPresenter.stopPlay(true);

        TimeoutManager.getInstance().removeTask(mDisappearTag);

        if (mNewsReceiver != null) {
            LocalBroadcastManager.getInstance(this).unregisterReceiver(mNewsReceiver);
            mNewsReceiver = null;
        }

        // Clearing the queue and then nulling the handler makes later senders skip their work.
        if (mHandler != null) {
            mHandler.removeCallbacksAndMessages(null);
            mHandler = null;
        }

        mAlertMessageLogger.Stay();
        mAlertMessageLogger.upload();

        releasePlayThumbFragment();
        releaseThumbFragment();

        if(mBinding != null){
            mBinding.contentEdt.removeCallbacks(contentEdtRunnable);
        }

        // The samples are rotated only when a sample AI card was shown this session, so the next
        // visit shows a different one.
        if (messageManager != null && mFakeMessageIsShow) {
            messageManager.updateAllTypesToNextMessage();
            mFakeMessageIsShow = false;
        }

        AlertMessageDataHolder.getInstance().clearAll();

        uploadSearchExposeNewAliLog();

        upLoadAITypeMessageFilterExposureLog();
        super.onDestroy();
    }

    /**
     * Exposure event for the AI type filters, sent only when the AI package is not in service on
     * channel 0.
     */
    private void upLoadAITypeMessageFilterExposureLog() {
        DeviceWrapper selectDevice = mConfigPresenter.getSelectDevice();
        if (selectDevice == null) {
            return;
        }

        boolean service = selectDevice.getAIHelper().isAIPackageIsService(0);
        if (!service) {
            NewAliStatLog log = new NewAliStatLog(EventSourceDefine.AI_SOURCE_AI_TYPE_MESSAGE_FILTER_EXPOSURE, "FrameLayout");
            log.upload();
        }
    }

    /**
     * Exposure event for the search box, sent only when the device supports AI search on channel
     * 0. The box name item is a fixed value.
     */
    private void uploadSearchExposeNewAliLog() {
        DeviceWrapper selectDevice = mConfigPresenter.getSelectDevice();
        if (selectDevice == null) {
            return;
        }
        AIPackageServiceStatus aiSimpleState = selectDevice.getAIHelper().getAISimpleState(0);
        if (aiSimpleState != null && aiSimpleState != AIPackageServiceStatus.NOT_SUPPORTED) {
            NewAliStatLog log = new NewAliStatLog(EventSourceDefine.MASSAGELISTSEARCHEXPOSURE, "LinearLayout");
            log.putStatItem("SearchBoxName",
                    "\u544a\u8b66\u6d88\u606f\u8be6\u60c5\u641c\u7d22\u6846");
            log.upload();
        }
    }

    /**
     * Reads the intent extras, subscribes to the selected device, registers the new-notification
     * and network receivers and creates the handler. The handler must exist before the first list
     * result arrives, because that result schedules the cloud tip check through it.
     */
    @Override
    protected void initBase(Intent intent) {
        super.initBase(intent);

        mComeFromBinocularMessageCentre = intent.getIntExtra("from", 0) == 38;

        mComingMessageInfo = (AlertMessageInfo) intent.getSerializableExtra("extra");
        DeviceWrapper selectDevice = mConfigPresenter.getSelectDevice();
        if (selectDevice != null) {
            selectDevice.addObserver(this);
        }

        mAlertMessageLogger.Page(5003);

        if (mNewsReceiver == null) {
            mNewsReceiver = new BroadcastReceiver() {
                @Override
                public void onReceive(Context context, Intent intent) {
                    String action = intent.getAction();

                    // A new-notification broadcast shows the new-messages banner only for the
                    // selected device, only when the banner is not already up, and only while
                    // today is shown.
                    if ("notification_arrived".equals(action)) {
                        if ( mConfigPresenter.getSelectDevice() == null ){
                            return;
                        }

                        String uid = intent.getStringExtra("uid_key");
                        if (!mConfigPresenter.getSelectDevice().getUID().equals(uid)) {
                            return;
                        }

                        // 当前的列表上已经显示有news了
                        if (mBinding.newsTv.getVisibility() == View.VISIBLE) {
                            return;
                        }

                        // 只处理当前日期的数据
                        if (DateUtil.getDateBetweenToDay(mSelectedDate) != 0) {
                            return;
                        }

                        // The banner is hidden again 5000 ms later by NEW_MESSAGE_DELAY_WHAT.
                        mBinding.newsTv.setVisibility(View.VISIBLE);

                        if (mHandler != null) {
                            mHandler.sendEmptyMessageDelayed(NEW_MESSAGE_DELAY_WHAT, 5000);
                        }
                    }
                }
            };

            IntentFilter filter = new IntentFilter("notification_arrived");
            LocalBroadcastManager.getInstance(this).registerReceiver(mNewsReceiver, filter);
        }

        // The handler is bound to the looper of the thread running initBase, and every message
        // code it handles changes views.
        mHandler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);

                switch (msg.what) {

                    case NEW_MESSAGE_DELAY_WHAT:
                        if (View.GONE != mBinding.newsTv.getVisibility()) {
                            mBinding.newsTv.setVisibility(View.GONE);
                        }
                        break;
                    case HIDE_NO_VIDEO_TIP:
                        mBinding.displayLoadingTv.setVisibility(View.GONE);
                        break;
                    // Debounced day change from the arrow buttons: the request goes out 1000 ms
                    // after the last tap.
                    case MSG_OF_DELAYED_REQUEST_FILTER_DATE:
                        requestFilter(0);

                        break;
                    case REMIND_CLOUD_ACTION_TIPS:
                        // Exceptions from the check are dropped, and the refresh flag is cleared
                        // either way, so a failed check is not retried until the next store visit.
                        try{
                            mConfigPresenter.checkTodayShowCloudTips(mSelectChannels, shouldRefreshCloudInfo, getDisplayViewTag());
                        }catch(Exception e){

                        }
                        shouldRefreshCloudInfo = false;
                        break;
                    // Snapshot loading for the play gallery, posted 300 ms after
                    // onInterceptRecSnapshot. It is skipped when no message is selected.
                    case OBTAIN_PLAY_REC_SNAPSHOT:
                        if (mMessageInfo != null) {
                            letPlayThumbGalleryFragmentLoad(mMessageInfo);
                        }
                        break;
                    default:
                        break;
                }
            }
        };

        // 注册接收网络状态变化的广播
        IntentFilter filter = new IntentFilter("net_work_change");
        // Registered on the application context, and unregistered with the same context in
        // onDestroy.
        LocalBroadcastManager.getInstance(getApplication()).registerReceiver(mDeviceNetWorkChangeReceiver, filter);

    }

    /**
     * Switches the page to another device. Pending tip and no-video messages are dropped, the
     * observer moves to the new device, and every presenter gets the new uid with channel 0. The
     * adapters, search bar and display layout are then rebuilt, the AI click count is cleared and
     * data traffic restarts. handleDeviceSelect, the caller, sends the list request and sets the
     * channel label.
     */
    private void updateDevice(DeviceWrapper device) {

        if (mHandler != null) {
            mHandler.removeMessages(HIDE_NO_VIDEO_TIP);
            mHandler.removeMessages(REMIND_CLOUD_ACTION_TIPS);
        }
        mShouldCheckCloudActionTips = true;
        hideCloudActionTips();

        // The old device is read before setArguments, which changes what getSelectDevice returns.
        DeviceWrapper oldDev = mConfigPresenter.getSelectDevice();
        if (oldDev != null) {
            oldDev.removeObserver(this);
        }
        // 观察新设备
        device.addObserver(this);

        Bundle bundle = new Bundle();
        bundle.putString("uid_key", device.getInfo().getEseeid());
        bundle.putInt("channel", 0);
        // 初始化数据，通道
        mConfigPresenter.setArguments(bundle);
        // Passes the current message's channel, or -1 when no message is selected.
        mConfigPresenter.onDeviceChange(mMessageInfo != null ? mMessageInfo.getChannel() : -1);

        mCloudEventControlPresenter.setArguments(bundle);
        mTFCardEventControlPresenter.setArguments(bundle);
        mBuiltinEventControlPresenter.setArguments(bundle);
        if (mGifControlPresenter != null) {
            mGifControlPresenter.setArguments(bundle);
        }
        // Builtin playback support depends on the new device, so it is set before any play begins.
        updateBuiltinPlaybackMode(mConfigPresenter.isSupportBuiltinPlayback());


        // New adapters replace the old ones, so the previous device's rows disappear at once.
        initAdapter();
        // The filter row is hidden only in search mode. Leaving search mode here clears the query
        // and restarts the hint rotation.
        if (mBinding.filerTypeLl.getVisibility() != View.VISIBLE) {
            mBinding.filerTypeLl.setVisibility(View.VISIBLE);
            mBinding.calendarIv.setVisibility(View.GONE);
            mBinding.clearIv.setVisibility(View.GONE);
            mBinding.cancelTv.setVisibility(View.GONE);
            mBinding.contentEdt.setText("");
            if (!isContentEdtRunning) {
                mBinding.contentEdt.removeCallbacks(contentEdtRunnable);
                mBinding.contentEdt.post(contentEdtRunnable);
            }
        }

        mBinding.appbarLayout.setExpanded(true);
        exitSearchMode();
        initContentEdt();
        configView();
        // Stretches the play-end overlay to its parent's full height.
        mPlayEndLL.getLayoutParams().height = ViewGroup.LayoutParams.MATCH_PARENT;
        mPlayEndLL.requestLayout();
        mClickAIMessageCountSet.clear();
        mStretchingIv.setVisibility(mConfigPresenter.getSelectDevice().isDualCameraDevice() && !mConfigPresenter.isQuadrupleCameraDevice() ? View.GONE : View.VISIBLE);
        startDataTraffic();
    }


    /**
     * The auto-hide task hides the play and menu rows 5000 ms after it starts. doTask restarts the
     * countdown and cancelTask stops it.
     */
    @Override
    protected void initAnimation() {
        super.initAnimation();
        mPlayDisappearAnimation = getHideAnimator(mBinding.alertMessagePlayLl, mBinding.alertMessageFunctionMenuLl, mBinding.alertMessageFunctionMenuLlLand);
        mDisappearTag = TimeoutManager.getInstance().addTask(5000, value -> runOnUiThread(() -> mPlayDisappearAnimation.start()));
    }

    /**
     * Clears the cancel flag so the answer is not dropped, then requests the list for
     * mStartTime..mEndTime. A fresh load sends mEndTime as the page cursor and load more sends
     * mPageTime. Example: a day from 1700006400 to 1700092799 starts with cursor 1700092799; after
     * a page whose last row is at 1700050000, load more sends 1700050000.
     */
    private void requestAlertMessageList(boolean isLoadMore) {
        mShouldCancelRequest = false;

        mConfigPresenter.requestAlertMessageList(isLoadMore, mStartTime, mEndTime, isLoadMore ? mPageTime : mEndTime, getRequestTypeStringArray(), mSelectChannels);

    }


    /**
     * Does nothing for empty text, or before initTimeRange has set the window. mSearchText changes
     * only when a query is actually sent, so the retry link resends the last query that went out.
     */
    public void getAISearchResult(String searchText) {
        if (!TextUtils.isEmpty(searchText)) {
            if (mSearchStartTime != 0 && mSearchEndTime != 0) {
                mSearchText = searchText;
                mConfigPresenter.getAISearchResult(searchText, mSearchStartTime, mSearchEndTime);
            }

        }
    }

    /**
     * Builds the type keys for the list request. Null means no type filter, both when nothing is
     * selected and when only "all" is selected, and some keys expand into related server types.
     * Example: "hd" plus "one_key_call" on a device that is neither a video-call device nor a
     * doorbell gives hd, fd, one_key_call and the five call_* result types.
     */
    private String[] getRequestTypeStringArray() {
        List<FilterTypeInfo> selectItemInfoList = mFilterTypeAdapter.getSelectItemInfoList();
        if (selectItemInfoList == null || selectItemInfoList.size() == 0) {
            return null;
        } else if (selectItemInfoList.size() == 1 && "all".equals(selectItemInfoList.get(0).getKey())) {
            return null;
        } else {
            List<String> tmpList = new ArrayList<>();
            for (int i = 0; i < selectItemInfoList.size(); i++) {
                FilterTypeInfo filterTypeInfo = selectItemInfoList.get(i);
                String key = filterTypeInfo.getKey();
                tmpList.add(key);
                if ("hd".equals(key)) {
                    tmpList.add("fd");
                } else if ("one_key_call".equals(key)) {
                    // Video-call devices drop one_key_call and send the six video_call types
                    // instead of the call result types.
                    if (mConfigPresenter.getSelectDevice().isVideoCallDev()) {
                        tmpList.remove("one_key_call");
                        tmpList.add("video_call");
                        tmpList.add("video_call_no_answer");
                        tmpList.add("video_call_cancel");
                        tmpList.add("video_call_hang_up");
                        tmpList.add("video_call_refuse");
                        tmpList.add("video_call_answered");
                    } else {
                        tmpList.add("call_no_answer");
                        tmpList.add("call_cancel");
                        tmpList.add("call_hang_up");
                        tmpList.add("call_refuse");
                        tmpList.add("call_answered");
                        if (mConfigPresenter.getSelectDevice().isDoorBellDev()) {
                            tmpList.add("doorbell_call");
                            tmpList.add("doorbell_no_answer");
                        }
                    }
                } else if ("doorbell_call".equals(key)) {
                    tmpList.add("doorbell_no_answer");
                } else if ("fire_detect".equals(key)) {
                    // fire_detect itself is removed from the list and replaced by its two alarm
                    // types.
                    tmpList.remove("fire_detect");
                    tmpList.add("flame_alarm");
                    tmpList.add("fire_point_alarm");
                } else if ("human".equals(key)) {
                    // For doorbells, human also adds someone_pass when the AI package is in
                    // service and someone_stays when AI Pro is.
                    if (mConfigPresenter.getSelectDevice().isDoorBellDev()) {//门铃如果购买了并且正在服务中才显示
                        if (mConfigPresenter.isAIPackageIsService()) {
                            tmpList.add("someone_pass");
                        }
                        if (mConfigPresenter.isAIProIsService()) {
                            tmpList.add("someone_stays");
                        }
                    }
                }
            }

            return tmpList.toArray(new String[0]);
        }

    }

    /**
     * Makes the status bar transparent, then colours it black with light icons for
     * camouflage-style devices and white with dark icons otherwise.
     */
    @Override
    protected void initStatusBar() {
        StatusBarCompatUtil.setStatusBarFullTransparent(this);
        boolean isCamouflage = mConfigPresenter.getSelectDevice().isShowCamouflageStyleDevice();
        StatusBarCompatUtil.setStatusBarColor(this, isCamouflage ? Color.BLACK : Color.WHITE);
        StatusBarUtils.setStatusBarDarkTheme(this, !isCamouflage);

    }

    /**
     * Builds the portrait UI for the selected device. This covers the adapters and the sticky
     * header decoration, click handlers, the two list layout managers, the day label, preselected
     * types, pull refresh, the call entrance, the search bar and the cloud display tip. Nothing is
     * built without a selected device.
     */
    @Override
    protected void initView() {
        super.initView();
        if (mConfigPresenter.getSelectDevice() == null) {
            return;
        }

        // In right-to-left locales the arrow icons are mirrored.
        if (TextUtilsCompat.getLayoutDirectionFromLocale(Locale.getDefault()) == View.LAYOUT_DIRECTION_RTL) {
            mBinding.titleBackIv.setRotationY(180);
            mBinding.titleBackLandIv.setRotationY(180);
            mBinding.smallScreenHideIv.setRotationY(180);
            mBinding.smallScreenShowIv.setRotationY(180);
        }
        initAdapter();
        // The decoration must exist before configView runs, because its camouflage styling calls
        // setShowCamouflageStyle on it.
        alertMessageDecoration = new AlertMessageStickHeaderDecoration(AlertMessageDisplayActivity.this);
        mBinding.msgRecyclerview.addItemDecoration(alertMessageDecoration);
        alertMessageDecoration.setOnDateChangeListener((dateString, selectDate, dateLabel) -> {
            // Skips the update when the header's day already matches the label, which is the case
            // on most scroll frames.
            if (dateString.equals(mBinding.msgDateTv.getText().toString())) {
                return;
            }

            mBinding.msgDateTv.setText(dateString);
            mSelectedDate = selectDate;
        });
        // With a single device there is nothing to switch to. The title tap also checks this icon
        // before opening the device list.
        mBinding.titleChangeDeviceIv.setVisibility(DeviceListManager.getDefault().getList().size() == 1 ? View.GONE : View.VISIBLE);

        //单通道不显示通道切换
        mBinding.alertMessageSelectChannelTv.setText(SrcStringManager.SRC_message_All_channels);
        mShowSelectChannelView = mConfigPresenter.getSelectDevice().getChannelCount() > 1;
        mBinding.alertMessageSelectChannelLl.setVisibility(mShowSelectChannelView ? View.VISIBLE : View.GONE);
        //保存相册
        mBinding.alertMessageSaveIv.setOnClickListener(v -> onClickedSavePhoto());
        mBinding.displayPlaybackTv.setOnClickListener(v -> onClickedPlayback());
        mBinding.alertMessageListLandIv.setOnClickListener(v -> onMessageListLandClicked());
        mBinding.alertMessageRecordCb.setOnCheckedChangeListener(this::onRecordCheckedChanged);
        mBinding.alertMessageRecordLandCb.setOnCheckedChangeListener(this::onRecordCheckedChanged);
        mBinding.alertMessageScreenShotIv.setOnClickListener(v -> onClickCapture());
        mBinding.alertMessageScreenShotLandIv.setOnClickListener(v -> onClickCapture());
        mBinding.alertMessageVoiceIv.setOnClickListener(v -> onSoundClicked());
        mBinding.alertMessageVoiceLandIv.setOnClickListener(v -> onSoundClicked());

        mBinding.aiBuyTipLl.gotoBuyTv.setOnClickListener(this::clickGotoBuyAI);

        mBinding.messageBtn.setOnClickListener(this::clickMessageBtn);
        mBinding.msgDateTv.setOnClickListener(this::onClickAlertMessageTimeFilter);
        mBinding.previousIv.setOnClickListener(v -> onPreviousOrNextDayClicked(false));
        mBinding.nextIv.setOnClickListener(v -> onPreviousOrNextDayClicked(true));
        mBinding.alertMessageSelectChannelLl.setOnClickListener(this::onClickAlertMessageFilter);
        mBinding.newsTv.setOnClickListener(this::clickNews);
        mBinding.titleTv.setOnClickListener(v -> {
            if (mBinding.titleChangeDeviceIv.getVisibility() == View.GONE) {
                return;
            }

            onChangeDeviceClicked();
        });
        mBinding.titleChangeDeviceIv.setOnClickListener(v -> onChangeDeviceClicked());
        // filterTimeTv shows a narrowed time point. Tapping it resets the window to the whole day
        // and requests the list again.
        mBinding.filterTimeTv.setOnClickListener(v -> {
            resetTimePointFilter();
            handleTimeSelect(mStartTime, mEndTime);
        });

        //filter view layout manager
        mLinearLayoutManager = new LinearLayoutManager(AlertMessageDisplayActivity.this);
        mBinding.msgRecyclerview.setLayoutManager(mLinearLayoutManager);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(AlertMessageDisplayActivity.this);
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        mBinding.filterTypeRecyclerview.setLayoutManager(linearLayoutManager);

        // Puts a 6 dp gap before every filter chip except the first, so the row starts flush with
        // its edge.
        int leftSpace = (int) DisplayUtil.dp2px(AlertMessageDisplayActivity.this, 6);
        mBinding.filterTypeRecyclerview.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                if (parent.getChildAdapterPosition(view) == 0) {
                    outRect.left = 0;
                } else {
                    outRect.left = leftSpace;
                }
            }
        });

        // Sets the label and arrow dimming for the first day shown. Today dims the next arrow. The
        // oldest checkable day, maxCheckDay - 1 days back (6 days when the maximum is 7), dims the
        // previous arrow.
        if (DateUtil.getDateBetweenToDay(mSelectedDate) == 0) {
            mBinding.msgDateTv.setText(getString(SrcStringManager.SRC_MJRefreshHeaderDateTodayText));
            mBinding.nextIv.setAlpha(0.5f);
        } else {
            if (DateUtil.getDateBetweenToDay(mSelectedDate) == mConfigPresenter.getMaxCheckDay() - 1) {
                mBinding.previousIv.setAlpha(0.5f);
            }
            mBinding.msgDateTv.setText(DateUtil.longToMdDate(mSelectedDate.getTime() / 1000));
        }

        configView();
        // Types preselected by the caller make the first request a type-filtered one.
        ArrayList<FilterTypeInfo> filterTypeInfo = (ArrayList<FilterTypeInfo>) getIntent().getSerializableExtra("FilterTypeInfo");
        if (filterTypeInfo != null) {
            mFilterTypeAdapter.updateSelectList(filterTypeInfo);
            filterType = 1;
        }

        //半透明背景
        Drawable drawable = mBinding.newsTv.getBackground();
        if (drawable != null) {
            // Half alpha: 255 * 0.5 is 127.5, which rounds to 128.
            drawable.setAlpha(Math.round(255 * 0.5f));
            mBinding.newsTv.setBackground(drawable);
        }

        mBinding.msgSwipeRefresh.setOnMultiListener(new SimpleMultiListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // A pull refresh clears the no-more-data state and hides the banner. Unless a
                // filter is active, it also snaps the window back to the whole selected day.
                // Outside the free window the spinner is stopped without sending a request.
                super.onRefresh(refreshLayout);
                mBinding.msgSwipeRefresh.resetNoMoreData();
                mBinding.newsTv.setVisibility(View.GONE);
                if (!isFilterMessage()) {
                    resetTime();
                }
                if (requestTimeAllow(mStartTime)) {
                    requestAlertMessageList(false);
                } else {
                    mBinding.msgSwipeRefresh.finishRefresh();
                }
            }

            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                super.onLoadMore(refreshLayout);
                if (requestTimeAllow(mStartTime)) {
                    requestAlertMessageList(true);
                } else {
                    mBinding.msgSwipeRefresh.finishLoadMore();
                }
            }
        });
        mBinding.listHolderLayout.setVisibility(View.VISIBLE);
        mBinding.msgTimezoneDiffTip.setOnClickListener(this::showTimezoneDiffTip);
        mBinding.messageBtn.setPaintFlags(mBinding.messageBtn.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
        mBinding.errorMessageBtn.setPaintFlags(mBinding.messageBtn.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);

        // The call entrance shows only for owned devices whose store entrance check passes and
        // whose call service is supported but not yet in service. Showing it logs an exposure.
        WechatCallAPI wechatCall = mConfigPresenter.getSelectDevice().getWechatCall();
        if (!mConfigPresenter.getSelectDevice().isFromShare() && wechatCall != null && wechatCall.getDevAlarmStoreEntrance(this, mConfigPresenter.getSelectDevice().getUID())
                && wechatCall.getWechatCallSimpleState(0) != WechatCallAPI.WechatCallServiceStatus.NOT_SUPPORTED
                && wechatCall.getWechatCallSimpleState(0) != WechatCallAPI.WechatCallServiceStatus.IN_SERVICE) {
            //展示微信通话商店入口
            mBinding.callEntranceIv.setVisibility(View.VISIBLE);
            uploadWechatCallExposeLog();
            mBinding.callEntranceIv.setOnClickListener(v -> {
                uploadClickWechatCall();
                RouterUtil.build("/ModuleDevice/CloudStoreActivity03").withInt("action", 10)
                        .withString("uid_key", mConfigPresenter.getSelectDevice().getUID())
                        .withString(ReferConstant.REFER_FROM, ReferConstant.CloudStoreV03.REFER_ALERT_MESSAGE_DETAIL_BANNER.referTag)
                        .navigation();
            });
        }
        initContentEdt();
        // While the tip is visible, returning true keeps its touches from reaching the video
        // underneath.
        mBinding.cloudDisplayTip.getRoot().setOnTouchListener((v, event) -> mBinding.cloudDisplayTip.getRoot().getVisibility() == View.VISIBLE);
        mBinding.cloudDisplayTip.closeIv.setOnClickListener(view -> {
            mBinding.cloudDisplayTip.getRoot().setVisibility(View.GONE);
            // isCloseCloudTips keeps CloudOperationStopPlay from showing this tip again until
            // another device is selected.
            isCloseCloudTips = true;
            mConfigPresenter.uploadCloudDisplayTipsLog(true, true, null);
        });

        mBinding.cloudDisplayTip.displayFloatGotoBuyLl.setOnClickListener(this::clickCloudDisplayTip);
        initAIBuyCardText();
    }

    /**
     * Creates the multi-day popup on first use with the current results, and reuses it later with
     * the latest results. Picking a non-empty set of days filters the results locally and plays
     * the first match.
     */
    private void showDatePicker(View view) {
        if (mAlertMessageFilterTimeMultiPopupWindow == null) {
            mAlertMessageFilterTimeMultiPopupWindow = new AlertMessageFilterTimeMultiPopupWindow(this, mSearchResultList);
            mAlertMessageFilterTimeMultiPopupWindow.setCamouflageStyle(mConfigPresenter.getSelectDevice().isShowCamouflageStyleDevice());
            mAlertMessageFilterTimeMultiPopupWindow.setOnAlertMessageTimeSelectListener(new AlertMessageFilterTimeMultiPopupWindow.OnAlertMessageTimeListener() {
                @Override
                public void onDateSelect(List<String> selectedDates) {
                    if (selectedDates != null && !selectedDates.isEmpty()) {
                        mSelectedDates = new HashSet<>(selectedDates);
                        List<AlertSimpleInfo> filteredList = applyFilters(mSearchResultList);
                        updateFilteredResults(filteredList);
                    }
                }
            });
        } else {
            mAlertMessageFilterTimeMultiPopupWindow.setMessageInfoList(mSearchResultList);
        }
        mAlertMessageFilterTimeMultiPopupWindow.show(mBinding.searchContainerLl);
    }

    /**
     * Keeps results whose day is in mSelectedDates and whose channel is in mSelectChannels; a null
     * or empty set matches everything. Every item's play status is reset to 0, including the items
     * left out. Example: with no days chosen and channels [1], only channel-1 results remain.
     */
    private List<AlertSimpleInfo> applyFilters(List<AlertSimpleInfo> originalList) {
        if (originalList == null || originalList.isEmpty()) {
            return new ArrayList<>();
        }
        List<AlertSimpleInfo> filteredList = new ArrayList<>();
        for (AlertSimpleInfo messageInfo : originalList) {
            messageInfo.setPlayStatus(0);
            boolean matchesDate = true;
            boolean matchesChannel = true;
            if (mSelectedDates != null && !mSelectedDates.isEmpty()) {
                matchesDate = mSelectedDates.contains(messageInfo.getYMDTime());
            }
            if (mSelectChannels != null && !mSelectChannels.isEmpty()) {
                matchesChannel = mSelectChannels.contains(messageInfo.getChannel());
            }
            if (matchesDate && matchesChannel) {
                filteredList.add(messageInfo);
            }
        }
        return filteredList;
    }

    /**
     * An empty result shows the no-result layout. Otherwise the list is shown and the first item
     * starts playing.
     */
    private void updateFilteredResults(List<AlertSimpleInfo> filteredList) {
        if (filteredList.isEmpty()) {
            showAISearchNoResult();
        } else {
            if (mBinding.msgRecyclerview.getVisibility() == View.GONE) {
                mBinding.msgRecyclerview.setVisibility(View.VISIBLE);
            }
            if (mBinding.errorLayout.getVisibility() != View.GONE) {
                mBinding.errorLayout.setVisibility(View.GONE);
            }
            mAISearchMessageAdapter.setMessageInfos(filteredList);
            onSearchItemClick(filteredList.get(0), 0);
        }
    }

    private void showTimezoneDiffTip(View anchor) {
        TimezoneTipPopupWindow popupWindow = new TimezoneTipPopupWindow(this);
        popupWindow.showAsDropDown(anchor);
    }

    /**
     * 初始化适配器
     */
    private void initAdapter() {
        // Chooses the thumbnail layout. Multi-channel devices take priority over the dual-camera
        // checks, which go linkage, then real triple, then quadruple, then classic dual. Fake
        // triple devices keep the default style.
        int style = InsideMessageWindow.PICTURE_STYLE_DEFAULT;
        if (mConfigPresenter.getSelectDevice().getChannelCount() > 1) {
            style = InsideMessageWindow.PICTURE_STYLE_MULTICHANNEL;
        } else if (mConfigPresenter.getSelectDevice().isDualCameraDevice()) {
            if (mConfigPresenter.getSelectDevice().isLensSupportLinkageDevice()) {
                style = InsideMessageWindow.PICTURE_STYLE_SUPPORT_LINKAGE;
            } else if (mConfigPresenter.getSelectDevice().isRealTripleCameraDevice()) {
                style = InsideMessageWindow.PICTURE_STYLE_REAL_TRIPLE_CAMERA;
            } else if (mConfigPresenter.isQuadrupleCameraDevice()) {
                style = InsideMessageWindow.PICTURE_STYLE_QUADRUPLE_CAMERA;
            } else if (!mConfigPresenter.getSelectDevice().isFakeTripleCameraDevice()) {
                style = InsideMessageWindow.PICTURE_STYLE_DUAL_CAMERA;
            }
        }
        // isHuntIPC is passed for both of the adapter's trailing flags.
        boolean isSuoJinQiu = mConfigPresenter.getSelectDevice().isHuntIPC();
        mAdapter = new X35MessageItemAdapter(style, true, isSuoJinQiu, isSuoJinQiu);
        mBinding.msgRecyclerview.setAdapter(mAdapter);
        mAdapter.setShowCamouflageStyle(mConfigPresenter.getSelectDevice().isShowCamouflageStyleDevice());
        mAdapter.setOnItemClickListener(this);
        // Cloud float buttons hide while the list is being dragged and reappear when it settles.
        mBinding.msgRecyclerview.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                switch (newState) {
                    case RecyclerView.SCROLL_STATE_IDLE:
                        changeCloudFloatButtonTipsStatus(true);
                        break;
                    case RecyclerView.SCROLL_STATE_DRAGGING:
                        changeCloudFloatButtonTipsStatus(false);
                        break;
                }
            }
        });

        mFilterTypeAdapter = new AlertMessageFilterTypeAdapter(this);
        mFilterTypeAdapter.setShowCamouflageStyle(mConfigPresenter.getSelectDevice().isShowCamouflageStyleDevice());
        mBinding.filterTypeRecyclerview.setAdapter(mFilterTypeAdapter);
        List<FilterTypeInfo> list = mConfigPresenter.getFilterTypeList();
        // The filter types depend on the AI package and AI Pro states, so the list is rebuilt
        // whenever the device changes.
        mFilterTypeAdapter.updateList(list, mConfigPresenter.isAIPackageIsService(), mConfigPresenter.isAIProIsService());
        mFilterTypeAdapter.setItemClickListener(this::handleTypeSelect);
        // Pressing an unselected type chip shows its name in a toast view until the finger lifts.
        mFilterTypeAdapter.setItemTouchListener(new AlertMessageFilterTypeAdapter.OnItemTouchListener() {
            @Override
            public void onItemTouchDown(String msg, boolean isSelected) {
                if (!isSelected) {
                    showTypeToast(msg);
                }
            }

            @Override
            public void onItemTouchUp() {
                hideTypeToast();
            }
        });

        mAISearchMessageAdapter = new AISearchMessageAdapter(true);
        mAISearchMessageAdapter.setOnItemClickListener(this);
        mAISearchMessageAdapter.setShowCamouflageStyle(mConfigPresenter.getSelectDevice().isShowCamouflageStyleDevice());
        // When the app bar has scrolled by at least the search bar's height and the device
        // supports AI, the compact search button appears and the field loses focus and the
        // keyboard. Example: with a 120 px bar, an offset of -130 counts as collapsed and -60 does
        // not.
        mBinding.appbarLayout.addOnOffsetChangedListener((AppBarLayout.OnOffsetChangedListener) (appBarLayout, verticalOffset) -> {
            if (mBinding == null) {
                return;
            }
            int type_view_height = mBinding.searchContainerLl.getHeight();
            boolean isScrollClose = Math.abs(verticalOffset) >= type_view_height;
            DeviceWrapper deviceWrapper = mConfigPresenter.getSelectDevice();
            if (deviceWrapper == null) return;
            AIPackageServiceStatus cloudStatus = deviceWrapper.getAIHelper().getAISimpleState(0);
            boolean isOpenAI = cloudStatus != null && cloudStatus != AIPackageServiceStatus.NOT_SUPPORTED;
            if (isScrollClose && isOpenAI) {
                mBinding.typeSearchFl.setVisibility(View.VISIBLE);
                mBinding.contentEdt.clearFocus();
                hideSoftInput();
            } else {
                mBinding.typeSearchFl.setVisibility(View.GONE);
            }
        });
    }


    /**
     * 配置View
     */
    private void configView() {
        // Arranges the display areas for the device's lens count. Quadruple devices show all four
        // areas in quadruple mode and return early, so the card-state check and the camouflage
        // styling below run only for other devices.
        updateQuadrupleBallCameraTagVisibility();
        mStretchingIv.setVisibility(mConfigPresenter.getSelectDevice().isDualCameraDevice() && !mConfigPresenter.isQuadrupleCameraDevice() ? View.GONE : View.VISIBLE);
        if (mConfigPresenter.isQuadrupleCameraDevice()) {
            // 四目设备：显示全部画面区域并应用四目显示模式
            if (mDisplayAreaQuadrupleFl != null) {
                mDisplayFl.setVisibility(View.VISIBLE);
                mDisplayAreaFlFloat.setVisibility(View.VISIBLE);
                mDisplayAreaTripleFlFloat.setVisibility(View.VISIBLE);
                mDisplayAreaQuadrupleFl.setVisibility(View.VISIBLE);
                mQuadrupleDisplayMode = 5;
                applyQuadrupleDisplayMode();
            }
            // 显示回放按钮
            mBinding.displayPlaybackTv.setVisibility(View.VISIBLE);
            return;
        } else if (mDisplayAreaQuadrupleFl != null) {
            // When leaving quadruple mode, the views go back to their own areas first. The dual or
            // triple layout waits for the next layout pass so that it measures the restored views.
            if (mDisplayAreaQuadrupleFl.getVisibility() == View.VISIBLE) {
                // 从四目切换回其他模式：先把视图还原回原显示区域,再做后续布局调整
                restoreDisplayAreasFromQuadruple();
                mDisplayAreaQuadrupleFl.setVisibility(View.GONE);
                hideQuadrupleDividers();
                // 等布局完成后再重新调整显示区域
                ViewTreeObserver observer = mRootFl.getViewTreeObserver();
                observer.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                    @Override
                    public void onGlobalLayout() {
                        // Removing the listener on its first call makes it fire only once.
                        observer.removeOnGlobalLayoutListener(this);
                        updateDisplayRelativeLayout();
                        applyDualOrTripleLayout();
                    }
                });
            } else {
                mDisplayAreaQuadrupleFl.setVisibility(View.GONE);
                hideQuadrupleDividers();
                applyDualOrTripleLayout();
            }
        } else {
            applyDualOrTripleLayout();
        }
        // 使用其他卡或卡状态异常时禁用回放
        if (mConfigPresenter.isUsingOtherCard() ||
                mConfigPresenter.isLteCardStateException()) {
            mBinding.displayPlaybackTv.setEnabled(false);
            mBinding.displayPlaybackTv.setAlpha(0.5f);
        }
        handleCamouflageStyle();
    }


    /**
     * 根据设备类型（双目/三目/单目）切换画中画位置与显示区域
     */
    private void applyDualOrTripleLayout() {
        // Sets float visibility and picture-in-picture placement. Fake triple hides the first
        // float, real triple shows the triple float and swaps the two floats when
        // shouldChaneBulletPosition is true, and linkage devices put the float in the big spot.
        // Single cameras hide both floats and restore mDisplayFl as the big view.
        if (mConfigPresenter.getSelectDevice().isDualCameraDevice()) {
            mDisplayAreaFlFloat.setVisibility(mConfigPresenter.getSelectDevice().isFakeTripleCameraDevice() ? View.GONE : View.VISIBLE);
            mDisplayAreaTripleFlFloat.setVisibility(mConfigPresenter.getSelectDevice().isRealTripleCameraDevice() ? View.VISIBLE : View.GONE);
            if (mConfigPresenter.getSelectDevice().isTripleCameraDevice()) { // 三目
                if (mConfigPresenter.getSelectDevice().isFakeTripleCameraDevice()) {
                    changePipViewLayoutParams(true, false); // 假三目
                } else { // 真三目
                    if (mConfigPresenter.shouldChaneBulletPosition()) {
                        changePipViewLayoutParams(mDisplayFl, mDisplayAreaTripleFlFloat, mDisplayAreaFlFloat, false);
                    } else {
                        changePipViewLayoutParams(mDisplayFl, mDisplayAreaFlFloat, mDisplayAreaTripleFlFloat, false);
                    }
                }
            } else { // 双目
                if (mConfigPresenter.getSelectDevice().isLensSupportLinkageDevice()) {
                    changePipViewLayoutParams(mDisplayAreaFlFloat, mDisplayFl, false);
                } else { // 经典双目
                    changePipViewLayoutParams(mDisplayFl, mDisplayAreaFlFloat, false);
                }
            }
        } else { // 单目
            mDisplayAreaFlFloat.setVisibility(View.GONE);
            mDisplayAreaTripleFlFloat.setVisibility(View.GONE);
            // 不是双目显示出【回放】按钮
            mBinding.displayPlaybackTv.setVisibility(View.VISIBLE);
            if (mDisplayFl != mCurrentBigLayout) {
                changePipViewLayoutParams(mDisplayFl, mDisplayAreaFlFloat, false);
            }
        }
    }

    /**
     * 迷彩风格
     */
    private void handleCamouflageStyle() {
        // b is the camouflage flag. Every colour and drawable below takes the camouflage variant
        // when it is true and the normal one otherwise, so calling this again after a device
        // change fully restyles the page.
        boolean b = mConfigPresenter.getSelectDevice().isShowCamouflageStyleDevice();
        // 1改变状态栏颜色，顶栏背景颜色，顶栏字体颜色
        StatusBarCompatUtil.setStatusBarColor(this, b ? Color.BLACK : Color.WHITE);
        StatusBarUtils.setStatusBarDarkTheme(this, !b);
        mBinding.alertMessageDownloadIv.setVisibility(b ? View.VISIBLE : View.GONE);
        mBinding.alertMessageDownloadLandIv.setVisibility(b ? View.VISIBLE : View.GONE);
        mBinding.titleBgCl.setBackgroundResource(b ? R.color.src_black : R.color.src_white);
        mBinding.titleTv.setTextColor(getResources().getColor(b ? R.color.src_white : R.color.src_text_c1));
        // 2日期栏、搜索栏及 AI 卡片的背景与字体颜色
        mBinding.msgDateLl.setBackgroundResource(b ? R.drawable.events_type_btn_normal_bg_camouflage : R.drawable.events_type_btn_normal_bg);
        mBinding.shadeView.setAlpha(b ? 0.0f : 0.3f);
        mBinding.searchLl.setBackgroundResource(b ? R.drawable.common_utils_normal_border18_bg_camouflage : R.drawable.common_utils_normal_border18_bg);
        mBinding.itemAiCard.alertTitle.setTextColor(getResources().getColor(b ? R.color.src_white : R.color.src_text_c1));
        mBinding.itemAiCard.alertTime.setTextColor(getResources().getColor(b ? R.color.src_white : R.color.src_c115));
        mBinding.aiTips.aiTipsCardview.setCardBackgroundColor(getResources().getColor(b ? R.color.transparent : R.color.src_white));
        mBinding.aiTips.alertTitle1.setTextColor(getResources().getColor(b ? R.color.src_white : R.color.src_text_c1));
        mBinding.aiTips.alertTime1.setTextColor(getResources().getColor(b ? R.color.src_white : R.color.src_c115));
        mBinding.aiTips.alertTitle2.setTextColor(getResources().getColor(b ? R.color.src_white : R.color.src_text_c1));
        mBinding.aiTips.alertTime2.setTextColor(getResources().getColor(b ? R.color.src_white : R.color.src_c115));
        mBinding.aiTips.alertTitle3.setTextColor(getResources().getColor(b ? R.color.src_white : R.color.src_text_c1));
        mBinding.aiTips.alertTime3.setTextColor(getResources().getColor(b ? R.color.src_white : R.color.src_c115));
        mBinding.aiTips.alertTitle4.setTextColor(getResources().getColor(b ? R.color.src_white : R.color.src_text_c1));
        mBinding.aiTips.alertTime4.setTextColor(getResources().getColor(b ? R.color.src_white : R.color.src_c115));

        // The button gets the blue shape tinted only in camouflage style; otherwise the drawable
        // keeps its own colour.
        Drawable draw3 = getResources().getDrawable(R.drawable.shape_blue_round_soild_rect_30);
        if (b) {
            draw3.setColorFilter(getResources().getColor(R.color.src_camouflage), PorterDuff.Mode.SRC_IN);
        }
        mBinding.filterTimeTv.setBackground(draw3);
        mBinding.messageBtn.setTextColor(getResources().getColor(b ? R.color.src_camouflage_light : R.color.src_text_c75));
        // 3进度条及消息列表背景
        mProgressSbHide.setProgressDrawable(getResources().getDrawable(b ? R.drawable.seek_bar_progress_white_camouflage : R.drawable.seek_bar_progress_white));
        mProgressSbPort.setProgressDrawable(getResources().getDrawable(b ? R.drawable.seek_bar_progress_white_camouflage : R.drawable.seek_bar_progress_white));
        mProgressSbLand.setProgressDrawable(getResources().getDrawable(b ? R.drawable.seek_bar_progress_blue_camouflage : R.drawable.seek_bar_progress_blue));
        mBinding.messageListLl.setBackgroundResource(b ? R.mipmap.prev_camo_img_bg : R.color.src_white);
        mBinding.appbarLayout.setBackgroundResource(b ? R.color.transparent : R.color.src_white);
        // 提示没有消息
        mBinding.noAlertMessageTv.setTextColor(getResources().getColor(b ? R.color.src_text_c4 : R.color.src_text_c2));
        mTipsBtn.setTextColor(getResources().getColor(b ? R.color.src_camouflage_light : R.color.src_c1));
        Drawable draw2 = getResources().getDrawable(R.drawable.shape_ptz_pro_btn_blue_bg);
        if (b) {
            draw2.setColorFilter(getResources().getColor(R.color.src_camouflage), PorterDuff.Mode.SRC_IN);
        }
        mBinding.reloadBtn.setBackground(draw2);
        // Camouflage tints the header icons white. The normal style clears any tint left over from
        // an earlier camouflage device.
        if (b) {
            mBinding.titleBackIv.setColorFilter(getResources().getColor(R.color.src_white), PorterDuff.Mode.SRC_IN);
            mBinding.titleSettingIv.setColorFilter(getResources().getColor(R.color.src_white), PorterDuff.Mode.SRC_IN);
            mBinding.titleChangeDeviceIv.setColorFilter(getResources().getColor(R.color.src_white), PorterDuff.Mode.SRC_IN);
            mBinding.filterIv.setColorFilter(getResources().getColor(R.color.src_white), PorterDuff.Mode.SRC_IN);
            mBinding.calendarIv.setColorFilter(getResources().getColor(R.color.src_white), PorterDuff.Mode.SRC_IN);
            mBinding.clearIv.setColorFilter(getResources().getColor(R.color.src_white), PorterDuff.Mode.SRC_IN);
        } else {
            mBinding.titleBackIv.clearColorFilter();
            mBinding.titleSettingIv.clearColorFilter();
            mBinding.titleChangeDeviceIv.clearColorFilter();
            mBinding.filterIv.clearColorFilter();
            mBinding.calendarIv.clearColorFilter();
            mBinding.clearIv.clearColorFilter();
        }

        mBinding.msgDateTv.setTextColor(getResources().getColor(b ? R.color.src_white : R.color.src_text_c1));
        mBinding.cancelTv.setTextColor(getResources().getColor(b ? R.color.src_white : R.color.src_text_c1));
        mBinding.contentEdt.setTextColor(getResources().getColor(b ? R.color.src_white : R.color.src_text_c1));

        mBinding.previousIv.setImageResource(b ? R.mipmap.event_ic_arrow_left : R.mipmap.playback_calendar_ic_previous);
        mBinding.nextIv.setImageResource(b ? R.mipmap.event_ic_arrow_right : R.mipmap.playback_calendar_ic_next);
        mBinding.aiBuyTipLl.descBuyTv.setTextColor(getResources().getColor(b ? R.color.src_white : R.color.src_c115));
        alertMessageDecoration.setShowCamouflageStyle(b);
    }  // AI消息列表的适配器

    @Override
    protected void initData() {
        super.initData();
        // Locale.US keeps the digits ASCII, so the string can be parsed back and used as a cache
        // key.
        mDateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
        // A message handed in sets the day from its time in seconds, multiplied by 1000 to get
        // milliseconds; otherwise today is used.
        if (null != mComingMessageInfo) {
            dateStr = mDateFormat.format(mComingMessageInfo.getTime() * 1000L);
        } else {
            dateStr = DateUtil.getDateStrYearMonthDay(new Date());
        }
        // Parsing the day string gives local midnight of that day, which is the start of the first
        // window.
        mSelectedDate = mDateFormat.parse(dateStr, new ParsePosition(0));
        resetTime();
        initTimeRange();

        messageManager = AlertFakeMessageManager.getInstance();
    }

    /**
     * Sets the window to the whole selected day and puts the page cursor at its end. Example: a
     * start of 1700006400 gives an end and cursor of 1700092799.
     */
    private void resetTime() {
        mStartTime = (int) (mSelectedDate.getTime() / 1000);
        mPageTime = mEndTime = mStartTime + 86399;
        updateDateText(mStartTime);
    }

    /**
     * Drops a time-point filter: the start snaps to the start of its day, the window spans the
     * full day again, and the time-point label hides.
     */
    private void resetTimePointFilter() {
        mStartTime = (int) DateUtil.getTheDateStartTimeSecond(mStartTime);
        mPageTime = mEndTime = mStartTime + 86399;
        mBinding.filterTimeTv.setVisibility(View.GONE);
    }
    /**
     * Lays out landscape: the display fills the screen, the title, list and portrait controls
     * hide, and the landscape menu and list button show. Quadruple devices reapply their mode and
     * hide the small-screen toggles, dual devices rearrange their picture-in-picture, and the rest
     * get a full-size display area.
     */
    @Override
    protected void changeLandView() {
        if (mEventControlPresenter.isChannelSplicing()) {
            mRenderPipe.enableKeepAspect(false, mEventControlPresenter.getCurrentChannel());
        }
        mDisplayScreenshotSnv.setVisibility(View.GONE);
        if (mConfigPresenter.isQuadrupleCameraDevice() && mRootFl != null) {
            applyQuadrupleDisplayMode();
            if (mSmallScreenHideIv != null) {
                mSmallScreenHideIv.setVisibility(View.GONE);
            }

            if (mSmallScreenShowIv != null) {
                mSmallScreenShowIv.setVisibility(View.GONE);
            }
        } else if (mConfigPresenter.getSelectDevice().isDualCameraDevice()){//双摄像头的时候
            mDisplayScreenshotSnvDualCamera.setVisibility(View.GONE);
            changeOrientationPipViewLayoutParams();
        }else {
            FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) mDisplayFl.getLayoutParams();
            params.setMargins(0, 0, 0, 0);
            params.height = FrameLayout.LayoutParams.MATCH_PARENT;
            mDisplayFl.setLayoutParams(params);
        }
        mTitleCl.setVisibility(View.GONE);
        mBinding.messageListLl.setVisibility(View.GONE);
        mBinding.alertMessageProgressSbPort.setVisibility(View.GONE);
        mBinding.alertMessageLandProgressMenu.setVisibility(View.VISIBLE);
        mBinding.alertMessageFunctionMenuLl.setVisibility(View.GONE);
        mBinding.alertMessageListLandIv.setVisibility(View.VISIBLE);
        mBinding.alertMessageFunctionMenuLlLand.setVisibility(View.VISIBLE);

        if (mShowSelectChannelView) {
            mBinding.alertMessageSelectChannelLl.setVisibility(View.GONE);
        }

        // Only the normal list gets the dark style, and only its selected row is redrawn.
        if (null != mAdapter) {
            mAdapter.setDark(true);
            mAdapter.notifyItemChanged(mAdapter.getSelectedIndex());
        }
        // In landscape the trial tips are placed 50 dp from the top.
        if (trialTipsTarget != null) {
            trialTipsTarget.showTop((int) DisplayUtil.dp2px(this, 50));
        }

        hideOrShowCloudRemindTips(false);

        hideSoftInput();
    }

    /**
     * Lays out portrait: dismisses the landscape list and restores the display height, using the
     * default dimension while mDisplayAreaHeight is still 0. It then brings back the title and
     * list and scrolls both adapters to their selected rows.
     */
    @Override
    protected void changePortView() {
        if (null != alertMessageListLandPopupWindow && alertMessageListLandPopupWindow.isShowing()) {
            alertMessageListLandPopupWindow.dismiss();
        }
        mDisplayScreenshotSnv.setVisibility(View.GONE);
        if (mConfigPresenter.isQuadrupleCameraDevice() && mRootFl != null) {
            applyQuadrupleDisplayMode();
        }else if (mConfigPresenter.getSelectDevice().isDualCameraDevice()){
            mDisplayScreenshotSnvDualCamera.setVisibility(View.GONE);
            changeOrientationPipViewLayoutParams();
        } else {
            FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) mDisplayFl.getLayoutParams();
            params.height = mDisplayAreaHeight == 0 ? getResources().getDimensionPixelSize(R.dimen.main_display_area_default_height) : mDisplayAreaHeight;
            mDisplayFl.setLayoutParams(params);
        }
        mTitleCl.setVisibility(View.VISIBLE);
        mBinding.messageListLl.setVisibility(View.VISIBLE);
        // The portrait menu comes back only while video is playing.
        if (mIsVideoPlaying) {
            mBinding.alertMessageFunctionMenuLl.setVisibility(View.VISIBLE);
        }
        mBinding.alertMessageProgressSbPort.setVisibility(View.VISIBLE);
        mBinding.alertMessageLandProgressMenu.setVisibility(View.GONE);
        mBinding.alertMessageFunctionMenuLlLand.setVisibility(View.GONE);
        mBinding.alertMessageListLandIv.setVisibility(View.GONE);

        if (mShowSelectChannelView) {
            mBinding.alertMessageSelectChannelLl.setVisibility(View.VISIBLE);
        }

        if (null != mAdapter) {
            mAdapter.setDark(false);
            mLinearLayoutManager.scrollToPosition(mAdapter.getSelectedIndex());
        }

        if (null != mAISearchMessageAdapter) {
            mAISearchMessageAdapter.setDark(false);
            mLinearLayoutManager.scrollToPosition(mAISearchMessageAdapter.getSelectedIndex());
        }

        if (trialTipsTarget != null) {
            if (trialTimeTipsOffset == 0) {
                // Computed once from the title and display heights, minus the landscape progress
                // bar and 34 dp, and then reused.
                trialTimeTipsOffset = mTitleCl.getHeight() + mDisplay.getHeight() - mProgressSbLand.getHeight() - (int) DisplayUtil.dp2px(this, 34);
            }
            trialTipsTarget.showTop(trialTimeTipsOffset);
        }

        hideOrShowCloudRemindTips(true);
    }

    @Override
    void onClickedReload() {
        // When the empty view is up, reload means requesting the list again rather than replaying
        // the current message.
        if (mBinding.noAlertMessageLl.getVisibility() == View.VISIBLE) {
            hideDisplayReloadTipsView();
            requestAlertMessageList(false);
        } else {
            super.onClickedReload();
        }
    }

    /**
     * Without storage write permission, the permission request starts and the save is skipped; the
     * user taps again once access is granted.
     */
    void onClickedSavePhoto() {
        if (!PermissionUtil.isHasSDCardWritePermission(this, true)) {
            PermissionUtil.requestSDCardWrite(this, true);
            return;
        }
        savePhoto();
    }

    void onClickedPlayback() {
        goPlayback();
        mAlertMessageLogger.PlaybackNum();
    }

    /**
     * Status 1 means playing; any other status counts as paused, which disables capture, record,
     * sound and stretch. The status is also written into the selected row of whichever list is
     * live, and the "playStatus" payload lets the adapter rebind just that part of the row.
     */
    @Override
    protected void updatePlayStatus(int status) {
        mIsPause = (status != 1);

        mPauseIv.setImageResource(mIsPause ? R.mipmap.video_ic_pause_1 : R.mipmap.video_ic_playing);
        enableFunction(!mIsPause);

         // 服务器消息详情
        if (null != mMessageInfo && !hasBeginExit && !isShowSearchMessageList) {
            mMessageInfo.setPlayStatus(status);
            mAdapter.notifyItemChanged(mAdapter.getSelectedIndex(), "playStatus");
        } else if (null != mSearchResultInfo && !hasBeginExit && isShowSearchMessageList) { // AI消息列表
            mSearchResultInfo.setPlayStatus(status);
            mAISearchMessageAdapter.notifyItemChanged(mAISearchMessageAdapter.getSelectedIndex(), "playStatus");
        }

    }

    /**
     * Disabled controls are drawn at 0.3 alpha.
     */
    private void enableFunction(boolean enable) {
        mBinding.alertMessageScreenShotIv.setEnabled(enable);
        mBinding.alertMessageScreenShotIv.setAlpha(enable ? 1.0F : 0.3F);
        mBinding.alertMessageScreenShotLandIv.setEnabled(enable);
        mBinding.alertMessageScreenShotLandIv.setAlpha(enable ? 1.0F : 0.3F);
        mBinding.alertMessageRecordCb.setEnabled(enable);
        mBinding.alertMessageRecordCb.setAlpha(enable ? 1.0F : 0.3F);
        mBinding.alertMessageRecordLandCb.setEnabled(enable);
        mBinding.alertMessageRecordLandCb.setAlpha(enable ? 1.0F : 0.3F);
        mSoundIv.setEnabled(enable);
        mSoundIv.setAlpha(enable ? 1.0F : 0.3F);
        mSoundLandIv.setEnabled(enable);
        mSoundLandIv.setAlpha(enable ? 1.0F : 0.3F);
        mStretchingIv.setEnabled(enable);
        mStretchingIv.setAlpha(enable ? 1.0F : 0.3F);
    }

    /**
     * Opens the landscape list over the display, and does nothing while a tip covers the video. In
     * search mode the popup gets the search adapter and the query; otherwise it gets the normal
     * adapter and the selected day.
     */
    void onMessageListLandClicked() {
        if (mTipsLl.getVisibility() == View.VISIBLE) {
            return;
        }
        if (null == alertMessageListLandPopupWindow) {
            alertMessageListLandPopupWindow = new AlertMessageListLandPopupWindow(this);
            alertMessageListLandPopupWindow.setOnAlertMessageFilterListener(new AlertMessageListLandPopupWindow.OnAlertMessageFilterListener() {

                @Override
                public void onTimeSelect(int startTime, int endTime) {
                    handleTimeSelect(startTime, endTime);
                }

                @Override
                public void onTypeSelectItemClick(List<FilterTypeInfo> selectList) {
                    mFilterTypeAdapter.updateSelectList(selectList);
                    requestFilter(1);
                }
            });
        }

        if (!alertMessageListLandPopupWindow.isShowing()) {
            alertMessageListLandPopupWindow.setTypeList(mFilterTypeAdapter.getSelectItemInfoList());
            alertMessageListLandPopupWindow.setConfigPresenter(mConfigPresenter);
            alertMessageListLandPopupWindow.setEventControlPresenter(mEventControlPresenter);
            alertMessageListLandPopupWindow.showComeFromBinocularMessageCentreView(mComeFromBinocularMessageCentre);

            if (isShowSearchMessageList) { // 显示AI消息列表
                alertMessageListLandPopupWindow.setSearchMessageAdapter(mAISearchMessageAdapter);
                alertMessageListLandPopupWindow.show(mDisplay, mSearchText);
            } else {
                alertMessageListLandPopupWindow.setAdapter(mAdapter);
                alertMessageListLandPopupWindow.setDate(mSelectedDate);
                alertMessageListLandPopupWindow.show(mDisplay);
            }

        }
    }

    /**
     * Both record checkboxes share this handler, and each call sets the other box to match. A
     * start needs write permission and a playing, unpaused video, and is ignored when that channel
     * is already recording. A stop within 1000 ms of the start is refused, and both boxes are
     * turned back on.
     */
    void onRecordCheckedChanged(View buttonView, boolean isChecked) {
        if (!PermissionUtil.isHasSDCardWritePermission(this, true)) {
            PermissionUtil.requestSDCardWrite(this, true);

            mBinding.alertMessageRecordCb.setChecked(false);
            mBinding.alertMessageRecordLandCb.setChecked(false);
            return;
        }

        if (isLandscapeDisplay()) {
            mBinding.alertMessageRecordCb.setChecked(isChecked);
        } else {
            mBinding.alertMessageRecordLandCb.setChecked(isChecked);
        }

        if (isChecked) {
            if (mMessageInfo != null && mEventControlPresenter.isRecording(mMessageInfo.getChannel())) {
                return;
            } else if(mSearchResultInfo != null && mEventControlPresenter.isRecording(mSearchResultInfo.getChannel())) {
                return;
            }
            if (!mIsVideoPlaying || mIsPause) {
                showToast(SrcStringManager.SRC_preview_wait_tips);
                mBinding.alertMessageRecordCb.setChecked(false);
                mBinding.alertMessageRecordLandCb.setChecked(false);
                return;
            }
            mEventControlPresenter.startRecord();
            // Blocks filter type changes while recording; hideRecordStatus lifts the block.
            mFilterTypeAdapter.setShouldIntercept(true);
            mStartRecordTime = System.currentTimeMillis();
            mAlertMessageLogger.RecordNum();
            recordingCnt++;
        } else {
            if(mMessageInfo != null && !mEventControlPresenter.isRecording(mMessageInfo.getChannel())) {
                return;
            }else if(mSearchResultInfo != null && !mEventControlPresenter.isRecording(mSearchResultInfo.getChannel())) {
                return;
            }
            //录像时间应不少于1s
            if (System.currentTimeMillis() - mStartRecordTime < 1000) {
                // Example: stopping 600 ms after the start shows the too-short toast, and
                // recording continues.
                showToast(SrcStringManager.SRC_deviceSetting_time_too_short_prompt);
                mBinding.alertMessageRecordCb.setChecked(true);
                mBinding.alertMessageRecordLandCb.setChecked(true);
                return;
            }
            mEventControlPresenter.stopRecord(true);
            if (mConfigPresenter.getSelectDevice().getChannelCount() > 1) {
                mRenderPipe.enableScrollChangePageOrDevice(false);
            }
        }
    }

    @Override
    public void hideRecordStatus() {
        super.hideRecordStatus();
        mFilterTypeAdapter.setShouldIntercept(false);
    }

    void onClickCapture() {
        if (!mIsVideoPlaying || mIsPause) {
            showToast(SrcStringManager.SRC_preview_wait_tips);
            return;
        }

        if (!PermissionUtil.isHasSDCardWritePermission(this, true)) {
            PermissionUtil.requestSDCardWrite(this, true);
            return;
        }
        // A screenshot needs 50 * 1024 * 1024 = 52428800 bytes of free memory.
        if (!Memory.hasEnoughMemory(50 * 1024 * 1024)) {
            showToast(SrcStringManager.SRC_play_screenshot_fail);
            return;
        }
        mEventControlPresenter.capture();
        mAlertMessageLogger.ScreenShotNum();
        screenShotCnt++;
    }

    /**
     * Toggles the sound and updates both the portrait and landscape icons so they stay in step.
     */
    void onSoundClicked() {
        mIsSoundOn = !mIsSoundOn;
        mEventControlPresenter.enableSound(mIsSoundOn, false, true);
        mSoundIv.setImageResource(mIsSoundOn ? R.mipmap.video_ic_sound : R.mipmap.video_ic_mute);
        mSoundLandIv.setImageResource(mIsSoundOn ? R.mipmap.video_ic_sound : R.mipmap.video_ic_mute);
    }

    /**
     * The action depends on the card's current description text. The cloud text opens the store
     * with buyAI true; the AI date text and the try-now text open it with buyAI false and their
     * own refer tags. Any other text still opens the store, with an empty refer tag.
     */
    public void clickGotoBuyAI(View view) {
        String gotoBuyAI = mBinding.aiBuyTipLl.descBuyTv.getText().toString();

        String referTag = "";
        boolean buyAI = false;
        DeviceWrapper currentDeviceInfo = mConfigPresenter.getSelectDevice();
        MessageBenefitLogger messageBenefitLogger = new MessageBenefitLogger();
        messageBenefitLogger.recordDeviceParams(currentDeviceInfo.getDeviceTypeName(), currentDeviceInfo.getModel(), currentDeviceInfo.getUID());
        if (getString(R.string.message_free_storage_message_3_days).equals(gotoBuyAI)) { // 升级云存
            messageBenefitLogger.recordLogger("save_more_message_benefit_click", "消息列表区曝光", "云存");
            buyAI = true;
            referTag = ReferConstant.CloudStoreV03.REFER_ALERT_DETAIL_SAVE_MORE_MESSAGE.referTag;
        } else if (getString(R.string.message_list_date_time_AI).equals(gotoBuyAI)) {// 升级 ai云存
            messageBenefitLogger.recordLogger("save_more_message_benefit_click", "消息列表区曝光", "AI");
            referTag = ReferConstant.CloudStoreV03.REFER_ALERT_DETAIL_SAVE_MORE_MESSAGE.referTag;

        } else if (getString(R.string.message_ai_detected_try_now).equals(gotoBuyAI)) { // 查看测试结果 try now
            messageBenefitLogger.recordLogger("rcp_message_benefit_click", "", "");
            referTag = ReferConstant.CloudStoreV03.REFER_ALERT_DETAIL_RCP_MESSAGE.referTag;
        }
        messageBenefitLogger.upload();


        mConfigPresenter.goAIStore(buyAI, referTag);
    }


    /**
     * The single link button serves three roles, told apart by its current text: the AI question,
     * the offline help link and the network retry.
     */
    public void clickMessageBtn(View view) {
        String content = mBinding.messageBtn.getText().toString();

        if (content.equals(getString(R.string.message_Alarm_AI_question))) {
            // 显示 AI tips内容
            String aiStartDate = getString(SrcStringManager.SRC_message_Alarm_AI_activation_day)
                    + getString(SrcStringManager.SRC_message_Alarm_AI_activation_day_content); // time content

            // Colours the first sentence, ending at the first full-width stop, else at the first
            // ".", else after only the first character. Example: in "Abc. Def" the span covers
            // "Abc.".
            String targetStr = "。";
            int targetIndex = aiStartDate.indexOf(targetStr) != -1 ? aiStartDate.indexOf(targetStr) : aiStartDate.indexOf(".");
            targetIndex = targetIndex == -1 ? 0 : targetIndex;

            SpannableString aiStartDateSpan = new SpannableString(aiStartDate);
            ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(getResources().getColor(R.color.src_text_c62));
            aiStartDateSpan.setSpan(foregroundColorSpan, 0, targetIndex + 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

            new MaterialTipDialog.Builder(this)
                    .title(getString(SrcStringManager.SRC_message_Alarm_AI_question_content))
                    .titleColor(getResources().getColor(R.color.src_text_c1))
                    .content(aiStartDateSpan)
                    .contentCentered(false)
                    .negativeText(getString(SrcStringManager.SRC_newbie_guide_text_1))
                    .negativeTextColor(getResources().getColor(R.color.src_c1)).show();

            if (mClickQuestionsLog == null) {
                mClickQuestionsLog = new NewAliStatLog(EventSourceDefine.AI_SOURCE_CLICK_QUESTIONS, "TextView");
            }
            mClickQuestionsLog.putStatMap(ReportSLSDeviceParamUtils.genDeviceParamMap(mConfigPresenter.getSelectDevice())).putStatItem("Page", "告警详情");
            mClickQuestionsLog.upload();

        } else if (content.equals(getString(SrcStringManager.SRC_devicelist_Offline_help_view) + ">")) {
            mConfigPresenter.handleNoMessage();
        } else if (content.equals(getString(R.string.message_network_error_click_retry))) {
            AlertMessageDisplayActivity.this.onClickedReload();
        }
    }//通道筛选后，将消息列表设置为筛选模式

    /**
     * Runs before navigating away. It cancels pending tip messages, resets the selected row's play
     * status unless going to settings, uploads the playback counters and then zeros them. The plot
     * log is sent at most once, either here on exit or at the first frame. goto_tag must not be
     * null, since equals is called on it.
     */
    @Override
    protected void beforeGotoOtherPage(String goto_tag) {
        if (mHandler != null) {
            mHandler.removeMessages(HIDE_NO_VIDEO_TIP);
            mHandler.removeMessages(REMIND_CLOUD_ACTION_TIPS);
        }
        if (!"Setting".equals(goto_tag) && mMessageInfo != null) {
            mMessageInfo.setPlayStatus(0);
        }
        mConfigPresenter.uploadANSPlayBackLog(goto_tag.equals("PlayBack"), playCompleteCnt, chooseTimeCnt, screenShotCnt, recordingCnt);
        chooseTimeCnt = 0;
        recordingCnt = 0;
        screenShotCnt = 0;
        playCompleteCnt = 0;
        if(!hasUpLoadPlotLog && "Exit".equals(goto_tag)) {
            hasUpLoadPlotLog = true;
            mConfigPresenter.uploadANSPlayPlotLog();
        }
    }

    /**
     * After a restart the list is pulled again through the refresh header.
     */
    @Override
    public void restart() {
        super.restart();
        mBinding.msgSwipeRefresh.autoRefresh();
    }

    /**
     * When offline on the common playback path, the empty network view replaces the list and the
     * play row hides. The error code is logged either way.
     */
    @Override
    public void showPlayError(int errCode, int channel) {
        super.showPlayError(errCode, channel);
        if (!NetworkUtil.isNetworkConnected(this) && mEventControlPresenter.equals(mCommonEventControlPresenter)) {
            handleNoAlertMsgUI();
            mBinding.alertMessagePlayLl.setVisibility(View.GONE);
        }
        CloudOperationStopPlay();
        recordLogInfoAndUpload(false, false, errCode + "");
    }

    /**
     * First decoded frame. It marks the video as playing, reapplies the sound setting, logs cloud
     * or card load success, stops any GIF preview and shows the play controls. Trial info is
     * checked when there is no trial timer, when the timer has run out, or when no check has been
     * sent yet for this play.
     */
    @Override
    protected void onFirstFrame(int channel) {
        if (!mIsVideoPlaying) {
            mIsVideoPlaying = true;
        }
        mEventControlPresenter.enableSound(mIsSoundOn, false);//首帧刷新声音设置
        boolean isCloud = mEventControlPresenter.equals(mCloudEventControlPresenter);
        if (isCloud) {
            mAlertMessageLogger.CloudLD();
            MessageCenterPlotLogger.get().CloudLD();
            MessageCenterPlotLogger.get().cloudLoadStatus(true);
        } else {
            mAlertMessageLogger.TFLD();
            MessageCenterPlotLogger.get().TFLD();
            MessageCenterPlotLogger.get().cardLoadStatus(true);
        }
        if(!hasUpLoadPlotLog) {
            mConfigPresenter.uploadANSPlayPlotLog();
            hasUpLoadPlotLog = true;
        }
        //播放成功，关闭gif
        if (mGifControlPresenter != null) {
            mGifControlPresenter.stopPlayGif();
        }
        mLoadVideoSuccess = true;
        hideLoadPictureView();
        mBinding.displayLoadingTv.setVisibility(View.GONE);
        updatePlayStatus(1);
        runOnUiThread(() -> togglePlayInfoView(true));

        if(trialTipsTarget == null || trialTipsTarget.hasTimeOut() || !hasSendOnTrialDecrement) {
            hasSendOnTrialDecrement = true;
            //播放成功后校验试用信息
            mConfigPresenter.checkIOTOnTrialInfo();
        }
        // Fake triple devices show their float areas only once video is actually playing.
        if (mConfigPresenter.getSelectDevice().isFakeTripleCameraDevice()){
            mDisplayAreaFlFloat.setVisibility(View.VISIBLE);
            mDisplayAreaTripleFlFloat.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Without an argument it flips the play controls; with one it sets them. It does nothing while
     * portrait video has not loaded, the picture overlay is up, the buy-cloud tip covers the play
     * end, or the loading view is shown. Showing restarts the auto-hide timer, and hiding brings
     * back the thin progress bar while playing.
     */
    @Override
    protected void togglePlayInfoView(boolean... desireValue) {
        if ((!isLandscapeDisplay() && !mLoadVideoSuccess)
                || mBinding.alertMessageFunctionMenuLoadPictureFl.getVisibility() == View.VISIBLE
                || (mAlertMessageBuyCloudTipsLl.getVisibility() == View.VISIBLE && mPlayEndLL.getVisibility() == View.VISIBLE)
                || mBinding.displayLoadingLl.getVisibility() == View.VISIBLE) {
            return;
        }
        int desiredVisibility = -1;
        if (desireValue.length > 0) {
            desiredVisibility = desireValue[0] ? View.VISIBLE : View.GONE;
        }
        if (isLandscapeDisplay()) {
            if (desiredVisibility < 0) {
                desiredVisibility = mBinding.alertMessageFunctionMenuLlLand.getVisibility() == View.VISIBLE
                        ? View.GONE
                        : View.VISIBLE;
            }
            mBinding.alertMessageFunctionMenuLlLand.setVisibility(desiredVisibility);
        } else {
            if (desiredVisibility < 0) {
                desiredVisibility = mBinding.alertMessageFunctionMenuLl.getVisibility() == View.VISIBLE
                        ? View.GONE
                        : View.VISIBLE;
            }
            mBinding.alertMessageFunctionMenuLl.setVisibility(desiredVisibility);
        }
        mBinding.alertMessagePlayLl.setVisibility(desiredVisibility);
        if (desiredVisibility == View.VISIBLE) {
            mProgressSbHide.setVisibility(View.GONE);
            cancelAlphaAnimator();
            TimeoutManager.getInstance().doTask(mDisappearTag);
        } else {
            if (mIsVideoPlaying) {
                mProgressSbHide.setVisibility(View.VISIBLE);
            }
        }
        if (isLandscapeDisplay()) {
            updateSmallScreenTopMargin(desiredVisibility == View.VISIBLE);
        }
    }

    /**
     * Applies a list result on the UI thread. The result is dropped when the page is closing, has
     * no adapter, is exiting, or the request was cancelled by a later filter decision. A
     * successful fresh load inserts tip cards, selects and plays a row and moves the page cursor.
     * A failed load more may roll the window back a day.
     */
    @Override
    public void showAlertMessageListResult(boolean isSuccess, boolean isLoadMore, AlertMessageList alertMessageList) {
        runOnUiThread(() -> {
            if (isFinishing() || mAdapter == null || hasBeginExit || mShouldCancelRequest) {
                return;
            }
            if (mBinding.listHolderLayout.getVisibility() != View.GONE) {
                mBinding.listHolderLayout.setVisibility(View.GONE);
            }
            if (mBinding.errorLayout.getVisibility() != View.GONE) {
                mBinding.errorLayout.setVisibility(View.GONE);
            }
            //关闭提示
            setLimitTrafficTipVisible(false);
            mBinding.msgSwipeRefresh.finishRefresh();
            mBinding.msgSwipeRefresh.finishLoadMore();
            mBinding.msgSwipeRefresh.setEnableRefresh(true);
            mBinding.msgSwipeRefresh.setEnableLoadMore(true);
            // The first result after the gate is reset schedules the cloud tip check 1000 ms
            // later, replacing any check still pending.
            if (mShouldCheckCloudActionTips) {
                mShouldCheckCloudActionTips = false;
                if (mHandler != null) {
                    mHandler.removeMessages(REMIND_CLOUD_ACTION_TIPS);
                    mHandler.sendEmptyMessageDelayed(REMIND_CLOUD_ACTION_TIPS, 1000);
                }
            }
            setFilterTypeEnable(true);
            if (isSuccess) {
                mAllowHideSearchBar = true;
                exitSearchMode();
                List<AlertMessageInfo> alertMessageInfoList = alertMessageList.getList();
                // Under traffic limiting only the first five rows are kept, load more is turned
                // off, and the limit tip shows if any rows remain.
                if (mConfigPresenter.isLimitTraffic()) {//限流只加载一页
                    mBinding.msgSwipeRefresh.setEnableLoadMore(false);
                    //流量管控模式只加载5条
                    if (alertMessageInfoList. size() > 5) {
                        alertMessageInfoList = alertMessageInfoList.subList(0, 5);
                    }
                    if (!alertMessageInfoList.isEmpty()) {
                        setLimitTrafficTipVisible(true);
                    }
                }
                if (isLoadMore) {//加载更多不需要气泡提示
                    //loadMore
                    mAdapter.addMessageItems(alertMessageInfoList);
                } else {//刷新需要气泡提示
                    // Tip cards go into the list before it reaches the adapter. The cloud card is
                    // inserted at index 1, then the AI card at index 0, which pushes the cloud
                    // card to index 2.
                    showCloudTipItem(alertMessageInfoList);
                    showAITipItem(alertMessageInfoList);

                    //loadFirst
                    mAdapter.setMessageItems(alertMessageInfoList);
                    // Read back from the adapter so that indexes match what is displayed.
                    alertMessageInfoList = mAdapter.getDataList();
                    // A successful fresh load is expected to hold at least one row here.
                    mMessageInfo = alertMessageInfoList.get(0); // 确保mMessageInfo是最新的消息
                    int selectedIndex = 0;
                    // The message the page was opened for is found by handled time and selected
                    // once, then forgotten.
                    if (mComingMessageInfo != null) {
                        //查找从本地消息进入时需要播放的消息
                        for (int i = 0; i < alertMessageInfoList.size(); i++) {
                            AlertMessageInfo messageInfo = alertMessageInfoList.get(i);
                            if(mComingMessageInfo.getHandledTime().time() ==  messageInfo.getHandledTime().time()){
                                mMessageInfo = mComingMessageInfo;
                                selectedIndex = i;
                                mComingMessageInfo = null;
                                break;
                            }
                        }
                    }
                    // A tip card cannot be played, so the first real message is selected instead.
                    if ("ai_tips".equals(mMessageInfo.getType()) || "cloud_tips".equals(mMessageInfo.getType())) {
                        // 遍历消息列表，找到第一个不是 ai_tips 或 cloud_tips 的消息
                        for (int i = 0; i < alertMessageInfoList.size(); i++) {
                            AlertMessageInfo messageInfo = alertMessageInfoList.get(i);

                            boolean isAiTip = "ai_tips".equals(messageInfo.getType()) || "cloud_tips".equals(messageInfo.getType());

                            if (!isAiTip) {
                                // 找到第一个不是 ai_tips 或 cloud_tips 的消息
                                selectedIndex = i;
                                break;
                            }
                        }
                    }
                    mAdapter.setSelectedIndex(selectedIndex);
                    itemClick(alertMessageList.getList().get(selectedIndex), selectedIndex);
                    mLinearLayoutManager.scrollToPosition(selectedIndex);
                    if(mBinding.msgRecyclerview.getVisibility() != View.VISIBLE) {
                        mBinding.noAlertMessageLl.setVisibility(View.GONE);
                        mBinding.aiBuyTipLl.getRoot().setVisibility(View.GONE);
                        mBinding.itemAiCard.getRoot().setVisibility(View.GONE);
                        mBinding.aiTipsSc.setVisibility(View.GONE);
                        mBinding.msgRecyclerview.setVisibility(View.VISIBLE);
                    }
                    mAlertMessageLogger.MsgCnt(alertMessageList.getCount());
                    if (alertMessageListLandPopupWindow != null && alertMessageListLandPopupWindow.isShowing())
                        alertMessageListLandPopupWindow.showListViewOrEmpty(true);
                }
                // The last row's time becomes the cursor for the next load more.
                mPageTime = (int) alertMessageInfoList.get(alertMessageInfoList.size() - 1).getTime();

                mConfigPresenter.analyseMsgInfo(alertMessageInfoList);
            } else {
                // A failed load more: an empty list finishes as a success without marking no more
                // data, and a filtered list is treated as complete. Otherwise, when the last
                // loaded row falls on the day the window starts, the window moves back one day and
                // loads again. Example with 7 checkable days and today starting at T: last row
                // today and mStartTime T give a window of T - 86400 to T - 1.
                if (isLoadMore) {
                    List<AlertMessageInfo> messageInfoList = mAdapter.getDataList();
                    //已经获取到的消息列表，若没有分页加载到更多数据，当成还有数据（小概率情况可能没有数据）做提示
                    if (messageInfoList == null || messageInfoList.isEmpty()) {
                        mBinding.msgSwipeRefresh.finishLoadMore(0, true, false);
                    } else {
                        if (isFilterMessage()) {
                            //已经进行筛选，认为数据到底了
                            mBinding.msgSwipeRefresh.finishLoadMore(0, true, true);
                        } else {
                            int lastPosition = mAdapter.getItemCount() - 1;
                            long lastItemTime = messageInfoList.get(lastPosition).getHandledTime().time();
                            Date lastItemDate = new Date(lastItemTime);
                            int currentDateStartTime = getCurrentDateStartTime();
                            int maxCheckDay = mConfigPresenter.getMaxCheckDay();
                            int[] times = new int[maxCheckDay];
                            // times[i] is the start of the day i days before today, for i from 0
                            // to maxCheckDay - 1.
                            for (int i = 0; i < times.length; ++i) {
                                times[i] = currentDateStartTime - i * 86400;
                            }
                            int currentPosition = -1;
                            // The oldest day is left out of this search, so the window never moves
                            // past the last checkable day.
                            for (int i = 0; i < times.length - 1; ++i) {
                                if (DateUtil.getDateBetweenToDay(lastItemDate) == i) {
                                    currentPosition = i + 1;
                                    break;
                                }
                            }
                            boolean shouldLoadMore = false;
                            if (currentPosition != -1) {
                                for (int j = currentPosition; j < times.length; ++j) {
                                    if (mStartTime == times[j - 1]) {
                                        shouldLoadMore = true;
                                        mStartTime = times[j];
                                        mEndTime = times[j - 1] - 1;
                                        mPageTime = times[j - 1] - 1;
                                        requestAlertMessageList(true);
                                        break;
                                    }
                                }
                            }
                            if (!shouldLoadMore) {
                                mBinding.msgSwipeRefresh.finishLoadMore(0, true, true);
                            }
                        }
                    }
                } else {

                    handleNoAlertMsgUI();
                    if (alertMessageListLandPopupWindow != null && alertMessageListLandPopupWindow.isShowing())
                        alertMessageListLandPopupWindow.showListViewOrEmpty(false);
                }
            }
            // A normal list result replaces any search results that were showing.
            if(isShowSearchMessageList){
                isShowSearchMessageList=false;
                mBinding.msgRecyclerview.setAdapter(mAdapter);
            }
        });
    }

    /**
     * A filter counts as active when the first type entry is unchecked, the window is not a whole
     * day, or any channel is chosen.
     */
    private boolean isFilterMessage() {
        if (!((FilterTypeInfo) mFilterTypeAdapter.getItemList().get(0)).isChecked()) {
            return true;
        }
        if (mEndTime - mStartTime != 86399) {
            return true;
        }
        return !mSelectChannels.isEmpty();
    }

    /**
     * Local midnight of today, in epoch seconds.
     */
    public int getCurrentDateStartTime () {
        Calendar calendar1 = Calendar.getInstance();
        calendar1.setTime(new Date());
        calendar1.set(java.util.Calendar.HOUR_OF_DAY, 0);
        calendar1.set(java.util.Calendar.MINUTE, 0);
        calendar1.set(java.util.Calendar.SECOND, 0);
        calendar1.set(Calendar.MILLISECOND, 0);
        return (int) (calendar1.getTime().getTime() / 1000);
    }

    /**
     * Handles a tap on a normal list row. On the playing row, status 1 or 2 toggles pause and
     * status 3 replays. Any other row stops playback, the GIF and any recording and marks the row
     * read and selected. It then either shows a tip for status messages (card errors, battery,
     * wrong password) or loads the picture and plays the video.
     */
    @Override
    public void itemClick(AlertMessageInfo alertMessageInfo, int position) {
        // The read state is captured before readMessage marks the message, so the fire-detect
        // count can see whether it was unread.
        boolean readFlag = alertMessageInfo.isRead();
        mBinding.displayLoadingTv.setVisibility(View.GONE);
        hidePlayThumbGalleryFragment();
        if (alertMessageInfo.getPlayStatus() == 1 || alertMessageInfo.getPlayStatus() == 2) {
            onClickedPause();
        } else if (alertMessageInfo.getPlayStatus() == 3) {
            onReplayClicked();
        } else {
            if (mMessageInfo != null) {
                mMessageInfo.setPlayStatus(0);
            }
            mPauseIv.setImageResource(R.mipmap.video_ic_playing);
            mLoadVideoSuccess = false;
            if (mIsVideoPlaying) {
                checkStopRecord(true);
            }
            mEventControlPresenter.stopPlay(true);
            if (mGifControlPresenter != null) {
                mGifControlPresenter.stopPlayGif();
            }
            mConfigPresenter.readMessage(alertMessageInfo);
            mAdapter.setSelectedIndex(position);
            mAlertMessageLogger.AlarmClick();
            String type = alertMessageInfo.getType();
            // Card errors and battery messages have no video. They show a tip and return before
            // mMessageInfo changes.
            if ("tf_error".equals(type)) {
                showTipsView(getString(SrcStringManager.SRC_alarm_tf_exception), getString(SrcStringManager.SRC_playback_Immediate_repair));
                recordLogInfoAndUpload(false, false, "TF卡异常");
                return;
            }
            if ("tf_not_exist".equals(type)) {
                showTipsView(getString(SrcStringManager.SRC_person_alarm_not_exist));
                recordLogInfoAndUpload(false, false, "未找到TF卡");
                return;
            }
            if ("bc_lowpower".equals(type) || "bc_lowpower2".equals(type)) {
                AlertMessageInfo.extraParam extraParam = alertMessageInfo.getExtraParam();
                String bckey = "";
                if (extraParam != null) {
                    bckey = extraParam.getBckey();
                }
                if (TextUtils.isEmpty(bckey)) {
                    showTipsView(getString(SrcStringManager.SRC_message_Equipment_low_battery));
                } else {
                    showTipsView(getString(SrcStringManager.SRC_message_Battery_lower_charge, bckey), "");
                }
                resetPlayProgress();
                mBinding.alertMessageFunctionMenuLl.setVisibility(View.GONE);
                recordLogInfoAndUpload(false, false, "低电量");
                return;
            } else if ("one_key_call".equals(type)) {
                recordLogInfoAndUpload(false, false, "一键呼叫");
            } else if ("call_no_answer".equals(type)) {
                recordLogInfoAndUpload(false, false, "一键呼入（未接听）");

            } else if ("enter_bat_save".equals(type)) {  //进入低电量省电模式
                showTipsView(getString(R.string.low_battery_detection_alerts_unavailable));
                resetPlayProgress();
                mBinding.alertMessageFunctionMenuLl.setVisibility(View.GONE);
                return;
            } else if ("leave_bat_save".equals(type)) { //退出低电量省电模式
                String bckey = "";
                AlertMessageInfo.extraParam extraParam = alertMessageInfo.getExtraParam();
                if (extraParam != null) {
                    bckey = extraParam.getBckey();
                }
                if (TextUtils.isEmpty(bckey)) {
                    showTipsView(getString(R.string.device_battery_level_restored));
                } else {
                    showTipsView(getString(R.string.battery_restored_super_power_saving_mode_off, bckey));
                }
                resetPlayProgress();
                mBinding.alertMessageFunctionMenuLl.setVisibility(View.GONE);
                return;
            }
            //选中设备密码错误异常
            if (SrcStringManager.SRC_devicelist_wrong_user_name_password == mConfigPresenter.getSelectDevice().getConnectDescription()) {
                showTipsView(getString(SrcStringManager.SRC_device_password_error));
                return;
            }
            // The previous channel is passed on to loadPicture; it is -1 when nothing was
            // selected.
            int last_channel = mMessageInfo == null ? -1 : mMessageInfo.getChannel(); //默认为-1
            int channel = alertMessageInfo.getChannel();
            //上一条消息
            mMessageInfo = alertMessageInfo;

            //隐藏子码流裸流窗口
            if (mConfigPresenter.getSelectDevice().isFakeTripleCameraDevice()) {
                mDisplayAreaFlFloat.setVisibility(View.GONE);
                mDisplayAreaTripleFlFloat.setVisibility(View.GONE);
                if (mSmallScreenHideIv.getVisibility() != View.VISIBLE
                        && mSmallScreenShowIv.getVisibility() != View.VISIBLE) {
                    mSmallScreenHideIv.setVisibility(View.VISIBLE);
                    mSmallScreenShowIv.setVisibility(View.GONE);
                }

                if (mDisplayFl != mCurrentBigLayout) {
                    if (isLandscapeDisplay()) {
                        mDisplayFl.setVisibility(View.VISIBLE);
                    }
                    changePipViewLayoutParams(true, false);
                }
            }

            if (mConfigPresenter.isQuadrupleCameraDevice()) {
                applyQuadrupleDisplayMode();
            }

            List<String> childWarningTypes = alertMessageInfo.getChildWarningTypes();
            if (childWarningTypes != null && !childWarningTypes.isEmpty() &&
                    (childWarningTypes.contains("human") || childWarningTypes.contains("pet") || childWarningTypes.contains("vehicle"))) {
                // The set grows only with distinct messages. At 7 entries the dialog shows once
                // and the set is emptied.
                mClickAIMessageCountSet.add(mMessageInfo.getHandledTime().time());
                if (mClickAIMessageCountSet.size() == 7) {
                    messageIdentifyAccuracyFeedbackDialog = new AIMessageIdentifyAccuracyFeedbackDialog(this);
                    messageIdentifyAccuracyFeedbackDialog.setFixWidth(true);
                    messageIdentifyAccuracyFeedbackDialog.setOnCloseListener(result -> {
                        if (mAiAccuracyFeedbackLog == null) {
                            mAiAccuracyFeedbackLog = new NewAliStatLog(EventSourceDefine.AI_SOURCE_AI_RECOGNITION_ACCURACY_FEEDBACK, "Dialog");
                        }
                        mAiAccuracyFeedbackLog.putStatMap(ReportSLSDeviceParamUtils.genDeviceParamMap(mConfigPresenter.getSelectDevice()))
                                .putStatItem("Msg", mAdapter.getSelectedTypeMessage())
                                .putStatItem("Result", result);
                        mAiAccuracyFeedbackLog.upload();
                    });
                    if (!messageIdentifyAccuracyFeedbackDialog.isShowing()) {
                        messageIdentifyAccuracyFeedbackDialog.show();
                    }
                    mClickAIMessageCountSet.clear();
                }
            }

            if (childWarningTypes != null && !childWarningTypes.isEmpty() &&
                    (childWarningTypes.contains("flame_alarm") || childWarningTypes.contains("fire_point_alarm"))) {
                // Only unread fire messages are added, but the size check runs on every fire
                // message click.
                if (!readFlag) {
                    mClickFireDetectMessageCountSet.add(mMessageInfo.getHandledTime().time());
                }

                if (mClickFireDetectMessageCountSet.size() == 3) {
                    mFireDetectAccuracyFeedbackDialog = new FireDetectAccuracyFeedbackDialog(this);
                    mFireDetectAccuracyFeedbackDialog.setFixWidth(true);
                    mFireDetectAccuracyFeedbackDialog.setOnCloseListener(result -> {
                        NewAliStatLog log = new NewAliStatLog(EventSourceDefine.ALARM_CLICK_BTN, "Dialog");
                        Map extraParamMap = new HashMap<>();
                        extraParamMap.putAll(ReportSLSUserParamUtils.genUserParamMap());
                        extraParamMap.putAll(ReportSLSDeviceParamUtils.genDeviceParamMap(mConfigPresenter.getSelectDevice()));
                        extraParamMap.put("DeviceID", mConfigPresenter.getSelectDevice().getUID());
                        extraParamMap.put("refermodel", "报警消息回放");
                        extraParamMap.put("click", result);
                        log.putStatMap(extraParamMap);
                        log.upload();
                    });
                    if (!mFireDetectAccuracyFeedbackDialog.isShowing()) {
                        mFireDetectAccuracyFeedbackDialog.show();
                    }
                    mClickFireDetectMessageCountSet.clear();
                }
            }


            //读取消息信息，加载图片，加载成功后再播放视频
            loadPictureAndPlayVideo(last_channel, channel);

            runOnUiThread(() -> {
                // After the trial timer has run out, opening a new message resets the trial count
                // and hides the timeout tip.
                if (trialTipsTarget != null && trialTipsTarget.hasTimeOut()) {
                    hasSendOnTrialDecrement = false;
                    trialTipsTarget.resetCountWithMax(mConfigPresenter.getIOTOnTrialPlayOnce());
                    mOnTrialTimeOutTipsLayout.setVisibility(View.GONE);
                }
            });


        }
    }

    @Override
    protected boolean needStopPlay() {
        // Tells the base class to stop before playing. On a 4G speed-limited card stream the
        // no-flow dialog opens once, and later calls just return true. Another card in use or an
        // LTE card fault also returns true.
        if (mTFCardEventControlPresenter.is4GSpeedLimited() && mTFCardEventControlPresenter.equals(mEventControlPresenter)) {
            if (deviceNoFlowTipsDialog != null) {
                return true;
            }
            hideLoading();
            deviceNoFlowTipsDialog = new X35DeviceNoFlowTipsDialog(this, mEventControlPresenter.getDeviceWrapper());
            if (!deviceNoFlowTipsDialog.isShowing()) {
                deviceNoFlowTipsDialog.show();
            }
            return true;
        } else if (mTFCardEventControlPresenter.isUsingOtherCard() || mConfigPresenter.isLteCardStateException()) {
            hideLoading();
            return true;
        }
        return false;
    }

    @Override
    public void expandClick(AlertMessageInfo alertMessageInfo, int position) {
        try {
            // Opens the expanded snapshot gallery; any exception while doing so is ignored.
            showThumbGalleryFragment(alertMessageInfo);
        } catch (Exception ex) {

        }
    }

    @Override
    public void cloudItemClick() {
        // Opens the cloud store from a cloud tip row with source code 10, and logs the click.
        Bundle bundle = new Bundle();
        bundle.putInt("from", 10); //来源 告警消息列表
        bundle.putString("uid_key", mConfigPresenter.getSelectDevice().getUID());
        bundle.putString(ReferConstant.REFER_FROM, ReferConstant.CloudStoreV03.REFER_ALERT_MESSAGE_DETAIL_CLOUD_LIST.referTag);
        mConfigPresenter.uploadCloudListTipsLog(true);
        RouterUtil.build("/ModuleDevice/CloudStoreActivity03").with(bundle).navigation();
    }

    @Override
    public void aiItemClick(String warningType, String referTag) {
        // An AI tip row opens the AI store with the row's refer tag, and the card click is logged
        // by warning type.
        mConfigPresenter.goAIStore(false, referTag);
        upLoadMassageCardClickStatLog(warningType);
    }

    /**
     * Shows the picture overlay in place of the play and menu rows while a snapshot is displayed.
     */
    public void showLoadPictureView() {
        mBinding.alertMessagePlayLl.setVisibility(View.GONE);
        mBinding.alertMessageFunctionMenuLl.setVisibility(View.GONE);
        mBinding.alertMessageFunctionMenuLlLand.setVisibility(View.GONE);
        mBinding.alertMessageFunctionMenuLoadPictureFl.setVisibility(View.VISIBLE);
    }

    public void hideLoadPictureView() {
        mBinding.alertMessageFunctionMenuLoadPictureFl.setVisibility(View.GONE);
        hideLoading();
    }

    /**
     * 先显示图片，隐藏视频，释放预览，然后加载图片，加载完成后再播放视频
     */
    private void loadPictureAndPlayVideo(final int last_channel, final int channel) {
        // a new message starts without the last one's tip
        hideTipsView();
        //设置后才能获取消息链接
        mConfigPresenter.selectChannel(channel);
        // Channel selection comes first. With no image URL, a message that has a signed attachment
        // list gets an empty thumb placeholder, and one without it gets the failed-picture tip;
        // either way the video plays at once. With a URL the file is fetched and shown through
        // loadPicture on success, and the video plays after the fetch whether or not it succeeded.
        mCloudEventControlPresenter.selectChannel(channel);
        mCommonEventControlPresenter.selectChannel(channel);

        String ossImageUrl = mMessageInfo.getOssImageUrl();
        mThumbInfo = null;
        if (TextUtils.isEmpty(ossImageUrl)) {
            if (mMessageInfo.getPerSignAttachUrlList() == null) {
                showTipsView(getString(SrcStringManager.SRC_message_Failed_get_alarm_picture), getString(SrcStringManager.SRC_message_View_playback_video));
            } else {
                mThumbInfo = new ThumbInfo();
            }
            //没有图片，直接播放视频
            playVideo(mMessageInfo);
            return;
        }
        getImage(ossImageUrl, (isSuccess, userData) -> {
            runOnUiThread(() -> {
                //页面销毁后，不加载
                if (isFinishing()) {
                    return;
                }
                // Success needs a non-empty file path. mThumbInfo is kept so showLoadFailTips can
                // bring back the landscape menu over the picture.
                if (isSuccess && !TextUtils.isEmpty(userData.getFilePath())) {
                    mThumbInfo = userData;
                    //图片加载成功，加载图片并显示
                    mConfigPresenter.loadPicture(userData.getFilePath(), last_channel);
                    showLoadPictureView();
                } else {
                    showTipsView(getString(SrcStringManager.SRC_message_Failed_get_alarm_picture), getString(SrcStringManager.SRC_message_View_playback_video));
                }

                //图片加载结束，播放视频
                playVideo(mMessageInfo);
            });
        });
    }

    /**
     * Returns the button text for the cloud display tip, or an empty string when AI or AI Pro is
     * in service. Otherwise it looks up the device's last bind time; more than 3 natural days
     * after binding gives the free-trial text when a free trial package exists. The button's tag
     * is set to 1 in that case and 0 otherwise, and clickCloudDisplayTip reads it.
     */
    private String getDisplayCloudButtonText() {
        if (mConfigPresenter.getSelectDevice().getAIHelper().isAIPackageIsService(mConfigPresenter.getSelectDevice().getChannelCount())
                || mConfigPresenter.getSelectDevice().getAIHelper().isAIPro(mConfigPresenter.getSelectDevice().getChannelCount())) {
            return "";
        }
        List<LoginUserInfo.DeviceBindTime> deviceBindTimes = JsonUtils.fromJsonToList(UserCache.getInstance().getUserDevBindTime(), LoginUserInfo.DeviceBindTime.class); //获取设备绑定时间
        long lastBindTime = -1;
        if (deviceBindTimes != null && !deviceBindTimes.isEmpty()) {
            // The last matching entry wins, and a bind time that fails to parse leaves the value
            // at -1.
            for (LoginUserInfo.DeviceBindTime e : deviceBindTimes) {
                if (e.getEseeid().equals(mConfigPresenter.getSelectDevice().getUID())) {
                    try {
                        lastBindTime = Long.parseLong(e.getDeviceLastBindTime());
                    } catch (Exception ex) {
                    }
                }
            }
        }
        String text;
        // The bind time is in seconds and is multiplied by 1000 to compare with milliseconds.
        // Example: a device bound 5 natural days ago, with a free trial package present, gets the
        // free-trial text and tag 1.
        if (lastBindTime != -1 && DateUtil.getNaturalDaysBetween(System.currentTimeMillis(), lastBindTime * 1000) > 3) {
            text = getString(mConfigPresenter.existFreeTrailPackage() ? R.string.message_alert_picture_free_trial : R.string.message_alert_picture_try_now);
            mBinding.cloudDisplayTip.buttonTv.setTag(R.id.button_tv, mConfigPresenter.existFreeTrailPackage() ? 1 : 0);
        } else {
            text = getString(R.string.message_alert_picture_try_now);
            mBinding.cloudDisplayTip.buttonTv.setTag(R.id.button_tv, 0);
        }
        return text;
    }

    /**
     * 检索结果：先显示图片，隐藏视频，释放预览，然后加载图片，加载完成后再播放视频
     */
    private void loadSearchResultPictureAndPlayVideo(final int last_channel, final int channel) {
        // a new message starts without the last one's tip
        hideTipsView();
        //设置后才能获取消息链接
        mConfigPresenter.selectChannel(channel);
        // Same flow as loadPictureAndPlayVideo, for a search result. With no image URL an empty
        // thumb placeholder is used and no tip is shown.
        mCloudEventControlPresenter.selectChannel(channel);
        mCommonEventControlPresenter.selectChannel(channel);

        String ossImageUrl = mSearchResultInfo.getImgUrl();
        mThumbInfo = null;
        if (TextUtils.isEmpty(ossImageUrl)) {
            mThumbInfo = new ThumbInfo();
            //没有图片，直接播放视频
            playVideo(mSearchResultInfo);
            return;
        }
        getImage(ossImageUrl, (isSuccess, userData) -> {
            runOnUiThread(() -> {
                //页面销毁后，不加载
                if (isFinishing()) {
                    return;
                }
                if (isSuccess && !TextUtils.isEmpty(userData.getFilePath())) {
                    mThumbInfo = userData;
                    //图片加载成功，加载图片并显示
                    mConfigPresenter.loadPicture(userData.getFilePath(), last_channel);
                    showLoadPictureView();
                } else {
                    showTipsView(getString(SrcStringManager.SRC_message_Failed_get_alarm_picture), getString(SrcStringManager.SRC_message_View_playback_video));
                }

                //图片加载结束，播放视频
                playVideo(mSearchResultInfo);
            });
        });
    }

    /**
     * Downloads the image to a file through Glide and reports it through the callback. The result
     * is null on failure or for an empty URL; otherwise it is a ThumbInfo with the file's path and
     * an image/jpeg type. The listeners return false so Glide completes its normal handling, and
     * submit() starts the load without a view. Callers move to the UI thread themselves.
     */
    private void getImage(String imgUrl, RequestCallback<ThumbInfo> callback) {
        if (TextUtils.isEmpty(imgUrl)) {
            if (callback != null) {
                callback.result(false, null);
            }
            return;
        }
        Glide.with(AlertMessageDisplayActivity.this)
                .asFile()
                .load(imgUrl)
                .addListener(new RequestListener<File>() {

                    @Override
                    public boolean onLoadFailed(GlideException e, Object model, Target<File> target, boolean isFirstResource) {
                        if (callback != null) {
                            callback.result(false, null);
                        }
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(File resource, Object model, Target<File> target, DataSource dataSource, boolean isFirstResource) {
                        if (callback != null) {
                            ThumbInfo tmp = new ThumbInfo();
                            tmp.setMimeType("image/jpeg");
                            tmp.setFilePath(resource.getAbsolutePath());
                            callback.result(true, tmp);
                        }
                        return false;
                    }
                }).submit();
    }


    /**
     * Shows a text tip over the display with an optional link button. A first button argument of
     * "" or no argument hides the button; any other argument is shown with a trailing ">". The
     * data-exhausted text also trims the list to five rows and shows refresh, and under traffic
     * limiting the no-message text becomes a recharge prompt. The cloud display tip hides whenever
     * this tip shows.
     */
    @Override
    protected void showTipsView(final String textStr, final String... btnStrRes) {
        runOnUiThread(() -> {
            mTipsTv.setText(textStr);
            if (btnStrRes.length > 0 && btnStrRes[0].equals(getString(SrcStringManager.SRC_message_View_playback_video))) {
                if (mConfigPresenter.getSelectDevice().isBinocularDevice()) {
                    mTipsBtn.setVisibility(View.GONE);
                }
            }
            if (btnStrRes.length > 0 && btnStrRes[0].equals("")) {
                mTipsBtn.setVisibility(View.GONE);
            } else if (btnStrRes.length == 0) {
                mTipsBtn.setVisibility(View.GONE);
            } else {
                mTipsBtn.setText(btnStrRes[0] + ">");
                mTipsBtn.setVisibility(View.VISIBLE);
            }
            mTipsBtn.setPaintFlags(mTipsBtn.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
            if (getString(R.string.device_data_exhausted_recharge_view_alert).equals(textStr)) {
                if (mBinding.tvLimitTrafficTip.getVisibility() == View.GONE) {
                    List<AlertMessageInfo> dataList = mAdapter.getDataList();
                    if (dataList != null && !dataList.isEmpty()) {
                        if (dataList.size() > 5) {
                            List<AlertMessageInfo> newList = new ArrayList<>(dataList.subList(0, 5));
                            mAdapter.setMessageItems(newList);
                        }
                        setLimitTrafficTipVisible(true);
                    }
                }
                mRefreshBtn.setVisibility(View.VISIBLE);
            } else if (getString(SrcStringManager.SRC_message_No_alarm_message_1).equals(textStr)) {
                //需要套餐续费流量
                if (mConfigPresenter.isLimitTraffic()) {
                    mCommonEventControlPresenter.uploadDataLimitLogger("告警消息页", null);
                    mTipsTv.setText(getString(R.string.device_data_exhausted_recharge_view_alert));
                    mTipsBtn.setText(getString(R.string.devicelist_keep_life_go_recharge) + ">");
                    mTipsBtn.setVisibility(View.VISIBLE);
                    mRefreshBtn.setVisibility(View.VISIBLE);
                } else {
                    mRefreshBtn.setVisibility(View.GONE);
                }
            } else {
                mRefreshBtn.setVisibility(View.GONE);
            }
            mTipsLl.setVisibility(View.VISIBLE);
            hidePlayButton();
            if (mBinding.cloudDisplayTip.getRoot().getVisibility() != View.GONE) {
                mBinding.cloudDisplayTip.getRoot().setVisibility(View.GONE);
            }
        });
        // Runs at once rather than through the UI thread queue, so the picture overlay and the
        // loading view go away without waiting for the tip.
        hideLoadPictureView();
    }

    /**
     * With a snapshot in landscape, the landscape menu stays up and its auto-hide is cancelled, so
     * the user can still act on the picture.
     */
    @Override
    protected void showLoadFailTips() {
        super.showLoadFailTips();
        if (mThumbInfo != null && isLandscapeDisplay()) {
            mBinding.alertMessageFunctionMenuLlLand.setVisibility(View.VISIBLE);
            mProgressSbHide.setVisibility(View.GONE);
            cancelAlphaAnimator();
            TimeoutManager.getInstance().cancelTask(mDisappearTag);
        }
    }

    /**
     * Opens the day and time popup, and counts the use for the playback log.
     */
    void onClickAlertMessageTimeFilter(View view) {
        handleClickTimeFilter(view);
        mAlertMessageLogger.DateFilterCnt();
    }


    /**
     * 上一天、下一天按钮
     */
    void onPreviousOrNextDayClicked(boolean isNextDay){
        // Moves the window one day, 86400 seconds forward or back. The step is blocked at today
        // going forward, at 6 days back, and while recording. The request goes out 1000 ms after
        // the last tap, so three quick taps send one request, for the final day.
        int dayBetweenToDay = DateUtil.getDateBetweenToDay(mSelectedDate);
        if (dayBetweenToDay == (isNextDay ? 0 : 6)){
            //已是选择的最后一天
            return;
        }
        if (!mEventControlPresenter.checkRecording(null)) {
            showToast(getString(SrcStringManager.SRC_preview_close_recording_operate));
            return;
        }

        mStartTime = mStartTime + (isNextDay ? 1 : -1) * 24 * 60 * 60;
        mEndTime = mEndTime + (isNextDay ? 1 : -1) * 24 * 60 * 60;
        updateSelectTime(mStartTime, mEndTime);

        if (mHandler != null) {
            mHandler.removeMessages(MSG_OF_DELAYED_REQUEST_FILTER_DATE);
            mHandler.sendEmptyMessageDelayed(MSG_OF_DELAYED_REQUEST_FILTER_DATE, 1000L);
        }
    }

    /**
     * 按照选择处理事件
     */
    void onClickAlertMessageFilter(View v){
        // Opens or closes the channel filter dialog.
        handleClickFilter(v);
    }

    /**
     * 点击获取新消息
     */
    public void clickNews(View v){
        // Tapping the banner hides it and pulls fresh data through the refresh header.
        v.setVisibility(View.GONE);
        mBinding.msgSwipeRefresh.autoRefresh();
    }

    /**
     * 处理选择时间
     */
    private void handleClickTimeFilter(View v) {
        // A new popup is built on each open with the current window, and its choice goes to
        // handleTimeSelect.
        alertMessageFilterTimePopupWindow = new AlertMessageFilterTimePopupWindow(this, mConfigPresenter, mStartTime, mEndTime);
        alertMessageFilterTimePopupWindow.setOnAlertMessageTimeSelectListener(this::handleTimeSelect);
        alertMessageFilterTimePopupWindow.setCamouflageStyle(mConfigPresenter.getSelectDevice().isShowCamouflageStyleDevice());
        alertMessageFilterTimePopupWindow.show(mBinding.filterTypeRecyclerview);
        alertMessageFilterTimePopupWindow.checkDateDotMark();
        alertMessageFilterTimePopupWindow.updateDateLockView();
    }

    /**
     * 更换当前设备按钮
     * */
    private void onChangeDeviceClicked(){
        // Opens the device picker under the title; the picker is built once. Picking a device
        // stops playback and sound, hides the banner, stops data traffic and hands over to
        // handleDeviceSelect. Dismissing the picker resets the dropdown arrow.
        if (mFilterDevicePopupWindow == null) {
            mFilterDevicePopupWindow = new AlertMessageFilterDevicePopupWindow(this);
            mFilterDevicePopupWindow.setFilterDeviceListener(new AlertMessageFilterDevicePopupWindow.FilterDeviceListener() {
                @Override
                public void onDeviceSelected(DeviceWrapper deviceWrapper) {
                    if (!mIsPause) {
                        mEventControlPresenter.stopPlay();
                        mIsPause = true;
                        mEventControlPresenter.enableSound(false, true);
                    }
                    if (mBinding.newsTv.getVisibility() != View.GONE) {
                        mBinding.newsTv.setVisibility(View.GONE);
                    }
                    stopDataTraffic();
                    handleDeviceSelect(deviceWrapper);
                }

                @Override
                public void onDismiss() {
                    mBinding.titleChangeDeviceIv.setImageResource(R.mipmap.ico_message_dropdown);
                }
            });
        }
        mFilterDevicePopupWindow.setCamouflageStyle(mConfigPresenter.getSelectDevice().isShowCamouflageStyleDevice());
        mFilterDevicePopupWindow.initData(mConfigPresenter.getSelectDevice());
        hideSoftInput();
        mFilterDevicePopupWindow.show(mBinding.titleBgCl);
        mBinding.titleChangeDeviceIv.setImageResource(R.mipmap.ico_message_retract);
    }

    /**
     * 处理选择类型和通道
     */
    private void handleClickFilter(View v) {
        // The dialog is built once, and a click while it is showing dismisses it. When shown it
        // gets the current channel choice and the channel count, with 2 passed as the first
        // argument of initData.
        hideSoftInput();
        if (alertMessageFilterDialog == null) {
            alertMessageFilterDialog = new AlertMessageFilterDialog(this);
            alertMessageFilterDialog.setOnAlertMessageItemClickListener(new AlertMessageFilterDialog.OnAlertMessageListener() {
                @Override
                public void onTypeSelectItemClick(List<FilterTypeInfo> alertMessageTypeList) {
                }

                @Override
                public void onChannelSelectItemClick(List<Integer> selectChannels) {
                    handleChannelSelect(selectChannels);
                    if (mBinding.newsTv.getVisibility() != View.GONE) {
                        mBinding.newsTv.setVisibility(View.GONE);
                    }
                }
            });
        }
        if (alertMessageFilterDialog.isShowing()) {
            alertMessageFilterDialog.dismiss();
        } else {
            alertMessageFilterDialog.show();
            AlertMessageFilterDialog.ChannelInfo channelInfo = new AlertMessageFilterDialog.ChannelInfo();
            channelInfo.setChannels(mSelectChannels);
            channelInfo.setChannelCount(mConfigPresenter.getSelectDevice().getChannelCount());
            alertMessageFilterDialog.initData(2, channelInfo);
        }
    }

    /**
     * 处理选择时间
     */
    private void handleTimeSelect(int timeStart, int timeEnd) {
        // Applies a new window, and is refused while recording. A span other than 86399 seconds
        // counts as a time-point filter: the counter goes up and the label shows the start time.
        // Example: 1700006400 to 1700010000 is a time point, while 1700006400 to 1700092799 is a
        // whole day.
        mBinding.displayLoadingTv.setVisibility(View.GONE);
        if (!mEventControlPresenter.checkRecording(null)) {
            showToast(getString(SrcStringManager.SRC_preview_close_recording_operate));
            return;
        }
        updateSelectTime(timeStart, timeEnd);
        String time = DateUtil.getTime(mStartTime);
        if (mEndTime - mStartTime != 24 * 60 * 60 - 1) {
            chooseTimeCnt++;//记录用户筛选时间次数
            mBinding.filterTimeTv.setVisibility(View.VISIBLE);
            mBinding.filterTimeTv.setText(time);
        } else {
            mBinding.filterTimeTv.setVisibility(View.GONE);
        }
        requestFilter(0);
    }

    /**
     * 更新选择事件
     */
    private void updateSelectTime(int timeStart, int timeEnd) {
        // The window start also becomes the selected date, so the label and the arrows follow it.
        mSelectedDate = new Date(timeStart * 1000L);
        mStartTime = timeStart;
        mEndTime = timeEnd;
        updateDateText(mStartTime);
    }

    /**
     * 请求过滤
     */
    private void requestFilter(int filterType) {
        // Requests the list after a filter change of the given kind. An AI-only type choice
        // without the AI package, or a package-only choice without AI Pro, marks any pending
        // answer as cancelled and shows the purchase view instead. Outside the free window the
        // purchase view shows as well. No-more-data is cleared so that load more works again.
        this.filterType = filterType;
        boolean notBuyAIFilter = !mConfigPresenter.isAIPackageIsService() && mFilterTypeAdapter.onlySelectAIType();
        boolean notBuyProAIFilter = !mConfigPresenter.isAIProIsService() && mFilterTypeAdapter.onlySelectPackage();

        if (notBuyAIFilter) {
            mShouldCancelRequest = true;
            handleNoAllowRequestTimeUI();
            return;
        }
        if (notBuyProAIFilter) {
            mShouldCancelRequest = true;
            handleNoAllowRequestTimeUI();
            return;
        }
        if (requestTimeAllow(mStartTime)) {
            mShouldCheckCloudActionTips = true;
            requestAlertMessageList(false);
        } else {
            handleNoAllowRequestTimeUI();
        }
        mBinding.msgSwipeRefresh.resetNoMoreData();
    }

    /**
     * True when the selection mixes at least one AI type with at least one other type. Example: AI
     * {human} with selected {human, motion} leaves {motion} once the overlap is removed, so true;
     * {human} alone gives false.
     */
    private boolean notBuyAIFilterContainAIAndNormal() {
        List<FilterTypeInfo> selectHeaderList = mFilterTypeAdapter.getSelectAIItemInfoList();
        List<FilterTypeInfo> selectCenterList = mFilterTypeAdapter.getSelectItemInfoList();
        Set<String> aiCheckedSet = new HashSet<>();
        for (FilterTypeInfo info : selectHeaderList) {
            aiCheckedSet.add(info.getKey());
        }
        Set<String> normalCheckedSet = new HashSet<>();
        for (FilterTypeInfo info : selectCenterList) {
            normalCheckedSet.add(info.getKey());
        }
        Set<String> intersection = new HashSet<>(aiCheckedSet);
        intersection.retainAll(normalCheckedSet);
        if (!intersection.isEmpty() && !normalCheckedSet.isEmpty()) {
            normalCheckedSet.removeAll(intersection);
            return !normalCheckedSet.isEmpty();
        }
        return false;
    }

    /**
     * True when "package" is selected together with any other type.
     */
    private boolean notBuyProAIFiltersContainNormal() {
        List<FilterTypeInfo> selectCenterList = mFilterTypeAdapter.getSelectItemInfoList();
        Set<String> normalCheckedSet = new HashSet<>();
        for (FilterTypeInfo info : selectCenterList) {
            normalCheckedSet.add(info.getKey());
        }
        if (normalCheckedSet.contains("package")) {
            if (normalCheckedSet.size() > 1) {
                return true;
            }
        }
        return false;
    }

    /**
     * Builds a sample AI tip row for a type from the manager's current sample, timed at the window
     * start and given a fixed display time. When the manager has no sample, or the type is not one
     * of the four, an empty CloudMessageInfo is returned with none of these fields set.
     */
    private CloudMessageInfo getAIFakeMessageInfo(String type) {
        CloudMessageInfo cloudMessageInfo = new CloudMessageInfo();
        switch (type) {
            case "human":
                AlertFakeMessageInfo currentHumanMessage = messageManager.getCurrentMessage("\u5047\u6d88\u606f-\u4eba");
                if (currentHumanMessage != null) {
                    cloudMessageInfo.setTime(mStartTime);
                    cloudMessageInfo.setTimezone("");
                    cloudMessageInfo.setDev_time(0L);
                    cloudMessageInfo.setInfoTitle(getResources().getString(currentHumanMessage.getContent()));
                    cloudMessageInfo.setInfoImage(currentHumanMessage.getImageId());
                    cloudMessageInfo.setInfoDes("09:53");
                    cloudMessageInfo.setType("ai_tips");
                    cloudMessageInfo.setChildWarningTypes(Collections.singletonList("human"));
                    cloudMessageInfo.setReferTag(ReferConstant.CloudStoreV03.REFER_ALERT_MESSAGE_DETAIL_HUMAN_CARD.referTag);
                }
                break;
            case "vehicle":
                AlertFakeMessageInfo currentCarMessage = messageManager.getCurrentMessage("\u5047\u6d88\u606f-\u8f66");
                if (currentCarMessage != null) {
                    cloudMessageInfo.setTime(mStartTime);
                    cloudMessageInfo.setTimezone("");
                    cloudMessageInfo.setDev_time(0L);
                    cloudMessageInfo.setInfoTitle(getResources().getString(currentCarMessage.getContent()));
                    cloudMessageInfo.setInfoImage(currentCarMessage.getImageId());
                    cloudMessageInfo.setInfoDes("09:46");
                    cloudMessageInfo.setType("ai_tips");
                    cloudMessageInfo.setChildWarningTypes(Collections.singletonList("vehicle"));
                    cloudMessageInfo.setReferTag(ReferConstant.CloudStoreV03.REFER_ALERT_MESSAGE_DETAIL_CAR_CARD.referTag);
                }
                break;
            case "pet":
                AlertFakeMessageInfo currentPetMessage = messageManager.getCurrentMessage("\u5047\u6d88\u606f-\u5ba0");
                if (currentPetMessage != null) {
                    cloudMessageInfo.setTime(mStartTime);
                    cloudMessageInfo.setTimezone("");
                    cloudMessageInfo.setDev_time(0L);
                    cloudMessageInfo.setInfoTitle(getResources().getString(currentPetMessage.getContent()));
                    cloudMessageInfo.setInfoImage(currentPetMessage.getImageId());
                    cloudMessageInfo.setInfoDes("08:30");
                    cloudMessageInfo.setType("ai_tips");
                    cloudMessageInfo.setChildWarningTypes(Collections.singletonList("pet"));
                    cloudMessageInfo.setReferTag(ReferConstant.CloudStoreV03.REFER_ALERT_MESSAGE_DETAIL_PET_CARD.referTag);
                }
                break;
            case "package":
                AlertFakeMessageInfo currentPackageMessage = messageManager.getCurrentMessage("\u5047\u6d88\u606f-\u5305");
                if (currentPackageMessage != null) {
                    cloudMessageInfo.setTime(mStartTime);
                    cloudMessageInfo.setTimezone("");
                    cloudMessageInfo.setDev_time(0L);
                    cloudMessageInfo.setInfoTitle(getResources().getString(currentPackageMessage.getContent()));
                    cloudMessageInfo.setInfoImage(currentPackageMessage.getImageId());
                    cloudMessageInfo.setInfoDes("08:24");
                    cloudMessageInfo.setType("ai_tips");
                    cloudMessageInfo.setChildWarningTypes(Collections.singletonList("package"));
                    cloudMessageInfo.setReferTag(ReferConstant.CloudStoreV03.REFER_ALERT_MESSAGE_DETAIL_PACKAGE_CARD.referTag);
                }
                break;
            default:
                break;
        }
        return cloudMessageInfo;
    }

    /**
     * Shows the day as month and day, or the today text for today. Today dims the next arrow, 6
     * days back dims the previous arrow, and any other day restores both arrows to full alpha.
     */
    private void updateDateText(long time) {
        mBinding.msgDateTv.setText(DateUtil.longToMdDate(time));
        int dayBetweenToDay = DateUtil.getDateBetweenToDay(mSelectedDate);
        if (dayBetweenToDay == 0) {
            mBinding.msgDateTv.setText(getString(SrcStringManager.SRC_MJRefreshHeaderDateTodayText));
            //已经选择的是当天
            mBinding.nextIv.setAlpha(0.5f);
        } else if (dayBetweenToDay == 6) {
            //选择的是最后一天
            mBinding.previousIv.setAlpha(0.5f);
        } else {
            mBinding.nextIv.setAlpha(1f);
            mBinding.previousIv.setAlpha(1f);
        }
    }

    /**
     * 处理选择设备
     */
    private void handleDeviceSelect(DeviceWrapper deviceWrapper) {
        // Switches to another device. It is refused while recording and for a shared device
        // without message permission, and picking the current device does nothing. The time-point
        // filter and channel choice are cleared, the device is updated, and the list is requested
        // once the cloud operation config loads. The trial tips, the cloud display tip and the
        // time zone tip are then reset.
        if (!mEventControlPresenter.checkRecording(null)) {
            showToast(getString(SrcStringManager.SRC_preview_close_recording_operate));
            return;
        }
        if (deviceWrapper != null && !deviceWrapper.getUID().equals(mConfigPresenter.getSelectDevice().getUID())) {
            if (mConfigPresenter.isNoSharePermissionDev(deviceWrapper)) {
                showToast(SrcStringManager.SRC_devicelist_no_permissions_view_message);
                return;
            }
            resetTimePointFilter();
            mSelectChannels.clear();
            updateDevice(deviceWrapper);

            mBinding.alertMessageSelectChannelTv.setText(SrcStringManager.SRC_message_All_channels);
            mShowSelectChannelView = mConfigPresenter.getSelectDevice().getChannelCount() > 1;
            int alertMessageSelectChannelVisible = mShowSelectChannelView ? View.VISIBLE : View.GONE;
            mBinding.alertMessageSelectChannelLl.setVisibility(alertMessageSelectChannelVisible);
            mConfigPresenter.getCloudOperationConfig(ret -> {
                if (requestTimeAllow(mStartTime)) {
                    requestAlertMessageList(false);
                } else {
                    handleNoAllowRequestTimeUI();
                }
            });
            mBinding.msgSwipeRefresh.resetNoMoreData();

            if (trialTipsTarget != null) {
                trialTipsTarget.pauseCount();
                trialTipsTarget.resetCountWithMax(mConfigPresenter.getIOTOnTrialPlayOnce());
                trialTipsTarget.dismissImmediately();
                trialTipsTarget = null;
            }
            mOnTrialTimeOutTipsLayout.setVisibility(View.GONE);

            mBinding.cloudDisplayTip.getRoot().setVisibility(View.GONE);
            isCloseCloudTips = false;

            mBinding.msgTimezoneDiffTip.setVisibility(View.GONE);
            checkShowTimezoneDiffTip();
        }
    }

    /**
     * 处理选择通道
     */
    private void handleChannelSelect(List<Integer> selectItemInfoList) {
        // Applies a channel choice, and is refused while recording. No channels or all channels
        // shows the all-channels label, a single channel shows its index plus one, and several
        // show a count. Example: [2] gives channel 3. In search mode the results are filtered
        // locally; otherwise the list is requested again.
        if (!mEventControlPresenter.checkRecording(null)) {
            showToast(getString(SrcStringManager.SRC_preview_close_recording_operate));
            return;
        }
        mSelectChannels = selectItemInfoList;

        int size = selectItemInfoList.size();
        if (size == 0 || mConfigPresenter.getSelectDevice().getChannelCount() == mSelectChannels.size()) {
            mBinding.alertMessageSelectChannelTv.setText(SrcStringManager.SRC_message_All_channels);
        } else {
            if (mSelectChannels.size() == 1) {
                Integer index = selectItemInfoList.get(0);
                mBinding.alertMessageSelectChannelTv.setText(getString(SrcStringManager.SRC_channel) + " " + (index + 1));
            } else {
                String res = getString(SrcStringManager.SRC_message_Selected_channels);
                mBinding.alertMessageSelectChannelTv.setText(String.format(res, "" + mSelectChannels.size()));
            }
        }
        if (isShowSearchMessageList) {
            List<AlertSimpleInfo> devMsgList = applyFilters(mSearchResultList);
            updateFilteredResults(devMsgList);
        } else {
            if (requestTimeAllow(mStartTime)) {
                if (mHandler != null) {
                    mHandler.removeMessages(REMIND_CLOUD_ACTION_TIPS);
                }
                mShouldCheckCloudActionTips = true;
                hideCloudActionTips();
                filterType = 2;
                requestAlertMessageList(false);
            } else {
                handleNoAllowRequestTimeUI();
            }
        }

        mBinding.msgSwipeRefresh.resetNoMoreData();
    }

    /**
     * 处理消息类型选择
     */
    private void handleTypeSelect(FilterTypeInfo filterTypeInfo) {
        // Applies a type chip change, and is refused while recording. Without the AI package,
        // turning an AI type on is logged, and the filter request then runs as a type filter.
        if (!mEventControlPresenter.checkRecording(null)) {
            showToast(getString(SrcStringManager.SRC_preview_close_recording_operate));
            return;
        }
        hidePlayThumbGalleryFragment();
        if (!mConfigPresenter.isAIPackageIsService()) {
            boolean isAITypeSelected = hasAITypeSelected();
            if (isAITypeSelected && filterTypeInfo.isChecked()) {
                if (mAITypeMessageFilterClickLog == null) {
                    mAITypeMessageFilterClickLog = new NewAliStatLog(EventSourceDefine.AI_SOURCE_AI_TYPE_MESSAGE_FILTER_CLICK, "TextView");
                }
                mAITypeMessageFilterClickLog.putStatMap(ReportSLSDeviceParamUtils.genDeviceParamMap(mConfigPresenter.getSelectDevice()));
                mAITypeMessageFilterClickLog.upload();
            }
        }
        requestFilter(1);
    }

    /**
     * Seconds in three days (3 * 86400); free users can read messages newer than this.
     */
    private static final int AI_ALERT_REQUEST_NO_AUTH_TIME = 259200;


    /**
     * update ai buy card data
     * @param filterTypeInfo the selected AI filter type
     */
    private void updateAIBuyCard(FilterTypeInfo filterTypeInfo) {
        // Fills the single AI card for the chosen type with the current sample's text and image, a
        // fixed time and a refer tag, and sizes the title by region. A free AI package replaces
        // the refer tag with the free tag. Showing the card is logged, and tapping it opens the AI
        // store.
        if (filterTypeInfo == null) {
            return;
        }
        String referTag = "";
        mFakeMessageIsShow = true;
        AppCompatImageView alertIcon = mBinding.itemAiCard.alertIcon;
        if (messageManager == null) {
            messageManager = AlertFakeMessageManager.getInstance();
        }
        AlertFakeMessageInfo currentMessage;
        switch (filterTypeInfo.getKey()){
            case "human":
                alertIcon.setImageResource(R.mipmap.events_ic_erson);
                currentMessage = messageManager.getCurrentMessage("假消息-人");
                if (currentMessage != null) {
                    mBinding.itemAiCard.alertTitle.setText(getResources().getString(currentMessage.getContent()));
                    mBinding.itemAiCard.eventPicIv.setImageResource(currentMessage.getImageId());
                    mBinding.itemAiCard.alertTime.setText("09:53");
                    referTag = ReferConstant.CloudStoreV03.REFER_ALERT_MESSAGE_DETAIL_HUMAN_CARD.referTag;
                }
                break;
            case "vehicle":
                alertIcon.setImageResource(R.mipmap.events_ic_car_detection);
                currentMessage = messageManager.getCurrentMessage("假消息-车");
                if (currentMessage != null) {
                    mBinding.itemAiCard.alertTitle.setText(getResources().getString(currentMessage.getContent()));
                    mBinding.itemAiCard.eventPicIv.setImageResource(currentMessage.getImageId());
                    mBinding.itemAiCard.alertTime.setText("09:46");
                    referTag = ReferConstant.CloudStoreV03.REFER_ALERT_MESSAGE_DETAIL_CAR_CARD.referTag;
                }
                break;
            case "pet":
                alertIcon.setImageResource(R.mipmap.events_ic_pet_detection);
                currentMessage = messageManager.getCurrentMessage("假消息-宠");
                if (currentMessage != null) {
                    mBinding.itemAiCard.alertTitle.setText(getResources().getString(currentMessage.getContent()));
                    mBinding.itemAiCard.eventPicIv.setImageResource(currentMessage.getImageId());
                    mBinding.itemAiCard.alertTime.setText("08:30");
                    referTag = ReferConstant.CloudStoreV03.REFER_ALERT_MESSAGE_DETAIL_PET_CARD.referTag;
                }
                break;
            case "package":
                alertIcon.setImageResource(R.mipmap.events_ic_package_detection);
                currentMessage = messageManager.getCurrentMessage("假消息-包");
                if (currentMessage != null) {
                    mBinding.itemAiCard.alertTitle.setText(getResources().getString(currentMessage.getContent()));
                    mBinding.itemAiCard.eventPicIv.setImageResource(currentMessage.getImageId());
                    mBinding.itemAiCard.alertTime.setText("08:24");
                    referTag = ReferConstant.CloudStoreV03.REFER_ALERT_MESSAGE_DETAIL_PACKAGE_CARD.referTag;
                }
                break;
        }
        //单个AI购买卡片样式适配
        if (!CountryUtil.isInChineseMainland(this)){
            // Outside the Chinese mainland the title is 13 sp with up to three lines; inside it is
            // 14 sp with up to two. Both end with an ellipsis.
            mBinding.itemAiCard.alertTitle.setTextSize(13);
            mBinding.itemAiCard.alertTitle.setMaxLines(3);
            mBinding.itemAiCard.alertTitle.setEllipsize(TextUtils.TruncateAt.END);
        }else{
            mBinding.itemAiCard.alertTitle.setTextSize(14);
            mBinding.itemAiCard.alertTitle.setMaxLines(2);
            mBinding.itemAiCard.alertTitle.setEllipsize(TextUtils.TruncateAt.END);
        }

        //免费试用上报修改
        if (mConfigPresenter.existFreeAIPackage()){
            referTag = ReferConstant.CloudStoreV03.REFER_ALERT_MESSAGE_DETAIL_FREE_AI_SINGLE_TEXT.referTag;
        }

        upLoadAISingleCardExpose(filterTypeInfo);
        String finalReferTag = referTag;
        mBinding.itemAiCard.getRoot().setOnClickListener(v -> {
            mConfigPresenter.goAIStore(false, finalReferTag);
            upLoadClickAISingleCard(filterTypeInfo);
        });
    }

    /**
     * Paints the two AI card titles with a left-to-right gradient across the measured width of the
     * text including its arrow suffix, so the colours span exactly the text.
     */
    private void initAIBuyCardText() {
        //单个AI购买文本样式渐变色
        TextPaint alertTvPaint = mBinding.itemAiCard.alertTv.getPaint();
        String aiSingleText  = getString(R.string.message_alert_card_content) + " >";
        float width = alertTvPaint.measureText(aiSingleText);
        Shader singleShader = new LinearGradient(0, 0, width, 0, new int[]{Color.parseColor("#FF95A1"), Color.parseColor("#6D85FF")}, null, Shader.TileMode.CLAMP);
        alertTvPaint.setShader(singleShader);

        //AI 购买套餐样式渐变色
        TextPaint tipsTitleTvPaint = mBinding.aiTips.tipsTitleTv.getPaint();
        String aiTipsText  = getString(R.string.message_AI_enable_to_save_seven_days) + " >>";
        float tipsWidth = tipsTitleTvPaint.measureText(aiTipsText);
        Shader shader = new LinearGradient(0, 0, tipsWidth, 0, new int[]{Color.parseColor("#FF95A1"), Color.parseColor("#6D85FF")}, null, Shader.TileMode.CLAMP);
        tipsTitleTvPaint.setShader(shader);


    }

    /**
     * 是否选择AI类型
     * @return
     */
    private boolean hasAITypeSelected(){
        // True when any AI type chip is selected.
        return !mFilterTypeAdapter.getSelectAIItemInfoList().isEmpty();
    }

    /**
     * 请求时间是否允许
     * @param requestTimeInSec
     * @return
     */
    private boolean requestTimeAllow(int requestTimeInSec){
        // Free access is limited by whole days. With cloud or AI service every day is allowed;
        // otherwise now and the request time are both cut to local midnight and must be less than
        // three days apart. Example: a request from two days ago is allowed, while one from three
        // days ago, 259200 seconds earlier, is not. A missing formatter or a failed parse allows
        // the request.
        if (mConfigPresenter.hasBoughtCloudService() || mConfigPresenter.isAIPackageIsService()){
            return true;
        }
        if (mDateFormat == null) {
            return true;
        }

        mDateFormat.setTimeZone(TimeZone.getDefault());
        Date nowDate = mDateFormat.parse(mDateFormat.format(new Date()), new ParsePosition(0));
        Date requestDate = mDateFormat.parse(mDateFormat.format(requestTimeInSec * 1000L), new ParsePosition(0));
        if (nowDate == null || requestDate == null) {
            return true;
        }

        int nowTimeInSec = (int) (nowDate.getTime() / 1000L);
        int requestTimeInSecInner = (int) (requestDate.getTime() / 1000L);
        return (nowTimeInSec - requestTimeInSecInner) < AI_ALERT_REQUEST_NO_AUTH_TIME;
    }

    /**
     * 是否允许刷新和加载消息
     * @return
     */
    private boolean refreshAndLoadMessageAllow(){
        // Returns false and marks pending answers as cancelled when AI types are selected without
        // the AI package.
        if (mConfigPresenter.isAIPackageIsService()){
            return true;
        }
        if (hasAITypeSelected()) {
            mShouldCancelRequest = true;
            return false;
        }
        return true;
    }


    /**
     * Stops playback, empties the list and shows a purchase view in place of the messages. With AI
     * types selected, or an AI prompt due without a cloud prompt, the single AI card or its
     * variant shows. An AI prompt alone shows the combo card, and a cloud prompt for a device
     * without cloud service shows the cloud upgrade card. Otherwise a plain no-earlier-messages
     * text shows.
     */
    private void handleNoAllowRequestTimeUI() {
        mEventControlPresenter.stopPlay(true);
        mIsVideoPlaying = false;
        mLoadVideoSuccess = false;
        mBinding.msgSwipeRefresh.finishRefresh();
        mBinding.msgSwipeRefresh.finishLoadMore();
        mBinding.msgSwipeRefresh.setEnableRefresh(true);
        mBinding.msgSwipeRefresh.setEnableLoadMore(true);
        mBinding.alertMessagePlayLl.setVisibility(View.GONE);
        mBinding.alertMessageFunctionMenuLl.setVisibility(View.GONE);
        mProgressSbHide.setVisibility(View.GONE);
        mAdapter.setMessageItems(null);
        resetPlayProgress();
        hidePlayButton();
        hideDisplayReloadTipsView();
        hideLoading();

        setFilterTypeEnable(true);
        mBinding.msgRecyclerview.setVisibility(View.GONE);
        setLimitTrafficTipVisible(false);
        showTipsView(getString(SrcStringManager.SRC_message_No_alarm_message_1),"");
        mBinding.noAlertMessageIv.setImageResource(mConfigPresenter.getSelectDevice().isShowCamouflageStyleDevice() ? R.mipmap.playlist_camo_img_alarm : R.mipmap.playlist_img_alarm);
        mBinding.aiBuyTipLl.getRoot().setVisibility(View.GONE);
        mBinding.itemAiCard.getRoot().setVisibility(View.GONE);
        mBinding.aiTipsSc.setVisibility(View.GONE);
        mBinding.noAlertMessageLl.setVisibility(View.VISIBLE);
        hideQuadrupleDividers();
        mBinding.listHolderLayout.setVisibility(View.GONE);

        boolean shouldPromptBuyCloud = mConfigPresenter.shouldPromptBuyCloud();
        boolean shouldPromptBuyAIService = mConfigPresenter.shouldPromptBuyAIService();
        if ((!shouldPromptBuyCloud && shouldPromptBuyAIService) || hasAITypeSelected()){
            if (hasAITypeSelected()){
                //当选择AI类型时展示AI卡片
                showBuyAITipEmptyView();
            }else{
                //当未选择任何AI类型时
                showBuyAITipNotAITypeSelectedEmptyView();
            }

        } else if (shouldPromptBuyAIService){//当未购买AI套餐时的逻辑
            showBuyAITipComboEmptyView();
        } else if (mConfigPresenter.shouldPromptBuyCloud() && !mConfigPresenter.hasBoughtCloudService()){//当前提示去购买云存，并且设备目前未订阅云存套餐
            showBuyCouldTipEmptyView();
        } else {
            mBinding.noAlertMessageIv.setImageResource(mConfigPresenter.getSelectDevice().isShowCamouflageStyleDevice() ? R.mipmap.playlist_camo_img_alarm : R.mipmap.playlist_img_alarm);
            mBinding.noAlertMessageTv.setText(getString(SrcStringManager.SRC_message_earlier_message_not));
            mBinding.messageBtn.setVisibility(View.GONE);
        }
    }

    /**
     * 展示购买云存漏斗
     */
    private void showBuyCouldTipEmptyView() {
        // Cloud upgrade card: hides the cloud tips, shows the card with the free-storage text that
        // clickGotoBuyAI recognises, greys out the filters and logs an exposure.
        hideCloudActionTips();
        mBinding.aiBuyTipLl.getRoot().setVisibility(View.VISIBLE);
        mBinding.noAlertMessageLl.setVisibility(View.GONE);
        mBinding.itemAiCard.getRoot().setVisibility(View.GONE);
        mBinding.aiBuyTipLl.buyTipIv.setImageResource(R.mipmap.events_pic_cloud_upgrade);
        mBinding.aiBuyTipLl.descBuyTv.setText(getString(R.string.message_free_storage_message_3_days));
        mBinding.aiBuyTipLl.gotoBuyTv.setText(getString(R.string.alarmMessage_AI_upgrade));
        Drawable drawable = getResources().getDrawable(R.drawable.circle_blue_bg);
        if (mConfigPresenter.getSelectDevice().isShowCamouflageStyleDevice()){
            drawable.setColorFilter(getResources().getColor(R.color.src_camouflage), PorterDuff.Mode.SRC_IN);
        }
        mBinding.aiBuyTipLl.gotoBuyTv.setBackground(drawable);
        setFilterTypeEnable(false);
        //消息权益曝光上报
        DeviceWrapper deviceWrapper = mConfigPresenter.getSelectDevice();
        MessageBenefitLogger messageBenefitLogger = new MessageBenefitLogger();
        messageBenefitLogger.recordDeviceParams(deviceWrapper.getDeviceTypeName(), deviceWrapper.getModel(), deviceWrapper.getUID());
        messageBenefitLogger.recordLogger("save_more_message_benefit_show", "消息列表区曝光", "云存");
        messageBenefitLogger.upload();
    }

    /**
     * 设置筛选列表样式
     * @param enable
     */
    private void setFilterTypeEnable(boolean enable) {
        // Disabled filters are dimmed to 0.3 alpha and scrolled back to the start. The shade view
        // on top gets an empty click listener, so it swallows taps.
        mBinding.filterTypeRecyclerview.setAlpha(enable ? 1f : 0.3f);

        if(!enable){
           mBinding.filterTypeRecyclerview.smoothScrollToPosition(0);
        }

        mBinding.shadeView.setVisibility(enable ? View.GONE : View.VISIBLE);
        //遮罩层拦截点击
        mBinding.shadeView.setOnClickListener(v -> {});
    }

    /**
     * 展示AI套餐购买漏斗
     */
    private void showBuyAITipEmptyView() {
        // Purchase view for AI type filters, with refresh and load more turned off. A day filter
        // outside the free window with no AI types falls back to the combo card; otherwise the
        // single card shows for the last selected AI type.
        hideCloudActionTips();
        mBinding.noAlertMessageLl.setVisibility(View.GONE);
        //关闭上下拉刷新
        mBinding.msgSwipeRefresh.setEnableRefresh(false);
        mBinding.msgSwipeRefresh.setEnableLoadMore(false);
        if (filterType == 0 && !requestTimeAllow(mStartTime) && !hasAITypeSelected()){
            showBuyAITipComboEmptyView();
        } else {
            //全部类型下请求时间不允许时置灰筛选栏
            if (filterType == 0 && !requestTimeAllow(mStartTime)){
                setFilterTypeEnable(false);
            }

            mBinding.itemAiCard.getRoot().setVisibility(View.VISIBLE);
            List<FilterTypeInfo> aiData = mFilterTypeAdapter.getSelectAIItemInfoList();
            if (aiData != null && !aiData.isEmpty()){
                updateAIBuyCard(aiData.get(aiData.size() - 1));
            }
        }

        DeviceWrapper deviceWrapper = mConfigPresenter.getSelectDevice();
        MessageBenefitLogger messageBenefitLogger = new MessageBenefitLogger();
        messageBenefitLogger.recordDeviceParams(deviceWrapper.getDeviceTypeName(), deviceWrapper.getModel(), deviceWrapper.getUID());
        messageBenefitLogger.recordLogger("rcp_message_benefit_show", "", "");
        messageBenefitLogger.upload();
    }

    /**
     * 展示AI组合套餐卡片本地数据
     */
    private void showBuyAITipComboEmptyView() {
        // Combo card with all four samples. Its titles and images are filled only when every
        // sample exists. Tapping it opens the AI store with the combo tag, or the free-AI tag when
        // a free AI package exists.
        hideCloudActionTips();
        setFilterTypeEnable(false);
        mBinding.msgSwipeRefresh.setEnableRefresh(false);
        mBinding.msgSwipeRefresh.setEnableLoadMore(false);
        mBinding.noAlertMessageLl.setVisibility(View.GONE);
        mBinding.itemAiCard.getRoot().setVisibility(View.GONE);

        if (messageManager == null) {
            messageManager = AlertFakeMessageManager.getInstance();
        }
        AlertFakeMessageInfo manMsg = messageManager.getCurrentMessage("假消息-人");
        AlertFakeMessageInfo carMsg = messageManager.getCurrentMessage("假消息-车");
        AlertFakeMessageInfo petMsg = messageManager.getCurrentMessage("假消息-宠");
        AlertFakeMessageInfo packetMsg = messageManager.getCurrentMessage("假消息-包");
        if (manMsg != null
                && petMsg != null
                && packetMsg != null
                && carMsg != null) {
            mBinding.aiTips.alertTitle1.setText(getString(manMsg.getContent()));
            mBinding.aiTips.eventPicIv.setImageResource(manMsg.getImageId());
            mBinding.aiTips.alertTitle2.setText(getString(petMsg.getContent()));
            mBinding.aiTips.eventPicIv2.setImageResource(petMsg.getImageId());
            mBinding.aiTips.alertTitle3.setText(getString(carMsg.getContent()));
            mBinding.aiTips.eventPicIv3.setImageResource(carMsg.getImageId());
            mBinding.aiTips.alertTitle4.setText(getString(packetMsg.getContent()));
            mBinding.aiTips.eventPicIv4.setImageResource(packetMsg.getImageId());
        }
        mBinding.aiTipsSc.setVisibility(View.VISIBLE);
        //组合包上传
        upLoadAIComBoViewExpose();
        mBinding.aiTips.getRoot().setOnClickListener(v -> {
            String referTag = ReferConstant.CloudStoreV03.REFER_ALERT_MESSAGE_DETAIL_COMBO_CARD.referTag;
            //免费试用上报修改
            if (mConfigPresenter.existFreeAIPackage()){
                referTag = ReferConstant.CloudStoreV03.REFER_ALERT_MESSAGE_DETAIL_FREE_AI_COMBO_TEXT.referTag;
            }
            mConfigPresenter.goAIStore(false,referTag);
            upLoadClickAIComBoView();
        });

    }


    /**
     * Variant used when an AI prompt is due but no AI type is selected. Outside the free window it
     * shows the combo card; otherwise it shows the single card for the last selected AI type, if
     * there is one.
     */
    private void showBuyAITipNotAITypeSelectedEmptyView() {
        hideCloudActionTips();
        setFilterTypeEnable(false);
        mBinding.msgSwipeRefresh.setEnableRefresh(false);
        mBinding.msgSwipeRefresh.setEnableLoadMore(false);
        mBinding.noAlertMessageLl.setVisibility(View.GONE);
        if (filterType == 0 && !requestTimeAllow(mStartTime)) {
            showBuyAITipComboEmptyView();
        } else {
            mBinding.itemAiCard.getRoot().setVisibility(View.VISIBLE);
            List<FilterTypeInfo> selectAIItemInfoList = mFilterTypeAdapter.getSelectAIItemInfoList();
            if (selectAIItemInfoList != null && !selectAIItemInfoList.isEmpty()) {
                updateAIBuyCard(selectAIItemInfoList.get(selectAIItemInfoList.size() - 1));
            }
        }
        DeviceWrapper selectDevice = mConfigPresenter.getSelectDevice();
        MessageBenefitLogger logger = new MessageBenefitLogger();
        logger.recordDeviceParams(selectDevice.getDeviceTypeName(), selectDevice.getModel(), selectDevice.getUID());
        logger.recordLogger("save_more_message_benefit_show", "\u6d88\u606f\u5217\u8868\u533a\u66dd\u5149", "AI");
        logger.upload();
    }

    /**
     * Empty-list view: marks pending answers as cancelled, stops playback and shows the no-message
     * view. Online with all types selected, filterType drops to -1 and the help link shows. With a
     * type choice, missing AI or package service switches to the purchase view, and otherwise the
     * filter-empty text shows. Offline shows the network image and a retry link.
     */
    private void handleNoAlertMsgUI() {
        mShouldCancelRequest = true;
        mEventControlPresenter.stopPlay(true);
        mIsVideoPlaying = false;
        mLoadVideoSuccess = false;
        mAllowHideSearchBar = false;
        mBinding.msgSwipeRefresh.setEnableRefresh(true);
        mBinding.msgSwipeRefresh.setEnableLoadMore(true);
        resetPlayProgress();
        hidePlayButton();
        hideTipsView();
        hideDisplayReloadTipsView();
        hideLoading();
        runOnUiThread(() -> {
            setFilterTypeEnable(true);
            mBinding.noAlertMessageLl.setVisibility(View.VISIBLE);
            hideQuadrupleDividers();
            mBinding.msgRecyclerview.setVisibility(View.GONE);
            setLimitTrafficTipVisible(false);
            mBinding.aiBuyTipLl.getRoot().setVisibility(View.GONE);
            mBinding.itemAiCard.getRoot().setVisibility(View.GONE);
            mBinding.aiTipsSc.setVisibility(View.GONE);
            mBinding.messageBtn.setVisibility(View.GONE);
            if (NetworkUtil.isNetworkConnected(this)) {
                if (getRequestTypeStringArray() == null) {
                    filterType = -1;
                }
                if (filterType != 1 && filterType != 2 && getRequestTypeStringArray() == null) {
                    if (filterType == 0) {
                        filterType = -1;
                        mBinding.noAlertMessageTv.setText(SrcStringManager.SRC_message_No_alarm_message);
                    } else {
                        mBinding.noAlertMessageTv.setText(SrcStringManager.SRC_message_No_alarm_message);
                        mBinding.messageBtn.setText(getString(SrcStringManager.SRC_devicelist_Offline_help_view) + ">");
                        mBinding.messageBtn.setVisibility(View.VISIBLE);
                    }
                } else {
                    if (!mConfigPresenter.isAIPackageIsService() && hasAITypeSelected()) {
                        handleNoAllowRequestTimeUI();
                        return;
                    }
                    if (!mConfigPresenter.isAIProIsService() && mFilterTypeAdapter.IsSelectPackageItemInfo()) {
                        handleNoAllowRequestTimeUI();
                        return;
                    }
                    mBinding.noAlertMessageTv.setText(SrcStringManager.SRC_message_filter_no_message_new);
                    filterType = -1;
                }
                showTipsView(getString(SrcStringManager.SRC_message_No_alarm_message_1));
                mBinding.noAlertMessageIv.setImageResource(mConfigPresenter.getSelectDevice().isShowCamouflageStyleDevice()
                        ? R.mipmap.playlist_camo_img_alarm : R.mipmap.playlist_img_alarm);
            } else {
                mBinding.noAlertMessageIv.setImageResource(mConfigPresenter.getSelectDevice().isShowCamouflageStyleDevice()
                        ? R.mipmap.playlist_camo_img_network : R.mipmap.playlist_img_network);
                mBinding.noAlertMessageTv.setText(SrcStringManager.SRC_message_Alarm_AI_loading_failure);
                mBinding.messageBtn.setText(getString(R.string.message_network_error_click_retry));
                mBinding.messageBtn.setVisibility(View.VISIBLE);
                showDisplayReloadTipsView();
            }
        });
    }

    /**
     * Shows or hides the traffic limit bar under the list. The margin is set in a post so the bar
     * has been measured by then.
     */
    public void setLimitTrafficTipVisible(boolean show) {
        mBinding.tvLimitTrafficTip.setVisibility(show ? View.VISIBLE : View.GONE);
        // 列表底部留出提示条的高度
        mBinding.tvLimitTrafficTip.post(() -> {
            FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) mBinding.msgSwipeRefresh.getLayoutParams();
            layoutParams.bottomMargin = show ? mBinding.tvLimitTrafficTip.getHeight() : 0;
            mBinding.msgSwipeRefresh.setLayoutParams(layoutParams);
        });
    }


    @Override
    public void showCloudActionTips(boolean buyType,boolean afterClose,boolean showFreeTrail) {
        if(isFinishing()){
            return;
        }

        runOnUiThread(()->{

            if(isFinishing()){
                return;
            }

            //AI引导卡片或AI购买提示显示中时不显示
            if (mBinding.itemAiCard.getRoot().getVisibility() == View.VISIBLE || mBinding.aiBuyTipLl.getRoot().getVisibility() == View.VISIBLE) {
                return;
            }
            mConfigPresenter.uploadCloudActionTipsLog(!buyType,!afterClose,false,false,showFreeTrail);


            if(buyType){
                dismissRenewCloudBannerTips();
                dismissRenewCloudFloatButtonTips();
                if(afterClose){
                    showCloudFloatButtonTips(0,showFreeTrail);
                }else{
                    showBuyCloudBannerTips(showFreeTrail);
                }
            }else{
                dismissBuyCloudBannerTips();
                dismissBuyCloudFloatButtonTips();
                if(afterClose){
                    showCloudFloatButtonTips(1,showFreeTrail);
                }else{

                    showRenewCloudBannerTips(showFreeTrail);
                }
            }
        });
    }

    @Override
    public void hideCloudActionTips() {
        if (isFinishing()) {
            return;
        }
        runOnUiThread(() -> {
            if (isFinishing()) {
                return;
            }
            dismissCloudFloatButtonTips();
            dismissBuyCloudBannerTips();
            dismissRenewCloudBannerTips();
        });
    }

    @Override
    public void updateBuyAITips(boolean mHasAIFreePackage) {

        if (mHasAIFreePackage){
            mBinding.itemAiCard.alertTv.setText(getString(R.string.event_fake_message_free_ai_alerts));
            mBinding.aiTips.tipsTitleTv.setText(getString(R.string.event_free_ai_alerts_service));
            stopContentEdt();
        } else {
            mBinding.itemAiCard.alertTv.setText(getString(R.string.message_alert_card_content) + " >");
            mBinding.aiTips.tipsTitleTv.setText(getString(R.string.message_AI_enable_to_save_seven_days)+" >>");
            mShouldStopContentEdtRunnable = false;

        }
    }

    /**
     * Stops the hint rotation and any running animation and puts the field back in place. The
     * fixed free-AI hint is set 200 ms later, after any end action already queued, and an exposure
     * is logged.
     */
    private void stopContentEdt() {
        mShouldStopContentEdtRunnable = true;
        mBinding.contentEdt.removeCallbacks(contentEdtRunnable);
        mBinding.contentEdt.clearAnimation();
        mBinding.contentEdt.animate().cancel();
        mBinding.contentEdt.setTranslationY(0);
        mBinding.contentEdt.setAlpha(1);
        mBinding.contentEdt.postDelayed(() -> mBinding.contentEdt.setHint(getString(R.string.event_ai_search_content)),200);
        uploadFreeAISearchLog(false);
    }

    @Override
    public void showNoTFCardWithBuyCloud() {
        super.showNoTFCardWithBuyCloud();
        if(shouldLoadMessageGif() && mGifControlPresenter != null){
            loadMessageGifAndPlay();
        }else{
            mBinding.displayLoadingTv.setVisibility(View.VISIBLE);

            if(mHandler != null){
                mHandler.removeMessages(HIDE_NO_VIDEO_TIP);
                mHandler.sendEmptyMessageDelayed(HIDE_NO_VIDEO_TIP, 2000L);
            }
        }
        CloudOperationStopPlay();

    }

    @Override
    public void showPlayCompleted(boolean over) {
        super.showPlayCompleted(over);
        if (isLandscapeDisplay()) {
            mBinding.alertMessageFunctionMenuLlLand.setVisibility(View.GONE);
        } else {
            mBinding.alertMessageFunctionMenuLl.setVisibility(View.GONE);
        }
        mBinding.alertMessagePlayLl.setVisibility(View.GONE);
    }

    @Override
    public void showLoading() {
        super.showLoading();
        mBinding.alertMessagePlayLl.setVisibility(View.GONE);
        mBinding.alertMessageFunctionMenuLl.setVisibility(View.GONE);
        mBinding.alertMessageFunctionMenuLlLand.setVisibility(View.GONE);
        mBinding.displayLoadingTv.setVisibility(View.GONE);
    }

    @Override
    public void showAISearchResult(List<AlertSimpleInfo> list, String searchText, AlertMessageDisplayConfigContact.UIState uiState) {
        isAISearching(false);
        mShouldCancelRequest = false;
        mFetchEndTime = System.currentTimeMillis();
        mSelectChannels.clear();
        mBinding.contentEdt.setHint(searchText);
        mBinding.alertMessageSelectChannelTv.setText(SrcStringManager.SRC_message_All_channels);
        if(mBinding.errorLayout.getVisibility() != View.GONE){
            mBinding.errorLayout.setVisibility(View.GONE);
        }
        if(mAISearchMessageAdapter == null || alertMessageDecoration == null){
            return;
        }
        if (list == null || list.isEmpty()){
            return;
        }

        mBinding.msgRecyclerview.setAdapter(mAISearchMessageAdapter);
        mBinding.msgRecyclerview.removeItemDecoration(alertMessageDecoration);
        mBinding.msgRecyclerview.addItemDecoration(alertMessageDecoration);
        mBinding.calendarIv.setClickable(true);
        mBinding.calendarIv.setAlpha(1f);
        mSearchResultList = list;
        mSearchResultInfo = list.get(0);
        mAISearchMessageAdapter.setMessageInfos(list);
        isShowSearchMessageList = true;
        onSearchItemClick(mSearchResultInfo,0);
        if (mBinding.msgRecyclerview.getVisibility() != View.VISIBLE){
            mBinding.noAlertMessageLl.setVisibility(View.GONE);
            mBinding.aiBuyTipLl.getRoot().setVisibility(View.GONE);
            mBinding.itemAiCard.getRoot().setVisibility(View.GONE);
            mBinding.msgRecyclerview.setVisibility(View.VISIBLE);
        }
        mBinding.contentEdt.removeCallbacks(contentEdtRunnable);
        upLoadSearchResultStatLog(AlertMessageDisplayConfigContact.UIState.NONE,list.size());
    }

    @Override
    public void showSearchCountLimitToast() {
        isAISearching(false);
        if (mBinding.msgRecyclerview.getVisibility() != View.VISIBLE){
            mBinding.msgRecyclerview.setVisibility(View.VISIBLE);
        }
        mBinding.contentEdt.setText("");
        View inflate = getLayoutInflater().inflate(R.layout.toast_searchtime_limit, null);
        AppCompatTextView textView = inflate.findViewById(R.id.search_time_limit_toast);
        textView.setText(getString(R.string.message_AI_searches_have_used_up));
        JAToast2 jaToast2 = new JAToast2(this);
        jaToast2.setView(inflate);
        jaToast2.show();
        mBinding.filerTypeLl.setVisibility(View.VISIBLE);
        mBinding.calendarIv.setVisibility(View.GONE);
        mBinding.cancelTv.setVisibility(View.GONE);
        mBinding.msgSwipeRefresh.setEnableRefresh(true);
        mBinding.msgSwipeRefresh.setEnableLoadMore(true);
        mAllowHideSearchBar = true;
        exitSearchMode();
        if (!isContentEdtRunning){
            mBinding.contentEdt.removeCallbacks(contentEdtRunnable);
            mBinding.contentEdt.post(contentEdtRunnable);
        }
    }

    @Override
    public void showAISearchNoResult(AlertMessageDisplayConfigContact.UIState uiState) {
        if (mBinding.contentEdt.getText() != null && mBinding.contentEdt.getText().length() > 0){
            mSearchText = mBinding.contentEdt.getText().toString();
            isShowSearchMessageList = true;
        }
        showTipsView(getString(SrcStringManager.SRC_message_No_alarm_message_1));
        mIsVideoPlaying = false;
        mLoadVideoSuccess = false;
        mEventControlPresenter.stopPlay(true);
        resetPlayProgress();
        hidePlayButton();
        hideLoadPictureView();
        if(!NetworkUtil.isNetworkConnected(this)){
            showSearchError();
            return;
        }
        isAISearching(false);
        mFetchEndTime = System.currentTimeMillis();
        if(mBinding.msgRecyclerview.getVisibility() != View.GONE){
            mBinding.msgRecyclerview.setVisibility(View.GONE);
        }
        setLimitTrafficTipVisible(false);
        if(mBinding.errorLayout.getVisibility() == View.GONE){
            mBinding.picIv.setImageResource(R.mipmap.playlist_img_alarm);
            mBinding.messageTv.setText(getString(R.string.message_no_search_any_events));
            mBinding.errorMessageBtn.setVisibility(View.GONE);
            mBinding.errorLayout.setVisibility(View.VISIBLE);
        }
        upLoadSearchResultStatLog(AlertMessageDisplayConfigContact.UIState.NO_RESULT,0);
    }
    /**
     * Local variant used by the day and channel filters; it logs nothing and uses a different
     * image.
     */
    public void showAISearchNoResult() {
        showTipsView(getString(SrcStringManager.SRC_message_No_alarm_message_1));
        mIsVideoPlaying = false;
        mLoadVideoSuccess = false;
        mEventControlPresenter.stopPlay(true);
        resetPlayProgress();
        hidePlayButton();
        hideLoadPictureView();
        isAISearching(false);
        if(mBinding.msgRecyclerview.getVisibility() != View.GONE){
            mBinding.msgRecyclerview.setVisibility(View.GONE);
        }
        setLimitTrafficTipVisible(false);
        if(mBinding.errorLayout.getVisibility() == View.GONE){
            mBinding.picIv.setImageResource(R.mipmap.message_list_img_alarm);
            mBinding.messageTv.setText(getString(R.string.message_no_search_any_events));
            mBinding.errorMessageBtn.setVisibility(View.GONE);
            mBinding.errorLayout.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void showSearchError() {
        isAISearching(false);
        mFetchEndTime = System.currentTimeMillis();
        if(mBinding.errorLayout.getVisibility() == View.GONE){
            mBinding.picIv.setImageResource(R.mipmap.playlist_img_network);
            mBinding.messageTv.setText(SrcStringManager.SRC_message_Alarm_AI_loading_failure);
            LinearLayout.LayoutParams messageTvLp = (LinearLayout.LayoutParams) mBinding.messageTv.getLayoutParams();
            messageTvLp.topMargin = (int)DisplayUtil.dp2px(this, 12.0F);
            mBinding.errorMessageBtn.setVisibility(View.VISIBLE);
            mBinding.errorMessageBtn.setText(getString(R.string.message_network_error_click_retry));
            mBinding.errorMessageBtn.setOnClickListener(v-> getAISearchResult(mSearchText));
            mBinding.errorLayout.setVisibility(View.VISIBLE);
            upLoadSearchResultStatLog(AlertMessageDisplayConfigContact.UIState.NETWORK_ERROR,0);
        }
    }

    /**
     * Builds the buy banner once with its listeners and fills it from the cloud config. The action
     * button opens the store and flags a refresh. Closing marks today as closed, logs it and
     * replaces the banner with the float button.
     */
    private void showBuyCloudBannerTips(boolean isFreeTrial) {
        JALog.d("AlertMessageDisplay", () -> "showBuyCloudBannerTips: ");
        if (null == mBuyCloudTipsPopupWindow) {
            mBuyCloudTipsPopupWindow = new BuyCloudBannerPopupWindow(this, mBinding.msgRecyclerview, isFreeTrial);
            mBuyCloudTipsPopupWindow.setLayoutClickListener(new CloudActionPopupWindow.OnLayoutClickListener() {
                @Override
                public void onActionClick(View view) {
                    JALog.d("AlertMessageDisplay", () -> "BuyCloudBanner click action!");
                    mConfigPresenter.uploadCloudActionTipsLog(false, true, true, false, isFreeTrial);
                    mConfigPresenter.goCloudStore(ReferConstant.CloudStoreV03.REFER_ALARM_MESSAGE_PLAYBACK_SHOW_BANNER.referTag);
                    shouldRefreshCloudInfo = true;
                    mShouldCheckCloudActionTips = true;
                }

                @Override
                public void onCloseClose(View view) {
                    JALog.d("AlertMessageDisplay", () -> "BuyCloudBanner click close!");
                    mConfigPresenter.markTodayCloseCloudTips(getDisplayViewTag(), true);
                    dismissBuyCloudBannerTips();
                    mConfigPresenter.uploadCloudActionTipsLog(false, true, true, true, isFreeTrial);
                    mConfigPresenter.uploadCloudActionTipsLog(false, false, false, false, isFreeTrial);
                    showCloudFloatButtonTips(0, isFreeTrial);
                }
            });
            showCloudFloatingBanner();
        } else if (!mBuyCloudTipsPopupWindow.isShowing()) {
            showCloudFloatingBanner();
        }
    }

    private void showCloudFloatingBanner() {
        // Picks the config. Devices with a card, or with builtin playback and the AI package, use
        // the new-user image or video config for new users without AI, and otherwise the video
        // floating ad on single-channel devices. Other devices use the no-storage config. The
        // banner shows only when a floating ad is active and marked as shown.
        boolean hasTfCard = mConfigPresenter.hasTFCard() != null && mConfigPresenter.hasTFCard();
        boolean versionCheck = mIsBuiltinPlayback && mConfigPresenter.isAIPackageIsService();
        CloudAlertMessageListConfig noStorageListConfig = CloudTransferCache.getInstance().getNoStorageListConfig(mConfigPresenter.getSelectDevice().getUID());
        if ((hasTfCard && !mConfigPresenter.getSelectDevice().isNoTFCardDev()) || versionCheck) {
            if (mConfigPresenter.isNewUser() && !mConfigPresenter.isAIPackageIsService() && !mConfigPresenter.isAIProIsService()) {
                CloudAlertMessageListConfig newUserImageListConfig = CloudTransferCache.getInstance().getNewUserImageListConfig(mConfigPresenter.getSelectDevice().getUID());
                CloudAlertMessageListConfig.FloatingAdConfig newUserVideoListConfig = CloudTransferCache.getInstance().getNewUserVideoListConfig(mConfigPresenter.getSelectDevice().getUID());
                if (newUserImageListConfig != null) {
                    if ("floatingAdConfig".equals(newUserImageListConfig.getActiveAd())) {
                        CloudAlertMessageListConfig.FloatingAdConfig floatingAdConfig = newUserImageListConfig.getFloatingAdConfig();
                        if (floatingAdConfig == null || !floatingAdConfig.isShow()) {
                            return;
                        }
                        mBuyCloudTipsPopupWindow.setInfoTitle(floatingAdConfig.getAdTitle());
                        mBuyCloudTipsPopupWindow.setInfoDesc(floatingAdConfig.getAdDes());
                        mBuyCloudTipsPopupWindow.setActionBtnText(floatingAdConfig.getButtonText());
                        mBuyCloudTipsPopupWindow.show();
                    }
                } else if (newUserVideoListConfig != null && newUserVideoListConfig.isShow()) {
                    mBuyCloudTipsPopupWindow.setInfoTitle(newUserVideoListConfig.getAdTitle());
                    mBuyCloudTipsPopupWindow.setInfoDesc(newUserVideoListConfig.getAdDes());
                    mBuyCloudTipsPopupWindow.setActionBtnText(newUserVideoListConfig.getButtonText());
                    mBuyCloudTipsPopupWindow.show();
                }
            } else {
                if (mConfigPresenter.getSelectDevice().getChannelCount() == 1) {
                    CloudAlertMessageListConfig.FloatingAdConfig floatingAdConfig = CloudTransferCache.getInstance().getVideoFloatingAdConfig(mConfigPresenter.getSelectDevice().getUID());
                    if (floatingAdConfig != null && floatingAdConfig.isShow()) {
                        mBuyCloudTipsPopupWindow.setInfoTitle(floatingAdConfig.getAdTitle());
                        mBuyCloudTipsPopupWindow.setInfoDesc(floatingAdConfig.getAdDes());
                        mBuyCloudTipsPopupWindow.setActionBtnText(floatingAdConfig.getButtonText());
                        mBuyCloudTipsPopupWindow.show();
                    }
                }
            }
        } else {
            if (noStorageListConfig == null) {
                return;
            }
            if ("floatingAdConfig".equals(noStorageListConfig.getActiveAd())) {
                CloudAlertMessageListConfig.FloatingAdConfig floatingAdConfig = noStorageListConfig.getFloatingAdConfig();
                if (floatingAdConfig == null || !floatingAdConfig.isShow()) {
                    return;
                }
                mBuyCloudTipsPopupWindow.setInfoTitle(floatingAdConfig.getAdTitle());
                mBuyCloudTipsPopupWindow.setInfoDesc(floatingAdConfig.getAdDes());
                mBuyCloudTipsPopupWindow.setActionBtnText(floatingAdConfig.getButtonText());
                mBuyCloudTipsPopupWindow.show();
            }
        }
    }

    private void showCloudTipsFloatButton() {
        // Same choice of config as the banner, except that the builtin playback case is not
        // considered. It fills the float button text and shows the button.
        if (mConfigPresenter.hasTFCard() != null && mConfigPresenter.hasTFCard() && !mConfigPresenter.getSelectDevice().isNoTFCardDev()) {
            if (mConfigPresenter.isNewUser() && !mConfigPresenter.isAIPackageIsService() && !mConfigPresenter.isAIProIsService()) {
                CloudAlertMessageListConfig newUserImageListConfig = CloudTransferCache.getInstance().getNewUserImageListConfig(mConfigPresenter.getSelectDevice().getUID());
                CloudAlertMessageListConfig.FloatingAdConfig newUserVideoListConfig = CloudTransferCache.getInstance().getNewUserVideoListConfig(mConfigPresenter.getSelectDevice().getUID());
                if (newUserImageListConfig != null) {
                    if ("floatingAdConfig".equals(newUserImageListConfig.getActiveAd())) {
                        CloudAlertMessageListConfig.FloatingAdConfig floatingAdConfig = newUserImageListConfig.getFloatingAdConfig();
                        if (floatingAdConfig == null || !floatingAdConfig.isShow()) {
                            return;
                        }
                        mBuyCloudTipsFloatButton.setFloatInfoText(floatingAdConfig.getButtonText());
                        mBuyCloudTipsFloatButton.show();
                    }
                } else if (newUserVideoListConfig != null && newUserVideoListConfig.isShow()) {
                    mBuyCloudTipsFloatButton.setFloatInfoText(newUserVideoListConfig.getButtonText());
                    mBuyCloudTipsFloatButton.show();
                }
            } else {
                if (mConfigPresenter.getSelectDevice().getChannelCount() == 1) {
                    CloudAlertMessageListConfig.FloatingAdConfig floatingAdConfig = CloudTransferCache.getInstance().getVideoFloatingAdConfig(mConfigPresenter.getSelectDevice().getUID());
                    if (floatingAdConfig == null || !floatingAdConfig.isShow()) {
                        return;
                    }
                    mBuyCloudTipsFloatButton.setFloatInfoText(floatingAdConfig.getButtonText());
                    mBuyCloudTipsFloatButton.show();
                }
            }
        } else {
            CloudAlertMessageListConfig noStorageListConfig = CloudTransferCache.getInstance().getNoStorageListConfig(mConfigPresenter.getSelectDevice().getUID());
            if (noStorageListConfig == null) {
                return;
            }
            if ("floatingAdConfig".equals(noStorageListConfig.getActiveAd())) {
                CloudAlertMessageListConfig.FloatingAdConfig floatingAdConfig = noStorageListConfig.getFloatingAdConfig();
                if (floatingAdConfig == null || !floatingAdConfig.isShow()) {
                    return;
                }
                mBuyCloudTipsFloatButton.setFloatInfoText(floatingAdConfig.getButtonText());
                mBuyCloudTipsFloatButton.show();
            }
        }
    }

    private void dismissBuyCloudBannerTips() {
        // Detaches the listener and nulls the field after dismissing, so the next show builds a
        // new popup.
        if (null != mBuyCloudTipsPopupWindow) {
            mBuyCloudTipsPopupWindow.setLayoutClickListener(null);
            mBuyCloudTipsPopupWindow.dismissImmediately();
            mBuyCloudTipsPopupWindow = null;
        }
    }

    private void showRenewCloudBannerTips(boolean isFreeTrial) {
        JALog.d("AlertMessageDisplay", () -> "showRenewCloudBannerTips: ");
        if (null == mRenewCloudTipsPopupWindow) {
            mRenewCloudTipsPopupWindow = new RenewCloudBannerPopupWindow(this, mBinding.msgRecyclerview);
            mRenewCloudTipsPopupWindow.setLayoutClickListener(new CloudActionPopupWindow.OnLayoutClickListener() {
                @Override
                public void onActionClick(View view) {
                    JALog.d("AlertMessageDisplay", () -> "RenewCloudBanner click action!");
                    mConfigPresenter.uploadCloudActionTipsLog(true, true, true, false, isFreeTrial);
                    mConfigPresenter.goCloudStore(ReferConstant.CloudStoreV03.REFER_ALARM_MESSAGE_PLAYBACK_SHOW_BANNER.referTag);
                    shouldRefreshCloudInfo = true;
                    mShouldCheckCloudActionTips = true;
                }

                @Override
                public void onCloseClose(View view) {
                    JALog.d("AlertMessageDisplay", () -> "RenewCloudBanner click close!");
                    mConfigPresenter.markTodayCloseCloudTips(getDisplayViewTag(), false);
                    dismissRenewCloudBannerTips();
                    mConfigPresenter.uploadCloudActionTipsLog(true, true, true, true, isFreeTrial);
                    mConfigPresenter.uploadCloudActionTipsLog(true, true, false, false, isFreeTrial);
                    showCloudFloatButtonTips(1, isFreeTrial);
                }
            });
            mRenewCloudTipsPopupWindow.show();
        } else if (!mRenewCloudTipsPopupWindow.isShowing()) {
            mRenewCloudTipsPopupWindow.show();
        }
    }

    private void dismissRenewCloudBannerTips() {
        if (null != mRenewCloudTipsPopupWindow) {
            mRenewCloudTipsPopupWindow.setLayoutClickListener(null);
            mRenewCloudTipsPopupWindow.dismissImmediately();
            mRenewCloudTipsPopupWindow = null;
        }
    }

    /**
     * Type 0 is the buy button, filled from the cloud config, and type 1 is the renew button,
     * shown as built. Each is built once and shown again whenever it is hidden.
     */
    private void showCloudFloatButtonTips(int type, boolean isFreeTrial) {
        JALog.d("AlertMessageDisplay", () -> "showCloudFloatButton: " + type);
        if (type == 0) {
            if (null == mBuyCloudTipsFloatButton) {
                mBuyCloudTipsFloatButton = new CloudFloatButtonPopupWindow(0, this, mBinding.msgRecyclerview, isFreeTrial);
                mBuyCloudTipsFloatButton.setLayoutClickListener(new CloudActionPopupWindow.OnLayoutClickListener() {
                    @Override
                    public void onActionClick(View view) {
                        JALog.d("AlertMessageDisplay", () -> "BuyCloudFloatButton click action!");
                        mConfigPresenter.uploadCloudActionTipsLog(false, false, true, false, isFreeTrial);
                        mConfigPresenter.goCloudStore(ReferConstant.CloudStoreV03.REFER_ALARM_MESSAGE_PLAYBACK_SHOW_BUTTON.referTag);
                        shouldRefreshCloudInfo = true;
                        mShouldCheckCloudActionTips = true;
                    }

                    @Override
                    public void onCloseClose(View view) {
                        // nothing to do
                    }
                });
                showCloudTipsFloatButton();
            } else if (!mBuyCloudTipsFloatButton.isShowing()) {
                showCloudTipsFloatButton();
            }
        } else {
            if (null == mRenewCloudTipsFloatButton) {
                mRenewCloudTipsFloatButton = new CloudFloatButtonPopupWindow(1, this, mBinding.msgRecyclerview, isFreeTrial);
                mRenewCloudTipsFloatButton.setLayoutClickListener(new CloudActionPopupWindow.OnLayoutClickListener() {
                    @Override
                    public void onActionClick(View view) {
                        JALog.d("AlertMessageDisplay", () -> "RenewCloudFloatButton click action!");
                        mConfigPresenter.uploadCloudActionTipsLog(true, false, true, false, isFreeTrial);
                        mConfigPresenter.goCloudStore(ReferConstant.CloudStoreV03.REFER_ALARM_MESSAGE_PLAYBACK_SHOW_BUTTON.referTag);
                        shouldRefreshCloudInfo = true;
                        mShouldCheckCloudActionTips = true;
                    }

                    @Override
                    public void onCloseClose(View view) {
                        // nothing to do
                    }
                });
                mRenewCloudTipsFloatButton.show();
            } else if (!mRenewCloudTipsFloatButton.isShowing()) {
                mRenewCloudTipsFloatButton.show();
            }
        }
    }

    private void dismissCloudFloatButtonTips() {
        dismissRenewCloudFloatButtonTips();
        dismissBuyCloudFloatButtonTips();
    }

    private void dismissBuyCloudFloatButtonTips() {
        if (null != mBuyCloudTipsFloatButton) {
            mBuyCloudTipsFloatButton.setLayoutClickListener(null);
            mBuyCloudTipsFloatButton.dismissImmediately();
            mBuyCloudTipsFloatButton = null;
        }
    }

    private void dismissRenewCloudFloatButtonTips() {
        if (null != mRenewCloudTipsFloatButton) {
            mRenewCloudTipsFloatButton.setLayoutClickListener(null);
            mRenewCloudTipsFloatButton.dismissImmediately();
            mRenewCloudTipsFloatButton = null;
        }
    }

    /**
     * Forwarded to each float button that exists.
     */
    private void changeCloudFloatButtonTipsStatus(boolean isShow) {
        if (null != mBuyCloudTipsFloatButton) {
            mBuyCloudTipsFloatButton.changeShowStatus(isShow);
        }
        if (null != mRenewCloudTipsFloatButton) {
            mRenewCloudTipsFloatButton.changeShowStatus(isShow);
        }
    }

    /**
     * Hides or shows existing cloud prompts without rebuilding them. The buy banner comes back
     * only if its title was filled, since showCloudFloatingBanner can return before setting it.
     */
    private void hideOrShowCloudRemindTips(boolean show) {
        if (show) {
            if (null != mBuyCloudTipsPopupWindow && !TextUtils.isEmpty(mBuyCloudTipsPopupWindow.getInfoTitle())) {
                mBuyCloudTipsPopupWindow.show();
            }
            if (null != mRenewCloudTipsPopupWindow) {
                mRenewCloudTipsPopupWindow.show();
            }
            if (null != mBuyCloudTipsFloatButton) {
                mBuyCloudTipsFloatButton.show();
            }
            if (null != mRenewCloudTipsFloatButton) {
                mRenewCloudTipsFloatButton.show();
            }
        } else {
            if (null != mBuyCloudTipsPopupWindow) {
                mBuyCloudTipsPopupWindow.dismissImmediately();
            }
            if (null != mRenewCloudTipsPopupWindow) {
                mRenewCloudTipsPopupWindow.dismissImmediately();
            }
            if (null != mBuyCloudTipsFloatButton) {
                mBuyCloudTipsFloatButton.dismissImmediately();
            }
            if (null != mRenewCloudTipsFloatButton) {
                mRenewCloudTipsFloatButton.dismissImmediately();
            }
        }
    }

    @Override
    protected void onPwdModifySuccess() {
        itemClick(mAdapter.getDataList().get(mAdapter.getSelectedIndex()), mAdapter.getSelectedIndex());
    }

    @Override
    public void update(Observable o, Object arg) {
        if (null != mAdapter && arg instanceof DeviceWrapper) {
            DeviceWrapper updateDev = (DeviceWrapper) arg;
            DeviceWrapper curDev = mConfigPresenter.getSelectDevice();
            if (updateDev.getUID().equals(curDev.getUID())) {
                mAdapter.refreshItemThumb();
            } else {
                curDev.removeObserver(this);
            }
        }
    }

    /**
     * Returns null when there is no presenter or no selected device.
     */
    public String getCurrentDeviceUid() {
        if (this.mConfigPresenter == null || this.mConfigPresenter.getSelectDevice() == null) {
            return null;
        } else {
            return this.mConfigPresenter.getSelectDevice().getUID();
        }
    }

    @Override
    public void onDisplayAreaClicked() {
        if (mConfigPresenter.getSelectDevice().isDualCameraDevice()
                && !mConfigPresenter.isQuadrupleCameraDevice()) {
            // 小屏切换为大屏
            if (mDisplayFl != mCurrentBigLayout) {
                if (mConfigPresenter.getSelectDevice().isTripleCameraDevice()
                ) {
                    if (mConfigPresenter.getSelectDevice().isFakeTripleCameraDevice()
                    ) {
                        //当成双镜切换布局参数宽高处理
                        changePipViewLayoutParams(true, false);
                    } else {
                        if (mDisplayFl == mCurrentSmallLayoutLeft) {
                            changePipViewLayoutParams(
                                    mCurrentSmallLayoutLeft,
                                    mCurrentBigLayout,
                                    mCurrentSmallLayoutRight,
                                    false
                            );
                        } else {
                            changePipViewLayoutParams(
                                    mCurrentSmallLayoutRight,
                                    mCurrentSmallLayoutLeft,
                                    mCurrentBigLayout,
                                    false
                            );
                        }
                    }
                } else {
                    changePipViewLayoutParams(
                            mDisplayFl,
                            mDisplayAreaFlFloat,
                            false
                    );
                }
            }
        }
    }

    @Override
    public void onDisplayAreaFloatClicked() {
        if (mConfigPresenter.getSelectDevice().isTripleCameraDevice()
        ) {
            if (mConfigPresenter.getSelectDevice().isFakeTripleCameraDevice()
            ) {
                //当成双镜切换布局参数宽高处理
                if (mCurrentBigLayout == mDisplayFl) {
                    changePipViewLayoutParams(false, false);
                } else {
                    //没有画中画时切换播放信息视图
                    togglePlayInfoView();
                }
            } else {
                //按Float位置的小窗切换
                if (mDisplayAreaFlFloat == mCurrentSmallLayoutLeft) {
                    changePipViewLayoutParams(
                            mCurrentSmallLayoutLeft,
                            mCurrentBigLayout,
                            mCurrentSmallLayoutRight,
                            false
                    );
                } else if (mDisplayAreaFlFloat == mCurrentSmallLayoutRight) {
                    changePipViewLayoutParams(
                            mCurrentSmallLayoutRight,
                            mCurrentSmallLayoutLeft,
                            mCurrentBigLayout,
                            false
                    );
                } else {
                    togglePlayInfoView();
                }
            }
        } else if (mConfigPresenter.isQuadrupleCameraDevice()
        ) {
            togglePlayInfoView();
        } else {
            if (mDisplayFl == mCurrentBigLayout) {
                changePipViewLayoutParams(
                        mDisplayAreaFlFloat,
                        mDisplayFl,
                        false
                );
            } else {
                //没有画中画时切换播放信息视图
                togglePlayInfoView();
            }
        }
    }



    @Override
    public void onDisplayAreaTripleFloatClicked() {
        if (mConfigPresenter.getSelectDevice().isFakeTripleCameraDevice()
        ) {
            //当成双镜切换布局参数宽高处理
            if (mCurrentBigLayout == mDisplayFl) {
                changePipViewLayoutParams(false, false);
            } else {
                //没有画中画时切换播放信息视图
                togglePlayInfoView();
            }
        } else {
            //按三镜小窗位置切换
            if (mDisplayAreaTripleFlFloat == mCurrentSmallLayoutLeft) {
                changePipViewLayoutParams(
                        mCurrentSmallLayoutLeft,
                        mCurrentBigLayout,
                        mCurrentSmallLayoutRight,
                        false
                );
            } else if (mDisplayAreaTripleFlFloat == mCurrentSmallLayoutRight) {
                changePipViewLayoutParams(
                        mCurrentSmallLayoutRight,
                        mCurrentSmallLayoutLeft,
                        mCurrentBigLayout,
                        false
                );
            } else {
                togglePlayInfoView();
            }
        }

    }




    @Override
    public void reconnectedAutoPlay() {
        if (mDisplayReLoadLl.getVisibility() == View.VISIBLE){
            onClickedReload();
        } else {
            super.reconnectedAutoPlay();
            if (mMessageInfo != null && !isShowSearchMessageList){
                mMessageInfo.setPlayStatus(0);
                mAdapter.notifyItemChanged(mAdapter.getSelectedIndex(), "playStatus");
            } else if (mSearchResultInfo != null && isShowSearchMessageList) {
                mSearchResultInfo.setPlayStatus(0);
                mAISearchMessageAdapter.notifyItemChanged(mAISearchMessageAdapter.getSelectedIndex(), "playStatus");
            }
        }
    }


    @Override
    protected void onGifLoadSuccess() {
        super.onGifLoadSuccess();
        showLoadPictureView();
    }


    @Override
    protected void onPlayGifComplete() {
        hideLoadPictureView();
        super.onPlayGifComplete();
    }

    @Override
    protected void onInterceptRecSnapshot() {
        super.onInterceptRecSnapshot();
        // 延迟处理截图回调
        if (mHandler != null) {
            mHandler.removeMessages(OBTAIN_PLAY_REC_SNAPSHOT);
            mHandler.sendEmptyMessageDelayed(OBTAIN_PLAY_REC_SNAPSHOT, 300);
        }
    }

    /**
     * 人形小窗播放小图
     */
    private void letPlayThumbGalleryFragmentLoad(AlertMessageInfo messageInfo) {
        // Loads the play gallery for the message behind a loading indicator; errors are only
        // logged.
        JALog.d("play_thumb_gallery", ()->"letPlayThumbGalleryFragmentLoad: ");
        try {
            X35AlertPlayThumbGalleryFragment thumbGalleryFragment = getPlayThumbGalleryFragment();
            if (thumbGalleryFragment != null) {
                showLoading();
                //直接更新图片
                thumbGalleryFragment.loadRecSnapshot(messageInfo);

            }

        } catch (Exception e) {
            JALog.e("AlertMessageDisplay", "letPlayThumbGalleryFragmentLoad error");
        }
    }


    /**
     * 承装人形小图小窗口的fragment
     */
    private X35AlertPlayThumbGalleryFragment getPlayThumbGalleryFragment() {
        // Adds the play gallery fragment on first use, or shows the existing one and updates its
        // layout info. Returns null when the fragment found is of another type or no adapter
        // exists yet.
        boolean multiChannelDevice = false;
        X35AlertPlayThumbGalleryFragment fragment = null;
        Fragment page = getSupportFragmentManager().findFragmentByTag("play_thumb_gallery");
        if (page == null) {
            //创建的话需要更新宽高和图片
            fragment = new X35AlertPlayThumbGalleryFragment(true);
            multiChannelDevice = (mConfigPresenter.getSelectDevice().getChannelCount() > 1);
            fragment.updateImgInfo(
                    multiChannelDevice,
                    mConfigPresenter.getSelectDevice().isDualCameraDevice(),
                    mConfigPresenter.getSelectDevice().isTripleCameraDevice(),
                    mConfigPresenter.getSelectDevice().isLensSupportLinkageDevice()
            );
            fragment.bindActionView(this);
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.play_thumb_gallery_fragment_container,
                            fragment, "play_thumb_gallery").commit();

        } else {
            getSupportFragmentManager().beginTransaction().show(page).commit();

            if ((page instanceof X35AlertPlayThumbGalleryFragment) && mAdapter != null) {
                fragment = (X35AlertPlayThumbGalleryFragment) page;

                multiChannelDevice = (mConfigPresenter.getSelectDevice().getChannelCount() > 1);
                fragment.updateImgInfo(
                        multiChannelDevice,
                        mConfigPresenter.getSelectDevice().isDualCameraDevice(),
                        mConfigPresenter.getSelectDevice().isTripleCameraDevice(),
                        mConfigPresenter.getSelectDevice().isLensSupportLinkageDevice()
                );
            }
        }
        return fragment;

    }


    /**
     * 显示人形小图小窗口
     *
     */
    private void showPlayThumbGalleryFragment() {
        // Shows the container at the display height, but only when the fragment exists.
        JALog.d("play_thumb_gallery", ()->"showPlayThumbGalleryFragment: ");
        try {
            X35AlertPlayThumbGalleryFragment thumbGalleryFragment = getPlayThumbGalleryFragment();
            if (thumbGalleryFragment != null) {
                playThumbFragmentShow = true;
                mBinding.playThumbGalleryFragmentContainer
                        .getLayoutParams().height = mDisplayAreaHeight;
                mBinding.playThumbGalleryFragmentContainer.setVisibility(View.VISIBLE);
            }
        } catch (Exception e) {
            JALog.e("AlertMessageDisplay", "showPlayThumbGalleryFragment error");
        }
    }



    /**
     * 关闭fragment
     */
    private void hidePlayThumbGalleryFragment() {
        // Calls leave() on the fragment and hides it and its container; exceptions are ignored.
        JALog.d("play_thumb_gallery", ()->"hidePlayThumbGalleryFragment: ");
        playThumbFragmentShow = false;
        try {
            Fragment flagment = getSupportFragmentManager()
                    .findFragmentByTag("play_thumb_gallery");
            if (flagment != null) {
                if (flagment instanceof X35AlertPlayThumbGalleryFragment) {
                    ((X35AlertPlayThumbGalleryFragment) flagment).leave();
                }
                getSupportFragmentManager().beginTransaction().hide(flagment).commit();
            }
        } catch (Exception e) {
        }
        if (mBinding.playThumbGalleryFragmentContainer != null) {
            mBinding.playThumbGalleryFragmentContainer.setVisibility(View.GONE);
        }
    }

    /**
     * 释放fragment
     */
    private void releasePlayThumbFragment() {
        // Releases the play gallery's resources when the page is destroyed.
        try {
            Fragment flagment = getSupportFragmentManager()
                    .findFragmentByTag("play_thumb_gallery");
            if (flagment instanceof X35AlertPlayThumbGalleryFragment) {
                ((X35AlertPlayThumbGalleryFragment) flagment).release();
            }
        } catch (Exception e) {
        }
    }

    @Override
    public void thumbFragmentShowResult(String tag, boolean showSuccess) {
        JALog.d("play_thumb_gallery", ()->"thumbFragmentShowResult: " + tag + ", " + showSuccess);
        if (isFinishing() || mAdapter == null || hasBeginExit) {
            return;
        }
        runOnUiThread(() -> {
            if (isFinishing() || mAdapter == null || hasBeginExit) {
                return;
            }

            showLoadFailTips();
            hideLoading();

            if (showSuccess) {
                showPlayThumbGalleryFragment();
            } else {
                hidePlayThumbGalleryFragment();
            }

        });
    }



    /**
     * 实现fragment容器内容的更换，先实体化fragment，后面就可以更换，且有缓存
     */
    private void showThumbGalleryFragment(AlertMessageInfo alertMessageInfo) {
        // Shows the expanded gallery for a message, adding the fragment on first use and reusing
        // it later. Each call updates the layout info and loads the message snapshot behind a
        // loading view.
        boolean multiChannelDevice = false;
        mBinding.thumbGalleryFragmentContainer.setVisibility(View.VISIBLE);
        X35AlertThumbGalleryFragment fragment;
        Fragment page = getSupportFragmentManager().findFragmentByTag("thumb_gallery");
        if (page == null) {
            fragment = new X35AlertThumbGalleryFragment();
            multiChannelDevice =
                    (mConfigPresenter.getSelectDevice().getChannelCount() > 1);
            fragment.updateImgInfo(
                    multiChannelDevice,
                    mConfigPresenter.getSelectDevice().isDualCameraDevice(),
                    mConfigPresenter.getSelectDevice().isTripleCameraDevice(),
                    mConfigPresenter.getSelectDevice().isLensSupportLinkageDevice()
            );
            fragment.bindActionView(this);
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.thumb_gallery_fragment_container,
                            fragment, "thumb_gallery").commit();

            thumbFragmentShow = true;
            if (mAdapter != null) {
                //显示loadingView
                fragment.showLoadingView();
                //还原图片
                fragment.loadRecSnapshot(alertMessageInfo);
            }
        } else {
            getSupportFragmentManager().beginTransaction().show(page).commit();
            thumbFragmentShow = true;
            if (page instanceof X35AlertThumbGalleryFragment) {
                fragment = (X35AlertThumbGalleryFragment) page;

                multiChannelDevice =
                        (mConfigPresenter.getSelectDevice().getChannelCount() > 1);
                fragment.updateImgInfo(
                        multiChannelDevice,
                        mConfigPresenter.getSelectDevice().isDualCameraDevice(),
                        mConfigPresenter.getSelectDevice().isTripleCameraDevice(),
                        mConfigPresenter.getSelectDevice().isLensSupportLinkageDevice()
                );
                //显示loadingView
                fragment.showLoadingView();
                //还原图片
                fragment.loadRecSnapshot(alertMessageInfo);
            }
        }

    }



    /**
     * 释放fragment
     */
    private void releaseThumbFragment() {
        // Releases the expanded gallery when the page is destroyed.
        try {
            Fragment flagment = getSupportFragmentManager()
                    .findFragmentByTag("thumb_gallery");
            if (flagment instanceof X35AlertThumbGalleryFragment) {
                ((X35AlertThumbGalleryFragment) flagment).release();
            }
        } catch (Exception e) {
        }
    }

    /**
     * fragment发来通知标识点击了关闭
     */
    @Override
    public void thumbFragmentClickClose() {
        // Closing hides the gallery but keeps the fragment for reuse.
        thumbFragmentShow = false;
        try {
            //关闭之后，隐藏，缓存中
            Fragment flagment = getSupportFragmentManager().findFragmentByTag("thumb_gallery");
            if (flagment != null) {
                getSupportFragmentManager().beginTransaction().hide(flagment).commit();
            }
        } catch (Exception e) {
        }
        if (mBinding.thumbGalleryFragmentContainer != null) {
            mBinding.thumbGalleryFragmentContainer.setVisibility(View.GONE);
        }
    }

    @Override
    public boolean thumbFragmentCheckSDPermission() {
        // Permission check used by gallery saves: when write access is missing it requests it and
        // returns false.
        if (!PermissionUtil.isHasSDCardWritePermission(this, true)) {
            PermissionUtil.requestSDCardWrite(this, true);
            return false;
        }
        return true;
    }

    @Override
    public void onBackPressed() {
        // Back closes the expanded gallery before leaving the page.
        if (thumbFragmentShow) {
            thumbFragmentClickClose();
        } else {
            super.onBackPressed();
        }
    }

    /**
     * 点击通话入口上传埋点
     */
    private void uploadClickWechatCall() {
        // Logs a tap on the call entrance together with the device's call type.
        int supportWechatCallDeviceType = mConfigPresenter.getSelectDevice().getWechatCall()
                .getSupportWechatCallDeviceType();
        NewAliStatLog statLog = new NewAliStatLog(EventSourceDefine.WECHAT_LOAD_BANNER, "FrameLayout");
        statLog.putStatItem("button_name", 6)
                .putStatItem("DeviceType", supportWechatCallDeviceType)
                .upload();
    }


    /**
     * 展示统计埋点
     */
    private void uploadWechatCallExposeLog() {
        // Logs the call entrance exposure together with the device's call type.
        int supportWechatCallDeviceType = mConfigPresenter.getSelectDevice().getWechatCall()
                .getSupportWechatCallDeviceType();
        NewAliStatLog statLog = new NewAliStatLog(EventSourceDefine.WECHAT_CALL_BANNER_SHOW,
                mBinding.callEntranceIv.getClass().getSimpleName());
        statLog.putStatItem("button_name", 6)
                .putStatItem("DeviceType", supportWechatCallDeviceType);
        statLog.upload();

    }

    private void showTypeToast(String typeName) {
        // Shows the type-name toast view, or does nothing if the view is absent.
        if (mBinding.filterTypeToast == null) {
            return;
        }
        mBinding.filterTypeToast.setText(typeName);
        mBinding.filterTypeToast.setVisibility(View.VISIBLE);
    }

    private void hideTypeToast() {
        if (mBinding.filterTypeToast != null) {
            mBinding.filterTypeToast.setVisibility(View.GONE);
        }
    }


    /**
     * 初始化搜索的时间范围
     */
    private void initTimeRange() {
        // Search window from the start of the day six days ago to the last second of today, seven
        // days in all. Example: with today starting at T it spans T - 518400 to T + 86399, on a
        // run of days without clock changes.
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US);
        Calendar endCalendar = Calendar.getInstance();
        endCalendar.set(Calendar.HOUR_OF_DAY, 23);
        endCalendar.set(Calendar.MINUTE, 59);
        endCalendar.set(Calendar.SECOND, 59);
        mSearchEndTime = (int) (endCalendar.getTimeInMillis() / 1000);

        Calendar startCalendar = Calendar.getInstance();
        startCalendar.add(Calendar.DAY_OF_MONTH, -6);
        startCalendar.set(Calendar.HOUR_OF_DAY, 0);
        startCalendar.set(Calendar.MINUTE, 0);
        startCalendar.set(Calendar.SECOND, 0);
        mSearchStartTime = (int) (startCalendar.getTimeInMillis() / 1000);

        JALog.i("AlertMessageDisplay", "初始化时间范围: " + format.format(new Date(mSearchStartTime * 1000L)) + " ~ " + format.format(new Date(mSearchEndTime * 1000L)));
    }

    private void hideSoftInput(){
        // Clears focus first, then hides the keyboard.
        if (mBinding != null){
            mBinding.contentEdt.clearFocus();
            InputMethodManager inputMethodManager = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
            inputMethodManager.hideSoftInputFromWindow(mBinding.contentEdt.getWindowToken(),
                    0);
        }
    }


    private void showSoftInput(){
        // Takes focus, moves the cursor to the end, then shows the keyboard.
        if (mBinding != null){
            mBinding.contentEdt.requestFocus();
            mBinding.contentEdt.setSelection(mBinding.contentEdt.getText().length());
            InputMethodManager imm = (InputMethodManager)getSystemService(Context.INPUT_METHOD_SERVICE);
            if (imm != null) {
                imm.showSoftInput(mBinding.contentEdt, 0);
            }
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // While the field has focus, a touch below the search bar hides the keyboard. Touches
        // inside the field pass through unchanged.
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            if (mBinding != null){
                //获取搜索栏的屏幕坐标
                int[] location = new int[2];
                mBinding.searchContainerLl.getLocationOnScreen(location);
                int searchBarTop = location[1];
                int searchBarBottom = searchBarTop + mBinding.searchContainerLl.getHeight();
                //获取当前点击的坐标
                float x = ev.getRawX();
                float y = ev.getRawY();
                //检测是否在EditText上
                if (mBinding.contentEdt.isFocused()) {
                    //获取EditText的屏幕坐标
                    int[] editTextLocation = new int[2];
                    mBinding.contentEdt.getLocationOnScreen(editTextLocation);
                    int editTextLeft = editTextLocation[0];
                    int editTextRight = editTextLeft + mBinding.contentEdt.getWidth();
                    int editTextTop = editTextLocation[1];
                    int editTextBottom = editTextTop + mBinding.contentEdt.getHeight();

                    //检查点击位置是否在EditText区域内
                    if (x >= editTextLeft && x <= editTextRight && y >= editTextTop && y <= editTextBottom) {
                        //点击区域在EditText内，不处理键盘隐藏
                        return super.dispatchTouchEvent(ev);
                    }
                    if (y > searchBarBottom ) {
                        hideSoftInput();
                    }
                }
            }
        }
        return super.dispatchTouchEvent(ev);
    }

    @Override
    public void onSearchItemClick(AlertSimpleInfo messageInfo, int position) {
        MessageReadStatusManager.getInstance().markAsRead(messageInfo);
        mAISearchMessageAdapter.notifyItemChanged(position);
        mBinding.displayLoadingTv.setVisibility(View.GONE);
        mMessageInfo = null;
        hidePlayThumbGalleryFragment();

        if ((messageInfo.getPlayStatus() == 1
                || messageInfo.getPlayStatus() == 2))
            onClickedPause();
        else if (messageInfo.getPlayStatus() == 3 ) {
            onReplayClicked();
        }
        else {
            if (mSearchResultInfo != null) {
                mSearchResultInfo.setPlayStatus(0);
            }


            mPauseIv.setImageResource(R.mipmap.video_ic_playing);
            mLoadVideoSuccess = false;

            if (mIsVideoPlaying) {
                checkStopRecord(true);
            }

            mEventControlPresenter.stopPlay(true);

            if (mGifControlPresenter != null){
                mGifControlPresenter.stopPlayGif();
            }

            mAISearchMessageAdapter.setSelectedIndex(position);
            String alertType = messageInfo.getType();

            if ("tf_error".equals(alertType)) {
                String errorTips = getString(SrcStringManager.SRC_alarm_tf_exception);
                showTipsView(errorTips, getString(SrcStringManager.SRC_playback_Immediate_repair));
                recordLogInfoAndUpload(false, false, "TF卡异常");
                return;
            } else if ("tf_not_exist".equals(alertType)) {
                String errorTips = getString(SrcStringManager.SRC_person_alarm_not_exist);
                showTipsView(errorTips);
                recordLogInfoAndUpload(false, false, "未找到TF卡");
                return;
            } else if (SrcStringManager.SRC_devicelist_wrong_user_name_password ==
                    mConfigPresenter.getSelectDevice().getConnectDescription()) {
                showTipsView(getString(SrcStringManager.SRC_device_password_error));
                return;

            }


            // Channel of the previous result, or -1 when there was none.
            int lastChannel = mSearchResultInfo == null ? -1 : mSearchResultInfo.getChannel();
            int channel = messageInfo.getChannel();
            mSearchResultInfo = messageInfo;
            if (mConfigPresenter.getSelectDevice().isFakeTripleCameraDevice()
            ) {
                mDisplayAreaFlFloat.setVisibility(View.GONE);
                mDisplayAreaTripleFlFloat.setVisibility(View.GONE);
                if ((mSmallScreenHideIv.getVisibility() != View.VISIBLE)
                        && (mSmallScreenShowIv.getVisibility() != View.VISIBLE)) {
                    mSmallScreenHideIv.setVisibility(View.VISIBLE);
                    mSmallScreenShowIv.setVisibility(View.GONE);
                }
                if (mDisplayFl != mCurrentBigLayout) {
                    if (isLandscapeDisplay()) {
                        //横屏
                        mDisplayFl.setVisibility(View.VISIBLE);
                    }
                    //当成双镜切换布局参数宽高处理
                    changePipViewLayoutParams(true, false);
                }
            }
            loadSearchResultPictureAndPlayVideo(lastChannel, channel);
            //重置试用次数提示
            runOnUiThread(() -> {
                if (trialTipsTarget != null && trialTipsTarget.hasTimeOut()) {
                    hasSendOnTrialDecrement = false;
                    trialTipsTarget.resetCountWithMax(mConfigPresenter.getIOTOnTrialPlayOnce());
                    mOnTrialTimeOutTipsLayout.setVisibility(View.GONE);
                }
            });

            // Logs the tap together with the result's AI summary.
            upLoadSearchResultClickStatLog(messageInfo.getAiAbstract());
        }
    }

    @Override
    protected int getDisplayViewTag() {
        return 2;
    }

    private void isAISearching(boolean isAISearching) {
        // Locks the list and channel buttons during a search and shows the loading placeholder;
        // the fullscreen button is dimmed and locked too.
        mBinding.alertMessageListLandIv.setClickable(!isAISearching);
        mBinding.alertMessageSelectChannelLl.setClickable(!isAISearching);
        mBinding.listHolderLayout.setVisibility(isAISearching ? View.VISIBLE : View.GONE);
        //横屏时,搜索界面,全屏按钮不可点击
        if (mFullScreenIv != null) {
            mFullScreenIv.setClickable(!isAISearching);
            mFullScreenIv.setAlpha(!isAISearching ? 1.0f : 0.3f);
        }
    }

    private void clickCloudDisplayTip(View view) {
        // Tapping the display tip hides it until another device is selected, opens the cloud store
        // and logs the button text.
        Bundle bundle = new Bundle();
        isCloseCloudTips = true;
        mBinding.cloudDisplayTip.getRoot().setVisibility(View.GONE);
        if (mBinding != null){
            // The button's R.id.button_tv tag may be unset. A tag of 1 sends "from" as 66,
            // and any other value, or no tag, sends 10.
            bundle.putInt("from", Integer.valueOf(1).equals(mBinding.cloudDisplayTip.buttonTv.getTag(R.id.button_tv)) ? 66 : 10);
        }else {
            bundle.putInt("from",10);
        }
        bundle.putString("uid_key",mConfigPresenter.getSelectDevice().getUID());
        bundle.putString(ReferConstant.REFER_FROM, ReferConstant.CloudStoreV03.REFER_ALERT_MESSAGE_DETAIL_CLOUD_DISPLAY.referTag);
        RouterUtil.build("/ModuleDevice/CloudStoreActivity03")
                .with(bundle)
                .navigation();

        String buttonContent = mBinding.cloudDisplayTip.buttonTv.getText().toString();
        mConfigPresenter.uploadCloudDisplayTipsLog(true,false,buttonContent);
    }

    @Override
    public void showUsingOtherCardError() {

    }


    @Override
    public void thumbClick(AlertMessageInfo item, int position) {

    }

    /**
     * Inserts the cloud tip row at index 1 when the first message falls on the current GMT day, a
     * cloud prompt is due, and the config has an active message entry marked as shown. Devices
     * with a card or builtin playback additionally need a new user with a card.
     */
    private void showCloudTipItem(List<AlertMessageInfo> alertMessageInfoList){
        if (alertMessageInfoList.isEmpty()){
            return;
        }
        if (!DateUtil.isTheSameDay(alertMessageInfoList.get(0).getHandledTime().time(),System.currentTimeMillis(),"GMT")){
            return;
        }
        if (!mConfigPresenter.shouldPromptBuyCloud()){
            return;
        }
        boolean isSupportPlayBack = mIsBuiltinPlayback && mConfigPresenter.isAIPackageIsService();
        boolean isSupportTF = mConfigPresenter.hasTFCard() != null && mConfigPresenter.hasTFCard();

        CloudAlertMessageListConfig noCloudOrAiConfig = CloudTransferCache.getInstance().getNoStorageListConfig(mConfigPresenter.getSelectDevice().getUID());
        if ((isSupportTF && !mConfigPresenter.getSelectDevice().isNoTFCardDev()) || isSupportPlayBack){
            //支持TF卡的新用户才显示
            if (!mConfigPresenter.isNewUser() || !isSupportTF){
                return;
            }
            CloudAlertMessageListConfig newUserImageListConfig = CloudTransferCache.getInstance().getNewUserImageListConfig(mConfigPresenter.getSelectDevice().getUID());

            if (newUserImageListConfig == null){
                return;
            }
            if (TextUtils.isEmpty(newUserImageListConfig.getActiveAd())){
                return;
            }
            if ("messageConfig".equals(newUserImageListConfig.getActiveAd())){
                CloudAlertMessageListConfig.MessageConfig messageConfig = newUserImageListConfig.getMessageConfig();
                if (messageConfig == null){
                    return;
                }
                if (messageConfig.isShow()){
                    alertMessageInfoList.add(1,getCloudMessageInfo(alertMessageInfoList, messageConfig));
                    mConfigPresenter.uploadCloudListTipsLog(false);
                }
            }
        }else {
            if (noCloudOrAiConfig == null){
                return;
            }
            if (TextUtils.isEmpty(noCloudOrAiConfig.getActiveAd())){
                return;
            }
            if ("messageConfig".equals(noCloudOrAiConfig.getActiveAd())){
                CloudAlertMessageListConfig.MessageConfig messageConfig = noCloudOrAiConfig.getMessageConfig();
                if (messageConfig == null){
                    return;
                }
                if (messageConfig.isShow()){
                    alertMessageInfoList.add(1,getCloudMessageInfo(alertMessageInfoList, messageConfig));
                    mConfigPresenter.uploadCloudListTipsLog(false);
                }
            }
        }
    }

    private static CloudMessageInfo getCloudMessageInfo(List<AlertMessageInfo> alertMessageInfoList,
                                                        CloudAlertMessageListConfig.MessageConfig messageConfig) {
        // The tip copies the first message's time fields, so it sits with that day's rows.
        CloudMessageInfo cloudMessageInfo = new CloudMessageInfo();
        cloudMessageInfo.setTime(alertMessageInfoList.get(0).getTime());
        cloudMessageInfo.setTimezone(alertMessageInfoList.get(0).getTimezone());
        cloudMessageInfo.setDev_time(alertMessageInfoList.get(0).getDev_time());
        cloudMessageInfo.setType("cloud_tips");
        cloudMessageInfo.setInfoTitle(messageConfig.getItemTitle());
        cloudMessageInfo.setInfoDes(messageConfig.getItemDes());
        cloudMessageInfo.setInfoImageUrl(messageConfig.getImageUrl());
        return cloudMessageInfo;
    }

    private void showAITipItem(List<AlertMessageInfo> alertMessageInfoList) {

        if (!mConfigPresenter.isAIPackageIsService() && notBuyAIFilterContainAIAndNormal()) {
            //加入AI套餐tip
            List<FilterTypeInfo> selectItemInfoList = mFilterTypeAdapter.getSelectAIItemInfoList();
            if (selectItemInfoList == null || selectItemInfoList.isEmpty()) {
                return;
            }
            FilterTypeInfo filterTypeInfo = selectItemInfoList.get(selectItemInfoList.size() - 1);
            alertMessageInfoList.add(0, getAIFakeMessageInfo(filterTypeInfo.getKey()));
            upLoadMassageCardExposureStatLog(false,filterTypeInfo.getKey());
        } else if (!mConfigPresenter.isAIProIsService() && notBuyProAIFiltersContainNormal()) {
            //加入包裹AI tip
            AlertMessageInfo alertMessageInfo = getAIFakeMessageInfo("package");
            alertMessageInfoList.add(0, alertMessageInfo);
            upLoadMassageCardExposureStatLog(false,"package");
        }
    }

    private void enterSearchMode() {
        // Enters search mode: shows the calendar and cancel button, hides the filters, stops the
        // rotation and refresh, and pins the app bar by clearing its scroll flags. The bottom
        // margin is set to 16 dp after the original is saved.
        mBinding.calendarIv.setVisibility(View.VISIBLE);
        mBinding.cancelTv.setVisibility(View.VISIBLE);
        mBinding.filerTypeLl.setVisibility(View.GONE);
        mBinding.contentEdt.removeCallbacks(contentEdtRunnable);
        mBinding.msgSwipeRefresh.setEnableRefresh(false);
        mBinding.msgSwipeRefresh.setEnableLoadMore(false);
        mAllowHideSearchBar = false;
        for (int i = 0; i < mBinding.appbarLayout.getChildCount(); i++) {
            View view = mBinding.appbarLayout.getChildAt(i);
            AppBarLayout.LayoutParams params = (AppBarLayout.LayoutParams) view.getLayoutParams();
            params.setScrollFlags(0);
            view.setLayoutParams(params);
        }
        ViewGroup.MarginLayoutParams searchContainerMarginLayoutParams = (ViewGroup.MarginLayoutParams)mBinding.searchContainerLl.getLayoutParams();

        if (mOriginalSearchContainerBottomMargin == -1){
            mOriginalSearchContainerBottomMargin  = searchContainerMarginLayoutParams.bottomMargin;
        }

        searchContainerMarginLayoutParams.bottomMargin = (int) DisplayUtil.dp2px(this,16);
        mBinding.searchContainerLl.setLayoutParams(searchContainerMarginLayoutParams);

    }

    private void exitSearchMode() {
        // Leaves search mode. Unsupported devices keep the bar pinned. Supported ones let it
        // scroll away, come back on any downward scroll and snap, and the original margin is
        // restored.
        DeviceWrapper deviceWrapper = mConfigPresenter.getSelectDevice();
        if (deviceWrapper == null){
            return;
        }
        AIPackageServiceStatus state = deviceWrapper.getAIHelper().getAISimpleState(0);
        if (state == null || state == AIPackageServiceStatus.NOT_SUPPORTED) {//不支持显示盒子的情况
            for (int i = 0; i < mBinding.appbarLayout.getChildCount(); i++) {
                View view = mBinding.appbarLayout.getChildAt(i);
                AppBarLayout.LayoutParams params = (AppBarLayout.LayoutParams) view.getLayoutParams();
                params.setScrollFlags(0);
                view.setLayoutParams(params);

            }
        } else {// 设备支持AI功能
            AppBarLayout.LayoutParams params = (AppBarLayout.LayoutParams) mBinding.searchContainerLl.getLayoutParams();

            params.setScrollFlags(AppBarLayout.LayoutParams.SCROLL_FLAG_SCROLL |
                    AppBarLayout.LayoutParams.SCROLL_FLAG_ENTER_ALWAYS_COLLAPSED | AppBarLayout.LayoutParams.SCROLL_FLAG_SNAP);
            if (mOriginalSearchContainerBottomMargin != -1){
                params.bottomMargin = mOriginalSearchContainerBottomMargin;
            }
            mBinding.searchContainerLl.setLayoutParams(params);
        }
    }

    @Override
    protected boolean CloudOperationStopPlay() {
        if (mConfigPresenter.checkDisplayCloudConfig()){
            return false;
        }
        if ((mConfigPresenter.isNewUser()) || mConfigPresenter.getSelectDevice().isNoTFCardDev() || (mConfigPresenter.hasTFCard() != null && !mConfigPresenter.hasTFCard())){
            if (mIsBuiltinPlayback && mConfigPresenter.isAIPackageIsService()){
                if (!mConfigPresenter.checkDisplayCloudConfig()){
                    mConfigPresenter.getVideoAlertAdConfig(result -> {

                    });
                }
                return false;
            }

            boolean isSupportTF = mConfigPresenter.hasTFCard() != null && mConfigPresenter.hasTFCard();
            if (mConfigPresenter.isNewUser() && isSupportTF && mConfigPresenter.isAIPackageIsService()){
                return false;
            }
            String buttonText = getDisplayCloudButtonText();
            CloudAlertMessageDisplayConfig noCloudOrAiConfig = CloudTransferCache.getInstance().getNoStorageDisplayConfig(mConfigPresenter.getSelectDevice().getUID());
            CloudAlertMessageDisplayConfig newUserImageConfig = CloudTransferCache.getInstance().getNewUserImageDisplayConfig(mConfigPresenter.getSelectDevice().getUID());
            if (!isSupportTF || mConfigPresenter.getSelectDevice().isNoTFCardDev()){
                if (noCloudOrAiConfig != null){
                    mBinding.cloudDisplayTip.tipTv.setText(noCloudOrAiConfig.getDisplayText());
                    mBinding.cloudDisplayTip.buttonTv.setText(buttonText);
                    if (!isCloseCloudTips && noCloudOrAiConfig.isShow()){
                        mBinding.cloudDisplayTip.getRoot().setVisibility(View.VISIBLE);
                        mConfigPresenter.uploadCloudDisplayTipsLog(false,false,buttonText);
                    }
                }
                return true;
            }else {
                //展示新用户信息流量可领取的卡片
                if ("image".equals(CloudTransferCache.getInstance().getNewUserTypeConfig(mConfigPresenter.getSelectDevice().getUID()))){
                    if (newUserImageConfig != null) {
                        mBinding.cloudDisplayTip.tipTv.setText(newUserImageConfig.getDisplayText());
                        mBinding.cloudDisplayTip.buttonTv.setText(buttonText);
                        if (!isCloseCloudTips && newUserImageConfig.isShow()){
                            mBinding.cloudDisplayTip.getRoot().setVisibility(View.VISIBLE);
                            mConfigPresenter.uploadCloudDisplayTipsLog(false,false,buttonText);
                        }
                    }
                    return true;
                }
                return false;
            }
        }
        return false;
    }

    /**
     * 上报搜索结果
     */
    private void upLoadSearchResultStatLog(AlertMessageDisplayConfigContact.UIState state, int resultCount) {

        // Logs the search result state, the query and the timing.
        mFetchEndTime = System.currentTimeMillis();
        JALog.i("AlertMessageDisplay", "upLoadSearchResultStatLog: " + mFetchStartTime + "  " + mFetchEndTime);

        //从开始搜索, 到返回结果的时间
        long load_time = mFetchEndTime - mFetchStartTime;
        NewAliStatLog aliStatLog = new NewAliStatLog(EventSourceDefine.MASSAGELISTSEARCHRESULT, "");
        aliStatLog.putStatItem("query", mSearchText);

        String result = "";
        switch (state) {
            case NONE:
                result = "成功检索到数据";
                break;
            case NO_RESULT:
                result = "未检索到数据";
                break;
            case UNKNOWN:
            case NETWORK_ERROR:
                result = "失败";
                break;
        }
        aliStatLog.putStatItem("Result", result);


        String msg = "";
        if (state == AlertMessageDisplayConfigContact.UIState.NONE
                || state == AlertMessageDisplayConfigContact.UIState.NO_RESULT) {
            msg = "";
        } else if (state == AlertMessageDisplayConfigContact.UIState.NETWORK_ERROR) {
            msg = "网络异常";
        } else {
            msg = "其他";
        }
        aliStatLog.putStatItem("msg", msg);
        aliStatLog.putStatItem("load_time", load_time + "ms");
        aliStatLog.putStatItem("result_count", resultCount);
        aliStatLog.putStatItem("SearchBoxLocation", "告警消息详情");
        aliStatLog.upload();

    }

    /**
     * 检索结果页面的条目点击
     */
    private void upLoadSearchResultClickStatLog(String result_msg) {

        // Logs a result tap with the query and a page number of 1.
        NewAliStatLog aliStatLog = new NewAliStatLog(EventSourceDefine.SEARCHRESULTCLICK, "LinearLayout");
        aliStatLog.putStatItem("query", mSearchText);
        aliStatLog.putStatItem("result_msg", result_msg);
        aliStatLog.putStatItem("page_num", 1);
        aliStatLog.putStatItem("SearchBoxLocation", "告警消息详情");

        aliStatLog.upload();
    }


    private void upLoadMassageCardExposureStatLog(boolean isCalendar,String cardType){
        // Logs a card exposure; isCalendar picks which of the two preaction labels is sent.
        NewAliStatLog aliStatLog = new NewAliStatLog(EventSourceDefine.MASSAGECARDEXPOSURE, "ConstraintLayout");

        aliStatLog.putStatItem("preaction", isCalendar ? "点击日期筛选" : "点击AI类型消息筛选");
        aliStatLog.putStatItem("card_type", getCardType(cardType));
        aliStatLog.putStatItem("page", "告警消息详情");

        aliStatLog.upload();
    }

    private void upLoadMassageCardClickStatLog(String cardType){
        NewAliStatLog aliStatLog = new NewAliStatLog(EventSourceDefine.MASSAGECARDCLICK, "");

        aliStatLog.putStatItem("card_type", getCardType(cardType));
        aliStatLog.putStatItem("page", "告警消息详情");

        aliStatLog.upload();
    }

    private String getCardType(String cardType) {
        // Maps each key to a fixed label; any other key, including "date", gets the combo card
        // label.
        switch (cardType) {
            case "human":
                return "精准人形";
            case "vehicle":
                return "车辆";
            case "pet":
                return "宠物";
            case "package":
                return "包裹";
            default:
                return "人/车/宠/包裹组合卡片";

        }
    }

    private void uploadFreeAIComboCardLog(boolean click) {
        // Logs the free-AI combo card, as a click or a show depending on click.
        NewAliStatLog freeAICardLog = new NewAliStatLog(click ? EventSourceDefine.MSG_CLICK_FREEAITEXT : EventSourceDefine.MSG_SHOW_FREEAITEXT, "", "appUseAi");
        freeAICardLog.putStatItem("page", "告警消息详情");
        freeAICardLog.putStatItem("card_type", getCardType("date"));
        if (mConfigPresenter.getSelectDevice() != null){
            freeAICardLog.putStatMap(ReportSLSDeviceParamUtils.genDeviceParamMap(mConfigPresenter.getSelectDevice()));
        }
        freeAICardLog.upload();
    }

    private void uploadFreeAISearchLog(boolean click) {
        // Logs the free-AI search box, as a click or a show depending on click.
        NewAliStatLog freeAICardLog = new NewAliStatLog(click ? EventSourceDefine.MSG_CLICK_SEARCH_FREEAI : EventSourceDefine.MSG_SHOW_SEARCH_FREEAI, "", "appUseAi");
        freeAICardLog.putStatItem("page", "告警消息详情");
        if (mConfigPresenter.getSelectDevice() != null){
            freeAICardLog.putStatMap(ReportSLSDeviceParamUtils.genDeviceParamMap(mConfigPresenter.getSelectDevice()));
        }
        freeAICardLog.upload();
    }

    private void uploadFreeAICardLog(String filterName, boolean click) {
        // Logs a free-AI single card for a type, as a click or a show depending on click.
        NewAliStatLog freeAICardLog = new NewAliStatLog(click ? EventSourceDefine.MSGCARD_CLICK_FREEAITEXT : EventSourceDefine.MSGCARD_SHOW_FREEAITEXT, "", "appUseAi");
        freeAICardLog.putStatItem("page", "告警消息详情");
        freeAICardLog.putStatItem("card_type", getCardType(filterName));
        if (mConfigPresenter.getSelectDevice() != null){
            freeAICardLog.putStatMap(ReportSLSDeviceParamUtils.genDeviceParamMap(mConfigPresenter.getSelectDevice()));
        }
        freeAICardLog.upload();
    }

    private void upLoadClickAIComBoView() {
        // Sends the free-AI combo log when a free AI package exists, and the regular card click
        // log otherwise.
        if (mConfigPresenter.existFreeAIPackage()) {
            uploadFreeAIComboCardLog(true);
        } else {
            upLoadMassageCardClickStatLog("date");
        }
    }

    private void upLoadAIComBoViewExpose() {
        if (mConfigPresenter.existFreeAIPackage()) {
            uploadFreeAIComboCardLog(false);
        } else {
            upLoadMassageCardExposureStatLog(true, "date");
        }
    }

    private void upLoadClickAISingleCard(FilterTypeInfo filterTypeInfo) {
        if (mConfigPresenter.existFreeAIPackage()) {
            uploadFreeAICardLog(filterTypeInfo.getKey(), true);
        } else {
            upLoadMassageCardClickStatLog(filterTypeInfo.getKey());
        }
    }

    private void upLoadAISingleCardExpose(FilterTypeInfo filterTypeInfo) {
        if (mConfigPresenter.existFreeAIPackage()) {
            uploadFreeAICardLog(filterTypeInfo.getKey(), false);
        } else {
            upLoadMassageCardExposureStatLog(false, filterTypeInfo.getKey());
        }
    }

    private void uploadSearchClickLog() {
        // Sends the free-AI search log when a free AI package exists, and the regular search click
        // log with isVip false otherwise.
        if (mConfigPresenter.existFreeAIPackage()) {
            uploadFreeAISearchLog(true);
        } else {
            upLoadAISearchClickNewAliStatLog(false);
        }
    }
}
