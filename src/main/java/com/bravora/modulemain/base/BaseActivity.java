package com.bravora.modulemain.base;

import android.view.View;

import com.bravora.commonutils.R;
import com.bravora.commonutils.base.CommonActivity;
import com.bravora.commonutils.databinding.CommonIncludeTitleActivityBinding;

/**
 * Base of the main module's screens. After setContentView it binds the common title bar of the
 * layout, when the layout has one, as titleBinding (and as mCommonIncludeBinding unless the
 * screen bound that itself).
 */
public class BaseActivity extends CommonActivity {

    protected CommonIncludeTitleActivityBinding titleBinding;

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        bindTitle();
    }

    @Override
    public void setContentView(View view) {
        super.setContentView(view);
        bindTitle();
    }

    private void bindTitle() {
        View title = findViewById(R.id.common_title_bg_fl);
        if (title == null) {
            return;
        }
        titleBinding = CommonIncludeTitleActivityBinding.bind(title);
        if (mCommonIncludeBinding == null) {
            mCommonIncludeBinding = titleBinding;
        }
    }

    protected void setBaseTitle(String title) {
        if (mCommonIncludeBinding != null) {
            mCommonIncludeBinding.commonTitleTv.setText(title);
        }
    }

    /**
     * The title bar's back button closes the screen.
     */
    protected void bindFinish() {
        if (titleBinding != null) {
            titleBinding.commonTitleBackFl.setOnClickListener(v -> finish());
        }
    }
}
