package com.sankuai.ngboss.mainfeature.dish.model.bean;

/**
 * What a dish picker hands back to a React Native page: the key under which the selected dishes
 * are stored.
 */
public class SelectDishResponse {
    private final String resultKey;

    public SelectDishResponse(String resultKey) {
        this.resultKey = resultKey;
    }

    public String getResultKey() {
        return resultKey;
    }
}
