/*
 * Robolectric tests of the login page the splash opens, plus helpers that other test classes
 * reuse. Each test builds a SplashActivity, or a MainActivity in the sign-out test, and waits for
 * LoginFragment in android.R.id.content. It then picks the password or SMS page from
 * LoginFragment's children, fills inputs found by walking the view tree, and waits for the next
 * started activity, the login token, or a change in server state. consentedButSignedOut stores
 * consent, drops the saved merchant number and logs out before rerunning Application.onCreate.
 * freshServerState then resets the shared StandInServer after each test.
 */
package com.sankuai.ngboss.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.arch.lifecycle.ViewModelProviders;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.databinding.ViewDataBinding;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;
import android.text.Spanned;
import android.text.style.ClickableSpan;

import com.meituan.epassport.base.ui.CountdownButton;
import com.meituan.epassport.base.ui.InputClearText;
import com.meituan.epassport.standin.EpassportEndpoints;
import com.meituan.epassport.standin.EpassportHandlers;
import com.sankuai.ngboss.Screen;
import com.sankuai.ngboss.app.SplashActivity;
import com.sankuai.ngboss.baselibrary.ui.dialog.ConfirmDialog;
import com.sankuai.ngboss.baselibrary.ui.dialog.MessageDialog;
import com.sankuai.ngboss.mainfeature.main.ChooseStoreTest;
import com.sankuai.ngboss.mainfeature.main.MainScreenTest;
import com.sankuai.ngboss.mainfeature.main.choosestore.view.ChooseStoreActivity;
import com.sankuai.ngboss.mainfeature.main.view.MainActivity;
import com.sankuai.ngboss.mainfeature.mrn.MrnBundleContainerActivity;
import com.sankuai.ngboss.server.ServerState;
import com.sankuai.ngboss.server.StandInServer;
import com.sankuai.ngboss.mainfeature.knb.BizNativeWebActivity;
import com.sankuai.ngboss.baselibrary.runtime.RuntimeEnv;
import com.sankuai.ngboss.baselibrary.utils.SpHelper;
import com.sankuai.ngboss.login.databinding.FragmentIdentityCheckBinding;
import com.sankuai.ngboss.login.databinding.FragmentLoginBinding;
import com.sankuai.ngboss.login.databinding.ModifyPasswordBinding;
import com.sankuai.ngboss.login.forget.IdentityCheckFragment;
import com.sankuai.ngboss.login.forget.ModifyPasswordFragment;
import com.sankuai.ngboss.login.forget.viewmodel.LoginViewModel;
import com.sankuai.ngboss.login.ui.login.LoginFragment;
import com.sankuai.ngboss.login.ui.login.PasswordLoginFragment;
import com.sankuai.ngboss.login.ui.login.SmsLoginFragment;
import com.sankuai.ngboss.login.widget.ClearEditText;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * Signing in from the login page that the splash opens when nobody is signed in.
 */
@RunWith(RobolectricTestRunner.class)
public class LoginTest {

    private static final String MAIN = "com.sankuai.ngboss.mainfeature.main.view.MainActivity";

    /**
     * Polls up to 300 times, sleeping 20 ms and draining the main looper each round so posted
     * callbacks run, for at most about 6 s. The condition is checked once more after the loop, so
     * a change in the last round still passes before the timed out assertion.
     */
    static void waitFor(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 300 && !condition.getAsBoolean(); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue("timed out", condition.getAsBoolean());
    }

    /**
     * Collects every view of the given type under root into found, depth first in child order, and
     * returns found. It does not search inside a ClearEditText, so nothing within one is
     * collected; passing View.class lists every other view.
     */
    public static <T extends View> List<T> views(View root, Class<T> type, List<T> found) {
        if (type.isInstance(root)) {
            found.add(type.cast(root));
        }
        if (root instanceof ViewGroup && !(root instanceof ClearEditText)) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                views(((ViewGroup) root).getChildAt(i), type, found);
            }
        }
        return found;
    }

    /** Draws the window frame by frame for a while, as the screen does: the pager's page change runs. */
    static void frames(View view) {
        View root = Screen.layout(view);
        // The canvas draws into a screen-sized bitmap, so drawing runs as it would on a device.
        Canvas canvas = new Canvas(Bitmap.createBitmap(Screen.WIDTH, Screen.HEIGHT, Bitmap.Config.ARGB_8888));
        // Runs 40 rounds of 20 ms, 800 ms of looper time in all, with a draw after each so
        // per-frame work advances.
        for (int i = 0; i < 40; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            root.draw(canvas);
        }
    }

    @Before
    public void consentedButSignedOut() {
        SpHelper.getInstance().putBoolean("sp_confirm_user_protocol", true);
        SpHelper.getInstance().putString("sp_last_install_version_code", "1");
        // Drops the merchant number stored under login_info so no earlier test's merchant carries
        // over.
        SpHelper.getInstance("login_info").remove("sp_merchant_no");
        RuntimeEnv.ins().logout();
        // onCreate runs again after logout so the app starts from the values just stored, with no
        // session.
        RuntimeEnvironment.getApplication().onCreate();
    }

    /** The terms a test adds would have every later sign-in sign them, its answer landing in the next test. */
    @After
    public void freshServerState() throws Exception {
        StandInServer.shared().state.reset();
    }

    /**
     * Returns the password page only once it has a view, and throws if no such page exists after
     * the wait.
     */
    private PasswordLoginFragment openPasswordTab(FragmentActivity splash) throws InterruptedException {
        waitFor(() -> splash.getSupportFragmentManager().findFragmentById(android.R.id.content) instanceof LoginFragment);
        Fragment login = splash.getSupportFragmentManager().findFragmentById(android.R.id.content);
        waitFor(() -> !login.getChildFragmentManager().getFragments().isEmpty());
        // The pages bind their views on the next frame.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        for (Fragment page : login.getChildFragmentManager().getFragments()) {
            if (page instanceof PasswordLoginFragment && page.getView() != null) {
                return (PasswordLoginFragment) page;
            }
        }
        throw new AssertionError("no password tab");
    }

    /** The page's data binding, kept on its layout's root inside the page's view. */
    private static <B extends ViewDataBinding> B bindingOf(Fragment page) {
        // Returns the binding of the first view in walk order that holds one. B is inferred from
        // the caller, so asking for the wrong binding class throws ClassCastException at the
        // caller's assignment.
        for (View view : views(page.getView(), View.class, new ArrayList<>())) {
            if (DataBindingUtil.getBinding(view) != null) {
                return DataBindingUtil.getBinding(view);
            }
        }
        throw new AssertionError("no binding in " + page);
    }

    /**
     * Signs in as boss01 with the given password. A CheckBox is itself a Button, so the first
     * Button that is not a CompoundButton is tapped as the submit button; if there is none, the
     * method returns without tapping.
     */
    private void signIn(PasswordLoginFragment page, String password) {
        List<ClearEditText> inputs = views(page.getView(), ClearEditText.class, new ArrayList<>());
        inputs.get(0).setText("boss01");
        inputs.get(1).setText(password);
        CheckBox agree = views(page.getView(), CheckBox.class, new ArrayList<>()).get(0);
        if (!agree.isChecked()) {
            Screen.tap(agree);
        }
        for (Button button : views(page.getView(), Button.class, new ArrayList<>())) {
            if (!(button instanceof CompoundButton)) {
                Screen.tap(button);
                return;
            }
        }
    }

    @Test
    public void theAccountAndPasswordSignInEntersTheMainFlow() throws Exception {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        PasswordLoginFragment page = openPasswordTab(splash);

        signIn(page, "Boss@2024");
        // A successful sign-in shows as an activity started from the splash.
        waitFor(() -> shadowOf(splash).peekNextStartedActivity() != null);

        Intent main = shadowOf(splash).getNextStartedActivity();
        assertEquals(MAIN, main.getComponent().getClassName());
        // The token is set by the sign-in, so it is non-empty only after success.
        assertFalse(RuntimeEnv.ins().getLoginToken().isEmpty());
    }

    @Test
    public void theLoginScenesTermsAreLinkedUnderTheFormAndSignedOnSignIn() throws Exception {
        StandInServer server = StandInServer.shared();
        // Adds one terms template; the link must carry sceneId=23 and type=700 from it, and the
        // signed ids must include 31.
        server.state.protocols.add(new ServerState.ProtocolTemplate(31, 700, "餐饮服务协议", "3", "", 600, 23));
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        PasswordLoginFragment page = openPasswordTab(splash);
        List<TextView> texts = views(page.getView(), TextView.class, new ArrayList<>());
        // The terms text is filled after the page gets the templates, so the test waits for the
        // linked name to appear.
        waitFor(() -> texts.stream().anyMatch(text -> text.getText().toString().contains("《餐饮服务协议》")));
        TextView terms = texts.stream().filter(text -> text.getText().toString().contains("《餐饮服务协议》")).findFirst().get();

        ((Spanned) terms.getText()).getSpans(0, terms.length(), ClickableSpan.class)[0].onClick(terms);
        Intent web = shadowOf(splash).getNextStartedActivity();
        assertEquals(BizNativeWebActivity.class.getName(), web.getComponent().getClassName());
        assertTrue(web.getStringExtra("url").contains("protocol.html?sceneId=23&type=700"));

        // The view model is taken from the LoginFragment's scope; its agreed value is what the
        // wait below watches.
        LoginViewModel model = ViewModelProviders.of(splash.getSupportFragmentManager().findFragmentById(android.R.id.content)).get(LoginViewModel.class);
        signIn(page, "Boss@2024");
        // The test ends once the app has the server's answer, so that no answer lands in the next test.
        waitFor(() -> model.agreed.getValue() != null);
        // signedProtocols holds id collections, and any entry that contains 31 passes.
        assertTrue(server.state.signedProtocols.values().stream().anyMatch(ids -> ids.contains(31L)));
    }

    @Test
    public void theSmsSignInAsksForTheTermsFirstThenEntersTheMainFlow() throws Exception {
        // With the login-terms flag false, requesting a code must first show the terms; the check
        // after the dialog shows agreeing set it to true.
        SpHelper.getInstance().putBoolean("sp_confirm_login_user_protocol", false);
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        openPasswordTab(splash);
        Fragment login = splash.getSupportFragmentManager().findFragmentById(android.R.id.content);
        // The tab switch only takes effect after frames draws, so the SMS page is looked up after
        // that.
        Screen.tap(login.getView().findViewById(com.sankuai.ngboss.R.id.right_tab));
        frames(login.getView());
        SmsLoginFragment page = null;
        // The last SmsLoginFragment found is kept; if there is none, page stays null and the next
        // line throws.
        for (Fragment child : login.getChildFragmentManager().getFragments()) {
            if (child instanceof SmsLoginFragment) {
                page = (SmsLoginFragment) child;
            }
        }
        List<InputClearText> inputs = views(page.getView(), InputClearText.class, new ArrayList<>());
        // Index 0 of the InputClearText views takes the phone and index 1 the code.
        inputs.get(0).setText("13800000001");
        Screen.tap(views(page.getView(), CountdownButton.class, new ArrayList<>()).get(0));

        // The terms come first; agreeing sends the code.
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof ConfirmDialog);
        // Confirming the terms dialog is what sends the code, so smsCodeFor is only non-null after
        // this tap.
        Screen.tap(ShadowDialog.getLatestDialog().findViewById(com.sankuai.ngboss.baselibrary.R.id.ng_base_dialog_confirm));
        EpassportHandlers passport = EpassportEndpoints.of(StandInServer.shared());
        waitFor(() -> passport.smsCodeFor("13800000001") != null);
        assertTrue(SpHelper.getInstance().getBoolean("sp_confirm_login_user_protocol"));

        inputs.get(1).setText(passport.smsCodeFor("13800000001"));
        // Taps every plain Button that is neither a checkbox nor the countdown button, so a second
        // such button would be tapped too.
        for (Button button : views(page.getView(), Button.class, new ArrayList<>())) {
            if (!(button instanceof CompoundButton) && !(button instanceof CountdownButton)) {
                Screen.tap(button);
            }
        }
        waitFor(() -> shadowOf(splash).peekNextStartedActivity() != null);

        assertEquals(MAIN, shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
        assertFalse(RuntimeEnv.ins().getLoginToken().isEmpty());
    }

    @Test
    public void signingInAgainAfterSigningOutEntersTheStoreOrTheHqThatWasLeft() throws Exception {
        // Resets server state at the start as well and drops the stored org type, so the first
        // sign-in has no org to return to.
        StandInServer.shared().state.reset();
        SpHelper.getInstance().remove("sp_org_type");
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        signIn(openPasswordTab(splash), "Boss@2024");
        waitFor(() -> shadowOf(splash).peekNextStartedActivity() != null);
        // The first session enters 示例门店一. After signing out it must return there, and after
        // switching to 示例集团 and signing out again it must return to that org.
        MainActivity first = MainScreenTest.enterWithStore(shadowOf(splash).getNextStartedActivity(), "示例门店一");
        ChooseStoreTest.waitFor(() -> ChooseStoreTest.textView(first.getWindow().getDecorView(), "示例门店一") != null);

        MainActivity again = signOutAndInAgain(first, "示例门店一");
        ChooseStoreTest.tapRow(ChooseStoreTest.textView(again.getWindow().getDecorView(), "示例门店一"));
        MainScreenTest.pickStore(again, "示例集团");
        ChooseStoreTest.waitFor(() -> ChooseStoreTest.textView(again.getWindow().getDecorView(), "示例集团") != null);
        signOutAndInAgain(again, "示例集团");
    }

    /**
     * Signs out on 我的 → 设置 (a React Native page) of the old main screen, signs in on the login page that follows,
     * and gives the main screen once it shows org.
     */
    private MainActivity signOutAndInAgain(MainActivity old, String org) throws Exception {
        View root = old.getWindow().getDecorView();
        // The merchant before the tab is tapped; the wait below requires a different object,
        // compared by reference, once the tab reloads the store.
        Object shown = RuntimeEnv.ins().getCurrentMerchant();
        // A main page reopened after a store pick takes the old one's place on the next idle.
        shadowOf(Looper.getMainLooper()).idle();
        ChooseStoreTest.tapRow(ChooseStoreTest.textView(root, "我的"));
        // The tab reloads the store and opens the surveys' page once they are answered; both land before the sign-out.
        List<String> opened = new ArrayList<>();
        ChooseStoreTest.waitFor(() -> {
            // Drains every activity the old screen has started so far and keeps their data
            // strings; String.valueOf turns a missing data string into null text rather than
            // failing.
            for (Intent next = shadowOf(old).getNextStartedActivity(); next != null; next = shadowOf(old).getNextStartedActivity()) {
                opened.add(String.valueOf(next.getDataString()));
            }
            return RuntimeEnv.ins().getCurrentMerchant() != shown && opened.stream().anyMatch(link -> link.contains("mrn_component=recommend"));
        });
        ChooseStoreTest.tapRow(ChooseStoreTest.textView(root, "设置"));
        // The settings row must start a page whose data names the boss-setting entry.
        Intent settings = shadowOf(old).getNextStartedActivity();
        assertTrue(settings.getDataString().contains("mrn_entry=boss-setting"));
        MrnBundleContainerActivity rn = Robolectric.buildActivity(MrnBundleContainerActivity.class, settings).setup().get();
        // Invokes logOutStd on MEPNativeMrnBridge through the page's React context directly,
        // instead of tapping inside the page.
        rn.getReactInstanceManager().getCurrentReactContext().getCatalystInstance().invoke("MEPNativeMrnBridge", "logOutStd", 1.0);
        ChooseStoreTest.waitFor(() -> shadowOf(rn).peekNextStartedActivity() != null);
        Intent login = shadowOf(rn).getNextStartedActivity();
        // Signing out starts MainActivity rather than the splash; the login page is then looked up
        // inside it.
        assertEquals(MAIN, login.getComponent().getClassName());
        // MainActivity is singleTask: without NEW_TASK|CLEAR_TASK Android hands the intent to the old main screen
        // (onNewIntent), which stays up signed out; with them it ends the old task and a new main screen starts.
        int newTask = Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK;
        // Masking with both flags checks that each one is set, whatever other flags the intent
        // carries.
        assertEquals(newTask, login.getFlags() & newTask);
        MainActivity signedOut = Robolectric.buildActivity(MainActivity.class, login).setup().get();
        signIn(openPasswordTab(signedOut), "Boss@2024");
        waitFor(() -> shadowOf(signedOut).peekNextStartedActivity() != null);
        MainActivity main = Robolectric.buildActivity(MainActivity.class, shadowOf(signedOut).getNextStartedActivity()).setup().get();
        // The picker takes the org kept from the last session without a list.
        Intent intent = shadowOf(main).getNextStartedActivity();
        ChooseStoreActivity picker = Robolectric.buildActivity(ChooseStoreActivity.class, intent).setup().get();
        ChooseStoreTest.waitFor(picker::isFinishing);
        shadowOf(main).receiveResult(intent, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        ChooseStoreTest.waitFor(() -> ChooseStoreTest.textView(main.getWindow().getDecorView(), org) != null);
        // String.valueOf keeps the check working when no toast was shown and the latest text is
        // null.
        assertFalse(String.valueOf(ShadowToast.getTextOfLatestToast()).startsWith("网络异常"));
        return main;
    }

    @Test
    public void aWrongPasswordStaysOnTheLoginPage() throws Exception {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        PasswordLoginFragment page = openPasswordTab(splash);

        signIn(page, "wrong");
        // A wrong password starts nothing to wait for, so the test sleeps 1.5 s, drains the looper
        // once, and checks that nothing started and no token was set.
        Thread.sleep(1500);
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(null, shadowOf(splash).peekNextStartedActivity());
        assertTrue(RuntimeEnv.ins().getLoginToken().isEmpty());
    }

    @Test
    public void aForgottenPasswordIsResetBySmsAndTheNewOneSignsIn() throws Exception {
        EpassportHandlers passport = EpassportEndpoints.of(StandInServer.shared());
        try {
            SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
            openPasswordTab(splash);
            Fragment login = splash.getSupportFragmentManager().findFragmentById(android.R.id.content);
            FragmentLoginBinding loginBinding = bindingOf(login);
            Screen.tap(Screen.text(loginBinding.getRoot(), "忘记密码"));
            waitFor(() -> splash.getSupportFragmentManager().findFragmentById(android.R.id.content) instanceof IdentityCheckFragment);

            FragmentIdentityCheckBinding check = bindingOf(splash.getSupportFragmentManager().findFragmentById(android.R.id.content));
            check.accountInput.setText("13800000001");
            // submitButton asks for the code; nextButton then submits it and opens
            // ModifyPasswordFragment.
            Screen.tap(check.submitButton);
            waitFor(() -> passport.smsCodeFor("13800000001") != null);
            check.verifyCodeInput.setText(passport.smsCodeFor("13800000001"));
            Screen.tap(check.nextButton);
            waitFor(() -> splash.getSupportFragmentManager().findFragmentById(android.R.id.content) instanceof ModifyPasswordFragment);

            ModifyPasswordBinding modify = bindingOf(splash.getSupportFragmentManager().findFragmentById(android.R.id.content));
            modify.passwordInput.setText("Boss2025");
            Screen.tap(modify.confirmButton);
            // The MessageDialog marks the reset as done; a new splash then signs in with the new
            // password.
            waitFor(() -> ShadowDialog.getLatestDialog() instanceof MessageDialog);

            SplashActivity again = Robolectric.buildActivity(SplashActivity.class).setup().get();
            signIn(openPasswordTab(again), "Boss2025");
            waitFor(() -> shadowOf(again).peekNextStartedActivity() != null);
            assertEquals(MAIN, shadowOf(again).getNextStartedActivity().getComponent().getClassName());
        } finally {
            // Runs whether or not the test passed, so later tests see endpoints installed again on
            // the shared server.
            EpassportEndpoints.install(StandInServer.shared());
        }
    }
}
