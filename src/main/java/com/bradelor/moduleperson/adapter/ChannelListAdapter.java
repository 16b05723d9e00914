/*
 * Shows channels as selectable tiles and keeps the number of checked channels from passing
 * maxSelectable. A tap runs toggleChannel, which flips the tapped channel and recounts the checked
 * ones. It then disables every unchecked channel once the limit is reached, or re-enables all of
 * them below it. Finally it redraws the list and hands the whole list to the
 * ChannelSelectListener. Binding picks background and text color from each ChannelInfo's enabled
 * and checked flags, so all selection state lives in those objects.
 */
package com.bradelor.moduleperson.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bradelor.moduleperson.R;
import com.bradelor.moduleperson.databinding.PersonItemSelectChannelLayoutBinding;
import com.bradelor.moduleperson.pojo.ChannelInfo;
import com.bravora.modulesrc.AppStrings;

import java.util.List;

public class ChannelListAdapter extends RecyclerView.Adapter {

    /**
     * Resource ids, resolved through the context each time a row is bound.
     */
    private static final int disabledTextColor = R.color.H, normalTextColor = R.color.b, selectedTextColor = R.color.q;
    private static final int selectedBackground = R.drawable.h, normalBackground = R.drawable.i;
    private Context context;
    private List<ChannelInfo> channels;
    private int maxSelectable;
    /**
     * A scratch total that toggleChannel rebuilds from the list on every tap. Nothing relies on
     * its value between taps.
     */
    private int checkedCount;
    private ChannelSelectListener listener;

    public ChannelListAdapter(Context context, List<ChannelInfo> channels, int maxSelectable) {
        this.context = context;
        // The list is held by reference, so the caller sees the checked and enabled flags that
        // toggleChannel changes.
        this.channels = channels;
        this.maxSelectable = maxSelectable;
    }

    public void setChannelSelectListener(ChannelSelectListener listener) {
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        return channels.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ChannelViewHolder channelViewHolder = (ChannelViewHolder) holder;
        ChannelInfo channel = channels.get(position);
        // The label is followed by a one-based number, so a channel with id 0 is shown as number
        // 1.
        channelViewHolder.binding.textView.setText(context.getResources().getString(AppStrings.CHANNEL_NAME) + (channel.getId() + 1));
        // Disabled channels get the disabled text color on the normal background. Enabled channels
        // switch between the selected and normal look by their checked flag.
        if (channel.isEnabled()) {
            if (channel.isChecked()) {
                channelViewHolder.binding.container.setBackground(context.getResources().getDrawable(selectedBackground));
                channelViewHolder.binding.textView.setTextColor(context.getResources().getColor(selectedTextColor));
            } else {
                channelViewHolder.binding.container.setBackground(context.getResources().getDrawable(normalBackground));
                channelViewHolder.binding.textView.setTextColor(context.getResources().getColor(normalTextColor));
            }
        } else {
            channelViewHolder.binding.container.setBackground(context.getResources().getDrawable(normalBackground));
            channelViewHolder.binding.textView.setTextColor(context.getResources().getColor(disabledTextColor));
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ChannelViewHolder(PersonItemSelectChannelLayoutBinding.inflate(LayoutInflater.from(context), parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position, @NonNull List payloads) {
        // With no payload this is a full bind. With a payload only the checked look is redrawn,
        // and the label and enabled state are left as they are.
        if (payloads.isEmpty()) {
            onBindViewHolder(holder, position);
        } else {
            ChannelViewHolder channelViewHolder = (ChannelViewHolder) holder;
            ChannelInfo channel = channels.get(position);
            if (channel.isChecked()) {
                channelViewHolder.binding.container.setBackground(context.getResources().getDrawable(selectedBackground));
                channelViewHolder.binding.textView.setTextColor(context.getResources().getColor(selectedTextColor));
            } else {
                channelViewHolder.binding.container.setBackground(context.getResources().getDrawable(normalBackground));
                channelViewHolder.binding.textView.setTextColor(context.getResources().getColor(normalTextColor));
            }
        }
    }

    class ChannelViewHolder extends RecyclerView.ViewHolder {

        private PersonItemSelectChannelLayoutBinding binding;

        public ChannelViewHolder(PersonItemSelectChannelLayoutBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
            binding.container.setOnClickListener(this::toggleChannel);
        }

        void toggleChannel(View view) {
            // Taps on a row that has no adapter position, such as one being removed, are ignored.
            if (getAdapterPosition() == RecyclerView.NO_POSITION) return;
            checkedCount = 0;
            for (ChannelInfo channel : channels) {
                if (channel.isChecked()) {
                    checkedCount++;
                }
            }

            // At the limit, a tap on an unchecked channel is refused, while a tap on a checked one
            // goes through so it can be unchecked. With maxSelectable 4 and four channels checked,
            // tapping a fifth does nothing, but tapping one of the four unchecks it.
            if (checkedCount == maxSelectable && !channels.get(getAdapterPosition()).isChecked()){
                return;
            }

            channels.get(getAdapterPosition()).setChecked(!channels.get(getAdapterPosition()).isChecked());

            // The count is taken again after the flip, so the enable step below sees the new
            // total.
            checkedCount = 0;
            for (ChannelInfo channel : channels) {
                if (channel.isChecked()) {
                    checkedCount++;
                }
            }

            // With maxSelectable 4, going from 3 to 4 checked disables every unchecked channel,
            // and going from 4 back to 3 re-enables all of them. A count above the limit matches
            // neither branch and leaves the enabled flags alone.
            if (checkedCount == maxSelectable) {
                for (ChannelInfo channel : channels) {
                    if (!channel.isChecked()) channel.setEnabled(false);
                }
            } else if (checkedCount < maxSelectable) {
                for (ChannelInfo channel : channels) {
                    channel.setEnabled(true);
                }
            }

            // The position is captured before notifyDataSetChanged, which redraws every row
            // because other rows' enabled flags may have changed.
            int position = getAdapterPosition();
            notifyDataSetChanged();

            if (listener != null) {
                listener.onSelectionChanged(view, position, channels);
            }
        }
    }

    public interface ChannelSelectListener {
        void onSelectionChanged(View view, int position, List<ChannelInfo> channels);
    }
}
