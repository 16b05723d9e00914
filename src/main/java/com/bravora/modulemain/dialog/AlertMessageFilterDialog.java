/*
 * Builds a vertical list of channel check boxes above a confirm text. initData fills the list from
 * a ChannelInfo. A confirm tap gathers the indexes of the checked boxes, closes the dialog and
 * passes them to the listener's channel callback.
 */
package com.bravora.modulemain.dialog;

import android.app.Dialog;
import android.content.Context;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bravora.modulemain.R;
import com.bravora.modulemain.pojo.FilterTypeInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * The alert message screen's channel filter: one box for each of the device's channels, the
 * chosen ones checked; confirming hands the checked channels (none: all) to the listener.
 */
public class AlertMessageFilterDialog extends Dialog {

    /** Hears the chosen types or channels. */
    public interface OnAlertMessageListener {
        void onTypeSelectItemClick(List<FilterTypeInfo> alertMessageTypeList);

        void onChannelSelectItemClick(List<Integer> selectChannels);
    }

    /** The device's channel count and the chosen channels. */
    public static class ChannelInfo {
        /**
         * Zero-based channel indexes; initData checks box i when this list contains i.
         */
        private List<Integer> channels = new ArrayList<>();
        private int channelCount;

        public void setChannels(List<Integer> channels) {
            // A null list becomes an empty one, so initData's contains check never meets null and
            // every box starts unchecked.
            this.channels = channels == null ? new ArrayList<>() : channels;
        }

        public void setChannelCount(int channelCount) {
            this.channelCount = channelCount;
        }
    }

    private final LinearLayout mContentLl;
    private final List<CheckBox> mChannelBoxes = new ArrayList<>();
    private OnAlertMessageListener mListener;

    public AlertMessageFilterDialog(Context context) {
        super(context);
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        mContentLl = new LinearLayout(context);
        mContentLl.setOrientation(LinearLayout.VERTICAL);
        TextView confirmTv = new TextView(context);
        confirmTv.setText(R.string.alert_filter_confirm);
        confirmTv.setOnClickListener(v -> {
            // Box i stands for channel index i, so the result holds indexes in ascending order;
            // with no box checked it is an empty list, never null.
            List<Integer> selected = new ArrayList<>();
            for (int i = 0; i < mChannelBoxes.size(); i++) {
                if (mChannelBoxes.get(i).isChecked()) {
                    selected.add(i);
                }
            }
            // The dialog closes even when no listener is set.
            dismiss();
            if (mListener != null) {
                mListener.onChannelSelectItemClick(selected);
            }
        });
        layout.addView(mContentLl);
        layout.addView(confirmTv);
        setContentView(layout);
    }

    public void setOnAlertMessageItemClickListener(OnAlertMessageListener listener) {
        mListener = listener;
    }

    /** Shows the channel boxes (mode 2) of the device, the chosen ones checked. */
    public void initData(int mode, ChannelInfo channelInfo) {
        // Both are cleared first, so repeated calls replace the old boxes instead of stacking
        // them, and mChannelBoxes stays in step with the shown views.
        mContentLl.removeAllViews();
        mChannelBoxes.clear();
        for (int i = 0; i < channelInfo.channelCount; i++) {
            CheckBox box = new CheckBox(getContext());
            // Labels are one-based: index 0 shows as channel 1, index 3 as channel 4.
            box.setText(getContext().getString(R.string.alert_filter_channel, i + 1));
            box.setChecked(channelInfo.channels.contains(i));
            mChannelBoxes.add(box);
            mContentLl.addView(box);
        }
    }
}
