/*
 * Holds the views of a group detail page, handed in by a subclass, along with the page and the
 * view model as bound values set through abstract setters. The constructor stores several views
 * again under the names the method and side pages read. It also wraps the bottom layout and the
 * change button in BottomBar and finds the state view's notice views for EmptyLayout. Finally, it
 * gives the list a LinearLayoutManager, because a RecyclerView lays out no items without one.
 * setFragment only forwards to setPresenter.
 */
package com.sankuai.ngboss.databinding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.sankuai.ngboss.R;
import com.sankuai.ngboss.mainfeature.dish.parameters.ui.BaseDishParamDetailFragment;
import com.sankuai.ngboss.mainfeature.dish.parameters.viewmodel.BaseDishParameterViewModel;

/**
 * Binding of ng_dish_method_category_detail_fragment, the detail of a cooking-method or side
 * group: its title row, the list of its items, the add button, the bottom bar with the link
 * button, and the state view. The method and side pages read the same views under their own
 * names (addButton or addText, listHeader or headerLayout, relatedList or listLayout, bottomBar or
 * contentLayout, emptyLayout).
 */
public abstract class DishParameterFragmentBindingBase extends ViewDataBinding {
    @NonNull
    public final Button mAddMethodsBtn;
    /**
     * Sub-binding of the included state view; EmptyLayout searches its root for the notice views.
     */
    @NonNull
    public final BaseStateViewBinding mStateView;
    @NonNull
    public final LinearLayout mBottomLayout;
    @NonNull
    public final ImageView mRightIcon;
    @NonNull
    public final TextView mRightTxt;
    @NonNull
    public final TextView mMethodTitle;
    /**
     * The button inside the bottom bar, shown and hidden by BottomBar together with the bar.
     */
    @NonNull
    public final Button mChangeMethodsBtn;
    @NonNull
    public final RecyclerView mMethodsList;
    @NonNull
    public final LinearLayout mNameLayout;
    @NonNull
    public final TextView mMoreText;

    /**
     * addButton and addText are the same add button.
     */
    public final Button addButton;
    public final Button addText;
    public final LinearLayout listHeader;
    public final LinearLayout headerLayout;
    /**
     * recyclerView, relatedList and listLayout are the same list.
     */
    public final RecyclerView recyclerView;
    public final RecyclerView relatedList;
    public final RecyclerView listLayout;
    /**
     * The bottom layout, under another name; bottomBar wraps the same layout.
     */
    public final LinearLayout contentLayout;
    public final BottomBar bottomBar;
    public final EmptyLayout emptyLayout;

    /**
     * The detail page, stored by the subclass's setPresenter; null until set.
     */
    @Nullable
    protected BaseDishParamDetailFragment mPresenter;
    /**
     * Stored by the subclass's setViewModel; null until set.
     */
    @Nullable
    protected BaseDishParameterViewModel mViewModel;

    protected DishParameterFragmentBindingBase(Object bindingComponent, View root, int localFieldCount,
            Button mAddMethodsBtn, BaseStateViewBinding mStateView, LinearLayout mBottomLayout, ImageView mRightIcon,
            TextView mRightTxt, TextView mMethodTitle, Button mChangeMethodsBtn, RecyclerView mMethodsList,
            LinearLayout mNameLayout, TextView mMoreText) {
        // localFieldCount is the number of observable fields the base binding tracks for this
        // layout.
        super(bindingComponent, root, localFieldCount);
        this.mAddMethodsBtn = mAddMethodsBtn;
        this.mStateView = mStateView;
        this.mBottomLayout = mBottomLayout;
        this.mRightIcon = mRightIcon;
        this.mRightTxt = mRightTxt;
        this.mMethodTitle = mMethodTitle;
        this.mChangeMethodsBtn = mChangeMethodsBtn;
        this.mMethodsList = mMethodsList;
        this.mNameLayout = mNameLayout;
        this.mMoreText = mMoreText;
        this.addButton = mAddMethodsBtn;
        this.addText = mAddMethodsBtn;
        this.listHeader = mNameLayout;
        this.headerLayout = mNameLayout;
        this.recyclerView = mMethodsList;
        this.relatedList = mMethodsList;
        this.listLayout = mMethodsList;
        this.contentLayout = mBottomLayout;
        // The wrappers are built here once, so they always refer to the views passed to this
        // constructor.
        this.bottomBar = new BottomBar(mBottomLayout, mChangeMethodsBtn);
        // mStateView must not be null here, since its root is read right away.
        this.emptyLayout = new EmptyLayout(mStateView.getRoot());
        // The default LinearLayoutManager lays items out in one vertical column.
        mMethodsList.setLayoutManager(new LinearLayoutManager(root.getContext()));
    }

    public abstract void setPresenter(@Nullable BaseDishParamDetailFragment presenter);

    public abstract void setViewModel(@Nullable BaseDishParameterViewModel viewModel);

    /**
     * Same as setPresenter, under the name the pages call.
     */
    public void setFragment(@Nullable BaseDishParamDetailFragment fragment) {
        setPresenter(fragment);
    }

    @NonNull
    public static DishParameterFragmentBindingBase inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Inflates ng_dish_method_category_detail_fragment; the result type is inferred from this
        // method's return type.
        return inflateInternal(inflater, R.layout.ng_dish_method_category_detail_fragment, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * The bar at the bottom and its button (link dishes).
     */
    public static final class BottomBar {
        public final LinearLayout layout;
        public final Button actionButton;

        BottomBar(LinearLayout layout, Button actionButton) {
            this.layout = layout;
            this.actionButton = actionButton;
        }

        /**
         * Both layout and button get the same value, so VISIBLE shows the button again even if it
         * was hidden on its own earlier.
         */
        public void setVisibility(int visibility) {
            layout.setVisibility(visibility);
            actionButton.setVisibility(visibility);
        }
    }

    /**
     * The notice of the included state view, shown when the group has no items: its text, image
     * and button.
     */
    public static final class EmptyLayout {
        public final View emptyRoot;
        public final View emptyView;
        public final TextView emptyText;
        public final ImageView emptyImage;
        public final TextView emptyButton;
        public final TextView actionText;

        EmptyLayout(View stateRoot) {
            // findViewById returns null when an id is absent from the state layout, which leaves
            // that field null.
            this.emptyRoot = stateRoot.findViewById(R.id.ng_base_state_notice);
            // emptyView is the notice root under a second name.
            this.emptyView = emptyRoot;
            this.emptyText = stateRoot.findViewById(R.id.ng_base_state_notice_text);
            this.emptyImage = stateRoot.findViewById(R.id.ng_base_state_notice_image);
            this.emptyButton = stateRoot.findViewById(R.id.ng_base_state_notice_button);
            // actionText is the notice button, reached as a TextView under a second name.
            this.actionText = emptyButton;
        }
    }
}
