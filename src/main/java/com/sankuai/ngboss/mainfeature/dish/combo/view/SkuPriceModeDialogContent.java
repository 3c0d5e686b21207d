package com.sankuai.ngboss.mainfeature.dish.combo.view;

import com.sankuai.ngboss.mainfeature.dish.model.enums.SkuPriceMode;
import com.sankuai.ngboss.ui.wheel.wheelview.adapter.WheelAdapter;

import java.util.Arrays;

/**
 * The combo price mode wheel: each mode at its index row.
 */
public class SkuPriceModeDialogContent extends WheelAdapter<SkuPriceMode> {

    public SkuPriceModeDialogContent() {
        super(Arrays.asList(SkuPriceMode.values()));
    }
}
