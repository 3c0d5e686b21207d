/*
 * MessageStore backed by ActionMsgMirrorDao that tracks push message ids through numeric statuses.
 * existsOrInsert records an unseen id with status 1 and the current time. markAcked moves an id to
 * 2 and markFinished moves ids to 3. loadBatch gathers the ids in status 2 together with a
 * timestamp, and deleteBefore prunes rows by timestamp. The DAO singleton is fetched lazily on
 * first use.
 */
package com.sankuai.ng.common.android.db;

import com.sankuai.ng.common.push.db.ActionMsgRecord;
import com.sankuai.ng.common.push.db.MessageStore;
import com.sankuai.ng.common.push.utils.Pair2;
import com.sankuai.ng.commonutils.StringUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class AndroidMessageStore implements MessageStore {

    private ActionMsgMirrorDao dao;

    @Override
    public boolean existsOrInsert(String uniqueId) {
        // Returns true for an id already stored; otherwise inserts it and returns false. The check
        // and the insert are separate DAO calls.
        if (getDao().existsById(uniqueId)) {
            return true;
        }

        ActionMsgRecord record = new ActionMsgRecord();
        record.setUniqueId(uniqueId);
        record.setTimestamp(System.currentTimeMillis());
        record.setStatus(1);

        getDao().insert(record);
        return false;
    }

    @Override
    public int getStatus(String uniqueId) {
        // An empty or null id returns -1 without a query, the same value the DAO gives for an
        // unknown id.
        if (StringUtils.isEmpty(uniqueId)) {
            return -1;
        }

        return getDao().getStatus(uniqueId);
    }

    @Override
    public void markAcked(String uniqueId) {
        getDao().updateStatus(Collections.singletonList(uniqueId), 2);
    }

    @Override
    public void markFinished(List<String> uniqueIds) {
        // Null or empty input is skipped, so no UPDATE with an empty IN list is issued.
        if (uniqueIds == null || uniqueIds.size() <= 0) {
            return;
        }

        getDao().updateStatus(uniqueIds, 3);
    }

    @Override
    public Pair2<Long, List<String>> loadBatch() {
        List<String> ids = new ArrayList<String>();
        List<ActionMsgRecord> records = getDao().listByStatus(2);
        if (records == null || records.size() == 0) {
            // No acked records gives timestamp 0 and an empty, mutable id list.
            return new Pair2<Long, List<String>>(0L, ids);
        }

        for (int i = 0; i < records.size(); i++) {
            ids.add(records.get(i).getUniqueId());
        }

        // The batch timestamp is taken from the last record in the list the query returned.
        final long maxTs = records.get(records.size() - 1).getTimestamp();
        return new Pair2<Long, List<String>>(maxTs, ids);
    }

    @Override
    public void deleteBefore(long ts) {
        getDao().deleteAckedBefore(ts);
    }

    private ActionMsgMirrorDao getDao() {
        if (dao == null) {
            dao = ActionMsgMirrorDao.getInstance();
        }
        return dao;
    }
}
