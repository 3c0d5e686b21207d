/*
 * Stand-in for the web container's (KNB) JS handler registry: the app registers a handler class
 * under the method a page calls; each call of that method runs a new handler.
 */
package com.dianping.titans.js;

import com.dianping.titans.js.jshandler.BaseJsHandler;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class JsHandlerFactory {

    private static final Map<String, Class<? extends BaseJsHandler>> HANDLERS = new ConcurrentHashMap<>();

    private JsHandlerFactory() {
    }

    public static void registerJsHandler(String method, Class<? extends BaseJsHandler> handler) {
        HANDLERS.put(method, handler);
    }

    /** A new handler for the method, or null when none is registered under it. */
    public static BaseJsHandler createJsHandler(String method) {
        Class<? extends BaseJsHandler> handler = method == null ? null : HANDLERS.get(method);
        if (handler == null) {
            return null;
        }
        try {
            return handler.getDeclaredConstructor().newInstance();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
