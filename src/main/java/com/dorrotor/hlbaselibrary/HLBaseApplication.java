package com.dorrotor.hlbaselibrary;

import com.blankj.utilcode.util.ServiceUtils;
import com.dorrotor.baselibrary.BaseApplication;
import com.dorrotor.hlbaselibrary.service.LoadAddressService;
import com.dorrotor.hlbaselibrary.util.MMKVHelper;

import app.net.api.AppConfig;

/**
 * The set-up the apps rely on: the key-value store, the hosts the network layer uses, and the area
 * data that the region picker reads.
 */
public class HLBaseApplication extends BaseApplication {

    @Override
    public void initMainProcess() {
        // The base library's set-up runs before the store, the hosts and the area service.
        super.initMainProcess();
        MMKVHelper.init(this);
        AppConfig.initHosts();
        // Starts the service that loads the area data the region picker reads.
        ServiceUtils.startService(LoadAddressService.class);
    }
}
