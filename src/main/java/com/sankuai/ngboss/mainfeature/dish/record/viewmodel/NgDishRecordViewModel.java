package com.sankuai.ngboss.mainfeature.dish.record.viewmodel;

import android.app.Activity;

import com.sankuai.ngboss.baselibrary.ui.viewmodel.StateViewModel;
import com.sankuai.ngboss.mainfeature.router.RouterNavigator;

/**
 * The dish record menu. Menu recognition runs in its React Native page, started for result with
 * the menu's request code 1000 like the menu's other React Native pages.
 */
public class NgDishRecordViewModel extends StateViewModel {
    private static final String RECOGNIZE_URL = "erpbosspro-lightboat://www.vendor.example/mrn?mrn_biz=rms&mrn_entry=boss-menu-recognize&mrn_component=boss-menu-recognize";

    public void startRecognize(Activity activity) {
        if (activity == null) {
            return;
        }
        RouterNavigator.startMrnForResult(activity, RECOGNIZE_URL, 1000);
    }
}
