package com.sankuai.ngboss.mainfeature.dish.model.bean;

/**
 * A side (加料) attached to a dish: its id, name and price (fen).
 */
public class PoiSideSpuTO {
    private Long id;
    private String name;
    private Long price;

    public Long getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public Long getPrice() {
        return price;
    }
}
