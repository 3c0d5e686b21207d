/*
 * Stand-in for the location SDK's locator factory; the network clients, key and modes it is given
 * are those of the locate server, which is not used here.
 */
package com.meituan.android.common.locate;

import android.content.Context;

import okhttp3.OkHttpClient;

public class MasterLocatorFactoryImpl {

    public MasterLocator createMasterLocator(Context context, OkHttpClient okHttpClient, Object callFactory,
                                             Object extra, String accessKey, int mode, int flags) {
        return new MasterLocator(context);
    }
}
