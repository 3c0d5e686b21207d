/*
 * Shows every side of the store in a checkable list and hands back the ticked ones.
 * onInitBusinessView reads the ids of the sides passed in the arguments into checkedIds. It binds
 * each side row through CheckableSideBinder and asks SelectSidesViewModel to load the sides, and
 * each load result replaces the rows. Row taps flip an id in checkedIds, which holds the only
 * selection state, and confirm walks the loaded sides to build the result.
 */
package com.sankuai.ngboss.mainfeature.dish.batch.view.updaeside;

import android.arch.lifecycle.ViewModelProviders;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.sankuai.ngboss.R;
import com.sankuai.ngboss.baselibrary.ui.fragment.BaseStateFragment;
import com.sankuai.ngboss.baselibrary.ui.viewmodel.BaseViewModel;
import com.sankuai.ngboss.baselibrary.utils.NgPriceUtils;
import com.sankuai.ngboss.databinding.FragmentUpdateSideBinding;
import com.sankuai.ngboss.mainfeature.dish.batch.viewmodel.SelectSidesViewModel;
import com.sankuai.ngboss.mainfeature.dish.parameters.model.bean.DishSideTO;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import me.drakeet.multitype.ItemViewBinder;
import me.drakeet.multitype.MultiTypeAdapter;

/**
 * The side picker: lists every side of the store with the ones under "SELECTED_SIDES" ticked;
 * confirm hands the ticked sides, in list order, to the listener and closes the page.
 */
public class SelectSidesFragment extends BaseStateFragment {

    public interface OnSelectedListener {
        void onSelected(ArrayList<DishSideTO> sides);
    }

    private OnSelectedListener onSelectedListener;
    /**
     * Ids of the ticked sides, compared with equals, so a boxed Long of the same value matches.
     * The list starts from the arguments and outlives reloads, so a side keeps its tick when a new
     * load brings back its id.
     */
    private final ArrayList<Long> checkedIds = new ArrayList<>();
    private final MultiTypeAdapter adapter = new MultiTypeAdapter();

    public void setOnSelectedListener(OnSelectedListener listener) {
        this.onSelectedListener = listener;
    }

    @Override
    protected BaseViewModel obtainViewModel() {
        return ViewModelProviders.of(this).get(SelectSidesViewModel.class);
    }

    @Override
    protected View onInitBusinessView(LayoutInflater inflater, ViewGroup container) {
        setTitle(getString(R.string.ng_dish_set_side));
        FragmentUpdateSideBinding binding = FragmentUpdateSideBinding.inflate(inflater, container, false);
        Bundle arguments = getArguments();
        // Missing arguments, or anything under the key that is not a List, leave nothing ticked;
        // entries that are not DishSideTO or have no id are skipped.
        Serializable selected = arguments == null ? null : arguments.getSerializable("SELECTED_SIDES");
        if (selected instanceof List) {
            for (Object side : (List) selected) {
                if (side instanceof DishSideTO && ((DishSideTO) side).getId() != null) {
                    checkedIds.add(((DishSideTO) side).getId());
                }
            }
        }
        adapter.register(DishSideTO.class, new CheckableSideBinder());
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        binding.recyclerView.setAdapter(adapter);
        binding.confirmButton.setOnClickListener(v -> confirm());
        SelectSidesViewModel viewModel = (SelectSidesViewModel) getViewModel();
        viewModel.allSides.observe(this, sides -> {
            // A null load result shows an empty list rather than keeping the old rows.
            adapter.setItems(sides == null ? new ArrayList<>() : sides);
            adapter.notifyDataSetChanged();
        });
        // The retry button of the failed or empty state reloads through the same path as the first
        // load.
        setNoticeButtonListener(v -> viewModel.loadSides());
        viewModel.loadSides();
        return binding.getRoot();
    }

    /**
     * The result follows the order of the loaded sides, not the order of the taps: ticking C then
     * A of [A, B, C] hands back [A, C]. With nothing loaded or nothing ticked an empty list goes
     * out, and with no listener the page still closes.
     */
    private void confirm() {
        ArrayList<DishSideTO> result = new ArrayList<>();
        ArrayList<DishSideTO> sides = ((SelectSidesViewModel) getViewModel()).allSides.getValue();
        if (sides != null) {
            for (DishSideTO side : sides) {
                if (checkedIds.contains(side.getId())) {
                    result.add(side);
                }
            }
        }
        if (onSelectedListener != null) {
            onSelectedListener.onSelected(result);
        }
        finishPage();
    }

    private class CheckableSideBinder extends ItemViewBinder<DishSideTO, SideRowHolder> {
        @NonNull
        @Override
        protected SideRowHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
            return new SideRowHolder(inflater.inflate(R.layout.ng_dish_check_row, parent, false));
        }

        @Override
        protected void onBindViewHolder(@NonNull SideRowHolder holder, @NonNull DishSideTO side) {
            holder.bind(side, checkedIds.contains(side.getId()));
            holder.itemView.setOnClickListener(v -> {
                // remove(Object) takes the boxed id out and returns whether it was there; the id
                // is added only when it was not, so each tap flips one row.
                if (!checkedIds.remove(side.getId())) {
                    checkedIds.add(side.getId());
                }
                // Only the tapped row rebinds, and it reads its checked state from checkedIds
                // again.
                adapter.notifyItemChanged(holder.getAdapterPosition());
            });
        }
    }

    static class SideRowHolder extends RecyclerView.ViewHolder {
        SideRowHolder(View itemView) {
            super(itemView);
        }

        /**
         * Looks its views up on every bind. A null price shows as empty text; any other price
         * shows the yuan sign followed by NgPriceUtils.formatYuan of the price.
         */
        void bind(DishSideTO side, boolean checked) {
            ((android.widget.CheckBox) itemView.findViewById(R.id.ng_row_check)).setChecked(checked);
            ((android.widget.TextView) itemView.findViewById(R.id.ng_row_name)).setText(side.getName());
            ((android.widget.TextView) itemView.findViewById(R.id.ng_row_value)).setText(
                    side.getPrice() == null ? "" : "¥" + NgPriceUtils.formatYuan(side.getPrice()));
        }
    }
}
