/*
 * Declares the four views of a data binding for the account book's category management page, with
 * no variables; a concrete subclass carries out the binding work. inflate and bind both go through
 * the binding library with the same layout id, so a binding obtained either way holds the same
 * views.
 */
package com.sankuai.ngboss.databinding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.sankuai.ngboss.R;

/**
 * Binding of ng_account_book_category_manage_fragment, the account book's category management: the income/expense switch, the two category lists and the add-category button.
 */
public abstract class AccountBookCategoryManageBinding extends ViewDataBinding {
    @NonNull
    public final RadioGroup directionGroup;
    @NonNull
    public final RecyclerView outgoingList;
    @NonNull
    public final RecyclerView incomingList;
    @NonNull
    public final TextView addCategory;

    /**
     * The RecyclerView parameters come with outgoingList before incomingList; they share a type,
     * so a swap still compiles and puts each list in the other's place.
     */
    protected AccountBookCategoryManageBinding(Object bindingComponent, View root, int localFieldCount, RadioGroup directionGroup, RecyclerView outgoingList, RecyclerView incomingList, TextView addCategory) {
        super(bindingComponent, root, localFieldCount);
        this.directionGroup = directionGroup;
        this.outgoingList = outgoingList;
        this.incomingList = incomingList;
        this.addCategory = addCategory;
    }

    @NonNull
    public static AccountBookCategoryManageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Inflating through the binding library returns the concrete subclass for this layout.
        return inflateInternal(inflater, R.layout.ng_account_book_category_manage_fragment, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static AccountBookCategoryManageBinding bind(@NonNull View view) {
        // The view must come from ng_account_book_category_manage_fragment, because the binding
        // library looks up the binding by that layout id before the cast.
        return (AccountBookCategoryManageBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.ng_account_book_category_manage_fragment);
    }
}
