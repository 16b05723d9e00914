/*
 * Binds the single add-device item: a LinearLayout root containing an add row and its text. bind
 * finds add_family_device_tv and add_ll below the root, then reuses the root itself as contentLl,
 * so contentLl and getRoot() return the same view. A missing child id ends in a
 * NullPointerException carrying that id's resource name.
 */
package com.bravora.modulemain.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.bravora.modulemain.R;

/**
 * Holds one reference per view with an id in main_item_x35_device_add_single, looked up once in bind.
 */
@SuppressWarnings("All")
public final class MainItemX35DeviceAddSingleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView addFamilyDeviceTv;

  @NonNull
  public final LinearLayout addLl;

  @NonNull
  public final LinearLayout contentLl;

  private MainItemX35DeviceAddSingleBinding(@NonNull LinearLayout rootView, @NonNull TextView addFamilyDeviceTv, @NonNull LinearLayout addLl, @NonNull LinearLayout contentLl) {
    this.rootView = rootView;
    this.addFamilyDeviceTv = addFamilyDeviceTv;
    this.addLl = addLl;
    this.contentLl = contentLl;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MainItemX35DeviceAddSingleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainItemX35DeviceAddSingleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached. attachToParent is honoured only by the addView below, which requires
    // parent to be non-null.
    View root = inflater.inflate(R.layout.main_item_x35_device_add_single, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MainItemX35DeviceAddSingleBinding bind(@NonNull View rootView) {
    int id;
    // add_family_device_tv is checked first, so if both children are missing the exception names
    // that id.
    missingId: {
      id = R.id.add_family_device_tv;
      TextView addFamilyDeviceTv = ViewBindings.findChildViewById(rootView, id);
      if (addFamilyDeviceTv == null) {
        break missingId;
      }
      id = R.id.add_ll;
      LinearLayout addLl = ViewBindings.findChildViewById(rootView, id);
      if (addLl == null) {
        break missingId;
      }
      // The root is reused as contentLl. This cast, and the one on the next line, throw
      // ClassCastException if the root is not a LinearLayout, and only after both lookups have
      // passed.
      LinearLayout contentLl = (LinearLayout) rootView;
      return new MainItemX35DeviceAddSingleBinding((LinearLayout) rootView, addFamilyDeviceTv, addLl, contentLl);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
