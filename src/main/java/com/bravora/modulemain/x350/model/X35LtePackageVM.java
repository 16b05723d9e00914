/*
 * Lists the SIM packages after loadOptions has read the device's options, from which the ICCID is
 * taken. Without an ICCID the empty view is shown at once; otherwise the server is asked with the
 * user's access token, and each entry of the reply's "list" array becomes a row. Every path ends
 * in postItems so the list is published even when it is empty, and loading is dismissed on success
 * and error alike.
 */
package com.bravora.modulemain.x350.model;

import android.app.Application;
import android.content.Intent;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.MutableLiveData;

import com.bravora.commonutils.cache.UserCache;
import com.bravora.modulesrc.SrcStringManager;
import com.nordatra.base.http.error.HttpError;
import com.dalvafen.http.business.EseeDeviceApi;
import com.nordatra.base.http.inter.IHttpObserver;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The 4G data packages of the device's SIM card (its ICCID as the device gives it), as the
 * account server lists them: a row per package (name, period, state), or the empty view.
 */
public class X35LtePackageVM extends X35BaseSettingCommonListVM {

    public final MutableLiveData<Boolean> emptyList = new MutableLiveData<>();

    public X35LtePackageVM(@NonNull Application application) {
        super(application);
    }

    @Override
    public void initData(@Nullable Intent args) {
        super.initData(args);
        loadOptions(() -> {
            String iccid = mDeviceOption.getLTEICCID();
            // No ICCID means there is no SIM to ask about, so no request is made.
            if (iccid == null) {
                emptyList.setValue(true);
                postItems();
                return;
            }
            showLoading();
            EseeDeviceApi.getLtePackages(UserCache.getInstance().getAccessToken(), iccid, new IHttpObserver<String>() {
                @Override
                public void onHttpSuccess(String tag, String info) {
                    dismissLoading();
                    // A parse error partway through keeps the rows added before it and shows the
                    // failure message; the empty check below still runs.
                    try {
                        JSONArray list = new JSONObject(info).getJSONArray("list");
                        for (int i = 0; i < list.length(); i++) {
                            JSONObject item = list.getJSONObject(i);
                            // Name becomes the title, period the subtitle and state the right
                            // text; getString throws on a missing key, which ends the loop through
                            // the catch.
                            addItem(new com.bravora.modulemain.pojo.X35SettingItem(11, item.getString("name")))
                                    .withSubtitle(item.getString("period")).withRightText(item.getString("state"));
                        }
                    } catch (JSONException e) {
                        showErrorMsg(getString(SrcStringManager.SRC_devicesetting_setup_fail));
                    }
                    // Covers both an empty "list" and a parse failure before the first row.
                    if (getSettingItemsData().isEmpty()) {
                        emptyList.setValue(true);
                    }
                    postItems();
                }

                @Override
                public void onHttpError(String tag, int errCode, HttpError error) {
                    dismissLoading();
                    showErrorMsg(getString(SrcStringManager.SRC_devicesetting_setup_fail));
                    emptyList.setValue(true);
                    postItems();
                }
            });
        });
    }
}
