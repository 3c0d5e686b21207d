/*
 * Supplies the statistics SDK with the current user id, channel, last known location and the app's
 * fixed id and name.
 */
package com.sankuai.ngboss.baselibrary.statistic;

import com.meituan.android.common.statistics.Interface.AbsEnvironment;
import com.sankuai.ngboss.baselibrary.location.LocalDataManager;
import com.sankuai.ngboss.baselibrary.runtime.RuntimeEnv;

public class StatisticEnvironment extends AbsEnvironment {

    @Override
    public String getUid() {
        return Integer.toString(RuntimeEnv.ins().getUserId());
    }

    @Override
    public String getCh() {
        return RuntimeEnv.ins().getChannel();
    }

    @Override
    public String getLat() {
        // Latitude and longitude come from the first and second members of the same stored
        // location pair.
        return LocalDataManager.getInstance().getLocation().first;
    }

    @Override
    public String getLng() {
        return LocalDataManager.getInstance().getLocation().second;
    }

    @Override
    public int getAppId() {
        // The same id is passed to the speech recognizer as its monitoring app id.
        return 605;
    }

    @Override
    public String getAppName() {
        return "rms_admin_app";
    }
}
