/* Stand-in for the business-monitor SDK's entry point under its plain name: hands each record to the reporter (c). */
package com.sankuai.ng.business.common.monitor;

import com.sankuai.ng.business.common.monitor.bean.base.CommonBusinessInfo;

public class BusinessMonitor {

    private static final BusinessMonitor INSTANCE = new BusinessMonitor();

    public static BusinessMonitor getInstance() {
        return INSTANCE;
    }

    public void report(CommonBusinessInfo info) {
        c.a().b(info);
    }
}
