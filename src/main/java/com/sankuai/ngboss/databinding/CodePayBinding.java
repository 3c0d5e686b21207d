/*
 * Wires a code-pay page's back image and three buttons to a CodePayFragment presenter. The
 * constructor creates one ClickCallback per view, each with an id from 1 to 4. executeBindings
 * attaches them on the first full bind. A click comes back through onClick with that id, which
 * reads the current presenter and calls the matching page method. Because the presenter is read at
 * click time, setPresenter only stores it and requests a rebind, without reattaching listeners. A
 * click made while no presenter is set does nothing.
 */
package com.sankuai.ngboss.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.sankuai.ngboss.BR;
import com.sankuai.ngboss.R;
import com.sankuai.ngboss.generated.callback.ClickCallback;
import com.sankuai.ngboss.mainfeature.codepay.view.CodePayFragment;

public class CodePayBinding extends CodePayBaseBinding implements ClickCallback.ClickCallbackListener {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    private long mDirtyFlags;
    private final LinearLayout mRootLayout;
    private final View.OnClickListener backClickListener;
    private final View.OnClickListener thirdButtonClickListener;
    private final View.OnClickListener firstButtonClickListener;
    private final View.OnClickListener secondButtonClickListener;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        // tv_bind_count has no binding tag, so it is found by id and put in slot 5. Slot 0 holds
        // the root, and slots 1 to 4 hold the tagged back image and the three buttons.
        sparseIntArray.put(R.id.tv_bind_count, 5);
    }

    public CodePayBinding(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, mapBindings(bindingComponent, view, 6, sIncludes, sViewsWithIds));
    }

    private CodePayBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        super(bindingComponent, view, 0, (Button) bindings[2], (Button) bindings[3], (Button) bindings[4], (ImageView) bindings[1], (TextView) bindings[5]);
        // The -1 start value is replaced by invalidateAll, which sets bit 2 so the first
        // executeBindings attaches the listeners.
        this.mDirtyFlags = -1L;
        this.firstButton.setTag(null);
        this.secondButton.setTag(null);
        this.thirdButton.setTag(null);
        this.mRootLayout = (LinearLayout) bindings[0];
        this.mRootLayout.setTag(null);
        this.backImage.setTag(null);
        setRootTag(view);
        // callback ids are dispatched in handleCallback
        this.backClickListener = new ClickCallback(this, 1);
        this.thirdButtonClickListener = new ClickCallback(this, 4);
        this.firstButtonClickListener = new ClickCallback(this, 2);
        this.secondButtonClickListener = new ClickCallback(this, 3);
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
            return this.mDirtyFlags != 0;
        }
    }

    @Override
    public void setPresenter(CodePayFragment codePayFragment) {
        this.mPresenter = codePayFragment;
        synchronized (this) {
            // Bit 1 records the presenter change, but executeBindings acts only on bit 2, because
            // the listeners fetch mPresenter on every click.
            this.mDirtyFlags |= 1;
        }
        notifyPropertyChanged(BR.presenter);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        CodePayFragment codePayFragment = this.mPresenter;
        // Only a full invalidation (bit 2) attaches the listeners, so they are set once per
        // invalidateAll and not on each presenter change.
        if ((dirtyFlags & 2) != 0) {
            this.firstButton.setOnClickListener(this.firstButtonClickListener);
            this.secondButton.setOnClickListener(this.secondButtonClickListener);
            this.thirdButton.setOnClickListener(this.thirdButtonClickListener);
            this.backImage.setOnClickListener(this.backClickListener);
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void onClick(int type, View callSource) {
        boolean hasPresenter = false;
        switch (type) {
            // Back image: asks the presenter to close the page.
            case 1:
                CodePayFragment codePayFragment = this.mPresenter;
                if (codePayFragment != null) {
                    hasPresenter = true;
                }
                if (hasPresenter) {
                    codePayFragment.finishPage();
                    return;
                }
                return;
            // First button: scan binding.
            case 2:
                CodePayFragment codePayFragment2 = this.mPresenter;
                if (codePayFragment2 != null) {
                    hasPresenter = true;
                }
                if (hasPresenter) {
                    codePayFragment2.onScanBindClick();
                    return;
                }
                return;
            // Second button: code binding.
            case 3:
                CodePayFragment codePayFragment3 = this.mPresenter;
                if (codePayFragment3 != null) {
                    hasPresenter = true;
                }
                if (hasPresenter) {
                    codePayFragment3.onCodeBindClick();
                    return;
                }
                return;
            // Third button: email binding.
            case 4:
                CodePayFragment codePayFragment4 = this.mPresenter;
                if (codePayFragment4 != null) {
                    hasPresenter = true;
                }
                if (hasPresenter) {
                    codePayFragment4.onEmailBindClick();
                    return;
                }
                return;
            default:
                return;
        }
    }
}
