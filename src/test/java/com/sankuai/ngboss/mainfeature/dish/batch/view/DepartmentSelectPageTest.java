package com.sankuai.ngboss.mainfeature.dish.batch.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Bundle;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import com.sankuai.ngboss.R;
import com.sankuai.ngboss.baselibrary.ui.activity.BaseActivity;
import com.sankuai.ngboss.mainfeature.dish.batch.model.to.DepartmentTO;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * Setting a dish's department: the picker lists the store's departments from the server with the
 * dish's current one ticked, and a tap hands the chosen department back and closes the picker.
 */
@RunWith(RobolectricTestRunner.class)
public class DepartmentSelectPageTest {

    public static class HostActivity extends BaseActivity {
    }

    @Test
    public void pickingADepartmentHandsItBackAndClosesThePicker() throws Exception {
        HostActivity activity = Robolectric.buildActivity(HostActivity.class).setup().get();
        Bundle args = new Bundle();
        args.putLong("department_id", 502L);
        DepartmentSelectPage page = activity.startPage(DepartmentSelectPage.class, args);
        List<DepartmentTO> picked = new ArrayList<>();
        page.setOnDepartmentPicked(department -> {
            picked.add(department);
            return Unit.INSTANCE;
        });
        shadowOf(Looper.getMainLooper()).idle();

        RecyclerView list = findList(page.getView());
        long end = System.currentTimeMillis() + 20_000;
        while (list.getAdapter() == null || list.getAdapter().getItemCount() < 2) {
            assertTrue("no departments", System.currentTimeMillis() < end);
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        View first = list.getChildAt(0);
        View second = list.getChildAt(1);
        assertEquals("热菜档口", ((TextView) first.findViewById(R.id.ng_row_name)).getText().toString());
        assertFalse(((CheckBox) first.findViewById(R.id.ng_row_check)).isChecked());
        assertTrue(((CheckBox) second.findViewById(R.id.ng_row_check)).isChecked());

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        first.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        activity.getSupportFragmentManager().executePendingTransactions();

        assertEquals(1, picked.size());
        assertEquals(501L, picked.get(0).getOrgId());
        assertEquals("热菜档口", picked.get(0).getDepartName());
        // The picker was the only page, so closing it closes its host.
        assertTrue(!page.isAdded() || activity.isFinishing());
    }

    private static RecyclerView findList(View view) {
        if (view instanceof RecyclerView) {
            return (RecyclerView) view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                RecyclerView found = findList(group.getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
