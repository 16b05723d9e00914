/*
 * Holds typed references to the views of the main_popup_alert_message_filter_time layout, whose
 * root is a LinearLayout. Either inflate overload builds the view tree and hands it to bind. bind
 * looks up ten required children by id, wraps the included date block in its own
 * IncludeDateWeekLayoutBinding, and passes everything to the private constructor. Callers then
 * reach the widgets through the public final fields and the whole tree through getRoot. A binding
 * is created only after every required view has been found, so none of its fields is null.
 */
package com.bravora.modulemain.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bravora.modulemain.R;

public final class MainPopupAlertMessageFilterTimeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatTextView buyTipsTv;

  /**
   * Binding for the included sub-layout found under the common_date id; views inside that include
   * are reached through this object's own fields.
   */
  @NonNull
  public final IncludeDateWeekLayoutBinding commonDate;

  @NonNull
  public final LinearLayout contentLl;

  @NonNull
  public final View emptyView;

  @NonNull
  public final FrameLayout timeFl;

  @NonNull
  public final AppCompatTextView timeTitleTv;

  @NonNull
  public final AppCompatTextView titleTv;

  @NonNull
  public final AppCompatTextView tvCancel;

  @NonNull
  public final AppCompatTextView tvConfirm;

  @NonNull
  public final AppCompatTextView tvTime;

  /**
   * Private, so instances come only from bind, after every reference has been checked for null.
   */
  private MainPopupAlertMessageFilterTimeBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatTextView buyTipsTv, @NonNull IncludeDateWeekLayoutBinding commonDate,
      @NonNull LinearLayout contentLl, @NonNull View emptyView, @NonNull FrameLayout timeFl,
      @NonNull AppCompatTextView timeTitleTv, @NonNull AppCompatTextView titleTv,
      @NonNull AppCompatTextView tvCancel, @NonNull AppCompatTextView tvConfirm,
      @NonNull AppCompatTextView tvTime) {
    this.rootView = rootView;
    this.buyTipsTv = buyTipsTv;
    this.commonDate = commonDate;
    this.contentLl = contentLl;
    this.emptyView = emptyView;
    this.timeFl = timeFl;
    this.timeTitleTv = timeTitleTv;
    this.titleTv = titleTv;
    this.tvCancel = tvCancel;
    this.tvConfirm = tvConfirm;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MainPopupAlertMessageFilterTimeBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's layout parameters are not resolved against any
    // container and the view stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainPopupAlertMessageFilterTimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only so its layout parameters apply to the root; attaching is done
    // separately below, and attachToParent true needs a non-null parent because addView is called
    // on it.
    View root = inflater.inflate(R.layout.main_popup_alert_message_filter_time, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MainPopupAlertMessageFilterTimeBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id first, so a break leaves id naming the first required view, in the order
    // checked here, that was not found.
    missingId: {
      id = R.id.buy_tips_tv;
      AppCompatTextView buyTipsTv = ViewBindings.findChildViewById(rootView, id);
      if (buyTipsTv == null) {
        break missingId;
      }

      id = R.id.common_date;
      View commonDate = ViewBindings.findChildViewById(rootView, id);
      if (commonDate == null) {
        break missingId;
      }
      // Any exception from the nested bind propagates straight out, before the remaining ids are
      // checked.
      IncludeDateWeekLayoutBinding binding_commonDate = IncludeDateWeekLayoutBinding.bind(commonDate);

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

      id = R.id.time_fl;
      FrameLayout timeFl = ViewBindings.findChildViewById(rootView, id);
      if (timeFl == null) {
        break missingId;
      }

      id = R.id.time_title_tv;
      AppCompatTextView timeTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (timeTitleTv == null) {
        break missingId;
      }

      id = R.id.title_tv;
      AppCompatTextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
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

      id = R.id.tv_time;
      AppCompatTextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout; any other root type fails here
      // with ClassCastException.
      return new MainPopupAlertMessageFilterTimeBinding((LinearLayout) rootView, buyTipsTv,
          binding_commonDate, contentLl, emptyView, timeFl, timeTitleTv, titleTv, tvCancel,
          tvConfirm, tvTime);
    }
    // getResourceName turns the numeric id into its package:type/entry name so the exception
    // message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
