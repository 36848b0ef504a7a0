/*
 * Declares no fields or methods, so its instances carry no data.
 */
package com.garsarix.model;

public class CategoriesBean {
}
