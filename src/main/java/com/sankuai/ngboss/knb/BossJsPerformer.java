/*
 * Serves the web container's JS bridge calls: user info, logout, sharing and location are answered
 * from app services, while bind, login, getCityInfo, getFingerprint, pay and uploadPhoto answer
 * every call with the error message ERR_NOT_IMPLEMENTED. Both share entry points build a ShareBean
 * and use resolveShareFlag to decide whether the Titans share UI is used. They then hand off to
 * doShare, which subscribes to the ShareManager stream and turns its events into success or fail
 * callbacks on the same handler. Location is fetched asynchronously and delivered through
 * callbackLocation. The class has no fields, so nothing is kept between calls.
 */
package com.sankuai.ngboss.knb;

import android.os.Bundle;

import com.dianping.titans.js.IJSHandlerDelegate;
import com.dianping.titans.js.JsBridgeResult;
import com.dianping.titans.js.jshandler.BaseJsHandler;
import com.dianping.titansadapter.AbstractJSBPerformer;
import com.google.gson.reflect.TypeToken;
import com.meituan.android.common.locate.MtLocation;
import com.sankuai.ng.common.network.event.TokenInvalidEvent2;
import com.sankuai.ng.rxbus.RxBus;
import com.sankuai.ngboss.baselibrary.location.LocationManager;
import com.sankuai.ngboss.baselibrary.log.ELog;
import com.sankuai.ngboss.baselibrary.runtime.RuntimeEnv;
import com.sankuai.ngboss.baselibrary.utils.JsonUtils;
import com.sankuai.ngboss.baselibrary.utils.StringUtils;
import com.sankuai.ngboss.share.ShareBean;
import com.sankuai.ngboss.share.ShareEvent;
import com.sankuai.ngboss.share.ShareImageHelper;
import com.sankuai.ngboss.share.ShareImageTO;
import com.sankuai.ngboss.share.ShareManager;
import com.sankuai.ngboss.share.ShareType;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.Map;

import org.json.JSONObject;

public class BossJsPerformer extends AbstractJSBPerformer {
    /**
     * The delegate is cast to BaseJsHandler so the page gets the error message
     * ERR_NOT_IMPLEMENTED; login, getCityInfo, getFingerprint, pay and uploadPhoto follow the same
     * pattern.
     */
    @Override
    public void bind(com.dianping.titansmodel.apimodel.a phoneBindModel, IJSHandlerDelegate<Object> delegate) {
        ((BaseJsHandler) delegate).jsCallbackErrorMsg("ERR_NOT_IMPLEMENTED");
    }

    @Override
    public void login(IJSHandlerDelegate<com.dianping.titansmodel.d> delegate) {
        ((BaseJsHandler) delegate).jsCallbackErrorMsg("ERR_NOT_IMPLEMENTED");
    }

    @Override
    public void getCityInfo(IJSHandlerDelegate<Object> delegate) {
        ((BaseJsHandler) delegate).jsCallbackErrorMsg("ERR_NOT_IMPLEMENTED");
    }

    /**
     * 获取用户信息
     */
    @Override
    public void getUserInfo(IJSHandlerDelegate<com.dianping.titansmodel.f> delegate) {
        // The numeric user id is turned into text with String.valueOf, the login token and device
        // UUID from RuntimeEnv are assigned directly, and the result is sent through
        // successCallback before the method returns.
        com.dianping.titansmodel.f result = new com.dianping.titansmodel.f();
        result.a = String.valueOf(RuntimeEnv.ins().getUserId());
        result.d = RuntimeEnv.ins().getLoginToken();
        result.b = RuntimeEnv.ins().getDeviceUuid();
        delegate.successCallback(result);
    }

    @Override
    public void getFingerprint(com.dianping.titansmodel.apimodel.c fingerprintParams, IJSHandlerDelegate<Object> delegate) {
        ((BaseJsHandler) delegate).jsCallbackErrorMsg("ERR_NOT_IMPLEMENTED");
    }

    /**
     * 退出登录
     */
    @Override
    public void logout(IJSHandlerDelegate<com.dianping.titansmodel.d> delegate) {
        // Posts TokenInvalidEvent2 on the RxBus for its subscribers to react to, then answers the
        // page with a fixed logout-success message.
        RxBus.getInstance().post(new TokenInvalidEvent2());

        ((BaseJsHandler) delegate).jsCallback("成功退出登录");
    }

    @Override
    public void pay(com.dianping.titansmodel.apimodel.e payParams, IJSHandlerDelegate<Object> delegate) {
        ((BaseJsHandler) delegate).jsCallbackErrorMsg("ERR_NOT_IMPLEMENTED");
    }


    /**
     * 分享
     */
    @Override
    public void share(com.dianping.titansmodel.apimodel.f jsShareParam, final IJSHandlerDelegate<com.dianping.titansmodel.e> handler) {
        // With no context or no parameters the method returns without touching the handler, so the
        // page receives no callback at all.
        if (handler.getContext() == null || jsShareParam == null) {
            return;
        }
        // Six fields of the JS share parameters go positionally into ShareBean, followed by a
        // constant string argument.
        ShareBean shareBean = new ShareBean(jsShareParam.f, jsShareParam.e, jsShareParam.c, jsShareParam.b, jsShareParam.h, jsShareParam.g, "DINGTALK_APP_KEY_PLACEHOLDER");

        final com.dianping.titansmodel.e result = new com.dianping.titansmodel.e();
        // The default is to use the Titans UI: a panel of {"needExtraShareMethod":0} turns it off,
        // while 1 or a missing key keeps it on.
        boolean needTitanUI = resolveShareFlag(true, jsShareParam.n, 0, false);

        doShare(shareBean, jsShareParam.a, result, needTitanUI, handler);
    }


    /**
     * 图片分享
     */
    @Override
    public void shareImage(org.json.JSONObject jsonObject, final IJSHandlerDelegate<com.dianping.titansmodel.e> handler) {
        // The JSON object is round-tripped through its string form into ShareImageTO. The image
        // and scene token then build the ShareBean via ShareImageHelper, which also supplies the
        // white list instead of the page.
        final ShareImageTO shareImageTO = JsonUtils.fromJson(jsonObject.toString(), ShareImageTO.class);
        final ShareBean shareBean = ShareImageHelper.INSTANCE.createShareBean(shareImageTO.getImage(), shareImageTO.getSceneToken());
        final com.dianping.titansmodel.e result = new com.dianping.titansmodel.e();
        // This uses the opposite default to share(): the Titans UI is off unless the panel is
        // {"needExtraShareMethod":1}, while 0 or a missing key gives false.
        boolean needTitanUI = resolveShareFlag(false, shareImageTO.getPanel(), 1, true);
        doShare(shareBean, ShareImageHelper.INSTANCE.getShareWhiteList(), result, needTitanUI, handler);
    }

    /**
     * Returns needTitanUI only when panel parses as a JSON map and its needExtraShareMethod value
     * equals the expected argument. In every other case it returns defaultValue. A null or empty
     * panel skips parsing, and malformed JSON is caught below, so the default wins there too.
     */
    private boolean resolveShareFlag(boolean defaultValue, String panel, int needExtraShareMethod, boolean needTitanUI) {
        boolean flag = defaultValue;
        try {
            if (StringUtils.isNotEmpty(panel)) {
                Map<String, Object> panelMap = JsonUtils.fromJson(panel, new TypeToken<Map<String, Integer>>() {
                }.getType());
                if (panelMap.containsKey("needExtraShareMethod")) {
                    // The stored Integer is unboxed for ==, so a JSON null under the key throws
                    // NullPointerException, which the catch turns into the default.
                    flag = (((Integer) panelMap.get("needExtraShareMethod")) == needExtraShareMethod ? needTitanUI : flag);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return flag;
    }

    /**
     * Configures a ShareManager for the handler's context as a URL share of shareBean's share URL
     * and subscribes to its event stream. The single result object is written by the observer just
     * before each callback, and whiteList is passed straight through.
     */
    private void doShare(ShareBean shareBean, int whiteList, final com.dianping.titansmodel.e result, boolean needTitaUI, final IJSHandlerDelegate<com.dianping.titansmodel.e> handler) {
        ShareManager.Companion.with(handler.getContext())
                .setNeedTitansUI(needTitaUI)
                .setShareBean(shareBean)
                .setWhiteList(whiteList)
                .setShareType(ShareType.SHARE_URL)
                .share(handler.getContext(), shareBean.getShareUrl())
                .subscribe(new Observer() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(Object event) {
                        handleShareEvent((ShareEvent) event);
                    }

                    public void handleShareEvent(ShareEvent evt) {
                        // COMPLETE answers with success. FAILED and CANCEL both use failCallback
                        // but set status "fail" or "cancel". Any other status is ignored and waits
                        // for a later event.
                        switch (evt.getStatus()) {
                            case COMPLETE:
                                result.status = "success";
                                handler.successCallback(result);
                                break;
                            case FAILED:
                                result.status = "fail";
                                handler.failCallback(result);
                                break;
                            case CANCEL:
                                result.status = "cancel";
                                handler.failCallback(result);
                                break;
                            default:
                                break;
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // A stream error is reported the same way as FAILED, with status "fail".
                        result.status = "fail";
                        handler.failCallback(result);
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }


    /**
     * 上传照片
     */
    @Override
    public void uploadPhoto(com.dianping.titansmodel.apimodel.g uploadPhotoParams, IJSHandlerDelegate<Object> delegate) {
        ((BaseJsHandler) delegate).jsCallbackErrorMsg("ERR_NOT_IMPLEMENTED");
    }


    @Override
    public void getLocation(org.json.JSONObject param, final IJSHandlerDelegate<JsBridgeResult> handler) {
        ELog.b("BossJSBPerformer", "method=【getLocation】,start. param=" + param);

        // Without a handler or JS host there is no activity to locate from and nowhere to reply,
        // so the call only logs and returns.
        if (handler == null || handler.getJsHost() == null) {
            ELog.e("BossJSBPerformer", "method=【getLocation】, end callback = null or callback.getJsHost = null");
            return;
        }
        // optString yields an empty string when sceneToken is absent. The lambda forwards whatever
        // location LocationManager delivers to callbackLocation.
        String sceneToken = param.optString("sceneToken");
        LocationManager.getInstance().getLocationAnyWay2(handler.getJsHost().getActivity(), sceneToken, 5000L, true, mtLocation -> {
            callbackLocation(handler, mtLocation);
        });

    }

    /**
     * Latitude and longitude are sent for any non-null location. Address fields come from the
     * extras bundle, each defaulting to an empty string, and locCityId is read from the cityid_dp
     * long, defaulting to -1. A null location yields failCallback with a null result.
     */
    private static void callbackLocation(IJSHandlerDelegate handler, MtLocation mtLocation) {
        ELog.b("BossJSBPerformer", "method=【getLocation】done location =" + mtLocation);

        if (mtLocation != null) {
            JsBridgeResult result = new JsBridgeResult();
            result.putProperty("lat", mtLocation.getLatitude());
            result.putProperty("lng", mtLocation.getLongitude());
            Bundle bundle = mtLocation.getExtras();
            if (bundle != null) {
                result.putProperty("province", bundle.getString("province", ""));
                result.putProperty("city", bundle.getString("city", ""));
                result.putProperty("district", bundle.getString("district", ""));
                result.putProperty("township", bundle.getString("township", ""));
                result.putProperty("detail", bundle.getString("detail", ""));
                result.putProperty("locCityId", bundle.getLong("cityid_dp", -1L));
            }
            handler.successCallback(result);
        } else {
            handler.failCallback(null);
        }
    }


}
