package com.sankuai.ngboss.mainfeature.dish.parameters.ui.vo;

/**
 * A cooking-method or side group picked on the group picker: its id and name.
 */
public class SelectedCategoryVO {
    private final long id;
    private final String name;

    public SelectedCategoryVO(long id, String name) {
        this.id = id;
        this.name = name;
    }

    public long getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
