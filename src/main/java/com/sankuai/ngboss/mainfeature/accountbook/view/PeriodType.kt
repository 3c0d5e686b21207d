package com.sankuai.ngboss.mainfeature.accountbook.view

import android.content.Context
import com.sankuai.ngboss.baselibrary.ui.dialog.LoadingDialog

/** The category management page's waiting dialog, closed when the soft keyboard goes away. */
class PeriodType(context: Context) : LoadingDialog(context)
