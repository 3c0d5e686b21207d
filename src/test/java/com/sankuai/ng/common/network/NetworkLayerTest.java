package com.sankuai.ng.common.network;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.sankuai.ng.common.message.MessageCenter;
import com.sankuai.ng.common.network.event.TokenInvalidEvent2;
import com.sankuai.ng.common.network.exception.ErrorType;
import com.sankuai.ng.common.network.exception.NetworkException;
import com.sankuai.ng.common.network.rx.RxTransformer;
import com.sankuai.ng.rxbus.RxBus;
import com.sankuai.ngboss.server.ServerState;
import com.sankuai.ngboss.server.StandInServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.concurrent.TimeUnit;

import io.reactivex.Observable;
import io.reactivex.observers.TestObserver;

/**
 * The network layer against the server stand-in: a first-commit API call goes out through
 * NetworkManager, the retrofit stand-in, OkHttp and Gson, and the server's answer comes back
 * unwrapped; failure codes in the envelope become the errors and events the callers handle. The
 * application (TestBossApplication) has pointed the "rmsAPI" key at the stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class NetworkLayerTest {

    private StandInServer server;

    @Before
    public void setUp() throws Exception {
        server = StandInServer.shared();
        server.state.reset();
    }

    @Test
    public void unreadMessageCountComesFromTheServer() {
        server.state.messages.add(new ServerState.Message(1, 1));
        server.state.messages.add(new ServerState.Message(2, 1));
        server.state.messages.add(new ServerState.Message(1, 0));

        assertEquals(2, MessageCenter.getInstance().fetchUnreadCount(1).getTotal());

        server.state.messages.get(2).status = 1;
        assertEquals(3, MessageCenter.getInstance().fetchUnreadCount(1).getTotal());
    }

    @Test
    public void failureCodesBecomeTheErrorsCallersHandle() throws Exception {
        TestObserver<TokenInvalidEvent2> tokenEvents = RxBus.getInstance().toObservable(TokenInvalidEvent2.class).test();

        NetworkException loginInvalid = unwrapFailure(401, "登录已失效");
        assertEquals(401, loginInvalid.getErrorCode());
        assertEquals(ErrorType.LOGIN_INVALID, loginInvalid.getErrorType());
        assertTrue(loginInvalid.isHandled());
        tokenEvents.assertValueCount(1);
        assertEquals("登录已失效", tokenEvents.values().get(0).getMessage());

        NetworkException gateway = unwrapFailure(50000, "upstream timeout");
        assertEquals(ErrorType.NETWORK, gateway.getErrorType());
        assertEquals(ErrorType.NETWORK.getMessage(), gateway.getErrorMessage());
        tokenEvents.assertValueCount(1);

        NetworkException business = unwrapFailure(1234, "名称重复");
        assertEquals("名称重复", business.getErrorMessage("网络异常"));
    }

    @Test
    public void successWithoutDataCompletesEmpty() throws Exception {
        ApiResponse2<Object> response = new ApiResponse2<>();
        response.setCode(0);
        TestObserver<Object> observer = Observable.just(response).compose(RxTransformer.handleResponse()).test();
        observer.await(5, TimeUnit.SECONDS);
        observer.assertNoErrors().assertNoValues().assertComplete();
    }

    private static NetworkException unwrapFailure(int code, String message) throws InterruptedException {
        ApiResponse2<String> response = new ApiResponse2<>();
        response.setCode(code);
        response.setMessage(message);
        TestObserver<String> observer = Observable.just(response).compose(RxTransformer.<String>handleResponse()).test();
        observer.await(5, TimeUnit.SECONDS);
        observer.assertError(NetworkException.class);
        return (NetworkException) observer.errors().get(0);
    }
}
