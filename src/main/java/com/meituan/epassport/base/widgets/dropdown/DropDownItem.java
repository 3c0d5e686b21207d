/*
 * Holds a label and an int code, taking the code from the label's digits when only the label is
 * given. Every text getter and toString return the label, which is what an ArrayAdapter shows.
 */
package com.meituan.epassport.base.widgets.dropdown;

/**
 * One choice of a drop-down: the label shown (e.g. "+86") and its numeric code (86).
 */
public class DropDownItem {

    private final String label;
    private final int code;

    public DropDownItem(String label) {
        this(label, parseCode(label));
    }

    public DropDownItem(String label, int code) {
        this.label = label;
        this.code = code;
    }

    private static int parseCode(String label) {
        // The digits are joined: "+86" gives 86 and "+1-868" gives 1868. A null or digit-free
        // label gives 0, and a digit run beyond int range makes parseInt throw.
        String digits = label == null ? "" : label.replaceAll("[^0-9]", "");
        return digits.isEmpty() ? 0 : Integer.parseInt(digits);
    }

    public String getLabel() {
        return label;
    }

    public String getText() {
        return label;
    }

    public String getDisplayText() {
        return label;
    }

    public int getCode() {
        return code;
    }

    @Override
    public String toString() {
        return label;
    }
}
