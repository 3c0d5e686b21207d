/*
 * Stand-in for the business-monitor SDK's module types (obfuscated as bean.manage.a); a() is the
 * code the record carries.
 */
package com.sankuai.ng.business.common.monitor.bean.manage;

public enum a {
    SMART_H5("smart_h5");

    private final String code;

    a(String code) {
        this.code = code;
    }

    public String a() {
        return code;
    }
}
