/*
 * Concrete binding that maps the print page's views and binds showNote to the button's visibility.
 * mapBindings fills five slots: three come through the id table, and the button sits in slot 1,
 * which has no id entry. The constructor casts the slots into the parent's fields and marks
 * everything dirty. setShowNote sets bit 1 and requests a rebind. executeBindings then takes and
 * clears the flags under a lock, and shows the button for true or hides it (GONE) for false or
 * null.
 */
package com.sankuai.ngboss.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.sankuai.ngboss.AppResources.ViewIds;
import com.sankuai.ngboss.BR;
import com.sankuai.ngboss.ui.select.NGSelectView;

public class PrintFragmentBindingImpl extends PrintFragmentBinding {
    private static final ViewDataBinding.IncludedLayouts includes = null;
    private static final SparseIntArray viewIds = new SparseIntArray();
    private long dirtyFlags;
    private final LinearLayout rootLayout;

    static {
        // Slot 1 has no entry here: the button that mapBindings places there is the one view with
        // a bound expression.
        viewIds.put(ViewIds.ng_ll_dish_print_note, 2);
        viewIds.put(ViewIds.ng_tv_dish_print_note, 3);
        viewIds.put(ViewIds.ng_dish_print_select_view, 4);
    }

    public PrintFragmentBindingImpl(DataBindingComponent bindingComponent, View root) {
        // 5 slots: root, button, note row, note text and select view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, includes, viewIds));
    }

    private PrintFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Parent order: button from slot 1, select view from 4, note row from 2 and note text from
        // 3.
        super(bindingComponent, root, 0, (Button) bindings[1], (NGSelectView) bindings[4], (LinearLayout) bindings[2], (TextView) bindings[3]);
        this.dirtyFlags = -1L;
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        // The bound button's tag is cleared after mapping, just as the root's is.
        this.button.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override // android.databinding.ViewDataBinding
    public void invalidateAll() {
        synchronized (this) {
            // Bit 2 marks a full invalidation. executeBindings tests mask 3, so either this bit or
            // the showNote bit (1) refreshes the button.
            this.dirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override // android.databinding.ViewDataBinding
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }

    @Override // com.sankuai.ngboss.databinding.PrintFragmentBinding
    public void setShowNote(Boolean ShowNote) {
        this.showNote = ShowNote;
        synchronized (this) {
            // Set under the lock, so a concurrent executeBindings either sees this bit or has
            // already cleared the older flags.
            this.dirtyFlags |= 1;
        }
        // Observers of showNote are notified before the rebind that applies the value to the
        // button.
        notifyPropertyChanged(BR.showNote);
        super.requestRebind();
    }

    @Override // android.databinding.ViewDataBinding
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override // android.databinding.ViewDataBinding
    protected void executeBindings() {
        long updatedFlags;
        long dirtyFlags;
        synchronized (this) {
            // Snapshot and reset happen in one locked step, so a setShowNote arriving mid-binding
            // sets a fresh bit and gets its own pass.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        // Read after the lock; a value set later is applied by the rebind that its setter
        // requests.
        Boolean showNote = this.showNote;
        int visibility = View.VISIBLE;
        // Mask 3 is bit 1 (showNote changed) or bit 2 (invalidateAll). For example, after
        // setShowNote(false) alone the flags are 1, and 1 & 3 = 1, so the branch runs.
        long showNoteDirty = dirtyFlags & 3;
        if (showNoteDirty != 0) {
            // safeUnbox turns a null Boolean into false, so a null showNote hides the button.
            boolean isShow = ViewDataBinding.safeUnbox(showNote);
            if (showNoteDirty != 0) {
                if (isShow) {
                    // Bits 8 (shown) and 4 (hidden) record which branch was taken; the update
                    // check below still tests only mask 3.
                    updatedFlags = dirtyFlags | 8;
                } else {
                    updatedFlags = dirtyFlags | 4;
                }
                dirtyFlags = updatedFlags;
            }
            // Example: showNote false gives flags 1|4 = 5 and visibility GONE; true keeps VISIBLE,
            // with flags 1|8 = 9.
            if (!isShow) {
                visibility = View.GONE;
            }
        }
        if ((dirtyFlags & 3) != 0) {
            // The button's visibility is the only bound property; the note row and note text are
            // never touched here.
            this.button.setVisibility(visibility);
        }
    }
}
