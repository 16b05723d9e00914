/*
 * Binds the views of the fragment_x35_contact_us layout to typed fields, so callers reach them
 * without their own lookups. A caller either inflates the layout through one of the two inflate
 * methods or passes an already inflated tree to bind. Both paths end in bind, which resolves every
 * required id under the root and only then builds the object through the private constructor. If
 * any of the 20 ids is absent, no binding is returned and a NullPointerException names the first
 * missing one, so the fields of a returned binding are never null.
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
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.bravora.modulemain.R;

/**
 * Holds a LinearLayout root and one final field per view, all fixed at construction. Adding or
 * removing a view in the layout needs matching edits to the field list, the constructor and bind.
 */
public final class FragmentX35ContactUsBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot; every public field below is a view found beneath
   * this root.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView contactUsNextIv;

  @NonNull
  public final AppCompatImageView itemCallUsIv;

  @NonNull
  public final LinearLayout itemCallUsLl;

  @NonNull
  public final TextView itemCallUsTitleTv;

  @NonNull
  public final TextView itemContactUsContentTv;

  @NonNull
  public final AppCompatImageView itemEmailIv;

  @NonNull
  public final LinearLayout itemEmailLl;

  @NonNull
  public final TextView itemEmailTitleTv;

  @NonNull
  public final AppCompatImageView itemFacebookIv;

  @NonNull
  public final LinearLayout itemFacebookLl;

  @NonNull
  public final TextView itemFacebookTitleTv;

  @NonNull
  public final AppCompatImageView itemFeedbackIv;

  @NonNull
  public final LinearLayout itemFeedbackLl;

  /**
   * Both red-dot views are required like every other field, so the layout must keep
   * item_feedback_red_dot_iv and item_service_red_dot_iv whatever visibility it gives them.
   */
  @NonNull
  public final AppCompatImageView itemFeedbackRedDotIv;

  @NonNull
  public final TextView itemFeedbackTitleTv;

  @NonNull
  public final AppCompatImageView itemServiceIv;

  @NonNull
  public final LinearLayout itemServiceLl;

  @NonNull
  public final AppCompatImageView itemServiceRedDotIv;

  @NonNull
  public final AppCompatTextView itemServiceTitleTv;

  /**
   * Typed as the library's SmartRefreshLayout, so the element under msg_swipe_refresh must be that
   * class or a subclass; any other class fails at its assignment in bind rather than with the
   * missing-view message.
   */
  @NonNull
  public final SmartRefreshLayout msgSwipeRefresh;

  /**
   * Private, so instances come only from bind, which has already checked each argument against
   * null. The parameter order must match the argument order at the return in bind: neighbours such
   * as itemCallUsIv and itemEmailIv share a type, so a swap would still compile.
   */
  private FragmentX35ContactUsBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView contactUsNextIv, @NonNull AppCompatImageView itemCallUsIv,
      @NonNull LinearLayout itemCallUsLl, @NonNull TextView itemCallUsTitleTv,
      @NonNull TextView itemContactUsContentTv, @NonNull AppCompatImageView itemEmailIv,
      @NonNull LinearLayout itemEmailLl, @NonNull TextView itemEmailTitleTv,
      @NonNull AppCompatImageView itemFacebookIv, @NonNull LinearLayout itemFacebookLl,
      @NonNull TextView itemFacebookTitleTv, @NonNull AppCompatImageView itemFeedbackIv,
      @NonNull LinearLayout itemFeedbackLl, @NonNull AppCompatImageView itemFeedbackRedDotIv,
      @NonNull TextView itemFeedbackTitleTv, @NonNull AppCompatImageView itemServiceIv,
      @NonNull LinearLayout itemServiceLl, @NonNull AppCompatImageView itemServiceRedDotIv,
      @NonNull AppCompatTextView itemServiceTitleTv,
      @NonNull SmartRefreshLayout msgSwipeRefresh) {
    this.rootView = rootView;
    this.contactUsNextIv = contactUsNextIv;
    this.itemCallUsIv = itemCallUsIv;
    this.itemCallUsLl = itemCallUsLl;
    this.itemCallUsTitleTv = itemCallUsTitleTv;
    this.itemContactUsContentTv = itemContactUsContentTv;
    this.itemEmailIv = itemEmailIv;
    this.itemEmailLl = itemEmailLl;
    this.itemEmailTitleTv = itemEmailTitleTv;
    this.itemFacebookIv = itemFacebookIv;
    this.itemFacebookLl = itemFacebookLl;
    this.itemFacebookTitleTv = itemFacebookTitleTv;
    this.itemFeedbackIv = itemFeedbackIv;
    this.itemFeedbackLl = itemFeedbackLl;
    this.itemFeedbackRedDotIv = itemFeedbackRedDotIv;
    this.itemFeedbackTitleTv = itemFeedbackTitleTv;
    this.itemServiceIv = itemServiceIv;
    this.itemServiceLl = itemServiceLl;
    this.itemServiceRedDotIv = itemServiceRedDotIv;
    this.itemServiceTitleTv = itemServiceTitleTv;
    this.msgSwipeRefresh = msgSwipeRefresh;
  }

  /**
   * Returns the root stored by the constructor, which is the same view that was passed to bind or
   * produced by inflate.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attaching. Without a parent the inflater has no container to
   * build layout params from, so the root's layout_ attributes from the XML are not applied until
   * the view is added somewhere.
   */
  @NonNull
  public static FragmentX35ContactUsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentX35ContactUsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when attaching is asked for, so the parent only
    // supplies layout params and the returned view is the layout's own top view. With attachToRoot
    // true, inflate would return the parent and bind would search the wrong tree. attachToParent
    // true needs a non-null parent, because addView is called on it directly.
    View root = inflater.inflate(R.layout.fragment_x35_contact_us, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentX35ContactUsBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first required view that is missing.
    int id;
    // Ids are checked in alphabetical order of their names, and each step overwrites id before
    // searching. For example, if item_call_us_iv and item_email_ll are both absent, the break
    // happens at the second lookup and the message names item_call_us_iv.
    missingId: {
      id = R.id.contact_us_next_iv;
      // findChildViewById searches beneath rootView, and the result type comes from the variable.
      // A view of another class under this id therefore throws ClassCastException here instead of
      // reaching the missing-view message.
      ImageView contactUsNextIv = ViewBindings.findChildViewById(rootView, id);
      if (contactUsNextIv == null) {
        break missingId;
      }

      id = R.id.item_call_us_iv;
      AppCompatImageView itemCallUsIv = ViewBindings.findChildViewById(rootView, id);
      if (itemCallUsIv == null) {
        break missingId;
      }

      id = R.id.item_call_us_ll;
      LinearLayout itemCallUsLl = ViewBindings.findChildViewById(rootView, id);
      if (itemCallUsLl == null) {
        break missingId;
      }

      id = R.id.item_call_us_title_tv;
      TextView itemCallUsTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (itemCallUsTitleTv == null) {
        break missingId;
      }

      id = R.id.item_contact_us_content_tv;
      TextView itemContactUsContentTv = ViewBindings.findChildViewById(rootView, id);
      if (itemContactUsContentTv == null) {
        break missingId;
      }

      id = R.id.item_email_iv;
      AppCompatImageView itemEmailIv = ViewBindings.findChildViewById(rootView, id);
      if (itemEmailIv == null) {
        break missingId;
      }

      id = R.id.item_email_ll;
      LinearLayout itemEmailLl = ViewBindings.findChildViewById(rootView, id);
      if (itemEmailLl == null) {
        break missingId;
      }

      id = R.id.item_email_title_tv;
      TextView itemEmailTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (itemEmailTitleTv == null) {
        break missingId;
      }

      id = R.id.item_facebook_iv;
      AppCompatImageView itemFacebookIv = ViewBindings.findChildViewById(rootView, id);
      if (itemFacebookIv == null) {
        break missingId;
      }

      id = R.id.item_facebook_ll;
      LinearLayout itemFacebookLl = ViewBindings.findChildViewById(rootView, id);
      if (itemFacebookLl == null) {
        break missingId;
      }

      id = R.id.item_facebook_title_tv;
      TextView itemFacebookTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (itemFacebookTitleTv == null) {
        break missingId;
      }

      id = R.id.item_feedback_iv;
      AppCompatImageView itemFeedbackIv = ViewBindings.findChildViewById(rootView, id);
      if (itemFeedbackIv == null) {
        break missingId;
      }

      id = R.id.item_feedback_ll;
      LinearLayout itemFeedbackLl = ViewBindings.findChildViewById(rootView, id);
      if (itemFeedbackLl == null) {
        break missingId;
      }

      id = R.id.item_feedback_red_dot_iv;
      AppCompatImageView itemFeedbackRedDotIv = ViewBindings.findChildViewById(rootView, id);
      if (itemFeedbackRedDotIv == null) {
        break missingId;
      }

      id = R.id.item_feedback_title_tv;
      TextView itemFeedbackTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (itemFeedbackTitleTv == null) {
        break missingId;
      }

      id = R.id.item_service_iv;
      AppCompatImageView itemServiceIv = ViewBindings.findChildViewById(rootView, id);
      if (itemServiceIv == null) {
        break missingId;
      }

      id = R.id.item_service_ll;
      LinearLayout itemServiceLl = ViewBindings.findChildViewById(rootView, id);
      if (itemServiceLl == null) {
        break missingId;
      }

      id = R.id.item_service_red_dot_iv;
      AppCompatImageView itemServiceRedDotIv = ViewBindings.findChildViewById(rootView, id);
      if (itemServiceRedDotIv == null) {
        break missingId;
      }

      id = R.id.item_service_title_tv;
      AppCompatTextView itemServiceTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (itemServiceTitleTv == null) {
        break missingId;
      }

      id = R.id.msg_swipe_refresh;
      SmartRefreshLayout msgSwipeRefresh = ViewBindings.findChildViewById(rootView, id);
      if (msgSwipeRefresh == null) {
        break missingId;
      }

      // Reached only after all lookups succeed. The cast assumes the inflated root is a
      // LinearLayout; a root of any other type throws ClassCastException here even though every
      // child was found.
      return new FragmentX35ContactUsBinding((LinearLayout) rootView, contactUsNextIv, itemCallUsIv,
          itemCallUsLl, itemCallUsTitleTv, itemContactUsContentTv, itemEmailIv, itemEmailLl,
          itemEmailTitleTv, itemFacebookIv, itemFacebookLl, itemFacebookTitleTv, itemFeedbackIv,
          itemFeedbackLl, itemFeedbackRedDotIv, itemFeedbackTitleTv, itemServiceIv, itemServiceLl,
          itemServiceRedDotIv, itemServiceTitleTv, msgSwipeRefresh);
    }
    // getResourceName turns the numeric id into its package:type/entry name, so the message ends
    // in something like ":id/item_call_us_iv" instead of a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
