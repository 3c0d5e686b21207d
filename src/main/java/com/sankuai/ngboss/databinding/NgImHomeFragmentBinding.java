/*
 * Builds the binding for the ng_im_home_fragment layout. Its root holds a tab layout, a pager, a
 * plain view and an included title bar layout. mapBindings fills five slots: the root at 0, views
 * at 1 to 3, and the title bar's own binding at 4, as placed by sIncludes. The constructor passes
 * these to ImHomeBinding, clears the lookup tags, adopts the title bar binding as a child and
 * invalidates itself.
 */
package com.sankuai.ngboss.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import com.sankuai.ngboss.ui.tablayout.NGTabLayout;
import android.support.v4.view.ViewPager;

import com.sankuai.ngboss.R;

/**
 * Binds ng_im_home_fragment. Its views are slots 1 to 3 (the included title bar is slot 4) in the order of ImHomeBinding's constructor. It binds no variables, so a pass only
 * clears the dirty flag.
 */
public class NgImHomeFragmentBinding extends ImHomeBinding {

    /**
     * Sized 5 to match the number of binding slots in this layout.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(5);

    static {
        // The include sits under slot 0, the root; its binding goes into slot 4 and is built from
        // ng_im_home_titlebar_layout.
        sIncludes.setIncludes(0, new String[]{"ng_im_home_titlebar_layout"}, new int[]{4},
                new int[]{R.layout.ng_im_home_titlebar_layout});
    }
    private static final SparseIntArray sViewsWithIds = null;

    private long mDirtyFlags = -1L;

    public NgImHomeFragmentBinding(DataBindingComponent bindingComponent, View root) {
        // Five slots in total, so the include's slot 4 is the last index.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private NgImHomeFragmentBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 4 holds an ImTitleBarBinding rather than a View, so it is cast to that type.
        super(bindingComponent, root, 0, (NGTabLayout) bindings[1], (ViewPager) bindings[2], (View) bindings[3], (ImTitleBarBinding) bindings[4]);
        // Stops at 3 because slot 4 is a binding, not a View, and casting it to View would throw.
        for (int i = 0; i < 4; i++) {
            ((View) bindings[i]).setTag(null);
        }
        // Registers the title bar binding as a child, so the parent's passes and lifecycle reach
        // it as well.
        setContainedBinding((ImTitleBarBinding) bindings[4]);
        setRootTag(root);
        // Queues the first pass for this binding.
        invalidateAll();
    }

    @NonNull
    public static NgImHomeFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflateInternal(inflater, R.layout.ng_im_home_fragment, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static NgImHomeFragmentBinding bind(@NonNull View view) {
        return (NgImHomeFragmentBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.ng_im_home_fragment);
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // No variables are declared here, so every id is rejected.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Only the flag is cleared; any work for the included title bar happens in its own
            // binding.
            mDirtyFlags = 0;
        }
    }
}
