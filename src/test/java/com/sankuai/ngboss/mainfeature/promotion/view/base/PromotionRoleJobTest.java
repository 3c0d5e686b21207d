/*
 * Builds a goods discount with a name and a rate of 80 and opens its more settings. It waits for
 * the page's role list to load, picks the 店长 role, adds one dish and saves. It then checks that
 * the saved campaign's first role limit lists that role's id. The wait reads the page's view model
 * through reflection, because it is held in a field of BaseFragment.
 */
package com.sankuai.ngboss.mainfeature.promotion.view.base;

import static com.sankuai.ngboss.mainfeature.promotion.PromotionPages.open;
import static com.sankuai.ngboss.mainfeature.promotion.PromotionPages.pick;
import static com.sankuai.ngboss.mainfeature.promotion.PromotionPages.saved;
import static com.sankuai.ngboss.mainfeature.promotion.PromotionPages.tap;
import static com.sankuai.ngboss.mainfeature.promotion.PromotionPages.top;
import static com.sankuai.ngboss.mainfeature.promotion.PromotionPages.type;
import static org.junit.Assert.assertEquals;

import com.google.gson.JsonObject;
import com.sankuai.ngboss.baselibrary.ui.fragment.BaseFragment;
import com.sankuai.ngboss.mainfeature.main.ChooseStoreTest;
import com.sankuai.ngboss.mainfeature.promotion.PromotionPages;
import com.sankuai.ngboss.mainfeature.promotion.viewmodel.PromotionViewModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Field;

/** The roles who may run a goods discount (活动执行角色), picked under its more settings. */
@RunWith(RobolectricTestRunner.class)
public class PromotionRoleJobTest {

    @Test
    public void aCampaignIsSavedWithThePickedRole() throws Exception {
        PromotionPages.HostActivity add = open("/addPromotion");
        tap(add, "菜品折扣");
        type(add, 0, "店长专用菜品折扣");
        type(add, 1, "80");
        tap(add, "展开更多设置");
        // The picker lists the roles the page loaded on opening: their answer comes first.
        Field model = BaseFragment.class.getDeclaredField("mViewModel");
        // getDeclaredField only sees fields declared on BaseFragment itself, and mViewModel is not
        // public, so it must be made accessible before the top fragment's value can be read.
        model.setAccessible(true);
        PromotionViewModel page = (PromotionViewModel) model.get(top(add));
        // The wait ends as soon as the LiveData holds any value; an empty list would also end it.
        ChooseStoreTest.waitFor(() -> page.getRoleListLiveData().getValue() != null);
        tap(add, "活动执行角色");
        tap(add, "店长");
        tap(add, "确认");
        // A discount needs a dish before it can be saved, so one is added even though only the
        // role is checked.
        tap(add, "添加菜品");
        pick(add, "宫保鸡丁  ¥38");
        tap(add, "确定");
        tap(add, "保存");
        JsonObject saved = saved("店长专用菜品折扣");
        JsonObject roles = saved.getAsJsonArray("poiRoleLimitList").get(0).getAsJsonObject();
        // The picked 店长 is saved as role id 1, serialized as a one-element JSON array.
        assertEquals("[1]", roles.get("roleIdList").toString());
    }
}
