package com.garsarix.eventbus;

/**
 * A draft was used: id is the _id of the local draft to remove.
 */
public class DraftEvent {

    public Long id;
}
