/*
 * Exposes the views of one category group row for code that fills them directly: an icon, a name,
 * a status text and an expand arrow. It binds no variables. The constructor keeps the views its
 * subclass resolved, and inflate and bind obtain that subclass from the library for the group row
 * layout.
 */
package com.sankuai.ngboss.databinding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.sankuai.ngboss.R;

/**
 * Binding of ng_account_book_category_manage_header, a category group row: icon, name, the loans mark and the expand arrow.
 */
public abstract class CategoryGroupItemBinding extends ViewDataBinding {
    @NonNull
    public final ImageView ivIcon;
    @NonNull
    public final TextView tvName;
    @NonNull
    public final TextView tvDealing;
    @NonNull
    public final ImageView ivExpand;

    /**
     * The four views are final and set once here, so the same instances stay in place for the
     * binding's life.
     */
    protected CategoryGroupItemBinding(Object bindingComponent, View root, int localFieldCount, ImageView ivIcon, TextView tvName, TextView tvDealing, ImageView ivExpand) {
        super(bindingComponent, root, localFieldCount);
        this.ivIcon = ivIcon;
        this.tvName = tvName;
        this.tvDealing = tvDealing;
        this.ivExpand = ivExpand;
    }

    @NonNull
    public static CategoryGroupItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflateInternal(inflater, R.layout.ng_account_book_category_manage_header, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static CategoryGroupItemBinding bind(@NonNull View view) {
        return (CategoryGroupItemBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.ng_account_book_category_manage_header);
    }
}
