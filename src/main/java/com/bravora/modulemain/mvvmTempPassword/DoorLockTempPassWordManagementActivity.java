/*
 * Runs the door-lock temporary password flow across three fragments in one container: home, add
 * password and add success. It switches between them with hide and show, so a hidden fragment
 * keeps its view. The device or group is resolved from "uid_key", and one DoorLockConnectHelper is
 * shared with the home and add fragments. Resume, destroy and permission results are forwarded to
 * that helper. mCurrentFragment records which fragment is visible, and back from add or success
 * returns home and removes those fragments.
 */
package com.bravora.modulemain.mvvmTempPassword;

import android.graphics.Color;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.ViewModel;

import com.blankj.utilcode.util.BarUtils;
import com.dalvafen.modulelist.manager.DeviceListManager;
import com.dalvafen.modulelist.manager.GroupListManager;
import com.dalvafen.modulelist.pojo.wrapper.DeviceWrapper;
import com.bravora.commonutils.helper.BackHandlerHelper;
import com.bravora.commonutils.mvvmbasev2.BaseDataBindingActivity;
import com.bravora.modulemain.R;
import com.bravora.modulemain.databinding.ActivityDoorLockTempPasswordManagementBinding;
import com.bravora.modulemain.mvvmTempPassword.view.AddTempPasswordFragment;
import com.bravora.modulemain.mvvmTempPassword.view.AddTempPasswordSuccessFragment;
import com.bravora.modulemain.mvvmTempPassword.view.TempPasswordManagementHomeFragment;
import com.bravora.modulemain.utils.DoorLockConnectHelper;

/**
 * 智能门锁临时密码管理Activity
 */
public class DoorLockTempPassWordManagementActivity extends BaseDataBindingActivity<ActivityDoorLockTempPasswordManagementBinding> {

    /**
     * Each fragment is created lazily by its change2 method. The add and success fields are set to
     * null once removed, so the next visit builds a new instance.
     */
    private Fragment mPasswordHomeFragment, mAddPasswordFragment, mAddSuccessFragment;
    private DeviceWrapper mWrapper;
    /**
     * mCurrentFragment is compared by identity in onBackPressed to choose the back behaviour.
     * mLastFragment takes the previous value at each switch so it can be hidden.
     */
    private Fragment mCurrentFragment, mLastFragment;
    /**
     * Created only when initParams finds a wrapper; otherwise it stays null, which is why every
     * lifecycle forward checks it.
     */
    private DoorLockConnectHelper mDoorLockConnectHelper;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_door_lock_temp_password_management;
    }

    @Override
    protected void initParams(Bundle bundle) {
        // The uid is looked up first as a device and then as a group; the bundle itself is
        // dereferenced without a null check.
        String uid = bundle.getString("uid_key");
        mWrapper = DeviceListManager.getDefault().findDevice(uid);
        if (mWrapper == null) {
            mWrapper = GroupListManager.getDefault().findGroup(uid);
        }
        if (mWrapper == null) {
            // When neither a device nor a group matches, the activity finishes and no helper is
            // created.
            finish();
            return;
        }

        mDoorLockConnectHelper = new DoorLockConnectHelper(this, mWrapper, null);
    }

    @Override
    protected ViewModel bindViewModel(Bundle savedViewInstanceState) {
        return null;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // Passing null instead of the saved state stops the fragment manager from restoring old
        // fragments after recreation, so the tag lookups below start from an empty container.
        super.onCreate(null);
    }

    @Override
    protected void initView() {
        initToolBar();
        change2PasswordHomeFragment();
        mCurrentFragment = mPasswordHomeFragment;
    }

    private void initToolBar() {
        BarUtils.setStatusBarColor(this, Color.TRANSPARENT);
        BarUtils.setStatusBarLightMode(this, true);
    }

    @Override
    public void onBackPressed() {
        if (BackHandlerHelper.handleBackPress(this)) {
            return;
        }
        // Back from the add page: home is shown, and the add fragment is then removed and cleared
        // so the next add starts fresh. Since the current fragment was not the success page,
        // change2PasswordHomeFragment removed nothing itself.
        if (mCurrentFragment == mAddPasswordFragment) {
            change2PasswordHomeFragment();
            getSupportFragmentManager().beginTransaction().remove(mAddPasswordFragment).commit();
            mAddPasswordFragment = null;
        } else if (mCurrentFragment == mAddSuccessFragment) {
            change2PasswordHomeFragment();
            // change2PasswordHomeFragment may already have removed and cleared these
            if (mAddSuccessFragment != null) {
                getSupportFragmentManager().beginTransaction().remove(mAddSuccessFragment).commit();
            }
            if (mAddPasswordFragment != null) {
                getSupportFragmentManager().beginTransaction().remove(mAddPasswordFragment).commit();
            }
            mAddSuccessFragment = null;
            mAddPasswordFragment = null;
        } else {
            // On the home page, or with nothing tracked, back falls through to the default
            // handling, which closes the activity.
            super.onBackPressed();
        }
    }

    /**
     * 跳转到临时密码管理首页
     */
    public void change2PasswordHomeFragment() {
        FragmentManager fm = getSupportFragmentManager();
        FragmentTransaction ft = fm.beginTransaction();

        // Only when leaving the success page, both the success and the add fragments are removed
        // in their own transactions and their fields cleared, so the flow restarts clean. Each
        // removal happens only if its tag is still registered.
        if (mCurrentFragment == mAddSuccessFragment) {
            Fragment fragment = fm.findFragmentByTag("AddTempPasswordSuccessFragment");
            if (fragment != null) {
                getSupportFragmentManager().beginTransaction().remove(mAddSuccessFragment).commit();
                mAddSuccessFragment = null;
            }
            fragment = fm.findFragmentByTag("AddTempPasswordFragment");
            if (fragment != null) {
                getSupportFragmentManager().beginTransaction().remove(mAddPasswordFragment).commit();
                mAddPasswordFragment = null;
            }
        }

        // mCurrentFragment still points at the previous fragment object even if its field was just
        // cleared, so that fragment is still hidden in this transaction.
        mLastFragment = mCurrentFragment;

        if (mLastFragment != null) {
            ft.hide(mLastFragment);
        }

        // The tag lookup decides between adding and only showing. First call from initView:
        // nothing is current, so nothing is hidden; the tag is missing, so a new home fragment is
        // added under the tag and shown. Later calls find the tag and only show it.
        Fragment fragment = fm.findFragmentByTag("TempPasswordManagementHomeFragment");
        if (fragment == null) {
            if (mPasswordHomeFragment == null) {
                mPasswordHomeFragment = new TempPasswordManagementHomeFragment(mDoorLockConnectHelper);
                mPasswordHomeFragment.setArguments(getIntent().getExtras());
            }
            ft.add(R.id.fragment_container, mPasswordHomeFragment, "TempPasswordManagementHomeFragment");
            ft.show(mPasswordHomeFragment);
        } else {
            if (mPasswordHomeFragment == null) {
                mPasswordHomeFragment = new TempPasswordManagementHomeFragment(mDoorLockConnectHelper);
                mPasswordHomeFragment.setArguments(getIntent().getExtras());
            }
            ft.show(mPasswordHomeFragment);
        }
        // This commit is scheduled rather than run at once, while mCurrentFragment is updated
        // immediately.
        mCurrentFragment = mPasswordHomeFragment;

        ft.commit();
    }

    /**
     * 跳转到添加临时密码页
     */
    public void change2AddPasswordFragment() {
        FragmentManager fm = getSupportFragmentManager();
        FragmentTransaction ft = fm.beginTransaction();

        // Same pattern as the home switch: it hides the current page, usually home. The add
        // fragment is added once under its tag and reused on later calls until back removes it.
        mLastFragment = mCurrentFragment;

        if (mLastFragment != null) {
            ft.hide(mLastFragment);
        }

        Fragment fragment = fm.findFragmentByTag("AddTempPasswordFragment");
        if (fragment == null) {
            if (mAddPasswordFragment == null) {
                // The add fragment receives the shared helper; the success fragment is built
                // without one.
                mAddPasswordFragment = new AddTempPasswordFragment(mDoorLockConnectHelper);
                mAddPasswordFragment.setArguments(getIntent().getExtras());
            }
            ft.add(R.id.fragment_container, mAddPasswordFragment, "AddTempPasswordFragment");
            ft.show(mAddPasswordFragment);
        } else {
            if (mAddPasswordFragment == null) {
                mAddPasswordFragment = new AddTempPasswordFragment(mDoorLockConnectHelper);
                mAddPasswordFragment.setArguments(getIntent().getExtras());
            }
            ft.show(mAddPasswordFragment);
        }
        mCurrentFragment = mAddPasswordFragment;

        ft.commit();
    }

    /**
     * 跳转到添加成功页
     */
    public void change2AddSuccessFragment() {
        // Unlike the home switch, this leaves the add fragment in place hidden behind the success
        // page. Trace home, add, success, then back: onBackPressed sees the success page,
        // change2PasswordHomeFragment removes both fragments and shows home, and the later null
        // checks skip the removals.
        FragmentManager fm = getSupportFragmentManager();
        FragmentTransaction ft = fm.beginTransaction();

        mLastFragment = mCurrentFragment;

        if (mLastFragment != null) {
            ft.hide(mLastFragment);
        }

        Fragment fragment = fm.findFragmentByTag("AddTempPasswordSuccessFragment");
        if (fragment == null) {
            if (mAddSuccessFragment == null) {
                mAddSuccessFragment = new AddTempPasswordSuccessFragment();
                mAddSuccessFragment.setArguments(getIntent().getExtras());
            }
            ft.add(R.id.fragment_container, mAddSuccessFragment, "AddTempPasswordSuccessFragment");
            ft.show(mAddSuccessFragment);
        } else {
            if (mAddSuccessFragment == null) {
                mAddSuccessFragment = new AddTempPasswordSuccessFragment();
                mAddSuccessFragment.setArguments(getIntent().getExtras());
            }
            ft.show(mAddSuccessFragment);
        }
        mCurrentFragment = mAddSuccessFragment;

        ft.commit();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Forwarded after super.onResume; the helper is null when initParams finished the activity
        // early.
        if (mDoorLockConnectHelper != null) {
            mDoorLockConnectHelper.onResume();
        }
    }

    @Override
    protected void onDestroy() {
        // The helper is shut down before super.onDestroy tears the activity down.
        if (mDoorLockConnectHelper != null) {
            mDoorLockConnectHelper.onDestroy();
        }
        super.onDestroy();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Results go to the helper after the default handling, and only when a helper exists.
        if (mDoorLockConnectHelper != null) {
            mDoorLockConnectHelper.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }
}
