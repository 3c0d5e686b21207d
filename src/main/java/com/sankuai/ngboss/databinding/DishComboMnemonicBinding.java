/*
 * Two-way binds the numeric mnemonic code of a DishComboForm to a memo edit text. executeBindings
 * writes the form's code into the field and makes it editable according to the form's answer for
 * the mnemonic-code permission key. On the full-refresh pass it also installs mnemonicTextWatcher,
 * which on every text change writes the field's text back through setNumMnemonicCode. setMnemonic
 * marks bit 0x1 and invalidateAll marks bit 0x2. executeBindings takes and clears both bits under
 * the lock.
 */
package com.sankuai.ngboss.databinding;

import android.view.View;

public class DishComboMnemonicBinding extends com.sankuai.ngboss.databinding.DishComboMnemonicLineBinding {
    private static final android.databinding.ViewDataBinding.IncludedLayouts includes = null;
    private static final android.util.SparseIntArray viewsWithIds;
    private final android.widget.RelativeLayout mboundView0;
    // writes the edited text back into mnemonic
    private android.databinding.InverseBindingListener mnemonicTextWatcher = new android.databinding.InverseBindingListener() {
        // Runs on every text change in memoEditText, whether the user typed it or it was set in
        // code.
        @Override
        public void onChange() {
            // memoEditText text
            java.lang.String memoEditTextGetTextToString = android.databinding.adapters.TextViewBindingAdapter.getTextString(memoEditText);
            // localize variables for thread safety
            // mnemonic
            com.sankuai.ngboss.mainfeature.dish.combo.model.DishComboForm mnemonic = mMnemonic;
            // mnemonic != null
            boolean mnemonicJavaLangObjectNull = false;



            // With no form set, the typed text is dropped rather than stored.
            mnemonicJavaLangObjectNull = (mnemonic) != (null);
            if (mnemonicJavaLangObjectNull) {




                mnemonic.setNumMnemonicCode(memoEditTextGetTextToString);
            }
        }
    };

    private long mDirtyFlags = -1L;

    static {
        viewsWithIds = new android.util.SparseIntArray();
        // Slot 2 is the title view, known only by id; slot 1 is the bound edit text.
        viewsWithIds.put(com.sankuai.ngboss.R.id.ng_tv_dish_combo_mnmonic_title, 2);
    }

    public DishComboMnemonicBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // 3 slots: root, edit text and title.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, includes, viewsWithIds));
    }

    private DishComboMnemonicBinding(android.databinding.DataBindingComponent bindingComponent, android.view.View root, Object[] bindings) {
        super(bindingComponent, root, 0, (com.sankuai.ngboss.ui.edit.NgMemoEditText) bindings[1]
                , (android.widget.TextView) bindings[2]);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.memoEditText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the full-refresh bit and also the only bit that installs the text
                // watcher.
                mDirtyFlags = 2L;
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
    public void setMnemonic(com.sankuai.ngboss.mainfeature.dish.combo.model.DishComboForm Mnemonic) {
        this.mMnemonic = Mnemonic;
        synchronized(this) {
            // Bit 0x1 lies in mask 0x3, so a new form refreshes the text and editability but does
            // not reinstall the watcher.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(com.sankuai.ngboss.BR.mnemonic);
        super.requestRebind();
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Clearing inside the lock lets a setter called during this pass schedule another
            // pass.
            mDirtyFlags = 0;
        }
        java.lang.String mnemonicGetNumMnemonicCode = null;
        com.sankuai.ngboss.mainfeature.dish.combo.model.DishComboForm mnemonic = mMnemonic;
        boolean mnemonicHasNumMnemonicCodePermission = false;
        java.lang.String numMnemonicCodePermission = null;



        if ((dirtyFlags & 0x3L) != 0) {



                // read COMBO_NUMMNEMONICCODE_PERMISSION.getValue()
                numMnemonicCodePermission = com.sankuai.ngboss.mainfeature.dish.combo.model.DishComboPermission.COMBO_NUMMNEMONICCODE_PERMISSION.getValue();

                // A null form leaves the text null and the permission false.
                if (mnemonic != null) {
                    // read mnemonic.getNumMnemonicCode()
                    mnemonicGetNumMnemonicCode = mnemonic.getNumMnemonicCode();
                    // read mnemonic.hasPermission(COMBO_NUMMNEMONICCODE_PERMISSION.getValue())
                    mnemonicHasNumMnemonicCodePermission = mnemonic.hasPermission(numMnemonicCodePermission);
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.memoEditText, mnemonicGetNumMnemonicCode);
            // Editability is re-evaluated each time the form changes, from hasPermission for the
            // mnemonic-code key, and the ng_dish_num_tip string is passed along with it.
            com.sankuai.ngboss.ui.edit.NgMemoEditText.setEditable(this.memoEditText, mnemonicHasNumMnemonicCodePermission, this.memoEditText.getResources().getString(com.sankuai.ngboss.R.string.ng_dish_num_tip));
        }
        // On the first pass the text is set before the watcher is attached, so the initial value
        // is not echoed back into the form.
        if ((dirtyFlags & 0x2L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(memoEditText
                    , (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null
                    , (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null
                    , (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null
                    , mnemonicTextWatcher);
        }
    }
}
