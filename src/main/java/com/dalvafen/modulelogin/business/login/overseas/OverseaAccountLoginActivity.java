/*
 * Overseas account login screen: if a cached access token and a non-negative login type already
 * exist, it jumps straight to the main screen. Otherwise it hosts an AccountLoginFragment
 * prefilled with the "user_name" intent extra and offers a region picker. Back always routes to
 * the main login screen, flagged as coming from the overseas screen.
 */
package com.dalvafen.modulelogin.business.login.overseas;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.dalvafen.modulelogin.R;
import com.dalvafen.modulelogin.business.BaseLoginActivity;
import com.dalvafen.modulelogin.business.login.account.AccountLoginFragment;
import com.dalvafen.modulelogin.business.util.LoginActivityUtils;
import com.dalvafen.modulelogin.databinding.ActivityOverseaAccountLoginBinding;
import com.bravora.commonutils.cache.UserCache;
import com.bravora.commonutils.router.RouterUtil;
import com.bravora.commonutils.utils.ViewUtil;

public class OverseaAccountLoginActivity extends BaseLoginActivity {

    private ActivityOverseaAccountLoginBinding mBinding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        UserCache cache = UserCache.getInstance();
        // This check runs before inflation, and the early return skips building views for an
        // activity that is already finishing.
        if (!TextUtils.isEmpty(cache.getAccessToken()) && cache.getLoginType() >= 0) {
            LoginActivityUtils.goMainActivity(this);
            finish();
            return;
        }
        mBinding = ActivityOverseaAccountLoginBinding.inflate(getLayoutInflater());
        setContentView(mBinding.getRoot());
        setStatusBar();

        ViewUtil.fixBackRtlLayout(mBinding.commonTitleBackIv);
        mBinding.commonTitleBackIv.setOnClickListener(v -> onBackPressed());

        // May be null when the extra is absent; it is passed to the fragment as is.
        String userName = getIntent().getStringExtra("user_name");
        getSupportFragmentManager()
                .beginTransaction()
                .add(R.id.fl_oversea_account_login, AccountLoginFragment.newInstance(false, false, userName))
                .commit();

        mBinding.regionEditTv.setOnClickListener(v -> {
            mClickSelectRegionNum++;
            onClickSelectRegion(false);
        });
    }

    @Override
    protected void onRegionSelected(String selectedLabel) {
        mBinding.regionTv.setText(selectedLabel);
        mBinding.regionEditTv.setText(getString(R.string.register_edit_country_region));
    }

    @Override
    public void onBackPressed() {
        // CLEAR_TOP with SINGLE_TOP reuses an existing MainLoginActivity in the task and drops
        // activities above it, and super then finishes this screen.
        RouterUtil.build("/ModuleLogin/MainLoginActivity")
                .withBoolean("from_oversea", true)
                .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP)
                .navigation(this);
        super.onBackPressed();
    }

    @Override
    protected int getStatusBarColor() {
        return getResources().getColor(R.color.src_c93);
    }
}
