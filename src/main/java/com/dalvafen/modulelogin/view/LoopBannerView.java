package com.dalvafen.modulelogin.view;

import android.content.Context;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.List;

/**
 * A banner that shows its materials' images one at a time, turning to the next after each
 * interval while auto play is on; a click hands the shown material to the listener.
 */
public class LoopBannerView extends FrameLayout {

    /** One banner item: its image and the link it opens. */
    public static class Material {
        private final String img;
        private final String link;

        public Material(String img, String link) {
            this.img = img;
            this.link = link;
        }

        public String getImg() {
            return img;
        }

        public String getLink() {
            return link;
        }
    }

    /** Told of a click on the shown material. */
    public interface OnClickListener {
        void onClick(Material material);
    }

    private final ImageView mImageView;
    private final List<Material> mItems = new ArrayList<>();
    private boolean mAutoPlay;
    private int mInterval;
    private int mIndex;
    private final Runnable mTurn = this::turn;

    public LoopBannerView(Context context) {
        super(context);
        mImageView = new ImageView(context);
        mImageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        addView(mImageView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void setAutoPlay(boolean autoPlay) {
        mAutoPlay = autoPlay;
    }

    public void setInterval(int interval) {
        mInterval = interval;
    }

    public void setOnClickListener(OnClickListener listener) {
        super.setOnClickListener(listener == null ? null : v -> {
            if (!mItems.isEmpty()) {
                listener.onClick(mItems.get(mIndex));
            }
        });
    }

    /** Shows the given materials from the first one on. */
    public void setItems(List<Material> items) {
        removeCallbacks(mTurn);
        mItems.clear();
        if (items != null) {
            mItems.addAll(items);
        }
        mIndex = 0;
        showCurrent();
        if (mAutoPlay && mInterval > 0 && mItems.size() > 1) {
            postDelayed(mTurn, mInterval);
        }
    }

    private void turn() {
        mIndex = (mIndex + 1) % mItems.size();
        showCurrent();
        postDelayed(mTurn, mInterval);
    }

    private void showCurrent() {
        if (mItems.isEmpty()) {
            mImageView.setImageDrawable(null);
        } else {
            Glide.with(mImageView).load(mItems.get(mIndex).getImg()).into(mImageView);
        }
    }

    /** Stops turning and lets go of the items. */
    public void destroy() {
        removeCallbacks(mTurn);
        mItems.clear();
    }
}
