/*
 * Grid adapter for one group of local images and videos. Each cell loads a thumbnail with Glide,
 * shows a duration badge for videos, and shows a check icon when the item itself is flagged for
 * select mode. The adapter owns its list and fills it by copying from setResources. A tap flips
 * the item's checked flag only when the adapter's own selectMode is set, redraws just the icon
 * through a payload rebind, and then reports the position. The icon's visibility follows each
 * item's isSelectMode, while toggling follows the adapter's field, so the two flags are set
 * separately.
 */
package com.bradelor.moduleperson.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.bradelor.moduleperson.R;
import com.bradelor.moduleperson.databinding.PersonItemNativeResourcesBinding;
import com.bradelor.moduleperson.pojo.LocalResourceInfo;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

public class ItemLocalResourceRecycleAdapter extends RecyclerView.Adapter {

    private Context context;
    /**
     * Created in the constructor and replaced only by setResources, so it is never null.
     */
    private List<LocalResourceInfo> resources;
    private boolean selectMode;//是否处于选择模式

    private OnItemClickListener listener;

    private static final int checkedIcon = R.mipmap.resource_checked;
    private static final int uncheckedIcon = R.mipmap.resource_unchecked;

    public ItemLocalResourceRecycleAdapter(Context context) {
        this.context = context;
        resources = new ArrayList<>();
    }

    /**
     * Turns milliseconds into minutes and seconds, and into hours when there are more than 60
     * minutes. Example: 3725000 ms gives 62 min and 5 s, and since 62 > 60 this gives hour 1 and
     * min 2, returning 01:02:05. Exactly 3600000 ms gives 60 min, which is not above 60, so it
     * returns 60:00.
     */
    private String formatDuration(long l) {
        DecimalFormat decimalFormat = new DecimalFormat("00");
        // Despite its name this variable holds whole minutes (l / 1000 / 60), while seconds1 holds
        // the remaining seconds.
        int seconds = (int) (l / 1000 / 60);
        int seconds1 = (int) ((l / 1000) % 60);
        if (seconds > 60) {
            int hour = seconds / 60;
            int min = seconds % 60;
            return decimalFormat.format(hour) + ":" + decimalFormat.format(min) + ":" + decimalFormat.format(seconds1);
        } else {
            return decimalFormat.format(seconds) + ":" + decimalFormat.format(seconds1);
        }
    }

    @Override
    public int getItemCount() {
        return resources.size();
    }

    @NonNull
    @Override
    public ItemResourceHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        PersonItemNativeResourcesBinding binding = PersonItemNativeResourcesBinding.inflate(LayoutInflater.from(context), parent, false);
        return new ItemResourceHolder(binding);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ItemResourceHolder itemResourceHolder = (ItemResourceHolder) holder;
        LocalResourceInfo resourceInfo = resources.get(position);
        // Uses the item's own select-mode flag, not this adapter's selectMode field.
        if (resourceInfo.isSelectMode()) {
            itemResourceHolder.binding.firstImageView.setVisibility(View.VISIBLE);//多选模式时需要设置可见
            itemResourceHolder.binding.firstImageView.setImageResource(resourceInfo.isChecked() ? checkedIcon : uncheckedIcon);
        }else {
            itemResourceHolder.binding.firstImageView.setVisibility(View.GONE);
        }

        if (resourceInfo.isImage()){
            itemResourceHolder.binding.container.setVisibility(View.GONE);
        } else {
            itemResourceHolder.binding.container.setVisibility(View.VISIBLE);
            itemResourceHolder.binding.textView.setText(formatDuration(resourceInfo.getVideoDuration()));
        }
        itemResourceHolder.binding.container.setVisibility(resourceInfo.isImage() ? View.GONE : View.VISIBLE);
        // Loads the thumbnail by file path, using a solid placeholder colour while loading and on
        // error, and centre-crops it into the cell.
        Glide.with(context).load(resourceInfo.getFilePath()).apply(new RequestOptions().placeholder(R.color.image_placeholder).error(R.color.image_placeholder).centerCrop()).into(itemResourceHolder.binding.secondImageView);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position, List payloads) {
        ItemResourceHolder itemResourceHolder = (ItemResourceHolder) holder;
        // Payload rebinds, such as those requested by onItemClick, only swap the check icon and do
        // not reload the thumbnail or the duration.
        if (payloads.isEmpty()) {
            onBindViewHolder(holder, position);
        } else {
            itemResourceHolder.binding.firstImageView.setImageResource(resources.get(position).isChecked() ? checkedIcon : uncheckedIcon);
        }
    }

    /**
     * Clears the owned list and then copies in the given items, so a null or empty argument leaves
     * the grid empty. It does not notify observers itself. The copied entries are the same
     * LocalResourceInfo objects, so checked flips change the caller's objects too.
     */
    public void setResources(List<LocalResourceInfo> localResources) {
        resources.clear();
        if (localResources == null || localResources.size() == 0) {
            return;
        }
        resources.addAll(localResources);
    }

    /**
     * 是否为选择模式
     * @param selectMode
     */
    public void setSelectMode(boolean selectMode) {
        // Only changes what later taps do; rows already bound are not redrawn.
        this.selectMode = selectMode;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    public class ItemResourceHolder extends RecyclerView.ViewHolder{

        public PersonItemNativeResourcesBinding binding;

        public ItemResourceHolder(@NonNull PersonItemNativeResourcesBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
            this.binding.gridLayout.setOnClickListener(this::onItemClick);
        }

        void onItemClick(final View view){
            // The guard skips taps on rows that have no adapter position.
            if (getAdapterPosition() == RecyclerView.NO_POSITION) return;
            // In select mode the tapped item's checked flag is flipped and only its icon is
            // redrawn through the payload path.
            if (selectMode){//选择模式为选择时，设置选中/不选状态显示
                resources.get(getAdapterPosition()).setChecked(!resources.get(getAdapterPosition()).isChecked());
                notifyItemChanged(getAdapterPosition(), "marlowe");
            }
            // The listener is told about the tap whether or not select mode flipped anything.
            if (listener != null) listener.onItemClick(view, getAdapterPosition());
        }
    }

    public interface OnItemClickListener{
        void onItemClick(View view, int position);
    }
}
