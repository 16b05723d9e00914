/*
 * View binding for the shared title bar: bind() finds fourteen views by id under the view it is
 * given and fails on the first one absent. The constructor keeps them under their id-based names
 * and again under six shorter aliases. Nothing is cast from or taken from the passed view itself,
 * which is why an ancestor such as a screen's root works. The bar's own frame is a looked-up view
 * too, and getRoot() returns it.
 */
package com.bravora.commonutils.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.bravora.commonutils.R;

/**
 * Binding of the common title bar (layout common_include_title_activity). bind() takes the include's
 * root or any view that holds it, such as a screen's root; getRoot() is the bar itself.
 */
public final class CommonIncludeTitleActivityBinding implements ViewBinding {

  /**
   * Looked up by id like the others; getRoot() returns it, and it is also the alias
   * titleContainer.
   */
  @NonNull
  public final FrameLayout commonTitleBgFl;

  @NonNull
  public final FrameLayout commonTitleBackFl;

  @NonNull
  public final ImageView commonTitleBackIv;

  @NonNull
  public final TextView commonTitleTv;

  @NonNull
  public final FrameLayout commonTitleStoreFl;

  @NonNull
  public final FrameLayout commonTitleStoreBackFl;

  @NonNull
  public final FrameLayout commonTitleStoreNextFl;

  @NonNull
  public final FrameLayout commonTitleRefreshFl;

  @NonNull
  public final FrameLayout commonTitleRight2Fl;

  @NonNull
  public final FrameLayout commonTitleRightFl;

  @NonNull
  public final FrameLayout commonTitleRightImageFl;

  @NonNull
  public final ImageView commonTitleRightIv;

  @NonNull
  public final FrameLayout commonTitleRightTextFl;

  /**
   * One TextView is exposed three times, here and as rightText and actionText, so text set through
   * any of the three shows in the same view.
   */
  @NonNull
  public final TextView commonTitleRightTv;

  /**
   * Names some screens use for the same views.
   */
  @NonNull
  public final FrameLayout titleContainer;

  /**
   * backButton is commonTitleBackFl; the back image view has no alias.
   */
  @NonNull
  public final FrameLayout backButton;

  @NonNull
  public final FrameLayout rightLayout;

  @NonNull
  public final TextView rightText;

  /**
   * actionButton is commonTitleRightTextFl and rightLayout is commonTitleRightFl, two different
   * frames, yet their paired text aliases point to the same TextView.
   */
  @NonNull
  public final FrameLayout actionButton;

  @NonNull
  public final TextView actionText;

  private CommonIncludeTitleActivityBinding(@NonNull FrameLayout commonTitleBgFl,
      @NonNull FrameLayout commonTitleBackFl,
      @NonNull ImageView commonTitleBackIv,
      @NonNull TextView commonTitleTv,
      @NonNull FrameLayout commonTitleStoreFl,
      @NonNull FrameLayout commonTitleStoreBackFl,
      @NonNull FrameLayout commonTitleStoreNextFl,
      @NonNull FrameLayout commonTitleRefreshFl,
      @NonNull FrameLayout commonTitleRight2Fl,
      @NonNull FrameLayout commonTitleRightFl,
      @NonNull FrameLayout commonTitleRightImageFl,
      @NonNull ImageView commonTitleRightIv,
      @NonNull FrameLayout commonTitleRightTextFl,
      @NonNull TextView commonTitleRightTv) {
    this.commonTitleBgFl = commonTitleBgFl;
    this.commonTitleBackFl = commonTitleBackFl;
    this.commonTitleBackIv = commonTitleBackIv;
    this.commonTitleTv = commonTitleTv;
    this.commonTitleStoreFl = commonTitleStoreFl;
    this.commonTitleStoreBackFl = commonTitleStoreBackFl;
    this.commonTitleStoreNextFl = commonTitleStoreNextFl;
    this.commonTitleRefreshFl = commonTitleRefreshFl;
    this.commonTitleRight2Fl = commonTitleRight2Fl;
    this.commonTitleRightFl = commonTitleRightFl;
    this.commonTitleRightImageFl = commonTitleRightImageFl;
    this.commonTitleRightIv = commonTitleRightIv;
    this.commonTitleRightTextFl = commonTitleRightTextFl;
    this.commonTitleRightTv = commonTitleRightTv;
    // The alias assignments copy references only, so each alias and its source field are the same
    // view object.
    this.titleContainer = commonTitleBgFl;
    this.backButton = commonTitleBackFl;
    this.rightLayout = commonTitleRightFl;
    this.rightText = commonTitleRightTv;
    this.actionButton = commonTitleRightTextFl;
    this.actionText = commonTitleRightTv;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    // This is not the view passed to bind(): when bind() got a screen's root, this still returns
    // the bar's frame.
    return commonTitleBgFl;
  }

  @NonNull
  public static CommonIncludeTitleActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommonIncludeTitleActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with the parent for layout params but not attached; addView below does the
    // attaching, and it throws NullPointerException when attachToParent is true and parent is
    // null.
    View root = inflater.inflate(R.layout.common_include_title_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // The freshly inflated tree must contain common_title_bg_fl, on its root or below it, or
    // bind() fails.
    return bind(root);
  }

  @NonNull
  public static CommonIncludeTitleActivityBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores id before its lookup, so a break leaves id on the first missing view; the
    // lookups run in field order and stop at the first failure.
    missingId: {
      id = R.id.common_title_bg_fl;
      // findViewById checks the view itself and then its descendants depth-first, so with two
      // title bars under the passed view each id resolves to its first match in tree order.
      FrameLayout commonTitleBgFl = rootView.findViewById(id);
      if (commonTitleBgFl == null) {
        break missingId;
      }

      id = R.id.common_title_back_fl;
      FrameLayout commonTitleBackFl = rootView.findViewById(id);
      if (commonTitleBackFl == null) {
        break missingId;
      }

      id = R.id.common_title_back_iv;
      ImageView commonTitleBackIv = rootView.findViewById(id);
      if (commonTitleBackIv == null) {
        break missingId;
      }

      id = R.id.common_title_tv;
      TextView commonTitleTv = rootView.findViewById(id);
      if (commonTitleTv == null) {
        break missingId;
      }

      id = R.id.common_title_store_fl;
      FrameLayout commonTitleStoreFl = rootView.findViewById(id);
      if (commonTitleStoreFl == null) {
        break missingId;
      }

      id = R.id.common_title_store_back_fl;
      FrameLayout commonTitleStoreBackFl = rootView.findViewById(id);
      if (commonTitleStoreBackFl == null) {
        break missingId;
      }

      id = R.id.common_title_store_next_fl;
      FrameLayout commonTitleStoreNextFl = rootView.findViewById(id);
      if (commonTitleStoreNextFl == null) {
        break missingId;
      }

      id = R.id.common_title_refresh_fl;
      FrameLayout commonTitleRefreshFl = rootView.findViewById(id);
      if (commonTitleRefreshFl == null) {
        break missingId;
      }

      id = R.id.common_title_right2_fl;
      FrameLayout commonTitleRight2Fl = rootView.findViewById(id);
      if (commonTitleRight2Fl == null) {
        break missingId;
      }

      id = R.id.common_title_right_fl;
      FrameLayout commonTitleRightFl = rootView.findViewById(id);
      if (commonTitleRightFl == null) {
        break missingId;
      }

      id = R.id.common_title_right_image_fl;
      FrameLayout commonTitleRightImageFl = rootView.findViewById(id);
      if (commonTitleRightImageFl == null) {
        break missingId;
      }

      id = R.id.common_title_right_iv;
      ImageView commonTitleRightIv = rootView.findViewById(id);
      if (commonTitleRightIv == null) {
        break missingId;
      }

      id = R.id.common_title_right_text_fl;
      FrameLayout commonTitleRightTextFl = rootView.findViewById(id);
      if (commonTitleRightTextFl == null) {
        break missingId;
      }

      id = R.id.common_title_right_tv;
      TextView commonTitleRightTv = rootView.findViewById(id);
      if (commonTitleRightTv == null) {
        break missingId;
      }

      // Reached only when all fourteen were found. Each findViewById is generic, so a view with
      // the right id but the wrong class throws ClassCastException at its assignment instead of
      // being reported as missing.
      return new CommonIncludeTitleActivityBinding(commonTitleBgFl, commonTitleBackFl, commonTitleBackIv, commonTitleTv, commonTitleStoreFl, commonTitleStoreBackFl, commonTitleStoreNextFl, commonTitleRefreshFl, commonTitleRight2Fl, commonTitleRightFl, commonTitleRightImageFl, commonTitleRightIv, commonTitleRightTextFl, commonTitleRightTv);
    }
    // getResourceName gives the id's package:type/name string for the message, and the failure is
    // thrown as a NullPointerException, as in the other bindings.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
