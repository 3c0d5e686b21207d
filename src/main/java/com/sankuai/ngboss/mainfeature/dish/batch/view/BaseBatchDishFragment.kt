package com.sankuai.ngboss.mainfeature.dish.batch.view

import android.arch.lifecycle.ViewModelProviders
import android.os.Bundle
import com.sankuai.ngboss.mainfeature.dish.dishselect.BaseDishSelectFragment
import com.sankuai.ngboss.mainfeature.dish.dishselect.BaseDishSelectViewModelV2
import com.sankuai.ngboss.mainfeature.dish.model.DishDataSource

/**
 * A dish picker for a batch operation: the dish picker (categories, dishes, select-all, search)
 * over the data source the page creates; the page decides what its confirm button does.
 */
abstract class BaseBatchDishFragment : BaseDishSelectFragment<BaseDishSelectViewModelV2>() {

    abstract fun createDataSource(): DishDataSource

    override fun obtainViewModel(): BaseDishSelectViewModelV2 {
        return ViewModelProviders.of(this).get(BaseDishSelectViewModelV2::class.java)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        setDataSource(createDataSource())
        super.onCreate(savedInstanceState)
    }
}
