/*
 * Shows a RecommendTO's name, message and image in a recommendation item. The constructor maps
 * four slots from the root view, clears the tags of every located view and calls invalidateAll,
 * which sets dirtyFlags to 2 and requests a rebind. executeBindings then takes and clears the
 * flags under the lock. When any flag in mask 3 is set, it writes the name and message with
 * TextViewBindingAdapter and hands imgUrl to DishBindingUtils.loadImage.
 */
package com.sankuai.ngboss.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.constraint.ConstraintLayout;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.sankuai.ngboss.mainfeature.dish.view.utils.DishBindingUtils;
import com.sankuai.ngboss.mainfeature.main.home.model.to.RecommendListTO;

public class RecommendItemBindingImpl extends RecommendItemBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * With no id map, slots 1 to 3 are all found by binding tag: slot 1 becomes nameView, slot 2
     * messageView and slot 3 iconView.
     */
    private static final SparseIntArray sViewsWithIds = null;
    private long dirtyFlags;
    private final ConstraintLayout rootLayout;

    public RecommendItemBindingImpl(DataBindingComponent dataBindingComponent, View rootView) {
        this(dataBindingComponent, rootView, mapBindings(dataBindingComponent, rootView, 4, sIncludes, sViewsWithIds));
    }

    private RecommendItemBindingImpl(DataBindingComponent dataBindingComponent, View rootView, Object[] boundViews) {
        super(dataBindingComponent, rootView, 0, (TextView) boundViews[2], (ImageView) boundViews[3], (TextView) boundViews[1]);
        this.dirtyFlags = -1;
        this.messageView.setTag(null);
        this.iconView.setTag(null);
        this.nameView.setTag(null);
        this.rootLayout = (ConstraintLayout) boundViews[0];
        this.rootLayout.setTag(null);
        setRootTag(rootView);
        // invalidateAll() replaces the -1 with 2 so the first pass binds all three views.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    protected void executeBindings() {
        long dirty;
        String message;
        String name;
        String imgUrl;
        synchronized (this) {
            dirty = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // Read once into a local so all three views take their values from the same object during
        // this pass.
        RecommendListTO.RecommendTO recommendTO = this.recommend;
        // Mask 3 covers both flag bits. invalidateAll() sets the value 2.
        long changed = dirty & 3;
        if (changed != 0) {
            if (recommendTO != null) {
                name = recommendTO.getName();
                imgUrl = recommendTO.getImgUrl();
                message = recommendTO.getMessage();
            } else {
                message = null;
                name = null;
                imgUrl = null;
            }
        } else {
            // These nulls never reach a view, because the write below is guarded by the same
            // changed test.
            message = null;
            name = null;
            imgUrl = null;
        }
        if (changed != 0) {
            TextViewBindingAdapter.setText(this.messageView, message);
            // Receives null when no RecommendTO is set, just as both text views do.
            DishBindingUtils.loadImage(this.iconView, imgUrl);
            TextViewBindingAdapter.setText(this.nameView, name);
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
