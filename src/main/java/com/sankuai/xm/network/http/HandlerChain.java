/*
 * Runs a request through an ordered list of handlers, each of which gets this chain and calls
 * proceed to hand off to the next; once every handler has run, the subclass's createResponse
 * builds the response, which is stored and passed back up through the handler calls.
 */
package com.sankuai.xm.network.http;

import java.util.ArrayList;
import java.util.List;

public abstract class HandlerChain implements Handler.Chain {

    /**
     * request
     */
    protected Request request;

    /**
     * handler集合
     */
    protected List<Handler> handlers = new ArrayList<>();

    /**
     * 响应
     */
    protected Response response;
    /**
     * handler索引
     */
    private int handlerIndex = 0;

    /**
     * constructor
     */
    public HandlerChain() {
        request = new Request();
    }

    /**
     * 执行handler流程
     */
    public Response execute() {
        return proceed(request);
    }

    @Override
    public Response proceed(Request request) {
        int i = handlers.size();     //集合内handler的个数
        if (handlerIndex >= i) {
            // 创建response
            this.response = createResponse();
            return this.response;
        } else {
            Handler handler = handlers.get(handlerIndex);
            Response response = null;
            if (handler != null) {
                // The index moves on before the handler runs so that the handler's own proceed
                // call reaches the next handler; a null entry returns null without moving on.
                handlerIndex++;
                response = handler.handle(this);
            }
            return response;
        }

    }

    /**
     * 创建response
     */
    public abstract Response createResponse();
}
