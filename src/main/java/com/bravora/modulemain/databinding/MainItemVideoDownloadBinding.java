/*
 * Gives typed access to a video download list item: its root FrameLayout, the thumbnail, progress
 * image, select icon and text, tag and motion-detection icons, and the time and duration texts.
 * inflate builds the view tree from main_item_video_download and hands it to bind. bind resolves
 * each id once, in a fixed order, and either returns a fully populated binding or throws
 * NullPointerException naming the first id that was absent.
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
import androidx.viewbinding.ViewBindings;
import com.bravora.modulemain.widget.DownloadProgressImageView;

import com.bravora.modulemain.R;

/**
 * Binding for main_item_video_download: a recording's thumbnail with its progress, select mark or order number, downloaded tag, kind, time and length.
 */
public final class MainItemVideoDownloadBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * The same object as rootView: bind assigns the root to both, so this is not a separate child.
   */
  @NonNull
  public final FrameLayout itemLayout;

  @NonNull
  public final TextView itemVideoDownloadDurationTv;

  @NonNull
  public final ImageView itemVideoDownloadMotionDetection;

  /**
   * Typed as the module's DownloadProgressImageView, so the view under this id must be that class;
   * any other class fails with ClassCastException when bind assigns the lookup result.
   */
  @NonNull
  public final DownloadProgressImageView itemVideoDownloadProgressIv;

  @NonNull
  public final ImageView itemVideoDownloadSelectIv;

  @NonNull
  public final TextView itemVideoDownloadSelectTv;

  @NonNull
  public final ImageView itemVideoDownloadTagIv;

  @NonNull
  public final ImageView itemVideoDownloadThumbnailIv;

  @NonNull
  public final TextView itemVideoDownloadTimeTv;

  /**
   * Private: instances come only from bind, after every lookup has succeeded.
   */
  private MainItemVideoDownloadBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout itemLayout,
      @NonNull TextView itemVideoDownloadDurationTv,
      @NonNull ImageView itemVideoDownloadMotionDetection,
      @NonNull DownloadProgressImageView itemVideoDownloadProgressIv,
      @NonNull ImageView itemVideoDownloadSelectIv,
      @NonNull TextView itemVideoDownloadSelectTv,
      @NonNull ImageView itemVideoDownloadTagIv,
      @NonNull ImageView itemVideoDownloadThumbnailIv,
      @NonNull TextView itemVideoDownloadTimeTv) {
    this.rootView = rootView;
    this.itemLayout = itemLayout;
    this.itemVideoDownloadDurationTv = itemVideoDownloadDurationTv;
    this.itemVideoDownloadMotionDetection = itemVideoDownloadMotionDetection;
    this.itemVideoDownloadProgressIv = itemVideoDownloadProgressIv;
    this.itemVideoDownloadSelectIv = itemVideoDownloadSelectIv;
    this.itemVideoDownloadSelectTv = itemVideoDownloadSelectTv;
    this.itemVideoDownloadTagIv = itemVideoDownloadTagIv;
    this.itemVideoDownloadThumbnailIv = itemVideoDownloadThumbnailIv;
    this.itemVideoDownloadTimeTv = itemVideoDownloadTimeTv;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MainItemVideoDownloadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainItemVideoDownloadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is passed to the inflater as false and applied by the addView below. Passing
    // parent still lets the inflater create layout params from it. When attachToParent is true,
    // parent must be non-null.
    View root = inflater.inflate(R.layout.main_item_video_download, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MainItemVideoDownloadBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is set before each lookup, so when a lookup returns null the break leaves id holding
    // exactly the missing view's id, which the code after the block turns into a readable name.
    missingId: {
      // The cast runs before any lookup, so a root that is not a FrameLayout fails with
      // ClassCastException rather than the missing-id error.
      FrameLayout itemLayout = (FrameLayout) rootView;

      id = R.id.item_video_download_duration_tv;
      // findChildViewById searches the descendants of rootView, not rootView itself.
      TextView itemVideoDownloadDurationTv = ViewBindings.findChildViewById(rootView, id);
      if (itemVideoDownloadDurationTv == null) {
        break missingId;
      }

      id = R.id.item_video_download_motion_detection;
      ImageView itemVideoDownloadMotionDetection = ViewBindings.findChildViewById(rootView, id);
      if (itemVideoDownloadMotionDetection == null) {
        break missingId;
      }

      id = R.id.item_video_download_progress_iv;
      DownloadProgressImageView itemVideoDownloadProgressIv = ViewBindings.findChildViewById(rootView, id);
      if (itemVideoDownloadProgressIv == null) {
        break missingId;
      }

      id = R.id.item_video_download_select_iv;
      ImageView itemVideoDownloadSelectIv = ViewBindings.findChildViewById(rootView, id);
      if (itemVideoDownloadSelectIv == null) {
        break missingId;
      }

      id = R.id.item_video_download_select_tv;
      TextView itemVideoDownloadSelectTv = ViewBindings.findChildViewById(rootView, id);
      if (itemVideoDownloadSelectTv == null) {
        break missingId;
      }

      id = R.id.item_video_download_tag_iv;
      ImageView itemVideoDownloadTagIv = ViewBindings.findChildViewById(rootView, id);
      if (itemVideoDownloadTagIv == null) {
        break missingId;
      }

      id = R.id.item_video_download_thumbnail_iv;
      ImageView itemVideoDownloadThumbnailIv = ViewBindings.findChildViewById(rootView, id);
      if (itemVideoDownloadThumbnailIv == null) {
        break missingId;
      }

      // Example: if only item_video_download_time_tv is absent, all seven earlier lookups succeed,
      // id is set to this one, the null check breaks, and the exception message ends with the
      // resource name of item_video_download_time_tv.
      id = R.id.item_video_download_time_tv;
      TextView itemVideoDownloadTimeTv = ViewBindings.findChildViewById(rootView, id);
      if (itemVideoDownloadTimeTv == null) {
        break missingId;
      }

      return new MainItemVideoDownloadBinding((FrameLayout) rootView, itemLayout, itemVideoDownloadDurationTv, itemVideoDownloadMotionDetection, itemVideoDownloadProgressIv, itemVideoDownloadSelectIv, itemVideoDownloadSelectTv, itemVideoDownloadTagIv, itemVideoDownloadThumbnailIv, itemVideoDownloadTimeTv);
    }
    // getResourceName gives the id in package:type/entry form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
