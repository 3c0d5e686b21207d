/*
 * Drives the account book home page (/billingBook) against the support endpoints of the shared
 * StandInServer and checks what its floating support entry starts when tapped. setUp resets the
 * server, clears SmartSupportManager's cached data, sets merchant 20001 with its
 * ACCOUNT_BOOK_WELCOME flag and replaces the permission list. permissionsAsBefore puts back the
 * list captured when the instance was built. Each test fills the support configuration before it
 * opens the page.
 */
package com.sankuai.ngboss.mainfeature.base.smartsupport;

import static com.sankuai.ngboss.mainfeature.main.ChooseStoreTest.tapRow;
import static com.sankuai.ngboss.mainfeature.main.ChooseStoreTest.textView;
import static com.sankuai.ngboss.mainfeature.main.ChooseStoreTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.sankuai.ngboss.R;
import com.sankuai.ngboss.baselibrary.runtime.RuntimeEnv;
import com.sankuai.ngboss.baselibrary.utils.SpHelper;
import com.sankuai.ngboss.mainfeature.main.permission.PermissionManager;
import com.sankuai.ngboss.mainfeature.router.Routes;
import com.sankuai.ngboss.server.StandInServer;
import com.sankuai.ngboss.server.SupportEndpoints;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * The floating support entry on the account book's home page (/billingBook): the assistant's icon
 * opens the assistant with the page's name and a welcome text from its configuration.
 */
@RunWith(RobolectricTestRunner.class)
public class SmartSupportFloatTest {

    /**
     * Support configuration held by the shared server; it is fetched after the reset in setUp, so
     * each test writes into freshly reset state.
     */
    private SupportEndpoints.Support support;

    @Before
    public void setUp() throws Exception {
        StandInServer.shared().state.reset();
        support = SupportEndpoints.support(StandInServer.shared());
        // A fresh app holds no configuration loaded by an earlier page.
        SmartSupportManager.clearCachedData();
        // The merchant number is set before the SpHelper for the same number, 20001, is written,
        // so the flag lands in that merchant's preferences.
        RuntimeEnv.ins().setMerchantNo("20001");
        SpHelper.getInstance("20001").putBoolean("ACCOUNT_BOOK_WELCOME", true);
        PermissionManager.getInstance().updatePermissions(Arrays.asList(10227));
    }

    /**
     * JUnit builds a new instance for each test, and this initializer runs before setUp, so it
     * holds the list as it was before the permissions are replaced.
     */
    private final List<Integer> permissionsBefore = new ArrayList<>(PermissionManager.getInstance().getPermissions());

    @After
    public void permissionsAsBefore() {
        PermissionManager.getInstance().updatePermissions(permissionsBefore);
    }

    @Test
    public void theAssistantOpensForThePage() throws Exception {
        support.pages.put(String.valueOf(ServiceFloatHelper.PageType.ACCOUNT_BOOK.getCode()), "账本");
        support.welcomeTexts.add("你好，我是账本助手");
        Activity page = Routes.open("/billingBook");
        View root = page.getWindow().getDecorView();
        // The tap waits until the icon is on screen and SmartSupportManager reports no refresh
        // due.
        waitFor(() -> root.findViewById(R.id.ng_smart_support_dora_icon) != null
                && root.findViewById(R.id.ng_smart_support_dora_icon).isShown() && !SmartSupportManager.INSTANCE.isRefreshDue());
        tapRow(root.findViewById(R.id.ng_smart_support_dora_icon));
        // getNextStartedActivity takes the intent that the tap started off the page's queue.
        Intent assistant = shadowOf(page).getNextStartedActivity();
        assertEquals("账本", assistant.getStringExtra("from"));
        assertEquals("你好，我是账本助手", assistant.getStringExtra("welcomeText"));
        assertTrue(assistant.getDataString().contains("boss-smart-support"));
    }

    @Test
    public void thePagesSurveyShowsAboveTheEntryAndOpensItsPage() throws Exception {
        support.addSurvey("s1", "账本满意度调研", "https://survey.example/s1", ServiceFloatHelper.PageType.ACCOUNT_BOOK.getCode());
        Activity page = Routes.open("/billingBook");
        View root = page.getWindow().getDecorView();
        waitFor(() -> textView(root, "账本满意度调研") != null);
        tapRow(textView(root, "账本满意度调研"));
        Intent survey = shadowOf(page).getNextStartedActivity();
        // The survey link comes back with a query after '?', so only its start is compared.
        assertTrue(survey.getStringExtra("url").startsWith("https://survey.example/s1?"));
    }
}
