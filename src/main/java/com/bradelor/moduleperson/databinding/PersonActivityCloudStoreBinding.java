/*
 * Binds a layout made of a WebView and two included layouts. inflate builds the tree and hands it
 * to bind, which finds the WebView and both include roots by id and wraps each include in its
 * shared common binding class. The two nested bindings are then stored under several field names.
 * A missing view makes bind throw before any binding is built.
 */
package com.bradelor.moduleperson.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.bradelor.moduleperson.R;
import com.bravora.commonutils.databinding.CommonIncludeNetworkErrorLayoutBinding;
import com.bravora.commonutils.databinding.CommonLayoutLoadBinding;

public final class PersonActivityCloudStoreBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final WebView webView;

  @NonNull
  public final CommonLayoutLoadBinding loadLayout;

  @NonNull
  public final CommonIncludeNetworkErrorLayoutBinding networkErrorLayout;

  /**
   * Names the cloud store (errorLayout, loadingLayout) and the web page screen (errorPage, header)
   * use for the same included layouts.
   */
  @NonNull
  public final CommonIncludeNetworkErrorLayoutBinding errorLayout;

  @NonNull
  public final CommonLayoutLoadBinding loadingLayout;

  @NonNull
  public final CommonIncludeNetworkErrorLayoutBinding errorPage;

  @NonNull
  public final CommonLayoutLoadBinding header;

  private PersonActivityCloudStoreBinding(@NonNull LinearLayout rootView, @NonNull WebView webView,
      @NonNull CommonLayoutLoadBinding loadLayout,
      @NonNull CommonIncludeNetworkErrorLayoutBinding networkErrorLayout) {
    this.rootView = rootView;
    this.webView = webView;
    this.loadLayout = loadLayout;
    this.networkErrorLayout = networkErrorLayout;
    // These four fields alias the two nested bindings rather than creating new ones: errorLayout
    // and errorPage are the same object as networkErrorLayout, and loadingLayout and header are
    // the same object as loadLayout. Anything done through one name is therefore seen through the
    // others.
    this.errorLayout = networkErrorLayout;
    this.loadingLayout = loadLayout;
    this.errorPage = networkErrorLayout;
    this.header = loadLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PersonActivityCloudStoreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PersonActivityCloudStoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that the inflated layout itself, not the parent, comes back and
    // reaches bind. Attaching is then done separately with addView.
    View root = inflater.inflate(R.layout.r, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PersonActivityCloudStoreBinding bind(@NonNull View rootView) {
    // id holds the last looked-up id, so a missing view can be named in the exception.
    int id;
    // The first null lookup breaks out with id set to the failing id, which the code after the
    // block puts into the exception message.
    missingId: {
      id = R.id.C0;
      WebView webView = rootView.findViewById(id);
      if (webView == null) {
        break missingId;
      }

      id = R.id.H0;
      // Typed as a plain View because it is only the root of an included layout; its children are
      // reached through the nested binding built below.
      View loadLayout = rootView.findViewById(id);
      if (loadLayout == null) {
        break missingId;
      }
      // The null check above runs first, so CommonLayoutLoadBinding.bind is only ever called with
      // a view that exists.
      CommonLayoutLoadBinding binding_loadLayout = CommonLayoutLoadBinding.bind(loadLayout);

      id = R.id.I0;
      View networkErrorLayout = rootView.findViewById(id);
      if (networkErrorLayout == null) {
        break missingId;
      }
      // Built the same way as the load layout: the include root is found by id here and passed to
      // the common error-layout binding.
      CommonIncludeNetworkErrorLayoutBinding binding_networkErrorLayout = CommonIncludeNetworkErrorLayoutBinding.bind(networkErrorLayout);

      // The cast requires the layout root to be a LinearLayout. A different root type fails here
      // with ClassCastException.
      return new PersonActivityCloudStoreBinding((LinearLayout) rootView, webView,
          binding_loadLayout, binding_networkErrorLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
