/*
 * Stand-in for the common push SDK's environment (com.sankuai.ng.common.push.PushEnvironment): it
 * keeps the push connection of the app with the app's push config. The push server can't be had
 * here, so a connect attempt (made only when push is enabled and a user is signed in) finds no
 * server and the connection stays down. The app registers its handlers by business type and one
 * for notifications; dispatch() is the push service's delivery of one message to them, once per
 * message id, kept in the app's message store.
 */
package com.sankuai.ng.common.push;

import android.content.Context;

import com.sankuai.ng.common.push.config.PushConfig;
import com.sankuai.ng.common.push.db.MessageStore;
import com.sankuai.ng.common.push.handler.BasePushHandler;
import com.sankuai.ng.common.push.handler.MessageHandler;
import com.sankuai.ng.common.push.handler.e;

import java.util.HashMap;
import java.util.Map;

public final class PushEnvironment {

    private static final PushEnvironment INSTANCE = new PushEnvironment();

    private Context context;
    private PushConfig config;
    private boolean connected;
    private final Map<String, BasePushHandler> handlers = new HashMap<>();
    private com.sankuai.ng.common.push.handler.d notifyHandler;

    private PushEnvironment() {
    }

    public static PushEnvironment getInstance() {
        return INSTANCE;
    }

    public synchronized void init(Context context, PushConfig config) {
        this.context = context == null ? null : context.getApplicationContext();
        this.config = config;
        PushLogger.setPrinter(config == null ? null : config.getLogger());
    }

    public synchronized PushConfig getConfig() {
        return config;
    }

    public PushInfo getPushInfo() {
        return new PushInfo();
    }

    public synchronized boolean isInitialized() {
        return context != null;
    }

    /** Opens the push connection; with no push server here it stays down. */
    public synchronized void connect() {
        if (!isInitialized() || config == null || !config.isPushEnabled() || !config.getLoginChecker().a()) {
            return;
        }
        connected = false;
        PushLogger.logInfo("PushEnvironment", "connect: no push server in this build");
    }

    public synchronized boolean isConnected() {
        return connected;
    }

    public synchronized void disconnect() {
        connected = false;
    }

    public synchronized void registerHandler(String businessType, BasePushHandler handler) {
        handlers.put(businessType, handler);
    }

    public synchronized void setNotifyHandler(com.sankuai.ng.common.push.handler.d handler) {
        notifyHandler = handler;
    }

    /** Acknowledges a handled message; the app's store keeps it as acked. */
    public void ack(String ackId) {
        d.a().a(ackId);
        MessageStore store = messageStore();
        if (store != null) {
            store.markAcked(ackId);
        }
    }

    private synchronized MessageStore messageStore() {
        return config == null ? null : config.getMessageStore();
    }

    /**
     * Hands a message to the handler of its business type, else to the notification handler; body
     * is the message's JSON. A message whose id the app's store already holds is dropped.
     */
    public void dispatch(String businessType, String title, String content, String url, String body, String msgUniqueId) {
        MessageStore store = messageStore();
        if (store != null && store.existsOrInsert(msgUniqueId)) {
            return;
        }
        BasePushHandler handler;
        com.sankuai.ng.common.push.handler.d notify;
        synchronized (this) {
            handler = handlers.get(businessType);
            notify = notifyHandler;
        }
        if (handler instanceof MessageHandler) {
            ((MessageHandler) handler).onMessage(body, null, null, msgUniqueId);
        } else if (handler instanceof e) {
            ((e) handler).a(businessType, body, msgUniqueId);
        } else if (notify != null) {
            notify.a(title, content, url, body, null, businessType, msgUniqueId);
        }
    }
}
