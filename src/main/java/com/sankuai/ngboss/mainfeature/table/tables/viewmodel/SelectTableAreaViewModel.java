/*
 * Keeps a TableAreaRepository and two LiveData fields, one for the list of table areas and one for
 * the area currently chosen.
 */
package com.sankuai.ngboss.mainfeature.table.tables.viewmodel;

import android.arch.lifecycle.MutableLiveData;

import com.sankuai.ngboss.mainfeature.base.BusinessViewModel;
import com.sankuai.ngboss.mainfeature.table.tablearea.model.TableArea;
import com.sankuai.ngboss.mainfeature.table.tablearea.model.TableAreaRepository;

import java.util.List;

public class SelectTableAreaViewModel extends BusinessViewModel {

    private TableAreaRepository tableAreaModel = new TableAreaRepository();

    public MutableLiveData<List<TableArea>> areas = new MutableLiveData<>();
    public MutableLiveData<TableArea> selectedArea = new MutableLiveData<>();

}
