package com.sankuai.ngboss.mainfeature.dish.batch.viewmodel;

import com.sankuai.ngboss.baselibrary.network.ResponseCallback;
import com.sankuai.ngboss.baselibrary.ui.viewmodel.StateViewModel;
import com.sankuai.ngboss.mainfeature.dish.otherprice.model.OtherPriceModel;
import com.sankuai.ngboss.mainfeature.dish.otherprice.model.bean.OtherPriceConfig;
import com.sankuai.ngboss.mainfeature.dish.otherprice.model.bean.OtherPriceItemVO;

import java.util.ArrayList;
import java.util.List;

/**
 * The unified price of a batch of dishes: the price categories the store has (its other-price
 * kinds) and the ones chosen, each with the price to set.
 */
public class UnifySettingPriceViewModel extends StateViewModel {
    public final List<OtherPriceItemVO> categories = new ArrayList<>();
    public final List<OtherPriceItemVO> priceItems = new ArrayList<>();
    private final OtherPriceModel model = new OtherPriceModel();

    public void loadData() {
        model.fetchOtherPriceConfig(new ResponseCallback<OtherPriceConfig>(this) {
            @Override
            public void onSuccess(OtherPriceConfig data) {
                categories.clear();
                if (data != null && data.getOtherPriceItems() != null) {
                    categories.addAll(data.getOtherPriceItems());
                }
            }
        });
    }

    /**
     * The category's name and, once entered, its price.
     */
    public String summarizePrice(OtherPriceItemVO item) {
        String priceText = item.getPriceText();
        return priceText.isEmpty() ? item.getTitle() : item.getTitle() + " " + priceText;
    }
}
