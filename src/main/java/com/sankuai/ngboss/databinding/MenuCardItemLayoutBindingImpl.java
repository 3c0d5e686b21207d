/*
 * Binds a MenuItem's name into the card's text view using two dirty bits. setMenuItem sets bit 0x1
 * and invalidateAll sets bit 0x2. executeBindings snapshots and clears both bits under the lock,
 * then writes the name if either bit was set. The icon is only found by id and is never written
 * here.
 */
package com.sankuai.ngboss.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.sankuai.ngboss.BR;
import com.sankuai.ngboss.AppResources;
import com.sankuai.ngboss.mainfeature.main.model.to.MenuItem;

public class MenuCardItemLayoutBindingImpl extends MenuCardItemLayoutBinding {

		private static final ViewDataBinding.IncludedLayouts sIncludes = null;
	private static final SparseIntArray sViewsWithIds = new SparseIntArray();

	static {
		// Only the icon is mapped by id. The name view reaches slot 1 through its layout tag,
		// which is why the constructor clears that tag too.
		sViewsWithIds.put(AppResources.ViewIds.icon_view, 2);
	}
	// views
	private final LinearLayout rootLayout;
	// end views
	private long mDirtyFlags = -1L;

	public MenuCardItemLayoutBindingImpl(DataBindingComponent bindingComponent, View root) {
		this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
	}
	private MenuCardItemLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
		super(bindingComponent, root, 0, (ImageView) bindings[2], (TextView) bindings[1]);
		this.rootLayout = (LinearLayout) bindings[0];
		rootLayout.setTag(null);
		name.setTag(null);
		setRootTag(root);
		invalidateAll();
	}

	@Override
	public void invalidateAll() {
		synchronized(this) {
			// Bit 0x2 means rebind everything, since bit 0x1 is kept for menuItem.
			mDirtyFlags = 0x2L;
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
	public void setMenuItem(MenuItem menuItem) {
		// The field is set before the flag, so a rebind that sees the bit also sees the new item.
		this.menuItem = menuItem;
		synchronized(this) {
			mDirtyFlags |= 0x1L;
		}
		// Notifies listeners observing this binding that the menuItem property changed, before the
		// view update is scheduled.
		notifyPropertyChanged(BR.menuItem);
		super.requestRebind();
	}

	@Override
	protected void executeBindings() {
		long dirtyFlags = 0;
		synchronized(this) {
			// Copying and then zeroing under the lock means a setMenuItem arriving during the view
			// update sets a fresh bit for the next pass.
			dirtyFlags = mDirtyFlags;
			mDirtyFlags = 0;
		}
		String menuItemName = null;
		MenuItem menuItem = this.menuItem;

		// Example: after setMenuItem the flags are 0x1, and 0x1 & 0x3 is nonzero, so the name is
		// read and rewritten. A null item leaves menuItemName null.
		if ((dirtyFlags & 0x3L) != 0) {
				if (menuItem != null) {
					// read menuItem.name
					menuItemName = menuItem.getName();
				}
		}
		// batch finished
		if ((dirtyFlags & 0x3L) != 0) {
			android.databinding.adapters.TextViewBindingAdapter.setText(this.name, menuItemName);
		}
	}

	@Override
	protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		return false;
	}
}
