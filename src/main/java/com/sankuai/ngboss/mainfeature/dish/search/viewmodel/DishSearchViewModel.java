/*
 * Keeps the last applied search result and its keyword so typing can narrow them locally, and
 * publishes each list it settles on through results. A sequence number ties each server reply to
 * the search that asked for it.
 */
package com.sankuai.ngboss.mainfeature.dish.search.viewmodel;

import android.arch.lifecycle.MutableLiveData;

import com.sankuai.ng.common.network.NetworkManager;
import com.sankuai.ng.common.network.rx.RxTransformer;
import com.sankuai.ngboss.baselibrary.network.ResponseCallback;
import com.sankuai.ngboss.baselibrary.ui.viewmodel.StateViewModel;
import com.sankuai.ngboss.mainfeature.dish.view.vo.DishItemVO;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.android.schedulers.AndroidSchedulers;

/**
 * Dish search: search asks the server for the dishes whose name holds the keyword; filter narrows
 * the last search's dishes by name as the user types (it searches when there is nothing to
 * narrow yet).
 */
public class DishSearchViewModel extends StateViewModel {
    public final MutableLiveData<List<DishItemVO>> results = new MutableLiveData<>();
    private List<DishItemVO> searched;
    private String searchedKeyword;
    private int searchSeq;

    public void search(String keyword) {
        String text = keyword == null ? "" : keyword.trim();
        // Each call takes a new number. After searching "fish" then "fish soup", a late reply for
        // "fish" (seq 1) is dropped once seq is 2.
        final int seq = ++searchSeq;
        NetworkManager.getService(DishSearchApi.class).search(text).compose(RxTransformer.handleResponse())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new ResponseCallback<List<DishItemVO>>(this) {
                    @Override
                    public void onSuccess(List<DishItemVO> data) {
                        if (seq != searchSeq) {
                            return;
                        }
                        // A null reply counts as no dishes, so the next filter narrows an empty
                        // list rather than searching again.
                        searched = data == null ? new ArrayList<>() : data;
                        searchedKeyword = text;
                        results.setValue(searched);
                    }
                });
    }

    public void filter(String keyword) {
        String text = keyword == null ? "" : keyword.trim();
        // If the text still holds the searched keyword, any name holding the text holds the
        // keyword too, so the stored result has every match: "fish soup" after "fish" narrows
        // locally, while "soup" searches again.
        if (searched == null || !text.contains(searchedKeyword)) {
            search(text);
            return;
        }
        List<DishItemVO> matching = new ArrayList<>();
        for (DishItemVO dish : searched) {
            if (dish.getName() != null && dish.getName().contains(text)) {
                matching.add(dish);
            }
        }
        // searched stays whole, so deleting back toward the keyword narrows from the full result
        // again.
        results.setValue(matching);
    }
}
