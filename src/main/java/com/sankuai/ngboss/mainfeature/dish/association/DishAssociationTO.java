package com.sankuai.ngboss.mainfeature.dish.association;

import java.util.List;

/**
 * Names of existing dishes that match what is being typed as a dish name.
 */
public class DishAssociationTO {
    private List<String> names;

    public List<String> getNames() {
        return names;
    }
}
