/*
 * Shows preset positions as thumbnails with names; an item with an empty image path is an empty
 * slot that shows the add icon. Clicks go to the OnClickListener. In edit mode only filled slots
 * report a delete. Otherwise an empty slot reports add, and a filled slot becomes the single
 * selected item and reports a call. The list is shared with the caller: setData keeps the given
 * list, and addData and clearData change it without a notify, so the caller must refresh. Position
 * 0 also shows the guard label when guard support is on.
 */
package com.bravora.modulemain.adapter;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.nordatra.base.log.JALog;
import com.bravora.commonutils.weight.RoundSelectImageView;
import com.bravora.modulemain.R;
import com.bravora.modulemain.databinding.MainItemPresetPositionX35Binding;
import com.bravora.modulemain.pojo.PresetItemInfo;

import java.util.ArrayList;
import java.util.List;

public class X35PresetAdapter extends RecyclerView.Adapter {

    private static final int DEFAULT_IMG_RES_ID = R.mipmap.preview_preset_icon_add;
    private static final int TEXT_COLOR_NORMAL = R.color.src_text_c1;
    private static final int TEXT_COLOR_SELECTED = R.color.src_c1;

    private Context mContext;

    private List<PresetItemInfo> mPresetItemInfoList;

    /**
     * Position of the last filled preset clicked in normal mode, -1 before any click; it is used
     * to unselect that preset on the next such click. setEditMode and setData do not reset it.
     */
    private int mCurrentSelectedPos = -1;

    private int mTextColor;

    private boolean mIsEditMode;

    private boolean mDarkMode;

    private OnClickListener mOnClickListener;

    private boolean mIsSupportGuardPosition;
    private boolean mShowCamouflageStyle;

    public X35PresetAdapter(Context context) {
        mPresetItemInfoList = new ArrayList<>();
        mContext = context;
        mTextColor = Color.WHITE;
    }

    /**
     * Inserts without notifying; the caller has to call a notify method afterwards.
     */
    public void addData(int index, PresetItemInfo presetItemInfo) {
        mPresetItemInfoList.add(index, presetItemInfo);
    }

    public void addData(PresetItemInfo presetItemInfo) {
        mPresetItemInfoList.add(presetItemInfo);
    }

    public void setData(List<PresetItemInfo> itemInfos) {
        // Keeps the caller's list reference, so later changes to that list show here after a
        // notify.
        mPresetItemInfoList = itemInfos;
        notifyDataSetChanged();
    }

    public List<PresetItemInfo> getData() {
        return mPresetItemInfoList;
    }

    /**
     * Returns null instead of throwing for an index outside the list.
     */
    public PresetItemInfo getData(int presetIndex) {
        if (presetIndex >= mPresetItemInfoList.size() || presetIndex < 0) {
            // - 数组越界
            return null;
        }
        return mPresetItemInfoList.get(presetIndex);
    }

    public void clearData() {
        mPresetItemInfoList.clear();
    }

    public void setTextColor(int color) {
        mTextColor = color;
    }

    public void enableDarkMode(boolean darkMode) {
        this.mDarkMode = darkMode;
    }

    /**
     * Returns null for an out-of-range index by catching the list's exception.
     */
    public String getPresetImage(int index) {
        try {
            return mPresetItemInfoList.get(index).getImagePath();
        } catch (IndexOutOfBoundsException e) {
            return null;
        }
    }

    public String getPresetName(int index) {
        try {
            return mPresetItemInfoList.get(index).getPresetName();
        } catch (IndexOutOfBoundsException e) {
            return null;
        }
    }

    /**
     * <功能描述>  判断未设置预置点 列表中所有Item的地址为null
     *
     * @return true：没有已设定的预置点。false：设定了预置点
     */
    public boolean isNoPreset() {
        // An empty list also counts as having no preset.
        for (int i = 0; i < mPresetItemInfoList.size(); i++) {
            if (!TextUtils.isEmpty(mPresetItemInfoList.get(i).getImagePath())) {
                return false;
            }
        }
        return true;
    }

    /**
     * Entering edit mode clears the selected flag on filled presets, so they bind as unselected
     * while the delete icons show. Leaving edit mode changes no flags.
     */
    public void setEditMode(boolean enable) {
        mIsEditMode = enable;
        for (int i = 0; i < mPresetItemInfoList.size(); i++) {
            PresetItemInfo preset = mPresetItemInfoList.get(i);
            if (mIsEditMode) {
                if (!TextUtils.isEmpty(preset.getImagePath())) {
                    preset.setSelected(false);
                }
            }
        }
        notifyDataSetChanged();
    }

    public boolean isEditMode() {
        return mIsEditMode;
    }

    public boolean isSupportGuardPosition() {
        return mIsSupportGuardPosition;
    }

    public void setIsSupportGuardPosition(boolean isSupportGuardPosition) {
        this.mIsSupportGuardPosition = isSupportGuardPosition;
    }

    public void setShowCamouflageStyle(boolean cameraStyle) {
        mShowCamouflageStyle = cameraStyle;
    }

    public void setOnClickListener(OnClickListener listener) {
        this.mOnClickListener = listener;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        return new PresetItemHolder(MainItemPresetPositionX35Binding.inflate(LayoutInflater.from(viewGroup.getContext()), viewGroup, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int position) {
        PresetItemHolder presetHolder = (PresetItemHolder) viewHolder;
        final PresetItemInfo presetItemInfo = mPresetItemInfoList.get(position);
        JALog.d("PresetAdapter", ()-> "onBindViewHolder([holder, position]) # " );
        if (presetItemInfo == null) {
            return;
        }
        // In edit mode filled slots fade to 30% opacity and show the delete icon; empty slots stay
        // opaque without it.
        presetHolder.mPresetIv.setAlpha((mIsEditMode && !TextUtils.isEmpty(presetItemInfo.getImagePath())) ? 0.3f : 1.0f);
        presetHolder.mDeletePresetIv.setVisibility((mIsEditMode && !TextUtils.isEmpty(presetItemInfo.getImagePath())) ? View.VISIBLE : View.GONE);
        presetHolder.mPresetTv.setText(presetItemInfo.getPresetName());
        // Dark mode shows white names regardless of selection. Otherwise the selected preset uses
        // the accent color, or the camouflage color when that style is on.
        if (mDarkMode) {
            presetHolder.mPresetTv.setTextColor(mContext.getResources().getColor(R.color.src_white));
        } else {
            int textSelectedColor = mShowCamouflageStyle ? R.color.src_camouflage : TEXT_COLOR_SELECTED;
            int textColor = presetItemInfo.isSelected() ? textSelectedColor : TEXT_COLOR_NORMAL;
            presetHolder.mPresetTv.setTextColor(mContext.getResources().getColor(textColor));
        }
        if (mShowCamouflageStyle) {
            presetHolder.mPresetIv.setSelectedBorderColor(mContext.getResources().getColor(R.color.src_camouflage));
        }
        presetHolder.mPresetIv.setSelected(presetItemInfo.isSelected());
        String path = presetItemInfo.getImagePath();
        if (!TextUtils.isEmpty(path)) {
            // Skipping the memory and disk caches makes every bind reload the file at path, so an
            // image rewritten under the same path shows its new content.
            RequestOptions options = new RequestOptions();
            // - 不使用内存与磁盘缓存
            options.skipMemoryCache(true).diskCacheStrategy(DiskCacheStrategy.NONE)
                    .placeholder(R.mipmap.preview_preset_img_default);
            Glide.with(mContext).load(path).apply(options).into(presetHolder.mPresetIv);
        } else {
            Glide.with(mContext).load(DEFAULT_IMG_RES_ID).into(presetHolder.mPresetIv);
        }

        // Only the first position can carry the guard label; other positions hide it so recycled
        // holders do not keep it.
        if (position == 0) {
            //- 开启哨位预置点之后，哨位预置点显示 守卫点该字样和样式
            if (isSupportGuardPosition()) {
                presetHolder.mGuardTv.setVisibility(View.VISIBLE);
                int selectColor = mContext.getResources().getColor(R.color.src_camouflage);
                int color = Color.parseColor("#3065F3");
                int unSelectColor = Color.parseColor("#BDC1CA");

                // The selected guard label uses the camouflage color or a fixed color depending on
                // the style; when unselected it uses a third fixed color.
                presetHolder.mGuardTv.setBackgroundColor(presetItemInfo.isSelected() ? (mShowCamouflageStyle ? selectColor : color) : unSelectColor);
            } else {
                presetHolder.mGuardTv.setVisibility(View.GONE);
            }
        } else {
            presetHolder.mGuardTv.setVisibility(View.GONE);
        }
    }

    @Override
    public int getItemCount() {
        return mPresetItemInfoList.size();
    }

    public class PresetItemHolder extends RecyclerView.ViewHolder {

        LinearLayout mPresetLl;
        TextView mPresetTv;
        RoundSelectImageView mPresetIv;
        ImageView mDeletePresetIv;
        //- 哨位预置点Tv
        TextView mGuardTv;
        private PresetItemHolder(MainItemPresetPositionX35Binding binding) {
            super(binding.getRoot());
            mPresetLl = binding.displayItemPresetLl;
            mPresetTv = binding.displayItemPresetTv;
            mPresetIv = binding.displayItemPresetIv;
            mDeletePresetIv = binding.displayItemDeletePresetIv;
            mGuardTv = binding.displayItemGuardTv;
            mPresetLl.setOnClickListener(v -> onClickFunction());
        }

        void onClickFunction() {
            int position = getAdapterPosition();
            // A negative position means the holder is no longer bound to an item, so the click is
            // ignored.
            if (position < 0) {
                return;
            }
            final PresetItemInfo presetItemInfo = mPresetItemInfoList.get(position);
            if (mOnClickListener == null) {
                return;
            }
            // Edit mode ignores clicks on empty slots.
            if (mIsEditMode) {
                if (!TextUtils.isEmpty(presetItemInfo.getImagePath())) {
                    mOnClickListener.onClickDel(position);
                }
            } else {
                if (TextUtils.isEmpty(presetItemInfo.getImagePath())) {
                    mOnClickListener.onClickAdd(position);
                } else {
                    // The size check covers a list that shrank since the last selection. The old
                    // and new positions are refreshed one by one rather than the whole list.
                    if (mCurrentSelectedPos != -1 && mCurrentSelectedPos < mPresetItemInfoList.size()) {
                        mPresetItemInfoList.get(mCurrentSelectedPos).setSelected(false);
                        notifyItemChanged(mCurrentSelectedPos);
                    }

                    mCurrentSelectedPos = position;

                    mPresetItemInfoList.get(mCurrentSelectedPos).setSelected(true);
                    notifyItemChanged(mCurrentSelectedPos);

                    mOnClickListener.onClickCall(position);
                }
            }
        }
    }

    public interface OnClickListener {
        void onClickCall(int position);

        void onClickAdd(int position);

        void onClickDel(int position);
    }
}
