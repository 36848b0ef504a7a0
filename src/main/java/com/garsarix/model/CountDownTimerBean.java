/*
 * Empty class with no fields or methods, so it holds no state.
 */
package com.garsarix.model;

public class CountDownTimerBean {
}
