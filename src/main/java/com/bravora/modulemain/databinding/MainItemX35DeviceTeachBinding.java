/*
 * Binds the device teaching card: a FrameLayout root, reused as contentFl, holding a title, a
 * start-setup text and an AppCompatImageView. bind casts the root first, then looks up
 * start_setup_tv, title_tv and video_iv in that order. It returns only when all three exist;
 * otherwise it throws NullPointerException carrying the first missing id's resource name.
 */
package com.bravora.modulemain.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.bravora.modulemain.R;

/**
 * Holds one reference per view with an id in main_item_x35_device_teach, looked up once in bind.
 */
@SuppressWarnings("All")
public final class MainItemX35DeviceTeachBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout contentFl;

  @NonNull
  public final TextView startSetupTv;

  @NonNull
  public final TextView titleTv;

  /**
   * Declared as AppCompatImageView, so the view under video_iv must be one at runtime, or the
   * assignment in bind throws ClassCastException.
   */
  @NonNull
  public final AppCompatImageView videoIv;

  private MainItemX35DeviceTeachBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout contentFl, @NonNull TextView startSetupTv, @NonNull TextView titleTv, @NonNull AppCompatImageView videoIv) {
    this.rootView = rootView;
    this.contentFl = contentFl;
    this.startSetupTv = startSetupTv;
    this.titleTv = titleTv;
    this.videoIv = videoIv;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MainItemX35DeviceTeachBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainItemX35DeviceTeachBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached. The addView below attaches only when requested, which needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.main_item_x35_device_teach, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MainItemX35DeviceTeachBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The root is reused as contentFl and cast before any lookup, so a non-FrameLayout root
      // throws ClassCastException before any id is checked.
      FrameLayout contentFl = (FrameLayout) rootView;
      id = R.id.start_setup_tv;
      TextView startSetupTv = ViewBindings.findChildViewById(rootView, id);
      if (startSetupTv == null) {
        break missingId;
      }
      id = R.id.title_tv;
      TextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }
      id = R.id.video_iv;
      AppCompatImageView videoIv = ViewBindings.findChildViewById(rootView, id);
      if (videoIv == null) {
        break missingId;
      }
      return new MainItemX35DeviceTeachBinding((FrameLayout) rootView, contentFl, startSetupTv, titleTv, videoIv);
    }
    // id still holds the failed lookup's id, for example video_iv when only the image is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
