package com.sankuai.ngboss.mainfeature.dish.batch.viewmodel;

import android.arch.lifecycle.MutableLiveData;
import android.databinding.ObservableBoolean;
import android.databinding.ObservableField;

import com.sankuai.ngboss.baselibrary.network.ResponseCallback;
import com.sankuai.ngboss.baselibrary.ui.viewmodel.StateViewModel;
import com.sankuai.ngboss.baselibrary.utils.BooleanUtils;
import com.sankuai.ngboss.mainfeature.dish.batch.model.DishBatchRepository;
import com.sankuai.ngboss.mainfeature.dish.batch.model.to.UpdateSideTO;
import com.sankuai.ngboss.mainfeature.dish.batch.view.updaeside.FakeHeaderVO;
import com.sankuai.ngboss.mainfeature.dish.parameters.model.bean.DishSideTO;

import java.util.ArrayList;
import java.util.List;

import me.drakeet.multitype.Items;

/**
 * The side settings being edited: whether the side count is limited (enabled), the most sides a
 * guest may add (text, as typed) and the selected sides. Every new selection rebuilds the rows
 * of the list: the header, the title of the selection and one row per side.
 */
public class SelectSidesViewModel extends StateViewModel {

    public final ObservableBoolean enabled = new ObservableBoolean();
    public final ObservableField<String> text = new ObservableField<>();

    public final MutableLiveData<Items> displayItems = new MutableLiveData<>();

    public final MutableLiveData<ArrayList<DishSideTO>> selectedSides = new MutableLiveData<ArrayList<DishSideTO>>() {
        @Override
        public void setValue(ArrayList<DishSideTO> value) {
            super.setValue(value);
            rebuildItems(value);
        }
    };

    /**
     * Every side of the store, for the side picker.
     */
    public final MutableLiveData<ArrayList<DishSideTO>> allSides = new MutableLiveData<>();

    private final DishBatchRepository repository = new DishBatchRepository();

    public void loadSides() {
        setState(STATE_LOADING);
        repository.getSides(new ResponseCallback<List<DishSideTO>>() {
            @Override
            public void onSuccess(List<DishSideTO> data) {
                setState(data == null || data.isEmpty() ? STATE_EMPTY : STATE_CONTENT);
                allSides.setValue(data == null ? new ArrayList<>() : new ArrayList<>(data));
            }

            @Override
            public void onFailure(int code, String message) {
                setState(STATE_FAILED);
            }
        });
    }

    private void rebuildItems(ArrayList<DishSideTO> sides) {
        Items items = new Items();
        FakeHeaderVO header = new FakeHeaderVO();
        header.setSideSpuCountConfig(enabled.get() ? 1 : 0);
        header.setMaxSideSpuCount(BooleanUtils.toInt(text.get(), 0));
        header.setSideSpus(sides);
        items.add(header);
        int count = sides == null ? 0 : sides.size();
        items.add("已选加料(" + count + ")");
        if (sides != null) {
            items.addAll(sides);
        }
        displayItems.setValue(items);
    }

    /**
     * Adds a side to the selection unless a side with its id is selected already.
     */
    public void addSide(DishSideTO side) {
        if (side == null) {
            return;
        }
        ArrayList<DishSideTO> sides = selectedSides.getValue() == null ? new ArrayList<>() : new ArrayList<>(selectedSides.getValue());
        for (DishSideTO selected : sides) {
            if (selected.getId() != null && selected.getId().equals(side.getId())) {
                return;
            }
        }
        sides.add(side);
        selectedSides.setValue(sides);
    }

    /**
     * Sends the side settings of the batch; the page closes when the server takes them.
     */
    public void updateSides(UpdateSideTO body) {
        repository.updateSides(body, new ResponseCallback<Object>(this) {
            @Override
            public void onSuccess(Object data) {
                showToast("设置成功");
                close();
            }
        });
    }
}
