/*
 * Turns a response body into an object of type T through a Gson TypeAdapter and logs the raw text
 * to NetworkLog. b is the untyped entry point; it casts its argument to ac and calls deserialize.
 * deserialize reads the whole body as a string, in the charset that parseCharset takes from the
 * content-type string, and then parses it. On success and on failure it ends the NetworkLog record
 * and closes both streams.
 */
package com.sankuai.ng.common.network.convert;

import com.google.gson.TypeAdapter;
import com.sankuai.ng.common.network.log.NetworkLog;
import com.sankuai.ng.commonutils.StringUtils;
import com.sankuai.ng.retrofit2.ac;
import com.sankuai.ng.retrofit2.i;

import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.Charset;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import okio.BufferedSource;
import okio.Okio;

public final class GsonResponseBodyConverter<T> extends ConverterBase implements i {
    private final TypeAdapter<T> adapter;
    /**
     * Matches a type/subtype prefix such as application/json; lookingAt anchors it at the start
     * only.
     */
    private static final Pattern MEDIA_TYPE_PATTERN = Pattern.compile(
            "([a-zA-Z0-9-!#$%&\'*+.^_`{|}~]+)/" // Type.
                    + "([a-zA-Z0-9-!#$%&\'*+.^_`{|}~]+)"); // Subtype.
    /**
     * Matches one parameter that begins with ';'; its value is a bare token (group 2) or a quoted
     * string (group 3). The name=value part is optional, so a lone ';' also matches and leaves
     * group 1 null.
     */
    private static final Pattern PARAMETER_PATTERN = Pattern.compile(
            ";\\s*(?:([a-zA-Z0-9-!#$%&\'*+.^_`{|}~]+)=(?:([a-zA-Z0-9-!#$%&\'*+.^_`{|}~]+)|\"([^\"]*)\"))?");
    private static final Charset UTF_8 = Charset.forName("UTF-8");

    @Override
    public Object b(Object value) throws IOException {
        return deserialize((ac) value);
    }

    public GsonResponseBodyConverter(TypeAdapter<T> adapter, boolean logEnabled) {
        super(logEnabled);
        this.adapter = adapter;
    }

    /**
     * Convert the HTTP response body to a concrete object of the specified type.
     *
     * @param value response body
     * @return converted object
     * @throws IOException if unable to convert the body to the specified type
     */
    public T deserialize(ac value) throws IOException {
        InputStream in = value.c();
        try {
            long responseStart = System.currentTimeMillis();
            BufferedSource body = Okio.buffer(Okio.source(in));
            // value.a() supplies the content-type string; when it is null, empty or unparsable,
            // UTF-8 is used.
            String bodyStr = body.readString(parseCharset(value.a()));

            // Only the constructor flag decides here, because this class extends ConverterBase
            // directly and has no level override.
            if (isLogEnabled()) {
                NetworkLog.append("responseData : ", bodyStr);
            }
            T result = adapter.fromJson(bodyStr);

            NetworkLog.append("responseConvertCostTime : ", System.currentTimeMillis() - responseStart, "ms");
            return result;
        } catch (IOException e) {
            NetworkLog.append("ErpGsonResponseBodyConverter::convert error", StringUtils.getStackTraceString(e));
            throw new IOException(e);
        } finally {
            // Because it runs in finally, the record is ended on both success and failure. Errors
            // from closing the raw stream are swallowed so that value.close() still runs.
            NetworkLog.end();
            try {
                in.close();
            } catch (Throwable ignored) {
            }
            value.close();
        }
    }

    /**
     * Example: for "application/json; charset=GBK" the type match ends at index 16, one parameter
     * pass finds name charset and token GBK, and GBK is returned. For text/plain;charset="utf-8"
     * the value comes from group 3.
     */
    private Charset parseCharset(String charsetString) {
        if (charsetString == null || charsetString.isEmpty()) {
            return UTF_8;
        }

        Matcher typeMatcher = MEDIA_TYPE_PATTERN.matcher(charsetString);
        if (!typeMatcher.lookingAt()) {
            return UTF_8;
        }

        String type = typeMatcher.group(1);
        String subType = typeMatcher.group(2);

        // Parse parameters.
        String charset = null;
        Matcher parameterMatcher = PARAMETER_PATTERN.matcher(charsetString);
        // Each pass starts where the previous parameter ended; the pattern always consumes at
        // least the ';', so s grows on every pass and the loop ends.
        for (int s = typeMatcher.end(); s < charsetString.length(); s = parameterMatcher.end()) {
            parameterMatcher.region(s, charsetString.length());
            if (!parameterMatcher.lookingAt()) {
                return UTF_8; // This is not a well-formed media type.
            }
            String name = parameterMatcher.group(1);
            // Other parameters, and a bare ';', are skipped without changing charset.
            if (name == null || !"charset".equalsIgnoreCase(name)) {
                continue;
            }

            String token = parameterMatcher.group(2);
            String nextCharset = token != null
                    ? token
                    : parameterMatcher.group(3);
            // A repeated charset that is equal ignoring case is accepted. Two different ones throw
            // IllegalArgumentException, which deserialize's IOException catch does not intercept.
            if (charset != null && !nextCharset.equalsIgnoreCase(charset)) {
                throw new IllegalArgumentException("Multiple different charsets: " + charsetString);
            }
            charset = nextCharset;
        }
        // An empty quoted value, as in charset="", also gives UTF-8; a name Charset.forName does
        // not recognize makes it throw.
        return charset == null || charset.length() == 0 ? UTF_8 : Charset.forName(charset);
    }
}
