/*
 * Inflates the filter layout into itself and sets up two vertical lists, one for provinces and one
 * for cities. The caller supplies both adapters and both button actions; the view keeps no filter
 * state of its own. setDismiss and updateDismissState both switch visibility between GONE and
 * VISIBLE, so a dismissed filter takes no room in the layout.
 */
package com.sankuai.ngboss.mainfeature.main.choosestore.view

import android.content.Context
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import com.sankuai.ngboss.R

/**
 * The area filter under the store search: provinces on the left, the chosen province's cities on
 * the right, and reset and confirm below. While dismissed it is hidden.
 */
class CityFilterView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    LinearLayout(context, attrs) {

    private val leftList: RecyclerView
    private val rightList: RecyclerView

    init {
        orientation = VERTICAL
        // Inflating with attachToRoot true puts the layout's views under this LinearLayout, so the
        // findViewById calls below find them; they must come after this line.
        LayoutInflater.from(context).inflate(R.layout.ng_city_filter_view, this, true)
        leftList = findViewById(R.id.ng_city_filter_province_list)
        rightList = findViewById(R.id.ng_city_filter_city_list)
        // Each list needs its own layout manager before it can show items.
        leftList.layoutManager = LinearLayoutManager(context)
        rightList.layoutManager = LinearLayoutManager(context)
    }

    fun setAdapterLeft(adapter: RecyclerView.Adapter<*>) {
        leftList.adapter = adapter
    }

    fun setAdapterRight(adapter: RecyclerView.Adapter<*>) {
        rightList.adapter = adapter
    }

    fun setOnResetClickListener(listener: () -> Unit) {
        // Each call replaces the earlier click action on the reset button, since a view holds one
        // click listener.
        findViewById<View>(R.id.ng_city_filter_reset).setOnClickListener { listener() }
    }

    fun setOnConfirmClickListener(listener: () -> Unit) {
        findViewById<View>(R.id.ng_city_filter_confirm).setOnClickListener { listener() }
    }

    fun setDismiss(dismiss: Boolean) {
        visibility = if (dismiss) View.GONE else View.VISIBLE
    }

    /**
     * Has the same effect as setDismiss.
     */
    fun updateDismissState(dismiss: Boolean) {
        setDismiss(dismiss)
    }
}
