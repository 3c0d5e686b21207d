package com.sankuai.ngboss.baselibrary.upload

import android.net.Uri
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.sankuai.ng.common.network.ApiResponse2
import com.sankuai.ng.common.network.exception.ApiException
import com.sankuai.ngboss.baselibrary.runtime.RuntimeEnv
import com.sankuai.ngboss.baselibrary.upload.bean.UploadResponseImgBean
import com.sankuai.ngboss.baselibrary.utils.ApplicationHolder
import io.reactivex.Observable
import okhttp3.MediaType
import okhttp3.MultipartBody
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody
import java.io.IOException

/**
 * Uploads picked images to the app's server (a multipart "file" part posted to the given path on
 * the app's host); each answer is the image's link and size.
 */
object ImageUploader {

    private val client = OkHttpClient()
    private val gson = Gson()

    fun uploadImage(uri: Uri, path: String): Observable<UploadResponseImgBean> {
        return Observable.fromCallable { upload(uri, path) }
    }

    fun uploadImages(uris: List<Uri>, path: String): Observable<List<UploadResponseImgBean>> {
        return Observable.fromCallable { uris.map { upload(it, path) } }
    }

    private fun upload(uri: Uri, path: String): UploadResponseImgBean {
        val resolver = ApplicationHolder.getApplication().contentResolver
        val bytes = resolver.openInputStream(uri)?.use { it.readBytes() }
            ?: throw IOException("cannot read $uri")
        val type = resolver.getType(uri) ?: "image/jpeg"
        val body = MultipartBody.Builder().setType(MultipartBody.FORM)
            .addFormDataPart("file", uri.lastPathSegment ?: "image", RequestBody.create(MediaType.parse(type), bytes))
            .build()
        val request = Request.Builder().url(RuntimeEnv.ins().host.trimEnd('/') + path).post(body).build()
        client.newCall(request).execute().use { response ->
            val text = response.body()?.string() ?: throw IOException("empty answer to $path")
            val answer: ApiResponse2<UploadResponseImgBean>? = gson.fromJson(text,
                object : TypeToken<ApiResponse2<UploadResponseImgBean>>() {}.type)
            if (answer == null || !answer.isSuccess || answer.data == null) {
                throw ApiException(answer?.code ?: response.code(), answer?.message ?: response.message())
            }
            return answer.data
        }
    }
}
