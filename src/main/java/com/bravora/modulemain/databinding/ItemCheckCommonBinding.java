/*
 * Binds a row rooted at a LinearLayout and exposes two text views, a title and a selected value.
 * inflate builds the tree, optionally attaches it, then calls bind. bind resolves both views by id
 * and either returns a binding holding them or throws naming the missing id.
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

import com.bravora.modulemain.R;

/**
 * Binding for item_check_common: a row's title and its value.
 */
public final class ItemCheckCommonBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView itemSelectTextTv;

  @NonNull
  public final TextView itemTitleTv;

  private ItemCheckCommonBinding(@NonNull LinearLayout rootView,
      @NonNull TextView itemSelectTextTv,
      @NonNull TextView itemTitleTv) {
    this.rootView = rootView;
    this.itemSelectTextTv = itemSelectTextTv;
    this.itemTitleTv = itemTitleTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCheckCommonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCheckCommonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent true the parent must be non-null, since addView is called on it
    // directly.
    View root = inflater.inflate(R.layout.item_check_common, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCheckCommonBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // item_select_text_tv is searched first, then item_title_tv. If both are absent only the first
    // is reported, because the break skips the second search.
    missingId: {
      id = R.id.item_select_text_tv;
      TextView itemSelectTextTv = ViewBindings.findChildViewById(rootView, id);
      if (itemSelectTextTv == null) {
        break missingId;
      }

      id = R.id.item_title_tv;
      TextView itemTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (itemTitleTv == null) {
        break missingId;
      }

      // The LinearLayout cast happens last, so a missing view is reported before a wrong root type
      // would be.
      return new ItemCheckCommonBinding((LinearLayout) rootView, itemSelectTextTv, itemTitleTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
