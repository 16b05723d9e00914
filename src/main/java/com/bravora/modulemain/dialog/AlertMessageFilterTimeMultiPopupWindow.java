/*
 * Shows a drop-down popup of recent calendar days where the user may pick several dates to filter
 * alert messages, then reports the chosen dates to a listener. The constructor inflates the
 * layout, builds the PopupWindow, sets up date formats and labels each day item. show() then
 * resets the items to the last confirmed selection and refreshes the message dots before anchoring
 * the popup. Two sets are shared across calls: mSelectedDates holds the pending picks while the
 * popup is open, and mLastConfirmedDates holds the picks kept by the last confirm. Closing without
 * confirming copies the confirmed set back, so unconfirmed picks are dropped.
 */
package com.bravora.modulemain.dialog;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.PorterDuff;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.text.format.DateUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.dalvafen.http.pojo.message.AlertSimpleInfo;
import com.bravora.modulemain.R;
import com.bravora.modulemain.databinding.MainPopupAlertMessageFilterTimeMultiBinding;
import com.bravora.modulesrc.SrcStringManager;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;

/**
 * @desc 警告消息按日期多选过滤器
 */
public class AlertMessageFilterTimeMultiPopupWindow {
    /**
     * Its dismiss callback decides whether pending picks are kept or rolled back.
     */
    private PopupWindow mWindow;

    /**
     * Binding for the inflated layout; the children of commonDate.dateLl are the day items that
     * every loop in this class walks.
     */
    private MainPopupAlertMessageFilterTimeMultiBinding mBinding;

    /** 当前显示的消息列表 */
    private List<AlertSimpleInfo> messageInfoList;

    /**
     * Receives the dates on confirm; when null, confirm only closes the popup and the picks are
     * rolled back as on a plain dismiss.
     */
    private OnAlertMessageTimeListener mListener;

    /**
     * Day-only format; its output is the tag on each day item and the key in both selection sets,
     * and it is compared as a string with getYMDTime() to decide the dots.
     */
    private SimpleDateFormat mDateFormat;

    /**
     * Anchor from the latest show call.
     */
    private View mRelativeView;

    /**
     * Shared by all day items; toggles an item's selected state, its entry in mSelectedDates and
     * its highlight.
     */
    private View.OnClickListener mDateClickListener;

    /** 多选日期集合（yyyy-MM-dd格式） */
    private Set<String> mSelectedDates = new HashSet<>();

    /** 上一次确认的日期集合 */
    private Set<String> mLastConfirmedDates = new HashSet<>();

    protected SimpleDateFormat mDateTimeFormat;

    private Context mContext;

    /**
     * Chooses camouflage colors in every recolor pass; set by setCamouflageStyle and read whenever
     * items are redrawn later.
     */
    private boolean mShowCamouflageStyle;

    /**
     * Caller's listener, run after the internal rollback logic on each dismiss.
     */
    private android.widget.PopupWindow.OnDismissListener onDismissListener;

    /** 本次是否为确认关闭 */
    private boolean mIsConfirmedClose = false;

    /** 用于存储所有日期，以便在没有选择时返回这些日期 */
    private List<String> mAllDates = new ArrayList<>();

    /**
     * Order matters: initData must set mDateFormat before initView formats the day tags, and
     * initView assigns mDateClickListener before initDateIndicator attaches it to each item.
     */
    public AlertMessageFilterTimeMultiPopupWindow(Context context, List<AlertSimpleInfo> messageInfoList) {
        this.mContext = context;
        mBinding = MainPopupAlertMessageFilterTimeMultiBinding.inflate(LayoutInflater.from(context));
        this.messageInfoList = messageInfoList;
        initWindow(mBinding.getRoot());
        initData();
        initView();
    }

    private void initWindow(View contentView) {
        mWindow = new PopupWindow(contentView, WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        mWindow.setBackgroundDrawable(new BitmapDrawable());
        mWindow.setTouchable(true);
        mWindow.setOutsideTouchable(true);
        mWindow.setFocusable(true);

        // Tapping the empty area closes without confirming, so the dismiss callback rolls the
        // picks back.
        mBinding.emptyView.setOnClickListener(v -> mWindow.dismiss());
        // Runs on every close; mIsConfirmedClose is true only when onConfirmClicked caused the
        // dismiss, and it is cleared here so the next close defaults to rollback.
        mWindow.setOnDismissListener(() -> {
            // 只有在非确认关闭时才恢复状态
            if (!mIsConfirmedClose) {
                restoreToLastConfirmedState();
            }
            // 重置确认关闭标志
            mIsConfirmedClose = false;
            if (onDismissListener != null) {
                onDismissListener.onDismiss();
            }
        });

        // The AI search screen is not part of this program: its name stands for its class.
        if ("AISearchActivity".equals(mContext.getClass().getSimpleName())) {
            mBinding.containerLl.setBackgroundResource(R.drawable.alert_popup_gradient_background);
        }
    }

    /**
     * Recolors the panel, both buttons and the labels of items already built; selected highlights
     * take the new colors when show redraws them.
     */
    public void setCamouflageStyle(boolean showCamouflageStyle) {
        this.mShowCamouflageStyle = showCamouflageStyle;
        mBinding.containerLl.setBackgroundResource(showCamouflageStyle ? R.color.src_camouflage_black1 : R.color.src_white);
        mBinding.tvCancel.setBackgroundTintList(ColorStateList.valueOf(mContext.getResources()
                .getColor(showCamouflageStyle ? R.color.src_camouflage_cancel_btn_color1 : R.color.src_c101)));
        mBinding.tvCancel.setTextColor(mContext.getResources()
                .getColor(showCamouflageStyle ? R.color.src_white : R.color.src_text_c40));

        mBinding.tvConfirm.setBackgroundTintList(ColorStateList.valueOf(mContext.getResources().getColor(showCamouflageStyle ? R.color.src_camouflage : R.color.src_c1)));

        // 伪装模式下的日期文字颜色
        for (int i = 0; i < mBinding.commonDate.dateLl.getChildCount(); i++) {
            View dateItem = mBinding.commonDate.dateLl.getChildAt(i);
            TextView tabDay = dateItem.findViewById(R.id.tab_day);
            TextView tabWeek = dateItem.findViewById(R.id.tab_week);
            tabWeek.setTextColor(mContext.getResources().getColor(mShowCamouflageStyle ? R.color.src_white : R.color.src_text_c2));
            tabDay.setTextColor(mContext.getResources().getColor(mShowCamouflageStyle ? R.color.src_white : R.color.src_text_c1));
        }
    }

    private void initData() {
        // Locale.US keeps the formatted text fixed regardless of the device locale, so tags stay
        // comparable as plain strings.
        mDateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
        mDateTimeFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US);
    }

    private void initView() {
        // The view's own selected flag is the source of truth: a first tap adds the tagged date
        // and paints the highlight, and a second tap removes it and restores the plain text color.
        mDateClickListener = v -> {
            String date = (String) v.getTag();
            TextView tv = v.findViewById(R.id.tab_day);
            boolean isSelected = v.isSelected();

            v.setSelected(!isSelected);
            if (!isSelected) {
                // 选中
                mSelectedDates.add(date);
                Drawable drawable = mContext.getResources().getDrawable(R.drawable.main_shape_message_date);
                if (mShowCamouflageStyle) {
                    drawable.setColorFilter(mContext.getResources().getColor(R.color.src_camouflage), PorterDuff.Mode.SRC_IN);
                }
                tv.setBackground(drawable);
                tv.setTextColor(mContext.getResources().getColor(R.color.src_white));
            } else {
                // 取消选中
                mSelectedDates.remove(date);
                tv.setBackground(null);
                tv.setTextColor(mContext.getResources().getColor(mShowCamouflageStyle ? R.color.src_white : R.color.src_text_c1));
            }

            // 更新确认按钮状态
            mBinding.tvConfirm.setEnabled(true);
            mBinding.tvConfirm.setAlpha(1.0f);
        };

        // The cancel button acts as a reset that clears picks in place without closing the popup.
        mBinding.tvCancel.setText(mContext.getString(R.string.cloud_purchase_reset));
        initDateIndicator();


        mBinding.tvCancel.setOnClickListener(this::onResetClicked);
        mBinding.tvConfirm.setOnClickListener(this::onConfirmClicked);
    }

    /**
     * Enables the button only when at least one date is picked; at 0.3 alpha it appears dimmed.
     * Called on show and by clearAllSelections.
     */
    private void updateConfirmButtonState() {
        // 没有选择日期时禁用确认按钮
        boolean hasSelection = !mSelectedDates.isEmpty();
        mBinding.tvConfirm.setEnabled(hasSelection);
        mBinding.tvConfirm.setAlpha(hasSelection ? 1.0f : 0.3f);

    }

    private void initDateIndicator() {
        // Indices 0 to 6 follow Calendar.DAY_OF_WEEK minus one, with Sunday as 1 giving index 0,
        // and index 7 holds the today label.
        int[] weeks = new int[]{SrcStringManager.SRC_Sunday, SrcStringManager.SRC_Monday, SrcStringManager.SRC_Tuesday,
                SrcStringManager.SRC_Wednesday, SrcStringManager.SRC_Thursday, SrcStringManager.SRC_Friday,
                SrcStringManager.SRC_Saturday,SrcStringManager.SRC_person_alarm_selct_time_today };

        Calendar calendar = Calendar.getInstance();
        long now = new Date().getTime();

        // Rebuilt from scratch so that a confirm with no picks returns exactly the days shown.
        mAllDates.clear();

        for (int i = 0; i < mBinding.commonDate.dateLl.getChildCount(); i++) {
            View dateItem = mBinding.commonDate.dateLl.getChildAt(i);
            // Child i is (6 - i) whole days before the current instant: child 0 is six days back,
            // and child 6 gets an offset of zero, so it is today.
            calendar.setTimeInMillis(now - (6 - i) * DateUtils.DAY_IN_MILLIS);
            int day = calendar.get(Calendar.DATE);
            int week = calendar.get(Calendar.DAY_OF_WEEK);
            String date = mDateFormat.format(calendar.getTimeInMillis());

            // 添加到全部日期列表
            mAllDates.add(date);

            dateItem.setTag(date);
            dateItem.setOnClickListener(mDateClickListener);
            dateItem.setSelected(false);

            TextView tabWeek = dateItem.findViewById(R.id.tab_week);
            // For example, a Wednesday gives DAY_OF_WEEK 4 and so weeks[3].
            tabWeek.setText(weeks[week - 1]);
            // Only the item with zero offset keeps the exact current time, so only that item is
            // relabeled with the today string.
            if (calendar.getTimeInMillis() == now) {
                tabWeek.setText(weeks[7]);
            }

            TextView tabDay = dateItem.findViewById(R.id.tab_day);
            // Pads to two digits, so day 5 shows as "05" and day 12 as "12".
            String dayText = day < 10 ? "0" + day : day + "";
            tabDay.setText(dayText);
            tabDay.setBackground(null);
            tabDay.setTextColor(mContext.getResources().getColor(mShowCamouflageStyle ? R.color.src_white : R.color.src_text_c1));

            // These dots reflect the list passed to the constructor; show() refreshes them again.
            boolean hasMessageForDate = hasMessageForDate(date);

            ImageView tabDot = dateItem.findViewById(R.id.tab_dot);
            if (tabDot != null) {
                tabDot.setVisibility(hasMessageForDate ? View.VISIBLE : View.GONE);
            }
        }

    }

    /**
     * Restores the last confirmed picks before showing, so picks left unconfirmed when the popup
     * last closed do not reappear. It also refreshes the dots for the current list and colors.
     */
    public void show(View view) {
        this.mRelativeView = view;

        restoreUIToLastConfirmedState();
        updateDotViews();

        mWindow.showAsDropDown(view, 0, 0);
    }

    /**
     * Clears pending picks only; mLastConfirmedDates stays, so closing afterwards without
     * confirming brings the old picks back.
     */
    void onResetClicked(View view) {
        clearAllUISelections();
        mSelectedDates.clear();
    }

    /**
     * Unlike reset, clears both sets, so the next show starts empty with the confirm button
     * disabled until a day is picked.
     */
    public void clearAllSelections() {
        mSelectedDates.clear();
        mLastConfirmedDates.clear();
        clearAllUISelections();
        updateConfirmButtonState();
    }

    /**
     * An empty pick set returns every shown date, and the confirmed set is then saved as empty, so
     * the next show highlights nothing. The flag must be set before dismiss so the dismiss
     * callback keeps the picks instead of rolling them back. A result copied from the set follows
     * HashSet iteration order, not calendar order.
     */
    void onConfirmClicked(View view) {
        if (mListener != null) {
            // 如果没有选择日期，默认返回所有日期
            List<String> result = mSelectedDates.isEmpty() ? new ArrayList<>(mAllDates) : new ArrayList<>(mSelectedDates);

            // 保存当前选择为上一次确认的状态
            mLastConfirmedDates.clear();
            mLastConfirmedDates.addAll(mSelectedDates);

            // 标记为确认关闭
            mIsConfirmedClose = true;

            mWindow.dismiss();
            mListener.onDateSelect(result);
        } else {
            mWindow.dismiss();
        }
    }

    // 恢复到上一次确认的状态（保持原有状态）
    private void restoreToLastConfirmedState() {
        // Touches only the set; show redraws the items from it later.
        mSelectedDates.clear();
        mSelectedDates.addAll(mLastConfirmedDates);
    }

    // 重新显示时恢复UI状态
    private void restoreUIToLastConfirmedState() {
        // 先清空所有选择
        clearAllUISelections();
        mSelectedDates.clear();

        // 恢复上一次确认的选择
        mSelectedDates.addAll(mLastConfirmedDates);

        // Repaints each item from the restored set with the same highlight a click gives,
        // including the camouflage tint.
        for (int i = 0; i < mBinding.commonDate.dateLl.getChildCount(); i++) {
            View dateItem = mBinding.commonDate.dateLl.getChildAt(i);
            String date = (String) dateItem.getTag();
            TextView tv = dateItem.findViewById(R.id.tab_day);

            if (mSelectedDates.contains(date)) {
                dateItem.setSelected(true);
                Drawable drawable = mContext.getResources().getDrawable(R.drawable.main_shape_message_date);
                if (mShowCamouflageStyle) {
                    drawable.setColorFilter(mContext.getResources().getColor(R.color.src_camouflage), PorterDuff.Mode.SRC_IN);
                }
                tv.setBackground(drawable);
                tv.setTextColor(mContext.getResources().getColor(R.color.src_white));
            } else {
                dateItem.setSelected(false);
                tv.setBackground(null);
                tv.setTextColor(mContext.getResources().getColor(mShowCamouflageStyle ? R.color.src_white : R.color.src_text_c1));
            }
        }

        updateConfirmButtonState();
    }

    /**
     * Resets every item to unselected plain text without touching either set; callers clear the
     * sets themselves.
     */
    private void clearAllUISelections() {
        for (int i = 0; i < mBinding.commonDate.dateLl.getChildCount(); i++) {
            View dateItem = mBinding.commonDate.dateLl.getChildAt(i);
            dateItem.setSelected(false);
            TextView tv = dateItem.findViewById(R.id.tab_day);
            tv.setBackground(null);
            tv.setTextColor(mContext.getResources().getColor(mShowCamouflageStyle ? R.color.src_white : R.color.src_text_c1));
        }
    }



    public interface OnAlertMessageTimeListener {
        /**
         * Dates arrive as yyyy-MM-dd strings.
         */
        void onDateSelect(List<String> selectedDates);
    }

    /**
     * Replaces the window's dismiss callback with one that has the same logic; the lambda reads
     * the field at dismiss time.
     */
    public void setOnDismissListener(android.widget.PopupWindow.OnDismissListener onDismissListener) {
        this.onDismissListener = onDismissListener;
        if (mWindow != null) {
            mWindow.setOnDismissListener(() -> {
                // 只有在非确认关闭时才恢复状态
                if (!mIsConfirmedClose) {
                    restoreToLastConfirmedState();
                }
                // 重置确认关闭标志
                mIsConfirmedClose = false;
                if (this.onDismissListener != null) {
                    this.onDismissListener.onDismiss();
                }
            });
        }
    }

    /**
     * Linear scan for a message whose day string equals the given tag; a null or empty list means
     * no dot.
     */
    private boolean hasMessageForDate(String date) {
        if (messageInfoList == null || messageInfoList.isEmpty()) {
            return false;
        }
        for (AlertSimpleInfo msg : messageInfoList) {
            if (msg.getYMDTime().equals(date)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Dots update at once, and the selections are left unchanged.
     */
    public void setMessageInfoList(List<AlertSimpleInfo> messageInfoList) {
        this.messageInfoList = messageInfoList;
        if (mWindow != null && mBinding != null) {
            updateDotViews();
        }
    }

    /** 只刷新日历上的消息小圆点 */
    private void updateDotViews() {
        for (int i = 0; i < mBinding.commonDate.dateLl.getChildCount(); i++) {
            View dateItem = mBinding.commonDate.dateLl.getChildAt(i);
            String date = (String) dateItem.getTag();
            boolean hasMessageForDate = hasMessageForDate(date);
            ImageView tabDot = dateItem.findViewById(R.id.tab_dot);
            if (tabDot != null) {
                // 动态设置颜色
                tabDot.setColorFilter(mContext.getResources().getColor(mShowCamouflageStyle ? R.color.src_camouflage : R.color.src_c1), PorterDuff.Mode.SRC_IN);
                tabDot.setVisibility(hasMessageForDate ? View.VISIBLE : View.GONE);
            }
        }
    }

    /** 设置日期选择监听器 */
    public void setOnAlertMessageTimeSelectListener(OnAlertMessageTimeListener listener) {
        // If this is never set, confirm just closes the popup and rolls the picks back.
        this.mListener = listener;
    }
}
