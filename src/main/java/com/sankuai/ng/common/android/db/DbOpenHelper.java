/*
 * ORMLite open helper that creates the ActionMsgRecord table, both in a new database and when an
 * older file is upgraded. Table errors are only logged. Opening then continues, and later DAO
 * calls hit the missing table and return their fallbacks.
 */
package com.sankuai.ng.common.android.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.j256.ormlite.android.apptools.OrmLiteSqliteOpenHelper;
import com.j256.ormlite.support.ConnectionSource;
import com.j256.ormlite.table.TableUtils;
import com.sankuai.ng.common.push.PushLogger;
import com.sankuai.ng.common.push.db.ActionMsgRecord;

import java.sql.SQLException;

public class DbOpenHelper extends OrmLiteSqliteOpenHelper {

    private static final String TAG = "xpush::DbOpenHelper";

    /**
     * @param context         the context
     * @param databaseName    the name of the database we will create or open
     * @param factory         null or optional cursor factory
     * @param databaseVersion the version of the database
     */
    public DbOpenHelper(final Context context, String databaseName, SQLiteDatabase.CursorFactory factory,
                        final int databaseVersion) {
        super(context, databaseName, factory, databaseVersion);
    }

    @Override
    public void onCreate(final SQLiteDatabase sqLiteDatabase, final ConnectionSource connectionSource) {
        try {
            // createTableIfNotExists makes this harmless when the table already exists in the
            // file.
            TableUtils.createTableIfNotExists(connectionSource, ActionMsgRecord.class);
        } catch (final SQLException exception) {
            PushLogger.logException(TAG, exception);
        }
    }

    @Override
    public void onUpgrade(final SQLiteDatabase sqLiteDatabase, final ConnectionSource connectionSource,
                          final int oldVersion, final int newVersion) {
        // Only files below version 2 get the table added here. For example, opening a version 1
        // file at version 2 creates the table, while version 2 and above change nothing. No table
        // is dropped, so existing rows survive.
        if (oldVersion < 2) {
            try {
                TableUtils.createTableIfNotExists(connectionSource, ActionMsgRecord.class);
            } catch (final SQLException exception) {
                PushLogger.logException(TAG, exception);
            }
        }
    }
}
