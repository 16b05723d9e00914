/*
 * Shows the LTE package list with its own adapter in place of the shared settings adapter.
 * bindListAdapter creates the adapter, applies the camouflage style when the activity reports it,
 * and subscribes it to the view model's list events: full replacement, single-item change,
 * insertion and range removal. bindViewModelEvent adds the observer that attaches an empty-state
 * layout when the view model signals an empty list.
 */
package com.bravora.modulemain.x350.view;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.bravora.modulemain.R;
import com.bravora.modulemain.pojo.X35SettingItem;
import com.bravora.modulemain.x350.model.X35LtePackageVM;
import com.bravora.modulemain.x350.view.adapter.X35LtePackageAdapter;
import com.bravora.modulesrc.SrcStringManager;

import java.util.List;

/**
 * desc   : 套餐
 */
public class X35LtePackageActivity extends X35DevSettingCommonListActivity<X35LtePackageVM> {

    @Override
    protected void initData(X35LtePackageVM viewModel) {

    }

    @Override
    protected String getTitleBarName() {
        return getString(SrcStringManager.SRC_devicesetting_4G_card_sim_card_all_package);
    }

    @Override
    protected void bindViewModelEvent(X35LtePackageVM viewModel) {
        super.bindViewModelEvent(viewModel);
        viewModel.emptyList.observe(this, v -> {
            if (mAdapter != null) {
                mAdapter.setEmptyView(R.layout.x35_mian_dev_setting_list_empty_layout);
            }
        });
    }

    @Override
    protected void bindListAdapter() {

        mAdapter = new X35LtePackageAdapter();

        // The adapter's camouflage flag is only ever turned on here; otherwise it keeps its
        // default.
        if (isShowCamouflageStyle()) {
            mAdapter.setShowCamouflageStyle(true);
        }

        binding.rvContent.setLayoutManager(new LinearLayoutManager(this));
        binding.rvContent.setAdapter(mAdapter);

        if (viewModel != null) {
            viewModel.getSettingItems().observe(this, listEvent -> {
                List<X35SettingItem> list = listEvent.getContentInfNotHandled();
                // A null list leaves the current adapter contents unchanged.
                if (list != null) {
                    mAdapter.setList(list);
                }
            });

            viewModel.getItemChanged().observe(this, bean -> mAdapter.setData(bean.first, bean.second));
            viewModel.getAddItems().observe(this, pair -> mAdapter.addData(pair.first, pair.second));
            viewModel.getRemoveItemsCount().observe(this, data -> {
                // data.first is the start position and data.second the removed items. The items
                // leave the backing list before the range notification, so the adapter's count
                // already matches the removal it reports.
                mAdapter.getData().removeAll(data.second);
                mAdapter.notifyItemRangeRemoved(data.first, data.second.size());
            });
        }
    }
}
