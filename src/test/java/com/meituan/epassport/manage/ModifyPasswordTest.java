package com.meituan.epassport.manage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.FragmentActivity;
import android.widget.TextView;

import com.meituan.epassport.base.EPassportConfig;
import com.meituan.epassport.base.EPassportSdkManager;
import com.meituan.epassport.base.datastore.AccountDataStore;
import com.meituan.epassport.base.theme.EPassportTheme;
import com.meituan.epassport.manage.modifypassword.EPassportModifyPasswordActivity;
import com.meituan.epassport.manage.plugins.PluginManager;
import com.meituan.epassport.standin.EpassportEndpoints;
import com.meituan.epassport.standin.EpassportHandlers;
import com.sankuai.ngboss.R;
import com.sankuai.ngboss.server.StandInServer;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.lang.reflect.Proxy;
import java.util.Map;
import java.util.concurrent.atomic.AtomicReference;

/**
 * Changing the password of the signed-in account on the SDK's change-password page, as the app's
 * account page opens it: the old and new passwords are typed and sent, the host hears of the
 * change, and only the new password signs in afterwards.
 */
@RunWith(org.robolectric.RobolectricTestRunner.class)
@Config(application = Application.class)
public class ModifyPasswordTest {

    private EpassportHandlers handlers;

    private void installSdk() throws Exception {
        StandInServer server = StandInServer.shared();
        handlers = EpassportEndpoints.install(server);
        System.setProperty("epassport.host", server.url());
        EPassportConfig config = (EPassportConfig) Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class<?>[]{EPassportConfig.class}, (proxy, method, args) ->
                        method.getReturnType() == int.class ? 0 : method.getReturnType() == boolean.class ? false : null);
        EPassportSdkManager.install(RuntimeEnvironment.getApplication(),
                new EPassportTheme.Builder(RuntimeEnvironment.getApplication()).setDefaultTheme(true).build(), config);
    }

    @After
    public void tearDown() {
        System.clearProperty("epassport.host");
        PluginManager.setModifyPasswordCallback(null);
    }

    private static void await(java.util.function.BooleanSupplier condition) throws InterruptedException {
        long end = System.currentTimeMillis() + 10_000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("no answer from the epassport stand-in");
            }
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
    }

    private void signIn(String login, String password) throws Exception {
        Map<String, String> form = new java.util.HashMap<>();
        form.put("login", login);
        form.put("password", password);
        @SuppressWarnings("unchecked")
        Map<String, Object> model = (Map<String, Object>) handlers.call("accountLogin", form);
        String token = (String) ((Map<?, ?>) model.get("accessToken")).get("accessToken");
        AccountDataStore.setLogin(login);
        AccountDataStore.setAccessToken(token);
    }

    private boolean passwordWorks(String password) {
        try {
            handlers.call("accountLogin", Map.of("login", "boss01", "password", password));
            return true;
        } catch (EpassportHandlers.Failure failure) {
            return false;
        }
    }

    @Test
    public void changedPasswordReplacesTheOldOne() throws Exception {
        installSdk();
        signIn("boss01", "Boss@2024");
        AtomicReference<FragmentActivity> done = new AtomicReference<>();
        PluginManager.setModifyPasswordCallback(activity -> {
            done.set(activity);
            return true;
        });

        Intent intent = EPassportModifyPasswordActivity.createIntent(RuntimeEnvironment.getApplication(), "tip", null);
        FragmentActivity page = Robolectric.buildActivity(EPassportModifyPasswordActivity.class, intent).setup().get();
        ((TextView) page.findViewById(R.id.origin_pwd)).setText("Boss@2024");
        ((TextView) page.findViewById(R.id.new_pwd)).setText("Shop#2026");
        assertTrue(page.findViewById(R.id.complete_button).isEnabled());
        page.findViewById(R.id.complete_button).performClick();

        await(() -> done.get() != null);
        assertEquals(page, done.get());
        assertTrue(passwordWorks("Shop#2026"));
        assertTrue(!passwordWorks("Boss@2024"));
    }

    @Test
    public void wrongOldPasswordLeavesThePasswordAndTellsWhy() throws Exception {
        installSdk();
        signIn("boss01", "Boss@2024");
        AtomicReference<Throwable> failure = new AtomicReference<>();
        PluginManager.setModifyPasswordCallback(new com.meituan.epassport.manage.plugins.callbacks.ModifyPasswordCallback() {
            @Override
            public boolean onModifyPasswordSuccess(FragmentActivity fragmentContext) {
                return true;
            }

            @Override
            public boolean onModifyPasswordFailed(FragmentActivity fragmentContext, com.meituan.epassport.base.error.ApiError error) {
                failure.set(error == null ? new Exception("no error") : error);
                return true;
            }
        });

        FragmentActivity page = Robolectric.buildActivity(EPassportModifyPasswordActivity.class,
                EPassportModifyPasswordActivity.createIntent(RuntimeEnvironment.getApplication(), null, null)).setup().get();
        ((TextView) page.findViewById(R.id.origin_pwd)).setText("Wrong@2024");
        ((TextView) page.findViewById(R.id.new_pwd)).setText("Shop#2026");
        page.findViewById(R.id.complete_button).performClick();

        await(() -> failure.get() != null);
        assertTrue(passwordWorks("Boss@2024"));
    }
}
