/*
 * Declares the data-binding base type of the device_activity_add_id layout as thirteen final view
 * fields that the protected constructor sets once. Unlike the other data-binding bases here,
 * inflate and bind do not go through the library's lookup by layout id. inflate builds the tree
 * itself, and bind constructs the subclass directly.
 */
package com.dalvafen.device.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import com.bravora.commonutils.weight.JARecyclerView;
import com.dalvafen.device.R;

/**
 * Data-binding base for device_activity_add_id, the add-by-id screen: the id input, the nick, the
 * scan button and the history list. The Impl subclass does the binding; no variables.
 */
public abstract class DeviceActivityAddIdBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView addTipTv;

  @NonNull
  public final AppCompatTextView confirmTv;

  @NonNull
  public final LinearLayout historyLl;

  @NonNull
  public final JARecyclerView historyRv;

  @NonNull
  public final LinearLayout idInputLl;

  @NonNull
  public final TextView idInputTv;

  @NonNull
  public final AppCompatTextView idTipTv;

  @NonNull
  public final TextView nickTitleTv;

  @NonNull
  public final TextView nickTv;

  @NonNull
  public final ImageView scanIv;

  @NonNull
  public final LinearLayout titleLl;

  @NonNull
  public final AppCompatTextView typeTv;

  @NonNull
  public final FrameLayout webFl;

  /**
   * Passes the component, the root and the field count to ViewDataBinding, then stores each view
   * as given; the subclass supplies them.
   */
  protected DeviceActivityAddIdBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatTextView addTipTv, AppCompatTextView confirmTv, LinearLayout historyLl,
      JARecyclerView historyRv, LinearLayout idInputLl, TextView idInputTv, AppCompatTextView idTipTv,
      TextView nickTitleTv, TextView nickTv, ImageView scanIv, LinearLayout titleLl,
      AppCompatTextView typeTv, FrameLayout webFl) {
    super(_bindingComponent, _root, _localFieldCount);
    this.addTipTv = addTipTv;
    this.confirmTv = confirmTv;
    this.historyLl = historyLl;
    this.historyRv = historyRv;
    this.idInputLl = idInputLl;
    this.idInputTv = idInputTv;
    this.idTipTv = idTipTv;
    this.nickTitleTv = nickTitleTv;
    this.nickTv = nickTv;
    this.scanIv = scanIv;
    this.titleLl = titleLl;
    this.typeTv = typeTv;
    this.webFl = webFl;
  }

  @NonNull
  public static DeviceActivityAddIdBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflate: no parent, and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DeviceActivityAddIdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The root is passed with false so the new tree gets layout params for it, then added by
    // addView; attachToRoot true needs a non-null root.
    View view = inflater.inflate(R.layout.device_activity_add_id, root, false);
    if (attachToRoot) {
      root.addView(view);
    }
    return bind(view);
  }

  /** No mapper lists this layout, so the Impl is made directly. */
  @NonNull
  public static DeviceActivityAddIdBinding bind(@NonNull View view) {
    // Passes a null component instead of DataBindingUtil.getDefaultComponent(), and returns a new
    // binding object on every call, even for a view that was bound before.
    return new DeviceActivityAddIdBindingImpl(null, view);
  }
}
