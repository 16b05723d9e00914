/*
 * Binds the views of main_x35_demo_centre_h5, whose root is a FrameLayout containing a WebView, a
 * LinearLayout, an ImageView, two TextViews and a nested FrameLayout. Inflation goes through bind,
 * which fetches six required ids in order and throws NullPointerException naming the first absent
 * one. Otherwise bind builds the binding through the private constructor.
 */
package com.bravora.modulemain.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bravora.modulemain.R;

public final class MainX35DemoCentreH5Binding implements ViewBinding {
  /**
   * The root is private and typed FrameLayout, matching the cast in bind and the getRoot return
   * type.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final WebView customKnowledgeWebview;

  @NonNull
  public final ImageView errorIv;

  @NonNull
  public final TextView errorTv;

  /**
   * A second FrameLayout distinct from the root; lookups start below the root, so this id must be
   * on a descendant.
   */
  @NonNull
  public final FrameLayout fullscreenContainer;

  @NonNull
  public final TextView reloadTv;

  @NonNull
  public final LinearLayout webViewErrorLl;

  private MainX35DemoCentreH5Binding(@NonNull FrameLayout rootView,
      @NonNull WebView customKnowledgeWebview, @NonNull ImageView errorIv,
      @NonNull TextView errorTv, @NonNull FrameLayout fullscreenContainer,
      @NonNull TextView reloadTv, @NonNull LinearLayout webViewErrorLl) {
    this.rootView = rootView;
    this.customKnowledgeWebview = customKnowledgeWebview;
    this.errorIv = errorIv;
    this.errorTv = errorTv;
    this.fullscreenContainer = fullscreenContainer;
    this.reloadTv = reloadTv;
    this.webViewErrorLl = webViewErrorLl;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MainX35DemoCentreH5Binding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflation, with no parent to supply layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainX35DemoCentreH5Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not forwarded; the view is added to parent below, so bind always receives
    // the layout root. A null parent with attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.main_x35_demo_centre_h5, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MainX35DemoCentreH5Binding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.custom_knowledge_webview;
      WebView customKnowledgeWebview = ViewBindings.findChildViewById(rootView, id);
      if (customKnowledgeWebview == null) {
        break missingId;
      }

      id = R.id.error_iv;
      ImageView errorIv = ViewBindings.findChildViewById(rootView, id);
      if (errorIv == null) {
        break missingId;
      }

      id = R.id.error_tv;
      TextView errorTv = ViewBindings.findChildViewById(rootView, id);
      if (errorTv == null) {
        break missingId;
      }

      id = R.id.fullscreen_container;
      FrameLayout fullscreenContainer = ViewBindings.findChildViewById(rootView, id);
      if (fullscreenContainer == null) {
        break missingId;
      }

      id = R.id.reload_tv;
      TextView reloadTv = ViewBindings.findChildViewById(rootView, id);
      if (reloadTv == null) {
        break missingId;
      }

      id = R.id.webView_error_ll;
      LinearLayout webViewErrorLl = ViewBindings.findChildViewById(rootView, id);
      if (webViewErrorLl == null) {
        break missingId;
      }

      // Casting to FrameLayout fails with ClassCastException if the layout's root is some other
      // type.
      return new MainX35DemoCentreH5Binding((FrameLayout) rootView, customKnowledgeWebview, errorIv,
          errorTv, fullscreenContainer, reloadTv, webViewErrorLl);
    }
    // id still holds the first id whose lookup failed, for example webView_error_ll if only that
    // view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
