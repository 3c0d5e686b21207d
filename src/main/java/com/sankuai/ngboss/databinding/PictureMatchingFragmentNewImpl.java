/*
 * Drives the new picture-matching layout from a PictureViewModel and sends hint and search clicks
 * to PictureMatchingFragment2. Every input, whether a setter or a LiveData callback, ORs a bit
 * into mDirtyFlags and asks for a rebind. executeBindings then snapshots and clears the bits and
 * refreshes just the views they select. The bits are 0x1 for result text, 0x2 for search enabled,
 * 0x4 for a new action target, 0x8 for a new view model and 0x10 for a full refresh. The two click
 * listeners are ClickCallbacks that carry ids 1 and 2 back into onClick.
 */
package com.sankuai.ngboss.databinding;

import android.arch.lifecycle.LiveData;
import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.sankuai.ngboss.BR;
import com.sankuai.ngboss.R;
import com.sankuai.ngboss.generated.callback.ClickCallback;
import com.sankuai.ngboss.mainfeature.dish.picture.PictureMatchingFragment2;
import com.sankuai.ngboss.mainfeature.dish.picture.PictureViewModel;
import com.sankuai.ngboss.mainfeature.dish.view.widget.DishSearchEditBox;

public class PictureMatchingFragmentNewImpl extends PictureMatchingFragmentNewBinding implements ClickCallback.ClickCallbackListener {

    private static final ViewDataBinding.IncludedLayouts includes = null;

    /**
     * Places ten views found by id into slots 5 to 14. Slot 0 is the root, and slots 1 to 4 hold
     * the views whose tags the constructor clears.
     */
    private static final SparseIntArray viewsWithIds = new SparseIntArray();

    static {
        viewsWithIds.put(R.id.ng_rl_picture_search, 5);
        viewsWithIds.put(R.id.ng_ll_img_error, 6);
        viewsWithIds.put(R.id.ng_iv_img_error, 7);
        viewsWithIds.put(R.id.ng_tv_img_error, 8);
        viewsWithIds.put(R.id.ng_btn_img_error, 9);
        viewsWithIds.put(R.id.ng_rl_img_loading, 10);
        viewsWithIds.put(R.id.ng_iv_load_more, 11);
        viewsWithIds.put(R.id.ng_picture_list, 12);
        viewsWithIds.put(R.id.ng_ll_img_search, 13);
        viewsWithIds.put(R.id.ng_tv_img_search, 14);
    }

    /**
     * ClickCallback with id 1, attached to hintText when bit 0x10 is processed.
     */
    private final View.OnClickListener hintClickListener;

    /**
     * ClickCallback with id 2, attached to searchButton when bit 0x10 is processed.
     */
    private final View.OnClickListener searchClickListener;

    private final RelativeLayout rootLayout;

    /**
     * -1 sets all bits, so a rebind is pending from construction until invalidateAll replaces the
     * value with 0x10.
     */
    private long mDirtyFlags = -1;

    public PictureMatchingFragmentNewImpl(DataBindingComponent bindingComponent, View root) {
        // The bindings array has 15 slots: the root and the views in slots 1 to 14.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, includes, viewsWithIds));
    }

    private PictureMatchingFragmentNewImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two local fields give the observation slots: 0 for the result-text LiveData and 1 for
        // the search-enabled LiveData.
        super(bindingComponent, root, 2
                , (DishSearchEditBox) bindings[1], (Button) bindings[9], (Button) bindings[4]
                , (ImageView) bindings[7], (ImageView) bindings[11], (LinearLayout) bindings[6]
                , (LinearLayout) bindings[13], (RecyclerView) bindings[12], (RelativeLayout) bindings[10]
                , (RelativeLayout) bindings[5], (TextView) bindings[8], (TextView) bindings[14]
                , (TextView) bindings[2], (TextView) bindings[3]);
        this.rootLayout = (RelativeLayout) bindings[0];
        // Tags on slots 0 to 4 are reset after mapping.
        this.rootLayout.setTag(null);
        this.searchEditBox.setTag(null);
        this.searchButton.setTag(null);
        this.hintText.setTag(null);
        this.resultText.setTag(null);
        setRootTag(root);
        // Creation order does not matter, because each callback carries its own id into onClick.
        // They need this, so they are made after super.
        this.searchClickListener = new ClickCallback(this, 2);
        this.hintClickListener = new ClickCallback(this, 1);
        // Leaves 0x10 pending, so the first pass sets the hint, both listeners and both bound
        // values.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Overwrites any pending bits with 0x10. All four masks in executeBindings contain
            // 0x10, so everything is refreshed.
            mDirtyFlags = 16;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void setPictureNewActions(PictureMatchingFragment2 pictureNewActions) {
        this.pictureNewActions = pictureNewActions;
        synchronized (this) {
            // 0x4 is in none of the executeBindings masks, so swapping the target redraws nothing.
            // onClick reads the field on each click.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(com.sankuai.ngboss.BR.actions);
        super.requestRebind();
    }

    @Override
    public void setPictureViewModel(PictureViewModel pictureViewModel) {
        this.pictureViewModel = pictureViewModel;
        synchronized (this) {
            // 0x8 falls under masks 0x19 and 0x1a only. Example: this call alone leaves 0x8, which
            // rereads and re-observes both LiveData values but skips the 0x10 block with the hint
            // and listeners.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(com.sankuai.ngboss.BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int index, Object localFieldObject, int fieldId) {
        // Slot index from updateLiveDataRegistration picks the handler. A true result lets the
        // library schedule a rebind.
        switch (index) {
            case 0:
                return onSearchTextChanged((LiveData<String>) localFieldObject, fieldId);
            case 1:
                return onEnabledChanged((LiveData<Boolean>) localFieldObject, fieldId);
            default:
                return false;
        }
    }

    private boolean onSearchTextChanged(LiveData<String> androidDataBindingCustomLiveDataString, int fieldId) {
        // Any fieldId other than BR._all is ignored and returns false, so no flag is set and no
        // rebind follows.
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onEnabledChanged(LiveData<Boolean> androidDataBindingCustomLiveDataBoolean, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The snapshot and reset happen together under the lock, so a change that arrives mid-pass
        // marks a bit for the following pass instead of being lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        PictureMatchingFragment2 pictureNewActions = this.pictureNewActions;
        PictureViewModel pictureViewModel = this.pictureViewModel;
        boolean searchButtonEnabled = false;
        LiveData<java.lang.Boolean> enabledContainerAndroidDataBindingCustomLiveDataBoolean = null;
        LiveData<java.lang.String> searchTextContainerAndroidDataBindingCustomLiveDataString = null;
        java.lang.Boolean enabledContainerAndroidDataBindingCustomLiveDataBoolean1 = null;
        java.lang.String searchTextContainerAndroidDataBindingCustomLiveDataString1 = null;

        // 0x1b joins 0x1, 0x2, 0x8 and 0x10, every bit that needs a view-model read.
        if ((dirtyFlags & 0x1bL) != 0) {


            // 0x19 selects a result-text change, a new model or a full refresh. A lone 0x2 from a
            // search-enabled update fails this test, since 0x2 & 0x19 is 0.
            if ((dirtyFlags & 0x19L) != 0) {

                if (pictureViewModel != null) {
                    // read pictureViewModel.getResultText()
                    searchTextContainerAndroidDataBindingCustomLiveDataString = pictureViewModel.getResultText();
                }
                // Also called with null, which removes the slot-0 observer so a LiveData from a
                // replaced model no longer triggers rebinds.
                updateLiveDataRegistration(0, searchTextContainerAndroidDataBindingCustomLiveDataString);


                if (searchTextContainerAndroidDataBindingCustomLiveDataString != null) {
                    // read pictureViewModel.getResultText().getValue()
                    searchTextContainerAndroidDataBindingCustomLiveDataString1 = searchTextContainerAndroidDataBindingCustomLiveDataString.getValue();
                }
            }
            // 0x1a selects a search-enabled change, a new model or a full refresh.
            if ((dirtyFlags & 0x1aL) != 0) {

                if (pictureViewModel != null) {
                    // read pictureViewModel.getSearchEnabled()
                    enabledContainerAndroidDataBindingCustomLiveDataBoolean = pictureViewModel.getSearchEnabled();
                }
                updateLiveDataRegistration(1, enabledContainerAndroidDataBindingCustomLiveDataBoolean);


                // If the model, the LiveData or its value is null, the Boolean stays null and
                // safeUnbox yields false, leaving the button disabled.
                if (enabledContainerAndroidDataBindingCustomLiveDataBoolean != null) {
                    // read pictureViewModel.getSearchEnabled().getValue()
                    enabledContainerAndroidDataBindingCustomLiveDataBoolean1 = enabledContainerAndroidDataBindingCustomLiveDataBoolean.getValue();
                }
                // read ViewDataBinding.safeUnbox(pictureViewModel.getSearchEnabled().getValue())
                searchButtonEnabled = ViewDataBinding.safeUnbox(enabledContainerAndroidDataBindingCustomLiveDataBoolean1);
            }
        }
        // The hint string and listeners depend only on 0x10, so they are set on a full refresh and
        // not on ordinary data changes.
        if ((dirtyFlags & 0x10L) != 0) {

            DishSearchEditBox.setHintText(this.searchEditBox, "\u8bf7\u8f93\u5165\u83dc\u54c1\u540d\u79f0");
            this.searchButton.setOnClickListener(this.searchClickListener);
            this.hintText.setOnClickListener(this.hintClickListener);
        }
        // Same mask as the read, so setEnabled only runs on passes where searchButtonEnabled was
        // computed.
        if ((dirtyFlags & 0x1aL) != 0) {

            this.searchButton.setEnabled(searchButtonEnabled);
        }
        // Same mask as the result-text read. A null value reaches setText as null.
        if ((dirtyFlags & 0x19L) != 0) {

            TextViewBindingAdapter.setText(this.resultText, searchTextContainerAndroidDataBindingCustomLiveDataString1);
        }
    }

    @Override
    public final void onClick(int sourceId, View view) {
        boolean pictureNewActionsJavaLangObjectNull = false;
        PictureMatchingFragment2 pictureNewActions = this.pictureNewActions;


        // A click before any target is set does nothing. Id 1 maps to onHintClick, id 2 to
        // onSearchClick, and other ids are ignored.
        pictureNewActionsJavaLangObjectNull = (pictureNewActions) != (null);
        if (pictureNewActionsJavaLangObjectNull) {

            switch (sourceId) {
                case 1: {
                    pictureNewActions.onHintClick();
                    break;
                }
                case 2: {
                    pictureNewActions.onSearchClick();
                    break;
                }
                default: {
                }
            }
        }
    }
}
