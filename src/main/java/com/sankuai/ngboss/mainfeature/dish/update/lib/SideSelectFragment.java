/*
 * Configures the sides offered with a dish (whether a maximum count applies, that maximum, and
 * which sides are chosen) and returns them as a FakeHeaderVO. On top of UpdateSideFragment's
 * setup, setupViews reads the page arguments into SelectSidesViewModel and the header and side
 * delegates, preferring a JSON param string over individual bundle keys. startSideSelection opens
 * SelectSidesFragment with the current selection and replaces it with whatever that page reports.
 * confirm validates the input, then delivers the result either to a callback or, when none is set,
 * as a JSON activity result.
 */
package com.sankuai.ngboss.mainfeature.dish.update.lib;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.sankuai.ng.commonutils.GsonUtils;
import com.sankuai.ngboss.AppResources;
import com.sankuai.ngboss.baselibrary.utils.BooleanUtils;
import com.sankuai.ngboss.baselibrary.utils.CollectionUtils;
import com.sankuai.ngboss.baselibrary.utils.StringUtils;
import com.sankuai.ngboss.mainfeature.dish.batch.view.updaeside.FakeHeaderVO;
import com.sankuai.ngboss.mainfeature.dish.batch.view.updaeside.SelectSidesFragment;
import com.sankuai.ngboss.mainfeature.dish.batch.view.updaeside.UpdateSideFragment;
import com.sankuai.ngboss.mainfeature.dish.batch.viewmodel.SelectSidesViewModel;
import com.sankuai.ngboss.mainfeature.dish.parameters.model.bean.DishSideTO;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * 加料选择页面
 */

public class SideSelectFragment extends UpdateSideFragment {

    /**
     * When null, confirm sets the host activity's result instead.
     */
    private ConfirmCallback<FakeHeaderVO> callback;

    /**
     * Written by validateAndSave and read in onFragmentAdd to decide whether the field-control
     * prompt shows; false until the arguments are read.
     */
    private boolean showPrompt;

    public void setCallback(ConfirmCallback<FakeHeaderVO> callback) {
        this.callback = callback;
    }

    @Override
    protected void setupViews() {
        super.setupViews();
        // Runs after super.setupViews so the values from the arguments are applied on top of the
        // parent's own setup.
        validateAndSave();
    }

    private void validateAndSave() {
        Bundle arguments = getArguments();
        // With no arguments the view model and delegates keep their existing values.
        if (arguments == null) {
            return;
        }
        // A non-empty JSON string takes priority; the per-key branch is used only when param is
        // missing or empty.
        String param = arguments.getString("param", "");
        if (StringUtils.isNotEmpty(param)) {
            // A side_count_config of 1 turns the limit on and any other value turns it off; the
            // max is kept as text, e.g. a side_max_count of 3 becomes "3".
            LibSideParam libSideParam = GsonUtils.fromJson(param, LibSideParam.class);
            ((SelectSidesViewModel) getViewModel()).enabled.set(libSideParam.side_count_config == 1);
            ((SelectSidesViewModel) getViewModel()).text.set(libSideParam.side_max_count + "");
            showPrompt = libSideParam.show_prompt;
            headerDelegate.setSideCountConfigEditable(libSideParam.is_side_count_config_editable);
            headerDelegate.setMaxCountEditable(libSideParam.is_side_max_count_editable);
            headerDelegate.setCanAddAndDelete(libSideParam.can_add_and_delete);
            sideDelegate.setCanAddAndDelete(libSideParam.can_add_and_delete);
            //record selected sides
            ArrayList<DishSideTO> selectedSides = new ArrayList<>();
            // Copying into a new list keeps selectedSides non-null, and empty when no sides were
            // passed.
            if (libSideParam.selected_sides != null) {
                selectedSides.addAll(libSideParam.selected_sides);
            }
            ((SelectSidesViewModel) getViewModel()).selectedSides.setValue(selectedSides);
        } else {
            ((SelectSidesViewModel) getViewModel()).enabled.set(arguments.getInt("side_count_config", 0)==1);
            ((SelectSidesViewModel) getViewModel()).text.set(""+arguments.getInt("side_max_count", 0));
            // Defaults when keys are missing: the limit off, the max "0", the prompt hidden, and
            // every editable and add/delete flag true.
            showPrompt = arguments.getBoolean("show_prompt", false);
            headerDelegate.setSideCountConfigEditable(arguments.getBoolean("is_side_count_config_editable", true));
            headerDelegate.setMaxCountEditable(arguments.getBoolean("is_side_max_count_editable", true));
            headerDelegate.setCanAddAndDelete(arguments.getBoolean("can_add_and_delete", true));
            sideDelegate.setCanAddAndDelete(arguments.getBoolean("can_add_and_delete", true));

            //record selected sides
            ArrayList<DishSideTO> selectedSides = new ArrayList<>();
            // A missing selected_sides key leaves the selection as an empty list.
            if (arguments.getParcelableArrayList("selected_sides") != null) {
                selectedSides.addAll(arguments.getParcelableArrayList("selected_sides"));
            }
            ((SelectSidesViewModel) getViewModel()).selectedSides.setValue(selectedSides);
        }
    }

    @Override
    protected void startSideSelection() {
        // can_add is set and the current selection goes under SELECTED_SIDES; the list the picker
        // reports replaces the old selection rather than merging with it.
        Bundle bundle = new Bundle();
        bundle.putBoolean("can_add", true);
        bundle.putSerializable("SELECTED_SIDES", ((SelectSidesViewModel) getViewModel()).selectedSides.getValue());

        SelectSidesFragment fragment = (SelectSidesFragment) startPage(SelectSidesFragment.class, bundle);
        fragment.setOnSelectedListener(new SelectSidesFragment.OnSelectedListener() {
            @Override
            public void onSelected(ArrayList<DishSideTO> sides) {
                ((SelectSidesViewModel) getViewModel()).selectedSides.setValue(sides);
            }
        });
    }

    @Override
    protected void confirm() {
        // Checks apply only when the limit is on: the max text must not be blank and at least one
        // side must be chosen, and each failure shows a toast and keeps the page open.
        int specConfig = ((SelectSidesViewModel) getViewModel()).enabled.get() ? 1 : 0;
        if (specConfig == 1) {
            if(StringUtils.isBlank(((SelectSidesViewModel) getViewModel()).text.get())) {
                showToast("请设置加料最大可选份数");
                return;
            }
            if (CollectionUtils.isEmpty(((SelectSidesViewModel) getViewModel()).selectedSides.getValue())) {
                showToast("请添加加料");
                return;
            }
        }
        // With the limit off, the list is passed on as it is, even when empty.
        ArrayList<DishSideTO> list = ((SelectSidesViewModel) getViewModel()).selectedSides.getValue();
        FakeHeaderVO vo = new FakeHeaderVO();
        vo.setSideSpuCountConfig(specConfig);
        // The max text goes through BooleanUtils.toInt with 0 as its second argument before being
        // stored.
        vo.setMaxSideSpuCount(BooleanUtils.toInt(((SelectSidesViewModel) getViewModel()).text.get(),0));
        vo.setSideSpus(list);
        if (callback != null) {
            callback.onConfirm(vo);
        }else{
            // Without a callback, the value object is serialized to JSON under the result extra
            // and set with RESULT_OK on the host activity.
            Intent intent =new Intent();
            intent.putExtra("result", GsonUtils.toJson(vo));
            getActivity().setResult(Activity.RESULT_OK,intent);
        }
        // Both delivery paths close the page; only an early return from validation keeps it open.
        finishPage();
    }

    @Override
    public void onFragmentAdd() {
        super.onFragmentAdd();
        // The prompt follows the arguments only if setupViews has already set showPrompt; the
        // hideFieldVisibility callback is handed over with it.
        setDishFieldPromptText(getContext().getString(AppResources.StringRes.ng_dish_field_control_des), showPrompt, new hideFieldVisibility());
    }

    /**
     * Kotlin Function0 that, when invoked, calls setDishFieldVisibility(false) to hide the dish
     * field.
     */
    private class hideFieldVisibility implements Function0<Unit> {
        @Override
        public Unit invoke() {
            setDishFieldVisibility(false);
            return null;
        }
    }


}
