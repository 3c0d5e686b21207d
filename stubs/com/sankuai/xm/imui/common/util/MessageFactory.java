/* Stand-in for the IM UI's message factory. */
package com.sankuai.xm.imui.common.util;

import com.sankuai.xm.im.message.bean.GeneralMessage;
import com.sankuai.xm.im.message.bean.TextMessage;

public final class MessageFactory {

    private MessageFactory() {
    }

    public static GeneralMessage createGeneralMessage(byte[] data) {
        GeneralMessage message = new GeneralMessage();
        message.setData(data);
        return message;
    }

    public static TextMessage createTextMessage(String text) {
        TextMessage message = new TextMessage();
        message.setText(text);
        return message;
    }
}
