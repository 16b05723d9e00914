/*
 * Wraps the bottom banner item: a FrameLayout root with an ad image and a close icon. inflate
 * produces the view tree and passes it to bind. bind looks up item_ad_iv and iv_bottom_close once
 * and throws NullPointerException naming the first one that is absent.
 */
package com.bravora.modulemain.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.bravora.modulemain.R;

/**
 * Holds one reference per view with an id in main_item_x35_bottom_banner, looked up once in bind.
 */
@SuppressWarnings("All")
public final class MainItemX35BottomBannerBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView itemAdIv;

  @NonNull
  public final ImageView ivBottomClose;

  private MainItemX35BottomBannerBinding(@NonNull FrameLayout rootView, @NonNull ImageView itemAdIv, @NonNull ImageView ivBottomClose) {
    this.rootView = rootView;
    this.itemAdIv = itemAdIv;
    this.ivBottomClose = ivBottomClose;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MainItemX35BottomBannerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainItemX35BottomBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater itself never attaches. Attachment, if requested, happens through addView, which
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.main_item_x35_bottom_banner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MainItemX35BottomBannerBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order, and each failure breaks out with id still set to the failed id.
    // findChildViewById only searches below rootView, so a root carrying one of these ids would
    // not satisfy the lookup.
    missingId: {
      id = R.id.item_ad_iv;
      ImageView itemAdIv = ViewBindings.findChildViewById(rootView, id);
      if (itemAdIv == null) {
        break missingId;
      }
      id = R.id.iv_bottom_close;
      ImageView ivBottomClose = ViewBindings.findChildViewById(rootView, id);
      if (ivBottomClose == null) {
        break missingId;
      }
      // ClassCastException here if the root is not a FrameLayout.
      return new MainItemX35BottomBannerBinding((FrameLayout) rootView, itemAdIv, ivBottomClose);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
