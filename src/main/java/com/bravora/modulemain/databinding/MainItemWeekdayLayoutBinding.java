/*
 * Binds the weekday item layout, a LinearLayout root holding an icon and a text, so callers set a
 * day's icon and label through fields instead of lookups. inflate creates the views and bind
 * resolves weekday_icon, then weekday_text. If either is absent, bind throws NullPointerException
 * with the resource name of the first one missing.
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

/**
 * Binding for main_item_weekday_layout: a weekday's toggle icon and its name.
 */
public final class MainItemWeekdayLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView weekdayIcon;

  @NonNull
  public final TextView weekdayText;

  private MainItemWeekdayLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView weekdayIcon,
      @NonNull TextView weekdayText) {
    this.rootView = rootView;
    this.weekdayIcon = weekdayIcon;
    this.weekdayText = weekdayText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MainItemWeekdayLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainItemWeekdayLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached. The addView below attaches it only when asked, so parent must be
    // non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.main_item_weekday_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MainItemWeekdayLayoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // If both views are missing, only weekday_icon is reported, because the block breaks at the
    // first null.
    missingId: {
      id = R.id.weekday_icon;
      ImageView weekdayIcon = ViewBindings.findChildViewById(rootView, id);
      if (weekdayIcon == null) {
        break missingId;
      }

      id = R.id.weekday_text;
      TextView weekdayText = ViewBindings.findChildViewById(rootView, id);
      if (weekdayText == null) {
        break missingId;
      }

      // The root must be a LinearLayout; otherwise this cast throws ClassCastException after both
      // lookups have passed.
      return new MainItemWeekdayLayoutBinding((LinearLayout) rootView, weekdayIcon, weekdayText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
