/*
 * Comment types are seeded into the shared server's state before each page opens. The page is
 * opened either directly on a bare BaseActivity or through the /commentSetting route. The tests
 * then check what the page lists, and what the server holds after an edit, an add or a delete.
 * texts reads a LinearLayout's rows in order, and the local await idles the main looper until a
 * condition holds or 20 seconds pass.
 */
package com.sankuai.ngboss.mainfeature.setting.vm.comment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.sankuai.ngboss.R;
import com.sankuai.ngboss.baselibrary.ui.activity.BaseActivity;
import com.sankuai.ngboss.mainfeature.table.PageDriver;
import com.sankuai.ngboss.server.ServerState;
import com.sankuai.ngboss.server.StandInServer;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** The comment preset page (/commentSetting) against the server stand-in. */
@RunWith(RobolectricTestRunner.class)
public class CommentSettingPageTest {

    /**
     * A bare BaseActivity subclass, so that a page can be started on it without going through a
     * route.
     */
    public static class HostActivity extends BaseActivity {
    }

    private StandInServer server;

    @Before
    public void setUp() throws Exception {
        server = StandInServer.shared();
        // The server and its state are shared, so they are reset before each test.
        server.state.reset();
    }

    @Test
    public void typesComeFromTheServerAndATabShowsItsTexts() throws Exception {
        server.state.comments.put("1", new ServerState.CommentType("1", "整单备注", Arrays.asList("少辣", "打包")));
        server.state.comments.put("2", new ServerState.CommentType("2", "退菜原因", Arrays.asList("上菜太慢")));
        // Built by Robolectric; the page is then started with startPage and no arguments,
        // bypassing the router.
        HostActivity activity = Robolectric.buildActivity(HostActivity.class).setup().get();
        CommentSettingPage page = activity.startPage(CommentSettingPage.class, null);
        View root = awaitView(page);
        LinearLayout types = root.findViewById(R.id.ng_comment_types);
        LinearLayout list = root.findViewById(R.id.ng_comment_list);
        // Both seeded types must show as tabs before the lists are read. The first type's texts
        // show without any tap.
        await(() -> types.getChildCount() == 2);

        assertEquals(Arrays.asList("整单备注", "退菜原因"), texts(types));
        assertEquals(Arrays.asList("少辣", "打包"), texts(list));

        PageDriver.tap(types.getChildAt(1));
        // Running the tap's posted work lets the list switch to the second type's texts.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Arrays.asList("上菜太慢"), texts(list));
    }

    @Test
    public void aTextEditedFromTheRouteIsSavedInPlaceAndListed() throws Exception {
        server.state.comments.put("1", new ServerState.CommentType("1", "整单备注", Arrays.asList("少辣", "打包")));
        FragmentActivity activity = PageDriver.open("/commentSetting");
        View root = PageDriver.page(activity, CommentSettingPage.class).getView();
        PageDriver.await(() -> PageDriver.text(root, "少辣") != null);
        PageDriver.tap(PageDriver.text(root, "少辣"));

        View edit = PageDriver.page(activity, CommentEditFragment.class).getView();
        PageDriver.find(edit, EditText.class).setText("微辣");
        // The text is set directly, and 1000 ms then pass before the save tap.
        PageDriver.pass(1000);
        PageDriver.tap(edit, "保存");
        // The edit replaces 少辣 in place: the list keeps its length and order, with 微辣 at index 0.
        PageDriver.await(() -> server.state.comments.get("1").comments.equals(Arrays.asList("微辣", "打包")));
        LinearLayout list = PageDriver.page(activity, CommentSettingPage.class).getView().findViewById(R.id.ng_comment_list);
        assertEquals(Arrays.asList("微辣", "打包"), texts(list));
    }

    @Test
    public void aPresetAddedFromTheRouteIsSavedThenDeleted() throws Exception {
        server.state.comments.put("1", new ServerState.CommentType("1", "整单备注", Arrays.asList("少辣")));
        // This test signs into a store with two permission codes, so the finally block signs out
        // even when an assertion fails.
        PageDriver.inSingleStore(10093, 10094);
        try {
            FragmentActivity activity = PageDriver.open("/commentSetting");
            View root = PageDriver.page(activity, CommentSettingPage.class).getView();
            PageDriver.await(() -> PageDriver.text(root, "少辣") != null);
            PageDriver.tap(root, "新增备注");
            View add = PageDriver.page(activity, CommentEditFragment.class).getView();
            PageDriver.find(add, EditText.class).setText("加饭");
            PageDriver.pass(1000);
            PageDriver.tap(add, "保存");
            // A new preset is appended after the existing one.
            PageDriver.await(() -> server.state.comments.get("1").comments.equals(Arrays.asList("少辣", "加饭")));
            View list = PageDriver.page(activity, CommentSettingPage.class).getView();
            PageDriver.await(() -> PageDriver.text(list, "加饭") != null);

            PageDriver.tap(PageDriver.text(list, "加饭"));
            PageDriver.page(activity, CommentEditFragment.class);
            PageDriver.pass(1000);
            // The title bar's 删除, then the dialog's confirm.
            PageDriver.tap(activity.getWindow().getDecorView(), "删除");
            // The delete takes effect only after the dialog's confirm is tapped.
            PageDriver.tap(ShadowDialog.getLatestDialog().getWindow().getDecorView(), activity.getString(R.string.ng_confirm));
            PageDriver.await(() -> server.state.comments.get("1").comments.equals(Arrays.asList("少辣")));
            View back = PageDriver.page(activity, CommentSettingPage.class).getView();
            // Waits for the list to drop 加饭 before the exact contents are compared.
            PageDriver.await(() -> PageDriver.text(back, "加饭") == null);
            assertEquals(Arrays.asList("少辣"), texts(back.findViewById(R.id.ng_comment_list)));
        } finally {
            PageDriver.leaveStore();
        }
    }

    private static View awaitView(CommentSettingPage page) throws InterruptedException {
        await(() -> page.getView() != null);
        return page.getView();
    }

    private static List<String> texts(LinearLayout layout) {
        List<String> texts = new ArrayList<>();
        for (int i = 0; i < layout.getChildCount(); i++) {
            View child = layout.getChildAt(i);
            // A child that is itself a TextView is read directly. Otherwise its ng_comment view is
            // read, and that view must exist or the read throws.
            TextView text = child instanceof TextView ? (TextView) child : child.findViewById(R.id.ng_comment);
            texts.add(text.getText().toString());
        }
        return texts;
    }

    private static void await(BooleanSupplier condition) throws InterruptedException {
        // A 20-second wall-clock limit. The sleep lets other threads run between polls.
        long end = System.currentTimeMillis() + 20_000;
        while (!condition.getAsBoolean()) {
            assertTrue("no answer", System.currentTimeMillis() < end);
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
    }
}
