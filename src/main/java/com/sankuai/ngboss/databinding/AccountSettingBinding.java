/*
 * Binds the account settings layout to a single Boolean. setShowPlain stores the value, marks bit
 * 0x1 and requests a rebind. executeBindings takes a snapshot of the flags, clears them, picks the
 * drawable and applies it together with the selectable state of phoneText. Bit 0x2 marks a full
 * rebind, which repeats the same work.
 */
package com.sankuai.ngboss.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.ImageViewBindingAdapter;
import android.graphics.drawable.Drawable;
import android.support.v7.content.res.AppCompatResources;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.sankuai.ngboss.BR;
import com.sankuai.ngboss.R;

/**
 * Binds the account settings page. Only passwordVisible drives views: the visibility icon and
 * whether phoneText is selectable.
 */
public class AccountSettingBinding extends AccountSettingBaseBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slots 3 to 20 hold views with no binding expression. Slots 0 to 2 hold rootLayout, phoneText
     * and showPlainButton, whose tags the constructor clears.
     */
    private static final SparseIntArray sViewsWithIds;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(R.id.tv_merchant_code_tile, 3);
        sparseIntArray.put(R.id.tv_merchant_code, 4);
        sparseIntArray.put(R.id.ll_account_parent_org, 5);
        sparseIntArray.put(R.id.tv_account_parent_org, 6);
        sparseIntArray.put(R.id.divider_parent_org, 7);
        sparseIntArray.put(R.id.ll_account_name, 8);
        sparseIntArray.put(R.id.tv_account_name, 9);
        sparseIntArray.put(R.id.ll_change_password, 10);
        sparseIntArray.put(R.id.ll_change_phone_number, 11);
        sparseIntArray.put(R.id.ll_change_account_name, 12);
        sparseIntArray.put(R.id.ll_freeze_account, 13);
        sparseIntArray.put(R.id.divider_freeze_account, 14);
        sparseIntArray.put(R.id.rl_wechat_bind, 15);
        sparseIntArray.put(R.id.iv_wechat_bind_logo, 16);
        sparseIntArray.put(R.id.tv_wechat_bind_title, 17);
        sparseIntArray.put(R.id.tv_wechat_bind_content, 18);
        sparseIntArray.put(R.id.iv_wechat_bind_arrow, 19);
        sparseIntArray.put(R.id.divier_wechat, 20);
    }

    /**
     * The root LinearLayout is kept here from slot 0 instead of being passed to the base
     * constructor.
     */
    private final LinearLayout rootLayout;
    private long mDirtyFlags;
    public AccountSettingBinding(DataBindingComponent dataBindingComponent, View view) {
        this(dataBindingComponent, view, mapBindings(dataBindingComponent, view, 21, sIncludes, sViewsWithIds));
    }

    private AccountSettingBinding(DataBindingComponent dataBindingComponent, View view, Object[] objects) {
        super(dataBindingComponent, view, 0, (View) objects[14], (View) objects[7], (View) objects[20], (ImageView) objects[2], (ImageView) objects[19], (ImageView) objects[16], (LinearLayout) objects[8], (LinearLayout) objects[5], (LinearLayout) objects[12], (LinearLayout) objects[10], (LinearLayout) objects[11], (LinearLayout) objects[13], (RelativeLayout) objects[15], (TextView) objects[1], (TextView) objects[9], (TextView) objects[6], (TextView) objects[4], (TextView) objects[3], (TextView) objects[18], (TextView) objects[17]);
        // -1 marks every bit dirty until invalidateAll replaces it with 0x2, which the 0x3 mask in
        // executeBindings matches.
        this.mDirtyFlags = -1L;
        this.showPlainButton.setTag(null);
        this.rootLayout = (LinearLayout) objects[0];
        this.rootLayout.setTag(null);
        this.phoneText.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                    this.mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void setShowPlain(Boolean passwordVisible) {
        this.passwordVisible = passwordVisible;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.passwordVisible);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and reset happen under the lock, so a setShowPlain call arriving after this
        // point schedules another pass.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        Boolean passwordVisible = this.passwordVisible;
        boolean visibilityNull = false;
        Drawable passwordVisibilityIcon = null;

        if (((0x3L & dirtyFlags) != 0)) {
            // visibilityNull holds the unboxed flag. safeUnbox maps null to false, so with no
            // value set the invisible icon shows and phoneText is not selectable. For example,
            // TRUE gives ng_ic_visible and selectable text.
            visibilityNull = ViewDataBinding.safeUnbox(passwordVisible);
            if ((dirtyFlags & 0x3L) != 0) {
                if (visibilityNull) {
                    dirtyFlags |= 0x8L;
                    dirtyFlags |= 0x20L;
                } else {
                    dirtyFlags |= 0x4L;
                    dirtyFlags |= 0x10L;
                }
            }
            passwordVisibilityIcon = AppCompatResources.getDrawable(this.showPlainButton.getContext(), visibilityNull ? R.drawable.ng_ic_visible: R.drawable.ng_ic_invisible);
        }
        if ((dirtyFlags & 0x3L) != 0) {
            ImageViewBindingAdapter.setImageDrawable(this.showPlainButton, passwordVisibilityIcon);
            // setTextIsSelectable exists only from API 11, so older builds get just the icon
            // change.
            if (getBuildSdkInt() >= 11) {
                this.phoneText.setTextIsSelectable(visibilityNull);
            }
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
