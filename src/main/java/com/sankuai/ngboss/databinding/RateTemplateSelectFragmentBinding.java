/*
 * Exposes the search box, the empty-search text and the select view of a rate template selection
 * screen, and inflates that screen already bound. The three-argument inflate supplies the default
 * binding component. The deprecated overload inflates the layout through
 * ViewDataBinding.inflateInternal, passing root and attachToRoot unchanged, and casts the result.
 */
package com.sankuai.ngboss.databinding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.sankuai.ngboss.AppResources;
import com.sankuai.ngboss.mainfeature.dish.view.widget.DishSearchEditBox;
import com.sankuai.ngboss.ui.select.NGSelectView;

public abstract class RateTemplateSelectFragmentBinding extends ViewDataBinding {

  // views
  public final DishSearchEditBox searchEditBox;
  public final TextView searchEmptyText;
  public final NGSelectView selectView;

  /**
   * Stores the three views exactly once. A subclass must locate them before calling, because the
   * fields are final and cannot be set later.
   */
  protected RateTemplateSelectFragmentBinding(Object bindingComponent, View root,
      int localFieldCount, DishSearchEditBox searchEditBox, TextView searchEmptyText,
      NGSelectView selectView) {
    super(bindingComponent, root, localFieldCount);
    this.searchEditBox = searchEditBox;
    this.searchEmptyText = searchEmptyText;
    this.selectView = selectView;
  }

  public static RateTemplateSelectFragmentBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
    @Deprecated
    public static RateTemplateSelectFragmentBinding inflate(LayoutInflater inflater,
        ViewGroup root, boolean attachToRoot, Object bindingComponent) {
        return (RateTemplateSelectFragmentBinding)ViewDataBinding.inflateInternal(inflater, AppResources.LayoutIds.ng_rate_template_select_fragment, root, attachToRoot, bindingComponent);
    }
}
