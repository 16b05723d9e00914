/*
 * Shows an X35BottomCheckDialogModel in a bottom sheet. setData binds the model to the dialog
 * layout and gives its item list to a data-binding adapter, one row per item. One shared callback
 * watches the model's right-button visibility and each item's checked, checkbox-visible, subtitle
 * and right-text-visible fields. Any change to them rebinds the whole dialog and redraws every
 * row. Callers attach the button listeners and can reach the binding and the adapter directly.
 */
package com.bravora.modulemain.x350.view.dialog;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.Observable;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.bravora.commonutils.adapter.quick.BaseDataBindingHolder;
import com.bravora.commonutils.adapter.quick.BaseQuickAdapter;
import com.bravora.commonutils.adapter.quick.BaseViewHolder;
import com.bravora.commonutils.dialog.X35BottomSheetDialog;
import com.bravora.modulemain.R;
import com.bravora.modulemain.databinding.X35MainDialogDevSettingListBinding;
import com.bravora.modulemain.databinding.X35MainItemDevSettingDialogSelectBinding;
import com.bravora.modulemain.x350.model.X35BottomCheckDialogModel;

/**
 * Bottom dialog of the settings screens: a title, a list of rows to check and a left and a right
 * button. It shows an X35BottomCheckDialogModel and follows the changes of its rows and buttons.
 */
public class X35DevSettingBottomCheckboxDialog extends X35BottomSheetDialog {

    private final X35MainDialogDevSettingListBinding mBinding;
    private final Adapter mAdapter = new Adapter();
    /**
     * Every watched field shares this callback, so it cannot tell which field changed. It reruns
     * all dialog bindings and rebinds all rows, so its cost grows with the list.
     */
    private final Observable.OnPropertyChangedCallback mOnChanged = new Observable.OnPropertyChangedCallback() {
        @Override
        public void onPropertyChanged(Observable sender, int propertyId) {
            mBinding.invalidateAll();
            mAdapter.notifyDataSetChanged();
        }
    };

    public X35DevSettingBottomCheckboxDialog(Context context) {
        // The layout is inflated with no parent and not attached, because its root is handed to
        // the bottom sheet instead.
        this(context, DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.x35_main_dialog_dev_setting_list, null, false));
    }

    /**
     * This constructor exists so the public one can build the binding inside the this(...) call,
     * since no statement may come before super and super already needs the root view.
     */
    private X35DevSettingBottomCheckboxDialog(Context context, X35MainDialogDevSettingListBinding binding) {
        super(context, binding.getRoot(), false);
        mBinding = binding;
        mBinding.rvContent.setLayoutManager(new LinearLayoutManager(context));
        mBinding.rvContent.setAdapter(mAdapter);
    }

    public void setData(X35BottomCheckDialogModel model) {
        mBinding.setData(model);
        // Applies the model at once instead of on the next frame.
        mBinding.executePendingBindings();
        model.rightBtnGone.addOnPropertyChangedCallback(mOnChanged);
        // Only the items in the list at this call are watched, so rows added to listData later
        // will not refresh by themselves.
        for (X35BottomCheckDialogModel.Item item : model.listData) {
            item.isChecked.addOnPropertyChangedCallback(mOnChanged);
            item.checkboxShow.addOnPropertyChangedCallback(mOnChanged);
            item.subtitleText.addOnPropertyChangedCallback(mOnChanged);
            item.rightTextShow.addOnPropertyChangedCallback(mOnChanged);
        }
        mAdapter.setList(model.listData);
    }

    public X35MainDialogDevSettingListBinding getDialogBinding() {
        return mBinding;
    }

    public BaseQuickAdapter<X35BottomCheckDialogModel.Item, BaseViewHolder> getAdapter() {
        return mAdapter;
    }

    public void setOnLeftButtonOnClickListener(View.OnClickListener listener) {
        mBinding.tvBtnLeft.setOnClickListener(listener);
    }

    public void setOnRightButtonClickListener(View.OnClickListener listener) {
        mBinding.tvBtnRight.setOnClickListener(listener);
    }

    private static class Adapter extends BaseQuickAdapter<X35BottomCheckDialogModel.Item, BaseViewHolder> {

        Adapter() {
            super(R.layout.x35_main_item_dev_setting_dialog_select);
        }

        /**
         * Creates a data-binding holder so that the cast in convert holds; a holder of any other
         * type would throw ClassCastException there.
         */
        @Override
        protected BaseViewHolder onCreateDefViewHolder(ViewGroup parent, int viewType) {
            return new BaseDataBindingHolder<X35MainItemDevSettingDialogSelectBinding>(getItemView(parent, R.layout.x35_main_item_dev_setting_dialog_select));
        }

        @Override
        @SuppressWarnings("unchecked")
        protected void convert(BaseViewHolder holder, X35BottomCheckDialogModel.Item item) {
            X35MainItemDevSettingDialogSelectBinding binding = ((BaseDataBindingHolder<X35MainItemDevSettingDialogSelectBinding>) holder).dataBinding;
            binding.setItem(item);
            // Binds now, so a recycled row shows the new item before it is measured rather than
            // one frame late.
            binding.executePendingBindings();
        }
    }
}
