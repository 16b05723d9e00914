/*
 * Decides whether the device's current position falls inside a list of allowed regions, and turns
 * region codes into readable names. checkLocation runs on an IO thread and takes a cached fix, or
 * requests a fresh one on the UI thread with a ten-second timeout. handleLocation reverse-geocodes
 * the fix, and handleAddress passes the resulting names to isMatch. isMatch resolves them by name
 * against a region tree, parsed once from the asset regions_tree.json, and compares the codes
 * level by level with each allowed region. A static status flag is shared by the timeout task and
 * the location listener across all calls; whichever acts first while it is READY is the one that
 * reports. A failed match leaves the position's codes in a static field, which
 * uploadAddRegionMismatchLogger later sends.
 */
package com.dalvafen.device.helper;

import android.app.Activity;
import android.content.Context;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.nordatra.base.log.JALog;
import com.nordatra.base.utils.thread.ThreadUtils;
import com.dalvafen.device.pojo.door.CurrentLocationInfo;
import com.dalvafen.device.pojo.door.RegionInfo;
import com.dalvafen.http.log.stat.EventSourceDefine;
import com.dalvafen.http.log.stat.NewAliStatLog;
import com.dalvafen.http.pojo.device.BindModeInfo.AllowRegion;
import com.bravora.commonutils.base.CommonCallBack;
import com.bravora.commonutils.utils.FileUtil;
import com.bravora.commonutils.utils.GPSUtil;
import com.bravora.commonutils.utils.PermissionUtil;

import java.io.IOException;
import java.lang.reflect.Type;
import java.util.List;
import java.util.Locale;

public class LocationMatchHelper {

    private static final String TAG = "LocationMatchHelper";

    /**
     * Ten seconds (1000 * 10 ms), used both for the timer that reports an error when no fix
     * arrives and for removing the listener.
     */
    private static final Long REQUEST_LOCATION_TIMEOUT = 1000 * 10L;

    /**
     * States of the pending update request: READY (-1) while waiting, TIMEOUT (0) once the timer
     * or a failed registration has reported an error, SUCCESS (1) once a fix has been handed on;
     * only READY lets the timer or listener act.
     */
    private static final int UPDATE_TIMEOUT = 0;
    private static final int UPDATE_READY = -1;
    private static final int UPDATE_SUCCESS = 1;
    /**
     * Region tree cached by getLocalRegionInfo after the first successful parse; shared by isMatch
     * and getAreaNameByCode.
     */
    private static RegionInfo mRegionInfo;
    /**
     * Static, so one value is shared by every checkLocation call; each call that has no cached fix
     * resets it to READY.
     */
    private static int updateLocationStatus = UPDATE_READY;
    /**
     * Codes of the position from the latest failed isMatch, read by uploadAddRegionMismatchLogger;
     * a later successful match does not clear it.
     */
    private static AllowRegion mCurrentLocationRegionInfo;

    /**
     * 校验经纬度是否匹配
     */
    public static void checkLocation(Activity context, final List<AllowRegion> locationInfoList, final CommonCallBack<Boolean> callBack) {
        // Everything below, including the blocking geocoder lookup reached through handleLocation,
        // runs off the main thread; with a null callback the request is dropped without any
        // report.
        ThreadUtils.runOnIoThread(() -> {
            if (callBack == null) {
                return;
            }
            if (context == null) {
                callBack.onError(-1, "context is null");
                return;
            }
            if (!PermissionUtil.isHasLocationPermission(context)) {
                callBack.onError(-1, "no location permission");
                return;
            }
            // Location services switched off also end here, with the same error text as a missing
            // permission.
            if (!GPSUtil.isEnabled(context)) {
                callBack.onError(-1, "no location permission");
                return;
            }
            LocationManager locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
            Location location = null;
            // The network provider's cached fix is preferred and GPS is the fallback; an exception
            // from either lookup is swallowed and treated as no fix.
            try {
                location = locationManager.getLastKnownLocation(LocationManager.NETWORK_PROVIDER);
                if (location == null) {
                    location = locationManager.getLastKnownLocation(LocationManager.GPS_PROVIDER);
                }
            } catch (Exception e) {
            }
            if (location == null) {
                // 没有缓存位置时请求定位更新，超时未返回则回调错误
                ThreadUtils.postDelayed(() -> {
                    if (updateLocationStatus != UPDATE_READY) {
                        return;
                    }
                    JALog.i(TAG,  "onRequestLocationTimeout");
                    callBack.onError(-1, "request location timeout");
                    updateLocationStatus = UPDATE_TIMEOUT;
                }, REQUEST_LOCATION_TIMEOUT);
                updateLocationStatus = UPDATE_READY;
                // Registration is posted to the UI thread, so the listener callbacks are delivered
                // on the main looper.
                ThreadUtils.runOnUiThread(() -> requestLocationUpdate(locationManager, context, locationInfoList, callBack));
                return;
            }
            handleLocation(location, context, locationInfoList, callBack);
        });
    }

    /**
     * Reverse-geocodes the fix into at most one address with a zh_CN locale, so names come back in
     * Chinese for the exact-name lookups in isMatch; an IOException or an empty result ends with
     * the "location is null" error.
     */
    private static void handleLocation(Location location, Context context, final List<AllowRegion> locationInfoList, CommonCallBack<Boolean> callBack) {
        double latitude = location.getLatitude();
        double longitude = location.getLongitude();
        JALog.i(TAG, "纬度：" + latitude + ", 经度：" + longitude);
        Geocoder geocoder = new Geocoder(context, new Locale("zh", "CN"));
        List<Address> addressList = null;
        try {
            addressList = geocoder.getFromLocation(latitude, longitude, 1);
        } catch (IOException e) {
            JALog.e(TAG, e);
        }
        if (addressList == null || addressList.isEmpty()) {
            callBack.onError(-1, "location is null");
            return;
        }
        handleAddress(addressList, context, locationInfoList, callBack);
    }

    /**
     * Registers one listener with both the GPS and network providers (at most every 5000 ms or 10
     * m); the first fix that arrives while the status is READY is passed to handleLocation.
     */
    private static void requestLocationUpdate(LocationManager locationManager, Context context, final List<AllowRegion> locationInfoList, CommonCallBack<Boolean> callBack) {
        if (callBack == null) {
            return;
        }
        LocationListener listener = new LocationListener() {
            @Override
            public void onLocationChanged(Location location) {
                JALog.i(TAG,  "onLocationChanged");
                if (locationManager != null) {
                    // Removing this listener drops it from both providers at once, so normally
                    // only one fix is handled.
                    locationManager.removeUpdates(this);
                }
                // A fix arriving after the timer has reported an error, or after an earlier fix
                // was taken, is ignored.
                if (updateLocationStatus != UPDATE_READY) {
                    return;
                }
                // handleLocation goes back to an IO thread because the geocoder call blocks; the
                // status becomes SUCCESS straight away so the pending timer stays silent.
                ThreadUtils.runOnIoThread(() -> handleLocation(location, context, locationInfoList, callBack));
                updateLocationStatus = UPDATE_SUCCESS;
            }

            @Override
            public void onStatusChanged(String provider, int status, Bundle extras) {
                JALog.i(TAG,  "onStatusChanged");
            }
            @Override
            public void onProviderEnabled(String provider) {
                JALog.i(TAG,  "onProviderEnabled");
            }

            @Override
            public void onProviderDisabled(String provider) {
                JALog.i(TAG,  "onProviderDisabled");
            }
        };
        try {
            locationManager.requestLocationUpdates(LocationManager.GPS_PROVIDER, 5000, 10, listener);
            locationManager.requestLocationUpdates(LocationManager.NETWORK_PROVIDER, 5000, 10, listener);
        } catch(Exception e) {
            // If either registration throws, the status becomes TIMEOUT, so the ten-second timer
            // from checkLocation will not report a second error.
            locationManager.removeUpdates(listener);
            updateLocationStatus = UPDATE_TIMEOUT;
            callBack.onError(-1, "requestLocationUpdates error");
        }
        // Whether or not a fix came, the listener is removed after ten seconds, so it does not
        // outlive the timeout.
        ThreadUtils.postDelayed(() -> locationManager.removeUpdates(listener), REQUEST_LOCATION_TIMEOUT);
    }

    /**
     * Only the first address is used; its country code, admin area, locality and sub-locality
     * become the country, province, city and district compared in isMatch.
     */
    private static void handleAddress(List<Address> addressList, Context context, final List<AllowRegion> locationInfoList, CommonCallBack<Boolean> callBack) {
        Address address = addressList.get(0);
        CurrentLocationInfo currentLocationInfo = new CurrentLocationInfo();
        currentLocationInfo.setCountryCode(address.getCountryCode());
        currentLocationInfo.setProvinceName(address.getAdminArea());
        currentLocationInfo.setCityName(address.getLocality());
        currentLocationInfo.setDistrictName(address.getSubLocality());
        // A mismatch is still reported through onSuccess, with false; onError is used only when no
        // position or address could be obtained.
        boolean isMatch = isMatch(context, currentLocationInfo, locationInfoList);
        JALog.i(TAG,  currentLocationInfo.toString());
        callBack.onSuccess(isMatch);
    }

    /**
     * 判断经纬度是否匹配
     */
    private static boolean isMatch(Context context, CurrentLocationInfo currentLocationInfo, final List<AllowRegion> locationInfoList) {
        // Returns true (allowed) whenever the check cannot be made: no region tree, a country
        // other than the tree's root code, or a reached level that is blank in an entry or
        // unresolved for the position. Only a position that fits none of the entries returns
        // false.
        RegionInfo regionInfo = getLocalRegionInfo(context);
        if (regionInfo == null) {
            JALog.i(TAG,  "regionInfo is null");
            return true;
        }
        String countryCode = currentLocationInfo.getCountryCode();
        String provinceName = currentLocationInfo.getProvinceName();
        String cityName = currentLocationInfo.getCityName();
        String districtName = currentLocationInfo.getDistrictName();
        // Geocoders can give the same name for locality and sub-locality; when they are equal, the
        // name is treated as a district and its parent city is searched for below.
        boolean isSpecialCity = !TextUtils.isEmpty(cityName) && !TextUtils.isEmpty(districtName) && cityName.equals(districtName);

        // The tree's root code is compared with the geocoder's country code, so positions in any
        // other country pass without further checks.
        if (!regionInfo.getArea_code().equals(countryCode)) {
            JALog.i(TAG,  "不在中国");
            return true;
        }
        // Names are resolved top-down, each lookup only among the children of the level above; a
        // level that fails to resolve makes every lower one null.
        RegionInfo provinceRegionInfo = getLocationRegionInfo(regionInfo, provinceName);
        RegionInfo cityRegionInfo = getLocationRegionInfo(provinceRegionInfo, cityName);
        // Example: locality and sub-locality are both "D" and the province has no city "D";
        // getSpecialCity returns the city that has a district "D", and the district lookup then
        // finds "D" under it.
        if (cityRegionInfo == null && isSpecialCity) {
            cityRegionInfo = getSpecialCity(provinceRegionInfo, cityName);
        }
        RegionInfo districtRegionInfo = getLocationRegionInfo(cityRegionInfo, districtName);

        // A different code at any level moves on to the next entry, and a blank entry level
        // accepts everything beneath it. Example: an entry whose country matches, with province P
        // and an empty city, accepts any position in province P.
        for (AllowRegion locationInfo: locationInfoList) {
            if (TextUtils.isEmpty(locationInfo.getCountry())) {
                JALog.i(TAG,  "忽略国家");
                return true;
            }
            if (TextUtils.isEmpty(countryCode)) {
                JALog.i(TAG,  "当前国家为空");
                return true;
            }
            if (!countryCode.equals(locationInfo.getCountry())) {
                continue;
            }
            // 国家符合，校验省份
            if (TextUtils.isEmpty(locationInfo.getProvince())) {
                JALog.i(TAG,  "忽略省份");
                return true;
            }
            if (provinceRegionInfo == null) {
                JALog.i(TAG,  "当前省份为空");
                return true;
            }
            if (!locationInfo.getProvince().equals(provinceRegionInfo.getArea_code())) {
                continue;
            }
            // 省份符合，校验城市
            if (TextUtils.isEmpty(locationInfo.getCity())) {
                JALog.i(TAG,  "忽略城市");
                return true;
            }
            if (cityRegionInfo == null) {
                JALog.i(TAG,  "当前城市为空");
                return true;
            }
            if (!locationInfo.getCity().equals(cityRegionInfo.getArea_code())) {
                continue;
            }
            // 城市符合，校验区县
            if (TextUtils.isEmpty(locationInfo.getDistrict())) {
                JALog.i(TAG,  "忽略区县");
                return true;
            }
            if (districtRegionInfo == null) {
                JALog.i(TAG,  "当前区县为空");
                return true;
            }
            if (!locationInfo.getDistrict().equals(districtRegionInfo.getArea_code())) {
                continue;
            }
            JALog.i(TAG,  "匹配到");
            return true;
        }

        // Reached only when no entry matched, including an empty list; records the resolved codes,
        // leaving unresolved levels unset, for uploadAddRegionMismatchLogger.
        mCurrentLocationRegionInfo = new AllowRegion();
        mCurrentLocationRegionInfo.setCountry(countryCode);
        if (provinceRegionInfo != null) {
            mCurrentLocationRegionInfo.setProvince(provinceRegionInfo.getArea_code());
        }
        if (cityRegionInfo != null) {
            mCurrentLocationRegionInfo.setCity(cityRegionInfo.getArea_code());
        }
        if (districtRegionInfo != null) {
            mCurrentLocationRegionInfo.setDistrict(districtRegionInfo.getArea_code());
        }
        JALog.i(TAG,  "没有匹配到");
        return false;
    }

    /**
     * Returns the first child whose region name equals locationName exactly, or null for a null
     * parent, an empty name or no match.
     */
    private static RegionInfo getLocationRegionInfo(RegionInfo regionInfo, String locationName) {
        RegionInfo locationRegionInfo = null;
        if (regionInfo == null) {
            return null;
        }
        if (TextUtils.isEmpty(locationName)) {
            return null;
        }
        for (RegionInfo childRegionInfo: regionInfo.getChildren()) {
            if (childRegionInfo.getRegion_name().equals(locationName)) {
                locationRegionInfo = childRegionInfo;
                break;
            }
        }
        return locationRegionInfo;
    }

    /**
     * Searches every district under each city of the given province for the name and returns the
     * city that holds it. A null city entry ends the whole search with null instead of moving on
     * to the next city.
     */
    private static RegionInfo getSpecialCity(RegionInfo regionInfo, String districtRegionName) {
        if (regionInfo == null) {
            return null;
        }
        if (TextUtils.isEmpty(districtRegionName)) {
            return null;
        }
        for (RegionInfo cityRegionInfo: regionInfo.getChildren()) {
            if (cityRegionInfo == null) {
                return null;
            }
            for (RegionInfo districtRegionInfo: cityRegionInfo.getChildren()) {
                if (districtRegionInfo.getRegion_name().equals(districtRegionName)) {
                    return cityRegionInfo;
                }
            }
        }
        return null;
    }

    /**
     * 根据 locationInfoList 内的地址编号获取地区名称
     */
    public static String getAreaNameByCode(Context context, final List<AllowRegion> locationInfoList) {
        // Builds one readable string from the allowed entries, separated by "、"; entries outside
        // the tree's root country are skipped, and an entry with no province becomes "中国".
        RegionInfo regionInfo = getLocalRegionInfo(context);
        if (regionInfo == null) {
            JALog.i(TAG,  "regionInfo is null");
            return "";
        }
        StringBuilder stringBuilder = new StringBuilder();
        for (AllowRegion locationInfo: locationInfoList) {
            if (!regionInfo.getArea_code().equals(locationInfo.getCountry())) {
                JALog.i(TAG,  "不在中国");
                continue;
            }
            if (TextUtils.isEmpty(locationInfo.getProvince())) {
                if (stringBuilder.length() > 0) {
                    stringBuilder.append("、");
                }
                stringBuilder.append("中国");
                continue;
            }
            RegionInfo provinceRegionInfo = null;
            for (RegionInfo provinceRegionInfo1: regionInfo.getChildren()) {
                if (!provinceRegionInfo1.getArea_code().equals(locationInfo.getProvince())) {
                    continue;
                }
                provinceRegionInfo = provinceRegionInfo1;
                // Only the province starts a new segment with a separator; the city and district
                // names below are appended directly to it.
                if (stringBuilder.length() > 0) {
                    stringBuilder.append("、");
                }
                stringBuilder.append(provinceRegionInfo.getRegion_name());
                break;
            }
            // An unknown province code adds nothing for the entry; an unknown city or district
            // code keeps the names already added above it.
            if (provinceRegionInfo == null) {
                JALog.i(TAG,  "没有这个省");
                continue;
            }
            if (TextUtils.isEmpty(locationInfo.getCity())) {
                continue;
            }
            RegionInfo cityRegionInfo = null;
            for (RegionInfo cityRegionInfo1: provinceRegionInfo.getChildren()) {
                if (!cityRegionInfo1.getArea_code().equals(locationInfo.getCity())) {
                    continue;
                }
                cityRegionInfo = cityRegionInfo1;
                // A name that already ends the string is not repeated, so a city named like its
                // province gives "X" rather than "XX". Example: province "P", city "C" and
                // district "D" give "PCD"; a second entry with only province "Q" turns this into
                // "PCD、Q".
                if (!stringBuilder.toString().endsWith(cityRegionInfo.getRegion_name())) {
                    stringBuilder.append(cityRegionInfo.getRegion_name());
                }
                break;
            }
            if (cityRegionInfo == null) {
                JALog.i(TAG,  "没有这个市");
                continue;
            }
            if (TextUtils.isEmpty(locationInfo.getDistrict())) {
                continue;
            }
            for (RegionInfo districtRegionInfo: cityRegionInfo.getChildren()) {
                if (districtRegionInfo.getArea_code().equals(locationInfo.getDistrict())) {
                    if (!stringBuilder.toString().endsWith(districtRegionInfo.getRegion_name())) {
                        stringBuilder.append(districtRegionInfo.getRegion_name());
                    }
                    break;
                }
            }
        }
        return stringBuilder.toString();
    }

    /**
     * Parses the asset once and caches it in mRegionInfo; a missing file or a parse failure
     * returns null without caching, so the next call tries again.
     */
    private static RegionInfo getLocalRegionInfo(Context context) {
        if (mRegionInfo != null) {
            return mRegionInfo;
        }
        String countryAreaData = FileUtil.getAssetFileToString(context, "regions_tree.json");
        RegionInfo regionInfo = null;
        Gson gson = new Gson();
        Type regionInfoType = new TypeToken<RegionInfo>(){}.getType();
        if (countryAreaData == null || regionInfoType == null) {
            JALog.i(TAG,  "countryAreaData is null or regionInfoType is null");
            return null;
        }
        try {
            regionInfo = gson.fromJson(countryAreaData, regionInfoType);
        } catch (Exception e) {
            JALog.e(TAG, "Failed to parse region JSON", e);
            return null;
        }
        if (regionInfo == null) {
            JALog.i(TAG,  "regionInfo is null");
            return null;
        }
        mRegionInfo = regionInfo;
        return regionInfo;
    }

    /**
     * Sends the allowed regions and the position's region from the last failed isMatch as an
     * ADD_REGION_MISMATCH event; does nothing until a mismatch has been recorded, or when the list
     * is null.
     */
    public static void uploadAddRegionMismatchLogger(String deviceID, List<AllowRegion> allowRegionInfoList) {
        if (mCurrentLocationRegionInfo == null) {
            return;
        }
        if (allowRegionInfoList == null) {
            return;
        }
        NewAliStatLog param = new NewAliStatLog(EventSourceDefine.ADD_REGION_MISMATCH, TAG);
        param.putStatItem("DeviceID", deviceID);

        // Codes are joined with no separator between levels or entries, and a null code is
        // appended as the text "null" by StringBuilder.
        StringBuilder deviceRegionStringBuilder = new StringBuilder();
        for (AllowRegion allowRegion: allowRegionInfoList) {
            deviceRegionStringBuilder.append(allowRegion.getCountry());
            deviceRegionStringBuilder.append(allowRegion.getProvince());
            deviceRegionStringBuilder.append(allowRegion.getCity());
            deviceRegionStringBuilder.append(allowRegion.getDistrict());
        }
        StringBuilder userRegionStringBuilder = new StringBuilder();
        userRegionStringBuilder.append(mCurrentLocationRegionInfo.getCountry());
        userRegionStringBuilder.append(mCurrentLocationRegionInfo.getProvince());
        userRegionStringBuilder.append(mCurrentLocationRegionInfo.getCity());
        userRegionStringBuilder.append(mCurrentLocationRegionInfo.getDistrict());
        param.putStatItem("Device_area", deviceRegionStringBuilder.toString());
        param.putStatItem("User_area", userRegionStringBuilder.toString());

        param.upload();
    }
}
