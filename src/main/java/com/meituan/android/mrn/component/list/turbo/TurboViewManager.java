/*
 * Declares the operations a turbo list uses on the nodes it manages, keyed by integer node ids.
 * They cover looking up views and their managers, laying out and binding nodes, setting child
 * order, creating, attaching and removing views, applying raw props, dispatching events, and
 * updating or removing batches of TurboNode instances.
 */
package com.meituan.android.mrn.component.list.turbo;

import android.view.View;

import com.facebook.react.bridge.ReadableArray;
import com.facebook.react.bridge.ReadableMap;
import com.facebook.react.uimanager.ai;
import com.facebook.react.uimanager.ar;
import com.facebook.react.uimanager.c;
import com.facebook.react.uimanager.o;

import java.util.ArrayList;

public interface TurboViewManager {
    View getView(int nodeId);

    ai getViewManager(int nodeId);

    o getShadowNodeRegistry();

    void layoutNode(int tag, float width, float height, c callback);

    void layoutNodeAnimated(int nodeId, float width, float height, c callback, boolean animated);

    void bindNode(int nodeId, int index);

    void setNodeChildIndex(int nodeId, int childId, int index);

    void attachView(int nodeId, View view, boolean flag, int index);

    void updateChildren(int eventId, ReadableArray ordering);

    void dispatchEvent(int targetTag, String type, int id, ReadableMap event);

    void setViewProps(int nodeId, String viewName, ReadableMap rawProps, View target);

    void removeView(View view);

    void attachChildViews(String templateId, View view, ArrayList<View> detachList);

    void updateNodes(ArrayList<TurboNode> turboNodesToRemove);

    View createView(ar themedReactContext, int viewIdx, String id);
}
