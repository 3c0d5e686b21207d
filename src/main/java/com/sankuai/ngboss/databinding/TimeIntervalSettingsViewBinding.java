/*
 * Binds the time interval settings screen to a TimeMultiPeriodSettingsViewModel. Two view-model
 * flags choose which rows are shown. The force-effective flag shows or hides one group of views.
 * The period-visible flag shows another group and hides the hint. The date and week lines show the
 * model's text. The fixed hints, colour and titles of the two line views are applied only on a
 * full refresh, so setting a new view model does not reapply them. Dirty bits are shared between
 * the setter, invalidateAll and executeBindings under the instance lock.
 */
package com.sankuai.ngboss.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.sankuai.ngboss.mainfeature.dish.timeinterval.viewmodel.TimeMultiPeriodSettingsViewModel;
import com.sankuai.ngboss.ui.line.NGSingleLineView;

public class TimeIntervalSettingsViewBinding extends TimeIntervalSettingsBaseBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes = null;
    @Nullable
    private static final SparseIntArray viewIds;

    static {
        viewIds = new SparseIntArray();
        // Slots 10 to 15 are filled by id; slots 0 to 9 hold views the layout tags for binding.
        viewIds.put(com.sankuai.ngboss.AppResources.ViewIds.ng_time_interval_settings_content, 10);
        viewIds.put(com.sankuai.ngboss.AppResources.ViewIds.ng_dish_time_interval_menu_add_time, 11);
        viewIds.put(com.sankuai.ngboss.AppResources.ViewIds.ng_dish_time_interval_times, 12);
        viewIds.put(com.sankuai.ngboss.AppResources.ViewIds.ng_dish_time_interval_excludePeriod_add, 13);
        viewIds.put(com.sankuai.ngboss.AppResources.ViewIds.ng_dish_time_interval_forceEffectivePeriods_add, 14);
        viewIds.put(com.sankuai.ngboss.AppResources.ViewIds.ng_dish_time_iterval_save, 15);
    }

    private final RelativeLayout rootLayout;
    private final TextView titleText;
    private final RelativeLayout forceEffectiveRow;
    private final TextView forceEffectiveText;
    /**
     * Starts with all bits set; the constructor's invalidateAll narrows it to 0x2.
     */
    private long dirtyFlags = -1L;

    public TimeIntervalSettingsViewBinding(DataBindingComponent bindingComponent, View root) {
        // Sixteen slots, 0 through 15.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, includes, viewIds));
    }

    private TimeIntervalSettingsViewBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The base class receives twelve slots in its parameter order; slots 0, 5, 7 and 8 stay
        // private to this class.
        super(bindingComponent, root, 0
                , (LinearLayout) bindings[9]
                , (NGSingleLineView) bindings[1]
                , (TextView) bindings[13]
                , (LinearLayout) bindings[6]
                , (TextView) bindings[14]
                , (TextView) bindings[11]
                , (NGSingleLineView) bindings[2]
                , (LinearLayout) bindings[12]
                , (TextView) bindings[15]
                , (RelativeLayout) bindings[4]
                , (LinearLayout) bindings[10]
                , (TextView) bindings[3]
        );

        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);

        this.titleText = (TextView) bindings[5];
        this.titleText.setTag(null);

        this.forceEffectiveRow = (RelativeLayout) bindings[7];
        this.forceEffectiveRow.setTag(null);

        this.forceEffectiveText = (TextView) bindings[8];
        this.forceEffectiveText.setTag(null);

        // Clears mapping tags on the tagged slots 0 to 9; the views in slots 10 to 15 are found by
        // id and left alone.
        this.periodLayout.setTag(null);
        this.dateLine.setTag(null);
        this.weekRow.setTag(null);
        this.weekLine.setTag(null);
        this.excludePeriodRow.setTag(null);
        this.hintText.setTag(null);

        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x2 marks a full refresh, and it is the only bit that applies the fixed line
            // settings at the end of executeBindings.
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void setViewModel(@Nullable TimeMultiPeriodSettingsViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            // Bit 0x1 refreshes the view-model-driven values but not the fixed settings guarded by
            // 0x2.
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(com.sankuai.ngboss.BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            // Taking and clearing the flags under the lock means a setViewModel arriving mid-pass
            // keeps its bit and schedules a further pass.
            this.dirtyFlags = 0;
        }
        TimeMultiPeriodSettingsViewModel viewModel = this.viewModel;
        boolean dateIsForceEffectiveTimeToForceEffective = false;
        // These defaults stand until the view model is read. With a null view model both flags
        // stay false, so the force-effective group and the period group end up GONE, the hint is
        // VISIBLE, and both lines get null text.
        int dateIsForceEffectiveTimeToForceEffectiveViewVISIBLEViewGONE = View.VISIBLE;
        boolean dateIsForceEffective = false;
        String viewModelDateShowText = null;
        int dateIsForceEffectiveTimeToForceEffectiveViewGONEViewVISIBLE = View.VISIBLE;
        String viewModelWeekShowText = null;
        int dateIsForceEffectiveViewVISIBLEViewGONE = View.VISIBLE;

        if ((dirtyFlags & 0x3L) != 0) {


            if (viewModel != null) {
                dateIsForceEffective = viewModel.isForceEffective();
                viewModelDateShowText = viewModel.getDateShowText();
                dateIsForceEffectiveTimeToForceEffective = viewModel.isPeriodVisible();
                viewModelWeekShowText = viewModel.getWeekShowText();
            }
            if ((dirtyFlags & 0x3L) != 0) {
                if (dateIsForceEffective) {
                    {
                        dirtyFlags |= 0x8L;
                    }
                } else {
                    {
                        dirtyFlags |= 0x4L;
                    }
                }
            }
            if ((dirtyFlags & 0x3L) != 0) {
                if (dateIsForceEffectiveTimeToForceEffective) {
                    {
                        dirtyFlags |= 0x20L;
                    }
                    {
                        dirtyFlags |= 0x80L;
                    }
                } else {
                    {
                        dirtyFlags |= 0x10L;
                    }
                    {
                        dirtyFlags |= 0x40L;
                    }
                }
            }
            // Force-effective true shows the force-effective row, its text and periodLayout; false
            // hides all three with GONE, which also frees their space.
            dateIsForceEffectiveViewVISIBLEViewGONE = dateIsForceEffective ? View.VISIBLE : View.GONE;
            // The hint follows the opposite of period-visible, so it appears exactly when the
            // period group is hidden.
            dateIsForceEffectiveTimeToForceEffectiveViewGONEViewVISIBLE = dateIsForceEffectiveTimeToForceEffective ? View.GONE : View.VISIBLE;
            // For example, period-visible true shows titleText, weekRow and excludePeriodRow and
            // hides hintText, while false hides those three and shows the hint.
            dateIsForceEffectiveTimeToForceEffectiveViewVISIBLEViewGONE = dateIsForceEffectiveTimeToForceEffective ? View.VISIBLE : View.GONE;
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {

            // All views are written together from the values computed above, on either dirty bit.
            this.titleText.setVisibility(dateIsForceEffectiveTimeToForceEffectiveViewVISIBLEViewGONE);
            this.forceEffectiveRow.setVisibility(dateIsForceEffectiveViewVISIBLEViewGONE);
            this.forceEffectiveText.setVisibility(dateIsForceEffectiveViewVISIBLEViewGONE);
            this.periodLayout.setVisibility(dateIsForceEffectiveViewVISIBLEViewGONE);
            NGSingleLineView.setText(this.dateLine, viewModelDateShowText);
            this.weekRow.setVisibility(dateIsForceEffectiveTimeToForceEffectiveViewVISIBLEViewGONE);
            NGSingleLineView.setText(this.weekLine, viewModelWeekShowText);
            this.excludePeriodRow.setVisibility(dateIsForceEffectiveTimeToForceEffectiveViewVISIBLEViewGONE);
            this.hintText.setVisibility(dateIsForceEffectiveTimeToForceEffectiveViewGONEViewVISIBLE);
        }
        if ((dirtyFlags & 0x2L) != 0) {

            // On a full refresh only, the date line gets the fixed hint string, the title colour
            // resource and a title read from a string resource.
            NGSingleLineView.setHint(this.dateLine, "请选择");
            NGSingleLineView.setTextColor(this.dateLine, getColorFromResource(this.dateLine, com.sankuai.ngboss.AppResources.ColorRes.NGTitleColor));
            NGSingleLineView.setTitle(this.dateLine, this.dateLine.getResources().getString(com.sankuai.ngboss.AppResources.StringRes.ng_dish_time_interval_menu_date));
            // The week line gets the same fixed hint and colour, with its own title resource.
            NGSingleLineView.setHint(this.weekLine, "请选择");
            NGSingleLineView.setTextColor(this.weekLine, getColorFromResource(this.weekLine, com.sankuai.ngboss.AppResources.ColorRes.NGTitleColor));
            NGSingleLineView.setTitle(this.weekLine, this.weekLine.getResources().getString(com.sankuai.ngboss.AppResources.StringRes.ng_dish_time_interval_menu_week));
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, because localFieldCount is 0, so changes never
        // trigger a rebind here.
        return false;
    }

}
