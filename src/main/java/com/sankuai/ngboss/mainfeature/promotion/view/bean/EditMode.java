/*
 * Edit page open modes as integer codes; all six accessors return the same code.
 */
package com.sankuai.ngboss.mainfeature.promotion.view.bean;

/**
 * 编辑页的打开方式：新建、编辑、复制为新活动、进行中活动的部分编辑；code 随 "operate_type" 参数传给编辑页。
 */
public enum EditMode {
    /**
     * Codes equal declaration order, 0 to 3.
     */
    ADD(0),
    EDIT(1),
    COPY(2),
    EDIT_PARTLY(3);

    private final int code;

    EditMode(int code) {
        this.code = code;
    }

    public int getCode() {
        return code;
    }

    public int code() {
        return code;
    }

    public int getValue() {
        return code;
    }

    public int value() {
        return code;
    }

    public int getId() {
        return code;
    }

    public int id() {
        return code;
    }
}
