/*
 * Stand-in for the IM SDK's database proxy: one IM database, kept in memory, with its tables made
 * at open; tasks run one at a time on its own thread, run synchronously when the caller waits.
 */
package com.sankuai.xm.im.cache;

import android.database.sqlite.SQLiteDatabase;

import com.sankuai.xm.base.db.DbConnection;

import java.util.concurrent.ExecutionException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class DBProxy {

    private static volatile DBProxy instance;

    private final ExecutorService executor = Executors.newSingleThreadExecutor();
    private final DbConnection connection;

    private DBProxy() {
        SQLiteDatabase database = SQLiteDatabase.create(null);
        database.execSQL("create table if not exists addition (msgid integer primary key, data text)");
        connection = new DbConnection(database);
    }

    public static DBProxy getInstance() {
        if (instance == null) {
            synchronized (DBProxy.class) {
                if (instance == null) {
                    instance = new DBProxy();
                }
            }
        }
        return instance;
    }

    public DbConnection getDatabase() {
        return connection;
    }

    /** Runs the task on the database thread, then done (when given). */
    public void runAsync(Runnable task, Runnable done) {
        executor.execute(() -> {
            task.run();
            if (done != null) {
                done.run();
            }
        });
    }

    /** Runs the task on the database thread and waits for it. */
    public void runSync(Runnable task) {
        try {
            executor.submit(task).get();
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        } catch (ExecutionException e) {
            throw new IllegalStateException(e.getCause());
        }
    }
}
