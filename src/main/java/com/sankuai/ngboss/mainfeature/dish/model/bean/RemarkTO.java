package com.sankuai.ngboss.mainfeature.dish.model.bean;

/**
 * 备注: one remark of an item, its code (which remark field) and its text.
 */
public class RemarkTO {
    private int code;
    private String value;

    public RemarkTO() {
    }

    public RemarkTO(int code, String value) {
        this.code = code;
        this.value = value;
    }

    public int getCode() {
        return code;
    }

    public String getValue() {
        return value;
    }
}
