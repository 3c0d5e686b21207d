/*
 * Stand-in for React Native's plain-Java array (the bridge's arrays without a JS engine).
 */
package com.facebook.react.bridge;

import java.util.ArrayList;
import java.util.List;

/**
 * Pushed values are kept as given, and getString gives any non-null value's toString() text, where
 * React Native's JavaOnlyArray casts the value to String and throws on any other type.
 */
public class JavaOnlyArray implements WritableArray {

    private final List<Object> values = new ArrayList<>();

    @Override
    public int size() {
        return values.size();
    }

    @Override
    public boolean isNull(int index) {
        return values.get(index) == null;
    }

    @Override
    public String getString(int index) {
        Object value = values.get(index);
        return value == null ? null : value.toString();
    }

    @Override
    public boolean getBoolean(int index) {
        return (Boolean) values.get(index);
    }

    @Override
    public int getInt(int index) {
        return ((Number) values.get(index)).intValue();
    }

    @Override
    public double getDouble(int index) {
        return ((Number) values.get(index)).doubleValue();
    }

    @Override
    public ReadableMap getMap(int index) {
        return (ReadableMap) values.get(index);
    }

    @Override
    public ReadableArray getArray(int index) {
        return (ReadableArray) values.get(index);
    }

    @Override
    public ArrayList<Object> toArrayList() {
        ArrayList<Object> copy = new ArrayList<>();
        for (Object value : values) {
            if (value instanceof ReadableMap) {
                value = ((ReadableMap) value).toHashMap();
            } else if (value instanceof ReadableArray) {
                value = ((ReadableArray) value).toArrayList();
            }
            copy.add(value);
        }
        return copy;
    }

    @Override
    public void pushString(String value) {
        values.add(value);
    }

    @Override
    public void pushBoolean(boolean value) {
        values.add(value);
    }

    @Override
    public void pushInt(int value) {
        values.add(value);
    }

    @Override
    public void pushDouble(double value) {
        values.add(value);
    }

    @Override
    public void pushNull() {
        values.add(null);
    }

    @Override
    public void pushMap(ReadableMap value) {
        values.add(value);
    }

    @Override
    public void pushArray(ReadableArray value) {
        values.add(value);
    }

    @Override
    public String toString() {
        return values.toString();
    }
}
