/*
 * Collects a comma-separated log of each request and response into a buffer that is written out
 * only when flush is called. intercept records method, URL, body length and headers through
 * logRequest, then times chain.proceed. After the call it inserts a summary at the front of the
 * buffer with queue delay, start time and cost. It then appends response headers, code and length
 * through logResponse. Most logging steps are wrapped so that a failure is printed instead of
 * aborting the call, and URLs accepted by LogUtils2.shouldIgnore skip logging entirely.
 */
package com.sankuai.meituan.retrofit2;

import android.text.TextUtils;

import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.List;
import java.util.Locale;

import com.sankuai.meituan.retrofit2.raw.Response2;

public class LoggingInterceptor implements Interceptor2 {

    /**
     * Shared across calls: append2 adds entries at the end, and intercept inserts its timing
     * summary at position 0.
     */
    private final LogBuffer logBuffer = new LogBuffer();
    private final SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss:SSS", Locale.CHINA);
    private final String tag;

    public LoggingInterceptor(String tag, boolean ignoreConsoleLog) {
        this.tag = tag;
    }

    @Override
    public Response2 intercept(Chain chain) throws IOException{
        Request request = chain.getRequest();
        if (request == null) {
            return chain.proceed(null);
        }

        if (LogUtils2.shouldIgnore(request.url())) {
            return chain.proceed(request);
        }

        StringBuilder sb = new StringBuilder();
        // -1 means timing never started, so the cost step is skipped if logRequest throws.
        long start = -1;
        try {
            String enqueueTime = logRequest(request);
            start = System.currentTimeMillis();
            try {
                if (!TextUtils.isEmpty(enqueueTime)) {
                    // Example: an enqueue-time of 1000 and a start of 1250 give "enqueueTime: 250,
                    // ". A non-numeric value makes parseLong throw, and that part is dropped
                    // silently.
                    sb.append("enqueueTime: " + (start - Long.parseLong(enqueueTime)) + ", ");
                }
            } catch (Throwable t) {
            }
            try {
                sb.append("start: " + dateFormat.format(start));
            } catch (Throwable t) {
                t.printStackTrace();
            }
        } catch (Throwable t) {
            t.printStackTrace();
        }

        // This call sits outside any try block, so exceptions from later interceptors or the
        // network reach the caller unchanged.
        Response2 response = chain.proceed(request);

        try {
            if (start > -1) {
                sb.append(", cost: " + (System.currentTimeMillis() - start) + "ms, ");
                // timing summary goes in front of the collected request/response details
                logBuffer.insert(0, sb);
            }
        } catch (Throwable t) {
            t.printStackTrace();
        }
        try {
            logResponse(response);
        } catch (Throwable t) {
            t.printStackTrace();
        }


        return response;
    }

    /**
     * @return value of the "enqueue-time" request header, or null
     */
    private String logRequest(Request request) {
        append2("tunnel: " + tag);
        append2(request.method());
        append2(request.url());
        // Logs the declared length, which is -1 for bodies that don't know it in advance, such as
        // the gzip wrapper.
        append2("reqBody: " + (request.body() != null ? request.body().contentLength() + "" : "null"));

        List<Header> headerList = request.headers();
        String enqueueTime = null;
        StringBuilder sb = new StringBuilder();
        sb.append("reqHeaders: {");
        for (int i = 0; i < headerList.size(); i++) {
            Header header = headerList.get(i);
            // If enqueue-time appears more than once, the last value wins.
            if ("enqueue-time".equals(header.getName())) {
                enqueueTime = header.getValue();
            }
            if (i > 0) {
                sb.append(",");
            }
            // Builds JSON-like text such as {"a":"1","b":"2"}, with a comma before every entry but
            // the first.
            sb.append("\"").append(header.getName()).append("\":\"").append(header.getValue()).append("\"");
        }
        sb.append("}");
        append2(sb.toString());

        return enqueueTime;
    }

    private void logResponse(Response2 response) {
        List<Header> headerList = response.headers();
        StringBuilder sb = new StringBuilder();
        sb.append("respHeaders: {");
        for (int i = 0; i < headerList.size(); i++) {
            Header header = headerList.get(i);
            if (i > 0) {
                sb.append(",");
            }
            sb.append("\"").append(header.getName()).append("\":\"").append(header.getValue()).append("\"");
        }
        sb.append("}");
        append2(sb.toString());
        append2("respCode: " + response.code());
        append2("respContentLength: " + response.body().contentLength());
    }

    public void append2(String msg) {
        if (TextUtils.isEmpty(msg)) {
            return;
        }
        // The separator goes only between entries, so the buffer never starts with ", ".
        if (logBuffer.length() > 0) {
            logBuffer.append(", ");
        }
        logBuffer.append(msg);
    }

    /**
     * The owner calls this to emit the collected text; nothing reaches LogUtils2.log until then.
     */
    public void flush() {
        if (!TextUtils.isEmpty(logBuffer.toString())) {
            LogUtils2.log(logBuffer.toString());
        }
    }

}
