/*
 * Shows a read-only page for one dish. initArguments reads the dish and category ids, and
 * onFragmentAdd asks the view model to load the dish and the box-charge setting. LiveData
 * observers then draw the results into the data-bound layout. Both renderDish and the
 * hideBoxSettings observer recompute skuBinder.editable and the box-charge view's visibility, so
 * whichever result arrives last decides them. renderSpuInfo stores departmentInherit, and
 * renderCategory reads it to decide whether the category's department replaces the dish's own. The
 * toolbar's right button deletes the dish after a confirm dialog, and openBrowsePage hands the SKU
 * list to a spec page.
 */
package com.sankuai.ngboss.mainfeature.dish.browse;

import android.app.Dialog;
import android.arch.lifecycle.Observer;
import android.arch.lifecycle.ViewModelProviders;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.sankuai.ngboss.AppResources;
import com.sankuai.ngboss.baselibrary.ui.dialog.ConfirmDialog;
import com.sankuai.ngboss.baselibrary.ui.fragment.BaseStateFragment;
import com.sankuai.ngboss.baselibrary.ui.viewmodel.BaseViewModel;
import com.sankuai.ngboss.baselibrary.utils.BooleanUtils;
import com.sankuai.ngboss.databinding.DishBrowseBindingBase;
import com.sankuai.ngboss.mainfeature.dish.batch.model.DepartmentInheritType;
import com.sankuai.ngboss.mainfeature.dish.batch.model.InheritType;
import com.sankuai.ngboss.mainfeature.dish.batch.model.TaxRateInheritType;
import com.sankuai.ngboss.mainfeature.dish.displaycategory.model.to.DishCategoryTO;
import com.sankuai.ngboss.mainfeature.dish.model.bean.DishSkuTO;
import com.sankuai.ngboss.mainfeature.dish.model.bean.DishSpuTO;
import com.sankuai.ngboss.mainfeature.dish.model.bean.DishSpuWrapper;
import com.sankuai.ngboss.mainfeature.dish.update.SkuListAdapter;
import com.sankuai.ngboss.mainfeature.dish.update.spec.DishSpecHandler;
import com.sankuai.ngboss.mainfeature.rate.model.TaxRateTO;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import me.drakeet.multitype.MultiTypeAdapter;

/**
 * 商品浏览页
 */
public class DishBrowseFragment extends BaseStateFragment {
    /**
     * Parsed from the string argument "spuId", with 0L passed to BooleanUtils.toLong as the
     * fallback; it stays 0 when there are no arguments.
     */
    private long spuId; //菜品id
    private long categoryId; //分类id
    /**
     * Written by renderSpuInfo from the spu (0 when the spu's value is null) and read by
     * renderCategory; it holds the default 0 until a dish has rendered.
     */
    private int departmentInherit; // 出品部门继承关系
    private DishBrowseBindingBase binding;
    private MultiTypeAdapter adapter;
    /**
     * Kept as a field because its editable flag is set from two places, renderDish and the
     * hideBoxSettings observer, and that flag also drives boxChargeView visibility.
     */
    private SkuListAdapter skuBinder; //sku binder
    /**
     * Records which of moreInfoToggleText and ngDishMoreInfo toggleView showed last; false before
     * the first call.
     */
    private boolean toggled = false;

    @Override
    protected BaseViewModel obtainViewModel() {
        // Every later getViewModel() call in this class is cast to DishBrowseViewModel, which
        // relies on createViewModel returning that type.
        return createViewModel();
    }

    @Override
    protected View onInitBusinessView(LayoutInflater inflater, ViewGroup businessContentView) {
        // The binding must exist first because initViews and observeData both use it.
        binding = DishBrowseBindingBase.inflate(inflater, businessContentView, false);
        // Arguments are parsed before anything can call loadDish, because reload and onFragmentAdd
        // send spuId and categoryId.
        initArguments();
        initViews();
        observeData();
        return binding.getRoot();
    }

    private void initArguments() {
        Bundle args = getArguments();
        // With no arguments both ids stay 0 and are still sent to loadDish.
        if (args == null) {
            return;
        }
        spuId = BooleanUtils.toLong(args.getString("spuId"), 0L);
        categoryId = BooleanUtils.toLong(args.getString("categoryId"), 0L);
    }

    private void initViews() {
        setTitle(getString(AppResources.StringRes.ng_dish_browse_title));
        setRightText(getString(AppResources.StringRes.ng_dish_delete));
        // The delete button stays hidden until renderDish finds that the dish can be deleted.
        setRightVisibility(false);
        binding.setPresenter(this);
        binding.setViewModel((DishBrowseViewModel) getViewModel());
        //sku binding
        adapter = new MultiTypeAdapter();
        skuBinder = new SkuListAdapter();
        // Only DishSkuTO is registered, so the list given to setItems in renderDish must hold only
        // that type.
        adapter.register(DishSkuTO.class, skuBinder);
        binding.ngRvDishBrowseSpecList.setLayoutManager(new LinearLayoutManager(getContext()));
        // With no item animator, the full notifyDataSetChanged in renderDish redraws the rows
        // without animation.
        binding.ngRvDishBrowseSpecList.setItemAnimator(null);
        binding.ngRvDishBrowseSpecList.setAdapter(adapter);
        // The state view's notice button retries the same dish load that onFragmentAdd starts.
        setNoticeButtonListener(this::reload);
        setRightClickListener(this::showDeleteDialog);
    }

    private void reload(View view) {
        ((DishBrowseViewModel) getViewModel()).loadDish(spuId, categoryId);
    }

    /**
     * 弹出删除菜品弹窗
     */
    private void showDeleteDialog(View view) {
        // The negative button only dismisses the dialog; the positive button goes to deleteSpu.
        ConfirmDialog.builder()
                .setMessage(getString(AppResources.StringRes.ng_dish_delete_hint))
                .setNegativeText(getString(AppResources.StringRes.ng_dish_cancel))
                .setPositiveText(getString(AppResources.StringRes.ng_dish_delete))
                .setNegativeListener(dialog -> dialog.dismiss())
                .setPositiveListener(dialog -> deleteSpu(dialog))
                .create(getContext())
                .show();
    }

    /**
     * 删除菜品
     *
     * @param dialog 弹窗对象
     */
    private void deleteSpu(Dialog dialog) {
        ((DishBrowseViewModel) getViewModel()).deleteDish(spuId);
        // The dialog closes as soon as deletion is requested; it does not wait for the result.
        dialog.dismiss();
    }

    private void observeData() {
        //监听菜品
        ((DishBrowseViewModel) getViewModel()).dish.observe(this, this::renderDish);
        //监听分类名
        ((DishBrowseViewModel) getViewModel()).category.observe(this, this::renderCategory);
        //监听餐盒费类型
        ((DishBrowseViewModel) getViewModel()).hideBoxSettings.observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean aBoolean) {
                updateVisibility(aBoolean);
            }

            // Box charges are editable only when the setting is not hidden and the dish has a box
            // charge. Before the dish loads it counts as having one, so hideBoxSettings false with
            // no dish yet still shows the box view.
            public void updateVisibility(Boolean aBoolean) {
                // A null setting leaves the current flag and visibility as they were.
                if (aBoolean == null) {
                    return;
                }
                boolean boxChargeFlag =
                        ((DishBrowseViewModel) getViewModel()).dish.getValue() == null ? true
                                : ((DishBrowseViewModel) getViewModel()).dish.getValue().hasAnyBox();
                skuBinder.editable = (!aBoolean) && boxChargeFlag;
                binding.boxChargeLayout.boxChargeView.setVisibility(!skuBinder.editable ? View.GONE : View.VISIBLE);
            }
        });
    }

    /**
     * 渲染菜品
     *
     * @param wrapper 菜品
     */
    private void renderDish(DishSpuWrapper wrapper) {
        // A null wrapper sets status 2 and skips all rendering; any other wrapper sets status 1.
        if (wrapper == null) {
            showStatus(2);
            return;
        }
        showStatus(1);
        //不可删除时隐藏删除按钮
        setRightVisibility(wrapper.canDelete());
        binding.scrollView.setVisibility(View.VISIBLE);
        //各种属性设置
        if (wrapper.hasMultipleSkus()) {
            binding.specContainer.setVisibility(View.VISIBLE);
            binding.ngLlDishBrowseSingleSpec.setVisibility(View.GONE);
        } else {
            binding.specContainer.setVisibility(View.GONE);
            binding.ngLlDishBrowseSingleSpec.setVisibility(View.VISIBLE);
        }
        adapter.setItems(wrapper.getSkuList());
        // This mirrors the observer's rule, and a hideBoxSettings value not yet loaded counts as
        // false. For example, hasAnyBox true before the setting arrives makes the rows editable.
        // The flag is set before notifyDataSetChanged so that rebound rows use it.
        skuBinder.editable = wrapper.hasAnyBox()
                && !BooleanUtils.toBoolean(((DishBrowseViewModel) getViewModel()).hideBoxSettings.getValue(), false);
        binding.setDishItem(wrapper);
        adapter.notifyDataSetChanged();
        // The non-weighable section shows only for dishes that are not weighable.
        binding.nonWeighableLayout.setVisibility(wrapper.isWeighable() ? View.GONE : View.VISIBLE);
        binding.boxChargeLayout.boxChargeView.setVisibility(skuBinder.editable ? View.VISIBLE : View.GONE);

        // The tax and department rows are filled last, from the raw spu.
        renderSpuInfo(wrapper.getSpu());
    }

    /**
     * 渲染分类
     *
     * @param dishCategoryTO 分类
     */
    private void renderCategory(DishCategoryTO dishCategoryTO) {
        //出品部门继承分类时
        if (departmentInherit == InheritType.INHERIT_BASE.getCode()) {
            //加载分类分配的部门
            binding.departmentView.setContent(dishCategoryTO.departmentName);
        }
    }

    /**
     * 渲染菜品基础信息与继承关系
     *
     * @param spu dishspuTO
     */
    private void renderSpuInfo(DishSpuTO spu) {
        // With no spu, the tax and department views keep whatever they showed before.
        if (spu == null) {
            return;
        }
        //判断当前是否继承上级
        boolean inheritFlag =
                InheritType.InheritFlagHelper.isInherit(spu.getTaxRateInherit());
        // When the tax rate is inherited, the concrete rate row is hidden and only the inheritance
        // label in taxRateCustomView shows.
        binding.taxRateView.setVisibility(inheritFlag ? View.GONE : View.VISIBLE);
        binding.taxRateCustomView.setContent(
                TaxRateInheritType.TaxRateInheritFormatter.format(BooleanUtils.toInt(spu.getTaxRateInherit(), 0)));
        binding.taxRateView
                .setContent(
                        TaxRateTO.Companion.formatTitle(spu.getTaxFree(), spu.getTaxRateValue(),
                                spu.getTaxCategoryName()));

        //关联部门
        departmentInherit = BooleanUtils.toInt(spu.getDepartmentInherit(), 0);
        binding.departmentView.setVisibility(View.VISIBLE);
        binding.departmentCustomView.setContent(
                DepartmentInheritType.DepartmentInheritFormatter.format(
                        BooleanUtils.toInt(spu.getDepartmentInherit(), 0)));
        // The spu's own department name goes in here; renderCategory may later overwrite it with
        // the category's department when departmentInherit equals INHERIT_BASE's code.
        binding.departmentView.setContent(spu.getDepartmentName());
    }

    /**
     * Public so the layout can call it through the presenter set in initViews; each call swaps
     * which of the two views is visible and flips toggled.
     */
    public void toggleView() {
        if (toggled) {
            binding.moreInfoToggleText.setVisibility(View.VISIBLE);
            binding.ngDishMoreInfo.setVisibility(View.GONE);
        } else {
            binding.moreInfoToggleText.setVisibility(View.GONE);
            binding.ngDishMoreInfo.setVisibility(View.VISIBLE);
        }

        toggled = !toggled;
    }

    /**
     * Falls back to an empty list when the dish, its spu or its SKUs are missing, so setSkus never
     * gets null.
     */
    public void openBrowsePage() {
        List<DishSkuTO> skus = new ArrayList<>();
        DishSpuWrapper wrapper = ((DishBrowseViewModel) getViewModel()).dish.getValue();
        if (wrapper != null && wrapper.getSpu() != null
                && wrapper.getSpu().getSkus() != null) {

            skus = wrapper.getSpu().getSkus();
        }

        Bundle bundle = new Bundle();
        // is_box_show is the inverse of hideBoxSettings, with null counted as not hidden, so box
        // fields show unless the setting is true.
        bundle.putBoolean("is_box_show",
                !BooleanUtils.toBoolean(((DishBrowseViewModel) getViewModel()).hideBoxSettings.getValue(), false));
        DishSpecHandler fragment =
                (DishSpecHandler) startPage(DishSpecHandler.class, bundle);
        fragment.setSkus(skus);
    }

    @Override
    public void onFragmentRemove() {
    }

    protected DishBrowseViewModel createViewModel() {
        // ViewModelProviders.of(this) scopes the view model to this fragment, so repeated calls
        // return the same instance.
        return ViewModelProviders.of(this).get(DishBrowseViewModel.class);
    }

    /**
     * Both loads run each time the fragment is added; 1713 is the only function id sent for the
     * box-charge setting.
     */
    @Override
    public void onFragmentAdd() {
        ((DishBrowseViewModel) getViewModel()).loadDish(spuId, categoryId);
        ((DishBrowseViewModel) getViewModel()).loadBoxChargeSetting(Arrays.asList(1713));
    }
}
