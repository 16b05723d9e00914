/*
 * Binds the views of the person_activity_personal_information layout to typed, non-null public
 * fields, so callers can reach each child without looking it up themselves. Callers either use one
 * of the two inflate overloads, which inflate the layout and pass its root to bind, or call bind
 * directly on a root they already hold. bind looks up every child id in a fixed sequence, and it
 * calls the private constructor only when all of them are found. A single absent id makes bind
 * throw rather than return a partly filled object. An instance holds only view references, and
 * getRoot hands back the LinearLayout at the top of the layout.
 */
package com.bradelor.moduleperson.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bradelor.moduleperson.R;
import com.bravora.commonutils.weight.SwitchButton;

@SuppressWarnings({"rawtypes", "unchecked", "unused"})
public final class PersonActivityPersonalInformationBinding implements ViewBinding {
  // Private, unlike the view fields; callers reach it through getRoot. bind casts the view it was
  // handed to LinearLayout before storing it, so a layout whose top element is another type fails
  // there and never reaches this field.
  @NonNull
  private final LinearLayout rootView;

  // Declared as plain View, so bind accepts any view class under this id, and callers must cast
  // before using subclass methods. The other View-typed fields such as accountSettingLine,
  // mailView, splitLog and viewBottomEmpty follow the same rule.
  @NonNull
  public final View accountLine;

  // Typed LinearLayout; if the layout gives this id to a different class, the assignment in bind
  // throws ClassCastException rather than the NullPointerException used for a missing id.
  @NonNull
  public final LinearLayout accountLl;

  @NonNull
  public final View accountSettingLine;

  @NonNull
  public final TextView accountTv;

  @NonNull
  public final ImageView aiMax;

  @NonNull
  public final View aiVoiceLine;

  @NonNull
  public final ImageView aiVoiceNextIv;

  @NonNull
  public final LinearLayout layoutAdMax;

  @NonNull
  public final LinearLayout layoutAiVoice;

  @NonNull
  public final View lineLine;

  @NonNull
  public final LinearLayout lineLl;

  @NonNull
  public final LinearLayout lineLoginLl;

  @NonNull
  public final TextView lineLoginTv;

  @NonNull
  public final ImageView lineNextIv;

  @NonNull
  public final TextView lineSwitchTx;

  @NonNull
  public final TextView lineTv;

  @NonNull
  public final View linealarmLine;

  @NonNull
  public final LinearLayout linealarmLl;

  @NonNull
  public final TextView linealarmTv;

  @NonNull
  public final ImageView loginLogNextIv;

  @NonNull
  public final LinearLayout loginRecordLl;

  @NonNull
  public final View mailLine;

  @NonNull
  public final LinearLayout mailLl;

  @NonNull
  public final ImageView mailNextIv;

  @NonNull
  public final TextView mailTv;

  @NonNull
  public final View mailView;

  @NonNull
  public final LinearLayout mobileLl;

  @NonNull
  public final ImageView mobileNextIv;

  @NonNull
  public final TextView mobileTv;

  @NonNull
  public final LinearLayout modifyPasswordLl;

  @NonNull
  public final ImageView passwordNextIv;

  @NonNull
  public final LinearLayout personOtherSettingLl;

  @NonNull
  public final ImageView qrcodeIv;

  @NonNull
  public final View qrcodeLine;

  // The only RelativeLayout among the fields, so code that edits its children's layout parameters
  // must use RelativeLayout.LayoutParams, not the LinearLayout kind used by the other row
  // containers.
  @NonNull
  public final RelativeLayout qrcodeLl;

  @NonNull
  public final ImageView qrcodeNextIv;

  @NonNull
  public final View regionLine;

  @NonNull
  public final LinearLayout regionLl;

  @NonNull
  public final ImageView regionNextIv;

  @NonNull
  public final TextView regionTv;

  // Typed with the SwitchButton class from the commonutils weight package rather than a framework
  // widget, so the layout must declare that exact class, or a subclass of it, under
  // setting_item_cb.
  @NonNull
  public final SwitchButton settingItemCb;

  @NonNull
  public final View splitCommonLog;

  @NonNull
  public final View splitLog;

  @NonNull
  public final TextView titleAccountTv;

  @NonNull
  public final TextView titleAdMax;

  @NonNull
  public final TextView titleBaseInfoTv;

  @NonNull
  public final TextView titleEditAiVoiceTv;

  @NonNull
  public final TextView titleEditPwdTv;

  @NonNull
  public final TextView titleEmailTv;

  @NonNull
  public final TextView titleLineLoginTv;

  @NonNull
  public final TextView titleLineTv;

  @NonNull
  public final TextView titleLinealarmTv;

  @NonNull
  public final TextView titleLoginLogTv;

  @NonNull
  public final TextView titleMobileTv;

  @NonNull
  public final TextView titleOtherTv;

  @NonNull
  public final TextView titleQrcodeTv;

  @NonNull
  public final TextView titleRegionTv;

  @NonNull
  public final TextView titleSupportAiMax;

  @NonNull
  public final TextView titleSupportAiVoiceTv;

  @NonNull
  public final TextView titleWechatTv;

  // Declared as AppCompatTextView rather than TextView, unlike the other text fields, so the
  // layout has to use that class or a subclass for tv_record_number.
  @NonNull
  public final AppCompatTextView tvRecordNumber;

  @NonNull
  public final ImageView uploadLogIv;

  @NonNull
  public final LinearLayout uploadLogLl;

  @NonNull
  public final TextView uploadLogTv;

  @NonNull
  public final View viewBottomEmpty;

  @NonNull
  public final View wechatLine;

  @NonNull
  public final LinearLayout wechatLl;

  @NonNull
  public final ImageView wechatNextIv;

  @NonNull
  public final TextView wechatTv;

  // Private, so bind is the only path to an instance, and bind passes views only after checking
  // each for null. Many parameters share a type (View, TextView, ImageView, LinearLayout), so a
  // swapped argument in the call from bind still compiles and silently binds the wrong view; keep
  // the parameter order aligned with that call when adding or removing a view.
  private PersonActivityPersonalInformationBinding(@NonNull LinearLayout rootView,
      @NonNull View accountLine, @NonNull LinearLayout accountLl,
      @NonNull View accountSettingLine, @NonNull TextView accountTv, @NonNull ImageView aiMax,
      @NonNull View aiVoiceLine, @NonNull ImageView aiVoiceNextIv,
      @NonNull LinearLayout layoutAdMax, @NonNull LinearLayout layoutAiVoice,
      @NonNull View lineLine, @NonNull LinearLayout lineLl, @NonNull LinearLayout lineLoginLl,
      @NonNull TextView lineLoginTv, @NonNull ImageView lineNextIv, @NonNull TextView lineSwitchTx,
      @NonNull TextView lineTv, @NonNull View linealarmLine, @NonNull LinearLayout linealarmLl,
      @NonNull TextView linealarmTv, @NonNull ImageView loginLogNextIv,
      @NonNull LinearLayout loginRecordLl, @NonNull View mailLine, @NonNull LinearLayout mailLl,
      @NonNull ImageView mailNextIv, @NonNull TextView mailTv, @NonNull View mailView,
      @NonNull LinearLayout mobileLl, @NonNull ImageView mobileNextIv, @NonNull TextView mobileTv,
      @NonNull LinearLayout modifyPasswordLl, @NonNull ImageView passwordNextIv,
      @NonNull LinearLayout personOtherSettingLl, @NonNull ImageView qrcodeIv,
      @NonNull View qrcodeLine, @NonNull RelativeLayout qrcodeLl, @NonNull ImageView qrcodeNextIv,
      @NonNull View regionLine, @NonNull LinearLayout regionLl, @NonNull ImageView regionNextIv,
      @NonNull TextView regionTv, @NonNull SwitchButton settingItemCb, @NonNull View splitCommonLog,
      @NonNull View splitLog, @NonNull TextView titleAccountTv, @NonNull TextView titleAdMax,
      @NonNull TextView titleBaseInfoTv, @NonNull TextView titleEditAiVoiceTv,
      @NonNull TextView titleEditPwdTv, @NonNull TextView titleEmailTv,
      @NonNull TextView titleLineLoginTv, @NonNull TextView titleLineTv,
      @NonNull TextView titleLinealarmTv, @NonNull TextView titleLoginLogTv,
      @NonNull TextView titleMobileTv, @NonNull TextView titleOtherTv,
      @NonNull TextView titleQrcodeTv, @NonNull TextView titleRegionTv,
      @NonNull TextView titleSupportAiMax, @NonNull TextView titleSupportAiVoiceTv,
      @NonNull TextView titleWechatTv, @NonNull AppCompatTextView tvRecordNumber,
      @NonNull ImageView uploadLogIv, @NonNull LinearLayout uploadLogLl,
      @NonNull TextView uploadLogTv, @NonNull View viewBottomEmpty, @NonNull View wechatLine,
      @NonNull LinearLayout wechatLl, @NonNull ImageView wechatNextIv, @NonNull TextView wechatTv) {
    // Plain reference stores with no side effects, so their order has no effect; every field is
    // final and is set only here.
    this.rootView = rootView;
    this.accountLine = accountLine;
    this.accountLl = accountLl;
    this.accountSettingLine = accountSettingLine;
    this.accountTv = accountTv;
    this.aiMax = aiMax;
    this.aiVoiceLine = aiVoiceLine;
    this.aiVoiceNextIv = aiVoiceNextIv;
    this.layoutAdMax = layoutAdMax;
    this.layoutAiVoice = layoutAiVoice;
    this.lineLine = lineLine;
    this.lineLl = lineLl;
    this.lineLoginLl = lineLoginLl;
    this.lineLoginTv = lineLoginTv;
    this.lineNextIv = lineNextIv;
    this.lineSwitchTx = lineSwitchTx;
    this.lineTv = lineTv;
    this.linealarmLine = linealarmLine;
    this.linealarmLl = linealarmLl;
    this.linealarmTv = linealarmTv;
    this.loginLogNextIv = loginLogNextIv;
    this.loginRecordLl = loginRecordLl;
    this.mailLine = mailLine;
    this.mailLl = mailLl;
    this.mailNextIv = mailNextIv;
    this.mailTv = mailTv;
    this.mailView = mailView;
    this.mobileLl = mobileLl;
    this.mobileNextIv = mobileNextIv;
    this.mobileTv = mobileTv;
    this.modifyPasswordLl = modifyPasswordLl;
    this.passwordNextIv = passwordNextIv;
    this.personOtherSettingLl = personOtherSettingLl;
    this.qrcodeIv = qrcodeIv;
    this.qrcodeLine = qrcodeLine;
    this.qrcodeLl = qrcodeLl;
    this.qrcodeNextIv = qrcodeNextIv;
    this.regionLine = regionLine;
    this.regionLl = regionLl;
    this.regionNextIv = regionNextIv;
    this.regionTv = regionTv;
    this.settingItemCb = settingItemCb;
    this.splitCommonLog = splitCommonLog;
    this.splitLog = splitLog;
    this.titleAccountTv = titleAccountTv;
    this.titleAdMax = titleAdMax;
    this.titleBaseInfoTv = titleBaseInfoTv;
    this.titleEditAiVoiceTv = titleEditAiVoiceTv;
    this.titleEditPwdTv = titleEditPwdTv;
    this.titleEmailTv = titleEmailTv;
    this.titleLineLoginTv = titleLineLoginTv;
    this.titleLineTv = titleLineTv;
    this.titleLinealarmTv = titleLinealarmTv;
    this.titleLoginLogTv = titleLoginLogTv;
    this.titleMobileTv = titleMobileTv;
    this.titleOtherTv = titleOtherTv;
    this.titleQrcodeTv = titleQrcodeTv;
    this.titleRegionTv = titleRegionTv;
    this.titleSupportAiMax = titleSupportAiMax;
    this.titleSupportAiVoiceTv = titleSupportAiVoiceTv;
    this.titleWechatTv = titleWechatTv;
    this.tvRecordNumber = tvRecordNumber;
    this.uploadLogIv = uploadLogIv;
    this.uploadLogLl = uploadLogLl;
    this.uploadLogTv = uploadLogTv;
    this.viewBottomEmpty = viewBottomEmpty;
    this.wechatLine = wechatLine;
    this.wechatLl = wechatLl;
    this.wechatNextIv = wechatNextIv;
    this.wechatTv = wechatTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the same LinearLayout on every call; it is the view that bind received and cast, not
    // a new one.
    return rootView;
  }

  @NonNull
  public static PersonActivityPersonalInformationBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and attachToParent false, so no container is involved and the caller
    // must add getRoot to a view hierarchy itself. With a null parent the inflater has no
    // container from which to build layout parameters for the root.
    return inflate(inflater, null, false);
  }

  // Precondition: when attachToParent is true, parent must be non-null, or the addView call below
  // throws NullPointerException after the inflation has already happened.
  @NonNull
  public static PersonActivityPersonalInformationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The attach flag given to the inflater is always false, even when the caller asks to attach.
    // The parent is still passed so the inflater can build layout parameters for the root from it,
    // and attaching is left to the branch below.
    View root = inflater.inflate(R.layout.person_activity_personal_information, parent, false);
    // Attaching here instead of in the inflater means root stays the inflated layout's own top
    // view in both cases, which is the view that bind expects to receive.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after the optional attach, so if a required child is missing, the layout has
    // already been added to the parent when bind throws.
    return bind(root);
  }

  // Accepts any view, including one inflated elsewhere, as long as its top element is a
  // LinearLayout and its children carry every id checked below. Lookups run in field order, from
  // account_line to wechat_tv; a missing view makes this method throw, and a wrong view class
  // makes it throw ClassCastException.
  @NonNull
  public static PersonActivityPersonalInformationBinding bind(@NonNull View rootView) {
    // Looks up every required child view; the first missing one ends the block and is reported.
    int id;
    // The labeled block is the only exit for a missing view: a break skips the return at its end
    // and falls through to the throw after it. The block contains no other exit, so reaching its
    // end means every lookup succeeded.
    missingId: {
      // id is assigned before each lookup so that, after a break, it still holds the id that
      // failed. For example, if mail_tv is absent, id equals R.id.mail_tv when control leaves the
      // block, and the message names that view.
      id = R.id.account_line;
      // ViewBindings.findChildViewById searches the hierarchy under rootView for the id and
      // returns null when nothing matches, which is why each result is tested before the next
      // lookup.
      View accountLine = ViewBindings.findChildViewById(rootView, id);
      if (accountLine == null) {
        // Stops at the first absent view, so a layout missing several ids reports only the
        // earliest in this sequence; after that one is added, the next gap is reported on the
        // following run.
        break missingId;
      }

      id = R.id.account_ll;
      // findChildViewById is generic over the view type, and the result is cast to LinearLayout at
      // this assignment. A view of another class under account_ll fails here with
      // ClassCastException, never through the missingId path.
      LinearLayout accountLl = ViewBindings.findChildViewById(rootView, id);
      if (accountLl == null) {
        break missingId;
      }

      id = R.id.account_setting_line;
      View accountSettingLine = ViewBindings.findChildViewById(rootView, id);
      if (accountSettingLine == null) {
        break missingId;
      }

      id = R.id.account_tv;
      TextView accountTv = ViewBindings.findChildViewById(rootView, id);
      if (accountTv == null) {
        break missingId;
      }

      id = R.id.ai_max;
      ImageView aiMax = ViewBindings.findChildViewById(rootView, id);
      if (aiMax == null) {
        break missingId;
      }

      id = R.id.ai_voice_line;
      View aiVoiceLine = ViewBindings.findChildViewById(rootView, id);
      if (aiVoiceLine == null) {
        break missingId;
      }

      id = R.id.ai_voice_next_iv;
      ImageView aiVoiceNextIv = ViewBindings.findChildViewById(rootView, id);
      if (aiVoiceNextIv == null) {
        break missingId;
      }

      id = R.id.layout_ad_max;
      LinearLayout layoutAdMax = ViewBindings.findChildViewById(rootView, id);
      if (layoutAdMax == null) {
        break missingId;
      }

      id = R.id.layout_ai_voice;
      LinearLayout layoutAiVoice = ViewBindings.findChildViewById(rootView, id);
      if (layoutAiVoice == null) {
        break missingId;
      }

      id = R.id.line_line;
      View lineLine = ViewBindings.findChildViewById(rootView, id);
      if (lineLine == null) {
        break missingId;
      }

      id = R.id.line_ll;
      LinearLayout lineLl = ViewBindings.findChildViewById(rootView, id);
      if (lineLl == null) {
        break missingId;
      }

      id = R.id.line_login_ll;
      LinearLayout lineLoginLl = ViewBindings.findChildViewById(rootView, id);
      if (lineLoginLl == null) {
        break missingId;
      }

      id = R.id.line_login_tv;
      TextView lineLoginTv = ViewBindings.findChildViewById(rootView, id);
      if (lineLoginTv == null) {
        break missingId;
      }

      id = R.id.line_next_iv;
      ImageView lineNextIv = ViewBindings.findChildViewById(rootView, id);
      if (lineNextIv == null) {
        break missingId;
      }

      id = R.id.line_switch_tx;
      TextView lineSwitchTx = ViewBindings.findChildViewById(rootView, id);
      if (lineSwitchTx == null) {
        break missingId;
      }

      id = R.id.line_tv;
      TextView lineTv = ViewBindings.findChildViewById(rootView, id);
      if (lineTv == null) {
        break missingId;
      }

      id = R.id.linealarm_line;
      View linealarmLine = ViewBindings.findChildViewById(rootView, id);
      if (linealarmLine == null) {
        break missingId;
      }

      id = R.id.linealarm_ll;
      LinearLayout linealarmLl = ViewBindings.findChildViewById(rootView, id);
      if (linealarmLl == null) {
        break missingId;
      }

      id = R.id.linealarm_tv;
      TextView linealarmTv = ViewBindings.findChildViewById(rootView, id);
      if (linealarmTv == null) {
        break missingId;
      }

      id = R.id.login_log_next_iv;
      ImageView loginLogNextIv = ViewBindings.findChildViewById(rootView, id);
      if (loginLogNextIv == null) {
        break missingId;
      }

      id = R.id.login_record_ll;
      LinearLayout loginRecordLl = ViewBindings.findChildViewById(rootView, id);
      if (loginRecordLl == null) {
        break missingId;
      }

      id = R.id.mail_line;
      View mailLine = ViewBindings.findChildViewById(rootView, id);
      if (mailLine == null) {
        break missingId;
      }

      id = R.id.mail_ll;
      LinearLayout mailLl = ViewBindings.findChildViewById(rootView, id);
      if (mailLl == null) {
        break missingId;
      }

      id = R.id.mail_next_iv;
      ImageView mailNextIv = ViewBindings.findChildViewById(rootView, id);
      if (mailNextIv == null) {
        break missingId;
      }

      id = R.id.mail_tv;
      TextView mailTv = ViewBindings.findChildViewById(rootView, id);
      if (mailTv == null) {
        break missingId;
      }

      id = R.id.mail_view;
      View mailView = ViewBindings.findChildViewById(rootView, id);
      if (mailView == null) {
        break missingId;
      }

      id = R.id.mobile_ll;
      LinearLayout mobileLl = ViewBindings.findChildViewById(rootView, id);
      if (mobileLl == null) {
        break missingId;
      }

      id = R.id.mobile_next_iv;
      ImageView mobileNextIv = ViewBindings.findChildViewById(rootView, id);
      if (mobileNextIv == null) {
        break missingId;
      }

      id = R.id.mobile_tv;
      TextView mobileTv = ViewBindings.findChildViewById(rootView, id);
      if (mobileTv == null) {
        break missingId;
      }

      id = R.id.modify_password_ll;
      LinearLayout modifyPasswordLl = ViewBindings.findChildViewById(rootView, id);
      if (modifyPasswordLl == null) {
        break missingId;
      }

      id = R.id.password_next_iv;
      ImageView passwordNextIv = ViewBindings.findChildViewById(rootView, id);
      if (passwordNextIv == null) {
        break missingId;
      }

      id = R.id.person_other_setting_ll;
      LinearLayout personOtherSettingLl = ViewBindings.findChildViewById(rootView, id);
      if (personOtherSettingLl == null) {
        break missingId;
      }

      id = R.id.qrcode_iv;
      ImageView qrcodeIv = ViewBindings.findChildViewById(rootView, id);
      if (qrcodeIv == null) {
        break missingId;
      }

      id = R.id.qrcode_line;
      View qrcodeLine = ViewBindings.findChildViewById(rootView, id);
      if (qrcodeLine == null) {
        break missingId;
      }

      id = R.id.qrcode_ll;
      // Result is cast to RelativeLayout at this assignment, matching the qrcodeLl field; the
      // other row containers in this method are LinearLayout.
      RelativeLayout qrcodeLl = ViewBindings.findChildViewById(rootView, id);
      if (qrcodeLl == null) {
        break missingId;
      }

      id = R.id.qrcode_next_iv;
      ImageView qrcodeNextIv = ViewBindings.findChildViewById(rootView, id);
      if (qrcodeNextIv == null) {
        break missingId;
      }

      id = R.id.region_line;
      View regionLine = ViewBindings.findChildViewById(rootView, id);
      if (regionLine == null) {
        break missingId;
      }

      id = R.id.region_ll;
      LinearLayout regionLl = ViewBindings.findChildViewById(rootView, id);
      if (regionLl == null) {
        break missingId;
      }

      id = R.id.region_next_iv;
      ImageView regionNextIv = ViewBindings.findChildViewById(rootView, id);
      if (regionNextIv == null) {
        break missingId;
      }

      id = R.id.region_tv;
      TextView regionTv = ViewBindings.findChildViewById(rootView, id);
      if (regionTv == null) {
        break missingId;
      }

      id = R.id.setting_item_cb;
      // A view under setting_item_cb that is not a SwitchButton fails at this assignment with
      // ClassCastException.
      SwitchButton settingItemCb = ViewBindings.findChildViewById(rootView, id);
      if (settingItemCb == null) {
        break missingId;
      }

      id = R.id.split_common_log;
      View splitCommonLog = ViewBindings.findChildViewById(rootView, id);
      if (splitCommonLog == null) {
        break missingId;
      }

      id = R.id.split_log;
      View splitLog = ViewBindings.findChildViewById(rootView, id);
      if (splitLog == null) {
        break missingId;
      }

      id = R.id.title_account_tv;
      TextView titleAccountTv = ViewBindings.findChildViewById(rootView, id);
      if (titleAccountTv == null) {
        break missingId;
      }

      id = R.id.title_ad_max;
      TextView titleAdMax = ViewBindings.findChildViewById(rootView, id);
      if (titleAdMax == null) {
        break missingId;
      }

      id = R.id.title_base_info_tv;
      TextView titleBaseInfoTv = ViewBindings.findChildViewById(rootView, id);
      if (titleBaseInfoTv == null) {
        break missingId;
      }

      id = R.id.title_edit_ai_voice_tv;
      TextView titleEditAiVoiceTv = ViewBindings.findChildViewById(rootView, id);
      if (titleEditAiVoiceTv == null) {
        break missingId;
      }

      id = R.id.title_edit_pwd_tv;
      TextView titleEditPwdTv = ViewBindings.findChildViewById(rootView, id);
      if (titleEditPwdTv == null) {
        break missingId;
      }

      id = R.id.title_email_tv;
      TextView titleEmailTv = ViewBindings.findChildViewById(rootView, id);
      if (titleEmailTv == null) {
        break missingId;
      }

      id = R.id.title_line_login_tv;
      TextView titleLineLoginTv = ViewBindings.findChildViewById(rootView, id);
      if (titleLineLoginTv == null) {
        break missingId;
      }

      // This resource id is spelled title_Line_tv with a capital L, while the field stays
      // titleLineTv. Renaming the id in the layout means updating this reference, or the project
      // stops compiling.
      id = R.id.title_Line_tv;
      TextView titleLineTv = ViewBindings.findChildViewById(rootView, id);
      if (titleLineTv == null) {
        break missingId;
      }

      id = R.id.title_linealarm_tv;
      TextView titleLinealarmTv = ViewBindings.findChildViewById(rootView, id);
      if (titleLinealarmTv == null) {
        break missingId;
      }

      id = R.id.title_login_log_tv;
      TextView titleLoginLogTv = ViewBindings.findChildViewById(rootView, id);
      if (titleLoginLogTv == null) {
        break missingId;
      }

      id = R.id.title_mobile_tv;
      TextView titleMobileTv = ViewBindings.findChildViewById(rootView, id);
      if (titleMobileTv == null) {
        break missingId;
      }

      id = R.id.title_other_tv;
      TextView titleOtherTv = ViewBindings.findChildViewById(rootView, id);
      if (titleOtherTv == null) {
        break missingId;
      }

      id = R.id.title_qrcode_tv;
      TextView titleQrcodeTv = ViewBindings.findChildViewById(rootView, id);
      if (titleQrcodeTv == null) {
        break missingId;
      }

      id = R.id.title_region_tv;
      TextView titleRegionTv = ViewBindings.findChildViewById(rootView, id);
      if (titleRegionTv == null) {
        break missingId;
      }

      id = R.id.title_support_ai_max;
      TextView titleSupportAiMax = ViewBindings.findChildViewById(rootView, id);
      if (titleSupportAiMax == null) {
        break missingId;
      }

      id = R.id.title_support_ai_voice_tv;
      TextView titleSupportAiVoiceTv = ViewBindings.findChildViewById(rootView, id);
      if (titleSupportAiVoiceTv == null) {
        break missingId;
      }

      id = R.id.title_wechat_tv;
      TextView titleWechatTv = ViewBindings.findChildViewById(rootView, id);
      if (titleWechatTv == null) {
        break missingId;
      }

      id = R.id.tv_record_number;
      // Cast to AppCompatTextView here, so a plain TextView in the layout under tv_record_number
      // fails at this assignment.
      AppCompatTextView tvRecordNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvRecordNumber == null) {
        break missingId;
      }

      id = R.id.upload_log_iv;
      ImageView uploadLogIv = ViewBindings.findChildViewById(rootView, id);
      if (uploadLogIv == null) {
        break missingId;
      }

      id = R.id.upload_log_ll;
      LinearLayout uploadLogLl = ViewBindings.findChildViewById(rootView, id);
      if (uploadLogLl == null) {
        break missingId;
      }

      id = R.id.upload_log_tv;
      TextView uploadLogTv = ViewBindings.findChildViewById(rootView, id);
      if (uploadLogTv == null) {
        break missingId;
      }

      id = R.id.view_bottom_empty;
      View viewBottomEmpty = ViewBindings.findChildViewById(rootView, id);
      if (viewBottomEmpty == null) {
        break missingId;
      }

      id = R.id.wechat_line;
      View wechatLine = ViewBindings.findChildViewById(rootView, id);
      if (wechatLine == null) {
        break missingId;
      }

      id = R.id.wechat_ll;
      LinearLayout wechatLl = ViewBindings.findChildViewById(rootView, id);
      if (wechatLl == null) {
        break missingId;
      }

      id = R.id.wechat_next_iv;
      ImageView wechatNextIv = ViewBindings.findChildViewById(rootView, id);
      if (wechatNextIv == null) {
        break missingId;
      }

      // Last lookup in the sequence; once this check passes, every argument the constructor needs
      // is non-null.
      id = R.id.wechat_tv;
      TextView wechatTv = ViewBindings.findChildViewById(rootView, id);
      if (wechatTv == null) {
        break missingId;
      }

      // The cast of rootView happens only after every child has been found, so a root that is not
      // a LinearLayout throws ClassCastException only when all ids are present. Arguments must
      // stay in the constructor's parameter order.
      return new PersonActivityPersonalInformationBinding((LinearLayout) rootView, accountLine,
          accountLl, accountSettingLine, accountTv, aiMax, aiVoiceLine, aiVoiceNextIv, layoutAdMax,
          layoutAiVoice, lineLine, lineLl, lineLoginLl, lineLoginTv, lineNextIv, lineSwitchTx,
          lineTv, linealarmLine, linealarmLl, linealarmTv, loginLogNextIv, loginRecordLl, mailLine,
          mailLl, mailNextIv, mailTv, mailView, mobileLl, mobileNextIv, mobileTv, modifyPasswordLl,
          passwordNextIv, personOtherSettingLl, qrcodeIv, qrcodeLine, qrcodeLl, qrcodeNextIv,
          regionLine, regionLl, regionNextIv, regionTv, settingItemCb, splitCommonLog, splitLog,
          titleAccountTv, titleAdMax, titleBaseInfoTv, titleEditAiVoiceTv, titleEditPwdTv,
          titleEmailTv, titleLineLoginTv, titleLineTv, titleLinealarmTv, titleLoginLogTv,
          titleMobileTv, titleOtherTv, titleQrcodeTv, titleRegionTv, titleSupportAiMax,
          titleSupportAiVoiceTv, titleWechatTv, tvRecordNumber, uploadLogIv, uploadLogLl,
          uploadLogTv, viewBottomEmpty, wechatLine, wechatLl, wechatNextIv, wechatTv);
    }
    // Reached only through a break, so id holds the first id that failed. getResourceName turns it
    // into a readable name ending in the id's entry, such as mail_tv, which is easier to trace
    // than the raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Missing views are reported with NullPointerException, not a checked exception, so callers of
    // bind and inflate need no throws clause, and a missing view surfaces at bind time rather than
    // on first use of the field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
