/*
 * Stand-in for the remote-assist SDK's assist session: its id, when it was created and pushed,
 * and how long the merchant has to join.
 */
package com.sankuai.mtrasdk;

public class AssistInfo {

    private final String assistId;
    private final long createTime;
    private final long pushTime;
    private final long joinOvertime;

    public AssistInfo(String assistId, long createTime, long pushTime, long joinOvertime) {
        this.assistId = assistId;
        this.createTime = createTime;
        this.pushTime = pushTime;
        this.joinOvertime = joinOvertime;
    }

    public String getAssistId() {
        return assistId;
    }

    public long getCreateTime() {
        return createTime;
    }

    public long getPushTime() {
        return pushTime;
    }

    public long getJoinOvertime() {
        return joinOvertime;
    }
}
