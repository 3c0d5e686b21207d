package com.sankuai.ngboss.mainfeature.main.model;

/**
 * 报表可查询的时间范围
 */
public class TimeRangeResp {
}
