/*
 * Declares an empty class with no fields, methods or declared supertype.
 */
package com.garsarix.ui.goods.viewmodel;

public class MultiRecycleViewModel {}
