package com.sankuai.ngboss.mainfeature.dish.combo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;


import android.arch.lifecycle.ViewModelProviders;

import android.support.v4.app.Fragment;
import android.widget.PopupWindow;

import com.sankuai.ngboss.R;
import com.sankuai.ngboss.databinding.DishComboBindingBase;
import com.sankuai.ngboss.mainfeature.dish.DishPages;
import com.sankuai.ngboss.mainfeature.dish.combo.model.DishComboGroupTO;
import com.sankuai.ngboss.mainfeature.dish.combo.model.DishComboSkuTO;
import com.sankuai.ngboss.mainfeature.dish.model.enums.ComboGroupType;
import com.sankuai.ngboss.mainfeature.dish.combo.view.DishComboFragment;
import com.sankuai.ngboss.mainfeature.dish.combo.view.DishComboFragment2;
import com.sankuai.ngboss.mainfeature.dish.combo.view.DishComboGroupFragment;
import com.sankuai.ngboss.mainfeature.dish.combo.view.DishComboUpdateFragment;
import com.sankuai.ngboss.mainfeature.dish.combo.model.DishComboUpdateTO;
import com.sankuai.ngboss.server.StandInServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;

/**
 * Set meals against the server stand-in: a saved combo opened by its edit route is renamed on the
 * page and saved so; its detail route shows it with its groups; its groups page lists its groups and adds an optional group; a second combo whose number mnemonic is taken gets the "save anyway" error
 * instead of being saved.
 */
@RunWith(RobolectricTestRunner.class)
public class DishComboJobTest {

    @Before
    public void setUp() throws Exception {
        StandInServer.shared();
    }

    @Test
    public void editPageRenamesASavedCombo() throws Exception {
        DishComboViewModel add = new DishComboViewModel();
        add.saveCombo(combo("双人套餐", "661"), true, null);
        DishPages.await(() -> add.addResult.getValue() != null);
        long spuId = add.addResult.getValue().getSpuId();

        DishPages.HostActivity host = DishPages.host();
        DishComboUpdateFragment page = (DishComboUpdateFragment) DishPages.open(host, "/editDishCombo?spuId=" + spuId);
        DishComboViewModel edit = ViewModelProviders.of(page).get(DishComboViewModel.class);
        DishPages.await(() -> edit.comboDetail.getValue() != null);
        DishComboBindingBase binding = DishPages.binding(page, DishComboBindingBase.class);
        assertEquals("双人套餐", binding.comboNameEdit.getTextString());
        assertTrue(binding.comboNameEdit.getEditText().isEnabled());
        binding.comboNameEdit.getEditText().setText("三人套餐");
        page.onSubmitClick();
        DishPages.await(() -> edit.closeEvent.getValue() != null);

        DishComboUpdateFragment reload = (DishComboUpdateFragment) DishPages.open(host, "/editDishCombo?spuId=" + spuId);
        DishComboViewModel again = ViewModelProviders.of(reload).get(DishComboViewModel.class);
        DishPages.await(() -> again.comboDetail.getValue() != null);
        assertEquals("三人套餐", again.comboDetail.getValue().getComboName());
    }

    @Test
    public void groupsPageListsTheGroupsAndAddsAnOptionalOne() throws Exception {
        DishComboViewModel add = new DishComboViewModel();
        add.saveCombo(combo("家庭套餐", "883"), true, null);
        DishPages.await(() -> add.addResult.getValue() != null);

        DishPages.HostActivity host = DishPages.host();
        DishComboUpdateFragment page = (DishComboUpdateFragment) DishPages.open(host,
                "/editDishCombo?spuId=" + add.addResult.getValue().getSpuId());
        DishPages.await(() -> ViewModelProviders.of(page).get(DishComboViewModel.class).comboDetail.getValue() != null);
        page.openComboGroupPage();
        Fragment groups = DishPages.top(host);
        assertEquals(DishComboFragment2.class, groups.getClass());
        DishPages.await(() -> DishPages.shows(groups, "主菜"));

        DishPages.tap(groups.getView().findViewById(R.id.ng_dish_combo_group_manager_add));
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        DishPages.tap(popup.getContentView().findViewById(R.id.ng_combo_optional_group));
        assertEquals(DishComboGroupFragment.class, DishPages.top(host).getClass());
    }

    @Test
    public void detailRouteShowsASavedComboAndItsGroups() throws Exception {
        DishComboViewModel add = new DishComboViewModel();
        add.saveCombo(combo("商务套餐", "994"), true, null);
        DishPages.await(() -> add.addResult.getValue() != null);

        Fragment page = DishPages.open(DishPages.host(), "/dishComboDetail?spuId=" + add.addResult.getValue().getSpuId());
        assertEquals(DishComboFragment.class, page.getClass());
        DishPages.await(() -> DishPages.shows(page, "商务套餐") && DishPages.shows(page, "主菜：鱼香肉丝 x 1"));
    }

    @Test
    public void takenNumberMnemonicAsksBeforeSaving() throws Exception {
        DishComboViewModel first = new DishComboViewModel();
        first.saveCombo(combo("午市套餐", "772"), true, null);
        DishPages.await(() -> first.addResult.getValue() != null);

        DishComboViewModel second = new DishComboViewModel();
        second.saveCombo(combo("晚市套餐", "772"), true, null);
        DishPages.await(() -> second.saveError.getValue() != null);
        assertEquals(Integer.valueOf(0), second.saveError.getValue().first);
        assertTrue(second.saveError.getValue().second.contains("772"));
        assertNull(second.addResult.getValue());
    }

    private static DishComboUpdateTO combo(String name, String numMnemonicCode) {
        DishComboUpdateTO combo = new DishComboUpdateTO();
        combo.setName(name);
        combo.setSalePrice(5800L);
        combo.setNumMnemonicCode(numMnemonicCode);
        combo.setCheckNumMnemonicCode(1);
        combo.setMinAmount(1);
        combo.setDeltaAmount(1);
        combo.setCategoryId(102L);
        combo.setCategoryName("凉菜");
        DishComboGroupTO group = new DishComboGroupTO();
        group.setName("主菜");
        group.setType(ComboGroupType.FIXED_GROUP.getCode());
        DishComboSkuTO sku = new DishComboSkuTO();
        sku.setSpuId(2002L);
        sku.setSkuId(2002L);
        sku.setSkuName("鱼香肉丝");
        sku.setSalePrice(3200L);
        sku.setMinAmount(1.0);
        ArrayList<DishComboSkuTO> skus = new ArrayList<>();
        skus.add(sku);
        group.setSkuList(skus);
        ArrayList<DishComboGroupTO> groups = new ArrayList<>();
        groups.add(group);
        combo.setComboGroupTOS(groups);
        return combo;
    }
}
