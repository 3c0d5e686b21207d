package com.sankuai.ngboss.mainfeature.dish.otherprice.multidish.itemDecoration

import android.content.Context
import android.support.v7.widget.DividerItemDecoration

/**
 * The divider drawn between the rows of a price list (orientation 0 horizontal, 1 vertical), with
 * the drawable given in setDrawable.
 */
class DividerDecoration(context: Context, orientation: Int) : DividerItemDecoration(context, orientation)
