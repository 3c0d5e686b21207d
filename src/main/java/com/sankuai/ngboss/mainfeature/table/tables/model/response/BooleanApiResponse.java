/*
 * Exposes the inherited getResult as isResult, the name the table view models read.
 */
package com.sankuai.ngboss.mainfeature.table.tables.model.response;

import com.sankuai.ngboss.baselibrary.network.NetBooleanResponse;

/**
 * NetBooleanResponse 的另一个名字（桌台、分类、收款码、记账的保存接口用它）
 */
public class BooleanApiResponse extends NetBooleanResponse {

    public boolean isResult() {
        return getResult();
    }
}
