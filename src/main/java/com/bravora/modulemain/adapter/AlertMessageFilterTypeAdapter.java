package com.bravora.modulemain.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.view.MotionEvent;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bravora.modulemain.pojo.FilterTypeInfo;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * The alert message screen's row of event types to filter by. "all" (the first) stands alone:
 * choosing it clears the others, choosing another clears it, and with none left it is chosen
 * again. The AI types (person, vehicle, pet, package) are only marked; whether they may be used
 * is the screen's check.
 */
public class AlertMessageFilterTypeAdapter extends RecyclerView.Adapter<AlertMessageFilterTypeAdapter.TypeHolder> {
    /** The AI event types; package detection needs AI Pro. */
    private static final List<String> AI_KEYS = Arrays.asList("human", "vehicle", "pet", "package");
    private static final String PACKAGE_KEY = "package";

    /** Hears a type tapped (after its choice changed). */
    public interface OnItemClickListener {
        void onItemClick(FilterTypeInfo info);
    }

    /** Hears a type pressed (its text, whether it was chosen) and let go. */
    public interface OnItemTouchListener {
        void onItemTouchDown(String msg, boolean isSelected);

        void onItemTouchUp();
    }

    private final Context mContext;
    private final List<FilterTypeInfo> mItems = new ArrayList<>();
    private OnItemClickListener mItemClickListener;
    private OnItemTouchListener mItemTouchListener;
    private boolean mShouldIntercept;
    private boolean mCamouflage;

    public AlertMessageFilterTypeAdapter(Context context) {
        mContext = context;
    }

    /** Shows the types; "all" is chosen. */
    @SuppressLint("NotifyDataSetChanged")
    public void updateList(List<FilterTypeInfo> list, boolean aiService, boolean aiProService) {
        mItems.clear();
        if (list != null) {
            mItems.addAll(list);
        }
        for (FilterTypeInfo info : mItems) {
            info.setChecked("all".equals(info.getKey()));
        }
        notifyDataSetChanged();
    }

    /** Chooses the types whose keys the list holds ("all" when it holds none of them). */
    @SuppressLint("NotifyDataSetChanged")
    public void updateSelectList(List<FilterTypeInfo> selectList) {
        boolean any = false;
        for (FilterTypeInfo info : mItems) {
            boolean checked = false;
            if (selectList != null) {
                for (FilterTypeInfo select : selectList) {
                    checked |= info.getKey() != null && info.getKey().equals(select.getKey());
                }
            }
            info.setChecked(checked);
            any |= checked;
        }
        if (!any && !mItems.isEmpty()) {
            mItems.get(0).setChecked(true);
        }
        notifyDataSetChanged();
    }

    public List<FilterTypeInfo> getItemList() {
        return mItems;
    }

    public List<FilterTypeInfo> getSelectItemInfoList() {
        List<FilterTypeInfo> list = new ArrayList<>();
        for (FilterTypeInfo info : mItems) {
            if (info.isChecked()) {
                list.add(info);
            }
        }
        return list;
    }

    public List<FilterTypeInfo> getSelectAIItemInfoList() {
        List<FilterTypeInfo> list = new ArrayList<>();
        for (FilterTypeInfo info : getSelectItemInfoList()) {
            if (AI_KEYS.contains(info.getKey())) {
                list.add(info);
            }
        }
        return list;
    }

    /** Whether something is chosen and all of it is AI types. */
    public boolean onlySelectAIType() {
        List<FilterTypeInfo> selected = getSelectItemInfoList();
        return !selected.isEmpty() && getSelectAIItemInfoList().size() == selected.size();
    }

    /** Whether package detection is the only type chosen. */
    public boolean onlySelectPackage() {
        List<FilterTypeInfo> selected = getSelectItemInfoList();
        return selected.size() == 1 && PACKAGE_KEY.equals(selected.get(0).getKey());
    }

    /** Whether package detection is among the chosen types. */
    public boolean IsSelectPackageItemInfo() {
        for (FilterTypeInfo info : getSelectItemInfoList()) {
            if (PACKAGE_KEY.equals(info.getKey())) {
                return true;
            }
        }
        return false;
    }

    public void setItemClickListener(OnItemClickListener listener) {
        mItemClickListener = listener;
    }

    public void setItemTouchListener(OnItemTouchListener listener) {
        mItemTouchListener = listener;
    }

    /** While set, taps leave the choice as it is. */
    public void setShouldIntercept(boolean shouldIntercept) {
        mShouldIntercept = shouldIntercept;
    }

    @SuppressLint("NotifyDataSetChanged")
    public void setShowCamouflageStyle(boolean camouflage) {
        mCamouflage = camouflage;
        notifyDataSetChanged();
    }

    private void toggle(int position) {
        FilterTypeInfo info = mItems.get(position);
        if (position == 0) {
            for (FilterTypeInfo each : mItems) {
                each.setChecked(false);
            }
            info.setChecked(true);
        } else {
            info.setChecked(!info.isChecked());
            mItems.get(0).setChecked(false);
            if (getSelectItemInfoList().isEmpty()) {
                mItems.get(0).setChecked(true);
            }
        }
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public TypeHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        TextView textView = new TextView(mContext);
        textView.setPadding(24, 12, 24, 12);
        return new TypeHolder(textView);
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public void onBindViewHolder(@NonNull TypeHolder holder, int position) {
        FilterTypeInfo info = mItems.get(position);
        TextView textView = (TextView) holder.itemView;
        textView.setText(info.getDesc());
        textView.setSelected(info.isChecked());
        textView.setTextColor(info.isChecked() ? (mCamouflage ? Color.rgb(0x5A, 0x7A, 0x3A) : Color.rgb(0x1E, 0x6F, 0xE8))
                : Color.DKGRAY);
        textView.setOnTouchListener((v, event) -> {
            if (mItemTouchListener != null) {
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    mItemTouchListener.onItemTouchDown(info.getDesc(), info.isChecked());
                } else if (event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL) {
                    mItemTouchListener.onItemTouchUp();
                }
            }
            return false;
        });
        textView.setOnClickListener(v -> {
            if (mShouldIntercept) {
                return;
            }
            int pos = holder.getAdapterPosition();
            if (pos == RecyclerView.NO_POSITION) {
                return;
            }
            toggle(pos);
            if (mItemClickListener != null) {
                mItemClickListener.onItemClick(mItems.get(pos));
            }
        });
    }

    @Override
    public int getItemCount() {
        return mItems.size();
    }

    static class TypeHolder extends RecyclerView.ViewHolder {
        TypeHolder(@NonNull TextView itemView) {
            super(itemView);
        }
    }
}
