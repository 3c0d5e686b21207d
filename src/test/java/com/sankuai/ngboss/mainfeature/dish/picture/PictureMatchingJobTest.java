package com.sankuai.ngboss.mainfeature.dish.picture;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.sankuai.ngboss.R;
import com.sankuai.ngboss.baselibrary.ui.activity.BaseActivity;
import com.sankuai.ngboss.mainfeature.dish.DishPages;
import com.sankuai.ngboss.mainfeature.dish.model.bean.DishIconPreviewTO;
import com.sankuai.ngboss.mainfeature.dish.view.dishmenu.dishicon.DishIconPreviewFragmentV2;
import com.sankuai.ngboss.mainfeature.router.RouterNavigator;
import com.sankuai.ngboss.server.StandInServer;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/**
 * The cloud picture library as the React Native pages open it: the dish's name finds its picture
 * and a tap takes it. On /setCloudImage its 4:3 crop is uploaded; on /setCloudImageV2 the picture
 * is uploaded and shown in the image preview, whose 重新裁切 crops it again and hands back its
 * entries. The server holds the new 4:3 crop (1080x810) at the link handed back.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PictureMatchingJobTest {

    @Test
    public void aTappedPictureIsCroppedAndUploaded() throws Exception {
        PictureMatchingActivity page = tapFirstPicture("/setCloudImage", PictureMatchingActivity.class, "0");
        DishPages.await(page::isFinishing);

        Bitmap crop = served(shadowOf(page).getResultIntent().getStringExtra("img_uri"));
        assertEquals(4 * crop.getHeight(), 3 * crop.getWidth());
    }

    @Test
    public void versionTwoHandsTheTappedPictureBackRecroppedInItsPreview() throws Exception {
        PictureMatchingActivityV2 page = tapFirstPicture("/setCloudImageV2", PictureMatchingActivityV2.class, "1");
        DishPages.awaitTop(page, DishIconPreviewFragmentV2.class);
        DishPages.tap(page, "重新裁切");
        DishPages.await(page::isFinishing);

        JsonArray multimedia = new JsonParser().parse(shadowOf(page).getResultIntent().getStringExtra("multimedia")).getAsJsonArray();
        for (JsonElement entry : multimedia) {
            if (entry.getAsJsonObject().get("contentType").getAsInt() == DishIconPreviewTO.prepare_4_3) {
                Bitmap crop = served(entry.getAsJsonObject().get("fileUrl").getAsString());
                assertEquals(1080, crop.getWidth());
                assertEquals(810, crop.getHeight());
                return;
            }
        }
        fail("no 4:3 picture in " + multimedia);
    }

    /** The route's page searched for 宫保鸡丁 (answering a link, 0, or the pictures' entries, 1), its first picture tapped. */
    private static <T extends BaseActivity> T tapFirstPicture(String route, Class<T> type, String responseType) throws Exception {
        StandInServer.shared();
        DishPages.HostActivity host = DishPages.host();
        RouterNavigator.navigate(host, "erpbosspro-lightboat://erp.vendor.example" + route + "?key_word="
                + Uri.encode("宫保鸡丁") + "&fromMRN=1&responseType=" + responseType);
        DishPages.idle();
        T page = Robolectric.buildActivity(type, shadowOf(host).getNextStartedActivity()).setup().get();
        RecyclerView pictures = page.findViewById(R.id.ng_picture_list);
        DishPages.await(() -> DishPages.layout(page) != null && pictures.getChildCount() > 0);
        DishPages.tap(pictures.getChildAt(0));
        return page;
    }

    private static Bitmap served(String link) throws Exception {
        try (Response response = new OkHttpClient().newCall(new Request.Builder().url(link).build()).execute()) {
            return BitmapFactory.decodeStream(response.body().byteStream());
        }
    }
}
