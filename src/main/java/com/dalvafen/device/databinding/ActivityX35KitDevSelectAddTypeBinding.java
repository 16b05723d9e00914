/*
 * Binds the two choice panels of the activity_x35_kit_dev_select_add_type layout, both
 * ConstraintLayouts, under a LinearLayout root. inflate makes the tree and hands it to bind. bind
 * looks up the standalone panel and then the kit panel. It returns the binding only if both exist,
 * and otherwise it throws an exception that names the missing one.
 */
package com.dalvafen.device.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.dalvafen.device.R;

/**
 * Binds the choice between adding a device alone or as a kit (layout activity_x35_kit_dev_select_add_type).
 */
public final class ActivityX35KitDevSelectAddTypeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout useTypeStandaloneCl;

  @NonNull
  public final ConstraintLayout useTypeKitCl;

  /**
   * Private, so bind is the only way to get an instance.
   */
  private ActivityX35KitDevSelectAddTypeBinding(@NonNull LinearLayout rootView, @NonNull ConstraintLayout useTypeStandaloneCl, @NonNull ConstraintLayout useTypeKitCl) {
    this.rootView = rootView;
    this.useTypeStandaloneCl = useTypeStandaloneCl;
    this.useTypeKitCl = useTypeKitCl;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityX35KitDevSelectAddTypeBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the tree is inflated detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityX35KitDevSelectAddTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false gives the root that parent's layout params and leaves the attach
    // to addView below; attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_x35_kit_dev_select_add_type, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityX35KitDevSelectAddTypeBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order; if use_type_standalone_cl is absent, use_type_kit_cl is never
    // searched and id still holds the first.
    missingId: {
      id = R.id.use_type_standalone_cl;
      // The search covers rootView and its descendants; a view of another type under this id makes
      // the assignment throw ClassCastException.
      ConstraintLayout useTypeStandaloneCl = rootView.findViewById(id);
      if (useTypeStandaloneCl == null) {
        break missingId;
      }

      id = R.id.use_type_kit_cl;
      ConstraintLayout useTypeKitCl = rootView.findViewById(id);
      if (useTypeKitCl == null) {
        break missingId;
      }

      // Throws ClassCastException if rootView is not a LinearLayout.
      return new ActivityX35KitDevSelectAddTypeBinding((LinearLayout) rootView, useTypeStandaloneCl, useTypeKitCl);
    }
    // The name comes back as package:type/entry, for example ending in id/use_type_kit_cl when
    // only the kit panel is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
