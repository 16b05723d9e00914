/*
 * Binds a list of alert search results to rows of the message item layout, one row per
 * AlertSimpleInfo. setMessageInfos copies the list in and clears the selection. The selected
 * index, the dark flag and the camouflage flag only change colours, and each of them redraws the
 * whole list. A row tap reports the item and its current position to the listener.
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
import com.dalvafen.http.pojo.message.AlertSimpleInfo;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * The alert message screen's list of AI search results: each row the message's time, type and
 * channel, the chosen one marked.
 */
public class AISearchMessageAdapter extends RecyclerView.Adapter<AISearchMessageAdapter.SearchHolder> {

    /** Hears a result tapped. */
    public interface OnItemClickListener {
        void onSearchItemClick(AlertSimpleInfo messageInfo, int position);
    }

    /**
     * Fixed at construction; decides whether each row's picture area is shown.
     */
    private final boolean mShowPicture;
    private final List<AlertSimpleInfo> mMessageInfos = new ArrayList<>();
    private OnItemClickListener mListener;
    /**
     * -1 means nothing is selected. The value is compared with row positions and never
     * range-checked, so an index that matches no row simply marks nothing.
     */
    private int mSelectedIndex = -1;
    private boolean mDark;
    private boolean mCamouflage;

    public AISearchMessageAdapter(boolean showPicture) {
        mShowPicture = showPicture;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        mListener = listener;
    }

    @SuppressLint("NotifyDataSetChanged")
    public void setMessageInfos(List<AlertSimpleInfo> list) {
        mMessageInfos.clear();
        if (list != null) {
            mMessageInfos.addAll(list);
        }
        // A new list always starts with nothing selected, since the old index would point into
        // different data.
        mSelectedIndex = -1;
        notifyDataSetChanged();
    }

    public List<AlertSimpleInfo> getMessageInfos() {
        // This is the adapter's live list; changing it needs a matching notify call.
        return mMessageInfos;
    }

    public int getSelectedIndex() {
        return mSelectedIndex;
    }

    @SuppressLint("NotifyDataSetChanged")
    public void setSelectedIndex(int selectedIndex) {
        mSelectedIndex = selectedIndex;
        notifyDataSetChanged();
    }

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

    @NonNull
    @Override
    public SearchHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new SearchHolder(MainItemX35MessageItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull SearchHolder holder, int position) {
        AlertSimpleInfo info = mMessageInfos.get(position);
        boolean selected = position == mSelectedIndex;
        int textColor = mDark ? Color.WHITE : Color.BLACK;
        holder.binding.eventTypeTv.setText(info.getType());
        // Seconds are scaled to milliseconds for the formatter, and channels are shown counting
        // from 1: channel 0 prints as CH1.
        holder.binding.eventInfoTv.setText(new SimpleDateFormat("HH:mm:ss", Locale.getDefault())
                .format(info.getTimeInSec() * 1000L) + "  CH" + (info.getChannel() + 1));
        // Only the selected row's type takes an accent colour, one in camouflage style and another
        // otherwise; all other text follows the dark flag.
        holder.binding.eventTypeTv.setTextColor(selected ? (mCamouflage ? Color.rgb(0x5A, 0x7A, 0x3A) : Color.rgb(0x1E, 0x6F, 0xE8)) : textColor);
        holder.binding.eventInfoTv.setTextColor(textColor);
        // The unread dot is hidden on every search row.
        holder.binding.unreadDotTv.setVisibility(View.GONE);
        holder.binding.imageFl.setVisibility(mShowPicture ? View.VISIBLE : View.GONE);
        holder.binding.eventRootLl.setOnClickListener(v -> {
            // The position is read at click time rather than captured at bind, so a row that has
            // moved since binding still reports its current item; NO_POSITION during a removal is
            // skipped.
            int pos = holder.getAdapterPosition();
            if (mListener != null && pos != RecyclerView.NO_POSITION) {
                mListener.onSearchItemClick(mMessageInfos.get(pos), pos);
            }
        });
    }

    @Override
    public int getItemCount() {
        return mMessageInfos.size();
    }

    static class SearchHolder extends RecyclerView.ViewHolder {
        final MainItemX35MessageItemBinding binding;

        SearchHolder(MainItemX35MessageItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
