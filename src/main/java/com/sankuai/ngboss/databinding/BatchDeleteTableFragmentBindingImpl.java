/*
 * Puts the batch-delete views into the parent's fields and tracks whether a rebind is pending.
 * Five ids map to slots 1 to 5, and the library fills a six-slot array from the inflated tree. The
 * private constructor hands every slot to the parent, including the root at slot 0. Rebinding
 * writes nothing to views and only clears the dirty flag.
 */
package com.sankuai.ngboss.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.sankuai.ngboss.AppResources;

public class BatchDeleteTableFragmentBindingImpl extends BatchDeleteTableFragmentBinding {

	private static final ViewDataBinding.IncludedLayouts sIncludes = null;
	private static final SparseIntArray sViewsWithIds = new SparseIntArray();

	static {
		sViewsWithIds.put(AppResources.ViewIds.ng_tv_select_all, 1);
		sViewsWithIds.put(AppResources.ViewIds.ng_table_content, 2);
		sViewsWithIds.put(AppResources.ViewIds.ng_table_tables, 3);
		sViewsWithIds.put(AppResources.ViewIds.ng_table_bottom_button, 4);
		sViewsWithIds.put(AppResources.ViewIds.ng_table_confirm_delete, 5);
	}
	private long mDirtyFlags = -1L;

	public BatchDeleteTableFragmentBindingImpl(DataBindingComponent bindingComponent, View root) {
		this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
	}
	private BatchDeleteTableFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
		// Slot 0 goes up as rootLayout, so this class keeps no private root field. The parent
		// assigns rootLayout before the next line reads it.
		super(bindingComponent, root, 0, (LinearLayout) bindings[4], (Button) bindings[5], (LinearLayout) bindings[2], (RecyclerView) bindings[3], (AppCompatTextView) bindings[1], (RelativeLayout) bindings[0]);
		rootLayout.setTag(null);
		// Records this binding on the root view so it can later be looked up from that view.
		setRootTag(root);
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
			mDirtyFlags = 0;
		}
	}

	@Override
	protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		return false;
	}
}
