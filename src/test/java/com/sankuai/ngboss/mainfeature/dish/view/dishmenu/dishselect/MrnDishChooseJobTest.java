package com.sankuai.ngboss.mainfeature.dish.view.dishmenu.dishselect;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.support.v4.app.Fragment;

import com.sankuai.ngboss.R;
import com.sankuai.ngboss.mainfeature.dish.DishPages;
import com.sankuai.ngboss.server.StandInServer;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Choosing dishes for a page that asks for them by the "erpboss:chooseDishes" action: the picker
 * lists the store's dishes, and the ticked one goes back to the page over the event bus.
 */
@RunWith(RobolectricTestRunner.class)
public class MrnDishChooseJobTest {

    /**
     * Set by onChosen when the picker posts on confirm. It stays null if nothing is posted, in
     * which case the length check below throws instead of asserting.
     */
    private MrnDishChooseActivity.MRNChooseDishModel chosen;

    @Subscribe
    public void onChosen(MrnDishChooseActivity.MRNChooseDishModel model) {
        chosen = model;
    }

    @Test
    public void theTickedDishGoesBackToThePage() throws Exception {
        StandInServer.shared();
        Intent request = new Intent("erpboss:chooseDishes").putExtra("data", "{\"title\":\"选择菜品\",\"checkMaxCount\":2}");
        // Resolving by action rather than naming a class checks that the manifest maps the action
        // to the picker. The resolved class name is then set on the same intent, so the data extra
        // travels with it.
        ResolveInfo picker = RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(request, 0);
        MrnDishChooseActivity page = Robolectric.buildActivity(MrnDishChooseActivity.class,
                request.setClassName(RuntimeEnvironment.getApplication(), picker.activityInfo.name)).setup().get();
        Fragment dishes = DishPages.top(page);
        DishPages.await(() -> DishPages.shows(dishes, "鱼香肉丝"));
        DishPages.tap(dishes, "鱼香肉丝");

        // Registered only after the dish is ticked, and unregistered in finally, so a failing tap
        // cannot leave this test subscribed on the shared default bus.
        EventBus.getDefault().register(this);
        try {
            DishPages.tap(dishes.getView().findViewById(R.id.confirm_button));
        } finally {
            EventBus.getDefault().unregister(this);
        }
        assertTrue(page.isFinishing());
        // One tick under a checkMaxCount of 2 must come back as exactly one selected dish, with
        // spu id 2002.
        assertEquals(1, chosen.selected.length);
        assertEquals(Long.valueOf(2002L), chosen.selected[0].spuModel.id);
    }
}
