/*
 * Extends the base activity with UI helpers for its screens. They cover a one-time status bar
 * setup on first resume, one loading dialog and one tip dialog that each replace any already
 * showing, text and image toasts, unit conversion, and starting activities with typed extras. The
 * loading dialog reports its dismissal and its operation button through two empty hooks that
 * subclasses override, keyed by the operation code given to showLoading. Dialogs and the image
 * toast are kept in fields, so a new one can replace the old one and onDestroy can close whatever
 * remains.
 */
package com.bravora.commonutils.base;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.text.TextUtils;
import android.util.Pair;
import android.util.TypedValue;
import android.view.View;
import android.widget.Toast;

import com.bravora.commonutils.R;
import com.bravora.commonutils.dialog.AlertToast;
import com.bravora.commonutils.dialog.CommonTipDialog;
import com.bravora.commonutils.utils.StatusBarUtils;
import com.bravora.commonutils.weight.JAToast2;
import com.bravora.commonutils.dialog.X35LoadingDialog;

import java.io.Serializable;

public class X35CommonActivity extends CommonActivity {

    protected CommonTipDialog mBaseTipsDialog;

    private X35LoadingDialog mBaseLoadingDialog;

    /**
     * Holds the last image toast; only getImageToast assigns it, each time to an AlertToast.
     */
    private Toast mToast;

    /**
     * Per-instance flag, so a recreated activity starts at false and runs the setup again.
     */
    private boolean isInitedStatusBar;

    @Override
    protected void onResume() {
        // Done once on the first resume rather than in onCreate, so it runs after the subclass's
        // onCreate has set its content view.
        if (!isInitedStatusBar) {
            initStatusBar();
            isInitedStatusBar = true;
        }
        super.onResume();
    }

    protected void initStatusBar() {
        if (!StatusBarUtils.isStatusBarEnable(this)) {
            return;
        }
        StatusBarUtils.setRootViewFitsSystemWindows(this, true);
        StatusBarUtils.setTranslucentStatus(this);
        // Uses the src_c56 resource color, not getStatusBarColor() as the base class's
        // setStatusBar does.
        StatusBarUtils.setStatusBarColor(this, this.getResources().getColor(R.color.src_c56));
        StatusBarUtils.setStatusBarDarkTheme(this, true);
    }

    /**
     * Both default codes share the value 1051033, so a hook that receives it cannot tell from the
     * code alone which default it came from.
     */
    public static final int LOADING_NO_OPERATION = 1051033;

    public static final int DIALOG_MESSAGE_NO_ACTION = 1051033;

    protected void showLoading() {
        // Defaults are no message, not dimmed, cancelable by back key, no operation text, and
        // LOADING_NO_OPERATION as the code.
        showLoading(null, false);
    }

    protected void showLoading(String msg) {
        showLoading(msg, false);
    }

    protected void showLoading(String msg, boolean opaque) {
        showLoading(msg, opaque, true, null, LOADING_NO_OPERATION);
    }

    protected void showLoading(String msg, boolean opaque, boolean touchOutside, String operation, int operationCode) {
        // Dismissing the old dialog fires its dismiss listener, so onBaseLoadingDialogDismiss runs
        // with the old dialog's code before the new dialog appears.
        if (mBaseLoadingDialog != null && mBaseLoadingDialog.isShowing()) {
            mBaseLoadingDialog.dismiss();
        }
        // A fresh dialog is built on every call, so settings from an earlier call never carry
        // over.
        mBaseLoadingDialog = new X35LoadingDialog(this);
        mBaseLoadingDialog.setMsg(msg).setDim(opaque).setOperation(operation).setOperationCode(operationCode)
                .setOperationListener((dialogInterface, input) -> onBaseLoadingDialogOperation(operationCode));
        // Outside touches never cancel the dialog; the touchOutside argument only decides whether
        // the back key can cancel it.
        mBaseLoadingDialog.setCanceledOnTouchOutside(false);
        mBaseLoadingDialog.setCancelable(touchOutside);
        // Fires on dismissLoading, on a back-key cancel, and when a later showLoading call
        // replaces this dialog, each time passing the code captured for this dialog.
        mBaseLoadingDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                onBaseLoadingDialogDismiss(operationCode);
            }
        });
        mBaseLoadingDialog.show();
    }

    protected void dismissLoading() {
        // Does nothing when no dialog was ever created; the field keeps the dismissed dialog until
        // the next showLoading call.
        if (mBaseLoadingDialog != null)
            mBaseLoadingDialog.dismiss();
    }

    /**
     * Error and success messages both go through showTipsMsg and look the same on screen; the
     * checks here repeat the ones made there.
     */
    protected void showErrorMsg(String err) {
        if (!isFinishing() && !TextUtils.isEmpty(err)) {
            showTipsMsg(err);
        }
    }

    protected void showSuccessMsg(String err) {
        if (!isFinishing() && !TextUtils.isEmpty(err)) {
            showTipsMsg(err);
        }
    }

    protected void showTipsMsg(String msg) {
        // Skips null or empty text, and skips an activity that is finishing, so no toast is raised
        // for a screen on its way out.
        if (!isFinishing() && !TextUtils.isEmpty(msg)) {
            JAToast2.makeText(this, msg).show();
        }
    }

    /**
     * Empty hook that subclasses override to react to a loading dialog closing, switching on the
     * code that was passed to showLoading.
     */
    protected void onBaseLoadingDialogDismiss(int dialogOperationCode) {

    }

    /**
     * Empty hook that subclasses override to react to the loading dialog's operation being
     * pressed; the code is captured when the dialog is built.
     */
    protected void onBaseLoadingDialogOperation(int dialogOperationCode) {

    }


    protected void showTipsDialog(String title, String content) {
        // Defaults are no cancel button and closing on an outside touch, so the dialog shows only
        // the title and the content.
        showTipsDialog(title, content, null, true);
    }

    protected void showTipsDialog(String title, String content, String cancel) {
        showTipsDialog(title, content, cancel, true);
    }

    protected void showTipsDialog(String title, String content, String cancel, boolean touchOutside) {
        showTipsDialog(DIALOG_MESSAGE_NO_ACTION, title, content, cancel, touchOutside);
    }

    protected void showTipsDialog(int operationCode, String title, String content, String cancel, boolean touchOutside) {
        if (isFinishing())
            return;

        // Only one tip dialog is kept: a dialog still showing is closed before the new one is
        // built.
        if (mBaseTipsDialog != null && mBaseTipsDialog.isShowing()) {
            mBaseTipsDialog.dismiss();
        }
        mBaseTipsDialog = new CommonTipDialog(this);
        // The confirm button is hidden in every case. With no cancel text there is no button at
        // all, and the dialog closes by the back key, since it is set cancelable, or by an outside
        // touch when touchOutside is true.
        mBaseTipsDialog.mConfirmBtn.setVisibility(View.GONE);

        // A null or empty title hides the title view instead of leaving a blank line.
        if (TextUtils.isEmpty(title)) {
            mBaseTipsDialog.mTitleTv.setVisibility(View.GONE);
        } else {
            mBaseTipsDialog.mTitleTv.setVisibility(View.VISIBLE);
            mBaseTipsDialog.mTitleTv.setText(title);
        }
        mBaseTipsDialog.mCancelBtn.setVisibility(!TextUtils.isEmpty(cancel) ? View.VISIBLE : View.GONE);
        if (!TextUtils.isEmpty(cancel)) {
            // The cancel button and content colors are fixed ARGB literals, not theme resources.
            mBaseTipsDialog.mCancelBtn.setTextColor(0xff2680eb);
            mBaseTipsDialog.mCancelBtn.setText(cancel);
        }
        mBaseTipsDialog.mContentTv.setText(content);
        mBaseTipsDialog.mContentTv.setTextColor(0xff333333);
        mBaseTipsDialog.setCancelable(true);
        mBaseTipsDialog.setCanceledOnTouchOutside(touchOutside);
        mBaseTipsDialog.show();
    }

    private AlertToast getImageToast(int imgResId) {
        // Cancels any earlier image toast and builds a fresh AlertToast, so at most one is on
        // screen. The cast below holds because this method is the only writer of mToast.
        if (mToast != null) {
            mToast.cancel();
            if (mToast instanceof Toast) {
                mToast = new AlertToast(this);
            }
        } else {
            mToast = new AlertToast(this);
        }
        AlertToast alertToast = (AlertToast) mToast;
        alertToast.setImageResource(imgResId);
        alertToast.setDuration(AlertToast.LENGTH_SHORT);
        return alertToast;
    }

    /**
     * Passing -1 as the size keeps the toast's default text size.
     */
    protected void showImageToast(int imgResId, int stringId) {
        showImageToast(imgResId, getString(stringId), -1);
    }

    protected void showImageToast(int imgResId, int stringId, int textSize) {
        showImageToast(imgResId, getString(stringId), textSize);
    }

    protected void showImageToast(int imgResId, String content, int textSize) {
        // Returns without a toast once the activity is destroyed.
        if (isDestroyed())
            return;

        // Compares the thread name with "main" to decide whether to show the toast at once. From
        // any other thread the same steps are posted through runOnUiThread, and the toast appears
        // when the main thread runs them.
        if (Thread.currentThread().getName().equals("main")) {
            AlertToast alertToast = getImageToast(imgResId);
            alertToast.setImageText(content);
            if (textSize != -1) {
                alertToast.setTextSize(textSize);
            }
            alertToast.show();
        } else {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    AlertToast alertToast = getImageToast(imgResId);
                    alertToast.setImageText(content);
                    if (textSize != -1) {
                        alertToast.setTextSize(textSize);
                    }
                    alertToast.show();
                }
            });
        }
    }

    @Override
    protected void onDestroy() {
        // The loading and tips dialogs are dismissed so their windows do not outlive the activity.
        super.onDestroy();
        if (mBaseLoadingDialog != null) {
            mBaseLoadingDialog.dismiss();
        }
        if (mBaseTipsDialog != null) {
            mBaseTipsDialog.dismiss();
        }
        // Cancelling the image toast keeps one still queued or visible from outliving the screen.
        if (mToast != null) {
            mToast.cancel();
        }
    }

    @Deprecated
    protected int dip(float value) {
        // Gives the same result as dp.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }

    protected int dp(float value) {
        // Multiplies by the display density and truncates toward zero. For example, 16 at density
        // 2.0 gives 32, and 10.5 at density 1.5 gives 15.75, returned as 15.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }

    protected int sp2px(float value){
        // Scales by the sp factor, which includes the user's font size setting, so the result can
        // differ from dp for the same value.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, value, getResources().getDisplayMetrics());
    }

    @SafeVarargs
    protected final void startActivity(Class<? extends Activity> clz, Pair<String, Object>... params) {
        // Builds an explicit intent for clz with each pair added as an extra; a call with no pairs
        // starts the activity with no extras.
        Intent intent = new Intent(this, clz);
        fillIntentArguments(intent, params);
        startActivity(intent);
    }

    protected void startActivity(Class<? extends Activity> clz, Bundle bundle) {
        Intent i = new Intent(this, clz);
        // A null bundle starts the activity with no extras.
        if (bundle != null)
            i.putExtras(bundle);
        startActivity(i);
    }

    private void fillIntentArguments(Intent intent, Pair<String, Object>[] params) {
        // The checks run in an order that matters. A String is both a CharSequence and
        // Serializable and is stored as a CharSequence. Bundle is tested before Parcelable because
        // a Bundle is also Parcelable. Serializable comes last so boxed numbers take their typed
        // overloads first. For example, ("id", 5) becomes an int extra and ("name", "cam") a
        // CharSequence extra.
        for (Pair<String, Object> param : params) {
            Object obj = param.second;
            if (obj == null) {
                // The cast selects one putExtra overload, so the key is still added, with a null
                // value.
                intent.putExtra(param.first, (Serializable) null);
            } else if (obj instanceof Integer) {
                intent.putExtra(param.first, ((Integer) obj).intValue());
            } else if (obj instanceof Long) {
                intent.putExtra(param.first, ((Long) obj).longValue());
            } else if (obj instanceof CharSequence) {
                intent.putExtra(param.first, (CharSequence) obj);
            } else if (obj instanceof Float) {
                intent.putExtra(param.first, ((Float) obj).floatValue());
            } else if (obj instanceof Double) {
                intent.putExtra(param.first, ((Double) obj).doubleValue());
            } else if (obj instanceof Character) {
                intent.putExtra(param.first, ((Character) obj).charValue());
            } else if (obj instanceof Short) {
                intent.putExtra(param.first, ((Short) obj).shortValue());
            } else if (obj instanceof Boolean) {
                intent.putExtra(param.first, ((Boolean) obj).booleanValue());
            } else if (obj instanceof Bundle) {
                intent.putExtra(param.first, (Bundle) obj);
            } else if (obj instanceof Parcelable) {
                intent.putExtra(param.first, (Parcelable) obj);
            } else if (obj instanceof Object[]) {
                // Only CharSequence[] and Parcelable[] arrays are stored, each as a Serializable;
                // any other object array, such as Integer[], adds no extra.
                Object[] objs = (Object[]) obj;
                if (objs instanceof CharSequence[]) {
                    intent.putExtra(param.first, (Serializable) obj);
                } else if (objs instanceof Parcelable[]) {
                    intent.putExtra(param.first, (Serializable) obj);
                }
            } else if (obj instanceof int[]) {
                intent.putExtra(param.first, (int[]) obj);
            } else if (obj instanceof long[]) {
                intent.putExtra(param.first, (long[]) obj);
            } else if (obj instanceof float[]) {
                intent.putExtra(param.first, (float[]) obj);
            } else if (obj instanceof double[]) {
                intent.putExtra(param.first, (double[]) obj);
            } else if (obj instanceof char[]) {
                intent.putExtra(param.first, (char[]) obj);
            } else if (obj instanceof short[]) {
                intent.putExtra(param.first, (short[]) obj);
            } else if (obj instanceof boolean[]) {
                intent.putExtra(param.first, (boolean[]) obj);
            } else if (obj instanceof Serializable) {
                // Any value not matched above, such as a Byte or a byte[], is stored here if it is
                // Serializable; values of any other type are dropped without an error.
                intent.putExtra(param.first, (Serializable) obj);
            }
        }
    }
}
