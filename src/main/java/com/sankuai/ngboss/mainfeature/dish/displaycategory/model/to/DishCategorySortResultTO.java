package com.sankuai.ngboss.mainfeature.dish.displaycategory.model.to;

/**
 * The outcome of a sort request: success, or the message to show with a retry.
 */
public class DishCategorySortResultTO {
    private boolean success;
    private String message;

    public DishCategorySortResultTO() {
    }

    public DishCategorySortResultTO(boolean success, String message) {
        this.success = success;
        this.message = message;
    }

    public boolean isSuccess() {
        return success;
    }

    public String getMessage() {
        return message;
    }
}
