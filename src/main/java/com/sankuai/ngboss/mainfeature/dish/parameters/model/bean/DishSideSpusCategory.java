package com.sankuai.ngboss.mainfeature.dish.parameters.model.bean;

import java.util.ArrayList;

import lombok.Data;

/**
 * The sides of a side group.
 */
@Data
public class DishSideSpusCategory {
    private ArrayList<DishSideTO> items;
}
