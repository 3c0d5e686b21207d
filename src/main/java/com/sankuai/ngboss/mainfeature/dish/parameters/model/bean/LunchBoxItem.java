package com.sankuai.ngboss.mainfeature.dish.parameters.model.bean;

import com.sankuai.ngboss.ui.select.SelectableItem;

import java.util.Objects;

/**
 * 餐盒: a lunch box a dish can be sold with, its id, its name and its price in fen. The lunch box
 * picker lists it by name.
 */
public class LunchBoxItem implements SelectableItem {
    private Long boxId;
    private String name;
    private Long price;

    public LunchBoxItem(Long boxId) {
        this.boxId = boxId;
    }

    public Long getBoxId() {
        return boxId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public Long getPrice() {
        return price;
    }

    @Override
    public String getItemName() {
        return name;
    }

    /**
     * Boxes are the same when their names are: the picker preselects the dish's box from its name
     * alone.
     */
    @Override
    public boolean equals(Object o) {
        return o instanceof LunchBoxItem && Objects.equals(name, ((LunchBoxItem) o).name);
    }

    @Override
    public int hashCode() {
        return Objects.hashCode(name);
    }
}
