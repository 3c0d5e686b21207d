/*
 * Stand-in for the IM SDK's client (com.sankuai.xm.im.IMClient): the members the app calls. The
 * SDK's connection and its server can't be had here, so the client holds the chat sessions in
 * memory (what the SDK would have synced) and tells its session listeners when they change.
 */
package com.sankuai.xm.im;

import com.sankuai.xm.im.session.entry.a;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public final class IMClient {

    /** Hears the sessions: a with the sessions changed or added, b with the sessions removed. */
    public interface f {
        void a(List<a> sessions);

        void b(List<a> sessions);
    }

    private static final IMClient INSTANCE = new IMClient();

    private final List<a> sessions = new CopyOnWriteArrayList<>();
    private final List<f> listeners = new CopyOnWriteArrayList<>();

    private IMClient() {
    }

    public static IMClient getInstance() {
        return INSTANCE;
    }

    /** Adds a session listener. */
    public void a(f listener) {
        if (listener != null && !listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    /** Removes a session listener. */
    public void b(f listener) {
        listeners.remove(listener);
    }

    /** The sessions, newest first. */
    public List<a> getSessions() {
        List<a> list = new ArrayList<>(sessions);
        list.sort((x, y) -> Long.compare(y.getTime(), x.getTime()));
        return list;
    }

    /** A session synced or changed: replaces the one with its id, and the listeners hear it. */
    public void putSession(a session) {
        for (a old : sessions) {
            if (old.getSessionId().equals(session.getSessionId())) {
                sessions.remove(old);
            }
        }
        sessions.add(session);
        List<a> changed = new ArrayList<>();
        changed.add(session);
        for (f listener : listeners) {
            listener.a(changed);
        }
    }

    public void removeSession(String sessionId) {
        List<a> removed = new ArrayList<>();
        for (a old : sessions) {
            if (old.getSessionId().equals(sessionId)) {
                sessions.remove(old);
                removed.add(old);
            }
        }
        for (f listener : listeners) {
            listener.b(removed);
        }
    }

    /** The signed-in IM user; 0 as no IM connection is made here. */
    public long getCurrentUid() {
        return 0L;
    }

    /** Resyncs the sessions (all of them when sessionIds is null): the listeners hear them again. */
    public void syncSessions(List<com.sankuai.xm.im.session.SessionId> sessionIds, f listener) {
        if (listener != null) {
            listener.a(getSessions());
        }
        notifySessions();
    }

    /** Tells the listeners the sessions may have changed (a resync). */
    public void notifySessions() {
        List<a> all = getSessions();
        for (f listener : listeners) {
            listener.a(all);
        }
    }
}
