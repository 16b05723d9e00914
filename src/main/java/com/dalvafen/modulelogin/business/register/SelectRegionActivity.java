/*
 * Lets the user pick a region from a hosted RegionListFragment. On confirm it either returns the
 * region to the caller as an activity result or forwards it, with the incoming extras, to the
 * register security page. Boolean extras read in initData choose which of these happens and
 * whether back is allowed. Outside select mode, the device's country is pushed into the list on
 * creation and again on each resume. Public methods switch the confirm button state and toggle
 * between the content and no-network panels.
 */
package com.dalvafen.modulelogin.business.register;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.dalvafen.http.pojo.user.RegionListBean;
import com.dalvafen.modulelogin.R;
import com.dalvafen.modulelogin.base.activity.BaseActivity;
import com.dalvafen.modulelogin.databinding.ActivitySelectRegionBinding;
import com.bravora.commonutils.router.RouterUtil;
import com.bravora.commonutils.utils.ViewUtil;

import java.util.Locale;

public class SelectRegionActivity extends BaseActivity {

    public static final String EXTRA_CAN_BACK = "extra_can_back";
    public static final String EXTRA_IS_FROM_LOGIN = "extra_is_from_login";
    public static final String EXTRA_IS_SELECT = "extra_is_select";
    public static final String EXTRA_REGION_BEAN = "extra_region_bean";
    public static final String EXTRA_REGION_CODE = "extra_region_code";

    private ActivitySelectRegionBinding mBinding;

    /**
     * Read from EXTRA_CAN_BACK; when false the back arrow is hidden and onBackPressed ignores
     * back, so the screen can only be left by confirming.
     */
    private boolean mCanBack = true;
    private boolean mIsFromLogin = false;
    /**
     * Either this flag or mIsFromLogin makes confirm return a result instead of navigating; this
     * one also stops the device country from being applied.
     */
    private boolean mIsFromSelect = false;

    private RegionListFragment mRegionFragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        mBinding = ActivitySelectRegionBinding.inflate(getLayoutInflater());

        setContentView(mBinding.getRoot());
        setStatusBar();
        getWindow().setNavigationBarColor(getResources().getColor(R.color.src_c93));

        initView();
        initData();
    }

    @Override
    protected int getStatusBarColor() {
        return getResources().getColor(R.color.src_c93);
    }

    private void initView() {
        ViewUtil.fixBackRtlLayout(mBinding.commonTitleBackIv);
        mBinding.commonTitleBackIv.setOnClickListener(view -> {
            onBackPressed();
        });

        mBinding.nextTv.setOnClickListener(view -> {
            // With no fragment the region is null, and null is still returned or forwarded.
            RegionListBean.RegionBean region = mRegionFragment != null ? mRegionFragment.getSelectedRegion() : null;
            
            if(mIsFromSelect || mIsFromLogin){
                returnRegion(region);
                return;
            }
            // Reuses the incoming extras so the flags and anything else the caller passed travel
            // on to the next page alongside the chosen region.
            Bundle bundle = getIntent().getExtras();
            if(bundle == null){ bundle = new Bundle(); }
            bundle.putSerializable(SelectRegionActivity.EXTRA_REGION_BEAN, region);
            // With FLAG_ACTIVITY_CLEAR_TOP, if the security page already exists in the task, the
            // activities above it are cleared.
            RouterUtil.build("/ModuleLogin/RegisterSecurityAuthActivity")
                    .with(bundle).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP).navigation(this);
        });
    }

    /** Hands the chosen region back to the screen that asked for it. */
    protected void returnRegion(RegionListBean.RegionBean region) {
        Intent intent = new Intent();
        intent.putExtra(SelectRegionActivity.EXTRA_REGION_BEAN, region);
        // RESULT_OK is sent even when the region is null, so the caller has to check the extra.
        setResult(RESULT_OK, intent);
        finish();
    }

    private void initData() {
        mCanBack = getIntent().getBooleanExtra(EXTRA_CAN_BACK, true);
        mIsFromLogin = getIntent().getBooleanExtra(EXTRA_IS_FROM_LOGIN, false);
        mIsFromSelect = getIntent().getBooleanExtra(EXTRA_IS_SELECT, false);
        String currentRegionCode = getIntent().getStringExtra(EXTRA_REGION_CODE);
        if (!mCanBack) {
            mBinding.commonTitleBackIv.setVisibility(View.INVISIBLE);
        }

        mRegionFragment = RegionListFragment.newInstance();
        // Set before the commit so the list starts on the caller's code; outside select mode
        // getCurrentRegion replaces it right after.
        mRegionFragment.setCountryCode(currentRegionCode);
        getSupportFragmentManager().beginTransaction().replace(R.id.fl_region_list, mRegionFragment).commit();
        
        if(!mIsFromSelect){
            getCurrentRegion();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // onResume also follows the first onCreate, so the device country is applied twice on
        // start and again whenever the screen returns.
        if(!mIsFromSelect){
            getCurrentRegion();
        }
    }

    /*
    * 获取当前设备所在区域
    * */
    private void getCurrentRegion() {
        if (mRegionFragment != null) {
            // getCountry gives only the country part of the default locale, e.g. "US" for en_US,
            // or an empty string when the locale has none.
            String languageCode = Locale.getDefault().getCountry();
            mRegionFragment.setCountryCode(languageCode);
        }
    }

    public void setConfirmBtnEnable(boolean enable) {
        mBinding.nextTv.setAlpha(enable ? 1 : 0.5f);
        mBinding.nextTv.setEnabled(enable);
    }

    public void showNetworkErrorView() {
        mBinding.llContent.setVisibility(View.GONE);
        mBinding.llNoNetwork.setVisibility(View.VISIBLE);
        // Each call replaces the reload listener; reload shows the content again before the
        // fragment refetches, so a second failure needs another call here.
        mBinding.reloadBtn.setOnClickListener(v -> {
            mBinding.llNoNetwork.setVisibility(View.GONE);
            mBinding.llContent.setVisibility(View.VISIBLE);
            if (mRegionFragment != null) {
                mRegionFragment.getRegionList();
            }
        });
    }

    public void showContentView() {
        mBinding.llContent.setVisibility(View.VISIBLE);
        mBinding.llNoNetwork.setVisibility(View.GONE);
    }


    @Override
    public void onBackPressed() {
        // The title arrow also routes here, so with mCanBack false both system back and the arrow
        // do nothing.
        if (mCanBack) {
            super.onBackPressed();
        }
    }
}
