package com.bravora.modulemain.mvpdisplay.fragment;

import android.graphics.Typeface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import com.google.android.material.tabs.TabLayout;
import com.bravora.commonutils.cache.CacheHelper;
import com.bravora.commonutils.helper.BackPressHandler;
import com.bravora.commonutils.helper.FragmentVisibilityHelper;
import com.bravora.commonutils.helper.SettingStore;
import com.bravora.commonutils.mvpbase.BaseMVPFragment;
import com.bravora.commonutils.mvpbase.MvpView;
import com.bravora.commonutils.mvvmbase.EventBus;
import com.bravora.commonutils.utils.AppSettingsUtil;
import com.bravora.commonutils.utils.DensityUtil;
import com.bravora.commonutils.utils.ScreenUtil;
import com.bravora.commonutils.utils.StatusBarUtil;
import com.bravora.commonutils.weight.CustomToast;
import com.bravora.modulemain.R;
import com.bravora.modulemain.databinding.MainFragmentX35MessageCentreBinding;
import com.bravora.modulemain.dialog.IgnoreMessageSelectTimeDialog;
import com.bravora.modulemain.dialog.MessageMoreMenu;
import com.bravora.modulemain.mvpdisplay.contact.MessageContract;
import com.bravora.modulemain.mvpdisplay.presenter.MessagePresenter;
import com.bravora.modulemain.mvpdisplay.viewModel.MainActivityViewModel;
import com.bravora.modulesrc.AppStrings;

/**
 * Message centre with two child tabs, alert at index 0 and system at index 1. The tab order set in
 * initTabs is relied on by setArguments and onResume, which work with raw positions.
 */
public class X35MessageCentreFragment extends BaseMVPFragment<MainFragmentX35MessageCentreBinding> implements MvpView, BackPressHandler {
    private final MessageContract messagePresenter = new MessagePresenter();
    private SettingStore settingStore;
    private final CacheHelper messageCache = CacheHelper.getInstance();

    private IgnoreMessageSelectTimeDialog ignoreTimeDialog;
    private MessageMoreMenu moreMenu;

    /**
     * Only 0 (alert) or 1 (system) is ever assigned, by setArguments; it defaults to 0.
     */
    private int initialTabIndex; // 外部指定的初始tab索引
    private boolean alertSwitchOn; // 告警消息开关状态

    // Passed in the arguments: whether the back button is shown and handles back presses
    private boolean messageCanBack = false;
    /**
     * Refreshes the system message badge on the UI thread.
     */
    private void refreshSystemBadgeOnUi() {
        // The badge listener may fire off the main thread, so the view update is posted to the UI
        // thread. This needs the fragment to still be attached to an activity.
        getActivity().runOnUiThread(this::updateSystemBadge);
    }

    /**
     * Stores the ignore state even when the icon is hidden, so onIgnoreClick always sees the
     * latest value. Action 6 (on) or 7 (off) is handed to the alert child through its arguments.
     */
    private void setAlertIconState(boolean isOn) {
        this.alertSwitchOn = isOn;
        if (binding.secondIcon.getVisibility() == View.VISIBLE) {
            binding.secondIcon.setImageResource(isOn ? R.mipmap.ic_message_ignore_on : R.mipmap.ic_message_ignore_off);
        }
        // Notify the alert message sub-Fragment that the status has changed
        Fragment fragment = getChildFragmentManager().findFragmentByTag("alert_message");
        if (fragment != null) {
            Bundle bundle = new Bundle();
            bundle.putInt("action", isOn ? 6 : 7);
            fragment.setArguments(bundle);
        }
    }

    private void initSettings() {
        if (settingStore == null) {
            settingStore = new SettingStore(getContext(), "setting");
        }
        // Whether the back button is enabled is read from the arguments
        if (getArguments() != null) {
            messageCanBack = getArguments().getBoolean("message_can_back", false);
        }
    }

    // Hides the badge of the tab with the given tag and stores the count on it
    private void updateTabBadge(@androidx.annotation.NonNull String tag, int count) {
        // Events can arrive after onDestroyView has released the binding.
        if (binding == null) return;
        for (int i = 0; i < binding.tabLayout.getTabCount(); i++) {
            TabLayout.Tab tab = binding.tabLayout.getTabAt(i);
            if (tab != null) {
                TextView tabLabelTextView = tab.getCustomView().findViewById(R.id.tab_badge);
                if (tag.equals(tab.getTag())) {
                    // The badge for the given tag is always hidden; the count is only kept in the
                    // view tag.
                    tabLabelTextView.setText("");
                    tabLabelTextView.setVisibility(View.GONE);
                    tabLabelTextView.setTag(count);
                } else {
                    Object tagObj = tabLabelTextView.getTag();
                    if (tagObj instanceof Integer) {
                        int origin = (Integer) tagObj;
                    }
                }
            }
        }
    }

    private void bindListeners() {
        binding.tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                TextView tabLabelTextView = tab.getCustomView().findViewById(R.id.tab_title);
                tabLabelTextView.setTextColor(getResources().getColor(R.color.tab_text_selected));
                tabLabelTextView.setTextSize(18.86F);
                tabLabelTextView.setTypeface(Typeface.DEFAULT_BOLD);

                // Tags are set in initTabs and must match the child fragment tags exactly.
                boolean isAlertTab = "alert_message".equals((String) tab.getTag());
                binding.thirdIcon.setVisibility(isAlertTab ? View.VISIBLE : View.INVISIBLE);

                // The ignore icon is shown only on the alert tab when app notifications and message push are both enabled
                boolean isAppSettingPush = AppSettingsUtil.isNotificationEnabled(getContext());
                boolean isDeviceMessageEnabled = isAppSettingPush && settingStore.isMessagePushEnabled();
                boolean shouldShowSecondIcon = isAlertTab && isDeviceMessageEnabled;

                binding.secondIcon.setVisibility(shouldShowSecondIcon ? View.VISIBLE : View.INVISIBLE);

                // When user taps a tab, switch the displayed child fragment using show()/hide()
                Fragment alertFragment = getChildFragmentManager().findFragmentByTag("alert_message");
                Fragment sysFragment = getChildFragmentManager().findFragmentByTag("system_message");
                // Switching is skipped until both children exist, so an early selection changes
                // only the tab styling.
                if (alertFragment != null && sysFragment != null) {
                    if (isAlertTab) {
                        getChildFragmentManager().beginTransaction()
                            .show(alertFragment).hide(sysFragment).commit();
                    } else {
                        getChildFragmentManager().beginTransaction()
                            .show(sysFragment).hide(alertFragment).commit();
                        // Clear system message red dot.
                        CacheHelper.getInstance().setSystemMessageCount(0);
                        updateTabBadge("system_message", 0);
                    }
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                TextView tabLabelTextView = tab.getCustomView().findViewById(R.id.tab_title);
                tabLabelTextView.setTextColor(getResources().getColor(R.color.tab_text_normal));
                // These style values must match the ones applied to the system tab in initTabs.
                tabLabelTextView.setTextSize(16.77F);
                tabLabelTextView.setTypeface(Typeface.DEFAULT);
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });

        // Observers are bound to this fragment's lifecycle, and their channels are removed again
        // in onDestroyView.
        EventBus.getInstance().with("alert_message", Integer.class).observe(this, this::updateAlertBadge);
        EventBus.getInstance().with("ignore_message", Boolean.class).observe(this, isIgnore -> {
            setAlertIconState(isIgnore);
        });
    }



    private void initTabs() {
        // Place the tabs below the status bar
        if (getContext() != null) {
            int statusBarHeight = ScreenUtil.getStatusBarHeight(getContext());
            int extraMargin = (int) DensityUtil.dpToPx(getContext(), 3f);
            ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) binding.tabContainer.getLayoutParams();
            params.topMargin = statusBarHeight + extraMargin;
        }
        // Show the back button only when it was requested in the arguments
        if (messageCanBack) {
            binding.firstIcon.setVisibility(View.VISIBLE);
            binding.firstIcon.setOnClickListener(this::onBackClick);
        } else {
            // GONE rather than INVISIBLE, so the slot takes no space when there is no back button.
            binding.firstIcon.setVisibility(View.GONE);
        }
        // The alert tab must be added first so that it sits at index 0.
        TabLayout.Tab alertTab = binding.tabLayout.newTab();
        alertTab.setTag("alert_message");
        alertTab.setCustomView(R.layout.main_item_message_tab);
        TextView tabTextAlert = alertTab.getCustomView().findViewById(R.id.tab_title);
        tabTextAlert.setText(AppStrings.alertMessageTitle);
        binding.tabLayout.addTab(alertTab);

        TabLayout.Tab systemTab = binding.tabLayout.newTab();
        systemTab.setTag("system_message");
        systemTab.setCustomView(R.layout.main_item_message_tab);
        TextView tabTextSystem = systemTab.getCustomView().findViewById(R.id.tab_title);
        tabTextSystem.setText(AppStrings.systemMessageTitle);
        // This tab is styled as unselected by hand because the selection listener is not yet
        // registered when tabs are added.
        tabTextSystem.setTextColor(getResources().getColor(R.color.tab_text_normal));
        tabTextSystem.setTextSize(16.77F);
        tabTextSystem.setTypeface(Typeface.DEFAULT);
        binding.tabLayout.addTab(systemTab);
        binding.thirdIcon.setOnClickListener(this::onMoreClick);
        binding.secondIcon.setOnClickListener(this::onIgnoreClick);

        // Select the initial tab requested by the caller
        binding.tabLayout.selectTab(binding.tabLayout.getTabAt(initialTabIndex));

        // First show alert fragment (default tab initial state)
        Fragment initAlertFragment = getChildFragmentManager().findFragmentByTag("alert_message");
        Fragment initSysFragment = getChildFragmentManager().findFragmentByTag("system_message");
        if (initAlertFragment != null && initSysFragment != null) {
            // Whatever the selected tab, the alert child is what is shown at this point.
            getChildFragmentManager().beginTransaction()
                .show(initAlertFragment).hide(initSysFragment).commit();
        }

        // Register badge refresh listener on system fragment (only if it's the fragment instance).
        if (initSysFragment instanceof X35SystemMessageFragment) {
            ((X35SystemMessageFragment) initSysFragment).setOnBadgeChangeListener(
                    this::refreshSystemBadgeOnUi);
        }
    }

    private void updateAlertBadge(Integer count) {
        updateTabBadge("alert_message", count);
    }

    private void updateSystemBadge() {
        // Refresh from the cached unread count
        int unreadCount = messageCache.getSystemMessageCount();
        updateTabBadge("system_message", unreadCount);
    }
    @Override
    protected MainFragmentX35MessageCentreBinding inflateBinding(LayoutInflater inflater, ViewGroup container, boolean attachToRoot) {
        // The layout is always inflated without attaching to the container; attachToRoot is not
        // used.
        return MainFragmentX35MessageCentreBinding.inflate(getLayoutInflater(), container, false);
    }

    @Override
    protected void initAll() {
        // Order matters: initTabs reads messageCanBack from initSettings, and bindListeners must
        // run after the tabs exist.
        initSettings();
        initTabs();
        bindListeners();
    }

    public void onBackClick(View view) {
        ViewModelProvider provider = new ViewModelProvider(requireActivity());
        MainActivityViewModel viewModel = provider.get(MainActivityViewModel.class);
        // Hiding the message centre is left to the activity, which observes this value.
        viewModel.enabledState.postValue(false);
    }

    public void onIgnoreClick(View view) {
        // While ignoring is on, a tap turns it off through the alert child. Otherwise the dialog
        // lets the user pick a period.
        if (this.alertSwitchOn) {
            Fragment fragment = getChildFragmentManager().findFragmentByTag("alert_message");
            if (fragment != null) {
                ((X35AlertMessageFragment) fragment).onIgnoreClick(null);
            }
        } else {
            if (ignoreTimeDialog == null) {
                ignoreTimeDialog = new IgnoreMessageSelectTimeDialog(getContext());
            }
            if (!ignoreTimeDialog.isShowing()) {
                ignoreTimeDialog.show();
                // The selection is reset after show() so each opening starts from a clean state.
                ignoreTimeDialog.resetSelection();
            }
        }
    }

    public void onMoreClick(View view) {
        if (moreMenu == null) {
            // The menu is created once and stays anchored to the view from the first click.
            moreMenu = new MessageMoreMenu(getContext(), view);
            moreMenu.setOnActionListener(new MessageMoreMenu.OnMenuActionListener() {
                @Override
                public void onMarkAlertRead(View v) {
                    // Get fragment by tag to support hide/show fragment mechanism.
                    Fragment fragment = getChildFragmentManager().findFragmentByTag("alert_message");
                    // Marking as read only applies while the alert tab is the one being shown.
                    if (fragment != null && !fragment.isHidden()) {
                        Bundle args = new Bundle();
                        args.putInt("action", 5);
                        fragment.setArguments(args);
                    }
                }

                @Override
                public void onClearAll(View v) {
                    Fragment fragment = getChildFragmentManager().findFragmentByTag("alert_message");
                    if (fragment != null) {
                        Bundle args = new Bundle();
                        args.putInt("action", 5);
                        fragment.setArguments(args);
                    }
                    Fragment sysFragment = getChildFragmentManager().findFragmentByTag("system_message");
                    if (sysFragment != null) {
                        Bundle args = new Bundle();
                        args.putInt("action", 5);
                        sysFragment.setArguments(args);
                    }
                    // Both tabs are cleared, so clear the system message red dot.
                    CacheHelper.getInstance().setSystemMessageCount(0);
                    // The badge is read back from the cache, so it shows 0 after the reset above.
                    updateTabBadge("system_message", messageCache.getSystemMessageCount());
                    CustomToast.makeText(getContext(), getString(AppStrings.messagesClearedHint)).show();
                }
            });
        }
        if (!moreMenu.isShowing()) {
            moreMenu.show();
        }
    }

    @Override
    protected void initPresenter() {
        attachPresenter(messagePresenter);
    }

    @Override
    public void onDestroyView() {
        // Listeners and bus channels are released before super, while the binding is still
        // available.
        binding.tabLayout.clearOnTabSelectedListeners();
        EventBus.getInstance().remove("alert_message");
        EventBus.getInstance().remove("ignore_message");
        super.onDestroyView();
    }

    @Override
    public void onPause() {
        super.onPause();
        if (getActivity() != null) {
            if (!StatusBarUtil.isSupported(getActivity())) {
                // On devices without status bar support this returns early. In onResume that also
                // skips the ignore icon refresh below.
                return;
            }
            StatusBarUtil.setStatusBarDarkMode(getActivity(), false);
            ScreenUtil.setStatusBarLightMode(getActivity(), true);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (getActivity() != null) {
            if (!StatusBarUtil.isSupported(getActivity())) {
                return;
            }
            StatusBarUtil.setStatusBarDarkMode(getActivity(), true);
            // Refresh the ignore icon on the alert message tab according to the push switches.
            int curTabPosition = binding.tabLayout.getSelectedTabPosition();
            // Position 0 is the alert tab, the only one that shows the ignore icon.
            if (curTabPosition == 0) {
                boolean shouldShowSencond = AppSettingsUtil.isNotificationEnabled(getContext()) && settingStore.isMessagePushEnabled();
                binding.secondIcon.setVisibility(shouldShowSencond ? View.VISIBLE : View.INVISIBLE);
                // Ignoring counts only while the stored end time is in the future. An end time of
                // 0 is always treated as off.
                boolean isTimeEffective = shouldShowSencond ? (messageCache.getIgnoreMessageEndTime() > System.currentTimeMillis()) : false;
                setAlertIconState(isTimeEffective);
                // With app notifications off, reset the ignore end time.
                if (!AppSettingsUtil.isNotificationEnabled(getContext()) && messageCache.getIgnoreMessageEndTime() != 0L) {
                    // Clearing the end time means that enabling notifications again does not
                    // resume an old ignore period.
                    messageCache.setIgnoreMessageEndTime(0L);
                }
            }
        }
    }

    @Override
    public void setArguments(@Nullable Bundle args) {
        // A push-action bundle only chooses the starting tab and is never stored. getArguments()
        // keeps the bundle set before it, such as message_can_back.
        if (args != null && args.containsKey("system_push_action")) {
            boolean fromSystemPush = args.getBoolean("system_push_action", false);
            // A system push opens the system tab (1); any other value opens the alert tab (0).
            initialTabIndex = fromSystemPush ? 1 : 0;
            // If the view is already created, switch tab immediately.
            if (binding != null) {
                binding.tabLayout.selectTab(binding.tabLayout.getTabAt(initialTabIndex));
            }
        } else {
            super.setArguments(args);
        }
    }

    @Override
    public boolean onBackPressed() {
        // Whenever a back button is configured, the back press is consumed. The click is forwarded
        // only while this fragment is visible.
        if (messageCanBack) {
            if (!FragmentVisibilityHelper.isFragmentHidden(this)) {
                binding.firstIcon.performClick();
            }
            return true;
        }
        return false;
    }
}
