/*
 * Shows the demo centre's demos as tiles, each with a name and a play count, and passes a tap to
 * the ItemClickListener with the tapped demo and its current index. The screen fills the list with
 * setData and, when one demo's count changes, redraws only that tile through updateItem.
 */
package com.bravora.modulemain.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bravora.modulemain.R;
import com.dalvafen.http.pojo.device.DemosInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * The tiles of the demo centre: each demo's name and play count; a tap goes to the listener.
 */
public class DemoDeviceRecyclerAdapter extends RecyclerView.Adapter<DemoDeviceRecyclerAdapter.ViewHolder> {

    public interface ItemClickListener {
        void onItemClick(View view, DemosInfo device, int position);
    }

    private final Context mContext;
    /**
     * The adapter's own copy of the demos. setData refills it, so a later change to the caller's
     * list is not seen here.
     */
    private final List<DemosInfo> mData = new ArrayList<>();
    private ItemClickListener mListener;

    public DemoDeviceRecyclerAdapter(Context context) {
        mContext = context;
    }

    public void setOnItemClickListener(ItemClickListener listener) {
        mListener = listener;
    }

    /**
     * A null list leaves the grid empty. Every tile is redrawn.
     */
    public void setData(List<DemosInfo> data) {
        mData.clear();
        if (data != null) {
            mData.addAll(data);
        }
        notifyDataSetChanged();
    }

    /** Shows the demo's tile again (e.g. its new play count). */
    public void updateItem(DemosInfo demo) {
        // Finds the tile with the list's indexOf, which compares by equals, so the demo passed in
        // must match one in the list. A demo that is not there changes nothing, and no tile is
        // redrawn.
        int index = mData.indexOf(demo);
        if (index >= 0) {
            notifyItemChanged(index);
        }
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(mContext).inflate(R.layout.main_item_demo_device, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        DemosInfo demo = mData.get(position);
        holder.nameTv.setText(demo.getNickname());
        holder.countTv.setText(mContext.getString(R.string.demo_center_play_count, demo.getPlaycount()));
        holder.itemView.setOnClickListener(v -> {
            // Reads the position at tap time rather than keeping the bound one, so the listener
            // gets the demo at the tile's current index; a tile being removed (NO_POSITION) is
            // ignored.
            int pos = holder.getAdapterPosition();
            if (mListener != null && pos != RecyclerView.NO_POSITION) {
                mListener.onItemClick(v, mData.get(pos), pos);
            }
        });
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        final TextView nameTv;
        final TextView countTv;

        ViewHolder(View itemView) {
            super(itemView);
            nameTv = itemView.findViewById(R.id.demo_device_name_tv);
            countTv = itemView.findViewById(R.id.demo_device_count_tv);
        }
    }
}
