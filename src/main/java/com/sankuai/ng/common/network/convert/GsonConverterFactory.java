package com.sankuai.ng.common.network.convert;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.reflect.TypeToken;
import com.sankuai.ng.common.network.BinaryPayload;
import com.sankuai.ng.common.network.TextPayload;
import com.sankuai.ng.common.network.log.NetworkLog;
import com.sankuai.ng.retrofit2.ac;
import com.sankuai.ng.retrofit2.ad;
import com.sankuai.ng.retrofit2.http.AsyncLog;
import com.sankuai.ng.retrofit2.http.NoLog;
import com.sankuai.ng.retrofit2.http.RequestFormat;
import com.sankuai.ng.retrofit2.http.ResponseFormat;
import com.sankuai.ng.retrofit2.i;
import com.sankuai.ng.retrofit2.y;
import com.sankuai.sjst.local.server.http.response.thrift.ThriftCommonResponse;

import org.apache.thrift.TBase;

import java.lang.annotation.Annotation;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.Objects;

public final class GsonConverterFactory extends i.a {

    /**
     * Create an instance using a default {@link Gson} instance for conversion. Encoding to JSON and
     * decoding from JSON (when no charset is specified by a header) will use UTF-8.
     */
    public static GsonConverterFactory create() {
        return create(new Gson());
    }

    /**
     * Create an instance using {@code gson} for conversion. Encoding to JSON and
     * decoding from JSON (when no charset is specified by a header) will use UTF-8.
     */
    public static GsonConverterFactory create(Gson gson) {
        return new GsonConverterFactory(gson);
    }

    private final Gson gson;

    private GsonConverterFactory(Gson gson) {
        Objects.requireNonNull(gson, "gson == null");
        this.gson = gson;
    }

    @Override
    public i<ac, ?> a(Type type, Annotation[] annotations, ad retrofit) {
        ResponseFormat format = null;
        NoLog noLog = null;
        for (Annotation annotation : annotations) {
            if (annotation instanceof ResponseFormat) {
                format = (ResponseFormat) annotation;
            }
            if (annotation instanceof NoLog) {
                noLog = (NoLog) annotation;
            }
        }
        //如果不是no log或者not response则需要进行log
        boolean shouldLog = noLog == null ||
                (!"all".equalsIgnoreCase(noLog.value()) && !"response".equalsIgnoreCase(noLog.value()));
        // Response logging stays on unless @NoLog is "all" or "response". A value of "request"
        // affects only the request side.
        return createResponseConverter(format, type, shouldLog);
    }

    private i<ac, ?> createResponseConverter(ResponseFormat format, Type type, boolean logEnabled) {
        // An explicit json format wins over every type-based rule below, so even a BinaryPayload
        // or a TBase subclass is then parsed by Gson.
        if (format != null && "json".equalsIgnoreCase(format.value())) {

            TypeAdapter<?> adapter = gson.getAdapter(TypeToken.get(type));
            return new GsonResponseBodyConverter<>(adapter, logEnabled);
        } else if (type == BinaryPayload.class) {
            return new StringResponseConverter(logEnabled);
        } else if (type instanceof Class<?> && TBase.class.isAssignableFrom((Class<?>) type)) {
            return new ThriftResponseConverter<>(((Class) type), logEnabled);
        } else if (type instanceof ParameterizedType) {
            ParameterizedType parameterizedType = (ParameterizedType) type;
            Type[] actualTypeArgs = parameterizedType.getActualTypeArguments();

            // This matches when the raw type is ThriftCommonResponse or one of its supertypes. The
            // first type argument must then be a plain Class, or the cast fails.
            if (((Class) parameterizedType.getRawType()).isAssignableFrom(ThriftCommonResponse.class)) {
                return new ThriftResponseConverter<>(((Class) actualTypeArgs[0]), logEnabled);
            } else if (actualTypeArgs[0] instanceof Class
                    && TBase.class.isAssignableFrom(((Class) actualTypeArgs[0]))) {
                return new ThriftListResponseConverter<>(((Class) actualTypeArgs[0]), logEnabled);
            }
        } else if (type == TextPayload.class) {
            return new RawResponseConverter(logEnabled);
        }
        // This is the fallback for everything unmatched, including parameterized types that hit
        // neither branch above.
        TypeAdapter<?> adapter = gson.getAdapter(TypeToken.get(type));
        return new GsonResponseBodyConverter<>(adapter, logEnabled);
    }

    @Override
    public i<?, y> a(Type type, Annotation[] parameterAnnotations, Annotation[] methodAnnotations, ad retrofit) {
        RequestFormat requestFormat = null;
        NoLog noLog = null;
        AsyncLog asyncLog = null;
        for (Annotation annotation : methodAnnotations) {
            if (annotation instanceof RequestFormat) {
                requestFormat = (RequestFormat) annotation;
            }
            if (annotation instanceof NoLog) {
                noLog = (NoLog) annotation;
            }
            if (annotation instanceof AsyncLog) {
                asyncLog = (AsyncLog) annotation;
            }
        }
        //如果不是no log或者not request则需要进行log
        boolean shouldLog = noLog == null ||
                (!"all".equalsIgnoreCase(noLog.value()) && !"request".equalsIgnoreCase(noLog.value()));
        // This sets a process-wide flag when the converter is created, not when a request is sent.
        // Every lookup overwrites it, so the most recently created request converter decides.
        if (asyncLog != null) {
            //@AsyncLog 注解使用
            //标记该请求日志异步输出
            NetworkLog.setAsync(true);
        } else {
            NetworkLog.setAsync(false);
        }
        // A TBase subclass, or @RequestFormat("thrift") on the method, selects ThriftRequestConverter.
        // All other types are serialized with Gson.
        if ((type instanceof Class && TBase.class.isAssignableFrom((Class<?>) type))
                || (requestFormat != null && "thrift".equalsIgnoreCase(requestFormat.value()))) {
            return new ThriftRequestConverter<>(shouldLog);
        } else {
            TypeAdapter<?> adapter = gson.getAdapter(TypeToken.get(type));
            return new GsonRequestBodyConverter<>(gson, adapter, shouldLog);
        }
    }
}
