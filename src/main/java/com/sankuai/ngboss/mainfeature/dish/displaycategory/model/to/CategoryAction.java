package com.sankuai.ngboss.mainfeature.dish.displaycategory.model.to;

/**
 * A category save the server asked to confirm: the category sent, the server's message, and
 * whether the form stays open for the next one after saving.
 */
public class CategoryAction {
    private DishCategoryTO category;
    private String message;
    private boolean continueSaving;

    public DishCategoryTO getCategory() {
        return category;
    }

    public void setCategory(DishCategoryTO category) {
        this.category = category;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setContinueSaving(boolean continueSaving) {
        this.continueSaving = continueSaving;
    }

    public boolean getSaveFlag() {
        return continueSaving;
    }
}
