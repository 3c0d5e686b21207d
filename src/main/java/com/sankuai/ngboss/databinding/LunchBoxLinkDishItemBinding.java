/*
 * Base binding for the ng_lunch_box_link_dish_item row. It holds the row's five views and one
 * bindable variable, a ParamsLinkDishVO, which a subclass turns into view state. Callers attach to
 * an existing view with bind and supply data through setDish. getDish returns the field that the
 * subclass's setDish writes, which is null until it is set.
 */
package com.sankuai.ngboss.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.sankuai.ngboss.R;
import com.sankuai.ngboss.mainfeature.dish.parameters.ui.vo.ParamsLinkDishVO;
import com.sankuai.ngboss.ui.addsubcount.AddSubNumberLayout;

/**
 * Abstract, so the mapping from dish data to views lives entirely in the subclass.
 */
public abstract class LunchBoxLinkDishItemBinding extends ViewDataBinding {
  @NonNull
    public final RelativeLayout rootLayout;

  @NonNull
    public final AddSubNumberLayout addSubNumber;

  @NonNull
    public final ImageView editIcon;

  @NonNull
    public final TextView nameText;

  @NonNull
    public final TextView tagText;

  @Bindable
  protected ParamsLinkDishVO mDish;

  protected LunchBoxLinkDishItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RelativeLayout rootLayout, AddSubNumberLayout addSubNumber,
      ImageView editIcon, TextView nameText, TextView tagText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
    this.addSubNumber = addSubNumber;
    this.editIcon = editIcon;
    this.nameText = nameText;
    this.tagText = tagText;
  }

  /**
   * The subclass stores the value, marks the row dirty and schedules a rebind. null is accepted.
   */
  public abstract void setDish(@Nullable ParamsLinkDishVO dish);

  @Nullable
  public ParamsLinkDishVO getDish() {
    return mDish;
  }

  @NonNull
  public static LunchBoxLinkDishItemBinding bind(@NonNull View view) {
    return bindWithComponent(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LunchBoxLinkDishItemBinding bindWithComponent(@NonNull View view,
      @NonNull Object bindingComponent) {
    // The cast requires the binding created for ng_lunch_box_link_dish_item to extend this class.
    return (LunchBoxLinkDishItemBinding)bind(bindingComponent, view, R.layout.ng_lunch_box_link_dish_item);
  }
}
