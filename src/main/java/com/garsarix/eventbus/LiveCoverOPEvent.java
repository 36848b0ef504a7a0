/*
 * Has no fields, so its type alone is the whole message.
 */
package com.garsarix.eventbus;

public class LiveCoverOPEvent {
}
