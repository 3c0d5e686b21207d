/*
 * Lists the store's takeout dishes from SellOutImportViewModel as tappable check rows and keeps
 * the ticked spuIds in checkedIds. The import button builds a request body from this page's
 * arguments plus a copy of the ticked ids and hands it to the view model. When the view model
 * posts the imported count, the page shows a toast and closes. Loading runs once on creation and
 * again from the base page's notice button.
 */
package com.sankuai.ngboss.mainfeature.dish.view.sellout;

import android.arch.lifecycle.MutableLiveData;
import android.arch.lifecycle.ViewModelProviders;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import com.sankuai.ng.common.network.NetworkManager;
import com.sankuai.ng.common.network.rx.RxTransformer;
import com.sankuai.ngboss.R;
import com.sankuai.ngboss.baselibrary.network.ResponseCallback;
import com.sankuai.ngboss.baselibrary.ui.fragment.BaseStateFragment;
import com.sankuai.ngboss.baselibrary.ui.viewmodel.BaseViewModel;
import com.sankuai.ngboss.baselibrary.ui.viewmodel.StateViewModel;
import com.sankuai.ngboss.baselibrary.utils.NgPriceUtils;
import com.sankuai.ngboss.mainfeature.dish.view.vo.DishItemVO;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import io.reactivex.android.schedulers.AndroidSchedulers;
import me.drakeet.multitype.ItemViewBinder;
import me.drakeet.multitype.MultiTypeAdapter;

/**
 * The second step of a sell-out import: lists the store's takeout dishes to tick, then imports the
 * ticked ones with the settings of the first step (the arguments "doubleNameStrategy",
 * "categoryStrategy", "targetCategoryId") and closes with the number imported.
 */
public class DishSelectPage extends BaseStateFragment {
    /**
     * One adapter per page, registered with the row binder once in onInitBusinessView.
     */
    private final MultiTypeAdapter adapter = new MultiTypeAdapter();
    /**
     * Ticked dish spuIds in tick order; the toggle removes before adding, so each id is held at
     * most once. It lives in the fragment, so a reload keeps ticks for dishes that come back.
     */
    private final List<Long> checkedIds = new ArrayList<>();

    @Override
    protected BaseViewModel obtainViewModel() {
        return ViewModelProviders.of(this).get(SellOutImportViewModel.class);
    }

    @Override
    protected View onInitBusinessView(LayoutInflater inflater, ViewGroup container) {
        setTitle(getString(R.string.ng_dish_sell_out_import_choose));
        View view = inflater.inflate(R.layout.ng_dish_pick_list, container, false);
        RecyclerView list = view.findViewById(R.id.ng_pick_list);
        TextView button = view.findViewById(R.id.ng_pick_button);
        button.setText(R.string.ng_dish_a_sell_out_import);
        button.setVisibility(View.VISIBLE);
        button.setOnClickListener(v -> importChecked());
        adapter.register(DishItemVO.class, new TakeoutDishBinder());
        list.setLayoutManager(new LinearLayoutManager(getContext()));
        list.setAdapter(adapter);
        SellOutImportViewModel viewModel = (SellOutImportViewModel) getViewModel();
        // Each emission replaces all items and redraws the whole list; ticks survive because rows
        // read checkedIds when they bind.
        viewModel.dishes.observe(this, dishes -> {
            adapter.setItems(dishes);
            adapter.notifyDataSetChanged();
        });
        // Any posted count, 0 included, shows the toast and closes the page.
        viewModel.imported.observe(this, count -> {
            showToast("已导入" + count + "个菜品");
            finishPage();
        });
        // Wires the notice button to reload, then loads once now.
        setNoticeButtonListener(v -> viewModel.load());
        viewModel.load();
        return view;
    }

    private void importChecked() {
        // With nothing ticked no request is sent; the user only gets a toast.
        if (checkedIds.isEmpty()) {
            showToast(getString(R.string.ng_please_select_dish));
            return;
        }
        // Missing arguments fall back to the defaults below: both strategies 1 and target category
        // 0.
        Bundle arguments = getArguments() == null ? new Bundle() : getArguments();
        Map<String, Object> body = new HashMap<>();
        body.put("doubleNameStrategy", arguments.getInt("doubleNameStrategy", 1));
        body.put("categoryStrategy", arguments.getInt("categoryStrategy", 1));
        body.put("targetCategoryId", arguments.getLong("targetCategoryId", 0L));
        // A copy, so ticks changed while the request is in flight do not alter the body.
        body.put("dishIds", new ArrayList<>(checkedIds));
        ((SellOutImportViewModel) getViewModel()).importDishes(body);
    }

    private class TakeoutDishBinder extends ItemViewBinder<DishItemVO, RecyclerView.ViewHolder> {
        @NonNull
        @Override
        protected RecyclerView.ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
            // An empty anonymous subclass, because RecyclerView.ViewHolder is abstract; views are
            // looked up by id on each bind.
            return new RecyclerView.ViewHolder(inflater.inflate(R.layout.ng_dish_check_row, parent, false)) {
            };
        }

        @Override
        protected void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, @NonNull DishItemVO dish) {
            ((CheckBox) holder.itemView.findViewById(R.id.ng_row_check)).setChecked(checkedIds.contains(dish.spuId));
            ((TextView) holder.itemView.findViewById(R.id.ng_row_name)).setText(dish.name);
            ((TextView) holder.itemView.findViewById(R.id.ng_row_value)).setText("¥" + NgPriceUtils.formatYuan(dish.price));
            // Toggles this dish: removal by value returns false when the id was not ticked, and
            // only then is it added.
            holder.itemView.setOnClickListener(v -> {
                if (!checkedIds.remove(dish.spuId)) {
                    checkedIds.add(dish.spuId);
                }
                // Redraws just this row so its checkbox reflects the new state.
                adapter.notifyItemChanged(holder.getAdapterPosition());
            });
        }
    }

    /**
     * The takeout dishes, and the import.
     */
    public static class SellOutImportViewModel extends StateViewModel {
        /**
         * Null until the first successful load; after that it is never null.
         */
        final MutableLiveData<List<DishItemVO>> dishes = new MutableLiveData<>();
        /**
         * Carries the import result to the page; null counts are stored as 0.
         */
        final MutableLiveData<Integer> imported = new MutableLiveData<>();

        void load() {
            // Moves the page to loading before the request, so the base page shows its loading
            // view.
            setState(STATE_LOADING);
            NetworkManager.getService(SellOutApi.class).getTakeoutDishes().compose(RxTransformer.handleResponse())
                    .observeOn(AndroidSchedulers.mainThread()).subscribe(new ResponseCallback<List<DishItemVO>>() {
                        @Override
                        public void onSuccess(List<DishItemVO> data) {
                            // A null or empty answer shows the empty state, yet an empty list is
                            // still posted so the old rows are cleared.
                            setState(data == null || data.isEmpty() ? STATE_EMPTY : STATE_CONTENT);
                            dishes.setValue(data == null ? new ArrayList<>() : data);
                        }

                        @Override
                        public void onFailure(int code, String message) {
                            // Failure only changes the state; the last posted dishes stay in the
                            // LiveData.
                            setState(STATE_FAILED);
                        }
                    });
        }

        /**
         * Only success is handled here; the ResponseCallback is given this view model.
         */
        void importDishes(Map<String, Object> body) {
            NetworkManager.getService(SellOutApi.class).importDishes(body).compose(RxTransformer.handleResponse())
                    .observeOn(AndroidSchedulers.mainThread()).subscribe(new ResponseCallback<Integer>(this) {
                        @Override
                        public void onSuccess(Integer count) {
                            // A null count becomes 0 so the page still toasts and closes.
                            imported.setValue(count == null ? 0 : count);
                        }
                    });
        }
    }
}
