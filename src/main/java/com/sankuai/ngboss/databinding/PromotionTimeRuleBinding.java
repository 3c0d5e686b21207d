/*
 * Binds the execution-rule settings screen to an ExecutionRuleSettingFragment presenter. It reads
 * the presenter's state to set the texts, visibility and enabled state of the rule rows, and it
 * routes clicks on those rows back to the presenter. setPresenter marks bit 0x1 and invalidateAll
 * marks 0x4. executeBindings takes and clears the flags, recomputes every presenter-derived value
 * when 0x1 or 0x4 is set, and attaches the click listeners only on 0x4. Each listener is a
 * ClickCallback carrying a numeric ID that lands in onClick, which reads the current presenter at
 * click time and ignores the click when it is null.
 */
package com.sankuai.ngboss.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.sankuai.ngboss.AppResources;
import com.sankuai.ngboss.BR;
import com.sankuai.ngboss.mainfeature.main.version.VersionFeature;
import com.sankuai.ngboss.mainfeature.promotion.model.ChannelExecutionType;
import com.sankuai.ngboss.mainfeature.promotion.view.base.ExecutionRuleSettingFragment;

public class PromotionTimeRuleBinding extends PromotionExecutionRuleBinding implements com.sankuai.ngboss.generated.callback.ClickCallback.ClickCallbackListener {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Only the scroll view is located by ID, in slot 20; every other slot is found by the tag the
     * layout puts on it.
     */
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(AppResources.ViewIds.scroll_view, 20);
    }
    // views
    private final LinearLayout rootLayout;
    /**
     * These views are held by this class rather than the base; each is tagged in the layout and
     * read from a fixed slot in the constructor.
     */
    private final TextView titleView;
    private final TextView startTimeView;
    private final TextView orderTimeView;
    private final TextView applyTimeView;
    private final View dividerView;
    private final TextView ruleValueView;
    private final Button confirmButton;
    private final TextView checkoutTimeView;
    private final TextView checkoutLabelView;
    private final TextView applyLabelView;
    // listeners
    private final android.view.View.OnClickListener openTableTimeListener;
    private final android.view.View.OnClickListener orderTimeListener;
    private final android.view.View.OnClickListener applyTimeListener;
    private final android.view.View.OnClickListener checkoutTimeListener;
    private final android.view.View.OnClickListener confirmListener;
    private final android.view.View.OnClickListener baseCheckoutListener;
    private final android.view.View.OnClickListener openTableListener;

    public PromotionTimeRuleBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds));
    }
    private PromotionTimeRuleBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The base class receives nine tagged views plus the scroll view; the order of these
        // arguments fixes which slot becomes which base field.
        super(bindingComponent, root, 0, (TextView) bindings[3], (TextView) bindings[2], (LinearLayout) bindings[11], (LinearLayout) bindings[12], (LinearLayout) bindings[5], (LinearLayout) bindings[8], (LinearLayout) bindings[18], (TextView) bindings[13], (TextView) bindings[4], (ScrollView) bindings[20]);
        // Tags served only to find views in mapBindings, so they are reset to null; the scroll
        // view, found by ID, is not touched.
        this.tvRuleTitle.setTag(null);
        this.tvRuleSubtitle.setTag(null);
        this.llRuleContainer.setTag(null);
        this.llRuleStart.setTag(null);
        this.llRuleEnd.setTag(null);
        this.llRuleDate.setTag(null);
        this.llRuleOptions.setTag(null);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.titleView = (TextView) bindings[1];
        this.titleView.setTag(null);
        this.startTimeView = (TextView) bindings[10];
        this.startTimeView.setTag(null);
        this.orderTimeView = (TextView) bindings[14];
        this.orderTimeView.setTag(null);
        this.applyTimeView = (TextView) bindings[15];
        this.applyTimeView.setTag(null);
        this.dividerView = (View) bindings[16];
        this.dividerView.setTag(null);
        this.ruleValueView = (TextView) bindings[17];
        this.ruleValueView.setTag(null);
        this.confirmButton = (Button) bindings[19];
        this.confirmButton.setTag(null);
        this.checkoutTimeView = (TextView) bindings[6];
        this.checkoutTimeView.setTag(null);
        this.checkoutLabelView = (TextView) bindings[7];
        this.checkoutLabelView.setTag(null);
        this.applyLabelView = (TextView) bindings[9];
        this.applyLabelView.setTag(null);
        this.tvSave.setTag(null);
        this.tvCancel.setTag(null);
        setRootTag(root);
        // listeners
        this.openTableTimeListener = new com.sankuai.ngboss.generated.callback.ClickCallback(this, 6);
        this.orderTimeListener = new com.sankuai.ngboss.generated.callback.ClickCallback(this, 2);
        this.applyTimeListener = new com.sankuai.ngboss.generated.callback.ClickCallback(this, 3);
        this.checkoutTimeListener = new com.sankuai.ngboss.generated.callback.ClickCallback(this, 4);
        this.confirmListener = new com.sankuai.ngboss.generated.callback.ClickCallback(this, 7);
        this.baseCheckoutListener = new com.sankuai.ngboss.generated.callback.ClickCallback(this, 5);
        this.openTableListener = new com.sankuai.ngboss.generated.callback.ClickCallback(this, 1);
        // Runs after the listeners exist, because the first pass, driven by bit 0x4, attaches
        // them.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the all-ones initial value with only the full-rebind bit. That is
                // enough, because the 0x5 mask covers 0x4 and 0x4 alone governs listener setup.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void setPresenter(ExecutionRuleSettingFragment Presenter) {
        this.mPresenter = Presenter;
        synchronized(this) {
            // Bit 0x1 refreshes only the presenter-derived values. Listeners stay as attached on
            // the first pass, and because they read mPresenter at click time, a newly set
            // presenter takes effect for clicks without rebinding them.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.presenter);
        super.requestRebind();
    }
    @Override
    public void setEnabled(Boolean Enabled) {
        // Stores the value only: no dirty bit is set and no rebind is requested, and
        // executeBindings reads presenter state rather than this field.
        this.mEnabled = Enabled;
    }

    /**
     * No observable fields are tracked (local field count 0), so observable changes never mark
     * this binding dirty.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are taken and zeroed under the lock, so a setPresenter during this pass
            // sets bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        ExecutionRuleSettingFragment presenter = mPresenter;
        java.lang.String presenterChannelOneText = null;
        // This is nonzero when the presenter changed (0x1) or a full rebind (0x4) is pending, and
        // every computed value below depends on it.
        long presenterDirty = dirtyFlags & 0x5L;
        boolean presenterChannelOneSelected;
        int subtitleVisibility;
        int cancelVisibility;
        boolean presenterEditable;
        int channelTwoVisibility;
        int titleVisibility;
        int channelOneVisibility;
        int saveVisibility;
        java.lang.String presenterTitleText;
        boolean presenterChannelTwoSelected;
        java.lang.String presenterChannelTwoText;

        if (presenterDirty != 0) {
            boolean presenterSubtitleVisible;
            boolean presenterCancelVisible;
            boolean presenterBaseCheckoutTime;
            boolean presenterTitleVisible;
            // Each boolean drives one group of views below. isPosOnlyMode drives the subtitle,
            // isMemberCheckoutRule the cancel view and isPosCheckoutEnabled the title.
            // hasSelectedChannel(1) and (2) drive the two channel groups, shouldShowRuleHint the
            // enabled state of the rows and labels, and the version check the save view.
            if (presenter != null) {
                // read presenter.isPosOnlyMode()
                presenterSubtitleVisible = presenter.isPosOnlyMode();
                // read presenter.isMemberCheckoutRule()
                presenterCancelVisible = presenter.isMemberCheckoutRule();
                // read presenter.getChannelLabel(1)
                presenterChannelOneText = presenter.getChannelLabel(1);
                // read presenter.shouldShowRuleHint()
                presenterEditable = presenter.shouldShowRuleHint();
                // read presenter.getChannelLabel(2)
                presenterChannelTwoText = presenter.getChannelLabel(2);
                // read !presenter.isVersionMissing(VersionFeature.BASE_CHECKOUT_TIME)
                presenterBaseCheckoutTime = !presenter.isVersionMissing(VersionFeature.BASE_CHECKOUT_TIME);
                // read presenter.getRuleModeDescription()
                presenterTitleText = presenter.getRuleModeDescription();
                // read presenter.hasSelectedChannel(2)
                presenterChannelTwoSelected = presenter.hasSelectedChannel(2);
                // read presenter.isPosCheckoutEnabled()
                presenterTitleVisible = presenter.isPosCheckoutEnabled();
                // read presenter.hasSelectedChannel(1)
                presenterChannelOneSelected = presenter.hasSelectedChannel(1);
            }
            else {
                // Without a presenter every boolean is false and every text is null. The channel
                // groups, title, subtitle and cancel view all become GONE, the rows are disabled
                // and the save view is INVISIBLE.
                presenterChannelTwoText = null;
                presenterTitleText = null;
                presenterChannelOneSelected = false;
                presenterSubtitleVisible = false;
                presenterCancelVisible = false;
                presenterChannelTwoSelected = false;
                presenterBaseCheckoutTime = false;
                presenterEditable = false;
                presenterTitleVisible = false;
            }
            if (presenterDirty != 0) {
                if (presenterSubtitleVisible) {
                    dirtyFlags |= 0x10000L;
                }
                else {
                    dirtyFlags |= 0x8000L;
                }
            }
            if ((dirtyFlags & 0x5L) != 0) {
                if (presenterCancelVisible) {
                    dirtyFlags |= 0x100L;
                }
                else {
                    dirtyFlags |= 0x80L;
                }
            }
            if ((dirtyFlags & 0x5L) != 0) {
                if (presenterBaseCheckoutTime) {
                    dirtyFlags |= 0x1000L;
                }
                else {
                    dirtyFlags |= 0x800L;
                }
            }
            if ((dirtyFlags & 0x5L) != 0) {
                if (presenterChannelTwoSelected) {
                    dirtyFlags |= 0x4000L;
                }
                else {
                    dirtyFlags |= 0x2000L;
                }
            }
            if ((dirtyFlags & 0x5L) != 0) {
                if (presenterTitleVisible) {
                    dirtyFlags |= 0x400L;
                }
                else {
                    dirtyFlags |= 0x200L;
                }
            }
            if ((dirtyFlags & 0x5L) != 0) {
                if (presenterChannelOneSelected) {
                    dirtyFlags |= 0x10L;
                    dirtyFlags |= 0x40L;
                }
                else {
                    dirtyFlags |= 0x8L;
                    dirtyFlags |= 0x20L;
                }
            }
            // Each flag maps true to VISIBLE and false to GONE, which removes the view from
            // layout. For example, hasSelectedChannel(2) returning false hides the options row and
            // the channel-two text.
            subtitleVisibility = presenterSubtitleVisible ? View.VISIBLE : View.GONE;
            cancelVisibility = presenterCancelVisible ? View.VISIBLE : View.GONE;
            channelTwoVisibility = presenterChannelTwoSelected ? View.VISIBLE : View.GONE;
            titleVisibility = presenterTitleVisible ? View.VISIBLE : View.GONE;
            channelOneVisibility = presenterChannelOneSelected ? View.VISIBLE : View.GONE;
            // The save view uses INVISIBLE instead of GONE, so when the base-checkout-time version
            // is missing it stays hidden but keeps its space in the layout.
            saveVisibility = presenterBaseCheckoutTime ? View.VISIBLE : View.INVISIBLE;
        }
        else {
            // These values are never applied. Without 0x1 or 0x4 the view updates below are
            // skipped, so these defaults never reach a view.
            presenterChannelTwoText = null;
            presenterTitleText = null;
            presenterChannelOneSelected = false;
            subtitleVisibility = View.VISIBLE;
            presenterEditable = false;
            titleVisibility = View.VISIBLE;
            channelOneVisibility = View.VISIBLE;
            channelTwoVisibility = View.VISIBLE;
            presenterChannelTwoSelected = false;
            cancelVisibility = View.VISIBLE;
            saveVisibility = View.VISIBLE;
        }
        // Computed after the channel-two visibility above, so clearing presenterChannelTwoSelected
        // here affects only the divider.
        long dividerDirty = dirtyFlags & 0x5L;
        int dividerVisibility;
        if (dividerDirty != 0) {
            // the divider is shown only when both channels are selected
            if (!presenterChannelOneSelected) {
                // Example: with channel one unselected and channel two selected, the flag becomes
                // false and the divider is GONE. The channel-two row, already computed as VISIBLE,
                // still shows.
                presenterChannelTwoSelected = false;
            }
            if (dividerDirty != 0) {
                if (presenterChannelTwoSelected) {
                    dirtyFlags |= 0x40000L;
                }
                else {
                    dirtyFlags |= 0x20000L;
                }
            }
            // With both channels selected the flag stays true and the divider is VISIBLE.
            dividerVisibility = presenterChannelTwoSelected ? View.VISIBLE : View.GONE;
        }
        else {
            dividerVisibility = View.VISIBLE;
        }

        // All presenter-driven writes happen in one block, so a single pass sets texts, visibility
        // and enabled states from one read of each presenter method.
        if ((dirtyFlags & 0x5L) != 0) {
            // TextViewBindingAdapter.setText skips the write when the new text equals the current
            // one.
            TextViewBindingAdapter.setText(this.tvRuleTitle, presenterTitleText);
            this.tvRuleTitle.setVisibility(titleVisibility);
            this.tvRuleSubtitle.setVisibility(subtitleVisibility);
            this.llRuleContainer.setVisibility(channelOneVisibility);
            // Rows are enabled from shouldShowRuleHint. The same value also enables the start,
            // order, apply and checkout text views and the two labels.
            this.llRuleStart.setEnabled(presenterEditable);
            this.llRuleStart.setVisibility(channelOneVisibility);
            this.llRuleEnd.setEnabled(presenterEditable);
            this.llRuleEnd.setVisibility(channelOneVisibility);
            this.llRuleDate.setEnabled(presenterEditable);
            this.llRuleDate.setVisibility(channelOneVisibility);
            // The options row follows channel two, while the container, start, end and date rows
            // and titleView follow channel one.
            this.llRuleOptions.setVisibility(channelTwoVisibility);
            TextViewBindingAdapter.setText(this.titleView, presenterChannelOneText);
            this.titleView.setVisibility(channelOneVisibility);
            this.startTimeView.setEnabled(presenterEditable);
            this.orderTimeView.setEnabled(presenterEditable);
            this.applyTimeView.setEnabled(presenterEditable);
            this.dividerView.setVisibility(dividerVisibility);
            TextViewBindingAdapter.setText(this.ruleValueView, presenterChannelTwoText);
            this.ruleValueView.setVisibility(channelTwoVisibility);
            this.checkoutTimeView.setEnabled(presenterEditable);
            this.checkoutLabelView.setEnabled(presenterEditable);
            this.applyLabelView.setEnabled(presenterEditable);
            this.tvSave.setVisibility(saveVisibility);
            this.tvCancel.setVisibility(cancelVisibility);
        }
        // The listeners are final and do not depend on the presenter, so only a full rebind sets
        // them.
        if ((dirtyFlags & 0x4L) != 0) {
            // Click routing: container to case 3, start row to 4, end row to 1, date row to 2,
            // options row to 6, confirm button to 7, save view to 5.
            this.llRuleContainer.setOnClickListener(applyTimeListener);
            this.llRuleStart.setOnClickListener(checkoutTimeListener);
            this.llRuleEnd.setOnClickListener(openTableListener);
            this.llRuleDate.setOnClickListener(orderTimeListener);
            this.llRuleOptions.setOnClickListener(openTableTimeListener);
            this.confirmButton.setOnClickListener(confirmListener);
            this.tvSave.setOnClickListener(baseCheckoutListener);
        }
    }
    // Listener Stub Implementations
    @Override
    public final void onClick(int sourceId , android.view.View callbackArg_0) {
        // Each case copies mPresenter into a local before the null check, so the check and the
        // call use the same reference.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // presenter != null
                boolean presenterJavaLangObjectNull = false;
                // presenter
                ExecutionRuleSettingFragment presenter = mPresenter;

                presenterJavaLangObjectNull = (presenter) != (null);
                if (presenterJavaLangObjectNull) {

                    // Cases 1 to 4 all set a rule on channel 1 and differ only in the
                    // ChannelExecutionType: OPEN_TABLE_TIME, ORDER_TIME, APPLY_TIME and
                    // CHECKOUT_TIME.
                    presenter.applyRuleSelection(1, ChannelExecutionType.OPEN_TABLE_TIME);
                }
                        break;
            }
            case 2: {
                // localize variables for thread safety
                // presenter != null
                boolean presenterJavaLangObjectNull = false;
                // presenter
                ExecutionRuleSettingFragment presenter = mPresenter;

                presenterJavaLangObjectNull = (presenter) != (null);
                if (presenterJavaLangObjectNull) {

                    presenter.applyRuleSelection(1, ChannelExecutionType.ORDER_TIME);
                }
                        break;
            }
            case 3: {
                // localize variables for thread safety
                // presenter
                ExecutionRuleSettingFragment presenter = mPresenter;
                // presenter != null
                boolean presenterJavaLangObjectNull = false;

                presenterJavaLangObjectNull = (presenter) != (null);
                if (presenterJavaLangObjectNull) {

                    presenter.applyRuleSelection(1, ChannelExecutionType.APPLY_TIME);
                }
                break;
            }
            case 4: {
                // localize variables for thread safety
                // presenter != null
                boolean presenterJavaLangObjectNull = false;
                // presenter
                ExecutionRuleSettingFragment presenter = mPresenter;

                presenterJavaLangObjectNull = (presenter) != (null);
                if (presenterJavaLangObjectNull) {

                    presenter.applyRuleSelection(1, ChannelExecutionType.CHECKOUT_TIME);
                }
                break;
            }
            case 5: {
                // localize variables for thread safety
                // presenter
                ExecutionRuleSettingFragment presenter = mPresenter;
                // presenter != null
                boolean presenterJavaLangObjectNull = false;

                presenterJavaLangObjectNull = (presenter) != (null);
                if (presenterJavaLangObjectNull) {

                    // The save view changes no rule; it calls openVersion for BASE_CHECKOUT_TIME,
                    // the feature whose availability also sets that view's visibility.
                    presenter.openVersion(VersionFeature.BASE_CHECKOUT_TIME);
                }
                        break;
            }
            case 6: {
                // localize variables for thread safety
                // presenter
                ExecutionRuleSettingFragment presenter = mPresenter;
                // presenter != null
                boolean presenterJavaLangObjectNull = false;

                presenterJavaLangObjectNull = (presenter) != (null);
                if (presenterJavaLangObjectNull) {

                    // The only case that targets channel 2; it uses APPLY_TIME, as case 3 does for
                    // channel 1.
                    presenter.applyRuleSelection(2, ChannelExecutionType.APPLY_TIME);
                }
                break;
            }
            case 7: {
                // localize variables for thread safety
                // presenter != null
                boolean presenterJavaLangObjectNull = false;
                // presenter
                ExecutionRuleSettingFragment presenter = mPresenter;

                presenterJavaLangObjectNull = (presenter) != (null);
                if (presenterJavaLangObjectNull) {

                    // Case 7 comes from the confirm button; any sourceId outside 1 to 7 matches no
                    // case and does nothing.
                    presenter.confirmSelection();
                }
                break;
            }
        }
    }
    // dirty flag
    // 0x1L: presenter changed, 0x4L: full rebind
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
