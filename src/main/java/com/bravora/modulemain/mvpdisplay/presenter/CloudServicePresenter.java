/*
 * Loads one device channel's cloud plan from the account server and drives the cloud service view
 * with it, and sends bind, unbind and auto-renew cancel requests. setArguments must run first,
 * since every request uses the uid and channel it takes. All requests go through post, which adds
 * the access token and hands each answer to its callback on the main thread only while a view is
 * attached. checkCloudStatus also records which channels have a plan; checkCloudRebind and
 * configChannelOption read that list, so they reflect the latest status answer.
 */
package com.bravora.modulemain.mvpdisplay.presenter;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import com.bravora.commonutils.cache.UserCache;
import com.bravora.commonutils.mvpbase.BasePresenter;
import com.bravora.commonutils.odm.ReferConstant;
import com.bravora.commonutils.router.RouterUtil;
import com.bravora.modulemain.helper.UserContractHelper;
import com.bravora.modulemain.mvpdisplay.contact.CloudServiceContact;
import com.dalvafen.http.api.AccountApi;
import com.dalvafen.http.pojo.cloud.GetUserContractInfo;
import com.dalvafen.modulelist.manager.DeviceListManager;
import com.dalvafen.modulelist.pojo.wrapper.DeviceWrapper;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

/**
 * Presenter of one device channel's cloud service: its plan as the account server answers it
 * (name, loop days, days left of the total, the period, the upload switch), the channels that
 * have a plan, upload on/off, auto-renew cancel and the way to the cloud store. A channel without
 * a plan shows as one with nothing left (the buy state).
 */
public class CloudServicePresenter extends BasePresenter<CloudServiceContact.IView> implements CloudServiceContact.Presenter {

    /**
     * Preferences file and key that remember the guidance was shown, so showGuidance runs only on
     * the first status answer that carries a plan.
     */
    private static final String PREFS = "cloud_service";
    private static final String KEY_GUIDE_SHOWN = "guide_shown";

    /**
     * Every server answer is posted through this main-thread handler before it reaches the view.
     */
    private final Handler mMain = new Handler(Looper.getMainLooper());
    protected String mUid;
    protected int mChannel;
    protected DeviceWrapper mDevice;
    /**
     * Channels listed by the last successful status answer; it is cleared and refilled each time,
     * and it stays empty until that first answer.
     */
    private final List<Integer> mHasCloudChannels = new ArrayList<>();

    @Override
    public void setArguments(Bundle bundle) {
        // The bundle must not be null; checkCloudStatus and configChannelOption read mDevice, so
        // they need a uid that the device list knows.
        mUid = bundle.getString("uid_key");
        mChannel = bundle.getInt("channel");
        mDevice = DeviceListManager.getDefault().findDevice(mUid);
    }

    @Override
    public void checkCloudStatus() {
        // The header comes from the device list before the request, so it shows even when the
        // request fails.
        getView().showDeviceInfo(mDevice.getNickname(), mChannel, mDevice.getChannelCount());
        post("/cloud/service", answer -> {
            getView().dismissLoading();
            // A failed request gives null, and both null and an answer carrying an error field end
            // in the load-failed state.
            if (answer == null || answer.has("error")) {
                getView().showLoadDataFailed();
                return;
            }
            mHasCloudChannels.clear();
            for (JsonElement c : answer.getAsJsonArray("channels")) {
                mHasCloudChannels.add(c.getAsInt());
            }
            // With no package object there is no plan: the view gets an empty name and zeros,
            // which is the buy state.
            JsonObject plan = answer.has("package") ? answer.getAsJsonObject("package") : null;
            if (plan == null) {
                getView().showCloudInfo("", 0, 0, 0, 0, false);
                return;
            }
            // The last flag is whether UserContractHelper finds a cloud contract for this uid and
            // channel.
            getView().showCloudInfo(plan.get("name").getAsString(), plan.get("cycle_day").getAsInt(), plan.get("left_day").getAsInt(),
                    plan.get("total_day").getAsInt(), plan.get("past_day").getAsInt(), devHasCloudContract() != null);
            getView().showCloudInterval(plan.get("start").getAsLong(), plan.get("end").getAsLong());
            getView().showCloudUploadStatus(plan.get("upload").getAsBoolean());
            // The view is cast to Context to reach its preferences, so the view must be a Context.
            SharedPreferences prefs = ((Context) getView()).getSharedPreferences(PREFS, Context.MODE_PRIVATE);
            if (!prefs.getBoolean(KEY_GUIDE_SHOWN, false)) {
                prefs.edit().putBoolean(KEY_GUIDE_SHOWN, true).apply();
                getView().showGuidance();
            }
        }, "eseeid", mUid, "channel", mChannel);
    }

    @Override
    public GetUserContractInfo.UserContractItem devHasCloudContract() {
        return UserContractHelper.findUserCloudContractByEseeId(mUid, mChannel);
    }

    /** The cloud store on the device channel's orders. */
    @Override
    public Bundle getCloudOrderBundle() {
        // Starts from the store bundle and changes only its from value, 10 to 15.
        Bundle bundle = getCloudStoreBundle();
        bundle.putInt("from", 15);
        return bundle;
    }

    /** The cloud store on the device channel's goods. */
    @Override
    public Bundle getCloudStoreBundle() {
        Bundle bundle = new Bundle();
        bundle.putString("uid_key", mUid);
        bundle.putInt("channel", mChannel);
        bundle.putInt("from", 10);
        return bundle;
    }

    @Override
    public void cancelAutoRenew(GetUserContractInfo.UserContractItem item) {
        post("/cloud/cancel_auto_renew", answer -> {
            boolean ok = answer != null && !answer.has("error");
            if (ok) {
                // On success all contracts are fetched again, and the view is told only once that
                // fetch answers, whatever it returns. getView is checked again because the view
                // may have gone in the meantime.
                UserContractHelper.getAllUserContract((code, info, e) -> mMain.post(() -> {
                    if (getView() != null) {
                        getView().onCancelAutoRenewResult(true, 0);
                    }
                }));
            } else {
                // A null answer gives code -1; otherwise the answer's error field is read as an
                // int.
                getView().onCancelAutoRenewResult(false, answer == null ? -1 : answer.get("error").getAsInt());
            }
        }, "contract_id", item.getContract_id());
    }

    /** The cloud store's renewal of the device channel, for a result. */
    @Override
    public void goCloudStoreWithGoodsId(String referTag, Activity activity, int requestCode) {
        // The store bundle with from 13 and the refer tag; the store's result returns to the
        // activity under requestCode.
        Bundle bundle = getCloudStoreBundle();
        bundle.putInt("from", 13);
        bundle.putString(ReferConstant.REFER_FROM, referTag);
        RouterUtil.build("/ModuleDevice/CloudStoreActivity03").with(bundle).navigation(activity, requestCode);
    }

    @Override
    public void selectChannel(int channel) {
        // Only the channel changes; mHasCloudChannels keeps the last status until checkCloudStatus
        // runs again.
        mChannel = channel;
    }

    /** A channel without a plan: another channel's plan may move to it, else one is bought. */
    @Override
    public void checkCloudRebind() {
        // An empty list means no channel had a plan to move, or no status has arrived yet, so
        // buying is offered; otherwise migration is offered.
        if (mHasCloudChannels.isEmpty()) {
            getView().showNoCloudDialog(mChannel);
        } else {
            getView().showMigrationDialog(mDevice, mChannel);
        }
    }

    @Override
    public void configChannelOption() {
        getView().showChannelConfig(mChannel, mDevice.getChannelCount(), mHasCloudChannels);
    }

    @Override
    public int getCurrentConfigChannel() {
        return mChannel;
    }

    @Override
    public void bindCloudService() {
        post("/cloud/bind", answer -> {
            getView().dismissLoading();
            // The second argument is always true here.
            getView().showBindCloudResult(answer != null && !answer.has("error"), true);
        }, "eseeid", mUid, "channel", mChannel);
    }

    @Override
    public void unbindCloudService() {
        // Unlike bind, this leaves the loading state to the view.
        post("/cloud/unbind", answer -> getView().showUnbindCloudResult(answer != null && !answer.has("error")),
                "eseeid", mUid, "channel", mChannel);
    }

    private interface Answer {
        void onAnswer(JsonObject answer);
    }

    /** Posts with the account's token; the answer (an error answer too, null when none) comes on the main thread while a view is attached. */
    private void post(String path, Answer answer, Object... params) {
        // Params are name/value pairs, and the token pair goes first: for example (eseeid, uid,
        // channel, 2) becomes (access_token, token, eseeid, uid, channel, "2").
        Object[] all = new Object[params.length + 2];
        all[0] = "access_token";
        all[1] = UserCache.getInstance().getAccessToken();
        for (int i = 0; i < params.length; i++) {
            // Odd indexes hold values and are turned into strings, while names stay as given.
            all[i + 2] = i % 2 == 1 ? String.valueOf(params[i]) : params[i];
        }
        AccountApi.getInstance().post(path, JsonObject.class, (Integer code, JsonObject info, java.io.IOException e) ->
                mMain.post(() -> {
                    // An Answer runs only while a view is attached, which is why the callbacks
                    // above use getView() directly.
                    if (getView() != null) {
                        answer.onAnswer(info);
                    }
                }), all);
    }
}
