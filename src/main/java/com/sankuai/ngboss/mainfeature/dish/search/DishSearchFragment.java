/*
 * Lets the user search dishes by keyword, list the matches, and open the right editor or viewer
 * page for a tapped dish. Text changes run the view model's filter, while the search action runs
 * search and also hides the keyboard; both store the keyword, and the view model's results
 * LiveData drives showResults. A tapped item is routed by its type to a lunch-box page, a
 * side-dish page, a single-dish page (router-based or native, depending on a switch) or a combo
 * page. Pages started for a result with request code 1000 cause a re-filter on return, so the list
 * reflects edits made there.
 */
package com.sankuai.ngboss.mainfeature.dish.search;

import android.arch.lifecycle.ViewModelProviders;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.sankuai.ngboss.AppResources;
import com.sankuai.ngboss.baselibrary.ui.fragment.BaseStateFragment;
import com.sankuai.ngboss.baselibrary.ui.viewmodel.BaseViewModel;
import com.sankuai.ngboss.baselibrary.utils.CollectionUtils;
import com.sankuai.ngboss.baselibrary.utils.DishReconstructionControl;
import com.sankuai.ngboss.baselibrary.utils.KeyboardUtils;
import com.sankuai.ngboss.databinding.DishSearchFragmentBinding;
import com.sankuai.ngboss.mainfeature.dish.browse.DishBrowseFragment;
import com.sankuai.ngboss.mainfeature.dish.model.enums.DishType;
import com.sankuai.ngboss.mainfeature.dish.search.viewmodel.DishSearchViewModel;
import com.sankuai.ngboss.mainfeature.dish.update.DishUpdateFragment;
import com.sankuai.ngboss.mainfeature.dish.view.dishmenu.dishlist.DishItemViewBinder;
import com.sankuai.ngboss.mainfeature.dish.view.vo.DishItemVO;
import com.sankuai.ngboss.mainfeature.dish.view.widget.DishSearchEditBox;
import com.sankuai.ngboss.mainfeature.router.RouterNavigator;

import java.util.List;

import me.drakeet.multitype.MultiTypeAdapter;

/**
 * 商品搜索页面
 */
public class DishSearchFragment extends BaseStateFragment {

    /**
     * Base router URLs. For single dishes openDishDetail appends spuId and isWeight, plus a review
     * flag for non-editable dishes; for combos only the review flag is appended, and spuId travels
     * as an Intent extra.
     */
    private static String dishDetailUrl = "erpbosspro-lightboat://www.vendor.example/mrn?mrn_biz=rms&mrn_entry=boss-dish-detail&mrn_component=boss-dish-detail";
    private static String dishComboUrl = "erpbosspro-lightboat://www.vendor.example/mrn?mrn_biz=rms&mrn_entry=boss-dish-combo&mrn_component=boss-dish-combo";
    private static String lunchBoxUrl = "erpbosspro-lightboat://www.vendor.example/mrn?mrn_biz=rms&mrn_entry=boss-lunch-box&mrn_component=boss-lunch-box-edit";

    private DishSearchFragmentBinding binding;
    private MultiTypeAdapter adapter;
    /**
     * Holds the last text from either callback so onActivityResult can re-run the same filter;
     * starts empty rather than null.
     */
    private String keyword = "";

    @Override
    protected BaseViewModel obtainViewModel() {
        return createViewModel();
    }

    @Override
    protected View onInitBusinessView(LayoutInflater inflater, ViewGroup parent) {
        // The binding must exist before initViews runs, since initViews and the results observer
        // both reach views through it.
        binding = DishSearchFragmentBinding.inflate(inflater, parent, false);

        initViews();
        observeResults();

        return binding.getRoot();
    }

    private void initViews() {
        setTitleBarVisibility(false);
        binding.searchEditBox.setHintText(getString(AppResources.StringRes.ng_dish_search_hint_text));
        binding.backButton.setOnClickListener(this::onBackClick);
        adapter = new MultiTypeAdapter();
        DishItemViewBinder dishItemViewBinder = new DishItemViewBinder(true);
        // Every row tap goes through openDishDetail, which picks the target page by dish type.
        dishItemViewBinder.setOnItemClick(dishItemVO -> openDishDetail(dishItemVO));
        adapter.register(DishItemVO.class, dishItemViewBinder);
        binding.recyclerView.setAdapter(adapter);
        // Animations are off; showResults swaps in the whole list with notifyDataSetChanged rather
        // than per-item changes.
        binding.recyclerView.setItemAnimator(null);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        // onAction runs a full search, then hides the keyboard and drops focus; onSearchChanged
        // only filters and leaves the keyboard as is.
        binding.searchEditBox.setOnActionCallback(new DishSearchEditBox.SearchCallback() {
            @Override
            public void onAction(String keyword) {
                DishSearchFragment.this.keyword = keyword;
                ((DishSearchViewModel) getViewModel()).search(keyword);
                KeyboardUtils.hideSoftInput(binding.searchEditBox.getEditText());
                binding.searchEditBox.clearEditFocus();
            }

            @Override
            public void onSearchChanged(String keyword) {
                DishSearchFragment.this.keyword = keyword;
                ((DishSearchViewModel) getViewModel()).filter(keyword);
            }
        });
        // The keyboard opens at once so the user can type without tapping the box first.
        KeyboardUtils.showSoftInput(binding.searchEditBox.getEditText());
    }

    private void onBackClick(View view) {
        KeyboardUtils.hideSoftInput(binding.searchEditBox.getEditText());
        finishPage();
    }

    /**
     * The bundle is read only by the native single-dish pages; every other branch passes its data
     * through an Intent. Any type that is not box, side or single falls through to the combo
     * branch.
     */
    private void openDishDetail(DishItemVO itemVO) {
        Bundle bundle = new Bundle();
        // IDs become strings by concatenation, e.g. spuId 123 gives "123"; KEY_WEIGHT is true only
        // when canWeight is exactly 1.
        bundle.putString("spuId", "" + itemVO.getSpuId());
        bundle.putString("categoryId", "" + itemVO.getCategoryId());
        bundle.putBoolean("KEY_WEIGHT", itemVO.canWeight == 1);

        if (itemVO.getType() == DishType.DISH_BOX.getCode()) {
            openLunchBox(itemVO);
        } else if (itemVO.getType() == DishType.DISH_SIDE.getCode()) {
            openSideDish(itemVO);
        } else if (itemVO.getType() == DishType.SINGLE.getCode()) {
            String dishBaseUrl;
            // Non-editable dishes get a review flag, e.g. spuId 5 with canWeight 1 ends in
            // "&spuId=5&isWeight=1&pageType=Review".
            if (itemVO.canEdit()) {
                dishBaseUrl = dishDetailUrl + "&spuId=" + itemVO.getSpuId() + "&isWeight=" + itemVO.canWeight;
            } else {
                dishBaseUrl = dishDetailUrl + "&spuId=" + itemVO.getSpuId() + "&isWeight=" + itemVO.canWeight + "&pageType=Review";
            }
            // With the native switch off, the router page opens for result 1000; otherwise an
            // editable dish opens the update page and any other dish opens the browse page.
            if (!DishReconstructionControl.Companion.isDishNativeEnabled()) {
                RouterNavigator.startMrnForResult(this, dishBaseUrl, new Intent(), 1000);
            } else {
                if (itemVO.canEdit()) {
                    startPage(DishUpdateFragment.class, bundle);
                } else {
                    startPage(DishBrowseFragment.class, bundle);
                }
            }
        } else {
            // Combo pages receive spuId as a string extra, and non-editable combos get the review
            // flag on the URL.
            Intent intent = new Intent();
            String dishBaseUrl = dishComboUrl;
            if (itemVO.canEdit()) {
                bundle.putInt("operation_type", 2);
            } else {
                dishBaseUrl = dishBaseUrl.concat("&pageType=Review");
            }
            intent.putExtra("spuId", "" + itemVO.getSpuId());
            RouterNavigator.startMrnForResult(this, dishBaseUrl, intent, 1000);
        }
    }

    /**
     * Unlike the other branches, the side-dish page gets spuId unconverted (as sideSpuId) and
     * categoryId as groupId; it opens for result 1000, so returning re-filters.
     */
    private void openSideDish(DishItemVO itemVO) {
        String sideDishUrl = "erpbosspro-lightboat://www.vendor.example/mrn?mrn_biz=rms&mrn_entry=boss-side-dish&mrn_component=boss-side-dish";
        Intent intent = new Intent();
        intent.putExtra("pageType", "editDish");
        intent.putExtra("fromType", 2);
        intent.putExtra("sideSpuId", itemVO.getSpuId());
        intent.putExtra("groupId", itemVO.categoryId);

        RouterNavigator.startMrnForResult(this, sideDishUrl, intent, 1000);
    }

    /**
     * Starts from the host activity without a result code, so returning from this page does not
     * trigger the re-filter in onActivityResult.
     */
    private void openLunchBox(DishItemVO itemVO) {
        Intent intent = new Intent();
        intent.putExtra("boxId", String.valueOf(itemVO.getSpuId()));
        RouterNavigator.startMrnWithIntent(getHostActivity(), lunchBoxUrl, intent);
    }

    /**
     * Bound to this fragment's lifecycle; each list the view model posts goes to showResults.
     */
    private void observeResults() {
        ((DishSearchViewModel) getViewModel()).results.observe(this, this::showResults);
    }

    /**
     * A null or empty list shows the empty view and hides the list without clearing the adapter;
     * the old items stay hidden until a non-empty list arrives.
     */
    private void showResults(List resultList) {
        if (CollectionUtils.isEmpty(resultList)) {
            binding.emptyView.setVisibility(View.VISIBLE);
            binding.recyclerView.setVisibility(View.GONE);
        } else {
            binding.emptyView.setVisibility(View.GONE);
            binding.recyclerView.setVisibility(View.VISIBLE);
            adapter.setItems(resultList);
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onFragmentAdd() {
    }

    @Override
    public void onFragmentRemove() {
    }

    /**
     * Scoped to this fragment, so every getViewModel cast in this class sees the same
     * DishSearchViewModel instance.
     */
    protected DishSearchViewModel createViewModel() {
        return ViewModelProviders.of(this).get(DishSearchViewModel.class);
    }

    @Override
    public void onStop() {
        super.onStop();
        // Hiding the keyboard on stop also covers leaving by other routes, such as opening a
        // detail page.
        KeyboardUtils.hideSoftInput(binding.searchEditBox.getEditText());
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        com.meituan.android.privacy.aop.a.e();
        super.onActivityResult(requestCode, resultCode, data);
        // Code 1000 matches the pages started in openDishDetail and openSideDish; a null data
        // Intent means nothing came back, so the list is left as is.
        if (requestCode == 1000 && data != null) {
            ((DishSearchViewModel) getViewModel()).filter(keyword);
        }
        com.meituan.android.privacy.aop.a.f();
    }

    @Override
    public String getPageCid() {
        return "c_eco_ng010117";
    }
}
