package com.sankuai.ngboss.app;

import com.sankuai.ngboss.server.StandInServer;

import java.io.IOException;

/**
 * The application under Robolectric (which takes Test + the manifest's application class): the
 * server stand-in is started first, so the host setting that BossApplication reads points at it.
 */
public class TestBossApplication extends BossApplication {

    @Override
    public void onCreate() {
        try {
            StandInServer.shared();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        super.onCreate();
    }
}
