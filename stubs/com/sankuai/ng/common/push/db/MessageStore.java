/* Stand-in for the common push SDK's store of received messages, which the app gives: each message's delivery state by its unique id. */
package com.sankuai.ng.common.push.db;

import com.sankuai.ng.common.push.utils.Pair2;

import java.util.List;

public interface MessageStore {

    /** True when the id is known; otherwise stores it as received and answers false. */
    boolean existsOrInsert(String uniqueId);

    int getStatus(String uniqueId);

    void markAcked(String uniqueId);

    void markFinished(List<String> uniqueIds);

    /** The acked ids and the time of the last one. */
    Pair2<Long, List<String>> loadBatch();

    void deleteBefore(long ts);
}
