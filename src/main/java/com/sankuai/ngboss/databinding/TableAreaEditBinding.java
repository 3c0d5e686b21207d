/*
 * Binds the table-area edit layout to a TableAreaEditFragment and routes its clicks to the
 * fragment. The constructor maps ten view slots, clears the tags of the views it writes to,
 * creates seven ClickCallback listeners with ids 1 to 7 and marks the binding dirty. On a full
 * refresh (bit 0x2), executeBindings attaches the listeners and fixed titles. On bit 0x1 or 0x2,
 * it shows each low-version tag when the fragment reports that feature as blocked. onClick reads
 * mViewModel at click time and calls the fragment method for the source id.
 */
package com.sankuai.ngboss.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import com.sankuai.ngboss.AppResources;
import com.sankuai.ngboss.BR;

public class TableAreaEditBinding extends TableAreaEditBindingBase implements com.sankuai.ngboss.generated.callback.ClickCallback.ClickCallbackListener {

    private static final ViewDataBinding.IncludedLayouts includes = null;
    /**
     * Ids map the list layout, name label, name field and two dividers to slots 5 to 9; slots 1 to
     * 4 (category line, price line, add and delete buttons) are filled without id entries and get
     * their tags cleared below.
     */
    private static final SparseIntArray viewsWithIds;
    static {
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(AppResources.ViewIds.ng_table_area_layout, 5);
        viewsWithIds.put(AppResources.ViewIds.ng_tv_table_area_name, 6);
        viewsWithIds.put(AppResources.ViewIds.ng_et_table_area_name, 7);
        viewsWithIds.put(AppResources.ViewIds.ng_divider_category, 8);
        viewsWithIds.put(AppResources.ViewIds.ng_divider_price, 9);
    }
    private long dirtyFlags = -1L;
    // views
    private final RelativeLayout rootLayout;
    // listeners
    private final View.OnClickListener deleteClick;
    private final View.OnClickListener priceLowVersionClick;
    private final View.OnClickListener priceClick;
    private final View.OnClickListener categoryClick;
    private final View.OnClickListener nameClick;
    private final View.OnClickListener priceMarkClick;
    private final View.OnClickListener categoryLowVersionClick;

    public TableAreaEditBinding(DataBindingComponent bindingComponent, View root) {
        // Ten slots: the root at 0, four views at 1 to 4 and the five mapped ids at 5 to 9.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, includes, viewsWithIds));
    }
    private TableAreaEditBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.sankuai.ngboss.ui.line.NGSingleLineView) bindings[1]
            , (com.sankuai.ngboss.ui.line.NGSingleLineQuestionMarkView) bindings[2]
            , (android.widget.Button) bindings[3]
            , (android.view.View) bindings[8]
            , (android.view.View) bindings[9]
            , (android.widget.EditText) bindings[7]
            , (android.widget.Button) bindings[4]
            , (android.widget.RelativeLayout) bindings[5]
            , (android.widget.TextView) bindings[6]
            );
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.categoryLine.setTag(null);
        this.priceLine.setTag(null);
        this.addButton.setTag(null);
        this.deleteButton.setTag(null);
        setRootTag(root);
        this.deleteClick = new com.sankuai.ngboss.generated.callback.ClickCallback(this, 7);
        this.priceLowVersionClick = new com.sankuai.ngboss.generated.callback.ClickCallback(this, 5);
        this.priceClick = new com.sankuai.ngboss.generated.callback.ClickCallback(this, 3);
        this.categoryClick = new com.sankuai.ngboss.generated.callback.ClickCallback(this, 1);
        this.nameClick = new com.sankuai.ngboss.generated.callback.ClickCallback(this, 6);
        this.priceMarkClick = new com.sankuai.ngboss.generated.callback.ClickCallback(this, 4);
        this.categoryLowVersionClick = new com.sankuai.ngboss.generated.callback.ClickCallback(this, 2);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 means full refresh; listeners, titles and the price mark are set only
                // when it is present.
                dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void setViewModel(com.sankuai.ngboss.mainfeature.table.tablearea.view.TableAreaEditFragment ViewModel) {
        // Stored before the flag is set, so the requested rebind and any later click see the new
        // fragment.
        this.mViewModel = ViewModel;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.tableAreaEdit);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taken and zeroed under the lock; a change landing after this point raises a new bit
            // and gets its own rebind.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        com.sankuai.ngboss.mainfeature.table.tablearea.view.TableAreaEditFragment viewModel = mViewModel;
        // Both default to false, so with no fragment both low-version tags are hidden.
        boolean sellingPriceBlocked = false;
        boolean sellingCategoryBlocked = false;
        long dirtyFlagsOrIds = dirtyFlags & 0x3L;
        if (dirtyFlagsOrIds != 0) {
                // Example: if the fragment reports SELLING_CATEGORY blocked and SELLING_PRICE not,
                // the category tag is shown and the price tag hidden.
                if (viewModel != null) {
                    // read viewModel.isVersionBlocked(com.sankuai.ngboss.mainfeature.main.version.VersionFeature.SELLING_CATEGORY)
                    sellingCategoryBlocked = viewModel.isVersionBlocked(com.sankuai.ngboss.mainfeature.main.version.VersionFeature.SELLING_CATEGORY);
                    // read viewModel.isVersionBlocked(com.sankuai.ngboss.mainfeature.main.version.VersionFeature.SELLING_PRICE)
                    sellingPriceBlocked = viewModel.isVersionBlocked(com.sankuai.ngboss.mainfeature.main.version.VersionFeature.SELLING_PRICE);
                }
        }
        // Skipped when only setViewModel set bit 0x1, since the listeners read mViewModel when
        // clicked and need no rebinding when the fragment changes.
        if ((dirtyFlags & 0x2L) != 0) {
                this.categoryLine.setOnClickListener(this.categoryClick);
                // The title is a fixed literal passed to the line view's static setter.
                com.sankuai.ngboss.ui.line.NGSingleLineView.setTitle(this.categoryLine,"可售卖菜品分类");
                com.sankuai.ngboss.ui.line.NGSingleLineView.setLowVersionTagClick(this.categoryLine, this.categoryLowVersionClick);
                this.priceLine.setOnClickListener(this.priceClick);
                // The question mark on the price line is made visible on every full refresh and
                // dispatches id 4.
                com.sankuai.ngboss.ui.line.NGSingleLineQuestionMarkView.setMarkVisible(this.priceLine,true);
                com.sankuai.ngboss.ui.line.NGSingleLineQuestionMarkView.setMarkClickListener(this.priceLine, this.priceMarkClick);
                com.sankuai.ngboss.ui.line.NGSingleLineQuestionMarkView.setTitle(this.priceLine,"可售卖菜品价格");
                com.sankuai.ngboss.ui.line.NGSingleLineQuestionMarkView.setLowVersionTagClick(this.priceLine, this.priceLowVersionClick);
                // The add button dispatches id 6, which calls onClickSave, and the delete button
                // id 7, which calls onClickSaveAndContinue.
                this.addButton.setOnClickListener(this.nameClick);
                this.deleteButton.setOnClickListener(this.deleteClick);
        }
        // Uses the masked value, so a setViewModel alone (bit 0x1) still refreshes both tags.
        if (dirtyFlagsOrIds != 0) {
                com.sankuai.ngboss.ui.line.NGSingleLineView.setLowVersionTagVisible(this.categoryLine, sellingCategoryBlocked);
                com.sankuai.ngboss.ui.line.NGSingleLineQuestionMarkView.setLowVersionTagVisible(this.priceLine, sellingPriceBlocked);
        }
    }

    // dispatches the click callbacks created in the constructor by their source id
    @Override
    public final void onClick(int sourceId, View view) {
        // Every case copies mViewModel once and does nothing if it is null, so clicks before
        // setViewModel are ignored.
        switch(sourceId) {
            case 1: {
                com.sankuai.ngboss.mainfeature.table.tablearea.view.TableAreaEditFragment viewModel = mViewModel;
                // viewModel != null
                boolean viewModelNotNull = false;

                viewModelNotNull = (viewModel) != (null);
                if (viewModelNotNull) {

                    viewModel.onClickCategory();
                }
                break;
            }
            case 2: {
                com.sankuai.ngboss.mainfeature.table.tablearea.view.TableAreaEditFragment viewModel = mViewModel;
                // viewModel != null
                boolean viewModelNotNull = false;

                viewModelNotNull = (viewModel) != (null);
                if (viewModelNotNull) {

                    // Ids 2 and 5 both call showVersion and differ only in the feature passed:
                    // SELLING_CATEGORY here, SELLING_PRICE for 5.
                    viewModel.showVersion(com.sankuai.ngboss.mainfeature.main.version.VersionFeature.SELLING_CATEGORY);
                }
                break;
            }
            case 3: {
                com.sankuai.ngboss.mainfeature.table.tablearea.view.TableAreaEditFragment viewModel = mViewModel;
                // viewModel != null
                boolean viewModelNotNull = false;

                viewModelNotNull = (viewModel) != (null);
                if (viewModelNotNull) {

                    viewModel.onClickPrice();
                }
                break;
            }
            case 4: {
                com.sankuai.ngboss.mainfeature.table.tablearea.view.TableAreaEditFragment viewModel = mViewModel;
                // viewModel != null
                boolean viewModelNotNull = false;

                viewModelNotNull = (viewModel) != (null);
                if (viewModelNotNull) {

                    // A click on the price line's question mark (id 4) goes to onClickHelp.
                    viewModel.onClickHelp();
                }
                break;
            }
            case 5: {
                com.sankuai.ngboss.mainfeature.table.tablearea.view.TableAreaEditFragment viewModel = mViewModel;
                // viewModel != null
                boolean viewModelNotNull = false;

                viewModelNotNull = (viewModel) != (null);
                if (viewModelNotNull) {

                    viewModel.showVersion(com.sankuai.ngboss.mainfeature.main.version.VersionFeature.SELLING_PRICE);
                }
                break;
            }
            case 6: {
                com.sankuai.ngboss.mainfeature.table.tablearea.view.TableAreaEditFragment viewModel = mViewModel;
                // viewModel != null
                boolean viewModelNotNull = false;

                viewModelNotNull = (viewModel) != (null);
                if (viewModelNotNull) {

                    viewModel.onClickSave();
                }
                break;
            }
            case 7: {
                com.sankuai.ngboss.mainfeature.table.tablearea.view.TableAreaEditFragment viewModel = mViewModel;
                // viewModel != null
                boolean viewModelNotNull = false;

                viewModelNotNull = (viewModel) != (null);
                if (viewModelNotNull) {

                    viewModel.onClickSaveAndContinue();
                }
                break;
            }
        }
    }
    /**
     * Always false: this binding observes no fields, and fragment changes arrive through
     * setViewModel.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

}
