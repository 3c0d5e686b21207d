/*
 * Binds a limit section, with a switch and a numeric edit line, to a view model and to a
 * separately supplied switchChecked flag. Two fields are observed. viewModel.enabled (local id 0,
 * bit 0x1) drives the switch state and whether the divider and edit line are visible, and
 * viewModel.text (local id 1, bit 0x2) feeds the edit line's text. Text typed into the line flows
 * back through textWatcher into viewModel.text, which makes the text binding two-way.
 * switchChecked (bit 0x4) only controls whether the edit line is editable, setViewModel (bit 0x8)
 * makes both observed fields be read again, and the static texts, number-only mode and watcher are
 * set on the initial pass (0x10).
 */
package com.sankuai.ngboss.databinding;

import android.view.View;

import com.sankuai.ngboss.BR;

public class SelectSidesLimitBinding extends com.sankuai.ngboss.databinding.SelectSidesLimitBaseBinding  {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.sankuai.ngboss.R.id.ng_lable, 4);
        sViewsWithIds.put(com.sankuai.ngboss.R.id.ng_add, 5);
        sViewsWithIds.put(com.sankuai.ngboss.R.id.ng_empty_view, 6);
        sViewsWithIds.put(com.sankuai.ngboss.R.id.ng_state_notice_image, 7);
        sViewsWithIds.put(com.sankuai.ngboss.R.id.ng_state_notice_text, 8);
        // Views without bindings fill slots 4 to 9 of the ten-slot bindings array.
        sViewsWithIds.put(com.sankuai.ngboss.R.id.ng_state_notice_button, 9);
    }
    // views
    private final android.widget.LinearLayout containerLayout;
    /**
     * Slot 3, which is shown or hidden together with the edit line.
     */
    private final android.view.View dividerView;
    // variables
    // writes the edited text back into viewModel.text
    private android.databinding.InverseBindingListener textWatcher = new android.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // The text is read first, and if the view model or its text field is null, it is
            // dropped and nothing is stored.
            java.lang.String temp = com.sankuai.ngboss.ui.line.NGSingleLineEditView.getText(editView);
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel
            com.sankuai.ngboss.mainfeature.dish.batch.viewmodel.SelectSidesViewModel viewModel = SelectSidesLimitBinding.this.viewModel;
            // viewModel.text
            android.databinding.ObservableField<java.lang.String> viewModelText2 = null;

            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {
                viewModelText2 = viewModel.text;
            }

            if ((viewModelText2) != (null)) {
                // When the value changes, setting the field notifies its observers, so this
                // binding marks 0x2 and schedules a pass that writes the same text back to the
                // edit line.
                viewModelText2.set(temp);
            }
        }
    };
    // state
    private long mDirtyFlags = -1;
    public SelectSidesLimitBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private SelectSidesLimitBinding(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 2 matches the two observed-field ids, 0 and 1, switched on in bind(int, Object, int).
        super(bindingComponent, root, 2
            , (android.widget.TextView) bindings[5]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.TextView) bindings[4]
            , (com.sankuai.ngboss.ui.line.NGSwitchButton) bindings[1]
            , (com.sankuai.ngboss.ui.line.NGSingleLineEditView) bindings[2]
            , (android.widget.Button) bindings[9]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.TextView) bindings[8]
            );
        this.containerLayout = (android.widget.LinearLayout) bindings[0];
        this.containerLayout.setTag(null);
        this.dividerView = (android.view.View) bindings[3];
        this.dividerView.setTag(null);
        this.switchButton.setTag(null);
        this.editView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // With 0x10 set, every mask in executeBindings matches (0x14, 0x19, 0x1a, 0x1b),
                // so the first pass applies everything.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void setSwitchChecked(java.lang.Boolean SwitchChecked) {
        this.switchChecked = SwitchChecked;
        synchronized(this) {
            // 0x4 passes only the 0x14 mask, so a new flag touches editability and nothing else,
            // and a null flag unboxes to false.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.switchChecked);
        super.requestRebind();
    }
    @Override
    public void setViewModel(com.sankuai.ngboss.mainfeature.dish.batch.viewmodel.SelectSidesViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            // 0x8 passes both 0x19 and 0x1a, so both observed fields are read again and their
            // registrations move to the new view model's fields.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelEnabled((android.databinding.ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeViewModelText((android.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelEnabled(android.databinding.ObservableBoolean ViewModelEnabled, int fieldId) {
        // Field ids other than BR._all are ignored and return false.
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelText(android.databinding.ObservableField<java.lang.String> ViewModelText, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    // dirty flags: 0x1 viewModel.enabled, 0x2 viewModel.text, 0x4 switchChecked, 0x8 viewModel, 0x10 initial bind
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean switchChecked = this.switchChecked;
        com.sankuai.ngboss.mainfeature.dish.batch.viewmodel.SelectSidesViewModel viewModel = this.viewModel;
        int viewModelEnabledViewVISIBLEViewGONE = View.VISIBLE;
        // read safeUnbox(switchChecked)
        boolean switchCheckedUnboxed = (dirtyFlags & 0x14L) != 0 ? android.databinding.ViewDataBinding.safeUnbox(switchChecked) : false;
        java.lang.String viewModelTextGet = null;
        boolean viewModelEnabledGet = false;

        // 0x1b is every bit except 0x4, so a change to switchChecked alone skips reading the view
        // model.
        if ((dirtyFlags & 0x1bL) != 0) {
                if ((dirtyFlags & 0x19L) != 0) {
                    android.databinding.ObservableBoolean viewModelEnabled = null;
                    // With no view model, viewModelEnabledGet stays false, which hides the divider
                    // and edit line and turns the switch off.
                    if (viewModel != null) {
                        // read viewModel.enabled
                        viewModelEnabled = viewModel.enabled;
                    }
                    // Local field id 0 is case 0 of bind(int, Object, int). The value is passed even
                    // when null.
                    updateRegistration(0, viewModelEnabled);

                    if ((viewModelEnabled) != (null)) {
                        // read viewModel.enabled.get()
                        viewModelEnabledGet = viewModelEnabled.get();
                    }
                if((dirtyFlags & 0x19L) != 0) {
                    if(viewModelEnabledGet) {
                            dirtyFlags |= 0x40L;
                    }
                    else {
                            dirtyFlags |= 0x20L;
                    }
                }

                    // read viewModel.enabled.get() ? View.VISIBLE : View.GONE
                    viewModelEnabledViewVISIBLEViewGONE = ((viewModelEnabledGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                }
                // 0x1a = 0x2 | 0x8 | 0x10. Local field id 1, passed below, is case 1 of bind(int,
                // Object, int).
                if ((dirtyFlags & 0x1aL) != 0) {
                    android.databinding.ObservableField<java.lang.String> viewModelText = null;
                    if (viewModel != null) {
                        // read viewModel.text
                        viewModelText = viewModel.text;
                    }
                    updateRegistration(1, viewModelText);

                    // A null view model or a null text field leaves the text null, which is still
                    // written to the edit line.
                    if ((viewModelText) != (null)) {
                        // read viewModel.text.get()
                        viewModelTextGet = viewModelText.get();
                    }
                }
        }
        if ((dirtyFlags & 0x19L) != 0) {
            // The divider and the edit line share one visibility value, and the switch shows the
            // same enabled flag.
            this.dividerView.setVisibility(viewModelEnabledViewVISIBLEViewGONE);
            com.sankuai.ngboss.ui.line.NGSwitchButton.setSwitch(this.switchButton, viewModelEnabledGet);
            this.editView.setVisibility(viewModelEnabledViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x10L) != 0) {
            // These are applied once, and setTextWatcher here connects textWatcher, so text flows
            // back from the edit line only after the initial pass.
            com.sankuai.ngboss.ui.line.NGSingleLineEditView.setDescription(this.editView, this.editView.getResources().getString(com.sankuai.ngboss.R.string.ng_max_select_num_tip));
            com.sankuai.ngboss.ui.line.NGSingleLineEditView.setHint(this.editView, this.editView.getResources().getString(com.sankuai.ngboss.R.string.ng_dish_input_prompt_text));
            com.sankuai.ngboss.ui.line.NGSingleLineEditView.setNumberOnly(this.editView, true);
            com.sankuai.ngboss.ui.line.NGSingleLineEditView.setTextWatcher(editView, textWatcher);
            com.sankuai.ngboss.ui.line.NGSingleLineEditView.setTitle(this.editView, this.editView.getResources().getString(com.sankuai.ngboss.R.string.ng_max_select_num));
        }
        if ((dirtyFlags & 0x1aL) != 0) {
            com.sankuai.ngboss.ui.line.NGSingleLineEditView.setText(this.editView, viewModelTextGet);
        }
        if ((dirtyFlags & 0x14L) != 0) {
            // The prompt string is passed along with the editable flag on every 0x4 or initial
            // pass.
            com.sankuai.ngboss.ui.line.NGSingleLineEditView.setControlEditable(this.editView, switchCheckedUnboxed, this.editView.getResources().getString(com.sankuai.ngboss.R.string.ng_dish_input_prompt_text));
        }
    }
}
