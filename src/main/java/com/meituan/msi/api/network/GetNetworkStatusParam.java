package com.meituan.msi.api.network;

import com.meituan.msi.annotations.MsiSupport;

/**
 * The JS call's arguments for getNetworkStatus: only the caller's privacy scene.
 */
@MsiSupport
public class GetNetworkStatusParam {
    public Mt _mt;

    @MsiSupport
    public static class Mt {
        public String sceneToken;
    }
}
