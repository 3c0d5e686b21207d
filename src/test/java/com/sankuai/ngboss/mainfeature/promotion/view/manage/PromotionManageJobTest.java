/*
 * Tests the /promotionManage page end to end: seed() stores campaigns on the server, open() shows
 * the page, and the checks read either the screen or the server's copy of a campaign. The four
 * status tabs are child fragments that page() finds by tag; pageShows, emptied and swipeToTheEnd
 * all build on it. answersHeld hooks RxJava subscription to hold back the answers to
 * PromotionManageViewModel's queries, then releases them newest first or in the order sent, so a
 * stale answer can be made to arrive last. HELD and answered are static state that each
 * answersHeld call resets.
 */
package com.sankuai.ngboss.mainfeature.promotion.view.manage;

import static com.sankuai.ngboss.mainfeature.promotion.PromotionPages.campaign;
import static com.sankuai.ngboss.mainfeature.promotion.PromotionPages.open;
import static com.sankuai.ngboss.mainfeature.promotion.PromotionPages.screen;
import static com.sankuai.ngboss.mainfeature.promotion.PromotionPages.seed;
import static com.sankuai.ngboss.mainfeature.promotion.PromotionPages.shows;
import static com.sankuai.ngboss.mainfeature.promotion.PromotionPages.tap;
import static com.sankuai.ngboss.mainfeature.promotion.PromotionPages.tapDialog;
import static com.sankuai.ngboss.mainfeature.promotion.PromotionPages.top;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.databinding.DataBindingUtil;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.sankuai.ngboss.R;
import com.sankuai.ngboss.Screen;
import com.sankuai.ngboss.databinding.BuyFreeDishItemBinding;
import com.sankuai.ngboss.mainfeature.main.ChooseStoreTest;
import com.sankuai.ngboss.mainfeature.promotion.PromotionPages;
import com.sankuai.ngboss.mainfeature.promotion.view.bean.PromotionCategory;
import com.sankuai.ngboss.mainfeature.promotion.view.bean.PromotionType;
import com.sankuai.ngboss.mainfeature.promotion.view.base.BasePromotionDetailFragment;
import com.sankuai.ngboss.mainfeature.promotion.viewmodel.PromotionManageViewModel;
import com.sankuai.ngboss.server.StandInServer;

import com.sankuai.ngboss.ui.wheel.dialog.WheelDialog;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.BiFunction;
import io.reactivex.plugins.RxJavaPlugins;

import org.junit.Test;
import org.junit.function.ThrowingRunnable;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TreeMap;

/**
 * The store's campaign list (/promotionManage) and a campaign's detail page opened from its row:
 * the status tabs and the filters, the detail with its operation log and its dishes, stopping and
 * deleting, and restarting a stopped campaign.
 */
@RunWith(RobolectricTestRunner.class)
public class PromotionManageJobTest {

    /**
     * One discount rule on sku 11 with discountRate 80, used by every type-8 seed. As the other
     * seeds show, text after the rule's closing brace adds campaign fields such as autoEffected
     * beside the rule.
     */
    private static final String GOODS_DISCOUNT_RULE = "{\"elementRuleList\":[{\"skuId\":11,\"discountRate\":80}]}";

    @Test
    public void theStatusTabsAndTheAutoParticipateFilterNarrowTheList() throws Exception {
        seed(9, "周一特价", "goodsSpecialRule", "{\"elementRuleList\":[]},\"autoEffected\":true");
        long stopped = seed(8, "旧折扣", "goodsDiscountRule", GOODS_DISCOUNT_RULE);
        // Stopping through the server before the page opens makes 旧折扣 a stopped campaign from the
        // first load onward, so only the 已结束 tab should list it.
        PromotionPages.server("/api/v1/promotion/campaign/stop?campaignId=" + stopped, "{}");

        PromotionPages.HostActivity list = open("/promotionManage");
        ChooseStoreTest.waitFor(() -> shows(list, "周一特价") && shows(list, "旧折扣"));
        PromotionManageFragment manage = top(list);
        ChooseStoreTest.tapRow(screen(list).findViewById(R.id.ng_ll_promotion_manage_indicator_status_over));
        // page(…, 3) looks the 已结束 page up by tag, so the wait first lets all four status pages
        // exist.
        ChooseStoreTest.waitFor(() -> manage.getChildFragmentManager().getFragments().size() == 4);
        ChooseStoreTest.waitFor(() -> pageShows(list, manage, 3, "旧折扣"));
        assertFalse(pageShows(list, manage, 3, "周一特价"));

        ChooseStoreTest.tapRow(screen(list).findViewById(R.id.ng_ll_promotion_manage_indicator_status_all));
        // Wheel index 1 keeps the campaigns with autoEffected. 周一特价 was seeded with it and 旧折扣
        // without it, so on the all tab the first stays and the second goes.
        tap(list, "自动参与筛选");
        ((WheelDialog<?>) ShadowDialog.getLatestDialog()).setSelectedIndexes(new int[]{1});
        tapDialog("确定");
        // The list empties before the filtered page comes: both hold only once it has come.
        ChooseStoreTest.waitFor(() -> !pageShows(list, manage, 0, "旧折扣") && pageShows(list, manage, 0, "周一特价"));
    }

    @Test
    public void theTypeAndDateFiltersNarrowTheList() throws Exception {
        seed(1, "周末九折", "orderDiscountRule", "{\"discountRate\":90}");
        seed(1, "去年整单折扣", "orderDiscountRule", "{\"discountRate\":80},\"periodLimited\":true,\"startDate\":\"20250101\",\"endDate\":\"20250131\"");
        seed(8, "菜品八折", "goodsDiscountRule", GOODS_DISCOUNT_RULE);
        PromotionPages.HostActivity list = open("/promotionManage");
        ChooseStoreTest.waitFor(() -> shows(list, "周末九折") && shows(list, "去年整单折扣") && shows(list, "菜品八折"));
        // The page's other first loads answer before a filter is picked: a late one refilled the list.
        StandInServer.shared().awaitIdle();

        tap(list, "全部类型");
        ((WheelDialog<?>) ShadowDialog.getLatestDialog()).setSelectedIndexes(new int[]{PromotionType.ORDER_DISCOUNT.ordinal() + 1});
        tapDialog("确定");
        // Both type-1 order discounts stay, and the type-8 goods discount 菜品八折 leaves.
        ChooseStoreTest.waitFor(() -> !shows(list, "菜品八折") && shows(list, "周末九折") && shows(list, "去年整单折扣"));

        // The date filter's range opens on today; its end tab turns the end to today as well.
        tap(list, "全部时间");
        tapDialog(R.id.end_date_text);
        tapDialog(R.id.confirm_button);
        // 去年整单折扣 has a limited period that lies outside a range from today to today, while 周末九折
        // has no period and stays.
        ChooseStoreTest.waitFor(() -> !shows(list, "去年整单折扣") && shows(list, "周末九折"));
        // The type filter still applies alongside the date filter, so the goods discount stays
        // hidden.
        assertFalse(shows(list, "菜品八折"));
    }

    @Test
    public void theStatusFilterShowsTheEndedCampaignsAndTheirCount() throws Exception {
        // Resetting the server state first means the 已结束 count below covers only the four seeds
        // that follow.
        StandInServer.shared().state.reset();
        seed(9, "周一特价", "goodsSpecialRule", "{\"elementRuleList\":[]}");
        seed(1, "元旦九折", "orderDiscountRule", "{\"discountRate\":90},\"periodLimited\":true,\"startDate\":\"20250101\",\"endDate\":\"20250103\"");
        seed(1, "春节九折", "orderDiscountRule", "{\"discountRate\":90},\"periodLimited\":true,\"startDate\":\"20250128\",\"endDate\":\"20250204\"");
        long stopped = seed(8, "旧折扣", "goodsDiscountRule", GOODS_DISCOUNT_RULE);
        PromotionPages.server("/api/v1/promotion/campaign/stop?campaignId=" + stopped, "{}");
        PromotionPages.HostActivity list = open("/promotionManage");
        ChooseStoreTest.waitFor(() -> shows(list, "周一特价") && shows(list, "旧折扣"));
        StandInServer.shared().awaitIdle();

        ChooseStoreTest.tapRow(screen(list).findViewById(R.id.ng_ll_promotion_manage_effected_type));
        ((WheelDialog<?>) ShadowDialog.getLatestDialog()).setSelectedIndexes(new int[]{PromotionCategory.OVER.getCode()});
        tapDialog("确定");
        // The pager slides to the page as frames are drawn.
        Canvas frame = new Canvas(Bitmap.createBitmap(Screen.WIDTH, Screen.HEIGHT, Bitmap.Config.ARGB_8888));
        ChooseStoreTest.waitFor(() -> {
            screen(list).draw(frame);
            return !shows(list, "周一特价") && shows(list, "元旦九折") && shows(list, "春节九折") && shows(list, "旧折扣");
        });
        TextView over = screen(list).findViewById(R.id.ng_tv_promotion_manage_indicator_status_over_title);
        // The count of 3 is 元旦九折 and 春节九折, whose limited periods have ended, plus the stopped 旧折扣;
        // 周一特价 has no period and is not counted.
        ChooseStoreTest.waitFor(() -> "已结束(3)".contentEquals(over.getText()));
    }

    @Test
    public void aFilterThatMatchesNoCampaignShowsTheEmptyPicture() throws Exception {
        StandInServer.shared().state.reset();
        seed(8, "菜品八折", "goodsDiscountRule", GOODS_DISCOUNT_RULE);
        PromotionPages.HostActivity list = open("/promotionManage");
        ChooseStoreTest.waitFor(() -> shows(list, "菜品八折"));
        PromotionManageFragment manage = top(list);
        // The 进行中 tab is page index 1, which the empty-picture lookup below uses.
        ChooseStoreTest.tapRow(screen(list).findViewById(R.id.ng_ll_promotion_manage_indicator_status_in_progress));
        // The pager slides to the page as frames are drawn.
        Canvas frame = new Canvas(Bitmap.createBitmap(Screen.WIDTH, Screen.HEIGHT, Bitmap.Config.ARGB_8888));
        ChooseStoreTest.waitFor(() -> {
            screen(list).draw(frame);
            return shows(list, "菜品八折");
        });

        tap(list, "全部类型");
        ((WheelDialog<?>) ShadowDialog.getLatestDialog()).setSelectedIndexes(new int[]{PromotionType.GOODS_SPECIAL.ordinal() + 1});
        tapDialog("确定");
        // The view is fetched before the filter's answer arrives so that the in-progress page's
        // own picture is checked. With only a goods discount seeded, the GOODS_SPECIAL filter
        // matches nothing.
        View picture = page(manage, 1).getView().findViewById(R.id.ng_iv_promotion_refresh_empty_image);
        ChooseStoreTest.waitFor(() -> !shows(list, "菜品八折") && picture.isShown());
        // Once every pending answer is in and the screen is laid out again, the picture must still
        // show with a positive height. A late answer that refilled the list, or a zero-size
        // layout, would fail here.
        PromotionPages.answered();
        screen(list);
        assertTrue(picture.isShown());
        assertTrue("the empty picture is " + picture.getHeight() + " px high", picture.getHeight() > 0);
    }

    @Test
    public void theListShowsTheAnswerToTheLastQuerySentWhenAnOlderOneComesLater() throws Throwable {
        StandInServer.shared().state.reset();
        String overdue = ",\"periodLimited\":true,\"startDate\":\"20250101\",\"endDate\":\"20250103\"";
        seed(9, "丁特价过期", "goodsSpecialRule", "{\"elementRuleList\":[]}" + overdue);
        seed(1, "戊九折过期", "orderDiscountRule", "{\"discountRate\":90},\"autoEffected\":true" + overdue);
        // 丁特价过期 has ended and is not auto, 戊九折过期 has ended and is auto, and 庚折扣停用 is stopped and
        // auto. The auto filter therefore keeps 戊 and 庚, and the 已结束 tab holds all three.
        long stopped = seed(8, "庚折扣停用", "goodsDiscountRule", GOODS_DISCOUNT_RULE + ",\"autoEffected\":true");
        PromotionPages.server("/api/v1/promotion/campaign/stop?campaignId=" + stopped, "{}");
        PromotionPages.HostActivity list = open("/promotionManage");
        ChooseStoreTest.waitFor(() -> shows(list, "丁特价过期") && shows(list, "戊九折过期") && shows(list, "庚折扣停用"));
        PromotionManageFragment manage = top(list);
        tap(list, "自动参与筛选");
        ((WheelDialog<?>) ShadowDialog.getLatestDialog()).setSelectedIndexes(new int[]{1});
        tapDialog("确定");
        ChooseStoreTest.waitFor(() -> !pageShows(list, manage, 0, "丁特价过期") && pageShows(list, manage, 0, "庚折扣停用"));

        // The new page loads as it shows (its own filters, none yet), then with the page's filters.
        answersHeld(true, () -> ChooseStoreTest.tapRow(screen(list).findViewById(R.id.ng_ll_promotion_manage_indicator_status_over)));
        // The answers arrive newest first, so the older unfiltered answer lands last. The page
        // must still show the filtered set: 庚 and 戊, without 丁.
        assertTrue(pageShows(list, manage, 3, "庚折扣停用") && pageShows(list, manage, 3, "戊九折过期"));
        assertFalse(pageShows(list, manage, 3, "丁特价过期"));

        ChooseStoreTest.tapRow(screen(list).findViewById(R.id.ng_ll_promotion_manage_indicator_status_all));
        tap(list, "自动参与筛选");
        ((WheelDialog<?>) ShadowDialog.getLatestDialog()).setSelectedIndexes(new int[]{0});
        tapDialog("确定");
        ChooseStoreTest.waitFor(() -> pageShows(list, manage, 0, "丁特价过期"));
        // The page shows again: it loads with the filters it had (自动参与), then with 全部.
        answersHeld(true, () -> {
            ChooseStoreTest.tapRow(screen(list).findViewById(R.id.ng_ll_promotion_manage_effected_type));
            ((WheelDialog<?>) ShadowDialog.getLatestDialog()).setSelectedIndexes(new int[]{PromotionCategory.OVER.getCode()});
            tapDialog("确定");
        });
        // Here the older answer, still filtered by 自动参与, lands last, yet all three ended campaigns
        // must show.
        assertTrue(pageShows(list, manage, 3, "丁特价过期") && pageShows(list, manage, 3, "庚折扣停用") && pageShows(list, manage, 3, "戊九折过期"));
    }

    @Test
    public void swipingToTheEndLoadsEachNextPageUntilEveryCampaignShowsOnce() throws Exception {
        seedSeventyTwo();
        PromotionPages.HostActivity list = open("/promotionManage");
        ChooseStoreTest.waitFor(() -> shows(list, "活动72"));
        // titles(1, 72, null) is all 72 names. Rows are collected by adapter position, so a
        // campaign shown twice would add a second entry and break the equality.
        assertEquals(titles(1, 72, null), swipeToTheEnd(list, top(list), 0));
    }

    @Test
    public void afterAFilterChangeTheLongListHoldsTheFiltersCampaignsEachOnce() throws Throwable {
        seedSeventyTwo();
        PromotionPages.HostActivity list = open("/promotionManage");
        ChooseStoreTest.waitFor(() -> shows(list, "活动72"));
        PromotionManageFragment manage = top(list);
        // The emptied list asks for its first page again, as a next page: that answer comes first.
        answersHeld(true, () -> {
            tap(list, "自动参与筛选");
            ((WheelDialog<?>) ShadowDialog.getLatestDialog()).setSelectedIndexes(new int[]{2});
            tapDialog("确定");
            ChooseStoreTest.waitFor(() -> emptied(list, manage, 0));
        });
        // titles(1, 72, false) drops every third name, leaving 48.
        assertEquals(titles(1, 72, false), swipeToTheEnd(list, manage, 0));

        // 进行中 holds the first page of all its campaigns; it loads again with 不自动参与, the answers in the order sent.
        View page = page(manage, 1).getView();
        Canvas frame = new Canvas(Bitmap.createBitmap(Screen.WIDTH, Screen.HEIGHT, Bitmap.Config.ARGB_8888));
        // Passing false replays the held answers in the order their queries were sent.
        answersHeld(false, () -> {
            ChooseStoreTest.tapRow(screen(list).findViewById(R.id.ng_ll_promotion_manage_indicator_status_in_progress));
            ChooseStoreTest.waitFor(() -> {
                screen(list).draw(frame);
                // The wait needs the pager slid fully onto page 1, with its parent's scroll equal
                // to the page's left edge, and that list emptied for the new filter.
                return ((View) page.getParent()).getScrollX() == page.getLeft() && emptied(list, manage, 1);
            });
        });
        // Campaigns 34 to 72 are the in-progress ones, 39 in all. Dropping the 13 multiples of 3
        // among them leaves 26 names.
        assertEquals(titles(34, 72, false), swipeToTheEnd(list, manage, 1));
    }

    /** Whether the status tab's list, looked at from its top, shows no row, as while its filtered first page comes. */
    private static boolean emptied(PromotionPages.HostActivity list, PromotionManageFragment manage, int index) {
        RecyclerView rows = ((ManageFragment) page(manage, index)).getBinding().recyclerView;
        // Scrolling to the top and laying out again makes the child count describe the list's
        // start rather than a scrolled-away position.
        rows.scrollToPosition(0);
        screen(list);
        return rows.getChildCount() == 0;
    }

    /** 活动01 … 活动72, alone in the store: those up to 活动33 have ended, every third takes part by itself. */
    private static void seedSeventyTwo() throws Exception {
        // The reset leaves these 72 campaigns alone in the store, so every list and count depends
        // only on them.
        StandInServer.shared().state.reset();
        for (int i = 1; i <= 72; i++) {
            // %02d pads the number to two digits so the names sort as text in numeric order, which
            // the sorted result of swipeToTheEnd relies on. i % 3 == 0 sets autoEffected, and i <=
            // 33 adds the limited period that has ended.
            seed(1, String.format(Locale.ROOT, "活动%02d", i), "orderDiscountRule", "{\"discountRate\":90},\"autoEffected\":" + (i % 3 == 0)
                    + (i <= 33 ? ",\"periodLimited\":true,\"startDate\":\"20250101\",\"endDate\":\"20250103\"" : ""));
        }
    }

    /** The titles of 活动first … 活动last that take part by themselves as auto says (null: all). */
    private static List<String> titles(int first, int last, Boolean auto) {
        List<String> titles = new ArrayList<>();
        for (int i = first; i <= last; i++) {
            // A null auto keeps every index. Otherwise the Boolean unboxes and keeps the indexes
            // whose multiple-of-three test matches it; for example, false keeps 1, 2, 4 and 5 but
            // not 3.
            if (auto == null || auto == (i % 3 == 0)) {
                titles.add(String.format(Locale.ROOT, "活动%02d", i));
            }
        }
        return titles;
    }

    /**
     * Swipes the status tab's list (0 all … 3 over) from its top to its end as a user does, half its
     * height a swipe, letting each page that it asks for come, until a swipe moves nothing and adds
     * no row; the titles of its rows, one for each row, sorted.
     */
    private static List<String> swipeToTheEnd(PromotionPages.HostActivity list, PromotionManageFragment manage, int index) throws InterruptedException {
        RecyclerView rows = ((ManageFragment) page(manage, index)).getBinding().recyclerView;
        // Titles are keyed by adapter position, so a row seen on several swipes counts once, while
        // the same title at two positions is kept twice.
        Map<Integer, String> titles = new TreeMap<>();
        // Pending answers are let in before scrolling to the top, so the first measurement sees a
        // settled list.
        PromotionPages.answered();
        rows.scrollToPosition(0);
        // moved and added start at 1 only to enter the loop. It ends once a swipe neither scrolls
        // nor adds items, or after 200 swipes so that a list that never settles cannot hang the
        // test.
        for (int swipes = 0, moved = 1, added = 1; (moved != 0 || added != 0) && swipes < 200; swipes++) {
            screen(list);
            for (int i = 0; i < rows.getChildCount(); i++) {
                TextView title = rows.getChildAt(i).findViewById(R.id.ng_tv_promotion_manage_item_event_name);
                // Only title views that exist and are shown are recorded; other child rows are
                // skipped.
                if (title != null && title.isShown()) {
                    titles.put(rows.getChildAdapterPosition(rows.getChildAt(i)), title.getText().toString());
                }
            }
            int at = rows.computeVerticalScrollOffset();
            int count = rows.getAdapter().getItemCount();
            // Scrolling half the height at a time makes each view overlap the previous one, so no
            // row is passed over between two reads.
            rows.scrollBy(0, rows.getHeight() / 2);
            // Letting answers in before measuring means that a next page requested by this swipe
            // is counted in added.
            PromotionPages.answered();
            screen(list);
            moved = rows.computeVerticalScrollOffset() - at;
            added = rows.getAdapter().getItemCount() - count;
        }
        List<String> sorted = new ArrayList<>(titles.values());
        Collections.sort(sorted);
        return sorted;
    }

    /** The campaign list's queries that the step sent, each with its answer's calls held back. */
    private static final List<List<Runnable>> HELD = new ArrayList<>();
    /**
     * Counts the held subscriptions that reached onError or onComplete. Its equality with
     * HELD.size() means every query's whole answer has been captured.
     */
    private static int answered;

    /**
     * Does the step with the campaign list's answers held until each query that it sent (two at
     * least) has its answer, then hands them on the last query's first, as a network may, or in
     * the order sent.
     */
    @SuppressWarnings({"rawtypes", "unchecked"})
    private static void answersHeld(boolean newestFirst, ThrowingRunnable step) throws Throwable {
        // The hook already installed is kept and still applied inside the new one, and it is
        // restored in finally even when the step fails.
        BiFunction<? super Observable, ? super Observer, ? extends Observer> pages = RxJavaPlugins.getOnObservableSubscribe();
        HELD.clear();
        answered = 0;
        RxJavaPlugins.setOnObservableSubscribe((source, observer) -> {
            Observer handled = pages.apply(source, observer);
            // Only observers whose class is nested in PromotionManageViewModel are held; every
            // other subscription passes straight through.
            return observer.getClass().getEnclosingClass() == PromotionManageViewModel.class ? held(handled) : handled;
        });
        try {
            step.run();
            // At least two held queries are required so there is an order to swap, and every one
            // must have finished before any is released.
            ChooseStoreTest.waitFor(() -> HELD.size() >= 2 && answered == HELD.size());
        } finally {
            RxJavaPlugins.setOnObservableSubscribe(pages);
        }
        for (int i = 0; i < HELD.size(); i++) {
            // With newestFirst set, HELD is walked backwards: with two queries, the second query's
            // calls all run before the first query's.
            HELD.get(newestFirst ? HELD.size() - 1 - i : i).forEach(Runnable::run);
        }
        // idle lets whatever the replayed answers set off finish before the caller checks the
        // screen.
        PromotionPages.idle();
    }

    @SuppressWarnings({"rawtypes", "unchecked"})
    private static Observer held(Observer callback) {
        List<Runnable> calls = new ArrayList<>();
        HELD.add(calls);
        return new Observer() {
            @Override
            public void onSubscribe(Disposable d) {
                // onSubscribe is passed on at once so the caller gets its Disposable straight
                // away; only the answer's calls are queued.
                callback.onSubscribe(d);
            }

            @Override
            public void onNext(Object data) {
                calls.add(() -> callback.onNext(data));
            }

            @Override
            public void onError(Throwable e) {
                calls.add(() -> callback.onError(e));
                answered++;
            }

            @Override
            public void onComplete() {
                calls.add(callback::onComplete);
                answered++;
            }
        };
    }

    /** Whether the status tab's page (0 all … 3 over) shows the text. */
    private static boolean pageShows(PromotionPages.HostActivity list, PromotionManageFragment manage, int index, String text) {
        screen(list);
        return ChooseStoreTest.textView(page(manage, index).getView(), text) != null;
    }

    /** The status tab's page (0 all … 3 over). */
    private static Fragment page(PromotionManageFragment manage, int index) {
        String firstTag = manage.getChildFragmentManager().getFragments().get(0).getTag();
        // The first child's tag ends in 0, and swapping that final 0 for the index gives a
        // sibling's tag, such as 3 for the 已结束 page. Only single-digit indexes map this way, and
        // the tabs use 0 to 3.
        return manage.getChildFragmentManager().findFragmentByTag(firstTag.replaceAll("0$", String.valueOf(index)));
    }

    @Test
    public void aRowOpensItsDetailWithTheOperationLog() throws Exception {
        seed(8, "菜品折扣日", "goodsDiscountRule", GOODS_DISCOUNT_RULE);
        PromotionPages.HostActivity list = open("/promotionManage");
        tap(list, "菜品折扣日");
        // The wait holds until the detail fragment is on top and its operation log shows 创建活动;
        // only then are the type and status labels checked.
        ChooseStoreTest.waitFor(() -> top(list) instanceof BasePromotionDetailFragment && shows(list, "创建活动"));
        assertTrue(shows(list, "菜品折扣"));
        assertTrue(shows(list, "进行中"));
    }

    @Test
    public void aGoodsFullReducesDetailListsItsDishByNameAndPriceWithNoDeleteIcon() throws Exception {
        // extSkuMap gives sku 2003 the name 拍黄瓜 and the price 1200, and reduceSkuIdList ties the
        // tier to that sku.
        seed(7, "满百减五详情", "orderFullGoodsReduceRule", "{\"elementRuleList\":[{\"threshold\":10000,\"reduceValue\":500,"
                + "\"reduceSkuIdList\":[2003]}]},\"extSkuMap\":{\"2003\":{\"id\":2003,\"name\":\"拍黄瓜\",\"price\":1200,\"status\":1}}");
        PromotionPages.HostActivity list = open("/promotionManage");
        tap(list, "满百减五详情");
        ChooseStoreTest.waitFor(() -> top(list) instanceof BasePromotionDetailFragment && shows(list, "创建活动") && shows(list, "拍黄瓜"));
        PromotionPages.answered();
        // The dish row's binding is taken from the grandparent of the view that shows the dish
        // name.
        BuyFreeDishItemBinding dish = DataBindingUtil.getBinding((View) PromotionPages.find(list, "拍黄瓜").getParent().getParent());
        // A price of 1200 in cents is shown as 12.
        assertEquals("12", dish.priceView.getText().toString());
        assertFalse(dish.icon.isShown());
    }

    @Test
    public void aCampaignIsStoppedThenDeletedFromItsDetail() throws Exception {
        long id = seed(8, "清仓折扣", "goodsDiscountRule", GOODS_DISCOUNT_RULE);
        PromotionPages.HostActivity list = open("/promotionManage");
        tap(list, "清仓折扣");
        ChooseStoreTest.waitFor(() -> top(list) instanceof BasePromotionDetailFragment && shows(list, "进行中"));
        tap(list, "停用活动");
        tapDialog(R.id.ng_base_dialog_confirm);
        // Status 2 is what the server holds once the stop is confirmed; the delete action is
        // waited for only after that.
        ChooseStoreTest.waitFor(() -> campaign(id).get("status").getAsInt() == 2);

        ChooseStoreTest.waitFor(() -> shows(list, "删除活动"));
        tap(list, "删除活动");
        tapDialog(R.id.ng_base_dialog_confirm);
        // campaign(id) gives null once the server no longer holds the campaign.
        ChooseStoreTest.waitFor(() -> campaign(id) == null);
    }

    @Test
    public void aStoppedCampaignRestartsUntilTheChosenEndDate() throws Exception {
        long id = seed(8, "春季折扣", "goodsDiscountRule", GOODS_DISCOUNT_RULE);
        // Stopping the campaign first makes its detail offer the restart action, whose label is
        // read from the string resource.
        PromotionPages.server("/api/v1/promotion/campaign/stop?campaignId=" + id, "{}");
        PromotionPages.HostActivity list = open("/promotionManage");
        tap(list, "春季折扣");
        ChooseStoreTest.waitFor(() -> shows(list, "创建活动"));
        String restart = list.getString(R.string.ng_promotion_restart);
        tap(list, restart);
        // Confirming the date dialog without a change accepts its preset end date.
        tapDialog(R.id.confirm_button);

        ChooseStoreTest.waitFor(() -> campaign(id).get("status").getAsInt() == 1);
        Calendar inAYear = Calendar.getInstance();
        inAYear.add(Calendar.YEAR, 1);
        // The saved endDate must be today plus one year in yyyyMMdd form, so the restart saves the
        // dialog's preset end date.
        assertEquals(new SimpleDateFormat("yyyyMMdd", Locale.CHINA).format(inAYear.getTime()),
                campaign(id).get("endDate").getAsString());
    }
}
