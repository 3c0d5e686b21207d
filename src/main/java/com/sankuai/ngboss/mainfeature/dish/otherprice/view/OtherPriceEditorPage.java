/*
 * Shows one row per other-price item and hands the list back on save. readArguments fills the
 * page's single prices list, either from the PRICE_KEY argument or from fresh copies of the
 * store's kinds, before the binding and adapter are built. The adapter reads that same list by
 * position, and onClick passes a copy of it to the listener and then finishes the page. The
 * editable flag from the arguments gates every row together with each item's own flag.
 */
package com.sankuai.ngboss.mainfeature.dish.otherprice.view;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.sankuai.ngboss.R;
import com.sankuai.ngboss.baselibrary.ui.fragment.BaseFragment;
import com.sankuai.ngboss.baselibrary.ui.viewmodel.BaseViewModel;
import com.sankuai.ngboss.databinding.OtherPriceBinding;
import com.sankuai.ngboss.databinding.OtherPriceBindingBase;
import com.sankuai.ngboss.databinding.OtherPriceItemBinding3;
import com.sankuai.ngboss.databinding.OtherPriceItemBindingBase;
import com.sankuai.ngboss.mainfeature.dish.otherprice.model.bean.OtherPriceItemVO;
import com.sankuai.ngboss.mainfeature.dish.otherprice.util.OtherPriceUtil;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Edits the other prices (a price per scene besides the sale price) of a dish, side, box or combo.
 * Arguments: PRICE_KEY, the current list (the store's kinds when missing); control_editable,
 * whether the prices may be changed; SOURCE, the kind of caller. Saving hands the list to the
 * save listener and closes the page.
 */
public class OtherPriceEditorPage extends BaseFragment<BaseViewModel> {

    /**
     * Receives a new ArrayList that holds the same item objects as the page's list.
     */
    public interface OtherPriceSaveListener {
        void savePriceCallBack(ArrayList<OtherPriceItemVO> prices);
    }

    private OtherPriceBinding binding;
    /**
     * Cleared and refilled by readArguments each time the view is created, so a recreated view
     * does not duplicate its rows.
     */
    private final ArrayList<OtherPriceItemVO> prices = new ArrayList<>();
    /**
     * True unless the control_editable argument is false; no row's price field can be enabled
     * without it.
     */
    private boolean editable = true;
    private OtherPriceSaveListener saveListener;

    @Override
    protected BaseViewModel obtainViewModel() {
        return new BaseViewModel();
    }

    public void setSaveListener(OtherPriceSaveListener saveListener) {
        this.saveListener = saveListener;
    }

    @Override
    protected View onInitContentView(LayoutInflater inflater, ViewGroup container) {
        setTitle(getString(R.string.ng_dish_other_price_title));
        // Must run before the binding is set up, because setLoading and the adapter read editable
        // and prices.
        readArguments();
        binding = OtherPriceBindingBase.inflate(inflater, container, false);
        binding.setPresenter(this);
        binding.setLoading(editable);
        binding.ngOtherPriceRcv.setLayoutManager(new LinearLayoutManager(getContext()));
        binding.ngOtherPriceRcv.setAdapter(new PriceAdapter());
        return binding.getRoot();
    }

    @SuppressWarnings("unchecked")
    private void readArguments() {
        Bundle args = getArguments();
        prices.clear();
        // Missing arguments and a PRICE_KEY value that is not a List both fall back to fresh
        // copies of the store's kinds from OtherPriceUtil.
        Serializable given = args == null ? null : args.getSerializable("PRICE_KEY");
        if (given instanceof List) {
            prices.addAll((List<OtherPriceItemVO>) given);
        } else {
            prices.addAll(OtherPriceUtil.getOtherPriceItems());
        }
        // With no bundle the page is editable, and a bundle without control_editable also defaults
        // to true.
        editable = args == null || args.getBoolean("control_editable", true);
    }

    /** The save button. */
    public void onClick(View view) {
        // If no listener is set, the edits go nowhere, but the page still closes.
        if (saveListener != null) {
            saveListener.savePriceCallBack(new ArrayList<>(prices));
        }
        finishPage();
    }

    private class PriceAdapter extends RecyclerView.Adapter<PriceHolder> {
        @Override
        public PriceHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new PriceHolder(OtherPriceItemBindingBase.inflate(LayoutInflater.from(parent.getContext()), parent, false));
        }

        @Override
        public void onBindViewHolder(PriceHolder holder, int position) {
            holder.itemBinding.setOtherPriceItem(prices.get(position));
            // A row's price view is enabled only when the page is editable and that item's
            // getEditAble is also true.
            holder.itemBinding.priceView.setEnabled(editable && prices.get(position).getEditAble());
            holder.itemBinding.executePendingBindings();
        }

        @Override
        public int getItemCount() {
            return prices.size();
        }
    }

    private static class PriceHolder extends RecyclerView.ViewHolder {
        final OtherPriceItemBinding3 itemBinding;

        PriceHolder(OtherPriceItemBinding3 itemBinding) {
            super(itemBinding.getRoot());
            this.itemBinding = itemBinding;
        }
    }
}
