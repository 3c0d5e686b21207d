package com.sankuai.ngboss.mainfeature.dish.picture;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;

import com.sankuai.ngboss.R;
import com.sankuai.ngboss.mainfeature.dish.DishPages;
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
 * The cloud picture library from /setCloudImage, as the React Native pages open it: the dish's
 * name finds its picture, a tap takes it, and its 4:3 crop is uploaded; the server holds the
 * crop at the link handed back.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PictureMatchingJobTest {

    @Test
    public void aTappedPictureIsCroppedAndUploaded() throws Exception {
        StandInServer.shared();
        DishPages.HostActivity host = DishPages.host();
        RouterNavigator.navigate(host, "erpbosspro-lightboat://erp.vendor.example/setCloudImage?key_word="
                + Uri.encode("宫保鸡丁") + "&fromMRN=1&responseType=0");
        DishPages.idle();
        Intent started = shadowOf(host).getNextStartedActivity();
        PictureMatchingActivity page = Robolectric.buildActivity(PictureMatchingActivity.class, started).setup().get();
        RecyclerView pictures = page.findViewById(R.id.ng_picture_list);
        DishPages.await(() -> DishPages.layout(page) != null && pictures.getChildCount() > 0);

        DishPages.tap(pictures.getChildAt(0));
        DishPages.await(page::isFinishing);

        String link = shadowOf(page).getResultIntent().getStringExtra("img_uri");
        try (Response response = new OkHttpClient().newCall(new Request.Builder().url(link).build()).execute()) {
            Bitmap crop = BitmapFactory.decodeStream(response.body().byteStream());
            assertEquals(4 * crop.getHeight(), 3 * crop.getWidth());
        }
    }
}
