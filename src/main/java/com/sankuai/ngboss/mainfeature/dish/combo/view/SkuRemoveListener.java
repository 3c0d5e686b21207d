package com.sankuai.ngboss.mainfeature.dish.combo.view;

/**
 * Told after a sku row of a combo group list was removed.
 */
public interface SkuRemoveListener {
    void onSkuRemoved();
}
