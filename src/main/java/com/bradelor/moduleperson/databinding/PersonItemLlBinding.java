/*
 * View binding for the row layout person_item_ll. inflate builds the layout and hands it to bind,
 * which looks up the required name_text view and wraps the root. getRoot then gives the
 * LinearLayout to place in a list or parent.
 */
package com.bradelor.moduleperson.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.bradelor.moduleperson.R;

/**
 * Binding of a one-line list row (person_item_ll): its name and the row (the arrow, X1, is looked
 * up by its users).
 */
public final class PersonItemLlBinding implements ViewBinding {
  @NonNull
  public final LinearLayout itemLayout;

  @NonNull
  public final TextView nameText;

  /**
   * Private so that instances come only from inflate or bind, after name_text has been checked.
   */
  private PersonItemLlBinding(@NonNull LinearLayout itemLayout, @NonNull TextView nameText) {
    this.itemLayout = itemLayout;
    this.nameText = nameText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return itemLayout;
  }

  @NonNull
  public static PersonItemLlBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated with attach false, so the returned view is the row itself, not the
    // parent. That row is what bind needs.
    View root = inflater.inflate(R.layout.person_item_ll, parent, false);
    // When attachToParent is true, parent must be non-null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PersonItemLlBinding bind(@NonNull View rootView) {
    // name_text is the only view this binding requires; other views in the row are not looked up
    // here.
    int id = R.id.name_text;
    TextView nameText = rootView.findViewById(id);
    if (nameText == null) {
      // The message names the missing view by its resource name, which makes a layout without
      // name_text easy to trace.
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    // The root must be a LinearLayout, or this cast throws a ClassCastException.
    return new PersonItemLlBinding((LinearLayout) rootView, nameText);
  }
}
