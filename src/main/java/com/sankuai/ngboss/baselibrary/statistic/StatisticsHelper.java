package com.sankuai.ngboss.baselibrary.statistic;

import com.meituan.android.common.statistics.Statistics;
import com.sankuai.ngboss.baselibrary.utils.ApplicationHolder;

public class StatisticsHelper {
    public static void init(boolean isDevModel) {
        // Dev builds report to the "techportal" environment; all others report to "eco".
        Statistics.initStatistics(ApplicationHolder.getApplication(), new StatisticEnvironment(), isDevModel ? "techportal" : "eco");
    }
}
