package com.sankuai.ngboss.mainfeature.accountbook;

import static com.sankuai.ngboss.mainfeature.main.ChooseStoreTest.textView;
import static com.sankuai.ngboss.mainfeature.main.ChooseStoreTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.sankuai.ngboss.R;
import com.sankuai.ngboss.Screen;
import com.sankuai.ngboss.baselibrary.runtime.RuntimeEnv;
import com.sankuai.ngboss.baselibrary.utils.SpHelper;
import com.sankuai.ngboss.databinding.IncomeExpenseBinding;
import com.sankuai.ngboss.mainfeature.accountbook.model.HqIncomeExpenseTO;
import com.sankuai.ngboss.mainfeature.accountbook.view.hq.IncomeExpenseViewBinder;
import com.sankuai.ngboss.mainfeature.main.ChooseStoreTest;
import com.sankuai.ngboss.mainfeature.main.MainScreenTest;
import com.sankuai.ngboss.mainfeature.main.view.MainActivity;
import com.sankuai.ngboss.mainfeature.router.Routes;
import com.sankuai.ngboss.server.AccountBookEndpoints;
import com.sankuai.ngboss.server.StandInServer;

import java.util.Collections;
import java.util.Map;

import me.drakeet.multitype.MultiTypeAdapter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The group's book (/billingBook_Group): a store's open loan shows under its name, on the tab of
 * its side (what it lent under 预付款, what it owes under 应付款), with the amount the stand-in sums
 * from the stores' books, each tab's mark beside its word; entered in the group 示例区域 from the main screen, it counts the group's stores only.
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
        // Each tab's mark sits right after its word: the tab is no wider than its word and its mark.
        for (String tab : new String[]{"预付款", "应付款"}) {
            TextView view = Screen.text(root, tab);
            assertTrue(view.getWidth() <= view.getTotalPaddingLeft() + view.getPaint().measureText(tab) + view.getTotalPaddingRight() + 1);
        }

        Screen.tap(root, "应付款");
        waitFor(() -> textView(root, "示例门店一") != null && textView(root, "500.00") != null);
        assertNull(textView(root, "示例门店二"));

        Screen.tap(root, "预付款");
        waitFor(() -> textView(root, "示例门店二") != null);
        assertNull(textView(root, "示例门店一"));
    }

    @Test
    public void theGroupsBookOpenedFromTheMainScreenCountsTheGroupsStoresOnly() throws Exception {
        StandInServer server = StandInServer.shared();
        server.state.reset();
        RuntimeEnv.ins().logout();
        SpHelper.getInstance().remove("sp_org_type");
        ChooseStoreTest.signIn();
        // A chain big enough for the picker to show the group: 分店0 and 分店1 in 示例区域, the others and 示例门店一 outside it.
        ChooseStoreTest.addTheBigChainsStores();
        loan(server, 2001, 2, 1200);
        loan(server, 3000, 2, 2500);
        loan(server, 3001, 2, 1000);
        server.state.menus.put(1, Collections.singletonMap("财务", Collections.singletonList(
                Map.of("menuCode", 502, "name", "集团账本", "redirectUrl", "erpbosspro-lightboat://erp.vendor.example/billingBook_Group"))));
        MainActivity main = MainScreenTest.enterWithStore(new Intent(RuntimeEnvironment.getApplication(), MainActivity.class), "示例区域");
        View home = main.getWindow().getDecorView();
        // The menu card comes last in the home list: scroll down to it.
        waitFor(() -> {
            RecyclerView list = home.findViewById(R.id.ng_recycler_view);
            if (list != null && list.getAdapter() != null) {
                list.scrollToPosition(list.getAdapter().getItemCount() - 1);
            }
            return textView(home, "集团账本") != null;
        });

        ChooseStoreTest.tapRow(textView(home, "集团账本"));

        View root = Routes.started(main).getWindow().getDecorView();
        // 分店0 and 分店1 lent 25.00 and 10.00: the receivables read 35 (.00).
        waitFor(() -> textView(root, "分店0") != null && textView(root, "25.00") != null && textView(root, "35") != null);
        assertNull(textView(root, "示例门店一"));
    }

    @Test
    public void totalsWithoutDecimalsShowWhole() {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        HqIncomeExpenseTO totals = new HqIncomeExpenseTO();
        totals.setReceivables("35");
        totals.setDepositReceived("0");
        MultiTypeAdapter adapter = new MultiTypeAdapter(Collections.singletonList(totals));
        adapter.register(HqIncomeExpenseTO.class, new IncomeExpenseViewBinder());
        RecyclerView.ViewHolder holder = adapter.createViewHolder(new FrameLayout(activity), adapter.getItemViewType(0));
        adapter.bindViewHolder(holder, 0);

        IncomeExpenseBinding card = ((IncomeExpenseViewBinder.IncomeExpenseViewHolder) holder).getItemBinding();
        assertEquals("35", card.receivablesIntText.getText().toString());
        assertEquals("", card.receivablesDecimalText.getText().toString());
        assertEquals("0", card.depositIntText.getText().toString());
        assertEquals("", card.depositDecimalText.getText().toString());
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
