/*
 * Stand-in for the business-monitor SDK's record of a management-app step, made with builder():
 * the code and message become the result and error, the rest goes into the context.
 */
package com.sankuai.ng.business.common.monitor.bean.manage.bean;

import com.sankuai.ng.business.common.monitor.bean.base.CommonBusinessInfo;

import java.util.LinkedHashMap;
import java.util.Map;

public class ManageBusinessInfo extends CommonBusinessInfo {

    public static Builder builder() {
        return new Builder();
    }

    public static class Builder {
        private final ManageBusinessInfo info = new ManageBusinessInfo();
        private final Map<String, String> context = new LinkedHashMap<>();

        public Builder traceId(String v) { info.setTraceId(v); return this; }
        public Builder action(String v) { info.setAction(v); return this; }
        public Builder code(int v) { info.setResult(v); return this; }
        public Builder message(String v) { info.setErrMsg(v); return this; }
        public Builder detail(String v) { info.setDesc(v); return this; }
        public Builder merchantNo(String v) { info.setBusinessId(v); return this; }
        public Builder actionType(int v) { return put("actionType", v); }
        public Builder busType(int v) { return put("busType", v); }
        public Builder status(int v) { return put("status", v); }
        public Builder phase(int v) { return put("phase", v); }
        public Builder duration(long v) { return put("duration", v); }
        public Builder canSwitchStore(int v) { return put("canSwitchStore", v); }

        private Builder put(String key, Object value) {
            context.put(key, String.valueOf(value));
            return this;
        }

        public ManageBusinessInfo build() {
            info.setContext(context);
            return info;
        }
    }
}
