package com.sankuai.ngboss.baselibrary.utils;

import java.math.BigDecimal;
import java.util.List;

/**
 * Null-safe value helpers: defaults for null boxed values, lenient number parsing, equality of
 * boxed values, and the percentage arithmetic the editors use.
 */
public final class BooleanUtils {
    /**
     * Tolerance of isEqualValue: doubles closer than one millionth are taken as equal, so 0.1 +
     * 0.2 equals 0.3 there.
     */
    private static final double EPSILON = 1e-6;

    private BooleanUtils() {
    }

    // ---- defaults for null ----

    public static <T> T getOrDefault(T value, T defaultValue) {
        return value == null ? defaultValue : value;
    }

    public static <T> T orDefault(T value, T defaultValue) {
        return getOrDefault(value, defaultValue);
    }

    public static long orDefault(Long value, long defaultValue) {
        return value == null ? defaultValue : value;
    }

    public static <T> T valueOrDefault(T value, T defaultValue) {
        return getOrDefault(value, defaultValue);
    }

    public static int valueOrDefault(Integer value, int defaultValue) {
        return value == null ? defaultValue : value;
    }

    public static <T> T defaultIfNull(T value, T defaultValue) {
        return getOrDefault(value, defaultValue);
    }

    public static boolean getValue(Boolean value, boolean defaultValue) {
        return value == null ? defaultValue : value;
    }

    public static boolean booleanOrDefault(Boolean value, boolean defaultValue) {
        return getValue(value, defaultValue);
    }

    public static boolean booleanValue(Boolean value, boolean defaultValue) {
        return getValue(value, defaultValue);
    }

    // ---- conversions: a Number is taken as is, text is parsed, anything else gives the default ----

    public static int toInt(Object value, int defaultValue) {
        // intValue truncates toward zero, so "12.9" gives 12, "-3.7" gives -3 and "1e3" gives
        // 1000. Values beyond int's range clamp to its limits.
        Double d = number(value);
        return d == null ? defaultValue : d.intValue();
    }

    public static int intValue(Object value, int defaultValue) {
        return toInt(value, defaultValue);
    }

    public static int intOrDefault(Object value, int defaultValue) {
        return toInt(value, defaultValue);
    }

    public static int getInt(Object value, int defaultValue) {
        return toInt(value, defaultValue);
    }

    public static int to(Object value, int defaultValue) {
        return toInt(value, defaultValue);
    }

    public static int parseInt(Object value, int defaultValue) {
        return toInt(value, defaultValue);
    }

    public static int parseIntOrDefault(Object value, int defaultValue) {
        return toInt(value, defaultValue);
    }

    public static int parseToInt(Object value, int defaultValue) {
        return toInt(value, defaultValue);
    }

    public static long toLong(Object value, long defaultValue) {
        // A Long is returned unchanged. Other Number types go through the double path below.
        if (value instanceof Long) {
            return (Long) value;
        }
        if (value instanceof CharSequence) {
            try {
                // The exact parse first keeps every digit of large integers such as
                // "9007199254740993", which a double would round. Text like "12.7" fails here and
                // falls back to the decimal parse, giving 12.
                return Long.parseLong(value.toString().trim());
            } catch (NumberFormatException ignored) {
                // falls through to the decimal parse
            }
        }
        Double d = number(value);
        return d == null ? defaultValue : d.longValue();
    }

    public static long longValue(Object value, long defaultValue) {
        return toLong(value, defaultValue);
    }

    public static long parseLong(Object value, long defaultValue) {
        return toLong(value, defaultValue);
    }

    public static double toDouble(Object value, double defaultValue) {
        Double d = number(value);
        return d == null ? defaultValue : d;
    }

    public static double parseDouble(Object value, double defaultValue) {
        return toDouble(value, defaultValue);
    }

    public static double parseToDouble(Object value, double defaultValue) {
        return toDouble(value, defaultValue);
    }

    public static boolean toBoolean(Object value, boolean defaultValue) {
        if (value instanceof Boolean) {
            return (Boolean) value;
        }
        if (value instanceof CharSequence) {
            // Boolean.parseBoolean ignores case, so only "true" in any case gives true. Any other
            // text gives false, not the default; only non-text, non-Boolean values give the
            // default.
            return Boolean.parseBoolean(value.toString().trim());
        }
        return defaultValue;
    }

    public static boolean toBoolean(String value) {
        return toBoolean(value, false);
    }

    public static boolean parseBoolean(String value) {
        return toBoolean(value, false);
    }

    /**
     * Null when the value is null, unparseable text or any type other than Number or text. Callers
     * turn that null into their default.
     */
    private static Double number(Object value) {
        if (value instanceof Number) {
            return ((Number) value).doubleValue();
        }
        if (value instanceof CharSequence) {
            try {
                return Double.parseDouble(value.toString().trim());
            } catch (NumberFormatException e) {
                return null;
            }
        }
        return null;
    }

    // ---- equality ----

    /**
     * Equal when both are null, or equal objects, or numbers of the same value (an Integer 1
     * equals a Long 1).
     */
    public static boolean isEqual(Object a, Object b) {
        if (a instanceof Number && b instanceof Number) {
            // Numbers of different boxed types compare by their double value, so Integer 1, Long 1
            // and Double 1.0 are all equal. Text and a number never are, so "1" differs from 1.
            return ((Number) a).doubleValue() == ((Number) b).doubleValue();
        }
        return a == null ? b == null : a.equals(b);
    }

    public static boolean equals(Object a, Object b) {
        return isEqual(a, b);
    }

    public static boolean isEqualValue(double a, double b) {
        return Math.abs(a - b) < EPSILON;
    }

    /**
     * a &gt; b, with null read as 0.
     */
    public static boolean isGreater(Number a, Number b) {
        // Null on either side reads as 0, so isGreater(5, null) is true and isGreater(null, null)
        // is false.
        return toDouble(a, 0) > toDouble(b, 0);
    }

    // ---- arithmetic on decimal values, exact to the cent of a percent ----

    public static double add(Number a, Number b) {
        // Operands pass through their string form, so 0.1 + 0.2 is computed as exactly 0.3 before
        // the final conversion back to double.
        return decimal(a).add(decimal(b)).doubleValue();
    }

    public static double subtract(Number a, Number b) {
        return decimal(a).subtract(decimal(b)).doubleValue();
    }

    public static double multiply(Number a, Number b) {
        return decimal(a).multiply(decimal(b)).doubleValue();
    }

    public static double calcRemain(double total, double used) {
        return subtract(total, used);
    }

    public static double calcDifference(double total, double used) {
        return subtract(total, used);
    }

    /**
     * Null or empty gives 0. A null element counts as 0 but still counts toward the size. The
     * quotient rounds half-up to two places, so [1, 2, 2] gives 5 / 3 = 1.67.
     */
    public static double averageOf(List<? extends Number> values) {
        if (values == null || values.isEmpty()) {
            return 0;
        }
        BigDecimal sum = BigDecimal.ZERO;
        for (Number n : values) {
            sum = sum.add(decimal(n));
        }
        return sum.divide(BigDecimal.valueOf(values.size()), 2, java.math.RoundingMode.HALF_UP).doubleValue();
    }

    /**
     * At most two decimals, no trailing zeros: 12.5 -&gt; "12.5", 30.0 -&gt; "30".
     */
    public static String format(Number value) {
        // Null gives "0". With 12.345, setScale gives 12.35. With 30.0, 30.00 is stripped to 3E+1,
        // and toPlainString prints that as "30", not in exponent form.
        return decimal(value).setScale(2, java.math.RoundingMode.HALF_UP).stripTrailingZeros().toPlainString();
    }

    public static String formatRate(Number value) {
        return format(value);
    }

    private static BigDecimal decimal(Number n) {
        // Going through toString gives 0.1 as exactly "0.1", not the long binary expansion that
        // new BigDecimal(double) would give. NaN or an infinite double throws
        // NumberFormatException here.
        return n == null ? BigDecimal.ZERO : new BigDecimal(n.toString());
    }
}
