package com.sankuai.ngboss.mainfeature.dish.parameters.model.bean;

/**
 * A dish tag (菜品标签 or 统计标签): its id and name.
 */
public class DishTagTO {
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
}
