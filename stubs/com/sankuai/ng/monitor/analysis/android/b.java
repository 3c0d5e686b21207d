/*
 * Stand-in for the monitor SDK's Android reporter factory (its obfuscated name kept, as the app
 * creates it): the real reporters upload events to the maker's analytics service, which can't be
 * had. These write each event to the system log under its level.
 */
package com.sankuai.ng.monitor.analysis.android;

import android.util.Log;

import com.sankuai.ng.business.monitor.analysis.Reporter;
import com.sankuai.ng.business.monitor.analysis.e;

public class b implements e {

    @Override
    public Reporter createReporter(String reporterLevel) {
        return (id, id2, label, payload) ->
                Log.i("MonitorReporter", reporterLevel + " " + id + " " + id2 + " " + label + " " + payload);
    }
}
