/*
 * A BusinessViewModel that creates a ReportModel and a BusinessRepository at construction. It
 * exposes menuCategories as public LiveData, which gets no value here, so observers see nothing
 * until other code sets one.
 */
package com.sankuai.ngboss.mainfeature.main.report.viewmodel;

import android.arch.lifecycle.MutableLiveData;

import com.sankuai.ngboss.mainfeature.base.BusinessRepository;
import com.sankuai.ngboss.mainfeature.base.BusinessViewModel;
import com.sankuai.ngboss.mainfeature.main.model.to.MenuCategoryTO;
import com.sankuai.ngboss.mainfeature.main.report.model.ReportModel;

import java.util.List;

public class ReportViewModel extends BusinessViewModel {


    private ReportModel reportModel = new ReportModel();
    private BusinessRepository businessRepository = new BusinessRepository();

    //总分类
    public MutableLiveData<List<MenuCategoryTO>> menuCategories = new MutableLiveData<>();

}
