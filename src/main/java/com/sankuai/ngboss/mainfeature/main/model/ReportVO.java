/*
 * Read-only holder that pairs a report's name with its permission code. Both fields start null and
 * 0.
 */
package com.sankuai.ngboss.mainfeature.main.model;

/**
 * 报表：名称与查看它所需的权限码
 */
public class ReportVO {

    private String name;

    private int permissionCode;

    public String getName() {
        return name;
    }

    public int getPermissionCode() {
        return permissionCode;
    }
}
