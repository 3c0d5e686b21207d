/* Stand-in for the common push SDK's message record: one received message's unique id, time and state (1 received, 2 acked, 3 finished). */
package com.sankuai.ng.common.push.db;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

@DatabaseTable(tableName = "ACTION_MSG_RECORD")
public class ActionMsgRecord {

    @DatabaseField(columnName = "UNIQUE_ID", id = true)
    private String uniqueId;

    @DatabaseField(columnName = "TIMESTAMP")
    private long timestamp;

    @DatabaseField(columnName = "STATUS")
    private int status;

    public String getUniqueId() {
        return uniqueId;
    }

    public void setUniqueId(String uniqueId) {
        this.uniqueId = uniqueId;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }
}
