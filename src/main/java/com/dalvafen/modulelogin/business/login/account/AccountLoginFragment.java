package com.dalvafen.modulelogin.business.login.account;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import com.dalvafen.modulelogin.R;
import com.dalvafen.modulelogin.business.util.LoginActivityUtils;
import com.dalvafen.modulelogin.databinding.FragmentAccountLoginBinding;

/**
 * The account login form: account and password, logged in through AccountLoginViewModel; on
 * success the main screen opens, on failure the error shows and the form stays.
 */
public class AccountLoginFragment extends Fragment {

    /** User login mode of a login by account name. */
    private static final int LOGIN_MODE_ACCOUNT = 1;

    private FragmentAccountLoginBinding mBinding;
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

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mBinding = FragmentAccountLoginBinding.inflate(inflater, container, false);
        return mBinding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mBinding.accountEt.setText(requireArguments().getString("user_name"));
        mBinding.loginTv.setOnClickListener(v -> onClickLogin());
        mViewModel = new ViewModelProvider(this).get(AccountLoginViewModel.class);
        mViewModel.getLoginResult().observe(getViewLifecycleOwner(), result -> {
            if (result.isSuccess()) {
                Activity activity = requireActivity();
                LoginActivityUtils.goMainActivity(activity);
                activity.finish();
            } else if (result.isNetworkError()) {
                mBinding.errorTv.setText(R.string.login_network_error);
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
        mViewModel.login(LOGIN_MODE_ACCOUNT, name, password);
    }
}
