/*
 * Stand-in for the app's server: the banquet menu price calculation (BanquetMenuApi.calculatePrice)
 * and the dish pages' lists (lunch boxes from the dish-parameter state), and one lunch box's
 * detail, save and delete.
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
        installLunchBoxes(server);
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

    /** The fields of a lunch box that saving sends and the detail answers as they were sent. */
    private static final String[] BOX_FIELDS = {"name", "price", "costPrice", "numMnemonicCode", "letterMnemonicCode",
            "barcodeList", "priceChangeSupport", "manualDiscount", "goodsPriceList", "imgUrl", "multimedias", "items",
            "departmentInherit", "departmentOrgId", "departmentName", "taxRateInherit", "taxRateUuid", "taxRateValue",
            "taxFree", "taxCategoryName"};

    /**
     * A lunch box: its detail (boxId, print configurations by id, remarks), save (no boxId creates
     * one the store publishes; the name, and with checkNumMnemonicCode 1 the number code, must be
     * new among the boxes), delete. The box list and the parameter list count its linked dishes.
     */
    private static void installLunchBoxes(StandInServer server) {
        server.on("GET", "/api/v1/dish/params/lunch-box/detail", request -> {
            DishParamsEndpoints.State state = DishParamsEndpoints.state(server);
            synchronized (state) {
                JsonObject detail = lunchBox(state, Long.valueOf(request.query.get("id"))).deepCopy();
                detail.add("boxId", detail.get("id"));
                return detail;
            }
        });
        server.on("POST", "/api/v1/dish/params/lunch-box/save", request -> {
            DishParamsEndpoints.State state = DishParamsEndpoints.state(server);
            JsonObject body = request.bodyObject();
            Long boxId = DishParamsEndpoints.longOf(body, "boxId");
            String name = DishParamsEndpoints.stringOf(body, "name");
            String code = DishParamsEndpoints.stringOf(body, "numMnemonicCode");
            boolean checkCode = Long.valueOf(1).equals(DishParamsEndpoints.longOf(body, "checkNumMnemonicCode"));
            synchronized (state) {
                List<JsonObject> boxes = DishParamsEndpoints.params(state, "lunchBox");
                for (JsonObject other : boxes) {
                    if (other.get("id").getAsLong() == (boxId == null ? -1 : boxId)) {
                        continue;
                    }
                    if (name != null && name.equals(DishParamsEndpoints.stringOf(other, "name"))) {
                        throw new StandInServer.ApiError(109003, "餐盒名称已存在");
                    }
                    if (checkCode && code != null && !code.isEmpty() && code.equals(DishParamsEndpoints.stringOf(other, "numMnemonicCode"))) {
                        throw new StandInServer.ApiError(109004, "编号已存在");
                    }
                }
                JsonObject box;
                if (boxId == null || boxId == 0) {
                    box = new JsonObject();
                    box.addProperty("id", state.nextId++);
                    box.addProperty("publishType", 2);
                    boxes.add(box);
                } else {
                    box = lunchBox(state, boxId);
                }
                for (String field : BOX_FIELDS) {
                    box.add(field, body.has(field) ? body.get(field) : null);
                }
                box.add("remarkMap", body.get("remarks"));
                JsonArray prints = new JsonArray();
                JsonArray printIds = body.has("printConfigIds") && body.get("printConfigIds").isJsonArray()
                        ? body.getAsJsonArray("printConfigIds") : new JsonArray();
                for (JsonElement id : printIds) {
                    JsonObject print = new JsonObject();
                    print.add("id", id);
                    prints.add(print);
                }
                box.add("printConfigs", prints);
                JsonElement items = body.get("items");
                box.addProperty("relatedCount", items != null && items.isJsonArray() ? items.getAsJsonArray().size() : 0);
            }
            JsonObject result = new JsonObject();
            result.addProperty("result", true);
            return result;
        });
        server.on("POST", "/api/v1/dish/params/lunch-box/delete", request -> {
            DishParamsEndpoints.State state = DishParamsEndpoints.state(server);
            synchronized (state) {
                DishParamsEndpoints.params(state, "lunchBox").remove(lunchBox(state, Long.valueOf(request.query.get("id"))));
            }
            JsonObject result = new JsonObject();
            result.addProperty("result", true);
            return result;
        });
    }

    private static JsonObject lunchBox(DishParamsEndpoints.State state, Long id) throws StandInServer.ApiError {
        for (JsonObject box : DishParamsEndpoints.params(state, "lunchBox")) {
            if (id != null && id == box.get("id").getAsLong()) {
                return box;
            }
        }
        throw new StandInServer.ApiError(109002, "数据不存在，请刷新后重试");
    }
}
