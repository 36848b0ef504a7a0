package com.garsarix.utils;

import android.text.InputFilter;
import android.text.Spanned;

/**
 * Keeps a price field a plain amount: digits with at most decimalLength decimals, no leading
 * zeros ("05"), no leading point, and a value of at most maxValue. An edit that would break one
 * of these is dropped.
 */
public class MoneyInputFilter implements InputFilter {

    private int decimalLength = 2;

    private double maxValue = Double.MAX_VALUE;

    public void setDecimalLength(int decimalLength) {
        this.decimalLength = decimalLength;
    }

    public void setMaxValue(double maxValue) {
        this.maxValue = maxValue;
    }

    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        String result = dest.subSequence(0, dstart).toString()
                + source.subSequence(start, end)
                + dest.subSequence(dend, dest.length());
        if (result.isEmpty()) {
            return null;
        }
        String pattern = decimalLength > 0 ? "(0|[1-9]\\d*)(\\.\\d{0," + decimalLength + "})?" : "0|[1-9]\\d*";
        if (!result.matches(pattern) || Double.parseDouble(result) > maxValue) {
            return "";
        }
        return null;
    }
}
