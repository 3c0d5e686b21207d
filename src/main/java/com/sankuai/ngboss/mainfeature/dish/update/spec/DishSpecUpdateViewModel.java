package com.sankuai.ngboss.mainfeature.dish.update.spec;

import android.arch.lifecycle.MutableLiveData;

import com.sankuai.ngboss.baselibrary.ui.viewmodel.StateViewModel;
import com.sankuai.ngboss.mainfeature.dish.model.bean.DishSkuTO;
import com.sankuai.ngboss.mainfeature.dish.model.bean.FieldControlDetails;

import java.util.ArrayList;
import java.util.List;

/**
 * The spec (SKU) list of the multi-spec page, edited in place and posted again after each change.
 */
public class DishSpecUpdateViewModel extends StateViewModel {

    public final MutableLiveData<List<DishSkuTO>> skuList = new MutableLiveData<>();
    /** Whether the dish may use boxes: the box rows of each spec show only then. */
    public final MutableLiveData<Boolean> boxVisible = new MutableLiveData<>();
    /** The spec rows' binding reads the box flag under this name. */
    public final MutableLiveData<Boolean> loading = boxVisible;
    /** True when a spec's fields are controlled by the head office. */
    public final MutableLiveData<Boolean> dishFieldControl = new MutableLiveData<>();

    public void setSkus(List<DishSkuTO> skus) {
        List<DishSkuTO> list = skus == null ? new ArrayList<>() : new ArrayList<>(skus);
        boolean controlled = false;
        for (DishSkuTO sku : list) {
            FieldControlDetails control = sku.getFieldControl();
            if (control != null && control.getControlType() != null && control.getControlType() == 2) {
                controlled = true;
            }
        }
        dishFieldControl.setValue(controlled);
        skuList.setValue(list);
    }

    /** A new, empty spec at the end. */
    public void addSku() {
        List<DishSkuTO> list = current();
        DishSkuTO sku = new DishSkuTO();
        sku.setFieldControl(new FieldControlDetails(1, null));
        list.add(sku);
        skuList.setValue(list);
    }

    public void removeSku(DishSkuTO sku) {
        List<DishSkuTO> list = current();
        list.remove(sku);
        skuList.setValue(list);
    }

    /** Marks the spec at the index as the default one and every other as not. */
    public void setDefaultSpecIndex(int index) {
        List<DishSkuTO> list = current();
        for (int i = 0; i < list.size(); i++) {
            list.get(i).setDefaultSpec(i == index);
        }
        skuList.setValue(list);
    }

    private List<DishSkuTO> current() {
        return skuList.getValue() == null ? new ArrayList<>() : new ArrayList<>(skuList.getValue());
    }
}
