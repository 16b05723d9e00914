/*
 * Binds the LTE upcoming-expiry notice. inflate builds the layout, then bind looks up event_view,
 * iv_close and message_tv in that order and hands them to the private constructor, with the root
 * standing in as listUpcoming. A missing view ends bind with NullPointerException naming the first
 * id not found, so every field of a returned binding is set.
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
 * Holds one reference per view with an id in main_item_lte_upcoming_expire, looked up once in bind.
 */
@SuppressWarnings("All")
public final class MainItemLteUpcomingExpireBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The field is typed as plain View, so any view type under event_view is accepted.
   */
  @NonNull
  public final View eventView;

  @NonNull
  public final ImageView ivClose;

  /**
   * This is the same LinearLayout as rootView; no separate child is looked up for it.
   */
  @NonNull
  public final LinearLayout listUpcoming;

  @NonNull
  public final TextView messageTv;

  private MainItemLteUpcomingExpireBinding(@NonNull LinearLayout rootView, @NonNull View eventView, @NonNull ImageView ivClose, @NonNull LinearLayout listUpcoming, @NonNull TextView messageTv) {
    this.rootView = rootView;
    this.eventView = eventView;
    this.ivClose = ivClose;
    this.listUpcoming = listUpcoming;
    this.messageTv = messageTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MainItemLteUpcomingExpireBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainItemLteUpcomingExpireBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.main_item_lte_upcoming_expire, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MainItemLteUpcomingExpireBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.event_view;
      View eventView = ViewBindings.findChildViewById(rootView, id);
      if (eventView == null) {
        break missingId;
      }
      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }
      // This is assigned between two lookups but needs no check, because it is the root, cast. A
      // root of another type throws ClassCastException.
      LinearLayout listUpcoming = (LinearLayout) rootView;
      id = R.id.message_tv;
      TextView messageTv = ViewBindings.findChildViewById(rootView, id);
      if (messageTv == null) {
        break missingId;
      }
      return new MainItemLteUpcomingExpireBinding((LinearLayout) rootView, eventView, ivClose, listUpcoming, messageTv);
    }
    // Only a break lands here. id then holds the id whose lookup returned null, for example
    // iv_close when event_view was found but iv_close was not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
