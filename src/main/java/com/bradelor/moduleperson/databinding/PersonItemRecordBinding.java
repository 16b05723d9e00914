/*
 * Wraps a LinearLayout item from layout v0 with a TextView and an ImageView, and also exposes the
 * root as container. Both inflate overloads end in bind, which requires A4 and g5 and throws a
 * NullPointerException naming the first one absent.
 */
package com.bradelor.moduleperson.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.bradelor.moduleperson.R;

public final class PersonItemRecordBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  /**
   * Same instance as root; bind casts the root view into both.
   */
  @NonNull
  public final LinearLayout container;

  @NonNull
  public final TextView textView;

  @NonNull
  public final ImageView imageView;

  private PersonItemRecordBinding(@NonNull LinearLayout root, @NonNull LinearLayout container,
      @NonNull TextView textView, @NonNull ImageView imageView) {
    this.root = root;
    this.container = container;
    this.textView = textView;
    this.imageView = imageView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static PersonItemRecordBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater cannot build LayoutParams for the root from a parent, and
    // nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PersonItemRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.v0, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PersonItemRecordBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Casting first means a non-LinearLayout root throws ClassCastException before any child is
      // checked.
      LinearLayout container = (LinearLayout) rootView;

      id = R.id.A4;
      TextView textView = rootView.findViewById(id);
      if (textView == null) {
        break missingId;
      }

      // Reached only if A4 was found; if g5 alone is missing, id holds g5 when the block is left.
      id = R.id.g5;
      ImageView imageView = rootView.findViewById(id);
      if (imageView == null) {
        break missingId;
      }

      return new PersonItemRecordBinding((LinearLayout) rootView, container, textView, imageView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
