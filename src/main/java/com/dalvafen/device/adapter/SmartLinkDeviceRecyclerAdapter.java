/*
 * Shows the given SmartLink devices as one check box per row, labelled with the device id, and
 * writes each tick straight into its item. The caller therefore reads the choices back from the
 * list it passed in, which is held as given, not copied.
 */
package com.dalvafen.device.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.dalvafen.device.R;
import com.dalvafen.device.pojo.SmartLinkDeviceInfo;

import java.util.List;

/** The SmartLink device list: one row a device, its id with a tick to choose it. */
public class SmartLinkDeviceRecyclerAdapter extends RecyclerView.Adapter<SmartLinkDeviceRecyclerAdapter.Holder> {
    private final Context mContext;
    private final List<SmartLinkDeviceInfo> mItems;

    public SmartLinkDeviceRecyclerAdapter(Context context, List<SmartLinkDeviceInfo> items) {
        mContext = context;
        mItems = items;
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(mContext).inflate(R.layout.device_item_smart_link_device, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        SmartLinkDeviceInfo item = mItems.get(position);
        // The listener is cleared first because a recycled holder still has the previous row's
        // listener, and setChecked would otherwise write this row's state into that old item.
        holder.check.setOnCheckedChangeListener(null);
        holder.check.setText(item.getDeviceId());
        holder.check.setChecked(item.isChecked());
        holder.check.setOnCheckedChangeListener((button, checked) -> item.setChecked(checked));
    }

    @Override
    public int getItemCount() {
        return mItems.size();
    }

    static class Holder extends RecyclerView.ViewHolder {
        final CheckBox check;

        Holder(View itemView) {
            super(itemView);
            // The layout must hold this id, or check is null and binding fails.
            check = itemView.findViewById(R.id.smart_link_device_cb);
        }
    }
}
