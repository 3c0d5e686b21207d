package com.sankuai.ngboss.mainfeature.dish.dishselect;

import static com.sankuai.ngboss.mainfeature.dish.DishPages.await;
import static com.sankuai.ngboss.mainfeature.dish.DishPages.awaitTop;
import static com.sankuai.ngboss.mainfeature.dish.DishPages.next;
import static com.sankuai.ngboss.mainfeature.dish.DishPages.open;
import static com.sankuai.ngboss.mainfeature.dish.DishPages.shows;
import static com.sankuai.ngboss.mainfeature.dish.DishPages.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.net.Uri;

import com.dianping.titans.utils.StorageUtil;
import com.sankuai.ngboss.R;
import com.sankuai.ngboss.baselibrary.ui.activity.BaseActivity;
import com.sankuai.ngboss.server.StandInServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Picking dishes for a React Native page by route /selectDish: the ticked dish is stored under the
 * key the page's result names, and the page closes with RESULT_OK, also when the dishes are
 * picked for a category link that has no warning to ask first.
 */
@RunWith(RobolectricTestRunner.class)
public class ChooseDishPageTest {

    @Test
    public void theTickedDishIsStoredUnderTheResultsKey() throws Exception {
        BaseActivity page = pickTheFirstDish("{\"title\":\"选择菜品\"}");
        assertEquals(Activity.RESULT_OK, shadowOf(page).getResultCode());
        assertTrue(shadowOf(page).getResultIntent().getStringExtra("result").contains("SELECT_DISH"));
        assertTrue(StorageUtil.getSharedValue(page, "SELECT_DISH").contains("鱼香肉丝"));
    }

    @Test
    public void aCategoryLinkWithoutAWarningReturnsTheTickedDish() throws Exception {
        BaseActivity page = pickTheFirstDish("{\"title\":\"选择菜品\",\"categoryLink\":true}");
        assertEquals(Activity.RESULT_OK, shadowOf(page).getResultCode());
    }

    /** Opens /selectDish with the request's params, ticks 鱼香肉丝 and confirms. */
    private static BaseActivity pickTheFirstDish(String params) throws Exception {
        StandInServer.shared();
        BaseActivity from = open("/selectDish?params=" + Uri.encode(params));
        BaseActivity page = next(from, ChooseDishActivity.class);
        DishSelectFragment picker = awaitTop(page, DishSelectFragment.class);
        await(() -> shows(picker, "鱼香肉丝"));
        tap(picker, "鱼香肉丝");
        tap(picker.getView().findViewById(R.id.confirm_button));
        return page;
    }
}
