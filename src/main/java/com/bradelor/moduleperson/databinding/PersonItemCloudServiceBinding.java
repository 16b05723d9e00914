/*
 * Binds a RelativeLayout-rooted item layout to an image, three text views, a LinearLayout and a
 * FrameLayout. inflate takes a parent and creates the tree, then bind looks up the six children by
 * id in a fixed order and builds the binding only if every lookup succeeds. There is no
 * parent-less inflate overload. A missing view ends in an exception that names its resource id.
 */
package com.bradelor.moduleperson.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.bradelor.moduleperson.R;

public final class PersonItemCloudServiceBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final TextView priceText;

  @NonNull
  public final LinearLayout detailLayout;

  @NonNull
  public final FrameLayout imageContainer;

  private PersonItemCloudServiceBinding(@NonNull RelativeLayout rootView, @NonNull ImageView icon,
      @NonNull TextView titleText, @NonNull TextView subtitleText, @NonNull TextView priceText,
      @NonNull LinearLayout detailLayout, @NonNull FrameLayout imageContainer) {
    this.rootView = rootView;
    this.icon = icon;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.priceText = priceText;
    this.detailLayout = detailLayout;
    this.imageContainer = imageContainer;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PersonItemCloudServiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is still passed even though attachToRoot is false, so the inflater can build
    // layout params for the root that suit that container. Attaching, if requested, happens in the
    // next step.
    View root = inflater.inflate(R.layout.b0, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PersonItemCloudServiceBinding bind(@NonNull View rootView) {
    // id holds the last looked-up id, so a missing view can be named in the exception.
    int id;
    // Lookups stop at the first null. The break leaves id holding that view's id; for example, a
    // missing FrameLayout leaves id at R.id.z4.
    missingId: {
      id = R.id.q2;
      ImageView icon = rootView.findViewById(id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.r2;
      TextView titleText = rootView.findViewById(id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.s2;
      TextView subtitleText = rootView.findViewById(id);
      if (subtitleText == null) {
        break missingId;
      }

      id = R.id.w2;
      TextView priceText = rootView.findViewById(id);
      if (priceText == null) {
        break missingId;
      }

      id = R.id.H3;
      LinearLayout detailLayout = rootView.findViewById(id);
      if (detailLayout == null) {
        break missingId;
      }

      id = R.id.z4;
      FrameLayout imageContainer = rootView.findViewById(id);
      if (imageContainer == null) {
        break missingId;
      }

      // The cast requires the item layout's root to be a RelativeLayout. A different root type
      // throws ClassCastException here, not the missing-view exception.
      return new PersonItemCloudServiceBinding((RelativeLayout) rootView, icon, titleText,
          subtitleText, priceText, detailLayout, imageContainer);
    }
    // getResourceName maps the failed numeric id to its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
