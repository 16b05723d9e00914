/*
 * Wraps the dialog_deduction_ad_popup layout and exposes its five required children as typed
 * fields. Callers get an instance from inflate or bind; bind finds every child under the root or
 * throws with the missing view's resource name.
 */
package com.dalvafen.modulelogin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalvafen.modulelogin.R;
import com.lihang.ShadowLayout;

public final class DialogDeductionAdPopupBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ShadowLayout cancelSl;

  @NonNull
  public final ImageView closeIv;

  @NonNull
  public final ShadowLayout confirmSl;

  @NonNull
  public final ShadowLayout cvContent;

  @NonNull
  public final ImageView titleIv;

  /**
   * Only reachable from bind, so every field refers to a view already proven to exist under
   * rootView.
   */
  private DialogDeductionAdPopupBinding(@NonNull ConstraintLayout rootView,
      @NonNull ShadowLayout cancelSl, @NonNull ImageView closeIv, @NonNull ShadowLayout confirmSl,
      @NonNull ShadowLayout cvContent, @NonNull ImageView titleIv) {
    this.rootView = rootView;
    this.cancelSl = cancelSl;
    this.closeIv = closeIv;
    this.confirmSl = confirmSl;
    this.cvContent = cvContent;
    this.titleIv = titleIv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogDeductionAdPopupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogDeductionAdPopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params for the root even when it is not attached, so sizes
    // declared in the layout are honoured.
    View root = inflater.inflate(R.layout.dialog_deduction_ad_popup, parent, false);
    if (attachToParent) {
      // Throws if attachToParent is true and parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogDeductionAdPopupBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run in a fixed order; the first null breaks out with id set to that view's id, and
    // later views are not searched.
    missingId: {
      id = R.id.cancel_sl;
      ShadowLayout cancelSl = ViewBindings.findChildViewById(rootView, id);
      if (cancelSl == null) {
        break missingId;
      }

      id = R.id.close_iv;
      ImageView closeIv = ViewBindings.findChildViewById(rootView, id);
      if (closeIv == null) {
        break missingId;
      }

      id = R.id.confirm_sl;
      ShadowLayout confirmSl = ViewBindings.findChildViewById(rootView, id);
      if (confirmSl == null) {
        break missingId;
      }

      id = R.id.cv_content;
      ShadowLayout cvContent = ViewBindings.findChildViewById(rootView, id);
      if (cvContent == null) {
        break missingId;
      }

      id = R.id.title_iv;
      ImageView titleIv = ViewBindings.findChildViewById(rootView, id);
      if (titleIv == null) {
        break missingId;
      }

      // Requires the bound root to be a ConstraintLayout, otherwise the cast throws.
      return new DialogDeductionAdPopupBinding((ConstraintLayout) rootView, cancelSl, closeIv,
          confirmSl, cvContent, titleIv);
    }
    // Reached only via break, so id is the lookup that failed and the exception names it instead
    // of a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
