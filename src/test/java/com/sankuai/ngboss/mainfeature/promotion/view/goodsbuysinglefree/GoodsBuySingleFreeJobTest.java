/*
 * Covers the buy-one-get-one editor in two flows. The first saves a campaign with a count of 2 and
 * one dish, then checks type 19, the count and the sku list. The second picks two dishes and
 * checks that each shows its name and price. It removes one with the icon in its row and checks
 * that only the other remains.
 */
package com.sankuai.ngboss.mainfeature.promotion.view.goodsbuysinglefree;

import static com.sankuai.ngboss.mainfeature.promotion.PromotionPages.find;
import static com.sankuai.ngboss.mainfeature.promotion.PromotionPages.open;
import static com.sankuai.ngboss.mainfeature.promotion.PromotionPages.pick;
import static com.sankuai.ngboss.mainfeature.promotion.PromotionPages.saved;
import static com.sankuai.ngboss.mainfeature.promotion.PromotionPages.shows;
import static com.sankuai.ngboss.mainfeature.promotion.PromotionPages.tap;
import static com.sankuai.ngboss.mainfeature.promotion.PromotionPages.type;
import static org.junit.Assert.assertEquals;

import android.databinding.DataBindingUtil;
import android.view.View;

import com.google.gson.JsonObject;
import com.sankuai.ngboss.Screen;
import com.sankuai.ngboss.databinding.BuyFreeDishItemBinding;
import com.sankuai.ngboss.mainfeature.main.ChooseStoreTest;
import com.sankuai.ngboss.mainfeature.promotion.PromotionPages;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** A buy-one-get-one (买一赠一) created from its /addPromotion card: buy the count of a picked dish, get one more. */
@RunWith(RobolectricTestRunner.class)
public class GoodsBuySingleFreeJobTest {

    @Test
    public void aBuyOneGetOneIsSavedWithItsCountAndDish() throws Exception {
        PromotionPages.HostActivity add = open("/addPromotion");
        tap(add, "买一赠一");
        type(add, 0, "买二送一");
        // Field 1 is the buy count; field 0 holds the name.
        type(add, 1, "2");
        tap(add, "添加菜品");
        pick(add, "宫保鸡丁  ¥38");
        tap(add, "确定");
        tap(add, "保存");
        JsonObject saved = saved("买二送一");
        assertEquals(19, saved.get("type").getAsInt());
        assertEquals(2, saved.getAsJsonObject("goodsBuySingleFreeRule").get("thresholdCount").getAsInt());
        // 宫保鸡丁 is saved as sku 2001.
        assertEquals("[2001]", saved.getAsJsonObject("goodsBuySingleFreeRule").get("skuIdList").toString());
    }

    @Test
    public void itsPickedDishesShowByNameAndPriceAndTheIconRemovesOne() throws Exception {
        PromotionPages.HostActivity add = open("/addPromotion");
        tap(add, "买一赠一");
        tap(add, "添加菜品");
        pick(add, "宫保鸡丁  ¥38");
        pick(add, "拍黄瓜  ¥12");
        tap(add, "确定");
        // The name and the price are separate texts, so each is looked for on its own, and the
        // price appears without its ¥ sign.
        ChooseStoreTest.waitFor(() -> shows(add, "宫保鸡丁") && shows(add, "38") && shows(add, "拍黄瓜") && shows(add, "12"));
        // The dish name sits two levels below the row that the data binding is attached to.
        View row = (View) find(add, "拍黄瓜").getParent().getParent();
        // getBinding returns a binding only for a view that is a binding root; any other view here
        // gives null and the cast fails.
        Screen.tap(((BuyFreeDishItemBinding) DataBindingUtil.getBinding(row)).icon);
        // Only 拍黄瓜 goes away, so the icon removes just the dish of its own row.
        ChooseStoreTest.waitFor(() -> !shows(add, "拍黄瓜") && shows(add, "宫保鸡丁"));
    }
}
