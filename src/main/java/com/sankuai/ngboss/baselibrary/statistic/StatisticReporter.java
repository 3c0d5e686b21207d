package com.sankuai.ngboss.baselibrary.statistic;

/**
 * Another name callers use for Statistics2.
 */
public final class StatisticReporter extends Statistics2 {
    private StatisticReporter() {
    }
}
