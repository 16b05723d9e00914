/*
 * Binds main_activity_video_download_progress: a root LinearLayout, a RecyclerView, and an
 * included bottom bar exposed as its own MainIncludeDownloadDeleteBottomBinding. bind finds the
 * include's root by id, wraps it with that class's bind, and then looks up the list. The first id
 * not found is reported in a NullPointerException.
 */
package com.bravora.modulemain.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bravora.modulemain.R;

/**
 * Binding for main_activity_video_download_progress: the queue's rows and the delete bar.
 */
public final class MainActivityVideoDownloadProgressBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Nested binding for the included bar; its child views are reached through this object rather
   * than through fields of this class.
   */
  @NonNull
  public final MainIncludeDownloadDeleteBottomBinding commonDialogBottom;

  @NonNull
  public final RecyclerView recyclerView;

  private MainActivityVideoDownloadProgressBinding(@NonNull LinearLayout rootView,
      @NonNull MainIncludeDownloadDeleteBottomBinding commonDialogBottom,
      @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.commonDialogBottom = commonDialogBottom;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MainActivityVideoDownloadProgressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainActivityVideoDownloadProgressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.main_activity_video_download_progress, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MainActivityVideoDownloadProgressBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.common_dialog_bottom;
      // Only the include's root view is looked up here; its children are resolved by the nested
      // binding.
      View commonDialogBottom = ViewBindings.findChildViewById(rootView, id);
      if (commonDialogBottom == null) {
        break missingId;
      }
      // The nested binding is built as soon as its root is found and before recycler_view is
      // looked up, so a missing list is only detected after this call returns.
      MainIncludeDownloadDeleteBottomBinding binding_commonDialogBottom = MainIncludeDownloadDeleteBottomBinding.bind(commonDialogBottom);

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // Both parts are present here; the cast requires a LinearLayout root.
      return new MainActivityVideoDownloadProgressBinding((LinearLayout) rootView,
          binding_commonDialogBottom, recyclerView);
    }
    // The id left over from the last assignment before the break is the one named in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
