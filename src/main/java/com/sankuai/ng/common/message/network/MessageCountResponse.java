/*
 * Gson-mapped result of the message-count call. Gson fills total, specialProcessTotal and badgeNum
 * from the JSON keys of the same names, and getters are provided for the first two.
 */
package com.sankuai.ng.common.message.network;

import com.google.gson.annotations.SerializedName;

public class MessageCountResponse {
    /**
     * 消息数量
     */
    @SerializedName("total")
    private int total;

    /**
     * The initializer runs through the default constructor, so this stays true when the JSON omits
     * the key.
     */
    @SerializedName("specialProcessTotal")
    private boolean specialProcessTotal = true;

    @SerializedName("badgeNum")
    private int badgeNum;

    public int getTotal() {
        return total;
    }

    public boolean getSpecialProcessTotal() {
        return specialProcessTotal;
    }

    @Override
    public String toString() {
        return "MessageCountResponse{" +
                "total=" + total +
                ", specialProcessTotal=" + specialProcessTotal +
                ", badgeNum=" + badgeNum +
                '}';
    }
}
