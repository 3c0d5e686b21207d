/*
 * Stand-in for the web-container SDK's URI helper (titans UriKit): the plain form of a URL that
 * the container keys offline resources by (scheme, host, port and path; no query, no fragment).
 */
package com.sankuai.titans;

import android.net.Uri;

public final class UriKit {

    public static String pureBasicURLString(Uri uri) {
        if (uri == null) {
            return null;
        }
        StringBuilder plain = new StringBuilder();
        if (uri.getScheme() != null) {
            plain.append(uri.getScheme()).append("://");
        }
        if (uri.getEncodedAuthority() != null) {
            plain.append(uri.getEncodedAuthority());
        }
        if (uri.getEncodedPath() != null) {
            plain.append(uri.getEncodedPath());
        }
        return plain.toString();
    }
}
