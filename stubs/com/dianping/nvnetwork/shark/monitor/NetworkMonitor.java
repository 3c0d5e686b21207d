/*
 * Stand-in for the network SDK's quality monitor, which grades the network from the round-trip
 * times of its own requests. No such requests run here, so nothing is measured: the quality is
 * "unknown" and each round-trip time is -1.
 */
package com.dianping.nvnetwork.shark.monitor;

public class NetworkMonitor {

    private static final NetworkMonitor INSTANCE = new NetworkMonitor();

    public static NetworkMonitor getInstance() {
        return INSTANCE;
    }

    public Quality getNetworkQuality() {
        return Quality.UNKNOWN;
    }

    public int getTcpRtt() {
        return -1;
    }

    public int getHttpRtt() {
        return -1;
    }

    public int getThroughputRtt() {
        return -1;
    }

    public enum Quality {
        UNKNOWN("unknown");

        private final String value;

        Quality(String value) {
            this.value = value;
        }

        public String getValue() {
            return value;
        }
    }
}
