package com.sankuai.ngboss.mainfeature.common.select

import android.arch.lifecycle.o
import com.sankuai.ngboss.baselibrary.ui.viewmodel.StateViewModel
import com.sankuai.ngboss.ui.select.SelectData
import com.sankuai.ngboss.ui.select.SelectableItem

/**
 * Holds the selection state, title, subtitle, hint and item labels as private fields.
 */
abstract class AsyncSelectViewModel : StateViewModel() {
    private val selectState = o<SelectData<out SelectableItem>>()

    private val title = o<String>()
    private val subtitle = o<String>()
    private val hint = o<String>()

    private val items = o<List<String>>()
}
