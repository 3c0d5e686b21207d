/*
 * Lets the user search pictures by keyword, pick one from a three-column grid and return it,
 * cropped, to the calling activity. The search term comes from the arguments or the search box and
 * goes to PictureViewModel, whose LiveData drives the grid, the loading indicator and the
 * no-result text. When the view model reports a selected URL, the picture at the adapter's
 * selected position is downloaded on an IO thread and cropped through ImagePicker. Depending on
 * the fromMRN argument, the crop is then either uploaded or kept local. handleUploadResult turns
 * the outcome into Intent extras and finishes the activity with RESULT_OK.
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
import android.view.animation.AnimationUtils
import com.meituan.sankuai.ImagePicker.ImagePicker
import com.meituan.sankuai.ImagePicker.model.ImageItem
import com.sankuai.ngboss.R
import com.sankuai.ngboss.baselibrary.log.ELog
import com.sankuai.ngboss.baselibrary.network.ResponseCallback
import com.sankuai.ngboss.baselibrary.statistic.Statistics2
import com.sankuai.ngboss.baselibrary.ui.fragment.BaseStateFragment
import com.sankuai.ngboss.baselibrary.ui.viewmodel.BaseViewModel
import com.sankuai.ngboss.baselibrary.upload.ImageUploader
import com.sankuai.ngboss.baselibrary.upload.UploadImageParams
import com.sankuai.ngboss.baselibrary.utils.ApplicationHolder
import com.sankuai.ngboss.baselibrary.utils.JsonUtils
import com.sankuai.ngboss.baselibrary.utils.KeyboardUtils
import com.sankuai.ngboss.databinding.PictureMatchingFragmentBinding
import com.sankuai.ngboss.mainfeature.dish.model.DishRepository
import com.sankuai.ngboss.mainfeature.dish.model.bean.DishIconPreviewRequest
import com.sankuai.ngboss.mainfeature.dish.model.bean.DishIconPreviewTO
import com.sankuai.ngboss.mainfeature.dish.view.utils.DishIconHelper
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import java.io.File
import java.io.IOException
import java.util.concurrent.ExecutionException

class PictureMatchingFragment : BaseStateFragment<BaseViewModel>() {

    private lateinit var mBinding: PictureMatchingFragmentBinding
    private lateinit var mAdapter: PictureAdapter
    private var keyWord = ""
    /**
     * Set by the mere presence of the fromMRN argument, whatever its value; it picks both the
     * upload branch and the result format.
     */
    private var isFromMrn = false
    /**
     * Defaults to "1" when the argument is absent, so MRN callers get the preview lookup unless
     * they pass "0".
     */
    private var responseType = "1"
    /**
     * Loaded once per fragment instance from the application context and reused by every
     * showLoading and hideLoading call.
     */
    private val loadingAnimation = AnimationUtils.loadAnimation(
        ApplicationHolder.getApplication(),
        R.anim.ng_loading_img_anim
    )

    override fun obtainViewModel(): BaseViewModel {
        return getPictureViewModel()
    }

    override fun onInitBusinessView(inflater: LayoutInflater, container: ViewGroup?): View {
        mBinding = PictureMatchingFragmentBinding.inflate(inflater, container, false)
        mBinding.lifecycleOwner = this
        // The cast holds because obtainViewModel returns a PictureViewModel.
        mBinding.setPictureViewModel(viewModel as PictureViewModel)
        mBinding.setPictureActions(this)
        mAdapter = PictureAdapter(viewModel as PictureViewModel)
        // Must run before initViews, which copies keyWord into the search box.
        initArguments()
        initViews()
        observeViewModel()
        return mBinding.root
    }

    private fun initArguments() {
        arguments?.run {
            keyWord = getString("key_word", "")
            isFromMrn = containsKey("fromMRN")
            getString("responseType")?.let {
                responseType = it
            }
        }
        // With an empty keyword no search starts and setHasKeyword is not called, so the view
        // model keeps its initial flag.
        if (TextUtils.isEmpty(keyWord)) {
            return
        }
        (viewModel as PictureViewModel).searchPictures(keyWord)
        (viewModel as PictureViewModel).setHasKeyword(!TextUtils.isEmpty(keyWord))
    }

    private fun initViews() {
        setTitleBarVisibility(false)
        val recyclerView = mBinding.pictureList
        recyclerView.run {
            adapter = mAdapter
            layoutManager = GridLayoutManager(context, 3).apply {
                // Items of view type -1 span the whole row
                spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
                    override fun getSpanSize(position: Int): Int {
                        // With a span count of 3, a type -1 item takes all 3 spans and fills its
                        // row; every other item takes 1 span, so three pictures share a row.
                        return if (mAdapter.getItemViewType(position) == -1) spanCount else 1
                    }
                }
            }
            // With no animator, item changes such as the payload rebind in submitSearch are
            // redrawn without animation.
            itemAnimator = null
        }
        mBinding.searchEditBox.setText(keyWord)
        // Every edit updates the keyword flag and the search-hint row together.
        mBinding.searchEditBox.setOnTextChangedCallback { s ->
            (viewModel as PictureViewModel).setHasKeyword(!TextUtils.isEmpty(s))
            updateSearchHint(s)
        }
        // The hint row shows only while the box has focus and holds text; losing focus always
        // hides it.
        mBinding.searchEditBox.setOnFocusChangeListener { _, hasFocus ->
            if (hasFocus) {
                val keyword = mBinding.searchEditBox.text
                updateSearchHint(keyword)
            } else {
                mBinding.imageSearchLayout.visibility = View.GONE
            }
        }
        mBinding.imageSearchLayout.setOnClickListener {
            submitSearch()
            mBinding.imageSearchLayout.visibility = View.GONE
        }
        mBinding.searchEditBox.setOnActionCallback { submitSearch() }
        mBinding.errorButton.setOnClickListener {
            submitSearch()
        }
    }

    /**
     * Shows the hint row with the quoted text, or hides it when the text is empty.
     */
    private fun updateSearchHint(s: String) {
        if (TextUtils.isEmpty(s)) {
            mBinding.imageSearchLayout.visibility = View.GONE
        } else {
            mBinding.imageSearchLayout.visibility = View.VISIBLE
            mBinding.searchText.text = "搜索 “$s”"
        }
    }

    private fun observeViewModel() {
        (viewModel as PictureViewModel).getPictureList().observe(this, Observer { g -> mAdapter.submitList(g) })
        // A tapped picture is the one taken: it is downloaded, cropped and handed back.
        (viewModel as PictureViewModel).getSelectedUrl().observe(this, Observer { url -> if (url != null) pickAndCropImage() })
        (viewModel as PictureViewModel).getLoading().observe(this, Observer { b ->
            if (b == true) {
                showLoading()
            } else {
                hideLoading()
            }
        })
        (viewModel as PictureViewModel).getHasResult().observe(this, Observer { isLoaded ->
            if (isLoaded == true) {
                mBinding.errorText.visibility = View.GONE
            } else {
                mBinding.errorText.visibility = View.VISIBLE
            }
        })
    }

    override fun showLoading() {
        mBinding.imageLoadingLayout.visibility = View.VISIBLE
        mBinding.resultText.visibility = View.GONE
        mBinding.loadMoreImage.startAnimation(loadingAnimation)
    }

    private fun hideLoading() {
        mBinding.imageLoadingLayout.visibility = View.GONE
        mBinding.resultText.visibility = View.VISIBLE
        mBinding.loadMoreImage.clearAnimation()
    }

    protected fun getPictureViewModel(): PictureViewModel {
        return ViewModelProviders.of(this).get(PictureViewModel::class.java)
    }

    /**
     * A blank box ends here without a search. Otherwise it reports the click, clears the grid
     * selection, runs the search, hides the keyboard and drops focus. Dropping focus also hides
     * the hint row through the focus listener.
     */
    fun submitSearch() {
        val keyword = mBinding.searchEditBox.text
        if (TextUtils.isEmpty(keyword)) {
            return
        }
        Statistics2.reportClick("b_eco_2twy8cdz_mc", pageCid)
        mAdapter.clearSelection()
        // The non-null payload lets the adapter rebind only that item; a null position is turned
        // into -1.
        mAdapter.getSelectedPosition()?.toInt().let { position -> mAdapter.notifyItemChanged(position ?: -1, Any()) }
        (viewModel as PictureViewModel).searchPictures(keyword.toString())
        KeyboardUtils.hideKeyboard(mBinding.searchEditBox.editText)
        mBinding.searchEditBox.clearEditFocus()
    }

    fun onHintClick() {
        submitSearch()
    }

    fun onSearchClick() {
        submitSearch()
    }

    fun closePage() {
        KeyboardUtils.hideKeyboard(mBinding.searchEditBox.editText)
        finishPage()
    }

    @SuppressLint("CheckResult")
    fun pickAndCropImage() {
        Statistics2.reportClick("b_eco_ydllxhln_mc", pageCid)
        // In RxJava 2, fromCallable turns a null return into a NullPointerException. So when
        // downloadIcon yields null, the chain ends in logDownloadError instead of cropping.
        Observable.fromCallable {
            downloadIcon()
        }.map {
            val uri = Uri.fromFile(it)
            val imageItem = ImageItem()
            imageItem.setUri(uri)
            imageItem
        }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ imageItem ->
                cropAndUpload(imageItem)
            }, { throwable: Throwable -> logDownloadError(throwable) })
    }

    @SuppressLint("CheckResult")
    @Throws(IOException::class, InterruptedException::class, ExecutionException::class)
    private fun downloadIcon(): File? {
        // Returns null when the fragment has no context.
        return context?.let {
            val dishIconHelper = DishIconHelper.getInstance()
            dishIconHelper.downloadPic(
                it,
                mAdapter.getSelectedImageUrl()
            )
        }
    }

    @SuppressLint("CheckResult")
    private fun cropAndUpload(it: ImageItem) {
        // subscribeOn moves the crop and upload onto the IO scheduler wherever it sits in the
        // chain, and observeOn delivers the result on the main thread.
        uploadImages(ImagePicker.getInstance().imagePickerRxJava2.cropImage(it, UploadImageParams.getImageParamsWithCropAndGif()))
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
            .subscribe({ pair: Pair<String, Uri> ->
                handleUploadResult(pair)
            }, { throwable: Throwable -> logCropError(throwable) })
    }

    private fun handleUploadResult(pair: Pair<String, Uri>) {
        val intent = Intent()
        if (isFromMrn) {
            // For any responseType other than "0" or "1", no result is set and the page stays
            // open.
            if (responseType == "0") {
                intent.putExtra("img_uri", pair.first)
                finishWithResult(intent)
            } else if (responseType == "1") {
                DishRepository().fetchDishIconPreview(
                    DishIconPreviewRequest().apply {
                        imgUrl = pair.first
                    },
                    object : ResponseCallback<DishIconPreviewTO>() {
                        override fun onSuccess(data: DishIconPreviewTO) {
                            intent.putExtra("multimedia", JsonUtils.toJson(data.multimedias))
                            finishWithResult(intent)
                        }

                        // A failed lookup still finishes with RESULT_OK; the caller can tell it
                        // apart only by the msg extra, which holds the code and the message.
                        override fun onFailure(errorCode: Int, msg: String) {
                            intent.putExtra("msg", "$errorCode $msg")
                            ELog.warn("裁切图片获取multimedia失败：$errorCode $msg")
                            finishWithResult(intent)
                        }
                    }
                )
            }
        } else {
            // Outside MRN the caller receives the local cropped Uri, not a remote link.
            intent.putExtra("img_uri", pair.second)
            finishWithResult(intent)
        }
    }

    private fun logCropError(it: Throwable) {
        ELog.error("PictureMatchingFragment", "裁减图片失败:${it.message}")
    }

    private fun logDownloadError(it: Throwable) {
        ELog.error("PictureMatchingFragment", "下载图片失败:${it.message}")
    }

    /**
     * The first member of the pair carries the uploaded link and the second the local crop Uri.
     * Each branch fills only the member that handleUploadResult reads for that branch.
     */
    private fun uploadImages(ob: Observable<ImageItem>): Observable<Pair<String, Uri>> {
        return if (isFromMrn) {
            ob.flatMap {
                val imagePaths: ArrayList<Any> = ArrayList()
                // The upload takes a list, so the single cropped Uri is wrapped in a one-element
                // list.
                imagePaths.add(it.clipUri)
                Observable.just(imagePaths)
            }.flatMap {
                ImageUploader.upload(it as ArrayList<Any>, "/api/v1/cashier/images/ba-token")
            }.flatMap {
                // Each upload result becomes its own emission, and each one is mapped to its
                // originalLink.
                Observable.fromIterable(it)
            }.map {
                Pair(it.originalLink, Uri.parse(""))
            }
        } else {
            ob.map {
                Pair("", it.clipUri)
            }
        }
    }

    /**
     * If the fragment is detached, activity is null and neither the result nor the finish happens.
     */
    fun finishWithResult(intent: Intent) {
        activity?.setResult(Activity.RESULT_OK, intent)
        activity?.finish()
    }

    override fun getPageCid(): String? {
        return "c_eco_m760drpa"
    }

    companion object
}
