package com.bravora.modulemain.adapter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.res.ResourcesCompat;
import androidx.core.text.TextUtilsCompat;
import androidx.recyclerview.widget.RecyclerView;
import com.nordatra.base.log.JALog;
import com.nordatra.base.utils.util.JsonUtils;
import com.dalvafen.bussiness.device.option.Options;
import com.dalvafen.http.log.stat.EventSourceDefine;
import com.dalvafen.http.log.stat.NewAliStatLog;
import com.dalvafen.modulelist.absInterface.CloudAPI;
import com.dalvafen.modulelist.absInterface.LTEAPI;
import com.dalvafen.modulelist.pojo.wrapper.DeviceWrapper;
import com.dalvafen.modulelist.util.IOTOnTrialBeanHelper;
import com.dalvafen.modulelist.util.IOTOnTrialTipsTool;
import com.dalvafen.modulelist.util.ReportSLSDeviceParamUtils;
import com.bravora.commonutils.odm.JAODMManager;
import com.bravora.commonutils.utils.DateUtil;
import com.bravora.commonutils.utils.LanguageUtil;
import com.bravora.commonutils.utils.Opt;
import com.bravora.commonutils.weight.ScrollTextView;
import com.bravora.modulemain.R;
import com.bravora.modulesrc.SrcStringManager;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.regex.Pattern;

/**
 * This is the device list adapter. The rotation indexes below are static, so all instances share
 * them.
 */
public class X35DeviceListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements ScrollTextView.NeedFocusCallBack {
    private static final int[] AI_TIPS_ARR = {R.string.devicelist_banner_AI_Alerts_use_content_1,
            R.string.devicelist_banner_AI_Alerts_use_content_2_adr};

    private static final int[] AI_FREE_TIPS_ARR = {R.string.devicelist_free_ai_banner_1,
            R.string.devicelist_free_ai_banner_2};

    /**
     * 轮播标识
     */
    private static long CLOUD_TIPS_INDEX = -1;

    /**
     * All rotation indexes start at -1, and every use clamps a negative modulo to 0.
     */
    private static int AI_TIPS_INDEX = -1;

    private static int AI_FREE_TIPS_INDEX = -1;

    private boolean isIconShare;

    private final Context mContext;

    private boolean mASMTStyle;

    /**
     * This holder binds one device row. The mIot4GUseInfo views form a single banner slot shared
     * by four banner kinds.
     */
    protected class CommonDevViewHolder extends RecyclerView.ViewHolder {

        TextView mShareIconTv;
        TextView mNameTv;
        TextView mIdTv;
        ScrollTextView mStateTv;

        ScrollTextView mCloudVideoTv;

        ImageView mServiceIv;

        ImageView mApIv;

        ScrollTextView mMoreTv;

        ImageView mMenuIv;
        ConstraintLayout mIot4GUseInfoLayout;
        ScrollTextView mIot4GUseInfoContentTv;
        TextView mIot4GUseInfoTitleTv;
        ImageView mIot4GUseInfoTitleIv;
        ImageView mIot4GUseInfoActionIv;
        TextView mIot4GUseInfoActionTv;
        View mIot4GUseInfoDeView;
        FrameLayout itemArmFl;
        LinearLayout itemArmLl;
        ImageView itemArmIv;
        TextView itemArmTv;

        /**
         * This records which banner kind the last bind showed: 0 none, 1 LTE trial, 2 cloud, 3 AI,
         * 4 call.
         */
        private int topBannerType = 0;

        private boolean shouldUploadCloudBannerExposeLog;
        private boolean shouldUploadWechatCallExposeLog;
        private boolean shouldUploadAIExposeLog;

        private DeviceWrapper currentItemBindDeviceWrapper;

        /**
         * This binds the name, icons, armed state and top banner. Every branch sets visibility
         * both ways because holders are reused.
         */
        protected void handleTitle(DeviceWrapper wrapper) {
            String shareTag = "(" + mContext.getResources().getString(SrcStringManager.SRC_share) + ")";

            String nickname = wrapper.getNickname();

            if (wrapper.isFromShare()) {
                // This writes the share prefix into the device info on every bind, not just into
                // the view.
                wrapper.getInfo().setShareNickNamePre(shareTag);
            }

            if (wrapper.isFromShare() && isIconShare) {
                mShareIconTv.setVisibility(View.VISIBLE);
                // The share icon already marks the device as shared, so the text prefix is
                // stripped from the name. Pattern.quote is needed because the "(" and ")" in
                // shareTag are regex metacharacters.
                if (nickname.startsWith(shareTag)) {
                    mNameTv.setText(nickname.replaceFirst(Pattern.quote(shareTag), ""));
                } else {
                    mNameTv.setText(nickname);
                }
            } else {
                mShareIconTv.setVisibility(View.GONE);
                mNameTv.setText(nickname);
            }
            mNameTv.setTextColor(mContext.getResources().getColor(wrapper.isTemporaryDev() ? R.color.src_text_c5 : R.color.src_text_c46));

            boolean isSupportDeviceService = wrapper.getCustomConfig().supportService();

            // 是否允许显示设备服务角标
            boolean allowShowServiceIcon = isSupportDeviceService && !JAODMManager.mJAODMManager.getJaMe().isHideOnlineServiceDeviceList();

            // The view is only changed when its visibility differs from the target state.
            if (mServiceIv.getVisibility() != (allowShowServiceIcon ? View.VISIBLE : View.GONE)) {
                mServiceIv.setVisibility(allowShowServiceIcon ? View.VISIBLE : View.GONE);
            }

            if (mApIv.getVisibility() != (wrapper.getAp().isEnable() ? View.VISIBLE : View.GONE)) {
                mApIv.setVisibility(wrapper.getAp().isEnable() ? View.VISIBLE : View.GONE);
            }

            if (mCloudVideoTv != null) {
                if (JAODMManager.mJAODMManager.getJaMe().isLieJuStyle()
                        && (!wrapper.isFromShare() || wrapper.shareDeviceSupportBuyCloudService())
                        && wrapper.getCloud().isSupport()) {
                    mCloudVideoTv.setVisibility(View.VISIBLE);
                    mCloudVideoTv.setText(SrcStringManager.SRC_devicelist_cloud_video);
                    mCloudVideoTv.setTextColor(mContext.getResources().getColor(wrapper.getCloud().findFirstBoughtChannel() >= 0 ? R.color.device_title_cloud_video_2 : R.color.device_title_cloud_video_1));
                    ((GradientDrawable) (mCloudVideoTv.getBackground())).setStroke(1, mContext.getResources().getColor(wrapper.getCloud().findFirstBoughtChannel() >= 0 ? R.color.device_title_cloud_video_frame_2 : R.color.device_title_cloud_video_frame_1));
                } else {
                    mCloudVideoTv.setVisibility(View.GONE);
                }
            }
            if (JAODMManager.mJAODMManager.getJaMe().isLieJuStyle()) {
                mMoreTv.setText(SrcStringManager.SRC_more);
                mMenuIv.setVisibility(View.GONE);
                mMoreTv.setVisibility(View.VISIBLE);
            } else {
                mMenuIv.setVisibility(View.VISIBLE);
                mMoreTv.setVisibility(View.GONE);
            }

            // This defaults to true and stays true unless there is exactly one channel and the
            // options have been fetched. Multi-channel devices therefore always show the armed
            // state.
            Boolean isBuiltInBattery = true;
            if (wrapper.getChannelCount() == 1) {
                Options deviceOptions = wrapper.getDevice().getOptions();

                if (deviceOptions.isGot()) {
                    if (deviceOptions.getAlarmEnableV2() != null) {
                        isBuiltInBattery = Opt.ofNullable(deviceOptions.getAlarmEnableV2()).orElse(false);
                    } else {
                        isBuiltInBattery = Opt.ofNullable(deviceOptions.isMotionEnabled(false)).orElse(false);
                    }

                    // Push must also be enabled for the armed state. This is checked after the
                    // alarm or motion value has been chosen.
                    if (isBuiltInBattery) {
                        // 移动侦测打开，检查推送开关
                        isBuiltInBattery = Opt.ofNullable(deviceOptions.isPushEnabled(false)).orElse(false);
                    }

                    // For battery devices this replaces the earlier result, including the push
                    // check, with the smart-detect value, or with motion when smart-detect is
                    // null.
                    if (wrapper.isBatteryDev()) {
                        // 电池机获取智能侦测状态
                        if(deviceOptions.isSmartDetectEnable() != null) {
                            isBuiltInBattery = Opt.ofNullable(deviceOptions.isSmartDetectEnable()).orElse(false);
                        } else {
                            isBuiltInBattery = Opt.ofNullable(deviceOptions.isMotionEnabled(false)).orElse(false);
                        }
                    }
                }
            }
            if (itemArmIv != null && isBuiltInBattery != null) {
                itemArmIv.setImageResource(isBuiltInBattery ? R.mipmap.icon_arm : R.mipmap.icon_disarm);
                itemArmTv.setText(mContext.getResources().getString(isBuiltInBattery ? SrcStringManager.SRC_devicesetting_manual_arming : SrcStringManager.SRC_devicelist_disarmed));
            }

            if (itemArmLl != null && isBuiltInBattery != null) {
                itemArmLl.setBackgroundResource(isBuiltInBattery ? R.drawable.circle_arm_bg : R.drawable.circle_disarm_bg);
            }

            if (itemArmFl != null) {
                itemArmFl.setVisibility(mASMTStyle && wrapper.isBatteryDev() && isBuiltInBattery != null ? View.VISIBLE : View.GONE);
            }

            //判断语言
            boolean isZh = Locale.getDefault().getLanguage().contains("zh");
            //是否已显示顶部横幅
            boolean isHasTimOfVis7d = false;

            int timeOfService = 0;

            LTEAPI lte = wrapper.getLTE();

            //!isGroup -> 多窗口不显示trial详情
            if (!wrapper.isGroup() && lte.isSupport() && !lte.hasCanUsePackAfterOnTrial()
                    && JAODMManager.mJAODMManager.getJaMe().isEnableLTEOnTrialPackage()) {
                IOTOnTrialTipsTool.OnTrialCacheBean cacheBean = IOTOnTrialBeanHelper.getCacheBean(wrapper);

                long endTime = cacheBean.getStopTime();
                long startTime = cacheBean.getStartTime();

                JALog.i("X35DeviceListAdapter", "handleTitle: " + wrapper.getUID() + ", " + lte.getPackageType() + ", " + lte.hasCanUsePackAfterOnTrial() + ", \n" + JsonUtils.toJson(cacheBean));

                // The title image replaces the text for Chinese, so the text view is emptied.
                if (isZh) {
                    //修改设置默认没有文案
                    mIot4GUseInfoTitleTv.setText("");
                    mIot4GUseInfoTitleIv.setVisibility(View.VISIBLE);
                    mIot4GUseInfoTitleIv.setImageResource(R.mipmap.fg_package_times_title);
                } else {
                    mIot4GUseInfoTitleTv.setTextColor(mContext.getResources().getColor(R.color.src_c8));
                    mIot4GUseInfoTitleTv.setText(SrcStringManager.SRC_devicelist_Traffic);
                    mIot4GUseInfoTitleIv.setVisibility(View.GONE);
                }

                //免费套餐和倒计时都需加右侧箭头
                mIot4GUseInfoActionIv.setImageResource(R.mipmap.fg_package_times_arrow);
                // In right-to-left locales the arrow is turned 180 degrees and a mirrored
                // background is used.
                if (TextUtilsCompat.getLayoutDirectionFromLocale(Locale.getDefault()) == View.LAYOUT_DIRECTION_RTL) {
                    mIot4GUseInfoActionIv.setRotation(180f);
                    mIot4GUseInfoLayout.setBackgroundResource(R.mipmap.fg_package_times_bg_rtl);
                } else {
                    mIot4GUseInfoLayout.setBackgroundResource(R.mipmap.fg_package_times_bg);
                }
                mIot4GUseInfoActionTv.setVisibility(View.VISIBLE);

                mIot4GUseInfoContentTv.setTextColor(mContext.getResources().getColor(R.color.src_c8));
                mIot4GUseInfoDeView.setBackgroundColor(mContext.getResources().getColor(R.color.src_c8));

                // A zero start or stop time means there is no trial record, so no trial banner is
                // shown.
                if (endTime > 0 && startTime > 0) {
                    // The trial times are in seconds, so now is converted to seconds. The times
                    // are multiplied back by 1000 where DateUtil expects milliseconds.
                    long now = System.currentTimeMillis() / 1000;
                    if (now > endTime) {
                        int daysBetweenToday = Math.abs(DateUtil.getDayBetweenToDay(endTime * 1000));
                        // The "exhausted" text is shown only for up to 7 days after the trial
                        // ends. After that, the later banners can take the slot.
                        if (daysBetweenToday <= 7) {
                            mIot4GUseInfoContentTv.setText(SrcStringManager.SRC_devicelist_Trial_days_exhausted);
                            mIot4GUseInfoLayout.setVisibility(View.VISIBLE);
                            isHasTimOfVis7d = true;
                            timeOfService = 1;
                        }
                    } else if (startTime < now) {
                        int daysBetweenToday = Math.abs(DateUtil.getDayBetweenToDay(endTime * 1000));
                        // The countdown is shown only with 1 to 3 days left. Zero days is
                        // excluded, so the last day shows no countdown.
                        if (daysBetweenToday > 0 && daysBetweenToday <= 3) {
                            mIot4GUseInfoContentTv.setText(mContext.getString(SrcStringManager.SRC_devicelist_Trial_experience_days, "" + daysBetweenToday));
                            mIot4GUseInfoLayout.setVisibility(View.VISIBLE);
                            isHasTimOfVis7d = true;
                            timeOfService = 1;
                        }
                    }
                }
            }

            CloudAPI cloud = wrapper.getCloud();

            // The banners share one layout, and each later check requires isHasTimOfVis7d to be
            // false, so the first match wins. The order is LTE trial (1), cloud (2), AI (3), then
            // the call banner (4).
            if (!isHasTimOfVis7d && cloud.shouldShowCloudBanner()) {
                if (isZh) {
                    //修改设置默认没有文案
                    mIot4GUseInfoTitleTv.setText("");
                    mIot4GUseInfoTitleIv.setVisibility(View.VISIBLE);
                    mIot4GUseInfoTitleIv.setImageResource(R.mipmap.cloud_package_times_title);
                } else {
                    mIot4GUseInfoTitleTv.setTextColor(mContext.getResources().getColor(R.color.src_text_c64));
                    mIot4GUseInfoTitleTv.setText(SrcStringManager.SRC_cloud_storage);
                    mIot4GUseInfoTitleIv.setVisibility(View.GONE);
                }

                mIot4GUseInfoActionIv.setImageResource(R.mipmap.cloud_package_times_arrow);
                if (TextUtilsCompat.getLayoutDirectionFromLocale(Locale.getDefault()) == View.LAYOUT_DIRECTION_RTL) {
                    mIot4GUseInfoActionIv.setRotation(180f);
                    mIot4GUseInfoLayout.setBackgroundResource(R.mipmap.cloud_package_times_bg_rtl);
                } else {
                    mIot4GUseInfoLayout.setBackgroundResource(R.mipmap.cloud_package_times_bg);
                }
                mIot4GUseInfoActionTv.setVisibility(View.GONE);

                mIot4GUseInfoContentTv.setTextColor(mContext.getResources().getColor(R.color.src_text_c64));
                // parseColor reads eight hex digits as AARRGGBB, so 0x4D gives about 30% alpha (77
                // of 255) over the base color.
                mIot4GUseInfoDeView.setBackgroundColor(Color.parseColor("#4D8E5019"));

                //云存横幅类型为1时显示免费套餐文案
                if(cloud.getCloudBannerType() == 1) {
                    mIot4GUseInfoContentTv.setText(SrcStringManager.SRC_devicelist_cloud_banner_free_plan);
                } else {
                    //轮播文案算法，取模
                    int cloudFirstIndex = (int) Math.max(0, CLOUD_TIPS_INDEX % CLOUD_TIPS_ARR.length);
                    mIot4GUseInfoContentTv.setText(CLOUD_TIPS_ARR[cloudFirstIndex]);
                }

                mIot4GUseInfoLayout.setVisibility(View.VISIBLE);
                isHasTimOfVis7d = true;
                timeOfService = 2;

                // This must run after the content text is set, because the exposure log reads the
                // Msg value back from mIot4GUseInfoContentTv.
                uploadCloudBannerExposeLog();
            }
            if (!isHasTimOfVis7d && cloud.shouldShowAIProBanner()) {
                // This uses LanguageUtil, while the banners above test the default Locale's
                // language for "zh".
                if (LanguageUtil.isZh(mContext)) {
                    //修改设置默认没有文案
                    mIot4GUseInfoTitleTv.setText("");
                    mIot4GUseInfoTitleIv.setVisibility(View.VISIBLE);
                    mIot4GUseInfoTitleIv.setImageResource(R.mipmap.list_ai_title);
                } else {
                    mIot4GUseInfoTitleTv.setTextColor(Color.parseColor("#465DD2"));
                    mIot4GUseInfoTitleTv.setText(mContext.getString(R.string.devicelist_AI_banner_4));
                    mIot4GUseInfoTitleTv.setTypeface(null, Typeface.BOLD);
                    mIot4GUseInfoTitleIv.setVisibility(View.GONE);
                }

                mIot4GUseInfoActionIv.setImageResource(R.mipmap.list_ai_arrow);
                mIot4GUseInfoLayout.setBackgroundResource(R.mipmap.list_ai_bg);
                mIot4GUseInfoActionTv.setVisibility(View.GONE);

                mIot4GUseInfoContentTv.setTextColor(Color.parseColor("#465DD2"));
                mIot4GUseInfoDeView.setBackgroundColor(Color.parseColor("#4D465DD2"));

                if (wrapper.getAIHelper().canBuyExperienceAI()) {
                    // The free-trial tips use their own index, so they rotate separately from
                    // AI_TIPS_ARR. A negative start is clamped to 0 the same way.
                    int firstIndex = Math.max(0, AI_FREE_TIPS_INDEX % AI_FREE_TIPS_ARR.length);

                    mIot4GUseInfoContentTv.setText(AI_FREE_TIPS_ARR[firstIndex]);

                    uploadFreeAIBannerExposeLog(AI_FREE_TIPS_ARR[firstIndex]);
                }
                else {
                    //轮播文案算法，取模
                    int firstIndex = Math.max(0, AI_TIPS_INDEX % AI_TIPS_ARR.length);
                    mIot4GUseInfoContentTv.setText(AI_TIPS_ARR[firstIndex]);
                }

                mIot4GUseInfoLayout.setVisibility(View.VISIBLE);
                isHasTimOfVis7d = true;
                timeOfService = 3;

                uploadAiExposeLog();
            }

            if (!isHasTimOfVis7d && cloud.shouldShowWechatCallBanner(mContext)) {
                //修改设置默认没有文案
                mIot4GUseInfoTitleTv.setText("");
                mIot4GUseInfoTitleIv.setVisibility(View.VISIBLE);
                mIot4GUseInfoTitleIv.setImageResource(R.mipmap.list_wechat_title);

                mIot4GUseInfoActionIv.setImageResource(R.mipmap.list_wechat_arrow);
                mIot4GUseInfoLayout.setBackgroundResource(R.mipmap.list_wechat_bg);
                mIot4GUseInfoActionTv.setVisibility(View.GONE);

                mIot4GUseInfoContentTv.setTextColor(Color.parseColor("#049288"));
                mIot4GUseInfoDeView.setBackgroundColor(Color.parseColor("#049288"));
                mIot4GUseInfoContentTv.setText("重要消息不要错过");
                mIot4GUseInfoLayout.setVisibility(View.VISIBLE);
                isHasTimOfVis7d = true;
                timeOfService = 4;

                uploadWechatCallExposeLog();
            }

            // Holders are recycled, so the banner layout must be hidden explicitly when no banner
            // applies. Otherwise the previous item's banner would stay visible.
            if (!isHasTimOfVis7d) {
                mIot4GUseInfoLayout.setVisibility(View.GONE);
                timeOfService = 0;
            }

            topBannerType = timeOfService;

        }

        private void uploadWechatCallExposeLog() {
            // The flag is cleared after upload, so rebinding the same holder sends at most one
            // event until the flag is set true again.
            if (shouldUploadWechatCallExposeLog) {
                int supportWechatCallDeviceType = currentItemBindDeviceWrapper.getWechatCall().getSupportWechatCallDeviceType();
                new NewAliStatLog(EventSourceDefine.WECHAT_CALL_BANNER_SHOW, "FrameLayout")
                        .putStatItem("button_name", 1)
                        .putStatItem("DeviceType", supportWechatCallDeviceType)
                        .upload();
                shouldUploadWechatCallExposeLog = false;
            }
        }

        /**
         * Click events have no once-only flag, so every call uploads.
         */
        private void uploadClickWechatCall() {
            int supportWechatCallDeviceType = currentItemBindDeviceWrapper.getWechatCall().getSupportWechatCallDeviceType();
            new NewAliStatLog(EventSourceDefine.WECHAT_LOAD_BANNER, "FrameLayout")
                    .putStatItem("button_name", 1)
                    .putStatItem("DeviceType", supportWechatCallDeviceType)
                    .upload();
        }

        //上传ai曝光日志
        private void uploadAiExposeLog() {
            // This is sent once per true value of the flag, like the other exposure logs.
            if (shouldUploadAIExposeLog) {
                new NewAliStatLog(EventSourceDefine.AI_ALERTS_BANNER_EXPOSURE, "FrameLayout")
                        .putStatMap(ReportSLSDeviceParamUtils.genDeviceParamMap(currentItemBindDeviceWrapper)).upload();
                shouldUploadAIExposeLog = false;
            }
        }

        //上传云存横幅曝光日志
        private void uploadCloudBannerExposeLog() {
            // This runs only while the flag is true. The map is passed to the cloud API, which
            // uploads it.
            if (shouldUploadCloudBannerExposeLog) {
                Map<String, Object> paramMap = new HashMap<>();
                paramMap.put("module","FrameLayout");
                //埋点当前时间
                paramMap.put("load_time", DateUtil.getCurrentTimeInSec());
                //当前弹框类型 (1 免费套餐，2 轮播文案)
                paramMap.put("banner_type", currentItemBindDeviceWrapper.getCloud().getCloudBannerType() != 1 ? 2 : 1);
                //当前弹框文案
                paramMap.put("Msg", mIot4GUseInfoContentTv.getText());
                //上传日志
                currentItemBindDeviceWrapper.getCloud().uploadBannerExposeLog(paramMap);
                shouldUploadCloudBannerExposeLog = false;
            }
        }

        /**
         * This binds the ID line and the connection state text, with early checks to skip
         * unchanged values.
         */
        protected void handleIdState(DeviceWrapper wrapper) {
            String uidText = "";
            // A UID containing a dot is treated as an IP address and labeled "IP:".
            boolean showIP = wrapper.getUID().contains(".");
            if (showIP) {
                uidText = "IP:" + wrapper.getUID();
            } else {
                uidText = "ID:" + wrapper.getUID();
            }
            // The text is set only when it changes, to avoid redundant updates on rebinding.
            if (!uidText.equals(mIdTv.getText().toString())) {
                mIdTv.setText(uidText);
            }


            int stateTextResId = wrapper.getConnectDescription();
            // A resource id of 0 means there is no description. The state branch below runs only
            // when the displayed text actually changes.
            if (stateTextResId != 0 && !mContext.getString(stateTextResId).equals(mStateTv.getText().toString())) {
                mStateTv.setText(stateTextResId);

                if (wrapper.getConnectDescription() == SrcStringManager.SRC_myDevice_online) {
                    //在线不显示提示语
                    controlStateTv(View.GONE, wrapper.getUID());
                } else if (wrapper.getConnectDescription() == SrcStringManager.SRC_myDevice_connection) {
                    //连接中不显示提示语
                    controlStateTv(View.GONE, wrapper.getUID());
                    //连接中流出提示为空
                    initFlowOutTips("", View.GONE);
                } else if (wrapper.getConnectDescription() == SrcStringManager.SRC_devicelist_dormancy) {
                    controlStateTv(View.GONE, wrapper.getUID());
                } else if (wrapper.getConnectDescription() == SrcStringManager.SRC_devicelist_wrong_user_name_password) {
                    controlStateTv(View.GONE, wrapper.getUID());
                } else {
                    // Any state not listed above gets a red dot at the start side. The relative
                    // variant places it on the right in RTL layouts.
                    Drawable drawable = ResourcesCompat.getDrawable(mContext.getResources(), R.drawable.circle_state_red_dot, null);
                    mStateTv.setCompoundDrawablesRelativeWithIntrinsicBounds(drawable, null, null, null);
                    controlStateTv(View.GONE, wrapper.getUID());
                }
            }
        }
    }

}
