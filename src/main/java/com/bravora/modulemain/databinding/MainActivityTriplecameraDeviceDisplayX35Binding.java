/*
 * Holds typed references to the views of the main_activity_triplecamera_device_display_x35 layout,
 * so callers reach them as fields instead of repeating findViewById lookups. Callers either use
 * one of the two inflate overloads, which both end in bind, or call bind directly on a view that
 * is already inflated. bind looks up each required child id in a fixed order and wraps the two
 * included sub-layouts in their own binding objects. It then passes everything to the private
 * constructor, which only stores the references. If any id is absent, the lookup stops at once and
 * a NullPointerException names that id, so a partly filled binding is never returned.
 */
package com.bravora.modulemain.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.app.jagles.view.GLTextureView;
import com.app.jagles.view.JAGLSurfaceView;
import com.google.android.material.card.MaterialCardView;
import com.bravora.modulemain.R;
import com.bravora.modulemain.widget.JANestedScrollView;
import com.bravora.modulemain.widget.LensLinkageLoadingView;
import com.bravora.modulemain.widget.LensLinkageScreenshotNotifyView;
import com.bravora.modulemain.widget.OrderFrameLayout;
import com.bravora.modulemain.widget.X35LensLinkageSensor;
import com.bravora.modulemain.widget.ZoomBar;

/**
 * Implements ViewBinding so generic code can reach the root through getRoot. Every public field is
 * final and set once in the constructor, so a binding reflects the view tree as it was when bind
 * ran and does not follow views later removed or replaced.
 */
public final class MainActivityTriplecameraDeviceDisplayX35Binding implements ViewBinding {
  /**
   * The layout's outermost view, returned by getRoot. bind casts whatever view it receives to
   * FrameLayout, so the layout's root element has to be a FrameLayout.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout displayAreaDownFl;

  @NonNull
  public final FrameLayout displayAreaDownTripleFl;

  @NonNull
  public final FrameLayout displayAreaUpFl;

  @NonNull
  public final FrameLayout displayFloatFl;

  @NonNull
  public final LinearLayout displayFloatRecordStatusLl;

  @NonNull
  public final AppCompatTextView displayFloatRecordStatusTv;

  @NonNull
  public final View displayFloatRecordStatusV;

  @NonNull
  public final X35LensLinkageSensor displayLinkageSensor;

  @NonNull
  public final FrameLayout displayScreenshotFl;

  @NonNull
  public final LensLinkageScreenshotNotifyView displayScreenshotSnv;

  /**
   * The down views are GLTextureView while displayViewUp is a JAGLSurfaceView. Each field type has
   * to match its element in the layout, because bind assigns the found views to these types and a
   * mismatch fails at runtime with ClassCastException.
   */
  @NonNull
  public final GLTextureView displayViewDown;

  @NonNull
  public final GLTextureView displayViewDownTriple;

  @NonNull
  public final JAGLSurfaceView displayViewUp;

  @NonNull
  public final View diverView;

  @NonNull
  public final View diverView1;

  @NonNull
  public final View diverView2;

  @NonNull
  public final LensLinkageLoadingView loadingDownClv;

  @NonNull
  public final LensLinkageLoadingView loadingDownTripleClv;

  @NonNull
  public final LensLinkageLoadingView loadingUpClv;

  @NonNull
  public final FrameLayout playControlFl;

  @NonNull
  public final FrameLayout playEventControlFl;

  @NonNull
  public final FrameLayout playEventControlFloatFl;

  @NonNull
  public final FrameLayout playLiveControlFl;

  @NonNull
  public final FrameLayout playLiveControlFloatFl;

  /**
   * A nested binding object for an included layout, not a View. Its own views are reached through
   * this field, and playbackAiAbstractView.getRoot() gives the included root.
   */
  @NonNull
  public final IncludePlaybackAiAbstractViewBinding playbackAiAbstractView;

  @NonNull
  public final AppCompatImageView playbackDownloadBtn;

  @NonNull
  public final OrderFrameLayout rootFl;

  @NonNull
  public final JANestedScrollView rootNsv;

  @NonNull
  public final AppCompatImageView smallScreenHideIv;

  @NonNull
  public final AppCompatImageView smallScreenShowIv;

  @NonNull
  public final MaterialCardView smallViewDownMcv;

  @NonNull
  public final MaterialCardView smallViewDownTripleMcv;

  @NonNull
  public final MaterialCardView smallViewUpMcv;

  /**
   * Like playbackAiAbstractView, this is a binding for an included layout; titleLayout.getRoot()
   * is the view that carries the include's id.
   */
  @NonNull
  public final IncludeDisplayTitleLayoutBinding titleLayout;

  @NonNull
  public final ZoomBar zoomBar;

  private MainActivityTriplecameraDeviceDisplayX35Binding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout displayAreaDownFl, @NonNull FrameLayout displayAreaDownTripleFl,
      @NonNull FrameLayout displayAreaUpFl, @NonNull FrameLayout displayFloatFl,
      @NonNull LinearLayout displayFloatRecordStatusLl,
      @NonNull AppCompatTextView displayFloatRecordStatusTv, @NonNull View displayFloatRecordStatusV,
      @NonNull X35LensLinkageSensor displayLinkageSensor, @NonNull FrameLayout displayScreenshotFl,
      @NonNull LensLinkageScreenshotNotifyView displayScreenshotSnv,
      @NonNull GLTextureView displayViewDown, @NonNull GLTextureView displayViewDownTriple,
      @NonNull JAGLSurfaceView displayViewUp, @NonNull View diverView, @NonNull View diverView1,
      @NonNull View diverView2, @NonNull LensLinkageLoadingView loadingDownClv,
      @NonNull LensLinkageLoadingView loadingDownTripleClv,
      @NonNull LensLinkageLoadingView loadingUpClv, @NonNull FrameLayout playControlFl,
      @NonNull FrameLayout playEventControlFl, @NonNull FrameLayout playEventControlFloatFl,
      @NonNull FrameLayout playLiveControlFl, @NonNull FrameLayout playLiveControlFloatFl,
      @NonNull IncludePlaybackAiAbstractViewBinding playbackAiAbstractView,
      @NonNull AppCompatImageView playbackDownloadBtn, @NonNull OrderFrameLayout rootFl,
      @NonNull JANestedScrollView rootNsv, @NonNull AppCompatImageView smallScreenHideIv,
      @NonNull AppCompatImageView smallScreenShowIv, @NonNull MaterialCardView smallViewDownMcv,
      @NonNull MaterialCardView smallViewDownTripleMcv, @NonNull MaterialCardView smallViewUpMcv,
      @NonNull IncludeDisplayTitleLayoutBinding titleLayout, @NonNull ZoomBar zoomBar) {
    // Plain assignments with no checks or copies; all validation has already happened in bind.
    this.rootView = rootView;
    this.displayAreaDownFl = displayAreaDownFl;
    this.displayAreaDownTripleFl = displayAreaDownTripleFl;
    this.displayAreaUpFl = displayAreaUpFl;
    this.displayFloatFl = displayFloatFl;
    this.displayFloatRecordStatusLl = displayFloatRecordStatusLl;
    this.displayFloatRecordStatusTv = displayFloatRecordStatusTv;
    this.displayFloatRecordStatusV = displayFloatRecordStatusV;
    this.displayLinkageSensor = displayLinkageSensor;
    this.displayScreenshotFl = displayScreenshotFl;
    this.displayScreenshotSnv = displayScreenshotSnv;
    this.displayViewDown = displayViewDown;
    this.displayViewDownTriple = displayViewDownTriple;
    this.displayViewUp = displayViewUp;
    this.diverView = diverView;
    this.diverView1 = diverView1;
    this.diverView2 = diverView2;
    this.loadingDownClv = loadingDownClv;
    this.loadingDownTripleClv = loadingDownTripleClv;
    this.loadingUpClv = loadingUpClv;
    this.playControlFl = playControlFl;
    this.playEventControlFl = playEventControlFl;
    this.playEventControlFloatFl = playEventControlFloatFl;
    this.playLiveControlFl = playLiveControlFl;
    this.playLiveControlFloatFl = playLiveControlFloatFl;
    this.playbackAiAbstractView = playbackAiAbstractView;
    this.playbackDownloadBtn = playbackDownloadBtn;
    this.rootFl = rootFl;
    this.rootNsv = rootNsv;
    this.smallScreenHideIv = smallScreenHideIv;
    this.smallScreenShowIv = smallScreenShowIv;
    this.smallViewDownMcv = smallViewDownMcv;
    this.smallViewDownTripleMcv = smallViewDownTripleMcv;
    this.smallViewUpMcv = smallViewUpMcv;
    this.titleLayout = titleLayout;
    this.zoomBar = zoomBar;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    // Returns the same view that was passed to bind, not a new one. After inflate(inflater) this
    // view has no parent until the caller adds it, for example through setContentView.
    return rootView;
  }

  /**
   * Shorthand for inflating with no parent and no attaching.
   */
  @NonNull
  public static MainActivityTriplecameraDeviceDisplayX35Binding inflate(
      @NonNull LayoutInflater inflater) {
    // With a null parent the inflater builds no LayoutParams for the root, so the root's
    // layout_width and layout_height attributes have no effect until the view is added to a
    // container.
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent set to true requires a non-null parent; with a null parent, parent.addView
   * below throws NullPointerException.
   */
  @NonNull
  public static MainActivityTriplecameraDeviceDisplayX35Binding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false for attachToRoot, even when attaching is requested. Passing parent still
    // lets the inflater build LayoutParams of the parent's type from the root's layout attributes.
    // Passing false makes inflate return the layout root rather than the parent, which bind needs.
    View root = inflater.inflate(R.layout.main_activity_triplecamera_device_display_x35, parent, false);
    if (attachToParent) {
      // Attaching here, instead of inside inflate, keeps root pointing at the inflated layout
      // while still placing it in parent with the LayoutParams built above.
      parent.addView(root);
    }
    // bind runs after the view is attached, so if an id is missing the exception is thrown while
    // root is already a child of parent.
    return bind(root);
  }

  /**
   * Accepts any view whose subtree holds all the ids below; the view must also be a FrameLayout
   * for the final cast to succeed.
   */
  @NonNull
  public static MainActivityTriplecameraDeviceDisplayX35Binding bind(@NonNull View rootView) {
    // Holds the resource id of the lookup in progress. It is declared outside the labeled block so
    // the code after the block can still read the id that failed.
    int id;
    // Each failed lookup breaks out of this block, skipping the return and landing on the
    // exception below. Lookups run in the listed order, so when several views are missing only the
    // first one in that order is reported.
    missingId: {
      id = R.id.display_area_down_fl;
      // ViewBindings.findChildViewById searches the root's children and their subtrees for the id
      // and does not match rootView itself. Every later lookup follows the same assign, find and
      // check pattern.
      FrameLayout displayAreaDownFl = ViewBindings.findChildViewById(rootView, id);
      if (displayAreaDownFl == null) {
        break missingId;
      }

      id = R.id.display_area_down_triple_fl;
      FrameLayout displayAreaDownTripleFl = ViewBindings.findChildViewById(rootView, id);
      if (displayAreaDownTripleFl == null) {
        break missingId;
      }

      id = R.id.display_area_up_fl;
      FrameLayout displayAreaUpFl = ViewBindings.findChildViewById(rootView, id);
      if (displayAreaUpFl == null) {
        break missingId;
      }

      id = R.id.display_float_fl;
      FrameLayout displayFloatFl = ViewBindings.findChildViewById(rootView, id);
      if (displayFloatFl == null) {
        break missingId;
      }

      id = R.id.display_float_record_status_ll;
      LinearLayout displayFloatRecordStatusLl = ViewBindings.findChildViewById(rootView, id);
      if (displayFloatRecordStatusLl == null) {
        break missingId;
      }

      id = R.id.display_float_record_status_tv;
      AppCompatTextView displayFloatRecordStatusTv = ViewBindings.findChildViewById(rootView, id);
      if (displayFloatRecordStatusTv == null) {
        break missingId;
      }

      id = R.id.display_float_record_status_v;
      View displayFloatRecordStatusV = ViewBindings.findChildViewById(rootView, id);
      if (displayFloatRecordStatusV == null) {
        break missingId;
      }

      id = R.id.display_linkage_sensor;
      X35LensLinkageSensor displayLinkageSensor = ViewBindings.findChildViewById(rootView, id);
      if (displayLinkageSensor == null) {
        break missingId;
      }

      id = R.id.display_screenshot_fl;
      FrameLayout displayScreenshotFl = ViewBindings.findChildViewById(rootView, id);
      if (displayScreenshotFl == null) {
        break missingId;
      }

      id = R.id.display_screenshot_snv;
      LensLinkageScreenshotNotifyView displayScreenshotSnv = ViewBindings.findChildViewById(rootView, id);
      if (displayScreenshotSnv == null) {
        break missingId;
      }

      id = R.id.display_view_down;
      GLTextureView displayViewDown = ViewBindings.findChildViewById(rootView, id);
      if (displayViewDown == null) {
        break missingId;
      }

      id = R.id.display_view_down_triple;
      GLTextureView displayViewDownTriple = ViewBindings.findChildViewById(rootView, id);
      if (displayViewDownTriple == null) {
        break missingId;
      }

      id = R.id.display_view_up;
      JAGLSurfaceView displayViewUp = ViewBindings.findChildViewById(rootView, id);
      if (displayViewUp == null) {
        break missingId;
      }

      id = R.id.diver_view;
      View diverView = ViewBindings.findChildViewById(rootView, id);
      if (diverView == null) {
        break missingId;
      }

      id = R.id.diver_view1;
      View diverView1 = ViewBindings.findChildViewById(rootView, id);
      if (diverView1 == null) {
        break missingId;
      }

      id = R.id.diver_view2;
      View diverView2 = ViewBindings.findChildViewById(rootView, id);
      if (diverView2 == null) {
        break missingId;
      }

      id = R.id.loading_down_clv;
      LensLinkageLoadingView loadingDownClv = ViewBindings.findChildViewById(rootView, id);
      if (loadingDownClv == null) {
        break missingId;
      }

      id = R.id.loading_down_triple_clv;
      LensLinkageLoadingView loadingDownTripleClv = ViewBindings.findChildViewById(rootView, id);
      if (loadingDownTripleClv == null) {
        break missingId;
      }

      id = R.id.loading_up_clv;
      LensLinkageLoadingView loadingUpClv = ViewBindings.findChildViewById(rootView, id);
      if (loadingUpClv == null) {
        break missingId;
      }

      id = R.id.play_control_fl;
      FrameLayout playControlFl = ViewBindings.findChildViewById(rootView, id);
      if (playControlFl == null) {
        break missingId;
      }

      id = R.id.play_event_control_fl;
      FrameLayout playEventControlFl = ViewBindings.findChildViewById(rootView, id);
      if (playEventControlFl == null) {
        break missingId;
      }

      id = R.id.play_event_control_float_fl;
      FrameLayout playEventControlFloatFl = ViewBindings.findChildViewById(rootView, id);
      if (playEventControlFloatFl == null) {
        break missingId;
      }

      id = R.id.play_live_control_fl;
      FrameLayout playLiveControlFl = ViewBindings.findChildViewById(rootView, id);
      if (playLiveControlFl == null) {
        break missingId;
      }

      id = R.id.play_live_control_float_fl;
      FrameLayout playLiveControlFloatFl = ViewBindings.findChildViewById(rootView, id);
      if (playLiveControlFloatFl == null) {
        break missingId;
      }

      id = R.id.playback_ai_abstract_view;
      // An included layout is found by the include tag's id, which is applied to the included
      // layout's root view, so the plain View found here is that root.
      View playbackAiAbstractView = ViewBindings.findChildViewById(rootView, id);
      if (playbackAiAbstractView == null) {
        break missingId;
      }
      // The nested bind resolves the included layout's own children. Any exception it raises
      // propagates out of this method directly, not through the missingId path.
      IncludePlaybackAiAbstractViewBinding binding_playbackAiAbstractView = IncludePlaybackAiAbstractViewBinding.bind(playbackAiAbstractView);

      id = R.id.playback_download_btn;
      AppCompatImageView playbackDownloadBtn = ViewBindings.findChildViewById(rootView, id);
      if (playbackDownloadBtn == null) {
        break missingId;
      }

      id = R.id.root_fl;
      OrderFrameLayout rootFl = ViewBindings.findChildViewById(rootView, id);
      if (rootFl == null) {
        break missingId;
      }

      id = R.id.root_nsv;
      JANestedScrollView rootNsv = ViewBindings.findChildViewById(rootView, id);
      if (rootNsv == null) {
        break missingId;
      }

      id = R.id.small_screen_hide_iv;
      AppCompatImageView smallScreenHideIv = ViewBindings.findChildViewById(rootView, id);
      if (smallScreenHideIv == null) {
        break missingId;
      }

      id = R.id.small_screen_show_iv;
      AppCompatImageView smallScreenShowIv = ViewBindings.findChildViewById(rootView, id);
      if (smallScreenShowIv == null) {
        break missingId;
      }

      id = R.id.small_view_down_mcv;
      MaterialCardView smallViewDownMcv = ViewBindings.findChildViewById(rootView, id);
      if (smallViewDownMcv == null) {
        break missingId;
      }

      id = R.id.small_view_down_triple_mcv;
      MaterialCardView smallViewDownTripleMcv = ViewBindings.findChildViewById(rootView, id);
      if (smallViewDownTripleMcv == null) {
        break missingId;
      }

      id = R.id.small_view_up_mcv;
      MaterialCardView smallViewUpMcv = ViewBindings.findChildViewById(rootView, id);
      if (smallViewUpMcv == null) {
        break missingId;
      }

      id = R.id.title_layout;
      // Same pattern as playbackAiAbstractView: the include's id locates the title layout's root
      // view.
      View titleLayout = ViewBindings.findChildViewById(rootView, id);
      if (titleLayout == null) {
        break missingId;
      }
      // Built only after titleLayout was found non-null, so the nested bind never receives null.
      IncludeDisplayTitleLayoutBinding binding_titleLayout = IncludeDisplayTitleLayoutBinding.bind(titleLayout);

      id = R.id.zoom_bar;
      ZoomBar zoomBar = ViewBindings.findChildViewById(rootView, id);
      if (zoomBar == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded. The cast throws ClassCastException if bind was
      // given a view of another type, such as a LinearLayout that happens to hold all these ids.
      return new MainActivityTriplecameraDeviceDisplayX35Binding((FrameLayout) rootView,
          displayAreaDownFl, displayAreaDownTripleFl, displayAreaUpFl, displayFloatFl,
          displayFloatRecordStatusLl, displayFloatRecordStatusTv, displayFloatRecordStatusV,
          displayLinkageSensor, displayScreenshotFl, displayScreenshotSnv, displayViewDown,
          displayViewDownTriple, displayViewUp, diverView, diverView1, diverView2, loadingDownClv,
          loadingDownTripleClv, loadingUpClv, playControlFl, playEventControlFl,
          playEventControlFloatFl, playLiveControlFl, playLiveControlFloatFl,
          binding_playbackAiAbstractView, playbackDownloadBtn, rootFl, rootNsv, smallScreenHideIv,
          smallScreenShowIv, smallViewDownMcv, smallViewDownTripleMcv, smallViewUpMcv,
          binding_titleLayout, zoomBar);
    }
    // Reached only by a break, with id still set to the lookup that failed. getResourceName turns
    // the number into a name of the form package:id/entry, so a missing zoom bar gives a name
    // ending in id/zoom_bar.
    String missingId = rootView.getResources().getResourceName(id);
    // The exception is a NullPointerException rather than a dedicated type, so callers who want to
    // recover from a mismatched layout must catch that type.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
