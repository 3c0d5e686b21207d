/*
 * Stand-in for the app's server: the banquet menu price calculation (BanquetMenuApi.calculatePrice)
 * and the dish pages' lists (lunch boxes from the dish-parameter state).
 */
package com.sankuai.ngboss.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class DishListEndpoints {

    private DishListEndpoints() {
    }

    static void install(StandInServer server) {
        // The lunch boxes the dish-parameter pages keep, as boxId, name and price (fen, 0 when unset).
        server.on("GET", "/api/v1/goods/lunch-boxes", request -> {
            DishParamsEndpoints.State state = DishParamsEndpoints.state(server);
            JsonArray items = new JsonArray();
            synchronized (state) {
                for (JsonObject box : DishParamsEndpoints.params(state, "lunchBox")) {
                    JsonObject item = new JsonObject();
                    item.add("boxId", box.get("id"));
                    item.add("name", box.get("name"));
                    item.addProperty("price", box.has("price") && !box.get("price").isJsonNull() ? box.get("price").getAsLong() : 0L);
                    items.add(item);
                }
            }
            JsonObject data = new JsonObject();
            data.add("items", items);
            return data;
        });
        // Shares the menu price among the dishes in proportion to price x count: each dish gets its
        // percent (two decimals) and that share of the menu price; the last dish takes what
        // rounding leaves, so the percents add up to 100 and the prices to the menu price.
        server.on("POST", "/api/v1/banquet/menus/price", request -> {
            JsonObject body = request.bodyObject();
            if (!body.has("price") || body.get("price").isJsonNull()) {
                throw new StandInServer.ApiError(400, "请输入宴会餐标金额");
            }
            long menuPrice = body.get("price").getAsLong();
            JsonArray skus = body.has("skuParams") && body.get("skuParams").isJsonArray()
                    ? body.getAsJsonArray("skuParams") : new JsonArray();
            BigDecimal total = BigDecimal.ZERO;
            for (JsonElement sku : skus) {
                total = total.add(weight(sku.getAsJsonObject()));
            }
            List<Map<String, Object>> result = new ArrayList<>();
            BigDecimal percentLeft = new BigDecimal(100);
            long priceLeft = menuPrice;
            for (int i = 0; i < skus.size(); i++) {
                JsonObject sku = skus.get(i).getAsJsonObject();
                BigDecimal percent;
                long banquetPrice;
                if (i == skus.size() - 1) {
                    percent = percentLeft;
                    banquetPrice = priceLeft;
                } else {
                    percent = total.signum() == 0 ? BigDecimal.ZERO
                            : weight(sku).multiply(new BigDecimal(100)).divide(total, 2, RoundingMode.HALF_UP);
                    banquetPrice = percent.multiply(new BigDecimal(menuPrice)).divide(new BigDecimal(100), 0, RoundingMode.HALF_UP).longValue();
                }
                percentLeft = percentLeft.subtract(percent);
                priceLeft -= banquetPrice;
                Map<String, Object> item = new LinkedHashMap<>();
                item.put("skuId", sku.has("skuId") && !sku.get("skuId").isJsonNull() ? sku.get("skuId").getAsLong() : null);
                item.put("count", sku.has("count") && !sku.get("count").isJsonNull() ? sku.get("count").getAsLong() : null);
                item.put("price", sku.has("price") && !sku.get("price").isJsonNull() ? sku.get("price").getAsLong() : null);
                item.put("banquetPrice", banquetPrice);
                item.put("percent", percent.doubleValue());
                result.add(item);
            }
            return result;
        });
    }

    /** A dish's price (fen) times its count (thousandths). */
    private static BigDecimal weight(JsonObject sku) {
        long price = sku.has("price") && !sku.get("price").isJsonNull() ? sku.get("price").getAsLong() : 0L;
        long count = sku.has("count") && !sku.get("count").isJsonNull() ? sku.get("count").getAsLong() : 0L;
        return new BigDecimal(price).multiply(new BigDecimal(count)).divide(new BigDecimal(1000));
    }
}
