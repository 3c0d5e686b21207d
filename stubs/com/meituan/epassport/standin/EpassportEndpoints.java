package com.meituan.epassport.standin;

import com.sankuai.ngboss.server.StandInServer;

import java.util.Map;
import java.util.WeakHashMap;

/**
 * Stand-in for the epassport sign-in service: installs its calls (EpassportHandlers) in the server
 * stand-in's registry, at POST /epassport/{call}. A refused call answers its code and message.
 */
public final class EpassportEndpoints {

    private static final Map<StandInServer, EpassportHandlers> INSTALLED = new WeakHashMap<>();

    private EpassportEndpoints() {
    }

    /**
     * Installs the calls with fresh state (a login's account as at the start) and gives their
     * handlers.
     */
    public static synchronized EpassportHandlers install(StandInServer server) {
        EpassportHandlers handlers = new EpassportHandlers();
        for (String call : EpassportHandlers.CALLS) {
            server.on("POST", EpassportHandlers.PREFIX + call, request -> {
                try {
                    return handlers.call(call, request.form, request.files);
                } catch (EpassportHandlers.Failure failure) {
                    throw new StandInServer.ApiError(failure.code, failure.getMessage(), failure.data);
                }
            });
        }
        INSTALLED.put(server, handlers);
        server.state.onReset(() -> com.sankuai.ngboss.server.ServerState.renew(handlers, new EpassportHandlers()));
        return handlers;
    }

    /**
     * The handlers installed in the server (installed now if none are), e.g. to read the SMS code
     * that a test's login was sent.
     */
    public static synchronized EpassportHandlers of(StandInServer server) {
        EpassportHandlers handlers = INSTALLED.get(server);
        return handlers != null ? handlers : install(server);
    }
}
