/*
 * Inflates or binds activity_x35_main and exposes its main_tab_container_fl FrameLayout and
 * main_tabs_ll LinearLayout under a LinearLayout root. Inflation always ends in bind. bind looks
 * up the two ids in order and builds the binding only when both are found. The first missing id
 * stops the lookup and throws a NullPointerException naming that id.
 */
package com.bravora.modulemain.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bravora.modulemain.R;

/**
 * Binding for activity_x35_main: mainTabContainerFl, mainTabsLl.
 */
public final class ActivityX35MainBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout mainTabContainerFl;

  @NonNull
  public final LinearLayout mainTabsLl;

  private ActivityX35MainBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout mainTabContainerFl,
      @NonNull LinearLayout mainTabsLl) {
    this.rootView = rootView;
    this.mainTabContainerFl = mainTabContainerFl;
    this.mainTabsLl = mainTabsLl;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityX35MainBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with no parent to supply layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityX35MainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; addView does below. parent must be non-null when attachToParent
    // is true.
    View root = inflater.inflate(R.layout.activity_x35_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityX35MainBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // If main_tab_container_fl is absent, id still holds it at the break, and main_tabs_ll is
    // never searched. If only main_tabs_ll is absent, the message names main_tabs_ll.
    missingId: {
      id = R.id.main_tab_container_fl;
      FrameLayout mainTabContainerFl = ViewBindings.findChildViewById(rootView, id);
      if (mainTabContainerFl == null) {
        break missingId;
      }

      id = R.id.main_tabs_ll;
      LinearLayout mainTabsLl = ViewBindings.findChildViewById(rootView, id);
      if (mainTabsLl == null) {
        break missingId;
      }

      // Built only once both lookups succeed; the cast requires the root to be a LinearLayout.
      return new ActivityX35MainBinding((LinearLayout) rootView, mainTabContainerFl, mainTabsLl);
    }
    // Turns the stored int id into its readable resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
