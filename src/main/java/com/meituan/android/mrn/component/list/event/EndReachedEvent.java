/*
 * Carries an end-of-list notice for one view to JavaScript. The constructor stores the view tag
 * and distance, and dispatch sends a payload under the name "onEndReached".
 */
package com.meituan.android.mrn.component.list.event;

import com.facebook.react.bridge.Arguments;
import com.facebook.react.bridge.WritableMap;
import com.facebook.react.uimanager.events.Event;
import com.facebook.react.uimanager.events.RCTEventEmitter;

public class EndReachedEvent extends Event<EndReachedEvent> {

    private int distanceFromEnd;

    public EndReachedEvent(int viewId, int distanceFromEnd) {
        super(viewId);
        this.distanceFromEnd = 0;
        this.distanceFromEnd = distanceFromEnd;
    }

    @Override
    public void dispatch(RCTEventEmitter rctEventEmitter) {
        rctEventEmitter.receiveEvent(getViewTag(), getEventName(), buildEventData());
    }

    /**
     * Payload shape is {info: {distanceFromEnd: n}}; for example, a distance of 120 arrives as
     * info.distanceFromEnd = 120 in JavaScript.
     */
    private WritableMap buildEventData() {
        WritableMap eventData = Arguments.createMap();
        WritableMap itemInfo = Arguments.createMap();
        itemInfo.putInt("distanceFromEnd", distanceFromEnd);
        eventData.putMap("info", itemInfo);
        return eventData;
    }

    @Override
    public String getEventName() {
        return "onEndReached";
    }
}
