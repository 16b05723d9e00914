/*
 * Shows a small tip popup centred below an anchor view, with a text and an optional close icon,
 * and removes it when tapped. setAnchorView must be called first; showPupWindow builds the
 * PopupWindow once and then reuses it, while clearPopWindow dismisses it and forgets both the
 * popup and the anchor, so the next show needs a new anchor and inflates a fresh layout.
 */
package com.bravora.modulemain.helper;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import com.nordatra.base.utils.view.DisplayUtil;
import com.bravora.modulemain.databinding.PopupWindowCommonBlueTipBinding;

/**
 * @file CommonBlueTipPopWindowHelper
 * @brief 通用的悬浮提示框
 */
public class CommonBlueTipPopWindowHelper {


    private Context mContext;
    /**
     * @var mTipPop
     * @brief 通用的悬浮提示框
     */
    PopupWindow mTipPop;
    /**
     * @var mPopWindowAnchorView
     * @brief 提示框的锚点视图
     */
    private View mPopWindowAnchorView;

    private PopupWindowCommonBlueTipBinding mTipsBinding;

    public CommonBlueTipPopWindowHelper(Context context){
        this.mContext = context;
    }

    /**
     * Returns at once when no anchor is set; the rest runs later on the anchor's message queue, so
     * the anchor is checked again in case clearPopWindow ran in between.
     */
    public void showPupWindow(final String tipMsg, boolean canBeClicked){
        if (mPopWindowAnchorView == null) {
            return;
        }
        mPopWindowAnchorView.post(() -> {
            if (mPopWindowAnchorView == null) {
                return;
            }
            // The text and the icon's visibility are set only while a new popup is built; a call
            // while one exists keeps its first message and icon.
            if (mTipPop == null) {
                mTipsBinding = PopupWindowCommonBlueTipBinding.inflate(LayoutInflater.from(mContext));
                mTipPop = new PopupWindow(mTipsBinding.getRoot(), ViewGroup.LayoutParams.WRAP_CONTENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT);
                mTipPop.setInputMethodMode(PopupWindow.INPUT_METHOD_NEEDED);
                mTipPop.setOutsideTouchable(true);
                mTipPop.setFocusable(true);
                mTipsBinding.tipsTv.setText(tipMsg);
                mTipsBinding.tipsIv.setVisibility(canBeClicked?View.VISIBLE:View.GONE);
                // Tapping either the icon or the tip itself dismisses the popup and clears the
                // anchor.
                mTipsBinding.tipsIv.setOnClickListener((view)-> clearPopWindow());
                mTipsBinding.tipsLayout.setOnClickListener((view) -> clearPopWindow());
            }
            // Measures the content at its natural size so that its width is known before the popup
            // is placed.
            mTipPop.getContentView().measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);

            // 水平居中于锚点视图
            int scrollX = mPopWindowAnchorView.getWidth()/2 - mTipPop.getContentView().getMeasuredWidth()/2;
            // Example: a 200 px wide anchor and a 120 px wide tip give 100 - 60 = 40 px to the
            // right; the -10 dp y offset moves the popup up so it overlaps the anchor's bottom
            // edge.
            mTipPop.showAsDropDown(mPopWindowAnchorView,scrollX, (int) DisplayUtil.dp2px(mContext,-10));
        });
    }


    public void setAnchorView(View view) {
        this.mPopWindowAnchorView = view;
    }

    /**
     * Nulling mTipPop makes the next show inflate again, and nulling the anchor makes later shows
     * do nothing until setAnchorView is called.
     */
    public void clearPopWindow() {
        if (mTipPop != null) {
            mTipPop.dismiss();
            mTipPop = null;
        }
        mPopWindowAnchorView = null;
    }

}
