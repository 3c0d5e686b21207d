/*
 * Declares the binding for a linked-dish row. It exposes an icon, the name text and the root
 * layout, keeps the dish to show in mDish, and derives two delete handles from the icon. setItem
 * and setDish both lead to the subclass's setDish. bind attaches the binding to a view already
 * inflated from the row layout.
 */
package com.sankuai.ngboss.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.sankuai.ngboss.AppResources;
import com.sankuai.ngboss.mainfeature.dish.parameters.ui.vo.ParamsLinkDishVO;

public abstract class ParamsLinkDishItemBinding extends ViewDataBinding {
    public final ImageView icon;
    public final TextView nameText;
    public final RelativeLayout rootLayout;
    /** The delete icon, under the name the link list rows use. */
    public final ImageView deleteButton;
    /** The area that holds the delete icon. */
    public final View deleteArea;
    @Bindable
    protected ParamsLinkDishVO mDish;

    protected ParamsLinkDishItemBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView icon, TextView nameText, RelativeLayout rootLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.icon = icon;
        this.nameText = nameText;
        this.rootLayout = rootLayout;
        // The delete button is the same ImageView object as icon, not a separate view.
        this.deleteButton = icon;
        // Taken from the icon's parent at construction. It is null if the icon has no parent, and
        // the cast fails if the parent is not a View.
        this.deleteArea = (View) icon.getParent();
    }

    public abstract void setDish(ParamsLinkDishVO dish);

    /**
     * Alias for setDish, so callers that set an item fill the same field and trigger the same
     * rebind.
     */
    public void setItem(ParamsLinkDishVO item) {
        setDish(item);
    }

    public static ParamsLinkDishItemBinding bind(View root) {
        return bind(root, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ParamsLinkDishItemBinding bind(View root, Object component) {
        // Binds an already inflated view instead of inflating one; the root must come from the row
        // layout for the cast to hold.
        return (ParamsLinkDishItemBinding) bind(component, root, AppResources.LayoutIds.ng_params_link_dish_item);
    }
}
