package com.sankuai.ngboss.knb.JsHandler;

/**
 * A message from the native side to the H5 pages: the action they listen for and its data.
 */
public class BroadcastMessage {
    private String action;
    private Object data;

    public String getAction() {
        return action;
    }

    public void setAction(String action) {
        this.action = action;
    }

    public Object getData() {
        return data;
    }

    public void setData(Object data) {
        this.data = data;
    }
}
