/*
 * Holds the root LinearLayout of main_activity_sim_card_unlock together with a status text, an
 * unlock text and an unlock container, each found once by id. inflate creates the view, adds it to
 * the parent only when asked, and delegates to bind. bind checks the three ids in order and either
 * returns the holder or throws for the first id not found.
 */
package com.bravora.modulemain.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.bravora.modulemain.R;

/**
 * Binding of the 4G SIM card screen (main_activity_sim_card_unlock): the card's state, the unlock
 * button and the how-to texts.
 */
public final class MainActivitySimCardUnlockBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView statusTv;

  @NonNull
  public final TextView unlockTv;

  @NonNull
  public final LinearLayout unlockLayout;

  private MainActivitySimCardUnlockBinding(@NonNull LinearLayout rootView, @NonNull TextView statusTv,
      @NonNull TextView unlockTv, @NonNull LinearLayout unlockLayout) {
    this.rootView = rootView;
    this.statusTv = statusTv;
    this.unlockTv = unlockTv;
    this.unlockLayout = unlockLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MainActivitySimCardUnlockBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainActivitySimCardUnlockBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.main_activity_sim_card_unlock, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MainActivitySimCardUnlockBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.sim_card_status_tv;
      // Unlike ViewBindings.findChildViewById, findViewById on the root also matches the root view
      // itself, not only its descendants.
      TextView statusTv = rootView.findViewById(id);
      if (statusTv == null) {
        break missingId;
      }
      // Example: if sim_card_status_tv is found but this id is not, id equals
      // R.id.sim_card_unlock_tv at the break, sim_card_unlock_layout is never looked up, and the
      // exception names sim_card_unlock_tv.
      id = R.id.sim_card_unlock_tv;
      TextView unlockTv = rootView.findViewById(id);
      if (unlockTv == null) {
        break missingId;
      }
      id = R.id.sim_card_unlock_layout;
      LinearLayout unlockLayout = rootView.findViewById(id);
      if (unlockLayout == null) {
        break missingId;
      }
      // Reached only when all three views are non-null; the cast still requires a LinearLayout
      // root.
      return new MainActivitySimCardUnlockBinding((LinearLayout) rootView, statusTv, unlockTv, unlockLayout);
    }
    // Runs only after a break; the id left in id is the one that was not found.
    throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
  }
}
