/*
 * Gives typed access to the multi time filter popup layout, including an
 * IncludeDateWeekLayoutBinding for its included date section. inflate loads
 * R.layout.main_popup_alert_message_filter_time_multi detached, adds it to the parent only on
 * request, and hands it to bind. bind looks up five ids in a fixed order and builds the binding
 * only if all of them are found. The first id not found is reported through a NullPointerException
 * that carries its resource name.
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
import com.bravora.modulemain.R;

/**
 * Holds the views of main_popup_alert_message_filter_time_multi. Every field is set once, in bind.
 */
public final class MainPopupAlertMessageFilterTimeMultiBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final IncludeDateWeekLayoutBinding commonDate;

  @NonNull
  public final LinearLayout containerLl;

  @NonNull
  public final View emptyView;

  @NonNull
  public final AppCompatTextView tvCancel;

  @NonNull
  public final AppCompatTextView tvConfirm;

  private MainPopupAlertMessageFilterTimeMultiBinding(@NonNull LinearLayout rootView, @NonNull IncludeDateWeekLayoutBinding commonDate, @NonNull LinearLayout containerLl, @NonNull View emptyView, @NonNull AppCompatTextView tvCancel, @NonNull AppCompatTextView tvConfirm) {
    this.rootView = rootView;
    this.commonDate = commonDate;
    this.containerLl = containerLl;
    this.emptyView = emptyView;
    this.tvCancel = tvCancel;
    this.tvConfirm = tvConfirm;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MainPopupAlertMessageFilterTimeMultiBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainPopupAlertMessageFilterTimeMultiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.main_popup_alert_message_filter_time_multi, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MainPopupAlertMessageFilterTimeMultiBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.common_date;
      // ViewBindings.findChildViewById searches the root's children, so an id carried by the root
      // itself would not match here.
      View commonDate = ViewBindings.findChildViewById(rootView, id);
      if (commonDate == null) {
        break missingId;
      }
      // The included layout is bound as soon as it is found, before the later lookups run. If one
      // of those lookups fails, this nested binding is dropped along with the exception.
      IncludeDateWeekLayoutBinding binding_commonDate = IncludeDateWeekLayoutBinding.bind(commonDate);

      id = R.id.container_ll;
      LinearLayout containerLl = ViewBindings.findChildViewById(rootView, id);
      if (containerLl == null) {
        break missingId;
      }

      id = R.id.empty_view;
      View emptyView = ViewBindings.findChildViewById(rootView, id);
      if (emptyView == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      AppCompatTextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_confirm;
      AppCompatTextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout; any other root type throws
      // ClassCastException here.
      return new MainPopupAlertMessageFilterTimeMultiBinding((LinearLayout) rootView, binding_commonDate, containerLl, emptyView, tvCancel, tvConfirm);
    }
    // id holds the lookup that failed, for example R.id.tv_confirm when only the confirm view is
    // absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
