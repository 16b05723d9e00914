package com.bravora.modulemain.mvpdisplay.activity;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.bravora.commonutils.mvpbase.X35BaseDisplayActivity;
import com.bravora.modulemain.databinding.MainActivityDualcameraDeviceDisplayX35Binding;
import com.dalvafen.modulelist.manager.DeviceListManager;
import com.dalvafen.modulelist.pojo.wrapper.DeviceWrapper;

/**
 * The display screen of a dual-camera (close-up) device: its two lenses one above the other.
 * The live view of a close-up device opens it when the close-up view is on. It shows the
 * device's name and counts the reconnects the float panel asks about.
 */
@Route(path = "/ModuleMain/X35DualCameraDeviceDisplayActivity")
public class X35DualCameraDeviceDisplayActivity extends X35BaseDisplayActivity<MainActivityDualcameraDeviceDisplayX35Binding> {

    private int mReConnectTimes = 0;

    public int getReConnectTimes() {
        return mReConnectTimes;
    }

    public void setReConnectTimes() {
        mReConnectTimes++;
    }

    @Override
    protected MainActivityDualcameraDeviceDisplayX35Binding bindView() {
        return MainActivityDualcameraDeviceDisplayX35Binding.inflate(getLayoutInflater());
    }

    @Override
    protected void init() {
        DeviceWrapper wrapper = DeviceListManager.getDefault().findDevice(getIntent().getStringExtra("uid_key"));
        if (wrapper == null) {
            finish();
            return;
        }
        mBinding.titleTv.setText(wrapper.getNickname());
        mBinding.titleBackIv.setOnClickListener(v -> finish());
    }
}
