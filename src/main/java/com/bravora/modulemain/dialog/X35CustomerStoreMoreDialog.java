/*
 * Bottom sheet that shows a store host and forwards the user's choice to StoreMoreListener.
 * createContentView inflates the binding and wires three controls: one closes, one confirms and
 * one cancels. Confirm and cancel call the listener before dismissing. showStoreHost fills the
 * description and works only once the content exists.
 */
package com.bravora.modulemain.dialog;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;

import com.bravora.commonutils.dialog.X35BottomSheetDialog;
import com.bravora.modulemain.databinding.CustomerStoreMoreDialogBinding;
import com.bravora.modulesrc.AppStrings;

public class X35CustomerStoreMoreDialog extends X35BottomSheetDialog {
    private StoreMoreListener listener;
    private CustomerStoreMoreDialogBinding binding;
    private View rootView;

    public X35CustomerStoreMoreDialog(Context context) {
        super(context);
    }

    private String extractHost(String str) {
        try {
            Uri uri = Uri.parse(str);
            String host = uri.getHost();
            if (!TextUtils.isEmpty(host)) {
                return host;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        int httpsIndex = str.indexOf("https://");
        int httpIndex = str.indexOf("http://");
        if (httpsIndex != -1) {
            return str.substring(8);
        } else if (httpIndex != -1) {
            return str.substring(7);
        }
        return str;
    }

    private void initViews() {
        if (binding != null) {
            binding.titleText.setText(AppStrings.storeMoreTitle);
        }
        if (binding != null) {
            binding.subtitleText.setText(AppStrings.storeMoreSubtitle);
        }
        // confirmButton only closes the sheet, rightIcon reports confirm and leftIcon reports
        // cancel, each before the sheet is dismissed.
        binding.confirmButton.setOnClickListener(view -> onCloseClick(view));
        binding.rightIcon.setOnClickListener(view -> onConfirmClick(view));
        binding.leftIcon.setOnClickListener(view -> onCancelClick(view));
    }

    private void onCloseClick(View view) {
        dismissIfShowing();
    }

    private void onCancelClick(View view) {
        cancelAndDismiss();
    }

    private void onConfirmClick(View view) {
        confirmAndDismiss();
    }

    @Override
    protected View createContentView(Context context) {
        binding = CustomerStoreMoreDialogBinding.inflate(LayoutInflater.from(context));
        // the views exist from here on (the sheet makes its content when it is first shown)
        initViews();
        rootView = binding.getRoot();
        return rootView;
    }

    /**
     * The isShowing check lets the cancel and confirm paths run even when the sheet is already
     * hidden.
     */
    public void dismissIfShowing() {
        if (isShowing()) {
            dismiss();
        }
    }

    public void cancelAndDismiss() {
        if (listener != null) {
            listener.onCancel();
        }
        dismissIfShowing();
    }

    public void confirmAndDismiss() {
        if (listener != null) {
            listener.onConfirm();
        }
        dismissIfShowing();
    }

    public void setListener(StoreMoreListener listener) {
        this.listener = listener;
    }

    public interface StoreMoreListener {

        void onConfirm();

        void onCancel();
    }

    /**
     * Fills the description from storeHostFormat with the extracted host. Before the content is
     * created, binding is null and the call does nothing.
     */
    public void showStoreHost(String host) {
        if (binding != null) {
            binding.descriptionText.setText(getContext().getString(AppStrings.storeHostFormat, extractHost(host)));
        }
    }
}
