/*
 * Gives callers typed handles to the seven views of the batch-add layout: a container, the save
 * button, a spacer, a text view and three text inputs. inflate passes the batch-add layout id to
 * the data binding library, which builds the concrete binding. That binding's constructor assigns
 * every final field once.
 */
package com.sankuai.ngboss.databinding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.v4.widget.Space;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.sankuai.ngboss.AppResources;

public abstract class BatchAddTableFragmentBinding extends ViewDataBinding {
	public final LinearLayout linearLayout;
	public final Button saveButton;
	public final Space space;
	public final TextView excludeNumSelect;
	public final EditText namePrefixInput;
	public final EditText seqEndInput;
	public final EditText seqStartInput;

	/**
	 * Parameters follow field order, with seqEndInput before seqStartInput. The subclass must pair
	 * each one with the matching view from the tree.
	 */
	protected BatchAddTableFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
										   LinearLayout linearLayout, Button saveButton, Space space,
										   TextView excludeNumSelect, EditText namePrefixInput,
										   EditText seqEndInput, EditText seqStartInput) {
		super(_bindingComponent, _root, _localFieldCount);
		this.linearLayout = linearLayout;
		this.saveButton = saveButton;
		this.space = space;
		this.excludeNumSelect = excludeNumSelect;
		this.namePrefixInput = namePrefixInput;
		this.seqEndInput = seqEndInput;
		this.seqStartInput = seqStartInput;
	}

	/**
	 * Supplies the library's default binding component and defers to the four-argument overload.
	 */
	public static BatchAddTableFragmentBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
		return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
	}

	@Deprecated
	public static BatchAddTableFragmentBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
		// The layout id here selects the XML that gets inflated.
		return ViewDataBinding.inflateInternal(inflater, AppResources.LayoutIds.ng_lb_table_batch_add_table_fragment, root, attachToRoot, component);
	}
}
