/*
 * Reports the IPv4 address and netmask of the wlan0 interface through the callback. It scans all
 * interfaces, stops at the first wlan0 that is up, and turns each IPv4 prefix length into dotted
 * form with prefixLengthToNetmask.
 */
package com.meituan.msi.api.network;

import com.meituan.msi.annotations.MsiApiMethod;
import com.meituan.msi.api.IMsiApi;
import com.meituan.msi.bean.ApiCallback;
import com.meituan.msi.log.MsiLog;

import java.net.Inet4Address;
import java.net.InetAddress;
import java.net.InterfaceAddress;
import java.net.NetworkInterface;
import java.util.Enumeration;

/**
 * getLocalIPAddress-获取局域网IP。
 */
public class GetLocalIPAddressAPI implements IMsiApi {

    @MsiApiMethod(name = "getLocalIPAddress", response = GetLocalIPAddressResponse.class)
    public void getLocalIPAddress(ApiCallback iApiCallback) {
        GetLocalIPAddressResponse response = new GetLocalIPAddressResponse();
        try {
            Enumeration<NetworkInterface> en = NetworkInterface.getNetworkInterfaces();
            if (en != null) {
                while (en.hasMoreElements()) {
                    NetworkInterface intf = en.nextElement();
                    // Any interface with another name, or one that is down, is ignored.
                    if (intf != null && intf.isUp() && "wlan0".equals(intf.getName())) {
                        for (InterfaceAddress address : intf.getInterfaceAddresses()) {
                            InetAddress iAddress = address.getAddress();
                            if (iAddress instanceof Inet4Address) {
                                // With several IPv4 addresses, each overwrites the previous one,
                                // so the final one in the list wins.
                                response.localip = iAddress.getHostAddress();
                                response.netmask = prefixLengthToNetmask(address.getNetworkPrefixLength());
                            } else {
                                MsiLog.log("getLocalIPAddress not v4: " + iAddress.getHostAddress());
                            }
                        }
                        // Stops at the first wlan0 even if it has no IPv4 address; success is
                        // still reported with no address set.
                        break;
                    }
                }
            }
            iApiCallback.onSuccess(response);
        } catch (Exception e) {
            MsiLog.log("getLocalIPAddress error: " + MsiLog.getStackTraceString(e));
            // Any exception, such as a SocketException while enumerating interfaces, becomes error
            // 500 with its message.
            iApiCallback.onError(500, e.getMessage());
        }
    }

    /**
     * 将 prefixLength 转换为 netmask
     *
     * @param prefixLength 0-32 之间的整数, 超出范围返回 255.255.255.255
     * @return 将 netmask 返回为 String
     */
    String prefixLengthToNetmask(int prefixLength) {
        if (prefixLength < 0 || prefixLength > 32) {
            MsiLog.log("getLocalIPAddress invalid prefix length: " + prefixLength);
            return "255.255.255.255";
        }
        // Prefix 24: -1 << 8 is 0xFFFFFF00, giving 255.255.255.0.
        int netmask = 0;
        if (prefixLength != 0) {
            // -1 = 11111111111111111111111111111111
            netmask = -1 << (32 - prefixLength);
        }

        // 分别取出这 32 位的高八位, 次高八位, 后八位, 最低八位, 用"."拼接返回
        return ((netmask >> 24) & 0xFF) + "." +
                ((netmask >> 16) & 0xFF) + "." +
                ((netmask >> 8) & 0xFF) + "." +
                (netmask & 0xFF);
    }
}
