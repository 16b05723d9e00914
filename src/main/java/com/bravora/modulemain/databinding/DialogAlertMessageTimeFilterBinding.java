/*
 * View binding for a LinearLayout dialog with an included date/week section, a container
 * FrameLayout and three TextViews for start time, end time and confirm. inflate creates the layout
 * unattached and then calls bind. bind resolves each view by id in order and throws naming the
 * first one missing. The included section is wrapped in its own nested binding.
 */
package com.bravora.modulemain.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.bravora.modulemain.R;

public final class DialogAlertMessageTimeFilterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final IncludeDateWeekLayoutBinding dateWeekLayout;

  @NonNull
  public final FrameLayout containerLayout;

  @NonNull
  public final TextView startTimeText;

  @NonNull
  public final TextView endTimeText;

  @NonNull
  public final TextView confirmText;

  private DialogAlertMessageTimeFilterBinding(@NonNull LinearLayout rootView,
      @NonNull IncludeDateWeekLayoutBinding dateWeekLayout,
      @NonNull FrameLayout containerLayout, @NonNull TextView startTimeText,
      @NonNull TextView endTimeText, @NonNull TextView confirmText) {
    this.rootView = rootView;
    this.dateWeekLayout = dateWeekLayout;
    this.containerLayout = containerLayout;
    this.startTimeText = startTimeText;
    this.endTimeText = endTimeText;
    this.confirmText = confirmText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAlertMessageTimeFilterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAlertMessageTimeFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false keeps the returned root as the layout itself; it is attached to parent
    // afterwards only if requested.
    View root = inflater.inflate(R.layout.C, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAlertMessageTimeFilterBinding bind(@NonNull View rootView) {
    int id;
    // Each step sets id before its lookup, so breaking out of this block leaves id on the missing
    // view and the message below names it.
    missingId: {
      id = R.id.F3;
      // The included section is found as a plain View and wrapped by
      // IncludeDateWeekLayoutBinding.bind before the remaining views here are looked up.
      View dateWeekLayout = rootView.findViewById(id);
      if (dateWeekLayout == null) {
        break missingId;
      }
      IncludeDateWeekLayoutBinding binding_dateWeekLayout = IncludeDateWeekLayoutBinding.bind(dateWeekLayout);

      id = R.id.gt;
      FrameLayout containerLayout = rootView.findViewById(id);
      if (containerLayout == null) {
        break missingId;
      }

      id = R.id.Ou;
      TextView startTimeText = rootView.findViewById(id);
      if (startTimeText == null) {
        break missingId;
      }

      id = R.id.Su;
      TextView endTimeText = rootView.findViewById(id);
      if (endTimeText == null) {
        break missingId;
      }

      id = R.id.Dv;
      TextView confirmText = rootView.findViewById(id);
      if (confirmText == null) {
        break missingId;
      }

      // The cast requires a LinearLayout as the layout root.
      return new DialogAlertMessageTimeFilterBinding((LinearLayout) rootView,
          binding_dateWeekLayout, containerLayout, startTimeText, endTimeText, confirmText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
