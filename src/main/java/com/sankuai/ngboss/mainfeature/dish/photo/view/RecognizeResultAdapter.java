/*
 * Shows recognized dishes as rows with an editable name and price, plus a hint under each row that
 * comes from validating that dish. setDishList validates every item and moves items with a visible
 * hint to the front. Each row's two ItemTextWatchers write edits back into the shared dishList,
 * revalidate every item, and then request a payload rebind that refreshes only the hints. Deleting
 * a row goes through a confirm dialog, removes the item and publishes the new size via itemCount.
 */
package com.sankuai.ngboss.mainfeature.dish.photo.view;

import android.app.Dialog;
import android.arch.lifecycle.MutableLiveData;
import android.content.Context;
import android.databinding.DataBindingUtil;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import com.sankuai.ngboss.R;
import com.sankuai.ngboss.baselibrary.statistic.Statistics2;
import com.sankuai.ngboss.baselibrary.ui.dialog.ConfirmDialog;
import com.sankuai.ngboss.baselibrary.utils.NgPriceUtils;
import com.sankuai.ngboss.baselibrary.utils.ResourceUtils;
import com.sankuai.ngboss.baselibrary.utils.StringUtils;
import com.sankuai.ngboss.databinding.RecognizeResultItemBinding;
import com.sankuai.ngboss.mainfeature.dish.photo.model.bean.RecognizeDishListTO;
import com.sankuai.ngboss.ui.utils.ClickUtils;
import com.sankuai.ngboss.ui.utils.InputFilterUtils;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

public class RecognizeResultAdapter extends RecyclerView.Adapter<RecognizeResultAdapter.ResultViewHolder> {

    /**
     * typeName and typePrice tell an ItemTextWatcher which field of the item it writes.
     */
    public final int typeName = 1;
    public final int typePrice = 2;
    /**
     * Compared with the stored price, which the price watcher fills via parseYuanToFen, so both
     * are in the same unit.
     */
    private final long maxPrice = 9999999;
    /**
     * Limit on StringUtils.length2 of a name, not on String.length.
     */
    private final int maxNameLength = 50;
    /**
     * Any non-empty payload makes the three-argument onBindViewHolder refresh only the hint views.
     */
    private final String descriptionPayload = "descriptionOnly";
    private Context context;
    private RecognizeDishListTO dishList;
    private RecyclerView recyclerView;
    /**
     * Updated after each deletion so observers can react to the remaining count.
     */
    public MutableLiveData<Integer> itemCount = new MutableLiveData<>();

    public RecognizeResultAdapter(Context context, RecyclerView recyclerView) {
        this.context = context;
        this.recyclerView = recyclerView;
    }

    @Override
    public ResultViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Each watcher keeps this row's binding so it can update the row's hint at once while the
        // user edits.
        RecognizeResultItemBinding resultBinding = (RecognizeResultItemBinding) DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.ng_dish_photo_recognize_result_item, parent, false);
        return new ResultViewHolder(resultBinding.getRoot(), new ItemTextWatcher(resultBinding, typeName), new ItemTextWatcher(resultBinding, typePrice));
    }

    @Override
    public void onBindViewHolder(final ResultViewHolder holder, int position) {
        if (dishList == null || dishList.getMenuSpuList() == null || dishList.getMenuSpuList().get(position) == null) {
            return;
        }

        RecognizeResultItemBinding binding = DataBindingUtil.getBinding(holder.itemView);
        // Positions must be set before setText, because setText fires the watchers, which write
        // into the item at their stored position. Set later, they would copy this row's text into
        // the item the holder showed before. Binding runs during layout, so the watchers' own
        // notify is skipped then.
        holder.priceWatcher.setPosition(position);
        holder.nameWatcher.setPosition(position);
        binding.nameEdit.setText(dishList.getMenuSpuList().get(position).getName());
        binding.priceEdit.setText(NgPriceUtils.formatYuan(dishList.getMenuSpuList().get(position).getPrice()));

        binding.deleteButton.setOnClickListener(v -> showDeleteConfirm(holder, v));
        binding.descriptionText.setVisibility(dishList.getMenuSpuList().get(position).getDescrpitionBean().isVisible() ? View.VISIBLE : View.GONE);
        binding.descriptionText.setText(dishList.getMenuSpuList().get(position).getDescrpitionBean().getText());
        // A valid hint uses the link colour and an invalid one the caution colour.
        binding.descriptionText.setTextColor(ResourceUtils.getColor(dishList.getMenuSpuList().get(position).getDescrpitionBean().isValid() ?
                R.color.NGLinkColor : R.color.NGCautionColor));
        holder.itemView.setOnClickListener(RecognizeResultAdapter::trackItemTap);

        binding.executePendingBindings();
    }

    private void showDeleteConfirm(ResultViewHolder holder, View v) {
        if (ClickUtils.isFastClick()) {
            return;
        }
        ConfirmDialog.builder().setTitle("是否删除该菜品").setConfirmText("删除")
                .setConfirmListener(dialog -> deleteItem(holder, dialog)).setCancelText("取消").build(context).show();
    }

    private void deleteItem(ResultViewHolder holder, Dialog dialog) {
        // The holder has no position once it was already removed, for example.
        if (holder.getAdapterPosition() != RecyclerView.NO_POSITION) {
            // Uses the holder's current adapter position rather than the bound one, since rows may
            // have shifted since the dialog opened.
            dishList.getMenuSpuList().remove(holder.getAdapterPosition());
            itemCount.setValue(dishList.getMenuSpuList().size());
            // A full refresh rebinds every row, which resets each watcher's stored position after
            // later items shift down by one.
            notifyDataSetChanged();
        }
        dialog.dismiss();
    }

    private static void trackItemTap(View v) {
        Statistics2.track("b_eco_ng010351_mc", "c_eco_ng010112");
    }

    @Override
    public int getItemCount() {
        return dishList.getMenuSpuList().size();
    }

    @Override
    public void onBindViewHolder(final ResultViewHolder holder, int position, List<Object> payloads) {
        if (dishList == null || dishList.getMenuSpuList() == null || dishList.getMenuSpuList().get(position) == null) {
            return;
        }

        RecognizeResultItemBinding binding = DataBindingUtil.getBinding(holder.itemView);
        if (payloads == null || payloads.size() == 0) {
            holder.priceWatcher.setPosition(position);
            holder.nameWatcher.setPosition(position);
            binding.nameEdit.setText(dishList.getMenuSpuList().get(position).getName());
            binding.priceEdit.setText(NgPriceUtils.formatYuan(dishList.getMenuSpuList().get(position).getPrice()));

            binding.deleteButton.setOnClickListener(v -> {
                onDeleteClick(holder, v);
            });
            holder.itemView.setOnClickListener(RecognizeResultAdapter::trackItemClick);
        }
        binding.descriptionText.setVisibility(dishList.getMenuSpuList().get(position).getDescrpitionBean().isVisible() ? View.VISIBLE : View.GONE);
        binding.descriptionText.setText(dishList.getMenuSpuList().get(position).getDescrpitionBean().getText());
        binding.descriptionText.setTextColor(ResourceUtils.getColor(dishList.getMenuSpuList().get(position).getDescrpitionBean().isValid() ? R.color.NGLinkColor : R.color.NGCautionColor));

        binding.executePendingBindings();
    }

    private void onDeleteClick(ResultViewHolder holder, View v) {
        if (ClickUtils.isFastClick()) {
            return;
        }
        ConfirmDialog.builder().setTitle("是否删除该菜品").setConfirmText("删除")
                .setConfirmListener(d -> deleteItemIfValid(holder, d)).setCancelText("取消").build(context).show();

    }

    private void deleteItemIfValid(ResultViewHolder holder, Dialog dialog) {
        // Also checks that the position is inside the list. The dialog is dismissed only when an
        // item is actually removed.
        if (holder.getAdapterPosition() < dishList.getMenuSpuList().size() && holder.getAdapterPosition() != RecyclerView.NO_POSITION) {
            dishList.getMenuSpuList().remove(holder.getAdapterPosition());
            itemCount.setValue(dishList.getMenuSpuList().size());
            notifyDataSetChanged();
            dialog.dismiss();
        }
    }

    private static void trackItemClick(View v) {
        Statistics2.track("b_eco_ng010351_mc", "c_eco_ng010112");
    }

    /**
     * Keeps a reference to the caller's object and replaces its list with a reordered copy. An
     * empty list returns before any reordering or notify.
     */
    public void setDishList(RecognizeDishListTO dishList) {
        this.dishList = dishList;
        int correctCount = 0;
        if(dishList.getMenuSpuList().size() == 0){
            return;
        }
        // items whose hint is shown are moved to the front, keeping their order
        ArrayList<RecognizeDishListTO.RecognizeItemTO> itemTOS = new ArrayList<>();
        for (RecognizeDishListTO.RecognizeItemTO itemTO : this.dishList.getMenuSpuList()) {
            // While this loop runs, the duplicate check in validateItem still scans the list
            // before reordering, so it compares against all items. Example: hints on [A ok, B
            // shown, C ok, D shown] give [B, D, A, C], because each shown item is inserted at
            // index correctCount.
            itemTO.setDescrpitionBean(validateItem(itemTO.getName(), itemTO.getPrice(), itemTO.isNameRepeated(), itemTO.getDescrpitionBean()));
            if(itemTO.getDescrpitionBean().isVisible()){
                itemTOS.add(correctCount, itemTO);
                correctCount++;
            }else {
                itemTOS.add(itemTO);
            }
        }
        this.dishList.setMenuSpuList(itemTOS);
        notifyDataSetChanged();
    }

    /**
     * Runs the checks in a fixed order and returns at the first that matches, reusing the item's
     * bean or creating one. For example, an empty name with price 0 reports only the empty-name
     * text. The order is empty name, name too long, special character, duplicate in this list,
     * price over maxPrice, price of zero or less, then the item's isNameRepeated flag.
     */
    private RecognizeDishListTO.DescriptionBean validateItem(String name, long price, boolean isNameRepeated, RecognizeDishListTO.DescriptionBean bean) {
        if (bean == null) {
            bean = new RecognizeDishListTO().new DescriptionBean();
        }
        if (StringUtils.isEmpty(name)) {
            bean.setText(context.getText(R.string.ng_dish_photo_result_not_null).toString());
            bean.setValid(false);
            bean.setVisible(true);
            return bean;
        }
        if (StringUtils.length2(name) > maxNameLength) {
            bean.setText(context.getText(R.string.ng_dish_photo_result_text_limit).toString());
            bean.setValid(false);
            bean.setVisible(true);
            return bean;
        }
        if (InputFilterUtils.specialCharPattern.matcher(name).find()) {
            bean.setText(context.getText(R.string.ng_dish_photo_result_text_special).toString());
            bean.setValid(false);
            bean.setVisible(true);
            return bean;
        }
        int repeatCount = 0;
        // The count includes the item itself, so a second match means another row has the same
        // name. With names [X, Y, X], checking X reaches 2 at the third item.
        for (RecognizeDishListTO.RecognizeItemTO item : dishList.getMenuSpuList()) {
            if (StringUtils.contentEquals(item.getName(), name)) {
                repeatCount++;
            }
            if (repeatCount > 1) {
                bean.setText(context.getText(R.string.ng_dish_photo_recognize_result_cant_repeat).toString());
                bean.setValid(false);
                bean.setVisible(true);
                return bean;
            }
        }
        if (new BigDecimal(price).compareTo(new BigDecimal(maxPrice)) > 0) {
            bean.setText(context.getText(R.string.ng_dish_photo_result_price_limit).toString());
            bean.setValid(false);
            bean.setVisible(true);
            return bean;
        }
        // Catches both zero, such as an empty price field, and negative prices.
        if (price <= 0) {
            bean.setText(context.getText(R.string.ng_dish_photo_result_price_not_null).toString());
            bean.setValid(false);
            bean.setVisible(true);
            return bean;
        }
        // This hint is shown but counted as valid, so it takes the link colour instead of the
        // caution colour.
        if (isNameRepeated) {
            bean.setText(context.getText(R.string.ng_dish_photo_result_name_repeat).toString());
            bean.setValid(true);
            bean.setVisible(true);
            return bean;
        }
        // visibility is left unchanged, so a previously shown hint now shows the corrected text
        bean.setText(context.getText(R.string.ng_dish_phtot_result_corrected).toString());
        bean.setValid(true);
        return bean;
    }

    /**
     * The watchers are attached once, when the holder is created, and stay with it when it is
     * reused. Only their positions change on each bind.
     */
    static class ResultViewHolder extends RecyclerView.ViewHolder {

        public ItemTextWatcher nameWatcher;
        public ItemTextWatcher priceWatcher;
        public EditText nameEdit, priceEdit;

        ResultViewHolder(View v, ItemTextWatcher nameWatcher, ItemTextWatcher priceWatcher) {
            super(v);
            this.nameWatcher = nameWatcher;
            this.priceWatcher = priceWatcher;
            nameEdit = v.findViewById(R.id.ng_dish_photo_recognize_result_name);
            priceEdit = v.findViewById(R.id.ng_dish_photo_recognize_result_price);
            nameEdit.addTextChangedListener(nameWatcher);
            priceEdit.addTextChangedListener(priceWatcher);
        }
    }

    /**
     * An inner class, so it reaches the adapter's dishList, validateItem and recyclerView.
     */
    class ItemTextWatcher implements TextWatcher {

        private int watcherType;
        private int itemPosition;
        private RecognizeResultItemBinding binding;

        public ItemTextWatcher(RecognizeResultItemBinding binding, int type) {
            this.watcherType = type;
            this.binding = binding;
        }

        public void setPosition(int position) {
            this.itemPosition = position;
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            if (watcherType == typeName) {
                dishList.getMenuSpuList().get(itemPosition).setName(s.toString());
            } else if (watcherType == typePrice) {
                // Price text is stored in the unit returned by parseYuanToFen, the same unit that
                // maxPrice is compared against.
                dishList.getMenuSpuList().get(itemPosition).setPrice(NgPriceUtils.parseYuanToFen(s.toString()));
            }
            dishList.getMenuSpuList().get(itemPosition).setDescrpitionBean(
                    validateItem(dishList.getMenuSpuList().get(itemPosition).getName(),
                            dishList.getMenuSpuList().get(itemPosition).getPrice(),
                            dishList.getMenuSpuList().get(itemPosition).isNameRepeated(),
                            dishList.getMenuSpuList().get(itemPosition).getDescrpitionBean()));
            // This row's hint is updated directly, because the notify below may be skipped.
            binding.descriptionText.setVisibility(dishList.getMenuSpuList().get(itemPosition).getDescrpitionBean().isVisible() ? View.VISIBLE : View.GONE);
            binding.descriptionText.setText(dishList.getMenuSpuList().get(itemPosition).getDescrpitionBean().getText());
            binding.descriptionText.setTextColor(ResourceUtils.getColor(dishList.getMenuSpuList().get(itemPosition).getDescrpitionBean().isValid() ?
                    R.color.NGLinkColor : R.color.NGCautionColor));
            // Every item is revalidated, because one edit can create or clear a duplicate
            // elsewhere. For example, renaming the second "X" to "Y" clears the hint on the first
            // "X".
            for (RecognizeDishListTO.RecognizeItemTO item : dishList.getMenuSpuList()) {
                item.setDescrpitionBean(validateItem(item.getName(), item.getPrice(), item.isNameRepeated(), item.getDescrpitionBean()));
            }
            // RecyclerView does not allow change notifications while it computes a layout, and
            // setText during binding runs in that phase. The payload keeps the rebind limited to
            // hints.
            if (recyclerView.getScrollState() == RecyclerView.SCROLL_STATE_IDLE && !recyclerView.isComputingLayout()) {
                notifyItemRangeChanged(0, getItemCount(), descriptionPayload);
            }
        }

        @Override
        public void afterTextChanged(Editable editable) {

        }
    }
}
