/*
 * Shows a full-height panel at the END edge of a window, with one check box per filter type and a
 * confirm text. show rebuilds the boxes from the given types and checks those whose key matches a
 * key in the selected list. It keeps the types so that a confirm tap can map each checked box back
 * to its type. Confirming closes the panel and passes the checked types to the listener.
 */
package com.bravora.modulemain.dialog;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.bravora.modulemain.R;
import com.bravora.modulemain.pojo.FilterTypeInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * The landscape message list's type filter: a box for each type, the chosen ones checked;
 * confirming hands the checked types to the listener.
 */
public class AlertMessageFilterLandPopupWindow extends PopupWindow {

    /** Hears the chosen types. */
    public interface OnAlertMessageItemClickListener {
        void onTypeSelectItemClick(List<FilterTypeInfo> selectList);
    }

    private final Context mContext;
    private final LinearLayout mContentLl;
    private final List<CheckBox> mBoxes = new ArrayList<>();
    /**
     * Held between show and the confirm tap; index i here belongs to box i in mBoxes.
     */
    private List<FilterTypeInfo> mTypes = new ArrayList<>();
    private OnAlertMessageItemClickListener mListener;

    public AlertMessageFilterLandPopupWindow(Context context) {
        super(context);
        mContext = context;
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        mContentLl = new LinearLayout(context);
        mContentLl.setOrientation(LinearLayout.VERTICAL);
        TextView confirmTv = new TextView(context);
        confirmTv.setText(R.string.alert_filter_confirm);
        confirmTv.setOnClickListener(v -> {
            List<FilterTypeInfo> selected = new ArrayList<>();
            for (int i = 0; i < mBoxes.size(); i++) {
                if (mBoxes.get(i).isChecked()) {
                    // Relies on mBoxes and mTypes being filled by the same loop in show, so their
                    // indexes line up.
                    selected.add(mTypes.get(i));
                }
            }
            dismiss();
            if (mListener != null) {
                mListener.onTypeSelectItemClick(selected);
            }
        });
        layout.addView(mContentLl);
        layout.addView(confirmTv);
        setContentView(layout);
        setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        // Height fills the parent and width wraps the longest box label.
        setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        setOutsideTouchable(true);
    }

    public void setOnAlertMessageItemClickListener(OnAlertMessageItemClickListener listener) {
        mListener = listener;
    }

    /** Shows the types at the right of the view, those of selected checked. */
    public void show(View view, List<FilterTypeInfo> types, List<FilterTypeInfo> selected) {
        // A null list shows no boxes; confirming then hands over an empty list.
        mTypes = types == null ? new ArrayList<>() : types;
        mContentLl.removeAllViews();
        mBoxes.clear();
        for (FilterTypeInfo type : mTypes) {
            CheckBox box = new CheckBox(mContext);
            box.setText(type.getDesc());
            boolean checked = false;
            if (selected != null) {
                for (FilterTypeInfo info : selected) {
                    // Matches by key only, so a selected entry is found even when it is a
                    // different object; a null key never matches, and duplicates in selected just
                    // check the box again.
                    checked |= info.getKey() != null && info.getKey().equals(type.getKey());
                }
            }
            box.setChecked(checked);
            mBoxes.add(box);
            mContentLl.addView(box);
        }
        showAtLocation(view, Gravity.END, 0, 0);
    }
}
