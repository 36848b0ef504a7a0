/*
 * Wraps a single, mutable text message in an object.
 */
package com.garsarix.utils;

public class MessageEvent {

    public String message;

    public MessageEvent(String message) {
        this.message = message;
    }
}
