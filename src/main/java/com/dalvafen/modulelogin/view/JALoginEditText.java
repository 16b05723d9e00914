/*
 * Builds a vertical input field in code. It stacks a label, then a row of calling code, a
 * single-line EditText and a history button, then a bottom row of tip and right-hand action, and
 * last a red alert line. The calling code, history button, right-hand action and alert start gone;
 * callers show them and attach their text and listeners through the methods here. getText reads
 * the entry back trimmed.
 */
package com.dalvafen.modulelogin.view;

import android.content.Context;
import android.graphics.Color;
import android.text.InputType;
import android.util.AttributeSet;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * The login pages' input field: a label, the calling code (phone), the text, a history button,
 * and below a tip or error line with an action on its right.
 */
public class JALoginEditText extends LinearLayout {

    public enum EditType {
        EMAIL, PHONE
    }

    private final TextView mLabel;
    private final TextView mArea;
    private final EditText mEdit;
    private final TextView mHistory;
    private final TextView mBottomTip;
    private final TextView mBottomRight;
    private final TextView mAlert;

    public JALoginEditText(Context context) {
        this(context, null);
    }

    public JALoginEditText(Context context, AttributeSet attrs) {
        // attrs go only to LinearLayout; no custom attributes are read.
        super(context, attrs);
        setOrientation(VERTICAL);
        mLabel = new TextView(context);
        addView(mLabel);
        LinearLayout row = new LinearLayout(context);
        mArea = new TextView(context);
        mArea.setVisibility(GONE);
        mEdit = new EditText(context);
        mEdit.setSingleLine(true);
        mHistory = new TextView(context);
        mHistory.setText("\u25BE");
        mHistory.setVisibility(GONE);
        row.addView(mArea);
        // Width 0 with weight 1 gives the EditText all the width the calling code and history
        // button leave.
        row.addView(mEdit, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        row.addView(mHistory);
        addView(row);
        LinearLayout bottom = new LinearLayout(context);
        mBottomTip = new TextView(context);
        mBottomRight = new TextView(context);
        mBottomRight.setVisibility(GONE);
        bottom.addView(mBottomTip, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        bottom.addView(mBottomRight);
        addView(bottom);
        mAlert = new TextView(context);
        mAlert.setTextColor(Color.RED);
        mAlert.setVisibility(GONE);
        addView(mAlert);
    }

    public void setEditType(EditType type) {
        // PHONE gives the phone keypad; any other value, null included, gives an email-address
        // text keyboard.
        mEdit.setInputType(type == EditType.PHONE ? InputType.TYPE_CLASS_PHONE
                : InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS);
    }

    public void setLabelText(String text) {
        mLabel.setText(text);
    }

    public void setHint(String hint) {
        mEdit.setHint(hint);
    }

    public String getText() {
        return mEdit.getText().toString().trim();
    }

    public void setText(String text) {
        mEdit.setText(text);
    }

    public void setEditable(boolean editable) {
        // Only the EditText is disabled; the history button and bottom action stay clickable.
        mEdit.setEnabled(editable);
    }

    public void addTextWatcher(SimpleTextWatcher watcher) {
        // Each call adds another watcher to the EditText; earlier ones stay attached.
        mEdit.addTextChangedListener(watcher);
    }

    /** The calling code, e.g. "+1". */
    public String getAreaText() {
        return mArea.getText().toString();
    }

    public void setAreaText(String area) {
        mArea.setText(area);
    }

    public void showAreaText() {
        mArea.setVisibility(VISIBLE);
    }

    public void hideAreaText() {
        // GONE keeps the text, so getAreaText still returns the last code and showAreaText shows
        // it again.
        mArea.setVisibility(GONE);
    }

    public void showBottomTip(String tip) {
        mBottomTip.setText(tip);
        mBottomTip.setVisibility(VISIBLE);
    }

    public void hideBottomTextView() {
        mBottomTip.setVisibility(GONE);
    }

    public void setBottomRightAction(String text, View.OnClickListener listener) {
        mBottomRight.setText(text);
        mBottomRight.setOnClickListener(listener);
        // Replaces any earlier text and listener; setBottomRightVisible later only toggles
        // visibility.
        mBottomRight.setVisibility(VISIBLE);
    }

    public void setBottomRightVisible(boolean visible) {
        mBottomRight.setVisibility(visible ? VISIBLE : GONE);
    }

    public void showHistoryAction(View.OnClickListener listener) {
        mHistory.setOnClickListener(listener);
        mHistory.setVisibility(VISIBLE);
    }

    public void hideHistoryAction() {
        mHistory.setVisibility(GONE);
    }

    /** Shows the error below the field. */
    public void showErrorTip(String error) {
        // The alert is its own line under the bottom row, so a tip and an error can show at once;
        // hideAlertView keeps the text.
        mAlert.setText(error);
        mAlert.setVisibility(VISIBLE);
    }

    public void hideAlertView() {
        mAlert.setVisibility(GONE);
    }
}
