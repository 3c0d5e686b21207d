/* Stand-in for the app's server: the customer chat endpoints (ImApi) over the store's online state and the chat infos kept in ImEndpoints.Chats. */
package com.sankuai.ngboss.server;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.WeakHashMap;
import java.util.Collections;

public final class ImEndpoints {

    /** The store's online state, and the chat info of each customer (by user id) and three-way session (by session id). */
    public static final class Chats {
        public boolean online = true;
        public final Map<Long, Map<String, Object>> singleChats = new LinkedHashMap<>();
        public final Map<Long, Map<String, Object>> threeChats = new LinkedHashMap<>();

        public synchronized void reset() {
            online = true;
            singleChats.clear();
            threeChats.clear();
        }
    }

    private static final Map<StandInServer, Chats> CHATS = Collections.synchronizedMap(new WeakHashMap<>());

    public static Chats chats(StandInServer server) {
        return CHATS.computeIfAbsent(server, s -> new Chats());
    }

    private ImEndpoints() {
    }

    static void install(StandInServer server) {
        Chats chats = chats(server);
        server.state.onReset(chats::reset);
        server.on("GET", "/api/v1/im/online-status", request -> chats.online);
        server.on("POST", "/api/v1/im/online-status/update", request -> {
            String online = request.query.get("online");
            if (online == null) {
                throw new StandInServer.ApiError(400, "缺少在线状态");
            }
            chats.online = Boolean.parseBoolean(online);
            return chats.online;
        });
        server.on("GET", "/api/v1/im/chat/single", request -> {
            Map<String, Object> info = chats.singleChats.get(Long.parseLong(request.query.get("userId")));
            if (info == null) {
                throw new StandInServer.ApiError(404, "会话不存在");
            }
            return info;
        });
        server.on("GET", "/api/v1/im/chat/three", request -> {
            Map<String, Object> info = chats.threeChats.get(Long.parseLong(request.query.get("sessionId")));
            if (info == null) {
                throw new StandInServer.ApiError(404, "会话不存在");
            }
            return info;
        });
    }
}
