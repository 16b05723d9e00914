package com.dalvafen.modulelogin.business.login.account;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.lifecycle.ViewModelProvider;

import com.dalvafen.modulelogin.R;
import com.dalvafen.modulelogin.base.BaseFragment;
import com.dalvafen.modulelogin.business.util.LoginActivityUtils;
import com.dalvafen.modulelogin.databinding.FragmentAccountLoginBinding;

/**
 * The account login form: account and password, logged in through AccountLoginViewModel; on
 * success the main screen opens, on failure the error shows and the form stays.
 */
public class AccountLoginFragment extends BaseFragment<FragmentAccountLoginBinding> {

    /** User login mode of a login by account name. */
    private static final int LOGIN_MODE_ACCOUNT = 1;

    private AccountLoginViewModel mViewModel;

    /**
     * @param showTitle    whether the form shows its own title (its host has none)
     * @param fromRegister whether the form is opened right after registering
     * @param userName     the account to fill in, or null
     */
    public static AccountLoginFragment newInstance(boolean showTitle, boolean fromRegister, String userName) {
        AccountLoginFragment fragment = new AccountLoginFragment();
        Bundle args = new Bundle();
        args.putBoolean("show_title", showTitle);
        args.putBoolean("from_register", fromRegister);
        args.putString("user_name", userName);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected FragmentAccountLoginBinding bindView(LayoutInflater inflater, ViewGroup container, boolean attachToRoot) {
        return FragmentAccountLoginBinding.inflate(inflater, container, attachToRoot);
    }

    @Override
    protected void initView() {
        mBinding.accountEt.setText(requireArguments().getString("user_name"));
        mBinding.loginTv.setOnClickListener(v -> onClickLogin());
    }

    @Override
    protected void initData() {
        mViewModel = new ViewModelProvider(this).get(AccountLoginViewModel.class);
        mViewModel.getLoginResult().observe(getViewLifecycleOwner(), result -> {
            showLoadingDialog(false);
            if (result.isSuccess()) {
                Activity activity = requireActivity();
                LoginActivityUtils.goMainActivity(activity);
                activity.finish();
            } else if (result.isNetworkError()) {
                showNetworkError(result.getIOException());
            } else {
                mBinding.errorTv.setText(result.getErrorDescription());
            }
        });
    }

    private void onClickLogin() {
        String name = mBinding.accountEt.getText().toString().trim();
        String password = mBinding.passwordEt.getText().toString();
        if (TextUtils.isEmpty(name) || TextUtils.isEmpty(password)) {
            mBinding.errorTv.setText(R.string.login_input_empty);
            return;
        }
        mBinding.errorTv.setText("");
        showLoadingDialog(true);
        mViewModel.login(LOGIN_MODE_ACCOUNT, name, password);
    }
}
