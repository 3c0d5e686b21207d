/*
 * Checks the session rules of AuthManager and RuntimeEnv. Launching with a token starts the main
 * activity in a cleared task, passes the link along and stores the token. Logout clears the
 * runtime's token, merchant number and current store, as well as the passport's access token, and
 * then starts the main activity. setCurrentMerchant accepts only a store whose number matches the
 * session's merchant number, and posts a MerchantChangedEvent on the default EventBus only when an
 * already current store changes. A small subscriber class collects those events.
 */
package com.sankuai.ngboss.baselibrary.runtime;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import com.meituan.epassport.base.datastore.AccountDataStore;
import com.sankuai.ngboss.baselibrary.runtime.merchant.MerchantTO;
import com.sankuai.ngboss.baselibrary.runtime.model.event.MerchantChangedEvent;
import com.sankuai.ngboss.baselibrary.utils.SpHelper;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

/**
 * The session rules the start rests on: entering the main flow with a token, ending the session,
 * and which store becomes the current one.
 */
@RunWith(RobolectricTestRunner.class)
public class AuthManagerTest {

    /**
     * Held as a class name string and compared with the started intent's component class name.
     */
    private static final String MAIN = "com.sankuai.ngboss.mainfeature.main.view.MainActivity";

    @Test
    public void aDeepLinkWithATokenEntersTheMainFlowInANewTask() {
        // A bare activity is used as the caller so that the intents it starts and its finishing
        // state can be read.
        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();

        AuthManager.launchWithToken(caller, "token-7", Uri.parse("erpbosspro-lightboat://erp.vendor.example/order"));

        Intent main = shadowOf(caller).getNextStartedActivity();
        assertEquals(MAIN, main.getComponent().getClassName());
        // The link reaches the main activity as a string in the JUMP extra.
        assertEquals("erpbosspro-lightboat://erp.vendor.example/order", main.getStringExtra("JUMP"));
        // Tests the CLEAR_TASK bit with a mask, because other flags may be set alongside it.
        assertTrue((main.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0);
        assertEquals("token-7", RuntimeEnv.ins().getLoginToken());
        // launchWithToken also finishes the caller.
        assertTrue(caller.isFinishing());
    }

    @Test
    public void logoutEndsTheSessionAndStartsOverAtTheMainFlow() {
        // A session exists only once the terms are agreed to, which installs the passport SDK.
        SpHelper.getInstance().putBoolean("sp_confirm_user_protocol", true);
        RuntimeEnvironment.getApplication().onCreate();
        // The token and the store are set in both the runtime and the passport store, so logout
        // has each of them to clear.
        RuntimeEnv.ins().setLoginToken("token-8");
        RuntimeEnv.ins().setMerchantNo("M8");
        AccountDataStore.setAccessToken("token-8");
        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();

        AuthManager.logout(caller);

        // Cleared values read back as empty strings, not null.
        assertEquals("", RuntimeEnv.ins().getLoginToken());
        assertEquals("", RuntimeEnv.ins().getMerchantNo());
        assertEquals("", AccountDataStore.getAccessToken());
        assertNull(RuntimeEnv.ins().getCurrentMerchant());
        assertEquals(MAIN, shadowOf(caller).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void onlyTheSessionsStoreBecomesCurrentAndOnlyAChangeIsAnnounced() {
        Changes listener = new Changes();
        List<MerchantChangedEvent> events = listener.events;
        EventBus.getDefault().register(listener);
        try {
            // logout first gives a known empty session; M1 then becomes the session's merchant
            // number.
            RuntimeEnv.ins().logout();
            RuntimeEnv.ins().setMerchantNo("M1");
            // M2 differs from the session's M1, so it is refused and the current store stays null.
            RuntimeEnv.ins().setCurrentMerchant(store("M2", "Other"));
            assertNull(RuntimeEnv.ins().getCurrentMerchant());

            RuntimeEnv.ins().setCurrentMerchant(store("M1", "First"));
            // Neither the first set of M1 nor the identical repeat posts an event, so the event
            // count stays at 0.
            RuntimeEnv.ins().setCurrentMerchant(store("M1", "First"));
            assertEquals(0, events.size());

            // The same number with a new name counts as a change: one event is posted, and the
            // stored store takes the new name.
            RuntimeEnv.ins().setCurrentMerchant(store("M1", "Renamed"));
            assertEquals(1, events.size());
            assertEquals("Renamed", RuntimeEnv.ins().getCurrentMerchant().getMerchantName());
        } finally {
            // Unregistering in finally keeps this listener from receiving later tests' events even
            // when an assertion fails.
            EventBus.getDefault().unregister(listener);
        }
    }

    public static class Changes {
        final List<MerchantChangedEvent> events = new ArrayList<>();

        @Subscribe
        public void onChanged(MerchantChangedEvent event) {
            events.add(event);
        }
    }

    /**
     * Only the number and the name are set; the tests read nothing else.
     */
    private static MerchantTO store(String merchantNo, String name) {
        MerchantTO merchant = new MerchantTO();
        merchant.setMerchantNo(merchantNo);
        merchant.setMerchantName(name);
        return merchant;
    }
}
