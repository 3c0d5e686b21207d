package com.sankuai.ngboss.mainfeature.dish.update.lib;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.support.v4.app.Fragment;

import com.sankuai.ngboss.R;
import com.sankuai.ngboss.databinding.MethodSettingFragmentBinding;
import com.sankuai.ngboss.mainfeature.dish.DishPages;
import com.sankuai.ngboss.server.StandInServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * A dish's cooking methods from /setDishMethod, as the dish pages open it: a method picked from
 * the store's methods is listed on the page and handed back as the page's result.
 */
@RunWith(RobolectricTestRunner.class)
public class MethodSettingJobTest {

    @Test
    public void aPickedMethodIsHandedBack() throws Exception {
        StandInServer.shared();
        DishPages.HostActivity host = DishPages.host();
        Fragment page = DishPages.open(host, "/setDishMethod");
        MethodSettingFragmentBinding binding = DishPages.binding(page, MethodSettingFragmentBinding.class);
        DishPages.tap(binding.emptyAddButton);
        Fragment picker = DishPages.top(host);
        DishPages.await(() -> DishPages.shows(picker, "特辣"));
        DishPages.tap(picker, "特辣");
        DishPages.tap(picker, host.getString(R.string.ng_confirm));
        DishPages.await(() -> DishPages.shows(page, "特辣"));

        DishPages.tap(binding.confirmButton);
        String result = shadowOf(host).getResultIntent().getStringExtra("result");
        assertTrue(result, result.contains("802"));
    }
}
