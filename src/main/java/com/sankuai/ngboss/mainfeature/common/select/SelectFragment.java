/*
 * Hosts a selectable list whose data and title arrive through LiveData; the data's type picks one
 * of two modes. With a SelectDialog, tapping an item confirms and closes the page. With a
 * SelectState, a confirm button is shown, plus a select-all box kept in step with the selection
 * when multiSelect is on. Confirming asks SelectCallback.canConfirm first, then closes the page
 * and calls onConfirm. The title may be a format string filled with the selected count.
 */
package com.sankuai.ngboss.mainfeature.common.select;

import android.arch.lifecycle.ViewModelProviders;
import android.arch.lifecycle.MutableLiveData;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;

import com.sankuai.common.utils.CollectionUtils;
import com.sankuai.ngboss.baselibrary.ui.fragment.BaseFragment;
import com.sankuai.ngboss.baselibrary.ui.viewmodel.BaseViewModel;
import com.sankuai.ngboss.databinding.SelectFragmentBinding;
import com.sankuai.ngboss.ui.select.NGSelectView;
import com.sankuai.ngboss.ui.select.SelectData;
import com.sankuai.ngboss.ui.select.SelectDialog;
import com.sankuai.ngboss.ui.select.SelectState;
import com.sankuai.ngboss.ui.select.SelectableItem;

import java.util.List;

public class SelectFragment extends BaseFragment implements NGSelectView.OnItemClickListener {
    private SelectFragmentBinding binding;

    private SelectCallback confirmListener;

    /**
     * Its runtime type, SelectDialog or SelectState, picks the mode; for any other type the items
     * are shown but the buttons are left as they are.
     */
    private MutableLiveData<SelectData<? extends SelectableItem>> selectDataLiveData = new MutableLiveData<>();

    private MutableLiveData<String> titleLiveData = new MutableLiveData<>();
    private MutableLiveData<String> hintLiveData = new MutableLiveData<>();

    private MutableLiveData<String> buttonTextLiveData = new MutableLiveData<>();

    /**
     * Read each time data arrives or an item is clicked; changing it later does not re-apply the
     * select-all box visibility.
     */
    private boolean multiSelect = false;

    private boolean showCountInTitle = false;

    /**
     * One-shot flag: set when an item click is about to flip the select-all box, and cleared by
     * the next select-all callback, which it skips.
     */
    private boolean suppressCheckChange = false;

    @Override
    protected View onInitContentView(LayoutInflater inflater, ViewGroup container) {
        binding = SelectFragmentBinding.inflate(inflater, container, false);
        binding.setLifecycleOwner(this);
        binding.selectView.setOnItemClickListener(this);
        binding.confirmButton.setOnClickListener(this::onConfirmClick);
        binding.selectAllBox.setOnCheckedChangeListener(this::onSelectAllChanged);
        selectDataLiveData.observe(this, this::updateSelectState);
        titleLiveData.observe(this, this::setTitle);
        buttonTextLiveData.observe(this, this::showConfirmText);
        hintLiveData.observe(this, this::updateHint);

        return binding.getRoot();
    }

    private void onConfirmClick(View view) {
        confirmSelection();
    }

    private void onSelectAllChanged(CompoundButton buttonView, boolean isChecked) {
        // Pick-one lists ignore the select-all box.
        if ((selectDataLiveData.getValue() instanceof SelectDialog)
                && !multiSelect) {
            return;
        }
        if (suppressCheckChange) {
            suppressCheckChange = false;
            return;
        }
        SelectState data = (SelectState) selectDataLiveData.getValue();
        if (data != null) {
            // Checked selects every item and unchecked clears the selection; the title is then
            // rebuilt so any count in it stays current.
            if (isChecked) {
                data.setSelectedItems(data.getItems());
            } else {
                data.setSelectedItems(null);
            }
        }
        setTitle(titleLiveData.getValue());
        binding.selectView.refresh();
    }

    private void updateSelectState(SelectData<? extends SelectableItem> liveData) {
        if (liveData == null) {
            return;
        }
        // The empty placeholder shows when the data has no items.
        binding.emptyLayout.emptyContainer.setVisibility(CollectionUtils.isEmpty(liveData.getItems()) ? View.VISIBLE : View.GONE);
        binding.selectView.setSelectState(liveData);
        binding.selectView.refresh();
        if ((liveData instanceof SelectDialog)) {
            binding.okButton.setVisibility(View.GONE);
        } else if (liveData instanceof SelectState) {
            refreshSelectAllState();
            binding.okButton.setVisibility(View.VISIBLE);
            binding.selectAllBox.setVisibility(multiSelect ? View.VISIBLE : View.GONE);
        }
    }

    private void showConfirmText(String text) {
        binding.confirmButton.setText(text);
    }

    private void updateHint(String hint) {
        if (TextUtils.isEmpty(hint)) {
            binding.noteLayout.setVisibility(View.GONE);
        } else {
            binding.noteLayout.setVisibility(View.VISIBLE);
            binding.noteText.setText(hint);
        }
    }

    @Override
    protected void setTitle(String text) {
        SelectData data = selectDataLiveData.getValue();
        if ((data instanceof SelectState) && showCountInTitle) {
            // text must contain a format specifier for the count; "Selected %d" with two items
            // gives "Selected 2".
            super.setTitle(String.format(text, ((SelectState) data).getSelectedItems().size()));
        } else {
            super.setTitle(text);
        }
    }

    public void setConfirmText(String text) {
        buttonTextLiveData.setValue(text);
    }

    private void confirmSelection() {
        if (confirmListener != null) {
            // The page closes before onConfirm runs; if canConfirm returns false nothing happens
            // and the page stays open.
            if (confirmListener.canConfirm()) {
                finishPage();
                confirmListener.onConfirm();
            }
        } else {
            finishPage();
        }
    }

    @Override
    protected BaseViewModel obtainViewModel() {
        return ViewModelProviders.of(this).get(BaseViewModel.class);
    }

    /**
     * Values reach the view through LiveData, so this can be called before the view exists.
     */
    public void setSelectData(SelectData<? extends SelectableItem> data, String title) {
        selectDataLiveData.setValue(data);
        titleLiveData.setValue(title);
    }

    public void setMultiSelect(boolean multiSelect) {
        this.multiSelect = multiSelect;
    }

    public void setShowCountInTitle(boolean showCountInTitle) {
        this.showCountInTitle = showCountInTitle;
    }

    public void setConfirmListener(SelectCallback confirmListener) {
        this.confirmListener = confirmListener;
    }

    @Override
    public void onItemClick(int position) {
        SelectData data = selectDataLiveData.getValue();
        if ((data instanceof SelectDialog)) {
            confirmSelection();
        } else if (data instanceof SelectState) {
            List<SelectableItem> selectedItems = ((SelectState) data).getSelectedItems();
            // When this click flips the select-all box, skip the change callback that follows
            boolean allSelected = (selectedItems != null) && (data.getItems() != null) && (selectedItems.size() == data.getItems().size());
            // Example: three items are all selected and the box is checked; tapping one deselects
            // it, so allSelected is false while the box is checked. The flag is set, and the
            // select-all callback fired by refreshSelectAllState then keeps the two remaining
            // selections instead of clearing them.
            if (multiSelect && (allSelected != binding.selectAllBox.isChecked())) {
                suppressCheckChange = true;
            }
            if (showCountInTitle) {
                setTitle(titleLiveData.getValue());
            }
            refreshSelectAllState();
        }
    }

    @Override
    public void onItemSelect(int position) {
        // Forwarded as is; the callback's default implementation does nothing.
        if (confirmListener != null) {
            confirmListener.onItemSelect(position);
        }
    }

    private void refreshSelectAllState() {
        if (!multiSelect) {
            return;
        }
        SelectData data = selectDataLiveData.getValue();
        if (data instanceof SelectState) {
            List<SelectableItem> selectableItems = ((SelectState) data).getSelectedItems();
            // Only the sizes are compared, so the box is checked whenever the selected and total
            // counts match, including when both are zero.
            if ((selectableItems != null) && (data.getItems() != null) && (selectableItems.size() == data.getItems().size())) {
                binding.selectAllBox.setChecked(true);
            } else {
                binding.selectAllBox.setChecked(false);
            }
        }
    }

}
