/*
 * Reads the device serial number, through BuildProxy above API 25 and otherwise by reflection on
 * the hidden SystemProperties key ro.serialno; any failure yields an empty string.
 */
package com.sankuai.ng.common.utils;

import android.os.Build;

import com.meituan.android.privacy.aop.BuildProxy;

import java.lang.reflect.Method;

public class DeviceSerialUtils {

    public static String getSerialNumber() {
        String serial = "";
        try {
            if (Build.VERSION.SDK_INT > Build.VERSION_CODES.N_MR1) {
                serial = BuildProxy.getSerial();
            } else {
                Class<?> c = Class.forName("android.os.SystemProperties");
                Method get = c.getMethod("get", String.class);
                serial = (String) get.invoke(c, "ro.serialno");
            }
        } catch (Exception e) {
        }
        return serial;
    }
}
