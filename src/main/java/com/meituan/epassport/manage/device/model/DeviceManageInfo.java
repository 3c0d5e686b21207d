/*
 * The total and a list of logged-in devices as parsed from a response, exposed read-only through
 * getters. Each entry carries the uuid that DeviceManageContract.logoutDevice takes.
 */
package com.meituan.epassport.manage.device.model;

import java.util.List;

/**
 * One page of the devices the account is logged in on, newest login first, and their total.
 */
public class DeviceManageInfo {

    /**
     * A separate field, not computed from loginDevices; nothing here keeps the two in step.
     */
    private int total;
    private List<loginDeviceInfo> loginDevices;

    public int getTotal() {
        return total;
    }

    public List<loginDeviceInfo> getLoginDevices() {
        return loginDevices;
    }

    public static class loginDeviceInfo {
        /**
         * The value to pass to DeviceManageContract.logoutDevice for this entry.
         */
        private String uuid;
        private String deviceModel;
        private String platform;
        private String loginTime;
        /**
         * Stored alongside the loginTime string; nothing here derives one from the other.
         */
        private long loginTimestamp;
        private int deviceType;
        private boolean currentDevice;

        public String getUuid() {
            return uuid;
        }

        public String getDeviceModel() {
            return deviceModel;
        }

        public String getPlatform() {
            return platform;
        }

        public String getLoginTime() {
            return loginTime;
        }

        public long getLoginTimestamp() {
            return loginTimestamp;
        }

        public int getDeviceType() {
            return deviceType;
        }

        public boolean isCurrentDevice() {
            return currentDevice;
        }
    }
}
