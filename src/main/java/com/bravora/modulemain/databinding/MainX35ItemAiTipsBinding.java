/*
 * Wraps the main_x35_item_ai_tips layout in typed references to its views. Either inflate overload
 * builds the view tree and hands it to bind. bind casts the root to a CardView, looks up every
 * listed child by id, and only then calls the private constructor, so a returned binding never
 * holds a null view. The children come as four sets of numbered views (type image, alert icon,
 * time, title, thumbnail frame and event picture), plus a title text and a vertical line. When any
 * child is absent, bind throws a NullPointerException naming the first missing resource instead of
 * returning.
 */
package com.bravora.modulemain.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bravora.commonutils.weight.RoundSelectImageView;
import com.bravora.modulemain.R;

/**
 * Holds no state beyond final view references fixed at construction, and instances come only from
 * bind.
 */
public final class MainX35ItemAiTipsBinding implements ViewBinding {
  /**
   * Returned by getRoot; it is the same CardView object as aiTipsCardview, because bind passes
   * rootView for both.
   */
  @NonNull
  private final CardView rootView;

  /**
   * Not a child lookup: bind fills it by casting the root itself, so changing it changes the card
   * that getRoot returns.
   */
  @NonNull
  public final CardView aiTipsCardview;

  /**
   * For aiTypeIv and eventPicIv the first of the four fields has no suffix, while alertIcon,
   * alertTime, alertTitle and thumbnailFl are numbered 1 to 4; each of these six groups has
   * exactly four fields.
   */
  @NonNull
  public final AppCompatImageView aiTypeIv;

  @NonNull
  public final AppCompatImageView aiTypeIv2;

  @NonNull
  public final AppCompatImageView aiTypeIv3;

  @NonNull
  public final AppCompatImageView aiTypeIv4;

  @NonNull
  public final AppCompatImageView alertIcon1;

  @NonNull
  public final AppCompatImageView alertIcon2;

  @NonNull
  public final AppCompatImageView alertIcon3;

  @NonNull
  public final AppCompatImageView alertIcon4;

  @NonNull
  public final AppCompatTextView alertTime1;

  @NonNull
  public final AppCompatTextView alertTime2;

  @NonNull
  public final AppCompatTextView alertTime3;

  @NonNull
  public final AppCompatTextView alertTime4;

  @NonNull
  public final AppCompatTextView alertTitle1;

  @NonNull
  public final AppCompatTextView alertTitle2;

  @NonNull
  public final AppCompatTextView alertTitle3;

  @NonNull
  public final AppCompatTextView alertTitle4;

  @NonNull
  public final RoundSelectImageView eventPicIv;

  @NonNull
  public final RoundSelectImageView eventPicIv2;

  @NonNull
  public final RoundSelectImageView eventPicIv3;

  @NonNull
  public final RoundSelectImageView eventPicIv4;

  @NonNull
  public final FrameLayout thumbnailFl1;

  @NonNull
  public final FrameLayout thumbnailFl2;

  @NonNull
  public final FrameLayout thumbnailFl3;

  @NonNull
  public final FrameLayout thumbnailFl4;

  @NonNull
  public final AppCompatTextView tipsTitleTv;

  /**
   * Declared as a plain View, so bind accepts a view of any type under this id.
   */
  @NonNull
  public final View verticalLine;

  /**
   * Takes views that are already resolved and non-null and checks nothing itself, which is why
   * instances are built only through bind.
   */
  private MainX35ItemAiTipsBinding(@NonNull CardView rootView, @NonNull CardView aiTipsCardview,
      @NonNull AppCompatImageView aiTypeIv, @NonNull AppCompatImageView aiTypeIv2,
      @NonNull AppCompatImageView aiTypeIv3, @NonNull AppCompatImageView aiTypeIv4,
      @NonNull AppCompatImageView alertIcon1, @NonNull AppCompatImageView alertIcon2,
      @NonNull AppCompatImageView alertIcon3, @NonNull AppCompatImageView alertIcon4,
      @NonNull AppCompatTextView alertTime1, @NonNull AppCompatTextView alertTime2,
      @NonNull AppCompatTextView alertTime3, @NonNull AppCompatTextView alertTime4,
      @NonNull AppCompatTextView alertTitle1, @NonNull AppCompatTextView alertTitle2,
      @NonNull AppCompatTextView alertTitle3, @NonNull AppCompatTextView alertTitle4,
      @NonNull RoundSelectImageView eventPicIv, @NonNull RoundSelectImageView eventPicIv2,
      @NonNull RoundSelectImageView eventPicIv3, @NonNull RoundSelectImageView eventPicIv4,
      @NonNull FrameLayout thumbnailFl1, @NonNull FrameLayout thumbnailFl2,
      @NonNull FrameLayout thumbnailFl3, @NonNull FrameLayout thumbnailFl4,
      @NonNull AppCompatTextView tipsTitleTv, @NonNull View verticalLine) {
    this.rootView = rootView;
    this.aiTipsCardview = aiTipsCardview;
    this.aiTypeIv = aiTypeIv;
    this.aiTypeIv2 = aiTypeIv2;
    this.aiTypeIv3 = aiTypeIv3;
    this.aiTypeIv4 = aiTypeIv4;
    this.alertIcon1 = alertIcon1;
    this.alertIcon2 = alertIcon2;
    this.alertIcon3 = alertIcon3;
    this.alertIcon4 = alertIcon4;
    this.alertTime1 = alertTime1;
    this.alertTime2 = alertTime2;
    this.alertTime3 = alertTime3;
    this.alertTime4 = alertTime4;
    this.alertTitle1 = alertTitle1;
    this.alertTitle2 = alertTitle2;
    this.alertTitle3 = alertTitle3;
    this.alertTitle4 = alertTitle4;
    this.eventPicIv = eventPicIv;
    this.eventPicIv2 = eventPicIv2;
    this.eventPicIv3 = eventPicIv3;
    this.eventPicIv4 = eventPicIv4;
    this.thumbnailFl1 = thumbnailFl1;
    this.thumbnailFl2 = thumbnailFl2;
    this.thumbnailFl3 = thumbnailFl3;
    this.thumbnailFl4 = thumbnailFl4;
    this.tipsTitleTv = tipsTitleTv;
    this.verticalLine = verticalLine;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the layout root gets no layout parameters from a container; the
   * three-argument form is the one to use when the view will go into a known parent.
   */
  @NonNull
  public static MainX35ItemAiTipsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainX35ItemAiTipsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view itself; passing parent only lets it build matching
    // layout parameters. Attaching is done by hand below, so attachToParent true with a null
    // parent fails with a NullPointerException at addView.
    View root = inflater.inflate(R.layout.main_x35_item_ai_tips, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so if a child is missing the exception is thrown while the view
    // is already added to parent.
    return bind(root);
  }

  /**
   * Precondition: rootView must be a CardView; anything else throws ClassCastException at the cast
   * below, before any child lookup.
   */
  @NonNull
  public static MainX35ItemAiTipsBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the id of the first missing one is reported.
    int id;
    // Each failed lookup breaks out of this block to the throw after it, with id still holding the
    // id that failed; the only normal exit is the return at its end.
    missingId: {
      CardView aiTipsCardview = (CardView) rootView;

      id = R.id.ai_type_iv;
      // findChildViewById searches below rootView and yields null when no view has the id; a view
      // that has the id but another type fails the implicit cast with ClassCastException and is
      // not reported as missing.
      AppCompatImageView aiTypeIv = ViewBindings.findChildViewById(rootView, id);
      if (aiTypeIv == null) {
        break missingId;
      }

      id = R.id.ai_type_iv2;
      AppCompatImageView aiTypeIv2 = ViewBindings.findChildViewById(rootView, id);
      if (aiTypeIv2 == null) {
        break missingId;
      }

      id = R.id.ai_type_iv3;
      AppCompatImageView aiTypeIv3 = ViewBindings.findChildViewById(rootView, id);
      if (aiTypeIv3 == null) {
        break missingId;
      }

      id = R.id.ai_type_iv4;
      AppCompatImageView aiTypeIv4 = ViewBindings.findChildViewById(rootView, id);
      if (aiTypeIv4 == null) {
        break missingId;
      }

      id = R.id.alert_icon1;
      AppCompatImageView alertIcon1 = ViewBindings.findChildViewById(rootView, id);
      if (alertIcon1 == null) {
        break missingId;
      }

      id = R.id.alert_icon2;
      AppCompatImageView alertIcon2 = ViewBindings.findChildViewById(rootView, id);
      if (alertIcon2 == null) {
        break missingId;
      }

      id = R.id.alert_icon3;
      AppCompatImageView alertIcon3 = ViewBindings.findChildViewById(rootView, id);
      if (alertIcon3 == null) {
        break missingId;
      }

      id = R.id.alert_icon4;
      AppCompatImageView alertIcon4 = ViewBindings.findChildViewById(rootView, id);
      if (alertIcon4 == null) {
        break missingId;
      }

      id = R.id.alert_time1;
      AppCompatTextView alertTime1 = ViewBindings.findChildViewById(rootView, id);
      if (alertTime1 == null) {
        break missingId;
      }

      id = R.id.alert_time2;
      AppCompatTextView alertTime2 = ViewBindings.findChildViewById(rootView, id);
      if (alertTime2 == null) {
        break missingId;
      }

      id = R.id.alert_time3;
      AppCompatTextView alertTime3 = ViewBindings.findChildViewById(rootView, id);
      if (alertTime3 == null) {
        break missingId;
      }

      id = R.id.alert_time4;
      AppCompatTextView alertTime4 = ViewBindings.findChildViewById(rootView, id);
      if (alertTime4 == null) {
        break missingId;
      }

      id = R.id.alert_title1;
      AppCompatTextView alertTitle1 = ViewBindings.findChildViewById(rootView, id);
      if (alertTitle1 == null) {
        break missingId;
      }

      id = R.id.alert_title2;
      AppCompatTextView alertTitle2 = ViewBindings.findChildViewById(rootView, id);
      if (alertTitle2 == null) {
        break missingId;
      }

      id = R.id.alert_title3;
      AppCompatTextView alertTitle3 = ViewBindings.findChildViewById(rootView, id);
      if (alertTitle3 == null) {
        break missingId;
      }

      id = R.id.alert_title4;
      AppCompatTextView alertTitle4 = ViewBindings.findChildViewById(rootView, id);
      if (alertTitle4 == null) {
        break missingId;
      }

      // The event pictures are RoundSelectImageView instances, so the layout must declare that
      // class or a subclass under these ids.
      id = R.id.event_pic_iv;
      RoundSelectImageView eventPicIv = ViewBindings.findChildViewById(rootView, id);
      if (eventPicIv == null) {
        break missingId;
      }

      id = R.id.event_pic_iv2;
      RoundSelectImageView eventPicIv2 = ViewBindings.findChildViewById(rootView, id);
      if (eventPicIv2 == null) {
        break missingId;
      }

      id = R.id.event_pic_iv3;
      RoundSelectImageView eventPicIv3 = ViewBindings.findChildViewById(rootView, id);
      if (eventPicIv3 == null) {
        break missingId;
      }

      id = R.id.event_pic_iv4;
      RoundSelectImageView eventPicIv4 = ViewBindings.findChildViewById(rootView, id);
      if (eventPicIv4 == null) {
        break missingId;
      }

      id = R.id.thumbnail_fl1;
      FrameLayout thumbnailFl1 = ViewBindings.findChildViewById(rootView, id);
      if (thumbnailFl1 == null) {
        break missingId;
      }

      id = R.id.thumbnail_fl2;
      FrameLayout thumbnailFl2 = ViewBindings.findChildViewById(rootView, id);
      if (thumbnailFl2 == null) {
        break missingId;
      }

      id = R.id.thumbnail_fl3;
      FrameLayout thumbnailFl3 = ViewBindings.findChildViewById(rootView, id);
      if (thumbnailFl3 == null) {
        break missingId;
      }

      id = R.id.thumbnail_fl4;
      FrameLayout thumbnailFl4 = ViewBindings.findChildViewById(rootView, id);
      if (thumbnailFl4 == null) {
        break missingId;
      }

      id = R.id.tips_title_tv;
      AppCompatTextView tipsTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (tipsTitleTv == null) {
        break missingId;
      }

      // Last of the 26 child lookups; reaching the return means every one resolved.
      id = R.id.vertical_line;
      View verticalLine = ViewBindings.findChildViewById(rootView, id);
      if (verticalLine == null) {
        break missingId;
      }

      // rootView is passed twice, once as the private root and once as aiTipsCardview, so both
      // fields point at one view.
      return new MainX35ItemAiTipsBinding((CardView) rootView, aiTipsCardview, aiTypeIv, aiTypeIv2,
          aiTypeIv3, aiTypeIv4, alertIcon1, alertIcon2, alertIcon3, alertIcon4, alertTime1,
          alertTime2, alertTime3, alertTime4, alertTitle1, alertTitle2, alertTitle3, alertTitle4,
          eventPicIv, eventPicIv2, eventPicIv3, eventPicIv4, thumbnailFl1, thumbnailFl2,
          thumbnailFl3, thumbnailFl4, tipsTitleTv, verticalLine);
    }
    // Turns the numeric id into its full resource name for the message; for example, if
    // alert_time2 were absent, the message would end with the package-qualified name ending in
    // id/alert_time2.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here means callers never receive a partly filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
