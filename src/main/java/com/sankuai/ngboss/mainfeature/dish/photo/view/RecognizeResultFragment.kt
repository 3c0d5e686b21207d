/*
 * Parses the recognition result handed over as JSON and shows it in a RecyclerView through
 * RecognizeResultAdapter, with a summary line giving the count and duration. On save it passes the
 * result to RecognizeViewModel. addSuccess then clears loading and, only when its value is true,
 * calls the navigator.
 */
package com.sankuai.ngboss.mainfeature.dish.photo.view

import android.arch.lifecycle.Observer
import android.arch.lifecycle.ViewModelProviders
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.sankuai.ng.commonutils.GsonUtils
import com.sankuai.ngboss.R
import com.sankuai.ngboss.baselibrary.ui.fragment.BaseFragment
import com.sankuai.ngboss.mainfeature.dish.photo.DishPhotoNavigator
import com.sankuai.ngboss.mainfeature.dish.photo.model.RecognizeViewModel
import com.sankuai.ngboss.mainfeature.dish.photo.model.bean.RecognizeDishListTO

/**
 * 识别结果: the recognized dishes, editable and checked row by row; saving adds them and goes on
 * to the dish library.
 */
class RecognizeResultFragment : BaseFragment<RecognizeViewModel>() {

    private var navigator: DishPhotoNavigator? = null
    /**
     * Starts as an empty result, so the page still builds if setResult is never called.
     */
    private var result = RecognizeDishListTO()
    private var elapsedMs = 0L

    fun setNavigator(navigator: DishPhotoNavigator) {
        this.navigator = navigator
    }

    /** The result as JSON, and how long the recognition took. */
    fun setResult(json: String?, elapsedMs: Long) {
        // setResult must be called before the view is built, because onInitContentView reads
        // result only once. If parsing yields null, an empty result is used instead.
        result = GsonUtils.fromJson(json, RecognizeDishListTO::class.java) ?: RecognizeDishListTO()
        this.elapsedMs = elapsedMs
    }

    override fun obtainViewModel(): RecognizeViewModel {
        return ViewModelProviders.of(this).get(RecognizeViewModel::class.java)
    }

    override fun onInitContentView(inflater: LayoutInflater, container: ViewGroup?): View {
        val root = inflater.inflate(R.layout.ng_dish_photo_result, container, false)
        val summary = root.findViewById<TextView>(R.id.ng_photo_result_summary)
        val list = root.findViewById<RecyclerView>(R.id.ng_photo_result_list)
        list.layoutManager = LinearLayoutManager(context)
        val adapter = RecognizeResultAdapter(context, list)
        list.adapter = adapter
        // The summary is first written from the result's size below. It is rewritten whenever the
        // adapter's count LiveData changes, and a null count shows as 0.
        adapter.itemCount.observe(this, Observer { count -> showSummary(summary, count ?: 0) })
        adapter.setDishList(result)
        showSummary(summary, result.menuSpuList.size)
        root.findViewById<View>(R.id.ng_photo_result_save).setOnClickListener {
            viewModel.saveDishes(result, true)
        }
        viewModel.addSuccess.observe(this, Observer { added ->
            viewModel.setLoading(false)
            // A false or null value only clears loading and keeps the page open.
            if (added == true) {
                navigator?.openDishLibrary()
            }
        })
        return root
    }

    private fun showSummary(summary: TextView, count: Int) {
        // Example: 8 dishes and an elapsedMs of 2300 read 识别出8个菜品，用时2.3秒.
        summary.text = String.format("识别出%d个菜品，用时%.1f秒", count, elapsedMs / 1000.0)
    }
}
