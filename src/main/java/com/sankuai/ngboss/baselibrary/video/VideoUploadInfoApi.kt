package com.sankuai.ngboss.baselibrary.video

import com.sankuai.ng.common.network.ApiResponse2
import com.sankuai.ng.common.network.UniqueKey
import com.sankuai.ng.retrofit2.http.GET
import com.sankuai.ng.retrofit2.http.Query
import io.reactivex.Observable

/**
 * The app server's side of a video upload: a signed place to put the file, then the stored video's
 * play address by bucket and object.
 */
@UniqueKey("rmsAPI")
interface VideoUploadInfoApi {

    @GET("/api/v1/videos/signature")
    fun fetchVideoSignature(): Observable<ApiResponse2<SignatureTo>>

    @GET("/api/v1/videos/info")
    fun getVideoInfo(@Query("bucketName") bucketName: String, @Query("objectName") objectName: String): Observable<ApiResponse2<String>>
}
