/*
 * Wraps a LinearLayout item from layout r0 holding a TextView and a JARecyclerView. inflate
 * creates the tree and delegates to bind, which requires both children and otherwise throws a
 * NullPointerException naming the first one absent.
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
import com.bravora.commonutils.weight.JARecyclerView;

public final class PersonItemNativeResourcesListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final TextView textView;

  @NonNull
  public final JARecyclerView recyclerView;

  private PersonItemNativeResourcesListBinding(@NonNull LinearLayout root,
      @NonNull TextView textView, @NonNull JARecyclerView recyclerView) {
    this.root = root;
    this.textView = textView;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static PersonItemNativeResourcesListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true requires a non-null parent; the parent is passed to inflate only so the
    // root gets matching LayoutParams.
    View root = inflater.inflate(R.layout.r0, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PersonItemNativeResourcesListBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // id is reassigned before each lookup so that the break leaves it naming the failed view;
      // e.g. if E2 exists but G2 does not, the message ends with id/G2.
      id = R.id.E2;
      TextView textView = rootView.findViewById(id);
      if (textView == null) {
        break missingId;
      }

      id = R.id.G2;
      JARecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only after both lookups succeed.
      return new PersonItemNativeResourcesListBinding((LinearLayout) rootView, textView,
          recyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
