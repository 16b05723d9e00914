/*
 * Shows a drop-down popup where the user picks one day from a row of date items and either a
 * single hour or the whole day, then reports the chosen range to an OnAlertMessageTimeListener as
 * epoch seconds. The constructor builds the window, then the date formats and main-thread handler,
 * then the views, and initView depends on both earlier steps. The date click listener and
 * initDateIndicator both store the chosen day in mSelectDateStr as yyyy-MM-dd, and the time picker
 * stores HH:mm:ss strings. onConfirmClicked joins and parses these two values. updateSelected
 * gates the older date items behind purchase prompts. Exposure logs are uploaded only once the
 * window is visible.
 */
package com.bravora.modulemain.dialog;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.PorterDuff;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.dalvafen.http.log.ans.MessageBenefitLogger;
import com.dalvafen.modulelist.pojo.wrapper.DeviceWrapper;
import com.bravora.commonutils.router.RouterUtil;
import com.bravora.commonutils.utils.DateUtil;
import com.bravora.modulemain.R;
import com.bravora.modulemain.databinding.MainPopupAlertMessageFilterTimeBinding;
import com.bravora.modulemain.mvpdisplay.contact.AlertMessageDisplayConfigContact;
import com.bravora.modulemain.mvpdisplay.repo.AlertCustomizationFeatureDataRepo;
import com.bravora.modulesrc.SrcStringManager;

import java.text.ParsePosition;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * 警报消息时间筛选弹窗
 */
public class AlertMessageFilterTimePopupWindow {

    private Context mContext;
    private PopupWindow mWindow;
    private MainPopupAlertMessageFilterTimeBinding mBinding;
    /**
     * Source of the selected device and of the purchase state (cloud service, AI package, prompt
     * flags) that decides which dates can be confirmed.
     */
    private AlertMessageDisplayConfigContact.Presenter mConfigPresenter;
    private DeviceWrapper mDeviceWrapper;

    protected SimpleDateFormat mDateTimeFormat;
    protected SimpleDateFormat mTimeFormat;
    private SimpleDateFormat mDateFormat;

    /**
     * 选中年月日
     */
    private String mSelectDateStr;

    /**
     * Epoch seconds given by the caller; mStartTime picks the highlighted date item and positions
     * the hour wheel.
     */
    private int mStartTime;
    private int mEndTime;

    /**
     * Time-of-day parts as HH:mm:ss, which onConfirmClicked appends to mSelectDateStr; they are
     * replaced by the hour picker or by setDefaultText.
     */
    private String mStartTimeStr;
    private String mEndTimeStr;

    /**
     * Shared by every date item and assigned in initView before initDateIndicator attaches it, so
     * no item gets a null listener.
     */
    private View.OnClickListener mDateClickListener;
    /**
     * Created on first use and then reused, so its listeners are set once.
     */
    private AlertMessageTimePickerPopupWindow mTimePickerPopupWindow;
    private OnAlertMessageTimeListener mListener;

    /**
     * Anchor stored by show and reused by showTimePicker to place the picker window.
     */
    private View mRelativeView;

    /**
     * Used by checkDateDotMark to move the message-existence callback onto the main looper before
     * views are touched.
     */
    private Handler mMainHandler;

    private boolean mShowCamouflageStyle;

    /**
     * Exposure log built in updateSelected while the window is not yet visible; show uploads it
     * and clears it, so the event is only sent once the prompt can be seen.
     */
    private MessageBenefitLogger mLogger;

    public AlertMessageFilterTimePopupWindow(Context context,
                                             AlertMessageDisplayConfigContact.Presenter configPresenter,
                                             int startTime, int endTime) {
        mContext = context;
        mConfigPresenter = configPresenter;
        mDeviceWrapper = configPresenter.getSelectDevice();
        mStartTime = startTime;
        mEndTime = endTime;

        // The window must exist before initView runs, because updateSelected reads
        // mWindow.isShowing() while the date items are first laid out.
        mBinding = MainPopupAlertMessageFilterTimeBinding.inflate(LayoutInflater.from(context));
        initWindow(mBinding.getRoot());
        initData();
        initView();
    }

    private void initWindow(View view) {
        // A non-null background combined with outside-touchable and focusable lets a touch outside
        // the popup, or the back key, dismiss it.
        mWindow = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        mWindow.setBackgroundDrawable(new BitmapDrawable());
        mWindow.setTouchable(true);
        mWindow.setOutsideTouchable(true);
        mWindow.setFocusable(true);

        mBinding.emptyView.setOnClickListener(clickedView -> mWindow.dismiss());
    }

    public void setCamouflageStyle(boolean isSupport) {
        mShowCamouflageStyle = isSupport;

        // Only recolors existing views. mSelectDateStr must already be set, so call this after
        // construction for the selected day to keep its highlight.
        mBinding.contentLl.setBackgroundResource(isSupport ? R.color.src_camouflage_black : R.color.src_white);
        mBinding.titleTv.setTextColor(mContext.getResources().getColor(isSupport? R.color.src_white:R.color.src_text_c40));
        mBinding.timeTitleTv.setTextColor(mContext.getResources().getColor(isSupport? R.color.src_white:R.color.src_text_c40));
        mBinding.tvTime.setTextColor(mContext.getResources().getColor(isSupport? R.color.src_camouflage_light:R.color.src_c1));
        mBinding.tvCancel.setBackgroundTintList(ColorStateList.valueOf(mContext.getResources().getColor(isSupport? R.color.src_camouflage_cancel_btn_color:R.color.src_c101)));
        mBinding.tvCancel.setTextColor(mContext.getResources().getColor(isSupport? R.color.src_white:R.color.src_text_c40));
        mBinding.tvConfirm.setBackgroundTintList(ColorStateList.valueOf(mContext.getResources().getColor(isSupport? R.color.src_camouflage:R.color.src_c1)));

        for (int i = 0; i < mBinding.commonDate.dateLl.getChildCount(); i++) {
            View itemView = mBinding.commonDate.dateLl.getChildAt(i);
            TextView dayTextView = itemView.findViewById(R.id.tab_day);
            TextView weekTextView = itemView.findViewById(R.id.tab_week);
            weekTextView.setTextColor(mContext.getResources().getColor(mShowCamouflageStyle ? R.color.src_camouflage_white_80:R.color.src_text_c2));
            dayTextView.setTextColor(mContext.getResources().getColor(mShowCamouflageStyle ? R.color.src_white:R.color.src_text_c1));
            // Each item's tag is its yyyy-MM-dd string, set in initDateIndicator. mSelectDateStr is
            // null when no date item matched the start time, so then no item gets the highlight.
            if (mSelectDateStr != null && mSelectDateStr.equals((String) itemView.getTag())) {
                Drawable drawable = mContext.getResources().getDrawable(R.drawable.main_shape_message_date);
                if (mShowCamouflageStyle) {
                    drawable.setColorFilter(mContext.getResources().getColor(R.color.src_camouflage), PorterDuff.Mode.SRC_IN);
                }
                dayTextView.setBackground(drawable);
                dayTextView.setTextColor(mContext.getResources().getColor(R.color.src_white));
            }
        }
    }

    /**
     * Must run before initView, because initDateIndicator formats dates with mDateFormat.
     * Locale.US keeps digits ASCII so the strings parse back with mDateTimeFormat.
     */
    private void initData() {
        mDateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
        mTimeFormat = new SimpleDateFormat("HH:mm:ss", Locale.US);
        mDateTimeFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US);
        mMainHandler = new Handler(Looper.getMainLooper());
    }

    private void initView() {
        // Tapping an item that is already selected does nothing. The item highlighted by
        // initDateIndicator is not marked selected, so the first tap on it still runs the full
        // update.
        mDateClickListener = view -> {
            if (view.isSelected()) {
                return;
            }

            String tag = (String) view.getTag();
            mSelectDateStr = tag;
            for (int i = 0; i < mBinding.commonDate.dateLl.getChildCount(); i++) {
                View itemView = mBinding.commonDate.dateLl.getChildAt(i);
                // Exactly one item, the tapped one, ends up selected. Every other item loses its
                // highlight background and goes back to the normal text color.
                itemView.setSelected(view.equals(itemView));
                TextView dayTextView = itemView.findViewById(R.id.tab_day);
                if (!itemView.isSelected()) {
                    dayTextView.setBackground(null);
                    dayTextView.setTextColor(mContext.getResources().getColor(mShowCamouflageStyle ? R.color.src_white:R.color.src_text_c1));
                } else {
                    Drawable drawable = mContext.getResources().getDrawable(R.drawable.main_shape_message_date);
                    if (mShowCamouflageStyle) {
                        drawable.setColorFilter(mContext.getResources().getColor(R.color.src_camouflage), PorterDuff.Mode.SRC_IN);
                    }
                    dayTextView.setBackground(drawable);
                    dayTextView.setTextColor(mContext.getResources().getColor(R.color.src_white));

                    // Re-checks the purchase gate for the new position, which may hide the time
                    // row and disable confirm.
                    updateSelected(i);
                }
            }
        };

        initDateIndicator();
        initSelectTime();
        mBinding.tvCancel.setOnClickListener(this::onCancelClicked);
        mBinding.tvConfirm.setOnClickListener(this::onConfirmClicked);
        mBinding.timeFl.setOnClickListener(this::onTimeLayoutClicked);
        mBinding.buyTipsTv.setOnClickListener(this::onBuyTipsClicked);
    }

    /**
     * Positions after index 3 are always allowed. Positions 0 to 3 show a buy prompt instead of
     * the time row when the user has neither cloud service nor an AI package and the presenter
     * asks for a prompt. The AI prompt wins over the cloud prompt.
     */
    private void updateSelected(int position) {
        if (position > 3) {
            mBinding.timeFl.setVisibility(View.VISIBLE);
            mBinding.buyTipsTv.setVisibility(View.GONE);
            mBinding.tvConfirm.setEnabled(true);
            mBinding.tvConfirm.setAlpha(1.0f);
        } else {
            boolean isAIService = mConfigPresenter.hasBoughtCloudService()|| mConfigPresenter.isAIPackageIsService();
            //优先提示AI 再提示云存
            if (!isAIService && mConfigPresenter.shouldPromptBuyAIService()) {
                mBinding.timeFl.setVisibility(View.GONE);
                mBinding.buyTipsTv.setVisibility(View.VISIBLE);
                mBinding.buyTipsTv.setText(R.string.message_select_date_time_AI);
                mBinding.buyTipsTv.setTextColor(mContext.getResources().getColor(mShowCamouflageStyle ? R.color.src_camouflage_light:R.color.src_c1));
                mBinding.tvConfirm.setEnabled(false);
                mBinding.tvConfirm.setAlpha(0.3f);

                mLogger = new MessageBenefitLogger();
                mLogger.recordDeviceParams(mDeviceWrapper.getDeviceTypeName(), mDeviceWrapper.getModel(), mDeviceWrapper.getUID());
                mLogger.recordLogger("save_more_message_benefit_show", "筛选框曝光", "AI");
                // During construction the window is not showing yet, so the log stays in mLogger
                // for show to upload. After a later tap it is uploaded at once.
                if (mWindow.isShowing()) {
                    mLogger.upload();
                    mLogger = null;
                }
            } else if (!isAIService && mConfigPresenter.shouldPromptBuyCloud()) {
                mBinding.timeFl.setVisibility(View.GONE);
                mBinding.buyTipsTv.setVisibility(View.VISIBLE);
                mBinding.buyTipsTv.setText(R.string.message_select_date_time_cloud_storage);
                mBinding.tvConfirm.setEnabled(false);
                mBinding.tvConfirm.setAlpha(0.3f);

                mLogger = new MessageBenefitLogger();
                mLogger.recordDeviceParams(mDeviceWrapper.getDeviceTypeName(), mDeviceWrapper.getModel(), mDeviceWrapper.getUID());
                mLogger.recordLogger("save_more_message_benefit_show", "筛选框曝光", "云存");
                if (mWindow.isShowing()) {
                    mLogger.upload();
                    mLogger = null;
                }

            } else {
                mBinding.timeFl.setVisibility(View.VISIBLE);
                mBinding.buyTipsTv.setVisibility(View.GONE);
                mBinding.tvConfirm.setEnabled(true);
                mBinding.tvConfirm.setAlpha(1.0f);
            }
        }
    }

    private void initDateIndicator() {
        // Indexed by Calendar.DAY_OF_WEEK minus one, so Sunday (1) maps to index 0. The extra
        // index 7 is the label used for today.
        final int[] weekday = new int[]{
                SrcStringManager.SRC_Sunday,
                SrcStringManager.SRC_Monday,
                SrcStringManager.SRC_Tuesday,
                SrcStringManager.SRC_Wednesday,
                SrcStringManager.SRC_Thursday,
                SrcStringManager.SRC_Friday,
                SrcStringManager.SRC_Saturday,
                SrcStringManager.SRC_person_alarm_selct_time_today
        };
        Calendar calendar = Calendar.getInstance();
        Date currentDate = new Date();
        long currentTime = currentDate.getTime();
        final int daySeconds = 24 * 60 * 60;

        for (int i = 0; i < mBinding.commonDate.dateLl.getChildCount(); i++) {
            View itemView = mBinding.commonDate.dateLl.getChildAt(i);
            // Counts back from now so that item i is (6 - i) days ago. For example, i = 0 is six
            // days ago and i = 6 is exactly now. The int product stays small (86400 × 6 = 518400)
            // before the widening to long.
            long time = currentTime - daySeconds * (6 - i) * 1000L;
            calendar.setTimeInMillis(time);
            int day = calendar.get(Calendar.DAY_OF_MONTH);
            int week = calendar.get(Calendar.DAY_OF_WEEK);
            String dateStr = mDateFormat.format(calendar.getTimeInMillis());

            // The yyyy-MM-dd tag is the value the click listener copies into mSelectDateStr and
            // that setCamouflageStyle matches against.
            itemView.setTag(dateStr);
            itemView.setOnClickListener(mDateClickListener);

            TextView weekTv = itemView.findViewById(R.id.tab_week);
            weekTv.setText(weekday[week - 1]);

            // True only for i = 6, where the offset is zero and the timestamp equals currentTime
            // exactly, so that item is labelled as today.
            if (calendar.getTimeInMillis() == currentTime) {
                weekTv.setText(weekday[7]);
            }

            TextView dayTv = itemView.findViewById(R.id.tab_day);
            // Pads to two digits, so day 5 shows as "05".
            dayTv.setText((day < 10 ? "0" : "") + day);

            // mStartTime is in seconds. Multiplying by 1000L in long keeps the millisecond value
            // from overflowing int.
            String startDateToStr = mDateFormat.format(mStartTime * 1000L);

            // Highlights the item whose date equals the start time's date and makes it the current
            // selection. If no item matches, mSelectDateStr stays null.
            if (startDateToStr.equals(dateStr)) {
                dayTv.setBackgroundResource(R.drawable.main_shape_message_date);
                dayTv.setTextColor(mContext.getResources().getColor(R.color.src_white));
                mSelectDateStr = dateStr;
                updateSelected(i);
            }
        }
    }

    private void initSelectTime() {
        mStartTimeStr = DateUtil.getTimeWithSecond(mStartTime);
        mEndTimeStr = DateUtil.getTimeWithSecond(mEndTime);
        // A span of exactly 86399 seconds (00:00:00 to 23:59:59) is shown as "all day". Any other
        // span shows only the start time.
        if (mEndTime - mStartTime == 24 * 60 * 60 - 1) {
            mBinding.tvTime.setText(SrcStringManager.SRC_Devicesetting_All_day);
        } else {
            mBinding.tvTime.setText(DateUtil.getTime(mStartTime));
        }
    }

    /**
     * Whole-day range used by the picker's all-day option. It matches the 86399-second span that
     * initSelectTime treats as all day.
     */
    private void setDefaultText() {
        mStartTimeStr = "00:00:00";
        mEndTimeStr = "23:59:59";
        mBinding.tvTime.setText(SrcStringManager.SRC_Devicesetting_All_day);
    }

    public void show(View relativeView) {
        mRelativeView = relativeView;
        // Uploads any exposure log held back from construction, now that the prompt is on screen.
        mWindow.showAsDropDown(relativeView, 0, 0);

        if (mLogger != null) {
            mLogger.upload();
            mLogger = null;
        }

    }

    void onCancelClicked(View view) {
        mWindow.dismiss();
    }

    /**
     * The window closes even when no listener is set or parsing fails.
     */
    void onConfirmClicked(View view) {
        mWindow.dismiss();
        if (mListener != null) {
            String startDTS = mSelectDateStr + " " + mStartTimeStr;
            String endDTS = mSelectDateStr + " " + mEndTimeStr;
            // If mSelectDateStr is still null, the text begins with "null" and parse returns null.
            // In that case the method returns without calling the listener.
            Date startDate = mDateTimeFormat.parse(startDTS, new ParsePosition(0));
            Date endDate = mDateTimeFormat.parse(endDTS, new ParsePosition(0));
            if (startDate == null || endDate == null) {
                return;
            }
            // Converts milliseconds to whole epoch seconds, for example the selected day plus "
            // 07:59:59" becomes the last second of that hour.
            int startTime = (int) (startDate.getTime() / 1000L);
            int endTime = (int) (endDate.getTime() / 1000L);
            mListener.onTimeSelect(startTime, endTime);
        }
    }

    void onTimeLayoutClicked(View view) {
        showTimePicker();
    }

    void onBuyTipsClicked(View view) {
        // Finds out which prompt is showing by comparing the displayed text with the two string
        // resources. Cloud routes with from 10 and AI with from 61, and each logs a click event.
        if (mContext.getString(R.string.message_select_date_time_cloud_storage).equals(mBinding.buyTipsTv.getText().toString())) {
            Bundle bundle = new Bundle();
            bundle.putString("uid_key", mDeviceWrapper.getUID());
            bundle.putInt("channel", 0);
            bundle.putInt("from", 10);
            RouterUtil.build("/ModuleDevice/CloudStoreActivity03").with(bundle).navigation(mContext);

            MessageBenefitLogger logger = new MessageBenefitLogger();
            logger.recordDeviceParams(mDeviceWrapper.getDeviceTypeName(), mDeviceWrapper.getModel(), mDeviceWrapper.getUID());
            logger.recordLogger("save_more_message_benefit_click", "筛选框曝光", "云存");
            logger.upload();
        } else if (mContext.getString(R.string.message_select_date_time_AI).equals(mBinding.buyTipsTv.getText().toString())) {
            Bundle bundle = new Bundle();
            bundle.putString("uid_key", mDeviceWrapper.getUID());
            bundle.putInt("channel", 0);
            bundle.putInt("from", 61);
            RouterUtil.build("/ModuleDevice/CloudStoreActivity03").with(bundle).navigation(mContext);
            MessageBenefitLogger logger = new MessageBenefitLogger();
            logger.recordDeviceParams(mDeviceWrapper.getDeviceTypeName(), mDeviceWrapper.getModel(), mDeviceWrapper.getUID());
            logger.recordLogger("save_more_message_benefit_click", "筛选框曝光", "AI");
            logger.upload();
        }

        // Runs for both prompts and also when neither text matches.
        if (mWindow != null) {
            mWindow.dismiss();
        }

    }

    private void showTimePicker() {
        if (mTimePickerPopupWindow == null) {
            mTimePickerPopupWindow = new AlertMessageTimePickerPopupWindow(mContext);
            mTimePickerPopupWindow.setShowCamouflageStyle(mShowCamouflageStyle);
            mTimePickerPopupWindow.getTvTitle().setText(SrcStringManager.SRC_AlarmMessage_select_time);
            mTimePickerPopupWindow.getBtnCancel().setOnClickListener(view -> mTimePickerPopupWindow.dismiss());
            mTimePickerPopupWindow.getBtnConfirm().setOnClickListener(v -> {
                int startHour = mTimePickerPopupWindow.getStartWheel().getCurrentItem();
                // The wheel index is used directly as the hour. Index 7 gives "07:00:00" to
                // "07:59:59" and the label "07:00".
                this.mStartTimeStr = (startHour >= 10 ? startHour : ("0" + startHour)) + ":00:00";
                this.mEndTimeStr = (startHour >= 10 ? startHour : ("0" + startHour)) + ":59:59";
                String hourMin = (startHour >= 10 ? startHour : ("0" + startHour)) + ":00";
                mBinding.tvTime.setText(hourMin);
                mTimePickerPopupWindow.dismiss();
            });

            mTimePickerPopupWindow.getAllDayView().setVisibility(View.VISIBLE);
            mTimePickerPopupWindow.getAllDayView().setOnClickListener(view -> {
                setDefaultText();
                mTimePickerPopupWindow.dismiss();
            });
        }
        mTimePickerPopupWindow.show(mRelativeView);

        // Positions the wheel from the mStartTime given to the constructor, by finding the
        // matching entry in the picker's hour array.
        int position = Arrays.asList(mTimePickerPopupWindow.getHourArray()).indexOf(DateUtil.getTime(mStartTime));
        mTimePickerPopupWindow.getStartWheel().setCurrentItem(position);

    }

    /**
     * Asks the alarm API which date items have messages and shows a dot on those items. Nothing
     * happens without a device.
     */
    public void checkDateDotMark() {
        if (mDeviceWrapper == null) {
            return;
        }
        // Builds a one-element JSON array of the device UID, for example ["abc"].
        String uids = "[\"" + mDeviceWrapper.getUID() + "\"]";

        // shareUids is null when no cloud channel has been bought and the AI package on channel 0
        // is not in service. Otherwise it repeats uids.
        String shareUids = (mDeviceWrapper.getCloud().findFirstBoughtChannel() < 0 && !mDeviceWrapper.getAIHelper().isAIPackageIsService(0)) ? null : uids;
        mDeviceWrapper.getAlarm().checkExistMessage(uids, shareUids, (success, params) -> {

            if (params == null) {
                return;
            }

            if (mMainHandler == null) {
                return;
            }

            // Posts the view update to the main looper because the callback's thread is not
            // controlled here.
            mMainHandler.post(() -> updateDayTabDot(params));

        });
    }

    private void updateDayTabDot(int[] params) {
        if (mBinding == null) {
            return;
        }

        int childCount = mBinding.commonDate.dateLl.getChildCount();
        // Expects one count per date item, in the same order. A length mismatch leaves every dot
        // unchanged.
        if (childCount <= 0 || params == null || childCount != params.length) {
            return;
        }
        View itemView;
        ImageView tabDot;
        for (int i = 0; i < childCount; i++) {
            itemView = mBinding.commonDate.dateLl.getChildAt(i);
            if (itemView != null) {
                tabDot = itemView.findViewById(R.id.tab_dot);
                if (tabDot != null) {
                    tabDot.setColorFilter(mContext.getResources().getColor(mShowCamouflageStyle? R.color.src_camouflage:R.color.src_c1), PorterDuff.Mode.SRC_IN);
                    // A count above zero shows the item's dot and zero or less hides it.
                    tabDot.setVisibility(params[i] > 0 ? View.VISIBLE : View.GONE);
                }
            }
        }
    }

    public void updateDateLockView() {
        boolean isSupportShowDateLock = isSupportShowDateLock();

        for (int i = 0; i < mBinding.commonDate.dateLl.getChildCount(); i++) {
            View itemView = mBinding.commonDate.dateLl.getChildAt(i);
            // Only items 0 to 3 can carry the lock flag, the same positions that updateSelected
            // can block.
            if (i > 3) {
                continue;
            }

            ImageView ivVipFlag = itemView.findViewById(R.id.ai_vip);
            if (isSupportShowDateLock) {
                ivVipFlag.setVisibility(View.VISIBLE);
            } else {
                ivVipFlag.setVisibility(View.GONE);
            }

        }
    }

    private boolean isSupportShowDateLock() {
        boolean isSupportShowDateLock = false;
        // Boolean.TRUE.equals treats a null answer from the repository as false, so the lock stays
        // hidden.
        if (Boolean.TRUE.equals(AlertCustomizationFeatureDataRepo.getInstance().getIsSupportDateLockByCompanyId(mDeviceWrapper.getUID()))) {

            boolean isVipCloudStorage = mConfigPresenter.hasBoughtCloudService();
            boolean isAIService = mConfigPresenter.isAIPackageIsService();
            boolean shouldPromptBuyAIService = mConfigPresenter.shouldPromptBuyAIService();
            boolean shouldPromptBuyCloud = mConfigPresenter.shouldPromptBuyCloud();

            // Shows the lock only when the user has neither cloud storage nor an AI package and at
            // least one buy prompt applies. These are the same conditions that make updateSelected
            // show a prompt.
            isSupportShowDateLock = !isVipCloudStorage && !isAIService && (shouldPromptBuyAIService || shouldPromptBuyCloud);
        }
        return isSupportShowDateLock;
    }


    public void setOnAlertMessageTimeSelectListener(OnAlertMessageTimeListener listener) {
        mListener = listener;
    }

    public interface OnAlertMessageTimeListener {
        void onTimeSelect(int startTime, int endTime);
    }

}
