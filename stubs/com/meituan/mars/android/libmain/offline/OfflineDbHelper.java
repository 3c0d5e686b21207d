/*
 * Stand-in for the location SDK's offline database helper: opens the database that
 * OfflineDbManager keeps geohash timestamps in (table OfflineTable).
 */
package com.meituan.mars.android.libmain.offline;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class OfflineDbHelper extends SQLiteOpenHelper {

    private static final String DB_NAME = "offline_geohash.db";

    public OfflineDbHelper(Context context) {
        super(context, DB_NAME, null, 1);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE IF NOT EXISTS OfflineTable ("
                + "_id INTEGER PRIMARY KEY AUTOINCREMENT, GEOHASH TEXT, TIMESTAMP INTEGER)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }
}
