/*
 * Gives callers typed handles to the five views of the add-table layout. A caller goes through
 * inflate, which passes the layout id to the data binding library. The library builds the concrete
 * binding, whose constructor fills every final field once.
 */
package com.sankuai.ngboss.databinding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.sankuai.ngboss.AppResources;

public abstract class AddTableFragmentBinding extends ViewDataBinding {
	public final LinearLayout buttonContainer;
	public final LinearLayout linearLayout;
	public final Button saveAddContinueButton;
	public final Button saveButton;
	public final EditText tableNameLengthLimitInput;

	/**
	 * Only subclasses call this. Each view arrives already found in the inflated tree, and
	 * _localFieldCount tells the base class how many observable fields to watch.
	 */
	protected AddTableFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
									  LinearLayout buttonContainer, LinearLayout linearLayout,
									  Button saveAddContinueButton, Button saveButton,
									  EditText tableNameLengthLimitInput) {
		super(_bindingComponent, _root, _localFieldCount);
		this.buttonContainer = buttonContainer;
		this.linearLayout = linearLayout;
		this.saveAddContinueButton = saveAddContinueButton;
		this.saveButton = saveButton;
		this.tableNameLengthLimitInput = tableNameLengthLimitInput;
	}

	/**
	 * Passes the library's default binding component, so this behaves like the four-argument form
	 * with that default.
	 */
	public static AddTableFragmentBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
		return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
	}

	@Deprecated
	public static AddTableFragmentBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
		// This layout id decides which XML is inflated and so which concrete binding the library
		// hands back.
		return ViewDataBinding.inflateInternal(inflater, AppResources.LayoutIds.ng_lb_table_fragment_add_table, root, attachToRoot, component);
	}
}
