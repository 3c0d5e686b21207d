package com.sankuai.ng.common.push.utils;

/**
 * Two values handed back together.
 */
public class Pair2<F, S> {

    public final F first;
    public final S second;

    public Pair2(F first, S second) {
        this.first = first;
        this.second = second;
    }
}
