/*
 * View binding for a load-error layout whose root FrameLayout holds a progress bar, a tip text and
 * a retry text. bind() checks the three children by id and then wraps the root. Each view is
 * exposed under two names, with errorRoot and errorLayout both being the root, so code using
 * either set of names changes the same views.
 */
package com.bravora.commonutils.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.bravora.commonutils.R;
import com.bravora.commonutils.weight.HorizontalProgressBar;

/**
 * Binding of a web page's load error (layout common_include_network_error_layout).
 */
public final class CommonIncludeNetworkErrorLayoutBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout errorRoot;

  @NonNull
  public final HorizontalProgressBar progressView;

  @NonNull
  public final TextView errorTipTv;

  @NonNull
  public final TextView retryBtn;

  /**
   * Names some screens use for the same views.
   */
  @NonNull
  public final FrameLayout errorLayout;

  @NonNull
  public final HorizontalProgressBar loadingProgress;

  @NonNull
  public final TextView errorText;

  @NonNull
  public final TextView retryButton;

  private CommonIncludeNetworkErrorLayoutBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout errorRoot,
      @NonNull HorizontalProgressBar progressView,
      @NonNull TextView errorTipTv,
      @NonNull TextView retryBtn) {
    this.rootView = rootView;
    this.errorRoot = errorRoot;
    this.progressView = progressView;
    this.errorTipTv = errorTipTv;
    this.retryBtn = retryBtn;
    // The alias fields hold the same objects as the four fields above, not copies.
    this.errorLayout = errorRoot;
    this.loadingProgress = progressView;
    this.errorText = errorTipTv;
    this.retryButton = retryBtn;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommonIncludeNetworkErrorLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommonIncludeNetworkErrorLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent while leaving attachToRoot false keeps the parent's layout params, and
    // the view is then added by hand. A true attachToParent with a null parent throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.common_include_network_error_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommonIncludeNetworkErrorLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id first, so when a break leaves the block, id is the first missing view
    // and its resource name goes into the exception.
    missingId: {
      id = R.id.common_network_error_progress;
      HorizontalProgressBar progressView = rootView.findViewById(id);
      if (progressView == null) {
        break missingId;
      }

      id = R.id.common_network_error_tip_tv;
      TextView errorTipTv = rootView.findViewById(id);
      if (errorTipTv == null) {
        break missingId;
      }

      id = R.id.common_network_error_retry_btn;
      TextView retryBtn = rootView.findViewById(id);
      if (retryBtn == null) {
        break missingId;
      }

      // The root gets no id check because it is the view passed in; a view that is not a
      // FrameLayout throws ClassCastException here.
      FrameLayout errorRoot = (FrameLayout) rootView;
      return new CommonIncludeNetworkErrorLayoutBinding((FrameLayout) rootView, errorRoot, progressView, errorTipTv, retryBtn);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
