/*
 * Robolectric tests of the customer chat home opened through the /waimaiIM route. The first test
 * finds the ImHomeFragment in the fragment tree to share its ImViewModel and waits for the online
 * state. It then switches to offline from the popup and checks both the screen and ImEndpoints'
 * online flag. The second test puts two sessions into the IMClient singleton and checks the unread
 * filter. Sessions are removed after each test because IMClient outlives it.
 */
package com.sankuai.ngboss.mainfeature.im.view;

import static com.sankuai.ngboss.mainfeature.main.ChooseStoreTest.tapRow;
import static com.sankuai.ngboss.mainfeature.main.ChooseStoreTest.textView;
import static com.sankuai.ngboss.mainfeature.main.ChooseStoreTest.waitFor;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.arch.lifecycle.ViewModelProviders;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.view.View;

import com.sankuai.ngboss.R;
import com.sankuai.ngboss.mainfeature.im.viewmodel.ImViewModel;
import com.sankuai.ngboss.mainfeature.router.Routes;
import com.sankuai.ngboss.server.ImEndpoints;
import com.sankuai.ngboss.server.StandInServer;
import com.sankuai.xm.im.IMClient;
import com.sankuai.xm.im.session.entry.a;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The customer chat's home (/waimaiIM): the store goes offline from the status popup, and the
 * session list shows only the sessions with unread messages when asked to.
 */
@RunWith(RobolectricTestRunner.class)
public class ImHomeTest {

    /**
     * IMClient is a singleton shared by every test in the JVM, so the sessions a test puts in must
     * be taken out again.
     */
    @After
    public void noSessionLeft() {
        IMClient.getInstance().removeSession("s-201");
        IMClient.getInstance().removeSession("s-202");
    }

    /**
     * Depth-first search through each fragment and its child fragments. Returns null if no
     * ImHomeFragment is attached.
     */
    private static ImHomeFragment home(FragmentManager manager) {
        for (Fragment fragment : manager.getFragments()) {
            ImHomeFragment found = fragment instanceof ImHomeFragment ? (ImHomeFragment) fragment : home(fragment.getChildFragmentManager());
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    @Test
    public void theStoreGoesOfflineFromTheStatusPopup() throws Exception {
        Activity page = Routes.open("/waimaiIM");
        View root = page.getWindow().getDecorView();
        // Scoping to the found fragment yields the same ViewModel instance the fragment itself
        // uses.
        ImViewModel model = ViewModelProviders.of(home(((FragmentActivity) page).getSupportFragmentManager())).get(ImViewModel.class);
        // The status row is tapped only once the online state has loaded.
        waitFor(() -> model.getOnlineState().getValue() != null);
        tapRow(textView(root, page.getString(R.string.ng_im_home_state_online)));
        // The status choices show in a PopupWindow, outside the activity's view tree.
        View popup = shadowOf(page.getApplication()).getLatestPopupWindow().getContentView();
        tapRow(textView(popup, "离线，暂停接收顾客消息"));
        waitFor(() -> textView(root, "离线中，顾客消息暂停接收").isShown());
        // The offline choice must reach the server, not only the screen.
        assertFalse(ImEndpoints.chats(StandInServer.shared()).online);
        assertTrue(textView(root, page.getString(R.string.ng_im_home_state_offline)) != null);
    }

    @Test
    public void onlyTheUnreadSessionsShowWhenAsked() throws Exception {
        long now = System.currentTimeMillis();
        IMClient.getInstance().putSession(new a("s-201", 201L, 9001L, 1, 7001L, "顾客A", 2, "在吗？", now));
        IMClient.getInstance().putSession(new a("s-202", 202L, 9002L, 1, 7002L, "顾客B", 0, "谢谢", now - 1000));
        Activity page = Routes.open("/waimaiIM");
        View root = page.getWindow().getDecorView();
        // Both sessions must be listed first, so that 顾客B's later absence comes from the filter.
        waitFor(() -> textView(root, "顾客A") != null && textView(root, "顾客B") != null);
        tapRow(textView(root, "只看未读"));
        waitFor(() -> textView(root, "顾客B") == null);
        assertTrue(textView(root, "顾客A").isShown());
        // 顾客A still shows, so the empty-state text must not.
        assertNull(textView(root, "暂时没有未读消息"));
    }
}
