package com.sankuai.ngboss.mainfeature.dish.banquetclassification;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.sankuai.ngboss.mainfeature.dish.banquetclassification.model.BanquetClassificationTO;
import com.sankuai.ngboss.mainfeature.dish.banquetclassification.viewmodel.BanquetClassificationViewModel;
import com.sankuai.ngboss.server.DishParamsEndpoints;
import com.sankuai.ngboss.server.StandInServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.function.BooleanSupplier;

/**
 * Banquet classifications (jobs 37 and 38) through the page's view model against the server
 * stand-in: add a level-1 and a level-2 classification, list them as a group with its child, and
 * delete the group, which asks first (106010) because of its child.
 */
@RunWith(RobolectricTestRunner.class)
public class BanquetClassificationJobTest {

    private StandInServer server;

    @Before
    public void setUp() throws Exception {
        server = StandInServer.shared();
        DishParamsEndpoints.reset(server);
    }

    @Test
    public void addListAndDeleteWithConfirmation() throws Exception {
        BanquetClassificationViewModel form = new BanquetClassificationViewModel();
        BanquetClassificationTO parent = new BanquetClassificationTO();
        parent.setBanquetName("婚宴");
        form.getClassification().setValue(parent);
        form.submit(false);
        await(() -> form.getSaveResult().getValue() != null);

        BanquetClassificationViewModel list = new BanquetClassificationViewModel();
        list.loadParentClassifications();
        await(() -> list.getParentClassifications().getValue() != null);
        BanquetClassificationTO savedParent = list.getParentClassifications().getValue().get(0);

        BanquetClassificationViewModel childForm = new BanquetClassificationViewModel();
        BanquetClassificationTO child = new BanquetClassificationTO();
        child.setBanquetName("婚宴A档");
        childForm.getClassification().setValue(child);
        childForm.setLevel(2);
        // Without a parent the form is refused before any request.
        childForm.submit(false);
        assertEquals(Integer.valueOf(0), childForm.getErrorResult().getValue().getFirst());
        child.setParentId(savedParent.getBanquetId());
        childForm.submit(true);
        await(() -> childForm.getSaveResult().getValue() != null);

        list.loadClassifications(true);
        await(() -> list.getClassificationData().getValue() != null);
        assertEquals(1, list.getClassificationData().getValue().getItems().size());
        BanquetClassificationTO group = list.getClassificationData().getValue().getItems().get(0);
        assertEquals("婚宴", group.getBanquetName());
        assertEquals(1, group.getSubCategoryTo().size());
        assertEquals("婚宴", group.getSubCategoryTo().get(0).getParentName());

        BanquetClassificationViewModel edit = new BanquetClassificationViewModel();
        edit.setEditMode(true);
        edit.getClassification().setValue(group);
        edit.deleteClassification(false);
        await(() -> edit.getErrorResult().getValue() != null);
        assertEquals(Integer.valueOf(106010), edit.getErrorResult().getValue().getFirst());
        edit.deleteClassification(true);
        await(() -> edit.getSaveResult().getValue() != null);

        list.loadClassifications(true);
        await(() -> list.getClassificationData().getValue().getItems().isEmpty());
    }

    private static void await(BooleanSupplier condition) throws InterruptedException {
        long end = System.currentTimeMillis() + 5_000;
        while (!condition.getAsBoolean()) {
            assertTrue("no answer", System.currentTimeMillis() < end);
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
    }
}
