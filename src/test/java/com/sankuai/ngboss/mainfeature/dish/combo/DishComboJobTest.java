package com.sankuai.ngboss.mainfeature.dish.combo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.arch.lifecycle.ViewModelProviders;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.Looper;
import android.os.Parcel;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.PopupWindow;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sankuai.ngboss.R;
import com.sankuai.ngboss.Screen;
import com.sankuai.ngboss.databinding.ComboGroupEditBinding;
import com.sankuai.ngboss.databinding.DishComboBindingBase;
import com.sankuai.ngboss.databinding.DishComboOptionalGroupUpdateFragmentBindingBase;
import com.sankuai.ngboss.mainfeature.dish.DishPages;
import com.sankuai.ngboss.mainfeature.dish.combo.view.ComboGroupEditFragment;
import com.sankuai.ngboss.mainfeature.dish.combo.view.ComboGroupListFragment;
import com.sankuai.ngboss.mainfeature.dish.combo.view.ComboSkuListPage;
import com.sankuai.ngboss.mainfeature.dish.combo.view.DishComboFragment;
import com.sankuai.ngboss.mainfeature.dish.combo.view.DishComboFragment2;
import com.sankuai.ngboss.mainfeature.dish.combo.view.DishComboGroupFragment;
import com.sankuai.ngboss.mainfeature.dish.combo.view.DishComboOptionalSetFragment;
import com.sankuai.ngboss.mainfeature.dish.combo.view.DishComboUpdateFragment;
import com.sankuai.ngboss.mainfeature.dish.combo.model.DishComboGroupTO;
import com.sankuai.ngboss.mainfeature.dish.combo.model.DishComboSkuTO;
import com.sankuai.ngboss.mainfeature.dish.dishselect.DishSelectFragment;
import com.sankuai.ngboss.mainfeature.dish.model.bean.FieldControlDetails;
import com.sankuai.ngboss.mainfeature.dish.view.widget.NgImageDisplayLineView;
import com.sankuai.ngboss.server.StandInServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * Set meals from their routes against the server stand-in: one made on /addDishCombo (name, price,
 * category picked, an optional group of two dishes picked on the groups page) is saved and listed;
 * opened by its edit route it is renamed and saved so; its detail route shows it with its group;
 * its groups page lists its group, and lists a fixed group of a picked dish; an existing fixed or
 * optional group is renamed on its editor and saved with the set meal; a picture picked from the
 * album on its form is saved and shows on the form opened again; one deleted from its form is
 * gone from the library. A number mnemonic that
 * another set meal has is saved only once the "save anyway" question is confirmed. With no name,
 * category or price nothing is saved and the form scrolls back to the empty field.
 */
@RunWith(RobolectricTestRunner.class)
public class DishComboJobTest {

    /**
     * Spu ids that removeAddedDishes deletes after the test; JUnit creates a fresh instance for
     * each test method, so the list starts empty every time.
     */
    private final List<Long> addedDishes = new ArrayList<>();

    @Before
    public void setUp() throws Exception {
        StandInServer.shared();
    }

    @Test
    public void newSetMealMadeOnTheAddPageIsSavedAndRenamedOnTheEditPage() throws Exception {
        // The set meal is made through the add page, so the edit page loads data that the app
        // itself saved.
        long spuId = newSetMeal("双人套餐");

        DishPages.HostActivity host = DishPages.host();
        DishComboUpdateFragment page = (DishComboUpdateFragment) DishPages.open(host, "/editDishCombo?spuId=" + spuId);
        DishComboViewModel edit = ViewModelProviders.of(page).get(DishComboViewModel.class);
        // A non-null comboDetail marks the loaded set meal; reading the name field before that
        // would see an empty form.
        DishPages.await(() -> edit.comboDetail.getValue() != null);
        DishComboBindingBase binding = DishPages.binding(page, DishComboBindingBase.class);
        assertEquals("双人套餐", binding.comboNameEdit.getTextString());
        binding.comboNameEdit.getEditText().setText("三人套餐");
        DishPages.tap(page, "提交");
        // The library is opened only after closeEvent fires, so the rename has already been
        // submitted when the list is read.
        DishPages.await(() -> edit.closeEvent.getValue() != null);

        Fragment library = DishPages.open(host, "/dishLibrary");
        DishPages.await(() -> DishPages.shows(library, "三人套餐"));
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void aPicturePickedOnTheFormIsSavedAndShownAgain() throws Exception {
        // DishPages.albumPicture supplies a green picture file for the album to return.
        File file = DishPages.albumPicture("set-meal.png", Color.GREEN);
        long spuId = newSetMeal("单人套餐");
        // Recorded so that removeAddedDishes deletes this set meal after the test.
        addedDishes.add(spuId);
        DishPages.HostActivity host = DishPages.host();
        DishComboUpdateFragment page = (DishComboUpdateFragment) DishPages.open(host, "/editDishCombo?spuId=" + spuId);
        DishComboViewModel edit = ViewModelProviders.of(page).get(DishComboViewModel.class);
        DishPages.await(() -> edit.comboDetail.getValue() != null);
        NgImageDisplayLineView row = DishPages.binding(page, DishComboBindingBase.class).imageView;
        DishPages.tap(row);
        // The image row opens a plain Dialog; its entry is found by the text 从相册选择 inside the
        // dialog's decor view.
        Screen.tap(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "从相册选择");
        DishPages.await(() -> shadowOf(host).peekNextStartedActivityForResult() != null);
        ShadowActivity.IntentForResult album = shadowOf(host).getNextStartedActivityForResult();
        shadowOf(host).receiveResult(album.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(file)));
        // The row's URL is captured once it holds the picture, so it can be compared with what the
        // server stores after submit.
        DishPages.await(row::hasImage);
        String url = row.getCurrentImageUrl();
        DishPages.tap(page, "提交");
        DishPages.await(() -> edit.closeEvent.getValue() != null);
        // The server's first imgUrls entry must equal the URL the row showed.
        assertEquals(url, DishPages.menuDish(spuId).getAsJsonArray("imgUrls").get(0).getAsString());

        DishComboUpdateFragment reload = (DishComboUpdateFragment) DishPages.open(host, "/editDishCombo?spuId=" + spuId);
        // One condition covers both the reloaded form's detail and the same URL on its image row,
        // because the row fills only after the detail arrives.
        DishPages.await(() -> ViewModelProviders.of(reload).get(DishComboViewModel.class).comboDetail.getValue() != null
                && url.equals(DishPages.binding(reload, DishComboBindingBase.class).imageView.getCurrentImageUrl()));
        // The picker asks the page it was last shown on; this one is done.
        host.finish();
    }

    @Test
    public void aSetMealDeletedFromItsFormIsGone() throws Exception {
        long spuId = newSetMeal("家庭套餐");
        DishPages.HostActivity host = DishPages.host();
        Fragment library = DishPages.open(host, "/dishLibrary");
        DishPages.await(() -> DishPages.shows(library, "家庭套餐"));
        DishComboUpdateFragment page = (DishComboUpdateFragment) DishPages.open(host, "/editDishCombo?spuId=" + spuId);
        DishComboViewModel edit = ViewModelProviders.of(page).get(DishComboViewModel.class);
        DishPages.await(() -> edit.comboDetail.getValue() != null);
        // Deleting goes through the base dialog's confirm button, and closeEvent then marks the
        // page done.
        DishPages.tap(host, "删除");
        DishPages.confirmDialog(R.id.ng_base_dialog_confirm);
        DishPages.await(() -> edit.closeEvent.getValue() != null);
        // idOf returns 0 when no spu of that name is in 凉菜, so 0 here means the server no longer
        // lists it.
        assertEquals(0L, idOf("家庭套餐"));
        Fragment again = DishPages.open(host, "/dishLibrary");
        // Waiting for 总部卤牛肉, which stays in the library, proves the list has loaded, so the
        // missing set meal is not simply an unloaded list.
        DishPages.await(() -> DishPages.shows(again, "总部卤牛肉"));
        assertFalse(DishPages.shows(again, "家庭套餐"));
    }

    @Test
    public void theSetMealDishesRowOpensTheGroupsWhoseSortRowListsThem() throws Exception {
        long spuId = newSetMeal("情侣套餐");
        addedDishes.add(spuId);

        DishPages.HostActivity host = DishPages.host();
        DishComboUpdateFragment page = (DishComboUpdateFragment) DishPages.open(host, "/editDishCombo?spuId=" + spuId);
        DishPages.await(() -> ViewModelProviders.of(page).get(DishComboViewModel.class).comboDetail.getValue() != null);
        // 套餐菜品 opens the groups page; its 分组排序 row opens the sort list, which must show the group
        // 主菜 that filledAddPage created.
        DishPages.tap(page, "套餐菜品");
        Fragment groups = DishPages.awaitTop(host, DishComboFragment2.class);
        DishPages.tap(groups, "分组排序");
        Fragment sort = DishPages.awaitTop(host, ComboGroupListFragment.class);
        DishPages.await(() -> DishPages.shows(sort, "主菜"));
    }

    @Test
    public void theMoreInfoRowOpensTheMoreSection() {
        DishComboUpdateFragment page = (DishComboUpdateFragment) DishPages.open(DishPages.host(), "/addDishCombo");
        DishComboBindingBase form = DishPages.binding(page, DishComboBindingBase.class);
        // The more section starts collapsed; after 展开更多信息 is tapped, memberDivider shows and
        // trailingView is hidden.
        assertEquals(View.GONE, form.memberDivider.getVisibility());
        DishPages.tap(page, "展开更多信息");
        assertEquals(View.VISIBLE, form.memberDivider.getVisibility());
        assertEquals(View.GONE, form.trailingView.getVisibility());
    }

    @Test
    public void anEmptyNameCategoryOrPriceIsNotSavedAndTheFormScrollsBackToIt() throws Exception {
        DishPages.HostActivity host = DishPages.host();
        DishComboUpdateFragment page = (DishComboUpdateFragment) DishPages.open(host, "/addDishCombo");
        DishComboBindingBase form = DishPages.binding(page, DishComboBindingBase.class);
        // Fields are checked in form order. With everything empty the name is refused; once a name
        // is set the category is refused; once a category is picked the price is refused. Each
        // refusedAt expects the scroll to land on that field.
        refusedAt(page, form, form.comboNameEdit);
        form.comboNameEdit.getEditText().setText("无价套餐");
        refusedAt(page, form, form.categoryView);
        DishPages.tap(form.categoryView);
        Fragment categories = DishPages.top(host);
        DishPages.await(() -> DishPages.shows(categories, "凉菜"));
        DishPages.tap(categories, "凉菜");
        // The form must be back on top before the next save, since refusedAt taps 保存 on it.
        DishPages.awaitTop(host, DishComboUpdateFragment.class);
        refusedAt(page, form, form.comboPriceEdit);
        // None of the three refused saves reached the server.
        assertEquals(0L, idOf("无价套餐"));
    }

    /** 保存 at the form's foot leaves the page open and scrolls the form back up to the empty field. */
    private static void refusedAt(DishComboUpdateFragment page, DishComboBindingBase form, View field) throws Exception {
        DishPages.tap(page, "保存");
        // One second on the main looper lets the refused save and the scroll it starts run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // A frame drawn: the form's scroll runs on as the screen draws.
        Screen.layout(field).draw(new Canvas(Bitmap.createBitmap(Screen.WIDTH, Screen.HEIGHT, Bitmap.Config.ARGB_8888)));
        // The scroll offset must equal the empty field's top position, which puts that field at
        // the top of the scroll view.
        assertEquals(field.getTop(), form.scrollView.getScrollY());
        // A null closeEvent means the page stayed open and nothing was submitted.
        assertNull(ViewModelProviders.of(page).get(DishComboViewModel.class).closeEvent.getValue());
    }

    @Test
    public void anOptionalGroupsRowsOpenItsDishSortAndItsDishSetting() throws Exception {
        DishPages.HostActivity host = DishPages.host();
        DishComboUpdateFragment page = (DishComboUpdateFragment) DishPages.open(host, "/addDishCombo");
        DishPages.tap(page, "套餐菜品");
        Fragment groups = DishPages.awaitTop(host, DishComboFragment2.class);
        DishPages.tap(groups.getView().findViewById(R.id.ng_dish_combo_group_manager_add));
        // The add button opens a PopupWindow; Robolectric's latest popup gives its content view,
        // where the optional-group entry is tapped.
        DishPages.tap(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.ng_combo_optional_group));
        DishComboGroupFragment group = DishPages.awaitTop(host, DishComboGroupFragment.class);
        // An amount of 1 is set before picking, so the group chooses one of its dishes.
        DishPages.binding(group, DishComboOptionalGroupUpdateFragmentBindingBase.class).amountEdit.setText("1");
        DishPages.tap(group, "选择菜品");
        DishSelectFragment picker = DishPages.awaitTop(host, DishSelectFragment.class);
        // Dishes are tapped by name on the host; confirm_button then returns to the group page,
        // which is awaited before the next row is tapped.
        DishPages.tap(host, "宫保鸡丁");
        DishPages.tap(host, "鱼香肉丝");
        DishPages.tap(picker.getView().findViewById(R.id.confirm_button));
        DishPages.awaitTop(host, DishComboGroupFragment.class);

        DishPages.tap(group, "菜品排序");
        Fragment sort = DishPages.awaitTop(host, ComboSkuListPage.class);
        DishPages.await(() -> DishPages.shows(sort, "宫保鸡丁") && DishPages.shows(sort, "鱼香肉丝"));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        // Back leaves the sort page for the group page, whose 可选菜品设置 row must list the same two
        // dishes.
        host.onBackPressed();
        DishPages.awaitTop(host, DishComboGroupFragment.class);
        DishPages.tap(group, "可选菜品设置");
        Fragment setting = DishPages.awaitTop(host, DishComboOptionalSetFragment.class);
        DishPages.await(() -> DishPages.shows(setting, "宫保鸡丁") && DishPages.shows(setting, "鱼香肉丝"));
    }

    /** The dishes a group page hands on in its arguments, as they come back when the system restores the page after the app was killed. */
    @Test
    public void aGroupsDishesKeepTheirSettingsInThePagesRestoredArguments() {
        DishComboSkuTO dish = new DishComboSkuTO();
        dish.setSkuName("宫保鸡丁");
        dish.setSpecName("大份");
        dish.setMultiSpec(true);
        dish.setPercentStr("40");
        dish.setSkuComboPrice(1200L);
        dish.setCanWeight(1);
        // Only "price" is listed as editable; the restored objects must still refuse "name", which
        // shows the field control survives parcelling.
        dish.setFieldControlDetails(new FieldControlDetails(FieldControlDetails.PART_EDITABLE, List.of("price")));
        DishComboGroupTO group = new DishComboGroupTO();
        group.setComboOptionalPriceStr("3");
        group.setFieldControlDetails(new FieldControlDetails(FieldControlDetails.PART_EDITABLE, List.of("price")));
        Bundle args = new Bundle();
        args.putParcelableArrayList("combo_group_sku_to_list", new ArrayList<>(List.of(dish)));
        args.putParcelable("combo_group_to", group);
        Parcel parcel = Parcel.obtain();
        // The Bundle is written to a Parcel and read back from position 0, so the data is really
        // serialized, as when the system restores the page. DishComboSkuTO's class loader is
        // passed so the app's own types can be read back.
        args.writeToParcel(parcel, 0);
        parcel.setDataPosition(0);
        Bundle restored = parcel.readBundle(DishComboSkuTO.class.getClassLoader());
        parcel.recycle();

        DishComboSkuTO back = restored.<DishComboSkuTO>getParcelableArrayList("combo_group_sku_to_list").get(0);
        // Worked values: name 宫保鸡丁 with spec 大份 and multi-spec shows as 宫保鸡丁(大份); percent string
        // 40 reads as 40%; combo price 1200 comes back as "12", a hundredth of the stored value;
        // canWeight 1 reads as true.
        assertEquals("宫保鸡丁(大份)", back.getShowName());
        assertEquals("40%", back.getPercent(false));
        assertEquals("12", back.getSkuComboPriceStr());
        assertTrue(back.isCanWeight());
        assertFalse(back.hasPermission("name"));
        DishComboGroupTO groupBack = restored.getParcelable("combo_group_to");
        // The group's optional price and its field control must also come back unchanged.
        assertEquals("3", groupBack.getComboOptionalPriceStr());
        assertFalse(groupBack.hasPermission("name"));
    }

    @Test
    public void aFixedGroupOfAPickedDishIsListedWithItsDish() throws Exception {
        // addDish puts 蒜泥白肉 on the server and records its id for removal, so the picker below can
        // find it.
        addDish("蒜泥白肉");
        long spuId = newSetMeal("工作餐");
        DishPages.HostActivity host = DishPages.host();
        DishComboUpdateFragment page = (DishComboUpdateFragment) DishPages.open(host, "/editDishCombo?spuId=" + spuId);
        DishPages.await(() -> ViewModelProviders.of(page).get(DishComboViewModel.class).comboDetail.getValue() != null);
        DishPages.tap(page, "套餐菜品");
        Fragment groups = DishPages.awaitTop(host, DishComboFragment2.class);
        // Waiting for 主菜 makes sure the existing groups have loaded before a new group is added.
        DishPages.await(() -> DishPages.shows(groups, "主菜"));
        DishPages.tap(groups.getView().findViewById(R.id.ng_dish_combo_group_manager_add));
        // The fixed-group entry opens ComboGroupEditFragment, not the optional-group page.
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
        // Saving must return to the same groups page instance, which then lists the new group 小菜
        // together with its dish.
        DishPages.await(() -> DishPages.top(host) == groups && DishPages.shows(groups, "小菜"));
        assertTrue(DishPages.shows(groups, "蒜泥白肉"));
    }

    @Test
    public void anExistingFixedGroupTappedOnTheGroupsPageIsRenamedAndSaved() throws Exception {
        long spuId = newSetMeal("周末套餐");
        addedDishes.add(spuId);
        // The set meal as the app saved it, its group 主菜 also held as a fixed group 凉拌.
        JsonObject combo = new JsonParser().parse(get("/api/v1/goods/combo/detail?spuId=" + spuId)).getAsJsonObject().getAsJsonObject("data");
        JsonObject fixed = combo.getAsJsonArray("comboGroupTOS").get(0).getAsJsonObject().deepCopy();
        fixed.remove("id");
        fixed.addProperty("name", "凉拌");
        fixed.addProperty("type", 1);
        combo.getAsJsonArray("comboGroupTOS").add(fixed);
        JsonObject update = new JsonObject();
        update.add("combo", combo);
        // The response is closed at once; only the update's effect on the server matters.
        post("/api/v1/goods/combo/update", update.toString()).close();

        DishPages.HostActivity host = DishPages.host();
        DishComboUpdateFragment page = (DishComboUpdateFragment) DishPages.open(host, "/editDishCombo?spuId=" + spuId);
        DishComboViewModel edit = ViewModelProviders.of(page).get(DishComboViewModel.class);
        DishPages.await(() -> edit.comboDetail.getValue() != null);
        DishPages.tap(page, "套餐菜品");
        Fragment groups = DishPages.awaitTop(host, DishComboFragment2.class);
        DishPages.await(() -> DishPages.shows(groups, "凉拌"));
        // Tapping a type 1 group opens the fixed-group editor, which must show the name 凉拌.
        DishPages.tap(groups, "凉拌");
        ComboGroupEditFragment group = DishPages.awaitTop(host, ComboGroupEditFragment.class);
        ComboGroupEditBinding form = DishPages.binding(group, ComboGroupEditBinding.class);
        assertEquals("凉拌", form.editNameView.getText());
        form.editNameView.getEditText().setText("冷盘");
        DishPages.tap(group, "保存");
        DishPages.await(() -> DishPages.top(host) == groups && DishPages.shows(groups, "冷盘"));
        host.onBackPressed();
        // Back from the groups page returns to the form; the rename reaches the server only when
        // 提交 is tapped there.
        DishPages.awaitTop(host, DishComboUpdateFragment.class);
        DishPages.tap(page, "提交");
        DishPages.await(() -> edit.closeEvent.getValue() != null);
        // The saved detail must hold the new name next to type 1; the optional-group test checks
        // type 2 the same way.
        assertTrue(get("/api/v1/goods/combo/detail?spuId=" + spuId).contains("\"name\":\"冷盘\",\"type\":1"));
    }

    @Test
    public void anExistingOptionalGroupTappedOnTheGroupsPageIsRenamedAndSaved() throws Exception {
        long spuId = newSetMeal("晚餐套餐");
        addedDishes.add(spuId);
        DishPages.HostActivity host = DishPages.host();
        DishComboUpdateFragment page = (DishComboUpdateFragment) DishPages.open(host, "/editDishCombo?spuId=" + spuId);
        DishComboViewModel edit = ViewModelProviders.of(page).get(DishComboViewModel.class);
        DishPages.await(() -> edit.comboDetail.getValue() != null);
        DishPages.tap(page, "套餐菜品");
        Fragment groups = DishPages.awaitTop(host, DishComboFragment2.class);
        DishPages.await(() -> DishPages.shows(groups, "主菜"));
        // 主菜 was made as an optional group by filledAddPage, so tapping it opens
        // DishComboGroupFragment.
        DishPages.tap(groups, "主菜");
        DishComboGroupFragment group = DishPages.awaitTop(host, DishComboGroupFragment.class);
        DishComboOptionalGroupUpdateFragmentBindingBase form = DishPages.binding(group, DishComboOptionalGroupUpdateFragmentBindingBase.class);
        assertEquals("主菜", form.nameEdit.getText());
        form.nameEdit.getEditText().setText("主食");
        DishPages.tap(group, "保存");
        DishPages.await(() -> DishPages.top(host) == groups && DishPages.shows(groups, "主食"));
        host.onBackPressed();
        DishPages.awaitTop(host, DishComboUpdateFragment.class);
        DishPages.tap(page, "提交");
        DishPages.await(() -> edit.closeEvent.getValue() != null);
        // The saved detail must pair the new name 主食 with type 2.
        assertTrue(get("/api/v1/goods/combo/detail?spuId=" + spuId).contains("\"name\":\"主食\",\"type\":2"));
    }

    @Test
    public void detailRouteShowsASavedComboAndItsGroups() throws Exception {
        long spuId = newSetMeal("商务套餐");

        Fragment page = DishPages.open(DishPages.host(), "/dishComboDetail?spuId=" + spuId);
        // The detail route resolves to DishComboFragment, not to the update page.
        assertEquals(DishComboFragment.class, page.getClass());
        // The group line gives the name, then 2选1 for two dishes with amount 1, then each dish
        // with x 1.
        DishPages.await(() -> DishPages.shows(page, "商务套餐") && DishPages.shows(page, "主菜( 2选1 )：宫保鸡丁 x 1，鱼香肉丝 x 1"));
    }

    @Test
    public void aTakenNumberMnemonicSavesOnlyOnceConfirmed() throws Exception {
        // The first set meal takes number mnemonic 772 and saves without a question.
        DishPages.tap(filledAddPage("午市套餐", "772"), "保存");
        DishPages.await(() -> idOf("午市套餐") != 0L);

        DishPages.tap(filledAddPage("晚市套餐", "772"), "保存");
        // A second set meal with the same 772 brings up a question naming 午市套餐; the dialog must be
        // both present and showing, with that exact text.
        DishPages.await(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && DishPages.text(ShadowDialog.getLatestDialog().getWindow().getDecorView(),
                "数字助记码772已被“午市套餐”使用，是否继续保存？") != null);
        // Until the question is confirmed nothing is saved, so idOf still returns 0.
        assertEquals(0L, idOf("晚市套餐"));
        DishPages.confirmDialog(R.id.ng_base_dialog_confirm);
        DishPages.await(() -> idOf("晚市套餐") != 0L);
    }

    private static long newSetMeal(String name) throws Exception {
        // An empty number mnemonic is passed, and the id is then read from the server's 凉菜
        // category, where filledAddPage put the set meal.
        DishPages.tap(filledAddPage(name, ""), "保存");
        DishPages.await(() -> idOf(name) != 0L);
        return idOf(name);
    }

    /**
     * /addDishCombo filled in: the name, a price, the number mnemonic, category 凉菜 from the picker
     * and, on the groups page, an optional group 主菜 choosing one of 宫保鸡丁 and 鱼香肉丝.
     */
    private static DishComboUpdateFragment filledAddPage(String name, String numMnemonicCode) throws Exception {
        DishPages.HostActivity host = DishPages.host();
        DishComboUpdateFragment page = (DishComboUpdateFragment) DishPages.open(host, "/addDishCombo");
        DishComboBindingBase form = DishPages.binding(page, DishComboBindingBase.class);
        form.comboNameEdit.getEditText().setText(name);
        form.comboPriceEdit.getEditText().setText("58");
        // The number mnemonic is set even when empty, so every call fills the same fields.
        form.mnemonicLine.memoEditText.setText(numMnemonicCode);
        DishPages.tap(form.categoryView);
        Fragment categories = DishPages.top(host);
        DishPages.await(() -> DishPages.shows(categories, "凉菜"));
        DishPages.tap(categories, "凉菜");
        // The following taps target the form, so it must be on top again first.
        DishPages.awaitTop(host, DishComboUpdateFragment.class);

        DishPages.tap(page, "套餐菜品");
        Fragment groups = DishPages.awaitTop(host, DishComboFragment2.class);
        DishPages.tap(groups.getView().findViewById(R.id.ng_dish_combo_group_manager_add));
        // The add button's menu is a PopupWindow; Robolectric's latest popup gives the view
        // holding the optional-group entry.
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        DishPages.tap(popup.getContentView().findViewById(R.id.ng_combo_optional_group));
        DishComboGroupFragment group = DishPages.awaitTop(host, DishComboGroupFragment.class);
        DishComboOptionalGroupUpdateFragmentBindingBase groupForm =
                DishPages.binding(group, DishComboOptionalGroupUpdateFragmentBindingBase.class);
        groupForm.nameEdit.getEditText().setText("主菜");
        groupForm.amountEdit.setText("1");
        DishPages.tap(groupForm.selectSkuText);
        DishSelectFragment picker = DishPages.awaitTop(host, DishSelectFragment.class);
        DishPages.tap(host, "宫保鸡丁");
        DishPages.tap(host, "鱼香肉丝");
        // confirm_button returns the two picked dishes to the group page.
        DishPages.tap(picker.getView().findViewById(R.id.confirm_button));
        DishPages.awaitTop(host, DishComboGroupFragment.class);
        DishPages.tap(group, "保存");
        DishPages.awaitTop(host, DishComboFragment2.class);
        // After the group is saved, back leaves the groups page; the form is returned unsaved, and
        // the caller taps 保存.
        host.onBackPressed();
        DishPages.awaitTop(host, DishComboUpdateFragment.class);
        return page;
    }

    private static long idOf(String name) {
        // Scans the spus of the server's 凉菜 category by exact name and returns the first match's
        // spuId, or 0 when nothing matches; the tests read 0 as "not saved".
        for (JsonElement spu : DishPages.menuCategory("凉菜").getAsJsonArray("spus")) {
            if (name.equals(spu.getAsJsonObject().get("name").getAsString())) {
                return spu.getAsJsonObject().get("spuId").getAsLong();
            }
        }
        return 0L;
    }

    /** A dish on sale in 热菜 that only this class picks, whatever other tests did to the others; removed after the test. */
    private void addDish(String name) throws Exception {
        // One default sku at price 800 in categoryId 101; the name is placed directly into the
        // JSON text.
        String dish = "{\"spu\":{\"name\":\"" + name + "\",\"categoryId\":101,\"skus\":[{\"price\":800,\"defaultSku\":1}]}}";
        try (Response added = post("/api/v1/goods/add", dish)) {
            // The new spuId from the reply's data goes into addedDishes for removal after the
            // test.
            addedDishes.add(new JsonParser().parse(added.body().string()).getAsJsonObject().getAsJsonObject("data").get("spuId").getAsLong());
        }
    }

    @After
    public void removeAddedDishes() throws Exception {
        for (long spuId : addedDishes) {
            // Each id is deleted as type 1 in its own batch/delete request, and the response is
            // closed without being checked.
            post("/api/v1/goods/batch/delete", "{\"items\":[{\"id\":" + spuId + ",\"type\":1}]}").close();
        }
    }

    private static String get(String path) throws Exception {
        // GETs the path on the host named by the ngboss.host system property and returns the whole
        // body as a string, closing the response.
        try (Response response = new OkHttpClient().newCall(new Request.Builder().url(System.getProperty("ngboss.host") + path).build()).execute()) {
            return response.body().string();
        }
    }

    private static Response post(String path, String body) throws Exception {
        // Returns the open Response; callers must close it, either with try-with-resources or with
        // close().
        return new OkHttpClient().newCall(new Request.Builder().url(System.getProperty("ngboss.host") + path)
                .post(RequestBody.create(MediaType.parse("application/json"), body)).build()).execute();
    }
}
