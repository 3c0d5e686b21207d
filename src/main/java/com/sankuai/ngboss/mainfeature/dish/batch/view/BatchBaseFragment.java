package com.sankuai.ngboss.mainfeature.dish.batch.view;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.sankuai.ngboss.baselibrary.ui.fragment.BaseBusinessFragment;
import com.sankuai.ngboss.baselibrary.utils.JsonUtils;
import com.sankuai.ngboss.mainfeature.dish.view.vo.DishItemVO;

import java.util.ArrayList;
import java.util.List;

/**
 * Base of the batch dish screens. The dishes to change come as JSON under "dishList" (a list of
 * dish items, as the dish pages and routes send them); spuIds holds their spu ids in the same
 * order. "pageMode" 0 is the plain batch screen, any other value a screen opened for one task.
 * Subclasses add their content after calling onInitBusinessView here.
 */
public abstract class BatchBaseFragment extends BaseBusinessFragment {
    protected ArrayList<DishItemVO> dishList = new ArrayList<>();
    protected List<Long> spuIds = new ArrayList<>();
    protected int pageMode;

    @Override
    protected View onInitBusinessView(LayoutInflater inflater, ViewGroup container) {
        Bundle arguments = getArguments();
        if (arguments == null) {
            return null;
        }
        String json = arguments.getString("dishList");
        if (!TextUtils.isEmpty(json)) {
            List<DishItemVO> items = JsonUtils.fromJson(json, JsonUtils.listTypeOf(DishItemVO.class));
            if (items != null) {
                dishList = new ArrayList<>(items);
            }
        }
        spuIds = new ArrayList<>();
        for (DishItemVO item : dishList) {
            spuIds.add(item.spuId);
        }
        Object mode = arguments.get("pageMode");
        pageMode = mode instanceof Integer ? (Integer) mode : mode == null ? 0 : Integer.parseInt(mode.toString());
        return null;
    }
}
