package com.sankuai.ngboss.mainfeature.dish.batch.viewmodel;

import com.sankuai.ngboss.baselibrary.network.ResponseCallback;
import com.sankuai.ngboss.baselibrary.ui.viewmodel.StateViewModel;
import com.sankuai.ngboss.mainfeature.dish.otherprice.model.OtherPriceModel;
import com.sankuai.ngboss.mainfeature.dish.otherprice.model.bean.OtherPriceConfig;
import com.sankuai.ngboss.mainfeature.dish.otherprice.model.bean.OtherPriceItemVO;

import java.util.ArrayList;

/**
 * Setting one price for a batch of dishes: the store's other-price kinds to pick from
 * (categories) and the picked ones with the prices entered (priceItems).
 */
public class UnifySettingPriceViewModel extends StateViewModel {
    public final ArrayList<OtherPriceItemVO> categories = new ArrayList<>();
    public final ArrayList<OtherPriceItemVO> priceItems = new ArrayList<>();
    private final OtherPriceModel model = new OtherPriceModel();

    public void loadData() {
        model.fetchOtherPriceConfig(new ResponseCallback<OtherPriceConfig>(this, true) {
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
     * A picked price kind as the summary shows it: its name, then its price once one is entered.
     */
    public String summarizePrice(OtherPriceItemVO item) {
        String price = item.getPriceText();
        return price.isEmpty() ? String.valueOf(item.getTitle()) : item.getTitle() + " " + price;
    }
}
