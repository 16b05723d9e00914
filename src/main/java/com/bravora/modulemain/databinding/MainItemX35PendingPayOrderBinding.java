/*
 * Binds a pending payment order item. It holds texts for the device, package, package type, order
 * type and price with their titles, an auto-contract tip, a close icon, and a go-pay label inside
 * a ShadowLayout. inflate creates the view tree from the layout and passes its root to bind. bind
 * looks up the twelve child ids in a fixed order and throws a NullPointerException naming the
 * first one not found. Only when all of them resolve does it build the binding, whose final fields
 * then stay fixed to that tree.
 */
package com.bravora.modulemain.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.bravora.modulemain.R;
import com.lihang.ShadowLayout;

/**
 * Holds one reference per view with an id in main_item_x35_pending_pay_order, looked up once in bind.
 */
@SuppressWarnings("All")
public final class MainItemX35PendingPayOrderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView autoContractTipTv;

  @NonNull
  public final ImageView closeItemIv;

  @NonNull
  public final TextView deviceTv;

  /**
   * Declared as ShadowLayout, so the view under go_pay_sl must be that class or the assignment in
   * bind throws ClassCastException.
   */
  @NonNull
  public final ShadowLayout goPaySl;

  @NonNull
  public final TextView goPayTv;

  @NonNull
  public final TextView orderTypeTitleTv;

  @NonNull
  public final TextView orderTypeTv;

  @NonNull
  public final TextView packageTv;

  @NonNull
  public final ImageView packageTypeIv;

  @NonNull
  public final TextView packageTypeTv;

  @NonNull
  public final TextView priceTitleTv;

  @NonNull
  public final TextView priceTv;

  private MainItemX35PendingPayOrderBinding(@NonNull LinearLayout rootView, @NonNull TextView autoContractTipTv, @NonNull ImageView closeItemIv, @NonNull TextView deviceTv, @NonNull ShadowLayout goPaySl, @NonNull TextView goPayTv, @NonNull TextView orderTypeTitleTv, @NonNull TextView orderTypeTv, @NonNull TextView packageTv, @NonNull ImageView packageTypeIv, @NonNull TextView packageTypeTv, @NonNull TextView priceTitleTv, @NonNull TextView priceTv) {
    this.rootView = rootView;
    this.autoContractTipTv = autoContractTipTv;
    this.closeItemIv = closeItemIv;
    this.deviceTv = deviceTv;
    this.goPaySl = goPaySl;
    this.goPayTv = goPayTv;
    this.orderTypeTitleTv = orderTypeTitleTv;
    this.orderTypeTv = orderTypeTv;
    this.packageTv = packageTv;
    this.packageTypeIv = packageTypeIv;
    this.packageTypeTv = packageTypeTv;
    this.priceTitleTv = priceTitleTv;
    this.priceTv = priceTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MainItemX35PendingPayOrderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainItemX35PendingPayOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // inflate is called with attachToRoot false so that it returns the item root; attaching is
    // then done separately through addView when attachToParent is set.
    View root = inflater.inflate(R.layout.main_item_x35_pending_pay_order, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MainItemX35PendingPayOrderBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before every lookup, so after a break it names the first missing view. If
    // auto_contract_tip_tv and close_item_iv are found but device_tv is not, the exception names
    // device_tv and the remaining nine ids are never searched.
    missingId: {
      id = R.id.auto_contract_tip_tv;
      TextView autoContractTipTv = ViewBindings.findChildViewById(rootView, id);
      if (autoContractTipTv == null) {
        break missingId;
      }
      id = R.id.close_item_iv;
      ImageView closeItemIv = ViewBindings.findChildViewById(rootView, id);
      if (closeItemIv == null) {
        break missingId;
      }
      id = R.id.device_tv;
      TextView deviceTv = ViewBindings.findChildViewById(rootView, id);
      if (deviceTv == null) {
        break missingId;
      }
      id = R.id.go_pay_sl;
      ShadowLayout goPaySl = ViewBindings.findChildViewById(rootView, id);
      if (goPaySl == null) {
        break missingId;
      }
      id = R.id.go_pay_tv;
      TextView goPayTv = ViewBindings.findChildViewById(rootView, id);
      if (goPayTv == null) {
        break missingId;
      }
      id = R.id.order_type_title_tv;
      TextView orderTypeTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (orderTypeTitleTv == null) {
        break missingId;
      }
      id = R.id.order_type_tv;
      TextView orderTypeTv = ViewBindings.findChildViewById(rootView, id);
      if (orderTypeTv == null) {
        break missingId;
      }
      id = R.id.package_tv;
      TextView packageTv = ViewBindings.findChildViewById(rootView, id);
      if (packageTv == null) {
        break missingId;
      }
      id = R.id.package_type_iv;
      ImageView packageTypeIv = ViewBindings.findChildViewById(rootView, id);
      if (packageTypeIv == null) {
        break missingId;
      }
      id = R.id.package_type_tv;
      TextView packageTypeTv = ViewBindings.findChildViewById(rootView, id);
      if (packageTypeTv == null) {
        break missingId;
      }
      id = R.id.price_title_tv;
      TextView priceTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (priceTitleTv == null) {
        break missingId;
      }
      id = R.id.price_tv;
      TextView priceTv = ViewBindings.findChildViewById(rootView, id);
      if (priceTv == null) {
        break missingId;
      }
      // Reached only after every lookup returned non-null; the root is cast to LinearLayout here,
      // so a root of another type throws ClassCastException.
      return new MainItemX35PendingPayOrderBinding((LinearLayout) rootView, autoContractTipTv, closeItemIv, deviceTv, goPaySl, goPayTv, orderTypeTitleTv, orderTypeTv, packageTv, packageTypeIv, packageTypeTv, priceTitleTv, priceTv);
    }
    // Converts the numeric id of the failed lookup into its resource name so the message
    // identifies the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
