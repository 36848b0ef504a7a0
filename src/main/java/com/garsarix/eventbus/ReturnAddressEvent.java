/*
 * Carries one address string in a public field, null until assigned.
 */
package com.garsarix.eventbus;

public class ReturnAddressEvent {

    public String address;
}
