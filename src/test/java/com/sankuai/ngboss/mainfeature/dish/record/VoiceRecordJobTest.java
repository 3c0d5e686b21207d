/*
 * Drives voice entry end to end. The record page is built from the intent that /voiceRecord
 * starts, then a category is chosen and the record dialog's button is pressed and released after
 * AudioRecordHelper.speak has supplied the sentence. Once the dialog reports the entry, coldDish
 * looks each dish up in the server's 凉菜 category to check its stored price.
 */
package com.sankuai.ngboss.mainfeature.dish.record;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.meituan.ai.speech.sdk.AudioRecordHelper;
import com.sankuai.ngboss.R;
import com.sankuai.ngboss.baselibrary.runtime.UuidGetter;
import com.sankuai.ngboss.mainfeature.dish.DishPages;
import com.sankuai.ngboss.server.StandInServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/**
 * Voice dish entry from /voiceRecord: pick 凉菜, open the record dialog, hold 按住说话 while saying
 * two dishes with their prices, release: both dishes are saved in 凉菜 at the spoken prices.
 */
@RunWith(RobolectricTestRunner.class)
public class VoiceRecordJobTest {

    @Test
    public void spokenDishesAreSavedInTheChosenCategory() throws Exception {
        StandInServer.shared();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO);
        // The user has agreed to the terms, which sets the device id up.
        UuidGetter.init(RuntimeEnvironment.getApplication());
        // /voiceRecord starts an activity rather than showing a fragment, so Robolectric builds
        // the page from that started intent.
        VoiceRecordActivity page = Robolectric.buildActivity(VoiceRecordActivity.class,
                shadowOf(DishPages.open("/voiceRecord")).getNextStartedActivity()).setup().get();
        DishPages.tap(page, "凉菜");
        DishPages.tap(page, page.getString(R.string.ng_dish_record_goto_voice));
        Dialog dialog = ShadowDialog.getShownDialogs().stream().filter(DishRecordDialog.class::isInstance).findFirst().get();
        // Lays out the dialog's views and fires a global layout, so the button has a size and
        // position before it is touched.
        DishPages.layout(dialog.getWindow().getDecorView());
        dialog.getWindow().getDecorView().getViewTreeObserver().dispatchOnGlobalLayout();
        View button = dialog.findViewById(R.id.record_button);

        // Supplies the spoken sentence before the button is pressed: two dishes, each with a price
        // in yuan.
        AudioRecordHelper.speak("水煮鱼38元，凉拌木耳12.5元");
        touch(button, MotionEvent.ACTION_DOWN);
        touch(button, MotionEvent.ACTION_UP);

        TextView state = dialog.findViewById(R.id.record_state);
        DishPages.await(() -> state.getText().toString().startsWith("已录入"));
        // Prices are stored in cents, so 38 becomes 3800 and 12.5 becomes 1250.
        assertEquals(3800L, coldDish("水煮鱼").get("price").getAsLong());
        assertEquals(1250L, coldDish("凉拌木耳").get("price").getAsLong());
        dialog.dismiss();
    }

    private static void touch(View view, int action) {
        // Touches the view at its centre in screen coordinates, then lets queued work run so each
        // action is handled before the next one.
        int[] at = new int[2];
        view.getLocationOnScreen(at);
        long now = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, action,
                at[0] + view.getWidth() / 2f, at[1] + view.getHeight() / 2f, 0));
        DishPages.idle();
    }

    private static JsonObject coldDish(String name) {
        // Returns the first dish in the category whose name matches exactly; if none matches, the
        // test fails with that name.
        for (JsonElement spu : DishPages.menuCategory("凉菜").getAsJsonArray("spus")) {
            if (name.equals(spu.getAsJsonObject().get("name").getAsString())) {
                return spu.getAsJsonObject();
            }
        }
        throw new AssertionError("no dish " + name);
    }
}
