package com.sankuai.ngboss.mainfeature.dish.update;

import static org.junit.Assert.assertEquals;

import android.arch.lifecycle.ViewModelProviders;
import android.widget.EditText;

import com.sankuai.ngboss.databinding.DishUpdateBinding;
import com.sankuai.ngboss.databinding.OtherPriceBindingBase;
import com.sankuai.ngboss.mainfeature.dish.DishPages;
import com.sankuai.ngboss.mainfeature.dish.otherprice.model.bean.OtherPriceItemVO;
import com.sankuai.ngboss.mainfeature.dish.otherprice.util.OtherPriceUtil;
import com.sankuai.ngboss.mainfeature.dish.otherprice.view.OtherPriceEditorPage;
import com.sankuai.ngboss.server.StandInServer;

import java.util.Collections;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * A store with other prices on: the dish form's 其他价格 row opens the other-price editor, and a
 * price typed there comes back to the form as its summary.
 */
@RunWith(RobolectricTestRunner.class)
public class DishOtherPriceJobTest {

    @Test
    public void anOtherPriceSetFromTheDishFormShowsOnIt() throws Exception {
        StandInServer.shared();
        OtherPriceUtil.setOtherPriceStatus(1);
        OtherPriceUtil.setOtherPriceItems(Collections.singletonList(new OtherPriceItemVO("外卖价", null, 1)));
        try {
            DishPages.HostActivity host = DishPages.host();
            DishUpdateFragment page = (DishUpdateFragment) DishPages.open(host, "/editDish?spuId=2002");
            DishUpdateViewModel model = ViewModelProviders.of(page).get(DishUpdateViewModel.class);
            DishPages.await(() -> model.dishBean.getValue() != null);
            DishPages.idle();

            DishPages.tap(page, "其他价格");
            OtherPriceEditorPage editor = DishPages.awaitTop(host, OtherPriceEditorPage.class);
            DishPages.layout(editor.getView());
            DishPages.first(editor.getView(), EditText.class).setText("12");
            DishPages.tap(DishPages.binding(editor, OtherPriceBindingBase.class).mOtherPrice);

            DishUpdateBinding binding = DishPages.binding(page, DishUpdateBinding.class);
            DishPages.await(() -> "已设置 1 项".equals(binding.otherPriceText.getText()));
            assertEquals(1200L, (long) model.dishBean.getValue().getOtherPrices().get(0).getPrice());
        } finally {
            OtherPriceUtil.setOtherPriceStatus(null);
            OtherPriceUtil.setOtherPriceItems(null);
        }
    }
}
