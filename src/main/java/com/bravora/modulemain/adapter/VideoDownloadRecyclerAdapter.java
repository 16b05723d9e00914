/*
 * Shows download records grouped by time: each group row holds a three-column grid backed by its
 * own ItemVideoDownloadRecycleAdapter. A full bind gives the row a new child adapter, passes it
 * the edit mode, camouflage style and group list, and forwards child taps to the group listener
 * with both positions. A payload bind forwards child positions to the existing child adapter as
 * item changes, so only those cells redraw.
 */
package com.bravora.modulemain.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bradelor.moduleperson.decoration.GridItemDecoration;
import com.bravora.commonutils.weight.JARecyclerView;
import com.bravora.modulemain.databinding.MainActivityVideoDownloadItemBinding;
import com.bravora.modulemain.pojo.VideoDownloadGroupInfo;

import java.util.ArrayList;
import java.util.List;

public class VideoDownloadRecyclerAdapter extends RecyclerView.Adapter {

    public static final int SPAN_COUNT = 3;
    /**
     * Starts as true and is pushed into each child adapter on a full bind.
     */
    private boolean mIsEditMode = true;
    private boolean mShowCamouflageStyle;
    public void setShowCamouflageStyle(boolean mShowCamouflageStyle) {
        this.mShowCamouflageStyle = mShowCamouflageStyle;
    }

    private Context mContext;
    private List<VideoDownloadGroupInfo> mResourceGroupList;

    private OnClickGroupListener mOnClickGroupListener;

    public VideoDownloadRecyclerAdapter(Context context) {
        mContext = context;
        mResourceGroupList = new ArrayList<>();
    }

    @NonNull
    @Override
    public VideoDownloadItemHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        MainActivityVideoDownloadItemBinding binding =
                MainActivityVideoDownloadItemBinding.inflate(LayoutInflater.from(mContext), parent, false);

        return new VideoDownloadItemHolder(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        final VideoDownloadItemHolder viewHolder = (VideoDownloadItemHolder) holder;

        VideoDownloadGroupInfo resourceGroupInfo = mResourceGroupList.get(position);

        viewHolder.mItemTimeTv.setText(resourceGroupInfo.getGroupTime());
        // Camouflage style forces the date label visible; otherwise its visibility is left as the
        // layout or an earlier bind set it.
        if (mShowCamouflageStyle) {
            viewHolder.mItemTimeTv.setVisibility(View.VISIBLE);
        }
        // Each full bind replaces the holder's child adapter, so state kept inside the old child
        // adapter does not survive the rebind.
        viewHolder.adapter = new ItemVideoDownloadRecycleAdapter(mContext);
        viewHolder.mItemRecyclerView.setAdapter(viewHolder.adapter);

        viewHolder.adapter.setOnClickItemListener(new ItemVideoDownloadRecycleAdapter.OnClickItemSelectListener() {
            @Override
            public void onClickItem(View view, int itemPosition) {
                if (mOnClickGroupListener != null) {
                    // The group position is the one captured at bind time, passed along with the
                    // child's own position.
                    mOnClickGroupListener.onClickGroupItem(view, position, itemPosition);
                }
            }
        });


        viewHolder.adapter.setEditMode(mIsEditMode);
        viewHolder.adapter.setShowCamouflageStyle(mShowCamouflageStyle);
        viewHolder.adapter.setData(mResourceGroupList.get(position).getListInfo());
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position, @NonNull List payloads) {
        final VideoDownloadItemHolder viewHolder = (VideoDownloadItemHolder) holder;

        if (payloads.isEmpty()) {
            onBindViewHolder(holder, position);
        } else {
            // each payload is either a list of child positions or a single child position
            for (Object payload : payloads) {
                // A list payload holds child positions, for example [0, 2] refreshes cells 0 and
                // 2. Each is sent on to the child adapter with its own payload.
                if (payload instanceof List) {
                    for (int i = 0; i < ((List) payload).size(); i++) {
                        viewHolder.adapter.notifyItemChanged((Integer) ((List) payload).get(i), "tahlia");
                    }
                } else {
                    // A single payload must be an Integer child position; any other type fails the
                    // cast.
                    int index = (int) payload;
                    viewHolder.adapter.notifyItemChanged(index, "tahlia");
                }
            }
        }
    }

    @Override
    public int getItemCount() {
        return mResourceGroupList.size();
    }

    /**
     * Replaces all groups and refreshes the whole list; null or empty input leaves it empty.
     */
    public void setData(List<VideoDownloadGroupInfo> recordItemInfos) {
        mResourceGroupList.clear();
        if (null != recordItemInfos && recordItemInfos.size() != 0) {
            mResourceGroupList.addAll(recordItemInfos);
        }

        notifyDataSetChanged();
    }


    public class VideoDownloadItemHolder extends RecyclerView.ViewHolder {

        TextView mItemTimeTv;
        JARecyclerView mItemRecyclerView;
        /**
         * Each holder builds its own layout manager and decoration once, so recycling a holder
         * never adds the decoration twice.
         */
        GridLayoutManager gridLayoutManager = new GridLayoutManager(mContext, SPAN_COUNT);
        GridItemDecoration decoration = new GridItemDecoration(mContext, SPAN_COUNT);
        public ItemVideoDownloadRecycleAdapter adapter;

        public VideoDownloadItemHolder(@NonNull MainActivityVideoDownloadItemBinding viewBinding) {
            super(viewBinding.getRoot());
            mItemTimeTv = viewBinding.itemResourceDateTv;
            mItemRecyclerView = viewBinding.itemResourceRecyclerview;
            mItemRecyclerView.setLayoutManager(gridLayoutManager);
            mItemRecyclerView.addItemDecoration(decoration);
        }

        public JARecyclerView getItemRecyclerView() {
            return mItemRecyclerView;
        }
    }


    /**
     * Returns the live group list, not a copy.
     */
    public List<VideoDownloadGroupInfo> getGroupData() {
        return mResourceGroupList;
    }


    /**
     * A full refresh rebuilds every visible group's child adapter with the new mode.
     */
    public void setEditMode(boolean isEditMode) {
        mIsEditMode = isEditMode;
        notifyDataSetChanged();
    }

    public void setOnClickGroupListener(OnClickGroupListener onClickItemListener) {
        this.mOnClickGroupListener = onClickItemListener;
    }

    /**
     * Receives the tapped view, the group's position and the cell's position within that group.
     */
    public interface OnClickGroupListener {
        void onClickGroupItem(View view, int groupPosition, int position);
    }

}
