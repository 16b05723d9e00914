/*
 * Wraps a LinearLayout item from layout w0 with a TextView and an ImageView under the same IDs A4
 * and g5, plus the root again as container. inflate builds the tree and bind checks both children,
 * throwing a NullPointerException with the absent ID's name.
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

public final class PersonItemRecordLinearBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  /**
   * Holds the root view itself, since bind casts rootView into this field.
   */
  @NonNull
  public final LinearLayout container;

  @NonNull
  public final TextView textView;

  @NonNull
  public final ImageView imageView;

  private PersonItemRecordLinearBinding(@NonNull LinearLayout root,
      @NonNull LinearLayout container, @NonNull TextView textView, @NonNull ImageView imageView) {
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
  public static PersonItemRecordLinearBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies LayoutParams during inflation; attachment happens through addView,
    // which needs a non-null parent.
    View root = inflater.inflate(R.layout.w0, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PersonItemRecordLinearBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      LinearLayout container = (LinearLayout) rootView;

      // Each lookup sets id first, so if A4 is missing the message reads Missing required view
      // with ID: followed by the package:id/A4 resource name.
      id = R.id.A4;
      TextView textView = rootView.findViewById(id);
      if (textView == null) {
        break missingId;
      }

      id = R.id.g5;
      ImageView imageView = rootView.findViewById(id);
      if (imageView == null) {
        break missingId;
      }

      return new PersonItemRecordLinearBinding((LinearLayout) rootView, container, textView,
          imageView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
