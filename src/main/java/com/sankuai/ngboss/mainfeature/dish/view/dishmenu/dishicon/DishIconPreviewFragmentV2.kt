/*
 * Shows a full-screen preview of one dish image in four ratio variants (4:3, 1:1, 16:9, original)
 * and lets the user delete it, replace it or re-crop one ratio. Arguments fill dishIconPreviewVO,
 * which drives the display, and dishIconPreviewCompleteBean, which is the result; both end up
 * holding the same multimedia list, whose entries are edited in place. Tab changes call
 * switchIcon, which sizes the image view and posts a Glide load. Replace and crop flows go through
 * DishIconHelper, PictureUploadHelper and DishRepository, then refresh buttons and tabs. Every
 * result leaves through finishPage(type).
 */
package com.sankuai.ngboss.mainfeature.dish.view.dishmenu.dishicon

import android.app.Activity
import android.app.Dialog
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
import android.widget.PopupWindow
import android.widget.RadioGroup
import com.bumptech.glide.Glide
import com.bumptech.glide.request.animation.GlideAnimation
import com.bumptech.glide.request.target.GlideDrawableImageViewTarget
import com.bumptech.glide.request.target.SimpleTarget
import com.dianping.util.ListUtils
import com.dianping.util.StatusBarUtils
import com.google.gson.reflect.TypeToken
import com.sankuai.ng.commonutils.GsonUtils
import com.sankuai.ngboss.AppResources
import com.sankuai.ngboss.baselibrary.log.ELog
import com.sankuai.ngboss.baselibrary.statistic.Statistics2
import com.sankuai.ngboss.baselibrary.ui.dialog.ConfirmDialog
import com.sankuai.ngboss.baselibrary.ui.dialog.DialogClickListener
import com.sankuai.ngboss.baselibrary.ui.fragment.BaseStateFragment
import com.sankuai.ngboss.baselibrary.upload.bean.ImageBean
import com.sankuai.ngboss.baselibrary.utils.BooleanUtils
import com.sankuai.ngboss.baselibrary.utils.ScreenUtils
import com.sankuai.ngboss.baselibrary.utils.SpHelper
import com.sankuai.ngboss.baselibrary.utils.StringUtils
import com.sankuai.ngboss.databinding.FragmentDishIconPreviewV2Binding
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
import com.meituan.sankuai.ImagePicker.ImagePickerManager
import com.meituan.sankuai.ImagePicker.model.ImageItem
import com.sankuai.ngboss.baselibrary.network.ResponseCallback
import com.sankuai.ngboss.ui.tip.TipsPopup
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.Observable
import io.reactivex.schedulers.Schedulers
import java.io.File
import java.util.Locale

/**
 * 设置图片大弹窗
 */
class DishIconPreviewFragmentV2 : BaseStateFragment<IconPreviewV2ViewModel>() {

    /**
     * 首次进入时裁剪提示是否已展示
     */
    private val DISH_ICON_PREVIEW_FIRST_KEY = "dish_icon_preview_first_key"
    /**
     * Written under the key when the tip popup is dismissed; only emptiness of the stored value is
     * checked, not this content.
     */
    private val DISH_ICON_PREVIEW_FIRST_VALUE = "1"

    /**
     * 操作类型  1是编辑图，2直接替换图
     */
    private var pageOperateType = 1
    /**
     * Parsed from the "fromMRN" argument; 0 when absent or when its string form cannot be parsed.
     */
    private var fromMRNInt = 0

    /**
     * Null until onInitBusinessView inflates the layout; most view access uses ?. so it is skipped
     * before then, while showImage dereferences it with !!.
     */
    private var mBinding: FragmentDishIconPreviewV2Binding? = null

    private var name: String? = null
    private var dialog: ConfirmDialog? = null

    /**
     * Defaults to "1" and is overwritten only when the arguments carry a non-null "responseType".
     */
    private var responseType: String? = "1"
    /**
     * When set, finishPage hands the result to it instead of the activity result, then clears it
     * so it fires at most once.
     */
    private var operationListener: OperationListener? = null
    /**
     * Switches which controls appear: with it true the crop button and bottom bar are used,
     * otherwise the re-clip button and sub-edit container.
     */
    private var fromBridge = false
    /**
     * When false, the crop, re-clip, sub-edit and bottom controls are all hidden.
     */
    private var editPermission = true

    /**
     * 是否替换图片
     */
    private var isReplaceImage = false
    /**
     * Display state: source url, per-ratio urls and heights, and screen width; showImage and
     * isGifImage read from it.
     */
    private var dishIconPreviewVO = DishIconPreviewVO()
    /**
     * Result handed back by finishPage; its imageBean url is seeded from the argument url, and its
     * multimedias follow each change to the VO list.
     */
    private var dishIconPreviewCompleteBean = DishIconPreviewCompleteBean()

    /**
     * Page id passed as pageCid to every Statistics2.moduleClick call in initView.
     */
    override fun getPageCid(): String {
        return "c_eco_wlx5o3y4"
    }

    /**
     * Must be set before finishPage runs for the result to reach the listener rather than the
     * activity.
     */
    fun setOperationListener(operationListener: OperationListener) {
        this.operationListener = operationListener
    }

    override fun onInitBusinessView(inflater: LayoutInflater, container: ViewGroup?): View {
        // Arguments come first because initData checks the parsed multimedias and initView reads
        // name and permission flags. The binding must exist before initView wires listeners.
        mBinding = FragmentDishIconPreviewV2Binding.inflate(inflater, container, false)
        mBinding!!.setLifecycleOwner(this)
        initArguments()
        initData()
        initView()
        return mBinding!!.root
    }

    /**
     * Switches the host window to full screen while this fragment is attached.
     */
    override fun onFragmentAdd() {
        super.onFragmentAdd()
        activity?.let {
            StatusBarUtils.setFullScreen(context, it.window)
        }
    }

    override fun onFragmentRemove() {
        // Undoes onFragmentAdd by clearing the full-screen flag and setting immersive system UI.
        super.onFragmentRemove()
        activity?.let {
            it.window.clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN)
            it.window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_IMMERSIVE
        }
    }

    /**
     * 初始化数据
     */
    private fun initArguments() {
        // Two argument shapes are accepted. When the key "fromMRN" is present, every value arrives
        // as a string and is parsed: pageOperate defaults to 1, fromMRN to 0, editPermission is
        // true only for exactly "true", and multimedias is JSON read with Gson. Otherwise typed
        // extras are read directly. With no arguments at all, every field keeps its default.
        val intent = arguments ?: return
        name = intent.getString("name")
        intent.getString("responseType")?.let {
            responseType = it
        }
        pageOperateType = if (intent.containsKey("fromMRN")) {
            BooleanUtils.parseInt(intent.getString("pageOperate"), 1)
        } else {
            intent.getInt("pageOperate")
        }
        fromMRNInt = if (intent.containsKey("fromMRN")) {
            BooleanUtils.parseInt(intent.getString("fromMRN"), 0)
        } else {
            intent.getInt("fromMRN")
        }
        // The boolean extra is read first; a string extra under the same key, if present,
        // overrides it.
        fromBridge = intent.getBoolean("fromBridge")
        intent.getString("fromBridge")?.let { fromBridge = BooleanUtils.parseBoolean(it) }
        name = intent.getString("name")
        dishIconPreviewVO.url = intent.getString("imageUrl")
        editPermission = if (intent.containsKey("fromMRN")) {
            "true" == intent.getString("editPermission")
        } else {
            intent.getBoolean("editPermission")
        }
        // Title and description count as shown when the string is "true" or the key is missing, so
        // only another explicit value hides them.
        initImagePickerArg(
            intent.getString("title"), intent.getString("desc"),
            "true" == intent.getString("showTitle") || intent.getString("showTitle") == null,
            "true" == intent.getString("showDesc") || intent.getString("showDesc") == null
        )
        dishIconPreviewVO.multimedias = if (intent.containsKey("fromMRN")) {
            GsonUtils.fromJson<ArrayList<MultimediaTO>>(
                intent.getString("multimedias"),
                object : TypeToken<ArrayList<MultimediaTO>>() {}.type
            )
        } else {
            intent.getParcelableArrayList("multimedias")
        }
        // Seeds the result with the incoming url, so confirming without any change still returns
        // the original image.
        if (dishIconPreviewCompleteBean.imageBean == null) {
            val imageBean = ImageBean()
            imageBean.url = dishIconPreviewVO.url
            dishIconPreviewCompleteBean.imageBean = imageBean
        }
        // Shares the VO's list reference, so later in-place edits to entries also show up in the
        // result.
        dishIconPreviewCompleteBean.multimedias = dishIconPreviewVO.multimedias
    }

    private fun initData() {
        // Fewer than two entries means the ratio variants are not known yet, so they are fetched.
        // For example, a null list or a single entry triggers loadPreview, while four entries from
        // the caller skip the request.
        if (ListUtils.isEmpty(dishIconPreviewVO.multimedias)
            || dishIconPreviewVO.multimedias!!.size <= 1
        ) {
            // A null response closes the page without a result. A non-null one replaces the list
            // in both the VO and the result, then redraws the 4:3 variant (type 1 is TYPE_4_3).
            viewModel.getPreviewData().observe(this) { multiMedias: DishIconPreviewTO? ->
                if (multiMedias != null) {
                    dishIconPreviewVO.multimedias = multiMedias.multimedias
                    dishIconPreviewCompleteBean.multimedias = dishIconPreviewVO.multimedias
                    switchIcon(1)
                } else {
                    finishPage()
                }
            }
            // The observer is attached before the load starts; the request is keyed by the VO's
            // url4_3.
            viewModel.loadPreview(dishIconPreviewVO.url4_3)
        }
    }

    private fun initView() {
        setTitleBarVisibility(false)
        // The title falls back to a generic label when name is empty and otherwise embeds the
        // name.
        mBinding?.title?.text = if (StringUtils.isEmpty(name)) "查看图片" else String.format(
            "查看「%s」图片",
            name
        )
        mBinding?.closeButton?.setOnClickListener { finishPage() }
        mBinding?.deleteButton?.setOnClickListener {
            Statistics2.moduleClick("b_eco_vx3h6thg_mc", pageCid)
            deleteIcon()
        }
        mBinding?.replaceButton?.setOnClickListener {
            Statistics2.moduleClick("b_eco_9u5udi5r_mc", pageCid)
            replaceIcon()
        }
        mBinding?.reClipButton?.setOnClickListener {
            Statistics2.moduleClick("b_eco_ws47g2h4_mc", pageCid)
            reClipIcon()
        }
        mBinding?.cropButton?.setOnClickListener { toClipIcon() }
        // Confirm returns type 2; close and cancel use the base finishPage, which sets no result.
        mBinding?.confirmButton?.setOnClickListener { finishPage(2) }
        mBinding?.cancelButton?.setOnClickListener { finishPage() }
        // Any unknown checked id falls back to TYPE_4_3. On the original tab both the crop and
        // re-clip buttons are hidden regardless of permissions; on other tabs the check functions
        // decide.
        mBinding?.scaleRadioGroup?.setOnCheckedChangeListener { _: RadioGroup?, checkedId: Int ->
            val tabType = when (checkedId) {
                AppResources.ViewIds.scale_1_1 -> {
                    TYPE_1_1
                }
                AppResources.ViewIds.scale_16_9 -> {
                    TYPE_16_9
                }
                AppResources.ViewIds.scale_original -> {
                    TYPE_ORIGINAL
                }
                else -> {
                    TYPE_4_3
                }
            }
            showCropBtn(checkedId != AppResources.ViewIds.scale_original && checkCropBtnShowing())
            showReCropBtn(checkedId != AppResources.ViewIds.scale_original && checkReClipBtnShowing())
            switchIcon(tabType)
        }
        // Must be set before switchIcon, because every showImage call uses it as the view width.
        dishIconPreviewVO.screenWidth = ScreenUtils.getScreenWidth()
        refreshBtn()
        //先展示4:3
        switchIcon(TYPE_4_3)
        // Runs last so that, with pageOperate 2, the picker opens over an already built preview.
        switchOperate()
    }

    override fun onResume() {
        super.onResume()
        // Disables the floating controller while this page is visible.
        BaseServiceFloatActivity.floatController.setEnabled(false)
        showFirstTipsPopu()
    }

    private fun showFirstTipsPopu() {
        val showTipsUsed = SpHelper.getInstance().getString(DISH_ICON_PREVIEW_FIRST_KEY)
        // The tip shows only when the page was opened via bridge, the image is not a GIF and
        // nothing is stored under the key yet; this is checked on every resume. Posting to
        // cropButton delays it until the button is laid out. The key is written on dismissal, so
        // the tip appears once.
        if (fromBridge && StringUtils.isEmpty(showTipsUsed) && !isGifImage()) {
            mBinding?.cropButton?.post {
                TipsPopup(
                    mBinding?.cropButton!!,
                    context!!, "可修改所选比例的裁剪范围",
                    PopupWindow.OnDismissListener {
                        SpHelper.getInstance().putString(DISH_ICON_PREVIEW_FIRST_KEY, DISH_ICON_PREVIEW_FIRST_VALUE)
                    }
                ).show()
            }
        }
    }

    private fun refreshTab() {
        mBinding?.scaleRadioGroup?.check(AppResources.ViewIds.scale_4_3)
    }

    private fun refreshBtn() {
        //mrn传过来的图片如果是gif，需要隐藏tab切换
        mBinding?.scaleRadioGroup?.visibility = if (isGifImage()) View.INVISIBLE else View.VISIBLE
        mBinding?.previewButton?.visibility =
            if (StringUtils.isEmpty(dishIconPreviewVO.url)) View.GONE else View.VISIBLE
        // Recomputes each control from isReplaceImage, fromBridge, editPermission and the GIF
        // check; call it again whenever any of these change.
        showCropBtn(checkCropBtnShowing())
        showReCropBtn(checkReClipBtnShowing())
        //是否显示 编辑和重新上传按钮
        showSubEditContainer()
        showBottomContainer()
    }

    private fun checkCropBtnShowing(): Boolean {
        // Example: not bridge, edit allowed, PNG gives false before a replacement and true after
        // one, because a replacement drops the bridge requirement.
        return if (isReplaceImage) editPermission && !isGifImage()
        else fromBridge && editPermission && !isGifImage()
    }

    private fun checkReClipBtnShowing(): Boolean {
        // Once isReplaceImage is true, this always returns false. Otherwise it mirrors
        // checkCropBtnShowing with !fromBridge, so for an editable non-GIF exactly one of the two
        // buttons shows before a replacement.
        return if (isReplaceImage) !isReplaceImage && editPermission && !isGifImage()
        else !fromBridge && editPermission && !isGifImage()
    }

    private fun showCropBtn(show: Boolean) {
        mBinding?.cropButton?.visibility = if (show) View.VISIBLE else View.GONE
    }

    private fun showReCropBtn(show: Boolean) {
        mBinding?.reClipButton?.visibility = if (show) View.VISIBLE else View.GONE
    }

    private fun showSubEditContainer() {
        // Visible only in the unreplaced, non-bridge, editable case.
        mBinding?.subEditContainer?.visibility =
            if (isReplaceImage || fromBridge || !editPermission) View.GONE else View.VISIBLE
    }

    private fun showBottomContainer() {
        // Same rule as checkCropBtnShowing but without the GIF test, so a replaced GIF still shows
        // the bar. INVISIBLE keeps its layout space.
        val showCondition =
            if (isReplaceImage) editPermission else fromBridge && editPermission
        mBinding?.bottomContainer?.visibility =
            if (showCondition) View.VISIBLE else View.INVISIBLE
    }

    private fun switchOperate() {
        // pageOperate 2 means the picker opens immediately on entry.
        if (pageOperateType == 2) {
            replaceIcon()
        }
    }

    /**
     * 初始化图片挑选参数
     */
    fun initImagePickerArg(
        imagePickerTitle: String?,
        imagePickerDesc: String?, showTitle: Boolean, showDesc: Boolean
    ) {
        // ImagePickerManager is a shared instance, so title and desc are overwritten only when
        // given and otherwise keep earlier values. The two show flags are always overwritten.
        if (imagePickerTitle != null) {
            ImagePickerManager.getInstance().setTitle(imagePickerTitle)
        }
        if (imagePickerDesc != null) {
            ImagePickerManager.getInstance().setDesc(imagePickerDesc)
        }
        ImagePickerManager.getInstance().setShowTitle(showTitle)
        ImagePickerManager.getInstance().setShowDesc(showDesc)
    }

    private fun switchIcon(type: Int) {
        // Maps a TYPE_* value to the VO's height and url for that ratio; any other value,
        // including TYPE_4_3, shows the 4:3 variant. Width is always the screen width.
        when (type) {
            TYPE_1_1 -> showImage(
                dishIconPreviewVO.screenWidth,
                dishIconPreviewVO.height1_1, dishIconPreviewVO.url1_1, TYPE_1_1
            )
            TYPE_16_9 -> showImage(
                dishIconPreviewVO.screenWidth,
                dishIconPreviewVO.height16_9, dishIconPreviewVO.url16_9, TYPE_16_9
            )
            TYPE_ORIGINAL -> showImage(
                dishIconPreviewVO.screenWidth,
                dishIconPreviewVO.heightOriginal, dishIconPreviewVO.urlOriginal, TYPE_ORIGINAL
            )
            else -> showImage(
                dishIconPreviewVO.screenWidth,
                dishIconPreviewVO.height4_3, dishIconPreviewVO.url4_3, TYPE_4_3
            )
        }
    }

    /**
     * The last posted load, kept so onStop can remove it if it has not run yet.
     */
    private var showImageRunnable: Runnable? = null
    private fun showImage(
        width: Int, height: Int, url: String,
        currentType: Int
    ) {
        // The view is resized synchronously; only the image load is deferred through post.
        val layoutParams = mBinding?.dishIconPreview!!.layoutParams
        layoutParams.width = width
        layoutParams.height = height
        mBinding?.let { binding ->
            layoutParams.width = width
            layoutParams.height = height
            binding.dishIconPreview.layoutParams = layoutParams
            showImageRunnable = Runnable {
                // GIFs load as drawables into an ImageView target so they animate. Other images
                // are decoded as bitmaps resized to the view's width and height.
                if (isGifImage()) {
                    Glide.with(context)
                        .load(url)
                        .placeholder(AppResources.DrawableRes.ng_image_loading_place_holder_black)
                        .into(GlideDrawableImageViewTarget(binding.dishIconPreview))
                } else {
                    // Setting the placeholder directly clears the previous variant at once when
                    // switching tabs.
                    binding.dishIconPreview.setImageResource(AppResources.DrawableRes.ng_image_loading_place_holder_black)
                    Glide.with(context)
                        .load(url)
                        .asBitmap()
                        .override(width, height)
                        .placeholder(AppResources.DrawableRes.ng_image_loading_place_holder_black)
                        .into(object : SimpleTarget<Bitmap?>() {
                            override fun onResourceReady(
                                resource: Bitmap?,
                                glideAnimation: GlideAnimation<in Bitmap?>?
                            ) {
                                // A null bitmap leaves the placeholder in place.
                                if (resource != null) {
                                    binding.dishIconPreview.setImageBitmap(resource)
                                }
                            }
                        })
                }
            }
            binding.dishIconPreview.post(showImageRunnable)
        }
    }

    private fun isGifImage(): Boolean {
        val ext: String?
        ext = if (!TextUtils.isEmpty(dishIconPreviewVO.url)) {
            MimeTypeMap.getFileExtensionFromUrl(
                dishIconPreviewVO.url
            )
        } else if (!ListUtils.isEmpty(dishIconPreviewVO.multimedias)) {
            val fileExtensionFromUrl =
                MimeTypeMap.getFileExtensionFromUrl(dishIconPreviewVO.multimedias!![0].fileUrl)
            if (!TextUtils.isEmpty(fileExtensionFromUrl)) {
                fileExtensionFromUrl.lowercase(Locale.getDefault())
            } else {
                null
            }
        } else {
            ""
        }
        return if (!TextUtils.isEmpty(ext)) {
            ext!!.lowercase(Locale.getDefault())
        } else {
            null
        } == "gif"
    }

    private fun deleteIcon() {
        // The dialog is built once and reused, so its text keeps the name from the first delete.
        if (dialog == null) {
            dialog = ConfirmDialog.builder()
                .setContent("请确认是否删除“" + name + "”的图片？")
                .setLeftText("取消")
                .setRightText("删除")
                .setLeftClickListener(DialogClickListener { customDialog: Dialog -> customDialog.dismiss() })
                .setRightClickListener(DialogClickListener { customDialog: Dialog ->
                    customDialog.dismiss()
                    // Delete closes the page with result type 4.
                    finishPage(4)
                })
                .build(context)
        }
        dialog?.show()
    }

    /**
     * 替换图
     */
    private fun replaceIcon() {
        DishIconHelper.getInstance().selectDishIconV2(
            this, name,
            pageCid,
            "",
            false,
            "裁剪比例4:3"
        ) { imageBean ->
            if (imageBean != null) {
                // Replace mode is entered before the variants are resolved, but buttons refresh
                // only after getMultiMedias completes.
                isReplaceImage = true
                val imgUrl = imageBean.url
                getMultiMedias(imgUrl)
            }
        }
    }

    /**
     * 用同一链接组装4种比例的多媒体数据
     */
    private fun assembleMultimediaTOES(newUrl: String): ArrayList<MultimediaTO> {
        // Builds four entries, all fileType 1, in the order 4:3, 1:1, 16:9, original, each
        // pointing at newUrl.
        val list = ArrayList<MultimediaTO>().apply {
            for (i in 0..3) {
                val to = MultimediaTO().apply {
                    fileType = 1
                }
                when (i) {
                    0 -> to.contentType = DishIconPreviewTO.prepare_4_3
                    1 -> to.contentType = DishIconPreviewTO.prepare_1_1
                    2 -> to.contentType = DishIconPreviewTO.prepare_16_9
                    3 -> to.contentType = DishIconPreviewTO.prepare_original
                }
                to.fileUrl = newUrl
                add(to)
            }
        }
        return list
    }

    /**
     * 把替换的链接转化为multimedia数据结构
     */
    fun getMultiMedias(imgUrl: String) {
        // GIFs are not sent to the server; each ratio gets the same GIF url locally. Other images
        // ask the repository for per-ratio variants.
        if (StringUtils.isGifUrl(imgUrl)) {//过滤掉gif,直接给4种类型都放重复gif链接
            val multimedias: ArrayList<MultimediaTO> = assembleMultimediaTOES(imgUrl)
            dishIconPreviewVO.url = imgUrl
            dishIconPreviewVO.multimedias = multimedias
            if (dishIconPreviewCompleteBean.imageBean == null) {
                dishIconPreviewCompleteBean.imageBean = ImageBean()
            }
            dishIconPreviewCompleteBean.imageBean?.url = imgUrl
            dishIconPreviewCompleteBean.multimedias = dishIconPreviewVO.multimedias
            // Order matters: the VO and result are updated first, then the 4:3 view is drawn,
            // buttons are recomputed against the new url and replace flag, and the tab is reset.
            // RadioGroup.check fires the listener only when 4:3 was not already checked.
            switchIcon(TYPE_4_3)
            refreshBtn()
            refreshTab()
        } else {
            val request = DishIconPreviewRequest()
            request.imgUrl = imgUrl
            DishRepository().getIconMultimedias(request,
                object : ResponseCallback<DishIconPreviewTO>() {
                    override fun onSuccess(data: DishIconPreviewTO) {
                        dishIconPreviewVO.url = imgUrl
                        dishIconPreviewVO.multimedias = data.multimedias
                        if (dishIconPreviewCompleteBean.imageBean == null) {
                            dishIconPreviewCompleteBean.imageBean = ImageBean()
                        }
                        dishIconPreviewCompleteBean.imageBean?.url = imgUrl
                        dishIconPreviewCompleteBean.multimedias = dishIconPreviewVO.multimedias
                        switchIcon(TYPE_4_3)
                        refreshBtn()
                        refreshTab()
                    }

                    // Only a log is written; the VO and result keep their previous url and list,
                    // while isReplaceImage stays as the caller set it.
                    override fun onFailure(code: Int, msg: String) {
                        ELog.error("裁切图片获取multimedia失败：" + code + " " + msg)
                    }
                })
        }
    }

    /**
     * multi-image-picker
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only request code 1 with RESULT_OK and an "img_uri" extra is handled; anything else
        // returns silently.
        if (requestCode == 1 && resultCode == Activity.RESULT_OK && data != null) {
            val extras = data.extras ?: return
            val uri = extras.getParcelable<Uri>("img_uri") ?: return
            val context = context
            context?.let {
                PictureUploadHelper.uploadImage(uri, { imageBean ->
                    if (imageBean != null) {
                        // Unlike replaceIcon, the whole uploaded bean replaces the result's
                        // imageBean, and getMultiMedias then rewrites its url.
                        dishIconPreviewCompleteBean.imageBean = imageBean
                        isReplaceImage = true
                        val url = imageBean.url
                        getMultiMedias(url)
                    }
                }, context)
            }
        }
    }

    private fun toClipIcon() {
        val checkedRadioButtonId = mBinding?.scaleRadioGroup?.checkedRadioButtonId
        // Targets are 1080 wide, with heights from the ratio: 1:1 gives 1080, 16:9 gives 608
        // (1080×9/16=607.5), and anything else gives 810 (1080×3/4). The original tab falls back
        // to the 4:3 height and title but keeps prepare_original as scaleType.
        val targetHeight = when (checkedRadioButtonId) {
            AppResources.ViewIds.scale_1_1 -> BASE_HEIGHT_11
            AppResources.ViewIds.scale_16_9 -> BASE_HEIGHT_169
            else -> BASE_HEIGHT_43
        }
        val scaleType = when (checkedRadioButtonId) {
            AppResources.ViewIds.scale_1_1 -> DishIconPreviewTO.prepare_1_1
            AppResources.ViewIds.scale_16_9 -> DishIconPreviewTO.prepare_16_9
            AppResources.ViewIds.scale_original -> DishIconPreviewTO.prepare_original
            else -> DishIconPreviewTO.prepare_4_3
        }
        val clipTitle = when (checkedRadioButtonId) {
            AppResources.ViewIds.scale_1_1 -> "裁剪比例1:1"
            AppResources.ViewIds.scale_16_9 -> "裁剪比例16:9"
            else -> "裁剪比例4:3"
        }
        // Cropping always starts from the original image, not from the currently shown variant.
        val originalUrl = dishIconPreviewVO.urlOriginal
        val context = context
        if (context != null) {
            DishIconHelper.getInstance().toClipFromDishIconPreview(context, originalUrl,
                BASE_WIDTH,
                targetHeight,
                clipTitle,
                object : DishIconHelper.IconClipCallback {
                    override fun onClipped(imageBean: ImageBean) {
                        val currentFragment = this@DishIconPreviewFragmentV2
                        // The clipped image is downloaded off the main thread, wrapped as an
                        // ImageItem uri, then uploaded on the main thread; errors on the way are
                        // only logged. The tab id and scaleType were captured at click time, so
                        // switching tabs meanwhile does not change which entry is updated.
                        Observable.fromCallable<File?> {
                            currentFragment.context?.let {
                                DishIconHelper.getInstance().downloadPic(it, imageBean.url)
                            }
                        }
                            .map { file ->
                                val uri = Uri.fromFile(file)
                                val imageItem = ImageItem().apply {
                                    setUri(uri)
                                }
                                imageItem
                            }
                            .subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe({ imageItem: ImageItem ->
                                val uri = imageItem.uri
                                PictureUploadHelper.uploadImage(uri,
                                    { imageBeanFormClip -> upImageHandle(checkedRadioButtonId, scaleType, currentFragment, imageBeanFormClip) },
                                    currentFragment.context!!)
                            }) { throwable: Throwable -> ELog.e("PictureMatchingFragment", "下载图片失败:" + throwable.message) }
                    }
                })
        }
    }

    private fun upImageHandle(
        checkRadioButtonId: Int?,
        scaleType: Int,
        currentFragment: DishIconPreviewFragmentV2,
        imageBeanFormClip: ImageBean?,
    ) {
        // A null bean or url leaves everything unchanged.
        val url: String? = imageBeanFormClip?.url
        if (null != url) {
            // Each entry whose contentType matches scaleType gets the new url, edited in place in
            // the shared list.
            currentFragment.dishIconPreviewVO.multimedias?.forEach {
                if (scaleType == it.contentType) {
                    it.fileUrl = url
                }
            }
            updateShowImage(checkRadioButtonId, url)
            // Reassigning the list keeps the result bound to the VO's current list.
            currentFragment.dishIconPreviewCompleteBean.multimedias =
                currentFragment.dishIconPreviewVO.multimedias
        }
    }

    private fun updateShowImage(
        checkRadioButtonId: Int?,
        url: String?,
    ) {
        // For the 1:1, 16:9 and 4:3 tabs the passed url is shown; for the original tab the VO's
        // urlOriginal is shown instead.
        url?.let {
            when (checkRadioButtonId) {
                AppResources.ViewIds.scale_1_1 -> {
                    showImage(
                        dishIconPreviewVO.screenWidth,
                        dishIconPreviewVO.height1_1, it, TYPE_1_1
                    )
                }
                AppResources.ViewIds.scale_16_9 -> {
                    showImage(
                        dishIconPreviewVO.screenWidth,
                        dishIconPreviewVO.height16_9, it, TYPE_16_9
                    )
                }
                AppResources.ViewIds.scale_original -> {
                    showImage(
                        dishIconPreviewVO.screenWidth,
                        dishIconPreviewVO.heightOriginal,
                        dishIconPreviewVO.urlOriginal, TYPE_ORIGINAL
                    )
                }
                else -> {
                    showImage(
                        dishIconPreviewVO.screenWidth,
                        dishIconPreviewVO.height4_3, it, TYPE_4_3
                    )
                }
            }
        }
    }

    /**
     * 裁切替换图
     */
    private fun reClipIcon() {
        // Uses the same size, scaleType and title selection as toClipIcon, but goes through
        // toClipV2.
        val checkedRadioButtonId = mBinding?.scaleRadioGroup?.checkedRadioButtonId
        val targetHeight = when (checkedRadioButtonId) {
            AppResources.ViewIds.scale_1_1 -> BASE_HEIGHT_11
            AppResources.ViewIds.scale_16_9 -> BASE_HEIGHT_169
            else -> BASE_HEIGHT_43
        }
        val originalUrl = dishIconPreviewVO.urlOriginal
        val scaleType = when (checkedRadioButtonId) {
            AppResources.ViewIds.scale_1_1 -> DishIconPreviewTO.prepare_1_1
            AppResources.ViewIds.scale_16_9 -> DishIconPreviewTO.prepare_16_9
            AppResources.ViewIds.scale_original -> DishIconPreviewTO.prepare_original
            else -> DishIconPreviewTO.prepare_4_3
        }
        val clipTitle = when (checkedRadioButtonId) {
            AppResources.ViewIds.scale_1_1 -> "裁剪比例1:1"
            AppResources.ViewIds.scale_16_9 -> "裁剪比例16:9"
            else -> "裁剪比例4:3"
        }
        val context = context
        if (context != null) {
            DishIconHelper.getInstance().toClipV2(context, originalUrl, BASE_WIDTH, targetHeight,
                clipTitle, object : DishIconHelper.IconClipCallback {
                    override fun onClipped(imageBean: ImageBean) {
                        // The clipped url goes straight into matching entries with no download or
                        // upload, and the page closes with type 3. A null list leaves the page
                        // open with nothing changed.
                        val multimedias: List<MultimediaTO>? = dishIconPreviewVO.multimedias
                        multimedias?.let {
                            for (multimediaTO in it) {
                                if (scaleType == multimediaTO.contentType) {
                                    multimediaTO.fileUrl = imageBean.url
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
     * Types used here are 2 confirm, 3 re-clip and 4 delete. The listener path passes the type
     * separately and does not write it into the bean. The activity path stores it in the bean and
     * returns the bean as JSON under "result" with RESULT_OK. Both then close through the base
     * finishPage.
     */
    fun finishPage(type: Int) {
        if (operationListener != null) {
            operationListener?.onOperation(type, dishIconPreviewCompleteBean)
            operationListener = null
        } else {
            val intent = Intent()
            dishIconPreviewCompleteBean.type = type
            intent.putExtra("result", GsonUtils.toJson(dishIconPreviewCompleteBean))
            activity?.setResult(Activity.RESULT_OK, intent)
        }
        super.finishPage()
    }

    override fun onStop() {
        super.onStop()
        // handler is null once the view is detached, in which case nothing is removed.
        if (showImageRunnable != null) {
            mBinding?.dishIconPreview?.handler?.removeCallbacks(showImageRunnable)
        }
    }

    override fun obtainViewModel(): IconPreviewV2ViewModel {
        // ViewModelProviders scopes the model to this fragment, so it survives configuration
        // changes.
        return ViewModelProviders.of(this).get(IconPreviewV2ViewModel::class.java)
    }

    companion object {
        /**
         * Target clip width; the heights below are 1080 scaled by each ratio.
         */
        const val BASE_WIDTH = 1080
        const val BASE_HEIGHT_43 = 810
        const val BASE_HEIGHT_11 = 1080
        const val BASE_HEIGHT_169 = 608
        const val BASE_HEIGHT_ORIGINAL = 1056
        /**
         * Ratio codes for switchIcon and showImage; TYPE_4_3 is the tab shown first.
         */
        const val TYPE_4_3 = 1
        const val TYPE_1_1 = 2
        const val TYPE_16_9 = 3
        const val TYPE_ORIGINAL = 4
    }
}
