package com.bravora.modulemain.adapter;

import android.app.Activity;
import android.app.Dialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;
import androidx.lifecycle.LifecycleOwner;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.RecyclerView;
import com.bradelor.moduleperson.activity.share.vm.MyDeviceShareViewModel;
import com.nordatra.base.http.error.HttpError;
import com.nordatra.base.http.inter.IHttpObserver;
import com.nordatra.base.log.JALog;
import com.nordatra.base.utils.phone.NetworkUtil;
import com.nordatra.base.utils.thread.ThreadUtils;
import com.nordatra.base.utils.util.JsonUtils;
import com.dalvafen.http.business.EseeShareApi;
import com.dalvafen.http.log.stat.EventSourceDefine;
import com.dalvafen.http.log.stat.NewAliStatLog;
import com.dalvafen.http.pojo.share.ShareQRCodeInfo;
import com.dalvafen.modulelist.pojo.list.ADInfo;
import com.dalvafen.modulelist.pojo.list.ListItemInfo;
import com.dalvafen.modulelist.pojo.list.NativeAdInfo;
import com.dalvafen.modulelist.pojo.wrapper.DeviceWrapper;
import com.dalvafen.modulelist.util.ReportSLSDeviceParamUtils;
import com.bravora.commonutils.cache.UserCache;
import com.bravora.commonutils.dialog.AlertDialog;
import com.bravora.commonutils.dialog.CommonCheckDialog;
import com.bravora.commonutils.dialog.CommonTipDialog;
import com.bravora.commonutils.dialog.LoadingDialog;
import com.bravora.commonutils.dialog.X35LoadingDialog;
import com.bravora.commonutils.helper.ApplicationHelper;
import com.bravora.commonutils.mvvmbase.LiveDataBus;
import com.bravora.commonutils.odm.JAODMManager;
import com.bravora.commonutils.odm.ListConstants;
import com.bravora.commonutils.router.RouterUtil;
import com.bravora.commonutils.utils.ServerErrorCodeToString;
import com.bravora.commonutils.weight.JAToast;
import com.bravora.commonutils.weight.JAToast2;
import com.bravora.commonutils.weight.ScrollTextView;
import com.bravora.modulemain.R;
import com.bravora.modulemain.activity.share.ShareToUserDialogFragment;
import com.bravora.modulemain.activity.share.constant.ShareToUserErrorMsgConstants;
import com.bravora.modulemain.activity.share.constant.ShareType;
import com.bravora.modulemain.helper.DeviceListHelper;
import com.bravora.modulemain.listenner.OnItemChangedListener;
import com.bravora.modulesrc.SrcStringManager;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class X35DeviceListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements ScrollTextView.NeedFocusCallBack {

    /**
     * Never changed in this class, so ScrollTextView always gets true from isNeed.
     */
    private boolean mObtainFocus = true;
    private final List<ListItemInfo> mItemInfos = new ArrayList<>();
    private final Context mContext;
    private OnItemChangedListener mListener;

    /**
     * 是否有置顶项
     */
    private boolean mHasHeaderItem;
    private ListItemInfo mHeaderItem;

    private LifecycleOwner mLifeCycleOwner;
    private MyDeviceShareViewModel deviceShareViewModelViewModel;

    private CommonCheckDialog mDeleteDialog;

    private DeviceListHelper mListHelper;

    private ShareToUserDialogFragment mShareToUserDialogFragment;
    private DeviceWrapper mCurrentShareWrapper;

    private Dialog mShareLoadingDialog;

    private int mCurrentSharePermission;

    private X35LoadingDialog mX35Loading;

    private NativeAdViewHolder mNativeAdHolder;

    /**
     * Does nothing until a native ad holder has been assigned.
     */
    public void performLoadNativeAd(RecyclerView container, boolean fromRefresh) {
        if(this.mNativeAdHolder != null) {
            this.mNativeAdHolder.load(container, fromRefresh);
        }
    }

    public void enableLoadNativeAd() {
        // Only the first item with view type 13 is considered; force-loading is requested only
        // when its ad exists and is not already loading.
        ListItemInfo itemInfo = getItemWithViewType(13);
        if (null != itemInfo && itemInfo instanceof NativeAdInfo) {
            NativeAdInfo adItem = (NativeAdInfo) itemInfo;
            if ((null != adItem.getAd()) && !adItem.getAd().isLoading()) {
                adItem.setForceLoad(true);
            }
        }
    }

    public void setOnItemChangedListener(OnItemChangedListener listener) {
        this.mListener = listener;
    }

    @Override
    public boolean isNeed() {
        return mObtainFocus;
    }

    /**
     * 是否显示了置顶项
     */
    public boolean hasHeaderView() {
        // The header counts as present only when it sits at index 0 with view type 16; a type-16
        // item anywhere else is not detected.
        return !mItemInfos.isEmpty() && (mItemInfos.get(0).getViewType() == 16);
    }

    /**
     * Idempotent: the flag is always set, but a header is inserted only when index 0 is not
     * already type 16, so repeated calls never stack headers.
     */
    public void addHeaderView() {
        mHasHeaderItem = true;
        if (mItemInfos.isEmpty()) {
            initHeaderIfNull();
            mItemInfos.add(mHeaderItem);
            notifyItemInserted(0);
        } else {
            if (mItemInfos.get(0).getViewType() != 16) {
                initHeaderIfNull();
                mItemInfos.add(0, mHeaderItem);
                notifyItemInserted(0);
            }
        }
    }

    /**
     * The cached header is dropped only when the list is non-empty; on an empty list the old
     * instance stays and is reused by the next addHeaderView.
     */
    public void removeHeaderView() {
        mHasHeaderItem = false;
        if (!mItemInfos.isEmpty()) {
            if (mItemInfos.get(0).getViewType() == 16) {
                if (mItemInfos.remove(0) != null) {
                    notifyItemRemoved(0);
                }
            }

            mHeaderItem = null;
        }
    }

    private void initHeaderIfNull() {
        if (mHeaderItem == null) {
            mHeaderItem = new ListItemInfo();
            mHeaderItem.setViewType(16);
        }
    }

    @Override
    public void onViewRecycled(RecyclerView.ViewHolder holder) {
        super.onViewRecycled(holder);
    }

    public void setLifeCycle(LifecycleOwner viewLifecycleOwner) {
        this.mLifeCycleOwner = viewLifecycleOwner;

        if (viewLifecycleOwner != null) {
            // Refreshes only on a successful result with data; failures leave the list untouched.
            // Posting to the main looper runs the full refresh after the current main-thread
            // message.
            deviceShareViewModelViewModel.getMineDeviceLiveData().observe(mLifeCycleOwner, info -> {
                // 设备列表有变化则刷新适配器
                if (info.isSuccess() && info.getData() != null) {
                    Handler mainHandler = new Handler(Looper.getMainLooper());
                    mainHandler.post(this::notifyDataSetChanged);
                }

            });
        }
    }

    private void createDeleteDialog() {
        // Built and styled once, then reused; device-specific text is set on each call in
        // showDeleteConfirmDialog.
        if (mDeleteDialog == null) {
            mDeleteDialog = new CommonCheckDialog(mContext);
            mDeleteDialog.show();
            mDeleteDialog.mCancelBtn.setTextColor(mContext.getResources().getColor(R.color.src_text_c17));
            mDeleteDialog.mCancelBtn.setText(SrcStringManager.SRC_cancel);
            mDeleteDialog.mConfirmBtn.setTextColor(mContext.getResources().getColor(R.color.src_c85));
            mDeleteDialog.mConfirmBtn.setText(SrcStringManager.SRC_delete);
            mDeleteDialog.mContentTv.setTextColor(mContext.getResources().getColor(R.color.src_black));
            mDeleteDialog.mContentTv.setTextSize(15f);
            mDeleteDialog.setCheckMargins(15f, 15f, 26f, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT, Gravity.CENTER);
            mDeleteDialog.mCheckTv.getLayoutParams().width = ViewGroup.LayoutParams.WRAP_CONTENT;
            mDeleteDialog.mCheckTv.setText(SrcStringManager.SRC_devicelist_delete_reset);
            mDeleteDialog.mCheckTv.setTextColor(mContext.getResources().getColor(R.color.src_c83));
            mDeleteDialog.setCheckImageSize(15f, 15f);
            mDeleteDialog.setChecked(false, R.mipmap.icon_profile_elect, R.mipmap.icon_uncheck);
        }
    }

    private void showDeleteConfirmDialog(DeviceWrapper mCurrentListDeviceWrapper, AlertDialog.OnAlertDialogClickListener mOnAlertDialogClickListener){
        // Shares mCurrentShareWrapper with the share flow, so deleteDevice acts on whichever
        // device was last passed here or shared.
        this.mCurrentShareWrapper = mCurrentListDeviceWrapper;
        createDeleteDialog();
        mDeleteDialog.setContentMargins(15f, 30f, 15f, 30f);
        mDeleteDialog.switchCheckLayout(false, false);
        mDeleteDialog.mContentTv.setText(String.format(mContext.getString(SrcStringManager.SRC_add_want_to_delete), mCurrentListDeviceWrapper.getNickname()));
        mDeleteDialog.setClickListener(new CommonTipDialog.ClickListener() {
            @Override
            public void confirm(View v) {
                // Confirm only forwards the click; deletion happens when the caller invokes
                // deleteDevice.
                if (mOnAlertDialogClickListener != null) {
                    mOnAlertDialogClickListener.onAlertDialogClick(v);
                }
            }

            @Override
            public void cancel(View v) {

            }

            @Override
            public void dismiss(boolean cancel) {

            }
        });
        if (!mDeleteDialog.isShowing()) {
            mDeleteDialog.show();
        }
    }

    public void deleteDevice() {
        // The network check runs before showLoading so no spinner is left open when offline.
        if (mCurrentShareWrapper == null) return;
        if (!NetworkUtil.isNetworkConnected(mContext)) {
            showTips(mContext.getString(SrcStringManager.SRC_deviceSetting_operation_failed_network));
            return;
        }
        showLoading();

        // The helper and its callback are created on the first deletion only, bound to the
        // activity that was current at that time.
        if (mListHelper == null) {
            mListHelper = new DeviceListHelper();
            mListHelper.init(ApplicationHelper.getInstance().getCurrentActivity(), null, command -> {
                dismissLoading();
                // Only result 1 reopens the main activity (from=2, action=2) and broadcasts
                // DEVICE_REMOVED; any other result just closes the spinner.
                if (command.result == 1) {
                    Intent intent = new Intent();
                    intent.setClassName(mContext, "com.bravora.modulemain.mvpdisplay.activity.X35MainActivity")
                            .putExtra("from", 2)
                            .putExtra("action", 2);
                    mContext.startActivity(intent);

                    Intent intent1 = new Intent("DEVICE_REMOVED");
                    LocalBroadcastManager mLocalBroadcastManager = LocalBroadcastManager.getInstance(mContext);
                    mLocalBroadcastManager.sendBroadcast(intent1);

                }
            }, true);
        }
        mListHelper.deleteDevice(mCurrentShareWrapper);
    }

    private void showTips(String trim) {
        JAToast.show(mContext, trim, Gravity.CENTER, Toast.LENGTH_SHORT);
    }
    /**
     * One lazily created dialog; showing only when hidden keeps repeated calls from stacking.
     */
    public void showLoading() {
        if (mX35Loading == null) {
            mX35Loading = new X35LoadingDialog(mContext);
        }
        if (!mX35Loading.isShowing()) {
            mX35Loading.show();
        }
    }

    public void dismissLoading() {
        if (mX35Loading == null) {
            return;
        }
        if (mX35Loading.isShowing()) {
            mX35Loading.dismiss();
        }

    }

    private void shareWithAccount(ShareType shareType, String accountOrEmail) {
        DeviceWrapper wrapper = this.mCurrentShareWrapper;
        // Needs a current device and a live host activity; otherwise the share request is skipped
        // without feedback.
        if (wrapper == null || isHostActivityFinish()) {
            return;
        }

        // 如果是用户名或邮箱  并且 accountOrEmail 是空的   直接返回
        if (shareType == ShareType.USER_NAME_OR_EMAIL && TextUtils.isEmpty(accountOrEmail)) {
            return;
        }
        showShareLoadingDialog();
        if (shareType == ShareType.USER_NAME_OR_EMAIL) {

            int sharePermission = this.mCurrentSharePermission;
            JALog.i("device_share", "get Permission is " + Integer.toBinaryString(sharePermission) + " int is" + sharePermission);

            // The permission value is treated as a bit mask, hence the binary form in the log line
            // above.
            EseeShareApi.shareDeviceWithAccount(accountOrEmail, wrapper.getUID(), sharePermission, 2147483600, -1,
                    wrapper.getInfo().getCapabilities(), new IHttpObserver<String>() {

                        @Override
                        public void onHttpSuccess(String taskId, String userId) {
                            // The share dialog is dismissed here and again 1 s after the toast;
                            // the second call is a no-op once the fragment is detached.
                            dismissShareDialog();
                            if (isHostActivityFinish()) {
                                return;
                            }

                            // Observers of "add_new_share" receive the UID of the device just
                            // shared.
                            LiveDataBus.getInstance().with("add_new_share", String.class).postValue(wrapper.getUID());

                            // 发送邀请成功日志
                            uploadSendInvitationsLog(true, null);
                            dismissShareLoadingDialog();
                            showToast(mContext.getString(R.string.share_Invitation_Sent_Successfully));
                            ThreadUtils.postDelayed(() -> dismissShareDialog(),1000L);
                        }

                        @Override
                        public void onHttpError(String taskId, int statusCode, HttpError error) {
                            JALog.i("device_share", "onResultBack :statusCode : " + statusCode + " error : " + error);
                            dismissShareLoadingDialog();
                            dismissShareDialog();
                            if (isHostActivityFinish()) {
                                return;
                            }
                            //如果没被服务器返回就是网络不好
                            if (statusCode > 0) {
                                if (statusCode == 311) {
                                    showToast(mContext.getString(R.string.share_Invitation_has_been_sent));
                                    uploadSendInvitationsLog(false, ShareToUserErrorMsgConstants.INVITATION_ALREADY_SENT);
                                } else if (statusCode == 312){

                                    showToast(mContext.getString(R.string.share_has_been_shared));
                                    uploadSendInvitationsLog(false, ShareToUserErrorMsgConstants.DEVICE_ALREADY_SHARED);
                                } else {
                                    uploadSendInvitationsLog(false, ShareToUserErrorMsgConstants.NETWORK_EXCEPTION);
                                    showToast(mContext.getString(R.string.devicelist_Network_error));
                                }
                            } else {
                                uploadSendInvitationsLog(false, ShareToUserErrorMsgConstants.NETWORK_EXCEPTION);
                                showToast(mContext.getString(R.string.devicelist_Network_error));
                            }

                        }
                    });

        } else if (shareType == ShareType.SYSTEM
                || shareType == ShareType.QR_CODE
                || shareType == ShareType.COPY_LINK) {

            uploadOtherShareTypeLog(shareType);

            // Falls back to an empty list when the device info or its capabilities are null.
            List<String> capabilities = new ArrayList<>();
            if (wrapper.getInfo() != null && wrapper.getInfo().getCapabilities() != null) {
                capabilities = wrapper.getInfo().getCapabilities();
            }
            String token = UserCache.getInstance().getAccessToken();
            // 30 * 24 * 60 * 60L is 2,592,000 seconds, thirty days.
            EseeShareApi.getQRCode(token, wrapper.getUID(), mCurrentSharePermission,
                    1800L, 30 * 24 * 60 * 60L,
                    capabilities, new IHttpObserver<ShareQRCodeInfo>() {
                        @Override
                        public void onHttpSuccess(String taskId, ShareQRCodeInfo data) {
                            // Both callbacks return early when the host activity is gone, before
                            // touching dialogs or toasts.
                            if (isHostActivityFinish()) {
                                return;
                            }
                            dismissShareLoadingDialog();
                            shareCommonDeviceToUser(shareType, data.getUrl());
                        }

                        @Override
                        public void onHttpError(String taskId, int statusCode, HttpError error) {
                            if (isHostActivityFinish()) {
                                return;
                            }
                            //如果没被服务器返回就是网络不好
                            if (statusCode > 0) {
                                dismissShareLoadingDialog();
                                showToast(ServerErrorCodeToString.getBackString(mContext, statusCode));
                            } else {
                                dismissShareLoadingDialog();
                                showToast(mContext.getString(R.string.devicelist_Network_error));
                            }
                        }
                    });
        }
    }


    /**
     * Any earlier loading dialog is closed first so only one is tracked. Nothing is shown unless
     * mContext is itself an unfinished Activity.
     */
    private void showShareLoadingDialog() {
        Activity activity = getHostActivity();
        if (null == activity || activity.isFinishing()) {
            return;
        }
        dismissShareLoadingDialog();
        Dialog dialog = null;
        if (ListConstants.X35_STYLE_ENABLED) {
            dialog = new X35LoadingDialog(activity);
        } else {
            dialog = new LoadingDialog(activity);
        }
        mShareLoadingDialog = dialog;
        mShareLoadingDialog.show();
    }

    /**
     * The reference is always cleared, even when the dialog was not showing.
     */
    private void dismissShareLoadingDialog() {
        if (mShareLoadingDialog != null && mShareLoadingDialog.isShowing()) {
            mShareLoadingDialog.dismiss();
        }
        mShareLoadingDialog = null;
    }



    /**
     * Dismissing only when added avoids acting on a fragment that is not attached.
     */
    private void dismissShareDialog() {
        if (mShareToUserDialogFragment != null && mShareToUserDialogFragment.isAdded()) {
            mShareToUserDialogFragment.dismiss();
        }
    }



    private void showToast(String msg) {
        JAToast2.makeText(mContext, msg).show(true);
    }


    /**
     * 二维码 、复制链接、系统弹窗的操作
     */
    private void shareCommonDeviceToUser(ShareType shareType, String url) {
        // Expiry in epoch seconds, 1800 s ahead: a clock of 1,000 s gives 2,800. It matches the 30
        // * 60 lifetime passed to the QR screen.
        long expiredTime = System.currentTimeMillis() / 1000 + 1800;
        String userId = UserCache.getInstance().getUserId();
        boolean isSimpleCode = JAODMManager.mJAODMManager.getJaAddDeviceKinds().isSimpleCode();
        // Joined with "&", so the server URL is expected to already carry a query string.
        String shareUrl = url + "&" + "expiredTime=" + expiredTime + "&" + "userId=" + userId;

        // Without simple code each share type gets the full URL; with simple code every type opens
        // the QR screen with a JSON payload instead.
        if (!isSimpleCode) {
            if (shareType == ShareType.QR_CODE) {
                gotoQrShareActivity(shareUrl);
            } else if (shareType == ShareType.COPY_LINK) {
                // 如果是复制链接。则可以直接拷贝到剪贴板上面
                ClipboardManager cm = (ClipboardManager)mContext.getSystemService(Context.CLIPBOARD_SERVICE);
                ClipData clip = ClipData.newPlainText("label", shareUrl);
                cm.setPrimaryClip(clip);
                showToast(mContext.getString(R.string.share_other_methods_link_copy));
            } else if (shareType == ShareType.SYSTEM) {

                Intent intent = new Intent();
                intent.setAction(Intent.ACTION_SEND);
                intent.putExtra(Intent.EXTRA_TEXT, shareUrl);
                intent.setType("text/plain");
                mContext.startActivity(Intent.createChooser(intent, "发送邀请"));
            }
        }
        else {
            // Parse or serialisation failures are only printed; no QR screen is opened in that
            // case.
            try {
                Uri uri = Uri.parse(url);
                String token = uri.getQueryParameter("token");

                HashMap<String, Object> hashMap = new HashMap<>();
                hashMap.put("es", token);
                hashMap.put("expiredTime", expiredTime);
                hashMap.put("userId", userId);
                gotoQrShareActivity(JsonUtils.toJson(hashMap));

            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Needs mCurrentShareWrapper to be non-null for the UID extra.
     */
    private void gotoQrShareActivity(String url) {
        RouterUtil.build("/ModuleMain/DeviceShareQrcodeActivity")
                .withString("uid_key", mCurrentShareWrapper.getUID())
                .withString("qrcode_json", url)
                // 分享二维码有效期 30 * 60
                .withInt("device_share_life", 30 * 60)
                .navigation();

        // Both share dialogs close once the QR screen has been requested.
        dismissShareLoadingDialog();
        dismissShareDialog();
    }

    /**
     * Button codes: QR code 0, system 1, copy link 2; any other type uploads nothing.
     */
    private void uploadOtherShareTypeLog(ShareType shareType) {
        String buttonName = "";
        if (shareType == ShareType.QR_CODE) {
            buttonName = "0";
        } else if (shareType == ShareType.SYSTEM) {
            buttonName = "1";
        } else if (shareType == ShareType.COPY_LINK) {
            buttonName = "2";
        }

        if (!TextUtils.isEmpty(buttonName)) {
            NewAliStatLog statLog = new NewAliStatLog(EventSourceDefine.DEVICE_SHARE_CLICK_OTHER_SHARE_WAY, "SharePermissionSettingActivity");
            statLog.putStatItem("button_name", buttonName);
            statLog.putStatMap(ReportSLSDeviceParamUtils.genDeviceParamMap(mCurrentShareWrapper));
            statLog.upload();
        }
    }

    /**
     * 发送邀请远程日志
     * @param isSuccess 是否成功
     * @param failReason 失败原因
     */
    private void uploadSendInvitationsLog(boolean isSuccess, ShareToUserErrorMsgConstants failReason) {
        // Status is always sent; Msg is added as a one-item list only for a failure that has a
        // reason.
        NewAliStatLog statLog = new NewAliStatLog(EventSourceDefine.DEVICE_SHARE_CLICK_SEND_INVITATION, "SharePermissionSettingActivity");
        statLog.putStatItem("Status", isSuccess);
        if (!isSuccess && failReason != null) {
            String msg = String.valueOf(failReason.getCode());
            if (!TextUtils.isEmpty(msg)) {
                List<String> msgList = new ArrayList<>();
                msgList.add(msg);
                statLog.putStatItem("Msg", msgList);
            }
        }

        statLog.putStatMap(ReportSLSDeviceParamUtils.genDeviceParamMap(mCurrentShareWrapper));
        statLog.upload();
    }

    /**
     * Only a Context that is itself an Activity counts; any other Context yields null, which
     * isHostActivityFinish treats as finished.
     */
    private Activity getHostActivity() {
        if (mContext instanceof Activity) {
            return (Activity) mContext;
        }
        return null;
    }

    private boolean isHostActivityFinish() {
        Activity activity = getHostActivity();
        return activity == null || activity.isFinishing();
    }

    /**
     * The target and param are joined with "?" only when param is non-empty: target "a/b" with
     * param "x=1" gives "a/b?x=1", and an empty param gives "a/b".
     */
    private Map<String, Object> getBannerStatMap(ADInfo.DataBean data) {
        Map<String, Object> param = new HashMap<>();
        String opcontent = "";
        if (!TextUtils.isEmpty(data.getParam())) {
            opcontent = data.getTarget() + "?" + data.getParam();
        } else {
            opcontent = data.getTarget();
        }
        param.put("ops_id", data.getOpsId());
        param.put("ops_name",  data.getOpsName());
        param.put("ops_content_id", data.getOpsContentId());
        param.put("ops_content_name", data.getOpsContentName());
        param.put("ops_content_url", opcontent);
        return param;
    }
}
