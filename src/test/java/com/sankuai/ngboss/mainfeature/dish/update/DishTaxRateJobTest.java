/*
 * Turns on store setting 15 and adds the rate 酒类 with value 1300 on the server. On dish 2002's
 * form it then switches the tax rate from inherited to the dish's own and picks a rate from
 * TaxRateSelectFragment. The test checks that the dish's spu holds that rate's uuid and value. The
 * finally block turns the setting off and removes the added rate, so later tests see the server's
 * usual rates.
 */
package com.sankuai.ngboss.mainfeature.dish.update;

import static org.junit.Assert.assertEquals;

import android.arch.lifecycle.ViewModelProviders;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.sankuai.ngboss.databinding.DishUpdateBinding;
import com.sankuai.ngboss.mainfeature.dish.DishPages;
import com.sankuai.ngboss.mainfeature.rate.view.TaxRateSelectFragment;
import com.sankuai.ngboss.server.StandInServer;
import com.sankuai.ngboss.server.StoreSettingEndpoints;
import com.sankuai.ngboss.server.TaxRateEndpoints;
import com.sankuai.ngboss.ui.wheel.dialog.WheelDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/**
 * A store whose tax-rate switch is on: the dish form shows its tax-rate rows, and a rate picked
 * from the store's rates becomes the dish's.
 */
@RunWith(RobolectricTestRunner.class)
public class DishTaxRateJobTest {

    @Test
    public void aRatePickedOnTheDishFormIsTheDishs() throws Exception {
        StandInServer server = StandInServer.shared();
        server.state.reset();
        StoreSettingEndpoints.state(server).set(15, true);
        TaxRateEndpoints.TaxRate wine = TaxRateEndpoints.state(server).add("1030", "酒类", 0, 1300);
        try {
            DishPages.HostActivity host = DishPages.host();
            DishUpdateFragment page = (DishUpdateFragment) DishPages.open(host, "/editDish?spuId=2002");
            DishUpdateViewModel model = ViewModelProviders.of(page).get(DishUpdateViewModel.class);
            DishUpdateBinding binding = DishPages.binding(page, DishUpdateBinding.class);
            // Waits for both the dish and the tax-rate rows, which only become visible once the
            // store setting has reached the form.
            DishPages.await(() -> model.dishBean.getValue() != null
                    && binding.taxRateLayout.contentLayout.getVisibility() == View.VISIBLE);

            // The dish takes its category's rate until it is set to its own.
            DishPages.tap(binding.taxRateLayout.inheritLine);
            // Takes the last WheelDialog shown, since another dialog may have been shown after it.
            WheelDialog<?> wheel = (WheelDialog<?>) ShadowDialog.getShownDialogs().stream()
                    .filter(dialog -> dialog instanceof WheelDialog).reduce((first, last) -> last).get();
            // Index 1 sets the dish's own rate, which makes valueLine pickable.
            wheel.setSelectedIndex(1);
            DishPages.tap(DishPages.text(wheel.getWindow().getDecorView(), "确定"));
            DishPages.tap(binding.taxRateLayout.valueLine);
            TaxRateSelectFragment picker = DishPages.awaitTop(host, TaxRateSelectFragment.class);
            RecyclerView rates = DishPages.first(picker.getView(), RecyclerView.class);
            // The layout call inside the condition gives the list a pass each time it is checked;
            // more than one bound child ensures getChildAt(0) is a real row.
            DishPages.await(() -> rates.getAdapter().getItemCount() > 1 && DishPages.layout(host) != null && rates.getChildCount() > 1);
            // The first row is expected to be the added 酒类 rate, as the checks below confirm.
            DishPages.tap(rates.getChildAt(0));

            // The pick reaches the model after the picker closes, hence the wait; 1300 is the
            // value passed to add above.
            DishPages.await(() -> wine.taxRateUuid.equals(model.getSpu().getTaxRateUuid()));
            assertEquals(1300, (int) model.getSpu().getTaxRateValue());
        } finally {
            StoreSettingEndpoints.state(server).set(15, false);
            TaxRateEndpoints.state(server).rates.remove(wine);
        }
    }
}
