/*
 * Adapts a YodaConfirm to an RxJava Action1: each value given to call is forwarded, together with
 * the captured instance, to a static YodaConfirm helper.
 */
package com.meituan.android.yoda;

import rx.functions.Action1;

final class YodaConfirmAction implements Action1 {

    private final YodaConfirm confirm;

    private YodaConfirmAction(YodaConfirm confirm) {
        this.confirm = confirm;
    }

    @Override
    public void call(Object o) {
        YodaConfirm._lambda$getConcurrencyInvokeFilter$0(confirm, o);
    }

    public static Action1 create(YodaConfirm confirm) {
        return new YodaConfirmAction(confirm);
    }
}
