/*
 * Finds a file name for a Uri: a content Uri is first looked up through the application's
 * ContentResolver for its display name, and when that gives nothing, or the scheme is another one,
 * the last segment of the Uri path is used.
 */
package com.sankuai.ngboss.baselibrary.upload;

import android.content.ContentResolver;
import android.database.Cursor;
import android.net.Uri;
import android.provider.OpenableColumns;

import com.sankuai.ngboss.baselibrary.utils.ApplicationHolder;

public class FileNameResolver {

    public static String getFileName(Uri artIMGUri) {
        String name = null;

        // content uri 优先从 ContentResolver 读取显示名，否则取路径最后一段
        String scheme = artIMGUri.getScheme();
        if (ContentResolver.SCHEME_CONTENT.equals(scheme)) {
            ContentResolver resolver = ApplicationHolder.getApplication().getContentResolver();
            Cursor cursor = resolver.query(artIMGUri, null, null, null, null);
            try {
                if (cursor != null && cursor.moveToFirst()) {
                    name = cursor.getString(cursor.getColumnIndex(OpenableColumns.DISPLAY_NAME));
                }
            } finally {
                if (cursor != null) {
                    cursor.close();
                }
            }
        }
        // Reached for non-content Uris and for content Uris with no row or a null name; for
        // example a path of /dcim/pic.jpg gives pic.jpg, and a path with no slash is returned
        // whole.
        if (name == null) {
            name = artIMGUri.getPath();
            int cut = name.lastIndexOf('/');
            if (cut != -1) {
                name = name.substring(cut + 1);
            }
        }

        return name;
    }
}
