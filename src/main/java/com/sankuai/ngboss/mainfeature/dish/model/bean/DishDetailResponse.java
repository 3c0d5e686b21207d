package com.sankuai.ngboss.mainfeature.dish.model.bean;

import java.util.List;

/**
 * The detail of a dish as the server returns it: its SPUs, one for a single dish.
 */
public class DishDetailResponse {
    private List<DishSpuTO> spus;

    public List<DishSpuTO> getSpus() {
        return spus;
    }
}
