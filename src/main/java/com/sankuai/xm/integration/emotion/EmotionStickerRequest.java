/*
 * Builds a JSON body holding one package id and one sticker id for the given URL, passing null as
 * BaseRequest's second constructor argument.
 */
package com.sankuai.xm.integration.emotion;

import com.sankuai.xm.base.BaseRequest;

import org.json.JSONException;
import org.json.JSONObject;

public class EmotionStickerRequest extends BaseRequest {
    private String packageId;
    private String stickerId;

    public EmotionStickerRequest(String url, String packageId, String stickerId) {
        super(url, null);
        this.packageId = packageId;
        this.stickerId = stickerId;
    }

    @Override
    protected JSONObject buildJsonBody() throws JSONException {
        JSONObject body = new JSONObject();
        new JSONObject();
        // JSONObject.put with a null value drops the key, so a null id is absent from the body.
        body.put("packageId", this.packageId);
        body.put("stickerId", this.stickerId);
        return body;
    }
}
