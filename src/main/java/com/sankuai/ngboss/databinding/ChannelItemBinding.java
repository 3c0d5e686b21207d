/*
 * Shows one string in a row's TextView, driven by a single dirty bit. setItem stores the string,
 * sets the bit and asks for a rebind; on the next pass, executeBindings reads and clears the bit
 * under the lock and copies the stored string into the text view. The view is found by id rather
 * than through mapBindings, and only inflate creates the binding.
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
 * Binds ng_home_channel_item: one row of the channel popup; the item is the row text.
 */
public class ChannelItemBinding extends ViewDataBinding {
    @NonNull
    public final TextView textView;
    @Nullable
    private String mItem;
    private long mDirtyFlags = -1L;

    private ChannelItemBinding(@NonNull View root) {
        super(DataBindingUtil.getDefaultComponent(), root, 0);
        textView = root.findViewById(R.id.text_view);
        setRootTag(root);
        invalidateAll();
    }

    @NonNull
    public static ChannelItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.ng_home_channel_item, parent, false);
        if (attachToParent && parent != null) {
            parent.addView(root);
        }
        return new ChannelItemBinding(root);
    }

    /**
     * Example: if "A" and then "B" are set before a frame, the bit is still just 0x1, and the
     * single pass shows only "B".
     */
    public void setItem(@Nullable String item) {
        this.mItem = item;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        requestRebind();
    }

    @Nullable
    public String getItem() {
        return mItem;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // The item can be set only through setItem; no variable id is ever accepted.
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        if (dirtyFlags != 0) {
            // A null item shows as empty text, since TextView treats null as an empty string.
            textView.setText(mItem);
        }
    }
}
