/*
 * Base for login screens that need a region. The chosen area code lives in a static field shared
 * by every such activity, is filled from the last-login region cache on each resume, and is
 * updated from SelectRegionActivity's result. Each change reaches subclasses through
 * onRegionSelected as a display country name, or "--" when no code is known. isRegionSelected
 * works as a gate that shows a tip dialog leading to the picker.
 */
package com.dalvafen.modulelogin.business;

import android.content.Intent;
import android.text.TextUtils;

import com.dalvafen.http.log.sls.AccountReporter;
import com.dalvafen.http.pojo.user.RegionListBean;
import com.dalvafen.modulelogin.base.activity.BaseActivity;
import com.dalvafen.modulelogin.business.register.SelectRegionActivity;
import com.dalvafen.modulelogin.dialog.SelectRegionTipDialog;
import com.bravora.commonutils.cache.HabitCache;
import com.bravora.commonutils.helper.ApplicationHelper;
import com.bravora.commonutils.utils.LanguageUtil;

import java.util.HashMap;

/**
 * <p>description：含有选择区域操作页面的父类</p>
 */
public class BaseLoginActivity extends BaseActivity {
    /**
     * Matched in onActivityResult to recognise the region picker's result.
     */
    private static final int REQUEST_CODE_SELECT_REGION = 4369;

    public static String mSelectedAreaCode;
    /**
     * Static click counter, cleared after each report by uploadClickSelectRegionNum.
     */
    public static int mClickSelectRegionNum;

    private SelectRegionTipDialog mSelectRegionDialog;

    public static void uploadClickSelectRegionNum() {
        // Zero clicks are not reported; after reporting, the reset keeps the same clicks from
        // being sent twice.
        if (mClickSelectRegionNum == 0) {
            return;
        }
        HashMap<String, Object> map = new HashMap<>();
        map.put("Country_Region_Click_count", mClickSelectRegionNum);
        AccountReporter.reportCountryRegionClick(map);
        mClickSelectRegionNum = 0;
    }

    protected void onClickSelectRegion(boolean isFirstIn) {
        Intent intent = new Intent(this, SelectRegionActivity.class);
        if (!TextUtils.isEmpty(mSelectedAreaCode)) {
            intent.putExtra("extra_region_code", mSelectedAreaCode);
            intent.putExtra("extra_is_select", true);
        }
        // When opened on first entry, the picker is told that back is not allowed.
        intent.putExtra("extra_can_back", !isFirstIn);
        intent.putExtra("extra_is_from_login", true);
        startActivityForResult(intent, REQUEST_CODE_SELECT_REGION);
    }

    @Override
    protected void onResume() {
        super.onResume();
        initRegionArea();
    }

    protected void initRegionArea() {
        // Only an empty code is filled from cache, so a region already chosen on another login
        // screen, held in the static field, wins over the cached one.
        if (TextUtils.isEmpty(mSelectedAreaCode)) {
            mSelectedAreaCode = HabitCache.getLastLoginUserRegionCode();
        }

        if (!TextUtils.isEmpty(mSelectedAreaCode)) {
            onRegionSelected(LanguageUtil.getDisplayCountry(ApplicationHelper.getInstance().getContext(), mSelectedAreaCode));
        } else {
            onRegionSelected("--");
        }

    }

    /**
     * Returns true when no area code is set, after showing the tip dialog; returns false as soon
     * as a code exists.
     */
    public boolean isRegionSelected() {
        // 判断当前页面未选择地区
        if (!TextUtils.isEmpty(mSelectedAreaCode)) {
            return false;
        }
        // The dialog is built once per activity and reused; confirming it opens the picker with
        // back allowed.
        if (mSelectRegionDialog == null) {
            mSelectRegionDialog = new SelectRegionTipDialog(this, 1);
            mSelectRegionDialog.setConfirmClickListener(v -> {
                mSelectRegionDialog.dismiss();
                onClickSelectRegion(false);
            });
        }
        if (!mSelectRegionDialog.isShowing()) {
            mSelectRegionDialog.show();
        }

        return true;
    }

    protected void onRegionSelected(String displayCountry) {
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled results, other request codes, null data or a missing bean all leave the
        // previous selection untouched.
        if (requestCode == REQUEST_CODE_SELECT_REGION && resultCode == RESULT_OK) {
            if (data == null) {
                return;
            }

            RegionListBean.RegionBean regionBean = (RegionListBean.RegionBean) data.getSerializableExtra("extra_region_bean");
            if (regionBean == null) {
                return;
            }
            mSelectedAreaCode = regionBean.getIsoCountryCode();
            onRegionSelected(regionBean.getDisplayCountry());
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mSelectRegionDialog != null) {
            mSelectRegionDialog.dismiss();
            mSelectRegionDialog = null;
        }
    }
}
