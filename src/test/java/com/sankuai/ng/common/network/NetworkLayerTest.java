/*
 * Runs under Robolectric and makes real app calls against the shared StandInServer, whose state
 * each test resets and then fills. Answers are posted to the main looper, so each test waits with
 * await, which idles that looper until the callback has stored its result. deliver bypasses the
 * server and feeds a hand-made ApiResponse2 through RxTransformer.handleResponse. This shows how
 * the code in the envelope picks between onSuccess, onFailure or onError, and when the RxBus token
 * event is posted.
 */
package com.sankuai.ng.common.network;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.sankuai.ng.common.message.MessageCenter;
import com.sankuai.ng.common.network.event.TokenInvalidEvent2;
import com.sankuai.ng.common.network.rx.RxTransformer;
import com.sankuai.ng.rxbus.RxBus;
import com.sankuai.ngboss.baselibrary.network.ResponseCallback;
import com.sankuai.ngboss.baselibrary.ui.viewmodel.BaseViewModel;
import com.sankuai.ngboss.mainfeature.main.model.MainRepository;
import com.sankuai.ngboss.server.ServerState;
import com.sankuai.ngboss.server.StandInServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.observers.TestObserver;

/**
 * The network layer against the server stand-in: first-commit API calls (a repository's, with its
 * callback, and the message center's) go out through NetworkManager, the retrofit stand-in, OkHttp
 * and Gson, and the server's answer comes back unwrapped; failure codes in the envelope reach the callbacks' failure hooks and the events the
 * app listens for. The application (TestBossApplication) has pointed the "rmsAPI" key at the
 * stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class NetworkLayerTest {

    private StandInServer server;

    @Before
    public void setUp() throws Exception {
        // One server object is shared by all tests, so setUp has to clear its state; otherwise
        // messages and operations from one test would carry into the next.
        server = StandInServer.shared();
        server.state.reset();
    }

    @Test
    public void unreadMessageCountComesFromTheServer() {
        // Two of these three messages count toward the total of 2. Setting the third one's status
        // to 1 below raises the total to 3, so the count follows each message's status as the
        // server holds it.
        server.state.messages.add(new ServerState.Message(1, 1));
        server.state.messages.add(new ServerState.Message(2, 1));
        server.state.messages.add(new ServerState.Message(1, 0));

        // fetchUnreadCount returns its result directly, so no await is needed.
        assertEquals(2, MessageCenter.getInstance().fetchUnreadCount(1).getTotal());

        // Changing the server's state between the two calls shows that the second call asks the
        // server again instead of reusing the first answer.
        server.state.messages.get(2).status = 1;
        assertEquals(3, MessageCenter.getInstance().fetchUnreadCount(1).getTotal());
    }

    @Test
    public void appOperationsComeFromTheServer() throws Exception {
        server.state.operations.add(1648);
        server.state.operations.add(10093);
        List<List<Integer>> loaded = new ArrayList<>();
        new MainRepository().loadOperations(new ResponseCallback<List<Integer>>(new BaseViewModel()) {
            @Override
            public void onSuccess(List<Integer> operations) {
                loaded.add(operations);
            }

            @Override
            public void onFailure(int code, String message) {
                fail(code + " " + message);
            }
        });
        // The callback runs on the main thread after the request finishes, so the test idles the
        // looper until the list is filled.
        await(() -> !loaded.isEmpty());
        // The operation ids come back in the order the server holds them.
        assertEquals(Arrays.asList(1648, 10093), loaded.get(0));
    }

    @Test
    public void failureCodesReachTheFailureHooks() throws Exception {
        // Subscribing before either delivery lets the test count the TokenInvalidEvent2 posts from
        // both failures below.
        TestObserver<TokenInvalidEvent2> tokenEvents = RxBus.getInstance().toObservable(TokenInvalidEvent2.class).test();
        BaseViewModel viewModel = new BaseViewModel();
        List<Object> failure = new ArrayList<>();
        // A non-zero code with a message and no data goes to onFailure, with the code and message
        // passed unchanged.
        deliver(409, "名称重复", new ResponseCallback<String>(viewModel) {
            @Override
            public void onSuccess(String data) {
                fail("a failure code is no success");
            }

            @Override
            public void onFailure(int code, String message) {
                failure.add(code);
                failure.add(message);
            }
        });
        await(() -> !failure.isEmpty());
        assertEquals(409, failure.get(0));
        assertEquals("名称重复", failure.get(1));
        // A callback built with a view model also sets that model's loadingState to false once the
        // failure arrives.
        assertEquals(Boolean.FALSE, viewModel.loadingState.getValue());
        // 409 posts no token event; only the 401 below does.
        tokenEvents.assertNoValues();

        // A callback that overrides only onError(code, message) gets the failure there; 401 also
        // tells the app that the login is gone.
        List<Object> error = new ArrayList<>();
        deliver(401, "登录已失效", new ResponseCallback<String>() {
            @Override
            public void onSuccess(String data) {
                fail("a failure code is no success");
            }

            @Override
            public void onError(int code, String message) {
                error.add(code);
            }
        });
        await(() -> !error.isEmpty());
        assertEquals(401, error.get(0));
        tokenEvents.assertValueCount(1);
        // The event carries the server's message text.
        assertEquals("登录已失效", tokenEvents.values().get(0).getMessage());
    }

    @Test
    public void successWithoutDataReachesOnSuccessAsNull() throws Exception {
        List<Object> success = new ArrayList<>();
        // Code 0 counts as success even with an empty message and no data.
        deliver(0, "", new ResponseCallback<String>() {
            @Override
            public void onSuccess(String data) {
                success.add(data == null ? "null" : data);
            }

            @Override
            public void onFailure(int code, String message) {
                fail("code 0 is success");
            }
        });
        await(() -> !success.isEmpty());
        assertEquals(1, success.size());
        // Missing data reaches onSuccess as null instead of counting as an error; the "null"
        // placeholder lets the list record it.
        assertEquals("null", success.get(0));
    }

    /** An answer of the server with this code and no data, as a repository hands it on. */
    private static void deliver(int code, String message, ResponseCallback<String> callback) {
        // Only the code and message are set here; the assertion confirms that data stays null.
        ApiResponse2<String> response = new ApiResponse2<>();
        response.setCode(code);
        response.setMessage(message);
        assertNull(response.getData());
        // observeOn(mainThread) queues the callback on the main looper, so callers must await it.
        Observable.just(response).compose(RxTransformer.<String>handleResponse())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(callback);
    }

    private static void await(java.util.function.BooleanSupplier condition) throws InterruptedException {
        // Gives up after 20 seconds, when the assertTrue fails with "no answer".
        long end = System.currentTimeMillis() + 20_000;
        while (!condition.getAsBoolean()) {
            assertTrue("no answer", System.currentTimeMillis() < end);
            // Runs every task queued on the paused main looper, delivering any answer posted
            // there; the sleep gives background network threads time to finish.
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
    }
}
