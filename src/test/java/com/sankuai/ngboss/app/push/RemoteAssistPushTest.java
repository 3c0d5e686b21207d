/*
 * Drives a remote-assist push through the app under Robolectric. The user-protocol flag is set and
 * the application's start is run, then the push manager is initialized so that dispatches of
 * business type 2203 reach its handler. A create message and then a cancel message for the same
 * assistId are dispatched, and the assist SDK's running state for that id is checked after each
 * one.
 */
package com.sankuai.ngboss.app.push;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.sankuai.mtrasdk.MtRaSdk;
import com.sankuai.ng.common.push.PushEnvironment;
import com.sankuai.ngboss.baselibrary.utils.SpHelper;
import com.sankuai.ngboss.push.PushManager2;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * A remote-assist request that the push service delivers reaches the app's handler of its business
 * type, which opens the assist session, and its cancel ends it.
 */
@RunWith(RobolectricTestRunner.class)
public class RemoteAssistPushTest {

    @Test
    public void anAssistRequestOpensASessionAndItsCancelEndsIt() {
        // The protocol flag is stored before onCreate runs, so start-up sees the terms as agreed
        // to.
        SpHelper.getInstance().putBoolean("sp_confirm_user_protocol", true);
        RuntimeEnvironment.getApplication().onCreate();
        PushManager2.INSTANCE.init();
        // One timestamp is reused, so pushTime and assistCreateTime in both messages carry the
        // current time.
        long now = System.currentTimeMillis();

        PushEnvironment.getInstance().dispatch("2203", null, null, null, "{\"assistId\":\"A-7\",\"msgType\":\"ASSIST_CREATE\",\"pushTime\":"
                + now + ",\"assistCreateTime\":" + now + ",\"merchantJoinOvertime\":300}", "msg-a7");
        assertTrue(MtRaSdk.instance.isRunning("A-7"));

        // The cancel names the same assistId, A-7, so it targets the session that the create
        // opened.
        PushEnvironment.getInstance().dispatch("2203", null, null, null, "{\"assistId\":\"A-7\",\"msgType\":\"ASSIST_CANCEL\",\"pushTime\":" + now + "}", "msg-a7c");
        assertFalse(MtRaSdk.instance.isRunning("A-7"));
    }
}
