/* Stand-in for the IM SDK's raw message: what every message is, and its type. */
package com.sankuai.xm.im.message.bean;

public interface RawMessage {

    int getMsgType();
}
