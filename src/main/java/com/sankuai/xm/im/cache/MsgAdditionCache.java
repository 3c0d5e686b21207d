/*
 * Saves and reads message addition records in the "addition" table through the shared DBProxy.
 * Writes and clean-up are queued with runAsync and return at once, while reads block in runSync
 * and pass rows back through a ResultHolder. Each task takes its own connection from getDatabase
 * and releases it in a finally block, so an exception still returns the connection.
 */
package com.sankuai.xm.im.cache;

import android.database.Cursor;

import com.sankuai.xm.base.db.DbConnection;
import com.sankuai.xm.base.tinyorm.ResultHolder;
import com.sankuai.xm.base.tinyorm.TinyOrmManager;
import com.sankuai.xm.base.trace.TraceWrapper;
import com.sankuai.xm.base.util.CollectionUtils;
import com.sankuai.xm.base.util.IoUtils;
import com.sankuai.xm.im.message.bean.MsgAddition;
import com.sankuai.xm.im.utils.ImLogger;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class MsgAdditionCache {
    /**
     * Taken once from the DBProxy singleton in the constructor and used by every method.
     */
    private DBProxy dbProxy;

    public MsgAdditionCache() {
        this.dbProxy = DBProxy.getInstance();
    }

    /**
     * 添加或更新消息附加数据
     *
     * @param addition MsgAddition
     */
    public void addOrUpdate(final MsgAddition addition) {
        if (addition == null || !addition.valid()) {
            ImLogger.error("MsgAdditionDBProxy", "addOrUpdate", "addition invalid,%s", addition);
            return;
        }

        // Wrapping the one record lets single writes share the batch transaction path; valid() is
        // checked here, not in addOrUpdateAll.
        addOrUpdateAll(Collections.singletonList(addition));
    }

    /**
     * 添加或更新消息附加数据
     *
     * @param additions Collection<MsgAddition>
     */
    public void addOrUpdateAll(final Collection<MsgAddition> additions) {
        // A null or empty collection queues no task at all.
        if (CollectionUtils.isEmpty(additions)) {
            return;
        }

        // The task keeps a reference to the caller's collection and iterates it later on the
        // database thread.
        dbProxy.runAsync(TraceWrapper.wrap(new Runnable() {
            @Override
            public void run() {
                DbConnection conn = dbProxy.getDatabase();
                try {
                    // All rows go in one transaction: if any insertOrUpdate throws,
                    // setTransactionSuccessful is skipped and endTransaction rolls back the whole
                    // batch.
                    conn.beginTransaction();
                    try {
                        for (MsgAddition addition : additions) {
                            TinyOrmManager.getInstance().insertOrUpdate(conn, addition);
                        }
                        conn.setTransactionSuccessful();
                    } finally {
                        conn.endTransaction();
                    }
                } finally {
                    conn.release();
                }
            }
        }), null);
    }

    /**
     * 通过msgid查找MsgAddition
     *
     * @param msgid msgid
     * @return MsgAddition
     */
    public MsgAddition getByMsgId(long msgid) {
        List<MsgAddition> list = queryByMsgIds(Collections.singletonList(msgid));
        // Returns null both for an id with no row and when queryByMsgIds returns null.
        return CollectionUtils.isEmpty(list) ? null : list.get(0);
    }

    /**
     * 通过msgid查表查找MsgAddition
     *
     * @param msgids MsgId集合
     * @return List<MsgAddition>
     */
    public List<MsgAddition> queryByMsgIds(final Collection<Long> msgids) {
        // Null or empty input gives null, not an empty list.
        if (CollectionUtils.isEmpty(msgids)) {
            //没有入参，不需要进行后续操作
            return null;
        }

        final ResultHolder<List<MsgAddition>> holder = new ResultHolder<>();
        // runSync waits for the task, so the holder is read only after the query has finished.
        dbProxy.runSync(TraceWrapper.wrap(new Runnable() {
            @Override
            public void run() {
                // 创建msgid集合（无重复）
                Set<String> msgidStrs = new HashSet<>(msgids.size());
                // Ids become a string set, so input such as [5, 5, 7] yields {"5", "7"} for the
                // "in" condition.
                for (Long msgid : msgids) {
                    msgidStrs.add(msgid.toString());
                }

                List<MsgAddition> additionsList = new ArrayList<>();

                // 创建查询条件：msgid in 集合
                QueryCondition queryCondition = QueryCondition.of("msgid", msgidStrs, "in", false);
                DbConnection poll = dbProxy.getDatabase();
                Cursor cursor = null;
                try {
                    // 依据查询条件，查表
                    cursor = poll.query("addition", null, queryCondition.build(), null, null, null, "msgid desc");

                    // 查询结果合法则遍历结果
                    if (cursor != null && cursor.getCount() > 0) {
                        // 一条一条解析DB结果，按顺序，不设上限
                        while (cursor.moveToNext()) {
                            // 通过Orm解析，将解析结果添加到集合
                            MsgAddition addition = TinyOrmManager.getInstance().fromCursor(MsgAddition.class, cursor);
                            additionsList.add(addition);
                        }
                        // The holder is set only when the cursor has rows; with no matches the
                        // list is never stored.
                        holder.set(additionsList);
                    }
                } finally {
                    IoUtils.closeQuietly(cursor);
                    poll.release();
                }
            }
        }));
        return holder.get();
    }

    /**
     * MsgAddition达到3000条后，清理表数据
     */
    public void cleanUp() {
        // 异步执行清理
        dbProxy.runAsync(TraceWrapper.wrap(new Runnable() {
            @Override
            public void run() {
                // 从dbProxy中获取数据库连接
                DbConnection dbConnection = dbProxy.getDatabase();

                // 利用数据库连接查询整张表
                Cursor cursor = null;
                try {
                    // 查表条件全传null：全查
                    cursor = dbConnection.query("addition", null, null, null, null, null, null);
                    // 拿到查询结果后直接获取总条数
                    int count = cursor != null ? cursor.getCount() : 0;
                    // 最大存储量
                    if (count < 3000) {
                        // 不删除直接返回，关闭cursor
                        ImLogger.info("MsgAdditionDBProxy", "cleanAsync", "no need clean, count=%d", count);
                        // Returning here still runs the finally block, which closes the cursor and
                        // releases the connection.
                        return;
                    }

                    // 执行删除并记录结果
                    int trimCount = dbConnection.delete("addition", null, null);
                    ImLogger.info("MsgAdditionDBProxy", "cleanAsync", "count=%d", trimCount);
                } finally {
                    IoUtils.closeQuietly(cursor);
                    dbConnection.release();
                }
            }
        }), null);
    }
}
