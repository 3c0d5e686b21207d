package com.sankuai.ngboss.baselibrary.video

import com.sankuai.ng.common.network.UniqueKey
import com.sankuai.ng.retrofit2.ResponseBody
import com.sankuai.ng.retrofit2.http.Body
import com.sankuai.ng.retrofit2.http.PUT
import com.sankuai.ng.retrofit2.http.Url
import com.sankuai.ng.retrofit2.y
import io.reactivex.Observable

/** Puts a video file at the signed address that the server handed out. */
@UniqueKey("upload_video")
interface VideoUploadApi {

    @PUT("")
    fun uploadVideo(@Url link: String, @Body file: y): Observable<ResponseBody>
}
