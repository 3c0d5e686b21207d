/*
 * Wires the two action buttons of the dish spec screen to a DishSpecHandler. The constructor
 * creates two fixed ClickCallback listeners with source ids 1 and 2; executeBindings attaches them
 * only on a full rebind, and when a button is clicked the callback calls onClick with its id,
 * which looks up the current handler at that moment. setSpecHandler just stores the handler and
 * marks bit 0, and since no view depends on it, that bit alone makes executeBindings do nothing.
 */
package com.sankuai.ngboss.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.sankuai.ngboss.BR;
import com.sankuai.ngboss.R;
import com.sankuai.ngboss.mainfeature.dish.update.spec.DishSpecHandler;

public class DishSpecBinding extends DishSpecBaseBinding implements com.sankuai.ngboss.generated.callback.ClickCallback.ClickCallbackListener {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Four views with ids but no bound expressions take slots 3 to 6; the two buttons at slots 1
     * and 2 are found by binding tags.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.spec_scroll, 3);
        sViewsWithIds.put(R.id.ng_current_dish, 4);
        sViewsWithIds.put(R.id.desc_container, 5);
        sViewsWithIds.put(R.id.ng_bottom_button, 6);
    }

    private final LinearLayout container;
    private final View.OnClickListener firstActionListener;
    private final View.OnClickListener secondActionListener;

    // bit 0: specHandler changed, bit 1: full rebind
    private long mDirtyFlags = -1L;

    public DishSpecBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private DishSpecBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (LinearLayout) bindings[5], (LinearLayout) bindings[6], (TextView) bindings[4], (Button) bindings[2],
                (Button) bindings[1], (ScrollView) bindings[3]);

        this.container = (LinearLayout) bindings[0];
        this.container.setTag(null);
        this.secondActionButton.setTag(null);
        this.firstActionButton.setTag(null);

        setRootTag(root);

        // Both listeners exist before invalidateAll, so the first pass has them to attach; their
        // ids are what onClick switches on.
        this.firstActionListener = new com.sankuai.ngboss.generated.callback.ClickCallback(this, 1);
        this.secondActionListener = new com.sankuai.ngboss.generated.callback.ClickCallback(this, 2);

        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0L;
        }
    }

    @Override
    public void setSpecHandler(DishSpecHandler specHandler) {
        this.specHandler = specHandler;
        synchronized (this) {
            this.mDirtyFlags |= 1L;
        }
        notifyPropertyChanged(BR.specHandler);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        DishSpecHandler specHandler = this.specHandler;
        // Only mask 0x2, the full-rebind bit, attaches the listeners: they never change, and the
        // handler is read at click time, so a new handler needs no reattach.
        if ((dirtyFlags & 0x2L) != 0) {
            this.secondActionButton.setOnClickListener(secondActionListener);
            this.firstActionButton.setOnClickListener(firstActionListener);
        }
    }

    @Override
    public final void onClick(int sourceId, View view) {
        switch (sourceId) {
            // Id 1 belongs to the first action button and calls addSpec; id 2 belongs to the
            // second and calls confirm. A click before any handler is set does nothing.
            case 1: {
                DishSpecHandler specHandler = this.specHandler;
                boolean specHandlerNotNull = specHandler != null;
                if (specHandlerNotNull) {
                    specHandler.addSpec();
                }
                break;
            }
            case 2: {
                DishSpecHandler specHandler = this.specHandler;
                boolean specHandlerNotNull = specHandler != null;
                if (specHandlerNotNull) {
                    specHandler.confirm();
                }
                break;
            }
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
