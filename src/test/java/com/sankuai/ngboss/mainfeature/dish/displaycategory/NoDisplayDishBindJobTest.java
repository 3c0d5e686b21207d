package com.sankuai.ngboss.mainfeature.dish.displaycategory;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.sankuai.ngboss.mainfeature.dish.displaycategory.model.to.BatchBindGoodsRequestTo;
import com.sankuai.ngboss.mainfeature.dish.displaycategory.model.to.EditDisplayCategoryRequestTO;
import com.sankuai.ngboss.mainfeature.dish.displaycategory.model.to.NoDisplayRequestTo;
import com.sankuai.ngboss.mainfeature.dish.displaycategory.model.to.SimpleDishTo;
import com.sankuai.ngboss.mainfeature.dish.displaycategory.viewmodel.DishCategoryManageViewModel;
import com.sankuai.ngboss.mainfeature.dish.displaycategory.viewmodel.DisplayCategoryCreateOrEditViewModel;
import com.sankuai.ngboss.mainfeature.dish.displaycategory.viewmodel.NoDisplayCategoryListViewModel;
import com.sankuai.ngboss.server.DishParamsEndpoints;
import com.sankuai.ngboss.server.StandInServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.function.BooleanSupplier;

/**
 * Dishes without a display category (the no-related list and its bind page) through the pages' view
 * models against the server stand-in: a new category of group 201 takes one of the library's dishes
 * (none is linked yet), which then leaves the list; binding to a category that is gone fails.
 */
@RunWith(RobolectricTestRunner.class)
public class NoDisplayDishBindJobTest {

    private StandInServer server;

    @Before
    public void setUp() throws Exception {
        server = StandInServer.shared();
        DishParamsEndpoints.reset(server);
    }

    @Test
    public void bindOneUnlinkedDishToNewCategory() throws Exception {
        DisplayCategoryCreateOrEditViewModel form = new DisplayCategoryCreateOrEditViewModel();
        form.startNewCategory(201L);
        EditDisplayCategoryRequestTO save = new EditDisplayCategoryRequestTO();
        save.setName("热菜");
        save.setCategoryGroupCode(201L);
        save.setLevel(1);
        form.saveCategory(save, true);
        await(() -> form.getSaveResult().getValue() != null);
        assertTrue(form.getSaveResult().getValue());

        DishCategoryManageViewModel manage = new DishCategoryManageViewModel();
        manage.getCategoryList(201, null);
        await(() -> manage.getCategoryLiveData().getValue() != null);
        long categoryId = manage.getCategoryLiveData().getValue().get(0).categoryId;

        NoDisplayCategoryListViewModel unlinked = new NoDisplayCategoryListViewModel();
        NoDisplayRequestTo request = new NoDisplayRequestTo();
        request.setCategoryGroupCode(201);
        request.setPageSize(Integer.MAX_VALUE);
        unlinked.requestNoDisplayDishes(request);
        await(() -> unlinked.getNoDisplayResult().getValue() != null);
        int before = unlinked.getNoDisplayResult().getValue().getTotalCount();
        SimpleDishTo dish = unlinked.getNoDisplayResult().getValue().getGoods().get(0);

        BatchBindGoodsRequestTo bind = new BatchBindGoodsRequestTo();
        bind.setCategoryGroupCode(201);
        bind.setRelSpuIds(Arrays.asList(dish.spuId));
        bind.setCategoryId(categoryId);
        manage.batchBindGoods(bind);
        await(() -> manage.getBindGoodsResult().getValue() != null);
        assertTrue(manage.getBindGoodsResult().getValue());

        unlinked.getNoDisplayResult().setValue(null);
        unlinked.requestNoDisplayDishes(request);
        await(() -> unlinked.getNoDisplayResult().getValue() != null);
        assertEquals(before - 1, unlinked.getNoDisplayResult().getValue().getTotalCount());
        for (SimpleDishTo left : unlinked.getNoDisplayResult().getValue().getGoods()) {
            assertNotEquals(dish.spuId, left.spuId);
        }

        DisplayCategoryCreateOrEditViewModel detail = new DisplayCategoryCreateOrEditViewModel();
        detail.fetchCategoryDetail(categoryId);
        await(() -> detail.getSpuList().getValue() != null);
        assertEquals(1, detail.getSpuList().getValue().size());
        assertEquals(dish.name, detail.getSpuList().getValue().get(0).getName());

        bind.setCategoryId(categoryId + 1000);
        manage.getBindGoodsResult().setValue(null);
        manage.batchBindGoods(bind);
        await(() -> manage.getBindGoodsResult().getValue() != null);
        assertFalse(manage.getBindGoodsResult().getValue());
    }

    private static void await(BooleanSupplier condition) throws InterruptedException {
        long end = System.currentTimeMillis() + 20_000;
        while (!condition.getAsBoolean()) {
            assertTrue("no answer", System.currentTimeMillis() < end);
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
    }
}
