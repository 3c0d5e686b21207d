/*
 * Binds the combo optional-set screen to a DishComboOptionalSetFragment handler. Its only own
 * binding installs one fixed click callback on the operation button, and clicks go through onClick
 * to the handler's onOperationClick. It also owns an included tips binding, which it invalidates,
 * checks for pending work, gives the lifecycle owner and executes with each pass.
 */
package com.sankuai.ngboss.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.view.View;

import com.sankuai.ngboss.generated.callback.ClickCallback;

public class DishComboOptionalSetFragmentBinding extends DishComboOptionalSetFragmentBindingBase implements ClickCallback.ClickCallbackListener {

    private static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(9);
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The tips layout sits inside the layout at slot 1 and its binding is placed at slot 3.
        sIncludes.setIncludes(1, new String[]{"ng_dish_combo_set_tips"}, new int[]{3}, new int[]{com.sankuai.ngboss.AppResources.LayoutIds.ng_dish_combo_set_tips});
        sViewsWithIds = new android.util.SparseIntArray();
        // Views without binding expressions are located by id into slots 4 to 8 and passed to the
        // base class.
        sViewsWithIds.put(com.sankuai.ngboss.AppResources.ViewIds.ng_rl_dish_combo_optional_set_title, 4);
        sViewsWithIds.put(com.sankuai.ngboss.AppResources.ViewIds.ng_tv_dish_combo_optional_set_required, 5);
        sViewsWithIds.put(com.sankuai.ngboss.AppResources.ViewIds.ng_tv_dish_combo_optional_set_default, 6);
        sViewsWithIds.put(com.sankuai.ngboss.AppResources.ViewIds.ng_rv_dish_combo_optional_group_list, 7);
        sViewsWithIds.put(com.sankuai.ngboss.AppResources.ViewIds.ng_dish_combo_optional_set_operation, 8);
    }
    // 0x1: handler, 0x2: all bindings
    private long dirtyFlags = -1L;
    // views
    private final android.widget.RelativeLayout rootLayout;
    private final android.widget.LinearLayout defaultLayout;
    private final DishComboSetTipsBinding includedTip;
    private final android.widget.Button operationButton;
    // listeners
    private final View.OnClickListener operationClickCallback;

    public DishComboOptionalSetFragmentBinding(DataBindingComponent bindingComponent, View root) {
        // 9 slots: root, default layout, operation button, the included binding and the five
        // id-located views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private DishComboOptionalSetFragmentBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.RelativeLayout) bindings[4]
            , (android.support.v7.widget.RecyclerView) bindings[7]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[5]
            );
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.defaultLayout = (android.widget.LinearLayout) bindings[1];
        this.defaultLayout.setTag(null);
        this.includedTip = (DishComboSetTipsBinding) bindings[3];
        // Registered as a child binding so it follows this binding's rebinds and lifecycle.
        setContainedBinding(includedTip);
        this.operationButton = (android.widget.Button) bindings[2];
        this.operationButton.setTag(null);
        setRootTag(root);
        // listeners
        operationClickCallback = new ClickCallback(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // A full pass is bit 0x2, the only bit executeBindings tests.
            dirtyFlags = 0x2L;
        }
        // Also refreshes the included tips layout, otherwise it could keep stale values.
        includedTip.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the child counts as pending for the whole screen.
        if (includedTip.hasPendingBindings()) {
            return true;
        }
        return false;
    }


    @Override
    public void setHandler(com.sankuai.ngboss.mainfeature.dish.combo.view.DishComboOptionalSetFragment handler) {
        this.handler = handler;
        synchronized(this) {
            // The button's listener does not depend on the handler, since onClick reads
            // this.handler at click time; a new handler therefore takes effect on the next click.
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(com.sankuai.ngboss.BR.handler);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(android.arch.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The child shares the owner so its observers follow the same lifecycle.
        this.includedTip.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object variable, int fieldId) {
        // No fields are observed, so nothing here marks the binding dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        com.sankuai.ngboss.mainfeature.dish.combo.view.DishComboOptionalSetFragment handler = this.handler;

        // The callback is fixed, so it is installed once, on a full pass.
        if ((dirtyFlags & 0x2L) != 0) {

            this.operationButton.setOnClickListener(operationClickCallback);
        }

        // Runs the child's pending bindings after this screen's own.
        executeBindingsOn(includedTip);
    }

    @Override
    public final void onClick(int callbackId, android.view.View callbackArg) {
        // localize variables for thread safety
        com.sankuai.ngboss.mainfeature.dish.combo.view.DishComboOptionalSetFragment handler = this.handler;
        // Clicks arriving before a handler is set, or after it is cleared, are ignored.
        if (handler != null) {

            handler.onOperationClick();
        }
    }

}
