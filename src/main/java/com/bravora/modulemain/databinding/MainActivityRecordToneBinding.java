/*
 * Binds the views of the main_activity_record_tone layout, whose root must be a LinearLayout, to
 * nine typed public fields. inflate builds the view tree and passes it to bind. bind looks up each
 * child by id in a fixed order and either builds the binding or throws a NullPointerException
 * naming the first id it could not find.
 */
package com.bravora.modulemain.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bravora.commonutils.weight.CirclePercentView;
import com.bravora.modulemain.R;

public final class MainActivityRecordToneBinding implements ViewBinding {
  /**
   * The layout root, private and returned by getRoot. bind casts its argument to LinearLayout to
   * fill it.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView descriptionTv;

  @NonNull
  public final ImageView micIv;

  @NonNull
  public final AppCompatTextView playTv;

  @NonNull
  public final CirclePercentView processCpv;

  @NonNull
  public final ImageView resetIv;

  @NonNull
  public final NestedScrollView rootScrollView;

  @NonNull
  public final AppCompatTextView saveTv;

  @NonNull
  public final TextView selectTv;

  @NonNull
  public final FrameLayout talkFl;

  /**
   * Private, so only bind creates instances, and only after all nine lookups have returned
   * non-null views. The argument order in bind must match these parameters.
   */
  private MainActivityRecordToneBinding(@NonNull LinearLayout rootView,
      @NonNull TextView descriptionTv, @NonNull ImageView micIv, @NonNull AppCompatTextView playTv,
      @NonNull CirclePercentView processCpv, @NonNull ImageView resetIv,
      @NonNull NestedScrollView rootScrollView, @NonNull AppCompatTextView saveTv,
      @NonNull TextView selectTv, @NonNull FrameLayout talkFl) {
    this.rootView = rootView;
    this.descriptionTv = descriptionTv;
    this.micIv = micIv;
    this.playTv = playTv;
    this.processCpv = processCpv;
    this.resetIv = resetIv;
    this.rootScrollView = rootScrollView;
    this.saveTv = saveTv;
    this.selectTv = selectTv;
    this.talkFl = talkFl;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MainActivityRecordToneBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainActivityRecordToneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // LayoutInflater is told not to attach, so the root view itself comes back for bind. Attaching
    // then happens through addView, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.main_activity_record_tone, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MainActivityRecordToneBinding bind(@NonNull View rootView) {
    // Each missing view breaks out of the block with its id left in "id".
    int id;
    // For example, if save_tv is the first absent view, the six lookups before it succeed, id is
    // left at R.id.save_tv, and select_tv and talk_fl are never looked up.
    missingId: {
      id = R.id.description_tv;
      TextView descriptionTv = ViewBindings.findChildViewById(rootView, id);
      if (descriptionTv == null) {
        break missingId;
      }

      id = R.id.mic_iv;
      ImageView micIv = ViewBindings.findChildViewById(rootView, id);
      if (micIv == null) {
        break missingId;
      }

      id = R.id.play_tv;
      AppCompatTextView playTv = ViewBindings.findChildViewById(rootView, id);
      if (playTv == null) {
        break missingId;
      }

      id = R.id.process_cpv;
      CirclePercentView processCpv = ViewBindings.findChildViewById(rootView, id);
      if (processCpv == null) {
        break missingId;
      }

      id = R.id.reset_iv;
      ImageView resetIv = ViewBindings.findChildViewById(rootView, id);
      if (resetIv == null) {
        break missingId;
      }

      id = R.id.root_scroll_view;
      NestedScrollView rootScrollView = ViewBindings.findChildViewById(rootView, id);
      if (rootScrollView == null) {
        break missingId;
      }

      id = R.id.save_tv;
      AppCompatTextView saveTv = ViewBindings.findChildViewById(rootView, id);
      if (saveTv == null) {
        break missingId;
      }

      id = R.id.select_tv;
      TextView selectTv = ViewBindings.findChildViewById(rootView, id);
      if (selectTv == null) {
        break missingId;
      }

      id = R.id.talk_fl;
      FrameLayout talkFl = ViewBindings.findChildViewById(rootView, id);
      if (talkFl == null) {
        break missingId;
      }

      // Throws ClassCastException if the given root is not a LinearLayout, even when all children
      // were found.
      return new MainActivityRecordToneBinding((LinearLayout) rootView, descriptionTv, micIv,
          playTv, processCpv, resetIv, rootScrollView, saveTv, selectTv, talkFl);
    }
    // id still holds the failed lookup's value here, so the message names that view's resource
    // entry, such as mic_iv.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
