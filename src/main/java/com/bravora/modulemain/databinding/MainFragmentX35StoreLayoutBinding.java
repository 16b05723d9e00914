/*
 * Wraps the inflated store layout and keeps a direct reference to its web view. inflate builds the
 * view tree and hands it to bind, which looks up main_web_view and throws at once if it is absent,
 * so a binding never exists without its web view.
 */
package com.bravora.modulemain.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.bravora.modulemain.R;

/**
 * Binding of the Store tab (main_fragment_x35_store_layout): the store's web view under the
 * included title bar, which the fragment binds itself.
 */
public final class MainFragmentX35StoreLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final WebView mainWebView;

  private MainFragmentX35StoreLayoutBinding(@NonNull LinearLayout rootView, @NonNull WebView mainWebView) {
    this.rootView = rootView;
    this.mainWebView = mainWebView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MainFragmentX35StoreLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params that fit it. Attaching is
    // left to the explicit addView below, so parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.main_fragment_x35_store_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MainFragmentX35StoreLayoutBinding bind(@NonNull View rootView) {
    int id = R.id.main_web_view;
    WebView mainWebView = rootView.findViewById(id);
    if (mainWebView == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    // The cast assumes the layout's root is a LinearLayout; any other root type throws
    // ClassCastException.
    return new MainFragmentX35StoreLayoutBinding((LinearLayout) rootView, mainWebView);
  }
}
