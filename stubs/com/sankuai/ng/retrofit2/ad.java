/*
 * Stand-in for the in-house Retrofit fork's Retrofit class ("ad") and its builder ad.a.
 * a(Class) builds a dynamic proxy for an API interface: the http annotations make an OkHttp
 * request against the base URL, the interceptors (r) run in order, the call factory (OkHttp) sends
 * it, the converter factories (i.a) make the body, and the call is returned as a d, or as an
 * RxJava 2 Observable/Single, or through an adapter factory (e.a).
 */
package com.sankuai.ng.retrofit2;

import com.sankuai.ng.retrofit2.http.Body;
import com.sankuai.ng.retrofit2.http.DELETE;
import com.sankuai.ng.retrofit2.http.Field;
import com.sankuai.ng.retrofit2.http.FormUrlEncoded;
import com.sankuai.ng.retrofit2.http.GET;
import com.sankuai.ng.retrofit2.http.Headers;
import com.sankuai.ng.retrofit2.http.POST;
import com.sankuai.ng.retrofit2.http.PUT;
import com.sankuai.ng.retrofit2.http.Query;
import com.sankuai.ng.retrofit2.http.Url;

import java.io.IOException;
import java.lang.annotation.Annotation;
import java.lang.reflect.Method;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Proxy;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executor;

import io.reactivex.Observable;
import io.reactivex.Single;
import okhttp3.FormBody;
import okhttp3.HttpUrl;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

public final class ad {
    private final com.sankuai.ng.retrofit2.raw.a.a_2 callFactory;
    private final HttpUrl baseUrl;
    private final List<i.a> converterFactories;
    private final List<e.a> adapterFactories;
    private final List<r> interceptors;
    /**
     * Nothing in this stub reads the callback executor after the builder stores it. In Retrofit,
     * this executor runs the callbacks of Call.enqueue.
     */
    private final Executor callbackExecutor;
    private final Map<Method, ServiceMethod> methods = new ConcurrentHashMap<>();

    private ad(a builder) {
        this.callFactory = builder.callFactory;
        this.baseUrl = HttpUrl.parse(builder.baseUrl);
        if (baseUrl == null) {
            throw new IllegalArgumentException("Illegal base URL: " + builder.baseUrl);
        }
        this.converterFactories = Collections.unmodifiableList(builder.converterFactories);
        this.adapterFactories = Collections.unmodifiableList(builder.adapterFactories);
        this.interceptors = Collections.unmodifiableList(builder.interceptors);
        this.callbackExecutor = builder.callbackExecutor;
    }

    /** Creates the implementation of the API interface service. */
    @SuppressWarnings("unchecked")
    public <T> T a(final Class<T> service) {
        if (!service.isInterface()) {
            throw new IllegalArgumentException("API declarations must be interfaces.");
        }
        return (T) Proxy.newProxyInstance(service.getClassLoader(), new Class<?>[]{service},
                (proxy, method, args) -> {
                    if (method.getDeclaringClass() == Object.class) {
                        return method.invoke(this, args);
                    }
                    ServiceMethod serviceMethod = methods.get(method);
                    if (serviceMethod == null) {
                        serviceMethod = new ServiceMethod(method);
                        methods.put(method, serviceMethod);
                    }
                    return serviceMethod.adapt(args == null ? new Object[0] : args);
                });
    }

    private final class ServiceMethod {
        private final Method method;
        private String httpMethod;
        private String path;
        private boolean formEncoded;
        private final List<String[]> headers = new ArrayList<>();
        private final Type returnType;
        private final e<Object, Object> adapter;
        private final Type bodyType;
        private final i<ac, ?> responseConverter;
        private final i<Object, y>[] requestConverters;

        @SuppressWarnings("unchecked")
        ServiceMethod(Method method) {
            this.method = method;
            for (Annotation annotation : method.getAnnotations()) {
                if (annotation instanceof GET) {
                    setHttp("GET", ((GET) annotation).value());
                } else if (annotation instanceof POST) {
                    setHttp("POST", ((POST) annotation).value());
                } else if (annotation instanceof PUT) {
                    setHttp("PUT", ((PUT) annotation).value());
                } else if (annotation instanceof DELETE) {
                    setHttp("DELETE", ((DELETE) annotation).value());
                } else if (annotation instanceof FormUrlEncoded) {
                    formEncoded = true;
                } else if (annotation instanceof Headers) {
                    for (String header : ((Headers) annotation).value()) {
                        int colon = header.indexOf(':');
                        headers.add(new String[]{header.substring(0, colon).trim(), header.substring(colon + 1).trim()});
                    }
                }
            }
            // Only GET, POST, PUT and DELETE set a method here, so any other verb throws on this
            // line. Retrofit also accepts PATCH, HEAD, OPTIONS and its general HTTP annotation.
            if (httpMethod == null) {
                throw new IllegalArgumentException("No HTTP method annotation on " + method);
            }
            returnType = method.getGenericReturnType();
            e<Object, Object> found = null;
            for (e.a factory : adapterFactories) {
                found = (e<Object, Object>) factory.a(returnType, method.getAnnotations(), ad.this);
                if (found != null) {
                    break;
                }
            }
            adapter = found;
            if (adapter != null) {
                bodyType = adapter.a();
            } else if (returnType instanceof ParameterizedType) {
                bodyType = ((ParameterizedType) returnType).getActualTypeArguments()[0];
            } else {
                throw new IllegalArgumentException("Unsupported return type " + returnType + " of " + method);
            }
            i<ac, ?> converter = bodyType == ResponseBody.class ? value -> value : null;
            for (i.a factory : converterFactories) {
                if (converter != null) {
                    break;
                }
                converter = factory.a(bodyType, method.getAnnotations(), ad.this);
                if (converter != null) {
                    break;
                }
            }
            if (converter == null) {
                throw new IllegalArgumentException("No response converter for " + bodyType);
            }
            responseConverter = converter;
            Type[] parameterTypes = method.getGenericParameterTypes();
            Annotation[][] parameterAnnotations = method.getParameterAnnotations();
            requestConverters = new i[parameterTypes.length];
            for (int p = 0; p < parameterTypes.length; p++) {
                // Parameter annotations other than Body go unchecked here, and an unannotated
                // parameter is accepted. Retrofit rejects an unannotated parameter when it parses
                // the service method.
                for (Annotation annotation : parameterAnnotations[p]) {
                    if (annotation instanceof Body && parameterTypes[p] == y.class) {
                        requestConverters[p] = value -> (y) value;
                    } else if (annotation instanceof Body) {
                        for (i.a factory : converterFactories) {
                            requestConverters[p] = (i<Object, y>) factory.a(parameterTypes[p], parameterAnnotations[p], method.getAnnotations(), ad.this);
                            if (requestConverters[p] != null) {
                                break;
                            }
                        }
                        if (requestConverters[p] == null) {
                            throw new IllegalArgumentException("No request converter for " + parameterTypes[p]);
                        }
                    }
                }
            }
        }

        private void setHttp(String httpMethod, String path) {
            this.httpMethod = httpMethod;
            this.path = path;
        }

        Request toRequest(Object[] args) throws IOException {
            HttpUrl.Builder url = baseUrl.resolve(path).newBuilder();
            FormBody.Builder form = formEncoded ? new FormBody.Builder() : null;
            RequestBody body = null;
            Annotation[][] parameterAnnotations = method.getParameterAnnotations();
            for (int p = 0; p < args.length; p++) {
                // Only Url, Query, Field and Body change the request, so any other parameter
                // annotation, such as Retrofit's Path or Header, is skipped without error.
                for (Annotation annotation : parameterAnnotations[p]) {
                    if (annotation instanceof Url) {
                        url = HttpUrl.parse(String.valueOf(args[p])).newBuilder();
                    } else if (annotation instanceof Query && args[p] != null) {
                        url.addQueryParameter(((Query) annotation).value(), String.valueOf(args[p]));
                    } else if (annotation instanceof Field && args[p] != null) {
                        form.add(((Field) annotation).value(), String.valueOf(args[p]));
                    } else if (annotation instanceof Body) {
                        y converted = requestConverters[p].b(args[p]);
                        body = RequestBody.create(MediaType.parse(converted.a()), converted.b());
                    }
                }
            }
            if (form != null) {
                body = form.build();
            }
            if (body == null && ("POST".equals(httpMethod) || "PUT".equals(httpMethod))) {
                body = RequestBody.create(null, new byte[0]);
            }
            Request.Builder request = new Request.Builder().url(url.build()).method(httpMethod, body);
            for (String[] header : headers) {
                request.addHeader(header[0], header[1]);
            }
            return request.build();
        }

        Object adapt(Object[] args) {
            d<Object> call = new OkCall(this, args);
            if (adapter != null) {
                return adapter.a(call);
            }
            Class<?> raw = (Class<?>) ((ParameterizedType) returnType).getRawType();
            // Observable and Single are built in here without any adapter factory. Retrofit alone
            // returns only Call and needs its RxJava 2 adapter factory for these types.
            if (raw == Observable.class) {
                return Observable.create(emitter -> {
                    emitter.setCancellable(call::b);
                    Object body = call.a();
                    if (body != null) {
                        emitter.onNext(body);
                    }
                    emitter.onComplete();
                });
            }
            if (raw == Single.class) {
                return Single.create(emitter -> {
                    emitter.setCancellable(call::b);
                    emitter.onSuccess(call.a());
                });
            }
            if (raw == d.class) {
                return call;
            }
            throw new IllegalArgumentException("Unsupported return type " + returnType + " of " + method);
        }
    }

    private final class OkCall implements d<Object> {
        private final ServiceMethod serviceMethod;
        private final Object[] args;
        private volatile okhttp3.Call rawCall;
        private volatile boolean canceled;

        OkCall(ServiceMethod serviceMethod, Object[] args) {
            this.serviceMethod = serviceMethod;
            this.args = args;
        }

        @Override
        public Object a() throws IOException {
            Request request = serviceMethod.toRequest(args);
            Response response = new Chain(0, request).a(request);
            // The response body goes to the converter whatever the HTTP status, so an error
            // response reaches the caller as data. Retrofit converts only 2xx bodies, and its Rx
            // adapters signal other codes as an HttpException.
            return serviceMethod.responseConverter.b(ac.a(response.body()));
        }

        @Override
        public void b() {
            canceled = true;
            okhttp3.Call call = rawCall;
            if (call != null) {
                call.cancel();
            }
        }

        /** Runs interceptors[index..] and, past the last one, sends the request through OkHttp. */
        private final class Chain implements r.a {
            private final int index;
            private final Request request;

            Chain(int index, Request request) {
                this.index = index;
                this.request = request;
            }

            @Override
            public Request a() {
                return request;
            }

            @Override
            public Response a(Request request) throws IOException {
                if (index < interceptors.size()) {
                    return interceptors.get(index).a(new Chain(index + 1, request));
                }
                if (canceled) {
                    throw new IOException("Canceled");
                }
                rawCall = callFactory.a(request);
                return rawCall.execute();
            }
        }
    }

    public static final class a {
        private com.sankuai.ng.retrofit2.raw.a.a_2 callFactory;
        private String baseUrl;
        private final List<i.a> converterFactories = new ArrayList<>();
        private final List<e.a> adapterFactories = new ArrayList<>();
        private final List<r> interceptors = new ArrayList<>();
        private Executor callbackExecutor;

        public a a(com.sankuai.ng.retrofit2.raw.a.a_2 callFactory) {
            this.callFactory = callFactory;
            return this;
        }

        public a a(i.a converterFactory) {
            converterFactories.add(converterFactory);
            return this;
        }

        public a a(Executor callbackExecutor) {
            this.callbackExecutor = callbackExecutor;
            return this;
        }

        public a a(String baseUrl) {
            this.baseUrl = baseUrl;
            return this;
        }

        public a a(e.a adapterFactory) {
            adapterFactories.add(adapterFactory);
            return this;
        }

        public a a(List<r> interceptors) {
            this.interceptors.addAll(interceptors);
            return this;
        }

        public ad a() {
            // A missing call factory throws here, where Retrofit's builder falls back to a new
            // OkHttpClient.
            if (callFactory == null) {
                throw new IllegalStateException("call factory required");
            }
            if (baseUrl == null) {
                throw new IllegalStateException("base URL required");
            }
            return new ad(this);
        }
    }
}
