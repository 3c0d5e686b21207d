/*
 * Request body of the combined dish query. It is filled either through its setters or through the
 * chained Builder, whose methods write straight into one bean that build() returns. Every field is
 * boxed, so anything left unset stays null. The Builder covers type, status, canWeight, orQuery,
 * qrQuery and categoryGroupCode. publishType, price and attribute are reachable only through the
 * bean's setters, after build().
 */
package com.sankuai.ngboss.mainfeature.dish.model.bean;

/**
 * Body of the combined dish query (dishes grouped by category): dish type, sale status, publish
 * type, weighed or not, category group, the kinds to take in (orQuery, qrQuery), a price range and
 * attribute flags. A null field does not filter.
 */
public class DishCombineRequestBean {
    private Integer type;
    private Integer status;
    private Integer publishType;
    private Integer canWeight;
    private Integer categoryGroupCode;
    /**
     * The Builder's filterQuery, setFilterQuery and setFilter all write this field.
     */
    private DishFilterQuery orQuery;
    private DishFilterQuery qrQuery;
    /**
     * Only setPrice assigns this field, since the Builder has no price method.
     */
    private DishPriceRequest price;
    private DishAttributeRequest attribute;

    /**
     * Each call returns a new Builder with its own fresh bean.
     */
    public static Builder builder() {
        return new Builder();
    }

    public Integer getType() {
        return type;
    }

    public void setType(Integer type) {
        this.type = type;
    }

    public Integer getStatus() {
        return status;
    }

    public void setStatus(Integer status) {
        this.status = status;
    }

    public Integer getPublishType() {
        return publishType;
    }

    public void setPublishType(Integer publishType) {
        this.publishType = publishType;
    }

    public Integer getCanWeight() {
        return canWeight;
    }

    public void setCanWeight(Integer canWeight) {
        this.canWeight = canWeight;
    }

    public Integer getCategoryGroupCode() {
        return categoryGroupCode;
    }

    public void setCategoryGroupCode(Integer categoryGroupCode) {
        this.categoryGroupCode = categoryGroupCode;
    }

    public DishFilterQuery getOrQuery() {
        return orQuery;
    }

    public void setOrQuery(DishFilterQuery orQuery) {
        this.orQuery = orQuery;
    }

    public DishFilterQuery getQrQuery() {
        return qrQuery;
    }

    public void setQrQuery(DishFilterQuery qrQuery) {
        this.qrQuery = qrQuery;
    }

    public DishPriceRequest getPrice() {
        return price;
    }

    public void setPrice(DishPriceRequest price) {
        this.price = price;
    }

    public DishAttributeRequest getAttribute() {
        return attribute;
    }

    public void setAttribute(DishAttributeRequest attribute) {
        this.attribute = attribute;
    }

    /**
     * Builds a request; the callers name the same fields in several forms (type / setType /
     * dishType, status / setStatus / saleStatus / setSaleStatus, weightType / weighType for
     * canWeight, filterQuery / setFilterQuery / setFilter for orQuery).
     */
    public static class Builder {
        /**
         * The bean is created along with the Builder, and build() hands out this same instance.
         * Calls made on the Builder after build() therefore still change the returned bean, and
         * calling build() twice returns one object.
         */
        private final DishCombineRequestBean bean = new DishCombineRequestBean();

        public Builder type(Integer type) {
            bean.type = type;
            return this;
        }

        /**
         * This and dishType only delegate to type, so all three end in the same field.
         */
        public Builder setType(Integer type) {
            return type(type);
        }

        public Builder dishType(Integer type) {
            return type(type);
        }

        public Builder status(Integer status) {
            bean.status = status;
            return this;
        }

        public Builder setStatus(Integer status) {
            return status(status);
        }

        public Builder saleStatus(Integer status) {
            return status(status);
        }

        public Builder setSaleStatus(Integer status) {
            return status(status);
        }

        /**
         * The method name differs from the field it fills, canWeight. weighType delegates here.
         */
        public Builder weightType(Integer canWeight) {
            bean.canWeight = canWeight;
            return this;
        }

        public Builder weighType(Integer canWeight) {
            return weightType(canWeight);
        }

        public Builder filterQuery(DishFilterQuery query) {
            bean.orQuery = query;
            return this;
        }

        public Builder setFilterQuery(DishFilterQuery query) {
            return filterQuery(query);
        }

        public Builder setFilter(DishFilterQuery query) {
            return filterQuery(query);
        }

        public Builder qrQuery(DishFilterQuery query) {
            bean.qrQuery = query;
            return this;
        }

        public Builder categoryGroupCode(Integer categoryGroupCode) {
            bean.categoryGroupCode = categoryGroupCode;
            return this;
        }

        /**
         * Nothing is checked or copied here, so fields that were never set stay null in the
         * request.
         */
        public DishCombineRequestBean build() {
            return bean;
        }
    }
}
