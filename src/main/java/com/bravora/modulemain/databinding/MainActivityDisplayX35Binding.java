/*
 * Ties the X35 display screen's layout to typed fields. These cover a FrameLayout root, two
 * included sub-layouts wrapped in their own bindings, the video surface and its overlays, several
 * FrameLayout slots for control panels, a screenshot notice view and a map container. inflate
 * builds the tree and delegates to bind. bind resolves the views in a fixed order and turns each
 * include root into a child binding as soon as it is found. The first absent id aborts with
 * NullPointerException naming it, so a returned binding has every field set and never changes.
 */
package com.bravora.modulemain.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.app.jagles.view.JAGLSurfaceView;
import com.bravora.modulemain.widget.CommonLoadingView;
import com.bravora.modulemain.widget.X35LensLinkageSensor;
import com.bravora.modulemain.widget.ZoomBar;
import com.bravora.modulemain.widget.LensLinkageScreenshotNotifyView;
import com.bravora.modulemain.R;

/**
 * Holds direct references to the views of R.layout.main_activity_display_x35: the title, the
 * display area (surface, loading mask, PTZ pad, zoom bar, landscape panels), the control panels'
 * containers, the capture thumbnail and the map container. Its root is rootFl.
 */
public final class MainActivityDisplayX35Binding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    /**
     * This is the same object as rootView, because bind casts the root to FrameLayout and stores
     * it under both names.
     */
    @NonNull
    public final FrameLayout rootFl;

    /**
     * Child binding built from the view with id title_layout, so its inner views are reached
     * through it rather than through this class.
     */
    @NonNull
    public final IncludeDisplayTitleLayoutBinding titleLayout;

    /**
     * Created by IncludePlaybackAiAbstractViewBinding.bind over the included view, so its three
     * inner views have already been checked when this binding exists.
     */
    @NonNull
    public final IncludePlaybackAiAbstractViewBinding playbackAiAbstractView;

    @NonNull
    public final FrameLayout displayAreaFl;

    /**
     * Looked up from the screen root rather than from displayAreaFl, so it is found at any depth
     * in the tree.
     */
    @NonNull
    public final JAGLSurfaceView displayView;

    @NonNull
    public final CommonLoadingView loadingClv;

    @NonNull
    public final X35LensLinkageSensor displayPtzSensor;

    @NonNull
    public final ZoomBar zoomBar;

    /**
     * This slot and the other control FrameLayout fields below are only containers; this binding
     * puts nothing into them.
     */
    @NonNull
    public final FrameLayout playControlFl;

    @NonNull
    public final FrameLayout playLiveControlFl;

    @NonNull
    public final FrameLayout playEventControlFl;

    @NonNull
    public final FrameLayout playOneKeyCallControlFl;

    @NonNull
    public final FrameLayout playForceDemolitionControlFl;

    @NonNull
    public final FrameLayout playLiveControlFloatFl;

    @NonNull
    public final FrameLayout playEventControlFloatFl;

    @NonNull
    public final LensLinkageScreenshotNotifyView displayScreenshotSnv;

    /**
     * Container only; this binding places no fragment or view in it.
     */
    @NonNull
    public final FrameLayout mapFragmentContainer;

    private MainActivityDisplayX35Binding(@NonNull FrameLayout rootView, @NonNull FrameLayout rootFl, @NonNull IncludeDisplayTitleLayoutBinding titleLayout, @NonNull IncludePlaybackAiAbstractViewBinding playbackAiAbstractView, @NonNull FrameLayout displayAreaFl, @NonNull JAGLSurfaceView displayView, @NonNull CommonLoadingView loadingClv, @NonNull X35LensLinkageSensor displayPtzSensor, @NonNull ZoomBar zoomBar, @NonNull FrameLayout playControlFl, @NonNull FrameLayout playLiveControlFl, @NonNull FrameLayout playEventControlFl, @NonNull FrameLayout playOneKeyCallControlFl, @NonNull FrameLayout playForceDemolitionControlFl, @NonNull FrameLayout playLiveControlFloatFl, @NonNull FrameLayout playEventControlFloatFl, @NonNull LensLinkageScreenshotNotifyView displayScreenshotSnv, @NonNull FrameLayout mapFragmentContainer) {
        this.rootView = rootView;
        this.rootFl = rootFl;
        this.titleLayout = titleLayout;
        this.playbackAiAbstractView = playbackAiAbstractView;
        this.displayAreaFl = displayAreaFl;
        this.displayView = displayView;
        this.loadingClv = loadingClv;
        this.displayPtzSensor = displayPtzSensor;
        this.zoomBar = zoomBar;
        this.playControlFl = playControlFl;
        this.playLiveControlFl = playLiveControlFl;
        this.playEventControlFl = playEventControlFl;
        this.playOneKeyCallControlFl = playOneKeyCallControlFl;
        this.playForceDemolitionControlFl = playForceDemolitionControlFl;
        this.playLiveControlFloatFl = playLiveControlFloatFl;
        this.playEventControlFloatFl = playEventControlFloatFl;
        this.displayScreenshotSnv = displayScreenshotSnv;
        this.mapFragmentContainer = mapFragmentContainer;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static MainActivityDisplayX35Binding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static MainActivityDisplayX35Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater does not attach; addView below does, and needs a non-null parent when
        // attachToParent is true.
        View root = inflater.inflate(R.layout.main_activity_display_x35, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static MainActivityDisplayX35Binding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // Casting before any lookup means a root that is not a FrameLayout fails here with
            // ClassCastException, ahead of every missing-id check. The single-layout bindings
            // above cast last instead.
            FrameLayout rootFl = (FrameLayout) rootView;
            id = R.id.title_layout;
            // findViewById on rootView also matches the root itself and searches the whole
            // subtree; the first view found with the id is used.
            View titleLayout = rootView.findViewById(id);
            if (titleLayout == null) {
                break missingId;
            }
            // The include is bound immediately, so any failure inside
            // IncludeDisplayTitleLayoutBinding.bind surfaces here, before the later ids are
            // checked.
            IncludeDisplayTitleLayoutBinding binding_titleLayout = IncludeDisplayTitleLayoutBinding.bind(titleLayout);
            id = R.id.playback_ai_abstract_view;
            View playbackAiAbstractView = rootView.findViewById(id);
            if (playbackAiAbstractView == null) {
                break missingId;
            }
            // This bind throws its own NullPointerException when abstract_iv, abstract_tv or
            // abstract_time_tv is absent inside the include. That message names the inner id
            // rather than one from this layout.
            IncludePlaybackAiAbstractViewBinding binding_playbackAiAbstractView = IncludePlaybackAiAbstractViewBinding.bind(playbackAiAbstractView);
            id = R.id.display_area_fl;
            FrameLayout displayAreaFl = rootView.findViewById(id);
            if (displayAreaFl == null) {
                break missingId;
            }
            id = R.id.display_view;
            JAGLSurfaceView displayView = rootView.findViewById(id);
            if (displayView == null) {
                break missingId;
            }
            id = R.id.loading_clv;
            CommonLoadingView loadingClv = rootView.findViewById(id);
            if (loadingClv == null) {
                break missingId;
            }
            id = R.id.display_ptz_sensor;
            X35LensLinkageSensor displayPtzSensor = rootView.findViewById(id);
            if (displayPtzSensor == null) {
                break missingId;
            }
            id = R.id.zoom_bar;
            ZoomBar zoomBar = rootView.findViewById(id);
            if (zoomBar == null) {
                break missingId;
            }
            // For example, if play_event_control_fl is missing, id still holds it when the block
            // breaks. The exception then names it, and the lookups after it are skipped.
            id = R.id.play_control_fl;
            FrameLayout playControlFl = rootView.findViewById(id);
            if (playControlFl == null) {
                break missingId;
            }
            id = R.id.play_live_control_fl;
            FrameLayout playLiveControlFl = rootView.findViewById(id);
            if (playLiveControlFl == null) {
                break missingId;
            }
            id = R.id.play_event_control_fl;
            FrameLayout playEventControlFl = rootView.findViewById(id);
            if (playEventControlFl == null) {
                break missingId;
            }
            id = R.id.play_one_key_call_control_fl;
            FrameLayout playOneKeyCallControlFl = rootView.findViewById(id);
            if (playOneKeyCallControlFl == null) {
                break missingId;
            }
            id = R.id.play_force_demolition_control_fl;
            FrameLayout playForceDemolitionControlFl = rootView.findViewById(id);
            if (playForceDemolitionControlFl == null) {
                break missingId;
            }
            id = R.id.play_live_control_float_fl;
            FrameLayout playLiveControlFloatFl = rootView.findViewById(id);
            if (playLiveControlFloatFl == null) {
                break missingId;
            }
            id = R.id.play_event_control_float_fl;
            FrameLayout playEventControlFloatFl = rootView.findViewById(id);
            if (playEventControlFloatFl == null) {
                break missingId;
            }
            id = R.id.display_screenshot_snv;
            LensLinkageScreenshotNotifyView displayScreenshotSnv = rootView.findViewById(id);
            if (displayScreenshotSnv == null) {
                break missingId;
            }
            id = R.id.map_fragment_container;
            FrameLayout mapFragmentContainer = rootView.findViewById(id);
            if (mapFragmentContainer == null) {
                break missingId;
            }
            // rootView is passed twice: once as the private root returned by getRoot and once as
            // the public rootFl field.
            return new MainActivityDisplayX35Binding((FrameLayout) rootView, rootFl, binding_titleLayout, binding_playbackAiAbstractView, displayAreaFl, displayView, loadingClv, displayPtzSensor, zoomBar, playControlFl, playLiveControlFl, playEventControlFl, playOneKeyCallControlFl, playForceDemolitionControlFl, playLiveControlFloatFl, playEventControlFloatFl, displayScreenshotSnv, mapFragmentContainer);
        }
        // Reached only through a break, so id names the first lookup that returned null.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
