/*
 * Wraps a LinearLayout item from layout x0 with a plain View and a TextView, and exposes the root
 * again as container. Both inflate overloads funnel into bind, which requires A2 and H2 and throws
 * a NullPointerException naming the first absent ID.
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

public final class PersonItemSelectChannelLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final LinearLayout container;

  /**
   * Typed as plain View, so any widget class under A2 satisfies bind.
   */
  @NonNull
  public final View channelView;

  @NonNull
  public final TextView textView;

  private PersonItemSelectChannelLayoutBinding(@NonNull LinearLayout root,
      @NonNull LinearLayout container, @NonNull View channelView, @NonNull TextView textView) {
    this.root = root;
    this.container = container;
    this.channelView = channelView;
    this.textView = textView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static PersonItemSelectChannelLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attach, so the root gets no parent-derived LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PersonItemSelectChannelLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.x0, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PersonItemSelectChannelLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The root cast happens first; a root of another type fails with ClassCastException instead
      // of the missing-view message.
      LinearLayout container = (LinearLayout) rootView;

      id = R.id.A2;
      View channelView = rootView.findViewById(id);
      if (channelView == null) {
        break missingId;
      }

      // Checked only after A2 is found, so when both are absent the message names A2, not H2.
      id = R.id.H2;
      TextView textView = rootView.findViewById(id);
      if (textView == null) {
        break missingId;
      }

      return new PersonItemSelectChannelLayoutBinding((LinearLayout) rootView, container,
          channelView, textView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
