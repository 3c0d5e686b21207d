/*
 * Gives callers typed handles to the edit-table layout: a header container, a content container, a
 * name input and the save button. inflate passes the edit-table layout id to the data binding
 * library, which builds the concrete binding. That binding's constructor assigns each of the four
 * final fields once.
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

public abstract class EditTableFragmentBinding extends ViewDataBinding {
	public final LinearLayout contentLayout;
	public final LinearLayout headerLayout;
	public final Button saveButton;
	public final EditText nameInput;

	/**
	 * Only subclasses call this, passing views already found in the inflated tree in field order.
	 */
	protected EditTableFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
									   LinearLayout contentLayout, LinearLayout headerLayout,
									   Button saveButton, EditText nameInput) {
		super(_bindingComponent, _root, _localFieldCount);
		this.contentLayout = contentLayout;
		this.headerLayout = headerLayout;
		this.saveButton = saveButton;
		this.nameInput = nameInput;
	}

	/**
	 * Uses the library's default binding component.
	 */
	public static EditTableFragmentBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
		return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
	}

	@Deprecated
	public static EditTableFragmentBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
		return ViewDataBinding.inflateInternal(inflater, AppResources.LayoutIds.ng_lb_table_fragment_edit_table, root, attachToRoot, component);
	}
}
