/*
 * Records a video through TakeVideoActivity and uploads it, producing the server's video info with
 * a cover image link. recordAndUpload connects the activity to RxJava by keeping the stream's
 * emitter in pendingEmitter, which the activity reads to push the captured Uri or end the stream.
 * Each Uri is then transcoded into the app cache on an io thread and uploaded to a signed link.
 * Its info is fetched, and a thumbnail is saved and uploaded as the cover. A loading dialog shown
 * at subscription closes on completion or error.
 */
package com.sankuai.ngboss.baselibrary.video

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import com.dianping.video.VideoTranscoder
import com.dianping.video.log.Logger2
import com.dianping.video.util.VideoThumbnailUtils
import com.dianping.video.videofilter.transcoder.format.FormatStrategyFactory
import com.sankuai.ng.common.network.NetworkManager
import com.sankuai.ng.common.network.rx.RxTransformer
import com.sankuai.ng.retrofit2.RequestBodyBuilder
import com.sankuai.ng.retrofit2.ResponseBody
import com.sankuai.ngboss.baselibrary.network.VideoUploadNetworkFactory
import com.sankuai.ngboss.baselibrary.runtime.RuntimeEnv
import com.sankuai.ngboss.baselibrary.ui.dialog.LoadingDialog
import com.sankuai.ngboss.baselibrary.upload.FileNameResolver
import com.sankuai.ngboss.baselibrary.upload.ImageUploader
import com.sankuai.ngboss.baselibrary.upload.bean.UploadResponseImgBean
import com.sankuai.ngboss.baselibrary.utils.DateUtils
import com.sankuai.ngboss.baselibrary.utils.FileUtils
import com.sankuai.ngboss.baselibrary.utils.ImageUtils
import com.sankuai.ngboss.baselibrary.utils.UriUtils
import io.reactivex.Emitter
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import java.io.File

object VideoUploader {

    // api
    private val videoInfoApi: VideoUploadInfoApi
    private val videoUploadApi: VideoUploadApi
    /**
     * Holds the emitter of the latest recordAndUpload subscription. Only one recording can be
     * pending, and TakeVideoActivity reads it through getPendingEmitter.
     */
    private var pendingEmitter: Emitter<Uri>? = null
    @JvmField val companion: VideoUploader = this

    init {
        initLogger()
        videoInfoApi = NetworkManager.getService(VideoUploadInfoApi::class.java)
        NetworkManager.registerFactory(
            "upload_video",
            VideoUploadNetworkFactory()
        )
        videoUploadApi = NetworkManager.getService(VideoUploadApi::class.java)
    }

    fun recordAndUpload(activity: Activity, sceneToken: String) : Observable<VideoInfo> {
        val progressDialog = LoadingDialog(activity)
        progressDialog.setCancelable(true)
        // Completes any earlier pending stream, so its subscriber is not left waiting when a new
        // recording starts.
        pendingEmitter?.onComplete()
        // The source emits nothing by itself. It stores the emitter and opens the camera screen,
        // and values arrive later from TakeVideoActivity.
        return Observable.create<Uri> {
            pendingEmitter = it
            startVideoActivity(activity, sceneToken)
        }
            .subscribeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe {
                progressDialog.show()
            }
            .observeOn(Schedulers.io())
            .map { videoUri -> transcodeVideo(videoUri) }
            .flatMap(::uploadVideo)
            .observeOn(AndroidSchedulers.mainThread())
            .doOnComplete {
                progressDialog.dismiss()
            }
            .doOnError {
                progressDialog.dismiss()
            }
    }


    fun getPendingEmitter() : Emitter<Uri>? {
        return pendingEmitter
    }

    private fun uploadVideo(filePath : String) : Observable<VideoInfo> {
        // Order of steps: fetch a signature, upload the file to its url, fetch the info by bucket
        // and object name, then upload a cover. The info's imageUrl is set from the first uploaded
        // image's original link.
        return fetchSignature()
            .flatMap { signatureTo ->
                uploadVideoFile(signatureTo.url!!, filePath)
                    .flatMap { fetchVideoInfo(signatureTo) }
                    .flatMap {
                        generateCoverImage(filePath)
                            .map { responseImgList ->
                            it.imageUrl = responseImgList[0].originalLink
                            return@map it
                        }
                    }
            }
    }


    private fun startVideoActivity(activity: Activity, sceneToken: String) {
        activity.startActivity(
            Intent(
                activity,
                TakeVideoActivity::class.java
            ).putExtra(TakeVideoActivity.PICKER_VIDEO_SCENE_TOKEN, sceneToken)
        )
    }

    private fun transcodeVideo(videoUri: Uri): String {
        val videoFile = UriUtils.getFileFromUri(videoUri)
        // A Uri that resolves to no file gives an empty source path rather than null.
        val origPath = videoFile?.path ?: ""
        val outFileName = FileNameResolver.getFileName(videoUri)!!
        val outPath =  RuntimeEnv.getInstance().ngBossCache + File.separator + outFileName
        FileUtils.prepareFile(outPath)
        try {
            VideoTranscoder(origPath, outPath)
                .formatStrategy(FormatStrategyFactory.create(720, 1280, 2097152))
                .transcode()
        } catch (e: Throwable) {
            throw RuntimeException("\u8be5\u673a\u578b\u4e0d\u652f\u6301\u89c6\u9891\u5f55\u5236", e)
        }
        val size = FileUtils.getFileSize(File(outPath))
        // An output below 1024, as measured by getFileSize, counts as a failed recording: the file
        // is deleted and the stream errors.
        if (size < 1024) {
            FileUtils.deleteFile(outPath)
            throw RuntimeException("\u89c6\u9891\u5f55\u5236\u5931\u8d25")
        }
        return outPath
    }

    private fun fetchSignature(): Observable<SignatureTo> {
        return videoInfoApi.fetchVideoSignature()
            .compose(RxTransformer.handleResult())
    }

    private fun uploadVideoFile(link: String, filePath: String): Observable<ResponseBody> {
        val fileBody = RequestBodyBuilder.build(File(filePath), null)
        return videoUploadApi.uploadVideo(link, fileBody)
            .subscribeOn(Schedulers.io())
    }

    private fun fetchVideoInfo(signatureTo: SignatureTo): Observable<VideoInfo> {
        val bucketName = signatureTo.bucketName!!
        val objectName = signatureTo.objectName!!
        return videoInfoApi.getVideoInfo(bucketName, objectName)
            .compose(RxTransformer.handleResult())
            .map {
                VideoInfo(signatureTo, "", it)
            }
    }

    private fun generateCoverImage(videoFilePath : String) : Observable<List<UploadResponseImgBean>> {
        return Observable.fromCallable {
            VideoThumbnailUtils.getThumbnail(videoFilePath)
        }
            .map {
                // 具有唯一性的文件名
                val outFileName = RuntimeEnv.getInstance().ngBossCache +
                        "/image" + File.separator + DateUtils.currentMillis() + ".jpg"
                ImageUtils.saveBitmap(it, outFileName, Bitmap.CompressFormat.JPEG, true)
                return@map Uri.fromFile(File(outFileName))
            }
                .flatMap {
                    ImageUploader.uploadImages(listOf<Uri>(it), "/api/v1/cashier/images/ba-token")
                }
                .subscribeOn(Schedulers.io())
    }

    private fun initLogger() {
        // Sends the video library's Logger2 output to LogCallback. Running from init sets this
        // before any transcode.
        Logger2.getInstance().setLogCallback(LogCallback())
    }

}
