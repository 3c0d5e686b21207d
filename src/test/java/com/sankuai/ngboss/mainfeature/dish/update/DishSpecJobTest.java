/*
 * Exercises the multi-spec path of dish 2002's form on /editDish and of a read-only head-office
 * dish. The spec rows appear only after 多规格 is switched on. Both dishes open DishSpecHandler on
 * their one spec. A second spec, added, named and priced in the editor, survives a save and a
 * reload. setUp creates the specs 大份 and 小份 on the server before each test, and resetServer
 * returns the server to its reset state afterwards, so every test starts from the same specs and
 * an unchanged dish.
 */
package com.sankuai.ngboss.mainfeature.dish.update;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.arch.lifecycle.ViewModelProviders;
import android.databinding.DataBindingUtil;
import android.support.v4.app.Fragment;

import com.sankuai.ngboss.R;
import com.sankuai.ngboss.Screen;
import com.sankuai.ngboss.databinding.DishSpecBaseBinding;
import com.sankuai.ngboss.databinding.DishSpecCellBinding;
import com.sankuai.ngboss.databinding.DishUpdateBinding;
import com.sankuai.ngboss.mainfeature.dish.DishPages;
import com.sankuai.ngboss.mainfeature.dish.browse.DishBrowseMoreInfoTest;
import com.sankuai.ngboss.mainfeature.dish.update.spec.DishSpecHandler;
import com.sankuai.ngboss.server.StandInServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;

/**
 * A dish's specs from its form on /editDish: the multi-spec switch opens the spec editor, where a
 * second spec is added, each spec gets a name from the store's specs and a price, and the dish is
 * saved with both.
 */
@RunWith(RobolectricTestRunner.class)
public class DishSpecJobTest {

    @Before
    public void setUp() throws Exception {
        // Reached first so the shared server exists before requests go to the address in
        // ngboss.host.
        StandInServer.shared();
        for (String name : new String[]{"大份", "小份"}) {
            // One POST per spec name; each response is closed at once because only the side effect
            // on the server matters.
            new OkHttpClient().newCall(new Request.Builder().url(System.getProperty("ngboss.host") + "/api/v1/dish/params/spec/create")
                    .post(RequestBody.create(MediaType.parse("application/json"), "{\"name\":\"" + name + "\"}")).build()).execute().close();
        }
    }

    /** The dish and the specs go back to the stand-in's first state for the tests after this one. */
    @After
    public void resetServer() throws Exception {
        StandInServer.shared().state.reset();
    }

    /** 编辑规格 and the spec rows show under the switch only with 多规格 on. */
    @Test
    public void theSpecRowsShowOnlyWithMultiSpecOnAndTheEditSpecsRowOpensTheEditorOnTheDishsSpec() throws Exception {
        DishPages.HostActivity host = DishPages.host();
        DishUpdateFragment page = (DishUpdateFragment) DishPages.open(host, "/editDish?spuId=2002");
        DishUpdateViewModel model = ViewModelProviders.of(page).get(DishUpdateViewModel.class);
        DishPages.await(() -> model.dishBean.getValue() != null);
        // Before the switch the 编辑规格 row isn't there at all (null) and the spec list is hidden.
        assertNull(Screen.text(page.getView(), "编辑规格"));
        assertFalse(DishPages.binding(page, DishUpdateBinding.class).specRv.isShown());
        // Switching 多规格 on opens the spec editor straight away; the test backs out through the
        // title's back button to check the form it returns to.
        DishPages.tap(DishPages.binding(page, DishUpdateBinding.class).multiSpecOption.getSwitchView());
        DishPages.tap(DishPages.awaitTop(host, DishSpecHandler.class).getView().findViewById(R.id.ng_base_title_back));
        DishPages.awaitTop(host, DishUpdateFragment.class);
        // The form's rows change after it is back on top, so the row is awaited rather than
        // asserted at once.
        DishPages.await(() -> Screen.text(page.getView(), "编辑规格") != null);
        assertTrue(DishPages.binding(page, DishUpdateBinding.class).specRv.isShown());
        DishPages.tap(page, "编辑规格");
        DishSpecHandler editor = DishPages.awaitTop(host, DishSpecHandler.class);
        // The editor starts from the dish's one existing spec, which gives one cell in the
        // container.
        DishPages.await(() -> DishPages.binding(editor, DishSpecBaseBinding.class).specContainer.getChildCount() == 1);
    }

    @Test
    public void aReadOnlyDishsSpecRowShowsItsSpecs() throws Exception {
        DishPages.HostActivity host = DishPages.host();
        // Reuses the browse test's route to a head-office dish shown read-only; its 多规格设置 row
        // still opens DishSpecHandler.
        Fragment browse = DishBrowseMoreInfoTest.openAHeadOfficeDishFromTheLibrary(host);
        DishPages.tap(browse, "多规格设置");
        DishSpecHandler specs = DishPages.awaitTop(host, DishSpecHandler.class);
        DishPages.await(() -> DishPages.binding(specs, DishSpecBaseBinding.class).specContainer.getChildCount() == 1);
    }

    @Test
    public void aSecondSpecAddedInTheEditorIsSavedWithTheDish() throws Exception {
        DishPages.HostActivity host = DishPages.host();
        DishUpdateFragment page = (DishUpdateFragment) DishPages.open(host, "/editDish?spuId=2002");
        DishUpdateViewModel model = ViewModelProviders.of(page).get(DishUpdateViewModel.class);
        DishPages.await(() -> model.dishBean.getValue() != null);
        DishPages.tap(DishPages.binding(page, DishUpdateBinding.class).multiSpecOption.getSwitchView());

        DishSpecHandler editor = DishPages.awaitTop(host, DishSpecHandler.class);
        DishSpecBaseBinding form = DishPages.binding(editor, DishSpecBaseBinding.class);
        // 添加规格 appends a cell after the existing spec, making two.
        DishPages.tap(editor, "添加规格");
        DishPages.await(() -> form.specContainer.getChildCount() == 2);
        String[] names = {"大份", "小份"};
        for (int i = 0; i < 2; i++) {
            // The cells are plain views inflated into specContainer, so each cell's binding is
            // fetched from its view.
            DishSpecCellBinding cell = DataBindingUtil.getBinding(form.specContainer.getChildAt(i));
            // Cell 0 gets 32 and cell 1 gets 22; the second reads back from the server as 2200
            // below, a factor of 100.
            cell.priceInput.getEditText().setText(i == 0 ? "32" : "22");
            DishPages.tap(cell.specNameView);
            Fragment specs = DishPages.top(host);
            String name = names[i];
            DishPages.await(() -> DishPages.shows(specs, name));
            DishPages.tap(specs, name);
            // Waiting for the editor on top again ensures the next cell is filled on the editor,
            // not on the spec list.
            DishPages.awaitTop(host, DishSpecHandler.class);
        }
        // 确定 hands the specs back to the form, which must be on top before saving.
        DishPages.tap(editor, "确定");
        DishPages.awaitTop(host, DishUpdateFragment.class);

        // Saves with the button found by its text, then waits for the success toast before
        // reopening.
        DishPages.tap(host, host.getString(R.string.ng_dish_add_save));
        String saved = host.getString(R.string.ng_setting_save_success);
        DishPages.await(() -> saved.equals(ShadowToast.getTextOfLatestToast()));
        // A fresh form loads from the server, so the checks below reflect what was saved, not the
        // edited model.
        DishUpdateFragment reload = (DishUpdateFragment) DishPages.open(host, "/editDish?spuId=2002");
        DishUpdateViewModel again = ViewModelProviders.of(reload).get(DishUpdateViewModel.class);
        DishPages.await(() -> again.dishBean.getValue() != null);
        // The skus keep the editor's order: the added spec is second, named 小份 at 2200.
        assertEquals(2, again.getSpu().getSkus().size());
        assertEquals("小份", again.getSpu().getSkus().get(1).getSpecName());
        assertEquals(2200L, (long) again.getSpu().getSkus().get(1).getPrice());
    }
}
