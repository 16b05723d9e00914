/*
 * Gives typed access to the icon, time, title, text and picture views of an AI card detail item
 * whose root is a LinearLayout. The inflate overloads create the tree, attach it only on request,
 * and funnel into bind. bind looks up five children in a fixed order and builds the binding only
 * when all of them are present. Otherwise it stops at the first absent one and throws
 * NullPointerException naming it.
 */
package com.bravora.modulemain.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.bravora.modulemain.R;

/**
 * Holds the views of item_ai_card_detail. Every field is set once, in bind.
 */
public final class ItemAiCardDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView alertIcon;

  @NonNull
  public final AppCompatTextView alertTime;

  @NonNull
  public final AppCompatTextView alertTitle;

  @NonNull
  public final AppCompatTextView alertTv;

  @NonNull
  public final AppCompatImageView eventPicIv;

  private ItemAiCardDetailBinding(@NonNull LinearLayout rootView, @NonNull AppCompatImageView alertIcon, @NonNull AppCompatTextView alertTime, @NonNull AppCompatTextView alertTitle, @NonNull AppCompatTextView alertTv, @NonNull AppCompatImageView eventPicIv) {
    this.rootView = rootView;
    this.alertIcon = alertIcon;
    this.alertTime = alertTime;
    this.alertTitle = alertTitle;
    this.alertTv = alertTv;
    this.eventPicIv = eventPicIv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAiCardDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAiCardDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here; the addView below does, and it needs a non-null parent
    // whenever attachToParent is true.
    View root = inflater.inflate(R.layout.item_ai_card_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAiCardDetailBinding bind(@NonNull View rootView) {
    int id;
    // ViewBindings.findChildViewById searches the children of rootView, not rootView itself. The
    // labeled block turns any null into a jump to the error path, where id still holds the id that
    // failed. For example, with alert_title absent, alert_tv and event_pic_iv are not searched and
    // the message names alert_title.
    missingId: {
      id = R.id.alert_icon;
      AppCompatImageView alertIcon = ViewBindings.findChildViewById(rootView, id);
      if (alertIcon == null) {
        break missingId;
      }

      id = R.id.alert_time;
      AppCompatTextView alertTime = ViewBindings.findChildViewById(rootView, id);
      if (alertTime == null) {
        break missingId;
      }

      id = R.id.alert_title;
      AppCompatTextView alertTitle = ViewBindings.findChildViewById(rootView, id);
      if (alertTitle == null) {
        break missingId;
      }

      id = R.id.alert_tv;
      AppCompatTextView alertTv = ViewBindings.findChildViewById(rootView, id);
      if (alertTv == null) {
        break missingId;
      }

      id = R.id.event_pic_iv;
      AppCompatImageView eventPicIv = ViewBindings.findChildViewById(rootView, id);
      if (eventPicIv == null) {
        break missingId;
      }

      // The root is cast only after all five lookups succeed; a root that is not a LinearLayout
      // throws ClassCastException here.
      return new ItemAiCardDetailBinding((LinearLayout) rootView, alertIcon, alertTime, alertTitle, alertTv, eventPicIv);
    }
    // getResourceName turns the numeric id into its full resource name so the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
