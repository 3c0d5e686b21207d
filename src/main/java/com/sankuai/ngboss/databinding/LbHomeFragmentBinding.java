/*
 * Gives callers typed handles to the home layout's SmartRefreshLayout and RecyclerView. inflate
 * passes the home layout id to the data binding library, which builds the concrete binding and
 * fills both fields once.
 */
package com.sankuai.ngboss.databinding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.sankuai.ngboss.AppResources;
import com.sankuai.ngboss.ui.refreshlayout.SmartRefreshLayout;

public abstract class LbHomeFragmentBinding extends ViewDataBinding {
	public final RecyclerView recyclerView;
	public final SmartRefreshLayout refreshLayout;

	/**
	 * The list comes first and the refresh container second. The subclass must keep that order.
	 */
	protected LbHomeFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
									RecyclerView recyclerView, SmartRefreshLayout refreshLayout) {
		super(_bindingComponent, _root, _localFieldCount);
		this.recyclerView = recyclerView;
		this.refreshLayout = refreshLayout;
	}

	/**
	 * Uses the library's default binding component.
	 */
	public static LbHomeFragmentBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
		return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
	}

	@Deprecated
	public static LbHomeFragmentBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
		// The four-argument form lets a caller pass its own binding component.
		return ViewDataBinding.inflateInternal(inflater, AppResources.LayoutIds.ng_lb_home_fragment, root, attachToRoot, component);
	}
}
