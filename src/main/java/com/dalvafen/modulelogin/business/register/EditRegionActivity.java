package com.dalvafen.modulelogin.business.register;

import android.os.Bundle;

import com.bravora.commonutils.cache.UserCache;
import com.bravora.commonutils.weight.JAToast;
import com.dalvafen.http.business.EseeUserApi;
import com.dalvafen.http.pojo.user.RegionListBean;
import com.dalvafen.modulelogin.R;
import com.nordatra.base.http.error.HttpError;
import com.nordatra.base.http.inter.IHttpObserver;

/**
 * Changes the logged-in account's region: the region list of SelectRegionActivity, whose choice
 * is kept on the account server (extras extra_region_code, extra_region_time, extra_from_where).
 */
public class EditRegionActivity extends SelectRegionActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        getIntent().putExtra(EXTRA_IS_SELECT, true);
        super.onCreate(savedInstanceState);
    }

    /** The chosen region is kept on the server, then the screen closes. */
    @Override
    protected void returnRegion(RegionListBean.RegionBean region) {
        super.returnRegion(region);
        if (region == null) {
            return;
        }
        EseeUserApi.editeRegion(UserCache.getInstance().getAccessToken(), region.getIsoCountryCode(), new IHttpObserver<String>() {
            @Override
            public void onHttpSuccess(String taskId, String info) {
                UserCache.getInstance().setRegionCode(info);
            }

            @Override
            public void onHttpError(String taskId, int statusCode, HttpError error) {
                JAToast.show(getApplicationContext(), R.string.modify_failure);
            }
        });
    }
}
