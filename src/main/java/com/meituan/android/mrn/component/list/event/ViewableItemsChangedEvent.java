/*
 * Wraps two caller-supplied arrays, the viewable items and the changed items, in an
 * "onViewableItemsChanged" event for one view tag, and sends them when dispatched.
 */
package com.meituan.android.mrn.component.list.event;

import com.facebook.react.bridge.Arguments;
import com.facebook.react.bridge.WritableArray;
import com.facebook.react.bridge.WritableMap;
import com.facebook.react.uimanager.events.Event;
import com.facebook.react.uimanager.events.RCTEventEmitter;

public class ViewableItemsChangedEvent extends Event<ViewableItemsChangedEvent> {

    /**
     * Both arrays are stored as given and read only when dispatch builds the payload.
     */
    private WritableArray viewableItems;
    private WritableArray changed;

    public ViewableItemsChangedEvent(int viewId, WritableArray viewableItems, WritableArray changed) {
        super(viewId);
        this.viewableItems = viewableItems;
        this.changed = changed;
    }

    @Override
    public void dispatch(RCTEventEmitter rctEventEmitter) {
        rctEventEmitter.receiveEvent(getViewTag(), getEventName(), buildEventData());
    }

    /**
     * Unlike the end-reached payload, nothing is nested under "info": both arrays sit at the top
     * level as viewableItems and changed.
     */
    private WritableMap buildEventData() {
        WritableMap eventData = Arguments.createMap();
        eventData.putArray("viewableItems", viewableItems);
        eventData.putArray("changed", changed);
        return eventData;
    }

    @Override
    public String getEventName() {
        return "onViewableItemsChanged";
    }
}
