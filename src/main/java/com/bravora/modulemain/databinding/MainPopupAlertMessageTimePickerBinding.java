/*
 * Binds the views of main_popup_alert_message_time_picker, a LinearLayout-rooted layout with
 * several AppCompatTextViews, a LinearLayout, a plain View and a WheelView from the
 * com.contrarywind library. The inflate overloads produce the tree and route it through bind. bind
 * checks eight required ids one after another and throws on the first absent one; otherwise it
 * hands the found views to the private constructor. The resulting object exposes those views as
 * final fields and the root through getRoot.
 */
package com.bravora.modulemain.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.contrarywind.view.WheelView;
import com.bravora.modulemain.R;

public final class MainPopupAlertMessageTimePickerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatTextView btnCancel;

  @NonNull
  public final AppCompatTextView btnConfirm;

  @NonNull
  public final LinearLayout contentLl;

  /**
   * Typed only as View, so widget-specific calls on it need a cast.
   */
  @NonNull
  public final View emptyView;

  @NonNull
  public final AppCompatTextView tvAllDay;

  @NonNull
  public final AppCompatTextView tvDialogSubTitle;

  @NonNull
  public final AppCompatTextView tvDialogTitle;

  @NonNull
  public final WheelView wheelView;

  private MainPopupAlertMessageTimePickerBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatTextView btnCancel, @NonNull AppCompatTextView btnConfirm,
      @NonNull LinearLayout contentLl, @NonNull View emptyView, @NonNull AppCompatTextView tvAllDay,
      @NonNull AppCompatTextView tvDialogSubTitle, @NonNull AppCompatTextView tvDialogTitle,
      @NonNull WheelView wheelView) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnConfirm = btnConfirm;
    this.contentLl = contentLl;
    this.emptyView = emptyView;
    this.tvAllDay = tvAllDay;
    this.tvDialogSubTitle = tvDialogSubTitle;
    this.tvDialogTitle = tvDialogTitle;
    this.wheelView = wheelView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MainPopupAlertMessageTimePickerBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, leaving the root detached and its layout parameters unresolved.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainPopupAlertMessageTimePickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent, when given, only supplies layout parameters here; attaching happens below, so the
    // view handed to bind is always the layout root.
    View root = inflater.inflate(R.layout.main_popup_alert_message_time_picker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MainPopupAlertMessageTimePickerBinding bind(@NonNull View rootView) {
    int id;
    // On any missing view, the matching break leaves id set to that view's id for the error below.
    // The ids are tried in the order written, so only the first gap is reported even if several
    // are missing.
    missingId: {
      id = R.id.btn_cancel;
      AppCompatTextView btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btn_confirm;
      AppCompatTextView btnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.content_ll;
      LinearLayout contentLl = ViewBindings.findChildViewById(rootView, id);
      if (contentLl == null) {
        break missingId;
      }

      id = R.id.empty_view;
      View emptyView = ViewBindings.findChildViewById(rootView, id);
      if (emptyView == null) {
        break missingId;
      }

      id = R.id.tv_all_day;
      AppCompatTextView tvAllDay = ViewBindings.findChildViewById(rootView, id);
      if (tvAllDay == null) {
        break missingId;
      }

      id = R.id.tv_dialog_subTitle;
      AppCompatTextView tvDialogSubTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvDialogSubTitle == null) {
        break missingId;
      }

      id = R.id.tv_dialog_title;
      AppCompatTextView tvDialogTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvDialogTitle == null) {
        break missingId;
      }

      id = R.id.wheelView;
      WheelView wheelView = ViewBindings.findChildViewById(rootView, id);
      if (wheelView == null) {
        break missingId;
      }

      // Reached only when all eight lookups succeeded; the cast requires a LinearLayout root.
      return new MainPopupAlertMessageTimePickerBinding((LinearLayout) rootView, btnCancel,
          btnConfirm, contentLl, emptyView, tvAllDay, tvDialogSubTitle, tvDialogTitle, wheelView);
    }
    // Resolves the int id to its full resource name for the message; callers see a
    // NullPointerException, not a resource lookup error.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
