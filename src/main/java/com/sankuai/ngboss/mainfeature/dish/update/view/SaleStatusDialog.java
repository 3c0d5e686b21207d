/*
 * Wheel dialog for choosing a sale status, titled with the sale-status prompt and filled from
 * SaleStateWheelData. The one-argument constructor passes true for setDisplayDate.
 */
package com.sankuai.ngboss.mainfeature.dish.update.view;

import android.content.Context;

import com.sankuai.ngboss.AppResources;
import com.sankuai.ngboss.baselibrary.utils.ResourceUtils;
import com.sankuai.ngboss.mainfeature.dish.model.enums.SaleStatus;
import com.sankuai.ngboss.ui.wheel.dialog.WheelDialog;

public class SaleStatusDialog extends WheelDialog<SaleStatus> {

    public SaleStatusDialog(Context context) {
        this(context, true);
    }

    /**
     * setDisplayDate is passed unchanged to SaleStateWheelData.
     */
    public SaleStatusDialog(Context context, boolean setDisplayDate) {
        super(context);
        SaleStateWheelData adapter =
                new SaleStateWheelData(1, setDisplayDate);
        setTitleText(ResourceUtils.getString(AppResources.StringRes.ng_dish_sale_status_prompt_text));
        setDataAdapter(adapter, false, 0);
    }
}
