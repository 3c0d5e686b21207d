/*
 * Drives the splash activity through its routes, much as a user would. The routes are the consent
 * dialog and its refusals, the first-run and after-upgrade guide, the login page, and a direct
 * start into the main screen for a signed-in user. Before each test the stored consent, install
 * record and merchant are cleared and any session is logged out. Tests that need other stored
 * values set them and then re-run the application's start. waitFor idles the main looper until an
 * expected page, dialog or started activity shows up.
 */
package com.sankuai.ngboss.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.text.Spanned;
import android.widget.CheckBox;
import android.widget.TextView;

import com.sankuai.ngboss.Screen;
import com.sankuai.ngboss.app.safety.PrivacyPolicySpan;
import com.sankuai.ngboss.app.safety.ServiceAgreementSpan;
import com.sankuai.ngboss.login.LoginTest;
import com.sankuai.ngboss.login.ui.login.PasswordLoginFragment;
import com.sankuai.ngboss.login.widget.ClearEditText;
import com.sankuai.ngboss.mainfeature.ConfigHolder;
import com.sankuai.ngboss.mainfeature.knb.BizNativeWebActivity;
import com.sankuai.ngboss.mainfeature.main.MainScreenTest;
import com.sankuai.ngboss.mainfeature.main.view.MainActivity;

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
import org.robolectric.shadows.ShadowSystemClock;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

/**
 * The start: the launcher's splash routes by consent, first run and session, through the app's
 * own screens.
 */
@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {

    /** Runs the main looper until the condition holds; the splash's checks run off it. */
    static void waitFor(BooleanSupplier condition) throws InterruptedException {
        // This tries up to 1000 rounds of 20 ms, about 20 seconds. The loop stops as soon as the
        // condition holds.
        for (int i = 0; i < 1000 && !condition.getAsBoolean(); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // The condition is checked once more, so the test fails only if it still fails after the
        // last round.
        assertTrue("timed out", condition.getAsBoolean());
    }

    /**
     * A fresh install: no consent, no install record, nobody signed in. The app's holders outlive
     * one test's application, so the stored values are cleared by hand.
     */
    @Before
    public void freshInstall() {
        // These keys are removed from the stored preferences themselves, because the holders
        // outlive a test's application.
        SpHelper.getInstance().remove("sp_confirm_user_protocol");
        SpHelper.getInstance().remove("sp_last_install_version_code");
        SpHelper.getInstance("login_info").remove("sp_merchant_no");
        RuntimeEnv.ins().logout();
    }

    /** The process starts again, as after consent was stored. */
    static void restartApplication() {
        // Re-running onCreate makes the app's start read the values a test has just stored.
        RuntimeEnvironment.getApplication().onCreate();
    }

    static Fragment topPage(SplashActivity activity) {
        // The splash shows its pages as fragments in the content container, so the one found there
        // is the page on top.
        return activity.getSupportFragmentManager().findFragmentById(android.R.id.content);
    }

    /** Signs in as boss01 on the login page that the splash opens, tapping as the user does. */
    private static Intent signInOnTheLoginPage(SplashActivity splash) throws Exception {
        // The password tab is a child fragment of the login page and may not have its view yet, so
        // the test waits for both.
        waitFor(() -> topPage(splash) instanceof LoginFragment);
        Fragment login = topPage(splash);
        waitFor(() -> login.getChildFragmentManager().getFragments().stream()
                .anyMatch(tab -> tab instanceof PasswordLoginFragment && tab.getView() != null));
        View tab = login.getChildFragmentManager().getFragments().stream()
                .filter(page -> page instanceof PasswordLoginFragment).findFirst().get().getView();
        // The inputs are taken in the order the views are found, the first taking the account and
        // the second the password.
        List<ClearEditText> inputs = LoginTest.views(tab, ClearEditText.class, new ArrayList<>());
        inputs.get(0).setText("boss01");
        inputs.get(1).setText("Boss@2024");
        // The tab's first checkbox is ticked before the login button is tapped.
        Screen.tap(LoginTest.views(tab, CheckBox.class, new ArrayList<>()).get(0));
        Screen.tap(tab, "登录");
        // Signing in ends when the splash starts another activity, and getNextStartedActivity
        // hands over that intent and takes it off the queue.
        waitFor(() -> shadowOf(splash).peekNextStartedActivity() != null);
        return shadowOf(splash).getNextStartedActivity();
    }

    @Test
    public void aSignedInStartGoesStraightToTheMainScreen() throws Exception {
        // Consent is stored, and the recorded install version "1" is the app's own, as the upgrade
        // test shows, so the guide is skipped.
        SpHelper.getInstance().putBoolean("sp_confirm_user_protocol", true);
        SpHelper.getInstance().putString("sp_last_install_version_code", "1");
        SpHelper.getInstance().putBoolean("sp_confirm_login_user_protocol", false);
        restartApplication();
        // Server state is reset after the restart, so the sign-in runs against known replies.
        StandInServer.shared().state.reset();
        Intent signedIn = signInOnTheLoginPage(Robolectric.buildActivity(SplashActivity.class).setup().get());
        // Opening the main screen and picking this store leaves a session that outlives the
        // restart below.
        MainScreenTest.enterWithStore(signedIn, "示例门店一");

        // The app starts again: no login page, the main screen with the store that was picked.
        restartApplication();
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        waitFor(() -> shadowOf(splash).peekNextStartedActivity() != null);
        Intent next = shadowOf(splash).getNextStartedActivity();
        // With a stored session, the splash's first started activity is the main screen, not the
        // login page.
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        waitFor(() -> Screen.text(main.getWindow().getDecorView(), "示例门店一") != null);
        // The main screen shows the store without starting anything further, such as a redirect to
        // sign in.
        assertNull(shadowOf(main).peekNextStartedActivity());
    }

    @Test
    public void theConsentDialogsTermLinksOpenTheServiceTermsAndThePrivacyPolicy() throws Exception {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // On a fresh install, consent has not been given, so the splash shows the consent dialog.
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof ProtocolDialog);
        TextView terms = ShadowDialog.getLatestDialog().findViewById(AppResources.Id.protocol_content);
        Screen.layout(terms);
        // The text holding the links must itself be tappable on screen before its spans are
        // clicked.
        Screen.assertCanTap(terms);
        Spanned text = (Spanned) terms.getText();

        // The span is clicked directly, because a tap on a text view cannot pick out a span in the
        // text.
        text.getSpans(0, text.length(), ServiceAgreementSpan.class)[0].onClick(terms);
        Intent service = shadowOf(splash).getNextStartedActivity();
        // The device clock moves on a second so that the two link clicks do not fall at the same
        // moment.
        ShadowSystemClock.advanceBy(Duration.ofSeconds(1));
        text.getSpans(0, text.length(), PrivacyPolicySpan.class)[0].onClick(terms);
        Intent privacy = shadowOf(splash).getNextStartedActivity();

        assertEquals(BizNativeWebActivity.class.getName(), service.getComponent().getClassName());
        // The url extra's type parameter must match the service type in the app's config, and the
        // privacy link below checks the privacy type the same way.
        assertEquals(String.valueOf(ConfigHolder.INSTANCE.getConfig().getServiceType()), Uri.parse(service.getStringExtra("url")).getQueryParameter("type"));
        assertEquals(BizNativeWebActivity.class.getName(), privacy.getComponent().getClassName());
        assertEquals(String.valueOf(ConfigHolder.INSTANCE.getConfig().getPrivacyType()), Uri.parse(privacy.getStringExtra("url")).getQueryParameter("type"));
    }

    @Test
    public void afterAnUpgradeTheGuideShowsAgain() throws Exception {
        SpHelper.getInstance().putBoolean("sp_confirm_user_protocol", true);
        // A stored version of "0" is older than the app's, which counts as an upgrade.
        SpHelper.getInstance().putString("sp_last_install_version_code", "0");
        restartApplication();

        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();

        waitFor(() -> topPage(splash) instanceof GuideFragment);
        // Showing the guide records the current version, "1", so the guide will not show on the
        // next start.
        assertEquals("1", SpHelper.getInstance().getString("sp_last_install_version_code", null));
    }

    @Test
    public void agreeingToTheTermsMovesOnToTheFirstRunGuide() throws Exception {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof ProtocolDialog);
        Dialog dialog = ShadowDialog.getLatestDialog();

        // Confirming the consent dialog stores consent and moves straight on to the guide on a
        // fresh install.
        Screen.tap(dialog.findViewById(AppResources.Id.confirm));
        waitFor(() -> topPage(splash) instanceof GuideFragment);

        assertTrue(SpHelper.getInstance().getBoolean("sp_confirm_user_protocol"));
    }

    @Test
    public void theUploadLimitThatTheRemoteConfigGivesAfterConsentHoldsFromTheNextStart() throws Exception {
        // The remote config is seeded before the splash starts, so the fetch that follows consent
        // gets a limit of 2.
        StandInServer.shared().state.remoteConfigs.put("paas_config", "{\"max_parallel_upload\":2}");
        // cachedConfig is static and would keep a value into later tests, so it is reset to null
        // in the finally block.
        Field cached = PaasConfigHornControl.class.getDeclaredField("cachedConfig");
        cached.setAccessible(true);
        try {
            SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
            waitFor(() -> ShadowDialog.getLatestDialog() instanceof ProtocolDialog);
            Screen.tap(ShadowDialog.getLatestDialog().findViewById(AppResources.Id.confirm));
            // The config is saved under paas_config only once consent has been given, so the test
            // waits for a non-empty string there.
            waitFor(() -> !SpHelper.getInstance().getString("paas_config").isEmpty());
            // The limit takes effect from the next start, which reads the saved config.
            restartApplication();

            assertEquals(2, PaasConfigHornControl.INSTANCE.getMaxParallelUpload());
        } finally {
            // The seeded config is removed so that later tests fetch nothing.
            StandInServer.shared().state.remoteConfigs.clear();
            cached.set(null, null);
        }
    }

    /** The guide's start button on the page that the pager shows. */
    static View startButton(ViewPager pager) {
        for (int i = 0; i < pager.getChildCount(); i++) {
            // The page on show is the child whose left edge matches the pager's scroll: with pages
            // 1080 wide, the third page has a left of 2160 when scrollX is 2160.
            if (pager.getChildAt(i).getLeft() == pager.getScrollX()) {
                return pager.getChildAt(i).findViewById(R.id.guide_login);
            }
        }
        // If no child lines up with the scroll, no page is fully on show.
        throw new AssertionError("no page shown");
    }

    @Test
    public void swipingThroughTheGuideEndsOnItsButtonThatOpensTheLoginPage() throws Exception {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof ProtocolDialog);
        Screen.tap(ShadowDialog.getLatestDialog().findViewById(AppResources.Id.confirm));
        waitFor(() -> topPage(splash) instanceof GuideFragment);
        shadowOf(Looper.getMainLooper()).idle();
        ViewPager pager = (ViewPager) topPage(splash).getView();

        // The light-boat edition shows four of the five pages.
        assertEquals(4, pager.getAdapter().getCount());
        // Pages 0 to 2 keep the start button gone. Each step jumps to the next page with no smooth
        // scroll, so the fourth page is on show after the loop.
        for (int page = 0; page < 3; page++) {
            assertEquals(View.GONE, startButton(pager).getVisibility());
            pager.setCurrentItem(page + 1, false);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals(View.VISIBLE, startButton(pager).getVisibility());
        // The start button is tapped only once it is visible on the last page.
        Screen.tap(startButton(pager));

        waitFor(() -> topPage(splash) instanceof LoginFragment);
    }

    @Test
    public void refusingTwiceOpensTheFullTermsPage() throws Exception {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof ProtocolDialog);
        Dialog dialog = ShadowDialog.getLatestDialog();

        // The same refuse button is tapped twice, and only after the second refusal does the full
        // terms page open.
        Screen.tap(dialog.findViewById(AppResources.Id.refused));
        Screen.tap(dialog.findViewById(AppResources.Id.refused));

        Intent next = shadowOf(splash).getNextStartedActivity();
        assertNotNull(next);
        // The class is named by a string rather than a class literal.
        assertEquals("com.sankuai.ngboss.app.safety.SafetyProtocolActivity", next.getComponent().getClassName());

        // Leaving the full page without agreeing ends the splash (back presses count only half a
        // second after the device started).
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // Cancelling the full terms page hands the splash a refusal result.
        shadowOf(splash).receiveResult(next, Activity.RESULT_CANCELED, null);
        assertTrue(splash.isFinishing());
    }
}
