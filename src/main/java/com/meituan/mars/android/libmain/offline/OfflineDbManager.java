/*
 * Keeps a table of geohash strings and timestamps in a local SQLite database, reached through one
 * lazily created instance. addInfo updates or inserts the row for a geohash, getOfflineDbData
 * copies every row into a caller's map, and deleteInfo trims the table by _id. Each operation
 * first reopens the writable database if it is null or closed, and closes it in finally once its
 * query has run, so every call works on a freshly opened connection. The public data methods are
 * synchronized on the instance, so they never interleave with each other.
 */
package com.meituan.mars.android.libmain.offline;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.meituan.mars.android.libmain.utils.LogUtils;

import java.util.HashMap;
import java.util.Map;

/**
 * 数据库连接类
 */
class OfflineDbManager {

    /**
     * Created on the first getInstance call; the Context passed to later calls is ignored.
     */
    private static OfflineDbManager instance;

    /**
     * Null when opening fails in the constructor; every operation reopens it through the
     * null-or-closed check, so a failed first open is retried on the next call.
     */
    private SQLiteDatabase database;

    private OfflineDbHelper dbHelper;

    private OfflineDbManager(Context context) {
        dbHelper = new OfflineDbHelper(context);
        try {
            // A failure here is only logged, so construction never throws because of the database.
            database = dbHelper.getWritableDatabase();
        } catch (Throwable e) {
            LogUtils.d("OfflineDbManager getWritableDatabase exception: " + e.getMessage());
        }
    }

    /**
     * Synchronized so two threads racing on the first call cannot build two instances.
     */
    public static synchronized OfflineDbManager getInstance(Context context) {
        if (instance == null) {
            instance = new OfflineDbManager(context);
        }
        return instance;
    }

    /**
     * 添加新数据
     */
    public synchronized void addInfo(String geohash, long timestamp) {

        Cursor cursor = null;
        try {

            if (database == null || !database.isOpen()) {
                database = dbHelper.getWritableDatabase();
            }

            // Only used to learn whether a row for this geohash already exists.
            cursor = database.query("OfflineTable", new String[]{"GEOHASH"}, "GEOHASH = ?", new String[]{geohash}, null, null, null);
            ContentValues values = new ContentValues();
            values.clear();
            values.put("GEOHASH", geohash);
            values.put("TIMESTAMP", timestamp);
            // An existing geohash gets its timestamp overwritten instead of a second row, e.g.
            // adding "abc" at 100 and then at 200 leaves one "abc" row holding 200.
            if (cursor != null && cursor.getCount() > 0) {
                database.update("OfflineTable", values, "GEOHASH = ?", new String[]{geohash});
                LogUtils.d("OfflineDbManager update geohash " + geohash + " timestamp " + timestamp);
            } else {
                database.insert("OfflineTable", null, values);
                LogUtils.d("OfflineDbManager insert geohash " + geohash + " timestamp " + timestamp);
            }
            LogUtils.d("OfflineDbManager addInfo success");
        } catch (Throwable e) {
            LogUtils.d("OfflineDbManager addInfo exception :" + e.getMessage());
        } finally {
            if (cursor != null) {
                cursor.close();
            }
            // Runs even after an exception, so the connection is closed after every addInfo call.
            closeDb();
        }
    }

    /**
     * 获取Geohash数据
     */
    public synchronized boolean getOfflineDbData(Context context, Map<String, Long> map) {

        if (map == null) {
            LogUtils.d("OfflineDbManager map is null");
            // A null map is replaced with a local one so the loop below does not fail.
            map = new HashMap<>();
        }

        // 获取数据
        Cursor cursor = queryAll();
        // queryAll returns null when the open or query fails; this path returns before closeDb is
        // reached.
        if (cursor == null) {
            return false;
        }

        try {
            for (cursor.moveToFirst(); !cursor.isAfterLast(); cursor.moveToNext()) {

                // If two rows share a geohash, the later row's timestamp wins in the map.
                map.put(cursor.getString(cursor.getColumnIndex("GEOHASH")), cursor.getLong(cursor.getColumnIndex("TIMESTAMP")));
            }
            LogUtils.d("OfflineDbManager  getOfflineDbData success");
        } catch (Exception e) {
            LogUtils.d("OfflineDbManager  getOfflineDbData exception: " + e.getMessage());
            return false;
        } finally {
            cursor.close();
            closeDb();
        }
        // Also true for an empty table, where the map is left unchanged.
        return true;
    }

    /**
     * 删除geohash数据
     */
    public synchronized void deleteInfo() {
        Cursor cursor = queryAll();
        if (cursor == null) {
            return;
        }
        try {
            // This keeps the last 100 rows: those up to the _id 101st from the end are deleted.
            int length = cursor.getCount();
            // Example: with 150 rows, position 49 is the 50th row, and deleting _id up to its
            // value removes 50 rows if rows come back in _id order; at exactly 100 rows nothing is
            // deleted.
            if (length > 100 && cursor.moveToPosition(length - 101)) {
                LogUtils.d("OfflineDbManager deleteInfo");
                database.delete("OfflineTable", "_id <= ?", new String[]{cursor.getString(cursor.getColumnIndex("_id"))});
            }
        } catch (Exception e) {
            LogUtils.d("OfflineDbManager delete Geohash error: " + e.getMessage());
        } finally {
            cursor.close();
            closeDb();
        }
    }

    /**
     * 查询数据表
     */
    private synchronized Cursor queryAll() {
        try {
            if (database == null || !database.isOpen()) {
                database = dbHelper.getWritableDatabase();
            }
            return database.rawQuery("SELECT * FROM OfflineTable", null);
        } catch (Throwable e) {
            LogUtils.log(getClass(), e);
            return null;
        }
    }

    /**
     * 关闭数据库
     */
    public void closeDb() {
        if (database != null) {
            database.close();
            LogUtils.d("OfflineDbManager db closed");
        }
    }
}
