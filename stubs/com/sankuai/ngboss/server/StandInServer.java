/*
 * Stand-in for the app's server (the rms API behind the "rmsAPI" key), which can't be had.
 * A small HTTP server on 127.0.0.1 that keeps its state in memory (ServerState) and answers each
 * endpoint from that state and the request, in the server's envelope {code, message, data}
 * (code 0 = success). Endpoints live in one registry: on(method, path, handler); each group of
 * endpoints (SettingEndpoints, MessageEndpoints, ...) installs itself in install().
 *
 * Run it: tests take StandInServer.shared() (one server per class loader, on a free port; it sets
 * the "ngboss.host" system property, the app's base-URL setting, to url()) and clear its state with
 * state.reset(); the start runs `java ... com.sankuai.ngboss.server.StandInServer [port]`, which
 * prints the URL to pass as -Dngboss.host.
 */
package com.sankuai.ngboss.server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.TypeAdapter;
import com.google.gson.TypeAdapterFactory;
import com.google.gson.reflect.TypeToken;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.reflect.Modifier;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicInteger;

public final class StandInServer {

    /** Answers one endpoint: returns the envelope's data, or throws ApiError for a failure code. */
    public interface Handler {
        Object handle(Request request) throws ApiError;
    }

    /** A failure the server reports in the envelope (code != 0) rather than by HTTP status. */
    public static final class ApiError extends Exception {
        final int code;
        /** What the envelope carries beside the failure code, or null. */
        final Object data;

        public ApiError(int code, String message) {
            this(code, message, null);
        }

        public ApiError(int code, String message, Object data) {
            super(message);
            this.code = code;
            this.data = data;
        }
    }

    /** One request as the handlers see it: query and form fields, the JSON body, the headers, a multipart form's files. */
    public static final class Request {
        public final String method;
        public final String path;
        public final Map<String, String> query;
        public final Map<String, String> form;
        public final JsonElement body;
        public final Map<String, String> headers;
        /** Each file of a multipart form by its field (whose form value is the file's name). */
        public final Map<String, byte[]> files = new LinkedHashMap<>();

        Request(String method, String path, Map<String, String> query, Map<String, String> form,
                JsonElement body, Map<String, String> headers) {
            this.method = method;
            this.path = path;
            this.query = query;
            this.form = form;
            this.body = body;
            this.headers = headers;
        }

        public JsonObject bodyObject() {
            return body != null && body.isJsonObject() ? body.getAsJsonObject() : new JsonObject();
        }
    }

    public static final Gson GSON = new GsonBuilder().serializeNulls().registerTypeAdapterFactory(new JdkCollections()).create();

    /**
     * Writes the JDK's own collections (Collections.emptyList(), List.of(), Arrays.asList(), map
     * views, ...) as the List, Set, Collection or Map that they are: Gson can't open their
     * non-public classes on Java 9 and later.
     */
    static final class JdkCollections implements TypeAdapterFactory {
        @Override
        public <T> TypeAdapter<T> create(Gson gson, TypeToken<T> type) {
            Class<? super T> raw = type.getRawType();
            if (!raw.getName().startsWith("java.util.") || Modifier.isPublic(raw.getModifiers())) {
                return null;
            }
            for (Class<?> face : new Class<?>[]{Map.class, List.class, Set.class, Collection.class}) {
                if (face.isAssignableFrom(raw)) {
                    @SuppressWarnings("unchecked")
                    TypeAdapter<T> adapter = (TypeAdapter<T>) gson.getAdapter(face);
                    return adapter;
                }
            }
            return null;
        }
    }

    public final ServerState state = new ServerState();
    private final Map<String, Handler> handlers = new ConcurrentHashMap<>();
    /** Files the server hands out as they are (pictures), by path. */
    final Map<String, byte[]> files = new ConcurrentHashMap<>();
    private final HttpServer server;
    /** Requests being answered. */
    private final AtomicInteger serving = new AtomicInteger();

    private StandInServer(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", this::serve);
        server.setExecutor(Executors.newCachedThreadPool());
        install();
    }

    /** Every endpoint group; a new group adds its line here. */
    private void install() {
        SettingEndpoints.install(this);
        TableEndpoints.install(this);
        StoreSettingEndpoints.install(this);
        MessageEndpoints.install(this);
        ProtocolEndpoints.install(this);
        MainEndpoints.install(this);
        StoreEndpoints.install(this);
        DishParamsEndpoints.install(this);
        PromotionEndpoints.install(this);
        AccountBookEndpoints.install(this);
        CodePayEndpoints.install(this);
        DishEndpoints.install(this);
        DishImageEndpoints.install(this);
        VideoEndpoints.install(this);
        ShopInfoEndpoints.install(this);
        UserCenterEndpoints.install(this);
        ImEndpoints.install(this);
        HomeEndpoints.install(this);
        TaxRateEndpoints.install(this);
        DishListEndpoints.install(this);
        TimeMenuEndpoints.install(this);
        BreakEvenEndpoints.install(this);
        SupportEndpoints.install(this);
        DishUpdateEndpoints.install(this);
        com.meituan.epassport.standin.EpassportEndpoints.install(this);
    }

    public static final String HOST_PROPERTY = "ngboss.host";

    private static StandInServer shared;

    /** The server that this class loader's tests share, started on first use. */
    public static synchronized StandInServer shared() throws IOException {
        if (shared == null) {
            shared = start(0);
        }
        // Each test sandbox (class loader) has its own server; the host follows the one in use.
        System.setProperty(HOST_PROPERTY, shared.url());
        return shared;
    }

    public static StandInServer start(int port) throws IOException {
        StandInServer standIn = new StandInServer(port);
        standIn.server.start();
        return standIn;
    }

    public static void main(String[] args) throws IOException {
        StandInServer standIn = start(args.length > 0 ? Integer.parseInt(args[0]) : 0);
        System.out.println(standIn.url());
    }

    /** The base URL to point the app at (the "ngboss.host" setting). */
    public String url() {
        return "http://" + server.getAddress().getAddress().getHostAddress() + ":" + server.getAddress().getPort();
    }

    public void on(String method, String path, Handler handler) {
        handlers.put(method + " " + path, handler);
    }

    public void stop() {
        server.stop(0);
    }

    /**
     * Waits (at most five seconds) until no request has been in hand for a moment, so that the
     * answers the app is waiting for have reached it.
     */
    public void awaitIdle() throws InterruptedException {
        long end = System.currentTimeMillis() + 5_000;
        for (int quiet = 0; quiet < 3 && System.currentTimeMillis() < end; Thread.sleep(10)) {
            quiet = serving.get() == 0 ? quiet + 1 : 0;
        }
    }

    private void serve(HttpExchange exchange) throws IOException {
        serving.incrementAndGet();
        try {
            String method = exchange.getRequestMethod();
            String path = exchange.getRequestURI().getPath();
            Handler handler = handlers.get(method + " " + path);
            byte[] file = "GET".equals(method) ? files.get(path) : null;
            if (file != null) {
                exchange.sendResponseHeaders(200, file.length);
                try (OutputStream out = exchange.getResponseBody()) {
                    out.write(file);
                }
                return;
            }
            if (handler == null) {
                send(exchange, 404, "{\"code\":404,\"message\":\"no such endpoint: " + method + " " + path + "\"}");
                return;
            }
            String contentType = exchange.getRequestHeaders().getFirst("Content-Type");
            byte[] raw = readAll(exchange.getRequestBody());
            String text = new String(raw, StandardCharsets.UTF_8);
            boolean form = contentType != null && contentType.startsWith("application/x-www-form-urlencoded");
            boolean multipart = contentType != null && contentType.startsWith("multipart/form-data");
            boolean media = contentType != null && (contentType.startsWith("video/") || contentType.startsWith("application/octet-stream"));
            JsonElement body = form || multipart || media || text.isEmpty() ? JsonNull.INSTANCE : JsonParser.parseString(text);
            Map<String, String> headers = new LinkedHashMap<>();
            exchange.getRequestHeaders().forEach((name, values) -> headers.put(name.toLowerCase(), values.get(0)));
            Request request = new Request(method, path, parse(exchange.getRequestURI().getRawQuery()),
                    form ? parse(text) : new LinkedHashMap<>(), body, headers);
            if (multipart) {
                parts(contentType, raw, request);
            }
            JsonObject envelope = new JsonObject();
            try {
                Object data;
                synchronized (state) {
                    data = handler.handle(request);
                }
                envelope.addProperty("code", 0);
                envelope.addProperty("message", "");
                envelope.add("data", GSON.toJsonTree(data));
            } catch (ApiError e) {
                envelope.addProperty("code", e.code);
                envelope.addProperty("message", e.getMessage());
                if (e.data != null) {
                    envelope.add("data", GSON.toJsonTree(e.data));
                }
            }
            send(exchange, 200, GSON.toJson(envelope));
        } catch (RuntimeException e) {
            send(exchange, 500, "{\"code\":500,\"message\":\"" + e + "\"}");
        } finally {
            serving.decrementAndGet();
        }
    }

    private static Map<String, String> parse(String encoded) {
        Map<String, String> fields = new LinkedHashMap<>();
        if (encoded == null || encoded.isEmpty()) {
            return fields;
        }
        for (String pair : encoded.split("&")) {
            int eq = pair.indexOf('=');
            String name = eq < 0 ? pair : pair.substring(0, eq);
            String value = eq < 0 ? "" : pair.substring(eq + 1);
            try {
                fields.put(URLDecoder.decode(name, "UTF-8"), URLDecoder.decode(value, "UTF-8"));
            } catch (java.io.UnsupportedEncodingException e) {
                throw new IllegalStateException(e);
            }
        }
        return fields;
    }

    /** A multipart form's fields into the request: text as form values, files as files. */
    private static void parts(String contentType, byte[] raw, Request request) {
        String boundary = "--" + contentType.replaceFirst(".*boundary=\"?([^\";]+)\"?.*", "$1");
        // ISO-8859-1 keeps every byte as one char, so a file's bytes come back unchanged.
        for (String part : new String(raw, StandardCharsets.ISO_8859_1).split(java.util.regex.Pattern.quote(boundary))) {
            int split = part.indexOf("\r\n\r\n");
            String head = split < 0 ? "" : part.substring(0, split);
            java.util.regex.Matcher name = java.util.regex.Pattern.compile("\\bname=\"([^\"]*)\"").matcher(head);
            if (!name.find()) {
                continue;
            }
            // The part's content ends with the line break before the next boundary.
            byte[] content = part.substring(split + 4, Math.max(split + 4, part.length() - 2)).getBytes(StandardCharsets.ISO_8859_1);
            java.util.regex.Matcher file = java.util.regex.Pattern.compile("filename=\"([^\"]*)\"").matcher(head);
            if (file.find()) {
                request.form.put(name.group(1), file.group(1));
                request.files.put(name.group(1), content);
            } else {
                request.form.put(name.group(1), new String(content, StandardCharsets.UTF_8));
            }
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[4096];
        for (int n; (n = in.read(buffer)) > 0; ) {
            out.write(buffer, 0, n);
        }
        return out.toByteArray();
    }

    private static void send(HttpExchange exchange, int status, String json) throws IOException {
        byte[] bytes = json.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=UTF-8");
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }
}
