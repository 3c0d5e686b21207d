/*
 * Builds a RelativeLayout row with an image, a title, a description and an arrow. The XML
 * constructor inflates ng_category_item into this view and keeps references to the children. The
 * binding-adapter setters write through those references with safe calls, so they do nothing on an
 * instance whose children were never inflated.
 */
package com.sankuai.ngboss.mainfeature.dish.displaycategory.view

import android.content.Context
import android.databinding.BindingAdapter
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import com.sankuai.ngboss.R
import com.sankuai.ngboss.baselibrary.utils.ResourceUtils

class NgCategoryItemView : RelativeLayout {
    constructor(context: Context) : super(context)
    /**
     * Only this constructor inflates the layout; the context-only constructor leaves all child
     * references null.
     */
    constructor(context: Context, attributeSet: AttributeSet) : this(context) {
        val rootView = LayoutInflater.from(context).inflate(R.layout.ng_category_item, this, true)
        instructionImage = rootView.findViewById(R.id.instructionImg)
        titleView = rootView.findViewById(R.id.title)
        descriptionView = rootView.findViewById(R.id.description)
        arrowView = rootView.findViewById(R.id.arrow)
    }

    private var instructionImage: ImageView? = null
    private var titleView: TextView? = null
    private var descriptionView: TextView? = null
    private var arrowView: ImageView? = null

    @BindingAdapter("title")
    fun setTitle(view: NgCategoryItemView, title: String) {
        view.titleView?.run {
            text = title
        }
    }

    @BindingAdapter("description")
    fun setDescription(view: NgCategoryItemView, description: String) {
        view.descriptionView?.run {
            view.descriptionView?.text = description
        }
    }

    @BindingAdapter("instructionImg")
    fun setInstructionImgI(view: NgCategoryItemView, url: Int) {
        view.instructionImage?.run {
            view.instructionImage?.setImageDrawable(ResourceUtils.getDrawable(url))
        }
    }
    
}
