/* Stand-in for the in-house Retrofit fork's RequestBodyBuilder: a file's bytes as a request body. */
package com.sankuai.ng.retrofit2;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;

public final class RequestBodyBuilder {

    private RequestBodyBuilder() {
    }

    /** contentType null: the type that the file's name tells, else bytes of no known type. */
    public static y build(File file, String contentType) {
        try {
            String type = contentType != null ? contentType : java.net.URLConnection.guessContentTypeFromName(file.getName());
            return z.a(Files.readAllBytes(file.toPath()), type != null ? type : "application/octet-stream");
        } catch (IOException e) {
            throw new IllegalArgumentException("cannot read " + file, e);
        }
    }
}
