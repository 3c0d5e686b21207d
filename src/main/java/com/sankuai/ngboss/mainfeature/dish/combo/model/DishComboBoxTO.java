package com.sankuai.ngboss.mainfeature.dish.combo.model;

import lombok.Data;

/**
 * The lunch box set on a combo: which box (or the default / custom config), how many per combo
 * and its price in fen.
 */
@Data
public class DishComboBoxTO {
    private Long boxId;
    private String name;
    private Integer boxConfigType;
    private Integer relationBoxCount;
    private Long price;
}
