/*
 * Binds the views of the common_layout_load layout. inflate inflates the layout without attaching
 * it, adds it to the parent if asked, and passes the root to bind. bind looks up the back image
 * and the progress bar by id, and throws with the missing id's resource name when either is
 * absent. The root must itself be a FrameLayout, because it is cast to one and serves both as the
 * binding root and as loadingRoot. progressLayout and backButton hold the same objects as
 * loadingRoot and backIv.
 */
package com.bravora.commonutils.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.bravora.commonutils.R;

/**
 * Binding of the page loading header (layout common_layout_load).
 */
public final class CommonLayoutLoadBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout loadingRoot;

  @NonNull
  public final ImageView backIv;

  @NonNull
  public final ProgressBar progressBar;

  /**
   * Names some screens use for the same views.
   */
  @NonNull
  public final FrameLayout progressLayout;

  @NonNull
  public final ImageView backButton;

  private CommonLayoutLoadBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout loadingRoot,
      @NonNull ImageView backIv,
      @NonNull ProgressBar progressBar) {
    this.rootView = rootView;
    this.loadingRoot = loadingRoot;
    this.backIv = backIv;
    this.progressBar = progressBar;
    // The aliases point at the very same view objects, so a change made through either name shows
    // under both.
    this.progressLayout = loadingRoot;
    this.backButton = backIv;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommonLayoutLoadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommonLayoutLoadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false and adding the view afterwards keeps the returned view as
    // the inflated root rather than the parent, which is what bind needs.
    View root = inflater.inflate(R.layout.common_layout_load, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommonLayoutLoadBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block lets each failed lookup jump past the constructor while id still holds
    // the id that was not found, so the exception below names it.
    missingId: {
      id = R.id.common_load_back_iv;
      ImageView backIv = rootView.findViewById(id);
      if (backIv == null) {
        break missingId;
      }

      id = R.id.common_load_progress_bar;
      ProgressBar progressBar = rootView.findViewById(id);
      if (progressBar == null) {
        break missingId;
      }

      // The cast means a root that is not a FrameLayout throws ClassCastException here instead of
      // the missing-view error.
      FrameLayout loadingRoot = (FrameLayout) rootView;
      return new CommonLayoutLoadBinding((FrameLayout) rootView, loadingRoot, backIv, progressBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
