package com.sankuai.ngboss.mainfeature.main.home.model.to;

import java.util.Collections;
import java.util.List;

/**
 * The home page layout: its business components in display order.
 */
public class HomeLayoutResponse {
    private List<Component> components;

    public List<Component> getComponents() {
        return components == null ? Collections.<Component>emptyList() : components;
    }

    public void setComponents(List<Component> components) {
        this.components = components;
    }
}
