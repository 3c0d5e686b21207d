/*
 * Puts the add-table views into the parent's fields and tracks whether a rebind is pending. The
 * static table maps five view ids to slots 1 to 5, and the public constructor has the library walk
 * the inflated tree into a six-slot array. The private constructor then casts each slot into
 * place. There are no variables or observed fields, so a rebind only clears the dirty flag.
 */
package com.sankuai.ngboss.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.sankuai.ngboss.AppResources;

public class AddTableFragmentBindingImpl extends AddTableFragmentBinding {

	private static final ViewDataBinding.IncludedLayouts sIncludes = null;
	/**
	 * Maps a view resource id to its slot in the array that mapBindings fills. Slot 0 is the root,
	 * so mapped ids start at 1.
	 */
	private static final SparseIntArray sViewsWithIds = new SparseIntArray();

	static {
		sViewsWithIds.put(AppResources.ViewIds.ng_linearlayout, 1);
		sViewsWithIds.put(AppResources.ViewIds.ng_table_table_name_length_limit, 2);
		sViewsWithIds.put(AppResources.ViewIds.button_container, 3);
		sViewsWithIds.put(AppResources.ViewIds.ng_save_button, 4);
		sViewsWithIds.put(AppResources.ViewIds.ng_save_add_continue_button, 5);
	}
	// views
	private final RelativeLayout rootLayout;
	// end views
	private long mDirtyFlags = -1L;

	public AddTableFragmentBindingImpl(DataBindingComponent bindingComponent, View root) {
		this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
	}
	private AddTableFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
		// Slots follow the puts above, not parameter order: buttonContainer takes slot 3 and
		// saveButton slot 4. A mismatch casts the wrong view or throws ClassCastException.
		super(bindingComponent, root, 0, (LinearLayout) bindings[3], (LinearLayout) bindings[1], (Button) bindings[5], (Button) bindings[4], (EditText) bindings[2]);
		this.rootLayout = (RelativeLayout) bindings[0];
		rootLayout.setTag(null);
		setRootTag(root);
		// Sets the flag and schedules the first executeBindings.
		invalidateAll();
	}

	@Override
	public void invalidateAll() {
		synchronized(this) {
			mDirtyFlags = 0x1L;
		}
		requestRebind();
	}

	@Override
	public boolean hasPendingBindings() {
		synchronized(this) {
			if (mDirtyFlags != 0) {
				return true;
			}
		}
		return false;
	}

	@Override
	protected void executeBindings() {
		synchronized(this) {
			// Nothing is written to views. Clearing the flag is what makes hasPendingBindings
			// report false afterwards.
			mDirtyFlags = 0;
		}
	}

	@Override
	protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		return false;
	}
}
