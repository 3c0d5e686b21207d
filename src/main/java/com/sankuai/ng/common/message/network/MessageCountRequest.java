/*
 * Gson request body for the message-count call, sent as status and typeList. Status starts at 0
 * and can be changed by setStatus; typeList starts empty and this class has no setter for it.
 */
package com.sankuai.ng.common.message.network;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class MessageCountRequest {
    @SerializedName("status")
    private int status = 0;
    @SerializedName("typeList")
    private List<Integer> typeList = new ArrayList<>();

    public void setStatus(int status) {
        this.status = status;
    }

    @Override
    public String toString() {
        return "MessageCountRequest{" +
                "status=" + status +
                ", typeList=" + typeList +
                '}';
    }
}
