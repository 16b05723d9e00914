/*
 * Builds the fixed set of toolbar and menu buttons for the live-preview and playback screens, in
 * both portrait and landscape. Each button is one FunctionViewInfo keyed by a numeric id. The
 * constructor fills the portrait set first, then the landscape set, and passes each configured
 * entry to the inherited add2Map. Each entry is a chain of setters that gives it icons (a normal
 * image, a pressed image and an alternative-style pair), a label string resource, a switch flag, a
 * size and a desc. No id appears in both orientations: the landscape screenshot button uses 22
 * where portrait uses 21, so the two sets never share an entry.
 */
package com.bravora.modulemain.helper.display;

import com.bravora.commonutils.utils.LanguageUtil;
import com.bravora.modulemain.ModuleMain;
import com.bravora.modulemain.R;
import com.bravora.modulemain.pojo.FunctionViewInfo;
import com.bravora.modulesrc.SrcStringManager;

/**
 * Declares no fields and no overrides; everything it contributes goes through
 * DisplayFunctionViewHelper's add2Map during construction. To change a button, edit its setter
 * chain here. Every id below is distinct across both methods. This includes pairs that share a
 * label string, such as the two siren entries (100 and 139) and the two album entries (112 and
 * 127); their desc values also tell them apart with the suffixes 1 and 2.
 */
public class X35LensLinkageDisplayFunctionViewHelper extends DisplayFunctionViewHelper {

    /**
     * Both sets are registered only here and all at once, so the helper is complete as soon as it
     * is built. The quality icon's language test also runs at this point. A helper created while
     * the app language is Chinese keeps the Chinese icon even if the language later changes, until
     * a new helper is constructed. ModuleMain.getInstance().getAppContext() must already return a
     * usable context, because both init methods call it.
     */
    public X35LensLinkageDisplayFunctionViewHelper() {
        //竖屏
        initPortView();
        //横屏
        initLandView();
    }

    /**
     * 设置竖屏布局
     */
    private void initPortView() {
        //[竖屏] 实时预览 - top
        FunctionViewInfo topInfo = new FunctionViewInfo(0).setHideContent(true);
        // The portrait header entry (id 0) sets only hideContent and a disabled touch flag; no
        // image, size or desc is given, so those keep FunctionViewInfo's defaults. setHideContent
        // returns the FunctionViewInfo, which is why it can be assigned to topInfo. setTouchEnable
        // is then called as a separate statement, before the entry is registered.
        topInfo.setTouchEnable(false);
        // The toolbar entries that follow (quality, white light, split screen, screenshot, sound,
        // record, full screen, location and view mode) set hideContent and no content string. Menu
        // entries 87, 109 to 151 and 180 set a content string resource and leave hideContent
        // unset. Playback entries 72, 81 and 177 use the same two images as live entries 21, 106
        // and 176, with normal and other style swapped. Pressed images and sswitch are set
        // independently: 142 is a switch with no pressed image, while 130, 133, 136 and 151 have
        // pressed images but never call setSswitch.
        add2Map(topInfo);

        //[竖屏] 实时预览 - 质量
        add2Map(new FunctionViewInfo(9)
                .setImageResId(LanguageUtil.isZh(ModuleMain.getInstance().getAppContext()) ? R.drawable.preview_icon_uhd_chinese : R.drawable.message_ico_sd_en)
                .setSize(0).setHideContent(true)
                .setDesc("高标清"));

        //白光灯
        add2Map(new FunctionViewInfo(161)
                .setImageResId(R.mipmap.preview_ico_whitelight_off).setPressedImageResId(R.mipmap.preview_ico_whitelight_on)
                .setOtherStyleImageResId(R.mipmap.message_ico_whitelight_off).setOtherStylePressedImageResId(R.mipmap.message_ico_whitelight_on)
                .setSswitch(true).setSize(0).setHideContent(true)
                .setDesc("白光灯"));

        //[竖屏] 实时预览 - 分屏
        add2Map(new FunctionViewInfo(12)
                .setImageResId(R.mipmap.preview_icon_multi_screen).setSize(0).setHideContent(true)
                .setDesc("分屏"));

        //[竖屏] 实时预览 - 截图
        add2Map(new FunctionViewInfo(21)
                .setImageResId(R.mipmap.preview_icon_screenshot_black).setOtherStyleImageResId(R.mipmap.preview_icon_screenshot)
                .setSswitch(false).setSize(0).setHideContent(true)
                .setDesc("截图"));

        //[竖屏] 实时预览 - 声音
        add2Map(new FunctionViewInfo(24)
                .setImageResId(R.mipmap.preview_icon_mute_black).setOtherStyleImageResId(R.mipmap.preview_icon_mute_style)
                .setPressedImageResId(R.mipmap.preview_icon_sound_black).setOtherStylePressedImageResId(R.mipmap.preview_icon_sound_style)
                .setSswitch(true).setSize(0).setHideContent(true)
                .setDesc("声音"));

        //[竖屏] 实时预览 - 录像
        add2Map(new FunctionViewInfo(27)
                .setImageResId(R.mipmap.preview_icon_video_black).setOtherStyleImageResId(R.mipmap.preview_icon_video_style)
                .setPressedImageResId(R.mipmap.preview_icon_video_on).setOtherStylePressedImageResId(R.mipmap.preview_icon_video_on)
                .setSswitch(true).setSize(0).setHideContent(true)
                .setDesc("录像"));

        //[竖屏] 实时预览 - 云存
        add2Map(new FunctionViewInfo(87)
                .setImageResId(R.mipmap.preview_bottom_ic_cloud).setContentResId(SrcStringManager.SRC_preset_storage_simplify).setContentColorResId(R.color.src_text_c78)
                .setSize(0).setDesc("云存储"));

        //[竖屏] 实时预览 - 全屏
        add2Map(new FunctionViewInfo(106)
                .setImageResId(R.mipmap.preview_icon_full_black).setOtherStyleImageResId(R.mipmap.preview_icon_full_style).
                setSize(0).setHideContent(true)
                .setDesc("全屏"));

        //[竖屏] 实时预览 - 常看方向
        add2Map(new FunctionViewInfo(104)
                .setImageResId(R.drawable.odm_preview_icon_location_gray).setOtherStyleImageResId(R.drawable.odm_preview_icon_location)
                .setSize(0).setHideContent(true)
                .setDesc("常看位置"));

        // [竖屏] 实时预览 - 视图模式
        add2Map(new FunctionViewInfo(176)
                .setImageResId(R.mipmap.preview_icon_list).setOtherStyleImageResId(R.mipmap.preview_icon_compartment)
                .setSize(0).setHideContent(true)
                .setDesc("视图模式"));

        //[竖屏] 实时预览 - 警报消息
        add2Map(new FunctionViewInfo(109)
                .setImageResId(R.mipmap.preview_icon_alarm).setContentResId(SrcStringManager.SRC_preview_Events)
                .setSize(0).setDesc("警报消息"));

        //[竖屏] 实时预览 - 常看位置(位置)
        add2Map(new FunctionViewInfo(45)
                .setImageResId(R.mipmap.preview_icon_location).setContentResId(SrcStringManager.SRC_preset_position_simplify)
                .setSize(0).setDesc("常看位置"));

        //[竖屏] 实时预览 - 警报器
        add2Map(new FunctionViewInfo(100)
                .setImageResId(R.mipmap.preview_icon_siren).setContentResId(SrcStringManager.SRC_preview_Siren)
                .setSize(0).setDesc("警报器1"));

        //[竖屏] 实时预览 - 相册
        add2Map(new FunctionViewInfo(112)
                .setImageResId(R.mipmap.preview_icon_photo).setContentResId(SrcStringManager.SRC_photo_album)
                .setSize(0).setDesc("相册1"));

        //更多
        add2Map(new FunctionViewInfo(115)
                .setImageResId(R.mipmap.preview_icon_more).setContentResId(SrcStringManager.SRC_more)
                .setSize(0).setDesc("更多"));

        // [竖屏] 实时预览 - 打开/关闭智能侦测
        add2Map(new FunctionViewInfo(118)
                .setImageResId(R.mipmap.more_icon_alarm_off).setPressedImageResId(R.mipmap.more_icon_alarm_on)
                .setContentResId(SrcStringManager.preview_Detect_alarm).setSize(0)
                .setSswitch(true).setDesc("智能侦测"));

        // 移动追踪
        add2Map(new FunctionViewInfo(121)
                .setImageResId(R.mipmap.more_linkage_alarm_off).setPressedImageResId(R.mipmap.more_linkage_alarm_on)
                .setContentResId(SrcStringManager.SRC_deviceSetting_Alarm_linkage).setSize(0)
                .setSswitch(true).setDesc("移动追踪"));

        //[竖屏] 实时预览 - 巡航
        add2Map(new FunctionViewInfo(124)
                .setImageResId(R.mipmap.more_icon_cruise_off).setPressedImageResId(R.mipmap.more_icon_cruise)
                .setSize(0).setContentResId(SrcStringManager.SRC_preview_cruise)
                .setSswitch(true).setDesc("巡航"));

        //双画面
        add2Map(new FunctionViewInfo(172)
                .setImageResId(R.mipmap.preview_more_closeup_off).setPressedImageResId(R.mipmap.preview_more_closeup_on)
                .setSize(0).setContentResId(R.string.preview_dual_screen)
                .setSswitch(true).setDesc("双画面"));

        //[竖屏] 实时预览 - 相册
        add2Map(new FunctionViewInfo(127)
                .setImageResId(R.mipmap.more_icon_album).setSize(0)
                .setContentResId(SrcStringManager.SRC_photo_album).setDesc("相册2"));

        //[竖屏] 实时预览 - 云台校准
        add2Map(new FunctionViewInfo(130)
                .setImageResId(R.mipmap.more_icon_calibration_off).setPressedImageResId(R.mipmap.more_icon_calibration)
                .setSize(0).setContentResId(SrcStringManager.SRC_preview_ptz_adjustment)
                .setDesc("云台校准"));

        //[竖屏] 实时预览 - 红外夜视
        add2Map(new FunctionViewInfo(133)
                .setImageResId(R.mipmap.more_icon_nightvision_daylight).setPressedImageResId(R.mipmap.more_icon_nightvision_light)
                .setSize(0).setContentResId(SrcStringManager.SRC_preview_night_vision_off)
                .setDesc("红外夜视"));

        //[竖屏] 实时预览 - 补光灯
        add2Map(new FunctionViewInfo(136)
                .setImageResId(R.mipmap.more_icon_led_off).setPressedImageResId(R.mipmap.more_icon_led_on)
                .setSize(0).setContentResId(SrcStringManager.SRC_preview_Fill_light)
                .setDesc("补光灯"));

        //[竖屏] 实时预览 - 报警器
        add2Map(new FunctionViewInfo(139)
                .setImageResId(R.mipmap.preview_more_icon_siren_off).setContentResId(SrcStringManager.SRC_preview_Siren)
                .setSize(0).setDesc("警报器2"));

        //[竖屏] 实时预览 - 声光报警
        add2Map(new FunctionViewInfo(168)
                .setImageResId(R.mipmap.more_icon_acousto_optic_off).setPressedImageResId(R.mipmap.more_icon_acousto_optic_on)
                .setSize(0).setContentResId(SrcStringManager.SRC_preview_Audible_and_visual_alarm)
                .setSswitch(true).setDesc("声光报警"));

        //[竖屏] (实时预览、回放) - 红蓝灯
        add2Map(new FunctionViewInfo(142)
                .setImageResId(R.mipmap.preview_more_btn_rblight_off).setSize(0)
                .setContentResId(SrcStringManager.SRC_preview_RB_light).setSswitch(true)
                .setDesc("红蓝灯"));

        //[竖屏] 实时预览 - 主动防御警报
        add2Map(new FunctionViewInfo(145)
                .setImageResId(R.mipmap.preview_more_btn_deterrence_off).setPressedImageResId(R.mipmap.preview_more_btn_deterrence_on)
                .setSize(0).setContentResId(SrcStringManager.SRC_deviceSetting_deterrence)
                .setSswitch(true).setDesc("主动防御警报"));

        //[竖屏] (实时预览、回放) - 灯光开关
        add2Map((new FunctionViewInfo(148))
                .setImageResId(R.mipmap.preview_more_icon_light_off).setPressedImageResId(R.mipmap.preview_more_icon_light_on)
                .setSize(0).setSswitch(true).setContentResId(SrcStringManager.SRC_preview_light_toggle)
                .setDesc("灯光开关"));

        //[竖屏] 实时预览 - 常看位置(位置)
        add2Map(new FunctionViewInfo(151)
                .setImageResId(R.mipmap.preview_more_icon_position_off).setPressedImageResId(R.mipmap.preview_more_icon_position_on)
                .setSize(0).setContentResId(SrcStringManager.SRC_preset_position_simplify)
                .setDesc("常看位置"));

        //回放
        //回放-||-截图
        add2Map(new FunctionViewInfo(72)
                .setImageResId(R.mipmap.preview_icon_screenshot).setOtherStyleImageResId(R.mipmap.preview_icon_screenshot_black)
                .setSswitch(false).setSize(0).setHideContent(true)
                .setDesc("回放-截图"));

        //回放-||-录像
        add2Map(new FunctionViewInfo(75)
                .setImageResId(R.mipmap.preview_icon_video).setPressedImageResId(R.mipmap.preview_icon_video_on)
                .setOtherStyleImageResId(R.mipmap.preview_icon_video_black).setOtherStylePressedImageResId(R.mipmap.preview_icon_video_on)
                .setSswitch(true).setSize(0).setHideContent(true)
                .setDesc("回放-录像"));

        //回放-||-声音
        add2Map(new FunctionViewInfo(78)
                .setImageResId(R.mipmap.preview_icon_mute).setPressedImageResId(R.mipmap.preview_icon_sound)
                .setOtherStyleImageResId(R.mipmap.preview_icon_mute_black).setOtherStylePressedImageResId(R.mipmap.preview_icon_sound_black)
                .setSswitch(true).setSize(0).setHideContent(true)
                .setDesc("回放-声音"));

        //回放-||-全屏
        add2Map(new FunctionViewInfo(81)
                .setImageResId(R.mipmap.preview_icon_full_style).setOtherStyleImageResId(R.mipmap.preview_icon_full_black).setSize(0).setHideContent(true)
                .setDesc("回放-全屏"));

        //回放 - 下载
        add2Map(new FunctionViewInfo(84)
                .setImageResId(R.mipmap.playback_icon_download_style).setOtherStyleImageResId(R.mipmap.playback_icon_download_article).
                setSize(0).setHideContent(true).
                setDesc("回放-下载"));

        //回放 - 快进/慢放
        add2Map(new FunctionViewInfo(90)
                .setImageResId(R.mipmap.playback_ic_multiplier).setOtherStyleImageResId(R.mipmap.playback_icon_speed_article)
                .setPressedImageResId(R.mipmap.playback_ic_multiplier_sel).setOtherStylePressedImageResId(R.mipmap.playback_ic_multiplier_sel)
                .setSswitch(true).setSize(0).setHideContent(true)
                .setDesc("回放-快进"));

        //回放 - 视图模式
        add2Map(new FunctionViewInfo(177)
                .setImageResId(R.mipmap.preview_icon_compartment).setOtherStyleImageResId(R.mipmap.preview_icon_list)
                .setSize(0).setHideContent(true)
                .setDesc("回放-视图模式"));

        // 设备分享
        add2Map(new FunctionViewInfo(180)
                .setImageResId(R.drawable.preview_ico_pop_share).setSize(0)
                .setContentResId(SrcStringManager.SRC_device_share).setDesc("设备分享"));
    }

    /**
     * 设置横屏布局
     */
    private void initLandView() {
        // [横屏] 实时预览 - top
        FunctionViewInfo topInfo = new FunctionViewInfo(3).setHideContent(true);
        // The landscape header has the same shape as the portrait one: id 3 instead of 0,
        // hideContent set, touch turned off and nothing else configured, so image, size and desc
        // keep their defaults here too.
        topInfo.setTouchEnable(false);// 不支持点击
        // Every landscape entry below sets hideContent, none sets a content string resource, and
        // none uses other-style images, so each has a normal icon and at most a pressed icon.
        // Stop-talk (31) is the only entry with size 1. Entry 97 is the only one with neither
        // setSize nor setDesc, so it keeps the defaults for both. Quality entry 10 uses
        // message_ico_uhd_chinese for Chinese, where portrait entry 9 uses
        // preview_icon_uhd_chinese; both fall back to message_ico_sd_en. Talk entries 16, 31 and
        // 34 all use sswitch false, and only 31 and 34 give a pressed image.
        add2Map(topInfo);

        // [横屏] 实时预览 - 警报器
        add2Map(new FunctionViewInfo(160)
                .setImageResId(R.mipmap.horizontal_ic_alarm).setPressedImageResId(R.mipmap.horizontal_ic_alarm_sel)
                .setSize(0).setSswitch(true).setHideContent(true)
                .setDesc("警报器"));

        // [横屏] 实时预览 - 全屏开关
        add2Map(new FunctionViewInfo(157)
                .setImageResId(R.mipmap.horizontal_btn_stretching).setPressedImageResId(R.mipmap.horizontal_btn_adaptation)
                .setSswitch(true).setSize(0).setHideContent(true)
                .setDesc("全屏"));

        // [横屏] 实时预览 - 高清
        add2Map(new FunctionViewInfo(10)
                .setImageResId(LanguageUtil.isZh(ModuleMain.getInstance().getAppContext()) ? R.drawable.message_ico_uhd_chinese : R.drawable.message_ico_sd_en)
                .setSize(0).setHideContent(true)
                .setDesc("高标清"));

        // [横屏] 实时预览 - 分屏
        add2Map(new FunctionViewInfo(154)
                .setImageResId(R.mipmap.preview_icon_multi_screen).setSize(0).setHideContent(true)
                .setDesc("分屏"));

        // [横屏] 实时预览 - 白光灯
        add2Map(new FunctionViewInfo(165)
                .setImageResId(R.mipmap.message_ico_whitelight_off).setPressedImageResId(R.mipmap.message_ico_whitelight_on)
                .setSswitch(true).setSize(0).setHideContent(true)
                .setDesc("白光灯"));

        // [横屏] 实时预览 - 对讲
        add2Map(new FunctionViewInfo(16)
                .setImageResId(R.mipmap.hp_talkback_normal_icon).setSswitch(false)
                .setSize(0).setHideContent(true)
                .setDesc("对讲"));

        // [横屏] 实时预览 - 截图
        add2Map(new FunctionViewInfo(22)
                .setImageResId(R.mipmap.preview_icon_screenshot).setSswitch(false)
                .setSize(0).setHideContent(true)
                .setDesc("截图"));

        // [横屏] 实时预览 - 声音
        add2Map(new FunctionViewInfo(25)
                .setImageResId(R.mipmap.preview_icon_mute).setPressedImageResId(R.mipmap.preview_icon_sound)
                .setSswitch(true).setSize(0).setHideContent(true)
                .setDesc("声音"));

        // [横屏] 实时预览 - 录像
        add2Map(new FunctionViewInfo(28)
                .setImageResId(R.mipmap.preview_icon_video).setPressedImageResId(R.mipmap.preview_icon_video_on)
                .setSswitch(true).setSize(0).setHideContent(true)
                .setDesc("录像"));

        //[横屏] 实时预览 - 停止对讲
        add2Map(new FunctionViewInfo(31)
                .setImageResId(R.mipmap.no_hangup_icon).setPressedImageResId(R.mipmap.hangup_pressed_icon)
                .setSswitch(false).setSize(1).setHideContent(true)
                .setDesc("停止对讲"));

        //[横屏] 回放 - 快进
        add2Map(new FunctionViewInfo(91)
                .setImageResId(R.mipmap.playback_ic_multiplier).setPressedImageResId(R.mipmap.playback_ic_multiplier_sel)
                .setSswitch(true).setSize(0).setHideContent(true)
                .setDesc("快进"));

        //[横屏] 实时预览 - 语音对讲(横屏)
        add2Map(new FunctionViewInfo(34)
                .setImageResId(R.mipmap.talkback_no_pressed_icon).setPressedImageResId(R.mipmap.talkback_pressed_icon)
                .setSswitch(false).setSize(0).setHideContent(true)
                .setDesc("对讲"));

        // [横屏] 实时预览 - 全屏
        add2Map(new FunctionViewInfo(97)
                .setImageResId(R.mipmap.full_screen_icon).setPressedImageResId(R.mipmap.hold_screen_icon)
                .setHideContent(true).setSswitch(true));

        //更多
        add2Map(new FunctionViewInfo(94)
                .setImageResId(R.mipmap.device_btn_more_nor_land).setPressedImageResId(R.mipmap.device_btn_more_nor_land_press)
                .setHideContent(true).setSswitch(false).setSize(0)
                .setDesc("更多"));

        // [横屏] 多类型双布局 - 单双画面显示切换的切换键
        add2Map(new FunctionViewInfo(171)
                .setImageResId(R.mipmap.preview_display_parallel).setPressedImageResId(R.mipmap.preview_display_land)
                .setSize(0).setHideContent(true).setSswitch(true)
                .setDesc("显示模式"));

        //回放 - 云服务
        add2Map((new FunctionViewInfo(173))
                .setImageResId(R.drawable.playback_icon_cloud_management_purchased_dark).setSize(0)
                .setHideContent(true)
                .setDesc("回放-云服务管理"));

    }
}
