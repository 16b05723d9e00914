/*
 * Holds a product's feature switches, links and grouped sub-settings as a mutable bean whose
 * methods only read or write single fields. Top-level flags are plain booleans and ints that read
 * false or 0 until set, while the URL strings and nested beans read null until a setter stores
 * them. Each nested static class bundles the values for one grouping, mostly an on/off flag plus
 * URLs or contact strings, and most of them hang off a field of the outer object. No method
 * checks, copies or combines values, so calls need no order and the only state is each instance's
 * own fields.
 */
package com.bravora.commonutils.odm.round2;

import java.util.List;

/**
 * 配置产品的自定义功能
 */
public class JAMe {
    /**
     * Both counts are plain ints with no range check in their setters, so any value, including 0
     * or a negative, is stored and returned unchanged; a fresh instance reads 0 here.
     */
    private int HorizontalItem;
    private int ListItem;
    /**
     * The three link strings start as null and are returned exactly as stored, so callers see null
     * rather than an empty string when nothing was set.
     */
    private String StoreUrl;
    private String HomeUrl;
    private String LiveChatUrl;
    /**
     * Nested setting groups such as this one start null, so reading a member of the group through
     * getBit32Download() needs a null check until setBit32Download has been called.
     */
    private Bit32DownloadBean Bit32Download;
    /**
     * Every boolean switch from here on defaults to false, so a feature stays off unless something
     * explicitly calls its setter with true.
     */
    private boolean HserHeaderImageEnable;
    private boolean HideInformationItem;
    private boolean FNKStyle;
    private boolean HistoryDateEnable;
    private boolean ShowWeChatPush;
    private boolean ShowPicVideo;
    private boolean ShowKjAd;
    private boolean ForceSetupPSW;
    private boolean HideOnlineServiceDeviceList;
    private boolean ShowAdSwitch;
    private boolean ShowCustomTipsNoFlow;
    private boolean LieJuStyle;
    private boolean LYSStyle;
    private boolean WTWStyle;
    private boolean YuanFang;
    private boolean enableLTEOnTrialPackage;
    /**
     * The field name itself carries the is prefix, so its getter is4GDeviceCloudEnable() matches
     * the field name while its setter is set4GDeviceCloudEnable, without the is.
     */
    private boolean is4GDeviceCloudEnable;
    private JingMaiStyleBean JingMaiStyle;
    private WooCloudStyleBean WooCloudStyle;
    /**
     * This field shares its name with the nested type ARCCTVStyle, as do the CpplusStyle and
     * SunChanCustomStyle fields; where a bare name could mean either, Java picks the field, so
     * code inside this class that needs the nested type in an expression has to write
     * JAMe.ARCCTVStyle.
     */
    private ARCCTVStyle ARCCTVStyle;
    private YiShunXiangStyleBean YiShunXiangStyle;
    private CpplusStyle CpplusStyle;
    private SunChanCustomStyle SunChanCustomStyle;
    private boolean SupportGateControl;
    private boolean ASMTStyle;
    private boolean HomeGuardLinkStyle;
    private boolean rechargeAlertEnable;
    private boolean communityEnable;
    private boolean pixelScaleEnable;
    private boolean hide4GDateInfo;
    private boolean hide4GFlowInfo;
    private boolean powerFrequencyEnable;
    private boolean gatewayBatteryCustom;
    private boolean showCloudIntroduceBanner;
    private boolean falcon4GStyle;
    private AdToSendEmailBean AdToSendEmail;
    private boolean force4GDeviceCloudEnable;
    private boolean deviceListCardLteShowCloud;
    private boolean camouflageStyle;
    private boolean ProSoCamStyle;

    /**
     * Accessors follow the JavaBeans pattern, so the property name derived from them starts
     * lowercase, for example horizontalItem, while the field itself is HorizontalItem; anything
     * mapping by field name and anything mapping by accessor name therefore use different keys.
     */
    public int getHorizontalItem() {
        return HorizontalItem;
    }

    /**
     * The assignment works without this because the parameter differs from the field only in the
     * case of its first letter; renaming the parameter to match the field exactly would turn this
     * into a self-assignment that leaves the field unchanged.
     */
    public void setHorizontalItem(int horizontalItem) {
        HorizontalItem = horizontalItem;
    }

    public int getListItem() {
        return ListItem;
    }

    public void setListItem(int listItem) {
        ListItem = listItem;
    }

    public boolean isHistoryDateEnable() {
        return HistoryDateEnable;
    }

    public void setHistoryDateEnable(boolean historyDateEnable) {
        HistoryDateEnable = historyDateEnable;
    }

    public boolean isHserHeaderImageEnable() {
        return HserHeaderImageEnable;
    }

    public void setHserHeaderImageEnable(boolean hserHeaderImageEnable) {
        HserHeaderImageEnable = hserHeaderImageEnable;
    }

    public boolean isHideInformationItem() {
        return HideInformationItem;
    }

    public void setHideInformationItem(boolean hideInformationItem) {
        HideInformationItem = hideInformationItem;
    }

    public boolean isShowWeChatPush() {
        return ShowWeChatPush;
    }

    public void setShowWeChatPush(boolean showWeChatPush) {
        ShowWeChatPush = showWeChatPush;
    }

    public boolean isShowPicVideo() {
        return ShowPicVideo;
    }

    public void setShowPicVideo(boolean showPicVideo) {
        ShowPicVideo = showPicVideo;
    }

    public boolean isFNKStyle() {
        return FNKStyle;
    }

    /**
     * Here the parameter has exactly the field's name, so the this qualifier is what makes the
     * value reach the field; dropping it would assign the parameter to itself.
     */
    public void setFNKStyle(boolean FNKStyle) {
        this.FNKStyle = FNKStyle;
    }

    public boolean isShowKjAd() {
        return ShowKjAd;
    }

    public void setShowKjAd(boolean showKjAd) {
        ShowKjAd = showKjAd;
    }

    public boolean isForceSetupPSW() {
        return ForceSetupPSW;
    }

    public void setForceSetupPSW(boolean forceSetupPSW) {
        ForceSetupPSW = forceSetupPSW;
    }

    public Bit32DownloadBean getBit32Download() {
        return Bit32Download;
    }

    public void setBit32Download(Bit32DownloadBean bit32Download) {
        Bit32Download = bit32Download;
    }

    public String getStoreUrl() {
        return StoreUrl;
    }

    public void setStoreUrl(String storeUrl) {
        StoreUrl = storeUrl;
    }

    public String getHomeUrl() {
        return HomeUrl;
    }

    public void setHomeUrl(String homeUrl) {
        HomeUrl = homeUrl;
    }

    public String getLiveChatUrl() {
        return LiveChatUrl;
    }

    public void setLiveChatUrl(String liveChatUrl) {
        LiveChatUrl = liveChatUrl;
    }

    public boolean isShowAdSwitch() {
        return ShowAdSwitch;
    }

    public void setShowAdSwitch(boolean showAdSwitch) {
        ShowAdSwitch = showAdSwitch;
    }

    public boolean isLieJuStyle() {
        return LieJuStyle;
    }

    public void setLieJuStyle(boolean lieJuStyle) {
        LieJuStyle = lieJuStyle;
    }

    public WooCloudStyleBean getWooCloudStyle() {
        return WooCloudStyle;
    }

    public void setWooCloudStyle(WooCloudStyleBean wooCloudStyle) {
        WooCloudStyle = wooCloudStyle;
    }

    public boolean isLYSStyle() {
        return LYSStyle;
    }

    public void setLYSStyle(boolean LYSStyle) {
        this.LYSStyle = LYSStyle;
    }

    public YiShunXiangStyleBean getYiShunXiangStyle() {
        return YiShunXiangStyle;
    }

    public void setYiShunXiangStyle(YiShunXiangStyleBean yiShunXiangStyle) {
        YiShunXiangStyle = yiShunXiangStyle;
    }

    public JingMaiStyleBean getJingMaiStyle() {
        return JingMaiStyle;
    }

    public void setJingMaiStyle(JingMaiStyleBean jingMaiStyle) {
        JingMaiStyle = jingMaiStyle;
    }

    public boolean isHideOnlineServiceDeviceList() {
        return HideOnlineServiceDeviceList;
    }

    public void setHideOnlineServiceDeviceList(boolean hideOnlineServiceDeviceList) {
        HideOnlineServiceDeviceList = hideOnlineServiceDeviceList;
    }

    public boolean isShowCustomTipsNoFlow() {
        return ShowCustomTipsNoFlow;
    }

    public void setShowCustomTipsNoFlow(boolean showCustomTipsNoFlow) {
        ShowCustomTipsNoFlow = showCustomTipsNoFlow;
    }

    public boolean isWTWStyle() {
        return WTWStyle;
    }

    public void setWTWStyle(boolean WTWStyle) {
        this.WTWStyle = WTWStyle;
    }

    public ARCCTVStyle getARCCTVStyle() {
        return ARCCTVStyle;
    }

    /**
     * The parameter is named like both the field and the nested type; the declared type resolves
     * to the nested class and this.ARCCTVStyle names the field.
     */
    public void setARCCTVStyle(ARCCTVStyle ARCCTVStyle) {
        this.ARCCTVStyle = ARCCTVStyle;
    }

    public boolean isYuanFang() {
        return YuanFang;
    }

    public void setYuanFang(boolean yuanFang) {
        YuanFang = yuanFang;
    }

    public boolean isEnableLTEOnTrialPackage() {
        return enableLTEOnTrialPackage;
    }

    public void setEnableLTEOnTrialPackage(boolean enableLTEOnTrialPackage) {
        this.enableLTEOnTrialPackage = enableLTEOnTrialPackage;
    }

    public boolean is4GDeviceCloudEnable() {
        return is4GDeviceCloudEnable;
    }

    /**
     * Stores the value in the is4GDeviceCloudEnable field; the matching getter is the method of
     * the same name above.
     */
    public void set4GDeviceCloudEnable(boolean is4GDeviceCloudEnable) {
        this.is4GDeviceCloudEnable = is4GDeviceCloudEnable;
    }

    public CpplusStyle getCpplusStyle() {
        return CpplusStyle;
    }

    public void setCpplusStyle(CpplusStyle cpplusStyle) {
        CpplusStyle = cpplusStyle;
    }

    public boolean isSupportGateControl() {
        return SupportGateControl;
    }

    public void setSupportGateControl(boolean supportGateControl) {
        SupportGateControl = supportGateControl;
    }

    public SunChanCustomStyle getSunChanCustomStyle() {
        return SunChanCustomStyle;
    }

    public void setSunChanCustomStyle(SunChanCustomStyle sunChanCustomStyle) {
        SunChanCustomStyle = sunChanCustomStyle;
    }

    public boolean isASMTStyle() {
        return ASMTStyle;
    }

    public void setASMTStyle(boolean ASMTStyle) {
        this.ASMTStyle = ASMTStyle;
    }

    public boolean isHomeGuardLinkStyle() {
        return HomeGuardLinkStyle;
    }

    public void setHomeGuardLinkStyle(boolean homeGuardLinkStyle) {
        this.HomeGuardLinkStyle = homeGuardLinkStyle;
    }

    public boolean isRechargeAlertEnable() {
        return rechargeAlertEnable;
    }

    public void setRechargeAlertEnable(boolean rechargeAlertEnable) {
        this.rechargeAlertEnable = rechargeAlertEnable;
    }

    public boolean isCommunityEnable() {
        return communityEnable;
    }

    public void setCommunityEnable(boolean communityEnable) {
        this.communityEnable = communityEnable;
    }

    public boolean isPixelScaleEnable() {
        return pixelScaleEnable;
    }

    public void setPixelScaleEnable(boolean pixelScaleEnable) {
        this.pixelScaleEnable = pixelScaleEnable;
    }

    public boolean isHide4GDateInfo() {
        return hide4GDateInfo;
    }

    public void setHide4GDateInfo(boolean hide4GDateInfo) {
        this.hide4GDateInfo = hide4GDateInfo;
    }

    public boolean isHide4GFlowInfo() {
        return hide4GFlowInfo;
    }

    public void setHide4GFlowInfo(boolean hide4GFlowInfo) {
        this.hide4GFlowInfo = hide4GFlowInfo;
    }

    public boolean isPowerFrequencyEnable() {
        return powerFrequencyEnable;
    }

    public void setPowerFrequencyEnable(boolean powerFrequencyEnable) {
        this.powerFrequencyEnable = powerFrequencyEnable;
    }

    public boolean isGatewayBatteryCustom() {
        return gatewayBatteryCustom;
    }

    public void setGatewayBatteryCustom(boolean gatewayBatteryCustom) {
        this.gatewayBatteryCustom = gatewayBatteryCustom;
    }

    public boolean isShowCloudIntroduceBanner() {
        return showCloudIntroduceBanner;
    }

    public void setShowCloudIntroduceBanner(boolean showCloudIntroduceBanner) {
        this.showCloudIntroduceBanner = showCloudIntroduceBanner;
    }

    public boolean isFalcon4GStyle() {
        return falcon4GStyle;
    }

    public void setFalcon4GStyle(boolean falcon4GStyle) {
        this.falcon4GStyle = falcon4GStyle;
    }

    public AdToSendEmailBean getAdToSendEmail() {
        return AdToSendEmail;
    }

    public void setAdToSendEmail(AdToSendEmailBean adToSendEmail) {
        AdToSendEmail = adToSendEmail;
    }

    public boolean isForce4GDeviceCloudEnable() {
        return force4GDeviceCloudEnable;
    }

    public void setForce4GDeviceCloudEnable(boolean force4GDeviceCloudEnable) {
        this.force4GDeviceCloudEnable = force4GDeviceCloudEnable;
    }

    public boolean isDeviceListCardLteShowCloud() {
        return deviceListCardLteShowCloud;
    }

    public void setDeviceListCardLteShowCloud(boolean deviceListCardLteShowCloud) {
        this.deviceListCardLteShowCloud = deviceListCardLteShowCloud;
    }

    public boolean isCamouflageStyle() {
        return camouflageStyle;
    }

    public void setCamouflageStyle(boolean camouflageStyle) {
        this.camouflageStyle = camouflageStyle;
    }

    public boolean isProSoCamStyle() {
        return ProSoCamStyle;
    }

    public void setProSoCamStyle(boolean proSoCamStyle) {
        ProSoCamStyle = proSoCamStyle;
    }

    /**
     * Groups an add-permission flag with five link strings; every link reads null until set, and
     * enableAdd reads false.
     */
    public static class WooCloudStyleBean {
        private boolean enableAdd;
        private String storeUrl;
        private String homeUrl;
        private String customerSupportUrl;
        private String warrantyUrl;
        private String dataPlan4GUrl;

        public boolean isEnableAdd() {
            return enableAdd;
        }

        public void setEnableAdd(boolean enableAdd) {
            this.enableAdd = enableAdd;
        }

        public String getStoreUrl() {
            return storeUrl;
        }

        public void setStoreUrl(String storeUrl) {
            this.storeUrl = storeUrl;
        }

        public String getHomeUrl() {
            return homeUrl;
        }

        public void setHomeUrl(String homeUrl) {
            this.homeUrl = homeUrl;
        }

        public String getCustomerSupportUrl() {
            return customerSupportUrl;
        }

        public void setCustomerSupportUrl(String customerSupportUrl) {
            this.customerSupportUrl = customerSupportUrl;
        }

        public String getWarrantyUrl() {
            return warrantyUrl;
        }

        public void setWarrantyUrl(String warrantyUrl) {
            this.warrantyUrl = warrantyUrl;
        }

        public String getDataPlan4GUrl() {
            return dataPlan4GUrl;
        }

        public void setDataPlan4GUrl(String dataPlan4GUrl) {
            this.dataPlan4GUrl = dataPlan4GUrl;
        }
    }

    /**
     * Groups an enable flag with contact details and two links, all returned exactly as stored.
     */
    public static class JingMaiStyleBean {
        private boolean enable;
        /**
         * The email address is kept in a field named mail, while its accessors are getEmail and
         * setEmail, so the field name and the accessor-derived property name differ.
         */
        private String mail;
        private String phone;
        private String facebookUrl;
        private String bottomBannerADUrl;

        public boolean isEnable() {
            return enable;
        }

        public void setEnable(boolean enable) {
            this.enable = enable;
        }

        /**
         * Returns the mail field, since this group has no field called email.
         */
        public String getEmail() {
            return mail;
        }

        public void setEmail(String email) {
            this.mail = email;
        }

        public String getPhone() {
            return phone;
        }

        public void setPhone(String phone) {
            this.phone = phone;
        }

        public String getFacebookUrl() {
            return facebookUrl;
        }

        public void setFacebookUrl(String facebookUrl) {
            this.facebookUrl = facebookUrl;
        }

        public String getBottomBannerADUrl() {
            return bottomBannerADUrl;
        }

        public void setBottomBannerADUrl(String bottomBannerADUrl) {
            this.bottomBannerADUrl = bottomBannerADUrl;
        }
    }

    /**
     * Combines a show flag and an email string with an optional device-model filter described by
     * the two fields below.
     */
    public static class YiShunXiangStyleBean {
        private boolean enableShow;
        private String email;
        /**
         * Only a flag stored alongside the list; nothing in this class applies it to the list or
         * checks that the list is set when the flag is true.
         */
        private boolean enableDeviceModelFilter;
        /**
         * Null until set; setIncludeDeviceModel keeps the very list object passed in, so later
         * changes to that list by the caller show up through getIncludeDeviceModel.
         */
        private List<String> includeDeviceModel;

        public boolean isEnableShow() {
            return enableShow;
        }

        public void setEnableShow(boolean enableShow) {
            this.enableShow = enableShow;
        }

        public String getEmail() {
            return email;
        }

        public void setEmail(String email) {
            this.email = email;
        }

        public boolean isEnableDeviceModelFilter() {
            return enableDeviceModelFilter;
        }

        public void setEnableDeviceModelFilter(boolean enableDeviceModelFilter) {
            this.enableDeviceModelFilter = enableDeviceModelFilter;
        }

        /**
         * Hands out the stored list reference itself, so a caller that adds or removes entries
         * changes this bean's contents too.
         */
        public List<String> getIncludeDeviceModel() {
            return includeDeviceModel;
        }

        public void setIncludeDeviceModel(List<String> includeDeviceModel) {
            this.includeDeviceModel = includeDeviceModel;
        }
    }


    /**
     * Pairs a URL with a language string, both null until set; no field of the outer class holds
     * this type.
     */
    public static class DemoVideoBean {
        private String url;
        private String language;

        public String getLanguage() {
            return language;
        }

        public void setLanguage(String language) {
            this.language = language;
        }

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }
    }

    /**
     * Holds a hidden flag and a download URL; isHidden reads false on a fresh instance, so the
     * entry counts as not hidden by default.
     */
    public static class Bit32DownloadBean {
        /**
         * Capitalised field with a lowercase setter parameter, so the setter assigns without this,
         * as in the outer class.
         */
        private boolean Hidden;
        private String url;

        public boolean isHidden() {
            return Hidden;
        }

        public void setHidden(boolean hidden) {
            Hidden = hidden;
        }

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }
    }

    /**
     * Holds an enable flag and two chat URLs; unlike most groups here its fields carry no private
     * modifier, so code in the same package can also read and write them directly, bypassing the
     * accessors.
     */
    public static class ARCCTVStyle {
        boolean enable;
        /**
         * Field names start with capitals, so the accessor-derived property names jivoChatURL and
         * salesmartlyURL differ from them in case.
         */
        String JivoChatURL;
        String SalesmartlyURL;

        public boolean isEnable() {
            return enable;
        }

        public void setEnable(boolean enable) {
            this.enable = enable;
        }

        public String getJivoChatURL() {
            return JivoChatURL;
        }

        public void setJivoChatURL(String JivoChatURL) {
            this.JivoChatURL = JivoChatURL;
        }

        public String getSalesmartlyURL() {
            return SalesmartlyURL;
        }

        public void setSalesmartlyURL(String salesmartlyURL) {
            SalesmartlyURL = salesmartlyURL;
        }
    }
    /**
     * Holds an enable flag with two document links, each read back exactly as stored and null
     * until set.
     */
    public static class CpplusStyle {
        private boolean enable;
        private String userProtocolURL;
        private String privacyPolicyURL;

        public boolean isEnable() {
            return enable;
        }

        public void setEnable(boolean enable) {
            this.enable = enable;
        }

        public String getUserProtocolURL() {
            return userProtocolURL;
        }

        public void setUserProtocolURL(String userProtocolURL) {
            this.userProtocolURL = userProtocolURL;
        }

        public String getPrivacyPolicyURL() {
            return privacyPolicyURL;
        }

        public void setPrivacyPolicyURL(String privacyPolicyURL) {
            this.privacyPolicyURL = privacyPolicyURL;
        }
    }

    /**
     * Package-private fields holding a flag and one URL; lineEnable defaults to false and lineURL
     * to null.
     */
    public static class SunChanCustomStyle {
        boolean lineEnable;

        String lineURL;

        public boolean isLineEnable() {
            return lineEnable;
        }

        public void setLineEnable(boolean lineEnable) {
            this.lineEnable = lineEnable;
        }

        public String getLineURL() {
            return lineURL;
        }

        public void setLineURL(String lineURL) {
            this.lineURL = lineURL;
        }
    }

    /**
     * Pairs an enable flag with an email address; the flag defaults to false and the address to
     * null until their setters run.
     */
    public static class AdToSendEmailBean {

        private boolean enable;
        private String email;

        public boolean isEnable() {
            return enable;
        }

        public void setEnable(boolean enable) {
            this.enable = enable;
        }

        public String getEmail() {
            return email;
        }

        public void setEmail(String email) {
            this.email = email;
        }
    }
}
