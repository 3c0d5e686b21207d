package com.sankuai.ngboss.mainfeature.dish.model.bean;

/**
 * Which kinds of dish a combined dish query takes in (boxes, sides, combos, weighed dishes,
 * dishes with a changeable price, dishes sold only in combos): each field holds the code the
 * server reads for that kind (0 hides it); null leaves the server's default. A request carries it
 * as orQuery or qrQuery.
 */
public class DishFilterQuery {
    public Integer showBox;
    public Integer showSide;
    public Integer showComboGoods;
    public Integer showCanWeighGoods;
    public Integer showPriceChangeGoods;
    public Integer showOnlyComboOnlyGoods;

    /**
     * A query that hides every kind; callers then show the one kind they want.
     */
    public static DishFilterQuery createWithAllZero() {
        DishFilterQuery query = new DishFilterQuery();
        query.showBox = 0;
        query.showSide = 0;
        query.showComboGoods = 0;
        query.showCanWeighGoods = 0;
        query.showPriceChangeGoods = 0;
        query.showOnlyComboOnlyGoods = 0;
        return query;
    }
}
