/*
 * Reports connection state, network type and name, VPN state and quality measurements to the
 * caller. The Locate.once permission is checked for the scene token first; if it is missing, the
 * permission is requested. fillNetworkStatus runs either way, directly or from the permission
 * callback, and builds the response from NetworkUtil and NetworkMonitor.
 */
package com.meituan.msi.api.network;

import android.content.Context;
import android.util.Pair;

import com.dianping.nvnetwork.shark.monitor.NetworkMonitor;
import com.meituan.msi.MsiEnv;
import com.meituan.msi.annotations.MsiApiMethod;
import com.meituan.msi.api.IMsiApi;
import com.meituan.msi.bean.ApiCallback;
import com.meituan.msi.context.PermissionCallback;
import com.meituan.msi.log.MsiLog;
import com.meituan.msi.privacy.permission.PermissionUtil;
import com.meituan.msi.util.NetworkUtil;

import java.util.Arrays;

/**
 * 获取网络状态
 */
public class GetNetworkStatusAPI implements IMsiApi {
    @MsiApiMethod(name = "getNetworkStatus", request = GetNetworkStatusParam.class, response = GetNetworkStatusResponse.class)
    public void getNetworkStatus(GetNetworkStatusParam param, ApiCallback iApiCallback) {
        String cellInfoNeed = "Locate.once";
        // A null param or missing _mt falls back to an empty scene token.
        String ptoken = param != null && param._mt != null ? param._mt.sceneToken : "";
        final Context context = MsiEnv.getContext();
        if (PermissionUtil.hasPermission(context, ptoken, cellInfoNeed)) {
            fillNetworkStatus(context, ptoken, iApiCallback);
        } else {
            iApiCallback.requestPermissions(new String[]{cellInfoNeed}, ptoken, new PermissionCallback() {
                @Override
                public void onResult(String ptoken, String[] permIds, int[] results, String msg) {
                    MsiLog.log("getNetworkStatus permission result, token: " + ptoken + " id: " + Arrays.toString(permIds) + " code: " + Arrays.toString(results) + " des:" + msg);
                    // The status is filled whatever the grant results are, using the token passed
                    // back to the callback.
                    fillNetworkStatus(context, ptoken, iApiCallback);
                }
            });
        }
    }

    private void fillNetworkStatus(Context context, String ptoken, ApiCallback iApiCallback) {
        // first holds the network type code and second the network name.
        Pair<Integer, String> pair = NetworkUtil.getNetworkInfo(context, ptoken, true);
        int networkType = pair.first;
        GetNetworkStatusResponse response = new GetNetworkStatusResponse();
        // -1 与 -2 表示未连接或检测失败
        response.isConnected = networkType != -1 && networkType != -2;
        response.networkType = NetworkUtil.getNetworkTypeName(networkType);
        response.networkName = pair.second;
        int vpngout = NetworkUtil.getVpnState(context);
        // Only a state of exactly 1 counts as a connected VPN.
        response.isVPNConnected = vpngout == 1;
        NetworkMonitor httpMonitor = NetworkMonitor.getInstance();
        // Quality and the three round-trip times come from the shared NetworkMonitor instance at
        // call time.
        String networkQuality = httpMonitor.getNetworkQuality().getValue();
        response.networkQuality = networkQuality;
        response.tcpRTT = httpMonitor.getTcpRtt();
        response.httpRTT = httpMonitor.getHttpRtt();
        response.throughRTT = httpMonitor.getThroughputRtt();
        iApiCallback.onSuccess(response);
    }

}
