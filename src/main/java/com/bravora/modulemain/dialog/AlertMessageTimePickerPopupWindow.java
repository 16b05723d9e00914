/*
 * Builds a full-width drop-down picker with a cyclic wheel of the 24 whole hours, 00:00 to 23:00,
 * plus cancel, confirm and all-day text views. The class attaches no click handling to those
 * buttons itself: callers fetch the wheel and views through the getters, add their own listeners,
 * and map the selected wheel index onto getHourArray. The constructor fills the hour array first,
 * then builds the window and caches the views, so setShowCamouflageStyle and the getters can be
 * used right after construction.
 */
package com.bravora.modulemain.dialog;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.core.text.TextUtilsCompat;
import androidx.core.view.ViewCompat;

import com.contrarywind.adapter.WheelAdapter;
import com.contrarywind.view.WheelView;
import com.nordatra.base.utils.view.DisplayUtil;
import com.bravora.modulemain.R;
import com.bravora.modulemain.databinding.MainPopupAlertMessageTimePickerBinding;
import com.bravora.modulesrc.SrcStringManager;

import java.util.Locale;

public class AlertMessageTimePickerPopupWindow {

    /**
     * Labels for the wheel, where the index equals the hour, so wheel index 7 maps to "07:00".
     */
    private String[] hourArray = new String[24];

    private Context mContext;
    private PopupWindow mWindow;

    private TextView tvTitle, tvSubTitle, btnCancel, btnConfirm,allDayView;
    private WheelView wheelView;

    private MainPopupAlertMessageTimePickerBinding mBinding;

    private boolean mShowCamouflageStyle;

    public AlertMessageTimePickerPopupWindow(Context context){
        // Locale.CHINA fixes the formatting locale so the labels do not vary with the device
        // locale, and %02d pads single digits, so 5 becomes "05:00".
        for (int index = 0; index < 24; index++) hourArray[index] = String.format(Locale.CHINA, "%02d", index) + ":00";

        mContext = context;
        mBinding = MainPopupAlertMessageTimePickerBinding.inflate(LayoutInflater.from(mContext));

        // initWindow needs only mBinding, which is set just above. initView then caches the views
        // that setShowCamouflageStyle and the getters rely on.
        initWindow(mBinding.getRoot());
        initView();
    }

    public void setShowCamouflageStyle(boolean showCamouflageStyle){
        mShowCamouflageStyle = showCamouflageStyle;

        // Recolours the panel, both titles, the wheel text, the all-day label and both buttons.
        // The all-day label shares the wheel's centre colour, and the alpha gradient on off-centre
        // items is on only in camouflage mode.
        mBinding.contentLl.setBackgroundResource(mShowCamouflageStyle ? R.color.src_camouflage_black : R.color.src_white);
        tvTitle.setTextColor(mContext.getResources().getColor(mShowCamouflageStyle ? R.color.src_white :R.color.src_text_c40));
        tvSubTitle.setTextColor(mContext.getResources().getColor(mShowCamouflageStyle ? R.color.src_camouflage_white_50 : R.color.src_text_c83));

        int textCenterColor = mContext.getResources().getColor(mShowCamouflageStyle ? R.color.src_camouflage_light : R.color.src_c1);
        wheelView.setTextColorCenter(textCenterColor);
        allDayView.setTextColor(textCenterColor);
        wheelView.setTextColorOut(mContext.getResources().getColor(mShowCamouflageStyle ? R.color.src_white : R.color.src_text_c4));
        wheelView.setAlphaGradient(mShowCamouflageStyle);

        btnCancel.setBackgroundTintList(ColorStateList.valueOf(mContext.getResources().getColor(mShowCamouflageStyle ? R.color.src_camouflage_cancel_btn_color : R.color.src_c101)));
        btnCancel.setTextColor(mContext.getResources().getColor(mShowCamouflageStyle ? R.color.src_white : R.color.src_text_c40));

        btnConfirm.setBackgroundTintList(ColorStateList.valueOf(mContext.getResources().getColor(mShowCamouflageStyle ? R.color.src_camouflage : R.color.src_c1)));

    }

    private void initWindow(View view){
        // Full width and content height. The background drawable together with outside touch lets
        // a tap outside dismiss the window, and focusable lets it take focus and the back key.
        mWindow = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        mWindow.setBackgroundDrawable(new BitmapDrawable());
        mWindow.setTouchable(true);
        mWindow.setOutsideTouchable(true);
        mWindow.setFocusable(true);

        // emptyView is a tap target inside the layout that also dismisses the window.
        mBinding.emptyView.setOnClickListener((v) -> mWindow.dismiss());
    }

    private void initView(){
        tvTitle = mBinding.tvDialogTitle;
        tvSubTitle = mBinding.tvDialogSubTitle;
        btnCancel = mBinding.btnCancel;
        btnConfirm = mBinding.btnConfirm;
        wheelView = mBinding.wheelView;
        allDayView = mBinding.tvAllDay;

        // Cyclic scrolling wraps from 23:00 to 00:00 and back.
        wheelView.setCyclic(true);

        wheelView.setAdapter(new MyArrayWheelAdapter(hourArray));
        wheelView.setItemsVisibleCount(5);
        wheelView.setLineSpacingMultiplier(1.5f);
        wheelView.setDividerColor(Color.TRANSPARENT);
        wheelView.setTextSize(30);

        btnCancel.setText(SrcStringManager.SRC_cancel);
        btnConfirm.setText(SrcStringManager.SRC_confirm);

        // Swap button backgrounds for right-to-left layouts
        if (TextUtilsCompat.getLayoutDirectionFromLocale(Locale.getDefault()) == ViewCompat.LAYOUT_DIRECTION_RTL) {
            // In right-to-left layouts the button positions are mirrored, so their backgrounds are
            // exchanged and confirm gets a 10dp start margin.
            Drawable background = btnCancel.getBackground();
            btnCancel.setBackground(btnConfirm.getBackground());
            btnConfirm.setBackground(background);

            ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) btnConfirm.getLayoutParams();
            if (params != null) {
                params.setMarginStart((int) DisplayUtil.dp2px(mContext, 10));
                btnConfirm.setLayoutParams(params);
            }
        }
    }

    public void show(View view) {
        // Drops the window below the anchor with no offset.
        mWindow.showAsDropDown(view,0,0);
    }

    public void dismiss() {
        mWindow.dismiss();
    }

    /**
     * Returns the array itself rather than a copy; the wheel's adapter holds the same reference,
     * so changes show up in the wheel.
     */
    public String[] getHourArray() {
        return hourArray;
    }

    /**
     * Callers read the selected hour from this wheel and attach their own handlers to the views
     * returned by the getters below.
     */
    public WheelView getStartWheel() {
        return wheelView;
    }

    public TextView getBtnConfirm() {
        return btnConfirm;
    }

    public TextView getTvTitle() {
        return tvTitle;
    }

    public TextView getBtnCancel() {
        return btnCancel;
    }

    public TextView getAllDayView() {
        return allDayView;
    }

    /**
     * Plain String[] adapter in which a null array acts as empty: count 0, getItem null, and
     * indexOf -1.
     */
    static class MyArrayWheelAdapter implements WheelAdapter<String> {

        String[] data;

        public MyArrayWheelAdapter(String[] data) {
            this.data = data;
        }

        public int getItemsCount() {
            return this.data != null ? this.data.length : 0;
        }

        public String getItem(int index) {
            // Callers must pass an index from 0 to getItemsCount() - 1, because the array access
            // is not range-checked.
            return this.data != null ? data[index] : null;
        }

        public int indexOf(String o) {
            if (this.data == null) {
                return -1;
            } else {
                for(int i = 0; i < this.data.length; ++i) {
                    // TextUtils.equals treats two nulls as equal, and the first match wins, e.g.
                    // "03:00" gives 3.
                    if (TextUtils.equals(this.data[i], o)) {
                        return i;
                    }
                }

                return -1;
            }
        }
    }
}
