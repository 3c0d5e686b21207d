/*
 * Feeds the combo box-config wheel with a fixed list of two rows, built before the adapter exists.
 */
package com.sankuai.ngboss.mainfeature.dish.combo.view;

import com.sankuai.ngboss.mainfeature.dish.combo.model.ComboBoxConfigType;
import com.sankuai.ngboss.ui.wheel.wheelview.adapter.WheelAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * The combo box setting wheel: each box configuration at its boxSource row.
 */
public class ComboBoxTypeDialogContent extends WheelAdapter<ComboBoxTypeItem> {

    public ComboBoxTypeDialogContent() {
        super(options());
    }

    /**
     * This method is static because it runs inside the super() call. Row 0 is DEFAULT and row 1 is
     * CUSTOM, and each row's value is its type code.
     */
    private static List<ComboBoxTypeItem> options() {
        List<ComboBoxTypeItem> items = new ArrayList<>();
        items.add(new ComboBoxTypeItem(ComboBoxConfigType.DEFAULT));
        items.add(new ComboBoxTypeItem(ComboBoxConfigType.CUSTOM));
        return items;
    }
}
