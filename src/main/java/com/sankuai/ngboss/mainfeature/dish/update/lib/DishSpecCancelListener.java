package com.sankuai.ngboss.mainfeature.dish.update.lib;

/**
 * Told when the multi-spec page closes without a confirm.
 */
public interface DishSpecCancelListener {
    void onCancel();
}
