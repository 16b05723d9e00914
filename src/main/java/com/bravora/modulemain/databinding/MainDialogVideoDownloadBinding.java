/*
 * Binds main_dialog_video_download, whose root LinearLayout holds a tip icon, a tip text and a
 * check text, and gives callers typed fields for them. bind resolves the three children in order,
 * reuses the root as downloadTipsLayout, and throws a NullPointerException naming the first
 * missing id.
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
 * Binding for main_dialog_video_download: the result band of a download (icon, text, view button).
 */
public final class MainDialogVideoDownloadBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView checkTv;

  @NonNull
  public final ImageView downloadTipsIv;

  /**
   * The root view itself, the same object getRoot returns.
   */
  @NonNull
  public final LinearLayout downloadTipsLayout;

  @NonNull
  public final TextView downloadTipsTv;

  private MainDialogVideoDownloadBinding(@NonNull LinearLayout rootView, @NonNull TextView checkTv,
      @NonNull ImageView downloadTipsIv, @NonNull LinearLayout downloadTipsLayout,
      @NonNull TextView downloadTipsTv) {
    this.rootView = rootView;
    this.checkTv = checkTv;
    this.downloadTipsIv = downloadTipsIv;
    this.downloadTipsLayout = downloadTipsLayout;
    this.downloadTipsTv = downloadTipsTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MainDialogVideoDownloadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainDialogVideoDownloadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.main_dialog_video_download, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MainDialogVideoDownloadBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.check_tv;
      // findChildViewById searches only below the root, skipping the root view.
      TextView checkTv = ViewBindings.findChildViewById(rootView, id);
      if (checkTv == null) {
        break missingId;
      }

      id = R.id.download_tips_iv;
      ImageView downloadTipsIv = ViewBindings.findChildViewById(rootView, id);
      if (downloadTipsIv == null) {
        break missingId;
      }

      // No lookup here: the root is the tips layout, so this step cannot fail and leaves id
      // unchanged.
      LinearLayout downloadTipsLayout = (LinearLayout) rootView;

      id = R.id.download_tips_tv;
      TextView downloadTipsTv = ViewBindings.findChildViewById(rootView, id);
      if (downloadTipsTv == null) {
        break missingId;
      }

      // The root is passed twice, once as rootView and once as downloadTipsLayout; the cast
      // requires a LinearLayout.
      return new MainDialogVideoDownloadBinding((LinearLayout) rootView, checkTv, downloadTipsIv,
          downloadTipsLayout, downloadTipsTv);
    }
    // The id left over from the last lookup before the break is the one reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
