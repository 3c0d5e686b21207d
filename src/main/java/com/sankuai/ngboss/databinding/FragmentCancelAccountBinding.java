/*
 * Abstract binding for ng_freeze_account_fragment that exposes only the notice text view. inflate
 * passes the layout id and the default component to inflateInternal, which creates whichever
 * concrete binding is registered for that layout. The object returned is therefore a subclass
 * instance.
 */
package com.sankuai.ngboss.databinding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.sankuai.ngboss.R;

/**
 * Binding of ng_freeze_account_fragment, the account cancellation page: its notice text.
 * NgFreezeAccountFragmentBinding binds it.
 */
public abstract class FragmentCancelAccountBinding extends ViewDataBinding {
    @NonNull
    public final TextView noticeText;

    protected FragmentCancelAccountBinding(Object bindingComponent, View root, int localFieldCount, TextView noticeText) {
        super(bindingComponent, root, localFieldCount);
        this.noticeText = noticeText;
    }

    @NonNull
    public static FragmentCancelAccountBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // The generic result is cast to this type, so the binding registered for the layout must
        // extend this class.
        return inflateInternal(inflater, R.layout.ng_freeze_account_fragment, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
}
