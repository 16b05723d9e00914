/*
 * Shows recordings as thumbnail cells, all built from one binding. A full bind prints the start
 * time as a GMT clock value, then draws the cell for a cloud record (type 0) or an SD card record
 * (type 1), then shows the downloaded tag, the selection number or the check icon. Binds that
 * carry a payload redraw only the SD card thumbnail and the selection part. Cell taps reach the
 * listener only while edit mode is on. The camouflage flag is read both at bind time and when a
 * holder is created, so it should be set before the list is first laid out.
 */
package com.bravora.modulemain.adapter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.dalvafen.bussiness.bus.BusCallback1;
import com.bravora.modulemain.R;
import com.bravora.modulemain.databinding.MainItemVideoDownloadBinding;
import com.bravora.modulemain.pojo.RecordItemInfoV3;
import com.bravora.modulemain.widget.DownloadProgressImageView;

import java.io.IOException;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.TimeZone;

public class ItemVideoDownloadRecycleAdapter extends RecyclerView.Adapter {
    private List<RecordItemInfoV3> mResourceList;
    private Context mContext;
    private OnClickItemSelectListener mOnClickItemListener;
    private boolean mIsEditMode;
    private boolean mShowCamouflageStyle;

    public ItemVideoDownloadRecycleAdapter(Context context) {
        mContext = context;
        mResourceList = new ArrayList<>();
    }

    public void setShowCamouflageStyle(boolean showCamouflageStyle) {
        mShowCamouflageStyle = showCamouflageStyle;
    }

    @NonNull
    @Override
    public ItemVideoDownloadHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ItemVideoDownloadHolder(MainItemVideoDownloadBinding.inflate(LayoutInflater.from(mContext), parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ItemVideoDownloadHolder itemVideoHolder = (ItemVideoDownloadHolder) holder;
        RecordItemInfoV3 itemVideo = mResourceList.get(position);
        // The start time is in seconds and Date needs milliseconds. For example, 3661 becomes
        // 3661000 ms, which formats as "01:01:01".
        itemVideoHolder.mTimeTv.setText(formatTimeGMT(itemVideo.getStartTime() * 1000L));

        // 图片告警信息
        itemVideoHolder.motionDetectionIv.setImageResource(
                itemVideo.getType()==1?R.mipmap.download_type_ic_record : R.mipmap.download_type_ic_motion
        );

        // Any other record type leaves the thumbnail and duration as the recycled holder had them.
        if (itemVideo.getRecordType() == 0) {
            // 设备云
            showCloudView(itemVideo, itemVideoHolder);
        } else if (itemVideo.getRecordType() == 1) {
            // SD卡
            showTFCardView(itemVideo, itemVideoHolder);
        }

        // 已下载 tag标识
        // 选中时 数字标识
        // 未选中时 勾选图标
        showTagOrSelectView(itemVideo, itemVideoHolder);
    }

    private void showTFCardView(RecordItemInfoV3 itemVideo, ItemVideoDownloadHolder itemVideoHolder) {
        // The gray tint is set on every SD card bind, and showCloudView clears it, because holders
        // move between the two kinds.
        int color = Color.parseColor("#999999");
        PorterDuffColorFilter colorFilter = new PorterDuffColorFilter(color, PorterDuff.Mode.SRC_ATOP);
        itemVideoHolder.mSelectIv.setColorFilter(colorFilter);

        if(mShowCamouflageStyle){
            // 伪装模式 Select Style 替换背景
            itemVideoHolder.mSelectTv.setBackgroundResource(R.drawable.download_order_circle_bg_camouflage);
        }

        if(itemVideo.isRecordPic() || itemVideo.isHideDurationInfo()){
            // 如果是图片 不显示时长
            itemVideoHolder.mDurationTv.setVisibility(View.GONE);
        }else {
            // 录像 需要显示时长
            int duration = itemVideo.getEndTime() - itemVideo.getStartTime();
            itemVideoHolder.mDurationTv.setText(getDurationStr(duration));
            itemVideoHolder.mDurationTv.setVisibility(View.VISIBLE);
        }

        int duration = itemVideo.getEndTime() - itemVideo.getStartTime();
        itemVideoHolder.mDurationTv.setText(getDurationStr(duration));

        // Once downloaded, the downloaded file itself is loaded; before that, the local thumbnail
        // path is used.
        String mUrl = itemVideo.isDownloaded() ? itemVideo.getLocalPath() : itemVideo.getLocalThumbPath();

        // 使用Glide加载本地资源
        Glide.with(mContext)
                .load(mUrl)
                .apply(new RequestOptions()
                        .placeholder(mShowCamouflageStyle ? R.mipmap.download_camo_ic_video_none:
                                itemVideo.isRecordPic()? R.mipmap.download_record_img_bg:R.mipmap.download_img_bg  )
                        .centerCrop())
                .into(itemVideoHolder.mThumIv);
    }

    private void showCloudView(RecordItemInfoV3 itemVideo, ItemVideoDownloadHolder itemVideoHolder) {

        // Cloud cells use the stored duration rather than end minus start, and always show it.
        int duration = itemVideo.getDuration();
        itemVideoHolder.mDurationTv.setText(getDurationStr(duration));
        itemVideoHolder.mDurationTv.setVisibility(View.VISIBLE);
        itemVideoHolder.mSelectIv.clearColorFilter();

        String mUrl = itemVideo.getThumbnail();

        // With no thumbnail URL, the cell shows a plain color and asks for the thumbnail. The
        // callback posts to the view's thread and rebinds whatever position the holder has at that
        // moment.
        if (!TextUtils.isEmpty(mUrl)) {
            Glide.with(mContext)
                    .load(mUrl)
                    .apply(new RequestOptions()
                            .placeholder(new ColorDrawable(mContext.getResources().getColor(R.color.src_c54)))
                    )
                    .into(itemVideoHolder.mThumIv);
        } else {
            // If null
            itemVideoHolder.mThumIv.setImageResource(R.color.src_c54);
            // 同步查询
            itemVideo.getThumbnailSync(new BusCallback1() {
                @Override
                public void onDataAvailable(int i, String data, String data1, IOException e) {
                    if (!TextUtils.isEmpty(data)) {
                        // update
                        itemVideoHolder.mThumIv.post(() -> {
                            notifyItemChanged(itemVideoHolder.getBindingAdapterPosition());
                        });
                    }
                }
            });
        }
    }


    /**
     * Seconds become minutes and seconds: 59 gives 59", 120 gives 2', and 125 gives 2'5".
     */
    private String getDurationStr(int playTime) {

        StringBuffer timeStr = new StringBuffer();
        int minute = playTime / 60;
        int second = playTime % 60;
        if (minute == 0) {
            timeStr.append("%1$d\"");
            return String.format(timeStr.toString(), second);
        } else if (second == 0) {
            timeStr.append("%1$d'");
            return String.format(timeStr.toString(), minute);
        } else {
            timeStr.append("%1$d'%2$d\"");
            return String.format(timeStr.toString(), minute, second);
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position, @NonNull List payloads) {
        ItemVideoDownloadHolder itemVideoHolder = (ItemVideoDownloadHolder) holder;
        // An empty payload list means a full refresh, so it runs the two-argument bind.
        if(payloads.isEmpty()){
            // payloads 为空 代表全量刷新
            onBindViewHolder(holder,position);
        }else {
            RecordItemInfoV3 resourceItemInfo = mResourceList.get(position);

            // 增量刷新
            if(resourceItemInfo!=null && resourceItemInfo.getRecordType() == 1
                    && (resourceItemInfo.isRecordPic() || !TextUtils.isEmpty(resourceItemInfo.getLocalThumbPath()))){

                showTFCardView(resourceItemInfo,itemVideoHolder);
            }

            showTagOrSelectView(resourceItemInfo, itemVideoHolder);
        }
    }

    /**
     * Downloaded items show the tag (hidden for pictures). Selected ones show their download index
     * and progress. All others show the check icon.
     */
    public void showTagOrSelectView(RecordItemInfoV3 itemVideo, ItemVideoDownloadHolder itemVideoHolder) {
        if (itemVideo.isDownloaded()) {
            // 展示已下载标识
            itemVideoHolder.mTagIv.setVisibility((itemVideo.isRecordPic()? View.GONE:View.VISIBLE));
            itemVideoHolder.mSelectIv.setVisibility(View.GONE);
            itemVideoHolder.mSelectTv.setVisibility(View.GONE);
            itemVideoHolder.mProgressIv.setVisibility(View.GONE);
        } else {
            itemVideoHolder.mTagIv.setVisibility(View.GONE);
            if (itemVideo.isSelected()) {
                // 已选中 展示序号和下载进度
                itemVideoHolder.mSelectTv.setVisibility(View.VISIBLE);
                itemVideoHolder.mSelectTv.setText(itemVideo.getDownloadIndex() + "");
                itemVideoHolder.mSelectIv.setVisibility(View.GONE);
                itemVideoHolder.mProgressIv.setVisibility(View.VISIBLE);
                // A progress of 0 or less leaves the progress view's current value unchanged.
                if (itemVideo.getDownloadProcess() > 0) {
                    itemVideoHolder.mProgressIv.setProgressValue(itemVideo.getDownloadProcess());
                }

            } else {
                // 未选中
                itemVideoHolder.mSelectTv.setVisibility(View.GONE);
                itemVideoHolder.mSelectIv.setVisibility(View.VISIBLE);
                itemVideoHolder.mProgressIv.setVisibility(View.GONE);
            }
        }
    }

    /**
     * 格式化显示时分秒
     */
    private String formatTimeGMT(long time) {
        DateFormat dateFormat = new SimpleDateFormat("HH:mm:ss");
        // GMT keeps the time from gaining the device's local offset.
        dateFormat.setTimeZone(TimeZone.getTimeZone("GMT"));
        Date date = new Date(time);
        return dateFormat.format(date);
    }

    @Override
    public int getItemCount() {
        return mResourceList.size();
    }

    /**
     * Null or empty input leaves the list empty. This method does not notify the RecyclerView, so
     * the caller must do that.
     */
    public void setData(List<RecordItemInfoV3> list) {
        mResourceList.clear();
        if (list == null || list.size() == 0) {
            return;
        }
        mResourceList.addAll(list);
    }

    public void setOnClickItemListener(OnClickItemSelectListener listener) {
        mOnClickItemListener = listener;
    }

    public void setEditMode(boolean editMode) {
        mIsEditMode = editMode;
    }

    public class ItemVideoDownloadHolder extends RecyclerView.ViewHolder {

        ImageView mThumIv;
        DownloadProgressImageView mProgressIv;
        ImageView mSelectIv;
        TextView mSelectTv;
        ImageView mTagIv;
        ImageView motionDetectionIv;
        TextView mTimeTv;
        TextView mDurationTv;
        FrameLayout mItemLayout;

        public ItemVideoDownloadHolder(MainItemVideoDownloadBinding binding) {
            super(binding.getRoot());
            mThumIv = binding.itemVideoDownloadThumbnailIv;
            mProgressIv = binding.itemVideoDownloadProgressIv;
            mSelectIv = binding.itemVideoDownloadSelectIv;
            mSelectTv = binding.itemVideoDownloadSelectTv;
            mTagIv = binding.itemVideoDownloadTagIv;
            motionDetectionIv = binding.itemVideoDownloadMotionDetection;
            mTimeTv = binding.itemVideoDownloadTimeTv;
            mDurationTv = binding.itemVideoDownloadDurationTv;
            mItemLayout = binding.itemLayout;

            mItemLayout.setOnClickListener(this::onClickSelect);

            // The flag is read when the holder is built, so changing it later does not recolor
            // progress views that already exist.
            if(mShowCamouflageStyle){
                mProgressIv.setProgressColor(Color.parseColor("#80277240"));
            }
        }

        void onClickSelect(View v) {
            // Outside edit mode, taps are ignored.
            if (!mIsEditMode) return;

            // May be -1 while layout is pending; it is passed to the listener unchanged.
            int position = getAdapterPosition();
            if (mOnClickItemListener != null) {
                mOnClickItemListener.onClickItem(v, position);
            }
        }
    }


    /**
     * 点击选择回调
     */
    public interface OnClickItemSelectListener {
        void onClickItem(View v, int position);
    }

}
