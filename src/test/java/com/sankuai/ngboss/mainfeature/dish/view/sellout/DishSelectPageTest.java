package com.sankuai.ngboss.mainfeature.dish.view.sellout;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Bundle;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.sankuai.ngboss.R;
import com.sankuai.ngboss.baselibrary.ui.activity.BaseActivity;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/**
 * Importing takeout dishes: the import page lists the store's takeout dishes from the server, and
 * importing the ticked ones with "skip same-name dishes" leaves out the one the store has already.
 */
@RunWith(RobolectricTestRunner.class)
public class DishSelectPageTest {

    public static class HostActivity extends BaseActivity {
    }

    @Test
    public void importSkipsTheDishTheStoreHasAlready() throws Exception {
        HostActivity activity = Robolectric.buildActivity(HostActivity.class).setup().get();
        Bundle args = new Bundle();
        args.putInt("doubleNameStrategy", 1);
        args.putInt("categoryStrategy", 1);
        DishSelectPage page = activity.startPage(DishSelectPage.class, args);
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView list = (RecyclerView) page.getView().findViewById(R.id.ng_pick_list);
        await(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 3);
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        assertEquals("宫保鸡丁", name(list.getChildAt(0)));
        assertEquals("酸辣土豆丝", name(list.getChildAt(1)));

        // Past the 500 ms after opening in which a page can't be closed.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        list.getChildAt(0).performClick();
        list.getChildAt(1).performClick();
        page.getView().findViewById(R.id.ng_pick_button).performClick();

        await(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("已导入1个菜品", ShadowToast.getTextOfLatestToast());
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(!page.isAdded() || activity.isFinishing());
    }

    private static String name(View row) {
        return ((TextView) row.findViewById(R.id.ng_row_name)).getText().toString();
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
