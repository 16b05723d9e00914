package com.bradelor.moduleperson.base;

import android.os.Bundle;
import android.view.View;

import com.bravora.commonutils.R;
import com.bravora.commonutils.base.X35CommonActivity;
import com.bravora.commonutils.databinding.CommonIncludeTitleActivityBinding;

/**
 * Base of the person module's screens: the common title bar (titleBinding, its back button
 * closes the screen, setBaseTitle), the ODM theme colour, loading and localized strings.
 */
public class BaseActivity extends X35CommonActivity {

    /**
     * The id of the request in flight, 0 when none.
     */
    protected int requestId;

    /**
     * The ODM theme colour, which is also the status bar's colour as onCreate sets it.
     */
    protected int themeColor;

    protected int defaultStatusBarColor;

    protected CommonIncludeTitleActivityBinding titleBinding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        themeColor = themeColorId;
        defaultStatusBarColor = themeColorId;
    }

    /**
     * Binds the layout's title bar, unless the screen bound titleBinding itself, and lets its
     * back button close the screen.
     */
    protected void initTitleBar() {
        if (titleBinding == null) {
            View title = findViewById(R.id.common_title_bg_fl);
            if (title == null) {
                return;
            }
            titleBinding = CommonIncludeTitleActivityBinding.bind(title);
        }
        titleBinding.commonTitleBackFl.setOnClickListener(v -> finish());
    }

    protected void initBaseView() {
        initTitleBar();
    }

    protected void setupToolbar() {
        initTitleBar();
    }

    protected void setBaseTitle(String title) {
        if (titleBinding != null) {
            titleBinding.commonTitleTv.setText(title);
        }
    }

    protected String getLocalizedString(int resId) {
        return getSourceString(resId);
    }

    protected void cancelLoading() {
        dismissLoading();
    }
}
