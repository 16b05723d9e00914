/*
 * Binds a selectable row rooted at a LinearLayout, exposing its check-mark image and its text.
 * inflate builds the tree, attaches it only when asked, and passes it to bind. bind resolves both
 * children by id and returns a binding only when both exist; otherwise it throws
 * NullPointerException naming the first absent id.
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
 * Binding for item_select_common: a row's text and its check mark.
 */
public final class ItemSelectCommonBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView itemSelectIv;

  @NonNull
  public final TextView itemSelectTv1;

  private ItemSelectCommonBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView itemSelectIv,
      @NonNull TextView itemSelectTv1) {
    this.rootView = rootView;
    this.itemSelectIv = itemSelectIv;
    this.itemSelectTv1 = itemSelectTv1;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSelectCommonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSelectCommonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The explicit addView replaces the inflater's own attaching; parent must be non-null whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.item_select_common, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSelectCommonBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // If item_select_iv is missing, the block exits before item_select_tv1 is searched, and id,
    // still set to item_select_iv, names it in the message.
    missingId: {
      id = R.id.item_select_iv;
      ImageView itemSelectIv = ViewBindings.findChildViewById(rootView, id);
      if (itemSelectIv == null) {
        break missingId;
      }

      id = R.id.item_select_tv1;
      TextView itemSelectTv1 = ViewBindings.findChildViewById(rootView, id);
      if (itemSelectTv1 == null) {
        break missingId;
      }

      // The cast to LinearLayout runs only after both children are found; any other root type
      // throws ClassCastException.
      return new ItemSelectCommonBinding((LinearLayout) rootView, itemSelectIv, itemSelectTv1);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
