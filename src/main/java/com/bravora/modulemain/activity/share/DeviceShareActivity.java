/*
 * Lets the user choose what a shared device grants and how long the share lasts, then asks the
 * share API for a QR-code share and routes on to the share screen. onCreate finds the device from
 * the "uid_key" extra and then builds the views, the permission state and the setting list, and
 * starts an LTE query. Row taps update the shared SharePermission and shareMode. Save reads those
 * two plus the custom minutes, works out a validity in seconds, and then either shows a trial-data
 * dialog or sends the request. On success the returned URL, or its token wrapped in JSON in
 * simple-code mode, is passed to the next screen.
 */
package com.bravora.modulemain.activity.share;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.text.TextUtilsCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.dalvafen.bussiness.device.option.DeviceInfo2;
import com.dalvafen.bussiness.listener.CommandListenerUtil;
import com.dalvafen.bussiness.listener.CommandResultListener;
import com.dalvafen.http.api.AccountApi;
import com.dalvafen.http.http.response.ResponseCallback;
import com.dalvafen.http.pojo.share.ShareQRCodeInfo;
import com.dalvafen.modulelist.absInterface.LTEAPI;
import com.dalvafen.modulelist.manager.DeviceManager;
import com.dalvafen.modulelist.pojo.wrapper.DeviceWrapper;
import com.dalvafen.modulelist.util.IOTOnTrialTipsTool;
import com.dalvafen.modulelist.util.TrialTipsUtil;
import com.bravora.commonutils.cache.CacheHelper;
import com.bravora.commonutils.databinding.CommonIncludeTitleActivityBinding;
import com.bravora.commonutils.dialog.LoadingDialog;
import com.bravora.commonutils.dialog.ShareTipsDialog;
import com.bravora.commonutils.dialog.WaitDialog;
import com.bravora.commonutils.odm.JAODMManager;
import com.bravora.commonutils.odm.ListConstants;
import com.bravora.commonutils.router.RouterHelper;
import com.bravora.commonutils.utils.DensityUtil;
import com.bravora.commonutils.utils.ErrorMessageUtil;
import com.bravora.commonutils.utils.StatusBarUtil;
import com.bravora.commonutils.weight.ToastUtils;
import com.bravora.modulemain.R;
import com.bravora.modulemain.adapter.SettingItemRecyclerAdapter;
import com.bravora.modulemain.adapter.X35SettingItemRecyclerAdapter;
import com.bravora.modulemain.base.BaseActivity;
import com.bravora.modulemain.databinding.MainActivityShareDeviceBinding;
import com.bravora.modulemain.decoration.SettingItemDecoration;
import com.bravora.modulemain.pojo.SettingItemInfo;
import com.bravora.modulemain.utils.SharePermission;
import com.bravora.modulesrc.AppStrings;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * Registered under this route path for RouterHelper; callers must put the device uid in the
 * "uid_key" extra, or onCreate finishes at once.
 */
@Route(path = "/ModuleMain/DeviceShareActivity")
/**
 * 设备分享设置
 */
public class DeviceShareActivity extends BaseActivity implements SettingItemRecyclerAdapter.ItemClickListener {

    /**
     * Built while the activity is constructed on the main thread, so posted runnables run on that
     * thread's looper; the request callback uses it to get back to the UI.
     */
    private final Handler handler = new Handler();
    private MainActivityShareDeviceBinding binding;
    private SettingItemRecyclerAdapter adapter;

    /**
     * These three rows are kept by reference so switchShareMode can find them with indexOf. They
     * stay null for Lv devices, which get a tip row instead of the time section.
     */
    private SettingItemInfo foreverItem;
    private SettingItemInfo timeLimitItem;
    private SettingItemInfo customTimeItem;

    private Dialog loadingDialog;
    private ShareTipsDialog shareDialog;

    private int shareMode = 1; //0.不限时   1.时间限制
    /**
     * Accumulates the permission values chosen in the list. Its getPermission result is sent both
     * in the QR-code request and to the share screen.
     */
    private SharePermission sharePermission;

    private DeviceWrapper device;

    /**
     * Read once from the ODM configuration; when true, showShareUrl passes only the URL token
     * wrapped in JSON instead of the full URL.
     */
    private boolean simpleCode = false;

    /**
     * Must run before loadSettingItems, which adds 16 and 32 to sharePermission for binocular and
     * doorbell devices. Value 1 is set here and is never removed, because onItemClick ignores the
     * bit1 row.
     */
    private void initDialogs(){
        sharePermission = new SharePermission();
        sharePermission.setPermission(1);

        loadingDialog = ListConstants.X35_STYLE_ENABLED ? new WaitDialog(this) : new LoadingDialog(this);
        simpleCode = JAODMManager.mJAODMManager.getJaAddDeviceKinds().isSimpleCode();
    }

    /**
     * Does nothing unless the device supports LTE and getLteStatus returns -1. In that case it
     * queries the status, and only a result of 0 or 1 leads on to a package-info query.
     * Connection-state handling is delegated to CommandListenerUtil.
     */
    private void activateLte(){
        LTEAPI lteFun = device.getLTE();
        if(!lteFun.isSupport()){
            return;
        }

        if(lteFun.getLteStatus() == -1){
            lteFun.queryLteStatus(new CommandResultListener() {
                @Override
                public void onCommandResult(String uid, int cmdResult, int msgType) {
                    if(cmdResult == 0 || cmdResult == 1){
                        lteFun.queryPackageInfo(true, null);
                    }
                }

                @Override
                public boolean handleConnectStatus(String uid, int cmdId, int taskResult) {
                    return CommandListenerUtil.handleConnectStatus(this, uid, cmdId, taskResult);
                }
            }, true);
        }
    }

    /**
     * Must run before loadSettingItems, because it creates the adapter that the list is loaded
     * into.
     */
    private void initViews(){
        setBaseTitle(getSourceString(AppStrings.share_device_title));
        View title = titleBinding.getRoot();
        int direction = TextUtilsCompat.getLayoutDirectionFromLocale(Locale.getDefault());
        // In right-to-left locales the title container is laid out right to left.
        if(direction == View.LAYOUT_DIRECTION_RTL){
            title.setLayoutDirection(View.LAYOUT_DIRECTION_RTL);
        }

        // X35 style swaps in its own adapter subclass and, below, 15dp side insets instead of
        // SettingItemDecoration, which here draws a top and bottom line for every position.
        adapter = ListConstants.X35_STYLE_ENABLED ? new X35SettingItemRecyclerAdapter(this) :
                new SettingItemRecyclerAdapter(this);
        adapter.setOnItemClickListener(this);
        binding.recyclerView.setAdapter(adapter);

        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        binding.recyclerView.setLayoutManager(layoutManager);
        titleBinding.commonTitleRightImageFl.setOnClickListener(this::onClickSave);
        titleBinding.commonTitleBackFl.setOnClickListener(this::onClickCancel);
        titleBinding.commonTitleRightTextFl.setOnClickListener(this::onClickSave);

        if(!ListConstants.X35_STYLE_ENABLED) {
            binding.recyclerView.addItemDecoration(new SettingItemDecoration(this, new SettingItemDecoration.DecorationCallback() {
                @Override
                public boolean drawBottomLine(int pos) {
                    return true;
                }

                @Override
                public boolean drawTopLine(int pos) {
                    return true;
                }
            }));
        }else {
            binding.recyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
                @Override
                public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                    outRect.left = outRect.right = (int) DensityUtil.dp2px(view.getContext(), 15);
                }
            });

            ((LinearLayout) findViewById(R.id.main_share_device_root)).setBackgroundColor(getResources().getColor(R.color.main_page_background));
            View hairline = findViewById(R.id.common_title_line);
            if(hairline != null){
                hairline.setBackgroundColor(0);
            }

            TextView titleView = findViewById(R.id.common_title_content_tv);
            if(titleView != null){
                titleView.setTextColor(getResources().getColor(R.color.main_title_text));
            }

            ImageView backImg = findViewById(R.id.common_title_back_img);
            if(backImg != null){
                backImg.setImageTintList(ColorStateList.valueOf(Color.BLACK));
            }


            // This early return only skips the status-bar styling, since it is the last step of
            // the X35 branch.
            if(!StatusBarUtil.isSupported(this)){
                return;
            }
            StatusBarUtil.setImmersive(this, true);
            StatusBarUtil.setTranslucent(this);
            StatusBarUtil.setColor(this, getResources().getColor(R.color.main_page_background));
            StatusBarUtil.setDarkFont(this, true);
        }
    }

    /**
     * 头部取消按钮
     * @param view 被点击视图
     */
    private void onClickCancel(View view) {
        closeActivity();
    }

    /**
     * 切换权限目标项的
     * @param item 待切换的目标项
     * @param position 目标项位置
     */
    private void toggleItemPermission(SettingItemInfo item, int position){
        // The row title picks the permission value by matching against the localized strings. The
        // video-call row shares 32 with bit32. A title with no match leaves mode at 0.
        int mode = 0;
        if (item.getTitle().equals(getSourceString(AppStrings.share_permission_bit1))) {
            mode = 1;
        } else if (item.getTitle().equals(getSourceString(AppStrings.share_permission_bit2))) {
            mode = 2;
        } else if (item.getTitle().equals(getSourceString(AppStrings.share_permission_bit4))) {
            mode = 4;
        } else if (item.getTitle().equals(getSourceString(AppStrings.share_permission_bit8))) {
            mode = 8;
        }else if (item.getTitle().equals(getSourceString(AppStrings.share_permission_bit16))) {
            mode = 16;
        }else if (item.getTitle().equals(getSourceString(AppStrings.share_permission_bit32)) || item.getTitle().equals(getSourceString(AppStrings.share_permission_video_call))) {
            mode = 32;
        }

        // The tick state is flipped first and then decides the direction. Example: an unticked
        // bit8 row becomes ticked, so addPermission(8) runs, and a second tap calls
        // removePermission(8).
        item.setSuccessIcon(!item.isSuccessIcon());
        if(item.isSuccessIcon()){
            sharePermission.addPermission(mode);
        }else{
            sharePermission.removePermission(mode);
        }
        adapter.notifyItemChanged(position);
    }

    /**
     * 切换分享模式
     * @param item 待切换的目标项
     */
    private void switchShareMode(SettingItemInfo item){
        // Only called when the tapped option differs from the current mode, so each call is a real
        // transition. Leaving time-limited unticks that row and removes the custom-minutes row.
        // Returning reinserts that row directly after timeLimitItem, so it always sits beneath it.
        if(shareMode == 1){
            shareMode = 0;
            adapter.getData().get(adapter.getData().indexOf(timeLimitItem)).setSuccessIcon(false);
            adapter.removeItem(adapter.getData().indexOf(customTimeItem));
        }else{
            shareMode = 1;
            adapter.getData().get(adapter.getData().indexOf(foreverItem)).setSuccessIcon(false);
            adapter.addItem(customTimeItem, adapter.getData().indexOf(timeLimitItem) + 1);
        }

        item.setSuccessIcon(true);
        // A full refresh is used because a row was inserted or removed and the positions after it
        // shifted.
        adapter.notifyDataSetChanged();
    }

    /**
     * 4G设备信息可用返回true
     * @return 是否可用
     */
    private boolean isLteUsable(){
        // A product-wide switch turns this check off before any device data is read.
        if(!JAODMManager.mJAODMManager.getJaMe().isEnableLTEOnTrialPackage()){
            return false;
        }

        boolean hasSIM = false;
        boolean isGSM = false;

        DeviceInfo2 bean = device.getDevice().getDeviceOption();

        // With no device option, or no SIM flag on it, the cached LTE access model is used: any
        // non-empty model counts as a SIM, and "Gsm" counts as GSM.
        if(bean == null || bean.getHasSim() == null){
            String sim = device.getDisplay().getLteCache().getAccessModel();
            hasSIM = !TextUtils.isEmpty(sim);
            isGSM = "Gsm".equals(sim);
        }else{
            hasSIM = bean.getHasSim() != null && bean.getHasSim();
            isGSM = hasSIM && "Gsm".equals(bean.getAccessModel());
            // A non-empty access model from the device refreshes the cache, so the fallback branch
            // above can use it on later calls.
            if(!TextUtils.isEmpty(bean.getAccessModel())){
                device.getDisplay().getLteCache().setAccessModel(bean.getAccessModel());
            }

            if(hasSIM && !isGSM){
                isGSM = "Gsm".equals(bean.readAccessModel(false));
            }
        }

        // The result is usable when there is no SIM or the SIM is GSM, and, when a device option
        // exists, its sim flag must also be non-empty. Example: a SIM with "Gsm" and flag "1"
        // gives true; no SIM and an empty flag gives false.
        boolean temp = (!hasSIM || isGSM);

        //未获取到flag时不可用
        temp = temp && (bean == null || !TextUtils.isEmpty(bean.getSimFlag()));

        return temp;
    }

    /**
     * 显示分享提示框
     *
     * @param wrapper 该设备的SDK信息包装类
     */
    private void showShareDialog(DeviceWrapper wrapper){
        // The dialog is built once and reused. Its confirm callback captures the wrapper from this
        // first call.
        if (shareDialog == null) {
            shareDialog = new ShareTipsDialog(this);
            shareDialog.setIcon(com.bravora.modulesrc.R.mipmap.src_share_tips);
            shareDialog.setTitleText(getSourceString(AppStrings.share_trial_tips_title));
            shareDialog.setContentText(getSourceString(AppStrings.share_trial_tips_content));
            shareDialog.setConfirmText(getSourceString(AppStrings.share_trial_tips_confirm));
            shareDialog.setCancelText(getSourceString(AppStrings.share_trial_tips_cancel));
            shareDialog.setCallback(new ShareTipsDialog.DialogCallback() {
                @Override
                public void onConfirm() {
                    // The confirm callback can fire while the activity is finishing; skipping the
                    // navigation there avoids opening a screen from a closing one.
                    if(isFinishing()){
                        return;
                    }
                    openCloudStore(wrapper);
                    if (shareDialog != null) {
                        shareDialog.dismiss();
                    }

                }

                @Override
                public void onCancel() {
                }
            });
        }

        if (!shareDialog.isShowing()) {
            shareDialog.show();
        }
    }

    /**
     * 跳转到云存储界面
     * @param wrapper 跳转后的设备
     */
    public void openCloudStore(DeviceWrapper wrapper) {
        // A null wrapper sends an empty uid rather than failing.
        RouterHelper.build("/ModuleMain/CloudStoreActivity03")
                .withInt("from", 22)
                .withString("uid_key", wrapper == null ? "" : wrapper.getUID())
                .navigation();
    }

    /**
     * 加载配置项
     */
    private void loadSettingItems(){
        try {
            List<SettingItemInfo> itemList = new ArrayList<>();
            SettingItemInfo item;

            // Row order matters to the user. Header, then bit1 locked on and shown as enabled,
            // then video call for video-call devices. For ordinary devices bit2 comes before
            // bit16. Binocular and doorbell devices get bit16 and bit32 preset, with bit2 after
            // them. The bit8 row is added unless the device is an NVR.
            itemList.add(SettingItemRecyclerAdapter.createItem(0, getSourceString(AppStrings.share_permission_header), ""));
            item = SettingItemRecyclerAdapter.createCheckItem(false, 2, getSourceString(AppStrings.share_permission_bit1), "");
            item.setSuccessIcon(true);
            item.setContent(getSourceString(AppStrings.share_permission_enabled));
            itemList.add(item);

            if(device.isVideoCallDev()){
                itemList.add(SettingItemRecyclerAdapter.createCheckItem(false, 2, getSourceString(AppStrings.share_permission_video_call), ""));
            }


            if(!(device.isBinocularDevice() || device.isDoorBellDev())) {
                itemList.add(SettingItemRecyclerAdapter.createCheckItem(false, 2, getSourceString(AppStrings.share_permission_bit2), ""));
            }

            item = SettingItemRecyclerAdapter.createCheckItem(false, 2, getSourceString(AppStrings.share_permission_bit16), "");
            if(device.isBinocularDevice() || device.isDoorBellDev()) {
                item.setSuccessIcon(true);
                item.setContent(getSourceString(AppStrings.share_permission_enabled));
                // These devices have bit16 locked on; onItemClick refuses to toggle it, so adding
                // 16 here keeps the stored permission in line with the ticked row.
                sharePermission.addPermission(16);
            }
            itemList.add(item);

            if(device.isBinocularDevice() || device.isDoorBellDev()) {
                item = SettingItemRecyclerAdapter.createCheckItem(false, 2, getSourceString(AppStrings.share_permission_bit32), "");
                item.setSuccessIcon(true);
                // Unlike bit16, this preset value can still be switched off by tapping the row.
                sharePermission.addPermission(32);
                itemList.add(item);
            }

            if(device.isBinocularDevice() || device.isDoorBellDev()) {
                itemList.add(SettingItemRecyclerAdapter.createCheckItem(false, 2, getSourceString(AppStrings.share_permission_bit2), ""));
            }

            if(!device.isNVR()) {
                itemList.add(SettingItemRecyclerAdapter.createCheckItem(false, 2, getSourceString(AppStrings.share_permission_bit8), ""));
            }

            if(!device.isLvDevice()){
                itemList.add(SettingItemRecyclerAdapter.createItem(0, getSourceString(AppStrings.share_time_header), ""));
                itemList.add(foreverItem = SettingItemRecyclerAdapter.createCheckItem(false, 2,
                        getSourceString(AppStrings.share_time_forever), ""));
                itemList.add(timeLimitItem = SettingItemRecyclerAdapter.createCheckItem(false, 2,
                        getSourceString(AppStrings.share_time_limited), ""));
                // This matches the field default shareMode = 1.
                timeLimitItem.setSuccessIcon(true);//默认开启“时间限制”

	            String preContent = getResources().getString(AppStrings.share_time_custom_hint);
                String unitStr = getString(AppStrings.share_time_unit);
                //X35 默认5分钟
                if(ListConstants.X35_STYLE_ENABLED) {
                    preContent = "5";
                } else {
                    try {
                        preContent = String.format(preContent, 5);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                // Field 7 is the edit row whose text onClickSave reads as minutes.
                itemList.add(customTimeItem = SettingItemRecyclerAdapter.createEditItem(7, getSourceString(AppStrings.share_time_custom), "", preContent, unitStr));
            } else{
                item = SettingItemRecyclerAdapter.createItem(0, getSourceString(AppStrings.share_lv_time_tip), "");
                itemList.add(item);
            }

            adapter.setData(itemList);

            titleBinding.commonTitleRightFl.setVisibility(View.VISIBLE);
            // X35 shows a text save button; other styles show an image, with the ODM variant of
            // the icon when ODM_STYLE is set.
            if(!ListConstants.X35_STYLE_ENABLED) {
                titleBinding.commonTitleRightImageFl.setVisibility(View.VISIBLE);
                titleBinding.commonTitleRightIv.setVisibility(View.VISIBLE);
                titleBinding.commonTitleRightIv.setImageResource(ListConstants.ODM_STYLE ? R.mipmap.main_title_save_odm : R.mipmap.main_title_save);
            }else{
                titleBinding.commonTitleRightTextFl.setVisibility(View.VISIBLE);
                titleBinding.commonTitleRightTv.setTextColor(getResources().getColor(R.color.main_title_save_text));
                titleBinding.commonTitleRightTv.setText(AppStrings.share_save);
            }

        } catch (Exception e) {
            // On any failure the method posts itself to the handler, so the whole list is rebuilt
            // again on a later pass of the main looper.
            e.printStackTrace();
            handler.post(new Runnable() {
                @Override
                public void run() {
                    loadSettingItems();
                }
            });
        }
    }

    /*
     * 判断是否可以分享流量
     * */
    private boolean hasLteQuota(boolean checkTime){
        // Returns false when LTE is unsupported, when isLteUsable says no, or when the device
        // already has a valid package. Only otherwise are the cached trial figures checked.
        LTEAPI lte = device.getLTE();

        if(!lte.isSupport()){
            return false;
        }
        if(!isLteUsable()){
            return false;
        }

        if(lte.isPackageValid()){
            return false;
        }
        IOTOnTrialTipsTool.OnTrialCacheBean cacheBean = TrialTipsUtil.getTrialCache(device);
        long endTime = cacheBean.getStopTime();
        long startTime = cacheBean.getStartTime();
        // IoT-card figures win whenever their total is above zero; otherwise the package figures
        // are used for both total and remaining count.
        long totalCnt = cacheBean.getIotCardTotalTimes() > 0 ? cacheBean.getIotCardTotalTimes() : cacheBean.getPackageTotalTimes();
        int canUseCnt = cacheBean.getIotCardTotalTimes() > 0 ? cacheBean.getIotCardCanUseCnt() : cacheBean.getPackageCanUseCnt();

        boolean isTimeEnable = false;
        boolean isCountEnable = false;

        // A positive total means count-based trial: it is enabled while uses remain. Otherwise it
        // is time-based, and stopTime is treated as seconds and scaled to milliseconds. Example:
        // stopTime 100 is compared as 100000 ms.
        if(totalCnt > 0){
            isCountEnable = canUseCnt > 0;
        }else{
            if(endTime > 0 && startTime > 0){
                isTimeEnable = System.currentTimeMillis() < endTime * 1000;
            }
        }

        // onClickSave passes false, so there only the count-based result can trigger the trial
        // dialog.
        if(checkTime){
            return isTimeEnable || isCountEnable;
        }else{
            return isCountEnable;
        }
    }

    /**
     * 进入到二维码分享视图
     * @param url 地址
     * @param invalidTime 有效时间
     */
    private void showShareUrl(String url, long invalidTime) {
        if (!simpleCode) {
            startShareActivity(url, invalidTime);
            return;
        }

        // Simple-code mode keeps only the token query parameter. For example, a URL ending in
        // ?token=abc becomes {"es":"abc"}. Any exception is logged and no screen opens.
        try {
            Uri uri = Uri.parse(url);
            StringBuilder token = new StringBuilder();
            String param = "token";
            String temp = uri.getQueryParameter(param);
            token.append(temp);
            String jsonPara = "{\"es\":\"";
            jsonPara += token.toString();
            jsonPara += "\"}";
            startShareActivity(jsonPara, invalidTime);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The forever flag is derived from shareMode 0, and the same permission value that went into
     * the request is passed along. CLEAR_TOP clears the activities above the target if it is
     * already on the stack.
     */
    private void startShareActivity(String url, long invalidTime){
        RouterHelper.build("/ModuleMain/X35MainActivity")
                .withString("share_uid", device.getUID())
                .withString("share_url", url)
                .withLong("share_valid_time", invalidTime)
                .withBoolean("share_forever_share", shareMode == 0)
                .withInt("share_permission", sharePermission.getPermission())
                .withInt("from", 8)
                .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                .navigation(this);
    }

    void closeActivity() {
        InputMethodManager inputManger = (InputMethodManager) DeviceShareActivity.this
                .getSystemService(Context.INPUT_METHOD_SERVICE);
        // The keyboard may be open from the custom-minutes edit row, so it is hidden using the
        // list's window token before finishing.
        if (inputManger.isActive()) {
            inputManger.hideSoftInputFromWindow(binding.recyclerView.getWindowToken(), 0);
        }
        finish();
    }

    /**
     * 条目点击监听
     * @param view 被点击视图
     * @param itemInfo 被点击条目数据
     * @param position 被点击条目位置
     */
    @Override
    public void onItemClick(View view, SettingItemInfo itemInfo, int position) {
        // Rows are told apart only by their localized titles. Header rows match nothing and are
        // ignored. The bit1 row is deliberately ignored so it cannot be switched off.
        if (itemInfo.getTitle().equals(getSourceString(AppStrings.share_permission_bit1))) {
            //不可关闭
        } else if (itemInfo.getTitle().equals(getSourceString(AppStrings.share_permission_bit2))) {
            toggleItemPermission(itemInfo, position);
        }else if (itemInfo.getTitle().equals(getSourceString(AppStrings.share_permission_bit8))) {
            toggleItemPermission(itemInfo, position);
        } else if (itemInfo.getTitle().equals(getSourceString(AppStrings.share_time_forever))) {
            // Tapping the already selected time option does nothing, so switchShareMode only ever
            // sees real transitions.
            if(shareMode == 1){
                switchShareMode(itemInfo);
            }
        } else if (itemInfo.getTitle().equals(getSourceString(AppStrings.share_time_limited))) {
            if(shareMode == 0){
                switchShareMode(itemInfo);
            }
        } else if (itemInfo.getTitle().equals(getSourceString(AppStrings.share_permission_bit16))) {
            if (!device.isBinocularDevice() && !device.isDoorBellDev()) {
                toggleItemPermission(itemInfo, position);
            }
        } else if (itemInfo.getTitle().equals(getSourceString(AppStrings.share_permission_bit32))) {
            toggleItemPermission(itemInfo, position);
        }else if (itemInfo.getTitle().equals(getSourceString(AppStrings.share_permission_video_call))) {
            toggleItemPermission(itemInfo, position);
        }
    }

    /**
     * 保存区域的响应
     */
    void onClickSave(View view) {
        // Validity is in seconds. The default is 1800 for Lv devices and 300 otherwise. Forever is
        // 100 years, 3,153,600,000 seconds, computed in long arithmetic from 60L onward.
        if (device == null) {
            return;
        }

        // When trial data can still be shared, the user is offered the cloud-store dialog instead
        // of creating the share.
        if(hasLteQuota(false)){
            showShareDialog(device);
            return;
        }

        long validTime = 60 * (device.isLvDevice() ? 30 : 5);
        if (shareMode == 0) {
            validTime = 60L * 60 * 24 * 365 * 100;
        } else if (!device.isLvDevice()) {
            String timeStr = customTimeItem.getEditContent().toString();
            if (!TextUtils.isEmpty(timeStr) && timeStr.length() <= 10) {
                try {
                    validTime = Long.parseLong(timeStr) * 60;
                    // A negative entry silently cancels the save, zero shows a toast, and
                    // non-numeric text is logged and cancels. In none of these cases is the
                    // loading dialog shown.
                    if (validTime < 0) {
                        return;
                    }
                    if(validTime == 0) {
                        ToastUtils.showResToast(this, AppStrings.share_time_zero_tip);
                        return;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    return;
                }
            }
        }

        final long invalidTime = validTime;

        loadingDialog.show();

        // Devices without capability data send an empty list.
        List caps = new ArrayList<>();
        if(device != null && device.getInfo() != null && device.getInfo().getCapabilities() != null){
            caps = device.getInfo().getCapabilities();
        }

        // Arguments are the access token, the uid, the permission value, the validity in seconds,
        // a fixed 30 * 24 * 60 * 60 = 2,592,000, the response type and the capabilities.
        AccountApi.getInstance().getShareApi().requestShareQRCode(CacheHelper.getInstance().getAccessToken(), device.getUID(), sharePermission.getPermission(), invalidTime, 30L * 24 * 60 * 60,
                ShareQRCodeInfo.class, caps, new ResponseCallback<Integer, ShareQRCodeInfo>() {
                    @Override
                    public void onResultBack(Integer integer, ShareQRCodeInfo shareQRCodeInfo, IOException e) {

                        if (isFinishing()) {
                            return;
                        }

                        // A result of 1 is success; the dialog dismissal and navigation are posted
                        // to the main-thread handler before showing the URL.
                        if (integer == 1) {
                            handler.post(new Runnable() {
                                @Override
                                public void run() {
                                    loadingDialog.dismiss();
                                    showShareUrl(shareQRCodeInfo.getUrl(), invalidTime);
                                }
                            });
                            return;
                        }

                        // For -2 the server error code is mapped to a message, but only if an
                        // error description is present. The dialog is closed either way.
                        if (integer == -2) {
                            loadingDialog.dismiss();
                            if (shareQRCodeInfo.getError_description() != null) {
                                ToastUtils.showTextToast(DeviceShareActivity.this, ErrorMessageUtil.getErrorMessage(DeviceShareActivity.this, shareQRCodeInfo.getError()));
                            }
                            return;
                        }

                        // Any other result closes the dialog and shows a generic failure toast.
                        loadingDialog.dismiss();
                        ToastUtils.showTextToast(DeviceShareActivity.this, getSourceString(AppStrings.share_request_failed));
                    }
                });
    }


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = MainActivityShareDeviceBinding.inflate(getLayoutInflater());
        // The title views are bound from the same inflated root, so titleBinding must be set
        // before initViews and loadSettingItems use it.
        titleBinding = CommonIncludeTitleActivityBinding.bind(binding.getRoot());

        setContentView(binding.getRoot());

        String uid = getIntent().getStringExtra("uid_key");
        device = DeviceManager.getInstance().findDevice(uid);

        if (device == null) {
            this.finish();
            return;
        }

        // The order is required: initViews creates the adapter, initDialogs creates
        // sharePermission, and loadSettingItems needs both.
        initViews();
        initDialogs();
        loadSettingItems();
        activateLte();
    }

    @Override
    protected void onDestroy() {
        // A dialog still showing when the activity is destroyed would leak its window, so it is
        // dismissed and the reference is cleared first.
        if(shareDialog != null){
            if(shareDialog.isShowing()){
                shareDialog.dismiss();
            }
            shareDialog = null;
        }
        super.onDestroy();
    }
}
