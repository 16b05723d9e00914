/*
 * Wraps a layout whose root is a single ImageView, so bind does no id lookups and cannot fail for
 * a missing view; it only casts the root. Both inflate overloads build the view and pass it to
 * bind, and getRoot returns that ImageView.
 */
package com.bravora.modulemain.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.bravora.modulemain.R;

/**
 * Holds one reference per view with an id in main_item_x35_header, looked up once in bind.
 */
@SuppressWarnings("All")
public final class MainItemX35HeaderBinding implements ViewBinding {
  @NonNull
  private final ImageView rootView;

  private MainItemX35HeaderBinding(@NonNull ImageView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ImageView getRoot() {
    return rootView;
  }

  @NonNull
  public static MainItemX35HeaderBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflation: with no parent nothing is attached, and the caller adds the view later.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainItemX35HeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.main_item_x35_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MainItemX35HeaderBinding bind(@NonNull View rootView) {
    // The cast is the only check, so a root of another type throws ClassCastException.
    return new MainItemX35HeaderBinding((ImageView) rootView);
  }
}
