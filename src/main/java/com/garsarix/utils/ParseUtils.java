package com.garsarix.utils;

import java.util.Random;

public class ParseUtils {

    private static final Random sRandom = new Random();

    /**
     * A random number from 0 to bound - 1, added to the clock to make request ids.
     */
    public static int getRandom(int bound) {
        return sRandom.nextInt(bound);
    }

    /**
     * The text as an int, or 0 when it is empty or not a number.
     */
    public static int parseInt(String text) {
        try {
            return Integer.parseInt(text.trim());
        } catch (Exception e) {
            return 0;
        }
    }
}
