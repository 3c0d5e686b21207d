/*
 * Stand-in for React Native's readable array (JS array handed to native code).
 */
package com.facebook.react.bridge;

import java.util.ArrayList;

public interface ReadableArray {

    int size();

    boolean isNull(int index);

    String getString(int index);

    boolean getBoolean(int index);

    int getInt(int index);

    double getDouble(int index);

    ReadableMap getMap(int index);

    ReadableArray getArray(int index);

    ArrayList<Object> toArrayList();
}
