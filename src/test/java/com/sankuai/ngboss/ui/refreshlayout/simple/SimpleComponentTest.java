/*
 * Checks that a SimpleComponent wrapping another component translates refresh states when the
 * wrapped one plays the opposite role. A footer wrapping a header passes pull-up and loading on as
 * pull-down and refreshing. A header wrapping a footer passes release-to-refresh and
 * refresh-finish on as release-to-load and load-finish. The Header and Footer subclasses record
 * each state pair they receive before handing it to SimpleComponent.
 */
package com.sankuai.ngboss.ui.refreshlayout.simple;

import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.view.View;

import com.sankuai.ngboss.ui.refreshlayout.api.RefreshFooter;
import com.sankuai.ngboss.ui.refreshlayout.api.RefreshHeader;
import com.sankuai.ngboss.ui.refreshlayout.api.RefreshLayout;
import com.sankuai.ngboss.ui.refreshlayout.constant.RefreshState;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class SimpleComponentTest {

  @Test
  public void aHeaderUsedAsAFooterGetsHeaderStatesAndTheReverse() {
    Context context = RuntimeEnvironment.getApplication();
    Header header = new Header(context);
    // The outer footer records its own untranslated states too, but only the wrapped header's list
    // is checked.
    new Footer(header).onStateChanged(null, RefreshState.PullUpToLoad, RefreshState.Loading);
    assertEquals(asList(RefreshState.PullDownToRefresh, RefreshState.Refreshing), header.states);

    Footer footer = new Footer(context);
    new Header(footer).onStateChanged(null, RefreshState.ReleaseToRefresh, RefreshState.RefreshFinish);
    assertEquals(asList(RefreshState.ReleaseToLoad, RefreshState.LoadFinish), footer.states);
  }

  /**
   * On each call, a RefreshHeader's states list gains oldState and then newState. The context
   * constructor makes a standalone header, and the view constructor wraps another component.
   */
  private static class Header extends SimpleComponent implements RefreshHeader {
    final List<RefreshState> states = new ArrayList<>();

    Header(Context context) {
      super(context, null, 0);
    }

    Header(View wrapped) {
      super(wrapped);
    }

    @Override
    public void onStateChanged(RefreshLayout layout, RefreshState oldState, RefreshState newState) {
      states.addAll(asList(oldState, newState));
      super.onStateChanged(layout, oldState, newState);
    }
  }

  /**
   * Mirrors Header as a RefreshFooter, so each can serve as the other's wrapped component.
   */
  private static class Footer extends SimpleComponent implements RefreshFooter {
    final List<RefreshState> states = new ArrayList<>();

    Footer(Context context) {
      super(context, null, 0);
    }

    Footer(View wrapped) {
      super(wrapped);
    }

    @Override
    public void onStateChanged(RefreshLayout layout, RefreshState oldState, RefreshState newState) {
      states.addAll(asList(oldState, newState));
      super.onStateChanged(layout, oldState, newState);
    }
  }
}
