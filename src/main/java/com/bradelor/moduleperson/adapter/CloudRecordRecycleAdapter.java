/*
 * Shows cloud recordings as rows with a thumbnail and a start time, and highlights the one being
 * played. The whole adapter uses one of two row layouts, chosen by viewType. Each record's key
 * gives both the shown time, through formatRecordTime, and the thumbnail address, by swapping m3u8
 * for jpg. A tap reports the position to the RecordClickListener and moves the playing flag from
 * the old row to the new one. Only those two rows are refreshed, through the payload bind, which
 * just recolors the time.
 */
package com.bradelor.moduleperson.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.bradelor.moduleperson.R;
import com.bradelor.moduleperson.databinding.PersonItemRecordBinding;
import com.bradelor.moduleperson.databinding.PersonItemRecordLinearBinding;
import com.bradelor.moduleperson.pojo.MyOSSObjectSummary;
import com.dalvafen.http.api.AccountApi;
import com.dalvafen.http.pojo.cloud.StsChannelInfo;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.List;

public class CloudRecordRecycleAdapter extends RecyclerView.Adapter {

    private static final int playingTextColor = R.color.q, normalTextColor = R.color.y, dateTextColor = R.color.B;
    private List<MyOSSObjectSummary> records;
    private Context context;
    /**
     * Added in milliseconds to each parsed start time before it is formatted.
     */
    private long timeOffset;
    private StsChannelInfo channelInfo;
    /**
     * Position of the row marked as playing, or -1 while none is.
     */
    private int playingPosition = -1;
    private RecordClickListener listener;
    /**
     * Applies to every row. 0 selects the linear row layout, any other value the record layout,
     * and 1 also limits the time text to hours, minutes and seconds.
     */
    private int viewType;

    public CloudRecordRecycleAdapter(Context context, List<MyOSSObjectSummary> records, StsChannelInfo channelInfo, long timeOffset, int viewType) {
        this.context = context;
        this.records = records;
        this.channelInfo = channelInfo;
        this.timeOffset = timeOffset;
        this.viewType = viewType;
    }

    public void setRecordClickListener(RecordClickListener listener) {
        this.listener = listener;
    }

    private String formatRecordTime(String key) {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMddHHmmss");
        SimpleDateFormat sdf1 = new SimpleDateFormat("HH:mm:ss");
        SimpleDateFormat sdf2 = new SimpleDateFormat("yyyy-MM-dd");
        // Keeps the last path segment without its extension, then joins the text before the first
        // underscore with the text after the last one. For "dir/A_B_C.m3u8" this gives "AC", which
        // must read as yyyyMMddHHmmss.
        key = key.substring(key.lastIndexOf("/") + 1, key.lastIndexOf("."));
        key =  key.substring(0, key.indexOf("_")) + key.substring(key.lastIndexOf("_") + 1, key.length());
        long startTime = 0;
        // If the text does not parse, startTime stays 0 and the offset is not added.
        try {
            startTime = sdf.parse(key).getTime();
            startTime += timeOffset;
        } catch (ParseException e) {
            e.printStackTrace();
        }
        // View type 1 shows only the time. Any other type shows the date, a line break, then the
        // time.
        return viewType == 1 ? sdf1.format(startTime) : sdf2.format(startTime) + "\n" + sdf1.format(startTime);
    }

    @Override
    public int getItemCount() {
        return records.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Every position returns the same type, so RecyclerView never mixes the two layouts.
        return viewType;
    }

    @NonNull
    @Override
    public RecordHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Both bindings are inflated for each holder, and RecordHolder keeps the views of the one
        // that matches viewType.
        return new RecordHolder(PersonItemRecordBinding.inflate(LayoutInflater.from(context)), PersonItemRecordLinearBinding.inflate(LayoutInflater.from(context), parent, false), viewType);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        MyOSSObjectSummary record = records.get(position);
        RecordHolder recordHolder = (RecordHolder) holder;
        recordHolder.timeView.setText(formatRecordTime(record.getOssObjectSummary().getKey()));
        //根据播放状态设置不同颜色
        if (record.isPlaying()) {
            recordHolder.timeView.setTextColor(context.getResources().getColor(playingTextColor));
        } else {
            if (viewType == 1) {
                recordHolder.timeView.setTextColor(context.getResources().getColor(dateTextColor));
            } else if (viewType == 0) {
                recordHolder.timeView.setTextColor(context.getResources().getColor(normalTextColor));
            }
        }

        // Without channelInfo no thumbnail is requested. The image address comes from the cloud
        // service for the record key with m3u8 replaced by jpg.
        if (channelInfo != null) {
            Glide.with(context)
                    .load(AccountApi.getInstance().getCloudService().getObjectUrl(context, channelInfo, record.getOssObjectSummary().getKey().replace("m3u8", "jpg")))
                    .apply(new RequestOptions().centerCrop())
                    .into(recordHolder.thumbnail);
        }

    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position, @NonNull List payloads) {
        // The "playing_state" payload sent from onRecordClicked lands here, so only the time color
        // changes and the thumbnail is not loaded again.
        if (payloads.isEmpty()) {
            onBindViewHolder(holder, position);
        } else {
            RecordHolder recordHolder = (RecordHolder) holder;
            MyOSSObjectSummary record = records.get(position);
            //只改变颜色
            if (record.isPlaying()) {
                recordHolder.timeView.setTextColor(context.getResources().getColor(playingTextColor));
            } else {
                if (viewType == 1) {
                    recordHolder.timeView.setTextColor(context.getResources().getColor(dateTextColor));
                } else if (viewType == 0) {
                    recordHolder.timeView.setTextColor(context.getResources().getColor(normalTextColor));
                }
            }
        }
    }

    public class RecordHolder extends RecyclerView.ViewHolder {
        private TextView timeView;
        private ImageView thumbnail;
        private LinearLayout container;

        public RecordHolder(PersonItemRecordBinding recordBinding, PersonItemRecordLinearBinding binding, int viewType) {
            // View type 0 takes the root, image, text and container from the linear binding; every
            // other value takes them from the record binding.
            super(viewType == 0 ? binding.getRoot() : recordBinding.getRoot());
            thumbnail = viewType == 0 ? binding.imageView : recordBinding.imageView;
            timeView = viewType == 0 ? binding.textView : recordBinding.textView;
            container = viewType == 0 ? binding.container : recordBinding.container;
            container.setOnClickListener(this::onRecordClicked);
        }

        void onRecordClicked(View view) {
            if (getAdapterPosition() == RecyclerView.NO_POSITION) {
                return;
            }
            // The listener is told about the tap before the playing mark moves.
            if (listener != null) {
                listener.onItemClick(view, getAdapterPosition());
            }

            // With row 2 playing, a tap on row 5 clears row 2, marks row 5 and refreshes both. A
            // second tap on row 5 changes nothing, because playingPosition already equals it.
            if (playingPosition != getAdapterPosition()) {
                if (playingPosition != -1) {
                    records.get(playingPosition).setPlaying(false);
                    notifyItemChanged(playingPosition, "playing_state");
                }
                records.get(getAdapterPosition()).setPlaying(true);
                notifyItemChanged(getAdapterPosition(), "playing_state");
            }
            playingPosition = getAdapterPosition();
        }
    }

    public interface RecordClickListener {
        void onItemClick(View view, int position);
    }
}
