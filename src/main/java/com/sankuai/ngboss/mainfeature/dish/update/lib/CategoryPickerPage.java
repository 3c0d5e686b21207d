/*
 * Shows a single-choice list of the store's dish categories from
 * DishCategoryListViewModel.categories. Each parent and its sub-categories are flattened into one
 * row list that a single binder draws. The choice lives only in selectedCategoryId, which each row
 * compares with its own id at bind time. So both setSelectedCategoryId and a tap just store an id
 * and redraw. The button and cancel setters may run before or after the view exists: values are
 * kept in fields and applied in onInitBusinessView, or applied at once if the button view is
 * already there.
 */
package com.sankuai.ngboss.mainfeature.dish.update.lib;

import android.arch.lifecycle.ViewModelProviders;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import com.sankuai.ngboss.R;
import com.sankuai.ngboss.baselibrary.ui.fragment.BaseStateFragment;
import com.sankuai.ngboss.baselibrary.ui.viewmodel.BaseViewModel;
import com.sankuai.ngboss.mainfeature.dish.displaycategory.model.to.DishCategoryTO;
import com.sankuai.ngboss.mainfeature.dish.viewmodel.DishCategoryListViewModel;

import java.util.ArrayList;
import java.util.List;

import me.drakeet.multitype.ItemViewBinder;
import me.drakeet.multitype.MultiTypeAdapter;

/**
 * Picks a dish category: lists the store's categories, each parent followed by its
 * sub-categories; a category with sub-categories is a heading only. A tap marks the category and
 * hands it to the confirm callback; the page stays open for the caller to close. An optional
 * bottom button (text from the "buttonText" argument) and a cancel action in the title bar may be
 * set.
 */
public class CategoryPickerPage extends BaseStateFragment {
    private ConfirmCallback<DishCategoryTO> confirmCallback;
    private View.OnClickListener onButtonClickListener;
    private View.OnClickListener onCancelClickListener;
    private boolean buttonVisible;
    /**
     * 0 means nothing is marked; a null id, from a caller or a tapped category, is stored as 0.
     */
    private long selectedCategoryId;
    /**
     * Null until onInitBusinessView runs; the setters use it as the sign that the view exists.
     */
    private TextView button;
    private final MultiTypeAdapter adapter = new MultiTypeAdapter();

    public void setConfirmCallback(ConfirmCallback<DishCategoryTO> confirmCallback) {
        this.confirmCallback = confirmCallback;
    }

    public void setSelectedCategoryId(Long categoryId) {
        this.selectedCategoryId = categoryId == null ? 0L : categoryId;
        // Redraws so the check moves to the new id. Before the list has rows, this redraws
        // nothing.
        adapter.notifyDataSetChanged();
    }

    public void setButtonVisible(boolean visible) {
        this.buttonVisible = visible;
        // Before the view exists, the value waits in buttonVisible and onInitBusinessView applies
        // it.
        if (button != null) {
            button.setVisibility(visible ? View.VISIBLE : View.GONE);
        }
    }

    public void setOnButtonClickListener(View.OnClickListener listener) {
        this.onButtonClickListener = listener;
    }

    public void setOnCancelClickListener(View.OnClickListener listener) {
        this.onCancelClickListener = listener;
        // The title-bar action is set at once only when the view exists; otherwise
        // onInitBusinessView sets it.
        if (button != null) {
            showCancelAction();
        }
    }

    private void showCancelAction() {
        setRightText(getString(R.string.ng_cancel));
        setRightClickListener(onCancelClickListener);
    }

    @Override
    protected BaseViewModel obtainViewModel() {
        return ViewModelProviders.of(this).get(DishCategoryListViewModel.class);
    }

    @Override
    protected View onInitBusinessView(LayoutInflater inflater, ViewGroup container) {
        setTitle(getString(R.string.ng_dish_a_category_picker_title));
        View view = inflater.inflate(R.layout.ng_dish_pick_list, container, false);
        RecyclerView list = view.findViewById(R.id.ng_pick_list);
        button = view.findViewById(R.id.ng_pick_button);
        Bundle arguments = getArguments();
        // With no arguments or an empty "buttonText", the layout's own button text stays.
        String buttonText = arguments == null ? null : arguments.getString("buttonText");
        if (!TextUtils.isEmpty(buttonText)) {
            button.setText(buttonText);
        }
        button.setVisibility(buttonVisible ? View.VISIBLE : View.GONE);
        // The listener is read when tapped, so one set after the view is built still works; with
        // none, a tap does nothing.
        button.setOnClickListener(v -> {
            if (onButtonClickListener != null) {
                onButtonClickListener.onClick(v);
            }
        });
        if (onCancelClickListener != null) {
            showCancelAction();
        }
        adapter.register(DishCategoryTO.class, new CategoryRowBinder());
        list.setLayoutManager(new LinearLayoutManager(getContext()));
        list.setAdapter(adapter);
        DishCategoryListViewModel viewModel = (DishCategoryListViewModel) getViewModel();
        // Each new category list from the view model rebuilds every row.
        viewModel.categories.observe(this, this::showCategories);
        // The notice button repeats the same load, so a failed or empty fetch can be retried.
        setNoticeButtonListener(v -> viewModel.loadCategories());
        viewModel.loadCategories();
        return view;
    }

    /**
     * Flattens one level, in order. For example, parent P with subs S1 and S2, then parent Q,
     * gives rows P, S1, S2, Q. A null list gives no rows, and a null sub list adds only the
     * parent.
     */
    private void showCategories(List<DishCategoryTO> categories) {
        List<Object> rows = new ArrayList<>();
        if (categories != null) {
            for (DishCategoryTO category : categories) {
                rows.add(category);
                if (category.getSubCategoryDto() != null) {
                    rows.addAll(category.getSubCategoryDto());
                }
            }
        }
        adapter.setItems(rows);
        adapter.notifyDataSetChanged();
    }

    private void onCategoryClick(DishCategoryTO category) {
        // The selection is stored and redrawn before the callback runs, so the check shows the tap
        // while the page stays open.
        selectedCategoryId = category.getCategoryId() == null ? 0L : category.getCategoryId();
        adapter.notifyDataSetChanged();
        if (confirmCallback != null) {
            confirmCallback.onConfirm(category);
        }
    }

    private class CategoryRowBinder extends ItemViewBinder<DishCategoryTO, RecyclerView.ViewHolder> {
        @NonNull
        @Override
        protected RecyclerView.ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
            return new RecyclerView.ViewHolder(inflater.inflate(R.layout.ng_dish_check_row, parent, false)) {
            };
        }

        @Override
        protected void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, @NonNull DishCategoryTO category) {
            // A category with a non-empty sub list is a heading. Its check box is INVISIBLE,
            // keeping its space so names line up, and it gets no click listener. An empty sub list
            // does not make a heading.
            boolean heading = category.getSubCategoryDto() != null && !category.getSubCategoryDto().isEmpty();
            // A parent id other than null or 0 marks a sub-category, whose name is indented by
            // four spaces.
            boolean child = category.getParentId() != null && category.getParentId() != 0L;
            CheckBox check = holder.itemView.findViewById(R.id.ng_row_check);
            TextView name = holder.itemView.findViewById(R.id.ng_row_name);
            check.setVisibility(heading ? View.INVISIBLE : View.VISIBLE);
            // A row with a null id never shows as checked; otherwise its Long id is unboxed and
            // compared with the stored long.
            check.setChecked(category.getCategoryId() != null && category.getCategoryId() == selectedCategoryId);
            name.setText(child ? "    " + category.getCategoryName() : category.getCategoryName());
            // Set on every bind and cleared for headings, so a recycled row that was a leaf stops
            // reacting to taps once it shows a heading.
            holder.itemView.setOnClickListener(heading ? null : v -> onCategoryClick(category));
        }
    }
}
