/*
 * Builds a horizontal strip of playback dates: today and up to five earlier days, a "more dates"
 * entry at the front and, in landscape or portrait special mode, a blank spacer that is sized so
 * the day items fill the row. appendData must run first. It creates the days through
 * DateInfo.genDateInfoForWeek, reverses the list so today comes last, and selects today. The
 * selection then moves through item clicks, which the listener may veto, or through
 * notifyLastItem, which maps a timestamp to a day or puts a date on the front entry.
 * updateWithSchedule turns per-day dots on or off from event start times.
 */
package com.bravora.modulemain.adapter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.nordatra.base.log.JALog;
import com.nordatra.base.utils.view.DisplayUtil;
import com.dalvafen.bussiness.device.event.EventProperty;
import com.bravora.modulemain.R;
import com.bravora.modulemain.databinding.MainItemPlaybackDateLayoutX35Binding;
import com.bravora.modulesrc.SrcStringManager;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

/**
 * X35-PlayBack日期选择列表页
 */
public class X35PlayDateRecyclerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context mContext;

    /**
     * After appendData the order is: index 0 is "more dates" (start -1), then the spacer (start
     * -2) if a layout mode was on, then the days from oldest to newest. It stays null until
     * appendData runs, and binding relies on it being set.
     */
    private List<DateInfo> mData;
    /**
     * Start of the oldest generated day and end of today; notifyLastItem treats any time outside
     * this span as belonging to the "more dates" entry.
     */
    private long mStartTimeInMillisOfDates;
    private long mEndTimeInMillisOfDates;

    private OnItemClickListener mOnItemClickListener;

    /**
     * Position of the highlighted item. appendData sets it to the last position (today), and 0
     * means the front entry is selected with a specific date as its label.
     */
    private int mSelectedIndex = 0;

    private boolean mLandMode;
    private int mParentWidth;
    /**
     * Measured once from the first item bound in a layout mode, then reused for every spacer width
     * calculation.
     */
    private Integer mDefaultItemWidth;
    private boolean mPortrait;
    private boolean mShowCamouflageStyle;

    public X35PlayDateRecyclerAdapter(Context context) {
        mContext = context;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new DateViewHolder(MainItemPlaybackDateLayoutX35Binding.inflate(LayoutInflater.from(mContext), parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        DateViewHolder dateViewHolder = (DateViewHolder) holder;
        DateInfo dateInfo = mData.get(position);
        // Only the special modes need explicit widths: the spacer gets a computed width and every
        // other item is reset to wrap content, which clears any width a recycled holder kept from
        // an earlier spacer.
        if (mLandMode || mPortrait) {
            handleViewLayout(dateViewHolder.rootView, dateInfo.startTimeInMillis == -2);
        }
        dateViewHolder.mDateTv.setText(dateInfo.dateStr);
        dateViewHolder.mDateDot.setVisibility(dateInfo.isShowExistDot() ? View.VISIBLE : View.GONE);
        if (mSelectedIndex == position) {
            // - 当前选中的item
            if (dateInfo.startTimeInMillis == -1) {
                // - 1 选择日期
                dateViewHolder.mDateTv.setTextColor(Color.WHITE);
                // The front entry is selected only after notifyLastItem gave it a date label. It
                // is then drawn as a filled pill with the small selector icon and a 55.2dp minimum
                // width.
                Drawable drawable = mContext.getResources().getDrawable(R.drawable.main_shape_play_date_bg);
                if (mShowCamouflageStyle) {
                    drawable.setColorFilter(mContext.getResources().getColor(R.color.src_camouflage_light), PorterDuff.Mode.SRC_IN);
                }
                dateViewHolder.mDateLl.setBackground(drawable);
                dateViewHolder.mSelectorSmallIv.setVisibility(View.VISIBLE);
                dateViewHolder.mSelectorIv.setVisibility(View.GONE);
                dateViewHolder.mDateLl.setMinimumWidth((int) DisplayUtil.dp2px(mContext, 55.2f));
            } else {
                // - 2 选中日期
                dateViewHolder.mDateTv.setTextColor(mContext.getResources().getColor(mShowCamouflageStyle ? R.color.src_camouflage_light : R.color.src_c1));
                dateViewHolder.mSelectorSmallIv.setVisibility(View.GONE);
                dateViewHolder.mSelectorIv.setVisibility(View.GONE);
                dateViewHolder.mDateLl.setBackground(null);
                // In portrait mode the blank spacer keeps only a 15dp minimum, so its computed
                // width can shrink that far; every other item keeps 48.3dp.
                if (dateInfo.startTimeInMillis == -2 && mPortrait) {
                    dateViewHolder.mDateLl.setMinimumWidth((int) DisplayUtil.dp2px(mContext, 15));
                } else {
                    dateViewHolder.mDateLl.setMinimumWidth((int) DisplayUtil.dp2px(mContext, 48.3f));
                }
            }
        } else {
            // - 非当前选中的item
            dateViewHolder.mDateTv.setTextColor(mLandMode ? Color.WHITE : mContext.getResources().getColor(mShowCamouflageStyle ?
                    R.color.src_white : R.color.common_utils_black_80_transparent));
            // Unselected items drop any background, since a recycled holder may still carry the
            // selected pill.
            dateViewHolder.mDateLl.setBackground(null);

            if (dateInfo.startTimeInMillis == -2 && mPortrait) {
                dateViewHolder.mDateLl.setMinimumWidth((int) DisplayUtil.dp2px(mContext, 15));
            } else {
                dateViewHolder.mDateLl.setMinimumWidth((int) DisplayUtil.dp2px(mContext, 48.3f));
            }
            // The unselected front entry shows the large selector icon instead of the small one.
            // Its camouflage icon is set only when that style is on.
            if (dateInfo.startTimeInMillis == -1) {
                // - 1 选择日期
                if (mShowCamouflageStyle) {
                    dateViewHolder.mSelectorIv.setImageResource(R.mipmap.play_camo_ic_more_date);
                }
                dateViewHolder.mSelectorIv.setVisibility(View.VISIBLE);
                dateViewHolder.mSelectorSmallIv.setVisibility(View.GONE);
            } else {
                // - 2 日期
                dateViewHolder.mSelectorSmallIv.setVisibility(View.GONE);
                dateViewHolder.mSelectorIv.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Sizes the spacer so it takes whatever width the other items leave. Example: with a 1200px
     * parent, a cached item width of 120px, 8 items and 15dp = 45px, landscape gives 1200 - 120*7
     * - 45 = 315px, and portrait subtracts all 8 widths, giving 195px.
     */
    private void handleViewLayout(View view, boolean isEmptyView) {
        if (mDefaultItemWidth == null) {
            // Unspecified measure specs give the view's natural width regardless of the parent, so
            // the cached value reflects whichever item is bound first.
            view.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
            mDefaultItemWidth = view.getMeasuredWidth();
        }

        // Checked after measuring, so the default width is cached even when no parent width is
        // known.
        if (mParentWidth <= 0) {
            return;
        }

        ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
        if (isEmptyView) {
            if (mLandMode) {
                // Landscape subtracts every item except the spacer itself. Portrait at the next
                // branch subtracts all items including the spacer, so its spacer is one item width
                // narrower.
                layoutParams.width = mParentWidth - mDefaultItemWidth * (getItemCount() - 1) - (int) DisplayUtil.dp2px(mContext, 15);
            } else if (mPortrait) {
                layoutParams.width = mParentWidth - mDefaultItemWidth * getItemCount() - (int) DisplayUtil.dp2px(mContext, 15);
            }

        } else {
            layoutParams.width = ViewGroup.LayoutParams.WRAP_CONTENT;
        }
        view.setLayoutParams(layoutParams);
    }

    @Override
    public int getItemCount() {
        return mData == null ? 0 : mData.size();
    }

    /**
     * Returns false and leaves the mode off when the width is not positive. It must be called
     * before appendData for the spacer to be created. If both modes are on, handleViewLayout uses
     * the landscape formula.
     */
    public boolean enableLandMode(int parentWidth) {
        if (parentWidth > 0) {
            this.mParentWidth = parentWidth;
            mLandMode = true;
            return true;
        }
        return false;
    }

    public boolean enablePortraitSpecialMode(int parentWidth) {
        if (parentWidth > 0) {
            this.mParentWidth = parentWidth;
            mPortrait = true;
            return true;
        }
        return false;
    }

    public void setShowCamouflageStyle(boolean camouflageStyle) {
        mShowCamouflageStyle = camouflageStyle;
    }

    public int getSelectIndex() {
        return mSelectedIndex;
    }

    /**
     * <功能描述> 根据时间更新选中项
     *
     * @param time 时间戳：毫秒
     * @return 新的选中位置，未变化时返回-1
     */
    public int notifyLastItem(long time) {
        // Returns -1 without change before appendData has run.
        if (null == mData) {
            return -1;
        }
        // The front entry, which serves as the label for any date outside the generated days.
        DateInfo info = mData.get(0);
        if (!(time >= mStartTimeInMillisOfDates && time <= mEndTimeInMillisOfDates)) {
            // - 不在天数的范围内
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyyMM/dd", Locale.ENGLISH);
            simpleDateFormat.setTimeZone(TimeZone.getTimeZone("GMT"));
            String dateStr = simpleDateFormat.format(time).substring(4);
            // If the label already matches and index 0 is already selected, nothing changes and -1
            // is returned, so repeated calls for the same day do not refresh the list.
            if (!dateStr.equals(info.dateStr) || mSelectedIndex != 0) {
                info.dateStr = dateStr;
                mSelectedIndex = 0;
                notifyItemRangeChanged(0, getItemCount());
                return mSelectedIndex;
            }
        } else {
            // The front and spacer entries have negative starts and an end of 0, so a time inside
            // the generated span only matches a real day.
            for (int i = 0; i < mData.size(); i++) {
                DateInfo date = mData.get(i);
                if (time >= date.startTimeInMillis && time <= date.endTimeInMillis) {
                    if (mSelectedIndex != i) {
                        // Leaving the front entry restores its "more" label before the selection
                        // moves.
                        if (mSelectedIndex == 0) {
                            info.dateStr = mContext.getResources().getString(SrcStringManager.SRC_devicesetting_more_data);
                        }
                        mSelectedIndex = i;
                        notifyItemRangeChanged(0, getItemCount());
                        return mSelectedIndex;
                    }
                    // The time falls in the day that is already selected: stop and report no
                    // change.
                    break;
                }
            }
        }
        return -1;
    }

    /**
     * <功能描述> 添加最近6天的日期 + 更多日期
     */
    public void appendData() {
        // - 如果为空则去获取
        if (mData == null) {
            // With -1 the days are generated from the current local time. The list comes back
            // newest first, so its last element is the oldest day.
            mData = DateInfo.genDateInfoForWeek(mContext, -1);
            mStartTimeInMillisOfDates = mData.get(mData.size() - 1).startTimeInMillis;
            mEndTimeInMillisOfDates = mData.get(0).endTimeInMillis;
            // The spacer is only added when a layout mode was enabled before this call; enabling a
            // mode later leaves it out.
            if (mLandMode || mPortrait) {
                DateInfo dateInfo = new DateInfo();
                dateInfo.dateStr = "";
                dateInfo.startTimeInMillis = -2;
                mData.add(dateInfo);
            }
            DateInfo dateInfo = new DateInfo();
            dateInfo.dateStr = mContext.getResources().getString(SrcStringManager.SRC_devicesetting_more_data);
            dateInfo.startTimeInMillis = -1;
            mData.add(dateInfo);
            // Reversing puts "more dates" first, the spacer second and today last, which is why
            // the selection becomes the last index.
            Collections.reverse(mData);
            mSelectedIndex = mData.size() - 1;
        }
        // Once data exists, a later call only rebinds; the dates are not regenerated and stay on
        // the days of the first call.
        notifyDataSetChanged();
    }

    /**
     * Turns on a generated day's dot when at least one event's start time (seconds, scaled by
     * 1000) falls inside that day's range. Entries without a time range always lose their dot, and
     * a null list clears every dot. An empty list leaves the dots as they were, because the inner
     * loop never runs.
     */
    public void updateWithSchedule(List<EventProperty> eventProperties) {
        if (mData == null) {
            return;
        }
        for (DateInfo dateInfo : mData) {
            // The "more dates" entry and the spacer are caught here because of their negative
            // start times. Their refresh is then skipped in notifyItemShowExistDot because their
            // index is -1.
            if (dateInfo == null || dateInfo.getStartTimeInMillis() < 0 || dateInfo.getEndTimeInMillis() < 0) {
                if (dateInfo != null) {
                    dateInfo.setShowExistDot(false);
                    notifyItemShowExistDot(dateInfo);
                }
                continue;
            }
            JALog.d("TAG_CLOUD_EVENT", () -> "DateInfo: start = " + dateInfo.getStartTimeInMillis() + ", end = " + dateInfo.getEndTimeInMillis());

            if (eventProperties == null) {
                dateInfo.setShowExistDot(false);
                notifyItemShowExistDot(dateInfo);
                continue;
            }

            eventLoop:
            for (EventProperty eventProperty : eventProperties) {
                if (eventProperty == null) continue;

                JALog.d("TAG_CLOUD_EVENT", () -> "event: start = " + eventProperty.getStartTime() + ", end = " + eventProperty.getEndTime());

                // The event start in seconds is multiplied by 1000 to compare against millisecond
                // day bounds; the long literal keeps the product in long arithmetic.
                if (eventProperty.getStartTime() * 1000L >= dateInfo.getStartTimeInMillis()
                        && eventProperty.getStartTime() * 1000L <= dateInfo.getEndTimeInMillis()) {
                    JALog.d("TAG_CLOUD_EVENT", () -> "hit date dot: " + dateInfo.getDateStr());
                    dateInfo.setShowExistDot(true);
                    notifyItemShowExistDot(dateInfo);
                    break eventLoop;
                } else {
                    // Each non-matching event clears the dot again and posts a refresh, so a day
                    // stays marked only through the break on a hit.
                    dateInfo.setShowExistDot(false);
                    notifyItemShowExistDot(dateInfo);
                }
            }
        }
    }

    /**
     * Only generated days have index >= 0. indexOf finds the adapter position by object identity,
     * since DateInfo does not override equals.
     */
    private void notifyItemShowExistDot(DateInfo dateInfo) {
        if (dateInfo.index < 0) {
            // - 非生成的日期项
            return;
        }
        int index = mData.indexOf(dateInfo);
        notifyItemChanged(index);
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.mOnItemClickListener = listener;
    }

    public class DateViewHolder extends RecyclerView.ViewHolder {

        LinearLayout mDateLl;
        TextView mDateTv;
        ImageView mSelectorIv;
        ImageView mSelectorSmallIv;
        ImageFilterView mDateDot;

        ConstraintLayout mRootCl;
        private View rootView;

        public DateViewHolder(MainItemPlaybackDateLayoutX35Binding binding) {
            super(binding.getRoot());
            rootView = binding.getRoot();
            mDateLl = binding.itemPlayDateLl;
            mDateTv = binding.itemPlayDateTv;
            mSelectorIv = binding.itemPlayDateSelectorIv;
            mSelectorSmallIv = binding.itemPlayDateSelectorSmallIv;
            mDateDot = binding.itemDateDot;

            mRootCl = binding.itemPlayDateClickAreaLl;
            mRootCl.setOnClickListener(this::onItemClicked);
        }

        void onItemClicked(View view) {
            int adapterPosition = getAdapterPosition();
            if (adapterPosition < 0 || adapterPosition >= mData.size()) {
                return;
            }
            DateInfo dateInfo = mData.get(adapterPosition);
            // - 空白占位项不处理
            if (dateInfo.startTimeInMillis == -2) {
                return;
            }
            // With no listener nothing happens; with one, a false return blocks the selection
            // change.
            if (mOnItemClickListener != null) {
                boolean res = mOnItemClickListener.onDateItemClicked(view, dateInfo, adapterPosition);
                if (res) {
                    // Only day items (positive start) move the selection. A click on "more dates"
                    // reaches the listener but leaves the selection alone; notifyLastItem can
                    // later set it to 0.
                    if (dateInfo.startTimeInMillis > 0) {
                        // - 选中日期 更新选中范围
                        if (mSelectedIndex == 0) {
                            mData.get(0).dateStr = mContext.getResources().getString(SrcStringManager.SRC_devicesetting_more_data);
                        }
                        mSelectedIndex = adapterPosition;
                        // The whole range is refreshed because the old item, the new item and
                        // possibly the front label all changed.
                        notifyItemRangeChanged(0, getItemCount());
                    }
                }
            }
        }
    }

    public interface OnItemClickListener {

        /**
         * <功能描述> 点击日期item
         *
         * @param view      点击的view
         * @param dateInfo  点击的日期item
         * @param adapterPosition item位置
         * @return true 触发事件被调用，事件逻辑继续执行；false 执行被拦截，后续逻辑不再执行
         */
        boolean onDateItemClicked(View view, DateInfo dateInfo, int adapterPosition);

    }

    /**
     * One entry of the strip. Generated days get index 0 to 5 from genDateInfoForWeek and a
     * start/end span covering one day. The "more dates" entry and the spacer keep index -1 and are
     * told apart by start -1 or -2. The private constructor means only this adapter creates
     * entries.
     */
    public static class DateInfo {

        /**
         * 86,400,000 ms; used both to step back one day and to derive each day's inclusive end.
         */
        public static final long DAY_TIME_IN_MS = 24 * 60 * 60 * 1000;

        private String dateStr;
        private long startTimeInMillis;
        private long endTimeInMillis;
        private int index = -1;

        private boolean showExistDot;

        private DateInfo() {
        }

        public long getStartTimeInMillis() {
            return startTimeInMillis;
        }

        public long getEndTimeInMillis() {
            return endTimeInMillis;
        }

        public boolean isShowExistDot() {
            return showExistDot;
        }

        public void setShowExistDot(boolean showExistDot) {
            this.showExistDot = showExistDot;
        }

        public String getDateStr() {
            return dateStr;
        }

        /**
         * Walks back from a start time one day at a time, six times. Each step formats the time in
         * GMT and parses it back, which truncates it to midnight of that calendar day; the day
         * ends at start + 86,399,999 ms.
         */
        public static List<DateInfo> genDateInfoForWeek(Context context, long usStartTime) {
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyyMM/dd", Locale.ENGLISH);
            simpleDateFormat.setTimeZone(TimeZone.getTimeZone("GMT"));
            // With -1 the current time is shifted by the default zone's raw offset plus the
            // current DST offset, so formatting it in GMT gives the local wall-clock date. For a
            // zone at UTC+8 that adds 28,800,000 ms.
            if (usStartTime == -1) {
                // - 获取当前时间
                usStartTime = System.currentTimeMillis() + TimeZone.getDefault().getRawOffset() + Calendar.getInstance().get(Calendar.DST_OFFSET);
            }
            List<DateInfo> dataList = new ArrayList<>(8);
            for (int i = 0; i < 6; i++) {
                DateInfo dateInfo = new DateInfo();
                dateInfo.index = i;
                try {
                    simpleDateFormat.setTimeZone(TimeZone.getTimeZone("GMT"));
                    String dateStr = simpleDateFormat.format(usStartTime);
                    //- 01/01
                    dateInfo.dateStr = dateStr.substring(4);
                    Date date = simpleDateFormat.parse(dateStr);
                    usStartTime = date.getTime();
                    dateInfo.startTimeInMillis = usStartTime;
                    dateInfo.endTimeInMillis = dateInfo.startTimeInMillis + DAY_TIME_IN_MS - 1;

                    // A ParseException skips that day without a trace, so the result can hold
                    // fewer than six entries while the day step still happens.
                    dataList.add(dateInfo);
                } catch (ParseException e) {

                }
                // Subtracting one day from the truncated midnight lands on the previous day's
                // midnight, which is the input of the next iteration.
                usStartTime -= DAY_TIME_IN_MS;
            }
            return dataList;
        }
    }

}
