/*
 * Binds the header row of the side list, a FakeHeaderVO, to the SelectSidesLimitBase layout. The
 * layout gets the shared SelectSidesViewModel, and switch changes write into its enabled flag, so
 * the page reads the limit from the view model rather than from the row. The three edit flags are
 * read at bind time, so the page sets them before the list binds, or rebinds the header after a
 * change.
 */
package com.sankuai.ngboss.mainfeature.dish.batch.view.updaeside;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.sankuai.ngboss.baselibrary.utils.CollectionUtils;
import com.sankuai.ngboss.databinding.SelectSidesLimitBaseBinding;
import com.sankuai.ngboss.mainfeature.dish.batch.viewmodel.SelectSidesViewModel;

import me.drakeet.multitype.ItemViewBinder;

/**
 * The header of the side list: the count-limit switch and the maximum count (both kept in the
 * view model), the add action that opens the side picker, and the empty notice while no side is
 * selected. The page may lock the switch, the count or the add action.
 */
public class SideHeaderBinder extends ItemViewBinder<FakeHeaderVO, SideHeaderBinder.ViewHolder> {
    /**
     * Passed straight to the add view; the page decides what the add action opens.
     */
    private final View.OnClickListener onAddClick;
    private final SelectSidesViewModel viewModel;
    private boolean sideCountConfigEditable = true;
    private boolean maxCountEditable = true;
    private boolean canAddAndDelete = true;

    public SideHeaderBinder(View.OnClickListener onAddClick, SelectSidesViewModel viewModel) {
        this.onAddClick = onAddClick;
        this.viewModel = viewModel;
    }

    public void setSideCountConfigEditable(boolean editable) {
        this.sideCountConfigEditable = editable;
    }

    public void setMaxCountEditable(boolean editable) {
        this.maxCountEditable = editable;
    }

    public void setCanAddAndDelete(boolean canAddAndDelete) {
        this.canAddAndDelete = canAddAndDelete;
    }

    @NonNull
    @Override
    protected ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        return new ViewHolder(SelectSidesLimitBaseBinding.inflate(inflater, parent, false));
    }

    @Override
    protected void onBindViewHolder(@NonNull ViewHolder holder, @NonNull FakeHeaderVO header) {
        SelectSidesLimitBaseBinding binding = holder.binding;
        binding.setViewModel(viewModel);
        binding.setSwitchChecked(maxCountEditable);
        // A disabled switch still shows the checked state set just above but cannot be toggled.
        binding.switchButton.setEnabled(sideCountConfigEditable);
        binding.switchButton.setOnCheckedChangeListener((button, checked) -> viewModel.enabled.set(checked));
        binding.addView.setVisibility(canAddAndDelete ? View.VISIBLE : View.GONE);
        binding.addView.setOnClickListener(onAddClick);
        // Follows the side list carried by the header itself, so the notice changes only when a
        // new header is bound.
        binding.emptyView.setVisibility(CollectionUtils.isEmpty(header.getSideSpus()) ? View.VISIBLE : View.GONE);
        // Applies the bound values now instead of on the next frame, so a recycled row never shows
        // the previous header's state.
        binding.executePendingBindings();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        final SelectSidesLimitBaseBinding binding;

        ViewHolder(SelectSidesLimitBaseBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
