/*
 * Shows a queue of photo and video records being downloaded, one row per RecordItemInfoV3, where
 * only the row at position 0 shows a live status and every later row shows a waiting label. A full
 * bind draws the title, status, thumbnail, duration, start time, selection mark and progress bar.
 * A payload bind redraws only the selection mark, or the progress and speed of the first row.
 * Tapping a row flips its checked flag, rebinds it with the check payload and then calls the
 * registered listener.
 */
package com.bravora.modulemain.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.dalvafen.bussiness.bus.BusCallback1;
import com.bravora.modulemain.R;
import com.bravora.modulemain.databinding.MainActivityVideoDownloadProgressItemBinding;
import com.bravora.modulemain.pojo.RecordItemInfoV3;
import com.bravora.modulemain.widget.DownloadProgressBar;
import com.bravora.modulesrc.SrcStringManager;

import java.io.IOException;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.TimeZone;

public class VideoDownloadProgressAdapter extends RecyclerView.Adapter{

    /**
     * Public payload for progress updates; the payload bind treats any payload other than
     * UPDATE_CHECK as a progress update, so this string triggers a progress redraw.
     */
    public static final String UPDATE_PROGRESS = "update_progress";
    private static final String UPDATE_CHECK = "update_check";

    /**
     * Byte units for the speed label; MB is 1048576 bytes. For example, 3500000 B/s gives 3 by
     * integer division and shows "3MB/S", while 800000 B/s gives 0 MB, so it shows 800000 / 1024 =
     * "781KB/S".
     */
    private static final int KB = 1024;
    private static final int MB = KB * KB;


    /**
     * Default check icons; when the camouflage style is on, binding uses other mipmaps instead.
     */
    private static final int MIP_CHECK = R.mipmap.tick_check_icon;
    private static final int MIP_CHECK_NOR = R.mipmap.circle_icon;

    private Context mContext;
    private List<RecordItemInfoV3> mResourceList;
    private VideoDownloadProgressAdapter.OnItemClickListener mOnItemClickListener;
    /**
     * Read only while binding, so changing it affects rows only after they are rebound.
     */
    private boolean mShowCamouflageStyle;
    public void setShowCamouflageStyle(boolean mShowCamouflageStyle) {
        this.mShowCamouflageStyle = mShowCamouflageStyle;
    }

    public VideoDownloadProgressAdapter(Context context) {
        mContext = context;
        mResourceList = new ArrayList<>();
    }

    @NonNull
    @Override
    public VideoDownloadProgressItemHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        MainActivityVideoDownloadProgressItemBinding binding =
                MainActivityVideoDownloadProgressItemBinding.inflate(LayoutInflater.from(mContext), parent, false);

        return new VideoDownloadProgressItemHolder(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        final VideoDownloadProgressItemHolder viewHolder = (VideoDownloadProgressItemHolder) holder;
        RecordItemInfoV3 resourceInfo = mResourceList.get(position);
        if (resourceInfo.isRecordPic()) {
            viewHolder.progressItemTitle.setText(SrcStringManager.SRC_preview_download_photo_to_content);
        } else {
            viewHolder.progressItemTitle.setText(SrcStringManager.SRC_preview_download_video_to_content);
        }
        // Sets the normal status colour before the branches because holders are reused; the failed
        // branch overrides it with the error colour.
        viewHolder.progressItemStatus.setTextColor(mContext.getResources().getColor(mShowCamouflageStyle ? R.color.src_c83 : R.color.src_text_c8));
        // Only the head of the queue reports progress or failure; every other row gets the waiting
        // text.
        if (position == 0) {
            // download result 1: downloading, 3: failed
            if (resourceInfo.getDownloadResult() == 1) {
                // Record type 1 shows a speed, and any other type shows a plain "downloading"
                // label.
                if (resourceInfo.getRecordType() == 1) {
                    long downloadSpeed = resourceInfo.getDownloadSpeed();
                    if (downloadSpeed > 0) {    //已经下载中
                        long mb = downloadSpeed / MB;
                        if (mb >= 1) {
                            viewHolder.progressItemStatus.setText(mb + "MB/S");
                        } else {
                            viewHolder.progressItemStatus.setText(downloadSpeed / KB + "KB/S");
                        }
                    } else {
                        // A speed of zero or below shows a flat zero instead of a computed value.
                        viewHolder.progressItemStatus.setText("0KB/S");
                    }
                } else {
                    viewHolder.progressItemStatus.setText(SrcStringManager.SRC_preview_downloading);
                }
                viewHolder.progressItemStatus.setTextColor(mContext.getResources().getColor(mShowCamouflageStyle ? R.color.src_c83 : R.color.src_text_c8));
            } else if (resourceInfo.getDownloadResult() == 3) {
                viewHolder.progressItemStatus.setText(SrcStringManager.SRC_deviceSetting_Videobackup_download_failed);
                viewHolder.progressItemStatus.setTextColor(mContext.getResources().getColor(R.color.src_c11));
            }
        } else {
            viewHolder.progressItemStatus.setText(SrcStringManager.SRC_preview_wait_download);
        }

        // Duration in seconds: type 0 uses the stored duration, type 1 uses end minus start, and
        // any other type keeps 0, which shows as 0".
        int duration = 0;
        if (resourceInfo.getRecordType() == 0) {
            duration = resourceInfo.getDuration();
            String url = resourceInfo.getThumbnail();
            // Loads the remote thumbnail with a solid-colour placeholder when a URL is present.
            if (url != null && !TextUtils.isEmpty(url)) {
                Glide.with(mContext).load(url).apply(new RequestOptions().placeholder(new ColorDrawable(mContext.getResources().getColor(R.color.src_c54)))).into(viewHolder.mThumIv);
            } else {
                // With no URL, it shows the placeholder colour and asks the record for its
                // thumbnail. The callback posts to the view's thread and re-notifies whatever
                // position this holder is bound to, so the rebind reads getThumbnail again. The
                // error code is ignored.
                viewHolder.mThumIv.setImageResource(R.color.src_c54);
                resourceInfo.getThumbnailSync(new BusCallback1() {
                    @Override
                    public void onDataAvailable(int errorCode, String param0, String param1, IOException exception) {
                        viewHolder.mThumIv.post(() -> notifyItemChanged(viewHolder.getBindingAdapterPosition()));
                    }
                });
            }
        } else if (resourceInfo.getRecordType() == 1) {
            viewHolder.mTimeTv.setTextColor(mContext.getResources().getColor(mShowCamouflageStyle ? R.color.src_white : R.color.src_text_c1));
            viewHolder.mDurationTv.setTextColor(mContext.getResources().getColor(R.color.src_c83));
            if (mShowCamouflageStyle) {
                viewHolder.progressItemTitle.setTextColor(mContext.getResources().getColor(R.color.src_white));
                viewHolder.horizontalView.setProgressColor(mContext.getResources().getColor(R.color.src_camouflage));
                viewHolder.horizontalView.setBgColor(mContext.getResources().getColor(R.color.src_camouflage_black_80));
            }
            duration = resourceInfo.getEndTime() - resourceInfo.getStartTime();
            // A finished download loads the file at its local path, and an unfinished one loads
            // the separately stored local thumbnail.
            String localPath = resourceInfo.isDownloaded() ? resourceInfo.getLocalPath() : resourceInfo.getLocalThumbPath();
            Glide.with(mContext).load(localPath).apply(new RequestOptions().placeholder(mShowCamouflageStyle ? R.mipmap.download_camo_ic_video_none : R.mipmap.download_img_bg).centerCrop()).into(viewHolder.mThumIv);
        }

        // Type 1 gets the record icon; every other type gets the motion icon.
        viewHolder.motionDetectionIv.setImageResource(resourceInfo.getType() == 1 ? R.mipmap.download_type_ic_record : R.mipmap.download_type_ic_motion);

        viewHolder.mDurationTv.setText(getDurationStr(duration));
        viewHolder.mDurationTv.setVisibility(resourceInfo.isHideDurationInfo() ? View.GONE : View.VISIBLE);
        // Start time is in seconds; multiplying by 1000L makes it long milliseconds and avoids int
        // overflow. Formatted in GMT, 3661 shows as 01:01:01.
        viewHolder.mTimeTv.setText(formatTimeGMT(resourceInfo.getStartTime() * 1000L));
        int mipCheck = mShowCamouflageStyle ? R.mipmap.setting_camo_list_select_hig : MIP_CHECK;
        int mipCheckNor = mShowCamouflageStyle ? R.mipmap.setting_camo_list_select_normal : MIP_CHECK_NOR;
        viewHolder.itemSelectIv.setImageResource(resourceInfo.isChecked() ? mipCheck : mipCheckNor);
        viewHolder.horizontalView.setProgressValue(resourceInfo.getDownloadProcess());
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position, @NonNull List payloads) {
        final VideoDownloadProgressItemHolder viewHolder = (VideoDownloadProgressItemHolder) holder;

        if (payloads.isEmpty()) {
            onBindViewHolder(holder, position);
        } else {
            RecordItemInfoV3 resourceInfo = mResourceList.get(position);
            boolean hasProgress = false;
            // Payloads may be merged, so one pass can carry both a check change and a progress
            // change.
            for (Object payload : payloads) {
                if (!UPDATE_CHECK.equals(payload)) {
                    hasProgress = true;
                }
            }
            if (payloads.contains(UPDATE_CHECK)) {
                int mipCheck = mShowCamouflageStyle ? R.mipmap.setting_camo_list_select_hig : MIP_CHECK;
                int mipCheckNor = mShowCamouflageStyle ? R.mipmap.setting_camo_list_select_normal : MIP_CHECK_NOR;
                viewHolder.itemSelectIv.setImageResource(resourceInfo.isChecked() ? mipCheck : mipCheckNor);
            }
            // As in the full bind, only the first row's progress and status are refreshed.
            if (hasProgress && position == 0){
                viewHolder.horizontalView.setProgressValue(resourceInfo.getDownloadProcess());
                if (resourceInfo.getRecordType() == 1) {
                    // There is no zero check here, but a speed of 0 still yields 0 / 1024 =
                    // "0KB/S".
                    long downloadSpeed = resourceInfo.getDownloadSpeed();
                    long mb = downloadSpeed / MB;
                    if (mb >= 1) {
                        viewHolder.progressItemStatus.setText(mb + "MB/S");
                    } else {
                        viewHolder.progressItemStatus.setText(downloadSpeed / KB + "KB/S");
                    }
                } else {
                    if (position == 0) {
                        viewHolder.progressItemStatus.setText(SrcStringManager.SRC_preview_downloading);
                    }
                }
            }
        }
    }

    /**
     * Formats seconds as minutes and seconds without zero padding: 45 gives 45", 120 gives 2', and
     * 125 gives 2'5".
     */
    private String getDurationStr(int duration) {
        StringBuffer result = new StringBuffer();
        int minutes = duration / 60;
        int seconds = duration % 60;
        if (minutes == 0) {
            result.append("%1$d\"");
            return String.format(result.toString(), seconds);
        } else {
            if (seconds == 0) {
                result.append("%1$d'");
                return String.format(result.toString(), minutes);
            } else {
                result.append("%1$d'%2$d\"");
                return String.format(result.toString(), minutes, seconds);
            }
        }
    }

    private String formatTimeGMT(long time) {
        // A new formatter is created on each call; the GMT zone makes the output the plain clock
        // time of the value with no local offset.
        @SuppressLint("SimpleDateFormat") DateFormat format = new SimpleDateFormat("HH:mm:ss");
        format.setTimeZone(TimeZone.getTimeZone("GMT"));
        return format.format(new Date(time));
    }

    /**
     * Returns the live backing list, so changes made through it must be followed by the matching
     * notify calls.
     */
    public List<RecordItemInfoV3> getResourceList() {
        return mResourceList;
    }

    /**
     * Looks up each item's index just before removing it, so every notification uses the index as
     * it is after the earlier removals in this loop.
     */
    public void remove(List<RecordItemInfoV3> removeResourceInfoList) {
        for (RecordItemInfoV3 comparedRemoveInfo : removeResourceInfoList) {
            int position = mResourceList.indexOf(comparedRemoveInfo);
            mResourceList.remove(comparedRemoveInfo);
            notifyItemRemoved(position);
        }
    }
    public void remove(int removeIndex) {
        mResourceList.remove(removeIndex);
        notifyItemRemoved(removeIndex);
    }



    /**
     * Holds the row's views from the binding; a tap anywhere on the item layout toggles selection.
     */
    public class VideoDownloadProgressItemHolder extends RecyclerView.ViewHolder {

        ImageView mThumIv;
        ImageView motionDetectionIv;
        TextView mTimeTv, mDurationTv;
        TextView progressItemTitle, progressItemStatus;
        DownloadProgressBar horizontalView;
        ImageView itemSelectIv;

        public VideoDownloadProgressItemHolder(@NonNull MainActivityVideoDownloadProgressItemBinding viewBinding) {
            super(viewBinding.getRoot());
            mThumIv = viewBinding.itemVideoDownloadThumbnailIv;
            motionDetectionIv = viewBinding.itemVideoDownloadMotionDetection;
            mTimeTv = viewBinding.itemVideoDownloadTimeTv;
            mDurationTv = viewBinding.itemVideoDownloadDurationTv;
            progressItemTitle = viewBinding.progressItemTitle;
            progressItemStatus = viewBinding.progressItemStatus;
            horizontalView = viewBinding.horizontalView;
            itemSelectIv = viewBinding.itemSelectIv;
            viewBinding.itemLayout.setOnClickListener(this::onClickSelect);
        }

        /**
         * getAdapterPosition returns a negative value when the holder is not bound, which the
         * check skips. Notifying with UPDATE_CHECK redraws only the check icon, and the listener
         * runs after the toggle, so it sees the new state.
         */
        void onClickSelect(final View view) {
            final int position = getAdapterPosition();
            if (position >= 0) {
                //当前是否选中----->进行相反的处理
                boolean isSelect = mResourceList.get(position).isChecked();
                mResourceList.get(position).setChecked(!isSelect);
                notifyItemChanged(position, UPDATE_CHECK);

                //callback
                if (mOnItemClickListener != null) {
                    mOnItemClickListener.onItemClick(view, position);
                }
            }
        }
    }

    @Override
    public int getItemCount() {
        return mResourceList.size();
    }

    /**
     * Copies the given elements into the adapter's own list; null or empty input leaves the list
     * empty.
     */
    public void setData(List<RecordItemInfoV3> recordItemInfos) {
        mResourceList.clear();
        if (null != recordItemInfos && recordItemInfos.size() != 0) {
            mResourceList.addAll(recordItemInfos);
        }
    }

    public void setOnItemClickListener(VideoDownloadProgressAdapter.OnItemClickListener onItemClickListener) {
        this.mOnItemClickListener = onItemClickListener;
    }

    /**
     * Receives the clicked view and its adapter position after the checked flag has been flipped.
     */
    public interface OnItemClickListener {
        void onItemClick(View view, int groupPosition);
    }

}
