/*
 * RelativeLayout subclass with a single protected constructor that takes no arguments.
 */
package com.sankuai.ngboss.mainfeature.main.report.view

import android.widget.RelativeLayout

class ReportItemView
protected constructor(
):RelativeLayout(null)
