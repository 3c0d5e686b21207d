package com.sankuai.ngboss.mainfeature.rate.view;

import static com.sankuai.ngboss.mainfeature.table.PageDriver.await;
import static com.sankuai.ngboss.mainfeature.table.PageDriver.find;
import static com.sankuai.ngboss.mainfeature.table.PageDriver.layout;
import static com.sankuai.ngboss.mainfeature.table.PageDriver.page;
import static com.sankuai.ngboss.mainfeature.table.PageDriver.pass;
import static com.sankuai.ngboss.mainfeature.table.PageDriver.tap;
import static com.sankuai.ngboss.mainfeature.table.PageDriver.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;

import com.sankuai.ngboss.R;
import com.sankuai.ngboss.mainfeature.dish.view.widget.DishSearchEditBox;
import com.sankuai.ngboss.mainfeature.table.PageDriver;
import com.sankuai.ngboss.server.StandInServer;
import com.sankuai.ngboss.server.TaxRateEndpoints;
import com.sankuai.ngboss.ui.line.NGSingleLineView;

import java.util.List;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/**
 * The tax rates (/taxRateSetting) and the pages it opens: searching, adding a rate with a tax
 * category picked from the templates, editing and deleting one; and the picker other pages open
 * (/taxRateSelect), against the server stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class TaxRatePagesTest {

    private TaxRateEndpoints.State state;
    /**
     * The activity of the route opened last, used to look up pages and strings.
     */
    private FragmentActivity activity;

    @Before
    public void setUp() throws Exception {
        state = TaxRateEndpoints.state(StandInServer.shared());
        // Rates and templates are cleared first so that rates left by an earlier test on the
        // shared server cannot show; 酒类 is added before 餐饮服务, the order the picker test relies on.
        synchronized (state) {
            state.rates.clear();
            state.templates.clear();
            state.templates.put("3070401000", "餐饮服务");
            state.templates.put("1030107020", "酒类");
            // 1300 is on the same scale as the typed 6 that is later saved as 600.
            state.add("1030107020", "酒类", 0, 1300);
            state.add("3070401000", "餐饮服务", 0, 600);
        }
        PageDriver.inSingleStore(10160, 10161, 10162);
    }

    @After
    public void tearDown() {
        PageDriver.leaveStore();
    }

    private View openList(String shown) throws Exception {
        activity = PageDriver.open("/taxRateSetting");
        View root = page(activity, TaxRateFragment2.class).getView();
        // The page fills in after loading, so each poll lays it out again until the given text
        // appears.
        await(() -> { layout(root); return text(root, shown) != null; });
        pass(600);
        return root;
    }

    private static void type(View box, String text) {
        // Sets the first EditText found under box, so a search box's inner field gets the text,
        // then idles.
        find(box, EditText.class).setText(text);
        PageDriver.idle();
    }

    private TaxRateEndpoints.TaxRate named(String name) {
        synchronized (state) {
            // Returns the first rate with that category name, or null once it is gone; the tests
            // poll this to see the server's state change.
            return state.rates.stream().filter(rate -> name.equals(rate.taxCategoryName)).findFirst().orElse(null);
        }
    }

    @Test
    public void theRatesShowAndASearchKeepsTheMatchingOnes() throws Exception {
        View root = openList("酒类");
        assertEquals("餐饮服务", text(root, "餐饮服务").getText().toString());
        // Searching 酒 keeps 酒类, and the wait below passes only once 餐饮服务 has left the list.
        type(find(root, DishSearchEditBox.class), "酒");
        await(() -> { layout(root); return text(root, "餐饮服务") == null; });
        assertEquals("酒类", text(root, "酒类").getText().toString());
    }

    @Test
    public void aStoreWithNoRateAddsItsFirstWithTheCategoryPickedFromTheTemplates() throws Exception {
        synchronized (state) {
            state.rates.clear();
        }
        // The empty block shows, and the add button stays in the window below it.
        View root = openList(RuntimeEnvironment.getApplication().getString(R.string.ng_tax_rate_empty));
        tap(text(root, activity.getString(R.string.ng_tax_rate_add_title)));
        TaxRateAddFragment add = page(activity, TaxRateAddFragment.class);
        pass(600);
        tap(find(add.getView(), NGSingleLineView.class));
        TaxRateTemplateSelectFragment templates = page(activity, TaxRateTemplateSelectFragment.class);
        // Searching 餐饮 narrows the templates to the category that is picked next.
        type(find(templates.getView(), DishSearchEditBox.class), "餐饮");
        View list = templates.getView();
        // A template's row shows its category over its code.
        await(() -> { layout(list); return text(list, "餐饮服务\n3070401000") != null; });
        pass(600);
        tap(text(list, "餐饮服务\n3070401000"));
        page(activity, TaxRateAddFragment.class);
        // The typed 6 reaches the server as 600, as the assertion below checks.
        find(add.getMBinding().taxRateEdit, EditText.class).setText("6");
        pass(600);
        tap(add.getMBinding().saveButton);
        await(() -> named("餐饮服务") != null);
        assertEquals("3070401000", named("餐饮服务").taxItemCode);
        assertEquals(Integer.valueOf(600), named("餐饮服务").latestTaxRate);
        // The list page then shows the new rate as well.
        await(() -> { layout(root); return text(root, "餐饮服务") != null; });
    }

    @Test
    public void aTappedRateIsChangedThenDeleted() throws Exception {
        tap(text(openList("酒类"), "酒类"));
        TaxRateEditFragment edit = page(activity, TaxRateEditFragment.class);
        pass(600);
        find(edit.getMBinding().taxRateEdit, EditText.class).setText("9");
        // The typed 9 reaches the server as 900, which the next wait polls for.
        tap(edit.getMBinding().saveAndAddButton);
        await(() -> Integer.valueOf(900).equals(named("酒类").latestTaxRate));

        // Back on the list, 酒类 is tapped again to reopen the edit page, this time to delete it.
        View root = page(activity, TaxRateFragment2.class).getView();
        await(() -> { layout(root); return text(root, "酒类") != null; });
        pass(600);
        tap(text(root, "酒类"));
        page(activity, TaxRateEditFragment.class);
        pass(600);
        // Delete is found anywhere in the window, then confirmed in the dialog it opens; the rate
        // must then vanish from the server.
        tap(text(activity.getWindow().getDecorView(), activity.getString(R.string.ng_delete)));
        tap(text(ShadowDialog.getLatestDialog().getWindow().getDecorView(), activity.getString(R.string.ng_confirm_text)));
        await(() -> named("酒类") == null);
    }

    @Test
    public void aRatePickedForAnotherPageIsBroadcast() throws Exception {
        // The route names 餐饮服务's uuid as the rate shown already ticked.
        activity = PageDriver.open("/taxRateSelect?tax_rate_uuid=" + named("餐饮服务").taxRateUuid);
        RecyclerView rates = find(page(activity, TaxRateSelectFragment.class).getView(), RecyclerView.class);
        // The two rates in the server's order, then the list's footer.
        await(() -> rates.getAdapter().getItemCount() == 3);
        layout(rates);
        pass(600);
        // Only the rate the route names is ticked.
        assertFalse(find(rates.getChildAt(0), CheckBox.class).isChecked());
        // Child 1 is 餐饮服务 because setUp adds 酒类 first.
        assertTrue(find(rates.getChildAt(1), CheckBox.class).isChecked());
        // Tapping the other row, 酒类, sends the pick as a broadcast.
        tap(rates.getChildAt(0));
        List<Intent> sent = shadowOf((Application) RuntimeEnvironment.getApplication()).getBroadcastIntents();
        // The latest broadcast is the one the tap sent; its data extra holds the picked rate as
        // JSON.
        Intent last = sent.get(sent.size() - 1);
        assertEquals("ACTION_TAX_RATE_SELECT", last.getAction());
        JSONObject picked = new JSONObject(last.getStringExtra("data"));
        assertEquals(named("酒类").taxRateUuid, picked.getString("taxRateUuid"));
        // 1300 is 酒类's rate as seeded in setUp.
        assertEquals(1300, picked.getInt("latestTaxRate"));
    }
}
