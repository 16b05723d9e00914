/*
 * Guides the user through turning on this app's notifications during doorbell setup. It shows step
 * texts and screenshots chosen for the device ROM and language, opens the system notification
 * settings, and then moves to the next page. onCreate reads the DeviceSetupInfo extra and calls
 * init, which binds the views, fills the guide through updateRomGuide and installs the listeners.
 * The expanded flag is shared by toggleExpanded and the scroll view's touch listener, and both
 * keep step 1's alpha and the expand icon in step with it.
 */
package com.dalvafen.device.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.widget.NestedScrollView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.google.android.material.appbar.AppBarLayout;
import com.dalvafen.device.R;
import com.dalvafen.device.activity.base.BaseActivity;
import com.dalvafen.device.pojo.DeviceSetupInfo;
import com.bravora.commonutils.router.RouterHelper;
import com.bravora.commonutils.utils.RomUtil;

import java.util.Locale;

@Route(path = "/ModuleDevice/X35DoorBellNotificationPermissionsActivity")
public class X35DoorBellNotificationPermissionsActivity extends BaseActivity {

    TextView step1Text;
    TextView step2Text;
    TextView step3Text;
    TextView step4Text;

    ImageView step1Image;
    ImageView step2Image;
    ImageView step3Image;
    ImageView step4Image;

    ImageView colorOsImage;
    ImageView expandIcon;

    NestedScrollView scrollView;
    AppBarLayout appBarLayout;
    LinearLayout expandLayout;
    LinearLayout bottomLayout;

    AppCompatTextView subtitleText;
    AppCompatTextView titleText;
    AppCompatTextView notificationButton;
    AppCompatTextView nextButton;

    TextView hintText;
    /**
     * Whether the steps area counts as expanded; a tap through toggleExpanded and a drag in the
     * touch listener both write it, so either input can undo the other.
     */
    boolean expanded = false;
    /**
     * Raw Y of the previous touch event in the current gesture; ACTION_DOWN resets it so the first
     * MOVE measures from the touch point.
     */
    private float lastRawY = 0;
    /**
     * Positive when the finger moved up since the last event, e.g. lastRawY 500 and a new raw Y of
     * 480 give 20.
     */
    private float dragDistance;
    private DeviceSetupInfo setupInfo;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.n);
        // This setup info is passed on unchanged to the tamper-alarm page in onNextClick.
        setupInfo = (DeviceSetupInfo) getIntent().getSerializableExtra("INTENT_SETUP_INFO");
        if (setupInfo == null) {
            finish();
        }
        init();
    }

    private void onExpandClick(View view) {
        toggleExpanded();
    }

    private void onNotificationClick(View view) {
        openNotificationSettings();
    }

    private void onNextClick(View view) {
        // shouldSkipTamperAlarm returns false, so this branch forwards setupInfo to the
        // tamper-alarm page; the other branch goes to the main activity with from=1, result=true
        // and CLEAR_TOP, which removes activities above an existing main instance.
        if (!shouldSkipTamperAlarm()) {
            RouterHelper.build("/ModuleDevice/X35DevTamperAlarmActivity")
                    .withSerializable("INTENT_SETUP_INFO", setupInfo)
                    .navigation(this);
        } else {
            RouterHelper.build("/ModuleMain/X35MainActivity")
                    .withInt("from", 1)
                    .withBoolean("result", true)
                    .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                    .navigation(this);
        }
        // Runs after either navigation, so Back from the next page does not return here.
        finish();
    }

    private void init() {
        setODMColor(null);
        titleText = findViewById(R.id.X6);
        subtitleText = findViewById(R.id.P6);
        step1Text = findViewById(R.id.H6);
        step2Text = findViewById(R.id.J6);
        step3Text = findViewById(R.id.L6);
        step4Text = findViewById(R.id.N6);
        step1Image = findViewById(R.id.G6);
        step2Image = findViewById(R.id.I6);
        step3Image = findViewById(R.id.K6);
        step4Image = findViewById(R.id.M6);
        scrollView = findViewById(R.id.W6);
        expandLayout = findViewById(R.id.T6);
        hintText = findViewById(R.id.V6);
        expandIcon = findViewById(R.id.S6);
        bottomLayout = findViewById(R.id.R6);
        colorOsImage = findViewById(R.id.U6);
        appBarLayout = findViewById(R.id.O6);
        notificationButton = findViewById(R.id.b7);
        nextButton = findViewById(R.id.Q6);
        notificationButton.setText(R.string.k);
        nextButton.setText(R.string.j);
        // Must follow the findViewById calls, because it sets images, texts and visibility on
        // those views.
        updateRomGuide();
        expandLayout.setOnClickListener(v -> onExpandClick(v));
        // Dragging keeps the expanded state in step with the content. Any upward move expands it.
        // A downward move collapses it only once the scroll view is already at its top, so
        // scrolling back up through the content does not collapse it early.
        scrollView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        //记录滑动起始位置
                        lastRawY = event.getRawY();
                        break;
                    case MotionEvent.ACTION_MOVE:
                        // The distance is measured per event, not from the gesture start, so each
                        // MOVE compares against the previous one.
                        dragDistance = lastRawY - event.getRawY();
                        lastRawY = event.getRawY();
                        if (dragDistance > 0) {//向上拖动
                            expanded = true;
                            expandIcon.setImageResource(R.mipmap.V0);
                            step1Text.setAlpha(1F);
                            step1Image.setAlpha(1F);
                        }

                        //如果已滑到顶部还继续向下拖动，将步骤区域恢复
                        if (scrollView.getScrollY() == 0) {
                            if (dragDistance < 0) {//向下拖动
                                expanded = false;
                                expandIcon.setImageResource(R.mipmap.U0);
                                step1Text.setAlpha(0.7F);
                                step1Image.setAlpha(0.4F);
                            }
                        }
                        break;
                }
                // Returning false leaves the event unconsumed, so NestedScrollView still scrolls
                // as usual.
                return false;
            }
        });
        notificationButton.setOnClickListener(v -> onNotificationClick(v));
        nextButton.setOnClickListener(v -> onNextClick(v));
    }

    @Override
    protected int getStatusBarColor() {
        return getResources().getColor(R.color.y);
    }

    private void updateRomGuide() {
        // Any language code containing "zh" selects the Chinese screenshot set; every other
        // language gets the alternate set.
        boolean isChinaLanguage = Locale.getDefault().getLanguage().contains("zh");
        RomUtil.ROM rom = RomUtil.getRom();
        // Each ROM case rewrites or hides steps of the layout, and the default case leaves the
        // layout as inflated.
        switch (rom) {
            case MIUI:
                if (isChinaLanguage) {
                    step1Image.setImageResource(R.mipmap.g1);
                    step2Image.setImageResource(R.mipmap.i1);
                    step3Image.setImageResource(R.mipmap.k1);
                    step4Image.setImageResource(R.mipmap.m1);
                } else {
                    step1Image.setImageResource(R.mipmap.h1);
                    step2Image.setImageResource(R.mipmap.j1);
                    step3Image.setImageResource(R.mipmap.l1);
                    step4Image.setImageResource(R.mipmap.n1);
                }
                step1Text.setText(getResString(R.string.f));
                step2Text.setText(getResString(R.string.g));
                step3Text.setText(getResString(R.string.h));
                step4Text.setText(getResString(R.string.i));
                break;
            // Only one step is needed here, so steps 2 to 4 are hidden and step 1 gets the image
            // and text.
            case FuntouchOS:
                step2Image.setVisibility(View.GONE);
                step3Image.setVisibility(View.GONE);
                step4Image.setVisibility(View.GONE);
                step2Text.setVisibility(View.GONE);
                step3Text.setVisibility(View.GONE);
                step4Text.setVisibility(View.GONE);
                if (isChinaLanguage) {
                    step1Image.setImageResource(R.mipmap.e1);
                } else {
                    step1Image.setImageResource(R.mipmap.f1);
                }
                step1Text.setText(getResString(R.string.e));
                break;
            case Flyme:
                step2Image.setVisibility(View.GONE);
                step3Image.setVisibility(View.GONE);
                step4Image.setVisibility(View.GONE);
                step2Text.setVisibility(View.GONE);
                step3Text.setVisibility(View.GONE);
                step4Text.setVisibility(View.GONE);
                if (isChinaLanguage) {
                    step1Image.setImageResource(R.mipmap.W0);
                } else {
                    step1Image.setImageResource(R.mipmap.X0);
                }
                step1Text.setText(getResString(R.string.d));
                break;
            // RealmeUI falls through and shares the ColorOS layout: the extra ColorOS image is
            // shown, step 3 is hidden entirely, and step 4 keeps only its image because its text
            // is hidden.
            case RealmeUI:
            case ColorOS:
                colorOsImage.setVisibility(View.VISIBLE);
                step3Image.setVisibility(View.GONE);
                step3Text.setVisibility(View.GONE);
                step4Text.setVisibility(View.GONE);
                if (isChinaLanguage) {
                    step1Image.setImageResource(R.mipmap.Y0);
                    step2Image.setImageResource(R.mipmap.a1);
                    step4Image.setImageResource(R.mipmap.c1);
                } else {
                    step1Image.setImageResource(R.mipmap.Z0);
                    step2Image.setImageResource(R.mipmap.b1);
                    step4Image.setImageResource(R.mipmap.d1);
                }
                step1Text.setText(getResString(R.string.b));
                step2Text.setText(getResString(R.string.c));
                break;
            default:
                break;
        }
    }

    private boolean shouldSkipTamperAlarm() {
        return false;
    }

    /**
     * Flips the flag and applies the same values the touch listener uses: alpha 1 when expanded,
     * and 0.7 for the text and 0.4 for the image when collapsed.
     */
    private void toggleExpanded() {
        expanded = !expanded;
        step1Text.setAlpha(expanded ? 1F : 0.7F);
        step1Image.setAlpha(expanded ? 1F : 0.4F);
        expandIcon.setImageResource(expanded ? R.mipmap.V0 : R.mipmap.U0);
        if (!expanded) {
            // Collapsing scrolls the content to the top and expands the app bar; posting it puts
            // it on the view's queue, so it runs after the current event is handled.
            scrollView.post(new Runnable() {
                @Override
                public void run() {
                    scrollView.fullScroll(View.FOCUS_UP);

                    appBarLayout.setExpanded(true);
                }
            });
        } else {
            // Expanding collapses the app bar at once, with no deferred scroll.
            appBarLayout.setExpanded(false);
        }
    }

    /**
     * Opens this app's notification settings page; if no activity handles that action, the same
     * intent is switched to the app details page.
     */
    private void openNotificationSettings() {
        Intent intent = new Intent();
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.setAction("android.settings.APP_NOTIFICATION_SETTINGS");
        // Either the API 26+ package extra or the older "app_package" is set, depending on the
        // running SDK, and "app_uid" is set in both cases.
        if (Build.VERSION.SDK_INT >= 26) {
            // i.e. Android 8.0+
            intent.putExtra("android.provider.extra.APP_PACKAGE",  getPackageName());
            intent.putExtra("app_uid", getApplicationInfo().uid);
        } else {
            // i.e. below
            intent.putExtra("app_package", getPackageName());
            intent.putExtra("app_uid", getApplicationInfo().uid);
        }
        // A null result means no installed activity handles the action; the extras stay on the
        // intent, while the action and a package URI are replaced.
        if (intent.resolveActivity(getPackageManager()) == null) {
            // 获取不到跳转Activity时，打开系统的应用详情页
            intent.setAction("android.settings.APPLICATION_DETAILS_SETTINGS");
            Uri uri = Uri.fromParts("package", getPackageName(), null);
            intent.setData(uri);
        }
        startActivity(intent);
    }

}
