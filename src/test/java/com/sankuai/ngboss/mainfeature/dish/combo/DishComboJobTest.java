package com.sankuai.ngboss.mainfeature.dish.combo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;


import android.arch.lifecycle.ViewModelProviders;

import android.support.v4.app.Fragment;
import android.widget.PopupWindow;

import com.google.gson.JsonParser;
import com.sankuai.ngboss.R;
import com.sankuai.ngboss.databinding.ComboGroupEditBinding;
import com.sankuai.ngboss.databinding.DishComboBindingBase;
import com.sankuai.ngboss.databinding.DishComboOptionalGroupUpdateFragmentBindingBase;
import com.sankuai.ngboss.mainfeature.dish.DishPages;
import com.sankuai.ngboss.mainfeature.dish.combo.model.DishComboGroupTO;
import com.sankuai.ngboss.mainfeature.dish.combo.model.DishComboSkuTO;
import com.sankuai.ngboss.mainfeature.dish.model.enums.ComboGroupType;
import com.sankuai.ngboss.mainfeature.dish.combo.view.ComboGroupEditFragment;
import com.sankuai.ngboss.mainfeature.dish.combo.view.DishComboFragment;
import com.sankuai.ngboss.mainfeature.dish.combo.view.DishComboFragment2;
import com.sankuai.ngboss.mainfeature.dish.combo.view.DishComboGroupFragment;
import com.sankuai.ngboss.mainfeature.dish.combo.view.DishComboUpdateFragment;
import com.sankuai.ngboss.mainfeature.dish.combo.model.DishComboUpdateTO;
import com.sankuai.ngboss.server.StandInServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * Set meals against the server stand-in: a saved combo opened by its edit route is renamed on the
 * page and saved so; its detail route shows it with its groups; its groups page lists its groups and adds an optional group of two picked dishes, and lists a fixed group of a picked dish; a second combo whose number mnemonic is taken gets the "save anyway" error
 * instead of being saved.
 */
@RunWith(RobolectricTestRunner.class)
public class DishComboJobTest {

    private final List<Long> addedDishes = new ArrayList<>();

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
        addDish("柠檬茶");
        addDish("酸梅汤");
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
        DishComboGroupFragment optional = DishPages.awaitTop(host, DishComboGroupFragment.class);
        DishComboOptionalGroupUpdateFragmentBindingBase binding = DishPages.binding(optional, DishComboOptionalGroupUpdateFragmentBindingBase.class);
        binding.nameEdit.getEditText().setText("饮品");
        binding.amountEdit.setText("1");
        binding.percentEdit.setText("20");
        DishPages.tap(binding.selectSkuText);
        Fragment picker = DishPages.top(host);
        DishPages.await(() -> DishPages.shows(picker, "柠檬茶"));
        DishPages.tap(picker, "柠檬茶");
        DishPages.tap(picker, "酸梅汤");
        DishPages.tap(picker, "确定");
        DishPages.awaitTop(host, DishComboGroupFragment.class);
        DishPages.tap(optional, "OK");
        DishPages.await(() -> DishPages.top(host) == groups && DishPages.shows(groups, "饮品"));
    }

    @Test
    public void aFixedGroupOfAPickedDishIsListedWithItsDish() throws Exception {
        addDish("蒜泥白肉");
        DishComboViewModel add = new DishComboViewModel();
        add.saveCombo(combo("工作餐", "551"), true, null);
        DishPages.await(() -> add.addResult.getValue() != null);
        DishPages.HostActivity host = DishPages.host();
        DishComboUpdateFragment page = (DishComboUpdateFragment) DishPages.open(host,
                "/editDishCombo?spuId=" + add.addResult.getValue().getSpuId());
        DishPages.await(() -> ViewModelProviders.of(page).get(DishComboViewModel.class).comboDetail.getValue() != null);
        page.openComboGroupPage();
        Fragment groups = DishPages.top(host);
        DishPages.await(() -> DishPages.shows(groups, "主菜"));
        DishPages.tap(groups.getView().findViewById(R.id.ng_dish_combo_group_manager_add));
        DishPages.tap(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.ng_combo_fixed_group));

        ComboGroupEditFragment group = DishPages.awaitTop(host, ComboGroupEditFragment.class);
        DishPages.binding(group, ComboGroupEditBinding.class).editNameView.getEditText().setText("小菜");
        DishPages.tap(group, "选择菜品");
        Fragment picker = DishPages.top(host);
        DishPages.await(() -> DishPages.shows(picker, "蒜泥白肉"));
        DishPages.tap(picker, "蒜泥白肉");
        DishPages.tap(picker, "确定");
        DishPages.awaitTop(host, ComboGroupEditFragment.class);
        DishPages.tap(group, "保存");
        DishPages.await(() -> DishPages.top(host) == groups && DishPages.shows(groups, "小菜"));
        assertTrue(DishPages.shows(groups, "蒜泥白肉"));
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

    /** A dish on sale in 热菜 that only this class picks, whatever other tests did to the others; removed after the test. */
    private void addDish(String name) throws Exception {
        String dish = "{\"spu\":{\"name\":\"" + name + "\",\"categoryId\":101,\"skus\":[{\"price\":800,\"defaultSku\":1}]}}";
        try (Response added = post("/api/v1/goods/add", dish)) {
            addedDishes.add(new JsonParser().parse(added.body().string()).getAsJsonObject().getAsJsonObject("data").get("spuId").getAsLong());
        }
    }

    @After
    public void removeAddedDishes() throws Exception {
        for (long spuId : addedDishes) {
            post("/api/v1/goods/batch/delete", "{\"items\":[{\"id\":" + spuId + ",\"type\":1}]}").close();
        }
    }

    private static Response post(String path, String body) throws Exception {
        return new OkHttpClient().newCall(new Request.Builder().url(System.getProperty("ngboss.host") + path)
                .post(RequestBody.create(MediaType.parse("application/json"), body)).build()).execute();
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
