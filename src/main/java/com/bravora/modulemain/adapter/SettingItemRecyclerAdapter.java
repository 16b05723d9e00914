/*
 * Backs a settings list in which every row uses one layout and shows or hides its parts by the
 * item's type. Headers (type 0) take no taps, checkable rows (type 2) show the check icon when the
 * item says so, and edit rows (type 7) show an input field with its hint and unit. Each holder's
 * TextWatcher writes typed text back into the item it is bound to, so getData later holds what the
 * user entered. The static create methods build the items that setData and addItem take.
 */
package com.bravora.modulemain.adapter;

import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bravora.modulemain.R;
import com.bravora.modulemain.pojo.SettingItemInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * A settings list: headers (type 0), rows that a tap checks or clears (type 2) and rows with an
 * edit field and its unit (type 7). A tap on a row goes to the ItemClickListener.
 */
public class SettingItemRecyclerAdapter extends RecyclerView.Adapter<SettingItemRecyclerAdapter.ViewHolder> {

    public interface ItemClickListener {
        void onItemClick(View view, SettingItemInfo itemInfo, int position);
    }

    protected final Context mContext;
    private final List<SettingItemInfo> mData = new ArrayList<>();
    private ItemClickListener mListener;

    public SettingItemRecyclerAdapter(Context context) {
        mContext = context;
    }

    /**
     * Builds a plain row or a header; the type decides how onBindViewHolder draws it.
     */
    public static SettingItemInfo createItem(int type, String title, String content) {
        return new SettingItemInfo(type, title, content);
    }

    /**
     * Records whether the row shows an arrow alongside its type, title and content.
     */
    public static SettingItemInfo createCheckItem(boolean showArrow, int type, String title, String content) {
        SettingItemInfo item = new SettingItemInfo(type, title, content);
        item.setShowArrow(showArrow);
        return item;
    }

    /**
     * The hint and unit are shown only when type is 7.
     */
    public static SettingItemInfo createEditItem(int type, String title, String content, String hint, String unit) {
        SettingItemInfo item = new SettingItemInfo(type, title, content);
        item.setEditHint(hint);
        item.setUnit(unit);
        return item;
    }

    public void setOnItemClickListener(ItemClickListener listener) {
        mListener = listener;
    }

    /**
     * Returns the adapter's own list, not a copy. A caller that changes it must notify the adapter
     * itself.
     */
    public List<SettingItemInfo> getData() {
        return mData;
    }

    public void setData(List<SettingItemInfo> data) {
        mData.clear();
        mData.addAll(data);
        notifyDataSetChanged();
    }

    /**
     * The position must lie between 0 and the current size, or ArrayList.add throws. Only the
     * inserted row is animated in.
     */
    public void addItem(SettingItemInfo item, int position) {
        mData.add(position, item);
        notifyItemInserted(position);
    }

    public void removeItem(int position) {
        // An index outside the list is ignored instead of throwing.
        if (position < 0 || position >= mData.size()) {
            return;
        }
        mData.remove(position);
        notifyItemRemoved(position);
    }

    @Override
    public int getItemViewType(int position) {
        // The item's own type is the view type, so RecyclerView keeps separate pools for headers,
        // check rows and edit rows even though they all inflate the same layout.
        return mData.get(position).getType();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(mContext).inflate(R.layout.main_item_setting_item, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        SettingItemInfo item = mData.get(position);
        // Clears the link before setText, so that the watcher, which fires on setText, does not
        // write this row's text into the item the recycled holder showed before. The link is set
        // again once the fields are filled.
        holder.bound = null;
        holder.titleTv.setText(item.getTitle());
        holder.contentTv.setText(item.getContent());
        // A null or empty content hides the text, so no blank line takes up space.
        holder.contentTv.setVisibility(TextUtils.isEmpty(item.getContent()) ? View.GONE : View.VISIBLE);
        // The check icon shows only on type 2 rows whose item says the check succeeded. Every
        // other row hides it, including a recycled holder that showed it before.
        holder.checkIv.setVisibility(item.getType() == 2 && item.isSuccessIcon() ? View.VISIBLE : View.GONE);
        boolean edit = item.getType() == 7;
        holder.editEt.setVisibility(edit ? View.VISIBLE : View.GONE);
        holder.unitTv.setVisibility(edit ? View.VISIBLE : View.GONE);
        if (edit) {
            holder.editEt.setHint(item.getEditHint());
            holder.editEt.setText(item.getEditContent());
            holder.unitTv.setText(item.getUnit());
        }
        holder.bound = item;
        // Headers get a null listener, so a tap on them does nothing. Every other row reads its
        // position at tap time.
        holder.itemView.setOnClickListener(item.getType() == 0 ? null : v -> {
            int pos = holder.getAdapterPosition();
            if (mListener != null && pos != RecyclerView.NO_POSITION) {
                mListener.onItemClick(v, mData.get(pos), pos);
            }
        });
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        final TextView titleTv;
        final TextView contentTv;
        final ImageView checkIv;
        final EditText editEt;
        final TextView unitTv;
        /**
         * The item this holder currently shows. It is null while the holder is being rebound, so
         * typed text reaches only the row on screen.
         */
        SettingItemInfo bound;

        ViewHolder(View itemView) {
            super(itemView);
            titleTv = itemView.findViewById(R.id.setting_item_title_tv);
            contentTv = itemView.findViewById(R.id.setting_item_content_tv);
            checkIv = itemView.findViewById(R.id.setting_item_check_iv);
            editEt = itemView.findViewById(R.id.setting_item_edit_et);
            unitTv = itemView.findViewById(R.id.setting_item_unit_tv);
            // What is typed goes to the row the holder shows.
            editEt.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                }

                @Override
                public void afterTextChanged(Editable s) {
                    if (bound != null) {
                        bound.setEditContent(s.toString());
                    }
                }
            });
        }
    }
}
