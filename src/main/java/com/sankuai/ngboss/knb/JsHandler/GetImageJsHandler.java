/*
 * Lets a web page pick one image with the native image picker, have it uploaded natively and get
 * back the uploaded URL. exec parses the page's JSON into JsonParam and stores it in the params
 * field. It then configures the picker's InstallParams (title, description, camera and album
 * switches), builds ImageParams from the same fields and starts PickImageHelper.pickImage. The
 * callback answers the page with a one-element URL array or an error. Requests without
 * nativeUpload are refused, because base64 selection is not supported here.
 */
package com.sankuai.ngboss.knb.JsHandler;

import android.widget.Toast;

import com.dianping.titans.js.jshandler.BaseJsHandler;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.meituan.sankuai.ImagePicker.ImagePickerManager;
import com.meituan.sankuai.ImagePicker.interfaces.InstallParams;
import com.meituan.sankuai.ImagePicker.model.ImageParams;
import com.meituan.sankuai.ImagePicker.model.ImageParamsBuilder;
import com.sankuai.ngboss.baselibrary.log.ELog;
import com.sankuai.ngboss.baselibrary.runtime.RuntimeEnv;
import com.sankuai.ngboss.baselibrary.upload.PickImageHelper;
import com.sankuai.ngboss.baselibrary.utils.StringUtils;

import java.io.Serializable;

public class GetImageJsHandler extends BaseJsHandler {

    public static final String NAME = "seagull.getImage";

    private static final String TAG = "GetImageJsHandler";

    /**
     * Set on each exec call. getImageParams reads nativeUpload and sceneToken from this field
     * rather than from its argument, so exec must assign it before building the image parameters.
     */
    private JsonParam params;

    /**
     * Gson fills these from the page's JSON. Fields missing from the JSON keep their initial
     * values, so the four show and enable flags stay true unless the page sends false, and the
     * numbers stay 0.
     */
    static class JsonParam implements Serializable {
        String title;//标题1
        String desc;//标题2
        int size;//缩放尺寸
        int compression;
        boolean needClip;//是否裁切
        long limitSize;//选择图片的最大限制
        boolean nativeUpload;//是否原生接口辅助上传
        String sceneToken;//业务线
        String handlerId;
        boolean showTitle = true;//是否展示标题1
        boolean showDesc = true;//是否显示标题2
        boolean enableTakePhoto = true;//是否支持拍照
        boolean enableAlbum = true;//是否支持相册
        String bizUploadUrl;//上传图片业务的地址
        long scaleImageSize;//图片最多限制尺寸
        boolean whetherLimitOriSize;
    }

    @Override
    public void exec() {
        try {
            ELog.info(TAG, "mJsBean.args : " + mJsBean.args);
            Gson gson = new Gson();
            params = gson.fromJson(mJsBean.args, JsonParam.class);
            // Gson returns null for null or empty input instead of throwing, so that case is
            // answered here.
            if (params == null) {
                jsCallbackErrorMsg("H5页面传递参数解析失败");
                return;
            }
            if (params.nativeUpload) {
                String bizH5Host = RuntimeEnv.ins().getBizH5Host();
                // Default upload endpoint on the business H5 host; a non-empty bizUploadUrl from
                // the page replaces it.
                String bizUploadUrl = bizH5Host + "/api/v1/cashier/images/ba-token";
                if (!StringUtils.isEmpty(params.bizUploadUrl)) {
                    bizUploadUrl = params.bizUploadUrl;
                }

                //原生接口上传图片
                InstallParams installParams = ImagePickerManager.getInstallParams();
                // Every picker setting is written on each call, and the picker's own default title
                // and description are used when the page omits them.
                if (params.title != null) {
                    installParams.setTitle(params.title);
                } else {
                    installParams.setTitle(installParams.getDefaultTitle());
                }
                if (params.desc != null) {
                    installParams.setDesc(params.desc);
                } else {
                    installParams.setDesc(installParams.getDefaultDesc());
                }
                installParams.setShowTitle(params.showTitle);
                installParams.setShowDesc(params.showDesc);
                installParams.setEnableTakePhoto(params.enableTakePhoto);
                installParams.setEnableAlbum(params.enableAlbum);
                PickImageHelper.pickImage(jsHost().getContext(), getImageParams(params), bizUploadUrl, bean -> {
                    if (bean == null) {
                        jsCallbackErrorMsg("选择图片错误");
                    } else {
                        // The success reply wraps the single URL in a JSON array, e.g. a URL u
                        // gives {data:["u"]}, with the data key unquoted.
                        jsCallback(String.format("{data:%s}",
                                new Gson().toJson(new String[]{bean.getUrl()})));
                    }
                });
            } else {
                jsCallbackErrorMsg("不支持base64方式选择图片");
            }
        } catch (JsonSyntaxException e) {
            // Malformed JSON from the page: log it, show a short toast and report the failure back
            // to the page.
            ELog.e(TAG, "从Json中解析参数失败", e);
            Toast.makeText(mJsHost.getContext(), "H5页面传递参数解析失败，请重新操作", Toast.LENGTH_SHORT).show();
            jsCallbackErrorMsg("H5页面传递参数解析失败");
        } catch (ClassCastException e) {
            // A ClassCastException thrown while starting the picker is reported to the user and
            // the page as a failure to open the album.
            ELog.e(TAG, "调起相册失败", e);
            Toast.makeText(mJsHost.getContext(), "调起相册失败", Toast.LENGTH_SHORT).show();
            jsCallbackErrorMsg("调起相册失败");
        }
    }

    /**
     * Maps the page's fields onto picker options. Width, height and both maxima all take size,
     * only one image may be selected, and upload mode is 1 when nativeUpload is set and 2
     * otherwise. A null sceneToken becomes an empty string.
     */
    private ImageParams getImageParams(JsonParam params) {
        ImageParamsBuilder builder = ImageParamsBuilder.create();
        builder.setNeedClip(params.needClip)
                .setWidth(params.size)
                .setHeight(params.size)
                .setMaxWidth(params.size)
                .setMaxHeight(params.size)
                .setCompression(params.compression)
                .setSelectCount(1)
                .setUploadMode(!this.params.nativeUpload ? 2 : 1)
                .setSceneToken(this.params.sceneToken == null ? "" : this.params.sceneToken);
        // Optional limits are applied only when the page sets them: a positive limitSize or
        // scaleImageSize, or whetherLimitOriSize true. Zero or false leaves the builder's defaults
        // in place.
        if(params.limitSize > 0){
            builder.setLimitSize(params.limitSize);
        }
        if(params.whetherLimitOriSize){
            builder.setLimitOriSize(params.whetherLimitOriSize);
        }

        if(params.scaleImageSize > 0){
            builder.setScaleImageSize(params.scaleImageSize);
        }
        return builder.build();
    }

}
