/*
 * Shows a full-screen preview of a banner or category image and lets the user confirm, delete or
 * replace it. Launch arguments are read in one of two shapes: typed Bundle values, or all-string
 * values when "fromMRN" is present. If fewer than two multimedia entries arrive, the view model
 * fetches them. The image is sized to the screen width and the chosen ratio, then loaded with
 * Glide. Replacing goes through picking, then cropping and uploading the crop, then uploading the
 * original. The result accumulates in dishIconPreviewCompleteBean, and finishPage(type) hands it
 * to operationListener if one is set, otherwise returns it as JSON in the activity result.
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
import com.bumptech.glide.request.target.SimpleTarget
import com.dianping.util.ListUtils
import com.dianping.util.StatusBarUtils
import com.google.gson.reflect.TypeToken
import com.meituan.sankuai.ImagePicker.ImagePickerManager
import com.meituan.sankuai.ImagePicker.model.ImageItem
import com.sankuai.ng.commonutils.GsonUtils
import com.sankuai.ngboss.AppResources
import com.sankuai.ngboss.baselibrary.ui.dialog.ConfirmDialog
import com.sankuai.ngboss.baselibrary.ui.dialog.DialogClickListener
import com.sankuai.ngboss.baselibrary.ui.fragment.BaseStateFragment
import com.sankuai.ngboss.baselibrary.upload.ImageUploadCallback
import com.sankuai.ngboss.baselibrary.upload.PickImageHelper
import com.sankuai.ngboss.baselibrary.upload.bean.ImageBean
import com.sankuai.ngboss.baselibrary.utils.BooleanUtils
import com.sankuai.ngboss.baselibrary.utils.ScreenUtils
import com.sankuai.ngboss.baselibrary.utils.StringUtils
import com.sankuai.ngboss.databinding.CategoryIconPreviewBinding
import com.sankuai.ngboss.mainfeature.base.BaseServiceFloatActivity
import com.sankuai.ngboss.mainfeature.dish.model.bean.DishIconPreviewCompleteBean
import com.sankuai.ngboss.mainfeature.dish.model.bean.DishIconPreviewTO
import com.sankuai.ngboss.mainfeature.dish.model.bean.MultimediaTO
import com.sankuai.ngboss.mainfeature.dish.picture.PictureUploadHelper
import com.sankuai.ngboss.mainfeature.dish.view.utils.DishIconHelper
import com.sankuai.ngboss.mainfeature.dish.view.vo.DishIconPreviewVO
import com.sankuai.ngboss.mainfeature.dish.viewmodel.IconPreviewV2ViewModel
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.Consumer

/**
 * description:手机端banner图预览编辑
 */
class BannerPreviewFragment : BaseStateFragment<IconPreviewV2ViewModel>() {
    /**
     * Set in onInitBusinessView; showImage dereferences it with !!, so image loading must not
     * start before the view is inflated.
     */
    private var mBinding: CategoryIconPreviewBinding? = null
    private var name: String? = null
    private val dishIconPreviewVO = DishIconPreviewVO()
    /**
     * Built lazily on the first delete tap and reused on later taps.
     */
    private var dialog: ConfirmDialog? = null
    /**
     * Cleared after its first callback, so the result is delivered through it at most once.
     */
    private var operationListener: OperationListener? = null
    /**
     * Becomes true on any non-null pick in replaceIcon; showSubEditContainer and
     * showBottomContainer read it.
     */
    private var isReplaceImage = false
    /**
     * Keeps "1:1" only when there are no arguments; otherwise initArguments overwrites it, with ""
     * if the key is missing.
     */
    private var fixedRatio = "1:1"
    private var fromBridge = false
    /**
     * A value of 2 makes switchOperate open the replace flow as soon as the view is built.
     */
    private var pageOperateType: Int = 1
    private var editPermission: Boolean = true
    /**
     * Holds the image and multimedia list that finishPage reports back; it is seeded with the
     * initial values and overwritten after a replacement.
     */
    private val dishIconPreviewCompleteBean = DishIconPreviewCompleteBean()
    private var responseType = "1"

    /**
     * When a listener is set, finishPage reports through it instead of through the activity
     * result.
     */
    fun setOperationListener(operationListener: OperationListener) {
        this.operationListener = operationListener
    }

    /**
     * initArguments must run first, because initData and initView read the url, multimedias, ratio
     * and permission fields it fills.
     */
    override fun onInitBusinessView(inflater: LayoutInflater, container: ViewGroup?): View {
        mBinding = CategoryIconPreviewBinding.inflate(inflater, container, false)
        mBinding!!.lifecycleOwner = this
        initArguments()

        initData()
        initView()
        return mBinding!!.root
    }

    override fun onFragmentAdd() {
        super.onFragmentAdd()
        // Enters full screen on add; onFragmentRemove undoes this.
        activity?.let { StatusBarUtils.setFullScreen(context, it.window) }
    }

    override fun onFragmentRemove() {
        super.onFragmentRemove()
        activity?.let {
            val window = it.window
            // Clears FLAG_FULLSCREEN, then assigns SYSTEM_UI_FLAG_IMMERSIVE alone, which replaces
            // any other system UI visibility flags on the decor view.
            window.clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
            val decorView = window.decorView
            val option = View.SYSTEM_UI_FLAG_IMMERSIVE
            decorView.systemUiVisibility = option
        }
    }


    private fun initArguments() {
        // Without arguments every field keeps its declared default.
        arguments ?: return
        name = arguments!!.getString("name")
        arguments!!.getString("responseType")?.let { responseType = it }
        // The mere presence of "fromMRN" switches every later read to the string-valued form.
        val fromMRN = arguments!!.containsKey("fromMRN")
        pageOperateType = arguments!!.run {
            if (fromMRN) {
                val operation = getString("pageOperate")
                // An empty or missing string becomes "1", and a value that cannot be parsed falls
                // back to 1; for example, "2" gives 2.
                BooleanUtils.parseInt(if (StringUtils.isEmpty(operation)) "1" else operation, 1)
            } else getInt("pageOperate")
        }
        // A missing ratio becomes "", which initView maps to TYPE_4_3 and the crop tables map to
        // 1080x1080.
        fixedRatio = arguments!!.getString("fixedRatio") ?: ""
        fromBridge = arguments!!.getBoolean("fromBridge")
        // If "fromBridge" was passed as a string, its parsed value replaces the boolean read on
        // the line above.
        arguments!!.getString("fromBridge")?.let { fromBridge = BooleanUtils.parseBoolean(it) }
        name = arguments!!.getString("name")
        dishIconPreviewVO.url = arguments!!.getString("imageUrl")
        // From MRN only the exact string "true" grants editing; otherwise Bundle.getBoolean is
        // used, which yields false when the key is absent.
        editPermission =
                if (fromMRN) "true" == arguments!!.getString("editPermission")
                else arguments!!.getBoolean("editPermission")
        // Title and description visibility default to true when their keys are missing; otherwise
        // only "true" enables them.
        initImagePickerArg(
                arguments?.getString("title"),
                arguments?.getString("desc"),
                arguments?.getString("showTitle") == null || "true" == arguments?.getString("showTitle"),
                arguments?.getString("showDesc") == null || "true" == arguments?.getString("showDesc")
        )
        dishIconPreviewVO.multimedias =
                if (fromMRN) {
                    // MRN sends the list as a JSON array string, which is decoded through a Gson
                    // TypeToken for ArrayList<MultimediaTO>.
                    GsonUtils.fromJson<ArrayList<MultimediaTO>>(
                            arguments?.getString("multimedias"),
                            object : TypeToken<ArrayList<MultimediaTO>>() {}.type
                    )
                } else arguments?.getParcelableArrayList("multimedias")


        // 把初始值记录下来
        if (dishIconPreviewCompleteBean.imageBean == null) {
            // Records the starting image only if none is set yet, so a later call cannot overwrite
            // an image already chosen.
            dishIconPreviewCompleteBean.imageBean = ImageBean().apply {
                url = dishIconPreviewVO.url
            }
        }
        // Mirrors the incoming list, so closing with confirm and no changes returns what was
        // passed in.
        dishIconPreviewCompleteBean.multimedias = dishIconPreviewVO.multimedias
    }

    private fun initData() {
        // The view model is queried only when the list is null, empty or holds a single entry;
        // with two or more entries the passed list is used unchanged.
        if (ListUtils.isEmpty(dishIconPreviewVO.multimedias) || (dishIconPreviewVO.multimedias!!.size <= 1)) {
            //异步获取banner资源
            viewModel.getIconPreviewData()
                    .observe(this, { dishIconImageBean ->
                        if (null != dishIconImageBean) {
                            // Both the display object and the result bean take the fetched list,
                            // so a later confirm returns it.
                            dishIconPreviewVO.multimedias = dishIconImageBean.multimedias
                            // 把合成后的结果重置
                            dishIconPreviewCompleteBean.multimedias = dishIconPreviewVO.multimedias
                        } else {
                            // A null response closes the page through the inherited no-argument
                            // finishPage, which bypasses the result reporting in finishPage(type).
                            finishPage()
                        }
                    })
            // Queries by the 4:3 URL that the view object derives.
            viewModel.queryIconPreview(dishIconPreviewVO.url4_3)
        }
    }

    private fun initView() {
        setTitleBarVisibility(false)
        mBinding?.tvTitle?.text = if (StringUtils.isNotEmpty(name)) {
            String.format("查看%s分类图片", name)
        } else {
            "查看分类图片"
        }
        // Back and close use the inherited finishPage() and report nothing; confirm reports type
        // 2, and delete reports type 4 after the dialog.
        mBinding?.ivBack?.setOnClickListener { finishPage() }
        mBinding?.tvDelete?.setOnClickListener { deleteIcon() }
        mBinding?.tvReplace?.setOnClickListener { replaceIcon() }
        mBinding?.tvConfirm?.setOnClickListener { finishPage(2) }
        mBinding?.tvClose?.setOnClickListener { finishPage() }
        // Every ratio uses the full screen width as the image width; the height comes from the
        // view object.
        dishIconPreviewVO.screenWidth = ScreenUtils.getScreenWidth()

        refreshBtn()

        // "16:9" and "55:14" both map to TYPE_16_9, and any other value, including "", maps to
        // TYPE_4_3, so TYPE_ORIGINAL and TYPE_55_14 are never chosen here.
        val type = when (fixedRatio) {
            "1:1" -> TYPE_1_1
            "4:3" -> TYPE_4_3
            "16:9", "55:14" -> TYPE_16_9
            else -> TYPE_4_3
        }
        // The image is laid out and loading before switchOperate may open the picker on top of it.
        switchIcon(type)
        switchOperate()
    }

    private fun refreshBtn() {
        showSubEditContainer()
        showBottomContainer()
    }

    private fun showSubEditContainer() {
        // The sub-edit layout shows only in plain preview: no replacement yet, not opened from a
        // bridge, and editing allowed; tvSubEdit stays hidden even then.
        val showSubContainer = isReplaceImage || fromBridge || !editPermission
        if (!showSubContainer) {
            // 预览状态(非全局)
            mBinding?.layoutSubEdit?.visibility = View.VISIBLE
            mBinding?.tvSubEdit?.visibility = View.GONE
        } else {
            // 不显示
            mBinding?.layoutSubEdit?.visibility = View.INVISIBLE
        }
    }

    private fun showBottomContainer() {
        // After a replacement, edit permission alone decides; before one, the page must also be
        // opened from a bridge. For example, fromBridge=false with editPermission=true and no
        // replacement gives INVISIBLE.
        val showBottomContainer = if (isReplaceImage) {
            editPermission
        } else {
            fromBridge && editPermission
        }
        mBinding?.layoutBottom?.visibility = if (showBottomContainer) View.VISIBLE else View.INVISIBLE
    }

    private fun switchOperate() {
        if (pageOperateType == 2) {
            replaceIcon()
        }
    }

    /**
     * 初始化选择页的基本配置
     */
    fun initImagePickerArg(title: String?, desc: String?, showTitle: Boolean, showDesc: Boolean) {
        // Title and description are set only when given; the remaining settings are always written
        // to the shared ImagePickerManager instance, so they persist for later picker use.
        if (title != null) ImagePickerManager.getInstance().setTitle(title)
        if (desc != null) ImagePickerManager.getInstance().setDesc(desc)
        ImagePickerManager.getInstance().setShowTitle(showTitle)
        ImagePickerManager.getInstance().setShowDesc(showDesc)
    }

    private fun switchIcon(type: Int) {
        when (type) {
            TYPE_4_3 -> {
                showImage(dishIconPreviewVO.screenWidth, dishIconPreviewVO.height4_3, dishIconPreviewVO.url4_3, TYPE_4_3)
            }
            TYPE_1_1 -> {
                showImage(dishIconPreviewVO.screenWidth, dishIconPreviewVO.height1_1, dishIconPreviewVO.url1_1, TYPE_1_1)
            }
            TYPE_16_9 -> {
                showImage(dishIconPreviewVO.screenWidth, dishIconPreviewVO.height16_9, dishIconPreviewVO.url16_9, TYPE_16_9)
            }
            TYPE_ORIGINAL -> {
                showImage(dishIconPreviewVO.screenWidth, dishIconPreviewVO.heightOriginal, dishIconPreviewVO.urlOriginal, TYPE_ORIGINAL)
            }
            TYPE_55_14 -> {
                // TYPE_55_14 uses the 55:14 height but loads the original URL and passes
                // TYPE_ORIGINAL.
                showImage(dishIconPreviewVO.screenWidth, dishIconPreviewVO.height55_14, dishIconPreviewVO.urlOriginal, TYPE_ORIGINAL)
            }
        }
    }

    private fun showImage(width: Int, height: Int, url: String, type: Int) {
        // The view size is fixed before loading, so the image fills exactly width by height.
        var layoutParams = mBinding?.dishIconPreview!!.layoutParams
        layoutParams.width = width
        layoutParams.height = height

        mBinding?.let {
            layoutParams.width = width
            layoutParams.height = height
            it.dishIconPreview.layoutParams = layoutParams

            // Posting defers loading until after the new layout params are applied.
            it.dishIconPreview.post {
                val isGifImage = isGifImage()
                if (isGifImage) {
                    // A GIF goes to a drawable view target so that it animates.
                    var customDrawableImageViewTarget = com.bumptech.glide.request.target.GlideDrawableImageViewTarget(it.dishIconPreview)
                    Glide.with(context).load(url).placeholder(AppResources.DrawableRes.ng_image_loading_place_holder_black)
                            .into(customDrawableImageViewTarget)
                } else {
                    // A SimpleTarget never touches the view while a load is in progress, so the
                    // placeholder is set by hand to hide the previous image.
                    it.dishIconPreview.setImageResource(AppResources.DrawableRes.ng_image_loading_place_holder_black)
                    // The bitmap is decoded at the view size through override(width, height).
                    Glide.with(context).load(url).asBitmap().override(width, height).placeholder(AppResources.DrawableRes.ng_image_loading_place_holder_black)
                            .into(object : SimpleTarget<Bitmap>() {
                                override fun onResourceReady(resource: Bitmap?, glideAnimation: GlideAnimation<in Bitmap>?) {
                                    resource?.let { bitmap ->
                                        it.dishIconPreview.setImageBitmap(bitmap)
                                    }
                                }
                            })
                }
            }
        }
    }

    /**
     * 图片格式是否为gif
     */
    private fun isGifImage(): Boolean {
        // Takes the extension from the argument URL, or if that is empty from the first multimedia
        // entry, and compares it in lowercase; for example, ".../a.GIF" gives "GIF", then "gif",
        // then true.
        return "gif" == (if (!TextUtils.isEmpty(dishIconPreviewVO.url)) {
            MimeTypeMap.getFileExtensionFromUrl(dishIconPreviewVO.url)
        } else if (!ListUtils.isEmpty(dishIconPreviewVO.multimedias)) { // 这里发现有个约定，永远都会用列表的第一张图
            var url = MimeTypeMap.getFileExtensionFromUrl(dishIconPreviewVO.multimedias!![0].fileUrl)
            if (!TextUtils.isEmpty(url)) {
                url = url.lowercase()
            }
            url
        } else "").let { if (!TextUtils.isEmpty(it)) it.lowercase() else it }
    }

    /**
     * 点击【删除】时弹窗确认
     */
    private fun deleteIcon() {
        if (dialog == null) {
            dialog = ConfirmDialog.builder()
                    .setContent("请确认是否删除“" + name + "”的图片？")
                    .setCancelText("取消").setConfirmText("删除").setCancelListener(DialogClickListener { dialog -> dialog.dismiss() }).setConfirmListener { dialog ->
                        dialog.dismiss()
                        // Deletion is reported as type 4 only after the user confirms.
                        finishPage(4)
                    }
                    .build(context)
        }
        dialog?.show()
    }


    private fun replaceIcon() {
        var cropTitle: String
        var width: Int
        var height: Int
        // Each ratio maps to an output size; for example, 16:9 gives 1080 × 9 / 16 = 607.5,
        // rounded to 608. Only 55:14 uses a width of 1100.
        when (fixedRatio) {
            "1:1" -> {
                cropTitle = "裁剪比例1:1"
                width = 1080
                height = 1080
            }
            "4:3" -> {
                cropTitle = "裁剪比例4:3"
                width = 1080
                height = 810
            }
            "16:9" -> {
                cropTitle = "裁剪比例16:9"
                width = 1080
                height = 608
            }
            "55:14" -> {
                cropTitle = "裁剪比例55:14"
                width = 1100
                height = 280
            }
            else -> {
                cropTitle = "裁剪比例1:1"
                width = 1080
                height = 1080
            }
        }

        DishIconHelper.getInstance()
                .selectBanner(this, name, width, height, false, cropTitle) {
                    it?.run {
                        isReplaceImage = true

                        // An http URL is already hosted, so it is used as both the original and
                        // the clipped entry and the page finishes as confirm; any other value is
                        // treated as a local path to crop and upload.
                        if (StringUtils.isHttpUrl(url)) {
                            val assembleMultimediaTOES = assembleMultimediaTOES(url)
                            dishIconPreviewCompleteBean.imageBean = this
                            dishIconPreviewCompleteBean.multimedias = assembleMultimediaTOES
                            dishIconPreviewVO.multimedias = assembleMultimediaTOES
                            finishPage(2)
                        } else {

                            clipAndUpload(url)

                        }
                    }
                }
    }

    /**
     * 裁剪上传原图(需要传Uri或者是String)
     */
    private fun clipAndUpload(origin: Any) {
        var cropTitle: String
        var width: Int
        var height: Int
        // Copies the ratio table in replaceIcon; change both together.
        when (fixedRatio) {
            "1:1" -> {
                cropTitle = "裁剪比例1:1"
                width = 1080
                height = 1080
            }
            "4:3" -> {
                cropTitle = "裁剪比例4:3"
                width = 1080
                height = 810
            }
            "16:9" -> {
                cropTitle = "裁剪比例16:9"
                width = 1080
                height = 608
            }
            "55:14" -> {
                cropTitle = "裁剪比例55:14"
                width = 1100
                height = 280
            }
            else -> {
                cropTitle = "裁剪比例1:1"
                width = 1080
                height = 1080
            }
        }
        // A Uri is cropped on the io scheduler and the result is observed on the main thread; the
        // crop is uploaded first, then the original.
        if (origin is Uri) {
            ImagePickerManager.getInstance().getClipper()
                    .clip(ImageItem(origin), PickImageHelper.buildParams(width, height, cropTitle))
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                    .subscribe(Consumer<ImageItem> { item ->
                        PictureUploadHelper.upload(item.clipUri, ImageUploadCallback { imageBean ->
                            val multimediaTO = MultimediaTO().apply {
                                fileUrl = imageBean.url
                                contentType = DishIconPreviewTO.clipContentType()
                            }

                            // The original is uploaded only after the crop upload calls back, so
                            // the result list carries both URLs.
                            uploadOriginalImg(origin, multimediaTO)
                        }, requireContext())
                    }, Consumer<Throwable> {
                        // 裁剪失败时不做处理
                    })
        } else if (origin is String) {
            // For a String path, the result is the uploaded crop followed by the uploaded original,
            // the same crop-then-original order as the Uri branch.
            DishIconHelper.getInstance().toClipFromDishIconPreview(requireContext(), origin, width, height, cropTitle, object : DishIconHelper.IconClipCallback {
                override fun onClipSuccess(url: ImageBean) {
                    // The clipped image's URL is turned back into a Uri for upload, and the String
                    // origin is parsed as a Uri for the original upload.
                    PictureUploadHelper.upload(Uri.parse(url.url), ImageUploadCallback {
                        uploadOriginalImg(Uri.parse(origin), MultimediaTO().apply {
                            fileUrl = it.url
                            contentType = 220
                        })
                    }, requireContext())
                }
            })
        }
    }

    // 相册选择后返回
    override fun onActivityResult(
            requestCode: Int,
            resultCode: Int,
            data: Intent?
    ) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only request code 1 with RESULT_OK and an "img_uri" Uri in the extras starts the crop
        // flow; anything else is ignored.
        if (requestCode == 1 && resultCode == Activity.RESULT_OK && data != null) {
            val bundle = data.extras ?: return
            val uri = bundle.getParcelable<Uri>("img_uri") ?: return
            clipAndUpload(uri)
        }
    }

    /**
     * 用新图片组装裁剪图和原图
     */
    private fun assembleMultimediaTOES(
            newUrl: String
    ): ArrayList<MultimediaTO> {
        // The original entry comes first and the clipped entry second, and both share the URL;
        // uploadOriginalImg builds the list in the opposite order.
        return arrayListOf(
                MultimediaTO().apply {
                    contentType = DishIconPreviewTO.originalContentType()
                    fileUrl = newUrl
                },
                MultimediaTO().apply {
                    contentType = DishIconPreviewTO.clipContentType()
                    fileUrl = newUrl
                }
        )
    }

    /**
     * 上传原文件 和 新裁剪 的图片
     */
    private fun uploadOriginalImg(uri: Uri, clip: MultimediaTO) {
        PictureUploadHelper.upload(uri, ImageUploadCallback { imageBean ->
            dishIconPreviewCompleteBean.imageBean = imageBean
            dishIconPreviewCompleteBean.multimedias = arrayListOf(

                    clip,
                    MultimediaTO().apply {
                        fileUrl = imageBean.url
                        contentType = DishIconPreviewTO.originalContentType()
                    }

            )

            // Each upload path ends here, reporting type 2 just like confirm.
            finishPage(2)
        }, context!!)
    }

    // 页面关闭
    fun finishPage(type: Int) {
        // The listener receives the type as an argument; the bean's type field is written only on
        // the activity-result path.
        if (operationListener != null) {
            operationListener!!.onOperation(type, dishIconPreviewCompleteBean)
            operationListener = null
        } else {
            val intent = Intent()
            dishIconPreviewCompleteBean.type = type
            // The caller reads the bean as JSON under the "result" extra.
            intent.putExtra("result", GsonUtils.toJson(dishIconPreviewCompleteBean))
            activity?.setResult(Activity.RESULT_OK, intent)
        }
        super.finishPage()
    }

    override fun onBackPressed(): Boolean {
        return super.onBackPressed()
    }

    override fun getPageCid(): String {
        return "c_eco_wlx5o3y4"
    }

    override fun obtainViewModel(): IconPreviewV2ViewModel {
        // The view model is scoped to this fragment.
        return ViewModelProviders.of(this).get(IconPreviewV2ViewModel::class.java)
    }

    companion object {
        /**
         * The type codes run from 1 to 5 in declaration order.
         */
        const val TYPE_4_3 = 1
        const val TYPE_1_1 = TYPE_4_3 + 1
        const val TYPE_16_9 = TYPE_1_1 + 1
        const val TYPE_ORIGINAL = TYPE_16_9 + 1
        const val TYPE_55_14 = TYPE_ORIGINAL + 1
    }

    override fun onResume() {
        super.onResume()
        // Hides the floating service view on every resume; nothing in this class makes it visible
        // again.
        BaseServiceFloatActivity.setFloatVisible(false);
    }
}
