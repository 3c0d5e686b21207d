package com.sankuai.ngboss.mainfeature.accountbook;

import static com.sankuai.ngboss.mainfeature.main.ChooseStoreTest.textView;
import static com.sankuai.ngboss.mainfeature.main.ChooseStoreTest.waitFor;
import static org.junit.Assert.assertNull;

import android.app.Activity;
import android.view.View;

import com.google.gson.JsonObject;
import com.sankuai.ngboss.mainfeature.router.Routes;
import com.sankuai.ngboss.server.AccountBookEndpoints;
import com.sankuai.ngboss.server.StandInServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * The group's book (/billingBook_Group): a store's open loan shows under its name with the amount
 * the stand-in sums from the stores' books.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h1600dp")
public class HqAccountBookPageTest {

    @Test
    public void aStoresOpenLoanShowsUnderItsName() throws Exception {
        StandInServer server = StandInServer.shared();
        server.state.reset();
        AccountBookEndpoints.Book book = AccountBookEndpoints.book(server);
        JsonObject lent = new JsonObject();
        lent.addProperty("id", book.newId());
        lent.addProperty("poiId", 2002);
        lent.addProperty("businessOptTime", System.currentTimeMillis());
        lent.addProperty("dealing", 1);
        lent.addProperty("settlementDirection", 2);
        lent.addProperty("loanType", 0);
        lent.addProperty("tradeOrderAmount", 123456);
        lent.addProperty("operated", 1);
        book.entries.put(lent.get("id").getAsLong(), lent);

        Activity page = Routes.open("/billingBook_Group");
        View root = page.getWindow().getDecorView();
        waitFor(() -> textView(root, "示例门店二") != null && textView(root, "1234.56") != null);
        assertNull(textView(root, "示例门店一"));
    }
}
