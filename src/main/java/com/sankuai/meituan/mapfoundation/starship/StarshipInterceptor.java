/*
 * Hands each request to a StarshipDispatcher by wrapping it, with the live chain, in a
 * StarshipChain, and turns the dispatcher's result into the response.
 */
package com.sankuai.meituan.mapfoundation.starship;

import com.sankuai.meituan.retrofit2.Interceptor2;
import com.sankuai.meituan.retrofit2.Request;
import com.sankuai.meituan.retrofit2.raw.Response2;

import java.io.IOException;

class StarshipInterceptor implements Interceptor2 {
    StarshipDispatcher dispatcher;
    public StarshipInterceptor( StarshipDispatcher dispatcher) {
        this.dispatcher = dispatcher;
    }
    
    @Override
    public Response2 intercept(Interceptor2.Chain chain) throws IOException {
        Request request = chain.getRequest();
        StarshipChain mmpChain = new StarshipChain(request, chain);
        // The same mmpChain is both dispatched and finished, so whatever the dispatcher does to it
        // is visible to finish.
        return mmpChain.finish(dispatcher.dispatch(mmpChain));
    }
}
