/*
 * Converts between the text of price fields, stored numbers and display strings, doing the
 * arithmetic in BigDecimal so decimal text is not rounded through binary floating point before the
 * final float or double. Parsing goes through decimal, which turns null or unreadable text into
 * zero, and then applies the factor of 100 and the given scale. Display goes through yuan, which
 * divides a stored fen value to six decimals, and then rounds to two, with strip removing trailing
 * zeros. PriceInputFilter, installed by setPriceFilter, keeps a field's text a non-negative number
 * within a decimal count and a maximum while the user types.
 */
package com.sankuai.ngboss.baselibrary.utils;

import android.text.InputFilter;
import android.text.Spanned;
import android.widget.TextView;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.DecimalFormat;

/**
 * Prices: the server keeps amounts in fen (1/100 yuan), the screens show and take yuan. Where a
 * scale is given, a stored value is that many times smaller than the fen value of the text
 * (scale 1: "12.50" is 1250; scale 100: "1250" is 1250).
 */
public final class NgPriceUtils {
    /**
     * Fen per yuan.
     */
    private static final BigDecimal HUNDRED = BigDecimal.valueOf(100);

    private NgPriceUtils() {
    }

    // ---- text to stored value ----

    private static BigDecimal decimal(Object text) {
        // Null and text that BigDecimal cannot read, such as empty text, letters or "1,000", all
        // give zero, so callers cannot tell them from a real zero.
        if (text == null) {
            return BigDecimal.ZERO;
        }
        try {
            return new BigDecimal(text.toString().trim());
        } catch (NumberFormatException e) {
            return BigDecimal.ZERO;
        }
    }

    public static long parseToFen(Object text, int scale) {
        // Rounds half up to whole units. "12.345" at scale 1 is 1234.5, stored as 1235; "1250" at
        // scale 100 is 125000 / 100 = 1250. A scale of zero throws ArithmeticException from the
        // division.
        return decimal(text).multiply(HUNDRED).divide(BigDecimal.valueOf(scale), 0, RoundingMode.HALF_UP).longValue();
    }

    public static long parsePrice(Object text, int scale) {
        return parseToFen(text, scale);
    }

    public static long parseYuanToFen(Object yuanText) {
        return parseToFen(yuanText, 1);
    }

    public static long toFen(double yuan) {
        // BigDecimal.valueOf goes through the double's shortest decimal text, so 12.345 becomes
        // exactly 1234.5 fen and rounds half up to 1235.
        return BigDecimal.valueOf(yuan).multiply(HUNDRED).setScale(0, RoundingMode.HALF_UP).longValue();
    }

    public static float parseToFloat(Object text, int scale) {
        // Divides by the scale only, without the factor of 100 that parseToFen applies: "12.5" at
        // scale 1 gives 12.5.
        return decimal(text).divide(BigDecimal.valueOf(scale), 6, RoundingMode.HALF_UP).floatValue();
    }

    // ---- stored value to number ----

    public static float toFloat(Number value, int scale) {
        return (float) toDouble(value, scale);
    }

    public static double toDouble(Number value, int scale) {
        return yuan(value, scale).doubleValue();
    }

    private static BigDecimal yuan(Number value, int scale) {
        // Reads the number through its toString, so an Integer 1250 and a Double 1250.0 give the
        // same value; null is zero. Each caller rounds the six-decimal quotient again.
        BigDecimal v = value == null ? BigDecimal.ZERO : new BigDecimal(value.toString());
        return v.divide(BigDecimal.valueOf(scale), 6, RoundingMode.HALF_UP);
    }

    /**
     * price × percent / 100, in fen.
     */
    public static long applyRate(Number price, Number percent) {
        // Rounds half up to whole fen: a price of 1999 at 85 percent is 169915 / 100 = 1699.15,
        // which gives 1699. A null price or percent counts as zero.
        return new BigDecimal(String.valueOf(price == null ? 0 : price))
                .multiply(new BigDecimal(String.valueOf(percent == null ? 0 : percent)))
                .divide(HUNDRED, 0, RoundingMode.HALF_UP).longValue();
    }

    // ---- fen to text ----

    /**
     * 1250 -&gt; "12.5", 1200 -&gt; "12".
     */
    public static String formatYuan(Number fen) {
        // Rounds to two decimals, then removes trailing zeros. Fen 1250 becomes 12.500000, then
        // 12.50, then "12.5"; a Double of 1250.5 rounds to "12.51".
        return strip(yuan(fen, 100).setScale(2, RoundingMode.HALF_UP));
    }

    public static String getMoneyStr(Number fen) {
        return formatYuan(fen);
    }

    public static String money2String(Number fen) {
        return formatYuan(fen);
    }

    /**
     * Always two decimals: 1250 -&gt; "12.50".
     */
    public static String formatFixed2(Number fen) {
        // toPlainString keeps both decimals and never switches to exponent form.
        return yuan(fen, 100).setScale(2, RoundingMode.HALF_UP).toPlainString();
    }

    public static String formatPrice(Number fen) {
        return formatFixed2(fen);
    }

    public static String formatWithSymbol(Number fen) {
        return "¥" + formatYuan(fen);
    }

    public static String formatWithPrefix(Number fen, String prefix) {
        return (prefix == null ? "" : prefix) + formatYuan(fen);
    }

    /**
     * A price change: "+1.5", "-2", "0".
     */
    public static String formatSigned(Number fen) {
        String text = formatYuan(fen);
        // Only values strictly above zero get a plus. Negatives already carry their minus from the
        // number text, and zero stays "0".
        return fen != null && fen.doubleValue() > 0 ? "+" + text : text;
    }

    /**
     * Thousands grouped, two decimals: 123456789 -&gt; "1,234,567.89".
     */
    public static String formatGrouped(Number fen) {
        // DecimalFormat uses the default locale's separators and rounds half-even, unlike the
        // half-up rounding of the other formatters, so a half-fen value of 0.5 gives "0.00".
        return new DecimalFormat("#,##0.00").format(yuan(fen, 100));
    }

    /**
     * A yuan amount without trailing zeros.
     */
    public static String format(BigDecimal yuan) {
        return strip(yuan == null ? BigDecimal.ZERO : yuan);
    }

    public static String removeTrailingZeros(String number) {
        // Null or empty text gives ""; any other text that cannot be read gives "0" through
        // decimal.
        return number == null || number.isEmpty() ? "" : strip(decimal(number));
    }

    public static String trimTrailingZeros(String number) {
        return removeTrailingZeros(number);
    }

    private static String strip(BigDecimal value) {
        // toPlainString writes whole numbers out in full: 1200 after stripping prints as 1.2E+3
        // with toString, but gives "1200" here.
        String text = value.stripTrailingZeros().toPlainString();
        return "-0".equals(text) ? "0" : text;
    }

    // ---- input ----

    public static void setPriceFilter(TextView input, double maxValue, int decimalDigits) {
        PriceInputFilter filter = new PriceInputFilter();
        filter.setMaxValue(maxValue);
        filter.setDecimalDigits(decimalDigits);
        // setFilters replaces the field's whole filter array, so any length filter or other filter
        // set earlier is dropped.
        input.setFilters(new InputFilter[]{filter});
    }

    /**
     * Lets through only what keeps the text a number of at most the given decimals and value.
     */
    public static class PriceInputFilter implements InputFilter {
        private int decimalDigits = 2;
        private double maxValue = Double.MAX_VALUE;

        public void setDecimalDigits(int decimalDigits) {
            this.decimalDigits = decimalDigits;
        }

        public void setMaxValue(double maxValue) {
            this.maxValue = maxValue;
        }

        @Override
        public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
            // Builds the text the field would hold after the edit, so the checks see the whole
            // result and not only the typed characters.
            String result = dest.subSequence(0, dstart).toString() + source.subSequence(start, end)
                    + dest.subSequence(dend, dest.length());
            if (result.isEmpty()) {
                // Clearing the field is allowed; returning null keeps the edit as it was made.
                return null;
            }
            // Digits, then optionally a dot followed by up to decimalDigits digits; with zero or
            // fewer decimals only digits are allowed, and no sign is allowed in either case. With
            // 2 decimals, "12.3" and "12." pass but "12.345" fails.
            String pattern = decimalDigits > 0 ? "\\d*(\\.\\d{0," + decimalDigits + "})?" : "\\d*";
            if (!result.matches(pattern) || result.equals(".")) {
                // An empty replacement drops the typed characters, so the field keeps its previous
                // text.
                return "";
            }
            // A trailing dot is read with a zero after it, so "12." compares as 12.0. With a
            // maximum of 999.99, typing 9 after "999" gives 9999, which is larger, so the 9 is
            // dropped.
            return new BigDecimal(result.endsWith(".") ? result + "0" : result)
                    .compareTo(BigDecimal.valueOf(maxValue)) > 0 ? "" : null;
        }
    }
}
