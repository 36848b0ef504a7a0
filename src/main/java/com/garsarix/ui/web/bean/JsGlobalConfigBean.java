/*
 * Empty class with no fields, so any instance carries no data.
 */
package com.garsarix.ui.web.bean;

public class JsGlobalConfigBean {
}
