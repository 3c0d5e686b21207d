package com.sankuai.ngboss.mainfeature.dish.combo.view;

import com.sankuai.ngboss.mainfeature.dish.combo.model.ComboBoxConfigType;
import com.sankuai.ngboss.ui.wheel.wheelview.source.WheelItem;

/**
 * A row of the combo box setting wheel: one box configuration, shown by its description.
 */
public class ComboBoxTypeItem implements WheelItem {
    private final ComboBoxConfigType type;

    public ComboBoxTypeItem(ComboBoxConfigType type) {
        this.type = type;
    }

    @Override
    public int getValue() {
        return type.getCode();
    }

    @Override
    public String getContent() {
        return type.getDescription();
    }
}
