/*
 * Backs the add-table page. loadData fills tableAreas for the area choice, and the two save
 * methods post to different LiveData. SaveCallback is shared by both saves, so the only difference
 * between the two saves is which LiveData gets the outcome.
 */
package com.sankuai.ngboss.mainfeature.table.tables.viewmodel;

import android.arch.lifecycle.MutableLiveData;

import com.sankuai.ngboss.baselibrary.network.ResponseCallback;
import com.sankuai.ngboss.mainfeature.base.BusinessViewModel;
import com.sankuai.ngboss.mainfeature.table.tablearea.model.TableArea;
import com.sankuai.ngboss.mainfeature.table.tables.model.TableRepository;
import com.sankuai.ngboss.mainfeature.table.tables.model.request.AddTableTO;
import com.sankuai.ngboss.mainfeature.table.tables.model.response.BooleanApiResponse;

import java.util.List;

/**
 * 新增桌台: the store's areas, and saving one table (success closes the page,
 * saveAndContinueSuccess keeps it open for the next one).
 */
public class AddTableViewModel extends BusinessViewModel {

    private final TableRepository repository = new TableRepository();

    public final MutableLiveData<List<TableArea>> tableAreas = new MutableLiveData<>();
    public final MutableLiveData<Boolean> success = new MutableLiveData<>();
    /**
     * A separate LiveData from success, so an observer can tell "save and continue" apart from a
     * plain save.
     */
    public final MutableLiveData<Boolean> saveAndContinueSuccess = new MutableLiveData<>();

    public void loadData() {
        repository.queryTableAreas(new ResponseCallback<List<TableArea>>() {
            @Override
            public void onSuccess(List<TableArea> data) {
                tableAreas.setValue(data);
            }
        });
    }

    public void addTable(AddTableTO table) {
        repository.addTable(table, new SaveCallback(success));
    }

    public void addTableAndContinue(AddTableTO table) {
        repository.addTable(table, new SaveCallback(saveAndContinueSuccess));
    }

    /**
     * Binds one save request to the LiveData it reports into and passes the outer view model to
     * ResponseCallback. Only onSuccess is overridden, so this class posts nothing on failure.
     */
    private class SaveCallback extends ResponseCallback<BooleanApiResponse> {
        private final MutableLiveData<Boolean> result;

        SaveCallback(MutableLiveData<Boolean> result) {
            super(AddTableViewModel.this);
            this.result = result;
        }

        @Override
        public void onSuccess(BooleanApiResponse data) {
            // A null body counts as false, so observers get a Boolean, never null, for every
            // response that arrives.
            result.setValue(data != null && data.isResult());
        }
    }
}
