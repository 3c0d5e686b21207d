/*
 * Drives DishUpdateFragment through the /editDish route, with or without a spuId, and checks each
 * outcome against the server or against the form opened again. Most tests open a form and wait for
 * the view model's dishBean. They change a row through its picker or input, then call saved, which
 * taps a button by its text and waits for the success toast. Reopening the route builds a new form
 * from the server, so its values prove the save. picked and savedAndShownAgain run this cycle for
 * the single-line rows of dish 2003, while post and added set up data on the server directly.
 */
package com.sankuai.ngboss.mainfeature.dish.update;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.arch.lifecycle.ViewModelProviders;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.support.v4.app.Fragment;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.gson.JsonParser;
import com.sankuai.ngboss.R;
import com.sankuai.ngboss.Screen;
import com.sankuai.ngboss.baselibrary.utils.DishReconstructionControl;
import com.sankuai.ngboss.baselibrary.utils.SpHelper;
import com.sankuai.ngboss.databinding.DishUpdateBinding;
import com.sankuai.ngboss.databinding.PrintFragmentBinding;
import com.sankuai.ngboss.mainfeature.dish.DishPages;
import com.sankuai.ngboss.mainfeature.dish.update.lib.PrintSelectFragment;
import com.sankuai.ngboss.mainfeature.dish.view.widget.NgImageDisplayLineView;
import com.sankuai.ngboss.mainfeature.main.permission.PermissionManager;
import com.sankuai.ngboss.server.DishParamsEndpoints;
import com.sankuai.ngboss.server.StandInServer;
import com.sankuai.ngboss.ui.edit.NgMemoEditText;
import com.sankuai.ngboss.ui.line.NGSingleLineView;
import com.sankuai.ngboss.ui.wheel.dialog.WheelDialog;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.function.Function;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * Creating and editing a single dish from its route: a new dish typed in, put in a category picked
 * from the picker and saved is in the store; an existing dish renamed and repriced is saved so; a
 * print configuration picked for a dish is saved with it (with none, the picker shows its empty
 * notice, not a spinner), and so are a department picked once the dish sets its own and a sale
 * status picked on the wheel; a unit, tag, lunch box or spicy degree
 * picked from its picker is saved and shows on the form opened again; a picture picked from the
 * album shows in its row, is saved and shows on the form opened again; a dish made on the form,
 * opened from the library and deleted from its form is gone; a new dish with no name is refused and not saved;
 * words typed one by one into the description keep the space between them.
 */
@RunWith(RobolectricTestRunner.class)
public class DishUpdateJobTest {

    @Before
    public void setUp() throws Exception {
        // Reached before each test so the shared server exists before any page or request uses
        // ngboss.host.
        StandInServer.shared();
    }

    /** The units, tags, boxes and dishes go back to the stand-in's first state for the tests after this one. */
    @After
    public void resetServer() throws Exception {
        StandInServer.shared().state.reset();
    }

    @Test
    public void newDishInAPickedCategorySaves() throws Exception {
        DishPages.HostActivity host = DishPages.host();
        DishUpdateFragment page = (DishUpdateFragment) DishPages.open(host, "/editDish");
        DishUpdateViewModel model = ViewModelProviders.of(page).get(DishUpdateViewModel.class);
        DishPages.await(() -> model.dishBean.getValue() != null);
        DishUpdateBinding binding = DishPages.binding(page, DishUpdateBinding.class);
        binding.nameInput.getEditText().setText("水煮牛肉");
        binding.priceInput.getEditText().setText("58.8");

        // The category picker opens on top; waiting for the model's category name confirms the
        // pick reached the spu before saving.
        DishPages.tap(binding.categoryView);
        Fragment picker = DishPages.top(host);
        DishPages.await(() -> DishPages.text(picker.getView(), "凉菜") != null);
        DishPages.tap(picker, "凉菜");
        DishPages.await(() -> "凉菜".equals(model.getSpu().getCategoryName()));

        // Uses the save-and-add button, which shows the same success toast as the plain save.
        saved(host, R.string.ng_dish_add_save_and_add);

        // The library loads from the server, so the new name showing there proves it was stored.
        Fragment library = DishPages.open(host, "/dishLibrary");
        DishPages.await(() -> DishPages.shows(library, "水煮牛肉"));
    }

    @Test
    public void aNewDishWithNoNameIsRefused() throws Exception {
        DishPages.HostActivity host = DishPages.host();
        DishUpdateFragment page = (DishUpdateFragment) DishPages.open(host, "/editDish");
        DishUpdateViewModel model = ViewModelProviders.of(page).get(DishUpdateViewModel.class);
        DishPages.await(() -> model.dishBean.getValue() != null);
        // Only the price is filled; the name stays empty.
        DishPages.binding(page, DishUpdateBinding.class).priceInput.getEditText().setText("18");
        // Counted before the tap, so the same count afterwards shows nothing was added.
        int before = dishCount();
        DishPages.tap(host, host.getString(R.string.ng_dish_add_save));
        // Checked right after the tap with no wait: the refusal comes from the tap itself, and the
        // form stays on top.
        assertEquals("请填写菜品名称", ShadowToast.getTextOfLatestToast());
        assertEquals(page, DishPages.top(host));
        assertEquals(before, dishCount());
    }

    /** The dishes the store's menu on the server lists. */
    private static int dishCount() throws Exception {
        // Asks combine-dishes for the store's menu and sums the spus over data.categories;
        // categories holding 2 and 3 dishes give 5.
        try (Response menu = post("/api/v1/goods/combine-dishes", "{}")) {
            int count = 0;
            for (com.google.gson.JsonElement category : new JsonParser().parse(menu.body().string()).getAsJsonObject()
                    .getAsJsonObject("data").getAsJsonArray("categories")) {
                count += category.getAsJsonObject().getAsJsonArray("spus").size();
            }
            return count;
        }
    }

    @Test
    public void renamedAndRepricedDishSaves() throws Exception {
        DishPages.HostActivity host = DishPages.host();
        DishUpdateFragment page = (DishUpdateFragment) DishPages.open(host, "/editDish?spuId=2003");
        DishUpdateViewModel model = ViewModelProviders.of(page).get(DishUpdateViewModel.class);
        DishPages.await(() -> model.dishBean.getValue() != null);
        DishUpdateBinding binding = DishPages.binding(page, DishUpdateBinding.class);
        // Lets queued main-thread work run before typing, so the loaded dish's values are bound
        // first.
        DishPages.idle();
        binding.nameInput.getEditText().setText("老醋黄瓜");
        binding.priceInput.getEditText().setText("29.9");
        saved(host, R.string.ng_dish_add_save);
        Fragment library = DishPages.open(host, "/dishLibrary");
        // 29.9 shows in the library as ¥29.90, with two decimals, and both the name and the price
        // must show for the wait to end.
        DishPages.await(() -> DishPages.shows(library, "老醋黄瓜") && DishPages.shows(library, "¥29.90"));
    }

    @Test
    public void wordsTypedIntoTheDescriptionKeepTheSpaceBetweenThem() throws Exception {
        DishPages.HostActivity host = DishPages.host();
        DishUpdateFragment page = (DishUpdateFragment) DishPages.open(host, "/editDish?spuId=2003");
        DishUpdateViewModel model = ViewModelProviders.of(page).get(DishUpdateViewModel.class);
        DishPages.await(() -> model.dishBean.getValue() != null);
        NgMemoEditText description = DishPages.binding(page, DishUpdateBinding.class).descriptionInput;
        // Starts from an empty box and appends piece by piece, as typing does; the check is that
        // the lone space between 微辣 and 少油 survives.
        description.setText("");
        description.append("微辣");
        description.append(" ");
        description.append("少油");
        assertEquals("微辣 少油", description.getText().toString());
    }

    @Test
    public void aPrintConfigPickedOnTheFormIsSaved() throws Exception {
        DishPages.HostActivity host = DishPages.host();
        DishUpdateFragment page = (DishUpdateFragment) DishPages.open(host, "/editDish?spuId=2002");
        DishUpdateViewModel model = ViewModelProviders.of(page).get(DishUpdateViewModel.class);
        DishPages.await(() -> model.dishBean.getValue() != null);
        DishUpdateBinding binding = DishPages.binding(page, DishUpdateBinding.class);
        // The dish prints nowhere yet: its print row shows once printing is switched on.
        DishPages.tap(DishPages.switchOf(page.getView(), host.getString(R.string.ng_dish_batch_print_enable_title)));

        // With printing switched on, the print row opens the picker on top, which loads the
        // server's print configurations.
        DishPages.tap(binding.printLine);
        Fragment prints = DishPages.top(host);
        DishPages.await(() -> DishPages.shows(prints, "吧台"));
        DishPages.tap(prints, "吧台");
        // The pick only reaches dishBean once the picker's button confirms it.
        DishPages.tap(DishPages.binding(prints, PrintFragmentBinding.class).button);
        DishPages.await(() -> "吧台".equals(model.dishBean.getValue().getPrintConfigNames()));

        saved(host, R.string.ng_dish_add_save);
        DishUpdateFragment reload = (DishUpdateFragment) DishPages.open(host, "/editDish?spuId=2002");
        DishUpdateViewModel again = ViewModelProviders.of(reload).get(DishUpdateViewModel.class);
        DishPages.await(() -> again.dishBean.getValue() != null);
        // Compared on the reopened form, which was loaded from the server.
        assertEquals("吧台", again.dishBean.getValue().getPrintConfigNames());
    }

    @Test
    public void withNoPrintConfigThePrintPickerShowsItsEmptyNotice() throws Exception {
        DishParamsEndpoints.State state = DishParamsEndpoints.state(StandInServer.shared());
        // Synchronized on the state so the clear doesn't interleave with requests reading the
        // list.
        synchronized (state) {
            state.printConfigs.clear();
        }
        DishPages.HostActivity host = DishPages.host();
        DishUpdateFragment page = (DishUpdateFragment) DishPages.open(host, "/editDish?spuId=2002");
        DishUpdateViewModel model = ViewModelProviders.of(page).get(DishUpdateViewModel.class);
        DishPages.await(() -> model.dishBean.getValue() != null);
        DishPages.tap(DishPages.switchOf(page.getView(), host.getString(R.string.ng_dish_batch_print_enable_title)));
        DishPages.tap(DishPages.binding(page, DishUpdateBinding.class).printLine);
        PrintSelectFragment prints = (PrintSelectFragment) DishPages.top(host);
        // Waits for the picker's status 3, then checks that the empty notice shows and the loading
        // view does not.
        DishPages.await(() -> prints.getStatus() == 3);
        TextView notice = DishPages.text(prints.getView(), host.getString(R.string.ng_base_empty));
        assertTrue(notice != null && notice.isShown());
        assertFalse(prints.getView().findViewById(R.id.ng_base_state_loading).isShown());
    }

    @Test
    public void aDepartmentPickedOnTheFormIsSaved() throws Exception {
        DishPages.HostActivity host = DishPages.host();
        DishUpdateFragment page = (DishUpdateFragment) DishPages.open(host, "/editDish?spuId=2002");
        DishUpdateViewModel model = ViewModelProviders.of(page).get(DishUpdateViewModel.class);
        DishPages.await(() -> model.dishBean.getValue() != null);
        DishUpdateBinding binding = DishPages.binding(page, DishUpdateBinding.class);

        // Wheel index 1 switches the department from inherited to the dish's own, which makes
        // valueLine pickable.
        DishPages.tap(binding.departmentLayout.inheritLine);
        // The last wheel shown: the form's loading dialog may show after it.
        WheelDialog<?> wheel = (WheelDialog<?>) ShadowDialog.getShownDialogs().stream()
                .filter(dialog -> dialog instanceof WheelDialog).reduce((first, last) -> last).get();
        wheel.setSelectedIndex(1);
        DishPages.tap(DishPages.text(wheel.getWindow().getDecorView(), "确定"));
        DishPages.tap(binding.departmentLayout.valueLine);
        Fragment picker = DishPages.top(host);
        DishPages.await(() -> DishPages.shows(picker, "热菜档口"));
        DishPages.tap(picker, "热菜档口");
        // The picker closes back to the form before saving.
        DishPages.awaitTop(host, DishUpdateFragment.class);

        saved(host, R.string.ng_dish_add_save);
        DishUpdateFragment reload = (DishUpdateFragment) DishPages.open(host, "/editDish?spuId=2002");
        DishUpdateViewModel again = ViewModelProviders.of(reload).get(DishUpdateViewModel.class);
        DishPages.await(() -> again.dishBean.getValue() != null);
        // 热菜档口 is stored on the dish as department org id 501.
        assertEquals(Long.valueOf(501L), again.dishBean.getValue().getSpu().getDepartmentOrgId());
    }

    @Test
    public void aSaleStatusPickedOnTheFormIsSaved() throws Exception {
        // A dish of its own, added through the API in category 102, so changing its sale status
        // leaves the shared dishes untouched; the finally block deletes it.
        long spuId = added("{\"spu\":{\"name\":\"凉拌木耳\",\"categoryId\":102,\"operations\":3,\"minAmount\":1,\"deltaAmount\":\"1\",\"skus\":[{\"price\":1200,\"defaultSku\":1}]}}");
        try {
            DishPages.HostActivity host = DishPages.host();
            DishUpdateFragment page = (DishUpdateFragment) DishPages.open(host, "/editDish?spuId=" + spuId);
            DishUpdateViewModel model = ViewModelProviders.of(page).get(DishUpdateViewModel.class);
            // The dish's category name comes with its category, loaded after the dish.
            DishPages.await(() -> model.dishBean.getValue() != null && model.categoryLiveData.getValue() != null);
            DishUpdateBinding binding = DishPages.binding(page, DishUpdateBinding.class);
            DishPages.tap(binding.saleStatusLine);
            WheelDialog<?> wheel = (WheelDialog<?>) ShadowDialog.getShownDialogs().stream()
                    .filter(dialog -> dialog instanceof WheelDialog).reduce((first, last) -> last).get();
            // Index 1 on the sale-status wheel is 停售: the row shows it right after 确定, and the
            // server stores saleStatus 1.
            wheel.setSelectedIndex(1);
            DishPages.tap(DishPages.text(wheel.getWindow().getDecorView(), "确定"));
            assertEquals("停售", binding.saleStatusLine.getText());

            saved(host, R.string.ng_dish_add_save);
            assertEquals(1, DishPages.menuDish(spuId).get("saleStatus").getAsInt());
        } finally {
            // Deletes the added dish through batch delete, with type 1, even when the test fails.
            post("/api/v1/goods/batch/delete", "{\"items\":[{\"id\":" + spuId + ",\"type\":1}]}").close();
        }
    }

    @Test
    public void aDishMadeOnTheFormIsDeletedFromItsForm() throws Exception {
        // The current permissions are copied before 10030 is set, so finally can restore them.
        List<Integer> granted = new ArrayList<>(PermissionManager.getInstance().getPermissions());
        PermissionManager.getInstance().updatePermissions(Arrays.asList(10030));
        // In the React Native bridge's place: its storage call keeps the switch under this key.
        SpHelper.getInstance().putString(DishReconstructionControl.Companion.getConfigKey(), "{\"useNative\":true}");
        try {
            DishPages.HostActivity host = DishPages.host();
            DishUpdateFragment page = (DishUpdateFragment) DishPages.open(host, "/editDish");
            DishUpdateViewModel model = ViewModelProviders.of(page).get(DishUpdateViewModel.class);
            DishPages.await(() -> model.dishBean.getValue() != null);
            DishUpdateBinding binding = DishPages.binding(page, DishUpdateBinding.class);
            binding.nameInput.getEditText().setText("素炒豆芽");
            binding.priceInput.getEditText().setText("9");
            DishPages.tap(binding.categoryView);
            Fragment picker = DishPages.top(host);
            DishPages.await(() -> DishPages.text(picker.getView(), "凉菜") != null);
            DishPages.tap(picker, "凉菜");
            DishPages.await(() -> "凉菜".equals(model.getSpu().getCategoryName()));
            saved(host, R.string.ng_dish_add_save);

            Fragment library = DishPages.open(host, "/dishLibrary");
            DishPages.await(() -> DishPages.shows(library, "素炒豆芽"));
            DishPages.tap(library, "素炒豆芽");
            DishUpdateFragment form = DishPages.awaitTop(host, DishUpdateFragment.class);
            DishPages.await(() -> ViewModelProviders.of(form).get(DishUpdateViewModel.class).dishBean.getValue() != null);
            // The delete button, found by its text, asks for confirmation, and the dialog's
            // confirm button carries the delete out.
            DishPages.tap(host, host.getString(R.string.ng_dish_delete));
            DishPages.confirmDialog(R.id.ng_base_dialog_confirm);
            // Waits on the server's 凉菜 category first, then on the library page the delete returns
            // to.
            DishPages.await(() -> !DishPages.menuCategory("凉菜").toString().contains("素炒豆芽"));
            Fragment after = DishPages.awaitTop(host, library.getClass());
            // 拍黄瓜 showing proves the library has loaded, so the absence of 素炒豆芽 means it was
            // deleted, not that it hasn't loaded yet.
            DishPages.await(() -> DishPages.shows(after, "拍黄瓜") && !DishPages.shows(after, "素炒豆芽"));
        } finally {
            SpHelper.getInstance().remove(DishReconstructionControl.Companion.getConfigKey());
            PermissionManager.getInstance().updatePermissions(granted);
        }
    }

    @Test
    public void aUnitPickedOnTheFormIsSaved() throws Exception {
        // Creates the value on the server first so the row's picker can offer it; the tag and
        // lunch-box tests do the same.
        post("/api/v1/dish/params/unit/save", "{\"name\":\"例\",\"unitType\":1}").close();
        DishPages.HostActivity host = DishPages.host();
        picked(host, null, binding -> binding.unitLine, "例");
        savedAndShownAgain(host, binding -> binding.unitLine, "例");
    }

    @Test
    public void aTagPickedOnTheFormIsSaved() throws Exception {
        post("/api/v1/dish/params/tag/save", "{\"name\":\"招牌\",\"attrType\":1}").close();
        DishPages.HostActivity host = DishPages.host();
        picked(host, null, binding -> binding.tagLine, "招牌");
        savedAndShownAgain(host, binding -> binding.tagLine, "招牌");
    }

    @Test
    public void aLunchBoxPickedOnTheFormIsSaved() throws Exception {
        post("/api/v1/dish/params/lunch-box/save", "{\"name\":\"小餐盒\",\"price\":100}").close();
        DishPages.HostActivity host = DishPages.host();
        // The lunch-box row needs 是否使用餐盒 switched on first, so its name is passed to picked.
        DishUpdateBinding form = picked(host, "是否使用餐盒", binding -> binding.boxLine, "小餐盒");
        // Raises the box count with its + button before saving.
        Screen.tap(form.boxCountView, "+");
        savedAndShownAgain(host, binding -> binding.boxLine, "小餐盒");
    }

    @Test
    public void aSpicyDegreePickedOnTheFormIsSaved() throws Exception {
        DishPages.HostActivity host = DishPages.host();
        // Nothing is created first: 3星 is a degree the picker offers as it is.
        picked(host, null, binding -> binding.spicyLine, "3星");
        savedAndShownAgain(host, binding -> binding.spicyLine, "3星");
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void aPicturePickedOnTheFormShowsInItsRowAndIsSaved() throws Exception {
        // Puts a red picture into the album; native graphics mode lets real pixels be drawn and
        // read back by shown.
        File file = DishPages.albumPicture("dish-form.png", Color.RED);
        DishPages.HostActivity host = DishPages.host();
        DishUpdateFragment page = (DishUpdateFragment) DishPages.open(host, "/editDish?spuId=2003");
        DishUpdateViewModel model = ViewModelProviders.of(page).get(DishUpdateViewModel.class);
        DishPages.await(() -> model.dishBean.getValue() != null);
        NgImageDisplayLineView row = DishPages.binding(page, DishUpdateBinding.class).dishIconView;
        DishPages.tap(row);
        // The row's tap shows a dialog, and 从相册选择 starts the album activity for a result.
        Screen.tap(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "从相册选择");
        DishPages.await(() -> shadowOf(host).peekNextStartedActivityForResult() != null);
        ShadowActivity.IntentForResult album = shadowOf(host).getNextStartedActivityForResult();
        // Answers the recorded request with RESULT_OK and the file's Uri, as the album would.
        shadowOf(host).receiveResult(album.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(file)));
        // Red above 200 and green below 60 checks that the red picture itself is drawn; shown
        // returns 0 until there is a drawable, which fails both tests.
        DishPages.await(() -> row.hasImage() && Color.red(shown(row)) > 200 && Color.green(shown(row)) < 60);
        // The URL the row holds, kept to compare with the server and with the reopened form.
        String url = row.getCurrentImageUrl();

        saved(host, R.string.ng_dish_add_save);
        // The saved dish's first imgUrls entry must be that same URL.
        assertEquals(url, DishPages.menuDish(2003).getAsJsonArray("imgUrls").get(0).getAsString());
        DishUpdateFragment reload = (DishUpdateFragment) DishPages.open(host, "/editDish?spuId=2003");
        DishUpdateViewModel again = ViewModelProviders.of(reload).get(DishUpdateViewModel.class);
        DishPages.await(() -> again.dishBean.getValue() != null);
        NgImageDisplayLineView reopened = DishPages.binding(reload, DishUpdateBinding.class).dishIconView;
        DishPages.await(() -> url.equals(reopened.getCurrentImageUrl()) && Color.red(shown(reopened)) > 200);
        // The picker asks the page it was last shown on; this one is done.
        host.finish();
    }

    /** The colour at the middle of the picture the row's image view draws. */
    private static int shown(NgImageDisplayLineView row) {
        Drawable drawn = ((ImageView) row.findViewById(R.id.ng_iv_img)).getDrawable();
        // A drawable without a size can't be rendered into a bitmap; 0 reads as black, so the
        // callers' red checks keep waiting.
        if (drawn == null || drawn.getIntrinsicWidth() <= 0 || drawn.getIntrinsicHeight() <= 0) {
            return 0;
        }
        // Draws the drawable at its own size and samples the centre: a 100×80 drawable gives pixel
        // (50, 40).
        Bitmap bitmap = Bitmap.createBitmap(drawn.getIntrinsicWidth(), drawn.getIntrinsicHeight(), Bitmap.Config.ARGB_8888);
        drawn.setBounds(0, 0, bitmap.getWidth(), bitmap.getHeight());
        drawn.draw(new Canvas(bitmap));
        return bitmap.getPixel(bitmap.getWidth() / 2, bitmap.getHeight() / 2);
    }

    /**
     * On 拍黄瓜's form: switches the row's switch on (when one is named), taps the row and taps the
     * pick on the page it opens; returns the form, which shows the pick in that row.
     */
    private static DishUpdateBinding picked(DishPages.HostActivity host, String switchOn,
            Function<DishUpdateBinding, NGSingleLineView> row, String pick) throws Exception {
        DishUpdateFragment page = (DishUpdateFragment) DishPages.open(host, "/editDish?spuId=2003");
        DishUpdateViewModel model = ViewModelProviders.of(page).get(DishUpdateViewModel.class);
        DishPages.await(() -> model.dishBean.getValue() != null);
        // Only the lunch-box row needs a switch first; the other callers pass null.
        if (switchOn != null) {
            DishPages.tap(DishPages.switchOf(page.getView(), switchOn));
        }
        DishUpdateBinding form = DishPages.binding(page, DishUpdateBinding.class);
        DishPages.tap(row.apply(form));
        // The picker is whatever fragment is on top after the row's tap.
        Fragment picker = DishPages.top(host);
        DishPages.await(() -> DishPages.shows(picker, pick));
        DishPages.tap(picker, pick);
        DishPages.awaitTop(host, DishUpdateFragment.class);
        // Back on the form, the row's text must equal the pick exactly.
        assertEquals(pick, row.apply(form).getText());
        return form;
    }

    /** Saves the form on top; 拍黄瓜's form opened again shows the pick in the row. */
    private static void savedAndShownAgain(DishPages.HostActivity host, Function<DishUpdateBinding, NGSingleLineView> row,
            String pick) throws Exception {
        saved(host, R.string.ng_dish_add_save);
        DishUpdateFragment reload = (DishUpdateFragment) DishPages.open(host, "/editDish?spuId=2003");
        DishUpdateViewModel again = ViewModelProviders.of(reload).get(DishUpdateViewModel.class);
        DishPages.await(() -> again.dishBean.getValue() != null);
        // The row text is awaited separately, since it may bind after dishBean arrives.
        DishPages.await(() -> pick.equals(row.apply(DishPages.binding(reload, DishUpdateBinding.class)).getText()));
    }

    /** Taps the form's button of this word and waits for the saved toast. */
    private static void saved(DishPages.HostActivity host, int button) throws Exception {
        // The button is found by its string, not by id.
        DishPages.tap(host, host.getString(button));
        String saved = host.getString(R.string.ng_setting_save_success);
        DishPages.await(() -> saved.equals(ShadowToast.getTextOfLatestToast()));
    }

    /** The id the server gives this dish, added as the app adds one. */
    private static long added(String dish) throws Exception {
        try (Response added = post("/api/v1/goods/add", dish)) {
            // Reads data.spuId from the JSON reply.
            return new JsonParser().parse(added.body().string()).getAsJsonObject().getAsJsonObject("data").get("spuId").getAsLong();
        }
    }

    private static Response post(String path, String body) throws Exception {
        // A new OkHttpClient posts JSON to the host in the ngboss.host system property; callers
        // close the Response, with try-with-resources or close().
        return new OkHttpClient().newCall(new Request.Builder().url(System.getProperty("ngboss.host") + path)
                .post(RequestBody.create(MediaType.parse("application/json"), body)).build()).execute();
    }
}
