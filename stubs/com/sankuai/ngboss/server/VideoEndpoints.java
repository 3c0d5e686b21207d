/*
 * Stand-in for the app's server: video uploads (VideoUploadInfoApi, VideoUploadApi). A signature
 * names a new object and the address to put its file at; a file put there is stored (its size);
 * the info of a stored object is its play address.
 */
package com.sankuai.ngboss.server;

import java.util.LinkedHashMap;
import java.util.Map;

final class VideoEndpoints {

    private static final String BUCKET = "ngboss-video";

    private VideoEndpoints() {
    }

    /** Signed objects (name to stored size, -1 until a file is put) and the next object number. */
    static final class VideoState {
        final Map<String, Long> objects = new LinkedHashMap<>();
        long nextId = 1;
    }

    static void install(StandInServer server) {
        VideoState state = new VideoState();
        server.state.onReset(() -> {
            state.objects.clear();
            state.nextId = 1;
        });
        server.on("GET", "/api/v1/videos/signature", request -> {
            String objectName = "video/" + (state.nextId++) + ".mp4";
            state.objects.put(objectName, -1L);
            Map<String, Object> signature = new LinkedHashMap<>();
            signature.put("url", server.url() + "/api/v1/videos/objects?bucketName=" + BUCKET + "&objectName=" + objectName);
            signature.put("bucketName", BUCKET);
            signature.put("objectName", objectName);
            return signature;
        });
        server.on("PUT", "/api/v1/videos/objects", request -> {
            String objectName = request.query.getOrDefault("objectName", "");
            if (!BUCKET.equals(request.query.get("bucketName")) || !state.objects.containsKey(objectName)) {
                throw new StandInServer.ApiError(403, "签名无效");
            }
            long size = Long.parseLong(request.headers.getOrDefault("content-length", "0"));
            if (size == 0) {
                throw new StandInServer.ApiError(400, "视频不能为空");
            }
            state.objects.put(objectName, size);
            return null;
        });
        server.on("GET", "/api/v1/videos/info", request -> {
            String objectName = request.query.getOrDefault("objectName", "");
            Long size = BUCKET.equals(request.query.get("bucketName")) ? state.objects.get(objectName) : null;
            if (size == null || size < 0) {
                throw new StandInServer.ApiError(404, "视频不存在");
            }
            return server.url() + "/videos/" + objectName;
        });
    }
}
