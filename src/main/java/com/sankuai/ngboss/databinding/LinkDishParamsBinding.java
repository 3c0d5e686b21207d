/*
 * Declares typed access to a row that shows a linked dish's name, editable price and member price
 * fields, and a delete icon, together with the bound ParamsLinkDishVO. A subclass supplies the
 * views through the constructor and fills viewModel, whose values it copies into the views and
 * receives edits back from.
 */
package com.sankuai.ngboss.databinding;

import android.databinding.Bindable;
import android.databinding.ViewDataBinding;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.sankuai.ngboss.mainfeature.dish.parameters.ui.vo.ParamsLinkDishVO;

public abstract class LinkDishParamsBinding extends ViewDataBinding {
    public final ImageView garbageIcon;
    public final TextView nameText;
    public final EditText priceEdit;
    public final EditText memberPriceEdit;
    @Bindable
    protected ParamsLinkDishVO viewModel;

    protected LinkDishParamsBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView garbageIcon
        , TextView nameText
        , EditText priceEdit
        , EditText memberPriceEdit
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.garbageIcon = garbageIcon;
        this.nameText = nameText;
        this.priceEdit = priceEdit;
        this.memberPriceEdit = memberPriceEdit;
    }

}
