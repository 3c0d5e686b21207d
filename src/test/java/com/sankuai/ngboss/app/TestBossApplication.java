package com.sankuai.ngboss.app;

import android.view.View;
import android.view.WindowManagerGlobal;

import com.sankuai.ngboss.server.StandInServer;
import com.sankuai.ngboss.ui.utils.ClickUtils;

import java.io.IOException;
import java.lang.reflect.Field;

/**
 * The application under Robolectric (which takes Test + the manifest's application class): the
 * server stand-in is started first, so the host setting that BossApplication reads points at it.
 * ClickUtils' last tap outlives a test while each test's clock starts again, so it is cleared.
 * A test ends once the server has answered what the app asked, and its windows close, as a
 * device's would: a late answer laid the test's pages out while the next test was being set up.
 */
public class TestBossApplication extends BossApplication {

    @Override
    public void onCreate() {
        try {
            StandInServer.shared();
            Field lastClickTime = ClickUtils.class.getDeclaredField("lastClickTime");
            lastClickTime.setAccessible(true);
            lastClickTime.setLong(null, 0L);
        } catch (IOException | ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        super.onCreate();
    }

    @Override
    public void onTerminate() {
        try {
            StandInServer.shared().awaitIdle();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
        WindowManagerGlobal windows = WindowManagerGlobal.getInstance();
        for (String name : windows.getViewRootNames()) {
            View root = windows.getRootView(name);
            if (root != null) {
                windows.removeView(root, true);
            }
        }
        super.onTerminate();
    }
}
