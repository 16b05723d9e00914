/*
 * Wraps the reward_entry_dev_list layout, which needs only one child view, videoFreeAdSl. Either
 * inflate overload passes the inflated root to bind, which returns an instance or throws if that
 * child is absent.
 */
package com.dalvafen.modulelogin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalvafen.modulelogin.R;
import com.lihang.ShadowLayout;

public final class RewardEntryDevListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ShadowLayout videoFreeAdSl;

  /**
   * Private so an instance always carries a videoFreeAdSl found under the root.
   */
  private RewardEntryDevListBinding(@NonNull ConstraintLayout rootView,
      @NonNull ShadowLayout videoFreeAdSl) {
    this.rootView = rootView;
    this.videoFreeAdSl = videoFreeAdSl;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RewardEntryDevListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RewardEntryDevListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only to size the root; it is added below only when attachToParent is
    // true, which then requires a non-null parent.
    View root = inflater.inflate(R.layout.reward_entry_dev_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RewardEntryDevListBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // With a single lookup, a break here always means video_free_ad_sl was missing.
    missingId: {
      id = R.id.video_free_ad_sl;
      ShadowLayout videoFreeAdSl = ViewBindings.findChildViewById(rootView, id);
      if (videoFreeAdSl == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout or this cast throws.
      return new RewardEntryDevListBinding((ConstraintLayout) rootView, videoFreeAdSl);
    }
    // Resolves the stored id to its resource name so the exception says which view was missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
