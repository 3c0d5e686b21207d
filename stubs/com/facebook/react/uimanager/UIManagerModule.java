/*
 * Stand-in for React Native's UI manager, the native module through which a page's JS makes its
 * native views: createView makes the view of the manager that the class name names, gives it the
 * page's tag as its id, puts it in the page's root view and sets its settings through the manager's
 * @ReactProp setters (JS numbers turned into the setter's int, long or float); updateView sets
 * more; dispatchViewManagerCommand runs a command on it. No JS runs here: the host calls these.
 */
package com.facebook.react.uimanager;

import android.app.Activity;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;

import com.facebook.react.bridge.NativeModule;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactMethod;
import com.facebook.react.bridge.ReadableArray;
import com.facebook.react.bridge.ReadableMap;
import com.facebook.react.uimanager.annotations.ReactProp;

import java.lang.reflect.Method;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class UIManagerModule implements NativeModule {

    private final ReactApplicationContext reactContext;
    private final Map<String, ViewManager> managers = new LinkedHashMap<>();
    private final SparseArray<View> views = new SparseArray<>();
    private final SparseArray<ViewManager> viewManagers = new SparseArray<>();

    public UIManagerModule(ReactApplicationContext reactContext, List<ViewManager> viewManagers) {
        this.reactContext = reactContext;
        for (ViewManager manager : viewManagers) {
            managers.put(manager.getName(), manager);
        }
    }

    @Override
    public String getName() {
        return "UIManager";
    }

    @ReactMethod
    @SuppressWarnings("unchecked")
    public void createView(int tag, String className, int rootViewTag, ReadableMap props) throws Exception {
        ViewManager manager = managers.get(className);
        if (manager == null) {
            throw new IllegalArgumentException("no view manager " + className);
        }
        Activity activity = reactContext.getCurrentActivity();
        View view = manager.createView(new ThemedReactContext(reactContext, activity));
        view.setId(tag);
        views.put(tag, view);
        viewManagers.put(tag, manager);
        ((ViewGroup) activity.findViewById(android.R.id.content)).addView(view,
                new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        updateView(tag, className, props);
    }

    @ReactMethod
    public void updateView(int tag, String className, ReadableMap props) throws Exception {
        ViewManager manager = viewManagers.get(tag);
        if (props == null) {
            return;
        }
        for (String key : props.toHashMap().keySet()) {
            for (Method setter : manager.getClass().getMethods()) {
                ReactProp prop = setter.getAnnotation(ReactProp.class);
                if (prop != null && prop.name().equals(key) && setter.getParameterTypes().length == 2) {
                    setter.invoke(manager, views.get(tag), valueOf(props, key, setter.getParameterTypes()[1]));
                }
            }
        }
    }

    @ReactMethod
    @SuppressWarnings("unchecked")
    public void dispatchViewManagerCommand(int tag, String commandId, ReadableArray args) {
        viewManagers.get(tag).receiveCommand(views.get(tag), commandId, args);
    }

    public View resolveView(int tag) {
        return views.get(tag);
    }

    private static Object valueOf(ReadableMap props, String key, Class<?> type) {
        if (props.isNull(key)) {
            return null;
        }
        if (type == int.class || type == Integer.class) {
            return props.getInt(key);
        } else if (type == long.class || type == Long.class) {
            return (long) props.getDouble(key);
        } else if (type == float.class || type == Float.class) {
            return (float) props.getDouble(key);
        } else if (type == double.class || type == Double.class) {
            return props.getDouble(key);
        } else if (type == boolean.class || type == Boolean.class) {
            return props.getBoolean(key);
        } else if (type == String.class) {
            return props.getString(key);
        } else if (ReadableArray.class.isAssignableFrom(type)) {
            return props.getArray(key);
        }
        return props.getMap(key);
    }
}
