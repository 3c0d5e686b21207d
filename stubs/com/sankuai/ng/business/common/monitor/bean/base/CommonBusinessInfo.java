/*
 * Stand-in for the business-monitor SDK's record of one step of a business chain.
 */
package com.sankuai.ng.business.common.monitor.bean.base;

import java.util.Map;

public class CommonBusinessInfo {
    private String moduleType;
    private String traceId;
    private String businessId;
    private String action;
    private int result;
    private String errMsg;
    private String desc;
    private Map<String, String> context;

    public void setModuleType(String moduleType) {
        this.moduleType = moduleType;
    }

    public void setTraceId(String traceId) {
        this.traceId = traceId;
    }

    public void setBusinessId(String businessId) {
        this.businessId = businessId;
    }

    public String getAction() {
        return action;
    }

    public void setAction(String action) {
        this.action = action;
    }

    public void setResult(int result) {
        this.result = result;
    }

    public void setErrMsg(String errMsg) {
        this.errMsg = errMsg;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public void setContext(Map<String, String> context) {
        this.context = context;
    }

    /** A record names its module and its action. */
    public boolean checkAvailable() {
        return moduleType != null && !moduleType.isEmpty() && action != null && !action.isEmpty();
    }

    @Override
    public String toString() {
        return moduleType + " " + action + " result=" + result + " trace=" + traceId + " business="
                + businessId + " err=" + errMsg + " desc=" + desc + " context=" + context;
    }
}
