/*
 * Binds a ParamsLinkDishVO to a row in both directions. executeBindings copies the name, price
 * text and member price text into the views, and two inverse listeners copy edits in the price
 * fields back into the model. Two dirty bits drive this: 0x1 marks a new model from setVariable
 * and 0x2 marks a full invalidate. The text watchers are attached only when 0x2 is set. The model
 * is read when each pass or edit happens, so a null model blanks the texts and causes edits to be
 * dropped.
 */
package com.sankuai.ngboss.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.InverseBindingListener;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.sankuai.ngboss.AppResources;
import com.sankuai.ngboss.mainfeature.dish.parameters.ui.vo.ParamsLinkDishVO;

public class LinkDishParamsBindingImpl extends LinkDishParamsBinding {

    private static final ViewDataBinding.IncludedLayouts includes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Only the delete icon is found by id. The name and the two price fields reach slots 1 to
        // 3 through their layout tags, which is why the constructor clears those tags.
        sViewsWithIds.put(AppResources.ViewIds.ng_garbage, 4);
    }
    // views
    private final RelativeLayout rootLayout;
    // Inverse Binding Event Handlers
    private InverseBindingListener priceWatcher = new InverseBindingListener(){
        // Runs after each text change in priceEdit once setTextWatcher has attached it. It reads
        // the model at call time, so it follows the latest setVariable. With a null model, the
        // typed text stays only in the view.
        @Override
        public void onChange() {
            // viewModel
            ParamsLinkDishVO viewModel = LinkDishParamsBindingImpl.this.viewModel;
            // callbackArg_0
            java.lang.String callbackArg0 = TextViewBindingAdapter.getTextString(priceEdit);
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;


            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {



                // Stores the raw text without parsing, so an empty field stores an empty string
                // rather than a number.
                viewModel.setPriceText(callbackArg0);
            }
        }
    };
    /**
     * Works like priceWatcher but reads memberPriceEdit and writes through setMemberPriceText.
     */
    private InverseBindingListener memberPriceWatcher = new InverseBindingListener(){
        @Override
        public void onChange() {
            // viewModel
            ParamsLinkDishVO viewModel = LinkDishParamsBindingImpl.this.viewModel;
            // callbackArg_0
            java.lang.String callbackArg0 = TextViewBindingAdapter.getTextString(memberPriceEdit);
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;


            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {



                viewModel.setMemberPriceText(callbackArg0);
            }
        }
    };

    /**
     * Bit 0x1 means the model was replaced and bit 0x2 means a full invalidate. The value is -1
     * until the constructor's invalidateAll sets it to 0x2.
     */
    private long dirtyFlags = -1;
    /**
     * Slot 0 is the root and slots 1 to 3 are the name and the two price fields, all found by tag.
     * Slot 4 is the icon, found through sViewsWithIds.
     */
    private LinkDishParamsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (ImageView) bindings[4]
            , (TextView) bindings[1]
            , (EditText) bindings[2]
            , (EditText) bindings[3]
            );
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.nameText.setTag(null);
        this.priceEdit.setTag(null);
        this.memberPriceEdit.setTag(null);
        setRootTag(root);
        // Sets 0x2, so the first pass both writes the texts and attaches the watchers.
        invalidateAll();
    }
    public LinkDishParamsBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Uses five slots: the root, the three tagged views and the icon.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, includes, sViewsWithIds));
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // The only variable of this binding is the model, so it is matched by type.
        if (variable instanceof ParamsLinkDishVO) {
            this.viewModel = (ParamsLinkDishVO) variable;
            synchronized (this) {
                // Only bit 0x1 is set here, so the coming rebind rewrites the three texts but
                // leaves the watchers as they are.
                dirtyFlags |= 0x1L;
            }
            super.requestRebind();
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                // Replaces the flags instead of ORing them, which drops a pending 0x1. The texts
                // are still refreshed, because 0x2 alone passes the 0x3 check in executeBindings.
                dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object variable, int variableId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copies and clears the flags under the lock, so a setVariable that lands during this
            // pass sets a fresh bit and triggers another pass instead of being lost.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        java.lang.String viewModelMemberPriceText = null;
        java.lang.String viewModelName = null;
        com.sankuai.ngboss.mainfeature.dish.parameters.ui.vo.ParamsLinkDishVO viewModel = this.viewModel;
        java.lang.String viewModelPriceText = null;

        // The 0x3 mask matches either bit. Example: after setVariable alone the flags are 0x1.
        // Since 0x1 & 0x3 = 1, the texts are rewritten, and since 0x1 & 0x2 = 0, the watchers are
        // not touched.
        if ((dirtyFlags & 0x3L) != 0) {



                if (viewModel != null) {
                    viewModelMemberPriceText = viewModel.getMemberPriceText();
                    viewModelName = viewModel.getName();
                    viewModelPriceText = viewModel.getPriceText();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // With a null model all three strings stay null, so the views show empty text.
            TextViewBindingAdapter.setText(this.nameText, viewModelName);
            TextViewBindingAdapter.setText(this.priceEdit, viewModelPriceText);
            TextViewBindingAdapter.setText(this.memberPriceEdit, viewModelMemberPriceText);
        }
        // text watchers are attached only on a full rebind
        if ((dirtyFlags & 0x2L) != 0) {
            // Runs only on a full invalidate. TextViewBindingAdapter.setTextWatcher replaces the
            // watcher it set on this view before, so repeated invalidates do not stack listeners.
            TextViewBindingAdapter.setTextWatcher(this.priceEdit, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, priceWatcher);
            TextViewBindingAdapter.setTextWatcher(this.memberPriceEdit, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, memberPriceWatcher);
        }
    }
}
