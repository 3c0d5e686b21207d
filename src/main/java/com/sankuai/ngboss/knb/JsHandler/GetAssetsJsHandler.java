/*
 * Answers a web-page bridge call that asks for an asset by key. exec parses the call's JSON
 * arguments into GetAssetsBean. For the one supported key, "icon", it renders a drawable to PNG,
 * wraps it as a base64 data URI inside a {"data": ...} object and returns it through jsCallback.
 * Every other outcome goes back through jsCallbackError with one of the numeric codes below.
 */
package com.sankuai.ngboss.knb.JsHandler;

import android.graphics.Bitmap;
import android.util.Base64;

import com.dianping.titans.js.jshandler.BaseJsHandler;
import com.sankuai.ng.common.log.LogHelper;
import com.sankuai.ngboss.baselibrary.utils.JsonUtils;
import com.sankuai.ngboss.baselibrary.utils.ResourceUtils;
import com.sankuai.ngboss.knb.KnbResources;

import java.io.ByteArrayOutputStream;

public class GetAssetsJsHandler extends BaseJsHandler {

    public static final String NAME = "paas.getAssets";

    private static final String TAG = "GetAssetsJsHandler";

    /**
     * Error codes sent to the page with jsCallbackError; -1 covers any exception caught in exec.
     */
    private static final int CODE_UNKNOWN = -1;
    private static final int CODE_PARAM_ERROR = 1;
    private static final int CODE_ASSETS_NOT_FOUND = 2;
    private static final int CODE_ASSETS_HANDLE_FAIL = 3;

    private static final String KEY_ICON = "icon";

    /**
     * JSON envelope for a successful reply. The %s is filled without escaping, which works because
     * the data URI prefix and base64 text contain no quotes or backslashes.
     */
    private static final String RESULT_MODEL = "{\"data\":\"%s\"}";

    @Override
    public void exec() {
        try {
            // If the arguments parse to null, reading key below throws NullPointerException, and
            // the catch reports it with code -1.
            GetAssetsBean getAssetsBean = JsonUtils.fromJson(mJsBean.args, GetAssetsBean.class);
            if (KEY_ICON.equals(getAssetsBean.key)) {
                Bitmap bitmap = ResourceUtils.getBitmap(KnbResources.drawable.ng_boss_logo_title);
                if (bitmap == null) {
                    jsCallbackError(CODE_ASSETS_NOT_FOUND, "icon资源获取失败");
                    return;
                }
                ByteArrayOutputStream baos = new ByteArrayOutputStream();
                // PNG is lossless, so the quality value of 100 does not lower fidelity.
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, baos);
                byte[] bytes = baos.toByteArray();
                // NO_WRAP keeps the base64 text on one line, so it can sit inside a JSON string
                // without line breaks.
                String result = "data:image/png;base64," + Base64.encodeToString(bytes, Base64.NO_WRAP);
                String resultStr = String.format(RESULT_MODEL, result);
                jsCallback(resultStr);
            } else {
                LogHelper.error(TAG, "该资源key不支持:" + getAssetsBean.key);
                jsCallbackError(CODE_PARAM_ERROR, "该资源key不支持" + getAssetsBean.key);
            }
        } catch (Exception e) {
            LogHelper.error(TAG, "未知错误:" + e.getMessage());
            jsCallbackError(CODE_UNKNOWN, e.getMessage());
        }
    }

    @Override
    public String getSignature() {
        return "pE7g5J8X23OucK5xzWMh26NdxAG47LFW0q+Kmmp40GrENpw4fgLxwrczFLXu99sGMMqY0dP8LC/3ZVRpbvh+Tw==";
    }

    static class GetAssetsBean {
        String key;
    }
}
