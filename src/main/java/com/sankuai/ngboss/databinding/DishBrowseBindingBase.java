/*
 * Declares the shape a generated binding for the dish browse layout must have. Its views and the
 * included spec-title binding are passed into the constructor, while the non-weighable block and
 * the box charge row are looked up on the root afterwards. The dish, the fragment and the view
 * model are held in bindable fields that only the abstract setters reach. Subclasses implement
 * those setters and the pass that fills the views. This class only stores the references and
 * inflates the layout through the default component.
 */
package com.sankuai.ngboss.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.sankuai.ngboss.AppResources;
import com.sankuai.ngboss.R;
import com.sankuai.ngboss.mainfeature.dish.browse.DishBrowseFragment;
import com.sankuai.ngboss.mainfeature.dish.browse.DishBrowseViewModel;
import com.sankuai.ngboss.mainfeature.dish.model.bean.DishSpuWrapper;
import com.sankuai.ngboss.mainfeature.dish.view.widget.BrowseSingleLineView;

/**
 * Base type for the dish browse screen: the department and tax rate rows, the spec rows and
 * lists, the more-info part and its toggles, the rows of a dish not sold by weight and the box
 * charge row. The dish, the fragment and its view model are the
 * bound variables.
 */
public abstract class DishBrowseBindingBase extends ViewDataBinding {
    public final BrowseSingleLineView departmentCustomView;
    public final BrowseSingleLineView departmentView;
    public final BrowseSingleLineView taxRateCustomView;
    public final BrowseSingleLineView taxRateView;
    /**
     * A nested binding for the spec title's included layout, not a plain view.
     */
    public final DishAddSpecTitleBinding specTitle;
    public final BrowseSingleLineView methodView;
    public final BrowseSingleLineView sideView;
    public final BrowseSingleLineView statisticTagView;
    public final BrowseSingleLineView cornerTagView;
    public final LinearLayout ngDishMoreInfo;
    public final LinearLayout specContainer;
    public final LinearLayout ngLlDishBrowseSingleSpec;
    /**
     * The list used for a dish with several specs, next to the single-spec layout above it.
     */
    public final RecyclerView ngRvDishBrowseSpecList;
    public final BrowseSingleLineView deltaAmountView;
    public final ScrollView scrollView;
    public final TextView moreInfoToggleText;
    public final TextView detailToggleText;
    /** What only a dish not sold by weight shows. */
    public final View nonWeighableLayout;
    /** The box charge row, shown while the dish's specs may edit a box. */
    public final NgDishBrowseBoxChargeBinding boxChargeLayout;

    @Bindable
    protected DishSpuWrapper dishItem;
    @Bindable
    protected DishBrowseFragment presenter;
    @Bindable
    protected DishBrowseViewModel viewModel;

    protected DishBrowseBindingBase(Object bindingComponent, View root, int localFieldCount
        , BrowseSingleLineView departmentCustomView
        , BrowseSingleLineView departmentView
        , BrowseSingleLineView taxRateCustomView
        , BrowseSingleLineView taxRateView
        , DishAddSpecTitleBinding specTitle
        , BrowseSingleLineView methodView
        , BrowseSingleLineView sideView
        , BrowseSingleLineView statisticTagView
        , BrowseSingleLineView cornerTagView
        , LinearLayout ngDishMoreInfo
        , LinearLayout specContainer
        , LinearLayout ngLlDishBrowseSingleSpec
        , RecyclerView ngRvDishBrowseSpecList
        , BrowseSingleLineView deltaAmountView
        , ScrollView scrollView
        , TextView moreInfoToggleText
        , TextView detailToggleText
    ) {
        // localFieldCount is the number of observable fields the subclass watches; it goes
        // straight to the superclass and is not stored here.
        super(bindingComponent, root, localFieldCount);
        // Every passed-in reference is stored as given, with no null check.
        this.departmentCustomView = departmentCustomView;
        this.departmentView = departmentView;
        this.taxRateCustomView = taxRateCustomView;
        this.taxRateView = taxRateView;
        this.specTitle = specTitle;
        this.methodView = methodView;
        this.sideView = sideView;
        this.statisticTagView = statisticTagView;
        this.cornerTagView = cornerTagView;
        this.ngDishMoreInfo = ngDishMoreInfo;
        this.specContainer = specContainer;
        this.ngLlDishBrowseSingleSpec = ngLlDishBrowseSingleSpec;
        this.ngRvDishBrowseSpecList = ngRvDishBrowseSpecList;
        this.deltaAmountView = deltaAmountView;
        this.scrollView = scrollView;
        this.moreInfoToggleText = moreInfoToggleText;
        this.detailToggleText = detailToggleText;
        // Found by id on the root after the passed-in views are stored; findViewById returns null
        // if the inflated layout has no view with that id.
        this.nonWeighableLayout = root.findViewById(R.id.ng_dish_browse_non_weighable);
        // Wraps the box charge subtree in its own binding, so its rows are reached through that
        // binding rather than through fields of this class.
        this.boxChargeLayout = NgDishBrowseBoxChargeBinding.bind(root.findViewById(R.id.ng_dish_browse_box_charge));
    }

    /**
     * Implemented by a subclass; no code shown here ever reads dishItem.
     */
    public abstract void setDishItem(DishSpuWrapper dishItem);

    /**
     * Implemented by a subclass along with presenter; this class does not call back into the
     * fragment.
     */
    public abstract void setPresenter(DishBrowseFragment presenter);

    /**
     * Implemented by a subclass; the view model is only stored through this setter.
     */
    public abstract void setViewModel(DishBrowseViewModel viewModel);

    /**
     * Inflates ng_dish_browse_fragment with the default component and returns whichever binding
     * class the data binding registry maps to that layout id.
     */
    public static DishBrowseBindingBase inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // The cast holds only while ng_dish_browse_fragment maps to a DishBrowseBindingBase
        // subclass.
        return (DishBrowseBindingBase) ViewDataBinding.inflateInternal(inflater, AppResources.LayoutIds.ng_dish_browse_fragment, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
}
