package com.sankuai.ngboss.baselibrary.upload;

import android.net.Uri;
import android.util.Base64;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.sankuai.ng.common.network.ApiResponse2;
import com.sankuai.ng.common.network.exception.NetworkException;
import com.sankuai.ngboss.baselibrary.runtime.RuntimeEnv;
import com.sankuai.ngboss.baselibrary.upload.bean.UploadResponseImgBean;
import com.sankuai.ngboss.baselibrary.utils.ApplicationHolder;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

import io.reactivex.Observable;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * Uploads images to the image service at the given path of the app's server, one request per
 * image (its name and its bytes in Base64), and emits the stored images in the given order.
 * Images are Uris, Files or file paths.
 */
public final class ImageUploader {

    private static final MediaType JSON = MediaType.parse("application/json; charset=utf-8");
    private static final OkHttpClient CLIENT = new OkHttpClient();
    private static final Gson GSON = new Gson();

    private ImageUploader() {
    }

    public static Observable<List<UploadResponseImgBean>> uploadImages(List<Uri> uris, String path) {
        return upload(new ArrayList<Object>(uris), path);
    }

    public static Observable<List<UploadResponseImgBean>> upload(List<?> images, String path) {
        return Observable.fromCallable(() -> {
            List<UploadResponseImgBean> result = new ArrayList<>();
            for (Object image : images) {
                result.add(uploadOne(image, path));
            }
            return result;
        });
    }

    private static UploadResponseImgBean uploadOne(Object image, String path) throws IOException {
        JsonObject body = new JsonObject();
        body.addProperty("fileName", nameOf(image));
        body.addProperty("content", Base64.encodeToString(readBytes(image), Base64.NO_WRAP));
        Request request = new Request.Builder()
                .url(RuntimeEnv.ins().getHost() + path)
                .post(RequestBody.create(JSON, GSON.toJson(body)))
                .build();
        try (Response response = CLIENT.newCall(request).execute()) {
            if (!response.isSuccessful() || response.body() == null) {
                throw new IOException("upload failed: HTTP " + response.code());
            }
            ApiResponse2<UploadResponseImgBean> answer = GSON.fromJson(response.body().string(),
                    new TypeToken<ApiResponse2<UploadResponseImgBean>>() { }.getType());
            if (answer == null || !answer.isSuccess() || answer.getData() == null) {
                throw new NetworkException(answer == null ? -1 : answer.getCode(),
                        answer == null ? "upload failed" : answer.getMessageOrDefault("upload failed"));
            }
            return answer.getData();
        }
    }

    private static String nameOf(Object image) {
        if (image instanceof Uri) {
            String segment = ((Uri) image).getLastPathSegment();
            return segment == null ? "image" : segment;
        }
        return new File(String.valueOf(image)).getName();
    }

    private static byte[] readBytes(Object image) throws IOException {
        InputStream in;
        if (image instanceof Uri) {
            in = ApplicationHolder.getApplication().getContentResolver().openInputStream((Uri) image);
        } else {
            in = new FileInputStream(image instanceof File ? (File) image : new File(String.valueOf(image)));
        }
        if (in == null) {
            throw new IOException("cannot read " + image);
        }
        try (InputStream stream = in) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            int n;
            while ((n = stream.read(buffer)) > 0) {
                out.write(buffer, 0, n);
            }
            return out.toByteArray();
        }
    }
}
