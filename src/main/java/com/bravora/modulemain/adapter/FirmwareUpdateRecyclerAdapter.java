/*
 * Shows a list of firmware rows, each either a normal item built from a view binding or a tip row
 * inflated from a plain layout, with each normal row's look set by its ItemState. setData copies
 * the caller's items into the adapter's own list, and every bind and click reads that list. A
 * click on the choose icon works in two groups: the first row on one side and the choosable rows
 * after it on the other. The click flips ItemInfo.isChoose flags, reports indexes to
 * OnCheckChangeListener and redraws the whole list. One rotating Animation instance is shared by
 * the loading icons of all Updating rows when the X35 style flag is off.
 */
package com.bravora.modulemain.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bravora.commonutils.odm.ListConstants;
import com.bravora.modulemain.R;
import com.bravora.modulemain.databinding.MainItemFirmwareUpdateLayoutBinding;
import com.bravora.modulesrc.SrcStringManager;

import java.util.ArrayList;
import java.util.List;

public class FirmwareUpdateRecyclerAdapter extends RecyclerView.Adapter {

    private Context mContext;
    private List<ItemInfo> mData;
    private OnCheckChangeListener mListener;
    /**
     * Holds a color resource id, not a color value; each bind turns it into a color through
     * getResources().getColor.
     */
    private final int mTitleTextColor;

    /**
     * Shared by every holder, so all spinning icons run on the same timeline.
     */
    private Animation mAnimation;

    public FirmwareUpdateRecyclerAdapter(Context context) {
        mTitleTextColor = ListConstants.X35_STYLE_ENABLED ? R.color.src_text_c40 : R.color.src_text_c1;
        mContext = context;
        mData = new ArrayList<>();

        // Pivots at half the view's own width and height, so the icon turns about its center; one
        // turn takes 5000 ms and repeats forever.
        mAnimation = new RotateAnimation(0f, 359f, Animation.RELATIVE_TO_SELF, 0.5f,
                Animation.RELATIVE_TO_SELF, 0.5f);
        // 匀速
        mAnimation.setInterpolator(new LinearInterpolator());
        mAnimation.setDuration(5000);
        mAnimation.setRepeatCount(Animation.INFINITE);
    }

    /**
     * Only builds the ItemInfo; it is not added to the adapter until the caller passes it through
     * setData.
     */
    public static ItemInfo addItem(String title, ItemInfo.ItemState t) {
        ItemInfo info = new ItemInfo();
        info.setTitle(title);
        info.setItemState(t);
        info.setChoose(false);
        info.setNullLine(false);
        return info;
    }

    /**
     * Title and state stay null here; getItemViewType gives this row type 1 and onBindViewHolder
     * returns before reading the state.
     */
    public static ItemInfo addItemTipLine(){
        ItemInfo info = new ItemInfo();
        info.setNullLine(true);
        info.setChoose(false);
        return info;
    }

    public void setOnCheckChangeListener(OnCheckChangeListener listener) {
        mListener = listener;
    }

    /**
     * The list itself is copied, but the ItemInfo objects are shared with the caller, so flag
     * changes made by clicks are visible through the caller's references.
     */
    public void setData(List<ItemInfo> data) {
        mData.clear();
        mData.addAll(data);
        notifyDataSetChanged();
    }

    /**
     * Returns the live internal list; edits show on screen only after a notify call.
     */
    public List<ItemInfo> getData(){
        return mData;
    }

    /**
     * Returns true only when the count of unchosen rows reaches the list size. For example, with
     * three rows and none chosen, temp reaches 3 at i = 2. An empty list never enters the loop and
     * returns false.
     */
    public boolean isAllUnChoose() {
        int temp = 0;
        for (int i = 0; i < mData.size(); i++) {
            if (mData.get(i).isChoose()) {
            } else {
                temp++;
                if (temp == mData.size()) {
                    return true;
                }
            }
        }
        return false;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        RecyclerView.ViewHolder itemHolder;

        // viewType comes from getItemViewType: 0 for normal rows, 1 for tip rows.
        if(viewType == 0){
            itemHolder = new MyItemViewHolder(MainItemFirmwareUpdateLayoutBinding.inflate(LayoutInflater.from(mContext), parent, false));
        }else {
            itemHolder = new TipT1ViewHolder(LayoutInflater.from(mContext).inflate(R.layout.main_item_setting_tips_t1_layout,parent,false));
        }

        return itemHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ItemInfo info = mData.get(position);

        // 本地硬编码的空行布局
        if(info.isNullLine) return;

        // The cast holds because only rows not marked as null lines reach this point, and
        // getItemViewType gives those rows type 0.
        MyItemViewHolder itemHolder = (MyItemViewHolder) holder;
        itemHolder.titleTv.setText(info.getTitle());
        Drawable[] titleDrawables = itemHolder.titleTv.getCompoundDrawables();
        // Drawables go left, top, right, bottom. Index 2 is cleared because a recycled holder may
        // still carry the red dot; the Normal case adds it back when needed.
        itemHolder.titleTv.setCompoundDrawables(titleDrawables[0], titleDrawables[1], null, titleDrawables[3]);
        // Hides the spinner left from an earlier binding; only the Updating case turns it back on.
        if (info.getItemState() != ItemInfo.ItemState.Updating) {
            itemHolder.loadingIv.setAnimation(null);
            itemHolder.loadingIv.setVisibility(View.GONE);
        }

        switch (info.getItemState()) {
            case Normal:
                itemHolder.titleTv.setTextColor(mContext.getResources().getColor(mTitleTextColor));
                itemHolder.contentTv.setVisibility(View.GONE);
                if (info.isDismissChooseItem()) {
                    itemHolder.chooseIv.setVisibility(View.GONE);
                } else {
                    itemHolder.chooseIv.setVisibility(View.VISIBLE);
                }
                // Drawable Title Red Dot
                Drawable drawable = mContext.getResources().getDrawable(R.drawable.x35_dev_setting_red_dot);
                // setCompoundDrawables draws only within bounds that are already set, so the
                // minimum size is applied first.
                drawable.setBounds(0, 0,
                        drawable.getMinimumWidth(),
                        drawable.getMinimumHeight());

                if(info.isNewVersion){
                    itemHolder.titleTv.setCompoundDrawables(null,null,drawable,null);
                }

                // CheckBox State
                if (info.isChoose()) {
                    // When the row is unchosen, the X35 style shows no image at all, while the
                    // other style shows an empty-check icon.
                    if(ListConstants.X35_STYLE_ENABLED) {
                        itemHolder.chooseIv.setImageResource(R.mipmap.share_icon_selected);
                    }else {
                        itemHolder.chooseIv.setImageResource(R.mipmap.icon_deviceset_checking);
                    }
                } else {
                    if(ListConstants.X35_STYLE_ENABLED) {
                        itemHolder.chooseIv.setImageDrawable(null);
                    }else {
                        itemHolder.chooseIv.setImageResource(R.mipmap.icon_deviceset_check);
                    }
                }

                break;
            case UnEnable:
                itemHolder.titleTv.setTextColor(mContext.getResources().getColor(R.color.src_text_c4));
                itemHolder.chooseIv.setVisibility(View.GONE);
                itemHolder.contentTv.setVisibility(View.GONE);
                break;
            case EnableDismissChoose:
                itemHolder.titleTv.setTextColor(mContext.getResources().getColor(mTitleTextColor));
                itemHolder.chooseIv.setVisibility(View.GONE);
                break;
            case Updating:
                itemHolder.titleTv.setTextColor(mContext.getResources().getColor(mTitleTextColor));
                itemHolder.chooseIv.setVisibility(View.GONE);
                itemHolder.contentTv.setVisibility(View.GONE);
                // In X35 style the content text takes the spinner's place, shown in the title
                // color; its text is not set in this branch.
                if(ListConstants.X35_STYLE_ENABLED) {
                    itemHolder.contentTv.setVisibility(View.VISIBLE);
                    itemHolder.contentTv.setTextColor(mContext.getResources().getColor(mTitleTextColor));
                }else{
                    itemHolder.loadingIv.setVisibility(View.VISIBLE);
                    // The shared animation is attached once and started once, so rebinding an
                    // Updating row does not restart its spin.
                    if (itemHolder.loadingIv.getAnimation() == null) {
                        itemHolder.loadingIv.setAnimation(mAnimation);
                    }
                    if (!itemHolder.loadingIv.getAnimation().hasStarted()) {
                        itemHolder.loadingIv.getAnimation().start();
                    }
                }
                break;
            case Ready:
                itemHolder.titleTv.setTextColor(mContext.getResources().getColor(mTitleTextColor));
                if (info.isContentDisMiss()) {
                    itemHolder.contentTv.setVisibility(View.GONE);
                } else {
                    itemHolder.contentTv.setVisibility(View.VISIBLE);
                }
                itemHolder.chooseIv.setVisibility(View.GONE);
                itemHolder.contentTv.setTextColor(mContext.getResources().getColor(mTitleTextColor));
                itemHolder.contentTv.setText(mContext.getResources().getString(SrcStringManager.SRC_to_be_updated));
                break;
            case Complete:
                // clearAnimation stops the shared rotation on this icon only.
                itemHolder.loadingIv.clearAnimation();
                itemHolder.loadingIv.setVisibility(View.GONE);
                itemHolder.chooseIv.setVisibility(View.GONE);
                itemHolder.titleTv.setTextColor(mContext.getResources().getColor(mTitleTextColor));
                itemHolder.contentTv.setText(mContext.getResources().getString(SrcStringManager.SRC_updated));
                itemHolder.contentTv.setTextColor(mContext.getResources().getColor(R.color.src_text_c2));
                itemHolder.contentTv.setVisibility(View.VISIBLE);
                break;
        }

    }

    @Override
    public int getItemCount() {
        return mData == null ? 0 : mData.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Must agree with onCreateViewHolder, which builds a MyItemViewHolder only for type 0.
        return mData.get(position).isNullLine() ? 1:0;
    }


    public class MyItemViewHolder extends RecyclerView.ViewHolder {
        TextView titleTv;
        TextView descriptionTv;
        TextView contentTv;
        ImageView chooseIv;
        ImageView loadingIv;

        public MyItemViewHolder(MainItemFirmwareUpdateLayoutBinding binding) {
            super(binding.getRoot());
            titleTv = binding.itemTitleTv;
            descriptionTv = binding.itemDescriptionTv;
            contentTv = binding.itemContentTv;
            chooseIv = binding.itemChooseIv;
            loadingIv = binding.itemLoadingIv;
            // Both the row and its icon lead to the same choose logic; see onClickItemRoot for the
            // limit on row taps.
            binding.rootFl.setOnClickListener(this::onClickItemRoot);
            binding.itemChooseIv.setOnClickListener(this::onClickItemChoose);
        }

        void onClickItemRoot(View v){
            // A tap on the row counts as a choose click only in X35 style and only while the
            // choose icon is shown.
            if(ListConstants.X35_STYLE_ENABLED&& chooseIv.getVisibility()==View.VISIBLE){
                onClickItemChoose(v);
            }
        }

        void onClickItemChoose(View v) {
            // Yields -1 while the adapter has layout changes pending; the guard below drops that
            // case.
            int position = getAdapterPosition();

            if (position < 0 || position > mData.size()) return;

            // A click on any row but the first takes the first branch; a click on the first row
            // takes the second.
            if(position != 0){
                // noinspection All
                for(int i=0;i<mData.size();i++){
                    // Only rows in state Normal or EnableDismissChoose after index 0 can be
                    // chosen.
                    if((mData.get(i).getItemState() == ItemInfo.ItemState.Normal ||
                            mData.get(i).getItemState() == ItemInfo.ItemState.EnableDismissChoose )&&
                            i!=0){
                        // Each eligible row that was unchosen is chosen and reported on its own.
                        // For example, if rows 1 and 2 were both unchosen, the listener gets
                        // check(0,1) and then check(0,2); rows already chosen are not reported.
                        if(!mData.get(i).isChoose()){
                            mData.get(0).setChoose(false);
                            mData.get(i).setChoose(true);
                            if(mListener!=null){
                                mListener.check(0,i);
                            }
                        }
                    }
                }
            }else {
                // Clicking the first row while it is already chosen changes nothing, though the
                // list is still redrawn below.
                if(mData.get(position).isChoose()){

                }else {
                    // Ends as the highest index of an eligible row that was chosen, or -1 if none
                    // was, and is passed to the listener as last.
                    int mLastSelected = -1;
                    for(int i=0;i<mData.size();i++){
                        if((mData.get(i).getItemState() == ItemInfo.ItemState.Normal ||
                                mData.get(i).getItemState() == ItemInfo.ItemState.EnableDismissChoose )&&
                                i!=0){
                            if(mData.get(i).isChoose){
                                mLastSelected = i;
                            }
                            mData.get(i).setChoose(false);
                        }
                    }
                    mData.get(position).setChoose(true);
                    if(mListener!=null){
                        mListener.check(mLastSelected,position);
                    }
                }
            }

            // Redraws every row, since one click may change many flags.
            notifyDataSetChanged();
        }

    }

    public class TipT1ViewHolder extends RecyclerView.ViewHolder{
        public TipT1ViewHolder(@NonNull View itemView) {
            super(itemView);
        }
    }

    public interface OnCheckChangeListener {
        /**
         * last is -1 when no earlier choice existed; in the first branch above, last is always 0.
         */
        void check(int last, int current);
    }


    // 每个Item的信息
    public static class ItemInfo {
        private String title;
        private String content;
        private String description;
        private String tag;
        private boolean isChoose;
        private boolean isDismissChooseItem;
        private ItemState itemState;
        private boolean enablePadding;
        private boolean isNullLine;
        private boolean isContentDisMiss;
        private boolean isNewVersion;

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public boolean isChoose() {
            return isChoose;
        }

        public void setChoose(boolean choose) {
            isChoose = choose;
        }

        public boolean isDismissChooseItem() {
            return isDismissChooseItem;
        }

        public void setDismissChooseItem(boolean dismissChooseItem) {
            isDismissChooseItem = dismissChooseItem;
        }

        public ItemState getItemState() {
            return itemState;
        }

        public void setItemState(ItemState itemState) {
            this.itemState = itemState;
        }

        public String getDescription() {
            return description;
        }

        public void setDescription(String description) {
            this.description = description;
        }

        public boolean isEnablePadding() {
            return enablePadding;
        }

        public void setEnablePadding(boolean enablePadding) {
            this.enablePadding = enablePadding;
        }

        public boolean isNullLine() {
            return isNullLine;
        }

        public void setNullLine(boolean nullLine) {
            isNullLine = nullLine;
        }

        public boolean isContentDisMiss() {
            return isContentDisMiss;
        }

        public void setContentDisMiss(boolean contentDisMiss) {
            isContentDisMiss = contentDisMiss;
        }

        public String getTag() {
            return tag;
        }

        public void setTag(String tag) {
            this.tag = tag;
        }

        //设置是否有新版本
        public void setHasNewVersion(boolean isNew){
            isNewVersion = isNew;
        }

        public boolean isNewVersion(){
            return isNewVersion;
        }

        /**
         * The cases of the switch in onBindViewHolder; a null state must only appear on null-line
         * rows, which return before the switch.
         */
        public enum ItemState {
            Normal, UnEnable, EnableDismissChoose,
            Updating,Ready,Complete
        }
    }
}
