/*
 * Shows a dish image at full screen width in 4:3, 1:1 or 16:9 and lets the user delete, replace or
 * re-crop it, then returns a result code together with dishIconPreviewCompleteBean.
 * onInitBusinessView reads the arguments first, fetches multimedia only when none were passed, and
 * then builds the view. dishIconPreviewVO holds the URLs and heights for each ratio, and
 * dishIconPreviewCompleteBean collects the uploaded image and multimedia list as the user acts.
 * The actions in this file end in finishPage with code 1 (back), 2 (replaced), 3 (re-cropped) or 4
 * (deleted). The result goes once to an OperationListener if one is set, otherwise it becomes the
 * activity result as JSON.
 */
package com.sankuai.ngboss.mainfeature.dish.view.dishmenu.dishicon

import android.app.Activity
import android.app.Dialog
import android.arch.lifecycle.Observer
import android.arch.lifecycle.ViewModelProviders
import android.content.Intent
import android.net.Uri
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.webkit.MimeTypeMap
import com.bumptech.glide.Glide
import com.dianping.util.ListUtils
import com.dianping.util.StatusBarUtils
import com.google.gson.reflect.TypeToken
import com.meituan.sankuai.ImagePicker.ImagePickerManager
import com.sankuai.ng.commonutils.GsonUtils
import com.sankuai.ngboss.AppResources
import com.sankuai.ngboss.baselibrary.log.ELog
import com.sankuai.ngboss.baselibrary.network.ResponseCallback
import com.sankuai.ngboss.baselibrary.statistic.Statistics2
import com.sankuai.ngboss.baselibrary.ui.dialog.ConfirmDialog
import com.sankuai.ngboss.baselibrary.ui.dialog.DialogListener
import com.sankuai.ngboss.baselibrary.ui.fragment.BaseStateFragment
import com.sankuai.ngboss.baselibrary.upload.ImageUploadCallback
import com.sankuai.ngboss.baselibrary.upload.bean.ImageBean
import com.sankuai.ngboss.baselibrary.utils.BooleanUtils
import com.sankuai.ngboss.baselibrary.utils.ScreenUtils
import com.sankuai.ngboss.databinding.FragmentDishIconPreviewBinding
import com.sankuai.ngboss.mainfeature.base.BaseServiceFloatActivity
import com.sankuai.ngboss.mainfeature.dish.banquetmenu.view.ViewVisibilityHelper
import com.sankuai.ngboss.mainfeature.dish.model.DishRepository
import com.sankuai.ngboss.mainfeature.dish.model.bean.DishIconPreviewCompleteBean
import com.sankuai.ngboss.mainfeature.dish.model.bean.DishIconPreviewRequest
import com.sankuai.ngboss.mainfeature.dish.model.bean.DishIconPreviewTO
import com.sankuai.ngboss.mainfeature.dish.model.bean.MultimediaTO
import com.sankuai.ngboss.mainfeature.dish.picture.PictureUploadHelper
import com.sankuai.ngboss.mainfeature.dish.view.utils.DishIconHelper
import com.sankuai.ngboss.mainfeature.dish.view.vo.DishIconPreviewVO
import com.sankuai.ngboss.mainfeature.dish.viewmodel.DishIconPreviewViewModel

/**
 * @Description 预览大图
 */
class DishIconPreviewFragment : BaseStateFragment<DishIconPreviewViewModel>() {

    /**
     * Assigned in onInitBusinessView; initView, showImage and reClipIcon all need it to be set
     * already.
     */
    private lateinit var mBinding: FragmentDishIconPreviewBinding

    private var name: String? = null
    /**
     * Default 1 does nothing extra; 2 makes switchOperate open the replace flow as soon as the
     * view is built.
     */
    private var pageOperateType = 1
    //是否有编辑权限
    private var editPermission = true

    /**
     * Holds the single image url, the multimedia list, the screen width and the per-ratio URLs and
     * heights that switchIcon and reClipIcon read.
     */
    private val dishIconPreviewVO: DishIconPreviewVO = DishIconPreviewVO()
    /**
     * Cleared after its first callback, so the listener is notified at most once per page.
     */
    private var operationListener: OperationListener? = null
    /**
     * Result that is handed back: reClipIcon and both upload paths store the new ImageBean here,
     * and the multimedia list is refreshed from the arguments, the preview fetch or
     * getMultiMedias.
     */
    private val dishIconPreviewCompleteBean: DishIconPreviewCompleteBean = DishIconPreviewCompleteBean()
    /**
     * "1" means that after an upload the multimedia list is fetched for the new URL before
     * finishing; any other value finishes right away.
     */
    private var responseType: String = "1"//获取图片闭环方式

    fun setOperationListener(operationListener: OperationListener) {
        this.operationListener = operationListener
    }

    /**
     * initArguments must run before initData, which checks the multimedia list taken from the
     * arguments. initView comes last because it reads name, editPermission and the image data.
     */
    override fun onInitBusinessView(inflater: LayoutInflater, container: ViewGroup?): View? {
        mBinding = FragmentDishIconPreviewBinding.inflate(inflater, container, false).apply {
            setLifecycleOwner(this@DishIconPreviewFragment)
        }
        initArguments()
        initData()
        initView()
        return mBinding.root
    }

    /**
     * Makes the status bar transparent while this page is shown; onFragmentRemove changes the
     * window flags again.
     */
    override fun onFragmentAdd() {
        super.onFragmentAdd()
        if (activity != null) {
            val window = activity!!.window
            StatusBarUtils.setStatusBarTransparent(context, window)
        }
    }

    /**
     * Clears fullscreen and sets the immersive UI flag when the page is removed.
     */
    override fun onFragmentRemove() {
        super.onFragmentRemove()
        if (activity != null) {
            val window = activity!!.window
            window.clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN)
            window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_IMMERSIVE
        }
    }

    override fun obtainViewModel(): DishIconPreviewViewModel {
        return ViewModelProviders.of(this).get(DishIconPreviewViewModel::class.java)
    }

    /**
     * Fetches only when the arguments gave no multimedia list. The observer copies the returned
     * list into both the VO and the result bean, and the fetch is keyed by the 4:3 URL.
     */
    private fun initData() {
        if (ListUtils.isEmpty(dishIconPreviewVO.multimedias)) {
            viewModel.getDishIconPreviewData().observe(this, Observer<DishIconPreviewTO> { to ->
                if (to != null) {
                    dishIconPreviewVO.multimedias = to.multimedias
                    dishIconPreviewCompleteBean.setMultimedias(dishIconPreviewVO.multimedias)
                }
            })
            viewModel.fetchPreview(dishIconPreviewVO.url4_3)
        }
    }


    /**
     * Without edit permission the three action buttons are hidden and get no listeners, so only
     * viewing and switching ratio remain.
     */
    private fun initView() {
        setTitleBarVisibility(false)
        mBinding.tvTitle.setText(String.format("查看%s菜品图片", name))
        mBinding.ivBack.setOnClickListener({ finishPage(1) })
        if (editPermission) {
            mBinding.llDelete.setOnClickListener({
                Statistics2.sendEvent("b_eco_vx3h6thg_mc", pageCid)
                deleteIcon()
            })
            mBinding.llReplace.setOnClickListener({
                Statistics2.sendEvent("b_eco_9u5udi5r_mc", pageCid)
                replaceIcon()
            })//更换图片
            mBinding.tvReclip.setOnClickListener({
                Statistics2.sendEvent("b_eco_ws47g2h4_mc", pageCid)
                reClipIcon()
            })//重新裁切
            // Cropping is offered only when isGifImage is false, so GIFs can be replaced or
            // deleted but not re-cropped.
            ViewVisibilityHelper.setVisible(mBinding.tvReclip, !isGifImage())//非gif图片才显示裁切按钮
        } else {
            mBinding.tvReclip.visibility = View.GONE
            mBinding.llDelete.visibility = View.GONE
            mBinding.llReplace.visibility = View.GONE
        }
        // Maps the checked radio ID to a ratio type; any ID other than 1:1 or 16:9 falls back to
        // 4:3.
        mBinding.rgScale.setOnCheckedChangeListener { radioGroup, checkedId ->
            val type: Int = if (checkedId == AppResources.ViewIds.scale_1_1) {
                TYPE_1_1
            } else if (checkedId == AppResources.ViewIds.scale_16_9) {
                TYPE_16_9
            } else {
                TYPE_4_3
            }
            switchIcon(type)
        }
        // Must be set before the first switchIcon call, which uses this width for every ratio.
        dishIconPreviewVO.setScreenWidth(ScreenUtils.getScreenWidth());
        switchIcon(TYPE_4_3)
        // Runs after the view is set up, so a pageOperate of 2 launches the picker over a built
        // page.
        switchOperate()
    }


    private fun switchOperate() {
        when (pageOperateType) {
            2 -> replaceIcon()
        }
    }

    /**
     * With "fromMRN" present every value arrives as a string; otherwise typed extras are read. For
     * example, pageOperate "2" parses to 2, an unparsable value gives 1, and editPermission is
     * true only for the exact string "true", so a missing value means no edit rights.
     */
    private fun initArguments() {
        val bundle = arguments ?: return
        name = bundle.getString("name")
        bundle.getString("responseType")?.let {
            responseType = it
        }
        val fromMRN = bundle.containsKey("fromMRN")
        pageOperateType =if (fromMRN) {
            BooleanUtils.parseIntOrDefault(bundle.getString("pageOperate"), 1)
        } else {
            bundle.getInt("pageOperate")
        }
        name = bundle.getString("name")
        dishIconPreviewVO.url = bundle.getString("imageUrl")
        editPermission = if (fromMRN) {
            "true" == bundle.getString("editPermission", "")
        } else {
            bundle.getBoolean("editPermission")
        }
        // showTitle and showDesc count as true when the extra is absent or equals "true"; any
        // other string turns them off.
        initImagePickerArg(
            bundle.getString("title"), bundle.getString("desc"),
            bundle.getString("showTitle") == null || "true" == bundle.getString("showTitle"),
            bundle.getString("showDesc") == null || "true" == bundle.getString("showDesc"))


        // MRN callers pass the list as a JSON string, other callers as a parcelable list; the same
        // list is then copied into the result bean.
        dishIconPreviewVO.multimedias = if (fromMRN) {
            GsonUtils.fromJson<ArrayList<MultimediaTO>>(bundle.getString("multimedias"), object : TypeToken<ArrayList<MultimediaTO>>(){}.type)
        } else {
            bundle.getParcelableArrayList<MultimediaTO>("multimedias")
        }
        dishIconPreviewCompleteBean.setMultimedias(dishIconPreviewVO.multimedias)
    }

    /**
     * Configures the shared ImagePickerManager instance. A null title or desc leaves the value set
     * earlier in place, while the two show flags are always overwritten.
     */
    fun initImagePickerArg(title: String?, desc: String?, showTitle: Boolean, showDesc: Boolean) {
        if (title != null) {
            ImagePickerManager.getInstance().setTitle(title)
        }
        if (desc != null) {
            ImagePickerManager.getInstance().setDesc(desc)
        }
        ImagePickerManager.getInstance().setShowTitle(showTitle)
        ImagePickerManager.getInstance().setShowDesc(showDesc)
    }

    /**
     * Each branch picks the height and URL stored for that ratio and shows the image at screen
     * width; unknown types use 4:3.
     */
    private fun switchIcon(type: Int) {
        when (type) {
            TYPE_1_1 -> {
                val screenWidth = dishIconPreviewVO.getScreenWidth()
                val height1_1 = dishIconPreviewVO.height1_1
                val url1_1 = dishIconPreviewVO.url1_1
                showImage(screenWidth, height1_1, url1_1)
            }
            TYPE_16_9 -> {
                val screenWidth = dishIconPreviewVO.getScreenWidth()
                val height16_9 = dishIconPreviewVO.height16_9
                val url16_9 = dishIconPreviewVO.url16_9
                showImage(screenWidth, height16_9, url16_9)
            }
            else -> {
                val screenWidth = dishIconPreviewVO.getScreenWidth()
                val height4_3 = dishIconPreviewVO.height4_3
                val url4_3 = dishIconPreviewVO.url4_3
                showImage(screenWidth, height4_3, url4_3)
            }
        }
    }

    /**
     * Resizes the preview view to the given width and height before loading, so the placeholder
     * already has the final size while Glide fetches the URL.
     */
    private fun showImage(width: Int, height: Int, url: String) {
        val layoutParams = mBinding.dishIconPreview.layoutParams
        layoutParams.width = width
        layoutParams.height = height
        mBinding?.let {
            layoutParams.width = width
            layoutParams.height = height
            it.dishIconPreview.layoutParams = layoutParams
            Glide.with(context).load(url).placeholder(AppResources.DrawableRes.ng_image_loading_place_holder_black).into(it.dishIconPreview)
        }
    }

    /**
     * The single-image url takes precedence; otherwise the first multimedia's fileUrl is used. The
     * extension is lowercased, so "x/a.GIF" gives "gif" and true, while a URL with no extension
     * gives an empty string and false.
     */
    private fun isGifImage(): Boolean {
        var fileType = ""
        if (!TextUtils.isEmpty(dishIconPreviewVO.url)) { //单张大图
            fileType = MimeTypeMap.getFileExtensionFromUrl(dishIconPreviewVO.url)
        } else if (!ListUtils.isEmpty(dishIconPreviewVO.multimedias)) { //图片列表的大图
            fileType = MimeTypeMap.getFileExtensionFromUrl(dishIconPreviewVO.multimedias!![0].fileUrl);
            if (!TextUtils.isEmpty(fileType)) {
                fileType = fileType!!.lowercase();
            }
        }
        if (!TextUtils.isEmpty(fileType)) {
            fileType = fileType!!.lowercase();
        }

        return "gif" == fileType;
    }


    /**
     * The dialog is built on first use and reused afterwards. Cancel only dismisses it; confirm
     * dismisses it and finishes with code 4.
     */
    private fun deleteIcon() {
        if (dialog == null) {
            dialog = ConfirmDialog.builder()
                    .setContent("请确认是否删除“" + name + "”的图片？")
                    .setCancelText("取消")
                    .setConfirmText("删除")
                    .setCancelListener(object : DialogListener {
                        override fun onClick(dialog: Dialog) {
                            dialog.dismiss()
                        }
                    })
                    .setConfirmListener(object : DialogListener {
                        override fun onClick(dialog: Dialog) {
                            dialog.dismiss()
                            finishPage(4)
                        }
                    })
                    .build(context)
        }
        dialog?.show()
    }


    /**
     * A null ImageBean from the picker is ignored, so the page stays open. Otherwise the bean is
     * stored and the page finishes with code 2, after a multimedia fetch when responseType is "1".
     */
    private fun replaceIcon() {
        DishIconHelper.getInstance().selectDishIcon(this, name, pageCid, "", object : ImageUploadCallback {
            override fun onUploaded(imageBean: ImageBean?) {
                if (imageBean != null) {
                    dishIconPreviewCompleteBean.setImageBean(imageBean)
                    if ("1" == responseType) {
                        getMultiMedias(imageBean.getUrl(), 2)
                    } else {
                        finishPage(2)
                    }
                }
            }
        })
    }

    /**
     * Finishes with the given type whether the request succeeds or fails. On failure the bean
     * keeps the multimedia list it already had.
     */
    fun getMultiMedias(imgUrl: String, type: Int) {
        val request = DishIconPreviewRequest()
        request.imgUrl = imgUrl
        DishRepository().fetchMultimedias(request, object : ResponseCallback<DishIconPreviewTO>() {
            override fun onSuccess(to: DishIconPreviewTO) {
                dishIconPreviewCompleteBean.setMultimedias(to.multimedias)
                finishPage(type)
            }

            override fun onFailure(code: Int, msg: String) {
                ELog.warn("裁切图片获取multimedia失败：$code $msg")
                finishPage(type)
            }
        })

    }


    /**
     * Handles only request code 1 with RESULT_OK and an "img_uri" Uri. If the extras, the Uri or
     * the context is missing, it returns silently; otherwise it uploads and finishes just as
     * replaceIcon does.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (1 == requestCode && Activity.RESULT_OK == resultCode && data != null) {
            val extras = data.extras?: return
            val uri = extras.getParcelable<Uri>("img_uri") ?: return
            val mContext = context ?: return
            PictureUploadHelper.upload(uri, object : ImageUploadCallback {
                override fun onUploaded(imageBean: ImageBean?) {
                    if (imageBean != null) {
                        dishIconPreviewCompleteBean.setImageBean(imageBean)
                        if ("1" == responseType) {
                            getMultiMedias(imageBean.getUrl(), 2)
                        } else {
                            finishPage(2)
                        }
                    }
                }
            }, mContext)
        }
    }

    /**
     * Uses the checked ratio to pick the crop size and source URL: 1:1 gives 1080x1080, 16:9 gives
     * 1080x608, and anything else gives 1080x810 from the 4:3 URL.
     */
    private fun reClipIcon() {
        val checkedId = mBinding.rgScale.checkedRadioButtonId
        var height = BASE_HEIGHT_43
        var width = BASE_WIDTH
        var path: String = dishIconPreviewVO.url4_3
        if (checkedId == AppResources.ViewIds.scale_1_1) {
            height = BASE_HEIGHT_11
            width = BASE_WIDTH
            path = dishIconPreviewVO.url1_1
        } else if (checkedId == AppResources.ViewIds.scale_16_9) {
            height = BASE_HEIGHT_169
            width = BASE_WIDTH
            path = dishIconPreviewVO.url16_9
        }
        // Captured before the async crop, so the callback writes the clipped URL into the field of
        // the ratio that was checked at click time.
        val checkId = checkedId
        val context = context
        if (context != null) {
            DishIconHelper.getInstance().toClip(context, path, width, height, object : DishIconHelper.IconClipCallback {
                override fun onClipped(imageBean: ImageBean) {
                    dishIconPreviewCompleteBean.setImageBean(imageBean)
                    if (checkId == AppResources.ViewIds.scale_1_1) {
                        dishIconPreviewVO.url1_1 = imageBean.url
                    } else if (checkId == AppResources.ViewIds.scale_16_9) {
                        dishIconPreviewVO.url16_9 = imageBean.url
                    } else {
                        dishIconPreviewVO.url4_3 = imageBean.url
                    }
                    // Copies the VO's current multimedia list into the result before finishing
                    // with code 3.
                    dishIconPreviewCompleteBean.setMultimedias(dishIconPreviewVO.multimedias)
                    finishPage(3)
                }
            })
        }
    }


    /**
     * On the listener path the type is passed as an argument and is not stored in the bean. On the
     * intent path it is set on the bean, and the bean is serialized to JSON under "result". Both
     * paths then close the page through the base class.
     */
    fun finishPage(type: Int) {
        if (operationListener != null) {
            operationListener!!.onOperation(type, dishIconPreviewCompleteBean)
            operationListener = null
        } else {
            val intent = Intent()
            dishIconPreviewCompleteBean.setType(type)
            intent.putExtra("result", GsonUtils.toJson(dishIconPreviewCompleteBean))
            activity?.setResult(Activity.RESULT_OK, intent)
        }
        super.finishPage()
    }

    override fun getPageCid(): String {
        return "c_eco_wlx5o3y4"
    }

    /**
     * Reports code 1 to a listener that has not fired yet. No activity result is set on this path.
     */
    override fun onBackPressed(): Boolean {
        if (operationListener != null) {
            operationListener!!.onOperation(1, dishIconPreviewCompleteBean)
            operationListener = null
        }
        return super.onBackPressed()
    }

    /**
     * Cached so that repeated delete taps show the same dialog.
     */
    private var dialog: ConfirmDialog? = null

    companion object {

        /**
         * Ratio codes used by switchIcon; 4:3 (1) is also the fallback.
         */
        const val TYPE_4_3 = 1
        const val TYPE_1_1 = 2
        const val TYPE_16_9 = 3

        /**
         * Target crop sizes at 1080 px wide: 1080*3/4 = 810 and 1080*9/16 = 607.5, rounded to 608.
         */
        const val BASE_WIDTH = 1080
        const val BASE_HEIGHT_11 = 1080
        const val BASE_HEIGHT_43 = 810
        const val BASE_HEIGHT_169 = 608
    }


    /**
     * Hides the floating service entry each time the page resumes.
     */
    override fun onResume() {
        super.onResume()
        BaseServiceFloatActivity.setShowFloat(false);
    }
}
