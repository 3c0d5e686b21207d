package com.sankuai.ngboss.mainfeature.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.TextView;


import com.sankuai.ngboss.baselibrary.runtime.RuntimeEnv;
import com.sankuai.ngboss.baselibrary.utils.SpHelper;
import com.sankuai.ngboss.mainfeature.main.choosestore.view.ChooseStoreActivity;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.shadows.ShadowSystemClock;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * Picking the store the session works in, on the store picker that opens after sign-in.
 */
@RunWith(RobolectricTestRunner.class)
public class ChooseStoreTest {

    public static void waitFor(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 1000 && !condition.getAsBoolean(); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
        }
        assertTrue("timed out", condition.getAsBoolean());
    }

    public static TextView textView(View root, String text) {
        if (root instanceof TextView && text.contentEquals(((TextView) root).getText())) {
            return (TextView) root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                TextView found = textView(((ViewGroup) root).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /**
     * Taps the nearest clickable ancestor, a second after the last tap (rows ignore quicker ones).
     */
    public static void tapRow(View view) {
        ShadowSystemClock.advanceBy(Duration.ofSeconds(1));
        for (ViewParent v = view.getParent(); !view.hasOnClickListeners() && v instanceof View; v = v.getParent()) {
            view = (View) v;
        }
        view.performClick();
    }

    @Before
    public void signedInWithoutAStore() {
        RuntimeEnv.ins().logout();
        SpHelper.getInstance().remove("sp_org_type");
        RuntimeEnv.ins().setLoginToken("token-choose-store");
    }

    @Test
    public void pickingAStoreMakesItTheSessionsStoreAndClosesThePicker() throws Exception {
        Activity main = Robolectric.buildActivity(Activity.class).setup().get();
        ChooseStoreActivity.start(main);
        Intent intent = shadowOf(main).getNextStartedActivity();
        ChooseStoreActivity picker = Robolectric.buildActivity(ChooseStoreActivity.class, intent).setup().get();
        View root = picker.getWindow().getDecorView();

        waitFor(() -> textView(root, "示例门店二") != null);
        tapRow(textView(root, "示例门店二"));
        waitFor(picker::isFinishing);

        assertEquals("20002", RuntimeEnv.ins().getCurrentMerchant().getMerchantNo());
        assertEquals("20002", RuntimeEnv.ins().getMerchantNo());
    }
}
