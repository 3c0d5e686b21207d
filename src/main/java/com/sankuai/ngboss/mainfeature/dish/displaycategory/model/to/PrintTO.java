package com.sankuai.ngboss.mainfeature.dish.displaycategory.model.to;

import com.sankuai.ngboss.ui.select.SelectableItem;

import java.util.Objects;

/**
 * A kitchen print configuration: its id and name, and whether new dishes print with it by default.
 */
public class PrintTO implements SelectableItem {
    private Long id;
    private String name;
    private boolean defaultConfig;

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

    public boolean isDefaultConfig() {
        return defaultConfig;
    }

    @Override
    public String getItemName() {
        return name;
    }

    /** Configurations are the same when their ids are: the picker preselects the dish's by id. */
    @Override
    public boolean equals(Object o) {
        return o instanceof PrintTO && Objects.equals(id, ((PrintTO) o).id);
    }

    @Override
    public int hashCode() {
        return Objects.hashCode(id);
    }
}
