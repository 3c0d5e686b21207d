/* Stand-in for the IM SDK's text message: the text a user typed. */
package com.sankuai.xm.im.message.bean;

public class TextMessage extends IMMessage {

    public static final int TYPE = 1;

    private String text = "";

    public TextMessage() {
        super(TYPE);
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text == null ? "" : text;
    }
}
