/*
 * Builds InputFilter objects and attaches them to TextViews. Every attaching method ends in
 * appendFilters, so filters pile up after the ones the view already has, and calling a setter
 * twice adds a second copy. Many public methods are plain aliases of one another. The number
 * filters test the whole text as it would read after the edit, which result builds, and drop the
 * typed text by returning an empty string, while null keeps the source as typed.
 */
package com.sankuai.ngboss.ui.utils;

import android.text.InputFilter;
import android.text.Spanned;
import android.widget.TextView;

import java.util.Arrays;
import java.util.regex.Pattern;

/**
 * Input filters for the app's text fields: length, no emoji, numbers in a range or of a form.
 */
public final class InputFilterUtils {
    /**
     * A character a name may not hold: emoji and other pictographs, and symbols such as @ # $ < >.
     */
    public static final Pattern specialCharPattern = Pattern.compile("[\\p{So}\\p{Cs}`~!@#$%^&*+=|{}\\[\\]<>/\\\\?￥【】]");

    private InputFilterUtils() {
    }

    /**
     * Drops emoji and other pictographs (surrogate pairs and symbols) from what is typed.
     */
    public static InputFilter emojiFilter() {
        // Checks one char at a time, so both halves of a surrogate pair are dropped and the whole
        // character goes; null keeps the source and its spans when nothing was dropped.
        return (source, start, end, dest, dstart, dend) -> {
            StringBuilder kept = new StringBuilder();
            for (int i = start; i < end; i++) {
                char c = source.charAt(i);
                int type = Character.getType(c);
                if (type != Character.SURROGATE && type != Character.OTHER_SYMBOL) {
                    kept.append(c);
                }
            }
            return kept.length() == end - start ? null : kept;
        };
    }

    public static InputFilter defaultFilter() {
        return emojiFilter();
    }

    public static InputFilter[] defaultFilters() {
        return new InputFilter[]{emojiFilter()};
    }

    public static InputFilter[] createFilters() {
        return defaultFilters();
    }

    public static InputFilter lengthFilter(int maxLength) {
        return new InputFilter.LengthFilter(maxLength);
    }

    public static InputFilter createLengthFilter(int maxLength) {
        return lengthFilter(maxLength);
    }

    public static InputFilter maxLength(int maxLength) {
        return lengthFilter(maxLength);
    }

    public static InputFilter[] lengthFilters(int maxLength) {
        // The emoji filter runs first, so dropped characters do not count toward maxLength.
        return new InputFilter[]{emojiFilter(), lengthFilter(maxLength)};
    }

    /**
     * Adds the filters after the view's own.
     */
    public static void appendFilters(TextView view, InputFilter[] filters) {
        InputFilter[] current = view.getFilters();
        // Copies the current filters into a longer array and puts the new ones after them, so the
        // existing filters run first.
        InputFilter[] all = Arrays.copyOf(current, current.length + filters.length);
        System.arraycopy(filters, 0, all, current.length, filters.length);
        view.setFilters(all);
    }

    public static void addFilters(TextView view, InputFilter[] filters) {
        appendFilters(view, filters);
    }

    public static void applyDefaultFilter(TextView view) {
        appendFilters(view, defaultFilters());
    }

    public static void setMaxLength(TextView view, int maxLength) {
        appendFilters(view, new InputFilter[]{lengthFilter(maxLength)});
    }

    public static void limitLength(TextView view, int maxLength) {
        setMaxLength(view, maxLength);
    }

    /**
     * Leading blanks are not taken, nor trailing blanks of text pasted at the end.
     */
    public static void setTrimFilter(TextView view) {
        appendFilters(view, new InputFilter[]{(source, start, end, dest, dstart, dend) -> {
            String typed = source.subSequence(start, end).toString();
            String kept = typed;
            // dstart 0 means the text goes in at the front of the field.
            if (dstart == 0) {
                kept = kept.replaceAll("^\\s+", "");
            }
            // Trailing blanks are cut only when more than one character is inserted at the end, so
            // typing a single space at the end still works.
            if (dend == dest.length() && end - start > 1) {
                kept = kept.replaceAll("\\s+$", "");
            }
            return kept.equals(typed) ? null : kept;
        }});
    }

    /**
     * At most integerDigits digits before the point and decimalDigits after it.
     */
    public static void setNumberFilter(TextView view, int integerDigits, int decimalDigits) {
        // For 3 and 2 this builds \d{0,3}(\.\d{0,2})?, which takes 123.45 and 12. but refuses 1234
        // and 1.234; with decimalDigits 0 no point may be typed.
        String pattern = "\\d{0," + integerDigits + "}" + (decimalDigits > 0 ? "(\\.\\d{0," + decimalDigits + "})?" : "");
        appendFilters(view, new InputFilter[]{(source, start, end, dest, dstart, dend) ->
                result(source, start, end, dest, dstart, dend).matches(pattern) ? null : ""});
    }

    /**
     * Whole numbers up to max; a number below min is refused once it has as many digits as min.
     */
    public static void setRange(TextView view, int min, int max) {
        appendFilters(view, new InputFilter[]{(source, start, end, dest, dstart, dend) -> {
            String text = result(source, start, end, dest, dstart, dend);
            // An empty field is accepted so the user can clear it and start over.
            if (text.isEmpty()) {
                return null;
            }
            try {
                long value = Long.parseLong(text);
                // The length test lets short input through while it can still grow past min: with
                // min 10 and max 500, 5 is taken, 05 is refused because it has two digits but the
                // value 5, and 600 exceeds max.
                boolean tooSmall = value < min && text.length() >= String.valueOf(min).length();
                return value > max || tooSmall ? "" : null;
            } catch (NumberFormatException e) {
                return "";
            }
        }});
    }

    public static void setNumberRange(TextView view, int min, int max) {
        setRange(view, min, max);
    }

    public static void setRangeFilter(TextView view, int min, int max) {
        setRange(view, min, max);
    }

    public static void limitInput(TextView view, int min, int max) {
        setRange(view, min, max);
    }

    private static String result(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        // Puts the inserted part of source into dest in place of dstart to dend, for example dest
        // "12" with "3" inserted at 1 gives "132".
        return dest.subSequence(0, dstart).toString() + source.subSequence(start, end)
                + dest.subSequence(dend, dest.length());
    }
}
