/*
 * Keeps the picture-matching screen in step with its PictureViewModel and forwards two clicks to
 * the fragment. Setters and LiveData callbacks only OR a bit into mDirtyFlags and request a
 * rebind. executeBindings later takes and clears those bits under the lock and updates only the
 * views those bits cover. Bit 0x1 marks a result-text change, 0x2 a search-enabled change, 0x4 a
 * new fragment, 0x8 a new view model and 0x10 a full invalidate. Clicks on the hint text and
 * search button arrive through ClickCallback ids 1 and 2 and end in onClick.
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
import com.sankuai.ngboss.mainfeature.dish.picture.PictureMatchingFragment;
import com.sankuai.ngboss.mainfeature.dish.picture.PictureViewModel;
import com.sankuai.ngboss.mainfeature.dish.view.widget.DishSearchEditBox;

public class PictureMatchingFragmentImpl extends PictureMatchingFragmentBinding implements ClickCallback.ClickCallbackListener {

    private static final ViewDataBinding.IncludedLayouts includes = null;

    /**
     * Maps layout ids to slots 5 to 14 of the bindings array. Slots 0 to 4 are not listed: 0 is
     * the root, and 1 to 4 are the views whose tags the constructor clears.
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
     * Reports id 1 to onClick and is attached to hintText on the first full rebind.
     */
    private final View.OnClickListener hintClickListener;

    private final View.OnClickListener searchClickListener;

    private final RelativeLayout rootLayout;

    /**
     * Starts at -1, so every bit is set until the constructor's invalidateAll narrows it to 0x10.
     */
    private long mDirtyFlags = -1;

    public PictureMatchingFragmentImpl(DataBindingComponent bindingComponent, View root) {
        // 15 is the size of the bindings array: the root in slot 0 plus views in slots 1 to 14.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, includes, viewsWithIds));
    }

    private PictureMatchingFragmentImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 2 reserves two observation slots: 0 for the result text and 1 for
        // search enabled, the same indices used by updateLiveDataRegistration and onFieldChange.
        super(bindingComponent, root, 2
                , (DishSearchEditBox) bindings[1], (Button) bindings[9], (Button) bindings[4]
                , (ImageView) bindings[7], (ImageView) bindings[11], (LinearLayout) bindings[6]
                , (LinearLayout) bindings[13], (RecyclerView) bindings[12], (RelativeLayout) bindings[10]
                , (RelativeLayout) bindings[5], (TextView) bindings[8], (TextView) bindings[14]
                , (TextView) bindings[2], (TextView) bindings[3]);
        this.rootLayout = (RelativeLayout) bindings[0];
        // Tags on the views in slots 0 to 4 are reset once mapping is done.
        this.rootLayout.setTag(null);
        this.searchEditBox.setTag(null);
        this.searchButton.setTag(null);
        this.hintText.setTag(null);
        this.resultText.setTag(null);
        setRootTag(root);
        // Listeners are built after super because they capture this. Ids 1 and 2 are what onClick
        // switches on.
        this.hintClickListener = new ClickCallback(this, 1);
        this.searchClickListener = new ClickCallback(this, 2);
        // Leaves 0x10 pending, so the first executeBindings sets the hint, both listeners and
        // every bound value.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assignment, not OR: pending bits are replaced by 0x10. Every mask in executeBindings
            // includes 0x10, so all views are refreshed.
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
    public void setPictureActions(PictureMatchingFragment pictureActions) {
        // Bit 0x4 appears in no mask of executeBindings, so a new fragment changes no view.
        // onClick picks it up when the next click arrives.
        this.pictureActions = pictureActions;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(com.sankuai.ngboss.BR.actions);
        super.requestRebind();
    }

    @Override
    public void setPictureViewModel(PictureViewModel pictureViewModel) {
        // Bit 0x8 is in masks 0x19 and 0x1a but not in 0x10. Both LiveData values are read again
        // and re-observed, while the hint and listeners stay as they are.
        this.pictureViewModel = pictureViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(com.sankuai.ngboss.BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int index, Object localFieldObject, int fieldId) {
        // Index is the slot given to updateLiveDataRegistration. A true return tells the library
        // that the change should trigger a rebind.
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
        // Only BR._all counts as a change. Any other field id leaves the flags alone and returns
        // false, so no rebind follows.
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
        // Flags are copied and zeroed under the lock, so a change arriving during the rest of this
        // pass sets fresh bits for the next pass.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        PictureMatchingFragment pictureActions = this.pictureActions;
        PictureViewModel pictureViewModel = this.pictureViewModel;
        boolean searchButtonEnabled = false;
        java.lang.Boolean enabledContainerAndroidDataBindingCustomLiveDataBoolean = null;
        java.lang.String searchTextContainerAndroidDataBindingCustomLiveDataString = null;
        LiveData<java.lang.Boolean> enabledContainerAndroidDataBindingCustomLiveDataBoolean1 = null;
        LiveData<java.lang.String> searchTextContainerAndroidDataBindingCustomLiveDataString1 = null;

        // 0x1b is 0x1 | 0x2 | 0x8 | 0x10, the union of every bit that needs a read from the view
        // model.
        if ((dirtyFlags & 0x1bL) != 0) {


            // 0x19 covers a result-text change, a new view model and a full invalidate. For
            // example, a search-enabled update alone gives 0x2, and 0x2 & 0x19 is 0, so the result
            // text is not read again.
            if ((dirtyFlags & 0x19L) != 0) {

                if (pictureViewModel != null) {
                    // read pictureViewModel.getResultText()
                    searchTextContainerAndroidDataBindingCustomLiveDataString1 = pictureViewModel.getResultText();
                }
                // Runs even when the view model is null. Passing null drops the observer on slot
                // 0, so a previously observed LiveData stops causing rebinds.
                updateLiveDataRegistration(0, searchTextContainerAndroidDataBindingCustomLiveDataString1);


                if (searchTextContainerAndroidDataBindingCustomLiveDataString1 != null) {
                    // read pictureViewModel.getResultText().getValue()
                    searchTextContainerAndroidDataBindingCustomLiveDataString = searchTextContainerAndroidDataBindingCustomLiveDataString1.getValue();
                }
            }
            // 0x1a covers a search-enabled change, a new view model and a full invalidate.
            if ((dirtyFlags & 0x1aL) != 0) {

                if (pictureViewModel != null) {
                    // read pictureViewModel.getSearchEnabled()
                    enabledContainerAndroidDataBindingCustomLiveDataBoolean1 = pictureViewModel.getSearchEnabled();
                }
                updateLiveDataRegistration(1, enabledContainerAndroidDataBindingCustomLiveDataBoolean1);


                // A null view model, null LiveData or null value leaves the Boolean null, and
                // safeUnbox turns null into false, which disables the button.
                if (enabledContainerAndroidDataBindingCustomLiveDataBoolean1 != null) {
                    // read pictureViewModel.getSearchEnabled().getValue()
                    enabledContainerAndroidDataBindingCustomLiveDataBoolean = enabledContainerAndroidDataBindingCustomLiveDataBoolean1.getValue();
                }
                // read ViewDataBinding.safeUnbox(pictureViewModel.getSearchEnabled().getValue())
                searchButtonEnabled = ViewDataBinding.safeUnbox(enabledContainerAndroidDataBindingCustomLiveDataBoolean);
            }
        }
        // Runs only on a full invalidate: the fixed hint string and both listeners are set once,
        // not on every data change.
        if ((dirtyFlags & 0x10L) != 0) {

            DishSearchEditBox.setHintText(this.searchEditBox, "\u8bf7\u8f93\u5165\u83dc\u54c1\u540d\u79f0");
            this.searchButton.setOnClickListener(this.searchClickListener);
            this.hintText.setOnClickListener(this.hintClickListener);
        }
        // Uses the same mask as the read above, so the button is only touched on passes where
        // searchButtonEnabled was actually computed.
        if ((dirtyFlags & 0x1aL) != 0) {

            this.searchButton.setEnabled(searchButtonEnabled);
        }
        // Same mask as the result-text read. A null view model or value passes null to setText.
        if ((dirtyFlags & 0x19L) != 0) {

            TextViewBindingAdapter.setText(this.resultText, searchTextContainerAndroidDataBindingCustomLiveDataString);
        }
    }

    @Override
    public final void onClick(int sourceId, View view) {
        boolean pictureActionsJavaLangObjectNull = false;
        PictureMatchingFragment pictureActions = this.pictureActions;


        // With no fragment set, the click is dropped. Otherwise sourceId 1 (hint text) calls
        // onHintClick and 2 (search button) calls onSearchClick, and any other id does nothing.
        pictureActionsJavaLangObjectNull = (pictureActions) != (null);
        if (pictureActionsJavaLangObjectNull) {

            switch (sourceId) {
                case 1: {
                    pictureActions.onHintClick();
                    break;
                }
                case 2: {
                    pictureActions.onSearchClick();
                    break;
                }
                default: {
                }
            }
        }
    }
}
