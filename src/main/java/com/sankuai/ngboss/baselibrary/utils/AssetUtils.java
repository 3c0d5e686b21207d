/*
 * Reads a file bundled in the running application's assets into a String. readAsset opens the
 * asset through ApplicationHolder's application, and readStream drains the stream into a byte
 * array and closes it. The bytes are then decoded with the named charset or, when that name is
 * null or whitespace only, with the platform default. An asset that cannot be opened or read gives
 * null; a charset name Java does not support gives an empty string.
 */
package com.sankuai.ngboss.baselibrary.utils;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;


public final class AssetUtils {

    /**
     * Decodes with the platform default charset, since a null charset name counts as blank.
     */
    public static String readAsset(String filename) {
        return readAsset(filename, null);
    }

    public static String readAsset(String filename, String charsetName) {
        InputStream in;
        try {
            in = ApplicationHolder.getApplication().getAssets().open(filename);
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }

        // readStream closes in whether or not the read succeeds, so nothing here has to close it.
        byte[] bytes = readStream(in);
        if (bytes == null) {
            return null;
        }

        // A name such as "  " counts as blank too and takes the default-charset path.
        if (isBlank(charsetName)) {
            return new String(bytes);
        }

        try {
            return new String(bytes, charsetName);
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
            return "";
        }
    }

    /**
     * True for null, for empty, or for a string made only of characters Character.isWhitespace
     * accepts: " \t" is blank, " a" is not.
     */
    private static boolean isBlank(String s) {
        if (s == null) {
            return true;
        }
        int length = s.length();
        for (int i = 0; i < length; i++) {
            if (!Character.isWhitespace(s.charAt(i))) {
                return false;
            }
        }
        return true;
    }

    /**
     * Copies 8192 bytes at a time until read returns -1, so a 20000-byte asset takes reads of
     * 8192, 8192 and 3616 bytes. Returns null on null input or on a read error.
     */
    private static byte[] readStream(InputStream in) {
        if (in == null) {
            return null;
        }

        ByteArrayOutputStream buffer = null;
        try {
            buffer = new ByteArrayOutputStream();
            byte[] buf = new byte[8192];
            int length;
            while ((length = in.read(buf, 0, buf.length)) != -1) {
                buffer.write(buf, 0, length);
            }
            return buffer.toByteArray();
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        } finally {
            try {
                in.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
            if (buffer != null) {
                try {
                    buffer.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }
}
