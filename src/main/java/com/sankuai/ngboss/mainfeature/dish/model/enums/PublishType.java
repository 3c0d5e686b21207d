package com.sankuai.ngboss.mainfeature.dish.model.enums;

/**
 * Who publishes a dish (publishType): the headquarters (1) or the store itself (2).
 */
public enum PublishType {
    HQ_DISH(1),
    POI_DISH(2);

    private final int code;

    PublishType(int code) {
        this.code = code;
    }

    public int getCode() {
        return code;
    }

    public int getValue() {
        return code;
    }

    public int code() {
        return code;
    }
}
