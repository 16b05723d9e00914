/*
 * Bottom-sheet dialog about choosing a country or region, whose text and behavior depend on the
 * source code passed to the constructor. The layout is inflated in createDialogView and filled in
 * onCreate. Source 1 is a dismissible login hint, source 2 is a restyled non-dismissible
 * device-list warning, and source 3 is a non-dismissible confirmation that compares the cached
 * region with mRegionCode. The cancel and confirm listeners are stored by the setters and attached
 * only at the end of onCreate, so they must be set before the dialog is first created.
 */
package com.dalvafen.modulelogin.dialog;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.nordatra.base.utils.view.DisplayUtil;
import com.nordatra.base.utils.view.SpanText;
import com.dalvafen.modulelogin.R;
import com.dalvafen.modulelogin.databinding.DialogSelectRegionTipBinding;
import com.bravora.commonutils.cache.UserCache;
import com.bravora.commonutils.dialog.X35BottomSheetDialog;
import com.bravora.commonutils.utils.LanguageUtil;

public class SelectRegionTipDialog extends X35BottomSheetDialog {

    public final static int FROM_LOGIN_PAGE_TIP = 1;
    public final static int FROM_DEVICE_LIST_TIP = 2;
    public final static int FROM_DEVICE_LIST_CONFIRM_SELECT = 3;

    private DialogSelectRegionTipBinding mBinding;
    private View.OnClickListener mCancelClickListener;
    private View.OnClickListener mConfirmClickListener;
    /**
     * Holds one of the FROM_ constants; any other value leaves the inflated layout text unchanged
     * but still makes the dialog non-cancelable.
     */
    private int mFromSource;

    /**
     * Only read for FROM_DEVICE_LIST_CONFIRM_SELECT, so that source needs the three-argument
     * constructor.
     */
    private String mRegionCode;

    public SelectRegionTipDialog(Context context, int from) {
        super(context);
        mFromSource = from;
    }

    public SelectRegionTipDialog(Context context, int from, String regionCode) {
        super(context);
        mFromSource = from;
        mRegionCode = regionCode;
    }

    public void setCancelClickListener(View.OnClickListener listener) {
        mCancelClickListener = listener;
    }

    public void setConfirmClickListener(View.OnClickListener listener) {
        mConfirmClickListener = listener;
    }

    @Override
    protected View createDialogView(Context context) {
        mBinding = DialogSelectRegionTipBinding.inflate(LayoutInflater.from(context));
        return mBinding.getRoot();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Every source except the login-page hint blocks both back press and outside taps, so the
        // user has to pick a button.
        if (mFromSource != FROM_LOGIN_PAGE_TIP) {
            setCancelable(false);
            setCanceledOnTouchOutside(false);
        }

        switch (mFromSource) {
            case FROM_LOGIN_PAGE_TIP:
                mBinding.tvTitle.setText(R.string.login_select_your_country_region);
                mBinding.tvContent.setText(R.string.register_edit_country_region_tip);
                mBinding.confirmTv.setText(R.string.login_go_to_select_country_region);
                break;
            case FROM_DEVICE_LIST_TIP:
                mBinding.tvTitle.setText(R.string.devicelist_detect_not_select_country);

                Drawable drawable = ContextCompat.getDrawable(getContext(), R.mipmap.region_icon_remind);
                mBinding.tvTitle.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
                // The icon sits left of the title with a 6dp gap, converted to pixels for the
                // current screen density.
                mBinding.tvTitle.setCompoundDrawablePadding((int)DisplayUtil.dp2px(getContext(),6));
                mBinding.tvTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);

                mBinding.tvContent.setText(R.string.register_edit_country_region_tip);
                mBinding.tvContent.setTextColor(ContextCompat.getColor(getContext(),R.color.src_text_c19));
                mBinding.tvContent.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);

                mBinding.confirmTv.setText(R.string.login_go_to_select_country_region);
                break;
            case FROM_DEVICE_LIST_CONFIRM_SELECT:
                mBinding.tvTitle.setText(R.string.login_confirm_your_country_region);

                String oldCountry = LanguageUtil.getDisplayCountry(getContext(), UserCache.getInstance().getRegionCode());
                String newCountry = LanguageUtil.getDisplayCountry(getContext(), mRegionCode);
                // Two lines: the previous label plus the old country name, a newline, then the
                // current label plus the new country name; for example, labels L1 and L2 with
                // names A and B give L1A, then L2B on the next line.
                String totalText = getContext().getString(R.string.login_your_previously_country_region)
                        + oldCountry + "\n" + getContext().getString(R.string.login_your_current_country_region) + newCountry;

                // Both country names are set bold inside the combined text before it goes to
                // tvContent.
                SpanText spanText = new SpanText(totalText);
                spanText.setSpanText(oldCountry);
                spanText.setBold(true);
                spanText.setSpanText(newCountry);
                spanText.setBold(true);

                mBinding.tvContent.setText(spanText);
                // Only this source makes the cancel button visible here.
                mBinding.cancelTv.setVisibility(View.VISIBLE);
                mBinding.confirmTv.setText(R.string.confirm);
                break;
            default:
                break;
        }

        // Listeners left unset are passed as null, so that button gets no handler.
        mBinding.cancelTv.setOnClickListener(mCancelClickListener);
        mBinding.confirmTv.setOnClickListener(mConfirmClickListener);
    }
}
