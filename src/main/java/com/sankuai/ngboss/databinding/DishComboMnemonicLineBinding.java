/*
 * Holds the title text and numeric memo input of the combo form's mnemonic line, plus the form
 * object bound to them. The constructor takes both views ready-made and keeps them as final
 * fields. The form is written through an abstract setter and read through a getter over mMnemonic.
 * inflate and bind both resolve ng_dish_combo_mnmonic_line_layout through the default component.
 */
package com.sankuai.ngboss.databinding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.sankuai.ngboss.R;
import com.sankuai.ngboss.mainfeature.dish.combo.model.DishComboForm;
import com.sankuai.ngboss.ui.edit.NgMemoEditText;

/**
 * Binding of ng_dish_combo_mnmonic_line_layout: the numeric mnemonic code line of the combo form.
 */
public abstract class DishComboMnemonicLineBinding extends ViewDataBinding {
    @NonNull
    public final NgMemoEditText memoEditText;
    @NonNull
    public final TextView titleText;

    /**
     * The whole combo form, not just a code string, is bound, so layout expressions can read any
     * of its properties.
     */
    @Nullable
    protected DishComboForm mMnemonic;

    /**
     * Views arrive already looked up from the layout; the base only keeps them.
     */
    protected DishComboMnemonicLineBinding(Object bindingComponent, View root, int localFieldCount,
            NgMemoEditText memoEditText, TextView titleText) {
        super(bindingComponent, root, localFieldCount);
        this.memoEditText = memoEditText;
        this.titleText = titleText;
    }

    /**
     * Abstract: the subclass decides how the form is stored and which views update.
     */
    public abstract void setMnemonic(@Nullable DishComboForm mnemonic);

    @Nullable
    public DishComboForm getMnemonic() {
        // Null until something assigns mMnemonic.
        return mMnemonic;
    }

    @NonNull
    public static DishComboMnemonicLineBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflateInternal(inflater, R.layout.ng_dish_combo_mnmonic_line_layout, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static DishComboMnemonicLineBinding bind(@NonNull View view) {
        // The cast is valid only for a view inflated from this mnemonic line layout.
        return (DishComboMnemonicLineBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.ng_dish_combo_mnmonic_line_layout);
    }
}
