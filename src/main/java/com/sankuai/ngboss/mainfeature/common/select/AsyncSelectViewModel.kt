/*
 * Abstract StateViewModel base that keeps private LiveData holders for a selection state, its
 * title, subtitle and hint texts, and a list of item strings.
 */
package com.sankuai.ngboss.mainfeature.common.select

import android.arch.lifecycle.MutableLiveData
import com.sankuai.ngboss.baselibrary.ui.viewmodel.StateViewModel
import com.sankuai.ngboss.ui.select.SelectData
import com.sankuai.ngboss.ui.select.SelectableItem

abstract class AsyncSelectViewModel : StateViewModel() {
    private val selectState = MutableLiveData<SelectData<out SelectableItem>>()

    private val title = MutableLiveData<String>()
    private val subtitle = MutableLiveData<String>()
    private val hint = MutableLiveData<String>()

    private val items = MutableLiveData<List<String>>()
}
