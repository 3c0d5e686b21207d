/*
 * Gives callers typed handles to a menu card item's icon and name views, and holds the MenuItem
 * the layout binds. setMenuItem is left to the concrete binding, which stores the item and
 * schedules a rebind so the name view shows it. inflate passes the item layout id to the data
 * binding library.
 */
package com.sankuai.ngboss.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.sankuai.ngboss.AppResources;
import com.sankuai.ngboss.mainfeature.main.model.to.MenuItem;

public abstract class MenuCardItemLayoutBinding extends ViewDataBinding {
	public final ImageView icon;
	public final TextView name;
	// property of Data
	@Bindable
	protected MenuItem menuItem;

	protected MenuCardItemLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
										ImageView icon, TextView name) {
		super(_bindingComponent, _root, _localFieldCount);
		this.icon = icon;
		this.name = name;
	}

	public static MenuCardItemLayoutBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
		return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
	}

	@Deprecated
	public static MenuCardItemLayoutBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
		return ViewDataBinding.inflateInternal(inflater, AppResources.LayoutIds.ng_lb_home_menu_card_item_layout, root, attachToRoot, component);
	}

	public abstract void setMenuItem(MenuItem menuItem);
}
