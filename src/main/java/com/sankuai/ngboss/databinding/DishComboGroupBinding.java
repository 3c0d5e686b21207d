/*
 * Binds the combo group editing layout to three variables: a DishComboGroupTO, a Boolean flag and
 * a ComboGroupEditFragment presenter. Each setter stores its value, ORs one bit into dirtyFlags
 * (0x1 group, 0x2 flag, 0x4 presenter) and requests a rebind. executeBindings then takes and
 * clears those bits and updates only the views that depend on them. Group bits drive the name
 * field, its editability, and the visibility and margin of the dish and sku pickers from the
 * group's permissions. Flag bits drive the label width, the price row and its title. Clicks come
 * back through ClickCallback ids and go to the presenter that is current at click time.
 */
package com.sankuai.ngboss.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.sankuai.ngboss.BR;
import com.sankuai.ngboss.R;
import com.sankuai.ngboss.generated.callback.ClickCallback;
import com.sankuai.ngboss.mainfeature.dish.association.DishAssocitionView;
import com.sankuai.ngboss.mainfeature.dish.combo.model.DishComboGroupTO;
import com.sankuai.ngboss.mainfeature.dish.combo.model.DishComboPermission;
import com.sankuai.ngboss.mainfeature.dish.combo.view.ComboGroupEditFragment;
import com.sankuai.ngboss.mainfeature.dish.view.utils.DishBindingUtils;
import com.sankuai.ngboss.mainfeature.other.adapter.ViewMarginUtils;
import com.sankuai.ngboss.ui.line.NGSingleLineEditView;

public class DishComboGroupBinding extends ComboGroupEditBinding implements ClickCallback.ClickCallbackListener{

    /**
     * No included layouts, so mapBindings has nothing extra to resolve.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps the ids of views that carry no binding expressions to their slots in the bindings
     * array, slots 8 to 11; slots 0 to 7 are found through the layout's binding tags.
     */
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ng_dish_combo_fix_group_title, 8);
        sViewsWithIds.put(R.id.ng_rv_dish_combo_fixed_group_list, 9);
        sViewsWithIds.put(R.id.ng_dish_combo_edit_operation, 10);
        sViewsWithIds.put(R.id.ng_dish_association, 11);
    }

    private final RelativeLayout rootLayout;
    private final TextView titleView;
    private final Button deleteButton;
    private final android.view.View.OnClickListener clickListener3;
    private final android.view.View.OnClickListener clickListener1;
    private final android.view.View.OnClickListener clickListener2;


    /**
     * Pending-update bitmask: 0x1 group, 0x2 flag, 0x4 presenter, 0x8 full refresh. The
     * constructor's invalidateAll replaces the starting all-ones value with 0x8.
     */
    private long dirtyFlags = -1L;

    public DishComboGroupBinding(DataBindingComponent bindingComponent, View viewRoot) {
        // Twelve slots, indices 0 to 11, one for each view that this binding or its parent keeps.
        this(bindingComponent, viewRoot, mapBindings(bindingComponent, viewRoot, 12, sIncludes, sViewsWithIds));
    }

    private DishComboGroupBinding(DataBindingComponent bindingComponent, View viewRoot, Object[] bindings) {
        // The views are handed to the parent in its parameter order, and each cast must match the
        // view type found at that slot.
        super(bindingComponent, viewRoot, 0
            , (DishAssocitionView) bindings[11]
            , (LinearLayout) bindings[10]
            , (LinearLayout) bindings[8]
            , (RecyclerView) bindings[9]
            , (TextView) bindings[3]
            , (NGSingleLineEditView) bindings[1]
            , (TextView) bindings[5]
            , (TextView) bindings[6]
            , (TextView) bindings[2]
        );
        // Clearing each tag removes the marker mapBindings used to find the view, which leaves the
        // view's tag free.
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.titleView = (TextView) bindings[4];
        this.titleView.setTag(null);
        this.deleteButton = (Button) bindings[7];
        this.deleteButton.setTag(null);
        this.dishSelectView.setTag(null);
        this.editNameView.setTag(null);
        this.labelLayout.setTag(null);
        this.priceRow.setTag(null);
        this.skuListView.setTag(null);
        // Links this binding to the root view so it can be looked up from that view later.
        setRootTag(viewRoot);

        // listeners
        clickListener1 = new ClickCallback(this, 1);
        // The second constructor argument is the id onClick receives as sourceId: 1 save, 2 sku
        // list, 3 dish selection.
        clickListener3 = new ClickCallback(this, 3);
        clickListener2 = new ClickCallback(this, 2);
        // Schedules the first bind; until it runs, no text, visibility or listener is set on the
        // views.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs: 0x8 alone matches the 0x9, 0xa and 0x8 masks in
            // executeBindings, so every block runs and earlier bits add nothing.
            dirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any set bit counts as pending work, including the presenter bit that no block in
            // executeBindings tests.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }


    @Override
    protected boolean onFieldChange(int localFieldId, Object variable, int fieldId) {
        // No observable fields are registered, so changes made inside the group object after
        // binding show only after setGroup or invalidateAll is called again.
        switch (localFieldId) {
            default:
                return false;
        }
    }

    @Override
    public void setGroup(DishComboGroupTO group) {

        // The field is written before the bit is set, so a bind started by this bit reads the new
        // group.
        this.group = group;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        // Tells observers of this binding about the change, separately from the view refresh that
        // requestRebind schedules.
        notifyPropertyChanged(BR.group);
        super.requestRebind();
    }

    @Override
    public void setFlag(Boolean flag) {

        this.flag = flag;
        synchronized (this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.flag);
        super.requestRebind();
    }

    @Override
    public void setPresenter(ComboGroupEditFragment presenter) {

        // No block in executeBindings tests 0x4; onClick reads the presenter when a click arrives,
        // so this bit alone yields a pass that updates no view.
        this.presenter = presenter;
        synchronized (this) {
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.presenter);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        // Copies and clears the bits under the lock, so a setter that runs during this pass sets a
        // fresh bit and gets another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // Local copies give the whole pass one consistent set of values even if a setter replaces
        // a field meanwhile.
        com.sankuai.ngboss.mainfeature.dish.combo.model.DishComboGroupTO group = this.group;
        java.lang.Boolean flag = this.flag;
        com.sankuai.ngboss.mainfeature.dish.combo.view.ComboGroupEditFragment presenter = this.presenter;
        int dishSelectViewViewVISIBLEViewGONE = View.VISIBLE;
        boolean groupHasPermission = false;
        float labelLayoutAndroidDimenNgPx50AndroidDimenNgPx130 = 0f;
        java.lang.String groupName = null;
        int priceRowViewGONEViewVISIBLE = View.VISIBLE;
        java.lang.String titleViewText = null;
        boolean groupHasPermission2 = false;
        boolean flagBoolean = false;
        float skuListViewResourcesGetDimensionViewRootResourc = 0f;

        // Mask 0x9 is group (0x1) or full refresh (0x8). For example, setGroup alone leaves 0x1:
        // 0x1 & 0x9 = 0x1 runs this block, while 0x1 & 0xa = 0 skips the flag block.
        if ((dirtyFlags & 0x9L) != 0) {


                // read DishComboPermission.COMBO_NAME_PERMISSION.getCode()
                java.lang.String namePermissionCode = DishComboPermission.COMBO_NAME_PERMISSION.getCode();
                // read DishComboPermission.COMBO_RELATEDSKUIDS_PERMISSION.getCode()
                java.lang.String relatedSkuIdsPermissionCode = DishComboPermission.COMBO_RELATEDSKUIDS_PERMISSION.getCode();
                // With a null group the name stays null and both permissions stay false. That
                // hides the dish selector and gives the sku list a margin of ng_px0 instead of
                // ng_px40.
                if (group != null) {
                    // read group.name
                    groupName = group.getName();
                    // read group.hasPermission(DishComboPermission.COMBO_NAME_PERMISSION.getCode())
                    groupHasPermission2 = group.hasPermission(namePermissionCode);
                    // read group.hasPermission(DishComboPermission.COMBO_RELATEDSKUIDS_PERMISSION.getCode())
                    groupHasPermission = group.hasPermission(relatedSkuIdsPermissionCode);
                }
            if ((dirtyFlags & 0x9L) != 0) {
                if(groupHasPermission) {
                        dirtyFlags |= 0x200L;
                        dirtyFlags |= 0x2000L;
                }
                else {
                        dirtyFlags |= 0x100L;
                        dirtyFlags |= 0x1000L;
                }
            }

                // read skuListView.getResources().getDimension(groupHasPermission ? @dimen/ng_px40 : @dimen/ng_px0)
                skuListViewResourcesGetDimensionViewRootResourc = skuListView.getResources().getDimension(groupHasPermission ? R.dimen.ng_px40
                        : R.dimen.ng_px0);


                // read groupHasPermission ? View.VISIBLE : View.GONE
                dishSelectViewViewVISIBLEViewGONE = groupHasPermission ? View.VISIBLE
                        : View.GONE;
        }
        // Mask 0xa is flag (0x2) or full refresh (0x8). A null flag unboxes to false. True gives a
        // label width of ng_px130 and a GONE price row; false gives ng_px50 and a visible row. The
        // title text is the same fixed string either way.
        if ((dirtyFlags & 0xaL) != 0) {

                // read ViewDataBinding.safeUnbox(flag)
                flagBoolean = ViewDataBinding.safeUnbox(flag);
            if((dirtyFlags & 0xaL) != 0) {
                if(flagBoolean) {
                        dirtyFlags |= 0x20L;
                        dirtyFlags |= 0x80L;
                        dirtyFlags |= 0x800L;
                }
                else {
                        dirtyFlags |= 0x10L;
                        dirtyFlags |= 0x40L;
                        dirtyFlags |= 0x400L;
                }
            }

                // read labelLayout.getResources().getDimension(flagBoolean ? @dimen/ng_px130 : @dimen/ng_px50)
                labelLayoutAndroidDimenNgPx50AndroidDimenNgPx130 = labelLayout.getResources().getDimension(flagBoolean ? R.dimen.ng_px130
                        : R.dimen.ng_px50);


                // read "价格"
                titleViewText = "价格";


                // read flagBoolean ? View.GONE : View.VISIBLE
                priceRowViewGONEViewVISIBLE = flagBoolean ? View.GONE
                        : View.VISIBLE;
        }
        // Only invalidateAll sets 0x8. So the click listeners and the name field's title, hint,
        // empty description, empty tag and enabled state are set on the first pass and after each
        // invalidateAll, not on every variable change.
        if ((dirtyFlags & 0x8L) != 0) {

            // Reaches presenter.save() through callback id 1.
            this.deleteButton.setOnClickListener(clickListener1);
            this.dishSelectView.setOnClickListener(clickListener3);
            com.sankuai.ngboss.ui.line.NGSingleLineEditView.setDescription(this.editNameView, "");
            com.sankuai.ngboss.ui.line.NGSingleLineEditView.setHint(this.editNameView, this.editNameView.getResources().getString(R.string.ng_dish_combo_group_name_tip));
            com.sankuai.ngboss.ui.line.NGSingleLineEditView.setEnable(this.editNameView, true);
            com.sankuai.ngboss.ui.line.NGSingleLineEditView.setTag(this.editNameView, "");
            com.sankuai.ngboss.ui.line.NGSingleLineEditView.setTitle(this.editNameView, this.editNameView.getResources().getString(R.string.ng_dish_combo_group_name));
            this.skuListView.setOnClickListener(clickListener2);
        }
        // Applies the flag-derived values; the width is a pixel value from getDimension.
        if ((dirtyFlags & 0xaL) != 0) {

            TextViewBindingAdapter.setText(this.titleView, titleViewText);
            DishBindingUtils.setLayoutWidth(this.labelLayout, labelLayoutAndroidDimenNgPx50AndroidDimenNgPx130);
            this.priceRow.setVisibility(priceRowViewGONEViewVISIBLE);
        }
        // Applies the group-derived values: the dish selector's visibility, the group name and the
        // sku list's left margin in pixels.
        if ((dirtyFlags & 0x9L) != 0) {

            this.dishSelectView.setVisibility(dishSelectViewViewVISIBLEViewGONE);
            com.sankuai.ngboss.ui.line.NGSingleLineEditView.setText(this.editNameView, groupName);
            // Name editing follows the name permission, separately from the related-sku permission
            // that controls the pickers.
            com.sankuai.ngboss.ui.line.NGSingleLineEditView.setControlEditable(this.editNameView, groupHasPermission2, this.editNameView.getResources().getString(R.string.ng_dish_combo_group_name_tip));
            ViewMarginUtils.setLeftMargin(this.skuListView, skuListViewResourcesGetDimensionViewRootResourc);
        }
    }

    // Dispatches the clicks of the views bound in executeBindings to the presenter
    @Override
    public final void onClick(int sourceId , android.view.View callbackArg_0) {
        // presenter != null
        boolean presenterJavaLangObjectNull = false;
        // Read when the click arrives, so a presenter set after the last bind is still used.
        com.sankuai.ngboss.mainfeature.dish.combo.view.ComboGroupEditFragment presenter = DishComboGroupBinding.this.presenter;


        // The ids match the ClickCallback objects built in the constructor; an id with no case
        // does nothing.
        switch(sourceId) {
            case 1: {
                presenterJavaLangObjectNull = (presenter) != (null);
                // A click with no presenter set is dropped; the same check guards the other two
                // cases.
                if (presenterJavaLangObjectNull) {


                    presenter.save();
                }
                break;
            }
            case 3: {
                presenterJavaLangObjectNull = (presenter) != (null);
                if (presenterJavaLangObjectNull) {


                    presenter.openDishSelectPage();
                }
                break;
            }
            case 2: {
                presenterJavaLangObjectNull = (presenter) != (null);
                if (presenterJavaLangObjectNull) {


                    presenter.openSkuListPage();
                }
                break;
            }
        }
    }
}
