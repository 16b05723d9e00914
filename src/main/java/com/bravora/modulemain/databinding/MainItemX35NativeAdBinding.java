/*
 * Gives typed access to the seven child views of the main_item_x35_native_ad layout, whose root is
 * a ConstraintLayout. The inflate overloads create the tree and pass its root to bind. bind finds
 * each id in turn and builds the binding only if none is missing; otherwise it throws a
 * NullPointerException naming the first absent id.
 */
package com.bravora.modulemain.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lihang.ShadowLayout;
import com.bravora.modulemain.R;

/**
 * The constructor is private, so bind is the only way to get an instance, and its final fields
 * never change after construction.
 */
@SuppressWarnings("All")
public final class MainItemX35NativeAdBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout deductionBottomEntryCl;

  @NonNull
  public final ShadowLayout deductionCloudSl;

  @NonNull
  public final LinearLayout deductionTopEntryLl;

  @NonNull
  public final ShadowLayout deductionVideoSl;

  @NonNull
  public final TextView deductionVideoTv;

  @NonNull
  public final FrameLayout nativeAdContainer;

  @NonNull
  public final CardView nativeAdCv;

  private MainItemX35NativeAdBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout deductionBottomEntryCl, @NonNull ShadowLayout deductionCloudSl,
      @NonNull LinearLayout deductionTopEntryLl, @NonNull ShadowLayout deductionVideoSl,
      @NonNull TextView deductionVideoTv, @NonNull FrameLayout nativeAdContainer,
      @NonNull CardView nativeAdCv) {
    this.rootView = rootView;
    this.deductionBottomEntryCl = deductionBottomEntryCl;
    this.deductionCloudSl = deductionCloudSl;
    this.deductionTopEntryLl = deductionTopEntryLl;
    this.deductionVideoSl = deductionVideoSl;
    this.deductionVideoTv = deductionVideoTv;
    this.nativeAdContainer = nativeAdContainer;
    this.nativeAdCv = nativeAdCv;
  }

  @NonNull
  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Null parent and false: the root is left detached, and its layout width and height attributes
   * are not resolved against any container.
   */
  @NonNull
  public static MainItemX35NativeAdBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainItemX35NativeAdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, so the returned view is the layout root itself, the view bind
    // expects.
    View root = inflater.inflate(R.layout.main_item_x35_native_ad, parent, false);
    // A true attachToParent requires a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a ConstraintLayout; a view of the wrong class under any listed id throws
   * ClassCastException at its assignment.
   */
  @NonNull
  public static MainItemX35NativeAdBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is set before each lookup, so after a break it names the failing view. Example: if the
    // first six ids are found but native_ad_cv is not, the last check breaks and the message
    // reports native_ad_cv.
    missingId: {
      id = R.id.deduction_bottom_entry_cl;
      ConstraintLayout deductionBottomEntryCl = ViewBindings.findChildViewById(rootView, id);
      if (deductionBottomEntryCl == null) {
        break missingId;
      }

      id = R.id.deduction_cloud_sl;
      ShadowLayout deductionCloudSl = ViewBindings.findChildViewById(rootView, id);
      if (deductionCloudSl == null) {
        break missingId;
      }

      id = R.id.deduction_top_entry_ll;
      LinearLayout deductionTopEntryLl = ViewBindings.findChildViewById(rootView, id);
      if (deductionTopEntryLl == null) {
        break missingId;
      }

      id = R.id.deduction_video_sl;
      ShadowLayout deductionVideoSl = ViewBindings.findChildViewById(rootView, id);
      if (deductionVideoSl == null) {
        break missingId;
      }

      id = R.id.deduction_video_tv;
      TextView deductionVideoTv = ViewBindings.findChildViewById(rootView, id);
      if (deductionVideoTv == null) {
        break missingId;
      }

      id = R.id.native_ad_container;
      FrameLayout nativeAdContainer = ViewBindings.findChildViewById(rootView, id);
      if (nativeAdContainer == null) {
        break missingId;
      }

      id = R.id.native_ad_cv;
      CardView nativeAdCv = ViewBindings.findChildViewById(rootView, id);
      if (nativeAdCv == null) {
        break missingId;
      }

      // Reached only when all seven lookups returned views; the cast throws ClassCastException if
      // the root is not a ConstraintLayout.
      return new MainItemX35NativeAdBinding((ConstraintLayout) rootView, deductionBottomEntryCl,
          deductionCloudSl, deductionTopEntryLl, deductionVideoSl, deductionVideoTv,
          nativeAdContainer, nativeAdCv);
    }
    // Only the first missing id in lookup order is reported, turned into its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
