/*
 * Runs a picture search page: the user types a keyword, matching pictures fill a three-column
 * grid, and tapping one returns it to the calling activity. onInitBusinessView inflates the
 * binding, builds the adapter, reads the arguments (which may start a search), wires the views and
 * then observes the view model. A selected URL makes onConfirm download the picture and, depending
 * on pageTag, fixedRatio, fromMrn and responseType, crop it, upload it, query its multimedia data
 * or open a preview. Every path ends in setResultAndFinish. Failed downloads, crops and callbacks
 * with no usable item only log or do nothing, and the page stays open.
 */
package com.sankuai.ngboss.mainfeature.dish.picture

import android.annotation.SuppressLint
import android.app.Activity
import android.arch.lifecycle.Observer
import android.arch.lifecycle.ViewModelProviders
import android.content.Intent
import android.net.Uri
import android.support.v7.widget.GridLayoutManager
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import com.meituan.sankuai.ImagePicker.ImagePickerManager
import com.meituan.sankuai.ImagePicker.model.ImageItem
import com.sankuai.ngboss.AppResources
import com.sankuai.ngboss.baselibrary.log.ELog
import com.sankuai.ngboss.baselibrary.network.ResponseCallback
import com.sankuai.ngboss.baselibrary.statistic.Statistics2
import com.sankuai.ngboss.baselibrary.ui.fragment.BaseStateFragment
import com.sankuai.ngboss.baselibrary.ui.viewmodel.BaseViewModel
import com.sankuai.ngboss.baselibrary.upload.ImageUploadCallback
import com.sankuai.ngboss.baselibrary.upload.PickImageHelper
import com.sankuai.ngboss.baselibrary.upload.bean.ImageBean
import com.sankuai.ngboss.baselibrary.utils.ApplicationHolder
import com.sankuai.ngboss.baselibrary.utils.CollectionUtils
import com.sankuai.ngboss.baselibrary.utils.JsonUtils
import com.sankuai.ngboss.baselibrary.utils.KeyboardUtils
import com.sankuai.ngboss.baselibrary.utils.StringUtils
import com.sankuai.ngboss.databinding.PictureMatchingFragmentNewBinding
import com.sankuai.ngboss.mainfeature.dish.model.DishRepository
import com.sankuai.ngboss.mainfeature.dish.model.bean.DishIconPreviewCompleteBean
import com.sankuai.ngboss.mainfeature.dish.model.bean.DishIconPreviewRequest
import com.sankuai.ngboss.mainfeature.dish.model.bean.DishIconPreviewTO
import com.sankuai.ngboss.mainfeature.dish.model.bean.MultimediaTO
import com.sankuai.ngboss.mainfeature.dish.view.dishmenu.dishicon.OperationListener
import com.sankuai.ngboss.mainfeature.dish.view.utils.DishIconHelper
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import java.io.File
import java.util.ArrayList

/**
 * 图片搜
 */
class PictureMatchingFragment2 : BaseStateFragment<BaseViewModel>() {



    /**
     * The view model comes from ViewModelProviders scoped to this fragment. Every later `viewModel
     * as PictureViewModel` cast depends on createViewModel returning that type.
     */
    override fun obtainViewModel(): BaseViewModel {
        return createViewModel()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }


    /**
     * The base class exposes this id as pageCid, which submitSearch and onConfirm pass to
     * Statistics2.logClick.
     */
    override fun getPageCid(): String {
        return "c_eco_m760drpa"
    }

    /**
     * Order matters here. binding and adapter are lateinit and must exist before setupViews and
     * observeViewModel touch them. parseArguments must run before setupViews, which copies keyWord
     * into the search box.
     */
    override fun onInitBusinessView(inflater: LayoutInflater, container: ViewGroup?): View {
        binding = PictureMatchingFragmentNewBinding.inflate(inflater, container, false).apply {
            lifecycleOwner = this@PictureMatchingFragment2
            setPictureViewModel(viewModel as PictureViewModel)
            setPictureNewActions(this@PictureMatchingFragment2)
        }
        // The adapter gets the same view model instance the binding uses, so the list and the
        // selection share one source.
        adapter = PictureAdapter(viewModel as PictureViewModel)
        //参数解析
        parseArguments()
        setupViews()
        //设置监听
        observeViewModel()
        return binding.root
    }


    private lateinit var binding:  PictureMatchingFragmentNewBinding
    private lateinit var adapter: PictureAdapter
    private var fromMrn : Boolean = false
    private var keyWord : String = ""
    private var pageTag : String = ""
    /**
     * "1:1" stays in effect only when the fragment has no arguments bundle. With a bundle that
     * lacks "fixedRatio", parseArguments sets it to "", which means no crop.
     */
    private var fixedRatio : String = "1:1"
    /**
     * "0" makes the MRN paths return an image Uri under "img_uri". "1" makes them return
     * multimedia JSON. Any other value makes those paths return nothing.
     */
    private var responseType : String = "1"

    //加载动画
    private val loadingAnimation: Animation = AnimationUtils.loadAnimation(ApplicationHolder.getApplication(), AppResources.anim.ng_loading_img_anim)

    //解析参数
    private fun parseArguments() {
        // If arguments is null, every field keeps its initializer and no search starts.
        arguments?.let {
            keyWord = it.getString("key_word", "")
            // Only the key's presence counts, so a "fromMRN" entry holding false still sets the
            // flag.
            fromMrn = it.containsKey("fromMRN")
            responseType =it?.getString("responseType") ?: "1"// 0 -》url，1-》multimedia,默认1
            pageTag = it.getString("page_tag", "")
            // A missing key gives "", which onConfirm treats as no crop. For example, a bundle
            // with only "key_word" uploads the picture uncropped and then previews it.
            fixedRatio = it.getString("fixedRatio") ?: ""//裁剪比例


        }
        // An empty keyword skips both the first search and the keyword-not-empty flag, so the flag
        // keeps whatever value the view model starts with.
        if (TextUtils.isEmpty(keyWord)) {
            return
        }
        (viewModel as PictureViewModel).search(keyWord)
        (viewModel as PictureViewModel).setKeywordNotEmpty(!TextUtils.isEmpty(keyWord))
    }

    private fun setupViews() {
        setTitleBarVisibility(false)

        binding.pictureList.adapter = adapter
        // Each row has three cells. The lookup lets items of view type -1 take all three. For
        // example, a -1 item at position 0 fills row one, and positions 1 to 3 share row two.
        val layoutManager = GridLayoutManager(binding.pictureList.context, 3)
        layoutManager.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
            override fun getSpanSize(position: Int): Int {
                // 类型为 -1 的条目占满一整行
                return if (adapter.getItemViewType(position) == -1) {
                    layoutManager.spanCount
                } else {
                    1
                }
            }
        }
        binding.pictureList.layoutManager = layoutManager
        // With no item animator, the notifyItemChanged in submitSearch redraws the cell without a
        // change animation.
        binding.pictureList.itemAnimator = null

        binding.searchEditBox.setText(keyWord)
        // Each edit updates the view model's keyword flag and refreshes the tappable "搜索 …" hint
        // row.
        binding.searchEditBox.setOnTextChangedCallback { text ->
            (viewModel as PictureViewModel).setKeywordNotEmpty(!TextUtils.isEmpty(text))
            showSearchHint(text)
        }
        // The hint row shows only while the box has focus and non-empty text.
        binding.searchEditBox.setOnFocusChangeListener { v, hasFocus ->
            if (hasFocus) {
                showSearchHint(binding.searchEditBox.text)
            } else {
                binding.imageSearchLayout.visibility = View.GONE
            }
        }
        // Tapping the hint searches for the box's text and then hides the hint.
        binding.imageSearchLayout.setOnClickListener {
            submitSearch()
            binding.imageSearchLayout.visibility = View.GONE
        }
        binding.searchEditBox.setOnActionCallback {
            submitSearch()
        }
        // The retry button on the error layout re-runs the search with whatever text is in the
        // box, not the original argument.
        binding.errorButton.setOnClickListener {
            submitSearch()
        }
    }

    /**
     * Empty or null text hides the hint. Otherwise the hint quotes the text in curly quotes, e.g.
     * "abc" becomes 搜索 “abc”.
     */
    private fun showSearchHint(text: String?) {
        if (TextUtils.isEmpty(text)) {
            binding.imageSearchLayout.visibility = View.GONE
        } else {
            binding.imageSearchLayout.visibility = View.VISIBLE
            binding.searchText.text = "搜索 \u201c$text\u201d"
        }
    }

    /**
     * The view model drives four things: the grid contents, the confirm step, the spinner and the
     * error layout.
     */
    private fun observeViewModel() {
        (viewModel as PictureViewModel).getPictureList().observe(this, Observer { adapter.submitList(it) })
        // A tapped picture is the one taken, as on the first version's page.
        (viewModel as PictureViewModel).getSelectedUrl().observe(this, Observer { url -> if (url != null) onConfirm() })

        (viewModel as PictureViewModel).getLoading().observe(this) {
            // Only an explicit true shows the spinner. False or null hides it.
            if (it == true) {
                showLoading()
            } else {
                hideLoading()
            }
        }

        (viewModel as PictureViewModel).getLoadSuccess().observe(this) {
            // Anything but true, including null, shows the error layout.
            if (it == true) binding.imageErrorLayout.visibility = View.GONE
            else binding.imageErrorLayout.visibility = View.VISIBLE
        }
    }

    protected fun createViewModel(): PictureViewModel {
        return ViewModelProviders.of(this).get(PictureViewModel::class.java)
    }
    /**
     * 显示加载图标
     */
    override fun showLoading() {
            binding.run {
                imageLoadingLayout.visibility = View.VISIBLE
                resultText.visibility = View.GONE
                loadMoreImage.startAnimation(loadingAnimation)
            }

    }

    /**
     * 隐藏加载图标
     */
    private fun hideLoading() {
            binding.run {
                imageLoadingLayout.visibility = View.GONE
                resultText.visibility = View.VISIBLE
                loadMoreImage.clearAnimation()
            }
    }



    //触发搜索事件
    fun submitSearch() {
        // An empty box returns early, with no click log, no selection change and no search.
        val text = binding.searchEditBox.text
        if (TextUtils.isEmpty(text)) {
            return
        }
        Statistics2.logClick("b_eco_2twy8cdz_mc", pageCid)

        // The selection is cleared before the new search, so a new result list does not start with
        // a stale pick. The payload object asks the adapter for a partial rebind of that cell, and
        // -1 is passed when getSelectedPosition returns null.
        adapter.clearSelection()
        adapter.notifyItemChanged(adapter.getSelectedPosition() ?: -1, Any())
        (viewModel as PictureViewModel).search(text.toString())
        // Hiding the keyboard and dropping focus after searching also runs the focus listener's
        // hide branch for the hint row.
        KeyboardUtils.hideSoftInput(binding.searchEditBox.editText)
        binding.searchEditBox.clearEditFocus()
    }

    /**
     * Public entry point that only delegates to submitSearch.
     */
    fun onHintClick() {
        submitSearch()
    }

    /**
     * Public entry point that only delegates to submitSearch.
     */
    fun onSearchClick() {
        submitSearch()
    }

    //关闭页面
    fun closePage() {
        // The keyboard is hidden first, while the edit view is still attached, and then the page
        // is finished.
        KeyboardUtils.hideSoftInput(binding.searchEditBox.editText)
        finishPage()
    }


    //选择了具体的菜品
    fun onConfirm() {
        // A non-empty pageTag takes the downloadAndClip path, which never crops. Otherwise the
        // picture is downloaded here, and fixedRatio picks one of three endings: the 55:14 crop,
        // the other-ratio crop, or an uncropped upload.
        Statistics2.logClick("b_eco_ydllxhln_mc", pageCid)
        if (StringUtils.isNotEmpty(pageTag)) {
            downloadAndClip()
        } else {
            // The URL is read from the adapter once, at confirm time. The later callbacks use this
            // copy even if the selection changes.
            val originUrl: String = adapter.getSelectedUrl() //原始的图片url
            // The download runs on the io scheduler. If context is null the callable returns null,
            // which RxJava 2 signals as an error, so only the download-failure log runs.
            Observable.fromCallable { context?.let { DishIconHelper.getInstance().downloadPic(it, originUrl) } }
                    .map { file ->
                        val uri: Uri = Uri.fromFile(file)
                        val item = ImageItem()
                        item.uri = uri
                        item
                    }.subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe({ imageItem ->
                        when {
                            //需要裁切
                            StringUtils.isNotEmpty(fixedRatio) -> {
                                //55:14 -> 1100 *280
                                if( TextUtils.equals("55:14", fixedRatio))ImagePickerManager.getInstance().getCropper()
                                        .crop(imageItem, PickImageHelper.createFixedSizeCropOptions(1100, 280, true, "裁剪比例55:14"))
                                        .observeOn(AndroidSchedulers.mainThread())
                                        .subscribeOn(Schedulers.io())
                                        .subscribe({
                                            // A 55:14 crop (fixed 1100×280, since 1100×14/55 =
                                            // 280) goes to clipAndUpload. That returns the remote
                                            // original and the uploaded crop without querying
                                            // multimedia data.
                                            clipAndUpload(originUrl, it)
                                        }, {
                                            ELog.error("PictureMatchingFragment", "裁减图片失败:" + it.message)
                                        })
                                else {
                                    //根据裁剪比例确定裁切高度
                                    val cropHeight : Int //1080 * 1080
                                    val cropTitle : String
                                    // The width stays 1080 and the height follows the ratio: 16:9
                                    // gives 1080×9/16 = 607.5, rounded to 608, and 4:3 gives 810.
                                    // "1:1" and any unrecognised ratio, such as "3:2", fall back
                                    // to a 1080 square.
                                    if( fixedRatio == "16:9"){
                                        cropHeight = 608
                                        cropTitle = "裁剪比例16:9"
                                    } else if( fixedRatio == "4:3"){
                                        cropHeight = 810
                                        cropTitle = "裁剪比例4:3"
                                    } else {
                                        cropHeight = 1080
                                        cropTitle = "裁剪比例1:1"
                                    }
                                    ImagePickerManager.getInstance().getCropper()
                                            .crop(imageItem, PickImageHelper.createCropOptions(1080, cropHeight, true, cropTitle))
                                            .observeOn(AndroidSchedulers.mainThread())
                                            .subscribeOn(Schedulers.io())
                                            .subscribe({
                                                // Both the uncropped download and the crop result
                                                // are passed on, because clipAndUploadFromResult
                                                // uploads each of them in turn.
                                                clipAndUploadFromResult(imageItem, it)
                                            }, {
                                                ELog.error("PictureMatchingFragment", "裁减图片失败:" + it.message)
                                            })
                                }
                            }
                            else -> {

                                // fixedRatio is empty here, so the downloaded file is uploaded as
                                // is. finishWithImage then queries its multimedia data.
                                imageItem?.run {
                                    val uri: Uri = this.uri
                                    PictureUploadHelper.uploadImage(uri, ImageUploadCallback {
                                        finishWithImage(it)
                                    }, context!!)
                                }
                            }
                        }

                    }, {
                        // A failed download or upload setup is only logged. No result is set and
                        // the page stays open.
                        ELog.error("PictureMatchingFragment", "下载图片失败:" + it.message)
                    })
        }
    }



    //裁切图片
    private fun clipAndUpload(originalUrl: String, item: ImageItem?) {
        // If the crop produced no clipUri, nothing happens and the page stays open. Otherwise the
        // crop is uploaded and a two-entry list is returned: the remote original URL tagged as the
        // origin type, then the uploaded crop tagged as the clip type.
        val intent = Intent()
        if (item?.clipUri != null) {
            val uri: Uri = item.clipUri
            PictureUploadHelper.uploadImage(uri, ImageUploadCallback {
                val imageUrl = it.url
                val multimediaList = ArrayList<MultimediaTO>()
                val multimedia = MultimediaTO()
                val multimediaClipImg = MultimediaTO()
                multimedia.fileUrl = originalUrl
                multimedia.contentType  = DishIconPreviewTO.getOriginImageType()
                multimediaClipImg.fileUrl = imageUrl
                multimediaClipImg.contentType  = DishIconPreviewTO.getClipImageType()
                multimediaList.add(multimedia)
                multimediaList.add(multimediaClipImg)
                intent.putExtra("multimedia", JsonUtils.toJson(multimediaList))
                setResultAndFinish(intent)

            }, context!!)
        }
    }


    /**
     * 将结果带回
     * */
    fun setResultAndFinish(intent: Intent) {
        // RESULT_OK is set on every path, including the failure callbacks that only add a "msg"
        // extra. Callers must inspect the extras to tell success from failure.
        activity?.setResult(Activity.RESULT_OK, intent)
        activity?.finish()
    }


    /**
     * 裁切图片
     * @param imageItem： 下载图片后 取得本地item
     * @param item：裁切图片后返回的item
     * */
    @SuppressLint("CheckResult")
    private fun clipAndUploadFromResult(imageItem: ImageItem?, item: ImageItem?) {
        // Three steps run in order: upload the crop, query multimedia data for the crop's URL,
        // then upload the uncropped file. The query's failure callback returns "msg" and finishes.
        // A null item or clipUri does nothing.
        val intent = Intent()
        if (item != null && item?.clipUri != null ) {
            //上传图片
            var imageUrl: String
            PictureUploadHelper.uploadImage(item.clipUri, ImageUploadCallback {
                //multimedia 信息查询
                imageUrl = it.url
                val dishIconPreviewRequest = DishIconPreviewRequest()
                dishIconPreviewRequest.setImgUrl(imageUrl)
                DishRepository().getDishIconPreview(dishIconPreviewRequest, object : ResponseCallback<DishIconPreviewTO>() {
                    override fun onSuccess(data: DishIconPreviewTO) {
                        // The local Uri of the uncropped download, not of the crop, is what
                        // uploadAndFinish uploads next.
                        val url = imageItem!!.uri
                        uploadAndFinish(url, data, intent)
                    }
                    override fun onFailure(errorCode: Int, errorMsg: String) {
                        intent.putExtra("msg", errorCode.toString() + " " + errorMsg)
                        ELog.warn("裁切图片获取multimedia失败：" + errorCode + " " + errorMsg)
                        setResultAndFinish(intent)
                    }
                })
            }, context!!)
        }
    }
    /**
     * 上传图片
     * @param uri : 本地图片地址
     * @param multimediaPreviewTO： multimedia信息
     * @param intent：Intent
     * */
    private fun uploadAndFinish(uri: Uri, multimediaPreviewTO: DishIconPreviewTO, intent: Intent) {
        // After the upload, every source-type entry gets the new URL as its fileUrl. That rewrite
        // happens only if both the URL and the list are non-empty. The list is serialised and
        // returned either way.
        PictureUploadHelper.uploadImage(uri, ImageUploadCallback {
            if (StringUtils.isNotEmpty(it.url) && CollectionUtils.isNotEmpty(multimediaPreviewTO.multimedias)){
               for (list in multimediaPreviewTO.multimedias) {
                   if (list.contentType == DishIconPreviewTO.getSourceImageType()) {
                      list.fileUrl = it.url
                   }
               }
            }
            val jSonObject : String?
            jSonObject = JsonUtils.toJson(multimediaPreviewTO.multimedias)
            intent.putExtra("multimedia", jSonObject)
            setResultAndFinish(intent)
        }, context!!)
    }

    /**
     * 根据url获取multimedia信息，回传到结果页
     * */
    @SuppressLint("CheckResult")
    private fun fetchMultimediaAndFinish(
        imageUrl: String,
        intent: Intent
    ) {
        // The callback receives this fragment and the caller's intent, so it can choose between
        // finishing and previewing once the query returns.
        val dishIconPreviewRequest = DishIconPreviewRequest()
        dishIconPreviewRequest.setImgUrl(imageUrl)
        DishRepository().getDishIconPreview(dishIconPreviewRequest, PreviewResultCallback(imageUrl, this, intent))

    }


    /**
     * 查询 multimedia 信息后的回调
     * */
    class PreviewResultCallback(
        private val originalUrl: String,
        private val fragment: PictureMatchingFragment2,
        private val resultIntent: Intent
    ) : ResponseCallback<DishIconPreviewTO>() {
        /**
         * clipUrl starts as the queried URL, and each source-type entry overwrites it, so the last
         * such entry wins. A null fileUrl becomes the text "null" through the string template.
         */
        override fun onSuccess(data: DishIconPreviewTO) {
            var clipUrl: String = originalUrl
            for (list in  data.multimedias) {
             if (list.contentType == DishIconPreviewTO.getSourceImageType()) {
                 clipUrl = "${list.fileUrl}"
             }
            }
            // There are four cases. With a pageTag, both branches return the multimedia JSON at
            // once. Without one, an empty fixedRatio opens the dish-icon preview and a non-empty
            // one opens the category preview.
            if( StringUtils.isEmpty(fragment.fixedRatio)) {
                if( StringUtils.isNotEmpty(fragment.pageTag))  {
                    resultIntent.putExtra("multimedia", JsonUtils.toJson(data.multimedias))
                    fragment.setResultAndFinish(resultIntent)
                } else {
                    fragment.previewDishIcon(clipUrl, data)
                }
            } else {
                    if( StringUtils.isNotEmpty(fragment.pageTag))  {
                        resultIntent.putExtra("multimedia",  JsonUtils.toJson(data.multimedias))
                        fragment.setResultAndFinish( resultIntent)
                    } else {
                        fragment.previewCategoryDishIcon(clipUrl, data)
                    }

            }

        }

        /**
         * The error code and message are joined with a space in "msg", e.g. "500 timeout", and the
         * page finishes with RESULT_OK.
         */
        override fun onFailure(errorCode: Int, errorMsg: String) {
            resultIntent.putExtra("msg", errorCode.toString() + " " + errorMsg)
            ELog.warn("裁切图片获取multimedia失败：" + errorCode + " " + errorMsg)
            fragment.setResultAndFinish(resultIntent)
        }
    }


    /**
     * 预览图片
     * @param fromUrl: 图片url
     * @param dishIconPreviewTO: multimedia信息
     * */
    private fun previewDishIcon( fromUrl: String, dishIconPreviewTO: DishIconPreviewTO) {
        // Opens the preview with the multimedia list and the search keyword. The listener ignores
        // the operation type. If fromMrn is false, or responseType is "0", only a non-null
        // imageBean ends the page with its URL. For "1", the preview's multimedia list is returned
        // as JSON.
        DishIconHelper.getInstance().toPreviewDishIconV2(this, true, true, null, fromUrl,
            dishIconPreviewTO.multimedias, keyWord, object : OperationListener {
            override fun onOperation(type: Int, dishIconPreviewCompleteBean: DishIconPreviewCompleteBean) {
                val intent = Intent()
                // 跳转前如果这个页面是mrn的页面要把当前页面存在mrn传给这个页面的值回传回去
                if (fromMrn) {
                    if( responseType == "0"){//返回url
                        dishIconPreviewCompleteBean.imageBean?.let {
                            intent.putExtra("img_uri", it.url)
                            setResultAndFinish(intent)
                        }
                    } else if( responseType == "1"){//返回multimedia
                        val multimediaJava = dishIconPreviewCompleteBean.multimedias
                        intent.putExtra("multimedia", JsonUtils.toJson(multimediaJava))
                        setResultAndFinish(intent)
                    }
                } else {
                    dishIconPreviewCompleteBean.imageBean?.let {
                        intent.putExtra("img_uri", it.url)
                        setResultAndFinish(intent)
                    }
                }
            }
        })
    }

    /**
     * 预览图片
     * @param fromUrl: 图片url
     * @param dishIconPreviewTO: multimedia信息
     * */
    private fun previewCategoryDishIcon( fromUrl: String, dishIconPreviewTO: DishIconPreviewTO) {
         // Same result handling as previewDishIcon. Only the helper call,
         // toCategoryPreviewDishIcon, differs, and it is reached when fixedRatio is non-empty.
         DishIconHelper.getInstance().toCategoryPreviewDishIcon(this, true, true, null, fromUrl,
            dishIconPreviewTO.multimedias , keyWord, object : OperationListener {
            override fun onOperation(type: Int, dishIconPreviewCompleteBean: DishIconPreviewCompleteBean) {
                val intent = Intent()
                // 跳转前如果这个页面是mrn的页面要把当前页面存在mrn传给这个页面的值回传回去
                if(fromMrn){
                    if (responseType == "0") {//返回url
                        dishIconPreviewCompleteBean.imageBean?.let {
                            intent.putExtra("img_uri", it.url)
                            setResultAndFinish(intent)
                        }
                    } else if( responseType == "1"){//返回multimedia
                        val multimediaJava =  dishIconPreviewCompleteBean.multimedias
                        intent.putExtra("multimedia",   JsonUtils.toJson(multimediaJava))
                        setResultAndFinish(intent)
                    }
                }  else {
                    dishIconPreviewCompleteBean.imageBean?.let {
                        intent.putExtra("img_uri", it.url)
                        setResultAndFinish(intent)
                    }
                }
            }
        })
    }

    /**
     * @des 下载选中的图片
     */
    @SuppressLint("CheckResult")
    private fun downloadAndClip() {
        // Downloads the adapter's currently selected URL on the io scheduler and hands the wrapped
        // file to onDownloadedImage. A null context ends in the logged error, as in onConfirm.
        Observable.fromCallable { context?.let { DishIconHelper.getInstance().downloadPic(it, adapter.getSelectedUrl()) } }
                .map { file ->
                    val uri: Uri = Uri.fromFile(file)
                    val item = ImageItem()
                    item.uri = uri
                    item
                }.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ imageItem -> onDownloadedImage(imageItem) }, {
                    ELog.error("PictureMatchingFragment", "下载图片失败:" + it.message)
                })
    }


    /**
     * @des 图片下载完成的回调
     */
    private fun onDownloadedImage(imageItem: ImageItem?) {
        // This method is reached only from the pageTag path. For responseType "0", or when not
        // from MRN, "img_uri" carries the local file Uri rather than a remote URL. For "1", the
        // file is uploaded and its multimedia data queried, and because pageTag is non-empty the
        // callback returns that JSON directly.
        val intent = Intent()
        //跳转前如果这个页面是mrn的页面要把当前页面存在mrn传给这个页面的值回传回去
        if (fromMrn) {
            if( responseType == "0"){//返回url
                val uri: Uri? = imageItem?.uri
                intent.putExtra("img_uri", uri)
                setResultAndFinish(intent)
            } else if( responseType == "1"){//返回multimedia
                // The downloaded file is uploaded first and its uploaded URL is sent as imgUrl.
                imageItem?.run {
                    PictureUploadHelper.uploadImage(this.uri, ImageUploadCallback {
                        val imageUrl: String = it.url
                        fetchMultimediaAndFinish( imageUrl, intent)
                    }, context!!)
                }
            }
        } else {
            val uri: Uri? = imageItem?.uri
            intent.putExtra("img_uri", uri)
            setResultAndFinish(intent)
        }
    }


    /**
     * 上传完图片完成的回调
     */
    private fun finishWithImage(iamgeBean: ImageBean) {
        /**
         * 根据url获取multimedia信息，回传到结果页
         * */
        //multimedia 信息查询
        val imageUrl: String = iamgeBean.url
        // This method is reached only when pageTag and fixedRatio are both empty. The fresh intent
        // therefore ends up in PreviewResultCallback's previewDishIcon branch.
        val intent = Intent()
        fetchMultimediaAndFinish( imageUrl, intent)
    }


    companion object
}
