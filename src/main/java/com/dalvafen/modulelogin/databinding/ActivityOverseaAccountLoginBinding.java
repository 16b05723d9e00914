/*
 * Holds the views of activity_oversea_account_login: a LinearLayout root with a back ImageView and
 * the region_tv and region_edit_tv TextViews. inflate creates the layout unattached, adds it to
 * parent when attachToParent is true, and passes it to bind. bind finds each view and throws
 * NullPointerException naming the first id not found.
 */
package com.dalvafen.modulelogin.databinding;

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

import com.dalvafen.modulelogin.R;

/**
 * Binding for activity_oversea_account_login: commonTitleBackIv, regionTv, regionEditTv.
 */
public final class ActivityOverseaAccountLoginBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView commonTitleBackIv;

  @NonNull
  public final TextView regionTv;

  @NonNull
  public final TextView regionEditTv;

  private ActivityOverseaAccountLoginBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView commonTitleBackIv,
      @NonNull TextView regionTv,
      @NonNull TextView regionEditTv) {
    this.rootView = rootView;
    this.commonTitleBackIv = commonTitleBackIv;
    this.regionTv = regionTv;
    this.regionEditTv = regionEditTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityOverseaAccountLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOverseaAccountLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false makes inflate return the layout root itself, not the parent, so bind gets the view it
    // casts; parent is still used for layout params.
    View root = inflater.inflate(R.layout.activity_oversea_account_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOverseaAccountLoginBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each failed lookup breaks out of this block to the shared throw below, and id keeps the id
    // last tried, so the message names that view. The order is back button, region_tv,
    // region_edit_tv, so with both region views absent region_tv is reported.
    missingId: {
      id = R.id.common_title_back_iv;
      ImageView commonTitleBackIv = ViewBindings.findChildViewById(rootView, id);
      if (commonTitleBackIv == null) {
        break missingId;
      }

      id = R.id.region_tv;
      TextView regionTv = ViewBindings.findChildViewById(rootView, id);
      if (regionTv == null) {
        break missingId;
      }

      id = R.id.region_edit_tv;
      TextView regionEditTv = ViewBindings.findChildViewById(rootView, id);
      if (regionEditTv == null) {
        break missingId;
      }

      // The cast assumes the root is a LinearLayout; another root type throws ClassCastException
      // instead.
      return new ActivityOverseaAccountLoginBinding((LinearLayout) rootView, commonTitleBackIv, regionTv, regionEditTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
