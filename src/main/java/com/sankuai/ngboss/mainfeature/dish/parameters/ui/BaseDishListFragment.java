package com.sankuai.ngboss.mainfeature.dish.parameters.ui;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.sankuai.ngboss.R;
import com.sankuai.ngboss.baselibrary.ui.fragment.BaseStateFragment;
import com.sankuai.ngboss.baselibrary.ui.viewmodel.BaseViewModel;
import com.sankuai.ngboss.databinding.BaseDishParamsBinding;
import com.sankuai.ngboss.mainfeature.dish.dishselect.DishSelectFragment;
import com.sankuai.ngboss.mainfeature.dish.model.DishFilter;
import com.sankuai.ngboss.mainfeature.dish.model.enums.DishFilterType;
import com.sankuai.ngboss.mainfeature.dish.otherprice.model.bean.DishPriceData;
import com.sankuai.ngboss.mainfeature.dish.parameters.DishParamsDeleteListener;
import com.sankuai.ngboss.mainfeature.dish.parameters.ui.vo.ParamsLinkDishVO;
import com.sankuai.ngboss.mainfeature.dish.view.dishmenu.dishselect.DishSelectListener;
import com.sankuai.ngboss.mainfeature.dish.view.vo.DishItemVO;

import java.util.ArrayList;
import java.util.List;

import me.drakeet.multitype.MultiTypeAdapter;

/**
 * Base of the dish parameter editors (unit, spec, tag, lunch box, side, method): one list whose
 * first row is the parameter itself, followed by the dishes linked to it. The link button opens
 * the dish picker; picked dishes not linked yet are added, a row's delete removes its dish. The
 * "action" argument ("add" or "edit") tells the page what it does.
 */
public abstract class BaseDishListFragment<T extends BaseViewModel> extends BaseStateFragment<T>
        implements DishParamsDeleteListener, DishSelectListener {

    protected BaseDishParamsBinding listBinding;
    private final MultiTypeAdapter adapter = new MultiTypeAdapter();
    private final List<Object> items = new ArrayList<>();
    private List<ParamsLinkDishVO> links = new ArrayList<>();
    private DishSelectFragment selectFragment;
    private Bundle extraBundle;
    private boolean deletable;

    @Override
    protected View onInitBusinessView(LayoutInflater inflater, ViewGroup container) {
        listBinding = DataBindingUtil.inflate(inflater, R.layout.ng_base_dish_params_fragment, container, false);
        listBinding.setParameters(this);
        listBinding.recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        listBinding.recyclerView.setAdapter(adapter);
        listBinding.getRoot().findViewById(R.id.ng_dish_params_save).setOnClickListener(this::onSaveClick);
        initAdapters();
        initViews();
        bindEvents();
        return listBinding.getRoot();
    }

    /**
     * Registers the row binders on getAdapter().
     */
    protected void initAdapters() {
        initBinders();
    }

    protected void initBinders() {
    }

    /**
     * Reads the arguments and starts loading.
     */
    protected void initViews() {
        initArguments();
    }

    protected void initArguments() {
    }

    public void bindEvents() {
    }

    @Override
    protected abstract T obtainViewModel();

    protected BaseViewModel createViewModel() {
        return obtainViewModel();
    }

    public MultiTypeAdapter getAdapter() {
        return adapter;
    }

    protected MultiTypeAdapter adapter() {
        return adapter;
    }

    public List<Object> getItems() {
        return items;
    }

    protected List<Object> items() {
        return items;
    }

    protected BaseDishParamsBinding binding() {
        return listBinding;
    }

    public List<ParamsLinkDishVO> getLinks() {
        return links;
    }

    public List<ParamsLinkDishVO> getLinkedDishes() {
        return links;
    }

    public void setLinks(List<ParamsLinkDishVO> links) {
        this.links = links == null ? new ArrayList<>() : new ArrayList<>(links);
    }

    public void setLinkedDishes(List<ParamsLinkDishVO> links) {
        setLinks(links);
    }

    public void setItems(List<ParamsLinkDishVO> links) {
        setLinks(links);
    }

    /**
     * Shows the parameter row and the linked dishes; showLast scrolls to the last one.
     */
    public abstract void updateLinks(List<ParamsLinkDishVO> links, boolean showLast);

    public void updateLinkedDishes(List<ParamsLinkDishVO> links, boolean showLast) {
        updateLinks(links, showLast);
    }

    /**
     * "add" or "edit", from the "action" argument.
     */
    public String getAction() {
        return getArguments() == null ? null : getArguments().getString("action");
    }

    public String getCode() {
        return getAction();
    }

    public List<Long> getGoodsIds() {
        List<Long> ids = new ArrayList<>();
        for (ParamsLinkDishVO link : links) {
            ids.add(link.getId());
        }
        return ids;
    }

    public boolean containsSpu(long spuId) {
        for (ParamsLinkDishVO link : links) {
            if (link.getId() == spuId) {
                return true;
            }
        }
        return false;
    }

    /**
     * The price row of a picked dish: its price and member price.
     */
    protected DishPriceData buildPriceVO(DishItemVO dish) {
        DishPriceData price = new DishPriceData(dish.getName());
        price.setPrice(dish.getPrice());
        price.setMemberPrice(dish.getMemberPrice());
        return price;
    }

    /**
     * Whether the parameter may be deleted (bit 2 of its operations).
     */
    protected void applyFlagTwo(boolean deletable) {
        this.deletable = deletable;
    }

    protected boolean isRightVisible() {
        return deletable && "edit".equals(getAction());
    }

    protected void initBundle(Bundle bundle) {
        extraBundle = bundle;
    }

    protected Bundle getExtraBundle() {
        return extraBundle;
    }

    public DishSelectFragment getSelectFragment() {
        return selectFragment;
    }

    /**
     * The link button was tapped.
     */
    public void onButtonClick(View view) {
        checkPermission();
    }

    /**
     * Opens the dish picker, the dishes linked already excluded by the filter.
     */
    protected void checkPermission() {
        selectFragment = startPage(DishSelectFragment.class, extraBundle);
        selectFragment.setFilter(createFilter(getGoodsIds()).toDataSource());
        selectFragment.setOnDishSelectListener(this);
    }

    protected DishFilter createFilter(List<Long> ids) {
        return new DishFilter() {
            @Override
            public List<Long> getIds() {
                return ids;
            }

            @Override
            public DishFilterType getFilterType() {
                return DishFilterType.NO_FILTER;
            }
        };
    }

    /**
     * The picker confirmed: dishes not linked yet are added at the end.
     */
    @Override
    public void onDishSelected(List<DishItemVO> dishes) {
        if (selectFragment != null) {
            selectFragment.finishPage();
        }
        if (dishes == null) {
            return;
        }
        for (DishItemVO dish : dishes) {
            if (!containsSpu(dish.getSpuId())) {
                ParamsLinkDishVO link = new ParamsLinkDishVO();
                link.setId(dish.getSpuId());
                link.setName(dish.getName());
                link.setOperations(dish.getOperations());
                link.setMultiPriceVO(buildPriceVO(dish));
                links.add(link);
            }
        }
        updateLinks(links, true);
    }

    @Override
    public void onlyDelSkuRelation(ParamsLinkDishVO dish, int position) {
        onRemoveLinkedDish(dish, position);
    }

    protected void onRemoveLinkedDish(ParamsLinkDishVO dish, int position) {
        links.remove(dish);
        updateLinks(links, false);
    }

    /**
     * The save button under the list.
     */
    public void onSaveClick(View view) {
    }
}
