/*
 * Keeps the stepper's views in step with an AddSubNumberLayout. setLayout, or a change in one of
 * the layout's two observables, sets bits in mDirtyFlags and asks for a rebind. executeBindings
 * later takes and clears those bits and refreshes only the view properties they cover. Two
 * reusable listener objects pass the buttons' clicks on to the layout. The flags are read and
 * written under the object's lock, so setters and the rebind pass can interleave.
 */
package com.sankuai.ngboss.widgets.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ObservableBoolean;
import android.databinding.ObservableInt;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import com.sankuai.ngboss.ui.addsubcount.AddSubNumberLayout;
import com.sankuai.ngboss.widgets.BR;

/**
 * Shows layout.value in stepText, sends the buttons' clicks to layout::onSubClick and
 * layout::onAddClick, and enables them while layout.canHandle is true. Local fields: 0
 * layout.value, 1 layout.canHandle. Flag bits: 0x1 value, 0x2 canHandle, 0x4 layout, 0x8 full
 * rebind.
 */
public class AddSubNumberBindingImpl extends AddSubNumberBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;

    private final android.widget.LinearLayout rootLayout;
    private SubClickListener subClickListener;
    private AddClickListener addClickListener;
    /**
     * -1 marks every binding dirty until the constructor's invalidateAll narrows it to the
     * full-rebind bit.
     */
    private long mDirtyFlags = -1L;

    public AddSubNumberBindingImpl(DataBindingComponent bindingComponent, View root) {
        // mapBindings fills 4 slots: the root LinearLayout at 0, then the subtract button, the
        // value text and the add button at 1 to 3.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private AddSubNumberBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 2
                , (TextView) bindings[1]
                , (TextView) bindings[2]
                , (TextView) bindings[3]
        );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        // Clearing the tags that the mapping relied on leaves the views' tags free for other code.
        this.rootLayout.setTag(null);
        this.stepSubButton.setTag(null);
        this.stepText.setTag(null);
        this.stepAddButton.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x8 on its own matches every mask in executeBindings (0xd, 0xe and 0xc), so the next
            // pass refreshes all the views.
            mDirtyFlags = 0x8L;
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
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (BR.layout == variableId) {
            setLayout((AddSubNumberLayout) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setLayout(AddSubNumberLayout layout) {
        this.layout = layout;
        synchronized (this) {
            // 0x4 also lies in all three masks, so a new layout refreshes the text, the enabled
            // state and the click listeners.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.layout);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only a whole-object change (BR._all) marks a field dirty, which is what ObservableInt
        // and ObservableBoolean send when set; other property ids are ignored.
        if (fieldId != BR._all) {
            return false;
        }
        synchronized (this) {
            // Local field 0 is layout.value and sets 0x1; any other id, which here can only be 1
            // for canHandle, sets 0x2.
            mDirtyFlags |= localFieldId == 0 ? 0x1L : 0x2L;
        }
        return true;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Taking the flags and zeroing them under the lock means a change that arrives during
            // this pass sets fresh bits, and that change requests its own rebind.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        AddSubNumberLayout layout = this.layout;
        String valueText = null;
        boolean canHandle = false;
        View.OnClickListener layoutOnSubClick = null;
        View.OnClickListener layoutOnAddClick = null;
        // 0xd covers value, layout and full rebind. For example, if only canHandle changed, the
        // flags are 0x2, so this block and the text update are skipped.
        if ((dirtyFlags & 0xdL) != 0) {
            // read layout.value.get()
            ObservableInt value = layout != null ? layout.value : null;
            // Moves the observer to the current value object so its later sets come back through
            // onFieldChange with id 0. Passing null drops the old registration.
            updateRegistration(0, value);
            valueText = value != null ? String.valueOf(value.get()) : null;
        }
        if ((dirtyFlags & 0xeL) != 0) {
            // read layout.canHandle.get()
            ObservableBoolean handle = layout != null ? layout.canHandle : null;
            updateRegistration(1, handle);
            // With no layout, or no canHandle, the buttons end up disabled.
            canHandle = handle != null && handle.get();
        }
        // The listeners depend only on the layout object itself (0x4) or a full rebind (0x8). Each
        // listener object is made once and pointed at each new layout. With a null layout both
        // stay null, and the buttons lose their click handlers.
        if ((dirtyFlags & 0xcL) != 0 && layout != null) {
            // read layout::onSubClick and layout::onAddClick
            layoutOnSubClick = (subClickListener == null)
                    ? (subClickListener = new SubClickListener()).setValue(layout)
                    : subClickListener.setValue(layout);
            layoutOnAddClick = (addClickListener == null)
                    ? (addClickListener = new AddClickListener()).setValue(layout)
                    : addClickListener.setValue(layout);
        }
        if ((dirtyFlags & 0xdL) != 0) {
            // A missing layout or value leaves valueText null.
            TextViewBindingAdapter.setText(this.stepText, valueText);
        }
        if ((dirtyFlags & 0xeL) != 0) {
            this.stepSubButton.setEnabled(canHandle);
            this.stepAddButton.setEnabled(canHandle);
        }
        if ((dirtyFlags & 0xcL) != 0) {
            this.stepSubButton.setOnClickListener(layoutOnSubClick);
            this.stepAddButton.setOnClickListener(layoutOnAddClick);
        }
    }

    /**
     * Passes a subtract click on to the layout it was last pointed at. setValue returns this
     * listener, or null when given null.
     */
    public static class SubClickListener implements View.OnClickListener {
        private AddSubNumberLayout value;

        public SubClickListener setValue(AddSubNumberLayout value) {
            this.value = value;
            return value == null ? null : this;
        }

        @Override
        public void onClick(View view) {
            // The listener is only attached when setValue returned this, so value is not null
            // here.
            this.value.onSubClick(view);
        }
    }

    public static class AddClickListener implements View.OnClickListener {
        private AddSubNumberLayout value;

        public AddClickListener setValue(AddSubNumberLayout value) {
            this.value = value;
            return value == null ? null : this;
        }

        @Override
        public void onClick(View view) {
            this.value.onAddClick(view);
        }
    }
}
