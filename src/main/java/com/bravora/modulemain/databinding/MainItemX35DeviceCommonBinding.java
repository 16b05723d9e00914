/*
 * Binds the common device card, a LinearLayout that combines five included sub-layouts (menu,
 * state, title and two LTE notices) with its own frames, play icon and thumbnail container. bind
 * walks the ids in a fixed order. For each include it first finds the included root view and then
 * hands it to that sub-layout's own bind, so the card binding holds a tree of nested bindings. Any
 * id missing at this level ends the walk with a NullPointerException naming it, and anything a
 * nested bind throws propagates out of this method.
 */
package com.bravora.modulemain.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.bravora.modulemain.R;

/**
 * Holds one reference per view with an id in main_item_x35_device_common, looked up once in bind.
 */
@SuppressWarnings("All")
public final class MainItemX35DeviceCommonBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Nested binding of the included menu layout, built from the view found under common_menu.
   */
  @NonNull
  public final MainItemX35IncludeDeviceMenuBinding commonMenu;

  @NonNull
  public final MainItemX35IncludeDeviceStateBinding commonState;

  @NonNull
  public final MainItemX35IncludeDeviceTitleBinding commonTitle;

  @NonNull
  public final FrameLayout dynamicFl;

  /**
   * Nested binding for the layout included under lte_expired_container; lteUnComingView follows
   * the same pattern for lte_un_coming_view.
   */
  @NonNull
  public final MainItemLtePackageExpiredBinding lteExpiredContainer;

  @NonNull
  public final MainItemLteUpcomingExpireBinding lteUnComingView;

  @NonNull
  public final FrameLayout majorFl;

  @NonNull
  public final ImageView playIv;

  @NonNull
  public final LinearLayout thumbnailContentLl;

  private MainItemX35DeviceCommonBinding(@NonNull LinearLayout rootView, @NonNull MainItemX35IncludeDeviceMenuBinding commonMenu, @NonNull MainItemX35IncludeDeviceStateBinding commonState, @NonNull MainItemX35IncludeDeviceTitleBinding commonTitle, @NonNull FrameLayout dynamicFl, @NonNull MainItemLtePackageExpiredBinding lteExpiredContainer, @NonNull MainItemLteUpcomingExpireBinding lteUnComingView, @NonNull FrameLayout majorFl, @NonNull ImageView playIv, @NonNull LinearLayout thumbnailContentLl) {
    this.rootView = rootView;
    this.commonMenu = commonMenu;
    this.commonState = commonState;
    this.commonTitle = commonTitle;
    this.dynamicFl = dynamicFl;
    this.lteExpiredContainer = lteExpiredContainer;
    this.lteUnComingView = lteUnComingView;
    this.majorFl = majorFl;
    this.playIv = playIv;
    this.thumbnailContentLl = thumbnailContentLl;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MainItemX35DeviceCommonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainItemX35DeviceCommonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached. Only the addView below attaches, so parent must be non-null when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.main_item_x35_device_common, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MainItemX35DeviceCommonBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.common_menu;
      // Found as a plain View because the typed children live in the nested binding. The null
      // check comes first, so the nested bind is only called with a view that was actually found.
      View commonMenuView = ViewBindings.findChildViewById(rootView, id);
      if (commonMenuView == null) {
        break missingId;
      }
      // The nested bind runs immediately, so a problem inside the menu layout surfaces before the
      // state, the title or any later id here is looked up.
      MainItemX35IncludeDeviceMenuBinding commonMenu = MainItemX35IncludeDeviceMenuBinding.bind(commonMenuView);
      id = R.id.common_state;
      View commonStateView = ViewBindings.findChildViewById(rootView, id);
      if (commonStateView == null) {
        break missingId;
      }
      MainItemX35IncludeDeviceStateBinding commonState = MainItemX35IncludeDeviceStateBinding.bind(commonStateView);
      id = R.id.common_title;
      View commonTitleView = ViewBindings.findChildViewById(rootView, id);
      if (commonTitleView == null) {
        break missingId;
      }
      MainItemX35IncludeDeviceTitleBinding commonTitle = MainItemX35IncludeDeviceTitleBinding.bind(commonTitleView);
      id = R.id.dynamic_fl;
      FrameLayout dynamicFl = ViewBindings.findChildViewById(rootView, id);
      if (dynamicFl == null) {
        break missingId;
      }
      id = R.id.lte_expired_container;
      View lteExpiredContainerView = ViewBindings.findChildViewById(rootView, id);
      if (lteExpiredContainerView == null) {
        break missingId;
      }
      MainItemLtePackageExpiredBinding lteExpiredContainer = MainItemLtePackageExpiredBinding.bind(lteExpiredContainerView);
      id = R.id.lte_un_coming_view;
      View lteUnComingViewView = ViewBindings.findChildViewById(rootView, id);
      if (lteUnComingViewView == null) {
        break missingId;
      }
      MainItemLteUpcomingExpireBinding lteUnComingView = MainItemLteUpcomingExpireBinding.bind(lteUnComingViewView);
      // Example: if the layout lacks major_fl, the three includes, dynamic_fl and both LTE
      // includes have already been bound. id then becomes major_fl, the lookup returns null, and
      // the exception names major_fl; the nested bindings made so far are discarded.
      id = R.id.major_fl;
      FrameLayout majorFl = ViewBindings.findChildViewById(rootView, id);
      if (majorFl == null) {
        break missingId;
      }
      id = R.id.play_iv;
      ImageView playIv = ViewBindings.findChildViewById(rootView, id);
      if (playIv == null) {
        break missingId;
      }
      id = R.id.thumbnail_content_ll;
      LinearLayout thumbnailContentLl = ViewBindings.findChildViewById(rootView, id);
      if (thumbnailContentLl == null) {
        break missingId;
      }
      // The root must be a LinearLayout. This cast is the last step, after every lookup and nested
      // bind.
      return new MainItemX35DeviceCommonBinding((LinearLayout) rootView, commonMenu, commonState, commonTitle, dynamicFl, lteExpiredContainer, lteUnComingView, majorFl, playIv, thumbnailContentLl);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
