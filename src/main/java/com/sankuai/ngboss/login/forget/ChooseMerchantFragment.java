/*
 * Lists the merchants tied to a password-reset ticket and lets the user filter them by name. The
 * ticket from the fragment arguments is passed to IdentityCheckViewModel.loadMerchants. A LiveData
 * observer then stores each delivered list as the full list and hands it to MerchantAdapter. A
 * search field's text watcher builds a filtered copy of that list, sets the view model's
 * emptyFlag, and swaps the adapter data, while focus and text decide whether the clear button
 * shows. Picking a row reports a click, shows a toast and launches AuthManager.
 */
package com.sankuai.ngboss.login.forget;

import android.arch.lifecycle.Observer;
import android.arch.lifecycle.ViewModelProviders;
import android.support.v7.widget.LinearLayoutManager;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;

import com.sankuai.ngboss.baselibrary.log.ELog;
import com.sankuai.ngboss.baselibrary.runtime.AuthManager;
import com.sankuai.ngboss.baselibrary.statistic.Statistics2;
import com.sankuai.ngboss.baselibrary.ui.fragment.BaseStateFragment;
import com.sankuai.ngboss.baselibrary.ui.viewmodel.BaseViewModel;
import com.sankuai.ngboss.baselibrary.utils.KeyboardUtils;
import com.sankuai.ngboss.baselibrary.utils.StringUtils;
import com.sankuai.ngboss.login.AppResources;
import com.sankuai.ngboss.login.databinding.FragmentChooseMerchantBinding;
import com.sankuai.ngboss.login.forget.model.bean.ForgetOptionBean;
import com.sankuai.ngboss.login.forget.viewmodel.IdentityCheckViewModel;
import com.sankuai.ngboss.ui.divider.DividerHelper;

import java.util.ArrayList;
import java.util.List;

public class ChooseMerchantFragment extends BaseStateFragment implements MerchantAdapter.OnMerchantSelectedListener {
    private FragmentChooseMerchantBinding mBinding;
    /**
     * Holds the last full list delivered by the view model. Filtering builds new lists from it,
     * and an empty query restores it to the adapter.
     */
    private List<ForgetOptionBean> mMerchantList;
    private MerchantAdapter mAdapter;
    /**
     * Password-reset ticket read from the "ticket" argument, the same key IdentityCheckFragment
     * uses when it opens the next page.
     */
    private String mTicket;

    @Override
    protected String getPageCid() {
        return "c_eco_ea6h2e48";
    }

    @Override
    protected BaseViewModel obtainViewModel() {
        return createViewModel();
    }

    @Override
    protected View onInitBusinessView(LayoutInflater inflater, ViewGroup container) {
        mBinding = FragmentChooseMerchantBinding.inflate(inflater, container, false);
        // Setting the lifecycle owner lets LiveData fields referenced in the layout, such as
        // emptyFlag, update the views.
        mBinding.setLifecycleOwner(this);
        mBinding.setPresenter(this);
        mBinding.setViewModel((IdentityCheckViewModel) getViewModel());
        initData();

        return mBinding.getRoot();
    }


    @Override
    public void onFragmentAdd() {

    }

    @Override
    public void onFragmentRemove() {

    }

    private void initData() {
        // Without arguments this returns before initViews and observeMerchants, so the adapter,
        // list decorations, search listeners and observer are all left unset.
        if (getArguments() == null) {
            ELog.info("ChooseMerchantFragment", "bundle 为空");
            return;
        }
        mTicket = getArguments().getString("ticket");
        ((IdentityCheckViewModel) getViewModel()).loadMerchants(mTicket);
        initViews();
        // Registering after loadMerchants still receives the result, because LiveData delivers its
        // current value to a newly active observer.
        observeMerchants();

    }


    private void observeMerchants() {
        ((IdentityCheckViewModel) getViewModel()).merchants.observe(this, new Observer<List<ForgetOptionBean>>() {
            @Override
            public void onChanged(List<ForgetOptionBean> merchantList) {
                updateMerchants(merchantList);
            }

            public void updateMerchants(List<ForgetOptionBean> merchantList) {
                // A new delivery replaces the shown data with the full list, dropping any filter
                // currently typed in the search field.
                mMerchantList = merchantList;
                mAdapter.setMerchants(mMerchantList);
            }
        });
    }


    private void initViews() {
        setTitle(getString(AppResources.string.ng_forget_merchant_prompt_text));
        mBinding.merchantList.addItemDecoration(DividerHelper.create(getContext(),
                1, AppResources.drawable.ng_select_merchant_divider));
        mBinding.merchantList.setLayoutManager(new LinearLayoutManager(getContext()));
        mAdapter = new MerchantAdapter(getContext());
        mAdapter.setOnMerchantSelectedListener(this);
        mBinding.merchantList.setAdapter(mAdapter);

        mBinding.searchInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Clearing the query resets the empty state and restores the full list whether or
                // not the field has focus.
                if (StringUtils.isEmpty(s.toString())) {
                    ((IdentityCheckViewModel) getViewModel()).emptyFlag.setValue(false);
                    mAdapter.setMerchants(mMerchantList);
                }
                // Filtering runs only while the field is focused. For example, typing "B" with
                // focus filters and shows the clear button, but a text change made without focus
                // only hides the button.
                if (mBinding.searchInput.hasFocus()) {
                    if (StringUtils.isEmpty(mBinding.searchInput.getText().toString())) {
                        mBinding.clearButton.setVisibility(View.INVISIBLE);
                    } else {
                        mBinding.clearButton.setVisibility(View.VISIBLE);
                        filterMerchants(mBinding.searchInput.getEditableText().toString());
                    }
                } else {
                    mBinding.clearButton.setVisibility(View.INVISIBLE);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        mBinding.searchInput.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // Keeps the clear button in step with focus: it is visible only when the field is
                // focused and non-empty.
                if (!hasFocus) {
                    mBinding.clearButton.setVisibility(View.INVISIBLE);
                } else {
                    if (StringUtils.isEmpty(mBinding.searchInput.getText().toString())) {
                        mBinding.clearButton.setVisibility(View.INVISIBLE);
                    } else {
                        mBinding.clearButton.setVisibility(View.VISIBLE);
                    }
                }
            }
        });

        mBinding.searchInput.setOnEditorActionListener((v, actionId, event) -> {
            // The search key only hides the keyboard and consumes the action; results were already
            // applied by the text watcher.
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                KeyboardUtils.hideSoftInput(v);
                return true;
            }
            return false;
        });

    }


    public void clearInput(View view) {
        // Clearing the editable fires onTextChanged with empty text, which restores the full list
        // and hides the clear button.
        mBinding.searchInput.getEditableText().clear();
    }


    private void filterMerchants(String input) {
        // Reported on every filtered keystroke, before the null check, so it counts even when no
        // list has arrived yet.
        Statistics2.reportClick("b_eco_p1oiyzv0_mc", getPageCid());
        if (mMerchantList == null) {
            return;
        }
        List<ForgetOptionBean> searchList = new ArrayList<>();
        for (ForgetOptionBean merchant : mMerchantList) {
            // Case-sensitive substring match on the name. The contains check on searchList skips
            // entries equal to one already added, so duplicates in the source list appear once.
            if (merchant.getName().contains(input) && !searchList.contains(merchant)) {
                searchList.add(merchant);
            }
        }

        // emptyFlag is true only when no name matches, e.g. input "zz" against names "Store A" and
        // "Store B".
        if (searchList.size() == 0) {
            ((IdentityCheckViewModel) getViewModel()).emptyFlag.setValue(true);
        } else {
            ((IdentityCheckViewModel) getViewModel()).emptyFlag.setValue(false);
        }

        mAdapter.setMerchants(searchList);
    }


    protected IdentityCheckViewModel createViewModel() {
        return ViewModelProviders.of(this).get(IdentityCheckViewModel.class);
    }

    @Override
    public void onMerchantSelected(ForgetOptionBean merchant, int position) {
        Statistics2.reportClick("b_eco_w3nycq0m_mc", getPageCid());
        showToast(getString(AppResources.string.ng_choose_merchant_success_prompt_text));
        AuthManager.launch(requireActivity());
    }
}
