/*
 * Binds a LinearLayout-rooted item layout to four text views and the root itself. inflate needs a
 * parent and passes the new tree to bind, which finds the text views by id. bind also exposes the
 * root a second time as contentLayout. A missing text view makes bind throw with that view's
 * resource name.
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

public final class PersonItemCloudServiceListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final TextView valueText;

  @NonNull
  public final TextView actionText;

  private PersonItemCloudServiceListBinding(@NonNull LinearLayout rootView,
      @NonNull TextView titleText, @NonNull TextView subtitleText,
      @NonNull LinearLayout contentLayout, @NonNull TextView valueText,
      @NonNull TextView actionText) {
    this.rootView = rootView;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.contentLayout = contentLayout;
    this.valueText = valueText;
    this.actionText = actionText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PersonItemCloudServiceListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, inflate returns the item's own root while the parent still supplies
    // layout params. Attaching is done separately when attachToParent is true.
    View root = inflater.inflate(R.layout.c0, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PersonItemCloudServiceListBinding bind(@NonNull View rootView) {
    // id holds the last looked-up id, so a missing view can be named in the exception.
    int id;
    // The first failed lookup breaks out with id still set to the failing id, which the code after
    // the block puts into the exception message.
    missingId: {
      id = R.id.R4;
      TextView titleText = rootView.findViewById(id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.S4;
      TextView subtitleText = rootView.findViewById(id);
      if (subtitleText == null) {
        break missingId;
      }

      // contentLayout is the root itself rather than a child lookup, so it can never be missing.
      // If the root is not a LinearLayout, the cast throws ClassCastException here, before the
      // last two lookups run.
      LinearLayout contentLayout = (LinearLayout) rootView;

      id = R.id.T4;
      TextView valueText = rootView.findViewById(id);
      if (valueText == null) {
        break missingId;
      }

      id = R.id.U4;
      TextView actionText = rootView.findViewById(id);
      if (actionText == null) {
        break missingId;
      }

      // rootView is passed as both the root and contentLayout, so getRoot() and contentLayout
      // return the same object.
      return new PersonItemCloudServiceListBinding((LinearLayout) rootView, titleText, subtitleText,
          contentLayout, valueText, actionText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
