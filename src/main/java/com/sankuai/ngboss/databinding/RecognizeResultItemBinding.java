/*
 * Gives typed access to the four views of one recognized-dish row and nothing more: it declares no
 * variables, so callers set name, price and description text on the views directly. inflate
 * creates a new row view with its binding, while bind attaches a binding to a row view that
 * already exists; both resolve the layout through the default binding component.
 */
package com.sankuai.ngboss.databinding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.sankuai.ngboss.R;

/**
 * Binding of ng_dish_photo_recognize_result_item, one dish recognized from a menu photo: its name and price inputs, description and delete button.
 */
public abstract class RecognizeResultItemBinding extends ViewDataBinding {
    @NonNull
    public final EditText nameEdit;
    @NonNull
    public final EditText priceEdit;
    @NonNull
    public final TextView descriptionText;
    @NonNull
    public final ImageView deleteButton;

    protected RecognizeResultItemBinding(Object bindingComponent, View root, int localFieldCount, EditText nameEdit, EditText priceEdit, TextView descriptionText, ImageView deleteButton) {
        super(bindingComponent, root, localFieldCount);
        this.nameEdit = nameEdit;
        this.priceEdit = priceEdit;
        this.descriptionText = descriptionText;
        this.deleteButton = deleteButton;
    }

    /**
     * root supplies layout params even when attachToRoot is false; when it is true the new row is
     * also added to root.
     */
    @NonNull
    public static RecognizeResultItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflateInternal(inflater, R.layout.ng_dish_photo_recognize_result_item, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static RecognizeResultItemBinding bind(@NonNull View view) {
        // view must be the root of ng_dish_photo_recognize_result_item; the cast throws
        // ClassCastException if that layout maps to a binding of another type.
        return (RecognizeResultItemBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.ng_dish_photo_recognize_result_item);
    }
}
