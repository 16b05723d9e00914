/*
 * Wraps a SquareGridLayouout item from layout q0 with two ImageViews, a LinearLayout and a
 * TextView. inflate builds the tree and hands it to bind, which casts the root, checks the four
 * children in order and returns the holder only when each is found; a missing one raises a
 * NullPointerException carrying its resource name.
 */
package com.bradelor.moduleperson.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.bradelor.moduleperson.R;
import com.bradelor.moduleperson.widget.SquareGridLayouout;

public final class PersonItemNativeResourcesBinding implements ViewBinding {
  @NonNull
  private final SquareGridLayouout root;

  /**
   * Identical to root: bind stores the same cast root view in both fields.
   */
  @NonNull
  public final SquareGridLayouout gridLayout;

  @NonNull
  public final ImageView firstImageView;

  @NonNull
  public final ImageView secondImageView;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final TextView textView;

  private PersonItemNativeResourcesBinding(@NonNull SquareGridLayouout root,
      @NonNull SquareGridLayouout gridLayout, @NonNull ImageView firstImageView,
      @NonNull ImageView secondImageView, @NonNull LinearLayout container,
      @NonNull TextView textView) {
    this.root = root;
    this.gridLayout = gridLayout;
    this.firstImageView = firstImageView;
    this.secondImageView = secondImageView;
    this.container = container;
    this.textView = textView;
  }

  @Override
  @NonNull
  public SquareGridLayouout getRoot() {
    return root;
  }

  @NonNull
  public static PersonItemNativeResourcesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.q0, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PersonItemNativeResourcesBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The cast precedes every lookup, so a root of another type throws ClassCastException
      // instead of the missing-view message.
      SquareGridLayouout gridLayout = (SquareGridLayouout) rootView;

      // The order O4, n5, m6, o6 decides which ID is reported: with n5 and o6 both absent, the
      // message names n5.
      id = R.id.O4;
      ImageView firstImageView = rootView.findViewById(id);
      if (firstImageView == null) {
        break missingId;
      }

      id = R.id.n5;
      ImageView secondImageView = rootView.findViewById(id);
      if (secondImageView == null) {
        break missingId;
      }

      id = R.id.m6;
      // findViewById is generic, so its result is typed as LinearLayout here; a view of another
      // class under m6 would fail at this assignment.
      LinearLayout container = rootView.findViewById(id);
      if (container == null) {
        break missingId;
      }

      id = R.id.o6;
      TextView textView = rootView.findViewById(id);
      if (textView == null) {
        break missingId;
      }

      return new PersonItemNativeResourcesBinding((SquareGridLayouout) rootView, gridLayout,
          firstImageView, secondImageView, container, textView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
