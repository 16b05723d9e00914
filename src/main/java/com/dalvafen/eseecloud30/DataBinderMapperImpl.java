/*
 * Maps layout ids, layout tags and property ids for data binding in this module, and chains the
 * mappers of seven other modules. Its own layout tables are both empty, so getDataBinder returns
 * null for every layout and getLayoutId returns 0 for every tag, leaving real binding to the
 * mappers that collectDependencies returns. The only filled table is InnerBrLookup, which turns
 * the ids declared in BR back into property names for convertBrIdToString. Both lookup tables sit
 * in nested static classes, so each is built on first use rather than when this class loads.
 */
package com.dalvafen.eseecloud30;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * SparseIntArray.get returns 0 for a key that is absent, and with no entries here every layoutId
   * reads as 0, so the greater-than-zero tag checks below are not met.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(0);

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    if(INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId) > 0){
      // A known layout needs a tag on its root view before a binding is made; a missing tag raises
      // RuntimeException instead of returning null.
      if(view.getTag() == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    // Null tells the caller that this mapper produced no binding for layoutId.
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views,
      int layoutId) {
    // Checked before views[0] is read, so a null or empty array gives null instead of a
    // NullPointerException or ArrayIndexOutOfBoundsException.
    if(views == null || views.length == 0) {
      return null;
    }
    if(INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId) > 0){
      // Only the first view's tag is checked; the remaining views in the array are not inspected.
      if(views[0].getTag() == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // The early return maps a null tag straight to 0 without touching the map.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // Unboxing a null Integer would throw, so a tag with no entry becomes 0 here; with the map
    // empty, any tag gives 0.
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // SparseArray.get returns null for an id with no entry: 109 gives viewModel, while 113 or -1
    // gives null.
    return InnerBrLookup.sKeys.get(localId);
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // A new list is built on each call; capacity 7 matches the seven mappers added, and callers
    // receive them in the order they are added.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(7);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.bradelor.moduleperson.DataBinderMapperImpl());
    result.add(new com.nordatra.base.log.DataBinderMapperImpl());
    result.add(new com.dalvafen.device.DataBinderMapperImpl());
    result.add(new com.linecorp.linesdk.DataBinderMapperImpl());
    result.add(new com.bravora.commonutils.DataBinderMapperImpl());
    result.add(new com.bravora.modulemain.DataBinderMapperImpl());
    return result;
  }

  private static class InnerBrLookup {
    /**
     * Capacity 113 covers ids 0 to 112; each entry must match the number and name of the same
     * constant in BR, or convertBrIdToString reports the wrong name.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(113);

    static {
      // Keys are put in ascending order, so each put lands at the end of SparseArray's sorted
      // arrays without shifting earlier entries.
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
      // viewmodel and viewModel are kept as distinct names at 110 and 109, matching the two
      // separate constants in BR.
      sKeys.put(110, "viewmodel");
      sKeys.put(111, "visibility");
      sKeys.put(112, "vm");
    }
  }

  private static class InnerLayoutIdLookup {
    /**
     * Capacity 0 and no puts in this class leave the map empty, so getLayoutId finds no entry for
     * any tag.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(0);
  }
}
