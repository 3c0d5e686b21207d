/*
 * Base for a dish image row binding: it holds the image line view and the bound dish item, and
 * leaves setItem to a concrete subclass.
 */
package com.sankuai.ngboss.databinding;

import android.databinding.Bindable;
import android.databinding.ViewDataBinding;
import android.view.View;

import com.sankuai.ngboss.mainfeature.dish.view.vo.DishItemVO;
import com.sankuai.ngboss.mainfeature.dish.view.widget.NgImageDisplayLineView;

/**
 * Binding for a dish image row: one image display line bound to a dish item.
 */
public abstract class DishImageItemBaseBinding extends ViewDataBinding {
    public final NgImageDisplayLineView displayLineView;
    @Bindable
    protected DishItemVO item;

    protected DishImageItemBaseBinding(Object bindingComponent, View root, int localFieldCount,
            NgImageDisplayLineView displayLineView) {
        super(bindingComponent, root, localFieldCount);
        this.displayLineView = displayLineView;
    }

    public abstract void setItem(DishItemVO item);
}
