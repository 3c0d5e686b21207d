/*
 * Stand-in for the cross-platform common SDK's session info: keeps the org type of the session
 * (1 HQ, 2 single store, 3 chain store) that its shared code reads.
 */
package com.sankuai.ng.kmp.common.info;

public final class CommonInfo {

    private static volatile int orgType;

    private CommonInfo() {
    }

    public static void setOrgType(int type) {
        orgType = type;
    }

    public static int getOrgType() {
        return orgType;
    }
}
