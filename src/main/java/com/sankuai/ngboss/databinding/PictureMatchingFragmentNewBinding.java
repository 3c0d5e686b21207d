/*
 * Declares the view handles and bindable variables for the ng_picture_matching_fragment_new layout
 * and the static methods that inflate it. The view set matches the picture-matching binding, but
 * the action target here is PictureMatchingFragment2. inflate passes the default component to
 * inflateWithComponent, which inflates the layout id and casts. PictureMatchingFragmentNewImpl
 * fills the views and implements both setters.
 */
package com.sankuai.ngboss.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.sankuai.ngboss.R;
import com.sankuai.ngboss.mainfeature.dish.picture.PictureMatchingFragment2;
import com.sankuai.ngboss.mainfeature.dish.picture.PictureViewModel;
import com.sankuai.ngboss.mainfeature.dish.view.widget.DishSearchEditBox;

public abstract class PictureMatchingFragmentNewBinding extends ViewDataBinding {

    /**
     * Read at click time by PictureMatchingFragmentNewImpl, which calls its onHintClick or
     * onSearchClick, so no view holds a copy.
     */
    @Bindable
    protected PictureMatchingFragment2 pictureNewActions;
    /**
     * Holds the result-text and search-enabled LiveData that the subclass observes and writes into
     * resultText and searchButton.
     */
    @Bindable
    protected PictureViewModel pictureViewModel;

    /**
     * Views are taken by position, and many parameters share a type (four TextViews and pairs of
     * Buttons, ImageViews, LinearLayouts and RelativeLayouts). The subclass's argument order must
     * match exactly, since a mix-up still compiles.
     */
    protected PictureMatchingFragmentNewBinding(Object bindingComponent, View root
            , int localFieldCount, DishSearchEditBox searchEditBox
            , Button errorButton, Button searchButton, ImageView errorImage, ImageView loadMoreImage
            , LinearLayout imageErrorLayout, LinearLayout imageSearchLayout, RecyclerView pictureList
            , RelativeLayout imageLoadingLayout, RelativeLayout pictureSearchLayout, TextView errorText
            , TextView searchText, TextView hintText, TextView resultText) {
        super(bindingComponent, root, localFieldCount);
        this.searchEditBox = searchEditBox;
        this.errorButton = errorButton;
        this.searchButton = searchButton;
        this.errorImage = errorImage;
        this.loadMoreImage = loadMoreImage;
        this.imageErrorLayout = imageErrorLayout;
        this.imageSearchLayout = imageSearchLayout;
        this.pictureList = pictureList;
        this.imageLoadingLayout = imageLoadingLayout;
        this.pictureSearchLayout = pictureSearchLayout;
        this.errorText = errorText;
        this.searchText = searchText;
        this.hintText = hintText;
        this.resultText = resultText;
    }
    public final DishSearchEditBox searchEditBox;
    public final Button errorButton;
    public final Button searchButton;
    public final ImageView errorImage;
    public final ImageView loadMoreImage;
    public final LinearLayout imageErrorLayout;
    public final LinearLayout imageSearchLayout;
    public final RecyclerView pictureList;
    public final RelativeLayout imageLoadingLayout;
    public final RelativeLayout pictureSearchLayout;
    public final TextView errorText;
    public final TextView searchText;
    public final TextView hintText;
    public final TextView resultText;

    /**
     * The implementation stores the target, sets its dirty bit, notifies the property and requests
     * a rebind.
     */
    public abstract void setPictureNewActions(PictureMatchingFragment2 pictureNewActions);

    /**
     * The implementation stores the model and sets the bit that makes both LiveData reads run
     * again.
     */
    public abstract void setPictureViewModel(PictureViewModel pictureViewModel);

    public static PictureMatchingFragmentNewBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflateWithComponent(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static PictureMatchingFragmentNewBinding inflateWithComponent(LayoutInflater inflater, ViewGroup root
            , boolean attachToRoot, Object component) {
        // Returns the binding that the data-binding library creates for this layout id, cast to
        // this abstract type.
        return (PictureMatchingFragmentNewBinding) ViewDataBinding.inflateInternal(inflater, R.layout.ng_picture_matching_fragment_new, root
                , attachToRoot, component);
    }
}
