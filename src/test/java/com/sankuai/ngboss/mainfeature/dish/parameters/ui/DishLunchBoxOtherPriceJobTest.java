package com.sankuai.ngboss.mainfeature.dish.parameters.ui;

import static com.sankuai.ngboss.mainfeature.dish.DishPages.await;
import static com.sankuai.ngboss.mainfeature.dish.DishPages.awaitTop;
import static com.sankuai.ngboss.mainfeature.dish.DishPages.first;
import static com.sankuai.ngboss.mainfeature.dish.DishPages.layout;
import static com.sankuai.ngboss.mainfeature.dish.DishPages.open;
import static com.sankuai.ngboss.mainfeature.dish.DishPages.tap;

import android.arch.lifecycle.ViewModelProviders;
import android.databinding.DataBindingUtil;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;

import com.sankuai.ngboss.baselibrary.ui.activity.BaseActivity;
import com.sankuai.ngboss.databinding.DishParameterBindingBase;
import com.sankuai.ngboss.databinding.OtherPriceBindingBase;
import com.sankuai.ngboss.mainfeature.dish.DishPages;
import com.sankuai.ngboss.mainfeature.dish.otherprice.view.OtherPriceEditorPage;
import com.sankuai.ngboss.mainfeature.dish.parameters.viewmodel.DishLunchBoxViewModel;
import com.sankuai.ngboss.mainfeature.dish.update.DishOtherPriceJobTest;
import com.sankuai.ngboss.mainfeature.main.permission.PermissionManager;
import com.sankuai.ngboss.server.StandInServer;

import java.util.ArrayList;
import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * A store with other prices on, as the main screen loads its settings from the server: a new
 * lunch box's 其他价格 row opens the other-price editor, and a price typed there shows on the box's form.
 */
@RunWith(RobolectricTestRunner.class)
public class DishLunchBoxOtherPriceJobTest {

    @Test
    public void anOtherPriceSetFromTheBoxFormShowsOnIt() throws Exception {
        StandInServer server = DishOtherPriceJobTest.enterAStoreWithOtherPrices();
        server.state.operations.addAll(Arrays.asList(10119, 10120, 10121, 10122));
        // The manager is emptied after the store helper has run, so the test waits for 10122 to be
        // loaded again before opening the route.
        PermissionManager.getInstance().updatePermissions(new ArrayList<>());
        PermissionManager.getInstance().checkPermission(10122, granted -> { });
        await(() -> PermissionManager.getInstance().hasPermission(10122, false));
        try {
            BaseActivity activity = open("/dishLunchBoxList");
            awaitTop(activity, DishLunchBoxListPage.class);
            tap(activity, "新建餐盒");
            DishLunchBoxManagerFragment add = awaitTop(activity, DishLunchBoxManagerFragment.class);
            // The print settings, once back, load the form over again, its other prices too: wait for them.
            DishLunchBoxViewModel model = ViewModelProviders.of(add).get(DishLunchBoxViewModel.class);
            await(() -> layout(activity) != null && first(add.getView(), RecyclerView.class).getChildCount() > 0
                    && model.printConfigsData.getValue() != null);
            tap(activity, "其他价格");
            OtherPriceEditorPage editor = awaitTop(activity, OtherPriceEditorPage.class);
            // The editor's view is laid out before it is searched for its first EditText.
            DishPages.layout(editor.getView());
            first(editor.getView(), EditText.class).setText("2");
            // The other-price binding's mOtherPrice view is tapped to accept the typed price; the
            // box form is then awaited on top again.
            tap(DishPages.binding(editor, OtherPriceBindingBase.class).mOtherPrice);

            awaitTop(activity, DishLunchBoxManagerFragment.class);
            // The text is read from the binding of the form's first row; one price typed in the
            // editor makes it 已设置 1 项.
            await(() -> layout(activity) != null && "已设置 1 项".equals(((DishParameterBindingBase) DataBindingUtil.getBinding(
                    first(add.getView(), RecyclerView.class).getChildAt(0))).otherPriceView.getText()));
        } finally {
            DishOtherPriceJobTest.leaveOtherPrices(server);
        }
    }
}
