/*
 * Defines the integer ids that data-binding layouts and the binder mapper use to name bindable
 * properties. Each constant is a distinct int, assigned in one unbroken run from 0 to 112 in
 * ascending alphabetical order of the names. DataBinderMapperImpl.InnerBrLookup maps each same
 * number back to its name string, so adding or renumbering a constant here needs the matching
 * change there. Names are matched exactly and case-sensitively, which is why viewModel and
 * viewmodel are separate ids.
 */
package com.dalvafen.eseecloud30;

/**
 * Holds only static final ints, so each value is a compile-time constant that callers copy into
 * their own code; changing a number here needs a rebuild of any code that read it.
 */
public class BR {
  /**
   * Id 0 is reserved for _all and kept apart from every named property; in androidx data binding,
   * notifying with this id signals that all properties of a bound object changed.
   */
  public static final int _all = 0;

  public static final int addItemInfoState = 1;

  public static final int afterV2Tips = 2;

  public static final int alpha = 3;

  public static final int borderIcon = 4;

  public static final int borderIconBottom = 5;

  public static final int btnAction = 6;

  public static final int bundle = 7;

  public static final int buttonText = 8;

  public static final int canEdit = 9;

  public static final int checkable = 10;

  public static final int checked = 11;

  public static final int clickProxy = 12;

  public static final int clickable = 13;

  public static final int cloudCanTransfer = 14;

  public static final int data = 15;

  public static final int desText = 16;

  public static final int description_1 = 17;

  public static final int description_2 = 18;

  public static final int devId = 19;

  public static final int devModelText = 20;

  public static final int devName = 21;

  public static final int deviceBaseCapacityText = 22;

  public static final int deviceBaseInfoText = 23;

  public static final int deviceIDText = 24;

  public static final int deviceImgUrl = 25;

  public static final int deviceName = 26;

  public static final int deviceSignalDesc = 27;

  public static final int deviceStatusText = 28;

  public static final int deviceStatusTitle = 29;

  public static final int deviceVersionText = 30;

  public static final int enableDevFirmwareUpdate = 31;

  public static final int errorDrawable = 32;

  public static final int hasBought = 33;

  public static final int hasNewVersion = 34;

  public static final int image = 35;

  public static final int imgId = 36;

  public static final int info = 37;

  public static final int isDoorbellCall = 38;

  public static final int isShowCamouflageStyle = 39;

  public static final int item = 40;

  public static final int key = 41;

  public static final int level = 42;

  public static final int model = 43;

  public static final int networkRemind = 44;

  public static final int networkType4G = 45;

  public static final int networkType4GTag = 46;

  public static final int networkTypeAuto = 47;

  public static final int networkTypeAutoTag = 48;

  /**
   * The capitalisation differs within this group: networkTypeWiFi (49) and networkTypeWifiTag
   * (50), so a lookup by name must use each spelling exactly as written.
   */
  public static final int networkTypeWiFi = 49;

  public static final int networkTypeWifiTag = 50;

  public static final int onClickAdd = 51;

  public static final int onClickCancel = 52;

  public static final int onClickConfirm = 53;

  public static final int onProgressChanged = 54;

  public static final int onStopTrackingTouch = 55;

  public static final int option1 = 56;

  public static final int option2 = 57;

  public static final int option3 = 58;

  public static final int option4 = 59;

  public static final int option5 = 60;

  public static final int option6 = 61;

  public static final int pageState = 62;

  public static final int password = 63;

  public static final int placeDrawable = 64;

  public static final int playerState = 65;

  public static final int progress = 66;

  public static final int progressStr = 67;

  public static final int rightIconId = 68;

  public static final int rightIconMax = 69;

  public static final int rightIconSubtitle = 70;

  public static final int rightImage = 71;

  public static final int rightText = 72;

  public static final int rightTextBg = 73;

  public static final int rightTextColor = 74;

  public static final int rightTextName = 75;

  public static final int rtlDirection = 76;

  public static final int sensLevel = 77;

  public static final int showBatteryLoading = 78;

  public static final int showCamouflageStyle = 79;

  public static final int showCheckBox = 80;

  public static final int showDevModel = 81;

  public static final int showDeviceSignal = 82;

  public static final int showErr = 83;

  public static final int showHelpIcon = 84;

  public static final int showNext = 85;

  public static final int showNextArrow = 86;

  public static final int showOfflineBg = 87;

  public static final int showOfflineDataTips = 88;

  public static final int showOpenDoorFun = 89;

  public static final int showShareItem = 90;

  public static final int showSignalLoading = 91;

  public static final int showSignalWeakTips = 92;

  public static final int showStatus = 93;

  public static final int signalWeak = 94;

  public static final int spannableString = 95;

  public static final int state = 96;

  public static final int storageStatus = 97;

  public static final int subTitle = 98;

  public static final int subTitleOnline = 99;

  public static final int supportSwitchNetworkType = 100;

  public static final int talkState = 101;

  public static final int time = 102;

  public static final int title = 103;

  public static final int titleBarName = 104;

  public static final int titleColor = 105;

  public static final int titleRightIcon = 106;

  public static final int titleRightImage = 107;

  public static final int titleRightText = 108;

  /**
   * viewModel (109) and viewmodel (110) differ only in case; a layout variable named either one
   * gets its own id, and the two are not interchangeable.
   */
  public static final int viewModel = 109;

  public static final int viewmodel = 110;

  public static final int visibility = 111;

  /**
   * vm is the last id, 112, so the full range holds 113 values, the same size that InnerBrLookup
   * allocates for its table.
   */
  public static final int vm = 112;
}
