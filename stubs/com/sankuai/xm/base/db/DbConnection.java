/* Stand-in for the IM SDK's database connection: the calls the IM cache makes, on the IM database. */
package com.sankuai.xm.base.db;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.sankuai.xm.im.cache.QueryCondition;

public class DbConnection {

    private final SQLiteDatabase database;

    public DbConnection(SQLiteDatabase database) {
        this.database = database;
    }

    public void beginTransaction() {
        database.beginTransaction();
    }

    public void setTransactionSuccessful() {
        database.setTransactionSuccessful();
    }

    public void endTransaction() {
        database.endTransaction();
    }

    /** Gives the connection back; the one database stays open, so there is nothing to close. */
    public void release() {
        if (database.inTransaction()) {
            database.endTransaction();
        }
    }

    public Cursor query(String table, String[] columns, QueryCondition.Clause where, String[] whereArgs,
            String groupBy, String having, String orderBy) {
        String selection = where == null ? null : where.selection;
        String[] args = where == null ? whereArgs : where.args;
        return database.query(table, columns, selection, args, groupBy, having, orderBy);
    }

    public int delete(String table, String whereClause, String[] whereArgs) {
        return database.delete(table, whereClause, whereArgs);
    }

    public long replace(String table, ContentValues values) {
        return database.replaceOrThrow(table, null, values);
    }
}
