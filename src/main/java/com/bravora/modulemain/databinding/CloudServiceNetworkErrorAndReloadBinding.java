/*
 * Binds an already inflated cloud_service_network_error_and_reload tree: the FrameLayout root
 * serves as the error layout, and the reload Button is found by id. There is no inflate method, so
 * callers must supply the view.
 */
package com.bravora.modulemain.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.bravora.modulemain.R;

/**
 * Binding of the cloud service page's load error (cloud_service_network_error_and_reload): the
 * error layout (its root) and its reload button.
 */
public final class CloudServiceNetworkErrorAndReloadBinding implements ViewBinding {
  @NonNull
  public final FrameLayout errorLayout;

  @NonNull
  public final Button reloadBtn;

  private CloudServiceNetworkErrorAndReloadBinding(@NonNull FrameLayout errorLayout, @NonNull Button reloadBtn) {
    this.errorLayout = errorLayout;
    this.reloadBtn = reloadBtn;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    // The root and errorLayout are the same view.
    return errorLayout;
  }

  @NonNull
  public static CloudServiceNetworkErrorAndReloadBinding bind(@NonNull View rootView) {
    int id = R.id.reload_btn;
    // Searches the root and its descendants. A missing button throws NullPointerException with the
    // id's resource name, and a root that is not a FrameLayout fails the cast below.
    Button reloadBtn = rootView.findViewById(id);
    if (reloadBtn == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    return new CloudServiceNetworkErrorAndReloadBinding((FrameLayout) rootView, reloadBtn);
  }
}
