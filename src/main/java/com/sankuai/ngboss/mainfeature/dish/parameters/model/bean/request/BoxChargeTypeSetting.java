package com.sankuai.ngboss.mainfeature.dish.parameters.model.bean.request;

/**
 * 打包费收取方式设置
 */
public class BoxChargeTypeSetting {

    private boolean boxChargeType;

    public boolean getBoxChargeType() {
        return boxChargeType;
    }
}
