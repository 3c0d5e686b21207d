/*
 * Drives the settings screen from a bit set: 0x1 handler, 0x2 view model, 0x4 transfer object, 0x8
 * switchValue, 0x10 full refresh. Each setter sets its bit and requests a pass, and
 * executeBindings updates only the views fed by the bits present. Handler bits refresh the
 * low-version tags, transfer-object bits refresh the switch states and the second row's
 * visibility, and switchValue bits set clickability and editability. A full refresh also sets
 * fixed titles and listeners. The three click callbacks share onClick, which picks the action by
 * source id.
 */
package com.sankuai.ngboss.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.sankuai.ngboss.AppResources;
import com.sankuai.ngboss.BR;
import com.sankuai.ngboss.generated.callback.ClickCallback;
import com.sankuai.ngboss.mainfeature.main.version.VersionFeature;
import com.sankuai.ngboss.mainfeature.setting.model.SecondScreenTO;
import com.sankuai.ngboss.mainfeature.setting.vm.screen.ScreenSettingFragment;
import com.sankuai.ngboss.mainfeature.setting.vm.screen.ScreenSettingViewModel;
import com.sankuai.ngboss.ui.line.NGSingleLineView;
import com.sankuai.ngboss.ui.line.NGSwitchLineView;

public class ScreenSettingFragmentBindingImpl extends ScreenSettingFragmentBinding implements ClickCallback.ClickCallbackListener {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Id-only views in slots 7 to 10; executeBindings never touches them, so callers fill the
     * store header and the grid directly.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(AppResources.ViewIds.store_title, 7);
        sViewsWithIds.put(AppResources.ViewIds.store_name, 8);
        sViewsWithIds.put(AppResources.ViewIds.store_logo, 9);
        sViewsWithIds.put(AppResources.ViewIds.picture_grid, 10);
    }
    // views
    private final LinearLayout rowLayout;
    /**
     * The divider, picture title and report button have expressions but no public field, so only
     * this class changes them.
     */
    private final View divider;
    private final TextView pictureTitle;
    private final Button reportButton;
    // listeners
    private final View.OnClickListener orderContentClickListener;
    private final View.OnClickListener orderContentTagClickListener;
    private final View.OnClickListener intervalClickListener;

    public ScreenSettingFragmentBindingImpl(DataBindingComponent bindingComponent, View root) {
        // There are eleven slots: 0 root row, 1 order-content switch, 2 pay-QR switch, 3 divider,
        // 4 picture title, 5 interval row, 6 report button, and 7 to 10 the id-only views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private ScreenSettingFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (NGSwitchLineView) bindings[1]
            , (RecyclerView) bindings[10]
            , (NGSwitchLineView) bindings[2]
            , (NGSingleLineView) bindings[5]
            , (ImageView) bindings[9]
            , (TextView) bindings[8]
            , (TextView) bindings[7]
            );
        this.rowLayout = (LinearLayout) bindings[0];
        // Clears the binding tags of the views that have expressions; slots 7 to 10 had none to
        // clear.
        this.rowLayout.setTag(null);
        this.divider = (View) bindings[3];
        this.divider.setTag(null);
        this.pictureTitle = (TextView) bindings[4];
        this.pictureTitle.setTag(null);
        this.reportButton = (Button) bindings[6];
        this.reportButton.setTag(null);
        this.orderContentSwitch.setTag(null);
        this.orderPayQrSwitch.setTag(null);
        this.intervalOption.setTag(null);
        setRootTag(root);
        // listeners
        orderContentClickListener = new ClickCallback(this, 3);
        // The ids given to each callback match the cases in onClick: 3 saves, 1 is the
        // order-content tag and 2 is the interval tag.
        orderContentTagClickListener = new ClickCallback(this, 1);
        intervalClickListener = new ClickCallback(this, 2);
        // initialize invalidateAll
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Also replaces the all-ones start value. Bit 0x10 alone opens the full-refresh
                // branch and, through the 0x11, 0x14 and 0x18 masks, every other branch as well.
                dirtyFlags = 0x10L;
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
    public void setScreenSettingHandler(ScreenSettingFragment ScreenSettingHandler) {
        // Like every setter here, this sets its bit, notifies on the binding's property id and
        // requests a pass; the views change only when executeBindings runs.
        this.screenSettingHandler = ScreenSettingHandler;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.handler);
        super.requestRebind();
    }
    @Override
    public void setScreenSettingViewModel(ScreenSettingViewModel ScreenSettingViewModel) {
        // Bit 0x2 opens no branch in executeBindings; the view model is read only when the report
        // button is clicked.
        this.screenSettingViewModel = ScreenSettingViewModel;
        synchronized(this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }
    @Override
    public void setSecondScreenTO(SecondScreenTO SecondScreenTO) {
        this.secondScreenTO = SecondScreenTO;
        synchronized(this) {
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.secondScreenTO);
        super.requestRebind();
    }
    @Override
    public void setSwitchValue(java.lang.Boolean SwitchValue) {
        // Bit 0x8 drives the picture title, the report button and the editability of all three
        // rows.
        this.switchValue = SwitchValue;
        synchronized(this) {
            dirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.switchValue);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field count is 0, so no observable field can report a change.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and cleared under the lock, so a setter that runs during this pass
        // schedules another pass rather than losing its bit.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // localize variables for thread safety
        // screenSettingHandler
        ScreenSettingFragment screenSettingHandler = null;
        // screenSettingViewModel
        ScreenSettingViewModel screenSettingViewModel = null;
        // secondScreenTO
        SecondScreenTO secondScreenTO = null;
        // secondScreenTO.orderContentSwitch ? View.VISIBLE : View.GONE
        int secondScreenTOOrderContentSwitchViewVISIBLEViewGONE = View.VISIBLE;
        // switchValue
        java.lang.Boolean switchValue = null;
        // ViewDataBinding.safeUnbox(switchValue) ? View.VISIBLE : View.GONE
        int switchValueViewVISIBLEViewGONE = View.VISIBLE;
        boolean screenSettingHandlerHasNoVersionListenerSCREENORDERCONTENTVersionFeatureSCREENORDERCONTENT = false;
        boolean screenSettingHandlerHasNoVersionListenerSCREENINTERVALOPTIONVersionFeatureSCREENINTERVALOPTION = false;
        // ViewDataBinding.safeUnbox(switchValue)
        boolean switchValueSafeUnbox = false;
        // secondScreenTO.orderContentSwitch
        boolean secondScreenTOOrderContentSwitch = false;
        // secondScreenTO.orderPayQrSwitch
        boolean secondScreenTOOrderPayQrSwitch = false;

        screenSettingHandler = this.screenSettingHandler;
        screenSettingViewModel = this.screenSettingViewModel;
        secondScreenTO = this.secondScreenTO;
        switchValue = this.switchValue;

        // Runs when the handler changed or on a full refresh; with a null handler both tag flags
        // stay false, so neither tag shows.
        if ((dirtyFlags & 0x11L) != 0) {

                if (screenSettingHandler != null) {
                    // read screenSettingHandler.hasNoVersionListener(VersionFeature.SCREEN_ORDER_CONTENT)
                    screenSettingHandlerHasNoVersionListenerSCREENORDERCONTENTVersionFeatureSCREENORDERCONTENT = screenSettingHandler.hasNoVersionListener(VersionFeature.SCREEN_ORDER_CONTENT);
                    // read screenSettingHandler.hasNoVersionListener(VersionFeature.SCREEN_INTERVAL_OPTION)
                    screenSettingHandlerHasNoVersionListenerSCREENINTERVALOPTIONVersionFeatureSCREENINTERVALOPTION = screenSettingHandler.hasNoVersionListener(VersionFeature.SCREEN_INTERVAL_OPTION);
                }
        }
        // Runs when the transfer object changed or on a full refresh; a null object leaves both
        // switch states false.
        if ((dirtyFlags & 0x14L) != 0) {

                if (secondScreenTO != null) {
                    // read secondScreenTO.orderPayQrSwitch
                    secondScreenTOOrderPayQrSwitch = secondScreenTO.getOrderPayQrSwitch();
                    // read secondScreenTO.orderContentSwitch
                    secondScreenTOOrderContentSwitch = secondScreenTO.getOrderContentSwitch();
                }
            if((dirtyFlags & 0x14L) != 0) {
                if(secondScreenTOOrderContentSwitch) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }
                // read secondScreenTO.orderContentSwitch ? View.VISIBLE : View.GONE
                secondScreenTOOrderContentSwitchViewVISIBLEViewGONE = ((secondScreenTOOrderContentSwitch) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        if ((dirtyFlags & 0x18L) != 0) {

                // read ViewDataBinding.safeUnbox(switchValue)
                switchValueSafeUnbox = ViewDataBinding.safeUnbox(switchValue);
            if((dirtyFlags & 0x18L) != 0) {
                if(switchValueSafeUnbox) {
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x80L;
                }
            }
                // read ViewDataBinding.safeUnbox(switchValue) ? View.VISIBLE : View.GONE
                switchValueViewVISIBLEViewGONE = ((switchValueSafeUnbox) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // batch finished
        if ((dirtyFlags & 0x14L) != 0) {

                // Example: an orderContentSwitch of false sets both the divider and the pay-QR row
                // to GONE. The pay-QR row therefore shows only while order content is on, and its
                // checked state is still applied while hidden.
                this.divider.setVisibility(secondScreenTOOrderContentSwitchViewVISIBLEViewGONE);
                NGSwitchLineView.setSwitch(this.orderContentSwitch, secondScreenTOOrderContentSwitch);
                this.orderPayQrSwitch.setVisibility(secondScreenTOOrderContentSwitchViewVISIBLEViewGONE);
                NGSwitchLineView.setSwitch(this.orderPayQrSwitch, secondScreenTOOrderPayQrSwitch);
        }
        if ((dirtyFlags & 0x18L) != 0) {

                // Example: a switchValue of null or false hides the picture title, disables the
                // report button, and makes all three rows neither clickable nor editable; true
                // reverses each of these.
                this.pictureTitle.setVisibility(switchValueViewVISIBLEViewGONE);
                this.reportButton.setEnabled(switchValueSafeUnbox);
                this.orderContentSwitch.setClickable(switchValueSafeUnbox);
                NGSwitchLineView.setEditable(this.orderContentSwitch, switchValueSafeUnbox);
                this.orderPayQrSwitch.setClickable(switchValueSafeUnbox);
                NGSwitchLineView.setEditable(this.orderPayQrSwitch, switchValueSafeUnbox);
                this.intervalOption.setClickable(switchValueSafeUnbox);
                NGSingleLineView.setEditable(this.intervalOption, switchValueSafeUnbox);
        }
        if ((dirtyFlags & 0x10L) != 0) {

            // Listeners and titles never change, so they are set only on a full refresh; a report
            // button click goes to callback 3, which saves the settings.
            this.reportButton.setOnClickListener(orderContentClickListener);
            NGSwitchLineView.setTitle(this.orderContentSwitch, "是否展示点餐内容");
            NGSwitchLineView.setLowVersionTagClick(this.orderContentSwitch, orderContentTagClickListener);
            NGSwitchLineView.setTitle(this.orderPayQrSwitch, "是否展示订单支付二维码");
            // The interval title is read from a string resource at bind time; the two switch
            // titles above are fixed literals.
            NGSingleLineView.setTitle(this.intervalOption, ((this.intervalOption.getResources().getString(AppResources.StringRes.ng_setting_screen_interval_option))));
            NGSingleLineView.setLowVersionTagClick(this.intervalOption, intervalClickListener);
        }
        if ((dirtyFlags & 0x11L) != 0) {

            // Each tag shows when the handler reports no version listener for that row's feature.
            NGSwitchLineView.setShowLowVersionTag(this.orderContentSwitch, screenSettingHandlerHasNoVersionListenerSCREENORDERCONTENTVersionFeatureSCREENORDERCONTENT);
            NGSingleLineView.setShowLowVersionTag(this.intervalOption, screenSettingHandlerHasNoVersionListenerSCREENINTERVALOPTIONVersionFeatureSCREENINTERVALOPTION);
        }
    }
    // callback impls
    @Override
    public final void onClick(int sourceId, android.view.View callbackArg_0) {
        // A source id outside 1 to 3 does nothing; each case reads its field at click time.
        switch(sourceId) {
            case 3: {
                // screenSettingViewModel != null
                boolean screenSettingViewModelJavaLangObjectNull = false;
                // screenSettingViewModel
                ScreenSettingViewModel screenSettingViewModel = this.screenSettingViewModel;


                screenSettingViewModelJavaLangObjectNull = (screenSettingViewModel) != (null);
                // A null view model drops the save click.
                if (screenSettingViewModelJavaLangObjectNull) {


                    screenSettingViewModel.saveSettings();
                }
                break;
            }
            case 1: {
                // screenSettingHandler != null
                boolean screenSettingHandlerJavaLangObjectNull = false;
                // screenSettingHandler
                ScreenSettingFragment screenSettingHandler = this.screenSettingHandler;


                screenSettingHandlerJavaLangObjectNull = (screenSettingHandler) != (null);
                if (screenSettingHandlerJavaLangObjectNull) {


                    // The order-content tag passes its own feature to the same handler method that
                    // the interval tag uses.
                    screenSettingHandler.onIntervalSelected(VersionFeature.SCREEN_ORDER_CONTENT);
                }
                break;
            }
            case 2: {
                // screenSettingHandler != null
                boolean screenSettingHandlerJavaLangObjectNull = false;
                // screenSettingHandler
                ScreenSettingFragment screenSettingHandler = this.screenSettingHandler;


                screenSettingHandlerJavaLangObjectNull = (screenSettingHandler) != (null);
                if (screenSettingHandlerJavaLangObjectNull) {


                    // A null handler drops this tag click, as it does in case 1.
                    screenSettingHandler.onIntervalSelected(VersionFeature.SCREEN_INTERVAL_OPTION);
                }
                break;
            }
        }
    }
    // dirty flag
    private long dirtyFlags = 0xffffffffffffffffL;
}
