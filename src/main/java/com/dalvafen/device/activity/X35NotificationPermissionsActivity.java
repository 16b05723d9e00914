/*
 * Guides the user through turning on app notifications during device setup, with step pictures and
 * texts chosen by phone ROM and language, and then routes to the next setup screen. onCreate reads
 * the setup info and fire-detect flag from the intent, then init binds the views, fills the steps
 * through addContent and wires the listeners, and initView swaps the title, text and image for
 * fire detection. The expanded state in hasClickNext is shared by the scroll-view touch listener
 * and onClickExpend. Both set the first step's alpha and the arrow icon from it. The next button
 * picks a destination from the device type and always finishes this screen afterwards.
 */
package com.dalvafen.device.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.widget.NestedScrollView;

import com.google.android.material.appbar.AppBarLayout;
import com.bravora.commonutils.utils.RomUtil;
import com.dalvafen.device.R;
import com.dalvafen.device.activity.base.BaseActivity;
import com.dalvafen.device.pojo.DeviceSetupInfo;
import com.bravora.commonutils.router.RouterUtil;
import com.bravora.commonutils.utils.PermissionUtil;

import java.util.Locale;

public class X35NotificationPermissionsActivity extends BaseActivity {

    /**
     * Intent extra read in onCreate. When true, initView shows fire-alert texts, and the next
     * button sends the user to sharing or the main screen instead of the tamper-alarm screen,
     * unless the install-guide check matches first.
     */
    public static final String EXTRA_SUPPORT_FIRE_DETECT = "support_fire_detect";

    private boolean mSupportFireDetect;
    private DeviceSetupInfo mSetupInfo;
    /**
     * Finger travel between two move events, positive when the finger moves up. For example,
     * previousY 500 and rawY 480 give 20.
     */
    private float mScrollViewDy;

    AppCompatTextView mTitle;
    AppCompatTextView mContent;
    ImageView mDeviceIv;
    TextView oneKeyCall1Tv;
    TextView oneKeyCall2Tv;
    TextView oneKeyCall3Tv;
    TextView oneKeyCall4Tv;

    ImageView oneKeyCall1Iv;
    ImageView oneKeyCall2Iv;
    ImageView oneKeyCall3Iv;
    ImageView oneKeyCall4Iv;
    NestedScrollView oneKeyCallNsv;
    AppBarLayout oneKeyCallAl;
    AppCompatTextView openTv;
    AppCompatTextView gotoNext;
    LinearLayout oneKeyCallNextLl;
    TextView oneKeyCallNextTv;
    ImageView oneKeyCallNextIv;
    LinearLayout oneKeyCallHeaderLl;
    ImageView oneKeyCallOppoNextIv;
    /**
     * True while the step list is treated as expanded: first step fully opaque and the "open"
     * arrow shown. It is changed by both the touch listener and onClickExpend, so they stay in
     * step.
     */
    boolean hasClickNext = false;

    private float previousY = 0f;

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_x35_notification_permissions);

        // finish() only schedules closing, so the rest of onCreate, including init and initView,
        // still runs when the setup info is missing.
        mSetupInfo = (DeviceSetupInfo) getIntent().getSerializableExtra("INTENT_SETUP_INFO");
        if (mSetupInfo == null) {
            finish();
        }
        mSupportFireDetect = getIntent().getBooleanExtra(EXTRA_SUPPORT_FIRE_DETECT, false);

        init();
        initView();
    }


    /**
     * Left empty so the back key does nothing; the user can leave only through the next button.
     */
    @Override
    public void onBackPressed() {
    }


    private void init() {
        setODMColor(null);

        mTitle = findViewById(R.id.one_key_call_title);
        mContent = findViewById(R.id.one_key_call_content_tv);
        mDeviceIv = findViewById(R.id.device_iv);
        oneKeyCall1Tv = findViewById(R.id.one_key_call_1_tv);
        oneKeyCall2Tv = findViewById(R.id.one_key_call_2_tv);
        oneKeyCall3Tv = findViewById(R.id.one_key_call_3_tv);
        oneKeyCall4Tv = findViewById(R.id.one_key_call_4_tv);

        oneKeyCall1Iv = findViewById(R.id.one_key_call_1_iv);
        oneKeyCall2Iv = findViewById(R.id.one_key_call_2_iv);
        oneKeyCall3Iv = findViewById(R.id.one_key_call_3_iv);
        oneKeyCall4Iv = findViewById(R.id.one_key_call_4_iv);

        oneKeyCallNsv = findViewById(R.id.one_key_call_nsv);
        oneKeyCallNextLl = findViewById(R.id.one_key_call_next_ll);
        oneKeyCallNextTv = findViewById(R.id.one_key_call_next_tv);
        oneKeyCallNextIv = findViewById(R.id.one_key_call_next_iv);
        oneKeyCallHeaderLl = findViewById(R.id.one_key_call_header_ll);
        oneKeyCallOppoNextIv = findViewById(R.id.one_key_call_next_oppo);
        oneKeyCallAl = findViewById(R.id.one_key_call_al);
        openTv = findViewById(R.id.open_tv);
        gotoNext = findViewById(R.id.one_key_call_go_to_next_tv);

        openTv.setText(R.string.playback_go_to_open);
        gotoNext.setText(R.string.next);

        addContent();
        // Tapping the header row toggles the expanded state, the same state a drag changes.
        oneKeyCallNextLl.setOnClickListener(v -> onClickExpend());

        // Tracks drag direction on the raw screen Y. It returns false, so the scroll view still
        // gets the event and scrolls normally.
        oneKeyCallNsv.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        previousY = event.getRawY();
                        break;
                    case MotionEvent.ACTION_MOVE:
                        mScrollViewDy = previousY - event.getRawY();
                        previousY = event.getRawY();
                        // Any upward finger movement marks the list expanded and brightens the
                        // first step.
                        if (mScrollViewDy > 0) {
                            hasClickNext = true;
                            oneKeyCallNextIv.setImageResource(R.mipmap.notification_guide_ic_open);
                            oneKeyCall1Tv.setAlpha(1.0F);
                            oneKeyCall1Iv.setAlpha(1.0F);
                        }
                        // The list collapses only when the view is already scrolled to the top and
                        // the finger moves down. For example, previousY 480 and rawY 500 give -20,
                        // which dims step one back to alpha 0.7 for text and 0.4 for image.
                        if (oneKeyCallNsv.getScrollY() == 0) {
                            if (mScrollViewDy < 0) {
                                hasClickNext = false;
                                oneKeyCallNextIv.setImageResource(R.mipmap.notification_guide_ic_close);
                                oneKeyCall1Tv.setAlpha(0.7F);
                                oneKeyCall1Iv.setAlpha(0.4F);
                            }
                        }


                        break;
                }
                return false;
            }
        });
        //跳转通知权限
        openTv.setOnClickListener(view -> PermissionUtil.gotoNotificationSetting(X35NotificationPermissionsActivity.this));

        gotoNext.setOnClickListener(view -> {
            // Checks run in order. Device type 68 or 74 goes to the install guide. Fire detection
            // or type 70/73 goes to sharing when supported, otherwise back to the main screen.
            // Every other device goes to the tamper-alarm screen.
            if (supportInstallGuide()) {
                RouterUtil.build("/ModuleDevice/X35BatteryDoorbellInstallGuideActivity")
                        .withSerializable("INTENT_SETUP_INFO", mSetupInfo)
                        .navigation();
            } else if (mSupportFireDetect || isSingleDoorBellDev()) {
                if (mSetupInfo != null && mSetupInfo.isSupportShare()) {
                    RouterUtil.build("/ModuleDevice/ShareToFamilyActivity")
                            .withSerializable("intent_setup_info", mSetupInfo)
                            .navigation();
                } else {
                    // CLEAR_TOP removes activities above an existing main activity in the task, so
                    // the setup screens are dropped on return. "from" 1 and "result" true are
                    // passed through unchanged.
                    RouterUtil.build("/ModuleMain/X35MainActivity")
                            .withInt("from", 1)
                            .withBoolean("result", true)
                            .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                            .navigation(X35NotificationPermissionsActivity.this);
                }

            } else {
                RouterUtil.build("/ModuleDevice/X35DevTamperAlarmActivity")
                        .withSerializable("INTENT_SETUP_INFO", mSetupInfo)
                        .navigation(X35NotificationPermissionsActivity.this);
            }
            // Runs after whichever route was taken, so this screen never stays on the back stack.
            finish();
        });
    }

    /**
     * Only the fire-detect case changes anything; otherwise the layout's own texts and image
     * remain.
     */
    private void initView() {
        if (mSupportFireDetect) {
            mTitle.setText(getString(R.string.adddeevice_fire_alert_notification));
            mContent.setText(getString(R.string.adddeevice_fire_alert_notification_content));
            mDeviceIv.setImageResource(R.mipmap.fire_detect_setting_img_camera);
            oneKeyCallNextTv.setText(getString(R.string.devicesetting_Notification_Settings));
        }
    }

    /**
     * False when codeExtra is null; otherwise true only for device type 70 or 73.
     */
    private boolean isSingleDoorBellDev() {
        return (mSetupInfo.getCodeExtra() != null) &&
                ((70 == mSetupInfo.getCodeExtra().getDeviceType())
                        || (73 == mSetupInfo.getCodeExtra().getDeviceType()));
    }
    /**
     * False when codeExtra is null; otherwise true for type 68 or 74. It is tested before
     * isSingleDoorBellDev, so it wins if both ever match.
     */
    private boolean supportInstallGuide() {
        return mSetupInfo.getCodeExtra() != null &&
                ((68 == mSetupInfo.getCodeExtra().getDeviceType())
                        || (74 == mSetupInfo.getCodeExtra().getDeviceType()));
    }



    /**
     * 展开
     */
    private void onClickExpend() {
        // Flips the state, then applies the same alpha and icon values the touch listener uses.
        hasClickNext = !hasClickNext;
        oneKeyCall1Tv.setAlpha(hasClickNext ? 1.0F : 0.7F);
        oneKeyCall1Iv.setAlpha(hasClickNext ? 1.0F : 0.4F);
        oneKeyCallNextIv.setImageResource(hasClickNext ? R.mipmap.notification_guide_ic_open : R.mipmap.notification_guide_ic_close);
        if (!hasClickNext) {
            // Queued on the UI thread so it runs after the current click is handled. It scrolls
            // the steps back to the top and re-expands the app bar to show the header.
            oneKeyCallNsv.post(new Runnable() {
                @Override
                public void run() {
                    oneKeyCallNsv.fullScroll(NestedScrollView.FOCUS_UP);
                    oneKeyCallAl.setExpanded(true);
                }
            });
        } else {
            // Collapsing the app bar leaves more room for the step list.
            oneKeyCallAl.setExpanded(false);
        }
    }

    private void addContent() {
        // contains("zh") matches any Chinese language code from the default locale. Every other
        // language uses the English pictures.
        boolean isZh = Locale.getDefault().getLanguage().contains("zh");
        RomUtil.ROM type = RomUtil.getRomType();
        // ROM types without a case keep the images, texts and visibility set in the layout.
        switch (type) {
            case MIUI:
                if (isZh) {
                    oneKeyCall1Iv.setImageResource(R.mipmap.one_key_call_xiaomi_image1_cn);
                    oneKeyCall2Iv.setImageResource(R.mipmap.one_key_call_xiaomi_image2_cn);
                    oneKeyCall3Iv.setImageResource(R.mipmap.one_key_call_xiaomi_image3_cn);
                    oneKeyCall4Iv.setImageResource(R.mipmap.one_key_call_xiaomi_image4_cn);
                } else {
                    oneKeyCall1Iv.setImageResource(R.mipmap.one_key_call_xiaomi_image1_eng);
                    oneKeyCall2Iv.setImageResource(R.mipmap.one_key_call_xiaomi_image2_eng);
                    oneKeyCall3Iv.setImageResource(R.mipmap.one_key_call_xiaomi_image3_eng);
                    oneKeyCall4Iv.setImageResource(R.mipmap.one_key_call_xiaomi_image4_eng);
                }
                oneKeyCall1Tv.setText(getSourceString(R.string.deviceSetting_quick_call_xiaomi_1));

                oneKeyCall2Tv.setText(getSourceString(R.string.deviceSetting_quick_call_xiaomi_2));

                oneKeyCall3Tv.setText(getSourceString(R.string.deviceSetting_quick_call_xiaomi_3));
                oneKeyCall4Tv.setText(getSourceString(R.string.deviceSetting_quick_call_xiaomi_4));
                break;

            // This ROM gets a single step, so steps two to four are hidden.
            case FuntouchOS:
                oneKeyCall2Iv.setVisibility(View.GONE);
                oneKeyCall3Iv.setVisibility(View.GONE);
                oneKeyCall4Iv.setVisibility(View.GONE);
                oneKeyCall2Tv.setVisibility(View.GONE);
                oneKeyCall3Tv.setVisibility(View.GONE);
                oneKeyCall4Tv.setVisibility(View.GONE);

                if (isZh) {
                    oneKeyCall1Iv.setImageResource(R.mipmap.one_key_call_vivo_image_cn);
                } else {
                    oneKeyCall1Iv.setImageResource(R.mipmap.one_key_call_vivo_image_eng);
                }
                oneKeyCall1Tv.setText(getSourceString(R.string.deviceSetting_quick_call_vivo));
                break;
            case Flyme:
                oneKeyCall2Iv.setVisibility(View.GONE);
                oneKeyCall3Iv.setVisibility(View.GONE);
                oneKeyCall4Iv.setVisibility(View.GONE);
                oneKeyCall2Tv.setVisibility(View.GONE);
                oneKeyCall3Tv.setVisibility(View.GONE);
                oneKeyCall4Tv.setVisibility(View.GONE);

                if (isZh) {
                    oneKeyCall1Iv.setImageResource(R.mipmap.one_key_call_meizu_image_cn);
                } else {
                    oneKeyCall1Iv.setImageResource(R.mipmap.one_key_call_meizu_image_eng);
                }
                oneKeyCall1Tv.setText(getSourceString(R.string.deviceSetting_quick_call_meizu));
                break;
            // Both ROMs share one flow. Step 3 is hidden entirely and step 4 keeps only its image,
            // which takes the third picture, so three pictures and two texts are shown. The extra
            // next-arrow image is also made visible.
            case RealmeUI:
            case ColorOS:
                oneKeyCallOppoNextIv.setVisibility(View.VISIBLE);
                oneKeyCall3Iv.setVisibility(View.GONE);
                oneKeyCall3Tv.setVisibility(View.GONE);
                oneKeyCall4Tv.setVisibility(View.GONE);
                if (isZh) {
                    oneKeyCall1Iv.setImageResource(R.mipmap.one_key_call_oppo_image1_cn);
                    oneKeyCall2Iv.setImageResource(R.mipmap.one_key_call_oppo_image2_cn);
                    oneKeyCall4Iv.setImageResource(R.mipmap.one_key_call_oppo_image3_cn);
                } else {
                    oneKeyCall1Iv.setImageResource(R.mipmap.one_key_call_oppo_image1_eng);
                    oneKeyCall2Iv.setImageResource(R.mipmap.one_key_call_oppo_image2_eng);
                    oneKeyCall4Iv.setImageResource(R.mipmap.one_key_call_oppo_image3_eng);
                }
                oneKeyCall1Tv.setText(getSourceString(R.string.deviceSetting_quick_call_OPPO_1));
                oneKeyCall2Tv.setText(getSourceString(R.string.deviceSetting_quick_call_OPPO_2));
                break;
        }
    }

    @Override
    protected int getStatusBarColor() {
        // The base activity uses this colour for the status bar.
        return getResources().getColor(R.color.src_c56);
    }

}
