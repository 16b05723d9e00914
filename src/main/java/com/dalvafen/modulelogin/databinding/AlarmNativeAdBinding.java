/*
 * Wraps the alarm_native_ad layout so callers reach its nine child views through typed final
 * fields instead of repeated lookups. Both inflate overloads end in bind, which looks up each
 * required child and throws, naming the first one absent. The instance holds references into the
 * live view tree, so edits made through a field show on screen.
 */
package com.dalvafen.modulelogin.databinding;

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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalvafen.modulelogin.R;
import com.lihang.ShadowLayout;

public final class AlarmNativeAdBinding implements ViewBinding {
  /**
   * Exposed through getRoot, whose return type is narrowed to RelativeLayout so callers need no
   * cast.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ConstraintLayout adImage;

  @NonNull
  public final ShadowLayout adImageLayout;

  @NonNull
  public final TextView nativeAdBusinessTv;

  @NonNull
  public final ImageView nativeAdCloseIv;

  @NonNull
  public final FrameLayout nativeAdImageAreaFl;

  @NonNull
  public final LinearLayout nativeAdLl;

  @NonNull
  public final ImageView nativeAdLogoIv;

  @NonNull
  public final TextView nativeAdLogoTv;

  @NonNull
  public final TextView nativeAdTitleTv;

  /**
   * Private so each instance comes from bind after every child was found, which is why the fields
   * can be marked non-null.
   */
  private AlarmNativeAdBinding(@NonNull RelativeLayout rootView,
      @NonNull ConstraintLayout adImage, @NonNull ShadowLayout adImageLayout,
      @NonNull TextView nativeAdBusinessTv, @NonNull ImageView nativeAdCloseIv,
      @NonNull FrameLayout nativeAdImageAreaFl, @NonNull LinearLayout nativeAdLl,
      @NonNull ImageView nativeAdLogoIv, @NonNull TextView nativeAdLogoTv,
      @NonNull TextView nativeAdTitleTv) {
    this.rootView = rootView;
    this.adImage = adImage;
    this.adImageLayout = adImageLayout;
    this.nativeAdBusinessTv = nativeAdBusinessTv;
    this.nativeAdCloseIv = nativeAdCloseIv;
    this.nativeAdImageAreaFl = nativeAdImageAreaFl;
    this.nativeAdLl = nativeAdLl;
    this.nativeAdLogoIv = nativeAdLogoIv;
    this.nativeAdLogoTv = nativeAdLogoTv;
    this.nativeAdTitleTv = nativeAdTitleTv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AlarmNativeAdBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflation with no parent, so the root gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AlarmNativeAdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attachToRoot false lets the inflater build layout params for the
    // root from that parent without adding it; the add happens below only on request.
    View root = inflater.inflate(R.layout.alarm_native_ad, parent, false);
    // When attachToParent is true, parent must be non-null or addView is called on null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AlarmNativeAdBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step stores its id before searching, so when a break leaves the block, id still holds
    // the one that failed; lookups stop at the first missing view.
    missingId: {
      id = R.id.ad_image;
      ConstraintLayout adImage = ViewBindings.findChildViewById(rootView, id);
      if (adImage == null) {
        break missingId;
      }

      id = R.id.ad_image_layout;
      ShadowLayout adImageLayout = ViewBindings.findChildViewById(rootView, id);
      if (adImageLayout == null) {
        break missingId;
      }

      id = R.id.native_ad_business_tv;
      TextView nativeAdBusinessTv = ViewBindings.findChildViewById(rootView, id);
      if (nativeAdBusinessTv == null) {
        break missingId;
      }

      id = R.id.native_ad_close_iv;
      ImageView nativeAdCloseIv = ViewBindings.findChildViewById(rootView, id);
      if (nativeAdCloseIv == null) {
        break missingId;
      }

      id = R.id.native_ad_image_area_fl;
      FrameLayout nativeAdImageAreaFl = ViewBindings.findChildViewById(rootView, id);
      if (nativeAdImageAreaFl == null) {
        break missingId;
      }

      id = R.id.native_ad_ll;
      LinearLayout nativeAdLl = ViewBindings.findChildViewById(rootView, id);
      if (nativeAdLl == null) {
        break missingId;
      }

      id = R.id.native_ad_logo_iv;
      ImageView nativeAdLogoIv = ViewBindings.findChildViewById(rootView, id);
      if (nativeAdLogoIv == null) {
        break missingId;
      }

      id = R.id.native_ad_logo_tv;
      TextView nativeAdLogoTv = ViewBindings.findChildViewById(rootView, id);
      if (nativeAdLogoTv == null) {
        break missingId;
      }

      id = R.id.native_ad_title_tv;
      TextView nativeAdTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (nativeAdTitleTv == null) {
        break missingId;
      }

      // The cast expects a RelativeLayout root; any other root type throws ClassCastException
      // here, even though all children were found.
      return new AlarmNativeAdBinding((RelativeLayout) rootView, adImage, adImageLayout,
          nativeAdBusinessTv, nativeAdCloseIv, nativeAdImageAreaFl, nativeAdLl, nativeAdLogoIv,
          nativeAdLogoTv, nativeAdTitleTv);
    }
    // getResourceName turns the numeric id into a readable name, for example one ending in
    // id/native_ad_title_tv when the last lookup failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
