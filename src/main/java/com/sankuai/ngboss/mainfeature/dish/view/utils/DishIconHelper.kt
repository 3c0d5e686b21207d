/*
 * A singleton of image helpers for dish, category and banner pages. The select methods report a
 * click when a click id is given, then show a three-option dialog. For album or camera they run
 * the image picker with ImageParams built by params() and upload the picked or cropped image
 * through PictureUploadHelper, or hand back its local uri. The third option hands off to
 * PictureUploadHelper.openMatching instead. The preview methods start one of three preview
 * fragments with one shared argument bundle and attach the OperationListener. The clip methods
 * resolve or download the image on an io thread, crop it, and return the local crop, or with
 * toClipV2 upload it first.
 */
package com.sankuai.ngboss.mainfeature.dish.view.utils

import android.content.Context
import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import android.util.Pair
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.Target
import com.meituan.sankuai.ImagePicker.ImagePickerManager
import com.meituan.sankuai.ImagePicker.model.ImageItem
import com.meituan.sankuai.ImagePicker.model.ImageParams
import com.meituan.sankuai.ImagePicker.model.ImageParamsBuilder
import com.meituan.sankuai.ImagePicker.model.SelectResult
import com.sankuai.ngboss.baselibrary.log.ELog
import com.sankuai.ngboss.baselibrary.network.ResponseCallback
import com.sankuai.ngboss.baselibrary.statistic.Statistics2
import com.sankuai.ngboss.baselibrary.ui.fragment.BaseFragment
import com.sankuai.ngboss.baselibrary.upload.ImageUploadCallback
import com.sankuai.ngboss.baselibrary.upload.bean.ImageBean
import com.sankuai.ngboss.mainfeature.dish.batch.model.DishBatchRepository
import com.sankuai.ngboss.mainfeature.dish.model.DishRepository
import com.sankuai.ngboss.mainfeature.dish.model.bean.DishIconPreviewRequest
import com.sankuai.ngboss.mainfeature.dish.model.bean.DishIconPreviewTO
import com.sankuai.ngboss.mainfeature.dish.model.bean.MultimediaTO
import com.sankuai.ngboss.mainfeature.dish.picture.PictureUploadHelper
import com.sankuai.ngboss.mainfeature.dish.view.dishmenu.dishicon.CategoryIconPreviewFragment
import com.sankuai.ngboss.mainfeature.dish.view.dishmenu.dishicon.DishIconPreviewFragment
import com.sankuai.ngboss.mainfeature.dish.view.dishmenu.dishicon.DishIconPreviewFragmentV2
import com.sankuai.ngboss.mainfeature.dish.view.dishmenu.dishicon.OperationListener
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import java.io.File
import java.util.ArrayList

/**
 * 菜品图片: picks an image (camera, album, or the cloud picture library by the dish's name),
 * crops and uploads it, opens the image previews, and downloads images for cropping.
 * A pick from the picture library comes back to the fragment's onActivityResult (request 1,
 * "img_uri"), as PictureUploadHelper.openMatching delivers it.
 */
class DishIconHelper private constructor() {

    /**
     * Told the crop of an image. The pages implement it under one of three names; the helper
     * calls onClipResult, which hands on to the others.
     */
    interface IconClipCallback {
        /**
         * Empty by default, so a page that overrides only onClipSuccess or onClipResult needs
         * nothing here.
         */
        fun onClipped(imageBean: ImageBean) {}

        /**
         * Middle of the chain onClipResult, onClipSuccess, onClipped; overriding it without
         * calling super stops onClipped.
         */
        fun onClipSuccess(url: ImageBean) {
            onClipped(url)
        }

        /**
         * The entry point the helper calls; overriding it without calling super cuts off both
         * levels below.
         */
        fun onClipResult(iamgeBean: ImageBean) {
            onClipSuccess(iamgeBean)
        }
    }

    /** Picks a dish image, cropped to 4:3, and uploads it. */
    fun selectDishIcon(fragment: BaseFragment<*>, name: String?, pageCid: String?, clickCid: String?,
                       callback: ImageUploadCallback) {
        // Compression is always on here, and the size is fixed at 1080 by 810, which is 4:3.
        selectDishIconV2(fragment, name, pageCid, clickCid, true, "裁剪比例4:3", callback)
    }

    fun selectDishIconV2(fragment: BaseFragment<*>, name: String?, pageCid: String?, clickCid: String?,
                         isNeedZip: Boolean, title: String?, callback: ImageUploadCallback) {
        reportClick(clickCid, pageCid)
        // Crops during the pick, then uploads the crop, or the picked uri when the picker gave no
        // crop. A detached fragment, whose context is null, drops the result silently.
        pick(fragment, name, params(BASE_WIDTH, BASE_HEIGHT_43, true, isNeedZip)) { item ->
            val context = fragment.context ?: return@pick
            PictureUploadHelper.upload(item.clipUri ?: item.uri, callback, context)
        }
    }

    /** Picks a category icon and uploads it uncropped; the page crops it at its ratio. */
    fun selectCategoryIcon(fragment: BaseFragment<*>, name: String?, pageCid: String?, clickCid: String?,
                           width: Int, height: Int, isNeedZip: Boolean, title: String?,
                           callback: ImageUploadCallback) {
        reportClick(clickCid, pageCid)
        // No crop during the pick, so the original uri is uploaded at the given size and quality.
        pick(fragment, name, params(width, height, false, isNeedZip)) { item ->
            val context = fragment.context ?: return@pick
            PictureUploadHelper.upload(item.uri, callback, context)
        }
    }

    /** Picks a banner image and hands back its local address; the page crops and uploads it. */
    fun selectBanner(fragment: BaseFragment<*>, name: String?, width: Int, height: Int, isNeedZip: Boolean,
                     title: String?, callback: ImageUploadCallback) {
        // Nothing is uploaded; the callback gets the local uri with size 0.
        pick(fragment, name, params(width, height, false, isNeedZip)) { item ->
            callback.onUploaded(ImageBean(item.uri.toString(), 0))
        }
    }

    fun toPreviewDishIcon(fragment: BaseFragment<*>, editPermission: Boolean, url: String?,
                          multimedias: ArrayList<MultimediaTO>?, name: String?, listener: OperationListener) {
        // Re-crop support is fixed on here, and a null pageOperate becomes 1 in previewArgs.
        toPreviewDishIcon(fragment, editPermission, null, url, multimedias, name, listener)
    }

    /** Opens the dish image preview; pageOperate 2 opens the picker at once. */
    fun toPreviewDishIcon(fragment: BaseFragment<*>, editPermission: Boolean, pageOperate: Int?, url: String?,
                          multimedias: ArrayList<MultimediaTO>?, name: String?, listener: OperationListener) {
        // startPage may return null, and the listener is then never attached.
        val page = fragment.startPage(DishIconPreviewFragment::class.java,
                previewArgs(editPermission, true, pageOperate, url, multimedias, name))
        page?.setOperationListener(listener)
    }

    fun toPreviewDishIconV2(fragment: BaseFragment<*>, editPermission: Boolean, supportReCrop: Boolean,
                            pageOperate: Int?, url: String?, multimedias: ArrayList<MultimediaTO>?,
                            name: String?, listener: OperationListener) {
        val page = fragment.startPage(DishIconPreviewFragmentV2::class.java,
                previewArgs(editPermission, supportReCrop, pageOperate, url, multimedias, name))
        page?.setOperationListener(listener)
    }

    fun toCategoryPreviewDishIcon(fragment: BaseFragment<*>, editPermission: Boolean, supportReCrop: Boolean,
                                  pageOperate: Int?, url: String?, multimedias: ArrayList<MultimediaTO>?,
                                  name: String?, listener: OperationListener) {
        val page = fragment.startPage(CategoryIconPreviewFragment::class.java,
                previewArgs(editPermission, supportReCrop, pageOperate, url, multimedias, name))
        page?.setOperationListener(listener)
    }

    /** Crops the image at the given size and uploads the crop. */
    fun toClip(context: Context, path: String?, width: Int, height: Int, callback: IconClipCallback) {
        toClipV2(context, path, width, height, null, callback)
    }

    fun toClipV2(context: Context, path: String?, width: Int, height: Int, title: String?, callback: IconClipCallback) {
        // Wraps the caller's callback: the chain from onClipResult reaches this onClipped, which
        // uploads the local crop. Only a non-null upload result is passed on, so a failed upload
        // never reaches the caller.
        toClipFromDishIconPreview(context, path, width, height, title, object : IconClipCallback {
            override fun onClipped(imageBean: ImageBean) {
                PictureUploadHelper.upload(Uri.parse(imageBean.url), ImageUploadCallback { uploaded ->
                    if (uploaded != null) {
                        callback.onClipResult(uploaded)
                    }
                }, context)
            }
        })
    }

    /** Crops the image at the given size and hands back the local crop, not uploaded. */
    fun toClipFromDishIconPreview(context: Context, path: String?, width: Int, height: Int, title: String?,
                                  callback: IconClipCallback) {
        // An empty path returns at once, and the callback is never called.
        if (TextUtils.isEmpty(path)) {
            return
        }
        // Subscribed on io, so downloadPic's blocking download runs off the main thread. Download
        // or crop errors are only logged, and the callback is not called. The result carries the
        // crop's uri and its file length.
        Observable.fromCallable { ImageItem(Uri.fromFile(downloadPic(context, path))) }
                .flatMap { ImagePickerManager.getInstance().getCropper().crop(it, params(width, height, true, true)) }
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ item -> callback.onClipResult(ImageBean(item.clipUri.toString(), File(item.clipUri.path).length())) },
                        { e -> ELog.e(TAG, "裁剪图片失败:" + e.message) })
    }

    /** The server's crops of an uploaded image. */
    fun getThreeImage(url: String?, callback: ResponseCallback<DishIconPreviewTO>) {
        val request = DishIconPreviewRequest()
        request.imgUrl = url
        // A new repository per call; the result goes straight to the caller's callback.
        DishRepository().getDishIconPreview(request, callback)
    }

    /** Writes the crops of a new image as the dish's pictures; its image is the original's url. */
    fun updateDishImage(spuId: Long, multimedias: ArrayList<MultimediaTO>, callback: ResponseCallback<Any>) {
        DishBatchRepository().updateMultimedias(spuId, multimedias, callback)
    }

    /** Sets the dish's image to one url (an empty one clears it). */
    fun updateDishImage(spuId: Long, imgUrl: String?, callback: ResponseCallback<Any>) {
        // A null url is sent as an empty string, the same as clearing.
        DishBatchRepository().updateImage(spuId, imgUrl ?: "", callback)
    }

    /** The image as a local file: a local address as it is, a remote one downloaded. */
    @Throws(Exception::class)
    fun downloadPic(context: Context, url: String?): File? {
        if (TextUtils.isEmpty(url)) {
            return null
        }
        val uri = Uri.parse(url)
        // A plain path such as /sdcard/a.jpg, or a file: uri, becomes a File with no existence
        // check. Any other scheme is downloaded through Glide, whose get() blocks until done, so
        // callers must be off the main thread, as toClipFromDishIconPreview is.
        if (uri.scheme == null || uri.scheme == "file") {
            return File(uri.path)
        }
        return Glide.with(context).load(url).downloadOnly(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL).get()
    }

    private fun pick(fragment: BaseFragment<*>, name: String?, params: ImageParams, onPicked: (ImageItem) -> Unit) {
        // With the fragment detached no dialog is shown, and no callback follows.
        val context = fragment.context ?: return
        // The ids 1, 2 and 3 are what the dialog hands back as mode below.
        val options = listOf(Pair(1, "从相册选择"), Pair(2, "拍照"), Pair(3, "从图库匹配"))
        ImagePickerManager.getInstance().showOptionDialog(context, options) { mode ->
            if (mode == 3) {
                // The result arrives in the fragment's onActivityResult, so onPicked is never
                // called on this path.
                PictureUploadHelper.openMatching(fragment, name ?: "")
                return@showOptionDialog
            }
            val rx = ImagePickerManager.getInstance().rx()
            // Mode 1 uses pickFirstModeWithClip and any other mode pickSecondModeWithClip; only
            // the first image goes on, and an empty result calls nothing.
            val picked: Observable<SelectResult> = if (mode == 1) rx.pickFirstModeWithClip(params) else rx.pickSecondModeWithClip(params)
            // A cancelled or failed pick changes nothing.
            picked.observeOn(AndroidSchedulers.mainThread())
                    .subscribe({ result -> result.images.firstOrNull()?.let(onPicked) },
                            { e -> ELog.i(TAG, "no image picked: " + e.message) })
        }
    }

    private fun params(width: Int, height: Int, clip: Boolean, isNeedZip: Boolean): ImageParams {
        // The maximum size equals the target size, and only one image may be picked. A dish image
        // gets 1080 by 810, crop on, quality 75; without compression the quality is 100.
        return ImageParamsBuilder.create().width(width).height(height).needClip(clip)
                .maxWidth(width).maxHeight(height).quality(if (isNeedZip) 75 else 100).maxCount(1).build()
    }

    private fun previewArgs(editPermission: Boolean, supportReCrop: Boolean, pageOperate: Int?, url: String?,
                            multimedias: ArrayList<MultimediaTO>?, name: String?): Bundle {
        val bundle = Bundle()
        bundle.putString("name", name)
        bundle.putString("imageUrl", url)
        bundle.putBoolean("editPermission", editPermission)
        // Stored as the string "1" or "0", not as a boolean.
        bundle.putString("supportReCrop", if (supportReCrop) "1" else "0")
        // A null pageOperate is stored as 1.
        bundle.putInt("pageOperate", pageOperate ?: 1)
        bundle.putParcelableArrayList("multimedias", multimedias)
        return bundle
    }

    private fun reportClick(clickCid: String?, pageCid: String?) {
        // With an empty click id no statistics event is sent.
        if (!TextUtils.isEmpty(clickCid)) {
            Statistics2.click(clickCid, pageCid)
        }
    }

    companion object {
        private const val TAG = "DishIconHelper"
        /**
         * With BASE_HEIGHT_43, gives the dish ratio: 1080/810 = 4/3.
         */
        private const val BASE_WIDTH = 1080
        private const val BASE_HEIGHT_43 = 810
        /**
         * Built eagerly when the companion loads; the private constructor keeps this the only
         * instance, returned by getInstance.
         */
        private val INSTANCE = DishIconHelper()

        fun getInstance(): DishIconHelper = INSTANCE
    }
}
