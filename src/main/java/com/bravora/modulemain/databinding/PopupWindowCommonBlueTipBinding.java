/*
 * Gives typed access to the blue tip popup layout: an ImageView and a TextView found under the
 * root, plus the root LinearLayout exposed a second time as tipsLayout. inflate loads
 * R.layout.popup_window_common_blue_tip detached, adds it to the parent on request, and calls
 * bind. bind throws a NullPointerException naming the first id it cannot find.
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
 * Binding for popup_window_common_blue_tip: the tip's text and its close icon.
 */
public final class PopupWindowCommonBlueTipBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView tipsIv;

  /**
   * This is the same object as the root returned by getRoot, since bind assigns the root to it.
   */
  @NonNull
  public final LinearLayout tipsLayout;

  @NonNull
  public final TextView tipsTv;

  private PopupWindowCommonBlueTipBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView tipsIv,
      @NonNull LinearLayout tipsLayout,
      @NonNull TextView tipsTv) {
    this.rootView = rootView;
    this.tipsIv = tipsIv;
    this.tipsLayout = tipsLayout;
    this.tipsTv = tipsTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupWindowCommonBlueTipBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupWindowCommonBlueTipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.popup_window_common_blue_tip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupWindowCommonBlueTipBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.tips_iv;
      // findChildViewById returns null rather than throwing when the id is absent, and that null
      // sends control to the error path below.
      ImageView tipsIv = ViewBindings.findChildViewById(rootView, id);
      if (tipsIv == null) {
        break missingId;
      }

      // tipsLayout is the root itself, cast directly rather than searched for, so it can never
      // trigger the missing-id path.
      LinearLayout tipsLayout = (LinearLayout) rootView;

      id = R.id.tips_tv;
      TextView tipsTv = ViewBindings.findChildViewById(rootView, id);
      if (tipsTv == null) {
        break missingId;
      }

      return new PopupWindowCommonBlueTipBinding((LinearLayout) rootView, tipsIv, tipsLayout, tipsTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
