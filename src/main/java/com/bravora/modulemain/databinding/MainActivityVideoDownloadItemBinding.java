/*
 * Binds one item of main_activity_video_download_item, whose root LinearLayout holds a date
 * TextView and a JARecyclerView, so callers set the heading and fill the nested list through
 * fields. inflate creates the view against the parent and passes it to bind. bind resolves both
 * children in order and throws a NullPointerException naming the first one absent.
 */
package com.bravora.modulemain.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.bravora.commonutils.weight.JARecyclerView;

import com.bravora.modulemain.R;

/**
 * Binding for main_activity_video_download_item: a time heading and the grid of its recordings.
 */
public final class MainActivityVideoDownloadItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView itemResourceDateTv;

  @NonNull
  public final JARecyclerView itemResourceRecyclerview;

  private MainActivityVideoDownloadItemBinding(@NonNull LinearLayout rootView,
      @NonNull TextView itemResourceDateTv,
      @NonNull JARecyclerView itemResourceRecyclerview) {
    this.rootView = rootView;
    this.itemResourceDateTv = itemResourceDateTv;
    this.itemResourceRecyclerview = itemResourceRecyclerview;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MainActivityVideoDownloadItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainActivityVideoDownloadItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so the optional addView below is the only place
    // the root joins parent and it is added at most once.
    View root = inflater.inflate(R.layout.main_activity_video_download_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MainActivityVideoDownloadItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.item_resource_date_tv;
      // findChildViewById searches the root's descendants but skips the root itself, so a root
      // carrying this id would not match.
      TextView itemResourceDateTv = ViewBindings.findChildViewById(rootView, id);
      if (itemResourceDateTv == null) {
        break missingId;
      }

      // Reached only if the date text was found; if it was missing, the message names
      // item_resource_date_tv and this lookup never runs.
      id = R.id.item_resource_recyclerview;
      // The found view is assigned to a JARecyclerView local, so a view of another type under this
      // id fails with ClassCastException rather than returning null.
      JARecyclerView itemResourceRecyclerview = ViewBindings.findChildViewById(rootView, id);
      if (itemResourceRecyclerview == null) {
        break missingId;
      }

      // Both children have passed their null checks here; the cast requires the view handed to
      // bind to be a LinearLayout.
      return new MainActivityVideoDownloadItemBinding((LinearLayout) rootView, itemResourceDateTv, itemResourceRecyclerview);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
