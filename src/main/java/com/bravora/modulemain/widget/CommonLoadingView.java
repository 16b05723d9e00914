package com.bravora.modulemain.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.util.SparseBooleanArray;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;

import com.app.jagles.view.ILoadingMask;
import com.bravora.modulemain.R;

/**
 * The loading mask over a display surface: a spinner while a screen (channel) of the surface is
 * loading, and an "add channel" view that the screen can show on a free channel of a recorder.
 * The loading-status listener hears each screen that starts loading.
 */
public class CommonLoadingView extends FrameLayout implements ILoadingMask {

    /** A screen (index) of the surface started loading. */
    public interface OnLoadingStatusListener {
        void onLoadingStatus(View view, int index);
    }

    /** The add view of a screen was tapped. */
    public interface OnAddViewClickListener {
        void onAddViewClick(View view, int index);
    }

    private final ProgressBar mProgress;
    private final ImageView mAddView;
    private final SparseBooleanArray mLoading = new SparseBooleanArray();
    private OnLoadingStatusListener mLoadingStatusListener;
    private OnAddViewClickListener mAddViewClickListener;
    private int mAddIndex = -1;
    private boolean mSingleScreen = true;
    private int mVerticalOffset;

    public CommonLoadingView(Context context) {
        this(context, null);
    }

    public CommonLoadingView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mProgress = new ProgressBar(context);
        mProgress.setId(R.id.loading_clv_progress);
        mProgress.setVisibility(GONE);
        addView(mProgress, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        mAddView = new ImageView(context);
        mAddView.setImageResource(R.mipmap.preview_icon_add_channel);
        mAddView.setVisibility(GONE);
        mAddView.setOnClickListener(v -> {
            if (mAddViewClickListener != null) {
                mAddViewClickListener.onAddViewClick(v, mAddIndex);
            }
        });
        addView(mAddView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
    }

    public void setLoadingStatusListener(OnLoadingStatusListener listener) {
        mLoadingStatusListener = listener;
    }

    public void setAddViewClickListener(OnAddViewClickListener listener) {
        mAddViewClickListener = listener;
    }

    @Override
    public void showLoading(int channel) {
        mLoading.put(channel, true);
        post(this::refresh);
        if (mLoadingStatusListener != null) {
            post(() -> mLoadingStatusListener.onLoadingStatus(this, channel));
        }
    }

    @Override
    public void hideLoading(int channel) {
        mLoading.delete(channel);
        post(this::refresh);
    }

    @Override
    public boolean isLoadingShow(int channel) {
        return mLoading.get(channel);
    }

    @Override
    public void setSplit(int screenSplit, int alarmState) {
    }

    @Override
    public void setPage(int page) {
    }

    public void showAddView(int index) {
        mAddIndex = index;
        mAddView.setVisibility(VISIBLE);
    }

    public void hideAddView(int index) {
        if (index == mAddIndex) {
            hideAllAddView();
        }
    }

    public void hideAllAddView() {
        mAddIndex = -1;
        mAddView.setVisibility(GONE);
    }

    /** One screen fills the surface (else the mask covers a split of screens). */
    public void setSingleScreen(boolean single) {
        mSingleScreen = single;
    }

    /** Moves the spinner and add view down by the surface's vertical offset. */
    public void serVerticalOffset(int offset) {
        mVerticalOffset = offset;
        mProgress.setTranslationY(offset);
        mAddView.setTranslationY(offset);
    }

    public void updateWidthAndHeight(int width, int height) {
        LayoutParams params = (LayoutParams) getLayoutParams();
        if (params != null) {
            params.width = width;
            params.height = height;
            setLayoutParams(params);
        }
    }

    private void refresh() {
        mProgress.setVisibility(mLoading.size() > 0 ? VISIBLE : GONE);
    }
}
