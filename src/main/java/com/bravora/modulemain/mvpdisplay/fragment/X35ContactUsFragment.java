package com.bravora.modulemain.mvpdisplay.fragment;

import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.NonNull;

import com.nordatra.base.http.error.HttpError;
import com.nordatra.base.http.inter.IHttpObserver;
import com.nordatra.base.log.JALog;
import com.nordatra.base.utils.phone.StatusBarCompatUtil;
import com.dalvafen.http.business.EseeUserApi;
import com.dalvafen.http.log.StatLog;
import com.dalvafen.http.pojo.message.OfflineCustomerMsgInfo;
import com.dalvafen.http.pojo.user.CustomerFeedbackReplyStatusBean;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.simple.SimpleMultiListener;
import com.bravora.commonutils.cache.UserCache;
import com.bravora.commonutils.databinding.CommonIncludeTitleActivityBinding;
import com.bravora.commonutils.mvpbase.BaseMVPFragment;
import com.bravora.commonutils.mvvmbase.LiveDataBus;
import com.bravora.commonutils.odm.JAODMManager;
import com.bravora.commonutils.router.RouterUtil;
import com.bravora.commonutils.utils.StatusBarUtils;
import com.bravora.commonutils.utils.UDeskUrlHelper;
import com.bravora.commonutils.weight.JAToast2;
import com.bravora.modulemain.R;
import com.bravora.modulemain.databinding.FragmentX35ContactUsBinding;
import com.bravora.modulemain.mvpdisplay.repo.OfflineCustomerMsgDataRepo;

/**
 * Contact-us page with call, Facebook, email, feedback and online customer service entries. Red
 * dots mark unread service messages and feedback replies. A combined unread flag is posted on
 * "contact_us_unread_message".
 */
public class X35ContactUsFragment extends BaseMVPFragment<FragmentX35ContactUsBinding> {

    private final static String TAG = "X35ContactUsFragment";
    /**
     * These are static, so values written by init() are shared by every instance and outlive the
     * fragment.
     */
    public static String TARGET_MAIL_URL;
    public static String TARGET_TELEPHONE_NUMBERS;
    public static String TARGET_FACEBOOK_URL;
    private CommonIncludeTitleActivityBinding mCommonIncludeBinding;


    @Override
    protected void init() {
        mCommonIncludeBinding = CommonIncludeTitleActivityBinding.bind(mBinding.getRoot());
        mCommonIncludeBinding.commonTitleTv.setText("Contact US");
        mCommonIncludeBinding.commonTitleTv.setTextColor(getResources().getColor(R.color.src_titlebar_txcolor));
        TARGET_TELEPHONE_NUMBERS = JAODMManager.mJAODMManager.getJaMe().getJingMaiStyle().getPhone();
        TARGET_FACEBOOK_URL = JAODMManager.mJAODMManager.getJaMe().getJingMaiStyle().getFacebookUrl();
        TARGET_MAIL_URL = JAODMManager.mJAODMManager.getJaMe().getJingMaiStyle().getEmail();
        // An empty ODM value falls back to a built-in default, so each contact action always gets
        // a non-empty target.
        if (TextUtils.isEmpty(TARGET_TELEPHONE_NUMBERS)) {
            TARGET_TELEPHONE_NUMBERS = "10086";
        }
        if (TextUtils.isEmpty(TARGET_FACEBOOK_URL)) {
            TARGET_FACEBOOK_URL = "https://www.facebook.com";
        }
        if (TextUtils.isEmpty(TARGET_MAIL_URL)) {
            TARGET_MAIL_URL = "support@mail.example";
        }

        // 设置title bar占位
        ViewGroup.LayoutParams layoutParams = mCommonIncludeBinding.commonTitleBgFl.getLayoutParams();
        // The title bar grows by the status bar height and is padded by the same amount. Its
        // background then sits under the status bar while the title stays below it. This is
        // skipped when there are no layout params or no context.
        if (layoutParams != null && getContext() != null){
            int statusBarHeight = StatusBarUtils.getStatusBarHeight(getContext());
            layoutParams.height = getResources().getDimensionPixelSize(R.dimen.common_utils_title_bar_height) + statusBarHeight;
            mCommonIncludeBinding.commonTitleBgFl.setLayoutParams(layoutParams);
            mCommonIncludeBinding.commonTitleBgFl.setPaddingRelative(0, statusBarHeight, 0, 0);
        }
        mBinding.itemCallUsLl.setOnClickListener(v -> onClickCall());
        mBinding.itemFacebookLl.setOnClickListener(v -> onClickFaceBook());
        mBinding.itemFeedbackLl.setOnClickListener(v -> onClickHelpAndFeedBack());
        mBinding.itemEmailLl.setOnClickListener(v -> onClickViaEmail());
        mBinding.itemServiceLl.setOnClickListener(v -> gotoCustomServicePage());
        // Starts a refresh; onRefresh below loads both unread states.
        mBinding.msgSwipeRefresh.autoRefresh();

        if (!supportOnlineKf()) {
            mBinding.itemServiceLl.setVisibility(View.GONE);
        }

        // Observed with this fragment as lifecycle owner. The combined flag also counts a visible
        // feedback dot, so a service-message result alone never clears it. The value held from an
        // earlier page, delivered at once, does not finish this page's refresh before it starts.
        OfflineCustomerMsgDataRepo.getInstance().getUnReadCustomerMsgInfo().observe(this, info -> {
            if (getContext() != null && !isDetached()) {
                if (mBinding.msgSwipeRefresh.isRefreshing()) {
                    mBinding.msgSwipeRefresh.finishRefresh();
                }
                JALog.i(TAG, "getUnReadCustomerMsgInfo " + (info != null));
                boolean hasUnReadMsg = info != null || mBinding.itemFeedbackRedDotIv.getVisibility() == View.VISIBLE;
                LiveDataBus.getInstance().with("contact_us_unread_message", Boolean.class).postValue(hasUnReadMsg);
                mBinding.itemServiceRedDotIv.setVisibility(info != null ? View.VISIBLE : View.GONE);
            }
        });
        mBinding.msgSwipeRefresh.setOnMultiListener(new SimpleMultiListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                super.onRefresh(refreshLayout);
                JALog.i(TAG, "onRefresh");
                if (supportOnlineKf()){
                    requestServiceMessage();
                }
                getCustomerFeedbackReplyStatus();
            }
        });
    }

    /**
     * A pending unread message opens its H5 page and is cleared. The global flag resets only if
     * the feedback dot is also gone. With no message, the help and feedback page opens instead.
     */
    private void gotoCustomServicePage() {
        uploadContactUsLogger(5);
        mBinding.itemServiceRedDotIv.setVisibility(View.GONE);
        OfflineCustomerMsgInfo offlineCustomerMsgInfo = OfflineCustomerMsgDataRepo.getInstance().getUnReadCustomerMsgInfo().getValue();
        if (offlineCustomerMsgInfo != null) {
            String url = UDeskUrlHelper.splicParameters(offlineCustomerMsgInfo.getCustomerUrl(), "");
            RouterUtil.build("/ModulePerson/OfflineCustomerMsgH5Activity")
                    .withString("after_device_name_h5_url", url)
                    .navigation(getContext());
            OfflineCustomerMsgDataRepo.getInstance().clearUnReadMessage();
            if (mBinding.itemFeedbackRedDotIv.getVisibility() == View.GONE){
                LiveDataBus.getInstance().with("contact_us_unread_message", Boolean.class).postValue(false);
            }
        } else {
            RouterUtil.build("/ModulePerson/HelpAndFeedBackActivity")
                    .withBoolean("newhelpandfeedback", false)
                    .navigation(getContext());
        }
    }

    /**
     * 拨打电话
     **/
    public void call(String phone) {
        // The phone string must already carry the "tel:" scheme. ACTION_DIAL only opens the dialer
        // and places no call.
        Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse(phone));
        startActivity(intent);
    }

    /**
     * 点击了拨打客服
     **/
    public void onClickCall() {
        uploadContactUsLogger(2);
        call("tel:" + TARGET_TELEPHONE_NUMBERS);
    }

    /**
     * 点击了FaceBook
     **/
    public void onClickFaceBook() {
        uploadContactUsLogger(3);
        Uri uri = Uri.parse(TARGET_FACEBOOK_URL);
        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_VIEW);
        intent.setData(uri);
        startActivity(intent);
    }

    public void onClickHelpAndFeedBack(){
        uploadContactUsLogger(4);
        // Clearing the feedback dot resets the global flag only when the service dot is also gone.
        if (mBinding.itemFeedbackRedDotIv.getVisibility() == View.VISIBLE) {
            mBinding.itemFeedbackRedDotIv.setVisibility(View.GONE);
            if (mBinding.itemServiceRedDotIv.getVisibility() == View.GONE){
                LiveDataBus.getInstance().with("contact_us_unread_message", Boolean.class).postValue(false);
            }
        }
        RouterUtil.build("/ModulePerson/HelpAndFeedBackActivity")
                .withBoolean("newhelpandfeedback", false)
                .withBoolean("gotoMyFeedBack", true)
                .navigation(requireContext());
    }

    public void requestServiceMessage() {
        OfflineCustomerMsgDataRepo.getInstance().requestServiceMessage();
    }

    public boolean supportOnlineKf() {
        return !JAODMManager.mJAODMManager.getJaGeneral().getUserSettings().isHideOnlineKf(); // 是否开启在线客服
    }

    public void getCustomerFeedbackReplyStatus() {
        // Reply status is fetched only when online customer service is enabled; else the refresh
        // that asked for it ends here.
        if (!supportOnlineKf()) {
            mBinding.msgSwipeRefresh.finishRefresh();
            return;
        }
        uploadContactUsLogger(5);
        EseeUserApi.getCustomerFeedbackReplyStatus(UserCache.getInstance().getAccessToken(), new IHttpObserver<CustomerFeedbackReplyStatusBean>() {

            @Override
            public void onHttpSuccess(String taskId, CustomerFeedbackReplyStatusBean info) {
                if (isDetached()) {
                    return;
                }
                boolean reply = info.isReply_status();
                JALog.i(TAG, "getCustomerFeedbackReplyStatus " + reply );
                mBinding.msgSwipeRefresh.finishRefresh(true);
                // Mirrors the observer above: the service dot keeps the combined flag true.
                boolean hasUnReadMsg = reply || mBinding.itemServiceRedDotIv.getVisibility() == View.VISIBLE;
                LiveDataBus.getInstance().with("contact_us_unread_message", Boolean.class).postValue(hasUnReadMsg);
                mBinding.itemFeedbackRedDotIv.setVisibility(reply ? View.VISIBLE : View.GONE);
            }

            @Override
            public void onHttpError(String taskId, int statusCode, HttpError error) {
                if (getContext() == null) {
                    return;
                }
                JALog.i(TAG, "getCustomerFeedbackReplyStatus http error");
                mBinding.msgSwipeRefresh.finishRefresh(false);

                JAToast2.makeText(getContext(), getString(R.string.network_anomalies), Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * 打开邮件应用程序
     **/
    public void onClickViaEmail() {
        uploadContactUsLogger(1);
        // startActivity throws when no app handles mailto; the exception is caught, so the click
        // then does nothing.
        try {
            Uri uri = Uri.parse("mailto:" + TARGET_MAIL_URL);
            Intent intent = new Intent(Intent.ACTION_SENDTO);
            intent.setData(uri);
            startActivity(intent);
        } catch (Exception e) {
        }
    }

    @Override
    protected FragmentX35ContactUsBinding bindView(LayoutInflater inflater, ViewGroup container, boolean attachToRoot) {
        // Always inflated unattached, whatever inflater and attachToRoot are passed.
        return FragmentX35ContactUsBinding.inflate(getLayoutInflater(), container, false);
       
    }

    @Override
    protected void addPresenters() {

    }

    /**
     * Click indexes: 1 email, 2 call, 3 Facebook, 4 feedback, 5 customer service. Index 5 is also
     * sent on each feedback reply status request.
     */
    private void uploadContactUsLogger(int index) {
        StatLog statLog = new StatLog("ContactUS", "ONLY_ALI");
        statLog.putStatItem("Click", index);
        statLog.upload();
    }


    @Override
    public void onResume() {
        super.onResume();
        // 设置状态栏亮色模式
        if (getActivity() != null){
            // Dark status bar icons are used while this page is visible; onPause switches them
            // back and makes the bar fully transparent. Both steps are skipped when the status bar
            // is disabled.
            if (!com.bravora.commonutils.utils.StatusBarUtils.isStatusBarEnable(getActivity())){
                return;
            }
            com.bravora.commonutils.utils.StatusBarUtils.setStatusBarDarkTheme(getActivity(),true);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (getActivity() != null){
            if (!StatusBarUtils.isStatusBarEnable(getActivity())){
                return;
            }
            StatusBarUtils.setStatusBarDarkTheme(getActivity(),false);
            StatusBarCompatUtil.setStatusBarFullTransparent(getActivity(), true);
        }
    }

    @Override
    public void showToast(int resId) {

    }

    @Override
    public void showToast(int resId, boolean isLong) {

    }

    @Override
    public void showToast(String content) {

    }

    @Override
    public void showToast(String content, boolean isLong) {

    }

    @Override
    public void showToast(String content, boolean isLong, int gravity) {

    }

}
