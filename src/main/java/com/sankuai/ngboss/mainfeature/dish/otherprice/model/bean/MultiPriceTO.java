package com.sankuai.ngboss.mainfeature.dish.otherprice.model.bean;

import java.io.Serializable;

/**
 * 多餐别价格: the price (in fen) of one other-price type, named by its code.
 */
public class MultiPriceTO implements Serializable {
    private int code;
    private Long price;

    public MultiPriceTO() {
    }

    public MultiPriceTO(int code, Long price) {
        this.code = code;
        this.price = price;
    }

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public Long getPrice() {
        return price;
    }

    public void setPrice(Long price) {
        this.price = price;
    }
}
