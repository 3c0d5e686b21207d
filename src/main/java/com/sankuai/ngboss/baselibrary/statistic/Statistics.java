package com.sankuai.ngboss.baselibrary.statistic;

/**
 * Another name callers use for Statistics2.
 */
public final class Statistics extends Statistics2 {
    private Statistics() {
    }
}
