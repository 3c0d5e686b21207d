/*
 * Stand-in for the web container's (KNB) adapter: the app's answers to the page's account, share,
 * location and payment calls. The app registers one with KNBWebManager.setJSBPerformer; the page
 * fragment hands it each call by the method name the page uses.
 */
package com.dianping.titansadapter;

import com.dianping.titans.js.IJSHandlerDelegate;
import com.dianping.titans.js.JsBridgeResult;
import com.google.gson.Gson;

import org.json.JSONObject;

@SuppressWarnings({"rawtypes", "unchecked"})
public abstract class AbstractJSBPerformer {

    public abstract void bind(com.dianping.titansmodel.apimodel.a phoneBindModel, IJSHandlerDelegate<Object> delegate);

    public abstract void login(IJSHandlerDelegate<com.dianping.titansmodel.d> delegate);

    public abstract void getCityInfo(IJSHandlerDelegate<Object> delegate);

    public abstract void getUserInfo(IJSHandlerDelegate<com.dianping.titansmodel.f> delegate);

    public abstract void getFingerprint(com.dianping.titansmodel.apimodel.c fingerprintParams, IJSHandlerDelegate<Object> delegate);

    public abstract void logout(IJSHandlerDelegate<com.dianping.titansmodel.d> delegate);

    public abstract void pay(com.dianping.titansmodel.apimodel.e payParams, IJSHandlerDelegate<Object> delegate);

    public abstract void share(com.dianping.titansmodel.apimodel.f shareParams, IJSHandlerDelegate<com.dianping.titansmodel.e> delegate);

    public abstract void shareImage(JSONObject params, IJSHandlerDelegate<com.dianping.titansmodel.e> delegate);

    public abstract void uploadPhoto(com.dianping.titansmodel.apimodel.g uploadPhotoParams, IJSHandlerDelegate<Object> delegate);

    public abstract void getLocation(JSONObject params, IJSHandlerDelegate<JsBridgeResult> delegate);

    /** Runs one call of the page; false when the page's method is none of these. */
    public boolean perform(String method, JSONObject args, IJSHandlerDelegate delegate) {
        switch (method) {
            case "bind": bind(new com.dianping.titansmodel.apimodel.a(), delegate); return true;
            case "login": login(delegate); return true;
            case "getCityInfo": getCityInfo(delegate); return true;
            case "getUserInfo": getUserInfo(delegate); return true;
            case "getFingerprint": getFingerprint(new com.dianping.titansmodel.apimodel.c(), delegate); return true;
            case "logout": logout(delegate); return true;
            case "pay": pay(new com.dianping.titansmodel.apimodel.e(), delegate); return true;
            case "share":
                share(new Gson().fromJson(args.toString(), com.dianping.titansmodel.apimodel.f.class), delegate);
                return true;
            case "shareImage": shareImage(args, delegate); return true;
            case "uploadPhoto": uploadPhoto(new com.dianping.titansmodel.apimodel.g(), delegate); return true;
            case "getLocation": getLocation(args, delegate); return true;
            default: return false;
        }
    }
}
