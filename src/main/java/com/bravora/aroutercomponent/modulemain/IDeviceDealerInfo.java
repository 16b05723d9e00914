package com.bravora.aroutercomponent.modulemain;

import com.alibaba.android.arouter.facade.template.IProvider;

/**
 * The service that knows each device's dealer, found through the router.
 */
public interface IDeviceDealerInfo extends IProvider {
    DealerWrapper getDealerWrapperFromCache(String deviceId);
}
