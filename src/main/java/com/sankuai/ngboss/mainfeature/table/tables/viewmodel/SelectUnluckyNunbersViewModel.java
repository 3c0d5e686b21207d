package com.sankuai.ngboss.mainfeature.table.tables.viewmodel;

import android.arch.lifecycle.MutableLiveData;

import com.sankuai.ngboss.baselibrary.ui.viewmodel.BaseViewModel;

import java.util.Set;

/**
 * The numbers to skip when tables are added in a run; shared through the activity between the
 * picker and the batch-add page.
 */
public class SelectUnluckyNunbersViewModel extends BaseViewModel {

    public final MutableLiveData<Set<Integer>> selectedNumbers = new MutableLiveData<>();
}
