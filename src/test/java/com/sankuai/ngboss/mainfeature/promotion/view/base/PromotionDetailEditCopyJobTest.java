/*
 * Seeds campaigns on the server, opens each one through detailOf and checks what an edit or a copy
 * stores. Editing passes a confirm dialog before the full editor opens, while copying opens the
 * editor directly; results are read back with campaign(id) or saved(title). The last test sets the
 * store's poi id and version config so that editing an ongoing campaign opens
 * OrderDiscountListFragment, where only the name is changed. Its finally block resets the version
 * entry and the merchant's poi id.
 */
package com.sankuai.ngboss.mainfeature.promotion.view.base;

import static com.sankuai.ngboss.mainfeature.promotion.PromotionPages.campaign;
import static com.sankuai.ngboss.mainfeature.promotion.PromotionPages.open;
import static com.sankuai.ngboss.mainfeature.promotion.PromotionPages.saved;
import static com.sankuai.ngboss.mainfeature.promotion.PromotionPages.seed;
import static com.sankuai.ngboss.mainfeature.promotion.PromotionPages.shows;
import static com.sankuai.ngboss.mainfeature.promotion.PromotionPages.tap;
import static com.sankuai.ngboss.mainfeature.promotion.PromotionPages.tapDialog;
import static com.sankuai.ngboss.mainfeature.promotion.PromotionPages.top;
import static com.sankuai.ngboss.mainfeature.promotion.PromotionPages.type;
import static org.junit.Assert.assertEquals;

import com.google.gson.JsonObject;
import com.sankuai.ngboss.R;
import com.sankuai.ngboss.mainfeature.main.ChooseStoreTest;
import com.sankuai.ngboss.mainfeature.main.viewmodel.MainViewModel;
import com.sankuai.ngboss.mainfeature.main.version.VersionDataConfigTO;
import com.sankuai.ngboss.mainfeature.main.version.VersionFeature;
import com.sankuai.ngboss.mainfeature.main.version.VersionManager;
import com.sankuai.ngboss.mainfeature.promotion.PromotionPages;
import com.sankuai.ngboss.mainfeature.promotion.view.orderdiscount.OrderDiscountListFragment;
import com.sankuai.ngboss.baselibrary.runtime.RuntimeEnv;
import com.sankuai.ngboss.mainfeature.promotion.view.categorydiscount.CategoryDiscountFragment;
import com.sankuai.ngboss.mainfeature.promotion.view.orderdiscount.OrderDiscountEditFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/** A campaign edited or copied from its detail page, opened from its row of /promotionManage. */
@RunWith(RobolectricTestRunner.class)
public class PromotionDetailEditCopyJobTest {

    /**
     * Waits until the detail fragment is on top and shows 进行中, so callers tap 编辑 or 复制 on a loaded
     * page; it returns the host activity that holds the detail.
     */
    private static PromotionPages.HostActivity detailOf(String title) throws Exception {
        PromotionPages.HostActivity list = open("/promotionManage");
        tap(list, title);
        ChooseStoreTest.waitFor(() -> top(list) instanceof BasePromotionDetailFragment && shows(list, "进行中"));
        return list;
    }

    @Test
    public void anEditedCampaignIsSavedWithItsNewRate() throws Exception {
        // seed returns the campaign's server id, which campaign(id) uses to read it back even
        // after its title changes.
        long id = seed(1, "午市折扣待改", "orderDiscountRule", "{\"discountRate\":85}");
        PromotionPages.HostActivity list = detailOf("午市折扣待改");
        tap(list, list.getString(R.string.ng_promotion_edit));
        tapDialog(R.id.ng_base_dialog_confirm);
        ChooseStoreTest.waitFor(() -> top(list) instanceof OrderDiscountEditFragment);
        // Field 1 holds the rate, and 70 replaces the seeded 85.
        type(list, 1, "70");
        tap(list, "保存");
        // The save is awaited through the server's value, and the title check that follows shows
        // the edit changed nothing but the rate.
        ChooseStoreTest.waitFor(() -> campaign(id).getAsJsonObject("orderDiscountRule").get("discountRate").getAsInt() == 70);
        assertEquals("午市折扣待改", campaign(id).get("title").getAsString());
    }

    @Test
    public void aCopiedCampaignIsSavedAsANewOneWithTheSameRule() throws Exception {
        long id = seed(1, "早市折扣原版", "orderDiscountRule", "{\"discountRate\":90}");
        PromotionPages.HostActivity list = detailOf("早市折扣原版");
        // 复制 opens the editor without the confirm dialog that editing needs.
        tap(list, "复制");
        ChooseStoreTest.waitFor(() -> top(list) instanceof OrderDiscountEditFragment);
        type(list, 0, "早市折扣副本");
        tap(list, "保存");
        // The copy keeps type 1 and rate 90 under its new title, while the original keeps its old
        // title, so the copy was added as a new campaign rather than written over the original.
        JsonObject copy = saved("早市折扣副本");
        assertEquals(1, copy.get("type").getAsInt());
        assertEquals(90, copy.getAsJsonObject("orderDiscountRule").get("discountRate").getAsInt());
        assertEquals("早市折扣原版", campaign(id).get("title").getAsString());
    }

    @Test
    public void anEditedCategoryDiscountIsSavedWithItsNewRate() throws Exception {
        // Type 2 goes with orderMultiDiscountRule, here one element for category 101 at 85;
        // extCategoryMap names category 101 热菜, which the editor is expected to show.
        long id = seed(2, "热菜折扣待改", "orderMultiDiscountRule", "{\"elementRuleList\":[{\"categoryId\":101,\"discountRate\":85}]},"
                + "\"extCategoryMap\":{\"101\":{\"categoryId\":101,\"name\":\"热菜\"}}");
        PromotionPages.HostActivity list = detailOf("热菜折扣待改");
        tap(list, list.getString(R.string.ng_promotion_edit));
        tapDialog(R.id.ng_base_dialog_confirm);
        ChooseStoreTest.waitFor(() -> top(list) instanceof CategoryDiscountFragment && shows(list, "热菜"));
        // 统一设置折扣 opens a dialog whose edit field takes a single rate; 70 is typed there and
        // confirmed.
        tap(list, "统一设置折扣");
        PromotionPages.typeDialog(R.id.ng_category_discount_dialog_edit, "70");
        tapDialog("确定");
        tap(list, "保存");
        // Only the first element is read, because the seed created just one.
        ChooseStoreTest.waitFor(() -> campaign(id).getAsJsonObject("orderMultiDiscountRule").getAsJsonArray("elementRuleList")
                .get(0).getAsJsonObject().get("discountRate").getAsInt() == 70);
        assertEquals("热菜折扣待改", campaign(id).get("title").getAsString());
    }

    @Test
    public void anOngoingCampaignOnAnOldPosIsRenamedInThePartialEditor() throws Exception {
        long id = seed(1, "晚市折扣旧机", "orderDiscountRule", "{\"discountRate\":85}");
        PromotionPages.HostActivity list = detailOf("晚市折扣旧机");
        Map<String, Object> upgrade = new HashMap<>();
        upgrade.put("code", VersionFeature.PROMOTION_EDIT_ON_GOING.getCode());
        upgrade.put("url", "https://www.vendor.example/pos/upgrade");
        // The server's replacements map, keyed by the poi id as text, receives one entry with the
        // ongoing-edit feature code; setPoiId(8L) makes the current store match that key.
        PromotionPages.server().state.replacements.put("8", new ArrayList<>(List.of(upgrade)));
        RuntimeEnv.ins().getCurrentMerchant().setPoiId(8L);
        try {
            // Version loading is triggered directly, and the wait holds until VersionManager
            // reports no url for the feature; in that state editing opens the partial editor.
            new MainViewModel().loadVersionConfig();
            ChooseStoreTest.waitFor(() -> !VersionManager.Companion.getInstance().hasVersionUrl(VersionFeature.PROMOTION_EDIT_ON_GOING));
            // Unlike the other edit tests, no confirm dialog is tapped before this editor opens.
            tap(list, list.getString(R.string.ng_promotion_edit));
            ChooseStoreTest.waitFor(() -> top(list) instanceof OrderDiscountListFragment);
            type(list, 0, "晚市折扣新名");
            tap(list, "保存");
            // Saving from the partial editor asks for confirmation before anything is sent.
            PromotionPages.tapDialog("确定");
            ChooseStoreTest.waitFor(() -> "晚市折扣新名".equals(campaign(id).get("title").getAsString()));
            // The rate is still 85, because only the name was edited.
            assertEquals(85, campaign(id).getAsJsonObject("orderDiscountRule").get("discountRate").getAsInt());
        } finally {
            // Puts back an empty version config for poi 8 and clears the poi id, so later tests
            // don't start in the ongoing-edit state.
            VersionManager.Companion.getInstance().replaceAll(8L, new VersionDataConfigTO());
            RuntimeEnv.ins().getCurrentMerchant().setPoiId(null);
        }
    }
}
