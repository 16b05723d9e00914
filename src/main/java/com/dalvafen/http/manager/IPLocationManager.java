/*
 * Looks up the geographic location of the device's cached IP address through an HTTP JSON service
 * and stores the result, at most once per seven-day window. The public entry points read the
 * address from HabitCache and go through shouldRequest. shouldRequest refuses on first install, on
 * a request-time error marker, inside the window, when the address already has a cached location,
 * or for loopback and private addresses. requestIPLocation then builds a GET whose base URL comes
 * from shared preferences, sends it through JAHttpManager and parses the reply into an
 * IPLocationBean. Results land in UserCache and, except for en-US lookups, in IPLocationHelper and
 * the SLS common parameters, and an optional listener gets the outcome.
 */
package com.dalvafen.http.manager;

import android.content.Context;
import android.text.TextUtils;

import com.nordatra.base.log.JALog;
import com.nordatra.base.utils.app.AppContext;
import com.nordatra.base.utils.util.JsonUtils;
import com.dalvafen.bussiness.log.support.IPLocationHelper;
import com.dalvafen.http.http.JAHttpManager;
import com.dalvafen.http.http.request.JARequestBuild;
import com.dalvafen.http.log.sls.SLSEventHelper;
import com.dalvafen.http.pojo.IPLocationBean;
import com.bravora.commonutils.cache.HabitCache;
import com.bravora.commonutils.cache.UserCache;

import java.io.IOException;
import java.net.InetAddress;
import java.net.UnknownHostException;
import java.util.Objects;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Request;
import okhttp3.Response;

/**
 * @desc :  IP地址管理工具类
 */
public class IPLocationManager {
    private static final String TAG = "IPLocation";

    /**
     * 默认7天更新一次
     */
    private static final long DEFAULT_REQUEST_TIME = 7 * 24 * 60 * 60 * 1000L;


    /**
     * Only checks the shape of four dot-separated groups of one to three digits and captures each
     * group; values such as 999 still match and are range-checked in isPrivateIpV4Address.
     */
    private static final Pattern IPV4_PATTERN =
            Pattern.compile(
                    "^(\\d{1,3})\\.(\\d{1,3})\\.(\\d{1,3})\\.(\\d{1,3})$");

    /**
     * 隐私协议后，更新IP地址定位
     */
    public static void updateIPLocationAfterPrivacy(ILocationListener listener) {
        String ipAddress = HabitCache.getIpaddr();
        // With no cached address nothing is requested and the listener is never called.
        if (!TextUtils.isEmpty(ipAddress)) {
            updateLocationInNeed(ipAddress, listener);
        }
    }

    /**
     * app启动时如果需要，更新一下IP地址定位
     */
    public static void updateLocationInNeed() {
        // Runs only when the stored request time is 0, which shouldRequest treats as due at once;
        // after a successful non-English lookup the time is set, so later launches skip this path.
        if (IPLocationHelper.getRequestTime() == 0) {
            String ipAddress = HabitCache.getIpaddr();
            if (!TextUtils.isEmpty(ipAddress)) {
                updateLocationInNeed(ipAddress, null);
            }
        }
    }

    /**
     * 按需更新IP地址定位
     *
     * @param ipAddress IP地址
     */
    public static void updateLocationInNeed(String ipAddress, ILocationListener listener) {
        boolean shouldRequest = shouldRequest(ipAddress);
        if (shouldRequest) {
            requestIPLocation(ipAddress, listener);
        } else {
            // A refusal is reported to the listener as a failure with a fixed message, without any
            // network call.
            notifyListener(listener, false, "no allow request!");
        }
    }

    /**
     * 是否需要获取IP地址定位
     *
     * @param ipAddress IP地址
     * @return 是否可以获取
     */
    private static boolean shouldRequest(String ipAddress) {
        //1、是否第一次安装app
        if (HabitCache.isFirstInstall()) {
            JALog.d(TAG, () -> "can't request ip location: first");
            return false;
        }
        //2、是否到达 请求时间
        long requestTime = IPLocationHelper.getRequestTime();
        // A stored time of -1 is treated as a cache read error and blocks the request.
        if (requestTime == -1) {
            JALog.d(TAG, () -> "can't request ip location: cache error");
            return false;
        } else if (requestTime != 0 && (System.currentTimeMillis() - requestTime < DEFAULT_REQUEST_TIME)) {
            JALog.d(TAG, () -> "can't request ip location: time error");
            return false;
        }
        //3、本地缓存是否存在该IP地址定位
        String[] locations = IPLocationHelper.getIPLocationInfo(ipAddress);
        // A cached entry counts only when it has exactly three parts and the first is non-empty;
        // anything else lets the lookup proceed.
        if (locations != null && locations.length == 3 && !TextUtils.isEmpty(locations[0])) {
            JALog.d(TAG, () -> "can't request ip location: history exist");
            return false;
        }
        if (isLocalOrPrivate(ipAddress)) {
            JALog.d(TAG, () -> "can't request ip location: ip isLocalOrPrivate");
            return false;
        }

        return true;
    }

    /**
     * 判断IP地址是否为本机或私有IP地址
     *
     * @param ip IP地址
     * @return 是否为本机或私有IP地址
     */
    public static boolean isLocalOrPrivate(String ip) {
        try {
            // A literal address is parsed without a network lookup; a host name would be resolved
            // through DNS.
            InetAddress address = InetAddress.getByName(ip);
            // 检查回环地址（本机地址）
            if (address.isLoopbackAddress()) {
                return true;
            }
            // 检查私有地址（仅适用于IPv4）
            // 注：对于IPv6，私有地址检测较复杂，这里简化处理
            byte[] bytes = address.getAddress();
            if (bytes.length == 4) { // IPv4
                // Masking turns the signed byte back into 0–255, e.g. 192 is stored as -64 and
                // becomes 192 again.
                int first = bytes[0] & 0xFF;
                int second = bytes[1] & 0xFF;
                // 检查常见私有地址段
                // 10.0.0.0/8
                if (first == 10) {
                    return true;
                }
                // 172.16.0.0/12 (172.16.0.0 - 172.31.255.255)
                if (first == 172 && second >= 16 && second <= 31) {
                    return true;
                }
                // 192.168.0.0/16
                if (first == 192 && second == 168) {
                    return true;
                }
            } else if (bytes.length == 16) { // IPv6
                // 简化处理：检查是否为站点本地地址或链路本地地址
                return address.isSiteLocalAddress() || address.isLinkLocalAddress();
            }
        } catch (UnknownHostException e) {
            // An address that cannot be parsed or resolved falls through to false, so
            // shouldRequest does not block it on this check.
            e.printStackTrace();
        }
        return false;
    }

    /**
     * 获取请求URL
     *
     * @param ipAddress IP地址
     * @param lang      语言
     * @return URL地址
     */
    private static String getRequestUrl(String ipAddress, String lang) {
        // The URL is the base, then the address as a path segment, then the field list and
        // language. A private IPv4 address is left out of the path; shouldRequest already refuses
        // those, so this only matters when requestIPLocation is called directly.
        String format =
                locationBaseUrl() + (isPrivateIpV4Address(ipAddress) ? "" : ipAddress) + "?key=YOUR_IP_API_KEY&fields=lon,query,as,isp,countryCode,lat,timeInterval,city,region,timezone,org,country,status,regionName,continentCode&lang=" + lang;
        return format;
    }

    private static final String LOCATION_URL = "https://pro.ip-api.com/json/";

    /** The location service, or the server the setting (http_settings, ip_location_url) names. */
    private static String locationBaseUrl() {
        // Read from preferences on every call, so a changed setting applies to the next request;
        // requestIPLocation reads it twice, once for the URL and once to choose the client.
        return AppContext.getContext().getSharedPreferences("http_settings", Context.MODE_PRIVATE)
                .getString("ip_location_url", LOCATION_URL);
    }

    /**
     * 判断是否为私有IPV4
     *
     * @param ipAddress IP地址
     * @return true, 是私有IPV4
     */
    public static boolean isPrivateIpV4Address(String ipAddress) {
        if (ipAddress == null || ipAddress.isEmpty()) {
            return false;
        }

        Matcher m = IPV4_PATTERN.matcher(ipAddress);
        if (!m.matches()) {
            return false;
        }

        try {
            // After a successful match all four groups are present and hold at most three digits,
            // so these parses cannot overflow; the catch below covers anything unexpected.
            int a = Integer.parseInt(Objects.requireNonNull(m.group(1)));
            int b = Integer.parseInt(Objects.requireNonNull(m.group(2)));
            int c = Integer.parseInt(Objects.requireNonNull(m.group(3)));
            int d = Integer.parseInt(Objects.requireNonNull(m.group(4)));

            // 检查每个部分是否在有效范围内
            if (a < 0 || a > 255 || b < 0 || b > 255 || c < 0 || c > 255 || d < 0 || d > 255) {
                return false;
            }

            // 检查是否属于私有地址范围（A类: 10.x.x.x, B类: 172.16-31.x.x, C类: 192.168.x.x）
            if (a == 10) {
                return true;
            } else if (a == 172 && b >= 16 && b <= 31) {
                return true;
            } else return a == 192 && b == 168;
        } catch (Exception e) {
            return false;
        }
    }

    /**
     * 请求获取IP地址定位
     *
     * @param ipAddress IP地址
     * @param listener  监听
     */
    public static void requestIPLocation(String ipAddress, ILocationListener listener) {
        //中文
        requestIPLocation(ipAddress, "zh-CN", listener);
    }

    /**
     * 请求获取IP地址定位
     *
     * @param ipAddress IP地址
     * @param lang      语言
     * @param listener  监听
     */
    public static void requestIPLocation(String ipAddress, String lang, ILocationListener listener) {
        JARequestBuild requestBuild = new JARequestBuild();
        requestBuild.setUrl(getRequestUrl(ipAddress, lang));
        requestBuild.setTag(System.currentTimeMillis());
        requestBuild.setGet();
        Request request = requestBuild.build();
        // the account server's client when the setting points the lookup at that server
        JAHttpManager.ClientTag client = locationBaseUrl().startsWith(LOCATION_URL)
                ? JAHttpManager.ClientTag.COMMON : JAHttpManager.ClientTag.ESEE;
        // The outcome reaches the listener from the callback methods below, not when this method
        // returns.
        JAHttpManager.getInstance().doCall(client, request, new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                JALog.w(TAG, "request ip location error!");
                notifyListener(listener, false, "request ip location error!");
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                IPLocationBean bean = null;
                try {
                    // A missing body, a read error or malformed JSON leaves bean null and is
                    // reported as a parse error.
                    bean = JsonUtils.fromJson(response.body().string(), IPLocationBean.class);
                } catch (Exception e) {
                    // ignore
                }
                if (bean != null) {
                    if (bean.isSuccess()) {
                        JALog.i(TAG, "request ip success: " + bean.toDetailedString());
                        //保存最新IP地址数据
                        if ("en-US".equals(lang)) {
                            // English results go only to these two UserCache entries. The location
                            // cache, request time and SLS parameters are untouched, so an en-US
                            // lookup does not start a new seven-day window.
                            UserCache.getInstance().setGoodReviewIPRequestInfo(JsonUtils.toJson(bean));
                            UserCache.getInstance().setOperationIPRequestInfo(JsonUtils.toJson(bean));
                        } else {
                            // Every other language, including the default zh-CN, updates the main
                            // IP info, the local cache with its request time, and the SLS
                            // parameters.
                            UserCache.getInstance().setIPRequestInfo(JsonUtils.toJson(bean));
                            //缓存至数据库
                            cacheIPApiBean(bean);
                            //更新至SLS公参
                            updateSLSCommonParams(bean);
                        }
                        notifyListener(listener, true, null);
                    } else {
                        // A reply that parsed but reports failure logs the service message and the
                        // X-Rl and X-Ttl headers, and the listener gets false with a null message.
                        JALog.w(TAG, "request ip location error: " + bean.getMessage());
                        //输出X-Rl和X-Ttl字段
                        handleAPIHeader(response);
                        notifyListener(listener, false, null);
                    }
                } else {
                    JALog.w(TAG, "request ip location, but parse data error!");
                    notifyListener(listener, false, "request ip location, but parse data error!");
                }
            }
        });
    }

    /**
     * The listener is optional, and any exception it throws is swallowed so it cannot escape into
     * the HTTP callback.
     */
    private static void notifyListener(ILocationListener listener, boolean success, String message) {
        if (listener != null) {
            try {
                listener.onDone(success, message);
            } catch (Exception e) {
                //ignore exception
            }
        }
    }

    /**
     * 缓存数据
     */
    private static void cacheIPApiBean(IPLocationBean bean) {
        // The entry is keyed by the address from bean.getQuery(), and the stored time starts the
        // next seven-day window checked in shouldRequest.
        IPLocationHelper.insert(bean.getQuery(), bean.getCountry(), bean.getRegionName(), bean.getCity());
        IPLocationHelper.setRequestTime(System.currentTimeMillis());
    }

    /**
     * 更新SLS公参
     */
    private static void updateSLSCommonParams(IPLocationBean bean) {
        SLSEventHelper.updateSLSIPLocationProperty(bean.getCountry(), bean.getRegionName(), bean.getCity());
    }

    private static void handleAPIHeader(Response response) {
        // Header values are only logged at debug level; a null response or a header read error is
        // ignored.
        if (response != null) {
            try {
                String tl = response.header("X-Rl");
                String ttl = response.header("X-Ttl");
                JALog.d(TAG, () -> "tl:" + tl + ",ttl:" + ttl);
            } catch (Exception e) {
                // ignore
            }
        }
    }

    /**
     * IPLocation的监听
     */
    public interface ILocationListener {
        /**
         * 完成
         *
         * @param success 是否成功
         * @param msg     消息
         */
        void onDone(boolean success, String msg);
    }
}
