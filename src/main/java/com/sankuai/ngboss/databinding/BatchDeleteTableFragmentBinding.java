/*
 * Gives callers typed handles to the batch-delete layout: a select-all text, a content container,
 * a RecyclerView, a bottom container with the confirm button, and the root RelativeLayout. The
 * root is exposed as a field too, so callers can reach it without getRoot and a cast. inflate
 * passes the layout id to the data binding library, which builds the concrete binding.
 */
package com.sankuai.ngboss.databinding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.sankuai.ngboss.AppResources;

public abstract class BatchDeleteTableFragmentBinding extends ViewDataBinding {
	public final LinearLayout bottomButtonContainer;
	public final Button confirmDeleteButton;
	public final LinearLayout contentLayout;
	public final RecyclerView tablesRecyclerView;
	public final AppCompatTextView selectAllText;
	public final RelativeLayout rootLayout;

	/**
	 * rootLayout must be the inflated root, because the concrete binding clears its tag right
	 * after this call.
	 */
	protected BatchDeleteTableFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
											  LinearLayout bottomButtonContainer, Button confirmDeleteButton,
											  LinearLayout contentLayout, RecyclerView tablesRecyclerView,
											  AppCompatTextView selectAllText, RelativeLayout rootLayout) {
		super(_bindingComponent, _root, _localFieldCount);
		this.bottomButtonContainer = bottomButtonContainer;
		this.confirmDeleteButton = confirmDeleteButton;
		this.contentLayout = contentLayout;
		this.tablesRecyclerView = tablesRecyclerView;
		this.selectAllText = selectAllText;
		this.rootLayout = rootLayout;
	}

	/**
	 * Uses the library's default binding component.
	 */
	public static BatchDeleteTableFragmentBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
		return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
	}

	@Deprecated
	public static BatchDeleteTableFragmentBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
		return ViewDataBinding.inflateInternal(inflater, AppResources.LayoutIds.ng_lb_table_fragment_batch_delete_table, root, attachToRoot, component);
	}
}
