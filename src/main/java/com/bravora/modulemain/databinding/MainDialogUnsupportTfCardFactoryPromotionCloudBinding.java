/*
 * Inflates or wraps the layout of a dialog whose only required child is a WebView under a
 * ConstraintLayout root. Both inflate overloads end in bind, which either returns a binding with
 * the WebView set or throws, naming the missing id.
 */
package com.bravora.modulemain.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bravora.modulemain.R;

public final class MainDialogUnsupportTfCardFactoryPromotionCloudBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final WebView webview;

  private MainDialogUnsupportTfCardFactoryPromotionCloudBinding(
      @NonNull ConstraintLayout rootView, @NonNull WebView webview) {
    this.rootView = rootView;
    this.webview = webview;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MainDialogUnsupportTfCardFactoryPromotionCloudBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainDialogUnsupportTfCardFactoryPromotionCloudBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build matching layout params, while attach stays false so
    // the root is added by hand below. A non-null parent is required when attachToParent is true.
    View root = inflater.inflate(R.layout.main_dialog_unsupport_tf_card_factory_promotion_cloud, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MainDialogUnsupportTfCardFactoryPromotionCloudBinding bind(@NonNull View rootView) {
    // The lookup breaks out with the id of the missing view.
    int id;
    // The single lookup uses the same labelled-break exit as larger bindings, so a missing webview
    // skips the constructor with id still set.
    missingId: {
      id = R.id.webview;
      WebView webview = ViewBindings.findChildViewById(rootView, id);
      if (webview == null) {
        break missingId;
      }

      // The cast requires rootView to be a ConstraintLayout, or it throws ClassCastException.
      return new MainDialogUnsupportTfCardFactoryPromotionCloudBinding((ConstraintLayout) rootView,
          webview);
    }
    // Turns the missing id into its full resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
