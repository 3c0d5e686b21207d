package com.sankuai.ngboss.mainfeature.dish.view.dishmenu.dishselect;

import android.os.Bundle;

import com.sankuai.ngboss.baselibrary.utils.JsonUtils;
import com.sankuai.ngboss.mainfeature.base.BaseServiceFloatActivity;
import com.sankuai.ngboss.mainfeature.dish.dishselect.DishSelectFragment;
import com.sankuai.ngboss.mainfeature.dish.model.bean.SelectDishRequest;
import com.sankuai.ngboss.mainfeature.dish.view.SelectDishDataSource;

/**
 * A dish picker opened from a web or React Native page. The page's request comes as JSON under
 * "data": the selection setup, and the fewest and most dishes that may be confirmed. The
 * subclass gets the confirmed dishes through DishSelectListener. Without a readable request the
 * page closes.
 */
public abstract class H5DishMenuSelectActivity extends BaseServiceFloatActivity implements DishSelectListener {
    protected Params params = new Params();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String data = getIntent() == null ? null : getIntent().getStringExtra("data");
        Params request = data == null ? null : JsonUtils.fromJson(data, Params.class);
        if (request == null) {
            finish();
            return;
        }
        params = request;
        Bundle bundle = new Bundle();
        if (params.getLimitCount() != null) {
            bundle.putInt("MAX_SELECT_COUNT", params.getLimitCount());
        }
        bundle.putString("DISH_FIELD_PERMISSION_KEY", params.getFilterKey());
        bundle.putIntegerArrayList("DISH_BATCH_CODES", params.getBatchCodes());
        bundle.putString("KEY_CHOOSE_DISH_TITLE", params.getTitle());
        DishSelectFragment page = startPage(DishSelectFragment.class, bundle);
        if (page != null) {
            page.setDataSource(new SelectDishDataSource(params));
            page.setDishSelectListener(this);
        }
    }

    /**
     * The page's request: a dish selection request and the count checks on the confirmed dishes
     * (null or not positive: no check).
     */
    public static class Params extends SelectDishRequest {
        public Integer checkMaxCount;
        public Integer checkMinCount;
    }
}
