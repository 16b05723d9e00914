/*
 * Shows a prompt about a device's cloud storage that is about to end or has ended, and it cannot
 * be cancelled. The texts, the remaining-days image and the benefit grid are all chosen in
 * onCreate from the State passed to the constructor. onCreate fills two paired lists of benefit
 * icons and string ids, lets payConfig extend them for paid and expired states, and binds the
 * texts through bindView. Only then does it attach BenefitsAdapter, which reads both lists by
 * position. Button clicks go through three methods that dismiss the dialog and report to an
 * optional ClickListener. setShowNoRemindMore must be called before the dialog is first shown, and
 * setDeviceName only after, because both act through views created in onCreate.
 */
package com.bravora.modulemain.dialog;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bravora.commonutils.dialog.CommonDialog;
import com.bravora.commonutils.utils.LanguageUtil;
import com.bravora.modulemain.R;
import com.bravora.modulemain.databinding.MainDialogCloudExpirePromptBinding;
import com.bravora.modulemain.databinding.MainItemCloudExpirePromptBenefitsBinding;
import com.bravora.modulesrc.SrcStringManager;

import java.util.ArrayList;
import java.util.List;

public class CloudExpirePromptDialog extends CommonDialog {

    private final Context context;
    private final State state;
    private MainDialogCloudExpirePromptBinding mBinding;
    /**
     * Read only in onCreate, so changing it after the dialog has been created does not change the
     * button's visibility.
     */
    private boolean showNoRemindMore;
    /**
     * Icon ids and string ids for the benefit grid, paired by index. Both lists must keep the same
     * length and order, because the adapter counts items from benefitsResList and also reads
     * benefitsDescList at each of those positions.
     */
    private List<Integer> benefitsResList;
    private List<Integer> benefitsDescList;

    private ClickListener mClickListener;

    public CloudExpirePromptDialog(Context context, State state) {
        super(context);
        this.context = context;
        this.state = state;
    }

    public void setShowNoRemindMore(boolean show) {
        showNoRemindMore = show;
    }

    public void setClickListener(ClickListener listener) {
        mClickListener = listener;
    }

    /**
     * Dismisses first, then notifies closeClicked; with no listener it just closes.
     */
    public void onCloseClick() {
        dismiss();
        if (mClickListener != null) {
            mClickListener.closeClicked();
        }
    }

    /**
     * The listener's return value decides whether the dialog closes. With no listener it always
     * closes, and a listener returning false keeps it open so the caller can act first.
     */
    public void onConfirmClick() {
        boolean dismiss = true;
        if (mClickListener != null) {
            dismiss = mClickListener.confirmClicked();
        }

        if (dismiss) {
            dismiss();
        }
    }

    /**
     * Notifies showNoMoreClicked before dismissing, the reverse of the order in onCloseClick.
     */
    public void onShowNoMoreClick() {
        if (mClickListener != null) {
            mClickListener.showNoMoreClicked();
        }
        dismiss();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = MainDialogCloudExpirePromptBinding.inflate(LayoutInflater.from(context));
        setContentView(mBinding.getRoot());

        // Neither the back key nor an outside touch can close the dialog, so the three buttons are
        // the only ways out.
        setCancelable(false);
        setCanceledOnTouchOutside(false);

        // Four benefits shared by every state; paid and expired states append two more in
        // payConfig.
        benefitsResList = new ArrayList<>();
        benefitsResList.add(R.mipmap.popup_function_ic_save);
        benefitsResList.add(R.mipmap.popup_function_ic_alarn);
        benefitsResList.add(R.mipmap.popup_function_ic_download);
        benefitsResList.add(R.mipmap.popup_function_ic_speed);

        benefitsDescList = new ArrayList<>();
        benefitsDescList.add(SrcStringManager.SRC_playback_Safety);
        benefitsDescList.add(SrcStringManager.SRC_devicelist_Alarm_video);
        benefitsDescList.add(SrcStringManager.SRC_playback_Unlimited);
        benefitsDescList.add(SrcStringManager.SRC_playback_High_speed);

        mBinding.closeIv.setOnClickListener(v -> onCloseClick());
        mBinding.confirmBtn.setOnClickListener(v -> onConfirmClick());
        mBinding.showNoMoreBtn.setOnClickListener(v -> onShowNoMoreClick());
        // Uses the flag as it was when the dialog was created.
        mBinding.showNoMoreBtn.setVisibility(showNoRemindMore ? View.VISIBLE : View.GONE);
        // Defaults to four columns so the four shared benefits fill one row; payConfig replaces
        // this layout manager.
        mBinding.cloudBenefitsRv.setLayoutManager(new GridLayoutManager(context, 4));

        // Every state except EXPIRE shows the remaining-days image and text; the EXPIRE branch
        // reverses these three visibilities.
        mBinding.remainTimesIv.setVisibility(View.VISIBLE);
        mBinding.remainTimesTv.setVisibility(View.VISIBLE);
        mBinding.expireIv.setVisibility(View.GONE);

        // Paid states (PAY_*) and EXPIRE call payConfig before binding, which gives six benefits;
        // free states (FREE_*) keep four. Within a group the states differ only in the
        // remaining-days image, e.g. PAY_THREE_DAY uses popup_remaining_times_3 and PAY_LAST_DAY
        // uses popup_remaining_times_1.
        switch (state) {
            case PAY_SEVEN_DAY:
                payConfig();
                bindView(SrcStringManager.SRC_devicelist_Cloud_only_remain, SrcStringManager.SRC_cloud_will_lose_following_benefits, SrcStringManager.SRC_devicelist_To_renew, R.mipmap.popup_remaining_times_7);
                break;
            case PAY_SIX_DAY:
                payConfig();
                bindView(SrcStringManager.SRC_devicelist_Cloud_only_remain, SrcStringManager.SRC_cloud_will_lose_following_benefits, SrcStringManager.SRC_devicelist_To_renew, R.mipmap.popup_remaining_times_6);
                break;
            case PAY_FIVE_DAY:
                payConfig();
                bindView(SrcStringManager.SRC_devicelist_Cloud_only_remain, SrcStringManager.SRC_cloud_will_lose_following_benefits, SrcStringManager.SRC_devicelist_To_renew, R.mipmap.popup_remaining_times_5);
                break;
            case PAY_FOUR_DAY:
                payConfig();
                bindView(SrcStringManager.SRC_devicelist_Cloud_only_remain, SrcStringManager.SRC_cloud_will_lose_following_benefits, SrcStringManager.SRC_devicelist_To_renew, R.mipmap.popup_remaining_times_4);
                break;
            case PAY_THREE_DAY:
                payConfig();
                bindView(SrcStringManager.SRC_devicelist_Cloud_only_remain, SrcStringManager.SRC_cloud_will_lose_following_benefits, SrcStringManager.SRC_devicelist_To_renew, R.mipmap.popup_remaining_times_3);
                break;
            case PAY_TWO_DAY:
                payConfig();
                bindView(SrcStringManager.SRC_devicelist_Cloud_only_remain, SrcStringManager.SRC_cloud_will_lose_following_benefits, SrcStringManager.SRC_devicelist_To_renew, R.mipmap.popup_remaining_times_2);
                break;
            case PAY_LAST_DAY:
                payConfig();
                bindView(SrcStringManager.SRC_devicelist_Cloud_only_remain, SrcStringManager.SRC_cloud_will_lose_following_benefits, SrcStringManager.SRC_devicelist_To_renew, R.mipmap.popup_remaining_times_1);
                break;
            case FREE_SEVEN_DAY:
                bindView(SrcStringManager.SRC_devicelist_Free_cloud_remaining, SrcStringManager.SRC_devicelist_Upgrade_package_adfree, SrcStringManager.SRC_devicelist_Upgrade_now, R.mipmap.popup_remaining_times_7);
                break;
            case FREE_SIX_DAY:
                bindView(SrcStringManager.SRC_devicelist_Free_cloud_remaining, SrcStringManager.SRC_devicelist_Upgrade_package_adfree, SrcStringManager.SRC_devicelist_Upgrade_now, R.mipmap.popup_remaining_times_6);
                break;
            case FREE_FIVE_DAY:
                bindView(SrcStringManager.SRC_devicelist_Free_cloud_remaining, SrcStringManager.SRC_devicelist_Upgrade_package_adfree, SrcStringManager.SRC_devicelist_Upgrade_now, R.mipmap.popup_remaining_times_5);
                break;
            case FREE_FOUR_DAY:
                bindView(SrcStringManager.SRC_devicelist_Free_cloud_remaining, SrcStringManager.SRC_devicelist_Upgrade_package_adfree, SrcStringManager.SRC_devicelist_Upgrade_now, R.mipmap.popup_remaining_times_4);
                break;
            case FREE_THREE_DAY:
                bindView(SrcStringManager.SRC_devicelist_Free_cloud_remaining, SrcStringManager.SRC_devicelist_Upgrade_package_adfree, SrcStringManager.SRC_devicelist_Upgrade_now, R.mipmap.popup_remaining_times_3);
                break;
            case FREE_TWO_DAY:
                bindView(SrcStringManager.SRC_devicelist_Free_cloud_remaining, SrcStringManager.SRC_devicelist_Upgrade_package_adfree, SrcStringManager.SRC_devicelist_Upgrade_now, R.mipmap.popup_remaining_times_2);
                break;
            case FREE_LAST_DAY:
                bindView(SrcStringManager.SRC_devicelist_Free_cloud_remaining, SrcStringManager.SRC_devicelist_Upgrade_package_adfree, SrcStringManager.SRC_devicelist_Upgrade_now, R.mipmap.popup_remaining_times_1);
                break;
            // Sets its three texts directly instead of through bindView because it has no
            // remaining-days image to set. It then hides that image and text and shows the expire
            // image instead.
            case EXPIRE:
                payConfig();
                mBinding.titleTv.setText(getContext().getString(SrcStringManager.SRC_devicelist_cloud_storage_expired));
                mBinding.promptTv.setText(getContext().getString(SrcStringManager.SRC_devicelist_renewal_enjoy_cloud));
                mBinding.confirmBtn.setText(getContext().getString(SrcStringManager.SRC_devicelist_To_renew));
                mBinding.remainTimesIv.setVisibility(View.GONE);
                mBinding.remainTimesTv.setVisibility(View.GONE);
                mBinding.expireIv.setVisibility(View.VISIBLE);
                break;
        }
        // Attached after the switch so the adapter sees the final lists, e.g. a paid state gets
        // six items in three columns, which is two rows.
        mBinding.cloudBenefitsRv.setAdapter(new BenefitsAdapter());
    }

    /**
     * Resolves each string id through the dialog context, then sets the title, prompt, confirm
     * label and remaining-days image together. It is only usable after mBinding has been inflated.
     */
    private void bindView(int title, int prompt, int confirmText, int remainRes) {
        mBinding.titleTv.setText(getContext().getString(title));
        mBinding.promptTv.setText(getContext().getString(prompt));
        mBinding.confirmBtn.setText(getContext().getString(confirmText));
        mBinding.remainTimesIv.setImageResource(remainRes);
    }

    /**
     * Appends the encryption and no-ads entries to both lists in matching order, making six items,
     * and switches the grid to three columns so they form two full rows. It must run before the
     * adapter is attached and at most once, or the lists grow further.
     */
    private void payConfig() {
        benefitsResList.add(R.mipmap.popup_function_ic_encryption);
        benefitsResList.add(R.mipmap.popup_function_ic_ads);

        benefitsDescList.add(SrcStringManager.SRC_cloud_Video_encryption);
        benefitsDescList.add(SrcStringManager.SRC_playback_No_Ads);
        mBinding.cloudBenefitsRv.setLayoutManager(new GridLayoutManager(context, 3));
    }

    /**
     * Does nothing until onCreate has inflated mBinding, so earlier calls are ignored. The label
     * is followed by the name and the id in full-width parentheses, with a space after the label
     * only when the language is not Chinese, e.g. "Cam" and "123" give the label then " Cam（123）".
     */
    public void setDeviceName(String deviceName, String eseeId) {
        if (mBinding != null) {
            String format = getContext().getString(SrcStringManager.SRC_my_device) + "%1$s（%2$s）";
            if (!LanguageUtil.isZh(getContext())) {
                format = getContext().getString(SrcStringManager.SRC_my_device) + " %1$s（%2$s）";
            }
            mBinding.deviceNameTv.setText(String.format(format, deviceName, eseeId));
        }
    }

    /**
     * Callbacks for the dialog's three buttons; confirmClicked's return value controls whether the
     * dialog closes.
     */
    public interface ClickListener {
        void closeClicked();

        /**
         * 点击确认
         *
         * @return 是否需要关闭窗口
         */
        boolean confirmClicked();

        void showNoMoreClicked();
    }

    /**
     * Seven paid countdown states, seven free ones and EXPIRE; each maps to one branch of the
     * switch in onCreate.
     */
    public enum State {
        PAY_SEVEN_DAY, PAY_SIX_DAY, PAY_FIVE_DAY, PAY_FOUR_DAY, PAY_THREE_DAY, PAY_TWO_DAY, PAY_LAST_DAY,
        FREE_SEVEN_DAY, FREE_SIX_DAY, FREE_FIVE_DAY, FREE_FOUR_DAY, FREE_THREE_DAY, FREE_TWO_DAY, FREE_LAST_DAY,
        EXPIRE
    }

    /**
     * Fills the grid with one icon and one label per position of the two benefit lists.
     */
    class BenefitsAdapter extends RecyclerView.Adapter<BenefitsAdapter.Holder> {

        @NonNull
        @Override
        public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new Holder(MainItemCloudExpirePromptBenefitsBinding.inflate(LayoutInflater.from(context)));
        }

        @Override
        public void onBindViewHolder(@NonNull Holder holder, int position) {
            holder.benefitsIv.setImageResource(benefitsResList.get(position));
            // setText with an int treats the value as a string resource id, which is what
            // benefitsDescList holds.
            holder.benefitsTv.setText(benefitsDescList.get(position));
        }

        @Override
        public int getItemCount() {
            // Returns 0 if the lists have not been built yet.
            return benefitsResList == null ? 0 : benefitsResList.size();
        }

        class Holder extends RecyclerView.ViewHolder {
            ImageView benefitsIv;
            TextView benefitsTv;

            public Holder(MainItemCloudExpirePromptBenefitsBinding binding) {
                super(binding.getRoot());
                benefitsIv = binding.benefitsIv;
                benefitsTv = binding.benefitsTv;
            }
        }
    }
}
