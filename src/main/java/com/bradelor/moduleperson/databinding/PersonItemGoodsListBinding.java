/*
 * Wraps a LinearLayout item from layout h0 with one required TextView; inflate builds the tree and
 * bind validates the child before creating the holder.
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

public final class PersonItemGoodsListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final TextView textView;

  /**
   * Refers to the same LinearLayout as root, since bind assigns the root view to both.
   */
  @NonNull
  public final LinearLayout container;

  private PersonItemGoodsListBinding(@NonNull LinearLayout root, @NonNull TextView textView,
      @NonNull LinearLayout container) {
    this.root = root;
    this.textView = textView;
    this.container = container;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static PersonItemGoodsListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true with a null parent fails at addView; inflation itself only borrows the
    // parent for LayoutParams.
    View root = inflater.inflate(R.layout.h0, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PersonItemGoodsListBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // If W is absent, id still holds it after the break, so the exception message names W as a
      // package:id/W resource name.
      id = R.id.W;
      TextView textView = rootView.findViewById(id);
      if (textView == null) {
        break missingId;
      }

      LinearLayout container = (LinearLayout) rootView;

      return new PersonItemGoodsListBinding((LinearLayout) rootView, textView, container);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
