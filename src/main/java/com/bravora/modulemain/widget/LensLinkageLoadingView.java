/*
 * Overlay that inflates a loading layout into itself and implements ILoadingMask by switching its
 * own visibility between VISIBLE and GONE. The two-argument constructor picks either a compact
 * indicator or a visible message text. The XML constructors always take the text path because
 * mSmallSize stays false. Show and hide requests are posted to the view's message queue, so they
 * run in call order on the UI thread.
 */
package com.bravora.modulemain.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import com.app.jagles.view.ILoadingMask;
import com.bravora.modulemain.R;

public class LensLinkageLoadingView extends FrameLayout implements ILoadingMask {

    private Context mContext;
    private boolean mSmallSize;
    private View mView;

    public LensLinkageLoadingView(Context context, boolean smallSize) {
        super(context);
        mContext = context;
        mSmallSize = smallSize;
        init();
    }

    public LensLinkageLoadingView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
        init();
    }

    public LensLinkageLoadingView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mContext = context;
        init();
    }

    public void init() {
        // With this as the parent and attach set, the returned view is this FrameLayout, so later
        // lookups search the inflated children.
        View view = LayoutInflater.from(mContext).inflate(R.layout.include_loading_view, this);
        mView = view;
        if(mSmallSize) {
            LoadingIndicatorView liv = view.findViewById(R.id.loading_liv);
            liv.setSmallSize();
        } else {
            View tv = view.findViewById(R.id.loading_tv);
            tv.setVisibility(VISIBLE);
        }
    }

    public void setMiddleSmallSize() {
        LoadingIndicatorView liv = mView.findViewById(R.id.loading_liv);
        liv.setMiddleSmallSize();
    }

    @Override
    public void showLoading(int loadingMsgId) {
        // The message id is not used; only visibility changes.
        post(()->showView());
    }

    @Override
    public void hideLoading(int taskTimeOut) {
        post(()->hideView());
    }

    private void showView() {
        // Only GONE is switched, so a view set INVISIBLE elsewhere stays hidden after showLoading.
        if(getVisibility() == GONE) {
            setVisibility(VISIBLE);
        }
    }

    private void hideView() {
        if(getVisibility() == VISIBLE) {
            setVisibility(GONE);
        }
    }

    @Override
    public boolean isLoadingShow(int taskTimeOut) {
        return false;
    }

    @Override
    public void setSplit(int loadingMsgId, int isSplit) {

    }

    @Override
    public void setPage(int pageIndex) {

    }
}
