/*
 * Builds its views in code: a full-size ImageView with a ProgressBar over it. A snapshot asked for
 * before the view exists is kept in mPending and loaded from onViewCreated. Glide loads the
 * message's image URL into the ImageView; either outcome hides the progress bar and reports to the
 * bound IActionView with this gallery's tag. The message whose image loaded is kept in mShown,
 * which saveCurrentThumb needs and release clears.
 */
package com.bravora.modulemain.mvpdisplay.fragment;

import android.graphics.drawable.Drawable;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.bravora.commonutils.utils.BitmapUtil;
import com.bravora.commonutils.utils.FileUtil;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.bravora.modulemain.mvpdisplay.contact.X35AlertThumbGalleryContact;
import com.dalvafen.http.pojo.message.AlertMessageInfo;

import java.io.File;

/**
 * The alert message screen's gallery over the display: the message's snapshot, with a loading
 * mark while it loads; a tap closes it. The screen hears whether the snapshot showed.
 */
public class X35AlertThumbGalleryFragment extends Fragment {
    /**
     * Sent with each result so the screen can tell galleries apart; a subclass sets its own.
     */
    protected String mTag = "thumb_gallery";
    private X35AlertThumbGalleryContact.IActionView mActionView;
    private ImageView mImageView;
    private ProgressBar mLoadingView;
    /**
     * mPending is a request waiting for the view; mShown is the message whose image finished
     * loading.
     */
    private AlertMessageInfo mPending;
    private AlertMessageInfo mShown;
    /**
     * Set by updateImgInfo and read only in onCreateView, so they take effect only when set before
     * the view is created.
     */
    private boolean mMultiChannel, mDualCamera, mTripleCamera, mLensLinkage;

    public void bindActionView(X35AlertThumbGalleryContact.IActionView actionView) {
        mActionView = actionView;
    }

    /** The device's lens layout, which the snapshot is laid out for. */
    public void updateImgInfo(boolean multiChannel, boolean dualCamera, boolean tripleCamera, boolean lensLinkage) {
        mMultiChannel = multiChannel;
        mDualCamera = dualCamera;
        mTripleCamera = tripleCamera;
        mLensLinkage = lensLinkage;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        FrameLayout root = new FrameLayout(inflater.getContext());
        mImageView = new ImageView(inflater.getContext());
        // Any multi-lens layout shows the whole image (FIT_CENTER); a single-lens snapshot is
        // cropped to fill.
        mImageView.setScaleType(mMultiChannel || mDualCamera || mTripleCamera || mLensLinkage
                ? ImageView.ScaleType.FIT_CENTER : ImageView.ScaleType.CENTER_CROP);
        mLoadingView = new ProgressBar(inflater.getContext());
        mLoadingView.setVisibility(View.GONE);
        root.addView(mImageView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        root.addView(mLoadingView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        // A tap anywhere reports close; with no action view bound it does nothing.
        root.setOnClickListener(v -> {
            if (mActionView != null) {
                mActionView.thumbFragmentClickClose();
            }
        });
        return root;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Runs the request that came before the view existed.
        if (mPending != null) {
            loadRecSnapshot(mPending);
        }
    }

    @Override
    public void onDestroyView() {
        // With the views null, later load calls are kept as pending and showLoadingView and
        // saveCurrentThumb do nothing.
        mImageView = null;
        mLoadingView = null;
        super.onDestroyView();
    }

    public void showLoadingView() {
        if (mLoadingView != null) {
            mLoadingView.setVisibility(View.VISIBLE);
        }
    }

    /** Loads the message's snapshot; once the view is there when called before. */
    public void loadRecSnapshot(AlertMessageInfo messageInfo) {
        // Only the latest request is kept; a second call before the view exists replaces the
        // first.
        if (mImageView == null) {
            mPending = messageInfo;
            return;
        }
        mPending = null;
        String url = messageInfo == null ? null : messageInfo.getOssImageUrl();
        // A null message or empty URL reports failure at once without starting a load.
        if (TextUtils.isEmpty(url)) {
            showResult(false);
            return;
        }
        showLoadingView();
        // The load is bound to this fragment. Both listener methods return false so Glide still
        // goes on with its usual handling of the target; mShown changes only on success, so a
        // failed load leaves the earlier message.
        Glide.with(this).load(url).listener(new RequestListener<Drawable>() {
            @Override
            public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                showResult(false);
                return false;
            }

            @Override
            public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                mShown = messageInfo;
                showResult(true);
                return false;
            }
        }).into(mImageView);
    }

    private void showResult(boolean success) {
        if (mLoadingView != null) {
            mLoadingView.setVisibility(View.GONE);
        }
        if (mActionView != null) {
            mActionView.thumbFragmentShowResult(mTag, success);
        }
    }

    /** Writes the shown snapshot to the device's download folder; false when none shows. */
    public boolean saveCurrentThumb() {
        // Saving needs a loaded message and a bitmap-backed drawable; any other drawable returns
        // false. The file is named by the current time in millis with .jpg, and the result is
        // saveBitmapToFile's.
        if (mShown == null || mImageView == null || !(mImageView.getDrawable() instanceof BitmapDrawable)) {
            return false;
        }
        File file = new File(FileUtil.getExternalDownloadDir(mShown.getEseeid()), System.currentTimeMillis() + ".jpg");
        return BitmapUtil.saveBitmapToFile(((BitmapDrawable) mImageView.getDrawable()).getBitmap(), file.getPath());
    }

    /** Lets go of the snapshot. */
    public void release() {
        // Clearing mPending too means a waiting request is not loaded when the view is created.
        if (mImageView != null) {
            mImageView.setImageDrawable(null);
        }
        mPending = null;
        mShown = null;
    }
}
