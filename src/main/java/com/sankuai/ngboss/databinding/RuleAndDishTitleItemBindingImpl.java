/*
 * Binds one rule row by tracking changed inputs in a bit set: 0x1 for a new item, 0x2 for a new
 * view model, 0x4 for a full refresh. After requestRebind, executeBindings reads the item and sets
 * the title, the icon visibility and the divider visibility. Only bits 0x1 and 0x4 repaint views;
 * the listener is installed on a full refresh. A click on the icon reads both fields at that
 * moment and asks the view model to remove the rule at the item's index.
 */
package com.sankuai.ngboss.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.sankuai.ngboss.BR;
import com.sankuai.ngboss.generated.callback.ClickCallback;
import com.sankuai.ngboss.mainfeature.promotion.view.rule.MoneyOffRuleItem;
import com.sankuai.ngboss.mainfeature.promotion.view.rule.MoneyOffRuleViewModel;

public class RuleAndDishTitleItemBindingImpl extends RuleAndDishTitleItemBinding implements ClickCallback.ClickCallbackListener {

    /**
     * There are no included layouts and no id-only views, so each view in the bindings array is
     * found through its binding tag.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    // views
    private final LinearLayout rowLayout;
    private final View divider;
    // listeners
    private final View.OnClickListener clickListener;

    public RuleAndDishTitleItemBindingImpl(DataBindingComponent bindingComponent, View root) {
        // mapBindings fills four slots: 0 is the row layout, 1 the divider, 2 the title and 3 the
        // icon.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private RuleAndDishTitleItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (ImageView) bindings[3]
            , (TextView) bindings[2]
            );
        this.rowLayout = (LinearLayout) bindings[0];
        // Clears the binding tag that placed this view in the array, now that the lookup is done.
        this.rowLayout.setTag(null);
        this.divider = (View) bindings[1];
        this.divider.setTag(null);
        this.icon.setTag(null);
        this.title.setTag(null);
        setRootTag(root);
        // listeners
        clickListener = new ClickCallback(this, 1);
        // initialize invalidateAll
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, which also replaces the field's all-ones start value;
                // the constructor calls this after field initializers run. Bit 0x4 alone opens
                // every branch in executeBindings, because it matches both the 0x5 mask and the
                // 0x4 mask.
                dirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // This stays true from construction until the first executeBindings clears the bits.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void setMoneyOffRuleItem(MoneyOffRuleItem MoneyOffRuleItem) {
        // Setting an item only marks bit 0x1 and schedules a pass; the views change later, when
        // executeBindings runs.
        this.moneyOffRuleItem = MoneyOffRuleItem;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }
    @Override
    public void setMoneyOffRuleViewModel(MoneyOffRuleViewModel MoneyOffRuleViewModel) {
        // Bit 0x2 opens no branch in executeBindings; onClick reads this field directly, so a new
        // view model applies from the next click without a repaint.
        this.moneyOffRuleViewModel = MoneyOffRuleViewModel;
        synchronized(this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field count is 0, so no observable field can report a change here.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and cleared under the lock, so a setter that runs during the pass
        // sets fresh bits and schedules another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // localize variables for thread safety
        // moneyOffRuleItem
        MoneyOffRuleItem moneyOffRuleItem = null;
        // moneyOffRuleViewModel
        MoneyOffRuleViewModel moneyOffRuleViewModel = null;
        // moneyOffRuleItem.isDeletable() ? View.VISIBLE : View.INVISIBLE
        int moneyOffRuleItemDeletableViewVISIBLEViewINVISIBLE = View.VISIBLE;
        // moneyOffRuleItem.deletable
        boolean moneyOffRuleItemDeletable = false;
        // moneyOffRuleItem != null ? moneyOffRuleItem.title : null
        java.lang.String moneyOffRuleItemTitle = null;
        // moneyOffRuleItem.getIndex()
        int moneyOffRuleItemIndex = 0;
        // moneyOffRuleItem.getIndex() != 0
        boolean moneyOffRuleItemIndexNotZero = false;
        // moneyOffRuleItem.getIndex() != 0 ? View.VISIBLE : View.GONE
        int moneyOffRuleItemIndexNotZeroViewVISIBLEViewGONE = View.VISIBLE;

        moneyOffRuleItem = this.moneyOffRuleItem;
        moneyOffRuleViewModel = this.moneyOffRuleViewModel;

        // Runs when the item changed or on a full refresh. A null item keeps the defaults: null
        // title, deletable false and index 0. The icon then turns INVISIBLE and the divider GONE.
        if ((dirtyFlags & 0x5L) != 0) {

                if (moneyOffRuleItem != null) {
                    // read moneyOffRuleItem.title
                    moneyOffRuleItemTitle = moneyOffRuleItem.getTitle();
                    // read moneyOffRuleItem.deletable
                    moneyOffRuleItemDeletable = moneyOffRuleItem.isDeletable();
                    // read moneyOffRuleItem.getIndex()
                    moneyOffRuleItemIndex = moneyOffRuleItem.getIndex();
                }
            if((dirtyFlags & 0x5L) != 0) {
                if(moneyOffRuleItemDeletable) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }
                // read moneyOffRuleItem.isDeletable() ? View.VISIBLE : View.INVISIBLE
                moneyOffRuleItemDeletableViewVISIBLEViewINVISIBLE = ((moneyOffRuleItemDeletable) ? (android.view.View.VISIBLE) : (android.view.View.INVISIBLE));
                // read moneyOffRuleItem.getIndex() != 0
                moneyOffRuleItemIndexNotZero = moneyOffRuleItemIndex != 0;
            if((dirtyFlags & 0x5L) != 0) {
                if(moneyOffRuleItemIndexNotZero) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }
                // read moneyOffRuleItem.getIndex() != 0 ? View.VISIBLE : View.GONE
                moneyOffRuleItemIndexNotZeroViewVISIBLEViewGONE = ((moneyOffRuleItemIndexNotZero) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // batch finished
        if ((dirtyFlags & 0x5L) != 0) {

                // Example: index 0 with deletable false gives a GONE divider and an INVISIBLE
                // icon, so the first row has no divider but keeps the icon's space. Index 2 with
                // deletable true shows both.
                this.divider.setVisibility(moneyOffRuleItemIndexNotZeroViewVISIBLEViewGONE);
                this.icon.setVisibility(moneyOffRuleItemDeletableViewVISIBLEViewINVISIBLE);
            // TextViewBindingAdapter.setText skips the write when the text is unchanged.
            TextViewBindingAdapter.setText(this.title, moneyOffRuleItemTitle);
        }
        if ((dirtyFlags & 0x4L) != 0) {

            // The listener object never changes, so it is attached only on a full refresh; this
            // view has one callback, and onClick ignores its source id.
            this.icon.setOnClickListener(clickListener);
        }
    }
    // callback impls
    @Override
    public final void onClick(int sourceId, android.view.View callbackArg_0) {
        // moneyOffRuleViewModel != null
        boolean moneyOffRuleViewModelJavaLangObjectNull = false;
        // moneyOffRuleViewModel
        MoneyOffRuleViewModel moneyOffRuleViewModel = this.moneyOffRuleViewModel;
        // moneyOffRuleItem != null
        boolean moneyOffRuleItemJavaLangObjectNull = false;
        // moneyOffRuleItem
        MoneyOffRuleItem moneyOffRuleItem = this.moneyOffRuleItem;
        // moneyOffRuleItem.getIndex()
        int moneyOffRuleItemIndex = 0;


        // If either field is null, the click does nothing. Otherwise removeRule gets the item's
        // index as read now, not the index from the last repaint.
        moneyOffRuleViewModelJavaLangObjectNull = (moneyOffRuleViewModel) != (null);
        if (moneyOffRuleViewModelJavaLangObjectNull) {
            moneyOffRuleItemJavaLangObjectNull = (moneyOffRuleItem) != (null);
            if (moneyOffRuleItemJavaLangObjectNull) {


                moneyOffRuleItemIndex = moneyOffRuleItem.getIndex();

                moneyOffRuleViewModel.removeRule(moneyOffRuleItemIndex);
            }
        }
    }
    // dirty flag
    private long dirtyFlags = 0xffffffffffffffffL;
}
