package com.sankuai.ngboss.mainfeature.codepay;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.sankuai.ngboss.mainfeature.codepay.viewmodel.CodePayViewModel;
import com.sankuai.ngboss.server.CodePayEndpoints;
import com.sankuai.ngboss.server.StandInServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.function.BooleanSupplier;

/**
 * Binding a code plate through the code pay page's view model against the server stand-in: the
 * payment account is checked first, and a bound plate shows in the count.
 */
@RunWith(RobolectricTestRunner.class)
public class CodePayTest {

    private CodePayEndpoints.PayAccount account;

    @Before
    public void setUp() throws Exception {
        account = CodePayEndpoints.account(StandInServer.shared());
        account.reset();
    }

    @Test
    public void aScannedPlateIsBoundOnceTheAccountIsOpen() throws Exception {
        CodePayViewModel viewModel = new CodePayViewModel();
        viewModel.loadPayCode(7);
        await(() -> viewModel.getShareState().getValue() != null);
        assertEquals(7, (int) viewModel.getShareState().getValue().getFirst());
        assertFalse(viewModel.getShareState().getValue().getSecond());

        account.opened = true;
        viewModel.loadPayCode(7);
        await(() -> viewModel.getShareState().getValue().getSecond());

        viewModel.sendPayLink("https://plate.example/p/1");
        await(() -> Integer.valueOf(1).equals(viewModel.getStatus().getValue()));
        assertEquals(1, account.plates.size());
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
