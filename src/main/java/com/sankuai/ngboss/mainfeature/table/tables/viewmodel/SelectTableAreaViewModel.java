package com.sankuai.ngboss.mainfeature.table.tables.viewmodel;

import android.arch.lifecycle.o;

import com.sankuai.ngboss.mainfeature.base.BusinessViewModel;
import com.sankuai.ngboss.mainfeature.table.tablearea.model.TableArea;
import com.sankuai.ngboss.mainfeature.table.tablearea.model.TableAreaRepository;

import java.util.List;

public class SelectTableAreaViewModel extends BusinessViewModel {

    private TableAreaRepository tableAreaModel = new TableAreaRepository();

    /**
     * Public and mutable; every holder of this instance reads and writes the same fields.
     */
    public o<List<TableArea>> areas = new o<>();
    public o<TableArea> selectedArea = new o<>();

}
