package com.bravora.modulemain.mvpdisplay.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import com.dalvafen.http.pojo.helpcenter.AppServiceInfo;
import com.dalvafen.modulelist.pojo.wrapper.DeviceWrapper;
import com.bravora.commonutils.mvpbase.X35BaseDisplayActivity;
import com.bravora.commonutils.odm.JAODMManager;
import com.bravora.commonutils.router.RouterUtil;
import com.bravora.commonutils.utils.TimeoutManager;
import com.bravora.commonutils.utils.UDeskUrlHelper;
import com.bravora.modulemain.databinding.MainActivityTriplecameraDeviceDisplayX35Binding;
import com.bravora.modulemain.mvpdisplay.contact.X35SurfaceConfigContact;
import com.bravora.modulemain.mvpdisplay.presenter.X35SurfaceConfigPresenter;
import com.bravora.modulemain.widget.X35LensLinkageView;
import java.util.List;
import java.util.Map;

public class X35TripleCameraDeviceDisplayActivity extends X35BaseDisplayActivity<MainActivityTriplecameraDeviceDisplayX35Binding> implements X35SurfaceConfigContact.IView, TimeoutManager.TimeoutCallback {

    private final X35SurfaceConfigContact.Presenter mDisplayConfigPresenter = new X35SurfaceConfigPresenter();

    private void toCustomServicePage(String eseeID, String mCustomerServiceUrl) {
        String resultUrl = UDeskUrlHelper.splicParameters(mCustomerServiceUrl, eseeID);
        // With no spliced URL the customer-service page is not opened at all.
        if (TextUtils.isEmpty(resultUrl)) {
            return;
        }

        RouterUtil.build("/ModulePerson/OfflineCustomerMsgH5Activity")
                .withString("after_device_name_h5_url", resultUrl)
                .navigation();
    }

    private String getCustomerServiceUrl(List<AppServiceInfo> appServiceInfoList) {
        String customUrl = "";
        // A null list yields an empty string rather than null, as does a list with no matching
        // entry.
        if (appServiceInfoList == null) {
            return customUrl;
        }
        for (AppServiceInfo custom : appServiceInfoList) {
            // platform type 1, platform source 10; the last match wins
            if ((custom != null) && (custom.getPlatform_type() == 1) && (custom.getPlatform_source() == 10) && (custom.getPlatform_config() != null)) {
                customUrl = custom.getPlatform_config().getReqUrl();
            }
        }

        return customUrl;
    }

    @Override
    public void updateChannelDialog(int channelCount) {

    }

    @Override
    public void showChannelDialog(View anchorView) {

    }

    @Override
    public void dismissChannelDialog() {

    }

    @Override
    public void updateAspectDialog(Map<String, Integer> supportAspectModes, int curAspectMode) {

    }

    @Override
    public final void showAspectDialog() {

    }

    @Override
    public X35LensLinkageView getLinkageView() {
        // This screen has no linkage view, so callers always get null here.
        return null;
    }

    /**
     * 判断是否为 ODM PRO 版 SOCAM
     *
     * @return t：是<br/>f：否
     */
    private boolean isODMProSoCam() {
        DeviceWrapper wrapper = mDisplayConfigPresenter.getWrapper();
        if (wrapper == null) {
            return false;
        }

        // The ODM style flag is read only for a real triple-camera device, so other devices report
        // false whatever the style says.
        if (!wrapper.isRealTripleCameraDevice()) {
            return false;
        }

        return JAODMManager.mJAODMManager.getJaMe().isProSoCamStyle();
    }

    private class SystemBroadcastReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            // An intent may carry no action, so this returns before equals() is called on null.
            if (null == action) {
                return;
            }

            // Only screen-off ends the display here; any other action that reaches this receiver
            // is ignored.
            if (action.equals(Intent.ACTION_SCREEN_OFF)) {
                handleExit(false, true);
            }
        }
    }
}
