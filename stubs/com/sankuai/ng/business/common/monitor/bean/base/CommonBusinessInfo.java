/*
 * Stand-in for the maker's business-monitoring SDK (not served by any registry): one monitored
 * business event.
 */
package com.sankuai.ng.business.common.monitor.bean.base;

public class CommonBusinessInfo {
    protected String traceId;
    protected String action;
    protected int actionType;
    protected int busType;
    protected int status;
    protected int phase;
    protected long duration;
    protected int code;
    protected String message;
    protected String detail;
    protected String merchantNo;
}
