/*
 * Puts the store with poi id 7 on POS version 5.4.0 on the server, along with an upgrade entry
 * carrying the package-bargain feature's code. It loads the version configuration through
 * MainViewModel and taps the 满品特价 card. It then expects the message that names version 5.4.0. The
 * version manager and the current merchant are shared objects, so the finally block puts both
 * back.
 */
package com.sankuai.ngboss.mainfeature.promotion.view.goodspackagebargain;

import static com.sankuai.ngboss.mainfeature.promotion.PromotionPages.open;
import static com.sankuai.ngboss.mainfeature.promotion.PromotionPages.server;
import static com.sankuai.ngboss.mainfeature.promotion.PromotionPages.shows;
import static com.sankuai.ngboss.mainfeature.promotion.PromotionPages.tap;
import static org.junit.Assert.assertTrue;

import com.sankuai.ngboss.baselibrary.runtime.RuntimeEnv;
import com.sankuai.ngboss.mainfeature.main.ChooseStoreTest;
import com.sankuai.ngboss.mainfeature.main.version.VersionDataConfigTO;
import com.sankuai.ngboss.mainfeature.main.version.VersionFeature;
import com.sankuai.ngboss.mainfeature.main.version.VersionManager;
import com.sankuai.ngboss.mainfeature.main.viewmodel.MainViewModel;
import com.sankuai.ngboss.mainfeature.promotion.PromotionPages;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/** The 满品特价 editor of a store whose POS is too old for it says which version it has and needs. */
@RunWith(RobolectricTestRunner.class)
public class GoodsPackageBargainLowVersionJobTest {

    @Test
    public void aStoreOnAnOldPosIsToldItsVersion() throws Exception {
        PromotionPages.HostActivity add = open("/addPromotion");
        Map<String, Object> upgrade = new HashMap<>();
        // The entry carries the same VersionFeature code that the wait below asks the version
        // manager about.
        upgrade.put("code", VersionFeature.PROMOTION_GOODS_PACKAGE_BARGAIN.getCode());
        upgrade.put("url", "https://www.vendor.example/pos/upgrade");
        // Server state is keyed by the store id as text, and it matches the poi id set on the
        // current merchant below.
        server().state.replacements.put("7", new ArrayList<>(List.of(upgrade)));
        server().state.posVersions.put("7", "5.4.0");
        RuntimeEnv.ins().getCurrentMerchant().setPoiId(7L);
        try {
            // The wait polls until the loaded configuration leaves the feature with no version
            // URL. Tapping the card earlier would show the editor before the version data is in.
            new MainViewModel().loadVersionConfig();
            ChooseStoreTest.waitFor(() -> !VersionManager.Companion.getInstance()
                    .hasVersionUrl(VersionFeature.PROMOTION_GOODS_PACKAGE_BARGAIN));
            tap(add, "满品特价");
            assertTrue(shows(add, "当前收银POS版本5.4.0不支持该功能，请升级至最新版本"));
        } finally {
            // Replacing poi 7's config with an empty VersionDataConfigTO and clearing the poi id
            // runs even when the assert fails, so this store's old POS version does not carry into
            // later tests.
            VersionManager.Companion.getInstance().replaceAll(7L, new VersionDataConfigTO());
            RuntimeEnv.ins().getCurrentMerchant().setPoiId(null);
        }
    }
}
