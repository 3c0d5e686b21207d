/*
 * Fills a two-part business info card from the info value held by the parent class. A single pass
 * reads every display value from info. It then writes titles, descriptions, button texts, button
 * visibilities, and the status label's text, background and visibility. The pass runs when either
 * of the two low dirty bits is set, and invalidateAll sets 0x2. No listeners or inverse bindings
 * are installed, so data flows only from info to the views.
 */
package com.sankuai.ngboss.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.view.View;

public class TakeAwayCardBindingImpl extends ThirdPartBusinessInfoBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slots 8 to 11 are found by id and handed to the parent class. Slots 1 to 7 have no entry
        // here and are found by tag, hence their setTag(null) calls below.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.sankuai.ngboss.R.id.ng_fl_take_away, 8);
        sViewsWithIds.put(com.sankuai.ngboss.R.id.ng_iv_waimai, 9);
        sViewsWithIds.put(com.sankuai.ngboss.R.id.ng_fl_meituan_store, 10);
        sViewsWithIds.put(com.sankuai.ngboss.R.id.ng_iv_meituan, 11);
    }
    // views
    private final android.widget.LinearLayout rootLayout;
    private final android.widget.TextView takeAwayTitleView;
    private final android.widget.TextView secondCardTitleView;

    public TakeAwayCardBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Twelve slots, 0 to 11.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private TakeAwayCardBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The slot order follows the parent class constructor's parameter list.
        super(bindingComponent, root, 0
            , (android.widget.FrameLayout) bindings[10]
            , (android.widget.FrameLayout) bindings[8]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[3]
            );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.takeAwayTitleView = (android.widget.TextView) bindings[2];
        this.takeAwayTitleView.setTag(null);
        this.secondCardTitleView = (android.widget.TextView) bindings[5];
        this.secondCardTitleView.setTag(null);
        this.textView1.setTag(null);
        this.textView2.setTag(null);
        this.textView3.setTag(null);
        this.textView4.setTag(null);
        this.textView5.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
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
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Defaults used when info is null: both button visibilities stay VISIBLE and the status
        // flag stays false.
        int infoSecondBtnVisibility = View.VISIBLE;
        // Read once from the parent field, so the whole pass works from one reference even if the
        // field changes meanwhile.
        com.sankuai.ngboss.mainfeature.main.home.viewmodel.ThirdPartBusinessInfoVO info = this.info;
        java.lang.String infoTakeAwayBusinessStatusText = null;
        com.sankuai.ngboss.mainfeature.main.home.model.to.BizType infoMtWmType = null;
        java.lang.String infoSecondCardTitle = null;
        android.graphics.drawable.Drawable infoTakeAwayBusinessStatusBackground = null;
        boolean infoTakeAwayBusinessStatusShow = false;
        int infoMtBtnVisibility = View.VISIBLE;
        java.lang.String infoTakeAwayDescription = null;
        com.sankuai.ngboss.mainfeature.main.home.model.to.BizType infoEleType = null;
        int textView4ANDInfoTakeAwayBusinessStatusShow = View.VISIBLE;
        java.lang.String infoTakeAwayTitle = null;
        java.lang.String infoCardBtnTextInfoEleTypeBizTypeString = null;
        java.lang.String infoSecondCardDescription = null;
        java.lang.String infoCardBtnTextInfoMtWmTypeBizTypeString = null;

        if ((dirtyFlags & 0x3L) != 0) {



                // With null info every text stays null, so each view is cleared, and the false
                // flag hides the status label.
                if (info != null) {
                    // read info.takeAwayBusinessStatusShow
                    infoTakeAwayBusinessStatusShow = info.isTakeWayShowBusinessStatus();
                    // read info.eleType
                    infoEleType = info.getEleType();
                    // read info.mtWmType
                    infoMtWmType = info.getMtWmType();
                    // read info.takeAwayBusinessStatusText
                    infoTakeAwayBusinessStatusText = info.getTakeAwayBusinessStatusText();
                    // read info.secondCardTitle
                    infoSecondCardTitle = info.getSecondCardTitle();
                    // read info.takeAwayDescription
                    infoTakeAwayDescription = info.getTakeAwayDescription();
                    // read info.secondCardDescription
                    infoSecondCardDescription = info.getSecondCardDescription();
                    // read info.takeAwayBusinessStatusBackground
                    infoTakeAwayBusinessStatusBackground = info.getTakeAwayBusinessStatusBackground();
                    // read info.secondBtnVisibility
                    infoSecondBtnVisibility = info.getSecondBtnVisibility();
                    // read info.takeAwayTitle
                    infoTakeAwayTitle = info.getTakeAwayTitle();
                    // read info.mtBtnVisibility
                    infoMtBtnVisibility = info.getMtBtnVisibility();
                }
            // Bits 0x8 and 0x4 are added to the local copy only; mDirtyFlags keeps its cleared
            // value.
            if((dirtyFlags & 0x3L) != 0) {
                if(infoTakeAwayBusinessStatusShow) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }


                // read info.takeAwayBusinessStatusShow ? View.VISIBLE : View.GONE
                textView4ANDInfoTakeAwayBusinessStatusShow = ((infoTakeAwayBusinessStatusShow) ? (View.VISIBLE) : (View.GONE));

                // info builds both button texts itself from each type: the eleType text feeds
                // textView1 and the mtWmType text feeds textView3.
                if (info != null) {
                    // read info.getCardBtnText(info.eleType)
                    infoCardBtnTextInfoEleTypeBizTypeString = info.getCardBtnText(infoEleType);
                    // read info.getCardBtnText(info.mtWmType)
                    infoCardBtnTextInfoMtWmTypeBizTypeString = info.getCardBtnText(infoMtWmType);
                }
        }
        // All views are written together, since this class has no finer mask than 0x3.
        if ((dirtyFlags & 0x3L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.takeAwayTitleView, infoTakeAwayTitle);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.secondCardTitleView, infoSecondCardTitle);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.textView1, infoCardBtnTextInfoEleTypeBizTypeString);
            // This visibility comes straight from info as an int, unlike textView4's, which is
            // derived from a boolean.
            this.textView1.setVisibility(infoSecondBtnVisibility);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.textView2, infoSecondCardDescription);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.textView3, infoCardBtnTextInfoMtWmTypeBizTypeString);
            this.textView3.setVisibility(infoMtBtnVisibility);
            android.databinding.adapters.ViewBindingAdapter.setBackground(this.textView4, infoTakeAwayBusinessStatusBackground);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.textView4, infoTakeAwayBusinessStatusText);
            // For example, a false status flag gives View.GONE, so the label takes no space; true
            // gives View.VISIBLE.
            this.textView4.setVisibility(textView4ANDInfoTakeAwayBusinessStatusShow);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.textView5, infoTakeAwayDescription);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
