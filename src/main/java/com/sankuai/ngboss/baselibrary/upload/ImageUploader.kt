/*
 * Turns local images into images stored on the server. Each image is read whole into memory, and
 * its name and Base64 bytes go out as one JSON POST. The server's wrapped answer is then unwrapped
 * into the stored image's link and size. The public methods only wrap that per-image step in an
 * Observable that does the work when subscribed, so the blocking call runs on whichever scheduler
 * the caller subscribes on. A list is uploaded one image after another; the first image that fails
 * ends the stream with its error, and no partial list is emitted.
 */
package com.sankuai.ngboss.baselibrary.upload

import android.net.Uri
import android.util.Base64
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.google.gson.reflect.TypeToken
import com.sankuai.ng.common.network.ApiResponse2
import com.sankuai.ng.common.network.exception.NetworkException
import com.sankuai.ngboss.baselibrary.runtime.RuntimeEnv
import com.sankuai.ngboss.baselibrary.upload.bean.UploadResponseImgBean
import com.sankuai.ngboss.baselibrary.utils.ApplicationHolder
import io.reactivex.Observable
import okhttp3.MediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody
import java.io.File
import java.io.FileInputStream
import java.io.IOException
import java.io.InputStream

/**
 * Uploads images to the image service at the given path of the app's server (or the given address), one request per
 * image (its name and its bytes in Base64), and emits the stored images in the given order.
 * Images are Uris, Files or file paths.
 */
object ImageUploader {

    /**
     * Media type of every request body; the body is the Gson-serialised JSON object built in
     * uploadOne.
     */
    private val JSON = MediaType.parse("application/json; charset=utf-8")
    /**
     * One client shared by every upload, so its connection pool and threads are reused across
     * images.
     */
    private val client = OkHttpClient()
    private val gson = Gson()

    fun uploadImages(uris: List<Uri>, path: String?): Observable<List<UploadResponseImgBean>> {
        return upload(ArrayList<Any>(uris), path)
    }

    fun uploadImage(uri: Uri, path: String?): Observable<UploadResponseImgBean> {
        return Observable.fromCallable { uploadOne(uri, path) }
    }

    fun upload(images: List<Any>, path: String?): Observable<List<UploadResponseImgBean>> {
        return Observable.fromCallable { images.map { uploadOne(it, path) } }
    }

    /**
     * Blocking. It builds {"fileName", "content"} and posts it, then returns the stored image or
     * throws. Throwing is how a failure reaches the Observable's error path.
     */
    private fun uploadOne(image: Any, path: String?): UploadResponseImgBean {
        val body = JsonObject()
        body.addProperty("fileName", nameOf(image))
        // NO_WRAP keeps the Base64 text on one line, without the line breaks the default flags
        // insert every 76 characters.
        body.addProperty("content", Base64.encodeToString(readBytes(image), Base64.NO_WRAP))
        val request = Request.Builder()
                .url(if (path.orEmpty().startsWith("http")) path!! else RuntimeEnv.ins().host + path)
                .post(RequestBody.create(JSON, gson.toJson(body)))
                .build()
        // use closes the response, and with it the connection, on both the return and the throw
        // paths.
        client.newCall(request).execute().use { response ->
            val text = response.body()?.string()
            // A non-2xx status or a missing body fails before any parsing, with only the HTTP code
            // in the message.
            if (!response.isSuccessful || text == null) {
                throw IOException("upload failed: HTTP " + response.code())
            }
            val answer: ApiResponse2<UploadResponseImgBean>? = gson.fromJson(text,
                    object : TypeToken<ApiResponse2<UploadResponseImgBean>>() {}.type)
            // The HTTP call succeeded, but the server refused or sent no data. The server's code
            // is kept, or -1 when the body did not parse.
            if (answer == null || !answer.isSuccess || answer.data == null) {
                throw NetworkException(answer?.code ?: -1, answer?.getMessageOrDefault("upload failed") ?: "upload failed")
            }
            return answer.data
        }
    }

    private fun nameOf(image: Any): String {
        // A Uri gives its last path segment, or "image" when it has none. Anything else is read as
        // a path, so "/sdcard/a/b.jpg" gives "b.jpg".
        return if (image is Uri) image.lastPathSegment ?: "image" else File(image.toString()).name
    }

    private fun readBytes(image: Any): ByteArray {
        val input: InputStream? = when (image) {
            is Uri -> ApplicationHolder.getApplication().contentResolver.openInputStream(image)
            is File -> FileInputStream(image)
            else -> FileInputStream(File(image.toString()))
        }
        // openInputStream can return null for a Uri, which becomes an IOException here. The stream
        // is closed after being read fully.
        return input?.use { it.readBytes() } ?: throw IOException("cannot read $image")
    }
}
