/*
 * Binds the banquet classification edit screen: a name field, an enable switch, a parent-category
 * line, level text or level labels, and three action buttons. Three setters store the
 * classification, the click-handling fragment and the view model, set a bit in mDirtyFlags and
 * request a rebind. executeBindings later reads and clears those bits and writes only the affected
 * values into the views. Edits flow back the other way through two inverse listeners that copy the
 * name and switch state into the current classification. Taps on the buttons and the parent line
 * reach onClick with a source id that picks the fragment or view-model action.
 */
package com.sankuai.ngboss.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.InverseBindingListener;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.sankuai.ngboss.AppResources;
import com.sankuai.ngboss.BR;
import com.sankuai.ngboss.generated.callback.ClickCallback;
import com.sankuai.ngboss.mainfeature.dish.banquetclassification.model.BanquetClassificationTO;
import com.sankuai.ngboss.mainfeature.dish.banquetclassification.view.BanquetClassificationFragment;
import com.sankuai.ngboss.mainfeature.dish.banquetclassification.viewmodel.BanquetClassificationViewModel;
import com.sankuai.ngboss.mainfeature.dish.view.widget.LabelsView;
import com.sankuai.ngboss.ui.line.NGSingleLineEditView;
import com.sankuai.ngboss.ui.line.NGSingleLineView;
import com.sankuai.ngboss.ui.line.NGSwitchLineView;

public class BanquetClassificationEditBinding extends BanquetClassificationEditBindingBase implements ClickCallback.ClickCallbackListener {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Lets mapBindings place these views, which have ids but no expressions, in slots 10 to 14 of
     * the bindings array, where the constructor casts them; views that carry bindings fill slots 0
     * to 9.
     */
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(AppResources.ViewIds.classification_type, 10);
        sViewsWithIds.put(AppResources.ViewIds.tv_mandatory, 11);
        sViewsWithIds.put(AppResources.ViewIds.ng_ll_banquet_classification_edit, 12);
        sViewsWithIds.put(AppResources.ViewIds.save_add, 13);
        sViewsWithIds.put(AppResources.ViewIds.save_edit, 14);
    }

    /**
     * Pending-change bits: 1 for the classification, 2 for the click handler, 4 for the view
     * model, and 8 for a full refresh that also installs listeners and fixed titles. The field is
     * read and written only while holding the lock on this.
     */
    private long mDirtyFlags;
    @NonNull
    private final RelativeLayout rootLayout;

    @NonNull
    private final View separatorLine;
    @NonNull
    private final Button leftButton;
    @NonNull
    private final Button centerButton;
    @NonNull
    private final Button rightButton;
    @Nullable
    private final View.OnClickListener enableClickListener;
    @Nullable
    private final View.OnClickListener parentClickListener;
    @Nullable
    private final View.OnClickListener cancelClickListener;
    @Nullable
    private final View.OnClickListener disableClickListener;

    /**
     * Copies text typed in nameEdit back into the classification's banquet name; if no
     * classification is set, the text is dropped. It is attached to nameEdit only during a full
     * refresh (bit 8).
     */
    private InverseBindingListener nameTextWatcher = new InverseBindingListener() {
        @Override
        public void onChange() {
            String name = NGSingleLineEditView.getText(nameEdit);
            BanquetClassificationTO data = classification;
            if (data != null) {
                data.setBanquetName(name);
            }
        }
    };

    /**
     * Does the same for the enable switch: its checked state is copied into the classification,
     * and nothing happens when none is set.
     */
    private InverseBindingListener switchClickListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            boolean checked = NGSwitchLineView.getSwitch(enableSwitch);
            BanquetClassificationTO data = classification;
            if (data != null) {
                data.setChecked(checked);
            }
        }
    };


    public BanquetClassificationEditBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The constructor below reads every slot from 0 to 14, so this count of 15 must grow with
        // any new bound or id-mapped view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }

    private BanquetClassificationEditBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        super(bindingComponent, view, 0
                , (TextView) bindings[3]
                , (NGSingleLineView) bindings[4]
                , (LinearLayout) bindings[10]
                , (LabelsView) bindings[2]
                , (NGSingleLineEditView) bindings[1]
                , (NGSwitchLineView) bindings[6]
                , (LinearLayout) bindings[12]
                , (LinearLayout) bindings[13]
                , (LinearLayout) bindings[14]
                , (TextView) bindings[11]
        );
        // The value -1 is replaced by 8 in invalidateAll at the end. Because masks 9 and 12 both
        // contain 8, the first pass runs every block in executeBindings.
        this.mDirtyFlags = -1L;
        this.levelText.setTag(null);
        this.parentLine.setTag(null);
        this.levelLabels.setTag(null);
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.separatorLine = (View) bindings[5];
        this.separatorLine.setTag(null);
        this.leftButton = (Button) bindings[7];
        this.leftButton.setTag(null);
        this.centerButton = (Button) bindings[8];
        this.centerButton.setTag(null);
        this.rightButton = (Button) bindings[9];
        this.rightButton.setTag(null);
        this.nameEdit.setTag(null);
        this.enableSwitch.setTag(null);

        this.setRootTag(view);

        // Each ClickCallback calls onClick with its id: 1 for the parent line, 2 for the left
        // button, 3 for the center button and 4 for the right button, as wired in the bit-8 block.
        this.enableClickListener = new ClickCallback(this, 3);
        this.parentClickListener = new ClickCallback(this, 1);
        this.cancelClickListener = new ClickCallback(this, 4);
        this.disableClickListener = new ClickCallback(this, 2);
        this.invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // This assigns 8 rather than OR-ing it in, so bits already set by the setters are
            // replaced. Bit 8 alone still drives every block, because each mask includes it.
            this.mDirtyFlags = 8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // A nonzero value means executeBindings still has work to do. The check uses the same
            // lock as the setters.
            if (this.mDirtyFlags != 0L) {
                return true;
            }
        }

        return false;
    }

    @Override
    public void setClassification(@Nullable BanquetClassificationTO classification) {
        // The object is stored before bit 1 is set, so the pass that requestRebind schedules reads
        // the new value. Passing null blanks the name, parent name and level text, unchecks the
        // switch and shows the parent line.
        this.classification = classification;

        synchronized (this) {
            this.mDirtyFlags |= 1L;
        }
        this.notifyPropertyChanged(BR.classification);
        super.requestRebind();
    }

    @Override
    public void setClickHandler(@Nullable BanquetClassificationFragment fragment) {
        // The fragment is read at tap time in onClick, so it can be set or replaced after the
        // views are bound.
        this.fragment = fragment;
        synchronized (this) {
            this.mDirtyFlags |= 2L;
        }
        this.notifyPropertyChanged(BR.clickHandler);
        super.requestRebind();
    }

    @Override
    public void setViewModel(@Nullable BanquetClassificationViewModel viewModel) {
        // Bit 4 refreshes the visibility of the level text and level labels from isEditMode. The
        // view model is also read at tap time in onClick.
        this.viewModel = viewModel;
        synchronized (this) {
            this.mDirtyFlags |= 4L;
        }
        this.notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // The flags are copied and cleared under the lock. A setter that runs during this pass
        // then sets its bit again and causes another pass, so its change is not lost.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }

        BanquetClassificationTO classification = this.classification;
        BanquetClassificationFragment clickHandler = this.fragment;
        BanquetClassificationViewModel viewModel = this.viewModel;
        int levelLabelsVisibility = View.GONE;
        String name = null;
        int levelTextVisibility = View.VISIBLE;
        String classificationLevelStr;
        boolean checked;
        String parentName;
        int parentLineVisibility;

        // Mask 9 means the classification changed (1) or a full refresh is due (8). Example: flags
        // 1 runs this block, while flags 4 skips it and leaves the classification's views
        // untouched.
        if ((dirtyFlags & 9L) != 0L) {
            boolean classificationIsFirstClassification;
            if (classification != null) {
                name = classification.getBanquetName();
                classificationLevelStr = classification.levelStr();
                classificationIsFirstClassification = classification.isFirstClassification();
                checked = classification.getChecked();
                parentName = classification.getParentName();
            } else {
                parentName = null;
                classificationLevelStr = null;
                classificationIsFirstClassification = false;
                checked = false;
            }
            if ((dirtyFlags & 9L) != 0L) {
                if (classificationIsFirstClassification) {
                    dirtyFlags |= 128L;
                } else {
                    dirtyFlags |= 64L;
                }
            }
            // A first-level classification hides the parent line and its separator.
            if (classificationIsFirstClassification) {
                parentLineVisibility = View.GONE;
            } else {
                parentLineVisibility = View.VISIBLE;
            }
        } else {
            parentName = null;
            classificationLevelStr = null;
            parentLineVisibility = View.VISIBLE;
            checked = false;
        }
        // Mask 12 means the view model changed (4) or a full refresh is due (8). With no view
        // model, edit mode counts as false, so the level labels show and the level text hides.
        if ((dirtyFlags & 12L) != 0L) {
            boolean viewModelIsEditMode = false;
            if (viewModel != null) {
                viewModelIsEditMode = viewModel.isEditMode();
            }
            if ((dirtyFlags & 12L) != 0L) {
                if (viewModelIsEditMode) {
                    dirtyFlags |= 32L;
                    dirtyFlags |= 512L;
                } else {
                    dirtyFlags |= 16L;
                    dirtyFlags |= 256L;
                }
            }
            // In edit mode the level text is visible and the labels keep their GONE default;
            // otherwise the reverse. Exactly one of the two views is visible after this block.
            if (viewModelIsEditMode) {
                levelTextVisibility = View.VISIBLE;
            } else {
                levelTextVisibility = View.GONE;
            }
            if (!viewModelIsEditMode) {
                levelLabelsVisibility = View.VISIBLE;
            }
        } else {
            levelLabelsVisibility = View.VISIBLE;
        }

        if ((dirtyFlags & 9L) != 0L) {
            TextViewBindingAdapter.setText(this.levelText, classificationLevelStr);
            this.parentLine.setVisibility(parentLineVisibility);
            com.sankuai.ngboss.ui.line.NGSingleLineView.setText(this.parentLine, parentName);
            this.separatorLine.setVisibility(parentLineVisibility);
            com.sankuai.ngboss.ui.line.NGSingleLineEditView.setText(this.nameEdit, name);
            com.sankuai.ngboss.ui.line.NGSwitchLineView.setSwitch(this.enableSwitch, checked);
        }
        if ((dirtyFlags & 12L) != 0L) {
            this.levelText.setVisibility(levelTextVisibility);
            this.levelLabels.setVisibility(levelLabelsVisibility);
        }
        // This block runs only for bit 8: listeners, hints, titles and input limits that never
        // change are applied once per full refresh. For example, nameEdit is capped at 100
        // characters and gets an emoji limit.
        if ((dirtyFlags & 8L) != 0L) {
            this.parentLine.setOnClickListener(this.parentClickListener);
            com.sankuai.ngboss.ui.line.NGSingleLineView.setTextBold(this.parentLine, true);
            com.sankuai.ngboss.ui.line.NGSingleLineView.setHint(this.parentLine, parentLine.getResources().getString(AppResources.StringRes.ng_dish_category_select));
            com.sankuai.ngboss.ui.line.NGSingleLineView.setTitle(this.parentLine, parentLine.getResources().getString(AppResources.StringRes.ng_banquet_classification_parent));
            this.leftButton.setOnClickListener(this.disableClickListener);
            this.centerButton.setOnClickListener(this.enableClickListener);
            this.rightButton.setOnClickListener(this.cancelClickListener);
            com.sankuai.ngboss.ui.line.NGSingleLineEditView.setTextBold(this.nameEdit, true);
            com.sankuai.ngboss.ui.line.NGSingleLineEditView.setEmojiLimit(this.nameEdit, true);
            com.sankuai.ngboss.ui.line.NGSingleLineEditView.setHint(this.nameEdit, "请输入");
            com.sankuai.ngboss.ui.line.NGSingleLineEditView.setMaxLength(this.nameEdit, 100);
            com.sankuai.ngboss.ui.line.NGSingleLineEditView.setTextWatcher(this.nameEdit, this.nameTextWatcher);
            com.sankuai.ngboss.ui.line.NGSingleLineEditView.setTitle(this.nameEdit, nameEdit.getResources().getString(AppResources.StringRes.ng_banquet_classification_name));
            com.sankuai.ngboss.ui.line.NGSwitchLineView.setTextBold(this.enableSwitch, true);
            com.sankuai.ngboss.ui.line.NGSwitchLineView.setClickListener(this.enableSwitch, this.switchClickListener);
            com.sankuai.ngboss.ui.line.NGSwitchLineView.setTitle(this.enableSwitch, "是否启用");
        }

    }

    @Override
    public final void onClick(int sourceId, View view) {
        BanquetClassificationViewModel viewModel;
        BanquetClassificationFragment clickHandler;
        switch (sourceId) {
            case 1:
                clickHandler = this.fragment;
                if (clickHandler != null) {
                    clickHandler.openParentCategoryPicker();
                }
                break;
            case 2:
                viewModel = this.viewModel;
                if (viewModel != null) {
                    viewModel.submit(false);
                }
                break;
            case 3:
                viewModel = this.viewModel;
                if (viewModel != null) {
                    viewModel.submit(true);
                }
                break;
            case 4:
                viewModel = this.viewModel;
                if (viewModel != null) {
                    viewModel.submit(false);
                }
        }

    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
