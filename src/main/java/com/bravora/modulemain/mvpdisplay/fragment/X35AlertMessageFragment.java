/*
 * Shows alert messages in a scrolling list under a strip of day tabs; each tab carries its
 * yyyy-MM-dd date as a tag, and the selected tab sets the day that is queried. Day taps,
 * pull-to-refresh, load-more, filter confirmation and the adapter's day-change callbacks request
 * data through loadMessagesAt. That method turns the selected tag plus a day offset into a start
 * and end second and asks the presenter to query a slice of device ids, usually five at a time.
 * The presenter answers through the AlertMessageView callbacks, chiefly onMessagesLoaded, which
 * replaces or appends adapter data, adds marker rows and caches day-mode pages. Paging state lives
 * in shared fields (loadedCount, isLoadingMore, dayOffset, lastMessageTime, footAdded), and
 * setArguments doubles as a command entry point for the filter, mark-all-read and the ignore
 * countdown banner.
 */
package com.bravora.modulemain.mvpdisplay.fragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Message;
import android.text.InputType;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.LinkMovementMethod;
import android.text.method.PasswordTransformationMethod;
import android.text.style.ClickableSpan;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.blankj.utilcode.util.ConvertUtils;
import com.dalvafen.bussiness.helper.ProcessDetectHelper;
import com.dalvafen.device.dialog.PasswordDialog;
import com.dalvafen.http.log.ans.MessageCenterListCntLogger;
import com.dalvafen.http.pojo.message.AlertMessageInfo;
import com.dalvafen.http.pojo.message.AlertMessageList;
import com.dalvafen.modulelist.manager.DeviceManager;
import com.dalvafen.modulelist.pojo.wrapper.DeviceWrapper;
import com.dalvafen.modulelogin.ad.ADManager;
import com.dalvafen.modulelogin.util.render.RenderHelper;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.simple.SimpleMultiListener;
import com.bravora.commonutils.cache.CacheHelper;
import com.bravora.commonutils.dialog.CommonDialog;
import com.bravora.commonutils.dialog.WaitDialog;
import com.bravora.commonutils.mvpbase.BaseMVPFragment;
import com.bravora.commonutils.mvvmbase.MessageBus;
import com.bravora.commonutils.odm.JAODMManager;
import com.bravora.commonutils.odm.ReferConstant;
import com.bravora.commonutils.router.RouterHelper;
import com.bravora.commonutils.utils.AppSettingsUtil;
import com.bravora.commonutils.utils.DateUtil;
import com.bravora.commonutils.utils.PasswordUtils;
import com.bravora.commonutils.weight.ToastHelper;
import com.bravora.modulemain.R;
import com.bravora.modulemain.adapter.FilterTypeAdapter;
import com.bravora.modulemain.adapter.X35AlertMessageAdapter;
import com.bravora.modulemain.alertmessage.AlertMessageCache;
import com.bravora.modulemain.databinding.MainFragmentX35AlertMessageBinding;
import com.bravora.modulemain.dialog.X35MessageFilterDialog;
import com.bravora.modulemain.helper.RecyclerPageHelper;
import com.bravora.modulemain.helper.log.AlertLogReporter;
import com.bravora.modulemain.helper.log.LogReporter;
import com.bravora.modulemain.mvpdisplay.contact.AlertMessagePresenter;
import com.bravora.modulemain.mvpdisplay.contact.AlertMessageView;
import com.bravora.modulemain.mvpdisplay.presenter.AlertMessagePresenterImpl;
import com.bravora.modulemain.pojo.FilterTypeInfo;
import com.bravora.modulesrc.AppStrings;

import java.text.ParsePosition;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * The fragment is both the view for the presenter and the owner of every dialog it opens. Most
 * dialogs are created lazily once and then reused; showDeviceTip is the exception and builds a
 * fresh dialog on each call.
 */
public class X35AlertMessageFragment extends BaseMVPFragment<MainFragmentX35AlertMessageBinding> implements AlertMessageView {
    /**
     * Created with the fragment and handed to the base class in initPresenter, so it exists before
     * any view callback can arrive.
     */
    private final AlertMessagePresenter presenter = new AlertMessagePresenterImpl();
    private X35MessageFilterDialog filterDialog;
    private X35AlertMessageAdapter messageAdapter;
    private RecyclerPageHelper pageHelper;
    private CountDownTimer countDownTimer;
    private PasswordDialog passwordDialog;
    /**
     * True while the latest request was a load-more. onMessagesLoaded uses it to append rather
     * than replace, and to treat an empty batch as "try the next devices" instead of showing the
     * empty state.
     */
    private boolean isLoadingMore;
    /**
     * Number of ids from presenter.getDeviceIds() already requested; the next slice starts here.
     * For example, with 12 ids and loadedCount 5, the next slice is 5 to 10. updateUnreadCount and
     * appendFootItem also read it.
     */
    private int loadedCount;
    private CommonDialog commonDialog;
    private FilterTypeAdapter filterAdapter;
    private LogReporter logReporter;
    private ProcessDetectHelper.ProcessDetectListener processDetectListener;
    private BroadcastReceiver messageReceiver;
    /**
     * Makes onResume query the day unread badges once, even when the date has not changed.
     */
    private boolean firstResume = true;
    private WaitDialog waitDialog;
    private View.OnClickListener dayClickListener;

    private SimpleDateFormat dateFormat;
    /**
     * When true, the next reloadMessages skips its reset of refresh state and paging counters;
     * that call clears it again.
     */
    private boolean forceRefresh;
    boolean isAsmtStyle;

    /**
     * Paging cursor, in seconds, for single-device day mode. It is the time of the last entry of a
     * full page of 20, and the next load-more queries from it. Zero means start from the end of
     * the day.
     */
    private int lastMessageTime = 0;
    /**
     * Day offset, relative to the selected tab, that the next day-mode load-more queries. It drops
     * by one each time a day runs out of messages.
     */
    private int dayOffset = 0;
    private Handler uiHandler;

    /**
     * Guards reportListCount so the count logs are built from the first result only; nothing in
     * this class sets it back to false.
     */
    private boolean hasReportedCount;
    /**
     * Running unread total that updateUnreadCount posts on the "alert_message" bus. Refresh,
     * reload and filter changes reset it to zero.
     */
    private int unreadCount;
    private MessageCenterListCntLogger messageCntLogger;
    private RenderHelper renderHelper;
    private CommonDialog ignoreDialog;
    private final CacheHelper cacheHelper = CacheHelper.getInstance();
    /**
     * Set when the user closes the notification banner, so onResume stops checking whether to hide
     * it.
     */
    private boolean tipClosed;
    /**
     * Ensures at most one foot marker row is added until the next refresh, reload or filter change
     * clears the flag.
     */
    private boolean footAdded;
    /**
     * Date tag of today's tab, captured by refreshWeekDays only. Day taps do not change it, so
     * comparing it with getSelectedDateTag() answers whether today's tab is selected.
     */
    private String selectedDate;

    /**
     * Size of the full device id list, updated only in onRefresh. appendFootItem compares it with
     * loadedCount to tell whether every device has been requested.
     */
    private int totalCount;

    /**
     * The order matters. initState creates the adapters before setupViews attaches them, and
     * bindListeners creates dayClickListener before refreshWeekDays assigns it to the tabs;
     * swapping the last two would leave every tab with a null listener.
     */
    @Override
    protected void initAll() {
        initState();
        setupViews();
        bindListeners();
        refreshWeekDays();
    }

    @Override
    protected void initPresenter() {
        attachPresenter(presenter);
    }

    @Override
    protected MainFragmentX35AlertMessageBinding inflateBinding(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The given inflater is ignored in favour of getLayoutInflater(), and the binding is never
        // attached to the parent here.
        return MainFragmentX35AlertMessageBinding.inflate(getLayoutInflater(), parent, false);
    }

    private void initState() {
        // Tab tags are written and parsed with this one format, so they compare as plain strings.
        // Locale.US keeps the digits ASCII; parsing uses the device's default time zone.
        dateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
        messageAdapter = new X35AlertMessageAdapter();
        filterAdapter = new FilterTypeAdapter();
        isAsmtStyle = JAODMManager.mJAODMManager.getJaMe().isASMTStyle();
        processDetectListener = ProcessDetectHelper.getDetectListener();
        // Bound to the looper of the thread running initState. It handles only message code 170,
        // which the broadcast receiver posts with a 5000 ms delay to hide the new-message banner
        // again.
        uiHandler = new Handler() {
            @Override
            public void handleMessage(@NonNull Message msg) {
                super.handleMessage(msg);
                if (170 == msg.what) {
                    if (View.GONE != binding.messageTitle.getVisibility()) {
                        binding.messageTitle.setVisibility(View.GONE);
                    }
                }
            }
        };
        renderHelper = new RenderHelper(2, requireActivity());
    }

    /**
     * Tab i is labelled with the date now minus (6 - i) days, so with seven tabs the last one is
     * today. For example, tab 4 gets the date two days back, and tab 6 gets offset zero.
     */
    private void refreshWeekDays() {
        int[] weeks = new int[]{AppStrings.weekSunday, AppStrings.weekMonday, AppStrings.weekTuesday, AppStrings.weekWednesday, AppStrings.weekThursday, AppStrings.weekFriday, AppStrings.weekSaturday, AppStrings.today};
        Calendar calendar = Calendar.getInstance();
        long now = new Date().getTime();
        for (int i = 0; i < binding.dateWeekLayout.dayContainer.getChildCount(); i++) {
            View child = binding.dateWeekLayout.dayContainer.getChildAt(i);
            // The 1000L factor widens the product to long before it is subtracted. (6 - i) * 86400
            // fits in an int, but the millisecond value would not for larger gaps.
            calendar.setTimeInMillis(now - (6 - i) * 24 * 60 * 60 * 1000L);
            int day = calendar.get(Calendar.DAY_OF_MONTH);
            int week = calendar.get(Calendar.DAY_OF_WEEK);
            String date = dateFormat.format(calendar.getTimeInMillis());
            child.setTag(date);
            child.setOnClickListener(dayClickListener);

            TextView weekText = child.findViewById(R.id.tv_week);

            // DAY_OF_WEEK runs from 1 (Sunday) to 7 (Saturday), so week - 1 indexes the first
            // seven labels. Index 7 holds the "today" label used below.
            weekText.setText(weeks[week - 1]);
            // The time equals now only when the subtracted offset is zero, which is the tab for
            // index 6.
            if (calendar.getTimeInMillis() == now) {
                weekText.setText(weeks[7]);
            }

            TextView dayText = child.findViewById(R.id.tv_day);
            // Zero-pads the day of month, so 5 becomes "05" and 12 stays "12".
            dayText.setText((day < 10 ? "0" : "") + day);
            if (calendar.getTimeInMillis() == now) {
                dayText.setBackgroundResource(R.drawable.bg_day_selected);
                dayText.setTextColor(getResources().getColor(R.color.highlight_text));
                // Only today's tab records selectedDate and starts selected. Every other tab is
                // reset to the normal style, so calling this again after midnight moves the
                // selection back to the new today.
                selectedDate = date;
                child.setSelected(true);
            } else {
                dayText.setBackground(null);
                dayText.setTextColor(getResources().getColor(R.color.normal_text));
                child.setSelected(false);
            }
        }
    }

    private void bindListeners() {
        dayClickListener = this::onDayClick;
        if (messageAdapter != null) {
            messageAdapter.setOnMessageClickListener(new X35AlertMessageAdapter.OnMessageClickListener() {
                @Override
                public void onItemClick(@NonNull AlertMessageList messageList, int position) {
                    // Messages are handled by their special type: type 4 shows a toast, type 5
                    // opens the cloud store for the device of the first entry, and type 3 does
                    // nothing. Any other type opens the display screen for entry 0.
                    if (messageList.getSpecialMessageType() == 4) {
                        showToast(getContext().getString(AppStrings.specialMessageTip), false, Gravity.CENTER);
                    } else if (messageList.getSpecialMessageType() == 5) {
                        Bundle bundle = new Bundle();
                        // Type 5 rows need at least one entry, because get(0) is read without a
                        // size check.
                        bundle.putString("uid_key", messageList.getList().get(0).getEseeid());
                        bundle.putInt("channel", 0);
                        bundle.putInt("from", 10);
                        RouterHelper.build("/ModuleMain/CloudStoreActivity03")
                                .with(bundle).navigation();
                    } else if (messageList.getSpecialMessageType() == 3) {

                    } else {
                        // A null bundle from the presenter means neither navigation nor
                        // read-marking happens for this tap.
                        Bundle bundle = presenter.buildDisplayBundle(messageList, 0);
                        if (bundle != null) {
                            RouterHelper.build("/ModuleMain/AlertMessageDisplayActivity")
                                    .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK)
                                    .with(bundle)
                                    .navigation(requireContext());

                            // The unread count is captured before marking read. The callback can
                            // then subtract the count as it was at tap time, even if the list
                            // object changes. For example, 3 unread lowers the posted total by 3
                            // once the read succeeds.
                            int unRead = messageList.getUnread_count();
                            presenter.markMessageRead(messageList, 0,
                                    (read, list) -> {
                                        if (read) {
                                            if (messageAdapter != null) {
                                                messageAdapter.notifyItemChanged(position);
                                            }
                                            if (unRead > 0) {
                                                updateUnreadCount(-unRead);
                                            }
                                        }
                                    }
                            );
                        }
                    }
                }

                @Override
                public void onMessageLongClick(@NonNull AlertMessageList messageList, int position, int msgIndex) {
                }

                @Override
                public void onMessageClick(@NonNull AlertMessageList messageList, int position, int msgIndex) {
                    if (messageList.getSpecialMessageType() == 4) {
                        showToast(getContext().getString(AppStrings.specialMessageTip), false, Gravity.CENTER);
                    } else if (messageList.getSpecialMessageType() == 5) {
                        Bundle bundle = new Bundle();
                        bundle.putString("uid_key", messageList.getList().get(0).getEseeid());
                        bundle.putInt("channel", 0);
                        bundle.putInt("from", 10);
                        RouterHelper.build("/ModuleMain/CloudStoreActivity03")
                                .with(bundle).navigation();
                    } else if (messageList.getSpecialMessageType() == 3) {

                    } else {
                        Bundle bundle = presenter.buildDisplayBundle(messageList, msgIndex);
                        if (bundle != null) {
                            // When checkDevicePassword returns true, a set-password prompt is
                            // showing; the method returns before navigating or marking the entry
                            // read.
                            if (isAsmtStyle && messageList.getList() != null) {
                                String uid = messageList.getList().get(msgIndex).getEseeid();
                                DeviceWrapper device = DeviceManager.getInstance().findDevice(uid);
                                if (device != null) {
                                    if (checkDevicePassword(device)) {
                                        return;
                                    }
                                }
                            }
                            bundle.putSerializable("AlertMessageList", messageList);
                            RouterHelper.build("/ModuleMain/AlertMessageDisplayActivity")
                                    .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK)
                                    .with(bundle)
                                    .navigation(requireContext());

                            int unRead = messageList.getUnread_count();
                            presenter.markMessageRead(messageList, msgIndex,
                                    (read, list) -> {
                                        if (read) {
                                            if (messageAdapter != null) {
                                                messageAdapter.notifyItemChanged(position);
                                            }
                                            if (unRead > 0) {
                                                updateUnreadCount(-unRead);
                                            }
                                        }
                                    }
                            );
                        }
                    }
                }
            });

            messageAdapter.setOnDayChangeListener(new X35AlertMessageAdapter.OnDayChangeListener() {
                // reloadMessages runs while the old tab is still selected, so its offset of -1
                // queries the day before that tab. selectDayByOffset then moves the selection to
                // match. Swapping the two calls would apply the offset twice. If the move is
                // refused (target below index 4), the query still runs.
                @Override
                public void onPreviousDay() {
                    reloadMessages(-1);
                    selectDayByOffset(-1);
                }

                @Override
                public void onNextDay() {
                    reloadMessages(1);
                    selectDayByOffset(1);
                }
            });
            messageAdapter.setOnLoadMoreListener(new X35AlertMessageAdapter.OnLoadMoreListener() {
                @Override
                public void load() {
                    loadMoreMessages();
                }
            });
        }
        if (binding != null) {
            // Page snapping on the message list reports which item is in view, and notifyPage uses
            // that item to keep the day tab in step with the messages shown.
            pageHelper = new RecyclerPageHelper();
            pageHelper.attach(binding.messageRecycler);
            pageHelper.setOnPageScrollListener(new RecyclerPageHelper.OnPageScrollListener() {
                @Override
                public void onScrolled(int firstVisible, int lastVisible, int dx, int dy, int position) {
                    if (messageAdapter != null) {
                        notifyPage(position);
                    }
                }

                @Override
                public void onPageChanged(int startPosition, int endPosition, int firstVisible, int lastVisible, int itemCount) {
                    // Only acts when the settled page spans a single item, so the tab follows one
                    // device's messages.
                    if (startPosition == endPosition) {
                        if (messageAdapter != null) {
                            notifyPage(startPosition);
                        }
                    }
                }

                // Moves the day selection to the day of the last real message on the given page
                private void notifyPage(int pos) {
                    AlertMessageList messageList = messageAdapter.getItem(pos);

                    // Rows with no entries, such as the marker rows, have no time to follow, so
                    // the selection stays as it is.
                    if (messageList == null || messageList.getList_count() <= 0) {
                        return;
                    }

                    List<AlertMessageInfo> eventList = messageList.getList();

                    long time = 0;
                    if (eventList != null) {
                        // Walks back from the end of the entries and skips "alarmNativeAd"
                        // entries, so an ad row never decides the day.
                        for (int index = eventList.size() - 1; index > 0; index--) {
                            AlertMessageInfo info = eventList.get(index);

                            if (!"alarmNativeAd".equals(info.getType())) {
                                // Entry times are seconds; multiplying by 1000L converts them to
                                // milliseconds to match Date.getTime().
                                time = info.getTime() * 1000L;
                                break;
                            }
                        }
                    }
                    if (time <= 0) {
                        return;
                    }

                    Date start = DateUtil.parseDate(getSelectedDateTag());

                    // Whole days between the message and the selected tab's parsed date, rounded
                    // down. For example, a message 36 hours before gives -129,600,000 / 86,400,000
                    // = -1.5, floored to -2, which moves the selection two tabs back.
                    int newSelect = (int) Math.floor((time - start.getTime()) / 86400000d);
                    if (newSelect != 0) {
                        // A nonzero lastMessageTime means paging is inside a day, so the offset
                        // cursor restarts at zero once the selection moves to the message's day.
                        if (lastMessageTime > 0) {
                            dayOffset = 0;
                        }
                        // With no cursor and two days already stepped back, moving the selection
                        // back shrinks the offset by one. For example, dayOffset -2 with newSelect
                        // -1 becomes -1 while the tab moves one day back.
                        if (lastMessageTime == 0 && dayOffset == -2) {
                            if (newSelect < 0) {
                                dayOffset += 1;
                            }
                        }
                        selectDayByOffset(newSelect);
                    }
                }
            });
        }

        if (filterAdapter != null) {
            // Removing a filter chip goes through onFilterTypeSelected, which unchecks it in the
            // dialog and refreshes.
            filterAdapter.setOnItemClickListener((position, filterInfo) -> onFilterTypeSelected(position, filterInfo));
        }
        binding.refreshLayout.setOnMultiListener(new SimpleMultiListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                super.onLoadMore(refreshLayout);
                // With nothing loaded yet, a load-more gesture acts as a full refresh instead.
                if (messageAdapter.getItemCount() == 0) {
                    onRefresh(refreshLayout);
                    return;
                }
                loadMoreMessages();
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                super.onRefresh(refreshLayout);
                // Resets all paging state so the refresh starts from the first device slice, day
                // offset zero and no cursor.
                binding.refreshLayout.resetNoMoreData();
                loadedCount = 0;
                isLoadingMore = false;
                unreadCount = 0;

                binding.messageTitle.setVisibility(View.GONE);
                footAdded = false;
                lastMessageTime = 0;
                dayOffset = 0;

                if (pageHelper != null) {
                    pageHelper.reset();
                }

                List<String> targetDevices = null;
                List<String> targetEvents = null;
                if (filterDialog != null) {
                    targetDevices = filterDialog.getSelectedDevices();
                    targetEvents = filterDialog.getSelectedEvents();
                }

                // Without a device filter, the refresh asks for the first five ids. For example,
                // 12 ids give subList(0, 5) and loadedCount 5, while 3 ids clamp endIndex to 3.
                // With a filter, every selected device is requested at once.
                if (targetDevices == null || targetDevices.isEmpty()) {
                    int firstLoad = 5;
                    int startIndex = loadedCount;
                    int endIndex = loadedCount + firstLoad;

                    List<String> tmpList = presenter.getDeviceIds();
                    totalCount = tmpList.size();

                    if (endIndex > tmpList.size()) {
                        endIndex = tmpList.size();
                    }
                    loadedCount = endIndex;

                    loadMessagesForList("refresh", tmpList.subList(startIndex, endIndex), targetEvents);

                    // The full list replaces the slice here only for the single-device check
                    // below; the request has already been sent.
                    targetDevices = tmpList;
                } else {
                    loadMessagesForList("refresh", targetDevices, targetEvents);
                }
                if (binding == null) {
                    return;
                }
                // Day mode is chosen when there are no devices, or exactly one device that is not
                // multi-channel. With totalCount 0 the inner test is false and short-circuits, so
                // get(0) is not reached. With one multi-channel device, list mode is used and
                // pull-up loading is disabled.
                if (totalCount <= 1
                        && !(totalCount == 1
                        && presenter.isMultiChannelDevice(targetDevices.get(0)))) {
                    messageAdapter.setDayMode(true);
                    binding.refreshLayout.setEnableLoadMore(true);

                    updateLoadMoreState();
                } else {
                    messageAdapter.setDayMode(false);
                    binding.refreshLayout.setEnableLoadMore(false);
                }
            }
        });

        // Registered once with the local broadcast manager and unregistered in onDestroyView.
        if (messageReceiver == null) {
            messageReceiver = new BroadcastReceiver() {
                @Override
                public void onReceive(Context context, Intent intent) {
                    if ("notification_arrived".equals(intent.getAction())) {
                        // This local shadows the field. The banner appears only when the tab
                        // selected now is today's tab, and the delayed code 170 hides it again
                        // after five seconds.
                        String selectedDate = getSelectedDateTag();
                        if (X35AlertMessageFragment.this.selectedDate != null && X35AlertMessageFragment.this.selectedDate.equals(selectedDate)) {
                            if (binding.messageTitle.getVisibility() != View.VISIBLE) {
                                binding.messageTitle.setVisibility(View.VISIBLE);
                                if (uiHandler != null) {
                                    uiHandler.sendEmptyMessageDelayed(170, 5000);
                                }
                            }
                        }
                    }
                }
            };
            if (getContext() != null) {
                IntentFilter filter = new IntentFilter("notification_arrived");
                LocalBroadcastManager.getInstance(getContext()).registerReceiver(messageReceiver, filter);
            }
        }
    }

    private void setupViews() {
        binding.messageRecycler.setLayoutManager(new LinearLayoutManager(getActivity()));
        binding.messageRecycler.setAdapter(messageAdapter);
        binding.alertList.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false));
        binding.alertList.setAdapter(filterAdapter);

        binding.messageTitle.setOnClickListener(this::onRetryClick);

        binding.deleteIcon.setOnClickListener(this::onCloseTipClick);

        binding.alertSubtitle.setOnClickListener(this::onIgnoreClick);

        binding.alertTitle.setOnClickListener(this::onCloudStoreClick);

        binding.alertIcon.setOnClickListener(this::onFilterClick);

        Drawable bg = binding.deleteFrame.getBackground();
        if (bg != null) {
            // Sets the backgrounds to half opacity: 255 * 0.5 = 127.5, rounded to 128.
            bg.setAlpha(Math.round(255 * 0.5f));
            binding.deleteFrame.setBackground(bg);
        }
        bg = binding.messageTitle.getBackground();
        if (bg != null) {
            bg.setAlpha(Math.round(255 * 0.5f));
            binding.messageTitle.setBackground(bg);
        }

        String notify = getStringSafely(AppStrings.notificationSettingTip);

        // The text is split at the first ASCII "?" or, failing that, the full-width "？". Only the
        // part after it becomes a link to the notification settings. For example, a 6-character
        // question followed by "?" puts the span from index 7 to the end.
        int posQuestion = notify.indexOf("?");
        if (posQuestion < 0) {
            posQuestion = notify.indexOf("？");
        }
        if (posQuestion < 0) {
            // Without a question mark the whole text is plain and the view itself is clickable.
            binding.deleteText.setText(notify);
            binding.deleteText.setOnClickListener(this::onNotifyClick);
        } else {
            int end = notify.length();
            SpannableString spanString = new SpannableString(notify);
            ClickableSpan span = new ClickableSpan() {
                @Override
                public void onClick(@NonNull View widget) {
                    openNotificationSettings();
                }

                @Override
                public void updateDrawState(@NonNull TextPaint ds) {
                    super.updateDrawState(ds);
                    int color = getResources().getColor(R.color.highlight_text);
                    ds.bgColor = Color.TRANSPARENT;//设置背景色
                    ds.linkColor = color;
                    ds.setColor(color);//设置字体颜色
                    ds.setUnderlineText(false);//是否显示下划线
                }
            };
            spanString.setSpan(span, posQuestion + 1, end, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            binding.deleteText.setText(spanString);
            // LinkMovementMethod is what lets the TextView forward taps to the ClickableSpan;
            // without it the span only changes colour.
            binding.deleteText.setMovementMethod(LinkMovementMethod.getInstance());
        }
        // The banner shows only while notifications are disabled; onResume hides it once they are
        // enabled.
        if (!AppSettingsUtil.isNotificationEnabled(getContext())) {
            binding.deleteFrame.setVisibility(View.VISIBLE);
        }

        if (getContext() != null) {
            waitDialog = new WaitDialog(getContext());
        }

        // The loading view stays up until the first result or empty-state callback hides it.
        binding.messageListHolder.loadingView.setVisibility(View.VISIBLE);
    }

    private void startRender() {
        renderHelper.start();
    }

    /**
     * Skipped once the fragment is detached. hideWaitDialog posts this to the UI thread.
     */
    private void dismissWaitDialog() {
        if (isDetached()) {
            return;
        }
        if (waitDialog != null && waitDialog.isShowing()) {
            waitDialog.dismiss();
        }
    }

    /**
     * Tapping the tab that is already selected does nothing. Any other tap clears the day-paging
     * cursor, restyles every tab, and hides the new-message banner when the new tab is not today's
     * tab. It then reloads from the new tab with offset 0.
     */
    private void onDayClick(View view) {
        if (view.isSelected()) {
            return;
        }
        dayOffset = 0;
        lastMessageTime = 0;
        for (int index = 0; index < binding.dateWeekLayout.dayContainer.getChildCount(); index++) {
            View child = binding.dateWeekLayout.dayContainer.getChildAt(index);
            child.setSelected(view.equals(child));
            TextView dayText = child.findViewById(R.id.tv_day);
            if (!child.isSelected()) {
                dayText.setBackground(null);
                dayText.setTextColor(getResources().getColor(R.color.normal_text));
            } else {
                dayText.setBackgroundResource(R.drawable.bg_day_selected);
                dayText.setTextColor(getResources().getColor(R.color.highlight_text));
                if (selectedDate != null && !selectedDate.equals((String) child.getTag())) {
                    if (binding.messageTitle.getVisibility() != View.GONE) {
                        binding.messageTitle.setVisibility(View.GONE);
                    }
                }
            }
        }
        if (pageHelper != null) {
            pageHelper.reset();
        }
        // The selection has already been updated at this point, so reloadMessages reads the new
        // tab's date.
        reloadMessages(0);

        updateLoadMoreState();
    }

    private void onFilterTypeSelected(int index, FilterTypeInfo filterInfo) {
        if (filterDialog != null) {
            // The dialog is the source of the filter selection; onRefresh reads it after
            // autoRefresh. finishRefresh and finishLoadMore are called first so that no earlier
            // gesture is still running when the refresh starts.
            filterDialog.uncheckFilter(filterInfo);
            binding.refreshLayout.finishRefresh();
            binding.refreshLayout.finishLoadMore();
            binding.refreshLayout.autoRefresh();
        }
        // The chip row is hidden once no filter chips remain.
        binding.alertLayout.setVisibility(filterAdapter.getItemCount() <= 0 ? View.GONE : View.VISIBLE);
    }

    private void onNotifyClick(View v) {
        openNotificationSettings();
    }

    /**
     * After mark-all-read succeeds, every row is redrawn. Subtracting the whole running total
     * posts zero unread, provided updateUnreadCount's today-and-first-slice condition holds.
     */
    private void onCloudCallback(boolean result, List<?> list) {
        if (result) {
            if (messageAdapter != null) {
                messageAdapter.notifyDataSetChanged();
            }
            updateUnreadCount(-unreadCount);
        }
    }

    /**
     * Cancel handler for a password dialog built by onDeviceNeedPassword.
     */
    private void onPasswordDismissClick(View v) {
        passwordDialog.dismiss();
    }

    private void onDeviceSettingClick(DeviceWrapper device, View v) {
        showDeviceTip(device);
    }

    /**
     * Rendering resumes right away unless an ad is showing. In that case it waits for the ad
     * callback and starts only when the callback reports false.
     */
    private void checkAdThenRender() {
        renderHelper.setPaused(false);

        Runnable startRender = this::startRender;
        if (!ADManager.getInstance().isAdShowing()) {
            startRender.run();
        } else {
            ADManager.getInstance().waitForAd(ready -> {
                if (!ready) {
                    startRender.run();
                }
            });
        }
    }

    /**
     * Hides the keyboard and shows the wait dialog before asking the presenter to set the new
     * password. hideWaitDialog is the view call that takes the wait dialog down again.
     */
    private void onSharePasswordConfirm(DeviceWrapper device, String oldPwd, String newPwd) {
        hideKeyboard();

        showWaitDialog();

        presenter.setDevicePassword(device, newPwd);
    }

    /**
     * Resets paging as a refresh does, but plays only the refresh animation, so onRefresh does not
     * run a second query. An empty device selection means the first five of all ids.
     */
    private void onFilterConfirmed(List<String> devices, List<String> events) {
        footAdded = false;

        isLoadingMore = false;
        loadedCount = 0;

        unreadCount = 0;

        lastMessageTime = 0;
        dayOffset = 0;

        // Syncs the filter chips with what the dialog now has checked, before querying.
        refreshFilterTypes();
        binding.refreshLayout.autoRefreshAnimationOnly();
        binding.messageTitle.setVisibility(View.GONE);

        if (devices.isEmpty()) {
            int startIndex = loadedCount;
            int endIndex = loadedCount + 5;
            List<String> tmpList = presenter.getDeviceIds();
            if (endIndex > tmpList.size()) {
                endIndex = tmpList.size();
            }
            loadedCount = endIndex;
            loadMessagesForList("other", tmpList.subList(startIndex, endIndex), events);
        } else {
            loadMessagesForList("other", devices, events);
        }
    }

    /**
     * Changing the transformation method moves the cursor, so it is put back at the end of the
     * text.
     */
    private void onPasswordVisibleToggle(CompoundButton button, boolean checked) {
        if (checked) {
            passwordDialog.passwordEdit.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
        } else {
            passwordDialog.passwordEdit.setTransformationMethod(PasswordTransformationMethod.getInstance());
        }
        passwordDialog.passwordEdit.setSelection(passwordDialog.passwordEdit.getText().toString().length());
    }

    /**
     * An invalid password shows a toast and leaves the dialog open for another try.
     */
    private void onPasswordConfirm(DeviceWrapper device, String oldPwd, String newPwd) {
        if (!PasswordUtils.isValid(newPwd)) {
            showToastRes(AppStrings.passwordInvalid);
            return;
        }
        showTip(AppStrings.passwordSetting);
        presenter.setDevicePassword(device, newPwd);
    }

    /**
     * Cancel handler for a password dialog built by showPasswordDialog.
     */
    private void onPasswordCancelClick(View v) {
        passwordDialog.dismiss();
    }

    /**
     * Shows the wait dialog unless the fragment is detached or the dialog is already up;
     * showWaitDialog posts this to the UI thread.
     */
    private void showWaitDialogIfNeeded() {
        if (isDetached()) {
            return;
        }
        if (waitDialog != null && !waitDialog.isShowing()) {
            waitDialog.show();
        }
    }

    /**
     * With a device filter, every selected device was requested at refresh, so there is never more
     * to load. A single device, or a list of one row, pages by day through dayOffset and
     * lastMessageTime. Otherwise the next five-device slice is requested.
     */
    private void loadMoreMessages() {
        List<String> targetDevices = null;
        List<String> targetEvents = null;
        if (filterDialog != null) {
            targetDevices = filterDialog.getSelectedDevices();
        }
        if (filterDialog != null) {
            targetEvents = filterDialog.getSelectedEvents();
        }

        if (targetDevices != null && !targetDevices.isEmpty()) {
            binding.refreshLayout.finishLoadMoreWithNoMoreData();
            return;
        }

        List<String> filteredList = presenter.getDeviceIds();
        if (filteredList.isEmpty()) {
            return;
        }
        if (filteredList.size() == 1 || (messageAdapter != null && messageAdapter.getItemCount() == 1)) {
            isLoadingMore = true;
            messageAdapter.setDayMode(true);
            pageHelper.setDayPaging(true);
            // When filter chips are showing and paging has already stepped to an earlier day,
            // load-more ends without a query.
            if (binding.alertLayout.getVisibility() == View.VISIBLE && dayOffset != 0) {
                binding.refreshLayout.finishLoadMore();
            } else {
                loadMessagesAt("load_more", dayOffset, filteredList, targetEvents, lastMessageTime);
            }
            return;
        }

        // For example, with 12 ids and loadedCount 10 the slice is 10 to 12 and loadedCount
        // becomes 12. The next call finds 12 >= 12, adds the foot row and reports no more data.
        int startIndex = loadedCount;
        int endIndex = startIndex + 5;
        if (startIndex < filteredList.size()) {
            loadedCount = Math.min(filteredList.size(), endIndex);
            isLoadingMore = true;

            messageAdapter.setDayMode(false);
            pageHelper.setDayPaging(false);

            loadMessagesForList("load_more", filteredList.subList(startIndex, loadedCount), targetEvents);
        } else {
            // A null list makes appendFootItem add the foot row straight to the adapter.
            appendFootItem(null);
            binding.refreshLayout.finishLoadMoreWithNoMoreData();
        }
    }

    /**
     * Adds the foot marker row once, only after every device id has been requested, with more than
     * one device, and outside day mode. The row's special type follows the selected tab index:
     * index 4 gives 1, index 5 gives 2, and any other index gives 0.
     */
    private void appendFootItem(@NonNull List<AlertMessageList> list) {
        if (footAdded) {
            return;
        }

        if (loadedCount != totalCount
                || totalCount == 1
                || messageAdapter.isDayMode()
        ) {
            return;
        }

        footAdded = true;

        AlertMessageList messageList = new AlertMessageList();
        messageList.setDevName("JA_X35_ALERT_MSG_LIST_FOOT_ACTION");

        int selectedIndex = getSelectedIndex();
        if (selectedIndex == 4) {
            messageList.setSpecialMessageType(1);
        } else if (selectedIndex == 5) {
            messageList.setSpecialMessageType(2);
        } else {
            messageList.setSpecialMessageType(0);
        }

        // With a batch list the row is added to the end of that list before the adapter receives
        // it; otherwise it is added to the adapter on its own.
        if (list != null) {
            list.add(messageList);
        } else {
            List<AlertMessageList> tmpList = new ArrayList<>();
            tmpList.add(messageList);
            messageAdapter.addData(tmpList);
        }
    }

    /**
     * Empty view with the empty-view icon and tip. Unlike showEmptyState, it does not check the
     * time range.
     */
    private void showNoMessageView() {
        if (binding.messageListHolder.loadingView.getVisibility() != View.GONE) {
            binding.messageListHolder.loadingView.setVisibility(View.GONE);
        }
        messageAdapter.clearData();
        binding.refreshLayout.finishRefresh();
        binding.refreshLayout.finishLoadMore();
        binding.contentLayout.setVisibility(View.VISIBLE);
        binding.backIcon.setImageResource(R.mipmap.ic_empty_view);

        binding.messageDateText.setText(AppStrings.emptyViewTip);
        binding.alertTitle.setVisibility(View.GONE);
    }

    /**
     * Only a full batch of exactly five rows can have more devices after it. For example, with 12
     * selectable ids and loadedCount 5, a five-row batch gets a "load more device" marker row. A
     * four-row batch, or loadedCount 12, gets none.
     */
    private void appendLoadMoreItem(@NonNull List<AlertMessageList> list) {
        if (list.size() == 5) {
            List<String> selected = null;
            if (filterDialog != null) {
                selected = filterDialog.getSelectedDevices();
            }
            if (selected == null || selected.isEmpty()) {
                selected = presenter.getDeviceIds();
            }
            boolean finish = loadedCount >= selected.size();

            if (!finish) {
                AlertMessageList messageInfo = new AlertMessageList();
                messageInfo.setDevName("JA_X35_ALERT_MSG_LIST_LOAD_MORE_DEVICE");
                list.add(messageInfo);
            }
        }
    }

    /**
     * A messageTime of -1 makes loadMessagesAt query from the end of the day.
     */
    private void loadMessagesForDate(@NonNull String type, int offset, @NonNull List<String> targetDevices, List<String> targetEvents) {
        loadMessagesAt(type, offset, targetDevices, targetEvents, -1);
    }

    /**
     * Builds the day window in seconds. If the selected tag parses to S, offset -1 gives start S -
     * 86400 and end S - 1. A messageTime of zero or less becomes that end, so the query starts at
     * the day's last second; a positive cursor is passed through unchanged.
     */
    private void loadMessagesAt(@NonNull String type, int offset, @NonNull List<String> targetDevices, List<String> targetEvents, int messageTime) {
        String selectedDate = getSelectedDateTag();
        // With no selected tab there is no window, and no query is sent.
        if (selectedDate == null || dateFormat == null) {
            return;
        }
        Date selectedTime = dateFormat.parse(selectedDate, new ParsePosition(0));
        if (selectedTime != null) {
            int startTime = (int) (selectedTime.getTime() / 1000);
            startTime += 86400 * offset;
            int endTime = startTime + 86400 - 1;

            if (messageTime <= 0) {
                messageTime = endTime;
            }

            presenter.queryMessages(
                    type,
                    targetDevices.toArray(new String[0]),
                    targetEvents == null ? null : targetEvents.toArray(new String[0]),
                    startTime,
                    endTime,
                    messageTime
            );
        }
    }

    private void loadMessagesForList(@NonNull String type, @NonNull List<String> targetDevices, List<String> targetEvents) {
        loadMessagesForDate(type, 0, targetDevices, targetEvents);
    }

    /**
     * Created once. Confirming clears the stored ignore end time, posts false on "ignore_message"
     * and cancels the countdown that action 6 started.
     */
    private void showIgnoreDialog() {
        if (ignoreDialog == null) {
            ignoreDialog = new CommonDialog(getContext());
            ignoreDialog.show();
            ignoreDialog.setContentMargins(-1.0F, 34.0F, -1.0F, 30.0F);
            ignoreDialog.contentText.setText(AppStrings.ignoreMessageConfirm);
            ignoreDialog.cancelButton.setText(AppStrings.cancel);
            ignoreDialog.confirmButton.setText(AppStrings.ignoreConfirmButton);
            ignoreDialog.confirmButton.setTextColor(getResources().getColor(R.color.ignore_confirm_text));
            ignoreDialog.setConfirmListener(new CommonDialog.ConfirmListener() {
                @Override
                public void onCheckedChanged(boolean isCheck) {
                }

                @Override
                public void cancel(View v) {
                }

                @Override
                public void confirm(View v) {
                    cacheHelper.setIgnoreMessageEndTime(0L);
                    MessageBus.get().with("ignore_message", Boolean.class).postValue(false);
                    countDownTimer.cancel();
                }
            });
        }
        if (!ignoreDialog.isShowing()) {
            ignoreDialog.show();
        }
    }

    /**
     * One dialog is shared by every confirm prompt and rebuilt on each call. A zero id hides the
     * title or message, hides the cancel button, or falls back to the default confirm text. For
     * example, cancelId 0 removes the cancel button.
     */
    private void showConfirmDialog(int titleId, int messageId, int countId, int cancelId, CommonDialog.ConfirmListener callback) {
        if (getActivity() == null) {
            return;
        }
        if (commonDialog == null) {
            commonDialog = new CommonDialog(getActivity());
            commonDialog.show();

            commonDialog.confirmButton.setTextColor(getResources().getColor(R.color.dialog_confirm_text));

            commonDialog.setContentMargins(-1.0F, 15.0F, -1.0F, 15.0F);
        }
        if (!commonDialog.isShowing()) {
            commonDialog.show();
        }
        if (countId != 0) {
            commonDialog.confirmButton.setText(countId);
        } else {
            commonDialog.confirmButton.setText(AppStrings.confirm);
        }
        if (titleId != 0) {
            commonDialog.titleText.setVisibility(View.VISIBLE);
            commonDialog.titleText.setText(titleId);
        } else {
            commonDialog.titleText.setVisibility(View.GONE);
        }
        if (messageId != 0) {
            commonDialog.contentText.setVisibility(View.VISIBLE);
            commonDialog.contentText.setText(messageId);
        } else {
            commonDialog.contentText.setVisibility(View.GONE);
        }
        if (cancelId != 0) {
            commonDialog.showCancelButton();
            commonDialog.cancelButton.setText(cancelId);
        } else {
            commonDialog.hideCancelButton();
        }
        // The listener is replaced on every call, so confirm always runs the latest caller's
        // callback.
        commonDialog.setConfirmListener(callback);
    }

    /**
     * The filter listener is set only when the dialog is created. Each call pushes the current
     * chips back as checked, so chips removed outside the dialog are unchecked inside it too.
     */
    private void showFilterDialog() {
        if (filterDialog == null && getContext() != null) {
            filterDialog = new X35MessageFilterDialog(getContext());
            filterDialog.setFilterListener((devices, events) -> onFilterConfirmed(devices, events));
        }
        if (filterDialog != null) {
            if (!filterDialog.isShowing()) {
                filterDialog.show();
            }
            List<FilterTypeInfo> selectedTypes = null;
            if (filterAdapter != null) {
                selectedTypes = filterAdapter.getData();
            }
            filterDialog.setCheckedFilters(selectedTypes);
        }
    }

    /**
     * True once the formatted current date differs from the date captured by refreshWeekDays, for
     * example after midnight while the fragment stayed alive.
     */
    private boolean isDateChanged() {
        if (dateFormat != null) {
            String today = dateFormat.format(new Date().getTime());
            if (!today.equals(selectedDate)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Shares passwordDialog with onDeviceNeedPassword. Whichever creates it sets its layout and
     * other listeners; the confirm listener is set on every call.
     */
    private void showPasswordDialog(DeviceWrapper deviceWrapper) {
        if (getActivity() == null) {
            return;
        }
        if (passwordDialog == null) {
            passwordDialog = new PasswordDialog(getActivity());
            passwordDialog.show();
            passwordDialog.setCancelable(false);
            passwordDialog.setCanceledOnTouchOutside(false);
            passwordDialog.titleText.setText(AppStrings.setPasswordTitle);
            passwordDialog.titleText.setTextColor(getResources().getColor(R.color.normal_text));
            passwordDialog.messageText.setTextColor(getResources().getColor(R.color.normal_text));
            passwordDialog.messageText.setText(AppStrings.setPasswordMessage);
            passwordDialog.messageText.setVisibility(View.VISIBLE);
            passwordDialog.messageText.setTextSize(13);
            // setMargins takes pixels, so these margins are 15 and 10 px, not dp. The same params
            // object is applied to both views.
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            lp.setMargins(15, 10, 15, 10);
            passwordDialog.messageText.setLayoutParams(lp);
            passwordDialog.passwordEdit.setLayoutParams(lp);
            passwordDialog.messageText.setGravity(Gravity.CENTER);
            passwordDialog.passwordEdit.setTextSize(13);
            passwordDialog.passwordEdit.setTextColor(getResources().getColor(R.color.normal_text));
            passwordDialog.passwordEdit.setHint(AppStrings.passwordHint);
            passwordDialog.passwordToggle.setVisibility(View.VISIBLE);
            passwordDialog.passwordToggle.setOnCheckedChangeListener(this::onPasswordVisibleToggle);
            passwordDialog.extraLayout.setVisibility(View.GONE);
            passwordDialog.confirmButton.setTextColor(getResources().getColor(R.color.dialog_confirm_text));
            passwordDialog.cancelButton.setVisibility(View.VISIBLE);
            passwordDialog.cancelButton.setTextColor(getResources().getColor(R.color.dialog_cancel_text));
            passwordDialog.cancelButton.setOnClickListener(this::onPasswordCancelClick);
            passwordDialog.confirmButton.setBackgroundResource(R.drawable.bg_dialog_confirm);
        }
        // Rebinding here makes confirm act on the device passed to this call rather than on the
        // one that created the dialog.
        passwordDialog.setOnConfirmListener((oldPwd, newPwd) -> onPasswordConfirm(deviceWrapper, oldPwd, newPwd));
        if (!passwordDialog.isShowing()) {
            passwordDialog.show();
        }
    }

    /**
     * The out-of-range tip replaces the normal no-message text when the presenter says the given
     * time lies outside its range.
     */
    private void showEmptyState(int time) {
        if (binding.messageListHolder.loadingView.getVisibility() != View.GONE) {
            binding.messageListHolder.loadingView.setVisibility(View.GONE);
        }
        messageAdapter.clearData();
        binding.refreshLayout.finishRefresh();
        binding.refreshLayout.finishLoadMore();
        binding.contentLayout.setVisibility(View.VISIBLE);
        binding.backIcon.setImageResource(R.mipmap.ic_no_message);
        binding.alertTitle.setVisibility(View.GONE);
        String noMessage = getStringSafely(AppStrings.noMessageTip);
        if (!presenter.isTimeInRange(time)) {
            noMessage = getString(AppStrings.outOfRangeTip);
        }
        binding.messageDateText.setText(noMessage);
    }

    /**
     * Opens the app's notification settings only while notifications are off. It uses the package
     * extra key from API 26 on and the older extras before that. If nothing can handle that
     * screen, it falls back to the app details screen.
     */
    private void openNotificationSettings() {
        if (getContext() != null) {
            if (!AppSettingsUtil.isNotificationEnabled(getContext())) {
                Intent localIntent = new Intent();
                localIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                localIntent.setAction("android.settings.APP_NOTIFICATION_SETTINGS");
                if (Build.VERSION.SDK_INT >= 26) {
                    localIntent.putExtra("android.provider.extra.APP_PACKAGE", getContext().getPackageName());
                    localIntent.putExtra("app_uid", getContext().getApplicationInfo().uid);
                } else {
                    localIntent.putExtra("app_package", getContext().getPackageName());
                    localIntent.putExtra("app_uid", getContext().getApplicationInfo().uid);
                }
                if (localIntent.resolveActivity(getContext().getPackageManager()) == null) {
                    localIntent.setAction("android.settings.APPLICATION_DETAILS_SETTINGS");
                    localIntent.setData(Uri.fromParts("package", getContext().getPackageName(), null));
                }
                startActivity(localIntent);
                // Marks the jump out of the app, and onResume clears the mark on return.
                if (processDetectListener != null) {
                    processDetectListener.setJumpOut(true, 0);
                }
            }
        }
    }

    /**
     * Returns -1 when no tab is selected.
     */
    private int getSelectedIndex() {
        for (int i = 0; i < binding.dateWeekLayout.dayContainer.getChildCount(); i++) {
            View child = binding.dateWeekLayout.dayContainer.getChildAt(i);
            if (child.isSelected()) {
                return i;
            }
        }
        return -1;
    }

    /**
     * Refresh all filtered types
     */
    private void refreshFilterTypes() {
        if (filterAdapter != null
                && filterDialog != null
                && getContext() != null
        ) {
            // A null result leaves the current chips unchanged, while the row's visibility is
            // still updated from the adapter.
            List<FilterTypeInfo> selectedTypes = filterDialog.getCheckedFilters();
            if (selectedTypes != null) {
                filterAdapter.setData(selectedTypes);
            }
            binding.alertLayout.setVisibility(filterAdapter.getItemCount() <= 0 ? View.GONE : View.VISIBLE);
        }
    }

    /**
     * Returns null when no tab is selected; loadMessagesAt then sends no query.
     */
    private String getSelectedDateTag() {
        for (int i = 0; i < binding.dateWeekLayout.dayContainer.getChildCount(); i++) {
            View child = binding.dateWeekLayout.dayContainer.getChildAt(i);
            if (child.isSelected()) {
                return (String) child.getTag();
            }
        }
        return null;
    }

    /**
     * Moves the selection by offset tabs, but only to indices from 4 to the last child. For
     * example, with tab 6 selected, offset -2 selects tab 4, while offset -3 targets 3 and is
     * ignored.
     */
    private void selectDayByOffset(int offset) {
        int selectedIndex = getSelectedIndex();
        int moveIndex = selectedIndex + offset;
        if (selectedIndex == moveIndex) {
            return;
        }
        if (moveIndex < 4 || moveIndex >= binding.dateWeekLayout.dayContainer.getChildCount()) {
            return;
        }
        View current = binding.dateWeekLayout.dayContainer.getChildAt(selectedIndex);
        TextView currentText = current.findViewById(R.id.tv_day);
        if (currentText != null) {
            currentText.setBackground(null);
            currentText.setTextColor(getResources().getColor(R.color.normal_text));
        }
        current.setSelected(false);

        View select = binding.dateWeekLayout.dayContainer.getChildAt(moveIndex);
        TextView selectText = select.findViewById(R.id.tv_day);
        if (selectText != null) {
            selectText.setBackgroundResource(R.drawable.bg_day_selected);
            selectText.setTextColor(getResources().getColor(R.color.highlight_text));
        }
        select.setSelected(true);
    }

    /**
     * Formats milliseconds as HH:MM:SS with zero padding. For example, 3,725,000 ms is 3725 s,
     * which gives "01:02:05". Hours are not capped, so 100 hours shows "100".
     */
    private String formatCountdown(long timeLimited) {
        String strTime = null;
        int time = (int) (timeLimited / 1000);
        int hour;
        int minute;
        int second;
        hour = time / 60 / 60;
        minute = (time - hour * 60 * 60) / 60;
        second = time % 60;
        StringBuffer buffer = new StringBuffer();
        buffer.append(hour < 10 ? "0" + hour : Integer.valueOf(hour))
                .append(":")
                .append(minute < 10 ? "0" + minute : Integer.valueOf(minute))
                .append(":");
        buffer.append(second < 10 ? "0" + second : Integer.valueOf(second));
        strTime = buffer.toString();
        return strTime;
    }

    /**
     * Unless forceRefresh is set, it scrolls to the top and clears the slice and unread counters.
     * When forceRefresh is set, the slice continues from the current loadedCount, so with 10 the
     * request covers ids 10 to 15. The offset is relative to the tab selected when the call runs.
     */
    private void reloadMessages(int offset) {
        if (!forceRefresh) {
            binding.refreshLayout.finishRefresh();
            binding.refreshLayout.finishLoadMore();
            binding.refreshLayout.resetNoMoreData();

            if (messageAdapter != null) {
                binding.messageRecycler.scrollToPosition(0);
            }

            binding.refreshLayout.autoRefreshAnimationOnly();
            binding.messageTitle.setVisibility(View.GONE);
            loadedCount = 0;
            isLoadingMore = false;
            unreadCount = 0;
        }
        forceRefresh = false;

        footAdded = false;

        List<String> targetDevices = null;
        List<String> targetEvents = null;

        if (filterDialog != null) {
            targetDevices = filterDialog.getSelectedDevices();
            targetEvents = filterDialog.getSelectedEvents();
        }

        // An empty filter falls back to the next five ids from loadedCount, clamped to the list
        // size.
        if (targetDevices == null || targetDevices.isEmpty()) {
            int startIndex = loadedCount;
            int endIndex = loadedCount + 5;
            List<String> tmpList = presenter.getDeviceIds();

            if (endIndex > tmpList.size()) {
                endIndex = tmpList.size();
            }
            loadedCount = endIndex;

            targetDevices = tmpList.subList(startIndex, endIndex);
        }
        loadMessagesForDate("other", offset, targetDevices, targetEvents);
    }

    /**
     * Returns true, after showing a set-password confirm prompt, only in ASMT style for a device
     * with no stored password. The device must be single-channel, not an NVR, not shared, not
     * flagged by isLvDevice, and have channel 0 connected. Callers stop navigating when it returns
     * true.
     */
    private boolean checkDevicePassword(DeviceWrapper devWrapper) {
        if (isAsmtStyle && TextUtils.isEmpty(devWrapper.getInfo().getDevice_password())) {
            if (!devWrapper.isNVR() && devWrapper.getChannelCount() == 1
                    && !devWrapper.isFromShare() && !devWrapper.isLvDevice()
                    && devWrapper.getDevice().isChannelConnected(0)) {
                showConfirmDialog(AppStrings.setPasswordTitle, AppStrings.setPasswordConfirmMessage, AppStrings.setPasswordButton, AppStrings.cancel, new CommonDialog.ConfirmListener() {
                    @Override
                    public void onCheckedChanged(boolean isCheck) {
                    }

                    @Override
                    public void cancel(View v) {
                    }

                    @Override
                    public void confirm(View v) {
                        showPasswordDialog(devWrapper);
                    }
                });
                return true;
            }
        }
        return false;
    }

    /**
     * Counts devices with messages, devices with unread, the total message count, and entries with
     * and without an image URL. For example, counts of 3, 0 and 2 give two devices with messages,
     * five messages and one device without. The image scan stops at the smaller of list_count and
     * the list size.
     */
    private void reportListCount(List<AlertMessageList> list) {
        int hava = 0;
        int unReadHave = 0;
        int messageCount = 0;
        int picMessage = 0;
        int unPicMessage = 0;

        for (int index = 0; index < list.size(); index++) {
            AlertMessageList item = list.get(index);
            if (item.getCount() > 0) {
                hava++;
                messageCount += item.getCount();
                for (int i = 0; i < item.getList_count() && i < item.getList().size(); i++) {
                    if (!TextUtils.isEmpty(item.getList().get(i).getOssImageUrl())) {
                        picMessage++;
                    } else {
                        unPicMessage++;
                    }
                }
                if (item.getUnread_count() > 0) {
                    unReadHave++;
                }
            }
        }

        // This report is uploaded at once. The second logger is only filled here and is uploaded
        // later, from onPause or onHiddenChanged.
        logReporter = new AlertLogReporter();
        logReporter.setLogId(5001);
        logReporter.setMessageDeviceCount(hava);
        logReporter.setUnreadDeviceCount(unReadHave);
        logReporter.setMessageCount(messageCount);
        logReporter.ImgMsgCnt(picMessage);
        logReporter.upload();

        messageCntLogger = new MessageCenterListCntLogger();
        messageCntLogger.ImgMsgCnt(picMessage);
        messageCntLogger.NotImgMsgCnt(unPicMessage);
        messageCntLogger.MsgDeviceCnt(hava);
        messageCntLogger.NotMsgDeviceCnt(list.size() - hava);
    }

    /**
     * The adapter footer is hidden only in day mode while today's tab is selected.
     */
    private void updateLoadMoreState() {
        boolean noLoadMore = messageAdapter != null && messageAdapter.isDayMode()
                && !TextUtils.isEmpty(selectedDate)
                && selectedDate.equals(getSelectedDateTag());

        messageAdapter.setFooterVisible(!noLoadMore);
    }

    private void hideKeyboard() {
        if (getActivity() != null) {
            View currentFocus = getActivity().getWindow().getCurrentFocus();
            if (currentFocus != null) {
                if (currentFocus.getWindowToken() != null) {
                    InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
                    if (imm != null) {
                        imm.hideSoftInputFromWindow(currentFocus.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                    }
                }
            }
        }
    }

    /**
     * Delivered result for a query, with time in seconds. A refresh replaces the list and a
     * load-more appends to it; empty results show the empty state unless a load-more can move on
     * to more devices.
     */
    @Override
    public void onMessagesLoaded(@NonNull List<AlertMessageList> list, boolean empty, int time) {
        if (!hasReportedCount) {
            reportListCount(list);
            hasReportedCount = true;
        }
        if (binding.messageListHolder.loadingView.getVisibility() != View.GONE) {
            binding.messageListHolder.loadingView.setVisibility(View.GONE);
        }
        // An empty refresh shows the empty state. An empty load-more goes on to the device-slice
        // logic below.
        if (list.isEmpty() && !isLoadingMore) {
            showEmptyState(time);
            return;
        }
        // For one single-channel device this drives day paging. No entries on a refresh shows the
        // empty state. No entries on a load-more steps to the previous day. Fewer than 20 entries
        // ends the day, so dayOffset drops by one. A full page of 20 sets the cursor to the last
        // entry's time.
        if (presenter.getDeviceIds().size() == 1
                && list.size() == 1
                && !presenter.isMultiChannelDevice(presenter.getDeviceIds().get(0))) {

            if (list.get(0).getList_count() == 0) {
                if (!isLoadingMore) {
                    showEmptyState(time);
                } else {
                    binding.refreshLayout.finishRefresh();
                    binding.refreshLayout.finishLoadMore();
                    dayOffset--;
                    lastMessageTime = 0;
                }
                return;
            } else if (list.get(0).getList_count() < 20) {
                dayOffset--;
                lastMessageTime = 0;
            } else {
                List<AlertMessageInfo> newList = list.get(0).getList();
                lastMessageTime = (int) newList.get(newList.size() - 1).getTime();
            }
        }
        binding.contentLayout.setVisibility(View.GONE);

        // An empty load-more batch requests the next five devices right away instead of showing
        // nothing. It does so while some devices remain unrequested; otherwise it reports no more
        // data.
        if (isLoadingMore && list.isEmpty()) {
            int deviceCount = presenter.getDeviceIds().size();
            int startIndex = loadedCount;
            int endIndex = Math.min(startIndex + 5, deviceCount);
            if (startIndex < deviceCount) {
                List<String> selectedList = presenter.getDeviceIds();
                List<String> targetEvents = null;
                if (filterDialog != null) {
                    targetEvents = filterDialog.getSelectedEvents();
                }
                loadedCount = endIndex;
                loadMessagesForList("other", selectedList.subList(startIndex, endIndex), targetEvents);
            } else {
                binding.refreshLayout.finishLoadMoreWithNoMoreData();
            }
        } else {
            // The marker rows are added to the batch before the adapter sees it, so they land at
            // its end.
            appendLoadMoreItem(list);
            appendFootItem(list);
            binding.refreshLayout.finishRefresh();
            binding.refreshLayout.finishLoadMore();

            if (messageAdapter != null) {
                if (isLoadingMore) {
                    messageAdapter.addData(list);
                    if (messageAdapter.isDayMode()) {
                        try {
                            // Day-mode pages are cached under the date of the returned time; a
                            // formatting error only skips the caching.
                            String date = dateFormat.format(new Date(time * 1000L));
                            AlertMessageCache.getInstance().put(date, list);
                        } catch (Exception e) {
                        }
                    }
                } else {
                    // This local shadows the field. If the selected day's start is outside the
                    // presenter's range, the empty state is shown instead of the data.
                    String selectedDate = getSelectedDateTag();
                    Date selectedTime = dateFormat.parse(selectedDate, new ParsePosition(0));
                    if (selectedTime != null) {
                        int startTime = (int) (selectedTime.getTime() / 1000);
                        if (!presenter.isTimeInRange(startTime)) {
                            showEmptyState(time);
                            return;
                        }
                    }
                    messageAdapter.setData(list);
                    // A day-mode refresh starts the cache over with just the selected day.
                    if (messageAdapter.isDayMode()) {
                        AlertMessageCache.getInstance().clear();
                        AlertMessageCache.getInstance().put(selectedDate, messageAdapter.getData());
                    }
                }
            }
        }

    }

    /**
     * Shared devices get the device tip instead of a password prompt. This dialog shares the field
     * with showPasswordDialog, so whichever creates it first sets its layout; the tip and confirm
     * listeners are rebound to this device on every call.
     */
    @Override
    public void onDeviceNeedPassword(@NonNull DeviceWrapper device) {
        if (getActivity() == null) {
            return;
        }
        if (device.isFromShare()) {
            showDeviceTip(device);
            return;
        }
        if (passwordDialog == null) {
            passwordDialog = new PasswordDialog(getActivity());
            passwordDialog.show();
            passwordDialog.passwordEdit.setHint("");
            passwordDialog.setCanceledOnTouchOutside(true);
            LinearLayout.LayoutParams passwordParams = (LinearLayout.LayoutParams) passwordDialog.passwordEdit.getLayoutParams();
            // Margins here are given in dp and converted to pixels, unlike the raw pixels in
            // showPasswordDialog.
            passwordParams.setMarginStart(ConvertUtils.dp2px(51));
            passwordParams.setMarginEnd(ConvertUtils.dp2px(51));
            passwordDialog.passwordEdit.setLayoutParams(passwordParams);
            passwordDialog.passwordEdit.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);

            passwordDialog.cancelButton.setVisibility(View.VISIBLE);

            passwordDialog.tipText.setVisibility(View.VISIBLE);
            passwordDialog.tipText.setText(getStringSafely(AppStrings.passwordHelp));
            LinearLayout.LayoutParams tipParam = (LinearLayout.LayoutParams) passwordDialog.titleText.getLayoutParams();
            tipParam.topMargin = ConvertUtils.dp2px(30);
            passwordDialog.titleText.setLayoutParams(tipParam);
            passwordDialog.cancelButton.setOnClickListener(this::onPasswordDismissClick);
        }
        passwordDialog.tipText.setOnClickListener(v -> onDeviceSettingClick(device, v));
        passwordDialog.setOnConfirmListener((oldPwd, newPwd) -> onSharePasswordConfirm(device, oldPwd, newPwd));
        if (!passwordDialog.isShowing()) {
            passwordDialog.show();
        }
    }

    @Override
    public void onDeviceRemoved(@NonNull DeviceWrapper device) {
        if (messageAdapter != null) {
            messageAdapter.removeDevice(device.getUID());
        }
    }

    /**
     * Applies one badge flag per tab in tab order. An array whose length differs from the number
     * of tabs is ignored; for example, with 7 tabs a 6-element array changes nothing.
     */
    @Override
    public void updateDayBadges(int[] unreadArray) {
        if (binding == null) {
            return;
        }
        int count = binding.dateWeekLayout.dayContainer.getChildCount();
        if (count <= 0
                || unreadArray == null
                || count != unreadArray.length
        ) {
            return;
        }
        for (int index = 0; index < count; index++) {
            View child = binding.dateWeekLayout.dayContainer.getChildAt(index);
            if (child == null) {
                continue;
            }
            ImageView unreadTip = child.findViewById(R.id.iv_unread_dot);
            if (unreadTip == null) {
                continue;
            }

            unreadTip.setVisibility(unreadArray[index] > 0 ? View.VISIBLE : View.GONE);
        }
    }

    @Override
    public void showToastRes(int resId) {
        showToastText(getString(resId));
    }

    @Override
    public void showEmptyView(boolean hasNetwork) {
        showNoMessageView();
    }

    /**
     * Always shows a long toast at the default gravity.
     */
    @Override
    public void showToastText(String msg) {
        showToastMessage(msg, false);
    }

    /**
     * Closes any password dialog and builds a new tip dialog on each call. The texts are chosen in
     * order: shared device first, then more than one channel, then a monopoly value of "1",
     * otherwise the defaults. The top text goes into tipText and the bottom text into titleText.
     */
    @Override
    public void showDeviceTip(@NonNull DeviceWrapper deviceWrapper) {
        if (getActivity() == null || getContext() == null) {
            return;
        }
        if (passwordDialog != null) {
            passwordDialog.dismiss();
        }
        PasswordDialog tipDialog = new PasswordDialog(getActivity());
        tipDialog.show();
        tipDialog.confirmButton.setText(AppStrings.deviceTipButton);
        tipDialog.passwordEdit.setVisibility(View.GONE);
        tipDialog.tipText.setVisibility(View.VISIBLE);
        tipDialog.tipText.setTextColor(getContext().getResources().getColor(R.color.normal_text));
        String topTitle = getStringSafely(AppStrings.deviceTipTop);
        String bottomTitle = getStringSafely(AppStrings.deviceTipBottom);
        boolean isNvr = deviceWrapper.getChannelCount() > 1;
        if (deviceWrapper.isFromShare()) {
            topTitle = getStringSafely(AppStrings.shareDeviceTipTop);
            bottomTitle = getStringSafely(AppStrings.deviceTipBottomAlt);
        } else if (isNvr) {
            topTitle = getStringSafely(AppStrings.multiChannelTipTop);
        } else if (deviceWrapper.getInfo().getMonopoly().equals("1")) {
            bottomTitle = getStringSafely(AppStrings.deviceTipBottomAlt);
            topTitle = getStringSafely(AppStrings.monopolyTipTop);
            final LinearLayout.LayoutParams bottomTitleParam = (LinearLayout.LayoutParams) tipDialog.tipText.getLayoutParams();
            bottomTitleParam.topMargin = 0;
            bottomTitleParam.bottomMargin = ConvertUtils.dp2px(29);
            tipDialog.tipText.setLayoutParams(bottomTitleParam);
        }
        tipDialog.tipText.setText(topTitle);
        tipDialog.tipText.setGravity(Gravity.CENTER);
        tipDialog.titleText.setText(bottomTitle);
        final LinearLayout.LayoutParams bottomTitleParam = (LinearLayout.LayoutParams) tipDialog.titleText.getLayoutParams();
        bottomTitleParam.topMargin = ConvertUtils.dp2px(30);
        bottomTitleParam.bottomMargin = ConvertUtils.dp2px(17);
        tipDialog.titleText.setLayoutParams(bottomTitleParam);
        tipDialog.setCanceledOnTouchOutside(true);

        // Confirm only dismisses the tip; both arguments are ignored.
        tipDialog.setOnConfirmListener((input, newPwd) -> {
            tipDialog.dismiss();
        });
        if (!tipDialog.isShowing()) {
            tipDialog.show();
        }
    }

    /**
     * Applies the change only while today's tab is selected and no more than the first five-device
     * slice has been requested. It then posts the running total; for example, 7 with offset -3
     * posts 4.
     */
    @Override
    public void updateUnreadCount(int offset) {
        Log.d("X35AlertMessageFragment", "updateUnreadCount: " + offset);
        if (selectedDate
                .equals(getSelectedDateTag())
                && loadedCount <= 5
        ) {
            unreadCount += offset;
            MessageBus.get().with("alert_message", Integer.class)
                    .postValue(unreadCount);
        }
    }

    @Override
    public void showToastMessage(String msg, boolean isShort) {
        // Gravity -1 is passed through to showToast as given.
        showToast(msg, isShort, -1);
    }

    @Override
    public void hideWaitDialog() {
        // Presenter callbacks can come from any thread, so dialog work is posted to the UI thread.
        if (getActivity() != null) {
            getActivity().runOnUiThread(() -> dismissWaitDialog());
        }
    }

    public void onFilterClick(View view) {
        showFilterDialog();
    }

    public void onCloudStoreClick(View view) {
        Bundle bundle = new Bundle();
        bundle.putInt("from", 34);
        bundle.putString(ReferConstant.REFER_FROM, ReferConstant.CloudStoreV03.REFER_MESSAGE_BUY_CLOUD_TO_CHECK_SEVEN_DAY.referTag);
        RouterHelper.build("/ModuleMain/CloudStoreActivity03")
                .with(bundle).navigation();
    }

    public void onIgnoreClick(View view) {
        showIgnoreDialog();
    }

    /**
     * Tapping the new-message banner refreshes the list and hides the banner.
     */
    public void onRetryClick(View view) {
        binding.refreshLayout.autoRefresh();
        view.setVisibility(View.GONE);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // renderHelper is nulled here, after onPause has already paused it.
        renderHelper.release();
        renderHelper = null;
    }

    @Override
    public void onDestroyView() {
        // Detaching the adapter and the scroll listener stops callbacks into views that are being
        // destroyed.
        binding.messageRecycler.setAdapter(null);
        pageHelper.setOnPageScrollListener(null);
        if (passwordDialog != null) {
            if (passwordDialog.isShowing()) {
                passwordDialog.dismiss();
            }
            passwordDialog = null;
        }
        if (waitDialog != null) {
            if (waitDialog.isShowing()) {
                waitDialog.dismiss();
            }
            waitDialog = null;
        }
        if (ignoreDialog != null) {
            if (ignoreDialog.isShowing()) {
                ignoreDialog.dismiss();
            }
            ignoreDialog = null;
        }
        if (getContext() != null && messageReceiver != null) {
            LocalBroadcastManager.getInstance(getContext()).unregisterReceiver(messageReceiver);
            messageReceiver = null;
        }
        dayClickListener = null;
        // Dropping pending messages stops a delayed code 170 from touching the binding after the
        // view is gone.
        if (uiHandler != null) {
            uiHandler.removeCallbacksAndMessages(null);
            uiHandler = null;
        }
        // The cleanup above reads binding, so it runs before the base class handles view
        // destruction.
        super.onDestroyView();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Becoming visible after midnight rebuilds the tabs, so today moves to the last tab, and
        // then queries the badges again. Being hidden uploads the pending count log once.
        if (!hidden) {
            if (isDateChanged()) {
                refreshWeekDays();
                presenter.queryDayUnread(3);
            }
        } else {
            if (messageCntLogger != null && !messageCntLogger.isUploaded()) {
                messageCntLogger.upload();
                messageCntLogger = null;
            }
        }
    }

    @Override
    public void onPause() {
        super.onPause();

        if (messageCntLogger != null && !messageCntLogger.isUploaded()) {
            messageCntLogger.upload();
            messageCntLogger = null;
        }
        // Paired with checkAdThenRender in onResume, which unpauses and restarts rendering.
        renderHelper.setPaused(true);
    }

    @Override
    public void onResume() {
        super.onResume();

        if (processDetectListener != null) {
            if (processDetectListener.isJumpOut()) {
                processDetectListener.setJumpOut(false, 0);
            }
        }
        // Hides the notification banner once notifications are enabled; it never shows it again
        // here.
        if (!tipClosed) {
            boolean isOpen = AppSettingsUtil.isNotificationEnabled(getContext());
            if (isOpen) {
                binding.deleteFrame.setVisibility(View.GONE);
            }
        }
        // An empty adapter is the first-load path: the day cache is cleared and a refresh is
        // started, which runs onRefresh.
        if (messageAdapter.getItemCount() == 0) {
            AlertMessageCache.getInstance().clear();
            binding.refreshLayout.autoRefresh();
        }

        if (isDateChanged()) {
            refreshWeekDays();
            presenter.queryDayUnread(3);
        }

        // On the first resume the badges are queried even if the date has not changed; if it has,
        // they are queried twice.
        if (firstResume) {
            firstResume = false;
            presenter.queryDayUnread(3);
        }

        checkAdThenRender();
    }

    /**
     * Hides the banner and stops onResume from re-checking the notification setting.
     */
    public void onCloseTipClick(View view) {
        tipClosed = true;
        binding.deleteFrame.setVisibility(View.GONE);
    }

    @Override
    public void showToast(String msg, boolean isShort, int gravity) {
        if (getContext() == null || TextUtils.isEmpty(msg)) {
            return;
        }
        // isShort selects the final ToastHelper argument: 1 when true, 0 when false.
        if (isShort) {
            ToastHelper.show(getContext(), msg, gravity, 1);
        } else {
            ToastHelper.show(getContext(), msg, gravity, 0);
        }
    }

    /**
     * Arguments are read as commands. Action 4 opens the filter, 5 marks all loaded rows read, 6
     * shows the ignore banner with a countdown, and 7 hides it. Each of these returns early, so
     * only other bundles reach the base class.
     */
    @Override
    public void setArguments(@Nullable Bundle args) {
        if (args != null) {
            int action = args.getInt("action", -1);
            if (4 == action) {
                showFilterDialog();
                logReporter = new AlertLogReporter();
                logReporter.setLogId(5001);
                logReporter.logFilterOpen();
                logReporter.upload();
                return;
            } else if (5 == action) {
                if (messageAdapter != null) {
                    List<AlertMessageList> dataList = messageAdapter.getData();
                    presenter.markAllRead(dataList, this::onCloudCallback);
                }
                logReporter = new AlertLogReporter();
                logReporter.setLogId(5001);
                logReporter.logReadAll();
                logReporter.upload();
                return;
            } else if (6 == action) {
                // Action 6 acts only while the banner is hidden; any earlier timer is cancelled
                // and replaced.
                if (binding.emptyFrame.getVisibility() == View.GONE) {
                    binding.emptyFrame.setVisibility(View.VISIBLE);
                    if (countDownTimer != null) {
                        countDownTimer.cancel();
                        countDownTimer = null;
                    }
                    if (countDownTimer == null) {
                        // The timer's length is taken from the stored end time each time action 6
                        // builds it. A non-positive length makes CountDownTimer finish at once.
                        long countTime = cacheHelper.getIgnoreMessageEndTime() - System.currentTimeMillis();
                        countDownTimer = new CountDownTimer(countTime, 1000) {
                            @Override
                            public void onTick(long millisUntilFinished) {
                                if (isAdded() && !isDetached()) {
                                    // Each tick recomputes the remaining time from the stored end
                                    // time rather than trusting millisUntilFinished, then shows
                                    // the prefix, four spaces and HH:MM:SS.
                                    long countTime = cacheHelper.getIgnoreMessageEndTime() - System.currentTimeMillis();
                                    String text = getStringSafely(AppStrings.ignoreCountdownPrefix) + "    " + formatCountdown(countTime);
                                    binding.emptyText.setText(text);
                                }
                            }

                            @Override
                            public void onFinish() {
                                // Posts false on "ignore_message" when the countdown ends, the
                                // same signal as confirming the ignore dialog.
                                MessageBus.get().with("ignore_message", Boolean.class).postValue(false);
                            }
                        };
                    }
                    countDownTimer.start();
                }
                return;
            } else if (7 == action) {
                if (binding.emptyFrame.getVisibility() == View.VISIBLE) {
                    binding.emptyFrame.setVisibility(View.GONE);
                }
                return;
            }
        }
        super.setArguments(args);
    }

    @Override
    public void showWaitDialog() {
        if (getActivity() != null) {
            getActivity().runOnUiThread(() -> showWaitDialogIfNeeded());
        }
    }

    /**
     * Empty view with the no-message-state icon and text. It clears the list and ends both refresh
     * gestures, as the other empty views do.
     */
    @Override
    public void showNoMessageState() {
        if (binding.messageListHolder.loadingView.getVisibility() != View.GONE) {
            binding.messageListHolder.loadingView.setVisibility(View.GONE);
        }
        messageAdapter.clearData();
        binding.refreshLayout.finishRefresh();
        binding.refreshLayout.finishLoadMore();
        binding.contentLayout.setVisibility(View.VISIBLE);
        binding.backIcon.setImageResource(R.mipmap.ic_no_message_state);
        binding.messageDateText.setText(AppStrings.noMessageStateTip);
        binding.alertTitle.setVisibility(View.GONE);
    }
}
