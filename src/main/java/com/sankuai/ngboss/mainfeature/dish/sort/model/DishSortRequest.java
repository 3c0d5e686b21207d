/*
 * Getter and setter bean that DishSortApi sends as the request body; SortGoodsTO holds one dish's
 * goods id and rank.
 */
package com.sankuai.ngboss.mainfeature.dish.sort.model;

import java.util.List;

/**
 * Body of the dish sort: the category and the new rank (from 1) of each of its dishes.
 */
public class DishSortRequest {
    /**
     * A primitive long, so a category never set reads as 0.
     */
    private long categoryId;
    private List<SortGoodsTO> sortGoodsTOs;

    public long getCategoryId() {
        return categoryId;
    }

    public void setCategoryId(long categoryId) {
        this.categoryId = categoryId;
    }

    public List<SortGoodsTO> getSortGoodsTOs() {
        return sortGoodsTOs;
    }

    public void setSortGoodsTOs(List<SortGoodsTO> sortGoodsTOs) {
        this.sortGoodsTOs = sortGoodsTOs;
    }

    public static class SortGoodsTO {
        private long goodsId;
        /**
         * The first dish in the order has rank 1, and the fifth has rank 5.
         */
        private int rank;

        public long getGoodsId() {
            return goodsId;
        }

        public void setGoodsId(long goodsId) {
            this.goodsId = goodsId;
        }

        public int getRank() {
            return rank;
        }

        public void setRank(int rank) {
            this.rank = rank;
        }
    }
}
