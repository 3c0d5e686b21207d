package com.sankuai.ngboss.mainfeature.dish.update;

import static org.junit.Assert.assertEquals;

import android.arch.lifecycle.ViewModelProviders;
import android.support.v4.app.Fragment;

import com.sankuai.ngboss.R;
import com.sankuai.ngboss.databinding.DishUpdateBinding;
import com.sankuai.ngboss.databinding.PrintFragmentBinding;
import com.sankuai.ngboss.mainfeature.dish.DishPages;
import com.sankuai.ngboss.server.StandInServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/**
 * Creating and editing a single dish from its route: a new dish typed in, put in a category picked
 * from the picker and saved is in the store; an existing dish renamed and repriced is saved so; a
 * print configuration picked for a dish is saved with it.
 */
@RunWith(RobolectricTestRunner.class)
public class DishUpdateJobTest {

    @Before
    public void setUp() throws Exception {
        StandInServer.shared();
    }

    @Test
    public void newDishInAPickedCategorySaves() throws Exception {
        DishPages.HostActivity host = DishPages.host();
        DishUpdateFragment page = (DishUpdateFragment) DishPages.open(host, "/editDish");
        DishUpdateViewModel model = ViewModelProviders.of(page).get(DishUpdateViewModel.class);
        DishPages.await(() -> model.dishBean.getValue() != null);
        DishUpdateBinding binding = DishPages.binding(page, DishUpdateBinding.class);
        binding.nameInput.getEditText().setText("水煮牛肉");
        binding.priceInput.getEditText().setText("58.8");

        DishPages.tap(binding.categoryView);
        Fragment picker = DishPages.top(host);
        DishPages.await(() -> DishPages.text(picker.getView(), "凉菜") != null);
        DishPages.tap(picker, "凉菜");
        DishPages.await(() -> "凉菜".equals(model.getSpu().getCategoryName()));

        page.publishDish();
        String saved = host.getString(R.string.ng_setting_save_success);
        DishPages.await(() -> saved.equals(ShadowToast.getTextOfLatestToast()));

        Fragment library = DishPages.open(host, "/dishLibrary");
        DishPages.await(() -> DishPages.shows(library, "水煮牛肉"));
    }

    @Test
    public void renamedAndRepricedDishSaves() throws Exception {
        DishPages.HostActivity host = DishPages.host();
        DishUpdateFragment page = (DishUpdateFragment) DishPages.open(host, "/editDish?spuId=2003");
        DishUpdateViewModel model = ViewModelProviders.of(page).get(DishUpdateViewModel.class);
        DishPages.await(() -> model.dishBean.getValue() != null);
        DishUpdateBinding binding = DishPages.binding(page, DishUpdateBinding.class);
        DishPages.idle();
        binding.nameInput.getEditText().setText("老醋黄瓜");
        binding.priceInput.getEditText().setText("29.9");
        // No kitchen printer is set up in this store.
        model.setPrintEnabled(false);

        page.onSubmit();
        String saved = host.getString(R.string.ng_setting_save_success);
        DishPages.await(() -> saved.equals(ShadowToast.getTextOfLatestToast()));
        Fragment library = DishPages.open(host, "/dishLibrary");
        DishPages.await(() -> DishPages.shows(library, "老醋黄瓜") && DishPages.shows(library, "¥29.90"));
    }

    @Test
    public void aPrintConfigPickedOnTheFormIsSaved() throws Exception {
        DishPages.HostActivity host = DishPages.host();
        DishUpdateFragment page = (DishUpdateFragment) DishPages.open(host, "/editDish?spuId=2002");
        DishUpdateViewModel model = ViewModelProviders.of(page).get(DishUpdateViewModel.class);
        DishPages.await(() -> model.dishBean.getValue() != null);
        DishUpdateBinding binding = DishPages.binding(page, DishUpdateBinding.class);

        DishPages.tap(binding.printLine);
        Fragment prints = DishPages.top(host);
        DishPages.await(() -> DishPages.shows(prints, "吧台"));
        DishPages.tap(prints, "吧台");
        DishPages.tap(DishPages.binding(prints, PrintFragmentBinding.class).button);
        DishPages.await(() -> "吧台".equals(model.dishBean.getValue().getPrintConfigNames()));

        page.onSubmit();
        String saved = host.getString(R.string.ng_setting_save_success);
        DishPages.await(() -> saved.equals(ShadowToast.getTextOfLatestToast()));
        DishUpdateFragment reload = (DishUpdateFragment) DishPages.open(host, "/editDish?spuId=2002");
        DishUpdateViewModel again = ViewModelProviders.of(reload).get(DishUpdateViewModel.class);
        DishPages.await(() -> again.dishBean.getValue() != null);
        assertEquals("吧台", again.dishBean.getValue().getPrintConfigNames());
    }
}
