/*
 * Looks up the second image preview screen's views by id once and keeps them in final fields on a
 * ViewDataBinding with no variables. The screen code wires the close, ratio, edit and confirm or
 * cancel controls through these fields. The binding itself never rebinds, because each rebind hook
 * below is empty or returns false. inflate adds the view to the parent itself, so the lookups run
 * on the layout's own root.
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
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.sankuai.ngboss.R;

/**
 * Binding of fragment_dish_icon_preview_v2 (no variables): the dish image preview, second version: title, close, the image, the ratio choice, the delete / replace / crop / re-clip / preview actions and the confirm / cancel bar.
 */
public class FragmentDishIconPreviewV2Binding extends ViewDataBinding {
    @NonNull
    public final TextView closeButton;
    @NonNull
    public final TextView title;
    @NonNull
    public final ImageView dishIconPreview;
    @NonNull
    public final RadioGroup scaleRadioGroup;
    @NonNull
    public final LinearLayout subEditContainer;
    @NonNull
    public final TextView deleteButton;
    @NonNull
    public final TextView replaceButton;
    @NonNull
    public final TextView cropButton;
    @NonNull
    public final TextView reClipButton;
    @NonNull
    public final TextView previewButton;
    @NonNull
    public final LinearLayout bottomContainer;
    @NonNull
    public final TextView confirmButton;
    @NonNull
    public final TextView cancelButton;

    /**
     * Passes 0 observable fields to the super constructor. Each of the thirteen lookups searches
     * root's subtree, and a lookup whose id is absent yields null.
     */
    protected FragmentDishIconPreviewV2Binding(Object bindingComponent, View root) {
        super(bindingComponent, root, 0);
        closeButton = root.findViewById(R.id.close_button);
        title = root.findViewById(R.id.title);
        dishIconPreview = root.findViewById(R.id.dish_icon_preview);
        scaleRadioGroup = root.findViewById(R.id.scale_radio_group);
        subEditContainer = root.findViewById(R.id.sub_edit_container);
        deleteButton = root.findViewById(R.id.delete_button);
        replaceButton = root.findViewById(R.id.replace_button);
        cropButton = root.findViewById(R.id.crop_button);
        reClipButton = root.findViewById(R.id.re_clip_button);
        previewButton = root.findViewById(R.id.preview_button);
        bottomContainer = root.findViewById(R.id.bottom_container);
        confirmButton = root.findViewById(R.id.confirm_button);
        cancelButton = root.findViewById(R.id.cancel_button);
    }

    @NonNull
    public static FragmentDishIconPreviewV2Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false here even when the caller asks to attach: with true, the inflater
        // would return parent, and root and every lookup would start from parent instead. The
        // caller's flag is applied by addView just after.
        View root = inflater.inflate(R.layout.fragment_dish_icon_preview_v2, parent, false);
        // A null parent turns attachToParent into a no-op rather than an error.
        if (attachToParent && parent != null) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentDishIconPreviewV2Binding bind(@NonNull View root) {
        // Does not check that root came from fragment_dish_icon_preview_v2; ids missing from it
        // leave the matching fields null.
        return new FragmentDishIconPreviewV2Binding(DataBindingUtil.getDefaultComponent(), root);
    }

    /**
     * Nothing to invalidate, because no binding expression reads any state.
     */
    @Override
    public void invalidateAll() {
    }

    @Override
    public boolean hasPendingBindings() {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // There are no variables, so every id is refused with false.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With localFieldCount at 0, no field change is ever delivered here; returning false means
        // no rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
    }
}
