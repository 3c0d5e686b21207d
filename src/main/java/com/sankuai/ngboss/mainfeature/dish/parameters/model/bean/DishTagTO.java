package com.sankuai.ngboss.mainfeature.dish.parameters.model.bean;

import com.sankuai.ngboss.ui.select.SelectableItem;

import java.util.Objects;

/**
 * A dish tag (菜品标签 or 统计标签): its id and name.
 */
public class DishTagTO implements SelectableItem {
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

    /** Tags are the same when their ids are: the pickers preselect the dish's tags by id. */
    @Override
    public boolean equals(Object o) {
        return o instanceof DishTagTO && Objects.equals(id, ((DishTagTO) o).id);
    }

    @Override
    public int hashCode() {
        return Objects.hashCode(id);
    }
}
