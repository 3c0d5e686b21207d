/*
 * Stand-in for the maker's business-monitoring SDK (not served by any registry): a monitored
 * event of the management app, built field by field.
 */
package com.sankuai.ng.business.common.monitor.bean.manage.bean;

import com.sankuai.ng.business.common.monitor.bean.base.CommonBusinessInfo;

public class ManageBusinessInfo extends CommonBusinessInfo {
    private int canSwitchStore;

    public static Builder builder() {
        return new Builder();
    }

    public static final class Builder {
        private final ManageBusinessInfo info = new ManageBusinessInfo();

        public Builder traceId(String traceId) {
            info.traceId = traceId;
            return this;
        }

        public Builder action(String action) {
            info.action = action;
            return this;
        }

        public Builder actionType(int actionType) {
            info.actionType = actionType;
            return this;
        }

        public Builder busType(int busType) {
            info.busType = busType;
            return this;
        }

        public Builder status(int status) {
            info.status = status;
            return this;
        }

        public Builder phase(int phase) {
            info.phase = phase;
            return this;
        }

        public Builder duration(long duration) {
            info.duration = duration;
            return this;
        }

        public Builder code(int code) {
            info.code = code;
            return this;
        }

        public Builder message(String message) {
            info.message = message;
            return this;
        }

        public Builder detail(String detail) {
            info.detail = detail;
            return this;
        }

        public Builder merchantNo(String merchantNo) {
            info.merchantNo = merchantNo;
            return this;
        }

        public Builder canSwitchStore(int canSwitchStore) {
            info.canSwitchStore = canSwitchStore;
            return this;
        }

        public ManageBusinessInfo build() {
            return info;
        }
    }
}
