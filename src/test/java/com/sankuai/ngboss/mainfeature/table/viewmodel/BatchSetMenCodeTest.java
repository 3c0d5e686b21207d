package com.sankuai.ngboss.mainfeature.table.viewmodel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.sankuai.ngboss.mainfeature.table.model.BatchSetTableNoRequestTO;
import com.sankuai.ngboss.mainfeature.table.model.UpdateTableNoItemsItem;
import com.sankuai.ngboss.server.StandInServer;
import com.sankuai.ngboss.server.TableEndpoints;

import java.util.Arrays;
import java.util.Collections;
import java.util.function.BooleanSupplier;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Batch-setting table mnemonic codes through the batch page's view model against the server
 * stand-in: a code another table holds is refused and flagged; free codes are saved.
 */
@RunWith(RobolectricTestRunner.class)
public class BatchSetMenCodeTest {

    @Test
    public void aTakenCodeIsFlaggedAndFreeCodesAreSaved() throws Exception {
        TableEndpoints.State state = TableEndpoints.state(StandInServer.shared());
        TableEndpoints.Table a1;
        TableEndpoints.Table a2;
        TableEndpoints.Table b1;
        synchronized (state) {
            state.tables.clear();
            a1 = state.add("A1", 4, -1, 2);
            a2 = state.add("A2", 4, -1, 2);
            b1 = state.add("B1", 6, -1, 2);
            b1.no = "5";
        }
        BatchSetMenCodeViewModel viewModel = new BatchSetMenCodeViewModel();

        viewModel.batchSetTableNo(new BatchSetTableNoRequestTO(Arrays.asList(
                new UpdateTableNoItemsItem(a1.tableId, 4), new UpdateTableNoItemsItem(a2.tableId, 5))));
        await(() -> viewModel.getConflictTableIds().getValue() != null);
        assertEquals(Collections.singletonList(a2.tableId), viewModel.getConflictTableIds().getValue());
        assertNull(viewModel.getSubmitResult().getValue());
        assertNull(a1.no);

        viewModel.batchSetTableNo(new BatchSetTableNoRequestTO(Arrays.asList(
                new UpdateTableNoItemsItem(a1.tableId, 4), new UpdateTableNoItemsItem(a2.tableId, 6))));
        await(() -> Boolean.TRUE.equals(viewModel.getSubmitResult().getValue()));
        assertEquals("4", a1.no);
        assertEquals("6", a2.no);
    }

    private static void await(BooleanSupplier condition) throws InterruptedException {
        long end = System.currentTimeMillis() + 20_000;
        while (!condition.getAsBoolean()) {
            assertTrue("no answer", System.currentTimeMillis() < end);
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
    }
}
