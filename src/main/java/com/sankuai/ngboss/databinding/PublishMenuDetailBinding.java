/*
 * Fills a read-only detail screen from a PublishMenuDetailTO: menu name, id, status, creator,
 * times, sale weeks and periods, force and exclude texts, and a switch showing whether the menu is
 * enabled. setPublishMenuDetail sets bit 0x1 and invalidateAll sets bit 0x2. executeBindings takes
 * and clears these bits under the lock and computes every text and visibility when either is set;
 * only the full rebind gives the switch its bold fixed title. isCategory hides the category item
 * and the sale-week and period rows. Together with the emptiness of the force and exclude texts,
 * it also decides whether those two containers show.
 */
package com.sankuai.ngboss.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.sankuai.ngboss.AppResources;
import com.sankuai.ngboss.BR;
import com.sankuai.ngboss.baselibrary.utils.StringUtils;
import com.sankuai.ngboss.mainfeature.dish.timeinterval.model.PublishMenuDetailTO;
import com.sankuai.ngboss.ui.line.NGSwitchLineView;

public class PublishMenuDetailBinding extends PublishMenuDetailBindingBase {
    private static final ViewDataBinding.IncludedLayouts includes = null;

    /**
     * Two views, the switch container and the time-publish RecyclerView, are found by resource id
     * and stored in slots 19 and 20; the rest come from binding tags.
     */
    private static final SparseIntArray viewsWithIds = new SparseIntArray();
    private final TextView forceText;
    private final TextView statusText;
    private final LinearLayout saleWeekLayout;
    private final TextView creatorText;
    private final LinearLayout categoryItem;
    private final TextView effectTimeText;
    private final TextView menuNameText;
    private final TextView excludeText;
    private final LinearLayout categoryContainer;
    private final TextView menuIdText;
    private final TextView saleWeekText;
    private final TextView timePeriodsText;
    private final TextView createTimeText;
    private final TextView titleText;
    private final TextView saleTimeText;
    private final LinearLayout excludeContainer;
    private final LinearLayout periodLayout;
    private final NestedScrollView scrollView;
    /**
     * Every bit is set until the constructor's invalidateAll narrows it to 0x2.
     */
    private long mDirtyFlags = -1L;

    static {
        viewsWithIds.put(AppResources.ViewIds.ng_switch_container, 19);
        viewsWithIds.put(AppResources.ViewIds.ng_time_publish_rcv, 20);
    }

    public PublishMenuDetailBinding(DataBindingComponent bindingComponent, View root) {
        // 21 slots, indices 0 to 20, matching the casts in the private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 21, includes, viewsWithIds));
    }

    /**
     * Passes the switch container, the switch and the RecyclerView to the base, and keeps eighteen
     * views privately, clearing each binding tag. invalidateAll runs last so all fields exist
     * before the first bind.
     */
    private PublishMenuDetailBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (LinearLayout) bindings[19]
                , (NGSwitchLineView) bindings[1]
                , (RecyclerView) bindings[20]
        );
        this.forceText = (TextView) bindings[14];
        this.forceText.setTag(null);
        this.statusText = (TextView) bindings[4];
        this.statusText.setTag(null);
        this.saleWeekLayout = (LinearLayout) bindings[7];
        this.saleWeekLayout.setTag(null);
        this.creatorText = (TextView) bindings[17];
        this.creatorText.setTag(null);
        this.categoryItem = (LinearLayout) bindings[5];
        this.categoryItem.setTag(null);
        this.effectTimeText = (TextView) bindings[16];
        this.effectTimeText.setTag(null);
        this.menuNameText = (TextView) bindings[2];
        this.menuNameText.setTag(null);
        this.excludeText = (TextView) bindings[12];
        this.excludeText.setTag(null);
        this.categoryContainer = (LinearLayout) bindings[13];
        this.categoryContainer.setTag(null);
        this.switchView.setTag(null);
        this.menuIdText = (TextView) bindings[3];
        this.menuIdText.setTag(null);
        this.saleWeekText = (TextView) bindings[8];
        this.saleWeekText.setTag(null);
        this.timePeriodsText = (TextView) bindings[10];
        this.timePeriodsText.setTag(null);
        this.createTimeText = (TextView) bindings[15];
        this.createTimeText.setTag(null);
        this.titleText = (TextView) bindings[18];
        this.titleText.setTag(null);
        this.saleTimeText = (TextView) bindings[6];
        this.saleTimeText.setTag(null);
        this.excludeContainer = (LinearLayout) bindings[11];
        this.excludeContainer.setTag(null);
        this.periodLayout = (LinearLayout) bindings[9];
        this.periodLayout.setTag(null);
        this.scrollView = (NestedScrollView) bindings[0];
        this.scrollView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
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
    public void setPublishMenuDetail(PublishMenuDetailTO PublishMenuDetail) {
        this.publishMenuDetail = PublishMenuDetail;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies BR.item; a null detail blanks the texts and reads the missing id and status as
        // 0.
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing inside the TO is observed, so later changes to it appear only after the setter
        // is called again.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // Copies and clears the bits under the lock, so a setter called mid-pass schedules a fresh
        // pass instead of being lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        PublishMenuDetailTO PublishMenuDetail = this.publishMenuDetail;
        // Starts as null outside the branch, so it stays null when the detail is null or nothing
        // is dirty.
        String creatorName = null;
        long detailDirty = dirtyFlags & 0x3L;
        String forceStr;
        boolean excludeEmpty;
        String excludeStr;
        String multiSaleTimeRangeStr;
        String menuEffectTimeStr;
        String timePeriodsStr;
        String saleWeekStr;
        String deliveryMenuName;
        boolean menuEnabled;
        String listTitle;
        String createTimeStr;
        String statusLabel;
        boolean forceEmpty;
        String deliveryMenuIdText;
        int categoryVisibility;
        if (detailDirty != 0) {
            Long deliveryMenuId;
            Integer menuStatus;
            boolean category;
            // A null detail gives null texts and a null id and status, which safeUnbox turns into
            // 0 below.
            if (PublishMenuDetail != null) {
                creatorName = PublishMenuDetail.getCreatorName();
                forceStr = PublishMenuDetail.getForceStr();
                deliveryMenuId = PublishMenuDetail.getDeliveryMenuId();
                multiSaleTimeRangeStr = PublishMenuDetail.multiSaleTimeRangeStr();
                menuEffectTimeStr = PublishMenuDetail.menuEffectTimeStr();
                timePeriodsStr = PublishMenuDetail.timePeriodsStr();
                saleWeekStr = PublishMenuDetail.getSaleWeekStr();
                excludeStr = PublishMenuDetail.getExcludeStr();
                deliveryMenuName = PublishMenuDetail.getDeliveryMenuName();
                menuStatus = PublishMenuDetail.getMenuStatus();
                category = PublishMenuDetail.isCategory();
                listTitle = PublishMenuDetail.getListTitle();
                createTimeStr = PublishMenuDetail.createTimeStr();
            } else {
                forceStr = null;
                deliveryMenuId = null;
                multiSaleTimeRangeStr = null;
                menuEffectTimeStr = null;
                timePeriodsStr = null;
                saleWeekStr = null;
                excludeStr = null;
                deliveryMenuName = null;
                menuStatus = null;
                listTitle = null;
                createTimeStr = null;
                category = false;
            }
            if (detailDirty != 0) {
                dirtyFlags |= category ? 0x8L : 0x4L;
            }
            forceEmpty = StringUtils.isEmpty(forceStr);
            // safeUnbox maps null to 0, so a detail without an id shows the text "0".
            long menuId = ViewDataBinding.safeUnbox(deliveryMenuId);
            excludeEmpty = StringUtils.isEmpty(excludeStr);
            int status = ViewDataBinding.safeUnbox(menuStatus);
            // isCategory true hides the category item, the sale-week row and the period row
            // together.
            categoryVisibility = category ? View.GONE : View.VISIBLE;
            if ((dirtyFlags & 0x3L) != 0) {
                dirtyFlags |= forceEmpty ? 0x800L : 0x400L;
            }
            if ((dirtyFlags & 0x3L) != 0) {
                dirtyFlags |= excludeEmpty ? 0x20L : 0x10L;
            }
            deliveryMenuIdText = String.valueOf(menuId);
            // Status 0 counts as enabled and turns the switch on; any other value, such as 1,
            // turns it off. A null status unboxes to 0 and so also reads as enabled.
            menuEnabled = status == 0;
            if ((dirtyFlags & 0x3L) != 0) {
                dirtyFlags |= menuEnabled ? 0x200L : 0x100L;
            }
            // Picks one of two fixed labels, using the same enabled test as the switch.
            statusLabel = menuEnabled ? "\u542f\u7528" : "\u505c\u7528";
        } else {
            forceStr = null;
            menuEffectTimeStr = null;
            saleWeekStr = null;
            timePeriodsStr = null;
            deliveryMenuIdText = null;
            multiSaleTimeRangeStr = null;
            excludeStr = null;
            deliveryMenuName = null;
            statusLabel = null;
            listTitle = null;
            createTimeStr = null;
            excludeEmpty = false;
            forceEmpty = false;
            menuEnabled = false;
            categoryVisibility = View.VISIBLE;
        }
        // 0x400 and 0x10 are set above when the force or exclude text is present
        boolean category;
        // isCategory is re-read only when the force or exclude text is non-empty. When both are
        // empty the value does not matter, because emptiness alone hides both containers.
        if ((dirtyFlags & 0x410L) != 0 && PublishMenuDetail != null) {
            category = PublishMenuDetail.isCategory();
        } else {
            category = false;
        }
        long visibilityDirty = dirtyFlags & 0x3L;
        int excludeVisibility;
        int forceVisibility;
        // For example, a non-empty excludeStr with isCategory false shows excludeContainer. An
        // empty forceStr hides categoryContainer whatever isCategory says, by forcing category to
        // true.
        if (visibilityDirty != 0) {
            boolean hideExclude;
            if (excludeEmpty) {
                hideExclude = true;
            } else {
                hideExclude = category;
            }
            // Reuses category as the hide-force flag, so from here on it no longer means
            // isCategory alone.
            if (forceEmpty) {
                category = true;
            }
            if (visibilityDirty != 0) {
                dirtyFlags |= hideExclude ? 0x2000L : 0x1000L;
            }
            if ((dirtyFlags & 0x3L) != 0) {
                dirtyFlags |= category ? 0x80L : 0x40L;
            }
            excludeVisibility = hideExclude ? View.GONE : View.VISIBLE;
            forceVisibility = category ? View.GONE : View.VISIBLE;
        } else {
            forceVisibility = View.VISIBLE;
            excludeVisibility = View.VISIBLE;
        }
        // Pushes every computed text and visibility together. categoryContainer holds the force
        // text and follows forceVisibility, not categoryVisibility.
        if ((dirtyFlags & 0x3L) != 0) {
            TextViewBindingAdapter.setText(this.timePeriodsText, timePeriodsStr);
            this.excludeContainer.setVisibility(excludeVisibility);
            TextViewBindingAdapter.setText(this.excludeText, excludeStr);
            this.categoryContainer.setVisibility(forceVisibility);
            TextViewBindingAdapter.setText(this.forceText, forceStr);
            TextViewBindingAdapter.setText(this.createTimeText, createTimeStr);
            TextViewBindingAdapter.setText(this.effectTimeText, menuEffectTimeStr);
            TextViewBindingAdapter.setText(this.creatorText, creatorName);
            TextViewBindingAdapter.setText(this.titleText, listTitle);
            TextViewBindingAdapter.setText(this.menuNameText, deliveryMenuName);
            TextViewBindingAdapter.setText(this.menuIdText, deliveryMenuIdText);
            TextViewBindingAdapter.setText(this.statusText, statusLabel);
            this.categoryItem.setVisibility(categoryVisibility);
            TextViewBindingAdapter.setText(this.saleTimeText, multiSaleTimeRangeStr);
            this.saleWeekLayout.setVisibility(categoryVisibility);
            TextViewBindingAdapter.setText(this.saleWeekText, saleWeekStr);
            this.periodLayout.setVisibility(categoryVisibility);
            NGSwitchLineView.setSwitch(this.switchView, menuEnabled);
        }
        // The switch's styling and fixed title depend on no data, so they are set only on the full
        // rebind.
        if ((dirtyFlags & 0x2L) != 0) {
            NGSwitchLineView.setTextBold(this.switchView, true);
            NGSwitchLineView.setTitle(this.switchView, "\u542f\u7528\u83dc\u5355");
        }
    }
    /* flag mapping
        flag 0 (0x1L): publishMenuDetail
        flag 1 (0x2L): full rebind
    flag mapping end*/
}
