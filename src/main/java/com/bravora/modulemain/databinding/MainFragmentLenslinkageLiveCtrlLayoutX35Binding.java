/*
 * Binds the views of the main_fragment_lenslinkage_live_ctrl_layout_x35 layout to typed final
 * fields, so callers reach each control through one object instead of repeated id lookups. Control
 * flows from either inflate overload into bind, which finds every required child by its R.id value
 * under the root and hands them all to the private constructor. The root is a FrameLayout and
 * doubles as the displayLiveControlFl field. If any required child is absent, bind throws a
 * NullPointerException naming the first missing id, so a half-filled binding is never returned.
 */
package com.bravora.modulemain.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bravora.commonutils.weight.JARecyclerView;
import com.bravora.commonutils.weight.ScrollTextView;
import com.bravora.modulemain.R;
import com.bravora.modulemain.widget.RuleView;
import com.bravora.modulemain.widget.X35JARemoteSensor;

/**
 * Instances are created only through bind, because the constructor is private; every field is
 * final and fixed once at construction, so the object keeps pointing at the views of the tree it
 * was built from.
 */
public final class MainFragmentLenslinkageLiveCtrlLayoutX35Binding implements ViewBinding {
  /**
   * Root of the bound tree, returned by getRoot; it is the same object that displayLiveControlFl
   * holds, since bind fills both from the one rootView argument.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final Button btnPztDo;

  @NonNull
  public final Button btnPztSet;

  @NonNull
  public final TextView cloudExpireContentTv;

  @NonNull
  public final JARecyclerView displayFunctionControlBottomRv;

  @NonNull
  public final FrameLayout displayFunctionControlCenterFl;

  @NonNull
  public final LinearLayout displayFunctionControlContainer;

  @NonNull
  public final JARecyclerView displayFunctionControlTopRv;

  @NonNull
  public final AppCompatTextView displayHangupListStyle;

  /**
   * Not looked up by id: bind casts the root itself into this field, so it and rootView refer to
   * one FrameLayout, and changes made through either affect the same view.
   */
  @NonNull
  public final FrameLayout displayLiveControlFl;

  @NonNull
  public final ImageView displayPlaybackIv;

  @NonNull
  public final LinearLayout displayPlaybackLl;

  @NonNull
  public final TextView displayPlaybackTv;

  @NonNull
  public final AppCompatImageView displayPtzControlCloseListStyle;

  @NonNull
  public final AppCompatTextView displayPtzControlFoldListStyle;

  /**
   * This and displayPtzControlSensorV share the X35JARemoteSensor type but are bound from separate
   * ids, so they are two distinct widgets in the tree.
   */
  @NonNull
  public final X35JARemoteSensor displayPtzControlSensorListStyle;

  @NonNull
  public final X35JARemoteSensor displayPtzControlSensorV;

  @NonNull
  public final ImageView hidePtzIv;

  @NonNull
  public final FrameLayout holdIntercomTipFl;

  @NonNull
  public final TextView holdIntercomTipTv;

  @NonNull
  public final TextView layoutFocusInfo;

  @NonNull
  public final ConstraintLayout layoutPreset;

  @NonNull
  public final TextView layoutPresetTitle;

  @NonNull
  public final ConstraintLayout layoutZoomFocus;

  @NonNull
  public final FrameLayout odmDisplayAlarmFl;

  @NonNull
  public final AppCompatTextView odmDisplayAlarmNumTv;

  @NonNull
  public final AppCompatTextView odmDisplayAlarmStyle;

  /**
   * Declared as a plain View, so only View methods are available through this field without a
   * cast.
   */
  @NonNull
  public final View playLiveControlCurtain;

  @NonNull
  public final Button ptzProClose;

  @NonNull
  public final Button ptzProFocusAdd;

  @NonNull
  public final Button ptzProFocusSub;

  @NonNull
  public final ImageView ptzProOpen;

  @NonNull
  public final EditText ptzProPresetEdit;

  @NonNull
  public final Button ptzProZoomAdd;

  @NonNull
  public final Button ptzProZoomSub;

  @NonNull
  public final ConstraintLayout ruleViewLayout;

  @NonNull
  public final ImageView showPtzIv;

  @NonNull
  public final FrameLayout talkFl;

  @NonNull
  public final LinearLayout talkHandUpLl;

  @NonNull
  public final TextView talkHandUpTv;

  @NonNull
  public final ImageView talkIv;

  @NonNull
  public final TextView talkTipsTv;

  @NonNull
  public final ScrollTextView talkTipsTv2;

  @NonNull
  public final ImageView talkWaveIv;

  @NonNull
  public final TextView textView2;

  @NonNull
  public final RuleView verticalRuleView;

  @NonNull
  public final TextView verticalRuleViewText;

  private MainFragmentLenslinkageLiveCtrlLayoutX35Binding(@NonNull FrameLayout rootView,
      @NonNull Button btnPztDo, @NonNull Button btnPztSet, @NonNull TextView cloudExpireContentTv,
      @NonNull JARecyclerView displayFunctionControlBottomRv,
      @NonNull FrameLayout displayFunctionControlCenterFl,
      @NonNull LinearLayout displayFunctionControlContainer,
      @NonNull JARecyclerView displayFunctionControlTopRv,
      @NonNull AppCompatTextView displayHangupListStyle, @NonNull FrameLayout displayLiveControlFl,
      @NonNull ImageView displayPlaybackIv, @NonNull LinearLayout displayPlaybackLl,
      @NonNull TextView displayPlaybackTv,
      @NonNull AppCompatImageView displayPtzControlCloseListStyle,
      @NonNull AppCompatTextView displayPtzControlFoldListStyle,
      @NonNull X35JARemoteSensor displayPtzControlSensorListStyle,
      @NonNull X35JARemoteSensor displayPtzControlSensorV, @NonNull ImageView hidePtzIv,
      @NonNull FrameLayout holdIntercomTipFl, @NonNull TextView holdIntercomTipTv,
      @NonNull TextView layoutFocusInfo, @NonNull ConstraintLayout layoutPreset,
      @NonNull TextView layoutPresetTitle, @NonNull ConstraintLayout layoutZoomFocus,
      @NonNull FrameLayout odmDisplayAlarmFl, @NonNull AppCompatTextView odmDisplayAlarmNumTv,
      @NonNull AppCompatTextView odmDisplayAlarmStyle, @NonNull View playLiveControlCurtain,
      @NonNull Button ptzProClose, @NonNull Button ptzProFocusAdd, @NonNull Button ptzProFocusSub,
      @NonNull ImageView ptzProOpen, @NonNull EditText ptzProPresetEdit,
      @NonNull Button ptzProZoomAdd, @NonNull Button ptzProZoomSub,
      @NonNull ConstraintLayout ruleViewLayout, @NonNull ImageView showPtzIv,
      @NonNull FrameLayout talkFl, @NonNull LinearLayout talkHandUpLl,
      @NonNull TextView talkHandUpTv, @NonNull ImageView talkIv, @NonNull TextView talkTipsTv,
      @NonNull ScrollTextView talkTipsTv2, @NonNull ImageView talkWaveIv,
      @NonNull TextView textView2, @NonNull RuleView verticalRuleView,
      @NonNull TextView verticalRuleViewText) {
    // Assignment order has no effect, but all fields are final, so each one must be set exactly
    // once here or the class does not compile.
    this.rootView = rootView;
    this.btnPztDo = btnPztDo;
    this.btnPztSet = btnPztSet;
    this.cloudExpireContentTv = cloudExpireContentTv;
    this.displayFunctionControlBottomRv = displayFunctionControlBottomRv;
    this.displayFunctionControlCenterFl = displayFunctionControlCenterFl;
    this.displayFunctionControlContainer = displayFunctionControlContainer;
    this.displayFunctionControlTopRv = displayFunctionControlTopRv;
    this.displayHangupListStyle = displayHangupListStyle;
    this.displayLiveControlFl = displayLiveControlFl;
    this.displayPlaybackIv = displayPlaybackIv;
    this.displayPlaybackLl = displayPlaybackLl;
    this.displayPlaybackTv = displayPlaybackTv;
    this.displayPtzControlCloseListStyle = displayPtzControlCloseListStyle;
    this.displayPtzControlFoldListStyle = displayPtzControlFoldListStyle;
    this.displayPtzControlSensorListStyle = displayPtzControlSensorListStyle;
    this.displayPtzControlSensorV = displayPtzControlSensorV;
    this.hidePtzIv = hidePtzIv;
    this.holdIntercomTipFl = holdIntercomTipFl;
    this.holdIntercomTipTv = holdIntercomTipTv;
    this.layoutFocusInfo = layoutFocusInfo;
    this.layoutPreset = layoutPreset;
    this.layoutPresetTitle = layoutPresetTitle;
    this.layoutZoomFocus = layoutZoomFocus;
    this.odmDisplayAlarmFl = odmDisplayAlarmFl;
    this.odmDisplayAlarmNumTv = odmDisplayAlarmNumTv;
    this.odmDisplayAlarmStyle = odmDisplayAlarmStyle;
    this.playLiveControlCurtain = playLiveControlCurtain;
    this.ptzProClose = ptzProClose;
    this.ptzProFocusAdd = ptzProFocusAdd;
    this.ptzProFocusSub = ptzProFocusSub;
    this.ptzProOpen = ptzProOpen;
    this.ptzProPresetEdit = ptzProPresetEdit;
    this.ptzProZoomAdd = ptzProZoomAdd;
    this.ptzProZoomSub = ptzProZoomSub;
    this.ruleViewLayout = ruleViewLayout;
    this.showPtzIv = showPtzIv;
    this.talkFl = talkFl;
    this.talkHandUpLl = talkHandUpLl;
    this.talkHandUpTv = talkHandUpTv;
    this.talkIv = talkIv;
    this.talkTipsTv = talkTipsTv;
    this.talkTipsTv2 = talkTipsTv2;
    this.talkWaveIv = talkWaveIv;
    this.textView2 = textView2;
    this.verticalRuleView = verticalRuleView;
    this.verticalRuleViewText = verticalRuleViewText;
  }

  /**
   * Narrows the ViewBinding return type from View to FrameLayout, so callers can use FrameLayout
   * methods on the root without a cast.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's layout_* attributes get no container to resolve against
   * and the root is left detached; the caller must add getRoot to a view group itself.
   */
  @NonNull
  public static MainFragmentLenslinkageLiveCtrlLayoutX35Binding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because addView is called on it
   * directly; with false, parent may be null and only guides inflation.
   */
  @NonNull
  public static MainFragmentLenslinkageLiveCtrlLayoutX35Binding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while keeping attachToRoot false lets the inflater build layout params for
    // the root from parent, yet still return the layout's own root instead of parent, which bind
    // needs because it casts that root to FrameLayout.
    View root = inflater.inflate(R.layout.main_fragment_lenslinkage_live_ctrl_layout_x35, parent, false);
    // addView uses the layout params set during inflation, and it runs before bind, so the lookups
    // work on a tree already inside parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any view whose tree holds these ids, not only one made by inflate. rootView must be a
   * FrameLayout, since it is cast twice, and each found child must match its declared type, or a
   * ClassCastException is thrown instead of the missing-view error.
   */
  @NonNull
  public static MainFragmentLenslinkageLiveCtrlLayoutX35Binding bind(@NonNull View rootView) {
    // Each lookup sets id first, so a missing view breaks out with its id for the error.
    int id;
    // The labeled block gives every failed lookup one exit: a break skips the return inside and
    // falls through to the error code after the block, while success returns from within it. The
    // label shares the name missingId with the String below without conflict, as Java keeps labels
    // and variables in separate namespaces.
    missingId: {
      // Lookups run in field order, so when several views are missing the error names only the
      // first in this sequence; with btn_pzt_do absent, that id is reported whatever else is
      // missing.
      id = R.id.btn_pzt_do;
      // findChildViewById searches the descendants of rootView for the id; its generic result is
      // cast to the declared type at this assignment.
      Button btnPztDo = ViewBindings.findChildViewById(rootView, id);
      if (btnPztDo == null) {
        break missingId;
      }

      id = R.id.btn_pzt_set;
      Button btnPztSet = ViewBindings.findChildViewById(rootView, id);
      if (btnPztSet == null) {
        break missingId;
      }

      id = R.id.cloud_expire_content_tv;
      TextView cloudExpireContentTv = ViewBindings.findChildViewById(rootView, id);
      if (cloudExpireContentTv == null) {
        break missingId;
      }

      id = R.id.display_function_control_bottom_rv;
      JARecyclerView displayFunctionControlBottomRv = ViewBindings.findChildViewById(rootView, id);
      if (displayFunctionControlBottomRv == null) {
        break missingId;
      }

      id = R.id.display_function_control_center_fl;
      FrameLayout displayFunctionControlCenterFl = ViewBindings.findChildViewById(rootView, id);
      if (displayFunctionControlCenterFl == null) {
        break missingId;
      }

      id = R.id.display_function_control_container;
      LinearLayout displayFunctionControlContainer = ViewBindings.findChildViewById(rootView, id);
      if (displayFunctionControlContainer == null) {
        break missingId;
      }

      id = R.id.display_function_control_top_rv;
      JARecyclerView displayFunctionControlTopRv = ViewBindings.findChildViewById(rootView, id);
      if (displayFunctionControlTopRv == null) {
        break missingId;
      }

      id = R.id.display_hangup_list_style;
      AppCompatTextView displayHangupListStyle = ViewBindings.findChildViewById(rootView, id);
      if (displayHangupListStyle == null) {
        break missingId;
      }

      // The root is taken directly with no id check, so this step cannot take the missing-view
      // path; it throws ClassCastException if rootView is not a FrameLayout.
      FrameLayout displayLiveControlFl = (FrameLayout) rootView;

      id = R.id.display_playback_iv;
      ImageView displayPlaybackIv = ViewBindings.findChildViewById(rootView, id);
      if (displayPlaybackIv == null) {
        break missingId;
      }

      id = R.id.display_playback_ll;
      LinearLayout displayPlaybackLl = ViewBindings.findChildViewById(rootView, id);
      if (displayPlaybackLl == null) {
        break missingId;
      }

      id = R.id.display_playback_tv;
      TextView displayPlaybackTv = ViewBindings.findChildViewById(rootView, id);
      if (displayPlaybackTv == null) {
        break missingId;
      }

      id = R.id.display_ptz_control_close_list_style;
      AppCompatImageView displayPtzControlCloseListStyle = ViewBindings.findChildViewById(rootView, id);
      if (displayPtzControlCloseListStyle == null) {
        break missingId;
      }

      id = R.id.display_ptz_control_fold_list_style;
      AppCompatTextView displayPtzControlFoldListStyle = ViewBindings.findChildViewById(rootView, id);
      if (displayPtzControlFoldListStyle == null) {
        break missingId;
      }

      id = R.id.display_ptz_control_sensor_list_style;
      X35JARemoteSensor displayPtzControlSensorListStyle = ViewBindings.findChildViewById(rootView, id);
      if (displayPtzControlSensorListStyle == null) {
        break missingId;
      }

      id = R.id.display_ptz_control_sensor_v;
      X35JARemoteSensor displayPtzControlSensorV = ViewBindings.findChildViewById(rootView, id);
      if (displayPtzControlSensorV == null) {
        break missingId;
      }

      id = R.id.hide_ptz_iv;
      ImageView hidePtzIv = ViewBindings.findChildViewById(rootView, id);
      if (hidePtzIv == null) {
        break missingId;
      }

      id = R.id.hold_intercom_tip_fl;
      FrameLayout holdIntercomTipFl = ViewBindings.findChildViewById(rootView, id);
      if (holdIntercomTipFl == null) {
        break missingId;
      }

      id = R.id.hold_intercom_tip_tv;
      TextView holdIntercomTipTv = ViewBindings.findChildViewById(rootView, id);
      if (holdIntercomTipTv == null) {
        break missingId;
      }

      id = R.id.layout_focus_info;
      TextView layoutFocusInfo = ViewBindings.findChildViewById(rootView, id);
      if (layoutFocusInfo == null) {
        break missingId;
      }

      id = R.id.layout_preset;
      ConstraintLayout layoutPreset = ViewBindings.findChildViewById(rootView, id);
      if (layoutPreset == null) {
        break missingId;
      }

      id = R.id.layout_preset_title;
      TextView layoutPresetTitle = ViewBindings.findChildViewById(rootView, id);
      if (layoutPresetTitle == null) {
        break missingId;
      }

      id = R.id.layout_zoom_focus;
      ConstraintLayout layoutZoomFocus = ViewBindings.findChildViewById(rootView, id);
      if (layoutZoomFocus == null) {
        break missingId;
      }

      id = R.id.odm_display_alarm_fl;
      FrameLayout odmDisplayAlarmFl = ViewBindings.findChildViewById(rootView, id);
      if (odmDisplayAlarmFl == null) {
        break missingId;
      }

      id = R.id.odm_display_alarm_num_tv;
      AppCompatTextView odmDisplayAlarmNumTv = ViewBindings.findChildViewById(rootView, id);
      if (odmDisplayAlarmNumTv == null) {
        break missingId;
      }

      id = R.id.odm_display_alarm_style;
      AppCompatTextView odmDisplayAlarmStyle = ViewBindings.findChildViewById(rootView, id);
      if (odmDisplayAlarmStyle == null) {
        break missingId;
      }

      // Bound as a plain View, so any view type under this id is accepted; only a null result
      // stops the bind.
      id = R.id.play_live_control_curtain;
      View playLiveControlCurtain = ViewBindings.findChildViewById(rootView, id);
      if (playLiveControlCurtain == null) {
        break missingId;
      }

      id = R.id.ptz_pro_close;
      Button ptzProClose = ViewBindings.findChildViewById(rootView, id);
      if (ptzProClose == null) {
        break missingId;
      }

      id = R.id.ptz_pro_focus_add;
      Button ptzProFocusAdd = ViewBindings.findChildViewById(rootView, id);
      if (ptzProFocusAdd == null) {
        break missingId;
      }

      id = R.id.ptz_pro_focus_sub;
      Button ptzProFocusSub = ViewBindings.findChildViewById(rootView, id);
      if (ptzProFocusSub == null) {
        break missingId;
      }

      id = R.id.ptz_pro_open;
      ImageView ptzProOpen = ViewBindings.findChildViewById(rootView, id);
      if (ptzProOpen == null) {
        break missingId;
      }

      id = R.id.ptz_pro_preset_edit;
      EditText ptzProPresetEdit = ViewBindings.findChildViewById(rootView, id);
      if (ptzProPresetEdit == null) {
        break missingId;
      }

      id = R.id.ptz_pro_zoom_add;
      Button ptzProZoomAdd = ViewBindings.findChildViewById(rootView, id);
      if (ptzProZoomAdd == null) {
        break missingId;
      }

      id = R.id.ptz_pro_zoom_sub;
      Button ptzProZoomSub = ViewBindings.findChildViewById(rootView, id);
      if (ptzProZoomSub == null) {
        break missingId;
      }

      id = R.id.ruleView_layout;
      ConstraintLayout ruleViewLayout = ViewBindings.findChildViewById(rootView, id);
      if (ruleViewLayout == null) {
        break missingId;
      }

      id = R.id.show_ptz_iv;
      ImageView showPtzIv = ViewBindings.findChildViewById(rootView, id);
      if (showPtzIv == null) {
        break missingId;
      }

      id = R.id.talk_fl;
      FrameLayout talkFl = ViewBindings.findChildViewById(rootView, id);
      if (talkFl == null) {
        break missingId;
      }

      id = R.id.talk_hand_up_ll;
      LinearLayout talkHandUpLl = ViewBindings.findChildViewById(rootView, id);
      if (talkHandUpLl == null) {
        break missingId;
      }

      id = R.id.talk_hand_up_tv;
      TextView talkHandUpTv = ViewBindings.findChildViewById(rootView, id);
      if (talkHandUpTv == null) {
        break missingId;
      }

      id = R.id.talk_iv;
      ImageView talkIv = ViewBindings.findChildViewById(rootView, id);
      if (talkIv == null) {
        break missingId;
      }

      id = R.id.talk_tips_tv;
      TextView talkTipsTv = ViewBindings.findChildViewById(rootView, id);
      if (talkTipsTv == null) {
        break missingId;
      }

      // talk_tips_tv_2 is a separate id from talk_tips_tv, and its view is cast to ScrollTextView,
      // so a view of another type under this id throws ClassCastException.
      id = R.id.talk_tips_tv_2;
      ScrollTextView talkTipsTv2 = ViewBindings.findChildViewById(rootView, id);
      if (talkTipsTv2 == null) {
        break missingId;
      }

      id = R.id.talk_wave_iv;
      ImageView talkWaveIv = ViewBindings.findChildViewById(rootView, id);
      if (talkWaveIv == null) {
        break missingId;
      }

      id = R.id.textView2;
      TextView textView2 = ViewBindings.findChildViewById(rootView, id);
      if (textView2 == null) {
        break missingId;
      }

      id = R.id.vertical_ruleView;
      RuleView verticalRuleView = ViewBindings.findChildViewById(rootView, id);
      if (verticalRuleView == null) {
        break missingId;
      }

      // Last lookup; reaching the return below means every required view was found and is
      // non-null.
      id = R.id.vertical_ruleView_text;
      TextView verticalRuleViewText = ViewBindings.findChildViewById(rootView, id);
      if (verticalRuleViewText == null) {
        break missingId;
      }

      // Arguments must keep the constructor's parameter order; many share a type such as Button or
      // TextView, so swapping two of those would still compile and bind the wrong view. rootView
      // goes in both as the root and, through displayLiveControlFl, as a field.
      return new MainFragmentLenslinkageLiveCtrlLayoutX35Binding((FrameLayout) rootView, btnPztDo,
          btnPztSet, cloudExpireContentTv, displayFunctionControlBottomRv,
          displayFunctionControlCenterFl, displayFunctionControlContainer,
          displayFunctionControlTopRv, displayHangupListStyle, displayLiveControlFl,
          displayPlaybackIv, displayPlaybackLl, displayPlaybackTv,
          displayPtzControlCloseListStyle, displayPtzControlFoldListStyle,
          displayPtzControlSensorListStyle, displayPtzControlSensorV, hidePtzIv,
          holdIntercomTipFl, holdIntercomTipTv, layoutFocusInfo, layoutPreset, layoutPresetTitle,
          layoutZoomFocus, odmDisplayAlarmFl, odmDisplayAlarmNumTv, odmDisplayAlarmStyle,
          playLiveControlCurtain, ptzProClose, ptzProFocusAdd, ptzProFocusSub, ptzProOpen,
          ptzProPresetEdit, ptzProZoomAdd, ptzProZoomSub, ruleViewLayout, showPtzIv, talkFl,
          talkHandUpLl, talkHandUpTv, talkIv, talkTipsTv, talkTipsTv2, talkWaveIv, textView2,
          verticalRuleView, verticalRuleViewText);
    }
    // Reached only through a break; getResourceName turns the numeric id into its
    // package:type/entry name, so the message shows a readable id rather than the raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null is the failure contract: callers get either a complete
    // binding or this exception, with the first missing id in its message.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
