/* Stand-in for the IM SDK's general message: a custom payload that the app encodes and draws itself. */
package com.sankuai.xm.im.message.bean;

public class GeneralMessage extends IMMessage {

    public static final int TYPE = 17;

    private byte[] data = new byte[0];

    public GeneralMessage() {
        super(TYPE);
    }

    public byte[] getData() {
        return data;
    }

    public void setData(byte[] data) {
        this.data = data == null ? new byte[0] : data;
    }
}
