/*
 * View binding for the second load-error layout: a root FrameLayout with a horizontal progress bar
 * and an error block made of a LinearLayout and three TextViews. bind() requires all five children
 * by id, in a fixed order. It wraps the passed view itself as both rootView and errorLayout, so
 * getRoot() and errorLayout are one object.
 */
package com.bravora.commonutils.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.bravora.commonutils.R;
import com.bravora.commonutils.weight.HorizontalProgressBar;

/**
 * Binding of a web page's progress and load error (layout common_include_network_error_layout_v2).
 */
public final class CommonIncludeNetworkErrorLayoutV2Binding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout errorLayout;

  @NonNull
  public final HorizontalProgressBar horizontalView;

  @NonNull
  public final LinearLayout webViewErrorLl;

  @NonNull
  public final TextView errorTv;

  @NonNull
  public final TextView reloadTv;

  @NonNull
  public final TextView reloadBtn;

  private CommonIncludeNetworkErrorLayoutV2Binding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout errorLayout,
      @NonNull HorizontalProgressBar horizontalView,
      @NonNull LinearLayout webViewErrorLl,
      @NonNull TextView errorTv,
      @NonNull TextView reloadTv,
      @NonNull TextView reloadBtn) {
    this.rootView = rootView;
    // errorLayout is the root itself, not a child looked up by id.
    this.errorLayout = errorLayout;
    this.horizontalView = horizontalView;
    this.webViewErrorLl = webViewErrorLl;
    this.errorTv = errorTv;
    this.reloadTv = reloadTv;
    this.reloadBtn = reloadBtn;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommonIncludeNetworkErrorLayoutV2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommonIncludeNetworkErrorLayoutV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout params, and the view is attached by addView below. A
    // true attachToParent with a null parent throws NullPointerException.
    View root = inflater.inflate(R.layout.common_include_network_error_layout_v2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommonIncludeNetworkErrorLayoutV2Binding bind(@NonNull View rootView) {
    int id;
    // id holds the view being looked up, so when a break leaves the labelled block it names the
    // first missing child. findViewById searches the view and all its descendants, so how deep a
    // child sits does not matter.
    missingId: {
      id = R.id.common_network_error_v2_progress;
      HorizontalProgressBar horizontalView = rootView.findViewById(id);
      if (horizontalView == null) {
        break missingId;
      }

      id = R.id.common_network_error_v2_error_ll;
      LinearLayout webViewErrorLl = rootView.findViewById(id);
      if (webViewErrorLl == null) {
        break missingId;
      }

      id = R.id.common_network_error_v2_error_tv;
      TextView errorTv = rootView.findViewById(id);
      if (errorTv == null) {
        break missingId;
      }

      id = R.id.common_network_error_v2_reload_tv;
      TextView reloadTv = rootView.findViewById(id);
      if (reloadTv == null) {
        break missingId;
      }

      id = R.id.common_network_error_v2_reload_btn;
      TextView reloadBtn = rootView.findViewById(id);
      if (reloadBtn == null) {
        break missingId;
      }

      // The passed view must be a FrameLayout, or this cast throws ClassCastException after all
      // five children were found.
      FrameLayout errorLayout = (FrameLayout) rootView;
      return new CommonIncludeNetworkErrorLayoutV2Binding((FrameLayout) rootView, errorLayout, horizontalView, webViewErrorLl, errorTv, reloadTv, reloadBtn);
    }
    // getResourceName turns the id into its package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
