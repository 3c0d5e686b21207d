/*
 * Binds one tag row to a SalesTagVO. The constructor locates the row's views. Each call to
 * setParameterItem or invalidateAll marks dirty bits and asks for a rebind. executeBindings then
 * copies the item's label, description and icon into the views, along with a count text built from
 * its rank. Bit 0x1 means the item changed and bit 0x2 means everything must refresh; both are
 * guarded by this instance's lock and cleared together when a pass starts. A null item clears the
 * texts and icon and shows a count of 0.
 */
package com.sankuai.ngboss.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.ImageViewBindingAdapter;
import android.databinding.adapters.TextViewBindingAdapter;
import android.graphics.drawable.Drawable;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.sankuai.ngboss.mainfeature.dish.parameters.ui.vo.SalesTagVO;

public class ParameterItemBinding extends TagItemBinding {

    /**
     * No included layouts, so mapBindings has nothing extra to inflate for this row.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes = null;
    @Nullable
    private static final SparseIntArray viewIds;

    static {
        viewIds = new SparseIntArray();
        // Views found by id rather than by binding tag; the one with this id lands in slot 5 of
        // the bindings array.
        viewIds.put(com.sankuai.ngboss.AppResources.ViewIds.ng_iv_tag_link, 5);
    }

    private final RelativeLayout rootLayout;
    private final TextView countText;
    private final ImageView iconImage;
    /**
     * Starts with all bits set; the constructor's invalidateAll replaces it with 0x2 before any
     * binding pass runs.
     */
    private long dirtyFlags = -1L;

    public ParameterItemBinding(DataBindingComponent bindingComponent, View root) {
        // Six slots, 0 to 5: the five tagged views plus the id-mapped view in slot 5.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, includes, viewIds));
    }

    private ParameterItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Hands slots 5, 3 and 1 to the superclass, which owns the fields such as titleText and
        // detailText used below.
        super(bindingComponent, root, 0
                , (ImageView) bindings[5]
                , (TextView) bindings[3]
                , (TextView) bindings[1]
        );

        this.rootLayout = (RelativeLayout) bindings[0];
        // Clears the tag the layout used to mark this view for mapping, so the tag is free
        // afterwards.
        this.rootLayout.setTag(null);

        this.countText = (TextView) bindings[2];
        this.countText.setTag(null);

        this.iconImage = (ImageView) bindings[4];
        this.iconImage.setTag(null);

        this.titleText.setTag(null);
        this.detailText.setTag(null);

        setRootTag(root);
        // Schedules the first pass so the views show the current item state, null at first, right
        // away.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces rather than ORs, since 0x2 alone already forces every view update in
            // executeBindings.
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any set bit, from setParameterItem or invalidateAll, means a pass is owed; this
            // layout has no included bindings to ask.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void setParameterItem(@Nullable SalesTagVO parameterItem) {
        // The field is written before the dirty bit so the next pass reads the new item.
        this.parameterItem = parameterItem;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(com.sankuai.ngboss.BR.model);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Snapshot and reset under the lock. A setParameterItem arriving during the pass sets
            // a fresh bit and schedules another pass instead of being wiped.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        SalesTagVO parameterItem = this.parameterItem;
        String parameterItemDescription = null;
        int parameterItemRank = 0;
        String countTextAndroidStringParameterItemRank = null;
        String parameterItemLabel = null;
        Drawable parameterItemIcon = null;

        // Mask 0x3 matches either bit, so a new item and a full refresh both recompute.
        if ((dirtyFlags & 0x3L) != 0) {


            if (parameterItem != null) {
                parameterItemDescription = parameterItem.getDescription();
                parameterItemLabel = parameterItem.getLabel();
                parameterItemIcon = parameterItem.getIcon();
                parameterItemRank = parameterItem.getRank();
            }
            // Built even when the item is null, so the count never goes blank. For example, rank 7
            // gives "7" followed by the fixed suffix, and a null item gives "0" with it.
            countTextAndroidStringParameterItemRank = parameterItemRank + "个";

        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {

            // One guarded block writes all four views together from the values read above.
            TextViewBindingAdapter.setText(this.countText, countTextAndroidStringParameterItemRank);
            ImageViewBindingAdapter.setImageDrawable(this.iconImage, parameterItemIcon);
            TextViewBindingAdapter.setText(this.titleText, parameterItemLabel);
            TextViewBindingAdapter.setText(this.detailText, parameterItemDescription);
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing in this layout is observed, so field changes never request a rebind.
        return false;
    }

}
