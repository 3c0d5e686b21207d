/*
 * Binds a PurchaseLimitTO and a PurchaseLimitFragment presenter to a form of two pickers, two
 * numeric inputs, a divider and an action button. Each setter stores its value, sets a bit in
 * mDirtyFlags and requests a rebind; executeBindings later copies and clears the bits, then pushes
 * model values, or on a full bind the fixed setup, into the views. Typed text flows back through
 * two InverseBindingListener watchers that write into whichever model is bound at that moment.
 * Clicks arrive through numbered ClickCallback listeners, and onClick routes each number to a
 * presenter method.
 */
package com.sankuai.ngboss.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.InverseBindingListener;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import com.sankuai.ngboss.BR;
import com.sankuai.ngboss.generated.callback.ClickCallback;
import com.sankuai.ngboss.mainfeature.promotion.model.PurchaseLimitTO;
import com.sankuai.ngboss.mainfeature.promotion.view.base.PurchaseLimitFragment;
import com.sankuai.ngboss.ui.line.NGSingleLineEditView;
import com.sankuai.ngboss.ui.line.NGSingleLineView;

/**
 * Implements ClickCallbackListener so that every ClickCallback built in the constructor reports
 * back to this object with the number it was given.
 */
public class PurchaseLimitEditBinding extends PromotionLimitFragmentBinding implements ClickCallback.ClickCallbackListener {

    /**
     * Both tables are null: there are no included layouts and no views found by id alone, so all
     * seven views are taken from the bindings array by index.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;

    // views
    private final LinearLayout rootLayout;
    private final NGSingleLineView perOrderLimitView;
    private final View divider;
    private final NGSingleLineView sameDishLimitView;
    private final Button actionButton;

    // inverse binding listeners
    private InverseBindingListener goodsLimitWatcher = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Reads minLimitInput's current text and stores it as the goods limit count; while no
            // model is bound the text is simply dropped, so it never reaches a model set later.
            String goodsLimit = NGSingleLineEditView.getText(minLimitInput);
            PurchaseLimitTO purchaseLimit = PurchaseLimitEditBinding.this.purchaseLimit;
            if(purchaseLimit != null) {
                purchaseLimit.setGoodsLimitCount(goodsLimit);
            }
        }
    };
    /**
     * Counterpart of goodsLimitWatcher for maxLimitInput, writing the text into the order limit
     * count instead; it also does nothing while no model is bound.
     */
    private InverseBindingListener orderLimitWatcher = new InverseBindingListener() {
        @Override
        public void onChange() {
            String goodsLimit = NGSingleLineEditView.getText(maxLimitInput);
            PurchaseLimitTO purchaseLimit = PurchaseLimitEditBinding.this.purchaseLimit;
            if(purchaseLimit != null) {
                purchaseLimit.setOrderLimitCount(goodsLimit);
            }
        }
    };

    // listeners
    private final View.OnClickListener actionClickListener;
    /**
     * These click listeners are created once in the constructor, so every full rebind hands the
     * same instances to the views.
     */
    private final View.OnClickListener orderTextLimitListener;
    private final View.OnClickListener goodsTextLimitListener;
    private final View.OnClickListener sameDishClickListener;
    private final View.OnClickListener perOrderClickListener;

    // others
    private long mDirtyFlags = -1L;

    public PurchaseLimitEditBinding(DataBindingComponent bindingComponent, View root) {
        // Seven is the number of views mapped from the layout, indices 0 through 6 of the bindings
        // array used below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private PurchaseLimitEditBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The two NGSingleLineEditView inputs go to the parent type, which holds them as
        // minLimitInput and maxLimitInput; this class keeps the other five views itself.
        super(bindingComponent, root, 0
                , (NGSingleLineEditView) bindings[5]
                , (NGSingleLineEditView) bindings[2]
                );

        // set tags and views
        this.minLimitInput.setTag(null);
        // Clearing the tags removes the markers the layout used to locate each view; the
        // references are held in fields from here on.
        this.maxLimitInput.setTag(null);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.perOrderLimitView = (NGSingleLineView) bindings[1];
        this.perOrderLimitView.setTag(null);
        this.divider = (View) bindings[3];
        this.divider.setTag(null);
        this.sameDishLimitView = (NGSingleLineView) bindings[4];
        this.sameDishLimitView.setTag(null);
        this.actionButton = (Button) bindings[6];
        this.actionButton.setTag(null);

        // Associates this binding with the root view so it can later be looked up from that view.
        setRootTag(root);

        // set listeners
        actionClickListener = new ClickCallback(this, 5);
        // Each number selects a case in onClick: 5 action button, 2 text limit of maxLimitInput, 4
        // text limit of minLimitInput, 3 same-dish picker, 1 per-order picker.
        orderTextLimitListener = new ClickCallback(this, 2);
        goodsTextLimitListener = new ClickCallback(this, 4);
        sameDishClickListener = new ClickCallback(this, 3);
        perOrderClickListener = new ClickCallback(this, 1);
        // Only marks a full bind and requests one; the views receive their values on the rebind
        // pass, not here.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, so any pending bits are replaced by 0x4 alone, which
                // passes both the model mask 0x5 and the setup mask 0x4. During construction this
                // also overwrites the initial -1 value.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means a rebind is still owed; executeBindings clears every bit at its
            // start.
            return mDirtyFlags != 0;
        }
    }

    @Override
    public void setPurchaseLimit(PurchaseLimitTO purchaseLimit) {
        // Bit 0x1 marks the model as changed. Example: after the first bind, calling this leaves
        // the flags at 0x1; 0x1 & 0x5 is nonzero, so the inputs, pickers and divider refresh,
        // while 0x1 & 0x4 is zero, so titles, hints and listeners are left as they were.
        this.purchaseLimit = purchaseLimit;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.purchaseLimit);
        super.requestRebind();
    }

    @Override
    public void setPresenter(PurchaseLimitFragment presenter) {
        // Bit 0x2 matches neither mask in executeBindings, so a new presenter updates no view;
        // onClick reads the presenter afresh on every tap.
        this.presenter = presenter;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.presenter);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // This binding observes no fields of its own, so a reported field change never schedules a
        // rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing the bits under the lock means a setter that runs during this
            // pass sets a fresh bit and requests another rebind instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        PurchaseLimitTO purchaseLimit = this.purchaseLimit;
        PurchaseLimitFragment presenter = this.presenter;
        String purchaseLimitGoodsLimitCount = null;
        String purchaseLimitGoodsLimitStr = null;
        Integer purchaseLimitGoodsCountForSame = null;
        boolean purchaseLimitGoodsCountForSameJavaLangObjectNull = false;
        String purchaseLimitOrderLimitCount = null;
        Integer purchaseLimitGoodsCountForOrder = null;
        boolean purchaseLimitGoodsCountForOrderJavaLangObjectNull = false;
        String purchaseLimitOrderLimitStr = null;
        int purchaseLimitGoodsCountForSameJavaLangObjectNullViewGONEViewVISIBLE = View.VISIBLE;
        int purchaseLimitGoodsCountForOrderJavaLangObjectNullViewGONEViewVISIBLE = View.VISIBLE;

        // Runs when the model changed or on a full bind. With a null model every string and both
        // counts stay null, so both inputs and the divider end up hidden.
        if ((dirtyFlags & 0x5L) != 0) {
            if (purchaseLimit != null) {
                // read purchaseLimit.goodsLimitStr
                purchaseLimitGoodsLimitStr = purchaseLimit.getGoodsLimitStr();
                // read purchaseLimit.goodsLimitCount
                purchaseLimitGoodsLimitCount = purchaseLimit.getGoodsLimitCount();
                // read purchaseLimit.goodsCountForSame
                purchaseLimitGoodsCountForSame = purchaseLimit.getGoodsCountForSame();
                // read purchaseLimit.goodsCountForOrder
                purchaseLimitGoodsCountForOrder = purchaseLimit.getGoodsCountForOrder();
                // read purchaseLimit.orderLimitCount
                purchaseLimitOrderLimitCount = purchaseLimit.getOrderLimitCount();
                // read purchaseLimit.orderLimitStr
                purchaseLimitOrderLimitStr = purchaseLimit.getOrderLimitStr();
            }


            // read purchaseLimit.goodsCountForSame == null
            purchaseLimitGoodsCountForSameJavaLangObjectNull = (purchaseLimitGoodsCountForSame) == (null);
            // read purchaseLimit.goodsCountForOrder == null
            purchaseLimitGoodsCountForOrderJavaLangObjectNull = (purchaseLimitGoodsCountForOrder) == (null);
            if((dirtyFlags & 0x5L) != 0) {
                if(purchaseLimitGoodsCountForSameJavaLangObjectNull) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }
            if((dirtyFlags & 0x5L) != 0) {
                if(purchaseLimitGoodsCountForOrderJavaLangObjectNull) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }


            // read purchaseLimit.goodsCountForSame == null ? View.GONE : View.VISIBLE
            purchaseLimitGoodsCountForSameJavaLangObjectNullViewGONEViewVISIBLE = ((purchaseLimitGoodsCountForSameJavaLangObjectNull) ? (View.GONE) : (View.VISIBLE));
            // read purchaseLimit.goodsCountForOrder == null ? View.GONE : View.VISIBLE
            purchaseLimitGoodsCountForOrderJavaLangObjectNullViewGONEViewVISIBLE = ((purchaseLimitGoodsCountForOrderJavaLangObjectNull) ? (View.GONE) : (View.VISIBLE));
        }
        if ((dirtyFlags & 0x5L) != 0) {

            // A null goodsCountForSame hides minLimitInput; a null goodsCountForOrder hides both
            // maxLimitInput and the divider. Example: goodsCountForSame 2 with goodsCountForOrder
            // null leaves minLimitInput visible and hides the other input and the divider.
            this.minLimitInput.setVisibility(purchaseLimitGoodsCountForSameJavaLangObjectNullViewGONEViewVISIBLE);
            NGSingleLineEditView.setText(this.minLimitInput, purchaseLimitGoodsLimitCount);
            this.maxLimitInput.setVisibility(purchaseLimitGoodsCountForOrderJavaLangObjectNullViewGONEViewVISIBLE);
            NGSingleLineEditView.setText(this.maxLimitInput, purchaseLimitOrderLimitCount);
            // The two pickers show the model's display strings, while the two inputs show the raw
            // count strings that the watchers write back.
            NGSingleLineView.setText(this.perOrderLimitView, purchaseLimitOrderLimitStr);
            this.divider.setVisibility(purchaseLimitGoodsCountForOrderJavaLangObjectNullViewGONEViewVISIBLE);
            NGSingleLineView.setText(this.sameDishLimitView, purchaseLimitGoodsLimitStr);
        }
        // Runs only on a full bind: titles, hints, unit text, emoji blocking, the four-character
        // limit, the watchers and every click listener are installed once and survive later model
        // or presenter changes.
        if ((dirtyFlags & 0x4L) != 0) {

            // setTextLimit receives the ClickCallback numbered 4, so whatever this input reports
            // through that listener reaches onClick as case 4.
            NGSingleLineEditView.setTextLimit(this.minLimitInput, this.goodsTextLimitListener);
            NGSingleLineEditView.setEmojiLimit(this.minLimitInput, true);
            NGSingleLineEditView.setHint(this.minLimitInput, "请输入");
            NGSingleLineEditView.setMaxLength(this.minLimitInput, 4);
            // Installs goodsLimitWatcher, the path by which edits in this input are written back
            // to the model.
            NGSingleLineEditView.setTextWatcher(this.minLimitInput, this.goodsLimitWatcher);
            NGSingleLineEditView.setTitle(this.minLimitInput, "限购份数");
            NGSingleLineEditView.setUnitText(this.minLimitInput, "份");
            // Same setup as minLimitInput, but with callback number 2 and orderLimitWatcher.
            NGSingleLineEditView.setTextLimit(this.maxLimitInput, this.orderTextLimitListener);
            NGSingleLineEditView.setEmojiLimit(this.maxLimitInput, true);
            NGSingleLineEditView.setHint(this.maxLimitInput, "请输入");
            NGSingleLineEditView.setMaxLength(this.maxLimitInput, 4);
            NGSingleLineEditView.setTextWatcher(this.maxLimitInput, orderLimitWatcher);
            NGSingleLineEditView.setTitle(this.maxLimitInput, "限购份数");
            NGSingleLineEditView.setUnitText(this.maxLimitInput, "份");
            this.perOrderLimitView.setOnClickListener(this.perOrderClickListener);
            NGSingleLineView.setHint(this.perOrderLimitView, "请选择");
            NGSingleLineView.setTitle(this.perOrderLimitView, "每单是否限购");
            this.sameDishLimitView.setOnClickListener(this.sameDishClickListener);
            NGSingleLineView.setHint(this.sameDishLimitView, "请选择");
            NGSingleLineView.setTitle(this.sameDishLimitView, "同一菜品是否限购");
            // The button's callback is number 5, which ends in onConfirmClick.
            this.actionButton.setOnClickListener(this.actionClickListener);
        }
    }
    // callback impls
    @Override
    public final void onClick(int sourceId , View callbackArg_0) {
        // sourceId is the number the ClickCallback was built with; a number without a case falls
        // through the switch and does nothing.
        final int callbackRequestId = sourceId;
        switch(callbackRequestId) {
            case 1: {
                // Number 1, from the per-order picker. Every case rereads the presenter and skips
                // the call when none is set, so taps before setPresenter are ignored.
                PurchaseLimitFragment presenter = this.presenter;
                // presenter showOrderLimitDialog
                boolean presenterJavaLangObjectNull = false;
                // presenter != null
                presenterJavaLangObjectNull = (presenter) != (null);

                if (presenterJavaLangObjectNull) {

                    presenter.showOrderLimitDialog();
                }
                break;
            }
            case 2: {
                // Number 2, from maxLimitInput's text limit listener.
                PurchaseLimitFragment presenter = this.presenter;
                // presenter trackLimitEntryClick
                boolean presenterJavaLangObjectNull = false;
                // presenter != null
                presenterJavaLangObjectNull = (presenter) != (null);

                if (presenterJavaLangObjectNull) {

                    presenter.trackLimitEntryClick();
                }
                break;
            }
            case 3: {
                // Number 3, from the same-dish picker.
                PurchaseLimitFragment presenter = this.presenter;
                // presenter showGoodsLimitDialog
                boolean presenterJavaLangObjectNull = false;
                // presenter != null
                presenterJavaLangObjectNull = (presenter) != (null);

                if (presenterJavaLangObjectNull) {

                    presenter.showGoodsLimitDialog();
                }
                break;
            }
            case 4: {
                // Number 4, from minLimitInput's text limit listener.
                PurchaseLimitFragment presenter = this.presenter;
                // presenter trackLimitDialogClick
                boolean presenterJavaLangObjectNull = false;
                // presenter != null
                presenterJavaLangObjectNull = (presenter) != (null);

                if (presenterJavaLangObjectNull) {

                    presenter.trackLimitDialogClick();
                }
                break;
            }
            case 5: {
                // Number 5, from the action button.
                PurchaseLimitFragment presenter = this.presenter;
                // presenter onConfirmClick
                boolean presenterJavaLangObjectNull = false;
                // presenter != null
                presenterJavaLangObjectNull = (presenter) != (null);

                if (presenterJavaLangObjectNull) {

                    presenter.onConfirmClick();
                }
                break;
            }
        }
    }
}
