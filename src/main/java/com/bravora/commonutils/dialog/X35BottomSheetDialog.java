package com.bravora.commonutils.dialog;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.bravora.commonutils.R;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;

/**
 * The X35-style bottom sheet: a white panel with round top corners. Its content is the view given
 * to the constructor, or what createContentView makes when it is created; by default that is the
 * panel around createDialogView. With expand the sheet opens fully.
 */
public class X35BottomSheetDialog extends BottomSheetDialog {

    private View mContentView;

    /** The view a subclass made in createDialogView, for it to look its children up. */
    protected View mRootView;

    private final boolean mExpand;

    public X35BottomSheetDialog(Context context) {
        this(context, null, true);
    }

    public X35BottomSheetDialog(Context context, boolean expand) {
        this(context, null, expand);
    }

    public X35BottomSheetDialog(Context context, View contentView) {
        this(context, contentView, true);
    }

    public X35BottomSheetDialog(Context context, View contentView, boolean expand) {
        super(context);
        mContentView = contentView;
        mExpand = expand;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (mContentView == null) {
            mContentView = createContentView(getContext());
        } else {
            mContentView = wrap(getContext(), mContentView);
        }
        if (mContentView != null) {
            setContentView(mContentView);
            View sheet = findViewById(com.google.android.material.R.id.design_bottom_sheet);
            if (sheet != null) {
                sheet.setBackground(new ColorDrawable(Color.TRANSPARENT));
            }
        }
        if (mExpand) {
            getBehavior().setSkipCollapsed(true);
            getBehavior().setState(BottomSheetBehavior.STATE_EXPANDED);
        }
    }

    /**
     * The sheet's whole content; by default the panel around createDialogView.
     */
    protected View createContentView(Context context) {
        View dialogView = createDialogView(context);
        mRootView = dialogView;
        return dialogView == null ? null : wrap(context, dialogView);
    }

    /**
     * The view inside the panel; none by default.
     */
    protected View createDialogView(Context context) {
        return null;
    }

    private static View wrap(Context context, View view) {
        if (view.getParent() instanceof ViewGroup) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
        FrameLayout panel = new FrameLayout(context);
        panel.setBackgroundResource(R.drawable.common_bottom_sheet_bg);
        panel.addView(view);
        return panel;
    }
}
