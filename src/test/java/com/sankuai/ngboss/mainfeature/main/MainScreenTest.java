package com.sankuai.ngboss.mainfeature.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.view.View;

import com.sankuai.ngboss.baselibrary.runtime.RuntimeEnv;
import com.sankuai.ngboss.baselibrary.utils.SpHelper;
import com.sankuai.ngboss.mainfeature.main.choosestore.view.ChooseStoreActivity;
import com.sankuai.ngboss.mainfeature.main.permission.PermissionManager;
import com.sankuai.ngboss.mainfeature.main.view.MainActivity;
import com.sankuai.ngboss.mainfeature.main.view.MainContentFragment;
import com.sankuai.ngboss.server.StandInServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The main screen: signed in without a store, it sends the user to the store picker; with the
 * store chosen it shows the store and its tabs and loads the session's permission codes.
 */
@RunWith(RobolectricTestRunner.class)
public class MainScreenTest {

    private StandInServer server;

    @Before
    public void signedInWithoutAStore() throws Exception {
        server = StandInServer.shared();
        server.state.reset();
        RuntimeEnv.ins().logout();
        SpHelper.getInstance().remove("sp_org_type");
        RuntimeEnv.ins().setLoginToken("token-main");
    }

    private MainActivity enterWithStore(String storeName) throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(ChooseStoreActivity.class.getName(), intent.getComponent().getClassName());
        ChooseStoreActivity picker = Robolectric.buildActivity(ChooseStoreActivity.class, intent).setup().get();
        View root = picker.getWindow().getDecorView();
        ChooseStoreTest.waitFor(() -> ChooseStoreTest.textView(root, storeName) != null);
        ChooseStoreTest.tapRow(ChooseStoreTest.textView(root, storeName));
        ChooseStoreTest.waitFor(picker::isFinishing);
        shadowOf(main).receiveResult(intent, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        return main;
    }

    private static MainContentFragment content(MainActivity main) {
        return (MainContentFragment) main.getSupportFragmentManager().findFragmentById(android.R.id.content);
    }

    @Test
    public void theChosenStoreOpensTheMainScreenAndLoadsTheSessionsPermissions() throws Exception {
        server.state.operations.add(1648);
        MainActivity main = enterWithStore("示例门店二");
        View root = main.getWindow().getDecorView();

        ChooseStoreTest.waitFor(() -> content(main) != null && ChooseStoreTest.textView(root, "示例门店二") != null);
        assertNotNull(ChooseStoreTest.textView(root, "工作台"));
        ChooseStoreTest.waitFor(() -> PermissionManager.getInstance().hasPermission(1648));
    }

    @Test
    public void tappingATabShowsItsPageAndTheStoreBarOnlyOnHome() throws Exception {
        MainActivity main = enterWithStore("示例门店一");
        View root = main.getWindow().getDecorView();
        ChooseStoreTest.waitFor(() -> content(main) != null);
        View storeTitle = ChooseStoreTest.textView(root, "示例门店一");

        ChooseStoreTest.tapRow(ChooseStoreTest.textView(root, "我的"));
        shadowOf(Looper.getMainLooper()).idle();
        Fragment shown = visibleChild(content(main));
        assertEquals("UserCenterFragment", shown.getClass().getSimpleName());
        assertTrue(!storeTitle.isShown());

        ChooseStoreTest.tapRow(ChooseStoreTest.textView(root, "工作台"));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("HomeFragment", visibleChild(content(main)).getClass().getSimpleName());
        assertTrue(storeTitle.isShown());
    }

    private static Fragment visibleChild(MainContentFragment content) {
        for (Fragment f : content.getChildFragmentManager().getFragments()) {
            if (f.isVisible()) {
                return f;
            }
        }
        return null;
    }
}
