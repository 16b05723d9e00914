/*
 * Binds one firmware update row. inflate builds the FrameLayout tree, and bind looks up the title,
 * description, content text, choose icon and loading icon by id before handing them to the private
 * constructor. The root is kept both as rootView and as rootFl. Lookups run in a fixed order and
 * the first missing one aborts the bind with NullPointerException naming its id, so no partly
 * filled binding is ever returned.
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

import com.bravora.modulemain.R;

/**
 * Binding for main_item_firmware_update_layout: a channel's title, description, state text, choose and loading icons.
 */
public final class MainItemFirmwareUpdateLayoutBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView itemChooseIv;

  @NonNull
  public final TextView itemContentTv;

  @NonNull
  public final TextView itemDescriptionTv;

  @NonNull
  public final ImageView itemLoadingIv;

  @NonNull
  public final TextView itemTitleTv;

  /**
   * This is the same FrameLayout as rootView, exposed under its own field.
   */
  @NonNull
  public final FrameLayout rootFl;

  private MainItemFirmwareUpdateLayoutBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView itemChooseIv,
      @NonNull TextView itemContentTv,
      @NonNull TextView itemDescriptionTv,
      @NonNull ImageView itemLoadingIv,
      @NonNull TextView itemTitleTv,
      @NonNull FrameLayout rootFl) {
    this.rootView = rootView;
    this.itemChooseIv = itemChooseIv;
    this.itemContentTv = itemContentTv;
    this.itemDescriptionTv = itemDescriptionTv;
    this.itemLoadingIv = itemLoadingIv;
    this.itemTitleTv = itemTitleTv;
    this.rootFl = rootFl;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MainItemFirmwareUpdateLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainItemFirmwareUpdateLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.main_item_firmware_update_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MainItemFirmwareUpdateLayoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The labelled block lets each failed check jump straight to the shared throw, and id carries
    // the id of the check that failed. For example, id is item_content_tv when the choose icon
    // exists but the content text does not.
    missingId: {
      id = R.id.item_choose_iv;
      // findChildViewById looks through the root's descendants and never returns the root.
      ImageView itemChooseIv = ViewBindings.findChildViewById(rootView, id);
      if (itemChooseIv == null) {
        break missingId;
      }

      id = R.id.item_content_tv;
      TextView itemContentTv = ViewBindings.findChildViewById(rootView, id);
      if (itemContentTv == null) {
        break missingId;
      }

      id = R.id.item_description_tv;
      TextView itemDescriptionTv = ViewBindings.findChildViewById(rootView, id);
      if (itemDescriptionTv == null) {
        break missingId;
      }

      id = R.id.item_loading_iv;
      ImageView itemLoadingIv = ViewBindings.findChildViewById(rootView, id);
      if (itemLoadingIv == null) {
        break missingId;
      }

      id = R.id.item_title_tv;
      TextView itemTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (itemTitleTv == null) {
        break missingId;
      }

      // This is assigned only after all five lookups succeed. No lookup is made for it because it
      // is the root view itself.
      FrameLayout rootFl = (FrameLayout) rootView;

      return new MainItemFirmwareUpdateLayoutBinding((FrameLayout) rootView, itemChooseIv, itemContentTv, itemDescriptionTv, itemLoadingIv, itemTitleTv, rootFl);
    }
    // getResourceName resolves the int id to its name, so the message reads like Missing required
    // view with ID: package:id/item_title_tv.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
