/*
 * Finds the dish image preview's views by id once and exposes them as final fields on a
 * ViewDataBinding that binds no variables. inflate or bind creates the instance. With no variables
 * and no observed fields, every rebind hook below is empty or returns false, so the screen code
 * drives each view directly.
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
 * Binding of fragment_dish_icon_preview (no variables): the dish image preview: title, back, the image, the 4:3 / 1:1 / 16:9 choice and the delete, replace and re-clip actions.
 */
public class FragmentDishIconPreviewBinding extends ViewDataBinding {
    @NonNull
    public final ImageView ivBack;
    @NonNull
    public final TextView tvTitle;
    @NonNull
    public final ImageView dishIconPreview;
    @NonNull
    public final RadioGroup rgScale;
    @NonNull
    public final TextView tvReclip;
    @NonNull
    public final LinearLayout llDelete;
    @NonNull
    public final LinearLayout llReplace;

    /**
     * localFieldCount is 0 because no observable fields are tracked. The views come from
     * findViewById rather than from mapBindings.
     */
    protected FragmentDishIconPreviewBinding(Object bindingComponent, View root) {
        super(bindingComponent, root, 0);
        ivBack = root.findViewById(R.id.iv_back);
        tvTitle = root.findViewById(R.id.tv_title);
        dishIconPreview = root.findViewById(R.id.dish_icon_preview);
        rgScale = root.findViewById(R.id.rg_scale);
        tvReclip = root.findViewById(R.id.tv_reclip);
        llDelete = root.findViewById(R.id.ll_delete);
        llReplace = root.findViewById(R.id.ll_replace);
    }

    @NonNull
    public static FragmentDishIconPreviewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToRoot false makes the inflater return the layout's own root
        // instead of parent, and the lookups need that root. The view is then added to parent by
        // hand. If attachToParent is true but parent is null, the view is left unattached.
        View root = inflater.inflate(R.layout.fragment_dish_icon_preview, parent, false);
        if (attachToParent && parent != null) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentDishIconPreviewBinding bind(@NonNull View root) {
        // Accepts any view without checking which layout it came from; the constructor runs the
        // lookups.
        return new FragmentDishIconPreviewBinding(DataBindingUtil.getDefaultComponent(), root);
    }

    @Override
    public void invalidateAll() {
    }

    @Override
    public boolean hasPendingBindings() {
        // Always false, since executeBindings writes nothing.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object value) {
        // Returns false for every id: there are no variables, so a generic setVariable call
        // reports that it was not handled.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
    }
}
