package com.sankuai.ngboss.mainfeature.dish.parameters.ui;

import static com.sankuai.ngboss.mainfeature.dish.DishPages.await;
import static com.sankuai.ngboss.mainfeature.dish.DishPages.awaitTop;
import static com.sankuai.ngboss.mainfeature.dish.DishPages.find;
import static com.sankuai.ngboss.mainfeature.dish.DishPages.first;
import static com.sankuai.ngboss.mainfeature.dish.DishPages.layout;
import static com.sankuai.ngboss.mainfeature.dish.DishPages.open;
import static com.sankuai.ngboss.mainfeature.dish.DishPages.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.arch.lifecycle.ViewModelProviders;
import android.databinding.DataBindingUtil;
import android.support.v7.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.sankuai.ngboss.R;
import com.sankuai.ngboss.Screen;
import com.sankuai.ngboss.baselibrary.ui.activity.BaseActivity;
import com.sankuai.ngboss.databinding.DishParameterBindingBase;
import com.sankuai.ngboss.mainfeature.dish.dishselect.DishSelectFragment;
import com.sankuai.ngboss.mainfeature.dish.model.enums.DishDiscountType;
import com.sankuai.ngboss.mainfeature.dish.parameters.viewmodel.DishLunchBoxViewModel;
import com.sankuai.ngboss.mainfeature.dish.update.lib.LunchBoxSelectFragment;
import com.sankuai.ngboss.mainfeature.main.permission.PermissionManager;
import com.sankuai.ngboss.server.DishParamsEndpoints;
import com.sankuai.ngboss.server.StandInServer;
import com.sankuai.ngboss.ui.line.NGSingleLineEditView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/**
 * Lunch boxes from route /dishLunchBoxList: a box tapped in the list is renamed (its price typed
 * in) and saved on its page, then deleted from the page's title button; a new box from the list's
 * add button is saved with its price; the sale setting, opened from the list, saves the box picked
 * once its switch is on (back from the box picker, what was set stays), and the per-order box count
 * turned on there, in a store with none saved.
 */
@RunWith(RobolectricTestRunner.class)
public class DishLunchBoxPageTest {

    private StandInServer server;

    @Before
    public void setUp() throws Exception {
        server = StandInServer.shared();
        server.state.reset();
        server.state.operations.addAll(Arrays.asList(10119, 10120, 10121, 10122));
        PermissionManager.getInstance().updatePermissions(new ArrayList<>());
        PermissionManager.getInstance().checkPermission(10122, granted -> { });
        await(() -> PermissionManager.getInstance().hasPermission(10122, false));
        JsonObject box = new JsonObject();
        box.addProperty("id", 601L);
        box.addProperty("name", "大餐盒");
        // Prices are in hundredths, as the create test shows: typing 1.00 saves 100, so 200 here
        // is 2.00.
        box.addProperty("price", 200L);
        box.addProperty("publishType", 2);
        DishParamsEndpoints.params(DishParamsEndpoints.state(server), "lunchBox").add(box);
    }

    /** The stand-in's boxes, read under the lock its handlers fill a saved box in. */
    private List<JsonObject> boxes() {
        DishParamsEndpoints.State state = DishParamsEndpoints.state(server);
        synchronized (state) {
            // Copies the list inside the lock, so callers can index and count it after the lock is
            // released without a handler changing it under them.
            return new ArrayList<>(DishParamsEndpoints.params(state, "lunchBox"));
        }
    }

    @Test
    public void aBoxIsRenamedThenDeleted() throws Exception {
        BaseActivity activity = open("/dishLunchBoxList");
        DishLunchBoxListPage list = awaitTop(activity, DishLunchBoxListPage.class);
        await(() -> layout(activity) != null && find(list.getView(), "大餐盒") != null);
        tap(find(list.getView(), "大餐盒"));
        DishLunchBoxManagerFragment edit = awaitTop(activity, DishLunchBoxManagerFragment.class);
        // The form's first line must show the saved name before the form is changed, so the edits
        // start from the loaded box.
        await(() -> layout(activity) != null && first(edit.getView(), NGSingleLineEditView.class) != null
                && "大餐盒".equals(first(edit.getView(), NGSingleLineEditView.class).getText()));
        // The form is the first row of the page's RecyclerView; its data binding gives direct
        // access to the fields.
        DishParameterBindingBase form = DataBindingUtil.getBinding(first(edit.getView(), RecyclerView.class).getChildAt(0));
        form.nameEdit.setText("大号餐盒");
        // The price is cleared, then 3.00 is fed in one character at a time with append, as typing
        // would, and not set in one call.
        form.priceEdit.getEditText().setText("");
        for (char typed : "3.00".toCharArray()) {
            form.priceEdit.getEditText().append(String.valueOf(typed));
        }
        tap(find(edit.getView(), "保存"));
        await(() -> "大号餐盒".equals(boxes().get(0).get("name").getAsString()));

        BaseActivity again = open("/dishLunchBoxList");
        DishLunchBoxListPage list2 = awaitTop(again, DishLunchBoxListPage.class);
        await(() -> layout(again) != null && find(list2.getView(), "大号餐盒") != null);
        tap(find(list2.getView(), "大号餐盒"));
        awaitTop(again, DishLunchBoxManagerFragment.class);
        // 删除 is the page's title button; its confirmation is taken as the latest dialog and tapped
        // without waiting.
        tap(again, "删除");
        tap(find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定"));
        await(() -> boxes().isEmpty());
        assertEquals(0, boxes().size());
    }

    @Test
    public void aBoxIsCreatedFromTheList() throws Exception {
        BaseActivity activity = open("/dishLunchBoxList");
        awaitTop(activity, DishLunchBoxListPage.class);
        tap(activity, "新建餐盒");
        DishLunchBoxManagerFragment add = awaitTop(activity, DishLunchBoxManagerFragment.class);
        await(() -> layout(activity) != null && first(add.getView(), RecyclerView.class).getChildCount() > 0);
        DishParameterBindingBase form = DataBindingUtil.getBinding(first(add.getView(), RecyclerView.class).getChildAt(0));
        form.nameEdit.setText("小餐盒");
        for (char typed : "1.00".toCharArray()) {
            form.priceEdit.getEditText().append(String.valueOf(typed));
        }
        tap(find(add.getView(), "保存"));
        // The seeded box plus the new one makes two, with the new box appended at index 1.
        await(() -> boxes().size() == 2);
        assertEquals("小餐盒", boxes().get(1).get("name").getAsString());
        // The 1.00 typed above is saved as 100.
        assertEquals(100L, boxes().get(1).get("price").getAsLong());
        // The price-change and discount switches, shown off on a new box, are saved off.
        assertFalse(form.tempCorrectSwitch.isChecked() || form.manualDiscountSwitch.isChecked());
        assertEquals(0, boxes().get(1).get("priceChangeSupport").getAsInt());
        assertEquals(DishDiscountType.CANNOT_DISCOUNT.getValue(), boxes().get(1).get("manualDiscount").getAsInt());
    }

    @Test
    public void aDishLinkedOnTheAddPageIsSavedWithTheBox() throws Exception {
        BaseActivity activity = open("/dishLunchBoxList");
        awaitTop(activity, DishLunchBoxListPage.class);
        tap(activity, "新建餐盒");
        DishLunchBoxManagerFragment add = awaitTop(activity, DishLunchBoxManagerFragment.class);
        // The print settings, once back, load the form over again, its linked dishes too: wait for them.
        DishLunchBoxViewModel model = ViewModelProviders.of(add).get(DishLunchBoxViewModel.class);
        await(() -> layout(activity) != null && first(add.getView(), RecyclerView.class).getChildCount() > 0
                && model.printConfigsData.getValue() != null);
        DishParameterBindingBase form = DataBindingUtil.getBinding(first(add.getView(), RecyclerView.class).getChildAt(0));
        form.nameEdit.setText("外卖餐盒");
        // A single 1 is appended so the box has a price before it is saved.
        form.priceEdit.getEditText().append("1");
        tap(activity, "关联菜品");
        DishSelectFragment picker = awaitTop(activity, DishSelectFragment.class);
        tap(activity, "宫保鸡丁");
        // The dish is picked by its text, and the choice is confirmed with the picker's
        // confirm_button.
        tap(picker.getView().findViewById(R.id.confirm_button));
        awaitTop(activity, DishLunchBoxManagerFragment.class);
        // Back on the form, the linked dish must show before 保存 is tapped, so the save carries it.
        await(() -> layout(activity) != null && find(add.getView(), "宫保鸡丁") != null);
        tap(find(add.getView(), "保存"));
        await(() -> boxes().size() == 2);
        assertEquals(1, boxes().get(1).get("relatedCount").getAsInt());
    }

    @Test
    public void theSaleSettingSavesTheBoxPickedOnceSwitchedOn() throws Exception {
        JsonObject small = new JsonObject();
        small.addProperty("id", 602L);
        small.addProperty("name", "小餐盒");
        small.addProperty("price", 100L);
        small.addProperty("publishType", 2);
        // A second box, 小餐盒 with id 602, gives the picker a choice other than the one shown first.
        DishParamsEndpoints.params(DishParamsEndpoints.state(server), "lunchBox").add(small);
        BaseActivity activity = open("/dishLunchBoxList");
        awaitTop(activity, DishLunchBoxListPage.class);
        // The sale-setting entry is found by the text of its string resource.
        tap(activity, activity.getString(R.string.ng_dish_lunch_box_sale_setting));
        LunchBoxSaleFragment sale = awaitTop(activity, LunchBoxSaleFragment.class);
        DishLunchBoxViewModel viewModel = ViewModelProviders.of(sale).get(DishLunchBoxViewModel.class);
        // Both the boxes and the business setting must have loaded before the switch is turned on.
        await(() -> viewModel.lunchBoxes.getValue() != null && viewModel.getBusinessSetting().getValue() != null);
        tap(sale.mBinding.saleSwitch.getSwitchView());
        // With the switch on, the page shows 大餐盒, the first seeded box, before another is picked.
        await(() -> "大餐盒".equals(sale.mBinding.lunchBoxName.getText()));
        // Tapping the box name opens LunchBoxSelectFragment, where 小餐盒 is picked.
        tap(sale.mBinding.lunchBoxName);
        awaitTop(activity, LunchBoxSelectFragment.class);
        tap(activity, "小餐盒");
        awaitTop(activity, LunchBoxSaleFragment.class);
        // Back from the picker the page loads again; its button shows once the answer is in.
        await(() -> "小餐盒".equals(sale.mBinding.lunchBoxName.getText()) && sale.mBinding.saleSwitch.isChecked()
                && sale.mBinding.actionButton.isShown());
        tap(sale.mBinding.actionButton);
        await(() -> server.state.businessSettings.containsKey("lunchBoxSetting"));
        // 602 shows that the picked box was saved and not the one shown first, and saleState shows
        // the switch was saved on.
        assertEquals(602L, server.state.businessSettings.get("lunchBoxSetting").get("boxId").getAsLong());
        assertTrue(server.state.businessSettings.get("lunchBoxSetting").get("saleState").getAsBoolean());
    }

    @Test
    public void thePerOrderBoxCountIsSavedWhereTheStoreHadNone() throws Exception {
        BaseActivity activity = open("/dishLunchBoxList");
        awaitTop(activity, DishLunchBoxListPage.class);
        tap(activity, activity.getString(R.string.ng_dish_lunch_box_sale_setting));
        LunchBoxSaleFragment sale = awaitTop(activity, LunchBoxSaleFragment.class);
        // The action button shows once the page has loaded; nothing is tapped before then.
        await(() -> sale.mBinding.actionButton.isShown());
        // Turns the per-order charge on, then raises its count line once with +.
        tap(sale.mBinding.chargeTypeSwitch.getSwitchView());
        Screen.tap(sale.mBinding.boxCountLine, "+");
        tap(sale.mBinding.actionButton);
        await(() -> server.state.businessSettings.containsKey("boxChargeTypeSetting"));
        assertTrue(server.state.businessSettings.get("boxChargeTypeSetting").get("boxChargeType").getAsBoolean());
        // One + tap leads to a saved count of 2.
        assertEquals(2, server.state.businessSettings.get("boxChargeTypeSetting").get("boxCount").getAsInt());

        BaseActivity again = open("/dishLunchBoxList");
        awaitTop(again, DishLunchBoxListPage.class);
        tap(again, again.getString(R.string.ng_dish_lunch_box_sale_setting));
        LunchBoxSaleFragment reopened = awaitTop(again, LunchBoxSaleFragment.class);
        await(() -> reopened.mBinding.actionButton.isShown() && Screen.text(reopened.mBinding.boxCountLine, "2") != null);
        assertTrue(reopened.mBinding.chargeTypeSwitch.isChecked());
    }
}
