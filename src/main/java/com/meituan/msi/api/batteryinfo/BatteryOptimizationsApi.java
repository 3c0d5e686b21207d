/*
 * Reports whether the app is exempt from battery optimizations, reading PowerManager from the
 * application context and the package name from msiContext, then returning the flag through both
 * msiContext.onSuccess and the return value.
 */
package com.meituan.msi.api.batteryinfo;

import android.content.Context;
import android.os.Build;
import android.os.PowerManager;

import com.meituan.msi.annotations.MsiApiMethod;
import com.meituan.msi.api.IMsiApi;
import com.meituan.msi.MsiEnvironment;
import com.meituan.msi.bean.MsiContext;

public class BatteryOptimizationsApi implements IMsiApi {

    @MsiApiMethod(name = "isIgnoringBatteryOptimizations", response = BatteryOptimizationsResponse.class)
    public BatteryOptimizationsResponse isIgnoringBatteryOptimizations(final MsiContext msiContext) {
        boolean result = false;
        PowerManager pm = (PowerManager) MsiEnvironment.getApplicationContext().getSystemService(Context.POWER_SERVICE);
        if (pm != null) {
            // With a PowerManager present, devices below Android M report true because the per-app
            // exemption query exists only from M on; a null PowerManager yields false.
            result = true;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                result = pm.isIgnoringBatteryOptimizations(msiContext.getContext().getPackageName());
            }
        }
        BatteryOptimizationsResponse response = new BatteryOptimizationsResponse();
        response.isIgnoring = result;
        msiContext.onSuccess(response);
        return response;
    }
}
