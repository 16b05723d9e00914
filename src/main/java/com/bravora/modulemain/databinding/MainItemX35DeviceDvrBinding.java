/*
 * Binds the DVR device card: a LinearLayout root holding a content frame, name, state and share
 * texts, and four ImageViews (cardDelete, cardManagerIv, cardShareIv, settingIv). Both inflate
 * overloads end in bind. bind resolves eight child ids in a fixed order and returns only when all
 * are present; otherwise it throws NullPointerException with the resource name of the first absent
 * id.
 */
package com.bravora.modulemain.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.bravora.modulemain.R;

/**
 * Holds one reference per view with an id in main_item_x35_device_dvr, looked up once in bind.
 */
@SuppressWarnings("All")
public final class MainItemX35DeviceDvrBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView cardDelete;

  @NonNull
  public final ImageView cardManagerIv;

  @NonNull
  public final ImageView cardShareIv;

  @NonNull
  public final FrameLayout contentFl;

  @NonNull
  public final TextView nameTv;

  @NonNull
  public final ImageView settingIv;

  @NonNull
  public final TextView shareTv;

  @NonNull
  public final TextView stateTv;

  /**
   * Private: bind is the only caller, and it passes views already checked to be non-null.
   */
  private MainItemX35DeviceDvrBinding(@NonNull LinearLayout rootView, @NonNull ImageView cardDelete, @NonNull ImageView cardManagerIv, @NonNull ImageView cardShareIv, @NonNull FrameLayout contentFl, @NonNull TextView nameTv, @NonNull ImageView settingIv, @NonNull TextView shareTv, @NonNull TextView stateTv) {
    this.rootView = rootView;
    this.cardDelete = cardDelete;
    this.cardManagerIv = cardManagerIv;
    this.cardShareIv = cardShareIv;
    this.contentFl = contentFl;
    this.nameTv = nameTv;
    this.settingIv = settingIv;
    this.shareTv = shareTv;
    this.stateTv = stateTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MainItemX35DeviceDvrBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container, and does not
    // attach.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainItemX35DeviceDvrBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches. Passing parent only lets it build layout params, and addView
    // below handles attachment, which requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.main_item_x35_device_dvr, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MainItemX35DeviceDvrBinding bind(@NonNull View rootView) {
    int id;
    // Each step assigns id first and breaks on null, so the labelled block exits with id naming
    // the missing view. The order is card_delete, card_manager_iv, card_share_iv, content_fl,
    // name_tv, setting_iv, share_tv, state_tv.
    missingId: {
      id = R.id.card_delete;
      ImageView cardDelete = ViewBindings.findChildViewById(rootView, id);
      if (cardDelete == null) {
        break missingId;
      }
      id = R.id.card_manager_iv;
      ImageView cardManagerIv = ViewBindings.findChildViewById(rootView, id);
      if (cardManagerIv == null) {
        break missingId;
      }
      id = R.id.card_share_iv;
      ImageView cardShareIv = ViewBindings.findChildViewById(rootView, id);
      if (cardShareIv == null) {
        break missingId;
      }
      id = R.id.content_fl;
      // findChildViewById searches beneath rootView only. Its generic result is cast to
      // FrameLayout here, so a view of another class under this id throws ClassCastException.
      FrameLayout contentFl = ViewBindings.findChildViewById(rootView, id);
      if (contentFl == null) {
        break missingId;
      }
      id = R.id.name_tv;
      TextView nameTv = ViewBindings.findChildViewById(rootView, id);
      if (nameTv == null) {
        break missingId;
      }
      id = R.id.setting_iv;
      ImageView settingIv = ViewBindings.findChildViewById(rootView, id);
      if (settingIv == null) {
        break missingId;
      }
      id = R.id.share_tv;
      TextView shareTv = ViewBindings.findChildViewById(rootView, id);
      if (shareTv == null) {
        break missingId;
      }
      id = R.id.state_tv;
      TextView stateTv = ViewBindings.findChildViewById(rootView, id);
      if (stateTv == null) {
        break missingId;
      }
      // ClassCastException here if the root is not a LinearLayout.
      return new MainItemX35DeviceDvrBinding((LinearLayout) rootView, cardDelete, cardManagerIv, cardShareIv, contentFl, nameTv, settingIv, shareTv, stateTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
