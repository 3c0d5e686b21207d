/*
 * Stand-in for the maker's statistics SDK (not served by any registry): events are written to the
 * Android log with the environment they were recorded in; nothing is uploaded.
 */
package com.meituan.android.common.statistics;

import android.content.Context;
import android.util.Log;

import com.meituan.android.common.statistics.Interface.AbsEnvironment;

import java.util.Map;

public final class Statistics {
    private static AbsEnvironment environment;
    private static String defaultCategory;

    private Statistics() {
    }

    public static void initStatistics(Context context, AbsEnvironment env, String category) {
        environment = env;
        defaultCategory = category;
    }

    public static Channel getChannel(String category) {
        return new Channel(category == null ? defaultCategory : category);
    }

    public static final class Channel {
        private final String category;

        Channel(String category) {
            this.category = category;
        }

        public void writeModelClick(String pageInfoKey, String bid, Map<String, Object> lab, String cid) {
            Log.i("Statistics", category + " click " + bid + " " + cid + " " + lab
                    + (environment == null ? "" : " app=" + environment.getAppName()));
        }
    }
}
