package com.sankuai.ngboss.mainfeature.dish.picture;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;

import com.sankuai.ngboss.R;
import com.sankuai.ngboss.baselibrary.ui.activity.BaseActivity;
import com.sankuai.ngboss.mainfeature.dish.DishPages;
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
 * is uploaded and shown in the image preview, whose 确定 hands it back. The server holds the
 * picture at the link handed back.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PictureMatchingJobTest {

    @Test
    public void aTappedPictureIsCroppedAndUploaded() throws Exception {
        PictureMatchingActivity page = tapFirstPicture("/setCloudImage", PictureMatchingActivity.class);
        DishPages.await(page::isFinishing);

        Bitmap crop = served(shadowOf(page).getResultIntent().getStringExtra("img_uri"));
        assertEquals(4 * crop.getHeight(), 3 * crop.getWidth());
    }

    @Test
    public void versionTwoHandsTheTappedPictureBackFromItsPreview() throws Exception {
        PictureMatchingActivityV2 page = tapFirstPicture("/setCloudImageV2", PictureMatchingActivityV2.class);
        DishPages.awaitTop(page, DishIconPreviewFragmentV2.class);
        DishPages.tap(page, "确定");
        DishPages.await(page::isFinishing);

        assertNotNull(served(shadowOf(page).getResultIntent().getStringExtra("img_uri")));
    }

    /** The route's page searched for 宫保鸡丁, its first picture tapped. */
    private static <T extends BaseActivity> T tapFirstPicture(String route, Class<T> type) throws Exception {
        StandInServer.shared();
        DishPages.HostActivity host = DishPages.host();
        RouterNavigator.navigate(host, "erpbosspro-lightboat://erp.vendor.example" + route + "?key_word="
                + Uri.encode("宫保鸡丁") + "&fromMRN=1&responseType=0");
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
