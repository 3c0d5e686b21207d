/* Stand-in for the IM SDK's result holder: carries a value out of a task run on the database thread. */
package com.sankuai.xm.base.tinyorm;

public class ResultHolder<T> {

    private volatile T value;

    public void set(T value) {
        this.value = value;
    }

    public T get() {
        return value;
    }
}
