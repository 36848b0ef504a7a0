/*
 * Response envelope for a user update whose data is an untyped Object, so callers must cast it or
 * ignore it.
 */
package com.garsarix.model;

public class UserModifyBean {

	public int code;
	public String traceId;
	public Object data;
	public String message;
}
