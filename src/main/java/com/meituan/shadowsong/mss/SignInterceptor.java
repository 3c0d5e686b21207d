/*
 * Signs every request that passes through this interceptor. It takes one GMT timestamp and passes
 * it, with the request and its headers, to MssSigner.sign. It then adds the result as
 * Authorization, together with Date and a fixed Host header, before the rebuilt request continues
 * down the chain.
 */
package com.meituan.shadowsong.mss;

import com.sankuai.meituan.retrofit2.Request;
import com.sankuai.meituan.retrofit2.Interceptor;

import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;
import java.util.TimeZone;

public class SignInterceptor implements Interceptor {

    @Override
    public com.sankuai.meituan.retrofit2.raw.b intercept(Interceptor.Chain chain) throws IOException {
        Request request = chain.getRequest();
        // One date string feeds both the signature and the Date header, so the two always carry
        // the same time.
        String date = currentGmtDateString();
        Request.Builder reqBuilder = request.newBuilder();
        // The signer sees the original headers, before Date and Host are added below.
        String signAuth = MssSigner.sign(request, date, request.headers());
        reqBuilder.addHeader("Authorization", signAuth);
        reqBuilder.addHeader("Date", date);
        reqBuilder.addHeader("Host", getHostName());
        return chain.proceed(reqBuilder.build());
    }

    /**
     * SimpleDateFormat is not thread-safe, so each thread keeps its own instance.
     */
    private static ThreadLocal<SimpleDateFormat> currentGmtDate = new ThreadLocal<SimpleDateFormat>() {
        protected SimpleDateFormat initialValue() {
            return createFormat();
        }

        protected SimpleDateFormat createFormat() {
            return new SimpleDateFormat("EEE, dd MMM yyyy HH:mm:ss 'GMT'", Locale.US);
        }
    };

    public static String currentGmtDateString() {
        Calendar calendar = Calendar.getInstance();
        SimpleDateFormat dateFormat = currentGmtDate.get();
        // The pattern writes a literal GMT suffix, so the zone is forced to GMT on every call to
        // make the text match it.
        dateFormat.setTimeZone(TimeZone.getTimeZone("GMT"));
        return dateFormat.format(calendar.getTime());
    }

    private static String getHostName() {
        return "objectstore.example";
    }

}
