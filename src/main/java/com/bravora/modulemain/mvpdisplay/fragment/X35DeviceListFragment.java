/*
 * The cards live in X35DeviceListAdapter, placed in a one-page pager whose page is a RecyclerView
 * on that adapter. refresh asks DeviceListManager to reload, then copies its list into the
 * adapter, with a placeholder item when the list is empty; pull-to-refresh, the tab being shown
 * again, the two local broadcasts and a DeviceListHelper result of 1 all lead to refresh. Card
 * actions come back through OnItemChangedListener, which builds a bundle with uid_key and channel
 * and routes to a screen. mBinding and mAdapter exist only between onViewCreated and
 * onDestroyView, and the refresh callback checks mBinding before touching views.
 */
package com.bravora.modulemain.mvpdisplay.fragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bravora.commonutils.odm.ListConstants;
import com.bravora.commonutils.router.RouterHelper;
import com.bravora.modulemain.R;
import com.bravora.modulemain.adapter.X35DeviceListAdapter;
import com.bravora.modulemain.databinding.FragmentX35MainListBinding;
import com.bravora.modulemain.dialog.AddDevicePopupWindow;
import com.bravora.modulemain.helper.DeviceListHelper;
import com.bravora.modulemain.listenner.OnItemChangedListener;
import com.bravora.modulemain.mvpdisplay.presenter.X35SurfaceConfigPresenter;
import com.dalvafen.modulelist.helper.BuiltinPlaybackHelper;
import com.dalvafen.modulelist.manager.DeviceListManager;
import com.dalvafen.modulelist.pojo.list.ListItemInfo;
import com.dalvafen.modulelist.pojo.wrapper.DeviceWrapper;

import java.util.ArrayList;
import java.util.List;

/**
 * The main screen's first tab: the logged-in account's devices as the account server lists them,
 * one card each (an empty card when there are none), in X35DeviceListAdapter. Pulling the list
 * down, coming back to the tab, and a deleted or added device (DEVICE_REMOVED, DEVICE_ADDED)
 * reload it. The add button's menu (AddDevicePopupWindow) opens the add flows. A card's actions
 * open their screens (live view, its playback, settings, alert messages, cloud store, share); its
 * menu shares or deletes the device.
 */
public class X35DeviceListFragment extends Fragment implements OnItemChangedListener {

    /**
     * Non-null only while the view exists; the refresh callback tests it, since a load can finish
     * after the view is gone.
     */
    private FragmentX35MainListBinding mBinding;
    private X35DeviceListAdapter mAdapter;
    /**
     * Carries out deletes; its result of 1 reloads the list.
     */
    private final DeviceListHelper mListHelper = new DeviceListHelper();

    /**
     * Serves both DEVICE_REMOVED and DEVICE_ADDED; either one reloads the whole list rather than
     * editing it.
     */
    private final BroadcastReceiver mRemovedReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            refresh();
        }
    };

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        mBinding = FragmentX35MainListBinding.inflate(inflater, container, false);
        return mBinding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mAdapter = new X35DeviceListAdapter(requireContext(), ListConstants.X35_STYLE_ENABLED);
        // The holders observe this owner, so it is set before the first one is made.
        mAdapter.setLifeCycle(getViewLifecycleOwner());
        mAdapter.setOnItemChangedListener(this);
        // The page adapter attaches mAdapter when its page is created, so mAdapter must be set
        // before this.
        mBinding.listVp2.setAdapter(new ListPageAdapter());
        // The refresh callback calls finishRefresh, which ends the pull spinner on success and on
        // failure alike.
        mBinding.rootSrl.setOnRefreshListener(layout -> refresh());
        mBinding.addIb.setOnClickListener(v -> showAddMenu());
        // Only a command result of 1 reloads the list; any other result leaves it as shown.
        mListHelper.init(requireActivity(), null, command -> {
            if (command.result == 1) {
                refresh();
            }
        }, true);
        // Registered here and unregistered in onDestroyView, so each view lifetime holds one
        // registration.
        IntentFilter filter = new IntentFilter("DEVICE_REMOVED");
        filter.addAction("DEVICE_ADDED");
        LocalBroadcastManager.getInstance(requireContext()).registerReceiver(mRemovedReceiver, filter);
        // First load of the list.
        refresh();
    }

    /**
     * The add button's menu: adding a camera over Wi-Fi (SmartLink), scanning its code, adding a
     * kit.
     */
    private void showAddMenu() {
        AddDevicePopupWindow menu = new AddDevicePopupWindow(requireActivity());
        menu.setOnPopItemClickListener(new AddDevicePopupWindow.onPopItemClickListener() {
            @Override
            public void onAddDevice() {
                RouterHelper.build("/ModuleDevice/WifiInfoSettingActivity").navigation(requireContext());
            }

            @Override
            public void onScan() {
                RouterHelper.build("/ModuleDevice/SmartScanActivity").navigation(requireContext());
            }

            @Override
            public void onAddKit() {
                RouterHelper.build("/ModuleDevice/AddDeviceTypeActivity").navigation(requireContext());
            }
        });
        menu.show(mBinding.addIb);
    }

    @Override
    public void onDestroyView() {
        // Unregistered before the binding is dropped; mAdapter set to null makes onHiddenChanged
        // skip refresh while there is no view.
        LocalBroadcastManager.getInstance(requireContext()).unregisterReceiver(mRemovedReceiver);
        mBinding = null;
        mAdapter = null;
        super.onDestroyView();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Reloads when the tab is shown again and a view exists.
        if (!hidden && mAdapter != null) {
            refresh();
        }
    }

    /** Loads the account's devices again and shows them; a failed load keeps the list shown. */
    void refresh() {
        // The callback returns at once if the view is gone; a nonzero code ends the spinner but
        // keeps the old items.
        DeviceListManager.getDefault().refresh(1, (code, alreadyExists) -> {
            if (mBinding == null) {
                return;
            }
            mBinding.rootSrl.finishRefresh();
            if (code != 0) {
                return;
            }
            // Copied so that adding the placeholder leaves the manager's list unchanged.
            List<ListItemInfo> items = new ArrayList<>(DeviceListManager.getDefault().getList());
            if (items.isEmpty()) {
                // An empty account gets a single placeholder item, which the adapter shows as the
                // empty card.
                items.add(new ListItemInfo(18));
            }
            mAdapter.updateListItems(items, false);
            // the built-in playback services of the listed devices
            BuiltinPlaybackHelper.getInstance().checkAndRefreshServiceList(null);
        });
    }

    @Override
    public void onItemClicked(View view, ListItemInfo item, int position, int action) {
        // The short form passes a null extra.
        onItemClicked(view, item, position, action, null);
    }

    @Override
    public void onItemClicked(View view, ListItemInfo item, int position, int action, Object extra) {
        // The add action opens the device-type screen; the check below then ends handling for
        // items that are not devices, such as the empty card.
        if (action == ACTION_ADD_DEVICE) {
            RouterHelper.build("/ModuleDevice/AddDeviceTypeActivity").navigation(requireContext());
        }
        if (!(item instanceof DeviceWrapper)) {
            return;
        }
        DeviceWrapper wrapper = (DeviceWrapper) item;
        // Every route gets the device's uid_key and channel 0; playback and cloud add their from
        // value.
        Bundle bundle = new Bundle();
        bundle.putString("uid_key", wrapper.getUID());
        bundle.putInt("channel", 0);
        switch (action) {
            case ACTION_MAJOR:
                RouterHelper.build("/ModuleMain/CommonDisplayActivityV3").with(bundle).navigation(requireContext());
                break;
            case ACTION_MESSAGE:
                RouterHelper.build("/ModuleMain/AlertMessageDisplayActivity").with(bundle).navigation(requireContext());
                break;
            case ACTION_PLAYBACK:
                // from 5: the live view opens in its playback mode, as from the device list
                bundle.putInt("from", 5);
                RouterHelper.build("/ModuleMain/CommonDisplayActivityV3").with(bundle).navigation(requireContext());
                break;
            case ACTION_SETTING:
                // The settings intent comes from the presenter's static helper, for channel 0.
                startActivity(X35SurfaceConfigPresenter.settingIntent(requireContext(), wrapper, 0));
                break;
            case ACTION_CLOUD:
                // from 14: the store's device page (the device, its channel and channel count)
                bundle.putInt("from", 14);
                RouterHelper.build("/ModuleMain/CloudStoreActivity03").with(bundle).navigation(requireContext());
                break;
            case ACTION_SHARE:
                RouterHelper.build("/ModuleMain/DeviceShareActivity").with(bundle).navigation(requireContext());
                break;
            case ACTION_MENU:
                showMenu(wrapper);
                break;
            default:
                break;
        }
    }

    /** The card's menu: share or delete the device. */
    private void showMenu(DeviceWrapper wrapper) {
        String[] items = {getString(R.string.SRC_share), getString(R.string.SRC_delete)};
        new AlertDialog.Builder(requireContext())
                .setTitle(wrapper.getNickname())
                .setItems(items, (dialog, which) -> {
                    // Item 0 is share and item 1 is delete; share goes back through onItemClicked
                    // with a null view and position -1, taking the ACTION_SHARE route.
                    if (which == 0) {
                        onItemClicked(null, wrapper, -1, ACTION_SHARE);
                    } else {
                        confirmDelete(wrapper);
                    }
                })
                .show();
    }

    private void confirmDelete(DeviceWrapper wrapper) {
        // The message carries the device's nickname; only the positive button deletes, through the
        // helper whose result then reloads the list.
        new AlertDialog.Builder(requireContext())
                .setMessage(String.format(getString(R.string.SRC_add_want_to_delete), wrapper.getNickname()))
                .setNegativeButton(R.string.SRC_cancel, null)
                .setPositiveButton(R.string.SRC_delete, (dialog, which) -> mListHelper.deleteDevice(wrapper))
                .show();
    }

    @Override
    public void onItemAttach(ListItemInfo item, int position) {
    }

    @Override
    public void onChannelItemClicked(View view, DeviceWrapper wrapper, int position, int channel, int action) {
        // A channel card opens the live view of that channel; the action value is not used.
        Bundle bundle = new Bundle();
        bundle.putString("uid_key", wrapper.getUID());
        bundle.putInt("channel", channel);
        RouterHelper.build("/ModuleMain/CommonDisplayActivityV3").with(bundle).navigation(requireContext());
    }

    @Override
    public void onItemThirdAdClicked(View view, int position, int action) {
    }

    @Override
    public void onTextChange(ListItemInfo item, int position, int action, CharSequence text) {
    }

    /** The pager's one page: the device list. */
    private class ListPageAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            RecyclerView list = new RecyclerView(parent.getContext());
            // The inner list gets a fixed id in code, since it has no layout file.
            list.setId(R.id.device_list_rv);
            list.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            list.setLayoutManager(new LinearLayoutManager(parent.getContext()));
            // The shared mAdapter goes into the pager's one page, so the device cards show inside
            // the pager.
            list.setAdapter(mAdapter);
            return new RecyclerView.ViewHolder(list) {
            };
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        }

        @Override
        public int getItemCount() {
            // The pager has exactly one page.
            return 1;
        }
    }
}
