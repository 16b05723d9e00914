/*
 * Screen that shows the cellular SIM card status of one device, picked by the "uid_key" extra, and
 * lets the user unlock the card or recharge its data. onCreate resolves the device and computes
 * mFlowEmpty through initData, then initView maps the card status to the button and status text
 * and builds the help text with a clickable recharge link. Clicking the button either starts the
 * unlock request or opens the recharge dialog. Recharging tries a mini program first and falls
 * back through a chain of other recharge targets. A successful unlock or a positive recharge
 * result sets mOperation, which decides the result code returned when the user leaves.
 */
package com.bravora.modulemain.activity.lte;

import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.text.TextUtilsCompat;

import com.nordatra.base.http.error.HttpError;
import com.nordatra.base.http.inter.IHttpObserver;
import com.nordatra.base.log.JALog;
import com.nordatra.base.utils.view.DisplayUtil;
import com.dalvafen.bussiness.listener.CommandResultListener;
import com.bravora.modulemain.activity.BaseCommonH5Activity;
import com.dalvafen.http.api.OpenAPIManager;
import com.dalvafen.http.business.EseeIOTApi;
import com.dalvafen.http.pojo.device.SimCardInfo;
import com.dalvafen.modulelist.absInterface.LTEAPI;
import com.dalvafen.modulelist.manager.DeviceListManager;
import com.dalvafen.modulelist.pojo.wrapper.DeviceWrapper;
import com.dalvafen.modulelogin.util.WeChatMiniProgramUtil;
import com.bravora.commonutils.cache.HabitCache;
import com.bravora.commonutils.databinding.CommonIncludeTitleActivityBinding;
import com.bravora.commonutils.dialog.CommonTipDialog;
import com.bravora.commonutils.dialog.LoadingDialog;
import com.bravora.commonutils.odm.JAODMManager;
import com.bravora.commonutils.odm.ListConstants;
import com.bravora.commonutils.router.RouterUtil;
import com.bravora.commonutils.utils.IntentUtils;
import com.bravora.commonutils.utils.StatusBarUtils;
import com.bravora.modulemain.R;
import com.bravora.modulemain.base.BaseActivity;
import com.bravora.modulemain.databinding.MainActivitySimCardUnlockBinding;
import com.bravora.modulemain.dialog.LoginAlertDialog;
import com.bravora.modulemain.mvpdisplay.activity.OfficialAccountRechargeActivity;
import com.bravora.modulesrc.SrcStringManager;

import java.util.Locale;

/**
 * 类描述： 设备激活卡页面
 */
public class SimCardUnlockActivity extends BaseActivity {

    /**
     * Log tag passed to JALog.
     */
    private static final String TAG = "SimCardUnlockActivity";
    /**
     * Request code that onActivityResult matches before reading the recharge result extra.
     */
    private static final int REQUEST_LTE_RECHARGE = 791;

    /**
     * Help texts for the unlock layout, used in this order: entries 0 and 1 fill the first two
     * TextViews, and entries 2 and 3 are joined into one string whose second half is the clickable
     * recharge link.
     */
    private static final int[] IDS = {
            SrcStringManager.SRC_devicesetting_4G_card_sim_card_how_to_unlock,
            SrcStringManager.SRC_devicesetting_4G_card_sim_card_unlock_way,
            SrcStringManager.SRC_devicesetting_4G_card_sim_card_not_unlock_reason,
            SrcStringManager.SRC_devicesetting_4G_card_sim_card_recharge_now_page
    };

    /**
     * View binding for this screen; its root also backs the shared title bar binding.
     */
    private MainActivitySimCardUnlockBinding mBinding;
    /**
     * Device found by the uid from the launch intent; when it is null the activity finishes in
     * onCreate before any view setup runs.
     */
    private DeviceWrapper mDeviceWrapper;
    /**
     * Created lazily and shared by activeCard and queryCardStatus. onDestroy sets it to null, and
     * the activeCard callbacks test for that null to ignore replies that arrive after destroy.
     */
    private LoadingDialog mLoadingDialog;
    private CommonTipDialog mRechargeDialog;
    private CommonTipDialog mActiveFailedDialog;
    private CommonTipDialog mActiveSuccessDialog;
    /**
     * Main-thread handler created in initData, used to post the traffic query result back to the
     * UI. It is cleared and set to null in onDestroy, so late results are dropped.
     */
    private Handler mHandler;
    private LoginAlertDialog mLoginAlertDialog;
    private CommonTipDialog m4GRechargeTipDialog;

    /**
     * Set after a successful unlock or a positive recharge result; setResultCallback turns it into
     * RESULT_OK instead of RESULT_CANCELED.
     */
    private boolean mOperation;
    /**
     * Set once the unlock request succeeds, so later button clicks do nothing.
     */
    private boolean mIsUnlockSuccess;
    /**
     * Read from the device in initView; selects the camouflage drawables, colors and backgrounds
     * throughout the screen.
     */
    private boolean mShowCamouflageStyle;
    /**
     * Only ever set to true, by updateFlowStatus, when the data is used up and the card status is
     * 3. It makes the button, and initView for status 3, open the recharge dialog instead of
     * unlocking.
     */
    private boolean mFlowEmpty;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // 顶部标题栏
        mBinding = MainActivitySimCardUnlockBinding.inflate(getLayoutInflater());
        // The title bar binding is bound to the same root view, so the back button and title set
        // below live inside this layout.
        mCommonIncludeBinding = CommonIncludeTitleActivityBinding.bind(mBinding.getRoot());

        setContentView(mBinding.getRoot());
        // initData must run before the null check below, because it is what looks up
        // mDeviceWrapper.
        initData();

        // An unknown or missing uid leaves no device to show, so the screen closes without
        // building any views.
        if (mDeviceWrapper == null) {
            finish();
            return;
        }
        initView();

    }

    /**
     * Dismisses and drops every dialog, clears the mini program callback and the handler. The
     * nulled fields are what the async callbacks check so they do nothing after destroy.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mRechargeDialog != null) {
            if (mRechargeDialog.isShowing()) {
                mRechargeDialog.dismiss();
            }
            mRechargeDialog = null;
        }

        if (mLoadingDialog != null) {
            if (mLoadingDialog.isShowing()) {
                mLoadingDialog.dismiss();
            }
            mLoadingDialog = null;
        }

        if (mActiveFailedDialog != null) {
            if (mActiveFailedDialog.isShowing()) {
                mActiveFailedDialog.dismiss();
            }
            mActiveFailedDialog = null;
        }

        if (mActiveSuccessDialog != null) {
            if (mActiveSuccessDialog.isShowing()) {
                mActiveSuccessDialog.dismiss();
            }
            mActiveSuccessDialog = null;
        }

        if (mLoginAlertDialog != null) {
            if (mLoginAlertDialog.isShowing()) {
                mLoginAlertDialog.dismiss();
            }
            mLoginAlertDialog = null;
        }

        if (m4GRechargeTipDialog != null) {
            if (m4GRechargeTipDialog.isShowing()) {
                m4GRechargeTipDialog.dismiss();
            }
            m4GRechargeTipDialog = null;
        }

        // Drops the recharge callback that captures this activity, so the shared utility no longer
        // reaches it.
        WeChatMiniProgramUtil.getInstance().setCallback(null);

        // Removes any posted traffic query results so they cannot run against a destroyed
        // activity.
        if (mHandler != null) {
            mHandler.removeCallbacksAndMessages(null);
            mHandler = null;
        }
    }

    /**
     * Handles the return from a recharge screen. A true "bundle_recharge_result" marks the screen
     * as changed and re-queries the card, and a false or missing extra is ignored.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_LTE_RECHARGE && data != null) {
            boolean result = data.getBooleanExtra("bundle_recharge_result", false);
            JALog.d(TAG, () -> "onActivityResult: " + requestCode + "\t" + resultCode + "\t" + result);
            if (result) {
                mOperation = true;
                queryCardStatus();
            }
        }
    }

    /**
     * Both back paths, the system back and the title bar button, set the result before the
     * activity closes.
     */
    @Override
    public void onBackPressed() {
        setResultCallback();
        super.onBackPressed();
    }

    /**
     * Applies the X35 style adjustments, maps the card status to the button and status texts, and
     * fills the unlock help texts including the clickable recharge link.
     */
    private void initView() {
        mShowCamouflageStyle = mDeviceWrapper != null && mDeviceWrapper.isShowCamouflageStyleDevice();

        // In right-to-left locales the back arrow is rotated 180 degrees so it points the other
        // way.
        if (TextUtilsCompat.getLayoutDirectionFromLocale(Locale.getDefault()) == View.LAYOUT_DIRECTION_RTL) {
            mCommonIncludeBinding.commonTitleBackFl.setRotation(180);
        }
        setBaseTitle(getSourceString(SrcStringManager.SRC_devicesetting_4G_card_sim_card_status));
        mCommonIncludeBinding.commonTitleBackFl.setOnClickListener(this::onBackClick);
        mBinding.unlockTv.setOnClickListener(this::onUnlockClick);
        mBinding.unlockTv.setOnTouchListener(this::onTouch);


        // 适配 沉浸式
        if (ListConstants.X35_STYLE_ENABLED) {
            // For the camouflage style, the content is laid out behind a transparent navigation
            // bar. The contrast flag is disabled on Q and above, and light navigation bar icons
            // are requested on O and above.
            if (mShowCamouflageStyle) {
                int option = getWindow().getDecorView().getSystemUiVisibility();
                option |= View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION;
                getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    getWindow().setNavigationBarContrastEnforced(false);
                }
                getWindow().setNavigationBarColor(Color.TRANSPARENT);
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    option |= View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR;
                }
                getWindow().getDecorView().setSystemUiVisibility(option);
            }

            // The status bar becomes transparent for the camouflage style and uses dark icons
            // otherwise.
            if (StatusBarUtils.isStatusBarEnable(this)) {
                StatusBarUtils.setRootViewFitsSystemWindows(this, true);
                StatusBarUtils.setTranslucentStatus(this);
                StatusBarUtils.setStatusBarColor(this, getResources().getColor(mShowCamouflageStyle ? R.color.transparent : R.color.src_c56));
                StatusBarUtils.setStatusBarDarkTheme(this, !mShowCamouflageStyle);
            }

            if (mShowCamouflageStyle) {
                findViewById(com.bravora.commonutils.R.id.common_title_bg_fl).setBackgroundColor(Color.TRANSPARENT);
                mBinding.getRoot().setBackgroundResource(R.mipmap.setting_camo_img_bg);

                mBinding.statusTv.setTextColor(getResources().getColor(R.color.src_white));
            } else {
                setActionBarColor(Color.TRANSPARENT);
            }
            // One color is shared by the title text and the back icon tint so that both match the
            // chosen style.
            int textColor = getResources().getColor(mShowCamouflageStyle ? R.color.src_white : R.color.src_text_c1);
            ((TextView) findViewById(R.id.common_title_tv)).setTextColor(textColor);
            ((ImageView) findViewById(R.id.common_title_back_iv)).setImageTintList(ColorStateList.valueOf(textColor));

            // The state card gets a rounded background, a 12dp margin on every side and a 44dp
            // bottom padding; in the camouflage style it is tinted with a dark translucent color.
            LinearLayout llStateLayout = findViewById(R.id.ll_state_layout);
            llStateLayout.setBackgroundResource(R.drawable.bg_tint_c8dp);
            if (mShowCamouflageStyle) {
                llStateLayout.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.src_camouflage_black_80)));
            }
            FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) llStateLayout.getLayoutParams();
            int margin = (int) DisplayUtil.dp2px(this, 12);
            lp.setMargins(margin, margin, margin, margin);
            llStateLayout.setLayoutParams(lp);

            int bottomPadding = (int) DisplayUtil.dp2px(this, 44);
            llStateLayout.setPadding(llStateLayout.getPaddingLeft(), llStateLayout.getPaddingTop(), llStateLayout.getPaddingRight(), bottomPadding);

        }


        // A true limitTraffic flag forces the display into status 3. The override affects only
        // this switch; onTouch and onUnlockClick read getCardStatus() without it.
        int cardStatus = mDeviceWrapper.getLTE().getCardStatus();
        Boolean limitTraffic = mDeviceWrapper.getLTE().isLimitTraffic();
        // limitTraffic is a Boolean that may be null, so null is checked first to avoid an
        // unboxing exception; null counts as not limited.
        if (limitTraffic != null && limitTraffic == true) {
            cardStatus = 3;
        }

        // Each known status sets the button text, the button background and the status text. Only
        // status 3 shows the unlock help layout. A value outside 0 to 5 matches no case and leaves
        // the views as inflated.
        switch (cardStatus) {
            case 0:
                mBinding.unlockTv.setText(SrcStringManager.SRC_devicesetting_4G_device_unknown);
                mBinding.unlockTv.setBackgroundResource(mShowCamouflageStyle ? R.drawable.main_shape_sim_card_lock_camouflage : R.drawable.main_shape_sim_card_lock);
                mBinding.statusTv.setText(SrcStringManager.SRC_devicesetting_4G_device_sim_card_unknown);
                mBinding.unlockLayout.setVisibility(View.GONE);
                break;

            case 1:
                mBinding.unlockTv.setText(SrcStringManager.SRC_tfCard_normal);
                mBinding.unlockTv.setBackgroundResource(mShowCamouflageStyle ? R.drawable.main_shape_sim_card_unlock_camouflage : R.drawable.main_shape_sim_card_unlock);
                mBinding.statusTv.setText(SrcStringManager.SRC_devicesetting_4G_card_sim_card_normal);
                mBinding.unlockLayout.setVisibility(View.GONE);
                break;

            case 3:
                mBinding.unlockTv.setText(SrcStringManager.SRC_devicesetting_unloack);
                mBinding.unlockTv.setBackgroundResource(mShowCamouflageStyle ? R.drawable.main_shape_sim_card_lock_camouflage : R.drawable.main_shape_sim_card_lock);
                mBinding.statusTv.setText(SrcStringManager.SRC_devicesetting_4G_card_sim_card_locked);
                mBinding.unlockLayout.setVisibility(View.VISIBLE);

                // If the data was already found to be used up, the recharge dialog opens right
                // away instead of waiting for a button click.
                if (mFlowEmpty) {
                    showRechargeDialog();
                }

                break;
            case 5:
                mBinding.unlockTv.setText(SrcStringManager.SRC_devicesetting_4G_device_testable);
                mBinding.unlockTv.setBackgroundResource(mShowCamouflageStyle ? R.drawable.main_shape_sim_card_unlock_camouflage : R.drawable.main_shape_sim_card_unlock);
                mBinding.statusTv.setText(SrcStringManager.SRC_devicesetting_4G_device_sim_card_testable);
                mBinding.unlockLayout.setVisibility(View.GONE);
                break;
            case 2:
                mBinding.unlockTv.setText(SrcStringManager.SRC_devicesetting_4G_device_Activability);
                mBinding.unlockTv.setBackgroundResource(mShowCamouflageStyle ? R.drawable.main_shape_sim_card_lock_camouflage : R.drawable.main_shape_sim_card_lock);
                mBinding.statusTv.setText(SrcStringManager.SRC_devicesetting_4G_device_can_be_activated);
                mBinding.unlockLayout.setVisibility(View.GONE);
                break;
            case 4:
                mBinding.unlockTv.setText(SrcStringManager.SRC_devicesetting_4G_device_invalid);
                mBinding.unlockTv.setBackgroundResource(mShowCamouflageStyle ? R.drawable.main_shape_sim_card_lock_camouflage : R.drawable.main_shape_sim_card_lock);
                mBinding.statusTv.setText(SrcStringManager.SRC_devicesetting_4G_device_sim_car_invalid);
                mBinding.unlockLayout.setVisibility(View.GONE);
                break;
        }

        // overFlags is the index of the next IDS entry, while i counts every child of the layout,
        // including views that are not TextViews.
        int overFlags = 0;
        for (int i = 0; i < mBinding.unlockLayout.getChildCount(); i++) {
            View childView = mBinding.unlockLayout.getChildAt(i);
            // In the X35 style the first child is hidden, whatever its type.
            if (i == 0 && ListConstants.X35_STYLE_ENABLED) {
                childView.setVisibility(View.GONE);
            }
            // Only TextViews receive text. Once overFlags reaches IDS.length, which happens after
            // the combined link entry, the remaining children keep their inflated text.
            if (childView instanceof TextView) {
                if (overFlags < IDS.length) {
                    if (ListConstants.X35_STYLE_ENABLED) {
                        TextView textView = (TextView) childView;
                        // Child 3 gets the small, dimmed style, while the other TextViews get 15sp
                        // and white text in the camouflage style. Child 1 alone gets a 44dp top
                        // margin.
                        if (i == 3) {
                            textView.setTextSize(11);
                            textView.setTextColor(mShowCamouflageStyle ? 0x80FFFFFF : 0x7F333333);
                        } else {
                            textView.setTextSize(15);
                            if (mShowCamouflageStyle) {
                                textView.setTextColor(getResources().getColor(R.color.src_white));
                            }
                        }
                        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) textView.getLayoutParams();
                        layoutParams.topMargin = i == 1 ? (int) DisplayUtil.dp2px(this, 44) : 0;
                        textView.setLayoutParams(layoutParams);
                    }
                    // The third IDS slot merges entries 2 and 3 into one TextView instead of
                    // setting them separately.
                    if (overFlags == 2) {
                        // Points to the second-to-last entry, index 2 for the four-entry array.
                        int firstStartIndex = IDS.length - 2;
                        String content1 = getSourceString(IDS[firstStartIndex]);
                        // The span starts after content1 and the joining space. For example, a
                        // 3-character content1 and a 5-character content2 give start 4 and end 9,
                        // which is the end of the 9-character string, so only content2 is
                        // clickable.
                        int spaceStartIndex = content1.length() + 1;
                        // Jumps past both merged entries, to 4, so the outer check stops any later
                        // TextView from being filled.
                        overFlags += 2;
                        String content2 = getSourceString(IDS[firstStartIndex + 1]);
                        int spaceEndIndex = spaceStartIndex + content2.length();
                        SpannableString spannableString = new SpannableString(content1 + " " + content2);
                        spannableString.setSpan(new ClickableSpan() {
                            @Override
                            public void onClick(View widget) {

                                // The link does anything only when the cached IOT4G flag is 1 and
                                // the card reports it can be recharged; otherwise the click has no
                                // effect.
                                LTEAPI lte = mDeviceWrapper.getLTE();
                                boolean supportRecharge = HabitCache.getIOT4G() == 1 && lte.canRecharge();
                                if (supportRecharge) {
                                    // The callback registered here is the fallback chain. It runs
                                    // when opening the mini program fails, and it is also called
                                    // directly below when no mini program is configured.
                                    WeChatMiniProgramUtil.getInstance().setCallback(new WeChatMiniProgramUtil.Callback() {
                                        @Override
                                        public void onFailed() {

                                            // Unregisters itself first, so the fallback runs at
                                            // most once for this registration.
                                            WeChatMiniProgramUtil.getInstance().setCallback(null);

                                            String rechargeUrl = lte.getRechargeUrl();
                                            // Fallback order: the official account recharge screen
                                            // if its URL is set, then the plain recharge URL, then
                                            // either the login alert in local mode or the cloud
                                            // store route.
                                            if (!TextUtils.isEmpty(lte.getOfficialAccountRechargeUrl())) {
                                                Bundle bundle = new Bundle();
                                                bundle.putString("uid_key", mDeviceWrapper.getUID());
                                                bundle.putInt("from", 22);
                                                startActivity(new Intent(SimCardUnlockActivity.this, OfficialAccountRechargeActivity.class).putExtras(bundle));
                                            } else if (!TextUtils.isEmpty(rechargeUrl)) {
                                                Uri uri = Uri.parse(rechargeUrl);
                                                Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                                                showRechargeAlertDialog(intent);
                                            } else {
                                                if (OpenAPIManager.getInstance().isLocalMode()) {
                                                    showLoginAlertDialog();
                                                } else {
                                                    RouterUtil.build("/ModuleDevice/CloudStoreActivity03")
                                                            .withString("uid_key", mDeviceWrapper.getUID())
                                                            .withInt("from", 22)
                                                            .navigation();
                                                }
                                            }
                                        }
                                    });

                                    // A configured mini program is tried first. Without one, the
                                    // fallback registered just above is invoked at once through
                                    // the utility's getter.
                                    SimCardInfo.MiniProgramConfig rechargeMiniProgram = lte.getRechargeMiniProgram();
                                    if (rechargeMiniProgram != null) {
                                        WeChatMiniProgramUtil.getInstance().openMini(SimCardUnlockActivity.this, rechargeMiniProgram.getConfig().getId(), rechargeMiniProgram.getConfig().getPath());
                                    } else {
                                        WeChatMiniProgramUtil.getInstance().getCallback().onFailed();
                                    }

                                }
                            }

                            @Override
                            public void updateDrawState(TextPaint ds) {
                                super.updateDrawState(ds);
                                // The link is drawn underlined, in a fixed orange for the X35
                                // style and in the c1 color otherwise.
                                ds.setColor(ListConstants.X35_STYLE_ENABLED ? 0xFFFF6600 : getResources().getColor(R.color.src_c1));
                                ds.setUnderlineText(true);
                            }
                        }, spaceStartIndex, spaceEndIndex, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
                        ((TextView) childView).setText(spannableString);
                        ((TextView) childView).setMovementMethod(LinkMovementMethod.getInstance());
                    } else {
                        ((TextView) childView).setText(IDS[overFlags]);
                        // Plain entries advance one IDS slot per TextView.
                        overFlags++;
                    }
                }
            }
        }
    }

    /**
     * Resolves the device from the "uid_key" extra and computes the flow flag. A missing bundle or
     * an unknown uid leaves mDeviceWrapper null.
     */
    private void initData() {
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            String uid = bundle.getString("uid_key");
            mDeviceWrapper = DeviceListManager.getDefault().findDevice(uid);
        }

        // Runs before initView because initView's status 3 branch reads mFlowEmpty.
        updateFlowStatus();

        // The handler is created here, on the main thread, so that posts from query callbacks run
        // on the UI thread.
        mHandler = new Handler();
    }

    /**
     * Decides whether the card's data is used up. It is called at start and again after a
     * successful traffic query, and can only turn mFlowEmpty on, never off.
     */
    private void updateFlowStatus() {
        if (mDeviceWrapper != null) {
            LTEAPI lte = mDeviceWrapper.getLTE();

            // x35 占位流量, 强制0流量
            float leftPercent = lte.getLeftFlowPercent();
            // Under the X35 style, a left percent of 0.01 together with zero used, zero unused and
            // 0.01 total is treated as 0 left.
            if (ListConstants.X35_STYLE_ENABLED && leftPercent == 0.01f && lte.getUsedFlow() == 0.0f && lte.getUnUsedFlow() == 0.0f && lte.getAllFlow() == 0.01f) {
                leftPercent = 0.0f;
            }

            // Counts as empty when nothing is left, or when a stop time is set, the plan has
            // expired and both total and remaining data are still positive.
            boolean flowEmpty = leftPercent == 0 || (lte.getFlowStopTime() > 0 && lte.isExpired() && lte.getAllFlow() > 0 && lte.getLeftFlow() > 0);
            int cardStatus = lte.getCardStatus();
            // Uses the raw card status, not the limitTraffic override applied in initView.
            if (flowEmpty && cardStatus == 3) {
                mFlowEmpty = true;
            }
        }
    }

    /**
     * Dims the button to 0.8 alpha while it is pressed or dragged, only for status 3, and restores
     * full alpha on any other action such as up or cancel.
     */
    public boolean onTouch(View view, MotionEvent event) {
        if (mDeviceWrapper == null) {
            return false;
        }
        int cardStatus = mDeviceWrapper.getLTE().getCardStatus();
        boolean isLimited = cardStatus == 3;
        int action = event.getAction();
        if (action == MotionEvent.ACTION_DOWN || action == MotionEvent.ACTION_MOVE) {
            if (isLimited) {
                view.setAlpha(0.8F);
            }
        } else {
            view.setAlpha(1.0F);
        }
        // Returns false so the event is not consumed and the click listener still fires.
        return false;
    }

    /**
     * Title bar back button: sets the result the same way as the system back press, then closes.
     */
    public void onBackClick(View view) {
        setResultCallback();
        finish();
    }

    /**
     * Acts only for raw status 3 and only until an unlock has succeeded. Used-up data routes to
     * the recharge dialog, otherwise the unlock request is sent.
     */
    public void onUnlockClick(View view) {
        if (mDeviceWrapper == null) {
            return;
        }
        int cardStatus = mDeviceWrapper.getLTE().getCardStatus();
        if (cardStatus != 3) {
            return;
        }

        if (mIsUnlockSuccess) {
            return;
        }

        // 流量耗尽，停止使用后默认弹出充值框
        if (mFlowEmpty) {
            showRechargeDialog();
        } else {
            // 流量未耗尽, 解卡
            activeCard();
        }
    }

    /**
     * The result intent carries no extras; the caller only sees RESULT_OK when mOperation was set.
     */
    private void setResultCallback() {
        Intent intent = new Intent();
        setResult(mOperation ? RESULT_OK : RESULT_CANCELED, intent);
    }

    /**
     * Shows the data-used-up dialog whose confirm button starts the recharge flow. It is built
     * once and reused, and when the cached IOT4G flag is not 1 nothing is shown.
     */
    private void showRechargeDialog() {
        if (HabitCache.getIOT4G() == 1) {
            if (mRechargeDialog == null) {
                mRechargeDialog = new CommonTipDialog(this);
                // The dialog is shown before its texts and listener are set. The isShowing check
                // at the end therefore skips a second show on the first call.
                mRechargeDialog.show();
                mRechargeDialog.mContentTv.setText(SrcStringManager.SRC_devicesetting_4G_card_sim_card_no_flow_unlock);
                mRechargeDialog.setContentMargins(14, 40, 14, 27);
                mRechargeDialog.mCancelBtn.setText(SrcStringManager.SRC_cancel);
                mRechargeDialog.mConfirmBtn.setText(SrcStringManager.SRC_devicesetting_4G_card_sim_card_recharge_now);
                // The confirm button color follows the camouflage style.
                mRechargeDialog.mConfirmBtn.setTextColor(getResources().getColor(mShowCamouflageStyle ? R.color.src_camouflage : R.color.src_c1));
                mRechargeDialog.setClickListener(new CommonTipDialog.ClickListener() {
                    @Override
                    public void confirm(View v) {

                        // Guards against a missing device or LTE data before the recharge
                        // callbacks capture lte.
                        if (mDeviceWrapper == null) {
                            return;
                        }
                        LTEAPI lte = mDeviceWrapper.getLTE();
                        if (lte == null) {
                            return;
                        }

                        // Same fallback chain as the link in initView. Unlike that one, this
                        // callback does not unregister itself and stays set until onDestroy clears
                        // it.
                        WeChatMiniProgramUtil.getInstance().setCallback(new WeChatMiniProgramUtil.Callback() {
                            @Override
                            public void onFailed() {

                                String rechargeUrl = lte.getRechargeUrl();
                                if (!TextUtils.isEmpty(lte.getOfficialAccountRechargeUrl())) {
                                    Bundle bundle = new Bundle();
                                    bundle.putString("uid_key", mDeviceWrapper.getUID());
                                    bundle.putInt("from", 22);
                                    startActivity(new Intent(SimCardUnlockActivity.this, OfficialAccountRechargeActivity.class).putExtras(bundle));
                                } else if (!TextUtils.isEmpty(rechargeUrl)) {
                                    Uri uri = Uri.parse(rechargeUrl);
                                    Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                                    showRechargeAlertDialog(intent);
                                } else {
                                    if (OpenAPIManager.getInstance().isLocalMode()) {
                                        showLoginAlertDialog();
                                    } else {
                                        RouterUtil.build("/ModuleDevice/CloudStoreActivity03")
                                                .withString("uid_key", mDeviceWrapper.getUID())
                                                .withInt("from", 22)
                                                .navigation();
                                    }
                                }
                            }
                        });

                        // Mini program first. Without a configuration the fallback runs
                        // immediately through the utility's getter.
                        SimCardInfo.MiniProgramConfig rechargeMiniProgram = lte.getRechargeMiniProgram();
                        if (rechargeMiniProgram != null) {
                            WeChatMiniProgramUtil.getInstance().openMini(SimCardUnlockActivity.this, rechargeMiniProgram.getConfig().getId(), rechargeMiniProgram.getConfig().getPath());
                        } else {
                            WeChatMiniProgramUtil.getInstance().getCallback().onFailed();
                        }

                    }

                    @Override
                    public void cancel(View v) {
                    }

                    @Override
                    public void dismiss(boolean isCloseByClickedBtn) {
                    }
                });
            }
            // Re-shows the existing dialog on later calls without rebuilding it.
            if (!mRechargeDialog.isShowing()) {
                mRechargeDialog.show();
            }
        }

    }

    /**
     * Failure dialog for the unlock request, with a title and a single confirm button. It is built
     * on first use and reused afterwards.
     */
    private void showActiveFailedDialog() {
        if (mActiveFailedDialog == null) {
            mActiveFailedDialog = new CommonTipDialog(this);
            mActiveFailedDialog.show();
            mActiveFailedDialog.mContentTv.setText(SrcStringManager.SRC_devicesetting_4G_card_sim_card_unlock_fail_detail);
            mActiveFailedDialog.setContentMargins(21, 20, 21, 15);
            mActiveFailedDialog.hideCancelBtn();
            mActiveFailedDialog.mConfirmBtn.setText(SrcStringManager.SRC_newbie_guide_text_1);
            mActiveFailedDialog.mTitleTv.setVisibility(View.VISIBLE);
            mActiveFailedDialog.mTitleTv.setText(SrcStringManager.SRC_devicesetting_4G_card_sim_card_activated_fail);
            mActiveFailedDialog.mTitleTv.setTextColor(getResources().getColor(R.color.src_c11));
        }
        if (!mActiveFailedDialog.isShowing()) {
            mActiveFailedDialog.show();
        }

    }

    /**
     * Success dialog after an unlock or a recharge. Its confirm button switches the screen to the
     * same texts, background and hidden help layout as status 1.
     */
    private void showActiveSuccessDialog() {
        if (mActiveSuccessDialog == null) {
            mActiveSuccessDialog = new CommonTipDialog(this);
            mActiveSuccessDialog.show();
            mActiveSuccessDialog.mContentTv.setText(SrcStringManager.SRC_devicesetting_4G_card_sim_card_unlock_time);
            mActiveSuccessDialog.setContentMargins(21, 20, 21, 15);
            mActiveSuccessDialog.hideCancelBtn();
            mActiveSuccessDialog.mConfirmBtn.setText(SrcStringManager.SRC_newbie_guide_text_1);
            mActiveSuccessDialog.mTitleTv.setVisibility(View.VISIBLE);
            mActiveSuccessDialog.mTitleTv.setText(SrcStringManager.SRC_devicesetting_4G_card_sim_card_activated_success);
            // The views change only when the user confirms; until then the screen keeps its
            // previous status texts.
            mActiveSuccessDialog.setClickListener(new CommonTipDialog.ClickListener() {
                @Override
                public void confirm(View v) {
                    mBinding.unlockTv.setText(SrcStringManager.SRC_tfCard_normal);
                    mBinding.unlockTv.setBackgroundResource(mShowCamouflageStyle ? R.drawable.main_shape_sim_card_unlock_camouflage : R.drawable.main_shape_sim_card_unlock);
                    mBinding.statusTv.setText(SrcStringManager.SRC_devicesetting_4G_card_sim_card_normal);
                    mBinding.unlockLayout.setVisibility(View.GONE);
                }

                @Override
                public void cancel(View v) {

                }

                @Override
                public void dismiss(boolean isCloseByClickedBtn) {

                }
            });
        }
        if (!mActiveSuccessDialog.isShowing()) {
            mActiveSuccessDialog.show();
        }
    }

    /**
     * Re-reads the card traffic after a recharge. A non-negative status refreshes mFlowEmpty, and
     * any remaining data shows the success dialog. It is called only from onActivityResult.
     */
    private void queryCardStatus() {
        if (mLoadingDialog == null) {
            mLoadingDialog = new LoadingDialog(this);
        }
        mLoadingDialog.show();
        LTEAPI lte = mDeviceWrapper.getLTE();
        // The trailing true is passed through to checkMobileTraffic unchanged. The listener may
        // run off the main thread, so its work is posted to mHandler.
        lte.checkMobileTraffic(new CommandResultListener() {
            @Override
            public void onCommandResult(String connectKey, int status, int flag) {
                // A null handler means onDestroy already ran, so the result is dropped.
                if (mHandler != null) {
                    mHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            mLoadingDialog.dismiss();
                            // A negative status only closes the loading dialog; the flow flag and
                            // the views stay as they were.
                            if (status >= 0) {
                                updateFlowStatus();
                                // Reads the remaining data after the query, so the success dialog
                                // appears only when the recharge left data on the card.
                                if (lte.getLeftFlow() > 0) {
                                    showActiveSuccessDialog();
                                }
                            }

                        }
                    });
                }

            }
        }, true);
    }

    /**
     * Sends the unlock request with the card ICCID and the device id, with the loading dialog
     * shown until the reply arrives.
     */
    private void activeCard() {
        if (mLoadingDialog == null) {
            mLoadingDialog = new LoadingDialog(this);
        }
        mLoadingDialog.show();
        EseeIOTApi.unLockCard(mDeviceWrapper.getLTE().getICCID(), mDeviceWrapper.getInfo().getEseeid(), new IHttpObserver<String>() {
            @Override
            public void onHttpSuccess(String msgId, String response) {
                // A null loading dialog means onDestroy already ran, so the reply is ignored.
                if (mLoadingDialog == null) {
                    return;
                }
                mLoadingDialog.dismiss();
                // Success marks the screen as changed for the caller and blocks further unlock
                // clicks through mIsUnlockSuccess.
                mOperation = true;
                mIsUnlockSuccess = true;
                showActiveSuccessDialog();
            }

            @Override
            public void onHttpError(String msgId, int code, HttpError error) {
                // Same destroy guard as the success path. A failure leaves mIsUnlockSuccess false,
                // so the user can try again.
                if (mLoadingDialog == null) {
                    return;
                }
                mLoadingDialog.dismiss();
                showActiveFailedDialog();
            }
        });
    }

    /**
     * Shown in local mode when no recharge target is available; it is created once and reused.
     */
    private void showLoginAlertDialog() {
        if (mLoginAlertDialog == null) {
            mLoginAlertDialog = new LoginAlertDialog(this);
        }
        if (!mLoginAlertDialog.isShowing()) {
            mLoginAlertDialog.show();
        }
    }

    /**
     * Opens the recharge URL carried by the intent. It either goes there directly or first asks
     * through a tip dialog, depending on the ODM flag.
     */
    private void showRechargeAlertDialog(Intent intent) {
        // With the alert disabled, the URL opens at once, in the embedded H5 activity when the
        // card asks for it and otherwise through the plain intent.
        if (!JAODMManager.mJAODMManager.getJaMe().isRechargeAlertEnable()) {
            if (mDeviceWrapper != null && mDeviceWrapper.getLTE() != null && mDeviceWrapper.getLTE().useEmbeddedBrowser2Recharge()) {
                BaseCommonH5Activity.startActivity(this, intent.getData().toString(), null);
            } else {
                IntentUtils.startActivity(this, intent);
            }
            return;
        }
        // The tip dialog is built only on the first call; later calls re-show it, and its confirm
        // button keeps using the intent from that first call.
        if (m4GRechargeTipDialog == null) {
            show4GRechargeTipsDialog(intent);
        } else {
            if (!m4GRechargeTipDialog.isShowing()) {
                m4GRechargeTipDialog.show();
            }
        }
    }

    /**
     * Builds and shows the confirmation dialog for an outside recharge link. Confirm dismisses it
     * and opens the intent's URL the same two ways as showRechargeAlertDialog.
     */
    private void show4GRechargeTipsDialog(Intent intent) {
        m4GRechargeTipDialog = new CommonTipDialog(this);
        m4GRechargeTipDialog.show();
        // The cancel button is shown explicitly and labeled, because this dialog offers both
        // choices.
        m4GRechargeTipDialog.showCancelBtn();
        m4GRechargeTipDialog.mCancelBtn.setText(SrcStringManager.SRC_cancel);
        m4GRechargeTipDialog.mConfirmBtn.setText(SrcStringManager.SRC_4g_recharge_tips_comfirm);
        m4GRechargeTipDialog.mContentTv.setText(SrcStringManager.SRC_4g_recharge_tips);
        m4GRechargeTipDialog.setClickListener(new CommonTipDialog.ClickListener() {
            @Override
            public void confirm(View v) {
                // The dialog is closed before the recharge page opens, so it is not left showing
                // when the user returns.
                if (m4GRechargeTipDialog != null) {
                    m4GRechargeTipDialog.dismiss();
                }
                // The embedded browser choice is checked again at click time, not captured when
                // the dialog was built.
                if (mDeviceWrapper != null && mDeviceWrapper.getLTE() != null && mDeviceWrapper.getLTE().useEmbeddedBrowser2Recharge()) {
                    String url = intent.getData().toString();
                    BaseCommonH5Activity.startActivity(SimCardUnlockActivity.this, url, null);
                    return;
                }
                IntentUtils.startActivity(SimCardUnlockActivity.this, intent);
            }

            // Cancel only closes the dialog; the dialog object is kept and reused by later calls.
            @Override
            public void cancel(View v) {
                if (m4GRechargeTipDialog != null) {
                    m4GRechargeTipDialog.dismiss();
                }
            }

            @Override
            public void dismiss(boolean isCloseByClickedBtn) {

            }
        });

    }

}
