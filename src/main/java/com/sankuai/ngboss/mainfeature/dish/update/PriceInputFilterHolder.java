package com.sankuai.ngboss.mainfeature.dish.update;

/**
 * Named by DishUpdateFragment when it sets up its price inputs; the filters themselves are
 * NgPriceUtils.PriceInputFilter instances made there.
 */
final class PriceInputFilterHolder {

    private PriceInputFilterHolder() {
    }
}
