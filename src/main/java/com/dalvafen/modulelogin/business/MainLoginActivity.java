/*
 * Wires the login screen's buttons to MainLoginViewModel and reacts to its LiveData. The LINE and
 * Google results both end in onThirdLogin, which uploads a login log with that sign-in's mode and
 * then either opens the main screen and finishes or shows an error. The usual-user list is rebuilt
 * on each result, and tapping a row opens the account login filled with that user's name.
 */
package com.dalvafen.modulelogin.business;

import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;

import com.dalvafen.modulelogin.base.activity.BaseActivity;
import com.dalvafen.http.pojo.user.UsualLoginUserInfo;
import com.dalvafen.modulelogin.R;
import com.dalvafen.modulelogin.business.login.overseas.OverseaAccountLoginActivity;
import com.dalvafen.modulelogin.business.util.LoginActivityUtils;
import com.dalvafen.modulelogin.databinding.ActivityMainLoginBinding;

/**
 * The login screen (/ModuleLogin/MainLoginActivity): the usual-login users from the server, the
 * way to the account login, and LINE and Google sign-in, over MainLoginViewModel.
 */
public class MainLoginActivity extends BaseActivity {

    private ActivityMainLoginBinding mBinding;
    private MainLoginViewModel mViewModel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = ActivityMainLoginBinding.inflate(getLayoutInflater());
        setContentView(mBinding.getRoot());
        mViewModel = new ViewModelProvider(this).get(MainLoginViewModel.class);

        mBinding.loginAccountTv.setOnClickListener(v -> openAccountLogin(null));
        mBinding.loginLineTv.setOnClickListener(v -> mViewModel.startLineLogin(this));
        // A null idToken from the Google sign-in callback counts as a failed Google login (mode 5)
        // and never reaches the server.
        mBinding.loginGoogleTv.setOnClickListener(v -> GoogleSignInClient.signIn(this, (name, idToken) -> {
            if (idToken == null) {
                onThirdLogin(5, new JAThirdLoginResult(false));
            } else {
                mViewModel.googleLogin(name, idToken);
            }
        }));
        // The login log takes the user login mode of each sign-in: LINE 7, Google 5.
        mViewModel.getLineLoginResult().observe(this, result -> onThirdLogin(7, result));
        mViewModel.getGoogleLoginResult().observe(this, result -> onThirdLogin(5, result));
        mViewModel.getUsualLoginUserResult().observe(this, result -> {
            // Old rows are removed first, so a repeated result replaces the list instead of
            // appending to it.
            mBinding.loginUsualUsersLl.removeAllViews();
            for (UsualLoginUserInfo user : result.getUsers()) {
                // Inflated with attachToRoot false and added below, so the row takes the
                // container's layout params without being added twice.
                TextView row = (TextView) getLayoutInflater().inflate(R.layout.login_item_usual_user, mBinding.loginUsualUsersLl, false);
                row.setText(user.getName());
                row.setOnClickListener(v -> openAccountLogin(user.getName()));
                mBinding.loginUsualUsersLl.addView(row);
            }
        });
        mViewModel.getUsualLoginUsers();
    }

    /** Opens the account login, its name field filled with the given account. */
    private void openAccountLogin(String userName) {
        Intent intent = new Intent(this, OverseaAccountLoginActivity.class);
        // From the account button the name is null; from a usual-user row it is that user's name.
        intent.putExtra("user_name", userName);
        startActivity(intent);
    }

    private void onThirdLogin(int loginMode, JAThirdLoginResult result) {
        // The error message is sent only when the result carries an HttpError; a failure without
        // one, such as a null Google token, logs null.
        mViewModel.uploadAnsLoginLog(loginMode, result.isSuccess(),
                result.getHttpError() == null ? null : result.getHttpError().getMessage());
        if (result.isSuccess()) {
            LoginActivityUtils.goMainActivity(this);
            finish();
        } else {
            mBinding.loginErrorTv.setText(R.string.login_third_failed);
        }
    }
}
