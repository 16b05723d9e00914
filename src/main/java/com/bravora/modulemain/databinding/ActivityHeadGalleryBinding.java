/*
 * View binding for a FrameLayout layout that holds a GalleryViewPager, a page-indicator TextView
 * and a close ImageView. inflate builds the layout without attaching it, then calls bind. bind
 * looks up each view by id and stops at the first one it can't find, throwing with that view's
 * resource name.
 */
package com.bravora.modulemain.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.bradelor.moduleperson.widget.GalleryViewPager;
import com.bravora.modulemain.R;

public final class ActivityHeadGalleryBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final GalleryViewPager viewPager;

  @NonNull
  public final TextView pageIndicator;

  @NonNull
  public final ImageView closeButton;

  private ActivityHeadGalleryBinding(@NonNull FrameLayout rootView,
      @NonNull GalleryViewPager viewPager, @NonNull TextView pageIndicator,
      @NonNull ImageView closeButton) {
    this.rootView = rootView;
    this.viewPager = viewPager;
    this.pageIndicator = pageIndicator;
    this.closeButton = closeButton;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityHeadGalleryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHeadGalleryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false makes the returned view the layout root itself; it is added to parent
    // afterwards only when attachToParent is set.
    View root = inflater.inflate(R.layout.f, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHeadGalleryBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id before the check, so breaking out of this labelled block leaves id
    // naming the missing view for the exception below.
    missingId: {
      id = R.id.fb;
      GalleryViewPager viewPager = rootView.findViewById(id);
      if (viewPager == null) {
        break missingId;
      }

      id = R.id.sl;
      TextView pageIndicator = rootView.findViewById(id);
      if (pageIndicator == null) {
        break missingId;
      }

      id = R.id.mx;
      ImageView closeButton = rootView.findViewById(id);
      if (closeButton == null) {
        break missingId;
      }

      // The cast assumes the layout root is a FrameLayout.
      return new ActivityHeadGalleryBinding((FrameLayout) rootView, viewPager, pageIndicator,
          closeButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
