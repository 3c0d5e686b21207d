/*
 * Starts the statistics SDK with StatisticEnvironment and reports page enter and leave events
 * tagged with the page's class name.
 */
package com.sankuai.ngboss.baselibrary.statistic;

import com.meituan.android.common.statistics.Statistics;
import com.sankuai.ngboss.baselibrary.utils.ApplicationHolder;

public class StatisticsHelper {
    public static void init(boolean isDevModel) {
        // The dev flag selects which of the two environment names the SDK is initialized with.
        Statistics.initStatistics(ApplicationHolder.getApplication(), new StatisticEnvironment(), isDevModel ? "techportal" : "eco");
    }

    /**
     * A page view of cid, reported when the page (a fragment or activity) resumes.
     */
    public static void pageEnter(Object page, String cid) {
        Statistics2.report("page_enter_mv", cid, java.util.Collections.singletonMap("page", page.getClass().getSimpleName()));
    }

    /**
     * Reports the leave event under the same cid and page key as pageEnter, so the two events can
     * be matched.
     */
    public static void pageLeave(Object page, String cid) {
        Statistics2.report("page_leave", cid, java.util.Collections.singletonMap("page", page.getClass().getSimpleName()));
    }
}
