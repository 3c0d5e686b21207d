/*
 * Shows a full-screen preview of one icon image and lets the user delete it, replace it with a
 * picked image, or re-crop it. Arguments fill a view object and a result bean, the view model
 * fills in missing multimedia entries, and the view sizes and loads the image with Glide. Replace,
 * re-crop and delete end in finishPage with type 2, 3 or 4. A registered OperationListener
 * receives the result bean; without one, the bean goes back to the activity as JSON in the
 * "result" extra. The initArguments, initData, initView order matters because each step reads
 * state the previous one set.
 */
package com.sankuai.ngboss.mainfeature.dish.view.dishmenu.dishicon

import android.app.Activity
import android.arch.lifecycle.ViewModelProviders
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.webkit.MimeTypeMap
import com.bumptech.glide.Glide
import com.bumptech.glide.request.animation.GlideAnimation
import com.bumptech.glide.request.target.GlideDrawableImageViewTarget
import com.bumptech.glide.request.target.SimpleTarget
import com.dianping.util.ListUtils
import com.dianping.util.StatusBarUtils
import com.google.gson.reflect.TypeToken
import com.meituan.sankuai.ImagePicker.ImagePickerManager
import com.meituan.sankuai.ImagePicker.model.ImageItem
import com.sankuai.ng.commonutils.GsonUtils
import com.sankuai.ngboss.AppResources
import com.sankuai.ngboss.baselibrary.log.ELog
import com.sankuai.ngboss.baselibrary.network.ResponseCallback
import com.sankuai.ngboss.baselibrary.statistic.Statistics2
import com.sankuai.ngboss.baselibrary.ui.dialog.ConfirmDialog
import com.sankuai.ngboss.baselibrary.ui.dialog.DialogClickListener
import com.sankuai.ngboss.baselibrary.ui.fragment.BaseStateFragment
import com.sankuai.ngboss.baselibrary.upload.ImageUploadCallback
import com.sankuai.ngboss.baselibrary.upload.PickImageHelper
import com.sankuai.ngboss.baselibrary.upload.bean.ImageBean
import com.sankuai.ngboss.baselibrary.utils.BooleanUtils
import com.sankuai.ngboss.baselibrary.utils.CollectionUtils
import com.sankuai.ngboss.baselibrary.utils.ScreenUtils
import com.sankuai.ngboss.baselibrary.utils.StringUtils
import com.sankuai.ngboss.databinding.CategoryIconPreviewBinding
import com.sankuai.ngboss.mainfeature.base.BaseServiceFloatActivity
import com.sankuai.ngboss.mainfeature.dish.model.DishRepository
import com.sankuai.ngboss.mainfeature.dish.model.bean.DishIconPreviewCompleteBean
import com.sankuai.ngboss.mainfeature.dish.model.bean.DishIconPreviewRequest
import com.sankuai.ngboss.mainfeature.dish.model.bean.DishIconPreviewTO
import com.sankuai.ngboss.mainfeature.dish.model.bean.MultimediaTO
import com.sankuai.ngboss.mainfeature.dish.picture.PictureUploadHelper
import com.sankuai.ngboss.mainfeature.dish.view.utils.DishIconHelper
import com.sankuai.ngboss.mainfeature.dish.view.vo.DishIconPreviewVO
import com.sankuai.ngboss.mainfeature.dish.viewmodel.IconPreviewV2ViewModel
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.Observable
import java.util.Locale

/**
 * The shared state is dishIconPreviewVO, which drives what is shown, and
 * dishIconPreviewCompleteBean, which is what finishPage hands back.
 */
class CategoryIconPreviewFragment : BaseStateFragment<IconPreviewV2ViewModel>() {

    private var mBinding: CategoryIconPreviewBinding? = null
    private var name: String? = null
    /**
     * initArguments overwrites this with the fixedRatio argument, or with an empty string when
     * that key is missing. An empty value makes initView show the 4:3 image and makes
     * clipImageAndGetFour return without cropping.
     */
    private var fixedRatio = "1:1"
    /**
     * 2 opens the image picker as soon as the view is built (see switchOperate); other values only
     * preview.
     */
    private var pageOperateType = 1
    private var editPermission = true
    /**
     * fromBridge and editPermission together pick which button row refreshBtn shows.
     */
    private var fromBridge = false

    /**
     * Set only by a non-null result in replaceIcon; while false, an editable page shows the edit
     * row unless fromBridge is set.
     */
    private var isReplaceImage = false

    /**
     * The binding must exist before initView, which writes through mBinding. initArguments must
     * run before initData because initData checks the multimedias list read from the arguments.
     */
    override fun onInitBusinessView(inflater: LayoutInflater, container: ViewGroup?): View {
        mBinding = CategoryIconPreviewBinding.inflate(inflater, container, false)
        mBinding?.setLifecycleOwner(this)
        initArguments()
        initData()
        initView()
        return mBinding!!.root
    }

    /**
     * Goes full screen while this fragment is added; onFragmentRemove undoes it.
     */
    override fun onFragmentAdd() {
        super.onFragmentAdd()
        activity?.let { StatusBarUtils.setFullScreen(context, it.window) }
    }

    /**
     * Clears the full-screen flag and sets immersive UI visibility on the host window when the
     * fragment is removed.
     */
    override fun onFragmentRemove() {
        super.onFragmentRemove()
        activity?.run {
            window.clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN)
            window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_IMMERSIVE
        }
    }

    /**
     * Holds the URLs and sizes used for display. The complete bean below is what callers get back,
     * so both must be updated together when multimedias change.
     */
    private val dishIconPreviewVO = DishIconPreviewVO()
    private val dishIconPreviewCompleteBean = DishIconPreviewCompleteBean()

    /**
     * With no arguments every field keeps its default, including fixedRatio "1:1".
     */
    private fun initArguments() {
        val ar = arguments ?: return

        name = ar.getString("name")
        ar.getString("responseType")?.let { responseType = it }
        ar.run {
            // isSupportReCrop stays false unless the argument is exactly the string "1".
            if (getString("supportReCrop") != null) {
                isSupportReCrop = StringUtils.contentEquals(getString("supportReCrop"), "1")
            }
        }
        //兼容RN传过来的值
        pageOperateType = if (ar.containsKey("fromMRN")) {
            // Values from the fromMRN path arrive as strings, so pageOperate is parsed from a
            // string, with "1" used when it is empty. Other callers pass an int extra.
            BooleanUtils.toInt(if (!StringUtils.isEmpty(ar.getString("pageOperate")))
                ar.getString("pageOperate") else "1", 1)
        } else
            ar.getInt("pageOperate")
        fixedRatio = ar.getString("fixedRatio") ?: ""
        // The flag may arrive as a boolean or as a string. getBoolean returns false for a string
        // value, and getString returns null for a boolean one, so the second read only overrides
        // when a string was passed.
        fromBridge = ar.getBoolean("fromBridge")
        ar.getString("fromBridge")?.let { fromBridge = BooleanUtils.toBoolean(it) }
        name = ar.getString("name")
        dishIconPreviewVO.url = ar.getString("imageUrl")
        // On the fromMRN path only the exact string "true" grants edit permission.
        editPermission =
            if (ar.containsKey("fromMRN"))
                "true" == ar.getString("editPermission")
            else
                ar.getBoolean("editPermission")
        // A missing showTitle or showDesc argument counts as true; any value other than "true"
        // hides it.
        initImagePickerArg(ar.getString("title"), ar.getString("desc"),
            ar.getString("showTitle") == null || "true" == ar.getString("showTitle"),
            ar.getString("showDesc") == null || "true" == ar.getString("showDesc")
        )
        // fromMRN callers send multimedias as a JSON array string parsed with Gson; other callers
        // pass a parcelable list.
        if (ar.containsKey("fromMRN")) {
            dishIconPreviewVO.multimedias =
                GsonUtils.fromJson<ArrayList<MultimediaTO>>(ar.getString("multimedias"), object : TypeToken<ArrayList<MultimediaTO>?>() {}.type)
        } else {
            dishIconPreviewVO.multimedias = ar.getParcelableArrayList("multimedias")
        }

        // Seeds the result with the incoming image URL, so closing with type 2 after a failed
        // preview query still returns a usable imageBean.
        if (dishIconPreviewCompleteBean.imageBean == null) {
            val imageBean = ImageBean()
            imageBean.url = dishIconPreviewVO.url
            dishIconPreviewCompleteBean.imageBean = imageBean
        }
        dishIconPreviewCompleteBean.multimedias = dishIconPreviewVO.multimedias
    }

    /**
     * Fetches preview data only when fewer than two multimedia entries were passed in. A null
     * result closes the page without a result.
     */
    private fun initData() {
        if (ListUtils.isEmpty(dishIconPreviewVO.multimedias) || dishIconPreviewVO.multimedias.size <= 1) {
            // The observer is registered before the load call, so the response is not missed.
            viewModel.getIconPreviewData().observe(this) {
                if (it != null) {
                    dishIconPreviewVO.multimedias = it.multimedias
                    dishIconPreviewCompleteBean.multimedias = dishIconPreviewVO.multimedias
                } else {
                    finishPage()
                }
            }
            val url4_3 = dishIconPreviewVO.url4_3
            viewModel.loadIconPreviewData(url4_3)
        }
    }

    private var isSupportReCrop = false

    private var responseType: String = "1"

    /**
     * Title text: with a name, re-crop pages quote the name and others use the category-image
     * wording; without a name, fixed wording is used.
     */
    private fun initView() {
        setTitleBarVisibility(false)
        mBinding?.tvTitle?.text =
            if (StringUtils.isNotEmpty(name))
                if (isSupportReCrop) String.format("查看「%s」图片", name) else String.format("查看%s分类图片", name)
            else
                if (isSupportReCrop) "查看图片" else "查看分类图片"
        // Defaults to 4:3. fixedRatio "1:1" or "16:9" switches the displayed variant; "4:3", an
        // empty value or any other value keeps 4:3.
        var defaultSelect = TYPE_4_3
        mBinding?.ivClose?.setOnClickListener { finishPage() }
        mBinding?.tvDelete?.setOnClickListener {
            Statistics2.reportClick("b_eco_vx3h6thg_mc", getPageCid())
            deleteIcon()
        }
        mBinding?.tvReplace?.setOnClickListener {
            Statistics2.reportClick("b_eco_9u5udi5r_mc", getPageCid())
            replaceIcon()
        }
        mBinding?.tvReClip?.setOnClickListener {
            reClipIcon()
        }
        // Confirm closes with type 2 without picking a new image, returning the bean as it stands.
        mBinding?.tvConfirm?.setOnClickListener { finishPage(2) }
        // Close and cancel use the base finishPage with no type, so this fragment sets no result.
        mBinding?.tvCancel?.setOnClickListener { finishPage() }
        dishIconPreviewVO.screenWidth = ScreenUtils.getScreenWidth()
        refreshBtn()
        if (fixedRatio == "1:1") {
            defaultSelect = TYPE_1_1
        } else if (fixedRatio == "16:9") {
            defaultSelect = TYPE_16_9
        }
        switchIcon(defaultSelect)
        switchOperate()
    }

    private fun refreshBtn() {
        // 首先显式不同的容器
        showSubEditContainer()
        // 底部容器按钮显隐
        showBottomContainer()
    }

    /**
     * INVISIBLE, not GONE, keeps the row's space so the layout does not shift.
     */
    private fun showSubEditContainer() {
        // The edit row shows only before a replacement, outside the bridge flow, and with edit
        // permission; the re-crop button inside it also needs isSupportReCrop.
        val isShowSubView: Boolean = !isReplaceImage && !fromBridge && editPermission
        if (isShowSubView) {
            mBinding?.run {
                llSubEdit.visibility = View.VISIBLE
                tvReClip.visibility = if (isSupportReCrop) View.VISIBLE else View.GONE
            }
        } else {
            mBinding?.llSubEdit?.visibility = View.INVISIBLE
        }
    }

    private fun showBottomContainer() {
        // After a replacement the bottom row depends only on editPermission; before it, the row
        // also needs fromBridge. With edit permission and no replacement, exactly one of the two
        // rows is visible.
        val isShowSubView: Boolean = if (isReplaceImage) editPermission else fromBridge && editPermission
        if (isShowSubView) {
            mBinding?.llBottom?.visibility = View.VISIBLE
        } else {
            mBinding?.llBottom?.visibility = View.INVISIBLE
        }
    }

    /**
     * Runs after switchIcon, so the preview is requested before the picker opens on top of it.
     */
    private fun switchOperate() {
        // 编辑模式下，默认弹出选择图片的弹窗
        if (pageOperateType == 2) {
            replaceIcon()
        }
    }

    /**
     * 初始化相册所需的参数, 主要是引用了libImagePicker的方法
     * @param title 拍照的标题
     * @param desc 拍照的文案
     * @param showTitle 标题是否展示
     * @param showDesc 底部的文案是否展示
     */
    fun initImagePickerArg(title: String?, desc: String?, showTitle: Boolean, showDesc: Boolean) {
        // Writes to the shared ImagePickerManager instance, so the settings stay in effect for
        // later picker uses. A null title or desc leaves the current value unchanged.
        title?.run { ImagePickerManager.getInstance().setTitle(title) }
        desc?.run { ImagePickerManager.getInstance().setDesc(desc) }
        ImagePickerManager.getInstance().setShowTitle(showTitle)
        ImagePickerManager.getInstance().setShowDesc(showDesc)
    }

    /**
     * Cleared in finishPage after its first call, so a listener is notified at most once.
     */
    private var operationListener: OperationListener? = null

    fun setOperationListener(operationListener: OperationListener) {
        this.operationListener = operationListener
    }

    /**
     * Picks the height and URL pair for the variant. TYPE_4_3 and any unknown value both fall to
     * the 4:3 pair.
     */
    private fun switchIcon(default: Int) {
        when (default) {
            TYPE_1_1 ->
                showImage(dishIconPreviewVO.screenWidth, dishIconPreviewVO.height1_1, dishIconPreviewVO.url1_1, TYPE_1_1)
            TYPE_16_9 ->
                showImage(dishIconPreviewVO.screenWidth, dishIconPreviewVO.height16_9, dishIconPreviewVO.url16_9, TYPE_16_9)
            TYPE_ORIGINAL ->
                showImage(dishIconPreviewVO.screenWidth, dishIconPreviewVO.heightOriginal, dishIconPreviewVO.urlOriginal, TYPE_ORIGINAL)
            else ->
                showImage(dishIconPreviewVO.screenWidth, dishIconPreviewVO.height4_3, dishIconPreviewVO.url4_3, TYPE_4_3)
        }
    }

    /**
     * Sizes the view to screen width × the variant's height, then loads the image into it.
     */
    private fun showImage(width: Int, height: Int, url: String, type: Int) {
        val layoutParams = mBinding?.dishIconPreview!!.layoutParams
        layoutParams.width = width
        layoutParams.height = height
        mBinding?.run {
            layoutParams.width = width
            layoutParams.height = height
            dishIconPreview.layoutParams = layoutParams

            // Loading is posted so it runs after the new layout params are applied.
            dishIconPreview.post {
                // GIFs go through a drawable target so they can animate; other images are decoded
                // as bitmaps at exactly width × height via override.
                if (isGifImage()){
                    val glideDrawableImageViewTarget = GlideDrawableImageViewTarget(dishIconPreview)
                    Glide.with(context).load( url).placeholder(AppResources.DrawableRes.ng_image_loading_place_holder_black).into(glideDrawableImageViewTarget)
                } else {
                    dishIconPreview.setImageResource(AppResources.DrawableRes.ng_image_loading_place_holder_black)
                    Glide.with(context).load(url)
                            .asBitmap()
                            .override(width, height)
                            .placeholder(AppResources.DrawableRes.ng_image_loading_place_holder_black)
                            .into(object : SimpleTarget<Bitmap?>() {
                                override fun onResourceReady(
                                        bitmap: Bitmap?,
                                        anim: GlideAnimation<in Bitmap?>?
                                ) {
                                    bitmap?.run {
                                        dishIconPreview.setImageBitmap(bitmap)
                                    }
                                }
                            })
                }
            }
        }
    }

    /**
     * Decides from dishIconPreviewVO.url, or from the first multimedia's fileUrl when that is
     * empty, and not from the URL passed to showImage. With no source the extension is empty and
     * the result is false.
     */
    private fun isGifImage(): Boolean {
        var fileExtension: String = if (!TextUtils.isEmpty(dishIconPreviewVO.url)) {
            MimeTypeMap.getFileExtensionFromUrl(dishIconPreviewVO.url)
        } else if (!ListUtils.isEmpty(dishIconPreviewVO.multimedias)) {
            MimeTypeMap.getFileExtensionFromUrl(dishIconPreviewVO.multimedias[0].fileUrl).run {
                if (!TextUtils.isEmpty(this)) {
                    lowercase(Locale.getDefault())
                } else {
                    this
                }
            }
        } else {
            ""
        }
        // Case-insensitive match: an extension "GIF" becomes "gif" and returns true.
        if (!TextUtils.isEmpty(fileExtension)) {
            fileExtension = fileExtension.lowercase(Locale.getDefault())
        }
        return "gif" == fileExtension
    }

    /**
     * Built once on first delete and reused on later taps.
     */
    private var dialog: ConfirmDialog? = null

    /**
     * 删除图片
     */
    private fun deleteIcon() {
        // The lambda parameter named dialog is the clicked dialog, not this field.
        if (dialog == null) {
            dialog = ConfirmDialog.builder()
                .setMessage("请确认是否删除“$name”的图片？")
                .setNegativeText("取消")
                .setPositiveText("删除")
                .setNegativeListener(DialogClickListener { dialog -> dialog.dismiss() })
                .setPositiveListener { dialog ->
                    dialog.dismiss()
                    finishPage(4) }
                .build(context)
        }
        dialog?.show()
    }

    /**
     * 更换图片
     */
    private fun replaceIcon() {
        // Crop output is 1080 wide with a height matching the ratio: 1080×9/16 rounds to 608 and
        // 1080×3/4 is 810. Unknown ratios fall back to 1:1 at 1080.
        var ratioText = "裁剪比例1:1"
        var ratioSize = 1080
        when (fixedRatio) {
            "1:1" -> {}
            "16:9" -> {
                ratioText = "裁剪比例16:9"
                ratioSize = 608
            }
            "4:3" -> {
                ratioText = "裁剪比例4:3"
                ratioSize = 810
            }
            else -> {
            }
        }
        DishIconHelper.getInstance().selectCategoryIcon(this, name, getPageCid(), "", 1080, ratioSize, false, ratioText) { bean ->
            if (bean == null) {
                // A null bean means nothing was chosen; the page state stays unchanged.
                return@selectCategoryIcon
            }
            isReplaceImage = true
            // GIF picks skip cropping: the same URL fills all four content types and the page
            // closes at once with type 2.
            if (StringUtils.isGifUrl(bean.url)) {
                val multimedias = assembleMultimediaTOES(bean.url)
                dishIconPreviewCompleteBean.imageBean = bean
                dishIconPreviewCompleteBean.multimedias = multimedias
                dishIconPreviewVO.multimedias = multimedias
                finishPage(2)
                return@selectCategoryIcon
            }
            // Non-GIF picks are downloaded on the io scheduler and wrapped as an ImageItem for the
            // cropper. When the fragment has no context the callable yields null, which RxJava 2
            // reports to the error handler that logs it.
            Observable.fromCallable { context?.run { DishIconHelper.getInstance().downloadPic(this, bean.url) } }
                .map {
                    val uri = Uri.fromFile(it)
                    val imageItem = ImageItem()
                    imageItem.uri = uri
                    imageItem
                }
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    { clipImageAndGetFour(it) },
                    { ELog.error("PictureMatchingFragment", "下载图片失败:" + it.message) })
        }
    }


    /**
     * 重新裁切
     */
    private fun reClipIcon() {
        // Re-crops from the original image. Unlike replaceIcon, the fallback ratio here is 4:3
        // (810 high), and tadType names the multimedia slot the crop will replace.
        var urlOriginal: String = dishIconPreviewVO.urlOriginal
        var ratioText = "裁剪比例4:3"
        var ratioSize = 810
        var tadType = DishIconPreviewTO.getContentType4To3()
        when (fixedRatio) {
            "16:9" -> {
                ratioText = "裁剪比例16:9"
                ratioSize = 608
                tadType = DishIconPreviewTO.getContentType16To9()
            }
            "1:1" -> {
                ratioText = "裁剪比例1:1"
                tadType = DishIconPreviewTO.getContentType1To1()
                ratioSize = 1080
            }
            else -> {
            }
        }
        val content = tadType
        context?.run {
            // The callback updates every multimedia entry whose contentType equals the chosen slot
            // and closes with type 3. If the list is null, nothing is updated and the page stays
            // open.
            DishIconHelper.getInstance().toClipV2(this, urlOriginal, 1080, ratioSize, ratioText, object : DishIconHelper.IconClipCallback {
                override fun onClipResult(iamgeBean: ImageBean) {
                    dishIconPreviewVO.multimedias?.run {
                        for (i in this) {
                            if (content == i.contentType) {
                                i.fileUrl = iamgeBean.url
                            }
                        }
                        dishIconPreviewCompleteBean.multimedias = dishIconPreviewVO.multimedias
                        finishPage(3)
                    }
                }

            })
        }
    }

    /**
     * Accepts an image returned under request code 1 with an "img_uri" extra and sends it through
     * the same crop and upload path as a replacement; a missing URI is ignored.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == 1 &&
            resultCode == Activity.RESULT_OK &&
            data != null
        ) {
            val result: Uri = data.getExtras()?.getParcelable<Uri>("img_uri") ?: return

            context?.run {
                val imageItem = ImageItem()
                imageItem.uri = result
                clipImageAndGetFour(imageItem)
            }
        }
    }

    /**
     * 组装四个不同的图片数据
    */
    private fun assembleMultimediaTOES(newUrl: String): ArrayList<MultimediaTO> {
        // Always returns four entries in the order 4:3, 1:1, 16:9, original, each with fileType 1
        // and the same newUrl.
        val multimedias: ArrayList<MultimediaTO> = ArrayList<MultimediaTO>()
        for (i in 0..3) {
            val multimedia = MultimediaTO()
            multimedia.fileType = 1
            when (i) {
                0 -> {
                    multimedia.contentType = DishIconPreviewTO.getContentType4To3()
                }
                1 -> {
                    multimedia.contentType = DishIconPreviewTO.getContentType1To1()
                }
                2 -> {
                    multimedia.contentType = DishIconPreviewTO.getContentType16To9()
                }
                3 -> {
                    multimedia.contentType = DishIconPreviewTO.getContentTypeOriginal()
                }
            }
            multimedia.fileUrl = newUrl
            multimedias.add(multimedia)
        }
        return multimedias
    }

    /**
     * 裁剪图片，生成4:3, 1:1, 16:9图片
     */
    private fun clipImageAndGetFour(iamgeItem: ImageItem) {
        // Without a fixed ratio no crop is made and the page stays open.
        if (!StringUtils.isNotEmpty(fixedRatio)) {
            return
        }
        var ratioText = "裁剪比例1:1"
        var ratioSize = 1080
        when (fixedRatio) {
            "16:9" -> {
                ratioSize = 608
                ratioText = "裁剪比例16:9"
            }
            "4:3" -> {
                ratioSize = 810
                ratioText = "裁剪比例4:3"
            }
            else -> {
            }
        }

        // Crops on the io scheduler and handles the result on the main thread. A crop error is
        // only logged and the page stays open.
        ImagePickerManager.getInstance().getImageCropper()
            .crop(iamgeItem, PickImageHelper.buildCropOption(1080, ratioSize, true, ratioText))
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(io.reactivex.schedulers.Schedulers.io())
            .subscribe(
                { imageItem: ImageItem? ->
                    imageItem?.run {
                        val originalUrl = imageItem.uri
                        if (originalUrl != null) {
                            // The cropped file is uploaded first; its URL is sent to
                            // queryDishIconPreview, which returns the multimedia list for the new
                            // image.
                            val uri = imageItem.clipUri
                            PictureUploadHelper.uploadImage(uri, ImageUploadCallback { imageBean ->
                                DishIconPreviewRequest().run {
                                    val dishIconPreviewRequest = this
                                    dishIconPreviewRequest.imgUrl = imageBean.url
                                    DishRepository().queryDishIconPreview(
                                        dishIconPreviewRequest,
                                        object : ResponseCallback<DishIconPreviewTO>() {
                                            override fun onSuccess(preview: DishIconPreviewTO) {
                                                // Passes the uncropped input image so its upload can
                                                // fill the original slot.
                                                uplaodOriginalImg(iamgeItem.uri, preview)
                                            }

                                            override fun onFailure(code: Int, msg: String) {
                                                ELog.warn("裁切图片获取multimedia失败：$code $msg")
                                                // If the query fails the page still closes with type
                                                // 2, but the bean keeps its earlier imageBean and
                                                // multimedias.
                                                finishPage(2)
                                            }
                                        })
                                }
                            }, context!!)
                        }
                    }
                },
                {
                    ELog.error("PictureMatchingFragment", "裁减图片失败:" + it.message)
                })
    }


    /**
     * 上传原始图片
     */
    private fun uplaodOriginalImg(uri: Uri, preview: DishIconPreviewTO) {
        // The uploaded original replaces the fileUrl of every entry with the original content
        // type, but only when the upload gave a non-empty URL and the preview has entries. The
        // result bean takes the upload's bean and the preview's list either way.
        PictureUploadHelper.uploadImage(uri, ImageUploadCallback { iamgeBean ->
            if (StringUtils.isNotEmpty(iamgeBean.url) && CollectionUtils.isNotEmpty(preview.multimedias)) {
                for (multimedia in preview.multimedias) {
                    if (multimedia.contentType == DishIconPreviewTO.getContentTypeOriginal()) {
                        multimedia.fileUrl = iamgeBean.url
                    }
                }
            }
            dishIconPreviewCompleteBean.imageBean = iamgeBean
            dishIconPreviewCompleteBean.multimedias = preview.multimedias
            finishPage(2)
        }, context!!)
    }


    /**
     * 带操作类型关闭页面：2 更换图片，3 重新裁剪，4 删除图片
     */
    fun finishPage(type: Int) {
        // With a listener the type goes only as the callback argument and the bean's type field is
        // left as is. The activity path stores the type on the bean before serialising it.
        if (null != operationListener) {
            operationListener!!.onOperation(type, dishIconPreviewCompleteBean)
            operationListener = null
        } else {
            val intent = Intent()
            dishIconPreviewCompleteBean.type = type
            intent.putExtra("result", GsonUtils.toJson(dishIconPreviewCompleteBean))
            if (activity != null) {
                activity?.setResult(Activity.RESULT_OK, intent)
            }
        }
        // Runs on both paths, so the page always closes after reporting.
        super.finishPage()
    }


    /**
     * Passed to the click reports and to DishIconHelper.selectCategoryIcon.
     */
    override fun getPageCid(): String {
        return "c_eco_wlx5o3y4"
    }

    override fun onBackPressed(): Boolean {
        return super.onBackPressed()
    }

    /**
     * The view model is scoped to this fragment, so it lives only as long as the page.
     */
    override fun obtainViewModel(): IconPreviewV2ViewModel {
        return ViewModelProviders.of(this).get(IconPreviewV2ViewModel::class.java)
    }

    /**
     * Variant keys read by switchIcon; initView only ever chooses TYPE_4_3, TYPE_1_1 or TYPE_16_9.
     */
    companion object {
        const val TYPE_4_3 = 1
        const val TYPE_1_1 = 2
        const val TYPE_16_9 = 3
        const val TYPE_ORIGINAL = 4
    }

    /**
     * Hides the floating service icon on every resume, including when returning from the picker or
     * cropper.
     */
    override fun onResume() {
        super.onResume()
        BaseServiceFloatActivity.setFloatIconVisible(false)
    }
}
