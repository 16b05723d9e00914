/*
 * Checks at login whether the user's region needs binding or changing. It compares the region
 * picked on the login screen with the region and remaining change count the server returned. The
 * outcome is one of: do nothing, send the code silently, ask the user to confirm a change, or
 * force them to pick a region. One shared instance keeps the activity, both codes and the count
 * between startCheck and the dialog callbacks, so startCheck must run first and release should run
 * when that activity goes away. Dialog buttons post true on the "finish_check_user_region"
 * LiveDataBus channel, open EditRegionActivity or send the code to the server.
 */
package com.bravora.modulemain.mvpdisplay.helper;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Pair;

import com.nordatra.base.http.error.HttpError;
import com.nordatra.base.http.inter.IHttpObserver;
import com.dalvafen.http.business.EseeUserApi;
import com.dalvafen.http.pojo.user.RegionListBean;
import com.dalvafen.modulelogin.business.BaseLoginActivity;
import com.dalvafen.modulelogin.business.register.EditRegionActivity;
import com.dalvafen.modulelogin.dialog.SelectRegionTipDialog;
import com.bravora.commonutils.cache.HabitCache;
import com.bravora.commonutils.cache.UserCache;
import com.bravora.commonutils.mvvmbase.LiveDataBus;
import com.bravora.commonutils.weight.JAToast;
import com.bravora.modulemain.R;

/**
 * 检测用户是否绑定地区
 */
public class CheckUserRegionHelper {

    /**
     * Single shared instance; its fields persist across calls until release or the next
     * startCheck.
     */
    private static final CheckUserRegionHelper INSTANCE = new CheckUserRegionHelper();

    private static final int REQUEST_CODE_SELECT_REGION = 291;
    private Activity mActivity;

    // 登录前用户选择的国家码
    private String mLoginSelectRegionCode;
    // 服务器返回的国家码
    private String mServerRegionCode;
    // 剩余可以更改的次数
    private int mEditRegionTime;

    private SelectRegionTipDialog mSelectRegionTipDialog;

    private CheckUserRegionHelper() {
    }

    public static CheckUserRegionHelper getInstance() {
        return INSTANCE;
    }

    /**
     * 开始检查
     *
     * @return 返回 true 表示需要弹窗提示，false 表示不需要
     */
    public boolean startCheck(Activity activity, Pair<String, Integer> loginInfo) {
        // Kept for the dialogs, which reject a null or finishing activity.
        this.mActivity = activity;

        // 登录前用户选择的国家码
        mLoginSelectRegionCode = BaseLoginActivity.mSelectedAreaCode;
        // 登录用户后，将静态变量重置
        BaseLoginActivity.mSelectedAreaCode = null;

        // The login selection has already been read and cleared, even when there is no server
        // info.
        if (loginInfo == null) {
            return false;
        }

        mServerRegionCode = loginInfo.first;
        mEditRegionTime = loginInfo.second;
        boolean isSelectedRegionFirst = !TextUtils.isEmpty(mLoginSelectRegionCode);

        // 比较登录前用户选择的国家码与服务器返回的国家码是否一致
        if (!isSelectedRegionFirst || mLoginSelectRegionCode.equals(mServerRegionCode)) {
            if (!isSelectedRegionFirst && TextUtils.isEmpty(mServerRegionCode)) {
                // 没有在登陆页选取国家码 & 服务器也没有返回
                // 弹出必须选择国家码的对话框
                showSelectRegionTipDialog();
                return true;
            }
        } else {
            if (TextUtils.isEmpty(mServerRegionCode)) {
                // 首次绑定
                editRegionCode(activity, mLoginSelectRegionCode);
            } else {
                if (mEditRegionTime > 0) {
                    // 弹出确认修改地区的对话框
                    showConfirmSelectDialog();
                    return true;
                }
                // The no-chances toast appears once, guarded by the flag kept in HabitCache.
                if (!HabitCache.getShowNoModifyChanceTip()) {
                    HabitCache.setShowNoModifyChanceTip(true);
                    JAToast.show(activity, R.string.me_no_more_chances_to_change_region);
                }
            }
        }
        return false;
    }

    /**
     * Skips the request when the code equals the server code; TextUtils.equals also treats two
     * nulls as equal. Success stores the code in UserCache only, leaving mServerRegionCode
     * unchanged; failure shows a toast when a context is given.
     */
    public void editRegionCode(final Context context, final String regionCode) {
        if (TextUtils.equals(regionCode, mServerRegionCode)) {
            return;
        }
        EseeUserApi.editeRegion(UserCache.getInstance().getAccessToken(), regionCode, new IHttpObserver<String>() {
            @Override
            public void onHttpSuccess(String taskId, String info) {
                UserCache.getInstance().setRegionCode(regionCode);
            }

            @Override
            public void onHttpError(String taskId, int code, HttpError error) {
                if (null != context) {
                    JAToast.show(context, R.string.modify_failure);
                }
            }
        });
    }

    /**
     * 确认对话框，是否选择国家地区
     */
    private void showConfirmSelectDialog() {
        // 确保同一时间只能显示隐藏一个对话框
        hideSelectRegionTipDialog();

        Activity activity = mActivity;
        if (activity == null || activity.isFinishing()) {
            return;
        }

        // Type 3 dialog with the picked code. Cancel opens the region editor with the remaining
        // count, the code and from-where 2, leaving the dialog open. Confirm signals completion,
        // closes the dialog and sends the code.
        mSelectRegionTipDialog = new SelectRegionTipDialog(activity, 3, mLoginSelectRegionCode);
        mSelectRegionTipDialog.setCancelClickListener(v -> {
            // 跳转至选择国家地区页面
            Intent changRegionIntent = new Intent(activity, EditRegionActivity.class);
            changRegionIntent.putExtra("extra_region_time", mEditRegionTime);
            changRegionIntent.putExtra("extra_region_code", mLoginSelectRegionCode);
            changRegionIntent.putExtra("extra_from_where", 2);
            activity.startActivity(changRegionIntent);
        });
        mSelectRegionTipDialog.setConfirmClickListener(v -> {
            LiveDataBus.getInstance().with("finish_check_user_region", Boolean.class).postValue(true);

            hideSelectRegionTipDialog();
            editRegionCode(activity, mLoginSelectRegionCode);
        });
        mSelectRegionTipDialog.show();
    }

    /**
     * 必须要选择国家地区的提示对话框
     */
    private void showSelectRegionTipDialog() {
        // 确保同一时间只能显示隐藏一个对话框
        hideSelectRegionTipDialog();

        Activity activity = mActivity;
        if (activity == null || activity.isFinishing()) {
            return;
        }

        // Type 2 dialog with only a confirm action, which signals completion, closes the dialog
        // and opens the region editor with from-where 1.
        mSelectRegionTipDialog = new SelectRegionTipDialog(activity, 2);
        mSelectRegionTipDialog.setConfirmClickListener(v -> {

            LiveDataBus.getInstance().with("finish_check_user_region", Boolean.class).postValue(true);

            hideSelectRegionTipDialog();

            // 跳转至选择国家地区页面
            Intent changRegionIntent = new Intent(activity, EditRegionActivity.class);
            changRegionIntent.putExtra("extra_region_time", mEditRegionTime);
            changRegionIntent.putExtra("extra_from_where", 1);
            activity.startActivity(changRegionIntent);
        });

        mSelectRegionTipDialog.show();
    }

    /**
     * Exceptions thrown while dismissing are caught and printed, so callers can always go on to
     * show the next dialog.
     */
    private void hideSelectRegionTipDialog() {
        try {
            if (mSelectRegionTipDialog != null && mSelectRegionTipDialog.isShowing()) {
                mSelectRegionTipDialog.dismiss();
                mSelectRegionTipDialog = null;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Only a RESULT_OK reply for request code 291 is handled. The returned region's ISO code
     * replaces the login selection and reopens the confirm dialog, so the user confirms the new
     * choice.
     */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == REQUEST_CODE_SELECT_REGION && resultCode == Activity.RESULT_OK) {
            if (data == null) {
                return;
            }

            RegionListBean.RegionBean regionBean = (RegionListBean.RegionBean) data.getSerializableExtra("extra_region_bean");
            if (regionBean == null) {
                return;
            }

            // 显示确认修改对话框
            mLoginSelectRegionCode = regionBean.getIsoCountryCode();
            showConfirmSelectDialog();
        }
    }

    /**
     * Drops the dialog and activity references so the shared instance does not keep a finished
     * activity alive.
     */
    public void release() {
        hideSelectRegionTipDialog();
        mSelectRegionTipDialog = null;
        mActivity = null;
    }

}
