package com.garsarix.utils;

import static org.junit.Assert.assertEquals;

import android.text.SpannableStringBuilder;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MoneyInputFilterTest {

    /** Types text at the end of the field the way an EditText hands it to the filter. */
    private static String type(MoneyInputFilter filter, String current, String typed) {
        SpannableStringBuilder dest = new SpannableStringBuilder(current);
        CharSequence out = filter.filter(typed, 0, typed.length(), dest, dest.length(), dest.length());
        return current + (out == null ? typed : out);
    }

    @Test
    public void priceKeepsTwoDecimalsAndTheMaximum() {
        MoneyInputFilter filter = new MoneyInputFilter();
        filter.setDecimalLength(2);
        filter.setMaxValue(100000d);

        assertEquals("12.5", type(filter, "12.", "5"));
        assertEquals("12.34", type(filter, "12.3", "4"));
        assertEquals("12.34", type(filter, "12.34", "5"));
        assertEquals("100000", type(filter, "10000", "0"));
        assertEquals("100000", type(filter, "100000", "1"));
        assertEquals("100000.", type(filter, "100000.", "5"));
    }

    @Test
    public void malformedAmountsAreRefused() {
        MoneyInputFilter filter = new MoneyInputFilter();
        filter.setDecimalLength(2);

        assertEquals("", type(filter, "", "."));
        assertEquals("0", type(filter, "0", "5"));
        assertEquals("0.", type(filter, "0", "."));
        assertEquals("1.5", type(filter, "1.5", "."));
        assertEquals("12", type(filter, "12", "a"));
        // no maximum set: large amounts pass
        assertEquals("99999999", type(filter, "9999999", "9"));
    }
}
