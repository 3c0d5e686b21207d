/*
 * Wraps the animated icon preview layout without generated mapping. The constructor looks up each
 * view by id, and the static inflate and bind build a new instance around the root. Because
 * nothing is bound, the rebind hooks are empty and no pass is ever pending.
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
 * Binding of category_icon_gif_preview (no variables): the animated category icon preview: title, close, the image and its replace action.
 */
public class CategoryIconGifPreviewBinding extends ViewDataBinding {
    @NonNull
    public final ImageView ivClose;
    @NonNull
    public final TextView tvTitle;
    @NonNull
    public final ImageView ivPreview;
    @NonNull
    public final TextView tvOperation;
    @NonNull
    public final TextView tvClose;

    protected CategoryIconGifPreviewBinding(Object bindingComponent, View root) {
        super(bindingComponent, root, 0);
        ivClose = root.findViewById(R.id.iv_close);
        tvTitle = root.findViewById(R.id.tv_title);
        ivPreview = root.findViewById(R.id.iv_preview);
        tvOperation = root.findViewById(R.id.tv_operation);
        tvClose = root.findViewById(R.id.tv_close);
    }

    @NonNull
    public static CategoryIconGifPreviewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating against the parent without attaching lets the inflater give the root layout
        // params from that parent. The view is added only when asked and a parent exists, so a
        // true attachToParent with a null parent returns an unattached view.
        View root = inflater.inflate(R.layout.category_icon_gif_preview, parent, false);
        if (attachToParent && parent != null) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CategoryIconGifPreviewBinding bind(@NonNull View root) {
        // Builds a new binding on each call. Nothing here caches it or tags the root with it.
        return new CategoryIconGifPreviewBinding(DataBindingUtil.getDefaultComponent(), root);
    }

    @Override
    public void invalidateAll() {
    }

    @Override
    public boolean hasPendingBindings() {
        // Nothing is ever marked dirty, so there is never work waiting for a pass.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return false;
    }
}
