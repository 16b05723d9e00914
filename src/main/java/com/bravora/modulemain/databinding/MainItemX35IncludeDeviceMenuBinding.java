/*
 * Gives typed access to the device menu views: the ai, cloud, lte cloud playback, message,
 * playback and setting entries, plus their tag and tip labels. inflate builds the layout and
 * passes its root to bind. bind looks up twelve child ids in a fixed order and wraps them together
 * with the root. The first id that is not found ends the lookups and raises a NullPointerException
 * naming it. Every field is final and set once, so a binding stays tied to one inflated view tree
 * for its whole life.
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
import androidx.viewbinding.ViewBindings;
import com.bravora.commonutils.weight.ScrollTextView;
import com.bravora.modulemain.R;

/**
 * Holds one reference per view with an id in main_item_x35_include_device_menu, looked up once in bind.
 */
@SuppressWarnings("All")
public final class MainItemX35IncludeDeviceMenuBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout aiLayout;

  @NonNull
  public final TextView aiTag;

  @NonNull
  public final ScrollTextView aiTv;

  @NonNull
  public final FrameLayout cloudLayout;

  @NonNull
  public final TextView cloudTipTv;

  @NonNull
  public final ScrollTextView cloudTv;

  @NonNull
  public final FrameLayout lteCloudPlaybackFl;

  @NonNull
  public final TextView lteCloudPlaybackNewTipTv;

  @NonNull
  public final ScrollTextView lteCloudPlaybackTv;

  @NonNull
  public final LinearLayout menuRootLl;

  @NonNull
  public final ScrollTextView messageTv;

  @NonNull
  public final ScrollTextView playbackTv;

  @NonNull
  public final ScrollTextView settingTv;

  private MainItemX35IncludeDeviceMenuBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout aiLayout, @NonNull TextView aiTag, @NonNull ScrollTextView aiTv, @NonNull FrameLayout cloudLayout, @NonNull TextView cloudTipTv, @NonNull ScrollTextView cloudTv, @NonNull FrameLayout lteCloudPlaybackFl, @NonNull TextView lteCloudPlaybackNewTipTv, @NonNull ScrollTextView lteCloudPlaybackTv, @NonNull LinearLayout menuRootLl, @NonNull ScrollTextView messageTv, @NonNull ScrollTextView playbackTv, @NonNull ScrollTextView settingTv) {
    this.rootView = rootView;
    this.aiLayout = aiLayout;
    this.aiTag = aiTag;
    this.aiTv = aiTv;
    this.cloudLayout = cloudLayout;
    this.cloudTipTv = cloudTipTv;
    this.cloudTv = cloudTv;
    this.lteCloudPlaybackFl = lteCloudPlaybackFl;
    this.lteCloudPlaybackNewTipTv = lteCloudPlaybackNewTipTv;
    this.lteCloudPlaybackTv = lteCloudPlaybackTv;
    this.menuRootLl = menuRootLl;
    this.messageTv = messageTv;
    this.playbackTv = playbackTv;
    this.settingTv = settingTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MainItemX35IncludeDeviceMenuBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut with no parent and no attach. The root's XML layout params are not applied until
    // the caller puts the view in a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainItemX35IncludeDeviceMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here even when attaching, so inflate returns the menu root itself.
    // addView then attaches it when attachToParent is true.
    View root = inflater.inflate(R.layout.main_item_x35_include_device_menu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MainItemX35IncludeDeviceMenuBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores the id before its lookup, so a break leaves id naming the view that was not
    // found. If ai_layout through cloud_tv resolve but lte_cloud_playback_fl does not, the message
    // names lte_cloud_playback_fl and no later id is tried.
    missingId: {
      id = R.id.ai_layout;
      // findChildViewById searches only the root's descendants, not the root itself. A view of the
      // wrong class under this id fails with ClassCastException at the assignment.
      FrameLayout aiLayout = ViewBindings.findChildViewById(rootView, id);
      if (aiLayout == null) {
        break missingId;
      }
      id = R.id.ai_tag;
      TextView aiTag = ViewBindings.findChildViewById(rootView, id);
      if (aiTag == null) {
        break missingId;
      }
      id = R.id.ai_tv;
      ScrollTextView aiTv = ViewBindings.findChildViewById(rootView, id);
      if (aiTv == null) {
        break missingId;
      }
      id = R.id.cloud_layout;
      FrameLayout cloudLayout = ViewBindings.findChildViewById(rootView, id);
      if (cloudLayout == null) {
        break missingId;
      }
      id = R.id.cloud_tip_tv;
      TextView cloudTipTv = ViewBindings.findChildViewById(rootView, id);
      if (cloudTipTv == null) {
        break missingId;
      }
      id = R.id.cloud_tv;
      ScrollTextView cloudTv = ViewBindings.findChildViewById(rootView, id);
      if (cloudTv == null) {
        break missingId;
      }
      id = R.id.lte_cloud_playback_fl;
      FrameLayout lteCloudPlaybackFl = ViewBindings.findChildViewById(rootView, id);
      if (lteCloudPlaybackFl == null) {
        break missingId;
      }
      id = R.id.lte_cloud_playback_new_tip_tv;
      TextView lteCloudPlaybackNewTipTv = ViewBindings.findChildViewById(rootView, id);
      if (lteCloudPlaybackNewTipTv == null) {
        break missingId;
      }
      id = R.id.lte_cloud_playback_tv;
      ScrollTextView lteCloudPlaybackTv = ViewBindings.findChildViewById(rootView, id);
      if (lteCloudPlaybackTv == null) {
        break missingId;
      }
      // menuRootLl is the root view itself, so it takes no lookup and no null check; menuRootLl
      // and getRoot return the same object.
      LinearLayout menuRootLl = (LinearLayout) rootView;
      id = R.id.message_tv;
      ScrollTextView messageTv = ViewBindings.findChildViewById(rootView, id);
      if (messageTv == null) {
        break missingId;
      }
      id = R.id.playback_tv;
      ScrollTextView playbackTv = ViewBindings.findChildViewById(rootView, id);
      if (playbackTv == null) {
        break missingId;
      }
      id = R.id.setting_tv;
      ScrollTextView settingTv = ViewBindings.findChildViewById(rootView, id);
      if (settingTv == null) {
        break missingId;
      }
      // Reached only when all twelve lookups succeeded; the root is passed twice, once as rootView
      // and once as menuRootLl.
      return new MainItemX35IncludeDeviceMenuBinding((LinearLayout) rootView, aiLayout, aiTag, aiTv, cloudLayout, cloudTipTv, cloudTv, lteCloudPlaybackFl, lteCloudPlaybackNewTipTv, lteCloudPlaybackTv, menuRootLl, messageTv, playbackTv, settingTv);
    }
    // Reached only through a break, so id holds the R.id value of the failed lookup;
    // getResourceName turns it into a readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
