package com.sankuai.ngboss.mainfeature.accountbook;

import static com.sankuai.ngboss.mainfeature.main.ChooseStoreTest.textView;
import static com.sankuai.ngboss.mainfeature.main.ChooseStoreTest.waitFor;
import static org.junit.Assert.assertNull;

import android.app.Activity;
import android.view.View;

import com.google.gson.JsonObject;
import com.sankuai.ngboss.Screen;
import com.sankuai.ngboss.mainfeature.router.Routes;
import com.sankuai.ngboss.server.AccountBookEndpoints;
import com.sankuai.ngboss.server.StandInServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The group's book (/billingBook_Group): a store's open loan shows under its name, on the tab of
 * its side (what it lent under 预付款, what it owes under 应付款), with the amount the stand-in sums
 * from the stores' books.
 */
@RunWith(RobolectricTestRunner.class)
public class HqAccountBookPageTest {

    @Test
    public void eachTabShowsTheStoresOpenLoansOfItsSide() throws Exception {
        StandInServer server = StandInServer.shared();
        server.state.reset();
        loan(server, 2002, 2, 123456);
        loan(server, 2001, 1, 50000);

        Activity page = Routes.open("/billingBook_Group");
        View root = page.getWindow().getDecorView();
        waitFor(() -> textView(root, "示例门店二") != null && textView(root, "1234.56") != null);
        assertNull(textView(root, "示例门店一"));

        Screen.tap(root, "应付款");
        waitFor(() -> textView(root, "示例门店一") != null && textView(root, "500.00") != null);
        assertNull(textView(root, "示例门店二"));

        Screen.tap(root, "预付款");
        waitFor(() -> textView(root, "示例门店二") != null);
        assertNull(textView(root, "示例门店一"));
    }

    /** A loan of the store still open: settled out (2, it lent) or in (1, it borrowed). */
    private static void loan(StandInServer server, long poiId, int direction, long cents) {
        AccountBookEndpoints.Book book = AccountBookEndpoints.book(server);
        JsonObject loan = new JsonObject();
        loan.addProperty("id", book.newId());
        loan.addProperty("poiId", poiId);
        loan.addProperty("businessOptTime", System.currentTimeMillis());
        loan.addProperty("dealing", 1);
        loan.addProperty("settlementDirection", direction);
        loan.addProperty("loanType", 0);
        loan.addProperty("tradeOrderAmount", cents);
        loan.addProperty("operated", 1);
        book.entries.put(loan.get("id").getAsLong(), loan);
    }
}
