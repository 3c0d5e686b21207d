package com.sankuai.ngboss.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.meituan.epassport.base.datastore.AccountDataStore;
import com.sankuai.ngboss.app.guide.GuideFragment;
import com.sankuai.ngboss.app.new_mrn.init.PaasConfigHornControl;
import com.sankuai.ngboss.app.safety.ProtocolDialog;
import com.sankuai.ngboss.baselibrary.runtime.RuntimeEnv;
import com.sankuai.ngboss.baselibrary.utils.SpHelper;
import com.sankuai.ngboss.lightboat.R;
import com.sankuai.ngboss.login.ui.login.LoginFragment;
import com.sankuai.ngboss.server.StandInServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.function.BooleanSupplier;

/**
 * The start: the launcher's splash routes by consent, first run and session, through the app's
 * own screens.
 */
@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {

    /** Runs the main looper until the condition holds; the splash's checks run off it. */
    static void waitFor(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 1000 && !condition.getAsBoolean(); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue("timed out", condition.getAsBoolean());
    }

    /**
     * A fresh install: no consent, no install record, nobody signed in. The app's holders outlive
     * one test's application, so the stored values are cleared by hand.
     */
    @Before
    public void freshInstall() {
        SpHelper.getInstance().remove("sp_confirm_user_protocol");
        SpHelper.getInstance().remove("sp_last_install_version_code");
        SpHelper.getInstance("login_info").remove("sp_merchant_no");
        RuntimeEnv.ins().logout();
    }

    /** The process starts again, as after consent was stored. */
    static void restartApplication() {
        RuntimeEnvironment.getApplication().onCreate();
    }

    static Fragment topPage(SplashActivity activity) {
        return activity.getSupportFragmentManager().findFragmentById(android.R.id.content);
    }

    @Test
    public void aSignedInStartGoesStraightToTheMainScreen() throws Exception {
        SpHelper.getInstance().putBoolean("sp_confirm_user_protocol", true);
        SpHelper.getInstance().putString("sp_last_install_version_code", "1");
        SpHelper.getInstance("login_info").putString("sp_merchant_no", "M1");
        restartApplication();
        AccountDataStore.setAccessToken("token-1");

        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        waitFor(() -> shadowOf(splash).getNextStartedActivity() != null || splash.isFinishing());

        assertTrue(splash.isFinishing());
        assertEquals("token-1", RuntimeEnv.ins().getLoginToken());
    }

    @Test
    public void afterAnUpgradeTheGuideShowsAgain() throws Exception {
        SpHelper.getInstance().putBoolean("sp_confirm_user_protocol", true);
        SpHelper.getInstance().putString("sp_last_install_version_code", "0");
        restartApplication();

        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();

        waitFor(() -> topPage(splash) instanceof GuideFragment);
        assertEquals("1", SpHelper.getInstance().getString("sp_last_install_version_code", null));
    }

    @Test
    public void agreeingToTheTermsMovesOnToTheFirstRunGuide() throws Exception {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof ProtocolDialog);
        Dialog dialog = ShadowDialog.getLatestDialog();

        dialog.findViewById(AppResources.Id.confirm).performClick();
        waitFor(() -> topPage(splash) instanceof GuideFragment);

        assertTrue(SpHelper.getInstance().getBoolean("sp_confirm_user_protocol"));
    }

    @Test
    public void theUploadLimitThatTheRemoteConfigGivesAfterConsentHoldsFromTheNextStart() throws Exception {
        StandInServer.shared().state.remoteConfigs.put("paas_config", "{\"max_parallel_upload\":2}");
        Field cached = PaasConfigHornControl.class.getDeclaredField("cachedConfig");
        cached.setAccessible(true);
        try {
            SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
            waitFor(() -> ShadowDialog.getLatestDialog() instanceof ProtocolDialog);
            ShadowDialog.getLatestDialog().findViewById(AppResources.Id.confirm).performClick();
            waitFor(() -> !SpHelper.getInstance().getString("paas_config").isEmpty());
            restartApplication();

            assertEquals(2, PaasConfigHornControl.INSTANCE.getMaxParallelUpload());
        } finally {
            StandInServer.shared().state.remoteConfigs.clear();
            cached.set(null, null);
        }
    }

    /** The guide's start button on the page that the pager shows. */
    static View startButton(ViewPager pager) {
        for (int i = 0; i < pager.getChildCount(); i++) {
            if (pager.getChildAt(i).getLeft() == pager.getScrollX()) {
                return pager.getChildAt(i).findViewById(R.id.guide_login);
            }
        }
        throw new AssertionError("no page shown");
    }

    @Test
    public void swipingThroughTheGuideEndsOnItsButtonThatOpensTheLoginPage() throws Exception {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof ProtocolDialog);
        ShadowDialog.getLatestDialog().findViewById(AppResources.Id.confirm).performClick();
        waitFor(() -> topPage(splash) instanceof GuideFragment);
        shadowOf(Looper.getMainLooper()).idle();
        ViewPager pager = (ViewPager) topPage(splash).getView();

        // The light-boat edition shows four of the five pages.
        assertEquals(4, pager.getAdapter().getCount());
        for (int page = 0; page < 3; page++) {
            assertEquals(View.GONE, startButton(pager).getVisibility());
            pager.setCurrentItem(page + 1, false);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals(View.VISIBLE, startButton(pager).getVisibility());
        startButton(pager).performClick();

        waitFor(() -> topPage(splash) instanceof LoginFragment);
    }

    @Test
    public void refusingTwiceOpensTheFullTermsPage() throws Exception {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof ProtocolDialog);
        Dialog dialog = ShadowDialog.getLatestDialog();

        dialog.findViewById(AppResources.Id.refused).performClick();
        dialog.findViewById(AppResources.Id.refused).performClick();

        Intent next = shadowOf(splash).getNextStartedActivity();
        assertNotNull(next);
        assertEquals("com.sankuai.ngboss.app.safety.SafetyProtocolActivity", next.getComponent().getClassName());

        // Leaving the full page without agreeing ends the splash (back presses count only half a
        // second after the device started).
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        shadowOf(splash).receiveResult(next, Activity.RESULT_CANCELED, null);
        assertTrue(splash.isFinishing());
    }
}
