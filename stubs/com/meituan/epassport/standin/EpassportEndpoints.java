package com.meituan.epassport.standin;

import com.sankuai.ngboss.server.StandInServer;

/**
 * Stand-in for the epassport sign-in service: installs its calls (EpassportHandlers) in the server
 * stand-in's registry, at POST /epassport/{call}. A refused call answers its code and message.
 */
public final class EpassportEndpoints {

    private EpassportEndpoints() {
    }

    /**
     * Installs the calls and gives their handlers (whose state tests may read).
     */
    public static EpassportHandlers install(StandInServer server) {
        EpassportHandlers handlers = new EpassportHandlers();
        for (String call : EpassportHandlers.CALLS) {
            server.on("POST", EpassportHandlers.PREFIX + call, request -> {
                try {
                    return handlers.call(call, request.form);
                } catch (EpassportHandlers.Failure failure) {
                    throw new StandInServer.ApiError(failure.code, failure.getMessage());
                }
            });
        }
        return handlers;
    }
}
