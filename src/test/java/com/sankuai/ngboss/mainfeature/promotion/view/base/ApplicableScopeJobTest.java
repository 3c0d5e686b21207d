/*
 * Sets a campaign's dish scope through the editor UI, then checks the saved rule JSON and the
 * reopened pages. Each test opens /addPromotion, picks a card and names the campaign. It then
 * calls partialScope, which moves the scope wheel to index 1 (指定菜品), before adding dishes or
 * categories; saved then reads the stored rule. Two tests reopen the campaign from
 * /promotionManage to see whether the detail or edit page keeps the scope, and ticked reads a
 * category row's checkbox on the picker page. The time-menu test first creates a menu on the
 * server so that the dish picker's menu wheel has a second entry.
 */
package com.sankuai.ngboss.mainfeature.promotion.view.base;

import static com.sankuai.ngboss.mainfeature.promotion.PromotionPages.open;
import static com.sankuai.ngboss.mainfeature.promotion.PromotionPages.pick;
import static com.sankuai.ngboss.mainfeature.promotion.PromotionPages.saved;
import static com.sankuai.ngboss.mainfeature.promotion.PromotionPages.shows;
import static com.sankuai.ngboss.mainfeature.promotion.PromotionPages.tap;
import static com.sankuai.ngboss.mainfeature.promotion.PromotionPages.tapDialog;
import static com.sankuai.ngboss.mainfeature.promotion.PromotionPages.top;
import static com.sankuai.ngboss.mainfeature.promotion.PromotionPages.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.CheckBox;

import com.google.gson.JsonObject;
import com.sankuai.ngboss.R;
import com.sankuai.ngboss.Screen;
import com.sankuai.ngboss.mainfeature.main.ChooseStoreTest;
import com.sankuai.ngboss.mainfeature.promotion.PromotionPages;
import com.sankuai.ngboss.mainfeature.promotion.view.orderdiscount.OrderDiscountEditFragment;
import com.sankuai.ngboss.server.DishParamsEndpoints;
import com.sankuai.ngboss.server.StandInServer;
import com.sankuai.ngboss.ui.wheel.dialog.WheelDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/**
 * A campaign's dish scope (适用菜品) set in its editor from the /addPromotion card: 指定菜品 picked on
 * the scope wheel, its dishes picked from all or from a time menu's, shows on the row, is saved and
 * reopens; 按分类 lists the categories picked on the category page, which reopen ticked.
 */
@RunWith(RobolectricTestRunner.class)
public class ApplicableScopeJobTest {

    @Test
    public void anOrderFullReduceKeepsItsPickedDishScope() throws Exception {
        PromotionPages.HostActivity add = open("/addPromotion");
        tap(add, "整单满减");
        type(add, 0, "指定菜满百减十");
        partialScope(add);
        tap(add, "添加菜品");
        // The dish is matched by its picker label, written with two spaces between the name and
        // the price.
        pick(add, "宫保鸡丁  ¥38");
        tap(add, "确定");
        // With the scope row in place, field 1 is the threshold and field 2 the reduction: 100 and
        // 10 for 满百减十.
        type(add, 1, "100");
        type(add, 2, "10");
        tap(add, "保存");
        JsonObject rule = saved("指定菜满百减十").getAsJsonObject("orderFullReduceRule");
        // The 指定菜品 scope is saved as scope 1, and skuIdList holds the picked dish's id, 2001 for
        // 宫保鸡丁.
        assertEquals(1, rule.get("scope").getAsInt());
        assertEquals("[2001]", rule.get("skuIdList").toString());
        PromotionPages.HostActivity list = open("/promotionManage");
        tap(list, "指定菜满百减十");
        // The detail fragment must be on top before its 指定菜品 label counts, so text still showing
        // from the editor cannot satisfy the wait.
        ChooseStoreTest.waitFor(() -> top(list) instanceof BasePromotionDetailFragment && shows(list, "指定菜品"));
    }

    @Test
    public void anOrderDiscountLimitedByCategoryReopensWithThemTicked() throws Exception {
        PromotionPages.HostActivity add = open("/addPromotion");
        tap(add, "整单折扣");
        type(add, 0, "晚市八五折");
        partialScope(add);
        tap(add, "按分类");
        tap(add, "添加菜品");
        // After 按分类 is chosen, 添加菜品 leads to the category page instead of the dish picker.
        ChooseStoreTest.waitFor(() -> top(add) instanceof CategoryPickerPage);
        tap(add, "热菜");
        tap(add, "凉菜");
        tap(add, "确定");
        // Confirming returns to the editor, whose scope row now lists both picked categories.
        ChooseStoreTest.waitFor(() -> top(add) instanceof OrderDiscountEditFragment && shows(add, "热菜") && shows(add, "凉菜"));
        type(add, 1, "85");
        tap(add, "保存");
        JsonObject rule = saved("晚市八五折").getAsJsonObject("orderDiscountRule");
        assertEquals(85, rule.get("discountRate").getAsInt());
        assertEquals(1, rule.get("scope").getAsInt());
        // The category scope is saved as dishType 1, with the two picked category ids in
        // categoryIdList.
        assertEquals(1, rule.get("dishType").getAsInt());
        assertEquals("[101,102]", rule.get("categoryIdList").toString());

        PromotionPages.HostActivity list = open("/promotionManage");
        tap(list, "晚市八五折");
        ChooseStoreTest.waitFor(() -> top(list) instanceof BasePromotionDetailFragment && shows(list, "进行中"));
        // Editing asks for confirmation first; tapping the base dialog's confirm button lets the
        // editor open.
        tap(list, list.getString(R.string.ng_promotion_edit));
        tapDialog(R.id.ng_base_dialog_confirm);
        ChooseStoreTest.waitFor(() -> top(list) instanceof OrderDiscountEditFragment && shows(list, "指定菜品")
                && shows(list, "热菜") && shows(list, "凉菜"));
        tap(list, "添加菜品");
        // The 啤酒 row is matched with its four leading spaces; waiting for it ensures the picker's
        // list has loaded before any boxes are read.
        ChooseStoreTest.waitFor(() -> top(list) instanceof CategoryPickerPage && shows(list, "    啤酒"));
        View picker = top(list).getView();
        // The two saved categories come back ticked while the unpicked 啤酒 does not, which shows
        // the picker restores its state from the saved list.
        assertTrue(ticked(picker, "热菜") && ticked(picker, "凉菜"));
        assertFalse(ticked(picker, "    啤酒"));
    }

    @Test
    public void anOrderDiscountsDishesPickedFromATimeMenuShowByNameAndPriceAndAreSaved() throws Exception {
        DishParamsEndpoints.reset(StandInServer.shared());
        // Creates a time menu holding dishes 2001 and 2003; the final assertion expects exactly
        // those ids.
        PromotionPages.server("/api/v1/time-menus/create", "{\"menu\":{\"name\":\"午市菜单\",\"type\":1},"
                + "\"goods\":[{\"relationId\":2001,\"relationType\":1},{\"relationId\":2003,\"relationType\":1}]}");
        PromotionPages.HostActivity add = open("/addPromotion");
        tap(add, "整单折扣");
        type(add, 0, "午市九折");
        partialScope(add);
        tap(add, "添加菜品");
        // The menu title's wheel: every dish, then the store's time menus.
        ChooseStoreTest.waitFor(() -> add.findViewById(R.id.ng_ll_menu_title) != null);
        Screen.tap(add.findViewById(R.id.ng_ll_menu_title));
        ((WheelDialog<?>) ShadowDialog.getLatestDialog()).setSelectedIndexes(new int[]{1});
        tapDialog("确定");
        // The menu's dishes replace the store's once its detail loads.
        ChooseStoreTest.waitFor(() -> shows(add, "宫保鸡丁  ¥38") && !shows(add, "鱼香肉丝  ¥32"));
        pick(add, "宫保鸡丁  ¥38");
        pick(add, "拍黄瓜  ¥12");
        tap(add, "确定");
        // The editor row shows each dish's name and price as separate text, so each is waited for
        // on its own.
        ChooseStoreTest.waitFor(() -> top(add) instanceof OrderDiscountEditFragment && shows(add, "宫保鸡丁") && shows(add, "38")
                && shows(add, "拍黄瓜") && shows(add, "12"));
        type(add, 1, "90");
        tap(add, "保存");
        assertEquals("[2001,2003]", saved("午市九折").getAsJsonObject("orderDiscountRule").get("skuIdList").toString());
    }

    /** Picks 指定菜品 on the scope row's wheel. */
    private static void partialScope(PromotionPages.HostActivity page) throws Exception {
        // The scope row is found by its label resource. After index 1 is picked and confirmed,
        // waiting for 指定菜品 shows that the dialog has closed and the row has updated.
        tap(page, page.getString(R.string.ng_applicable_scope_of_dishes));
        ((WheelDialog<?>) ShadowDialog.getLatestDialog()).setSelectedIndexes(new int[]{1});
        tapDialog("确定");
        ChooseStoreTest.waitFor(() -> shows(page, "指定菜品"));
    }

    /**
     * Finds the category's text in the picker and reads the ng_row_check box in that text's direct
     * parent, so the text and the checkbox must share one row view.
     */
    private static boolean ticked(View picker, String category) {
        View row = (View) ChooseStoreTest.textView(picker, category).getParent();
        return ((CheckBox) row.findViewById(R.id.ng_row_check)).isChecked();
    }
}
