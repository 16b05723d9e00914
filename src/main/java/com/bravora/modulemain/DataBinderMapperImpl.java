/*
 * Connects the data binding runtime to the 110 bound layouts of this module. Given a layout
 * resource id and its inflated root view, it checks the root's tag and builds the matching binding
 * object. A static SparseIntArray first turns the resource id into a dense internal number from 1
 * to 110. getDataBinder then splits that number into blocks of fifty, and one of three switch
 * methods compares the tag and constructs the binding. getLayoutId goes the other way, from a tag
 * string to the resource id; convertBrIdToString turns a variable id into its name;
 * collectDependencies returns other mappers to consult. The tables are filled only in static
 * initializers, so the public methods can be called in any order.
 */
package com.bravora.modulemain;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.bravora.modulemain.databinding.ActivityAiSearchRootBindingImpl;
import com.bravora.modulemain.databinding.ActivityCloudVideoManagerBindingImpl;
import com.bravora.modulemain.databinding.ActivityDoorLockTempPasswordManagementBindingImpl;
import com.bravora.modulemain.databinding.CloudNoDataEmptyViewBindingImpl;
import com.bravora.modulemain.databinding.CustomTabTextBindingImpl;
import com.bravora.modulemain.databinding.DialogFragmentShareToUserBindingImpl;
import com.bravora.modulemain.databinding.DialogOpenNotificationTipBindingImpl;
import com.bravora.modulemain.databinding.DialogTfStorageSpaceBindingImpl;
import com.bravora.modulemain.databinding.FragmentAddTempPasswordBindingImpl;
import com.bravora.modulemain.databinding.FragmentAddTempPasswordSuccessBindingImpl;
import com.bravora.modulemain.databinding.FragmentCircleTimePasswordBindingImpl;
import com.bravora.modulemain.databinding.FragmentCloudVideoManagerBindingImpl;
import com.bravora.modulemain.databinding.FragmentDeviceLocalPhotosManagerBindingImpl;
import com.bravora.modulemain.databinding.FragmentDoorLockLogDetailBindingImpl;
import com.bravora.modulemain.databinding.FragmentLocalPhotosBindingImpl;
import com.bravora.modulemain.databinding.FragmentLocalPictureBindingImpl;
import com.bravora.modulemain.databinding.FragmentLocalVideoPlayBindingImpl;
import com.bravora.modulemain.databinding.FragmentOnceTimePasswordBindingImpl;
import com.bravora.modulemain.databinding.FragmentPhotoManagerBindingImpl;
import com.bravora.modulemain.databinding.FragmentSmartLockCloudPlaybackBindingImpl;
import com.bravora.modulemain.databinding.FragmentSmartLockPreviewBindingImpl;
import com.bravora.modulemain.databinding.FragmentTempPasswordManagementHomeBindingImpl;
import com.bravora.modulemain.databinding.ItemTempPasswordLayoutBindingImpl;
import com.bravora.modulemain.databinding.MainItemX35RecordingModeBindingImpl;
import com.bravora.modulemain.databinding.MainItemX35RecordingModeGvItemBindingImpl;
import com.bravora.modulemain.databinding.SmartLockInputDialogPasswordBindingImpl;
import com.bravora.modulemain.databinding.TempPasswordEmptyViewBindingImpl;
import com.bravora.modulemain.databinding.ViewholderCommonItemTitleBindingImpl;
import com.bravora.modulemain.databinding.ViewholderLocalResourceManagerItemBindingImpl;
import com.bravora.modulemain.databinding.ViewholderManagerRecordItemBindingImpl;
import com.bravora.modulemain.databinding.X35MainActivityCommonListBindingImpl;
import com.bravora.modulemain.databinding.X35MainActivityDevSetting4gBleDiscoverBindingImpl;
import com.bravora.modulemain.databinding.X35MainActivityDevSetting4gBleOperateFailBindingImpl;
import com.bravora.modulemain.databinding.X35MainActivityDevSettingBleGuideBindingImpl;
import com.bravora.modulemain.databinding.X35MainActivityDevSettingExcelScheduleBindingImpl;
import com.bravora.modulemain.databinding.X35MainActivityDoorLockAddUserBindingImpl;
import com.bravora.modulemain.databinding.X35MainActivityDoorLockFirmwareUpgradeTipBindingImpl;
import com.bravora.modulemain.databinding.X35MainActivityDoorLockInfoBindingImpl;
import com.bravora.modulemain.databinding.X35MainActivityDoorLockUserDetailBindingImpl;
import com.bravora.modulemain.databinding.X35MainActivityDoorLockUserManageBindingImpl;
import com.bravora.modulemain.databinding.X35MainActivityLanSearchAddBindingImpl;
import com.bravora.modulemain.databinding.X35MainActivityNightModeBindingImpl;
import com.bravora.modulemain.databinding.X35MainActivitySettingPrivacyAreaBindingImpl;
import com.bravora.modulemain.databinding.X35MainActivitySettingRecordModeBindingImpl;
import com.bravora.modulemain.databinding.X35MainActivityTimeRecordScheduleBindingImpl;
import com.bravora.modulemain.databinding.X35MainDevSetting4gCardFooterBindingImpl;
import com.bravora.modulemain.databinding.X35MainDevSettingDetectAreaBindingImpl;
import com.bravora.modulemain.databinding.X35MainDevSettingDetectAreaCordonBindingImpl;
import com.bravora.modulemain.databinding.X35MainDevSettingDetectAreaPirBindingImpl;
import com.bravora.modulemain.databinding.X35MainDevSettingLayoutTitleBarBindingImpl;
import com.bravora.modulemain.databinding.X35MainDeviceSettingHeaderBindingImpl;
import com.bravora.modulemain.databinding.X35MainDeviceSettingHeaderCloudStorageBindingImpl;
import com.bravora.modulemain.databinding.X35MainDeviceSettingSectionBindingImpl;
import com.bravora.modulemain.databinding.X35MainDeviceSettingSectionWithDividerBindingImpl;
import com.bravora.modulemain.databinding.X35MainDialogAlarmVolumeBindingImpl;
import com.bravora.modulemain.databinding.X35MainDialogCoolRecordSettingBindingImpl;
import com.bravora.modulemain.databinding.X35MainDialogDelayRecordBindingImpl;
import com.bravora.modulemain.databinding.X35MainDialogDevForceUpdateTipBindingImpl;
import com.bravora.modulemain.databinding.X35MainDialogDevSettingCustomRecordDurationBindingImpl;
import com.bravora.modulemain.databinding.X35MainDialogDevSettingListBindingImpl;
import com.bravora.modulemain.databinding.X35MainDialogDevSettingObtainMorePermissionGuideBindingImpl;
import com.bravora.modulemain.databinding.X35MainDialogDevSettingRecordDurationBindingImpl;
import com.bravora.modulemain.databinding.X35MainDialogDevSettingRecordIntervalBindingImpl;
import com.bravora.modulemain.databinding.X35MainDialogDevSettingSetDevNameBindingImpl;
import com.bravora.modulemain.databinding.X35MainDialogDevSettingSingleWheelBindingImpl;
import com.bravora.modulemain.databinding.X35MainDialogEnergyConsumeTipBindingImpl;
import com.bravora.modulemain.databinding.X35MainDialogFramesBrightnessBindingImpl;
import com.bravora.modulemain.databinding.X35MainDialogFramesNightNodeTipsBindingImpl;
import com.bravora.modulemain.databinding.X35MainDialogFramesVolumeBindingImpl;
import com.bravora.modulemain.databinding.X35MainDialogLightSensLevelBindingImpl;
import com.bravora.modulemain.databinding.X35MainDialogMoveDetectionLevelSettingBindingImpl;
import com.bravora.modulemain.databinding.X35MainDialogPtzAdjustBindingImpl;
import com.bravora.modulemain.databinding.X35MainDialogSettingNameBindingImpl;
import com.bravora.modulemain.databinding.X35MainDialogSpaceDetailBindingImpl;
import com.bravora.modulemain.databinding.X35MainDialogTempPasswordTimeTypeBindingImpl;
import com.bravora.modulemain.databinding.X35MainDoorlockNetworkSettingHeaderBindingImpl;
import com.bravora.modulemain.databinding.X35MainDoorlockSettingHeaderBindingImpl;
import com.bravora.modulemain.databinding.X35MainItemBleDeviceFootBindingImpl;
import com.bravora.modulemain.databinding.X35MainItemDevSettingAlexaFootBindingImpl;
import com.bravora.modulemain.databinding.X35MainItemDevSettingDialogSelectBindingImpl;
import com.bravora.modulemain.databinding.X35MainItemDevSettingLinkTextBindingImpl;
import com.bravora.modulemain.databinding.X35MainItemDevSettingNightModeCheckBindingImpl;
import com.bravora.modulemain.databinding.X35MainItemDevSettingNightModeGroupBindingImpl;
import com.bravora.modulemain.databinding.X35MainItemDevSettingNightModeImgBindingImpl;
import com.bravora.modulemain.databinding.X35MainItemDevSettingNightModeNormalBindingImpl;
import com.bravora.modulemain.databinding.X35MainItemDevSettingNightModeOnlyImgBindingImpl;
import com.bravora.modulemain.databinding.X35MainItemDevSettingNightModeText2BindingImpl;
import com.bravora.modulemain.databinding.X35MainItemDevSettingNightModeTextBindingImpl;
import com.bravora.modulemain.databinding.X35MainItemDevSettingOnekeycallGuideFlymeBindingImpl;
import com.bravora.modulemain.databinding.X35MainItemDevSettingOnekeycallGuideHeaderBindingImpl;
import com.bravora.modulemain.databinding.X35MainItemDevSettingOnekeycallGuideMiuiBindingImpl;
import com.bravora.modulemain.databinding.X35MainItemDevSettingOnekeycallGuideOppoBindingImpl;
import com.bravora.modulemain.databinding.X35MainItemDevSettingOnekeycallGuideVivoBindingImpl;
import com.bravora.modulemain.databinding.X35MainItemDevSettingSeekBarBindingImpl;
import com.bravora.modulemain.databinding.X35MainItemDevSettingSelectSimpleBindingImpl;
import com.bravora.modulemain.databinding.X35MainItemDevSettingTextCopyBindingImpl;
import com.bravora.modulemain.databinding.X35MainItemDevSettingVideoRecordModeBindingImpl;
import com.bravora.modulemain.databinding.X35MainItemDeviceDeleteFootBindingImpl;
import com.bravora.modulemain.databinding.X35MainItemDeviceRebootFootBindingImpl;
import com.bravora.modulemain.databinding.X35MainItemDeviceResetFootBindingImpl;
import com.bravora.modulemain.databinding.X35MainItemDeviceSettingBindingImpl;
import com.bravora.modulemain.databinding.X35MainItemDeviceSettingCheckBindingImpl;
import com.bravora.modulemain.databinding.X35MainItemDeviceSettingCheckboxBindingImpl;
import com.bravora.modulemain.databinding.X35MainItemDeviceSettingImgTitleItemBindingImpl;
import com.bravora.modulemain.databinding.X35MainItemDeviceSettingNoPackageBindingImpl;
import com.bravora.modulemain.databinding.X35MainItemDeviceSettingPackageBindingImpl;
import com.bravora.modulemain.databinding.X35MainItemDeviceSettingSigleBindingImpl;
import com.bravora.modulemain.databinding.X35MainItemDeviceSettingSimpleCheckBindingImpl;
import com.bravora.modulemain.databinding.X35MainItemDeviceTimezoneHeadBindingImpl;
import com.bravora.modulemain.databinding.X35MainItemPrivacyAreaBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Implements the library's DataBinderMapper contract for this package. The class declares no
 * instance fields, and every table it reads is static, so all instances share the same lookups and
 * no instance carries state between calls. Each public method is a pure lookup apart from object
 * construction: the same arguments give the same kind of result, whether that is a new binding,
 * null, 0 or an exception.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

  /**
   * Internal numbers start at 1 and run without gaps to 110, in the order of the layout names.
   * Zero is never assigned because SparseIntArray.get returns 0 for a missing key, and
   * getDataBinder reads 0 as "not a layout of this module". The number also picks the block
   * method: (1 - 1) / 50 = 0, so this layout is handled by internalGetViewDataBinding0.
   */
  private static final int LAYOUT_ACTIVITYAISEARCHROOT = 1;

  private static final int LAYOUT_ACTIVITYCLOUDVIDEOMANAGER = 2;

  private static final int LAYOUT_ACTIVITYDOORLOCKTEMPPASSWORDMANAGEMENT = 3;

  private static final int LAYOUT_CLOUDNODATAEMPTYVIEW = 4;

  private static final int LAYOUT_CUSTOMTABTEXT = 5;

  private static final int LAYOUT_DIALOGFRAGMENTSHARETOUSER = 6;

  private static final int LAYOUT_DIALOGOPENNOTIFICATIONTIP = 7;

  private static final int LAYOUT_DIALOGTFSTORAGESPACE = 8;

  private static final int LAYOUT_FRAGMENTADDTEMPPASSWORD = 9;

  private static final int LAYOUT_FRAGMENTADDTEMPPASSWORDSUCCESS = 10;

  private static final int LAYOUT_FRAGMENTCIRCLETIMEPASSWORD = 11;

  private static final int LAYOUT_FRAGMENTCLOUDVIDEOMANAGER = 12;

  private static final int LAYOUT_FRAGMENTDEVICELOCALPHOTOSMANAGER = 13;

  private static final int LAYOUT_FRAGMENTDOORLOCKLOGDETAIL = 14;

  private static final int LAYOUT_FRAGMENTLOCALPHOTOS = 15;

  private static final int LAYOUT_FRAGMENTLOCALPICTURE = 16;

  private static final int LAYOUT_FRAGMENTLOCALVIDEOPLAY = 17;

  private static final int LAYOUT_FRAGMENTONCETIMEPASSWORD = 18;

  private static final int LAYOUT_FRAGMENTPHOTOMANAGER = 19;

  private static final int LAYOUT_FRAGMENTSMARTLOCKCLOUDPLAYBACK = 20;

  private static final int LAYOUT_FRAGMENTSMARTLOCKPREVIEW = 21;

  private static final int LAYOUT_FRAGMENTTEMPPASSWORDMANAGEMENTHOME = 22;

  private static final int LAYOUT_ITEMTEMPPASSWORDLAYOUT = 23;

  /**
   * The recording_mode layouts sit at 24 and 25 because the numbering follows the layout names in
   * order, not the order of the binding class names. (24 - 1) / 50 = 0, so both go to block 0.
   */
  private static final int LAYOUT_MAINITEMX35RECORDINGMODE = 24;

  private static final int LAYOUT_MAINITEMX35RECORDINGMODEGVITEM = 25;

  private static final int LAYOUT_SMARTLOCKINPUTDIALOGPASSWORD = 26;

  private static final int LAYOUT_TEMPPASSWORDEMPTYVIEW = 27;

  private static final int LAYOUT_VIEWHOLDERCOMMONITEMTITLE = 28;

  private static final int LAYOUT_VIEWHOLDERLOCALRESOURCEMANAGERITEM = 29;

  private static final int LAYOUT_VIEWHOLDERMANAGERRECORDITEM = 30;

  private static final int LAYOUT_X35MAINACTIVITYCOMMONLIST = 31;

  private static final int LAYOUT_X35MAINACTIVITYDEVSETTING4GBLEDISCOVER = 32;

  private static final int LAYOUT_X35MAINACTIVITYDEVSETTING4GBLEOPERATEFAIL = 33;

  private static final int LAYOUT_X35MAINACTIVITYDEVSETTINGBLEGUIDE = 34;

  private static final int LAYOUT_X35MAINACTIVITYDEVSETTINGEXCELSCHEDULE = 35;

  private static final int LAYOUT_X35MAINACTIVITYDOORLOCKADDUSER = 36;

  private static final int LAYOUT_X35MAINACTIVITYDOORLOCKFIRMWAREUPGRADETIP = 37;

  private static final int LAYOUT_X35MAINACTIVITYDOORLOCKINFO = 38;

  private static final int LAYOUT_X35MAINACTIVITYDOORLOCKUSERDETAIL = 39;

  private static final int LAYOUT_X35MAINACTIVITYDOORLOCKUSERMANAGE = 40;

  private static final int LAYOUT_X35MAINACTIVITYLANSEARCHADD = 41;

  private static final int LAYOUT_X35MAINACTIVITYNIGHTMODE = 42;

  private static final int LAYOUT_X35MAINACTIVITYSETTINGPRIVACYAREA = 43;

  private static final int LAYOUT_X35MAINACTIVITYSETTINGRECORDMODE = 44;

  private static final int LAYOUT_X35MAINACTIVITYTIMERECORDSCHEDULE = 45;

  private static final int LAYOUT_X35MAINDEVSETTING4GCARDFOOTER = 46;

  private static final int LAYOUT_X35MAINDEVSETTINGDETECTAREA = 47;

  private static final int LAYOUT_X35MAINDEVSETTINGDETECTAREACORDON = 48;

  private static final int LAYOUT_X35MAINDEVSETTINGDETECTAREAPIR = 49;

  /**
   * Fifty is the last number in block 0. Inserting a layout anywhere before this one would shift
   * it to 51 and into block 1, so the constants, the case labels in the block methods and the
   * lookup puts have to be renumbered together.
   */
  private static final int LAYOUT_X35MAINDEVSETTINGLAYOUTTITLEBAR = 50;

  /**
   * Block 1 starts here: (51 - 1) / 50 = 1, so getDataBinder hands x35_main_device_setting_header
   * to internalGetViewDataBinding1.
   */
  private static final int LAYOUT_X35MAINDEVICESETTINGHEADER = 51;

  private static final int LAYOUT_X35MAINDEVICESETTINGHEADERCLOUDSTORAGE = 52;

  private static final int LAYOUT_X35MAINDEVICESETTINGSECTION = 53;

  private static final int LAYOUT_X35MAINDEVICESETTINGSECTIONWITHDIVIDER = 54;

  private static final int LAYOUT_X35MAINDIALOGALARMVOLUME = 55;

  private static final int LAYOUT_X35MAINDIALOGCOOLRECORDSETTING = 56;

  private static final int LAYOUT_X35MAINDIALOGDELAYRECORD = 57;

  private static final int LAYOUT_X35MAINDIALOGDEVFORCEUPDATETIP = 58;

  private static final int LAYOUT_X35MAINDIALOGDEVSETTINGCUSTOMRECORDDURATION = 59;

  private static final int LAYOUT_X35MAINDIALOGDEVSETTINGLIST = 60;

  private static final int LAYOUT_X35MAINDIALOGDEVSETTINGOBTAINMOREPERMISSIONGUIDE = 61;

  private static final int LAYOUT_X35MAINDIALOGDEVSETTINGRECORDDURATION = 62;

  private static final int LAYOUT_X35MAINDIALOGDEVSETTINGRECORDINTERVAL = 63;

  private static final int LAYOUT_X35MAINDIALOGDEVSETTINGSETDEVNAME = 64;

  private static final int LAYOUT_X35MAINDIALOGDEVSETTINGSINGLEWHEEL = 65;

  private static final int LAYOUT_X35MAINDIALOGENERGYCONSUMETIP = 66;

  private static final int LAYOUT_X35MAINDIALOGFRAMESBRIGHTNESS = 67;

  private static final int LAYOUT_X35MAINDIALOGFRAMESNIGHTNODETIPS = 68;

  private static final int LAYOUT_X35MAINDIALOGFRAMESVOLUME = 69;

  private static final int LAYOUT_X35MAINDIALOGLIGHTSENSLEVEL = 70;

  private static final int LAYOUT_X35MAINDIALOGMOVEDETECTIONLEVELSETTING = 71;

  private static final int LAYOUT_X35MAINDIALOGPTZADJUST = 72;

  private static final int LAYOUT_X35MAINDIALOGSETTINGNAME = 73;

  private static final int LAYOUT_X35MAINDIALOGSPACEDETAIL = 74;

  private static final int LAYOUT_X35MAINDIALOGTEMPPASSWORDTIMETYPE = 75;

  private static final int LAYOUT_X35MAINDOORLOCKNETWORKSETTINGHEADER = 76;

  private static final int LAYOUT_X35MAINDOORLOCKSETTINGHEADER = 77;

  private static final int LAYOUT_X35MAINITEMBLEDEVICEFOOT = 78;

  private static final int LAYOUT_X35MAINITEMDEVSETTINGALEXAFOOT = 79;

  private static final int LAYOUT_X35MAINITEMDEVSETTINGDIALOGSELECT = 80;

  private static final int LAYOUT_X35MAINITEMDEVSETTINGLINKTEXT = 81;

  private static final int LAYOUT_X35MAINITEMDEVSETTINGNIGHTMODECHECK = 82;

  private static final int LAYOUT_X35MAINITEMDEVSETTINGNIGHTMODEGROUP = 83;

  private static final int LAYOUT_X35MAINITEMDEVSETTINGNIGHTMODEIMG = 84;

  private static final int LAYOUT_X35MAINITEMDEVSETTINGNIGHTMODENORMAL = 85;

  private static final int LAYOUT_X35MAINITEMDEVSETTINGNIGHTMODEONLYIMG = 86;

  /**
   * night_mode_text gets 87 and night_mode_text2 gets 88 because these numbers follow the layout
   * names, even though the import list places the Text2 binding class before the Text one.
   */
  private static final int LAYOUT_X35MAINITEMDEVSETTINGNIGHTMODETEXT = 87;

  private static final int LAYOUT_X35MAINITEMDEVSETTINGNIGHTMODETEXT2 = 88;

  private static final int LAYOUT_X35MAINITEMDEVSETTINGONEKEYCALLGUIDEFLYME = 89;

  private static final int LAYOUT_X35MAINITEMDEVSETTINGONEKEYCALLGUIDEHEADER = 90;

  private static final int LAYOUT_X35MAINITEMDEVSETTINGONEKEYCALLGUIDEMIUI = 91;

  private static final int LAYOUT_X35MAINITEMDEVSETTINGONEKEYCALLGUIDEOPPO = 92;

  private static final int LAYOUT_X35MAINITEMDEVSETTINGONEKEYCALLGUIDEVIVO = 93;

  private static final int LAYOUT_X35MAINITEMDEVSETTINGSEEKBAR = 94;

  private static final int LAYOUT_X35MAINITEMDEVSETTINGSELECTSIMPLE = 95;

  private static final int LAYOUT_X35MAINITEMDEVSETTINGTEXTCOPY = 96;

  private static final int LAYOUT_X35MAINITEMDEVSETTINGVIDEORECORDMODE = 97;

  private static final int LAYOUT_X35MAINITEMDEVICEDELETEFOOT = 98;

  private static final int LAYOUT_X35MAINITEMDEVICEREBOOTFOOT = 99;

  /**
   * 100 is the last number of block 1, since (100 - 1) / 50 = 99 / 50 = 1 under integer division.
   */
  private static final int LAYOUT_X35MAINITEMDEVICERESETFOOT = 100;

  /**
   * Block 2 starts here: (101 - 1) / 50 = 2, so this layout goes to internalGetViewDataBinding2.
   */
  private static final int LAYOUT_X35MAINITEMDEVICESETTING = 101;

  private static final int LAYOUT_X35MAINITEMDEVICESETTINGCHECK = 102;

  private static final int LAYOUT_X35MAINITEMDEVICESETTINGCHECKBOX = 103;

  private static final int LAYOUT_X35MAINITEMDEVICESETTINGIMGTITLEITEM = 104;

  private static final int LAYOUT_X35MAINITEMDEVICESETTINGNOPACKAGE = 105;

  private static final int LAYOUT_X35MAINITEMDEVICESETTINGPACKAGE = 106;

  private static final int LAYOUT_X35MAINITEMDEVICESETTINGSIGLE = 107;

  private static final int LAYOUT_X35MAINITEMDEVICESETTINGSIMPLECHECK = 108;

  private static final int LAYOUT_X35MAINITEMDEVICETIMEZONEHEAD = 109;

  /**
   * 110 is both the highest internal number and the count of bound layouts. The SparseIntArray
   * below and the HashMap in InnerLayoutIdLookup are each sized to it and filled with exactly 110
   * entries.
   */
  private static final int LAYOUT_X35MAINITEMPRIVACYAREA = 110;

  /**
   * Maps each R.layout resource id to its internal number. SparseIntArray keeps its keys sorted
   * and finds them by binary search, so a lookup among 110 keys takes about seven comparisons. A
   * miss returns 0 rather than null or an exception. The constructor argument only sizes the
   * backing arrays.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(110);

  static {
    // Each put pairs one resource id with one internal number. The block methods choose the
    // binding class by internal number alone, so a wrong pairing would make a view be checked
    // against another layout's tag and fail with IllegalArgumentException instead of being bound.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_ai_search_root, LAYOUT_ACTIVITYAISEARCHROOT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_cloud_video_manager, LAYOUT_ACTIVITYCLOUDVIDEOMANAGER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_door_lock_temp_password_management, LAYOUT_ACTIVITYDOORLOCKTEMPPASSWORDMANAGEMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.cloud_no_data_empty_view, LAYOUT_CLOUDNODATAEMPTYVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.custom_tab_text, LAYOUT_CUSTOMTABTEXT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_fragment_share_to_user, LAYOUT_DIALOGFRAGMENTSHARETOUSER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_open_notification_tip, LAYOUT_DIALOGOPENNOTIFICATIONTIP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_tf_storage_space, LAYOUT_DIALOGTFSTORAGESPACE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_add_temp_password, LAYOUT_FRAGMENTADDTEMPPASSWORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_add_temp_password_success, LAYOUT_FRAGMENTADDTEMPPASSWORDSUCCESS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_circle_time_password, LAYOUT_FRAGMENTCIRCLETIMEPASSWORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_cloud_video_manager, LAYOUT_FRAGMENTCLOUDVIDEOMANAGER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_device_local_photos_manager, LAYOUT_FRAGMENTDEVICELOCALPHOTOSMANAGER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_door_lock_log_detail, LAYOUT_FRAGMENTDOORLOCKLOGDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_local_photos, LAYOUT_FRAGMENTLOCALPHOTOS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_local_picture, LAYOUT_FRAGMENTLOCALPICTURE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_local_video_play, LAYOUT_FRAGMENTLOCALVIDEOPLAY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_once_time_password, LAYOUT_FRAGMENTONCETIMEPASSWORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_photo_manager, LAYOUT_FRAGMENTPHOTOMANAGER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_smart_lock_cloud_playback, LAYOUT_FRAGMENTSMARTLOCKCLOUDPLAYBACK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_smart_lock_preview, LAYOUT_FRAGMENTSMARTLOCKPREVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_temp_password_management_home, LAYOUT_FRAGMENTTEMPPASSWORDMANAGEMENTHOME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_temp_password_layout, LAYOUT_ITEMTEMPPASSWORDLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.main_item_x35_recording_mode, LAYOUT_MAINITEMX35RECORDINGMODE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.main_item_x35_recording_mode_gv_item, LAYOUT_MAINITEMX35RECORDINGMODEGVITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.smart_lock_input_dialog_password, LAYOUT_SMARTLOCKINPUTDIALOGPASSWORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.temp_password_empty_view, LAYOUT_TEMPPASSWORDEMPTYVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.viewholder_common_item_title, LAYOUT_VIEWHOLDERCOMMONITEMTITLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.viewholder_local_resource_manager_item, LAYOUT_VIEWHOLDERLOCALRESOURCEMANAGERITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.viewholder_manager_record_item, LAYOUT_VIEWHOLDERMANAGERRECORDITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.x35_main_activity_common_list, LAYOUT_X35MAINACTIVITYCOMMONLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.x35_main_activity_dev_setting_4g_ble_discover, LAYOUT_X35MAINACTIVITYDEVSETTING4GBLEDISCOVER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.x35_main_activity_dev_setting_4g_ble_operate_fail, LAYOUT_X35MAINACTIVITYDEVSETTING4GBLEOPERATEFAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.x35_main_activity_dev_setting_ble_guide, LAYOUT_X35MAINACTIVITYDEVSETTINGBLEGUIDE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.x35_main_activity_dev_setting_excel_schedule, LAYOUT_X35MAINACTIVITYDEVSETTINGEXCELSCHEDULE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.x35_main_activity_door_lock_add_user, LAYOUT_X35MAINACTIVITYDOORLOCKADDUSER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.x35_main_activity_door_lock_firmware_upgrade_tip, LAYOUT_X35MAINACTIVITYDOORLOCKFIRMWAREUPGRADETIP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.x35_main_activity_door_lock_info, LAYOUT_X35MAINACTIVITYDOORLOCKINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.x35_main_activity_door_lock_user_detail, LAYOUT_X35MAINACTIVITYDOORLOCKUSERDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.x35_main_activity_door_lock_user_manage, LAYOUT_X35MAINACTIVITYDOORLOCKUSERMANAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.x35_main_activity_lan_search_add, LAYOUT_X35MAINACTIVITYLANSEARCHADD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.x35_main_activity_night_mode, LAYOUT_X35MAINACTIVITYNIGHTMODE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.x35_main_activity_setting_privacy_area, LAYOUT_X35MAINACTIVITYSETTINGPRIVACYAREA);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.x35_main_activity_setting_record_mode, LAYOUT_X35MAINACTIVITYSETTINGRECORDMODE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.x35_main_activity_time_record_schedule, LAYOUT_X35MAINACTIVITYTIMERECORDSCHEDULE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.x35_main_dev_setting_4g_card_footer, LAYOUT_X35MAINDEVSETTING4GCARDFOOTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.x35_main_dev_setting_detect_area, LAYOUT_X35MAINDEVSETTINGDETECTAREA);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.x35_main_dev_setting_detect_area_cordon, LAYOUT_X35MAINDEVSETTINGDETECTAREACORDON);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.x35_main_dev_setting_detect_area_pir, LAYOUT_X35MAINDEVSETTINGDETECTAREAPIR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.x35_main_dev_setting_layout_title_bar, LAYOUT_X35MAINDEVSETTINGLAYOUTTITLEBAR);
    // From here on the internal numbers are 51 and above. Every layout registered from this point
    // through x35_main_item_device_reset_foot is served by internalGetViewDataBinding1.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.x35_main_device_setting_header, LAYOUT_X35MAINDEVICESETTINGHEADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.x35_main_device_setting_header_cloud_storage, LAYOUT_X35MAINDEVICESETTINGHEADERCLOUDSTORAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.x35_main_device_setting_section, LAYOUT_X35MAINDEVICESETTINGSECTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.x35_main_device_setting_section_with_divider, LAYOUT_X35MAINDEVICESETTINGSECTIONWITHDIVIDER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.x35_main_dialog_alarm_volume, LAYOUT_X35MAINDIALOGALARMVOLUME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.x35_main_dialog_cool_record_setting, LAYOUT_X35MAINDIALOGCOOLRECORDSETTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.x35_main_dialog_delay_record, LAYOUT_X35MAINDIALOGDELAYRECORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.x35_main_dialog_dev_force_update_tip, LAYOUT_X35MAINDIALOGDEVFORCEUPDATETIP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.x35_main_dialog_dev_setting_custom_record_duration, LAYOUT_X35MAINDIALOGDEVSETTINGCUSTOMRECORDDURATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.x35_main_dialog_dev_setting_list, LAYOUT_X35MAINDIALOGDEVSETTINGLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.x35_main_dialog_dev_setting_obtain_more_permission_guide, LAYOUT_X35MAINDIALOGDEVSETTINGOBTAINMOREPERMISSIONGUIDE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.x35_main_dialog_dev_setting_record_duration, LAYOUT_X35MAINDIALOGDEVSETTINGRECORDDURATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.x35_main_dialog_dev_setting_record_interval, LAYOUT_X35MAINDIALOGDEVSETTINGRECORDINTERVAL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.x35_main_dialog_dev_setting_set_dev_name, LAYOUT_X35MAINDIALOGDEVSETTINGSETDEVNAME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.x35_main_dialog_dev_setting_single_wheel, LAYOUT_X35MAINDIALOGDEVSETTINGSINGLEWHEEL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.x35_main_dialog_energy_consume_tip, LAYOUT_X35MAINDIALOGENERGYCONSUMETIP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.x35_main_dialog_frames_brightness, LAYOUT_X35MAINDIALOGFRAMESBRIGHTNESS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.x35_main_dialog_frames_night_node_tips, LAYOUT_X35MAINDIALOGFRAMESNIGHTNODETIPS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.x35_main_dialog_frames_volume, LAYOUT_X35MAINDIALOGFRAMESVOLUME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.x35_main_dialog_light_sens_level, LAYOUT_X35MAINDIALOGLIGHTSENSLEVEL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.x35_main_dialog_move_detection_level_setting, LAYOUT_X35MAINDIALOGMOVEDETECTIONLEVELSETTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.x35_main_dialog_ptz_adjust, LAYOUT_X35MAINDIALOGPTZADJUST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.x35_main_dialog_setting_name, LAYOUT_X35MAINDIALOGSETTINGNAME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.x35_main_dialog_space_detail, LAYOUT_X35MAINDIALOGSPACEDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.x35_main_dialog_temp_password_time_type, LAYOUT_X35MAINDIALOGTEMPPASSWORDTIMETYPE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.x35_main_doorlock_network_setting_header, LAYOUT_X35MAINDOORLOCKNETWORKSETTINGHEADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.x35_main_doorlock_setting_header, LAYOUT_X35MAINDOORLOCKSETTINGHEADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.x35_main_item_ble_device_foot, LAYOUT_X35MAINITEMBLEDEVICEFOOT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.x35_main_item_dev_setting_alexa_foot, LAYOUT_X35MAINITEMDEVSETTINGALEXAFOOT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.x35_main_item_dev_setting_dialog_select, LAYOUT_X35MAINITEMDEVSETTINGDIALOGSELECT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.x35_main_item_dev_setting_link_text, LAYOUT_X35MAINITEMDEVSETTINGLINKTEXT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.x35_main_item_dev_setting_night_mode_check, LAYOUT_X35MAINITEMDEVSETTINGNIGHTMODECHECK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.x35_main_item_dev_setting_night_mode_group, LAYOUT_X35MAINITEMDEVSETTINGNIGHTMODEGROUP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.x35_main_item_dev_setting_night_mode_img, LAYOUT_X35MAINITEMDEVSETTINGNIGHTMODEIMG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.x35_main_item_dev_setting_night_mode_normal, LAYOUT_X35MAINITEMDEVSETTINGNIGHTMODENORMAL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.x35_main_item_dev_setting_night_mode_only_img, LAYOUT_X35MAINITEMDEVSETTINGNIGHTMODEONLYIMG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.x35_main_item_dev_setting_night_mode_text, LAYOUT_X35MAINITEMDEVSETTINGNIGHTMODETEXT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.x35_main_item_dev_setting_night_mode_text2, LAYOUT_X35MAINITEMDEVSETTINGNIGHTMODETEXT2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.x35_main_item_dev_setting_onekeycall_guide_flyme, LAYOUT_X35MAINITEMDEVSETTINGONEKEYCALLGUIDEFLYME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.x35_main_item_dev_setting_onekeycall_guide_header, LAYOUT_X35MAINITEMDEVSETTINGONEKEYCALLGUIDEHEADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.x35_main_item_dev_setting_onekeycall_guide_miui, LAYOUT_X35MAINITEMDEVSETTINGONEKEYCALLGUIDEMIUI);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.x35_main_item_dev_setting_onekeycall_guide_oppo, LAYOUT_X35MAINITEMDEVSETTINGONEKEYCALLGUIDEOPPO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.x35_main_item_dev_setting_onekeycall_guide_vivo, LAYOUT_X35MAINITEMDEVSETTINGONEKEYCALLGUIDEVIVO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.x35_main_item_dev_setting_seek_bar, LAYOUT_X35MAINITEMDEVSETTINGSEEKBAR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.x35_main_item_dev_setting_select_simple, LAYOUT_X35MAINITEMDEVSETTINGSELECTSIMPLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.x35_main_item_dev_setting_text_copy, LAYOUT_X35MAINITEMDEVSETTINGTEXTCOPY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.x35_main_item_dev_setting_video_record_mode, LAYOUT_X35MAINITEMDEVSETTINGVIDEORECORDMODE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.x35_main_item_device_delete_foot, LAYOUT_X35MAINITEMDEVICEDELETEFOOT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.x35_main_item_device_reboot_foot, LAYOUT_X35MAINITEMDEVICEREBOOTFOOT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.x35_main_item_device_reset_foot, LAYOUT_X35MAINITEMDEVICERESETFOOT);
    // Numbers 101 to 110 start here; these ten layouts are served by internalGetViewDataBinding2.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.x35_main_item_device_setting, LAYOUT_X35MAINITEMDEVICESETTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.x35_main_item_device_setting_check, LAYOUT_X35MAINITEMDEVICESETTINGCHECK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.x35_main_item_device_setting_checkbox, LAYOUT_X35MAINITEMDEVICESETTINGCHECKBOX);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.x35_main_item_device_setting_img_title_item, LAYOUT_X35MAINITEMDEVICESETTINGIMGTITLEITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.x35_main_item_device_setting_no_package, LAYOUT_X35MAINITEMDEVICESETTINGNOPACKAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.x35_main_item_device_setting_package, LAYOUT_X35MAINITEMDEVICESETTINGPACKAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.x35_main_item_device_setting_sigle, LAYOUT_X35MAINITEMDEVICESETTINGSIGLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.x35_main_item_device_setting_simple_check, LAYOUT_X35MAINITEMDEVICESETTINGSIMPLECHECK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.x35_main_item_device_timezone_head, LAYOUT_X35MAINITEMDEVICETIMEZONEHEAD);
    // SparseIntArray.put replaces the value of a key that is already present, so a resource id
    // listed twice would keep only its last number. Each R.layout name in this block appears once.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.x35_main_item_privacy_area, LAYOUT_X35MAINITEMPRIVACYAREA);
  }

  /**
   * Handles internal numbers 1 to 50. For the given number it compares the root view's tag with
   * the one tag string that layout's root must carry. On a match it constructs that layout's
   * binding class around the view and the component, which is passed on unchanged. A mismatch
   * throws IllegalArgumentException, and a number with no case here returns null. Splitting the
   * 110 layouts over three methods keeps each switch to at most fifty cases.
   */
  private final ViewDataBinding internalGetViewDataBinding0(DataBindingComponent component,
      View view, int internalId, Object tag) {
    // internalId is already the dense number from INTERNAL_LAYOUT_ID_LOOKUP, not a resource id. A
    // raw R.layout id passed here would match no case and end in the null return.
    switch(internalId) {
      // Example: a root inflated from activity_ai_search_root maps to internal number 1, (1 - 1) /
      // 50 = 0 routes it to this method, and this case runs.
      case  LAYOUT_ACTIVITYAISEARCHROOT: {
        // Calling equals on the literal rather than on tag means a tag of any type can be passed;
        // a non-String tag simply fails the comparison. The whole string must match, including the
        // layout/ prefix and the trailing _0, so a tag of another form fails even when it names
        // the same layout.
        if ("layout/activity_ai_search_root_0".equals(tag)) {
          // The binding is built only after the tag has matched, so a constructor here never sees
          // a view that carries another layout's tag.
          return new ActivityAiSearchRootBindingImpl(component, view);
        }
        // Building the message concatenates tag, so the received value's toString appears in the
        // exception. That distinguishes a view from the wrong layout from a tag of an unexpected
        // form.
        throw new IllegalArgumentException("The tag for activity_ai_search_root is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYCLOUDVIDEOMANAGER: {
        if ("layout/activity_cloud_video_manager_0".equals(tag)) {
          return new ActivityCloudVideoManagerBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_cloud_video_manager is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYDOORLOCKTEMPPASSWORDMANAGEMENT: {
        if ("layout/activity_door_lock_temp_password_management_0".equals(tag)) {
          return new ActivityDoorLockTempPasswordManagementBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_door_lock_temp_password_management is invalid. Received: " + tag);
      }
      case  LAYOUT_CLOUDNODATAEMPTYVIEW: {
        if ("layout/cloud_no_data_empty_view_0".equals(tag)) {
          return new CloudNoDataEmptyViewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for cloud_no_data_empty_view is invalid. Received: " + tag);
      }
      case  LAYOUT_CUSTOMTABTEXT: {
        if ("layout/custom_tab_text_0".equals(tag)) {
          return new CustomTabTextBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for custom_tab_text is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGFRAGMENTSHARETOUSER: {
        if ("layout/dialog_fragment_share_to_user_0".equals(tag)) {
          return new DialogFragmentShareToUserBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_fragment_share_to_user is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGOPENNOTIFICATIONTIP: {
        if ("layout/dialog_open_notification_tip_0".equals(tag)) {
          return new DialogOpenNotificationTipBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_open_notification_tip is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGTFSTORAGESPACE: {
        if ("layout/dialog_tf_storage_space_0".equals(tag)) {
          return new DialogTfStorageSpaceBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_tf_storage_space is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTADDTEMPPASSWORD: {
        if ("layout/fragment_add_temp_password_0".equals(tag)) {
          return new FragmentAddTempPasswordBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_add_temp_password is invalid. Received: " + tag);
      }
      // fragment_add_temp_password_success (10) and fragment_add_temp_password (9) share a prefix,
      // but equals compares whole strings, so neither layout's tag passes the other's check.
      case  LAYOUT_FRAGMENTADDTEMPPASSWORDSUCCESS: {
        if ("layout/fragment_add_temp_password_success_0".equals(tag)) {
          return new FragmentAddTempPasswordSuccessBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_add_temp_password_success is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTCIRCLETIMEPASSWORD: {
        if ("layout/fragment_circle_time_password_0".equals(tag)) {
          return new FragmentCircleTimePasswordBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_circle_time_password is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTCLOUDVIDEOMANAGER: {
        if ("layout/fragment_cloud_video_manager_0".equals(tag)) {
          return new FragmentCloudVideoManagerBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_cloud_video_manager is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTDEVICELOCALPHOTOSMANAGER: {
        if ("layout/fragment_device_local_photos_manager_0".equals(tag)) {
          return new FragmentDeviceLocalPhotosManagerBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_device_local_photos_manager is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTDOORLOCKLOGDETAIL: {
        if ("layout/fragment_door_lock_log_detail_0".equals(tag)) {
          return new FragmentDoorLockLogDetailBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_door_lock_log_detail is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTLOCALPHOTOS: {
        if ("layout/fragment_local_photos_0".equals(tag)) {
          return new FragmentLocalPhotosBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_local_photos is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTLOCALPICTURE: {
        if ("layout/fragment_local_picture_0".equals(tag)) {
          return new FragmentLocalPictureBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_local_picture is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTLOCALVIDEOPLAY: {
        if ("layout/fragment_local_video_play_0".equals(tag)) {
          return new FragmentLocalVideoPlayBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_local_video_play is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTONCETIMEPASSWORD: {
        if ("layout/fragment_once_time_password_0".equals(tag)) {
          return new FragmentOnceTimePasswordBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_once_time_password is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTPHOTOMANAGER: {
        if ("layout/fragment_photo_manager_0".equals(tag)) {
          return new FragmentPhotoManagerBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_photo_manager is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTSMARTLOCKCLOUDPLAYBACK: {
        if ("layout/fragment_smart_lock_cloud_playback_0".equals(tag)) {
          return new FragmentSmartLockCloudPlaybackBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_smart_lock_cloud_playback is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTSMARTLOCKPREVIEW: {
        if ("layout/fragment_smart_lock_preview_0".equals(tag)) {
          return new FragmentSmartLockPreviewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_smart_lock_preview is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTTEMPPASSWORDMANAGEMENTHOME: {
        if ("layout/fragment_temp_password_management_home_0".equals(tag)) {
          return new FragmentTempPasswordManagementHomeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_temp_password_management_home is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMTEMPPASSWORDLAYOUT: {
        if ("layout/item_temp_password_layout_0".equals(tag)) {
          return new ItemTempPasswordLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_temp_password_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_MAINITEMX35RECORDINGMODE: {
        if ("layout/main_item_x35_recording_mode_0".equals(tag)) {
          return new MainItemX35RecordingModeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for main_item_x35_recording_mode is invalid. Received: " + tag);
      }
      // (25 - 1) / 50 = 0, so the recording mode item at 25 lands in this block next to its parent
      // layout at 24; each still requires its own tag.
      case  LAYOUT_MAINITEMX35RECORDINGMODEGVITEM: {
        if ("layout/main_item_x35_recording_mode_gv_item_0".equals(tag)) {
          return new MainItemX35RecordingModeGvItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for main_item_x35_recording_mode_gv_item is invalid. Received: " + tag);
      }
      case  LAYOUT_SMARTLOCKINPUTDIALOGPASSWORD: {
        if ("layout/smart_lock_input_dialog_password_0".equals(tag)) {
          return new SmartLockInputDialogPasswordBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for smart_lock_input_dialog_password is invalid. Received: " + tag);
      }
      case  LAYOUT_TEMPPASSWORDEMPTYVIEW: {
        if ("layout/temp_password_empty_view_0".equals(tag)) {
          return new TempPasswordEmptyViewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for temp_password_empty_view is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWHOLDERCOMMONITEMTITLE: {
        if ("layout/viewholder_common_item_title_0".equals(tag)) {
          return new ViewholderCommonItemTitleBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for viewholder_common_item_title is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWHOLDERLOCALRESOURCEMANAGERITEM: {
        if ("layout/viewholder_local_resource_manager_item_0".equals(tag)) {
          return new ViewholderLocalResourceManagerItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for viewholder_local_resource_manager_item is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWHOLDERMANAGERRECORDITEM: {
        if ("layout/viewholder_manager_record_item_0".equals(tag)) {
          return new ViewholderManagerRecordItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for viewholder_manager_record_item is invalid. Received: " + tag);
      }
      case  LAYOUT_X35MAINACTIVITYCOMMONLIST: {
        if ("layout/x35_main_activity_common_list_0".equals(tag)) {
          return new X35MainActivityCommonListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for x35_main_activity_common_list is invalid. Received: " + tag);
      }
      // The 4g names are used exactly as the layouts spell them; the tag literal and the R.layout
      // name in the lookup must keep the same spelling for this case to be reached and to match.
      case  LAYOUT_X35MAINACTIVITYDEVSETTING4GBLEDISCOVER: {
        if ("layout/x35_main_activity_dev_setting_4g_ble_discover_0".equals(tag)) {
          return new X35MainActivityDevSetting4gBleDiscoverBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for x35_main_activity_dev_setting_4g_ble_discover is invalid. Received: " + tag);
      }
      case  LAYOUT_X35MAINACTIVITYDEVSETTING4GBLEOPERATEFAIL: {
        if ("layout/x35_main_activity_dev_setting_4g_ble_operate_fail_0".equals(tag)) {
          return new X35MainActivityDevSetting4gBleOperateFailBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for x35_main_activity_dev_setting_4g_ble_operate_fail is invalid. Received: " + tag);
      }
      case  LAYOUT_X35MAINACTIVITYDEVSETTINGBLEGUIDE: {
        if ("layout/x35_main_activity_dev_setting_ble_guide_0".equals(tag)) {
          return new X35MainActivityDevSettingBleGuideBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for x35_main_activity_dev_setting_ble_guide is invalid. Received: " + tag);
      }
      case  LAYOUT_X35MAINACTIVITYDEVSETTINGEXCELSCHEDULE: {
        if ("layout/x35_main_activity_dev_setting_excel_schedule_0".equals(tag)) {
          return new X35MainActivityDevSettingExcelScheduleBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for x35_main_activity_dev_setting_excel_schedule is invalid. Received: " + tag);
      }
      case  LAYOUT_X35MAINACTIVITYDOORLOCKADDUSER: {
        if ("layout/x35_main_activity_door_lock_add_user_0".equals(tag)) {
          return new X35MainActivityDoorLockAddUserBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for x35_main_activity_door_lock_add_user is invalid. Received: " + tag);
      }
      case  LAYOUT_X35MAINACTIVITYDOORLOCKFIRMWAREUPGRADETIP: {
        if ("layout/x35_main_activity_door_lock_firmware_upgrade_tip_0".equals(tag)) {
          return new X35MainActivityDoorLockFirmwareUpgradeTipBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for x35_main_activity_door_lock_firmware_upgrade_tip is invalid. Received: " + tag);
      }
      case  LAYOUT_X35MAINACTIVITYDOORLOCKINFO: {
        if ("layout/x35_main_activity_door_lock_info_0".equals(tag)) {
          return new X35MainActivityDoorLockInfoBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for x35_main_activity_door_lock_info is invalid. Received: " + tag);
      }
      case  LAYOUT_X35MAINACTIVITYDOORLOCKUSERDETAIL: {
        if ("layout/x35_main_activity_door_lock_user_detail_0".equals(tag)) {
          return new X35MainActivityDoorLockUserDetailBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for x35_main_activity_door_lock_user_detail is invalid. Received: " + tag);
      }
      case  LAYOUT_X35MAINACTIVITYDOORLOCKUSERMANAGE: {
        if ("layout/x35_main_activity_door_lock_user_manage_0".equals(tag)) {
          return new X35MainActivityDoorLockUserManageBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for x35_main_activity_door_lock_user_manage is invalid. Received: " + tag);
      }
      case  LAYOUT_X35MAINACTIVITYLANSEARCHADD: {
        if ("layout/x35_main_activity_lan_search_add_0".equals(tag)) {
          return new X35MainActivityLanSearchAddBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for x35_main_activity_lan_search_add is invalid. Received: " + tag);
      }
      case  LAYOUT_X35MAINACTIVITYNIGHTMODE: {
        if ("layout/x35_main_activity_night_mode_0".equals(tag)) {
          return new X35MainActivityNightModeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for x35_main_activity_night_mode is invalid. Received: " + tag);
      }
      case  LAYOUT_X35MAINACTIVITYSETTINGPRIVACYAREA: {
        if ("layout/x35_main_activity_setting_privacy_area_0".equals(tag)) {
          return new X35MainActivitySettingPrivacyAreaBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for x35_main_activity_setting_privacy_area is invalid. Received: " + tag);
      }
      case  LAYOUT_X35MAINACTIVITYSETTINGRECORDMODE: {
        if ("layout/x35_main_activity_setting_record_mode_0".equals(tag)) {
          return new X35MainActivitySettingRecordModeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for x35_main_activity_setting_record_mode is invalid. Received: " + tag);
      }
      case  LAYOUT_X35MAINACTIVITYTIMERECORDSCHEDULE: {
        if ("layout/x35_main_activity_time_record_schedule_0".equals(tag)) {
          return new X35MainActivityTimeRecordScheduleBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for x35_main_activity_time_record_schedule is invalid. Received: " + tag);
      }
      case  LAYOUT_X35MAINDEVSETTING4GCARDFOOTER: {
        if ("layout/x35_main_dev_setting_4g_card_footer_0".equals(tag)) {
          return new X35MainDevSetting4gCardFooterBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for x35_main_dev_setting_4g_card_footer is invalid. Received: " + tag);
      }
      // Three layouts share the x35_main_dev_setting_detect_area prefix, at 47, 48 and 49. Because
      // the tags are compared whole, a view tagged for one of them is rejected by the other two
      // cases.
      case  LAYOUT_X35MAINDEVSETTINGDETECTAREA: {
        if ("layout/x35_main_dev_setting_detect_area_0".equals(tag)) {
          return new X35MainDevSettingDetectAreaBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for x35_main_dev_setting_detect_area is invalid. Received: " + tag);
      }
      case  LAYOUT_X35MAINDEVSETTINGDETECTAREACORDON: {
        if ("layout/x35_main_dev_setting_detect_area_cordon_0".equals(tag)) {
          return new X35MainDevSettingDetectAreaCordonBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for x35_main_dev_setting_detect_area_cordon is invalid. Received: " + tag);
      }
      case  LAYOUT_X35MAINDEVSETTINGDETECTAREAPIR: {
        if ("layout/x35_main_dev_setting_detect_area_pir_0".equals(tag)) {
          return new X35MainDevSettingDetectAreaPirBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for x35_main_dev_setting_detect_area_pir is invalid. Received: " + tag);
      }
      // Number 50 is the last case of this method: (50 - 1) / 50 = 0 still routes here, while 51
      // would go to block 1.
      case  LAYOUT_X35MAINDEVSETTINGLAYOUTTITLEBAR: {
        if ("layout/x35_main_dev_setting_layout_title_bar_0".equals(tag)) {
          return new X35MainDevSettingLayoutTitleBarBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for x35_main_dev_setting_layout_title_bar is invalid. Received: " + tag);
      }
    }
    // Reached only for a number with no case in this method. getDataBinder returns whatever comes
    // back without checking it, so this null passes straight to its caller.
    return null;
  }

  /**
   * The same check-then-construct pattern, for internal numbers 51 to 100. getDataBinder calls it
   * when (n - 1) / 50 equals 1.
   */
  private final ViewDataBinding internalGetViewDataBinding1(DataBindingComponent component,
      View view, int internalId, Object tag) {
    // The case labels here cover exactly 51 to 100, so every number that the dispatch division
    // sends to this method has a case.
    switch(internalId) {
      // First case of block 1, number 51: (51 - 1) / 50 = 1.
      case  LAYOUT_X35MAINDEVICESETTINGHEADER: {
        if ("layout/x35_main_device_setting_header_0".equals(tag)) {
          return new X35MainDeviceSettingHeaderBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for x35_main_device_setting_header is invalid. Received: " + tag);
      }
      // header_cloud_storage (52) and header (51) share a prefix; each case accepts only its own
      // full tag.
      case  LAYOUT_X35MAINDEVICESETTINGHEADERCLOUDSTORAGE: {
        if ("layout/x35_main_device_setting_header_cloud_storage_0".equals(tag)) {
          return new X35MainDeviceSettingHeaderCloudStorageBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for x35_main_device_setting_header_cloud_storage is invalid. Received: " + tag);
      }
      case  LAYOUT_X35MAINDEVICESETTINGSECTION: {
        if ("layout/x35_main_device_setting_section_0".equals(tag)) {
          return new X35MainDeviceSettingSectionBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for x35_main_device_setting_section is invalid. Received: " + tag);
      }
      case  LAYOUT_X35MAINDEVICESETTINGSECTIONWITHDIVIDER: {
        if ("layout/x35_main_device_setting_section_with_divider_0".equals(tag)) {
          return new X35MainDeviceSettingSectionWithDividerBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for x35_main_device_setting_section_with_divider is invalid. Received: " + tag);
      }
      case  LAYOUT_X35MAINDIALOGALARMVOLUME: {
        if ("layout/x35_main_dialog_alarm_volume_0".equals(tag)) {
          return new X35MainDialogAlarmVolumeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for x35_main_dialog_alarm_volume is invalid. Received: " + tag);
      }
      case  LAYOUT_X35MAINDIALOGCOOLRECORDSETTING: {
        if ("layout/x35_main_dialog_cool_record_setting_0".equals(tag)) {
          return new X35MainDialogCoolRecordSettingBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for x35_main_dialog_cool_record_setting is invalid. Received: " + tag);
      }
      case  LAYOUT_X35MAINDIALOGDELAYRECORD: {
        if ("layout/x35_main_dialog_delay_record_0".equals(tag)) {
          return new X35MainDialogDelayRecordBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for x35_main_dialog_delay_record is invalid. Received: " + tag);
      }
      case  LAYOUT_X35MAINDIALOGDEVFORCEUPDATETIP: {
        if ("layout/x35_main_dialog_dev_force_update_tip_0".equals(tag)) {
          return new X35MainDialogDevForceUpdateTipBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for x35_main_dialog_dev_force_update_tip is invalid. Received: " + tag);
      }
      case  LAYOUT_X35MAINDIALOGDEVSETTINGCUSTOMRECORDDURATION: {
        if ("layout/x35_main_dialog_dev_setting_custom_record_duration_0".equals(tag)) {
          return new X35MainDialogDevSettingCustomRecordDurationBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for x35_main_dialog_dev_setting_custom_record_duration is invalid. Received: " + tag);
      }
      case  LAYOUT_X35MAINDIALOGDEVSETTINGLIST: {
        if ("layout/x35_main_dialog_dev_setting_list_0".equals(tag)) {
          return new X35MainDialogDevSettingListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for x35_main_dialog_dev_setting_list is invalid. Received: " + tag);
      }
      case  LAYOUT_X35MAINDIALOGDEVSETTINGOBTAINMOREPERMISSIONGUIDE: {
        if ("layout/x35_main_dialog_dev_setting_obtain_more_permission_guide_0".equals(tag)) {
          return new X35MainDialogDevSettingObtainMorePermissionGuideBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for x35_main_dialog_dev_setting_obtain_more_permission_guide is invalid. Received: " + tag);
      }
      case  LAYOUT_X35MAINDIALOGDEVSETTINGRECORDDURATION: {
        if ("layout/x35_main_dialog_dev_setting_record_duration_0".equals(tag)) {
          return new X35MainDialogDevSettingRecordDurationBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for x35_main_dialog_dev_setting_record_duration is invalid. Received: " + tag);
      }
      case  LAYOUT_X35MAINDIALOGDEVSETTINGRECORDINTERVAL: {
        if ("layout/x35_main_dialog_dev_setting_record_interval_0".equals(tag)) {
          return new X35MainDialogDevSettingRecordIntervalBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for x35_main_dialog_dev_setting_record_interval is invalid. Received: " + tag);
      }
      case  LAYOUT_X35MAINDIALOGDEVSETTINGSETDEVNAME: {
        if ("layout/x35_main_dialog_dev_setting_set_dev_name_0".equals(tag)) {
          return new X35MainDialogDevSettingSetDevNameBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for x35_main_dialog_dev_setting_set_dev_name is invalid. Received: " + tag);
      }
      case  LAYOUT_X35MAINDIALOGDEVSETTINGSINGLEWHEEL: {
        if ("layout/x35_main_dialog_dev_setting_single_wheel_0".equals(tag)) {
          return new X35MainDialogDevSettingSingleWheelBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for x35_main_dialog_dev_setting_single_wheel is invalid. Received: " + tag);
      }
      case  LAYOUT_X35MAINDIALOGENERGYCONSUMETIP: {
        if ("layout/x35_main_dialog_energy_consume_tip_0".equals(tag)) {
          return new X35MainDialogEnergyConsumeTipBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for x35_main_dialog_energy_consume_tip is invalid. Received: " + tag);
      }
      case  LAYOUT_X35MAINDIALOGFRAMESBRIGHTNESS: {
        if ("layout/x35_main_dialog_frames_brightness_0".equals(tag)) {
          return new X35MainDialogFramesBrightnessBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for x35_main_dialog_frames_brightness is invalid. Received: " + tag);
      }
      case  LAYOUT_X35MAINDIALOGFRAMESNIGHTNODETIPS: {
        if ("layout/x35_main_dialog_frames_night_node_tips_0".equals(tag)) {
          return new X35MainDialogFramesNightNodeTipsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for x35_main_dialog_frames_night_node_tips is invalid. Received: " + tag);
      }
      case  LAYOUT_X35MAINDIALOGFRAMESVOLUME: {
        if ("layout/x35_main_dialog_frames_volume_0".equals(tag)) {
          return new X35MainDialogFramesVolumeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for x35_main_dialog_frames_volume is invalid. Received: " + tag);
      }
      case  LAYOUT_X35MAINDIALOGLIGHTSENSLEVEL: {
        if ("layout/x35_main_dialog_light_sens_level_0".equals(tag)) {
          return new X35MainDialogLightSensLevelBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for x35_main_dialog_light_sens_level is invalid. Received: " + tag);
      }
      case  LAYOUT_X35MAINDIALOGMOVEDETECTIONLEVELSETTING: {
        if ("layout/x35_main_dialog_move_detection_level_setting_0".equals(tag)) {
          return new X35MainDialogMoveDetectionLevelSettingBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for x35_main_dialog_move_detection_level_setting is invalid. Received: " + tag);
      }
      case  LAYOUT_X35MAINDIALOGPTZADJUST: {
        if ("layout/x35_main_dialog_ptz_adjust_0".equals(tag)) {
          return new X35MainDialogPtzAdjustBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for x35_main_dialog_ptz_adjust is invalid. Received: " + tag);
      }
      case  LAYOUT_X35MAINDIALOGSETTINGNAME: {
        if ("layout/x35_main_dialog_setting_name_0".equals(tag)) {
          return new X35MainDialogSettingNameBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for x35_main_dialog_setting_name is invalid. Received: " + tag);
      }
      case  LAYOUT_X35MAINDIALOGSPACEDETAIL: {
        if ("layout/x35_main_dialog_space_detail_0".equals(tag)) {
          return new X35MainDialogSpaceDetailBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for x35_main_dialog_space_detail is invalid. Received: " + tag);
      }
      case  LAYOUT_X35MAINDIALOGTEMPPASSWORDTIMETYPE: {
        if ("layout/x35_main_dialog_temp_password_time_type_0".equals(tag)) {
          return new X35MainDialogTempPasswordTimeTypeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for x35_main_dialog_temp_password_time_type is invalid. Received: " + tag);
      }
      case  LAYOUT_X35MAINDOORLOCKNETWORKSETTINGHEADER: {
        if ("layout/x35_main_doorlock_network_setting_header_0".equals(tag)) {
          return new X35MainDoorlockNetworkSettingHeaderBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for x35_main_doorlock_network_setting_header is invalid. Received: " + tag);
      }
      case  LAYOUT_X35MAINDOORLOCKSETTINGHEADER: {
        if ("layout/x35_main_doorlock_setting_header_0".equals(tag)) {
          return new X35MainDoorlockSettingHeaderBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for x35_main_doorlock_setting_header is invalid. Received: " + tag);
      }
      case  LAYOUT_X35MAINITEMBLEDEVICEFOOT: {
        if ("layout/x35_main_item_ble_device_foot_0".equals(tag)) {
          return new X35MainItemBleDeviceFootBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for x35_main_item_ble_device_foot is invalid. Received: " + tag);
      }
      case  LAYOUT_X35MAINITEMDEVSETTINGALEXAFOOT: {
        if ("layout/x35_main_item_dev_setting_alexa_foot_0".equals(tag)) {
          return new X35MainItemDevSettingAlexaFootBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for x35_main_item_dev_setting_alexa_foot is invalid. Received: " + tag);
      }
      case  LAYOUT_X35MAINITEMDEVSETTINGDIALOGSELECT: {
        if ("layout/x35_main_item_dev_setting_dialog_select_0".equals(tag)) {
          return new X35MainItemDevSettingDialogSelectBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for x35_main_item_dev_setting_dialog_select is invalid. Received: " + tag);
      }
      case  LAYOUT_X35MAINITEMDEVSETTINGLINKTEXT: {
        if ("layout/x35_main_item_dev_setting_link_text_0".equals(tag)) {
          return new X35MainItemDevSettingLinkTextBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for x35_main_item_dev_setting_link_text is invalid. Received: " + tag);
      }
      case  LAYOUT_X35MAINITEMDEVSETTINGNIGHTMODECHECK: {
        if ("layout/x35_main_item_dev_setting_night_mode_check_0".equals(tag)) {
          return new X35MainItemDevSettingNightModeCheckBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for x35_main_item_dev_setting_night_mode_check is invalid. Received: " + tag);
      }
      case  LAYOUT_X35MAINITEMDEVSETTINGNIGHTMODEGROUP: {
        if ("layout/x35_main_item_dev_setting_night_mode_group_0".equals(tag)) {
          return new X35MainItemDevSettingNightModeGroupBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for x35_main_item_dev_setting_night_mode_group is invalid. Received: " + tag);
      }
      case  LAYOUT_X35MAINITEMDEVSETTINGNIGHTMODEIMG: {
        if ("layout/x35_main_item_dev_setting_night_mode_img_0".equals(tag)) {
          return new X35MainItemDevSettingNightModeImgBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for x35_main_item_dev_setting_night_mode_img is invalid. Received: " + tag);
      }
      case  LAYOUT_X35MAINITEMDEVSETTINGNIGHTMODENORMAL: {
        if ("layout/x35_main_item_dev_setting_night_mode_normal_0".equals(tag)) {
          return new X35MainItemDevSettingNightModeNormalBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for x35_main_item_dev_setting_night_mode_normal is invalid. Received: " + tag);
      }
      case  LAYOUT_X35MAINITEMDEVSETTINGNIGHTMODEONLYIMG: {
        if ("layout/x35_main_item_dev_setting_night_mode_only_img_0".equals(tag)) {
          return new X35MainItemDevSettingNightModeOnlyImgBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for x35_main_item_dev_setting_night_mode_only_img is invalid. Received: " + tag);
      }
      case  LAYOUT_X35MAINITEMDEVSETTINGNIGHTMODETEXT: {
        if ("layout/x35_main_item_dev_setting_night_mode_text_0".equals(tag)) {
          return new X35MainItemDevSettingNightModeTextBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for x35_main_item_dev_setting_night_mode_text is invalid. Received: " + tag);
      }
      // text2 (88) has its own literal; the text case above it (87) compares a different string,
      // so a view inflated from one of these layouts cannot be bound as the other.
      case  LAYOUT_X35MAINITEMDEVSETTINGNIGHTMODETEXT2: {
        if ("layout/x35_main_item_dev_setting_night_mode_text2_0".equals(tag)) {
          return new X35MainItemDevSettingNightModeText2BindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for x35_main_item_dev_setting_night_mode_text2 is invalid. Received: " + tag);
      }
      // The five onekeycall_guide layouts, numbers 89 to 93, are consecutive and all fall in this
      // block, since (93 - 1) / 50 = 1.
      case  LAYOUT_X35MAINITEMDEVSETTINGONEKEYCALLGUIDEFLYME: {
        if ("layout/x35_main_item_dev_setting_onekeycall_guide_flyme_0".equals(tag)) {
          return new X35MainItemDevSettingOnekeycallGuideFlymeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for x35_main_item_dev_setting_onekeycall_guide_flyme is invalid. Received: " + tag);
      }
      case  LAYOUT_X35MAINITEMDEVSETTINGONEKEYCALLGUIDEHEADER: {
        if ("layout/x35_main_item_dev_setting_onekeycall_guide_header_0".equals(tag)) {
          return new X35MainItemDevSettingOnekeycallGuideHeaderBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for x35_main_item_dev_setting_onekeycall_guide_header is invalid. Received: " + tag);
      }
      case  LAYOUT_X35MAINITEMDEVSETTINGONEKEYCALLGUIDEMIUI: {
        if ("layout/x35_main_item_dev_setting_onekeycall_guide_miui_0".equals(tag)) {
          return new X35MainItemDevSettingOnekeycallGuideMiuiBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for x35_main_item_dev_setting_onekeycall_guide_miui is invalid. Received: " + tag);
      }
      case  LAYOUT_X35MAINITEMDEVSETTINGONEKEYCALLGUIDEOPPO: {
        if ("layout/x35_main_item_dev_setting_onekeycall_guide_oppo_0".equals(tag)) {
          return new X35MainItemDevSettingOnekeycallGuideOppoBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for x35_main_item_dev_setting_onekeycall_guide_oppo is invalid. Received: " + tag);
      }
      case  LAYOUT_X35MAINITEMDEVSETTINGONEKEYCALLGUIDEVIVO: {
        if ("layout/x35_main_item_dev_setting_onekeycall_guide_vivo_0".equals(tag)) {
          return new X35MainItemDevSettingOnekeycallGuideVivoBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for x35_main_item_dev_setting_onekeycall_guide_vivo is invalid. Received: " + tag);
      }
      case  LAYOUT_X35MAINITEMDEVSETTINGSEEKBAR: {
        if ("layout/x35_main_item_dev_setting_seek_bar_0".equals(tag)) {
          return new X35MainItemDevSettingSeekBarBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for x35_main_item_dev_setting_seek_bar is invalid. Received: " + tag);
      }
      case  LAYOUT_X35MAINITEMDEVSETTINGSELECTSIMPLE: {
        if ("layout/x35_main_item_dev_setting_select_simple_0".equals(tag)) {
          return new X35MainItemDevSettingSelectSimpleBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for x35_main_item_dev_setting_select_simple is invalid. Received: " + tag);
      }
      case  LAYOUT_X35MAINITEMDEVSETTINGTEXTCOPY: {
        if ("layout/x35_main_item_dev_setting_text_copy_0".equals(tag)) {
          return new X35MainItemDevSettingTextCopyBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for x35_main_item_dev_setting_text_copy is invalid. Received: " + tag);
      }
      case  LAYOUT_X35MAINITEMDEVSETTINGVIDEORECORDMODE: {
        if ("layout/x35_main_item_dev_setting_video_record_mode_0".equals(tag)) {
          return new X35MainItemDevSettingVideoRecordModeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for x35_main_item_dev_setting_video_record_mode is invalid. Received: " + tag);
      }
      // The three foot layouts, delete (98), reboot (99) and reset (100), close block 1.
      case  LAYOUT_X35MAINITEMDEVICEDELETEFOOT: {
        if ("layout/x35_main_item_device_delete_foot_0".equals(tag)) {
          return new X35MainItemDeviceDeleteFootBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for x35_main_item_device_delete_foot is invalid. Received: " + tag);
      }
      case  LAYOUT_X35MAINITEMDEVICEREBOOTFOOT: {
        if ("layout/x35_main_item_device_reboot_foot_0".equals(tag)) {
          return new X35MainItemDeviceRebootFootBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for x35_main_item_device_reboot_foot is invalid. Received: " + tag);
      }
      // 100 is the last number this method handles. 101 gives (101 - 1) / 50 = 2 and goes to
      // internalGetViewDataBinding2 instead.
      case  LAYOUT_X35MAINITEMDEVICERESETFOOT: {
        if ("layout/x35_main_item_device_reset_foot_0".equals(tag)) {
          return new X35MainItemDeviceResetFootBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for x35_main_item_device_reset_foot is invalid. Received: " + tag);
      }
    }
    // As in block 0, this is reached only when the number has no case in this method, and the null
    // goes back unchanged through getDataBinder.
    return null;
  }

  /**
   * Handles internal numbers 101 to 110, the ten layouts left after two full blocks of fifty. The
   * checks and failure behaviour are the same as in the other two block methods.
   */
  private final ViewDataBinding internalGetViewDataBinding2(DataBindingComponent component,
      View view, int internalId, Object tag) {
    // Only ten labels here, so this method has no case for 111 to 150. Such a number would still
    // be routed here by the division but would reach the null return.
    switch(internalId) {
      // 101 is the first number here: (101 - 1) / 50 = 2.
      case  LAYOUT_X35MAINITEMDEVICESETTING: {
        if ("layout/x35_main_item_device_setting_0".equals(tag)) {
          return new X35MainItemDeviceSettingBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for x35_main_item_device_setting is invalid. Received: " + tag);
      }
      case  LAYOUT_X35MAINITEMDEVICESETTINGCHECK: {
        if ("layout/x35_main_item_device_setting_check_0".equals(tag)) {
          return new X35MainItemDeviceSettingCheckBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for x35_main_item_device_setting_check is invalid. Received: " + tag);
      }
      case  LAYOUT_X35MAINITEMDEVICESETTINGCHECKBOX: {
        if ("layout/x35_main_item_device_setting_checkbox_0".equals(tag)) {
          return new X35MainItemDeviceSettingCheckboxBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for x35_main_item_device_setting_checkbox is invalid. Received: " + tag);
      }
      case  LAYOUT_X35MAINITEMDEVICESETTINGIMGTITLEITEM: {
        if ("layout/x35_main_item_device_setting_img_title_item_0".equals(tag)) {
          return new X35MainItemDeviceSettingImgTitleItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for x35_main_item_device_setting_img_title_item is invalid. Received: " + tag);
      }
      // no_package (105) and package (106) are separate layouts with separate tags; the shorter
      // literal is not a prefix match, because equals compares the whole string.
      case  LAYOUT_X35MAINITEMDEVICESETTINGNOPACKAGE: {
        if ("layout/x35_main_item_device_setting_no_package_0".equals(tag)) {
          return new X35MainItemDeviceSettingNoPackageBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for x35_main_item_device_setting_no_package is invalid. Received: " + tag);
      }
      case  LAYOUT_X35MAINITEMDEVICESETTINGPACKAGE: {
        if ("layout/x35_main_item_device_setting_package_0".equals(tag)) {
          return new X35MainItemDeviceSettingPackageBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for x35_main_item_device_setting_package is invalid. Received: " + tag);
      }
      case  LAYOUT_X35MAINITEMDEVICESETTINGSIGLE: {
        if ("layout/x35_main_item_device_setting_sigle_0".equals(tag)) {
          return new X35MainItemDeviceSettingSigleBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for x35_main_item_device_setting_sigle is invalid. Received: " + tag);
      }
      case  LAYOUT_X35MAINITEMDEVICESETTINGSIMPLECHECK: {
        if ("layout/x35_main_item_device_setting_simple_check_0".equals(tag)) {
          return new X35MainItemDeviceSettingSimpleCheckBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for x35_main_item_device_setting_simple_check is invalid. Received: " + tag);
      }
      case  LAYOUT_X35MAINITEMDEVICETIMEZONEHEAD: {
        if ("layout/x35_main_item_device_timezone_head_0".equals(tag)) {
          return new X35MainItemDeviceTimezoneHeadBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for x35_main_item_device_timezone_head is invalid. Received: " + tag);
      }
      // 110 is the last case in the whole mapper. A layout numbered 151 would give (151 - 1) / 50
      // = 3, a value getDataBinder's switch has no case for, so it would fall through to that
      // method's null return.
      case  LAYOUT_X35MAINITEMPRIVACYAREA: {
        if ("layout/x35_main_item_privacy_area_0".equals(tag)) {
          return new X35MainItemPrivacyAreaBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for x35_main_item_privacy_area is invalid. Received: " + tag);
      }
    }
    // Reached only for a number with no case in this method; the caller passes the null on.
    return null;
  }

  /**
   * Entry point for a layout with a single root view. It translates layoutId through
   * INTERNAL_LAYOUT_ID_LOOKUP, reads the root's tag, and uses the internal number to pick one of
   * the three block methods, which checks the tag and builds the binding. It returns null when
   * layoutId is not one of this module's bound layouts. It throws when the layout is known but the
   * tag is missing or does not match.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // Any id that was never put into the table, including a layout from another module, comes back
    // as 0.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // Internal numbers start at 1, so this test separates known layouts from misses. For a miss
    // the view's tag is never read, so an untagged view of an unknown layout yields null rather
    // than an exception.
    if(localizedLayoutId > 0) {
      // The tag is read once here and passed down, so the block method compares exactly the value
      // that was checked for null.
      final Object tag = view.getTag();
      // A known layout whose root has no tag fails here with a RuntimeException. It never reaches
      // a block method, where the same null would have produced an IllegalArgumentException
      // reporting "Received: null".
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Integer division groups the internal numbers in fifties: 1 -> 0 / 50 = 0, 50 -> 49 / 50 =
      // 0, 51 -> 50 / 50 = 1, 100 -> 99 / 50 = 1, 101 -> 100 / 50 = 2, 110 -> 109 / 50 = 2. With
      // numbers running from 1 to 110, only 0, 1 and 2 occur, matching the three cases.
      switch((localizedLayoutId-1)/50) {
        case 0: {
          return internalGetViewDataBinding0(component, view, localizedLayoutId, tag);
        }
        // Numbers 51 to 100, from the device setting header through the reset foot.
        case 1: {
          return internalGetViewDataBinding1(component, view, localizedLayoutId, tag);
        }
        // Numbers 101 to 110, from x35_main_item_device_setting through the privacy area item.
        case 2: {
          return internalGetViewDataBinding2(component, view, localizedLayoutId, tag);
        }
      }
    }
    // Reached when layoutId was not found in the table. Also reached if the division ever gave a
    // value other than 0, 1 or 2, which the numbering 1 to 110 cannot produce.
    return null;
  }

  /**
   * Variant for a binding spread over several root views, where the first view's tag stands for
   * the set. It returns null for a null or empty array and checks the tag the same way the
   * single-view method does. After that check every path returns null, so none of the 110 layouts
   * here is bound through this overload; a known layout with an untagged first view still throws.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // Handling length 0 here keeps views[0] below from throwing ArrayIndexOutOfBoundsException. A
    // non-empty array whose first element is null still reaches views[0].getTag() for a known
    // layout and throws NullPointerException there.
    if(views == null || views.length == 0) {
      return null;
    }
    // Same translation as the single-view overload; a miss returns null without touching any view
    // in the array.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is read; the other elements of the array are never examined.
      final Object tag = views[0].getTag();
      // The same RuntimeException as in the single-view overload, raised before any block is
      // chosen.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Same fifty-per-block grouping, but only block 0 has a case. Numbers 51 to 110 fall out of
      // the switch and reach the final return, which is also null.
      switch((localizedLayoutId-1)/50) {
        case 0: {
          // Numbers 1 to 50 end here with null; no binding is constructed.
          return null;
        }
      }
    }
    // Also reached for a layout id that is not in the table, which makes every non-throwing
    // outcome of this method null.
    return null;
  }

  /**
   * Reverse lookup from a root tag string to the R.layout id, backed by InnerLayoutIdLookup. It
   * returns 0 for null or for any string not in the table. For example, "layout/custom_tab_text_0"
   * gives R.layout.custom_tab_text, while "layout/custom_tab_text_1" gives 0. An id it returns can
   * be passed to getDataBinder, since both tables list the same 110 layouts.
   */
  @Override
  public int getLayoutId(String tag) {
    // A null tag maps to 0, the same value an unknown tag produces, so callers only need to check
    // for 0.
    if (tag == null) {
      return 0;
    }
    // The first read of InnerLayoutIdLookup.sKeys loads that nested class. Its static block runs
    // on first use, so the 110-entry map is built on the first getLayoutId call and not when
    // DataBinderMapperImpl itself is loaded.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // Unboxing happens only after the null test; unboxing the null from a missing entry would
    // throw NullPointerException. Round-trip example: "layout/x35_main_item_privacy_area_0" gives
    // R.layout.x35_main_item_privacy_area, which INTERNAL_LAYOUT_ID_LOOKUP maps to 110 and the
    // dispatch sends to block 2.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Turns a numeric binding variable id into its name through InnerBrLookup; for example, 103
   * gives "title" and 109 gives "viewModel". Ids below 0 or above 112 return null, because
   * SparseArray.get returns null for a missing key, and no other value is substituted.
   */
  @Override
  public String convertBrIdToString(int localId) {
    // The first call loads InnerBrLookup and runs its static block, the same on-first-use loading
    // that getLayoutId triggers for InnerLayoutIdLookup.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    // A null result is returned as is, so callers must expect null for ids this table does not
    // list.
    return tmpVal;
  }

  /**
   * Returns the mappers of other modules and libraries, so that a combined lookup can also consult
   * them for layouts and variables not listed here. Every call builds a new list holding new
   * mapper instances; nothing is cached between calls.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The initial capacity of 7 equals the number of add calls below, so the list never has to
    // grow.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(7);
    // The AndroidX base adapters mapper is added first; the order of these add calls is the order
    // of the returned list.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    // Each following entry is a fresh instance of another package's DataBinderMapperImpl, six in
    // all after the AndroidX one.
    result.add(new com.bradelor.moduleperson.DataBinderMapperImpl());
    result.add(new com.nordatra.base.log.DataBinderMapperImpl());
    result.add(new com.dalvafen.device.DataBinderMapperImpl());
    result.add(new com.dalvafen.module.mg.DataBinderMapperImpl());
    result.add(new com.linecorp.linesdk.DataBinderMapperImpl());
    result.add(new com.bravora.commonutils.DataBinderMapperImpl());
    // The caller receives sole ownership of the list, since no reference to it is kept in this
    // class.
    return result;
  }

  /**
   * Holds the variable-name table in its own nested class, so the table is built only when
   * convertBrIdToString first reads it.
   */
  private static class InnerBrLookup {
    /**
     * 113 entries with keys 0 to 112 and no gaps. The names are numbered in character-code order,
     * which puts "_all" at 0 and places "viewModel" before "viewmodel", since uppercase letters
     * sort before lowercase.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(113);

    static {
      // Key 0 is "_all", the name data binding uses for the id that stands for every property at
      // once, rather than for a single variable.
      sKeys.put(0, "_all");
      sKeys.put(1, "addItemInfoState");
      sKeys.put(2, "afterV2Tips");
      sKeys.put(3, "alpha");
      sKeys.put(4, "borderIcon");
      sKeys.put(5, "borderIconBottom");
      sKeys.put(6, "btnAction");
      sKeys.put(7, "bundle");
      sKeys.put(8, "buttonText");
      sKeys.put(9, "canEdit");
      sKeys.put(10, "checkable");
      sKeys.put(11, "checked");
      sKeys.put(12, "clickProxy");
      sKeys.put(13, "clickable");
      sKeys.put(14, "cloudCanTransfer");
      sKeys.put(15, "data");
      sKeys.put(16, "desText");
      sKeys.put(17, "description_1");
      sKeys.put(18, "description_2");
      sKeys.put(19, "devId");
      sKeys.put(20, "devModelText");
      // devName (21) and deviceName (26) are different variables with different ids, and each
      // converts back only to its own spelling.
      sKeys.put(21, "devName");
      sKeys.put(22, "deviceBaseCapacityText");
      sKeys.put(23, "deviceBaseInfoText");
      sKeys.put(24, "deviceIDText");
      sKeys.put(25, "deviceImgUrl");
      sKeys.put(26, "deviceName");
      sKeys.put(27, "deviceSignalDesc");
      sKeys.put(28, "deviceStatusText");
      sKeys.put(29, "deviceStatusTitle");
      sKeys.put(30, "deviceVersionText");
      sKeys.put(31, "enableDevFirmwareUpdate");
      sKeys.put(32, "errorDrawable");
      sKeys.put(33, "hasBought");
      sKeys.put(34, "hasNewVersion");
      sKeys.put(35, "image");
      sKeys.put(36, "imgId");
      sKeys.put(37, "info");
      sKeys.put(38, "isDoorbellCall");
      sKeys.put(39, "isShowCamouflageStyle");
      sKeys.put(40, "item");
      sKeys.put(41, "key");
      sKeys.put(42, "level");
      sKeys.put(43, "model");
      sKeys.put(44, "networkRemind");
      sKeys.put(45, "networkType4G");
      sKeys.put(46, "networkType4GTag");
      sKeys.put(47, "networkTypeAuto");
      sKeys.put(48, "networkTypeAutoTag");
      sKeys.put(49, "networkTypeWiFi");
      sKeys.put(50, "networkTypeWifiTag");
      sKeys.put(51, "onClickAdd");
      sKeys.put(52, "onClickCancel");
      sKeys.put(53, "onClickConfirm");
      sKeys.put(54, "onProgressChanged");
      sKeys.put(55, "onStopTrackingTouch");
      sKeys.put(56, "option1");
      sKeys.put(57, "option2");
      sKeys.put(58, "option3");
      sKeys.put(59, "option4");
      sKeys.put(60, "option5");
      sKeys.put(61, "option6");
      sKeys.put(62, "pageState");
      sKeys.put(63, "password");
      sKeys.put(64, "placeDrawable");
      sKeys.put(65, "playerState");
      sKeys.put(66, "progress");
      sKeys.put(67, "progressStr");
      sKeys.put(68, "rightIconId");
      sKeys.put(69, "rightIconMax");
      sKeys.put(70, "rightIconSubtitle");
      sKeys.put(71, "rightImage");
      sKeys.put(72, "rightText");
      sKeys.put(73, "rightTextBg");
      sKeys.put(74, "rightTextColor");
      sKeys.put(75, "rightTextName");
      sKeys.put(76, "rtlDirection");
      sKeys.put(77, "sensLevel");
      sKeys.put(78, "showBatteryLoading");
      sKeys.put(79, "showCamouflageStyle");
      sKeys.put(80, "showCheckBox");
      sKeys.put(81, "showDevModel");
      sKeys.put(82, "showDeviceSignal");
      sKeys.put(83, "showErr");
      sKeys.put(84, "showHelpIcon");
      sKeys.put(85, "showNext");
      sKeys.put(86, "showNextArrow");
      sKeys.put(87, "showOfflineBg");
      sKeys.put(88, "showOfflineDataTips");
      sKeys.put(89, "showOpenDoorFun");
      sKeys.put(90, "showShareItem");
      sKeys.put(91, "showSignalLoading");
      sKeys.put(92, "showSignalWeakTips");
      sKeys.put(93, "showStatus");
      sKeys.put(94, "signalWeak");
      sKeys.put(95, "spannableString");
      sKeys.put(96, "state");
      sKeys.put(97, "storageStatus");
      sKeys.put(98, "subTitle");
      sKeys.put(99, "subTitleOnline");
      sKeys.put(100, "supportSwitchNetworkType");
      sKeys.put(101, "talkState");
      sKeys.put(102, "time");
      sKeys.put(103, "title");
      sKeys.put(104, "titleBarName");
      sKeys.put(105, "titleColor");
      sKeys.put(106, "titleRightIcon");
      sKeys.put(107, "titleRightImage");
      sKeys.put(108, "titleRightText");
      sKeys.put(109, "viewModel");
      // viewModel (109) and viewmodel (110) differ only in case and are separate entries; each id
      // converts back to its own spelling.
      sKeys.put(110, "viewmodel");
      sKeys.put(111, "visibility");
      // 112 is the highest key; 113 or any larger id makes convertBrIdToString return null.
      sKeys.put(112, "vm");
    }
  }

  /**
   * Holds the tag-to-layout map used by getLayoutId in its own nested class, built on first use
   * like InnerBrLookup.
   */
  private static class InnerLayoutIdLookup {
    /**
     * Keyed by the full tag string, including the layout/ prefix and the _0 suffix, so a lookup is
     * an exact, case-sensitive match. Holds 110 entries, one per bound layout; the constructor
     * argument is only a sizing hint.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(110);

    static {
      // This is the reverse direction, from tag string to R.layout id. The tags here must stay
      // identical to the strings compared in the block methods. If they drifted apart, getLayoutId
      // would find a layout that getDataBinder then rejects, or the other way round. The fully
      // qualified com.bravora.modulemain.R is the same R that the unqualified references in the
      // outer class name, since both sit in this package.
      sKeys.put("layout/activity_ai_search_root_0", com.bravora.modulemain.R.layout.activity_ai_search_root);
      sKeys.put("layout/activity_cloud_video_manager_0", com.bravora.modulemain.R.layout.activity_cloud_video_manager);
      sKeys.put("layout/activity_door_lock_temp_password_management_0", com.bravora.modulemain.R.layout.activity_door_lock_temp_password_management);
      sKeys.put("layout/cloud_no_data_empty_view_0", com.bravora.modulemain.R.layout.cloud_no_data_empty_view);
      sKeys.put("layout/custom_tab_text_0", com.bravora.modulemain.R.layout.custom_tab_text);
      sKeys.put("layout/dialog_fragment_share_to_user_0", com.bravora.modulemain.R.layout.dialog_fragment_share_to_user);
      sKeys.put("layout/dialog_open_notification_tip_0", com.bravora.modulemain.R.layout.dialog_open_notification_tip);
      sKeys.put("layout/dialog_tf_storage_space_0", com.bravora.modulemain.R.layout.dialog_tf_storage_space);
      sKeys.put("layout/fragment_add_temp_password_0", com.bravora.modulemain.R.layout.fragment_add_temp_password);
      sKeys.put("layout/fragment_add_temp_password_success_0", com.bravora.modulemain.R.layout.fragment_add_temp_password_success);
      sKeys.put("layout/fragment_circle_time_password_0", com.bravora.modulemain.R.layout.fragment_circle_time_password);
      sKeys.put("layout/fragment_cloud_video_manager_0", com.bravora.modulemain.R.layout.fragment_cloud_video_manager);
      sKeys.put("layout/fragment_device_local_photos_manager_0", com.bravora.modulemain.R.layout.fragment_device_local_photos_manager);
      sKeys.put("layout/fragment_door_lock_log_detail_0", com.bravora.modulemain.R.layout.fragment_door_lock_log_detail);
      sKeys.put("layout/fragment_local_photos_0", com.bravora.modulemain.R.layout.fragment_local_photos);
      sKeys.put("layout/fragment_local_picture_0", com.bravora.modulemain.R.layout.fragment_local_picture);
      sKeys.put("layout/fragment_local_video_play_0", com.bravora.modulemain.R.layout.fragment_local_video_play);
      sKeys.put("layout/fragment_once_time_password_0", com.bravora.modulemain.R.layout.fragment_once_time_password);
      sKeys.put("layout/fragment_photo_manager_0", com.bravora.modulemain.R.layout.fragment_photo_manager);
      sKeys.put("layout/fragment_smart_lock_cloud_playback_0", com.bravora.modulemain.R.layout.fragment_smart_lock_cloud_playback);
      sKeys.put("layout/fragment_smart_lock_preview_0", com.bravora.modulemain.R.layout.fragment_smart_lock_preview);
      sKeys.put("layout/fragment_temp_password_management_home_0", com.bravora.modulemain.R.layout.fragment_temp_password_management_home);
      sKeys.put("layout/item_temp_password_layout_0", com.bravora.modulemain.R.layout.item_temp_password_layout);
      sKeys.put("layout/main_item_x35_recording_mode_0", com.bravora.modulemain.R.layout.main_item_x35_recording_mode);
      sKeys.put("layout/main_item_x35_recording_mode_gv_item_0", com.bravora.modulemain.R.layout.main_item_x35_recording_mode_gv_item);
      sKeys.put("layout/smart_lock_input_dialog_password_0", com.bravora.modulemain.R.layout.smart_lock_input_dialog_password);
      sKeys.put("layout/temp_password_empty_view_0", com.bravora.modulemain.R.layout.temp_password_empty_view);
      sKeys.put("layout/viewholder_common_item_title_0", com.bravora.modulemain.R.layout.viewholder_common_item_title);
      sKeys.put("layout/viewholder_local_resource_manager_item_0", com.bravora.modulemain.R.layout.viewholder_local_resource_manager_item);
      sKeys.put("layout/viewholder_manager_record_item_0", com.bravora.modulemain.R.layout.viewholder_manager_record_item);
      sKeys.put("layout/x35_main_activity_common_list_0", com.bravora.modulemain.R.layout.x35_main_activity_common_list);
      sKeys.put("layout/x35_main_activity_dev_setting_4g_ble_discover_0", com.bravora.modulemain.R.layout.x35_main_activity_dev_setting_4g_ble_discover);
      sKeys.put("layout/x35_main_activity_dev_setting_4g_ble_operate_fail_0", com.bravora.modulemain.R.layout.x35_main_activity_dev_setting_4g_ble_operate_fail);
      sKeys.put("layout/x35_main_activity_dev_setting_ble_guide_0", com.bravora.modulemain.R.layout.x35_main_activity_dev_setting_ble_guide);
      sKeys.put("layout/x35_main_activity_dev_setting_excel_schedule_0", com.bravora.modulemain.R.layout.x35_main_activity_dev_setting_excel_schedule);
      sKeys.put("layout/x35_main_activity_door_lock_add_user_0", com.bravora.modulemain.R.layout.x35_main_activity_door_lock_add_user);
      sKeys.put("layout/x35_main_activity_door_lock_firmware_upgrade_tip_0", com.bravora.modulemain.R.layout.x35_main_activity_door_lock_firmware_upgrade_tip);
      sKeys.put("layout/x35_main_activity_door_lock_info_0", com.bravora.modulemain.R.layout.x35_main_activity_door_lock_info);
      sKeys.put("layout/x35_main_activity_door_lock_user_detail_0", com.bravora.modulemain.R.layout.x35_main_activity_door_lock_user_detail);
      sKeys.put("layout/x35_main_activity_door_lock_user_manage_0", com.bravora.modulemain.R.layout.x35_main_activity_door_lock_user_manage);
      sKeys.put("layout/x35_main_activity_lan_search_add_0", com.bravora.modulemain.R.layout.x35_main_activity_lan_search_add);
      sKeys.put("layout/x35_main_activity_night_mode_0", com.bravora.modulemain.R.layout.x35_main_activity_night_mode);
      sKeys.put("layout/x35_main_activity_setting_privacy_area_0", com.bravora.modulemain.R.layout.x35_main_activity_setting_privacy_area);
      sKeys.put("layout/x35_main_activity_setting_record_mode_0", com.bravora.modulemain.R.layout.x35_main_activity_setting_record_mode);
      sKeys.put("layout/x35_main_activity_time_record_schedule_0", com.bravora.modulemain.R.layout.x35_main_activity_time_record_schedule);
      sKeys.put("layout/x35_main_dev_setting_4g_card_footer_0", com.bravora.modulemain.R.layout.x35_main_dev_setting_4g_card_footer);
      sKeys.put("layout/x35_main_dev_setting_detect_area_0", com.bravora.modulemain.R.layout.x35_main_dev_setting_detect_area);
      sKeys.put("layout/x35_main_dev_setting_detect_area_cordon_0", com.bravora.modulemain.R.layout.x35_main_dev_setting_detect_area_cordon);
      sKeys.put("layout/x35_main_dev_setting_detect_area_pir_0", com.bravora.modulemain.R.layout.x35_main_dev_setting_detect_area_pir);
      sKeys.put("layout/x35_main_dev_setting_layout_title_bar_0", com.bravora.modulemain.R.layout.x35_main_dev_setting_layout_title_bar);
      // The values are resource ids, not the internal numbers 1 to 110. That is why a result of
      // getLayoutId goes through INTERNAL_LAYOUT_ID_LOOKUP again before any block method sees it.
      sKeys.put("layout/x35_main_device_setting_header_0", com.bravora.modulemain.R.layout.x35_main_device_setting_header);
      sKeys.put("layout/x35_main_device_setting_header_cloud_storage_0", com.bravora.modulemain.R.layout.x35_main_device_setting_header_cloud_storage);
      sKeys.put("layout/x35_main_device_setting_section_0", com.bravora.modulemain.R.layout.x35_main_device_setting_section);
      sKeys.put("layout/x35_main_device_setting_section_with_divider_0", com.bravora.modulemain.R.layout.x35_main_device_setting_section_with_divider);
      sKeys.put("layout/x35_main_dialog_alarm_volume_0", com.bravora.modulemain.R.layout.x35_main_dialog_alarm_volume);
      sKeys.put("layout/x35_main_dialog_cool_record_setting_0", com.bravora.modulemain.R.layout.x35_main_dialog_cool_record_setting);
      sKeys.put("layout/x35_main_dialog_delay_record_0", com.bravora.modulemain.R.layout.x35_main_dialog_delay_record);
      sKeys.put("layout/x35_main_dialog_dev_force_update_tip_0", com.bravora.modulemain.R.layout.x35_main_dialog_dev_force_update_tip);
      sKeys.put("layout/x35_main_dialog_dev_setting_custom_record_duration_0", com.bravora.modulemain.R.layout.x35_main_dialog_dev_setting_custom_record_duration);
      sKeys.put("layout/x35_main_dialog_dev_setting_list_0", com.bravora.modulemain.R.layout.x35_main_dialog_dev_setting_list);
      sKeys.put("layout/x35_main_dialog_dev_setting_obtain_more_permission_guide_0", com.bravora.modulemain.R.layout.x35_main_dialog_dev_setting_obtain_more_permission_guide);
      sKeys.put("layout/x35_main_dialog_dev_setting_record_duration_0", com.bravora.modulemain.R.layout.x35_main_dialog_dev_setting_record_duration);
      sKeys.put("layout/x35_main_dialog_dev_setting_record_interval_0", com.bravora.modulemain.R.layout.x35_main_dialog_dev_setting_record_interval);
      sKeys.put("layout/x35_main_dialog_dev_setting_set_dev_name_0", com.bravora.modulemain.R.layout.x35_main_dialog_dev_setting_set_dev_name);
      sKeys.put("layout/x35_main_dialog_dev_setting_single_wheel_0", com.bravora.modulemain.R.layout.x35_main_dialog_dev_setting_single_wheel);
      sKeys.put("layout/x35_main_dialog_energy_consume_tip_0", com.bravora.modulemain.R.layout.x35_main_dialog_energy_consume_tip);
      sKeys.put("layout/x35_main_dialog_frames_brightness_0", com.bravora.modulemain.R.layout.x35_main_dialog_frames_brightness);
      sKeys.put("layout/x35_main_dialog_frames_night_node_tips_0", com.bravora.modulemain.R.layout.x35_main_dialog_frames_night_node_tips);
      sKeys.put("layout/x35_main_dialog_frames_volume_0", com.bravora.modulemain.R.layout.x35_main_dialog_frames_volume);
      sKeys.put("layout/x35_main_dialog_light_sens_level_0", com.bravora.modulemain.R.layout.x35_main_dialog_light_sens_level);
      sKeys.put("layout/x35_main_dialog_move_detection_level_setting_0", com.bravora.modulemain.R.layout.x35_main_dialog_move_detection_level_setting);
      sKeys.put("layout/x35_main_dialog_ptz_adjust_0", com.bravora.modulemain.R.layout.x35_main_dialog_ptz_adjust);
      sKeys.put("layout/x35_main_dialog_setting_name_0", com.bravora.modulemain.R.layout.x35_main_dialog_setting_name);
      sKeys.put("layout/x35_main_dialog_space_detail_0", com.bravora.modulemain.R.layout.x35_main_dialog_space_detail);
      sKeys.put("layout/x35_main_dialog_temp_password_time_type_0", com.bravora.modulemain.R.layout.x35_main_dialog_temp_password_time_type);
      sKeys.put("layout/x35_main_doorlock_network_setting_header_0", com.bravora.modulemain.R.layout.x35_main_doorlock_network_setting_header);
      sKeys.put("layout/x35_main_doorlock_setting_header_0", com.bravora.modulemain.R.layout.x35_main_doorlock_setting_header);
      sKeys.put("layout/x35_main_item_ble_device_foot_0", com.bravora.modulemain.R.layout.x35_main_item_ble_device_foot);
      sKeys.put("layout/x35_main_item_dev_setting_alexa_foot_0", com.bravora.modulemain.R.layout.x35_main_item_dev_setting_alexa_foot);
      sKeys.put("layout/x35_main_item_dev_setting_dialog_select_0", com.bravora.modulemain.R.layout.x35_main_item_dev_setting_dialog_select);
      sKeys.put("layout/x35_main_item_dev_setting_link_text_0", com.bravora.modulemain.R.layout.x35_main_item_dev_setting_link_text);
      sKeys.put("layout/x35_main_item_dev_setting_night_mode_check_0", com.bravora.modulemain.R.layout.x35_main_item_dev_setting_night_mode_check);
      sKeys.put("layout/x35_main_item_dev_setting_night_mode_group_0", com.bravora.modulemain.R.layout.x35_main_item_dev_setting_night_mode_group);
      sKeys.put("layout/x35_main_item_dev_setting_night_mode_img_0", com.bravora.modulemain.R.layout.x35_main_item_dev_setting_night_mode_img);
      sKeys.put("layout/x35_main_item_dev_setting_night_mode_normal_0", com.bravora.modulemain.R.layout.x35_main_item_dev_setting_night_mode_normal);
      sKeys.put("layout/x35_main_item_dev_setting_night_mode_only_img_0", com.bravora.modulemain.R.layout.x35_main_item_dev_setting_night_mode_only_img);
      sKeys.put("layout/x35_main_item_dev_setting_night_mode_text_0", com.bravora.modulemain.R.layout.x35_main_item_dev_setting_night_mode_text);
      sKeys.put("layout/x35_main_item_dev_setting_night_mode_text2_0", com.bravora.modulemain.R.layout.x35_main_item_dev_setting_night_mode_text2);
      sKeys.put("layout/x35_main_item_dev_setting_onekeycall_guide_flyme_0", com.bravora.modulemain.R.layout.x35_main_item_dev_setting_onekeycall_guide_flyme);
      sKeys.put("layout/x35_main_item_dev_setting_onekeycall_guide_header_0", com.bravora.modulemain.R.layout.x35_main_item_dev_setting_onekeycall_guide_header);
      sKeys.put("layout/x35_main_item_dev_setting_onekeycall_guide_miui_0", com.bravora.modulemain.R.layout.x35_main_item_dev_setting_onekeycall_guide_miui);
      sKeys.put("layout/x35_main_item_dev_setting_onekeycall_guide_oppo_0", com.bravora.modulemain.R.layout.x35_main_item_dev_setting_onekeycall_guide_oppo);
      sKeys.put("layout/x35_main_item_dev_setting_onekeycall_guide_vivo_0", com.bravora.modulemain.R.layout.x35_main_item_dev_setting_onekeycall_guide_vivo);
      sKeys.put("layout/x35_main_item_dev_setting_seek_bar_0", com.bravora.modulemain.R.layout.x35_main_item_dev_setting_seek_bar);
      sKeys.put("layout/x35_main_item_dev_setting_select_simple_0", com.bravora.modulemain.R.layout.x35_main_item_dev_setting_select_simple);
      sKeys.put("layout/x35_main_item_dev_setting_text_copy_0", com.bravora.modulemain.R.layout.x35_main_item_dev_setting_text_copy);
      sKeys.put("layout/x35_main_item_dev_setting_video_record_mode_0", com.bravora.modulemain.R.layout.x35_main_item_dev_setting_video_record_mode);
      sKeys.put("layout/x35_main_item_device_delete_foot_0", com.bravora.modulemain.R.layout.x35_main_item_device_delete_foot);
      sKeys.put("layout/x35_main_item_device_reboot_foot_0", com.bravora.modulemain.R.layout.x35_main_item_device_reboot_foot);
      sKeys.put("layout/x35_main_item_device_reset_foot_0", com.bravora.modulemain.R.layout.x35_main_item_device_reset_foot);
      sKeys.put("layout/x35_main_item_device_setting_0", com.bravora.modulemain.R.layout.x35_main_item_device_setting);
      sKeys.put("layout/x35_main_item_device_setting_check_0", com.bravora.modulemain.R.layout.x35_main_item_device_setting_check);
      sKeys.put("layout/x35_main_item_device_setting_checkbox_0", com.bravora.modulemain.R.layout.x35_main_item_device_setting_checkbox);
      sKeys.put("layout/x35_main_item_device_setting_img_title_item_0", com.bravora.modulemain.R.layout.x35_main_item_device_setting_img_title_item);
      sKeys.put("layout/x35_main_item_device_setting_no_package_0", com.bravora.modulemain.R.layout.x35_main_item_device_setting_no_package);
      sKeys.put("layout/x35_main_item_device_setting_package_0", com.bravora.modulemain.R.layout.x35_main_item_device_setting_package);
      sKeys.put("layout/x35_main_item_device_setting_sigle_0", com.bravora.modulemain.R.layout.x35_main_item_device_setting_sigle);
      sKeys.put("layout/x35_main_item_device_setting_simple_check_0", com.bravora.modulemain.R.layout.x35_main_item_device_setting_simple_check);
      sKeys.put("layout/x35_main_item_device_timezone_head_0", com.bravora.modulemain.R.layout.x35_main_item_device_timezone_head);
      // Last of the 110 entries, matching the last case in internalGetViewDataBinding2 and the
      // last put in INTERNAL_LAYOUT_ID_LOOKUP.
      sKeys.put("layout/x35_main_item_privacy_area_0", com.bravora.modulemain.R.layout.x35_main_item_privacy_area);
    }
  }
}
