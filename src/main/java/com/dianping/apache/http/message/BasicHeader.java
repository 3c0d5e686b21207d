/*
 * Stores an immutable HTTP header name and value, where the name is required and the value may be
 * null. Equality, hashing and the text form all use both fields.
 */
package com.dianping.apache.http.message;

import com.dianping.apache.http.Header;

import java.io.Serializable;

public class BasicHeader implements Header, Serializable, Cloneable {

    private static final long serialVersionUID = -6437800749411518984L;

    private final String name;
    private final String value;

    public BasicHeader(String name, String value) {
        // Rejecting a null name lets equals and toString dereference name without checks.
        if (name == null) {
            throw new IllegalArgumentException("Name may not be null");
        }
        this.name = name;
        this.value = value;
    }

    @Override
    public String getName() {
        return this.name;
    }

    @Override
    public String getValue() {
        return this.value;
    }

    @Override
    public String toString() {
        // With a null value the text is just the name. Otherwise name "a" and value "b" give
        // "a=b", with the buffer presized to 3.
        if (this.value == null) {
            return this.name;
        }
        int len = this.name.length() + 1 + this.value.length();
        StringBuilder buffer = new StringBuilder(len);
        buffer.append(this.name);
        buffer.append("=");
        buffer.append(this.value);
        return buffer.toString();
    }

    @Override
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (!(object instanceof BasicHeader)) {
            return false;
        }
        BasicHeader that = (BasicHeader) object;
        // Names compare case-sensitively, and two null values count as equal.
        if (!this.name.equals(that.name) || !equalsNullSafe(this.value, that.value)) {
            return false;
        }
        return true;
    }

    public boolean equalsNullSafe(Object thisObj, Object thatObj) {
        if (thisObj == null) {
            return thatObj == null;
        }
        return thisObj.equals(thatObj);
    }

    @Override
    public int hashCode() {
        // Computes (17 * 37 + name hash) * 37 + value hash, using 0 for a null value, so headers
        // that are equal always share a hash.
        int hash = 17;
        return hashCombineObject(hashCombineObject(hash, this.name), this.value);
    }

    private int hashCombineObject(int hash, Object obj) {
        return hashCombineInt(hash, obj != null ? obj.hashCode() : 0);
    }

    private int hashCombineInt(int hash, int hashcode) {
        return (hash * 37) + hashcode;
    }

    @Override
    public Object clone() throws CloneNotSupportedException {
        // Object.clone copies the two field references; both are immutable Strings.
        return super.clone();
    }
}
