/*
 * Lazily created singleton around an ORMLite DAO for ActionMsgRecord rows, stored in a SQLite file
 * whose path comes from the push configuration. Reads and writes go by the UNIQUE_ID, STATUS and
 * TIMESTAMP columns. Each query method catches SQLException, logs it and returns a fallback:
 * false, an empty list or -1. Callers therefore see a database error the same way as missing data.
 * Only the constructor fails loudly, wrapping the SQLException in a RuntimeException.
 */
package com.sankuai.ng.common.android.db;

import android.text.TextUtils;

import com.j256.ormlite.android.AndroidConnectionSource;
import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.dao.DaoManager;
import com.j256.ormlite.stmt.DeleteBuilder;
import com.j256.ormlite.stmt.UpdateBuilder;
import com.sankuai.ng.common.push.PushEnvironment;
import com.sankuai.ng.common.push.PushLogger;
import com.sankuai.ng.common.push.db.ActionMsgRecord;
import com.sankuai.ng.common.utils.ContextHolder;

import java.io.File;
import java.sql.SQLException;
import java.util.Collections;
import java.util.List;

public final class ActionMsgMirrorDao {

    private static final String TAG = "xpush::ActionMsgMirrorDao";

    private final Dao<ActionMsgRecord, String> dao;
    /**
     * Volatile so that the double-checked locking in getInstance publishes a fully built instance
     * to other threads.
     */
    private static volatile ActionMsgMirrorDao instance;

    private ActionMsgMirrorDao() {
        try {
            // Opens the database at version 2; DbOpenHelper's upgrade branch creates the table for
            // files still at version 1.
            dao = DaoManager.createDao(new AndroidConnectionSource(new DbOpenHelper(
                    ContextHolder.getContext(), resolveDatabaseFile().getAbsolutePath(), null,
                    2)), ActionMsgRecord.class);
            PushLogger.logInfo(TAG, "ActionMsgMirrorDao init success");
        } catch (SQLException e) {
            PushLogger.logException(TAG, e);
            throw new RuntimeException("ActionMsgMirrorDao-@constructor", e);
        }
    }

    public static ActionMsgMirrorDao getInstance() {
        if (instance == null) {
            synchronized (ActionMsgMirrorDao.class) {
                if (instance == null) {
                    instance = new ActionMsgMirrorDao();
                }
            }
        }

        return instance;
    }

    private File resolveDatabaseFile() {
        // A null or empty configured path falls back to "erpBizPlat.db" in the app's default
        // database directory.
        String authName = PushEnvironment.getInstance().getConfig().getDbPath();
        File file;
        if (TextUtils.isEmpty(authName)) {
            file = ContextHolder.getContext().getDatabasePath("erpBizPlat.db");
        } else {
            file = new File(authName);
            if (file.getParentFile() == null) {
                // A bare file name is placed in the app's default database directory.
                file = ContextHolder.getContext().getDatabasePath(authName);
            }
        }
        // Parent directories are created before the helper opens the file; the mkdirs result is
        // not checked.
        file.getParentFile().mkdirs();
        return file;
    }

    public boolean existsById(String uniqueId) {
        try {
            // Looks up by the entity's ORMLite id field; a SQL error is logged and reported as
            // "not present".
            return dao.idExists(uniqueId);
        } catch (SQLException e) {
            PushLogger.logException(TAG, e);
        }
        return false;
    }

    public void insert(ActionMsgRecord record) {
        try {
            dao.create(record);
        } catch (SQLException e) {
            PushLogger.logException(TAG, e);
        }
    }

    /**
     * Sets STATUS on every row whose UNIQUE_ID is in ids, in one UPDATE statement; a failure is
     * logged and the rows keep their old status.
     */
    public void updateStatus(List<String> ids, int status) {
        try {
            UpdateBuilder<ActionMsgRecord, String> ub = dao.updateBuilder();
            ub.updateColumnValue("STATUS", status).where().in("UNIQUE_ID", ids);
            ub.update();
        } catch (SQLException e) {
            PushLogger.logError(TAG, "updateStatus", e);
        }
    }

    public List<ActionMsgRecord> listByStatus(int status) {
        try {
            // A SQL error yields an immutable empty list, the same as "no rows with this status".
            return dao.queryForEq("STATUS", status);
        } catch (SQLException e) {
            PushLogger.logError(TAG, "listWithStatus", e);
        }

        return Collections.emptyList();
    }

    /**
     * Returns the status of the first row matching the id, or -1 when there is no row or the query
     * fails.
     */
    public int getStatus(String uniqueId) {
        try {
            List<ActionMsgRecord> records = dao.queryForEq("UNIQUE_ID", uniqueId);
            if (records != null && !records.isEmpty()) {
                return records.get(0).getStatus();
            }
        } catch (SQLException e) {
            PushLogger.logError(TAG, "getStatus", e);
        }
        return -1;
    }

    /**
     * Deletes every row with TIMESTAMP less than or equal to the argument, whatever its STATUS.
     */
    public void deleteAckedBefore(long timestamp) {
        try {
            DeleteBuilder<ActionMsgRecord, String> db = dao.deleteBuilder();
            db.where().le("TIMESTAMP", timestamp);
            db.delete();
        } catch (SQLException e) {
            PushLogger.logError(TAG, "deleteHasAckBeforeTime", e);
        }
    }
}
