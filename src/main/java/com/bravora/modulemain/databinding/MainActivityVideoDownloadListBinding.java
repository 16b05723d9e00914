/*
 * Inflates or wraps the video download list screen layout and exposes its nineteen required child
 * views as typed, final fields, with a LinearLayout as the root. Both inflate overloads end in
 * bind, which finds each view by id under the root in a fixed order. A binding is only ever built
 * once every view has been found, so no field is null. If a view is missing, bind throws and names
 * the first id it could not find.
 */
package com.bravora.modulemain.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.bravora.commonutils.weight.JARecyclerView;
import com.bravora.modulemain.R;

public final class MainActivityVideoDownloadListBinding implements ViewBinding {
  /**
   * Kept private and returned only through getRoot, so callers reach the root as the ViewBinding
   * contract expects. It is the same object passed to bind, cast to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout bottomLayout;

  @NonNull
  public final ImageView cancelPromptIv;

  @NonNull
  public final ImageView dotIv;

  @NonNull
  public final RelativeLayout downloadProgressLayout;

  @NonNull
  public final TextView downloadProgressTv;

  @NonNull
  public final TextView downloadTv;

  @NonNull
  public final TextView downloadTv1;

  @NonNull
  public final ImageView emptyIv;

  @NonNull
  public final TextView emptyTv;

  @NonNull
  public final TextView fileTypePickerTv;

  @NonNull
  public final TextView listNetworkTipTv;

  @NonNull
  public final LinearLayout listNotNetworkLl;

  @NonNull
  public final RelativeLayout promptRl;

  /**
   * Typed as the project's own JARecyclerView, so the layout must declare this view with that
   * class or a subclass. Otherwise the generic lookup in bind would fail with a
   * ClassCastException.
   */
  @NonNull
  public final JARecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RelativeLayout resourceLayout;

  @NonNull
  public final TextView timePickerTv;

  @NonNull
  public final Button toTop;

  /**
   * Private, so bind is the only way to create an instance, and it calls this only after every
   * lookup returned non-null.
   */
  private MainActivityVideoDownloadListBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout bottomLayout, @NonNull ImageView cancelPromptIv,
      @NonNull ImageView dotIv, @NonNull RelativeLayout downloadProgressLayout,
      @NonNull TextView downloadProgressTv, @NonNull TextView downloadTv,
      @NonNull TextView downloadTv1, @NonNull ImageView emptyIv, @NonNull TextView emptyTv,
      @NonNull TextView fileTypePickerTv, @NonNull TextView listNetworkTipTv,
      @NonNull LinearLayout listNotNetworkLl, @NonNull RelativeLayout promptRl,
      @NonNull JARecyclerView recyclerView, @NonNull SmartRefreshLayout refreshLayout,
      @NonNull RelativeLayout resourceLayout, @NonNull TextView timePickerTv,
      @NonNull Button toTop) {
    this.rootView = rootView;
    this.bottomLayout = bottomLayout;
    this.cancelPromptIv = cancelPromptIv;
    this.dotIv = dotIv;
    this.downloadProgressLayout = downloadProgressLayout;
    this.downloadProgressTv = downloadProgressTv;
    this.downloadTv = downloadTv;
    this.downloadTv1 = downloadTv1;
    this.emptyIv = emptyIv;
    this.emptyTv = emptyTv;
    this.fileTypePickerTv = fileTypePickerTv;
    this.listNetworkTipTv = listNetworkTipTv;
    this.listNotNetworkLl = listNotNetworkLl;
    this.promptRl = promptRl;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
    this.resourceLayout = resourceLayout;
    this.timePickerTv = timePickerTv;
    this.toTop = toTop;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent and no attach, so the inflated root gets no layout params from a parent
   * container.
   */
  @NonNull
  public static MainActivityVideoDownloadListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainActivityVideoDownloadListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build layout params suited to that container, but attach is
    // always false here. The optional attach is done by hand below, so the root is added to parent
    // before bind runs.
    View root = inflater.inflate(R.layout.main_activity_video_download_list, parent, false);
    // Requires a non-null parent when attachToParent is true, because parent.addView is called
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each id is searched for under rootView, so rootView must be the inflated root of this layout.
   * It must also be a LinearLayout, because of the cast when the binding is built.
   */
  @NonNull
  public static MainActivityVideoDownloadListBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // The labelled block gives one exit for all nineteen failure checks. Any break skips the
    // constructor and falls through to the exception code with id still holding the id that was
    // just searched for.
    missingId: {
      id = R.id.bottom_layout;
      RelativeLayout bottomLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomLayout == null) {
        break missingId;
      }

      id = R.id.cancel_prompt_iv;
      ImageView cancelPromptIv = ViewBindings.findChildViewById(rootView, id);
      if (cancelPromptIv == null) {
        break missingId;
      }

      id = R.id.dot_iv;
      ImageView dotIv = ViewBindings.findChildViewById(rootView, id);
      if (dotIv == null) {
        break missingId;
      }

      id = R.id.download_progress_layout;
      RelativeLayout downloadProgressLayout = ViewBindings.findChildViewById(rootView, id);
      if (downloadProgressLayout == null) {
        break missingId;
      }

      id = R.id.download_progress_tv;
      TextView downloadProgressTv = ViewBindings.findChildViewById(rootView, id);
      if (downloadProgressTv == null) {
        break missingId;
      }

      id = R.id.download_tv;
      TextView downloadTv = ViewBindings.findChildViewById(rootView, id);
      if (downloadTv == null) {
        break missingId;
      }

      id = R.id.download_tv1;
      TextView downloadTv1 = ViewBindings.findChildViewById(rootView, id);
      if (downloadTv1 == null) {
        break missingId;
      }

      id = R.id.empty_iv;
      ImageView emptyIv = ViewBindings.findChildViewById(rootView, id);
      if (emptyIv == null) {
        break missingId;
      }

      id = R.id.empty_tv;
      TextView emptyTv = ViewBindings.findChildViewById(rootView, id);
      if (emptyTv == null) {
        break missingId;
      }

      id = R.id.file_type_picker_tv;
      TextView fileTypePickerTv = ViewBindings.findChildViewById(rootView, id);
      if (fileTypePickerTv == null) {
        break missingId;
      }

      id = R.id.list_network_tip_tv;
      TextView listNetworkTipTv = ViewBindings.findChildViewById(rootView, id);
      if (listNetworkTipTv == null) {
        break missingId;
      }

      id = R.id.list_not_network_ll;
      LinearLayout listNotNetworkLl = ViewBindings.findChildViewById(rootView, id);
      if (listNotNetworkLl == null) {
        break missingId;
      }

      id = R.id.prompt_rl;
      RelativeLayout promptRl = ViewBindings.findChildViewById(rootView, id);
      if (promptRl == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      JARecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.refresh_layout;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.resource_layout;
      RelativeLayout resourceLayout = ViewBindings.findChildViewById(rootView, id);
      if (resourceLayout == null) {
        break missingId;
      }

      id = R.id.time_picker_tv;
      TextView timePickerTv = ViewBindings.findChildViewById(rootView, id);
      if (timePickerTv == null) {
        break missingId;
      }

      id = R.id.toTop;
      Button toTop = ViewBindings.findChildViewById(rootView, id);
      if (toTop == null) {
        break missingId;
      }

      // Reached only after all nineteen views were found. The cast throws ClassCastException if a
      // view of another type was passed in as the root.
      return new MainActivityVideoDownloadListBinding((LinearLayout) rootView, bottomLayout,
          cancelPromptIv, dotIv, downloadProgressLayout, downloadProgressTv, downloadTv,
          downloadTv1, emptyIv, emptyTv, fileTypePickerTv, listNetworkTipTv, listNotNetworkLl,
          promptRl, recyclerView, refreshLayout, resourceLayout, timePickerTv, toTop);
    }
    // For example, if bottom_layout and cancel_prompt_iv are found but dot_iv is not, id holds
    // R.id.dot_iv at the break. getResourceName then turns it into the full resource name, in
    // package:type/entry form, for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown instead of returning null, so callers never get a half-filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
