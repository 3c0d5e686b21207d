package com.sankuai.ngboss.mainfeature.dish.displaycategory.model.to;

/**
 * A kitchen print configuration: its id and name, and whether new dishes print with it by default.
 */
public class PrintTO {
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
}
