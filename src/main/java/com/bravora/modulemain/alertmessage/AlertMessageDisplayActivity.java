package com.bravora.modulemain.alertmessage;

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

public class AlertMessageDisplayActivity extends BaseAlertMessageDisplayActivity<ActivityAlertMessageDisplayBinding> implements X35MessageItemAdapter.OnItemClickListener, Observer, X35AlertThumbGalleryContact.IActionView, AISearchMessageAdapter.OnItemClickListener {
    private static final String THUMB_GALLERY_FRAGMENT_TAG = "thumb_gallery";
    private static final String PLAY_THUMB_GALLERY_FRAGMENT_TAG = "play_thumb_gallery";

    private static final String TAG = "AlertMessageDisplay";
    /**
     * A set, so clicking the same message id twice counts once.
     */
    private HashSet<Long> mClickFireDetectMessageCountSet = new HashSet<>();
    private static final int MAX_CLICK_FIRE_DETECT_MESSAGE_COUNT = 3;
    public static final int MAX_CLICK_AI_MESSAGE_COUNT = 7;

    private static final int REMIND_CLOUD_ACTION_TIPS = 188;

    private boolean mShouldCheckCloudActionTips = true;

    private boolean shouldRefreshCloudInfo = false;
    private BroadcastReceiver mNewsReceiver;

    private long mStartRecordTime;

    private Handler mHandler;
    private static final int OBTAIN_PLAY_REC_SNAPSHOT = 225;
    public static final int MSG_OF_DELAYED_REQUEST_FILTER_DATE = 187;
    /**
     * 5 * 1000 = 5000 ms.
     */
    private static final int NEW_MESSAGE_DELAY = 5 * 1000;
    private static final int NEW_MESSAGE_DELAY_WHAT = 170;
    private X35MessageItemAdapter mAdapter;
    private AISearchMessageAdapter mAISearchMessageAdapter;

    private AlertMessageStickHeaderDecoration alertMessageDecoration;
    private X35DeviceNoFlowTipsDialog deviceNoFlowTipsDialog;
    private AlertFakeMessageManager messageManager;
    private boolean mFakeMessageIsShow;
    protected SimpleDateFormat mDateFormat;

    protected AlertMessageInfo mComingMessageInfo;
    private FireDetectAccuracyFeedbackDialog mFireDetectAccuracyFeedbackDialog;

    private AIMessageIdentifyAccuracyFeedbackDialog messageIdentifyAccuracyFeedbackDialog;

    private CloudFloatButtonPopupWindow mRenewCloudTipsFloatButton;

    private CloudFloatButtonPopupWindow mBuyCloudTipsFloatButton;

    public static final int HIDE_NO_VIDEO_TIP = 204;

    private BuyCloudBannerPopupWindow mBuyCloudTipsPopupWindow;
    private RenewCloudBannerPopupWindow mRenewCloudTipsPopupWindow;

    private boolean playThumbFragmentShow;
    private boolean thumbFragmentShow;

    private List<Integer> mSelectChannels = new ArrayList<>();
    /**
     * Holds one of the FILTER_* values below; FILTER_DEFAULT (-1) means no filter is picked.
     */
    private int filterType = FILTER_DEFAULT;
    public static final int FILTER_DEFAULT = -1;
    public static final int FILTER_TIME = 0;
    public static final int FILTER_TYPE = 1;
    public static final int FILTER_CHANNEL = 2;

    private LinearLayoutManager mLinearLayoutManager;

    private AlertMessageListLandPopupWindow alertMessageListLandPopupWindow;

    private HashSet<Long> mClickAIMessageCountSet = new HashSet<>();

    private boolean isSearchBarAnimating = false;

    private AlertMessageFilterDialog alertMessageFilterDialog;
    private AlertMessageFilterTimePopupWindow alertMessageFilterTimePopupWindow;
    private String dateStr;
    private boolean isCloseCloudTips;
    private NewAliStatLog mAITypeMessageFilterClickLog;
    private NewAliStatLog mAiAccuracyFeedbackLog;
    private AlertMessageFilterTimeMultiPopupWindow mAlertMessageFilterTimeMultiPopupWindow;
    private NewAliStatLog mClickQuestionsLog;
    private boolean mComeFromBinocularMessageCentre;
    private int mEndTime;
    private long mFetchEndTime;
    private long mFetchStartTime;
    private AlertMessageFilterDevicePopupWindow mFilterDevicePopupWindow;
    private AlertMessageFilterTypeAdapter mFilterTypeAdapter;
    private int mPageTime;
    private int mSearchEndTime;
    private List<AlertSimpleInfo> mSearchResultList;
    private int mSearchStartTime;
    private String mSearchText;
    private Date mSelectedDate;
    private Set<String> mSelectedDates;
    private boolean mShowSelectChannelView;
    private int mStartTime;

    private void initContentEdt() {
        DeviceWrapper selectDevice = mConfigPresenter.getSelectDevice();
        if (selectDevice == null) {
            return;
        }
        // The support state is read for channel 0, while the AI Pro check below uses the selected
        // channel.
        AIPackageServiceStatus aiSimpleState = selectDevice.getAIHelper().getAISimpleState(0);
        if (aiSimpleState == null || aiSimpleState == AIPackageServiceStatus.NOT_SUPPORTED) {
            mBinding.searchContainerLl.setVisibility(View.GONE);
            mBinding.typeSearchFl.setVisibility(View.GONE);
            mAdapter.updateNeedFocus(false);

            // Stops the pending hint rotation when the device has no AI search.
            if (!isContentEdtRunning) {
                mBinding.contentEdt.removeCallbacks(contentEdtRunnable);
            }
            return;
        }
        mBinding.searchContainerLl.setVisibility(View.VISIBLE);
        // Without AI Pro, every tap on the search bar leads to the AI store
        if (!selectDevice.getAIHelper().isAIPro(mConfigPresenter.getSelectedChannel())) {
            mBinding.aiVipIv.setVisibility(View.VISIBLE);
            mBinding.contentEdt.setFocusable(false);
            mBinding.contentEdt.setFocusableInTouchMode(false);
            mBinding.searchContainerLl.setOnClickListener(v -> {
                navigateToAIStore(selectDevice);
            });
            // Returning true consumes every touch, so the non-focusable field never opens the
            // keyboard. Only ACTION_UP navigates, so one tap opens the store once.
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

            // Returning false lets the EditText still handle the touch, so it takes focus and
            // places the cursor as usual.
            mBinding.contentEdt.setOnTouchListener((view, motionEvent) -> {
                if (motionEvent.getAction() == MotionEvent.ACTION_UP) {
                    mAdapter.updateNeedFocus(false);
                    hideOrShowCloudRemindTips(false);
                    enterSearchMode();
                    upLoadAISearchClickNewAliStatLog(true);
                }
                return false;
            });
            mBinding.typeSearchFl.setOnClickListener(v -> {
                mBinding.typeSearchFl.setVisibility(View.GONE);
                showSoftInput();
                hideOrShowCloudRemindTips(false);
                upLoadAISearchClickNewAliStatLog(true);
                enterSearchMode();

            });
        }

        // The calendar starts dimmed and not clickable; the cancel handler puts it back in this
        // state.
        mBinding.calendarIv.setOnClickListener(this::showDatePicker);
        mBinding.calendarIv.setClickable(false);
        mBinding.calendarIv.setAlpha(0.6f);

        // Start the rotating search hints from the first one
        mContentEdtIndex = 0;
        mBinding.contentEdt.setHint(getString(mContentEdtTexts.get(mContentEdtIndex)));
        mBinding.contentEdt.setSelection(mBinding.contentEdt.getText().length());

        // removeCallbacks before post keeps a single rotation chain alive when this method runs
        // again.
        if (!isContentEdtRunning) {
            mBinding.contentEdt.removeCallbacks(contentEdtRunnable);
            mBinding.contentEdt.post(contentEdtRunnable);
        }
        mBinding.contentEdt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                mBinding.clearIv.setVisibility(s.length() > 0 ? View.VISIBLE : View.GONE);
                // Trim the input to the AI search length limit, if one is set
                if(AIServiceHelper.getInstance().getLimitText() > 0) {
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
        });

        mBinding.clearIv.setOnClickListener(v -> {
            mBinding.contentEdt.setText("");
        });

        // Hardware Enter is handled like the IME Done and Search actions. Any of them consumes the
        // event, even when both input and hint are empty and nothing is searched.
        mBinding.contentEdt.setOnEditorActionListener(((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_DONE || actionId == EditorInfo.IME_ACTION_SEARCH ||
                    (event != null && KeyEvent.KEYCODE_ENTER == event.getKeyCode())) {
                mBinding.clearIv.setVisibility(View.GONE);
                hideSoftInput();
                if (mBinding.errorLayout.getVisibility() != View.GONE) {
                    mBinding.errorLayout.setVisibility(View.GONE);
                }
                // Clears any time selection from an earlier search so it doesn't narrow the new
                // one.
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
                    // Start time of the request, stored for timing the fetch.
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
                    // Copies the hint into the field so the query being searched stays visible.
                    mBinding.contentEdt.setText(hint);
                    // Hidden again because the setText just above made onTextChanged show it.
                    mBinding.clearIv.setVisibility(View.GONE);
                    getAISearchResult(hint);
                }
                return true;
            }

            return false;
        }));


        // Undoes search mode: refresh and load-more come back, and the calendar returns to its
        // dimmed, disabled state.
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
            exitSearchMode();
            hideOrShowCloudRemindTips(true);
        });
    }

    /**
     * Both shown callers pass true. The two values come from escaped literals and are sent
     * unchanged.
     */
    private void upLoadAISearchClickNewAliStatLog(boolean isVip) {
        NewAliStatLog aiSearchClickNewAliStatLog = new NewAliStatLog(EventSourceDefine.MASSAGELISTSEARCHCLICK, "LinearLayoutCompat");
        aiSearchClickNewAliStatLog.putStatItem("PurchaseAdvancedAI", isVip ? "\u662f" : "\u5426");
        aiSearchClickNewAliStatLog.putStatItem("SearchBoxLocation", "\u544a\u8b66\u6d88\u606f\u8be6\u60c5");
        aiSearchClickNewAliStatLog.upload();
    }

    /**
     * The refer tag depends on whether a free AI package exists. Both branches open the same store
     * route with the device UID.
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

    private int mContentEdtIndex = 0;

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

    private boolean isContentEdtRunning = false;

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
                if (mBinding == null) {
                    return;
                }
                // Wraps around the list: with 10 hints, index 9 goes back to 0.
                mContentEdtIndex = (mContentEdtIndex + 1) % mContentEdtTexts.size();
                mBinding.contentEdt.animate()
                        .translationY(-mBinding.contentEdt.getHeight())
                        .alpha(0f)
                        .setDuration(300)
                        .withEndAction(() -> {
                            // The stop flag can be set during the 300 ms slide-out, so it is
                            // checked again before the hint is swapped.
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
                // Reschedules itself. Any extra post without a removeCallbacks first starts a
                // second chain, and the hints then change twice as often.
                mBinding.contentEdt.postDelayed(this, 5000);
            } finally {
                isContentEdtRunning = false;
            }
        }
    };

    /**
     * Only "net_work_change" broadcasts are handled. Any network other than "Gsm" re-checks the
     * IoT trial; "Gsm" clears hasSendOnTrialDecrement.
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
    private boolean isShowSearchMessageList = false;
    private int mOriginalSearchContainerBottomMargin = -1;

    @Override
    protected ActivityAlertMessageDisplayBinding bindView() {
        return ActivityAlertMessageDisplayBinding.inflate(getLayoutInflater());
    }
}
