/*
 * Stand-in for the privacy-compliance SDK's content resolver (see Privacy): reads and writes a
 * content provider for a business scene through the system's resolver; the system's own
 * permission check applies.
 */
package com.meituan.android.privacy.interfaces;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;

public class PrivacyContentResolver {

    private final Context context;

    PrivacyContentResolver(Context context) {
        this.context = context;
    }

    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        return context.getContentResolver().query(uri, projection, selection, selectionArgs, sortOrder);
    }

    public Uri insert(Uri uri, ContentValues values) {
        return context.getContentResolver().insert(uri, values);
    }
}
