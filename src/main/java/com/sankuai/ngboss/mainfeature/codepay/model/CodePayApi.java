/*
 * Declares the code-plate payment calls as Retrofit-style methods that each return an RxJava
 * Observable of ApiResponse2, so callers subscribe to get the result. The QR content, bind and
 * email calls share the QRCodeReq body, while the bind count is a GET whose bizType and codeType
 * are sent as query parameters.
 */
package com.sankuai.ngboss.mainfeature.codepay.model;

import com.sankuai.ng.common.network.ApiResponse2;
import com.sankuai.ng.common.network.UniqueKey;
import com.sankuai.ng.retrofit2.http.Body;
import com.sankuai.ng.retrofit2.http.GET;
import com.sankuai.ng.retrofit2.http.POST;
import com.sankuai.ng.retrofit2.http.Query;
import com.sankuai.ngboss.mainfeature.codepay.model.been.QRCodeReq;
import com.sankuai.ngboss.mainfeature.table.tables.model.response.BooleanApiResponse;

import io.reactivex.Observable;

/**
 * 码牌收款接口：门店收款码内容、已绑定码牌数、绑定实体码牌、把收款码发到邮箱。
 */
@UniqueKey("rmsAPI")
public interface CodePayApi {

    /** 门店收款码的内容（生成二维码用） */
    @POST("/api/v1/pay/qrcode/content")
    Observable<ApiResponse2<String>> getQrCodeContent(@Body QRCodeReq request);

    /** 已绑定的码牌数 */
    @GET("/api/v1/pay/qrcode/bind-count")
    Observable<ApiResponse2<Integer>> getBindCount(@Query("bizType") int bizType, @Query("codeType") int codeType);

    /** 把扫到的实体码牌绑定到门店，返回绑定后的码牌数 */
    @POST("/api/v1/pay/qrcode/bind")
    Observable<ApiResponse2<Integer>> bindQrCode(@Body QRCodeReq request);

    /**
     * Posts the same QRCodeReq body type as binding, here carrying the address in email; the reply
     * wraps a BooleanApiResponse rather than a plain value.
     */
    @POST("/api/v1/pay/qrcode/email")
    Observable<ApiResponse2<BooleanApiResponse>> sendQrCodeEmail(@Body QRCodeReq request);
}
