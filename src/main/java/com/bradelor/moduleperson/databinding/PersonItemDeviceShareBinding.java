/*
 * Wraps a LinearLayout item from layout f0 with two TextViews and two ImageViews, each looked up
 * by ID. inflate creates the tree and delegates to bind, which checks each required child in turn
 * and builds the holder only when all four exist; otherwise it throws a NullPointerException
 * naming the first absent ID.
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

public final class PersonItemDeviceShareBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final TextView firstTextView;

  @NonNull
  public final TextView secondTextView;

  /**
   * Same object as root, because bind casts the root view itself into this field.
   */
  @NonNull
  public final LinearLayout container;

  @NonNull
  public final ImageView firstImageView;

  @NonNull
  public final ImageView secondImageView;

  private PersonItemDeviceShareBinding(@NonNull LinearLayout root, @NonNull TextView firstTextView,
      @NonNull TextView secondTextView, @NonNull LinearLayout container,
      @NonNull ImageView firstImageView, @NonNull ImageView secondImageView) {
    this.root = root;
    this.firstTextView = firstTextView;
    this.secondTextView = secondTextView;
    this.container = container;
    this.firstImageView = firstImageView;
    this.secondImageView = secondImageView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static PersonItemDeviceShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent without attaching yields parent-derived LayoutParams; addView
    // then attaches the root, and it needs a non-null parent.
    View root = inflater.inflate(R.layout.f0, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PersonItemDeviceShareBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups run in the order v2, x2, I2, d5; if both x2 and d5 are absent, only x2 is
      // reported, since the first null breaks out.
      id = R.id.v2;
      TextView firstTextView = rootView.findViewById(id);
      if (firstTextView == null) {
        break missingId;
      }

      id = R.id.x2;
      TextView secondTextView = rootView.findViewById(id);
      if (secondTextView == null) {
        break missingId;
      }

      // The cast assumes the inflated root is a LinearLayout; any other root type throws
      // ClassCastException here, before I2 and d5 are checked.
      LinearLayout container = (LinearLayout) rootView;

      id = R.id.I2;
      ImageView firstImageView = rootView.findViewById(id);
      if (firstImageView == null) {
        break missingId;
      }

      id = R.id.d5;
      ImageView secondImageView = rootView.findViewById(id);
      if (secondImageView == null) {
        break missingId;
      }

      return new PersonItemDeviceShareBinding((LinearLayout) rootView, firstTextView,
          secondTextView, container, firstImageView, secondImageView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
