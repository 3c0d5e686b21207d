/*
 * Null-safe checks and a mapping over collections. Null and empty count as the same case
 * everywhere.
 */
package com.sankuai.ngboss.baselibrary.utils;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.function.Function;

/**
 * Null-safe collection helpers.
 */
public final class CollectionUtils {
    private CollectionUtils() {
    }

    public static boolean isEmpty(Collection<?> c) {
        return c == null || c.isEmpty();
    }

    public static boolean isEmpty(Map<?, ?> m) {
        return m == null || m.isEmpty();
    }

    public static boolean isEmpty(Object[] a) {
        return a == null || a.length == 0;
    }

    public static boolean isNotEmpty(Collection<?> c) {
        return !isEmpty(c);
    }

    public static boolean isNotEmpty(Map<?, ?> m) {
        return !isEmpty(m);
    }

    /**
     * With no arguments, the loop never runs and the result is true.
     */
    public static boolean isAllEmpty(Collection<?>... cs) {
        for (Collection<?> c : cs) {
            if (!isEmpty(c)) {
                return false;
            }
        }
        return true;
    }

    /**
     * Same size and equal elements in the same order; two empty (or null) collections are equal.
     */
    public static boolean isEqual(Collection<?> a, Collection<?> b) {
        if (isEmpty(a) || isEmpty(b)) {
            // Null and empty are equal to each other, in either order.
            return isEmpty(a) && isEmpty(b);
        }
        // Copying both into ArrayLists compares them element by element in iteration order,
        // whatever their types. A list and a set holding the same items in the same order are
        // equal.
        return a.size() == b.size() && Objects.equals(new ArrayList<>(a), new ArrayList<>(b));
    }

    public static <T, R> List<R> map(Collection<T> c, Function<? super T, ? extends R> f) {
        // Always a new mutable list. A null source gives it empty, and null results of f are kept.
        List<R> result = new ArrayList<>();
        if (c != null) {
            for (T t : c) {
                result.add(f.apply(t));
            }
        }
        return result;
    }
}
