/*
 * Holds typed references to the views of the main_item_x35_message_item layout, whose root is a
 * LinearLayout. Either inflate overload builds the tree and passes it to bind. bind resolves 17
 * child ids in a fixed order, takes the root itself as eventRootLl, and then hands all 18 views to
 * the private constructor. The first id not found ends the lookups and is reported by its resource
 * name in a NullPointerException.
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
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.bravora.commonutils.weight.FadeAnimateTextView;
import com.bravora.modulemain.R;

/**
 * The constructor is private, so instances come only from bind; all view fields are final and set
 * once.
 */
@SuppressWarnings("All")
public final class MainItemX35MessageItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView aiTypeIv;

  @NonNull
  public final AppCompatTextView alertTv;

  @NonNull
  public final AppCompatImageView errorPlaceholderIv;

  @NonNull
  public final AppCompatTextView eventDurationTv;

  @NonNull
  public final FrameLayout eventExpandFl;

  @NonNull
  public final AppCompatImageView eventExpandIv;

  @NonNull
  public final AppCompatTextView eventInfoTv;

  @NonNull
  public final ShapeableImageView eventPicIv;

  @NonNull
  public final AppCompatTextView eventPlayingDurationTv;

  @NonNull
  public final AppCompatImageView eventPlayingStatusIv;

  @NonNull
  public final LinearLayout eventPlayingStatusLl;

  @NonNull
  public final AppCompatTextView eventPlayingStatusTv;

  /**
   * The same object as rootView, so this field and getRoot return one view.
   */
  @NonNull
  public final LinearLayout eventRootLl;

  @NonNull
  public final FrameLayout eventTypeContainerFl;

  @NonNull
  public final FadeAnimateTextView eventTypeTv;

  @NonNull
  public final FrameLayout imageFl;

  @NonNull
  public final TextView stopPicAlarmTipTv;

  @NonNull
  public final TextView unreadDotTv;

  /**
   * The root arrives twice, as rootView and as eventRootLl; both are stored unchanged.
   */
  private MainItemX35MessageItemBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView aiTypeIv, @NonNull AppCompatTextView alertTv,
      @NonNull AppCompatImageView errorPlaceholderIv, @NonNull AppCompatTextView eventDurationTv,
      @NonNull FrameLayout eventExpandFl, @NonNull AppCompatImageView eventExpandIv,
      @NonNull AppCompatTextView eventInfoTv, @NonNull ShapeableImageView eventPicIv,
      @NonNull AppCompatTextView eventPlayingDurationTv,
      @NonNull AppCompatImageView eventPlayingStatusIv,
      @NonNull LinearLayout eventPlayingStatusLl,
      @NonNull AppCompatTextView eventPlayingStatusTv, @NonNull LinearLayout eventRootLl,
      @NonNull FrameLayout eventTypeContainerFl, @NonNull FadeAnimateTextView eventTypeTv,
      @NonNull FrameLayout imageFl, @NonNull TextView stopPicAlarmTipTv,
      @NonNull TextView unreadDotTv) {
    this.rootView = rootView;
    this.aiTypeIv = aiTypeIv;
    this.alertTv = alertTv;
    this.errorPlaceholderIv = errorPlaceholderIv;
    this.eventDurationTv = eventDurationTv;
    this.eventExpandFl = eventExpandFl;
    this.eventExpandIv = eventExpandIv;
    this.eventInfoTv = eventInfoTv;
    this.eventPicIv = eventPicIv;
    this.eventPlayingDurationTv = eventPlayingDurationTv;
    this.eventPlayingStatusIv = eventPlayingStatusIv;
    this.eventPlayingStatusLl = eventPlayingStatusLl;
    this.eventPlayingStatusTv = eventPlayingStatusTv;
    this.eventRootLl = eventRootLl;
    this.eventTypeContainerFl = eventTypeContainerFl;
    this.eventTypeTv = eventTypeTv;
    this.imageFl = imageFl;
    this.stopPicAlarmTipTv = stopPicAlarmTipTv;
    this.unreadDotTv = unreadDotTv;
  }

  @NonNull
  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Passes null and false, so the root's layout width and height attributes are not resolved
   * against any container and the view stays detached.
   */
  @NonNull
  public static MainItemX35MessageItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainItemX35MessageItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, so it returns the layout root rather than parent, which is what
    // bind must receive.
    View root = inflater.inflate(R.layout.main_item_x35_message_item, parent, false);
    // A true attachToParent needs a non-null parent, since addView is called on it without a
    // check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a LinearLayout holding the 17 looked-up ids below it. A view of the wrong
   * class under a listed id throws ClassCastException at its assignment instead of the
   * missing-view error.
   */
  @NonNull
  public static MainItemX35MessageItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup first sets id, so a null result followed by break leaves id on the failing view.
    // Example: if every id up to stop_pic_alarm_tip_tv is found but unread_dot_tv is not, the last
    // check breaks and the message names unread_dot_tv.
    missingId: {
      id = R.id.ai_type_iv;
      AppCompatImageView aiTypeIv = ViewBindings.findChildViewById(rootView, id);
      if (aiTypeIv == null) {
        break missingId;
      }

      id = R.id.alert_tv;
      AppCompatTextView alertTv = ViewBindings.findChildViewById(rootView, id);
      if (alertTv == null) {
        break missingId;
      }

      id = R.id.error_placeholder_iv;
      AppCompatImageView errorPlaceholderIv = ViewBindings.findChildViewById(rootView, id);
      if (errorPlaceholderIv == null) {
        break missingId;
      }

      id = R.id.event_duration_tv;
      AppCompatTextView eventDurationTv = ViewBindings.findChildViewById(rootView, id);
      if (eventDurationTv == null) {
        break missingId;
      }

      id = R.id.event_expand_fl;
      FrameLayout eventExpandFl = ViewBindings.findChildViewById(rootView, id);
      if (eventExpandFl == null) {
        break missingId;
      }

      id = R.id.event_expand_iv;
      AppCompatImageView eventExpandIv = ViewBindings.findChildViewById(rootView, id);
      if (eventExpandIv == null) {
        break missingId;
      }

      id = R.id.event_info_tv;
      AppCompatTextView eventInfoTv = ViewBindings.findChildViewById(rootView, id);
      if (eventInfoTv == null) {
        break missingId;
      }

      id = R.id.event_pic_iv;
      ShapeableImageView eventPicIv = ViewBindings.findChildViewById(rootView, id);
      if (eventPicIv == null) {
        break missingId;
      }

      id = R.id.event_playing_duration_tv;
      AppCompatTextView eventPlayingDurationTv = ViewBindings.findChildViewById(rootView, id);
      if (eventPlayingDurationTv == null) {
        break missingId;
      }

      id = R.id.event_playing_status_iv;
      AppCompatImageView eventPlayingStatusIv = ViewBindings.findChildViewById(rootView, id);
      if (eventPlayingStatusIv == null) {
        break missingId;
      }

      id = R.id.event_playing_status_ll;
      LinearLayout eventPlayingStatusLl = ViewBindings.findChildViewById(rootView, id);
      if (eventPlayingStatusLl == null) {
        break missingId;
      }

      id = R.id.event_playing_status_tv;
      AppCompatTextView eventPlayingStatusTv = ViewBindings.findChildViewById(rootView, id);
      if (eventPlayingStatusTv == null) {
        break missingId;
      }

      // The root is taken as it is rather than searched for, because the lookups search below
      // rootView. No id is set for this step, so a root of another class fails here with
      // ClassCastException, not with the missing-view message.
      LinearLayout eventRootLl = (LinearLayout) rootView;

      id = R.id.event_type_container_fl;
      FrameLayout eventTypeContainerFl = ViewBindings.findChildViewById(rootView, id);
      if (eventTypeContainerFl == null) {
        break missingId;
      }

      id = R.id.event_type_tv;
      FadeAnimateTextView eventTypeTv = ViewBindings.findChildViewById(rootView, id);
      if (eventTypeTv == null) {
        break missingId;
      }

      id = R.id.image_fl;
      FrameLayout imageFl = ViewBindings.findChildViewById(rootView, id);
      if (imageFl == null) {
        break missingId;
      }

      id = R.id.stop_pic_alarm_tip_tv;
      TextView stopPicAlarmTipTv = ViewBindings.findChildViewById(rootView, id);
      if (stopPicAlarmTipTv == null) {
        break missingId;
      }

      id = R.id.unread_dot_tv;
      TextView unreadDotTv = ViewBindings.findChildViewById(rootView, id);
      if (unreadDotTv == null) {
        break missingId;
      }

      // Reached only after all 17 lookups returned views.
      return new MainItemX35MessageItemBinding((LinearLayout) rootView, aiTypeIv, alertTv,
          errorPlaceholderIv, eventDurationTv, eventExpandFl, eventExpandIv, eventInfoTv,
          eventPicIv, eventPlayingDurationTv, eventPlayingStatusIv, eventPlayingStatusLl,
          eventPlayingStatusTv, eventRootLl, eventTypeContainerFl, eventTypeTv, imageFl,
          stopPicAlarmTipTv, unreadDotTv);
    }
    // Converts the numeric id left by the failing step into its resource name. Only the first
    // missing view in lookup order appears in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
