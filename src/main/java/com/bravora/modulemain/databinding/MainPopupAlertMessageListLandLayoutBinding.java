/*
 * Gives typed access to the views of main_popup_alert_message_list_land_layout, a
 * LinearLayout-rooted layout holding a RecyclerView, several ImageViews, a TextView and nested
 * layouts. inflate builds the tree and delegates to bind, which resolves eleven required ids in a
 * fixed order and stops at the first one it cannot find. bind calls the private constructor only
 * when all eleven are present. Every public field of a returned binding is therefore non-null and
 * points into the tree returned by getRoot.
 */
package com.bravora.modulemain.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bravora.modulemain.R;

public final class MainPopupAlertMessageListLandLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView binocularFilterIv;

  @NonNull
  public final TextView dateTv;

  @NonNull
  public final ImageView filterIv;

  @NonNull
  public final RelativeLayout messageFilterLandRl;

  @NonNull
  public final LinearLayout messageFilterLl;

  /**
   * Declared as a RecyclerView; a view of another class under this id would fail in bind with
   * ClassCastException rather than the missing-id error.
   */
  @NonNull
  public final RecyclerView msgRecyclerviewLand;

  @NonNull
  public final ImageView nextIv;

  @NonNull
  public final LinearLayout noAlertMessageLand;

  @NonNull
  public final ImageView previousIv;

  @NonNull
  public final ImageView titleBackIv;

  @NonNull
  public final LinearLayout titleBinocularLandLl;

  private MainPopupAlertMessageListLandLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView binocularFilterIv, @NonNull TextView dateTv, @NonNull ImageView filterIv,
      @NonNull RelativeLayout messageFilterLandRl, @NonNull LinearLayout messageFilterLl,
      @NonNull RecyclerView msgRecyclerviewLand, @NonNull ImageView nextIv,
      @NonNull LinearLayout noAlertMessageLand, @NonNull ImageView previousIv,
      @NonNull ImageView titleBackIv, @NonNull LinearLayout titleBinocularLandLl) {
    this.rootView = rootView;
    this.binocularFilterIv = binocularFilterIv;
    this.dateTv = dateTv;
    this.filterIv = filterIv;
    this.messageFilterLandRl = messageFilterLandRl;
    this.messageFilterLl = messageFilterLl;
    this.msgRecyclerviewLand = msgRecyclerviewLand;
    this.nextIv = nextIv;
    this.noAlertMessageLand = noAlertMessageLand;
    this.previousIv = previousIv;
    this.titleBackIv = titleBackIv;
    this.titleBinocularLandLl = titleBinocularLandLl;
  }

  /**
   * Covariant return: callers get the LinearLayout root without a cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MainPopupAlertMessageListLandLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Shortcut that inflates detached, with no parent to supply layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainPopupAlertMessageListLandLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false and adding manually below means the inflater returns the layout
    // root itself rather than the parent, and bind needs that root as its starting point.
    View root = inflater.inflate(R.layout.main_popup_alert_message_list_land_layout, parent, false);
    // A true flag with a null parent fails here, since addView is invoked on parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MainPopupAlertMessageListLandLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Labeled block: each failed lookup breaks out with id still holding the id it searched for,
    // which is then reported. Success returns from inside the block, so the code after it runs
    // only on failure.
    missingId: {
      id = R.id.binocular_filter_iv;
      // findChildViewById searches below rootView; a null result means the inflated tree has no
      // view with this id.
      ImageView binocularFilterIv = ViewBindings.findChildViewById(rootView, id);
      if (binocularFilterIv == null) {
        break missingId;
      }

      id = R.id.date_tv;
      TextView dateTv = ViewBindings.findChildViewById(rootView, id);
      if (dateTv == null) {
        break missingId;
      }

      id = R.id.filter_iv;
      ImageView filterIv = ViewBindings.findChildViewById(rootView, id);
      if (filterIv == null) {
        break missingId;
      }

      id = R.id.message_filter_land_rl;
      RelativeLayout messageFilterLandRl = ViewBindings.findChildViewById(rootView, id);
      if (messageFilterLandRl == null) {
        break missingId;
      }

      id = R.id.message_filter_ll;
      LinearLayout messageFilterLl = ViewBindings.findChildViewById(rootView, id);
      if (messageFilterLl == null) {
        break missingId;
      }

      id = R.id.msg_recyclerview_land;
      RecyclerView msgRecyclerviewLand = ViewBindings.findChildViewById(rootView, id);
      if (msgRecyclerviewLand == null) {
        break missingId;
      }

      id = R.id.next_iv;
      ImageView nextIv = ViewBindings.findChildViewById(rootView, id);
      if (nextIv == null) {
        break missingId;
      }

      id = R.id.no_alert_message_land;
      LinearLayout noAlertMessageLand = ViewBindings.findChildViewById(rootView, id);
      if (noAlertMessageLand == null) {
        break missingId;
      }

      id = R.id.previous_iv;
      ImageView previousIv = ViewBindings.findChildViewById(rootView, id);
      if (previousIv == null) {
        break missingId;
      }

      id = R.id.title_back_iv;
      ImageView titleBackIv = ViewBindings.findChildViewById(rootView, id);
      if (titleBackIv == null) {
        break missingId;
      }

      id = R.id.title_binocular_land_ll;
      LinearLayout titleBinocularLandLl = ViewBindings.findChildViewById(rootView, id);
      if (titleBinocularLandLl == null) {
        break missingId;
      }

      // The cast assumes the layout root is a LinearLayout, matching the rootView field and the
      // getRoot type.
      return new MainPopupAlertMessageListLandLayoutBinding((LinearLayout) rootView,
          binocularFilterIv, dateTv, filterIv, messageFilterLandRl, messageFilterLl,
          msgRecyclerviewLand, nextIv, noAlertMessageLand, previousIv, titleBackIv,
          titleBinocularLandLl);
    }
    // Example: if no view has id msg_recyclerview_land, the first five lookups succeed, id is left
    // at that value, and the exception text names that resource entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
