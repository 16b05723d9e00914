/*
 * Turns an inflated view plus a layout id into the matching generated binding class for sixteen
 * layouts, and maps a root tag string back to its layout id. getDataBinder first maps the layout
 * id to a small local number through INTERNAL_LAYOUT_ID_LOOKUP, then checks the root view's tag
 * string before constructing the binding; ids it does not know yield null. getLayoutId and
 * convertBrIdToString read two lazily built holder tables. collectDependencies hands back the
 * mappers of four other modules, so lookups this class cannot answer can be tried elsewhere.
 */
package com.dalvafen.device;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dalvafen.device.databinding.ActivityCheckSignalBindingImpl;
import com.dalvafen.device.databinding.ActivityPirExplainGuideBindingImpl;
import com.dalvafen.device.databinding.ActivityShareToFamilyGuideBindingImpl;
import com.dalvafen.device.databinding.DeviceActivityCheckDeviceLocationBindingImpl;
import com.dalvafen.device.databinding.DeviceDialogAddDeviceErrorBindingImpl;
import com.dalvafen.device.databinding.DeviceDialogQuitAddingDeviceBindingImpl;
import com.dalvafen.device.databinding.DeviceDialogScanBleDeviceBindingImpl;
import com.dalvafen.device.databinding.DeviceDialogX35BleListBindingImpl;
import com.dalvafen.device.databinding.DeviceDialogX35BleListOdmBindingImpl;
import com.dalvafen.device.databinding.DeviceDialogX35OpenBltBindingImpl;
import com.dalvafen.device.databinding.DeviceDialogX35WifiListBindingImpl;
import com.dalvafen.device.databinding.DialogLayoutFindBleDeviceGuideBindingImpl;
import com.dalvafen.device.databinding.DialogNearbyEquipmentPermissionBindingImpl;
import com.dalvafen.device.databinding.FragmentShareToFamilyBindingImpl;
import com.dalvafen.device.databinding.FragmentShareToFamilyByQrBindingImpl;
import com.dalvafen.device.databinding.X35MainActivityCommonGuideBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Holds no instance state; all tables are static, so any number of instances behave identically.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local numbers start at 1 on purpose: SparseIntArray.get returns 0 for a missing key, and
   * getDataBinder uses a result of 0 to mean the layout is not one of this module's.
   */
  private static final int LAYOUT_ACTIVITYCHECKSIGNAL = 1;

  private static final int LAYOUT_ACTIVITYPIREXPLAINGUIDE = 2;

  private static final int LAYOUT_ACTIVITYSHARETOFAMILYGUIDE = 3;

  private static final int LAYOUT_DEVICEACTIVITYCHECKDEVICELOCATION = 4;

  private static final int LAYOUT_DEVICEDIALOGADDDEVICEERROR = 5;

  private static final int LAYOUT_DEVICEDIALOGQUITADDINGDEVICE = 6;

  private static final int LAYOUT_DEVICEDIALOGSCANBLEDEVICE = 7;

  private static final int LAYOUT_DEVICEDIALOGX35BLELIST = 8;

  private static final int LAYOUT_DEVICEDIALOGX35BLELISTODM = 9;

  private static final int LAYOUT_DEVICEDIALOGX35OPENBLT = 10;

  private static final int LAYOUT_DEVICEDIALOGX35WIFILIST = 11;

  private static final int LAYOUT_DIALOGLAYOUTFINDBLEDEVICEGUIDE = 12;

  private static final int LAYOUT_DIALOGNEARBYEQUIPMENTPERMISSION = 13;

  private static final int LAYOUT_FRAGMENTSHARETOFAMILY = 14;

  private static final int LAYOUT_FRAGMENTSHARETOFAMILYBYQR = 15;

  private static final int LAYOUT_X35MAINACTIVITYCOMMONGUIDE = 16;

  /**
   * Sized for the sixteen entries put below. A layout handled in the switch must also be
   * registered here, or its id maps to 0 and getDataBinder returns null without ever checking the
   * tag.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(16);

  static {
    // Runs once when the class is initialised, so the table is full before any getDataBinder call
    // can read it.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_check_signal, LAYOUT_ACTIVITYCHECKSIGNAL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_pir_explain_guide, LAYOUT_ACTIVITYPIREXPLAINGUIDE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_share_to_family_guide, LAYOUT_ACTIVITYSHARETOFAMILYGUIDE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.device_activity_check_device_location, LAYOUT_DEVICEACTIVITYCHECKDEVICELOCATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.device_dialog_add_device_error, LAYOUT_DEVICEDIALOGADDDEVICEERROR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.device_dialog_quit_adding_device, LAYOUT_DEVICEDIALOGQUITADDINGDEVICE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.device_dialog_scan_ble_device, LAYOUT_DEVICEDIALOGSCANBLEDEVICE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.device_dialog_x35_ble_list, LAYOUT_DEVICEDIALOGX35BLELIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.device_dialog_x35_ble_list_odm, LAYOUT_DEVICEDIALOGX35BLELISTODM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.device_dialog_x35_open_blt, LAYOUT_DEVICEDIALOGX35OPENBLT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.device_dialog_x35_wifi_list, LAYOUT_DEVICEDIALOGX35WIFILIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_layout_find_ble_device_guide, LAYOUT_DIALOGLAYOUTFINDBLEDEVICEGUIDE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_nearby_equipment_permission, LAYOUT_DIALOGNEARBYEQUIPMENTPERMISSION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_share_to_family, LAYOUT_FRAGMENTSHARETOFAMILY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_share_to_family_by_qr, LAYOUT_FRAGMENTSHARETOFAMILYBYQR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.x35_main_activity_common_guide, LAYOUT_X35MAINACTIVITYCOMMONGUIDE);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // For example, passing R.layout.device_dialog_x35_wifi_list gives 11 and reaches the
    // LAYOUT_DEVICEDIALOGX35WIFILIST case; any id not put in the static block gives 0.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag is read only after the id is known to be this module's, so views from other
      // modules' layouts are never required to carry one here.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYCHECKSIGNAL: {
          // Each case accepts exactly one tag string. Otherwise it throws IllegalArgumentException
          // naming the layout and the received tag, so a mismatch between tag and id surfaces at
          // bind time.
          if ("layout/activity_check_signal_0".equals(tag)) {
            return new ActivityCheckSignalBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_check_signal is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPIREXPLAINGUIDE: {
          if ("layout/activity_pir_explain_guide_0".equals(tag)) {
            return new ActivityPirExplainGuideBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_pir_explain_guide is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSHARETOFAMILYGUIDE: {
          if ("layout/activity_share_to_family_guide_0".equals(tag)) {
            return new ActivityShareToFamilyGuideBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_share_to_family_guide is invalid. Received: " + tag);
        }
        case  LAYOUT_DEVICEACTIVITYCHECKDEVICELOCATION: {
          if ("layout/device_activity_check_device_location_0".equals(tag)) {
            return new DeviceActivityCheckDeviceLocationBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for device_activity_check_device_location is invalid. Received: " + tag);
        }
        case  LAYOUT_DEVICEDIALOGADDDEVICEERROR: {
          if ("layout/device_dialog_add_device_error_0".equals(tag)) {
            return new DeviceDialogAddDeviceErrorBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for device_dialog_add_device_error is invalid. Received: " + tag);
        }
        case  LAYOUT_DEVICEDIALOGQUITADDINGDEVICE: {
          if ("layout/device_dialog_quit_adding_device_0".equals(tag)) {
            return new DeviceDialogQuitAddingDeviceBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for device_dialog_quit_adding_device is invalid. Received: " + tag);
        }
        case  LAYOUT_DEVICEDIALOGSCANBLEDEVICE: {
          if ("layout/device_dialog_scan_ble_device_0".equals(tag)) {
            return new DeviceDialogScanBleDeviceBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for device_dialog_scan_ble_device is invalid. Received: " + tag);
        }
        case  LAYOUT_DEVICEDIALOGX35BLELIST: {
          // Matching is by exact String.equals, so similar names do not collide. A view tagged
          // layout/device_dialog_x35_ble_list_odm_0 but passed with the id for
          // device_dialog_x35_ble_list lands in case 8, fails this comparison and throws instead
          // of building the wrong binding class.
          if ("layout/device_dialog_x35_ble_list_0".equals(tag)) {
            return new DeviceDialogX35BleListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for device_dialog_x35_ble_list is invalid. Received: " + tag);
        }
        case  LAYOUT_DEVICEDIALOGX35BLELISTODM: {
          if ("layout/device_dialog_x35_ble_list_odm_0".equals(tag)) {
            return new DeviceDialogX35BleListOdmBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for device_dialog_x35_ble_list_odm is invalid. Received: " + tag);
        }
        case  LAYOUT_DEVICEDIALOGX35OPENBLT: {
          if ("layout/device_dialog_x35_open_blt_0".equals(tag)) {
            return new DeviceDialogX35OpenBltBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for device_dialog_x35_open_blt is invalid. Received: " + tag);
        }
        case  LAYOUT_DEVICEDIALOGX35WIFILIST: {
          if ("layout/device_dialog_x35_wifi_list_0".equals(tag)) {
            return new DeviceDialogX35WifiListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for device_dialog_x35_wifi_list is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGLAYOUTFINDBLEDEVICEGUIDE: {
          if ("layout/dialog_layout_find_ble_device_guide_0".equals(tag)) {
            return new DialogLayoutFindBleDeviceGuideBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_layout_find_ble_device_guide is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGNEARBYEQUIPMENTPERMISSION: {
          if ("layout/dialog_nearby_equipment_permission_0".equals(tag)) {
            return new DialogNearbyEquipmentPermissionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_nearby_equipment_permission is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSHARETOFAMILY: {
          if ("layout/fragment_share_to_family_0".equals(tag)) {
            return new FragmentShareToFamilyBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_share_to_family is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSHARETOFAMILYBYQR: {
          if ("layout/fragment_share_to_family_by_qr_0".equals(tag)) {
            return new FragmentShareToFamilyByQrBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_share_to_family_by_qr is invalid. Received: " + tag);
        }
        case  LAYOUT_X35MAINACTIVITYCOMMONGUIDE: {
          if ("layout/x35_main_activity_common_guide_0".equals(tag)) {
            return new X35MainActivityCommonGuideBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for x35_main_activity_common_guide is invalid. Received: " + tag);
        }
      }
    }
    // Reached only when the layout id is not in INTERNAL_LAYOUT_ID_LOOKUP; every known id either
    // returns a binding or throws above.
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // Guards the array form before views[0] is indexed; a null or empty array returns null instead
    // of throwing.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is checked, and an untagged first view throws for a known layout
      // just as in the single-view form.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // The switch has no cases, so for a known layout with a tagged first view, control falls
      // through to the null below. This form never returns a binding.
      switch(localizedLayoutId) {
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag short-circuits to 0, the same value returned for an unknown tag.
    if (tag == null) {
      return 0;
    }
    // Looks up the same tag strings that getDataBinder compares against; for example,
    // layout/fragment_share_to_family_0 returns R.layout.fragment_share_to_family. The null check
    // before unboxing keeps a missing key from causing a NullPointerException.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // SparseArray.get returns null for an absent key, and only 0 and 1 are registered, so any
    // other id, such as 2, gives null.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // A fresh list with four new mapper instances is built on each call, with the androidx base
    // adapters mapper first; capacity 4 matches the adds below.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(4);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.nordatra.base.log.DataBinderMapperImpl());
    result.add(new com.linecorp.linesdk.DataBinderMapperImpl());
    result.add(new com.bravora.commonutils.DataBinderMapperImpl());
    return result;
  }

  /**
   * Nested holder class: Java initialises it, and so fills sKeys, only when sKeys is first read,
   * which here is the first convertBrIdToString call.
   */
  private static class InnerBrLookup {
    /**
     * Capacity 2 fits the two entries below; the keys are binding property ids and the values are
     * their names.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(2);

    static {
      sKeys.put(0, "_all");
      sKeys.put(1, "viewModel");
    }
  }

  /**
   * Also a lazily initialised holder, first touched by getLayoutId. Its keys must match the
   * strings in getDataBinder's cases, and its values must match INTERNAL_LAYOUT_ID_LOOKUP's keys.
   * Adding a layout means updating the constants, the sparse table, the switch and this map
   * together.
   */
  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(16);

    static {
      sKeys.put("layout/activity_check_signal_0", R.layout.activity_check_signal);
      sKeys.put("layout/activity_pir_explain_guide_0", R.layout.activity_pir_explain_guide);
      sKeys.put("layout/activity_share_to_family_guide_0", R.layout.activity_share_to_family_guide);
      sKeys.put("layout/device_activity_check_device_location_0", R.layout.device_activity_check_device_location);
      sKeys.put("layout/device_dialog_add_device_error_0", R.layout.device_dialog_add_device_error);
      sKeys.put("layout/device_dialog_quit_adding_device_0", R.layout.device_dialog_quit_adding_device);
      sKeys.put("layout/device_dialog_scan_ble_device_0", R.layout.device_dialog_scan_ble_device);
      sKeys.put("layout/device_dialog_x35_ble_list_0", R.layout.device_dialog_x35_ble_list);
      sKeys.put("layout/device_dialog_x35_ble_list_odm_0", R.layout.device_dialog_x35_ble_list_odm);
      sKeys.put("layout/device_dialog_x35_open_blt_0", R.layout.device_dialog_x35_open_blt);
      sKeys.put("layout/device_dialog_x35_wifi_list_0", R.layout.device_dialog_x35_wifi_list);
      sKeys.put("layout/dialog_layout_find_ble_device_guide_0", R.layout.dialog_layout_find_ble_device_guide);
      sKeys.put("layout/dialog_nearby_equipment_permission_0", R.layout.dialog_nearby_equipment_permission);
      sKeys.put("layout/fragment_share_to_family_0", R.layout.fragment_share_to_family);
      sKeys.put("layout/fragment_share_to_family_by_qr_0", R.layout.fragment_share_to_family_by_qr);
      sKeys.put("layout/x35_main_activity_common_guide_0", R.layout.x35_main_activity_common_guide);
    }
  }
}
