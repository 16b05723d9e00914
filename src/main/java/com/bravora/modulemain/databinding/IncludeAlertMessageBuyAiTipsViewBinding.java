/*
 * Holds the three named views of include_alert_message_buy_ai_tips_view under its LinearLayout
 * root. inflate turns the layout into a view and passes it to bind, which looks up buy_tip_iv,
 * desc_buy_tv and goto_buy_tv among the root's children in that order. The first id not found
 * breaks out of the labelled block to the throw, so an instance is only ever built with all three
 * views present.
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
 * Holds the views of include_alert_message_buy_ai_tips_view. Every field is set once, in bind.
 */
public final class IncludeAlertMessageBuyAiTipsViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView buyTipIv;

  @NonNull
  public final AppCompatTextView descBuyTv;

  @NonNull
  public final AppCompatTextView gotoBuyTv;

  private IncludeAlertMessageBuyAiTipsViewBinding(@NonNull LinearLayout rootView, @NonNull AppCompatImageView buyTipIv, @NonNull AppCompatTextView descBuyTv, @NonNull AppCompatTextView gotoBuyTv) {
    this.rootView = rootView;
    this.buyTipIv = buyTipIv;
    this.descBuyTv = descBuyTv;
    this.gotoBuyTv = gotoBuyTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeAlertMessageBuyAiTipsViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeAlertMessageBuyAiTipsViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here: parent only supplies layout parameters, and attaching is
    // done by hand below, where attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.include_alert_message_buy_ai_tips_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeAlertMessageBuyAiTipsViewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.buy_tip_iv;
      // findChildViewById searches the root's descendants but not the root itself.
      AppCompatImageView buyTipIv = ViewBindings.findChildViewById(rootView, id);
      if (buyTipIv == null) {
        break missingId;
      }

      id = R.id.desc_buy_tv;
      AppCompatTextView descBuyTv = ViewBindings.findChildViewById(rootView, id);
      if (descBuyTv == null) {
        break missingId;
      }

      id = R.id.goto_buy_tv;
      AppCompatTextView gotoBuyTv = ViewBindings.findChildViewById(rootView, id);
      if (gotoBuyTv == null) {
        break missingId;
      }

      return new IncludeAlertMessageBuyAiTipsViewBinding((LinearLayout) rootView, buyTipIv, descBuyTv, gotoBuyTv);
    }
    // id still holds the failed lookup; if only goto_buy_tv is absent, two lookups succeed and the
    // message ends with its resource name in package:id/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
