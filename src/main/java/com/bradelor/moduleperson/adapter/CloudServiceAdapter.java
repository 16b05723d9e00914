/*
 * Binds cloud service records to rows showing the service name, a device id with a one-based
 * channel number, and a status line. The status comes from comparing the current time with the
 * service's start and end times, which are given in seconds. The adapter keeps the caller's list
 * by reference and reads it on every count and bind, so the caller must notify the adapter after
 * changing it. Each holder wires two tap areas to one optional listener, which receives the tapped
 * view, the adapter position and an action code.
 */
package com.bradelor.moduleperson.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bradelor.moduleperson.R;
import com.bradelor.moduleperson.databinding.PersonItemCloudServiceBinding;
import com.dalvafen.http.pojo.cloud.CloudServiceInfo;
import com.bravora.modulesrc.AppStrings;

import java.util.List;

public class CloudServiceAdapter extends RecyclerView.Adapter {

    private Context context;

    private OnServiceActionListener listener;

    private List<CloudServiceInfo> cloudServices;

    public CloudServiceAdapter(Context context, List<CloudServiceInfo> cloudServices) {
        this.context = context;
        this.cloudServices = cloudServices;
    }

    public void setOnServiceActionListener(OnServiceActionListener listener) {
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        return cloudServices.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder only ever creates ServiceListHolder.
        ServiceListHolder cloudServiceHolder = (ServiceListHolder) holder;
        CloudServiceInfo cloudServiceInfo = cloudServices.get(position);
        // Only a null name is replaced with empty text; an empty string is shown as it is, whereas
        // CloudServiceAdapterV2 also checks isEmpty.
        if (cloudServiceInfo.getCloud_name() == null) {
            cloudServiceHolder.binding.titleText.setText("");
        } else {
            cloudServiceHolder.binding.titleText.setText(cloudServiceInfo.getCloud_name());
        }
        // The stored channel is zero-based and is shown plus one, so channel 0 appears as 1.
        // getBind_status() is dereferenced twice, so every record needs a non-null bind status.
        cloudServiceHolder.binding.priceText.setText(context.getResources().getString(AppStrings.device_id)+": "+cloudServiceInfo.getBind_status().getEseeid()+"  "+context.getResources().getString(AppStrings.channel)+" "+(cloudServiceInfo.getBind_status().getChannel()+1));
        //比较当前时间与服务时间，决定显示状态
        long currentTimeMillis = System.currentTimeMillis();
        // Start and end times are in seconds and multiplied by 1000L so they are compared as long
        // milliseconds. Both bounds are inclusive. Only the active and not-yet-started states show
        // a status; any other state clears the subtitle.
        if (cloudServiceInfo.getCloud_starttime() * 1000L <= currentTimeMillis && cloudServiceInfo.getCloud_endtime() * 1000L >= currentTimeMillis){
            // Example: start 100 s, end 200 s and now 150000 ms give 100000 <= 150000 <= 200000,
            // so this in-use branch runs.
            cloudServiceHolder.binding.subtitleText.setText(context.getResources().getString(AppStrings.p_cloud_status_using));
            cloudServiceHolder.binding.subtitleText.setTextColor(context.getResources().getColor(R.color.cloud_status_using));
        }else if (cloudServiceInfo.getCloud_starttime() * 1000L > currentTimeMillis){
            cloudServiceHolder.binding.subtitleText.setText(context.getResources().getString(AppStrings.p_cloud_status_ready));
            cloudServiceHolder.binding.subtitleText.setTextColor(context.getResources().getColor(R.color.cloud_status_ready));
        }else {
            // Reached only when the end time is already past, for example end 200 s with now
            // 250000 ms.
            cloudServiceHolder.binding.subtitleText.setText("");
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToParent is false because RecyclerView attaches the row view itself.
        PersonItemCloudServiceBinding binding = PersonItemCloudServiceBinding.inflate(LayoutInflater.from(context), parent, false);
        return new ServiceListHolder(binding);
    }

    public class ServiceListHolder extends RecyclerView.ViewHolder {

        public PersonItemCloudServiceBinding binding;
        public ServiceListHolder(@NonNull PersonItemCloudServiceBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
            // The image container reports action 1 and the detail layout reports action 0, both
            // through the same listener.
            this.binding.imageContainer.setOnClickListener(this::onSecondActionClick);
            this.binding.detailLayout.setOnClickListener(this::onFirstActionClick);
        }

        void onFirstActionClick(View view){
            // The listener is read at tap time, so one set after the rows exist still receives
            // taps.
            if (listener != null)
                listener.onServiceAction(view, getAdapterPosition(), 0);
        }

        void onSecondActionClick(View view){
            if (listener != null)
                listener.onServiceAction(view, getAdapterPosition(), 1);
        }
    }

    /**
     * whichAction is 0 for a tap on the detail layout and 1 for a tap on the image container;
     * position is the holder's adapter position at the time of the tap.
     */
    public interface OnServiceActionListener{
        void onServiceAction(View view, int position, int whichAction);
    }

}
