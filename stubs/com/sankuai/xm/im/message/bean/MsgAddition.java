/* Stand-in for the IM SDK's message addition: extra data kept beside a message, one row per message id in the table "addition". */
package com.sankuai.xm.im.message.bean;

public class MsgAddition {

    public static final String TABLE = "addition";

    public long msgid;
    public String data;

    public boolean valid() {
        return msgid > 0;
    }

    @Override
    public String toString() {
        return "MsgAddition{msgid=" + msgid + ", data=" + data + "}";
    }
}
