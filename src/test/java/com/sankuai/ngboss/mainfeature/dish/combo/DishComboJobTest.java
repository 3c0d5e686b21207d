package com.sankuai.ngboss.mainfeature.dish.combo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.sankuai.ngboss.mainfeature.dish.combo.model.DishComboGroupTO;
import com.sankuai.ngboss.mainfeature.dish.combo.model.DishComboUpdateTO;
import com.sankuai.ngboss.server.StandInServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.function.BooleanSupplier;

/**
 * Creating and editing a set meal through the combo page's view model against the server stand-in:
 * a new combo is saved, loaded back and renamed; a second combo whose number mnemonic is taken gets
 * the "save anyway" error instead of being saved.
 */
@RunWith(RobolectricTestRunner.class)
public class DishComboJobTest {

    @Before
    public void setUp() throws Exception {
        StandInServer.shared();
    }

    @Test
    public void createLoadAndRenameCombo() throws Exception {
        DishComboViewModel add = new DishComboViewModel();
        add.saveCombo(combo("双人套餐", "661"), true, null);
        await(() -> add.addResult.getValue() != null);
        long spuId = add.addResult.getValue().getSpuId();

        DishComboViewModel edit = new DishComboViewModel();
        edit.loadCombo(spuId);
        await(() -> edit.comboDetail.getValue() != null);
        assertEquals("双人套餐", edit.comboDetail.getValue().getComboName());
        assertEquals(1, edit.comboDetail.getValue().getComboGroups().size());

        DishComboUpdateTO renamed = edit.comboDetail.getValue().getComboUpdateData();
        renamed.setName("三人套餐");
        edit.updateCombo(renamed, null);
        await(() -> edit.closeEvent.getValue() != null);

        DishComboViewModel reload = new DishComboViewModel();
        reload.loadCombo(spuId);
        await(() -> reload.comboDetail.getValue() != null);
        assertEquals("三人套餐", reload.comboDetail.getValue().getComboName());
    }

    @Test
    public void takenNumberMnemonicAsksBeforeSaving() throws Exception {
        DishComboViewModel first = new DishComboViewModel();
        first.saveCombo(combo("午市套餐", "772"), true, null);
        await(() -> first.addResult.getValue() != null);

        DishComboViewModel second = new DishComboViewModel();
        second.saveCombo(combo("晚市套餐", "772"), true, null);
        await(() -> second.saveError.getValue() != null);
        assertEquals(Integer.valueOf(0), second.saveError.getValue().first);
        assertTrue(second.saveError.getValue().second.contains("772"));
        assertNull(second.addResult.getValue());
    }

    private static DishComboUpdateTO combo(String name, String numMnemonicCode) {
        DishComboUpdateTO combo = new DishComboUpdateTO();
        combo.setName(name);
        combo.setSalePrice(5800L);
        combo.setNumMnemonicCode(numMnemonicCode);
        combo.setCheckNumMnemonicCode(1);
        DishComboGroupTO group = new DishComboGroupTO();
        group.setName("主菜");
        ArrayList<DishComboGroupTO> groups = new ArrayList<>();
        groups.add(group);
        combo.setComboGroupTOS(groups);
        return combo;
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
