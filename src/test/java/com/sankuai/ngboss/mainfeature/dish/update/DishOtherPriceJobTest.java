/*
 * Checks that in a store whose server reports other prices on, with one kind, the dish form's 其他价格
 * row opens the editor. A price of 12 entered there comes back as the summary 已设置 1 项 and as a
 * stored price of 1200. The two public static helpers set up and undo that store state.
 * enterAStoreWithOtherPrices must run before any page opens. leaveOtherPrices runs afterwards,
 * even on failure, because both the server's fields and OtherPriceUtil's held values must be
 * cleared.
 */
package com.sankuai.ngboss.mainfeature.dish.update;

import static org.junit.Assert.assertEquals;

import android.arch.lifecycle.ViewModelProviders;
import android.content.Intent;
import android.widget.EditText;

import com.sankuai.ngboss.baselibrary.runtime.RuntimeEnv;
import com.sankuai.ngboss.baselibrary.utils.SpHelper;
import com.sankuai.ngboss.databinding.DishUpdateBinding;
import com.sankuai.ngboss.databinding.OtherPriceBindingBase;
import com.sankuai.ngboss.mainfeature.dish.DishPages;
import com.sankuai.ngboss.mainfeature.dish.otherprice.util.OtherPriceUtil;
import com.sankuai.ngboss.mainfeature.dish.otherprice.view.OtherPriceEditorPage;
import com.sankuai.ngboss.mainfeature.main.ChooseStoreTest;
import com.sankuai.ngboss.mainfeature.main.MainScreenTest;
import com.sankuai.ngboss.mainfeature.main.view.MainActivity;
import com.sankuai.ngboss.server.StandInServer;

import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * A store with other prices on, as the main screen loads its settings from the server: the dish
 * form's 其他价格 row opens the other-price editor, and a price typed there comes back to the form
 * as its summary.
 */
@RunWith(RobolectricTestRunner.class)
public class DishOtherPriceJobTest {

    @Test
    public void anOtherPriceSetFromTheDishFormShowsOnIt() throws Exception {
        // The whole sign-in and store entry happens before the dish page opens, so OtherPriceUtil
        // already holds the setting when the form builds its rows.
        StandInServer server = enterAStoreWithOtherPrices();
        try {
            DishPages.HostActivity host = DishPages.host();
            DishUpdateFragment page = (DishUpdateFragment) DishPages.open(host, "/editDish?spuId=2002");
            DishUpdateViewModel model = ViewModelProviders.of(page).get(DishUpdateViewModel.class);
            DishPages.await(() -> model.dishBean.getValue() != null);
            // Lets queued main-thread work run, so the form's rows, 其他价格 included, are in place
            // before the tap.
            DishPages.idle();

            DishPages.tap(page, "其他价格");
            OtherPriceEditorPage editor = DishPages.awaitTop(host, OtherPriceEditorPage.class);
            DishPages.layout(editor.getView());
            // The first EditText is the field for the one kind; the 12 typed here is stored as
            // 1200 below, a factor of 100.
            DishPages.first(editor.getView(), EditText.class).setText("12");
            DishPages.tap(DishPages.binding(editor, OtherPriceBindingBase.class).mOtherPrice);

            DishUpdateBinding binding = DishPages.binding(page, DishUpdateBinding.class);
            // The summary counts the kinds that have a price: one kind set gives 已设置 1 项.
            DishPages.await(() -> "已设置 1 项".equals(binding.otherPriceText.getText()));
            assertEquals(1200L, (long) model.dishBean.getValue().getOtherPrices().get(0).getPrice());
        } finally {
            leaveOtherPrices(server);
        }
    }

    /** Signs in and enters a store whose server has other prices on (one kind, 外卖价). */
    public static StandInServer enterAStoreWithOtherPrices() throws Exception {
        StandInServer server = StandInServer.shared();
        // Resets the server, logs out and drops sp_org_type, so sign-in starts fresh rather than
        // from what a previous test left.
        server.state.reset();
        RuntimeEnv.ins().logout();
        SpHelper.getInstance().remove("sp_org_type");
        ChooseStoreTest.signIn();
        // Set before entering the store, since the main screen loads these settings from the
        // server as it enters.
        server.state.otherPriceStatus = 1;
        server.state.otherPriceItems.add(Map.of("title", "外卖价", "code", 1));
        MainScreenTest.enterWithStore(new Intent(RuntimeEnvironment.getApplication(), MainActivity.class), "示例门店二");
        // The setting arrives after entry, so this waits until OtherPriceUtil reports it enabled.
        DishPages.await(OtherPriceUtil::isEnabled);
        return server;
    }

    public static void leaveOtherPrices(StandInServer server) {
        server.state.otherPriceStatus = 0;
        server.state.otherPriceItems.clear();
        // Clears OtherPriceUtil's held values as well as the server's, so a later test doesn't see
        // other prices on without entering a store again.
        OtherPriceUtil.setOtherPriceStatus(null);
        OtherPriceUtil.setOtherPriceItems(null);
    }
}
