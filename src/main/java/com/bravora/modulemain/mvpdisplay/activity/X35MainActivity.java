/*
 * Builds the main screen as one tab view per title in a row, each switching to its page in a
 * single container. A page is created on its tab's first visit and afterwards only hidden and
 * shown. On creation the screen also selects the device tab, asks the server for the account's
 * region and starts the push system. On a fresh start or a new intent, it pops up a share code
 * handed back by the share screen. A view model's enabledState lets the message page send the user
 * back to the device tab.
 */
package com.bravora.modulemain.mvpdisplay.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.util.Pair;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import com.bravora.commonutils.base.X35CommonActivity;
import com.bravora.commonutils.cache.UserCache;
import com.bravora.commonutils.utils.EncodingUtil;
import com.bravora.modulemain.R;
import com.bravora.modulemain.databinding.ActivityX35MainBinding;
import com.bravora.modulemain.mvpdisplay.fragment.CloudEventDisplayContainerFragment;
import com.bravora.modulemain.mvpdisplay.fragment.X35ContactUsFragment;
import com.bravora.modulemain.mvpdisplay.fragment.X35DeviceListFragment;
import com.bravora.modulemain.mvpdisplay.fragment.X35MessageCentreFragment;
import com.bravora.modulemain.mvpdisplay.fragment.X35StoreFragment;
import com.bravora.modulemain.mvpdisplay.helper.CheckUserRegionHelper;
import com.bravora.modulemain.mvpdisplay.viewModel.MainActivityViewModel;
import com.dalvafen.bussiness.push.StandInPushFactory;
import com.dalvafen.http.business.EseeUserApi;
import com.dalvafen.modulelogin.push.JAPushSystem;
import com.nordatra.base.http.error.HttpError;
import com.nordatra.base.http.inter.IHttpObserver;

/**
 * The main screen (/ModuleMain/X35MainActivity): the bottom tabs (devices, cloud events, messages,
 * store, contact us) and the selected tab's page above them.
 */
public class X35MainActivity extends X35CommonActivity {

    /**
     * Each index is both the position of its view in the tab row and the key of its page's tag
     * ("tab" + index), so the indices must follow the order of TAB_TITLES.
     */
    static final int TAB_DEVICES = 0;
    static final int TAB_EVENTS = 1;
    static final int TAB_MESSAGES = 2;
    static final int TAB_STORE = 3;
    static final int TAB_CONTACT = 4;

    /**
     * One tab is built per entry, so the array's length sets the number of tabs.
     */
    private static final int[] TAB_TITLES = {R.string.app_tab_devices, R.string.app_tab_events,
            R.string.app_tab_messages, R.string.app_tab_store, R.string.app_tab_contact};

    private ActivityX35MainBinding mBinding;
    /**
     * Starts at -1 so the first selectTab call is never skipped as a repeat.
     */
    private int mSelectedTab = -1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = ActivityX35MainBinding.inflate(getLayoutInflater());
        setContentView(mBinding.getRoot());
        for (int i = 0; i < TAB_TITLES.length; i++) {
            // Inflated against the row without attaching, so the layout params fit the row and
            // addView then appends the tabs in index order.
            TextView tab = (TextView) getLayoutInflater().inflate(R.layout.app_item_main_tab, mBinding.mainTabsLl, false);
            tab.setText(TAB_TITLES[i]);
            // A final copy of the loop variable for the click lambda.
            final int index = i;
            tab.setOnClickListener(v -> selectTab(index));
            mBinding.mainTabsLl.addView(tab);
        }
        // The message centre's back button hides it through enabledState: the first tab comes back.
        MainActivityViewModel viewModel = new ViewModelProvider(this).get(MainActivityViewModel.class);
        viewModel.enabledState.observe(this, enabled -> {
            // Acts only while the messages tab is selected; a disabled state on any other tab
            // changes nothing.
            if (!enabled && mSelectedTab == TAB_MESSAGES) {
                selectTab(TAB_DEVICES);
            }
        });
        // Runs on every onCreate. After re-creation, the fragment manager already holds the
        // restored pages, which selectTab finds by tag and shows instead of creating them again.
        selectTab(TAB_DEVICES);
        checkUserRegion();
        // Only on a fresh start, so re-creation from saved state does not pop the dialog up again.
        if (savedInstanceState == null) {
            showShareCode(getIntent());
        }
        // the logged-in account gets this phone's push token
        JAPushSystem.getDefault().start(new StandInPushFactory());
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Stored so that later getIntent calls return this newest intent.
        setIntent(intent);
        showShareCode(intent);
    }

    /**
     * The share screen comes back here (from 8) with the share code it got for a device
     * (share_url): shown as text and as a QR code for the other account to take.
     */
    private void showShareCode(Intent intent) {
        String code = intent.getStringExtra("share_url");
        // An intent from any other origin, or one without a code, shows nothing.
        if (intent.getIntExtra("from", 0) != 8 || code == null) {
            return;
        }
        LinearLayout content = new LinearLayout(this);
        content.setOrientation(LinearLayout.VERTICAL);
        TextView codeTv = new TextView(this);
        codeTv.setId(R.id.share_code_tv);
        codeTv.setText(code);
        codeTv.setTextIsSelectable(true);
        content.addView(codeTv);
        // Without a QR bitmap, the dialog still shows the text code alone.
        Bitmap qr = EncodingUtil.createQRCodeImage(code);
        if (qr != null) {
            ImageView qrIv = new ImageView(this);
            qrIv.setId(R.id.share_code_iv);
            qrIv.setImageBitmap(qr);
            content.addView(qrIv);
        }
        new AlertDialog.Builder(this).setTitle(R.string.devlist_share_qr_code).setView(content)
                .setPositiveButton(android.R.string.ok, null).show();
    }

    /** After login: the account's region on the server against the one picked on the login page. */
    private void checkUserRegion() {
        EseeUserApi.getRegion(UserCache.getInstance().getAccessToken(), new IHttpObserver<Pair<String, Integer>>() {
            @Override
            public void onHttpSuccess(String taskId, Pair<String, Integer> region) {
                // The region code is cached before the thread switch; the check itself runs on the
                // UI thread and is skipped once the screen is finishing.
                UserCache.getInstance().setRegionCode(region.first);
                runOnUiThread(() -> {
                    if (!isFinishing()) {
                        CheckUserRegionHelper.getInstance().startCheck(X35MainActivity.this, region);
                    }
                });
            }

            // A failed region call is ignored: the region is neither cached nor checked, and
            // nothing retries it.
            @Override
            public void onHttpError(String taskId, int statusCode, HttpError error) {
            }
        });
    }

    @Override
    protected void onDestroy() {
        // The helper is released on every destroy, including one caused by re-creation.
        CheckUserRegionHelper.getInstance().release();
        super.onDestroy();
    }

    /** Marks the tab selected and shows its page, made once and kept under the tab's tag. */
    void selectTab(int tab) {
        // Choosing the current tab again does nothing, so its page is neither re-created nor told
        // again that it was selected.
        if (tab == mSelectedTab) {
            return;
        }
        mSelectedTab = tab;
        for (int i = 0; i < mBinding.mainTabsLl.getChildCount(); i++) {
            mBinding.mainTabsLl.getChildAt(i).setSelected(i == tab);
        }
        androidx.fragment.app.FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        // Every fragment the manager holds is hidden first, and then only the chosen page is shown
        // or added, so at most one page is visible.
        for (Fragment page : getSupportFragmentManager().getFragments()) {
            transaction.hide(page);
        }
        Fragment page = getSupportFragmentManager().findFragmentByTag("tab" + tab);
        // On a first visit, the page is created and added under its tag; an index with no page
        // leaves the container empty.
        if (page == null) {
            page = createPage(tab);
            if (page != null) {
                transaction.add(R.id.main_tab_container_fl, page, "tab" + tab);
            }
        } else {
            transaction.show(page);
        }
        // commitNow rather than commit, so the lookup below already finds a page that was added
        // just now.
        transaction.commitNow();
        Fragment shown = getSupportFragmentManager().findFragmentByTag("tab" + tab);
        // Only the cloud events page is told it was selected, each time its tab becomes current,
        // including the first time.
        if (shown instanceof CloudEventDisplayContainerFragment) {
            ((CloudEventDisplayContainerFragment) shown).onTabSelected();
        }
    }

    /** The page of a tab, made the first time the tab is selected. */
    private Fragment createPage(int tab) {
        switch (tab) {
            case TAB_DEVICES:
                return new X35DeviceListFragment();
            case TAB_EVENTS:
                return new CloudEventDisplayContainerFragment();
            case TAB_STORE:
                return new X35StoreFragment();
            case TAB_CONTACT:
                return new X35ContactUsFragment();
            case TAB_MESSAGES:
                return new X35MessageCentreFragment();
            // Indices outside the five tab constants get no page.
            default:
                return null;
        }
    }
}
