/*
 * Binds a ConstraintLayout-rooted layout to typed references for a recycler view, two scrolling
 * text views and two text views. inflate creates the tree and passes it to bind, which checks each
 * id in turn and builds the binding only when all five are found. A missing child makes bind throw
 * an exception naming that child's resource id.
 */
package com.bradelor.moduleperson.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.bradelor.moduleperson.R;
import com.bravora.commonutils.weight.JARecyclerView;
import com.bravora.commonutils.weight.ScrollTextView;

public final class PersonDialogFindContentSettingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final JARecyclerView recyclerView;

  @NonNull
  public final ScrollTextView firstScrollText;

  @NonNull
  public final ScrollTextView secondScrollText;

  @NonNull
  public final AppCompatTextView titleText;

  @NonNull
  public final TextView summaryText;

  private PersonDialogFindContentSettingBinding(@NonNull ConstraintLayout rootView,
      @NonNull JARecyclerView recyclerView, @NonNull ScrollTextView firstScrollText,
      @NonNull ScrollTextView secondScrollText, @NonNull AppCompatTextView titleText,
      @NonNull TextView summaryText) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
    this.firstScrollText = firstScrollText;
    this.secondScrollText = secondScrollText;
    this.titleText = titleText;
    this.summaryText = summaryText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PersonDialogFindContentSettingBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with no parent, so the caller decides later where the root view is added.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PersonDialogFindContentSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated with attachToRoot false, so the returned View is this layout's own root.
    // When attachToParent is set, it is attached explicitly below.
    View root = inflater.inflate(R.layout.R, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PersonDialogFindContentSettingBinding bind(@NonNull View rootView) {
    // id holds the last looked-up id, so a missing view can be named in the exception.
    int id;
    // Each failed lookup breaks out of this labelled block with id holding that lookup's id. For
    // example, a missing summary view leaves id at R.id.a6 when the exception is thrown.
    missingId: {
      id = R.id.J4;
      JARecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.M5;
      ScrollTextView firstScrollText = rootView.findViewById(id);
      if (firstScrollText == null) {
        break missingId;
      }

      id = R.id.N5;
      ScrollTextView secondScrollText = rootView.findViewById(id);
      if (secondScrollText == null) {
        break missingId;
      }

      id = R.id.X5;
      // findViewById is generic and casts to the declared type, so the view at this id has to be
      // an AppCompatTextView. The summary lookup below accepts any TextView.
      AppCompatTextView titleText = rootView.findViewById(id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.a6;
      TextView summaryText = rootView.findViewById(id);
      if (summaryText == null) {
        break missingId;
      }

      // The cast needs the layout root to be a ConstraintLayout; any other root type fails here
      // with ClassCastException.
      return new PersonDialogFindContentSettingBinding((ConstraintLayout) rootView, recyclerView,
          firstScrollText, secondScrollText, titleText, summaryText);
    }
    // Reached only through a break, so id is always the lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
