/*
 * Stand-in for the web container's (KNB) JS bridge handler base: a handler runs one call of the
 * page (exec) with the call's arguments (mJsBean) in its host (mJsHost) and answers it through
 * the jsCallback methods. No page script runs here, so the answers are kept, in order, for
 * whoever hosts the handler, and handed to its answer listener.
 */
package com.dianping.titans.js.jshandler;

import com.dianping.titans.js.JsBean;
import com.dianping.titans.js.JsHost;

import android.webkit.ValueCallback;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseJsHandler {

    protected JsBean mJsBean = new JsBean();

    protected JsHost mJsHost;

    private final List<String> answers = new ArrayList<>();

    private ValueCallback<String> onAnswer;

    /** Takes the page's call and the host it runs in. */
    public void setJsCall(JsBean jsBean, JsHost jsHost) {
        mJsBean = jsBean;
        mJsHost = jsHost;
    }

    public abstract void exec();

    /** The signature the container checks before it runs the handler; none by default. */
    public String getSignature() {
        return null;
    }

    /** Who takes each answer as it is given. */
    public void setOnAnswer(ValueCallback<String> onAnswer) {
        this.onAnswer = onAnswer;
    }

    /** The privacy scene token the page's call names ("sceneToken" of its arguments), or null. */
    public String getSceneToken() {
        try {
            return mJsBean.args == null ? null : new JSONObject(mJsBean.args).optString("sceneToken", null);
        } catch (JSONException e) {
            return null;
        }
    }

    public JsHost jsHost() {
        return mJsHost;
    }

    public void jsCallback(String result) {
        answers.add(result);
        if (onAnswer != null) {
            onAnswer.onReceiveValue(result);
        }
    }

    public void jsCallbackError(int code, String errorMsg) {
        JSONObject error = new JSONObject();
        try {
            error.put("status", "fail");
            error.put("errorCode", code);
            error.put("errorMsg", errorMsg);
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
        jsCallback(error.toString());
    }

    public void jsCallbackErrorMsg(String errorMsg) {
        jsCallbackError(-1, errorMsg);
    }

    /** The answers given so far, oldest first. */
    public List<String> getAnswers() {
        return answers;
    }
}
