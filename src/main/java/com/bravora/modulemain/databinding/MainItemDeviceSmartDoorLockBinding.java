/*
 * Binds the smart door lock device card. inflate builds the layout, and bind resolves its thirteen
 * child views by id, one after another in alphabetical order of id, then passes them with the root
 * to the private constructor. The root is stored twice, as rootView and as contentLl. Any missing
 * child stops the sequence and throws NullPointerException naming that id, so a returned binding
 * always has all fifteen fields set.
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
import com.bravora.commonutils.weight.BatteryView;
import com.bravora.commonutils.weight.ScrollTextView;
import com.bravora.modulemain.R;

/**
 * Holds one reference per view with an id in main_item_device_smart_door_lock, looked up once in bind.
 */
@SuppressWarnings("All")
public final class MainItemDeviceSmartDoorLockBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final BatteryView batteryBv;

  /**
   * This is the same object as rootView; bind assigns it by cast, not by lookup.
   */
  @NonNull
  public final LinearLayout contentLl;

  @NonNull
  public final ImageView devIv;

  @NonNull
  public final ImageView doorStateIv;

  @NonNull
  public final TextView doorStateTv;

  @NonNull
  public final LinearLayout infoLl;

  @NonNull
  public final ImageView menuIv;

  @NonNull
  public final TextView nameTv;

  @NonNull
  public final LinearLayout offlineLl;

  @NonNull
  public final TextView offlineTv;

  @NonNull
  public final TextView shareTv;

  @NonNull
  public final ImageView signalIv;

  /**
   * This field is a ScrollTextView, not a plain TextView. The lookup result is assigned to that
   * type, so a different view type under state_tv fails with ClassCastException.
   */
  @NonNull
  public final ScrollTextView stateTv;

  @NonNull
  public final TextView updateTimeTv;

  private MainItemDeviceSmartDoorLockBinding(@NonNull LinearLayout rootView, @NonNull BatteryView batteryBv, @NonNull LinearLayout contentLl, @NonNull ImageView devIv, @NonNull ImageView doorStateIv, @NonNull TextView doorStateTv, @NonNull LinearLayout infoLl, @NonNull ImageView menuIv, @NonNull TextView nameTv, @NonNull LinearLayout offlineLl, @NonNull TextView offlineTv, @NonNull TextView shareTv, @NonNull ImageView signalIv, @NonNull ScrollTextView stateTv, @NonNull TextView updateTimeTv) {
    this.rootView = rootView;
    this.batteryBv = batteryBv;
    this.contentLl = contentLl;
    this.devIv = devIv;
    this.doorStateIv = doorStateIv;
    this.doorStateTv = doorStateTv;
    this.infoLl = infoLl;
    this.menuIv = menuIv;
    this.nameTv = nameTv;
    this.offlineLl = offlineLl;
    this.offlineTv = offlineTv;
    this.shareTv = shareTv;
    this.signalIv = signalIv;
    this.stateTv = stateTv;
    this.updateTimeTv = updateTimeTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MainItemDeviceSmartDoorLockBinding inflate(@NonNull LayoutInflater inflater) {
    // This overload gives a detached card with no parent; the root gets no LayoutParams from a
    // container until one adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainItemDeviceSmartDoorLockBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only to shape the layout params. The false flag keeps the inflater from
    // attaching, and attaching happens through addView when asked.
    View root = inflater.inflate(R.layout.main_item_device_smart_door_lock, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MainItemDeviceSmartDoorLockBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in order from battery_bv through update_time_tv, and id always holds the id of
    // the lookup in progress, so the first absent view decides the message. For example, if
    // battery_bv and dev_iv exist but door_state_iv does not, control breaks with id equal to
    // door_state_iv and no later id is checked.
    missingId: {
      id = R.id.battery_bv;
      BatteryView batteryBv = ViewBindings.findChildViewById(rootView, id);
      if (batteryBv == null) {
        break missingId;
      }
      // The content container is the root itself. findChildViewById skips the root, so a lookup
      // could not return it, and the cast throws ClassCastException if the root is not a
      // LinearLayout.
      LinearLayout contentLl = (LinearLayout) rootView;
      id = R.id.dev_iv;
      ImageView devIv = ViewBindings.findChildViewById(rootView, id);
      if (devIv == null) {
        break missingId;
      }
      id = R.id.door_state_iv;
      ImageView doorStateIv = ViewBindings.findChildViewById(rootView, id);
      if (doorStateIv == null) {
        break missingId;
      }
      id = R.id.door_state_tv;
      TextView doorStateTv = ViewBindings.findChildViewById(rootView, id);
      if (doorStateTv == null) {
        break missingId;
      }
      id = R.id.info_ll;
      LinearLayout infoLl = ViewBindings.findChildViewById(rootView, id);
      if (infoLl == null) {
        break missingId;
      }
      id = R.id.menu_iv;
      ImageView menuIv = ViewBindings.findChildViewById(rootView, id);
      if (menuIv == null) {
        break missingId;
      }
      id = R.id.name_tv;
      TextView nameTv = ViewBindings.findChildViewById(rootView, id);
      if (nameTv == null) {
        break missingId;
      }
      id = R.id.offline_ll;
      LinearLayout offlineLl = ViewBindings.findChildViewById(rootView, id);
      if (offlineLl == null) {
        break missingId;
      }
      id = R.id.offline_tv;
      TextView offlineTv = ViewBindings.findChildViewById(rootView, id);
      if (offlineTv == null) {
        break missingId;
      }
      id = R.id.share_tv;
      TextView shareTv = ViewBindings.findChildViewById(rootView, id);
      if (shareTv == null) {
        break missingId;
      }
      id = R.id.signal_iv;
      ImageView signalIv = ViewBindings.findChildViewById(rootView, id);
      if (signalIv == null) {
        break missingId;
      }
      id = R.id.state_tv;
      ScrollTextView stateTv = ViewBindings.findChildViewById(rootView, id);
      if (stateTv == null) {
        break missingId;
      }
      id = R.id.update_time_tv;
      TextView updateTimeTv = ViewBindings.findChildViewById(rootView, id);
      if (updateTimeTv == null) {
        break missingId;
      }
      return new MainItemDeviceSmartDoorLockBinding((LinearLayout) rootView, batteryBv, contentLl, devIv, doorStateIv, doorStateTv, infoLl, menuIv, nameTv, offlineLl, offlineTv, shareTv, signalIv, stateTv, updateTimeTv);
    }
    // This line is reached only through a break. getResourceName turns the numeric id into a
    // readable name such as package:id/door_state_iv for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
