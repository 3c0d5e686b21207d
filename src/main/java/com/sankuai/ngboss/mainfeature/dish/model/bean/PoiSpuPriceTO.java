/*
 * Plain holder of one sku's prices, with no logic. Each price is a boxed Long, so a price that was
 * not sent reads as null rather than 0, and callers must check it before doing arithmetic.
 */
package com.sankuai.ngboss.mainfeature.dish.model.bean;

import com.sankuai.ngboss.mainfeature.dish.otherprice.model.bean.MultiPriceTO;

import java.util.List;

/**
 * 门店菜品规格价格: one sku of a dish with its spec name and prices in fen (price, member price,
 * base price and the other prices).
 */
public class PoiSpuPriceTO {
    private Long id;
    private String specName;
    private Long price;
    private Long memberPrice;
    private Long basePrice;
    /**
     * Holds the prices beyond price, member price and base price, each as a MultiPriceTO; it is
     * null when not set, since no default list is made.
     */
    private List<MultiPriceTO> goodsPriceList;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getSpecName() {
        return specName;
    }

    public void setSpecName(String specName) {
        this.specName = specName;
    }

    public Long getPrice() {
        return price;
    }

    public void setPrice(Long price) {
        this.price = price;
    }

    public Long getMemberPrice() {
        return memberPrice;
    }

    public void setMemberPrice(Long memberPrice) {
        this.memberPrice = memberPrice;
    }

    public Long getBasePrice() {
        return basePrice;
    }

    public void setBasePrice(Long basePrice) {
        this.basePrice = basePrice;
    }

    /**
     * Returns the stored list itself, so changes to it change this object.
     */
    public List<MultiPriceTO> getGoodsPriceList() {
        return goodsPriceList;
    }

    public void setGoodsPriceList(List<MultiPriceTO> goodsPriceList) {
        this.goodsPriceList = goodsPriceList;
    }
}
