/*
 * Holds typed references to the views of the activity_x35_device_bound_guide layout: the id text,
 * a selectable row with its icon and label, and two more text views. inflate builds the view tree
 * and passes it to bind. bind finds each required view by id in a fixed order and returns a
 * binding holding all of them, or throws an exception naming the first id it could not find.
 * getRoot gives back the LinearLayout at the top of the tree.
 */
package com.dalvafen.device.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dalvafen.device.R;

/**
 * Binds the guide for a device bound to another account: its id, the tick, next and the share guide (layout activity_x35_device_bound_guide).
 */
public final class ActivityX35DeviceBoundGuideBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView idTv;

  @NonNull
  public final LinearLayout selectLl;

  @NonNull
  public final ImageView selectIv;

  @NonNull
  public final TextView selectTv;

  @NonNull
  public final TextView nextTv;

  @NonNull
  public final TextView shareGuideTv;

  /**
   * Private, so an instance only comes from bind, after every view has been found.
   */
  private ActivityX35DeviceBoundGuideBinding(@NonNull LinearLayout rootView, @NonNull TextView idTv, @NonNull LinearLayout selectLl, @NonNull ImageView selectIv, @NonNull TextView selectTv, @NonNull TextView nextTv, @NonNull TextView shareGuideTv) {
    this.rootView = rootView;
    this.idTv = idTv;
    this.selectLl = selectLl;
    this.selectIv = selectIv;
    this.selectTv = selectTv;
    this.nextTv = nextTv;
    this.shareGuideTv = shareGuideTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityX35DeviceBoundGuideBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and no attach, so the tree stays detached and its root gets no layout
    // params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityX35DeviceBoundGuideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent goes to inflate with false so the root still gets layout params suited to that
    // parent, and the tree is then added below. An attachToParent of true therefore needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.activity_x35_device_bound_guide, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityX35DeviceBoundGuideBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its id before searching, so a break leaves id set to the first view not
    // found; later ids are never searched.
    missingId: {
      id = R.id.id_tv;
      // findViewById searches rootView and all its descendants; assigning the result to a TextView
      // throws ClassCastException if the view under this id has another type.
      TextView idTv = rootView.findViewById(id);
      if (idTv == null) {
        break missingId;
      }

      id = R.id.select_ll;
      LinearLayout selectLl = rootView.findViewById(id);
      if (selectLl == null) {
        break missingId;
      }

      id = R.id.select_iv;
      ImageView selectIv = rootView.findViewById(id);
      if (selectIv == null) {
        break missingId;
      }

      id = R.id.select_tv;
      TextView selectTv = rootView.findViewById(id);
      if (selectTv == null) {
        break missingId;
      }

      id = R.id.next_tv;
      TextView nextTv = rootView.findViewById(id);
      if (nextTv == null) {
        break missingId;
      }

      id = R.id.share_guide_tv;
      TextView shareGuideTv = rootView.findViewById(id);
      if (shareGuideTv == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root passed in is not a LinearLayout.
      return new ActivityX35DeviceBoundGuideBinding((LinearLayout) rootView, idTv, selectLl, selectIv, selectTv, nextTv, shareGuideTv);
    }
    // getResourceName returns the package:type/entry form; for example, if select_iv is missing,
    // the message ends in id/select_iv.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
