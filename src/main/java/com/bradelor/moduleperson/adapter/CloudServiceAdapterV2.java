/*
 * Shows the same cloud service records as CloudServiceAdapter in a different row layout. The name
 * goes to the value text, the time-based status to the action text, the bound device name to the
 * subtitle, and the channel label with a one-based number to the title. Tapping a row's content
 * area reports only that record's order id through OnOrderClickListener. The record list is held
 * by reference and read again on every bind and click.
 */
package com.bradelor.moduleperson.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bradelor.moduleperson.R;
import com.bradelor.moduleperson.databinding.PersonItemCloudServiceListBinding;
import com.dalvafen.http.pojo.cloud.CloudServiceInfo;
import com.bravora.modulesrc.AppStrings;

import java.util.List;

public class CloudServiceAdapterV2 extends RecyclerView.Adapter {

    private Context context;

    private OnOrderClickListener listener;

    private List<CloudServiceInfo> cloudServices;

    public CloudServiceAdapterV2(Context context, List<CloudServiceInfo> cloudServices) {
        this.context = context;
        this.cloudServices = cloudServices;
    }

    public void setOnOrderClickListener(OnOrderClickListener listener) {
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        return cloudServices.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ServiceItemHolder serviceItemHolder = (ServiceItemHolder) holder;
        CloudServiceInfo cloudServiceInfo = cloudServices.get(position);
        // Both a null name and an empty name clear the value text.
        if (cloudServiceInfo.getCloud_name() == null || cloudServiceInfo.getCloud_name().isEmpty()) {
            serviceItemHolder.binding.valueText.setText("");
        } else {
            serviceItemHolder.binding.valueText.setText(cloudServiceInfo.getCloud_name());
        }
        //比较当前时间与服务时间，决定显示状态
        long currentTimeMillis = System.currentTimeMillis();
        // Uses the same inclusive window as CloudServiceAdapter. Example: start 100 s, end 200 s
        // and now 250000 ms match neither this branch nor the next, so the action text is cleared.
        if (cloudServiceInfo.getCloud_starttime() * 1000L <= currentTimeMillis && cloudServiceInfo.getCloud_endtime() * 1000L >= currentTimeMillis){
            serviceItemHolder.binding.actionText.setText(context.getResources().getString(AppStrings.p_cloud_status_using));
            serviceItemHolder.binding.actionText.setTextColor(context.getResources().getColor(R.color.cloud_status_using));
        }else if (cloudServiceInfo.getCloud_starttime() * 1000L > currentTimeMillis){
            serviceItemHolder.binding.actionText.setText(context.getResources().getString(AppStrings.p_cloud_status_ready));
            serviceItemHolder.binding.actionText.setTextColor(context.getResources().getColor(R.color.cloud_status_ready));
        }else {
            serviceItemHolder.binding.actionText.setText("");
        }
        // Every record needs a non-null bind status, because it is dereferenced here and on the
        // next line.
        serviceItemHolder.binding.subtitleText.setText(cloudServiceInfo.getBind_status().getDev_name());
        // No separator is inserted between the label and the number, so a stored channel 2 shows
        // as the label followed directly by 3.
        serviceItemHolder.binding.titleText.setText(context.getResources().getString(AppStrings.channel)+(cloudServiceInfo.getBind_status().getChannel()+1));
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        PersonItemCloudServiceListBinding binding = PersonItemCloudServiceListBinding.inflate(LayoutInflater.from(context), parent, false);
        return new ServiceItemHolder(binding);
    }

    public class ServiceItemHolder extends RecyclerView.ViewHolder {

        public PersonItemCloudServiceListBinding binding;

        public ServiceItemHolder(@NonNull PersonItemCloudServiceListBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
            // The click handler is attached once per holder and looks up the row's position on
            // each tap, so it stays correct after the holder is rebound to another record.
            this.binding.contentLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    int adapterPosition = getAdapterPosition();
                    // getAdapterPosition returns RecyclerView.NO_POSITION (-1) while a row is
                    // being removed, and this early return keeps get() from being called with -1.
                    if (adapterPosition < 0) return;
                    // The record is read from the live list at tap time, and its order id is
                    // passed to the listener only when one is set.
                    if (listener != null) listener.onOrderSelected(cloudServices.get(adapterPosition).getOrder_id());
                }
            });
        }
    }

    /**
     * Receives the int order id of the tapped service record; it is not given the view or the
     * position.
     */
    public interface OnOrderClickListener{
        /**
         * 已选中的【订单】条目
         * @param selectedOrder 选中【订单】的信息
         */
        void onOrderSelected(int selectedOrder);
    }

}
