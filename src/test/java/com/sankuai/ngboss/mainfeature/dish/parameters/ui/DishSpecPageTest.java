/*
 * Drives the spec pages under Robolectric against the shared server's "spec" list, which setUp
 * resets and seeds with 大份 (701) and 小份 (702) in that order. The list-route tests check positions
 * after each save: a new spec is appended at index 2, a rename keeps index 1, and a delete leaves
 * only 大份. The price tests first attach linked dishes to 大份 with linkDishes and reach its page
 * through the dish home with openLinkedDishes. They then find each dish's fields with row and
 * price and fill them with type. The server stores prices at a hundred times the typed figure, so
 * 32 is saved as 3200.
 */
package com.sankuai.ngboss.mainfeature.dish.parameters.ui;

import static com.sankuai.ngboss.mainfeature.dish.DishPages.await;
import static com.sankuai.ngboss.mainfeature.dish.DishPages.awaitTop;
import static com.sankuai.ngboss.mainfeature.dish.DishPages.find;
import static com.sankuai.ngboss.mainfeature.dish.DishPages.first;
import static com.sankuai.ngboss.mainfeature.dish.DishPages.layout;
import static com.sankuai.ngboss.mainfeature.dish.DishPages.open;
import static com.sankuai.ngboss.mainfeature.dish.DishPages.shows;
import static com.sankuai.ngboss.mainfeature.dish.DishPages.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.sankuai.ngboss.R;
import com.sankuai.ngboss.Screen;
import com.sankuai.ngboss.baselibrary.ui.activity.BaseActivity;
import com.sankuai.ngboss.mainfeature.dish.otherprice.multidish.MultiPriceView;
import com.sankuai.ngboss.mainfeature.dish.view.main.DishMainFragment;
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
import org.robolectric.shadows.ShadowToast;

/**
 * Dish specs from route /dishSpecList: the list shows the store's specs; one added from the list's
 * add button is saved; a listed spec is renamed on its page, then deleted from its title button;
 * with no spec the list shows its notice, whose button opens the add page.
 * From the dish home (/dishHome, 规格), a spec's linked dishes take the prices typed into their rows,
 * refuse a member price above the price and an emptied price, and one is unlinked from its row.
 */
@RunWith(RobolectricTestRunner.class)
public class DishSpecPageTest {

    private StandInServer server;

    @Before
    public void setUp() throws Exception {
        server = StandInServer.shared();
        // Reset before seeding, so the list holds exactly the two specs added below.
        DishParamsEndpoints.reset(server);
        server.state.operations.addAll(Arrays.asList(10005, 10055, 10057, 10058));
        // Permissions are emptied and a check is started. The await blocks until 10055 reads as
        // held, so the spec pages open with the granted codes.
        PermissionManager.getInstance().updatePermissions(new ArrayList<>());
        PermissionManager.getInstance().checkPermission(10055, granted -> { });
        await(() -> PermissionManager.getInstance().hasPermission(10055, false));
        for (String name : new String[]{"大份", "小份"}) {
            JsonObject spec = new JsonObject();
            // 大份 takes id 701 and 小份 id 702. Both get orgType 1 and operations 3, and they are
            // added in this order, so 大份 is at index 0.
            spec.addProperty("id", name.equals("大份") ? 701L : 702L);
            spec.addProperty("name", name);
            spec.addProperty("orgType", 1);
            spec.addProperty("operations", 3);
            specs().add(spec);
        }
    }

    /** The stand-in's list, taken once a handler that holds its lock (a save or a delete) is done. */
    private List<JsonObject> specs() {
        // Locking the state makes the read wait for a save or delete handler holding the same
        // lock. Tests use the returned list to seed, clear and read specs.
        DishParamsEndpoints.State state = DishParamsEndpoints.state(server);
        synchronized (state) {
            return DishParamsEndpoints.params(state, "spec");
        }
    }

    @Test
    public void theSpecsAreListedAndOneIsAdded() throws Exception {
        BaseActivity activity = open("/dishSpecList");
        DishSpecsFragment list = awaitTop(activity, DishSpecsFragment.class);
        await(() -> layout(activity) != null && find(list.getView(), "大份") != null && find(list.getView(), "小份") != null);
        tap(find(list.getView(), "新建规格"));
        DishSpecManagerFragment add = awaitTop(activity, DishSpecManagerFragment.class);
        await(() -> layout(activity) != null && first(add.getView(), NGSingleLineEditView.class) != null);
        first(add.getView(), NGSingleLineEditView.class).setText("中份");
        tap(find(add.getView(), "保存"));
        // Three entries after the save: the new spec is appended after the two seeded ones, at
        // index 2.
        await(() -> specs().size() == 3);
        assertEquals("中份", specs().get(2).get("name").getAsString());
    }

    @Test
    public void aSpecIsRenamedThenDeleted() throws Exception {
        BaseActivity activity = open("/dishSpecList");
        DishSpecsFragment list = awaitTop(activity, DishSpecsFragment.class);
        await(() -> layout(activity) != null && find(list.getView(), "小份") != null);
        tap(find(list.getView(), "小份"));
        DishSpecManagerFragment edit = awaitTop(activity, DishSpecManagerFragment.class);
        await(() -> layout(activity) != null && first(edit.getView(), NGSingleLineEditView.class) != null
                && "小份".equals(first(edit.getView(), NGSingleLineEditView.class).getText()));
        first(edit.getView(), NGSingleLineEditView.class).setText("例份");
        tap(find(edit.getView(), "保存"));
        // The rename is saved in place, so index 1 now holds 例份 instead of 小份.
        await(() -> "例份".equals(specs().get(1).get("name").getAsString()));

        // After the save the list fragment is on top again. It must show the new name before it is
        // tapped.
        DishSpecsFragment again = awaitTop(activity, DishSpecsFragment.class);
        await(() -> layout(activity) != null && find(again.getView(), "例份") != null);
        tap(find(again.getView(), "例份"));
        awaitTop(activity, DishSpecManagerFragment.class);
        tap(activity, "删除");
        tap(find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定"));
        // Only 大份 remains at index 0, so the deleted entry was 例份.
        await(() -> specs().size() == 1);
        assertEquals("大份", specs().get(0).get("name").getAsString());
    }

    @Test
    public void withNoSpecTheListShowsItsNoticeWhoseButtonAddsOne() throws Exception {
        // The list is cleared before the route opens, so the page loads no spec.
        specs().clear();
        BaseActivity activity = open("/dishSpecList");
        DishSpecsFragment list = awaitTop(activity, DishSpecsFragment.class);
        // The empty list's notice is matched by its string resource, and its 新建规格 button must open
        // the add page.
        await(() -> layout(activity) != null && find(list.getView(), list.getString(R.string.ng_dish_spec_no_prompt_text)) != null);
        tap(find(list.getView(), "新建规格"));
        awaitTop(activity, DishSpecManagerFragment.class);
    }

    @Test
    public void pricesTypedIntoALinkedDishAreSaved() throws Exception {
        linkDishes();
        DishSpecManagerFragment page = openLinkedDishes();
        // Typing 32 and 30 replaces the seeded 38 and 35. The server stores them as 3200 and 3000,
        // a hundred times the typed figures.
        type(price(page, "宫保鸡丁", "价格"), "32");
        type(price(page, "宫保鸡丁", "会员价"), "30");
        tap(find(page.getView(), "保存"));
        // The save is judged by the 保存成功 toast; only then is the first linked dish of 大份 read.
        await(() -> "保存成功".equals(ShadowToast.getTextOfLatestToast()));
        JsonObject dish = specs().get(0).getAsJsonArray("spus").get(0).getAsJsonObject();
        assertEquals(3200, dish.get("price").getAsLong());
        assertEquals(3000, dish.get("memberPrice").getAsLong());
    }

    @Test
    public void aMemberPriceAboveThePriceAndAnEmptiedPriceAreRefused() throws Exception {
        linkDishes();
        DishSpecManagerFragment page = openLinkedDishes();
        // The price is still 38, so a member price of 40 is above it. The refusal toast is read
        // right after the tap, without waiting.
        type(price(page, "宫保鸡丁", "会员价"), "40");
        tap(find(page.getView(), "保存"));
        assertEquals("请输入规格价格", ShadowToast.getTextOfLatestToast());
        // Emptying the price gives a second refusal, with its own toast text.
        type(price(page, "宫保鸡丁", "价格"), "");
        tap(find(page.getView(), "保存"));
        assertEquals("规格价格不能为空", ShadowToast.getTextOfLatestToast());
        // Neither save reached the server: the seeded price 3800 is unchanged.
        assertEquals(3800, specs().get(0).getAsJsonArray("spus").get(0).getAsJsonObject().get("price").getAsLong());
    }

    @Test
    public void aLinkedDishIsUnlinkedFromItsRow() throws Exception {
        linkDishes();
        DishSpecManagerFragment page = openLinkedDishes();
        // The first ImageView in 鱼香肉丝's row unlinks it. The page must drop the name before save is
        // tapped.
        tap(first(row(page, "鱼香肉丝"), ImageView.class));
        await(() -> Screen.text(page.getView(), "鱼香肉丝") == null);
        tap(find(page.getView(), "保存"));
        await(() -> "保存成功".equals(ShadowToast.getTextOfLatestToast()));
        // Only 宫保鸡丁 stays linked to 大份 after the save.
        JsonArray spus = specs().get(0).getAsJsonArray("spus");
        assertEquals(1, spus.size());
        assertEquals("宫保鸡丁", spus.get(0).getAsJsonObject().get("spuName").getAsString());
    }

    /** 大份 links 宫保鸡丁 (38, member 35) and 鱼香肉丝 (28). */
    private void linkDishes() {
        JsonArray spus = new JsonArray();
        // Each row holds spuId, spuName, price and memberPrice, with prices stored in hundredths
        // (3800 is 38).
        for (Object[] dish : new Object[][]{{9001L, "宫保鸡丁", 3800L, 3500L}, {9002L, "鱼香肉丝", 2800L, null}}) {
            JsonObject spu = new JsonObject();
            spu.addProperty("spuId", (Long) dish[0]);
            spu.addProperty("spuName", (String) dish[1]);
            spu.addProperty("price", (Long) dish[2]);
            // 鱼香肉丝 has no member price: Gson's addProperty stores a null Number as a JSON null.
            spu.addProperty("memberPrice", (Long) dish[3]);
            spus.add(spu);
        }
        // The array is put on index 0, 大份, replacing any spus property it already had.
        specs().get(0).add("spus", spus);
    }

    /** The dish home's 规格 row, then 大份, once its linked dishes show. */
    private DishSpecManagerFragment openLinkedDishes() throws Exception {
        BaseActivity activity = open("/dishHome");
        DishMainFragment home = awaitTop(activity, DishMainFragment.class);
        // The 规格 row is tapped only once the home page shows it.
        await(() -> shows(home, "规格"));
        tap(home, "规格");
        DishSpecsFragment list = awaitTop(activity, DishSpecsFragment.class);
        await(() -> layout(activity) != null && find(list.getView(), "大份") != null);
        tap(find(list.getView(), "大份"));
        DishSpecManagerFragment page = awaitTop(activity, DishSpecManagerFragment.class);
        // The page is returned only when both linked dish names show, so row and price can find
        // their views.
        await(() -> Screen.text(page.getView(), "宫保鸡丁") != null && Screen.text(page.getView(), "鱼香肉丝") != null);
        return page;
    }

    /** The row of the linked dish, as its name shows on the page. */
    private static MultiPriceView row(DishSpecManagerFragment page, String dish) {
        View view = Screen.text(page.getView(), dish);
        // Climbs from the dish's name view through its parents until it reaches a MultiPriceView.
        // The loop has no other stop, so the name must sit inside one.
        while (!(view instanceof MultiPriceView)) {
            view = (View) view.getParent();
        }
        return (MultiPriceView) view;
    }

    /** The price field (价格, 会员价) of the linked dish's row. */
    private static EditText price(DishSpecManagerFragment page, String dish, String title) {
        // The title label (价格 or 会员价) and its EditText share a parent, so the first EditText under
        // that parent is the field.
        return first((ViewGroup) find(row(page, dish), title).getParent(), EditText.class);
    }

    /** Types into the field as a user does: only when it shows and takes input. */
    private static void type(EditText field, String text) {
        Screen.assertCanTap(field);
        assertTrue(field.isEnabled());
        // setText runs only on a field that passed both checks; an empty string clears it, which
        // the refusal test relies on.
        field.setText(text);
    }
}
