/*
 * Hosts voice entry. It first shows a category picker and stores the category the user confirms,
 * and the picker's button refuses to continue until a category is stored. Continuing pops the
 * picker and then takes one of two paths. If the dish library is enabled, it sends the category id
 * to the library route in an EventBus event and closes itself. Otherwise it opens the dish list
 * with a default model and shows a recording dialog bound to that category.
 */
package com.sankuai.ngboss.mainfeature.dish.record;

import android.os.Bundle;
import android.view.View;

import com.sankuai.ngboss.AppResources;
import com.sankuai.ngboss.baselibrary.utils.MrnControlStore;
import com.sankuai.ngboss.mainfeature.base.BaseServiceFloatActivity;
import com.sankuai.ngboss.mainfeature.dish.displaycategory.model.to.DishCategoryTO;
import com.sankuai.ngboss.mainfeature.dish.model.DefaultDishModel;
import com.sankuai.ngboss.mainfeature.dish.update.lib.CategoryPickerPage;
import com.sankuai.ngboss.mainfeature.dish.update.lib.ConfirmCallback;
import com.sankuai.ngboss.mainfeature.dish.view.dishmenu.dishlist.DishListFragment;
import com.sankuai.ngboss.mainfeature.mrn.MrnNativeAction;
import com.sankuai.ngboss.mainfeature.mrn.MrnNativeEvent;
import com.sankuai.ngboss.mainfeature.router.RouterNavigator;

import org.greenrobot.eventbus.EventBus;

import java.util.HashMap;

/**
 * 先选择菜品分类，再进入语音录入的承载页面
 */
public class VoiceRecordActivity extends BaseServiceFloatActivity {
    /**
     * Null until the picker's confirm callback fires; onRecordButtonClick stops while it is null,
     * which also keeps showRecordDialog from dereferencing null.
     */
    private DishCategoryTO selectedCategory;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initRecordPage();
    }

    private void initRecordPage() {
        Bundle args = new Bundle();
        args.putString("buttonText", getString(AppResources.StringRes.ng_dish_record_goto_voice));
        // startPage returns the page instance, so the button state, listener and callback set
        // below apply to the picker that is shown.
        CategoryPickerPage categoryPickerPage = startPage(CategoryPickerPage.class, args);
        categoryPickerPage.setButtonVisible(true);

        categoryPickerPage.setOnButtonClickListener(view -> onRecordButtonClick(view));
        // Confirming a category only stores it; recording starts from the picker's button.
        categoryPickerPage.setConfirmCallback((ConfirmCallback<DishCategoryTO>) this::setCategory);
    }

    private void onRecordButtonClick(final View view) {
        if (selectedCategory == null) {
            showToast(getText(AppResources.StringRes.ng_dish_record_catofory_null).toString());
            return;
        }
        if (getHostFragmentManager() != null) {
            // Removes the picker before the next page or dialog opens.
            getHostFragmentManager().popBackStack();
        }
        if (MrnControlStore.Companion.isDishLibraryEnabled()) {
            // The category id travels in the event's map under the key categoryId, not in the
            // route URL.
            HashMap map = new HashMap<>();
            map.put("categoryId", selectedCategory.getCategoryId());
            EventBus.getDefault().post(new MrnNativeEvent(MrnNativeAction.START_FOR_VOICE_RECORD.getValue(), map));
            RouterNavigator.navigate(this,
                    "erpbosspro-lightboat://www.vendor.example/mrn?mrn_biz=rms&mrn_entry=boss-dish-library&mrn_component=boss-dish-library");
            // This host closes after the library route is opened, so it does not stay behind on
            // the library path.
            finishPage();
        } else {
            showRecordDialog();
        }
    }

    private void setCategory(DishCategoryTO dishCategoryTO) {
        selectedCategory = dishCategoryTO;
    }

    private void showRecordDialog() {
        // The list page is pushed before the dialog is shown, so the dialog opens over the list.
        startPage(DishListFragment.class, null).setDishModel(new DefaultDishModel());
        DishRecordDialog dialog = new DishRecordDialog(this);
        dialog.setCategoryId(selectedCategory.getCategoryId());
        dialog.show();
    }
}
