/*
 * Holds one store ordering switch; funcSwitchOn has no setter here and is false until filled.
 */
package com.sankuai.ngboss.mainfeature.dish.model.bean;

/**
 * 门店点餐功能开关
 */
public class OdSwitchTo {

    private boolean funcSwitchOn;

    public boolean getFuncSwitchOn() {
        return funcSwitchOn;
    }
}
