/*
 * Stand-in for the upload SDK's React Native bridge. init() takes the host's session settings and
 * adapters and registers two KMP bridge methods: upload.chooseImage picks an image from the album
 * (the image picker) and uploads it to the host's image path; upload.recordVideo records a video
 * (TakeVideoActivity) and puts it at the address the host's server signs. Each answers the page
 * with {success, url} or {success, videoUrl, bucketName, objectName}. At most the config's
 * maxParallelUpload uploads run at once; the others wait for a turn.
 */
package com.sankuai.ng.common.upload.bridge;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.util.Base64;

import com.facebook.react.bridge.Arguments;
import com.facebook.react.bridge.Callback;
import com.facebook.react.bridge.WritableMap;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.meituan.sankuai.ImagePicker.ImagePickerManager;
import com.meituan.sankuai.ImagePicker.interfaces.PermissionDialogHandler;
import com.meituan.sankuai.ImagePicker.model.ImageParams;
import com.sankuai.ng.common.upload.holder.PermissionHandlerProvider;
import com.sankuai.ng.common.upload.holder.UploadLogger;
import com.sankuai.ng.common.upload.holder.UploadRouter;
import com.sankuai.ng.common.upload.holder.UploadTipDialog;
import com.sankuai.ng.common.upload.holder.UploadToast;
import com.sankuai.ng.common.upload.image.net.UploadNetConfig;
import com.sankuai.ng.common.upload.video.TakeVideoActivity;
import com.sankuai.ng.common.upload.video.VideoEmitterHolder;
import com.sankuai.ng.kmp.mrn.bridge.nativemodule.NativeModuleRegistry;

import java.io.IOException;
import java.io.InputStream;
import java.util.concurrent.Callable;
import java.util.concurrent.Semaphore;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

public final class UploadBridge {

    public static final UploadBridge INSTANCE = new UploadBridge();
    private static final String TAG = "UploadBridge";

    private final OkHttpClient client = new OkHttpClient();
    private UploadNetConfig netConfig;
    private UploadLogger logger;
    private UploadToast toast;
    private UploadTipDialog tipDialog;
    private UploadConfig config;
    private Semaphore turns;

    private UploadBridge() {
    }

    public void init(UploadNetConfig netConfig, UploadLogger logger, UploadToast toast, UploadTipDialog tipDialog,
            UploadRouter router, PermissionDialogHandler permissionDialog, UploadConfig config) {
        this.netConfig = netConfig;
        this.logger = logger;
        this.toast = toast;
        this.tipDialog = tipDialog;
        this.config = config;
        this.turns = new Semaphore(config.maxParallelUpload);
        PermissionHandlerProvider.setPermissionHandler(permissionDialog::requestPermissions);
        NativeModuleRegistry.register("upload.chooseImage", (activity, params, callback) -> {
            ImageParams imageParams = new ImageParams();
            imageParams.setSceneToken(params.hasKey("sceneToken") ? params.getString("sceneToken") : "");
            answer(ImagePickerManager.getInstance().rx().pickFromAlbum(imageParams)
                    .observeOn(Schedulers.io())
                    .map(result -> inTurn(() -> uploadImage(activity, result.getImages().get(0).getUri()))), callback);
        });
        NativeModuleRegistry.register("upload.recordVideo", (activity, params, callback) -> answer(
                Observable.<Uri>create(emitter -> {
                    VideoEmitterHolder.setEmitter(emitter);
                    activity.startActivity(new Intent(activity, TakeVideoActivity.class)
                            .putExtra("video_scene_token", params.hasKey("sceneToken") ? params.getString("sceneToken") : ""));
                }).switchIfEmpty(Observable.error(new IllegalStateException("nothing recorded")))
                .observeOn(Schedulers.io()).map(uri -> inTurn(() -> uploadVideo(activity, uri))), callback));
    }

    private WritableMap inTurn(Callable<WritableMap> upload) throws Exception {
        Semaphore held = turns;
        held.acquire();
        try {
            return upload.call();
        } finally {
            held.release();
        }
    }

    private void answer(Observable<WritableMap> upload, Callback callback) {
        upload.observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(disposable -> tipDialog.show("上传中"))
                .subscribe(answer -> {
                    tipDialog.dismiss();
                    answer.putBoolean("success", true);
                    callback.invoke(answer);
                }, error -> {
                    tipDialog.dismiss();
                    logger.logError(TAG, "upload failed", error);
                    toast.showToast("上传失败");
                    callback.invoke(NativeModuleRegistry.error(String.valueOf(error.getMessage())));
                });
    }

    private WritableMap uploadImage(Context context, Uri uri) throws IOException {
        JsonObject body = new JsonObject();
        body.addProperty("fileName", uri.getLastPathSegment());
        body.addProperty("content", Base64.encodeToString(read(context, uri), Base64.NO_WRAP));
        JsonObject data = call(new Request.Builder().url(netConfig.getHost() + config.imageUploadPath)
                .post(RequestBody.create(MediaType.parse("application/json; charset=utf-8"), body.toString()))).getAsJsonObject();
        WritableMap answer = Arguments.createMap();
        answer.putString("url", data.get("originalLink").getAsString());
        logger.logInfo(TAG, "image uploaded " + answer);
        return answer;
    }

    private WritableMap uploadVideo(Context context, Uri uri) throws IOException {
        JsonObject signature = call(new Request.Builder().url(netConfig.getHost() + "/api/v1/videos/signature")).getAsJsonObject();
        String bucketName = signature.get("bucketName").getAsString();
        String objectName = signature.get("objectName").getAsString();
        call(new Request.Builder().url(signature.get("url").getAsString())
                .put(RequestBody.create(MediaType.parse("video/mp4"), read(context, uri))));
        String videoUrl = call(new Request.Builder().url(netConfig.getHost() + "/api/v1/videos/info?bucketName="
                + bucketName + "&objectName=" + objectName)).getAsString();
        WritableMap answer = Arguments.createMap();
        answer.putString("videoUrl", videoUrl);
        answer.putString("bucketName", bucketName);
        answer.putString("objectName", objectName);
        return answer;
    }

    /** Sends the request with the session's token and gives the data of a successful answer. */
    private com.google.gson.JsonElement call(Request.Builder request) throws IOException {
        request.header("token", netConfig.getLoginToken());
        try (Response response = client.newCall(request.build()).execute()) {
            JsonObject envelope = JsonParser.parseString(response.body().string()).getAsJsonObject();
            if (envelope.get("code").getAsInt() != 0) {
                throw new IOException(envelope.get("message").getAsString());
            }
            return envelope.get("data");
        }
    }

    private static byte[] read(Context context, Uri uri) throws IOException {
        try (InputStream input = context.getContentResolver().openInputStream(uri)) {
            if (input == null) {
                throw new IOException("cannot read " + uri);
            }
            java.io.ByteArrayOutputStream bytes = new java.io.ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            for (int n; (n = input.read(buffer)) > 0; ) {
                bytes.write(buffer, 0, n);
            }
            return bytes.toByteArray();
        }
    }
}
