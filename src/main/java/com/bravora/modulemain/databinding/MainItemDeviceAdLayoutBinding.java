/*
 * Binds the device ad item: a FrameLayout root holding a JAViewPager and a LinearLayout for dots.
 * inflate builds the tree, and bind resolves both children by id in the order ll_dots, then
 * view_pager. A binding is returned only when both are found; otherwise NullPointerException names
 * the first missing id.
 */
package com.bravora.modulemain.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.bravora.commonutils.weight.JAViewPager;
import com.bravora.modulemain.R;

/**
 * Holds one reference per view with an id in main_item_device_ad_layout, looked up once in bind.
 */
@SuppressWarnings("All")
public final class MainItemDeviceAdLayoutBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout llDots;

  @NonNull
  public final JAViewPager viewPager;

  private MainItemDeviceAdLayoutBinding(@NonNull FrameLayout rootView, @NonNull LinearLayout llDots, @NonNull JAViewPager viewPager) {
    this.rootView = rootView;
    this.llDots = llDots;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MainItemDeviceAdLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root is returned detached, and its layout_ attributes are not turned into
    // LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainItemDeviceAdLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent set to true requires a non-null parent, since addView is called on it. The
    // view is added before bind runs, so a bind that throws leaves it attached.
    View root = inflater.inflate(R.layout.main_item_device_ad_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MainItemDeviceAdLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.ll_dots;
      LinearLayout llDots = ViewBindings.findChildViewById(rootView, id);
      if (llDots == null) {
        break missingId;
      }
      id = R.id.view_pager;
      // This lookup is only reached when ll_dots was found.
      JAViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }
      // The root cast assumes the layout's top element is a FrameLayout, matching the return type
      // of getRoot.
      return new MainItemDeviceAdLayoutBinding((FrameLayout) rootView, llDots, viewPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
