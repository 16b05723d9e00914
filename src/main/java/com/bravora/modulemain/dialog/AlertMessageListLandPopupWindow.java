/*
 * Shows a 300dp-wide, full-height landscape side panel that lists alert messages in one of two
 * modes: one day's messages through the X35 item adapter with sticky date headers, or AI search
 * results through the search adapter. Callers must supply the adapters, the date, both presenters
 * and the listener through the setters before calling a show method. The day arrows and the filter
 * button pass through a recording check, then report a new time range or type selection to
 * OnAlertMessageFilterListener. showListViewOrEmpty lets the caller swap the list for the empty
 * view.
 */
package com.bravora.modulemain.dialog;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.nordatra.base.utils.view.DisplayUtil;
import com.bravora.commonutils.utils.DateUtil;
import com.bravora.commonutils.weight.JAToast2;
import com.bravora.modulemain.R;
import com.bravora.modulemain.adapter.AISearchMessageAdapter;
import com.bravora.modulemain.adapter.X35MessageItemAdapter;
import com.bravora.modulemain.databinding.MainPopupAlertMessageListLandLayoutBinding;
import com.bravora.modulemain.decoration.AlertMessageStickHeaderDecoration;
import com.bravora.modulemain.mvpdisplay.contact.AlertMessageDisplayConfigContact;
import com.bravora.modulemain.mvpdisplay.contact.EventControlContact;
import com.bravora.modulemain.pojo.FilterTypeInfo;
import com.bravora.modulesrc.SrcStringManager;

import java.util.Calendar;
import java.util.Date;
import java.util.List;

/**
 * 消息列表横屏popupWindow
 */
public class AlertMessageListLandPopupWindow extends PopupWindow {

    private View mView;
    private Context mContext;

    private LinearLayoutManager mLayoutManager;
    private X35MessageItemAdapter mAdapter;
    private AISearchMessageAdapter mSearchMessageAdapter;
    private MainPopupAlertMessageListLandLayoutBinding mBinding;

    /**
     * Day currently shown. It must be set before show(View), since updateDateText reads it, and
     * handleDateClick moves it by one calendar day while keeping its time of day.
     */
    private Date mDate;

    /**
     * Currently selected filter types, handed back to the filter popup so it opens with this
     * selection; it is replaced only after the listener has been told of a new pick.
     */
    private List<FilterTypeInfo> mSelectTypeList;

    // 筛选报警消息Popwindow
    private AlertMessageFilterLandPopupWindow alertMessageFilterLandPopupWindow;

    /**
     * Receives type and time-range changes. When null, filter picks are not stored, while day
     * changes are still applied to mDate and the label.
     */
    private OnAlertMessageFilterListener mListener;

    private AlertMessageStickHeaderDecoration alertMessageDecoration;

    /**
     * Anchor passed to a show method and reused to place the filter popup; it stays null until a
     * show method runs.
     */
    private View mShowView;

    private AlertMessageDisplayConfigContact.Presenter mConfigPresenter;

    private EventControlContact.Presenter mEventControlPresenter;

    public AlertMessageListLandPopupWindow(Context context) {
        mContext = context;
        init();
    }

    public void init() {
        // A background drawable is set so that, with outside touch enabled, a tap outside the
        // panel dismisses it.
        setBackgroundDrawable(new ColorDrawable());

        setOutsideTouchable(true);

        initView();
    }

    private void initView() {
        mBinding = MainPopupAlertMessageListLandLayoutBinding.inflate(LayoutInflater.from(mContext));
        mView = mBinding.getRoot();
        setContentView(mView);

        // Fixed 300dp width, placed at the end edge by the show methods, with full height.
        setWidth((int) DisplayUtil.dp2px(mContext, 300));
        setHeight(ViewGroup.LayoutParams.MATCH_PARENT);

        mLayoutManager = new LinearLayoutManager(mContext);
        mBinding.msgRecyclerviewLand.setLayoutManager(mLayoutManager);

        // Sticky headers serve the day list; the search variant of show removes this decoration
        // from the shared RecyclerView.
        alertMessageDecoration = new AlertMessageStickHeaderDecoration(mContext, R.color.src_c115);
        mBinding.msgRecyclerviewLand.addItemDecoration(alertMessageDecoration);

        // Both filter icons, in the normal bar and in the binocular bar, open the same filter
        // popup.
        mBinding.filterIv.setOnClickListener(this::onFilterClicked);
        mBinding.binocularFilterIv.setOnClickListener(this::onFilterClicked);
        mBinding.previousIv.setOnClickListener(this::onPreviousClicked);
        mBinding.nextIv.setOnClickListener(this::onNextClicked);
        mBinding.titleBackIv.setOnClickListener(this::onBackClicked);
    }

    /**
     * 显示迷彩风格PopupWindow
     * @param showCamouflageStyle 是否显示迷彩风格
     */
    public void setShowCamouflageStyle(boolean showCamouflageStyle){
        // Only the filter bar, the date text and the day arrows are restyled. The arrows are
        // tinted in camouflage mode and have their tint cleared otherwise, so switching back
        // restores the drawables' own colours.
        mBinding.messageFilterLl.setBackgroundResource(
                showCamouflageStyle ? R.drawable.shape_blue_round_rect_30_camouflage : R.drawable.shape_blue_round_rect_30
        );
        mBinding.dateTv.setTextColor(
                mContext.getResources().getColor(showCamouflageStyle ? R.color.src_camouflage_light : R.color.src_c1));
        if (showCamouflageStyle) {
            mBinding.previousIv.setColorFilter(mContext.getResources().getColor(R.color.src_camouflage_light));
            mBinding.nextIv.setColorFilter(mContext.getResources().getColor(R.color.src_camouflage_light));
        } else {
            mBinding.previousIv.clearColorFilter();
            mBinding.nextIv.clearColorFilter();
        }

    }

    public AlertMessageListLandPopupWindow show(View view) {
        mShowView = view;

        // mEventControlPresenter and mAdapter are used without null checks, so
        // setEventControlPresenter and setAdapter must be called before this show.
        setShowCamouflageStyle(mEventControlPresenter.getDeviceWrapper().isShowCamouflageStyleDevice());

        updateDateText();
        mBinding.msgRecyclerviewLand.setAdapter(mAdapter);
        // Scrolls so the adapter's selected message is visible on open, then puts the adapter into
        // its dark mode.
        mLayoutManager.scrollToPosition(mAdapter.getSelectedIndex());
        mAdapter.setDark(true);

        // Gravity.END with zero offsets places the panel at the trailing edge of the anchor's
        // window.
        showAtLocation(view, Gravity.END, 0, 0);

        return this;
    }

    public AlertMessageListLandPopupWindow show(View view, String searchValue) {
        mShowView = view;

        // An empty search value leaves dateTv with whatever text it already had. Otherwise it
        // shows the quoted query followed by the result label, e.g. "cat" in quotes plus that
        // label.
        if (!TextUtils.isEmpty(searchValue)) {
            String searchString = "\"" + searchValue + "\"";
            mBinding.dateTv.setText(searchString + mContext.getString(R.string.message_AI_search_result));
        }

        mBinding.msgRecyclerviewLand.setAdapter(mSearchMessageAdapter);
        // Sticky date headers are dropped for search results; this variant also skips the
        // camouflage styling and date-arrow updates done by show(View).
        mBinding.msgRecyclerviewLand.removeItemDecoration(alertMessageDecoration);
        mLayoutManager.scrollToPosition(mSearchMessageAdapter.getSelectedIndex());
        mSearchMessageAdapter.setDark(true);

        showAtLocation(view, Gravity.END, 0, 0);

        return this;
    }

    private void updateDateText() {
        // A zero day offset from DateUtil means today: the label reads today, and the next arrow
        // is dimmed to 50% because onNextClicked ignores taps then. Any other day shows month-day
        // text built from seconds, which is why getTime() is divided by 1000.
        if (DateUtil.getDateBetweenToDay(mDate) == 0) {
            mBinding.dateTv.setText(SrcStringManager.SRC_MJRefreshHeaderDateTodayText);
            mBinding.nextIv.setAlpha(0.5f);
        } else {
            mBinding.dateTv.setText(DateUtil.longToMdDate(mDate.getTime() / 1000));
            mBinding.nextIv.setAlpha(1.0f);
        }
    }

    public void setAdapter(X35MessageItemAdapter adapter) {
        mAdapter = adapter;
    }

    public void setSearchMessageAdapter(AISearchMessageAdapter mAdapter) {
        this.mSearchMessageAdapter = mAdapter;
    }

    public void setDate(Date date) {
        mDate = date;
    }

    public void setTypeList(List<FilterTypeInfo> typeList) {
        mSelectTypeList = typeList;
    }

    /**
     * 来源于双目消息中心的view
     * 隐藏报警消息筛选栏
     * 显示返回栏
     */
    public void showComeFromBinocularMessageCentreView(boolean showBinocularMessageView) {
        // Only true changes visibility; false leaves the views as they are, so it cannot undo an
        // earlier true.
        if (showBinocularMessageView) {
            mBinding.titleBinocularLandLl.setVisibility(View.VISIBLE);
            mBinding.messageFilterLandRl.setVisibility(View.GONE);
        }
    }

    public void setConfigPresenter(AlertMessageDisplayConfigContact.Presenter configPresenter) {
        mConfigPresenter = configPresenter;
    }

    public void setEventControlPresenter(EventControlContact.Presenter eventControlPresenter) {
        mEventControlPresenter = eventControlPresenter;
    }

    void onFilterClicked(View view) {

        // The filter popup is created once and reused, and its selection callback is attached only
        // at creation.
        if (alertMessageFilterLandPopupWindow == null) {
            alertMessageFilterLandPopupWindow = new AlertMessageFilterLandPopupWindow(mContext);
            alertMessageFilterLandPopupWindow.setOnAlertMessageItemClickListener(selectList -> {
                // When checkRecording(null) returns false, the change is blocked with a toast;
                // with no event presenter the check is skipped.
                if (mEventControlPresenter != null && !(mEventControlPresenter.checkRecording(null))) {
                    JAToast2.makeText(mContext,
                            mContext.getResources().getString(SrcStringManager.SRC_preview_close_recording_operate))
                            .show();
                    return;
                }

                // The selection is stored only after the listener is notified, so without a
                // listener the popup's choice is dropped.
                if (mListener != null) {
                    mListener.onTypeSelectItemClick(selectList);

                    mSelectTypeList = selectList;
                }
            });
        }

        // mConfigPresenter must be set, since it supplies the full type list; mSelectTypeList
        // marks the current picks.
        if (!alertMessageFilterLandPopupWindow.isShowing()) {
            alertMessageFilterLandPopupWindow.show(mShowView, mConfigPresenter.getFilterTypeList(), mSelectTypeList);
        }

    }

    void onPreviousClicked(View view) {
        // The earliest reachable day is getMaxCheckDay() - 1 days back. With a maximum of 7,
        // offset 6 shows the toast, while offsets 0 to 5 can still step back one more day.
        if (DateUtil.getDateBetweenToDay(mDate) == mConfigPresenter.getMaxCheckDay() - 1) {
            JAToast2.makeText(mContext, mContext.getString(SrcStringManager.SRC_message_earlier_message_not)).show();
            return;
        }

        handleDateClick(false);
    }

    void onNextClicked(View view) {
        // Today is the latest day, so next does nothing here; updateDateText dims the arrow in
        // this state.
        if (DateUtil.getDateBetweenToDay(mDate) == 0) {
            return;
        }

        handleDateClick(true);
    }

    void onBackClicked(View view) {
        dismiss();
    }

    private void handleDateClick(boolean add) {
        // Same recording guard as the filter callback. When it blocks, mDate is left unchanged.
        if (mEventControlPresenter != null && !(mEventControlPresenter.checkRecording(null))) {
            JAToast2.makeText(mContext,
                    mContext.getResources().getString(SrcStringManager.SRC_preview_close_recording_operate))
                    .show();
            return;
        }

        Calendar calendar = Calendar.getInstance();
        calendar.setTime(mDate);
        // Calendar.DATE arithmetic rolls across month and year boundaries, e.g. 1 March minus one
        // day gives the last day of February.
        calendar.add(Calendar.DATE, add ? 1 : -1);

        mDate = calendar.getTime();

        // Epoch seconds are narrowed to int. The range starts at mDate's own time of day and spans
        // 86,399 seconds, so it covers exactly one calendar day only when mDate is at midnight;
        // e.g. a start of 1,000,000 gives an end of 1,086,399.
        int startTime = (int) (mDate.getTime() / 1000);
        int endTime = startTime + 60 * 60 * 24 - 1;

        // mDate and the label are updated whether or not a listener is set.
        if (mListener != null) {
            mListener.onTimeSelect(startTime, endTime);
        }

        updateDateText();
    }

    /**
     * After this call exactly one of the list and the no-message view is visible.
     */
    public void showListViewOrEmpty(boolean showList) {

        mBinding.msgRecyclerviewLand.setVisibility(showList ? View.VISIBLE : View.GONE);
        mBinding.noAlertMessageLand.setVisibility(showList ? View.GONE : View.VISIBLE);

    }

    public void setOnAlertMessageFilterListener(OnAlertMessageFilterListener listener) {
        mListener = listener;
    }

    /**
     * Implemented by the caller: onTypeSelectItemClick receives the new type selection, and
     * onTimeSelect receives an inclusive start and end in epoch seconds.
     */
    public interface OnAlertMessageFilterListener {
        void onTypeSelectItemClick(List<FilterTypeInfo> typeList);

        void onTimeSelect(int start, int end);
    }
}
