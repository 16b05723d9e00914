/*
 * Gives typed access to the add-device title bar: a root FrameLayout, a back ImageView, and title,
 * customer-service and cancel TextViews, all held as final references. inflate builds the layout
 * and then goes through bind. bind looks up each view by id under the view it is given and throws
 * if any is absent, so a binding that is returned has every field set.
 */
package com.dalvafen.device.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dalvafen.device.R;

/**
 * Binds the add-device title bar (layout device_include_common_add_title_bar): back, title,
 * customer service and cancel.
 */
public final class DeviceIncludeCommonAddTitleBarBinding implements ViewBinding {
  /**
   * Holds the view found under common_device_add_title_fl, which getRoot returns; it need not be
   * the view that was passed to bind.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView commonDeviceAddBackIv;

  @NonNull
  public final TextView commonDeviceAddTitleTv;

  @NonNull
  public final TextView commonDeviceAddCustomerServiceTv;

  @NonNull
  public final TextView commonDeviceAddCancelTv;

  private DeviceIncludeCommonAddTitleBarBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView commonDeviceAddBackIv, @NonNull TextView commonDeviceAddTitleTv,
      @NonNull TextView commonDeviceAddCustomerServiceTv, @NonNull TextView commonDeviceAddCancelTv) {
    this.rootView = rootView;
    this.commonDeviceAddBackIv = commonDeviceAddBackIv;
    this.commonDeviceAddTitleTv = commonDeviceAddTitleTv;
    this.commonDeviceAddCustomerServiceTv = commonDeviceAddCustomerServiceTv;
    this.commonDeviceAddCancelTv = commonDeviceAddCancelTv;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DeviceIncludeCommonAddTitleBarBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no layout parameters from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DeviceIncludeCommonAddTitleBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached and adds the view afterwards; when attachToParent is true, parent must be
    // non-null or addView fails.
    View root = inflater.inflate(R.layout.device_include_common_add_title_bar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView is the bar itself or a view that holds it.
   */
  @NonNull
  public static DeviceIncludeCommonAddTitleBarBinding bind(@NonNull View rootView) {
    int id;
    // id is assigned before each lookup, so a break leaves it naming the first view not found. For
    // example, a layout lacking the title text ends with id equal to
    // R.id.common_device_add_title_tv.
    missingId: {
      id = R.id.common_device_add_title_fl;
      // The root is looked up by id rather than taken as rootView, so bind also works on a
      // container that holds the bar; findViewById checks the view itself as well.
      FrameLayout commonDeviceAddTitleFl = rootView.findViewById(id);
      if (commonDeviceAddTitleFl == null) {
        break missingId;
      }

      id = R.id.common_device_add_back_iv;
      ImageView commonDeviceAddBackIv = rootView.findViewById(id);
      if (commonDeviceAddBackIv == null) {
        break missingId;
      }

      id = R.id.common_device_add_title_tv;
      TextView commonDeviceAddTitleTv = rootView.findViewById(id);
      if (commonDeviceAddTitleTv == null) {
        break missingId;
      }

      id = R.id.common_device_add_customer_service_tv;
      TextView commonDeviceAddCustomerServiceTv = rootView.findViewById(id);
      if (commonDeviceAddCustomerServiceTv == null) {
        break missingId;
      }

      id = R.id.common_device_add_cancel_tv;
      TextView commonDeviceAddCancelTv = rootView.findViewById(id);
      if (commonDeviceAddCancelTv == null) {
        break missingId;
      }

      return new DeviceIncludeCommonAddTitleBarBinding(commonDeviceAddTitleFl, commonDeviceAddBackIv,
          commonDeviceAddTitleTv, commonDeviceAddCustomerServiceTv, commonDeviceAddCancelTv);
    }
    // Turns the failing id into its full resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
