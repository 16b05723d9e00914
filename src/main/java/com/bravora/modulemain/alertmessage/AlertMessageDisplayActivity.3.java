package com.bravora.modulemain.alertmessage;

import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.view.View;
import androidx.annotation.NonNull;
import androidx.core.text.TextUtilsCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import com.nordatra.base.utils.phone.StatusBarCompatUtil;
import com.nordatra.base.utils.view.DisplayUtil;
import com.dalvafen.http.pojo.message.AlertSimpleInfo;
import com.dalvafen.modulelist.helper.wrapper.WechatCallAPI;
import com.dalvafen.modulelist.manager.DeviceListManager;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.simple.SimpleMultiListener;
import com.bravora.commonutils.odm.ReferConstant;
import com.bravora.commonutils.router.RouterUtil;
import com.bravora.commonutils.utils.DateUtil;
import com.bravora.commonutils.utils.StatusBarUtils;
import com.bravora.modulemain.adapter.AISearchMessageAdapter;
import com.bravora.modulemain.adapter.AlertMessageFilterTypeAdapter;
import com.bravora.modulemain.adapter.X35MessageItemAdapter;
import com.bravora.modulemain.databinding.ActivityAlertMessageDisplayBinding;
import com.bravora.modulemain.decoration.AlertMessageStickHeaderDecoration;
import com.bravora.modulemain.dialog.AlertMessageFilterTimeMultiPopupWindow;
import com.bravora.modulemain.dialog.TimezoneTipPopupWindow;
import com.bravora.modulemain.mvpdisplay.contact.X35AlertThumbGalleryContact;
import com.bravora.modulemain.pojo.FilterTypeInfo;
import com.bravora.modulesrc.SrcStringManager;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Observer;
import java.util.Set;

public class AlertMessageDisplayActivity extends BaseAlertMessageDisplayActivity<ActivityAlertMessageDisplayBinding>
        implements X35MessageItemAdapter.OnItemClickListener, Observer, X35AlertThumbGalleryContact.IActionView, AISearchMessageAdapter.OnItemClickListener {

    private boolean mShowSelectChannelView;
    private List<Integer> mSelectChannels = new ArrayList<>();//选中的通道
    private boolean isCloseCloudTips;

    private LinearLayoutManager mLinearLayoutManager;
    private AISearchMessageAdapter mAISearchMessageAdapter;
    private AlertMessageStickHeaderDecoration alertMessageDecoration;
    private AlertMessageFilterTimeMultiPopupWindow mAlertMessageFilterTimeMultiPopupWindow;
    private AlertMessageFilterTypeAdapter mFilterTypeAdapter;
    private Date mSelectedDate;
    private Set<String> mSelectedDates;
    private int mStartTime;
    private int mEndTime;
    private int filterType = -1;
    private List<AlertSimpleInfo> mSearchResultList;

    /**
     * Builds the message-type list for the request. Null means no type filter: nothing is
     * selected, or only "all" is. Each selected key is added first and may then pull in related
     * keys. Duplicates are not removed, so selecting both one_key_call and doorbell_call on a
     * doorbell device adds doorbell_no_answer twice.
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
                // An "hd" selection also asks for "fd" messages.
                if ("hd".equals(key)) {
                    tmpList.add("fd");
                } else if ("one_key_call".equals(key)) {
                    // Video-call devices drop the plain one_key_call key and use only the
                    // video_call variants. Other devices keep one_key_call and add the call_*
                    // outcomes.
                    if (mConfigPresenter.getSelectDevice().isVideoCallDev()) {
                        // A String argument binds to List.remove(Object), so this removes the key
                        // just added, not an index.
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
                    // fire_detect is never sent itself; it is replaced by its two alarm kinds.
                    tmpList.remove("fire_detect");
                    tmpList.add("flame_alarm");
                    tmpList.add("fire_point_alarm");
                } else if ("human".equals(key)) {
                    // Extra human types are added only for doorbell devices, each gated by its own
                    // service state.
                    if (mConfigPresenter.getSelectDevice().isDoorBellDevice()) {//门铃如果购买了并且正在服务中才显示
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
     * The bar colour and the dark-theme flag are chosen together from the camouflage style, so
     * they always flip as a pair.
     */
    @Override
    protected void initStatusBar() {
        StatusBarCompatUtil.setStatusBarFullTransparent(this);
        boolean isCamouflage = mConfigPresenter.getSelectDevice().isShowCamouflageStyleDevice();
        StatusBarCompatUtil.setStatusBarColor(this, isCamouflage ? Color.BLACK : Color.WHITE);
        StatusBarUtils.setStatusBarDarkTheme(this, !isCamouflage);

    }

    @Override
    protected void initView() {
        super.initView();
        // Every step below dereferences the selected device, so without one the view stays at what
        // super.initView() set up.
        if (mConfigPresenter.getSelectDevice() == null) {
            return;
        }

        // In right-to-left locales the directional icons are mirrored.
        if (TextUtilsCompat.getLayoutDirectionFromLocale(Locale.getDefault()) == View.LAYOUT_DIRECTION_RTL) {
            mBinding.titleBackIv.setRotationY(180);
            mBinding.titleBackLandIv.setRotationY(180);
            mBinding.smallScreenHideIv.setRotationY(180);
            mBinding.smallScreenShowIv.setRotationY(180);
        }
        initAdapter();
        alertMessageDecoration = new AlertMessageStickHeaderDecoration(AlertMessageDisplayActivity.this);
        mBinding.msgRecyclerview.addItemDecoration(alertMessageDecoration);
        // The sticky header reports the date of the rows in view. An unchanged label is ignored,
        // so mSelectedDate only moves when the shown day changes.
        alertMessageDecoration.setOnDateChangeListener((dateString, selectDate, dateLabel) -> {
            if (dateString.equals(mBinding.msgDateTv.getText().toString())) {
                return;
            }

            mBinding.msgDateTv.setText(dateString);
            mSelectedDate = selectDate;
        });
        // With a single device, switching is hidden. The title click handler checks this
        // visibility and does nothing while it is GONE.
        mBinding.titleChangeDeviceIv.setVisibility(DeviceListManager.getDefault().getListSize() == 1 ? View.GONE : View.VISIBLE);

        //单通道不显示通道切换
        mBinding.alertMessageSelectChannelTv.setText(SrcStringManager.SRC_message_All_channels);
        // The channel selector is shown only when the device has more than one channel.
        mShowSelectChannelView = mConfigPresenter.getSelectDevice().getInfo().getChannel_count() > 1;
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
        // The time-point filter is cleared, then the current start and end range is applied again.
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

        // 6dp is converted to pixels once. The first chip gets no left offset, so spacing appears
        // only between chips.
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

        // Day 0 is today, so "next" is dimmed. The oldest reachable day is maxCheckDay - 1 days
        // back; with maxCheckDay 7 that is 6 days ago, and "previous" is dimmed. mSelectedDate
        // must be non-null here.
        if (DateUtil.getDateBetweenToDay(mSelectedDate) == 0) {
            mBinding.msgDateTv.setText(getString(SrcStringManager.SRC_MJRefreshHeaderDateTodayText));
            mBinding.nextIv.setAlpha(0.5f);
        } else {
            if (DateUtil.getDateBetweenToDay(mSelectedDate) == mConfigPresenter.getMaxCheckDay() - 1) {
                mBinding.previousIv.setAlpha(0.5f);
            }
            // longToMdDate takes seconds, so milliseconds are divided by 1000.
            mBinding.msgDateTv.setText(DateUtil.longToMdDate(mSelectedDate.getTime() / 1000));
        }

        configView();
        // A type list passed in the intent preselects the filter, and filterType is set to 1 to
        // record it.
        ArrayList<FilterTypeInfo> filterTypeInfo = (ArrayList<FilterTypeInfo>) getIntent().getSerializableExtra("FilterTypeInfo");
        if (filterTypeInfo != null) {
            mFilterTypeAdapter.updateSelectList(filterTypeInfo);
            filterType = 1;
        }

        //半透明背景
        Drawable drawable = mBinding.newsTv.getBackground();
        if (drawable != null) {
            // 255 * 0.5 = 127.5, which rounds to 128 (about half opacity).
            drawable.setAlpha(Math.round(255 * 0.5f));
            mBinding.newsTv.setBackground(drawable);
        }

        // A pull-to-refresh clears the no-more-data state and hides the news hint. It resets the
        // time range only when no filter is active, so a filtered range survives a refresh.
        mBinding.msgSwipeRefresh.setOnMultiListener(new SimpleMultiListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                super.onRefresh(refreshLayout);
                mBinding.msgSwipeRefresh.resetNoMoreData();
                mBinding.newsTv.setVisibility(View.GONE);
                if (!isFilterMessage()) {
                    resetTime();
                }
                if (requestTimeAllow(mStartTime)) {
                    requestAlertMessageList(false);
                } else {
                    // When the time is not allowed, the refresh or load-more is still finished so
                    // the indicator stops.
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

        WechatCallAPI wechatCall = mConfigPresenter.getSelectDevice().getWechatCall();
        // The store entrance is shown only for devices not received by share that have a call API
        // with the entrance enabled. Channel 0 must also be neither unsupported nor already in
        // service.
        if (!mConfigPresenter.getSelectDevice().isFromShare() && wechatCall != null && wechatCall.getDevAlarmStoreEntrance(this, mConfigPresenter.getSelectDevice().getUID())
                && wechatCall.getWechatCallSimpleState(0) != WechatCallAPI.WechatCallServiceStatus.NOT_SUPPORTED
                && wechatCall.getWechatCallSimpleState(0) != WechatCallAPI.WechatCallServiceStatus.IN_SERVICE) {
            //展示微信通话商店入口
            mBinding.callEntranceIv.setVisibility(View.VISIBLE);
            // The exposure log is sent once, when the entrance becomes visible.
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
        // While the cloud tip is visible it consumes touches, so views underneath get none.
        mBinding.cloudDisplayTip.getRoot().setOnTouchListener((v, event) -> mBinding.cloudDisplayTip.getRoot().getVisibility() == View.VISIBLE);
        mBinding.cloudDisplayTip.closeIv.setOnClickListener(view -> {
            mBinding.cloudDisplayTip.getRoot().setVisibility(View.GONE);
            // Records that the user closed the tip.
            isCloseCloudTips = true;
            mConfigPresenter.uploadCloudDisplayTipsLog(true, true, null);
        });

        mBinding.cloudDisplayTip.displayFloatGotoBuyLl.setOnClickListener(this::clickCloudDisplayTip);
        initAIBuyCardText();
    }

    /**
     * The popup is created once and later only gets the current result list. An empty or null date
     * selection is ignored, so the previous dates stay in force.
     */
    private void showDatePicker(View view) {
        if (mAlertMessageFilterTimeMultiPopupWindow == null) {
            mAlertMessageFilterTimeMultiPopupWindow = new AlertMessageFilterTimeMultiPopupWindow(this, mSearchResultList);
            mAlertMessageFilterTimeMultiPopupWindow.setCamouflageStyle(mConfigPresenter.getSelectDevice().isShowCamouflageStyleDevice());
            mAlertMessageFilterTimeMultiPopupWindow.setOnAlertMessageTimeSelectListener(new AlertMessageFilterTimeMultiPopupWindow.OnAlertMessageTimeListener() {
                @Override
                public void onDateSelect(List<String> selectedDates) {
                    if (selectedDates != null && !selectedDates.isEmpty()) {
                        // Copied into a set for contains() lookups in applyFilters.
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
     * Null or empty input gives a new empty list. An empty date or channel selection means no
     * restriction on that field. Play status is reset to 0 on every message, including those
     * filtered out, so the input items are changed.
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
     * Expects a non-null list. An empty list shows the no-result view. Otherwise the list is made
     * visible, the error layout is hidden, and the first item is selected automatically.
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
}
