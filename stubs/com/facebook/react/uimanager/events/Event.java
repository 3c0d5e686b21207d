/*
 * Stand-in for React Native's view event base: the view it comes from, its name, and dispatch to
 * an RCTEventEmitter.
 */
package com.facebook.react.uimanager.events;

public abstract class Event<T extends Event> {

    private final int viewTag;

    protected Event(int viewTag) {
        this.viewTag = viewTag;
    }

    public final int getViewTag() {
        return viewTag;
    }

    public abstract String getEventName();

    public abstract void dispatch(RCTEventEmitter rctEventEmitter);
}
