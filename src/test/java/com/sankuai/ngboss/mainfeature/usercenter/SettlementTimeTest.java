package com.sankuai.ngboss.mainfeature.usercenter;

import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.sankuai.ngboss.R;
import com.sankuai.ngboss.mainfeature.table.PageDriver;
import com.sankuai.ngboss.mainfeature.usercenter.shopinfo.view.MerchantInfoPageTest;
import com.sankuai.ngboss.server.ShopInfoEndpoints;
import com.sankuai.ngboss.server.StandInServer;
import com.sankuai.ngboss.ui.wheel.dialog.WheelDialog;

import java.util.Calendar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/**
 * Changing a store's settlement time on its info page (/merchantInfo): the hour picked in the
 * picker brings the tip of the rules around the change, which ends at the new hour, and the row
 * shows it; the tip's last line names the days from tomorrow on, which follow today's rule.
 */
@RunWith(RobolectricTestRunner.class)
public class SettlementTimeTest {

    @Test
    public void aNewClearingHourShowsTheRulesAroundTheChange() throws Exception {
        ShopInfoEndpoints.shops(StandInServer.shared()).business.clear();
        PageDriver.inSingleStore();
        try {
            View root = MerchantInfoPageTest.openWithItsBusiness();

            PageDriver.tap(root, "营业日结算时间");
            WheelDialog<?> picker = (WheelDialog<?>) ShadowDialog.getLatestDialog();
            picker.setSelectedIndex(5);
            PageDriver.tap(PageDriver.text(picker.getWindow().getDecorView(), "确定"));

            String tip = root.getContext().getString(R.string.ng_shop_info_bussiness_time_tip_title, "05:00:00");
            PageDriver.await(() -> shows(root, tip) && shows(root, "05:00:00"));
            Calendar today = Calendar.getInstance();
            Calendar tomorrow = Calendar.getInstance();
            tomorrow.add(Calendar.DAY_OF_MONTH, 1);
            String last = "· 营业日期" + (tomorrow.get(Calendar.MONTH) + 1) + "月" + tomorrow.get(Calendar.DAY_OF_MONTH)
                    + "日及以后日期，同" + (today.get(Calendar.MONTH) + 1) + "月" + today.get(Calendar.DAY_OF_MONTH) + "日的统计规则一致";
            String notice = notice(root);
            assertTrue(notice, notice.endsWith(last));
        } finally {
            PageDriver.leaveStore();
        }
    }

    /** The text of the tip's lines, the one text shown that ends with its last line's words. */
    private static String notice(View view) {
        if (view instanceof TextView && view.isShown() && ((TextView) view).getText().toString().endsWith("的统计规则一致")) {
            return ((TextView) view).getText().toString();
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            String found = notice(((ViewGroup) view).getChildAt(i));
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    private static boolean shows(View root, String text) {
        PageDriver.layout(root);
        return PageDriver.text(root, text) != null;
    }
}
