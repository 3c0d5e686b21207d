/*
 * Base binding for the ng_menu_category_edit_item layout, holding a title TextView and up to five
 * CategoryRowBinding rows, and created through inflate. The three-argument inflate forwards to the
 * deprecated four-argument one with the default component. That method inflates the layout and
 * casts the resulting binding to this type. A subclass supplies the title view and row bindings to
 * the constructor, which stores them.
 */
package com.sankuai.ngboss.databinding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.sankuai.ngboss.R;

public abstract class MenuCategoryEditItemBinding extends ViewDataBinding {
  @NonNull
    public final TextView titleText;

  @Nullable
    public final CategoryRowBinding firstItem;

  @Nullable
    public final CategoryRowBinding secondItem;

  @Nullable
    public final CategoryRowBinding thirdItem;

  @Nullable
    public final CategoryRowBinding fourthItem;

  @Nullable
    public final CategoryRowBinding fifthItem;

  protected MenuCategoryEditItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView titleText, CategoryRowBinding firstItem, CategoryRowBinding secondItem,
      CategoryRowBinding thirdItem, CategoryRowBinding fourthItem, CategoryRowBinding fifthItem) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleText = titleText;
    this.firstItem = firstItem;
    this.secondItem = secondItem;
    this.thirdItem = thirdItem;
    this.fourthItem = fourthItem;
    this.fifthItem = fifthItem;
  }

  @NonNull
  public static MenuCategoryEditItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Fills in the default component from DataBindingUtil; parent may be null.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static MenuCategoryEditItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object bindingComponent) {
    // bindingComponent may be null here. The cast requires the binding created for
    // ng_menu_category_edit_item to extend this class.
    return (MenuCategoryEditItemBinding)ViewDataBinding.inflateInternal(inflater, R.layout.ng_menu_category_edit_item, parent, attachToParent, bindingComponent);
  }
}
