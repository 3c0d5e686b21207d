package com.sankuai.ngboss.mainfeature.dish.displaycategory;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.sankuai.ngboss.mainfeature.dish.displaycategory.model.DisplayCategory;
import com.sankuai.ngboss.mainfeature.dish.displaycategory.model.to.DishCategoryTO;
import com.sankuai.ngboss.mainfeature.dish.displaycategory.viewmodel.DishCategoryEditorViewModel;
import com.sankuai.ngboss.mainfeature.dish.displaycategory.viewmodel.DishCategoryManageViewModel;
import com.sankuai.ngboss.server.DishParamsEndpoints;
import com.sankuai.ngboss.server.StandInServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.function.BooleanSupplier;

/**
 * Base dish categories (route /dishCategoryManage and its add and edit pages) through the pages'
 * view models against the server stand-in: add a first-level category and one under it, list them
 * as a group with its child, rename the child.
 */
@RunWith(RobolectricTestRunner.class)
public class BaseCategoryJobTest {

    @Before
    public void setUp() throws Exception {
        DishParamsEndpoints.reset(StandInServer.shared());
    }

    @Test
    public void addListAndRename() throws Exception {
        DishCategoryEditorViewModel add = new DishCategoryEditorViewModel();
        DishCategoryTO hot = new DishCategoryTO();
        hot.categoryName = "热菜";
        hot.name = "热菜";
        hot.level = DishCategoryTO.LEVEL_FIRST;
        add.createCategory(hot);
        await(() -> add.closeEvent.getValue() != null);

        DishCategoryManageViewModel list = new DishCategoryManageViewModel();
        list.getCategoryList(DisplayCategory.BASE_CATEGORY.getCode(), null);
        await(() -> list.getCategoryLiveData().getValue() != null);
        long hotId = list.getCategoryLiveData().getValue().get(0).categoryId;

        DishCategoryEditorViewModel addChild = new DishCategoryEditorViewModel();
        DishCategoryTO stirFry = new DishCategoryTO();
        stirFry.categoryName = "小炒";
        stirFry.name = "小炒";
        stirFry.level = DishCategoryTO.LEVEL_SECOND;
        stirFry.parentId = hotId;
        addChild.createCategory(stirFry);
        await(() -> addChild.closeEvent.getValue() != null);

        list.getCategoryLiveData().setValue(null);
        list.getCategoryList(DisplayCategory.BASE_CATEGORY.getCode(), null);
        await(() -> list.getCategoryLiveData().getValue() != null);
        assertEquals(1, list.getCategoryLiveData().getValue().size());
        DishCategoryTO group = list.getCategoryLiveData().getValue().get(0);
        assertEquals("热菜", group.categoryName);
        assertEquals(1, group.subCategoryDto.size());
        DishCategoryTO child = group.subCategoryDto.get(0);
        assertEquals("小炒", child.categoryName);

        DishCategoryEditorViewModel edit = new DishCategoryEditorViewModel();
        child.categoryName = "家常小炒";
        child.name = "家常小炒";
        edit.updateCategory(child, true);
        await(() -> edit.saveSuccess.getValue() != null);
        assertTrue(edit.saveSuccess.getValue());

        edit.loadCategory(child.categoryId);
        await(() -> edit.categoryDetail.getValue() != null);
        assertEquals("家常小炒", edit.categoryDetail.getValue().categoryName);
    }

    private static void await(BooleanSupplier condition) throws InterruptedException {
        long end = System.currentTimeMillis() + 5_000;
        while (!condition.getAsBoolean()) {
            assertTrue("no answer", System.currentTimeMillis() < end);
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
    }
}
