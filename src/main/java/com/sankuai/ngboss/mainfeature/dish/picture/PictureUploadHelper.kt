/*
 * Starts the picture-matching screens with a keyword and uploads one picked image through an
 * RxJava chain. The chain shows a loading dialog, sends the image to the upload endpoint, and
 * turns each returned record into an ImageBean for the callback. Failures go to
 * UploadErrorHandler, which closes the dialog and, for I/O or network errors, asks the user
 * whether to retry. Accepting starts a new, independent upload instead of resubscribing the failed
 * one.
 */
package com.sankuai.ngboss.mainfeature.dish.picture

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.support.v4.app.Fragment
import com.sankuai.ng.common.network.exception.NetworkException
import com.sankuai.ngboss.baselibrary.log.ELog
import com.sankuai.ngboss.baselibrary.ui.dialog.LoadingDialog
import com.sankuai.ngboss.baselibrary.upload.ImageUploadCallback
import com.sankuai.ngboss.baselibrary.upload.ImageUploader
import com.sankuai.ngboss.baselibrary.upload.PickImageHelper
import com.sankuai.ngboss.baselibrary.upload.bean.ImageBean
import com.sankuai.ngboss.baselibrary.upload.bean.UploadResponseImgBean
import com.sankuai.ngboss.baselibrary.utils.ToastUtils
import io.reactivex.Observable
import io.reactivex.ObservableSource
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.Function
import io.reactivex.schedulers.Schedulers
import java.io.IOException

object PictureUploadHelper {
    /**
     * Exposes the singleton as a static field so Java callers can write
     * PictureUploadHelper.instance.
     */
    @JvmField val instance = this

    /**
     * The keyword travels under the "key_word" extra, and the result comes back to this fragment's
     * onActivityResult with request code 1.
     */
    fun openMatching(fragment: Fragment, keyWord: String) {
        val intent = Intent(fragment.activity, PictureMatchingActivity::class.java)
        val bundle = Bundle()
        bundle.putString("key_word", keyWord)
        intent.putExtras(bundle)
        fragment.startActivityForResult(intent, 1)
    }

    fun openMatchingV2(activity: Activity?, keyWord: String, pageTag: String) {
        // A null activity makes this a no-op; otherwise the result returns to that activity with
        // request code 1, carrying both "key_word" and "page_tag".
        activity?.let {
            val intent = Intent(it, PictureMatchingActivityV2::class.java)
            val bundle = Bundle()
            bundle.putString("key_word", keyWord)
            bundle.putString("page_tag", pageTag)
            intent.putExtras(bundle)
            it.startActivityForResult(intent, 1)
        }
    }

    /**
     * Each record in the upload response reaches listener.onUploaded separately on the main
     * thread, so a response with two records produces two callbacks.
     */
    fun upload(uri: Uri, listener: ImageUploadCallback, context: Context) {
        val loading = LoadingDialog(context)
        loading.setCancelable(true)

        // Because of the subscribeOn call below, this emitter runs on an io thread and wraps the
        // single uri in a one-element list.
        Observable.create<List<Uri>> {
            val list = ArrayList<Uri>()
            list.add(uri)
            it.onNext(list)
        }.observeOn(AndroidSchedulers.mainThread())
                .map(object : Function<List<Uri>, List<Uri>> {
                    // The dialog has to be shown on the main thread, so the chain switches there
                    // first and moves back to io afterwards for the network call.
                    override fun apply(uris: List<Uri>): List<Uri> {
                        loading.show()
                        return uris
                    }
                })
                .observeOn(Schedulers.io())
                .flatMap(object : Function<List<Uri>, ObservableSource<out List<UploadResponseImgBean>>> {
                    override fun apply(uris: List<Uri>): ObservableSource<out List<UploadResponseImgBean>> {
                        // Runs on an io thread and posts the images to the fixed cashier image
                        // path.
                        return ImageUploader.uploadImages(uris, "/api/v1/cashier/images/ba-token")
                    }
                })
                .flatMap(object : Function<List<UploadResponseImgBean>, ObservableSource<out UploadResponseImgBean>> {
                    override fun apply(baseBeans: List<UploadResponseImgBean>): ObservableSource<UploadResponseImgBean> {
                        // Flattens the response list so each uploaded image flows on as its own
                        // item.
                        return Observable.fromIterable(baseBeans)
                    }
                })
                .map(object : Function<UploadResponseImgBean, ImageBean> {
                    override fun apply(baseBean: UploadResponseImgBean): ImageBean {
                        // Only the original link and file size are carried into the callback's
                        // ImageBean.
                        return ImageBean(baseBean.originalLink, baseBean.originalFileSize)
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .onErrorResumeNext(UploadErrorHandler(loading, uri, listener, context))
                .subscribeOn(Schedulers.io())
                .subscribe(
                        {
                            loading.dismiss()
                            listener.onUploaded(it)
                        }, {
                            // Reached only when the error handler passes the error on: either the
                            // error was not a network error, or the user declined the retry.
                            loading.dismiss()
                            ToastUtils.showLongToast("上传图片失败,请稍后重试")
                            ELog.e("UploadHelper", "上传图片失败:" + it.message)
                        }
                )
    }

    fun uploadImage(uri: Uri, listener: ImageUploadCallback, context: Context) {
        upload(uri, listener, context)
    }

    /**
     * Runs on the main thread because it sits after observeOn(mainThread), so it can close the
     * dialog before any retry prompt appears.
     */
    class UploadErrorHandler(private val loading: LoadingDialog, private val uri: Uri, private val listener: ImageUploadCallback, private val context: Context) : Function<Throwable, ObservableSource<ImageBean>> {
        override fun apply(throwable: Throwable): ObservableSource<ImageBean> {
            loading.dismiss()
            return onUploadFailed(uri, throwable, listener, context)
        }
    }

    private fun onUploadFailed(uri: Uri, throwable: Throwable, listener: ImageUploadCallback, context: Context): ObservableSource<ImageBean> {
        // Errors other than IOException and NetworkException go straight to the subscriber's error
        // branch, with no prompt.
        return if (throwable !is IOException && throwable !is NetworkException) {
            return Observable.error(throwable)
        } else {
            return PickImageHelper.confirmRetry(context)
                    .flatMap {
                        if (it) {
                            // Accepting the retry launches a brand-new upload with its own dialog
                            // and subscription. It then completes this stream empty, so no failure
                            // toast is shown. If the new attempt fails, it goes through this same
                            // handler again.
                            upload(uri, listener, context)
                            ObservableSource<ImageBean> { it.onComplete() }
                        } else {
                            // Declining re-emits the original error, which triggers the toast and
                            // the log entry in upload.
                            ObservableSource<ImageBean> { it.onError(throwable) }
                        }
                    }
        }
    }

}
