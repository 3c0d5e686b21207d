/*
 * Android entry point: init checks its arguments and keeps the application context. It then stores
 * the environment in the shared base field and sets up storage, networking and the scheduler
 * transformer that DeviceManager's unbind and sync requests use. It must run before those calls,
 * since the base getters throw until these fields are set.
 */
package com.sankuai.ng.component.devicesdk.android;

import android.content.Context;

import com.sankuai.ng.common.log.LogHelper;
import com.sankuai.ng.component.devicesdk.BaseDeviceSdkHelper;
import com.sankuai.ng.component.devicesdk.android.net.AndroidNetworkProvider;
import com.sankuai.ng.component.devicesdk.android.util.AndroidStorageProvider;
import com.sankuai.ng.component.devicesdk.android.util.DeviceSdkUtil;
import com.sankuai.ng.component.devicesdk.env.EnvConfig2;
import com.sankuai.ng.component.devicesdk.factory.NetworkFactory;
import com.sankuai.ng.component.devicesdk.factory.StorageFactory;

/**
 * 设备SDK初始化
 */
public class AndroidDeviceSdkHelper extends BaseDeviceSdkHelper {

    /*
     * 保存ApplicationContext
     */
    private static Context appContext;

    /**
     * 初始化设备SDK
     */
    public static void init(Context context, EnvConfig2 sdkEnv) {
        LogHelper.monitor("DeviceSdkHelper", "[init] 初始化设备SDK");

        if (context == null) {
            throw new IllegalArgumentException("DeviceSdkHelper [init] context is null !");
        }

        if (sdkEnv == null) {
            throw new IllegalArgumentException("DeviceSdkHelper [init] sdkEnvironment is null !");
        }

        // The application context is kept instead of the passed one, so a short-lived context such
        // as an Activity is not held in a static field.
        appContext = context.getApplicationContext();

        sdkEnvironment = sdkEnv;
        // 初始化存储方案
        StorageFactory.init(AndroidStorageProvider.create(context));
        NetworkFactory.init(DeviceSdkUtil.getInstance());
        setSchedulerTransform(new AndroidNetworkProvider());
    }
}
