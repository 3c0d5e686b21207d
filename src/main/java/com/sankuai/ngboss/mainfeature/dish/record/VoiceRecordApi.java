package com.sankuai.ngboss.mainfeature.dish.record;

import com.sankuai.ng.common.network.ApiResponse2;
import com.sankuai.ng.common.network.UniqueKey;
import com.sankuai.ng.retrofit2.http.Body;
import com.sankuai.ng.retrofit2.http.POST;

import java.util.Map;

import io.reactivex.Observable;

/**
 * Voice dish entry: the recognized text of one recording is sent with its session (the category
 * the dishes go into), and the server records the dishes it reads from it.
 */
@UniqueKey("rmsAPI")
public interface VoiceRecordApi {

    @POST("/api/v1/dishes/voice-record")
    Observable<ApiResponse2<Object>> recognize(@Body Map<String, Object> request);
}
