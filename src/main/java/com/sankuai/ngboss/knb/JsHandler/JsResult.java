package com.sankuai.ngboss.knb.JsHandler;

/**
 * The answer handed back to an H5 page: whether the native step worked, and its text.
 */
public class JsResult {
    private boolean success;
    private String result;

    public JsResult(boolean success, String result) {
        this.success = success;
        this.result = result;
    }

    public boolean isSuccess() {
        return success;
    }

    public String getResult() {
        return result;
    }
}
