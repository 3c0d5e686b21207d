/*
 * Loads the store's print configurations through DishCategoryRepository and publishes them in
 * printList for the picker. Both the success and the failure path post a list, so an observer
 * always receives a non-null value and can stop waiting.
 */
package com.sankuai.ngboss.mainfeature.dish.update.lib;

import android.arch.lifecycle.MutableLiveData;

import com.sankuai.ngboss.baselibrary.network.ResponseCallback;
import com.sankuai.ngboss.baselibrary.ui.viewmodel.BaseViewModel;
import com.sankuai.ngboss.mainfeature.dish.displaycategory.model.DishCategoryRepository;
import com.sankuai.ngboss.mainfeature.dish.displaycategory.model.to.PrintTO;
import com.sankuai.ngboss.mainfeature.dish.displaycategory.model.to.PrintTOs;

import java.util.ArrayList;
import java.util.List;

/**
 * The store's kitchen print configurations for the print picker of the dish page.
 */
public class LibPrintViewModel extends BaseViewModel {

    public final MutableLiveData<List<PrintTO>> printList = new MutableLiveData<>();
    private final DishCategoryRepository repository = new DishCategoryRepository();

    public void loadPrintList(boolean showLoading) {
        repository.queryPrintList(new ResponseCallback<PrintTOs>(this, showLoading) {
            @Override
            public void onSuccess(PrintTOs value) {
                // A null response and a null config list both become an empty list, so observers
                // never see null.
                List<PrintTO> configs = value == null ? null : value.getPrintConfigs();
                printList.setValue(configs == null ? new ArrayList<>() : configs);
            }

            @Override
            public void onFailure(int code, String message) {
                // Shows the server's message, then posts an empty list so the picker replaces
                // whatever it showed before.
                showToast(message);
                printList.setValue(new ArrayList<>());
            }
        });
    }
}
