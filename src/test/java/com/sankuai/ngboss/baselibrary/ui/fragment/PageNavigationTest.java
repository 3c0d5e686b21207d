/*
 * Hosts BaseStateFragment pages in a minimal BaseActivity to exercise page navigation and state
 * display. Pages are pushed onto the activity's fragment back stack with startPage, called from
 * the activity, from a page, or through the page's StateViewModel. They are popped with finishPage
 * or the view model's close. settle() drains the main looper and the pending transactions, then
 * moves time past the window in which back presses are ignored. The last test drives the view
 * model's state and checks which of the loading, empty-notice and content views the base layout
 * shows.
 */
package com.sankuai.ngboss.baselibrary.ui.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.arch.lifecycle.ViewModelProviders;
import android.os.Bundle;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.sankuai.ngboss.baselibrary.R;
import com.sankuai.ngboss.baselibrary.log.ELog;
import com.sankuai.ngboss.baselibrary.ui.activity.BaseActivity;
import com.sankuai.ngboss.baselibrary.ui.viewmodel.StateViewModel;
import com.sankuai.ngboss.baselibrary.utils.ApplicationHolder;

import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class PageNavigationTest {

  /**
   * An empty subclass is enough, because BaseActivity itself provides startPage and the fragment
   * host.
   */
  public static class HostActivity extends BaseActivity {
  }

  public static class ListPage extends BaseStateFragment<StateViewModel> {
    @Override
    protected StateViewModel obtainViewModel() {
      // Scoped to this fragment, so each page has its own StateViewModel.
      return ViewModelProviders.of(this).get(StateViewModel.class);
    }

    @Override
    protected View onInitBusinessView(LayoutInflater inflater, ViewGroup container) {
      // setTitle fills the base layout's title text, which title() reads.
      setTitle("Dishes");
      TextView content = new TextView(inflater.getContext());
      content.setText("dish list");
      return content;
    }

    @Override
    protected String getNoticeText() {
      // This text appears in the notice view when the state is empty, as the last test checks.
      return "no dishes yet";
    }
  }

  public static class DetailPage extends BaseStateFragment<StateViewModel> {
    @Override
    protected StateViewModel obtainViewModel() {
      return ViewModelProviders.of(this).get(StateViewModel.class);
    }

    @Override
    protected View onInitBusinessView(LayoutInflater inflater, ViewGroup container) {
      // Arguments must not be null here; the back-press test passes an empty Bundle, which yields
      // the title "Dish null".
      setTitle("Dish " + getArguments().getString("name"));
      return new View(inflater.getContext());
    }
  }

  /**
   * Static so that the log printer is added only once rather than once per test.
   */
  private static boolean printerAdded;
  private HostActivity activity;

  @Before
  public void setUp() {
    // ApplicationHolder must hold the application before the activity is built.
    ApplicationHolder.setApplication(RuntimeEnvironment.getApplication());
    // As the application does at start: the pages log as they open.
    if (!printerAdded) {
      ELog.addPrinter(new ELog.LogPrinter());
      printerAdded = true;
    }
    ActivityController<HostActivity> controller = Robolectric.buildActivity(HostActivity.class).setup();
    activity = controller.get();
  }

  private void settle() {
    // Runs the posted commits, then forces any transaction that is still pending, before time is
    // advanced.
    shadowOf(Looper.getMainLooper()).idle();
    activity.getSupportFragmentManager().executePendingTransactions();
    // Past the 500 ms in which a back press after startPage is ignored.
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
  }

  private String title(BaseFragment<?> page) {
    // Reads the base layout's title view inside the page's own view.
    return ((TextView) page.getView().findViewById(R.id.ng_base_title_text)).getText().toString();
  }

  @Test
  public void startPageStacksPagesAndFinishPageReturnsToTheCaller() {
    ListPage list = activity.startPage(ListPage.class, null);
    settle();
    assertEquals("Dishes", title(list));

    Bundle args = new Bundle();
    args.putString("name", "Noodles");
    DetailPage detail = list.startPage(DetailPage.class, args);
    settle();
    // Each startPage adds one back-stack entry, so after the list and the detail there are two.
    assertEquals(2, activity.getSupportFragmentManager().getBackStackEntryCount());
    assertEquals("Dish Noodles", title(detail));
    // Pages are placed in android.R.id.content, so the top page is the one found there.
    assertSame(detail, activity.getSupportFragmentManager().findFragmentById(android.R.id.content));

    detail.finishPage();
    settle();
    // finishPage pops one entry: the count goes from 2 to 1 and the list is on top again.
    assertEquals(1, activity.getSupportFragmentManager().getBackStackEntryCount());
    assertSame(list, activity.getSupportFragmentManager().findFragmentById(android.R.id.content));
  }

  @Test
  public void viewModelNavigatesAndClosesThroughItsPage() {
    ListPage list = activity.startPage(ListPage.class, null);
    settle();
    Bundle args = new Bundle();
    args.putString("name", "Rice");
    // The view model asks its page to start the next page, with the same effect as calling
    // list.startPage.
    list.getViewModel().navigate(DetailPage.class, args);
    settle();
    DetailPage detail = (DetailPage) activity.getSupportFragmentManager().findFragmentById(android.R.id.content);
    assertEquals("Dish Rice", title(detail));

    // close pops the detail page through its host.
    detail.getViewModel().close();
    settle();
    assertSame(list, activity.getSupportFragmentManager().findFragmentById(android.R.id.content));
  }

  @Test
  public void backRightAfterStartPageIsIgnored() {
    ListPage list = activity.startPage(ListPage.class, null);
    settle();
    list.startPage(DetailPage.class, new Bundle());
    // Only idle, not settle, is called here, so the back press falls within the 500 ms after
    // startPage.
    shadowOf(Looper.getMainLooper()).idle();
    activity.onBackPressed();
    shadowOf(Looper.getMainLooper()).idle();
    // The back press was ignored, so both entries remain.
    assertEquals(2, activity.getSupportFragmentManager().getBackStackEntryCount());
  }

  @Test
  public void viewModelStateDrivesWhatThePageShows() {
    ListPage list = activity.startPage(ListPage.class, null);
    settle();
    View root = list.getView();
    StateViewModel viewModel = list.getViewModel();

    // State changes are delivered through the main looper, so it is idled before each check.
    viewModel.setState(StateViewModel.STATE_LOADING);
    shadowOf(Looper.getMainLooper()).idle();
    assertEquals(View.VISIBLE, root.findViewById(R.id.ng_base_state_loading).getVisibility());
    assertEquals(View.GONE, root.findViewById(R.id.ng_base_state_content).getVisibility());

    viewModel.setState(StateViewModel.STATE_EMPTY);
    shadowOf(Looper.getMainLooper()).idle();
    // The empty state shows the text that getNoticeText returns.
    assertEquals("no dishes yet",
        ((TextView) root.findViewById(R.id.ng_base_state_notice_text)).getText().toString());
    assertEquals(View.GONE, root.findViewById(R.id.ng_base_state_loading).getVisibility());

    viewModel.setState(StateViewModel.STATE_CONTENT);
    shadowOf(Looper.getMainLooper()).idle();
    // isShown requires the view and all of its ancestors to be visible, not only the content view
    // itself.
    assertTrue(root.findViewById(R.id.ng_base_state_content).isShown());
    assertEquals(View.GONE, root.findViewById(R.id.ng_base_state_notice).getVisibility());
  }
}
