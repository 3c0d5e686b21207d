/*
 * Puts the two text views of a business-overview item into the parent's fields and tracks whether
 * a rebind is pending. The title id maps to slot 1 and the description id to slot 2, and the
 * library fills a three-slot array with the root LinearLayout at slot 0. The private constructor
 * casts each slot into place, and executeBindings only clears the flag.
 */
package com.sankuai.ngboss.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.AppCompatTextView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import com.sankuai.ngboss.AppResources;

public class BusinessOverviewItemBindingImpl extends BusinessOverviewItemBinding {

		private static final ViewDataBinding.IncludedLayouts sIncludes = null;
	private static final SparseIntArray sViewsWithIds = new SparseIntArray();

	static {
		sViewsWithIds.put(AppResources.ViewIds.tv_title, 1);
		sViewsWithIds.put(AppResources.ViewIds.tv_desc, 2);
	}
	// views
	private final LinearLayout rootLayout;
	// end views
	private long mDirtyFlags = -1L;

	public BusinessOverviewItemBindingImpl(DataBindingComponent bindingComponent, View root) {
		this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
	}
	private BusinessOverviewItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
		// Description comes from slot 2 and title from slot 1, the reverse of their parameter
		// positions, matching the puts above.
		super(bindingComponent, root, 0, (AppCompatTextView) bindings[2], (AppCompatTextView) bindings[1]);
		this.rootLayout = (LinearLayout) bindings[0];
		// Clears the layout tag that marked the root during mapping.
		rootLayout.setTag(null);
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
