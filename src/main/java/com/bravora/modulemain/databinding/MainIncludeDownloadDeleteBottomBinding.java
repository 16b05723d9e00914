/*
 * Binds the delete bar layout. inflate creates the view tree and passes its root to bind, which
 * resolves four child views by id in a fixed order and then either returns a binding holding all
 * of them plus the root or throws. The fields are final and assigned once in the private
 * constructor, so callers get a fully populated binding or none.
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

import com.bravora.modulemain.R;

/**
 * Binding for main_include_download_delete_bottom: the delete bar of a list in select mode.
 */
public final class MainIncludeDownloadDeleteBottomBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView deleteIv;

  @NonNull
  public final LinearLayout deleteLl;

  @NonNull
  public final TextView deleteTv;

  @NonNull
  public final View titleLineV;

  private MainIncludeDownloadDeleteBottomBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView deleteIv, @NonNull LinearLayout deleteLl, @NonNull TextView deleteTv,
      @NonNull View titleLineV) {
    this.rootView = rootView;
    this.deleteIv = deleteIv;
    this.deleteLl = deleteLl;
    this.deleteTv = deleteTv;
    this.titleLineV = titleLineV;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MainIncludeDownloadDeleteBottomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.main_include_download_delete_bottom, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MainIncludeDownloadDeleteBottomBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup stores its id in id before the check, and break missingId jumps past the return
    // to the throw below. When all four are found, the return leaves the block, so the throw is
    // reached only on a miss. For example, if delete_iv is found but delete_ll is missing, id is
    // delete_ll and the message names that id in the form package:id/delete_ll.
    missingId: {
      id = R.id.delete_iv;
      // findChildViewById searches the root's children and their descendants, but never matches
      // the root itself.
      ImageView deleteIv = ViewBindings.findChildViewById(rootView, id);
      if (deleteIv == null) {
        break missingId;
      }

      id = R.id.delete_ll;
      LinearLayout deleteLl = ViewBindings.findChildViewById(rootView, id);
      if (deleteLl == null) {
        break missingId;
      }

      id = R.id.delete_tv;
      TextView deleteTv = ViewBindings.findChildViewById(rootView, id);
      if (deleteTv == null) {
        break missingId;
      }

      id = R.id.title_line_v;
      View titleLineV = ViewBindings.findChildViewById(rootView, id);
      if (titleLineV == null) {
        break missingId;
      }

      return new MainIncludeDownloadDeleteBottomBinding((LinearLayout) rootView, deleteIv, deleteLl,
          deleteTv, titleLineV);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
