/*
 * Covers the category discount editor in two flows. The first adds one category, sets 90 through
 * the 统一设置折扣 dialog and saves. It checks the saved type 2 and the category id and rate. The second
 * adds three categories and deletes one by the icon in its row. It sets a separate rate on each
 * remaining row and saves. It then opens the campaign from the list, and the detail page must show
 * both categories with their rates.
 */
package com.sankuai.ngboss.mainfeature.promotion.view.categorydiscount;

import static com.sankuai.ngboss.mainfeature.promotion.PromotionPages.open;
import static com.sankuai.ngboss.mainfeature.promotion.PromotionPages.saved;
import static com.sankuai.ngboss.mainfeature.promotion.PromotionPages.shows;
import static com.sankuai.ngboss.mainfeature.promotion.PromotionPages.tap;
import static com.sankuai.ngboss.mainfeature.promotion.PromotionPages.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.ViewGroup;

import com.google.gson.JsonObject;
import com.sankuai.ngboss.R;
import com.sankuai.ngboss.Screen;
import com.sankuai.ngboss.mainfeature.main.ChooseStoreTest;
import com.sankuai.ngboss.mainfeature.promotion.PromotionPages;
import com.sankuai.ngboss.mainfeature.promotion.view.base.BasePromotionDetailFragment;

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
        // The rate is typed into the dialog's edit box, not into the form, so the dialog helpers
        // are used here.
        PromotionPages.typeDialog(R.id.ng_category_discount_dialog_edit, "90");
        PromotionPages.tapDialog("确定");
        // One category is enough to save.
        assertTrue(PromotionPages.find(add, "保存").isEnabled());
        tap(add, "保存");
        JsonObject saved = saved("热菜分类新折扣");
        assertEquals(2, saved.get("type").getAsInt());
        JsonObject rule = saved.getAsJsonObject("orderMultiDiscountRule").getAsJsonArray("elementRuleList").get(0).getAsJsonObject();
        // 热菜 is saved as category id 101.
        assertEquals(101, rule.get("categoryId").getAsLong());
        // The rate is saved as typed, 90, with no scaling, unlike money amounts on other forms.
        assertEquals(90, rule.get("discountRate").getAsInt());
    }

    /** The category's row in the editor: name, rate box, set action, delete icon. */
    private static ViewGroup row(PromotionPages.HostActivity page, String category) {
        // The category's text view is a direct child of its row, so its parent is the row.
        return (ViewGroup) PromotionPages.find(page, category).getParent();
    }

    @Test
    public void eachCategoryRowTakesItsOwnRateAndTheDetailNamesThem() throws Exception {
        PromotionPages.HostActivity add = open("/addPromotion");
        tap(add, "分类折扣");
        type(add, 0, "冷热分类折扣");
        tap(add, "添加分类");
        tap(add, "热菜");
        tap(add, "凉菜");
        // The picker lists this category with four leading spaces, so the tap text must include
        // them.
        tap(add, "    啤酒");
        tap(add, "确定");
        // Child 3 is the delete icon, so the category drops out before any rate is set.
        ChooseStoreTest.tapRow(row(add, "啤酒").getChildAt(3));
        assertFalse(shows(add, "啤酒"));
        for (String[] rate : new String[][] {{"热菜", "80"}, {"凉菜", "90"}}) {
            // Child 1 is the rate box, and its first child is what opens the rate dialog.
            Screen.tap(((ViewGroup) row(add, rate[0]).getChildAt(1)).getChildAt(0));
            PromotionPages.typeDialog(R.id.ng_category_discount_dialog_edit, rate[1]);
            PromotionPages.tapDialog("确定");
        }
        tap(add, "保存");
        saved("冷热分类折扣");
        PromotionPages.HostActivity list = open("/promotionManage");
        tap(list, "冷热分类折扣");
        // The detail shows the count of kept categories, 2, and each category followed by two
        // spaces and its rate with a percent sign.
        ChooseStoreTest.waitFor(() -> PromotionPages.top(list) instanceof BasePromotionDetailFragment
                && shows(list, "分类折扣(2)") && shows(list, "热菜  80%") && shows(list, "凉菜  90%"));
    }
}
