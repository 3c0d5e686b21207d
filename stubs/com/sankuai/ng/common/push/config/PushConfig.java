/*
 * Stand-in for the common push SDK's configuration (com.sankuai.ng.common.push.config.PushConfig),
 * which the app subclasses: login check, client version, user, message store and logger.
 */
package com.sankuai.ng.common.push.config;

import com.sankuai.ng.common.push.PushLogger;
import com.sankuai.ng.common.push.db.MessageStore;

import java.util.concurrent.Executor;

public abstract class PushConfig {

    public abstract LoginChecker getLoginChecker();

    public abstract VersionConfig getVersionConfig();

    public abstract boolean isPushEnabled();

    public abstract MessageStore getMessageStore();

    public abstract PushLogger.Printer getLogger();

    public abstract boolean isDebugEnabled();

    public abstract UserInfoConfig getUserInfoConfig();

    /** Where push work runs; null for the SDK's own thread. */
    public abstract Executor getExecutor();

    /** The message store's database file; empty for the default one. */
    public String getDbPath() {
        return "";
    }

    /** The monitor's statistics settings; none here. */
    public StatisticsInfo getStatisticsInfo() {
        return null;
    }

    /** Whether push reports go to the tech portal's monitor. */
    public boolean isTechPortal() {
        return false;
    }

    /** The app's settings for push reports; none here. */
    public PushAppInfo getAppInfo() {
        return null;
    }
}
