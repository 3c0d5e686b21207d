/*
 * Backs the edit-table page. currentTable is filled from outside and read by the page. Save and
 * delete each post to their own LiveData through ResultCallback. Unlike the add page's callback,
 * this one also handles failure, so every finished request yields a true or false.
 */
package com.sankuai.ngboss.mainfeature.table.tables.viewmodel;

import android.arch.lifecycle.MutableLiveData;

import com.sankuai.ngboss.baselibrary.network.ResponseCallback;
import com.sankuai.ngboss.mainfeature.base.BusinessViewModel;
import com.sankuai.ngboss.mainfeature.table.tables.model.TableRepository;
import com.sankuai.ngboss.mainfeature.table.tables.model.request.UpdateTableTO;
import com.sankuai.ngboss.mainfeature.table.tables.model.response.BooleanApiResponse;

/**
 * 编辑桌台: currentTable is the table being edited (the list puts it in the activity-scoped
 * instance); success and deleteResult report the saves.
 */
public class EditTableViewModel extends BusinessViewModel {

    private final TableRepository repository = new TableRepository();

    public final MutableLiveData<UpdateTableTO> currentTable = new MutableLiveData<>();
    public final MutableLiveData<Boolean> success = new MutableLiveData<>();
    public final MutableLiveData<Boolean> deleteResult = new MutableLiveData<>();

    public void updateTable(UpdateTableTO table) {
        repository.updateTable(table, new ResultCallback(success));
    }

    /**
     * Takes an int, so passing UpdateTableTO.getId() unboxes it; a null id there throws
     * NullPointerException before any request is made.
     */
    public void deleteTable(int tableId) {
        repository.deleteTable(tableId, new ResultCallback(deleteResult));
    }

    /**
     * Shared by update and delete; the LiveData passed in decides which observer hears the
     * outcome.
     */
    private class ResultCallback extends ResponseCallback<BooleanApiResponse> {
        private final MutableLiveData<Boolean> result;

        ResultCallback(MutableLiveData<Boolean> result) {
            super(EditTableViewModel.this);
            this.result = result;
        }

        @Override
        public void onSuccess(BooleanApiResponse data) {
            result.setValue(data != null && data.isResult());
        }

        /**
         * Toasts the server message and posts false, so the page sees a definite failure instead
         * of waiting.
         */
        @Override
        public void onFailure(int code, String message) {
            showToast(message);
            result.setValue(false);
        }
    }
}
