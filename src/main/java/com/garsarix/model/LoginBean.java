/*
 * Carries only the token string, as a public field with no accessors.
 */
package com.garsarix.model;

public class LoginBean {

    public String token;
}
