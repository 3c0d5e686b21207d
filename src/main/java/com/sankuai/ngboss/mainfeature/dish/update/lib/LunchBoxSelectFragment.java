/*
 * Shows a list of lunch boxes to choose from, passes the chosen one to a caller-set callback and
 * closes. Boxes load through the view model when the fragment is added. The loaded list fills the
 * SelectDialog state and re-marks any box preset through setInitialName. A null or empty list
 * switches to a notice state, whose button either opens the add-box page or reloads. The can_add
 * argument controls whether adding is offered at all.
 */
package com.sankuai.ngboss.mainfeature.dish.update.lib;

import android.arch.lifecycle.ViewModelProviders;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.sankuai.ngboss.AppResources;
import com.sankuai.ngboss.baselibrary.ui.fragment.BaseStateFragment;
import com.sankuai.ngboss.baselibrary.ui.viewmodel.BaseViewModel;
import com.sankuai.ngboss.baselibrary.utils.CollectionUtils;
import com.sankuai.ngboss.baselibrary.utils.StringUtils;
import com.sankuai.ngboss.databinding.BoxFragmentBinding;
import com.sankuai.ngboss.mainfeature.dish.batch.viewmodel.UpdateBoxViewModel;
import com.sankuai.ngboss.mainfeature.dish.parameters.model.bean.LunchBoxItem;
import com.sankuai.ngboss.mainfeature.dish.parameters.model.bean.LunchBoxListTO;
import com.sankuai.ngboss.mainfeature.dish.parameters.ui.DishLunchBoxManagerFragment;
import com.sankuai.ngboss.mainfeature.main.permission.PermissionManager;
import com.sankuai.ngboss.ui.select.NGSelectView;
import com.sankuai.ngboss.ui.select.SelectDialog;

public class LunchBoxSelectFragment extends BaseStateFragment {
    private BoxFragmentBinding binding;
    /**
     * Optional; when it is null, a selection only closes the page.
     */
    private ConfirmCallback<LunchBoxItem> selectionListener;
    /**
     * Set only through setInitialName, as an item with id 0 and a name. It must be set before
     * initViews to be marked on the first build, and it is re-applied after every load.
     */
    private LunchBoxItem selectedItem;
    private SelectDialog<LunchBoxItem> selectView;
    /**
     * Stays true when there are no arguments or the can_add key is absent.
     */
    private boolean canAdd = true;

    @Override
    protected BaseViewModel obtainViewModel() {
        return createViewModel();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            // Read in onCreate so it is ready before initViews uses it for the container and
            // onLunchBoxLoaded uses it to pick a status.
            canAdd = getArguments().getBoolean("can_add", true);
        }
    }

    @Override
    protected View onInitBusinessView(LayoutInflater inflater, ViewGroup parent) {
        binding = BoxFragmentBinding.inflate(inflater, parent, false);
        binding.setFragment(this);
        initViews();

        return binding.getRoot();
    }

    @Override
    public void onFragmentAdd() {
        ((UpdateBoxViewModel) getViewModel()).loadLunchBoxes(true);
    }

    private void initViews() {
        setTitle(getResources().getString(AppResources.StringRes.ng_dish_batch_select_box_title));
        setNoticeButtonListener(this::onNoticeButtonClick);
        selectView = new SelectDialog<>();
        // Marked here and again in onLunchBoxLoaded, because the items arrive later and replace
        // the dialog's list.
        if (selectedItem != null) {
            selectView.setSelected(selectedItem);
        }
        binding.selectView.setSelectState(selectView);
        binding.selectView.setOnItemClickListener(new NGSelectView.OnItemClickListener() {
            @Override
            public void onItemClick(final int position) {
                // position indexes the items last loaded into selectView; the callback runs before
                // the page finishes.
                if (selectionListener != null) {
                    selectionListener.onConfirm(selectView.getItems().get(position));
                }
                finishPage();
            }
        });
        binding.addBoxButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openAddLunchBox();
            }
        });
        // Hides the add-box area when the caller does not allow adding.
        binding.container.setVisibility(canAdd ? View.VISIBLE : View.GONE);
        ((UpdateBoxViewModel) getViewModel()).lunchBoxList.observe(this, this::onLunchBoxLoaded);
    }

    /**
     * Status 4 is the one onLunchBoxLoaded sets for an empty list when adding is allowed, so the
     * button opens the add page; status 2 reloads the list. Any other status does nothing.
     */
    private void onNoticeButtonClick(View view) {
        if (getStatus() == 4) {
            openAddLunchBox();
        } else if (getStatus() == 2) {
            ((UpdateBoxViewModel) getViewModel()).loadLunchBoxes(true);
        }
    }

    private void onLunchBoxLoaded(LunchBoxListTO lunchBoxListTO) {
        if (lunchBoxListTO == null || CollectionUtils.isEmpty(lunchBoxListTO.getItems())) {
            // An empty result picks status 4 or 3 depending on canAdd and returns early, leaving
            // the earlier items in selectView.
            showStatus(canAdd ? 4 : 3);
            return;
        }

        selectView.setItems(lunchBoxListTO.getItems());
        if (selectedItem != null) {
            selectView.setSelected(selectedItem);
        }
        binding.selectView.refresh();
    }

    private void openAddLunchBox() {
        // Returns silently, with no message, when the permission check fails.
        if (!PermissionManager.getInstance().hasPermission(10118)) {
            return;
        }

        // Sets up the manager page in add mode, with its right-side option off and dish linking
        // off.
        Bundle bundle = new Bundle();
        bundle.putString("title", getString(AppResources.StringRes.ng_dish_add_lunch_box_text));
        bundle.putBoolean("right", false);
        bundle.putBoolean("link_dish", false);
        bundle.putString("action", "add");

        startPage(DishLunchBoxManagerFragment.class, bundle);
    }

    /**
     * Scoped to this fragment, so onFragmentAdd, initViews and the notice button all share one
     * UpdateBoxViewModel.
     */
    protected UpdateBoxViewModel createViewModel() {
        return ViewModelProviders.of(this).get(UpdateBoxViewModel.class);
    }

    public void setSelectionListener(ConfirmCallback<LunchBoxItem> selectionListener) {
        this.selectionListener = selectionListener;
    }

    /**
     * A blank name is ignored and keeps any earlier selection. Otherwise only the name is known,
     * so the placeholder item uses id 0.
     */
    public void setInitialName(String initialName) {
        if (StringUtils.isBlank(initialName)) {
            return;
        }
        selectedItem = new LunchBoxItem(0L);
        selectedItem.setName(initialName);
    }

    @Override
    protected String getNoticeText() {
        return getString(AppResources.StringRes.ng_dish_no_lunch_box_prompt_text);
    }

    @Override
    protected String getNoticeButtonText() {
        return getString(AppResources.StringRes.ng_dish_add_lunch_box_text);
    }

    @Override
    public void onFragmentRemove() {
    }
}
