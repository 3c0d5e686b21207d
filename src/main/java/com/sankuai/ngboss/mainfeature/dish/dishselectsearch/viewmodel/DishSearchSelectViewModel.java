/*
 * Narrows the full dish list held in allItems to the items that match a search key and publishes
 * them in filteredItems for display. An item matches when the key occurs in its name, when the
 * upper-cased key occurs in its letter mnemonic code, or when the key occurs in its number
 * mnemonic code. allItems must be set before doSearch is called, otherwise the result is empty.
 */
package com.sankuai.ngboss.mainfeature.dish.dishselectsearch.viewmodel;

import android.arch.lifecycle.MutableLiveData;

import com.sankuai.ngboss.baselibrary.log.ELog;
import com.sankuai.ngboss.baselibrary.ui.viewmodel.StateViewModel;
import com.sankuai.ngboss.baselibrary.utils.StringUtils;
import com.sankuai.ngboss.mainfeature.dish.view.vo.DishItemVO;

import java.util.ArrayList;
import java.util.List;

public class DishSearchSelectViewModel extends StateViewModel {
    public MutableLiveData<List<DishItemVO>> allItems = new MutableLiveData<>();//原始的所有数据，用于模糊查询时传递
    public MutableLiveData<List<DishItemVO>> filteredItems = new MutableLiveData<>();//模糊匹配后的数据源，用于展示列表

    public void doSearch(String key) {
        ELog.info("DishSearchSelectViewModel", "doSearch() called with: key = [" + key + "]");
        List<DishItemVO> filteredData = new ArrayList<>();
        List<DishItemVO> allData = allItems.getValue();
        // An empty key publishes an empty list, not the full list, so clearing the search box
        // empties the results.
        if (StringUtils.isEmpty(key) || allData == null) {
            filteredItems.setValue(filteredData);
            return;
        }

        for (DishItemVO item : allData) {
            if (item == null) {
                continue;
            }
            String name = item.getName();
            // Only the letter-code test upper-cases the key; for example, key "ab" matches a
            // letter code containing "AB", while the name test is case-sensitive.
            if (name.contains(key)
                    || (item.getLetterMnemonicCode() != null && item.getLetterMnemonicCode().contains(key.toUpperCase()))
                    || (item.getNumMnemonicCode() != null && item.getNumMnemonicCode().contains(key))) {
                filteredData.add(item);
            }
        }
        // LiveData.setValue must be called on the main thread, so doSearch has to run there.
        filteredItems.setValue(filteredData);
    }
}
