/*
 * Multi-select list in which each row pairs a caller object of type T with text and its own
 * selected flag, drawn with a checked or unchecked icon and color. A click first goes to the
 * listener with the row's DataItemInfo. Only if the listener returns false, or none is set, does
 * the row toggle and get redrawn. checkAll and unCheckAll set every flag and redraw all rows.
 * getSelectItemInfoList collects the data of selected rows in list order.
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
 * @use  自定义勾选适配器
 */
public class CommonSelectCheckAdapter<T> extends RecyclerView.Adapter {

  private Context mContext;
  private List<DataItemInfo> mItemInfoList;
  /**
   * Payload sent with single-row toggles. Only the two-argument onBindViewHolder is overridden, so
   * RecyclerView's default forwards payload binds to it and the whole row is redrawn.
   */
  public static final String PAYLOAD_SELECT_TYPE = "Select";
  private boolean mShowCamouflageStyle;

  public CommonSelectCheckAdapter (Context context) {
    mContext = context;
    mItemInfoList = new ArrayList<>();
  }

  @NonNull
  @Override
  public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
    ItemSelectCommonBinding binding = ItemSelectCommonBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
    return new SelectViewHolder(binding);
  }

  @Override
  public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
    DataItemInfo dataItemInfo = mItemInfoList.get(position);
    SelectViewHolder viewHolder = (SelectViewHolder) holder;
    boolean showCamouflage = mShowCamouflageStyle;

    boolean selected = dataItemInfo.isSelected();
    // The icon is always visible here. Unselected rows show x35_setting_list_select_normal in both
    // styles.
    viewHolder.mCheckIv.setVisibility(View.VISIBLE);
    int selectImgResId = showCamouflage ? R.drawable.playlist_camo_ic_selected : R.drawable.x35_setting_list_select_hig;
    viewHolder.mCheckIv.setImageResource(selected ? selectImgResId : R.drawable.x35_setting_list_select_normal);

    viewHolder.mTextTv.setText(dataItemInfo.getText());
    int selectColorId = showCamouflage ? R.color.src_camouflage : R.color.src_c1;
    // Unselected text uses src_text_c1 whatever the camouflage flag.
    viewHolder.mTextTv.setTextColor(selected ? mContext.getResources().getColor(selectColorId) : mContext.getResources().getColor(R.color.src_text_c1));

    viewHolder.itemView.setOnClickListener(v -> {

      DataItemInfo selectDataItemInfo = mItemInfoList.get(position);

      // Returning true from handleItemClick consumes the click, and the adapter leaves the flag
      // and view untouched, so the listener must update them itself. For example, true on row 3
      // means no toggle and no redraw of row 3.
      boolean result = false;
      if (mListener != null) {
        result = mListener.handleItemClick(position, selectDataItemInfo);
      }

      if (!result) {
        selectDataItemInfo.setSelected(!selectDataItemInfo.isSelected);
        notifyItemChanged(position, PAYLOAD_SELECT_TYPE);
      }
    });
  }

  public void setShowCamouflageStyle(boolean showCamouflageStyle) {
    mShowCamouflageStyle = showCamouflageStyle;
  }

  /**
   * Builds a new list on each call, in adapter order. It is empty when nothing is selected.
   */
  public List<T> getSelectItemInfoList() {

    List<T> selectItemList = new ArrayList<>();
    for (DataItemInfo dataItemInfo : mItemInfoList) {
      if (dataItemInfo.isSelected) {
        selectItemList.add(dataItemInfo.getData());
      }
    }
    return selectItemList;
  }

  /**
   * Returns the adapter's own list, so edits made through it change what is displayed once the
   * caller notifies RecyclerView.
   */
  public List<DataItemInfo> getItemList() {
    if (mItemInfoList == null) {
      mItemInfoList = new ArrayList<>();
    }
    return mItemInfoList;
  }

  public void checkAll() {

    for (DataItemInfo dataItemInfo : mItemInfoList) {
      dataItemInfo.setSelected(true);
    }

    notifyDataSetChanged();
  }

  public void unCheckAll() {

    for (DataItemInfo dataItemInfo : mItemInfoList) {
      dataItemInfo.setSelected(false);
    }

    notifyDataSetChanged();
  }

  public void setItemClickListener(ItemClickListener<DataItemInfo> listener) {
    this.mListener = listener;
  }

  @Override
  public int getItemCount() {
    return mItemInfoList.size();
  }

  /**
   * 添加Item
   */
  public void addItem(T data, String text, boolean isSelected){
    // Adds without notifying RecyclerView. Call this before the list is shown, or notify
    // afterwards.
    DataItemInfo dataItemInfo = new DataItemInfo();
    dataItemInfo.setData(data);
    dataItemInfo.setText(text);
    dataItemInfo.setSelected(isSelected);
    mItemInfoList.add(dataItemInfo);
  }

  /**
   * This type parameter is separate from the adapter's T. The adapter registers the listener with
   * DataItemInfo, so callbacks receive the whole row.
   */
  public interface ItemClickListener <T> {
    public boolean handleItemClick(int position, T data); //use 处理item点击事件
  }

  private ItemClickListener<DataItemInfo> mListener;

  class SelectViewHolder extends RecyclerView.ViewHolder {

    TextView mTextTv;
    ImageView mCheckIv;

    public SelectViewHolder(ItemSelectCommonBinding binding) {
      super(binding.getRoot());
      mTextTv = binding.itemSelectTv1;
      mCheckIv = binding.itemSelectIv;
    }
  }

  /**
   * Public so listeners and getItemList callers can read and change a row's data, text and
   * selected flag.
   */
  public class DataItemInfo {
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
