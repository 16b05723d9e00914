/*
 * Drives an overseas login screen where the user signs in with an email address or with a phone
 * number plus area code. The fragment gets its login type from newInstance arguments, fills the
 * single input field from cached email accounts or from a phone-history database, and enables the
 * login button only while the field has text. On login it validates the input and requires the
 * protocol checkbox. It then either logs in directly with a remembered password through
 * AccountLoginViewModel, or asks OverseaLoginViewModel whether the account exists. The LiveData
 * observers registered in initData route each outcome to the register page, the next login step,
 * the main screen, or an error toast.
 */
package com.dalvafen.modulelogin.business.login.overseas;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;

import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import com.nordatra.base.utils.thread.ThreadUtils;
import com.nordatra.base.utils.util.RegularUtil;
import com.dalvafen.http.pojo.user.UsualLoginUserInfo;
import com.dalvafen.modulelogin.R;
import com.dalvafen.modulelogin.base.BaseFragment;
import com.dalvafen.modulelogin.business.BaseLoginActivity;
import com.dalvafen.modulelogin.business.login.IAgreeProtocol;
import com.dalvafen.modulelogin.business.login.account.AccountLoginResult;
import com.dalvafen.modulelogin.business.login.account.AccountLoginViewModel;
import com.dalvafen.modulelogin.business.login.account.usual.UsualLoginUserDialog;
import com.dalvafen.modulelogin.business.login.mobile.db.LoginPhoneDB;
import com.dalvafen.modulelogin.business.login.mobile.db.LoginPhoneDao;
import com.dalvafen.modulelogin.business.login.mobile.db.LoginPhoneEntity;
import com.dalvafen.modulelogin.business.login.mobile.history.LoginPhoneDialog;
import com.dalvafen.modulelogin.business.protocol.ProtocolTipDialog;
import com.dalvafen.modulelogin.business.protocol.ProtocolUtil;
import com.dalvafen.modulelogin.business.util.LoginActivityUtils;
import com.dalvafen.modulelogin.business.util.LoginDataCache;
import com.dalvafen.modulelogin.business.util.LoginErrorCodeUtil;
import com.dalvafen.modulelogin.business.util.OverseaLoginLoggerUtil;
import com.dalvafen.modulelogin.databinding.FragmentOverseaLoginBinding;
import com.dalvafen.modulelogin.util.ForeignLoginHelper;
import com.dalvafen.modulelogin.view.JALoginEditText;
import com.dalvafen.modulelogin.view.SimpleTextWatcher;
import com.bravora.commonutils.cache.UserCache;
import com.nordatra.base.utils.view.SpanText;
import com.bravora.commonutils.router.RouterUtil;
import com.bravora.commonutils.weight.JAToast;

import java.util.ArrayList;
import java.util.List;

public class OverseaLoginFragment extends BaseFragment<FragmentOverseaLoginBinding> implements IAgreeProtocol {

    /**
     * Login type values read from the fragment arguments; every branch here tests for email or
     * phone, so any other value gets the phone setup in initEditText.
     */
    public static final int OVERSEA_EMAIL_LOGIN = 1;
    public static final int OVERSEA_PHONE_LOGIN = 2;
    public static final int OVERSEA_SMS_LOGIN = 3;
    /**
     * 邮箱登录或者海外手机登录
     */
    private int mLoginType;
    /**
     * Email address, or phone number without its area code once onClickLogin has stripped it;
     * filled from user input or from history.
     */
    private String mEmailOrPhone;
    //根据账号判断是否存在，或者账号登录使用
    private String mPassword;
    /**
     * Area code taken from the input view on login or from a phone-history entry; clearInput
     * resets it to an empty string.
     */
    private String mAreaCode;
    private OverseaLoginViewModel mViewModel;
    private AccountLoginViewModel mAccountLoginVM;
    private UsualLoginUserDialog mLoginUserDialog;
    private LoginPhoneDao mLoginPhoneDao;
    private LoginPhoneDialog mLoginPhoneDialog;

    /**
     * Stores the type under "overseaLoginType", which initView reads back with email as the
     * default.
     */
    public static OverseaLoginFragment newInstance(int overseaLoginType){
        OverseaLoginFragment fragment = new OverseaLoginFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("overseaLoginType", overseaLoginType);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected FragmentOverseaLoginBinding bindView(LayoutInflater inflater, ViewGroup container, boolean attachToRoot) {
        return FragmentOverseaLoginBinding.inflate(inflater);
    }

    @Override
    protected void initView() {
        // The button starts disabled and half transparent; the text watcher below toggles both as
        // input appears or disappears.
        mLoginType = getArguments().getInt("overseaLoginType", OVERSEA_EMAIL_LOGIN);
        mBinding.loginTv.setEnabled(false);
        mBinding.loginTv.setAlpha(0.5f);
        //如果已经登录过了，协议无需再次勾选
        if (UserCache.getInstance().getLoginType() >= 0) {
            mBinding.protocolCb.setChecked(true);
        }
        initEditText();
        initProtocol();
        mBinding.agreeProtocolTv.setOnClickListener(view ->
                mBinding.protocolCb.setChecked(!mBinding.protocolCb.isChecked()));
        mBinding.loginTv.setOnClickListener(this::onClickLogin);
        updateUsualLoginUserData();
    }

    @Override
    protected void initData() {
        mViewModel = new ViewModelProvider(this).get(OverseaLoginViewModel.class);
        mAccountLoginVM = new ViewModelProvider(this).get(AccountLoginViewModel.class);
        // The check result is 0 for an unknown account (register), 1 for an existing one (continue
        // to the next login step), and any other value is shown in a toast.
        mViewModel.checkAccountExist.observe(this, new Observer<Integer>() {
            @Override
            public void onChanged(Integer result) {
                showLoadingDialog(false);
                //账号不存在
                if (result == 0) {
                    jumpToRegisterPage();
                } else if (result == 1) {
                    gotoOverseaLoginNextActivity();
                } else {
                    JAToast.show(requireContext(), "LOGIN FAIL: " + result);
                }
            }
        });
        // Handles direct password logins started by doLogin; error code 3210 sends the user to
        // registration, and other codes go through onLoginError.
        mAccountLoginVM.getLoginResult().observe(this, result -> {
            showLoadingDialog(false);
            if (result.isSuccess()) {
                onLoginSuccess();
            } else if (result.isNetworkError()) {
                showNetworkError(result.getIOException());
            } else {
                if (result.getErrorCode() == 3210) {
                    //账号未注册
                    jumpToRegisterPage();
                } else {
                    onLoginError(result);
                }
            }
        });
    }

    /**
     * Email mode passes the plain address as the user name, while phone mode passes the area code
     * from the input view followed by the number. For example, "+44" and "123456" become
     * "+44123456".
     */
    private void jumpToRegisterPage() {
        String userName = (mLoginType == OVERSEA_EMAIL_LOGIN ? mEmailOrPhone : getPhoneNumberWithAreaCode());
        Bundle bundle = new Bundle();
        bundle.putInt("action_type", 0);
        bundle.putString("user_name", userName);
        bundle.putString("extra_area_code", mAreaCode);
        bundle.putInt("extra_login_type", mLoginType);
        RouterUtil.build("/ModuleLogin/PswSettingsActivity")
                .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP)
                .with(bundle)
                .navigation(requireContext());
    }

    /**
     * 跳转到注册页面
     *
     * @param view 注册按钮，点击后跳转到区域选择页面
     */
    void onClickRegister(View view) {
        // Opens region selection, passing the current login type so the next screen knows which
        // flow it belongs to.
        RouterUtil.build("/ModuleLogin/SelectRegionActivity")
                .withInt("login_type", mLoginType)
                .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                .navigation(requireContext());
    }

    private void initEditText() {
        // Email mode uses the email edit type, while every other type gets the phone edit type and
        // a visible area-code field.
        if (mLoginType == OVERSEA_EMAIL_LOGIN) {
            mBinding.emailOrPhoneEdt.setEditType(JALoginEditText.EditType.EMAIL);
            mBinding.emailOrPhoneEdt.setLabelText(getString(R.string.email));
            mBinding.emailOrPhoneEdt.setHint(getString(R.string.register_hint_text));
        } else {
            mBinding.emailOrPhoneEdt.setEditType(JALoginEditText.EditType.PHONE);
            mBinding.emailOrPhoneEdt.setLabelText(getString(R.string.phone_number));
            mBinding.emailOrPhoneEdt.setHint(getString(R.string.login_enter_phone_number));
            mBinding.emailOrPhoneEdt.showAreaText();
        }
        mBinding.emailOrPhoneEdt.showBottomTip(getString(mLoginType == OVERSEA_EMAIL_LOGIN ?
                R.string.login_enter_email_to_log_in : R.string.login_enter_these_to_log_in));
        //是否能注册
        boolean showRegister = isShowRegister();
        // The register shortcut only appears when ForeignLoginHelper does not hide registration
        // for the current mode.
        if (showRegister) {
            mBinding.emailOrPhoneEdt.setBottomRightAction(getString(R.string.login_Register), this::onClickRegister);
        }
        mBinding.emailOrPhoneEdt.addTextWatcher(new SimpleTextWatcher() {
            @Override
            public void onTextChanged(boolean hasInput) {
                mBinding.loginTv.setEnabled(hasInput);
                mBinding.loginTv.setAlpha(hasInput ? 1.0f : 0.5f);
                // Emptying the field undoes a history fill: the remembered password is dropped so
                // the next login re-checks the account, and editing, the tip and the register
                // action are restored.
                if (!hasInput) {
                    //编辑框输入变动，密码清除
                    if (mLoginType == OVERSEA_PHONE_LOGIN) {
                        mBinding.emailOrPhoneEdt.showAreaText();
                    }
                    mPassword = "";
                    mBinding.emailOrPhoneEdt.setEditable(true);
                    mBinding.emailOrPhoneEdt.showBottomTip(getString(mLoginType == OVERSEA_EMAIL_LOGIN ?
                            R.string.login_enter_email_to_log_in : R.string.login_enter_these_to_log_in));
                    if (showRegister) {
                        mBinding.emailOrPhoneEdt.setBottomRightVisible(true);
                    }
                }
                if (hasInput) {
                    mBinding.emailOrPhoneEdt.hideAlertView();
                }
            }
        });
    }

    /**
     * True only for phone mode with phone registration allowed, or email mode with email
     * registration allowed.
     */
    private boolean isShowRegister(){
        boolean foreignPhoneRegisterVisible = mLoginType == OVERSEA_PHONE_LOGIN && !ForeignLoginHelper.hideForeignMobileRegister();
        boolean foreignEmailRegisterVisible = mLoginType == OVERSEA_EMAIL_LOGIN && !ForeignLoginHelper.hideForeignEmailRegister();
        return foreignPhoneRegisterVisible || foreignEmailRegisterVisible;
    }

    private void initProtocol() {
        Context context = requireContext();
        // Builds one clickable span text from the agreement prompt plus the user and privacy
        // policy texts; LinkMovementMethod is required for the links in it to respond to taps, and
        // the transparent highlight color hides the tap highlight.
        SpanText spanText = ProtocolUtil.getProtocolSpanText(context, getString(R.string.login_to_agree)
                + ProtocolUtil.getUserPolicy(context) + ProtocolUtil.getPrivacyPolicy(context));
        mBinding.agreeProtocolTv.setText(spanText);
        mBinding.agreeProtocolTv.setHighlightColor(getResources().getColor(R.color.src_trans));
        mBinding.agreeProtocolTv.setMovementMethod(LinkMovementMethod.getInstance());
    }

    /**
     * Validates first and returns early with an error tip on bad input, so doLogin only runs with
     * a well-formed email or phone number.
     */
    void onClickLogin(View view) {
        mEmailOrPhone = mBinding.emailOrPhoneEdt.getText();
        if (mLoginType == OVERSEA_EMAIL_LOGIN) {
            //邮箱
            if (!RegularUtil.checkMailFormat(mEmailOrPhone)) {
                mBinding.emailOrPhoneEdt.showErrorTip(getString(R.string.email_error_tips));
                return;
            }
        } else {
            //海外手机号码
            if (TextUtils.isEmpty(mEmailOrPhone)) {
                mBinding.emailOrPhoneEdt.showErrorTip(getString(R.string.login_enter_number_first));
                return;
            }
            mAreaCode = mBinding.emailOrPhoneEdt.getAreaText();
            if (mEmailOrPhone.startsWith("+")) {
                //输入的号码包含了区号，则需要去除
                mEmailOrPhone = mEmailOrPhone.replace(mAreaCode, "");
            }
            if (!RegularUtil.isPhoneNumber(mAreaCode, mEmailOrPhone)) {
                mBinding.emailOrPhoneEdt.showErrorTip(getString(R.string.login_enter_correct_number));
                return;
            }
        }
        //如果未勾选用户协议，则弹出用户协议提醒框
        if (!mBinding.protocolCb.isChecked()) {
            // If the protocol is unchecked, accepting the tip dialog checks the box and then
            // continues the same login.
            ProtocolTipDialog dialog = new ProtocolTipDialog(getContext(), null, view1 -> {
                mBinding.protocolCb.setChecked(true);
                doLogin();
            });
            dialog.show();
        } else {
            doLogin();
        }
    }

    private void doLogin() {
        // Returns before showing the loading dialog, so nothing is left spinning when login is
        // blocked by the host activity.
        if (getActivity() instanceof BaseLoginActivity) {
            //选择国家页面未消失时不登录
            if (((BaseLoginActivity) getActivity()).isRegionSelected()) {
                return;
            }
        }
        showLoadingDialog(true);
        if (!TextUtils.isEmpty(mPassword)) {
            //密码不为空，可以直接登录
            mAccountLoginVM.login(mLoginType == OVERSEA_EMAIL_LOGIN ? 6 : 7,
                    mLoginType == OVERSEA_EMAIL_LOGIN ? mEmailOrPhone : getPhoneNumberWithAreaCode(), mPassword);
        } else {
            mViewModel.checkAccount(mLoginType == OVERSEA_EMAIL_LOGIN ? mEmailOrPhone : getPhoneNumberWithAreaCode());
        }
    }

    private void onLoginSuccess() {
        // Uploads the login log, opens the main screen and finishes the host activity so back does
        // not return to login.
        OverseaLoginLoggerUtil.uploadLogger(false);
        Activity activity = requireActivity();
        LoginActivityUtils.goMainActivity(activity);
        activity.finish();
    }

    /**
     * 根据错误码显示不同提示
     *
     * @param result 登录结果
     */
    private void onLoginError(AccountLoginResult result){
        int errorCode = result.getErrorCode();
        result.getTimes();
        // These three codes show the password mismatch toast, then move to the next login step
        // 2000 ms later so the toast is seen first.
        if (errorCode == 3011 || errorCode == 3208 || errorCode == 3209) {
            //密码错误
            JAToast.show(requireContext(), getString(R.string.password_not_match));
            // 为了先让用户看到提示
            new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
                @Override
                public void run() {
                    gotoOverseaLoginNextActivity();
                }
            }, 2000);
        } else {
            showToast2(LoginErrorCodeUtil.getLoginErrorMsg(getContext(), errorCode));
        }
    }

    /**
     * The area code is read from the input view, not from mAreaCode; in email mode it is whatever
     * that view holds.
     */
    private void gotoOverseaLoginNextActivity() {
        RouterUtil.build("/ModuleLogin/OverseaLoginNextActivity")
                .withString("extra_area_code", getPhoneAreaCode())
                .withString("extra_email_or_phone", mEmailOrPhone)
                .withInt("extra_login_type",mLoginType)
                .navigation();
    }

    /**
     * Email mode fills the field synchronously from the cached account list. Phone mode instead
     * observes the history database, so the fill happens whenever that data changes.
     */
    public void updateUsualLoginUserData() {
        if (mLoginType == OVERSEA_EMAIL_LOGIN) {
            //只保留邮箱格式的用户数据
            List<UsualLoginUserInfo> userInfoList = LoginDataCache.getUsualLoginUserList();
            List<UsualLoginUserInfo> emailList = new ArrayList<>();
            // Keeps only entries whose name passes the email format check; the first remaining
            // entry fills the field.
            for (UsualLoginUserInfo info : userInfoList) {
                if (RegularUtil.checkMailFormat(info.getName())) {
                    emailList.add(info);
                }
            }
            if (emailList.isEmpty()) {
                //没有邮箱历史记录，清空输入
                clearInput(true);
                return;
            }
            UsualLoginUserInfo cacheInfo = emailList.get(0);
            updateUserInfoView(cacheInfo.getName(), cacheInfo.getPassword());
            mBinding.emailOrPhoneEdt.showHistoryAction(this::showEmailHistory);
        } else {
            mLoginPhoneDao = LoginPhoneDB.instance(getContext()).loginPhoneDao();
            mLoginPhoneDao.getPhoneHistory().observe(this, loginPhoneEntities -> {
                List<LoginPhoneEntity> newPhoneData = new ArrayList<>();
                // Keeps at most the first 7 entries. With 10 entries, subList(7, 10) selects 3,
                // which are removed from the shown list and deleted from the database.
                if (loginPhoneEntities.size() > 7) {
                    newPhoneData = new ArrayList<>(loginPhoneEntities.subList(7, loginPhoneEntities.size()));
                }
                if (!newPhoneData.isEmpty()) {
                    //数据库中的数据超过7条，删除掉超出的，并移除列表
                    loginPhoneEntities.removeAll(newPhoneData);
                    deletePhoneHistory(newPhoneData);
                }
                if (!loginPhoneEntities.isEmpty()) {
                    showPhoneHistory(loginPhoneEntities);
                } else {
                    // With no history, the field is emptied, the history action is hidden and the
                    // area-code field is shown for manual entry.
                    clearInput(true);
                    mBinding.emailOrPhoneEdt.showAreaText();
                }
            });
        }
    }

    /**
     * Locks the field to show the remembered account and hides the bottom tip and register action.
     * With an area code, the code and number are shown together as one text and the separate area
     * field is hidden. For example, "+44" and "123456" show "+44123456".
     */
    private void updateUserInfoView(String name, String pwd) {
        mEmailOrPhone = name;
        mPassword = pwd;
        // Records the chosen name in UserCache as the usual login name.
        UserCache.getInstance().setUsualLoginName(name);
        String showName = name;
        if (!TextUtils.isEmpty(mAreaCode)) {
            mBinding.emailOrPhoneEdt.setAreaText(mAreaCode);
            showName = mAreaCode + name;
        }
        mBinding.emailOrPhoneEdt.setText(showName);
        mBinding.emailOrPhoneEdt.hideAreaText();
        mBinding.emailOrPhoneEdt.setEditable(false);
        mBinding.emailOrPhoneEdt.hideBottomTextView();
        mBinding.emailOrPhoneEdt.setBottomRightVisible(false);
    }

    private void showEmailHistory(View view) {
        InputMethodManager inputManager = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        // Hides the keyboard before showing the dialog so it does not cover the list.
        if (inputManager.isActive()) {
            //编辑状态，则收起键盘
            inputManager.hideSoftInputFromWindow(view.getWindowToken(),InputMethodManager.HIDE_NOT_ALWAYS);
        }
        // The dialog is created once and reused; choosing no account empties the field but keeps
        // the history action, while choosing one fills name and password.
        if (mLoginUserDialog == null) {
            mLoginUserDialog = new UsualLoginUserDialog(getContext(), true, info -> {
                if (info == null) {
                    clearInput(false);
                } else {
                    updateUserInfoView(info.getName(), info.getPassword());
                }
            });
        }
        mLoginUserDialog.show();
    }

    private void showPhoneHistory(final List<LoginPhoneEntity> loginPhoneEntities) {
        // The first history entry fills the field and becomes the default account.
        LoginPhoneEntity cacheData = loginPhoneEntities.get(0);
        mAreaCode = cacheData.area;
        mEmailOrPhone = cacheData.phone;
        mPassword = cacheData.password;
        updateUserInfoView(mEmailOrPhone, mPassword);
        // The dialog and its history button are set up only on the first call; later database
        // updates refill the field but keep the list the dialog was built with.
        if (mLoginPhoneDialog == null) {
            mLoginPhoneDialog = new LoginPhoneDialog(requireContext(), true, loginPhoneEntities, selectEntity -> {
                if (selectEntity == null) {
                    clearInput(false);
                    mBinding.emailOrPhoneEdt.showAreaText();
                } else {
                    mBinding.emailOrPhoneEdt.hideAreaText();
                    mAreaCode = selectEntity.area;
                    updateUserInfoView(selectEntity.phone, selectEntity.password);
                }
            });
            mBinding.emailOrPhoneEdt.showHistoryAction(view -> mLoginPhoneDialog.show());
        }
    }

    private void deletePhoneHistory(final List<LoginPhoneEntity> delList) {
        // The database delete runs on a background thread via ThreadUtils rather than on the main
        // thread.
        ThreadUtils.runOnCacheThread(() -> mLoginPhoneDao.delete(delList));
    }

    /**
     * Resets all cached credentials and unlocks the field; cancelAlert is true only when no
     * history exists, in which case the history action is also hidden.
     */
    private void clearInput(boolean cancelAlert) {
        mAreaCode = "";
        mEmailOrPhone = "";
        mPassword = "";
        mBinding.emailOrPhoneEdt.setText("");
        mBinding.emailOrPhoneEdt.setEditable(true);
        if (cancelAlert){
            mBinding.emailOrPhoneEdt.hideHistoryAction();
        }
        showSoftInput(mBinding.emailOrPhoneEdt);
    }

    private void showSoftInput(final View view) {
        // Focus is requested before asking the input method to show, since the keyboard attaches
        // to the focused view; the call is posted 60 ms later through mHandler.
        mHandler.postDelayed(() -> {
            view.requestFocus();
            InputMethodManager imm = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.showSoftInput(view, 0);
        }, 60);
    }

    @Override
    public boolean isAgreed() {
        return mBinding.protocolCb.isChecked();
    }

    @Override
    public void agreeProtocol() {
        mBinding.protocolCb.setChecked(true);
    }

    private String getPhoneAreaCode() {
        return mBinding.emailOrPhoneEdt.getAreaText();
    }

    public String getPhoneNumberWithAreaCode() {
        // Joins the area code currently shown in the input view with mEmailOrPhone, so the number
        // must already have its area code stripped.
        String areaCode = mBinding.emailOrPhoneEdt.getAreaText();
        return areaCode + mEmailOrPhone;
    }
}
