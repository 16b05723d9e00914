package com.bravora.modulemain.activity.share;

import android.app.Dialog;
import android.os.Bundle;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import com.bravora.modulemain.R;
import com.bravora.modulemain.activity.share.constant.ShareType;

/**
 * Asks how to share a device: an invitation to the account or mail typed in, a QR code, or a copied
 * link. The choice goes to the share confirm listener.
 */
public class ShareToUserDialogFragment extends DialogFragment {

    /** Told of the chosen way, with the account or mail for an invitation. */
    public interface ShareConfirmListener {
        void onShareConfirm(ShareType shareType, String accountOrEmail);
    }

    private ShareConfirmListener mListener;

    public void setShareConfirmListener(ShareConfirmListener listener) {
        mListener = listener;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        EditText accountEt = new EditText(requireContext());
        return new AlertDialog.Builder(requireContext())
                .setTitle(R.string.SRC_share)
                .setView(accountEt)
                .setPositiveButton(R.string.SRC_share, (d, w) -> confirm(ShareType.USER_NAME_OR_EMAIL, accountEt.getText().toString()))
                .setNeutralButton(R.string.devlist_share_qr_code, (d, w) -> confirm(ShareType.QR_CODE, null))
                .setNegativeButton(R.string.devlist_share_copy_link, (d, w) -> confirm(ShareType.COPY_LINK, null))
                .create();
    }

    private void confirm(ShareType type, String accountOrEmail) {
        if (mListener != null) {
            mListener.onShareConfirm(type, accountOrEmail);
        }
    }
}
