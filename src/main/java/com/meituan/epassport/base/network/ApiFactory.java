package com.meituan.epassport.base.network;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Proxy;
import java.lang.reflect.Type;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import rx.Observable;

/**
 * Makes the clients of the epassport APIs. A call of method m with a form map is a POST of the
 * form to {host}/epassport/m, whose JSON answer is read as the method's response type. The host
 * is the setting "epassport.host" (a system property, e.g. http://127.0.0.1:8080); without it,
 * the app's server setting "ngboss.host".
 */
public final class ApiFactory {

    /** A reply typed Void (EPassportApiResponse<Void>) carries no data: read as null. */
    private static final Gson GSON = new GsonBuilder().registerTypeAdapter(Void.class, new TypeAdapter<Void>() {
        @Override
        public void write(JsonWriter out, Void value) throws IOException {
            out.nullValue();
        }

        @Override
        public Void read(JsonReader in) throws IOException {
            in.skipValue();
            return null;
        }
    }).create();

    private static final OkHttpClient CLIENT = new OkHttpClient.Builder()
            .connectTimeout(15, TimeUnit.SECONDS)
            .readTimeout(15, TimeUnit.SECONDS)
            .build();

    private static IEpassportBaseApi baseApi;

    private ApiFactory() {
    }

    public static synchronized IEpassportBaseApi getBaseApi() {
        if (baseApi == null) {
            baseApi = create(IEpassportBaseApi.class);
        }
        return baseApi;
    }

    /**
     * Each method of the service takes one Map<String, String> and returns
     * Observable<response type>; the call is made when the observable is subscribed to.
     */
    @SuppressWarnings("unchecked")
    public static <T> T create(Class<T> service) {
        return (T) Proxy.newProxyInstance(service.getClassLoader(), new Class<?>[]{service}, (proxy, method, args) -> {
            if (method.getDeclaringClass() == Object.class) {
                return method.invoke(service.getName(), args);
            }
            Type responseType = ((ParameterizedType) method.getGenericReturnType()).getActualTypeArguments()[0];
            if (args[0] instanceof okhttp3.MultipartBody.Part) {
                return Observable.fromCallable(() -> upload(method.getName(), (okhttp3.MultipartBody.Part) args[0], responseType));
            }
            // A call given the token alone sends it as the form's accessToken.
            Map<String, ?> params = args[0] instanceof Map ? (Map<String, ?>) args[0]
                    : java.util.Collections.singletonMap("accessToken", String.valueOf(args[0]));
            return Observable.fromCallable(() -> post(method.getName(), params, responseType));
        });
    }

    /**
     * A call given a file part posts it as multipart/form-data, with the session's token.
     */
    private static Object upload(String path, okhttp3.MultipartBody.Part part, Type responseType) throws IOException {
        okhttp3.MultipartBody.Builder body = new okhttp3.MultipartBody.Builder().setType(okhttp3.MultipartBody.FORM).addPart(part);
        String token = com.meituan.epassport.base.EPassportSdkManager.getToken();
        if (token != null && !token.isEmpty()) {
            body.addFormDataPart("accessToken", token);
        }
        return execute(path, body.build(), responseType);
    }

    private static Object post(String path, Map<String, ?> params, Type responseType) throws IOException {
        FormBody.Builder form = new FormBody.Builder();
        // The session's token goes with every call that does not name one, as the SDK's
        // interceptor sends it.
        String token = com.meituan.epassport.base.EPassportSdkManager.getToken();
        if (token != null && !token.isEmpty() && (params == null || !params.containsKey("accessToken"))) {
            form.add("accessToken", token);
        }
        if (params != null) {
            for (Map.Entry<String, ?> entry : params.entrySet()) {
                if (entry.getKey() != null && entry.getValue() != null) {
                    form.add(entry.getKey(), String.valueOf(entry.getValue()));
                }
            }
        }
        return execute(path, form.build(), responseType);
    }

    private static Object execute(String path, okhttp3.RequestBody body, Type responseType) throws IOException {
        String host = System.getProperty("epassport.host", System.getProperty("ngboss.host"));
        if (host == null || host.isEmpty()) {
            throw new IOException("neither epassport.host nor ngboss.host is set");
        }
        Request request = new Request.Builder().url(host + "/epassport/" + path).post(body).build();
        try (Response response = CLIENT.newCall(request).execute()) {
            if (!response.isSuccessful() || response.body() == null) {
                throw new IOException("HTTP " + response.code() + " for " + path);
            }
            return GSON.fromJson(response.body().charStream(), responseType);
        }
    }
}
