/*
 * One list of login-log entries as parsed from a response, exposed through getters. The only
 * setter is for showDate, which is transient. Java serialization therefore skips showDate, and it
 * starts false on every new entry.
 */
package com.meituan.epassport.manage.device.model;

import java.util.List;

/**
 * One page of the account's login log, newest first.
 */
public class DeviceLogInfo {

    /**
     * No setter or constructor takes this list, so it can be filled only by field-level access;
     * until then it is null.
     */
    private List<loginLogInfo> loginLogs;

    public List<loginLogInfo> getLoginLogs() {
        return loginLogs;
    }

    public static class loginLogInfo {
        private String deviceModel;
        private int deviceType;
        private String loginType;
        private String lastLoginDay;
        private String lastLoginTime;
        private long loginTimestamp;
        /**
         * The only mutable field and the only transient one; it stays false until setShowDate is
         * called.
         */
        private transient boolean showDate;

        public String getDeviceModel() {
            return deviceModel;
        }

        public int getDeviceType() {
            return deviceType;
        }

        public String getLoginType() {
            return loginType;
        }

        public String getLastLoginDay() {
            return lastLoginDay;
        }

        public String getLastLoginTime() {
            return lastLoginTime;
        }

        public long getLoginTimestamp() {
            return loginTimestamp;
        }

        public boolean isShowDate() {
            return showDate;
        }

        public void setShowDate(boolean showDate) {
            this.showDate = showDate;
        }
    }
}
