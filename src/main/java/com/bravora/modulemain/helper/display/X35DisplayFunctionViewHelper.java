/*
 * Builds the catalogue of function-bar entries for this display. Each entry is a FunctionViewInfo
 * created with a numeric id, configured through chained setters for images, a text resource, a
 * switch flag and a size, and then handed to the inherited add2Map. The constructor does all the
 * work: it fills the portrait set and then the landscape set, and nothing is added later. The
 * portrait set is a common block followed by one of two style-specific blocks. The block is chosen
 * from the ODM configuration held by JAODMManager and, for the LieJu style, from whether the app
 * context language is Chinese. Language-dependent choices are read once at construction, so only a
 * newly built helper sees a later language change.
 */
package com.bravora.modulemain.helper.display;

import com.bravora.commonutils.odm.JAODMManager;
import com.bravora.commonutils.utils.LanguageUtil;
import com.bravora.modulemain.ModuleMain;
import com.bravora.modulemain.R;
import com.bravora.modulemain.pojo.FunctionViewInfo;
import com.bravora.modulesrc.SrcStringManager;

/**
 * Describe:X35功能栏辅助类
 */
public class X35DisplayFunctionViewHelper extends DisplayFunctionViewHelper {

    //X35 直屏UI视图
    private static final int VIEW_STYLE_X35 = 0;
    //LieJu 直屏UI视图
    private static final int VIEW_STYLE_LIEJU = 1;

    /**
     * Portrait entries are registered before landscape ones. Both paths end in add2Map calls on
     * the same inherited storage, so the order here is the order of registration.
     */
    public X35DisplayFunctionViewHelper(){
        initPortView();
        initLandView();
    }

    /**
     * Registers the common portrait block first and the style-specific block second. Ids present
     * in both are therefore added twice, with the style copy last: 84 and 90 in either style, and
     * also 72, 75, 78 and 81 in the LieJu style.
     */
    private void initPortView() {
        initPortCommonFunctionView();
        // Only LieJu-style builds consult the language. A LieJu build in Chinese gets
        // VIEW_STYLE_LIEJU (1) and the LieJu block, and a LieJu build in any other language gets
        // VIEW_STYLE_X35 (0). A non-LieJu build goes straight to the X35 block without passing
        // through initODMStylePortView.
        if (JAODMManager.mJAODMManager.getJaMe().isLieJuStyle()){
            initODMStylePortView(LanguageUtil.isZh(ModuleMain.getInstance().getAppContext()) ? VIEW_STYLE_LIEJU : VIEW_STYLE_X35);
        }else {
            // Same result that initODMStylePortView gives for VIEW_STYLE_X35, reached without the
            // style switch.
            initPortX35PlayFunctionView();
        }
    }

    /**
     * 初始化 X35 风格的直屏播放功能
     */
    private void initPortX35PlayFunctionView() {
        // The cloud storage entry is the only one in the X35 block with a text resource and an
        // explicit text colour (src_text_c78). Every other entry in this block sets hideContent
        // instead.
        add2Map(new FunctionViewInfo(87)
                .setImageResId(R.mipmap.preview_bottom_ic_cloud)
                .setContentResId(SrcStringManager.SRC_preset_storage_simplify)
                .setContentColorResId(R.color.src_text_c78)
                .setSize(0)
                .setDesc("云存储"));

        // The icon is picked once from the app language: the Chinese drawable when isZh is true,
        // otherwise the English one. The same test is repeated for the LieJu entry 9 and the
        // landscape entry 10.
        add2Map(new FunctionViewInfo(9)
                .setImageResId(LanguageUtil.isZh(ModuleMain.getInstance().getAppContext()) ? R.drawable.message_ico_uhd_chinese : R.drawable.message_ico_sd_en)
                .setSize(0)
                .setHideContent(true)
                .setDesc("高标清"));
        // Toggle entries pair setSswitch(true) with a second, pressed image, as with the two white
        // light icons here. The screenshot entry below is a plain button with setSswitch(false)
        // and a single image.
        add2Map(new FunctionViewInfo(161)
                .setImageResId(R.mipmap.message_ico_whitelight_off)
                .setPressedImageResId(R.mipmap.message_ico_whitelight_on)
                .setSswitch(true)
                .setSize(0)
                .setHideContent(true)
                .setDesc("白光灯"));
        add2Map(new FunctionViewInfo(12)
                .setImageResId(R.mipmap.preview_icon_multi_screen)
                .setSize(0)
                .setHideContent(true)
                .setDesc("分屏"));
        add2Map(new FunctionViewInfo(21)
                .setImageResId(R.mipmap.preview_icon_screenshot)
                .setSswitch(false)
                .setSize(0)
                .setHideContent(true)
                .setDesc("截图"));
        add2Map(new FunctionViewInfo(24)
                .setImageResId(R.mipmap.preview_icon_mute)
                .setPressedImageResId(R.mipmap.preview_icon_sound)
                .setSswitch(true)
                .setSize(0)
                .setHideContent(true)
                .setDesc("声音"));
        add2Map(new FunctionViewInfo(27)
                .setImageResId(R.mipmap.preview_icon_video)
                .setPressedImageResId(R.mipmap.preview_icon_video_on)
                .setSswitch(true)
                .setSize(0)
                .setHideContent(true)
                .setDesc("录像"));
        add2Map(new FunctionViewInfo(106)
                .setImageResId(R.mipmap.preview_icon_full_style)
                .setSize(0)
                .setHideContent(true)
                .setDesc("全屏"));
        // View mode (176) is registered only in this X35 portrait block; neither the LieJu block
        // nor the landscape set has it.
        add2Map(new FunctionViewInfo(176)
                .setImageResId(R.mipmap.preview_icon_compartment)
                .setSize(0)
                .setHideContent(true)
                .setDesc("视图模式"));

        // Playback download and fast-forward (84, 90) are also registered, with the same icons and
        // hideContent, by initPortCommonFunctionView, which always runs before this block.
        add2Map(new FunctionViewInfo(84)
                .setImageResId(R.mipmap.playback_icon_download_article)
                .setSize(0)
                .setHideContent(true)
                .setDesc("回放-下载"));
        add2Map(new FunctionViewInfo(90)
                .setImageResId(R.mipmap.playback_icon_speed_article)
                .setPressedImageResId(R.mipmap.playback_ic_multiplier_sel)
                .setSswitch(true)
                .setSize(0)
                .setHideContent(true)
                .setDesc("回放-快进"));
        // Same id and drawable as the landscape entry 173 in initLandView, so cloud service
        // management uses one id in both orientations.
        add2Map(new FunctionViewInfo(173)
                .setImageResId(R.drawable.playback_icon_cloud_management_purchased_dark)
                .setSize(0)
                .setHideContent(true)
                .setDesc("回放-云服务管理"));
    }

    /**
     * 初始化 LieJu 风格的播放页面功能
     */
    private void initPortLieJuPlayFunctionView(){
        // Unlike the X35 block, every LieJu entry sets a content string resource and none calls
        // setHideContent, so each button here carries a label.
        add2Map(new FunctionViewInfo(9)
                .setImageResId(LanguageUtil.isZh(ModuleMain.getInstance().getAppContext()) ? R.drawable.message_ico_uhd_chinese : R.drawable.message_ico_sd_en)
                .setSize(0)
                .setContentResId(SrcStringManager.SRC_clarity)
                .setDesc("高标清"));
        add2Map(new FunctionViewInfo(161)
                .setImageResId(R.mipmap.message_ico_whitelight_off)
                .setPressedImageResId(R.mipmap.message_ico_whitelight_on)
                .setSswitch(true)
                .setSize(0)
                .setContentResId(SrcStringManager.SRC_preview_White_light)
                .setDesc("白光灯"));
        add2Map(new FunctionViewInfo(12)
                .setImageResId(R.mipmap.preview_icon_multi_screen)
                .setSize(0)
                .setContentResId(SrcStringManager.SRC_preview_Split_screen)
                .setDesc("分屏"));
        // The live screenshot and the playback screenshot (72) share SRC_photos, and live and
        // playback recording share SRC_record, so each label text covers both variants.
        add2Map(new FunctionViewInfo(21)
                .setImageResId(R.mipmap.preview_icon_screenshot)
                .setSswitch(false)
                .setSize(0)
                .setContentResId(SrcStringManager.SRC_photos)
                .setDesc("截图"));
        add2Map(new FunctionViewInfo(24)
                .setImageResId(R.mipmap.preview_icon_mute)
                .setPressedImageResId(R.mipmap.preview_icon_sound)
                .setSswitch(true)
                .setSize(0)
                .setContentResId(SrcStringManager.SRC_preview_sound)
                .setDesc("声音"));
        add2Map(new FunctionViewInfo(27)
                .setImageResId(R.mipmap.preview_icon_video)
                .setPressedImageResId(R.mipmap.preview_icon_video_on)
                .setSswitch(true)
                .setSize(0)
                .setContentResId(SrcStringManager.SRC_record)
                .setDesc("录像"));
        // The LieJu cloud entry uses preview_icon_cloud and no text colour, where the X35 block
        // uses preview_bottom_ic_cloud with src_text_c78.
        add2Map(new FunctionViewInfo(87)
                .setImageResId(R.mipmap.preview_icon_cloud)
                .setContentResId(SrcStringManager.SRC_preset_storage_simplify)
                .setSize(0)
                .setDesc("云存储"));
        add2Map(new FunctionViewInfo(106)
                .setImageResId(R.mipmap.preview_icon_full_screen)
                .setSize(0)
                .setContentResId(SrcStringManager.SRC_preview_Full_screen)
                .setDesc("全屏"));

        // Playback ids 72, 75, 78 and 81 are also registered by the common block with hideContent
        // set. This LieJu copy is added afterwards and carries a content resource instead.
        add2Map(new FunctionViewInfo(72)
                .setImageResId(R.mipmap.preview_icon_screenshot_black)
                .setSswitch(false)
                .setSize(0)
                .setContentResId(SrcStringManager.SRC_photos)
                .setDesc("回放-截图"));

        add2Map(new FunctionViewInfo(75)
                .setImageResId(R.mipmap.preview_icon_video_black)
                .setPressedImageResId(R.mipmap.preview_icon_video_on)
                .setSswitch(true)
                .setSize(0)
                .setContentResId(SrcStringManager.SRC_record)
                .setDesc("回放-录像"));

        add2Map(new FunctionViewInfo(78)
                .setImageResId(R.mipmap.preview_icon_mute_black)
                .setPressedImageResId(R.mipmap.preview_icon_sound_black)
                .setSswitch(true)
                .setSize(0)
                .setContentResId(SrcStringManager.SRC_preview_sound)
                .setDesc("回放-声音"));
        add2Map(new FunctionViewInfo(81)
                .setImageResId(R.mipmap.preview_icon_full_black)
                .setSize(0)
                .setContentResId(SrcStringManager.SRC_preview_Full_screen)
                .setDesc("回放-全屏"));

        // Download (84) and fast-forward (90) end the block. The LieJu portrait set has no cloud
        // service management (173) and no view mode (176) entry.
        add2Map(new FunctionViewInfo(84)
                .setImageResId(R.mipmap.playback_icon_download_article)
                .setSize(0)
                .setContentResId(SrcStringManager.SRC_deviceSetting_videoBackup_download)
                .setDesc("回放下载"));

        add2Map(new FunctionViewInfo(90)
                .setImageResId(R.mipmap.playback_icon_speed_article)
                .setPressedImageResId(R.mipmap.playback_ic_multiplier_sel)
                .setSswitch(true)
                .setSize(0)
                .setContentResId(SrcStringManager.SRC_playback_fast_forward)
                .setDesc("回放-快进"));
    }

    /**
     * 直屏 辅助功能图标
     */
    private void initPortCommonFunctionView() {
        // Id 0 gets no image, text resource or size, only hideContent and touch disabled. The
        // landscape set opens with id 3, built the same way in initLandView.
        FunctionViewInfo viewInfo = new FunctionViewInfo(0).setHideContent(true);
        viewInfo.setTouchEnable(false);
        add2Map(viewInfo);
        // Every entry from here to the end of this method sets size 0. initPortView always calls
        // this block before choosing a style, so both portrait styles share it.
        add2Map(new FunctionViewInfo(109)
                .setImageResId(R.mipmap.preview_icon_alarm)
                .setContentResId(SrcStringManager.SRC_preview_Events)
                .setSize(0)
                .setDesc("警报消息"));
        add2Map(new FunctionViewInfo(45)
                .setImageResId(R.mipmap.preview_icon_location)
                .setContentResId(SrcStringManager.SRC_preset_position_simplify)
                .setSize(0)
                .setDesc("常看位置"));
        // Two siren entries exist: 100 with preview_icon_siren and 139 with
        // preview_more_icon_siren_off, both labelled SRC_preview_Siren. Likewise 112 and 127 are
        // two photo album entries, and 45 and 151 are two preset position entries.
        add2Map(new FunctionViewInfo(100)
                .setImageResId(R.mipmap.preview_icon_siren)
                .setContentResId(SrcStringManager.SRC_preview_Siren)
                .setSize(0)
                .setDesc("警报器1"));
        add2Map(new FunctionViewInfo(112)
                .setImageResId(R.mipmap.preview_icon_photo)
                .setContentResId(SrcStringManager.SRC_photo_album)
                .setSize(0)
                .setDesc("相册1"));
        add2Map(new FunctionViewInfo(115)
                .setImageResId(R.mipmap.preview_icon_more)
                .setContentResId(SrcStringManager.SRC_more)
                .setSize(0)
                .setDesc("更多"));
        // Detection, tracking and cruise (118, 121, 124) are toggles: each has off and on images
        // and setSswitch(true).
        add2Map(new FunctionViewInfo(118)
                .setImageResId(R.mipmap.more_icon_alarm_off)
                .setPressedImageResId(R.mipmap.more_icon_alarm_on)
                .setContentResId(SrcStringManager.preview_Detect_alarm)
                .setSize(0)
                .setSswitch(true)
                .setDesc("智能侦测"));
        add2Map(new FunctionViewInfo(121)
                .setImageResId(R.mipmap.more_icon_track_off)
                .setPressedImageResId(R.mipmap.more_icon_track_on)
                .setContentResId(SrcStringManager.SRC_deviceSetting_Mobile_tracking)
                .setSize(0)
                .setSswitch(true)
                .setDesc("移动追踪"));
        add2Map(new FunctionViewInfo(124)
                .setImageResId(R.mipmap.more_icon_cruise_off)
                .setPressedImageResId(R.mipmap.more_icon_cruise)
                .setSize(0)
                .setContentResId(SrcStringManager.SRC_preview_cruise)
                .setSswitch(true)
                .setDesc("巡航"));
        // The dual screen label comes from this module's R.string; every other text resource in
        // the file comes from SrcStringManager.
        add2Map(new FunctionViewInfo(172)
                .setImageResId(R.mipmap.preview_more_closeup_off)
                .setPressedImageResId(R.mipmap.preview_more_closeup_on)
                .setSize(0)
                .setContentResId(R.string.preview_dual_screen)
                .setSswitch(true)
                .setDesc("双画面"));
        add2Map(new FunctionViewInfo(127)
                .setImageResId(R.mipmap.more_icon_album)
                .setSize(0)
                .setContentResId(SrcStringManager.SRC_photo_album)
                .setDesc("相册2"));
        // Calibration, night vision and fill light (130, 133, 136) give a pressed image but never
        // call setSswitch. Their switch flag keeps whatever default FunctionViewInfo has.
        add2Map(new FunctionViewInfo(130)
                .setImageResId(R.mipmap.more_icon_calibration_off)
                .setPressedImageResId(R.mipmap.more_icon_calibration)
                .setSize(0)
                .setContentResId(SrcStringManager.SRC_preview_ptz_adjustment)
                .setDesc("云台校准"));
        add2Map(new FunctionViewInfo(133)
                .setImageResId(R.mipmap.more_icon_nightvision_daylight)
                .setPressedImageResId(R.mipmap.more_icon_nightvision_light)
                .setSize(0)
                .setContentResId(SrcStringManager.SRC_preview_night_vision_off)
                .setDesc("夜视关闭"));
        add2Map(new FunctionViewInfo(136)
                .setImageResId(R.mipmap.more_icon_led_off)
                .setPressedImageResId(R.mipmap.more_icon_led_on)
                .setSize(0)
                .setContentResId(SrcStringManager.SRC_preview_Fill_light)
                .setDesc("补光灯"));
        add2Map(new FunctionViewInfo(139)
                .setImageResId(R.mipmap.preview_more_icon_siren_off)
                .setSize(0)
                .setContentResId(SrcStringManager.SRC_preview_Siren)
                .setDesc("警报器2"));
        add2Map(new FunctionViewInfo(168)
                .setImageResId(R.mipmap.more_icon_acousto_optic_off)
                .setPressedImageResId(R.mipmap.more_icon_acousto_optic_on)
                .setSize(0)
                .setContentResId(SrcStringManager.SRC_preview_Audible_and_visual_alarm)
                .setSswitch(true)
                .setDesc("声光报警"));
        // Ids 142 and 145 are each added twice in this method. The later copies have no setDesc
        // but the same images, text and flags, so which copy is kept depends on how add2Map treats
        // a repeated id.
        add2Map(new FunctionViewInfo(142)
                .setImageResId(R.mipmap.preview_more_btn_rblight_off)
                .setContentResId(SrcStringManager.SRC_preview_RB_light)
                .setSize(0)
                .setSswitch(true)
                .setDesc("红蓝灯"));
        add2Map(new FunctionViewInfo(145)
                .setImageResId(R.mipmap.preview_more_btn_deterrence_off)
                .setPressedImageResId(R.mipmap.preview_more_btn_deterrence_on)
                .setContentResId(SrcStringManager.SRC_deviceSetting_deterrence)
                .setSize(0)
                .setSswitch(true)
                .setDesc("主动防御警报"));
        add2Map(new FunctionViewInfo(148)
                .setImageResId(R.mipmap.preview_more_icon_light_off)
                .setPressedImageResId(R.mipmap.preview_more_icon_light_on)
                .setContentResId(SrcStringManager.SRC_deviceSetting_deterrence)
                .setSize(0)
                .setSswitch(true)
                .setDesc("灯光开关"));
        add2Map(new FunctionViewInfo(151)
                .setImageResId(R.mipmap.preview_more_icon_position_off)
                .setPressedImageResId(R.mipmap.preview_more_icon_position_on)
                .setContentResId(SrcStringManager.SRC_preset_position_simplify)
                .setSize(0)
                .setDesc("常看位置"));

        // Id 178 reuses the red-blue light text with its own off icon and, like 142, sets a switch
        // flag without a pressed image.
        add2Map(new FunctionViewInfo(178)
                .setImageResId(R.mipmap.preview_switch_rblight_off)
                .setContentResId(SrcStringManager.SRC_preview_RB_light)
                .setSize(0)
                .setSswitch(true));
        add2Map(new FunctionViewInfo(142)
                .setImageResId(R.mipmap.preview_more_btn_rblight_off)
                .setContentResId(SrcStringManager.SRC_preview_RB_light)
                .setSize(0)
                .setSswitch(true));


        // The playback entries 72 to 90 in this shared block all set hideContent. The LieJu block
        // re-registers 72, 75, 78, 81, 84 and 90 with labels, and the X35 block re-registers 84
        // and 90.
        add2Map(new FunctionViewInfo(72)
                .setImageResId(R.mipmap.preview_icon_screenshot_black)
                .setSswitch(false)
                .setSize(0)
                .setHideContent(true)
                .setDesc("回放-截图"));

        add2Map(new FunctionViewInfo(75)
                .setImageResId(R.mipmap.preview_icon_video_black)
                .setPressedImageResId(R.mipmap.preview_icon_video_on)
                .setSswitch(true)
                .setSize(0)
                .setHideContent(true)
                .setDesc("回放-录像"));
        add2Map(new FunctionViewInfo(78)
                .setImageResId(R.mipmap.preview_icon_mute_black)
                .setPressedImageResId(R.mipmap.preview_icon_sound_black)
                .setSswitch(true)
                .setSize(0)
                .setHideContent(true)
                .setDesc("回放-声音"));
        add2Map(new FunctionViewInfo(81)
                .setImageResId(R.mipmap.preview_icon_full_black)
                .setSize(0)
                .setHideContent(true)
                .setDesc("回放-全屏"));
        add2Map(new FunctionViewInfo(84)
                .setImageResId(R.mipmap.playback_icon_download_article)
                .setSize(0)
                .setHideContent(true)
                .setDesc("回放-下载"));
        add2Map(new FunctionViewInfo(90)
                .setImageResId(R.mipmap.playback_icon_speed_article)
                .setPressedImageResId(R.mipmap.playback_ic_multiplier_sel)
                .setSswitch(true)
                .setSize(0)
                .setHideContent(true)
                .setDesc("回放-快进"));



        add2Map(new FunctionViewInfo(145)
                .setImageResId(R.mipmap.preview_more_btn_deterrence_off)
                .setPressedImageResId(R.mipmap.preview_more_btn_deterrence_on)
                .setContentResId(SrcStringManager.SRC_deviceSetting_deterrence)
                .setSize(0)
                .setSswitch(true));

        // Indoor/outdoor (181) is a toggle whose normal image is more_ic_outdoor and pressed image
        // is more_ic_indoor. Like 178 and the second 142 and 145, it has no desc.
        add2Map(new FunctionViewInfo(181)
                .setImageResId(R.mipmap.more_ic_outdoor)
                .setPressedImageResId(R.mipmap.more_ic_indoor)
                .setContentResId(SrcStringManager.SRC_preview_indoor_outdoor_switch)
                .setSize(0)
                .setSswitch(true));

        // Device share is the last common portrait entry. It is a plain button with no switch flag
        // and no pressed image.
        add2Map(new FunctionViewInfo(180)
                .setImageResId(R.drawable.preview_ico_pop_share)
                .setContentResId(SrcStringManager.SRC_device_share)
                .setSize(0)
                .setDesc("设备分享"));
    }


    /**
     * 横屏功能图标
     */
    private void initLandView() {
        // Id 3 mirrors the portrait placeholder 0. Landscape uses its own ids for features also in
        // portrait: 10 vs 9, 154 vs 12, 165 vs 161, 22/25/28 vs 21/24/27 and 85/91 vs 84/90. Only
        // 173 is shared. Every entry in this method sets hideContent.
        FunctionViewInfo viewInfo = new FunctionViewInfo(3).setHideContent(true);
        viewInfo.setTouchEnable(false);
        add2Map(viewInfo);
        // The alarm toggle (160) is the only landscape entry without a desc.
        add2Map(new FunctionViewInfo(160)
                .setImageResId(R.mipmap.horizontal_ic_alarm)
                .setPressedImageResId(R.mipmap.horizontal_ic_alarm_sel)
                .setSize(0)
                .setSswitch(true)
                .setHideContent(true));
        add2Map(new FunctionViewInfo(157)
                .setImageResId(R.mipmap.horizontal_btn_stretching)
                .setPressedImageResId(R.mipmap.horizontal_btn_adaptation)
                .setSswitch(true)
                .setSize(0)
                .setHideContent(true)
                .setDesc("全屏"));
        add2Map(new FunctionViewInfo(10)
                .setImageResId(LanguageUtil.isZh(ModuleMain.getInstance().getAppContext()) ? R.drawable.message_ico_uhd_chinese : R.drawable.message_ico_sd_en)
                .setSize(0)
                .setHideContent(true)
                .setDesc("高标清"));
        add2Map(new FunctionViewInfo(154)
                .setImageResId(R.mipmap.preview_icon_multi_screen)
                .setSize(0)
                .setHideContent(true)
                .setDesc("分屏"));
        add2Map(new FunctionViewInfo(165)
                .setImageResId(R.mipmap.message_ico_whitelight_off)
                .setPressedImageResId(R.mipmap.message_ico_whitelight_on)
                .setSswitch(true)
                .setSize(0)
                .setHideContent(true)
                .setDesc("白光灯"));
        // Landscape has two talk entries: 16 with a single image and 34 below with normal and
        // pressed images. Both set setSswitch(false).
        add2Map(new FunctionViewInfo(16)
                .setImageResId(R.mipmap.hp_talkback_normal_icon)
                .setSswitch(false)
                .setSize(0)
                .setHideContent(true)
                .setDesc("对讲"));
        add2Map(new FunctionViewInfo(22)
                .setImageResId(R.mipmap.preview_icon_screenshot)
                .setSswitch(false)
                .setSize(0)
                .setHideContent(true)
                .setDesc("截图"));
        add2Map(new FunctionViewInfo(25)
                .setImageResId(R.mipmap.preview_icon_mute)
                .setPressedImageResId(R.mipmap.preview_icon_sound)
                .setSswitch(true)
                .setSize(0)
                .setHideContent(true)
                .setDesc("声音"));
        add2Map(new FunctionViewInfo(28)
                .setImageResId(R.mipmap.preview_icon_video)
                .setPressedImageResId(R.mipmap.preview_icon_video_on)
                .setSswitch(true)
                .setSize(0)
                .setHideContent(true)
                .setDesc("录像"));
        // Hang-up (31) is the only entry in the file with size 1. With setSswitch(false), its
        // pressed image is not paired with a toggle flag.
        add2Map(new FunctionViewInfo(31)
                .setImageResId(R.mipmap.no_hangup_icon)
                .setPressedImageResId(R.mipmap.hangup_pressed_icon)
                .setSswitch(false)
                .setSize(1)
                .setHideContent(true)
                .setDesc("挂断电话"));
        add2Map(new FunctionViewInfo(34)
                .setImageResId(R.mipmap.talkback_no_pressed_icon)
                .setPressedImageResId(R.mipmap.talkback_pressed_icon)
                .setSswitch(false)
                .setSize(0)
                .setHideContent(true)
                .setDesc("对讲"));
        // Full screen 97 never calls setSize, so its size keeps the FunctionViewInfo default.
        // Entry 157 above is a second full-screen entry that switches between the stretching and
        // adaptation icons.
        add2Map(new FunctionViewInfo(97)
                .setImageResId(R.mipmap.full_screen_icon)
                .setPressedImageResId(R.mipmap.hold_screen_icon)
                .setHideContent(true)
                .setSswitch(true)
                .setDesc("全屏"));
        // More (94) supplies a pressed image with setSswitch(false), the same pattern as the talk
        // entry 34 and the hang-up entry 31.
        add2Map(new FunctionViewInfo(94)
                .setImageResId(R.mipmap.device_btn_more_nor_land)
                .setPressedImageResId(R.mipmap.device_btn_more_nor_land_press)
                .setHideContent(true)
                .setSswitch(false)
                .setSize(0)
                .setDesc("更多"));

        // Display mode (171) toggles between the parallel and landscape display icons.
        add2Map(new FunctionViewInfo(171)
                .setImageResId(R.mipmap.preview_display_parallel)
                .setPressedImageResId(R.mipmap.preview_display_land)
                .setSize(0)
                .setHideContent(true)
                .setSswitch(true)
                .setDesc("展示模式"));

        // Landscape playback download and fast-forward use ids 85 and 91 and lighter icons,
        // playback_icon_download and playback_ic_multiplier, instead of the portrait _article
        // variants.
        add2Map(new FunctionViewInfo(85)
                .setImageResId(R.mipmap.playback_icon_download)
                .setSize(0)
                .setHideContent(true)
                .setDesc("回放-下载"));
        add2Map(new FunctionViewInfo(91)
                .setImageResId(R.mipmap.playback_ic_multiplier)
                .setPressedImageResId(R.mipmap.playback_ic_multiplier_sel)
                .setSswitch(true)
                .setSize(0)
                .setHideContent(true)
                .setDesc("快进"));
        // Same id and drawable as the X35 portrait entry 173, so cloud service management has one
        // id in both orientations. The LieJu portrait set has no such entry.
        add2Map(new FunctionViewInfo(173)
                .setImageResId(R.drawable.playback_icon_cloud_management_purchased_dark)
                .setSize(0)
                .setHideContent(true)
                .setDesc("回放-云服务管理"));
    }

    /**
     * 按 ODM 风格初始化直屏播放功能
     * @param ODMStyle 直屏UI视图风格
     */
    protected void initODMStylePortView(int ODMStyle) {
        // Any value other than VIEW_STYLE_LIEJU falls through to the X35 block, so an argument of
        // 5 builds the same entries as 0. Because the method is protected, a subclass can call it
        // again, which adds the chosen style block once more on top of the entries already
        // registered.
        switch (ODMStyle){
            case VIEW_STYLE_LIEJU:
                initPortLieJuPlayFunctionView();
                break;
            case VIEW_STYLE_X35:
            default:
                initPortX35PlayFunctionView();
                break;
        }
    }
}
