/*
 * Holds the views of activity_select_region: a LinearLayout root with a back ImageView, the
 * ll_content and ll_no_network LinearLayouts, and the next_tv and reload_btn TextViews. inflate
 * creates the layout unattached, adds it to parent only when asked, and hands it to bind. bind
 * resolves all five views or throws NullPointerException naming the first one it could not find,
 * so a binding never holds a null view.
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
 * Binding for activity_select_region: commonTitleBackIv, llContent, nextTv, llNoNetwork, reloadBtn.
 */
public final class ActivitySelectRegionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView commonTitleBackIv;

  @NonNull
  public final LinearLayout llContent;

  @NonNull
  public final TextView nextTv;

  @NonNull
  public final LinearLayout llNoNetwork;

  @NonNull
  public final TextView reloadBtn;

  private ActivitySelectRegionBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView commonTitleBackIv,
      @NonNull LinearLayout llContent,
      @NonNull TextView nextTv,
      @NonNull LinearLayout llNoNetwork,
      @NonNull TextView reloadBtn) {
    this.rootView = rootView;
    this.commonTitleBackIv = commonTitleBackIv;
    this.llContent = llContent;
    this.nextTv = nextTv;
    this.llNoNetwork = llNoNetwork;
    this.reloadBtn = reloadBtn;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySelectRegionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySelectRegionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the returned view the layout's own root, which bind casts to LinearLayout.
    View root = inflater.inflate(R.layout.activity_select_region, parent, false);
    // attachToParent true with a null parent throws NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySelectRegionBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // A lookup that returns null breaks to the throw after the block, and id still holds that
    // lookup's id. The order is fixed: with ll_content and reload_btn both absent, ll_content is
    // the one reported.
    missingId: {
      id = R.id.common_title_back_iv;
      ImageView commonTitleBackIv = ViewBindings.findChildViewById(rootView, id);
      if (commonTitleBackIv == null) {
        break missingId;
      }

      id = R.id.ll_content;
      LinearLayout llContent = ViewBindings.findChildViewById(rootView, id);
      if (llContent == null) {
        break missingId;
      }

      id = R.id.next_tv;
      TextView nextTv = ViewBindings.findChildViewById(rootView, id);
      if (nextTv == null) {
        break missingId;
      }

      id = R.id.ll_no_network;
      LinearLayout llNoNetwork = ViewBindings.findChildViewById(rootView, id);
      if (llNoNetwork == null) {
        break missingId;
      }

      id = R.id.reload_btn;
      TextView reloadBtn = ViewBindings.findChildViewById(rootView, id);
      if (reloadBtn == null) {
        break missingId;
      }

      // Reached only when all five lookups found their view; the cast requires the root to be a
      // LinearLayout.
      return new ActivitySelectRegionBinding((LinearLayout) rootView, commonTitleBackIv, llContent, nextTv, llNoNetwork, reloadBtn);
    }
    // Turns the numeric id into its package:id/name form so the message says which view is
    // missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
