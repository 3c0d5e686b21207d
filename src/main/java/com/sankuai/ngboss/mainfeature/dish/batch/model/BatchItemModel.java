package com.sankuai.ngboss.mainfeature.dish.batch.model;

/**
 * One entry of a batch setting list: its name and its code.
 */
public class BatchItemModel {
    private String name;
    private int code;

    public BatchItemModel(String name, int code) {
        this.name = name;
        this.code = code;
    }

    public String getName() {
        return name;
    }

    public int getCode() {
        return code;
    }
}
