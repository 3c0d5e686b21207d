/*
 * Shows one image, given by URL in the arguments, on a full-screen page with close buttons and an
 * operation button that reports back. onInitBusinessView inflates the binding, then reads the
 * arguments into dishIconPreviewVO and dishIconPreviewCompleteBean. It then wires the buttons and
 * loads the URL with Glide, closing at once when the URL is empty. finishPage(type) hands the bean
 * to operationListener when one is set; otherwise it stores the bean as JSON under "result" with
 * RESULT_OK on the activity. In both cases it then closes the page. The window's full-screen state
 * is changed when the fragment is added and cleared when it is removed.
 */
package com.sankuai.ngboss.mainfeature.dish.view.dishmenu.dishicon

import android.app.Activity
import android.arch.lifecycle.ViewModelProviders
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import com.bumptech.glide.request.target.GlideDrawableImageViewTarget
import com.sankuai.ngboss.AppResources
import com.sankuai.ngboss.baselibrary.ui.fragment.BaseStateFragment
import com.sankuai.ngboss.baselibrary.utils.BooleanUtils
import com.sankuai.ngboss.baselibrary.utils.StringUtils
import com.sankuai.ngboss.databinding.CategoryIconGifPreviewBinding
import com.sankuai.ngboss.mainfeature.dish.viewmodel.IconPreviewV2ViewModel

class CategoryIconGifPreviewFragment : BaseStateFragment<IconPreviewV2ViewModel>() {
    /**
     * Cleared after one use, so a later finishPage(type) falls through to the activity-result
     * branch.
     */
    private var operationListener: OperationListener? = null //点击结果回调
    private var mBinding: CategoryIconGifPreviewBinding? = null
    private val dishIconPreviewVO =
        com.sankuai.ngboss.mainfeature.dish.view.vo.DishIconPreviewVO()

    private var name: String? = null
    /**
     * The "1:1" default holds only without arguments; with arguments but no ratio it becomes "".
     */
    private var fixedRatio = "1:1"
    private val dishIconPreviewCompleteBean =
        com.sankuai.ngboss.mainfeature.dish.model.bean.DishIconPreviewCompleteBean()
    private var fromBridge = false

    companion object {
        private const val IMAGE_URL = "imageUrl"
        private const val NAME = "name"
        private const val FIXED_RATIO = "fixedRatio"
    }

    fun setOperationListener(operationListener: OperationListener) {
        this.operationListener = operationListener
    }

    override fun onInitBusinessView(inflater: LayoutInflater, container: ViewGroup?): View {
        mBinding = CategoryIconGifPreviewBinding.inflate(inflater, container, false)
        // Setting the lifecycle owner lets bound LiveData update along with this fragment's
        // lifecycle.
        mBinding!!.setLifecycleOwner(this)
        // Arguments must be read before initView, because initView decides from the URL whether to
        // show the image or close.
        initArguments()
        initView()
        return mBinding!!.root
    }

    override fun onFragmentAdd() {
        super.onFragmentAdd()
        if (activity != null) {
            val window = activity!!.window
            com.dianping.util.i.a(context, window)
        }
    }

    override fun onFragmentRemove() {
        super.onFragmentRemove()
        if (activity != null) {
            //退出全屏
            val window = activity!!.window
            // Clears the full-screen flag and replaces all system UI flags with the immersive flag
            // alone.
            window.clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN)
            window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_IMMERSIVE
        }
    }

    private fun initArguments() {
        // Without arguments every field keeps its initial value.
        val bundle = arguments ?: return
        name = bundle.getString(NAME)
        fixedRatio = bundle.getString(FIXED_RATIO) ?: ""
        // "fromBridge" may arrive as a boolean or as a string, and the string form overrides when
        // present.
        fromBridge = bundle.getBoolean("fromBridge")
        bundle.getString("fromBridge")?.let { fromBridge = BooleanUtils.parseBoolean(it) }
        name = bundle.getString(NAME)
        dishIconPreviewVO.url = bundle.getString(IMAGE_URL)
        // An existing imageBean is kept; on a fresh bean, one is built from the argument URL.
        if (dishIconPreviewCompleteBean.imageBean == null) {
            val imageBean = com.sankuai.ngboss.baselibrary.upload.bean.ImageBean()
            imageBean.url = dishIconPreviewVO.url
            dishIconPreviewCompleteBean.imageBean = imageBean
        }
        dishIconPreviewCompleteBean.multimedias = dishIconPreviewVO.multimedias
    }

    //初始化页面
    private fun initView() {
        setTitleBarVisibility(false)
        mBinding?.tvTitle?.text = "查看图片"
        mBinding?.ivClose?.setOnClickListener {
            finishPage()
        }

        mBinding?.tvOperation?.setOnClickListener {
            // Only this button reports, with type 2; the close buttons close without a result.
            finishPage(2)
        }

        mBinding?.tvClose?.setOnClickListener {
            finishPage()
        }
        if (StringUtils.isNotEmpty(dishIconPreviewVO.url)) {
            showImage(dishIconPreviewVO.url)
        } else {
            // An empty URL closes the page right away.
            finishPage()
        }
    }

    private fun showImage(url: String) {
        mBinding?.run {
            // Posting queues the Glide load on the view's message loop instead of running it
            // during view creation.
            ivPreview?.post {
                // This target can play animated drawables such as GIFs inside the ImageView.
                val glideTarget = GlideDrawableImageViewTarget(ivPreview)
                com.bumptech.glide.Glide.with(
                    context
                )
                    .load(url).placeholder(AppResources.DrawableRes.ng_image_loading_place_holder_black).into(
                        glideTarget
                    )
            }
        }
    }

    fun finishPage(type: Int) {
        if (operationListener != null) {
            // The listener gets the type as an argument; bean.type is set only in the
            // activity-result branch.
            operationListener!!.onOperation(type, dishIconPreviewCompleteBean)
            operationListener = null
        } else {
            val intent = Intent()
            dishIconPreviewCompleteBean.type = type
            intent.putExtra(
                "result",
                com.sankuai.ng.commonutils.GsonUtils.toJson(dishIconPreviewCompleteBean)
            )
            if (activity != null) {
                // The result is set only while attached to an activity, so a detached fragment
                // reports nothing.
                activity!!.setResult(Activity.RESULT_OK, intent)
            }
        }
        // The page closes in both branches, after the result has been delivered.
        finishPage()
    }

    override fun onBackPressed(): Boolean {
        return super.onBackPressed()
    }

    override fun obtainViewModel(): IconPreviewV2ViewModel {
        return ViewModelProviders.of(this).get(IconPreviewV2ViewModel::class.java)
    }

    override fun getPageCid(): String {
        return "c_eco_wlx5o3y4"
    }
}
