/*
 * Puts the batch-add views into the parent's fields and tracks whether a rebind is pending. Seven
 * view ids map to slots 1 to 7, and the public constructor has the library fill an eight-slot
 * array from the inflated tree. The private constructor casts each slot into its field. There are
 * no variables or observed fields, so executeBindings only clears the flag.
 */
package com.sankuai.ngboss.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.v4.widget.Space;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.sankuai.ngboss.AppResources;

public class BatchAddTableFragmentBindingImpl extends BatchAddTableFragmentBinding {

	private static final ViewDataBinding.IncludedLayouts sIncludes = null;
	private static final SparseIntArray sViewsWithIds = new SparseIntArray();

	static {
		sViewsWithIds.put(AppResources.ViewIds.ng_space, 1);
		sViewsWithIds.put(AppResources.ViewIds.ng_save_button, 2);
		sViewsWithIds.put(AppResources.ViewIds.ng_linearlayout, 3);
		sViewsWithIds.put(AppResources.ViewIds.ng_table_name_prefix_input, 4);
		sViewsWithIds.put(AppResources.ViewIds.ng_table_seq_start_input, 5);
		sViewsWithIds.put(AppResources.ViewIds.ng_table_seq_end_input, 6);
		sViewsWithIds.put(AppResources.ViewIds.ng_table_exclude_num_select, 7);
	}
	// views
	private final RelativeLayout rootLayout;
	// end views
	private long mDirtyFlags = -1L;

	public BatchAddTableFragmentBindingImpl(DataBindingComponent bindingComponent, View root) {
		// Eight slots: index 0 for the root plus the seven mapped ids.
		this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
	}
	private BatchAddTableFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
		// The start and end inputs cross over: seqEndInput takes slot 6 and seqStartInput slot 5,
		// matching the puts for the end and start ids. Keep the puts and these casts in step when
		// editing.
		super(bindingComponent, root, 0, (LinearLayout) bindings[3], (Button) bindings[2], (Space) bindings[1], (TextView) bindings[7], (EditText) bindings[4], (EditText) bindings[6], (EditText) bindings[5]);
		this.rootLayout = (RelativeLayout) bindings[0];
		rootLayout.setTag(null);
		setRootTag(root);
		invalidateAll();
	}

	@Override
	public void invalidateAll() {
		synchronized(this) {
			// One bit stands for rebinding everything, since the layout has nothing finer to
			// track.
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
