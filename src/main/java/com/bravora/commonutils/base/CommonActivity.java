/*
 * Base activity that applies a configured theme color to every screen extending it and, when a
 * style switch is on, gives the system bars and title bar a white look with dark icons. onCreate
 * reads the theme color string from the shared ODM manager, colors the status bar with it and
 * registers the activity with the application helper; onDestroy removes the status bar view and
 * unregisters the activity. Each setContentView override then paints the title bar background,
 * which exists only after a layout is set, and passes on to setODMColor. setODMColor recolors the
 * navigation bar, the title widgets and the status bar. Resume, pause and destroy are logged with
 * the concrete class name under the PAGE tag.
 */
package com.bravora.commonutils.base;

import android.annotation.SuppressLint;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.WindowInsetsController;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.graphics.Insets;
import androidx.core.text.TextUtilsCompat;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;

import com.nordatra.base.log.JALog;
import com.nordatra.base.utils.phone.StatusBarCompatUtil;
import com.bravora.commonutils.R;
import com.bravora.commonutils.databinding.CommonIncludeTitleActivityBinding;
import com.bravora.commonutils.helper.ApplicationHelper;
import com.bravora.commonutils.odm.JAODMManager;
import com.bravora.commonutils.odm.ListConstants;
import com.bravora.commonutils.utils.StatusBarUtils;

import java.util.Locale;

public abstract class CommonActivity extends AppCompatActivity {

    protected CommonIncludeTitleActivityBinding mCommonIncludeBinding;

    /**
     * Copied from the static JAODMManager.mJAODMManager in onCreate; it is null until onCreate
     * runs.
     */
    protected JAODMManager mODMManager;

    /**
     * Packed ARGB value parsed from the config's theme color string. For example, "#FF0000" gives
     * 0xFFFF0000. It is zero until onCreate sets it.
     */
    protected int themeColorId;

    private FrameLayout bgFl;

    protected String getSourceString(int resId) {
        return getResources().getString(resId);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mODMManager = JAODMManager.mJAODMManager;
        // Color.parseColor throws IllegalArgumentException on a string it cannot parse, so a
        // malformed theme color stops onCreate here, before the activity is registered.
        themeColorId = Color.parseColor(mODMManager.getJaodmConfigInfo().getThemeColor());
        StatusBarCompatUtil.setStatusBarColor(this, themeColorId);
        // Paired with removeActivity in onDestroy, so the helper drops the activity when it is
        // destroyed.
        ApplicationHelper.getInstance().addActivity(this);
    }

    @Override
    public void setContentView(int layoutResID) {
        // The title views exist only once the layout is attached, so coloring has to follow
        // super.setContentView. The setContentView(View, LayoutParams) form is not overridden and
        // skips this coloring.
        super.setContentView(layoutResID);
        setActionBarColor(themeColorId);
    }

    @Override
    public void setContentView(View view) {
        super.setContentView(view);
        setActionBarColor(themeColorId);
    }

    protected void setActionBarColor(int themeColorId) {
        // The lookup searches the activity's content; a layout without the shared title container
        // returns null, and nothing is colored.
        View bgFl = findViewById(R.id.common_title_bg_fl);
        if (bgFl != null) {
            bgFl.setBackgroundColor(themeColorId);
            // Runs after the theme color is applied. When the style switch is on, setToolBar
            // replaces that background with getStatusBarColor(), which is white unless a subclass
            // overrides it.
            setODMColor(bgFl);
        }
    }

    public void setODMColor(View rootView) {
        if (ListConstants.X35_STYLE_ENABLED) {
            // The window must draw system bar backgrounds for setNavigationBarColor to take
            // effect. On Q and later, turning off contrast enforcement stops the system from
            // laying its own scrim over the white bar.
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                getWindow().setNavigationBarContrastEnforced(false);
            }
            getWindow().setNavigationBarColor(Color.WHITE);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                // OR-ing keeps the flags already set and adds the request for dark navigation
                // icons, which stay visible on the white bar.
                int flag = getWindow().getDecorView().getSystemUiVisibility() | View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR;
                getWindow().getDecorView().setSystemUiVisibility(flag);
            }
            setToolBar();
            setStatusBar();
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    @Override
    protected void onResume() {
        super.onResume();
        JALog.i("PAGE", this.getClass().getName() + "-onResume");
    }

    @Override
    protected void onPause() {
        super.onPause();
        JALog.i("PAGE", this.getClass().getName() + "-onPause");
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Removes the status bar view that StatusBarCompatUtil manages and unregisters the
        // activity, so the helper does not keep holding a destroyed screen.
        StatusBarCompatUtil.removeStatusBarView(this);
        ApplicationHelper.getInstance().removeActivity(this);
        JALog.i("PAGE", this.getClass().getName() + "-onDestroy");
    }

    @Override
    protected void onRestart() {
        super.onRestart();
    }

    private void setToolBar() {
        ImageView back = (ImageView) findViewById(R.id.common_title_back_iv);
        if (back != null) {
            // Tinted black so the back arrow stays visible on the white title background set at
            // the end of this method.
            back.setImageTintList(ColorStateList.valueOf(Color.BLACK));
            FrameLayout backIcon = (FrameLayout) findViewById(R.id.common_title_back_fl);
            if (backIcon != null) {
                // In right-to-left locales the back container is turned 180 degrees so the arrow
                // points the other way; the rotation check skips the call when it is already
                // turned.
                int layoutDirection = TextUtilsCompat.getLayoutDirectionFromLocale(Locale.getDefault());
                if (layoutDirection == View.LAYOUT_DIRECTION_RTL) {
                    if (backIcon.getRotation() != 180) {
                        backIcon.setRotation(180);
                    }
                }
            }
        }
        TextView titleText = (TextView) findViewById(R.id.common_title_tv);
        if (titleText != null) {
            titleText.setTextColor(getResources().getColor(R.color.src_text_c1));
        }

        TextView titleRightText = (TextView) findViewById(R.id.common_title_right_tv);
        if (titleRightText != null) {
            titleRightText.setTextColor(getResources().getColor(R.color.src_c1));
        }

        TextView titleLeftText = (TextView) findViewById(R.id.common_title_left_tv);
        if (titleLeftText != null) {
            titleLeftText.setTextColor(getResources().getColor(R.color.src_c1));
        }

        FrameLayout bgFl = (FrameLayout) findViewById(R.id.common_title_bg_fl);
        if (bgFl != null) {
            bgFl.setBackgroundColor(getStatusBarColor());
        }
    }

    protected void setStatusBar() {
        // Returns early when StatusBarUtils reports that the status bar cannot be styled.
        // Otherwise the steps run in this order: fit system windows, make the bar translucent,
        // color it, then request dark icons.
        if (!StatusBarUtils.isStatusBarEnable(this))
            return;
        StatusBarUtils.setRootViewFitsSystemWindows(this, true);
        StatusBarUtils.setTranslucentStatus(this);
        StatusBarUtils.setStatusBarColor(this, getStatusBarColor());
        StatusBarUtils.setStatusBarDarkTheme(this, true);
    }

    protected void setNavigationBarPaddingIfNeed(View view) {
        // 仅 Android 15+ 时需要
        if (Build.VERSION.SDK_INT >= 35 && view != null) {
            // Padding follows the system bar insets on the left, right and bottom, while the top
            // stays 0. The insets are returned unconsumed, so child views still receive them.
            ViewCompat.setOnApplyWindowInsetsListener(view, (v, insets) -> {
                Insets navBarInsets = insets.getInsets(WindowInsetsCompat.Type.systemBars());
                v.setPadding(navBarInsets.left, 0, navBarInsets.right, navBarInsets.bottom);
                return insets;
            });
            setNavigationBarLightMode();
        }
    }

    /**
     * 设置系统导航栏图标为深色模式
     */
    @SuppressLint("NewApi")
    protected void setNavigationBarLightMode() {
        // R and later use the insets controller, passing the light-navigation flag as both the
        // value and the mask so only that bit changes. O through Q fall back to the decor view
        // flag, and earlier versions get no change.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            final WindowInsetsController insetsController = getWindow().getInsetsController();
            if (insetsController != null) {
                // 浅色导航栏，深色图标
                insetsController.setSystemBarsAppearance(
                        WindowInsetsController.APPEARANCE_LIGHT_NAVIGATION_BARS,
                        WindowInsetsController.APPEARANCE_LIGHT_NAVIGATION_BARS
                );
            }
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Android 8.0 - 10
            View light = getWindow().getDecorView();
            light.setSystemUiVisibility(light.getSystemUiVisibility() | View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR);
        }
    }

    /**
     * Subclasses override this to set the color used for both the status bar and the title
     * background in the styled mode.
     */
    protected int getStatusBarColor() {
        return Color.WHITE;
    }
}
