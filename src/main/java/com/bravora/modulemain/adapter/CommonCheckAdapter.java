/*
 * Shows a list of title/value rows built through addItem. Each row binds its two text views, and
 * the value is colored with one of two colors chosen by the camouflage flag. Rows hold only
 * strings. A click reports just the row position to the registered ItemClickListener, and the
 * caller decides what to do with it.
 */
package com.bravora.modulemain.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bravora.modulemain.R;
import com.bravora.modulemain.databinding.ItemCheckCommonBinding;

import java.util.ArrayList;
import java.util.List;

/**
 * @use  勾选适配器
 */
public class CommonCheckAdapter extends RecyclerView.Adapter {

  private Context mContext;
  private List<DataItemInfo> mItemInfoList;
  /**
   * When true, values are tinted src_camouflage instead of src_c1. The flag is read at bind time,
   * so a change shows only on rows bound afterwards.
   */
  private boolean mShowCamouflageStyle;

  public CommonCheckAdapter (Context context) {
    mContext = context;
    mItemInfoList = new ArrayList<>();
  }

  @NonNull
  @Override
  public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
    ItemCheckCommonBinding binding = ItemCheckCommonBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
    return new SelectViewHolder(binding);
  }

  @Override
  public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
    DataItemInfo dataItemInfo = mItemInfoList.get(position);
    SelectViewHolder viewHolder = (SelectViewHolder) holder;

    viewHolder.mTitleTv.setText(dataItemInfo.getTitle());
    viewHolder.mSelectTextTv.setText(dataItemInfo.getText());
    viewHolder.mSelectTextTv.setTextColor(mContext.getResources().getColor(mShowCamouflageStyle ? R.color.src_camouflage : R.color.src_c1));

    // The lambda captures the position given to this bind. With no listener set, clicks do
    // nothing.
    viewHolder.itemView.setOnClickListener(v -> {
      if (mListener != null) {
        mListener.handleItemClick(position);
      }
    });
  }

  public void setShowCamouflageStyle(boolean showCamouflageStyle) {
    mShowCamouflageStyle = showCamouflageStyle;
  }

  public void setItemClickListener(ItemClickListener listener){
    this.mListener = listener;
  }

  @Override
  public int getItemCount() {
    return mItemInfoList.size();
  }

  /**
   * 添加item
   */
  public void addItem(String title, String text){
    // Appends without notifying RecyclerView, so items added after the list is shown appear only
    // once the caller triggers a notify.
    DataItemInfo dataItemInfo = new DataItemInfo();
    dataItemInfo.setTitle(title);
    dataItemInfo.setText(text);
    mItemInfoList.add(dataItemInfo);
  }

  public interface ItemClickListener {
    public void handleItemClick(int position);
  }

  private ItemClickListener mListener;

  class SelectViewHolder extends RecyclerView.ViewHolder {

    TextView mTitleTv;
    TextView mSelectTextTv;

    public SelectViewHolder(ItemCheckCommonBinding binding) {
      super(binding.getRoot());
      mTitleTv = binding.itemTitleTv;
      mSelectTextTv = binding.itemSelectTextTv;
    }
  }

  /**
   * Plain holder for one row's title and value text. Either may stay null, in which case setText
   * leaves that text view empty.
   */
  public class DataItemInfo {
    private String title;
    private String text;

    public String getTitle() {
      return title;
    }

    public void setTitle(String title) {
      this.title = title;
    }

    public String getText() {
      return text;
    }

    public void setText(String text) {
      this.text = text;
    }
  }
}
