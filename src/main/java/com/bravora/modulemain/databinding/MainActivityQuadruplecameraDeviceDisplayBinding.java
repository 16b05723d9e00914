/*
 * Binds the views of the main_activity_quadruplecamera_device_display layout to typed final
 * fields, so callers can reach them without repeated lookups. The two inflate methods build the
 * view tree and pass its root to bind. bind finds 39 required children by id, wraps the two
 * included layouts in their own binding objects, and hands everything to the private constructor.
 * If a required view is absent, bind throws a NullPointerException naming the first missing id, so
 * no partly filled instance is ever returned. An instance only holds references and does no
 * further work after construction.
 */
package com.bravora.modulemain.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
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

public final class MainActivityQuadruplecameraDeviceDisplayBinding implements ViewBinding {
  /**
   * The layout root, kept private and exposed only through getRoot. bind casts the view it
   * receives to FrameLayout, so the layout's root element must be one.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AppCompatTextView ballCameraTag;

  /**
   * One of four area containers named down, middle1, middle2 and up. The same four suffixes recur
   * in the display view, loading view and small-view card fields below.
   */
  @NonNull
  public final FrameLayout displayAreaDownFl;

  @NonNull
  public final FrameLayout displayAreaMiddle1Fl;

  @NonNull
  public final FrameLayout displayAreaMiddle2Fl;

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
   * Three of the four display surfaces are GLTextureView, but the up position is a
   * JAGLSurfaceView. Code that treats the four together must allow for both types.
   */
  @NonNull
  public final GLTextureView displayViewDown;

  @NonNull
  public final GLTextureView displayViewMiddle1;

  @NonNull
  public final GLTextureView displayViewMiddle2;

  @NonNull
  public final JAGLSurfaceView displayViewUp;

  /**
   * The four diver views are held as plain View. Their lookups only check that the id exists, so
   * any view class is accepted for them.
   */
  @NonNull
  public final View diverView;

  @NonNull
  public final View diverView1;

  @NonNull
  public final View diverView2;

  @NonNull
  public final View diverView3;

  @NonNull
  public final LensLinkageLoadingView loadingDownClv;

  @NonNull
  public final LensLinkageLoadingView loadingMiddle1Clv;

  @NonNull
  public final LensLinkageLoadingView loadingMiddle2Clv;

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
   * Holds the binding of an included layout rather than a raw view. bind builds it from the view
   * found at R.id.playback_ai_abstract_view.
   */
  @NonNull
  public final IncludePlaybackAiAbstractViewBinding playbackAiAbstractView;

  /**
   * Not the same view as rootView: it is a child found by id beneath the root, typed as
   * OrderFrameLayout.
   */
  @NonNull
  public final OrderFrameLayout rootFl;

  @NonNull
  public final JANestedScrollView rootNsv;

  @NonNull
  public final MaterialCardView smallViewDownMcv;

  @NonNull
  public final MaterialCardView smallViewMiddle1Mcv;

  @NonNull
  public final MaterialCardView smallViewMiddle2Mcv;

  @NonNull
  public final MaterialCardView smallViewUpMcv;

  /**
   * Like playbackAiAbstractView, this is a nested binding built from the view with id
   * title_layout, not the view itself.
   */
  @NonNull
  public final IncludeDisplayTitleLayoutBinding titleLayout;

  @NonNull
  public final ZoomBar zoomBar;

  @NonNull
  public final FrameLayout zoomBarFl;

  /**
   * Private, so instances come only from bind, after each argument has passed its null check. It
   * stores the references as given and checks nothing itself. Its parameter order must match the
   * argument list in bind's return statement.
   */
  private MainActivityQuadruplecameraDeviceDisplayBinding(@NonNull FrameLayout rootView,
      @NonNull AppCompatTextView ballCameraTag, @NonNull FrameLayout displayAreaDownFl,
      @NonNull FrameLayout displayAreaMiddle1Fl, @NonNull FrameLayout displayAreaMiddle2Fl,
      @NonNull FrameLayout displayAreaUpFl, @NonNull FrameLayout displayFloatFl,
      @NonNull LinearLayout displayFloatRecordStatusLl,
      @NonNull AppCompatTextView displayFloatRecordStatusTv, @NonNull View displayFloatRecordStatusV,
      @NonNull X35LensLinkageSensor displayLinkageSensor, @NonNull FrameLayout displayScreenshotFl,
      @NonNull LensLinkageScreenshotNotifyView displayScreenshotSnv,
      @NonNull GLTextureView displayViewDown, @NonNull GLTextureView displayViewMiddle1,
      @NonNull GLTextureView displayViewMiddle2, @NonNull JAGLSurfaceView displayViewUp,
      @NonNull View diverView, @NonNull View diverView1, @NonNull View diverView2,
      @NonNull View diverView3, @NonNull LensLinkageLoadingView loadingDownClv,
      @NonNull LensLinkageLoadingView loadingMiddle1Clv,
      @NonNull LensLinkageLoadingView loadingMiddle2Clv, @NonNull LensLinkageLoadingView loadingUpClv,
      @NonNull FrameLayout playControlFl, @NonNull FrameLayout playEventControlFl,
      @NonNull FrameLayout playEventControlFloatFl, @NonNull FrameLayout playLiveControlFl,
      @NonNull FrameLayout playLiveControlFloatFl,
      @NonNull IncludePlaybackAiAbstractViewBinding playbackAiAbstractView,
      @NonNull OrderFrameLayout rootFl, @NonNull JANestedScrollView rootNsv,
      @NonNull MaterialCardView smallViewDownMcv, @NonNull MaterialCardView smallViewMiddle1Mcv,
      @NonNull MaterialCardView smallViewMiddle2Mcv, @NonNull MaterialCardView smallViewUpMcv,
      @NonNull IncludeDisplayTitleLayoutBinding titleLayout, @NonNull ZoomBar zoomBar,
      @NonNull FrameLayout zoomBarFl) {
    this.rootView = rootView;
    this.ballCameraTag = ballCameraTag;
    this.displayAreaDownFl = displayAreaDownFl;
    this.displayAreaMiddle1Fl = displayAreaMiddle1Fl;
    this.displayAreaMiddle2Fl = displayAreaMiddle2Fl;
    this.displayAreaUpFl = displayAreaUpFl;
    this.displayFloatFl = displayFloatFl;
    this.displayFloatRecordStatusLl = displayFloatRecordStatusLl;
    this.displayFloatRecordStatusTv = displayFloatRecordStatusTv;
    this.displayFloatRecordStatusV = displayFloatRecordStatusV;
    this.displayLinkageSensor = displayLinkageSensor;
    this.displayScreenshotFl = displayScreenshotFl;
    this.displayScreenshotSnv = displayScreenshotSnv;
    this.displayViewDown = displayViewDown;
    this.displayViewMiddle1 = displayViewMiddle1;
    this.displayViewMiddle2 = displayViewMiddle2;
    this.displayViewUp = displayViewUp;
    this.diverView = diverView;
    this.diverView1 = diverView1;
    this.diverView2 = diverView2;
    this.diverView3 = diverView3;
    this.loadingDownClv = loadingDownClv;
    this.loadingMiddle1Clv = loadingMiddle1Clv;
    this.loadingMiddle2Clv = loadingMiddle2Clv;
    this.loadingUpClv = loadingUpClv;
    this.playControlFl = playControlFl;
    this.playEventControlFl = playEventControlFl;
    this.playEventControlFloatFl = playEventControlFloatFl;
    this.playLiveControlFl = playLiveControlFl;
    this.playLiveControlFloatFl = playLiveControlFloatFl;
    this.playbackAiAbstractView = playbackAiAbstractView;
    this.rootFl = rootFl;
    this.rootNsv = rootNsv;
    this.smallViewDownMcv = smallViewDownMcv;
    this.smallViewMiddle1Mcv = smallViewMiddle1Mcv;
    this.smallViewMiddle2Mcv = smallViewMiddle2Mcv;
    this.smallViewUpMcv = smallViewUpMcv;
    this.titleLayout = titleLayout;
    this.zoomBar = zoomBar;
    this.zoomBarFl = zoomBarFl;
  }

  /**
   * Returns the view that was passed to bind, which after inflate is the freshly inflated layout
   * root.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent. The root's layout attributes are therefore not turned into layout
   * params, and the view is returned unattached.
   */
  @NonNull
  public static MainActivityQuadruplecameraDeviceDisplayBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The literal false makes LayoutInflater return the inflated root itself rather than the parent,
   * so it can be handed to bind. A non-null parent still supplies layout params for the root.
   */
  @NonNull
  public static MainActivityQuadruplecameraDeviceDisplayBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.main_activity_quadruplecamera_device_display, parent, false);
    if (attachToParent) {
      // Attaching is done here by hand, after inflation. A true attachToParent therefore needs a
      // non-null parent, or this call fails before bind runs.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up the 39 required children of rootView one by one in a fixed order. The first lookup
   * that returns null decides which id the error reports.
   */
  @NonNull
  public static MainActivityQuadruplecameraDeviceDisplayBinding bind(@NonNull View rootView) {
    // Each missing view breaks out of the block with its id left in "id".
    int id;
    // Reaching the return at the end of this block means every lookup succeeded. For example, if
    // only display_area_up_fl is absent, the first four lookups succeed, the fifth sets id to
    // R.id.display_area_up_fl and breaks, and the remaining lookups are never made.
    missingId: {
      id = R.id.ball_camera_tag;
      // findChildViewById is generic, so assigning its result to a typed local inserts a cast. A
      // view with the right id but another class fails here with ClassCastException, not with the
      // missing-view error.
      AppCompatTextView ballCameraTag = ViewBindings.findChildViewById(rootView, id);
      if (ballCameraTag == null) {
        break missingId;
      }

      id = R.id.display_area_down_fl;
      FrameLayout displayAreaDownFl = ViewBindings.findChildViewById(rootView, id);
      if (displayAreaDownFl == null) {
        break missingId;
      }

      id = R.id.display_area_middle1_fl;
      FrameLayout displayAreaMiddle1Fl = ViewBindings.findChildViewById(rootView, id);
      if (displayAreaMiddle1Fl == null) {
        break missingId;
      }

      id = R.id.display_area_middle2_fl;
      FrameLayout displayAreaMiddle2Fl = ViewBindings.findChildViewById(rootView, id);
      if (displayAreaMiddle2Fl == null) {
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

      id = R.id.display_view_middle1;
      GLTextureView displayViewMiddle1 = ViewBindings.findChildViewById(rootView, id);
      if (displayViewMiddle1 == null) {
        break missingId;
      }

      id = R.id.display_view_middle2;
      GLTextureView displayViewMiddle2 = ViewBindings.findChildViewById(rootView, id);
      if (displayViewMiddle2 == null) {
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

      id = R.id.diver_view3;
      View diverView3 = ViewBindings.findChildViewById(rootView, id);
      if (diverView3 == null) {
        break missingId;
      }

      id = R.id.loading_down_clv;
      LensLinkageLoadingView loadingDownClv = ViewBindings.findChildViewById(rootView, id);
      if (loadingDownClv == null) {
        break missingId;
      }

      id = R.id.loading_middle1_clv;
      LensLinkageLoadingView loadingMiddle1Clv = ViewBindings.findChildViewById(rootView, id);
      if (loadingMiddle1Clv == null) {
        break missingId;
      }

      id = R.id.loading_middle2_clv;
      LensLinkageLoadingView loadingMiddle2Clv = ViewBindings.findChildViewById(rootView, id);
      if (loadingMiddle2Clv == null) {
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
      View playbackAiAbstractView = ViewBindings.findChildViewById(rootView, id);
      if (playbackAiAbstractView == null) {
        break missingId;
      }
      // Built only after the null check, so the included binding always receives a real view.
      // Because it runs before the later lookups, anything it throws surfaces before ids such as
      // root_fl are checked.
      IncludePlaybackAiAbstractViewBinding binding_playbackAiAbstractView = IncludePlaybackAiAbstractViewBinding.bind(playbackAiAbstractView);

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

      id = R.id.small_view_down_mcv;
      MaterialCardView smallViewDownMcv = ViewBindings.findChildViewById(rootView, id);
      if (smallViewDownMcv == null) {
        break missingId;
      }

      id = R.id.small_view_middle1_mcv;
      MaterialCardView smallViewMiddle1Mcv = ViewBindings.findChildViewById(rootView, id);
      if (smallViewMiddle1Mcv == null) {
        break missingId;
      }

      id = R.id.small_view_middle2_mcv;
      MaterialCardView smallViewMiddle2Mcv = ViewBindings.findChildViewById(rootView, id);
      if (smallViewMiddle2Mcv == null) {
        break missingId;
      }

      id = R.id.small_view_up_mcv;
      MaterialCardView smallViewUpMcv = ViewBindings.findChildViewById(rootView, id);
      if (smallViewUpMcv == null) {
        break missingId;
      }

      id = R.id.title_layout;
      View titleLayout = ViewBindings.findChildViewById(rootView, id);
      if (titleLayout == null) {
        break missingId;
      }
      // Same pattern as the playback include: a null check on the raw view, then a nested bind
      // whose result is stored instead of the view.
      IncludeDisplayTitleLayoutBinding binding_titleLayout = IncludeDisplayTitleLayoutBinding.bind(titleLayout);

      id = R.id.zoom_bar;
      ZoomBar zoomBar = ViewBindings.findChildViewById(rootView, id);
      if (zoomBar == null) {
        break missingId;
      }

      id = R.id.zoom_bar_fl;
      FrameLayout zoomBarFl = ViewBindings.findChildViewById(rootView, id);
      if (zoomBarFl == null) {
        break missingId;
      }

      // The cast requires the passed root to be a FrameLayout, otherwise it throws
      // ClassCastException after all lookups have succeeded. The two included layouts are passed
      // as their bindings in the slots typed for them.
      return new MainActivityQuadruplecameraDeviceDisplayBinding((FrameLayout) rootView, ballCameraTag,
          displayAreaDownFl, displayAreaMiddle1Fl, displayAreaMiddle2Fl, displayAreaUpFl,
          displayFloatFl, displayFloatRecordStatusLl, displayFloatRecordStatusTv,
          displayFloatRecordStatusV, displayLinkageSensor, displayScreenshotFl, displayScreenshotSnv,
          displayViewDown, displayViewMiddle1, displayViewMiddle2, displayViewUp, diverView,
          diverView1, diverView2, diverView3, loadingDownClv, loadingMiddle1Clv, loadingMiddle2Clv,
          loadingUpClv, playControlFl, playEventControlFl, playEventControlFloatFl, playLiveControlFl,
          playLiveControlFloatFl, binding_playbackAiAbstractView, rootFl, rootNsv, smallViewDownMcv,
          smallViewMiddle1Mcv, smallViewMiddle2Mcv, smallViewUpMcv, binding_titleLayout, zoomBar,
          zoomBarFl);
    }
    // Reached only through a break, with id holding the first missing view. getResourceName turns
    // it into a readable name of the form package:id/entry; for example, a missing zoom bar
    // reports an entry of zoom_bar.
    String missingId = rootView.getResources().getResourceName(id);
    // Failing here keeps the @NonNull promise on bind's return: callers get an exception naming
    // the id instead of a binding with a null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
