package com.dalvafen.device.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.dalvafen.device.R;

/**
 * A device password dialog: title, message and tip texts, an old password (in the extra part) and
 * a new password with a show toggle, cancel and confirm. Its views exist from construction, so a
 * caller may style them before or after show(). Confirm hands both passwords to the listener; the
 * listener decides whether the dialog closes.
 */
public class PasswordDialog extends Dialog {
    public final TextView titleText;
    public final TextView tipText;
    public final TextView messageText;
    public final View extraLayout;
    public final EditText passwordEdit;
    public final CompoundButton passwordToggle;
    public final TextView cancelButton;
    public final TextView confirmButton;
    private final EditText oldPasswordEdit;
    private OnConfirmListener confirmListener;

    public PasswordDialog(@NonNull Context context) {
        super(context);
        setContentView(R.layout.device_dialog_password);
        titleText = findViewById(R.id.password_title_tv);
        tipText = findViewById(R.id.password_tip_tv);
        messageText = findViewById(R.id.password_message_tv);
        extraLayout = findViewById(R.id.password_extra_ll);
        oldPasswordEdit = findViewById(R.id.password_old_et);
        passwordEdit = findViewById(R.id.password_et);
        passwordToggle = findViewById(R.id.password_toggle_cb);
        cancelButton = findViewById(R.id.password_cancel_tv);
        confirmButton = findViewById(R.id.password_confirm_tv);
        cancelButton.setOnClickListener(v -> dismiss());
        confirmButton.setOnClickListener(v -> {
            if (confirmListener != null) {
                confirmListener.onConfirm(oldPasswordEdit.getText().toString(), passwordEdit.getText().toString());
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getWindow() != null) {
            getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        }
    }

    public void setOnConfirmListener(OnConfirmListener listener) {
        confirmListener = listener;
    }

    public interface OnConfirmListener {
        void onConfirm(String oldPassword, String newPassword);
    }
}
