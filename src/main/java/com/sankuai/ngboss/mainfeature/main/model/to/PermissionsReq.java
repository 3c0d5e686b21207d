/*
 * Request body for one batched permission check. The list reference is set once, at construction.
 */
package com.sankuai.ngboss.mainfeature.main.model.to;

import java.util.List;

/**
 * 按权限码批量鉴权的请求
 */
public class PermissionsReq {

    private final List<Integer> codes;

    public PermissionsReq(List<Integer> codes) {
        this.codes = codes;
    }
}
