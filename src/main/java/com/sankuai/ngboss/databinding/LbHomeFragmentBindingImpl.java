/*
 * Puts the home layout's refresh container and list into the parent's fields and tracks whether a
 * rebind is pending. The refresh id maps to slot 1 and the list id to slot 2. The library fills a
 * three-slot array with the root FrameLayout at slot 0, and the private constructor casts each
 * slot into place. executeBindings writes nothing to views and only clears the flag.
 */
package com.sankuai.ngboss.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import com.sankuai.ngboss.AppResources;
import com.sankuai.ngboss.ui.refreshlayout.SmartRefreshLayout;

public class LbHomeFragmentBindingImpl extends LbHomeFragmentBinding {

	private static final ViewDataBinding.IncludedLayouts sIncludes = null;
	private static final SparseIntArray sViewsWithIds = new SparseIntArray();

	static {
		sViewsWithIds.put(AppResources.ViewIds.ng_sfl_refresh, 1);
		sViewsWithIds.put(AppResources.ViewIds.ng_recycler_view, 2);
	}
	// views
	private final FrameLayout rootLayout;
	// end views
	private long mDirtyFlags = -1L;

	public LbHomeFragmentBindingImpl(DataBindingComponent bindingComponent, View root) {
		this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
	}
	private LbHomeFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
		// The RecyclerView comes from slot 2 and the refresh container from slot 1, matching the
		// puts above. Swapping them would throw ClassCastException.
		super(bindingComponent, root, 0, (RecyclerView) bindings[2], (SmartRefreshLayout) bindings[1]);
		this.rootLayout = (FrameLayout) bindings[0];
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
			mDirtyFlags = 0;
		}
	}

	@Override
	protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		return false;
	}
}
