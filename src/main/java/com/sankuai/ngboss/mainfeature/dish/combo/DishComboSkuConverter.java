/*
 * Turns dish items picked for a combo group into combo SKU records, one per item and in input
 * order. toComboSkus maps the list through toComboSku, and empty or null input gives an empty
 * result rather than null.
 */
package com.sankuai.ngboss.mainfeature.dish.combo;

import com.sankuai.ngboss.baselibrary.utils.CollectionUtils;
import com.sankuai.ngboss.baselibrary.utils.StringUtils;
import com.sankuai.ngboss.mainfeature.dish.combo.model.DishComboSkuTO;
import com.sankuai.ngboss.mainfeature.dish.model.bean.FieldControlDetails;
import com.sankuai.ngboss.mainfeature.dish.model.enums.ComboGroupType;
import com.sankuai.ngboss.mainfeature.dish.view.vo.DishItemVO;

import java.util.ArrayList;
import java.util.List;

public class DishComboSkuConverter {

    public static List<DishComboSkuTO> toComboSkus(List<DishItemVO> itemVOS, int groupType) {
        List<DishComboSkuTO> skuTOList = new ArrayList<>();
        // A null or empty input list gives a new empty list.
        if (CollectionUtils.isEmpty(itemVOS)) {
            return skuTOList;
        }
        for (DishItemVO itemVO : itemVOS) {
            skuTOList.add(toComboSku(itemVO, groupType));
        }
        return skuTOList;
    }

    public static DishComboSkuTO toComboSku(DishItemVO itemVO, int groupType) {
        DishComboSkuTO skuTO = new DishComboSkuTO();
        // A null item yields a blank DishComboSkuTO, which is still added, so the output keeps the
        // input's size.
        if (itemVO == null) {
            return skuTO;
        }
        skuTO.setSpuId(itemVO.getSpuId());
        skuTO.setSkuId(itemVO.getSkuId());
        skuTO.setFirstCategoryName(itemVO.getFirstCategoryName());
        skuTO.setSecondCategoryName(itemVO.getSecondCategoryName());
        skuTO.setSalePrice(itemVO.getPrice());
        skuTO.setPriceChange(null);
        skuTO.setSkuName(itemVO.getName());
        skuTO.setSpecName(itemVO.getAllSpecName());
        skuTO.setUnitName(itemVO.getUnitName());
        skuTO.setCanWeight(itemVO.canWeight);
        // Whether the SKU has several specs depends on the specName field being non-empty, while
        // the displayed spec text comes from getAllSpecName.
        skuTO.setMultiSpec(!StringUtils.isEmpty(itemVO.specName));
        // Every new combo SKU starts with a quantity range of exactly 1.0 to 1.0.
        skuTO.setMinAmount(1.0d);
        skuTO.setMaxAmount(1.0d);
        // The combo price starts at the item's cost price, not its sale price.
        skuTO.setSkuComboPrice(itemVO.getCostPrice());
        FieldControlDetails fieldControlDetails = new FieldControlDetails(1, null);

        skuTO.setFieldControlDetails(fieldControlDetails);
        // Optional groups clear the default and required flags to 0; other group types keep
        // DishComboSkuTO's own defaults.
        if (groupType == ComboGroupType.OPTIONAL_GROUP.getCode()) {
            skuTO.setDefaultSku(0);
            skuTO.setRequiredSku(0);
        }
        return skuTO;
    }

}
