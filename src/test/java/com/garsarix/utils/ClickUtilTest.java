package com.garsarix.utils;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ClickUtilTest {

    @Test
    public void aSecondTapWithinASecondIsHeldBack() throws Exception {
        // isFastClick answers "may go ahead", isFastButtonClick answers "too soon"
        assertTrue(ClickUtil.isFastClick());
        assertFalse(ClickUtil.isFastClick());
        assertFalse(ClickUtil.isFastButtonClick());
        assertTrue(ClickUtil.isFastButtonClick());

        Thread.sleep(1100);
        assertTrue(ClickUtil.isFastClick());
        assertFalse(ClickUtil.isFastButtonClick());
    }
}
