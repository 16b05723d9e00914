/*
 * Holds typed references to the views of the activity_mg_h5_page layout. inflate builds the view
 * tree and hands its root to bind, which looks up six children by id in a fixed order and wraps
 * the common_network_error child in its own nested binding. bind then passes everything to the
 * private constructor. The resulting object keeps only these final references, which point into
 * the same tree that getRoot returns.
 */
package com.dalvafen.module.mg.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalvafen.module.mg.R;
import com.bravora.commonutils.databinding.CommonIncludeNetworkErrorLayoutV2Binding;
import com.bravora.commonutils.weight.HorizontalProgressBar;

public final class ActivityMgH5PageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView backIcon;

  @NonNull
  public final CommonIncludeNetworkErrorLayoutV2Binding commonNetworkError;

  @NonNull
  public final WebView customKnowledgeWebview;

  @NonNull
  public final HorizontalProgressBar horizontalView;

  @NonNull
  public final FrameLayout topBar;

  @NonNull
  public final AppCompatTextView topBarTitle;

  /**
   * The constructor is private, so instances come only from bind, after every required child has
   * been found.
   */
  private ActivityMgH5PageBinding(@NonNull LinearLayout rootView, @NonNull ImageView backIcon,
      @NonNull CommonIncludeNetworkErrorLayoutV2Binding commonNetworkError,
      @NonNull WebView customKnowledgeWebview, @NonNull HorizontalProgressBar horizontalView,
      @NonNull FrameLayout topBar, @NonNull AppCompatTextView topBarTitle) {
    this.rootView = rootView;
    this.backIcon = backIcon;
    this.commonNetworkError = commonNetworkError;
    this.customKnowledgeWebview = customKnowledgeWebview;
    this.horizontalView = horizontalView;
    this.topBar = topBar;
    this.topBarTitle = topBarTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMgH5PageBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the layout's root gets no parent layout params during inflation, and it is
    // not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMgH5PageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here; attaching is done separately by addView. Passing
    // attachToParent as true with a null parent therefore throws NullPointerException at that
    // call.
    View root = inflater.inflate(R.layout.activity_mg_h5_page, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMgH5PageBinding bind(@NonNull View rootView) {
    // Each failed lookup leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.back_icon;
      ImageView backIcon = ViewBindings.findChildViewById(rootView, id);
      if (backIcon == null) {
        break missingId;
      }

      id = R.id.common_network_error;
      View commonNetworkError = ViewBindings.findChildViewById(rootView, id);
      if (commonNetworkError == null) {
        break missingId;
      }
      // The include's root view is given to the nested binding's bind, which runs its own lookups
      // inside that subtree and can fail on its own.
      CommonIncludeNetworkErrorLayoutV2Binding binding_commonNetworkError = CommonIncludeNetworkErrorLayoutV2Binding.bind(commonNetworkError);

      id = R.id.custom_knowledge_webview;
      WebView customKnowledgeWebview = ViewBindings.findChildViewById(rootView, id);
      if (customKnowledgeWebview == null) {
        break missingId;
      }

      id = R.id.horizontal_view;
      HorizontalProgressBar horizontalView = ViewBindings.findChildViewById(rootView, id);
      if (horizontalView == null) {
        break missingId;
      }

      id = R.id.top_bar;
      FrameLayout topBar = ViewBindings.findChildViewById(rootView, id);
      if (topBar == null) {
        break missingId;
      }

      id = R.id.top_bar_title;
      AppCompatTextView topBarTitle = ViewBindings.findChildViewById(rootView, id);
      if (topBarTitle == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout; any other root type throws
      // ClassCastException here.
      return new ActivityMgH5PageBinding((LinearLayout) rootView, backIcon,
          binding_commonNetworkError, customKnowledgeWebview, horizontalView, topBar,
          topBarTitle);
    }
    // getResourceName turns the numeric id of the first missing view back into its
    // package-qualified resource name, such as one ending in id/top_bar, so the exception names
    // the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
