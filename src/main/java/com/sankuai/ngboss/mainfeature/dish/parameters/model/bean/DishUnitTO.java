package com.sankuai.ngboss.mainfeature.dish.parameters.model.bean;

import com.sankuai.ngboss.ui.select.SelectableItem;

import java.util.Objects;

/**
 * A dish unit as the unit picker lists it: its id and name.
 */
public class DishUnitTO implements SelectableItem {
    private Long id;
    private String name;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    @Override
    public String getItemName() {
        return name;
    }

    /**
     * Units are the same when their ids are: the picker preselects the dish's unit from its id.
     */
    @Override
    public boolean equals(Object o) {
        return o instanceof DishUnitTO && Objects.equals(id, ((DishUnitTO) o).id);
    }

    @Override
    public int hashCode() {
        return Objects.hashCode(id);
    }
}
