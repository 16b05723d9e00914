/*
 * Single-choice list in which each row pairs a caller object of type T with display text. At most
 * one row is meant to show the check icon and highlight color. onBindViewHolder records the
 * selected row's position in mCurrentSelectedPos. A click clears that row, marks the clicked one,
 * refreshes both rows, stores the clicked row's data as the current choice and passes it to the
 * listener. Style flags should be set before rows are created, because the view holder reads them
 * in its constructor.
 */
package com.bravora.modulemain.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bravora.modulemain.R;
import com.bravora.modulemain.databinding.ItemSelectCommonBinding;

import java.util.ArrayList;
import java.util.List;

/**
 * @use  单选适配器
 */
public class CommonSelectAdapter<T> extends RecyclerView.Adapter {

  private Context mContext;
  private List<DataItemInfo> mItemInfoList;
  /**
   * Switches the check icon, text colors and row background to the camouflage variants.
   */
  private boolean mShowCamouflageStyle; //伪装变量
  /**
   * When true, the check icon is ico_message_selected whatever the camouflage flag, and newly
   * created holders also get 5px padding on it.
   */
  private boolean mSimpleCheckStyle;

  public CommonSelectAdapter (Context context) {
    mContext = context;
    mItemInfoList = new ArrayList<>();
  }

  public void setSimpleCheckStyle(boolean simpleCheckStyle) {
    mSimpleCheckStyle = simpleCheckStyle;
  }

  @NonNull
  @Override
  public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
    ItemSelectCommonBinding binding = ItemSelectCommonBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
    return new SelectViewHolder(binding);
  }

  /**
   * Starts at 0, so if no row was added as selected, the first click clears row 0 (already
   * unselected) before marking the clicked row.
   */
  private int mCurrentSelectedPos;

  /**
   * Null until the first click. Rows passed to addItem as selected do not set it, so
   * getSelectItemInfo returns null before any click.
   */
  private T mSelectItemInfo;

  public T getSelectItemInfo() {
    return mSelectItemInfo;
  }

  @Override
  public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
    DataItemInfo dataItemInfo = mItemInfoList.get(position);
    SelectViewHolder viewHolder = (SelectViewHolder) holder;
    boolean showCamouflage = mShowCamouflageStyle;

    boolean selected = dataItemInfo.isSelected();
    viewHolder.mCheckIv.setVisibility(selected ? View.VISIBLE : View.GONE);
    viewHolder.mCheckIv.setImageResource(mSimpleCheckStyle ? R.mipmap.ico_message_selected : (showCamouflage ? R.drawable.playlist_camo_ic_selected : R.drawable.x35_setting_list_select_hig));

    viewHolder.mTextTv.setText(dataItemInfo.getText());
    int selectColorId = showCamouflage ? R.color.src_camouflage : R.color.src_c1;
    int defaultColorId = showCamouflage ? R.color.src_white : R.color.src_text_c1;
    viewHolder.mTextTv.setTextColor(selected ? mContext.getResources().getColor(selectColorId) : mContext.getResources().getColor(defaultColorId));

    // The last selected row bound wins. If several rows were added as selected, only the one bound
    // most recently is cleared on the next click.
    if (selected) {
      mCurrentSelectedPos = position;
    }

    viewHolder.itemView.setOnClickListener(v -> {
        // The old row is cleared before mCurrentSelectedPos is overwritten. For example, with row
        // 2 selected, clicking row 5 unsets and notifies row 2, then sets and notifies row 5.
        // Clicking the selected row clears and re-marks it, so it stays selected.
        mItemInfoList.get(mCurrentSelectedPos).setSelected(false);
        notifyItemChanged(mCurrentSelectedPos);

        mCurrentSelectedPos = position;
        DataItemInfo selectDataItemInfo = mItemInfoList.get(mCurrentSelectedPos);
        selectDataItemInfo.setSelected(true);
        notifyItemChanged(mCurrentSelectedPos);

        mSelectItemInfo = (T) selectDataItemInfo.getData();
        if (mListener != null) {
          mListener.clickedItem(mSelectItemInfo);
        }
    });
  }

  public void setShowCamouflageStyle(boolean showCamouflageStyle) {
    mShowCamouflageStyle = showCamouflageStyle;
  }

  @Override
  public int getItemCount() {
    return mItemInfoList.size();
  }

  /**
   * 添加Item
   */
  public void addItem(T data, String text, boolean isSelected){
    // Adds without notifying RecyclerView. The isSelected flag only reaches mCurrentSelectedPos
    // once the row is bound.
    DataItemInfo dataItemInfo = new DataItemInfo();
    dataItemInfo.setData(data);
    dataItemInfo.setText(text);
    dataItemInfo.setSelected(isSelected);
    mItemInfoList.add(dataItemInfo);
  }

  public interface ItemClickListener<T> {
    public void clickedItem(T item);
  }

  private ItemClickListener mListener;

  public void setItemClickListener(ItemClickListener listener) {
    this.mListener = listener;
  }

  class SelectViewHolder extends RecyclerView.ViewHolder {

    TextView mTextTv;
    ImageView mCheckIv;

    public SelectViewHolder(ItemSelectCommonBinding binding) {
      super(binding.getRoot());
      mTextTv = binding.itemSelectTv1;
      mCheckIv = binding.itemSelectIv;
      // Flags are read once here, so holders created before setSimpleCheckStyle or
      // setShowCamouflageStyle keep the old icon padding and background.
      if (mSimpleCheckStyle) {
        mCheckIv.setImageResource(R.mipmap.ico_message_selected);
        mCheckIv.setPadding(5,5,5, 5);
      }
      binding.getRoot().setBackgroundResource(mShowCamouflageStyle ? R.color.src_black : R.color.src_white);
    }
  }

  class DataItemInfo {
    private T data;
    private String text;
    private boolean isSelected;

    public T getData() {
      return data;
    }

    public void setData(T data) {
      this.data = data;
    }

    public String getText() {
      return text;
    }

    public void setText(String text) {
      this.text = text;
    }

    public boolean isSelected() {
      return isSelected;
    }

    public void setSelected(boolean selected) {
      isSelected = selected;
    }
  }
}
