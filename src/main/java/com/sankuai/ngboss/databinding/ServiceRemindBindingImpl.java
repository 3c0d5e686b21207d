/*
 * Writes a ServiceRemindTO's service name into nameView. The constructor maps three slots: the
 * root RelativeLayout in slot 0, nameView from a binding tag in slot 1, and the view with id
 * status in slot 2. It then calls invalidateAll to set dirtyFlags to 2. executeBindings takes and
 * clears the flags under the lock and, when any flag in mask 3 is set, writes the name, or null if
 * there is no ServiceRemindTO. statusView is never written here.
 */
package com.sankuai.ngboss.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.sankuai.ngboss.AppResources;
import com.sankuai.ngboss.mainfeature.main.home.model.to.ServiceRemindTO;

public class ServiceRemindBindingImpl extends ServiceRemindBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(AppResources.ViewIds.status, 2);
    }

    private long dirtyFlags;
    private final RelativeLayout rootLayout;

    public ServiceRemindBindingImpl(DataBindingComponent dataBindingComponent, View rootView) {
        this(dataBindingComponent, rootView, mapBindings(dataBindingComponent, rootView, 3, sIncludes, sViewsWithIds));
    }

    private ServiceRemindBindingImpl(DataBindingComponent dataBindingComponent, View rootView, Object[] boundViews) {
        super(dataBindingComponent, rootView, 0, (TextView) boundViews[1], (TextView) boundViews[2]);
        this.dirtyFlags = -1;
        this.nameView.setTag(null);
        this.rootLayout = (RelativeLayout) boundViews[0];
        this.rootLayout.setTag(null);
        setRootTag(rootView);
        // invalidateAll() replaces the -1 with 2 so the first pass binds the name.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    protected void executeBindings() {
        long dirty;
        synchronized (this) {
            dirty = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        ServiceRemindTO serviceRemindTO = this.serviceRemind;
        // After construction dirty is 2, so changed is 2 and the name is written even while
        // serviceRemind is still null.
        long changed = dirty & 3;
        String serviceName = null;
        if (!(changed == 0 || serviceRemindTO == null)) {
            serviceName = serviceRemindTO.getServiceName();
        }
        if (changed != 0) {
            TextViewBindingAdapter.setText(this.nameView, serviceName);
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
