/*
 * Shows a dialog fragment with a device's id and QR code and saves a picture of that content to
 * public picture storage. onCreateView first looks up the device from the "uid_key" argument and
 * then fills the views. A missing argument or an unknown uid therefore leaves the id text and QR
 * image unset. Clicking a view with the positive id checks storage write permission, captures
 * mContentLl as a bitmap, saves it and asks the media scanner to index the file. A denied
 * permission result opens a secondary tip dialog that leads to the app's permission page, and
 * onDestroy closes that dialog.
 */
package com.bravora.modulemain.dialog;

import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.text.TextUtilsCompat;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.nordatra.base.log.JALog;
import com.nordatra.base.utils.app.PackageUtils;
import com.dalvafen.device.pojo.CodeExtra;
import com.dalvafen.modulelist.manager.DeviceListManager;
import com.dalvafen.modulelist.pojo.wrapper.DeviceWrapper;
import com.bravora.commonutils.dialog.CommonDialog;
import com.bravora.commonutils.dialog.CommonTipDialog;
import com.bravora.commonutils.utils.EncodingUtil;
import com.bravora.commonutils.utils.FileUtil;
import com.bravora.commonutils.utils.PermissionUtil;
import com.bravora.commonutils.weight.JAToast2;
import com.bravora.modulemain.R;
import com.bravora.modulesrc.SrcStringManager;

import java.io.File;
import java.util.Locale;

/**
 * @overview 用于保存设备二维码
 **/
public class DeviceQrCodeDialog extends DialogFragment implements View.OnClickListener {
    private static final String TAG = "DeviceQrCodeDialog";

    private LinearLayout mHeaderLl;
    private LinearLayout mContentLl;
    private TextView mTitleTv;
    private TextView mIdTv;
    private ImageView mQrcodeIv;
    private TextView mDescriptionTv;
    private TextView mCancelBtn;
    private TextView mConfirmBtn;

    /**
     * Device found by uid in initData. It is null when the argument is missing or no device
     * matches, which skips the id, the QR code and the save.
     */
    private DeviceWrapper mWrapper;

    /**
     * Created on first need by showSDWriteDialog and reused until onDestroy clears it.
     */
    private CommonTipDialog mSDWriteDialog;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Applies the shared dialog style without a title bar.
        setStyle(DialogFragment.STYLE_NO_TITLE, R.style.common_utils_dialog);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_device_qrcode, container, false);
        // initData must run before intiView, which reads mWrapper.
        initData();
        intiView(view);
        return view;
    }

    @Override
    public void show(@NonNull FragmentManager manager, @Nullable String tag) {
        try {
            Fragment fragmentByTag = manager.findFragmentByTag(tag);
            if (fragmentByTag != null) {
                manager.beginTransaction().remove(fragmentByTag).commit();
            }
            manager.beginTransaction().remove(this).commit();
            super.show(manager, tag);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void initData() {
        Bundle arguments = getArguments();
        if (arguments != null) {
            String uid = arguments.getString("uid_key");

            mWrapper = DeviceListManager.getDefault().findDevice(uid);
        }
    }

    private void intiView(View view) {
        mContentLl = view.findViewById(R.id.content_ll);
        mTitleTv = view.findViewById(R.id.title_tv);
        mIdTv = view.findViewById(R.id.id_tv);
        mQrcodeIv = view.findViewById(R.id.qrcode_iv);
        mDescriptionTv = view.findViewById(R.id.description_tv);
        mCancelBtn = view.findViewById(R.id.dialog_cancel_btn);
        mConfirmBtn = view.findViewById(R.id.dialog_confirm_btn);
        mHeaderLl = view.findViewById(R.id.header_ll);

        mTitleTv.setText(SrcStringManager.SRC_deviceSetting_save_device_QRcode);
        mDescriptionTv.setText(SrcStringManager.SRC_deviceSetting_save_device_QRcode_describe);

        mCancelBtn.setText(SrcStringManager.SRC_cancel);
        mConfirmBtn.setText(SrcStringManager.SRC_me_photo_album_save);

        // Without a device or an attached context, the id text, QR image and camouflage styling
        // are skipped.
        if (mWrapper != null && getContext() != null) {
            String idStr = getContext().getString(SrcStringManager.SRC_device_id) + ": %1$s";

            mIdTv.setText(String.format(idStr, mWrapper.getUID()));

            // code type: 55 for gateways, 49 otherwise
            Bitmap bitmap = EncodingUtil.createQRCodeImage(CodeExtra.genExtraCodeWithParams(mWrapper.getUID(),
                    mWrapper.isGateway() ? 55 : 49,
                    1));

            // If QR generation returns null, the image view keeps whatever the layout gave it.
            if (bitmap != null) {
                mQrcodeIv.setImageBitmap(bitmap);
            }

            // Camouflage-style devices get the src_camouflage color as both the header tint and
            // the confirm text color.
            if (mWrapper.isShowCamouflageStyleDevice()) {
                int camouflageColor = getContext().getResources().getColor(R.color.src_camouflage);
                mHeaderLl.setBackgroundTintList(ColorStateList.valueOf(camouflageColor));
                mConfirmBtn.setTextColor(camouflageColor);
            }
        }

        mCancelBtn.setOnClickListener(this);
        mConfirmBtn.setOnClickListener(this);
        // Runs after both buttons have been looked up, since it swaps their backgrounds.
        checkRTL();

        // getDialog may still be null at this point, so the outside-touch flag is set only when a
        // dialog exists.
        setCancelable(false);
        if (getDialog() != null) {
            getDialog().setCanceledOnTouchOutside(false);
        }
    }


    /**
     * When the default locale is right-to-left, exchanges the cancel and confirm button
     * backgrounds.
     */
    private void checkRTL() {
        if (TextUtilsCompat.getLayoutDirectionFromLocale(Locale.getDefault()) == View.LAYOUT_DIRECTION_RTL) {
            Drawable backgroundTemp = mCancelBtn.getBackground();
            mCancelBtn.setBackground(mConfirmBtn.getBackground());
            mConfirmBtn.setBackground(backgroundTemp);
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        if (getDialog() != null) {
            Window window = getDialog().getWindow();
            // The width is 95% of the screen width, truncated, e.g. 1080 px gives 1026 px; the
            // height wraps the content.
            int screenW = getResources().getDisplayMetrics().widthPixels;
            WindowManager.LayoutParams layoutParams = window.getAttributes();
            layoutParams.gravity = Gravity.CENTER;
            layoutParams.width = (int) (screenW * 0.95);
            window.setLayout(layoutParams.width, WindowManager.LayoutParams.WRAP_CONTENT);
        }
    }

    @Override
    public void onClick(View v) {
        // Only a view whose id equals CommonDialog.POSITIVE_ID triggers the save; any other
        // clicked view just dismisses.
        if (v.getId() == CommonDialog.POSITIVE_ID) {
            // Without write permission it requests it and returns without dismissing, so the user
            // can tap save again after granting.
            if (!PermissionUtil.isHasSDCardWritePermission(getContext(), true)) {
                PermissionUtil.requestSDCardWrite(getContext(), true);
                return;
            }

            // The saved bitmap is the drawing cache of mContentLl, that is, the content area as
            // currently drawn.
            if (!mContentLl.isDrawingCacheEnabled()) {
                mContentLl.setDrawingCacheEnabled(true);
            }
            mContentLl.buildDrawingCache();

            Bitmap bitmap = mContentLl.getDrawingCache();
            if (bitmap != null && mWrapper != null) {
                // The file name joins the app name, "_qrcode_", the device uid and the current
                // milliseconds, so each save gets a new name. An empty returned path means the
                // save failed.
                String path = FileUtil.picFileSaveToPublic(getContext(), PackageUtils.getAppName(getContext())
                        + "_qrcode_" + mWrapper.getUID() + "_" + System.currentTimeMillis() + ".png", bitmap);

                JALog.d(TAG, () -> "save path: " + path);
                if (TextUtils.isEmpty(path)) {
                    JAToast2.makeText(getContext(), getString(SrcStringManager.SRC_setting_save_failed)).show();
                } else {
                    // 通知图库更新
                    JAToast2.makeText(getContext(), getString(SrcStringManager.SRC_save_success)).show();
                    // The scan request carries a file URI built from the returned path.
                    Intent localIntent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
                    Uri localUri = Uri.fromFile(new File(path));
                    localIntent.setData(localUri);
                    getContext().sendBroadcast(localIntent);
                }
            } else {
                JAToast2.makeText(getContext(), getString(SrcStringManager.SRC_setting_save_failed)).show();
            }
        }

        // Reached after every save attempt, whether it succeeded or failed, and for every non-save
        // click.
        dismiss();
    }


    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only request code 101 is handled, and a negative grant value marks a denied permission.
        // From API 33 the first three results are checked, below that only the first, and any
        // denial opens the settings prompt.
        if (grantResults.length > 0) {
            if (requestCode == 101) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    if (grantResults[0] < 0 || grantResults[1] < 0 || grantResults[2] < 0) {
                        showSDWriteDialog();
                    }
                } else {
                    if (grantResults[0] < 0) {
                        showSDWriteDialog();
                    }
                }
            }
        }
    }

    /**
     * Builds the prompt once, showing it before its texts are set, and on later calls only reshows
     * it if it is hidden. Its confirm button opens the app's permission page; cancel and dismiss
     * add no behaviour.
     */
    private void showSDWriteDialog() {
        if (mSDWriteDialog == null) {
            mSDWriteDialog = new CommonTipDialog(getContext());
            mSDWriteDialog.show();
            mSDWriteDialog.mContentTv.setText(SrcStringManager.SRC_permissions_file_read_write);
            mSDWriteDialog.mCancelBtn.setText(SrcStringManager.SRC_cancel);
            mSDWriteDialog.mConfirmBtn.setText(SrcStringManager.SRC_devicelist_go_to_open);
            mSDWriteDialog.setClickListener(new CommonTipDialog.ClickListener() {
                @Override
                public void confirm(View v) {
                    PermissionUtil.gotoPermissionPage(getContext());
                }

                @Override
                public void cancel(View v) {

                }

                @Override
                public void dismiss(boolean isCancelClicked) {

                }
            });
        }
        if (!mSDWriteDialog.isShowing()) {
            mSDWriteDialog.show();
        }
    }

    @Override
    public void onDestroy() {
        // Closes the tip dialog if it is showing and drops the reference, so it goes away together
        // with the fragment.
        if (mSDWriteDialog != null) {
            if (mSDWriteDialog.isShowing()) {
                mSDWriteDialog.dismiss();
            }
            mSDWriteDialog = null;
        }
        super.onDestroy();
    }
}
