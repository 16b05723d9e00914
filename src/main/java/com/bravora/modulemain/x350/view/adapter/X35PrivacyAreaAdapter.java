/*
 * Lists privacy mask areas from the caller's list, binding each PrivacyMaskInfo into a
 * data-binding row with a numbered title and a background set by the row's place in the group. The
 * edit, delete and save buttons report the bound position to an optional OnEditListener. The list
 * reference is kept, not copied, so the caller's changes to it show on the next bind.
 */
package com.bravora.modulemain.x350.view.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bravora.commonutils.adapter.quick.BaseDataBindingHolder;
import com.bravora.modulemain.R;
import com.bravora.modulemain.databinding.X35MainItemPrivacyAreaBinding;
import com.bravora.modulemain.pojo.PrivacyMaskInfo;
import com.bravora.modulesrc.SrcStringManager;

import java.util.List;

public class X35PrivacyAreaAdapter extends RecyclerView.Adapter {
    private List<PrivacyMaskInfo> mData;
    private Context mContext;
    private OnEditListener mListener;
    private boolean mShowCamouflageStyle;

    public void setShowCamouflageStyle(boolean showCamouflageStyle) {
        mShowCamouflageStyle = showCamouflageStyle;
    }

    public X35PrivacyAreaAdapter(Context context, List<PrivacyMaskInfo> data) {
        mData = data;
        mContext = context;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Every holder is a BaseDataBindingHolder over the privacy-area layout, which lets
        // onBindViewHolder cast without checking the view type.
        return new BaseDataBindingHolder<>(LayoutInflater.from(mContext).inflate(R.layout.x35_main_item_privacy_area, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        PrivacyMaskInfo privacyMaskInfo = mData.get(position);
        // The title appends the one-based row number to the localised prefix, so position 0 reads
        // as prefix plus 1.
        BaseDataBindingHolder binding = (BaseDataBindingHolder) holder;
        ((X35MainItemPrivacyAreaBinding) binding.dataBinding).setTitle(mContext.getString(SrcStringManager.SRC_deviceSetting_Privacy_area) + (position + 1));
        ((X35MainItemPrivacyAreaBinding) binding.dataBinding).setInfo(privacyMaskInfo);

        // First and last gives the single-card shape, first only the top shape, last only the
        // bottom shape, and anything else the middle shape. With three items, rows 0, 1 and 2 get
        // top, middle and bottom.
        int itemNextPosition = getItemNextPosition(privacyMaskInfo);
        if (position == 0) {
            if (itemNextPosition == mData.size()) {
                holder.itemView.setBackgroundResource(mShowCamouflageStyle ? R.drawable.x35_dev_setting_item_only_one_bg_camouflage : R.drawable.x35_dev_setting_item_only_one_bg);
            } else {
                holder.itemView.setBackgroundResource(mShowCamouflageStyle ? R.drawable.x35_dev_setting_item_bg_top_camouflage : R.drawable.x35_dev_setting_item_bg_top);
            }
        } else {
            if (itemNextPosition == mData.size()) {
                holder.itemView.setBackgroundResource(mShowCamouflageStyle ? R.drawable.x35_dev_setting_item_bg_bottom_camouflage : R.drawable.x35_dev_setting_item_bg_bottom);
            } else {
                holder.itemView.setBackgroundResource(mShowCamouflageStyle ? R.drawable.x35_dev_setting_item_middle_bg_camouflage : R.drawable.x35_dev_setting_item_middle_bg);
            }
        }

        ((X35MainItemPrivacyAreaBinding) binding.dataBinding).privacyMaskEditTv.setOnClickListener(view -> {
            // The listener is read at tap time, so one set after binding still receives taps; with
            // none set, taps are ignored.
            if (mListener != null) {
                mListener.onEdit(position);
            }
        });

        ((X35MainItemPrivacyAreaBinding) binding.dataBinding).privacyMaskDeleteTv.setOnClickListener(view -> {
            if (mListener != null) {
                mListener.onDelete(position);
            }
        });

        ((X35MainItemPrivacyAreaBinding) binding.dataBinding).privacyMaskSaveTv.setOnClickListener(view -> {
            if (mListener != null) {
                mListener.onSave(position);
            }
        });

        // Camouflage mode recolours the title and the three action labels.
        if (mShowCamouflageStyle) {
            ((X35MainItemPrivacyAreaBinding) binding.dataBinding).privacyMaskTitleTv.setTextColor(mContext.getResources().getColor(R.color.src_white));
            ((X35MainItemPrivacyAreaBinding) binding.dataBinding).privacyMaskSaveTv.setTextColor(mContext.getResources().getColor(R.color.src_camouflage_light));
            ((X35MainItemPrivacyAreaBinding) binding.dataBinding).privacyMaskEditTv.setTextColor(mContext.getResources().getColor(R.color.src_camouflage_white_50));
            ((X35MainItemPrivacyAreaBinding) binding.dataBinding).privacyMaskDeleteTv.setTextColor(mContext.getResources().getColor(R.color.src_text_c80));
        }
    }


    /**
     * Returns the item's index plus one, which onBindViewHolder compares with the list size to
     * find the last row, or -1 for a null item, an empty list or an item not found. indexOf gives
     * the first equal element, not necessarily the bound position.
     */
    public int getItemNextPosition(PrivacyMaskInfo curItem) {
        if (curItem == null || mData.isEmpty())
            return -1;
        int index = mData.indexOf(curItem);
        return index == -1 ? -1 : index + 1;
    }


    @Override
    public int getItemCount() {
        return mData.size();
    }

    public void setListener(OnEditListener listener) {
        mListener = listener;
    }

    public interface OnEditListener {
        void onDelete(int position);

        void onEdit(int position);

        void onSave(int position);
    }

}
