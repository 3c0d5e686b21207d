package com.meituan.epassport;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.support.v4.app.FragmentActivity;

import com.meituan.epassport.base.EPassportConfig;
import com.meituan.epassport.base.EPassportSdkManager;
import com.meituan.epassport.base.theme.EPassportTheme;
import com.meituan.epassport.standin.EpassportHandlers;
import com.meituan.epassport.thirdparty.EPassportThirdParty;
import com.sun.net.httpserver.HttpServer;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.reflect.Proxy;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;
import java.util.function.BooleanSupplier;

/**
 * Serves the epassport stand-in's handlers over HTTP on this machine, points the SDK at it
 * ("epassport.host") and installs the SDK as a host app does; closes the server after the test.
 */
final class EpassportTestHost implements AutoCloseable {

    final EpassportHandlers handlers = new EpassportHandlers();

    final FragmentActivity activity;

    private final HttpServer server;

    EpassportTestHost() throws Exception {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext(EpassportHandlers.PREFIX, exchange -> {
            String answer = handlers.handle(exchange.getRequestURI().getPath(), form(exchange.getRequestBody()));
            byte[] body = answer.getBytes(StandardCharsets.UTF_8);
            exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
            exchange.sendResponseHeaders(200, body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        });
        server.start();
        System.setProperty("epassport.host", "http://127.0.0.1:" + server.getAddress().getPort());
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

    private static Map<String, String> form(InputStream in) throws java.io.IOException {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        byte[] buffer = new byte[4096];
        for (int n; (n = in.read(buffer)) > 0; ) {
            bytes.write(buffer, 0, n);
        }
        Map<String, String> form = new HashMap<>();
        for (String pair : bytes.toString("UTF-8").split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                form.put(URLDecoder.decode(pair.substring(0, eq), "UTF-8"), URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
            }
        }
        return form;
    }

    @Override
    public void close() {
        server.stop(0);
        System.clearProperty("epassport.host");
    }
}
