/*
 * Puts the main screen's thirteen views into the parent's fields and tracks whether a rebind is
 * pending. The static table maps thirteen view ids to slots 1 to 13. The public constructor has
 * the library fill a fourteen-slot array from the inflated tree, with the root FrameLayout at slot
 * 0, and the private constructor casts each slot into its field. setVariable accepts nothing, and
 * executeBindings only clears the dirty flag.
 */
package com.sankuai.ngboss.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.constraint.ConstraintLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.sankuai.ngboss.AppResources;
import com.sankuai.ngboss.mainfeature.main.view.LBMainTabView;

public class MainFragmentBindingImpl extends MainFragmentBinding {

	private static final ViewDataBinding.IncludedLayouts sIncludes = null;
	/**
	 * A view added here needs its own slot number and a matching cast in the private constructor.
	 * The array size passed to mapBindings must also grow with it.
	 */
	private static final SparseIntArray sViewsWithIds = new SparseIntArray();

	static {
		sViewsWithIds.put(AppResources.ViewIds.main_root, 1);
		sViewsWithIds.put(AppResources.ViewIds.store_app_bar, 2);
		sViewsWithIds.put(AppResources.ViewIds.store_title, 3);
		sViewsWithIds.put(AppResources.ViewIds.store_arrow, 4);
		sViewsWithIds.put(AppResources.ViewIds.ng_layout_end, 5);
		sViewsWithIds.put(AppResources.ViewIds.ng_layout_assistant, 6);
		sViewsWithIds.put(AppResources.ViewIds.ng_image_assistant, 7);
		sViewsWithIds.put(AppResources.ViewIds.content, 8);
		sViewsWithIds.put(AppResources.ViewIds.bottom_tabs, 9);
		sViewsWithIds.put(AppResources.ViewIds.ng_assistant_container, 10);
		sViewsWithIds.put(AppResources.ViewIds.ng_assistant_close, 11);
		sViewsWithIds.put(AppResources.ViewIds.ng_assistant_question, 12);
		sViewsWithIds.put(AppResources.ViewIds.ng_main_fragment_introduction, 13);
	}
	// views
	private final FrameLayout rootLayout;
	// end views
	private long mDirtyFlags = -1L;

	public MainFragmentBindingImpl(DataBindingComponent bindingComponent, View root) {
		// Fourteen slots: the root at index 0 plus the thirteen mapped ids.
		this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
	}
	private MainFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
		// Slots are taken out of order: bottomTabs from 9, content from 8, mainRoot from 1, the
		// close view from 11, and the last three from 2, 4 and 3. Each must match its put above.
		super(bindingComponent, root, 0, (LBMainTabView) bindings[9], (FrameLayout) bindings[8], (ConstraintLayout) bindings[1], (ImageView) bindings[11], (LinearLayout) bindings[10], (TextView) bindings[12], (ImageView) bindings[7], (LinearLayout) bindings[6], (LinearLayout) bindings[5], (ViewPager) bindings[13], (LinearLayout) bindings[2], (AppCompatImageView) bindings[4], (AppCompatTextView) bindings[3]);
		this.rootLayout = (FrameLayout) bindings[0];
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
	public boolean setVariable(int variableId, Object variable) {
		// Returning false tells the library this binding has no variable with that id, so any
		// setVariable call is declined.
		return false;
	}

	@Override
	protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		return false;
	}
}
