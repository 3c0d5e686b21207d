/*
 * Lists the store's departments in a RecyclerView and lets the user pick one. When the view is
 * built, it reads the preselected id, registers the row binder, observes the view model's LiveData
 * and starts a load; the notice button runs the load again. A row tap records the id, passes the
 * department to the result callback and closes the page. The view model turns the response into
 * the loading, empty, content or failed state that BaseStateFragment shows.
 */
package com.sankuai.ngboss.mainfeature.dish.batch.view;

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

import com.sankuai.ngboss.R;
import com.sankuai.ng.common.network.NetworkManager;
import com.sankuai.ng.common.network.rx.RxTransformer;
import com.sankuai.ngboss.baselibrary.network.ResponseCallback;
import com.sankuai.ngboss.baselibrary.ui.fragment.BaseStateFragment;
import com.sankuai.ngboss.baselibrary.ui.viewmodel.BaseViewModel;
import com.sankuai.ngboss.baselibrary.ui.viewmodel.StateViewModel;
import com.sankuai.ngboss.mainfeature.dish.batch.api.DepartmentApi;
import com.sankuai.ngboss.mainfeature.dish.batch.model.to.DepartmentTO;

import java.util.List;

import io.reactivex.android.schedulers.AndroidSchedulers;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import me.drakeet.multitype.ItemViewBinder;
import me.drakeet.multitype.MultiTypeAdapter;

/**
 * Picks the department a dish or category is made in: lists the store's departments with the
 * one under "department_id" ticked; a tap hands the department to the result callback and closes
 * the page.
 */
public class DepartmentSelectPage extends BaseStateFragment {
    /**
     * This stays null until one of the setters is called; a tap without a callback still closes
     * the page.
     */
    private Function1<DepartmentTO, Unit> resultCallback;
    /**
     * A value of -1 ticks no row unless a department's org id is itself -1.
     */
    private long selectedId = -1L;
    /**
     * The adapter is shared between the view setup and the LiveData observer.
     */
    private final MultiTypeAdapter adapter = new MultiTypeAdapter();

    /**
     * The pages that open this one name the callback setResultCallback, setOnDepartmentPicked and
     * setOnDepartmentSelectedListener; all three set it.
     */
    public void setResultCallback(Function1<DepartmentTO, Unit> callback) {
        this.resultCallback = callback;
    }

    public void setOnDepartmentPicked(Function1<DepartmentTO, Unit> callback) {
        setResultCallback(callback);
    }

    public void setOnDepartmentSelectedListener(Function1<DepartmentTO, Unit> callback) {
        setResultCallback(callback);
    }

    @Override
    protected BaseViewModel obtainViewModel() {
        return ViewModelProviders.of(this).get(DepartmentListViewModel.class);
    }

    @Override
    protected View onInitBusinessView(LayoutInflater inflater, ViewGroup container) {
        setTitle(getString(R.string.ng_dish_a_department_title));
        Bundle arguments = getArguments();
        if (arguments != null) {
            // When the key is missing, -1 is kept, so no row is ticked.
            selectedId = arguments.getLong("department_id", -1L);
        }
        RecyclerView list = new RecyclerView(inflater.getContext());
        list.setLayoutManager(new LinearLayoutManager(inflater.getContext()));
        // DepartmentBinder reads selectedId each time a row binds, so the tick follows the current
        // value.
        adapter.register(DepartmentTO.class, new DepartmentBinder());
        list.setAdapter(adapter);
        DepartmentListViewModel viewModel = (DepartmentListViewModel) getViewModel();
        // Each new list replaces the adapter's items and redraws every row.
        viewModel.departments.observe(this, departments -> {
            adapter.setItems(departments);
            adapter.notifyDataSetChanged();
        });
        setNoticeButtonListener(v -> viewModel.load());
        // Loading starts only once the observer is in place.
        viewModel.load();
        return list;
    }

    private void onDepartmentClick(DepartmentTO department) {
        // selectedId is updated before the callback runs, even though the page closes right after.
        selectedId = department.getOrgId();
        if (resultCallback != null) {
            resultCallback.invoke(department);
        }
        // The page closes whether or not a callback was set.
        finishPage();
    }

    private class DepartmentBinder extends ItemViewBinder<DepartmentTO, RecyclerView.ViewHolder> {
        @NonNull
        @Override
        protected RecyclerView.ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
            return new RecyclerView.ViewHolder(inflater.inflate(R.layout.ng_dish_check_row, parent, false)) {
            };
        }

        @Override
        protected void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, @NonNull DepartmentTO department) {
            ((CheckBox) holder.itemView.findViewById(R.id.ng_row_check)).setChecked(department.getOrgId() == selectedId);
            ((TextView) holder.itemView.findViewById(R.id.ng_row_name)).setText(department.getDepartName());
            // The listener is replaced on every bind, so a recycled row reports the department it
            // now shows.
            holder.itemView.setOnClickListener(v -> onDepartmentClick(department));
        }
    }

    /**
     * The store's departments.
     */
    public static class DepartmentListViewModel extends StateViewModel {
        /**
         * This LiveData is set only on success, so after a failure the page keeps the last list it
         * had.
         */
        final MutableLiveData<List<DepartmentTO>> departments = new MutableLiveData<>();

        void load() {
            // The loading state is set before the request, so the state view covers the list while
            // the request runs.
            setState(STATE_LOADING);
            NetworkManager.getService(DepartmentApi.class).getDepartments().compose(RxTransformer.handleResponse())
                    .observeOn(AndroidSchedulers.mainThread()).subscribe(new ResponseCallback<List<DepartmentTO>>() {
                @Override
                public void onSuccess(List<DepartmentTO> data) {
                    // For example, an empty list gives STATE_EMPTY and three departments give
                    // STATE_CONTENT. The state is set before the value, and the list is published
                    // in both cases.
                    setState(data == null || data.isEmpty() ? STATE_EMPTY : STATE_CONTENT);
                    departments.setValue(data);
                }

                @Override
                public void onFailure(int code, String message) {
                    // On failure only the state changes, and departments keeps its previous value.
                    setState(STATE_FAILED);
                }
            });
        }
    }
}
