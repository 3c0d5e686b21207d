package com.sankuai.ngboss.mainfeature.promotion.view.categorydiscount;

import static com.sankuai.ngboss.mainfeature.promotion.PromotionPages.open;
import static com.sankuai.ngboss.mainfeature.promotion.PromotionPages.saved;
import static com.sankuai.ngboss.mainfeature.promotion.PromotionPages.tap;
import static com.sankuai.ngboss.mainfeature.promotion.PromotionPages.type;
import static org.junit.Assert.assertEquals;

import com.google.gson.JsonObject;
import com.sankuai.ngboss.R;
import com.sankuai.ngboss.mainfeature.promotion.PromotionPages;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** A category discount (分类折扣) created from its /addPromotion card with a picked category. */
@RunWith(RobolectricTestRunner.class)
public class CategoryDiscountJobTest {

    @Test
    public void aCategoryDiscountIsSavedWithThePickedCategory() throws Exception {
        PromotionPages.HostActivity add = open("/addPromotion");
        tap(add, "分类折扣");
        type(add, 0, "热菜分类新折扣");
        tap(add, "添加分类");
        tap(add, "热菜");
        tap(add, "确定");
        tap(add, "统一设置折扣");
        PromotionPages.typeDialog(R.id.ng_category_discount_dialog_edit, "90");
        PromotionPages.tapDialog("确定");
        tap(add, "保存");
        JsonObject saved = saved("热菜分类新折扣");
        assertEquals(2, saved.get("type").getAsInt());
        JsonObject rule = saved.getAsJsonObject("orderMultiDiscountRule").getAsJsonArray("elementRuleList").get(0).getAsJsonObject();
        assertEquals(101, rule.get("categoryId").getAsLong());
        assertEquals(90, rule.get("discountRate").getAsInt());
    }
}
