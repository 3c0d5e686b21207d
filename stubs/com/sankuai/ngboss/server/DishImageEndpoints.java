/* Stand-in for the app's server: the image upload (ImageUploader), the dish image crops and the picture library search (DishApi); uploaded and library pictures are served at their links. */
package com.sankuai.ngboss.server;

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Base64;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class DishImageEndpoints {

    /** Content types of an image's entries: the original and its 4:3, 1:1 and 16:9 crops. */
    private static final int ORIGINAL = 210;
    private static final int[] CROPS = {201, 202, 203};
    private static final String[] RATIOS = {"4:3", "1:1", "16:9"};

    private DishImageEndpoints() {
    }

    /** Uploaded images (link to size) and the picture library (name to path on this server). */
    static final class ImageState {
        final Map<String, Integer> uploads = new LinkedHashMap<>();
        final Map<String, String> library = new LinkedHashMap<>();
        long nextId = 1;
    }

    static void install(StandInServer server) {
        ImageState state = new ImageState();
        server.state.onReset(() -> {
            for (String link : state.uploads.keySet()) {
                server.files.remove(link.substring(server.url().length()));
            }
            state.uploads.clear();
            state.nextId = 1;
        });
        for (String name : new String[]{"宫保鸡丁", "鱼香肉丝", "红烧肉", "麻婆豆腐", "西红柿炒鸡蛋", "酸辣土豆丝"}) {
            String path = "/images/library/" + state.library.size() + ".jpg";
            state.library.put(name, path);
            server.files.put(path, picture(state.library.size()));
        }
        server.on("POST", "/api/v1/cashier/images/ba-token", request -> {
            JsonObject body = request.bodyObject();
            String content = body.has("content") ? body.get("content").getAsString() : "";
            byte[] bytes;
            try {
                bytes = Base64.getDecoder().decode(content);
            } catch (IllegalArgumentException e) {
                throw new StandInServer.ApiError(400, "图片内容无效");
            }
            if (bytes.length == 0) {
                throw new StandInServer.ApiError(400, "图片不能为空");
            }
            String fileName = body.has("fileName") ? body.get("fileName").getAsString() : "image";
            String path = "/images/" + (state.nextId++) + "/" + fileName;
            String link = server.url() + path;
            state.uploads.put(link, bytes.length);
            server.files.put(path, bytes);
            Map<String, Object> answer = new LinkedHashMap<>();
            answer.put("originalLink", link);
            answer.put("originalFileSize", bytes.length);
            return answer;
        });
        server.on("POST", "/api/v1/goods/images/preview", request -> {
            JsonObject body = request.bodyObject();
            String imgUrl = body.has("imgUrl") && !body.get("imgUrl").isJsonNull() ? body.get("imgUrl").getAsString() : "";
            if (imgUrl.isEmpty()) {
                throw new StandInServer.ApiError(400, "图片地址不能为空");
            }
            List<Map<String, Object>> multimedias = new ArrayList<>();
            multimedias.add(entry(ORIGINAL, imgUrl));
            for (int i = 0; i < CROPS.length; i++) {
                multimedias.add(entry(CROPS[i], imgUrl + (imgUrl.contains("?") ? "&" : "?") + "crop=" + RATIOS[i]));
            }
            Map<String, Object> answer = new LinkedHashMap<>();
            answer.put("multimedias", multimedias);
            return answer;
        });
        server.on("GET", "/api/v1/goods/images/search", request -> {
            String keyword = request.query.getOrDefault("keyword", "").trim();
            List<String> found = new ArrayList<>();
            for (Map.Entry<String, String> picture : state.library.entrySet()) {
                if (!keyword.isEmpty() && (picture.getKey().contains(keyword) || keyword.contains(picture.getKey()))) {
                    found.add(server.url() + picture.getValue());
                }
            }
            return found;
        });
    }

    /** A library picture: a plain 4:3 PNG in its own shade. */
    private static byte[] picture(int index) {
        java.awt.image.BufferedImage image = new java.awt.image.BufferedImage(400, 300, java.awt.image.BufferedImage.TYPE_INT_RGB);
        for (int y = 0; y < 300; y++) {
            for (int x = 0; x < 400; x++) {
                image.setRGB(x, y, 0x3060a0 + index * 0x201000);
            }
        }
        java.io.ByteArrayOutputStream out = new java.io.ByteArrayOutputStream();
        try {
            javax.imageio.ImageIO.write(image, "png", out);
        } catch (java.io.IOException e) {
            throw new IllegalStateException(e);
        }
        return out.toByteArray();
    }

    private static Map<String, Object> entry(int contentType, String url) {
        Map<String, Object> entry = new LinkedHashMap<>();
        entry.put("fileType", 1);
        entry.put("contentType", contentType);
        entry.put("fileUrl", url);
        return entry;
    }
}
