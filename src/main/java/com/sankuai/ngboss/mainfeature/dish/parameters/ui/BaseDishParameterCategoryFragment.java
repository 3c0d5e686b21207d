/*
 * Base form for adding or editing a parameter category by name. It reads the action and source
 * from the arguments, decides whether fields are editable, and keeps the confirm button enabled
 * only while the name is non-blank. Confirm checks the name and hands off to the subclass's add or
 * edit action. When the view model publishes a saved id, the page either just closes, when from is
 * "from_choose", or replaces itself with the category detail activity. A change of categoryName
 * also replaces the page with that activity.
 */
package com.sankuai.ngboss.mainfeature.dish.parameters.ui;

import android.arch.lifecycle.Observer;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.sankuai.ngboss.baselibrary.log.ELog;
import com.sankuai.ngboss.baselibrary.runtime.RuntimeEnv;
import com.sankuai.ngboss.baselibrary.runtime.merchant.MerchantTO;
import com.sankuai.ngboss.baselibrary.ui.fragment.BaseStateFragment;
import com.sankuai.ngboss.baselibrary.utils.StringUtils;
import com.sankuai.ngboss.databinding.DishParameterCategoryBinding;
import com.sankuai.ngboss.mainfeature.dish.parameters.DishCategoryNode;
import com.sankuai.ngboss.mainfeature.dish.parameters.viewmodel.BaseDishParameterViewModel;

public abstract class BaseDishParameterCategoryFragment<T extends BaseDishParameterViewModel> extends BaseStateFragment<T> {
    protected DishParameterCategoryBinding binding;
    protected String action;
    public String nameLabel;
    private String from;
    public String categoryName;

    public DishCategoryNode dishRelated;

    @Override
    protected View onInitBusinessView(LayoutInflater inflater, ViewGroup container) {
        binding = DishParameterCategoryBinding.inflate(inflater, container, false);
        binding.setLifecycleOwner(this);
        binding.setFragment(this);
        binding.setViewModel(getViewModel());

        // Runs after the binding exists, because initArguments attaches a watcher to nameInput.
        initArguments();
        return binding.getRoot();
    }

    private void initArguments() {
        Bundle bundle = getArguments();
        if (bundle == null) {
            return;
        }

        setTitle(bundle.getString("title"));
        dishRelated = (DishCategoryNode) bundle.get("dishRelated");
        action = bundle.getString("action");
        from = bundle.getString("from");
        setRightVisibility(false);

        binding.nameInput.addTextWatcher(new NameTextWatcher());

        // editable starts as the merchant's isSinglePoi value, and add mode then forces it true.
        // With no merchant in edit mode, editable keeps whatever the view model already holds.
        MerchantTO currentMerchant = RuntimeEnv.ins().getCurrentMerchant();
        if (currentMerchant != null) {
            getViewModel().editable.setValue(currentMerchant.isSinglePoi());
        }
        if ("add".equals(action)) {
            getViewModel().editable.setValue(true);
        }

        setupFields();

        // Observers are registered only when arguments exist, since the early return above skips
        // this.
        observeViewModel();
    }

    private void observeViewModel() {
        getViewModel().savedId.observe(this, new Observer<Long>() {
            @Override
            public void onChanged(Long id) {
                // A null id is ignored.
                if (id != null) {
                    if ("from_choose".equals(from)) {
                        postFinishPage();
                        return;
                    }

                    // The detail page receives code, name and the new id. finish is called before
                    // startActivity so the form is not left behind the new page.
                    Intent intent = new Intent(getActivity(), DishParamsCategoryDetailActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putInt("code", getCode());
                    bundle.putString("name", StringUtils.valueOf(binding.nameInput.getText()));
                    bundle.putLong("mId", id);
                    intent.putExtras(bundle);
                    getActivity().finish();
                    startActivity(intent);
                }
            }
        });

        getViewModel().categoryName.observe(this, new Observer<String>() {
            @Override
            public void onChanged(String name) {
                // Unlike the saved-id path, this path passes no id to the detail page.
                Intent intent = new Intent(getActivity(), DishParamsCategoryDetailActivity.class);
                Bundle bundle = new Bundle();
                bundle.putString("name", name);
                bundle.putInt("code", getCode());
                intent.putExtras(bundle);
                getActivity().finish();
                startActivity(intent);
            }
        });
    }

    //-------------------------------- override methods ------------------------------------------
    @Override
    public void onFragmentAdd() {
        // Confirm starts disabled; the name watcher enables it once the text is non-blank.
        binding.confirmButton.setEnabled(false);
    }

    @Override
    public void onFragmentRemove() {
    }

    protected abstract int getCode();

    protected abstract void setupFields();

    protected abstract void onAddAction();

    protected abstract void onEditAction();

    public void onConfirmClick(View view) {
        // The toast text is nameLabel followed by a fixed suffix.
        if (StringUtils.isEmpty(binding.nameInput.getText())) {
            showToast(nameLabel + "不可为空");
            return;
        }

        // Only the exact strings "add" and "edit" dispatch; anything else is logged as an error
        // and nothing is saved.
        switch (action) {
            case "add":
                onAddAction();
                break;

            case "edit":
                onEditAction();
                break;

            default:
                ELog.error("BaseDishParameterCategoryFragment", "错误的action");
                break;
        }
    }

    class NameTextWatcher implements TextWatcher {

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // Reads the field itself rather than s. Whitespace-only text counts as blank, so two
            // spaces keep confirm disabled.
            if (!StringUtils.isBlank(binding.nameInput.getText().toString())) {
                binding.confirmButton.setEnabled(true);
            } else {
                binding.confirmButton.setEnabled(false);
            }
        }

        @Override
        public void afterTextChanged(Editable s) {
        }
    }
}
