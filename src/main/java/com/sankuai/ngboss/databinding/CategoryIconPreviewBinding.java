/*
 * Wraps the still icon or banner preview layout by looking up fifteen views by id in the
 * constructor, with no generated mapping or bound variables. The static inflate builds the view
 * tree and hands it to bind, which always makes a new instance. The rebind hooks are empty, so a
 * pass never has work and hasPendingBindings stays false.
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
import android.widget.TextView;

import com.sankuai.ngboss.R;

/**
 * Binding of category_icon_preview (no variables): the category icon or banner preview: title, back and close, the image, the delete / replace / re-clip actions and the confirm / cancel bar.
 */
public class CategoryIconPreviewBinding extends ViewDataBinding {
    @NonNull
    public final ImageView ivBack;
    @NonNull
    public final ImageView ivClose;
    @NonNull
    public final TextView tvTitle;
    @NonNull
    public final ImageView dishIconPreview;
    @NonNull
    public final LinearLayout llSubEdit;
    @NonNull
    public final LinearLayout layoutSubEdit;
    @NonNull
    public final TextView tvSubEdit;
    @NonNull
    public final TextView tvDelete;
    @NonNull
    public final TextView tvReplace;
    @NonNull
    public final TextView tvReClip;
    @NonNull
    public final LinearLayout llBottom;
    @NonNull
    public final LinearLayout layoutBottom;
    @NonNull
    public final TextView tvConfirm;
    @NonNull
    public final TextView tvCancel;
    @NonNull
    public final TextView tvClose;

    protected CategoryIconPreviewBinding(Object bindingComponent, View root) {
        // Zero local fields: nothing in this binding is observed, so onFieldChange is never asked
        // to react.
        super(bindingComponent, root, 0);
        // Each view is found once, by its id, anywhere under root, and later callers use the
        // fields instead of searching again.
        ivBack = root.findViewById(R.id.iv_back);
        ivClose = root.findViewById(R.id.iv_close);
        tvTitle = root.findViewById(R.id.tv_title);
        dishIconPreview = root.findViewById(R.id.dish_icon_preview);
        llSubEdit = root.findViewById(R.id.ll_sub_edit);
        layoutSubEdit = root.findViewById(R.id.layout_sub_edit);
        tvSubEdit = root.findViewById(R.id.tv_sub_edit);
        tvDelete = root.findViewById(R.id.tv_delete);
        tvReplace = root.findViewById(R.id.tv_replace);
        tvReClip = root.findViewById(R.id.tv_re_clip);
        llBottom = root.findViewById(R.id.ll_bottom);
        layoutBottom = root.findViewById(R.id.layout_bottom);
        tvConfirm = root.findViewById(R.id.tv_confirm);
        tvCancel = root.findViewById(R.id.tv_cancel);
        tvClose = root.findViewById(R.id.tv_close);
    }

    @NonNull
    public static CategoryIconPreviewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed only so the inflater can build layout params for root. Attaching
        // happens below, and only when both attachToParent is true and a parent exists.
        View root = inflater.inflate(R.layout.category_icon_preview, parent, false);
        if (attachToParent && parent != null) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CategoryIconPreviewBinding bind(@NonNull View root) {
        // Each call wraps the view in a new binding. Binding the same view twice yields two
        // separate instances.
        return new CategoryIconPreviewBinding(DataBindingUtil.getDefaultComponent(), root);
    }

    @Override
    public void invalidateAll() {
    }

    @Override
    public boolean hasPendingBindings() {
        // No flag is ever set, so an executePendingBindings call finds nothing to run.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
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
