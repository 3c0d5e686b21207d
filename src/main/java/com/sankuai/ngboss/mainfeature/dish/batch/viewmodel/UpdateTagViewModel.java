/*
 * Loads one kind of dish tag for a picker. loadTags marks the page as loading and fetches the
 * "tag" parameter list filtered by tagType. On the main thread it copies each item's id and name
 * into a DishTagTO and publishes the list in tags. A failure sets the failed state and shows the
 * server's message as a toast.
 */
package com.sankuai.ngboss.mainfeature.dish.batch.viewmodel;

import android.arch.lifecycle.MutableLiveData;

import com.sankuai.ng.common.network.NetworkManager;
import com.sankuai.ng.common.network.rx.RxTransformer;
import com.sankuai.ngboss.baselibrary.network.ResponseCallback;
import com.sankuai.ngboss.baselibrary.ui.viewmodel.StateViewModel;
import com.sankuai.ngboss.mainfeature.dish.parameters.model.api.DishParamsApi;
import com.sankuai.ngboss.mainfeature.dish.parameters.model.bean.DishParamListItemTO;
import com.sankuai.ngboss.mainfeature.dish.parameters.model.bean.DishTagTO;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.android.schedulers.AndroidSchedulers;

/**
 * The tags of one kind (sales or statistic) for the tag pickers; a failed load shows the failed state.
 */
public class UpdateTagViewModel extends StateViewModel {
    public final MutableLiveData<List<DishTagTO>> tags = new MutableLiveData<>();

    public void loadTags(Integer tagType) {
        // The state is set before the request, so the page shows loading until a callback changes
        // it. An empty result leaves the state at loading.
        setState(STATE_LOADING);
        NetworkManager.getService(DishParamsApi.class).list("tag", tagType)
                .compose(RxTransformer.handleResult())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResponseCallback<List<DishParamListItemTO>>(this) {
                    @Override
                    public void onSuccess(List<DishParamListItemTO> data) {
                        List<DishTagTO> list = new ArrayList<>();
                        // A null list is treated like an empty one and gives an empty tags value.
                        if (data != null) {
                            for (DishParamListItemTO item : data) {
                                DishTagTO tag = new DishTagTO();
                                tag.setId(item.getId());
                                tag.setName(item.getName());
                                list.add(tag);
                            }
                        }
                        // No tag: the page shows its notice from the data.
                        if (!list.isEmpty()) {
                            setState(STATE_CONTENT);
                        }
                        // The list is published after the state is set. When the list is
                        // non-empty, an observer of tags already sees the content state.
                        tags.setValue(list);
                    }

                    @Override
                    public void onFailure(int code, String message) {
                        setState(STATE_FAILED);
                        showToast(message);
                    }
                });
    }
}
