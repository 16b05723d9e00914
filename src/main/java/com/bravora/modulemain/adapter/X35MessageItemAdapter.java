/*
 * Shows one device's alert messages as rows, with offer cards (CloudMessageInfo) placed among
 * them. The rows carry no header views of their own. Instead, isItemHeader, getGroupName,
 * getGroupNameDate and getMsgNum let a sticky header work out, from each row's local day, where a
 * day starts, which day it is and how many real messages it holds. setSelectedIndex marks the
 * message being played; only the old and new rows are redrawn, and setMessageItems clears the
 * mark. Taps go to OnItemClickListener: messages to itemClick, the expand mark to expandClick, and
 * offer cards to aiItemClick or cloudItemClick.
 */
package com.bravora.modulemain.adapter;

import android.annotation.SuppressLint;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bravora.modulemain.databinding.MainItemX35MessageItemBinding;
import com.dalvafen.http.pojo.message.AlertMessageInfo;
import com.dalvafen.http.pojo.message.AlertMessageList;
import com.dalvafen.http.pojo.message.CloudMessageInfo;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * The alert message screen's list of one device's messages, newest first: each row the message's
 * time, type and channel, the playing one marked. A row starts a day's group when its day differs
 * from the row above (the sticky header draws the day). Cloud / AI offer cards (CloudMessageInfo)
 * among the rows tell the listener apart from messages.
 */
public class X35MessageItemAdapter extends RecyclerView.Adapter<X35MessageItemAdapter.MessageHolder> {

    /** Hears a message, its expand mark, or an offer card tapped. */
    public interface OnItemClickListener {
        void itemClick(AlertMessageInfo alertMessageInfo, int position);

        void expandClick(AlertMessageInfo alertMessageInfo, int position);

        void cloudItemClick();

        void aiItemClick(String warningType, String referTag);

        void thumbClick(AlertMessageInfo alertMessageInfo, int position);
    }

    private final int mPictureStyle;
    private final boolean mShowPicture;
    private final boolean mHuntIPC;
    private final boolean mHuntIPCStyle;
    private final List<AlertMessageInfo> mDataList = new ArrayList<>();
    private OnItemClickListener mListener;
    /**
     * The index of the marked row, or -1 for none. It is an index into mDataList, so replacing the
     * list has to reset it.
     */
    private int mSelectedIndex = -1;
    private boolean mDark;
    private boolean mCamouflage;
    /**
     * Starts out true, so rows can take focus until updateNeedFocus turns it off.
     */
    private boolean mNeedFocus = true;
    private final boolean mShowExpand;

    public X35MessageItemAdapter(int pictureStyle, boolean showPicture, boolean huntIPC, boolean huntIPCStyle) {
        this(pictureStyle, showPicture, huntIPC, huntIPCStyle, false);
    }

    /** showExpand: each row has its mark that opens the message's snapshots. */
    public X35MessageItemAdapter(int pictureStyle, boolean showPicture, boolean huntIPC, boolean huntIPCStyle, boolean showExpand) {
        mShowExpand = showExpand;
        mPictureStyle = pictureStyle;
        mShowPicture = showPicture;
        mHuntIPC = huntIPC;
        mHuntIPCStyle = huntIPCStyle;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        mListener = listener;
    }

    @SuppressLint("NotifyDataSetChanged")
    public void setMessageItems(List<AlertMessageInfo> list) {
        mDataList.clear();
        if (list != null) {
            mDataList.addAll(list);
        }
        // The old index would point at a different message in the new list, so the mark is
        // cleared.
        mSelectedIndex = -1;
        notifyDataSetChanged();
    }

    public void addMessageItems(List<AlertMessageInfo> list) {
        if (list == null || list.isEmpty()) {
            return;
        }
        // New rows go after the existing ones. For example, with 20 rows plus 10 new ones,
        // positions 20 to 29 are reported as inserted and the first 20 are left as they are.
        int start = mDataList.size();
        mDataList.addAll(list);
        notifyItemRangeInserted(start, list.size());
    }

    public List<AlertMessageInfo> getDataList() {
        return mDataList;
    }

    /** Drops the ad rows a kept list may hold; the list holds none, as no ad is given. */
    public void clearAlarmNativeAd(AlertMessageList messageList) {
    }

    public boolean isNativeAdItem(int position) {
        return false;
    }

    public int getSelectedIndex() {
        return mSelectedIndex;
    }

    public void setSelectedIndex(int selectedIndex) {
        // Redraws only the rows affected: the previously marked one and the new one, each only if
        // it lies inside the list. Passing -1 clears the mark.
        int old = mSelectedIndex;
        mSelectedIndex = selectedIndex;
        if (old >= 0 && old < mDataList.size()) {
            notifyItemChanged(old);
        }
        if (selectedIndex >= 0 && selectedIndex < mDataList.size()) {
            notifyItemChanged(selectedIndex);
        }
    }

    /** The type of the selected message, or "" when none is selected. */
    public String getSelectedTypeMessage() {
        if (mSelectedIndex < 0 || mSelectedIndex >= mDataList.size()) {
            return "";
        }
        String type = mDataList.get(mSelectedIndex).getType();
        return type == null ? "" : type;
    }

    /** Dark rows (landscape list) or light ones. */
    @SuppressLint("NotifyDataSetChanged")
    public void setDark(boolean dark) {
        mDark = dark;
        notifyDataSetChanged();
    }

    @SuppressLint("NotifyDataSetChanged")
    public void setShowCamouflageStyle(boolean camouflage) {
        mCamouflage = camouflage;
        notifyDataSetChanged();
    }

    /** Whether the selected row may take focus (not while the search box is being edited). */
    public void updateNeedFocus(boolean needFocus) {
        mNeedFocus = needFocus;
    }

    /** Draws the rows again, with the device's new thumbnails. */
    @SuppressLint("NotifyDataSetChanged")
    public void refreshItemThumb() {
        notifyDataSetChanged();
    }

    /** Whether the row starts a day's group. */
    public boolean isItemHeader(int position) {
        // Row 0 always starts a group. Any other row starts one when its local day differs from
        // the row above, so a row at 00:01 under one at 23:59 of the day before is a header.
        // Positions at or past the end are never headers.
        return position == 0 || (position < mDataList.size()
                && dayStart(mDataList.get(position)) != dayStart(mDataList.get(position - 1)));
    }

    /** The day (yyyy-MM-dd) of the row's group. */
    public String getGroupName(int position) {
        if (position < 0 || position >= mDataList.size()) {
            return "";
        }
        // Builds a new formatter on each call, using the device locale and time zone.
        return new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(getGroupNameDate(position));
    }

    /** The start of the day of the row's group. */
    public Date getGroupNameDate(int position) {
        if (position < 0 || position >= mDataList.size()) {
            // A position outside the list gives the current time, not a day taken from a row.
            return new Date();
        }
        return new Date(dayStart(mDataList.get(position)));
    }

    /** How many messages the row's day holds. */
    public int getMsgNum(int position) {
        if (position < 0 || position >= mDataList.size()) {
            return 0;
        }
        // Counts every row on the same local day as the given row, scanning the whole list, and
        // leaves out offer cards so the header shows only the number of real messages.
        long day = dayStart(mDataList.get(position));
        int count = 0;
        for (AlertMessageInfo info : mDataList) {
            if (!(info instanceof CloudMessageInfo) && dayStart(info) == day) {
                count++;
            }
        }
        return count;
    }

    /**
     * The message time is in seconds and is cut back to local midnight in the default time zone.
     * Two messages from the same calendar day therefore give the same value, whatever their hour.
     */
    private static long dayStart(AlertMessageInfo info) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(info.getTime() * 1000L);
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        return calendar.getTimeInMillis();
    }

    @NonNull
    @Override
    public MessageHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new MessageHolder(MainItemX35MessageItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull MessageHolder holder, int position) {
        AlertMessageInfo info = mDataList.get(position);
        MainItemX35MessageItemBinding binding = holder.binding;
        // Compares by position, so the mark stays on an index rather than on a message.
        boolean selected = position == mSelectedIndex;
        int textColor = mDark ? Color.WHITE : Color.BLACK;
        // Offer cards show their own title and description. Messages show their type and a time
        // with channel text, where channel 0 appears as CH1.
        if (info instanceof CloudMessageInfo) {
            CloudMessageInfo card = (CloudMessageInfo) info;
            binding.eventTypeTv.setText(card.getInfoTitle());
            binding.eventInfoTv.setText(card.getInfoDes());
        } else {
            binding.eventTypeTv.setText(info.getType());
            // Seconds are turned into milliseconds for the formatter, and only the time of day is
            // shown, because the sticky header already gives the date.
            binding.eventInfoTv.setText(new SimpleDateFormat("HH:mm:ss", Locale.getDefault()).format(info.getTime() * 1000L)
                    + "  CH" + (info.getChannel() + 1));
        }
        binding.eventTypeTv.setTextColor(selected ? (mCamouflage ? Color.rgb(0x5A, 0x7A, 0x3A) : Color.rgb(0x1E, 0x6F, 0xE8)) : textColor);
        binding.eventInfoTv.setTextColor(textColor);
        // Offer cards never show the unread dot; a message shows it until it is read.
        binding.unreadDotTv.setVisibility(info.isRead() || info instanceof CloudMessageInfo ? View.GONE : View.VISIBLE);
        // The playing indicator appears only on the marked row, and only when that message's play
        // status is nonzero.
        binding.eventPlayingStatusLl.setVisibility(selected && info.getPlayStatus() != 0 ? View.VISIBLE : View.GONE);
        binding.imageFl.setVisibility(mShowPicture ? View.VISIBLE : View.GONE);
        binding.eventRootLl.setSelected(selected);
        // When needFocus is false, rows cannot take focus, which leaves it with the search box.
        binding.eventRootLl.setFocusable(mNeedFocus);
        binding.eventRootLl.setOnClickListener(v -> click(holder));
        binding.eventExpandFl.setVisibility(mShowExpand ? View.VISIBLE : View.GONE);
        binding.eventExpandFl.setOnClickListener(v -> {
            // Reads the position at tap time, so a row moved by an insertion reports its current
            // index.
            int pos = holder.getAdapterPosition();
            if (mListener != null && pos != RecyclerView.NO_POSITION) {
                mListener.expandClick(mDataList.get(pos), pos);
            }
        });
    }

    private void click(MessageHolder holder) {
        // Does nothing without a listener or while the row is being removed.
        int pos = holder.getAdapterPosition();
        if (mListener == null || pos == RecyclerView.NO_POSITION) {
            return;
        }
        AlertMessageInfo info = mDataList.get(pos);
        if (info instanceof CloudMessageInfo) {
            CloudMessageInfo card = (CloudMessageInfo) info;
            // An "ai_tips" card passes the first of its child warning types, or "" when it has
            // none, along with its refer tag. Any other card goes to cloudItemClick.
            if ("ai_tips".equals(card.getType())) {
                List<String> types = card.getChildWarningTypes();
                mListener.aiItemClick(types == null || types.isEmpty() ? "" : types.get(0), card.getReferTag());
            } else {
                mListener.cloudItemClick();
            }
            return;
        }
        // Only real messages get here, together with their current position.
        mListener.itemClick(info, pos);
    }

    @Override
    public int getItemCount() {
        return mDataList.size();
    }

    static class MessageHolder extends RecyclerView.ViewHolder {
        final MainItemX35MessageItemBinding binding;

        MessageHolder(MainItemX35MessageItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
