/*
 * Binds one item of the download queue list: a root LinearLayout with a selection mark, a
 * thumbnail, a motion-detection icon, time and duration texts, a title, a status text and a
 * DownloadProgressBar. bind resolves eight children in a fixed order and reuses the root itself as
 * itemLayout. It breaks out at the first missing child, so the thrown NullPointerException names
 * that id. The result holds final public fields that callers update directly.
 */
package com.bravora.modulemain.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.bravora.modulemain.widget.DownloadProgressBar;

import com.bravora.modulemain.R;

/**
 * Binding for main_activity_video_download_progress_item: a queued download's check mark, thumbnail, kind, time, length, title, state and progress bar.
 */
public final class MainActivityVideoDownloadProgressItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Custom DownloadProgressBar type; the view under horizontal_view must be that class, or the
   * assignment in bind fails with ClassCastException.
   */
  @NonNull
  public final DownloadProgressBar horizontalView;

  /**
   * Same object as the root returned by getRoot; it is not looked up by id.
   */
  @NonNull
  public final LinearLayout itemLayout;

  @NonNull
  public final ImageView itemSelectIv;

  @NonNull
  public final TextView itemVideoDownloadDurationTv;

  @NonNull
  public final ImageView itemVideoDownloadMotionDetection;

  @NonNull
  public final ImageView itemVideoDownloadThumbnailIv;

  @NonNull
  public final TextView itemVideoDownloadTimeTv;

  @NonNull
  public final TextView progressItemStatus;

  @NonNull
  public final TextView progressItemTitle;

  /**
   * Private: instances come only from bind, which passes each view after its null check, in the
   * order the fields are declared.
   */
  private MainActivityVideoDownloadProgressItemBinding(@NonNull LinearLayout rootView,
      @NonNull DownloadProgressBar horizontalView,
      @NonNull LinearLayout itemLayout,
      @NonNull ImageView itemSelectIv,
      @NonNull TextView itemVideoDownloadDurationTv,
      @NonNull ImageView itemVideoDownloadMotionDetection,
      @NonNull ImageView itemVideoDownloadThumbnailIv,
      @NonNull TextView itemVideoDownloadTimeTv,
      @NonNull TextView progressItemStatus,
      @NonNull TextView progressItemTitle) {
    this.rootView = rootView;
    this.horizontalView = horizontalView;
    this.itemLayout = itemLayout;
    this.itemSelectIv = itemSelectIv;
    this.itemVideoDownloadDurationTv = itemVideoDownloadDurationTv;
    this.itemVideoDownloadMotionDetection = itemVideoDownloadMotionDetection;
    this.itemVideoDownloadThumbnailIv = itemVideoDownloadThumbnailIv;
    this.itemVideoDownloadTimeTv = itemVideoDownloadTimeTv;
    this.progressItemStatus = progressItemStatus;
    this.progressItemTitle = progressItemTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MainActivityVideoDownloadProgressItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainActivityVideoDownloadProgressItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.main_activity_video_download_progress_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MainActivityVideoDownloadProgressItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Every break leaves this block with id set to the id just looked up; only a full set of
    // non-null views reaches the return.
    missingId: {
      id = R.id.horizontal_view;
      DownloadProgressBar horizontalView = ViewBindings.findChildViewById(rootView, id);
      if (horizontalView == null) {
        break missingId;
      }

      // The root is the item layout itself, so no lookup, null check or change to id is needed;
      // this cast, like the one at construction, requires a LinearLayout root.
      LinearLayout itemLayout = (LinearLayout) rootView;

      // Example: with horizontal_view present but item_select_iv absent, id equals
      // R.id.item_select_iv at the break and the remaining five ids are never queried.
      id = R.id.item_select_iv;
      ImageView itemSelectIv = ViewBindings.findChildViewById(rootView, id);
      if (itemSelectIv == null) {
        break missingId;
      }

      id = R.id.item_video_download_duration_tv;
      TextView itemVideoDownloadDurationTv = ViewBindings.findChildViewById(rootView, id);
      if (itemVideoDownloadDurationTv == null) {
        break missingId;
      }

      id = R.id.item_video_download_motion_detection;
      ImageView itemVideoDownloadMotionDetection = ViewBindings.findChildViewById(rootView, id);
      if (itemVideoDownloadMotionDetection == null) {
        break missingId;
      }

      id = R.id.item_video_download_thumbnail_iv;
      ImageView itemVideoDownloadThumbnailIv = ViewBindings.findChildViewById(rootView, id);
      if (itemVideoDownloadThumbnailIv == null) {
        break missingId;
      }

      id = R.id.item_video_download_time_tv;
      TextView itemVideoDownloadTimeTv = ViewBindings.findChildViewById(rootView, id);
      if (itemVideoDownloadTimeTv == null) {
        break missingId;
      }

      id = R.id.progress_item_status;
      TextView progressItemStatus = ViewBindings.findChildViewById(rootView, id);
      if (progressItemStatus == null) {
        break missingId;
      }

      id = R.id.progress_item_title;
      TextView progressItemTitle = ViewBindings.findChildViewById(rootView, id);
      if (progressItemTitle == null) {
        break missingId;
      }

      // rootView and itemLayout receive the same LinearLayout, so both fields refer to one view.
      return new MainActivityVideoDownloadProgressItemBinding((LinearLayout) rootView, horizontalView, itemLayout, itemSelectIv, itemVideoDownloadDurationTv, itemVideoDownloadMotionDetection, itemVideoDownloadThumbnailIv, itemVideoDownloadTimeTv, progressItemStatus, progressItemTitle);
    }
    // Reached only through a break; the int id is turned into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
