/*
 * Wraps the open_notification_tip_view layout, whose root is a ConstraintLayout, in references to
 * its confirm text and close icon. inflate builds the tree and passes it to bind, which looks up
 * both children by id and throws a NullPointerException naming the first one missing.
 */
package com.bravora.modulemain.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bravora.modulemain.R;

/**
 * Instances exist only through bind, so both child fields are non-null.
 */
public final class OpenNotificationTipViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView confirmBtn;

  @NonNull
  public final AppCompatImageView icClose;

  private OpenNotificationTipViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView confirmBtn, @NonNull AppCompatImageView icClose) {
    this.rootView = rootView;
    this.confirmBtn = confirmBtn;
    this.icClose = icClose;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OpenNotificationTipViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OpenNotificationTipViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached and adds the view by hand; attachToParent true needs a non-null parent,
    // or addView throws.
    View root = inflater.inflate(R.layout.open_notification_tip_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OpenNotificationTipViewBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the id of the first missing one is reported.
    int id;
    missingId: {
      // Checked first, so when both views are absent the message names confirm_btn.
      id = R.id.confirm_btn;
      AppCompatTextView confirmBtn = ViewBindings.findChildViewById(rootView, id);
      if (confirmBtn == null) {
        break missingId;
      }

      id = R.id.ic_close;
      AppCompatImageView icClose = ViewBindings.findChildViewById(rootView, id);
      if (icClose == null) {
        break missingId;
      }

      // The root is cast only here, after both lookups; a root that is not a ConstraintLayout
      // passes the lookups and then throws ClassCastException.
      return new OpenNotificationTipViewBinding((ConstraintLayout) rootView, confirmBtn, icClose);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
