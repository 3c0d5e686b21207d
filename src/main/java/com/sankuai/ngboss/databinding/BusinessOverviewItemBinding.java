/*
 * Gives callers typed handles to the title and description text views of a business-overview item.
 * inflate passes the item layout id to the data binding library, which builds the concrete binding
 * and fills both fields once.
 */
package com.sankuai.ngboss.databinding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.AppCompatTextView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.sankuai.ngboss.AppResources;

public abstract class BusinessOverviewItemBinding extends ViewDataBinding {
	public final AppCompatTextView descView;
	public final AppCompatTextView titleView;

	/**
	 * Parameter order is description first, then title. The subclass must supply them in that
	 * order.
	 */
	protected BusinessOverviewItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
										  AppCompatTextView descView, AppCompatTextView titleView) {
		super(_bindingComponent, _root, _localFieldCount);
		this.descView = descView;
		this.titleView = titleView;
	}

	/**
	 * Uses the library's default binding component.
	 */
	public static BusinessOverviewItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
		return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
	}

	@Deprecated
	public static BusinessOverviewItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
		return ViewDataBinding.inflateInternal(inflater, AppResources.LayoutIds.ng_lb_item_business_overview, root, attachToRoot, component);
	}
}
