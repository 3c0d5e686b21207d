package com.sankuai.ngboss.mainfeature.dish.combo.model;

import com.sankuai.ngboss.mainfeature.dish.model.bean.FieldControlDetails;

import lombok.Data;

/**
 * The lunch box set on a combo: which box (or the default / custom config), how many per combo
 * and its price in fen, and the template's field control of the box.
 */
@Data
public class DishComboBoxTO {
    private Long boxId;
    private String name;
    private Integer boxConfigType;
    private Integer relationBoxCount;
    private Long price;
    private FieldControlDetails fieldControl;
}
