package com.meituan.epassport;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.support.v4.app.FragmentActivity;

import com.meituan.epassport.base.EPassportConfig;
import com.meituan.epassport.base.EPassportSdkManager;
import com.meituan.epassport.base.theme.EPassportTheme;
import com.meituan.epassport.standin.EpassportEndpoints;
import com.meituan.epassport.standin.EpassportHandlers;
import com.meituan.epassport.thirdparty.EPassportThirdParty;
import com.sankuai.ngboss.server.StandInServer;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Proxy;
import java.util.function.BooleanSupplier;

/**
 * Installs the epassport stand-in's calls in the server stand-in, points the SDK at it
 * ("epassport.host") and installs the SDK as a host app does. Each host has fresh epassport state.
 */
final class EpassportTestHost implements AutoCloseable {

    final EpassportHandlers handlers;

    final FragmentActivity activity;

    EpassportTestHost() throws Exception {
        StandInServer server = StandInServer.shared();
        handlers = EpassportEndpoints.install(server);
        System.setProperty("epassport.host", server.url());
        // the host's config as the SDK reads it: part type 0, app id 17
        EPassportConfig config = (EPassportConfig) Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class<?>[]{EPassportConfig.class}, (proxy, method, args) -> {
                    Class<?> type = method.getReturnType();
                    return type == int.class ? (method.getName().equals("getAppId") ? 17 : 0)
                            : type == boolean.class ? false : null;
                });
        EPassportSdkManager.install(RuntimeEnvironment.getApplication(),
                new EPassportTheme.Builder(RuntimeEnvironment.getApplication()).setDefaultTheme(true).build(), config);
        EPassportThirdParty.init();
        activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
    }

    /**
     * Runs the main looper until the condition holds (calls come back on the main thread).
     */
    static void await(BooleanSupplier condition) throws InterruptedException {
        long end = System.currentTimeMillis() + 10_000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("no answer from the epassport stand-in");
            }
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
    }

    @Override
    public void close() {
        System.clearProperty("epassport.host");
    }
}
