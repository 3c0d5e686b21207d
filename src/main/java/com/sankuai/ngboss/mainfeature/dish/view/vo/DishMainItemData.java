package com.sankuai.ngboss.mainfeature.dish.view.vo;

/**
 * An entry row of the dish management home: its title (also the key the home dispatches taps
 * on), the tips line under it, shown as the row's description, and an optional note on the
 * right, the row's subtitle (the dish helper's "N个急需优化").
 */
public class DishMainItemData {
    private final String title;
    private final String tips;
    private final String subtitle;

    public DishMainItemData(String title, String tips) {
        this(title, tips, "");
    }

    public DishMainItemData(String title, String tips, String subtitle) {
        this.title = title;
        this.tips = tips;
        this.subtitle = subtitle;
    }

    public String getTitle() {
        return title;
    }

    public String getTips() {
        return tips;
    }

    public String getDescription() {
        return tips;
    }

    public String getSubtitle() {
        return subtitle;
    }
}
