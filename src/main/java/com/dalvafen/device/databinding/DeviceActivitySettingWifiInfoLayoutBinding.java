/*
 * View binding for the Wi-Fi settings screen: a RelativeLayout root holding the SSID and password
 * fields, the password toggle, a tip, four numeric tuning fields and the next button. inflate
 * builds the layout without attaching it, adds it to the parent when asked, then delegates to
 * bind. bind looks up each required view by id in a fixed order and constructs the binding only
 * when all eleven are found.
 */
package com.dalvafen.device.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dalvafen.device.R;

public final class DeviceActivitySettingWifiInfoLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout settingsLayout;

  @NonNull
  public final EditText packageCountEt;

  @NonNull
  public final EditText packageSleepEt;

  @NonNull
  public final LinearLayout passwordToggleLayout;

  @NonNull
  public final ImageView passwordToggleIv;

  @NonNull
  public final TextView tipTv;

  @NonNull
  public final EditText sendSleepEt;

  @NonNull
  public final EditText smallPackageCountEt;

  @NonNull
  public final Button nextBtn;

  @NonNull
  public final EditText passwordEt;

  @NonNull
  public final EditText ssidEt;

  /**
   * Private, so instances come only from bind, which guarantees every field is non-null.
   */
  private DeviceActivitySettingWifiInfoLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout settingsLayout, @NonNull EditText packageCountEt,
      @NonNull EditText packageSleepEt, @NonNull LinearLayout passwordToggleLayout,
      @NonNull ImageView passwordToggleIv, @NonNull TextView tipTv, @NonNull EditText sendSleepEt,
      @NonNull EditText smallPackageCountEt, @NonNull Button nextBtn, @NonNull EditText passwordEt,
      @NonNull EditText ssidEt) {
    this.rootView = rootView;
    this.settingsLayout = settingsLayout;
    this.packageCountEt = packageCountEt;
    this.packageSleepEt = packageSleepEt;
    this.passwordToggleLayout = passwordToggleLayout;
    this.passwordToggleIv = passwordToggleIv;
    this.tipTv = tipTv;
    this.sendSleepEt = sendSleepEt;
    this.smallPackageCountEt = smallPackageCountEt;
    this.nextBtn = nextBtn;
    this.passwordEt = passwordEt;
    this.ssidEt = ssidEt;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DeviceActivitySettingWifiInfoLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DeviceActivitySettingWifiInfoLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout parameters. Attaching is done by addView below, so bind
    // always receives the inflated root itself.
    View root = inflater.inflate(R.layout.M0, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DeviceActivitySettingWifiInfoLayoutBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress; after a break it names the first view that was not
    // found.
    int id;
    // Each null lookup breaks out of this labeled block, skipping construction and falling through
    // to the exception below. For example, a layout lacking the next button reaches the throw with
    // id set to R.id.Oa.
    missingId: {
      id = R.id.N5;
      LinearLayout settingsLayout = rootView.findViewById(id);
      if (settingsLayout == null) {
        break missingId;
      }

      id = R.id.m7;
      EditText packageCountEt = rootView.findViewById(id);
      if (packageCountEt == null) {
        break missingId;
      }

      id = R.id.s7;
      EditText packageSleepEt = rootView.findViewById(id);
      if (packageSleepEt == null) {
        break missingId;
      }

      id = R.id.w7;
      LinearLayout passwordToggleLayout = rootView.findViewById(id);
      if (passwordToggleLayout == null) {
        break missingId;
      }

      id = R.id.x7;
      ImageView passwordToggleIv = rootView.findViewById(id);
      if (passwordToggleIv == null) {
        break missingId;
      }

      id = R.id.y7;
      TextView tipTv = rootView.findViewById(id);
      if (tipTv == null) {
        break missingId;
      }

      id = R.id.ea;
      EditText sendSleepEt = rootView.findViewById(id);
      if (sendSleepEt == null) {
        break missingId;
      }

      id = R.id.Ga;
      EditText smallPackageCountEt = rootView.findViewById(id);
      if (smallPackageCountEt == null) {
        break missingId;
      }

      id = R.id.Oa;
      Button nextBtn = rootView.findViewById(id);
      if (nextBtn == null) {
        break missingId;
      }

      id = R.id.xd;
      EditText passwordEt = rootView.findViewById(id);
      if (passwordEt == null) {
        break missingId;
      }

      id = R.id.yd;
      EditText ssidEt = rootView.findViewById(id);
      if (ssidEt == null) {
        break missingId;
      }

      // Reached only after all eleven lookups succeed. The root cast throws ClassCastException if
      // the layout's top view is not a RelativeLayout.
      return new DeviceActivitySettingWifiInfoLayoutBinding((RelativeLayout) rootView,
          settingsLayout, packageCountEt, packageSleepEt, passwordToggleLayout, passwordToggleIv,
          tipTv, sendSleepEt, smallPackageCountEt, nextBtn, passwordEt, ssidEt);
    }
    // Converts the numeric id to its resource name so the message identifies the missing view,
    // then throws NullPointerException rather than returning null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
