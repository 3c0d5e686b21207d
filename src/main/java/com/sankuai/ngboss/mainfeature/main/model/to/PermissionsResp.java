/*
 * Batched permission result. getResults returns the held map itself, which may be null.
 */
package com.sankuai.ngboss.mainfeature.main.model.to;

import java.util.Map;

/**
 * 批量鉴权结果：权限码 -> 是否有权限
 */
public class PermissionsResp {

    private Map<Integer, Boolean> results;

    public Map<Integer, Boolean> getResults() {
        return results;
    }
}
