/* Stand-in for the app's server: the home page's layout and card data endpoints (HomeApi; its resale check is answered by UserCenterEndpoints), over HomeEndpoints.Home. */
package com.sankuai.ngboss.server;

import com.google.gson.JsonElement;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class HomeEndpoints {

    /** The home page's state: its cards in layout order, each with its elements. */
    static final class Home {
        final Map<Integer, Map<String, Object>> cards = new LinkedHashMap<>();

        Home() {
            addCard(74, "营业概览", element(1, "营业额", "0.00"), element(2, "订单数", "0"));
            addCard(73, "常用功能");
        }

        void addCard(int componentId, String name, Map<String, Object>... elements) {
            Map<String, Object> card = new LinkedHashMap<>();
            card.put("componentId", componentId);
            card.put("name", name);
            List<Map<String, Object>> list = new ArrayList<>();
            for (Map<String, Object> element : elements) {
                list.add(element);
            }
            card.put("elements", list);
            cards.put(componentId, card);
        }

        static Map<String, Object> element(int code, String name, String description) {
            Map<String, Object> element = new LinkedHashMap<>();
            element.put("code", code);
            element.put("name", name);
            element.put("description", description);
            return element;
        }
    }

    static final Home HOME = new Home();

    private HomeEndpoints() {
    }

    static void install(StandInServer server) {
        server.on("GET", "/api/v1/permissions/app/home", request -> {
            List<Map<String, Object>> components = new ArrayList<>();
            for (Map<String, Object> card : HOME.cards.values()) {
                Map<String, Object> component = new LinkedHashMap<>();
                component.put("componentId", card.get("componentId"));
                component.put("name", card.get("name"));
                components.add(component);
            }
            Map<String, Object> layout = new LinkedHashMap<>();
            layout.put("components", components);
            return layout;
        });
        StandInServer.Handler card = request -> {
            JsonElement id = request.bodyObject().get("componentId");
            Map<String, Object> found = id == null || id.isJsonNull() ? null : HOME.cards.get(id.getAsInt());
            if (found == null) {
                throw new StandInServer.ApiError(74404, "卡片不存在");
            }
            return found;
        };
        server.on("POST", "/api/v1/admin/app/card", card);
        server.on("POST", "/api/v1/admin/app/data/card", card);
        server.on("POST", "/api/v1/admin/app/chains/card", card);
    }
}
