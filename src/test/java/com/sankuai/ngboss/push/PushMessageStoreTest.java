package com.sankuai.ngboss.push;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.sankuai.ng.common.push.PushEnvironment;
import com.sankuai.ng.common.push.db.MessageStore;

import java.util.Collections;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PushMessageStoreTest {

  @Test
  public void eachPushMessageIsTakenOnceAndItsStateKept() {
    // Registering push hands the app's push config, with its message store, to the push SDK.
    PushManager2.INSTANCE.init();
    MessageStore store = PushEnvironment.getInstance().getConfig().getMessageStore();

    assertFalse(store.existsOrInsert("msg-1"));
    assertTrue(store.existsOrInsert("msg-1"));
    assertEquals(1, store.getStatus("msg-1"));

    store.markAcked("msg-1");
    assertEquals(Collections.singletonList("msg-1"), store.loadBatch().second);

    store.markFinished(Collections.singletonList("msg-1"));
    assertEquals(3, store.getStatus("msg-1"));
    assertTrue(store.loadBatch().second.isEmpty());
    assertEquals(-1, store.getStatus(""));
  }
}
