/*
 * Declares an empty public utility class with no fields or methods.
 */
package com.garsarix.utils;

public class SentryUtils {
}
