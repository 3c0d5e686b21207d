package com.sankuai.ngboss.mainfeature.dish.parameters.model.bean;

import com.sankuai.ngboss.mainfeature.dish.model.bean.FieldControlDetails;
import com.sankuai.ngboss.mainfeature.dish.otherprice.model.bean.MultiPriceTO;

import java.util.List;

/**
 * A dish spec as the server gives it: one item for each dish linked to it, each carrying the
 * spec's own fields and that dish's prices.
 */
public class DishSpecDetailTO {
    private List<SpecDetailBean> items;

    public List<SpecDetailBean> getItems() {
        return items;
    }

    /**
     * The spec with one linked dish (spu) and its price, member price and other prices.
     */
    public static class SpecDetailBean {
        private Long specId;
        private String specsName;
        private int systemDefault;
        private int operations;
        private FieldControlDetails fieldControl;
        private Long spuId;
        private String spuName;
        private Long price;
        private Long memberPrice;
        private List<MultiPriceTO> goodsPriceList;

        public Long getSpecId() {
            return specId;
        }

        public String getSpecsName() {
            return specsName;
        }

        public int getSystemDefault() {
            return systemDefault;
        }

        public int getOperations() {
            return operations;
        }

        public FieldControlDetails getFieldControl() {
            return fieldControl;
        }

        public Long getSpuId() {
            return spuId;
        }

        public String getSpuName() {
            return spuName;
        }

        public Long getPrice() {
            return price;
        }

        public Long getMemberPrice() {
            return memberPrice;
        }

        public List<MultiPriceTO> getGoodsPriceList() {
            return goodsPriceList;
        }
    }
}
