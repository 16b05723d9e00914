/*
 * Collects counters and the outcome of adding a device by ID, which beforeGenContent writes into
 * the entry reported through AppDeviceReporter.reportIDAddDevice. Scan and customer-service clicks
 * are logged only as happened or not, while add actions keep their full count. recordAddDeviceID
 * writes the inherited mDeviceID, which is then put under "DeviceID".
 */
package com.dalvafen.device.log.tracker;

import android.text.TextUtils;

import com.dalvafen.http.log.sls.AppDeviceReporter;

import java.util.LinkedList;
import java.util.List;

public class IDAddDeviceLogger extends BaseAddDeviceTracker implements IIDAddDeviceCollector {

    private int mClickScanCnt = 0;
    private int mClickCustomerServiceCnt = 0;
    private int mAddActionCnt = 0;
    private Boolean mAddResult=null;
    /**
     * Created lazily on the first failure message and never holds more than one entry.
     */
    private List<String> mAddResultMessage=null;

    @Override
    public void recordScanClick() {
        mClickScanCnt++;
    }

    @Override
    public void recordCustomerServiceClick() {
        mClickCustomerServiceCnt++;
    }

    @Override
    public void recordAddAction() {
        mAddActionCnt++;
    }

    @Override
    public void recordAddResult(boolean isSuccess) {
        mAddResult = isSuccess;
    }

    @Override
    public void recordAddFailedMessage(String message) {
        if(mAddResultMessage==null){
            mAddResultMessage = new LinkedList<>();
        }
        // Clearing before adding keeps only the latest message: failures "A" then "B" leave just
        // ["B"].
        mAddResultMessage.clear();
        mAddResultMessage.add(message);
    }

    @Override
    public void recordAddDeviceID(String id) {
        mDeviceID = id;
    }

    @Override
    protected void beforeGenContent() {
        super.beforeGenContent();

        putExistClick();

        put("scan_click_count", mClickScanCnt>0 ? 1 : 0);
        put("click_customer_service_button_count", mClickCustomerServiceCnt>0 ? "是" : "否" );
        put("ID_add_count", mAddActionCnt);
        put("DeviceID", mDeviceID);
        // With no result recorded, any stored message is still sent; once a result exists,
        // messages go out only for failures, and a success writes null.
        if (mAddResult == null) {
            put("Result", null);
            put("Msg", mAddResultMessage);
        } else {
            put("Result", mAddResult ? "添加成功" : "添加失败");
            put("Msg", !mAddResult ? mAddResultMessage : null );
        }
        if(!TextUtils.isEmpty(mAddDeviceWayFrom)) {
            put("refermodel", mAddDeviceWayFrom);
        }
    }

    @Override
    protected boolean verifySelf() {
        return super.verifySelf();
    }

    @Override
    public void reportSLSLog() {
        AppDeviceReporter.reportIDAddDevice(genSLSLogParams());
    }

    @Override
    public String getSource() {
        return "IDAddDevice";
    }

    @Override
    public boolean supportSLSInjectBaseMap() {
        return true;
    }

    @Override
    public boolean supportSLSReport() {
        return true;
    }
}
