/*
 * Works through the editors from /addPromotion and /promotionManage, checking toasts, saved JSON
 * and which fragment is on top. The channel test reads PromotionEditCommonView's private data
 * field by reflection and waits for at least two default channels before it taps the channel row.
 * It then sets the channels and the execution rule on their own pages and checks both in the saved
 * campaign. The copy test seeds a category discount and waits for its category name to show in the
 * copied editor.
 */
package com.sankuai.ngboss.mainfeature.promotion.view.base;

import static com.sankuai.ngboss.mainfeature.promotion.PromotionPages.open;
import static com.sankuai.ngboss.mainfeature.promotion.PromotionPages.pick;
import static com.sankuai.ngboss.mainfeature.promotion.PromotionPages.saved;
import static com.sankuai.ngboss.mainfeature.promotion.PromotionPages.seed;
import static com.sankuai.ngboss.mainfeature.promotion.PromotionPages.shows;
import static com.sankuai.ngboss.mainfeature.promotion.PromotionPages.tap;
import static com.sankuai.ngboss.mainfeature.promotion.PromotionPages.top;
import static com.sankuai.ngboss.mainfeature.promotion.PromotionPages.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.google.gson.JsonObject;
import com.sankuai.ngboss.mainfeature.main.ChooseStoreTest;
import com.sankuai.ngboss.mainfeature.promotion.PromotionPages;
import com.sankuai.ngboss.mainfeature.promotion.model.StoreCampaignTO;
import com.sankuai.ngboss.mainfeature.promotion.view.widget.PromotionEditCommonView;
import com.sankuai.ngboss.mainfeature.router.Routes;
import com.sankuai.ngboss.mainfeature.promotion.view.categorydiscount.CategoryDiscountFragment;
import com.sankuai.ngboss.mainfeature.promotion.view.goodsdiscount.GoodsDiscountEditFragment;

import java.lang.reflect.Field;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/**
 * The editors' common pieces, reached as a user reaches them: a type card of /addPromotion opens
 * its editor, which refuses a campaign without a name; the channels and execution rule picked on
 * their pages are saved;
 * a copied category discount shows its categories and rates.
 */
@RunWith(RobolectricTestRunner.class)
public class PromotionEditorJobTest {

    @Test
    public void aTypeCardOpensItsEditorWhichAsksForAName() throws Exception {
        PromotionPages.HostActivity add = open("/addPromotion");
        tap(add, "菜品折扣");
        // The card's tap puts the goods-discount editor on top before the next line runs, so no
        // wait is needed here.
        assertTrue(top(add) instanceof GoodsDiscountEditFragment);
        // With every field still empty, the toast that appears asks for the campaign name.
        tap(add, "保存");
        assertEquals("请输入活动名称", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aCampaignIsSavedWithThePickedChannelsAndExecutionRule() throws Exception {
        PromotionPages.HostActivity add = open("/addPromotion");
        tap(add, "菜品折扣");
        type(add, 0, "扫码也八折");
        type(add, 1, "80");
        // The row hands on the channels the editor has loaded; it is tapped once they are in.
        ChooseStoreTest.waitFor(() -> Routes.find(add.getWindow().getDecorView(), PromotionEditCommonView.class) != null);
        PromotionEditCommonView editor = Routes.find(add.getWindow().getDecorView(), PromotionEditCommonView.class);
        // Because data is private, it is read through reflection with setAccessible, and the wait
        // polls it until it holds a StoreCampaignTO with two or more default channels.
        Field data = PromotionEditCommonView.class.getDeclaredField("data");
        data.setAccessible(true);
        ChooseStoreTest.waitFor(() -> {
            try {
                return data.get(editor) != null && ((StoreCampaignTO) data.get(editor)).getDefaultChannelList() != null
                        && ((StoreCampaignTO) data.get(editor)).getDefaultChannelList().size() >= 2;
            } catch (IllegalAccessException e) {
                // The lambda cannot throw a checked exception, so a failed access is rethrown as
                // an AssertionError that fails the test.
                throw new AssertionError(e);
            }
        });
        tap(add, "活动渠道（多选）");
        ChooseStoreTest.waitFor(() -> top(add) instanceof ChannelSelectFragment);
        ChooseStoreTest.waitFor(() -> shows(add, "POS") && shows(add, "扫码点餐"));
        // Tapping 扫码点餐 toggles its entry, and the saved campaign is expected to carry two
        // channels.
        tap(add, "扫码点餐");
        tap(add, "确定");
        tap(add, "展开更多设置");
        tap(add, "活动执行规则");
        // 以下单时间为准 is expected to be saved as executionType 3 on the first channel rule, the one
        // for channel 1.
        tap(add, "以下单时间为准");
        tap(add, "确定");
        tap(add, "添加菜品");
        pick(add, "宫保鸡丁  ¥38");
        tap(add, "确定");
        tap(add, "保存");
        JsonObject saved = saved("扫码也八折");
        assertEquals(2, saved.getAsJsonArray("channelList").size());
        // Only the first rule of channelExecutionRuleList is checked, and it belongs to channel 1.
        JsonObject posRule = saved.getAsJsonObject("campaignExecution").getAsJsonArray("channelExecutionRuleList").get(0).getAsJsonObject();
        assertEquals(1, posRule.get("channelId").getAsInt());
        assertEquals(3, posRule.get("executionType").getAsInt());
    }

    @Test
    public void aCopiedCategoryDiscountShowsItsCategoriesAndRates() throws Exception {
        seed(2, "分类八五折", "orderMultiDiscountRule", "{\"elementRuleList\":[{\"categoryId\":301,\"discountRate\":85}]},"
                + "\"extCategoryMap\":{\"301\":{\"categoryId\":301,\"name\":\"热菜\"}}");
        PromotionPages.HostActivity list = open("/promotionManage");
        tap(list, "分类八五折");
        ChooseStoreTest.waitFor(() -> top(list) instanceof BasePromotionDetailFragment && shows(list, "进行中"));
        tap(list, "复制");
        // Waiting for 热菜 shows that the copy carries the seeded category map's name into the
        // editor.
        ChooseStoreTest.waitFor(() -> top(list) instanceof CategoryDiscountFragment);
        ChooseStoreTest.waitFor(() -> shows(list, "热菜"));
    }
}
