/*
 * Holds only a _type string set by the constructor; toString wraps it, giving
 * LiveClearMsgDesc{_type='a'} for "a".
 */
package com.garsarix.model;

public class LiveClearMsgDesc {
   private String _type;

    public LiveClearMsgDesc( String _type) {
        this._type = _type;
    }

    @Override
    public String toString() {
        return "LiveClearMsgDesc{" +
                "_type='" + _type + '\'' +
                '}';
    }
}
