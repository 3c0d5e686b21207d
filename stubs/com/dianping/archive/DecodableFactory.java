/*
 * Stand-in for the maker's binary archive library (see Decodable): makes the model for an
 * archived object's type index.
 */
package com.dianping.archive;

public interface DecodableFactory<T> {

    T createInstance(int index);
}
